package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Holds the NodeConstruction decoders for the expression patterns. Each decoder takes the resolved
 * sub-nodes of one parse node and forwards them, as create calls, into the peer for that node.
 */
public final class AllDecodersZenroren {

    /**
     * Routes the two operand sub-nodes of a Binary2 pattern into the Binary2PatternPeer held in
     * peer_. Each operand arrives as a ResolvedPackratElement. Its type code picks one of 31
     * expression alternatives, numbered 0 to 30, and the matching create call is made on the
     * indirect peer for that operand slot. Operands with sub-nodes of their own get a decoder of
     * their own, so each nesting level is handled by its own decoder.
     */
    public final static class Binary2Decoder implements NodeConstruction {

        /**
         * Called once per operand: argument_number 0 is the first operand and 1 is the second. Any
         * other argument number falls through both blocks and is ignored without error. Within a
         * block, a type code outside 0 to 30 matches no case, so that operand is silently left
         * unset. The cases are plain ifs, not else-ifs, but pt_id does not change during the call,
         * so at most one case runs.
         */
        @Override
        public final void addSubNode( int argument_number, ResolvedPackratElement pe ) {
            // Every case below goes through this one local reference to the field.
            final JExpressionPeer.Binary2PatternPeer peer = peer_;
            // The first operand block. The second operand block repeats it case for case and
            // differs only in calling getJExpressionForSecond. A new alternative, or a change to
            // an existing case, has to be made in both blocks with the same type code, or the two
            // operands will decode differently.
            if ( argument_number == 0 ) {
                // The type code is compared against fixed numbers only. Nothing here maps
                // alternative names to codes, so the numbering must stay aligned with whatever
                // assigns type codes to resolved elements. Renumbering on one side only would
                // silently send operands to the wrong create call.
                int pt_id = pe.getType();
                if ( pt_id == 0 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    // A null indirect peer skips the element entirely. Its token is never read, no
                    // create call is made and no child decoder is installed, so nothing below this
                    // element is routed from here. Every case in both blocks applies the same
                    // check.
                    if ( indirect_peer != null ) {
                        // Argument token 0 supplies the line and character passed with the create
                        // call. Cases 0, 5, 12, 13, 20 and 22 also pass its string value. The
                        // other token-reading cases pass position only, or a converted value in
                        // cases 24, 25 and 29.
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.OpAssignOperationPatternPeer m_peer = indirect_peer.createOpAssignOperation(  t.getStringValue() , t.getLineNumber(), t.getCharacterNumber() );
                        // A null child peer drops this operand's subtree. No decoder is installed
                        // on pe and end() is not called, so pe's own sub-nodes get no handling
                        // from here.
                        if ( m_peer != null ) {
                            // The child decoder becomes pe's construction, and that construction
                            // is what receives pe's sub-nodes through addSubNode, just as this
                            // decoder receives the operands of the Binary2 node.
                            pe.updateConstruction( new OpAssignOperationDecoder( m_peer) );
                            // end() runs only when a child peer was created, and only after its
                            // decoder has been handed to pe. Keep this order when editing any case
                            // that installs a decoder.
                            m_peer.end();
                        }
                    }
                }
                // This alternative and the others that pass only line and character take no text
                // from the token. The token is still read for its position, so argument token 0
                // must exist for these types.
                if ( pt_id == 1 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.PostIncPatternPeer m_peer = indirect_peer.createPostInc( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new PostIncDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 2 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.PostDecPatternPeer m_peer = indirect_peer.createPostDec( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new PostDecDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 3 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.AssignmentPatternPeer m_peer = indirect_peer.createAssignment( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new AssignmentDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 4 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.MessyAssignmentPatternPeer m_peer = indirect_peer.createMessyAssignment( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new MessyAssignmentDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 5 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.BinaryTopPatternPeer m_peer = indirect_peer.createBinaryTop(  t.getStringValue() , t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new BinaryTopDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 6 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.LessThanPatternPeer m_peer = indirect_peer.createLessThan( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new LessThanDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 7 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.GreaterThanPatternPeer m_peer = indirect_peer.createGreaterThan( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new GreaterThanDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 8 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.AdditionPatternPeer m_peer = indirect_peer.createAddition( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new AdditionDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 9 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.SubtractionPatternPeer m_peer = indirect_peer.createSubtraction( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new SubtractionDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 10 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.MultiplicationPatternPeer m_peer = indirect_peer.createMultiplication( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new MultiplicationDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 11 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.DividePatternPeer m_peer = indirect_peer.createDivide( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new DivideDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 12 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.Binary1PatternPeer m_peer = indirect_peer.createBinary1(  t.getStringValue() , t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new Binary1Decoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 13 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        // A nested Binary2 operand gets a fresh Binary2Decoder wrapped round its
                        // own peer. Each nesting level has its own decoder instance and its own
                        // peer, and an inner operand never reaches this decoder's peer_.
                        JExpressionPeer.Binary2PatternPeer m_peer = indirect_peer.createBinary2(  t.getStringValue() , t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new Binary2Decoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 14 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.PreIncPatternPeer m_peer = indirect_peer.createPreInc( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new PreIncDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 15 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.PreDecPatternPeer m_peer = indirect_peer.createPreDec( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new PreDecDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 16 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.NotPatternPeer m_peer = indirect_peer.createNot( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new NotDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 17 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.NegativePatternPeer m_peer = indirect_peer.createNegative( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new NegativeDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 18 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.ArrayRefPatternPeer m_peer = indirect_peer.createArrayRef( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new ArrayRefDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 19 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer m_peer = indirect_peer.createArrayRefNoBounds( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new ArrayRefNoBoundsDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 20 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.FunctionCallPatternPeer m_peer = indirect_peer.createFunctionCall(  t.getStringValue() , t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new FunctionCallDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 21 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.ArrayPatternPeer m_peer = indirect_peer.createArray( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new ArrayDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                // Case 22 is a leaf. The result of createLocalLabelRef is not kept, no decoder is
                // installed on pe and end() is never called. Cases 24 to 29 follow the same leaf
                // pattern.
                if ( pt_id == 22 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        indirect_peer.createLocalLabelRef(  t.getStringValue() , t.getLineNumber(), t.getCharacterNumber() );
                    }
                }
                if ( pt_id == 23 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        // Variable references read no token. Neither text nor position is passed,
                        // and argument token 0 is not touched. Case 30, bracketed expressions,
                        // works the same way, so both rely on their installed decoder for whatever
                        // follows.
                        JExpressionPeer.VariableRefPatternPeer m_peer = indirect_peer.createVariableRef(  );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new VariableRefDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 24 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken v =  pe.getBaseArgumentToken( 0 );
                        // The value reaches the peer already converted by getDoubleValue. No
                        // parsing or range handling happens in this class.
                        indirect_peer.createDouble( v.getDoubleValue() , v.getLineNumber(), v.getCharacterNumber() );
                    }
                }
                if ( pt_id == 25 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken v =  pe.getBaseArgumentToken( 0 );
                        // Integer literals are passed through getLongValue as a long, so the value
                        // is not narrowed to int here.
                        indirect_peer.createInteger( v.getLongValue() , v.getLineNumber(), v.getCharacterNumber() );
                    }
                }
                if ( pt_id == 26 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken v =  pe.getBaseArgumentToken( 0 );
                        // Hex literals are passed as the token's string value, not as a number, so
                        // no digit parsing happens here. Case 27, binary literals, does the same.
                        // A conversion added here would need to match in both blocks.
                        indirect_peer.createHexInt(  v.getStringValue() , v.getLineNumber(), v.getCharacterNumber() );
                    }
                }
                if ( pt_id == 27 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken v =  pe.getBaseArgumentToken( 0 );
                        indirect_peer.createBinaryInt(  v.getStringValue() , v.getLineNumber(), v.getCharacterNumber() );
                    }
                }
                if ( pt_id == 28 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken v =  pe.getBaseArgumentToken( 0 );
                        // Strings are passed as getStringValue returns them. Nothing here changes
                        // the text.
                        indirect_peer.createString(  v.getStringValue() , v.getLineNumber(), v.getCharacterNumber() );
                    }
                }
                if ( pt_id == 29 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        BaseToken v =  pe.getBaseArgumentToken( 0 );
                        // Booleans arrive already converted by getBooleanValue. As with the other
                        // leaf cases, the return value of the create call is not used.
                        indirect_peer.createBoolean( v.getBooleanValue() , v.getLineNumber(), v.getCharacterNumber() );
                    }
                }
                if ( pt_id == 30 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForFirst();
                    if ( indirect_peer != null ) {
                        // Like case 23, no token is read. The bracketed peer's contents come only
                        // through the decoder installed on pe.
                        JExpressionPeer.BracketedPatternPeer m_peer = indirect_peer.createBracketed(  );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new BracketedDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
            }
            // The second operand block. It mirrors the first block exactly, apart from the getter.
            // Both blocks test argument_number separately, so a call with 0 never touches the
            // second slot and a call with 1 never touches the first.
            if ( argument_number == 1 ) {
                int pt_id = pe.getType();
                if ( pt_id == 0 ) {
                    // A null result here skips only the second operand. Whether the first operand
                    // was set has no bearing on this block, and neither slot is checked against
                    // the other.
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.OpAssignOperationPatternPeer m_peer = indirect_peer.createOpAssignOperation(  t.getStringValue() , t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new OpAssignOperationDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 1 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.PostIncPatternPeer m_peer = indirect_peer.createPostInc( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new PostIncDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 2 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.PostDecPatternPeer m_peer = indirect_peer.createPostDec( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new PostDecDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 3 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.AssignmentPatternPeer m_peer = indirect_peer.createAssignment( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new AssignmentDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 4 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.MessyAssignmentPatternPeer m_peer = indirect_peer.createMessyAssignment( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new MessyAssignmentDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 5 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.BinaryTopPatternPeer m_peer = indirect_peer.createBinaryTop(  t.getStringValue() , t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new BinaryTopDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 6 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.LessThanPatternPeer m_peer = indirect_peer.createLessThan( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new LessThanDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 7 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.GreaterThanPatternPeer m_peer = indirect_peer.createGreaterThan( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new GreaterThanDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 8 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.AdditionPatternPeer m_peer = indirect_peer.createAddition( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new AdditionDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 9 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.SubtractionPatternPeer m_peer = indirect_peer.createSubtraction( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new SubtractionDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 10 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.MultiplicationPatternPeer m_peer = indirect_peer.createMultiplication( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new MultiplicationDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 11 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.DividePatternPeer m_peer = indirect_peer.createDivide( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new DivideDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 12 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.Binary1PatternPeer m_peer = indirect_peer.createBinary1(  t.getStringValue() , t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new Binary1Decoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 13 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        // As in the first block, a nested Binary2 in the second slot gets its own
                        // Binary2Decoder and its own peer.
                        JExpressionPeer.Binary2PatternPeer m_peer = indirect_peer.createBinary2(  t.getStringValue() , t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new Binary2Decoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 14 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.PreIncPatternPeer m_peer = indirect_peer.createPreInc( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new PreIncDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 15 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.PreDecPatternPeer m_peer = indirect_peer.createPreDec( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new PreDecDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 16 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.NotPatternPeer m_peer = indirect_peer.createNot( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new NotDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 17 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.NegativePatternPeer m_peer = indirect_peer.createNegative( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new NegativeDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 18 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.ArrayRefPatternPeer m_peer = indirect_peer.createArrayRef( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new ArrayRefDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 19 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer m_peer = indirect_peer.createArrayRefNoBounds( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new ArrayRefNoBoundsDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 20 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.FunctionCallPatternPeer m_peer = indirect_peer.createFunctionCall(  t.getStringValue() , t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new FunctionCallDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 21 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        JExpressionPeer.ArrayPatternPeer m_peer = indirect_peer.createArray( t.getLineNumber(), t.getCharacterNumber() );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new ArrayDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                // As in the first block, local label references are leaves: nothing is installed
                // on pe and end() is not called.
                if ( pt_id == 22 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken t =  pe.getBaseArgumentToken( 0 );
                        indirect_peer.createLocalLabelRef(  t.getStringValue() , t.getLineNumber(), t.getCharacterNumber() );
                    }
                }
                if ( pt_id == 23 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        JExpressionPeer.VariableRefPatternPeer m_peer = indirect_peer.createVariableRef(  );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new VariableRefDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
                if ( pt_id == 24 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken v =  pe.getBaseArgumentToken( 0 );
                        indirect_peer.createDouble( v.getDoubleValue() , v.getLineNumber(), v.getCharacterNumber() );
                    }
                }
                if ( pt_id == 25 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken v =  pe.getBaseArgumentToken( 0 );
                        indirect_peer.createInteger( v.getLongValue() , v.getLineNumber(), v.getCharacterNumber() );
                    }
                }
                if ( pt_id == 26 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken v =  pe.getBaseArgumentToken( 0 );
                        indirect_peer.createHexInt(  v.getStringValue() , v.getLineNumber(), v.getCharacterNumber() );
                    }
                }
                if ( pt_id == 27 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken v =  pe.getBaseArgumentToken( 0 );
                        indirect_peer.createBinaryInt(  v.getStringValue() , v.getLineNumber(), v.getCharacterNumber() );
                    }
                }
                if ( pt_id == 28 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken v =  pe.getBaseArgumentToken( 0 );
                        indirect_peer.createString(  v.getStringValue() , v.getLineNumber(), v.getCharacterNumber() );
                    }
                }
                if ( pt_id == 29 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        BaseToken v =  pe.getBaseArgumentToken( 0 );
                        indirect_peer.createBoolean( v.getBooleanValue() , v.getLineNumber(), v.getCharacterNumber() );
                    }
                }
                if ( pt_id == 30 ) {
                    JExpressionPeer.Indirect indirect_peer = peer.getJExpressionForSecond();
                    if ( indirect_peer != null ) {
                        JExpressionPeer.BracketedPatternPeer m_peer = indirect_peer.createBracketed(  );
                        if ( m_peer != null ) {
                            pe.updateConstruction( new BracketedDecoder( m_peer) );
                            m_peer.end();
                        }
                    }
                }
            }
        }

        /**
         * The peer that receives both operands. It is final, so one decoder instance serves
         * exactly one Binary2 node for its whole life, and both argument numbers write into that
         * same peer.
         */
        private final JExpressionPeer.Binary2PatternPeer peer_;
    }

}
