package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.FunctionParameterDefPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JDataValuePeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JTypePeer;

// Node decoders that turn parsed elements into the expression and type constructions they describe.
public final class AllDecodersZenroren {
	/**
	 * Decoder for a with-base type. It collects component tokens into its peer.
	 */
	public static final class WithBaseDecoder implements NodeConstruction	{
		private final JTypePeer.WithBasePatternPeer peer_;
		/**
		 * Extra values of every kind are ignored, so only the slot-0 token callback below has an
		 * effect.
		 */
		@Override public final void addExtraInt(int number, int value) { }
		@Override public final void addExtraError(int number, ErrorInfo value) { }
		@Override public final void addExtraMark(int number, BaseToken value) { }
		@Override public final void addExtraBoolean(int number, boolean value) { }
		@Override public final void addExtraString(int number, String value) { }
		/**
		 * Every token that arrives in slot 0 adds one component carrying its text and position.
		 * Tokens in other slots are dropped.
		 */
		@Override public final void addSubToken(int number, BaseToken value) { if (number == 0) { peer_.addComponent(value.getStringValue(),value.getLineNumber(),value.getCharacterNumber()); } }
		@Override public final void addSubNode(int number, ResolvedPackratElement value) { }
		public WithBaseDecoder(JTypePeer.WithBasePatternPeer peer) { peer_ = peer; }
	}
	/**
	 * Decoder for a normal data value. It turns its slot-0 sub-node into the matching expression
	 * construction on its peer.
	 */
	public static final class NormalDecoder_1 implements NodeConstruction	{
		private final JDataValuePeer.NormalPatternPeer peer_;
		/**
		 * Extra values and sub-tokens are ignored here, and only sub-nodes are decoded.
		 */
		@Override public final void addExtraInt(int number, int value) { }
		@Override public final void addExtraError(int number, ErrorInfo value) { }
		@Override public final void addExtraMark(int number, BaseToken value) { }
		@Override public final void addExtraBoolean(int number, boolean value) { }
		@Override public final void addExtraString(int number, String value) { }
		@Override public final void addSubToken(int number, BaseToken value) { }
		/**
		 * Only sub-node slot 0 is read. Its type picks one of 31 constructions, numbered 0 to 30,
		 * and any other slot or type is silently ignored. The ifs test distinct constants, so at
		 * most one branch runs per call.
		 */
		@Override public final void addSubNode(int number, ResolvedPackratElement value) { if (number == 0) { int type = value.getType();
		// Each nested branch creates the peer, hands the new decoder to updateConstruction, and
		// only then calls end(). Calling end() first would close the peer before its nested
		// decoder is attached. A null from getJExpressionForValue or from the create call skips
		// the element without any error.
		if (type == 0) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.OpAssignOperationPatternPeer peer_2 = peer.createOpAssignOperation(token_.getStringValue(),token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new OpAssignOperationDecoder(peer_2));peer_2.end(); } } }
		// Some constructions take only the position of token 0, and others take its text as well.
		// The token is read either way.
		if (type == 1) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.PostIncPatternPeer peer_2 = peer.createPostInc(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new PostIncDecoder(peer_2));peer_2.end(); } } }
		if (type == 2) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.PostDecPatternPeer peer_2 = peer.createPostDec(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new PostDecDecoder(peer_2));peer_2.end(); } } }
		if (type == 3) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.AssignmentPatternPeer peer_2 = peer.createAssignment(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new AssignmentDecoder(peer_2));peer_2.end(); } } }
		if (type == 4) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.MessyAssignmentPatternPeer peer_2 = peer.createMessyAssignment(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new MessyAssignmentDecoder(peer_2));peer_2.end(); } } }
		if (type == 5) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.BinaryTopPatternPeer peer_2 = peer.createBinaryTop(token_.getStringValue(),token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new BinaryTopDecoder(peer_2));peer_2.end(); } } }
		if (type == 6) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.LessThanPatternPeer peer_2 = peer.createLessThan(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new LessThanDecoder(peer_2));peer_2.end(); } } }
		if (type == 7) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.GreaterThanPatternPeer peer_2 = peer.createGreaterThan(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new GreaterThanDecoder(peer_2));peer_2.end(); } } }
		if (type == 8) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.AdditionPatternPeer peer_2 = peer.createAddition(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new AdditionDecoder(peer_2));peer_2.end(); } } }
		if (type == 9) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.SubtractionPatternPeer peer_2 = peer.createSubtraction(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new SubtractionDecoder(peer_2));peer_2.end(); } } }
		if (type == 10) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.MultiplicationPatternPeer peer_2 = peer.createMultiplication(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new MultiplicationDecoder(peer_2));peer_2.end(); } } }
		if (type == 11) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.DividePatternPeer peer_2 = peer.createDivide(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new DivideDecoder(peer_2));peer_2.end(); } } }
		if (type == 12) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.Binary1PatternPeer peer_2 = peer.createBinary1(token_.getStringValue(),token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new Binary1Decoder(peer_2));peer_2.end(); } } }
		if (type == 13) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.Binary2PatternPeer peer_2 = peer.createBinary2(token_.getStringValue(),token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new Binary2Decoder(peer_2));peer_2.end(); } } }
		if (type == 14) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.PreIncPatternPeer peer_2 = peer.createPreInc(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new PreIncDecoder(peer_2));peer_2.end(); } } }
		if (type == 15) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.PreDecPatternPeer peer_2 = peer.createPreDec(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new PreDecDecoder(peer_2));peer_2.end(); } } }
		if (type == 16) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.NotPatternPeer peer_2 = peer.createNot(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new NotDecoder(peer_2));peer_2.end(); } } }
		if (type == 17) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.NegativePatternPeer peer_2 = peer.createNegative(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new NegativeDecoder(peer_2));peer_2.end(); } } }
		if (type == 18) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.ArrayRefPatternPeer peer_2 = peer.createArrayRef(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new ArrayRefDecoder(peer_2));peer_2.end(); } } }
		if (type == 19) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.ArrayRefNoBoundsPatternPeer peer_2 = peer.createArrayRefNoBounds(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new ArrayRefNoBoundsDecoder(peer_2));peer_2.end(); } } }
		if (type == 20) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.FunctionCallPatternPeer peer_2 = peer.createFunctionCall(token_.getStringValue(),token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new FunctionCallDecoder(peer_2));peer_2.end(); } } }
		if (type == 21) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);JExpressionPeer.ArrayPatternPeer peer_2 = peer.createArray(token_.getLineNumber(),token_.getCharacterNumber());if (peer_2 != null) { value.updateConstruction(new ArrayDecoder(peer_2));peer_2.end(); } } }
		// Types 22 and 24 to 29 are leaves. Each is built in a single create call from token 0,
		// with no nested decoder and no end() call.
		if (type == 22) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);peer.createLocalLabelRef(token_.getStringValue(),token_.getLineNumber(),token_.getCharacterNumber()); } }
		// Types 23 and 30 read no token, so no line or character position reaches their peer.
		if (type == 23) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { JExpressionPeer.VariableRefPatternPeer peer_2 = peer.createVariableRef();if (peer_2 != null) { value.updateConstruction(new VariableRefDecoder(peer_2));peer_2.end(); } } }
		// The numeric literals differ in form. Type 24 passes getDoubleValue and type 25 passes
		// getLongValue, while types 26 and 27 pass the token text unconverted.
		if (type == 24) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);peer.createDouble(token_.getDoubleValue(),token_.getLineNumber(),token_.getCharacterNumber()); } }
		if (type == 25) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);peer.createInteger(token_.getLongValue(),token_.getLineNumber(),token_.getCharacterNumber()); } }
		if (type == 26) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);peer.createHexInt(token_.getStringValue(),token_.getLineNumber(),token_.getCharacterNumber()); } }
		if (type == 27) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);peer.createBinaryInt(token_.getStringValue(),token_.getLineNumber(),token_.getCharacterNumber()); } }
		if (type == 28) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);peer.createString(token_.getStringValue(),token_.getLineNumber(),token_.getCharacterNumber()); } }
		if (type == 29) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);peer.createBoolean(token_.getBooleanValue(),token_.getLineNumber(),token_.getCharacterNumber()); } }
		if (type == 30) { JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();if (peer != null) { JExpressionPeer.BracketedPatternPeer peer_2 = peer.createBracketed();if (peer_2 != null) { value.updateConstruction(new BracketedDecoder(peer_2));peer_2.end(); } } } } }
		public NormalDecoder_1(JDataValuePeer.NormalPatternPeer peer) { peer_ = peer; }
	}
	/**
	 * Decoder for a function parameter definition. It turns its slot-0 sub-node into the matching
	 * type construction on its peer.
	 */
	public static final class FunctionParameterDefDecoder implements NodeConstruction	{
		private final FunctionParameterDefPatternPeer peer_;
		/**
		 * Extra values and sub-tokens are ignored here, and only the slot-0 sub-node is decoded.
		 */
		@Override public final void addExtraInt(int number, int value) { }
		@Override public final void addExtraError(int number, ErrorInfo value) { }
		@Override public final void addExtraMark(int number, BaseToken value) { }
		@Override public final void addExtraBoolean(int number, boolean value) { }
		@Override public final void addExtraString(int number, String value) { }
		@Override public final void addSubToken(int number, BaseToken value) { }
		/**
		 * This uses the same dispatch scheme as NormalDecoder_1 over types 0 to 2. It builds the
		 * parameter's type through the peer returned by getJTypeForType, and a null peer skips the
		 * element.
		 */
		@Override public final void addSubNode(int number, ResolvedPackratElement value) { if (number == 0) { int type = value.getType();
		// getGeneralInt(0, -1) passes -1 when the element carries no value at that index, and
		// types 1 and 2 use the same default. Type 0 is the only branch that reads two tokens, and
		// it forwards the text and position of each.
		if (type == 0) { JTypePeer.Indirect peer = peer_.getJTypeForType();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);BaseToken token_2 = value.getBaseArgumentToken(1);peer.createExternal(value.getGeneralInt(0, -1),token_.getStringValue(),token_.getLineNumber(),token_.getCharacterNumber(),token_2.getStringValue(),token_2.getLineNumber(),token_2.getCharacterNumber()); } }
		// WithBase is the only type here built with a nested decoder, so this sub-node's slot-0
		// tokens are routed to WithBaseDecoder. As above, end() follows updateConstruction.
		if (type == 1) { JTypePeer.Indirect peer = peer_.getJTypeForType();if (peer != null) { JTypePeer.WithBasePatternPeer peer_2 = peer.createWithBase(value.getGeneralInt(0, -1));if (peer_2 != null) { value.updateConstruction(new WithBaseDecoder(peer_2));peer_2.end(); } } }
		if (type == 2) { JTypePeer.Indirect peer = peer_.getJTypeForType();if (peer != null) { BaseToken token_ = value.getBaseArgumentToken(0);peer.createNormal(value.getGeneralInt(0, -1),token_.getStringValue(),token_.getLineNumber(),token_.getCharacterNumber()); } } } }
		public FunctionParameterDefDecoder(FunctionParameterDefPatternPeer peer) { peer_ = peer; }
	}
}
