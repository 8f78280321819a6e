package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;

/**
 * The decoders here each wrap one pattern peer and pass what they read from resolved packrat
 * elements on to that peer.
 */
public final class AllDecodersZenroren {

    /**
     * Decoder for a repeat statement. Every callback shown here discards its arguments, so tokens,
     * marks, ints, booleans, strings and errors reported for a repeat never reach the peer.
     */
    public static final class RepeatDecoder implements NodeConstruction {
        private final JStatementPeer.RepeatPatternPeer peer_;

        /**
         * The peer is stored as given, with no null check.
         */
        public RepeatDecoder(final JStatementPeer.RepeatPatternPeer peer) {
            peer_ = peer;
        }

        @Override
        public final void addSubToken(final int index, final BaseToken token) {
            // Nothing to do.
        }

        @Override
        public final void addExtraMark(final int index, final BaseToken mark) {
            // Nothing to do.
        }

        @Override
        public final void addExtraInt(final int index, final int value) {
            // Nothing to do.
        }

        @Override
        public final void addExtraBoolean(final int index, final boolean value) {
            // Nothing to do.
        }

        @Override
        public final void addExtraString(final int index, final String value) {
            // Nothing to do.
        }

        /**
         * Errors reported for a repeat are dropped here as well, so none of them are recorded on
         * the peer.
         */
        @Override
        public final void addExtraError(final int index, final ErrorInfo errorInfo) {
            // Nothing to do.
        }
    }

    /**
     * Decoder for an if statement. Sub node 0 becomes the conditional expression and sub node 1
     * becomes the statement run when it holds. Each one is built through an indirect taken from
     * the peer.
     */
    public static final class IfDecoder implements NodeConstruction {
        private final JStatementPeer.IfPatternPeer peer_;

        /**
         * Dispatches first on which and then on the element's type code. Values of which other
         * than 0 and 1, and type codes with no matching case, fall through silently and build
         * nothing.
         */
        @Override
        public final void addSubNode(final int which, final ResolvedPackratElement element) {
            // Sub node 0 is the conditional expression
            if (which == 0) {
                // Type codes are matched by number only, and the trailing comment on each case
                // names the alternative that code stands for. If the numbering behind getType
                // changes, every case here must be renumbered with it, or elements will reach the
                // wrong create call.
                final int type = element.getType();

                // Every case follows the same shape. It asks the peer for an indirect and gives up
                // if that is null. It reads the position from argument token 0 and creates the
                // child peer. It then hands the element a decoder for that child and ends the
                // child. Cases that create no child peer stop after the create call.
                switch (type) {
                    case 0: {  // op_assign_operation
                        // The indirect is fetched fresh in each case. A null result means no
                        // conditional is built: the element is left undecoded and no argument
                        // token is read.
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        // Argument token 0 supplies both the operator symbol text and the source
                        // position for the new node.
                        final BaseToken symbolToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.OpAssignOperationPatternPeer childPeer = ind.createOpAssignOperation(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (childPeer != null) {
                            // Because the decoder is installed first, end() on the child peer is
                            // reached only after updateConstruction returns. A null child peer
                            // skips both steps, so the sub-element's own parts go unhandled.
                            element.updateConstruction(new OpAssignOperationDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 1: {  // post_inc
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken nearToken = element.getBaseArgumentToken(0);

                        // Only the position of token 0 is passed, because createPostInc takes no
                        // text.
                        final JExpressionPeer.PostIncPatternPeer childPeer = ind.createPostInc(nearToken.getLineNumber(), nearToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new PostIncDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 2: {  // post_dec
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken nearToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.PostDecPatternPeer childPeer = ind.createPostDec(nearToken.getLineNumber(), nearToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new PostDecDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 3: {  // assignment
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken nearToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.AssignmentPatternPeer childPeer = ind.createAssignment(nearToken.getLineNumber(), nearToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new AssignmentDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 4: {  // messy_assignment
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken nearToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.MessyAssignmentPatternPeer childPeer = ind.createMessyAssignment(nearToken.getLineNumber(), nearToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new MessyAssignmentDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 5: {  // binary_top
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken operatorToken = element.getBaseArgumentToken(0);

                        // binary_top, binary_1 and binary_2 forward the operator's text together
                        // with its position. The named operators that follow (less_than through
                        // divide) forward the position only.
                        final JExpressionPeer.BinaryTopPatternPeer childPeer = ind.createBinaryTop(operatorToken.getStringValue(), operatorToken.getLineNumber(), operatorToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new BinaryTopDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 6: {  // less_than
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken operatorToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.LessThanPatternPeer childPeer = ind.createLessThan(operatorToken.getLineNumber(), operatorToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new LessThanDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 7: {  // greater_than
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken operatorToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.GreaterThanPatternPeer childPeer = ind.createGreaterThan(operatorToken.getLineNumber(), operatorToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new GreaterThanDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 8: {  // addition
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken operatorToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.AdditionPatternPeer childPeer = ind.createAddition(operatorToken.getLineNumber(), operatorToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new AdditionDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 9: {  // subtraction
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken operatorToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.SubtractionPatternPeer childPeer = ind.createSubtraction(operatorToken.getLineNumber(), operatorToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new SubtractionDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 10: {  // multiplication
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken operatorToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.MultiplicationPatternPeer childPeer = ind.createMultiplication(operatorToken.getLineNumber(), operatorToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new MultiplicationDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 11: {  // divide
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken operatorToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.DividePatternPeer childPeer = ind.createDivide(operatorToken.getLineNumber(), operatorToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new DivideDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 12: {  // binary_1
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken operatorToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.Binary1PatternPeer childPeer = ind.createBinary1(operatorToken.getStringValue(), operatorToken.getLineNumber(), operatorToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new Binary1Decoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 13: {  // binary_2
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken operatorToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.Binary2PatternPeer childPeer = ind.createBinary2(operatorToken.getStringValue(), operatorToken.getLineNumber(), operatorToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new Binary2Decoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 14: {  // pre_inc
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken nearToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.PreIncPatternPeer childPeer = ind.createPreInc(nearToken.getLineNumber(), nearToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new PreIncDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 15: {  // pre_dec
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken nearToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.PreDecPatternPeer childPeer = ind.createPreDec(nearToken.getLineNumber(), nearToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new PreDecDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 16: {  // not
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken nearToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.NotPatternPeer childPeer = ind.createNot(nearToken.getLineNumber(), nearToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new NotDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 17: {  // negative
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken nearToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.NegativePatternPeer childPeer = ind.createNegative(nearToken.getLineNumber(), nearToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new NegativeDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 18: {  // array_ref
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken nearToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.ArrayRefPatternPeer childPeer = ind.createArrayRef(nearToken.getLineNumber(), nearToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new ArrayRefDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 19: {  // array_ref_nobounds
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken nearToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.ArrayRefNoBoundsPatternPeer childPeer = ind.createArrayRefNoBounds(nearToken.getLineNumber(), nearToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new ArrayRefNoBoundsDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 20: {  // function_call
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        // The function name text comes from token 0, together with its position.
                        final BaseToken functionNameToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.FunctionCallPatternPeer childPeer = ind.createFunctionCall(functionNameToken.getStringValue(), functionNameToken.getLineNumber(), functionNameToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new FunctionCallDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 21: {  // array
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken arrayToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.ArrayPatternPeer childPeer = ind.createArray(arrayToken.getLineNumber(), arrayToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new ArrayDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 22: {  // local_label_ref
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken labelNameToken = element.getBaseArgumentToken(0);

                        // This is a leaf case. No child peer is created and updateConstruction is
                        // never called, so only the label name and its position are forwarded.
                        ind.createLocalLabelRef(labelNameToken.getStringValue(), labelNameToken.getLineNumber(), labelNameToken.getCharacterNumber());
                        break;
                    }

                    case 23: {  // variable_ref
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        // variable_ref reads no argument token, so no source position is passed
                        // for it.
                        final JExpressionPeer.VariableRefPatternPeer childPeer = ind.createVariableRef();
                        if (childPeer != null) {
                            element.updateConstruction(new VariableRefDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 24: {  // double
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken valueToken = element.getBaseArgumentToken(0);

                        // The literal arrives already converted to a double by the token. The int
                        // case below reads a long instead.
                        ind.createDouble(valueToken.getDoubleValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                        break;
                    }

                    case 25: {  // int
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken valueToken = element.getBaseArgumentToken(0);

                        // The literal is read through getLongValue, so it is passed as a long
                        // rather than an int.
                        ind.createInteger(valueToken.getLongValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                        break;
                    }

                    case 26: {  // hex_int
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken valueToken = element.getBaseArgumentToken(0);

                        // Hex literals are forwarded as their token text, not as numbers, and this
                        // decoder does no conversion. The binary_int case below does the same.
                        ind.createHexInt(valueToken.getStringValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                        break;
                    }

                    case 27: {  // binary_int
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken valueToken = element.getBaseArgumentToken(0);

                        ind.createBinaryInt(valueToken.getStringValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                        break;
                    }

                    case 28: {  // string
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken valueToken = element.getBaseArgumentToken(0);

                        ind.createString(valueToken.getStringValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                        break;
                    }

                    case 29: {  // boolean
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken valueToken = element.getBaseArgumentToken(0);

                        // Like the other literals, a boolean is a leaf: its value and position
                        // come from token 0 and no decoder is installed.
                        ind.createBoolean(valueToken.getBooleanValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                        break;
                    }

                    case 30: {  // bracketed
                        final JExpressionPeer.Indirect ind = peer_.getJExpressionForConditional();
                        if (ind == null) {
                            break;
                        }

                        // bracketed also takes no token and passes no position. Its contents go
                        // through the BracketedDecoder installed below.
                        final JExpressionPeer.BracketedPatternPeer childPeer = ind.createBracketed();
                        if (childPeer != null) {
                            element.updateConstruction(new BracketedDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }
                }
            }

            // Sub node 1 is the statement run when the condition holds
            if (which == 1) {
                final int type = element.getType();

                // This switch numbers its alternatives independently of the conditional switch.
                // Code 0 here is struct_def_block, while in the conditional it is
                // op_assign_operation.
                switch (type) {
                    case 0: {  // struct_def_block
                        // A null indirect from getJStatementForTrueStatement skips the true
                        // statement entirely, and no argument token is read.
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final JStatementPeer.StructDefBlockPatternPeer childPeer = ind.createStructDefBlock();
                        if (childPeer != null) {
                            element.updateConstruction(new StructDefBlockDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 1: {  // inline_request
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        // inline_request reads two argument tokens. Token 0 gives the keyword
                        // position, and token 1 gives the file name text and its position.
                        final BaseToken inlineToken = element.getBaseArgumentToken(0);
                        final BaseToken fileNameToken = element.getBaseArgumentToken(1);

                        ind.createInlineRequest(inlineToken.getLineNumber(), inlineToken.getCharacterNumber(), fileNameToken.getStringValue(), fileNameToken.getLineNumber(), fileNameToken.getCharacterNumber());
                        break;
                    }

                    case 2: {  // function_def_block
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final JStatementPeer.FunctionDefBlockPatternPeer childPeer = ind.createFunctionDefBlock();
                        if (childPeer != null) {
                            element.updateConstruction(new FunctionDefBlockDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 3: {  // design_block
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final JStatementPeer.DesignBlockPatternPeer childPeer = ind.createDesignBlock();
                        if (childPeer != null) {
                            element.updateConstruction(new DesignBlockDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 4: {  // adjust_block
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final JStatementPeer.AdjustBlockPatternPeer childPeer = ind.createAdjustBlock();
                        if (childPeer != null) {
                            element.updateConstruction(new AdjustBlockDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 5: {  // subroutine_def
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        // Token 0 gives the keyword position, and token 1 gives the subroutine
                        // name and its position.
                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final BaseToken subNameToken = element.getBaseArgumentToken(1);

                        final JStatementPeer.SubroutineDefPatternPeer childPeer = ind.createSubroutineDef(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), subNameToken.getStringValue(), subNameToken.getLineNumber(), subNameToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new SubroutineDefDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 6: {  // extern_design_block
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        // Three tokens are read, in order: design type, name and design ID. Each
                        // forwards its text plus its position, and no decoder is installed
                        // afterwards.
                        final BaseToken designTypeToken = element.getBaseArgumentToken(0);
                        final BaseToken nameToken = element.getBaseArgumentToken(1);
                        final BaseToken designIDToken = element.getBaseArgumentToken(2);

                        ind.createExternDesignBlock(designTypeToken.getStringValue(), designTypeToken.getLineNumber(), designTypeToken.getCharacterNumber(), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber(), designIDToken.getStringValue(), designIDToken.getLineNumber(), designIDToken.getCharacterNumber());
                        break;
                    }

                    case 7: {  // if_else
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.IfElsePatternPeer childPeer = ind.createIfElse(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new IfElseDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 8: {  // if
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.IfPatternPeer childPeer = ind.createIf(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (childPeer != null) {
                            // A nested if gets its own IfDecoder, so a conditional inside the true
                            // statement is decoded by this same method one level down.
                            element.updateConstruction(new IfDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 9: {  // repeat
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.RepeatPatternPeer childPeer = ind.createRepeat(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (childPeer != null) {
                            // The repeat is handed to RepeatDecoder, which discards every token,
                            // mark and extra value it is given.
                            element.updateConstruction(new RepeatDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 10: {  // while
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.WhilePatternPeer childPeer = ind.createWhile(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new WhileDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 11: {  // for_over
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);
                        final BaseToken variableNameToken = element.getBaseArgumentToken(1);

                        // for_over forwards the keyword position, plus the loop variable's name
                        // and position from token 1.
                        final JStatementPeer.ForOverPatternPeer childPeer = ind.createForOver(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), variableNameToken.getStringValue(), variableNameToken.getLineNumber(), variableNameToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new ForOverDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 12: {  // for_normal
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.ForNormalPatternPeer childPeer = ind.createForNormal(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new ForNormalDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 13: {  // on_type
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.OnTypePatternPeer childPeer = ind.createOnType(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new OnTypeDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 14: {  // repeat_until
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.RepeatUntilPatternPeer childPeer = ind.createRepeatUntil(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new RepeatUntilDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 15: {  // break_simple
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        // break_simple, local_label_def, label_def and the CPU declarations are
                        // leaves. They forward token data and never call updateConstruction.
                        ind.createBreakSimple(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        break;
                    }

                    case 16: {  // local_declaration
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken nameToken = element.getBaseArgumentToken(0);

                        // General boolean 0 is read with false given as the default, and it is
                        // passed ahead of the declared name.
                        final JStatementPeer.LocalDeclarationPatternPeer childPeer = ind.createLocalDeclaration(element.getGeneralBoolean(0, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new LocalDeclarationDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 17: {  // local_define
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.LocalDefinePatternPeer childPeer = ind.createLocalDefine(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new LocalDefineDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 18: {  // local_label_def
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken labelIDToken = element.getBaseArgumentToken(0);

                        ind.createLocalLabelDef(labelIDToken.getStringValue(), labelIDToken.getLineNumber(), labelIDToken.getCharacterNumber());
                        break;
                    }

                    case 19: {  // label_def
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken labelIDToken = element.getBaseArgumentToken(0);

                        ind.createLabelDef(labelIDToken.getStringValue(), labelIDToken.getLineNumber(), labelIDToken.getCharacterNumber());
                        break;
                    }

                    case 20: {  // org_declaration
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.OrgDeclarationPatternPeer childPeer = ind.createOrgDeclaration(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new OrgDeclarationDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 21: {  // cpu_6502_declaration
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        // The CPU declarations pass only the keyword position. Which CPU is meant
                        // is fixed by which create method is called.
                        ind.createCPU6502Declaration(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        break;
                    }

                    case 22: {  // cpu_avr5_declaration
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        ind.createCPUAVR5Declaration(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        break;
                    }

                    case 23: {  // cpu_pic16_declaration
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        ind.createCPUPIC16Declaration(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        break;
                    }

                    case 24: {  // op_assign_operation
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken symbolToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.OpAssignOperationPatternPeer childPeer = ind.createOpAssignOperation(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (childPeer != null) {
                            // The statement forms of op_assign_operation, assignment,
                            // function_call and block use the _1 decoders. Their child peers are
                            // JStatementPeer types, not the JExpressionPeer types that the
                            // conditional's decoders take.
                            element.updateConstruction(new OpAssignOperationDecoder_1(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 25: {  // byte_data
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.ByteDataPatternPeer childPeer = ind.createByteData(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new ByteDataDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 26: {  // short_data
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.ShortDataPatternPeer childPeer = ind.createShortData(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new ShortDataDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 27: {  // int_data
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.IntDataPatternPeer childPeer = ind.createIntData(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new IntDataDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 28: {  // struct_data
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken keywordToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.StructDataPatternPeer childPeer = ind.createStructData(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new StructDataDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 29: {  // assignment
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken nearToken = element.getBaseArgumentToken(0);

                        final JStatementPeer.AssignmentPatternPeer childPeer = ind.createAssignment(nearToken.getLineNumber(), nearToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new AssignmentDecoder_1(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 30: {  // function_call
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final BaseToken functionNameToken = element.getBaseArgumentToken(0);

                        // As with local_declaration, general boolean 0 is passed ahead of the
                        // name, with a default of false.
                        final JStatementPeer.FunctionCallPatternPeer childPeer = ind.createFunctionCall(element.getGeneralBoolean(0, false), functionNameToken.getStringValue(), functionNameToken.getLineNumber(), functionNameToken.getCharacterNumber());
                        if (childPeer != null) {
                            element.updateConstruction(new FunctionCallDecoder_1(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 31: {  // ml
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final JStatementPeer.MLPatternPeer childPeer = ind.createML();
                        if (childPeer != null) {
                            element.updateConstruction(new MLDecoder(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 32: {  // block
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        final JStatementPeer.BlockPatternPeer childPeer = ind.createBlock();
                        if (childPeer != null) {
                            // A block as the true statement is decoded through BlockDecoder_1,
                            // which wraps the JStatementPeer block peer.
                            element.updateConstruction(new BlockDecoder_1(childPeer));
                            childPeer.end();
                        }
                        break;
                    }

                    case 33: {  // extra_semi_colon
                        final JStatementPeer.Indirect ind = peer_.getJStatementForTrueStatement();
                        if (ind == null) {
                            break;
                        }

                        // extra_semi_colon reads no token, passes no position and installs no
                        // decoder.
                        ind.createExtraSemiColon();
                        break;
                    }
                }
            }
        }

    }
}
