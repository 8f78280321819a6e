package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JDataValuePeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Container for NodeConstruction decoders; the outer class keeps no state of its own.
 */
public final class AllDecodersZenroren
{
   
    
    
    /**
     * Receives the parts of a resolved block node and turns only sub-node 0 into an expression on
     * the peer. Every other callback discards its argument.
     */
    public static final class BlockDecoder implements NodeConstruction
    {
        /**
         * Set once in the constructor. Every expression for this block goes through it, and a
         * fresh coordinator is requested from it in each case.
         */
        private final JDataValuePeer.BlockPatternPeer peer_;

        
        /**
         * The peer is stored as given. A null peer would only fail once addSubNode reaches element
         * 0.
         */
        public BlockDecoder(JDataValuePeer.BlockPatternPeer peer) 
        {
            peer_ = peer;
        }
        
        /**
         * Extra ints, errors, marks, booleans and strings carry nothing this decoder uses, so all
         * five are no-ops.
         */
        public final void addExtraInt(int id, int value) { }
        public final void addExtraError(int id, ErrorInfo error) { }
        public final void addExtraMark(int id, BaseToken mark) { }
        public final void addExtraBoolean(int id, boolean value) { }
        public final void addExtraString(int id, String value) { }
        
        
        /**
         * Tokens directly under the block are dropped. Positions come from the sub-node's own
         * argument token instead.
         */
        public final void addSubToken(final int element, 
                                      BaseToken token) { }
        
        /**
         * Builds at most one expression from the node in slot 0. Nothing reaches the peer if the
         * slot is another index, the type code is unlisted, or the coordinator is null.
         */
        public final void addSubNode(final int element,
                                     final ResolvedPackratElement node) 
        {
            // Only the sub-node in slot 0 is decoded; nodes in other slots fall through with no
            // effect.
            if (element == 0)
      // The node type selects which kind of expression is created
      switch(node.getType())
      {
      // Case codes 0 to 30 must match the numbering node.getType() uses for these kinds. Changing
      // one side without the other builds the wrong expression, and a code outside the range
      // builds nothing.
      case 0:  // "OpAssignOperation"
        {
        // A null coordinator skips the case with nothing created. The same check repeats in every
        // case.
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          // Argument token 0 supplies the line and character position in every case except
          // VariableRef and Bracketed. Here its string value is passed as well.
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.OpAssignOperationPatternPeer differ =
              constructCoordinator.createOpAssignOperation(mark.getStringValue(),
                                                           mark.getLineNumber(),
                                                           mark.getCharacterNumber());

          // When the create call returns null, updateConstruction is not called, so no decoder
          // receives the node's children.
          if (differ != null)
          {
            // Keep this order in every case below. end() follows updateConstruction, so anything
            // the new decoder hands to differ during that call arrives before differ is ended.
            node.updateConstruction(new
                OpAssignOperationDecoder(differ));
            // end() is reached only when a decoder was attached. The leaf cases further down never
            // call it.
            differ.end();
          }
        }
        }
        break;
      case 1:  // "PostInc"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.PostIncPatternPeer differ =
              constructCoordinator.createPostInc(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                PostIncDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 2:  // "PostDec"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.PostDecPatternPeer differ =
              constructCoordinator.createPostDec(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                PostDecDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 3:  // "Assignment"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.AssignmentPatternPeer differ =
              constructCoordinator.createAssignment(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                AssignmentDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 4:  // "MessyAssignment"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.MessyAssignmentPatternPeer differ =
              constructCoordinator.createMessyAssignment(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                MessyAssignmentDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 5:  // "BinaryTop"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          // Like OpAssignOperation, this kind passes the token's string value ahead of its
          // position. Binary1, Binary2 and FunctionCall do the same; the other operator kinds pass
          // position only.
          JExpressionPeer.BinaryTopPatternPeer differ =
              constructCoordinator.createBinaryTop(mark.getStringValue(),
                                                  mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                BinaryTopDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 6:  // "LessThan"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.LessThanPatternPeer differ =
              constructCoordinator.createLessThan(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                LessThanDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 7:  // "GreaterThan"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.GreaterThanPatternPeer differ =
              constructCoordinator.createGreaterThan(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                GreaterThanDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 8:  // "Addition"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.AdditionPatternPeer differ =
              constructCoordinator.createAddition(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                AdditionDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 9:  // "Subtraction"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.SubtractionPatternPeer differ =
              constructCoordinator.createSubtraction(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                SubtractionDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 10:  // "Multiplication"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.MultiplicationPatternPeer differ =
              constructCoordinator.createMultiplication(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                MultiplicationDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 11:  // "Divide"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.DividePatternPeer differ =
              constructCoordinator.createDivide(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                DivideDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 12:  // "Binary1"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          // The string value is taken from the same argument token that supplies the position.
          JExpressionPeer.Binary1PatternPeer differ =
              constructCoordinator.createBinary1(mark.getStringValue(),
                                                  mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                Binary1Decoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 13:  // "Binary2"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.Binary2PatternPeer differ =
              constructCoordinator.createBinary2(mark.getStringValue(),
                                                  mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                Binary2Decoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 14:  // "PreInc"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.PreIncPatternPeer differ =
              constructCoordinator.createPreInc(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                PreIncDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 15:  // "PreDec"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.PreDecPatternPeer differ =
              constructCoordinator.createPreDec(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                PreDecDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 16:  // "Not"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.NotPatternPeer differ =
              constructCoordinator.createNot(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                NotDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 17:  // "Negative"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.NegativePatternPeer differ =
              constructCoordinator.createNegative(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                NegativeDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 18:  // "ArrayRef"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.ArrayRefPatternPeer differ =
              constructCoordinator.createArrayRef(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                ArrayRefDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 19:  // "ArrayRefNoBounds"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.ArrayRefNoBoundsPatternPeer differ =
              constructCoordinator.createArrayRefNoBounds(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                ArrayRefNoBoundsDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 20:  // "FunctionCall"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          // The call passes the token's string value along with its position, as BinaryTop does.
          JExpressionPeer.FunctionCallPatternPeer differ =
              constructCoordinator.createFunctionCall(mark.getStringValue(),
                                                  mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                FunctionCallDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 21:  // "Array"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          JExpressionPeer.ArrayPatternPeer differ =
              constructCoordinator.createArray(mark.getLineNumber(),
                                                  mark.getCharacterNumber());

          if (differ != null)
          {
            node.updateConstruction(new
                ArrayDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 22:  // "LocalLabelRef"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
              // LocalLabelRef and the literal cases through Boolean discard the create result: no
              // decoder is attached and nothing is ended. Their break sits inside the case block,
              // which has the same effect because the block ends there.
              constructCoordinator.createLocalLabelRef(mark.getStringValue(),
                                                  mark.getLineNumber(),
                                                  mark.getCharacterNumber());
          }
          break;
        }
      case 23:  // "VariableRef"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          // VariableRef reads no argument token, so no line or character position is passed for
          // it.
          JExpressionPeer.VariableRefPatternPeer differ =
              constructCoordinator.createVariableRef();

          if (differ != null)
          {
            node.updateConstruction(new
                VariableRefDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      case 24:  // "Double"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          // The token is read as a double here, and Integer reads it as a long. HexInt and
          // BinaryInt pass the token's string value unconverted.
          constructCoordinator.createDouble(mark.getDoubleValue(),
                                                  mark.getLineNumber(),
                                                  mark.getCharacterNumber());
          }
          break;
        }
      case 25:  // "Integer"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          constructCoordinator.createInteger(mark.getLongValue(),
                                                  mark.getLineNumber(),
                                                  mark.getCharacterNumber());
          }
          break;
        }
      case 26:  // "HexInt"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          // The raw string is handed over as is; no number is parsed in this method.
          constructCoordinator.createHexInt(mark.getStringValue(),
                                                  mark.getLineNumber(),
                                                  mark.getCharacterNumber());
          }
          break;
        }
      case 27:  // "BinaryInt"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          constructCoordinator.createBinaryInt(mark.getStringValue(),
                                                  mark.getLineNumber(),
                                                  mark.getCharacterNumber());
          }
          break;
        }
      case 28:  // "String"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          constructCoordinator.createString(mark.getStringValue(),
                                                  mark.getLineNumber(),
                                                  mark.getCharacterNumber());
          }
          break;
        }
      case 29:  // "Boolean"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          org.syrabex.taltavex.runtime.BaseToken mark =
              node.getBaseArgumentToken(0);
          // The token is read through its boolean accessor. Each case picks the accessor that
          // matches its kind.
          constructCoordinator.createBoolean(mark.getBooleanValue(),
                                                  mark.getLineNumber(),
                                                  mark.getCharacterNumber());
          
          }
          break;
        }
      case 30:  // "Bracketed"
        {
        JExpressionPeer.Indirect constructCoordinator =
            peer_.getJExpressionForSize();
          
        if (constructCoordinator != null)
        {
          // Like VariableRef, no token is read and no position is passed. The BracketedDecoder is
          // still attached before differ is ended.
          JExpressionPeer.BracketedPatternPeer differ =
              constructCoordinator.createBracketed();

          if (differ != null)
          {
            node.updateConstruction(new
                BracketedDecoder(differ));
            differ.end();
          }
        }
        }
        break;
      }
            
        }
    }
        
    
    
}
