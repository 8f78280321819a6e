package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/*
 * Node decoders that turn expression parse results into construction objects
 * for the Zenroren expression peers.
 */
public final class AllDecodersZenroren {

  /**
   * Construction object for an addition node. It holds only the addition peer, and every extra
   * value it is handed is ignored.
   */
  public static final class AdditionDecoder implements NodeConstruction {
    private final JExpressionPeer.AdditionPatternPeer peer_;

    public AdditionDecoder(JExpressionPeer.AdditionPatternPeer peer) {
      peer_ = peer;
    }

    /**
     * Extra booleans, errors, ints, marks, strings and sub-tokens all have empty handlers. Nothing
     * about an addition is recorded through them.
     */
    @Override
    public final void addExtraBoolean(int index, boolean value) {
    }

    @Override
    public final void addExtraError(int index, ErrorInfo value) {
    }

    @Override
    public final void addExtraInt(int index, int value) {
    }

    @Override
    public final void addExtraMark(int variation, BaseToken value) {
    }

    @Override
    public final void addExtraString(int index, String value) {
    }

    @Override
    public final void addSubToken(int index, BaseToken baseToken) {
    }

  }

  /**
   * Construction object for a greater-than node. Its sub-nodes at indexes 0 and 1 are the two
   * operands, each decoded into the matching peer.
   */
  public static final class GreaterThanDecoder implements NodeConstruction {
    private final JExpressionPeer.GreaterThanPatternPeer peer_;

    /**
     * Routes one operand of a greater-than node to its peer. Index 0 goes through
     * getJExpressionForFirst and index 1 through getJExpressionForSecond. Any other index is
     * ignored.
     */
    @Override
    public final void addSubNode(int index, ResolvedPackratElement node) {
      // The branches are plain ifs rather than else-ifs. Because index and variation each hold one
      // value, at most one branch runs per call.
      if (index == 0) {
        // The variation number picks which expression form the sub-node holds, from 0 to 30. Both
        // index branches use the same numbering, so a form added to one needs the same number in
        // the other. A variation outside 0 to 30 matches no branch and the sub-node is dropped.
        int variation = node.getType();
        if (variation == 0) {
          // The target peer is looked up again in every branch rather than once before the chain.
          // A null result skips the sub-node without reading its token.
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            // Token 0 supplies the line and character passed to every create call. For some forms
            // it also supplies the operator text or the literal value.
            BaseToken baseToken = node.getBaseArgumentToken(0);

            // The compound assignment's operator comes from the token's string value, not from the
            // variation number. One variation therefore serves whatever operator the token holds.
            JExpressionPeer.OpAssignOperationPatternPeer peer3 = peer.createOpAssignOperation(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              // The decoder is attached to the node before peer3.end() is called, and every branch
              // that builds a pattern peer keeps this order. A new variation should follow the
              // same order.
              node.updateConstruction(new OpAssignOperationDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 1) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.PostIncPatternPeer peer3 = peer.createPostInc(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new PostIncDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 2) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.PostDecPatternPeer peer3 = peer.createPostDec(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new PostDecDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 3) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.AssignmentPatternPeer peer3 = peer.createAssignment(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new AssignmentDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 4) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.MessyAssignmentPatternPeer peer3 = peer.createMessyAssignment(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new MessyAssignmentDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 5) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.BinaryTopPatternPeer peer3 = peer.createBinaryTop(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new BinaryTopDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 6) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.LessThanPatternPeer peer3 = peer.createLessThan(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new LessThanDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 7) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            // A nested greater-than gets a new GreaterThanDecoder with its own peer. Chained
            // comparisons therefore recurse through this same method.
            JExpressionPeer.GreaterThanPatternPeer peer3 = peer.createGreaterThan(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new GreaterThanDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 8) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.AdditionPatternPeer peer3 = peer.createAddition(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new AdditionDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 9) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.SubtractionPatternPeer peer3 = peer.createSubtraction(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new SubtractionDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 10) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.MultiplicationPatternPeer peer3 = peer.createMultiplication(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new MultiplicationDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 11) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.DividePatternPeer peer3 = peer.createDivide(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new DivideDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 12) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            // Binary1 and Binary2 carry their operator as the token's string text, like BinaryTop
            // in variation 5.
            JExpressionPeer.Binary1PatternPeer peer3 = peer.createBinary1(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new Binary1Decoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 13) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.Binary2PatternPeer peer3 = peer.createBinary2(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new Binary2Decoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 14) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.PreIncPatternPeer peer3 = peer.createPreInc(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new PreIncDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 15) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.PreDecPatternPeer peer3 = peer.createPreDec(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new PreDecDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 16) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.NotPatternPeer peer3 = peer.createNot(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new NotDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 17) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.NegativePatternPeer peer3 = peer.createNegative(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new NegativeDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 18) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.ArrayRefPatternPeer peer3 = peer.createArrayRef(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new ArrayRefDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 19) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.ArrayRefNoBoundsPatternPeer peer3 = peer.createArrayRefNoBounds(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new ArrayRefNoBoundsDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 20) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            // The called function's name is taken from the token's string value. The arguments are
            // left to the attached decoder.
            JExpressionPeer.FunctionCallPatternPeer peer3 = peer.createFunctionCall(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new FunctionCallDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 21) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.ArrayPatternPeer peer3 = peer.createArray(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new ArrayDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 22) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            // Label references are leaves, like the literals in variations 24 to 29. The value
            // goes straight to the peer, with no decoder attached and no end() call.
            peer.createLocalLabelRef(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 23) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {

            // Variable references and bracketed expressions (variation 30) are created with no
            // position or value. Token 0 is therefore not read in these two branches.
            JExpressionPeer.VariableRefPatternPeer peer3 = peer.createVariableRef();
            if (peer3 != null) {
              node.updateConstruction(new VariableRefDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 24) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            // The double comes from getDoubleValue. Variation 25 reads getLongValue instead, so
            // integer literals reach the peer as a long.
            peer.createDouble(baseToken.getDoubleValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 25) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            peer.createInteger(baseToken.getLongValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 26) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            // Hex and binary literals are passed as their token text, with no numeric conversion
            // done here.
            peer.createHexInt(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 27) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            peer.createBinaryInt(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 28) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            peer.createString(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 29) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            // The boolean literal is read with getBooleanValue, not parsed from text.
            peer.createBoolean(baseToken.getBooleanValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 30) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
          if (peer != null) {

            JExpressionPeer.BracketedPatternPeer peer3 = peer.createBracketed();
            if (peer3 != null) {
              node.updateConstruction(new BracketedDecoder(peer3));
              peer3.end();
            }
          }
        }
      }
      // This branch mirrors the index 0 branch exactly, except that it uses
      // getJExpressionForSecond. Any change to one branch needs the same change in the other.
      if (index == 1) {
        int variation = node.getType();
        if (variation == 0) {
          // Same lookup as the index 0 branch, but for the second operand.
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.OpAssignOperationPatternPeer peer3 = peer.createOpAssignOperation(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new OpAssignOperationDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 1) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.PostIncPatternPeer peer3 = peer.createPostInc(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new PostIncDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 2) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.PostDecPatternPeer peer3 = peer.createPostDec(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new PostDecDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 3) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.AssignmentPatternPeer peer3 = peer.createAssignment(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new AssignmentDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 4) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.MessyAssignmentPatternPeer peer3 = peer.createMessyAssignment(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new MessyAssignmentDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 5) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.BinaryTopPatternPeer peer3 = peer.createBinaryTop(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new BinaryTopDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 6) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.LessThanPatternPeer peer3 = peer.createLessThan(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new LessThanDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 7) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.GreaterThanPatternPeer peer3 = peer.createGreaterThan(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new GreaterThanDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 8) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.AdditionPatternPeer peer3 = peer.createAddition(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new AdditionDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 9) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.SubtractionPatternPeer peer3 = peer.createSubtraction(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new SubtractionDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 10) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.MultiplicationPatternPeer peer3 = peer.createMultiplication(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new MultiplicationDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 11) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.DividePatternPeer peer3 = peer.createDivide(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new DivideDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 12) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.Binary1PatternPeer peer3 = peer.createBinary1(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new Binary1Decoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 13) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.Binary2PatternPeer peer3 = peer.createBinary2(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new Binary2Decoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 14) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.PreIncPatternPeer peer3 = peer.createPreInc(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new PreIncDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 15) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.PreDecPatternPeer peer3 = peer.createPreDec(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new PreDecDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 16) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.NotPatternPeer peer3 = peer.createNot(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new NotDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 17) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.NegativePatternPeer peer3 = peer.createNegative(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new NegativeDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 18) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.ArrayRefPatternPeer peer3 = peer.createArrayRef(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new ArrayRefDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 19) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.ArrayRefNoBoundsPatternPeer peer3 = peer.createArrayRefNoBounds(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new ArrayRefNoBoundsDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 20) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.FunctionCallPatternPeer peer3 = peer.createFunctionCall(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new FunctionCallDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 21) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            JExpressionPeer.ArrayPatternPeer peer3 = peer.createArray(baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (peer3 != null) {
              node.updateConstruction(new ArrayDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 22) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            peer.createLocalLabelRef(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 23) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {

            JExpressionPeer.VariableRefPatternPeer peer3 = peer.createVariableRef();
            if (peer3 != null) {
              node.updateConstruction(new VariableRefDecoder(peer3));
              peer3.end();
            }
          }
        }
        if (variation == 24) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            peer.createDouble(baseToken.getDoubleValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 25) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            peer.createInteger(baseToken.getLongValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 26) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            peer.createHexInt(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 27) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            peer.createBinaryInt(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 28) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            peer.createString(baseToken.getStringValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 29) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {
            BaseToken baseToken = node.getBaseArgumentToken(0);

            peer.createBoolean(baseToken.getBooleanValue(), baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (variation == 30) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
          if (peer != null) {

            JExpressionPeer.BracketedPatternPeer peer3 = peer.createBracketed();
            if (peer3 != null) {
              node.updateConstruction(new BracketedDecoder(peer3));
              peer3.end();
            }
          }
        }
      }
    }

  }
}
