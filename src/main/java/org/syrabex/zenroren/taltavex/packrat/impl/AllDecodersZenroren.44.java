package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;

/**
 * Decoders that turn parsed packrat elements into expression and statement
 * constructions.
 */
public final class AllDecodersZenroren
{
    /**
     * Decoder for the for-over statement that holds the peer it was created with. The token, extra
     * value, mark and error callbacks shown here have empty bodies. Any such value delivered to
     * this decoder therefore does not reach the peer.
     */
    public static final class ForOverDecoder implements NodeConstruction
    {
        private final JStatementPeer.ForOverPatternPeer peer_;

        /**
         * Stores the given peer as is; no null check is made.
         */
        public ForOverDecoder(JStatementPeer.ForOverPatternPeer peer)
        {
            this.peer_ = peer;
        }

        @Override
        public final void addSubToken(int tokenIndex, BaseToken token)
        {
        }

        @Override
        public final void addExtraBoolean(int booleanIndex, boolean value)
        {
        }

        @Override
        public final void addExtraInt(int intIndex, int value)
        {
        }

        @Override
        public final void addExtraString(int stringIndex, String str)
        {
        }

        @Override
        public final void addExtraMark(int markIndex, BaseToken token)
        {
        }

        @Override
        public final void addExtraError(int parseRTposInt, ErrorInfo info)
        {
        }
    }

    /**
     * Decoder for a while statement. It creates the condition (sub node 0) and the body (sub node
     * 1) on its peer and hands each new child its own decoder.
     */
    public static final class WhileDecoder implements NodeConstruction
    {
        /**
         * The while statement peer that receives both the condition and the body. Every branch of
         * addSubNode reads from it.
         */
        private final JStatementPeer.WhilePatternPeer peer_;

        /**
         * Routes a parsed sub element of the while statement. Index 0 is the loop condition and
         * index 1 is the loop body, and any other index falls through both tests and has no
         * effect. Within each index, the element's type selects which node is created on the peer.
         */
        @Override
        public final void addSubNode(int nodeIndex, ResolvedPackratElement element)
        {
            // Sub node 0 is the loop condition
            if (nodeIndex==0)
            {
                // The type is the number of the alternative that matched, and it is only
                // meaningful for sub node 0. Every test uses a distinct constant and there is no
                // else chain, so at most one branch runs. A type outside 0..30, including a
                // negative one, falls through all of them and adds nothing to the peer.
                int type = element.getType();
                if (type==0) /* JExpressionPeer.OpAssignOperationPatternPeer */
                {
                    // The condition slot is fetched again inside each branch rather than once
                    // before the tests. A null result skips the element: no node is created, no
                    // decoder is attached, and the element keeps whatever construction it already
                    // had.
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.OpAssignOperationPatternPeer child = expResult.createOpAssignOperation(
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        // A null child also skips attachment. updateConstruction and end() are
                        // both left out, so the element's construction is not replaced.
                        if (child!=null)
                        {
                            NodeConstruction construction = new OpAssignOperationDecoder(child);
                            // The decoder is attached to the element before end() is called on the
                            // child, and every composite branch in both sub nodes keeps this
                            // order. Only the create, attach, end sequence is used here, so a
                            // change that ends the child first breaks that pattern.
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==1) /* JExpressionPeer.PostIncPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // Only the position of token 0 is used here; its text is not passed. The
                        // same holds for every fixed-operator branch below, such as PostDec,
                        // LessThan, Addition and Divide.
                        JExpressionPeer.PostIncPatternPeer child = expResult.createPostInc(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new PostIncDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==2) /* JExpressionPeer.PostDecPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.PostDecPatternPeer child = expResult.createPostDec(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new PostDecDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==3) /* JExpressionPeer.AssignmentPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer child = expResult.createAssignment(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new AssignmentDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==4) /* JExpressionPeer.MessyAssignmentPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer child = expResult.createMessyAssignment(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new MessyAssignmentDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==5) /* JExpressionPeer.BinaryTopPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // BinaryTop, Binary1 and Binary2 take the operator text from token 0
                        // together with its position. The fixed operators take the position alone,
                        // because their operator is already implied by the node type.
                        JExpressionPeer.BinaryTopPatternPeer child = expResult.createBinaryTop(
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new BinaryTopDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==6) /* JExpressionPeer.LessThanPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer child = expResult.createLessThan(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new LessThanDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==7) /* JExpressionPeer.GreaterThanPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer child = expResult.createGreaterThan(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new GreaterThanDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==8) /* JExpressionPeer.AdditionPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer child = expResult.createAddition(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new AdditionDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==9) /* JExpressionPeer.SubtractionPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer child = expResult.createSubtraction(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new SubtractionDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==10) /* JExpressionPeer.MultiplicationPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer child = expResult.createMultiplication(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new MultiplicationDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==11) /* JExpressionPeer.DividePatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer child = expResult.createDivide(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new DivideDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==12) /* JExpressionPeer.Binary1PatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer child = expResult.createBinary1(
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new Binary1Decoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==13) /* JExpressionPeer.Binary2PatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer child = expResult.createBinary2(
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new Binary2Decoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==14) /* JExpressionPeer.PreIncPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.PreIncPatternPeer child = expResult.createPreInc(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new PreIncDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==15) /* JExpressionPeer.PreDecPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.PreDecPatternPeer child = expResult.createPreDec(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new PreDecDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==16) /* JExpressionPeer.NotPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer child = expResult.createNot(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new NotDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==17) /* JExpressionPeer.NegativePatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer child = expResult.createNegative(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new NegativeDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==18) /* JExpressionPeer.ArrayRefPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer child = expResult.createArrayRef(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new ArrayRefDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==19) /* JExpressionPeer.ArrayRefNoBoundsPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer child = expResult.createArrayRefNoBounds(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new ArrayRefNoBoundsDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==20) /* JExpressionPeer.FunctionCallPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // The function name in the condition comes from token 0's text; its
                        // position comes from the same token.
                        JExpressionPeer.FunctionCallPatternPeer child = expResult.createFunctionCall(
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new FunctionCallDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==21) /* JExpressionPeer.ArrayPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer child = expResult.createArray(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new ArrayDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                // Leaf branches (22 and 24 through 29) create the value straight from token 0 and
                // get nothing back to decode. They never call updateConstruction or end(), so the
                // element's construction stays as it was.
                if (type==22) /* local label reference */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // A local label reference passes the label text from token 0 along with
                        // its position. It creates a leaf value, so no decoder is attached.
                        expResult.createLocalLabelRef(
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                    }
                }
                if (type==23) /* JExpressionPeer.VariableRefPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        // No token is read here, so the variable reference is created without a
                        // source position. Its decoder is attached as in the other composite
                        // branches.
                        JExpressionPeer.VariableRefPatternPeer child = expResult.createVariableRef();
                        if (child!=null)
                        {
                            NodeConstruction construction = new VariableRefDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==24) /* double literal */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // A double literal passes the token's double value with its position.
                        expResult.createDouble(
                                t.getDoubleValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                    }
                }
                if (type==25) /* integer literal */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // The integer literal passes the token's long value, so a literal beyond
                        // int range still reaches the peer intact at this step.
                        expResult.createInteger(
                                t.getLongValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                    }
                }
                if (type==26) /* hex integer literal */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // A hex literal is passed as the token's text, not as a converted number.
                        expResult.createHexInt(
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                    }
                }
                if (type==27) /* binary integer literal */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // A binary literal is passed as text too, like the hex literal above.
                        expResult.createBinaryInt(
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                    }
                }
                if (type==28) /* string literal */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        expResult.createString(
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                    }
                }
                if (type==29) /* boolean literal */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // A boolean literal passes the token's boolean value with its position.
                        expResult.createBoolean(
                                t.getBooleanValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                    }
                }
                if (type==30) /* JExpressionPeer.BracketedPatternPeer */
                {
                    JExpressionPeer.Indirect expResult = peer_.getJExpressionForConditional();
                    if (expResult!=null)
                    {
                        // A bracketed expression is also created without reading a token, so no
                        // position is passed at creation.
                        JExpressionPeer.BracketedPatternPeer child = expResult.createBracketed();
                        if (child!=null)
                        {
                            NodeConstruction construction = new BracketedDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }

            }
            // Sub node 1 is the loop body statement
            if (nodeIndex==1)
            {
                // Statement types are numbered apart from the condition's. Type 0 here is a struct
                // definition block, while type 0 under sub node 0 is an op-assignment expression.
                // The two tables must each follow their own alternative order. A value outside
                // 0..33 matches no test, so nothing is added to the peer.
                int type = element.getType();
                if (type==0) /* JStatementPeer.StructDefBlockPatternPeer */
                {
                    // The body slot is fetched per branch, like the condition slot. A null result
                    // means the body element is skipped entirely and its construction is left
                    // unchanged.
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        // The struct definition block reads no token and is created without a
                        // position. Its content is handled by the attached decoder.
                        JStatementPeer.StructDefBlockPatternPeer child = expResult.createStructDefBlock();
                        if (child!=null)
                        {
                            NodeConstruction construction = new StructDefBlockDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==1) /* inline request */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        // An inline request reads two tokens. Token 0 gives only a position; token
                        // 1 gives text plus its own position. For example, tokens at (3, 1) and
                        // (3, 8) with text s pass (3, 1, s, 3, 8). Both tokens must be present on
                        // the element.
                        BaseToken tOne = element.getBaseArgumentToken(0);
                        BaseToken tTwo = element.getBaseArgumentToken(1);
                        expResult.createInlineRequest(
                                tOne.getLineNumber(),
                                tOne.getCharacterNumber(),
                                tTwo.getStringValue(),
                                tTwo.getLineNumber(),
                                tTwo.getCharacterNumber()
                        );
                    }
                }
                if (type==2) /* JStatementPeer.FunctionDefBlockPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        // The function definition block is likewise created without reading a
                        // token.
                        JStatementPeer.FunctionDefBlockPatternPeer child = expResult.createFunctionDefBlock();
                        if (child!=null)
                        {
                            NodeConstruction construction = new FunctionDefBlockDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==3) /* JStatementPeer.DesignBlockPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        JStatementPeer.DesignBlockPatternPeer child = expResult.createDesignBlock();
                        if (child!=null)
                        {
                            NodeConstruction construction = new DesignBlockDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==4) /* JStatementPeer.AdjustBlockPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        JStatementPeer.AdjustBlockPatternPeer child = expResult.createAdjustBlock();
                        if (child!=null)
                        {
                            NodeConstruction construction = new AdjustBlockDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==5) /* JStatementPeer.SubroutineDefPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        // A subroutine definition uses the same two-token layout as the inline
                        // request. The first token gives only a position, and the second gives the
                        // name text and its position.
                        BaseToken tOne = element.getBaseArgumentToken(0);
                        BaseToken tTwo = element.getBaseArgumentToken(1);
                        JStatementPeer.SubroutineDefPatternPeer child = expResult.createSubroutineDef(
                                tOne.getLineNumber(),
                                tOne.getCharacterNumber(),
                                tTwo.getStringValue(),
                                tTwo.getLineNumber(),
                                tTwo.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new SubroutineDefDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==6) /* extern design block */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        // An extern design block reads three tokens, and each one contributes its
                        // text, line and character in that order. That makes nine arguments: first
                        // token, then second, then third.
                        BaseToken tOne = element.getBaseArgumentToken(0);
                        BaseToken tTwo = element.getBaseArgumentToken(1);
                        BaseToken tThree = element.getBaseArgumentToken(2);
                        expResult.createExternDesignBlock(
                                tOne.getStringValue(),
                                tOne.getLineNumber(),
                                tOne.getCharacterNumber(),
                                tTwo.getStringValue(),
                                tTwo.getLineNumber(),
                                tTwo.getCharacterNumber(),
                                tThree.getStringValue(),
                                tThree.getLineNumber(),
                                tThree.getCharacterNumber()
                        );
                    }
                }
                // If-else and plain if are separate types (7 and 8), each with its own decoder.
                // Both take only token 0's position.
                if (type==7) /* JStatementPeer.IfElsePatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.IfElsePatternPeer child = expResult.createIfElse(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new IfElseDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==8) /* JStatementPeer.IfPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.IfPatternPeer child = expResult.createIf(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new IfDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==9) /* JStatementPeer.RepeatPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.RepeatPatternPeer child = expResult.createRepeat(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new RepeatDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==10) /* JStatementPeer.WhilePatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.WhilePatternPeer child = expResult.createWhile(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            // A while loop used as the body is decoded by a new WhileDecoder
                            // around the nested child peer. This lets while statements nest to any
                            // depth, with each level owning its own peer.
                            NodeConstruction construction = new WhileDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==11) /* JStatementPeer.ForOverPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        // A for-over statement uses the two-token layout as well. The first token
                        // gives the position and the second gives text plus position, and the
                        // resulting child is decoded by ForOverDecoder.
                        BaseToken tOne = element.getBaseArgumentToken(0);
                        BaseToken tTwo = element.getBaseArgumentToken(1);
                        JStatementPeer.ForOverPatternPeer child = expResult.createForOver(
                                tOne.getLineNumber(),
                                tOne.getCharacterNumber(),
                                tTwo.getStringValue(),
                                tTwo.getLineNumber(),
                                tTwo.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new ForOverDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==12) /* JStatementPeer.ForNormalPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.ForNormalPatternPeer child = expResult.createForNormal(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new ForNormalDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==13) /* JStatementPeer.OnTypePatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.OnTypePatternPeer child = expResult.createOnType(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new OnTypeDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                // Repeat-until (14) is a different type from plain repeat (9), and each gets its
                // own decoder.
                if (type==14) /* JStatementPeer.RepeatUntilPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.RepeatUntilPatternPeer child = expResult.createRepeatUntil(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new RepeatUntilDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                // A simple break uses only token 0's position. It creates a leaf, so no decoder is
                // attached and end() is not called.
                if (type==15) /* simple break */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        expResult.createBreakSimple(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                    }
                }
                if (type==16) /* JStatementPeer.LocalDeclarationPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.LocalDeclarationPatternPeer child = expResult.createLocalDeclaration(
                                element.getGeneralBoolean(0,false),
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new LocalDeclarationDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==17) /* JStatementPeer.LocalDefinePatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // A local define takes only a position, unlike a local declaration, which
                        // also passes a boolean and the token text.
                        JStatementPeer.LocalDefinePatternPeer child = expResult.createLocalDefine(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new LocalDefineDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==18) /* local label definition */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // A local label definition passes token 0's text and position. It is a
                        // leaf with no decoder.
                        expResult.createLocalLabelDef(
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                    }
                }
                if (type==19) /* label definition */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // A label definition takes the same arguments as the local label
                        // definition but calls a separate create method.
                        expResult.createLabelDef(
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                    }
                }
                if (type==20) /* JStatementPeer.OrgDeclarationPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // The org declaration builds a child with a decoder, unlike the CPU
                        // declarations that follow, which are leaves.
                        JStatementPeer.OrgDeclarationPatternPeer child = expResult.createOrgDeclaration(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new OrgDeclarationDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==21) /* 6502 CPU declaration */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // The three CPU declarations (types 21 to 23) take only token 0's
                        // position. Each one is a leaf: nothing is attached and end() is never
                        // called.
                        expResult.createCPU6502Declaration(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                    }
                }
                if (type==22) /* AVR5 CPU declaration */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        expResult.createCPUAVR5Declaration(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                    }
                }
                if (type==23) /* PIC16 CPU declaration */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        expResult.createCPUPIC16Declaration(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                    }
                }
                if (type==24) /* JStatementPeer.OpAssignOperationPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.OpAssignOperationPatternPeer child = expResult.createOpAssignOperation(
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            // The statement form of op-assignment uses OpAssignOperationDecoder_1,
                            // which is built from a JStatementPeer child. The expression decoder
                            // used for type 0 of the condition is built from the JExpressionPeer
                            // type, so the two are not interchangeable.
                            NodeConstruction construction = new OpAssignOperationDecoder_1(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==25) /* JStatementPeer.ByteDataPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        // Byte data uses token 0's position only. The short, int and struct data
                        // branches that follow use the same layout, each with its own decoder.
                        JStatementPeer.ByteDataPatternPeer child = expResult.createByteData(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new ByteDataDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==26) /* JStatementPeer.ShortDataPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.ShortDataPatternPeer child = expResult.createShortData(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new ShortDataDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==27) /* JStatementPeer.IntDataPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.IntDataPatternPeer child = expResult.createIntData(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new IntDataDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==28) /* JStatementPeer.StructDataPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.StructDataPatternPeer child = expResult.createStructData(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            NodeConstruction construction = new StructDataDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==29) /* JStatementPeer.AssignmentPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.AssignmentPatternPeer child = expResult.createAssignment(
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            // The statement assignment uses AssignmentDecoder_1 with the
                            // JStatementPeer child, not the AssignmentDecoder used for the
                            // condition's type 3.
                            NodeConstruction construction = new AssignmentDecoder_1(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==30) /* JStatementPeer.FunctionCallPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        BaseToken t = element.getBaseArgumentToken(0);
                        JStatementPeer.FunctionCallPatternPeer child = expResult.createFunctionCall(
                                element.getGeneralBoolean(0,false),
                                t.getStringValue(),
                                t.getLineNumber(),
                                t.getCharacterNumber()
                        );
                        if (child!=null)
                        {
                            // The statement function call uses FunctionCallDecoder_1, which
                            // matches the JStatementPeer child type, not the expression-side
                            // FunctionCallDecoder.
                            NodeConstruction construction = new FunctionCallDecoder_1(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==31) /* JStatementPeer.MLPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        // The ML statement is created without reading a token.
                        JStatementPeer.MLPatternPeer child = expResult.createML();
                        if (child!=null)
                        {
                            NodeConstruction construction = new MLDecoder(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                if (type==32) /* JStatementPeer.BlockPatternPeer */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        JStatementPeer.BlockPatternPeer child = expResult.createBlock();
                        if (child!=null)
                        {
                            // The block statement uses BlockDecoder_1 with the JStatementPeer
                            // block child.
                            NodeConstruction construction = new BlockDecoder_1(child);
                            element.updateConstruction(construction);
                            child.end();
                        }
                    }
                }
                // The extra semicolon reads no token and records no position. It only notifies the
                // peer.
                if (type==33) /* extra semicolon */
                {
                    JStatementPeer.Indirect expResult = peer_.getJStatementForStatement();
                    if (expResult!=null)
                    {
                        expResult.createExtraSemiColon();
                    }
                }

            }

        }

    }

}
