package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;

/**
 * Holds the NodeConstruction implementations for this grammar. Each decoder takes parse callbacks
 * and turns them into calls on the peer it was built with, so the peer tree is built in step with
 * the parse.
 */
public final class AllDecodersZenroren {

	//-------------------------------------------------------------------------------------------
	// Rules that call peer methods in order to build the underlying data structures

	public static final class SubroutineDefDecoder implements NodeConstruction {
		/**
		 * The peer receives every statement created under this subroutine. The constructor does
		 * not check it for null, but addSubNode dereferences it for every element at word position
		 * 0.
		 */
		private final JStatementPeer.SubroutineDefPatternPeer peer_;

		public SubroutineDefDecoder(JStatementPeer.SubroutineDefPatternPeer peer) {
			this.peer_ = peer;
		}

		/**
		 * All extra values and sub-tokens are dropped. The subroutine's keyword and name already
		 * reach the peer when it is created, so only sub-nodes carry anything further.
		 */
		@Override
		public final void addExtraInt(int argumentNumber, int value) {
		}
		@Override
		public final void addExtraString(int argumentNumber, String value) {
		}
		@Override
		public final void addExtraBoolean(int argumentNumber, boolean value) {
		}
		@Override
		public final void addExtraError(int argumentNumber, ErrorInfo value) {
		}
		@Override
		public final void addExtraMark(int argumentNumber, BaseToken value) {
		}
		@Override
		public final void addSubToken(int wordPos, BaseToken token) {
		}

		@Override
		public final void addSubNode(int wordPos, ResolvedPackratElement element) {
			// Only word position 0 is handled; elements at any other position are ignored. The
			// element type picks one statement alternative, numbered 0 to 33 in the order below.
			// The tests are separate ifs rather than else-if, but the type is read once, so at
			// most one branch runs. A type outside 0 to 33 does nothing.
			if (wordPos == 0) {
				// UNION	: 'StatementForStatements'
				int elementAID = element.getType();
				// UNION	: 'StructDefBlock'
				if (elementAID == 0 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: StructDefBlock'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					// Each branch fetches the indirect itself. When it is null, the statement is
					// skipped without error, and any sub-elements of this element never reach a
					// peer.
					if (indirect != null) {
						// A null child also skips the statement. In that case the element keeps
						// its current construction and end() is not called.
						JStatementPeer.StructDefBlockPatternPeer newChild = indirect.createStructDefBlock();
						if (newChild != null) {
							// The new decoder is installed before end() is called on the child.
							// This lets updateConstruction pass the element's contents to the
							// child's decoder first. Calling end() earlier would close the child
							// before those contents arrive.
							element.updateConstruction(new StructDefBlockDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'InlineRequest'
				if (elementAID == 1 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: InlineRequest'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// Leaf alternatives like this one create nothing that needs a decoder.
						// They return no child, so the element's construction is not replaced and
						// no end() follows.
						BaseToken inlineToken = element.getBaseArgumentToken( 0 );
						BaseToken fileNameToken = element.getBaseArgumentToken( 1 );
						// Argument token 0 supplies only its position. Token 1 supplies its string
						// value and its position. That gives five values in total: line and
						// character, then string, line and character.
						indirect.createInlineRequest( inlineToken.getLineNumber(), inlineToken.getCharacterNumber(), fileNameToken.getStringValue(), fileNameToken.getLineNumber(), fileNameToken.getCharacterNumber() );
					}
				}
				// UNION	: 'FunctionDefBlock'
				if (elementAID == 2 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: FunctionDefBlock'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						JStatementPeer.FunctionDefBlockPatternPeer newChild = indirect.createFunctionDefBlock();
						if (newChild != null) {
							element.updateConstruction(new FunctionDefBlockDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'DesignBlock'
				if (elementAID == 3 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: DesignBlock'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						JStatementPeer.DesignBlockPatternPeer newChild = indirect.createDesignBlock();
						if (newChild != null) {
							element.updateConstruction(new DesignBlockDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'AdjustBlock'
				if (elementAID == 4 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: AdjustBlock'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						JStatementPeer.AdjustBlockPatternPeer newChild = indirect.createAdjustBlock();
						if (newChild != null) {
							element.updateConstruction(new AdjustBlockDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'SubroutineDefBlock'
				if (elementAID == 5 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: SubroutineDefBlock'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					// The two comments below name the grammar fields behind argument tokens 0 and
					// 1.
					if (indirect != null) {
						// subroutineToken
						// subroutineName
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						BaseToken subNameToken = element.getBaseArgumentToken( 1 );
						// Same five-value shape as InlineRequest: the keyword position, then the
						// subroutine name with its position. The returned child gets a
						// SubroutineDefDecoder of its own, so subroutine bodies are decoded by
						// this same class at every nesting level.
						JStatementPeer.SubroutineDefPatternPeer newChild = indirect.createSubroutineDef( keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), subNameToken.getStringValue(), subNameToken.getLineNumber(), subNameToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new SubroutineDefDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'ExternDesign'
				if (elementAID == 6 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: ExternDesign'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// designType
						// designName
						// designID
						BaseToken designTypeToken = element.getBaseArgumentToken( 0 );
						BaseToken nameToken = element.getBaseArgumentToken( 1 );
						BaseToken designIDToken = element.getBaseArgumentToken( 2 );
						// Three tokens each give a string, a line and a character, in argument
						// order 0, 1, 2. That makes nine values. Reordering the tokens changes the
						// meaning of each parameter slot, because the types do not catch a swap.
						indirect.createExternDesignBlock( designTypeToken.getStringValue(), designTypeToken.getLineNumber(), designTypeToken.getCharacterNumber(), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber(), designIDToken.getStringValue(), designIDToken.getLineNumber(), designIDToken.getCharacterNumber() );
					}
				}
				// UNION	: 'IfElse'
				if (elementAID == 7 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: IfElse'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// IfToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						// Here only the position of the keyword token is passed. The condition and
						// branches reach the child later, through IfElseDecoder during
						// updateConstruction.
						JStatementPeer.IfElsePatternPeer newChild = indirect.createIfElse( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new IfElseDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'If'
				if (elementAID == 8 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: If'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// IfToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						JStatementPeer.IfPatternPeer newChild = indirect.createIf( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new IfDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'Repeat'
				if (elementAID == 9 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: Repeat'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// RepeatToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						JStatementPeer.RepeatPatternPeer newChild = indirect.createRepeat( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new RepeatDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'While'
				if (elementAID == 10 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: While'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// WhileToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						JStatementPeer.WhilePatternPeer newChild = indirect.createWhile( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new WhileDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'ForOver'
				if (elementAID == 11 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: ForOver'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// ForToken
						// name
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						BaseToken variableNameToken = element.getBaseArgumentToken( 1 );
						// Token 1 is the loop variable. Its string value and position follow the
						// keyword position, as in SubroutineDef.
						JStatementPeer.ForOverPatternPeer newChild = indirect.createForOver( keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), variableNameToken.getStringValue(), variableNameToken.getLineNumber(), variableNameToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new ForOverDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'ForNormal'
				if (elementAID == 12 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: ForNormal'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// ForToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						JStatementPeer.ForNormalPatternPeer newChild = indirect.createForNormal( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new ForNormalDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'OnType'
				if (elementAID == 13 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: OnType'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// OnTypeToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						JStatementPeer.OnTypePatternPeer newChild = indirect.createOnType( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new OnTypeDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'RepeatUntil'
				if (elementAID == 14 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: RepeatUntil'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// RepeatUntilToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						JStatementPeer.RepeatUntilPatternPeer newChild = indirect.createRepeatUntil( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new RepeatUntilDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'BreakSimple'
				if (elementAID == 15 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: BreakSimple'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// BreakToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						// Leaf statement: the keyword position is the only data, and no child or
						// decoder is made.
						indirect.createBreakSimple( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
					}
				}
				// UNION	: 'LocalDeclaration'
				if (elementAID == 16 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: LocalDeclaration'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// name
						BaseToken nameToken = element.getBaseArgumentToken( 0 );
						// The general boolean at index 0 goes in first, before the name's string
						// and position. It comes from the element itself, not from a token.
						JStatementPeer.LocalDeclarationPatternPeer newChild = indirect.createLocalDeclaration( element.getGeneralBoolean( 0, false ), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new LocalDeclarationDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'LocalDefine'
				if (elementAID == 17 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: LocalDefine'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// defineToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						JStatementPeer.LocalDefinePatternPeer newChild = indirect.createLocalDefine( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new LocalDefineDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'LocalLabelDef'
				if (elementAID == 18 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: LocalLabelDef'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// labelToken
						BaseToken labelIDToken = element.getBaseArgumentToken( 0 );
						// Only the label token is passed, with its string and position. No
						// separate keyword position is sent.
						indirect.createLocalLabelDef( labelIDToken.getStringValue(), labelIDToken.getLineNumber(), labelIDToken.getCharacterNumber() );
					}
				}
				// UNION	: 'LabelDef'
				if (elementAID == 19 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: LabelDef'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// labelToken
						BaseToken labelIDToken = element.getBaseArgumentToken( 0 );
						indirect.createLabelDef( labelIDToken.getStringValue(), labelIDToken.getLineNumber(), labelIDToken.getCharacterNumber() );
					}
				}
				// UNION	: 'OrgDeclaration'
				if (elementAID == 20 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: OrgDeclaration'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// orgToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						JStatementPeer.OrgDeclarationPatternPeer newChild = indirect.createOrgDeclaration( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new OrgDeclarationDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'CPU6502Declaration'
				if (elementAID == 21 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: CPU6502Declaration'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// CPUToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						// Each CPU declaration carries only the keyword position. Which CPU is
						// meant comes from the alternative chosen, not from any token value.
						indirect.createCPU6502Declaration( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
					}
				}
				// UNION	: 'CPUAVR5Declaration'
				if (elementAID == 22 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: CPUAVR5Declaration'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// CPUToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						indirect.createCPUAVR5Declaration( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
					}
				}
				// UNION	: 'CPUPIC16Declaration'
				if (elementAID == 23 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: CPUPIC16Declaration'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// CPUToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						indirect.createCPUPIC16Declaration( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
					}
				}
				// UNION	: 'OpAssignOperation'
				if (elementAID == 24 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: OpAssignOperation'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// symbol
						BaseToken symbolToken = element.getBaseArgumentToken( 0 );
						// The operator symbol's string value goes to the peer along with its
						// position. One creation call therefore covers every operator.
						JStatementPeer.OpAssignOperationPatternPeer newChild = indirect.createOpAssignOperation( symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new OpAssignOperationDecoder_1(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'ByteData'
				if (elementAID == 25 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: ByteData'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// byteToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						JStatementPeer.ByteDataPatternPeer newChild = indirect.createByteData( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new ByteDataDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'ShortData'
				if (elementAID == 26 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: ShortData'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// shortToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						JStatementPeer.ShortDataPatternPeer newChild = indirect.createShortData( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new ShortDataDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'IntData'
				if (elementAID == 27 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: IntData'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// intToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						JStatementPeer.IntDataPatternPeer newChild = indirect.createIntData( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new IntDataDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'StructData'
				if (elementAID == 28 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: StructData'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// structToken
						BaseToken keywordToken = element.getBaseArgumentToken( 0 );
						JStatementPeer.StructDataPatternPeer newChild = indirect.createStructData( keywordToken.getLineNumber(), keywordToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new StructDataDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'Assignment'
				if (elementAID == 29 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: Assignment'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// assignToken
						BaseToken symbolToken = element.getBaseArgumentToken( 0 );
						JStatementPeer.AssignmentPatternPeer newChild = indirect.createAssignment( symbolToken.getLineNumber(), symbolToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new AssignmentDecoder_1(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'FunctionCall'
				if (elementAID == 30 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: FunctionCall'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// name
						BaseToken functionNameToken = element.getBaseArgumentToken( 0 );
						// The same boolean-then-name layout as LocalDeclaration, with general
						// boolean index 0 first.
						JStatementPeer.FunctionCallPatternPeer newChild = indirect.createFunctionCall( element.getGeneralBoolean( 0, false ), functionNameToken.getStringValue(), functionNameToken.getLineNumber(), functionNameToken.getCharacterNumber() );
						if (newChild != null) {
							element.updateConstruction(new FunctionCallDecoder_1(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'ML'
				if (elementAID == 31 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: ML'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// The ML and Block alternatives read no tokens. The child is created with
						// no arguments and gets all its content through its decoder.
						JStatementPeer.MLPatternPeer newChild = indirect.createML();
						if (newChild != null) {
							element.updateConstruction(new MLDecoder(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'Block'
				if (elementAID == 32 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: Block'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						JStatementPeer.BlockPatternPeer newChild = indirect.createBlock();
						if (newChild != null) {
							element.updateConstruction(new BlockDecoder_1(newChild));
							newChild.end();
						}
					}
				}
				// UNION	: 'ExtraSemiColon'
				if (elementAID == 33 ) {
					// NONTERMINAL 'StatementForStatements' -> 'StatementForStatements Element ID: ExtraSemiColon'
					JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
					if (indirect != null) {
						// Nothing is read from the element, and nothing is returned or ended. Only
						// the fact that the statement occurred reaches the peer.
						indirect.createExtraSemiColon();
					}
				}
			}
		}
	}

	/**
	 * Decoder for an if-else statement created at type 7 above. It receives the element through
	 * updateConstruction before the peer's end() is called.
	 */
	public final static class IfElseDecoder implements NodeConstruction {
		private final JStatementPeer.IfElsePatternPeer peer_;

		public IfElseDecoder(JStatementPeer.IfElsePatternPeer peer) {
			this.peer_ = peer;
		}

		/**
		 * Extra values and sub-tokens are ignored. The if keyword's position was already passed
		 * when the peer was created.
		 */
		@Override
		public final void addExtraInt(int argumentNumber, int value) {
		}
		@Override
		public final void addExtraString(int argumentNumber, String value) {
		}
		@Override
		public final void addExtraBoolean(int argumentNumber, boolean value) {
		}
		@Override
		public final void addExtraError(int argumentNumber, ErrorInfo value) {
		}
		@Override
		public final void addExtraMark(int argumentNumber, BaseToken value) {
		}
		@Override
		public final void addSubToken(int wordPos, BaseToken token) {
		}
	}

}
