package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;

/**
 * Holder for the decoder classes. FunctionCallDecoder_1 is a static nested class, so it can be
 * created without an instance of this outer class.
 */
public final class AllDecodersZenroren {

    // Routes the sub-nodes of a function-call statement to the matching expression decoders.
    public static final class FunctionCallDecoder_1 implements NodeConstruction {

        /**
         * The peer is fixed for the decoder's life. It supplies one target per slot:
         * getJExpressionForBase for slot 0 and getJExpressionForArgument for slot 1.
         */
        private final JStatementPeer.FunctionCallPatternPeer peer_;

        /**
         * The peer is stored without a null check. It must be non-null whenever slot 0 or 1
         * arrives, since every branch in addSubNode dereferences it.
         */
        public FunctionCallDecoder_1(JStatementPeer.FunctionCallPatternPeer peer) {
            this.peer_ = peer;
        }

        /**
         * Dispatches on the slot index first, then on the element's type code. A slot other than 0
         * or 1, or a type code outside 0 to 30, falls through every test, and the sub-node is
         * dropped without error. The tests are separate ifs rather than else-ifs, but t is read
         * once per slot, so at most one branch runs.
         */
        @Override
        public final void addSubNode(int index, ResolvedPackratElement nodeYouJustGot) {
            // Sub-node 0 is the base expression of the call
            if (index == 0) {
                // The type code says which expression alternative matched. Slot 1 below uses the
                // same numbering, 0 to 30, so a change to one block needs the same change in the
                // other.
                int t = nodeYouJustGot.getType();
                if (t == 0) {
                    // The Indirect target is fetched afresh in every branch rather than once per
                    // slot. When it is null, the sub-node is ignored and nothing is created for
                    // the base.
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        // Only the first base token is read. It supplies the line and character
                        // position for the created node, and for some kinds also its text or
                        // value.
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        // The token's string value is passed through unchanged next to its
                        // position; this class does not inspect or validate it.
                        JExpressionPeer.OpAssignOperationPatternPeer node = jx
                            .createOpAssignOperation(tok.getStringValue(),
                                tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            // The new decoder is attached to this element before end() is called
                            // on the peer node. Both steps run only when the factory returned a
                            // node; a null node means no decoder is attached and end() is not
                            // called.
                            nodeYouJustGot.updateConstruction(new OpAssignOperationDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 1) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.PostIncPatternPeer node = jx
                            .createPostInc(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            // Each decoder wraps exactly the node just created, so the nested
                            // sub-nodes of this element are delivered to that node and not to the
                            // enclosing call.
                            nodeYouJustGot.updateConstruction(new PostIncDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 2) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.PostDecPatternPeer node = jx
                            .createPostDec(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new PostDecDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 3) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        // Assignment takes no string from the token; only its position is recorded
                        // here, and the operands arrive later through the attached decoder.
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer node = jx
                            .createAssignment(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new AssignmentDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 4) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        // The messy assignment follows the same pattern as assignment, with
                        // position only; its parts are delivered through its own decoder.
                        JExpressionPeer.MessyAssignmentPatternPeer node = jx
                            .createMessyAssignment(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new MessyAssignmentDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 5) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        // Types 0, 5, 12, 13 and 20 are the only node kinds that also take the
                        // token's string value; every other node kind takes just the line and
                        // character position.
                        JExpressionPeer.BinaryTopPatternPeer node = jx
                            .createBinaryTop(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new BinaryTopDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 6) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer node = jx
                            .createLessThan(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new LessThanDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 7) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer node = jx
                            .createGreaterThan(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new GreaterThanDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 8) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer node = jx
                            .createAddition(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new AdditionDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 9) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer node = jx
                            .createSubtraction(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new SubtractionDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 10) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer node = jx
                            .createMultiplication(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new MultiplicationDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 11) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer node = jx
                            .createDivide(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new DivideDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 12) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer node = jx
                            .createBinary1(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new Binary1Decoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 13) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer node = jx
                            .createBinary2(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new Binary2Decoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 14) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.PreIncPatternPeer node = jx
                            .createPreInc(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new PreIncDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 15) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.PreDecPatternPeer node = jx
                            .createPreDec(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new PreDecDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 16) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer node = jx
                            .createNot(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new NotDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 17) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer node = jx
                            .createNegative(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new NegativeDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 18) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer node = jx
                            .createArrayRef(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new ArrayRefDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 19) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer node = jx
                            .createArrayRefNoBounds(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new ArrayRefNoBoundsDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 20) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        // Type 20 nests the expression-level FunctionCallDecoder, not this class,
                        // so a call appearing as the base is decoded in its expression form.
                        JExpressionPeer.FunctionCallPatternPeer node = jx
                            .createFunctionCall(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            // The nested call node is handed its own decoder here, so its base and
                            // argument slots are routed there and never re-enter this method.
                            nodeYouJustGot.updateConstruction(new FunctionCallDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 21) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer node = jx
                            .createArray(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new ArrayDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 22) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        // Leaf kinds 22 and 24 to 29 create their value directly from the token
                        // and get no node back. So no decoder is attached, end() is not called,
                        // and any further sub-nodes of this element are not routed by this class.
                        jx.createLocalLabelRef(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 23) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        // Variable references and bracketed expressions, types 23 and 30, read no
                        // token and pass no position. The created node gets its content only
                        // through the decoder attached to it.
                        JExpressionPeer.VariableRefPatternPeer node = jx
                            .createVariableRef();
                        // A null variable-reference node leaves the element without a decoder,
                        // just as for the other node kinds.
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new VariableRefDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 24) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        // The double is taken as already converted by the token; no parsing
                        // happens here.
                        jx.createDouble(tok.getDoubleValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 25) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        // Integers use the token's long value, so the full 64-bit range is passed
                        // on without narrowing to int.
                        jx.createInteger(tok.getLongValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 26) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        // Hex literal text is forwarded as a string; no conversion or range check
                        // happens here, so an overlong literal reaches createHexInt as written.
                        jx.createHexInt(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 27) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        // Binary literal text is likewise forwarded unparsed, with no range check
                        // in this class.
                        jx.createBinaryInt(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 28) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        // String literal text is forwarded as the token holds it; no escape
                        // handling happens in this class.
                        jx.createString(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 29) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        // The boolean comes straight from the token's own conversion; the token
                        // text is not re-read here.
                        jx.createBoolean(tok.getBooleanValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 30) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForBase();
                    if (jx != null) {
                        JExpressionPeer.BracketedPatternPeer node = jx
                            .createBracketed();
                        if (node != null) {
                            // Bracketed content is filled in only through this decoder, since
                            // createBracketed receives nothing from the token.
                            nodeYouJustGot.updateConstruction(new BracketedDecoder(node));
                            node.end();
                        }
                    }
                }
            }
            // Sub-node 1 is the argument expression of the call
            if (index == 1) {
                // Slot 1 mirrors slot 0 type for type. The only difference is that every created
                // node goes to the target obtained from getJExpressionForArgument instead of the
                // base target.
                int t = nodeYouJustGot.getType();
                if (t == 0) {
                    // A null argument target drops the sub-node, just as a null base target does
                    // in slot 0.
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.OpAssignOperationPatternPeer node = jx
                            .createOpAssignOperation(tok.getStringValue(),
                                tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new OpAssignOperationDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 1) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.PostIncPatternPeer node = jx
                            .createPostInc(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new PostIncDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 2) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.PostDecPatternPeer node = jx
                            .createPostDec(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new PostDecDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 3) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer node = jx
                            .createAssignment(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new AssignmentDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 4) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer node = jx
                            .createMessyAssignment(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new MessyAssignmentDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 5) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.BinaryTopPatternPeer node = jx
                            .createBinaryTop(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new BinaryTopDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 6) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer node = jx
                            .createLessThan(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new LessThanDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 7) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer node = jx
                            .createGreaterThan(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new GreaterThanDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 8) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer node = jx
                            .createAddition(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new AdditionDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 9) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer node = jx
                            .createSubtraction(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new SubtractionDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 10) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer node = jx
                            .createMultiplication(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new MultiplicationDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 11) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer node = jx
                            .createDivide(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new DivideDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 12) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer node = jx
                            .createBinary1(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new Binary1Decoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 13) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer node = jx
                            .createBinary2(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new Binary2Decoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 14) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.PreIncPatternPeer node = jx
                            .createPreInc(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new PreIncDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 15) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.PreDecPatternPeer node = jx
                            .createPreDec(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new PreDecDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 16) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer node = jx
                            .createNot(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new NotDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 17) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer node = jx
                            .createNegative(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new NegativeDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 18) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer node = jx
                            .createArrayRef(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new ArrayRefDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 19) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer node = jx
                            .createArrayRefNoBounds(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new ArrayRefNoBoundsDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 20) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.FunctionCallPatternPeer node = jx
                            .createFunctionCall(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            // Here too the nested call uses the expression-level decoder, so an
                            // argument that is itself a call is decoded separately from the outer
                            // statement.
                            nodeYouJustGot.updateConstruction(new FunctionCallDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 21) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer node = jx
                            .createArray(tok.getLineNumber(), tok.getCharacterNumber());
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new ArrayDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 22) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        // In slot 1, the local label reference is also created directly from the
                        // token's string value, with no decoder attached and no end() call.
                        jx.createLocalLabelRef(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 23) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        JExpressionPeer.VariableRefPatternPeer node = jx
                            .createVariableRef();
                        if (node != null) {
                            nodeYouJustGot.updateConstruction(new VariableRefDecoder(node));
                            node.end();
                        }
                    }
                }
                if (t == 24) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        // In slot 1, the numeric and literal kinds, 24 to 29, likewise take the
                        // token's value as converted and attach no decoder.
                        jx.createDouble(tok.getDoubleValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 25) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        jx.createInteger(tok.getLongValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 26) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        jx.createHexInt(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 27) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        jx.createBinaryInt(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 28) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        jx.createString(tok.getStringValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 29) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        BaseToken tok = nodeYouJustGot.getBaseArgumentToken(0);
                        jx.createBoolean(tok.getBooleanValue(), tok.getLineNumber(), tok.getCharacterNumber());
                    }
                }
                if (t == 30) {
                    JExpressionPeer.Indirect jx = peer_.getJExpressionForArgument();
                    if (jx != null) {
                        JExpressionPeer.BracketedPatternPeer node = jx
                            .createBracketed();
                        if (node != null) {
                            // After this last test, a type code above 30 in slot 1 simply leaves
                            // the argument unset by this call.
                            nodeYouJustGot.updateConstruction(new BracketedDecoder(node));
                            node.end();
                        }
                    }
                }
            }
        }

    }

}
