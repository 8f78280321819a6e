package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;

/**
 * Each nested class implements NodeConstruction around a single peer given at construction and
 * kept in peer_.
 */
public final class AllDecodersZenroren {

	/**
	 * Routes the two sub-nodes of an assignment pattern into the statement peer. Position 0 builds
	 * the base expression through getJExpressionForBase, and position 1 builds the value through
	 * getJExpressionForValue. Calls for any other position are ignored.
	 */
	public static final class AssignmentDecoder_1 implements NodeConstruction {
		private final JStatementPeer.AssignmentPatternPeer peer_;

		public AssignmentDecoder_1(JStatementPeer.AssignmentPatternPeer peer) {
			peer_ = peer;
		}

		/**
		 * Dispatches on the sub-node's type code, 0 to 30, and each code maps to exactly one
		 * create method on the expression peer. The ifs are independent but the codes are
		 * distinct, so at most one branch runs per call, and a code outside 0..30 adds nothing.
		 * For example, __pos 1 with type 8 calls getJExpressionForValue().createAddition(line,
		 * character), wraps the result in an AdditionDecoder, hands that to __res, then calls
		 * end().
		 */
		@Override
		public final void addSubNode(int __pos, ResolvedPackratElement __res) {
			// The position 0 and position 1 blocks are identical except for the peer getter. A new
			// type code or a changed create call has to be made in both, or the base and value
			// sides will accept different expression kinds.
			if (__pos==0) {
				final int __bt = __res.getType();

				// The subject peer is fetched inside each branch, so the getter is only called
				// once the type code matches. A null peer drops the sub-node without any error.
				if (__bt==0) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							// Argument 0 of the resolved element supplies the line and character
							// number for the new node. For types 0, 5, 12, 13, 20, 22, 26, 27 and
							// 28 its string value is passed as well.
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.OpAssignOperationPatternPeer __pp = __subjPeer.createOpAssignOperation(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								// The wrapping decoder is handed to __res before __pp.end() is
								// called, in every composite branch. When the create call returns
								// null, no decoder is installed and end() is not called.
								__res.updateConstruction(new OpAssignOperationDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==1) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.PostIncPatternPeer __pp = __subjPeer.createPostInc(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new PostIncDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==2) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.PostDecPatternPeer __pp = __subjPeer.createPostDec(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new PostDecDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==3) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.AssignmentPatternPeer __pp = __subjPeer.createAssignment(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new AssignmentDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==4) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.MessyAssignmentPatternPeer __pp = __subjPeer.createMessyAssignment(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new MessyAssignmentDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==5) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.BinaryTopPatternPeer __pp = __subjPeer.createBinaryTop(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new BinaryTopDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==6) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.LessThanPatternPeer __pp = __subjPeer.createLessThan(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new LessThanDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==7) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.GreaterThanPatternPeer __pp = __subjPeer.createGreaterThan(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new GreaterThanDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==8) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.AdditionPatternPeer __pp = __subjPeer.createAddition(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new AdditionDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==9) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.SubtractionPatternPeer __pp = __subjPeer.createSubtraction(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new SubtractionDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==10) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.MultiplicationPatternPeer __pp = __subjPeer.createMultiplication(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new MultiplicationDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==11) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.DividePatternPeer __pp = __subjPeer.createDivide(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new DivideDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==12) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.Binary1PatternPeer __pp = __subjPeer.createBinary1(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new Binary1Decoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==13) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.Binary2PatternPeer __pp = __subjPeer.createBinary2(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new Binary2Decoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==14) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.PreIncPatternPeer __pp = __subjPeer.createPreInc(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new PreIncDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==15) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.PreDecPatternPeer __pp = __subjPeer.createPreDec(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new PreDecDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==16) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.NotPatternPeer __pp = __subjPeer.createNot(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new NotDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==17) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.NegativePatternPeer __pp = __subjPeer.createNegative(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new NegativeDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==18) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.ArrayRefPatternPeer __pp = __subjPeer.createArrayRef(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new ArrayRefDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==19) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.ArrayRefNoBoundsPatternPeer __pp = __subjPeer.createArrayRefNoBounds(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new ArrayRefNoBoundsDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==20) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.FunctionCallPatternPeer __pp = __subjPeer.createFunctionCall(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new FunctionCallDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==21) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.ArrayPatternPeer __pp = __subjPeer.createArray(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new ArrayDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==22) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							// Leaf kind: the node is built from the token alone. Nothing returned
							// by createLocalLabelRef is kept, and no nested decoder is installed.
							__subjPeer.createLocalLabelRef(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==23) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						{
							// Types 23 and 30 read no token, so their create calls get no line or
							// character number, unlike every other kind.
							JExpressionPeer.VariableRefPatternPeer __pp = __subjPeer.createVariableRef();
							if (__pp!=null) {
								__res.updateConstruction(new VariableRefDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==24) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							// The number arrives already converted by the token (getDoubleValue
							// here, getLongValue for type 25), so no parsing happens in this
							// class.
							__subjPeer.createDouble(__tkn.getDoubleValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==25) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							__subjPeer.createInteger(__tkn.getLongValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==26) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							// Types 26 and 27 pass the token's string value rather than a
							// converted number, unlike types 24 and 25.
							__subjPeer.createHexInt(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==27) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							__subjPeer.createBinaryInt(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==28) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							__subjPeer.createString(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==29) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							// As with the other leaf kinds (22 and 24 to 29), nothing returned by
							// the create call is kept.
							__subjPeer.createBoolean(__tkn.getBooleanValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==30) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForBase();
					if (__subjPeer!=null) {
						{
							JExpressionPeer.BracketedPatternPeer __pp = __subjPeer.createBracketed();
							if (__pp!=null) {
								__res.updateConstruction(new BracketedDecoder(__pp));
								__pp.end();
							}
						}
					}
				}
			}

			// Same type table as position 0, but every create call goes to getJExpressionForValue.
			if (__pos==1) {
				final int __bt = __res.getType();

				if (__bt==0) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.OpAssignOperationPatternPeer __pp = __subjPeer.createOpAssignOperation(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new OpAssignOperationDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==1) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.PostIncPatternPeer __pp = __subjPeer.createPostInc(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new PostIncDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==2) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.PostDecPatternPeer __pp = __subjPeer.createPostDec(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new PostDecDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==3) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.AssignmentPatternPeer __pp = __subjPeer.createAssignment(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new AssignmentDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==4) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.MessyAssignmentPatternPeer __pp = __subjPeer.createMessyAssignment(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new MessyAssignmentDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==5) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.BinaryTopPatternPeer __pp = __subjPeer.createBinaryTop(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new BinaryTopDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==6) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.LessThanPatternPeer __pp = __subjPeer.createLessThan(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new LessThanDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==7) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.GreaterThanPatternPeer __pp = __subjPeer.createGreaterThan(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new GreaterThanDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==8) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.AdditionPatternPeer __pp = __subjPeer.createAddition(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new AdditionDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==9) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.SubtractionPatternPeer __pp = __subjPeer.createSubtraction(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new SubtractionDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==10) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.MultiplicationPatternPeer __pp = __subjPeer.createMultiplication(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new MultiplicationDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==11) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.DividePatternPeer __pp = __subjPeer.createDivide(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new DivideDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==12) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.Binary1PatternPeer __pp = __subjPeer.createBinary1(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new Binary1Decoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==13) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.Binary2PatternPeer __pp = __subjPeer.createBinary2(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new Binary2Decoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==14) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.PreIncPatternPeer __pp = __subjPeer.createPreInc(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new PreIncDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==15) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.PreDecPatternPeer __pp = __subjPeer.createPreDec(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new PreDecDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==16) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.NotPatternPeer __pp = __subjPeer.createNot(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new NotDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==17) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.NegativePatternPeer __pp = __subjPeer.createNegative(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new NegativeDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==18) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.ArrayRefPatternPeer __pp = __subjPeer.createArrayRef(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new ArrayRefDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==19) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.ArrayRefNoBoundsPatternPeer __pp = __subjPeer.createArrayRefNoBounds(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new ArrayRefNoBoundsDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==20) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.FunctionCallPatternPeer __pp = __subjPeer.createFunctionCall(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new FunctionCallDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==21) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							JExpressionPeer.ArrayPatternPeer __pp = __subjPeer.createArray(__tkn.getLineNumber(),__tkn.getCharacterNumber());
							if (__pp!=null) {
								__res.updateConstruction(new ArrayDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==22) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							__subjPeer.createLocalLabelRef(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==23) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						{
							JExpressionPeer.VariableRefPatternPeer __pp = __subjPeer.createVariableRef();
							if (__pp!=null) {
								__res.updateConstruction(new VariableRefDecoder(__pp));
								__pp.end();
							}
						}
					}
				}

				if (__bt==24) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							__subjPeer.createDouble(__tkn.getDoubleValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==25) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							__subjPeer.createInteger(__tkn.getLongValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==26) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							__subjPeer.createHexInt(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==27) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							__subjPeer.createBinaryInt(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==28) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							__subjPeer.createString(__tkn.getStringValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==29) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						BaseToken __tkn;

						{
							__tkn = __res.getBaseArgumentToken(0);

							__subjPeer.createBoolean(__tkn.getBooleanValue(),__tkn.getLineNumber(),__tkn.getCharacterNumber());
						}
					}
				}

				if (__bt==30) {
					JExpressionPeer.Indirect __subjPeer = peer_.getJExpressionForValue();
					if (__subjPeer!=null) {
						{
							JExpressionPeer.BracketedPatternPeer __pp = __subjPeer.createBracketed();
							if (__pp!=null) {
								__res.updateConstruction(new BracketedDecoder(__pp));
								__pp.end();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Every extra value and sub token reported to this decoder, at any position, is accepted and
	 * discarded. None of these methods read or change peer_.
	 */
	public static final class FunctionCallDecoder_1 implements NodeConstruction {
		private final JStatementPeer.FunctionCallPatternPeer peer_;

		public FunctionCallDecoder_1(JStatementPeer.FunctionCallPatternPeer peer) {
			peer_ = peer;
		}

		@Override
		public final void addExtraInt(int __pos, int __res) {}

		@Override
		public final void addExtraError(int __pos, ErrorInfo __res) {}

		@Override
		public final void addExtraMark(int __pos, BaseToken __res) {}

		@Override
		public final void addExtraBoolean(int __pos, boolean __res) {}

		@Override
		public final void addExtraString(int __pos, String __res) {}

		@Override
		public final void addSubToken(int __pos, BaseToken __res) {}
	}

}
