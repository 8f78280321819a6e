package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

/**
 * Construction callbacks that turn resolved packrat elements into calls on JExpressionPeer
 * objects. Each decoder wraps one pattern peer and forwards what the parser reports for that node.
 */
public final class AllDecodersGJava {

    // Hands each sub-node of a packrat element to the matching expression peer
    // and swaps in the decoder for that node type.
    public static final class LessThanDecoder implements NodeConstruction
    {
        /**
         * The peer this decoder feeds. It is set once in the constructor, and addSubNode routes
         * every sub-node through it.
         */
        private final JExpressionPeer.LessThanPatternPeer peer_;
        public LessThanDecoder(JExpressionPeer.LessThanPatternPeer peer) { peer_ = peer; }
        /**
         * The index picks the operand slot: 0 goes to the peer from getJExpressionForFirst, 1 to
         * the peer from getJExpressionForSecond, and any other index is ignored. Within a slot,
         * element.getType() picks one of 27 node kinds, 0 through 26. A type outside that range
         * does nothing.
         */
        public final void addSubNode(int index, ResolvedPackratElement element)
        {
            // The type checks below are plain ifs, not else-ifs. Each compares the same value
            // against a different constant, so at most one branch runs per call.
            if (index==0)
            {
                // Read once per slot; every branch below tests this same value.
                int type = element.getType();
                if (type==0)
                {
                    // The slot's peer is fetched inside each branch, so it is only requested when
                    // the type is one this method recognises. A null peer drops the sub-node
                    // without any error.
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        // Kind 0 reads two argument tokens. The first gives only the node's
                        // position. The second supplies a string value together with its own
                        // position. For example, a second token with value "Foo" at line 3,
                        // character 8 passes "Foo", 3, 8 as the last three arguments.
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        BaseToken token2 = element.getBaseArgumentToken(1);
                        JExpressionPeer.NewObjectPatternPeer p = peer.createNewObject(token1.getLineNumber(), token1.getCharacterNumber(), token2.getStringValue(), token2.getLineNumber(), token2.getCharacterNumber());
                        if (p!=null)
                        {
                            // The new decoder is installed on the element before end() is called
                            // on the pattern peer. Every structured branch keeps this order, so
                            // the element is built by a decoder wrapping the peer just created.
                            element.updateConstruction(new NewObjectDecoder(p));
                            // end() runs only when the create call returned a peer. A null result
                            // leaves the element's construction unchanged and skips end().
                            p.end();
                        }
                    }
                }
                if (type==1)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        // Kinds 1, 5, 12, 13 and 18 pass the first token's string value as well as
                        // its position. The other single-token structured kinds pass only the
                        // position.
                        JExpressionPeer.OpAssignOperationPatternPeer p = peer.createOpAssignOperation(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new OpAssignOperationDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==2)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer p = peer.createAssignment(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new AssignmentDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==3)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer p = peer.createMessyAssignment(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new MessyAssignmentDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==4)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.ExSpaceRefPatternPeer p = peer.createExSpaceRef(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new ExSpaceRefDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==5)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.BinaryTopPatternPeer p = peer.createBinaryTop(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new BinaryTopDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==6)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        // A less-than inside an operand gets its own LessThanDecoder. The
                        // recursion depth therefore follows the nesting of the parsed expression,
                        // not any limit in this method.
                        JExpressionPeer.LessThanPatternPeer p = peer.createLessThan(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new LessThanDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==7)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer p = peer.createGreaterThan(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new GreaterThanDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==8)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer p = peer.createAddition(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new AdditionDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==9)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer p = peer.createSubtraction(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new SubtractionDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==10)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer p = peer.createMultiplication(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new MultiplicationDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==11)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer p = peer.createDivide(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new DivideDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==12)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer p = peer.createBinary1(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new Binary1Decoder(p));
                            p.end();
                        }
                    }
                }
                if (type==13)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer p = peer.createBinary2(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new Binary2Decoder(p));
                            p.end();
                        }
                    }
                }
                if (type==14)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer p = peer.createNot(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new NotDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==15)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer p = peer.createNegative(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new NegativeDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==16)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        // Here the first argument token is named mark, and only its line and
                        // character numbers are used. No value is read from it.
                        BaseToken mark = element.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer p = peer.createArrayRef(mark.getLineNumber(), mark.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new ArrayRefDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==17)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken mark = element.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer p = peer.createArrayRefNoBounds(mark.getLineNumber(), mark.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new ArrayRefNoBoundsDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==18)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.FunctionCallPatternPeer p = peer.createFunctionCall(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new FunctionCallDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==19)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken mark = element.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer p = peer.createArray(mark.getLineNumber(), mark.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new ArrayDecoder(p));
                            p.end();
                        }
                    }
                }
                // Kind 20 uses the same two-token layout as kind 0. createErrorVariable returns
                // nothing that is kept, so no decoder is installed, end() is not called, and the
                // element keeps its current construction.
                if (type==20)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        BaseToken token2 = element.getBaseArgumentToken(1);
                        peer.createErrorVariable(token1.getLineNumber(), token1.getCharacterNumber(), token2.getStringValue(), token2.getLineNumber(), token2.getCharacterNumber());
                    }
                }
                // Kinds 21 and 26 read no argument tokens. The created peer carries no position
                // from this element.
                if (type==21)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        JExpressionPeer.VariableRefPatternPeer p = peer.createVariableRef();
                        if (p!=null)
                        {
                            element.updateConstruction(new VariableRefDecoder(p));
                            p.end();
                        }
                    }
                }
                // Kinds 22 to 25 are leaf values. One token is converted with the matching getter
                // (double, long, String or boolean) and handed to the peer, with no decoder
                // installed and no end() call.
                if (type==22)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        peer.createDouble(token1.getDoubleValue(), token1.getLineNumber(), token1.getCharacterNumber());
                    }
                }
                if (type==23)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        // The integer literal is read as a long, not an int, so the peer receives
                        // the token's full long value.
                        peer.createInteger(token1.getLongValue(), token1.getLineNumber(), token1.getCharacterNumber());
                    }
                }
                if (type==24)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        peer.createString(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                    }
                }
                if (type==25)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        peer.createBoolean(token1.getBooleanValue(), token1.getLineNumber(), token1.getCharacterNumber());
                    }
                }
                if (type==26)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                    if (peer!=null)
                    {
                        JExpressionPeer.BracketedPatternPeer p = peer.createBracketed();
                        if (p!=null)
                        {
                            element.updateConstruction(new BracketedDecoder(p));
                            p.end();
                        }
                    }
                }
            }
            // This block mirrors the index 0 block kind for kind and differs only in taking the
            // peer from getJExpressionForSecond. A change to one block has to be made in the other
            // too, or the two operands will decode differently.
            if (index==1)
            {
                int type = element.getType();
                if (type==0)
                {
                    // A null second-operand peer drops this sub-node, whether or not the first
                    // operand was handled.
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        BaseToken token2 = element.getBaseArgumentToken(1);
                        // Same argument order as for the first operand: the first token's
                        // position, then the second token's string value and position.
                        JExpressionPeer.NewObjectPatternPeer p = peer.createNewObject(token1.getLineNumber(), token1.getCharacterNumber(), token2.getStringValue(), token2.getLineNumber(), token2.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new NewObjectDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==1)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.OpAssignOperationPatternPeer p = peer.createOpAssignOperation(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new OpAssignOperationDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==2)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer p = peer.createAssignment(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new AssignmentDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==3)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer p = peer.createMessyAssignment(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new MessyAssignmentDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==4)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.ExSpaceRefPatternPeer p = peer.createExSpaceRef(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new ExSpaceRefDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==5)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.BinaryTopPatternPeer p = peer.createBinaryTop(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new BinaryTopDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==6)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        // As in the first slot, a nested less-than in the second operand is handed
                        // to a fresh LessThanDecoder.
                        JExpressionPeer.LessThanPatternPeer p = peer.createLessThan(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new LessThanDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==7)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer p = peer.createGreaterThan(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new GreaterThanDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==8)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer p = peer.createAddition(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new AdditionDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==9)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer p = peer.createSubtraction(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new SubtractionDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==10)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer p = peer.createMultiplication(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new MultiplicationDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==11)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer p = peer.createDivide(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new DivideDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==12)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer p = peer.createBinary1(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new Binary1Decoder(p));
                            p.end();
                        }
                    }
                }
                if (type==13)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer p = peer.createBinary2(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new Binary2Decoder(p));
                            p.end();
                        }
                    }
                }
                if (type==14)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer p = peer.createNot(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new NotDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==15)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer p = peer.createNegative(token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new NegativeDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==16)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken mark = element.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer p = peer.createArrayRef(mark.getLineNumber(), mark.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new ArrayRefDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==17)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken mark = element.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer p = peer.createArrayRefNoBounds(mark.getLineNumber(), mark.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new ArrayRefNoBoundsDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==18)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        JExpressionPeer.FunctionCallPatternPeer p = peer.createFunctionCall(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new FunctionCallDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==19)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken mark = element.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer p = peer.createArray(mark.getLineNumber(), mark.getCharacterNumber());
                        if (p!=null)
                        {
                            element.updateConstruction(new ArrayDecoder(p));
                            p.end();
                        }
                    }
                }
                // As in the first slot, kind 20 produces no decoder for the second operand.
                if (type==20)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        BaseToken token2 = element.getBaseArgumentToken(1);
                        peer.createErrorVariable(token1.getLineNumber(), token1.getCharacterNumber(), token2.getStringValue(), token2.getLineNumber(), token2.getCharacterNumber());
                    }
                }
                if (type==21)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        JExpressionPeer.VariableRefPatternPeer p = peer.createVariableRef();
                        if (p!=null)
                        {
                            element.updateConstruction(new VariableRefDecoder(p));
                            p.end();
                        }
                    }
                }
                if (type==22)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        peer.createDouble(token1.getDoubleValue(), token1.getLineNumber(), token1.getCharacterNumber());
                    }
                }
                if (type==23)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        // Same long conversion as in the first slot.
                        peer.createInteger(token1.getLongValue(), token1.getLineNumber(), token1.getCharacterNumber());
                    }
                }
                if (type==24)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        peer.createString(token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                    }
                }
                if (type==25)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        BaseToken token1 = element.getBaseArgumentToken(0);
                        peer.createBoolean(token1.getBooleanValue(), token1.getLineNumber(), token1.getCharacterNumber());
                    }
                }
                if (type==26)
                {
                    JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                    if (peer!=null)
                    {
                        // Bracketed operands take no position or value from the element; only the
                        // returned peer and its decoder matter.
                        JExpressionPeer.BracketedPatternPeer p = peer.createBracketed();
                        if (p!=null)
                        {
                            element.updateConstruction(new BracketedDecoder(p));
                            p.end();
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps a GreaterThanPatternPeer. Every callback shown here discards its arguments, so ints,
     * errors, marks, booleans, strings and sub-tokens reported for a greater-than node have no
     * effect on the peer.
     */
    public static final class GreaterThanDecoder implements NodeConstruction
    {
        private final JExpressionPeer.GreaterThanPatternPeer peer_;
        public GreaterThanDecoder(JExpressionPeer.GreaterThanPatternPeer peer) { peer_ = peer; }
        public final void addExtraInt(int index, int value) { }
        /**
         * Errors reported for this node are dropped, not passed to the peer.
         */
        public final void addExtraError(int index, ErrorInfo error)
        {
            // no op
        }
        public final void addExtraMark(int index, BaseToken mark) { }
        public final void addExtraBoolean(int index, boolean value) { }
        public final void addExtraString(int index, String value) { }
        /**
         * Sub-tokens for this node are ignored, so no value reaches the peer through this hook.
         */
        public final void addSubToken(int index, BaseToken token) { }
    }

}
