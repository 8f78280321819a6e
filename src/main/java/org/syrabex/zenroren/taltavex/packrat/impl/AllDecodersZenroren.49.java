package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;
import org.syrabex.zenroren.taltavex.peg.base.JTypePeer;

/**
 * Holds NodeConstruction implementations that turn resolved packrat elements into calls on the
 * peer builders. A decoder wraps one peer and acts only on the indices its switch lists. Any other
 * index is ignored without error.
 */
public final class AllDecodersZenroren {
	/**
	 * Receives the parts of a type built from base components. Only sub tokens at index 0 are
	 * used, and every other callback does nothing.
	 */
	public static final class WithBaseDecoder implements NodeConstruction {
		private final JTypePeer.WithBasePatternPeer peer_;

		public WithBaseDecoder(final JTypePeer.WithBasePatternPeer peer) {
			peer_ = peer;
		}
		public final void addSubToken(final int index, final BaseToken token) {
			switch (index) {
				case 0: {
					// Each index-0 token adds one more component with its position, so the peer
					// sees components in the order they are delivered.
					peer_.addComponent(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
					break;
				}
			}
		}
		public final void addSubNode(final int index, final ResolvedPackratElement element) {
		}
		public final void addExtraInt(final int index, final int value) {
		}
		public final void addExtraBoolean(final int index, final boolean value) {
		}
		public final void addExtraString(final int index, final String value) {
		}
		public final void addExtraMark(final int index, final BaseToken mark) {
		}
		public final void addExtraError(final int index, final ErrorInfo value) {
		}
	}
	/**
	 * Routes a local declaration's sub nodes to its peer. Sub tokens and all extras are ignored.
	 */
	public static final class LocalDeclarationDecoder implements NodeConstruction {
		private final JStatementPeer.LocalDeclarationPatternPeer peer_;

		public LocalDeclarationDecoder(final JStatementPeer.LocalDeclarationPatternPeer peer) {
			peer_ = peer;
		}
		public final void addSubToken(final int index, final BaseToken token) {
		}
		public final void addSubNode(final int index, final ResolvedPackratElement element) {
			// Index 0 carries the declared type and index 1 the initial value. Every other index
			// is ignored.
			switch (index) {
				case 0: {
					JTypePeer.Indirect typeIndirect = null;
					// element.getType() tells which type alternative matched. 0 is an external
					// type with a name space and a name, 1 is a type built from base components,
					// and 2 is a plain named type. Any other value falls through and builds
					// nothing.
					switch (element.getType()) {
						case 0: {
							// The indirect is fetched only once the alternative is known. A null
							// return means the peer takes no type here, and the element is then
							// left without a construction.
							typeIndirect = peer_.getJTypeForType();
							if (typeIndirect != null) {
								final BaseToken nameSpace = element.getBaseArgumentToken(0);
								final BaseToken typeName = element.getBaseArgumentToken(1);
								// External types read two argument tokens, the name space at 0 and
								// the type name at 1, and pass each one's own line and character
								// position.
								typeIndirect.createExternal(element.getGeneralInt(0, -1), nameSpace.getStringValue(), nameSpace.getLineNumber(), nameSpace.getCharacterNumber(), typeName.getStringValue(), typeName.getLineNumber(), typeName.getCharacterNumber());
							}
							break;
						}
						case 1: {
							typeIndirect = peer_.getJTypeForType();
							if (typeIndirect != null) {
								// All three type alternatives pass element.getGeneralInt(0, -1) as
								// the first argument. This keeps the leading value the same
								// whichever form matched.
								final JTypePeer.WithBasePatternPeer peer = typeIndirect.createWithBase(element.getGeneralInt(0, -1));
								if (peer != null) {
									// The decoder is installed before end() is called, so anything
									// it forwards to the peer while updateConstruction runs
									// reaches the peer before it is closed. If end() came first,
									// those parts would arrive at an ended peer.
									element.updateConstruction(new WithBaseDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 2: {
							typeIndirect = peer_.getJTypeForType();
							if (typeIndirect != null) {
								final BaseToken name = element.getBaseArgumentToken(0);
								typeIndirect.createNormal(element.getGeneralInt(0, -1), name.getStringValue(), name.getLineNumber(), name.getCharacterNumber());
							}
							break;
						}
					}
					break;
				}
				case 1: {
					JExpressionPeer.Indirect expressionIndirect = null;
					// element.getType() picks the expression alternative, and each case number
					// must stay paired with its create call and decoder. A value with no case, 31
					// or above, adds nothing to the declaration and raises no error.
					switch (element.getType()) {
						case 0: {
							// The same rule holds for the initial value. A null indirect drops the
							// whole expression, and a null pattern peer leaves the element with no
							// decoder and no end() call.
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								// OpAssign, BinaryTop, Binary1, Binary2 and FunctionCall pass the
								// first token's text along with its position. The other operator
								// cases pass only the position.
								final JExpressionPeer.OpAssignOperationPatternPeer peer = expressionIndirect.createOpAssignOperation(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new OpAssignOperationDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 1: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.PostIncPatternPeer peer = expressionIndirect.createPostInc(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new PostIncDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 2: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.PostDecPatternPeer peer = expressionIndirect.createPostDec(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new PostDecDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 3: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.AssignmentPatternPeer peer = expressionIndirect.createAssignment(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new AssignmentDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 4: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.MessyAssignmentPatternPeer peer = expressionIndirect.createMessyAssignment(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new MessyAssignmentDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 5: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.BinaryTopPatternPeer peer = expressionIndirect.createBinaryTop(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new BinaryTopDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 6: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.LessThanPatternPeer peer = expressionIndirect.createLessThan(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new LessThanDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 7: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.GreaterThanPatternPeer peer = expressionIndirect.createGreaterThan(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new GreaterThanDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 8: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.AdditionPatternPeer peer = expressionIndirect.createAddition(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new AdditionDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 9: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.SubtractionPatternPeer peer = expressionIndirect.createSubtraction(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new SubtractionDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 10: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.MultiplicationPatternPeer peer = expressionIndirect.createMultiplication(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new MultiplicationDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 11: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.DividePatternPeer peer = expressionIndirect.createDivide(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new DivideDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 12: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.Binary1PatternPeer peer = expressionIndirect.createBinary1(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new Binary1Decoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 13: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.Binary2PatternPeer peer = expressionIndirect.createBinary2(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new Binary2Decoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 14: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.PreIncPatternPeer peer = expressionIndirect.createPreInc(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new PreIncDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 15: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.PreDecPatternPeer peer = expressionIndirect.createPreDec(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new PreDecDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 16: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.NotPatternPeer peer = expressionIndirect.createNot(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new NotDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 17: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.NegativePatternPeer peer = expressionIndirect.createNegative(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new NegativeDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 18: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.ArrayRefPatternPeer peer = expressionIndirect.createArrayRef(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new ArrayRefDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 19: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = expressionIndirect.createArrayRefNoBounds(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 20: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.FunctionCallPatternPeer peer = expressionIndirect.createFunctionCall(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new FunctionCallDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 21: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								final JExpressionPeer.ArrayPatternPeer peer = expressionIndirect.createArray(token.getLineNumber(), token.getCharacterNumber());
								if (peer != null) {
									element.updateConstruction(new ArrayDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 22: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								// Cases 22 and 24 to 29 build the value from the first token alone
								// and ignore what the create call returns. No decoder is installed
								// for them.
								expressionIndirect.createLocalLabelRef(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
							}
							break;
						}
						case 23: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								// VariableRef and Bracketed (case 30) are created without reading
								// any token, so no position is passed. Only the installed decoder
								// feeds them.
								final JExpressionPeer.VariableRefPatternPeer peer = expressionIndirect.createVariableRef();
								if (peer != null) {
									element.updateConstruction(new VariableRefDecoder(peer));
									peer.end();
								}
							}
							break;
						}
						case 24: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								expressionIndirect.createDouble(token.getDoubleValue(), token.getLineNumber(), token.getCharacterNumber());
							}
							break;
						}
						case 25: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								expressionIndirect.createInteger(token.getLongValue(), token.getLineNumber(), token.getCharacterNumber());
							}
							break;
						}
						case 26: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								// Hex and binary literals are passed as the raw token text, not as
								// a number. Case 25 reads getLongValue instead, so for these two
								// forms the conversion is left to the peer.
								expressionIndirect.createHexInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
							}
							break;
						}
						case 27: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								expressionIndirect.createBinaryInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
							}
							break;
						}
						case 28: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								expressionIndirect.createString(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
							}
							break;
						}
						case 29: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final BaseToken token = element.getBaseArgumentToken(0);
								expressionIndirect.createBoolean(token.getBooleanValue(), token.getLineNumber(), token.getCharacterNumber());
							}
							break;
						}
						case 30: {
							expressionIndirect = peer_.getJExpressionForInitialValue();
							if (expressionIndirect != null) {
								final JExpressionPeer.BracketedPatternPeer peer = expressionIndirect.createBracketed();
								if (peer != null) {
									element.updateConstruction(new BracketedDecoder(peer));
									peer.end();
								}
							}
							break;
						}
					}
					break;
				}
			}
		}
		public final void addExtraInt(final int index, final int value) {
		}
		public final void addExtraBoolean(final int index, final boolean value) {
		}
		public final void addExtraString(final int index, final String value) {
		}
		public final void addExtraMark(final int index, final BaseToken mark) {
		}
		public final void addExtraError(final int index, final ErrorInfo value) {
		}
	}
}
