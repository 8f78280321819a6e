package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

public final class AllDecodersGJava {


	/*
	 * Sub-node 0 is the base expression and sub-node 1 the index expression;
	 * for each, the expression peer builds the node for the element's type and
	 * a decoder is attached where that node has children of its own.
	 */
	public static final class ArrayRefNoBoundsDecoder implements NodeConstruction {
		private final JExpressionPeer.ArrayRefNoBoundsPatternPeer peer_;

		/**
		 * Called once per matched sub-node of an array reference without bounds. Only index 0 and
		 * 1 are handled, and only type codes 0 to 26; any other index or type adds nothing and
		 * raises no error. When the peer gives a null slot or a null pattern peer, no decoder is
		 * attached, so the element's own children have nowhere to go.
		 */
		@Override
		public final void addSubNode(final int index, final ResolvedPackratElement e) {
			// Both locals are shared by every branch. Types 21 and 26 read no token, so t stays
			// null for them.
			BaseToken t = null;
			JExpressionPeer.Indirect i = null;

			// Base expression. The type codes here must keep the same meaning as in the index
			// block below, because the two lists are matched by number only.
			if (index == 0) {
				// The checks below are plain ifs rather than else-ifs. Because type is fixed, at
				// most one of them runs.
				final int type = e.getType();
				// Type 0 reads two tokens. Token 0 gives the node's position, and token 1 gives a
				// string value together with its own line and column.
				if (type == 0) {
					// The slot is fetched again in every branch rather than once before the
					// checks. A null slot skips this sub-node entirely.
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final BaseToken t2 = e.getBaseArgumentToken(1);
						final JExpressionPeer.NewObjectPatternPeer p = i.createNewObject(t.getLineNumber(), t.getCharacterNumber(), t2.getStringValue(), t2.getLineNumber(), t2.getCharacterNumber());
						if (p != null) {
							// The decoder is attached to the element before end() is called on the
							// new peer. Every branch that has children keeps this order, so keep
							// it when adding a type.
							e.updateConstruction(new NewObjectDecoder(p));
							p.end();
						}
					}
				}
				if (type == 1) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						// Types 1, 5, 12, 13 and 18 also pass token 0's string value, not only its
						// position.
						final JExpressionPeer.OpAssignOperationPatternPeer p = i.createOpAssignOperation(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new OpAssignOperationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 2) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.AssignmentPatternPeer p = i.createAssignment(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new AssignmentDecoder(p));
							p.end();
						}
					}
				}
				if (type == 3) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.MessyAssignmentPatternPeer p = i.createMessyAssignment(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new MessyAssignmentDecoder(p));
							p.end();
						}
					}
				}
				if (type == 4) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.ExSpaceRefPatternPeer p = i.createExSpaceRef(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new ExSpaceRefDecoder(p));
							p.end();
						}
					}
				}
				if (type == 5) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.BinaryTopPatternPeer p = i.createBinaryTop(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new BinaryTopDecoder(p));
							p.end();
						}
					}
				}
				if (type == 6) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.LessThanPatternPeer p = i.createLessThan(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new LessThanDecoder(p));
							p.end();
						}
					}
				}
				if (type == 7) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.GreaterThanPatternPeer p = i.createGreaterThan(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new GreaterThanDecoder(p));
							p.end();
						}
					}
				}
				if (type == 8) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.AdditionPatternPeer p = i.createAddition(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new AdditionDecoder(p));
							p.end();
						}
					}
				}
				if (type == 9) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.SubtractionPatternPeer p = i.createSubtraction(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new SubtractionDecoder(p));
							p.end();
						}
					}
				}
				if (type == 10) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.MultiplicationPatternPeer p = i.createMultiplication(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new MultiplicationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 11) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.DividePatternPeer p = i.createDivide(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new DivideDecoder(p));
							p.end();
						}
					}
				}
				if (type == 12) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.Binary1PatternPeer p = i.createBinary1(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new Binary1Decoder(p));
							p.end();
						}
					}
				}
				if (type == 13) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.Binary2PatternPeer p = i.createBinary2(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new Binary2Decoder(p));
							p.end();
						}
					}
				}
				if (type == 14) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.NotPatternPeer p = i.createNot(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new NotDecoder(p));
							p.end();
						}
					}
				}
				if (type == 15) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.NegativePatternPeer p = i.createNegative(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new NegativeDecoder(p));
							p.end();
						}
					}
				}
				if (type == 16) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayRefPatternPeer p = i.createArrayRef(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new ArrayRefDecoder(p));
							p.end();
						}
					}
				}
				if (type == 17) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						// Type 17 nests the same kind of node, so a fresh ArrayRefNoBoundsDecoder
						// handles the inner reference with its own peer.
						final JExpressionPeer.ArrayRefNoBoundsPatternPeer p = i.createArrayRefNoBounds(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new ArrayRefNoBoundsDecoder(p));
							p.end();
						}
					}
				}
				if (type == 18) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.FunctionCallPatternPeer p = i.createFunctionCall(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new FunctionCallDecoder(p));
							p.end();
						}
					}
				}
				if (type == 19) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayPatternPeer p = i.createArray(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new ArrayDecoder(p));
							p.end();
						}
					}
				}
				if (type == 20) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final BaseToken t2 = e.getBaseArgumentToken(1);
						// Type 20 reads two tokens like type 0 but builds a leaf. Its return value
						// is not used and no decoder is attached.
						i.createErrorVariable(t.getLineNumber(), t.getCharacterNumber(), t2.getStringValue(), t2.getLineNumber(), t2.getCharacterNumber());
					}
				}
				if (type == 21) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						// Types 21 and 26 take no token and no position. The node is created bare,
						// and only their children, read through the decoder, fill it in.
						final JExpressionPeer.VariableRefPatternPeer p = i.createVariableRef();
						if (p != null) {
							e.updateConstruction(new VariableRefDecoder(p));
							p.end();
						}
					}
				}
				if (type == 22) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						// Types 22 to 25 are leaves that carry a literal read from token 0. No
						// decoder is attached, so any children such an element had would be
						// ignored.
						i.createDouble(t.getDoubleValue(), t.getLineNumber(), t.getCharacterNumber());
					}
				}
				if (type == 23) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						// The integer literal is read as a long, whatever size the token text has.
						i.createInteger(t.getLongValue(), t.getLineNumber(), t.getCharacterNumber());
					}
				}
				if (type == 24) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						i.createString(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
					}
				}
				if (type == 25) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						// The boolean literal comes from the token's own boolean value, not from
						// its string.
						i.createBoolean(t.getBooleanValue(), t.getLineNumber(), t.getCharacterNumber());
					}
				}
				if (type == 26) {
					i = this.peer_.getJExpressionForBase();
					if (i != null) {
						final JExpressionPeer.BracketedPatternPeer p = i.createBracketed();
						if (p != null) {
							e.updateConstruction(new BracketedDecoder(p));
							p.end();
						}
					}
				}

			}
			// Index expression. This block mirrors the base block type for type, with
			// getJExpressionForIndex in place of getJExpressionForBase. A change to one list needs
			// the same change in the other.
			if (index == 1) {
				final int type = e.getType();
				if (type == 0) {
					// The index slot is asked for separately from the base slot. It may be null
					// even when the base slot was not, and then this sub-node is skipped.
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final BaseToken t2 = e.getBaseArgumentToken(1);
						// As for the base, token 1 supplies the string value and its own position,
						// while token 0 supplies the node's position.
						final JExpressionPeer.NewObjectPatternPeer p = i.createNewObject(t.getLineNumber(), t.getCharacterNumber(), t2.getStringValue(), t2.getLineNumber(), t2.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new NewObjectDecoder(p));
							p.end();
						}
					}
				}
				if (type == 1) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.OpAssignOperationPatternPeer p = i.createOpAssignOperation(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new OpAssignOperationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 2) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.AssignmentPatternPeer p = i.createAssignment(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new AssignmentDecoder(p));
							p.end();
						}
					}
				}
				if (type == 3) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.MessyAssignmentPatternPeer p = i.createMessyAssignment(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new MessyAssignmentDecoder(p));
							p.end();
						}
					}
				}
				if (type == 4) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.ExSpaceRefPatternPeer p = i.createExSpaceRef(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new ExSpaceRefDecoder(p));
							p.end();
						}
					}
				}
				if (type == 5) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.BinaryTopPatternPeer p = i.createBinaryTop(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new BinaryTopDecoder(p));
							p.end();
						}
					}
				}
				if (type == 6) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.LessThanPatternPeer p = i.createLessThan(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new LessThanDecoder(p));
							p.end();
						}
					}
				}
				if (type == 7) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.GreaterThanPatternPeer p = i.createGreaterThan(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new GreaterThanDecoder(p));
							p.end();
						}
					}
				}
				if (type == 8) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.AdditionPatternPeer p = i.createAddition(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new AdditionDecoder(p));
							p.end();
						}
					}
				}
				if (type == 9) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.SubtractionPatternPeer p = i.createSubtraction(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new SubtractionDecoder(p));
							p.end();
						}
					}
				}
				if (type == 10) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.MultiplicationPatternPeer p = i.createMultiplication(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new MultiplicationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 11) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.DividePatternPeer p = i.createDivide(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new DivideDecoder(p));
							p.end();
						}
					}
				}
				if (type == 12) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.Binary1PatternPeer p = i.createBinary1(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new Binary1Decoder(p));
							p.end();
						}
					}
				}
				if (type == 13) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.Binary2PatternPeer p = i.createBinary2(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new Binary2Decoder(p));
							p.end();
						}
					}
				}
				if (type == 14) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.NotPatternPeer p = i.createNot(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new NotDecoder(p));
							p.end();
						}
					}
				}
				if (type == 15) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.NegativePatternPeer p = i.createNegative(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new NegativeDecoder(p));
							p.end();
						}
					}
				}
				if (type == 16) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayRefPatternPeer p = i.createArrayRef(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new ArrayRefDecoder(p));
							p.end();
						}
					}
				}
				if (type == 17) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayRefNoBoundsPatternPeer p = i.createArrayRefNoBounds(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							// A nested reference in the index position gets its own decoder, which
							// fills its base and index through its own peer rather than this one.
							e.updateConstruction(new ArrayRefNoBoundsDecoder(p));
							p.end();
						}
					}
				}
				if (type == 18) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.FunctionCallPatternPeer p = i.createFunctionCall(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new FunctionCallDecoder(p));
							p.end();
						}
					}
				}
				if (type == 19) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayPatternPeer p = i.createArray(t.getLineNumber(), t.getCharacterNumber());
						if (p != null) {
							e.updateConstruction(new ArrayDecoder(p));
							p.end();
						}
					}
				}
				if (type == 20) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						final BaseToken t2 = e.getBaseArgumentToken(1);
						// Leaf with no decoder, built from two tokens, as in the base block.
						i.createErrorVariable(t.getLineNumber(), t.getCharacterNumber(), t2.getStringValue(), t2.getLineNumber(), t2.getCharacterNumber());
					}
				}
				if (type == 21) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						final JExpressionPeer.VariableRefPatternPeer p = i.createVariableRef();
						if (p != null) {
							e.updateConstruction(new VariableRefDecoder(p));
							p.end();
						}
					}
				}
				if (type == 22) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						i.createDouble(t.getDoubleValue(), t.getLineNumber(), t.getCharacterNumber());
					}
				}
				if (type == 23) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						// The integer literal is read as a long here too, matching the base block.
						i.createInteger(t.getLongValue(), t.getLineNumber(), t.getCharacterNumber());
					}
				}
				if (type == 24) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						i.createString(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
					}
				}
				if (type == 25) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						t = e.getBaseArgumentToken(0);
						i.createBoolean(t.getBooleanValue(), t.getLineNumber(), t.getCharacterNumber());
					}
				}
				if (type == 26) {
					i = this.peer_.getJExpressionForIndex();
					if (i != null) {
						final JExpressionPeer.BracketedPatternPeer p = i.createBracketed();
						if (p != null) {
							e.updateConstruction(new BracketedDecoder(p));
							p.end();
						}
					}
				}

			}
		}
	}

}
