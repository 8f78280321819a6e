package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Holder for the decoder classes. Each one implements NodeConstruction and forwards what the
 * parser delivers to a single JExpressionPeer pattern peer.
 */
public final class AllDecodersZenroren {


  /**
   * Handles the two operand subnodes of an addition. For each operand it asks the peer for a
   * decider and builds the matching construct on it. One peer serves both operands for the
   * decoder's whole life.
   */
  public static final class AdditionDecoder implements NodeConstruction {
    /**
     * Set once and never reassigned. Both operand chains draw their deciders from this same peer.
     */
    private final JExpressionPeer.AdditionPatternPeer peer_;

    // Builds the first (index 0) or second (index 1) operand expression according to the element type
    public final void addSubNode(int index, ResolvedPackratElement node) {
      // An index other than 0 or 1 matches neither block, and the call then does nothing at all.
      if (index == 0) {
        // Types 0 to 30 are tested by independent ifs rather than else-if. A single value can
        // match only one of them, so at most one construct is built per call. A type outside 0 to
        // 30 falls through every test and the operand is dropped without an error.
        int firstType = node.getType();
        if (firstType == 0) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        // A null decider skips this operand silently: no token is read, nothing is created and no
        // error is reported. Every branch in both chains behaves this way, so a peer that supplies
        // no decider simply loses the operand.
        if (decider != null) {
        // Every token-based branch reads argument 0 of the node. Its string value is passed only
        // for types 0, 5, 12, 13, 20, 22, 26, 27 and 28. The other types use the token for its
        // line and character position alone.
        BaseToken token1 = node.getBaseArgumentToken(0);
        // Operator assignments pass the token text as well as the position, so the decider
        // receives the operator itself, not just where it occurred.
        JExpressionPeer.OpAssignOperationPatternPeer nextPeer = decider.createOpAssignOperation(token1.getStringValue(),token1.getLineNumber(),token1.getCharacterNumber());
        if (nextPeer != null) {
          // The node is switched to a decoder wrapping nextPeer. When the create call returns
          // null, the node keeps its current construction and end() is not called, so no peer is
          // ever ended without having been created.
          node.updateConstruction(new OpAssignOperationDecoder(nextPeer));
        // end() runs only after updateConstruction has returned, so whatever updateConstruction
        // feeds through the new decoder reaches nextPeer before the peer is ended. Swapping these
        // two lines would end the peer first. Every branch below that creates a nested peer keeps
        // this same order.
        nextPeer.end();
        }
        }
      }
      if (firstType == 1) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token2 = node.getBaseArgumentToken(0);
        JExpressionPeer.PostIncPatternPeer nextPeer = decider.createPostInc(token2.getLineNumber(),token2.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new PostIncDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 2) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token3 = node.getBaseArgumentToken(0);
        JExpressionPeer.PostDecPatternPeer nextPeer = decider.createPostDec(token3.getLineNumber(),token3.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new PostDecDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 3) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token4 = node.getBaseArgumentToken(0);
        JExpressionPeer.AssignmentPatternPeer nextPeer = decider.createAssignment(token4.getLineNumber(),token4.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new AssignmentDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 4) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token5 = node.getBaseArgumentToken(0);
        JExpressionPeer.MessyAssignmentPatternPeer nextPeer = decider.createMessyAssignment(token5.getLineNumber(),token5.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new MessyAssignmentDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 5) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token6 = node.getBaseArgumentToken(0);
        JExpressionPeer.BinaryTopPatternPeer nextPeer = decider.createBinaryTop(token6.getStringValue(),token6.getLineNumber(),token6.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new BinaryTopDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 6) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token7 = node.getBaseArgumentToken(0);
        JExpressionPeer.LessThanPatternPeer nextPeer = decider.createLessThan(token7.getLineNumber(),token7.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new LessThanDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 7) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token8 = node.getBaseArgumentToken(0);
        JExpressionPeer.GreaterThanPatternPeer nextPeer = decider.createGreaterThan(token8.getLineNumber(),token8.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new GreaterThanDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 8) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token9 = node.getBaseArgumentToken(0);
        JExpressionPeer.AdditionPatternPeer nextPeer = decider.createAddition(token9.getLineNumber(),token9.getCharacterNumber());
        if (nextPeer != null) {
          // An operand that is itself an addition gets a fresh AdditionDecoder over the new peer.
          // A chain of additions therefore decodes as nested decoders, one per level, each ending
          // its own peer.
          node.updateConstruction(new AdditionDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 9) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token10 = node.getBaseArgumentToken(0);
        JExpressionPeer.SubtractionPatternPeer nextPeer = decider.createSubtraction(token10.getLineNumber(),token10.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new SubtractionDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 10) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token11 = node.getBaseArgumentToken(0);
        JExpressionPeer.MultiplicationPatternPeer nextPeer = decider.createMultiplication(token11.getLineNumber(),token11.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new MultiplicationDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 11) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token12 = node.getBaseArgumentToken(0);
        JExpressionPeer.DividePatternPeer nextPeer = decider.createDivide(token12.getLineNumber(),token12.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new DivideDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 12) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token13 = node.getBaseArgumentToken(0);
        JExpressionPeer.Binary1PatternPeer nextPeer = decider.createBinary1(token13.getStringValue(),token13.getLineNumber(),token13.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new Binary1Decoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 13) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token14 = node.getBaseArgumentToken(0);
        JExpressionPeer.Binary2PatternPeer nextPeer = decider.createBinary2(token14.getStringValue(),token14.getLineNumber(),token14.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new Binary2Decoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 14) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token15 = node.getBaseArgumentToken(0);
        JExpressionPeer.PreIncPatternPeer nextPeer = decider.createPreInc(token15.getLineNumber(),token15.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new PreIncDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 15) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token16 = node.getBaseArgumentToken(0);
        JExpressionPeer.PreDecPatternPeer nextPeer = decider.createPreDec(token16.getLineNumber(),token16.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new PreDecDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 16) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token17 = node.getBaseArgumentToken(0);
        JExpressionPeer.NotPatternPeer nextPeer = decider.createNot(token17.getLineNumber(),token17.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new NotDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 17) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token18 = node.getBaseArgumentToken(0);
        JExpressionPeer.NegativePatternPeer nextPeer = decider.createNegative(token18.getLineNumber(),token18.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new NegativeDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 18) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token19 = node.getBaseArgumentToken(0);
        JExpressionPeer.ArrayRefPatternPeer nextPeer = decider.createArrayRef(token19.getLineNumber(),token19.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new ArrayRefDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 19) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token20 = node.getBaseArgumentToken(0);
        JExpressionPeer.ArrayRefNoBoundsPatternPeer nextPeer = decider.createArrayRefNoBounds(token20.getLineNumber(),token20.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new ArrayRefNoBoundsDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 20) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token21 = node.getBaseArgumentToken(0);
        // Function calls pass the token text, so the callee name travels with its position into
        // the created peer.
        JExpressionPeer.FunctionCallPatternPeer nextPeer = decider.createFunctionCall(token21.getStringValue(),token21.getLineNumber(),token21.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new FunctionCallDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 21) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token22 = node.getBaseArgumentToken(0);
        JExpressionPeer.ArrayPatternPeer nextPeer = decider.createArray(token22.getLineNumber(),token22.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new ArrayDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 22) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token23 = node.getBaseArgumentToken(0);
        // Label references have no nested peer, and neither do the literal types 24 to 29. The
        // value goes straight to the decider and updateConstruction is never called, so the node
        // keeps whatever construction it already had.
        decider.createLocalLabelRef(token23.getStringValue(),token23.getLineNumber(),token23.getCharacterNumber());
        }
      }
      if (firstType == 23) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        // Variable references and bracketed expressions (type 30) read no argument token. Unlike
        // every other branch, they pass no line or character position to the decider.
        JExpressionPeer.VariableRefPatternPeer nextPeer = decider.createVariableRef();
        if (nextPeer != null) {
          node.updateConstruction(new VariableRefDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (firstType == 24) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token25 = node.getBaseArgumentToken(0);
        // The double from getDoubleValue is forwarded unchanged, together with the token's
        // position.
        decider.createDouble(token25.getDoubleValue(),token25.getLineNumber(),token25.getCharacterNumber());
        }
      }
      if (firstType == 25) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token26 = node.getBaseArgumentToken(0);
        // The integer comes from getLongValue and is passed as a long. No narrowing or range check
        // happens in this code.
        decider.createInteger(token26.getLongValue(),token26.getLineNumber(),token26.getCharacterNumber());
        }
      }
      if (firstType == 26) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token27 = node.getBaseArgumentToken(0);
        // Hex literals are handed over as the raw token text, not as a number. This code does no
        // conversion and no range check on them.
        decider.createHexInt(token27.getStringValue(),token27.getLineNumber(),token27.getCharacterNumber());
        }
      }
      if (firstType == 27) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token28 = node.getBaseArgumentToken(0);
        // Binary literals, like hex ones, go over as raw token text and are not converted here.
        decider.createBinaryInt(token28.getStringValue(),token28.getLineNumber(),token28.getCharacterNumber());
        }
      }
      if (firstType == 28) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token29 = node.getBaseArgumentToken(0);
        // The string literal is forwarded exactly as getStringValue returns it. No unescaping
        // happens in this code.
        decider.createString(token29.getStringValue(),token29.getLineNumber(),token29.getCharacterNumber());
        }
      }
      if (firstType == 29) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        BaseToken token30 = node.getBaseArgumentToken(0);
        // The value comes from getBooleanValue, so the literal reaches the decider already as a
        // boolean rather than as text.
        decider.createBoolean(token30.getBooleanValue(),token30.getLineNumber(),token30.getCharacterNumber());
        }
      }
      // Bracketed expressions follow the same pattern as variable references: no token, and a
      // nested peer that is ended after the node is switched to it.
      if (firstType == 30) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForFirst();
        if (decider != null) {
        JExpressionPeer.BracketedPatternPeer nextPeer = decider.createBracketed();
        if (nextPeer != null) {
          node.updateConstruction(new BracketedDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      }
      // Second-operand block. The index cannot equal both 0 and 1, so only one of the two blocks
      // runs per call.
      if (index == 1) {
        // The type is read again here because this block is separate from the first one. It uses
        // the same numbering as firstType.
        int secondType = node.getType();
        if (secondType == 0) {
        // The second-operand chain repeats the first one type for type and differs only in asking
        // getJExpressionForSecond. A type number must mean the same construct in both chains, so
        // any change to a branch needs the same change in its twin, or the two operands would
        // decode differently.
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token31 = node.getBaseArgumentToken(0);
        JExpressionPeer.OpAssignOperationPatternPeer nextPeer = decider.createOpAssignOperation(token31.getStringValue(),token31.getLineNumber(),token31.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new OpAssignOperationDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 1) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token32 = node.getBaseArgumentToken(0);
        JExpressionPeer.PostIncPatternPeer nextPeer = decider.createPostInc(token32.getLineNumber(),token32.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new PostIncDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 2) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token33 = node.getBaseArgumentToken(0);
        JExpressionPeer.PostDecPatternPeer nextPeer = decider.createPostDec(token33.getLineNumber(),token33.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new PostDecDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 3) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token34 = node.getBaseArgumentToken(0);
        JExpressionPeer.AssignmentPatternPeer nextPeer = decider.createAssignment(token34.getLineNumber(),token34.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new AssignmentDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 4) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token35 = node.getBaseArgumentToken(0);
        JExpressionPeer.MessyAssignmentPatternPeer nextPeer = decider.createMessyAssignment(token35.getLineNumber(),token35.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new MessyAssignmentDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 5) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token36 = node.getBaseArgumentToken(0);
        JExpressionPeer.BinaryTopPatternPeer nextPeer = decider.createBinaryTop(token36.getStringValue(),token36.getLineNumber(),token36.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new BinaryTopDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 6) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token37 = node.getBaseArgumentToken(0);
        JExpressionPeer.LessThanPatternPeer nextPeer = decider.createLessThan(token37.getLineNumber(),token37.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new LessThanDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 7) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token38 = node.getBaseArgumentToken(0);
        JExpressionPeer.GreaterThanPatternPeer nextPeer = decider.createGreaterThan(token38.getLineNumber(),token38.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new GreaterThanDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 8) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token39 = node.getBaseArgumentToken(0);
        JExpressionPeer.AdditionPatternPeer nextPeer = decider.createAddition(token39.getLineNumber(),token39.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new AdditionDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 9) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token40 = node.getBaseArgumentToken(0);
        JExpressionPeer.SubtractionPatternPeer nextPeer = decider.createSubtraction(token40.getLineNumber(),token40.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new SubtractionDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 10) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token41 = node.getBaseArgumentToken(0);
        JExpressionPeer.MultiplicationPatternPeer nextPeer = decider.createMultiplication(token41.getLineNumber(),token41.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new MultiplicationDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 11) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token42 = node.getBaseArgumentToken(0);
        JExpressionPeer.DividePatternPeer nextPeer = decider.createDivide(token42.getLineNumber(),token42.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new DivideDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 12) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token43 = node.getBaseArgumentToken(0);
        JExpressionPeer.Binary1PatternPeer nextPeer = decider.createBinary1(token43.getStringValue(),token43.getLineNumber(),token43.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new Binary1Decoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 13) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token44 = node.getBaseArgumentToken(0);
        JExpressionPeer.Binary2PatternPeer nextPeer = decider.createBinary2(token44.getStringValue(),token44.getLineNumber(),token44.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new Binary2Decoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 14) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token45 = node.getBaseArgumentToken(0);
        JExpressionPeer.PreIncPatternPeer nextPeer = decider.createPreInc(token45.getLineNumber(),token45.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new PreIncDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 15) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token46 = node.getBaseArgumentToken(0);
        JExpressionPeer.PreDecPatternPeer nextPeer = decider.createPreDec(token46.getLineNumber(),token46.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new PreDecDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 16) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token47 = node.getBaseArgumentToken(0);
        JExpressionPeer.NotPatternPeer nextPeer = decider.createNot(token47.getLineNumber(),token47.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new NotDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 17) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token48 = node.getBaseArgumentToken(0);
        JExpressionPeer.NegativePatternPeer nextPeer = decider.createNegative(token48.getLineNumber(),token48.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new NegativeDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 18) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token49 = node.getBaseArgumentToken(0);
        JExpressionPeer.ArrayRefPatternPeer nextPeer = decider.createArrayRef(token49.getLineNumber(),token49.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new ArrayRefDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 19) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token50 = node.getBaseArgumentToken(0);
        JExpressionPeer.ArrayRefNoBoundsPatternPeer nextPeer = decider.createArrayRefNoBounds(token50.getLineNumber(),token50.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new ArrayRefNoBoundsDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 20) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token51 = node.getBaseArgumentToken(0);
        JExpressionPeer.FunctionCallPatternPeer nextPeer = decider.createFunctionCall(token51.getStringValue(),token51.getLineNumber(),token51.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new FunctionCallDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 21) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token52 = node.getBaseArgumentToken(0);
        JExpressionPeer.ArrayPatternPeer nextPeer = decider.createArray(token52.getLineNumber(),token52.getCharacterNumber());
        if (nextPeer != null) {
          node.updateConstruction(new ArrayDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 22) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token53 = node.getBaseArgumentToken(0);
        decider.createLocalLabelRef(token53.getStringValue(),token53.getLineNumber(),token53.getCharacterNumber());
        }
      }
      if (secondType == 23) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        JExpressionPeer.VariableRefPatternPeer nextPeer = decider.createVariableRef();
        if (nextPeer != null) {
          node.updateConstruction(new VariableRefDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      if (secondType == 24) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token55 = node.getBaseArgumentToken(0);
        decider.createDouble(token55.getDoubleValue(),token55.getLineNumber(),token55.getCharacterNumber());
        }
      }
      if (secondType == 25) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token56 = node.getBaseArgumentToken(0);
        decider.createInteger(token56.getLongValue(),token56.getLineNumber(),token56.getCharacterNumber());
        }
      }
      if (secondType == 26) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token57 = node.getBaseArgumentToken(0);
        decider.createHexInt(token57.getStringValue(),token57.getLineNumber(),token57.getCharacterNumber());
        }
      }
      if (secondType == 27) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token58 = node.getBaseArgumentToken(0);
        decider.createBinaryInt(token58.getStringValue(),token58.getLineNumber(),token58.getCharacterNumber());
        }
      }
      if (secondType == 28) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token59 = node.getBaseArgumentToken(0);
        decider.createString(token59.getStringValue(),token59.getLineNumber(),token59.getCharacterNumber());
        }
      }
      if (secondType == 29) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        BaseToken token60 = node.getBaseArgumentToken(0);
        decider.createBoolean(token60.getBooleanValue(),token60.getLineNumber(),token60.getCharacterNumber());
        }
      }
      if (secondType == 30) {
        JExpressionPeer.Indirect decider = peer_.getJExpressionForSecond();
        if (decider != null) {
        JExpressionPeer.BracketedPatternPeer nextPeer = decider.createBracketed();
        if (nextPeer != null) {
          node.updateConstruction(new BracketedDecoder(nextPeer));
        nextPeer.end();
        }
        }
      }
      }
    }


  }

  /**
   * Decoder for a subtraction node. Every callback shown discards its arguments, so nothing
   * reaches peer_ through tokens, ints, errors, marks, booleans or strings.
   */
  public static final class SubtractionDecoder implements NodeConstruction {
    private final JExpressionPeer.SubtractionPatternPeer peer_;

    /**
     * The peer is stored as given, with no null check, and stays fixed for the life of the
     * decoder.
     */
    public SubtractionDecoder(JExpressionPeer.SubtractionPatternPeer peer) {
      peer_ = peer;
    }

    /**
     * The token and index are ignored; no index range is checked.
     */
    public final void addSubToken(int index, BaseToken token) {
    }

    /**
     * The integer is dropped; a zero or negative value is treated no differently from any other.
     */
    public final void addExtraInt(int index, int value) {
    }


    /**
     * Errors passed here are neither forwarded to the peer nor rethrown, so they stop at this
     * decoder.
     */
    public final void addExtraError(int index, ErrorInfo error) {
    }

    /**
     * The mark token is ignored along with its position.
     */
    public final void addExtraMark(int index, BaseToken token) {
    }

    /**
     * The boolean is discarded.
     */
    public final void addExtraBoolean(int index, boolean value) {
    }

    /**
     * The string is discarded, whether null, empty or otherwise.
     */
    public final void addExtraString(int index, String string) {
    }

  }

}
