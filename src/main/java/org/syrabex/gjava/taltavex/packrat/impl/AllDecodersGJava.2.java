package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JActionListElementPeer;
import org.syrabex.gjava.taltavex.peg.base.JActionListPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JSingleExpressionPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JTriggerTypePatternPeer;

/**
 * Holds the NodeConstruction decoders that turn resolved packrat nodes into calls on the gjava
 * peers. Each decoder forwards one grammar rule to the peer it was constructed with.
 */
public final class AllDecodersGJava
{
	/**
	 * Decoder for a single expression. It forwards the sub-node at param 0 to the peer's
	 * expression indirect. For alternatives that return a construction, it attaches a child
	 * decoder to the node.
	 */
	public static final class JSingleExpressionDecoder implements NodeConstruction
	{
		/**
		 * Extras and direct tokens carry nothing for this rule and are ignored.
		 */
		public final void addExtraBoolean(int param,boolean value) {}
		public final void addExtraString(int param,String value) {}
		public final void addExtraInt(int param,int value) {}
		public final void addExtraError(int param,ErrorInfo error) {}
		public final void addExtraMark(int param,BaseToken mark) {}
        public final void addSubToken(int param,BaseToken token) {}

		public JSingleExpressionDecoder(JSingleExpressionPatternPeer peer)
		{
			peer_ = peer;
		}
		
		public final void addSubNode(int param,ResolvedPackratElement node)
		{
			// Only sub-nodes in slot 0 are handled; nodes under any other param are dropped.
			if (param==0)
			{
				// The type selects the grammar alternative, from 0 to 26. The ifs are independent,
				// but at most one matches a given type, and any other type is ignored.
				int type = node.getType();
				if (type==0)
				{
					JExpressionPeer.Indirect indirect;
					// The indirect is fetched again in every branch. A null result drops the node
					// without reporting anything.
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.NewObjectPatternPeer construction;
						{
							BaseToken token1;
							BaseToken token2;
							// Token 0 supplies only a position. Token 1 supplies its string value
							// plus its own position.
							token1 = node.getBaseArgumentToken(0);
							token2 = node.getBaseArgumentToken(1);
							construction = indirect.createNewObject(token1.getLineNumber(),token1.getCharacterNumber(),token2.getStringValue(),token2.getLineNumber(),token2.getCharacterNumber());
						}
						// A null construction means the peer gave nothing for this node, and no
						// decoder is attached to it.
						if (construction!=null)
						{
							// The new decoder is attached to the node before end() is called on
							// the construction. Every branch in this method keeps that order, so
							// keep it when adding a type.
							node.updateConstruction(new NewObjectDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==1)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.OpAssignOperationPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							// For types 1, 5, 12, 13 and 18, the single token's string value is
							// passed along with its position. The other single-token types pass
							// the position only.
							construction = indirect.createOpAssignOperation(token1.getStringValue(),token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new OpAssignOperationDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==2)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.AssignmentPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createAssignment(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new AssignmentDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==3)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.MessyAssignmentPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createMessyAssignment(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new MessyAssignmentDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==4)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.ExSpaceRefPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createExSpaceRef(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new ExSpaceRefDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==5)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.BinaryTopPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createBinaryTop(token1.getStringValue(),token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new BinaryTopDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==6)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.LessThanPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createLessThan(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new LessThanDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==7)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.GreaterThanPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createGreaterThan(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new GreaterThanDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==8)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.AdditionPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createAddition(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new AdditionDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==9)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.SubtractionPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createSubtraction(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new SubtractionDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==10)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.MultiplicationPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createMultiplication(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new MultiplicationDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==11)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.DividePatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createDivide(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new DivideDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==12)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.Binary1PatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createBinary1(token1.getStringValue(),token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new Binary1Decoder(construction));
							construction.end();
						}
					}
				}
				if (type==13)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.Binary2PatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createBinary2(token1.getStringValue(),token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new Binary2Decoder(construction));
							construction.end();
						}
					}
				}
				if (type==14)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.NotPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createNot(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new NotDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==15)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.NegativePatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createNegative(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new NegativeDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==16)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.ArrayRefPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createArrayRef(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new ArrayRefDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==17)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.ArrayRefNoBoundsPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createArrayRefNoBounds(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new ArrayRefNoBoundsDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==18)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.FunctionCallPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createFunctionCall(token1.getStringValue(),token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new FunctionCallDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==19)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.ArrayPatternPeer construction;
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							construction = indirect.createArray(token1.getLineNumber(),token1.getCharacterNumber());
						}
						if (construction!=null)
						{
							node.updateConstruction(new ArrayDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==20)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						{
							BaseToken token1;
							BaseToken token2;
							token1 = node.getBaseArgumentToken(0);
							token2 = node.getBaseArgumentToken(1);
							// Types 20 and 22 to 25 keep no result from the create call and attach
							// no decoder, so these nodes end here.
							indirect.createErrorVariable(token1.getLineNumber(),token1.getCharacterNumber(),token2.getStringValue(),token2.getLineNumber(),token2.getCharacterNumber());
						}
					}
				}
				if (type==21)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.VariableRefPatternPeer construction;
						{
							// Types 21 and 26 read no tokens, so no position is passed to the peer
							// for them.
							construction = indirect.createVariableRef();
						}
						if (construction!=null)
						{
							node.updateConstruction(new VariableRefDecoder(construction));
							construction.end();
						}
					}
				}
				if (type==22)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							// The value is read with getDoubleValue, so the peer receives a double
							// rather than the token text.
							indirect.createDouble(token1.getDoubleValue(),token1.getLineNumber(),token1.getCharacterNumber());
						}
					}
				}
				if (type==23)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							// The value is read with getLongValue and passed on as a long, not
							// narrowed to an int.
							indirect.createInteger(token1.getLongValue(),token1.getLineNumber(),token1.getCharacterNumber());
						}
					}
				}
				if (type==24)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							indirect.createString(token1.getStringValue(),token1.getLineNumber(),token1.getCharacterNumber());
						}
					}
				}
				if (type==25)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						{
							BaseToken token1;
							token1 = node.getBaseArgumentToken(0);
							indirect.createBoolean(token1.getBooleanValue(),token1.getLineNumber(),token1.getCharacterNumber());
						}
					}
				}
				if (type==26)
				{
					JExpressionPeer.Indirect indirect;
					if((indirect = peer_.getJExpressionForExpression())!=null)
					{
						JExpressionPeer.BracketedPatternPeer construction;
						{
							construction = indirect.createBracketed();
						}
						if (construction!=null)
						{
							node.updateConstruction(new BracketedDecoder(construction));
							construction.end();
						}
					}
				}
			}
		}
		
		private final JSingleExpressionPatternPeer peer_;
	}
	
	/**
	 * Decoder for an action list. Param 0 carries imports and param 1 carries list elements; any
	 * other param is ignored.
	 */
	public static final class JActionListDecoder implements NodeConstruction
	{
		public final void addExtraBoolean(int param,boolean value) {}
		public final void addExtraString(int param,String value) {}
		public final void addExtraInt(int param,int value) {}
		public final void addExtraError(int param,ErrorInfo error) {}
		public final void addExtraMark(int param,BaseToken mark) {}
        public final void addSubToken(int param,BaseToken token) {}

		public JActionListDecoder(JActionListPatternPeer peer)
		{
			peer_ = peer;
		}
		
		public final void addSubNode(int param,ResolvedPackratElement node)
		{
			if (param==0)
			{
				{
					BaseToken token1;
					BaseToken token2;
					token1 = node.getBaseArgumentToken(0);
					token2 = node.getBaseArgumentToken(1);
					// The import uses the string value of both tokens, but only token 2's position
					// is passed.
					peer_.addJImportForImports(token1.getStringValue(),token2.getStringValue(),token2.getLineNumber(),token2.getCharacterNumber());
				}
			}
			if (param==1)
			{
				// Only element type 0 is forwarded, as an action declaration; other element types
				// are dropped.
				int type = node.getType();
				if (type==0)
				{
					JActionListElementPeer.ActionDeclarationPatternPeer construction;
					{
						BaseToken token1;
						BaseToken token2;
						token1 = node.getBaseArgumentToken(0);
						token2 = node.getBaseArgumentToken(1);
						// Token 0 gives the declaration's position, and token 1 gives the name
						// string with its own position.
						construction = peer_.addOptionActionDeclarationOfJActionListElementForElement(token1.getLineNumber(),token1.getCharacterNumber(),token2.getStringValue(),token2.getLineNumber(),token2.getCharacterNumber());
					}
					if (construction!=null)
					{
						node.updateConstruction(new ActionDeclarationDecoder(construction));
						construction.end();
					}
				}
			}
		}
		
		private final JActionListPatternPeer peer_;
	}
	
	/**
	 * Decoder for a trigger type. Only which token slot fired matters here; the token itself is
	 * never read.
	 */
	public static final class JTriggerTypeDecoder implements NodeConstruction
	{
		public final void addExtraBoolean(int param,boolean value) {}
		public final void addExtraString(int param,String value) {}
		public final void addExtraInt(int param,int value) {}
		public final void addExtraError(int param,ErrorInfo error) {}
		public final void addExtraMark(int param,BaseToken mark) {}
        /**
         * Sub-nodes are ignored because this rule is decided by tokens alone.
         */
        public final void addSubNode(int param,ResolvedPackratElement node) {}

		public JTriggerTypeDecoder(JTriggerTypePatternPeer peer)
		{
			peer_ = peer;
		}
		
		public final void addSubToken(int param,BaseToken token)
		{
			// Param 0 marks the trigger as clicked and param 1 as a flag. Other params change
			// nothing.
			if (param==0)
			{
				peer_.addIsClicked();
			}
			if (param==1)
			{
				peer_.addIsFlag();
			}
		}
		
		private final JTriggerTypePatternPeer peer_;
	}
	
	/**
	 * Decoder for an action declaration. Every callback, including addSubNode, does nothing, so
	 * nothing below the declaration reaches the peer.
	 */
	public static final class ActionDeclarationDecoder implements NodeConstruction
	{
		public final void addExtraBoolean(int param,boolean value) {}
		public final void addExtraString(int param,String value) {}
		public final void addExtraInt(int param,int value) {}
		public final void addExtraError(int param,ErrorInfo error) {}
		public final void addExtraMark(int param,BaseToken mark) {}
        public final void addSubToken(int param,BaseToken token) {}

		public ActionDeclarationDecoder(JActionListElementPeer.ActionDeclarationPatternPeer peer)
		{
			peer_ = peer;
		}
		
		public final void addSubNode(int param,ResolvedPackratElement node)
		{
		}
		
		private final JActionListElementPeer.ActionDeclarationPatternPeer peer_;
	}
}
