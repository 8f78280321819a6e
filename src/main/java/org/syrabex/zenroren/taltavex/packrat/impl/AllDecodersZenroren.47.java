package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;
import org.syrabex.zenroren.taltavex.peg.base.OnTypeElementPeer;

/**
 * This class groups the decoders that turn resolved packrat elements into calls on the Zenroren
 * peer interfaces.
 */
public final class AllDecodersZenroren {
    /**
     * Builds an OnType pattern by handing each recognised subnode to the matching peer factory.
     * Composite kinds also get their own decoder, so their children are built under the new peer.
     */
    public static final class OnTypeDecoder implements NodeConstruction {
        private final JStatementPeer.OnTypePatternPeer peer_;
        /**
         * The peer is used without a null check whenever a recognised subnode arrives at index 0
         * or 1.
         */
        public OnTypeDecoder(JStatementPeer.OnTypePatternPeer peer) {
            peer_ = peer;
        }
        /**
         * Extra ints, errors, marks, booleans, strings and plain sub-tokens carry nothing this
         * pattern uses, so all of them are ignored.
         */
        @Override
        public final void addExtraInt(int index, int value) {}
        @Override
        public final void addExtraError(int index, ErrorInfo value) {}
        @Override
        public final void addExtraMark(int index, final org.syrabex.taltavex.runtime.BaseToken markToken) {
        }
        @Override
        public final void addExtraBoolean(int index, boolean value) {}
        @Override
        public final void addExtraString(int index, String value) {}
        @Override
        public final void addSubToken(int index, final org.syrabex.taltavex.runtime.BaseToken subToken) {
        }
        /**
         * The branches use separate if statements rather than else-if, but ftype is compared for
         * equality with distinct constants, so at most one branch fires per call.
         */
        @Override
        public final void addSubNode(int index, final org.syrabex.taltavex.runtime.ResolvedPackratElement subNode) {
            // Index 0 carries the expression and index 1 the optional Specified element. Subnodes
            // at any other index are ignored.
            if(index == 0) {
                // The codes 0 to 30 are tied to the expression kinds only by the comparisons
                // below, and they must agree with what subNode.getType() reports. Any other code
                // fails every branch and the subnode is dropped silently.
                int ftype = subNode.getType();
                if(ftype == 0/*ExpressionForValue*/) {
                	// Every branch fetches the Indirect again. At most one branch can match a
                	// given ftype, so the fetch runs at most once per subnode.
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	// When getJExpressionForValue returns null, the whole subnode is skipped
                	// without an error. Nothing is created and no decoder is attached, so none of
                	// its children are forwarded from here.
                	if(air != null) {
                		// Token 0 gives the source position of the new node. For kinds 0, 5, 12,
                		// 13 and 20 it also gives the operator or name text, read with
                		// getStringValue().
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
	                    JExpressionPeer.OpAssignOperationPatternPeer okey = air.createOpAssignOperation(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
	                    // On a null result no decoder is attached to the subnode and end() is not
	                    // called, so a declined node leaves nothing open.
	                    if(okey != null) {
	                        // The decoder is registered before okey.end() is called, so anything
	                        // updateConstruction passes into the new decoder reaches okey before
	                        // okey is ended. Keep this order in every branch.
	                        subNode.updateConstruction(new OpAssignOperationDecoder(okey));
	                        // end() runs exactly once for each non-null peer this method creates,
	                        // straight after its decoder is attached.
	                        okey.end();
	                    }
                	}
                }
                if(ftype == 1/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.PostIncPatternPeer okey = air.createPostInc(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new PostIncDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 2/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.PostDecPatternPeer okey = air.createPostDec(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new PostDecDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 3/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.AssignmentPatternPeer okey = air.createAssignment(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new AssignmentDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 4/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.MessyAssignmentPatternPeer okey = air.createMessyAssignment(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new MessyAssignmentDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 5/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
	                    JExpressionPeer.BinaryTopPatternPeer okey = air.createBinaryTop(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
	                    if(okey != null) {
	                        subNode.updateConstruction(new BinaryTopDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 6/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.LessThanPatternPeer okey = air.createLessThan(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new LessThanDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 7/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.GreaterThanPatternPeer okey = air.createGreaterThan(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new GreaterThanDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 8/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.AdditionPatternPeer okey = air.createAddition(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new AdditionDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 9/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.SubtractionPatternPeer okey = air.createSubtraction(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new SubtractionDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 10/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.MultiplicationPatternPeer okey = air.createMultiplication(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new MultiplicationDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 11/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.DividePatternPeer okey = air.createDivide(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new DivideDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 12/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
	                    JExpressionPeer.Binary1PatternPeer okey = air.createBinary1(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
	                    if(okey != null) {
	                        subNode.updateConstruction(new Binary1Decoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 13/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
	                    JExpressionPeer.Binary2PatternPeer okey = air.createBinary2(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
	                    if(okey != null) {
	                        subNode.updateConstruction(new Binary2Decoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 14/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.PreIncPatternPeer okey = air.createPreInc(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new PreIncDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 15/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.PreDecPatternPeer okey = air.createPreDec(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new PreDecDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 16/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.NotPatternPeer okey = air.createNot(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new NotDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 17/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.NegativePatternPeer okey = air.createNegative(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new NegativeDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 18/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.ArrayRefPatternPeer okey = air.createArrayRef(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new ArrayRefDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 19/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.ArrayRefNoBoundsPatternPeer okey = air.createArrayRefNoBounds(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new ArrayRefNoBoundsDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 20/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
	                    JExpressionPeer.FunctionCallPatternPeer okey = air.createFunctionCall(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
	                    if(okey != null) {
	                        subNode.updateConstruction(new FunctionCallDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 21/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		JExpressionPeer.ArrayPatternPeer okey = air.createArray(tok_0.getLineNumber(), tok_0.getCharacterNumber());
                		if(okey != null) {
	                        subNode.updateConstruction(new ArrayDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 22/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
	                    // The label kind (22) and the literal kinds (24 to 29) build a leaf. The
	                    // create result is not kept, no decoder is attached to the subnode and no
	                    // end() is called.
	                    air.createLocalLabelRef(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
                	}
                }
                if(ftype == 23/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		// Kinds 23 and 30 read no argument token, so their peers are created
                		// without a line or character position.
                		JExpressionPeer.VariableRefPatternPeer okey = air.createVariableRef();
                		if(okey != null) {
	                        subNode.updateConstruction(new VariableRefDecoder(okey));
                            okey.end();
	                    }
                	}
                }
                if(ftype == 24/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
	                    // Each literal token is read with the accessor that fits its kind: double
	                    // for 24, long for 25, boolean for 29, and the raw string for hex, binary
	                    // and string literals (26 to 28).
	                    air.createDouble(tok_0.getDoubleValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
                	}
                }
                if(ftype == 25/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                    	air.createInteger(tok_0.getLongValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
                	}
                }
                if(ftype == 26/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		// The hex text is passed as a String, so no numeric conversion or range
                		// check happens in this decoder.
                		air.createHexInt(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
                	}
                }
                if(ftype == 27/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
	                    air.createBinaryInt(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
                	}
                }
                if(ftype == 28/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		air.createString(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
                	}
                }
                if(ftype == 29/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                		air.createBoolean(tok_0.getBooleanValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
                	}
                }
                if(ftype == 30/*ExpressionForValue*/) {
                	JExpressionPeer.Indirect air = peer_.getJExpressionForValue();
                	if(air != null) {
                		JExpressionPeer.BracketedPatternPeer okey = air.createBracketed();
                		if(okey != null) {
	                        subNode.updateConstruction(new BracketedDecoder(okey));
                            okey.end();
	                    }
                	}
                }
            }
            // The option is attached to peer_ itself, not to an expression, so it does not depend
            // on whether index 0 produced anything.
            if(index == 1) {
                int ftype = subNode.getType();
                // Only code 0 (Specified) is handled at index 1. Any other code there is dropped
                // without an error.
                if(ftype == 0/*OptSpecified*/) {
                	org.syrabex.taltavex.runtime.BaseToken tok_0 = subNode.getBaseArgumentToken(0);
                	// This index asks peer_ directly instead of going through an Indirect, so
                	// unlike index 0 there is no null step before the option is created.
                	OnTypeElementPeer.SpecifiedPatternPeer okey = peer_.addOptionSpecifiedOfOnTypeElementForElement(tok_0.getStringValue(), tok_0.getLineNumber(), tok_0.getCharacterNumber());
                    // This follows the same rule as the expression branches: attach the decoder
                    // first, then end the peer, and do neither on null.
                    if(okey != null) {
                        subNode.updateConstruction(new SpecifiedDecoder(okey));
                        okey.end();
                    }
                }
            }
        }
    }
    /**
     * Decoder for a RepeatUntil pattern. Every extra value and sub-token passed to it is ignored.
     */
    public static final class RepeatUntilDecoder implements NodeConstruction {
        private final JStatementPeer.RepeatUntilPatternPeer peer_;
        public RepeatUntilDecoder(JStatementPeer.RepeatUntilPatternPeer peer) {
            peer_ = peer;
        }
        @Override
        public final void addExtraInt(int index, int value) {}
        @Override
        public final void addExtraError(int index, ErrorInfo value) {}
        @Override
        public final void addExtraMark(int index, final org.syrabex.taltavex.runtime.BaseToken markToken) {
        }
        @Override
        public final void addExtraBoolean(int index, boolean value) {}
        @Override
        public final void addExtraString(int index, String value) {}
        @Override
        public final void addSubToken(int index, final org.syrabex.taltavex.runtime.BaseToken subToken) {
        }
    }
}
