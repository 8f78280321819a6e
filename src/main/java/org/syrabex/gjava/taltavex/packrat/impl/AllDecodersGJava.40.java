package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Nested decoders that turn resolved packrat elements into construction
 * callbacks for the statement and expression peers.
 */
public final class AllDecodersGJava {

	/**
	 * Receives the parts of an event-block statement. Only sub-node 0 is used. Extra values,
	 * marks, errors and sub-tokens are accepted and discarded.
	 */
	public static final class EventBlockDecoder implements NodeConstruction {

		/**
		 * All construction for this statement goes to the given peer. The decoder holds no other
		 * state.
		 */
		public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer) {
			peer_ = peer;
		}

		/**
		 * Extra ints are ignored for event blocks, as are the other extra kinds below.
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

		/**
		 * Sub-tokens carry nothing this pattern needs, so they are dropped.
		 */
		@Override
		public final void addSubToken(final int index, final BaseToken token) {
		}

		/**
		 * Only index 0 is decoded. Sub-nodes at any other index are silently ignored.
		 */
		@Override
		public final void addSubNode(final int index, final ResolvedPackratElement element) {
			// Index 0 holds the block body. A null from addJEventBlockForBlock skips the body
			// without error.
			if (index == 0) {
				JEventBlockPatternPeer p = peer_.addJEventBlockForBlock();
				if (p != null) {
					// The nested element feeds a JEventBlockDecoder rather than this class,
					// because its children belong to the event-block pattern and not to the
					// statement that holds it.
					element.updateConstruction(new JEventBlockDecoder(p));
					// end() runs only after updateConstruction returns, so the pattern is closed
					// once the element has passed its nested parts into the new decoder. If the
					// peer returns null, the element is not walked at all and its children are
					// dropped.
					p.end();
				}
			}
			return;
		}

		/**
		 * Set once by the constructor. Every nested event-block pattern is requested from this
		 * peer.
		 */
		private final JStatementPeer.EventBlockPatternPeer peer_;
	}

	/**
	 * Decodes the three sub-node slots of a promise call: slot 0 is the expression, slot 1 the
	 * fail statement and slot 2 the then statement. Any other index is ignored. Within a slot, the
	 * element's type number picks which construct is built on the peer. Expression and statement
	 * type numbers are separate tables: expression type 0 is a new-object expression, while
	 * statement type 0 in slot 1 or 2 is an event block.
	 */
	public static final class PromiseCallDecoder implements NodeConstruction {

		@Override
		public final void addSubNode(final int index, final ResolvedPackratElement element) {
			// Slot 0 holds the expression. The types below run from 0 to 26.
			if (index == 0) {
				// The type is read once per slot. Each branch below tests a different constant, so
				// at most one runs even though they are separate ifs rather than else-ifs.
				final int type = element.getType();
				if (type == 0) {
					// A null indirect means the peer takes no expression here, and the element is
					// skipped.
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						BaseToken workToken2 = element.getBaseArgumentToken(1);
						// Argument token 0 supplies only the source position of the construct.
						// Token 1 supplies the name string and that name's own position. For
						// example, with a token 0 at 3:5 and a token 1 holding a name at 3:9, the
						// pattern is created at 3:5 with that name located at 3:9.
						JExpressionPeer.NewObjectPatternPeer p = indirect.createNewObject(workToken.getLineNumber(), workToken.getCharacterNumber(), workToken2.getStringValue(), workToken2.getLineNumber(), workToken2.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new NewObjectDecoder(p));
							p.end();
						}
					}
				}
				if (type == 1) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						// Operator constructs such as op-assign, binary-top, binary1, binary2 and
						// function call take token 0's string as well as its position. The plain
						// arithmetic and comparison types take only the position.
						JExpressionPeer.OpAssignOperationPatternPeer p = indirect.createOpAssignOperation(workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new OpAssignOperationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 2) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.AssignmentPatternPeer p = indirect.createAssignment(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new AssignmentDecoder(p));
							p.end();
						}
					}
				}
				if (type == 3) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.MessyAssignmentPatternPeer p = indirect.createMessyAssignment(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new MessyAssignmentDecoder(p));
							p.end();
						}
					}
				}
				if (type == 4) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.ExSpaceRefPatternPeer p = indirect.createExSpaceRef(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new ExSpaceRefDecoder(p));
							p.end();
						}
					}
				}
				if (type == 5) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.BinaryTopPatternPeer p = indirect.createBinaryTop(workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new BinaryTopDecoder(p));
							p.end();
						}
					}
				}
				if (type == 6) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.LessThanPatternPeer p = indirect.createLessThan(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new LessThanDecoder(p));
							p.end();
						}
					}
				}
				if (type == 7) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.GreaterThanPatternPeer p = indirect.createGreaterThan(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new GreaterThanDecoder(p));
							p.end();
						}
					}
				}
				if (type == 8) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.AdditionPatternPeer p = indirect.createAddition(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new AdditionDecoder(p));
							p.end();
						}
					}
				}
				if (type == 9) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.SubtractionPatternPeer p = indirect.createSubtraction(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new SubtractionDecoder(p));
							p.end();
						}
					}
				}
				if (type == 10) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.MultiplicationPatternPeer p = indirect.createMultiplication(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new MultiplicationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 11) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.DividePatternPeer p = indirect.createDivide(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new DivideDecoder(p));
							p.end();
						}
					}
				}
				if (type == 12) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.Binary1PatternPeer p = indirect.createBinary1(workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new Binary1Decoder(p));
							p.end();
						}
					}
				}
				if (type == 13) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.Binary2PatternPeer p = indirect.createBinary2(workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new Binary2Decoder(p));
							p.end();
						}
					}
				}
				if (type == 14) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.NotPatternPeer p = indirect.createNot(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new NotDecoder(p));
							p.end();
						}
					}
				}
				if (type == 15) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.NegativePatternPeer p = indirect.createNegative(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new NegativeDecoder(p));
							p.end();
						}
					}
				}
				if (type == 16) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefPatternPeer p = indirect.createArrayRef(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new ArrayRefDecoder(p));
							p.end();
						}
					}
				}
				if (type == 17) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefNoBoundsPatternPeer p = indirect.createArrayRefNoBounds(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new ArrayRefNoBoundsDecoder(p));
							p.end();
						}
					}
				}
				if (type == 18) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.FunctionCallPatternPeer p = indirect.createFunctionCall(workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new FunctionCallDecoder(p));
							p.end();
						}
					}
				}
				if (type == 19) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JExpressionPeer.ArrayPatternPeer p = indirect.createArray(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new ArrayDecoder(p));
							p.end();
						}
					}
				}
				if (type == 20) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						BaseToken workToken2 = element.getBaseArgumentToken(1);
						// A leaf expression with no pattern peer. Nothing is returned, so there is
						// no nested construction and no end() call, and any children of the
						// element are not visited.
						indirect.createErrorVariable(workToken.getLineNumber(), workToken.getCharacterNumber(), workToken2.getStringValue(), workToken2.getLineNumber(), workToken2.getCharacterNumber());
					}
				}
				if (type == 21) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						// Variable references and bracketed expressions, type 26, read no token.
						// Their position is not passed at creation, and the content arrives only
						// through the nested decoder.
						JExpressionPeer.VariableRefPatternPeer p = indirect.createVariableRef();
						if (p != null) {
							element.updateConstruction(new VariableRefDecoder(p));
							p.end();
						}
					}
				}
				if (type == 22) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						// The literal value is taken from the token as a double. Type 23 takes a
						// long and type 25 a boolean, so the parsed token value, not its text,
						// reaches the peer.
						indirect.createDouble(workToken.getDoubleValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 23) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						indirect.createInteger(workToken.getLongValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 24) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						indirect.createString(workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 25) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						indirect.createBoolean(workToken.getBooleanValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 26) {
					JExpressionPeer.Indirect indirect = peer_.getJExpressionForExpression();
					if (indirect != null) {
						JExpressionPeer.BracketedPatternPeer p = indirect.createBracketed();
						if (p != null) {
							element.updateConstruction(new BracketedDecoder(p));
							p.end();
						}
					}
				}
			}
			// The statement types below run from 0 to 34 and are numbered independently of the
			// expression types in slot 0. The same number means the same statement in slot 2.
			if (index == 1) {
				final int type = element.getType();
				if (type == 0) {
					// The indirect is fetched inside each branch. Since only one branch matches,
					// it is requested at most once per call. When it is null, the element is
					// skipped entirely.
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						JStatementPeer.EventBlockPatternPeer p = indirect.createEventBlock();
						if (p != null) {
							element.updateConstruction(new EventBlockDecoder(p));
							p.end();
						}
					}
				}
				if (type == 1) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						JStatementPeer.UnknownBlockPatternPeer p = indirect.createUnknownBlock();
						if (p != null) {
							element.updateConstruction(new UnknownBlockDecoder(p));
							p.end();
						}
					}
				}
				if (type == 2) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						BaseToken workToken2 = element.getBaseArgumentToken(1);
						// The boolean at general slot 0 is passed as false when read. Token 0
						// gives the definition's position, and token 1 gives the block name and
						// that name's position.
						JStatementPeer.BlockDefPatternPeer p = indirect.createBlockDef(element.getGeneralBoolean(0, false), workToken.getLineNumber(), workToken.getCharacterNumber(), workToken2.getStringValue(), workToken2.getLineNumber(), workToken2.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new BlockDefDecoder(p));
							p.end();
						}
					}
				}
				if (type == 3) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.ConstructorDefPatternPeer p = indirect.createConstructorDef(element.getGeneralBoolean(0, false), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new ConstructorDefDecoder(p));
							p.end();
						}
					}
				}
				if (type == 4) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.WeakBlockPatternPeer p = indirect.createWeakBlock(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new WeakBlockDecoder(p));
							p.end();
						}
					}
				}
				if (type == 5) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.WeakBlockDotDotPatternPeer p = indirect.createWeakBlockDotDot(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new WeakBlockDotDotDecoder(p));
							p.end();
						}
					}
				}
				if (type == 6) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.StrongBlockPatternPeer p = indirect.createStrongBlock(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new StrongBlockDecoder(p));
							p.end();
						}
					}
				}
				if (type == 7) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.StrongBlockDotDotPatternPeer p = indirect.createStrongBlockDotDot(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new StrongBlockDotDotDecoder(p));
							p.end();
						}
					}
				}
				if (type == 8) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						// Delete requests are leaf statements with no pattern peer. Types 14, 20,
						// 21, 23, 29, 32 and 34 behave the same way: they are created and the
						// element is not walked further.
						indirect.createDeleteRequest(workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 9) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.IfElsePatternPeer p = indirect.createIfElse(element.getGeneralBoolean(0, false), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new IfElseDecoder(p));
							p.end();
						}
					}
				}
				if (type == 10) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.SloppyBlockPatternPeer p = indirect.createSloppyBlock(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new SloppyBlockDecoder(p));
							p.end();
						}
					}
				}
				if (type == 11) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.SloppyBlockDotDotPatternPeer p = indirect.createSloppyBlockDotDot(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new SloppyBlockDotDotDecoder(p));
							p.end();
						}
					}
				}
				if (type == 12) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.IfPatternPeer p = indirect.createIf(element.getGeneralBoolean(0, false), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new IfDecoder(p));
							p.end();
						}
					}
				}
				if (type == 13) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.ForeverPatternPeer p = indirect.createForever(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new ForeverDecoder(p));
							p.end();
						}
					}
				}
				if (type == 14) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						BaseToken workToken2 = element.getBaseArgumentToken(1);
						indirect.createGoScene(workToken.getLineNumber(), workToken.getCharacterNumber(), workToken2.getStringValue(), workToken2.getLineNumber(), workToken2.getCharacterNumber());
					}
				}
				if (type == 15) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						// A promise call inside the fail branch is decoded by a new
						// PromiseCallDecoder, so promise calls can nest to any depth through slots
						// 1 and 2.
						JStatementPeer.PromiseCallPatternPeer p = indirect.createPromiseCall(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new PromiseCallDecoder(p));
							p.end();
						}
					}
				}
				if (type == 16) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						// The track name comes from general string slot 0, with null passed as the
						// fallback, not from a token. Token 0 supplies only the position.
						JStatementPeer.TrackDeclarationPatternPeer p = indirect.createTrackDeclaration(element.getGeneralString(0, null), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new TrackDeclarationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 17) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.RepeatPatternPeer p = indirect.createRepeat(element.getGeneralBoolean(0, false), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new RepeatDecoder(p));
							p.end();
						}
					}
				}
				if (type == 18) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.WhilePatternPeer p = indirect.createWhile(element.getGeneralBoolean(0, false), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new WhileDecoder(p));
							p.end();
						}
					}
				}
				if (type == 19) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.RepeatUntilPatternPeer p = indirect.createRepeatUntil(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new RepeatUntilDecoder(p));
							p.end();
						}
					}
				}
				if (type == 20) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						indirect.createYield(workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 21) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						indirect.createBreakSimple(workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 22) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.BreakIfPatternPeer p = indirect.createBreakIf(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new BreakIfDecoder(p));
							p.end();
						}
					}
				}
				if (type == 23) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						// Broadcast is a leaf statement built from two general boolean slots,
						// passed as false, and token 0's string. No nested construction follows.
						indirect.createBroadcast(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 24) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						// The general slots here are two booleans, then an int at slot 2, then a
						// boolean at slot 3. The flags are passed as false and the int as -1 to
						// each getGeneral call. Slot numbers are per type, so the same meaning can
						// sit at a different index in another type.
						JStatementPeer.LocalDeclarationPatternPeer p = indirect.createLocalDeclaration(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), element.getGeneralInt(2, -1), element.getGeneralBoolean(3, false), workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new LocalDeclarationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 25) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.LocalDeclarationWithLetPatternPeer p = indirect.createLocalDeclarationWithLet(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), element.getGeneralInt(2, -1), element.getGeneralBoolean(3, false), workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new LocalDeclarationWithLetDecoder(p));
							p.end();
						}
					}
				}
				if (type == 26) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						// Only two boolean slots are read here. Unlike types 24 and 25, there is
						// no int and no third flag.
						JStatementPeer.LocalDeclarationWithVarPatternPeer p = indirect.createLocalDeclarationWithVar(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new LocalDeclarationWithVarDecoder(p));
							p.end();
						}
					}
				}
				if (type == 27) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						// In this type the int sits at slot 1 and the booleans at slots 0 and 2,
						// one slot earlier than in types 24 and 25. Copying an argument list
						// between these branches must keep their own indices.
						JStatementPeer.LocalListDeclarationPatternPeer p = indirect.createLocalListDeclaration(element.getGeneralBoolean(0, false), element.getGeneralInt(1, -1), element.getGeneralBoolean(2, false), workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new LocalListDeclarationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 28) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.ScratchSloppyDeclarationPatternPeer p = indirect.createScratchSloppyDeclaration(element.getGeneralBoolean(0, false), element.getGeneralInt(1, -1), element.getGeneralBoolean(2, false), workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new ScratchSloppyDeclarationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 29) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						BaseToken workToken2 = element.getBaseArgumentToken(1);
						// The message name comes from token 1's string, while general string slot
						// 0, with a null fallback, is passed separately. Token 0 gives the
						// statement's position.
						indirect.createMessageDeclaration(element.getGeneralString(0, null), workToken.getLineNumber(), workToken.getCharacterNumber(), workToken2.getStringValue(), workToken2.getLineNumber(), workToken2.getCharacterNumber());
					}
				}
				if (type == 30) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						JStatementPeer.BlockPatternPeer p = indirect.createBlock();
						if (p != null) {
							element.updateConstruction(new BlockDecoder(p));
							p.end();
						}
					}
				}
				if (type == 31) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.PauseIfDeclarationPatternPeer p = indirect.createPauseIfDeclaration(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new PauseIfDeclarationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 32) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						indirect.createPauseDeclaration(workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 33) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						JStatementPeer.ExpressionPatternPeer p = indirect.createExpression();
						if (p != null) {
							element.updateConstruction(new ExpressionDecoder(p));
							p.end();
						}
					}
				}
				if (type == 34) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForFailStatement();
					if (indirect != null) {
						// This type carries no tokens or flags at all, so nothing is read from the
						// element.
						indirect.createExtraSemiColon();
					}
				}
			}
			// This slot mirrors slot 1 type for type, with getJStatementForThenStatement in place
			// of getJStatementForFailStatement. A statement type added, removed or renumbered in
			// one slot must change the same way in the other, or the fail and then branches will
			// decode the same element differently.
			if (index == 2) {
				final int type = element.getType();
				if (type == 0) {
					// Same decoding as slot 1, with the result going to the then statement.
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						JStatementPeer.EventBlockPatternPeer p = indirect.createEventBlock();
						if (p != null) {
							element.updateConstruction(new EventBlockDecoder(p));
							p.end();
						}
					}
				}
				if (type == 1) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						JStatementPeer.UnknownBlockPatternPeer p = indirect.createUnknownBlock();
						if (p != null) {
							element.updateConstruction(new UnknownBlockDecoder(p));
							p.end();
						}
					}
				}
				if (type == 2) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						BaseToken workToken2 = element.getBaseArgumentToken(1);
						JStatementPeer.BlockDefPatternPeer p = indirect.createBlockDef(element.getGeneralBoolean(0, false), workToken.getLineNumber(), workToken.getCharacterNumber(), workToken2.getStringValue(), workToken2.getLineNumber(), workToken2.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new BlockDefDecoder(p));
							p.end();
						}
					}
				}
				if (type == 3) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.ConstructorDefPatternPeer p = indirect.createConstructorDef(element.getGeneralBoolean(0, false), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new ConstructorDefDecoder(p));
							p.end();
						}
					}
				}
				if (type == 4) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.WeakBlockPatternPeer p = indirect.createWeakBlock(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new WeakBlockDecoder(p));
							p.end();
						}
					}
				}
				if (type == 5) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.WeakBlockDotDotPatternPeer p = indirect.createWeakBlockDotDot(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new WeakBlockDotDotDecoder(p));
							p.end();
						}
					}
				}
				if (type == 6) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.StrongBlockPatternPeer p = indirect.createStrongBlock(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new StrongBlockDecoder(p));
							p.end();
						}
					}
				}
				if (type == 7) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.StrongBlockDotDotPatternPeer p = indirect.createStrongBlockDotDot(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new StrongBlockDotDotDecoder(p));
							p.end();
						}
					}
				}
				if (type == 8) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						indirect.createDeleteRequest(workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 9) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.IfElsePatternPeer p = indirect.createIfElse(element.getGeneralBoolean(0, false), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new IfElseDecoder(p));
							p.end();
						}
					}
				}
				if (type == 10) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.SloppyBlockPatternPeer p = indirect.createSloppyBlock(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new SloppyBlockDecoder(p));
							p.end();
						}
					}
				}
				if (type == 11) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.SloppyBlockDotDotPatternPeer p = indirect.createSloppyBlockDotDot(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new SloppyBlockDotDotDecoder(p));
							p.end();
						}
					}
				}
				if (type == 12) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.IfPatternPeer p = indirect.createIf(element.getGeneralBoolean(0, false), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new IfDecoder(p));
							p.end();
						}
					}
				}
				if (type == 13) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.ForeverPatternPeer p = indirect.createForever(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new ForeverDecoder(p));
							p.end();
						}
					}
				}
				if (type == 14) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						BaseToken workToken2 = element.getBaseArgumentToken(1);
						indirect.createGoScene(workToken.getLineNumber(), workToken.getCharacterNumber(), workToken2.getStringValue(), workToken2.getLineNumber(), workToken2.getCharacterNumber());
					}
				}
				if (type == 15) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.PromiseCallPatternPeer p = indirect.createPromiseCall(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new PromiseCallDecoder(p));
							p.end();
						}
					}
				}
				if (type == 16) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.TrackDeclarationPatternPeer p = indirect.createTrackDeclaration(element.getGeneralString(0, null), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new TrackDeclarationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 17) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.RepeatPatternPeer p = indirect.createRepeat(element.getGeneralBoolean(0, false), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new RepeatDecoder(p));
							p.end();
						}
					}
				}
				if (type == 18) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.WhilePatternPeer p = indirect.createWhile(element.getGeneralBoolean(0, false), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new WhileDecoder(p));
							p.end();
						}
					}
				}
				if (type == 19) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.RepeatUntilPatternPeer p = indirect.createRepeatUntil(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new RepeatUntilDecoder(p));
							p.end();
						}
					}
				}
				if (type == 20) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						indirect.createYield(workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 21) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						indirect.createBreakSimple(workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 22) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.BreakIfPatternPeer p = indirect.createBreakIf(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new BreakIfDecoder(p));
							p.end();
						}
					}
				}
				if (type == 23) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						indirect.createBroadcast(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 24) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.LocalDeclarationPatternPeer p = indirect.createLocalDeclaration(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), element.getGeneralInt(2, -1), element.getGeneralBoolean(3, false), workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new LocalDeclarationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 25) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.LocalDeclarationWithLetPatternPeer p = indirect.createLocalDeclarationWithLet(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), element.getGeneralInt(2, -1), element.getGeneralBoolean(3, false), workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new LocalDeclarationWithLetDecoder(p));
							p.end();
						}
					}
				}
				if (type == 26) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.LocalDeclarationWithVarPatternPeer p = indirect.createLocalDeclarationWithVar(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new LocalDeclarationWithVarDecoder(p));
							p.end();
						}
					}
				}
				if (type == 27) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.LocalListDeclarationPatternPeer p = indirect.createLocalListDeclaration(element.getGeneralBoolean(0, false), element.getGeneralInt(1, -1), element.getGeneralBoolean(2, false), workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new LocalListDeclarationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 28) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.ScratchSloppyDeclarationPatternPeer p = indirect.createScratchSloppyDeclaration(element.getGeneralBoolean(0, false), element.getGeneralInt(1, -1), element.getGeneralBoolean(2, false), workToken.getStringValue(), workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new ScratchSloppyDeclarationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 29) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						BaseToken workToken2 = element.getBaseArgumentToken(1);
						indirect.createMessageDeclaration(element.getGeneralString(0, null), workToken.getLineNumber(), workToken.getCharacterNumber(), workToken2.getStringValue(), workToken2.getLineNumber(), workToken2.getCharacterNumber());
					}
				}
				if (type == 30) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						JStatementPeer.BlockPatternPeer p = indirect.createBlock();
						if (p != null) {
							element.updateConstruction(new BlockDecoder(p));
							p.end();
						}
					}
				}
				if (type == 31) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						JStatementPeer.PauseIfDeclarationPatternPeer p = indirect.createPauseIfDeclaration(workToken.getLineNumber(), workToken.getCharacterNumber());
						if (p != null) {
							element.updateConstruction(new PauseIfDeclarationDecoder(p));
							p.end();
						}
					}
				}
				if (type == 32) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						BaseToken workToken = element.getBaseArgumentToken(0);
						indirect.createPauseDeclaration(workToken.getLineNumber(), workToken.getCharacterNumber());
					}
				}
				if (type == 33) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						JStatementPeer.ExpressionPatternPeer p = indirect.createExpression();
						if (p != null) {
							element.updateConstruction(new ExpressionDecoder(p));
							p.end();
						}
					}
				}
				// The last statement type, 34, matches the end of slot 1. Any type number above it
				// falls through every branch and is ignored.
				if (type == 34) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForThenStatement();
					if (indirect != null) {
						indirect.createExtraSemiColon();
					}
				}
			}
			return;
		}

		/**
		 * All three slots build their children on this one promise-call peer.
		 */
		private final JStatementPeer.PromiseCallPatternPeer peer_;
	}

}
