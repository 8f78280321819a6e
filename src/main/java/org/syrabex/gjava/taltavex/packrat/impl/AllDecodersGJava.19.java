package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

/**
 * Holds the node decoders for Java expression patterns.
 */
public final class AllDecodersGJava {

    /**
     * Builds the two operands of a divide expression. Each parsed sub-node becomes an expression
     * in one of the divide peer's operand slots. If that expression has children of its own, the
     * element is given a decoder of the matching kind so the parse keeps descending.
     */
    public static final class DivideDecoder implements NodeConstruction {
        /**
         * The divide peer that supplies the first and second operand slots; every sub-node is
         * routed through it.
         */
        private final JExpressionPeer.DividePatternPeer peer_;

        /**
         * Called once per sub-node of the divide pattern. An index other than 0 or 1, or an
         * element type outside 0 to 26, matches no case and is dropped silently with no error.
         */
        @Override
        public final void addSubNode(int index, ResolvedPackratElement element) {
            // Index 0 is the first operand, index 1 the second; the element type selects the expression kind
            switch (index) {
                // First operand. Every branch asks for the first slot afresh, so a null slot is
                // checked per element rather than once for the whole method.
                case 0: {
                    // The type numbers here and in the second-operand switch must stay in step
                    // with each other; renumbering one list without the other builds the wrong
                    // kind of node in one slot.
                    switch (element.getType()) {
                        case 0: {
                            // A null slot skips the element entirely: its tokens are never read
                            // and no decoder is attached, so none of its children are built
                            // either.
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                // Two tokens: argument 0 is the keyword and gives the node its
                                // position; argument 1 is the object name and gives both the name
                                // text and its own position.
                                BaseToken keywordToken = element.getBaseArgumentToken(0);
                                BaseToken objectNameToken = element.getBaseArgumentToken(1);
                                JExpressionPeer.NewObjectPatternPeer peer = jx.createNewObject(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), objectNameToken.getStringValue(), objectNameToken.getLineNumber(), objectNameToken.getCharacterNumber());
                                // A null peer from the create call is handled like a null slot,
                                // and the element keeps the construction it already had.
                                if (peer != null) {
                                    // In every branch the new decoder is attached to the element
                                    // before end() is called on the peer. Sub-nodes of this
                                    // element then reach the new peer's decoder rather than this
                                    // divide decoder.
                                    element.updateConstruction(new NewObjectDecoder(peer));
                                    // After end() this method does not touch the local peer again;
                                    // further input reaches it only through the decoder just
                                    // attached.
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 1: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                // Only some kinds read the symbol token's string value: this
                                // op-assign, binary-top, Binary1 and Binary2. The others take just
                                // the symbol's line and character as a position.
                                JExpressionPeer.OpAssignOperationPatternPeer peer = jx.createOpAssignOperation(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new OpAssignOperationDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 2: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                // Position only: the symbol token supplies line and character, and
                                // its text is not passed on.
                                JExpressionPeer.AssignmentPatternPeer peer = jx.createAssignment(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new AssignmentDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 3: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.MessyAssignmentPatternPeer peer = jx.createMessyAssignment(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new MessyAssignmentDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 4: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken keywordToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.ExSpaceRefPatternPeer peer = jx.createExSpaceRef(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new ExSpaceRefDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 5: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.BinaryTopPatternPeer peer = jx.createBinaryTop(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new BinaryTopDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 6: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.LessThanPatternPeer peer = jx.createLessThan(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new LessThanDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 7: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.GreaterThanPatternPeer peer = jx.createGreaterThan(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new GreaterThanDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 8: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.AdditionPatternPeer peer = jx.createAddition(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new AdditionDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 9: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.SubtractionPatternPeer peer = jx.createSubtraction(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new SubtractionDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 10: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.MultiplicationPatternPeer peer = jx.createMultiplication(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new MultiplicationDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 11: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.DividePatternPeer peer = jx.createDivide(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    // A division nested inside a division gets a fresh
                                    // DivideDecoder, so the recursion depth follows the nesting in
                                    // the source.
                                    element.updateConstruction(new DivideDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 12: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                // Binary1 and Binary2 receive the symbol text, so the operator is
                                // set by the token, not by the type number.
                                JExpressionPeer.Binary1PatternPeer peer = jx.createBinary1(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new Binary1Decoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 13: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.Binary2PatternPeer peer = jx.createBinary2(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new Binary2Decoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 14: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.NotPatternPeer peer = jx.createNot(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new NotDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 15: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.NegativePatternPeer peer = jx.createNegative(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new NegativeDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 16: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken arrayMarkToken = element.getBaseArgumentToken(0);
                                // This array reference and the no-bounds form in the next case
                                // both take their position from the array mark token.
                                JExpressionPeer.ArrayRefPatternPeer peer = jx.createArrayRef(arrayMarkToken.getLineNumber(), arrayMarkToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new ArrayRefDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 17: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken arrayMarkToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = jx.createArrayRefNoBounds(arrayMarkToken.getLineNumber(), arrayMarkToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 18: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken functionNameToken = element.getBaseArgumentToken(0);
                                // The function name token supplies both the name passed to the
                                // peer and the call's position.
                                JExpressionPeer.FunctionCallPatternPeer peer = jx.createFunctionCall(functionNameToken.getStringValue(), functionNameToken.getLineNumber(), functionNameToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new FunctionCallDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 19: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken arrayMarkToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.ArrayPatternPeer peer = jx.createArray(arrayMarkToken.getLineNumber(), arrayMarkToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new ArrayDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 20: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken keywordToken = element.getBaseArgumentToken(0);
                                BaseToken variableNameToken = element.getBaseArgumentToken(1);
                                // This is a leaf kind: any result of the create call is discarded
                                // and updateConstruction is not called. Argument 0 positions the
                                // keyword; argument 1 gives the variable name and its position.
                                jx.createErrorVariable(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), variableNameToken.getStringValue(), variableNameToken.getLineNumber(), variableNameToken.getCharacterNumber());
                            }
                            break;
                        }
                        case 21: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                // No tokens are read for a variable reference; the node's content
                                // arrives only through the attached VariableRefDecoder.
                                JExpressionPeer.VariableRefPatternPeer peer = jx.createVariableRef();
                                if (peer != null) {
                                    element.updateConstruction(new VariableRefDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 22: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken valueToken = element.getBaseArgumentToken(0);
                                // The literal kinds (double, integer, string, boolean) each read
                                // one value token and attach no decoder. The integer value is read
                                // with getLongValue.
                                jx.createDouble(valueToken.getDoubleValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                            }
                            break;
                        }
                        case 23: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken valueToken = element.getBaseArgumentToken(0);
                                jx.createInteger(valueToken.getLongValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                            }
                            break;
                        }
                        case 24: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken valueToken = element.getBaseArgumentToken(0);
                                jx.createString(valueToken.getStringValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                            }
                            break;
                        }
                        case 25: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                BaseToken valueToken = element.getBaseArgumentToken(0);
                                jx.createBoolean(valueToken.getBooleanValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                            }
                            break;
                        }
                        case 26: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForFirst();
                            if (jx != null) {
                                // Like a variable reference, a bracketed expression reads no
                                // tokens; its inner expression arrives through the attached
                                // BracketedDecoder.
                                JExpressionPeer.BracketedPatternPeer peer = jx.createBracketed();
                                if (peer != null) {
                                    element.updateConstruction(new BracketedDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                    }
                    // Without this break, a first-operand element would also run through the
                    // second-operand switch and be built a second time into the other slot.
                    break;
                }
                // Second operand: the type numbering and token layout are the same as for the
                // first operand, and only the slot differs. A change to one branch list has to be
                // copied to the other.
                case 1: {
                    switch (element.getType()) {
                        case 0: {
                            // A null second slot skips only this element; a first operand already
                            // built is left as it is.
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken keywordToken = element.getBaseArgumentToken(0);
                                BaseToken objectNameToken = element.getBaseArgumentToken(1);
                                JExpressionPeer.NewObjectPatternPeer peer = jx.createNewObject(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), objectNameToken.getStringValue(), objectNameToken.getLineNumber(), objectNameToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new NewObjectDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 1: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.OpAssignOperationPatternPeer peer = jx.createOpAssignOperation(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new OpAssignOperationDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 2: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.AssignmentPatternPeer peer = jx.createAssignment(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new AssignmentDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 3: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.MessyAssignmentPatternPeer peer = jx.createMessyAssignment(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new MessyAssignmentDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 4: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken keywordToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.ExSpaceRefPatternPeer peer = jx.createExSpaceRef(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new ExSpaceRefDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 5: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.BinaryTopPatternPeer peer = jx.createBinaryTop(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new BinaryTopDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 6: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.LessThanPatternPeer peer = jx.createLessThan(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new LessThanDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 7: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.GreaterThanPatternPeer peer = jx.createGreaterThan(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new GreaterThanDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 8: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.AdditionPatternPeer peer = jx.createAddition(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new AdditionDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 9: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.SubtractionPatternPeer peer = jx.createSubtraction(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new SubtractionDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 10: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.MultiplicationPatternPeer peer = jx.createMultiplication(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new MultiplicationDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 11: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.DividePatternPeer peer = jx.createDivide(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    // A divide on the right-hand side also gets its own
                                    // DivideDecoder, mirroring the first operand.
                                    element.updateConstruction(new DivideDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 12: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.Binary1PatternPeer peer = jx.createBinary1(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new Binary1Decoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 13: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.Binary2PatternPeer peer = jx.createBinary2(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new Binary2Decoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 14: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.NotPatternPeer peer = jx.createNot(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new NotDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 15: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken symbolToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.NegativePatternPeer peer = jx.createNegative(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new NegativeDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 16: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken arrayMarkToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.ArrayRefPatternPeer peer = jx.createArrayRef(arrayMarkToken.getLineNumber(), arrayMarkToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new ArrayRefDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 17: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken arrayMarkToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = jx.createArrayRefNoBounds(arrayMarkToken.getLineNumber(), arrayMarkToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 18: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken functionNameToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.FunctionCallPatternPeer peer = jx.createFunctionCall(functionNameToken.getStringValue(), functionNameToken.getLineNumber(), functionNameToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new FunctionCallDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 19: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken arrayMarkToken = element.getBaseArgumentToken(0);
                                JExpressionPeer.ArrayPatternPeer peer = jx.createArray(arrayMarkToken.getLineNumber(), arrayMarkToken.getCharacterNumber());
                                if (peer != null) {
                                    element.updateConstruction(new ArrayDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 20: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken keywordToken = element.getBaseArgumentToken(0);
                                BaseToken variableNameToken = element.getBaseArgumentToken(1);
                                // The error variable is built into the second slot exactly as in
                                // the first-operand list, again without attaching a decoder.
                                jx.createErrorVariable(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), variableNameToken.getStringValue(), variableNameToken.getLineNumber(), variableNameToken.getCharacterNumber());
                            }
                            break;
                        }
                        case 21: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                JExpressionPeer.VariableRefPatternPeer peer = jx.createVariableRef();
                                if (peer != null) {
                                    element.updateConstruction(new VariableRefDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                        case 22: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken valueToken = element.getBaseArgumentToken(0);
                                jx.createDouble(valueToken.getDoubleValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                            }
                            break;
                        }
                        case 23: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken valueToken = element.getBaseArgumentToken(0);
                                jx.createInteger(valueToken.getLongValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                            }
                            break;
                        }
                        case 24: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken valueToken = element.getBaseArgumentToken(0);
                                jx.createString(valueToken.getStringValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                            }
                            break;
                        }
                        case 25: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                BaseToken valueToken = element.getBaseArgumentToken(0);
                                jx.createBoolean(valueToken.getBooleanValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                            }
                            break;
                        }
                        case 26: {
                            JExpressionPeer.Indirect jx = peer_.getJExpressionForSecond();
                            if (jx != null) {
                                JExpressionPeer.BracketedPatternPeer peer = jx.createBracketed();
                                if (peer != null) {
                                    element.updateConstruction(new BracketedDecoder(peer));
                                    peer.end();
                                }
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Decoder attached to a Binary1 expression created from the symbol's text. Every callback here
     * discards its arguments, so tokens, marks, errors and extra values reaching this node leave
     * the peer unchanged.
     */
    public static final class Binary1Decoder implements NodeConstruction {
        private final JExpressionPeer.Binary1PatternPeer peer_;

        /**
         * The branches above only construct this decoder after checking the peer for null, so they
         * never pass a null peer.
         */
        public Binary1Decoder(JExpressionPeer.Binary1PatternPeer peer) {
            peer_ = peer;
        }

        /**
         * Sub-tokens at any index are ignored; the operator text was already given when the peer
         * was created.
         */
        @Override
        public final void addSubToken(int index, BaseToken token) {
        }

        /**
         * Extra marks are ignored whatever their index.
         */
        @Override
        public final void addExtraMark(int index, BaseToken token) {
        }

        /**
         * Extra errors reported for this node are dropped here and not forwarded to the peer.
         */
        @Override
        public final void addExtraError(int index, ErrorInfo error) {
        }

        /**
         * Extra ints, booleans and strings at any index are ignored, and nothing records which
         * indices arrived.
         */
        @Override
        public final void addExtraInt(int index, int value) {
        }

        @Override
        public final void addExtraBoolean(int index, boolean value) {
        }

        @Override
        public final void addExtraString(int index, String value) {
        }
    }
}
