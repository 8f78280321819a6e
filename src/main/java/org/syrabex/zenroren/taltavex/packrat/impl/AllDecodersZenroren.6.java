package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JFunctionArgumentValuePeer;

/**
 * Holds the node-construction decoders for this grammar. Each decoder receives the parts of one
 * matched element and forwards them to the peer it wraps.
 */
public final class AllDecodersZenroren {

  /**
   * Only addSubNode does any work here. Every other callback accepts its value and drops it, so an
   * unnamed argument value is built from subnode 0 alone.
   */
  public static final class UnnamedDecoder implements NodeConstruction {

    // Decodes an unnamed function argument value: the expression subnode at
    // index 0 is turned into the matching expression peer, which is ended
    // straight after its decoder has been installed.

    private final JFunctionArgumentValuePeer.UnnamedPatternPeer peer_;

    /**
     * The peer must not be null. addSubNode dereferences it without a check, so a null peer makes
     * the first call at index 0 throw NullPointerException.
     */
    public UnnamedDecoder(JFunctionArgumentValuePeer.UnnamedPatternPeer peer) {
      peer_ = peer;
    }
    /**
     * Extra ints, errors, marks, booleans, strings and direct sub-tokens are all ignored. Anything
     * passed through these callbacks has no effect on the built expression.
     */
    @Override
    public final void addExtraInt(int i,
                            int value) {
    }
    @Override
    public final void addExtraError(int i,
                              ErrorInfo error) {
    }
    @Override
    public final void addExtraMark(int i,
                             BaseToken token) {
    }
    @Override
    public final void addExtraBoolean(int i,
                                boolean value) {
    }
    @Override
    public final void addExtraString(int i,
                               String value) {
    }
    @Override
    public final void addSubToken(int i,
                            BaseToken token) {
    }

    /**
     * Only index 0 is handled, and any other index is ignored without error. Within index 0, the
     * element's type code picks which expression variant to create.
     */
    @Override
    public final void addSubNode(int i,
                           ResolvedPackratElement packratElement) {
      switch (i) {
        case 0: {
          // The type codes 0 to 30 correspond one to one with the variants named in each case's
          // comment. Renumbering one side without the other sends elements to the wrong create
          // call. A code outside 0 to 30 matches no case and is dropped.
          switch (packratElement.getType()) {
            case 0: {
              // here we know that OpAssignOperation is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              // The indirect is fetched again in every case and may be null. When it is null, the
              // subnode is skipped and no expression is recorded for this argument.
              if (indirect != null) {
                // Every case that reads a token expects the element to carry one at argument 0.
                // Its line and character numbers become the position of the created expression.
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.OpAssignOperationPatternPeer peer = indirect.createOpAssignOperation(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
                // A null peer means the indirect declined to create the expression. No decoder is
                // installed then, so the element's later parts are not routed to an
                // OpAssignOperation decoder.
                if (peer != null) {
                  // The decoder is installed on the element before end() is called on the peer,
                  // which matches the order described above the class fields. Every composite case
                  // from 0 to 21, plus 23 and 30, follows this same install-then-end order.
                  packratElement.updateConstruction(new OpAssignOperationDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 1: {
              // here we know that PostInc is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.PostIncPatternPeer peer = indirect.createPostInc(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new PostIncDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 2: {
              // here we know that PostDec is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.PostDecPatternPeer peer = indirect.createPostDec(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new PostDecDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 3: {
              // here we know that Assignment is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.AssignmentPatternPeer peer = indirect.createAssignment(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new AssignmentDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 4: {
              // here we know that MessyAssignment is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.MessyAssignmentPatternPeer peer = indirect.createMessyAssignment(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new MessyAssignmentDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 5: {
              // here we know that BinaryTop is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                // Like OpAssignOperation, Binary1, Binary2 and FunctionCall, BinaryTop also passes
                // the token's string value. The other composite cases pass only a position.
                JExpressionPeer.BinaryTopPatternPeer peer = indirect.createBinaryTop(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new BinaryTopDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 6: {
              // here we know that LessThan is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.LessThanPatternPeer peer = indirect.createLessThan(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new LessThanDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 7: {
              // here we know that GreaterThan is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.GreaterThanPatternPeer peer = indirect.createGreaterThan(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new GreaterThanDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 8: {
              // here we know that Addition is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.AdditionPatternPeer peer = indirect.createAddition(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new AdditionDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 9: {
              // here we know that Subtraction is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.SubtractionPatternPeer peer = indirect.createSubtraction(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new SubtractionDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 10: {
              // here we know that Multiplication is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.MultiplicationPatternPeer peer = indirect.createMultiplication(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new MultiplicationDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 11: {
              // here we know that Divide is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.DividePatternPeer peer = indirect.createDivide(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new DivideDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 12: {
              // here we know that Binary1 is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.Binary1PatternPeer peer = indirect.createBinary1(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new Binary1Decoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 13: {
              // here we know that Binary2 is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.Binary2PatternPeer peer = indirect.createBinary2(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new Binary2Decoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 14: {
              // here we know that PreInc is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.PreIncPatternPeer peer = indirect.createPreInc(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new PreIncDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 15: {
              // here we know that PreDec is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.PreDecPatternPeer peer = indirect.createPreDec(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new PreDecDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 16: {
              // here we know that Not is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.NotPatternPeer peer = indirect.createNot(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new NotDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 17: {
              // here we know that Negative is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.NegativePatternPeer peer = indirect.createNegative(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new NegativeDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 18: {
              // here we know that ArrayRef is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.ArrayRefPatternPeer peer = indirect.createArrayRef(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new ArrayRefDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 19: {
              // here we know that ArrayRefNoBounds is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = indirect.createArrayRefNoBounds(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 20: {
              // here we know that FunctionCall is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                // The function call takes the token's string value along with its position. The
                // same token carries both.
                JExpressionPeer.FunctionCallPatternPeer peer = indirect.createFunctionCall(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new FunctionCallDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 21: {
              // here we know that Array is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                JExpressionPeer.ArrayPatternPeer peer = indirect.createArray(token.getLineNumber(), token.getCharacterNumber());
                if (peer != null) {
                  packratElement.updateConstruction(new ArrayDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 22: {
              // here we know that LocalLabelRef is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                // Case 22 is a leaf. It is created from token 0 alone, and no peer is returned, so
                // no decoder is installed. Cases 24 to 29 follow the same shape.
                indirect.createLocalLabelRef(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
              }
              break;
            }
            case 23: {
              // here we know that VariableRef is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                // VariableRef reads no token and passes no position. Its content reaches the peer
                // only through the VariableRefDecoder installed below.
                JExpressionPeer.VariableRefPatternPeer peer = indirect.createVariableRef();
                if (peer != null) {
                  packratElement.updateConstruction(new VariableRefDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
            case 24: {
              // here we know that Double is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                // The double literal is passed as the token's already-parsed double value.
                indirect.createDouble(token.getDoubleValue(), token.getLineNumber(), token.getCharacterNumber());
              }
              break;
            }
            case 25: {
              // here we know that Integer is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                // Integer passes a long. A literal whose value fits only in a long is handed over
                // as is, not narrowed to int here.
                indirect.createInteger(token.getLongValue(), token.getLineNumber(), token.getCharacterNumber());
              }
              break;
            }
            case 26: {
              // here we know that HexInt is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                // HexInt and BinaryInt pass the token text unconverted, so turning the digits into
                // a number is left to the peer. Integer, by contrast, passes a parsed value.
                indirect.createHexInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
              }
              break;
            }
            case 27: {
              // here we know that BinaryInt is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                indirect.createBinaryInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
              }
              break;
            }
            case 28: {
              // here we know that String is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                indirect.createString(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
              }
              break;
            }
            case 29: {
              // here we know that Boolean is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                BaseToken token = packratElement.getBaseArgumentToken(0);
                indirect.createBoolean(token.getBooleanValue(), token.getLineNumber(), token.getCharacterNumber());
              }
              break;
            }
            case 30: {
              // here we know that Bracketed is in the context
              JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
              if (indirect != null) {
                // Bracketed, like VariableRef, carries no token and so has no position of its own.
                // Its inner expression reaches the peer through the installed BracketedDecoder.
                JExpressionPeer.BracketedPatternPeer peer = indirect.createBracketed();
                if (peer != null) {
                  packratElement.updateConstruction(new BracketedDecoder(peer));
                  peer.end();
                }
              }
              break;
            }
          }
          // This break leaves the outer switch after subnode 0 has been handled, whether or not
          // any case matched the type code.
          break;
        }
      }
    }
  }

}
