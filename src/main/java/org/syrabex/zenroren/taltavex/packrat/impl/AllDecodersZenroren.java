package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;

/**
 * Holds the node decoders that turn packrat parse results into calls on the pattern peers.
 */
public final class AllDecodersZenroren {

	/**
	 * Turns parsed file nodes into imports and statement peers, installing the matching
	 * decoder for each statement kind.
	 */
	public static final class JFileDecoder implements NodeConstruction {

		//variable members
		private final JFilePatternPeer peer_;

		/**
		 * Every import and statement decoded from this node goes to this peer; the field is final,
		 * so it is never replaced.
		 */
		public JFileDecoder(JFilePatternPeer peer) {
			peer_ = peer;
		}

		/**
		 * This decoder uses no extra values, so these callbacks discard whatever they are given.
		 */
		public final void addExtraInt(int i, int v) {}
		public final void addExtraError(int i, ErrorInfo v) {}
		public final void addExtraMark(int i, BaseToken mark) {}
		public final void addExtraBoolean(int i, boolean v) {}
		public final void addExtraString(int i, String v) {}

		/**
		 * Tokens directly under the file node are ignored; only sub-nodes produce output.
		 */
		public final void addSubToken(int i, BaseToken t) {}

		/**
		 * Index 0 delivers an import and index 1 a statement; any other index is ignored. The two
		 * tests are separate ifs, but an index can match only one of them.
		 */
		public final void addSubNode(int i, ResolvedPackratElement sub) {
			if (i==0) {
				// an import: namespace and file name
				BaseToken alias = sub.getBaseArgumentToken(0);
				BaseToken file = sub.getBaseArgumentToken(1);
				// The position passed on is that of the file token, not the alias, so import
				// errors point at the file name.
				peer_.addJImportForImports(alias.getStringValue(), file.getStringValue(), file.getLineNumber(), file.getCharacterNumber());
			}
			if (i==1) {
				// a statement; its type selects the statement kind
				int altIdx = sub.getType();
				if (altIdx==0) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						JStatementPeer.StructDefBlockPatternPeer child = jsIndirect.createStructDefBlock();
						if (child!=null) {
							// The decoder is installed before end() is called, so the child is
							// closed only after the sub-node's contents have passed through the
							// new decoder. Every kind with a child follows this order. If the
							// create call returns null, the sub-node is not decoded further and
							// its contents are dropped.
							sub.updateConstruction(new StructDefBlockDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==1) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						// Argument tokens are read by position, with 0 as the keyword and 1 as the
						// name. The keyword supplies only its position, while the name supplies
						// its text as well.
						BaseToken inlineIdent = sub.getBaseArgumentToken(0);
						BaseToken ident = sub.getBaseArgumentToken(1);
						jsIndirect.createInlineRequest(inlineIdent.getLineNumber(), inlineIdent.getCharacterNumber(), ident.getStringValue(), ident.getLineNumber(), ident.getCharacterNumber());
					}
				}
				if (altIdx==2) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						JStatementPeer.FunctionDefBlockPatternPeer child = jsIndirect.createFunctionDefBlock();
						if (child!=null) {
							sub.updateConstruction(new FunctionDefBlockDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==3) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						JStatementPeer.DesignBlockPatternPeer child = jsIndirect.createDesignBlock();
						if (child!=null) {
							sub.updateConstruction(new DesignBlockDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==4) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						JStatementPeer.AdjustBlockPatternPeer child = jsIndirect.createAdjustBlock();
						if (child!=null) {
							sub.updateConstruction(new AdjustBlockDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==5) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken subKeyword = sub.getBaseArgumentToken(0);
						BaseToken ident = sub.getBaseArgumentToken(1);
						JStatementPeer.SubroutineDefPatternPeer child = jsIndirect.createSubroutineDef(subKeyword.getLineNumber(), subKeyword.getCharacterNumber(), ident.getStringValue(), ident.getLineNumber(), ident.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new SubroutineDefDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==6) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						// This kind reads three tokens in the order type, name, design id. Each
						// token supplies both text and position, so shifting an index would hand
						// the wrong text to every parameter after it.
						BaseToken designType = sub.getBaseArgumentToken(0);
						BaseToken ident = sub.getBaseArgumentToken(1);
						BaseToken designID = sub.getBaseArgumentToken(2);
						jsIndirect.createExternDesignBlock(designType.getStringValue(), designType.getLineNumber(), designType.getCharacterNumber(), ident.getStringValue(), ident.getLineNumber(), ident.getCharacterNumber(), designID.getStringValue(), designID.getLineNumber(), designID.getCharacterNumber());
					}
				}
				if (altIdx==7) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken ifKeyword = sub.getBaseArgumentToken(0);
						JStatementPeer.IfElsePatternPeer child = jsIndirect.createIfElse(ifKeyword.getLineNumber(), ifKeyword.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new IfElseDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==8) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken ifKeyword = sub.getBaseArgumentToken(0);
						JStatementPeer.IfPatternPeer child = jsIndirect.createIf(ifKeyword.getLineNumber(), ifKeyword.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new IfDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==9) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken repeatKeyword = sub.getBaseArgumentToken(0);
						JStatementPeer.RepeatPatternPeer child = jsIndirect.createRepeat(repeatKeyword.getLineNumber(), repeatKeyword.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new RepeatDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==10) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken whileKeyword = sub.getBaseArgumentToken(0);
						JStatementPeer.WhilePatternPeer child = jsIndirect.createWhile(whileKeyword.getLineNumber(), whileKeyword.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new WhileDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==11) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken forKeyword = sub.getBaseArgumentToken(0);
						BaseToken identLocal = sub.getBaseArgumentToken(1);
						JStatementPeer.ForOverPatternPeer child = jsIndirect.createForOver(forKeyword.getLineNumber(), forKeyword.getCharacterNumber(), identLocal.getStringValue(), identLocal.getLineNumber(), identLocal.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new ForOverDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==12) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken forKeyword = sub.getBaseArgumentToken(0);
						JStatementPeer.ForNormalPatternPeer child = jsIndirect.createForNormal(forKeyword.getLineNumber(), forKeyword.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new ForNormalDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==13) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken onKeyword = sub.getBaseArgumentToken(0);
						JStatementPeer.OnTypePatternPeer child = jsIndirect.createOnType(onKeyword.getLineNumber(), onKeyword.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new OnTypeDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==14) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken repeatKeyword = sub.getBaseArgumentToken(0);
						JStatementPeer.RepeatUntilPatternPeer child = jsIndirect.createRepeatUntil(repeatKeyword.getLineNumber(), repeatKeyword.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new RepeatUntilDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==15) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken breakKeyword = sub.getBaseArgumentToken(0);
						// A break carries no body, so no child or decoder is created; only the
						// keyword position is passed on.
						jsIndirect.createBreakSimple(breakKeyword.getLineNumber(), breakKeyword.getCharacterNumber());
					}
				}
				if (altIdx==16) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken identLocal = sub.getBaseArgumentToken(0);
						// The flag at index 0 defaults to false when the node does not set it.
						JStatementPeer.LocalDeclarationPatternPeer child = jsIndirect.createLocalDeclaration(sub.getGeneralBoolean(0, false), identLocal.getStringValue(), identLocal.getLineNumber(), identLocal.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new LocalDeclarationDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==17) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken constKeyword = sub.getBaseArgumentToken(0);
						JStatementPeer.LocalDefinePatternPeer child = jsIndirect.createLocalDefine(constKeyword.getLineNumber(), constKeyword.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new LocalDefineDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==18) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken labelID = sub.getBaseArgumentToken(0);
						jsIndirect.createLocalLabelDef(labelID.getStringValue(), labelID.getLineNumber(), labelID.getCharacterNumber());
					}
				}
				if (altIdx==19) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken labelID = sub.getBaseArgumentToken(0);
						jsIndirect.createLabelDef(labelID.getStringValue(), labelID.getLineNumber(), labelID.getCharacterNumber());
					}
				}
				if (altIdx==20) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken orgKeyword = sub.getBaseArgumentToken(0);
						JStatementPeer.OrgDeclarationPatternPeer child = jsIndirect.createOrgDeclaration(orgKeyword.getLineNumber(), orgKeyword.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new OrgDeclarationDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==21) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken cPUKeyword = sub.getBaseArgumentToken(0);
						// CPU declarations pass only the keyword position and have no child to
						// decode. The three CPU kinds differ only in which create call they make.
						jsIndirect.createCPU6502Declaration(cPUKeyword.getLineNumber(), cPUKeyword.getCharacterNumber());
					}
				}
				if (altIdx==22) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken cPUKeyword = sub.getBaseArgumentToken(0);
						jsIndirect.createCPUAVR5Declaration(cPUKeyword.getLineNumber(), cPUKeyword.getCharacterNumber());
					}
				}
				if (altIdx==23) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken cPUKeyword = sub.getBaseArgumentToken(0);
						jsIndirect.createCPUPIC16Declaration(cPUKeyword.getLineNumber(), cPUKeyword.getCharacterNumber());
					}
				}
				if (altIdx==24) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken opAssignSymbol = sub.getBaseArgumentToken(0);
						JStatementPeer.OpAssignOperationPatternPeer child = jsIndirect.createOpAssignOperation(opAssignSymbol.getStringValue(), opAssignSymbol.getLineNumber(), opAssignSymbol.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new OpAssignOperationDecoder_1(child)); 
							child.end();
						}
					}
				}
				if (altIdx==25) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken byteKeyword = sub.getBaseArgumentToken(0);
						JStatementPeer.ByteDataPatternPeer child = jsIndirect.createByteData(byteKeyword.getLineNumber(), byteKeyword.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new ByteDataDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==26) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken shortKeyword = sub.getBaseArgumentToken(0);
						JStatementPeer.ShortDataPatternPeer child = jsIndirect.createShortData(shortKeyword.getLineNumber(), shortKeyword.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new ShortDataDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==27) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken intKeyword = sub.getBaseArgumentToken(0);
						JStatementPeer.IntDataPatternPeer child = jsIndirect.createIntData(intKeyword.getLineNumber(), intKeyword.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new IntDataDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==28) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken dataKeyword = sub.getBaseArgumentToken(0);
						JStatementPeer.StructDataPatternPeer child = jsIndirect.createStructData(dataKeyword.getLineNumber(), dataKeyword.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new StructDataDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==29) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken assignSymbol = sub.getBaseArgumentToken(0);
						JStatementPeer.AssignmentPatternPeer child = jsIndirect.createAssignment(assignSymbol.getLineNumber(), assignSymbol.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new AssignmentDecoder_1(child)); 
							child.end();
						}
					}
				}
				if (altIdx==30) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						BaseToken ident = sub.getBaseArgumentToken(0);
						// As with local declarations, the flag at index 0 falls back to false when
						// absent.
						JStatementPeer.FunctionCallPatternPeer child = jsIndirect.createFunctionCall(sub.getGeneralBoolean(0, false), ident.getStringValue(), ident.getLineNumber(), ident.getCharacterNumber());
						if (child!=null) {
							sub.updateConstruction(new FunctionCallDecoder_1(child)); 
							child.end();
						}
					}
				}
				if (altIdx==31) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						JStatementPeer.MLPatternPeer child = jsIndirect.createML();
						if (child!=null) {
							sub.updateConstruction(new MLDecoder(child)); 
							child.end();
						}
					}
				}
				if (altIdx==32) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						JStatementPeer.BlockPatternPeer child = jsIndirect.createBlock();
						if (child!=null) {
							sub.updateConstruction(new BlockDecoder_1(child)); 
							child.end();
						}
					}
				}
				if (altIdx==33) {
					JStatementPeer.Indirect jsIndirect = peer_.getJStatementForStatements();
					if (jsIndirect!=null) {
						// An extra semicolon reads no tokens and is only recorded with the peer.
						jsIndirect.createExtraSemiColon();
					}
				}
			}
		}
	}
}
