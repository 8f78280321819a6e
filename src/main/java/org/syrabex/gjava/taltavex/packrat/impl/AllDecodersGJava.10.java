package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

/**
 * Each nested decoder wraps one JExpressionPeer pattern peer and forwards what the runtime reports
 * for that node to it.
 */
public final class AllDecodersGJava {

	/**
	 * Decodes an assignment node. Argument 0 fills the peer's base expression and argument 1 its
	 * value expression, each through its own Indirect slot.
	 */
	public static final class AssignmentDecoder implements NodeConstruction {
		private final JExpressionPeer.AssignmentPatternPeer peer_;
	
		/**
		 * Argument numbers other than 0 and 1 are ignored. Decoder ids outside 0x0000 to 0x001A
		 * match no case, so an unknown alternative leaves the sub-node's construction untouched
		 * and adds nothing to the peer.
		 */
		@Override
		public final void addSubNode(int argumentNumber, ResolvedPackratElement subNode_) {
			// Argument 0 feeds the base expression. The id tests below are plain ifs, not
			// else-ifs, but the ids are distinct, so at most one block runs per call.
			if (argumentNumber==0+0) {
				//Decode JExpression
				int decoderId_ = subNode_.getType();
				// The id says which alternative the sub-node matched. The same 0x0000 to 0x001A
				// table is repeated for argument 1, so adding or renumbering an alternative means
				// changing both lists in step. The extra braces around each case scope its locals,
				// which lets names such as name, aname and lsb repeat in later cases.
				if (decoderId_ == 0x0000) {
					{
						// The slot is fetched anew in every case. A null slot means the peer takes
						// no base expression here. The whole case is then skipped: no pattern peer
						// is created, no decoder is installed, and the sub-node keeps whatever
						// construction it already had.
						JExpressionPeer.Indirect peer_1 = peer_.getJExpressionForBase();
						if (peer_1 != null) {
							// For new-object the token order is fixed. Token 0 is the keyword and
							// gives the expression's position. Token 1 supplies both the name
							// string and the name's own position.
							BaseToken keyword = subNode_.getBaseArgumentToken(0);
							BaseToken name = subNode_.getBaseArgumentToken(1);
							JExpressionPeer.NewObjectPatternPeer peer_2 = peer_1.createNewObject(keyword.getLineNumber(),keyword.getCharacterNumber(),name.getStringValue(),name.getLineNumber(),name.getCharacterNumber());
							// A null pattern peer means nothing is built for this alternative. No
							// decoder is installed and end() is not called.
							if (peer_2 != null) {
								NodeConstruction decoder_ = new NewObjectDecoder(((JExpressionPeer.NewObjectPatternPeer)peer_2));
								// Every decoded case keeps this order: attach the decoder to the
								// sub-node with updateConstruction, then call end() on the peer in
								// the same call. New cases should follow it.
								subNode_.updateConstruction(decoder_);
								peer_2.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0001) {
					{
						JExpressionPeer.Indirect peer_3 = peer_.getJExpressionForBase();
						if (peer_3 != null) {
							BaseToken onameval = subNode_.getBaseArgumentToken(0);
							// OpAssignOperation, BinaryTop, Binary1, Binary2 and FunctionCall pass
							// the token's string as well as its position, so one pattern covers
							// every spelling of that token. The other cases pass only the
							// position.
							JExpressionPeer.OpAssignOperationPatternPeer peer_4 = peer_3.createOpAssignOperation(onameval.getStringValue(),onameval.getLineNumber(),onameval.getCharacterNumber());
							if (peer_4 != null) {
								NodeConstruction decoder_ = new OpAssignOperationDecoder(((JExpressionPeer.OpAssignOperationPatternPeer)peer_4));
								subNode_.updateConstruction(decoder_);
								peer_4.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0002) {
					{
						JExpressionPeer.Indirect peer_5 = peer_.getJExpressionForBase();
						if (peer_5 != null) {
							BaseToken aname = subNode_.getBaseArgumentToken(0);
							// A nested assignment recurses into a new AssignmentDecoder over the
							// inner peer, one decoder per level of nesting.
							JExpressionPeer.AssignmentPatternPeer peer_6 = peer_5.createAssignment(aname.getLineNumber(),aname.getCharacterNumber());
							if (peer_6 != null) {
								NodeConstruction decoder_ = new AssignmentDecoder(((JExpressionPeer.AssignmentPatternPeer)peer_6));
								subNode_.updateConstruction(decoder_);
								peer_6.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0003) {
					{
						JExpressionPeer.Indirect peer_7 = peer_.getJExpressionForBase();
						if (peer_7 != null) {
							BaseToken aname = subNode_.getBaseArgumentToken(0);
							// A messy assignment gets its own decoder. Its callbacks are all
							// empty, so nothing further from that sub-node reaches the peer just
							// created.
							JExpressionPeer.MessyAssignmentPatternPeer peer_8 = peer_7.createMessyAssignment(aname.getLineNumber(),aname.getCharacterNumber());
							if (peer_8 != null) {
								NodeConstruction decoder_ = new MessyAssignmentDecoder(((JExpressionPeer.MessyAssignmentPatternPeer)peer_8));
								subNode_.updateConstruction(decoder_);
								peer_8.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0004) {
					{
						JExpressionPeer.Indirect peer_9 = peer_.getJExpressionForBase();
						if (peer_9 != null) {
							BaseToken space = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.ExSpaceRefPatternPeer peer_10 = peer_9.createExSpaceRef(space.getLineNumber(),space.getCharacterNumber());
							if (peer_10 != null) {
								NodeConstruction decoder_ = new ExSpaceRefDecoder(((JExpressionPeer.ExSpaceRefPatternPeer)peer_10));
								subNode_.updateConstruction(decoder_);
								peer_10.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0005) {
					{
						JExpressionPeer.Indirect peer_11 = peer_.getJExpressionForBase();
						if (peer_11 != null) {
							BaseToken top = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.BinaryTopPatternPeer peer_12 = peer_11.createBinaryTop(top.getStringValue(),top.getLineNumber(),top.getCharacterNumber());
							if (peer_12 != null) {
								NodeConstruction decoder_ = new BinaryTopDecoder(((JExpressionPeer.BinaryTopPatternPeer)peer_12));
								subNode_.updateConstruction(decoder_);
								peer_12.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0006) {
					{
						JExpressionPeer.Indirect peer_13 = peer_.getJExpressionForBase();
						if (peer_13 != null) {
							BaseToken lt = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.LessThanPatternPeer peer_14 = peer_13.createLessThan(lt.getLineNumber(),lt.getCharacterNumber());
							if (peer_14 != null) {
								NodeConstruction decoder_ = new LessThanDecoder(((JExpressionPeer.LessThanPatternPeer)peer_14));
								subNode_.updateConstruction(decoder_);
								peer_14.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0007) {
					{
						JExpressionPeer.Indirect peer_15 = peer_.getJExpressionForBase();
						if (peer_15 != null) {
							BaseToken gt = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.GreaterThanPatternPeer peer_16 = peer_15.createGreaterThan(gt.getLineNumber(),gt.getCharacterNumber());
							if (peer_16 != null) {
								NodeConstruction decoder_ = new GreaterThanDecoder(((JExpressionPeer.GreaterThanPatternPeer)peer_16));
								subNode_.updateConstruction(decoder_);
								peer_16.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0008) {
					{
						JExpressionPeer.Indirect peer_17 = peer_.getJExpressionForBase();
						if (peer_17 != null) {
							BaseToken add = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.AdditionPatternPeer peer_18 = peer_17.createAddition(add.getLineNumber(),add.getCharacterNumber());
							if (peer_18 != null) {
								NodeConstruction decoder_ = new AdditionDecoder(((JExpressionPeer.AdditionPatternPeer)peer_18));
								subNode_.updateConstruction(decoder_);
								peer_18.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0009) {
					{
						JExpressionPeer.Indirect peer_19 = peer_.getJExpressionForBase();
						if (peer_19 != null) {
							BaseToken sub = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.SubtractionPatternPeer peer_20 = peer_19.createSubtraction(sub.getLineNumber(),sub.getCharacterNumber());
							if (peer_20 != null) {
								NodeConstruction decoder_ = new SubtractionDecoder(((JExpressionPeer.SubtractionPatternPeer)peer_20));
								subNode_.updateConstruction(decoder_);
								peer_20.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x000A) {
					{
						JExpressionPeer.Indirect peer_21 = peer_.getJExpressionForBase();
						if (peer_21 != null) {
							BaseToken multi = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.MultiplicationPatternPeer peer_22 = peer_21.createMultiplication(multi.getLineNumber(),multi.getCharacterNumber());
							if (peer_22 != null) {
								NodeConstruction decoder_ = new MultiplicationDecoder(((JExpressionPeer.MultiplicationPatternPeer)peer_22));
								subNode_.updateConstruction(decoder_);
								peer_22.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x000B) {
					{
						JExpressionPeer.Indirect peer_23 = peer_.getJExpressionForBase();
						if (peer_23 != null) {
							BaseToken divide = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.DividePatternPeer peer_24 = peer_23.createDivide(divide.getLineNumber(),divide.getCharacterNumber());
							if (peer_24 != null) {
								NodeConstruction decoder_ = new DivideDecoder(((JExpressionPeer.DividePatternPeer)peer_24));
								subNode_.updateConstruction(decoder_);
								peer_24.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x000C) {
					{
						JExpressionPeer.Indirect peer_25 = peer_.getJExpressionForBase();
						if (peer_25 != null) {
							BaseToken bit_and_or = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.Binary1PatternPeer peer_26 = peer_25.createBinary1(bit_and_or.getStringValue(),bit_and_or.getLineNumber(),bit_and_or.getCharacterNumber());
							if (peer_26 != null) {
								NodeConstruction decoder_ = new Binary1Decoder(((JExpressionPeer.Binary1PatternPeer)peer_26));
								subNode_.updateConstruction(decoder_);
								peer_26.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x000D) {
					{
						JExpressionPeer.Indirect peer_27 = peer_.getJExpressionForBase();
						if (peer_27 != null) {
							BaseToken op_name = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.Binary2PatternPeer peer_28 = peer_27.createBinary2(op_name.getStringValue(),op_name.getLineNumber(),op_name.getCharacterNumber());
							if (peer_28 != null) {
								NodeConstruction decoder_ = new Binary2Decoder(((JExpressionPeer.Binary2PatternPeer)peer_28));
								subNode_.updateConstruction(decoder_);
								peer_28.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x000E) {
					{
						JExpressionPeer.Indirect peer_29 = peer_.getJExpressionForBase();
						if (peer_29 != null) {
							BaseToken not = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.NotPatternPeer peer_30 = peer_29.createNot(not.getLineNumber(),not.getCharacterNumber());
							if (peer_30 != null) {
								NodeConstruction decoder_ = new NotDecoder(((JExpressionPeer.NotPatternPeer)peer_30));
								subNode_.updateConstruction(decoder_);
								peer_30.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x000F) {
					{
						JExpressionPeer.Indirect peer_31 = peer_.getJExpressionForBase();
						if (peer_31 != null) {
							BaseToken neg = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.NegativePatternPeer peer_32 = peer_31.createNegative(neg.getLineNumber(),neg.getCharacterNumber());
							if (peer_32 != null) {
								NodeConstruction decoder_ = new NegativeDecoder(((JExpressionPeer.NegativePatternPeer)peer_32));
								subNode_.updateConstruction(decoder_);
								peer_32.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0010) {
					{
						JExpressionPeer.Indirect peer_33 = peer_.getJExpressionForBase();
						if (peer_33 != null) {
							BaseToken lsb = subNode_.getBaseArgumentToken(0);
							// ArrayRef, ArrayRefNoBounds and Array all take their position from
							// token 0, but each creates a different pattern and decoder. Keep the
							// ids matched to the right create call.
							JExpressionPeer.ArrayRefPatternPeer peer_34 = peer_33.createArrayRef(lsb.getLineNumber(),lsb.getCharacterNumber());
							if (peer_34 != null) {
								NodeConstruction decoder_ = new ArrayRefDecoder(((JExpressionPeer.ArrayRefPatternPeer)peer_34));
								subNode_.updateConstruction(decoder_);
								peer_34.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0011) {
					{
						JExpressionPeer.Indirect peer_35 = peer_.getJExpressionForBase();
						if (peer_35 != null) {
							BaseToken lsb = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.ArrayRefNoBoundsPatternPeer peer_36 = peer_35.createArrayRefNoBounds(lsb.getLineNumber(),lsb.getCharacterNumber());
							if (peer_36 != null) {
								NodeConstruction decoder_ = new ArrayRefNoBoundsDecoder(((JExpressionPeer.ArrayRefNoBoundsPatternPeer)peer_36));
								subNode_.updateConstruction(decoder_);
								peer_36.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0012) {
					{
						JExpressionPeer.Indirect peer_37 = peer_.getJExpressionForBase();
						if (peer_37 != null) {
							BaseToken fname = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.FunctionCallPatternPeer peer_38 = peer_37.createFunctionCall(fname.getStringValue(),fname.getLineNumber(),fname.getCharacterNumber());
							if (peer_38 != null) {
								NodeConstruction decoder_ = new FunctionCallDecoder(((JExpressionPeer.FunctionCallPatternPeer)peer_38));
								subNode_.updateConstruction(decoder_);
								peer_38.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0013) {
					{
						JExpressionPeer.Indirect peer_39 = peer_.getJExpressionForBase();
						if (peer_39 != null) {
							BaseToken lsb = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.ArrayPatternPeer peer_40 = peer_39.createArray(lsb.getLineNumber(),lsb.getCharacterNumber());
							if (peer_40 != null) {
								NodeConstruction decoder_ = new ArrayDecoder(((JExpressionPeer.ArrayPatternPeer)peer_40));
								subNode_.updateConstruction(decoder_);
								peer_40.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0014) {
					{
						JExpressionPeer.Indirect peer_41 = peer_.getJExpressionForBase();
						if (peer_41 != null) {
							// Error variable: token 0 gives the position and token 1 the name. No
							// decoder is installed and no end() call is made, so the sub-node is
							// handled as a leaf.
							BaseToken error = subNode_.getBaseArgumentToken(0);
							BaseToken name = subNode_.getBaseArgumentToken(1);
							peer_41.createErrorVariable(error.getLineNumber(),error.getCharacterNumber(),name.getStringValue(),name.getLineNumber(),name.getCharacterNumber());
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0015) {
					{
						JExpressionPeer.Indirect peer_42 = peer_.getJExpressionForBase();
						if (peer_42 != null) {
							// Variable references read no token from the sub-node, and the peer is
							// created without a position. Any detail has to come through the
							// installed VariableRefDecoder.
							JExpressionPeer.VariableRefPatternPeer peer_43 = peer_42.createVariableRef();
							if (peer_43 != null) {
								NodeConstruction decoder_ = new VariableRefDecoder(((JExpressionPeer.VariableRefPatternPeer)peer_43));
								subNode_.updateConstruction(decoder_);
								peer_43.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0016) {
					{
						JExpressionPeer.Indirect peer_44 = peer_.getJExpressionForBase();
						if (peer_44 != null) {
							BaseToken literal = subNode_.getBaseArgumentToken(0);
							// Literal cases 0x0016 to 0x0019 read the value the token already
							// holds: a double, a long, a string and a boolean, in that order. Like
							// the error variable, they install no decoder and call no end().
							peer_44.createDouble(literal.getDoubleValue(),literal.getLineNumber(),literal.getCharacterNumber());
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0017) {
					{
						JExpressionPeer.Indirect peer_45 = peer_.getJExpressionForBase();
						if (peer_45 != null) {
							BaseToken digit = subNode_.getBaseArgumentToken(0);
							// Integers are read with getLongValue, so the peer receives the full
							// long range rather than an int. A literal such as 3000000000 passes
							// through unchanged.
							peer_45.createInteger(digit.getLongValue(),digit.getLineNumber(),digit.getCharacterNumber());
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0018) {
					{
						JExpressionPeer.Indirect peer_46 = peer_.getJExpressionForBase();
						if (peer_46 != null) {
							BaseToken chain = subNode_.getBaseArgumentToken(0);
							peer_46.createString(chain.getStringValue(),chain.getLineNumber(),chain.getCharacterNumber());
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0019) {
					{
						JExpressionPeer.Indirect peer_47 = peer_.getJExpressionForBase();
						if (peer_47 != null) {
							BaseToken boolval = subNode_.getBaseArgumentToken(0);
							peer_47.createBoolean(boolval.getBooleanValue(),boolval.getLineNumber(),boolval.getCharacterNumber());
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x001A) {
					{
						JExpressionPeer.Indirect peer_48 = peer_.getJExpressionForBase();
						if (peer_48 != null) {
							// Bracketed, like VariableRef, reads no token. Its contents can only
							// arrive through BracketedDecoder.
							JExpressionPeer.BracketedPatternPeer peer_49 = peer_48.createBracketed();
							if (peer_49 != null) {
								NodeConstruction decoder_ = new BracketedDecoder(((JExpressionPeer.BracketedPatternPeer)peer_49));
								subNode_.updateConstruction(decoder_);
								peer_49.end();
							}
						}
					}
				}
			}
			// Argument 1 feeds the value expression through getJExpressionForValue. The cases
			// mirror argument 0 exactly and differ only in which slot they fill.
			if (argumentNumber==0+1) {
				//Decode JExpression
				int decoderId_ = subNode_.getType();
				// Ids here must stand for the same alternatives as in the argument 0 table. A
				// mismatch would build a different expression kind for a value than for a base.
				if (decoderId_ == 0x0000) {
					{
						// As on the base side, a null value slot skips the sub-node entirely, with
						// no peer and no decoder.
						JExpressionPeer.Indirect peer_50 = peer_.getJExpressionForValue();
						if (peer_50 != null) {
							BaseToken keyword = subNode_.getBaseArgumentToken(0);
							BaseToken name = subNode_.getBaseArgumentToken(1);
							JExpressionPeer.NewObjectPatternPeer peer_51 = peer_50.createNewObject(keyword.getLineNumber(),keyword.getCharacterNumber(),name.getStringValue(),name.getLineNumber(),name.getCharacterNumber());
							if (peer_51 != null) {
								NodeConstruction decoder_ = new NewObjectDecoder(((JExpressionPeer.NewObjectPatternPeer)peer_51));
								subNode_.updateConstruction(decoder_);
								peer_51.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0001) {
					{
						JExpressionPeer.Indirect peer_52 = peer_.getJExpressionForValue();
						if (peer_52 != null) {
							BaseToken onameval = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.OpAssignOperationPatternPeer peer_53 = peer_52.createOpAssignOperation(onameval.getStringValue(),onameval.getLineNumber(),onameval.getCharacterNumber());
							if (peer_53 != null) {
								NodeConstruction decoder_ = new OpAssignOperationDecoder(((JExpressionPeer.OpAssignOperationPatternPeer)peer_53));
								subNode_.updateConstruction(decoder_);
								peer_53.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0002) {
					{
						JExpressionPeer.Indirect peer_54 = peer_.getJExpressionForValue();
						if (peer_54 != null) {
							BaseToken aname = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.AssignmentPatternPeer peer_55 = peer_54.createAssignment(aname.getLineNumber(),aname.getCharacterNumber());
							if (peer_55 != null) {
								NodeConstruction decoder_ = new AssignmentDecoder(((JExpressionPeer.AssignmentPatternPeer)peer_55));
								subNode_.updateConstruction(decoder_);
								peer_55.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0003) {
					{
						JExpressionPeer.Indirect peer_56 = peer_.getJExpressionForValue();
						if (peer_56 != null) {
							BaseToken aname = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.MessyAssignmentPatternPeer peer_57 = peer_56.createMessyAssignment(aname.getLineNumber(),aname.getCharacterNumber());
							if (peer_57 != null) {
								NodeConstruction decoder_ = new MessyAssignmentDecoder(((JExpressionPeer.MessyAssignmentPatternPeer)peer_57));
								subNode_.updateConstruction(decoder_);
								peer_57.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0004) {
					{
						JExpressionPeer.Indirect peer_58 = peer_.getJExpressionForValue();
						if (peer_58 != null) {
							BaseToken space = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.ExSpaceRefPatternPeer peer_59 = peer_58.createExSpaceRef(space.getLineNumber(),space.getCharacterNumber());
							if (peer_59 != null) {
								NodeConstruction decoder_ = new ExSpaceRefDecoder(((JExpressionPeer.ExSpaceRefPatternPeer)peer_59));
								subNode_.updateConstruction(decoder_);
								peer_59.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0005) {
					{
						JExpressionPeer.Indirect peer_60 = peer_.getJExpressionForValue();
						if (peer_60 != null) {
							BaseToken top = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.BinaryTopPatternPeer peer_61 = peer_60.createBinaryTop(top.getStringValue(),top.getLineNumber(),top.getCharacterNumber());
							if (peer_61 != null) {
								NodeConstruction decoder_ = new BinaryTopDecoder(((JExpressionPeer.BinaryTopPatternPeer)peer_61));
								subNode_.updateConstruction(decoder_);
								peer_61.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0006) {
					{
						JExpressionPeer.Indirect peer_62 = peer_.getJExpressionForValue();
						if (peer_62 != null) {
							BaseToken lt = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.LessThanPatternPeer peer_63 = peer_62.createLessThan(lt.getLineNumber(),lt.getCharacterNumber());
							if (peer_63 != null) {
								NodeConstruction decoder_ = new LessThanDecoder(((JExpressionPeer.LessThanPatternPeer)peer_63));
								subNode_.updateConstruction(decoder_);
								peer_63.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0007) {
					{
						JExpressionPeer.Indirect peer_64 = peer_.getJExpressionForValue();
						if (peer_64 != null) {
							BaseToken gt = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.GreaterThanPatternPeer peer_65 = peer_64.createGreaterThan(gt.getLineNumber(),gt.getCharacterNumber());
							if (peer_65 != null) {
								NodeConstruction decoder_ = new GreaterThanDecoder(((JExpressionPeer.GreaterThanPatternPeer)peer_65));
								subNode_.updateConstruction(decoder_);
								peer_65.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0008) {
					{
						JExpressionPeer.Indirect peer_66 = peer_.getJExpressionForValue();
						if (peer_66 != null) {
							BaseToken add = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.AdditionPatternPeer peer_67 = peer_66.createAddition(add.getLineNumber(),add.getCharacterNumber());
							if (peer_67 != null) {
								NodeConstruction decoder_ = new AdditionDecoder(((JExpressionPeer.AdditionPatternPeer)peer_67));
								subNode_.updateConstruction(decoder_);
								peer_67.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0009) {
					{
						JExpressionPeer.Indirect peer_68 = peer_.getJExpressionForValue();
						if (peer_68 != null) {
							BaseToken sub = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.SubtractionPatternPeer peer_69 = peer_68.createSubtraction(sub.getLineNumber(),sub.getCharacterNumber());
							if (peer_69 != null) {
								NodeConstruction decoder_ = new SubtractionDecoder(((JExpressionPeer.SubtractionPatternPeer)peer_69));
								subNode_.updateConstruction(decoder_);
								peer_69.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x000A) {
					{
						JExpressionPeer.Indirect peer_70 = peer_.getJExpressionForValue();
						if (peer_70 != null) {
							BaseToken multi = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.MultiplicationPatternPeer peer_71 = peer_70.createMultiplication(multi.getLineNumber(),multi.getCharacterNumber());
							if (peer_71 != null) {
								NodeConstruction decoder_ = new MultiplicationDecoder(((JExpressionPeer.MultiplicationPatternPeer)peer_71));
								subNode_.updateConstruction(decoder_);
								peer_71.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x000B) {
					{
						JExpressionPeer.Indirect peer_72 = peer_.getJExpressionForValue();
						if (peer_72 != null) {
							BaseToken divide = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.DividePatternPeer peer_73 = peer_72.createDivide(divide.getLineNumber(),divide.getCharacterNumber());
							if (peer_73 != null) {
								NodeConstruction decoder_ = new DivideDecoder(((JExpressionPeer.DividePatternPeer)peer_73));
								subNode_.updateConstruction(decoder_);
								peer_73.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x000C) {
					{
						JExpressionPeer.Indirect peer_74 = peer_.getJExpressionForValue();
						if (peer_74 != null) {
							BaseToken bit_and_or = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.Binary1PatternPeer peer_75 = peer_74.createBinary1(bit_and_or.getStringValue(),bit_and_or.getLineNumber(),bit_and_or.getCharacterNumber());
							if (peer_75 != null) {
								NodeConstruction decoder_ = new Binary1Decoder(((JExpressionPeer.Binary1PatternPeer)peer_75));
								subNode_.updateConstruction(decoder_);
								peer_75.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x000D) {
					{
						JExpressionPeer.Indirect peer_76 = peer_.getJExpressionForValue();
						if (peer_76 != null) {
							BaseToken op_name = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.Binary2PatternPeer peer_77 = peer_76.createBinary2(op_name.getStringValue(),op_name.getLineNumber(),op_name.getCharacterNumber());
							if (peer_77 != null) {
								NodeConstruction decoder_ = new Binary2Decoder(((JExpressionPeer.Binary2PatternPeer)peer_77));
								subNode_.updateConstruction(decoder_);
								peer_77.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x000E) {
					{
						JExpressionPeer.Indirect peer_78 = peer_.getJExpressionForValue();
						if (peer_78 != null) {
							BaseToken not = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.NotPatternPeer peer_79 = peer_78.createNot(not.getLineNumber(),not.getCharacterNumber());
							if (peer_79 != null) {
								NodeConstruction decoder_ = new NotDecoder(((JExpressionPeer.NotPatternPeer)peer_79));
								subNode_.updateConstruction(decoder_);
								peer_79.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x000F) {
					{
						JExpressionPeer.Indirect peer_80 = peer_.getJExpressionForValue();
						if (peer_80 != null) {
							BaseToken neg = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.NegativePatternPeer peer_81 = peer_80.createNegative(neg.getLineNumber(),neg.getCharacterNumber());
							if (peer_81 != null) {
								NodeConstruction decoder_ = new NegativeDecoder(((JExpressionPeer.NegativePatternPeer)peer_81));
								subNode_.updateConstruction(decoder_);
								peer_81.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0010) {
					{
						JExpressionPeer.Indirect peer_82 = peer_.getJExpressionForValue();
						if (peer_82 != null) {
							BaseToken lsb = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.ArrayRefPatternPeer peer_83 = peer_82.createArrayRef(lsb.getLineNumber(),lsb.getCharacterNumber());
							if (peer_83 != null) {
								NodeConstruction decoder_ = new ArrayRefDecoder(((JExpressionPeer.ArrayRefPatternPeer)peer_83));
								subNode_.updateConstruction(decoder_);
								peer_83.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0011) {
					{
						JExpressionPeer.Indirect peer_84 = peer_.getJExpressionForValue();
						if (peer_84 != null) {
							BaseToken lsb = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.ArrayRefNoBoundsPatternPeer peer_85 = peer_84.createArrayRefNoBounds(lsb.getLineNumber(),lsb.getCharacterNumber());
							if (peer_85 != null) {
								NodeConstruction decoder_ = new ArrayRefNoBoundsDecoder(((JExpressionPeer.ArrayRefNoBoundsPatternPeer)peer_85));
								subNode_.updateConstruction(decoder_);
								peer_85.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0012) {
					{
						JExpressionPeer.Indirect peer_86 = peer_.getJExpressionForValue();
						if (peer_86 != null) {
							BaseToken fname = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.FunctionCallPatternPeer peer_87 = peer_86.createFunctionCall(fname.getStringValue(),fname.getLineNumber(),fname.getCharacterNumber());
							if (peer_87 != null) {
								NodeConstruction decoder_ = new FunctionCallDecoder(((JExpressionPeer.FunctionCallPatternPeer)peer_87));
								subNode_.updateConstruction(decoder_);
								peer_87.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0013) {
					{
						JExpressionPeer.Indirect peer_88 = peer_.getJExpressionForValue();
						if (peer_88 != null) {
							BaseToken lsb = subNode_.getBaseArgumentToken(0);
							JExpressionPeer.ArrayPatternPeer peer_89 = peer_88.createArray(lsb.getLineNumber(),lsb.getCharacterNumber());
							if (peer_89 != null) {
								NodeConstruction decoder_ = new ArrayDecoder(((JExpressionPeer.ArrayPatternPeer)peer_89));
								subNode_.updateConstruction(decoder_);
								peer_89.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0014) {
					{
						JExpressionPeer.Indirect peer_90 = peer_.getJExpressionForValue();
						if (peer_90 != null) {
							BaseToken error = subNode_.getBaseArgumentToken(0);
							BaseToken name = subNode_.getBaseArgumentToken(1);
							// A value that is an error variable is recorded on the value slot with
							// no decoder, exactly as on the base side.
							peer_90.createErrorVariable(error.getLineNumber(),error.getCharacterNumber(),name.getStringValue(),name.getLineNumber(),name.getCharacterNumber());
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0015) {
					{
						JExpressionPeer.Indirect peer_91 = peer_.getJExpressionForValue();
						if (peer_91 != null) {
							JExpressionPeer.VariableRefPatternPeer peer_92 = peer_91.createVariableRef();
							if (peer_92 != null) {
								NodeConstruction decoder_ = new VariableRefDecoder(((JExpressionPeer.VariableRefPatternPeer)peer_92));
								subNode_.updateConstruction(decoder_);
								peer_92.end();
							}
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0016) {
					{
						JExpressionPeer.Indirect peer_93 = peer_.getJExpressionForValue();
						if (peer_93 != null) {
							BaseToken literal = subNode_.getBaseArgumentToken(0);
							peer_93.createDouble(literal.getDoubleValue(),literal.getLineNumber(),literal.getCharacterNumber());
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0017) {
					{
						JExpressionPeer.Indirect peer_94 = peer_.getJExpressionForValue();
						if (peer_94 != null) {
							BaseToken digit = subNode_.getBaseArgumentToken(0);
							peer_94.createInteger(digit.getLongValue(),digit.getLineNumber(),digit.getCharacterNumber());
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0018) {
					{
						JExpressionPeer.Indirect peer_95 = peer_.getJExpressionForValue();
						if (peer_95 != null) {
							BaseToken chain = subNode_.getBaseArgumentToken(0);
							peer_95.createString(chain.getStringValue(),chain.getLineNumber(),chain.getCharacterNumber());
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x0019) {
					{
						JExpressionPeer.Indirect peer_96 = peer_.getJExpressionForValue();
						if (peer_96 != null) {
							BaseToken boolval = subNode_.getBaseArgumentToken(0);
							peer_96.createBoolean(boolval.getBooleanValue(),boolval.getLineNumber(),boolval.getCharacterNumber());
						}
					}
				}
				//Decode JExpression
				if (decoderId_ == 0x001A) {
					{
						JExpressionPeer.Indirect peer_97 = peer_.getJExpressionForValue();
						if (peer_97 != null) {
							JExpressionPeer.BracketedPatternPeer peer_98 = peer_97.createBracketed();
							if (peer_98 != null) {
								NodeConstruction decoder_ = new BracketedDecoder(((JExpressionPeer.BracketedPatternPeer)peer_98));
								subNode_.updateConstruction(decoder_);
								peer_98.end();
							}
						}
					}
				}
			}
		}
	
	}

	/**
	 * Decodes a messy assignment. Every callback shown is empty, so extra errors, booleans,
	 * tokens, strings, ints and marks reported for this node are dropped, and the peer receives
	 * none of them.
	 */
	public static final class MessyAssignmentDecoder implements NodeConstruction {
		private final JExpressionPeer.MessyAssignmentPatternPeer peer_;
	
		/**
		 * Built by AssignmentDecoder for id 0x0003 with the peer just created for that sub-node.
		 * The peer's end() is called right after this decoder is installed.
		 */
		public MessyAssignmentDecoder(JExpressionPeer.MessyAssignmentPatternPeer peer) {
			peer_ = peer;
		}
	
		/**
		 * Errors attached to this node go nowhere; they are not passed on to the peer.
		 */
		@Override
		public final void addExtraError(int argumentNumber, ErrorInfo error_) {
			
		}
	
		@Override
		public final void addExtraBoolean(int argumentNumber, boolean value_) {
			
		}
	
		/**
		 * Sub-tokens are ignored whatever their argument number.
		 */
		@Override
		public final void addSubToken(int name_argument, BaseToken token_) {
			
		}
	
		@Override
		public final void addExtraString(int argumentNumber, String value_) {
			
		}
	
		@Override
		public final void addExtraInt(int argumentNumber, int value_) {
			
		}
	
		/**
		 * Marks arrive as tokens but are ignored like the other extras.
		 */
		@Override
		public final void addExtraMark(int argumentNumber, BaseToken token_) {
			
		}
	
	}

}
