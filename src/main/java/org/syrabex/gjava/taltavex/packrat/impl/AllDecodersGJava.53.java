package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Groups the decoders that turn resolved packrat nodes into calls on GJava peers.
 */
public final class AllDecodersGJava
{
  /**
   * Builds one expression on the wrapped peer. The whole expression arrives as the sub node at
   * position 0, and that node's type selects which create method is called.
   */
  public static final class ExpressionDecoder implements NodeConstruction {
    private final JStatementPeer.ExpressionPatternPeer peer_;

    public ExpressionDecoder(JStatementPeer.ExpressionPatternPeer peer) {
      peer_ = peer;
    }

    /**
     * An expression has no extras of its own. This callback and the others down to addSubToken
     * ignore their input, so only addSubNode has any effect.
     */
    public final void addExtraInt(int position, int val) {
    }

    public final void addExtraError(int position, ErrorInfo err) {
    }

    public final void addExtraMark(int position, BaseToken mark) {
    }

    public final void addExtraBoolean(int position, boolean val) {
    }

    public final void addExtraString(int position, String val) {
    }

    public final void addSubToken(int position, BaseToken tok) {
    }

    /**
     * Only position 0 is acted on, and a sub node at any other position is dropped. Node types
     * outside 0 to 26 are also dropped with no error. Each branch tests a different key, so at
     * most one runs per call.
     */
    public final void addSubNode(int position, ResolvedPackratElement node) {
      if (position == 0) {
        // The node type tells which expression alternative was matched
        int key = node.getType();
        // Alternative 0 needs two argument tokens. Token 0 gives the position of the whole
        // expression, and token 1 gives a string together with its own position. A node of this
        // type without both tokens throws a NullPointerException here.
        if (key == 0) {
          // The indirect is fetched again in every branch. When it is null, the node is skipped
          // and nothing is built, with no error.
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            BaseToken tok_1 = node.getBaseArgumentToken(1);
            JExpressionPeer.NewObjectPatternPeer childPeer = ind.createNewObject(tok_0.getLineNumber(), tok_0.getCharacterNumber(), tok_1.getStringValue(), tok_1.getLineNumber(), tok_1.getCharacterNumber());
            // A null child peer means the peer declined this expression. In that case the node
            // keeps its current construction and its children never reach a decoder.
            if (childPeer != null) {
              // The child decoder is attached before end() is called, so the child peer is never
              // closed before its decoder is installed. Every composite branch below keeps this
              // order.
              node.updateConstruction(new NewObjectDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        // Alternatives 1, 5, 12, 13 and 18 also take a string from token 0. That token supplies
        // both the text and the position.
        if (key == 1) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            // All composite alternatives follow this pattern. They create a child peer, attach its
            // decoder, then end the peer. Only the create method and decoder class change.
            JExpressionPeer.OpAssignOperationPatternPeer childPeer = ind.createOpAssignOperation(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new OpAssignOperationDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 2) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.AssignmentPatternPeer childPeer = ind.createAssignment(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new AssignmentDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 3) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.MessyAssignmentPatternPeer childPeer = ind.createMessyAssignment(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new MessyAssignmentDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 4) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.ExSpaceRefPatternPeer childPeer = ind.createExSpaceRef(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new ExSpaceRefDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 5) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.BinaryTopPatternPeer childPeer = ind.createBinaryTop(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new BinaryTopDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 6) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.LessThanPatternPeer childPeer = ind.createLessThan(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new LessThanDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 7) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.GreaterThanPatternPeer childPeer = ind.createGreaterThan(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new GreaterThanDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 8) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.AdditionPatternPeer childPeer = ind.createAddition(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new AdditionDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 9) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.SubtractionPatternPeer childPeer = ind.createSubtraction(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new SubtractionDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 10) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.MultiplicationPatternPeer childPeer = ind.createMultiplication(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new MultiplicationDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 11) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.DividePatternPeer childPeer = ind.createDivide(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new DivideDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 12) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.Binary1PatternPeer childPeer = ind.createBinary1(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new Binary1Decoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 13) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.Binary2PatternPeer childPeer = ind.createBinary2(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new Binary2Decoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 14) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.NotPatternPeer childPeer = ind.createNot(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new NotDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 15) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.NegativePatternPeer childPeer = ind.createNegative(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new NegativeDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 16) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefPatternPeer childPeer = ind.createArrayRef(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new ArrayRefDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 17) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefNoBoundsPatternPeer childPeer = ind.createArrayRefNoBounds(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new ArrayRefNoBoundsDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 18) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.FunctionCallPatternPeer childPeer = ind.createFunctionCall(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new FunctionCallDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        if (key == 19) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            JExpressionPeer.ArrayPatternPeer childPeer = ind.createArray(tok_0.getLineNumber(), tok_0.getCharacterNumber());
            if (childPeer != null) {
              node.updateConstruction(new ArrayDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        // Alternative 20 is a leaf with two tokens, laid out like alternative 0. No decoder is
        // attached, so any children of the node are not visited.
        if (key == 20) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            BaseToken tok_1 = node.getBaseArgumentToken(1);
            ind.createErrorVariable(tok_0.getLineNumber(), tok_0.getCharacterNumber(), tok_1.getStringValue(), tok_1.getLineNumber(), tok_1.getCharacterNumber());
          }
        }
        if (key == 21) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            // Alternatives 21 and 26 read no tokens, so no line or character position is passed
            // for them.
            JExpressionPeer.VariableRefPatternPeer childPeer = ind.createVariableRef();
            if (childPeer != null) {
              node.updateConstruction(new VariableRefDecoder(childPeer));
              childPeer.end();
            }
          }
        }
        // Alternatives 22 to 25 are literals. The value is read straight from token 0 with a typed
        // getter, and no child decoder is attached.
        if (key == 22) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            ind.createDouble(tok_0.getDoubleValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
          }
        }
        if (key == 23) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            // Integer literals are passed as the token's long value, so the full long range
            // reaches the peer.
            ind.createInteger(tok_0.getLongValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
          }
        }
        if (key == 24) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            ind.createString(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
          }
        }
        if (key == 25) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            BaseToken tok_0 = node.getBaseArgumentToken(0);
            ind.createBoolean(tok_0.getBooleanValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
          }
        }
        // This is the last alternative handled. A new alternative added to the grammar needs its
        // own branch here, or its nodes are silently ignored.
        if (key == 26) {
          JExpressionPeer.Indirect ind = peer_.getJExpressionForExpression();
          if (ind != null) {
            JExpressionPeer.BracketedPatternPeer childPeer = ind.createBracketed();
            if (childPeer != null) {
              node.updateConstruction(new BracketedDecoder(childPeer));
              childPeer.end();
            }
          }
        }
      }
    }

  }

}
