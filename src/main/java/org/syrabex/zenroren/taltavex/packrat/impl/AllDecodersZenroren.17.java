package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Groups the NodeConstruction decoders that turn resolved packrat elements into calls on the
 * expression peers.
 */
public final class AllDecodersZenroren {

  /**
   * Decodes a resolved subtraction by building its two operands on the held peer. Operand nodes
   * are created through the peer's first and second expression targets, not returned to the
   * caller.
   */
  public static final class SubtractionDecoder implements NodeConstruction {

    /**
     * This is the peer that both operands are attached to. It is fixed for the decoder's lifetime.
     */
    private final JExpressionPeer.SubtractionPatternPeer peer_;

    // Builds the first (index 0) or second (index 1) operand from the resolved alternative.
    @Override
    public final void addSubNode(final int index, final ResolvedPackratElement element) {
      // Only indices 0 and 1 are acted on. Any other index is ignored without error, because a
      // subtraction has exactly two operands.
      if (index == 0) {
        // alternateType picks which alternative of the expression rule matched. Only 0 to 30 are
        // handled. Any other value falls through every test, so no operand is built and nothing is
        // reported.
        int alternateType = element.getType();
// Each branch follows the same steps: ask the peer for the operand target, read position from
// argument token 0, create a child peer, then hand the element a decoder for that child. A null at
// either lookup skips the rest of the branch, leaving that operand unbuilt with no error.
if(alternateType == 0) {
  // The target is fetched anew inside each branch and never cached. Each call reflects the peer's
  // state at the moment this operand arrives.
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    // Argument token 0 must be present for every alternative except 23 and 30. Its line and
    // character numbers become the source position of the new node.
    BaseToken token = element.getBaseArgumentToken(0);
    // Operator-carrying alternatives (0, 5, 12, 13 and 20) also pass the token's string value. The
    // same node kind can therefore stand for several operator or name spellings, chosen by that
    // text.
    JExpressionPeer.OpAssignOperationPatternPeer construction2 = construction.createOpAssignOperation(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      // The new decoder is attached to the element before end() is called on the child peer, and
      // every branch that builds a child peer keeps this order. Later parts of this alternative
      // are then routed to that decoder rather than to this SubtractionDecoder.
      element.updateConstruction(new OpAssignOperationDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 1) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.PostIncPatternPeer construction2 = construction.createPostInc(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new PostIncDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 2) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.PostDecPatternPeer construction2 = construction.createPostDec(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new PostDecDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 3) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.AssignmentPatternPeer construction2 = construction.createAssignment(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new AssignmentDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 4) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.MessyAssignmentPatternPeer construction2 = construction.createMessyAssignment(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new MessyAssignmentDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 5) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.BinaryTopPatternPeer construction2 = construction.createBinaryTop(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new BinaryTopDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 6) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.LessThanPatternPeer construction2 = construction.createLessThan(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new LessThanDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 7) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.GreaterThanPatternPeer construction2 = construction.createGreaterThan(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new GreaterThanDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 8) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.AdditionPatternPeer construction2 = construction.createAddition(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new AdditionDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 9) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    // A subtraction nested as an operand gets its own SubtractionDecoder, so nested subtractions
    // are decoded recursively, one decoder per level.
    JExpressionPeer.SubtractionPatternPeer construction2 = construction.createSubtraction(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      // Like every branch that builds a child peer, this one calls end() straight after the
      // decoder is attached, inside the same null check. A null child peer therefore means neither
      // a decoder nor an end() call.
      element.updateConstruction(new SubtractionDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 10) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.MultiplicationPatternPeer construction2 = construction.createMultiplication(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new MultiplicationDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 11) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.DividePatternPeer construction2 = construction.createDivide(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new DivideDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 12) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.Binary1PatternPeer construction2 = construction.createBinary1(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new Binary1Decoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 13) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.Binary2PatternPeer construction2 = construction.createBinary2(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new Binary2Decoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 14) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.PreIncPatternPeer construction2 = construction.createPreInc(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new PreIncDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 15) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.PreDecPatternPeer construction2 = construction.createPreDec(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new PreDecDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 16) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.NotPatternPeer construction2 = construction.createNot(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new NotDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 17) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.NegativePatternPeer construction2 = construction.createNegative(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new NegativeDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 18) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.ArrayRefPatternPeer construction2 = construction.createArrayRef(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new ArrayRefDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 19) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.ArrayRefNoBoundsPatternPeer construction2 = construction.createArrayRefNoBounds(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new ArrayRefNoBoundsDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 20) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.FunctionCallPatternPeer construction2 = construction.createFunctionCall(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new FunctionCallDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 21) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.ArrayPatternPeer construction2 = construction.createArray(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new ArrayDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 22) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    // Leaf alternatives (22 and 24 to 29) build their node in one call and never call
    // updateConstruction, so the element keeps whatever construction it already holds.
    construction.createLocalLabelRef(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}if(alternateType == 23) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    // Alternative 23 reads no token at all. The variable reference node is created without a
    // source position, and its detail comes only through its own decoder.
    JExpressionPeer.VariableRefPatternPeer construction2 = construction.createVariableRef();
    if (construction2 != null) {
      element.updateConstruction(new VariableRefDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 24) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    // The token's parsed double value goes straight through, with no range check at this point.
    construction.createDouble(token.getDoubleValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}if(alternateType == 25) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    // Integer literals are passed as a long taken from the token. Any narrowing to a smaller type
    // is left to the target.
    construction.createInteger(token.getLongValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}if(alternateType == 26) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    // Hex literals are passed as raw token text rather than a number, so conversion and any
    // overflow handling belong to the target.
    construction.createHexInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}if(alternateType == 27) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    // Binary literals are passed as raw token text, like hex, and conversion is done by the
    // target.
    construction.createBinaryInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}if(alternateType == 28) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    construction.createString(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}if(alternateType == 29) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    // The token's boolean value is passed directly and needs no text conversion.
    construction.createBoolean(token.getBooleanValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}        if(alternateType == 30) {
  // Alternative 30 passes no position. The bracketed node takes its content only through the
  // BracketedDecoder attached below.
  JExpressionPeer.Indirect construction = peer_.getJExpressionForFirst();
  if (construction != null) {
    JExpressionPeer.BracketedPatternPeer construction2 = construction.createBracketed();
    if (construction2 != null) {
      element.updateConstruction(new BracketedDecoder(construction2));
      construction2.end();
    }
  }
}      }
      // This is a separate test, not an else, but index holds a single value, so at most one of
      // the two chains runs per call.
      if (index == 1) {
        int alternateType = element.getType();
// The second chain repeats the first chain's numbering exactly, using getJExpressionForSecond.
// When an alternative is added or renumbered, both chains must change together, or one operand
// position will silently drop it.
if(alternateType == 0) {
  // The second operand is taken from getJExpressionForSecond. Mixing up the two getters would swap
  // the operands of the subtraction.
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.OpAssignOperationPatternPeer construction2 = construction.createOpAssignOperation(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new OpAssignOperationDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 1) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.PostIncPatternPeer construction2 = construction.createPostInc(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new PostIncDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 2) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.PostDecPatternPeer construction2 = construction.createPostDec(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new PostDecDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 3) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.AssignmentPatternPeer construction2 = construction.createAssignment(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new AssignmentDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 4) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.MessyAssignmentPatternPeer construction2 = construction.createMessyAssignment(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new MessyAssignmentDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 5) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.BinaryTopPatternPeer construction2 = construction.createBinaryTop(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new BinaryTopDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 6) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.LessThanPatternPeer construction2 = construction.createLessThan(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new LessThanDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 7) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.GreaterThanPatternPeer construction2 = construction.createGreaterThan(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new GreaterThanDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 8) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.AdditionPatternPeer construction2 = construction.createAddition(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new AdditionDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 9) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.SubtractionPatternPeer construction2 = construction.createSubtraction(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new SubtractionDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 10) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.MultiplicationPatternPeer construction2 = construction.createMultiplication(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new MultiplicationDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 11) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.DividePatternPeer construction2 = construction.createDivide(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new DivideDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 12) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.Binary1PatternPeer construction2 = construction.createBinary1(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new Binary1Decoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 13) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.Binary2PatternPeer construction2 = construction.createBinary2(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new Binary2Decoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 14) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.PreIncPatternPeer construction2 = construction.createPreInc(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new PreIncDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 15) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.PreDecPatternPeer construction2 = construction.createPreDec(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new PreDecDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 16) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.NotPatternPeer construction2 = construction.createNot(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new NotDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 17) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.NegativePatternPeer construction2 = construction.createNegative(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new NegativeDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 18) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.ArrayRefPatternPeer construction2 = construction.createArrayRef(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new ArrayRefDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 19) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.ArrayRefNoBoundsPatternPeer construction2 = construction.createArrayRefNoBounds(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new ArrayRefNoBoundsDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 20) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.FunctionCallPatternPeer construction2 = construction.createFunctionCall(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new FunctionCallDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 21) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    JExpressionPeer.ArrayPatternPeer construction2 = construction.createArray(token.getLineNumber(), token.getCharacterNumber());
    if (construction2 != null) {
      element.updateConstruction(new ArrayDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 22) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    // Like its first-operand counterpart, this leaf attaches no decoder. Only the label text and
    // position reach the target.
    construction.createLocalLabelRef(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}if(alternateType == 23) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    // As in the first chain, alternative 23 creates the variable reference with no position and
    // reads no token.
    JExpressionPeer.VariableRefPatternPeer construction2 = construction.createVariableRef();
    if (construction2 != null) {
      element.updateConstruction(new VariableRefDecoder(construction2));
      construction2.end();
    }
  }
}if(alternateType == 24) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    construction.createDouble(token.getDoubleValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}if(alternateType == 25) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    construction.createInteger(token.getLongValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}if(alternateType == 26) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    construction.createHexInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}if(alternateType == 27) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    construction.createBinaryInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}if(alternateType == 28) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    construction.createString(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}if(alternateType == 29) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    BaseToken token = element.getBaseArgumentToken(0);
    construction.createBoolean(token.getBooleanValue(), token.getLineNumber(), token.getCharacterNumber());
  }
}        if(alternateType == 30) {
  JExpressionPeer.Indirect construction = peer_.getJExpressionForSecond();
  if (construction != null) {
    // As in the first chain, alternative 30 passes no position. Content arrives only through the
    // BracketedDecoder.
    JExpressionPeer.BracketedPatternPeer construction2 = construction.createBracketed();
    if (construction2 != null) {
      element.updateConstruction(new BracketedDecoder(construction2));
      construction2.end();
    }
  }
}      }
    }
  }

  /**
   * Holds the peer for a multiplication node. Every callback shown here discards its input, so
   * tokens, extra values, marks and errors passed to this decoder have no effect on the peer.
   */
  public static final class MultiplicationDecoder implements NodeConstruction {

    private final JExpressionPeer.MultiplicationPatternPeer peer_;

    /**
     * The peer is stored as given, with no null check.
     */
    public MultiplicationDecoder(final JExpressionPeer.MultiplicationPatternPeer peer) {
      peer_ = peer;
    }

    /**
     * This is a no-op, so any sub-token sent to a multiplication is dropped.
     */
    @Override
    public final void addSubToken(final int slot, final BaseToken token) {
    }

    /**
     * This is a no-op, and extra int values are ignored for every slot.
     */
    @Override
    public final void addExtraInt(final int slot, final int value) {
    }

    /**
     * This is a no-op, and extra boolean values are ignored for every slot.
     */
    @Override
    public final void addExtraBoolean(final int slot, final boolean value) {
    }

    /**
     * This is a no-op, and extra string values are ignored for every slot.
     */
    @Override
    public final void addExtraString(final int slot, final String value) {
    }

    /**
     * This is a no-op, so marks are dropped and no position is recorded through this path.
     */
    @Override
    public final void addExtraMark(final int slot, final BaseToken mark) {
    }

    /**
     * This is a no-op, so errors passed here are neither stored nor forwarded to the peer.
     */
    @Override
    public final void addExtraError(final int slot, final ErrorInfo error) {
    }

  }

}
