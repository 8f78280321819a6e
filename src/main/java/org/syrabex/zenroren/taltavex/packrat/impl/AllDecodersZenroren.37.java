package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.FunctionDefPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.FunctionParameterDefPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;

/**
 * Holds the decoders that turn resolved packrat parse elements into calls on the peer objects of
 * the grammar's rules.
 */
public final class AllDecodersZenroren {

    /**
     * DECODER for rule "FunctionDef".
     */
    public static final class FunctionDefDecoder implements NodeConstruction {
        /**
         * Set once in the constructor. Every parameter and statement from this match is reported
         * to this same peer.
         */
        private final FunctionDefPatternPeer peer_;

        public FunctionDefDecoder(FunctionDefPatternPeer peer) {
            peer_ = peer;
        }

        /**
         * This rule uses no extra values, errors, marks, booleans, strings or direct sub tokens.
         * These callbacks do nothing, so data sent through them is lost without any error.
         */
        @Override
        public final void addExtraInt(int subIndex, int value) {

        }

        @Override
        public final void addExtraError(int subIndex, ErrorInfo error) {

        }

        @Override
        public final void addExtraMark(int subIndex, BaseToken mark) {

        }

        @Override
        public final void addExtraBoolean(int subIndex, boolean value) {

        }

        @Override
        public final void addExtraString(int subIndex, String value) {

        }

        @Override
        public final void addSubToken(int subIndex, BaseToken subToken) {

        }

        /**
         * Sub index 0 is a parameter definition and sub index 1 is a statement. Any other index is
         * ignored. When a peer method returns null, the branch does nothing more: no decoder is
         * installed, the element keeps its previous construction, and its nested parts are not
         * forwarded to a new child.
         */
        @Override
        public final void addSubNode(int subIndex, ResolvedPackratElement element) {
            if (subIndex == 0) {
                // Assumes the parameter element always carries its name token at argument 0. A
                // missing token would fail here with a NullPointerException, since the result is
                // not checked.
                BaseToken idToken = element.getBaseArgumentToken(0);
                FunctionParameterDefPatternPeer child = peer_.addFunctionParameterDefForParameter(idToken.getStringValue(), idToken.getLineNumber(), idToken.getCharacterNumber());
                // In every branch that creates a child peer, the child's decoder is installed on
                // the element first and the child is ended after that. Keep this order when adding
                // or changing branches.
                if (child != null) {
                    element.updateConstruction(new FunctionParameterDefDecoder(child));
                    child.end();
                }
            }
            if (subIndex == 1) {
                // The element's type tells which statement alternative matched. The numbers 0 to
                // 33 must stay in step with the type values the parser assigns, because
                // renumbering sends a statement to the wrong create method. A type outside this
                // range reports nothing. Exactly one branch runs for a given type, so the
                // statement holder is fetched from the peer at most once per call.
                int reason = element.getType();
                if (reason == 0) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        JStatementPeer.StructDefBlockPatternPeer tmpChild = child.createStructDefBlock();
                        if (tmpChild != null) {
                            element.updateConstruction(new StructDefBlockDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 1) {
                    // Inline requests have no nested parts, so no decoder is installed and end is
                    // not called. The same holds for every branch that calls a create method and
                    // ignores its result (types 1, 6, 15, 18, 19, 21, 22, 23 and 33).
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        // Argument 0 supplies only a position, while argument 1 supplies the name
                        // and its position. Types 5 and 11 use the same layout.
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        BaseToken tmpTokenX = element.getBaseArgumentToken(1);
                        child.createInlineRequest(tmpToken.getLineNumber(), tmpToken.getCharacterNumber(), tmpTokenX.getStringValue(), tmpTokenX.getLineNumber(), tmpTokenX.getCharacterNumber());
                    }
                }
                if (reason == 2) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        JStatementPeer.FunctionDefBlockPatternPeer tmpChild = child.createFunctionDefBlock();
                        if (tmpChild != null) {
                            element.updateConstruction(new FunctionDefBlockDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 3) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        JStatementPeer.DesignBlockPatternPeer tmpChild = child.createDesignBlock();
                        if (tmpChild != null) {
                            element.updateConstruction(new DesignBlockDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 4) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        JStatementPeer.AdjustBlockPatternPeer tmpChild = child.createAdjustBlock();
                        if (tmpChild != null) {
                            element.updateConstruction(new AdjustBlockDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 5) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        BaseToken tmpTokenX = element.getBaseArgumentToken(1);
                        JStatementPeer.SubroutineDefPatternPeer tmpChild = child.createSubroutineDef(tmpToken.getLineNumber(), tmpToken.getCharacterNumber(), tmpTokenX.getStringValue(), tmpTokenX.getLineNumber(), tmpTokenX.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new SubroutineDefDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 6) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        // Extern design blocks take three tokens, all with text and position. The
                        // element must carry arguments 0, 1 and 2.
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        BaseToken tmpTokenX = element.getBaseArgumentToken(1);
                        BaseToken tmpTokenXX = element.getBaseArgumentToken(2);
                        child.createExternDesignBlock(tmpToken.getStringValue(), tmpToken.getLineNumber(), tmpToken.getCharacterNumber(), tmpTokenX.getStringValue(), tmpTokenX.getLineNumber(), tmpTokenX.getCharacterNumber(), tmpTokenXX.getStringValue(), tmpTokenXX.getLineNumber(), tmpTokenXX.getCharacterNumber());
                    }
                }
                if (reason == 7) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        // Control-flow statements (types 7 to 14) pass only the position of their
                        // leading token. Their conditions and bodies reach the child peer through
                        // the installed decoder, not through this method.
                        JStatementPeer.IfElsePatternPeer tmpChild = child.createIfElse(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new IfElseDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 8) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        JStatementPeer.IfPatternPeer tmpChild = child.createIf(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new IfDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 9) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        JStatementPeer.RepeatPatternPeer tmpChild = child.createRepeat(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new RepeatDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 10) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        JStatementPeer.WhilePatternPeer tmpChild = child.createWhile(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new WhileDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 11) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        BaseToken tmpTokenX = element.getBaseArgumentToken(1);
                        JStatementPeer.ForOverPatternPeer tmpChild = child.createForOver(tmpToken.getLineNumber(), tmpToken.getCharacterNumber(), tmpTokenX.getStringValue(), tmpTokenX.getLineNumber(), tmpTokenX.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new ForOverDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 12) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        JStatementPeer.ForNormalPatternPeer tmpChild = child.createForNormal(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new ForNormalDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 13) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        JStatementPeer.OnTypePatternPeer tmpChild = child.createOnType(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new OnTypeDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 14) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        JStatementPeer.RepeatUntilPatternPeer tmpChild = child.createRepeatUntil(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new RepeatUntilDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 15) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        child.createBreakSimple(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                    }
                }
                if (reason == 16) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        // General boolean 0 is read with false as the second argument. The result
                        // is passed as the first argument of createLocalDeclaration. Type 30 reads
                        // the same flag for createFunctionCall.
                        boolean isPointer = element.getGeneralBoolean(0, false);
                        JStatementPeer.LocalDeclarationPatternPeer tmpChild = child.createLocalDeclaration(isPointer, tmpToken.getStringValue(), tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new LocalDeclarationDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 17) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        JStatementPeer.LocalDefinePatternPeer tmpChild = child.createLocalDefine(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new LocalDefineDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 18) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        child.createLocalLabelDef(tmpToken.getStringValue(), tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                    }
                }
                if (reason == 19) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        child.createLabelDef(tmpToken.getStringValue(), tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                    }
                }
                if (reason == 20) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        JStatementPeer.OrgDeclarationPatternPeer tmpChild = child.createOrgDeclaration(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new OrgDeclarationDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 21) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        // The three CPU declarations (types 21 to 23) differ only in which create
                        // method is called. Each records just the position of its token.
                        child.createCPU6502Declaration(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                    }
                }
                if (reason == 22) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        child.createCPUAVR5Declaration(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                    }
                }
                if (reason == 23) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        child.createCPUPIC16Declaration(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                    }
                }
                if (reason == 24) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        // The token's text is passed through as is. Its meaning is left to
                        // createOpAssignOperation.
                        JStatementPeer.OpAssignOperationPatternPeer tmpChild = child.createOpAssignOperation(tmpToken.getStringValue(), tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            // Types 24, 29, 30 and 32 install the decoders ending in _1. Use the
                            // same classes when changing these branches.
                            element.updateConstruction(new OpAssignOperationDecoder_1(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 25) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        JStatementPeer.ByteDataPatternPeer tmpChild = child.createByteData(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new ByteDataDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 26) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        JStatementPeer.ShortDataPatternPeer tmpChild = child.createShortData(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new ShortDataDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 27) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        JStatementPeer.IntDataPatternPeer tmpChild = child.createIntData(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new IntDataDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 28) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        JStatementPeer.StructDataPatternPeer tmpChild = child.createStructData(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new StructDataDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 29) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        JStatementPeer.AssignmentPatternPeer tmpChild = child.createAssignment(tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new AssignmentDecoder_1(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 30) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        BaseToken tmpToken = element.getBaseArgumentToken(0);
                        boolean isPointer = element.getGeneralBoolean(0, false);
                        JStatementPeer.FunctionCallPatternPeer tmpChild = child.createFunctionCall(isPointer, tmpToken.getStringValue(), tmpToken.getLineNumber(), tmpToken.getCharacterNumber());
                        if (tmpChild != null) {
                            element.updateConstruction(new FunctionCallDecoder_1(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 31) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        // ML and plain blocks (types 31 and 32), like types 0, 2, 3 and 4, read no
                        // tokens from the element. The create call takes no position.
                        JStatementPeer.MLPatternPeer tmpChild = child.createML();
                        if (tmpChild != null) {
                            element.updateConstruction(new MLDecoder(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 32) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        JStatementPeer.BlockPatternPeer tmpChild = child.createBlock();
                        if (tmpChild != null) {
                            element.updateConstruction(new BlockDecoder_1(tmpChild));
                            tmpChild.end();
                        }
                    }
                }
                if (reason == 33) {
                    JStatementPeer.Indirect child = peer_.getJStatementForStatement();
                    if (child != null) {
                        // Takes no tokens or positions and installs no decoder. Only the fact that
                        // this alternative matched is reported.
                        child.createExtraSemiColon();
                    }
                }
            }
        }
    }
}
