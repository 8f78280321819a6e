package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Groups the decoders that turn resolved packrat elements into calls on expression peers.
 */
public final class AllDecodersZenroren
{
  /**
   * Decoder for the pre-increment rule. It turns the rule's first sub node into a base expression
   * under a PreIncPatternPeer.
   */
  public static final class PreIncDecoder implements NodeConstruction
  {
    private final JExpressionPeer.PreIncPatternPeer peer_;
    /**
     * The peer is stored without a check. A null peer throws NullPointerException at the first
     * addSubNode call with index 0 and a type from 0 to 30.
     */
    public PreIncDecoder(JExpressionPeer.PreIncPatternPeer peer)
    {
      peer_ = peer;
    }

    /**
     * The pre-increment rule takes no extra values or tokens here, so these callbacks discard
     * their input.
     */
    public final void addExtraInt(int index, int value) {}
    public final void addExtraError(int index, ErrorInfo error) {}
    public final void addExtraMark(int index, BaseToken markToken) {}
    public final void addExtraBoolean(int index, boolean value) {}
    public final void addExtraString(int index, String value) {}
    public final void addSubToken(int index, BaseToken token) {}
    /**
     * Creates the base expression peer selected by the element type and, where the
     * peer has sub parts, attaches a decoder for it to the element.
     */
    public final void addSubNode(int index, ResolvedPackratElement e)
    {
      // Only the first sub node is used. Calls with any other index return without effect, so the
      // base expression must sit at position 0 of the rule.
      if (index == 0)
      {
        // type_ picks which peer to create, from 0 to 30. The checks are separate ifs rather than
        // else-ifs, but type_ never changes, so at most one branch runs. A value outside 0 to 30
        // leaves both the peer and the element untouched.
        int type_ = e.getType();
        if (type_ == 0)
        {
          // Every branch asks the peer for its base afresh. A null answer means nothing is built,
          // and e keeps whatever construction it already had.
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            // The token at argument 0 supplies the line and character passed to every create call.
            // Types 0, 5, 12, 13 and 20 also pass its text, and the other branches pass only its
            // position.
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.OpAssignOperationPatternPeer rulePeer_ = parentPeer_.createOpAssignOperation(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              // The decoder is placed on the element before end() is called on the new peer. Every
              // branch uses this order, and new types should follow it.
              e.updateConstruction(new OpAssignOperationDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 1)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.PostIncPatternPeer rulePeer_ = parentPeer_.createPostInc(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new PostIncDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 2)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.PostDecPatternPeer rulePeer_ = parentPeer_.createPostDec(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new PostDecDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 3)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.AssignmentPatternPeer rulePeer_ = parentPeer_.createAssignment(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new AssignmentDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 4)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.MessyAssignmentPatternPeer rulePeer_ = parentPeer_.createMessyAssignment(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new MessyAssignmentDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 5)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.BinaryTopPatternPeer rulePeer_ = parentPeer_.createBinaryTop(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new BinaryTopDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 6)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.LessThanPatternPeer rulePeer_ = parentPeer_.createLessThan(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new LessThanDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 7)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.GreaterThanPatternPeer rulePeer_ = parentPeer_.createGreaterThan(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new GreaterThanDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 8)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.AdditionPatternPeer rulePeer_ = parentPeer_.createAddition(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new AdditionDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 9)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.SubtractionPatternPeer rulePeer_ = parentPeer_.createSubtraction(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new SubtractionDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 10)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.MultiplicationPatternPeer rulePeer_ = parentPeer_.createMultiplication(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new MultiplicationDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 11)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.DividePatternPeer rulePeer_ = parentPeer_.createDivide(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new DivideDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 12)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.Binary1PatternPeer rulePeer_ = parentPeer_.createBinary1(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new Binary1Decoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 13)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.Binary2PatternPeer rulePeer_ = parentPeer_.createBinary2(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new Binary2Decoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 14)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.PreIncPatternPeer rulePeer_ = parentPeer_.createPreInc(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              // A pre-increment base wraps its own peer in a new PreIncDecoder. Chains of
              // pre-increments therefore run back through this same method, one peer per level.
              e.updateConstruction(new PreIncDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 15)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.PreDecPatternPeer rulePeer_ = parentPeer_.createPreDec(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new PreDecDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 16)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.NotPatternPeer rulePeer_ = parentPeer_.createNot(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new NotDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 17)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.NegativePatternPeer rulePeer_ = parentPeer_.createNegative(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new NegativeDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 18)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefPatternPeer rulePeer_ = parentPeer_.createArrayRef(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new ArrayRefDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 19)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefNoBoundsPatternPeer rulePeer_ = parentPeer_.createArrayRefNoBounds(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new ArrayRefNoBoundsDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 20)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.FunctionCallPatternPeer rulePeer_ = parentPeer_.createFunctionCall(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new FunctionCallDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        if (type_ == 21)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            JExpressionPeer.ArrayPatternPeer rulePeer_ = parentPeer_.createArray(token_.getLineNumber(), token_.getCharacterNumber());
            if (rulePeer_ != null)
            {
              e.updateConstruction(new ArrayDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        // Types 22 and 24 to 29 build leaf values. No decoder is attached for them, so e keeps its
        // existing construction.
        if (type_ == 22)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            parentPeer_.createLocalLabelRef(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
          }
        }
        // Types 23 and 30 read no token, so their peers are created without a line or character
        // position.
        if (type_ == 23)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            JExpressionPeer.VariableRefPatternPeer rulePeer_ = parentPeer_.createVariableRef();
            if (rulePeer_ != null)
            {
              e.updateConstruction(new VariableRefDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
        // Each literal branch reads the token with the getter that matches its kind. Type 24 reads
        // a double, 25 a long, 29 a boolean, and 26 to 28 read the raw text.
        if (type_ == 24)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            parentPeer_.createDouble(token_.getDoubleValue(), token_.getLineNumber(), token_.getCharacterNumber());
          }
        }
        if (type_ == 25)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            parentPeer_.createInteger(token_.getLongValue(), token_.getLineNumber(), token_.getCharacterNumber());
          }
        }
        if (type_ == 26)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            // Hex and binary literals (types 26 and 27) are handed over as the token's text, and
            // this method does no numeric conversion on them.
            parentPeer_.createHexInt(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
          }
        }
        if (type_ == 27)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            parentPeer_.createBinaryInt(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
          }
        }
        if (type_ == 28)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            parentPeer_.createString(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
          }
        }
        if (type_ == 29)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            BaseToken token_ = e.getBaseArgumentToken(0);
            parentPeer_.createBoolean(token_.getBooleanValue(), token_.getLineNumber(), token_.getCharacterNumber());
          }
        }
        if (type_ == 30)
        {
          JExpressionPeer.Indirect parentPeer_ = peer_.getJExpressionForBase();
          if (parentPeer_ != null)
          {
            JExpressionPeer.BracketedPatternPeer rulePeer_ = parentPeer_.createBracketed();
            if (rulePeer_ != null)
            {
              e.updateConstruction(new BracketedDecoder(rulePeer_));
              rulePeer_.end();
            }
          }
        }
      }
    }
  }
}
