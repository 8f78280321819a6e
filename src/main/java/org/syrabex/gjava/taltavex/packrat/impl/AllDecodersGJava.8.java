package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JFunctionArgumentValuePeer;
import org.syrabex.gjava.taltavex.peg.base.VariableReferencePeer;

/**
 * Node decoders for the Java grammar's packrat parser.
 * Each decoder turns a matched element into a construction through a peer.
 */
public final class AllDecodersGJava {
    /**
     * Decoder for an expression reached through an indirect variable-reference pattern. It reads
     * only sub-node slot 0 and maps the element's type code (0 to 26) to one call on the
     * expression peer obtained from the stored pattern peer.
     */
    public static final class IndirectDecoder implements NodeConstruction {
        private final VariableReferencePeer.IndirectPatternPeer peer_;
        /**
         * The pattern peer is kept for the whole life of the decoder, and each handled sub-node
         * asks it for an expression target.
         */
        public IndirectDecoder(final VariableReferencePeer.IndirectPatternPeer peer) {
            this.peer_ = peer;
        }
        /**
         * The extra ints, errors, marks, booleans, strings and loose sub-tokens carry nothing for
         * this rule, so each of these callbacks ignores its input. Tokens are read from the
         * element itself in addSubNode instead.
         */
        public final void addExtraInt(int i, int value) {
        }
        public final void addExtraError(int i, ErrorInfo error) {
        }
        public final void addExtraMark(int i, BaseToken markToken) {
        }
        public final void addExtraBoolean(int i, boolean value) {
        }
        public final void addExtraString(int i, String value) {
        }
        public final void addSubToken(int i, BaseToken token) {
        }
        /**
         * Builds the expression for the element in slot 0. The type codes are tested one after
         * another, but an element has a single type, so at most one branch runs, and a code
         * outside 0 to 26 does nothing. Every branch does nothing when the peer yields no
         * expression target, which leaves the element without a decoder, so its own children are
         * not decoded.
         */
        public final void addSubNode(int i, ResolvedPackratElement element) {
            // Only slot 0 holds the expression; calls for any other slot are dropped.
            if (i != 0) { return; }
            int type = element.getType();
            // New object: argument 0 is the token that starts the expression and gives its
            // position. Argument 1 is the class name, whose text and own position are passed
            // separately.
            if (type == 0) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken startToken = element.getBaseArgumentToken(0);
                    BaseToken className = element.getBaseArgumentToken(1);
                    JExpressionPeer.NewObjectPatternPeer pattern = null;
                    pattern = subPeer.createNewObject(
                        startToken.getLineNumber(), 
                        startToken.getCharacterNumber(), 
                        className.getStringValue(), 
                        className.getLineNumber(), 
                        className.getCharacterNumber()
                    );
                    // A null pattern means the peer declined this node. No decoder is attached and
                    // the children are skipped.
                    if (pattern != null) {
                        // The decoder for the children is attached to the element before end() is
                        // called on the pattern. Keep this order when adding branches.
                        element.updateConstruction(new NewObjectDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            // Compound assignment: the operator token's text is passed along with its position.
            if (type == 1) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken name = element.getBaseArgumentToken(0);
                    JExpressionPeer.OpAssignOperationPatternPeer pattern = null;
                    pattern = subPeer.createOpAssignOperation(
                        name.getStringValue(), 
                        name.getLineNumber(), 
                        name.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new OpAssignOperationDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            // Types 2, 3 and 4 pass only the position of their first token. The parts of the
            // expression arrive later through the attached decoder.
            if (type == 2) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken start = element.getBaseArgumentToken(0);
                    JExpressionPeer.AssignmentPatternPeer pattern = null;
                    pattern = subPeer.createAssignment(
                        start.getLineNumber(), 
                        start.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new AssignmentDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 3) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken start = element.getBaseArgumentToken(0);
                    JExpressionPeer.MessyAssignmentPatternPeer pattern = null;
                    pattern = subPeer.createMessyAssignment(
                        start.getLineNumber(), 
                        start.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new MessyAssignmentDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 4) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken mark = element.getBaseArgumentToken(0);
                    JExpressionPeer.ExSpaceRefPatternPeer pattern = null;
                    pattern = subPeer.createExSpaceRef(
                        mark.getLineNumber(), 
                        mark.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new ExSpaceRefDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            // Types 5, 12 and 13 pass the operator text, so the operator is told apart by that
            // string. Types 6 to 11 name the operator by the pattern itself and pass only its
            // position.
            if (type == 5) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken op = element.getBaseArgumentToken(0);
                    JExpressionPeer.BinaryTopPatternPeer pattern = null;
                    pattern = subPeer.createBinaryTop(
                        op.getStringValue(), 
                        op.getLineNumber(), 
                        op.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new BinaryTopDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 6) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken op = element.getBaseArgumentToken(0);
                    JExpressionPeer.LessThanPatternPeer pattern = null;
                    pattern = subPeer.createLessThan(
                        op.getLineNumber(), 
                        op.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new LessThanDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 7) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken op = element.getBaseArgumentToken(0);
                    JExpressionPeer.GreaterThanPatternPeer pattern = null;
                    pattern = subPeer.createGreaterThan(
                        op.getLineNumber(), 
                        op.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new GreaterThanDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 8) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken op = element.getBaseArgumentToken(0);
                    JExpressionPeer.AdditionPatternPeer pattern = null;
                    pattern = subPeer.createAddition(
                        op.getLineNumber(), 
                        op.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new AdditionDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 9) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken op = element.getBaseArgumentToken(0);
                    JExpressionPeer.SubtractionPatternPeer pattern = null;
                    pattern = subPeer.createSubtraction(
                        op.getLineNumber(), 
                        op.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new SubtractionDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 10) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken op = element.getBaseArgumentToken(0);
                    JExpressionPeer.MultiplicationPatternPeer pattern = null;
                    pattern = subPeer.createMultiplication(
                        op.getLineNumber(), 
                        op.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new MultiplicationDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 11) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken op = element.getBaseArgumentToken(0);
                    JExpressionPeer.DividePatternPeer pattern = null;
                    pattern = subPeer.createDivide(
                        op.getLineNumber(), 
                        op.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new DivideDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 12) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken op = element.getBaseArgumentToken(0);
                    JExpressionPeer.Binary1PatternPeer pattern = null;
                    pattern = subPeer.createBinary1(
                        op.getStringValue(), 
                        op.getLineNumber(), 
                        op.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new Binary1Decoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 13) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken op = element.getBaseArgumentToken(0);
                    JExpressionPeer.Binary2PatternPeer pattern = null;
                    pattern = subPeer.createBinary2(
                        op.getStringValue(), 
                        op.getLineNumber(), 
                        op.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new Binary2Decoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 14) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken not = element.getBaseArgumentToken(0);
                    JExpressionPeer.NotPatternPeer pattern = null;
                    pattern = subPeer.createNot(
                        not.getLineNumber(), 
                        not.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new NotDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 15) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken minus = element.getBaseArgumentToken(0);
                    JExpressionPeer.NegativePatternPeer pattern = null;
                    pattern = subPeer.createNegative(
                        minus.getLineNumber(), 
                        minus.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new NegativeDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            // Types 16 and 17 differ only in the pattern created. Both pass the position of the
            // mark token.
            if (type == 16) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken mark = element.getBaseArgumentToken(0);
                    JExpressionPeer.ArrayRefPatternPeer pattern = null;
                    pattern = subPeer.createArrayRef(
                        mark.getLineNumber(), 
                        mark.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new ArrayRefDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 17) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken mark = element.getBaseArgumentToken(0);
                    JExpressionPeer.ArrayRefNoBoundsPatternPeer pattern = null;
                    pattern = subPeer.createArrayRefNoBounds(
                        mark.getLineNumber(), 
                        mark.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new ArrayRefNoBoundsDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            // Function call: the name token gives both the called name and the position.
            if (type == 18) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken name = element.getBaseArgumentToken(0);
                    JExpressionPeer.FunctionCallPatternPeer pattern = null;
                    pattern = subPeer.createFunctionCall(
                        name.getStringValue(), 
                        name.getLineNumber(), 
                        name.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new FunctionCallDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 19) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken start = element.getBaseArgumentToken(0);
                    JExpressionPeer.ArrayPatternPeer pattern = null;
                    pattern = subPeer.createArray(
                        start.getLineNumber(), 
                        start.getCharacterNumber()
                    );
                    if (pattern != null) {
                        element.updateConstruction(new ArrayDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            // Error variable is a leaf: the created value is not kept, no decoder is attached, and
            // any children of the element are not decoded. The position comes from the start
            // token, and the name and its own position come from argument 1.
            if (type == 20) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken startToken = element.getBaseArgumentToken(0);
                    BaseToken errorName = element.getBaseArgumentToken(1);
                    subPeer.createErrorVariable(
                        startToken.getLineNumber(), 
                        startToken.getCharacterNumber(), 
                        errorName.getStringValue(), 
                        errorName.getLineNumber(), 
                        errorName.getCharacterNumber()
                    );
                }
            }
            // Variable reference takes no token here. Its content comes from the children through
            // VariableRefDecoder.
            if (type == 21) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    JExpressionPeer.VariableRefPatternPeer pattern = null;
                    pattern = subPeer.createVariableRef();
                    if (pattern != null) {
                        element.updateConstruction(new VariableRefDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            // Literals (types 22 to 25) are leaves like type 20. The token value is read by the
            // getter matching the literal kind (double, long, string or boolean) and passed with
            // the token position.
            if (type == 22) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken value = element.getBaseArgumentToken(0);
                    subPeer.createDouble(
                        value.getDoubleValue(), 
                        value.getLineNumber(), 
                        value.getCharacterNumber()
                    );
                }
            }
            // Integer literals go through getLongValue, so the peer receives a long even for
            // values that fit in an int.
            if (type == 23) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken value = element.getBaseArgumentToken(0);
                    subPeer.createInteger(
                        value.getLongValue(), 
                        value.getLineNumber(), 
                        value.getCharacterNumber()
                    );
                }
            }
            if (type == 24) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken value = element.getBaseArgumentToken(0);
                    subPeer.createString(
                        value.getStringValue(), 
                        value.getLineNumber(), 
                        value.getCharacterNumber()
                    );
                }
            }
            if (type == 25) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    BaseToken value = element.getBaseArgumentToken(0);
                    subPeer.createBoolean(
                        value.getBooleanValue(), 
                        value.getLineNumber(), 
                        value.getCharacterNumber()
                    );
                }
            }
            // Bracketed expression takes no token. The inner expression comes from the children.
            if (type == 26) {
                JExpressionPeer.Indirect subPeer = this.peer_.getJExpressionForBase();
                if (subPeer != null) {
                    JExpressionPeer.BracketedPatternPeer pattern = null;
                    pattern = subPeer.createBracketed();
                    if (pattern != null) {
                        element.updateConstruction(new BracketedDecoder(pattern));
                        pattern.end();
                    }
                }
            }
        }
    }
    /**
     * Decoder for the children of a new-object expression. Each call for slot 0 asks the pattern
     * peer for an argument target and creates one argument value, named (type 0) or unnamed (type
     * 1).
     */
    public static final class NewObjectDecoder implements NodeConstruction {
        private final JExpressionPeer.NewObjectPatternPeer peer_;
        public NewObjectDecoder(final JExpressionPeer.NewObjectPatternPeer peer) {
            this.peer_ = peer;
        }
        /**
         * As in IndirectDecoder, extra values and loose sub-tokens are ignored.
         */
        public final void addExtraInt(int i, int value) {
        }
        public final void addExtraError(int i, ErrorInfo error) {
        }
        public final void addExtraMark(int i, BaseToken markToken) {
        }
        public final void addExtraBoolean(int i, boolean value) {
        }
        public final void addExtraString(int i, String value) {
        }
        public final void addSubToken(int i, BaseToken token) {
        }
        public final void addSubNode(int i, ResolvedPackratElement element) {
            // Only slot 0 carries arguments; other slots are dropped.
            if (i != 0) { return; }
            int type = element.getType();
            if (type == 0) {
                // The argument target is requested anew for every sub-node, and a null target
                // skips that sub-node.
                JFunctionArgumentValuePeer.Indirect subPeer = this.peer_.getJFunctionArgumentValueForArgument();
                if (subPeer != null) {
                    // Named argument: the name token supplies both the text and the position.
                    BaseToken name = element.getBaseArgumentToken(0);
                    JFunctionArgumentValuePeer.NamedPatternPeer pattern = null;
                    pattern = subPeer.createNamed(
                        name.getStringValue(), 
                        name.getLineNumber(), 
                        name.getCharacterNumber()
                    );
                    // As with expressions, the decoder is attached before end() is called, and a
                    // null pattern leaves the sub-node undecoded.
                    if (pattern != null) {
                        element.updateConstruction(new NamedDecoder(pattern));
                        pattern.end();
                    }
                }
            }
            if (type == 1) {
                JFunctionArgumentValuePeer.Indirect subPeer = this.peer_.getJFunctionArgumentValueForArgument();
                if (subPeer != null) {
                    // Unnamed argument takes no token. Its value comes from the children through
                    // UnnamedDecoder.
                    JFunctionArgumentValuePeer.UnnamedPatternPeer pattern = null;
                    pattern = subPeer.createUnnamed();
                    if (pattern != null) {
                        element.updateConstruction(new UnnamedDecoder(pattern));
                        pattern.end();
                    }
                }
            }
        }
    }
}
