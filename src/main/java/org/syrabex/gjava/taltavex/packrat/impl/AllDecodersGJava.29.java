package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.BlockParameterDefPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.gjava.taltavex.peg.base.JUnknownBlockPatternPeer;

// Node decoders that turn packrat parse results into expression and statement constructions.
public final class AllDecodersGJava
{
	/**
	 * Builds the default value of a block parameter from its packrat sub node. Extras and sub
	 * tokens are ignored, so only addSubNode has any effect.
	 */
	public static final class BlockParameterDefDecoder implements NodeConstruction
	{
		private final BlockParameterDefPatternPeer peer_;
	
		public BlockParameterDefDecoder(BlockParameterDefPatternPeer peer_)
		{
			this.peer_ = peer_;
		}
	
		/**
		 * Extras carry nothing this construction needs, so they are dropped. The same holds for
		 * the other empty overrides in each decoder below.
		 */
		@Override
		public final void addExtraInt(int index_, int extra_)
		{
		}
	
		@Override
		public final void addExtraError(int index_, ErrorInfo extra_)
		{
		}
	
		@Override
		public final void addExtraMark(int index_, BaseToken extra_)
		{
		}
	
		@Override
		public final void addExtraBoolean(int index_, boolean extra_)
		{
		}
	
		@Override
		public final void addExtraString(int index_, String extra_)
		{
		}
	
		@Override
		public final void addSubToken(int index_, BaseToken subToken_)
		{
		}
	
		@Override
		public final void addSubNode(int index_, ResolvedPackratElement subNode_)
		{
			// Only the sub node at index 0 is used, taken as the default value expression. Sub
			// nodes at any other index are dropped without error.
			if (index_ == 0)
			{
				int type__ = subNode_.getType();
	
				// The node type picks which expression peer to create. The checks are separate ifs
				// rather than else-ifs, but type__ is fixed, so at most one branch runs. A type
				// outside 0 to 26 adds no expression.
				if (type__ == 0)
				{
					// Each branch asks the peer for the default-value target again. A null target
					// means the default value is skipped, and the sub node is not touched.
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						// Argument 0 is the keyword, which supplies the position. Argument 1 is
						// the object name, which supplies both the text and its own position.
						BaseToken keyword = subNode_.getBaseArgumentToken(0);
						BaseToken objectName = subNode_.getBaseArgumentToken(1);
						JExpressionPeer.NewObjectPatternPeer peer = indirect_.createNewObject(keyword.getLineNumber(), keyword.getCharacterNumber(), objectName.getStringValue(), objectName.getLineNumber(), objectName.getCharacterNumber());
						if (peer != null)
						{
							// The new decoder is installed before end() is called, so anything it
							// passes to the peer while the sub node is rebuilt arrives before the
							// peer is closed. If the create call returns null, the sub node keeps
							// its old construction and nothing is ended.
							subNode_.updateConstruction(new NewObjectDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 1)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						// For operator forms whose text varies, the operator token's string value
						// is passed along with its position. Types 5, 12, 13 and 18 do the same.
						// The fixed operators in other branches pass only the position.
						JExpressionPeer.OpAssignOperationPatternPeer peer = indirect_.createOpAssignOperation(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new OpAssignOperationDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 2)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.AssignmentPatternPeer peer = indirect_.createAssignment(token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new AssignmentDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 3)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.MessyAssignmentPatternPeer peer = indirect_.createMessyAssignment(token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new MessyAssignmentDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 4)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken keyword = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.ExSpaceRefPatternPeer peer = indirect_.createExSpaceRef(keyword.getLineNumber(), keyword.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new ExSpaceRefDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 5)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.BinaryTopPatternPeer peer = indirect_.createBinaryTop(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new BinaryTopDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 6)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.LessThanPatternPeer peer = indirect_.createLessThan(token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new LessThanDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 7)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.GreaterThanPatternPeer peer = indirect_.createGreaterThan(token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new GreaterThanDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 8)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.AdditionPatternPeer peer = indirect_.createAddition(token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new AdditionDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 9)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.SubtractionPatternPeer peer = indirect_.createSubtraction(token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new SubtractionDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 10)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.MultiplicationPatternPeer peer = indirect_.createMultiplication(token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new MultiplicationDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 11)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.DividePatternPeer peer = indirect_.createDivide(token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new DivideDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 12)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.Binary1PatternPeer peer = indirect_.createBinary1(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new Binary1Decoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 13)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.Binary2PatternPeer peer = indirect_.createBinary2(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new Binary2Decoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 14)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.NotPatternPeer peer = indirect_.createNot(token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new NotDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 15)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.NegativePatternPeer peer = indirect_.createNegative(token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new NegativeDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 16)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefPatternPeer peer = indirect_.createArrayRef(token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new ArrayRefDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 17)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = indirect_.createArrayRefNoBounds(token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 18)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.FunctionCallPatternPeer peer = indirect_.createFunctionCall(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new FunctionCallDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 19)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken token = subNode_.getBaseArgumentToken(0);
						JExpressionPeer.ArrayPatternPeer peer = indirect_.createArray(token.getLineNumber(), token.getCharacterNumber());
						if (peer != null)
						{
							subNode_.updateConstruction(new ArrayDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 20)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						// The keyword token gives the expression's position, and the name token
						// gives the variable name with its own position.
						BaseToken keyword = subNode_.getBaseArgumentToken(0);
						BaseToken name = subNode_.getBaseArgumentToken(1);
						// This branch creates a leaf expression with no peer, so there is no
						// decoder to install. Any children of the sub node are left undecoded. The
						// same applies to types 22 to 25.
						indirect_.createErrorVariable(keyword.getLineNumber(), keyword.getCharacterNumber(), name.getStringValue(), name.getLineNumber(), name.getCharacterNumber());
					}
				}
				if (type__ == 21)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						// This creation takes no token, so no source position is passed. Type 26
						// is the same.
						JExpressionPeer.VariableRefPatternPeer peer = indirect_.createVariableRef();
						if (peer != null)
						{
							subNode_.updateConstruction(new VariableRefDecoder(peer));
							peer.end();
						}
					}
				}
				if (type__ == 22)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken valueToken = subNode_.getBaseArgumentToken(0);
						// The literal value is read from the token as a double. Types 23, 24 and
						// 25 read it as a long, a string and a boolean.
						indirect_.createDouble(valueToken.getDoubleValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
					}
				}
				if (type__ == 23)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken valueToken = subNode_.getBaseArgumentToken(0);
						indirect_.createInteger(valueToken.getLongValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
					}
				}
				if (type__ == 24)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken valueToken = subNode_.getBaseArgumentToken(0);
						indirect_.createString(valueToken.getStringValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
					}
				}
				if (type__ == 25)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						BaseToken valueToken = subNode_.getBaseArgumentToken(0);
						indirect_.createBoolean(valueToken.getBooleanValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
					}
				}
				if (type__ == 26)
				{
					JExpressionPeer.Indirect indirect_ = peer_.getJExpressionForDefaultValue();
					if (indirect_ != null)
					{
						JExpressionPeer.BracketedPatternPeer peer = indirect_.createBracketed();
						if (peer != null)
						{
							subNode_.updateConstruction(new BracketedDecoder(peer));
							peer.end();
						}
					}
				}
			}
		}
	}

	/**
	 * Builds an event block statement from its packrat node. Only the sub node at index 0 is
	 * decoded, as the block body.
	 */
	public static final class EventBlockDecoder implements NodeConstruction
	{
		private final JStatementPeer.EventBlockPatternPeer peer_;
	
		public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer_)
		{
			this.peer_ = peer_;
		}
	
		@Override
		public final void addExtraInt(int index_, int extra_)
		{
		}
	
		@Override
		public final void addExtraError(int index_, ErrorInfo extra_)
		{
		}
	
		@Override
		public final void addExtraMark(int index_, BaseToken extra_)
		{
		}
	
		@Override
		public final void addExtraBoolean(int index_, boolean extra_)
		{
		}
	
		@Override
		public final void addExtraString(int index_, String extra_)
		{
		}
	
		@Override
		public final void addSubToken(int index_, BaseToken subToken_)
		{
		}
	
		@Override
		public final void addSubNode(int index_, ResolvedPackratElement subNode_)
		{
			if (index_ == 0)
			{
				// Each index-0 sub node adds a new block to the statement, and a null result means
				// that block is skipped. The decoder is installed before end() is called, matching
				// the order used for expressions.
				JEventBlockPatternPeer peer = peer_.addJEventBlockForBlock();
				if (peer != null)
				{
					subNode_.updateConstruction(new JEventBlockDecoder(peer));
					peer.end();
				}
			}
		}
	}

	/**
	 * Builds an unknown-block statement in the same way as the event block decoder. Only the sub
	 * node at index 0 is decoded, as the block body.
	 */
	public static final class UnknownBlockDecoder implements NodeConstruction
	{
		private final JStatementPeer.UnknownBlockPatternPeer peer_;
	
		public UnknownBlockDecoder(JStatementPeer.UnknownBlockPatternPeer peer_)
		{
			this.peer_ = peer_;
		}
	
		@Override
		public final void addExtraInt(int index_, int extra_)
		{
		}
	
		@Override
		public final void addExtraError(int index_, ErrorInfo extra_)
		{
		}
	
		@Override
		public final void addExtraMark(int index_, BaseToken extra_)
		{
		}
	
		@Override
		public final void addExtraBoolean(int index_, boolean extra_)
		{
		}
	
		@Override
		public final void addExtraString(int index_, String extra_)
		{
		}
	
		@Override
		public final void addSubToken(int index_, BaseToken subToken_)
		{
		}
	
		@Override
		public final void addSubNode(int index_, ResolvedPackratElement subNode_)
		{
			if (index_ == 0)
			{
				// Each index-0 sub node adds a new block to the statement, and a null result
				// leaves the sub node's construction unchanged.
				JUnknownBlockPatternPeer peer = peer_.addJUnknownBlockForBlock();
				if (peer != null)
				{
					subNode_.updateConstruction(new JUnknownBlockDecoder(peer));
					peer.end();
				}
			}
		}
	}

}
