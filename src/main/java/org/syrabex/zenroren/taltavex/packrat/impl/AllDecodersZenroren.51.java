package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;

/**
 * Holds the node-construction decoders that turn resolved packrat parse nodes into calls on the
 * matching pattern peers.
 */
public final class AllDecodersZenroren
{
    /**
     * Receives the parts of one org declaration and forwards only its value expression to the
     * peer. Extras and sub tokens are accepted and dropped, so nothing the grammar attaches there
     * reaches the peer.
     */
    public static final class OrgDeclarationDecoder implements NodeConstruction
    {
        /**
         * All work goes through this peer. It is set once in the constructor and never reassigned.
         */
        private final JStatementPeer.OrgDeclarationPatternPeer peer_;

        /**
         * The peer is stored as given. A null peer fails only when a value sub node arrives, not
         * at construction.
         */
        public OrgDeclarationDecoder(JStatementPeer.OrgDeclarationPatternPeer peer)
        {
            this.peer_ = peer;
        }

        /**
         * Ints, errors, marks, booleans, strings and sub tokens are ignored on purpose. The
         * declaration's only content is its value node, handled in addSubNode.
         */
        @Override
        public final void addExtraInt(int extraID, int extraInt)
        {
            // nothing
        }

        @Override
        public final void addExtraError(int extraID, ErrorInfo errorInfo)
        {
            // nothing
        }

        @Override
        public final void addExtraMark(int extraID, BaseToken markToken)
        {
            // nothing
        }

        @Override
        public final void addExtraBoolean(int extraID, boolean extraBoolean)
        {
            // nothing
        }

        @Override
        public final void addExtraString(int extraID, String extraString)
        {
            // nothing
        }

        @Override
        public final void addSubToken(int subID, BaseToken subToken)
        {
            // nothing
        }

        // Builds the expression peer matching the child's node type for the declaration's value
        @Override
        public final void addSubNode(int subID, ResolvedPackratElement childNode)
        {
            // Only sub ID 0, the value, is acted on. Any other sub ID is dropped silently. The
            // whole mapping depends on these numbers agreeing with how the parser numbers sub
            // nodes and node types, so renumbering the grammar without updating this switch sends
            // nodes to the wrong peer kind or drops them.
            switch (subID)
            {
                case 0:
                {
                    // Node types 0 to 30 each select one expression kind. A type outside that
                    // range matches no case and the value is lost without any error.
                    switch (childNode.getType())
                    {
                        // Every case below follows the same steps. It looks up the value builder,
                        // creates one expression peer from token argument 0, and for composite
                        // kinds installs a decoder on the child so the child's own parts feed that
                        // new peer.
                        case 0:
                        {
                            // The builder is fetched again in every case rather than once before
                            // the switch. Each case therefore sees whatever getJExpressionForValue
                            // returns at that moment.
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            // A null builder means there is nowhere to put the value. The child is
                            // then skipped entirely: no decoder is attached, so none of its nested
                            // parts are decoded through this path either.
                            if (upperPeer == null)
                            {
                                break;
                            }
                            // For composite kinds, argument 0 carries the operator or marker
                            // token. Its line and character number become the expression's
                            // position. A node of these types must supply this token, because it
                            // is dereferenced without a check.
                            BaseToken opascii = childNode.getBaseArgumentToken(0);
                            // Operator-assign passes the token's text as well as its position, so
                            // one peer kind covers several operators.
                            JExpressionPeer.OpAssignOperationPatternPeer peer = upperPeer.createOpAssignOperation(opascii.getStringValue(), opascii.getLineNumber(), opascii.getCharacterNumber());
                            // A null peer from the builder means the expression is declined. No
                            // decoder is installed, so the child's sub parts go nowhere.
                            if (peer != null)
                            {
                                // Order matters here. The child is given its decoder before end()
                                // is called on the peer, so the child's contents are routed to
                                // this peer, and only after that is the peer closed.
                                childNode.updateConstruction(new OpAssignOperationDecoder(peer));
                                // end() is reached only when the peer is non-null, and always
                                // after the decoder is attached.
                                peer.end();
                            }
                            break;
                        }
                        case 1:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken plusplus = childNode.getBaseArgumentToken(0);
                            // Post-increment and post-decrement, like most unary and binary kinds
                            // below, take only a position. The token's text is not read because
                            // the node type alone identifies the operator.
                            JExpressionPeer.PostIncPatternPeer peer = upperPeer.createPostInc(plusplus.getLineNumber(), plusplus.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new PostIncDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 2:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken minus = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.PostDecPatternPeer peer = upperPeer.createPostDec(minus.getLineNumber(), minus.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new PostDecDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 3:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken equals = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.AssignmentPatternPeer peer = upperPeer.createAssignment(equals.getLineNumber(), equals.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new AssignmentDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 4:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.MessyAssignmentPatternPeer peer = upperPeer.createMessyAssignment(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new MessyAssignmentDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 5:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken opascii = childNode.getBaseArgumentToken(0);
                            // The BinaryTop, Binary1 and Binary2 groups carry the operator text,
                            // as operator-assign does. One type number therefore stands for a
                            // family of operators, told apart by that string.
                            JExpressionPeer.BinaryTopPatternPeer peer = upperPeer.createBinaryTop(opascii.getStringValue(), opascii.getLineNumber(), opascii.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new BinaryTopDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 6:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.LessThanPatternPeer peer = upperPeer.createLessThan(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new LessThanDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 7:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.GreaterThanPatternPeer peer = upperPeer.createGreaterThan(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new GreaterThanDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 8:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.AdditionPatternPeer peer = upperPeer.createAddition(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new AdditionDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 9:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.SubtractionPatternPeer peer = upperPeer.createSubtraction(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new SubtractionDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 10:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.MultiplicationPatternPeer peer = upperPeer.createMultiplication(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new MultiplicationDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 11:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.DividePatternPeer peer = upperPeer.createDivide(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new DivideDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 12:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken opascii = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.Binary1PatternPeer peer = upperPeer.createBinary1(opascii.getStringValue(), opascii.getLineNumber(), opascii.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new Binary1Decoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 13:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken opascii = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.Binary2PatternPeer peer = upperPeer.createBinary2(opascii.getStringValue(), opascii.getLineNumber(), opascii.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new Binary2Decoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 14:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.PreIncPatternPeer peer = upperPeer.createPreInc(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new PreIncDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 15:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.PreDecPatternPeer peer = upperPeer.createPreDec(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new PreDecDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 16:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.NotPatternPeer peer = upperPeer.createNot(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new NotDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 17:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.NegativePatternPeer peer = upperPeer.createNegative(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new NegativeDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 18:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.ArrayRefPatternPeer peer = upperPeer.createArrayRef(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new ArrayRefDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 19:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = upperPeer.createArrayRefNoBounds(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 20:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            // For a function call, the token's text is passed as the called name,
                            // not as an operator.
                            JExpressionPeer.FunctionCallPatternPeer peer = upperPeer.createFunctionCall((mark.getStringValue()),mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new FunctionCallDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 21:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken mark = childNode.getBaseArgumentToken(0);
                            JExpressionPeer.ArrayPatternPeer peer = upperPeer.createArray(mark.getLineNumber(), mark.getCharacterNumber());
                            if (peer != null)
                            {
                                childNode.updateConstruction(new ArrayDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 22:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            // A label reference is a leaf. Its name and position come from
                            // argument 0, and no decoder is installed because it has no sub parts
                            // to receive.
                            BaseToken label = childNode.getBaseArgumentToken(0);
                            // The return value is not used. Whatever the builder does with a leaf
                            // is not checked here.
                            upperPeer.createLocalLabelRef(label.getStringValue(), label.getLineNumber(), label.getCharacterNumber());
                            break;
                        }
                        case 23:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            // A variable reference reads no token. The created peer gets no
                            // position from this node, and its content arrives only through the
                            // decoder.
                            JExpressionPeer.VariableRefPatternPeer peer = upperPeer.createVariableRef();
                            if (peer != null)
                            {
                                childNode.updateConstruction(new VariableRefDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                        case 24:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            // Literal cases 24 to 29 are leaves. Each reads its value and position
                            // from argument 0, calls the builder once, and attaches nothing to the
                            // child.
                            BaseToken token = childNode.getBaseArgumentToken(0);
                            // The double literal uses the token's already converted double value.
                            upperPeer.createDouble(token.getDoubleValue(), token.getLineNumber(), token.getCharacterNumber());
                            break;
                        }
                        case 25:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken token = childNode.getBaseArgumentToken(0);
                            // The integer literal uses the token's long value, so the range is
                            // whatever the token conversion produced and no narrowing to int
                            // happens here.
                            upperPeer.createInteger(token.getLongValue(), token.getLineNumber(), token.getCharacterNumber());
                            break;
                        }
                        case 26:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken token = childNode.getBaseArgumentToken(0);
                            // Hex and binary literals are passed as raw text. Turning that text
                            // into a number, and handling overflow or bad digits, is left to the
                            // builder.
                            upperPeer.createHexInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
                            break;
                        }
                        case 27:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken token = childNode.getBaseArgumentToken(0);
                            upperPeer.createBinaryInt(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
                            break;
                        }
                        case 28:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken token = childNode.getBaseArgumentToken(0);
                            upperPeer.createString(token.getStringValue(), token.getLineNumber(), token.getCharacterNumber());
                            break;
                        }
                        case 29:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            BaseToken token = childNode.getBaseArgumentToken(0);
                            // The boolean literal uses the token's already converted boolean value
                            // rather than its text.
                            upperPeer.createBoolean(token.getBooleanValue(), token.getLineNumber(), token.getCharacterNumber());
                            break;
                        }
                        case 30:
                        {
                            JExpressionPeer.Indirect upperPeer = this.peer_.getJExpressionForValue();
                            if (upperPeer == null)
                            {
                                break;
                            }
                            // A bracketed expression reads no token, like a variable reference.
                            // Its inner expression reaches the new peer only through the decoder
                            // installed on the child.
                            JExpressionPeer.BracketedPatternPeer peer = upperPeer.createBracketed();
                            if (peer != null)
                            {
                                childNode.updateConstruction(new BracketedDecoder(peer));
                                peer.end();
                            }
                            break;
                        }
                    } // /type switch
                    // This ends the sub ID 0 case after any type, including unmatched types and
                    // skipped children. Nothing further happens for the value node.
                    break;
                }
            } // /subID
        }
    }

}
