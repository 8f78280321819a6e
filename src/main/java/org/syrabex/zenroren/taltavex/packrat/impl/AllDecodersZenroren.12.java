package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Holds the node-construction decoders for this grammar. Each decoder wraps one peer and turns
 * resolved packrat elements into calls on that peer.
 */
public final class AllDecodersZenroren {
    /**
     * Routes the two parts of a messy assignment to its peer. Each part is a choice among 31
     * expression forms, named by the sub node's type. For forms with children, a matching decoder
     * is attached to the sub node so that its own parts reach the new child peer.
     */
    public static final class MessyAssignmentDecoder implements NodeConstruction {

        /**
         * The peer is stored as given, with no null check. It must not be null, or the first sub
         * node at index 0 or 1 throws a NullPointerException when the base or value peer is
         * fetched.
         */
        public MessyAssignmentDecoder(JExpressionPeer.MessyAssignmentPatternPeer peer) {
            peer_ = peer;
        }

        /**
         * This is called for each sub node of the messy assignment. Only index 0 (the base) and
         * index 1 (the value) are handled; any other index does nothing.
         */
        @Override
        public final void addSubNode(int index, ResolvedPackratElement subnode) {
            // sub node 0 builds the base expression
            if (index == 0) {
                // The type number picks one of 31 expression forms, 0 through 30. Each check is a
                // separate if, not an else-if, but type is read once, so at most one branch runs.
                // A type outside 0 to 30 is ignored without any call on the peer.
                int type = subnode.getType();
                if (type == 0) {
                    // The base peer is fetched inside each branch. So getJExpressionForBase is
                    // called only when the type matches a known form, and at most once per sub
                    // node.
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    // A null base peer skips this sub node without error, and then no token is
                    // read from it.
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        // The operator symbol text is passed on with its position. Types 5, 12 and
                        // 13 pass symbol text the same way, while the other operator forms pass
                        // only the position.
                        JExpressionPeer.OpAssignOperationPatternPeer result_ = subPeer.createOpAssignOperation(symbolToken.getStringValue(),
                                                                                    symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            // If the create call returns null, no decoder is attached, so the
                            // children of this sub node reach no peer and are dropped. The same
                            // holds for every branch that checks result_.
                            subnode.updateConstruction(new OpAssignOperationDecoder( result_ ));
                            // The child peer is ended only after updateConstruction has returned
                            // with its decoder attached. Keep this order in every branch so the
                            // child is not closed before the decoder that feeds it is in place.
                            result_.end();
                        }
                    }
                }
                if (type == 1) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        // Post-increment needs only the operator's position, not its text. The
                        // same holds for types 2, 14, 15, 16 and 17.
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.PostIncPatternPeer result_ = subPeer.createPostInc(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new PostIncDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 2) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.PostDecPatternPeer result_ = subPeer.createPostDec(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new PostDecDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 3) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer result_ = subPeer.createAssignment(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new AssignmentDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 4) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer result_ = subPeer.createMessyAssignment(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            // A messy assignment can itself be the base, so this branch nests a
                            // new instance of this same class for the child peer. Nesting depth is
                            // limited only by the depth of the parse tree.
                            subnode.updateConstruction(new MessyAssignmentDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 5) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.BinaryTopPatternPeer result_ = subPeer.createBinaryTop(symbolToken.getStringValue(),
                                                                                    symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            // As in every branch with children, the decoder is attached before the
                            // child peer is ended.
                            subnode.updateConstruction(new BinaryTopDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 6) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer result_ = subPeer.createLessThan(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new LessThanDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 7) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer result_ = subPeer.createGreaterThan(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new GreaterThanDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 8) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer result_ = subPeer.createAddition(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new AdditionDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 9) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer result_ = subPeer.createSubtraction(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new SubtractionDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 10) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer result_ = subPeer.createMultiplication(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new MultiplicationDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 11) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer result_ = subPeer.createDivide(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new DivideDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 12) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer result_ = subPeer.createBinary1(symbolToken.getStringValue(),
                                                                                    symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            // Binary1 and Binary2 (types 12 and 13) carry the symbol text, as
                            // BinaryTop does.
                            subnode.updateConstruction(new Binary1Decoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 13) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer result_ = subPeer.createBinary2(symbolToken.getStringValue(),
                                                                                    symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new Binary2Decoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 14) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.PreIncPatternPeer result_ = subPeer.createPreInc(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new PreIncDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 15) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.PreDecPatternPeer result_ = subPeer.createPreDec(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new PreDecDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 16) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer result_ = subPeer.createNot(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new NotDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 17) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer result_ = subPeer.createNegative(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new NegativeDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 18) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken arrayMarkToken = subnode.getBaseArgumentToken(0);
                        // For the array forms (types 18, 19 and 21), token 0 is used only for its
                        // line and character position.
                        JExpressionPeer.ArrayRefPatternPeer result_ = subPeer.createArrayRef(arrayMarkToken.getLineNumber(),
                                                                                    arrayMarkToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new ArrayRefDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 19) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken arrayMarkToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer result_ = subPeer.createArrayRefNoBounds(arrayMarkToken.getLineNumber(),
                                                                                    arrayMarkToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new ArrayRefNoBoundsDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 20) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken functionNameToken = subnode.getBaseArgumentToken(0);
                        // Only the function name and its position are taken from the token.
                        // Anything else under the call reaches the peer through
                        // FunctionCallDecoder.
                        JExpressionPeer.FunctionCallPatternPeer result_ = subPeer.createFunctionCall(functionNameToken.getStringValue(),
                                                                                    functionNameToken.getLineNumber(), functionNameToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new FunctionCallDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 21) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken arrayMarkToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer result_ = subPeer.createArray(arrayMarkToken.getLineNumber(),
                                                                                    arrayMarkToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new ArrayDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 22) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken labelNameToken = subnode.getBaseArgumentToken(0);
                        // Label references are leaves. The result of the create call is not kept
                        // and no decoder is installed, so nothing further from this sub node is
                        // routed. Types 24 to 29 are handled the same way.
                        subPeer.createLocalLabelRef(labelNameToken.getStringValue(), labelNameToken.getLineNumber(),
                                                                                    labelNameToken.getCharacterNumber());
                    }
                }
                if (type == 23) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        // A variable reference takes no token and no position. Token 0 is not read
                        // for this form, so a sub node of this type need not carry one.
                        JExpressionPeer.VariableRefPatternPeer result_ = subPeer.createVariableRef();
                        if (result_ != null) {
                            subnode.updateConstruction(new VariableRefDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 24) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken valueToken = subnode.getBaseArgumentToken(0);
                        // The literal is read from the token as a double. Type 25 reads a long
                        // instead.
                        subPeer.createDouble(valueToken.getDoubleValue(), valueToken.getLineNumber(),
                                                                                    valueToken.getCharacterNumber());
                    }
                }
                if (type == 25) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken valueToken = subnode.getBaseArgumentToken(0);
                        // Integer literals are read as a long, so the peer receives a 64-bit
                        // value.
                        subPeer.createInteger(valueToken.getLongValue(), valueToken.getLineNumber(),
                                                                                    valueToken.getCharacterNumber());
                    }
                }
                if (type == 26) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken valueToken = subnode.getBaseArgumentToken(0);
                        // Hex and binary integers (types 26 and 27) are passed on as the token's
                        // string value, not as a number.
                        subPeer.createHexInt(valueToken.getStringValue(), valueToken.getLineNumber(),
                                                                                    valueToken.getCharacterNumber());
                    }
                }
                if (type == 27) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken valueToken = subnode.getBaseArgumentToken(0);
                        subPeer.createBinaryInt(valueToken.getStringValue(), valueToken.getLineNumber(),
                                                                                    valueToken.getCharacterNumber());
                    }
                }
                if (type == 28) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken valueToken = subnode.getBaseArgumentToken(0);
                        subPeer.createString(valueToken.getStringValue(), valueToken.getLineNumber(),
                                                                                    valueToken.getCharacterNumber());
                    }
                }
                if (type == 29) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        BaseToken valueToken = subnode.getBaseArgumentToken(0);
                        // Boolean literals pass the token's boolean value with its position.
                        subPeer.createBoolean(valueToken.getBooleanValue(), valueToken.getLineNumber(),
                                                                                    valueToken.getCharacterNumber());
                    }
                }
                if (type == 30) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForBase();
                    if (subPeer != null) {
                        // Like type 23, the bracketed form reads no token. Its contents reach the
                        // peer only through the BracketedDecoder installed below.
                        JExpressionPeer.BracketedPatternPeer result_ = subPeer.createBracketed();
                        if (result_ != null) {
                            subnode.updateConstruction(new BracketedDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
            }
            // sub node 1 builds the assigned value expression
            if (index == 1) {
                // This block matches the index 0 block type for type, but every branch asks
                // getJExpressionForValue instead of getJExpressionForBase. A type added or
                // renumbered in one block must be added to the other with the same number, create
                // call and decoder.
                int type = subnode.getType();
                if (type == 0) {
                    // A null value peer skips only the value part. Whatever index 0 built for the
                    // base is unaffected.
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.OpAssignOperationPatternPeer result_ = subPeer.createOpAssignOperation(symbolToken.getStringValue(),
                                                                                    symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new OpAssignOperationDecoder( result_ ));
                            // Same order as for the base: the decoder is attached first, then the
                            // child peer is ended.
                            result_.end();
                        }
                    }
                }
                if (type == 1) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.PostIncPatternPeer result_ = subPeer.createPostInc(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new PostIncDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 2) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.PostDecPatternPeer result_ = subPeer.createPostDec(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new PostDecDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 3) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer result_ = subPeer.createAssignment(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new AssignmentDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 4) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer result_ = subPeer.createMessyAssignment(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            // Type 4 in value position also nests a MessyAssignmentDecoder, so a
                            // messy assignment can appear as the value as well as the base.
                            subnode.updateConstruction(new MessyAssignmentDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 5) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.BinaryTopPatternPeer result_ = subPeer.createBinaryTop(symbolToken.getStringValue(),
                                                                                    symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new BinaryTopDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 6) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer result_ = subPeer.createLessThan(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new LessThanDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 7) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer result_ = subPeer.createGreaterThan(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new GreaterThanDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 8) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer result_ = subPeer.createAddition(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new AdditionDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 9) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer result_ = subPeer.createSubtraction(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new SubtractionDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 10) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer result_ = subPeer.createMultiplication(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new MultiplicationDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 11) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer result_ = subPeer.createDivide(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new DivideDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 12) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer result_ = subPeer.createBinary1(symbolToken.getStringValue(),
                                                                                    symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new Binary1Decoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 13) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer result_ = subPeer.createBinary2(symbolToken.getStringValue(),
                                                                                    symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new Binary2Decoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 14) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.PreIncPatternPeer result_ = subPeer.createPreInc(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new PreIncDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 15) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.PreDecPatternPeer result_ = subPeer.createPreDec(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new PreDecDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 16) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer result_ = subPeer.createNot(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new NotDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 17) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken symbolToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer result_ = subPeer.createNegative(symbolToken.getLineNumber(),
                                                                                    symbolToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new NegativeDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 18) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken arrayMarkToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer result_ = subPeer.createArrayRef(arrayMarkToken.getLineNumber(),
                                                                                    arrayMarkToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new ArrayRefDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 19) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken arrayMarkToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer result_ = subPeer.createArrayRefNoBounds(arrayMarkToken.getLineNumber(),
                                                                                    arrayMarkToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new ArrayRefNoBoundsDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 20) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken functionNameToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.FunctionCallPatternPeer result_ = subPeer.createFunctionCall(functionNameToken.getStringValue(),
                                                                                    functionNameToken.getLineNumber(), functionNameToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new FunctionCallDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 21) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken arrayMarkToken = subnode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer result_ = subPeer.createArray(arrayMarkToken.getLineNumber(),
                                                                                    arrayMarkToken.getCharacterNumber());
                        if (result_ != null) {
                            subnode.updateConstruction(new ArrayDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 22) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken labelNameToken = subnode.getBaseArgumentToken(0);
                        // A leaf, as for the base: the label reference is created and nothing more
                        // is routed.
                        subPeer.createLocalLabelRef(labelNameToken.getStringValue(),
                                                                                    labelNameToken.getLineNumber(), labelNameToken.getCharacterNumber());
                    }
                }
                if (type == 23) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        // As in the base block, no token is read for a variable reference.
                        JExpressionPeer.VariableRefPatternPeer result_ = subPeer.createVariableRef();
                        if (result_ != null) {
                            subnode.updateConstruction(new VariableRefDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
                if (type == 24) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken valueToken = subnode.getBaseArgumentToken(0);
                        // The value part reads a double for type 24, exactly as the base does.
                        subPeer.createDouble(valueToken.getDoubleValue(), valueToken.getLineNumber(),
                                                                                    valueToken.getCharacterNumber());
                    }
                }
                if (type == 25) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken valueToken = subnode.getBaseArgumentToken(0);
                        subPeer.createInteger(valueToken.getLongValue(), valueToken.getLineNumber(),
                                                                                    valueToken.getCharacterNumber());
                    }
                }
                if (type == 26) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken valueToken = subnode.getBaseArgumentToken(0);
                        subPeer.createHexInt(valueToken.getStringValue(), valueToken.getLineNumber(),
                                                                                    valueToken.getCharacterNumber());
                    }
                }
                if (type == 27) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken valueToken = subnode.getBaseArgumentToken(0);
                        subPeer.createBinaryInt(valueToken.getStringValue(), valueToken.getLineNumber(),
                                                                                    valueToken.getCharacterNumber());
                    }
                }
                if (type == 28) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken valueToken = subnode.getBaseArgumentToken(0);
                        // String literals are passed as the token's string value with its
                        // position.
                        subPeer.createString(valueToken.getStringValue(), valueToken.getLineNumber(),
                                                                                    valueToken.getCharacterNumber());
                    }
                }
                if (type == 29) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        BaseToken valueToken = subnode.getBaseArgumentToken(0);
                        subPeer.createBoolean(valueToken.getBooleanValue(), valueToken.getLineNumber(),
                                                                                    valueToken.getCharacterNumber());
                    }
                }
                if (type == 30) {
                    JExpressionPeer.Indirect subPeer = peer_.getJExpressionForValue();
                    if (subPeer != null) {
                        // As in the base block, no token is read for the bracketed form.
                        JExpressionPeer.BracketedPatternPeer result_ = subPeer.createBracketed();
                        if (result_ != null) {
                            subnode.updateConstruction(new BracketedDecoder( result_ ));
                            result_.end();
                        }
                    }
                }
            }
        }
        /**
         * Set once in the constructor. Every child peer built by this decoder is obtained through
         * it.
         */
        private final JExpressionPeer.MessyAssignmentPatternPeer peer_;

    }

    /**
     * Wraps a binary-top peer. All the extra-value and sub-token callbacks shown have empty
     * bodies, so the ints, booleans, strings, marks, errors and tokens passed to this decoder do
     * not reach the peer.
     */
    public static final class BinaryTopDecoder implements NodeConstruction {

        /**
         * The peer is stored as given and not checked for null.
         */
        public BinaryTopDecoder(JExpressionPeer.BinaryTopPatternPeer peer) {
            peer_ = peer;
        }

        /**
         * zind is not read, and neither is the value.
         */
        @Override
        public final void addExtraInt(int zind, int value) {}

        @Override
        public final void addExtraBoolean(int zind, boolean value) {}

        @Override
        public final void addExtraString(int zind, String value) {}

        @Override
        public final void addExtraMark(int zind, BaseToken value) {}

        @Override
        public final void addExtraError(int zind, ErrorInfo value) {}

        /**
         * Sub tokens are not forwarded. The operator symbol reaches the peer only through
         * createBinaryTop, at the point this decoder is made.
         */
        @Override
        public final void addSubToken(int index, BaseToken token) {}

        /**
         * Set once in the constructor and kept for the life of the decoder.
         */
        private final JExpressionPeer.BinaryTopPatternPeer peer_;

    }
}
