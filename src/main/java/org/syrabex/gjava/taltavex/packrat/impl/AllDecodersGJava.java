package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Decoders that turn parsed block and statement nodes into calls on the
 * matching peer objects.
 */
public final class AllDecodersGJava {
	
/////////////////////////////////////////////////////////////////////////
//   Enclosing scope/block							           		   //
/////////////////////////////////////////////////////////////////////////
	
	public static final class EventBlockDecoder implements NodeConstruction {
		private final JStatementPeer.EventBlockPatternPeer peer_;
		
		public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer) {
			peer_ = peer;
		}
		
		/**
		 * Extras, errors, marks and loose tokens carry nothing the event block peer takes, so
		 * these are discarded.
		 */
		public final void addExtraInt(int index, int value) {
		}
		public final void addExtraError(int index, ErrorInfo error) {
		}
		public final void addExtraMark(int index, BaseToken markToken) {
		}
		public final void addExtraBoolean(int index, boolean value) {
		}
		public final void addExtraString(int index, String value) {
		}
		public final void addSubToken(int index, BaseToken token) {
		}
		/**
		 * Only sub-node 0 is read. Every other index is ignored, so an event block contributes
		 * exactly one nested event block to its peer.
		 */
		public final void addSubNode(int index, ResolvedPackratElement element) {
			if (index == 0) {
				// A null child means the peer declines the nested block. The element is then never
				// decoded and end() is not called.
				JEventBlockPatternPeer child = peer_.addJEventBlockForBlock();
				if (child != null) {
					JEventBlockDecoder decoder = new JEventBlockDecoder(
							child);
					// The nested element is replayed into its decoder before end() below. This way
					// the child is closed only after all of its content has been delivered.
					// Swapping the two calls would close it empty.
					element.updateConstruction(decoder);
					child.end();
				}
			}
		}
	}
	
	/**
	 * Decodes a whole file node. Sub-node 0 is an import and sub-node 1 is a statement, and a file
	 * may deliver each of them any number of times. Tokens, extras and other indices are ignored.
	 */
	public static final class JFileDecoder implements NodeConstruction {
		private final JFilePatternPeer peer_;

		public JFileDecoder(JFilePatternPeer peer) {
			peer_ = peer;
		}

		public final void addExtraInt(int index, int value) {
		}

		public final void addExtraError(int index, ErrorInfo error) {
		}

		public final void addExtraMark(int index, BaseToken markToken) {
		}

		public final void addExtraBoolean(int index, boolean value) {
		}

		public final void addExtraString(int index, String value) {
		}

		public final void addSubToken(int index, BaseToken token) {
		}

		/**
		 * Called once per sub-node in the order the element supplies them. Imports and statements
		 * therefore reach the peer in that same order.
		 */
		public final void addSubNode(int index, ResolvedPackratElement element) {
			if (index == 0) {
				// Argument token 0 is the namespace and token 1 the file name. Only the file
				// name's position is reported, so diagnostics point at the name rather than the
				// namespace.
				BaseToken namespaceToken = element.getBaseArgumentToken(0);
				BaseToken fileNameToken = element.getBaseArgumentToken(1);
				peer_.addJImportForImports(
						namespaceToken.getStringValue(), fileNameToken.getStringValue(),
						fileNameToken.getLineNumber(), fileNameToken.getCharacterNumber());
			}
			// A statement element's type selects which peer constructor runs. Type values outside
			// 0 to 34 match no branch and are silently dropped.
			if (index == 1) {
				// The branches test the same value, so at most one of them runs for a given
				// element.
				int type = element.getType();
				if (type == 0) {
					// The statement slot is fetched again for every statement. If it is null, this
					// statement is skipped entirely and none of its nested content is decoded.
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						JStatementPeer.EventBlockPatternPeer child = indirect.createEventBlock();
						if (child != null) {
							EventBlockDecoder decoder = new EventBlockDecoder(
									child);
							// As with every branch that builds a child, the nested content is fed
							// in before end() closes the child.
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 1) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						JStatementPeer.UnknownBlockPatternPeer child = indirect.createUnknownBlock();
						if (child != null) {
							UnknownBlockDecoder decoder = new UnknownBlockDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 2) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// Token 0 is the keyword and token 1 the block name. Both positions are
						// passed so errors can point at either one.
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						BaseToken blockNameToken = element.getBaseArgumentToken(1);
						// Boolean 0 defaults to false when the element does not supply it. The
						// same default applies in every branch that reads a leading flag.
						JStatementPeer.BlockDefPatternPeer child = indirect.createBlockDef(
								element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber(),
								blockNameToken.getStringValue(), blockNameToken.getLineNumber(), blockNameToken.getCharacterNumber());
						if (child != null) {
							BlockDefDecoder decoder = new BlockDefDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 3) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.ConstructorDefPatternPeer child = indirect.createConstructorDef(
								element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							ConstructorDefDecoder decoder = new ConstructorDefDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 4) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.WeakBlockPatternPeer child = indirect.createWeakBlock(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							WeakBlockDecoder decoder = new WeakBlockDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 5) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.WeakBlockDotDotPatternPeer child = indirect.createWeakBlockDotDot(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							WeakBlockDotDotDecoder decoder = new WeakBlockDotDotDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 6) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.StrongBlockPatternPeer child = indirect.createStrongBlock(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							StrongBlockDecoder decoder = new StrongBlockDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 7) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.StrongBlockDotDotPatternPeer child = indirect.createStrongBlockDotDot(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							StrongBlockDotDotDecoder decoder = new StrongBlockDotDotDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 8) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						// A delete request has no child peer. It is built from the keyword
						// position alone, and any nested content of the element is not decoded.
						indirect.createDeleteRequest(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
					}
				}
				if (type == 9) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.IfElsePatternPeer child = indirect.createIfElse(
								element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							IfElseDecoder decoder = new IfElseDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 10) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.SloppyBlockPatternPeer child = indirect.createSloppyBlock(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							SloppyBlockDecoder decoder = new SloppyBlockDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 11) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.SloppyBlockDotDotPatternPeer child = indirect.createSloppyBlockDotDot(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							SloppyBlockDotDotDecoder decoder = new SloppyBlockDotDotDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 12) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.IfPatternPeer child = indirect.createIf(
								element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							IfDecoder decoder = new IfDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 13) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.ForeverPatternPeer child = indirect.createForever(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							ForeverDecoder decoder = new ForeverDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 14) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						BaseToken sceneNameToken = element.getBaseArgumentToken(1);
						// Token 1 names the target scene. The statement has no child, so only the
						// two token positions and the name reach the peer.
						indirect.createGoScene(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(),
								sceneNameToken.getStringValue(), sceneNameToken.getLineNumber(), sceneNameToken.getCharacterNumber());
					}
				}
				if (type == 15) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.PromiseCallPatternPeer child = indirect.createPromiseCall(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							PromiseCallDecoder decoder = new PromiseCallDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 16) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						// String 0 defaults to null, so the peer must accept a null here when the
						// element carries no string.
						JStatementPeer.TrackDeclarationPatternPeer child = indirect.createTrackDeclaration(
								element.getGeneralString(0, null), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							TrackDeclarationDecoder decoder = new TrackDeclarationDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 17) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.RepeatPatternPeer child = indirect.createRepeat(
								element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							RepeatDecoder decoder = new RepeatDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 18) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.WhilePatternPeer child = indirect.createWhile(
								element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							WhileDecoder decoder = new WhileDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 19) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.RepeatUntilPatternPeer child = indirect.createRepeatUntil(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							RepeatUntilDecoder decoder = new RepeatUntilDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 20) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						// Yield, simple break, pause, message declaration and extra semicolon all
						// create no child. They return nothing to decode into and need no end()
						// call.
						indirect.createYield(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
					}
				}
				if (type == 21) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						indirect.createBreakSimple(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
					}
				}
				if (type == 22) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.BreakIfPatternPeer child = indirect.createBreakIf(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							BreakIfDecoder decoder = new BreakIfDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 23) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// Unlike most statements, token 0 here is the message ID, not a keyword.
						// The reported position is therefore that of the ID.
						BaseToken messageIDToken = element.getBaseArgumentToken(0);
						// Booleans 0 and 1 both default to false independently, so either flag can
						// be absent.
						indirect.createBroadcast(
								element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), 
								messageIDToken.getStringValue(), messageIDToken.getLineNumber(), messageIDToken.getCharacterNumber());
					}
				}
				if (type == 24) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken nameToken = element.getBaseArgumentToken(0);
						// The argument layout is booleans 0 and 1, int 2 (default -1), boolean 3,
						// then the name. Type 25 uses the same layout, and any change must keep
						// both branches in step.
						JStatementPeer.LocalDeclarationPatternPeer child = indirect.createLocalDeclaration(
								element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), 
								element.getGeneralInt(2, -1),
								element.getGeneralBoolean(3, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
						if (child != null) {
							LocalDeclarationDecoder decoder = new LocalDeclarationDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 25) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken nameToken = element.getBaseArgumentToken(0);
						JStatementPeer.LocalDeclarationWithLetPatternPeer child = indirect.createLocalDeclarationWithLet(
								element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), 
								element.getGeneralInt(2, -1),
								element.getGeneralBoolean(3, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
						if (child != null) {
							LocalDeclarationWithLetDecoder decoder = new LocalDeclarationWithLetDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 26) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken nameToken = element.getBaseArgumentToken(0);
						// This variant takes only the two booleans and no int or trailing flag.
						// Its general-value indices therefore stop at 1.
						JStatementPeer.LocalDeclarationWithVarPatternPeer child = indirect.createLocalDeclarationWithVar(
								element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), 
								nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
						if (child != null) {
							LocalDeclarationWithVarDecoder decoder = new LocalDeclarationWithVarDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 27) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken nameToken = element.getBaseArgumentToken(0);
						// The list and scratch declarations shift the layout down by one: boolean
						// 0, int 1 (default -1), boolean 2, then the name.
						JStatementPeer.LocalListDeclarationPatternPeer child = indirect.createLocalListDeclaration(
								element.getGeneralBoolean(0, false), 
								element.getGeneralInt(1, -1),
								element.getGeneralBoolean(2, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
						if (child != null) {
							LocalListDeclarationDecoder decoder = new LocalListDeclarationDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 28) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken nameToken = element.getBaseArgumentToken(0);
						JStatementPeer.ScratchSloppyDeclarationPatternPeer child = indirect.createScratchSloppyDeclaration(
								element.getGeneralBoolean(0, false), 
								element.getGeneralInt(1, -1),
								element.getGeneralBoolean(2, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
						if (child != null) {
							ScratchSloppyDeclarationDecoder decoder = new ScratchSloppyDeclarationDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 29) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						BaseToken nameToken = element.getBaseArgumentToken(1);
						// String 0 may be null. The keyword and name positions are reported
						// separately.
						indirect.createMessageDeclaration(
								element.getGeneralString(0, null), keywordToken.getLineNumber(), keywordToken.getCharacterNumber(),
								nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
					}
				}
				if (type == 30) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// A plain block and an expression have no tokens of their own. Only the
						// child peer is created, and all detail comes from the nested content.
						JStatementPeer.BlockPatternPeer child = indirect.createBlock();
						if (child != null) {
							BlockDecoder decoder = new BlockDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 31) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						JStatementPeer.PauseIfDeclarationPatternPeer child = indirect.createPauseIfDeclaration(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
						if (child != null) {
							PauseIfDeclarationDecoder decoder = new PauseIfDeclarationDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 32) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						BaseToken keywordToken = element.getBaseArgumentToken(0);
						indirect.createPauseDeclaration(
								keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
					}
				}
				if (type == 33) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						JStatementPeer.ExpressionPatternPeer child = indirect.createExpression();
						if (child != null) {
							ExpressionDecoder decoder = new ExpressionDecoder(
									child);
							element.updateConstruction(decoder);
							child.end();
						}
					}
				}
				if (type == 34) {
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// Takes no position, so the peer receives no location for a stray
						// semicolon.
						indirect.createExtraSemiColon();
					}
				}
			}
		}
	}
}
