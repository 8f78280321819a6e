package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;

/**
 * Decoder constructions that turn packrat element types into expression and statement
 * peer calls for the Zenroren grammar.
 */
public final class AllDecodersZenroren {

    /**
     * Construction for an if without an else. Every callback shown here has an empty body, so
     * extras, marks, errors and sub-tokens given to this decoder reach no peer.
     */
    public static final class IfDecoder
        implements NodeConstruction {

        private final JStatementPeer.IfPatternPeer peer_;

        /**
         * Keeps the given peer unchanged. Callers in this file pass only peers they have already
         * checked for null.
         */
        public IfDecoder(JStatementPeer.IfPatternPeer tmp) {
            this.peer_ = tmp;
        }

        // ------------------------------------------------

        @Override
        public final void addExtraBoolean(int index, boolean generalBoolean) {

        }

        @Override
        public final void addExtraInt(int index, int item) {

        }

        @Override
        public final void addExtraString(int index, String value) {

        }

        @Override
        public final void addExtraError(int index,
                                        ErrorInfo value) {
        }

        @Override
        public final void addExtraMark(int index, BaseToken token) {

        }

        @Override
        public final void addSubToken(int index, BaseToken token) {

        }

    }

    /**
     * Construction for an if with an else. Children arrive by slot: slot 0 is the condition, slot
     * 1 the statement for the true branch and slot 2 the statement for the false branch. Each
     * child's type number picks the kind of peer to create.
     */
    public static final class IfElseDecoder
        implements NodeConstruction {

        private final JStatementPeer.IfElsePatternPeer peer_;

        /**
         * Every slot handler dereferences this peer, so it must not be null. Callers in this file
         * pass only peers they have already checked for null.
         */
        public IfElseDecoder(JStatementPeer.IfElsePatternPeer tmp) {
            this.peer_ = tmp;
        }

        /**
         * Turns one child in slot 1 into a statement on the true branch. The index argument is not
         * read here. This method and addSubNodeFalseStatement differ only in the target getter, so
         * a change to one case must be made in both.
         */
        private final void addSubNodeTrueStatement(int index, ResolvedPackratElement node) {
            final int type = node.getType();

            // only the statement kinds handled below fetch the target
            if (type < 0 || type > 33) {
                // Returning here leaves the node untouched. The bound 33 must match the last case
                // in the switch below. A new statement kind needs both a case and a wider bound,
                // or it returns here before reaching the switch.
                return;
            }

            // The true-branch target is fetched once per child, only after the range check. If it
            // is null, the child is dropped and no decoder is attached.
            JStatementPeer.Indirect tmpNode = this.peer_.getJStatementForTrueStatement();

            if (tmpNode == null) {
                return;
            }

            switch (type) {
                case 0: {
                    JStatementPeer.StructDefBlockPatternPeer tmpPeerConst = tmpNode.createStructDefBlock();
                    if (tmpPeerConst != null) {
                        // The node gets a decoder bound to the new peer before the peer is ended.
                        // Keep that order in every case so the peer is not ended before the node's
                        // construction points at it. When the create call returns null, neither
                        // step runs and the node keeps its current construction.
                        node.updateConstruction(new StructDefBlockDecoder(tmpPeerConst));
                        tmpPeerConst.end();
                    }
                    break;
                }
                case 1:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);
                    final BaseToken w2 = node.getBaseArgumentToken(1);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w2.getStringValue();
                    final int a = w2.getLineNumber();
                    final int b = w2.getCharacterNumber();

                    // No peer comes back, so this kind gets no decoder and its node's construction
                    // is not updated. Cases 6, 15, 18, 19, 21, 22, 23 and 33 are handled the same
                    // way.
                    tmpNode.createInlineRequest(x, y, name, a, b);

                    break;
                }
                case 2: {
                    JStatementPeer.FunctionDefBlockPatternPeer tmpPeerConst = tmpNode.createFunctionDefBlock();
                    if (tmpPeerConst != null) {
                        node.updateConstruction(new FunctionDefBlockDecoder(tmpPeerConst));
                        tmpPeerConst.end();
                    }
                    break;
                }
                case 3:
                {
                    JStatementPeer.DesignBlockPatternPeer tmpPeerConst = tmpNode.createDesignBlock();
                    if (tmpPeerConst != null) {
                        node.updateConstruction(new DesignBlockDecoder(tmpPeerConst));
                        tmpPeerConst.end();
                    }
                    break;
                }
                case 4:
                {
                    JStatementPeer.AdjustBlockPatternPeer tmpPeerConst = tmpNode.createAdjustBlock();
                    if (tmpPeerConst != null) {
                        node.updateConstruction(new AdjustBlockDecoder(tmpPeerConst));
                        tmpPeerConst.end();
                    }
                    break;
                }
                case 5:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);
                    final BaseToken w2 = node.getBaseArgumentToken(1);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w2.getStringValue();
                    final int a = w2.getLineNumber();
                    final int b = w2.getCharacterNumber();

                    // Same token layout as case 1: the position comes from token 0, and the name
                    // and its position come from token 1. The result is a peer, so this kind,
                    // unlike case 1, gets a decoder.
                    JStatementPeer.SubroutineDefPatternPeer tmpPeerConst = tmpNode.createSubroutineDef(x, y, name, a, b);
                    if (tmpPeerConst != null) {
                        node.updateConstruction(new SubroutineDefDecoder(tmpPeerConst));
                        tmpPeerConst.end();
                    }
                    break;
                }
                case 6:
                {
                    // This kind carries three argument tokens. Each one supplies a string and its
                    // position.
                    final BaseToken w1 = node.getBaseArgumentToken(0);
                    final BaseToken w2 = node.getBaseArgumentToken(1);
                    final BaseToken w3 = node.getBaseArgumentToken(2);

                    final int d = w1.getLineNumber();
                    final int e = w1.getCharacterNumber();
                    final String t = w1.getStringValue(); // type
                    final int x = w2.getLineNumber();
                    final int y = w2.getCharacterNumber();
                    final String name = w2.getStringValue();
                    final int a = w3.getLineNumber();
                    final int b = w3.getCharacterNumber();
                    final String path = w3.getStringValue();

                    tmpNode.createExternDesignBlock(t, d, e, name, x, y, path, a, b);

                    break;
                }
                case 7:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    // A nested if-else gets its own IfElseDecoder. Its condition and branches are
                    // routed the same way again, at whatever depth the input nests.
                    JStatementPeer.IfElsePatternPeer tmpPeerConst = tmpNode.createIfElse(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new IfElseDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 8:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    // A nested if without an else gets an IfDecoder instead of an IfElseDecoder.
                    JStatementPeer.IfPatternPeer tmpPeerConst = tmpNode.createIf(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new IfDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 9:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.RepeatPatternPeer tmpPeerConst = tmpNode.createRepeat(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new RepeatDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 10:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.WhilePatternPeer tmpPeerConst = tmpNode.createWhile(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new WhileDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 11:
                {
                    // Token 0 gives the position of the statement. Token 1 gives the loop name and
                    // that name's own position, which are passed as the third to fifth arguments.
                    final BaseToken w1 = node.getBaseArgumentToken(0);
                    final BaseToken w2 = node.getBaseArgumentToken(1);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w2.getStringValue();

                    final int j = w2.getLineNumber();
                    final int k = w2.getCharacterNumber();

                    JStatementPeer.ForOverPatternPeer tmpPeerConst = tmpNode.createForOver(x, y, name, j, k);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new ForOverDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 12:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.ForNormalPatternPeer tmpPeerConst = tmpNode.createForNormal(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new ForNormalDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 13:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.OnTypePatternPeer tmpPeerConst = tmpNode.createOnType(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new OnTypeDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 14:
                {
                    final BaseToken q = node.getBaseArgumentToken(0);

                    final int x = q.getLineNumber();
                    final int y = q.getCharacterNumber();

                    JStatementPeer.RepeatUntilPatternPeer tmpPeerConst = tmpNode.createRepeatUntil(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new RepeatUntilDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 15:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    // Only the position is passed; the token's string is not read for this kind.
                    tmpNode.createBreakSimple(x, y);

                    break;
                }
                case 16:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w1.getStringValue();
                    // The flag comes from general boolean 0 on the node, not from a token, and
                    // false is passed as the second argument.
                    final boolean isArray = node.getGeneralBoolean(0, false);

                    // The flag comes first, then the name, then the position. This order differs
                    // from the label cases 18 and 19, which put the name first with no flag.
                    JStatementPeer.LocalDeclarationPatternPeer tmpPeerConst = tmpNode.createLocalDeclaration(isArray, name, x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new LocalDeclarationDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 17:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.LocalDefinePatternPeer tmpPeerConst = tmpNode.createLocalDefine(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new LocalDefineDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 18:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w1.getStringValue();

                    // Cases 18 and 19 read the same token fields and differ only in which peer
                    // method they call.
                    tmpNode.createLocalLabelDef(name, x, y);

                    break;
                }
                case 19:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w1.getStringValue();

                    tmpNode.createLabelDef(name, x, y);

                    break;
                }
                case 20:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.OrgDeclarationPatternPeer tmpPeerConst = tmpNode.createOrgDeclaration(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new OrgDeclarationDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 21:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    // Cases 21 to 23 read only a position, and no peer is returned.
                    tmpNode.createCPU6502Declaration(x, y);

                    break;
                }
                case 22:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    tmpNode.createCPUAVR5Declaration(x, y);

                    break;
                }
                case 23:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    tmpNode.createCPUPIC16Declaration(x, y);

                    break;
                }
                case 24:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    // The operator text is read from the same token that gives the position, and
                    // it is passed before the position.
                    final String symbol = w1.getStringValue();
                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.OpAssignOperationPatternPeer tmpPeerConst = tmpNode.createOpAssignOperation(symbol, x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    // The statement switch uses the _1 decoders for op-assign, assignment,
                    // function call and block because it builds JStatementPeer pattern peers. The
                    // condition switch uses the undecorated decoders for the JExpressionPeer ones,
                    // so the two sets are not interchangeable.
                    node.updateConstruction(new OpAssignOperationDecoder_1(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 25:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.ByteDataPatternPeer tmpPeerConst = tmpNode.createByteData(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new ByteDataDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 26:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.ShortDataPatternPeer tmpPeerConst = tmpNode.createShortData(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new ShortDataDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 27:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.IntDataPatternPeer tmpPeerConst = tmpNode.createIntData(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new IntDataDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 28:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.StructDataPatternPeer tmpPeerConst = tmpNode.createStructData(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new StructDataDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 29:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.AssignmentPatternPeer tmpPeerConst = tmpNode.createAssignment(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new AssignmentDecoder_1(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 30:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w1.getStringValue();
                    // As in case 16, the flag comes from general boolean 0, with false passed as
                    // the second argument. The statement form of a function call passes this flag,
                    // while the expression form in the condition does not.
                    final boolean isOutcome = node.getGeneralBoolean(0, false);

                    JStatementPeer.FunctionCallPatternPeer tmpPeerConst = tmpNode.createFunctionCall(isOutcome, name, x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new FunctionCallDecoder_1(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 31: {
                    // Cases 0, 2, 3, 4, 31 and 32 read no argument tokens, so no position is
                    // passed to their create calls.
                    JStatementPeer.MLPatternPeer tmpPeerConst = tmpNode.createML();
                    if (tmpPeerConst != null) {
                        node.updateConstruction(new MLDecoder(tmpPeerConst));
                        tmpPeerConst.end();
                    }
                    break;
                }
                case 32:
                {
                    JStatementPeer.BlockPatternPeer tmpPeerConst = tmpNode.createBlock();
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new BlockDecoder_1(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 33:
                {
                    // Nothing is read from the node and no peer comes back.
                    tmpNode.createExtraSemiColon();
                    break;
                }
            }

            return;
        }

        /**
         * Turns one child in slot 2 into a statement on the false branch. It matches
         * addSubNodeTrueStatement case for case, and only the target getter differs, so keep the
         * two switches in step.
         */
        private final void addSubNodeFalseStatement(int index, ResolvedPackratElement node) {
            final int type = node.getType();

            // only the statement kinds handled below fetch the target
            if (type < 0 || type > 33) {
                return;
            }

            // The false-branch target, fetched only for type numbers 0 to 33. A null target drops
            // the child without attaching a decoder.
            JStatementPeer.Indirect tmpNode = this.peer_.getJStatementForFalseStatement();

            if (tmpNode == null) {
                return;
            }

            switch (type) {
                case 0: {
                    JStatementPeer.StructDefBlockPatternPeer tmpPeerConst = tmpNode.createStructDefBlock();
                    if (tmpPeerConst != null) {
                        node.updateConstruction(new StructDefBlockDecoder(tmpPeerConst));
                        tmpPeerConst.end();
                    }
                    break;
                }
                case 1:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);
                    final BaseToken w2 = node.getBaseArgumentToken(1);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w2.getStringValue();
                    final int a = w2.getLineNumber();
                    final int b = w2.getCharacterNumber();

                    tmpNode.createInlineRequest(x, y, name, a, b);

                    break;
                }
                case 2: {
                    JStatementPeer.FunctionDefBlockPatternPeer tmpPeerConst = tmpNode.createFunctionDefBlock();
                    if (tmpPeerConst != null) {
                        node.updateConstruction(new FunctionDefBlockDecoder(tmpPeerConst));
                        tmpPeerConst.end();
                    }
                    break;
                }
                case 3:
                {
                    JStatementPeer.DesignBlockPatternPeer tmpPeerConst = tmpNode.createDesignBlock();
                    if (tmpPeerConst != null) {
                        node.updateConstruction(new DesignBlockDecoder(tmpPeerConst));
                        tmpPeerConst.end();
                    }
                    break;
                }
                case 4:
                {
                    JStatementPeer.AdjustBlockPatternPeer tmpPeerConst = tmpNode.createAdjustBlock();
                    if (tmpPeerConst != null) {
                        node.updateConstruction(new AdjustBlockDecoder(tmpPeerConst));
                        tmpPeerConst.end();
                    }
                    break;
                }
                case 5:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);
                    final BaseToken w2 = node.getBaseArgumentToken(1);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w2.getStringValue();
                    final int a = w2.getLineNumber();
                    final int b = w2.getCharacterNumber();

                    JStatementPeer.SubroutineDefPatternPeer tmpPeerConst = tmpNode.createSubroutineDef(x, y, name, a, b);
                    if (tmpPeerConst != null) {
                        node.updateConstruction(new SubroutineDefDecoder(tmpPeerConst));
                        tmpPeerConst.end();
                    }
                    break;
                }
                case 6:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);
                    final BaseToken w2 = node.getBaseArgumentToken(1);
                    final BaseToken w3 = node.getBaseArgumentToken(2);

                    final int d = w1.getLineNumber();
                    final int e = w1.getCharacterNumber();
                    final String t = w1.getStringValue(); // type
                    final int x = w2.getLineNumber();
                    final int y = w2.getCharacterNumber();
                    final String name = w2.getStringValue();
                    final int a = w3.getLineNumber();
                    final int b = w3.getCharacterNumber();
                    final String path = w3.getStringValue();

                    tmpNode.createExternDesignBlock(t, d, e, name, x, y, path, a, b);

                    break;
                }
                case 7:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.IfElsePatternPeer tmpPeerConst = tmpNode.createIfElse(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new IfElseDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 8:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.IfPatternPeer tmpPeerConst = tmpNode.createIf(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new IfDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 9:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.RepeatPatternPeer tmpPeerConst = tmpNode.createRepeat(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new RepeatDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 10:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.WhilePatternPeer tmpPeerConst = tmpNode.createWhile(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new WhileDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 11:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);
                    final BaseToken w2 = node.getBaseArgumentToken(1);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w2.getStringValue();

                    final int j = w2.getLineNumber();
                    final int k = w2.getCharacterNumber();

                    JStatementPeer.ForOverPatternPeer tmpPeerConst = tmpNode.createForOver(x, y, name, j, k);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new ForOverDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 12:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.ForNormalPatternPeer tmpPeerConst = tmpNode.createForNormal(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new ForNormalDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 13:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.OnTypePatternPeer tmpPeerConst = tmpNode.createOnType(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new OnTypeDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 14:
                {
                    final BaseToken q = node.getBaseArgumentToken(0);

                    final int x = q.getLineNumber();
                    final int y = q.getCharacterNumber();

                    JStatementPeer.RepeatUntilPatternPeer tmpPeerConst = tmpNode.createRepeatUntil(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new RepeatUntilDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 15:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    tmpNode.createBreakSimple(x, y);

                    break;
                }
                case 16:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w1.getStringValue();
                    final boolean isArray = node.getGeneralBoolean(0, false);

                    JStatementPeer.LocalDeclarationPatternPeer tmpPeerConst = tmpNode.createLocalDeclaration(isArray, name, x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new LocalDeclarationDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 17:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.LocalDefinePatternPeer tmpPeerConst = tmpNode.createLocalDefine(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new LocalDefineDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 18:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w1.getStringValue();

                    tmpNode.createLocalLabelDef(name, x, y);

                    break;
                }
                case 19:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w1.getStringValue();

                    tmpNode.createLabelDef(name, x, y);

                    break;
                }
                case 20:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.OrgDeclarationPatternPeer tmpPeerConst = tmpNode.createOrgDeclaration(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new OrgDeclarationDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 21:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    tmpNode.createCPU6502Declaration(x, y);

                    break;
                }
                case 22:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    tmpNode.createCPUAVR5Declaration(x, y);

                    break;
                }
                case 23:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    tmpNode.createCPUPIC16Declaration(x, y);

                    break;
                }
                case 24:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final String symbol = w1.getStringValue();
                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.OpAssignOperationPatternPeer tmpPeerConst = tmpNode.createOpAssignOperation(symbol, x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new OpAssignOperationDecoder_1(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 25:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.ByteDataPatternPeer tmpPeerConst = tmpNode.createByteData(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new ByteDataDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 26:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.ShortDataPatternPeer tmpPeerConst = tmpNode.createShortData(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new ShortDataDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 27:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.IntDataPatternPeer tmpPeerConst = tmpNode.createIntData(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new IntDataDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 28:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.StructDataPatternPeer tmpPeerConst = tmpNode.createStructData(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new StructDataDecoder(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 29:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();

                    JStatementPeer.AssignmentPatternPeer tmpPeerConst = tmpNode.createAssignment(x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new AssignmentDecoder_1(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 30:
                {
                    final BaseToken w1 = node.getBaseArgumentToken(0);

                    final int x = w1.getLineNumber();
                    final int y = w1.getCharacterNumber();
                    final String name = w1.getStringValue();
                    final boolean isOutcome = node.getGeneralBoolean(0, false);

                    JStatementPeer.FunctionCallPatternPeer tmpPeerConst = tmpNode.createFunctionCall(isOutcome, name, x, y);
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new FunctionCallDecoder_1(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 31: {
                    JStatementPeer.MLPatternPeer tmpPeerConst = tmpNode.createML();
                    if (tmpPeerConst != null) {
                        node.updateConstruction(new MLDecoder(tmpPeerConst));
                        tmpPeerConst.end();
                    }
                    break;
                }
                case 32:
                {
                    JStatementPeer.BlockPatternPeer tmpPeerConst = tmpNode.createBlock();
                    if (tmpPeerConst == null) {
                        break;
                    }
                    node.updateConstruction(new BlockDecoder_1(tmpPeerConst));
                    tmpPeerConst.end();

                    break;
                }
                case 33:
                {
                    tmpNode.createExtraSemiColon();
                    break;
                }
            }

            return;
        }

        /**
         * Routes a child by its slot. Slot 0 goes to the expression target from
         * getJExpressionForConditional, slot 1 to the true branch and slot 2 to the false branch.
         * Any other slot is ignored and raises no error. In slot 0 the type number picks the
         * expression kind from 0 to 30; a number outside that range matches no case and changes
         * nothing.
         */
        @Override
        public final void addSubNode(int index, ResolvedPackratElement node) {
            if (index == 0) {
                final int type = node.getType();

                switch (type) {
                    case 0:
                    {
                        // The conditional target is fetched inside each case, not before the
                        // switch, so a type number with no case never calls
                        // getJExpressionForConditional. Only one case runs per call, so the target
                        // is fetched at most once per child. A null target drops the child, and
                        // its node keeps its current construction.
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final String symbol = w1.getStringValue();
                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        // The condition slot also accepts assignment forms: op-assign here, and
                        // cases 1 to 4 below.
                        JExpressionPeer.OpAssignOperationPatternPeer tmpPeerConst = tmpNode0.createOpAssignOperation(symbol, x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        // Same order as in the statement switch: the decoder is attached to the
                        // node before the peer is ended. A null peer skips both.
                        node.updateConstruction(new OpAssignOperationDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 1:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.PostIncPatternPeer tmpPeerConst = tmpNode0.createPostInc(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new PostIncDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 2:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.PostDecPatternPeer tmpPeerConst = tmpNode0.createPostDec(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new PostDecDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 3:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.AssignmentPatternPeer tmpPeerConst = tmpNode0.createAssignment(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new AssignmentDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 4:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.MessyAssignmentPatternPeer tmpPeerConst = tmpNode0.createMessyAssignment(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new MessyAssignmentDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 5:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final String symbol = w1.getStringValue();
                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        // Cases 0, 5, 12 and 13 pass the operator text from token 0. The other
                        // operator cases pass only a position, because their kind fixes the
                        // operator.
                        JExpressionPeer.BinaryTopPatternPeer tmpPeerConst = tmpNode0.createBinaryTop(symbol, x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new BinaryTopDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 6:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        // Cases 6 to 11 and 14 to 19 differ only in which create method and
                        // decoder they use. Token 0 gives only the position.
                        JExpressionPeer.LessThanPatternPeer tmpPeerConst = tmpNode0.createLessThan(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new LessThanDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 7:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.GreaterThanPatternPeer tmpPeerConst = tmpNode0.createGreaterThan(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new GreaterThanDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 8:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.AdditionPatternPeer tmpPeerConst = tmpNode0.createAddition(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new AdditionDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 9:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }
                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.SubtractionPatternPeer tmpPeerConst = tmpNode0.createSubtraction(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new SubtractionDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 10:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }
                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.MultiplicationPatternPeer tmpPeerConst = tmpNode0.createMultiplication(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new MultiplicationDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 11:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.DividePatternPeer tmpPeerConst = tmpNode0.createDivide(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new DivideDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 12:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final String symbol = w1.getStringValue();
                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.Binary1PatternPeer tmpPeerConst = tmpNode0.createBinary1(symbol, x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new Binary1Decoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 13:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final String symbol = w1.getStringValue();
                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.Binary2PatternPeer tmpPeerConst = tmpNode0.createBinary2(symbol, x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new Binary2Decoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 14:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }
                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.PreIncPatternPeer tmpPeerConst = tmpNode0.createPreInc(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new PreIncDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 15:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }
                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.PreDecPatternPeer tmpPeerConst = tmpNode0.createPreDec(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new PreDecDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 16:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }
                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.NotPatternPeer tmpPeerConst = tmpNode0.createNot(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new NotDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 17:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }
                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.NegativePatternPeer tmpPeerConst = tmpNode0.createNegative(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new NegativeDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 18:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }
                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.ArrayRefPatternPeer tmpPeerConst = tmpNode0.createArrayRef(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new ArrayRefDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 19:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }
                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.ArrayRefNoBoundsPatternPeer tmpPeerConst = tmpNode0.createArrayRefNoBounds(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new ArrayRefNoBoundsDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 20: {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();
                        final String name = w1.getStringValue();

                        // Unlike statement case 30, the expression form takes no flag from the
                        // node.
                        JExpressionPeer.FunctionCallPatternPeer tmpPeerConst = tmpNode0.createFunctionCall(name, x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new FunctionCallDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 21: {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        JExpressionPeer.ArrayPatternPeer tmpPeerConst = tmpNode0.createArray(x, y);
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new ArrayDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 22:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }
                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final String name = w1.getStringValue();
                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        // A local label reference is a leaf, so no peer comes back and no decoder
                        // is attached.
                        tmpNode0.createLocalLabelRef(name, x, y);

                        break;
                    } // case End

                    case 23:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }
                        // Cases 23 and 30 read no argument token, so no position is passed.
                        JExpressionPeer.VariableRefPatternPeer tmpPeerConst = tmpNode0.createVariableRef();
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new VariableRefDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End

                    case 24:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        // Cases 24 and 25 pass the already-typed value of the token as a double
                        // and as a long. Cases 26 and 27 pass the raw text instead.
                        final double v = w1.getDoubleValue();
                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        tmpNode0.createDouble(v, x, y);

                        break;
                    } // case End

                    case 25:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final long v = w1.getLongValue();
                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        tmpNode0.createInteger(v, x, y);

                        break;
                    } // case End

                    case 26:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final String s = w1.getStringValue();
                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        // The hex literal goes on as its text. No conversion to a number happens
                        // here.
                        tmpNode0.createHexInt(s, x, y);

                        break;
                    } // case End

                    case 27:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final String s = w1.getStringValue();
                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        // The binary literal goes on as its text, as in case 26.
                        tmpNode0.createBinaryInt(s, x, y);

                        break;
                    } // case End

                    case 28:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final String s = w1.getStringValue();
                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        tmpNode0.createString(s, x, y);

                        break;
                    } // case End

                    case 29:
                    {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }

                        final BaseToken w1 = node.getBaseArgumentToken(0);

                        final boolean b = w1.getBooleanValue();
                        final int x = w1.getLineNumber();
                        final int y = w1.getCharacterNumber();

                        // The boolean value is taken from the token itself, not from a general
                        // boolean on the node.
                        tmpNode0.createBoolean(b, x, y);

                        break;
                    } // case End

                    case 30: {
                        JExpressionPeer.Indirect tmpNode0 = this.peer_.getJExpressionForConditional();

                        if (tmpNode0 == null) {
                            break;
                        }
                        JExpressionPeer.BracketedPatternPeer tmpPeerConst = tmpNode0.createBracketed();
                        if (tmpPeerConst == null) {
                            break;
                        }
                        node.updateConstruction(new BracketedDecoder(tmpPeerConst));
                        tmpPeerConst.end();

                        break;
                    } // case End
                }

                // Slot 0 is finished once the switch ends, whether or not a case matched.
                return;
            } // if 0

            // Slot 1 goes to the true branch, which fetches its target only for type numbers 0 to
            // 33.
            if (index == 1) {
                addSubNodeTrueStatement(index, node);
                return;
            } // if 1

            // Slot 2 goes to the false branch. Any slot other than 0, 1 or 2 gets here and falls
            // through with no effect.
            if (index == 2) {
                addSubNodeFalseStatement(index, node);
                return;
            } // if 2
        }
    }

}
