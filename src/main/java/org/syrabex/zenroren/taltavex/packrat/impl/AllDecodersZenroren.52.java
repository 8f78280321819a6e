package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JDataValuePeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;
import org.syrabex.zenroren.taltavex.peg.base.VariableReferencePeer;

/**
 * Holds one NodeConstruction per grammar pattern. Each one maps the parsed sub-nodes of a packrat
 * element onto calls on its peer. Only addSubNode does any work; every other callback ignores its
 * input.
 */
public final class AllDecodersZenroren {
  /**
   * Decoder for the statement-level op-assign pattern. Slot 0 is the target variable reference and
   * slot 1 is the adjustment expression. The expression-level pattern in slot 1 type 0 is decoded
   * by OpAssignOperationDecoder, not by this class.
   */
  public static final class OpAssignOperationDecoder_1 implements NodeConstruction {
    private final JStatementPeer.OpAssignOperationPatternPeer peer_;
    public OpAssignOperationDecoder_1(
        final JStatementPeer.OpAssignOperationPatternPeer peer)  {
      peer_ = peer;
    }
    /**
     * Extras, marks, errors and sub-tokens are dropped on purpose. This pattern's content reaches
     * the peer only through addSubNode.
     */
    @Override
    public final void addExtraInt(final int index, final int value) {
    }
    @Override
    public final void addExtraError(final int index, final ErrorInfo error) {
    }
    @Override
    public final void addExtraMark(final int index, final BaseToken markToken) {
    }
    @Override
    public final void addExtraBoolean(final int index, final boolean value) {
    }
    @Override
    public final void addExtraString(final int index, final String value) {
    }
    @Override
    public final void addSubToken(final int index, final BaseToken token) {
    }
    /**
     * Sub-nodes are dispatched on the slot index and then on the element's alternative type. An
     * index other than 0 or 1, or a type with no branch, is ignored without any error.
     */
    @Override
    public final void addSubNode(final int index,
        final ResolvedPackratElement element) {
      if (index == 0) {
        // The type numbers must match the order of the alternatives in the grammar rule.
        // Renumbering one side without the other sends tokens to the wrong create call.
        final int type = element.getType();
        if (type == 0) {
          // The target is fetched inside the branch, so the peer is asked for it only when the
          // type matches. If the peer returns null, the whole sub-node is skipped.
          final VariableReferencePeer.Indirect indirect 
              = peer_.getVariableReferenceForTarget();
          if (indirect != null) {
            // Argument token 0 carries both the name and the source position. The position is
            // passed on so that later errors can point at it.
            final BaseToken nameToken = element.getBaseArgumentToken(0);
            final VariableReferencePeer.IndirectPatternPeer child 
                = indirect.createIndirect(nameToken.getStringValue(),
                nameToken.getLineNumber(),
                nameToken.getCharacterNumber());
            // A null child means the peer declined to build this node. In that case the element
            // keeps its current construction and end is not called.
            if (child != null) {
              // end is called only after updateConstruction has returned with the new decoder in
              // place. Calling end first would close the child before its own sub-nodes reach it.
              element.updateConstruction(new IndirectDecoder(child));
              child.end();
            }
          }
        }
        if (type == 1) {
          final VariableReferencePeer.Indirect indirect 
              = peer_.getVariableReferenceForTarget();
          if (indirect != null) {
            final BaseToken nameToken = element.getBaseArgumentToken(0);
            // A direct reference is a leaf. Nothing is returned and no decoder is installed, so
            // any nested content of the element is not decoded further.
            indirect.createDirect(nameToken.getStringValue(),
                nameToken.getLineNumber(),
                nameToken.getCharacterNumber());
          }
        }
      }
      // Slot 1 covers every expression form the grammar allows as the adjustment, from type 0 to
      // type 30.
      if (index == 1) {
        final int type = element.getType();
        if (type == 0) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            // The operator text (for example "+=") is passed as the symbol string. Types 5, 12 and
            // 13 likewise pass their operator text. The fixed-operator types pass only the
            // position.
            final JExpressionPeer.OpAssignOperationPatternPeer child 
                = indirect.createOpAssignOperation(symbolToken.getStringValue(),
                symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new OpAssignOperationDecoder(
                  child));
              child.end();
            }
          }
        }
        if (type == 1) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            // Post-increment needs no symbol text, since the operator is implied by the type. Only
            // the token's line and character are used.
            final JExpressionPeer.PostIncPatternPeer child 
                = indirect.createPostInc(symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new PostIncDecoder(child));
              child.end();
            }
          }
        }
        if (type == 2) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.PostDecPatternPeer child 
                = indirect.createPostDec(
                symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new PostDecDecoder(child));
              child.end();
            }
          }
        }
        if (type == 3) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.AssignmentPatternPeer child 
                = indirect.createAssignment(
                symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new AssignmentDecoder(child));
              child.end();
            }
          }
        }
        if (type == 4) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.MessyAssignmentPatternPeer child 
                = indirect.createMessyAssignment(
                symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new MessyAssignmentDecoder(child));
              child.end();
            }
          }
        }
        if (type == 5) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.BinaryTopPatternPeer child 
                = indirect.createBinaryTop(symbolToken.getStringValue(),
                symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new BinaryTopDecoder(child));
              child.end();
            }
          }
        }
        if (type == 6) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.LessThanPatternPeer child 
                = indirect.createLessThan(symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new LessThanDecoder(child));
              child.end();
            }
          }
        }
        if (type == 7) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.GreaterThanPatternPeer child 
                = indirect.createGreaterThan(symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new GreaterThanDecoder(child));
              child.end();
            }
          }
        }
        if (type == 8) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.AdditionPatternPeer child 
                = indirect.createAddition(symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new AdditionDecoder(child));
              child.end();
            }
          }
        }
        if (type == 9) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.SubtractionPatternPeer child 
                = indirect.createSubtraction(symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new SubtractionDecoder(child));
              child.end();
            }
          }
        }
        if (type == 10) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.MultiplicationPatternPeer child 
                = indirect.createMultiplication(symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new MultiplicationDecoder(
                  child));
              child.end();
            }
          }
        }
        if (type == 11) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.DividePatternPeer child 
                = indirect.createDivide(symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new DivideDecoder(child));
              child.end();
            }
          }
        }
        if (type == 12) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.Binary1PatternPeer child 
                = indirect.createBinary1(symbolToken.getStringValue(),
                symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new Binary1Decoder(child));
              child.end();
            }
          }
        }
        if (type == 13) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.Binary2PatternPeer child 
                = indirect.createBinary2(symbolToken.getStringValue(),
                symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new Binary2Decoder(child));
              child.end();
            }
          }
        }
        if (type == 14) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.PreIncPatternPeer child 
                = indirect.createPreInc(symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new PreIncDecoder(child));
              child.end();
            }
          }
        }
        if (type == 15) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.PreDecPatternPeer child 
                = indirect.createPreDec(symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new PreDecDecoder(child));
              child.end();
            }
          }
        }
        if (type == 16) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.NotPatternPeer child 
                = indirect.createNot(symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new NotDecoder(child));
              child.end();
            }
          }
        }
        if (type == 17) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken symbolToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.NegativePatternPeer child 
                = indirect.createNegative(symbolToken.getLineNumber(),
                symbolToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new NegativeDecoder(child));
              child.end();
            }
          }
        }
        if (type == 18) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            // For the array forms, token 0 is the array mark. It supplies only the source
            // position.
            final BaseToken arrayMarkToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayRefPatternPeer child 
                = indirect.createArrayRef(arrayMarkToken.getLineNumber(),
                arrayMarkToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new ArrayRefDecoder(child));
              child.end();
            }
          }
        }
        if (type == 19) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken arrayMarkToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayRefNoBoundsPatternPeer child 
                = indirect.createArrayRefNoBounds(
                arrayMarkToken.getLineNumber(),
                arrayMarkToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new ArrayRefNoBoundsDecoder(
                  child));
              child.end();
            }
          }
        }
        if (type == 20) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken nameToken = element.getBaseArgumentToken(0);
            // The function name comes from the token's string value. The arguments are decoded
            // later by FunctionCallDecoder through updateConstruction.
            final JExpressionPeer.FunctionCallPatternPeer child 
                = indirect.createFunctionCall(nameToken.getStringValue(),
                nameToken.getLineNumber(),
                nameToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new FunctionCallDecoder(
                  child));
              child.end();
            }
          }
        }
        if (type == 21) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken arrayMarkToken = element.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayPatternPeer child 
                = indirect.createArray(arrayMarkToken.getLineNumber(),
                arrayMarkToken.getCharacterNumber());
            if (child != null) {
              element.updateConstruction(new ArrayDecoder(child));
              child.end();
            }
          }
        }
        if (type == 22) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken nameToken = element.getBaseArgumentToken(0);
            // A local label reference is a leaf. The return value is not used and no decoder is
            // installed.
            indirect.createLocalLabelRef(nameToken.getStringValue(),
                nameToken.getLineNumber(),
                nameToken.getCharacterNumber());
          }
        }
        if (type == 23) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            // Variable references take no token here. Their name and position come from the
            // sub-nodes handled by VariableRefDecoder.
            final JExpressionPeer.VariableRefPatternPeer child 
                = indirect.createVariableRef();
            if (child != null) {
              element.updateConstruction(new VariableRefDecoder(child));
              child.end();
            }
          }
        }
        if (type == 24) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken valueToken = element.getBaseArgumentToken(0);
            // Numeric literals are read through the typed accessor that matches their type: a
            // double here and a long for type 25. The conversion belongs to the token, not to this
            // class.
            indirect.createDouble(valueToken.getDoubleValue(),
                valueToken.getLineNumber(),
                valueToken.getCharacterNumber());
          }
        }
        if (type == 25) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken valueToken = element.getBaseArgumentToken(0);
            indirect.createInteger(valueToken.getLongValue(),
                valueToken.getLineNumber(),
                valueToken.getCharacterNumber());
          }
        }
        if (type == 26) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken valueToken = element.getBaseArgumentToken(0);
            // Hex and binary literals, types 26 and 27, are passed as the raw token string. Any
            // conversion of the digits happens in the peer.
            indirect.createHexInt(valueToken.getStringValue(),
                valueToken.getLineNumber(),
                valueToken.getCharacterNumber());
          }
        }
        if (type == 27) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken valueToken = element.getBaseArgumentToken(0);
            indirect.createBinaryInt(valueToken.getStringValue(),
                valueToken.getLineNumber(),
                valueToken.getCharacterNumber());
          }
        }
        if (type == 28) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken valueToken = element.getBaseArgumentToken(0);
            indirect.createString(valueToken.getStringValue(),
                valueToken.getLineNumber(),
                valueToken.getCharacterNumber());
          }
        }
        if (type == 29) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            final BaseToken valueToken = element.getBaseArgumentToken(0);
            // Literals of types 24 to 29 are leaves. They create no child and call no end.
            indirect.createBoolean(valueToken.getBooleanValue(),
                valueToken.getLineNumber(),
                valueToken.getCharacterNumber());
          }
        }
        if (type == 30) {
          final JExpressionPeer.Indirect indirect 
              = peer_.getJExpressionForAdjustment();
          if (indirect != null) {
            // Bracketed expressions take no token. Their inner expression is reached only through
            // BracketedDecoder.
            final JExpressionPeer.BracketedPatternPeer child 
                = indirect.createBracketed();
            if (child != null) {
              element.updateConstruction(new BracketedDecoder(child));
              child.end();
            }
          }
        }
      }
    }
  }
  /**
   * Decoder for byte data. Slot 0 is the data value, which is either a block (type 0) or a normal
   * value (type 1). Every other slot and type is ignored.
   */
  public static final class ByteDataDecoder implements NodeConstruction {
    private final JStatementPeer.ByteDataPatternPeer peer_;
    public ByteDataDecoder(
        final JStatementPeer.ByteDataPatternPeer peer)  {
      peer_ = peer;
    }
    /**
     * As in the other decoders, extras and sub-tokens are dropped. Only addSubNode feeds the peer.
     */
    @Override
    public final void addExtraInt(final int index, final int value) {
    }
    @Override
    public final void addExtraError(final int index, final ErrorInfo error) {
    }
    @Override
    public final void addExtraMark(final int index, final BaseToken markToken) {
    }
    @Override
    public final void addExtraBoolean(final int index, final boolean value) {
    }
    @Override
    public final void addExtraString(final int index, final String value) {
    }
    @Override
    public final void addSubToken(final int index, final BaseToken token) {
    }
    @Override
    public final void addSubNode(final int index,
        final ResolvedPackratElement element) {
      if (index == 0) {
        final int type = element.getType();
        // Neither data form reads a token here. All of their content arrives through the installed
        // decoder.
        if (type == 0) {
          final JDataValuePeer.Indirect indirect 
              = peer_.getJDataValueForValue();
          if (indirect != null) {
            final JDataValuePeer.BlockPatternPeer child 
                = indirect.createBlock();
            if (child != null) {
              element.updateConstruction(new BlockDecoder(child));
              child.end();
            }
          }
        }
        if (type == 1) {
          final JDataValuePeer.Indirect indirect 
              = peer_.getJDataValueForValue();
          if (indirect != null) {
            final JDataValuePeer.NormalPatternPeer child 
                = indirect.createNormal();
            if (child != null) {
              // The normal data form is decoded by NormalDecoder_1, and the block form by
              // BlockDecoder. Both are followed by end on the child, so the same ordering rule
              // applies.
              element.updateConstruction(new NormalDecoder_1(child));
              child.end();
            }
          }
        }
      }
    }
  }
  /**
   * Same dispatch as ByteDataDecoder, but for the short-data peer. A change to the data-value
   * alternatives must be made in both classes.
   */
  public static final class ShortDataDecoder implements NodeConstruction {
    private final JStatementPeer.ShortDataPatternPeer peer_;
    public ShortDataDecoder(
        final JStatementPeer.ShortDataPatternPeer peer)  {
      peer_ = peer;
    }
    @Override
    public final void addExtraInt(final int index, final int value) {
    }
    @Override
    public final void addExtraError(final int index, final ErrorInfo error) {
    }
    @Override
    public final void addExtraMark(final int index, final BaseToken markToken) {
    }
    @Override
    public final void addExtraBoolean(final int index, final boolean value) {
    }
    @Override
    public final void addExtraString(final int index, final String value) {
    }
    @Override
    public final void addSubToken(final int index, final BaseToken token) {
    }
    @Override
    public final void addSubNode(final int index,
        final ResolvedPackratElement element) {
      if (index == 0) {
        final int type = element.getType();
        if (type == 0) {
          final JDataValuePeer.Indirect indirect 
              = peer_.getJDataValueForValue();
          if (indirect != null) {
            final JDataValuePeer.BlockPatternPeer child 
                = indirect.createBlock();
            if (child != null) {
              element.updateConstruction(new BlockDecoder(child));
              child.end();
            }
          }
        }
        if (type == 1) {
          final JDataValuePeer.Indirect indirect 
              = peer_.getJDataValueForValue();
          if (indirect != null) {
            final JDataValuePeer.NormalPatternPeer child 
                = indirect.createNormal();
            if (child != null) {
              // The decoder is installed before end is called, as in every other branch, so the
              // child is closed only after it has been handed to the element.
              element.updateConstruction(new NormalDecoder_1(child));
              child.end();
            }
          }
        }
      }
    }
  }
}
