package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JFunctionArgumentValuePeer;

/**
 * Holds the node-construction decoders that turn matched packrat elements into calls on the GJava
 * peer objects.
 */
public final class AllDecodersGJava
{
	/**
	 * Decoder for the unnamed function-argument pattern. It only reacts to its single sub-node and
	 * turns that into one expression on the wrapped peer.
	 */
	public static final class UnnamedDecoder implements NodeConstruction
	{
		/**
		 * Peer that receives the built expression; every branch in addSubNode asks it for the
		 * expression slot.
		 */
		private final JFunctionArgumentValuePeer.UnnamedPatternPeer	peer_;

		public UnnamedDecoder(JFunctionArgumentValuePeer.UnnamedPatternPeer p)
		{
			peer_ = p;
		}

		/**
		 * The extra-value and token callbacks below are deliberately empty: this pattern carries
		 * no data of its own beyond the sub-node at position 0.
		 */
		public void addExtraInt(int pos, int value)
		{
		}

		public void addExtraError(int pos, ErrorInfo err)
		{
		}

		public void addExtraMark(int pos, BaseToken token)
		{
		}

		public void addExtraBoolean(int pos, boolean value)
		{
		}

		public void addExtraString(int pos, String value)
		{
		}

		public void addSubToken(int pos, BaseToken token)
		{
		}

		// Builds the expression for the matched alternative, chosen by the element's type
		public void addSubNode(int pos, ResolvedPackratElement pre)
		{
			// Only the sub-node at position 0 is handled; elements delivered at any other position
			// are ignored.
			if(pos == 0)
			{
				// The type picks the alternative, 0 to 26. Any other value matches no branch and
				// leaves the peer unchanged. The tests are separate ifs rather than else-ifs, but
				// since seg_type is a single value at most one of them runs.
				final int seg_type = pre.getType();
				if(seg_type == 0)
				{
					// A null expression slot, or a null from the create call, silently drops this
					// alternative. No decoder is installed, so any children of the element are not
					// attached anywhere.
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						// For this alternative, token 0 supplies only the position while token 1
						// supplies both the name string and its own position. Two tokens must
						// therefore be present.
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						final BaseToken arg1_token = pre.getBaseArgumentToken(1);
						JExpressionPeer.NewObjectPatternPeer sub = isub.createNewObject(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber(),
								arg1_token.getStringValue(), arg1_token.getLineNumber(), arg1_token.getCharacterNumber()
								);
						if(sub != null)
						{
							// The nested decoder is attached to the element before sub.end() is
							// called. Keep this order so that sub is still open while the element
							// is given its construction.
							pre.updateConstruction(new NewObjectDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 1)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						// Here token 0 carries the operator text as well as the position, unlike
						// the position-only alternatives such as assignment.
						JExpressionPeer.OpAssignOperationPatternPeer sub = isub.createOpAssignOperation(
								arg0_token.getStringValue(), arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new OpAssignOperationDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 2)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.AssignmentPatternPeer sub = isub.createAssignment(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new AssignmentDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 3)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.MessyAssignmentPatternPeer sub = isub.createMessyAssignment(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new MessyAssignmentDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 4)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.ExSpaceRefPatternPeer sub = isub.createExSpaceRef(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new ExSpaceRefDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 5)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						// The string value of token 0 is passed along as the operator text. The
						// same applies to Binary1, Binary2 and the function-call name in type 18.
						JExpressionPeer.BinaryTopPatternPeer sub = isub.createBinaryTop(
								arg0_token.getStringValue(), arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new BinaryTopDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 6)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.LessThanPatternPeer sub = isub.createLessThan(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new LessThanDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 7)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.GreaterThanPatternPeer sub = isub.createGreaterThan(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new GreaterThanDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 8)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.AdditionPatternPeer sub = isub.createAddition(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new AdditionDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 9)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.SubtractionPatternPeer sub = isub.createSubtraction(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new SubtractionDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 10)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.MultiplicationPatternPeer sub = isub.createMultiplication(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new MultiplicationDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 11)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.DividePatternPeer sub = isub.createDivide(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new DivideDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 12)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.Binary1PatternPeer sub = isub.createBinary1(
								arg0_token.getStringValue(), arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new Binary1Decoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 13)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.Binary2PatternPeer sub = isub.createBinary2(
								arg0_token.getStringValue(), arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new Binary2Decoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 14)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.NotPatternPeer sub = isub.createNot(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new NotDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 15)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.NegativePatternPeer sub = isub.createNegative(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new NegativeDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 16)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefPatternPeer sub = isub.createArrayRef(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new ArrayRefDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 17)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefNoBoundsPatternPeer sub = isub.createArrayRefNoBounds(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new ArrayRefNoBoundsDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 18)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.FunctionCallPatternPeer sub = isub.createFunctionCall(
								arg0_token.getStringValue(), arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new FunctionCallDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 19)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						JExpressionPeer.ArrayPatternPeer sub = isub.createArray(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
						if(sub != null)
						{
							pre.updateConstruction(new ArrayDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 20)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						final BaseToken arg1_token = pre.getBaseArgumentToken(1);
						// Error variable is a leaf. Its result is not kept and no nested decoder
						// is installed, so any sub-elements of this alternative are not decoded.
						// As in type 0, token 1 supplies the string value.
						isub.createErrorVariable(
								arg0_token.getLineNumber(), arg0_token.getCharacterNumber(),
								arg1_token.getStringValue(), arg1_token.getLineNumber(), arg1_token.getCharacterNumber()
								);
					}
				}
				if(seg_type == 21)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						// Variable references take no token arguments. Any position or name data
						// must reach the pattern through the installed decoder.
						JExpressionPeer.VariableRefPatternPeer sub = isub.createVariableRef(
								);
						if(sub != null)
						{
							pre.updateConstruction(new VariableRefDecoder(sub));
							sub.end();
						}
					}
				}
				if(seg_type == 22)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						// Types 22 to 25 are literal leaves. Each reads one typed value from token
						// 0 and creates the expression directly, with no nested decoder.
						isub.createDouble(
								arg0_token.getDoubleValue(), arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
					}
				}
				if(seg_type == 23)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						// Integer literals are read as a long, so values beyond the int range are
						// passed through unchanged.
						isub.createInteger(
								arg0_token.getLongValue(), arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
					}
				}
				if(seg_type == 24)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						isub.createString(
								arg0_token.getStringValue(), arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
					}
				}
				if(seg_type == 25)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						final BaseToken arg0_token = pre.getBaseArgumentToken(0);
						isub.createBoolean(
								arg0_token.getBooleanValue(), arg0_token.getLineNumber(), arg0_token.getCharacterNumber()
								);
					}
				}
				if(seg_type == 26)
				{
					JExpressionPeer.Indirect isub = peer_.getJExpressionForValue();
					if(isub != null)
					{
						// Bracketed expressions, like variable references, take no token
						// arguments. Their contents arrive only through the nested decoder.
						JExpressionPeer.BracketedPatternPeer sub = isub.createBracketed(
								);
						if(sub != null)
						{
							pre.updateConstruction(new BracketedDecoder(sub));
							sub.end();
						}
					}
				}
			}
		}
	}

}
