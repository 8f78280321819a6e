package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Holds one NodeConstruction decoder per grammar pattern. Each decoder receives the parse events
 * for one resolved node and passes the parts it uses to the matching peer from JStatementPeer.
 */
public final class AllDecodersGJava
{
	/**
	 * Decoder for an event-block pattern node. Only sub-rule invocation 0 is acted on; every extra
	 * value and sub-token it is given is dropped.
	 */
	public static final class EventBlockDecoder implements NodeConstruction
	{
		/**
		 * Never reassigned; every child peer this decoder creates is requested from it.
		 */
		private final JStatementPeer.EventBlockPatternPeer peer_;
		
		/**
		 * The peer is stored as given with no null check, so a null peer fails only when
		 * addSubNode first calls it.
		 */
		public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer)
		{
			peer_ = peer;
		}
		
		/**
		 * Empty, so extra ints are discarded. The other addExtra methods and addSubToken below
		 * discard their input the same way.
		 */
		@Override public final void addExtraInt(int extraMetaDataID, int extraIntValue)
		{
		}

		@Override public final void addExtraError(int extraMetaDataID, ErrorInfo extraErrorValue)
		{
		}

		@Override public final void addExtraMark(int extraMetaDataID, BaseToken extraTokenAsMarkNodeID)
		{
		}

		@Override public final void addExtraBoolean(int extraMetaDataID, boolean booleanValue)
		{
		}
		
		@Override public final void addExtraString(int extraMetaDataID, String extraStringValue)
		{
		}
		
		@Override public final void addSubToken(int subRuleInvocationID, BaseToken subToken)
		{
		}
		
		/**
		 * Only invocation 0 is handled. Any other id leaves the subnode without a decoder, so
		 * nothing inside it is passed to a peer.
		 */
		@Override public final void addSubNode(int subRuleInvocationID, ResolvedPackratElement subNode)
		{
			switch(subRuleInvocationID)
			{
			case 0: // __JEventBlockForBlock
				// A new child peer is requested on every call, so two invocation-0 subnodes give
				// two separate child blocks.
				final JEventBlockPatternPeer JEventBlockForStatement_createJEventBlock = peer_.addJEventBlockForBlock();

				// A null result means no child peer was made. The subnode is then left unattached
				// and end() is not called.
				if(JEventBlockForStatement_createJEventBlock != null)
				{
					// Attach to subnode.
					subNode.updateConstruction(new
							JEventBlockDecoder(JEventBlockForStatement_createJEventBlock));

					// Notify construction of subtree is complete.
					JEventBlockForStatement_createJEventBlock.end();
				}
				break; // __JEventBlockForBlock
			}
		}
	} // EventBlockDecoder
	
	/**
	 * Decoder for the sloppy dot-dot block pattern. Its single sub-rule (0) is a statement, and
	 * the statement alternative number selects what is built.
	 */
	public static final class SloppyBlockDotDotDecoder implements NodeConstruction
	{
		private final JStatementPeer.SloppyBlockDotDotPatternPeer peer_;
		
		public SloppyBlockDotDotDecoder(JStatementPeer.SloppyBlockDotDotPatternPeer peer)
		{
			peer_ = peer;
		}
		
		/**
		 * As in EventBlockDecoder, extras and sub-tokens are discarded. Everything this decoder
		 * passes on arrives through addSubNode.
		 */
		@Override public final void addExtraInt(int extraMetaDataID, int extraIntValue)
		{
		}

		@Override public final void addExtraError(int extraMetaDataID, ErrorInfo extraErrorValue)
		{
		}

		@Override public final void addExtraMark(int extraMetaDataID, BaseToken extraTokenAsMarkNodeID)
		{
		}

		@Override public final void addExtraBoolean(int extraMetaDataID, boolean booleanValue)
		{
		}
		
		@Override public final void addExtraString(int extraMetaDataID, String extraStringValue)
		{
		}
		
		@Override public final void addSubToken(int subRuleInvocationID, BaseToken subToken)
		{
		}
		
		/**
		 * Each invocation-0 subnode is one statement. Its type picks which create method is called
		 * on the statement indirect.
		 */
		@Override public final void addSubNode(int subRuleInvocationID, ResolvedPackratElement subNode)
		{
			switch(subRuleInvocationID)
			{
			case 0: // statement
				// Alternatives 0 through 34 are handled. Any other type matches no branch, and the
				// statement is dropped without an error.
				final int subNodeID_statement = subNode.getType();
				
				// The branches are separate ifs rather than else-if. The type is read once into a
				// final local, so at most one branch runs per call.
				if(subNodeID_statement == 0)
				{
					// The indirect is fetched again in every branch. A null indirect skips the
					// statement silently.
					final JStatementPeer.Indirect JStatementForStatement_createEventBlockDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createEventBlockDot != null)
					{
						// Create child peer.
						final JStatementPeer.EventBlockPatternPeer JStatementForStatement_createEventBlockDot_createEventBlock = JStatementForStatement_createEventBlockDot.createEventBlock();

						// updateConstruction runs before end() in every branch, so a child peer is
						// ended only after its subnode has been given a decoder. Swapping the two
						// calls would report a subtree complete before anything was added to it.
						if(JStatementForStatement_createEventBlockDot_createEventBlock != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									EventBlockDecoder(JStatementForStatement_createEventBlockDot_createEventBlock));

							// Notify construction of subtree is complete.
							JStatementForStatement_createEventBlockDot_createEventBlock.end();
						}
					}
				}

				// The unknown-block alternative reads no argument tokens, and its create call
				// takes no position.
				if(subNodeID_statement == 1)
				{
					final JStatementPeer.Indirect JStatementForStatement_createUnknownBlockDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createUnknownBlockDot != null)
					{
						// Create child peer.
						final JStatementPeer.UnknownBlockPatternPeer JStatementForStatement_createUnknownBlockDot_createUnknownBlock = JStatementForStatement_createUnknownBlockDot.createUnknownBlock();

						if(JStatementForStatement_createUnknownBlockDot_createUnknownBlock != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									UnknownBlockDecoder(JStatementForStatement_createUnknownBlockDot_createUnknownBlock));

							// Notify construction of subtree is complete.
							JStatementForStatement_createUnknownBlockDot_createUnknownBlock.end();
						}
					}
				}

				// Argument tokens and general values are indexed separately. Here token 0 gives
				// only the position, token 1 gives the name string and its own position, and the
				// flag at general index 0 falls back to false when the subnode holds none.
				if(subNodeID_statement == 2)
				{
					final JStatementPeer.Indirect JStatementForStatement_createBlockDefDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createBlockDefDot != null)
					{
						final BaseToken blockDefToken = subNode.getBaseArgumentToken(0);
						final BaseToken blockNameToken = subNode.getBaseArgumentToken(1);
						
						// Create child peer.
						final JStatementPeer.BlockDefPatternPeer JStatementForStatement_createBlockDefDot_createBlockDef = JStatementForStatement_createBlockDefDot.createBlockDef(
								subNode.getGeneralBoolean(0, false),
								blockDefToken.getLineNumber(),
								blockDefToken.getCharacterNumber(),
								blockNameToken.getStringValue(),
								blockNameToken.getLineNumber(),
								blockNameToken.getCharacterNumber()
								);

						if(JStatementForStatement_createBlockDefDot_createBlockDef != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									BlockDefDecoder(JStatementForStatement_createBlockDefDot_createBlockDef));

							// Notify construction of subtree is complete.
							JStatementForStatement_createBlockDefDot_createBlockDef.end();
						}
					}
				}

				// Same shape as alternative 2, but with a single argument token. Only its position
				// is passed, and no name is read.
				if(subNodeID_statement == 3)
				{
					final JStatementPeer.Indirect JStatementForStatement_createConstructorDefDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createConstructorDefDot != null)
					{
						final BaseToken blockDefToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.ConstructorDefPatternPeer JStatementForStatement_createConstructorDefDot_createConstructorDef = JStatementForStatement_createConstructorDefDot.createConstructorDef(
								subNode.getGeneralBoolean(0, false),
								blockDefToken.getLineNumber(),
								blockDefToken.getCharacterNumber()
								);

						if(JStatementForStatement_createConstructorDefDot_createConstructorDef != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									ConstructorDefDecoder(JStatementForStatement_createConstructorDefDot_createConstructorDef));

							// Notify construction of subtree is complete.
							JStatementForStatement_createConstructorDefDot_createConstructorDef.end();
						}
					}
				}

				// Alternatives 4 to 7 each read only the position of token 0. Each pair differs
				// only in the create method and the decoder attached.
				if(subNodeID_statement == 4)
				{
					final JStatementPeer.Indirect JStatementForStatement_createWeakBlockDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createWeakBlockDot != null)
					{
						final BaseToken weakBlockToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.WeakBlockPatternPeer JStatementForStatement_createWeakBlockDot_createWeakBlock = JStatementForStatement_createWeakBlockDot.createWeakBlock(
								weakBlockToken.getLineNumber(),
								weakBlockToken.getCharacterNumber()
								);

						if(JStatementForStatement_createWeakBlockDot_createWeakBlock != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									WeakBlockDecoder(JStatementForStatement_createWeakBlockDot_createWeakBlock));

							// Notify construction of subtree is complete.
							JStatementForStatement_createWeakBlockDot_createWeakBlock.end();
						}
					}
				}

				if(subNodeID_statement == 5)
				{
					final JStatementPeer.Indirect JStatementForStatement_createWeakBlockDotDotDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createWeakBlockDotDotDot != null)
					{
						final BaseToken weakBlockToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.WeakBlockDotDotPatternPeer JStatementForStatement_createWeakBlockDotDotDot_createWeakBlockDotDot = JStatementForStatement_createWeakBlockDotDotDot.createWeakBlockDotDot(
								weakBlockToken.getLineNumber(),
								weakBlockToken.getCharacterNumber()
								);

						if(JStatementForStatement_createWeakBlockDotDotDot_createWeakBlockDotDot != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									WeakBlockDotDotDecoder(JStatementForStatement_createWeakBlockDotDotDot_createWeakBlockDotDot));

							// Notify construction of subtree is complete.
							JStatementForStatement_createWeakBlockDotDotDot_createWeakBlockDotDot.end();
						}
					}
				}

				if(subNodeID_statement == 6)
				{
					final JStatementPeer.Indirect JStatementForStatement_createStrongBlockDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createStrongBlockDot != null)
					{
						final BaseToken weakBlockToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.StrongBlockPatternPeer JStatementForStatement_createStrongBlockDot_createStrongBlock = JStatementForStatement_createStrongBlockDot.createStrongBlock(
								weakBlockToken.getLineNumber(),
								weakBlockToken.getCharacterNumber()
								);

						if(JStatementForStatement_createStrongBlockDot_createStrongBlock != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									StrongBlockDecoder(JStatementForStatement_createStrongBlockDot_createStrongBlock));

							// Notify construction of subtree is complete.
							JStatementForStatement_createStrongBlockDot_createStrongBlock.end();
						}
					}
				}

				if(subNodeID_statement == 7)
				{
					final JStatementPeer.Indirect JStatementForStatement_createStrongBlockDotDotDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createStrongBlockDotDotDot != null)
					{
						final BaseToken weakBlockToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.StrongBlockDotDotPatternPeer JStatementForStatement_createStrongBlockDotDotDot_createStrongBlockDotDot = JStatementForStatement_createStrongBlockDotDotDot.createStrongBlockDotDot(
								weakBlockToken.getLineNumber(),
								weakBlockToken.getCharacterNumber()
								);

						if(JStatementForStatement_createStrongBlockDotDotDot_createStrongBlockDotDot != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									StrongBlockDotDotDecoder(JStatementForStatement_createStrongBlockDotDotDot_createStrongBlockDotDot));

							// Notify construction of subtree is complete.
							JStatementForStatement_createStrongBlockDotDotDot_createStrongBlockDotDot.end();
						}
					}
				}

				// Alternatives 8, 14, 20, 21, 23, 29, 32 and 34 call create but attach no decoder.
				// Nothing inside those subnodes reaches a peer, and no end() is called for them.
				if(subNodeID_statement == 8)
				{
					final JStatementPeer.Indirect JStatementForStatement_createDeleteRequestDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createDeleteRequestDot != null)
					{
						final BaseToken deleteToken = subNode.getBaseArgumentToken(0);
						
						JStatementForStatement_createDeleteRequestDot.createDeleteRequest(
								deleteToken.getLineNumber(),
								deleteToken.getCharacterNumber()
								);
					}
				}

				// The if-else and if alternatives (9, 12) pass the flag at general index 0 ahead
				// of the position of token 0, with false when it is absent.
				if(subNodeID_statement == 9)
				{
					final JStatementPeer.Indirect JStatementForStatement_createIfElseDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createIfElseDot != null)
					{
						final BaseToken ifToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.IfElsePatternPeer JStatementForStatement_createIfElseDot_createIfElse = JStatementForStatement_createIfElseDot.createIfElse(
								subNode.getGeneralBoolean(0, false),
								ifToken.getLineNumber(),
								ifToken.getCharacterNumber()
								);

						if(JStatementForStatement_createIfElseDot_createIfElse != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									IfElseDecoder(JStatementForStatement_createIfElseDot_createIfElse));

							// Notify construction of subtree is complete.
							JStatementForStatement_createIfElseDot_createIfElse.end();
						}
					}
				}

				if(subNodeID_statement == 10)
				{
					final JStatementPeer.Indirect JStatementForStatement_createSloppyBlockDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createSloppyBlockDot != null)
					{
						final BaseToken unknownBlockToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.SloppyBlockPatternPeer JStatementForStatement_createSloppyBlockDot_createSloppyBlock = JStatementForStatement_createSloppyBlockDot.createSloppyBlock(
								unknownBlockToken.getLineNumber(),
								unknownBlockToken.getCharacterNumber()
								);

						if(JStatementForStatement_createSloppyBlockDot_createSloppyBlock != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									SloppyBlockDecoder(JStatementForStatement_createSloppyBlockDot_createSloppyBlock));

							// Notify construction of subtree is complete.
							JStatementForStatement_createSloppyBlockDot_createSloppyBlock.end();
						}
					}
				}

				if(subNodeID_statement == 11)
				{
					final JStatementPeer.Indirect JStatementForStatement_createSloppyBlockDotDotDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createSloppyBlockDotDotDot != null)
					{
						final BaseToken unknownBlockToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.SloppyBlockDotDotPatternPeer JStatementForStatement_createSloppyBlockDotDotDot_createSloppyBlockDotDot = JStatementForStatement_createSloppyBlockDotDotDot.createSloppyBlockDotDot(
								unknownBlockToken.getLineNumber(),
								unknownBlockToken.getCharacterNumber()
								);

						if(JStatementForStatement_createSloppyBlockDotDotDot_createSloppyBlockDotDot != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									SloppyBlockDotDotDecoder(JStatementForStatement_createSloppyBlockDotDotDot_createSloppyBlockDotDot));

							// Notify construction of subtree is complete.
							JStatementForStatement_createSloppyBlockDotDotDot_createSloppyBlockDotDot.end();
						}
					}
				}

				if(subNodeID_statement == 12)
				{
					final JStatementPeer.Indirect JStatementForStatement_createIfDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createIfDot != null)
					{
						final BaseToken ifToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.IfPatternPeer JStatementForStatement_createIfDot_createIf = JStatementForStatement_createIfDot.createIf(
								subNode.getGeneralBoolean(0, false),
								ifToken.getLineNumber(),
								ifToken.getCharacterNumber()
								);

						if(JStatementForStatement_createIfDot_createIf != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									IfDecoder(JStatementForStatement_createIfDot_createIf));

							// Notify construction of subtree is complete.
							JStatementForStatement_createIfDot_createIf.end();
						}
					}
				}

				// Forever, promise-call, repeat-until and break-if (13, 15, 19, 22) each take only
				// the position of token 0 before a decoder is attached.
				if(subNodeID_statement == 13)
				{
					final JStatementPeer.Indirect JStatementForStatement_createForeverDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createForeverDot != null)
					{
						final BaseToken foreverToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.ForeverPatternPeer JStatementForStatement_createForeverDot_createForever = JStatementForStatement_createForeverDot.createForever(
								foreverToken.getLineNumber(),
								foreverToken.getCharacterNumber()
								);

						if(JStatementForStatement_createForeverDot_createForever != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									ForeverDecoder(JStatementForStatement_createForeverDot_createForever));

							// Notify construction of subtree is complete.
							JStatementForStatement_createForeverDot_createForever.end();
						}
					}
				}

				if(subNodeID_statement == 14)
				{
					final JStatementPeer.Indirect JStatementForStatement_createGoSceneDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createGoSceneDot != null)
					{
						// Token 0 supplies only a position. Token 1 supplies both the scene name
						// string and its position.
						final BaseToken goSceneToken = subNode.getBaseArgumentToken(0);
						final BaseToken sceneNameToken = subNode.getBaseArgumentToken(1);
						
						JStatementForStatement_createGoSceneDot.createGoScene(
								goSceneToken.getLineNumber(),
								goSceneToken.getCharacterNumber(),
								sceneNameToken.getStringValue(),
								sceneNameToken.getLineNumber(),
								sceneNameToken.getCharacterNumber()
								);
					}
				}

				if(subNodeID_statement == 15)
				{
					final JStatementPeer.Indirect JStatementForStatement_createPromiseCallDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createPromiseCallDot != null)
					{
						final BaseToken promiseCallToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.PromiseCallPatternPeer JStatementForStatement_createPromiseCallDot_createPromiseCall = JStatementForStatement_createPromiseCallDot.createPromiseCall(
								promiseCallToken.getLineNumber(),
								promiseCallToken.getCharacterNumber()
								);

						if(JStatementForStatement_createPromiseCallDot_createPromiseCall != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									PromiseCallDecoder(JStatementForStatement_createPromiseCallDot_createPromiseCall));

							// Notify construction of subtree is complete.
							JStatementForStatement_createPromiseCallDot_createPromiseCall.end();
						}
					}
				}

				// getGeneralString falls back to null, so createTrackDeclaration receives null
				// when the subnode stored no string at index 0.
				if(subNodeID_statement == 16)
				{
					final JStatementPeer.Indirect JStatementForStatement_createTrackDeclarationDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createTrackDeclarationDot != null)
					{
						final BaseToken trackDeclarationToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.TrackDeclarationPatternPeer JStatementForStatement_createTrackDeclarationDot_createTrackDeclaration = JStatementForStatement_createTrackDeclarationDot.createTrackDeclaration(
								subNode.getGeneralString(0, null),
								trackDeclarationToken.getLineNumber(),
								trackDeclarationToken.getCharacterNumber()
								);

						if(JStatementForStatement_createTrackDeclarationDot_createTrackDeclaration != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									TrackDeclarationDecoder(JStatementForStatement_createTrackDeclarationDot_createTrackDeclaration));

							// Notify construction of subtree is complete.
							JStatementForStatement_createTrackDeclarationDot_createTrackDeclaration.end();
						}
					}
				}

				// Repeat and while (17, 18) pass the general flag at index 0, false when absent,
				// before the position.
				if(subNodeID_statement == 17)
				{
					final JStatementPeer.Indirect JStatementForStatement_createRepeatDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createRepeatDot != null)
					{
						final BaseToken repeatToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.RepeatPatternPeer JStatementForStatement_createRepeatDot_createRepeat = JStatementForStatement_createRepeatDot.createRepeat(
								subNode.getGeneralBoolean(0, false),
								repeatToken.getLineNumber(),
								repeatToken.getCharacterNumber()
								);

						if(JStatementForStatement_createRepeatDot_createRepeat != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									RepeatDecoder(JStatementForStatement_createRepeatDot_createRepeat));

							// Notify construction of subtree is complete.
							JStatementForStatement_createRepeatDot_createRepeat.end();
						}
					}
				}

				if(subNodeID_statement == 18)
				{
					final JStatementPeer.Indirect JStatementForStatement_createWhileDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createWhileDot != null)
					{
						final BaseToken whileToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.WhilePatternPeer JStatementForStatement_createWhileDot_createWhile = JStatementForStatement_createWhileDot.createWhile(
								subNode.getGeneralBoolean(0, false),
								whileToken.getLineNumber(),
								whileToken.getCharacterNumber()
								);

						if(JStatementForStatement_createWhileDot_createWhile != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									WhileDecoder(JStatementForStatement_createWhileDot_createWhile));

							// Notify construction of subtree is complete.
							JStatementForStatement_createWhileDot_createWhile.end();
						}
					}
				}

				if(subNodeID_statement == 19)
				{
					final JStatementPeer.Indirect JStatementForStatement_createRepeatUntilDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createRepeatUntilDot != null)
					{
						final BaseToken repeatToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.RepeatUntilPatternPeer JStatementForStatement_createRepeatUntilDot_createRepeatUntil = JStatementForStatement_createRepeatUntilDot.createRepeatUntil(
								repeatToken.getLineNumber(),
								repeatToken.getCharacterNumber()
								);

						if(JStatementForStatement_createRepeatUntilDot_createRepeatUntil != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									RepeatUntilDecoder(JStatementForStatement_createRepeatUntilDot_createRepeatUntil));

							// Notify construction of subtree is complete.
							JStatementForStatement_createRepeatUntilDot_createRepeatUntil.end();
						}
					}
				}

				if(subNodeID_statement == 20)
				{
					final JStatementPeer.Indirect JStatementForStatement_createYieldDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createYieldDot != null)
					{
						final BaseToken yieldToken = subNode.getBaseArgumentToken(0);
						
						JStatementForStatement_createYieldDot.createYield(
								yieldToken.getLineNumber(),
								yieldToken.getCharacterNumber()
								);
					}
				}

				if(subNodeID_statement == 21)
				{
					final JStatementPeer.Indirect JStatementForStatement_createBreakSimpleDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createBreakSimpleDot != null)
					{
						final BaseToken breakSimpleToken = subNode.getBaseArgumentToken(0);
						
						JStatementForStatement_createBreakSimpleDot.createBreakSimple(
								breakSimpleToken.getLineNumber(),
								breakSimpleToken.getCharacterNumber()
								);
					}
				}

				if(subNodeID_statement == 22)
				{
					final JStatementPeer.Indirect JStatementForStatement_createBreakIfDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createBreakIfDot != null)
					{
						final BaseToken breakIfToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.BreakIfPatternPeer JStatementForStatement_createBreakIfDot_createBreakIf = JStatementForStatement_createBreakIfDot.createBreakIf(
								breakIfToken.getLineNumber(),
								breakIfToken.getCharacterNumber()
								);

						if(JStatementForStatement_createBreakIfDot_createBreakIf != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									BreakIfDecoder(JStatementForStatement_createBreakIfDot_createBreakIf));

							// Notify construction of subtree is complete.
							JStatementForStatement_createBreakIfDot_createBreakIf.end();
						}
					}
				}

				if(subNodeID_statement == 23)
				{
					final JStatementPeer.Indirect JStatementForStatement_createBroadcastDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createBroadcastDot != null)
					{
						// The two flags at general indices 0 and 1 are each false when absent. The
						// message id string comes from token 0.
						final BaseToken messageIDToken = subNode.getBaseArgumentToken(0);
						
						JStatementForStatement_createBroadcastDot.createBroadcast(
								subNode.getGeneralBoolean(0, false),
								subNode.getGeneralBoolean(1, false),
								messageIDToken.getStringValue(),
								messageIDToken.getLineNumber(),
								messageIDToken.getCharacterNumber()
								);
					}
				}

				// The int at general index 2 falls back to -1 when absent, so the peer sees -1,
				// not 0, for a missing value. The name and its position come from token 0.
				if(subNodeID_statement == 24)
				{
					final JStatementPeer.Indirect JStatementForStatement_createLocalDeclarationDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createLocalDeclarationDot != null)
					{
						final BaseToken nameToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.LocalDeclarationPatternPeer JStatementForStatement_createLocalDeclarationDot_createLocalDeclaration = JStatementForStatement_createLocalDeclarationDot.createLocalDeclaration(
								subNode.getGeneralBoolean(0, false),
								subNode.getGeneralBoolean(1, false),
								subNode.getGeneralInt(2, -1),
								subNode.getGeneralBoolean(3, false),
								nameToken.getStringValue(),
								nameToken.getLineNumber(),
								nameToken.getCharacterNumber()
								);

						if(JStatementForStatement_createLocalDeclarationDot_createLocalDeclaration != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									LocalDeclarationDecoder(JStatementForStatement_createLocalDeclarationDot_createLocalDeclaration));

							// Notify construction of subtree is complete.
							JStatementForStatement_createLocalDeclarationDot_createLocalDeclaration.end();
						}
					}
				}

				// Same arguments and indices as alternative 24; only the create method and decoder
				// type differ.
				if(subNodeID_statement == 25)
				{
					final JStatementPeer.Indirect JStatementForStatement_createLocalDeclarationWithLetDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createLocalDeclarationWithLetDot != null)
					{
						final BaseToken nameToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.LocalDeclarationWithLetPatternPeer JStatementForStatement_createLocalDeclarationWithLetDot_createLocalDeclarationWithLet = JStatementForStatement_createLocalDeclarationWithLetDot.createLocalDeclarationWithLet(
								subNode.getGeneralBoolean(0, false),
								subNode.getGeneralBoolean(1, false),
								subNode.getGeneralInt(2, -1),
								subNode.getGeneralBoolean(3, false),
								nameToken.getStringValue(),
								nameToken.getLineNumber(),
								nameToken.getCharacterNumber()
								);

						if(JStatementForStatement_createLocalDeclarationWithLetDot_createLocalDeclarationWithLet != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									LocalDeclarationWithLetDecoder(JStatementForStatement_createLocalDeclarationWithLetDot_createLocalDeclarationWithLet));

							// Notify construction of subtree is complete.
							JStatementForStatement_createLocalDeclarationWithLetDot_createLocalDeclarationWithLet.end();
						}
					}
				}

				// Only general indices 0 and 1 are read here. No int and no third flag are passed,
				// unlike alternatives 24 and 25.
				if(subNodeID_statement == 26)
				{
					final JStatementPeer.Indirect JStatementForStatement_createLocalDeclarationWithVarDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createLocalDeclarationWithVarDot != null)
					{
						final BaseToken nameToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.LocalDeclarationWithVarPatternPeer JStatementForStatement_createLocalDeclarationWithVarDot_createLocalDeclarationWithVar = JStatementForStatement_createLocalDeclarationWithVarDot.createLocalDeclarationWithVar(
								subNode.getGeneralBoolean(0, false),
								subNode.getGeneralBoolean(1, false),
								nameToken.getStringValue(),
								nameToken.getLineNumber(),
								nameToken.getCharacterNumber()
								);

						if(JStatementForStatement_createLocalDeclarationWithVarDot_createLocalDeclarationWithVar != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									LocalDeclarationWithVarDecoder(JStatementForStatement_createLocalDeclarationWithVarDot_createLocalDeclarationWithVar));

							// Notify construction of subtree is complete.
							JStatementForStatement_createLocalDeclarationWithVarDot_createLocalDeclarationWithVar.end();
						}
					}
				}

				// The int sits at general index 1 and the second flag at index 2, one lower than
				// in alternatives 24 and 25. Alternative 28 uses the same layout, so a copied
				// branch needs its indices checked against its alternative.
				if(subNodeID_statement == 27)
				{
					final JStatementPeer.Indirect JStatementForStatement_createLocalListDeclarationDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createLocalListDeclarationDot != null)
					{
						final BaseToken nameToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.LocalListDeclarationPatternPeer JStatementForStatement_createLocalListDeclarationDot_createLocalListDeclaration = JStatementForStatement_createLocalListDeclarationDot.createLocalListDeclaration(
								subNode.getGeneralBoolean(0, false),
								subNode.getGeneralInt(1, -1),
								subNode.getGeneralBoolean(2, false),
								nameToken.getStringValue(),
								nameToken.getLineNumber(),
								nameToken.getCharacterNumber()
								);

						if(JStatementForStatement_createLocalListDeclarationDot_createLocalListDeclaration != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									LocalListDeclarationDecoder(JStatementForStatement_createLocalListDeclarationDot_createLocalListDeclaration));

							// Notify construction of subtree is complete.
							JStatementForStatement_createLocalListDeclarationDot_createLocalListDeclaration.end();
						}
					}
				}

				if(subNodeID_statement == 28)
				{
					final JStatementPeer.Indirect JStatementForStatement_createScratchSloppyDeclarationDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createScratchSloppyDeclarationDot != null)
					{
						final BaseToken nameToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.ScratchSloppyDeclarationPatternPeer JStatementForStatement_createScratchSloppyDeclarationDot_createScratchSloppyDeclaration = JStatementForStatement_createScratchSloppyDeclarationDot.createScratchSloppyDeclaration(
								subNode.getGeneralBoolean(0, false),
								subNode.getGeneralInt(1, -1),
								subNode.getGeneralBoolean(2, false),
								nameToken.getStringValue(),
								nameToken.getLineNumber(),
								nameToken.getCharacterNumber()
								);

						if(JStatementForStatement_createScratchSloppyDeclarationDot_createScratchSloppyDeclaration != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									ScratchSloppyDeclarationDecoder(JStatementForStatement_createScratchSloppyDeclarationDot_createScratchSloppyDeclaration));

							// Notify construction of subtree is complete.
							JStatementForStatement_createScratchSloppyDeclarationDot_createScratchSloppyDeclaration.end();
						}
					}
				}

				// General string 0 (null when absent) is read apart from argument tokens 0 and 1.
				// Token 0 gives a position, and token 1 gives the message id and its position.
				if(subNodeID_statement == 29)
				{
					final JStatementPeer.Indirect JStatementForStatement_createMessageDeclarationDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createMessageDeclarationDot != null)
					{
						final BaseToken messageDeclarationToken = subNode.getBaseArgumentToken(0);
						final BaseToken messageIDToken = subNode.getBaseArgumentToken(1);
						
						JStatementForStatement_createMessageDeclarationDot.createMessageDeclaration(
								subNode.getGeneralString(0, null),
								messageDeclarationToken.getLineNumber(),
								messageDeclarationToken.getCharacterNumber(),
								messageIDToken.getStringValue(),
								messageIDToken.getLineNumber(),
								messageIDToken.getCharacterNumber()
								);
					}
				}

				// Block and expression (30, 33) read nothing from the subnode before creating the
				// child peer; their create methods take no arguments.
				if(subNodeID_statement == 30)
				{
					final JStatementPeer.Indirect JStatementForStatement_createBlockDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createBlockDot != null)
					{
						// Create child peer.
						final JStatementPeer.BlockPatternPeer JStatementForStatement_createBlockDot_createBlock = JStatementForStatement_createBlockDot.createBlock();

						if(JStatementForStatement_createBlockDot_createBlock != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									BlockDecoder(JStatementForStatement_createBlockDot_createBlock));

							// Notify construction of subtree is complete.
							JStatementForStatement_createBlockDot_createBlock.end();
						}
					}
				}

				// The create method called here is createPauseIfDeclaration, whatever the local
				// names say; the decoder attached matches it.
				if(subNodeID_statement == 31)
				{
					final JStatementPeer.Indirect JStatementForStatement_createPauseIfToBeDeclaredDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createPauseIfToBeDeclaredDot != null)
					{
						final BaseToken pauseIfToken = subNode.getBaseArgumentToken(0);
						
						// Create child peer.
						final JStatementPeer.PauseIfDeclarationPatternPeer JStatementForStatement_createPauseIfToBeDeclaredDot_createPauseIfToBeDeclared = JStatementForStatement_createPauseIfToBeDeclaredDot.createPauseIfDeclaration(
								pauseIfToken.getLineNumber(),
								pauseIfToken.getCharacterNumber()
								);

						if(JStatementForStatement_createPauseIfToBeDeclaredDot_createPauseIfToBeDeclared != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									PauseIfDeclarationDecoder(JStatementForStatement_createPauseIfToBeDeclaredDot_createPauseIfToBeDeclared));

							// Notify construction of subtree is complete.
							JStatementForStatement_createPauseIfToBeDeclaredDot_createPauseIfToBeDeclared.end();
						}
					}
				}

				if(subNodeID_statement == 32)
				{
					final JStatementPeer.Indirect JStatementForStatement_createPauseToBeDeclaredDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createPauseToBeDeclaredDot != null)
					{
						final BaseToken pauseToken = subNode.getBaseArgumentToken(0);
						
						JStatementForStatement_createPauseToBeDeclaredDot.createPauseDeclaration(
								pauseToken.getLineNumber(),
								pauseToken.getCharacterNumber()
								);
					}
				}

				if(subNodeID_statement == 33)
				{
					final JStatementPeer.Indirect JStatementForStatement_createExpressionDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createExpressionDot != null)
					{
						// Create child peer.
						final JStatementPeer.ExpressionPatternPeer JStatementForStatement_createExpressionDot_createExpression = JStatementForStatement_createExpressionDot.createExpression();

						if(JStatementForStatement_createExpressionDot_createExpression != null)
						{
							// Attach to subnode.
							subNode.updateConstruction(new
									ExpressionDecoder(JStatementForStatement_createExpressionDot_createExpression));

							// Notify construction of subtree is complete.
							JStatementForStatement_createExpressionDot_createExpression.end();
						}
					}
				}

				// Nothing is read from the subnode, not even a token, and nothing is attached.
				if(subNodeID_statement == 34)
				{
					final JStatementPeer.Indirect JStatementForStatement_createExtraSemiColonDot = peer_.getJStatementForStatement();
					
					if(JStatementForStatement_createExtraSemiColonDot != null)
					{
						JStatementForStatement_createExtraSemiColonDot.createExtraSemiColon();
					}
				}
   
				// This one break closes every type branch of invocation 0.
				break; // statement
			}
		}
	} // SloppyBlockDotDotDecoder		
	
	/**
	 * Decoder for an if pattern. It keeps its peer, and every event shown for it is discarded.
	 */
	public static final class IfDecoder implements NodeConstruction
	{
		private final JStatementPeer.IfPatternPeer peer_;
		
		/**
		 * Stored as given, with no null check.
		 */
		public IfDecoder(JStatementPeer.IfPatternPeer peer)
		{
			peer_ = peer;
		}
		
		@Override public final void addExtraInt(int extraMetaDataID, int extraIntValue)
		{
		}

		@Override public final void addExtraError(int extraMetaDataID, ErrorInfo extraErrorValue)
		{
		}

		@Override public final void addExtraMark(int extraMetaDataID, BaseToken extraTokenAsMarkNodeID)
		{
		}

		@Override public final void addExtraBoolean(int extraMetaDataID, boolean booleanValue)
		{
		}
		
		@Override public final void addExtraString(int extraMetaDataID, String extraStringValue)
		{
		}
		
		@Override public final void addSubToken(int subRuleInvocationID, BaseToken subToken)
		{
		}
	} // IfDecoder
}
