package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Holds the decoders that turn resolved packrat parse elements into calls on JExpressionPeer
 * builders. Each decoder wraps one pattern peer and receives that node's children as the parser
 * reports them.
 */
public final class AllDecodersZenroren {

  /**
   * Decoder for a multiplication node. It takes two operand sub-nodes: child 0 is built into the
   * peer's first expression slot and child 1 into its second.
   */
  public static final class MultiplicationDecoder implements NodeConstruction {

    private final JExpressionPeer.MultiplicationPatternPeer peer_;

    /**
     * The peer is fixed for the decoder's whole life, so each multiplication node needs its own
     * decoder instance.
     */
    public MultiplicationDecoder(JExpressionPeer.MultiplicationPatternPeer peer) {
      peer_ = peer;
    }

    /**
     * Dispatches on the child index, then on the element type, which runs from 0 to 30. A child
     * index other than 0 or 1, or a type outside 0 to 30, matches no branch, so the call does
     * nothing and raises no error. The tests are plain ifs rather than else-ifs, but the type is
     * read once, so at most one branch runs per call.
     */
    @Override
    public final void addSubNode(int child, ResolvedPackratElement value) {
      // First operand. Every branch here asks getJExpressionForFirst for its target. The child 1
      // block below must keep the same type-to-builder mapping, using getJExpressionForSecond
      // instead.
      if (child == 0) {
        int type = value.getType();

        // Type codes must match the ones the parser assigns to expression alternatives.
        // Renumbering one case here without changing the other block leaves the two operands
        // decoding differently.
        if (type == 0) {
          // A null indirect means the peer does not want this operand. The whole subtree is then
          // skipped: no builder is created and the element keeps its current construction.
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            // Argument token 0 supplies the operator text, or the value, and the source position.
            // Every branch reads it except types 23 and 30, which take no token.
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.OpAssignOperationPatternPeer peerTemp = pegPeer.createOpAssignOperation(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            // A null pattern peer means the builder refused the node. updateConstruction is then
            // never called, so this element's own children are not routed to any decoder.
            if (peerTemp != null) {
              // The new decoder is attached to the element before end() is called on its peer.
              // Every composite branch in both blocks uses this same order.
              value.updateConstruction(new OpAssignOperationDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 1) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.PostIncPatternPeer peerTemp = pegPeer.createPostInc(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new PostIncDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 2) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.PostDecPatternPeer peerTemp = pegPeer.createPostDec(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new PostDecDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 3) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.AssignmentPatternPeer peerTemp = pegPeer.createAssignment(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new AssignmentDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 4) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.MessyAssignmentPatternPeer peerTemp = pegPeer.createMessyAssignment(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new MessyAssignmentDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 5) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.BinaryTopPatternPeer peerTemp = pegPeer.createBinaryTop(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new BinaryTopDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 6) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.LessThanPatternPeer peerTemp = pegPeer.createLessThan(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new LessThanDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 7) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.GreaterThanPatternPeer peerTemp = pegPeer.createGreaterThan(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new GreaterThanDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 8) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.AdditionPatternPeer peerTemp = pegPeer.createAddition(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new AdditionDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 9) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.SubtractionPatternPeer peerTemp = pegPeer.createSubtraction(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new SubtractionDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 10) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            // Type 10 nests another multiplication, so the decoder recurses through a fresh
            // MultiplicationDecoder wrapping the nested peer.
            JExpressionPeer.MultiplicationPatternPeer peerTemp = pegPeer.createMultiplication(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              // The nested multiplication gets its own decoder and peer. This one's first slot
              // only receives the node created here.
              value.updateConstruction(new MultiplicationDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 11) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.DividePatternPeer peerTemp = pegPeer.createDivide(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new DivideDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 12) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.Binary1PatternPeer peerTemp = pegPeer.createBinary1(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new Binary1Decoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 13) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.Binary2PatternPeer peerTemp = pegPeer.createBinary2(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new Binary2Decoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 14) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.PreIncPatternPeer peerTemp = pegPeer.createPreInc(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new PreIncDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 15) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.PreDecPatternPeer peerTemp = pegPeer.createPreDec(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new PreDecDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 16) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.NotPatternPeer peerTemp = pegPeer.createNot(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new NotDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 17) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.NegativePatternPeer peerTemp = pegPeer.createNegative(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new NegativeDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 18) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefPatternPeer peerTemp = pegPeer.createArrayRef(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new ArrayRefDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 19) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefNoBoundsPatternPeer peerTemp = pegPeer.createArrayRefNoBounds(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new ArrayRefNoBoundsDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 20) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            // Function calls pass the token's string value as the callee name, along with its
            // position.
            JExpressionPeer.FunctionCallPatternPeer peerTemp = pegPeer.createFunctionCall(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new FunctionCallDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 21) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.ArrayPatternPeer peerTemp = pegPeer.createArray(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new ArrayDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      // Type 22 and types 24 to 29 are leaves. The builder call creates the whole node from the
      // token, and no decoder is attached, so the element's construction is left unchanged.
      if (type == 22) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            pegPeer.createLocalLabelRef(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      // Type 23 reads no token and passes no position. The variable reference gets its details
      // only from the sub-nodes routed through the attached VariableRefDecoder.
      if (type == 23) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            JExpressionPeer.VariableRefPatternPeer peerTemp = pegPeer.createVariableRef();
            if (peerTemp != null) {
              value.updateConstruction(new VariableRefDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      // Type 24 passes the token's double value and type 25 its long value. The token is not
      // re-parsed here, so the numeric conversion has already been done by the token.
      if (type == 24) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            pegPeer.createDouble(token.getDoubleValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      if (type == 25) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            pegPeer.createInteger(token.getLongValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      // Hex and binary integers, types 26 and 27, are passed on as the token's raw string. Any
      // conversion is left to the builder, unlike type 25, which already arrives as a long.
      if (type == 26) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            pegPeer.createHexInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      if (type == 27) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            pegPeer.createBinaryInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      if (type == 28) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            pegPeer.createString(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      if (type == 29) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            // Type 29 forwards the token's boolean value together with its position.
            pegPeer.createBoolean(token.getBooleanValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      // A bracketed expression has no token of its own. Its inner expression arrives through the
      // attached BracketedDecoder.
      if (type == 30) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForFirst();
          if (pegPeer != null) {
            JExpressionPeer.BracketedPatternPeer peerTemp = pegPeer.createBracketed();
            if (peerTemp != null) {
              value.updateConstruction(new BracketedDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      }
      // Second operand. Branch for branch it mirrors the child 0 block, but targets
      // getJExpressionForSecond. A missing or null second indirect drops only this operand and
      // leaves the first operand untouched.
      if (child == 1) {
        int type = value.getType();

        // Type 0 is an op-assign whose operator text comes from the token's string value. Types 5,
        // 12 and 13 likewise pass the operator string, while the fixed-operator types pass only
        // the position.
        if (type == 0) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.OpAssignOperationPatternPeer peerTemp = pegPeer.createOpAssignOperation(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new OpAssignOperationDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 1) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.PostIncPatternPeer peerTemp = pegPeer.createPostInc(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new PostIncDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 2) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.PostDecPatternPeer peerTemp = pegPeer.createPostDec(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new PostDecDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 3) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.AssignmentPatternPeer peerTemp = pegPeer.createAssignment(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new AssignmentDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 4) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.MessyAssignmentPatternPeer peerTemp = pegPeer.createMessyAssignment(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new MessyAssignmentDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 5) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.BinaryTopPatternPeer peerTemp = pegPeer.createBinaryTop(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new BinaryTopDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 6) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.LessThanPatternPeer peerTemp = pegPeer.createLessThan(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new LessThanDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 7) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.GreaterThanPatternPeer peerTemp = pegPeer.createGreaterThan(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new GreaterThanDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 8) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.AdditionPatternPeer peerTemp = pegPeer.createAddition(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new AdditionDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 9) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.SubtractionPatternPeer peerTemp = pegPeer.createSubtraction(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new SubtractionDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 10) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            // Same recursion as in the first operand. A multiplication nested on the right gets
            // its own decoder.
            JExpressionPeer.MultiplicationPatternPeer peerTemp = pegPeer.createMultiplication(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new MultiplicationDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 11) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.DividePatternPeer peerTemp = pegPeer.createDivide(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new DivideDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 12) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.Binary1PatternPeer peerTemp = pegPeer.createBinary1(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new Binary1Decoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 13) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.Binary2PatternPeer peerTemp = pegPeer.createBinary2(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new Binary2Decoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 14) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.PreIncPatternPeer peerTemp = pegPeer.createPreInc(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new PreIncDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 15) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.PreDecPatternPeer peerTemp = pegPeer.createPreDec(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new PreDecDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 16) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.NotPatternPeer peerTemp = pegPeer.createNot(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new NotDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 17) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.NegativePatternPeer peerTemp = pegPeer.createNegative(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new NegativeDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 18) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefPatternPeer peerTemp = pegPeer.createArrayRef(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new ArrayRefDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 19) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefNoBoundsPatternPeer peerTemp = pegPeer.createArrayRefNoBounds(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new ArrayRefNoBoundsDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 20) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.FunctionCallPatternPeer peerTemp = pegPeer.createFunctionCall(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new FunctionCallDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 21) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            JExpressionPeer.ArrayPatternPeer peerTemp = pegPeer.createArray(token.getLineNumber(), token.getCharacterNumber());
            if (peerTemp != null) {
              value.updateConstruction(new ArrayDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 22) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            pegPeer.createLocalLabelRef(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      // As in the first operand, a variable reference is created with no token and no position.
      if (type == 23) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            JExpressionPeer.VariableRefPatternPeer peerTemp = pegPeer.createVariableRef();
            if (peerTemp != null) {
              value.updateConstruction(new VariableRefDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      if (type == 24) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            pegPeer.createDouble(token.getDoubleValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      if (type == 25) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            pegPeer.createInteger(token.getLongValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      if (type == 26) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            pegPeer.createHexInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      if (type == 27) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            pegPeer.createBinaryInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      if (type == 28) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            pegPeer.createString(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      if (type == 29) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            BaseToken token = value.getBaseArgumentToken(0);
            pegPeer.createBoolean(token.getBooleanValue(), token.getLineNumber(), token.getCharacterNumber());
          }
        }
      // As in the first operand, the bracketed node takes no token. Its contents are decoded by
      // the attached BracketedDecoder.
      if (type == 30) {
          JExpressionPeer.Indirect pegPeer = peer_.getJExpressionForSecond();
          if (pegPeer != null) {
            JExpressionPeer.BracketedPatternPeer peerTemp = pegPeer.createBracketed();
            if (peerTemp != null) {
              value.updateConstruction(new BracketedDecoder(peerTemp));
              peerTemp.end();
            }
          }
        }
      }
    }
  }

  /**
   * Decoder for a divide node, created by the type 11 branches above. Every extra value and token
   * delivered to it is discarded.
   */
  public static final class DivideDecoder implements NodeConstruction {

    private final JExpressionPeer.DividePatternPeer peer_;

    public DivideDecoder(JExpressionPeer.DividePatternPeer peer) {
      peer_ = peer;
    }

    /**
     * Extra ints are ignored whatever their id. A divide node keeps no integer attributes from the
     * parse.
     */
    @Override
    public final void addExtraInt(int id, int value) {
    }

    /**
     * Error info attached to this element is discarded here and is not reported through the peer.
     */
    @Override
    public final void addExtraError(int id, ErrorInfo value) {
    }

    /**
     * Mark tokens are ignored, so no position beyond the one given at creation reaches the divide
     * peer.
     */
    @Override
    public final void addExtraMark(int id, BaseToken value) {
    }

    /**
     * Extra booleans are ignored for every id.
     */
    @Override
    public final void addExtraBoolean(int id, boolean value) {
    }

    /**
     * Extra strings are ignored for every id.
     */
    @Override
    public final void addExtraString(int id, String value) {
    }

    /**
     * Direct sub-tokens are dropped. Only the operator token's position, read by the caller when
     * it created the divide peer, is recorded.
     */
    @Override
    public final void addSubToken(int child, BaseToken value) {
    }
  }
}
