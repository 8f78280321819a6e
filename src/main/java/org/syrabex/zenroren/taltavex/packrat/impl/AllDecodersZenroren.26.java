package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Holder for the decoders that turn resolved packrat nodes into calls on JExpressionPeer pattern
 * peers. Each nested class handles one grammar pattern and is installed on a node through
 * updateConstruction.
 */
public final class AllDecodersZenroren
{
	/**
	 * Decoder for an array reference node. It receives the node's two children and builds each one
	 * as an expression inside peer_, with the base and the index going to separate expression
	 * slots.
	 */
	public static final class ArrayRefDecoder implements NodeConstruction
	{
		/**
		 * Pattern peer whose base and index slots receive the children decoded below.
		 */
		private final JExpressionPeer.ArrayRefPatternPeer peer_;

		// Sub node 0 is the array base expression, sub node 1 is the index expression
		@Override
		public final void addSubNode(int index, ResolvedPackratElement node)
		{
			// Index 0 goes to the base slot. The two switches below are identical except that this
			// one asks for getJExpressionForBase and the second asks for getJExpressionForIndex,
			// so a change to one case must be copied to the other.
			if (index == 0)
			{
				// The type codes 0 to 30 must match what getType() reports for the expression
				// alternatives, since the labels on the cases only name them. A code outside that
				// range matches no case, and the child is dropped without any error.
				switch (node.getType())
				{
				// Op-assign passes the first token's string value as well as its position, so the
				// peer receives the operator text. Binary top, binary 1, binary 2 and function
				// call do the same. The other operator forms pass only the position.
				case 0: /* op assign operation */
					{
						// A null slot skips the whole case, including the token read. The child
						// then adds nothing to the peer, and the node keeps its current
						// construction.
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							// Base argument token 0 supplies the line and character used as the
							// source position of the new expression.
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.OpAssignOperationPatternPeer opAssignOperationPeer
								= expPeer_.createOpAssignOperation(token_.getStringValue(),
									token_.getLineNumber(), token_.getCharacterNumber());
							// The creator may return null. In that case no decoder is installed on
							// the node and end() is not called for this child.
							if (opAssignOperationPeer != null)
							{
								// Each compound case installs its decoder on the node first and
								// only then calls end() on the new peer. Keep that order when
								// adding or editing a case.
								node.updateConstruction(new OpAssignOperationDecoder(opAssignOperationPeer));
								opAssignOperationPeer.end();
							}
						}
					}
					break;
				case 1: /* post inc */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.PostIncPatternPeer postIncPeer
								= expPeer_.createPostInc(token_.getLineNumber(), token_.getCharacterNumber());
							if (postIncPeer != null)
							{
								node.updateConstruction(new PostIncDecoder(postIncPeer));
								postIncPeer.end();
							}
						}
					}
					break;
				case 2: /* post dec */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.PostDecPatternPeer postDecPeer
								= expPeer_.createPostDec(token_.getLineNumber(), token_.getCharacterNumber());
							if (postDecPeer != null)
							{
								node.updateConstruction(new PostDecDecoder(postDecPeer));
								postDecPeer.end();
							}
						}
					}
					break;
				case 3: /* assignment */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.AssignmentPatternPeer assignmentPeer
								= expPeer_.createAssignment(token_.getLineNumber(), token_.getCharacterNumber());
							if (assignmentPeer != null)
							{
								node.updateConstruction(new AssignmentDecoder(assignmentPeer));
								assignmentPeer.end();
							}
						}
					}
					break;
				case 4: /* messy assignment */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.MessyAssignmentPatternPeer messyAssignmentPeer
								= expPeer_.createMessyAssignment(
									token_.getLineNumber(), token_.getCharacterNumber());
							if (messyAssignmentPeer != null)
							{
								node.updateConstruction(new MessyAssignmentDecoder(messyAssignmentPeer));
								messyAssignmentPeer.end();
							}
						}
					}
					break;
				case 5: /* binary top */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.BinaryTopPatternPeer binaryTopPeer
								= expPeer_.createBinaryTop(token_.getStringValue(),
									token_.getLineNumber(), token_.getCharacterNumber());
							if (binaryTopPeer != null)
							{
								node.updateConstruction(new BinaryTopDecoder(binaryTopPeer));
								binaryTopPeer.end();
							}
						}
					}
					break;
				case 6: /* less than */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.LessThanPatternPeer lessThanPeer
								= expPeer_.createLessThan(token_.getLineNumber(), token_.getCharacterNumber());
							if (lessThanPeer != null)
							{
								node.updateConstruction(new LessThanDecoder(lessThanPeer));
								lessThanPeer.end();
							}
						}
					}
					break;
				case 7: /* greater than */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.GreaterThanPatternPeer greaterThanPeer
								= expPeer_.createGreaterThan(token_.getLineNumber(), token_.getCharacterNumber());
							if (greaterThanPeer != null)
							{
								node.updateConstruction(new GreaterThanDecoder(greaterThanPeer));
								greaterThanPeer.end();
							}
						}
					}
					break;
				case 8: /* addition */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.AdditionPatternPeer additionPeer
								= expPeer_.createAddition(token_.getLineNumber(), token_.getCharacterNumber());
							if (additionPeer != null)
							{
								node.updateConstruction(new AdditionDecoder(additionPeer));
								additionPeer.end();
							}
						}
					}
					break;
				case 9: /* subtraction */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.SubtractionPatternPeer subtractionPeer
								= expPeer_.createSubtraction(token_.getLineNumber(), token_.getCharacterNumber());
							if (subtractionPeer != null)
							{
								node.updateConstruction(new SubtractionDecoder(subtractionPeer));
								subtractionPeer.end();
							}
						}
					}
					break;
				case 10: /* multiplication */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.MultiplicationPatternPeer multiplicationPeer
								= expPeer_.createMultiplication(token_.getLineNumber(), token_.getCharacterNumber());
							if (multiplicationPeer != null)
							{
								node.updateConstruction(new MultiplicationDecoder(multiplicationPeer));
								multiplicationPeer.end();
							}
						}
					}
					break;
				case 11: /* divide */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.DividePatternPeer dividePeer
								= expPeer_.createDivide(token_.getLineNumber(), token_.getCharacterNumber());
							if (dividePeer != null)
							{
								node.updateConstruction(new DivideDecoder(dividePeer));
								dividePeer.end();
							}
						}
					}
					break;
				case 12: /* binary 1 */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.Binary1PatternPeer binary1Peer
								= expPeer_.createBinary1(token_.getStringValue(),
									token_.getLineNumber(), token_.getCharacterNumber());
							if (binary1Peer != null)
							{
								node.updateConstruction(new Binary1Decoder(binary1Peer));
								binary1Peer.end();
							}
						}
					}
					break;
				case 13: /* binary 2 */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.Binary2PatternPeer binary2Peer
								= expPeer_.createBinary2(token_.getStringValue(),
									token_.getLineNumber(), token_.getCharacterNumber());
							if (binary2Peer != null)
							{
								node.updateConstruction(new Binary2Decoder(binary2Peer));
								binary2Peer.end();
							}
						}
					}
					break;
				case 14: /* pre inc */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.PreIncPatternPeer preIncPeer
								= expPeer_.createPreInc(token_.getLineNumber(), token_.getCharacterNumber());
							if (preIncPeer != null)
							{
								node.updateConstruction(new PreIncDecoder(preIncPeer));
								preIncPeer.end();
							}
						}
					}
					break;
				case 15: /* pre dec */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.PreDecPatternPeer preDecPeer
								= expPeer_.createPreDec(token_.getLineNumber(), token_.getCharacterNumber());
							if (preDecPeer != null)
							{
								node.updateConstruction(new PreDecDecoder(preDecPeer));
								preDecPeer.end();
							}
						}
					}
					break;
				case 16: /* not */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.NotPatternPeer notPeer
								= expPeer_.createNot(token_.getLineNumber(), token_.getCharacterNumber());
							if (notPeer != null)
							{
								node.updateConstruction(new NotDecoder(notPeer));
								notPeer.end();
							}
						}
					}
					break;
				case 17: /* negative */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.NegativePatternPeer negativePeer
								= expPeer_.createNegative(token_.getLineNumber(), token_.getCharacterNumber());
							if (negativePeer != null)
							{
								node.updateConstruction(new NegativeDecoder(negativePeer));
								negativePeer.end();
							}
						}
					}
					break;
				// A nested array reference gets a fresh ArrayRefDecoder. Array references inside
				// the base or the index are therefore decoded recursively, with one
				// ArrayRefDecoder per level.
				case 18: /* array ref */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.ArrayRefPatternPeer arrayRefPeer
								= expPeer_.createArrayRef(token_.getLineNumber(), token_.getCharacterNumber());
							if (arrayRefPeer != null)
							{
								node.updateConstruction(new ArrayRefDecoder(arrayRefPeer));
								arrayRefPeer.end();
							}
						}
					}
					break;
				// The no-bounds form is handed to ArrayRefNoBoundsDecoder, whose shown callbacks
				// ignore every extra value and sub token they are given.
				case 19: /* array ref no bounds */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.ArrayRefNoBoundsPatternPeer arrayRefNoBoundsPeer
								= expPeer_.createArrayRefNoBounds(token_.getLineNumber(), token_.getCharacterNumber());
							if (arrayRefNoBoundsPeer != null)
							{
								node.updateConstruction(new ArrayRefNoBoundsDecoder(arrayRefNoBoundsPeer));
								arrayRefNoBoundsPeer.end();
							}
						}
					}
					break;
				case 20: /* function call */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.FunctionCallPatternPeer functionCallPeer
								= expPeer_.createFunctionCall(
									token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
							if (functionCallPeer != null)
							{
								node.updateConstruction(new FunctionCallDecoder(functionCallPeer));
								functionCallPeer.end();
							}
						}
					}
					break;
				case 21: /* array */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.ArrayPatternPeer arrayPeer
								= expPeer_.createArray(token_.getLineNumber(), token_.getCharacterNumber());
							if (arrayPeer != null)
							{
								node.updateConstruction(new ArrayDecoder(arrayPeer));
								arrayPeer.end();
							}
						}
					}
					break;
				// Local label refs and the literal cases 24 to 29 are leaves. The value is created
				// directly in the slot, no decoder is installed and no end() call follows, so
				// nothing the node reports afterwards reaches a nested decoder from here.
				case 22: /* local label ref */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createLocalLabelRef(token_.getStringValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				// Variable ref and bracketed read no base argument token, so their creators get no
				// source position from this decoder.
				case 23: /* variable ref */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							JExpressionPeer.VariableRefPatternPeer variableRefPeer
								= expPeer_.createVariableRef();
							if (variableRefPeer != null)
							{
								node.updateConstruction(new VariableRefDecoder(variableRefPeer));
								variableRefPeer.end();
							}
						}
					}
					break;
				case 24: /* double */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createDouble(token_.getDoubleValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				// Integer literals are read as a long. Hex and binary literals below are passed as
				// raw token text, so any conversion of that text happens outside this decoder.
				case 25: /* integer */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createInteger(token_.getLongValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				case 26: /* hex int */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createHexInt(token_.getStringValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				case 27: /* binary int */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createBinaryInt(token_.getStringValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				case 28: /* string */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createString(token_.getStringValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				case 29: /* boolean */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createBoolean(token_.getBooleanValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				// Brackets get a decoder of their own and are ended like the operator cases, even
				// though they take no token.
				case 30: /* bracketed */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForBase();
						if (expPeer_ != null)
						{
							JExpressionPeer.BracketedPatternPeer bracketedPeer
								= expPeer_.createBracketed();
							if (bracketedPeer != null)
							{
								node.updateConstruction(new BracketedDecoder(bracketedPeer));
								bracketedPeer.end();
							}
						}
					}
					break;
				}
				return;
			}
			// Index 1 goes to the index slot. Any index other than 0 or 1 reaches neither block,
			// so the child is ignored.
			if (index == 1)
			{
				switch (node.getType())
				{
				case 0: /* op assign operation */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.OpAssignOperationPatternPeer opAssignOperationPeer
								= expPeer_.createOpAssignOperation(token_.getStringValue(),
									token_.getLineNumber(), token_.getCharacterNumber());
							if (opAssignOperationPeer != null)
							{
								node.updateConstruction(new OpAssignOperationDecoder(opAssignOperationPeer));
								opAssignOperationPeer.end();
							}
						}
					}
					break;
				case 1: /* post inc */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.PostIncPatternPeer postIncPeer
								= expPeer_.createPostInc(token_.getLineNumber(), token_.getCharacterNumber());
							if (postIncPeer != null)
							{
								node.updateConstruction(new PostIncDecoder(postIncPeer));
								postIncPeer.end();
							}
						}
					}
					break;
				case 2: /* post dec */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.PostDecPatternPeer postDecPeer
								= expPeer_.createPostDec(token_.getLineNumber(), token_.getCharacterNumber());
							if (postDecPeer != null)
							{
								node.updateConstruction(new PostDecDecoder(postDecPeer));
								postDecPeer.end();
							}
						}
					}
					break;
				case 3: /* assignment */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.AssignmentPatternPeer assignmentPeer
								= expPeer_.createAssignment(token_.getLineNumber(), token_.getCharacterNumber());
							if (assignmentPeer != null)
							{
								node.updateConstruction(new AssignmentDecoder(assignmentPeer));
								assignmentPeer.end();
							}
						}
					}
					break;
				case 4: /* messy assignment */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.MessyAssignmentPatternPeer messyAssignmentPeer
								= expPeer_.createMessyAssignment(
									token_.getLineNumber(), token_.getCharacterNumber());
							if (messyAssignmentPeer != null)
							{
								node.updateConstruction(new MessyAssignmentDecoder(messyAssignmentPeer));
								messyAssignmentPeer.end();
							}
						}
					}
					break;
				case 5: /* binary top */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.BinaryTopPatternPeer binaryTopPeer
								= expPeer_.createBinaryTop(token_.getStringValue(),
									token_.getLineNumber(), token_.getCharacterNumber());
							if (binaryTopPeer != null)
							{
								node.updateConstruction(new BinaryTopDecoder(binaryTopPeer));
								binaryTopPeer.end();
							}
						}
					}
					break;
				case 6: /* less than */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.LessThanPatternPeer lessThanPeer
								= expPeer_.createLessThan(token_.getLineNumber(), token_.getCharacterNumber());
							if (lessThanPeer != null)
							{
								node.updateConstruction(new LessThanDecoder(lessThanPeer));
								lessThanPeer.end();
							}
						}
					}
					break;
				case 7: /* greater than */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.GreaterThanPatternPeer greaterThanPeer
								= expPeer_.createGreaterThan(token_.getLineNumber(), token_.getCharacterNumber());
							if (greaterThanPeer != null)
							{
								node.updateConstruction(new GreaterThanDecoder(greaterThanPeer));
								greaterThanPeer.end();
							}
						}
					}
					break;
				case 8: /* addition */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.AdditionPatternPeer additionPeer
								= expPeer_.createAddition(token_.getLineNumber(), token_.getCharacterNumber());
							if (additionPeer != null)
							{
								node.updateConstruction(new AdditionDecoder(additionPeer));
								additionPeer.end();
							}
						}
					}
					break;
				case 9: /* subtraction */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.SubtractionPatternPeer subtractionPeer
								= expPeer_.createSubtraction(token_.getLineNumber(), token_.getCharacterNumber());
							if (subtractionPeer != null)
							{
								node.updateConstruction(new SubtractionDecoder(subtractionPeer));
								subtractionPeer.end();
							}
						}
					}
					break;
				case 10: /* multiplication */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.MultiplicationPatternPeer multiplicationPeer
								= expPeer_.createMultiplication(token_.getLineNumber(), token_.getCharacterNumber());
							if (multiplicationPeer != null)
							{
								node.updateConstruction(new MultiplicationDecoder(multiplicationPeer));
								multiplicationPeer.end();
							}
						}
					}
					break;
				case 11: /* divide */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.DividePatternPeer dividePeer
								= expPeer_.createDivide(token_.getLineNumber(), token_.getCharacterNumber());
							if (dividePeer != null)
							{
								node.updateConstruction(new DivideDecoder(dividePeer));
								dividePeer.end();
							}
						}
					}
					break;
				case 12: /* binary 1 */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.Binary1PatternPeer binary1Peer
								= expPeer_.createBinary1(token_.getStringValue(),
									token_.getLineNumber(), token_.getCharacterNumber());
							if (binary1Peer != null)
							{
								node.updateConstruction(new Binary1Decoder(binary1Peer));
								binary1Peer.end();
							}
						}
					}
					break;
				case 13: /* binary 2 */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.Binary2PatternPeer binary2Peer
								= expPeer_.createBinary2(token_.getStringValue(),
									token_.getLineNumber(), token_.getCharacterNumber());
							if (binary2Peer != null)
							{
								node.updateConstruction(new Binary2Decoder(binary2Peer));
								binary2Peer.end();
							}
						}
					}
					break;
				case 14: /* pre inc */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.PreIncPatternPeer preIncPeer
								= expPeer_.createPreInc(token_.getLineNumber(), token_.getCharacterNumber());
							if (preIncPeer != null)
							{
								node.updateConstruction(new PreIncDecoder(preIncPeer));
								preIncPeer.end();
							}
						}
					}
					break;
				case 15: /* pre dec */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.PreDecPatternPeer preDecPeer
								= expPeer_.createPreDec(token_.getLineNumber(), token_.getCharacterNumber());
							if (preDecPeer != null)
							{
								node.updateConstruction(new PreDecDecoder(preDecPeer));
								preDecPeer.end();
							}
						}
					}
					break;
				case 16: /* not */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.NotPatternPeer notPeer
								= expPeer_.createNot(token_.getLineNumber(), token_.getCharacterNumber());
							if (notPeer != null)
							{
								node.updateConstruction(new NotDecoder(notPeer));
								notPeer.end();
							}
						}
					}
					break;
				case 17: /* negative */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.NegativePatternPeer negativePeer
								= expPeer_.createNegative(token_.getLineNumber(), token_.getCharacterNumber());
							if (negativePeer != null)
							{
								node.updateConstruction(new NegativeDecoder(negativePeer));
								negativePeer.end();
							}
						}
					}
					break;
				case 18: /* array ref */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.ArrayRefPatternPeer arrayRefPeer
								= expPeer_.createArrayRef(token_.getLineNumber(), token_.getCharacterNumber());
							if (arrayRefPeer != null)
							{
								node.updateConstruction(new ArrayRefDecoder(arrayRefPeer));
								arrayRefPeer.end();
							}
						}
					}
					break;
				case 19: /* array ref no bounds */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.ArrayRefNoBoundsPatternPeer arrayRefNoBoundsPeer
								= expPeer_.createArrayRefNoBounds(token_.getLineNumber(), token_.getCharacterNumber());
							if (arrayRefNoBoundsPeer != null)
							{
								node.updateConstruction(new ArrayRefNoBoundsDecoder(arrayRefNoBoundsPeer));
								arrayRefNoBoundsPeer.end();
							}
						}
					}
					break;
				case 20: /* function call */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.FunctionCallPatternPeer functionCallPeer
								= expPeer_.createFunctionCall(
									token_.getStringValue(), token_.getLineNumber(), token_.getCharacterNumber());
							if (functionCallPeer != null)
							{
								node.updateConstruction(new FunctionCallDecoder(functionCallPeer));
								functionCallPeer.end();
							}
						}
					}
					break;
				case 21: /* array */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							JExpressionPeer.ArrayPatternPeer arrayPeer
								= expPeer_.createArray(token_.getLineNumber(), token_.getCharacterNumber());
							if (arrayPeer != null)
							{
								node.updateConstruction(new ArrayDecoder(arrayPeer));
								arrayPeer.end();
							}
						}
					}
					break;
				case 22: /* local label ref */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createLocalLabelRef(token_.getStringValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				case 23: /* variable ref */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							JExpressionPeer.VariableRefPatternPeer variableRefPeer
								= expPeer_.createVariableRef();
							if (variableRefPeer != null)
							{
								node.updateConstruction(new VariableRefDecoder(variableRefPeer));
								variableRefPeer.end();
							}
						}
					}
					break;
				case 24: /* double */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createDouble(token_.getDoubleValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				case 25: /* integer */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createInteger(token_.getLongValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				case 26: /* hex int */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createHexInt(token_.getStringValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				case 27: /* binary int */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createBinaryInt(token_.getStringValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				case 28: /* string */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createString(token_.getStringValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				case 29: /* boolean */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							BaseToken token_ = node.getBaseArgumentToken(0);
							expPeer_.createBoolean(token_.getBooleanValue(),
								token_.getLineNumber(), token_.getCharacterNumber());
						}
					}
					break;
				case 30: /* bracketed */
					{
						JExpressionPeer.Indirect expPeer_ = peer_.getJExpressionForIndex();
						if (expPeer_ != null)
						{
							JExpressionPeer.BracketedPatternPeer bracketedPeer
								= expPeer_.createBracketed();
							if (bracketedPeer != null)
							{
								node.updateConstruction(new BracketedDecoder(bracketedPeer));
								bracketedPeer.end();
							}
						}
					}
					break;
				}
				return;
			}
		}
	}

	/**
	 * Decoder for an array reference without bounds. Every callback shown ignores its arguments,
	 * so extra ints, booleans, strings, errors, marks and sub tokens sent to this node leave the
	 * peer unchanged.
	 */
	public static final class ArrayRefNoBoundsDecoder implements NodeConstruction
	{
		/**
		 * In this file the peer comes from ArrayRefDecoder, only after createArrayRefNoBounds
		 * returned non-null. That caller calls end() on it right after installing this decoder.
		 */
		private final JExpressionPeer.ArrayRefNoBoundsPatternPeer peer_;

		public ArrayRefNoBoundsDecoder(JExpressionPeer.ArrayRefNoBoundsPatternPeer peer) { peer_ = peer; }

		@Override
		public final void addExtraInt(int index, int value) {}

		@Override
		public final void addExtraBoolean(int index, boolean value) {}

		@Override
		public final void addExtraString(int index, String value) {}

		@Override
		public final void addExtraError(int index, ErrorInfo value) {}

		@Override
		public final void addExtraMark(int index, BaseToken markToken) {}

		@Override
		public final void addSubToken(int index, BaseToken token) {}
	}

}
