package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

/**
 * Decoders that turn resolved packrat elements into calls on the expression peers.
 */
public final class AllDecodersGJava
{

	/**
	 * Feeds the two sub-nodes of an array reference into the matching expression slots on the
	 * peer. Each sub-node's type picks the creation call. Forms that have children of their own
	 * get a fresh decoder installed on that node through updateConstruction.
	 */
	public static final class ArrayRefDecoder
	implements NodeConstruction
	{
		/**
		 * Target for both the base and the index expression. Every branch asks it for the slot
		 * again rather than keeping one.
		 */
		private final JExpressionPeer.ArrayRefPatternPeer peer_;
		
		// Sub-node 0 is the array base expression, sub-node 1 the index expression
		@Override
		public final void addSubNode(int i, ResolvedPackratElement node) {
			// Only indices 0 and 1 are handled. Any other index, and any type outside 0 to 26, is
			// dropped without error. The two arms test the same types in the same order and differ
			// only in which slot getter they call.
			if (i==0) {
				 // The checks below are separate ifs, not an else chain. Each compares against a
				 // distinct constant, so at most one branch runs for a sub-node.
				 int type = node.getType();
				 if (type == 0) {
					 // A null slot means nothing is built for this sub-node here. No decoder is
					 // installed and no peer is ended.
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						// Only types 0 and 20 read a second argument token. Token 0 gives the
						// position of the whole form. Token 1 supplies a string together with its
						// own line and character position.
						BaseToken token_ = node.getBaseArgumentToken(0);
						BaseToken token_i = node.getBaseArgumentToken(1);
						 JExpressionPeer.NewObjectPatternPeer peer = indirect.createNewObject(token_.getLineNumber(), token_.getCharacterNumber(), token_i.getStringValue(), token_i.getLineNumber(), token_i.getCharacterNumber());
						 if (peer!=null) {
							// The new decoder is installed on the node first, and only then is
							// end() called on the peer. Every form with children follows this
							// order, so a new form should keep it.
							node.updateConstruction(new NewObjectDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 1) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 // For this form, and also for types 5, 12, 13 and 18, the string value of
						 // token 0 is passed ahead of its position.
						 JExpressionPeer.OpAssignOperationPatternPeer peer = indirect.createOpAssignOperation(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new OpAssignOperationDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 2) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.AssignmentPatternPeer peer = indirect.createAssignment(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new AssignmentDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 3) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.MessyAssignmentPatternPeer peer = indirect.createMessyAssignment(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new MessyAssignmentDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 4) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.ExSpaceRefPatternPeer peer = indirect.createExSpaceRef(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new ExSpaceRefDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 5) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.BinaryTopPatternPeer peer = indirect.createBinaryTop(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new BinaryTopDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 6) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.LessThanPatternPeer peer = indirect.createLessThan(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new LessThanDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 7) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.GreaterThanPatternPeer peer = indirect.createGreaterThan(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new GreaterThanDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 8) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.AdditionPatternPeer peer = indirect.createAddition(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new AdditionDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 9) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.SubtractionPatternPeer peer = indirect.createSubtraction(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new SubtractionDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 10) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.MultiplicationPatternPeer peer = indirect.createMultiplication(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new MultiplicationDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 11) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.DividePatternPeer peer = indirect.createDivide(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new DivideDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 12) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.Binary1PatternPeer peer = indirect.createBinary1(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new Binary1Decoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 13) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.Binary2PatternPeer peer = indirect.createBinary2(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new Binary2Decoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 14) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.NotPatternPeer peer = indirect.createNot(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new NotDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 15) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.NegativePatternPeer peer = indirect.createNegative(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new NegativeDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 16) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 // A nested array reference reuses this same class, so nesting recurses
						 // through new ArrayRefDecoder instances. Its depth is bounded only by the
						 // input.
						 JExpressionPeer.ArrayRefPatternPeer peer = indirect.createArrayRef(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new ArrayRefDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 17) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = indirect.createArrayRefNoBounds(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 18) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.FunctionCallPatternPeer peer = indirect.createFunctionCall(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new FunctionCallDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 19) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.ArrayPatternPeer peer = indirect.createArray(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new ArrayDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 20) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						BaseToken token_i = node.getBaseArgumentToken(1);
						 // Error variables return no peer. Nothing is installed on the node and
						 // end() is not called.
						 indirect.createErrorVariable(token_.getLineNumber(), token_.getCharacterNumber(), token_i.getStringValue(), token_i.getLineNumber(), token_i.getCharacterNumber());
					 }
				 }
				 if (type == 21) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						 // Types 21 and 26 read no argument tokens, and their creation calls take
						 // no position.
						 JExpressionPeer.VariableRefPatternPeer peer = indirect.createVariableRef();
						 if (peer!=null) {
							node.updateConstruction(new VariableRefDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 22) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 // The literal forms, types 22 to 25, are leaves. The value comes straight
						 // from token 0, and no decoder or end() follows.
						 indirect.createDouble(token_.getDoubleValue(), token_.getLineNumber(), token_.getCharacterNumber());
					 }
				 }
				 if (type == 23) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 // Integers are read through getLongValue, so the value handed on is a
						 // long, not an int.
						 indirect.createInteger(token_.getLongValue(), token_.getLineNumber(), token_.getCharacterNumber());
					 }
				 }
				 if (type == 24) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 indirect.createString(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
					 }
				 }
				 if (type == 25) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 indirect.createBoolean(token_.getBooleanValue(), token_.getLineNumber(), token_.getCharacterNumber());
					 }
				 }
				 if (type == 26) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
					 if (indirect != null) {
						 JExpressionPeer.BracketedPatternPeer peer = indirect.createBracketed();
						 if (peer!=null) {
							node.updateConstruction(new BracketedDecoder(peer));
							peer.end();
						 }
					 }
				 }
			}
			// Mirror of the base arm, except that it calls getJExpressionForIndex. A change to how
			// one arm handles a type has to be made in the other as well, or base and index will
			// decode the same type differently.
			if (i==1) {
				 int type = node.getType();
				 if (type == 0) {
					 // A null index slot drops the index sub-node, independently of whether the
					 // base was built.
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						BaseToken token_i = node.getBaseArgumentToken(1);
						 JExpressionPeer.NewObjectPatternPeer peer = indirect.createNewObject(token_.getLineNumber(), token_.getCharacterNumber(), token_i.getStringValue(), token_i.getLineNumber(), token_i.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new NewObjectDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 1) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.OpAssignOperationPatternPeer peer = indirect.createOpAssignOperation(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new OpAssignOperationDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 2) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.AssignmentPatternPeer peer = indirect.createAssignment(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new AssignmentDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 3) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.MessyAssignmentPatternPeer peer = indirect.createMessyAssignment(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new MessyAssignmentDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 4) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.ExSpaceRefPatternPeer peer = indirect.createExSpaceRef(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new ExSpaceRefDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 5) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.BinaryTopPatternPeer peer = indirect.createBinaryTop(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new BinaryTopDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 6) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.LessThanPatternPeer peer = indirect.createLessThan(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new LessThanDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 7) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.GreaterThanPatternPeer peer = indirect.createGreaterThan(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new GreaterThanDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 8) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.AdditionPatternPeer peer = indirect.createAddition(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new AdditionDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 9) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.SubtractionPatternPeer peer = indirect.createSubtraction(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new SubtractionDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 10) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.MultiplicationPatternPeer peer = indirect.createMultiplication(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new MultiplicationDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 11) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.DividePatternPeer peer = indirect.createDivide(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new DivideDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 12) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.Binary1PatternPeer peer = indirect.createBinary1(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new Binary1Decoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 13) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.Binary2PatternPeer peer = indirect.createBinary2(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new Binary2Decoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 14) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.NotPatternPeer peer = indirect.createNot(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new NotDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 15) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.NegativePatternPeer peer = indirect.createNegative(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new NegativeDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 16) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.ArrayRefPatternPeer peer = indirect.createArrayRef(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new ArrayRefDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 17) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = indirect.createArrayRefNoBounds(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 18) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.FunctionCallPatternPeer peer = indirect.createFunctionCall(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new FunctionCallDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 19) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 JExpressionPeer.ArrayPatternPeer peer = indirect.createArray(token_.getLineNumber(), token_.getCharacterNumber());
						 if (peer!=null) {
							node.updateConstruction(new ArrayDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 20) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						BaseToken token_i = node.getBaseArgumentToken(1);
						 indirect.createErrorVariable(token_.getLineNumber(), token_.getCharacterNumber(), token_i.getStringValue(), token_i.getLineNumber(), token_i.getCharacterNumber());
					 }
				 }
				 if (type == 21) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						 JExpressionPeer.VariableRefPatternPeer peer = indirect.createVariableRef();
						 if (peer!=null) {
							node.updateConstruction(new VariableRefDecoder(peer));
							peer.end();
						 }
					 }
				 }
				 if (type == 22) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 indirect.createDouble(token_.getDoubleValue(), token_.getLineNumber(), token_.getCharacterNumber());
					 }
				 }
				 if (type == 23) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 indirect.createInteger(token_.getLongValue(), token_.getLineNumber(), token_.getCharacterNumber());
					 }
				 }
				 if (type == 24) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 indirect.createString(token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
					 }
				 }
				 if (type == 25) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						BaseToken token_ = node.getBaseArgumentToken(0);
						 indirect.createBoolean(token_.getBooleanValue(), token_.getLineNumber(), token_.getCharacterNumber());
					 }
				 }
				 if (type == 26) {
					 JExpressionPeer.Indirect indirect = peer_.getJExpressionForIndex();
					 if (indirect != null) {
						 JExpressionPeer.BracketedPatternPeer peer = indirect.createBracketed();
						 if (peer!=null) {
							node.updateConstruction(new BracketedDecoder(peer));
							peer.end();
						 }
					 }
				 }
			}
		}
	
	}

	/**
	 * Decoder for an array reference without bounds. All of the extra-data and sub-token callbacks
	 * below are empty, so ints, errors, marks, booleans, strings and sub-tokens sent here are
	 * discarded.
	 */
	public static final class ArrayRefNoBoundsDecoder
	implements NodeConstruction
	{
		private final JExpressionPeer.ArrayRefNoBoundsPatternPeer peer_;
		
		/**
		 * The caller calls end() on this peer right after installing the decoder; the decoder
		 * itself never ends it.
		 */
		public ArrayRefNoBoundsDecoder(JExpressionPeer.ArrayRefNoBoundsPatternPeer peer)
		{
			super();
			this.peer_ = peer;
		}

		@Override
		public final void addExtraInt(int i, int value) {}

		@Override
		public final void addExtraError(int i, ErrorInfo error) {}

		@Override
		public final void addExtraMark(int i, BaseToken markToken) {}

		@Override
		public final void addExtraBoolean(int i, boolean value) {}

		@Override
		public final void addExtraString(int i, String value) {}

		/**
		 * Sub-tokens are ignored as well, so no token-level content of this form reaches the peer
		 * through this method.
		 */
		@Override
		public final void addSubToken(int i, BaseToken token) {}
		
	}


}
