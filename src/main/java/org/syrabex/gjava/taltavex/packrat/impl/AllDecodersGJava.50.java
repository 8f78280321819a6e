package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Node decoders that pass resolved packrat elements on to their peers.
 */
public final class AllDecodersGJava {

  // Builds the initial value expression of a scratch sloppy declaration, choosing the
  // expression node from the type of the first sub node.
  public static final class ScratchSloppyDeclarationDecoder implements NodeConstruction {
    /**
     * This peer is the target for every expression built from sub node 0. It is used only to look
     * up the initial value target on each call.
     */
    private final JStatementPeer.ScratchSloppyDeclarationPatternPeer peer_;

    public ScratchSloppyDeclarationDecoder(JStatementPeer.ScratchSloppyDeclarationPatternPeer peer) {
      peer_ = peer;
    }

    /**
     * Extra ints, errors, marks, booleans and strings, as well as sub tokens, carry nothing this
     * declaration needs, so these handlers do nothing. All data is read from the tokens of sub
     * node 0 instead.
     */
    @Override
    public final void addExtraInt(int arg, int rval) {}

    @Override
    public final void addExtraError(int arg, ErrorInfo rval) {}

    @Override
    public final void addExtraMark(int arg, BaseToken rval) {}

    @Override
    public final void addExtraBoolean(int arg, boolean rval) {}

    @Override
    public final void addExtraString(int arg, String rval) {}

    @Override
    public final void addSubToken(int arg, BaseToken rval) {}

    /**
     * Only sub node 0 is decoded; any other index is ignored. Its type picks one of 27 expression
     * kinds, numbered 0 to 26, and a type outside that range creates nothing. The checks are
     * separate ifs rather than else-ifs, but each tests the same pos_, so at most one branch runs.
     */
    @Override
    public final void addSubNode(int arg, ResolvedPackratElement rval) {

      if (arg == 0) {
        // The element type of sub node 0 is compared against fixed codes 0 to 26, so this mapping
        // has to stay in step with the order in which the element types are numbered.
        int pos_ = rval.getType();

        //#1
        if (pos_ == 0) {

          // Each branch asks the peer again for the initial value target. A null result skips this
          // sub node with no error reported, so an absent initial value target silently drops the
          // whole expression.
          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tkNew = rval.getBaseArgumentToken(0);//arg[0]
            BaseToken tkObject = rval.getBaseArgumentToken(1);//arg[1]
            // This is the only branch that reads two tokens. Token 0 supplies just a position, and
            // token 1 supplies both the object name and its own position. Swapping the indices
            // would report the name at the position of the first token.
            JExpressionPeer.NewObjectPatternPeer specificPeer = detector.createNewObject(tkNew.getLineNumber(), tkNew.getCharacterNumber(),
                tkObject.getStringValue(), tkObject.getLineNumber(), tkObject.getCharacterNumber());
            if (specificPeer != null) {
              // The new decoder is attached to rval before end() is called on the peer, so end()
              // is reached only once the decoder holding that peer has been installed. When the
              // create call returns null, rval keeps its existing construction and no decoder for
              // the nested parts is installed.
              rval.updateConstruction(new NewObjectDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#2
        if (pos_ == 1) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            // Operator kinds that take a string, here and for BinaryTop, Binary1, Binary2 and
            // FunctionCall, read the operator text or name from token 0. The other operator kinds
            // use token 0 only for its position.
            JExpressionPeer.OpAssignOperationPatternPeer specificPeer = detector.createOpAssignOperation(tk.getStringValue(), tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new OpAssignOperationDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#3
        if (pos_ == 2) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.AssignmentPatternPeer specificPeer = detector.createAssignment(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new AssignmentDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#4
        if (pos_ == 3) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.MessyAssignmentPatternPeer specificPeer = detector.createMessyAssignment(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new MessyAssignmentDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#5
        if (pos_ == 4) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.ExSpaceRefPatternPeer specificPeer = detector.createExSpaceRef(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new ExSpaceRefDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#6
        if (pos_ == 5) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.BinaryTopPatternPeer specificPeer = detector.createBinaryTop(tk.getStringValue(), tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new BinaryTopDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#7
        if (pos_ == 6) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.LessThanPatternPeer specificPeer = detector.createLessThan(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new LessThanDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#8
        if (pos_ == 7) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.GreaterThanPatternPeer specificPeer = detector.createGreaterThan(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new GreaterThanDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#9
        if (pos_ == 8) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.AdditionPatternPeer specificPeer = detector.createAddition(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new AdditionDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#10
        if (pos_ == 9) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.SubtractionPatternPeer specificPeer = detector.createSubtraction(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new SubtractionDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#11
        if (pos_ == 10) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.MultiplicationPatternPeer specificPeer = detector.createMultiplication(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new MultiplicationDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#12
        if (pos_ == 11) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.DividePatternPeer specificPeer = detector.createDivide(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new DivideDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#13
        if (pos_ == 12) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.Binary1PatternPeer specificPeer = detector.createBinary1(tk.getStringValue(), tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new Binary1Decoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#14
        if (pos_ == 13) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.Binary2PatternPeer specificPeer = detector.createBinary2(tk.getStringValue(), tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new Binary2Decoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#15
        if (pos_ == 14) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.NotPatternPeer specificPeer = detector.createNot(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new NotDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#16
        if (pos_ == 15) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.NegativePatternPeer specificPeer = detector.createNegative(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new NegativeDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#17
        if (pos_ == 16) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.ArrayRefPatternPeer specificPeer = detector.createArrayRef(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new ArrayRefDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#18
        if (pos_ == 17) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.ArrayRefNoBoundsPatternPeer specificPeer = detector.createArrayRefNoBounds(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new ArrayRefNoBoundsDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#19
        if (pos_ == 18) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.FunctionCallPatternPeer specificPeer = detector.createFunctionCall(tk.getStringValue(), tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new FunctionCallDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#20
        if (pos_ == 19) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            JExpressionPeer.ArrayPatternPeer specificPeer = detector.createArray(tk.getLineNumber(), tk.getCharacterNumber());
            if (specificPeer != null) {
              rval.updateConstruction(new ArrayDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#21
        if (pos_ == 20) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            // Like the literal branches further down, this one installs no decoder and ignores
            // whatever the create call returns. Any sub nodes inside rval therefore get no
            // construction from here.
            BaseToken tkErrKeyword = rval.getBaseArgumentToken(0);//arg[0]
            BaseToken tkErrVar = rval.getBaseArgumentToken(1);//arg[1]
            detector.createErrorVariable(tkErrKeyword.getLineNumber(), tkErrKeyword.getCharacterNumber(), tkErrVar.getStringValue(), tkErrVar.getLineNumber(), tkErrVar.getCharacterNumber());
          }
        }

        //#22
        if (pos_ == 21) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            // The variable reference reads no tokens, so unlike the other branches it passes no
            // line or character position to the create call.
            JExpressionPeer.VariableRefPatternPeer specificPeer = detector.createVariableRef();
            if (specificPeer != null) {
              rval.updateConstruction(new VariableRefDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }

        //#23
        if (pos_ == 22) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            // Literal kinds pass the token's converted value straight through. This branch reads a
            // double, the next one a long, then a string and then a boolean.
            detector.createDouble(tk.getDoubleValue(), tk.getLineNumber(), tk.getCharacterNumber());
          }
        }

        //#24
        if (pos_ == 23) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            // Integer literals are read as long, not int, so values outside the int range still
            // pass through unchanged.
            detector.createInteger(tk.getLongValue(), tk.getLineNumber(), tk.getCharacterNumber());
          }
        }

        //#25
        if (pos_ == 24) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            detector.createString(tk.getStringValue(), tk.getLineNumber(), tk.getCharacterNumber());
          }
        }

        //#26
        if (pos_ == 25) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            BaseToken tk = rval.getBaseArgumentToken(0);//arg[0]
            detector.createBoolean(tk.getBooleanValue(), tk.getLineNumber(), tk.getCharacterNumber());
          }
        }

        //#27
        if (pos_ == 26) {

          JExpressionPeer.Indirect detector = peer_.getJExpressionForInitialValue();
          if (detector != null) {
            // The bracketed form also reads no tokens. Its contents reach the peer only through
            // the decoder installed on rval.
            JExpressionPeer.BracketedPatternPeer specificPeer = detector.createBracketed();
            if (specificPeer != null) {
              rval.updateConstruction(new BracketedDecoder(specificPeer));
              specificPeer.end();
            }
          }
        }
      }
    }

  }
}
