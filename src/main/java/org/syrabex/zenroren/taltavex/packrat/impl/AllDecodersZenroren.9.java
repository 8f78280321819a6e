package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.AdditionPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.ArrayPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.ArrayRefNoBoundsPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.ArrayRefPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.AssignmentPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.Binary1PatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.Binary2PatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.BinaryTopPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.BracketedPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.DividePatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.FunctionCallPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.GreaterThanPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.Indirect;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.LessThanPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.MessyAssignmentPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.MultiplicationPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.NegativePatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.NotPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.OpAssignOperationPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.PostDecPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.PostIncPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.PreDecPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.PreIncPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.SubtractionPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.VariableRefPatternPeer;

/**
 * Holds the node decoders. Each decoder copies a parsed node's parts onto its peer.
 */
public final class AllDecodersZenroren
	{
	/**
	 * Decoder for post-increment expressions: the base expression sub node (index 0)
	 * is turned into the matching expression construction on the peer, selected by its type.
	 */
	public static final class PostIncDecoder implements NodeConstruction
		{
		/**
		 * All calls go to this peer, which is fixed for the decoder's lifetime.
		 */
		public PostIncDecoder(PostIncPatternPeer peer)
			{
			peer_=peer;
			}
		/**
		 * Tokens are not used here. The operand reaches this decoder only as sub node 0.
		 */
		@Override
		public final void addSubToken(int idx,BaseToken token)
			{
			}
		@Override
		public final void addSubNode(int idx,ResolvedPackratElement node)
			{
			// Only sub node 0, the base expression, is used. Any other index is ignored.
			switch (idx)
				{
				case 0:
					{
					// node.getType() picks which construction is built. Each case number must stay
					// paired with the same create call, and a type outside 0 to 30 is skipped
					// without any action.
					switch (node.getType())
						{
						case 0:
							{
							// The peer may return null here, and then this sub node adds nothing
							// to the tree. Every case below repeats this guard.
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								// Token 0 of the node supplies the line and character position for
								// the new construction. Some cases also pass its string value.
								BaseToken t=node.getBaseArgumentToken(0);
								OpAssignOperationPatternPeer child=ind.createOpAssignOperation(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									// The nested decoder is attached to the node before
									// child.end() is called. If the create call returns null, no
									// decoder is installed and the node's own parts are not turned
									// into constructions.
									node.updateConstruction(new OpAssignOperationDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 1:
							{
							// This case nests another PostIncDecoder, so repeated post-increments
							// recurse one decoder per level.
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								PostIncPatternPeer child=ind.createPostInc(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new PostIncDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 2:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								PostDecPatternPeer child=ind.createPostDec(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new PostDecDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 3:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								AssignmentPatternPeer child=ind.createAssignment(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new AssignmentDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 4:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								MessyAssignmentPatternPeer child=ind.createMessyAssignment(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new MessyAssignmentDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 5:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								BinaryTopPatternPeer child=ind.createBinaryTop(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new BinaryTopDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 6:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								LessThanPatternPeer child=ind.createLessThan(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new LessThanDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 7:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								GreaterThanPatternPeer child=ind.createGreaterThan(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new GreaterThanDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 8:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								AdditionPatternPeer child=ind.createAddition(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new AdditionDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 9:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								SubtractionPatternPeer child=ind.createSubtraction(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new SubtractionDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 10:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								MultiplicationPatternPeer child=ind.createMultiplication(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new MultiplicationDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 11:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								DividePatternPeer child=ind.createDivide(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new DivideDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 12:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								Binary1PatternPeer child=ind.createBinary1(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new Binary1Decoder(child));
									child.end();
									}
								}
							break;
							}
						case 13:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								Binary2PatternPeer child=ind.createBinary2(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new Binary2Decoder(child));
									child.end();
									}
								}
							break;
							}
						case 14:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								PreIncPatternPeer child=ind.createPreInc(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new PreIncDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 15:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								PreDecPatternPeer child=ind.createPreDec(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new PreDecDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 16:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								NotPatternPeer child=ind.createNot(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new NotDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 17:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								NegativePatternPeer child=ind.createNegative(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new NegativeDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 18:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								ArrayRefPatternPeer child=ind.createArrayRef(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new ArrayRefDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 19:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								ArrayRefNoBoundsPatternPeer child=ind.createArrayRefNoBounds(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new ArrayRefNoBoundsDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 20:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								FunctionCallPatternPeer child=ind.createFunctionCall(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new FunctionCallDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 21:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								ArrayPatternPeer child=ind.createArray(t.getLineNumber(),t.getCharacterNumber());
								if (child!=null)
									{
									node.updateConstruction(new ArrayDecoder(child));
									child.end();
									}
								}
							break;
							}
						// This case builds a value with no child decoder, so the node's own sub
						// parts are not visited.
						case 22:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								ind.createLocalLabelRef(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
								}
							break;
							}
						case 23:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								// This case reads no token, so no position is passed to the peer.
								VariableRefPatternPeer child=ind.createVariableRef();
								if (child!=null)
									{
									node.updateConstruction(new VariableRefDecoder(child));
									child.end();
									}
								}
							break;
							}
						case 24:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								// The token is read as a double here. Case 25 reads it as a long.
								ind.createDouble(t.getDoubleValue(),t.getLineNumber(),t.getCharacterNumber());
								}
							break;
							}
						case 25:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								ind.createInteger(t.getLongValue(),t.getLineNumber(),t.getCharacterNumber());
								}
							break;
							}
						case 26:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								// Hex and binary literals are passed on as their string value.
								// They are not turned into numbers here.
								ind.createHexInt(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
								}
							break;
							}
						case 27:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								ind.createBinaryInt(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
								}
							break;
							}
						case 28:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								// String literal: the token's string value is passed as it stands.
								ind.createString(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
								}
							break;
							}
						case 29:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								BaseToken t=node.getBaseArgumentToken(0);
								// The token's boolean value is passed directly, along with its
								// position.
								ind.createBoolean(t.getBooleanValue(),t.getLineNumber(),t.getCharacterNumber());
								}
							break;
							}
						case 30:
							{
							Indirect ind=peer_.getJExpressionForBase();
							if (ind!=null)
								{
								// Like case 23, this case reads no token. The bracketed contents
								// are handled by the BracketedDecoder installed below.
								BracketedPatternPeer child=ind.createBracketed();
								if (child!=null)
									{
									node.updateConstruction(new BracketedDecoder(child));
									child.end();
									}
								}
							break;
							}
						}
					break;
					}
				}
			}
		/**
		 * Extra marks, strings, errors, ints and booleans are all ignored by this decoder.
		 */
		@Override
		public final void addExtraMark(int idx,BaseToken token)
			{
			}
		@Override
		public final void addExtraString(int idx,String value)
			{
			}
		@Override
		public final void addExtraError(int idx,ErrorInfo error)
			{
			}
		@Override
		public final void addExtraInt(int idx,int value)
			{
			}
		@Override
		public final void addExtraBoolean(int idx,boolean value)
			{
			}
		/**
		 * Set once in the constructor and never changed.
		 */
		private final PostIncPatternPeer peer_;
		};
	}
