package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Holds the node construction decoders for the packrat parser, one nested class per pattern.
 */
public final class AllDecodersZenroren {

	/**
	 * Builds the peers for a function call: index 0 is the base expression,
	 * index 1 the argument expression. Each element type picks the matching
	 * create call and, where a sub pattern follows, its decoder.
	 */
	public static final class FunctionCallDecoder implements NodeConstruction {
		/**
		 * The pattern being filled in. Its base and argument slots hand out the indirect builders
		 * that each sub node is created through.
		 */
		private final JExpressionPeer.FunctionCallPatternPeer peer_;
		/**
		 * The constructor is private, so only code inside AllDecodersZenroren can create this
		 * decoder. Elsewhere in this file that happens when a type 20 sub node is decoded.
		 */
		private FunctionCallDecoder(JExpressionPeer.FunctionCallPatternPeer peer) {
			peer_ = peer;
		}

		/**
		 * Called once per decoded sub element. Index 0 goes to the base slot and index 1 to the
		 * argument slot. Any other index matches neither branch and is dropped without any effect.
		 * Within a slot, the element type picks the create call. A type outside 0 to 30 matches no
		 * branch and is also dropped silently.
		 */
		@Override
		public final void addSubNode(int index, ResolvedPackratElement element) {
			// Index 0 is the base expression. Every branch below reads the base slot only.
			if ( index == 0 ) {
				// The type is read once. The branches below are plain ifs rather than else ifs,
				// but they test distinct constants, so at most one of them runs. The numbering
				// from 0 to 30 must stay identical to the numbering in the index 1 branch.
				int expression1_type = element.getType();
				// Type 0 and every other pattern with a sub pattern follow one fixed shape. First
				// fetch the slot builder, then read token 0, then create the peer, then attach a
				// decoder, then end the peer.
				if ( expression1_type == 0 ) {
					// The builder is fetched again inside each branch, not hoisted. A null builder
					// means the base slot is not taken, so this element and all of its nested sub
					// nodes are skipped. No decoder is attached, so nothing further reaches a
					// peer.
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						// Token 0 of the element supplies the source position passed to every
						// create call. For some types it also supplies the string, number or
						// boolean value.
						BaseToken token1 = element.getBaseArgumentToken(0);
						// Besides the position, this call passes the token's string value. Types
						// 5, 12, 13, 20, 22, 26, 27 and 28 do the same.
						JExpressionPeer.OpAssignOperationPatternPeer peer = jexpression_for_base.createOpAssignOperation(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
						// A null peer means the builder declined this pattern. The element then
						// keeps its current construction, and its sub nodes are not routed to a
						// new decoder.
						if ( peer != null ) {
							NodeConstruction nc = new OpAssignOperationDecoder(peer);
							// The new decoder is installed on the element before end() is called
							// on the peer. Every branch with a decoder keeps this order.
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 1 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.PostIncPatternPeer peer = jexpression_for_base.createPostInc(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new PostIncDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 2 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.PostDecPatternPeer peer = jexpression_for_base.createPostDec(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new PostDecDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 3 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.AssignmentPatternPeer peer = jexpression_for_base.createAssignment(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new AssignmentDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 4 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.MessyAssignmentPatternPeer peer = jexpression_for_base.createMessyAssignment(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new MessyAssignmentDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 5 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// The token's string value is handed over unparsed, along with the
						// position.
						JExpressionPeer.BinaryTopPatternPeer peer = jexpression_for_base.createBinaryTop(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new BinaryTopDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 6 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.LessThanPatternPeer peer = jexpression_for_base.createLessThan(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new LessThanDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 7 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.GreaterThanPatternPeer peer = jexpression_for_base.createGreaterThan(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new GreaterThanDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 8 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.AdditionPatternPeer peer = jexpression_for_base.createAddition(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new AdditionDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 9 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.SubtractionPatternPeer peer = jexpression_for_base.createSubtraction(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new SubtractionDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 10 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.MultiplicationPatternPeer peer = jexpression_for_base.createMultiplication(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new MultiplicationDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 11 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.DividePatternPeer peer = jexpression_for_base.createDivide(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new DivideDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 12 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// Types 12 and 13 also pass the token's string value, the same as type 5.
						JExpressionPeer.Binary1PatternPeer peer = jexpression_for_base.createBinary1(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new Binary1Decoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 13 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.Binary2PatternPeer peer = jexpression_for_base.createBinary2(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new Binary2Decoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 14 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// Types 14 to 19 and 21 pass only the position. No value is read from the
						// token.
						JExpressionPeer.PreIncPatternPeer peer = jexpression_for_base.createPreInc(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new PreIncDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 15 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.PreDecPatternPeer peer = jexpression_for_base.createPreDec(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new PreDecDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 16 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.NotPatternPeer peer = jexpression_for_base.createNot(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new NotDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 17 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.NegativePatternPeer peer = jexpression_for_base.createNegative(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new NegativeDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 18 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefPatternPeer peer = jexpression_for_base.createArrayRef(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new ArrayRefDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 19 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = jexpression_for_base.createArrayRefNoBounds(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new ArrayRefNoBoundsDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 20 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// A nested function call gets a fresh FunctionCallDecoder. Its own index 0
						// and 1 sub nodes therefore fill the nested peer, not this one.
						JExpressionPeer.FunctionCallPatternPeer peer = jexpression_for_base.createFunctionCall(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							// The recursion ends only where a sub node is one of the leaf types 22
							// and 24 to 29, or where a builder or peer comes back null.
							NodeConstruction nc = new FunctionCallDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 21 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.ArrayPatternPeer peer = jexpression_for_base.createArray(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new ArrayDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 22 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// Type 22 is a leaf. The result of the create call is not kept, and no
						// decoder is attached, so any sub nodes of this element are not routed
						// anywhere from here.
						jexpression_for_base.createLocalLabelRef(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 23 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						// Types 23 and 30 never read a token. Their create calls take no value and
						// no position.
						JExpressionPeer.VariableRefPatternPeer peer = jexpression_for_base.createVariableRef();
						if ( peer != null ) {
							NodeConstruction nc = new VariableRefDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 24 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// The token's double value is passed. Type 25 below uses the long value
						// and type 29 the boolean value. Types 26 and 27 pass the string value as
						// it stands, not a parsed number.
						jexpression_for_base.createDouble(token1.getDoubleValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 25 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// A long, not an int, is passed, so the value is not narrowed at this
						// point.
						jexpression_for_base.createInteger(token1.getLongValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 26 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// Types 26 and 27 hand the raw token text to the builder. Any conversion
						// to a number happens there, not here.
						jexpression_for_base.createHexInt(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 27 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						jexpression_for_base.createBinaryInt(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 28 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// Leaf literal. As with types 22 and 24 to 29, nothing is attached to the
						// element, so this is the end of the branch.
						jexpression_for_base.createString(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 29 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						jexpression_for_base.createBoolean(token1.getBooleanValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 30 ) {
					JExpressionPeer.Indirect jexpression_for_base = peer_.getJExpressionForBase();
					if ( jexpression_for_base != null ) {
						// Unlike the other decoder branches, no token is read here. Any position
						// for the bracketed pattern must come from its own sub nodes.
						JExpressionPeer.BracketedPatternPeer peer = jexpression_for_base.createBracketed();
						if ( peer != null ) {
							NodeConstruction nc = new BracketedDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
			}
			// Index 1 is the argument expression. The argument slot mirrors index 0 case by case,
			// with getJExpressionForArgument in place of getJExpressionForBase. A change to one
			// table of cases must be made in the other too, or base and argument will decode the
			// same type differently.
			if ( index == 1 ) {
				// The type numbering is the same as in the index 0 branch.
				int expression1_type = element.getType();
				if ( expression1_type == 0 ) {
					// A null argument builder means this call's argument slot is not taken, so the
					// whole argument subtree is skipped.
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// As with base type 0, the token's string value is passed along with the
						// position.
						JExpressionPeer.OpAssignOperationPatternPeer peer = jexpression_for_argument.createOpAssignOperation(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new OpAssignOperationDecoder(peer);
							// Keep the same order as the base branch: attach the decoder, then end
							// the peer.
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 1 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.PostIncPatternPeer peer = jexpression_for_argument.createPostInc(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new PostIncDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 2 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.PostDecPatternPeer peer = jexpression_for_argument.createPostDec(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new PostDecDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 3 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.AssignmentPatternPeer peer = jexpression_for_argument.createAssignment(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new AssignmentDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 4 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.MessyAssignmentPatternPeer peer = jexpression_for_argument.createMessyAssignment(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new MessyAssignmentDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 5 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.BinaryTopPatternPeer peer = jexpression_for_argument.createBinaryTop(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new BinaryTopDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 6 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.LessThanPatternPeer peer = jexpression_for_argument.createLessThan(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new LessThanDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 7 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.GreaterThanPatternPeer peer = jexpression_for_argument.createGreaterThan(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new GreaterThanDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 8 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.AdditionPatternPeer peer = jexpression_for_argument.createAddition(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new AdditionDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 9 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.SubtractionPatternPeer peer = jexpression_for_argument.createSubtraction(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new SubtractionDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 10 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.MultiplicationPatternPeer peer = jexpression_for_argument.createMultiplication(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new MultiplicationDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 11 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.DividePatternPeer peer = jexpression_for_argument.createDivide(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new DivideDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 12 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.Binary1PatternPeer peer = jexpression_for_argument.createBinary1(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new Binary1Decoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 13 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.Binary2PatternPeer peer = jexpression_for_argument.createBinary2(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new Binary2Decoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 14 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.PreIncPatternPeer peer = jexpression_for_argument.createPreInc(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new PreIncDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 15 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.PreDecPatternPeer peer = jexpression_for_argument.createPreDec(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new PreDecDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 16 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.NotPatternPeer peer = jexpression_for_argument.createNot(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new NotDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 17 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.NegativePatternPeer peer = jexpression_for_argument.createNegative(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new NegativeDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 18 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefPatternPeer peer = jexpression_for_argument.createArrayRef(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new ArrayRefDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 19 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = jexpression_for_argument.createArrayRefNoBounds(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new ArrayRefNoBoundsDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 20 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// A function call inside an argument also gets its own
						// FunctionCallDecoder, so calls can nest to any depth within arguments.
						JExpressionPeer.FunctionCallPatternPeer peer = jexpression_for_argument.createFunctionCall(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new FunctionCallDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 21 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						JExpressionPeer.ArrayPatternPeer peer = jexpression_for_argument.createArray(token1.getLineNumber(), token1.getCharacterNumber());
						if ( peer != null ) {
							NodeConstruction nc = new ArrayDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 22 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// Leaf in the argument slot. No decoder is attached and the result of the
						// create call is dropped.
						jexpression_for_argument.createLocalLabelRef(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 23 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						// No token is read for a variable reference. Only its sub nodes, routed
						// through VariableRefDecoder, can fill it.
						JExpressionPeer.VariableRefPatternPeer peer = jexpression_for_argument.createVariableRef();
						if ( peer != null ) {
							NodeConstruction nc = new VariableRefDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
				if ( expression1_type == 24 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// Types 24 to 29 in the argument slot read the same token accessors as in
						// the base slot.
						jexpression_for_argument.createDouble(token1.getDoubleValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 25 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						// The long value is passed unchanged, as in the base branch.
						jexpression_for_argument.createInteger(token1.getLongValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 26 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						jexpression_for_argument.createHexInt(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 27 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						jexpression_for_argument.createBinaryInt(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 28 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						jexpression_for_argument.createString(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 29 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						BaseToken token1 = element.getBaseArgumentToken(0);
						jexpression_for_argument.createBoolean(token1.getBooleanValue(), token1.getLineNumber(), token1.getCharacterNumber());
					}
				}
				if ( expression1_type == 30 ) {
					JExpressionPeer.Indirect jexpression_for_argument = peer_.getJExpressionForArgument();
					if ( jexpression_for_argument != null ) {
						// No position is passed to a bracketed argument, matching the base branch.
						JExpressionPeer.BracketedPatternPeer peer = jexpression_for_argument.createBracketed();
						if ( peer != null ) {
							NodeConstruction nc = new BracketedDecoder(peer);
							element.updateConstruction(nc);
							peer.end();
						}
					}
				}
			}
		}
	}

}
