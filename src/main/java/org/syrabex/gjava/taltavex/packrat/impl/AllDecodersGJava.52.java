package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Holds the generated NodeConstruction decoders. Each one forwards parse results to a single peer
 * and hands nested elements their own decoders.
 */
public final class AllDecodersGJava {
  
  /**
   * Adapts packrat parse results for a PauseIf declaration onto its peer. The peer passed in is
   * kept and used for every later sub-node callback.
   */
  public static final class PauseIfDeclarationDecoder implements NodeConstruction {
    private final JStatementPeer.PauseIfDeclarationPatternPeer peer_;
    public PauseIfDeclarationDecoder( JStatementPeer.PauseIfDeclarationPatternPeer peer ){
      peer_ = peer;
    }
    /**
     * The extra values and sub-tokens carry nothing this declaration uses, so all of them are
     * deliberately discarded and only sub-nodes matter.
     */
    @Override public final void addExtraInt(int identifier,int val){ }
    @Override public final void addExtraError(int identifier,ErrorInfo val){ }
    @Override public final void addExtraMark(int identifier,BaseToken val){ }
    @Override public final void addExtraBoolean(int identifier,boolean val){ }
    @Override public final void addExtraString(int identifier,String val){ }
    /**
     * Sub-tokens are ignored as well. Positions and literal values are instead taken from the
     * argument tokens of the sub-node being decoded.
     */
    @Override public final void addSubToken(int identifier,BaseToken val){ }
    // Sub-node 0 holds the conditional expression; its type selects which expression form to build.
    @Override public final void addSubNode(int identifier,ResolvedPackratElement val){
      // Only sub-node 0 is decoded. Sub-nodes with any other identifier are ignored, just like the
      // extras and tokens above.
      if(identifier==0){
        // The type is read once and then tested against each constant with plain ifs rather than
        // else-if. A single element therefore matches at most one branch, and a type outside 0 to
        // 26 builds nothing.
        int v = val.getType();
        // Form 0 is the only tree-building form that reads two tokens. Token 0 supplies just a
        // position; token 1 supplies both the string value and its own position.
        if( v == 0 ){
          // A fresh Indirect is fetched inside each branch rather than once up front. When it is
          // null, this sub-node is dropped and no error is raised, so nothing is built for the
          // conditional.
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            BaseToken tok1 = val.getBaseArgumentToken(1);
            JExpressionPeer.NewObjectPatternPeer res = ind.createNewObject(tok0.getLineNumber(),tok0.getCharacterNumber(),tok1.getStringValue(),tok1.getLineNumber(),tok1.getCharacterNumber());
            if(res!=null){
              // Keep val.updateConstruction before res.end() in every branch: the element is given
              // its decoder for res before that peer is ended, and this ordering is repeated in
              // every branch that builds a peer.
              val.updateConstruction(new NewObjectDecoder(res));
              // res.end() is only reached when the create call returned a non-null peer. A null
              // result leaves val without a new construction, and no end() is issued.
              res.end();
            }
          }
        }
        if( v == 1 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            // For forms 1, 5, 12, 13 and 18, token 0 supplies a string value in addition to the
            // position. Other single-token forms take only the line and character numbers.
            JExpressionPeer.OpAssignOperationPatternPeer res = ind.createOpAssignOperation(tok0.getStringValue(),tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new OpAssignOperationDecoder(res));
              res.end();
            }
          }
        }
        if( v == 2 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.AssignmentPatternPeer res = ind.createAssignment(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new AssignmentDecoder(res));
              res.end();
            }
          }
        }
        if( v == 3 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.MessyAssignmentPatternPeer res = ind.createMessyAssignment(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new MessyAssignmentDecoder(res));
              res.end();
            }
          }
        }
        if( v == 4 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.ExSpaceRefPatternPeer res = ind.createExSpaceRef(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new ExSpaceRefDecoder(res));
              res.end();
            }
          }
        }
        if( v == 5 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.BinaryTopPatternPeer res = ind.createBinaryTop(tok0.getStringValue(),tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new BinaryTopDecoder(res));
              res.end();
            }
          }
        }
        if( v == 6 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.LessThanPatternPeer res = ind.createLessThan(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new LessThanDecoder(res));
              res.end();
            }
          }
        }
        if( v == 7 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.GreaterThanPatternPeer res = ind.createGreaterThan(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new GreaterThanDecoder(res));
              res.end();
            }
          }
        }
        if( v == 8 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.AdditionPatternPeer res = ind.createAddition(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new AdditionDecoder(res));
              res.end();
            }
          }
        }
        if( v == 9 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.SubtractionPatternPeer res = ind.createSubtraction(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new SubtractionDecoder(res));
              res.end();
            }
          }
        }
        if( v == 10 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.MultiplicationPatternPeer res = ind.createMultiplication(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new MultiplicationDecoder(res));
              res.end();
            }
          }
        }
        if( v == 11 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.DividePatternPeer res = ind.createDivide(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new DivideDecoder(res));
              res.end();
            }
          }
        }
        if( v == 12 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.Binary1PatternPeer res = ind.createBinary1(tok0.getStringValue(),tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new Binary1Decoder(res));
              res.end();
            }
          }
        }
        if( v == 13 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.Binary2PatternPeer res = ind.createBinary2(tok0.getStringValue(),tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new Binary2Decoder(res));
              res.end();
            }
          }
        }
        if( v == 14 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.NotPatternPeer res = ind.createNot(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new NotDecoder(res));
              res.end();
            }
          }
        }
        if( v == 15 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.NegativePatternPeer res = ind.createNegative(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new NegativeDecoder(res));
              res.end();
            }
          }
        }
        if( v == 16 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefPatternPeer res = ind.createArrayRef(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new ArrayRefDecoder(res));
              res.end();
            }
          }
        }
        if( v == 17 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefNoBoundsPatternPeer res = ind.createArrayRefNoBounds(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new ArrayRefNoBoundsDecoder(res));
              res.end();
            }
          }
        }
        if( v == 18 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.FunctionCallPatternPeer res = ind.createFunctionCall(tok0.getStringValue(),tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new FunctionCallDecoder(res));
              res.end();
            }
          }
        }
        if( v == 19 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            JExpressionPeer.ArrayPatternPeer res = ind.createArray(tok0.getLineNumber(),tok0.getCharacterNumber());
            if(res!=null){
              val.updateConstruction(new ArrayDecoder(res));
              res.end();
            }
          }
        }
        if( v == 20 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            BaseToken tok1 = val.getBaseArgumentToken(1);
            // Form 20 calls a create method whose result is not kept, so no decoder is installed
            // and nothing is ended. Forms 22 to 25 work the same way.
            ind.createErrorVariable(tok0.getLineNumber(),tok0.getCharacterNumber(),tok1.getStringValue(),tok1.getLineNumber(),tok1.getCharacterNumber());
          }
        }
        if( v == 21 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            // Form 21 reads no token at all, so createVariableRef gets no position. Its content
            // can only come through the decoder installed on val.
            JExpressionPeer.VariableRefPatternPeer res = ind.createVariableRef();
            if(res!=null){
              val.updateConstruction(new VariableRefDecoder(res));
              res.end();
            }
          }
        }
        if( v == 22 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            // Form 22 passes the token's double value. Form 23 passes the long value and form 25
            // the boolean, each with the token's position.
            ind.createDouble(tok0.getDoubleValue(),tok0.getLineNumber(),tok0.getCharacterNumber());
          }
        }
        if( v == 23 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            ind.createInteger(tok0.getLongValue(),tok0.getLineNumber(),tok0.getCharacterNumber());
          }
        }
        if( v == 24 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            ind.createString(tok0.getStringValue(),tok0.getLineNumber(),tok0.getCharacterNumber());
          }
        }
        if( v == 25 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            BaseToken tok0 = val.getBaseArgumentToken(0);
            ind.createBoolean(tok0.getBooleanValue(),tok0.getLineNumber(),tok0.getCharacterNumber());
          }
        }
        if( v == 26 ){
          JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
          if( ind != null ){
            // Form 26 is built from no token and has no position. Like form 21, everything inside
            // it is delivered through the installed decoder.
            JExpressionPeer.BracketedPatternPeer res = ind.createBracketed();
            if(res!=null){
              val.updateConstruction(new BracketedDecoder(res));
              res.end();
            }
          }
        }
      }
    }
  }
}
