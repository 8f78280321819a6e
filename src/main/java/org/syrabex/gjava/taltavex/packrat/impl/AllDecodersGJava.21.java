package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

public final class AllDecodersGJava
{
	// Turns each operand of a binary-2 expression into a matching decoder.
	public static final class Binary2Decoder implements
			NodeConstruction
	{
		/**
		 * Parent peer for this binary-2 expression. Each operand is built through the holder it
		 * returns from getJExpressionForFirst or getJExpressionForSecond.
		 */
		private final JExpressionPeer.Binary2PatternPeer peer_;

		/**
		 * Called once for each decoded operand. Index 0 feeds the first operand and index 1 the
		 * second; any other index is ignored. Within an index, unit.getType() picks the kind of
		 * expression, and a type with no matching case is dropped without error. For example,
		 * index 1 with type 8 calls getJExpressionForSecond().createAddition with token 0's line
		 * and character, then attaches an AdditionDecoder.
		 */
		@Override
		public final void addSubNode(int index,
			ResolvedPackratElement unit)
		{
			if (index == 0)
			{
				// The case numbers must match the types the unit reports, and the trailing labels
				// name each one. The index 1 switch uses the same numbering, so a change to one
				// case has to be made in both switches.
				switch(unit.getType())
				{
					case 0: //newObject
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						// If the peer gives no holder for the first operand, the unit is skipped
						// before any of its tokens are read.
						if (jEP_==null)
						{
							break;
						}								
						// Token 0 gives the position of the expression itself. Token 1 supplies a
						// string value with its own separate line and character. errorVariable
						// reads the same two-token layout.
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						final BaseToken bT2_ = unit.getBaseArgumentToken(1);
						JExpressionPeer.NewObjectPatternPeer target_ =
								jEP_.createNewObject(bT1_.getLineNumber(), 
										bT1_.getCharacterNumber(), 
										bT2_.getStringValue(), bT2_.getLineNumber(), 
										bT2_.getCharacterNumber());
						// A null result means nothing is built for this operand. No decoder is
						// attached and end() is not called.
						if (target_!=null)
						{
							// The unit's construction is switched to a decoder over target_, so
							// the child's parts are built into target_ rather than into this node.
							unit.updateConstruction(
									new AllDecodersGJava.NewObjectDecoder(target_));
							// In every composite case end() comes after updateConstruction. Keep
							// that order so target_ is not closed before its decoder is attached.
							target_.end();
						}
						break;
					}
					case 1: //opAssignOperation
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						// opAssignOperation, binaryTop, binary1, binary2 and functionCall pass
						// token 0's string value as well as its position. The other composite
						// kinds pass only the position.
						JExpressionPeer.OpAssignOperationPatternPeer target_ =
								jEP_.createOpAssignOperation(bT1_.getStringValue(), 
										bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.OpAssignOperationDecoder(target_));
							target_.end();
						}
						break;
					}
					case 2: //assignment
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.AssignmentPatternPeer target_ =
								jEP_.createAssignment(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.AssignmentDecoder(target_));
							target_.end();
						}
						break;
					}
					case 3: //messyAssignment
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.MessyAssignmentPatternPeer target_ =
								jEP_.createMessyAssignment(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.MessyAssignmentDecoder(target_));
							target_.end();
						}
						break;
					}
					case 4: //exSpaceRef
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.ExSpaceRefPatternPeer target_ =
								jEP_.createExSpaceRef(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.ExSpaceRefDecoder(target_));
							target_.end();
						}
						break;
					}
					case 5: //binaryTop
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.BinaryTopPatternPeer target_ =
								jEP_.createBinaryTop(bT1_.getStringValue(), 
										bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.BinaryTopDecoder(target_));
							target_.end();
						}
						break;
					}
					case 6: //lessThan
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.LessThanPatternPeer target_ =
								jEP_.createLessThan(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.LessThanDecoder(target_));
							target_.end();
						}
						break;
					}
					case 7: //greaterThan
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.GreaterThanPatternPeer target_ =
								jEP_.createGreaterThan(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.GreaterThanDecoder(target_));
							target_.end();
						}
						break;
					}
					case 8: //addition
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.AdditionPatternPeer target_ =
								jEP_.createAddition(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.AdditionDecoder(target_));
							target_.end();
						}
						break;
					}
					case 9: //subtraction
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.SubtractionPatternPeer target_ =
								jEP_.createSubtraction(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.SubtractionDecoder(target_));
							target_.end();
						}
						break;
					}
					case 10: //multiplication
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.MultiplicationPatternPeer target_ =
								jEP_.createMultiplication(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.MultiplicationDecoder(target_));
							target_.end();
						}
						break;
					}
					case 11: //divide
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.DividePatternPeer target_ =
								jEP_.createDivide(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.DivideDecoder(target_));
							target_.end();
						}
						break;
					}
					case 12: //binary1
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.Binary1PatternPeer target_ =
								jEP_.createBinary1(bT1_.getStringValue(), 
										bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.Binary1Decoder(target_));
							target_.end();
						}
						break;
					}
					// An operand that is itself a binary-2 expression gets another Binary2Decoder,
					// so the nesting depth follows the input.
					case 13: //binary2
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.Binary2PatternPeer target_ =
								jEP_.createBinary2(bT1_.getStringValue(), 
										bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.Binary2Decoder(target_));
							target_.end();
						}
						break;
					}
					case 14: //not
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.NotPatternPeer target_ =
								jEP_.createNot(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.NotDecoder(target_));
							target_.end();
						}
						break;
					}
					case 15: //negative
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.NegativePatternPeer target_ =
								jEP_.createNegative(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.NegativeDecoder(target_));
							target_.end();
						}
						break;
					}
					case 16: //arrayRef
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefPatternPeer target_ =
								jEP_.createArrayRef(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.ArrayRefDecoder(target_));
							target_.end();
						}
						break;
					}
					case 17: //arrayRefNoBounds
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefNoBoundsPatternPeer target_ =
								jEP_.createArrayRefNoBounds(
									bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.ArrayRefNoBoundsDecoder(target_));
							target_.end();
						}
						break;
					}
					case 18: //functionCall
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.FunctionCallPatternPeer target_ =
								jEP_.createFunctionCall(bT1_.getStringValue(), 
										bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.FunctionCallDecoder(target_));
							target_.end();
						}
						break;
					}
					case 19: //array
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.ArrayPatternPeer target_ =
								jEP_.createArray(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.ArrayDecoder(target_));
							target_.end();
						}
						break;
					}
					case 20: //errorVariable
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						final BaseToken bT2_ = unit.getBaseArgumentToken(1);
						
						// errorVariable returns no peer here. It is built entirely from the two
						// tokens, with no decoder attached and no end() call.
						jEP_.createErrorVariable(bT1_.getLineNumber(), 
								bT1_.getCharacterNumber(), 
								bT2_.getStringValue(), bT2_.getLineNumber(), 
								bT2_.getCharacterNumber());
						break;
					}
					case 21: //variableRef
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						// variableRef reads no tokens and records no position. Anything it holds
						// has to arrive through the VariableRefDecoder.
						JExpressionPeer.VariableRefPatternPeer target_ =
								jEP_.createVariableRef();
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.VariableRefDecoder(target_));
							target_.end();
						}
						break;
					}
					case 22: //double
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						// The literal kinds (double, integer, string, boolVal) are built directly
						// from token 0 and nothing is returned to attach. No decoder or end()
						// follows them.
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						jEP_.createDouble(bT1_.getDoubleValue(), 
								bT1_.getLineNumber(), bT1_.getCharacterNumber());
						break;
					}
					case 23: //integer
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						// The integer literal is read with getLongValue, so createInteger receives
						// a long rather than an int.
						jEP_.createInteger(bT1_.getLongValue(), 
								bT1_.getLineNumber(), bT1_.getCharacterNumber());
						break;
					}
					case 24: //string
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						jEP_.createString(bT1_.getStringValue(), 
								bT1_.getLineNumber(), bT1_.getCharacterNumber());
						break;
					}
					case 25: //boolVal
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						jEP_.createBoolean(bT1_.getBooleanValue(), 
								bT1_.getLineNumber(), bT1_.getCharacterNumber());
						break;
					}
					case 26: //bracketed
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForFirst();
						if (jEP_==null)
						{
							break;
						}							
						// Like variableRef, bracketed takes no token arguments and no position;
						// its content comes only through the BracketedDecoder.
						JExpressionPeer.BracketedPatternPeer target_ =
								jEP_.createBracketed();
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.BracketedDecoder(target_));
							target_.end();
						}
						break;
					}
				}
			}		
			// This block mirrors the index 0 block case for case and differs only in calling
			// getJExpressionForSecond. Any change to one block must be repeated in the other. It
			// is a plain if rather than else-if, which is harmless because one index cannot match
			// both tests.
			if (index == 1)
			{
				switch(unit.getType())
				{
					case 0: //newObject
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						final BaseToken bT2_ = unit.getBaseArgumentToken(1);
						// The token layout is the same as in the first-operand newObject case:
						// token 0 gives the position, and token 1 gives the string value with its
						// own position.
						JExpressionPeer.NewObjectPatternPeer target_ =
								jEP_.createNewObject(bT1_.getLineNumber(), 
										bT1_.getCharacterNumber(), 
										bT2_.getStringValue(), bT2_.getLineNumber(), 
										bT2_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.NewObjectDecoder(target_));
							target_.end();
						}
						break;
					}
					case 1: //opAssignOperation
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.OpAssignOperationPatternPeer target_ =
								jEP_.createOpAssignOperation(bT1_.getStringValue(), 
										bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.OpAssignOperationDecoder(target_));
							target_.end();
						}
						break;
					}
					case 2: //assignment
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.AssignmentPatternPeer target_ =
								jEP_.createAssignment(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.AssignmentDecoder(target_));
							target_.end();
						}
						break;
					}
					case 3: //messyAssignment
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.MessyAssignmentPatternPeer target_ =
								jEP_.createMessyAssignment(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.MessyAssignmentDecoder(target_));
							target_.end();
						}
						break;
					}
					case 4: //exSpaceRef
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.ExSpaceRefPatternPeer target_ =
								jEP_.createExSpaceRef(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.ExSpaceRefDecoder(target_));
							target_.end();
						}
						break;
					}
					case 5: //binaryTop
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.BinaryTopPatternPeer target_ =
								jEP_.createBinaryTop(bT1_.getStringValue(), 
										bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.BinaryTopDecoder(target_));
							target_.end();
						}
						break;
					}
					case 6: //lessThan
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.LessThanPatternPeer target_ =
								jEP_.createLessThan(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.LessThanDecoder(target_));
							target_.end();
						}
						break;
					}
					case 7: //greaterThan
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.GreaterThanPatternPeer target_ =
								jEP_.createGreaterThan(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.GreaterThanDecoder(target_));
							target_.end();
						}
						break;
					}
					case 8: //addition
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.AdditionPatternPeer target_ =
								jEP_.createAddition(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.AdditionDecoder(target_));
							target_.end();
						}
						break;
					}
					case 9: //subtraction
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.SubtractionPatternPeer target_ =
								jEP_.createSubtraction(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.SubtractionDecoder(target_));
							target_.end();
						}
						break;
					}
					case 10: //multiplication
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.MultiplicationPatternPeer target_ =
								jEP_.createMultiplication(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.MultiplicationDecoder(target_));
							target_.end();
						}
						break;
					}
					case 11: //divide
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.DividePatternPeer target_ =
								jEP_.createDivide(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.DivideDecoder(target_));
							target_.end();
						}
						break;
					}
					case 12: //binary1
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.Binary1PatternPeer target_ =
								jEP_.createBinary1(bT1_.getStringValue(), 
										bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.Binary1Decoder(target_));
							target_.end();
						}
						break;
					}
					case 13: //binary2
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.Binary2PatternPeer target_ =
								jEP_.createBinary2(bT1_.getStringValue(), 
										bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.Binary2Decoder(target_));
							target_.end();
						}
						break;
					}
					case 14: //not
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.NotPatternPeer target_ =
								jEP_.createNot(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.NotDecoder(target_));
							target_.end();
						}
						break;
					}
					case 15: //negative
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.NegativePatternPeer target_ =
								jEP_.createNegative(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.NegativeDecoder(target_));
							target_.end();
						}
						break;
					}
					case 16: //arrayRef
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefPatternPeer target_ =
								jEP_.createArrayRef(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.ArrayRefDecoder(target_));
							target_.end();
						}
						break;
					}
					case 17: //arrayRefNoBounds
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefNoBoundsPatternPeer target_ =
								jEP_.createArrayRefNoBounds(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.ArrayRefNoBoundsDecoder(target_));
							target_.end();
						}
						break;
					}
					case 18: //functionCall
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.FunctionCallPatternPeer target_ =
								jEP_.createFunctionCall(bT1_.getStringValue(), 
										bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.FunctionCallDecoder(target_));
							target_.end();
						}
						break;
					}
					case 19: //array
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						JExpressionPeer.ArrayPatternPeer target_ =
								jEP_.createArray(bT1_.getLineNumber(), bT1_.getCharacterNumber());
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.ArrayDecoder(target_));
							target_.end();
						}
						break;
					}
					case 20: //errorVariable
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						final BaseToken bT2_ = unit.getBaseArgumentToken(1);
						
						// As with the first operand, errorVariable returns nothing to attach. The
						// expression is complete once this call returns.
						jEP_.createErrorVariable(bT1_.getLineNumber(), 
								bT1_.getCharacterNumber(), 
								bT2_.getStringValue(), bT2_.getLineNumber(), 
								bT2_.getCharacterNumber());
						break;
					}
					case 21: //variableRef
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						JExpressionPeer.VariableRefPatternPeer target_ =
								jEP_.createVariableRef();
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.VariableRefDecoder(target_));
							target_.end();
						}
						break;
					}
					case 22: //double
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						jEP_.createDouble(bT1_.getDoubleValue(), 
								bT1_.getLineNumber(), bT1_.getCharacterNumber());
						break;
					}
					case 23: //integer
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						jEP_.createInteger(bT1_.getLongValue(), 
								bT1_.getLineNumber(), bT1_.getCharacterNumber());
						break;
					}
					case 24: //string
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						jEP_.createString(bT1_.getStringValue(), 
								bT1_.getLineNumber(), bT1_.getCharacterNumber());
						break;
					}
					case 25: //boolVal
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}								
						final BaseToken bT1_ = unit.getBaseArgumentToken(0);
						jEP_.createBoolean(bT1_.getBooleanValue(), 
								bT1_.getLineNumber(), bT1_.getCharacterNumber());
						break;
					}
					case 26: //bracketed
					{
						final JExpressionPeer.Indirect jEP_ =
							peer_.getJExpressionForSecond();
						if (jEP_==null)
						{
							break;
						}							
						// No tokens are read for bracketed. A null result leaves the unit's
						// construction unchanged.
						JExpressionPeer.BracketedPatternPeer target_ =
								jEP_.createBracketed();
						if (target_!=null)
						{
							unit.updateConstruction(
									new AllDecodersGJava.BracketedDecoder(target_));
							target_.end();
						}
						break;
					}
				}
			}		
		}
	}

}
