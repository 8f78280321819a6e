package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Holds one NodeConstruction decoder per expression kind. A decoder that meets an operand creates
 * the child peer and installs the child's decoder on the subnode with updateConstruction, so
 * construction passes from decoder to decoder down the tree.
 */
public final class AllDecodersZenroren {

    /**
     * Construction callback for a division node. Each operand subnode is handed a decoder for its
     * own kind, bound to a child peer created on peer_. For leaf kinds, the child is built here
     * with no decoder at all.
     */
    public static final class DivideDecoder implements NodeConstruction {
        /**
         * Peer for this division node. Both operand slots create their children through it, one
         * through the first-operand Indirect and one through the second.
         */
        private final JExpressionPeer.DividePatternPeer peer_;

        /**
         * Routes one operand subnode of the division to a matching child peer. Slot 0 goes to
         * getJExpressionForFirst and slot 1 to getJExpressionForSecond. Any other slot, and any
         * type outside 0 to 30, matches no branch and is ignored without error. The two type
         * tables must stay in step, so that a given number means the same kind of expression in
         * either slot.
         */
        @Override
        public final void addSubNode(int slot, ResolvedPackratElement subNode) {
            if (slot == 0) {
                // First operand.
                int type = subNode.getType();
                // Each type is tested in its own if, not an else-if chain. Because type is read
                // once, at most one branch runs. A new branch must use a number not already taken,
                // or both branches with that number would fire for the same subnode.
                if (type == 0) {
                    // The Indirect is fetched inside each branch rather than once before the
                    // tests. Only the matching branch calls it, so getJExpressionForFirst runs at
                    // most once per call, and not at all for an unknown type.
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    // A null Indirect means there is no target for the first operand. The whole
                    // subnode is then passed over: token 0 is not read, no child peer is created
                    // and updateConstruction is not called.
                    if (self != null) {
                        // Token 0 is read only after the Indirect is known to be non-null. The
                        // same token supplies both the line and the character position handed to
                        // the child peer.
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        // Type 0 passes the token text as well as its position. Of the branches
                        // that attach a decoder, only types 0, 5, 12, 13 and 20 do this; the rest
                        // pass position only.
                        JExpressionPeer.OpAssignOperationPatternPeer indirect_kid = self.createOpAssignOperation(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        // When the factory returns null, no decoder is attached and end() is not
                        // called. Nothing below this subnode is bound to a peer by this method.
                        if (indirect_kid != null) {
                            // Keep end() after updateConstruction: the child peer is ended only
                            // once its decoder is in place, so anything updateConstruction routes
                            // through the new decoder reaches the child before end(). Moving end()
                            // above this line would end the child before that routing. Every
                            // decoder-attaching branch in both slots keeps this order.
                            subNode.updateConstruction(new OpAssignOperationDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 1) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        // Position only: for types 1 to 4, 6 to 11, 14 to 19 and 21, the text on
                        // token 0 is not forwarded to the factory.
                        JExpressionPeer.PostIncPatternPeer indirect_kid = self.createPostInc(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new PostIncDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 2) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PostDecPatternPeer indirect_kid = self.createPostDec(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new PostDecDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 3) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer indirect_kid = self.createAssignment(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new AssignmentDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 4) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer indirect_kid = self.createMessyAssignment(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new MessyAssignmentDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 5) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        // Type 5 forwards the token text, like types 0, 12, 13 and 20.
                        JExpressionPeer.BinaryTopPatternPeer indirect_kid = self.createBinaryTop(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new BinaryTopDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 6) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer indirect_kid = self.createLessThan(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new LessThanDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 7) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer indirect_kid = self.createGreaterThan(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new GreaterThanDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 8) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer indirect_kid = self.createAddition(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new AdditionDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 9) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer indirect_kid = self.createSubtraction(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new SubtractionDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 10) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer indirect_kid = self.createMultiplication(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new MultiplicationDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 11) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer indirect_kid = self.createDivide(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            // Type 11 is itself a division, so a division in the first operand
                            // builds another DivideDecoder below this one. Nesting follows the
                            // subnode tree: a division inside a division inside the first operand
                            // gives two DivideDecoders below this one, each bound to the peer its
                            // parent created.
                            subNode.updateConstruction(new DivideDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 12) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer indirect_kid = self.createBinary1(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new Binary1Decoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 13) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer indirect_kid = self.createBinary2(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new Binary2Decoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 14) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PreIncPatternPeer indirect_kid = self.createPreInc(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new PreIncDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 15) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PreDecPatternPeer indirect_kid = self.createPreDec(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new PreDecDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 16) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer indirect_kid = self.createNot(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new NotDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 17) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer indirect_kid = self.createNegative(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new NegativeDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 18) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer indirect_kid = self.createArrayRef(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new ArrayRefDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 19) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer indirect_kid = self.createArrayRefNoBounds(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new ArrayRefNoBoundsDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 20) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        // The function-call peer receives the token text with its position, then
                        // its own decoder for the subnodes nested under it.
                        JExpressionPeer.FunctionCallPatternPeer indirect_kid = self.createFunctionCall(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new FunctionCallDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 21) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer indirect_kid = self.createArray(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new ArrayDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 22) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        // This is a leaf. The factory result is discarded and updateConstruction
                        // is not called, so everything this operand carries must come from the
                        // text and position on token 0 here.
                        self.createLocalLabelRef(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 23) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        // Unlike the other branches, types 23 and 30 read no token. The factory
                        // gets neither text nor a line or character position, and the only thing
                        // this method gives these peers is their decoder.
                        JExpressionPeer.VariableRefPatternPeer indirect_kid = self.createVariableRef();
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new VariableRefDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 24) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        // Types 24 to 29 are leaves built straight from token 0. The factory
                        // result is discarded and no decoder is attached. Each type reads its own
                        // accessor: getDoubleValue for 24, getLongValue for 25, getBooleanValue
                        // for 29, and getStringValue for 26, 27 and 28.
                        self.createDouble(peer_call_token.getDoubleValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 25) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        self.createInteger(peer_call_token.getLongValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 26) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        // Hex integers go to the peer as their text, not through getLongValue as
                        // type 25 does, so any conversion to a number is left to the peer. Type 27
                        // is handled the same way.
                        self.createHexInt(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 27) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        self.createBinaryInt(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 28) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        self.createString(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 29) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        self.createBoolean(peer_call_token.getBooleanValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 30) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForFirst();
                    if (self != null) {
                        JExpressionPeer.BracketedPatternPeer indirect_kid = self.createBracketed();
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new BracketedDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
            }
            // This block mirrors slot 0 branch for branch, swapping only getJExpressionForFirst
            // for getJExpressionForSecond. A change to one table needs the same change in the
            // other, or the same subnode type would build different peers depending on which side
            // of the division it sits.
            if (slot == 1) {
                // Second operand.
                int type = subNode.getType();
                if (type == 0) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.OpAssignOperationPatternPeer indirect_kid = self.createOpAssignOperation(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new OpAssignOperationDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 1) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PostIncPatternPeer indirect_kid = self.createPostInc(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new PostIncDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 2) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PostDecPatternPeer indirect_kid = self.createPostDec(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new PostDecDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 3) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer indirect_kid = self.createAssignment(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new AssignmentDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 4) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer indirect_kid = self.createMessyAssignment(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new MessyAssignmentDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 5) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.BinaryTopPatternPeer indirect_kid = self.createBinaryTop(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new BinaryTopDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 6) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer indirect_kid = self.createLessThan(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new LessThanDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 7) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer indirect_kid = self.createGreaterThan(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new GreaterThanDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 8) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer indirect_kid = self.createAddition(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new AdditionDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 9) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer indirect_kid = self.createSubtraction(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new SubtractionDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 10) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer indirect_kid = self.createMultiplication(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new MultiplicationDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 11) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer indirect_kid = self.createDivide(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            // A division as the second operand builds a nested DivideDecoder bound
                            // to the second-operand peer, just as type 11 does in slot 0.
                            subNode.updateConstruction(new DivideDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 12) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer indirect_kid = self.createBinary1(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new Binary1Decoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 13) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer indirect_kid = self.createBinary2(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new Binary2Decoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 14) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PreIncPatternPeer indirect_kid = self.createPreInc(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new PreIncDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 15) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.PreDecPatternPeer indirect_kid = self.createPreDec(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new PreDecDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 16) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer indirect_kid = self.createNot(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new NotDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 17) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer indirect_kid = self.createNegative(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new NegativeDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 18) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer indirect_kid = self.createArrayRef(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new ArrayRefDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 19) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer indirect_kid = self.createArrayRefNoBounds(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new ArrayRefNoBoundsDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 20) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.FunctionCallPatternPeer indirect_kid = self.createFunctionCall(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new FunctionCallDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 21) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer indirect_kid = self.createArray(peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new ArrayDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 22) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        // As in slot 0, a local label reference is created from the token text
                        // with no decoder attached, and the factory result is discarded.
                        self.createLocalLabelRef(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 23) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        // No token is read here, so the variable-ref peer for the second operand
                        // is created without a position.
                        JExpressionPeer.VariableRefPatternPeer indirect_kid = self.createVariableRef();
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new VariableRefDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
                if (type == 24) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        // Same leaf handling as slot 0: the value comes straight from token 0, the
                        // factory result is discarded, and no decoder is attached.
                        self.createDouble(peer_call_token.getDoubleValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 25) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        self.createInteger(peer_call_token.getLongValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 26) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        self.createHexInt(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 27) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        self.createBinaryInt(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 28) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        self.createString(peer_call_token.getStringValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 29) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        BaseToken  peer_call_token = subNode.getBaseArgumentToken(0);
                        self.createBoolean(peer_call_token.getBooleanValue(), peer_call_token.getLineNumber(), peer_call_token.getCharacterNumber());
                    }
                }
                if (type == 30) {
                    JExpressionPeer.Indirect self = peer_.getJExpressionForSecond();
                    if (self != null) {
                        // Bracketed operands, like variable refs, are created without a token and
                        // therefore without a line or character position.
                        JExpressionPeer.BracketedPatternPeer indirect_kid = self.createBracketed();
                        if (indirect_kid != null) {
                            subNode.updateConstruction(new BracketedDecoder(indirect_kid));
                            indirect_kid.end();
                        }
                    }
                }
            }
        }
    }

    /**
     * Decoder for a Binary1 node. Every extra value and sub-token handed to it is discarded, so
     * none of them reaches the Binary1 peer through these callbacks.
     */
    public static final class Binary1Decoder implements NodeConstruction {
        /**
         * The peer is stored without a null check. In this file a Binary1Decoder is built only
         * after createBinary1 has returned non-null.
         */
        public Binary1Decoder(JExpressionPeer.Binary1PatternPeer nodePeer) {
            peer_ = nodePeer;
        }

        /**
         * Ignored: ints, errors, marks, booleans and strings reported for this node are not
         * forwarded to peer_. Whatever x and y hold, they are dropped.
         */
        @Override
        public final void addExtraInt(int x, int y) {
        }

        @Override
        public final void addExtraError(int x, ErrorInfo y) {
        }

        @Override
        public final void addExtraMark(int x, BaseToken y) {
        }

        @Override
        public final void addExtraBoolean(int x, boolean y) {
        }

        @Override
        public final void addExtraString(int x, String y) {
        }

        /**
         * Sub-tokens are dropped as well. The text this node carries reaches its peer through the
         * string argument given to createBinary1, not through this method.
         */
        @Override
        public final void addSubToken(int slot, BaseToken subToken) {
        }

        private final JExpressionPeer.Binary1PatternPeer peer_;

    }
}
