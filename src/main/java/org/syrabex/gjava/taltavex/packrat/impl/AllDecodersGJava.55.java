package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JEventTypePeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Decoders that turn resolved packrat nodes into calls on the gjava peers. Each decoder acts only
 * through addSubNode. Ints, errors, marks, booleans, strings and plain tokens handed to it are
 * dropped.
 */
public final class AllDecodersGJava {

	/**
	 * Decodes one event block. Sub node 0 is the event trigger and sub node 1 is the statement run
	 * for it. Any other index is ignored.
	 */
	public static final class JEventBlockDecoder implements NodeConstruction
	{
		/**
		 * Target of every peer call made by this decoder, fixed at construction.
		 */
		private final JEventBlockPatternPeer peer_;
		
		public JEventBlockDecoder(JEventBlockPatternPeer theirPeer)
		{
			peer_ = theirPeer;
		}

		/**
		 * Extras are ignored because all data this decoder needs is read from the sub nodes
		 * themselves.
		 */
		public final void addExtraInt( int index, int value )
		{
		}

		public final void addExtraError( int index, ErrorInfo errorInfo )
		{
		}

		public final void addExtraMark( int index, BaseToken token )
		{
		}

		public final void addExtraBoolean( int index, boolean value )
		{
		}
		
		public final void addExtraString( int index, String value )
		{
		}
		
		public final void addSubToken( int index, BaseToken token )
		{
		}

		/**
		 * Type numbers only mean something together with the index. Type 0 at index 0 is a flag
		 * event, while type 0 at index 1 is an event block. A type outside the listed ranges (0 to
		 * 15 for triggers, 0 to 34 for statements) creates nothing and raises no error.
		 */
		public final void addSubNode( int index, ResolvedPackratElement subNode )
		{
			// Trigger group. Every branch asks the peer for its indirect event type peer again. A
			// null reply means this trigger is not wanted, so nothing is read from the node.
			if (index == 0)
			{
				int temp;
				temp = subNode.getType();
				if (temp == 0) // Flag event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						// Argument token 0 is read only for its line and character, which become
						// the source position of the created event.
						tempToken = subNode.getBaseArgumentToken(0);
						// General boolean 0 falls back to false when the node did not set it.
						indirectPeer.createFlag(subNode.getGeneralBoolean(0, false), tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
			if (temp == 1) // Sprite Clicked event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						indirectPeer.createClicked(tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 2) // Received message event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						BaseToken tempToken2;
						
						// Token 0 gives the event's position. Token 1 gives the message text plus
						// its own position, so errors can point at either.
						tempToken = subNode.getBaseArgumentToken(0);
						tempToken2 = subNode.getBaseArgumentToken(1);
						indirectPeer.createMessage(subNode.getGeneralBoolean(0, false), tempToken.getLineNumber(), tempToken.getCharacterNumber(), tempToken2.getStringValue(), tempToken2.getLineNumber(), tempToken2.getCharacterNumber());
					}
				}
				if (temp == 3) // Loudness event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						BaseToken tempToken2;
						
						tempToken = subNode.getBaseArgumentToken(0);
						// Token 1 carries the numeric operand through getIntValue, along with its
						// position.
						tempToken2 = subNode.getBaseArgumentToken(1);
						indirectPeer.createLoudness(tempToken.getLineNumber(), tempToken.getCharacterNumber(), tempToken2.getIntValue(), tempToken2.getLineNumber(), tempToken2.getCharacterNumber());
					}
				}
				if (temp == 4) // Timer event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						BaseToken tempToken2;
						
						tempToken = subNode.getBaseArgumentToken(0);
						tempToken2 = subNode.getBaseArgumentToken(1);
						indirectPeer.createTimer(tempToken.getLineNumber(), tempToken.getCharacterNumber(), tempToken2.getIntValue(), tempToken2.getLineNumber(), tempToken2.getCharacterNumber());
					}
				}
				if (temp == 5) // Being cloned event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						indirectPeer.createCloned(tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 6) // Scene starting event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						// The string value of token 0 is the scene name, and the same token gives
						// the position.
						indirectPeer.createSceneStart(tempToken.getStringValue(), tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 7) // Key pressed event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						indirectPeer.createKeyPressed(tempToken.getStringValue(), tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 8) // Backdrop changed event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						JEventTypePeer.BackdropChangedPatternPeer patternPeer;
						
						// A backdrop change has a nested structure, so it gets a pattern peer
						// rather than a single create call. A null pattern peer skips the whole
						// subtree.
						patternPeer = indirectPeer.createBackdropChanged();
						if (patternPeer != null) {
							// The nested decoder receives this node's contents before end() closes
							// the pattern peer. Calling end() first would close it with nothing
							// inside.
							subNode.updateConstruction(new BackdropChangedDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 9) // Client found event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						indirectPeer.createClientFound(tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 10) // Client lost event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						indirectPeer.createClientLost(tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 11) // Server lost event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						indirectPeer.createServerLost(tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 12) // Client started event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						indirectPeer.createClientStarted(tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 13) // Server started event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						indirectPeer.createServerStarted(tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 14) // Client failed event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						indirectPeer.createClientFailed(tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 15) // Server failed event
				{
					JEventTypePeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJEventTypeForType();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						indirectPeer.createServerFailed(tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
			}
			// Statement group. It follows the same null rules as the trigger group, using the
			// indirect statement peer.
			if (index == 1)
			{
				int temp;
				temp = subNode.getType();
				if (temp == 0) // Event Block
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.EventBlockPatternPeer patternPeer;
						
						patternPeer = indirectPeer.createEventBlock();
						if (patternPeer != null) {
							// Type 0 here nests a whole event block inside the statement.
							// EventBlockDecoder passes its child back to a new JEventBlockDecoder,
							// so event blocks can nest to any depth.
							subNode.updateConstruction(new EventBlockDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
			if (temp == 1) // Unknown block
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.UnknownBlockPatternPeer patternPeer;
						
						patternPeer = indirectPeer.createUnknownBlock();
						if (patternPeer != null) {
							subNode.updateConstruction(new UnknownBlockDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 2) // Block definition
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.BlockDefPatternPeer patternPeer;
						BaseToken tempToken;
						BaseToken tempToken2;
						
						tempToken = subNode.getBaseArgumentToken(0);
						tempToken2 = subNode.getBaseArgumentToken(1);
						
						// Boolean slot 0 is passed through. Token 0 marks the keyword position,
						// and token 1 supplies the name with its position.
						patternPeer = indirectPeer.createBlockDef(subNode.getGeneralBoolean(0,false), tempToken.getLineNumber(), tempToken.getCharacterNumber(), tempToken2.getStringValue(), tempToken2.getLineNumber(), tempToken2.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new BlockDefDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 3) // Constructor definition
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.ConstructorDefPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createConstructorDef(subNode.getGeneralBoolean(0,false), tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new ConstructorDefDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 4) // Weak block
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.WeakBlockPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createWeakBlock(tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new WeakBlockDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 5) // Weak block ..
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.WeakBlockDotDotPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createWeakBlockDotDot(tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new WeakBlockDotDotDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 6) // Strong block
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.StrongBlockPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createStrongBlock(tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new StrongBlockDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 7) // Strong block ..
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.StrongBlockDotDotPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createStrongBlockDotDot(tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new StrongBlockDotDotDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 8) // Delete request
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						// Delete request, yield, simple break, pause and go to scene have no body.
						// They are created directly and no decoder is attached.
						indirectPeer.createDeleteRequest(tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 9) // If else
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.IfElsePatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						
						patternPeer = indirectPeer.createIfElse(subNode.getGeneralBoolean(0,false), tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new IfElseDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 10) // Sloppy block
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.SloppyBlockPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createSloppyBlock(tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new SloppyBlockDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 11) // Sloppy block ..
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.SloppyBlockDotDotPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createSloppyBlockDotDot(tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new SloppyBlockDotDotDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 12) // If
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.IfPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createIf(subNode.getGeneralBoolean(0,false), tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new IfDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 13) // Forever
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.ForeverPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createForever(tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new ForeverDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 14) // Go to scene
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						BaseToken tempToken2;
						
						tempToken = subNode.getBaseArgumentToken(0);
						tempToken2 = subNode.getBaseArgumentToken(1);
						indirectPeer.createGoScene(tempToken.getLineNumber(), tempToken.getCharacterNumber(), tempToken2.getStringValue(), tempToken2.getLineNumber(), tempToken2.getCharacterNumber());
					}
				}
				if (temp == 15) // Promise call
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.PromiseCallPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createPromiseCall(tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new PromiseCallDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 16) // Track declaration
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.TrackDeclarationPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						// General string 0 falls back to null when the node did not set it, and
						// that null is passed on unchanged.
						patternPeer = indirectPeer.createTrackDeclaration(subNode.getGeneralString(0, null), tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new TrackDeclarationDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 17) // Repeat
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.RepeatPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createRepeat(subNode.getGeneralBoolean(0,false), tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new RepeatDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 18) // While
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.WhilePatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createWhile(subNode.getGeneralBoolean(0,false), tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new WhileDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 19) // Repeat until
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.RepeatUntilPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createRepeatUntil(tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new RepeatUntilDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 20) // Yield
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						indirectPeer.createYield(tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 21) // Simple break
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						indirectPeer.createBreakSimple(tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 22) // Conditional break
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.BreakIfPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createBreakIf(tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new BreakIfDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 23) // Broadcast
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						// Both boolean slots fall back to false. Token 0 supplies the message text
						// and the position.
						indirectPeer.createBroadcast(subNode.getGeneralBoolean(0, false), subNode.getGeneralBoolean(1, false), tempToken.getStringValue(), tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 24) // Local declaration
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.LocalDeclarationPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						
						// General slot indices are separate from base argument token indices. Here
						// booleans sit in slots 0, 1 and 3 and the int in slot 2, with the int
						// falling back to -1. Reordering the slots changes which value lands in
						// which parameter.
						patternPeer = indirectPeer.createLocalDeclaration(subNode.getGeneralBoolean(0,false), subNode.getGeneralBoolean(1, false), subNode.getGeneralInt(2, -1), subNode.getGeneralBoolean(3, false), tempToken.getStringValue(), tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new LocalDeclarationDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 25) // Local declaration with let
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.LocalDeclarationWithLetPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						
						patternPeer = indirectPeer.createLocalDeclarationWithLet(subNode.getGeneralBoolean(0,false), subNode.getGeneralBoolean(1, false), subNode.getGeneralInt(2, -1), subNode.getGeneralBoolean(3, false), tempToken.getStringValue(), tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new LocalDeclarationWithLetDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 26) // Local declaration with var
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.LocalDeclarationWithVarPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						
						// The var form reads only boolean slots 0 and 1. It has no int slot.
						patternPeer = indirectPeer.createLocalDeclarationWithVar(subNode.getGeneralBoolean(0,false), subNode.getGeneralBoolean(1, false), tempToken.getStringValue(), tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new LocalDeclarationWithVarDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 27) // Local list declaration
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.LocalListDeclarationPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						
						// Slots shift compared with the plain local declaration: the int is in
						// slot 1 (falling back to -1) and the second boolean is in slot 2.
						patternPeer = indirectPeer.createLocalListDeclaration(subNode.getGeneralBoolean(0,false), subNode.getGeneralInt(1, -1), subNode.getGeneralBoolean(2, false), tempToken.getStringValue(), tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new LocalListDeclarationDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 28) // Local scratch sloppy declaration
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.ScratchSloppyDeclarationPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						
						// Uses the same slot layout as the list declaration: boolean 0, int 1 and
						// boolean 2.
						patternPeer = indirectPeer.createScratchSloppyDeclaration(subNode.getGeneralBoolean(0,false), subNode.getGeneralInt(1, -1), subNode.getGeneralBoolean(2, false), tempToken.getStringValue(), tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new ScratchSloppyDeclarationDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 29) // Message declaration
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						BaseToken tempToken2;
						
						tempToken = subNode.getBaseArgumentToken(0);
						tempToken2 = subNode.getBaseArgumentToken(1);
						
						// General string 0 may be null when unset. Token 1 supplies the message
						// name and its position.
						indirectPeer.createMessageDeclaration(subNode.getGeneralString(0, null), tempToken.getLineNumber(), tempToken.getCharacterNumber(), tempToken2.getStringValue(), tempToken2.getLineNumber(), tempToken2.getCharacterNumber());
					}
				}
				if (temp == 30) // Block
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.BlockPatternPeer patternPeer;
						
						// Block and expression read no argument token, so the pattern peer is
						// created without a source position.
						patternPeer = indirectPeer.createBlock();
						if (patternPeer != null) {
							subNode.updateConstruction(new BlockDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 31) // Pause if
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.PauseIfDeclarationPatternPeer patternPeer;
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						patternPeer = indirectPeer.createPauseIfDeclaration(tempToken.getLineNumber(), tempToken.getCharacterNumber());
						if (patternPeer != null) {
							subNode.updateConstruction(new PauseIfDeclarationDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 32) // Pause
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						BaseToken tempToken;
						
						tempToken = subNode.getBaseArgumentToken(0);
						indirectPeer.createPauseDeclaration(tempToken.getLineNumber(), tempToken.getCharacterNumber());
					}
				}
				if (temp == 33) // General expression
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						JStatementPeer.ExpressionPatternPeer patternPeer;
						
						patternPeer = indirectPeer.createExpression();
						if (patternPeer != null) {
							subNode.updateConstruction(new ExpressionDecoder(patternPeer));
							patternPeer.end();
						}
					}
				}
				if (temp == 34) // Extra semi-colon
				{
					JStatementPeer.Indirect indirectPeer;
				
					indirectPeer = peer_.getJStatementForStatement();
					if (indirectPeer!=null) {
						// An extra semicolon reads nothing from the node and passes no position.
						indirectPeer.createExtraSemiColon();
					}
				}
			}
		}

	}

	/**
	 * Decodes the statement form of an event block. Its only sub node, at index 0, is decoded as a
	 * full JEventBlock.
	 */
	public static final class EventBlockDecoder implements NodeConstruction
	{
		/**
		 * Statement-level pattern peer that receives the nested event block.
		 */
		private final JStatementPeer.EventBlockPatternPeer peer_;
		
		public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer theirPeer)
		{
			peer_ = theirPeer;
		}

		public final void addExtraInt( int index, int value )
		{
		}

		public final void addExtraError( int index, ErrorInfo errorInfo )
		{
		}

		public final void addExtraMark( int index, BaseToken token )
		{
		}

		public final void addExtraBoolean( int index, boolean value )
		{
		}
		
		public final void addExtraString( int index, String value )
		{
		}
		
		public final void addSubToken( int index, BaseToken token )
		{
		}

		/**
		 * Any index other than 0 is ignored.
		 */
		public final void addSubNode( int index, ResolvedPackratElement subNode )
		{
			if (index == 0)
			{
				JEventBlockPatternPeer patternPeer;
				
				// A null pattern peer means the nested event block is not wanted, and its subtree
				// is skipped.
				patternPeer = peer_.addJEventBlockForBlock();
				if (patternPeer != null) {
					// The subtree is decoded into the pattern peer before end() closes it.
					subNode.updateConstruction(new JEventBlockDecoder(patternPeer));
					patternPeer.end();
				}
			}
		}

	}
	
}
