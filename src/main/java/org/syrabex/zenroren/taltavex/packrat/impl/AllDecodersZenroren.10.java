package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Decoders that turn resolved packrat elements into expression peers.
 */
public final class AllDecodersZenroren
{

    /**
     * Decoder for a post-decrement node. It only acts on sub-node 0, which it turns into one child
     * expression of its peer; every other callback is ignored.
     */
    public static final class PostDecDecoder implements NodeConstruction
    {
        private final JExpressionPeer.PostDecPatternPeer peer_;
        /**
         * The peer must not be null when addSubNode receives element 0, because every branch there
         * calls it without a check.
         */
        public PostDecDecoder (JExpressionPeer.PostDecPatternPeer peer)
        { peer_ = peer; }

        /**
         * Extra ints, errors, marks, booleans and strings sent to this node are dropped; none of
         * them reach the peer.
         */
        @Override
        final public void addExtraInt (int field, int intVal)
        {
        }

        @Override
        final public void addExtraError (int field, ErrorInfo errorInfo)
        {
        }

        @Override
        final public void addExtraMark (int field, BaseToken markToken)
        {
        }

        @Override
        final public void addExtraBoolean (int field, boolean boolVal)
        {
        }

        @Override
        final public void addExtraString (int field, String stringVal)
        {
        }

        /**
         * Tokens sent directly to this node are dropped. Only the tokens carried inside a sub-node
         * are read.
         */
        @Override
        final public void addSubToken (int element, BaseToken bst)
        {
        }

        /**
         * Builds at most one child expression per call. The type code of the sub-node picks the
         * peer factory. Codes 0 to 30 are handled, and any other code adds nothing.
         */
        @Override
        final public void addSubNode (int element, ResolvedPackratElement re)
        {
            // Only element 0 is decoded. Sub-nodes arriving at any other index are ignored.
            if (element == 0) {
                // The ifs below are not chained with else, but t is read once and the codes are
                // distinct, so exactly one branch runs for codes 0 to 30.
                final int t = re.getType();

                // Every branch follows the same steps. Get the indirect target from the peer and
                // stop if it is null. Create a peer with the line and character of the element's
                // first base argument token. If that peer is not null, attach a decoder bound to
                // it, then call end on it.
                if (t == 0) {
                    // The indirect target is fetched again in every branch rather than once before
                    // the ifs. A null result means the sub-node is skipped.
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        // Types 0 to 22 and 24 to 29 read base argument token 0, so the element
                        // must carry at least one such token.
                        BaseToken bst = re.getBaseArgumentToken(0);
                        // Types 0, 5, 12, 13 and 20 also pass the token's string value to the
                        // factory, not just its position.
                        JExpressionPeer.OpAssignOperationPatternPeer np = jExpr.createOpAssignOperation(bst.getStringValue(),
                                                                                        bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        // A null peer from the factory leaves the element without a decoder, and
                        // end is not called.
                        if (np != null) {
                             // The decoder is attached to the element before end is called on the
                             // peer. Swapping these two steps changes the order in which the peer
                             // sees the decoder's setup and its end.
                             re.updateConstruction(new OpAssignOperationDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 1) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.PostIncPatternPeer np = jExpr.createPostInc(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new PostIncDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 2) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        // Type 2 nests another post-decrement, so this decoder is installed again
                        // one level down.
                        JExpressionPeer.PostDecPatternPeer np = jExpr.createPostDec(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new PostDecDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 3) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer np = jExpr.createAssignment(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new AssignmentDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 4) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer np = jExpr.createMessyAssignment(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new MessyAssignmentDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 5) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.BinaryTopPatternPeer np = jExpr.createBinaryTop(bst.getStringValue(),
                                                                                        bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new BinaryTopDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 6) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer np = jExpr.createLessThan(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new LessThanDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 7) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer np = jExpr.createGreaterThan(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new GreaterThanDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 8) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer np = jExpr.createAddition(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new AdditionDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 9) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer np = jExpr.createSubtraction(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new SubtractionDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 10) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer np = jExpr.createMultiplication(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new MultiplicationDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 11) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer np = jExpr.createDivide(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new DivideDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 12) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer np = jExpr.createBinary1(bst.getStringValue(),
                                                                                        bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new Binary1Decoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 13) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer np = jExpr.createBinary2(bst.getStringValue(),
                                                                                        bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new Binary2Decoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 14) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.PreIncPatternPeer np = jExpr.createPreInc(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new PreIncDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 15) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.PreDecPatternPeer np = jExpr.createPreDec(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new PreDecDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 16) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer np = jExpr.createNot(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new NotDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 17) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer np = jExpr.createNegative(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new NegativeDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 18) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer np = jExpr.createArrayRef(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new ArrayRefDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 19) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer np = jExpr.createArrayRefNoBounds(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new ArrayRefNoBoundsDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 20) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.FunctionCallPatternPeer np = jExpr.createFunctionCall(bst.getStringValue(),
                                                                                        bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new FunctionCallDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 21) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer np = jExpr.createArray(bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                        if (np != null) {
                             re.updateConstruction(new ArrayDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 22) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        // Type 22 and types 24 to 29 return no peer, so no decoder is attached and
                        // nothing inside the element is decoded further. The value and position go
                        // straight to the factory.
                        jExpr.createLocalLabelRef(bst.getStringValue(),
                                                                                        bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                    }
                }
                if (t == 23) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        // Types 23 and 30 read no token, so their factories receive no line or
                        // character position. The element does not need a base argument token
                        // here.
                        JExpressionPeer.VariableRefPatternPeer np = jExpr.createVariableRef();
                        if (np != null) {
                             re.updateConstruction(new VariableRefDecoder(np));
                            np.end();
                        }
                    }
                }
                if (t == 24) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        // Each literal type uses its own typed getter on token 0: a double for 24,
                        // a long for 25, a string for 26 to 28, and a boolean for 29.
                        jExpr.createDouble(bst.getDoubleValue(),
                                                                                        bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                    }
                }
                if (t == 25) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        jExpr.createInteger(bst.getLongValue(),
                                                                                        bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                    }
                }
                if (t == 26) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        // Types 26 and 27 pass the token's raw string rather than a parsed number.
                        // Any conversion of that text happens in the factory.
                        jExpr.createHexInt(bst.getStringValue(),
                                                                                        bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                    }
                }
                if (t == 27) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        jExpr.createBinaryInt(bst.getStringValue(),
                                                                                        bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                    }
                }
                if (t == 28) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        jExpr.createString(bst.getStringValue(),
                                                                                        bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                    }
                }
                if (t == 29) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        BaseToken bst = re.getBaseArgumentToken(0);
                        jExpr.createBoolean(bst.getBooleanValue(),
                                                                                        bst.getLineNumber(),
                                                                                        bst.getCharacterNumber());
                    }
                }
                if (t == 30) {
                    JExpressionPeer.Indirect jExpr = peer_.getJExpressionForBase();
                    if (jExpr != null) {
                        JExpressionPeer.BracketedPatternPeer np = jExpr.createBracketed();
                        if (np != null) {
                             re.updateConstruction(new BracketedDecoder(np));
                            np.end();
                        }
                    }
                }
            }
        }
    }

    /**
     * Decoder for an assignment node. Like the other decoders it wraps one peer, and every
     * callback shown here drops its input.
     */
    public static final class AssignmentDecoder implements NodeConstruction
    {
        private final JExpressionPeer.AssignmentPatternPeer peer_;
        /**
         * The peer is stored as given, with no null check, and is never replaced afterwards.
         */
        public AssignmentDecoder (JExpressionPeer.AssignmentPatternPeer peer)
        { peer_ = peer; }

        /**
         * Extra ints, errors, marks, booleans and strings sent to an assignment node are ignored.
         */
        @Override
        final public void addExtraInt (int field, int intVal)
        {
        }

        @Override
        final public void addExtraError (int field, ErrorInfo errorInfo)
        {
        }

        @Override
        final public void addExtraMark (int field, BaseToken markToken)
        {
        }

        @Override
        final public void addExtraBoolean (int field, boolean boolVal)
        {
        }

        @Override
        final public void addExtraString (int field, String stringVal)
        {
        }

        /**
         * Tokens sent directly to an assignment node are ignored and do not reach the peer.
         */
        @Override
        final public void addSubToken (int element, BaseToken bst)
        {
        }

    }
}
