package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

/**
 * Groups NodeConstruction implementations that turn resolved packrat elements into calls on
 * JExpressionPeer builders. Each decoder holds one peer and forwards to it what the parser
 * delivers.
 */
public final class AllDecodersGJava {

  /**
   * Builds a subtraction through its peer. Each of the two operand elements becomes a nested
   * expression created on the Indirect for that side.
   */
  public static final class SubtractionDecoder implements NodeConstruction {

    /**
     * Target for both operands. The Indirect for a side is requested from this peer each time an
     * operand arrives, not cached.
     */
    private final JExpressionPeer.SubtractionPatternPeer peer_;

    // Index 0 is the first operand, index 1 the second; the element type selects the expression kind.
    @Override
    public final void addSubNode(int index, ResolvedPackratElement child) {
      // Only indices 0 and 1 are handled. A child arriving at any other index is dropped without
      // error.
      if (index == 0) {
        // Types 0 to 26 each select one expression kind. Any other type matches no branch, and
        // this decoder then creates nothing for the child. The branches are separate ifs, but
        // since type is fixed, at most one of them runs.
        final int type = child.getType();
        if (type == 0) {
          // The Indirect is fetched inside each branch and may be null. In that case nothing is
          // created for this operand, and no argument token of the child is read.
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            // New-object reads two argument tokens, as the error variable does. Argument 0
            // supplies only a line and character position. Argument 1 supplies the name string
            // together with its own position.
            final BaseToken newToken = child.getBaseArgumentToken(0);
            final BaseToken idToken = child.getBaseArgumentToken(1);
            final JExpressionPeer.NewObjectPatternPeer peer = indirect.createNewObject(newToken.getLineNumber(), newToken.getCharacterNumber(), idToken.getStringValue(), idToken.getLineNumber(), idToken.getCharacterNumber());
            if (peer != null) {
              // The child receives its decoder before peer.end() is called, so the peer is ended
              // only after updateConstruction has returned with the new decoder in place. When
              // createNewObject returns null, updateConstruction is not called and the child gets
              // no decoder from here.
              child.updateConstruction(new NewObjectDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 1) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken opToken = child.getBaseArgumentToken(0);
            // Kinds 1, 5, 12 and 13 pass the token's string value through as the operator text.
            // The other token-reading kinds pass only the token's position.
            final JExpressionPeer.OpAssignOperationPatternPeer peer = indirect.createOpAssignOperation(opToken.getStringValue(), opToken.getLineNumber(), opToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new OpAssignOperationDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 2) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken assignToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.AssignmentPatternPeer peer = indirect.createAssignment(assignToken.getLineNumber(), assignToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new AssignmentDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 3) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken massignToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.MessyAssignmentPatternPeer peer = indirect.createMessyAssignment(massignToken.getLineNumber(), massignToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new MessyAssignmentDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 4) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken exToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.ExSpaceRefPatternPeer peer = indirect.createExSpaceRef(exToken.getLineNumber(), exToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new ExSpaceRefDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 5) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken opToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.BinaryTopPatternPeer peer = indirect.createBinaryTop(opToken.getStringValue(), opToken.getLineNumber(), opToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new BinaryTopDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 6) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken ltToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.LessThanPatternPeer peer = indirect.createLessThan(ltToken.getLineNumber(), ltToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new LessThanDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 7) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken gtToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.GreaterThanPatternPeer peer = indirect.createGreaterThan(gtToken.getLineNumber(), gtToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new GreaterThanDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 8) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken plusTok = child.getBaseArgumentToken(0);
            final JExpressionPeer.AdditionPatternPeer peer = indirect.createAddition(plusTok.getLineNumber(), plusTok.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new AdditionDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 9) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken minusToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.SubtractionPatternPeer peer = indirect.createSubtraction(minusToken.getLineNumber(), minusToken.getCharacterNumber());
            if (peer != null) {
              // A nested subtraction on either side gets its own SubtractionDecoder, so this same
              // index and type routing applies recursively to its operands.
              child.updateConstruction(new SubtractionDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 10) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken timesTok = child.getBaseArgumentToken(0);
            final JExpressionPeer.MultiplicationPatternPeer peer = indirect.createMultiplication(timesTok.getLineNumber(), timesTok.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new MultiplicationDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 11) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken divideTok = child.getBaseArgumentToken(0);
            final JExpressionPeer.DividePatternPeer peer = indirect.createDivide(divideTok.getLineNumber(), divideTok.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new DivideDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 12) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken opToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.Binary1PatternPeer peer = indirect.createBinary1(opToken.getStringValue(), opToken.getLineNumber(), opToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new Binary1Decoder(peer));
              peer.end();
            }
          }
        }
        if (type == 13) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken opToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.Binary2PatternPeer peer = indirect.createBinary2(opToken.getStringValue(), opToken.getLineNumber(), opToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new Binary2Decoder(peer));
              peer.end();
            }
          }
        }
        if (type == 14) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken notTok = child.getBaseArgumentToken(0);
            final JExpressionPeer.NotPatternPeer peer = indirect.createNot(notTok.getLineNumber(), notTok.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new NotDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 15) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken minsTok = child.getBaseArgumentToken(0);
            final JExpressionPeer.NegativePatternPeer peer = indirect.createNegative(minsTok.getLineNumber(), minsTok.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new NegativeDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 16) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken markToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayRefPatternPeer peer = indirect.createArrayRef(markToken.getLineNumber(), markToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new ArrayRefDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 17) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken markToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = indirect.createArrayRefNoBounds(markToken.getLineNumber(), markToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 18) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken idToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.FunctionCallPatternPeer peer = indirect.createFunctionCall(idToken.getStringValue(), idToken.getLineNumber(), idToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new FunctionCallDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 19) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken markToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayPatternPeer peer = indirect.createArray(markToken.getLineNumber(), markToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new ArrayDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 20) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken errorToken = child.getBaseArgumentToken(0);
            final BaseToken idToken = child.getBaseArgumentToken(1);
            // Error variables, doubles, integers, strings and booleans (types 20 and 22 to 25) are
            // leaves. The result of the create call is not kept, no decoder is attached to the
            // child, and no end() is called.
            indirect.createErrorVariable(errorToken.getLineNumber(), errorToken.getCharacterNumber(), idToken.getStringValue(), idToken.getLineNumber(), idToken.getCharacterNumber());
          }
        }
        if (type == 21) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            // Variable references and bracketed expressions (types 21 and 26) read no argument
            // token here. Anything further about them can reach the peer only through the decoder
            // attached to the child.
            final JExpressionPeer.VariableRefPatternPeer peer = indirect.createVariableRef();
            if (peer != null) {
              child.updateConstruction(new VariableRefDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 22) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken doubleToken = child.getBaseArgumentToken(0);
            indirect.createDouble(doubleToken.getDoubleValue(), doubleToken.getLineNumber(), doubleToken.getCharacterNumber());
          }
        }
        if (type == 23) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken intToken = child.getBaseArgumentToken(0);
            // Integer literals are read with getLongValue, so the value passed to createInteger is
            // a long and is not narrowed to int here.
            indirect.createInteger(intToken.getLongValue(), intToken.getLineNumber(), intToken.getCharacterNumber());
          }
        }
        if (type == 24) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken stringToken = child.getBaseArgumentToken(0);
            indirect.createString(stringToken.getStringValue(), stringToken.getLineNumber(), stringToken.getCharacterNumber());
          }
        }
        if (type == 25) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final BaseToken boolToken = child.getBaseArgumentToken(0);
            indirect.createBoolean(boolToken.getBooleanValue(), boolToken.getLineNumber(), boolToken.getCharacterNumber());
          }
        }
        if (type == 26) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForFirst();
          if (indirect != null) {
            final JExpressionPeer.BracketedPatternPeer peer = indirect.createBracketed();
            if (peer != null) {
              child.updateConstruction(new BracketedDecoder(peer));
              peer.end();
            }
          }
        }
      }
      // This block mirrors the index 0 block type for type, differing only in taking each Indirect
      // from getJExpressionForSecond. Any change to the type numbering, or to what a branch reads
      // from the child, must be made in both blocks or the two operands will decode differently.
      if (index == 1) {
        final int type = child.getType();
        if (type == 0) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken newToken = child.getBaseArgumentToken(0);
            final BaseToken idToken = child.getBaseArgumentToken(1);
            final JExpressionPeer.NewObjectPatternPeer peer = indirect.createNewObject(newToken.getLineNumber(), newToken.getCharacterNumber(), idToken.getStringValue(), idToken.getLineNumber(), idToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new NewObjectDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 1) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken opToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.OpAssignOperationPatternPeer peer = indirect.createOpAssignOperation(opToken.getStringValue(), opToken.getLineNumber(), opToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new OpAssignOperationDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 2) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken assignToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.AssignmentPatternPeer peer = indirect.createAssignment(assignToken.getLineNumber(), assignToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new AssignmentDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 3) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken massignToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.MessyAssignmentPatternPeer peer = indirect.createMessyAssignment(massignToken.getLineNumber(), massignToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new MessyAssignmentDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 4) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken exToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.ExSpaceRefPatternPeer peer = indirect.createExSpaceRef(exToken.getLineNumber(), exToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new ExSpaceRefDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 5) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken opToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.BinaryTopPatternPeer peer = indirect.createBinaryTop(opToken.getStringValue(), opToken.getLineNumber(), opToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new BinaryTopDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 6) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken ltToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.LessThanPatternPeer peer = indirect.createLessThan(ltToken.getLineNumber(), ltToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new LessThanDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 7) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken gtToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.GreaterThanPatternPeer peer = indirect.createGreaterThan(gtToken.getLineNumber(), gtToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new GreaterThanDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 8) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken plusTok = child.getBaseArgumentToken(0);
            final JExpressionPeer.AdditionPatternPeer peer = indirect.createAddition(plusTok.getLineNumber(), plusTok.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new AdditionDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 9) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken minusToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.SubtractionPatternPeer peer = indirect.createSubtraction(minusToken.getLineNumber(), minusToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new SubtractionDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 10) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken timesTok = child.getBaseArgumentToken(0);
            final JExpressionPeer.MultiplicationPatternPeer peer = indirect.createMultiplication(timesTok.getLineNumber(), timesTok.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new MultiplicationDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 11) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken divideTok = child.getBaseArgumentToken(0);
            final JExpressionPeer.DividePatternPeer peer = indirect.createDivide(divideTok.getLineNumber(), divideTok.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new DivideDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 12) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken opToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.Binary1PatternPeer peer = indirect.createBinary1(opToken.getStringValue(), opToken.getLineNumber(), opToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new Binary1Decoder(peer));
              peer.end();
            }
          }
        }
        if (type == 13) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken opToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.Binary2PatternPeer peer = indirect.createBinary2(opToken.getStringValue(), opToken.getLineNumber(), opToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new Binary2Decoder(peer));
              peer.end();
            }
          }
        }
        if (type == 14) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken notTok = child.getBaseArgumentToken(0);
            final JExpressionPeer.NotPatternPeer peer = indirect.createNot(notTok.getLineNumber(), notTok.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new NotDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 15) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken minsTok = child.getBaseArgumentToken(0);
            final JExpressionPeer.NegativePatternPeer peer = indirect.createNegative(minsTok.getLineNumber(), minsTok.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new NegativeDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 16) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken markToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayRefPatternPeer peer = indirect.createArrayRef(markToken.getLineNumber(), markToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new ArrayRefDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 17) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken markToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = indirect.createArrayRefNoBounds(markToken.getLineNumber(), markToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 18) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken idToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.FunctionCallPatternPeer peer = indirect.createFunctionCall(idToken.getStringValue(), idToken.getLineNumber(), idToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new FunctionCallDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 19) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken markToken = child.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayPatternPeer peer = indirect.createArray(markToken.getLineNumber(), markToken.getCharacterNumber());
            if (peer != null) {
              child.updateConstruction(new ArrayDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 20) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken errorToken = child.getBaseArgumentToken(0);
            final BaseToken idToken = child.getBaseArgumentToken(1);
            indirect.createErrorVariable(errorToken.getLineNumber(), errorToken.getCharacterNumber(), idToken.getStringValue(), idToken.getLineNumber(), idToken.getCharacterNumber());
          }
        }
        if (type == 21) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final JExpressionPeer.VariableRefPatternPeer peer = indirect.createVariableRef();
            if (peer != null) {
              child.updateConstruction(new VariableRefDecoder(peer));
              peer.end();
            }
          }
        }
        if (type == 22) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken doubleToken = child.getBaseArgumentToken(0);
            indirect.createDouble(doubleToken.getDoubleValue(), doubleToken.getLineNumber(), doubleToken.getCharacterNumber());
          }
        }
        if (type == 23) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken intToken = child.getBaseArgumentToken(0);
            indirect.createInteger(intToken.getLongValue(), intToken.getLineNumber(), intToken.getCharacterNumber());
          }
        }
        if (type == 24) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken stringToken = child.getBaseArgumentToken(0);
            indirect.createString(stringToken.getStringValue(), stringToken.getLineNumber(), stringToken.getCharacterNumber());
          }
        }
        if (type == 25) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final BaseToken boolToken = child.getBaseArgumentToken(0);
            indirect.createBoolean(boolToken.getBooleanValue(), boolToken.getLineNumber(), boolToken.getCharacterNumber());
          }
        }
        if (type == 26) {
          final JExpressionPeer.Indirect indirect = this.peer_.getJExpressionForSecond();
          if (indirect != null) {
            final JExpressionPeer.BracketedPatternPeer peer = indirect.createBracketed();
            if (peer != null) {
              child.updateConstruction(new BracketedDecoder(peer));
              peer.end();
            }
          }
        }
      }
    }

  }

  /**
   * Decoder holding a MultiplicationPatternPeer. The callbacks below accept extra values and
   * sub-tokens without passing anything to the peer.
   */
  public static final class MultiplicationDecoder implements NodeConstruction {

    private final JExpressionPeer.MultiplicationPatternPeer peer_;

    /**
     * The peer is stored as given. In the operand branches above, it is the one returned by
     * createMultiplication, and it is ended right after this decoder is attached to the child.
     */
    public MultiplicationDecoder(final JExpressionPeer.MultiplicationPatternPeer peer) {
      this.peer_ = peer;
    }

    /**
     * Extra ints, errors, marks, booleans and strings sent to a multiplication node are discarded,
     * as are the sub-tokens handled further down.
     */
    @Override
    public final void addExtraInt(int extraId, int value) {
    }

    @Override
    public final void addExtraError(int extraId, ErrorInfo value) {
    }

    @Override
    public final void addExtraMark(int extraId, BaseToken value) {
    }

    @Override
    public final void addExtraBoolean(int extraId, boolean value) {
    }

    @Override
    public final void addExtraString(int extraId, String value) {
    }

    @Override
    public final void addSubToken(int index, BaseToken token) {
    }

  }

}
