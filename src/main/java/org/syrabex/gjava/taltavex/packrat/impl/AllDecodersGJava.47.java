package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.gjava.taltavex.peg.base.JTypePeer;

/**
 * Holds the decoder classes that turn parsed nodes into calls on the peer interfaces. It is final
 * and holds no state of its own.
 */
public final class AllDecodersGJava {

    /**
     * Builds the type and the initial-value expression of a local variable
     * declaration that uses the let keyword.
     */
    public static final class LocalDeclarationWithLetDecoder implements NodeConstruction {
        /**
         * The peer that receives the declared type and the initial value. Set once in the
         * constructor and never replaced.
         */
        private final JStatementPeer.LocalDeclarationWithLetPatternPeer peer_;
        public LocalDeclarationWithLetDecoder(JStatementPeer.LocalDeclarationWithLetPatternPeer peer) { this.peer_ = peer; }
        /**
         * Extras carry nothing this declaration uses, so int, error, mark, boolean and string
         * extras are all ignored.
         */
        public final void addExtraInt(int extraType, int value) {}
        public final void addExtraError(int extraType, ErrorInfo value) {}
        public final void addExtraMark(int extraType, BaseToken markToken) {}
        public final void addExtraBoolean(int extraType, boolean value) {}
        public final void addExtraString(int extraType, String value) {}
        /**
         * Plain sub tokens are ignored. Everything this decoder builds comes through addSubNode.
         */
        public final void addSubToken(int subType, BaseToken subValue) {}
        /**
         * Routes each child node by two numbers: subType picks the slot, 0 for the declared type
         * and 1 for the initial value, and subValue.getType() picks the alternative within that
         * slot. Any other subType or type value is dropped with no error, so numbering that
         * changes on the producing side silently leaves the slot unset.
         */
        public final void addSubNode(int subType, ResolvedPackratElement subValue) {

            if (subType == 0) {
                // The type is read once and tested against separate ifs, so at most one branch can
                // run per call.
                int type = subValue.getType();
                if (type == 0) {
                    // A null slot peer means no type is wanted, so the tokens are not read at all.
                    // The same check guards every branch, so a missing slot never touches
                    // subValue.
                    JTypePeer.Indirect peer = this.peer_.getJTypeForType();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        BaseToken e1 = subValue.getBaseArgumentToken(1);
                        // An external type needs two tokens, and each supplies its string value
                        // and its own line and character position. The normal form below uses one.
                        peer.createExternal(e0.getStringValue(), e0.getLineNumber(), e0.getCharacterNumber(), e1.getStringValue(), e1.getLineNumber(), e1.getCharacterNumber());

                    }
                }
                if (type == 1) {
                    JTypePeer.Indirect peer = this.peer_.getJTypeForType();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        peer.createNormal(e0.getStringValue(), e0.getLineNumber(), e0.getCharacterNumber());

                    }
                }
            }

            if (subType == 1) {
                int type = subValue.getType();
                if (type == 0) {
                    // Each expression branch asks for the initial-value slot again rather than
                    // caching it, so it is fetched only when a matching type arrives.
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        BaseToken e1 = subValue.getBaseArgumentToken(1);
                        // Here the first token supplies only a position, and the second supplies
                        // both the string value and its own position. The first token's string
                        // value is never read.
                        JExpressionPeer.NewObjectPatternPeer newPeer = peer.createNewObject(e0.getLineNumber(), e0.getCharacterNumber(), e1.getStringValue(), e1.getLineNumber(), e1.getCharacterNumber());
                        // A null peer from a create call means nothing is built for this child and
                        // no decoder is attached, so its own sub parts are not routed anywhere by
                        // this class.
                        if (newPeer != null) {
                            // The nested decoder is attached to subValue before end() is called on
                            // the new peer. Every branch that builds a composite expression keeps
                            // this same order.
                            subValue.updateConstruction(new NewObjectDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 1) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        // The first token's string value is passed along with its position. The
                        // same shape is used for the binary-top, Binary1, Binary2 and
                        // function-call branches.
                        JExpressionPeer.OpAssignOperationPatternPeer newPeer = peer.createOpAssignOperation(e0.getStringValue(), e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new OpAssignOperationDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 2) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        // Only the token's position is passed here, not its string value. The same
                        // holds for the other operator branches that call create with just a line
                        // and character number.
                        JExpressionPeer.AssignmentPatternPeer newPeer = peer.createAssignment(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new AssignmentDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 3) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer newPeer = peer.createMessyAssignment(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new MessyAssignmentDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 4) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.ExSpaceRefPatternPeer newPeer = peer.createExSpaceRef(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new ExSpaceRefDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 5) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.BinaryTopPatternPeer newPeer = peer.createBinaryTop(e0.getStringValue(), e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new BinaryTopDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 6) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer newPeer = peer.createLessThan(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new LessThanDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 7) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer newPeer = peer.createGreaterThan(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new GreaterThanDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 8) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer newPeer = peer.createAddition(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new AdditionDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 9) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer newPeer = peer.createSubtraction(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new SubtractionDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 10) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer newPeer = peer.createMultiplication(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new MultiplicationDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 11) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer newPeer = peer.createDivide(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new DivideDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 12) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer newPeer = peer.createBinary1(e0.getStringValue(), e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new Binary1Decoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 13) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer newPeer = peer.createBinary2(e0.getStringValue(), e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new Binary2Decoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 14) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer newPeer = peer.createNot(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new NotDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 15) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer newPeer = peer.createNegative(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new NegativeDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 16) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer newPeer = peer.createArrayRef(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new ArrayRefDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 17) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer newPeer = peer.createArrayRefNoBounds(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new ArrayRefNoBoundsDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 18) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.FunctionCallPatternPeer newPeer = peer.createFunctionCall(e0.getStringValue(), e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new FunctionCallDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 19) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer newPeer = peer.createArray(e0.getLineNumber(), e0.getCharacterNumber());
                        if (newPeer != null) {
                            subValue.updateConstruction(new ArrayDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 20) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        BaseToken e1 = subValue.getBaseArgumentToken(1);
                        // Builds a leaf with no nested decoder. As in the new-object branch, the
                        // first token gives only a position and the second gives the string value
                        // and its own position.
                        peer.createErrorVariable(e0.getLineNumber(), e0.getCharacterNumber(), e1.getStringValue(), e1.getLineNumber(), e1.getCharacterNumber());

                    }
                }
                if (type == 21) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        // This alternative reads no token, so no line or character position
                        // reaches the peer.
                        JExpressionPeer.VariableRefPatternPeer newPeer = peer.createVariableRef();
                        if (newPeer != null) {
                            subValue.updateConstruction(new VariableRefDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
                if (type == 22) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        // Literal branches for double, integer, string and boolean are leaves.
                        // Each calls create on the slot peer and attaches no further decoder.
                        peer.createDouble(e0.getDoubleValue(), e0.getLineNumber(), e0.getCharacterNumber());

                    }
                }
                if (type == 23) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        // The integer literal is passed as the token's long value, not an int.
                        peer.createInteger(e0.getLongValue(), e0.getLineNumber(), e0.getCharacterNumber());

                    }
                }
                if (type == 24) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        peer.createString(e0.getStringValue(), e0.getLineNumber(), e0.getCharacterNumber());

                    }
                }
                if (type == 25) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        BaseToken e0 = subValue.getBaseArgumentToken(0);
                        peer.createBoolean(e0.getBooleanValue(), e0.getLineNumber(), e0.getCharacterNumber());

                    }
                }
                if (type == 26) {
                    JExpressionPeer.Indirect peer = this.peer_.getJExpressionForInitialValue();
                    if (peer != null) {
                        // Reads no token and passes no position, like the variable reference
                        // above.
                        JExpressionPeer.BracketedPatternPeer newPeer = peer.createBracketed();
                        if (newPeer != null) {
                            subValue.updateConstruction(new BracketedDecoder(newPeer));
                            newPeer.end();
                        }
                    }
                }
            }

        }
    }
}
