package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.AdditionPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.ArrayPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.ArrayRefNoBoundsPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.ArrayRefPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.AssignmentPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.Binary1PatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.Binary2PatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.BinaryTopPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.BracketedPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.DividePatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.FunctionCallPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.GreaterThanPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.Indirect;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.LessThanPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.MessyAssignmentPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.MultiplicationPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.NegativePatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.NotPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.OpAssignOperationPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.PostDecPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.PostIncPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.PreDecPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.PreIncPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.SubtractionPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.VariableRefPatternPeer;

/**
 * Groups the node-construction decoders that turn resolved packrat elements into calls on the
 * matching pattern peers. Each decoder holds the peer it feeds and passes child elements on to it.
 */
public final class AllDecodersZenroren {

	/**
	 * Decoder for a BinaryTop node. It sends each of the two operand children to the peer's first
	 * or second expression slot.
	 */
	public final static class BinaryTopDecoder implements NodeConstruction {
		
		/**
		 * Receives each parsed child of a BinaryTop node. The index i picks the slot: 0 goes to
		 * the first operand's Indirect and 1 to the second's. Any other index is ignored. Within a
		 * slot, el.getType() picks which kind of expression is built. Types 0 to 30 are handled
		 * and any other type is dropped without error.
		 */
		public final void addSubNode(int i, ResolvedPackratElement el) {
			if (i == 0) {
				int type = el.getType();
				// The tests on type are separate ifs, not else-ifs. Because type is a fixed local,
				// at most one branch runs per call. Reordering them does not change the result.
				if (type == 0) {
					Indirect ind = peer_.getJExpressionForFirst();
					// A null Indirect from the peer means this operand is not wanted. The child
					// element is then skipped entirely, and no decoder is attached, so its own
					// sub-elements are never decoded.
					if (ind != null) {
						// Every other branch reads token 0 of the element for its line and
						// character position. These branches depend on the element carrying at
						// least one base token.
						final BaseToken ftok = el.getBaseArgumentToken(0);
						// Types 0, 5, 12, 13 and 20 also pass the token's string value. For the
						// operator variants this carries which operator was matched, and for type
						// 20 it is the name given to createFunctionCall.
						OpAssignOperationPatternPeer opp = ind.createOpAssignOperation(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
						// A null peer from the create call is treated the same way. Nothing is
						// attached and end() is not called.
						if (opp != null) {
							// The child decoder is attached with updateConstruction before end()
							// is called on its peer. Every branch that creates a peer keeps this
							// order, so keep it when adding a branch.
							el.updateConstruction(new OpAssignOperationDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 1) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						PostIncPatternPeer opp = ind.createPostInc(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new PostIncDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 2) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						PostDecPatternPeer opp = ind.createPostDec(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new PostDecDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 3) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						AssignmentPatternPeer opp = ind.createAssignment(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new AssignmentDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 4) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						MessyAssignmentPatternPeer opp = ind.createMessyAssignment(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new MessyAssignmentDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 5) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						BinaryTopPatternPeer opp = ind.createBinaryTop(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							// Type 5 nests another BinaryTopDecoder, so operands can themselves be
							// binary expressions. The decoding recurses through addSubNode once
							// per nesting level.
							el.updateConstruction(new BinaryTopDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 6) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						LessThanPatternPeer opp = ind.createLessThan(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new LessThanDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 7) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						GreaterThanPatternPeer opp = ind.createGreaterThan(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new GreaterThanDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 8) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						AdditionPatternPeer opp = ind.createAddition(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new AdditionDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 9) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						SubtractionPatternPeer opp = ind.createSubtraction(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new SubtractionDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 10) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						MultiplicationPatternPeer opp = ind.createMultiplication(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new MultiplicationDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 11) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						DividePatternPeer opp = ind.createDivide(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new DivideDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 12) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						Binary1PatternPeer opp = ind.createBinary1(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new Binary1Decoder(opp));
							opp.end();
						}
					}
				}
				if (type == 13) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						Binary2PatternPeer opp = ind.createBinary2(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new Binary2Decoder(opp));
							opp.end();
						}
					}
				}
				if (type == 14) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						PreIncPatternPeer opp = ind.createPreInc(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new PreIncDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 15) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						PreDecPatternPeer opp = ind.createPreDec(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new PreDecDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 16) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						NotPatternPeer opp = ind.createNot(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new NotDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 17) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						NegativePatternPeer opp = ind.createNegative(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new NegativeDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 18) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ArrayRefPatternPeer opp = ind.createArrayRef(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new ArrayRefDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 19) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ArrayRefNoBoundsPatternPeer opp = ind.createArrayRefNoBounds(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new ArrayRefNoBoundsDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 20) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						FunctionCallPatternPeer opp = ind.createFunctionCall(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new FunctionCallDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 21) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ArrayPatternPeer opp = ind.createArray(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new ArrayDecoder(opp));
							opp.end();
						}
					}
				}
				// Types 22 and 24 to 29 are leaves. The create call gets everything it needs from
				// the first token, and no decoder is attached, so any further sub-elements of el
				// are not visited.
				if (type == 22) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ind.createLocalLabelRef(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				// Types 23 and 30 never read a token. Their create calls take no source position
				// and get all content from the attached decoder.
				if (type == 23) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						VariableRefPatternPeer opp = ind.createVariableRef();
						if (opp != null) {
							el.updateConstruction(new VariableRefDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 24) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ind.createDouble(ftok.getDoubleValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				if (type == 25) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						// Type 25 reads the token as a long and type 24 as a double. A literal's
						// range is therefore whatever getLongValue or getDoubleValue accepts.
						ind.createInteger(ftok.getLongValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				if (type == 26) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						// Types 26 and 27 pass the token's raw text rather than a number. Turning
						// that text into a value is left to createHexInt and createBinaryInt.
						ind.createHexInt(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				if (type == 27) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ind.createBinaryInt(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				if (type == 28) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ind.createString(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				if (type == 29) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ind.createBoolean(ftok.getBooleanValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				if (type == 30) {
					Indirect ind = peer_.getJExpressionForFirst();
					if (ind != null) {
						BracketedPatternPeer opp = ind.createBracketed();
						if (opp != null) {
							el.updateConstruction(new BracketedDecoder(opp));
							opp.end();
						}
					}
				}
			}
			// This block mirrors the i == 0 block case for case, using getJExpressionForSecond. A
			// new type added to one block must also be added to the other, or that type will be
			// dropped on one side.
			if (i == 1) {
				int type = el.getType();
				if (type == 0) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						OpAssignOperationPatternPeer opp = ind.createOpAssignOperation(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new OpAssignOperationDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 1) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						PostIncPatternPeer opp = ind.createPostInc(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new PostIncDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 2) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						PostDecPatternPeer opp = ind.createPostDec(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new PostDecDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 3) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						AssignmentPatternPeer opp = ind.createAssignment(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new AssignmentDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 4) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						MessyAssignmentPatternPeer opp = ind.createMessyAssignment(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new MessyAssignmentDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 5) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						BinaryTopPatternPeer opp = ind.createBinaryTop(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new BinaryTopDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 6) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						LessThanPatternPeer opp = ind.createLessThan(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new LessThanDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 7) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						GreaterThanPatternPeer opp = ind.createGreaterThan(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new GreaterThanDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 8) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						AdditionPatternPeer opp = ind.createAddition(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new AdditionDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 9) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						SubtractionPatternPeer opp = ind.createSubtraction(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new SubtractionDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 10) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						MultiplicationPatternPeer opp = ind.createMultiplication(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new MultiplicationDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 11) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						DividePatternPeer opp = ind.createDivide(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new DivideDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 12) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						Binary1PatternPeer opp = ind.createBinary1(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new Binary1Decoder(opp));
							opp.end();
						}
					}
				}
				if (type == 13) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						Binary2PatternPeer opp = ind.createBinary2(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new Binary2Decoder(opp));
							opp.end();
						}
					}
				}
				if (type == 14) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						PreIncPatternPeer opp = ind.createPreInc(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new PreIncDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 15) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						PreDecPatternPeer opp = ind.createPreDec(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new PreDecDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 16) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						NotPatternPeer opp = ind.createNot(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new NotDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 17) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						NegativePatternPeer opp = ind.createNegative(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new NegativeDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 18) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ArrayRefPatternPeer opp = ind.createArrayRef(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new ArrayRefDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 19) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ArrayRefNoBoundsPatternPeer opp = ind.createArrayRefNoBounds(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new ArrayRefNoBoundsDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 20) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						FunctionCallPatternPeer opp = ind.createFunctionCall(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new FunctionCallDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 21) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ArrayPatternPeer opp = ind.createArray(ftok.getLineNumber(), ftok.getCharacterNumber());
						if (opp != null) {
							el.updateConstruction(new ArrayDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 22) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ind.createLocalLabelRef(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				if (type == 23) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						VariableRefPatternPeer opp = ind.createVariableRef();
						if (opp != null) {
							el.updateConstruction(new VariableRefDecoder(opp));
							opp.end();
						}
					}
				}
				if (type == 24) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ind.createDouble(ftok.getDoubleValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				if (type == 25) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ind.createInteger(ftok.getLongValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				if (type == 26) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ind.createHexInt(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				if (type == 27) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ind.createBinaryInt(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				if (type == 28) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ind.createString(ftok.getStringValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				if (type == 29) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						final BaseToken ftok = el.getBaseArgumentToken(0);
						ind.createBoolean(ftok.getBooleanValue(), ftok.getLineNumber(), ftok.getCharacterNumber());
					}
				}
				if (type == 30) {
					Indirect ind = peer_.getJExpressionForSecond();
					if (ind != null) {
						BracketedPatternPeer opp = ind.createBracketed();
						if (opp != null) {
							el.updateConstruction(new BracketedDecoder(opp));
							opp.end();
						}
					}
				}
			}


		}
		
		/**
		 * The peer receiving both operands. Every branch in addSubNode asks it for an Indirect
		 * before creating anything.
		 */
		private final BinaryTopPatternPeer peer_;
	}



	/**
	 * Decoder for a less-than node. The callbacks below all discard their arguments, so ints,
	 * booleans, strings, error info, marks and sub-tokens passed to it have no effect on the peer.
	 */
	public final static class LessThanDecoder implements NodeConstruction {
		
		/**
		 * The peer is stored as given. Nothing here checks it for null.
		 */
		public LessThanDecoder(LessThanPatternPeer peer) {
			peer_ = peer;
		}
		
		private final LessThanPatternPeer peer_;
		
		/**
		 * Intentionally empty, like the other extra and token callbacks below. The index and value
		 * are ignored.
		 */
		public final void addExtraInt(int i, final int n) {}
		
		public final void addExtraBoolean(int i, boolean b) {}
		
		public final void addExtraString(int i, String s) {}
		
		public final void addExtraError(int i, ErrorInfo ei) {}
		
		public final void addExtraMark(int i, final BaseToken mark) {}
		
		public final void addSubToken(int i, final BaseToken tok) {}
	}

	
}
