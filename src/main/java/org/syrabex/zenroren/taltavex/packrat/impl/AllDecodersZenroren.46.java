package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;

/**
 * Utility class for decode classes
 */
public final class AllDecodersZenroren
{
    /**
     * This class routes the sub-elements of a for-normal pattern into the matching part of its
     * peer. Each call names the slot by index and the construct by element type. For constructs
     * with nested parts, a child peer is created through the slot's Indirect and a fresh decoder
     * is attached to the element.
     */
    public static final class ForNormalDecoder implements NodeConstruction
    {
        private final JStatementPeer.ForNormalPatternPeer peer_;

        /**
         * The peer must be non-null. Every matched branch dereferences peer_ with no check, so a
         * null peer throws NullPointerException on the first call whose index and type match a
         * branch.
         */
        public ForNormalDecoder(JStatementPeer.ForNormalPatternPeer peer)
        {
            peer_ = peer;
        }

        // index 0: initialisation statement, 1: conditional expression, 2: loop end statement, 3: body statements
        @Override
        public final void addSubNode(int index, ResolvedPackratElement element)
        {
            // Slot 0 holds the initialisation statement. Its type codes 0 to 33 form one table,
            // and slot 2 (loop end) and slot 3 (body) repeat that table branch for branch. Only
            // the Indirect getter differs between the three. A change to one table has to be made
            // in all three, or the same element type would build different nodes depending on
            // which slot it arrived in. An index other than 0 to 3 matches no block and the
            // element is dropped without error.
            if ((index == 0))
            {
                // The type tests are separate ifs rather than an else-if chain. Because the type
                // is read once into this local, at most one branch can match. A type with no
                // branch falls through all of them and the element is ignored silently.
                int type = element.getType();
                if ((type == 0))
                {
                    // The Indirect is fetched again in every branch rather than once per slot. A
                    // null result skips the element entirely: no child is created, no decoder is
                    // attached and no error is raised.
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        JStatementPeer.StructDefBlockPatternPeer structDefBlock = (initIndirect.createStructDefBlock());
                        // A null child peer skips both the decoder and the end() call. The element
                        // then has no construction set from this branch for its nested parts.
                        if (structDefBlock != null)
                        {
                            // The new decoder is attached to the element before end() is called on
                            // the child peer. Every branch that builds a child keeps this order,
                            // so changing it here alone would make this construct differ from all
                            // the others. The decoder is constructed from the child peer alone,
                            // with no reference to peer_ passed in.
                            element.updateConstruction(new StructDefBlockDecoder(structDefBlock));
                            // end() is reached only when a child peer exists, so a null child
                            // never has end() called on it.
                            structDefBlock.end();
                        }
                    }
                }
                if ((type == 1))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        BaseToken baseToken2 = element.getBaseArgumentToken(1);
                        // Token 0 supplies only a position, as line and character. Token 1
                        // supplies a string value plus its own position. This type therefore needs
                        // at least two base argument tokens on the element. No child peer comes
                        // back, so no decoder is attached.
                        initIndirect.createInlineRequest(baseToken1.getLineNumber(),baseToken1.getCharacterNumber(),baseToken2.getStringValue(),baseToken2.getLineNumber(),baseToken2.getCharacterNumber());
                    }
                }
                if ((type == 2))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        // A function definition block reads no token; its position and name, if
                        // any, are left to the attached decoder. Types 0, 3 and 4 are created the
                        // same way.
                        JStatementPeer.FunctionDefBlockPatternPeer functionDefBlock = (initIndirect.createFunctionDefBlock());
                        if (functionDefBlock != null)
                        {
                            element.updateConstruction(new FunctionDefBlockDecoder(functionDefBlock));
                            functionDefBlock.end();
                        }
                    }
                }
                if ((type == 3))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        JStatementPeer.DesignBlockPatternPeer designBlock = (initIndirect.createDesignBlock());
                        if (designBlock != null)
                        {
                            element.updateConstruction(new DesignBlockDecoder(designBlock));
                            designBlock.end();
                        }
                    }
                }
                if ((type == 4))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        JStatementPeer.AdjustBlockPatternPeer adjustBlock = (initIndirect.createAdjustBlock());
                        if (adjustBlock != null)
                        {
                            element.updateConstruction(new AdjustBlockDecoder(adjustBlock));
                            adjustBlock.end();
                        }
                    }
                }
                if ((type == 5))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        BaseToken baseToken2 = element.getBaseArgumentToken(1);
                        // This uses the same two-token split as type 1: position from token 0,
                        // string and position from token 1. Unlike type 1, a child peer comes
                        // back, so a decoder is attached for the nested parts.
                        JStatementPeer.SubroutineDefPatternPeer subroutineDef = (initIndirect.createSubroutineDef(baseToken1.getLineNumber(),baseToken1.getCharacterNumber(),baseToken2.getStringValue(),baseToken2.getLineNumber(),baseToken2.getCharacterNumber()));
                        if (subroutineDef != null)
                        {
                            element.updateConstruction(new SubroutineDefDecoder(subroutineDef));
                            subroutineDef.end();
                        }
                    }
                }
                if ((type == 6))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        BaseToken baseToken2 = element.getBaseArgumentToken(1);
                        BaseToken baseToken3 = element.getBaseArgumentToken(2);
                        // Three tokens are read, and each is passed as string value, line and
                        // character in that order, giving nine arguments. The element must carry
                        // at least three base argument tokens. This is a leaf: nothing is returned
                        // and no decoder is attached.
                        initIndirect.createExternDesignBlock(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber(),baseToken2.getStringValue(),baseToken2.getLineNumber(),baseToken2.getCharacterNumber(),baseToken3.getStringValue(),baseToken3.getLineNumber(),baseToken3.getCharacterNumber());
                    }
                }
                if ((type == 7))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.IfElsePatternPeer ifElseStatement = (initIndirect.createIfElse(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (ifElseStatement != null)
                        {
                            element.updateConstruction(new IfElseDecoder(ifElseStatement));
                            ifElseStatement.end();
                        }
                    }
                }
                if ((type == 8))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.IfPatternPeer ifStatement = (initIndirect.createIf(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (ifStatement != null)
                        {
                            element.updateConstruction(new IfDecoder(ifStatement));
                            ifStatement.end();
                        }
                    }
                }
                if ((type == 9))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.RepeatPatternPeer repeatStatement = (initIndirect.createRepeat(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (repeatStatement != null)
                        {
                            element.updateConstruction(new RepeatDecoder(repeatStatement));
                            repeatStatement.end();
                        }
                    }
                }
                if ((type == 10))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.WhilePatternPeer whileStatement = (initIndirect.createWhile(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (whileStatement != null)
                        {
                            element.updateConstruction(new WhileDecoder(whileStatement));
                            whileStatement.end();
                        }
                    }
                }
                if ((type == 11))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        BaseToken baseToken2 = element.getBaseArgumentToken(1);
                        JStatementPeer.ForOverPatternPeer forOverStatement = (initIndirect.createForOver(baseToken1.getLineNumber(),baseToken1.getCharacterNumber(),baseToken2.getStringValue(),baseToken2.getLineNumber(),baseToken2.getCharacterNumber()));
                        if (forOverStatement != null)
                        {
                            element.updateConstruction(new ForOverDecoder(forOverStatement));
                            forOverStatement.end();
                        }
                    }
                }
                if ((type == 12))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.ForNormalPatternPeer forNormalStatement = (initIndirect.createForNormal(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (forNormalStatement != null)
                        {
                            // A for loop nested in the initialisation slot gets its own
                            // ForNormalDecoder for its own child peer. Nesting is therefore
                            // handled by recursion, with each level holding only the peer it was
                            // given. Only token 0's position is passed when the child is created.
                            element.updateConstruction(new ForNormalDecoder(forNormalStatement));
                            forNormalStatement.end();
                        }
                    }
                }
                if ((type == 13))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.OnTypePatternPeer onTypeStatement = (initIndirect.createOnType(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (onTypeStatement != null)
                        {
                            element.updateConstruction(new OnTypeDecoder(onTypeStatement));
                            onTypeStatement.end();
                        }
                    }
                }
                if ((type == 14))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.RepeatUntilPatternPeer repeatUntilStatement = (initIndirect.createRepeatUntil(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (repeatUntilStatement != null)
                        {
                            element.updateConstruction(new RepeatUntilDecoder(repeatUntilStatement));
                            repeatUntilStatement.end();
                        }
                    }
                }
                if ((type == 15))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // This is a leaf: the call returns nothing kept here and no decoder is
                        // attached. Any nested parts of the element get no construction from this
                        // branch.
                        initIndirect.createBreakSimple(baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 16))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // The flag comes from general boolean 0, with false passed as the second
                        // argument. It goes first in the argument list, ahead of token 0's string
                        // value and position.
                        JStatementPeer.LocalDeclarationPatternPeer localDeclaration = (initIndirect.createLocalDeclaration(element.getGeneralBoolean(0,false),baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (localDeclaration != null)
                        {
                            element.updateConstruction(new LocalDeclarationDecoder(localDeclaration));
                            localDeclaration.end();
                        }
                    }
                }
                if ((type == 17))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.LocalDefinePatternPeer localDefine = (initIndirect.createLocalDefine(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (localDefine != null)
                        {
                            element.updateConstruction(new LocalDefineDecoder(localDefine));
                            localDefine.end();
                        }
                    }
                }
                if ((type == 18))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // A local label definition passes token 0's string value and position. It
                        // is a leaf with no decoder.
                        initIndirect.createLocalLabelDef(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 19))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // A label definition takes the same three arguments as a local label
                        // definition but goes to createLabelDef. It is a leaf with no decoder.
                        initIndirect.createLabelDef(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 20))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.OrgDeclarationPatternPeer orgDeclaration = (initIndirect.createOrgDeclaration(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (orgDeclaration != null)
                        {
                            element.updateConstruction(new OrgDeclarationDecoder(orgDeclaration));
                            orgDeclaration.end();
                        }
                    }
                }
                if ((type == 21))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // The CPU declarations (types 21 to 23) pass only token 0's position and
                        // return nothing kept here, so no decoder is attached.
                        initIndirect.createCPU6502Declaration(baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 22))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        initIndirect.createCPUAVR5Declaration(baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 23))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        initIndirect.createCPUPIC16Declaration(baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 24))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // Besides the position, token 0's string value is passed to the op-assign
                        // statement. Without it the created statement would have only a location.
                        JStatementPeer.OpAssignOperationPatternPeer operationAssignmentStatement = (initIndirect.createOpAssignOperation(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (operationAssignmentStatement != null)
                        {
                            // Statement op-assign is paired with OpAssignOperationDecoder_1. The
                            // condition slot pairs its expression peer with
                            // OpAssignOperationDecoder. The same pairing of the _1 decoder with
                            // statement peers holds for AssignmentDecoder_1, FunctionCallDecoder_1
                            // and BlockDecoder_1, so a new statement branch should follow it.
                            element.updateConstruction(new OpAssignOperationDecoder_1(operationAssignmentStatement));
                            operationAssignmentStatement.end();
                        }
                    }
                }
                if ((type == 25))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.ByteDataPatternPeer byteData = (initIndirect.createByteData(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (byteData != null)
                        {
                            element.updateConstruction(new ByteDataDecoder(byteData));
                            byteData.end();
                        }
                    }
                }
                if ((type == 26))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.ShortDataPatternPeer shortData = (initIndirect.createShortData(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (shortData != null)
                        {
                            element.updateConstruction(new ShortDataDecoder(shortData));
                            shortData.end();
                        }
                    }
                }
                if ((type == 27))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.IntDataPatternPeer intData = (initIndirect.createIntData(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (intData != null)
                        {
                            element.updateConstruction(new IntDataDecoder(intData));
                            intData.end();
                        }
                    }
                }
                if ((type == 28))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.StructDataPatternPeer structData = (initIndirect.createStructData(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (structData != null)
                        {
                            element.updateConstruction(new StructDataDecoder(structData));
                            structData.end();
                        }
                    }
                }
                if ((type == 29))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.AssignmentPatternPeer assignmentStatement = (initIndirect.createAssignment(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (assignmentStatement != null)
                        {
                            element.updateConstruction(new AssignmentDecoder_1(assignmentStatement));
                            assignmentStatement.end();
                        }
                    }
                }
                if ((type == 30))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // The statement form of a function call takes the same leading flag as a
                        // local declaration, read the same way. The expression form in slot 1
                        // takes no flag.
                        JStatementPeer.FunctionCallPatternPeer functionCallStatement = (initIndirect.createFunctionCall(element.getGeneralBoolean(0,false),baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (functionCallStatement != null)
                        {
                            element.updateConstruction(new FunctionCallDecoder_1(functionCallStatement));
                            functionCallStatement.end();
                        }
                    }
                }
                if ((type == 31))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        // The ML construct reads no token. The child is created from the Indirect
                        // alone and then gets its own decoder.
                        JStatementPeer.MLPatternPeer MLData = (initIndirect.createML());
                        if (MLData != null)
                        {
                            element.updateConstruction(new MLDecoder(MLData));
                            MLData.end();
                        }
                    }
                }
                if ((type == 32))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        // The block reads no token. Its statements are left to BlockDecoder_1.
                        JStatementPeer.BlockPatternPeer block = (initIndirect.createBlock());
                        if (block != null)
                        {
                            element.updateConstruction(new BlockDecoder_1(block));
                            block.end();
                        }
                    }
                }
                if ((type == 33))
                {
                    JStatementPeer.Indirect initIndirect = peer_.getJStatementForInitialisation();
                    if (initIndirect != null)
                    {
                        // The extra semicolon is the only statement type here that reads no token
                        // and builds no child. It is recorded with no position at all.
                        initIndirect.createExtraSemiColon();
                    }
                }
            }
            // Slot 1 holds the condition expression. Its type codes 0 to 30 come from a separate
            // expression table, so a number means something different here than in slots 0, 2 and
            // 3. For example, type 0 builds a struct definition block in a statement slot but an
            // op-assign expression in this slot. Statement codes 31 to 33 have no branch here, so
            // such an element builds nothing.
            if ((index == 1))
            {
                int type = element.getType();
                if ((type == 0))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.OpAssignOperationPatternPeer operationAssignmentExpression = (conditonalExpressionIndirect.createOpAssignOperation(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (operationAssignmentExpression != null)
                        {
                            // This is the expression op-assign decoder, matched to
                            // JExpressionPeer.OpAssignOperationPatternPeer. Using the statement
                            // variant's decoder here would break the pairing described for the
                            // statement slots.
                            element.updateConstruction(new OpAssignOperationDecoder(operationAssignmentExpression));
                            operationAssignmentExpression.end();
                        }
                    }
                }
                if ((type == 1))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // Post-increment, and post-decrement at type 2, take only token 0's
                        // position. They differ from pre-increment and pre-decrement at types 14
                        // and 15, which have their own peers and decoders.
                        JExpressionPeer.PostIncPatternPeer postIncExpression = (conditonalExpressionIndirect.createPostInc(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (postIncExpression != null)
                        {
                            element.updateConstruction(new PostIncDecoder(postIncExpression));
                            postIncExpression.end();
                        }
                    }
                }
                if ((type == 2))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.PostDecPatternPeer postDecExpression = (conditonalExpressionIndirect.createPostDec(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (postDecExpression != null)
                        {
                            element.updateConstruction(new PostDecDecoder(postDecExpression));
                            postDecExpression.end();
                        }
                    }
                }
                if ((type == 3))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer assignmentExpression = (conditonalExpressionIndirect.createAssignment(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (assignmentExpression != null)
                        {
                            element.updateConstruction(new AssignmentDecoder(assignmentExpression));
                            assignmentExpression.end();
                        }
                    }
                }
                if ((type == 4))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // A messy assignment has its own code, peer and decoder, distinct from the
                        // plain assignment at type 3. Both take only token 0's position.
                        JExpressionPeer.MessyAssignmentPatternPeer messyAssignmentExpression = (conditonalExpressionIndirect.createMessyAssignment(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (messyAssignmentExpression != null)
                        {
                            element.updateConstruction(new MessyAssignmentDecoder(messyAssignmentExpression));
                            messyAssignmentExpression.end();
                        }
                    }
                }
                if ((type == 5))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // BinaryTop passes token 0's string value as well as its position.
                        // LessThan, GreaterThan, Addition, Subtraction, Multiplication and Divide
                        // pass the position only.
                        JExpressionPeer.BinaryTopPatternPeer binaryTopExpression = (conditonalExpressionIndirect.createBinaryTop(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (binaryTopExpression != null)
                        {
                            element.updateConstruction(new BinaryTopDecoder(binaryTopExpression));
                            binaryTopExpression.end();
                        }
                    }
                }
                if ((type == 6))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // Only token 0's position is passed here, and its string value is not
                        // read. The same holds for types 7 to 11 and 14 to 19 in this slot.
                        JExpressionPeer.LessThanPatternPeer lessThanExpression = (conditonalExpressionIndirect.createLessThan(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (lessThanExpression != null)
                        {
                            element.updateConstruction(new LessThanDecoder(lessThanExpression));
                            lessThanExpression.end();
                        }
                    }
                }
                if ((type == 7))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer greaterThanExpression = (conditonalExpressionIndirect.createGreaterThan(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (greaterThanExpression != null)
                        {
                            element.updateConstruction(new GreaterThanDecoder(greaterThanExpression));
                            greaterThanExpression.end();
                        }
                    }
                }
                if ((type == 8))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer additionExpression = (conditonalExpressionIndirect.createAddition(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (additionExpression != null)
                        {
                            element.updateConstruction(new AdditionDecoder(additionExpression));
                            additionExpression.end();
                        }
                    }
                }
                if ((type == 9))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer subtractionExpression = (conditonalExpressionIndirect.createSubtraction(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (subtractionExpression != null)
                        {
                            element.updateConstruction(new SubtractionDecoder(subtractionExpression));
                            subtractionExpression.end();
                        }
                    }
                }
                if ((type == 10))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer multiplicationExpression = (conditonalExpressionIndirect.createMultiplication(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (multiplicationExpression != null)
                        {
                            element.updateConstruction(new MultiplicationDecoder(multiplicationExpression));
                            multiplicationExpression.end();
                        }
                    }
                }
                if ((type == 11))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer divideExpression = (conditonalExpressionIndirect.createDivide(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (divideExpression != null)
                        {
                            element.updateConstruction(new DivideDecoder(divideExpression));
                            divideExpression.end();
                        }
                    }
                }
                if ((type == 12))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // Binary1 passes token 0's string value as well as its position, as
                        // BinaryTop does.
                        JExpressionPeer.Binary1PatternPeer binary1Expression = (conditonalExpressionIndirect.createBinary1(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (binary1Expression != null)
                        {
                            element.updateConstruction(new Binary1Decoder(binary1Expression));
                            binary1Expression.end();
                        }
                    }
                }
                if ((type == 13))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // Binary2 passes token 0's string value as well as its position, as
                        // BinaryTop and Binary1 do.
                        JExpressionPeer.Binary2PatternPeer binary2Expression = (conditonalExpressionIndirect.createBinary2(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (binary2Expression != null)
                        {
                            element.updateConstruction(new Binary2Decoder(binary2Expression));
                            binary2Expression.end();
                        }
                    }
                }
                if ((type == 14))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.PreIncPatternPeer preIncExpression = (conditonalExpressionIndirect.createPreInc(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (preIncExpression != null)
                        {
                            element.updateConstruction(new PreIncDecoder(preIncExpression));
                            preIncExpression.end();
                        }
                    }
                }
                if ((type == 15))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.PreDecPatternPeer preDecExpression = (conditonalExpressionIndirect.createPreDec(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (preDecExpression != null)
                        {
                            element.updateConstruction(new PreDecDecoder(preDecExpression));
                            preDecExpression.end();
                        }
                    }
                }
                if ((type == 16))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer notExpression = (conditonalExpressionIndirect.createNot(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (notExpression != null)
                        {
                            element.updateConstruction(new NotDecoder(notExpression));
                            notExpression.end();
                        }
                    }
                }
                if ((type == 17))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer negativeExpression = (conditonalExpressionIndirect.createNegative(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (negativeExpression != null)
                        {
                            element.updateConstruction(new NegativeDecoder(negativeExpression));
                            negativeExpression.end();
                        }
                    }
                }
                if ((type == 18))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // ArrayRef and ArrayRefNoBounds (type 19) are separate codes with separate
                        // peers and decoders, and each reads only token 0's position.
                        JExpressionPeer.ArrayRefPatternPeer arrayRefExpression = (conditonalExpressionIndirect.createArrayRef(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (arrayRefExpression != null)
                        {
                            element.updateConstruction(new ArrayRefDecoder(arrayRefExpression));
                            arrayRefExpression.end();
                        }
                    }
                }
                if ((type == 19))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer arrayRefNoBoundsExpression = (conditonalExpressionIndirect.createArrayRefNoBounds(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (arrayRefNoBoundsExpression != null)
                        {
                            element.updateConstruction(new ArrayRefNoBoundsDecoder(arrayRefNoBoundsExpression));
                            arrayRefNoBoundsExpression.end();
                        }
                    }
                }
                if ((type == 20))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // The expression form of a function call passes token 0's string value and
                        // position but no boolean flag. It uses FunctionCallDecoder, while the
                        // statement slots use FunctionCallDecoder_1 with their own peer type.
                        JExpressionPeer.FunctionCallPatternPeer functionCallExpression = (conditonalExpressionIndirect.createFunctionCall(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (functionCallExpression != null)
                        {
                            element.updateConstruction(new FunctionCallDecoder(functionCallExpression));
                            functionCallExpression.end();
                        }
                    }
                }
                if ((type == 21))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // An array expression takes only token 0's position. Its elements are left
                        // to the attached ArrayDecoder.
                        JExpressionPeer.ArrayPatternPeer arrayDataElement = (conditonalExpressionIndirect.createArray(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (arrayDataElement != null)
                        {
                            element.updateConstruction(new ArrayDecoder(arrayDataElement));
                            arrayDataElement.end();
                        }
                    }
                }
                if ((type == 22))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // A local label reference passes token 0's string value and position. It
                        // is a leaf: nothing is returned and no decoder is attached.
                        conditonalExpressionIndirect.createLocalLabelRef(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 23))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        // A variable reference reads no token, so no position is passed when the
                        // child is created. Any detail it carries has to come through the attached
                        // decoder.
                        JExpressionPeer.VariableRefPatternPeer variableRefExpression = (conditonalExpressionIndirect.createVariableRef());
                        if (variableRefExpression != null)
                        {
                            element.updateConstruction(new VariableRefDecoder(variableRefExpression));
                            variableRefExpression.end();
                        }
                    }
                }
                if ((type == 24))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // The double literal passes getDoubleValue with the token's position. It
                        // is a leaf, so no decoder is attached and the literal is complete after
                        // this call.
                        conditonalExpressionIndirect.createDouble(baseToken1.getDoubleValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 25))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // The integer literal is read with getLongValue, so the value passed is a
                        // long, not an int. It is a leaf: nothing is returned and no decoder is
                        // attached.
                        conditonalExpressionIndirect.createInteger(baseToken1.getLongValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 26))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // The hex literal is passed as the token's string value, and no numeric
                        // value is read from the token here. This differs from the integer case,
                        // which passes getLongValue.
                        conditonalExpressionIndirect.createHexInt(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 27))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // The binary literal is also passed as the token's string value, with no
                        // numeric read at this step, matching the hex case.
                        conditonalExpressionIndirect.createBinaryInt(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 28))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // The string literal passes token 0's string value and position. It is a
                        // leaf with no decoder.
                        conditonalExpressionIndirect.createString(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 29))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // The boolean literal passes getBooleanValue with the token's position. It
                        // is a leaf with no decoder.
                        conditonalExpressionIndirect.createBoolean(baseToken1.getBooleanValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 30))
                {
                    JExpressionPeer.Indirect conditonalExpressionIndirect = peer_.getJExpressionForConditonal();
                    if (conditonalExpressionIndirect != null)
                    {
                        // A bracketed expression reads no token either. The child is created from
                        // the Indirect alone and then gets its own decoder.
                        JExpressionPeer.BracketedPatternPeer bracketedExpression = (conditonalExpressionIndirect.createBracketed());
                        if (bracketedExpression != null)
                        {
                            element.updateConstruction(new BracketedDecoder(bracketedExpression));
                            bracketedExpression.end();
                        }
                    }
                }
            }
            // Slot 2 holds the loop end statement. It uses the same statement table as slot 0,
            // fetched through getJStatementForLoopEnd, so any edit to a slot 0 branch has to be
            // made here too.
            if ((index == 2))
            {
                int type = element.getType();
                if ((type == 0))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        JStatementPeer.StructDefBlockPatternPeer structDefBlock = (loopEndIndirect.createStructDefBlock());
                        if (structDefBlock != null)
                        {
                            element.updateConstruction(new StructDefBlockDecoder(structDefBlock));
                            structDefBlock.end();
                        }
                    }
                }
                if ((type == 1))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        BaseToken baseToken2 = element.getBaseArgumentToken(1);
                        // In the loop end slot, token 0 gives only the position and token 1 gives
                        // string and position, as in slot 0.
                        loopEndIndirect.createInlineRequest(baseToken1.getLineNumber(),baseToken1.getCharacterNumber(),baseToken2.getStringValue(),baseToken2.getLineNumber(),baseToken2.getCharacterNumber());
                    }
                }
                if ((type == 2))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        JStatementPeer.FunctionDefBlockPatternPeer functionDefBlock = (loopEndIndirect.createFunctionDefBlock());
                        if (functionDefBlock != null)
                        {
                            element.updateConstruction(new FunctionDefBlockDecoder(functionDefBlock));
                            functionDefBlock.end();
                        }
                    }
                }
                if ((type == 3))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        JStatementPeer.DesignBlockPatternPeer designBlock = (loopEndIndirect.createDesignBlock());
                        if (designBlock != null)
                        {
                            element.updateConstruction(new DesignBlockDecoder(designBlock));
                            designBlock.end();
                        }
                    }
                }
                if ((type == 4))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        JStatementPeer.AdjustBlockPatternPeer adjustBlock = (loopEndIndirect.createAdjustBlock());
                        if (adjustBlock != null)
                        {
                            element.updateConstruction(new AdjustBlockDecoder(adjustBlock));
                            adjustBlock.end();
                        }
                    }
                }
                if ((type == 5))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        BaseToken baseToken2 = element.getBaseArgumentToken(1);
                        JStatementPeer.SubroutineDefPatternPeer subroutineDef = (loopEndIndirect.createSubroutineDef(baseToken1.getLineNumber(),baseToken1.getCharacterNumber(),baseToken2.getStringValue(),baseToken2.getLineNumber(),baseToken2.getCharacterNumber()));
                        if (subroutineDef != null)
                        {
                            element.updateConstruction(new SubroutineDefDecoder(subroutineDef));
                            subroutineDef.end();
                        }
                    }
                }
                if ((type == 6))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        BaseToken baseToken2 = element.getBaseArgumentToken(1);
                        BaseToken baseToken3 = element.getBaseArgumentToken(2);
                        // Three tokens, each passed as string, line and character, as in slot 0.
                        // The element needs at least three base argument tokens.
                        loopEndIndirect.createExternDesignBlock(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber(),baseToken2.getStringValue(),baseToken2.getLineNumber(),baseToken2.getCharacterNumber(),baseToken3.getStringValue(),baseToken3.getLineNumber(),baseToken3.getCharacterNumber());
                    }
                }
                if ((type == 7))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.IfElsePatternPeer ifElseStatement = (loopEndIndirect.createIfElse(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (ifElseStatement != null)
                        {
                            element.updateConstruction(new IfElseDecoder(ifElseStatement));
                            ifElseStatement.end();
                        }
                    }
                }
                if ((type == 8))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.IfPatternPeer ifStatement = (loopEndIndirect.createIf(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (ifStatement != null)
                        {
                            element.updateConstruction(new IfDecoder(ifStatement));
                            ifStatement.end();
                        }
                    }
                }
                if ((type == 9))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.RepeatPatternPeer repeatStatement = (loopEndIndirect.createRepeat(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (repeatStatement != null)
                        {
                            element.updateConstruction(new RepeatDecoder(repeatStatement));
                            repeatStatement.end();
                        }
                    }
                }
                if ((type == 10))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.WhilePatternPeer whileStatement = (loopEndIndirect.createWhile(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (whileStatement != null)
                        {
                            element.updateConstruction(new WhileDecoder(whileStatement));
                            whileStatement.end();
                        }
                    }
                }
                if ((type == 11))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        BaseToken baseToken2 = element.getBaseArgumentToken(1);
                        JStatementPeer.ForOverPatternPeer forOverStatement = (loopEndIndirect.createForOver(baseToken1.getLineNumber(),baseToken1.getCharacterNumber(),baseToken2.getStringValue(),baseToken2.getLineNumber(),baseToken2.getCharacterNumber()));
                        if (forOverStatement != null)
                        {
                            element.updateConstruction(new ForOverDecoder(forOverStatement));
                            forOverStatement.end();
                        }
                    }
                }
                if ((type == 12))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // A for loop in the loop end slot also recurses into a new
                        // ForNormalDecoder holding the nested peer.
                        JStatementPeer.ForNormalPatternPeer forNormalStatement = (loopEndIndirect.createForNormal(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (forNormalStatement != null)
                        {
                            element.updateConstruction(new ForNormalDecoder(forNormalStatement));
                            forNormalStatement.end();
                        }
                    }
                }
                if ((type == 13))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.OnTypePatternPeer onTypeStatement = (loopEndIndirect.createOnType(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (onTypeStatement != null)
                        {
                            element.updateConstruction(new OnTypeDecoder(onTypeStatement));
                            onTypeStatement.end();
                        }
                    }
                }
                if ((type == 14))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.RepeatUntilPatternPeer repeatUntilStatement = (loopEndIndirect.createRepeatUntil(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (repeatUntilStatement != null)
                        {
                            element.updateConstruction(new RepeatUntilDecoder(repeatUntilStatement));
                            repeatUntilStatement.end();
                        }
                    }
                }
                if ((type == 15))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        loopEndIndirect.createBreakSimple(baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 16))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // The leading flag from general boolean 0 is used as in slot 0, with false
                        // passed as the second argument.
                        JStatementPeer.LocalDeclarationPatternPeer localDeclaration = (loopEndIndirect.createLocalDeclaration(element.getGeneralBoolean(0,false),baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (localDeclaration != null)
                        {
                            element.updateConstruction(new LocalDeclarationDecoder(localDeclaration));
                            localDeclaration.end();
                        }
                    }
                }
                if ((type == 17))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.LocalDefinePatternPeer localDefine = (loopEndIndirect.createLocalDefine(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (localDefine != null)
                        {
                            element.updateConstruction(new LocalDefineDecoder(localDefine));
                            localDefine.end();
                        }
                    }
                }
                if ((type == 18))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        loopEndIndirect.createLocalLabelDef(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 19))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        loopEndIndirect.createLabelDef(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 20))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.OrgDeclarationPatternPeer orgDeclaration = (loopEndIndirect.createOrgDeclaration(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (orgDeclaration != null)
                        {
                            element.updateConstruction(new OrgDeclarationDecoder(orgDeclaration));
                            orgDeclaration.end();
                        }
                    }
                }
                if ((type == 21))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        loopEndIndirect.createCPU6502Declaration(baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 22))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        loopEndIndirect.createCPUAVR5Declaration(baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 23))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        loopEndIndirect.createCPUPIC16Declaration(baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 24))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.OpAssignOperationPatternPeer operationAssignmentStatement = (loopEndIndirect.createOpAssignOperation(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (operationAssignmentStatement != null)
                        {
                            element.updateConstruction(new OpAssignOperationDecoder_1(operationAssignmentStatement));
                            operationAssignmentStatement.end();
                        }
                    }
                }
                if ((type == 25))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.ByteDataPatternPeer byteData = (loopEndIndirect.createByteData(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (byteData != null)
                        {
                            element.updateConstruction(new ByteDataDecoder(byteData));
                            byteData.end();
                        }
                    }
                }
                if ((type == 26))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.ShortDataPatternPeer shortData = (loopEndIndirect.createShortData(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (shortData != null)
                        {
                            element.updateConstruction(new ShortDataDecoder(shortData));
                            shortData.end();
                        }
                    }
                }
                if ((type == 27))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.IntDataPatternPeer intData = (loopEndIndirect.createIntData(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (intData != null)
                        {
                            element.updateConstruction(new IntDataDecoder(intData));
                            intData.end();
                        }
                    }
                }
                if ((type == 28))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.StructDataPatternPeer structData = (loopEndIndirect.createStructData(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (structData != null)
                        {
                            element.updateConstruction(new StructDataDecoder(structData));
                            structData.end();
                        }
                    }
                }
                if ((type == 29))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.AssignmentPatternPeer assignmentStatement = (loopEndIndirect.createAssignment(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (assignmentStatement != null)
                        {
                            element.updateConstruction(new AssignmentDecoder_1(assignmentStatement));
                            assignmentStatement.end();
                        }
                    }
                }
                if ((type == 30))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.FunctionCallPatternPeer functionCallStatement = (loopEndIndirect.createFunctionCall(element.getGeneralBoolean(0,false),baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (functionCallStatement != null)
                        {
                            element.updateConstruction(new FunctionCallDecoder_1(functionCallStatement));
                            functionCallStatement.end();
                        }
                    }
                }
                if ((type == 31))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        JStatementPeer.MLPatternPeer MLData = (loopEndIndirect.createML());
                        if (MLData != null)
                        {
                            element.updateConstruction(new MLDecoder(MLData));
                            MLData.end();
                        }
                    }
                }
                if ((type == 32))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        JStatementPeer.BlockPatternPeer block = (loopEndIndirect.createBlock());
                        if (block != null)
                        {
                            element.updateConstruction(new BlockDecoder_1(block));
                            block.end();
                        }
                    }
                }
                if ((type == 33))
                {
                    JStatementPeer.Indirect loopEndIndirect = peer_.getJStatementForLoopEnd();
                    if (loopEndIndirect != null)
                    {
                        // The extra semicolon builds no child and reads no token, as in slot 0.
                        loopEndIndirect.createExtraSemiColon();
                    }
                }
            }
            // Slot 3 holds the body statements. It again uses the same statement table, through
            // getJStatementForStatements. Each body statement arrives as its own call with index 3
            // and issues its own create call on the Indirect.
            if ((index == 3))
            {
                int type = element.getType();
                if ((type == 0))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        JStatementPeer.StructDefBlockPatternPeer structDefBlock = (statementIndirect.createStructDefBlock());
                        if (structDefBlock != null)
                        {
                            element.updateConstruction(new StructDefBlockDecoder(structDefBlock));
                            structDefBlock.end();
                        }
                    }
                }
                if ((type == 1))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        BaseToken baseToken2 = element.getBaseArgumentToken(1);
                        // In the body slot, token 0 gives only the position and token 1 gives
                        // string and position.
                        statementIndirect.createInlineRequest(baseToken1.getLineNumber(),baseToken1.getCharacterNumber(),baseToken2.getStringValue(),baseToken2.getLineNumber(),baseToken2.getCharacterNumber());
                    }
                }
                if ((type == 2))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        JStatementPeer.FunctionDefBlockPatternPeer functionDefBlock = (statementIndirect.createFunctionDefBlock());
                        if (functionDefBlock != null)
                        {
                            element.updateConstruction(new FunctionDefBlockDecoder(functionDefBlock));
                            functionDefBlock.end();
                        }
                    }
                }
                if ((type == 3))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        JStatementPeer.DesignBlockPatternPeer designBlock = (statementIndirect.createDesignBlock());
                        if (designBlock != null)
                        {
                            element.updateConstruction(new DesignBlockDecoder(designBlock));
                            designBlock.end();
                        }
                    }
                }
                if ((type == 4))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        JStatementPeer.AdjustBlockPatternPeer adjustBlock = (statementIndirect.createAdjustBlock());
                        if (adjustBlock != null)
                        {
                            element.updateConstruction(new AdjustBlockDecoder(adjustBlock));
                            adjustBlock.end();
                        }
                    }
                }
                if ((type == 5))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        BaseToken baseToken2 = element.getBaseArgumentToken(1);
                        JStatementPeer.SubroutineDefPatternPeer subroutineDef = (statementIndirect.createSubroutineDef(baseToken1.getLineNumber(),baseToken1.getCharacterNumber(),baseToken2.getStringValue(),baseToken2.getLineNumber(),baseToken2.getCharacterNumber()));
                        if (subroutineDef != null)
                        {
                            element.updateConstruction(new SubroutineDefDecoder(subroutineDef));
                            subroutineDef.end();
                        }
                    }
                }
                if ((type == 6))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        BaseToken baseToken2 = element.getBaseArgumentToken(1);
                        BaseToken baseToken3 = element.getBaseArgumentToken(2);
                        // Three tokens, each passed as string, line and character; the element
                        // needs at least three base argument tokens.
                        statementIndirect.createExternDesignBlock(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber(),baseToken2.getStringValue(),baseToken2.getLineNumber(),baseToken2.getCharacterNumber(),baseToken3.getStringValue(),baseToken3.getLineNumber(),baseToken3.getCharacterNumber());
                    }
                }
                if ((type == 7))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.IfElsePatternPeer ifElseStatement = (statementIndirect.createIfElse(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (ifElseStatement != null)
                        {
                            element.updateConstruction(new IfElseDecoder(ifElseStatement));
                            ifElseStatement.end();
                        }
                    }
                }
                if ((type == 8))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.IfPatternPeer ifStatement = (statementIndirect.createIf(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (ifStatement != null)
                        {
                            element.updateConstruction(new IfDecoder(ifStatement));
                            ifStatement.end();
                        }
                    }
                }
                if ((type == 9))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.RepeatPatternPeer repeatStatement = (statementIndirect.createRepeat(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (repeatStatement != null)
                        {
                            element.updateConstruction(new RepeatDecoder(repeatStatement));
                            repeatStatement.end();
                        }
                    }
                }
                if ((type == 10))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.WhilePatternPeer whileStatement = (statementIndirect.createWhile(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (whileStatement != null)
                        {
                            element.updateConstruction(new WhileDecoder(whileStatement));
                            whileStatement.end();
                        }
                    }
                }
                if ((type == 11))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        BaseToken baseToken2 = element.getBaseArgumentToken(1);
                        JStatementPeer.ForOverPatternPeer forOverStatement = (statementIndirect.createForOver(baseToken1.getLineNumber(),baseToken1.getCharacterNumber(),baseToken2.getStringValue(),baseToken2.getLineNumber(),baseToken2.getCharacterNumber()));
                        if (forOverStatement != null)
                        {
                            element.updateConstruction(new ForOverDecoder(forOverStatement));
                            forOverStatement.end();
                        }
                    }
                }
                if ((type == 12))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // A for loop inside the body recurses into a new ForNormalDecoder for the
                        // nested peer. Each level only ever receives its own peer.
                        JStatementPeer.ForNormalPatternPeer forNormalStatement = (statementIndirect.createForNormal(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (forNormalStatement != null)
                        {
                            element.updateConstruction(new ForNormalDecoder(forNormalStatement));
                            forNormalStatement.end();
                        }
                    }
                }
                if ((type == 13))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.OnTypePatternPeer onTypeStatement = (statementIndirect.createOnType(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (onTypeStatement != null)
                        {
                            element.updateConstruction(new OnTypeDecoder(onTypeStatement));
                            onTypeStatement.end();
                        }
                    }
                }
                if ((type == 14))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.RepeatUntilPatternPeer repeatUntilStatement = (statementIndirect.createRepeatUntil(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (repeatUntilStatement != null)
                        {
                            element.updateConstruction(new RepeatUntilDecoder(repeatUntilStatement));
                            repeatUntilStatement.end();
                        }
                    }
                }
                if ((type == 15))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        statementIndirect.createBreakSimple(baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 16))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        // The leading flag from general boolean 0 is used as in the other
                        // statement slots, with false as the second argument.
                        JStatementPeer.LocalDeclarationPatternPeer localDeclaration = (statementIndirect.createLocalDeclaration(element.getGeneralBoolean(0,false),baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (localDeclaration != null)
                        {
                            element.updateConstruction(new LocalDeclarationDecoder(localDeclaration));
                            localDeclaration.end();
                        }
                    }
                }
                if ((type == 17))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.LocalDefinePatternPeer localDefine = (statementIndirect.createLocalDefine(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (localDefine != null)
                        {
                            element.updateConstruction(new LocalDefineDecoder(localDefine));
                            localDefine.end();
                        }
                    }
                }
                if ((type == 18))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        statementIndirect.createLocalLabelDef(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 19))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        statementIndirect.createLabelDef(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 20))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.OrgDeclarationPatternPeer orgDeclaration = (statementIndirect.createOrgDeclaration(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (orgDeclaration != null)
                        {
                            element.updateConstruction(new OrgDeclarationDecoder(orgDeclaration));
                            orgDeclaration.end();
                        }
                    }
                }
                if ((type == 21))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        statementIndirect.createCPU6502Declaration(baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 22))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        statementIndirect.createCPUAVR5Declaration(baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 23))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        statementIndirect.createCPUPIC16Declaration(baseToken1.getLineNumber(),baseToken1.getCharacterNumber());
                    }
                }
                if ((type == 24))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.OpAssignOperationPatternPeer operationAssignmentStatement = (statementIndirect.createOpAssignOperation(baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (operationAssignmentStatement != null)
                        {
                            element.updateConstruction(new OpAssignOperationDecoder_1(operationAssignmentStatement));
                            operationAssignmentStatement.end();
                        }
                    }
                }
                if ((type == 25))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.ByteDataPatternPeer byteData = (statementIndirect.createByteData(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (byteData != null)
                        {
                            element.updateConstruction(new ByteDataDecoder(byteData));
                            byteData.end();
                        }
                    }
                }
                if ((type == 26))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.ShortDataPatternPeer shortData = (statementIndirect.createShortData(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (shortData != null)
                        {
                            element.updateConstruction(new ShortDataDecoder(shortData));
                            shortData.end();
                        }
                    }
                }
                if ((type == 27))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.IntDataPatternPeer intData = (statementIndirect.createIntData(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (intData != null)
                        {
                            element.updateConstruction(new IntDataDecoder(intData));
                            intData.end();
                        }
                    }
                }
                if ((type == 28))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.StructDataPatternPeer structData = (statementIndirect.createStructData(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (structData != null)
                        {
                            element.updateConstruction(new StructDataDecoder(structData));
                            structData.end();
                        }
                    }
                }
                if ((type == 29))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.AssignmentPatternPeer assignmentStatement = (statementIndirect.createAssignment(baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (assignmentStatement != null)
                        {
                            element.updateConstruction(new AssignmentDecoder_1(assignmentStatement));
                            assignmentStatement.end();
                        }
                    }
                }
                if ((type == 30))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        BaseToken baseToken1 = element.getBaseArgumentToken(0);
                        JStatementPeer.FunctionCallPatternPeer functionCallStatement = (statementIndirect.createFunctionCall(element.getGeneralBoolean(0,false),baseToken1.getStringValue(),baseToken1.getLineNumber(),baseToken1.getCharacterNumber()));
                        if (functionCallStatement != null)
                        {
                            element.updateConstruction(new FunctionCallDecoder_1(functionCallStatement));
                            functionCallStatement.end();
                        }
                    }
                }
                if ((type == 31))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        JStatementPeer.MLPatternPeer MLData = (statementIndirect.createML());
                        if (MLData != null)
                        {
                            element.updateConstruction(new MLDecoder(MLData));
                            MLData.end();
                        }
                    }
                }
                if ((type == 32))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        JStatementPeer.BlockPatternPeer block = (statementIndirect.createBlock());
                        if (block != null)
                        {
                            element.updateConstruction(new BlockDecoder_1(block));
                            block.end();
                        }
                    }
                }
                if ((type == 33))
                {
                    JStatementPeer.Indirect statementIndirect = peer_.getJStatementForStatements();
                    if (statementIndirect != null)
                    {
                        // The extra semicolon builds no child and reads no token, as in the other
                        // statement slots.
                        statementIndirect.createExtraSemiColon();
                    }
                }
            }
        }
    }
}
