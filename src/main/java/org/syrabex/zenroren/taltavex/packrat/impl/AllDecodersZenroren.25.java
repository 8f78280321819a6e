package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Decoders that turn parsed expression elements into JExpression peer constructions.
 */
public final class AllDecodersZenroren {


    /**
     * Decoder for a negative-pattern element. Its one operand arrives as the sub-node at position
     * 0. The element type of that sub-node picks one of 31 constructions on the expression built
     * from peer_. Extras and sub-tokens are ignored.
     */
    static public final class NegativeDecoder implements NodeConstruction
    {
        /**
         * Target for the operand's construction. It is fixed at creation and queried again for
         * every sub-node received.
         */
        private final JExpressionPeer.NegativePatternPeer peer_;

        public NegativeDecoder( JExpressionPeer.NegativePatternPeer peer )
        {
            peer_ = peer;
        }

        /**
         * Extra ints carry nothing this construction needs, so they are ignored. The other
         * addExtra methods and addSubToken are empty for the same reason.
         */
        public final void addExtraInt( int position, int val )
        {
        }

        public final void addExtraError( int position, ErrorInfo errorInfo )
        {
        }

        public final void addExtraMark( int position, BaseToken token )
        {
        }

        public final void addExtraBoolean( int position, boolean val )
        {
        }

        public final void addExtraString( int position, java.lang.String val )
        {
        }

        public final void addSubToken( int position, BaseToken val )
        {
        }

        /**
         * Only position 0 is read; a sub-node at any other position is dropped with no effect. A
         * type outside 0 to 30 matches no branch, so nothing is built for it and no error is
         * raised.
         */
        public final void addSubNode( int position, ResolvedPackratElement res )
        {
            if( position == 0 )
            {
                // The element type is the index of the matched alternative in the grammar. Each
                // value from 0 to 30 must keep its meaning, because the if-blocks below are keyed
                // to those exact numbers. The tests are separate ifs rather than else-ifs, but
                // only one can match because subIndex does not change.
                int subIndex = res.getType();
                {
                    if( subIndex == 0 )
                    {
                        // Every branch asks peer_ for a fresh expression target. When it returns
                        // null, that branch builds nothing and the operand is dropped silently.
                        // The same applies when a create call below returns null.
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            // The element must carry a token at argument 0; it is used without a
                            // null check. Its line and character numbers become the source
                            // position of the built node.
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                // Operator-assign passes the token's text as well as its position,
                                // so the specific operator is carried as a string and not split
                                // into separate types. Types 5, 12 and 13 do the same for their
                                // operator text.
                                JExpressionPeer.OpAssignOperationPatternPeer subbie =                                 ind.createOpAssignOperation(  sym.getStringValue() , sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    OpAssignOperationDecoder dec = new OpAssignOperationDecoder( subbie );
                                    // The order matters here: create the peer, wrap it in its
                                    // decoder, hand the element to that decoder through
                                    // updateConstruction, and only then call end(). If end() ran
                                    // before updateConstruction, the peer would be closed before
                                    // its own operands reached it.
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 1 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.PostIncPatternPeer subbie =                                 ind.createPostInc(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    PostIncDecoder dec = new PostIncDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 2 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.PostDecPatternPeer subbie =                                 ind.createPostDec(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    PostDecDecoder dec = new PostDecDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 3 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.AssignmentPatternPeer subbie =                                 ind.createAssignment(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    AssignmentDecoder dec = new AssignmentDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 4 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.MessyAssignmentPatternPeer subbie =                                 ind.createMessyAssignment(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    MessyAssignmentDecoder dec = new MessyAssignmentDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 5 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.BinaryTopPatternPeer subbie =                                 ind.createBinaryTop(  sym.getStringValue() , sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    BinaryTopDecoder dec = new BinaryTopDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 6 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.LessThanPatternPeer subbie =                                 ind.createLessThan(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    LessThanDecoder dec = new LessThanDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 7 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.GreaterThanPatternPeer subbie =                                 ind.createGreaterThan(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    GreaterThanDecoder dec = new GreaterThanDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 8 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.AdditionPatternPeer subbie =                                 ind.createAddition(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    AdditionDecoder dec = new AdditionDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 9 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.SubtractionPatternPeer subbie =                                 ind.createSubtraction(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    SubtractionDecoder dec = new SubtractionDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 10 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.MultiplicationPatternPeer subbie =                                 ind.createMultiplication(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    MultiplicationDecoder dec = new MultiplicationDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 11 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.DividePatternPeer subbie =                                 ind.createDivide(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    DivideDecoder dec = new DivideDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 12 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.Binary1PatternPeer subbie =                                 ind.createBinary1(  sym.getStringValue() , sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    Binary1Decoder dec = new Binary1Decoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 13 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.Binary2PatternPeer subbie =                                 ind.createBinary2(  sym.getStringValue() , sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    Binary2Decoder dec = new Binary2Decoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 14 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.PreIncPatternPeer subbie =                                 ind.createPreInc(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    PreIncDecoder dec = new PreIncDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 15 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.PreDecPatternPeer subbie =                                 ind.createPreDec(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    PreDecDecoder dec = new PreDecDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 16 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.NotPatternPeer subbie =                                 ind.createNot(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    NotDecoder dec = new NotDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 17 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.NegativePatternPeer subbie =                                 ind.createNegative(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    // Type 17 is a nested negative, so it is decoded by this same
                                    // class. This lets chains such as a double negation nest to
                                    // any depth.
                                    NegativeDecoder dec = new NegativeDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 18 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.ArrayRefPatternPeer subbie =                                 ind.createArrayRef(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    ArrayRefDecoder dec = new ArrayRefDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 19 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                // The no-bounds array reference is a separate construction from
                                // type 18, with its own peer and decoder type.
                                JExpressionPeer.ArrayRefNoBoundsPatternPeer subbie =                                 ind.createArrayRefNoBounds(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    ArrayRefNoBoundsDecoder dec = new ArrayRefNoBoundsDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 20 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                // The function name is taken from the token's text. The arguments
                                // arrive later, through FunctionCallDecoder during
                                // updateConstruction.
                                JExpressionPeer.FunctionCallPatternPeer subbie =                                 ind.createFunctionCall(  sym.getStringValue() , sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    FunctionCallDecoder dec = new FunctionCallDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 21 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                JExpressionPeer.ArrayPatternPeer subbie =                                 ind.createArray(  sym.getLineNumber(), sym.getCharacterNumber() );

                                if( subbie != null )
                                {
                                    ArrayDecoder dec = new ArrayDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 22 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                // A local label reference is a leaf. The create call's result is
                                // not kept, no decoder is attached and end() is not called,
                                // because there are no operands to deliver. The literal branches
                                // 24 to 29 follow the same pattern.
                                ind.createLocalLabelRef(  sym.getStringValue() , sym.getLineNumber(), sym.getCharacterNumber() );
                            }
                        }
                    }

                    if( subIndex == 23 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            {
                                // Variable references take no token argument and no position.
                                // Whatever they hold is supplied entirely by VariableRefDecoder
                                // through updateConstruction. Type 30 below is built the same way.
                                JExpressionPeer.VariableRefPatternPeer subbie =                                 ind.createVariableRef(  );

                                if( subbie != null )
                                {
                                    VariableRefDecoder dec = new VariableRefDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                    if( subIndex == 24 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                // The double value comes already converted by the token.
                                ind.createDouble(  sym.getDoubleValue() , sym.getLineNumber(), sym.getCharacterNumber() );
                            }
                        }
                    }

                    if( subIndex == 25 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                // Integers are passed as a long, so values beyond the int range
                                // reach the peer unchanged here.
                                ind.createInteger(  sym.getLongValue() , sym.getLineNumber(), sym.getCharacterNumber() );
                            }
                        }
                    }

                    if( subIndex == 26 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                // Hex literals are passed as the token's raw text, not as a
                                // number. Any conversion and range handling belong to the peer.
                                // Binary literals at type 27 are handled the same way.
                                ind.createHexInt(  sym.getStringValue() , sym.getLineNumber(), sym.getCharacterNumber() );
                            }
                        }
                    }

                    if( subIndex == 27 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                ind.createBinaryInt(  sym.getStringValue() , sym.getLineNumber(), sym.getCharacterNumber() );
                            }
                        }
                    }

                    if( subIndex == 28 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                ind.createString(  sym.getStringValue() , sym.getLineNumber(), sym.getCharacterNumber() );
                            }
                        }
                    }

                    if( subIndex == 29 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            BaseToken sym = res.getBaseArgumentToken(0);
                            {
                                // The boolean value is read from the token directly.
                                ind.createBoolean(  sym.getBooleanValue() , sym.getLineNumber(), sym.getCharacterNumber() );
                            }
                        }
                    }

                    if( subIndex == 30 )
                    {
                        JExpressionPeer.Indirect ind = peer_.getJExpressionForBase();
                        if( ind != null )
                        {
                            {
                                // A bracketed expression has no token of its own here. Its inner
                                // expression is delivered through BracketedDecoder.
                                JExpressionPeer.BracketedPatternPeer subbie =                                 ind.createBracketed(  );

                                if( subbie != null )
                                {
                                    BracketedDecoder dec = new BracketedDecoder( subbie );
                                    res.updateConstruction( dec );
                                    subbie.end();
                                }
                            }
                        }
                    }

                }

            }
        }

    }


    /**
     * Decoder for an array-reference element. It holds the array-reference peer created for type
     * 18. Extras and sub-tokens passed to it are ignored.
     */
    static public final class ArrayRefDecoder implements NodeConstruction
    {
        /**
         * Peer this decoder was created for. It is set once in the constructor.
         */
        private final JExpressionPeer.ArrayRefPatternPeer peer_;

        public ArrayRefDecoder( JExpressionPeer.ArrayRefPatternPeer peer )
        {
            peer_ = peer;
        }

        /**
         * Extra values carry nothing for an array reference, so this method and the other addExtra
         * methods and addSubToken below do nothing.
         */
        public final void addExtraInt( int position, int val )
        {
        }

        public final void addExtraError( int position, ErrorInfo errorInfo )
        {
        }

        public final void addExtraMark( int position, BaseToken token )
        {
        }

        public final void addExtraBoolean( int position, boolean val )
        {
        }

        public final void addExtraString( int position, java.lang.String val )
        {
        }

        public final void addSubToken( int position, BaseToken val )
        {
        }

    }


}
