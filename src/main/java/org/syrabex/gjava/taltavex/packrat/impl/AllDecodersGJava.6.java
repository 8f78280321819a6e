package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JFunctionArgumentValuePeer;

/**
 * Holds the decoders that build expression constructions from resolved packrat elements for the
 * function-argument-value peer.
 */
public final class AllDecodersGJava
{
	// Turns a parsed element into the matching expression construction by dispatching on the element type.
	public static final class NamedDecoder implements NodeConstruction
	{
		private final JFunctionArgumentValuePeer.NamedPatternPeer peer_;
		public NamedDecoder(JFunctionArgumentValuePeer.NamedPatternPeer peer)
		{
			// The peer is kept for the life of this decoder and is asked again on every sub-node.
			// It is not null-checked here, so a null peer fails on the first slot-0 node.
			this.peer_ = peer;
		}

		/**
		 * Integers, errors, marks, booleans and strings carry nothing for this construction, so
		 * these callbacks do nothing. Only addSubNode has an effect.
		 */
		public final void addExtraInt(int id, int val) {}
		public final void addExtraError(int id, ErrorInfo errorObject) {}
		public final void addExtraMark(int id, BaseToken markToken) {}
		public final void addExtraBoolean(int id, boolean val) {}
		public final void addExtraString(int id, String str) {}
		public final void addSubToken(int id, BaseToken token) {}
		/**
		 * Only sub-node slot 0 is decoded. Sub-nodes under any other id are dropped, and a type
		 * outside 0 to 26 leaves the node untouched. The type codes must match the numbering the
		 * parser assigns to element alternatives, so renumbering one side without the other sends
		 * nodes to the wrong creator.
		 */
		public final void addSubNode(int id, ResolvedPackratElement node)
		{
			// The ifs are not chained with else, but type holds a single value, so at most one
			// branch runs per call.
			if (id==0)
			{
				int type = node.getType();
				if (type==0)
				{
					// Each branch asks the peer for its expression target separately. A null
					// target means this expression is skipped without error, and the node is not
					// updated.
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken keyword;
						BaseToken target;
						keyword = node.getBaseArgumentToken(0);
						target = node.getBaseArgumentToken(1);
						// Argument 0 supplies only a position and argument 1 supplies both the
						// name and its own position. Both tokens must be present for this
						// alternative, or the calls on them fail.
						JExpressionPeer.NewObjectPatternPeer inner = dispatch2.createNewObject(keyword.getLineNumber()
								,keyword.getCharacterNumber()
								,target.getStringValue()
								,target.getLineNumber()
								,target.getCharacterNumber());
						// The new decoder is attached to the node before end() is called on the
						// peer. Every branch that yields a construction keeps this order. If
						// create returns null, the node keeps whatever construction it already
						// had.
						if (inner!=null) { node.updateConstruction(new NewObjectDecoder(inner)); inner.end(); }
					}
				}
				if (type==1)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						// Types 1, 5, 12, 13 and 18 pass the token text along with its position.
						// The remaining single-token types pass the position only.
						JExpressionPeer.OpAssignOperationPatternPeer inner = dispatch2.createOpAssignOperation(token.getStringValue()
								,token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new OpAssignOperationDecoder(inner)); inner.end(); }
					}
				}
				if (type==2)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.AssignmentPatternPeer inner = dispatch2.createAssignment(token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new AssignmentDecoder(inner)); inner.end(); }
					}
				}
				if (type==3)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.MessyAssignmentPatternPeer inner = dispatch2.createMessyAssignment(token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new MessyAssignmentDecoder(inner)); inner.end(); }
					}
				}
				if (type==4)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken keyword;
						keyword = node.getBaseArgumentToken(0);
						JExpressionPeer.ExSpaceRefPatternPeer inner = dispatch2.createExSpaceRef(keyword.getLineNumber()
								,keyword.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new ExSpaceRefDecoder(inner)); inner.end(); }
					}
				}
				if (type==5)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.BinaryTopPatternPeer inner = dispatch2.createBinaryTop(token.getStringValue()
								,token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new BinaryTopDecoder(inner)); inner.end(); }
					}
				}
				if (type==6)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.LessThanPatternPeer inner = dispatch2.createLessThan(token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new LessThanDecoder(inner)); inner.end(); }
					}
				}
				if (type==7)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.GreaterThanPatternPeer inner = dispatch2.createGreaterThan(token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new GreaterThanDecoder(inner)); inner.end(); }
					}
				}
				if (type==8)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.AdditionPatternPeer inner = dispatch2.createAddition(token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new AdditionDecoder(inner)); inner.end(); }
					}
				}
				if (type==9)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.SubtractionPatternPeer inner = dispatch2.createSubtraction(token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new SubtractionDecoder(inner)); inner.end(); }
					}
				}
				if (type==10)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.MultiplicationPatternPeer inner = dispatch2.createMultiplication(token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new MultiplicationDecoder(inner)); inner.end(); }
					}
				}
				if (type==11)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.DividePatternPeer inner = dispatch2.createDivide(token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new DivideDecoder(inner)); inner.end(); }
					}
				}
				if (type==12)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.Binary1PatternPeer inner = dispatch2.createBinary1(token.getStringValue()
								,token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new Binary1Decoder(inner)); inner.end(); }
					}
				}
				if (type==13)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.Binary2PatternPeer inner = dispatch2.createBinary2(token.getStringValue()
								,token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new Binary2Decoder(inner)); inner.end(); }
					}
				}
				if (type==14)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.NotPatternPeer inner = dispatch2.createNot(token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new NotDecoder(inner)); inner.end(); }
					}
				}
				if (type==15)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.NegativePatternPeer inner = dispatch2.createNegative(token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new NegativeDecoder(inner)); inner.end(); }
					}
				}
				if (type==16)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefPatternPeer inner = dispatch2.createArrayRef(token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new ArrayRefDecoder(inner)); inner.end(); }
					}
				}
				if (type==17)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefNoBoundsPatternPeer inner = dispatch2.createArrayRefNoBounds(token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new ArrayRefNoBoundsDecoder(inner)); inner.end(); }
					}
				}
				if (type==18)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.FunctionCallPatternPeer inner = dispatch2.createFunctionCall(token.getStringValue()
								,token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new FunctionCallDecoder(inner)); inner.end(); }
					}
				}
				if (type==19)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						JExpressionPeer.ArrayPatternPeer inner = dispatch2.createArray(token.getLineNumber()
								,token.getCharacterNumber());
						if (inner!=null) { node.updateConstruction(new ArrayDecoder(inner)); inner.end(); }
					}
				}
				if (type==20)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken keyword;
						BaseToken target;
						keyword = node.getBaseArgumentToken(0);
						target = node.getBaseArgumentToken(1);
						// Leaf case: the created value is not kept and no decoder is attached. Any
						// sub-nodes below this element are therefore never decoded through this
						// peer. The same holds for types 22 to 25.
						dispatch2.createErrorVariable(keyword.getLineNumber()
								,keyword.getCharacterNumber()
								,target.getStringValue()
								,target.getLineNumber()
								,target.getCharacterNumber());
					}
				}
				if (type==21)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						// This alternative and type 26 take no token, so no position is passed.
						JExpressionPeer.VariableRefPatternPeer inner = dispatch2.createVariableRef();
						if (inner!=null) { node.updateConstruction(new VariableRefDecoder(inner)); inner.end(); }
					}
				}
				if (type==22)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						// Type 22 reads the token as a double and type 23 reads it as a long. The
						// grammar must produce a token of that kind for these alternatives.
						dispatch2.createDouble(token.getDoubleValue()
								,token.getLineNumber()
								,token.getCharacterNumber());
					}
				}
				if (type==23)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						dispatch2.createInteger(token.getLongValue()
								,token.getLineNumber()
								,token.getCharacterNumber());
					}
				}
				if (type==24)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						dispatch2.createString(token.getStringValue()
								,token.getLineNumber()
								,token.getCharacterNumber());
					}
				}
				if (type==25)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						BaseToken token;
						token = node.getBaseArgumentToken(0);
						dispatch2.createBoolean(token.getBooleanValue()
								,token.getLineNumber()
								,token.getCharacterNumber());
					}
				}
				if (type==26)
				{
					JExpressionPeer.Indirect dispatch2 = peer_.getJExpressionForValue();
					if (dispatch2!=null)
					{
						JExpressionPeer.BracketedPatternPeer inner = dispatch2.createBracketed();
						if (inner!=null) { node.updateConstruction(new BracketedDecoder(inner)); inner.end(); }
					}
				}
			}
		}
	}

}
