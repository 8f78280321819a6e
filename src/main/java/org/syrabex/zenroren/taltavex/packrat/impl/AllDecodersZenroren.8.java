package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.VariableReferencePeer;

// AST node decoders for ZENROREN
public final class AllDecodersZenroren
{

/**
 * Decoder for one op-assign node. It builds the node's two children into the supplied pattern
 * peer: slot 0 is the target variable reference and slot 1 is the adjustment expression. Every
 * value reaches the peer through addSubNode. All the other callbacks discard their input.
 */
public static final class OpAssignOperationDecoder implements NodeConstruction
{
  private final JExpressionPeer.OpAssignOperationPatternPeer peer_;

  public OpAssignOperationDecoder(final JExpressionPeer.OpAssignOperationPatternPeer peer)
  {
    peer_ = peer;
  }

  /**
   * These scalar callbacks are empty on purpose. Any int, error, token, mark, boolean or string
   * handed to this decoder is dropped. Each child's data is read from its own node and token
   * instead.
   */
  @Override
  public final void addExtraInt(final int pos, final int value) {
  }

  @Override
  public final void addExtraError(final int pos, final ErrorInfo value) {
  }

  @Override
  public final void addSubToken(final int pos, final BaseToken value) {
  }

  @Override
  public final void addExtraMark(final int pos, final BaseToken value) {
  }

  @Override
  public final void addExtraBoolean(final int pos, final boolean value) {
  }

  @Override
  public final void addExtraString(final int pos, final String value) {
  }

/**
 * Dispatches one resolved child by slot (pos) and by node.getType(). Only pos 0 and pos 1 are
 * handled, and only the listed type numbers within each. Any other pos or type falls through every
 * test, and that child is ignored without an error. The type numbers must stay in step with
 * whatever assigns node.getType(). If that numbering shifts, children are sent to the wrong
 * factory method.
 */
@Override
public final void addSubNode(final int pos, final ResolvedPackratElement node) {
        // Slot 0, the target. It accepts only type 0 (indirect reference) and type 1 (direct
        // reference).
        if (pos==0) {
                final int type = node.getType();
        // The peer getters are asked again for every child. A null result means the peer does not
        // want this part, so the child is skipped: no token is read, no decoder is installed and
        // end() is never called.
        if (type==0) {
                final VariableReferencePeer.Indirect crtmp = peer_.getVariableReferenceForTarget();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        // Structured children all follow the same three steps. First create a
                        // child pattern peer, then attach a matching decoder to the node, then end
                        // the child peer. A null from the factory skips the last two steps.
                        final VariableReferencePeer.IndirectPatternPeer result = crtmp.createIndirect(argtk.getStringValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new IndirectDecoder(result);
                        // end() has to stay after updateConstruction. The child peer is only
                        // closed once its decoder has been installed on the node.
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        // A direct reference is a leaf. The factory gets the token's text and position, and no
        // decoder is attached because there is nothing nested to receive.
        if (type==1) {
                final VariableReferencePeer.Indirect crtmp = peer_.getVariableReferenceForTarget();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        crtmp.createDirect(argtk.getStringValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                }
        }
        }
        // Slot 1, the adjustment expression. Types 0 to 30 each map to one factory on
        // JExpressionPeer.Indirect. The tests are independent ifs with no else. Because a node has
        // a single type, at most one branch runs.
        if (pos==1) {
                final int type = node.getType();
        // Type 0 nests another op-assign. A new OpAssignOperationDecoder handles the inner node,
        // so op-assigns can be chained to any depth the parser produces.
        if (type==0) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        // Op-assign, binary-top, Binary1, Binary2 and function-call factories also
                        // receive the token's string value. The other structured factories get
                        // only its line and character position.
                        final JExpressionPeer.OpAssignOperationPatternPeer result = crtmp.createOpAssignOperation(argtk.getStringValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new OpAssignOperationDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==1) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.PostIncPatternPeer result = crtmp.createPostInc(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new PostIncDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==2) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.PostDecPatternPeer result = crtmp.createPostDec(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new PostDecDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==3) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.AssignmentPatternPeer result = crtmp.createAssignment(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new AssignmentDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==4) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.MessyAssignmentPatternPeer result = crtmp.createMessyAssignment(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new MessyAssignmentDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==5) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.BinaryTopPatternPeer result = crtmp.createBinaryTop(argtk.getStringValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new BinaryTopDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==6) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.LessThanPatternPeer result = crtmp.createLessThan(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new LessThanDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==7) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.GreaterThanPatternPeer result = crtmp.createGreaterThan(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new GreaterThanDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==8) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.AdditionPatternPeer result = crtmp.createAddition(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new AdditionDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==9) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.SubtractionPatternPeer result = crtmp.createSubtraction(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new SubtractionDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==10) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.MultiplicationPatternPeer result = crtmp.createMultiplication(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new MultiplicationDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==11) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.DividePatternPeer result = crtmp.createDivide(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new DivideDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==12) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.Binary1PatternPeer result = crtmp.createBinary1(argtk.getStringValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new Binary1Decoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==13) {
           final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.Binary2PatternPeer result = crtmp.createBinary2(argtk.getStringValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new Binary2Decoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==14) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.PreIncPatternPeer result = crtmp.createPreInc(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new PreIncDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==15) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.PreDecPatternPeer result = crtmp.createPreDec(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new PreDecDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==16) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.NotPatternPeer result = crtmp.createNot(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new NotDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==17) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.NegativePatternPeer result = crtmp.createNegative(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new NegativeDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==18) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayRefPatternPeer result = crtmp.createArrayRef(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new ArrayRefDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==19) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayRefNoBoundsPatternPeer result = crtmp.createArrayRefNoBounds(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new ArrayRefNoBoundsDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==20) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.FunctionCallPatternPeer result = crtmp.createFunctionCall(argtk.getStringValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new FunctionCallDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==21) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayPatternPeer result = crtmp.createArray(argtk.getLineNumber(), argtk.getCharacterNumber());
                if (result!=null) {
                        final NodeConstruction dummy = new ArrayDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==22) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        // Type 22 is built as a leaf. It takes the token's string and position,
                        // and any return value is ignored. No decoder is attached, so no further
                        // sub-nodes of this node are routed anywhere by this class.
                        crtmp.createLocalLabelRef(argtk.getStringValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                }
        }
        // Type 23, and type 30 further down, never read an argument token. Their factories take no
        // text or position. A node of these types is not expected to carry token 0.
        if (type==23) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                final JExpressionPeer.VariableRefPatternPeer result = crtmp.createVariableRef();
                if (result!=null) {
                        final NodeConstruction dummy = new VariableRefDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        if (type==24) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        // Literal leaves read the token through the typed getter that matches
                        // their factory: a double for type 24, a long for type 25 and a boolean
                        // for type 29. Changing the literal's numeric type means changing both the
                        // getter and the factory signature together.
                        crtmp.createDouble(argtk.getDoubleValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                }
        }
        if (type==25) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        crtmp.createInteger(argtk.getLongValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                }
        }
        if (type==26) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        // Hex (type 26) and binary (type 27) integers are handed on as raw token
                        // text, not as a number. Turning the text into a value is left to the
                        // factory. Keep them separate from type 25, which already passes a long.
                        crtmp.createHexInt(argtk.getStringValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                }
        }
        if (type==27) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        crtmp.createBinaryInt(argtk.getStringValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                }
        }
        if (type==28) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        // String literals pass the token's string value unchanged, and only at
                        // this level.
                        crtmp.createString(argtk.getStringValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                }
        }
        if (type==29) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                        final BaseToken argtk = node.getBaseArgumentToken(0);
                        crtmp.createBoolean(argtk.getBooleanValue(), argtk.getLineNumber(), argtk.getCharacterNumber());
                }
        }
        if (type==30) {
                final JExpressionPeer.Indirect crtmp = peer_.getJExpressionForAdjustment();
                if (crtmp!=null) {
                // Bracketed expressions, like variable references (type 23), get a decoder with no
                // position data. The inner expression reaches that decoder through
                // updateConstruction.
                final JExpressionPeer.BracketedPatternPeer result = crtmp.createBracketed();
                if (result!=null) {
                        final NodeConstruction dummy = new BracketedDecoder(result);
                        node.updateConstruction(dummy);
                        result.end();
                }       
                }
        }
        }
}

}
}
