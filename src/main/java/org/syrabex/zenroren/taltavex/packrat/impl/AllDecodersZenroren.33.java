package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.MLStatementPeer;

/**
 * Container for the decoder classes, which are nested as static classes. The outer class has no
 * fields or methods of its own here.
 */
public final class AllDecodersZenroren {

  // Decodes the two expressions of a double pattern: sub node 0 feeds the first
  // expression, sub node 1 the second, each according to the element's type.
  public static final class DoubleDecoder implements NodeConstruction
  {
    /**
     * The peer receives both expressions. It is fixed at construction, and every call to
     * addSubNode reads it again, so one decoder serves both sequence positions.
     */
    private final MLStatementPeer.DoublePatternPeer peer_;

    /**
     * No null check is made here. A null peer only fails later, on the first addSubNode call that
     * reaches a matching type.
     */
    public DoubleDecoder(MLStatementPeer.DoublePatternPeer peer)
    {
      this.peer_ = peer;
    }
    
    /**
     * Called once per matched sub node. seqIndex picks which expression of the pair is built, and
     * element.getType() picks which kind of expression. A seqIndex other than 0 or 1, or a type
     * outside 0..30, matches no branch, and the sub node is dropped without error.
     */
    @Override
    public final void addSubNode(int seqIndex, ResolvedPackratElement element)
    {
      // Position 0 always goes to getJExpressionForFirst. The block for position 1 repeats these
      // type numbers with getJExpressionForSecond, so a type number must mean the same expression
      // kind in both blocks.
      if(seqIndex == 0)
      {
        // The type is read once and tested by a run of independent ifs rather than else-ifs. Since
        // it is a single int, at most one branch runs per call.
        int type = element.getType();
        
        // Each branch asks for the indirect peer only after its type has matched. If the peer
        // returns null, the whole sub node is skipped, and none of its nested parts are decoded.
        if(type == 0)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          
          if(indirectPeer != null)
          {
            // Argument token 0 supplies the source position for every expression built from a
            // token. Some kinds also use it for their text or value.
            BaseToken token = element.getBaseArgumentToken(0);
            // The token's string value is passed on as well as its position. The same holds for
            // types 5, 12, 13 and 20, where one pattern class covers several spellings of the
            // token.
            JExpressionPeer.OpAssignOperationPatternPeer p1 = indirectPeer.createOpAssignOperation(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            // A null pattern peer means nothing is built for this node. No decoder is attached,
            // and end() is not called.
            if(p1 != null)
            {
              // The decoder that wraps p1 is handed to the element before p1.end() is called.
              // Every branch that builds a nested pattern keeps this same order, so a change to
              // one branch should be copied to all of them.
              element.updateConstruction(new OpAssignOperationDecoder(p1));
              p1.end();
            }
          }
        }
          
        // Types 1, 2, 3, 4 and 6 through 11 pass only the line and character number. Their token
        // text is not forwarded.
        if(type == 1)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.PostIncPatternPeer p1 = indirectPeer.createPostInc(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new PostIncDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 2)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.PostDecPatternPeer p1 = indirectPeer.createPostDec(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new PostDecDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 3)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.AssignmentPatternPeer p1 = indirectPeer.createAssignment(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new AssignmentDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 4)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.MessyAssignmentPatternPeer p1 = indirectPeer.createMessyAssignment(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new MessyAssignmentDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 5)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            // Types 5, 12 and 13 carry the operator text from the token. The three binary pattern
            // kinds are told apart by their type number, not by that text.
            JExpressionPeer.BinaryTopPatternPeer p1 = indirectPeer.createBinaryTop(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new BinaryTopDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 6)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.LessThanPatternPeer p1 = indirectPeer.createLessThan(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new LessThanDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 7)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.GreaterThanPatternPeer p1 = indirectPeer.createGreaterThan(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new GreaterThanDecoder(p1));
              p1.end();
            }
          }
        }
      
        if(type == 8)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.AdditionPatternPeer p1 = indirectPeer.createAddition(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new AdditionDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 9)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.SubtractionPatternPeer p1 = indirectPeer.createSubtraction(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new SubtractionDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 10)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.MultiplicationPatternPeer p1 = indirectPeer.createMultiplication(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new MultiplicationDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 11)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.DividePatternPeer p1 = indirectPeer.createDivide(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new DivideDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 12)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            // Binary1 and Binary2 follow the same shape as BinaryTop: the token text plus its
            // position, then a decoder for the operands.
            JExpressionPeer.Binary1PatternPeer p1 = indirectPeer.createBinary1(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new Binary1Decoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 13)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.Binary2PatternPeer p1 = indirectPeer.createBinary2(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new Binary2Decoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 14)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.PreIncPatternPeer p1 = indirectPeer.createPreInc(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new PreIncDecoder(p1));
              p1.end();
            }
          }
        }
 
        if(type == 15)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.PreDecPatternPeer p1 = indirectPeer.createPreDec(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new PreDecDecoder(p1));
              p1.end();
            }
          }
        }
 
        if(type == 16)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.NotPatternPeer p1 = indirectPeer.createNot(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new NotDecoder(p1));
              p1.end();
            }
          }
        }
 
        if(type == 17)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.NegativePatternPeer p1 = indirectPeer.createNegative(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new NegativeDecoder(p1));
              p1.end();
            }
          }
        }

        if(type == 18)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefPatternPeer p1 = indirectPeer.createArrayRef(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new ArrayRefDecoder(p1));
              p1.end();
            }
          }
        }

        if(type == 19)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefNoBoundsPatternPeer p1 = indirectPeer.createArrayRefNoBounds(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new ArrayRefNoBoundsDecoder(p1));
              p1.end();
            }
          }
        }

        if(type == 20)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            // The function name comes from the token's string value. The arguments are decoded
            // later by FunctionCallDecoder.
            JExpressionPeer.FunctionCallPatternPeer p1 = indirectPeer.createFunctionCall(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new FunctionCallDecoder(p1));
              p1.end();
            }
          }
        }

        if(type == 21)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.ArrayPatternPeer p1 = indirectPeer.createArray(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new ArrayDecoder(p1));
              p1.end();
            }
          }
        }
      
        // Types 22 and 24 to 29 are leaves. They create the expression directly from the token's
        // value, so no decoder is attached and no end() is called. Any return value is ignored.
        if(type == 22)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            indirectPeer.createLocalLabelRef(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        // Types 23 and 30 read no token, so the created pattern carries no source position from
        // this element. Their content comes only from the nested decoder.
        if(type == 23)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            // createVariableRef takes no arguments. Everything about the reference is supplied by
            // the sub nodes passed to VariableRefDecoder.
            JExpressionPeer.VariableRefPatternPeer p1 = indirectPeer.createVariableRef();
            if(p1 != null)
            {
              element.updateConstruction(new VariableRefDecoder(p1));
              p1.end();
            }
          }
        }
      
        if(type == 24)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            // The value is passed as the token's double. Any parsing of the literal happens inside
            // the token, before this call.
            indirectPeer.createDouble(token.getDoubleValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        if(type == 25)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            // Integer literals are passed as a long, so values wider than int reach the peer
            // unchanged.
            indirectPeer.createInteger(token.getLongValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        if(type == 26)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            // Hex and binary literals (type 27 below) are passed as raw text, not as numbers.
            // Converting them is left to the peer.
            indirectPeer.createHexInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        if(type == 27)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            indirectPeer.createBinaryInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        if(type == 28)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            // The token's string value is passed as it stands. This decoder does not touch its
            // quoting or escapes.
            indirectPeer.createString(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        if(type == 29)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            // The boolean comes straight from the token. No text comparison is made here.
            indirectPeer.createBoolean(token.getBooleanValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        if(type == 30)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForFirst();
          if(indirectPeer != null)
          {
            // A bracketed expression adds one nesting level. Its inner expression is decoded by
            // BracketedDecoder through the element.
            JExpressionPeer.BracketedPatternPeer p1 = indirectPeer.createBracketed();
            if(p1 != null)
            {
              element.updateConstruction(new BracketedDecoder(p1));
              p1.end();
            }
          }
        }
      }
      
      // This block mirrors position 0 branch by branch, reading getJExpressionForSecond instead. A
      // new expression type has to be added to both blocks, or the type will only work on one side
      // of the pair.
      if(seqIndex == 1)
      {
        int type = element.getType();
        
        if(type == 0)
        {
          // The second expression's peer is fetched on its own. It can be null even when the first
          // one was not, and then only this sub node is dropped.
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.OpAssignOperationPatternPeer p1 = indirectPeer.createOpAssignOperation(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new OpAssignOperationDecoder(p1));
              p1.end();
            }
          }
        }
          
        if(type == 1)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.PostIncPatternPeer p1 = indirectPeer.createPostInc(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new PostIncDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 2)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.PostDecPatternPeer p1 = indirectPeer.createPostDec(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new PostDecDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 3)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.AssignmentPatternPeer p1 = indirectPeer.createAssignment(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new AssignmentDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 4)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.MessyAssignmentPatternPeer p1 = indirectPeer.createMessyAssignment(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new MessyAssignmentDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 5)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.BinaryTopPatternPeer p1 = indirectPeer.createBinaryTop(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new BinaryTopDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 6)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.LessThanPatternPeer p1 = indirectPeer.createLessThan(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new LessThanDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 7)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.GreaterThanPatternPeer p1 = indirectPeer.createGreaterThan(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new GreaterThanDecoder(p1));
              p1.end();
            }
          }
        }
      
        if(type == 8)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.AdditionPatternPeer p1 = indirectPeer.createAddition(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new AdditionDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 9)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.SubtractionPatternPeer p1 = indirectPeer.createSubtraction(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new SubtractionDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 10)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.MultiplicationPatternPeer p1 = indirectPeer.createMultiplication(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new MultiplicationDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 11)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.DividePatternPeer p1 = indirectPeer.createDivide(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new DivideDecoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 12)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.Binary1PatternPeer p1 = indirectPeer.createBinary1(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new Binary1Decoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 13)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.Binary2PatternPeer p1 = indirectPeer.createBinary2(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new Binary2Decoder(p1));
              p1.end();
            }
          }
        }
        
        if(type == 14)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.PreIncPatternPeer p1 = indirectPeer.createPreInc(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new PreIncDecoder(p1));
              p1.end();
            }
          }
        }
 
        if(type == 15)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.PreDecPatternPeer p1 = indirectPeer.createPreDec(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new PreDecDecoder(p1));
              p1.end();
            }
          }
        }
 
        if(type == 16)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.NotPatternPeer p1 = indirectPeer.createNot(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new NotDecoder(p1));
              p1.end();
            }
          }
        }
 
        if(type == 17)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.NegativePatternPeer p1 = indirectPeer.createNegative(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new NegativeDecoder(p1));
              p1.end();
            }
          }
        }

        if(type == 18)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefPatternPeer p1 = indirectPeer.createArrayRef(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new ArrayRefDecoder(p1));
              p1.end();
            }
          }
        }

        if(type == 19)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefNoBoundsPatternPeer p1 = indirectPeer.createArrayRefNoBounds(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new ArrayRefNoBoundsDecoder(p1));
              p1.end();
            }
          }
        }

        if(type == 20)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.FunctionCallPatternPeer p1 = indirectPeer.createFunctionCall(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new FunctionCallDecoder(p1));
              p1.end();
            }
          }
        }

        if(type == 21)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            JExpressionPeer.ArrayPatternPeer p1 = indirectPeer.createArray(token.getLineNumber(), token.getCharacterNumber());
            if(p1 != null)
            {
              element.updateConstruction(new ArrayDecoder(p1));
              p1.end();
            }
          }
        }
      
        // A local label reference is a leaf here too. Only the label text and its position are
        // passed to the peer.
        if(type == 22)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            indirectPeer.createLocalLabelRef(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        // Like position 0, this reads no argument token before creating the variable reference.
        if(type == 23)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            JExpressionPeer.VariableRefPatternPeer p1 = indirectPeer.createVariableRef();
            if(p1 != null)
            {
              element.updateConstruction(new VariableRefDecoder(p1));
              p1.end();
            }
          }
        }
      
        if(type == 24)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            indirectPeer.createDouble(token.getDoubleValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        if(type == 25)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            indirectPeer.createInteger(token.getLongValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        if(type == 26)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            indirectPeer.createHexInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        if(type == 27)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            indirectPeer.createBinaryInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        if(type == 28)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            indirectPeer.createString(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        if(type == 29)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            BaseToken token = element.getBaseArgumentToken(0);
            indirectPeer.createBoolean(token.getBooleanValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
        
        // The bracketed case ends the list of types for position 1, as it does for position 0. Any
        // type above 30 falls through with no effect.
        if(type == 30)
        {
          JExpressionPeer.Indirect indirectPeer = peer_.getJExpressionForSecond();
          if(indirectPeer != null)
          {
            JExpressionPeer.BracketedPatternPeer p1 = indirectPeer.createBracketed();
            if(p1 != null)
            {
              element.updateConstruction(new BracketedDecoder(p1));
              p1.end();
            }
          }
        }
      }
    }
    
  }
}
