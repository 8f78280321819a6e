package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Holder for the node decoders. It has no state of its own.
 */
public final class AllDecodersGJava {

	/**
	 * Decodes the conditional of a break-if statement pattern into expression peers. Extras and
	 * sub-tokens carry nothing it uses.
	 */
	public static final class BreakIfDecoder implements NodeConstruction {

		private final JStatementPeer.BreakIfPatternPeer peer_;

		/**
		 * The peer is stored as given. A null peer fails with a NullPointerException on the first
		 * sub-node at ordinal 0.
		 */
		public BreakIfDecoder(final JStatementPeer.BreakIfPatternPeer peer) {
			peer_ = peer;
		}

		// extra primitives
		public final void addExtraBoolean(final int extra, boolean value) {
		}

		/**
		 * Extra values are accepted and discarded. The same holds for the boolean, string, error
		 * and mark variants.
		 */
		public final void addExtraInt(final int extra, int value) {
		}

		public final void addExtraString(int extra, String value) {
		}

		public final void addExtraError(int extra, ErrorInfo value) {
		}

		public final void addExtraMark(int extra, BaseToken value) {
		}

		/**
		 * Sub-tokens are discarded. Everything this decoder builds comes from sub-node 0.
		 */
		public final void addSubToken(final int subSlot, final BaseToken token) {
		}

		public final void addSubNode(final int ordinal, final ResolvedPackratElement elem) {

			// Only sub-node 0, the conditional expression, is decoded. Any other ordinal has no
			// effect.
			if (ordinal == 0) {
				// The discriminator picks the expression kind, from 0 to 26, and each branch
				// comment names its kind. A value outside that range matches no branch and is
				// dropped without an error. The ifs are not chained with else, but only one of
				// them can match a given value.
				final int discriminator = elem.getType();
				if (discriminator == 0) { { //   New Java object creation
					// Each branch fetches the conditional's parent itself. Only one branch runs
					// per call, so the fetch happens once. When it is null the sub-node is skipped
					// and no argument token is read.
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						// Argument 0 gives the position of the construct. Argument 1 gives the
						// type name together with its own line and character. These indices must
						// match how elem's arguments are laid out for this discriminator.
						final BaseToken token_1 = elem.getBaseArgumentToken(0);
						final BaseToken stringValueToken_2 = elem.getBaseArgumentToken(1);
						final JExpressionPeer.NewObjectPatternPeer peer = parent.createNewObject(
								token_1.getLineNumber(), 
								token_1.getCharacterNumber(), 
								stringValueToken_2.getStringValue(), 
								stringValueToken_2.getLineNumber(), 
								stringValueToken_2.getCharacterNumber());

						// A null peer means the parent produced no node for this kind. In that
						// case no decoder is installed for elem and end() is never called.
						if (peer != null) {
							// The nested decoder is installed on elem before peer.end() is called,
							// and every branch that creates a peer keeps this order. Moving end()
							// above this line would end the peer before elem is bound to its
							// decoder.
							elem.updateConstruction(new NewObjectDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 1) { { //   OpAssign Operation
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken stringValueToken_3 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.OpAssignOperationPatternPeer peer = parent.createOpAssignOperation(
								stringValueToken_3.getStringValue(), 
								stringValueToken_3.getLineNumber(), 
								stringValueToken_3.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new OpAssignOperationDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 2) { { //   Assignment
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken token_4 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.AssignmentPatternPeer peer = parent.createAssignment(
								token_4.getLineNumber(), 
								token_4.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new AssignmentDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 3) { { //   Messy Assignment
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken token_5 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.MessyAssignmentPatternPeer peer = parent.createMessyAssignment(
								token_5.getLineNumber(), 
								token_5.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new MessyAssignmentDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 4) { { //   External Space Reference
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken exSpaceToken_6 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.ExSpaceRefPatternPeer peer = parent.createExSpaceRef(
								exSpaceToken_6.getLineNumber(), 
								exSpaceToken_6.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new ExSpaceRefDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 5) { { //   Binary Top Level
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken stringValueToken_7 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.BinaryTopPatternPeer peer = parent.createBinaryTop(
								stringValueToken_7.getStringValue(), 
								stringValueToken_7.getLineNumber(), 
								stringValueToken_7.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new BinaryTopDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 6) { { //   Less Than
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken token_8 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.LessThanPatternPeer peer = parent.createLessThan(
								token_8.getLineNumber(), 
								token_8.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new LessThanDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 7) { { //   Greater Than
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken token_9 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.GreaterThanPatternPeer peer = parent.createGreaterThan(
								token_9.getLineNumber(), 
								token_9.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new GreaterThanDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 8) { { //   Addition
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken token_10 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.AdditionPatternPeer peer = parent.createAddition(
								token_10.getLineNumber(), 
								token_10.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new AdditionDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 9) { { //   Subtraction
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken token_11 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.SubtractionPatternPeer peer = parent.createSubtraction(
								token_11.getLineNumber(), 
								token_11.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new SubtractionDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 10) { { //   Multiplication
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken token_12 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.MultiplicationPatternPeer peer = parent.createMultiplication(
								token_12.getLineNumber(), 
								token_12.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new MultiplicationDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 11) { { //   Divide
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken token_13 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.DividePatternPeer peer = parent.createDivide(
								token_13.getLineNumber(), 
								token_13.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new DivideDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 12) { { //   Binary 1
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken stringValueToken_15 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.Binary1PatternPeer peer = parent.createBinary1(
								stringValueToken_15.getStringValue(), 
								stringValueToken_15.getLineNumber(), 
								stringValueToken_15.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new Binary1Decoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 13) { { //   Binary 2
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken stringValueToken_16 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.Binary2PatternPeer peer = parent.createBinary2(
								stringValueToken_16.getStringValue(), 
								stringValueToken_16.getLineNumber(), 
								stringValueToken_16.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new Binary2Decoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 14) { { //   Java Not
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken token_17 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.NotPatternPeer peer = parent.createNot(
								token_17.getLineNumber(), 
								token_17.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new NotDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 15) { { //   Java Negative
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken token_18 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.NegativePatternPeer peer = parent.createNegative(
								token_18.getLineNumber(), 
								token_18.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new NegativeDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 16) { { //   Array Reference
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken arrayMarkToken_19 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayRefPatternPeer peer = parent.createArrayRef(
								arrayMarkToken_19.getLineNumber(), 
								arrayMarkToken_19.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new ArrayRefDecoder(peer));
							peer.end();
						}
					}
				} }
				// This differs from 16 only in the factory and decoder used. Both take their
				// position from the array mark token.
				if (discriminator == 17) { { //   Array Reference - No Bounds Check
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken arrayMarkToken_20 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = parent.createArrayRefNoBounds(
								arrayMarkToken_20.getLineNumber(), 
								arrayMarkToken_20.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 18) { { //   Function Call
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken stringValueToken_21 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.FunctionCallPatternPeer peer = parent.createFunctionCall(
								stringValueToken_21.getStringValue(), 
								stringValueToken_21.getLineNumber(), 
								stringValueToken_21.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new FunctionCallDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 19) { { //   Java Array Creation
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken arrayMarkToken_22 = elem.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayPatternPeer peer = parent.createArray(
								arrayMarkToken_22.getLineNumber(), 
								arrayMarkToken_22.getCharacterNumber());

						if (peer != null) {
							elem.updateConstruction(new ArrayDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 20) { { //   Java Error Variable Creation
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken token_23 = elem.getBaseArgumentToken(0);
						final BaseToken stringValueToken_24 = elem.getBaseArgumentToken(1);
						// The error variable here, and the double, integer, string and boolean
						// below, are leaves. Their create call's result is not used and no nested
						// decoder is installed. Everything they need comes from the argument
						// tokens.
						parent.createErrorVariable(
								token_23.getLineNumber(), 
								token_23.getCharacterNumber(), 
								stringValueToken_24.getStringValue(), 
								stringValueToken_24.getLineNumber(), 
								stringValueToken_24.getCharacterNumber());

					}
				} }
				// Variable references read no argument token here. All further detail is left to
				// the nested decoder. Bracketed expressions at 26 work the same way.
				if (discriminator == 21) { { //   Variable Reference
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final JExpressionPeer.VariableRefPatternPeer peer = parent.createVariableRef();

						if (peer != null) {
							elem.updateConstruction(new VariableRefDecoder(peer));
							peer.end();
						}
					}
				} }
				if (discriminator == 22) { { //   Double
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken doubleValueToken_25 = elem.getBaseArgumentToken(0);
						parent.createDouble(
								doubleValueToken_25.getDoubleValue(), 
								doubleValueToken_25.getLineNumber(), 
								doubleValueToken_25.getCharacterNumber());

					}
				} }
				// The literal is passed as a long from getLongValue, so integer literals are not
				// narrowed to int at this point.
				if (discriminator == 23) { { //   Integer
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken longValueToken_26 = elem.getBaseArgumentToken(0);
						parent.createInteger(
								longValueToken_26.getLongValue(), 
								longValueToken_26.getLineNumber(), 
								longValueToken_26.getCharacterNumber());

					}
				} }
				if (discriminator == 24) { { //   String
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken stringValueToken_27 = elem.getBaseArgumentToken(0);
						parent.createString(
								stringValueToken_27.getStringValue(), 
								stringValueToken_27.getLineNumber(), 
								stringValueToken_27.getCharacterNumber());

					}
				} }
				if (discriminator == 25) { { //   Boolean
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final BaseToken booleanValueToken_29 = elem.getBaseArgumentToken(0);
						parent.createBoolean(
								booleanValueToken_29.getBooleanValue(), 
								booleanValueToken_29.getLineNumber(), 
								booleanValueToken_29.getCharacterNumber());

					}
				} }
				if (discriminator == 26) {{ //  	Bracketed
					final JExpressionPeer.Indirect parent = this.peer_.getJExpressionForConditional();
					if (parent != null) {
						final JExpressionPeer.BracketedPatternPeer peer = parent.createBracketed();

						if (peer != null) {
							elem.updateConstruction(new BracketedDecoder(peer));
							peer.end();
						}
					}
				}  }
			}
		}
	}
}
