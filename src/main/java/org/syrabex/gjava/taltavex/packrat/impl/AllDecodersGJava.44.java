package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Holds the decoders that replay parsed nodes into the peer tree. Each decoder owns one peer and
 * creates child peers as sub-nodes arrive. A decoder builds children only through that peer's
 * Indirect targets and never keeps any child after end().
 */
public final class AllDecodersGJava {

	/**
	 * Decoder for an event-block statement. Its only content is the block body, which arrives as
	 * sub-node 0.
	 */
	public static final class EventBlockDecoder implements NodeConstruction {
		private final JStatementPeer.EventBlockPatternPeer peer_;

		public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer) {
			peer_ = peer;
		}

		/**
		 * An event block carries no extra values or tokens of its own, so every callback except
		 * addSubNode does nothing.
		 */
		public final void addExtraInt(int index, int val) {
		}

		public final void addExtraError(int index, ErrorInfo err) {
		}

		public final void addExtraMark(int index, BaseToken markTok) {
		}

		public final void addExtraBoolean(int index, boolean val) {
		}

		public final void addExtraString(int index, String val) {
		}

		public final void addSubToken(int index, BaseToken token) {
		}

		/**
		 * Only sub-node 0, the block body, is used. Later indexes are ignored.
		 */
		public final void addSubNode(int index, ResolvedPackratElement node) {
			if (index==0) {
				JEventBlockPatternPeer peer = peer_.addJEventBlockForBlock();
				// When the parent returns no peer, the sub-node gets no decoder and end() is never
				// called, so its contents are dropped without any error.
				if (peer!=null) {
					// The node is handed to its new decoder before peer.end() runs. Calling end()
					// first would close the peer before the decoder is attached to the node. Every
					// branch below that builds a peer keeps this same order.
					node.updateConstruction(new JEventBlockDecoder(peer));
					peer.end();
				}
			}
		}

	}

	/**
	 * Decoder for a repeat-until statement. It forwards only its two sub-nodes to the statement
	 * peer and keeps no state of its own beyond that peer.
	 */
	public static final class RepeatUntilDecoder implements NodeConstruction {
		private final JStatementPeer.RepeatUntilPatternPeer peer_;

		public RepeatUntilDecoder(JStatementPeer.RepeatUntilPatternPeer peer) {
			peer_ = peer;
		}

		/**
		 * The repeat-until pattern carries no extra values or direct tokens, so these callbacks
		 * are deliberately empty. Everything arrives through addSubNode.
		 */
		public final void addExtraInt(int index, int val) {
		}

		public final void addExtraError(int index, ErrorInfo err) {
		}

		public final void addExtraMark(int index, BaseToken markTok) {
		}

		public final void addExtraBoolean(int index, boolean val) {
		}

		public final void addExtraString(int index, String val) {
		}

		public final void addSubToken(int index, BaseToken token) {
		}

		/**
		 * Each call asks the peer for a fresh Indirect target inside the matching branch. The
		 * branches are separate ifs rather than an else-if chain, but at most one runs because the
		 * type is read once and never changes.
		 */
		public final void addSubNode(int index, ResolvedPackratElement node) {
			// Index 0 carries the loop's conditional expression and index 1 carries its body
			// statement. Any other index is ignored. The two indexes draw from different peer
			// families, so a node must never be routed to the wrong index.
			if (index==0) {
				int type = node.getType();
				// Each number picks the expression pattern named in the comment under it. The
				// numbering has to match the type numbers the node carries; if one side shifts,
				// the wrong peer gets built. A type outside 0 to 26 matches no branch, and the
				// conditional is dropped silently.
				if (type==0) {
					// NewObjectPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						BaseToken tok2 = node.getBaseArgumentToken(1);
						// Token 0 supplies only the position of the construct. Token 1 supplies a
						// name string together with its own line and character. Patterns that read
						// two tokens keep this split.
						JExpressionPeer.NewObjectPatternPeer peer = indir.createNewObject(tok.getLineNumber(), tok.getCharacterNumber(), 
							tok2.getStringValue(), tok2.getLineNumber(), tok2.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new NewObjectDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==1) {
					// OpAssignOperationPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.OpAssignOperationPatternPeer peer = indir.createOpAssignOperation(tok.getStringValue(), tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new OpAssignOperationDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==2) {
					// AssignmentPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.AssignmentPatternPeer peer = indir.createAssignment(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new AssignmentDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==3) {
					// MessyAssignmentPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.MessyAssignmentPatternPeer peer = indir.createMessyAssignment(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new MessyAssignmentDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==4) {
					// ExSpaceRefPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.ExSpaceRefPatternPeer peer = indir.createExSpaceRef(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new ExSpaceRefDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==5) {
					// BinaryTopPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.BinaryTopPatternPeer peer = indir.createBinaryTop(tok.getStringValue(), tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new BinaryTopDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==6) {
					// LessThanPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.LessThanPatternPeer peer = indir.createLessThan(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new LessThanDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==7) {
					// GreaterThanPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.GreaterThanPatternPeer peer = indir.createGreaterThan(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new GreaterThanDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==8) {
					// AdditionPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.AdditionPatternPeer peer = indir.createAddition(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new AdditionDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==9) {
					// SubtractionPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.SubtractionPatternPeer peer = indir.createSubtraction(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new SubtractionDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==10) {
					// MultiplicationPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.MultiplicationPatternPeer peer = indir.createMultiplication(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new MultiplicationDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==11) {
					// DividePattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.DividePatternPeer peer = indir.createDivide(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new DivideDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==12) {
					// Binary1Pattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.Binary1PatternPeer peer = indir.createBinary1(tok.getStringValue(), tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new Binary1Decoder(peer));
							peer.end();
						}
					}
				}
				if (type==13) {
					// Binary2Pattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.Binary2PatternPeer peer = indir.createBinary2(tok.getStringValue(), tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new Binary2Decoder(peer));
							peer.end();
						}
					}
				}
				if (type==14) {
					// NotPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.NotPatternPeer peer = indir.createNot(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new NotDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==15) {
					// NegativePattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.NegativePatternPeer peer = indir.createNegative(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new NegativeDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==16) {
					// ArrayRefPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefPatternPeer peer = indir.createArrayRef(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new ArrayRefDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==17) {
					// ArrayRefNoBoundsPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = indir.createArrayRefNoBounds(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==18) {
					// FunctionCallPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.FunctionCallPatternPeer peer = indir.createFunctionCall(tok.getStringValue(), tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new FunctionCallDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==19) {
					// ArrayPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JExpressionPeer.ArrayPatternPeer peer = indir.createArray(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new ArrayDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==20) {
					// ErrorVariablePattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						BaseToken tok2 = node.getBaseArgumentToken(1);
						// Error variables, and the numeric, string and boolean literals below, are
						// leaves. The Indirect call creates them from token data alone, so no peer
						// is returned, no decoder is attached and end() is never called.
						indir.createErrorVariable(tok.getLineNumber(), 
							tok.getCharacterNumber(), 
							tok2.getStringValue(), tok2.getLineNumber(), tok2.getCharacterNumber());
					}
				}
				if (type==21) {
					// VariableRefPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						// A variable reference reads no token, so its position is not passed here.
						// Whatever the reference holds has to come through the decoder.
						JExpressionPeer.VariableRefPatternPeer peer = indir.createVariableRef();
						if (peer!=null) {
							node.updateConstruction(new VariableRefDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==22) {
					// DoublePattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						// Double literals take the token's double value directly. No int or long
						// conversion happens on this path.
						indir.createDouble(tok.getDoubleValue(), tok.getLineNumber(), 
							tok.getCharacterNumber());
					}
				}
				if (type==23) {
					// IntegerPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						// Integer literals are passed as a long, not an int, so values beyond the
						// int range reach the peer without narrowing.
						indir.createInteger(tok.getLongValue(), tok.getLineNumber(), 
							tok.getCharacterNumber());
					}
				}
				if (type==24) {
					// StringPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						indir.createString(tok.getStringValue(), tok.getLineNumber(), 
							tok.getCharacterNumber());
					}
				}
				if (type==25) {
					// BooleanPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						indir.createBoolean(tok.getBooleanValue(), tok.getLineNumber(), 
							tok.getCharacterNumber());
					}
				}
				if (type==26) {
					// BracketedPattern
					JExpressionPeer.Indirect indir = peer_.getJExpressionForConditional();
					if (indir!=null) {
						JExpressionPeer.BracketedPatternPeer peer = indir.createBracketed();
						if (peer!=null) {
							node.updateConstruction(new BracketedDecoder(peer));
							peer.end();
						}
					}
				}
			}
			if (index==1) {
				int type = node.getType();
				// Statement types use their own numbering from 0 to 34, separate from the
				// expression numbers above. For example, type 0 here is an event block, while type
				// 0 at index 0 is a new-object expression.
				if (type==0) {
					// EventBlockPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						JStatementPeer.EventBlockPatternPeer peer = indir.createEventBlock();
						if (peer!=null) {
							node.updateConstruction(new EventBlockDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==1) {
					// UnknownBlockPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						JStatementPeer.UnknownBlockPatternPeer peer = indir.createUnknownBlock();
						if (peer!=null) {
							node.updateConstruction(new UnknownBlockDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==2) {
					// BlockDefPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						BaseToken tok2 = node.getBaseArgumentToken(1);
						// getGeneralBoolean falls back to false when slot 0 holds no value. An
						// absent flag therefore reaches the peer the same way an explicit false
						// would.
						JStatementPeer.BlockDefPatternPeer peer = indir.createBlockDef(node.getGeneralBoolean(0, false), tok.getLineNumber(), 
							tok.getCharacterNumber(), 
							tok2.getStringValue(), tok2.getLineNumber(), tok2.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new BlockDefDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==3) {
					// ConstructorDefPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.ConstructorDefPatternPeer peer = indir.createConstructorDef(node.getGeneralBoolean(0, false), tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new ConstructorDefDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==4) {
					// WeakBlockPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.WeakBlockPatternPeer peer = indir.createWeakBlock(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new WeakBlockDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==5) {
					// WeakBlockDotDotPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.WeakBlockDotDotPatternPeer peer = indir.createWeakBlockDotDot(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new WeakBlockDotDotDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==6) {
					// StrongBlockPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.StrongBlockPatternPeer peer = indir.createStrongBlock(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new StrongBlockDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==7) {
					// StrongBlockDotDotPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.StrongBlockDotDotPatternPeer peer = indir.createStrongBlockDotDot(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new StrongBlockDotDotDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==8) {
					// DeleteRequestPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						// Delete requests, yields, simple breaks and pause declarations are leaves
						// built from one token's position. None of them gets a decoder.
						indir.createDeleteRequest(tok.getLineNumber(), 
							tok.getCharacterNumber());
					}
				}
				if (type==9) {
					// IfElsePattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.IfElsePatternPeer peer = indir.createIfElse(node.getGeneralBoolean(0, false), tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new IfElseDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==10) {
					// SloppyBlockPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.SloppyBlockPatternPeer peer = indir.createSloppyBlock(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new SloppyBlockDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==11) {
					// SloppyBlockDotDotPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.SloppyBlockDotDotPatternPeer peer = indir.createSloppyBlockDotDot(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new SloppyBlockDotDotDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==12) {
					// IfPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.IfPatternPeer peer = indir.createIf(node.getGeneralBoolean(0, false), tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new IfDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==13) {
					// ForeverPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.ForeverPatternPeer peer = indir.createForever(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new ForeverDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==14) {
					// GoScenePattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						BaseToken tok2 = node.getBaseArgumentToken(1);
						// A go-scene statement is a leaf: token 0 gives its position and token 1
						// gives the target name and that name's position.
						indir.createGoScene(tok.getLineNumber(), 
							tok.getCharacterNumber(), 
							tok2.getStringValue(), tok2.getLineNumber(), tok2.getCharacterNumber());
					}
				}
				if (type==15) {
					// PromiseCallPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.PromiseCallPatternPeer peer = indir.createPromiseCall(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new PromiseCallDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==16) {
					// TrackDeclarationPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						// The slot-0 string defaults to null when it is absent, so the peer must
						// accept a null here. The same rule holds for the message declaration
						// below.
						JStatementPeer.TrackDeclarationPatternPeer peer = indir.createTrackDeclaration(node.getGeneralString(0, null), tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new TrackDeclarationDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==17) {
					// RepeatPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.RepeatPatternPeer peer = indir.createRepeat(node.getGeneralBoolean(0, false), tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new RepeatDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==18) {
					// WhilePattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.WhilePatternPeer peer = indir.createWhile(node.getGeneralBoolean(0, false), tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new WhileDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==19) {
					// RepeatUntilPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.RepeatUntilPatternPeer peer = indir.createRepeatUntil(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new RepeatUntilDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==20) {
					// YieldPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						indir.createYield(tok.getLineNumber(), 
							tok.getCharacterNumber());
					}
				}
				if (type==21) {
					// BreakSimplePattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						indir.createBreakSimple(tok.getLineNumber(), 
							tok.getCharacterNumber());
					}
				}
				if (type==22) {
					// BreakIfPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.BreakIfPatternPeer peer = indir.createBreakIf(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new BreakIfDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==23) {
					// BroadcastPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						// A broadcast is a leaf statement with no peer. It passes two flags from
						// slots 0 and 1, both defaulting to false, along with the token's string
						// and position.
						indir.createBroadcast(node.getGeneralBoolean(0, false), node.getGeneralBoolean(1, false), 
							tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
					}
				}
				if (type==24) {
					// LocalDeclarationPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						// Slots 0 to 3 hold boolean, boolean, int and boolean. An absent int
						// arrives as -1, and the peer receives that -1 unchanged.
						JStatementPeer.LocalDeclarationPatternPeer peer = indir.createLocalDeclaration(node.getGeneralBoolean(0, false), node.getGeneralBoolean(1, false), node.getGeneralInt(2, -1), node.getGeneralBoolean(3, false), 
							tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new LocalDeclarationDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==25) {
					// LocalDeclarationWithLetPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.LocalDeclarationWithLetPatternPeer peer = indir.createLocalDeclarationWithLet(node.getGeneralBoolean(0, false), node.getGeneralBoolean(1, false), node.getGeneralInt(2, -1), node.getGeneralBoolean(3, false), 
							tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new LocalDeclarationWithLetDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==26) {
					// LocalDeclarationWithVarPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						// Unlike the plain and let forms, this pattern reads only the two boolean
						// slots. It has no int or third flag.
						JStatementPeer.LocalDeclarationWithVarPatternPeer peer = indir.createLocalDeclarationWithVar(node.getGeneralBoolean(0, false), node.getGeneralBoolean(1, false), 
							tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new LocalDeclarationWithVarDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==27) {
					// LocalListDeclarationPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						// The list form has no leading second boolean, so its int sits in slot 1
						// and its flag in slot 2. The slot indexes are one lower than in the
						// single-variable declarations.
						JStatementPeer.LocalListDeclarationPatternPeer peer = indir.createLocalListDeclaration(node.getGeneralBoolean(0, false), node.getGeneralInt(1, -1), node.getGeneralBoolean(2, false), 
							tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new LocalListDeclarationDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==28) {
					// ScratchSloppyDeclarationPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						// Uses the same slot layout as the list declaration: boolean 0, int 1,
						// boolean 2. The int defaults to -1.
						JStatementPeer.ScratchSloppyDeclarationPatternPeer peer = indir.createScratchSloppyDeclaration(node.getGeneralBoolean(0, false), node.getGeneralInt(1, -1), node.getGeneralBoolean(2, false), 
							tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new ScratchSloppyDeclarationDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==29) {
					// MessageDeclarationPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						BaseToken tok2 = node.getBaseArgumentToken(1);
						// A message declaration is a leaf. It combines an optional slot-0 string
						// with the position from token 0 and the name from token 1.
						indir.createMessageDeclaration(node.getGeneralString(0, null), tok.getLineNumber(), 
							tok.getCharacterNumber(), 
							tok2.getStringValue(), tok2.getLineNumber(), tok2.getCharacterNumber());
					}
				}
				if (type==30) {
					// BlockPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						// Block, expression, unknown-block and event-block statements read no
						// token, so they pass no position. Their content reaches the peer only
						// through the attached decoder.
						JStatementPeer.BlockPatternPeer peer = indir.createBlock();
						if (peer!=null) {
							node.updateConstruction(new BlockDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==31) {
					// PauseIfDeclarationPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						JStatementPeer.PauseIfDeclarationPatternPeer peer = indir.createPauseIfDeclaration(tok.getLineNumber(), 
							tok.getCharacterNumber());
						if (peer!=null) {
							node.updateConstruction(new PauseIfDeclarationDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==32) {
					// PauseDeclarationPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						BaseToken tok = node.getBaseArgumentToken(0);
						indir.createPauseDeclaration(tok.getLineNumber(), 
							tok.getCharacterNumber());
					}
				}
				if (type==33) {
					// ExpressionPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						JStatementPeer.ExpressionPatternPeer peer = indir.createExpression();
						if (peer!=null) {
							node.updateConstruction(new ExpressionDecoder(peer));
							peer.end();
						}
					}
				}
				if (type==34) {
					// ExtraSemiColonPattern
					JStatementPeer.Indirect indir = peer_.getJStatementForStatement();
					if (indir!=null) {
						// An extra semicolon reads no token and no value. Only the fact that it
						// occurred is recorded.
						indir.createExtraSemiColon();
					}
				}
			}
		}

	}

}
