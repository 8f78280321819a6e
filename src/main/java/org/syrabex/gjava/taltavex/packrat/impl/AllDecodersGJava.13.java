package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

/**
 * Holds NodeConstruction implementations that turn resolved packrat elements into calls on
 * JExpressionPeer objects, with one decoder per expression pattern.
 */
public final class AllDecodersGJava
{
	/**
	 * Decoder for a BinaryTop pattern with two operand slots, first and second. Each operand
	 * arrives as a typed sub node, and the matching nested peer is built through peer_.
	 */
	public static final class BinaryTopDecoder implements NodeConstruction
	{
		// Dispatches on the sub node's type to build the matching sub-decoder for the first or second operand.
		@Override
		public final void addSubNode(int subIndex,ResolvedPackratElement subNode)
		{
			// Sub index 0 is the first operand and 1 is the second. Any other index falls through
			// both blocks, so that sub node is ignored.
			if (subIndex==0)
			{
				// The type code picks the expression form, from 0 to 26. A code outside that range
				// matches no branch and the sub node is dropped. The branches are separate ifs
				// rather than else-ifs, but at most one can match. The code-to-form mapping here
				// must stay identical to the one in the subIndex==1 block.
				int type=subNode.getType();
				if (type==0)
				{
					// A null Indirect means the peer wants nothing for this operand. No decoder is
					// attached to the sub node, so nothing below it is passed to a decoder from
					// here.
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						// Type 0 is the only composite form that reads two base tokens. Index 0
						// and index 1 must both be present on the sub node.
						BaseToken arg0=subNode.getBaseArgumentToken(0);
						BaseToken arg1=subNode.getBaseArgumentToken(1);
	
						// arg0 supplies only a line and character position. arg1 supplies both the
						// name string and its own position.
						JExpressionPeer.NewObjectPatternPeer peerNested=peerIndirect.createNewObject(arg0.getLineNumber(),arg0.getCharacterNumber(), arg1.getStringValue(),arg1.getLineNumber(),arg1.getCharacterNumber());
						// A null nested peer also leaves the sub node without a decoder, so its
						// children are not decoded.
						if (peerNested!=null)
						{
							// The decoder is attached to the sub node before end() is called on
							// the nested peer. Both happen in this same call, so end() runs as
							// soon as the decoder is registered.
							subNode.updateConstruction(new NewObjectDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==1)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						// In these forms the operator or name text comes from arg0 along with its
						// position, unlike the position-only forms. The same holds for types 5,
						// 12, 13 and 18.
						JExpressionPeer.OpAssignOperationPatternPeer peerNested=peerIndirect.createOpAssignOperation(arg0.getStringValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new OpAssignOperationDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==2)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.AssignmentPatternPeer peerNested=peerIndirect.createAssignment(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new AssignmentDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==3)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.MessyAssignmentPatternPeer peerNested=peerIndirect.createMessyAssignment(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new MessyAssignmentDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==4)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.ExSpaceRefPatternPeer peerNested=peerIndirect.createExSpaceRef(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new ExSpaceRefDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==5)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						// A nested binary top gets its own BinaryTopDecoder. Arbitrarily deep
						// binary trees therefore decode by the same dispatch, one level per sub
						// node.
						JExpressionPeer.BinaryTopPatternPeer peerNested=peerIndirect.createBinaryTop(arg0.getStringValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new BinaryTopDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==6)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.LessThanPatternPeer peerNested=peerIndirect.createLessThan(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new LessThanDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==7)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.GreaterThanPatternPeer peerNested=peerIndirect.createGreaterThan(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new GreaterThanDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==8)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.AdditionPatternPeer peerNested=peerIndirect.createAddition(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new AdditionDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==9)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.SubtractionPatternPeer peerNested=peerIndirect.createSubtraction(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new SubtractionDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==10)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.MultiplicationPatternPeer peerNested=peerIndirect.createMultiplication(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new MultiplicationDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==11)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.DividePatternPeer peerNested=peerIndirect.createDivide(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new DivideDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==12)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.Binary1PatternPeer peerNested=peerIndirect.createBinary1(arg0.getStringValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new Binary1Decoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==13)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.Binary2PatternPeer peerNested=peerIndirect.createBinary2(arg0.getStringValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new Binary2Decoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==14)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.NotPatternPeer peerNested=peerIndirect.createNot(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new NotDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==15)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.NegativePatternPeer peerNested=peerIndirect.createNegative(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new NegativeDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==16)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.ArrayRefPatternPeer peerNested=peerIndirect.createArrayRef(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new ArrayRefDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==17)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.ArrayRefNoBoundsPatternPeer peerNested=peerIndirect.createArrayRefNoBounds(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new ArrayRefNoBoundsDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==18)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.FunctionCallPatternPeer peerNested=peerIndirect.createFunctionCall(arg0.getStringValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new FunctionCallDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==19)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.ArrayPatternPeer peerNested=peerIndirect.createArray(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new ArrayDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==20)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
						BaseToken arg1=subNode.getBaseArgumentToken(1);
	
						// Types 20 and 22 to 25 are leaves. They are created directly on the
						// Indirect, with no nested peer, no decoder attached and no end() call.
						// Any return value is ignored. Type 20 still reads two tokens, like type
						// 0.
						peerIndirect.createErrorVariable(arg0.getLineNumber(),arg0.getCharacterNumber(), arg1.getStringValue(),arg1.getLineNumber(),arg1.getCharacterNumber());
					}
				}
				if (type==21)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						// A variable reference reads no base tokens and passes no position. Only
						// the decoder attached below supplies its details.
						JExpressionPeer.VariableRefPatternPeer peerNested=peerIndirect.createVariableRef();
						if (peerNested!=null)
						{
							subNode.updateConstruction(new VariableRefDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==22)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						// The literal value is read as a double, not as text.
						peerIndirect.createDouble(arg0.getDoubleValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
					}
				}
				if (type==23)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						// Integer literals are read as long. The width chosen by the peer decides
						// any narrowing.
						peerIndirect.createInteger(arg0.getLongValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
					}
				}
				if (type==24)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						// The string value is passed as read from the token.
						peerIndirect.createString(arg0.getStringValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
					}
				}
				if (type==25)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						// The boolean value is read from the token, not from its text.
						peerIndirect.createBoolean(arg0.getBooleanValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
					}
				}
				if (type==26)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForFirst();
					if (peerIndirect!=null)
					{
						// A bracketed expression, like type 21, reads no tokens and has no
						// position of its own. Its content comes through the attached
						// BracketedDecoder.
						JExpressionPeer.BracketedPatternPeer peerNested=peerIndirect.createBracketed();
						if (peerNested!=null)
						{
							subNode.updateConstruction(new BracketedDecoder(peerNested));
							peerNested.end();
						}
					}
				}
			}
			// This block mirrors the first operand's branches exactly, differing only in using
			// getJExpressionForSecond. Both blocks must be edited together to keep the type codes
			// aligned.
			if (subIndex==1)
			{
				int type=subNode.getType();
				if (type==0)
				{
					// The Indirect is fetched anew in each matching branch. A null here skips the
					// second operand only, and has no effect on what was built for the first.
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
						BaseToken arg1=subNode.getBaseArgumentToken(1);
	
						JExpressionPeer.NewObjectPatternPeer peerNested=peerIndirect.createNewObject(arg0.getLineNumber(),arg0.getCharacterNumber(), arg1.getStringValue(),arg1.getLineNumber(),arg1.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new NewObjectDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==1)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.OpAssignOperationPatternPeer peerNested=peerIndirect.createOpAssignOperation(arg0.getStringValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new OpAssignOperationDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==2)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.AssignmentPatternPeer peerNested=peerIndirect.createAssignment(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new AssignmentDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==3)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.MessyAssignmentPatternPeer peerNested=peerIndirect.createMessyAssignment(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new MessyAssignmentDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==4)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.ExSpaceRefPatternPeer peerNested=peerIndirect.createExSpaceRef(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new ExSpaceRefDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==5)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.BinaryTopPatternPeer peerNested=peerIndirect.createBinaryTop(arg0.getStringValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new BinaryTopDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==6)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.LessThanPatternPeer peerNested=peerIndirect.createLessThan(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new LessThanDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==7)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.GreaterThanPatternPeer peerNested=peerIndirect.createGreaterThan(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new GreaterThanDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==8)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.AdditionPatternPeer peerNested=peerIndirect.createAddition(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new AdditionDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==9)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.SubtractionPatternPeer peerNested=peerIndirect.createSubtraction(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new SubtractionDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==10)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.MultiplicationPatternPeer peerNested=peerIndirect.createMultiplication(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new MultiplicationDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==11)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.DividePatternPeer peerNested=peerIndirect.createDivide(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new DivideDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==12)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.Binary1PatternPeer peerNested=peerIndirect.createBinary1(arg0.getStringValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new Binary1Decoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==13)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.Binary2PatternPeer peerNested=peerIndirect.createBinary2(arg0.getStringValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new Binary2Decoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==14)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.NotPatternPeer peerNested=peerIndirect.createNot(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new NotDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==15)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.NegativePatternPeer peerNested=peerIndirect.createNegative(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new NegativeDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==16)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.ArrayRefPatternPeer peerNested=peerIndirect.createArrayRef(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new ArrayRefDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==17)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.ArrayRefNoBoundsPatternPeer peerNested=peerIndirect.createArrayRefNoBounds(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new ArrayRefNoBoundsDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==18)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.FunctionCallPatternPeer peerNested=peerIndirect.createFunctionCall(arg0.getStringValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new FunctionCallDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==19)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						JExpressionPeer.ArrayPatternPeer peerNested=peerIndirect.createArray(arg0.getLineNumber(),arg0.getCharacterNumber());
						if (peerNested!=null)
						{
							subNode.updateConstruction(new ArrayDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==20)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
						BaseToken arg1=subNode.getBaseArgumentToken(1);
	
						// As in the first block, an error variable is a leaf. It takes the
						// position of arg0 and the string and position of arg1.
						peerIndirect.createErrorVariable(arg0.getLineNumber(),arg0.getCharacterNumber(), arg1.getStringValue(),arg1.getLineNumber(),arg1.getCharacterNumber());
					}
				}
				if (type==21)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						JExpressionPeer.VariableRefPatternPeer peerNested=peerIndirect.createVariableRef();
						if (peerNested!=null)
						{
							subNode.updateConstruction(new VariableRefDecoder(peerNested));
							peerNested.end();
						}
					}
				}
				if (type==22)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						peerIndirect.createDouble(arg0.getDoubleValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
					}
				}
				if (type==23)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						peerIndirect.createInteger(arg0.getLongValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
					}
				}
				if (type==24)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						peerIndirect.createString(arg0.getStringValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
					}
				}
				if (type==25)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						BaseToken arg0=subNode.getBaseArgumentToken(0);
	
						peerIndirect.createBoolean(arg0.getBooleanValue(),arg0.getLineNumber(),arg0.getCharacterNumber());
					}
				}
				if (type==26)
				{
					JExpressionPeer.Indirect peerIndirect=peer_.getJExpressionForSecond();
					if (peerIndirect!=null)
					{
						JExpressionPeer.BracketedPatternPeer peerNested=peerIndirect.createBracketed();
						if (peerNested!=null)
						{
							subNode.updateConstruction(new BracketedDecoder(peerNested));
							peerNested.end();
						}
					}
				}
			}
		}
		/**
		 * The BinaryTop peer whose first and second operand slots receive the nested expressions.
		 * Every branch above reads it, so it must not be null when addSubNode is called.
		 */
		private final JExpressionPeer.BinaryTopPatternPeer peer_;
	}
	/**
	 * Decoder attached for a less-than expression. It receives the callbacks for the sub node's
	 * own tokens and extras.
	 */
	public final static class LessThanDecoder implements NodeConstruction
	{
		/**
		 * Every callback here has an empty body. Tokens, extra strings, errors, marks, ints and
		 * booleans delivered to this decoder are discarded, and the peer gets nothing from them.
		 */
		@Override
		public final void addSubToken(int index,BaseToken token)
		{
		}
		@Override
		public final void addExtraString(int index,String str)
		{
		}
		@Override
		public final void addExtraError(int index,ErrorInfo error)
		{
		}
		@Override
		public final void addExtraMark(int index,BaseToken token)
		{
		}
		@Override
		public final void addExtraInt(int index,int value)
		{
		}
		@Override
		public final void addExtraBoolean(int index,boolean value)
		{
		}
		/**
		 * The peer created by the parent's createLessThan. It is stored but not passed any data by
		 * the callbacks shown.
		 */
		private final JExpressionPeer.LessThanPatternPeer peer_;
		/**
		 * Takes the nested peer that was produced just before this decoder was attached to the sub
		 * node. The parent calls end() on that peer right after construction.
		 */
		public LessThanDecoder(JExpressionPeer.LessThanPatternPeer peer)
		{
			peer_=peer;
		}
	}
}
