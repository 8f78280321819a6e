package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JFunctionArgumentValuePeer;

/**
 * Holds the decoders that turn resolved packrat elements into calls on Zenroren expression peers;
 * it has no state of its own.
 */
public final class AllDecodersZenroren {

    // Data type decoder for NamedPatternPeer.
    public final static class NamedDecoder implements NodeConstruction {

        /**
         * Every sub-node with id 0 goes through this peer. It is not checked for null, so a null
         * peer fails with a NullPointerException on the first such sub-node.
         */
        private final JFunctionArgumentValuePeer.NamedPatternPeer peer_;

        public NamedDecoder(JFunctionArgumentValuePeer.NamedPatternPeer peer) {
            peer_ = peer;
        }

        /**
         * The extra and token callbacks do nothing here. Ints, errors, marks, booleans, strings
         * and sub-tokens reaching this decoder are dropped without effect.
         */
        public final void addExtraInt(int id, int value) {
        }

        public final void addExtraError(int id, ErrorInfo error) {
        }

        public final void addExtraMark(int id, BaseToken token) {
        }

        public final void addExtraBoolean(int id, boolean value) {
        }

        public final void addExtraString(int id, String value) {
        }

        public final void addSubToken(int id, BaseToken token) {
        }

        /**
         * Only sub-node id 0 is acted on; any other id falls through the switch and is ignored.
         * The element's type, from 0 to 30, picks which expression variant is created, and a type
         * outside that range builds nothing.
         */
        public final void addSubNode(int id, ResolvedPackratElement element) {
            switch (id) {
                case 0: {
                    // The type is read once and is final, so the separate if-blocks below behave
                    // like an else-if chain: at most one of them runs.
                    final int forType = element.getType();
                    // Each branch fetches the indirect builder again. When it is null, the
                    // sub-node is skipped and the element keeps whatever construction it already
                    // had.
                    if (forType == 0) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            // Argument token 0 supplies the line and character position for the
                            // new node. For the variants that take text, it also supplies the
                            // string value.
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            // Composite variants follow one pattern: create the peer, attach a
                            // decoder for it, then call end(). A null peer from the create call
                            // means no decoder is attached, so the element's own sub-parts are not
                            // routed anywhere by this code.
                            final JExpressionPeer.OpAssignOperationPatternPeer newElement1 = indirect.createOpAssignOperation(tk1.getStringValue(), tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                // The decoder is attached to the element before end() is called on
                                // the new peer. Both steps happen inside this call, so end() runs
                                // as soon as the decoder is in place rather than being left to the
                                // child decoder.
                                element.updateConstruction(new OpAssignOperationDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 1) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.PostIncPatternPeer newElement1 = indirect.createPostInc(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new PostIncDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 2) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.PostDecPatternPeer newElement1 = indirect.createPostDec(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new PostDecDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 3) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.AssignmentPatternPeer newElement1 = indirect.createAssignment(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new AssignmentDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 4) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.MessyAssignmentPatternPeer newElement1 = indirect.createMessyAssignment(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new MessyAssignmentDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 5) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            // This variant, like OpAssign, Binary1, Binary2 and FunctionCall,
                            // passes the token's string value to the create call along with its
                            // position.
                            final JExpressionPeer.BinaryTopPatternPeer newElement1 = indirect.createBinaryTop(tk1.getStringValue(), tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new BinaryTopDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 6) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.LessThanPatternPeer newElement1 = indirect.createLessThan(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new LessThanDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 7) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.GreaterThanPatternPeer newElement1 = indirect.createGreaterThan(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new GreaterThanDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 8) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.AdditionPatternPeer newElement1 = indirect.createAddition(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new AdditionDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 9) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.SubtractionPatternPeer newElement1 = indirect.createSubtraction(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new SubtractionDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 10) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.MultiplicationPatternPeer newElement1 = indirect.createMultiplication(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new MultiplicationDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 11) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.DividePatternPeer newElement1 = indirect.createDivide(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new DivideDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 12) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.Binary1PatternPeer newElement1 = indirect.createBinary1(tk1.getStringValue(), tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new Binary1Decoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 13) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.Binary2PatternPeer newElement1 = indirect.createBinary2(tk1.getStringValue(), tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new Binary2Decoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 14) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.PreIncPatternPeer newElement1 = indirect.createPreInc(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new PreIncDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 15) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.PreDecPatternPeer newElement1 = indirect.createPreDec(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new PreDecDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 16) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.NotPatternPeer newElement1 = indirect.createNot(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new NotDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 17) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.NegativePatternPeer newElement1 = indirect.createNegative(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new NegativeDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 18) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.ArrayRefPatternPeer newElement1 = indirect.createArrayRef(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new ArrayRefDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 19) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.ArrayRefNoBoundsPatternPeer newElement1 = indirect.createArrayRefNoBounds(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new ArrayRefNoBoundsDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 20) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.FunctionCallPatternPeer newElement1 = indirect.createFunctionCall(tk1.getStringValue(), tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new FunctionCallDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    if (forType == 21) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            final JExpressionPeer.ArrayPatternPeer newElement1 = indirect.createArray(tk1.getLineNumber(), tk1.getCharacterNumber());
                            if (newElement1 != null) {
                                element.updateConstruction(new ArrayDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    // Local label references are leaf nodes. The create call's result is discarded
                    // and no decoder is attached, so any sub-parts of the element are not routed
                    // by this branch.
                    if (forType == 22) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            indirect.createLocalLabelRef(tk1.getStringValue(), tk1.getLineNumber(), tk1.getCharacterNumber());
                        }
                    }
                    // A variable reference takes no token, so no line or character position is
                    // passed to the peer for it.
                    if (forType == 23) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final JExpressionPeer.VariableRefPatternPeer newElement1 = indirect.createVariableRef();
                            if (newElement1 != null) {
                                element.updateConstruction(new VariableRefDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    // Numeric and boolean literals are leaves. The typed value is read from the
                    // token, as a double here, a long for type 25 and a boolean for type 29, and
                    // nothing is attached to the element.
                    if (forType == 24) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            indirect.createDouble(tk1.getDoubleValue(), tk1.getLineNumber(), tk1.getCharacterNumber());
                        }
                    }
                    if (forType == 25) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            indirect.createInteger(tk1.getLongValue(), tk1.getLineNumber(), tk1.getCharacterNumber());
                        }
                    }
                    // Hex and binary literals are handed over as the token's raw string. Any
                    // conversion to a number is left to the peer.
                    if (forType == 26) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            indirect.createHexInt(tk1.getStringValue(), tk1.getLineNumber(), tk1.getCharacterNumber());
                        }
                    }
                    if (forType == 27) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            // Same as the hex case: the raw string of the binary literal is passed
                            // unchanged.
                            indirect.createBinaryInt(tk1.getStringValue(), tk1.getLineNumber(), tk1.getCharacterNumber());
                        }
                    }
                    if (forType == 28) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            indirect.createString(tk1.getStringValue(), tk1.getLineNumber(), tk1.getCharacterNumber());
                        }
                    }
                    if (forType == 29) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final BaseToken tk1 = element.getBaseArgumentToken(0);
                            indirect.createBoolean(tk1.getBooleanValue(), tk1.getLineNumber(), tk1.getCharacterNumber());
                        }
                    }
                    // A bracketed expression, like a variable reference, carries no token
                    // position. Its inner expression reaches the attached BracketedDecoder rather
                    // than this one.
                    if (forType == 30) {
                        final JExpressionPeer.Indirect indirect = peer_.getJExpressionForValue();
                        if (indirect != null) {
                            final JExpressionPeer.BracketedPatternPeer newElement1 = indirect.createBracketed();
                            if (newElement1 != null) {
                                element.updateConstruction(new BracketedDecoder(newElement1));
                                newElement1.end();
                            }
                        }
                    }
                    // Reached for every type, including unmatched ones, so an unknown type ends
                    // quietly instead of raising an error.
                    break;
                }
            }
        }
    }
}
