package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Holds the decoders that turn resolved packrat elements into peer calls. Each decoder wraps one
 * peer. For each sub node it asks the peer for a slot and creates the matching child. When a child
 * comes back, it hands the element a decoder wrapping that child.
 */
public final class AllDecodersGJava {

    /**
     * Decoder for an event block pattern. Only sub node 0 has an effect. All extra values and sub
     * tokens are dropped.
     */
    public static final class EventBlockDecoder implements NodeConstruction
    {
        private final JStatementPeer.EventBlockPatternPeer peer_;

        /**
         * The peer is stored as given. addSubNode dereferences it without a check, so a null peer
         * fails there with a NullPointerException on the first sub node 0.
         */
        public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer)
        {
            peer_ = peer;
        }

        /**
         * Empty. Extra ints, errors, marks, booleans, strings and sub tokens never reach the event
         * block peer.
         */
        public final void addExtraInt(final int index, final int value)
        {
        }

        public final void addExtraError(final int index, final ErrorInfo error)
        {
        }

        public final void addExtraMark(final int index, final BaseToken markToken)
        {
        }

        public final void addExtraBoolean(final int index, final boolean value)
        {
        }

        public final void addExtraString(final int index, final String value)
        {
        }

        /**
         * Sub tokens are ignored as well. Nothing positional from the element is forwarded for
         * this pattern.
         */
        public final void addSubToken(final int index, final BaseToken token)
        {
        }

        /**
         * Only index 0 is decoded, and any other index is ignored. If the peer returns no child,
         * the element gets no decoder and its own sub nodes are not routed anywhere.
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element)
        {
            if (index == 0)
            {
                final JEventBlockPatternPeer child = peer_.addJEventBlockForBlock();
                if (null != child)
                {
                    // The element receives the new decoder before end() is called on the child.
                    // Every branch in this file that builds a child keeps this order, and end() is
                    // only reached when the child was created.
                    element.updateConstruction(new JEventBlockDecoder(child));
                    child.end();
                }
            }
        }

    }

    /**
     * Decoder for an if/else pattern. It sends the condition to the conditional expression slot
     * and the two branches to the true and false statement slots. Each sub node is handled by a
     * chain of separate if tests on element.getType(), not else-ifs. Only one test can match,
     * because the type is read once per call.
     */
    public static final class IfElseDecoder implements NodeConstruction
    {
        private final JStatementPeer.IfElsePatternPeer peer_;

        // Sub node 0 is the condition, 1 the true statement, 2 the false statement.
        public final void addSubNode(final int index, final ResolvedPackratElement element)
        {
            // For the condition, types 0 to 26 each select one expression form. A type outside
            // that range is ignored and builds nothing, as is a null slot from
            // getJExpressionForConditional().
            if (index == 0)
            {
                // type is read once, so every test below compares against the same value.
                final int type = element.getType();
                // Type 0, new object. Token 0 is the keyword and supplies the start position.
                // Token 1 supplies the object name text and its own line and character position.
                // Both tokens must be present, since neither is null-checked.
                if (type == 0)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final BaseToken objectNameToken = element.getBaseArgumentToken(1);
                        final JExpressionPeer.NewObjectPatternPeer child = indirect.createNewObject(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), objectNameToken.getStringValue(), objectNameToken.getLineNumber(), objectNameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.NewObjectDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 1, op-assign. The operator text of token 0 is passed along with its
                // position, so the peer receives the exact symbol that was parsed.
                if (type == 1)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.OpAssignOperationPatternPeer child = indirect.createOpAssignOperation(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.OpAssignOperationDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 2, assignment. Only the position of token 0 is passed. The kind of node is
                // fixed by the create method, not by the token text.
                if (type == 2)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.AssignmentPatternPeer child = indirect.createAssignment(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.AssignmentDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 3. Like type 2, only the position of token 0 is passed on.
                if (type == 3)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.MessyAssignmentPatternPeer child = indirect.createMessyAssignment(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.MessyAssignmentDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 4. Token 0 is read as a keyword, and only its position is used.
                if (type == 4)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.ExSpaceRefPatternPeer child = indirect.createExSpaceRef(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.ExSpaceRefDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 5, binary top. Like types 12 and 13, it passes the symbol text of token 0
                // as well as its position, so one create method serves several operators.
                if (type == 5)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.BinaryTopPatternPeer child = indirect.createBinaryTop(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.BinaryTopDecoder(child));
                            child.end();
                        }
                    }
                }
                // Types 6 to 11 pass only the position of token 0. The operator is implied by
                // which create method is called, so the token text is not forwarded.
                if (type == 6)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.LessThanPatternPeer child = indirect.createLessThan(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.LessThanDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 7)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.GreaterThanPatternPeer child = indirect.createGreaterThan(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.GreaterThanDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 8, addition. This takes a position only; see the note at type 6.
                if (type == 8)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.AdditionPatternPeer child = indirect.createAddition(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.AdditionDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 9)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.SubtractionPatternPeer child = indirect.createSubtraction(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.SubtractionDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 10)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.MultiplicationPatternPeer child = indirect.createMultiplication(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.MultiplicationDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 11)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.DividePatternPeer child = indirect.createDivide(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.DivideDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 12. This passes the symbol text as well, like type 5.
                if (type == 12)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.Binary1PatternPeer child = indirect.createBinary1(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.Binary1Decoder(child));
                            child.end();
                        }
                    }
                }
                // Type 13. This passes the symbol text as well, like types 5 and 12.
                if (type == 13)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.Binary2PatternPeer child = indirect.createBinary2(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.Binary2Decoder(child));
                            child.end();
                        }
                    }
                }
                // Types 14 and 15 are the unary forms. They take the position of token 0 only.
                if (type == 14)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.NotPatternPeer child = indirect.createNot(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.NotDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 15)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.NegativePatternPeer child = indirect.createNegative(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.NegativeDecoder(child));
                            child.end();
                        }
                    }
                }
                // Types 16, 17 and 19 take their position from an array mark token rather than
                // from an operator symbol.
                if (type == 16)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken arrayMarkToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayRefPatternPeer child = indirect.createArrayRef(arrayMarkToken.getLineNumber(), arrayMarkToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.ArrayRefDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 17)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken arrayMarkToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayRefNoBoundsPatternPeer child = indirect.createArrayRefNoBounds(arrayMarkToken.getLineNumber(), arrayMarkToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.ArrayRefNoBoundsDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 18, function call. The function name text and its position both come from
                // token 0.
                if (type == 18)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken functionNameToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.FunctionCallPatternPeer child = indirect.createFunctionCall(functionNameToken.getStringValue(), functionNameToken.getLineNumber(), functionNameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.FunctionCallDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 19)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken arrayMarkToken = element.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayPatternPeer child = indirect.createArray(arrayMarkToken.getLineNumber(), arrayMarkToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.ArrayDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 20 is a leaf. createErrorVariable returns nothing to wrap, so the element
                // gets no decoder and any sub nodes under it are not routed. Token 0 gives the
                // keyword position. Token 1 gives the variable name and its position.
                if (type == 20)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final BaseToken variableNameToken = element.getBaseArgumentToken(1);
                        indirect.createErrorVariable(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), variableNameToken.getStringValue(), variableNameToken.getLineNumber(), variableNameToken.getCharacterNumber());
                    }
                }
                // Type 21, variable reference. No tokens are read here, so no position is passed
                // from this element.
                if (type == 21)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final JExpressionPeer.VariableRefPatternPeer child = indirect.createVariableRef();
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.VariableRefDecoder(child));
                            child.end();
                        }
                    }
                }
                // Types 22 to 25 are literal leaves. Each one reads its value with a typed getter
                // on token 0, and no child decoder is attached.
                if (type == 22)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken valueToken = element.getBaseArgumentToken(0);
                        indirect.createDouble(valueToken.getDoubleValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                    }
                }
                // Integer literals are read with getLongValue, so the peer receives a long even
                // for small values such as 7.
                if (type == 23)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken valueToken = element.getBaseArgumentToken(0);
                        indirect.createInteger(valueToken.getLongValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                    }
                }
                // String literal. The token's string value is passed as it is.
                if (type == 24)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken valueToken = element.getBaseArgumentToken(0);
                        indirect.createString(valueToken.getStringValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                    }
                }
                // Boolean literal. The value comes from getBooleanValue, not from the token text.
                if (type == 25)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final BaseToken valueToken = element.getBaseArgumentToken(0);
                        indirect.createBoolean(valueToken.getBooleanValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                    }
                }
                // Type 26, bracketed expression. Like type 21, it reads no tokens and passes no
                // position.
                if (type == 26)
                {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForConditional();
                    if (null != indirect)
                    {
                        final JExpressionPeer.BracketedPatternPeer child = indirect.createBracketed();
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.BracketedDecoder(child));
                            child.end();
                        }
                    }
                }
            }
            // True branch. Types 0 to 34 each select one statement form, created on
            // getJStatementForTrueStatement(). The false branch below repeats this table with only
            // the slot changed, so any renumbering or change of arguments here must be made there
            // too.
            if (index == 1)
            {
                final int type = element.getType();
                // Types 0 and 1 are event and unknown blocks. Neither reads a token, so the
                // created child carries no position from this element.
                if (type == 0)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final JStatementPeer.EventBlockPatternPeer child = indirect.createEventBlock();
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.EventBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 1 wraps the child in UnknownBlockDecoder. That decoder decides what the
                // block's own sub nodes become.
                if (type == 1)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final JStatementPeer.UnknownBlockPatternPeer child = indirect.createUnknownBlock();
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.UnknownBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 2, block definition. General boolean 0 is passed with false as the default.
                // Token 0 is the keyword, and token 1 gives the block name and its position.
                if (type == 2)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final BaseToken blockNameToken = element.getBaseArgumentToken(1);
                        final JStatementPeer.BlockDefPatternPeer child = indirect.createBlockDef(element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), blockNameToken.getStringValue(), blockNameToken.getLineNumber(), blockNameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.BlockDefDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 3, constructor definition. It uses general boolean 0 with a false default,
                // plus the keyword position. No name token is read.
                if (type == 3)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.ConstructorDefPatternPeer child = indirect.createConstructorDef(element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.ConstructorDefDecoder(child));
                            child.end();
                        }
                    }
                }
                // Types 4 to 7 are the weak and strong block forms and their dot-dot variants.
                // Each takes only the position of keyword token 0.
                if (type == 4)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.WeakBlockPatternPeer child = indirect.createWeakBlock(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.WeakBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 5)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.WeakBlockDotDotPatternPeer child = indirect.createWeakBlockDotDot(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.WeakBlockDotDotDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 6)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.StrongBlockPatternPeer child = indirect.createStrongBlock(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.StrongBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 7)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.StrongBlockDotDotPatternPeer child = indirect.createStrongBlockDotDot(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.StrongBlockDotDotDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 8, delete request, is a leaf. The peer is only given the keyword position,
                // and the element gets no decoder.
                if (type == 8)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        indirect.createDeleteRequest(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                    }
                }
                // Type 9, a nested if/else. It is wrapped in a new IfElseDecoder, so nested
                // conditionals are decoded recursively through this same class. General boolean 0
                // defaults to false.
                if (type == 9)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.IfElsePatternPeer child = indirect.createIfElse(element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.IfElseDecoder(child));
                            child.end();
                        }
                    }
                }
                // Types 10 and 11 are the sloppy block forms. Each takes only the keyword
                // position.
                if (type == 10)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.SloppyBlockPatternPeer child = indirect.createSloppyBlock(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.SloppyBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 11)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.SloppyBlockDotDotPatternPeer child = indirect.createSloppyBlockDotDot(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.SloppyBlockDotDotDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 12, if without else. It takes general boolean 0 with a false default, like
                // type 9, but is wrapped in IfDecoder.
                if (type == 12)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.IfPatternPeer child = indirect.createIf(element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.IfDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 13, forever. It takes the keyword position only.
                if (type == 13)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.ForeverPatternPeer child = indirect.createForever(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.ForeverDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 14, go-scene, is a leaf. Token 0 is the keyword. Token 1 holds the scene
                // name and its own position. No decoder is attached.
                if (type == 14)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final BaseToken sceneNameToken = element.getBaseArgumentToken(1);
                        indirect.createGoScene(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), sceneNameToken.getStringValue(), sceneNameToken.getLineNumber(), sceneNameToken.getCharacterNumber());
                    }
                }
                // Type 15, promise call. It takes the keyword position only.
                if (type == 15)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.PromiseCallPatternPeer child = indirect.createPromiseCall(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.PromiseCallDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 16, track declaration. General string 0 defaults to null, so the peer can
                // receive null when that string is absent.
                if (type == 16)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.TrackDeclarationPatternPeer child = indirect.createTrackDeclaration(element.getGeneralString(0, null), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.TrackDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                // Types 17 and 18, repeat and while. Each passes general boolean 0 with a false
                // default and the keyword position.
                if (type == 17)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.RepeatPatternPeer child = indirect.createRepeat(element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.RepeatDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 18)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.WhilePatternPeer child = indirect.createWhile(element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.WhileDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 19, repeat-until. It takes the keyword position only.
                if (type == 19)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.RepeatUntilPatternPeer child = indirect.createRepeatUntil(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.RepeatUntilDecoder(child));
                            child.end();
                        }
                    }
                }
                // Types 20 and 21 are yield and simple break. Both are leaves that pass just the
                // keyword position.
                if (type == 20)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        indirect.createYield(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                    }
                }
                if (type == 21)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        indirect.createBreakSimple(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                    }
                }
                // Type 22, break-if. Unlike the simple break, it creates a child and wraps it in
                // BreakIfDecoder.
                if (type == 22)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.BreakIfPatternPeer child = indirect.createBreakIf(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.BreakIfDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 23, broadcast, is a leaf. It takes two flags from general booleans 0 and 1,
                // both defaulting to false. Token 0 holds the message ID text and position.
                if (type == 23)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken messageIDToken = element.getBaseArgumentToken(0);
                        indirect.createBroadcast(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), messageIDToken.getStringValue(), messageIDToken.getLineNumber(), messageIDToken.getCharacterNumber());
                    }
                }
                // Types 24 and 25 share one argument layout: booleans at general slots 0, 1 and 3,
                // and an int at slot 2. For example, when slot 2 holds no int, -1 is passed. The
                // name and its position come from token 0.
                if (type == 24)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken nameToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.LocalDeclarationPatternPeer child = indirect.createLocalDeclaration(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), element.getGeneralInt(2, -1), element.getGeneralBoolean(3, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.LocalDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 25 uses the same general slots as type 24. Only the create method and the
                // decoder differ.
                if (type == 25)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken nameToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.LocalDeclarationWithLetPatternPeer child = indirect.createLocalDeclarationWithLet(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), element.getGeneralInt(2, -1), element.getGeneralBoolean(3, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.LocalDeclarationWithLetDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 26 has no int slot. It passes booleans 0 and 1 and the name token.
                if (type == 26)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken nameToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.LocalDeclarationWithVarPatternPeer child = indirect.createLocalDeclarationWithVar(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.LocalDeclarationWithVarDecoder(child));
                            child.end();
                        }
                    }
                }
                // In types 27 and 28 the int sits at general slot 1, with a -1 default, between
                // booleans 0 and 2. This is not slot 2 as in types 24 and 25.
                if (type == 27)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken nameToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.LocalListDeclarationPatternPeer child = indirect.createLocalListDeclaration(element.getGeneralBoolean(0, false), element.getGeneralInt(1, -1), element.getGeneralBoolean(2, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.LocalListDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 28 has the same slot layout as type 27.
                if (type == 28)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken nameToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.ScratchSloppyDeclarationPatternPeer child = indirect.createScratchSloppyDeclaration(element.getGeneralBoolean(0, false), element.getGeneralInt(1, -1), element.getGeneralBoolean(2, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.ScratchSloppyDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 29, message declaration, is a leaf. General string 0 defaults to null.
                // Token 0 is the keyword and token 1 is the message name.
                if (type == 29)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final BaseToken nameToken = element.getBaseArgumentToken(1);
                        indirect.createMessageDeclaration(element.getGeneralString(0, null), keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                    }
                }
                // Type 30, plain block. It reads no tokens and passes no position.
                if (type == 30)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final JStatementPeer.BlockPatternPeer child = indirect.createBlock();
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.BlockDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 31, pause-if. It creates a child. Type 32, the plain pause, is a leaf.
                if (type == 31)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.PauseIfDeclarationPatternPeer child = indirect.createPauseIfDeclaration(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.PauseIfDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 32 is a leaf and takes the keyword position only.
                if (type == 32)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        indirect.createPauseDeclaration(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                    }
                }
                // Type 33, expression statement. The expression itself arrives through
                // ExpressionDecoder, not here.
                if (type == 33)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        final JStatementPeer.ExpressionPatternPeer child = indirect.createExpression();
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.ExpressionDecoder(child));
                            child.end();
                        }
                    }
                }
                // Type 34, extra semicolon. It reads no token, passes no position and attaches no
                // decoder.
                if (type == 34)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForTrueStatement();
                    if (null != indirect)
                    {
                        indirect.createExtraSemiColon();
                    }
                }
            }
            // False branch. This is the same type table as index 1, but every child is created on
            // getJStatementForFalseStatement(). Keep the numbering and argument slots identical to
            // the true branch.
            if (index == 2)
            {
                final int type = element.getType();
                // In the false branch, types 0 and 1 read no tokens, as in the true branch.
                if (type == 0)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final JStatementPeer.EventBlockPatternPeer child = indirect.createEventBlock();
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.EventBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 1)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final JStatementPeer.UnknownBlockPatternPeer child = indirect.createUnknownBlock();
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.UnknownBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                // This uses the same arguments as type 2 in the true branch: general boolean 0 and
                // tokens 0 and 1.
                if (type == 2)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final BaseToken blockNameToken = element.getBaseArgumentToken(1);
                        final JStatementPeer.BlockDefPatternPeer child = indirect.createBlockDef(element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), blockNameToken.getStringValue(), blockNameToken.getLineNumber(), blockNameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.BlockDefDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 3)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.ConstructorDefPatternPeer child = indirect.createConstructorDef(element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.ConstructorDefDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 4)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.WeakBlockPatternPeer child = indirect.createWeakBlock(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.WeakBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 5)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.WeakBlockDotDotPatternPeer child = indirect.createWeakBlockDotDot(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.WeakBlockDotDotDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 6)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.StrongBlockPatternPeer child = indirect.createStrongBlock(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.StrongBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 7)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.StrongBlockDotDotPatternPeer child = indirect.createStrongBlockDotDot(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.StrongBlockDotDotDecoder(child));
                            child.end();
                        }
                    }
                }
                // This is a leaf, as in the true branch, so no decoder is attached.
                if (type == 8)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        indirect.createDeleteRequest(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                    }
                }
                // A nested if/else in the else position also recurses through IfElseDecoder. This
                // covers else-if chains.
                if (type == 9)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.IfElsePatternPeer child = indirect.createIfElse(element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.IfElseDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 10)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.SloppyBlockPatternPeer child = indirect.createSloppyBlock(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.SloppyBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 11)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.SloppyBlockDotDotPatternPeer child = indirect.createSloppyBlockDotDot(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.SloppyBlockDotDotDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 12)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.IfPatternPeer child = indirect.createIf(element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.IfDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 13)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.ForeverPatternPeer child = indirect.createForever(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.ForeverDecoder(child));
                            child.end();
                        }
                    }
                }
                // This is a go-scene leaf. Token 1 holds the scene name.
                if (type == 14)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final BaseToken sceneNameToken = element.getBaseArgumentToken(1);
                        indirect.createGoScene(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), sceneNameToken.getStringValue(), sceneNameToken.getLineNumber(), sceneNameToken.getCharacterNumber());
                    }
                }
                if (type == 15)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.PromiseCallPatternPeer child = indirect.createPromiseCall(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.PromiseCallDecoder(child));
                            child.end();
                        }
                    }
                }
                // General string 0 may be passed as null, as in the true branch.
                if (type == 16)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.TrackDeclarationPatternPeer child = indirect.createTrackDeclaration(element.getGeneralString(0, null), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.TrackDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 17)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.RepeatPatternPeer child = indirect.createRepeat(element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.RepeatDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 18)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.WhilePatternPeer child = indirect.createWhile(element.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.WhileDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 19)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.RepeatUntilPatternPeer child = indirect.createRepeatUntil(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.RepeatUntilDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 20)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        indirect.createYield(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                    }
                }
                if (type == 21)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        indirect.createBreakSimple(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                    }
                }
                if (type == 22)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.BreakIfPatternPeer child = indirect.createBreakIf(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.BreakIfDecoder(child));
                            child.end();
                        }
                    }
                }
                // This is a broadcast leaf with general booleans 0 and 1, as in the true branch.
                if (type == 23)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken messageIDToken = element.getBaseArgumentToken(0);
                        indirect.createBroadcast(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), messageIDToken.getStringValue(), messageIDToken.getLineNumber(), messageIDToken.getCharacterNumber());
                    }
                }
                // Types 24 and 25 use booleans at slots 0, 1 and 3 and an int at slot 2 with a -1
                // default. This matches the true branch.
                if (type == 24)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken nameToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.LocalDeclarationPatternPeer child = indirect.createLocalDeclaration(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), element.getGeneralInt(2, -1), element.getGeneralBoolean(3, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.LocalDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 25)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken nameToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.LocalDeclarationWithLetPatternPeer child = indirect.createLocalDeclarationWithLet(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), element.getGeneralInt(2, -1), element.getGeneralBoolean(3, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.LocalDeclarationWithLetDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 26)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken nameToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.LocalDeclarationWithVarPatternPeer child = indirect.createLocalDeclarationWithVar(element.getGeneralBoolean(0, false), element.getGeneralBoolean(1, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.LocalDeclarationWithVarDecoder(child));
                            child.end();
                        }
                    }
                }
                // The int is at general slot 1 for types 27 and 28, matching the true branch.
                if (type == 27)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken nameToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.LocalListDeclarationPatternPeer child = indirect.createLocalListDeclaration(element.getGeneralBoolean(0, false), element.getGeneralInt(1, -1), element.getGeneralBoolean(2, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.LocalListDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 28)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken nameToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.ScratchSloppyDeclarationPatternPeer child = indirect.createScratchSloppyDeclaration(element.getGeneralBoolean(0, false), element.getGeneralInt(1, -1), element.getGeneralBoolean(2, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.ScratchSloppyDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                // This is a message declaration leaf. General string 0 defaults to null.
                if (type == 29)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final BaseToken nameToken = element.getBaseArgumentToken(1);
                        indirect.createMessageDeclaration(element.getGeneralString(0, null), keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                    }
                }
                if (type == 30)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final JStatementPeer.BlockPatternPeer child = indirect.createBlock();
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.BlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 31)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final JStatementPeer.PauseIfDeclarationPatternPeer child = indirect.createPauseIfDeclaration(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.PauseIfDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 32)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        indirect.createPauseDeclaration(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                    }
                }
                if (type == 33)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        final JStatementPeer.ExpressionPatternPeer child = indirect.createExpression();
                        if (null != child)
                        {
                            element.updateConstruction(new AllDecodersGJava.ExpressionDecoder(child));
                            child.end();
                        }
                    }
                }
                // This is an extra semicolon. Nothing is read from the element.
                if (type == 34)
                {
                    final JStatementPeer.Indirect indirect = peer_.getJStatementForFalseStatement();
                    if (null != indirect)
                    {
                        indirect.createExtraSemiColon();
                    }
                }
            }
        }

    }

}
