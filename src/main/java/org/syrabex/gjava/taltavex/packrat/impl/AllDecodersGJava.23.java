package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

/**
 * Holds the NodeConstruction decoders that map parsed elements onto JExpressionPeer patterns, one
 * decoder per pattern peer.
 */
public final class AllDecodersGJava {

    /**
     * Decoder for the operand of a unary minus. It turns the element's first sub-node into an
     * expression pattern on the peer's base.
     */
    public static final class NegativeDecoder implements NodeConstruction {
        private final JExpressionPeer.NegativePatternPeer peer_;
        /**
         * The peer is stored without a null check. It is first dereferenced when sub-node 0
         * arrives in addSubNode.
         */
        public NegativeDecoder(final JExpressionPeer.NegativePatternPeer peer){
            peer_ = peer;
        }

        /**
         * Extra ints, errors, marks, booleans and strings are ignored by this decoder. Only the
         * sub-node carries the operand.
         */
        public final void addExtraInt(final int subNodeIndex, final int value) {
        }

        /**
         * Type 18 passes the name token's text as the function name along with its position.
         */
        public final void addExtraError(final int subNodeIndex, final org.syrabex.taltavex.runtime.ErrorInfo error) {
        }

        public final void addExtraMark(final int subNodeIndex, final org.syrabex.taltavex.runtime.BaseToken markToken) {
        }

        public final void addExtraBoolean(final int subNodeIndex, final boolean value) {
        }

        public final void addExtraString(final int subNodeIndex, final String value) {
        }

        /**
         * Sub-tokens are ignored here. The tokens used come from the element's base arguments
         * instead.
         */
        public final void addSubToken(final int subTokenIndex, final org.syrabex.taltavex.runtime.BaseToken token) {
        }

        /**
         * Dispatches on the element's type code from 0 to 26. The ifs are separate rather than
         * chained, but one element has one type, so at most one branch runs. A code outside that
         * range builds nothing. The codes are the only link between the element and the pattern
         * built, so renumbering them changes what every element decodes to.
         */
        public final void addSubNode(final int subNodeIndex, final org.syrabex.taltavex.runtime.ResolvedPackratElement element) {
            // Only sub-node 0 is acted on. Any other index is dropped without notice, so an
            // element whose payload arrives at a different index builds nothing here.
            if (subNodeIndex == 0) {
                // the element type selects which expression pattern is built
                final int type = element.getType();

                // Type 0 reads two argument tokens, the keyword at 0 and the name at 1. A keyword
                // at line 3, character 9 followed by a name "Foo" at line 3, character 13 gives
                // createNewObject(3, 9, "Foo", 3, 13).
                if (type == 0) {
                    // The base is fetched again in each branch. A null base makes that branch skip
                    // everything, including the token reads, so nothing is built and no decoder is
                    // attached.
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken newobjectToken = element.getBaseArgumentToken(0);
                        final org.syrabex.taltavex.runtime.BaseToken nameToken = element.getBaseArgumentToken(1);

                        final JExpressionPeer.NewObjectPatternPeer subPatternPeer = jexpressionForBase.createNewObject(newobjectToken.getLineNumber(), newobjectToken.getCharacterNumber(), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            // Every branch attaches the new decoder to the element first and calls
                            // end() on the sub-pattern second. Keep that order when adding a type
                            // so the branches stay alike.
                            element.updateConstruction(new NewObjectDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                // Type 1 reads a single token at index 0 and uses both its text and its position.
                if (type == 1) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken symbolsToken = element.getBaseArgumentToken(0);

                        // The operator's own text goes to the peer as a string, so one pattern
                        // covers every compound-assignment symbol the token can hold.
                        final JExpressionPeer.OpAssignOperationPatternPeer subPatternPeer = jexpressionForBase.createOpAssignOperation(symbolsToken.getStringValue(), symbolsToken.getLineNumber(), symbolsToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new OpAssignOperationDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 2) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken equalsToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.AssignmentPatternPeer subPatternPeer = jexpressionForBase.createAssignment(equalsToken.getLineNumber(), equalsToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new AssignmentDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 3) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken equalsToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.MessyAssignmentPatternPeer subPatternPeer = jexpressionForBase.createMessyAssignment(equalsToken.getLineNumber(), equalsToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new MessyAssignmentDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 4) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken superToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.ExSpaceRefPatternPeer subPatternPeer = jexpressionForBase.createExSpaceRef(superToken.getLineNumber(), superToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new ExSpaceRefDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 5) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken binaryopsymbolsToken = element.getBaseArgumentToken(0);

                        // As with op-assign, the symbol text is passed through, so a single
                        // pattern type stands for a whole set of binary operators.
                        final JExpressionPeer.BinaryTopPatternPeer subPatternPeer = jexpressionForBase.createBinaryTop(binaryopsymbolsToken.getStringValue(), binaryopsymbolsToken.getLineNumber(), binaryopsymbolsToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new BinaryTopDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 6) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken ltToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.LessThanPatternPeer subPatternPeer = jexpressionForBase.createLessThan(ltToken.getLineNumber(), ltToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new LessThanDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 7) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken gtToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.GreaterThanPatternPeer subPatternPeer = jexpressionForBase.createGreaterThan(gtToken.getLineNumber(), gtToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new GreaterThanDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 8) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken plusToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.AdditionPatternPeer subPatternPeer = jexpressionForBase.createAddition(plusToken.getLineNumber(), plusToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new AdditionDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 9) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken minusToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.SubtractionPatternPeer subPatternPeer = jexpressionForBase.createSubtraction(minusToken.getLineNumber(), minusToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new SubtractionDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 10) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken starToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.MultiplicationPatternPeer subPatternPeer = jexpressionForBase.createMultiplication(starToken.getLineNumber(), starToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new MultiplicationDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 11) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken slashToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.DividePatternPeer subPatternPeer = jexpressionForBase.createDivide(slashToken.getLineNumber(), slashToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new DivideDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 12) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken binary1symbolsToken = element.getBaseArgumentToken(0);

                        // Binary1 and Binary2 take the symbol text the same way and differ only in
                        // which create method and decoder are used.
                        final JExpressionPeer.Binary1PatternPeer subPatternPeer = jexpressionForBase.createBinary1(binary1symbolsToken.getStringValue(), binary1symbolsToken.getLineNumber(), binary1symbolsToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new Binary1Decoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 13) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken binary2symbolsToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.Binary2PatternPeer subPatternPeer = jexpressionForBase.createBinary2(binary2symbolsToken.getStringValue(), binary2symbolsToken.getLineNumber(), binary2symbolsToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new Binary2Decoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 14) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken notToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.NotPatternPeer subPatternPeer = jexpressionForBase.createNot(notToken.getLineNumber(), notToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new NotDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 15) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken minusToken = element.getBaseArgumentToken(0);

                        // Type 15 nests another NegativeDecoder, so a chain of unary minus signs
                        // recurses one decoder per sign, each reading only its own sub-node 0.
                        final JExpressionPeer.NegativePatternPeer subPatternPeer = jexpressionForBase.createNegative(minusToken.getLineNumber(), minusToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new NegativeDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 16) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken markToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.ArrayRefPatternPeer subPatternPeer = jexpressionForBase.createArrayRef(markToken.getLineNumber(), markToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new ArrayRefDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 17) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken markToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.ArrayRefNoBoundsPatternPeer subPatternPeer = jexpressionForBase.createArrayRefNoBounds(markToken.getLineNumber(), markToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new ArrayRefNoBoundsDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 18) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken nameToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.FunctionCallPatternPeer subPatternPeer = jexpressionForBase.createFunctionCall(nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new FunctionCallDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 19) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken markToken = element.getBaseArgumentToken(0);

                        final JExpressionPeer.ArrayPatternPeer subPatternPeer = jexpressionForBase.createArray(markToken.getLineNumber(), markToken.getCharacterNumber());
                        if (subPatternPeer != null) {
                            element.updateConstruction(new ArrayDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                // Types 20, 22, 23, 24 and 25 build a leaf straight on the base. They have no
                // sub-pattern peer, so no decoder is attached and updateConstruction is never
                // called for them.
                if (type == 20) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken errorToken = element.getBaseArgumentToken(0);
                        final org.syrabex.taltavex.runtime.BaseToken nameToken = element.getBaseArgumentToken(1);

                        jexpressionForBase.createErrorVariable(errorToken.getLineNumber(), errorToken.getCharacterNumber(), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                    }
                }

                // Variable references and bracketed expressions read no argument tokens. The base
                // is asked for the pattern with no position.
                if (type == 21) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final JExpressionPeer.VariableRefPatternPeer subPatternPeer = jexpressionForBase.createVariableRef();
                        if (subPatternPeer != null) {
                            element.updateConstruction(new VariableRefDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }

                if (type == 22) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    // The literal is passed as the token's double value, not its text.
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken sdToken = element.getBaseArgumentToken(0);

                        jexpressionForBase.createDouble(sdToken.getDoubleValue(), sdToken.getLineNumber(), sdToken.getCharacterNumber());
                    }
                }

                if (type == 23) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        // The integer literal is passed as a long from getLongValue, so a token
                        // "42" becomes createInteger(42L, line, char) with no narrowing to int
                        // here.
                        final org.syrabex.taltavex.runtime.BaseToken sintToken = element.getBaseArgumentToken(0);

                        jexpressionForBase.createInteger(sintToken.getLongValue(), sintToken.getLineNumber(), sintToken.getCharacterNumber());
                    }
                }

                if (type == 24) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken stringToken = element.getBaseArgumentToken(0);

                        jexpressionForBase.createString(stringToken.getStringValue(), stringToken.getLineNumber(), stringToken.getCharacterNumber());
                    }
                }

                if (type == 25) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final org.syrabex.taltavex.runtime.BaseToken booleanToken = element.getBaseArgumentToken(0);

                        jexpressionForBase.createBoolean(booleanToken.getBooleanValue(), booleanToken.getLineNumber(), booleanToken.getCharacterNumber());
                    }
                }

                // Bracketed takes no tokens. Its inner expression is left to the attached decoder.
                if (type == 26) {
                    final JExpressionPeer.Indirect jexpressionForBase = peer_.getJExpressionForBase();
                    if (jexpressionForBase != null) {
                        final JExpressionPeer.BracketedPatternPeer subPatternPeer = jexpressionForBase.createBracketed();
                        if (subPatternPeer != null) {
                            element.updateConstruction(new BracketedDecoder(subPatternPeer));
                            subPatternPeer.end();
                        }
                    }
                }
            }
        }
    }

    /**
     * Decoder attached for type 16. Every callback shown here ignores its input.
     */
    public static final class ArrayRefDecoder implements NodeConstruction {
        private final JExpressionPeer.ArrayRefPatternPeer peer_;
        public ArrayRefDecoder(final JExpressionPeer.ArrayRefPatternPeer peer){
            peer_ = peer;
        }

        /**
         * The extra-value and sub-token callbacks below are no-ops, so values of those kinds add
         * nothing to the array reference.
         */
        public final void addExtraInt(final int subNodeIndex, final int value) {
        }

        public final void addExtraError(final int subNodeIndex, final org.syrabex.taltavex.runtime.ErrorInfo error) {
        }

        public final void addExtraMark(final int subNodeIndex, final org.syrabex.taltavex.runtime.BaseToken markToken) {
        }

        public final void addExtraBoolean(final int subNodeIndex, final boolean value) {
        }

        public final void addExtraString(final int subNodeIndex, final String value) {
        }

        public final void addSubToken(final int subTokenIndex, final org.syrabex.taltavex.runtime.BaseToken token) {
        }
    }
}
