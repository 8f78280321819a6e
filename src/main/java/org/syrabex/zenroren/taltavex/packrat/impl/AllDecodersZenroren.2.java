package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JSingleExpressionPatternPeer;

/**
 * Container for nested decoder classes; it holds no state of its own.
 */
public final class AllDecodersZenroren {

	// Decodes single-expression nodes: each node type creates the matching expression peer
	// and, where that peer has sub-parts, hands the node on to that peer's decoder.
	public static final class JSingleExpressionDecoder implements NodeConstruction {
		
		/**
		 * Target for every decoded expression. Each branch below asks it for an expression slot
		 * only once a node of a known type has arrived.
		 */
		private final JSingleExpressionPatternPeer peer_;

		public JSingleExpressionDecoder(final JSingleExpressionPatternPeer peer) {
			peer_ = peer;
		}
		
		/**
		 * Extra ints, errors, marks and booleans carry nothing this decoder uses, so they are
		 * dropped.
		 */
		public final void addExtraInt(final int argNum, final int arg) {}
		public final void addExtraError(final int argNum, final ErrorInfo arg) {}
		public final void addExtraMark(final int argNum, final BaseToken arg) {}
		public final void addExtraBoolean(final int argNum, final boolean arg) {}

		/**
		 * Strings and bare sub-tokens are ignored as well; only sub-node 0 drives construction.
		 */
		public final void addExtraString(final int argNum, final String arg) {}
		public final void addSubToken(final int argNum, final BaseToken arg) {}

		/**
		 * Turns sub-node 0 into one expression on peer_. A null from the peer at either step,
		 * expression target or sub-peer, drops that expression without error.
		 */
		public final void addSubNode(final int argNum, final ResolvedPackratElement node) {

			// Only the first sub-node is decoded; any later sub-nodes are ignored.
			if (argNum == 0) {
				// The codes 0 to 30 below must agree with the types the parser assigns. A value
				// outside that range matches no branch and builds nothing. The tests are separate
				// ifs, but the type is fixed, so at most one branch runs.
				final int type = node.getType();

				// Every branch that reads a token assumes one is present at argument 0 and
				// dereferences it without checking.
				if (type == 0) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					// A null target means nothing is built for this node, so the branch is skipped
					// quietly.
					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.OpAssignOperationPatternPeer subPeer = exp.createOpAssignOperation(varToken.getStringValue(), varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							// The node is handed to the sub-peer's own decoder before end() is
							// called. The sub-peer is therefore closed only after that handoff,
							// and every composite branch below keeps the same order. Calling end()
							// first would close it before the node's remaining parts could reach
							// it.
							node.updateConstruction(new OpAssignOperationDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 1) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.PostIncPatternPeer subPeer = exp.createPostInc(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new PostIncDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 2) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.PostDecPatternPeer subPeer = exp.createPostDec(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new PostDecDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 3) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.AssignmentPatternPeer subPeer = exp.createAssignment(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new AssignmentDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 4) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.MessyAssignmentPatternPeer subPeer = exp.createMessyAssignment(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new MessyAssignmentDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 5) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						// Types 5, 12 and 13 pass the operator as the token's text, so the peer
						// kind alone does not fix which operator it is.
						final BaseToken opCode = node.getBaseArgumentToken(0);
						final JExpressionPeer.BinaryTopPatternPeer subPeer = exp.createBinaryTop(opCode.getStringValue(), opCode.getLineNumber(), opCode.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new BinaryTopDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 6) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.LessThanPatternPeer subPeer = exp.createLessThan(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new LessThanDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 7) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.GreaterThanPatternPeer subPeer = exp.createGreaterThan(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new GreaterThanDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 8) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.AdditionPatternPeer subPeer = exp.createAddition(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new AdditionDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 9) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.SubtractionPatternPeer subPeer = exp.createSubtraction(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new SubtractionDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 10) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.MultiplicationPatternPeer subPeer = exp.createMultiplication(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new MultiplicationDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 11) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.DividePatternPeer subPeer = exp.createDivide(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new DivideDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 12) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken opCode = node.getBaseArgumentToken(0);
						final JExpressionPeer.Binary1PatternPeer subPeer = exp.createBinary1(opCode.getStringValue(), opCode.getLineNumber(), opCode.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new Binary1Decoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 13) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken opCode = node.getBaseArgumentToken(0);
						final JExpressionPeer.Binary2PatternPeer subPeer = exp.createBinary2(opCode.getStringValue(), opCode.getLineNumber(), opCode.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new Binary2Decoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 14) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.PreIncPatternPeer subPeer = exp.createPreInc(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new PreIncDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 15) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.PreDecPatternPeer subPeer = exp.createPreDec(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new PreDecDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 16) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.NotPatternPeer subPeer = exp.createNot(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new NotDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 17) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.NegativePatternPeer subPeer = exp.createNegative(varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new NegativeDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 18) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken arrayToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayRefPatternPeer subPeer = exp.createArrayRef(arrayToken.getLineNumber(), arrayToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new ArrayRefDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 19) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken arrayToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayRefNoBoundsPatternPeer subPeer = exp.createArrayRefNoBounds(arrayToken.getLineNumber(), arrayToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new ArrayRefNoBoundsDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 20) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken varToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.FunctionCallPatternPeer subPeer = exp.createFunctionCall(varToken.getStringValue(), varToken.getLineNumber(), varToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new FunctionCallDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 21) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken arrayToken = node.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayPatternPeer subPeer = exp.createArray(arrayToken.getLineNumber(), arrayToken.getCharacterNumber());

						if (subPeer != null) {
							node.updateConstruction(new ArrayDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				// Types 22 and 24 to 29 are leaves. One create call takes everything from a single
				// token, so no sub-decoder is attached and no end() is called.
				if (type == 22) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken labelToken = node.getBaseArgumentToken(0);
						exp.createLocalLabelRef(labelToken.getStringValue(), labelToken.getLineNumber(), labelToken.getCharacterNumber());
					}
				}

				// Types 23 and 30 read no token here. The created peer gets its content only
				// through the decoder attached to the node.
				if (type == 23) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final JExpressionPeer.VariableRefPatternPeer subPeer = exp.createVariableRef();

						if (subPeer != null) {
							node.updateConstruction(new VariableRefDecoder(subPeer));
							subPeer.end();
						}
					}
				}

				if (type == 24) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken numToken = node.getBaseArgumentToken(0);
						// Doubles are read as double values and integers as long values.
						exp.createDouble(numToken.getDoubleValue(), numToken.getLineNumber(), numToken.getCharacterNumber());
					}
				}

				if (type == 25) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken numToken = node.getBaseArgumentToken(0);
						exp.createInteger(numToken.getLongValue(), numToken.getLineNumber(), numToken.getCharacterNumber());
					}
				}

				if (type == 26) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken numToken = node.getBaseArgumentToken(0);
						// Types 26 and 27 hand over the raw token text rather than a parsed
						// number.
						exp.createHexInt(numToken.getStringValue(), numToken.getLineNumber(), numToken.getCharacterNumber());
					}
				}

				if (type == 27) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken numToken = node.getBaseArgumentToken(0);
						exp.createBinaryInt(numToken.getStringValue(), numToken.getLineNumber(), numToken.getCharacterNumber());
					}
				}

				if (type == 28) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken strToken = node.getBaseArgumentToken(0);
						exp.createString(strToken.getStringValue(), strToken.getLineNumber(), strToken.getCharacterNumber());
					}
				}

				if (type == 29) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final BaseToken boolToken = node.getBaseArgumentToken(0);
						exp.createBoolean(boolToken.getBooleanValue(), boolToken.getLineNumber(), boolToken.getCharacterNumber());
					}
				}

				if (type == 30) {
					final JExpressionPeer.Indirect exp = peer_.getJExpressionForExpression();

					if (exp != null) {
						final JExpressionPeer.BracketedPatternPeer subPeer = exp.createBracketed();

						if (subPeer != null) {
							node.updateConstruction(new BracketedDecoder(subPeer));
							subPeer.end();
						}
					}
				}
			}
		}
	}

}
