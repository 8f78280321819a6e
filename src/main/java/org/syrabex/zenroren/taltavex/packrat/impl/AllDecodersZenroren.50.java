package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;
import org.syrabex.zenroren.taltavex.peg.base.LocalDefineStructDataPatternPeer;

/**
 * Decoders that turn resolved packrat elements into calls on the matching peers.
 */
public final class AllDecodersZenroren {

    /**
     * Decoder for local definitions: builds the struct data peer, then dispatches on
     * the node type to build the matching expression peer.
     */
    public static final class LocalDefineDecoder implements NodeConstruction {

        /**
         * Target for every struct block and expression built from this node's sub nodes; it is set
         * once and never replaced.
         */
        private final JStatementPeer.LocalDefinePatternPeer peer_;

		/**
		 * The peer is stored without a null check. A null peer fails only when the first sub node
		 * that uses it arrives, which is id 0, or id 1 with a type from 0 to 30.
		 */
		public LocalDefineDecoder (JStatementPeer.LocalDefinePatternPeer peer) {
            peer_ = peer;
        }

        /**
         * Only addSubNode does any work. Extra ints, errors, marks, booleans, strings and direct
         * sub tokens handed to this decoder are dropped, so everything a local definition needs
         * must arrive as sub nodes.
         */
        public final void addExtraInt(int id, int extra) { /* empty */}
        public final void addExtraError(int id, ErrorInfo extra) { /* empty */}
        public final void addExtraMark(int id, BaseToken extra) { /* empty */}
        public final void addExtraBoolean(int id, boolean extra) { /* empty */}
        public final void addExtraString(int id, String extra) { /* empty */}
        public final void addSubToken(int id, BaseToken token) { /* empty */}

        /**
         * Routes one sub node to the peer. id 0 builds the local struct data, and id 1 builds the
         * expression kind selected by the node's type. Each built peer gets its own decoder for
         * the node's contents and is then ended.
         */
        public final void addSubNode(int id, ResolvedPackratElement node) {

            // id 0 and id 1 are independent tests on the same id, so at most one of them runs. Sub
            // nodes with any other id are ignored.
            if (id == 0) {
                final BaseToken marktoken0 = node.getBaseArgumentToken(0);

                {
                // The struct block takes its string value and source position from argument token
                // 0 of the sub node.
                final LocalDefineStructDataPatternPeer peer_1 = 
					peer_.addLocalDefineStructDataForStructBlock(marktoken0.getStringValue(), marktoken0.getLineNumber(), marktoken0.getCharacterNumber());

                if (peer_1 != null) {
                    node.updateConstruction(new LocalDefineStructDataDecoder(peer_1));
                    // As in the expression cases, end() runs only after updateConstruction has
                    // been given the struct data decoder.
                    peer_1.end();
                    }
				}
            }

            if (id == 1) {
                // type is final and every branch tests a different constant from 0 to 30, so at
                // most one branch runs. Any other value builds nothing and raises no error.
                final int type = node.getType();
                {
                if (type ==  0) {
                    // Each branch asks the peer for a new expression location only once its type
                    // has matched. When that location is null the whole sub node is skipped,
                    // including the token read below.
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        // Argument token 0 gives the source line and column for every expression
                        // case. Only types 0, 5, 12, 13 and 20 also pass its string value to the
                        // creator.
                        final BaseToken marktoken1 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.OpAssignOperationPatternPeer peer_1 = 
							indirect.createOpAssignOperation(marktoken1.getStringValue(), marktoken1.getLineNumber(), marktoken1.getCharacterNumber());

                        // A null peer means nothing is built for this node. No decoder is
                        // attached, so the node's own sub elements are never decoded, and end() is
                        // not called.
                        if (peer_1 != null) {
                            // The decoder is attached before end() is called on the sub-peer. Any
                            // sub nodes that updateConstruction routes into the new decoder
                            // therefore reach peer_1 while it is still open. Swapping these two
                            // lines would close the peer before the node's own contents are added.
                            node.updateConstruction(new OpAssignOperationDecoder(peer_1));
                            peer_1.end();
                            }
						}
                    }
                }
                if (type ==  1) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken2 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.PostIncPatternPeer peer_2 = 
							indirect.createPostInc(marktoken2.getLineNumber(), marktoken2.getCharacterNumber());

                        if (peer_2 != null) {
                            node.updateConstruction(new PostIncDecoder(peer_2));
                            peer_2.end();
                            }
						}
                    }
                }
                if (type ==  2) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken3 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.PostDecPatternPeer peer_3 = 
							indirect.createPostDec(marktoken3.getLineNumber(), marktoken3.getCharacterNumber());

                        if (peer_3 != null) {
                            node.updateConstruction(new PostDecDecoder(peer_3));
                            peer_3.end();
                            }
						}
                    }
                }
                if (type ==  3) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken4 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.AssignmentPatternPeer peer_3 = 
							indirect.createAssignment(marktoken4.getLineNumber(), marktoken4.getCharacterNumber());

                        if (peer_3 != null) {
                            node.updateConstruction(new AssignmentDecoder(peer_3));
                            peer_3.end();
                            }
						}
                    }
                }
                if (type ==  4) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken5 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.MessyAssignmentPatternPeer peer_4 = 
							indirect.createMessyAssignment(marktoken5.getLineNumber(), marktoken5.getCharacterNumber());

                        if (peer_4 != null) {
                            node.updateConstruction(new MessyAssignmentDecoder(peer_4));
                            peer_4.end();
                            }
						}
                    }
                }
                if (type ==  5) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken6 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.BinaryTopPatternPeer peer_5 = 
							indirect.createBinaryTop(marktoken6.getStringValue(), marktoken6.getLineNumber(), marktoken6.getCharacterNumber());

                        if (peer_5 != null) {
                            node.updateConstruction(new BinaryTopDecoder(peer_5));
                            peer_5.end();
                            }
						}
                    }
                }
                if (type ==  6) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken7 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.LessThanPatternPeer peer_5 = 
							indirect.createLessThan(marktoken7.getLineNumber(), marktoken7.getCharacterNumber());

                        if (peer_5 != null) {
                            node.updateConstruction(new LessThanDecoder(peer_5));
                            peer_5.end();
                            }
						}
                    }
                }
                if (type ==  7) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken8 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.GreaterThanPatternPeer peer_6 = 
							indirect.createGreaterThan(marktoken8.getLineNumber(), marktoken8.getCharacterNumber());

                        if (peer_6 != null) {
                            node.updateConstruction(new GreaterThanDecoder(peer_6));
                            peer_6.end();
                            }
						}
                    }
                }
                if (type ==  8) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken9 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.AdditionPatternPeer peer_7 = 
							indirect.createAddition(marktoken9.getLineNumber(), marktoken9.getCharacterNumber());

                        if (peer_7 != null) {
                            node.updateConstruction(new AdditionDecoder(peer_7));
                            peer_7.end();
                            }
						}
                    }
                }
                if (type ==  9) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken10 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.SubtractionPatternPeer peer_7 = 
							indirect.createSubtraction(marktoken10.getLineNumber(), marktoken10.getCharacterNumber());

                        if (peer_7 != null) {
                            node.updateConstruction(new SubtractionDecoder(peer_7));
                            peer_7.end();
                            }
						}
                    }
                }
                if (type ==  10) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken11 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.MultiplicationPatternPeer peer_8 = 
							indirect.createMultiplication(marktoken11.getLineNumber(), marktoken11.getCharacterNumber());

                        if (peer_8 != null) {
                            node.updateConstruction(new MultiplicationDecoder(peer_8));
                            peer_8.end();
                            }
						}
                    }
                }
                if (type ==  11) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken12 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.DividePatternPeer peer_10 = 
							indirect.createDivide(marktoken12.getLineNumber(), marktoken12.getCharacterNumber());

                        if (peer_10 != null) {
                            node.updateConstruction(new DivideDecoder(peer_10));
                            peer_10.end();
                            }
						}
                    }
                }
                if (type ==  12) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken13 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.Binary1PatternPeer peer_11 = 
							indirect.createBinary1(marktoken13.getStringValue(), marktoken13.getLineNumber(), marktoken13.getCharacterNumber());

                        if (peer_11 != null) {
                            node.updateConstruction(new Binary1Decoder(peer_11));
                            peer_11.end();
                            }
						}
                    }
                }
                if (type ==  13) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken14 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.Binary2PatternPeer peer_12 = 
							indirect.createBinary2(marktoken14.getStringValue(), marktoken14.getLineNumber(), marktoken14.getCharacterNumber());

                        if (peer_12 != null) {
                            node.updateConstruction(new Binary2Decoder(peer_12));
                            peer_12.end();
                            }
						}
                    }
                }
                if (type ==  14) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken15 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.PreIncPatternPeer peer_12 = 
							indirect.createPreInc(marktoken15.getLineNumber(), marktoken15.getCharacterNumber());

                        if (peer_12 != null) {
                            node.updateConstruction(new PreIncDecoder(peer_12));
                            peer_12.end();
                            }
						}
                    }
                }
                if (type ==  15) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken16 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.PreDecPatternPeer peer_13 = 
							indirect.createPreDec(marktoken16.getLineNumber(), marktoken16.getCharacterNumber());

                        if (peer_13 != null) {
                            node.updateConstruction(new PreDecDecoder(peer_13));
                            peer_13.end();
                            }
						}
                    }
                }
                if (type ==  16) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken17 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.NotPatternPeer peer_14 = 
							indirect.createNot(marktoken17.getLineNumber(), marktoken17.getCharacterNumber());

                        if (peer_14 != null) {
                            node.updateConstruction(new NotDecoder(peer_14));
                            peer_14.end();
                            }
						}
                    }
                }
                if (type ==  17) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken18 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.NegativePatternPeer peer_15 = 
							indirect.createNegative(marktoken18.getLineNumber(), marktoken18.getCharacterNumber());

                        if (peer_15 != null) {
                            node.updateConstruction(new NegativeDecoder(peer_15));
                            peer_15.end();
                            }
						}
                    }
                }
                if (type ==  18) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken19 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.ArrayRefPatternPeer peer_16 = 
							indirect.createArrayRef(marktoken19.getLineNumber(), marktoken19.getCharacterNumber());

                        if (peer_16 != null) {
                            node.updateConstruction(new ArrayRefDecoder(peer_16));
                            peer_16.end();
                            }
						}
                    }
                }
                if (type ==  19) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken20 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.ArrayRefNoBoundsPatternPeer peer_17 = 
							indirect.createArrayRefNoBounds(marktoken20.getLineNumber(), marktoken20.getCharacterNumber());

                        if (peer_17 != null) {
                            node.updateConstruction(new ArrayRefNoBoundsDecoder(peer_17));
                            peer_17.end();
                            }
						}
                    }
                }
                if (type ==  20) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken21 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.FunctionCallPatternPeer peer_18 = 
							indirect.createFunctionCall(marktoken21.getStringValue(), marktoken21.getLineNumber(), marktoken21.getCharacterNumber());

                        if (peer_18 != null) {
                            node.updateConstruction(new FunctionCallDecoder(peer_18));
                            peer_18.end();
                            }
						}
                    }
                }
                if (type ==  21) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken22 = node.getBaseArgumentToken(0);

                        {
                        final JExpressionPeer.ArrayPatternPeer peer_19 = 
							indirect.createArray(marktoken22.getLineNumber(), marktoken22.getCharacterNumber());

                        if (peer_19 != null) {
                            node.updateConstruction(new ArrayDecoder(peer_19));
                            peer_19.end();
                            }
						}
                    }
                }
                if (type ==  22) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken23 = node.getBaseArgumentToken(0);

                        // Leaf cases (22 and 24 to 29) are created directly from the token and the
                        // returned value is not kept. No decoder is attached and no end() is
                        // called, so any sub elements of such a node are never visited.
                        indirect.createLocalLabelRef(marktoken23.getStringValue(), marktoken23.getLineNumber(), marktoken23.getCharacterNumber());
                    }
                }
                if (type ==  23) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        {
                        // Types 23 and 30 read no token at all, so the created peer is given no
                        // line or column. Whatever it holds can only come through the decoder
                        // attached below.
                        final JExpressionPeer.VariableRefPatternPeer peer_20 = 
							indirect.createVariableRef();

                        if (peer_20 != null) {
                            node.updateConstruction(new VariableRefDecoder(peer_20));
                            peer_20.end();
                            }
						}
                    }
                }
                if (type ==  24) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken25 = node.getBaseArgumentToken(0);

                        // The value is taken already converted to a double here; type 25 takes it
                        // as a long and type 29 as a boolean.
                        indirect.createDouble(marktoken25.getDoubleValue(), marktoken25.getLineNumber(), marktoken25.getCharacterNumber());
                    }
                }
                if (type ==  25) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken26 = node.getBaseArgumentToken(0);

                        indirect.createInteger(marktoken26.getLongValue(), marktoken26.getLineNumber(), marktoken26.getCharacterNumber());
                    }
                }
                if (type ==  26) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken27 = node.getBaseArgumentToken(0);

                        // Hex and binary literals (26 and 27) pass the raw token text rather than
                        // a number. Reading the digits is left to the peer, so a value too large
                        // for a long is not rejected at this point.
                        indirect.createHexInt(marktoken27.getStringValue(), marktoken27.getLineNumber(), marktoken27.getCharacterNumber());
                    }
                }
                if (type ==  27) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken28 = node.getBaseArgumentToken(0);

                        indirect.createBinaryInt(marktoken28.getStringValue(), marktoken28.getLineNumber(), marktoken28.getCharacterNumber());
                    }
                }
                if (type ==  28) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken29 = node.getBaseArgumentToken(0);

                        indirect.createString(marktoken29.getStringValue(), marktoken29.getLineNumber(), marktoken29.getCharacterNumber());
                    }
                }
                if (type ==  29) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        final BaseToken marktoken30 = node.getBaseArgumentToken(0);

                        indirect.createBoolean(marktoken30.getBooleanValue(), marktoken30.getLineNumber(), marktoken30.getCharacterNumber());
                    }
                }
                if (type ==  30) {
                    final JExpressionPeer.Indirect indirect = peer_.getJExpressionForLocation();
                    if (indirect !=null) {
                        {
                        final JExpressionPeer.BracketedPatternPeer peer_21 = 
							indirect.createBracketed();

                        if (peer_21 != null) {
                            node.updateConstruction(new BracketedDecoder(peer_21));
                            peer_21.end();
                            }
						}
                    }
                }
                }
            }
        }
    }
}
