package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.VariableReferencePeer;

/**
 * Decoders that turn resolved packrat parse elements into calls on expression peers, one decoder
 * per pattern that has nested children.
 */
public final class AllDecodersZenroren {

  /**
   * Builds the children of an array pattern: each matched expression alternative becomes one
   * create call on the peer's value target.
   */
  public static final class ArrayDecoder implements NodeConstruction {
    private final JExpressionPeer.ArrayPatternPeer peer_;

    public ArrayDecoder(JExpressionPeer.ArrayPatternPeer peer) {
      peer_ = peer;
    }

    /**
     * The array pattern carries no extra ints, errors, marks, booleans or strings, so these
     * callbacks deliberately drop what they receive.
     */
    @Override
    public final void addExtraInt(int arraySlot, int intValue) {
      // no implementation needed
    }

    @Override
    public final void addExtraError(int arraySlot, ErrorInfo value) {
      // no implementation needed
    }

    @Override
    public final void addExtraMark(int arraySlot, BaseToken baseToken) {
      // no implementation needed
    }

    @Override
    public final void addExtraBoolean(int arraySlot, boolean boolValue) {
      // no implementation needed
    }

    @Override
    public final void addExtraString(int arraySlot, String strValue) {
      // no implementation needed
    }

    /**
     * Tokens reach this pattern only through sub-nodes, so direct sub-tokens are ignored.
     */
    @Override
    public final void addSubToken(int slot, BaseToken value) {
      // no implementation needed
    }

    /**
     * Only slot 0 is decoded; sub-nodes in any other slot are dropped without a call to the peer.
     */
    @Override
    public final void addSubNode(int slot, ResolvedPackratElement value) {
      if (slot == 0) {
        // the element type selects which expression alternative was matched
        final int type = value.getType();
        // The type checks are separate ifs rather than else-ifs, but a single int can match at
        // most one of them. A type outside 0 to 30 builds nothing and raises no error.
        if (type == 0) {
          // Each branch asks for the value target again. A null result means nothing is created
          // for this child, and the element's construction is left unchanged.
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            // Argument token 0 gives the source line and character for the new node, and for some
            // alternatives also the string value passed as the first argument.
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.OpAssignOperationPatternPeer subPeer = indirect.createOpAssignOperation(
                baseToken.getStringValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              // Keep this order: the new decoder is attached to the element before the sub-peer is
              // ended. A null sub-peer skips both steps.
              value.updateConstruction(new OpAssignOperationDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 1) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.PostIncPatternPeer subPeer = indirect.createPostInc(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new PostIncDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 2) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.PostDecPatternPeer subPeer = indirect.createPostDec(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new PostDecDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 3) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.AssignmentPatternPeer subPeer = indirect.createAssignment(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new AssignmentDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 4) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.MessyAssignmentPatternPeer subPeer = indirect.createMessyAssignment(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new MessyAssignmentDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        // Like types 0, 12, 13 and 20, this alternative also forwards the token's string value,
        // not just its position.
        if (type == 5) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.BinaryTopPatternPeer subPeer = indirect.createBinaryTop(
                baseToken.getStringValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new BinaryTopDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 6) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.LessThanPatternPeer subPeer = indirect.createLessThan(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new LessThanDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 7) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.GreaterThanPatternPeer subPeer = indirect.createGreaterThan(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new GreaterThanDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 8) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.AdditionPatternPeer subPeer = indirect.createAddition(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new AdditionDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 9) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.SubtractionPatternPeer subPeer = indirect.createSubtraction(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new SubtractionDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 10) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.MultiplicationPatternPeer subPeer = indirect.createMultiplication(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new MultiplicationDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 11) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.DividePatternPeer subPeer = indirect.createDivide(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new DivideDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 12) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.Binary1PatternPeer subPeer = indirect.createBinary1(
                baseToken.getStringValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new Binary1Decoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 13) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.Binary2PatternPeer subPeer = indirect.createBinary2(
                baseToken.getStringValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new Binary2Decoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 14) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.PreIncPatternPeer subPeer = indirect.createPreInc(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new PreIncDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 15) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.PreDecPatternPeer subPeer = indirect.createPreDec(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new PreDecDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 16) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.NotPatternPeer subPeer = indirect.createNot(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new NotDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 17) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.NegativePatternPeer subPeer = indirect.createNegative(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new NegativeDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 18) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayRefPatternPeer subPeer = indirect.createArrayRef(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new ArrayRefDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 19) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayRefNoBoundsPatternPeer subPeer = indirect.createArrayRefNoBounds(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new ArrayRefNoBoundsDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        if (type == 20) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.FunctionCallPatternPeer subPeer = indirect.createFunctionCall(
                baseToken.getStringValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new FunctionCallDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        // The sub-peer is itself an array pattern, so nested arrays recurse through this same
        // decoder class.
        if (type == 21) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayPatternPeer subPeer = indirect.createArray(
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              value.updateConstruction(new ArrayDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        // Leaf alternative: the create call gets the token's string and position but returns no
        // sub-peer. There is no nested decoder to attach and nothing to end.
        if (type == 22) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            indirect.createLocalLabelRef(baseToken.getStringValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        // No base token is read here, so the variable reference is created without a position. Its
        // contents arrive only through the attached decoder.
        if (type == 23) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final JExpressionPeer.VariableRefPatternPeer subPeer = indirect.createVariableRef(
                );
            if (subPeer != null) {
              value.updateConstruction(new VariableRefDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        // Types 24 to 29 are literal leaves. Each passes one typed token value plus position, with
        // no nested decoder and no end call.
        if (type == 24) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            indirect.createDouble(baseToken.getDoubleValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (type == 25) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            // The integer literal is passed as the token's long value, not narrowed to int.
            indirect.createInteger(baseToken.getLongValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (type == 26) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            // Hex and binary literals are passed as the token's raw string; any conversion happens
            // in the peer.
            indirect.createHexInt(baseToken.getStringValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (type == 27) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            indirect.createBinaryInt(baseToken.getStringValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (type == 28) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            indirect.createString(baseToken.getStringValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        if (type == 29) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            indirect.createBoolean(baseToken.getBooleanValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
        // Like type 23, the bracketed form reads no base token and gets its contents only through
        // the attached decoder.
        if (type == 30) {
          final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValues();
          if (indirect != null) {
            final JExpressionPeer.BracketedPatternPeer subPeer = indirect.createBracketed(
                );
            if (subPeer != null) {
              value.updateConstruction(new BracketedDecoder(subPeer));
              subPeer.end();
            }
          }
        }
      }
    }
  }

  /**
   * Decodes the single child of a variable reference into either an indirect form with its own
   * decoder or a direct leaf.
   */
  public static final class VariableRefDecoder implements NodeConstruction {
    private final JExpressionPeer.VariableRefPatternPeer peer_;

    public VariableRefDecoder(JExpressionPeer.VariableRefPatternPeer peer) {
      peer_ = peer;
    }

    /**
     * As with arrays, extra values and direct sub-tokens are not part of this pattern and are
     * ignored.
     */
    @Override
    public final void addExtraInt(int arraySlot, int intValue) {
      // no implementation needed
    }

    @Override
    public final void addExtraError(int arraySlot, ErrorInfo value) {
      // no implementation needed
    }

    @Override
    public final void addExtraMark(int arraySlot, BaseToken baseToken) {
      // no implementation needed
    }

    @Override
    public final void addExtraBoolean(int arraySlot, boolean boolValue) {
      // no implementation needed
    }

    @Override
    public final void addExtraString(int arraySlot, String strValue) {
      // no implementation needed
    }

    @Override
    public final void addSubToken(int slot, BaseToken value) {
      // no implementation needed
    }

    /**
     * Only slot 0 carries the reference. Types other than 0 and 1 produce nothing.
     */
    @Override
    public final void addSubNode(int slot, ResolvedPackratElement value) {
      if (slot == 0) {
        // 0: indirect variable reference, 1: direct variable reference
        final int type = value.getType();
        if (type == 0) {
          // A null base target means the reference is skipped and the element's construction is
          // not replaced.
          final VariableReferencePeer.Indirect indirect = peer_.getVariableReferenceForBase();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            final VariableReferencePeer.IndirectPatternPeer subPeer = indirect.createIndirect(
                baseToken.getStringValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
            if (subPeer != null) {
              // The indirect form has nested content, so its decoder is attached before the
              // sub-peer is ended, the same order used by the array decoder.
              value.updateConstruction(new IndirectDecoder(subPeer));
              subPeer.end();
            }
          }
        }
        // The direct form is a leaf: it takes only the name and position and returns no sub-peer.
        if (type == 1) {
          final VariableReferencePeer.Indirect indirect = peer_.getVariableReferenceForBase();
          if (indirect != null) {
            final BaseToken baseToken = value.getBaseArgumentToken(0);
            indirect.createDirect(baseToken.getStringValue(),
                baseToken.getLineNumber(), baseToken.getCharacterNumber());
          }
        }
      }
    }
  }
}
