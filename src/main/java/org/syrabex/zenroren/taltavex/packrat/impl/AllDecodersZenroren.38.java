package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStructDefPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStructElementPeer;
import org.syrabex.zenroren.taltavex.peg.base.OnTypeElementPeer;

/**
 * Holds the NodeConstruction decoders that forward resolved packrat elements to the peer
 * interfaces as calls with string values and line/character positions.
 */
public final class AllDecodersZenroren
{
	////////////////////////////////////////////////////////////////////////////////
	public static final class SpecifiedDecoder implements NodeConstruction
	{
		/**
		 * Decoder for a SpecifiedPattern. The peer is stored as given with no null check, and
		 * addSubNode dereferences it whenever it receives sub-node 0.
		 */
		private final OnTypeElementPeer.SpecifiedPatternPeer peer_;
		public SpecifiedDecoder(OnTypeElementPeer.SpecifiedPatternPeer peer) {
			peer_ = peer;
		}
		
		/**
		 * This decoder ignores extra ints, errors, marks, booleans, strings and sub-tokens. Only
		 * sub-node 0 carries data it forwards.
		 */
		@Override
		public final void addExtraInt(int exIdx,int vlu) {
		}
		
		@Override
		public final void addExtraError(int exIdx,ErrorInfo eInf) {
		}
		
		@Override
		public final void addExtraMark(int exIdx,BaseToken bTok) {
		}
		
		@Override
		public final void addExtraBoolean(int exIdx,boolean bit) {
		}
		
		@Override
		public final void addExtraString(int exIdx,String str) {
		}
		
		@Override
		public final void addSubToken(int subIdx,BaseToken bTok) {
		}
		
		@Override
		public final void addSubNode(int subIdx,ResolvedPackratElement subElement) {
			switch (subIdx) {
			case 0: {
					// Element type selects which statement alternative was matched
					final int eleType_ = subElement.getType();
					// Each alternative sits in its own do/while(false) so that a "break" abandons
					// only that alternative when a peer comes back null. Control then falls
					// through to the remaining checks, none of which can match, because eleType_
					// holds one value. A type outside 0 to 33 matches no block, and the element is
					// ignored.
					do {
						if (eleType_ == 0) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							// A null statement peer means nothing is forwarded for this statement.
							// No decoder is installed on the sub-element and no argument token is
							// read.
							if (peer0 == null) break;
							final JStatementPeer.StructDefBlockPatternPeer peer_block_0 = peer0.createStructDefBlock();
							// A null block peer skips both the nested decoder and end(). So end()
							// is only ever called on a peer that was returned non-null.
							if (peer_block_0 == null) break;
							// The sub-element is handed to the nested decoder first, and end()
							// follows it. The block peer is therefore closed only after
							// updateConstruction has returned for its contents.
							subElement.updateConstruction(new StructDefBlockDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 1) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							// Alternatives without a nested block (1, 6, 15, 18, 19, 21 to 23 and
							// 33) make a single call on the statement peer and install no decoder.
							// The argument tokens are read only after peer0 is known to be
							// non-null.
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final BaseToken arg1_ = subElement.getBaseArgumentToken(1);
							// Token 0 contributes only its line and character numbers. Token 1
							// contributes its string value plus its own position, so the call
							// takes five values.
							peer0.createInlineRequest(arg0_.getLineNumber(),arg0_.getCharacterNumber(),arg1_.getStringValue(),arg1_.getLineNumber(),arg1_.getCharacterNumber());
						}
					} while (false);
					do {
						if (eleType_ == 2) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final JStatementPeer.FunctionDefBlockPatternPeer peer_block_0 = peer0.createFunctionDefBlock();
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new FunctionDefBlockDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 3) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final JStatementPeer.DesignBlockPatternPeer peer_block_0 = peer0.createDesignBlock();
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new DesignBlockDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 4) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final JStatementPeer.AdjustBlockPatternPeer peer_block_0 = peer0.createAdjustBlock();
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new AdjustBlockDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 5) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final BaseToken arg1_ = subElement.getBaseArgumentToken(1);
							final JStatementPeer.SubroutineDefPatternPeer peer_block_0 = peer0.createSubroutineDef(arg0_.getLineNumber(),arg0_.getCharacterNumber(),arg1_.getStringValue(),arg1_.getLineNumber(),arg1_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new SubroutineDefDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 6) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final BaseToken arg1_ = subElement.getBaseArgumentToken(1);
							final BaseToken arg2_ = subElement.getBaseArgumentToken(2);
							// Three tokens each give string value, line and character, passed in
							// argument order 0, 1, 2, for nine values in all.
							peer0.createExternDesignBlock(arg0_.getStringValue(),arg0_.getLineNumber(),arg0_.getCharacterNumber(),arg1_.getStringValue(),arg1_.getLineNumber(),arg1_.getCharacterNumber(),arg2_.getStringValue(),arg2_.getLineNumber(),arg2_.getCharacterNumber());
						}
					} while (false);
					do {
						if (eleType_ == 7) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.IfElsePatternPeer peer_block_0 = peer0.createIfElse(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new IfElseDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 8) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.IfPatternPeer peer_block_0 = peer0.createIf(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new IfDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 9) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.RepeatPatternPeer peer_block_0 = peer0.createRepeat(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new RepeatDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 10) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.WhilePatternPeer peer_block_0 = peer0.createWhile(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new WhileDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 11) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final BaseToken arg1_ = subElement.getBaseArgumentToken(1);
							final JStatementPeer.ForOverPatternPeer peer_block_0 = peer0.createForOver(arg0_.getLineNumber(),arg0_.getCharacterNumber(),arg1_.getStringValue(),arg1_.getLineNumber(),arg1_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new ForOverDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 12) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.ForNormalPatternPeer peer_block_0 = peer0.createForNormal(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new ForNormalDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 13) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.OnTypePatternPeer peer_block_0 = peer0.createOnType(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new OnTypeDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 14) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.RepeatUntilPatternPeer peer_block_0 = peer0.createRepeatUntil(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new RepeatUntilDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 15) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							peer0.createBreakSimple(arg0_.getLineNumber(),arg0_.getCharacterNumber());
						}
					} while (false);
					do {
						if (eleType_ == 16) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							// The flag is read as general boolean 0, with false passed as the
							// fallback value.
							final JStatementPeer.LocalDeclarationPatternPeer peer_block_0 = peer0.createLocalDeclaration(subElement.getGeneralBoolean(0,false),arg0_.getStringValue(),arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new LocalDeclarationDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 17) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.LocalDefinePatternPeer peer_block_0 = peer0.createLocalDefine(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new LocalDefineDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 18) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							peer0.createLocalLabelDef(arg0_.getStringValue(),arg0_.getLineNumber(),arg0_.getCharacterNumber());
						}
					} while (false);
					do {
						if (eleType_ == 19) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							peer0.createLabelDef(arg0_.getStringValue(),arg0_.getLineNumber(),arg0_.getCharacterNumber());
						}
					} while (false);
					do {
						if (eleType_ == 20) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.OrgDeclarationPatternPeer peer_block_0 = peer0.createOrgDeclaration(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new OrgDeclarationDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 21) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							peer0.createCPU6502Declaration(arg0_.getLineNumber(),arg0_.getCharacterNumber());
						}
					} while (false);
					do {
						if (eleType_ == 22) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							peer0.createCPUAVR5Declaration(arg0_.getLineNumber(),arg0_.getCharacterNumber());
						}
					} while (false);
					do {
						if (eleType_ == 23) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							peer0.createCPUPIC16Declaration(arg0_.getLineNumber(),arg0_.getCharacterNumber());
						}
					} while (false);
					do {
						if (eleType_ == 24) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.OpAssignOperationPatternPeer peer_block_0 = peer0.createOpAssignOperation(arg0_.getStringValue(),arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new OpAssignOperationDecoder_1(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 25) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.ByteDataPatternPeer peer_block_0 = peer0.createByteData(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new ByteDataDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 26) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.ShortDataPatternPeer peer_block_0 = peer0.createShortData(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new ShortDataDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 27) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.IntDataPatternPeer peer_block_0 = peer0.createIntData(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new IntDataDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 28) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.StructDataPatternPeer peer_block_0 = peer0.createStructData(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new StructDataDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 29) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final JStatementPeer.AssignmentPatternPeer peer_block_0 = peer0.createAssignment(arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new AssignmentDecoder_1(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 30) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							// Same boolean 0 with a false fallback as alternative 16, followed by
							// the string value and position of token 0.
							final JStatementPeer.FunctionCallPatternPeer peer_block_0 = peer0.createFunctionCall(subElement.getGeneralBoolean(0,false),arg0_.getStringValue(),arg0_.getLineNumber(),arg0_.getCharacterNumber());
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new FunctionCallDecoder_1(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 31) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							// Alternatives 0, 31 and 32 read no argument tokens. The block peer is
							// created from peer0 alone.
							final JStatementPeer.MLPatternPeer peer_block_0 = peer0.createML();
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new MLDecoder(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 32) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							final JStatementPeer.BlockPatternPeer peer_block_0 = peer0.createBlock();
							if (peer_block_0 == null) break;
							subElement.updateConstruction(new BlockDecoder_1(peer_block_0));
							peer_block_0.end();
						}
					} while (false);
					do {
						if (eleType_ == 33) {
							final JStatementPeer.Indirect peer0 = peer_.getJStatementForStatement();
							if (peer0 == null) break;
							// Type 33 carries no tokens, so nothing is read from subElement.
							peer0.createExtraSemiColon();
						}
					} while (false);
				}
				// Only sub-node index 0 is handled. Any other index matches no case and the
				// sub-node is ignored.
				break;
			}
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////
	public static final class JStructDefDecoder implements NodeConstruction
	{
		/**
		 * Decoder for a struct definition. Only sub-node 0 is used, and within it only element
		 * type 0, which becomes a createField call.
		 */
		private final JStructDefPatternPeer peer_;
		public JStructDefDecoder(JStructDefPatternPeer peer) {
			peer_ = peer;
		}
		
		/**
		 * As in SpecifiedDecoder, every extra value and sub-token is ignored here.
		 */
		@Override
		public final void addExtraInt(int exIdx,int vlu) {
		}
		
		@Override
		public final void addExtraError(int exIdx,ErrorInfo eInf) {
		}
		
		@Override
		public final void addExtraMark(int exIdx,BaseToken bTok) {
		}
		
		@Override
		public final void addExtraBoolean(int exIdx,boolean bit) {
		}
		
		@Override
		public final void addExtraString(int exIdx,String str) {
		}
		
		@Override
		public final void addSubToken(int subIdx,BaseToken bTok) {
		}
		
		@Override
		public final void addSubNode(int subIdx,ResolvedPackratElement subElement) {
			switch (subIdx) {
			case 0: {
					final int eleType_ = subElement.getType();
					// Uses the same do/while(false) shape as SpecifiedDecoder. A null element peer
					// skips the call, and any element type other than 0 is ignored.
					do {
						if (eleType_ == 0) {
							final JStructElementPeer.Indirect peer0 = peer_.getJStructElementForElement();
							if (peer0 == null) break;
							// The tokens are read only once peer0 is known to be non-null.
							final BaseToken arg0_ = subElement.getBaseArgumentToken(0);
							final BaseToken arg1_ = subElement.getBaseArgumentToken(1);
							// Each token gives string value, line and character in argument order
							// 0 then 1, for six values.
							peer0.createField(arg0_.getStringValue(),arg0_.getLineNumber(),arg0_.getCharacterNumber(),arg1_.getStringValue(),arg1_.getLineNumber(),arg1_.getCharacterNumber());
						}
					} while (false);
				}
				// Sub-node indices other than 0 match no case and are ignored.
				break;
			}
		}
	}
	
}
