package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.MLStatementPeer;

/**
 * Holder for the NodeConstruction decoders that pass parsed elements on to MLStatementPeer pattern
 * peers. Each decoder wraps one peer and ignores any callback its pattern has no use for.
 */
public final class AllDecodersZenroren {

    /**
     * Decoder for the immediate pattern. Only sub-node 0, the value expression, reaches the peer.
     * Extras, marks, errors and tokens are dropped.
     */
    public static final class ImmediateDecoder implements NodeConstruction {
        /**
         * All expression peers for the value are created through this peer's
         * getJExpressionForValue().
         */
        private final MLStatementPeer.ImmediatePatternPeer peer_;

        public ImmediateDecoder(MLStatementPeer.ImmediatePatternPeer peer) {
            peer_ = peer;
        }

        @Override
        public final void addExtraInt(int extra, int value) {
        }

        @Override
        public final void addExtraError(int extra, ErrorInfo error) {
        }

        @Override
        public final void addExtraMark(int extra, BaseToken mark) {
        }

        @Override
        public final void addExtraBoolean(int extra, boolean value) {
        }

        @Override
        public final void addExtraString(int extra, String value) {
        }

        @Override
        public final void addSubToken(int index, BaseToken token) {
        }

        /**
         * Only index 0 is read. Sub-nodes at any other index are ignored without error.
         */
        @Override
        public final void addSubNode(int index, ResolvedPackratElement element) {
            // A rule number outside 0..30 matches no branch, so the element gets no expression and
            // no decoder, with no error raised.
            if (index == 0) {
                // The numbers tested below are matched against getType(). If the parser's
                // numbering and these branches drift apart, elements silently go to the wrong
                // create call. The comment in each branch names the alternative it expects.
                int rule = element.getType();
                // The branches are separate ifs rather than else-ifs. This still works because
                // rule is fixed, so at most one of them can match.
                if (rule == 0) {
                    // OpAssignOperation
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        // Argument token 0 supplies the source position for the new expression. In
                        // this branch it also supplies the operator text through getStringValue().
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.OpAssignOperationPatternPeer created = indirect1.createOpAssignOperation(value.getStringValue(), value.getLineNumber(), value.getCharacterNumber());
                        // A null peer from the create call leaves the element without a decoder.
                        // Its sub-nodes are then not forwarded to any peer from here.
                        if (created != null) {
                            // The new decoder is attached to the element before end() is called on
                            // the created peer. Whatever the decoder later forwards reaches a peer
                            // whose end() has already run.
                            element.updateConstruction(new OpAssignOperationDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 1) {
                    // PostInc
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.PostIncPatternPeer created = indirect1.createPostInc(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new PostIncDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 2) {
                    // PostDec
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.PostDecPatternPeer created = indirect1.createPostDec(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new PostDecDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 3) {
                    // Assignment
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer created = indirect1.createAssignment(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new AssignmentDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 4) {
                    // MessyAssignment
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer created = indirect1.createMessyAssignment(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new MessyAssignmentDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 5) {
                    // BinaryTop
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        // The binary operator forms (BinaryTop here, and Binary1 and Binary2
                        // below) pass the token's string value. This lets one peer type stand for
                        // several operators.
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.BinaryTopPatternPeer created = indirect1.createBinaryTop(value.getStringValue(), value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new BinaryTopDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 6) {
                    // LessThan
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer created = indirect1.createLessThan(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new LessThanDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 7) {
                    // GreaterThan
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer created = indirect1.createGreaterThan(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new GreaterThanDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 8) {
                    // Addition
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer created = indirect1.createAddition(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new AdditionDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 9) {
                    // Subtraction
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer created = indirect1.createSubtraction(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new SubtractionDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 10) {
                    // Multiplication
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer created = indirect1.createMultiplication(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new MultiplicationDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 11) {
                    // Divide
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer created = indirect1.createDivide(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new DivideDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 12) {
                    // Binary1
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        // The token's string value carries the operator text, as in BinaryTop.
                        JExpressionPeer.Binary1PatternPeer created = indirect1.createBinary1(value.getStringValue(), value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new Binary1Decoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 13) {
                    // Binary2
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer created = indirect1.createBinary2(value.getStringValue(), value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new Binary2Decoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 14) {
                    // PreInc
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.PreIncPatternPeer created = indirect1.createPreInc(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new PreIncDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 15) {
                    // PreDec
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.PreDecPatternPeer created = indirect1.createPreDec(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new PreDecDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 16) {
                    // Not
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer created = indirect1.createNot(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new NotDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 17) {
                    // Negative
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer created = indirect1.createNegative(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new NegativeDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 18) {
                    // ArrayRef
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer created = indirect1.createArrayRef(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new ArrayRefDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 19) {
                    // ArrayRefNoBounds
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer created = indirect1.createArrayRefNoBounds(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new ArrayRefNoBoundsDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 20) {
                    // FunctionCall
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        // For a function call, the token's string value is passed as the called
                        // name, along with the position.
                        JExpressionPeer.FunctionCallPatternPeer created = indirect1.createFunctionCall(value.getStringValue(), value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new FunctionCallDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 21) {
                    // Array
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer created = indirect1.createArray(value.getLineNumber(), value.getCharacterNumber());
                        if (created != null) {
                            element.updateConstruction(new ArrayDecoder(created));
                            created.end();
                        }
                    }
                }
                // From here on, several rules build leaf expressions. They attach no decoder with
                // updateConstruction and never call end(). The create call's result, if any, is
                // not used.
                if (rule == 22) {
                    // LocalLabelRef
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        // The label text comes from the token's string value.
                        indirect1.createLocalLabelRef(value.getStringValue(), value.getLineNumber(), value.getCharacterNumber());
                    }
                }
                // VariableRef reads no argument token, so no line or character position is passed
                // to its create call.
                if (rule == 23) {
                    // VariableRef
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        // This create call takes no arguments. Anything about the variable has to
                        // come through the attached VariableRefDecoder.
                        JExpressionPeer.VariableRefPatternPeer created = indirect1.createVariableRef();
                        if (created != null) {
                            element.updateConstruction(new VariableRefDecoder(created));
                            created.end();
                        }
                    }
                }
                if (rule == 24) {
                    // Double
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        // The double literal is handed over already converted, through
                        // getDoubleValue().
                        indirect1.createDouble(value.getDoubleValue(), value.getLineNumber(), value.getCharacterNumber());
                    }
                }
                if (rule == 25) {
                    // Integer
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        // Integer literals go through getLongValue(), so the peer receives a long,
                        // not an int.
                        indirect1.createInteger(value.getLongValue(), value.getLineNumber(), value.getCharacterNumber());
                    }
                }
                if (rule == 26) {
                    // HexInt
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        // Hex literals are passed as their raw string. Any conversion to a number
                        // is left to the peer.
                        indirect1.createHexInt(value.getStringValue(), value.getLineNumber(), value.getCharacterNumber());
                    }
                }
                if (rule == 27) {
                    // BinaryInt
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        // Binary literals are likewise passed as their raw string, not converted
                        // here.
                        indirect1.createBinaryInt(value.getStringValue(), value.getLineNumber(), value.getCharacterNumber());
                    }
                }
                if (rule == 28) {
                    // String
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        // The string literal's value is taken from getStringValue() unchanged.
                        indirect1.createString(value.getStringValue(), value.getLineNumber(), value.getCharacterNumber());
                    }
                }
                if (rule == 29) {
                    // Boolean
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        BaseToken value = element.getBaseArgumentToken(0);
                        // The boolean literal arrives already converted, through
                        // getBooleanValue().
                        indirect1.createBoolean(value.getBooleanValue(), value.getLineNumber(), value.getCharacterNumber());
                    }
                }
                // Like VariableRef, Bracketed takes no position token. The inner expression is
                // supplied through the attached BracketedDecoder.
                if (rule == 30) {
                    // Bracketed
                    JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForValue();
                    if (indirect1 != null) {
                        JExpressionPeer.BracketedPatternPeer created = indirect1.createBracketed();
                        if (created != null) {
                            element.updateConstruction(new BracketedDecoder(created));
                            created.end();
                        }
                    }
                }
            }
        }
    }

    /**
     * Decoder for the indirect indexed pattern. Every callback shown here discards its arguments,
     * so no extras, marks, errors or tokens reach the wrapped peer.
     */
    public static final class IndirectIndexedDecoder implements NodeConstruction {
        /**
         * Held for the lifetime of the decoder. None of the callbacks shown read it.
         */
        private final MLStatementPeer.IndirectIndexedPatternPeer peer_;

        public IndirectIndexedDecoder(MLStatementPeer.IndirectIndexedPatternPeer peer) {
            peer_ = peer;
        }

        @Override
        public final void addExtraInt(int extra, int value) {
        }

        @Override
        public final void addExtraError(int extra, ErrorInfo error) {
        }

        @Override
        public final void addExtraMark(int extra, BaseToken mark) {
        }

        @Override
        public final void addExtraBoolean(int extra, boolean value) {
        }

        @Override
        public final void addExtraString(int extra, String value) {
        }

        /**
         * Tokens at any index are dropped, so their text and positions are not passed on.
         */
        @Override
        public final void addSubToken(int index, BaseToken token) {
        }
    }
}
