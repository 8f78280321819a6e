package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Holds the node decoders for this grammar. Each nested class receives the pieces of one parsed
 * rule and forwards them to a JExpressionPeer pattern peer.
 */
public final class AllDecodersZenroren {

    public static final class AssignmentDecoder implements NodeConstruction
    {
        // Sub node 0 builds the assigned-to expression, sub node 1 the assigned value
        @Override
        public final void addSubNode(int pos, ResolvedPackratElement result) {
            // Positions other than 0 and 1 are ignored without error.
            if (pos == 0) {
                // Type codes run from 0 to 30 and must stay in step with the order of the
                // grammar's alternatives. A code outside that range creates nothing and leaves the
                // result's construction unchanged. The tests are separate ifs, but type is read
                // once, so at most one branch runs.
                final int type = result.getType();
                if (type == 0) {
                    // The base expression slot can be null. In that case the sub node is dropped
                    // and nothing is created for it.
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        // Argument token 0 supplies the line and character position of the new
                        // node. For op-assign it also supplies the operator text.
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.OpAssignOperationPatternPeer child =
                                expr.createOpAssignOperation(symbol.getStringValue(),
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        // A null child means no node was built. No decoder is installed, so the
                        // result's nested elements are not routed to a new peer.
                        if (child != null) {
                            // Install the decoder first, then call child.end(). Every branch below
                            // keeps this order.
                            result.updateConstruction(new OpAssignOperationDecoder(child));
                            child.end();
                        }
                    }
                }
                // Post-increment takes only the position from the token, because the operator is
                // fixed by the type code.
                if (type == 1) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.PostIncPatternPeer child =
                                expr.createPostInc(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new PostIncDecoder(child) );
                            child.end();
                        }
                    }
                }
                // Post-decrement, like type 1, uses the token only for its position.
                if (type == 2) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.PostDecPatternPeer child =
                                expr.createPostDec(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new PostDecDecoder(child) );
                            child.end();
                        }
                    }
                }
                // Type 3 nests an assignment inside this one and recurses into a fresh
                // AssignmentDecoder for the child.
                if (type == 3) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.AssignmentPatternPeer child =
                                expr.createAssignment(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new AssignmentDecoder(child) );
                            child.end();
                        }
                    }
                }
                // The child here is handled by MessyAssignmentDecoder, whose callbacks all have
                // empty bodies.
                if (type == 4) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.MessyAssignmentPatternPeer child =
                                expr.createMessyAssignment(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new MessyAssignmentDecoder(child) );
                            child.end();
                        }
                    }
                }
                // This alternative passes the token's text as the operator, unlike the
                // fixed-operator alternatives such as addition (type 8).
                if (type == 5) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.BinaryTopPatternPeer child =
                                expr.createBinaryTop(symbol.getStringValue(),
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new BinaryTopDecoder(child) );
                            child.end();
                        }
                    }
                }
                // Types 6 to 11 each fix their operator in the factory method, so the token gives
                // only the position.
                if (type == 6) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.LessThanPatternPeer child =
                                expr.createLessThan(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new LessThanDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 7) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.GreaterThanPatternPeer child =
                                expr.createGreaterThan(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new GreaterThanDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 8) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.AdditionPatternPeer child =
                                expr.createAddition(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new AdditionDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 9) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.SubtractionPatternPeer child =
                                expr.createSubtraction(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new SubtractionDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 10) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.MultiplicationPatternPeer child =
                                expr.createMultiplication(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new MultiplicationDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 11) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.DividePatternPeer child =
                                expr.createDivide(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new DivideDecoder(child) );
                            child.end();
                        }
                    }
                }
                // Types 12 and 13, like type 5, pass the token's text along with its position.
                if (type == 12) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.Binary1PatternPeer child =
                                expr.createBinary1(symbol.getStringValue(),
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new Binary1Decoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 13) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.Binary2PatternPeer child =
                                expr.createBinary2(symbol.getStringValue(),
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new Binary2Decoder(child) );
                            child.end();
                        }
                    }
                }
                // Types 14 to 17 are prefix forms; their operand reaches the child through the
                // installed decoder.
                if (type == 14) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.PreIncPatternPeer child =
                                expr.createPreInc(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new PreIncDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 15) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.PreDecPatternPeer child =
                                expr.createPreDec(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new PreDecDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 16) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.NotPatternPeer child =
                                expr.createNot(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new NotDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 17) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.NegativePatternPeer child =
                                expr.createNegative(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new NegativeDecoder(child) );
                            child.end();
                        }
                    }
                }
                // Types 18 and 19 build different peers and decoders, so they must not share a
                // branch.
                if (type == 18) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayRefPatternPeer child =
                                expr.createArrayRef(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new ArrayRefDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 19) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayRefNoBoundsPatternPeer child =
                                expr.createArrayRefNoBounds(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new ArrayRefNoBoundsDecoder(child) );
                            child.end();
                        }
                    }
                }
                // The function-call factory receives the token's string value as well as its
                // position.
                if (type == 20) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.FunctionCallPatternPeer child =
                                expr.createFunctionCall(symbol.getStringValue(),
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new FunctionCallDecoder(child) );
                            child.end();
                        }
                    }
                }
                // Array alternative: the elements reach the child through ArrayDecoder.
                if (type == 21) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayPatternPeer child =
                                expr.createArray(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new ArrayDecoder(child) );
                            child.end();
                        }
                    }
                }
                // This is a leaf. The return value of createLocalLabelRef is not kept, so no
                // decoder is installed and nested elements are not routed anywhere new.
                if (type == 22) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        expr.createLocalLabelRef(symbol.getStringValue(),
                                symbol.getLineNumber(),
                                symbol.getCharacterNumber());
                    }
                }
                // No token is read here, so this call passes no position. The content of the
                // reference comes through VariableRefDecoder.
                if (type == 23) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final JExpressionPeer.VariableRefPatternPeer child =
                                expr.createVariableRef();
                        if (child != null) {
                            result.updateConstruction( new VariableRefDecoder(child) );
                            child.end();
                        }
                    }
                }
                // The token converts the literal itself; this branch passes on getDoubleValue.
                if (type == 24) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken literal = result.getBaseArgumentToken(0);
                        expr.createDouble(literal.getDoubleValue(),
                                literal.getLineNumber(),
                                literal.getCharacterNumber());
                    }
                }
                // Integer literals are handed on as a long, so they travel as 64-bit values.
                if (type == 25) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken literal = result.getBaseArgumentToken(0);
                        expr.createInteger(literal.getLongValue(),
                                literal.getLineNumber(),
                                literal.getCharacterNumber());
                    }
                }
                // The hex literal is passed as raw text; this decoder does no conversion or range
                // check.
                if (type == 26) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken literal = result.getBaseArgumentToken(0);
                        expr.createHexInt(literal.getStringValue(),
                                literal.getLineNumber(),
                                literal.getCharacterNumber());
                    }
                }
                // The binary literal is also passed as raw text, with no conversion here.
                if (type == 27) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken literal = result.getBaseArgumentToken(0);
                        expr.createBinaryInt(literal.getStringValue(),
                                literal.getLineNumber(),
                                literal.getCharacterNumber());
                    }
                }
                // String literal: the token's string value is passed unchanged.
                if (type == 28) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken literal = result.getBaseArgumentToken(0);
                        expr.createString(literal.getStringValue(),
                                literal.getLineNumber(),
                                literal.getCharacterNumber());
                    }
                }
                // Boolean literal: the value comes from the token's getBooleanValue.
                if (type == 29) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final BaseToken literal = result.getBaseArgumentToken(0);
                        expr.createBoolean(literal.getBooleanValue(),
                                literal.getLineNumber(),
                                literal.getCharacterNumber());
                    }
                }
                // No token is read here. The inner expression reaches the peer through
                // BracketedDecoder.
                if (type == 30) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForBase();
                    if (expr != null) {
                        final JExpressionPeer.BracketedPatternPeer child =
                                expr.createBracketed();
                        if (child != null) {
                            result.updateConstruction( new BracketedDecoder(child) );
                            child.end();
                        }
                    }
                }
            }
            // This uses the same type table as position 0, but the nodes go to the value
            // expression. Keep both tables identical when a type is added or renumbered.
            if (pos == 1) {
                final int type = result.getType();
                if (type == 0) {
                    // A null value slot drops the sub node, the same as a null base slot at
                    // position 0.
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        // Token 0 gives the position, and here also the operator text.
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.OpAssignOperationPatternPeer child =
                                expr.createOpAssignOperation(symbol.getStringValue(),
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        // A null child leaves the result's construction unchanged, as at position
                        // 0.
                        if (child != null) {
                            // Register the decoder before ending the child, matching position 0.
                            result.updateConstruction(new OpAssignOperationDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 1) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.PostIncPatternPeer child =
                                expr.createPostInc(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new PostIncDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 2) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.PostDecPatternPeer child =
                                expr.createPostDec(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new PostDecDecoder(child) );
                            child.end();
                        }
                    }
                }
                // Type 3 on the value side also recurses into a fresh AssignmentDecoder for the
                // nested assignment.
                if (type == 3) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.AssignmentPatternPeer child =
                                expr.createAssignment(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new AssignmentDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 4) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.MessyAssignmentPatternPeer child =
                                expr.createMessyAssignment(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new MessyAssignmentDecoder(child) );
                            child.end();
                        }
                    }
                }
                // Types 5, 12, 13 and 20 on this side also pass the token's text.
                if (type == 5) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.BinaryTopPatternPeer child =
                                expr.createBinaryTop(symbol.getStringValue(),
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new BinaryTopDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 6) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.LessThanPatternPeer child =
                                expr.createLessThan(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new LessThanDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 7) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.GreaterThanPatternPeer child =
                                expr.createGreaterThan(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new GreaterThanDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 8) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.AdditionPatternPeer child =
                                expr.createAddition(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new AdditionDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 9) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.SubtractionPatternPeer child =
                                expr.createSubtraction(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new SubtractionDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 10) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.MultiplicationPatternPeer child =
                                expr.createMultiplication(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new MultiplicationDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 11) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.DividePatternPeer child =
                                expr.createDivide(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new DivideDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 12) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.Binary1PatternPeer child =
                                expr.createBinary1(symbol.getStringValue(),
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new Binary1Decoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 13) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.Binary2PatternPeer child =
                                expr.createBinary2(symbol.getStringValue(),
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new Binary2Decoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 14) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.PreIncPatternPeer child =
                                expr.createPreInc(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new PreIncDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 15) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.PreDecPatternPeer child =
                                expr.createPreDec(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new PreDecDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 16) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.NotPatternPeer child =
                                expr.createNot(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new NotDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 17) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.NegativePatternPeer child =
                                expr.createNegative(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new NegativeDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 18) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayRefPatternPeer child =
                                expr.createArrayRef(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new ArrayRefDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 19) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayRefNoBoundsPatternPeer child =
                                expr.createArrayRefNoBounds(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new ArrayRefNoBoundsDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 20) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.FunctionCallPatternPeer child =
                                expr.createFunctionCall(symbol.getStringValue(),
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new FunctionCallDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 21) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayPatternPeer child =
                                expr.createArray(
                                        symbol.getLineNumber(),
                                        symbol.getCharacterNumber());
                        if (child != null) {
                            result.updateConstruction( new ArrayDecoder(child) );
                            child.end();
                        }
                    }
                }
                // This is a leaf on the value side too; no decoder is installed.
                if (type == 22) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken symbol = result.getBaseArgumentToken(0);
                        expr.createLocalLabelRef(symbol.getStringValue(),
                                symbol.getLineNumber(),
                                symbol.getCharacterNumber());
                    }
                }
                // No token and no position are passed, as at position 0.
                if (type == 23) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final JExpressionPeer.VariableRefPatternPeer child =
                                expr.createVariableRef();
                        if (child != null) {
                            result.updateConstruction( new VariableRefDecoder(child) );
                            child.end();
                        }
                    }
                }
                if (type == 24) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken literal = result.getBaseArgumentToken(0);
                        expr.createDouble(literal.getDoubleValue(),
                                literal.getLineNumber(),
                                literal.getCharacterNumber());
                    }
                }
                if (type == 25) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken literal = result.getBaseArgumentToken(0);
                        expr.createInteger(literal.getLongValue(),
                                literal.getLineNumber(),
                                literal.getCharacterNumber());
                    }
                }
                // Types 26 and 27 pass raw text here as well, with no conversion in this decoder.
                if (type == 26) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken literal = result.getBaseArgumentToken(0);
                        expr.createHexInt(literal.getStringValue(),
                                literal.getLineNumber(),
                                literal.getCharacterNumber());
                    }
                }
                if (type == 27) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken literal = result.getBaseArgumentToken(0);
                        expr.createBinaryInt(literal.getStringValue(),
                                literal.getLineNumber(),
                                literal.getCharacterNumber());
                    }
                }
                if (type == 28) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken literal = result.getBaseArgumentToken(0);
                        expr.createString(literal.getStringValue(),
                                literal.getLineNumber(),
                                literal.getCharacterNumber());
                    }
                }
                if (type == 29) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final BaseToken literal = result.getBaseArgumentToken(0);
                        expr.createBoolean(literal.getBooleanValue(),
                                literal.getLineNumber(),
                                literal.getCharacterNumber());
                    }
                }
                // The bracketed value takes no token; its inner expression is routed through
                // BracketedDecoder.
                if (type == 30) {
                    final JExpressionPeer.Indirect expr = peer_.getJExpressionForValue();
                    if (expr != null) {
                        final JExpressionPeer.BracketedPatternPeer child =
                                expr.createBracketed();
                        if (child != null) {
                            result.updateConstruction( new BracketedDecoder(child) );
                            child.end();
                        }
                    }
                }
            }
        }

        /**
         * This is the target of every node built in addSubNode. The base slot and the value slot
         * both come from it.
         */
        private final JExpressionPeer.AssignmentPatternPeer peer_;
    }

    /**
     * Decoder for the messy-assignment alternative (type 4 in AssignmentDecoder). Every callback
     * shown has an empty body, so tokens, errors, ints, marks, booleans and strings passed to it
     * are discarded.
     */
    public static final class MessyAssignmentDecoder implements NodeConstruction {

        /**
         * Keeps the peer returned by createMessyAssignment. The caller calls end() on that peer
         * right after installing this decoder.
         */
        public MessyAssignmentDecoder(JExpressionPeer.MessyAssignmentPatternPeer peer) {
            peer_ = peer;
        }

        /**
         * Tokens at any position are dropped.
         */
        @Override
        public final void addSubToken(int pos, BaseToken result) {
        }

        /**
         * Extra errors reported for this rule are dropped here and go nowhere else from this
         * decoder.
         */
        @Override
        public final void addExtraError(int pos, ErrorInfo errorInfo) {
        }

        @Override
        public final void addExtraInt(int pos, int value) {
        }

        @Override
        public final void addExtraMark(int pos, BaseToken mark) {
        }

        @Override
        public final void addExtraBoolean(int marker, boolean value) {
        }

        @Override
        public final void addExtraString(int primaryPos, String textValue) {
        }

        /**
         * Final and set once, in the constructor.
         */
        private final JExpressionPeer.MessyAssignmentPatternPeer peer_;
    }

}
