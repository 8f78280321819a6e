package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Holds the packrat node constructors for the JExpression grammar. Each nested decoder receives
 * the parse results for one pattern and forwards them to the peer it was built around.
 */
public final class AllDecodersZenroren
{

    /**
     * Decoder for a binary-expression node with two operands. Argument 0 builds into the first
     * operand slot and argument 1 into the second. For each operand it picks the matching child
     * pattern from the sub-node's type code.
     */
    public static final class Binary1Decoder implements NodeConstruction
    {
        /**
         * Only argNumber 0 and 1 are handled. Any other argument number, or a type code outside 0
         * to 30, is ignored without error and the sub-node is left unchanged.
         */
        @Override
        public void addSubNode(int argNumber, ResolvedPackratElement subNode)
        {
            // Literal and label alternatives build leaf nodes and need no sub-decoder
            if (argNumber == 0)
            {
                // The type code selects which alternative matched. The separate if blocks never
                // overlap, because a sub-node has exactly one type. Codes 0 to 30 mean the same
                // thing in both operand branches, so a new alternative needs a block in each
                // branch.
                int type = subNode.getType();
                // Type 0 passes token 0's string value as well as its position. The opcode text
                // therefore reaches the child peer directly rather than through a later callback.
                if (type == 0) {
                    // A null Indirect means the peer takes no first operand. In that case nothing
                    // is created and no decoder is attached. The sub-node keeps whatever
                    // construction it already had, so its children are not forwarded to this peer.
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    // Only here is base token 0 read. Every alternative except 23 and 30 assumes
                    // the sub-node carries at least one base token for its source position.
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        // The create call may return null. When it does, no decoder is attached
                        // and end() is not called, so both steps depend on the child peer being
                        // non-null.
                        JExpressionPeer.OpAssignOperationPatternPeer childPeer = indirect.createOpAssignOperation(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            // The new decoder replaces the sub-node's construction before end() is
                            // called. Keep this order so the child peer is only ended after it has
                            // been handed over to the sub-node.
                            subNode.updateConstruction(new OpAssignOperationDecoder(childPeer));
                            // end() is called once per created child peer, right after the decoder
                            // is attached. Skipping it leaves the child peer open.
                            childPeer.end();
                        }
                    }
                }
                if (type == 1) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        // Post-increment and the other operator alternatives without a string
                        // argument take only the position. The operator is implied by which create
                        // method is called.
                        JExpressionPeer.PostIncPatternPeer childPeer = indirect.createPostInc(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new PostIncDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 2) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PostDecPatternPeer childPeer = indirect.createPostDec(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new PostDecDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 3) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer childPeer = indirect.createAssignment(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new AssignmentDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 4) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer childPeer = indirect.createMessyAssignment(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new MessyAssignmentDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 5) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        // The binary-top alternative carries its operator as text in token 0,
                        // passed through unchanged as a string.
                        JExpressionPeer.BinaryTopPatternPeer childPeer = indirect.createBinaryTop(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new BinaryTopDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 6) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer childPeer = indirect.createLessThan(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new LessThanDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 7) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer childPeer = indirect.createGreaterThan(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new GreaterThanDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 8) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer childPeer = indirect.createAddition(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new AdditionDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 9) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer childPeer = indirect.createSubtraction(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new SubtractionDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 10) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer childPeer = indirect.createMultiplication(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new MultiplicationDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 11) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer childPeer = indirect.createDivide(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new DivideDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 12) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        // A nested Binary1 operand gets a fresh Binary1Decoder of its own. Chains
                        // of this operator recurse one decoder per level, each with its own peer.
                        JExpressionPeer.Binary1PatternPeer childPeer = indirect.createBinary1(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new Binary1Decoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 13) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        // Binary2's operator text goes in here through createBinary2.
                        // Binary2Decoder itself ignores string callbacks, so this is the only
                        // route for it.
                        JExpressionPeer.Binary2PatternPeer childPeer = indirect.createBinary2(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new Binary2Decoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 14) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PreIncPatternPeer childPeer = indirect.createPreInc(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new PreIncDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 15) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PreDecPatternPeer childPeer = indirect.createPreDec(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new PreDecDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 16) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer childPeer = indirect.createNot(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new NotDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 17) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer childPeer = indirect.createNegative(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new NegativeDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 18) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer childPeer = indirect.createArrayRef(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new ArrayRefDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 19) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer childPeer = indirect.createArrayRefNoBounds(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new ArrayRefNoBoundsDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 20) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        // The function-call alternative takes its name from token 0's string
                        // value. The arguments come later through the FunctionCallDecoder attached
                        // to the sub-node.
                        JExpressionPeer.FunctionCallPatternPeer childPeer = indirect.createFunctionCall(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new FunctionCallDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 21) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer childPeer = indirect.createArray(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new ArrayDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                // Local label references are leaves. Only the label text and position are passed,
                // and the return value is not used, so nothing is attached to the sub-node.
                if (type == 22) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        indirect.createLocalLabelRef(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                // Variable references take no token and no position here. Whatever the variable
                // needs arrives through the VariableRefDecoder attached to the sub-node.
                if (type == 23) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        JExpressionPeer.VariableRefPatternPeer childPeer = indirect.createVariableRef();
                        if (childPeer != null) {
                            subNode.updateConstruction(new VariableRefDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 24) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        // The double literal uses the token's parsed double value, not its text.
                        indirect.createDouble(argToken.getDoubleValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                if (type == 25) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        // Integer literals are passed as a long from the token, so values beyond
                        // int range are not truncated at this step.
                        indirect.createInteger(argToken.getLongValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                if (type == 26) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        // Hex and binary literals are passed as their raw string text, not as
                        // numbers. Converting the digits is left to createHexInt and
                        // createBinaryInt.
                        indirect.createHexInt(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                if (type == 27) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        indirect.createBinaryInt(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                if (type == 28) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        // String literals pass the token's string value straight through, with no
                        // change in this decoder.
                        indirect.createString(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                if (type == 29) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        // Boolean literals use the token's parsed boolean value.
                        indirect.createBoolean(argToken.getBooleanValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                if (type == 30) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForFirst();
                    if (indirect != null) {
                        // Bracketed expressions, like variable references, read no token. The
                        // inner expression is delivered through the BracketedDecoder attached to
                        // the sub-node.
                        JExpressionPeer.BracketedPatternPeer childPeer = indirect.createBracketed();
                        if (childPeer != null) {
                            subNode.updateConstruction(new BracketedDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
            }
            // The second-operand branch mirrors the first case for case. The only difference is
            // that it asks the peer for getJExpressionForSecond, so both branches must be changed
            // together.
            if (argNumber == 1)
            {
                int type = subNode.getType();
                if (type == 0) {
                    // A null Indirect for the second operand skips this sub-node just as in the
                    // first branch. A peer can accept one operand and not the other.
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.OpAssignOperationPatternPeer childPeer = indirect.createOpAssignOperation(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new OpAssignOperationDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 1) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PostIncPatternPeer childPeer = indirect.createPostInc(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new PostIncDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 2) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PostDecPatternPeer childPeer = indirect.createPostDec(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new PostDecDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 3) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer childPeer = indirect.createAssignment(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new AssignmentDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 4) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer childPeer = indirect.createMessyAssignment(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new MessyAssignmentDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 5) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.BinaryTopPatternPeer childPeer = indirect.createBinaryTop(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new BinaryTopDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 6) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer childPeer = indirect.createLessThan(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new LessThanDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 7) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer childPeer = indirect.createGreaterThan(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new GreaterThanDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 8) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer childPeer = indirect.createAddition(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new AdditionDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 9) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer childPeer = indirect.createSubtraction(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new SubtractionDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 10) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer childPeer = indirect.createMultiplication(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new MultiplicationDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 11) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer childPeer = indirect.createDivide(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new DivideDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 12) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer childPeer = indirect.createBinary1(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new Binary1Decoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 13) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer childPeer = indirect.createBinary2(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new Binary2Decoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 14) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PreIncPatternPeer childPeer = indirect.createPreInc(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new PreIncDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 15) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PreDecPatternPeer childPeer = indirect.createPreDec(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new PreDecDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 16) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer childPeer = indirect.createNot(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new NotDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 17) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer childPeer = indirect.createNegative(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new NegativeDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 18) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer childPeer = indirect.createArrayRef(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new ArrayRefDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 19) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer childPeer = indirect.createArrayRefNoBounds(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new ArrayRefNoBoundsDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 20) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.FunctionCallPatternPeer childPeer = indirect.createFunctionCall(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new FunctionCallDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 21) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer childPeer = indirect.createArray(argToken.getLineNumber(), argToken.getCharacterNumber());
                        if (childPeer != null) {
                            subNode.updateConstruction(new ArrayDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 22) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        // As in the first branch, a label reference builds a leaf and attaches no
                        // decoder.
                        indirect.createLocalLabelRef(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                if (type == 23) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        JExpressionPeer.VariableRefPatternPeer childPeer = indirect.createVariableRef();
                        if (childPeer != null) {
                            subNode.updateConstruction(new VariableRefDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
                if (type == 24) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        indirect.createDouble(argToken.getDoubleValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                if (type == 25) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        indirect.createInteger(argToken.getLongValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                if (type == 26) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        indirect.createHexInt(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                if (type == 27) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        indirect.createBinaryInt(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                if (type == 28) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        indirect.createString(argToken.getStringValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                if (type == 29) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        BaseToken argToken = subNode.getBaseArgumentToken(0);
                        indirect.createBoolean(argToken.getBooleanValue(), argToken.getLineNumber(), argToken.getCharacterNumber());
                    }
                }
                if (type == 30) {
                    JExpressionPeer.Indirect indirect = peer_.getJExpressionForSecond();
                    if (indirect != null) {
                        JExpressionPeer.BracketedPatternPeer childPeer = indirect.createBracketed();
                        if (childPeer != null) {
                            subNode.updateConstruction(new BracketedDecoder(childPeer));
                            childPeer.end();
                        }
                    }
                }
            }
        }

        /* ================ data ================ */

        private final JExpressionPeer.Binary1PatternPeer peer_;
    }

    /**
     * Decoder for the Binary2 pattern. All the extra-value and sub-token callbacks shown here do
     * nothing, because this node's operator text reaches its peer through createBinary2.
     */
    public static final class Binary2Decoder implements NodeConstruction
    {
        /**
         * The peer is kept for the node's lifetime and is never replaced, since the field is
         * final.
         */
        public Binary2Decoder(JExpressionPeer.Binary2PatternPeer peer) {
            peer_ = peer;
        }

        /**
         * Ints delivered for this node are dropped, so any grammar change that adds an int
         * argument to this pattern has no effect until this method forwards it.
         */
        @Override
        public void addExtraInt(int argNumber, int value)
        {
        }

        /**
         * Mark tokens are ignored, so position information for this node comes only from the token
         * used when the peer was created.
         */
        @Override
        public void addExtraMark(int argNumber, BaseToken token)
        {
        }

        /**
         * Boolean extras are ignored for this pattern.
         */
        @Override
        public void addExtraBoolean(int argNumber, boolean value)
        {
        }

        /**
         * String extras are ignored, so the operator string must already have been given to
         * createBinary2.
         */
        @Override
        public void addExtraString(int argNumber, String str)
        {
        }

        /**
         * Errors reported for this node are dropped here and are not passed to the peer.
         */
        @Override
        public void addExtraError(int argNumber, ErrorInfo error)
        {
        }

        /**
         * Sub-tokens are ignored, so any token value Binary2 needs has to be supplied when its
         * peer is created.
         */
        @Override
        public void addSubToken(int argNumber, BaseToken token)
        {
        }

        /* ================ data ================ */

        private final JExpressionPeer.Binary2PatternPeer peer_;
    }

}
