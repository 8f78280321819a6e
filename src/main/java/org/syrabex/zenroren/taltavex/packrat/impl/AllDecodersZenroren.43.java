package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;

/**
 * Holds the NodeConstruction decoders that turn resolved packrat elements into calls on the
 * Zenroren statement and expression peers. Each decoder writes into the one peer it holds.
 */
public final class AllDecodersZenroren {
	
	/**
	 * Routes the children of a Repeat statement into its RepeatPatternPeer: the loop-count
	 * expression at pos 0 and the body statements at pos 1.
	 */
	public static final class RepeatDecoder implements NodeConstruction {	
		private final JStatementPeer.RepeatPatternPeer peer_;
		
		@Override
		public final void addSubNode(int pos, ResolvedPackratElement child) {
			if (0==pos) {
				int type = child.getType();
				if (0==type) {
					// loop-count-expression OpAssignOperation
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					// A null indirect skips the child entirely. It gets no decoder and no sub-peer
					// is created, so it does not become part of the loop count.
					if (null!=ind) {
						// Token 0 gives the string value and the line and character position for
						// the new node. Forms that carry text (OpAssignOperation, BinaryTop,
						// Binary1, Binary2, FunctionCall) pass the string value. Fixed forms such
						// as Addition or LessThan pass only the position.
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.OpAssignOperationPatternPeer subPeer =
							ind.createOpAssignOperation(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
						// If the indirect returns no sub-peer, the child keeps its current
						// construction and end() is not called.
						if (null!=subPeer) {
							// The child gets its decoder first and the sub-peer is ended after.
							// Every branch that creates a sub-peer keeps this order, and new
							// branches should follow it.
							child.updateConstruction(new OpAssignOperationDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (1==type) {
					// loop-count-expression PostInc
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.PostIncPatternPeer subPeer =
							ind.createPostInc(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new PostIncDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (2==type) {
					// loop-count-expression PostDec
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.PostDecPatternPeer subPeer =
							ind.createPostDec(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new PostDecDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (3==type) {
					// loop-count-expression Assignment
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.AssignmentPatternPeer subPeer =
							ind.createAssignment(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new AssignmentDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (4==type) {
					// loop-count-expression MessyAssignment
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.MessyAssignmentPatternPeer subPeer =
							ind.createMessyAssignment(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new MessyAssignmentDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (5==type) {
					// loop-count-expression BinaryTop
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.BinaryTopPatternPeer subPeer =
							ind.createBinaryTop(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new BinaryTopDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (6==type) {
					// loop-count-expression LessThan
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.LessThanPatternPeer subPeer =
							ind.createLessThan(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new LessThanDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (7==type) {
					// loop-count-expression GreaterThan
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.GreaterThanPatternPeer subPeer =
							ind.createGreaterThan(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new GreaterThanDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (8==type) {
					// loop-count-expression Addition
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.AdditionPatternPeer subPeer =
							ind.createAddition(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new AdditionDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (9==type) {
					// loop-count-expression Subtraction
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.SubtractionPatternPeer subPeer =
							ind.createSubtraction(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new SubtractionDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (10==type) {
					// loop-count-expression Multiplication
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.MultiplicationPatternPeer subPeer =
							ind.createMultiplication(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new MultiplicationDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (11==type) {
					// loop-count-expression Divide
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.DividePatternPeer subPeer =
							ind.createDivide(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new DivideDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (12==type) {
					// loop-count-expression Binary1
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.Binary1PatternPeer subPeer =
							ind.createBinary1(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new Binary1Decoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (13==type) {
					// loop-count-expression Binary2
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.Binary2PatternPeer subPeer =
							ind.createBinary2(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new Binary2Decoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (14==type) {
					// loop-count-expression PreInc
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.PreIncPatternPeer subPeer =
							ind.createPreInc(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new PreIncDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (15==type) {
					// loop-count-expression PreDec
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.PreDecPatternPeer subPeer =
							ind.createPreDec(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new PreDecDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (16==type) {
					// loop-count-expression Not
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.NotPatternPeer subPeer =
							ind.createNot(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new NotDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (17==type) {
					// loop-count-expression Negative
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.NegativePatternPeer subPeer =
							ind.createNegative(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new NegativeDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (18==type) {
					// loop-count-expression ArrayRef
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefPatternPeer subPeer =
							ind.createArrayRef(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new ArrayRefDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (19==type) {
					// loop-count-expression ArrayRefNoBounds
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefNoBoundsPatternPeer subPeer =
							ind.createArrayRefNoBounds(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new ArrayRefNoBoundsDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (20==type) {
					// loop-count-expression FunctionCall
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.FunctionCallPatternPeer subPeer =
							ind.createFunctionCall(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new FunctionCallDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (21==type) {
					// loop-count-expression Array
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JExpressionPeer.ArrayPatternPeer subPeer =
							ind.createArray(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new ArrayDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (22==type) {
					// loop-count-expression LocalLabelRef
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						// LocalLabelRef is a leaf. The indirect builds it from token 0 alone, so
						// there is no sub-peer and the child gets no decoder.
						ind.createLocalLabelRef(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (23==type) {
					// loop-count-expression VariableRef
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						// VariableRef is created without a token or a position. Anything more
						// about it reaches the peer only through the child's own decoder.
						JExpressionPeer.VariableRefPatternPeer subPeer =
							ind.createVariableRef();
						if (null!=subPeer) {
							child.updateConstruction(new VariableRefDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (24==type) {
					// loop-count-expression Double
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						// Double passes the token's double value as a number.
						ind.createDouble(tok.getDoubleValue(), tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (25==type) {
					// loop-count-expression Integer
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						// Integer passes the token's long value as a number.
						ind.createInteger(tok.getLongValue(), tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (26==type) {
					// loop-count-expression HexInt
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						// HexInt passes the token's raw string value, not a parsed number.
						ind.createHexInt(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (27==type) {
					// loop-count-expression BinaryInt
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						// BinaryInt also passes the raw string value, not a parsed number.
						ind.createBinaryInt(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (28==type) {
					// loop-count-expression String
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						ind.createString(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (29==type) {
					// loop-count-expression Boolean
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						ind.createBoolean(tok.getBooleanValue(), tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (30==type) {
					// loop-count-expression Bracketed
					JExpressionPeer.Indirect ind = peer_.getJExpressionForLoopCount();
					if (null!=ind) {
						JExpressionPeer.BracketedPatternPeer subPeer =
							ind.createBracketed();
						if (null!=subPeer) {
							child.updateConstruction(new BracketedDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				
			}
			// Body statements use their own numbering, separate from the expression numbers above.
			// A number here does not name the same form as at pos 0: 0 is StructDefBlock here but
			// OpAssignOperation above, and 24 is OpAssignOperation here but Double above.
			if (1==pos) {
				int type = child.getType();
				if (0==type) {
					// statements StructDefBlock
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						JStatementPeer.StructDefBlockPatternPeer subPeer =
							ind.createStructDefBlock();
						if (null!=subPeer) {
							child.updateConstruction(new StructDefBlockDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (1==type) {
					// statements InlineRequest
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						// Token 0 supplies only the position of the statement. Token 1 supplies
						// the string value along with its own position.
						BaseToken tok_1 = child.getBaseArgumentToken(1);
						ind.createInlineRequest(tok.getLineNumber(), tok.getCharacterNumber(), tok_1.getStringValue(), tok_1.getLineNumber(), tok_1.getCharacterNumber());
					}
				}
				if (2==type) {
					// statements FunctionDefBlock
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						JStatementPeer.FunctionDefBlockPatternPeer subPeer =
							ind.createFunctionDefBlock();
						if (null!=subPeer) {
							child.updateConstruction(new FunctionDefBlockDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (3==type) {
					// statements DesignBlock
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						JStatementPeer.DesignBlockPatternPeer subPeer =
							ind.createDesignBlock();
						if (null!=subPeer) {
							child.updateConstruction(new DesignBlockDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (4==type) {
					// statements AdjustBlock
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						JStatementPeer.AdjustBlockPatternPeer subPeer =
							ind.createAdjustBlock();
						if (null!=subPeer) {
							child.updateConstruction(new AdjustBlockDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (5==type) {
					// statements SubroutineDef
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						// Token 0 gives the statement's position and token 1 gives the string
						// value with its own position, the same as InlineRequest and ForOver.
						BaseToken tok_1 = child.getBaseArgumentToken(1);
						JStatementPeer.SubroutineDefPatternPeer subPeer =
							ind.createSubroutineDef(tok.getLineNumber(), tok.getCharacterNumber(),
							tok_1.getStringValue(), tok_1.getLineNumber(), tok_1.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new SubroutineDefDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (6==type) {
					// statements ExternDesignBlock
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						BaseToken tok_1 = child.getBaseArgumentToken(1);
						BaseToken tok_2 = child.getBaseArgumentToken(2);
						// ExternDesignBlock reads three base tokens, 0 to 2. Each passes its
						// string value and its own position, and no decoder is attached.
						ind.createExternDesignBlock(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber(), tok_1.getStringValue(), tok_1.getLineNumber(), tok_1.getCharacterNumber(), tok_2.getStringValue(), tok_2.getLineNumber(), tok_2.getCharacterNumber());
					}
				}
				if (7==type) {
					// statements IfElse
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.IfElsePatternPeer subPeer =
							ind.createIfElse(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new IfElseDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (8==type) {
					// statements If
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.IfPatternPeer subPeer =
							ind.createIf(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new IfDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (9==type) {
					// statements Repeat
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.RepeatPatternPeer subPeer =
							ind.createRepeat(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							// A nested Repeat gets a new RepeatDecoder, so repeats inside repeat
							// bodies are decoded by this same method at any depth.
							child.updateConstruction(new RepeatDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (10==type) {
					// statements While
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.WhilePatternPeer subPeer =
							ind.createWhile(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new WhileDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (11==type) {
					// statements ForOver
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						// ForOver reads the statement's position from token 0 and the string value
						// and its position from token 1.
						BaseToken tok_1 = child.getBaseArgumentToken(1);
						JStatementPeer.ForOverPatternPeer subPeer =
							ind.createForOver(tok.getLineNumber(), tok.getCharacterNumber(),
							tok_1.getStringValue(), tok_1.getLineNumber(), tok_1.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new ForOverDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (12==type) {
					// statements ForNormal
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.ForNormalPatternPeer subPeer =
							ind.createForNormal(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new ForNormalDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (13==type) {
					// statements OnType
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.OnTypePatternPeer subPeer =
							ind.createOnType(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new OnTypeDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (14==type) {
					// statements RepeatUntil
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.RepeatUntilPatternPeer subPeer =
							ind.createRepeatUntil(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new RepeatUntilDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (15==type) {
					// statements BreakSimple
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						// BreakSimple is a leaf that passes only the position of token 0.
						ind.createBreakSimple(tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (16==type) {
					// statements LocalDeclaration
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.LocalDeclarationPatternPeer subPeer =
							ind.createLocalDeclaration(child.getGeneralBoolean(0, false),
							tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new LocalDeclarationDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (17==type) {
					// statements LocalDefine
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.LocalDefinePatternPeer subPeer =
							ind.createLocalDefine(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new LocalDefineDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (18==type) {
					// statements LocalLabelDef
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						// LocalLabelDef and LabelDef are leaves that pass token 0's string value
						// and position.
						ind.createLocalLabelDef(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (19==type) {
					// statements LabelDef
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						ind.createLabelDef(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (20==type) {
					// statements OrgDeclaration
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.OrgDeclarationPatternPeer subPeer =
							ind.createOrgDeclaration(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new OrgDeclarationDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (21==type) {
					// statements CPU6502Declaration
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						// The CPU declarations are leaves that pass only the position of token 0.
						ind.createCPU6502Declaration(tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (22==type) {
					// statements CPUAVR5Declaration
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						ind.createCPUAVR5Declaration(tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (23==type) {
					// statements CPUPIC16Declaration
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						ind.createCPUPIC16Declaration(tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (24==type) {
					// statements OpAssignOperation
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.OpAssignOperationPatternPeer subPeer =
							ind.createOpAssignOperation(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							// Statement forms use the _1 decoders because their sub-peers are
							// JStatementPeer types. They are not the JExpressionPeer types of the
							// same name decoded at pos 0.
							child.updateConstruction(new OpAssignOperationDecoder_1(subPeer));
							subPeer.end();
						}
					}
				}
				if (25==type) {
					// statements ByteData
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.ByteDataPatternPeer subPeer =
							ind.createByteData(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new ByteDataDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (26==type) {
					// statements ShortData
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.ShortDataPatternPeer subPeer =
							ind.createShortData(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new ShortDataDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (27==type) {
					// statements IntData
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.IntDataPatternPeer subPeer =
							ind.createIntData(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new IntDataDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (28==type) {
					// statements StructData
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.StructDataPatternPeer subPeer =
							ind.createStructData(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new StructDataDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (29==type) {
					// statements Assignment
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.AssignmentPatternPeer subPeer =
							ind.createAssignment(tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new AssignmentDecoder_1(subPeer));
							subPeer.end();
						}
					}
				}
				if (30==type) {
					// statements FunctionCall
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						BaseToken tok = child.getBaseArgumentToken(0);
						JStatementPeer.FunctionCallPatternPeer subPeer =
							ind.createFunctionCall(child.getGeneralBoolean(0, false), tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
						if (null!=subPeer) {
							child.updateConstruction(new FunctionCallDecoder_1(subPeer));
							subPeer.end();
						}
					}
				}
				if (31==type) {
					// statements ML
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						JStatementPeer.MLPatternPeer subPeer =
							ind.createML();
						if (null!=subPeer) {
							child.updateConstruction(new MLDecoder(subPeer));
							subPeer.end();
						}
					}
				}
				if (32==type) {
					// statements Block
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						JStatementPeer.BlockPatternPeer subPeer =
							ind.createBlock();
						if (null!=subPeer) {
							child.updateConstruction(new BlockDecoder_1(subPeer));
							subPeer.end();
						}
					}
				}
				if (33==type) {
					// statements ExtraSemiColon
					JStatementPeer.Indirect ind = peer_.getJStatementForStatements();
					if (null!=ind) {
						// ExtraSemiColon is a leaf with no token, no position and no decoder.
						ind.createExtraSemiColon();
					}
				}
				
			}
		}
	}

	/**
	 * Decoder for a While statement. Every token and extra-value callback below has an empty body,
	 * so tokens, strings, marks, errors, ints and booleans handed to it leave the peer unchanged.
	 */
	public static final class WhileDecoder implements NodeConstruction {	
		private final JStatementPeer.WhilePatternPeer peer_;
		public WhileDecoder(JStatementPeer.WhilePatternPeer peer) {
			peer_ = peer;
		}
			
		/**
		 * Tokens are ignored at every position. The While position was already taken from token 0
		 * when the peer was created in the statements branch.
		 */
		@Override
		public final void addSubToken(int pos, BaseToken tok) {
		}

		@Override
		public final void addExtraString(int pos, String stuff) {
		}
		@Override
		public final void addExtraMark(int pos, BaseToken tok) {
		}
		/**
		 * An error attached to a While node is not recorded by this decoder.
		 */
		@Override
		public final void addExtraError(int pos, ErrorInfo err) {
		}
		@Override
		public final void addExtraInt(int pos, int value) {
		}
		/**
		 * A boolean at any position is ignored, unlike the statement forms above that read general
		 * boolean 0.
		 */
		@Override
		public final void addExtraBoolean(int pos, boolean value) {
		}
	}

}
