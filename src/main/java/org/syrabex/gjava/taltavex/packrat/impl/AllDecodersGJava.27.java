package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.VariableReferencePeer;

/**
 * Holder for the decoders that turn resolved packrat nodes into peer calls. Each decoder wraps one
 * pattern peer and forwards only the parts of a node that it handles.
 */
public final class AllDecodersGJava
{
	/**
	 * Decodes the children of an array pattern. Each child in slot 0 becomes one value expression,
	 * created through the peer's values indirect.
	 */
	public static final class ArrayDecoder implements NodeConstruction
	{
		/**
		 * Set once in the constructor. Every child expression of this node is created on this
		 * peer.
		 */
		private final JExpressionPeer.ArrayPatternPeer peer_;

		public ArrayDecoder(JExpressionPeer.ArrayPatternPeer param)
		{
			peer_ = param;
		}
		/**
		 * Marks, tokens, errors and extra values carry nothing for an array pattern, so these
		 * callbacks do nothing.
		 */
		public final void addExtraMark(int index,BaseToken mToken)
		{
		}
		public final void addSubToken(int index,BaseToken token)
		{
		}
		public final void addExtraError(int index,ErrorInfo error)
		{
		}
		public final void addExtraInt(int index,int value)
		{
		}
		public final void addExtraBoolean(int index,boolean value)
		{
		}
		public final void addExtraString(int index,String value)
		{
		}
		/**
		 * Only sub-node slot 0 holds value expressions, and other slots are ignored. A child whose
		 * type code has no case below is dropped without any error.
		 */
		public final void addSubNode(int index,ResolvedPackratElement childNode)
		{
			if (index != 0)
				return;
			// Cases are matched on this code alone, so their numbering must agree with whatever
			// sets the type of the child node.
			int whichOne_ = childNode.getType();
			// Each alternative of the array value expression maps to its own peer creation call
			switch (whichOne_)
			{
				case 0:
					{
						// When the indirect is null, the child is skipped and nothing is created.
						// Every case below makes the same check before reading any tokens.
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						// Token 0 gives the position of the whole expression. Token 1 gives both
						// the string value and a second position of its own.
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						BaseToken paramToken1_ = childNode.getBaseArgumentToken(1);
						JExpressionPeer.NewObjectPatternPeer newChild_ = subPeer_.createNewObject(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber(),paramToken1_.getStringValue(),paramToken1_.getLineNumber(),paramToken1_.getCharacterNumber());
						// A null child peer also skips the node. In that case no decoder is
						// attached and end() is never called.
						if (newChild_ == null)
							break;
						// The decoder is attached before end(), so any sub-nodes that
						// updateConstruction hands to it reach the new peer first. Calling end()
						// earlier would run it before those parts arrive.
						childNode.updateConstruction(new NewObjectDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 1:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						// Cases that pass a string take it from the same token that supplies the
						// position.
						JExpressionPeer.OpAssignOperationPatternPeer newChild_ = subPeer_.createOpAssignOperation(paramToken0_.getStringValue(),paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new OpAssignOperationDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 2:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.AssignmentPatternPeer newChild_ = subPeer_.createAssignment(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new AssignmentDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 3:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.MessyAssignmentPatternPeer newChild_ = subPeer_.createMessyAssignment(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new MessyAssignmentDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 4:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.ExSpaceRefPatternPeer newChild_ = subPeer_.createExSpaceRef(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new ExSpaceRefDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 5:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.BinaryTopPatternPeer newChild_ = subPeer_.createBinaryTop(paramToken0_.getStringValue(),paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new BinaryTopDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 6:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.LessThanPatternPeer newChild_ = subPeer_.createLessThan(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new LessThanDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 7:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.GreaterThanPatternPeer newChild_ = subPeer_.createGreaterThan(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new GreaterThanDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 8:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.AdditionPatternPeer newChild_ = subPeer_.createAddition(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new AdditionDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 9:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.SubtractionPatternPeer newChild_ = subPeer_.createSubtraction(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new SubtractionDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 10:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.MultiplicationPatternPeer newChild_ = subPeer_.createMultiplication(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new MultiplicationDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 11:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.DividePatternPeer newChild_ = subPeer_.createDivide(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new DivideDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 12:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.Binary1PatternPeer newChild_ = subPeer_.createBinary1(paramToken0_.getStringValue(),paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new Binary1Decoder(newChild_));
						newChild_.end();
					}
					break;
				case 13:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.Binary2PatternPeer newChild_ = subPeer_.createBinary2(paramToken0_.getStringValue(),paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new Binary2Decoder(newChild_));
						newChild_.end();
					}
					break;
				case 14:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.NotPatternPeer newChild_ = subPeer_.createNot(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new NotDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 15:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.NegativePatternPeer newChild_ = subPeer_.createNegative(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new NegativeDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 16:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefPatternPeer newChild_ = subPeer_.createArrayRef(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new ArrayRefDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 17:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefNoBoundsPatternPeer newChild_ = subPeer_.createArrayRefNoBounds(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new ArrayRefNoBoundsDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 18:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						JExpressionPeer.FunctionCallPatternPeer newChild_ = subPeer_.createFunctionCall(paramToken0_.getStringValue(),paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new FunctionCallDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 19:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						// Nested arrays recurse: the new array peer gets its own ArrayDecoder and
						// is filled the same way.
						JExpressionPeer.ArrayPatternPeer newChild_ = subPeer_.createArray(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new ArrayDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 20:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						BaseToken paramToken1_ = childNode.getBaseArgumentToken(1);
						// This alternative and cases 22 to 25 are leaves. The create call returns
						// nothing to decode further, so no decoder is attached and end() is not
						// called.
						subPeer_.createErrorVariable(paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber(),paramToken1_.getStringValue(),paramToken1_.getLineNumber(),paramToken1_.getCharacterNumber());
					}
					break;
				case 21:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						// Variable references and bracketed expressions take no token arguments,
						// so they are created without a position. Their content arrives only
						// through the attached decoder.
						JExpressionPeer.VariableRefPatternPeer newChild_ = subPeer_.createVariableRef();
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new VariableRefDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 22:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						// Literal values come from the token in their own type: a double here, a
						// long in case 23, a string in case 24 and a boolean in case 25.
						subPeer_.createDouble(paramToken0_.getDoubleValue(),paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
					}
					break;
				case 23:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						subPeer_.createInteger(paramToken0_.getLongValue(),paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
					}
					break;
				case 24:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						subPeer_.createString(paramToken0_.getStringValue(),paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
					}
					break;
				case 25:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						subPeer_.createBoolean(paramToken0_.getBooleanValue(),paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
					}
					break;
				case 26:
					{
						JExpressionPeer.Indirect subPeer_ = peer_.getJExpressionForValues();
						if (subPeer_ == null)
							break;
						JExpressionPeer.BracketedPatternPeer newChild_ = subPeer_.createBracketed();
						if (newChild_ == null)
							break;
						childNode.updateConstruction(new BracketedDecoder(newChild_));
						newChild_.end();
					}
					break;
			}
		}
	}

	/**
	 * Decodes the base of a variable reference into the peer's variable-reference indirect. The
	 * base is either an indirect reference with its own decoder or a direct reference.
	 */
	public static final class VariableRefDecoder implements NodeConstruction
	{
		private final JExpressionPeer.VariableRefPatternPeer peer_;

		public VariableRefDecoder(JExpressionPeer.VariableRefPatternPeer param)
		{
			peer_ = param;
		}
		public final void addExtraMark(int index,BaseToken mToken)
		{
		}
		public final void addSubToken(int index,BaseToken token)
		{
		}
		public final void addExtraError(int index,ErrorInfo error)
		{
		}
		public final void addExtraInt(int index,int value)
		{
		}
		public final void addExtraBoolean(int index,boolean value)
		{
		}
		public final void addExtraString(int index,String value)
		{
		}
		/**
		 * The same rule as in ArrayDecoder applies: only slot 0 is read, and unknown type codes
		 * are ignored.
		 */
		public final void addSubNode(int index,ResolvedPackratElement childNode)
		{
			if (index != 0)
				return;
			int whichOne_ = childNode.getType();
			switch (whichOne_)
			{
				case 0:
					{
						VariableReferencePeer.Indirect subPeer_ = peer_.getVariableReferenceForBase();
						// A null indirect skips the child, as in ArrayDecoder.
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						VariableReferencePeer.IndirectPatternPeer newChild_ = subPeer_.createIndirect(paramToken0_.getStringValue(),paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
						if (newChild_ == null)
							break;
						// The decoder is attached before end(), so parts routed through it reach
						// the peer first.
						childNode.updateConstruction(new IndirectDecoder(newChild_));
						newChild_.end();
					}
					break;
				case 1:
					{
						VariableReferencePeer.Indirect subPeer_ = peer_.getVariableReferenceForBase();
						if (subPeer_ == null)
							break;
						BaseToken paramToken0_ = childNode.getBaseArgumentToken(0);
						// Direct references are leaves and are only created, never decoded
						// further. The flag comes from general boolean 0 of the child, with false
						// passed as the second argument.
						subPeer_.createDirect(childNode.getGeneralBoolean(0,false),paramToken0_.getStringValue(),paramToken0_.getLineNumber(),paramToken0_.getCharacterNumber());
					}
					break;
			}
		}
	}

}
