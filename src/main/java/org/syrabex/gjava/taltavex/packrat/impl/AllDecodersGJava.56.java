package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JPackagePathElementPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.gjava.taltavex.peg.base.JUnknownBlockPatternPeer;

/**
 * Decoder classes that turn parsed packrat elements into Java statement
 * constructions on their peers.
 */
public final class AllDecodersGJava
{
	/**
	 * Builds an event block under a statement peer. Of all the callbacks, only the first sub-node
	 * has an effect; extra values and tokens are dropped.
	 */
	public final static class EventBlockDecoder implements NodeConstruction
	{
		public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer)
		{
			peer_ = peer;
		}
		/**
		 * Left empty because this construction takes no extra values. Keep it empty unless the
		 * peer gains a place to put them.
		 */
		public final void addExtraInt(int index, int v)
		{
		}
		public final void addExtraError(int index, ErrorInfo v)
		{
		}
		public final void addExtraMark(int index, BaseToken start)
		{
		}
		public final void addExtraBoolean(int index, boolean b)
		{
		}
		public final void addExtraString(int index, String v)
		{
		}
		public final void addSubToken(int sub, BaseToken token)
		{
		}
		public final void addSubNode(int sub, ResolvedPackratElement element)
		{
			// Only sub-node 0 is decoded. Nodes at other positions are passed over without any
			// effect on the peer.
			if (sub==0)
			{
				// A null pattern means the peer does not want this block, so the element is not
				// descended into and no end() is issued.
				JEventBlockPatternPeer pat = peer_.addJEventBlockForBlock();
				if (pat!=null)
				{
					// end() comes after updateConstruction, so the pattern is finished only once
					// the element has been handed to its decoder. Swapping the two would close the
					// pattern before its contents are decoded.
					element.updateConstruction(new JEventBlockDecoder(pat));
					pat.end();
				}
			}
		}
		private final JStatementPeer.EventBlockPatternPeer peer_;
	}
	/**
	 * Decodes one statement of an unknown block by dispatching on the element's type number.
	 * Scalar arguments are read from the element directly here, before any child decoder is
	 * attached, rather than arriving through the addExtra callbacks.
	 */
	public final static class JUnknownBlockDecoder implements NodeConstruction
	{
		/**
		 * The peer is kept for the decoder's whole life, and every statement obtains its own slot
		 * from it.
		 */
		public JUnknownBlockDecoder(JUnknownBlockPatternPeer peer)
		{
			peer_ = peer;
		}
		public final void addExtraInt(int index, int v)
		{
		}
		public final void addExtraError(int index, ErrorInfo v)
		{
		}
		public final void addExtraMark(int index, BaseToken start)
		{
		}
		public final void addExtraBoolean(int index, boolean b)
		{
		}
		public final void addExtraString(int index, String v)
		{
		}
		public final void addSubToken(int sub, BaseToken token)
		{
		}
		public final void addSubNode(int sub, ResolvedPackratElement element)
		{
			if (sub==0)
			{
				// The element's type number selects the statement alternative, from 0 to 34; any
				// other number matches no case, so nothing is added for that sub-node.
				switch (element.getType())
				{
				// Every case first asks the peer for a fresh statement slot through
				// getJStatementForStatement. A null slot drops the whole statement, including its
				// children.
				case 0:
					{
						// statement:EventBlock
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							JStatementPeer.EventBlockPatternPeer pat = indirect.createEventBlock();
							if (pat!=null)
							{
								element.updateConstruction(new EventBlockDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 1:
					{
						// statement:UnknownBlock
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							JStatementPeer.UnknownBlockPatternPeer pat = indirect.createUnknownBlock();
							if (pat!=null)
							{
								element.updateConstruction(new UnknownBlockDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 2:
					{
						// statement:BlockDef
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							// Both tokens are used without a null check, so a BlockDef element
							// must carry token arguments 0 and 1. The token's line and character
							// numbers are passed on as the source position.
							BaseToken optLocationToken = element.getBaseArgumentToken(0);
							BaseToken blockNameToken = element.getBaseArgumentToken(1);
							// Token arguments and general arguments are numbered separately: this
							// call reads general boolean 0 next to token arguments 0 and 1. When
							// the boolean is absent it defaults to false.
							JStatementPeer.BlockDefPatternPeer pat = indirect.createBlockDef(element.getGeneralBoolean(0, false), optLocationToken.getLineNumber(), optLocationToken.getCharacterNumber(),
									blockNameToken.getStringValue(), blockNameToken.getLineNumber(), blockNameToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new BlockDefDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 3:
					{
						// statement:ConstructorDef
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken optLocationToken = element.getBaseArgumentToken(0);
							JStatementPeer.ConstructorDefPatternPeer pat = indirect.createConstructorDef(element.getGeneralBoolean(0, false), optLocationToken.getLineNumber(), optLocationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new ConstructorDefDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 4:
					{
						// statement:WeakBlock
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.WeakBlockPatternPeer pat = indirect.createWeakBlock(locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new WeakBlockDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 5:
					{
						// statement:WeakBlockDotDot
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.WeakBlockDotDotPatternPeer pat = indirect.createWeakBlockDotDot(locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new WeakBlockDotDotDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 6:
					{
						// statement:StrongBlock
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.StrongBlockPatternPeer pat = indirect.createStrongBlock(locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new StrongBlockDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 7:
					{
						// statement:StrongBlockDotDot
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.StrongBlockDotDotPatternPeer pat = indirect.createStrongBlockDotDot(locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new StrongBlockDotDotDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 8:
					{
						// statement:DeleteRequest
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							// DeleteRequest has no pattern peer, so no decoder is attached and the
							// element's children are never visited. The same holds for GoScene,
							// Yield, Break, Broadcast, MessageDeclaration, PauseDeclaration and
							// ExtraSemiColon.
							indirect.createDeleteRequest(locationToken.getLineNumber(), locationToken.getCharacterNumber());
						}
					}
					break;
				case 9:
					{
						// statement:IfElse
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.IfElsePatternPeer pat = indirect.createIfElse(element.getGeneralBoolean(0, false), locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new IfElseDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 10:
					{
						// statement:SloppyBlock
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.SloppyBlockPatternPeer pat = indirect.createSloppyBlock(locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new SloppyBlockDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 11:
					{
						// statement:SloppyBlockDotDot
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.SloppyBlockDotDotPatternPeer pat = indirect.createSloppyBlockDotDot(locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new SloppyBlockDotDotDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 12:
					{
						// statement:If
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.IfPatternPeer pat = indirect.createIf(element.getGeneralBoolean(0, false), locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new IfDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 13:
					{
						// statement:Forever
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.ForeverPatternPeer pat = indirect.createForever(locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new ForeverDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 14:
					{
						// statement:GoScene
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							BaseToken itemToken = element.getBaseArgumentToken(1);
							// Token 1 supplies both the scene name string and its own position,
							// separate from the statement position in token 0.
							indirect.createGoScene(locationToken.getLineNumber(), locationToken.getCharacterNumber(), itemToken.getStringValue(), itemToken.getLineNumber(), itemToken.getCharacterNumber());
						}
					}
					break;
				case 15:
					{
						// statement:PromiseCall
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.PromiseCallPatternPeer pat = indirect.createPromiseCall(locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new PromiseCallDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 16:
					{
						// statement:TrackDeclaration
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							// The general string at index 0 defaults to null when absent, so
							// createTrackDeclaration must accept a null first argument.
							JStatementPeer.TrackDeclarationPatternPeer pat = indirect.createTrackDeclaration(element.getGeneralString(0, null), locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new TrackDeclarationDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 17:
					{
						// statement:Repeat
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.RepeatPatternPeer pat = indirect.createRepeat(element.getGeneralBoolean(0, false), locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new RepeatDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 18:
					{
						// statement:While
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.WhilePatternPeer pat = indirect.createWhile(element.getGeneralBoolean(0, false), locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new WhileDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 19:
					{
						// statement:RepeatUntil
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.RepeatUntilPatternPeer pat = indirect.createRepeatUntil(locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new RepeatUntilDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 20:
					{
						// statement:Yield
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							indirect.createYield(locationToken.getLineNumber(), locationToken.getCharacterNumber());
						}
					}
					break;
				case 21:
					{
						// statement:Break
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							indirect.createBreakSimple(locationToken.getLineNumber(), locationToken.getCharacterNumber());
						}
					}
					break;
				case 22:
					{
						// statement:BreakIf
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.BreakIfPatternPeer pat = indirect.createBreakIf(locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new BreakIfDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 23:
					{
						// statement:Broadcast
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken channelToken = element.getBaseArgumentToken(0);
							// The two general booleans at indices 0 and 1 each default to false.
							// The channel name and its position come from token argument 0.
							indirect.createBroadcast(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), channelToken.getStringValue(), channelToken.getLineNumber(), channelToken.getCharacterNumber());
						}
					}
					break;
				case 24:
					{
						// statement:LocalDeclaration
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken nameToken = element.getBaseArgumentToken(0);
							// General arguments share one index sequence across kinds: booleans at
							// 0, 1 and 3, an int at 2. The int defaults to -1 when absent, and a
							// reordering in the grammar must shift these indices together.
							JStatementPeer.LocalDeclarationPatternPeer pat = indirect.createLocalDeclaration(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), element.getGeneralInt(2, -1), element.getGeneralBoolean(3, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new LocalDeclarationDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 25:
					{
						// statement:LocalDeclarationWithLet
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken nameToken = element.getBaseArgumentToken(0);
							JStatementPeer.LocalDeclarationWithLetPatternPeer pat = indirect.createLocalDeclarationWithLet(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), element.getGeneralInt(2, -1), element.getGeneralBoolean(3, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new LocalDeclarationWithLetDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 26:
					{
						// statement:LocalDeclarationWithVar
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken nameToken = element.getBaseArgumentToken(0);
							// This variant has only two general booleans and no int, unlike the
							// two LocalDeclaration cases above it.
							JStatementPeer.LocalDeclarationWithVarPatternPeer pat = indirect.createLocalDeclarationWithVar(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new LocalDeclarationWithVarDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 27:
					{
						// statement:LocalListDeclaration
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken nameToken = element.getBaseArgumentToken(0);
							// Here the int sits at general index 1, between booleans 0 and 2. The
							// -1 default again stands for an absent value.
							JStatementPeer.LocalListDeclarationPatternPeer pat = indirect.createLocalListDeclaration(element.getGeneralBoolean(0, false), element.getGeneralInt(1, -1), element.getGeneralBoolean(2, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new LocalListDeclarationDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 28:
					{
						// statement:ScratchSloppyDeclaration
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken nameToken = element.getBaseArgumentToken(0);
							JStatementPeer.ScratchSloppyDeclarationPatternPeer pat = indirect.createScratchSloppyDeclaration(element.getGeneralBoolean(0, false), element.getGeneralInt(1, -1), element.getGeneralBoolean(2, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new ScratchSloppyDeclarationDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 29:
					{
						// statement:MessageDeclaration
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							BaseToken messageNameToken = element.getBaseArgumentToken(1);
							indirect.createMessageDeclaration(element.getGeneralString(0, null), locationToken.getLineNumber(), locationToken.getCharacterNumber(), messageNameToken.getStringValue(), messageNameToken.getLineNumber(), messageNameToken.getCharacterNumber());
						}
					}
					break;
				case 30:
					{
						// statement:Block
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							// Block and Expression take no location, so they read no token
							// arguments at all.
							JStatementPeer.BlockPatternPeer pat = indirect.createBlock();
							if (pat!=null)
							{
								element.updateConstruction(new BlockDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 31:
					{
						// statement:PauseIfDeclaration
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							JStatementPeer.PauseIfDeclarationPatternPeer pat = indirect.createPauseIfDeclaration(locationToken.getLineNumber(), locationToken.getCharacterNumber());
							if (pat!=null)
							{
								element.updateConstruction(new PauseIfDeclarationDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 32:
					{
						// statement:PauseDeclaration
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							BaseToken locationToken = element.getBaseArgumentToken(0);
							indirect.createPauseDeclaration(locationToken.getLineNumber(), locationToken.getCharacterNumber());
						}
					}
					break;
				case 33:
					{
						// statement:Expression
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							JStatementPeer.ExpressionPatternPeer pat = indirect.createExpression();
							if (pat!=null)
							{
								element.updateConstruction(new ExpressionDecoder(pat));
								pat.end();
							}
						}
					}
					break;
				case 34:
					{
						// statement:ExtraSemiColon
						JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
						if (indirect!=null)
						{
							// ExtraSemiColon carries neither a position nor children. Calling the
							// slot is the whole effect.
							indirect.createExtraSemiColon();
						}
					}
					break;
				}
			}
		}
		private final JUnknownBlockPatternPeer peer_;
	}
	/**
	 * Collects the components of one package path element from sub-tokens. Sub-nodes and extra
	 * values are dropped.
	 */
	public final static class JPackagePathElementDecoder implements NodeConstruction
	{
		public JPackagePathElementDecoder(JPackagePathElementPatternPeer peer)
		{
			peer_ = peer;
		}
		public final void addExtraInt(int index, int v)
		{
		}
		public final void addExtraError(int index, ErrorInfo v)
		{
		}
		public final void addExtraMark(int index, BaseToken start)
		{
		}
		public final void addExtraBoolean(int index, boolean b)
		{
		}
		public final void addExtraString(int index, String v)
		{
		}
		public final void addSubToken(int sub, BaseToken token)
		{
			// Only tokens at sub position 0 count. Each such call adds one component in the order
			// the calls arrive, so repeated tokens build up the path.
			if (sub==0)
			{
				peer_.addComponent(token.getStringValue());
			}
		}
		public final void addSubNode(int sub, ResolvedPackratElement element)
		{
		}
		private final JPackagePathElementPatternPeer peer_;
	}
}
