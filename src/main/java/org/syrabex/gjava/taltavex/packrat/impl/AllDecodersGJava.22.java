package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

// Holder of node decoders that rebuild Java expression constructs from resolved packrat elements.
public final class AllDecodersGJava {

    /**
     * Builds the operand of a not expression. Every extra value and token it is offered is
     * discarded, and only addSubNode does any work.
     */
    public static final class NotDecoder implements NodeConstruction {

	private final JExpressionPeer.NotPatternPeer peer_;     
	
        public NotDecoder( JExpressionPeer.NotPatternPeer peer ) {
            peer_ = peer;
        }

        /**
         * These no-op methods satisfy NodeConstruction. A not node carries no extra data of its
         * own.
         */
        public final void addExtraInt( int index, int extra ) {}
        public final void addExtraError( int index, ErrorInfo extra ) {}
        public final void addExtraMark( int index, BaseToken extra ) {}
        public final void addExtraBoolean( int index, boolean extra ) {}
        public final void addExtraString( int index, String extra ) {}
        public final void addSubToken( int index, BaseToken sub ) {}
        public final void addSubNode( int index, ResolvedPackratElement sub ) {
            // Only the first sub node is decoded. A not expression has a single operand, so any
            // sub node at a later index is ignored.
            if( index != 0 ) {
                return;
            }

            // The element type selects which expression peer is created for the sub node
            int elemType = sub.getType();
            // The type numbers here are fixed codes shared with whatever builds the resolved
            // elements. Renumbering a case silently routes nodes to the wrong peer. There is no
            // default branch, so an unlisted type is dropped without any error.
            switch( elemType ) {
            case 0:
                // Each case asks for a fresh indirect target. When it is null, the sub node is
                // skipped entirely, no tokens are read and no decoder is installed.
                JExpressionPeer.Indirect indirect0 = peer_.getJExpressionForBase();
                if( indirect0 != null ) {
                    // Argument 0 carries the keyword's position and argument 1 carries the class
                    // name with its own position. Both must be present or the token calls will
                    // fail.
                    BaseToken keywordToken0 = sub.getBaseArgumentToken( 0 );
                    BaseToken nameToken0 = sub.getBaseArgumentToken( 1 );
                    JExpressionPeer.NewObjectPatternPeer peer0 = indirect0.createNewObject( keywordToken0.getLineNumber(), keywordToken0.getCharacterNumber(), nameToken0.getStringValue(), nameToken0.getLineNumber(), nameToken0.getCharacterNumber() );
                    if( peer0 != null ) {
                        // The sub node's construction is replaced with a decoder bound to the new
                        // peer, and only afterwards is the peer ended. Keep this order in every
                        // case. If the peer comes back null, the sub node keeps its previous
                        // construction and end() is never called.
                        sub.updateConstruction( new NewObjectDecoder( peer0 ) );
                        peer0.end();
                    }
                }
                break;
            case 1:
                JExpressionPeer.Indirect indirect1 = peer_.getJExpressionForBase();
                if( indirect1 != null ) {
                    BaseToken token1 = sub.getBaseArgumentToken( 0 );
                    // For the operator cases the token's string value is the operator text, for
                    // example "+=". The peer receives it along with the operator's position,
                    // because one peer type covers several operators.
                    JExpressionPeer.OpAssignOperationPatternPeer peer1 = indirect1.createOpAssignOperation( token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber() );
                    if( peer1 != null ) {
                        sub.updateConstruction( new OpAssignOperationDecoder( peer1 ) );
                        peer1.end();
                    }
                }
                break;
            case 2:
                JExpressionPeer.Indirect indirect2 = peer_.getJExpressionForBase();
                if( indirect2 != null ) {
                    BaseToken token2 = sub.getBaseArgumentToken( 0 );
                    // For these fixed-operator cases, only the position of the first token is
                    // kept. The operator itself is implied by the type number.
                    JExpressionPeer.AssignmentPatternPeer peer2 = indirect2.createAssignment( token2.getLineNumber(), token2.getCharacterNumber() );
                    if( peer2 != null ) {
                        sub.updateConstruction( new AssignmentDecoder( peer2 ) );
                        peer2.end();
                    }
                }
                break;
            case 3:
                JExpressionPeer.Indirect indirect3 = peer_.getJExpressionForBase();
                if( indirect3 != null ) {
                    BaseToken token3 = sub.getBaseArgumentToken( 0 );
                    JExpressionPeer.MessyAssignmentPatternPeer peer3 = indirect3.createMessyAssignment( token3.getLineNumber(), token3.getCharacterNumber() );
                    if( peer3 != null ) {
                        sub.updateConstruction( new MessyAssignmentDecoder( peer3 ) );
                        peer3.end();
                    }
                }
                break;
            case 4:
                JExpressionPeer.Indirect indirect4 = peer_.getJExpressionForBase();
                if( indirect4 != null ) {
                    BaseToken token4 = sub.getBaseArgumentToken( 0 );
                    JExpressionPeer.ExSpaceRefPatternPeer peer4 = indirect4.createExSpaceRef( token4.getLineNumber(), token4.getCharacterNumber() );
                    if( peer4 != null ) {
                        sub.updateConstruction( new ExSpaceRefDecoder( peer4 ) );
                        peer4.end();
                    }
                }
                break;
            case 5:
                JExpressionPeer.Indirect indirect5 = peer_.getJExpressionForBase();
                if( indirect5 != null ) {
                    BaseToken token5 = sub.getBaseArgumentToken( 0 );
                    // The operator spelling is passed through as a string, since this binary level
                    // can represent more than one operator.
                    JExpressionPeer.BinaryTopPatternPeer peer5 = indirect5.createBinaryTop( token5.getStringValue(), token5.getLineNumber(), token5.getCharacterNumber() );
                    if( peer5 != null ) {
                        sub.updateConstruction( new BinaryTopDecoder( peer5 ) );
                        peer5.end();
                    }
                }
                break;
            case 6:
                JExpressionPeer.Indirect indirect6 = peer_.getJExpressionForBase();
                if( indirect6 != null ) {
                    BaseToken token6 = sub.getBaseArgumentToken( 0 );
                    JExpressionPeer.LessThanPatternPeer peer6 = indirect6.createLessThan( token6.getLineNumber(), token6.getCharacterNumber() );
                    if( peer6 != null ) {
                        sub.updateConstruction( new LessThanDecoder( peer6 ) );
                        peer6.end();
                    }
                }
                break;
            case 7:
                JExpressionPeer.Indirect indirect7 = peer_.getJExpressionForBase();
                if( indirect7 != null ) {
                    BaseToken token7 = sub.getBaseArgumentToken( 0 );
                    JExpressionPeer.GreaterThanPatternPeer peer7 = indirect7.createGreaterThan( token7.getLineNumber(), token7.getCharacterNumber() );
                    if( peer7 != null ) {
                        sub.updateConstruction( new GreaterThanDecoder( peer7 ) );
                        peer7.end();
                    }
                }
                break;
            case 8:
                JExpressionPeer.Indirect indirect8 = peer_.getJExpressionForBase();
                if( indirect8 != null ) {
                    BaseToken token8 = sub.getBaseArgumentToken( 0 );
                    JExpressionPeer.AdditionPatternPeer peer8 = indirect8.createAddition( token8.getLineNumber(), token8.getCharacterNumber() );
                    if( peer8 != null ) {
                        sub.updateConstruction( new AdditionDecoder( peer8 ) );
                        peer8.end();
                    }
                }
                break;
            case 9:
                JExpressionPeer.Indirect indirect9 = peer_.getJExpressionForBase();
                if( indirect9 != null ) {
                    BaseToken token9 = sub.getBaseArgumentToken( 0 );
                    JExpressionPeer.SubtractionPatternPeer peer9 = indirect9.createSubtraction( token9.getLineNumber(), token9.getCharacterNumber() );
                    if( peer9 != null ) {
                        sub.updateConstruction( new SubtractionDecoder( peer9 ) );
                        peer9.end();
                    }
                }
                break;
            case 10:
                JExpressionPeer.Indirect indirect10 = peer_.getJExpressionForBase();
                if( indirect10 != null ) {
                    BaseToken token10 = sub.getBaseArgumentToken( 0 );
                    JExpressionPeer.MultiplicationPatternPeer peer10 = indirect10.createMultiplication( token10.getLineNumber(), token10.getCharacterNumber() );
                    if( peer10 != null ) {
                        sub.updateConstruction( new MultiplicationDecoder( peer10 ) );
                        peer10.end();
                    }
                }
                break;
            case 11:
                JExpressionPeer.Indirect indirect11 = peer_.getJExpressionForBase();
                if( indirect11 != null ) {
                    BaseToken token11 = sub.getBaseArgumentToken( 0 );
                    JExpressionPeer.DividePatternPeer peer11 = indirect11.createDivide( token11.getLineNumber(), token11.getCharacterNumber() );
                    if( peer11 != null ) {
                        sub.updateConstruction( new DivideDecoder( peer11 ) );
                        peer11.end();
                    }
                }
                break;
            case 12:
                JExpressionPeer.Indirect indirect12 = peer_.getJExpressionForBase();
                if( indirect12 != null ) {
                    BaseToken token12 = sub.getBaseArgumentToken( 0 );
                    // Binary1 and Binary2 likewise take the operator text from the token rather
                    // than from the type code.
                    JExpressionPeer.Binary1PatternPeer peer12 = indirect12.createBinary1( token12.getStringValue(), token12.getLineNumber(), token12.getCharacterNumber() );
                    if( peer12 != null ) {
                        sub.updateConstruction( new Binary1Decoder( peer12 ) );
                        peer12.end();
                    }
                }
                break;
            case 13:
                JExpressionPeer.Indirect indirect13 = peer_.getJExpressionForBase();
                if( indirect13 != null ) {
                    BaseToken token13 = sub.getBaseArgumentToken( 0 );
                    JExpressionPeer.Binary2PatternPeer peer13 = indirect13.createBinary2( token13.getStringValue(), token13.getLineNumber(), token13.getCharacterNumber() );
                    if( peer13 != null ) {
                        sub.updateConstruction( new Binary2Decoder( peer13 ) );
                        peer13.end();
                    }
                }
                break;
            case 14:
                JExpressionPeer.Indirect indirect14 = peer_.getJExpressionForBase();
                if( indirect14 != null ) {
                    BaseToken token14 = sub.getBaseArgumentToken( 0 );
                    // A nested not reuses this same decoder type, so "!!x" recurses one level per
                    // operator.
                    JExpressionPeer.NotPatternPeer peer14 = indirect14.createNot( token14.getLineNumber(), token14.getCharacterNumber() );
                    if( peer14 != null ) {
                        sub.updateConstruction( new NotDecoder( peer14 ) );
                        peer14.end();
                    }
                }
                break;
            case 15:
                JExpressionPeer.Indirect indirect15 = peer_.getJExpressionForBase();
                if( indirect15 != null ) {
                    BaseToken token15 = sub.getBaseArgumentToken( 0 );
                    JExpressionPeer.NegativePatternPeer peer15 = indirect15.createNegative( token15.getLineNumber(), token15.getCharacterNumber() );
                    if( peer15 != null ) {
                        sub.updateConstruction( new NegativeDecoder( peer15 ) );
                        peer15.end();
                    }
                }
                break;
            case 16:
                JExpressionPeer.Indirect indirect16 = peer_.getJExpressionForBase();
                if( indirect16 != null ) {
                    BaseToken token16 = sub.getBaseArgumentToken( 0 );
                    JExpressionPeer.ArrayRefPatternPeer peer16 = indirect16.createArrayRef( token16.getLineNumber(), token16.getCharacterNumber() );
                    if( peer16 != null ) {
                        sub.updateConstruction( new ArrayRefDecoder( peer16 ) );
                        peer16.end();
                    }
                }
                break;
            case 17:
                JExpressionPeer.Indirect indirect17 = peer_.getJExpressionForBase();
                if( indirect17 != null ) {
                    BaseToken token17 = sub.getBaseArgumentToken( 0 );
                    // This variant differs from case 16 only in the peer it creates. Which variant
                    // applies is decided by the type code alone.
                    JExpressionPeer.ArrayRefNoBoundsPatternPeer peer17 = indirect17.createArrayRefNoBounds( token17.getLineNumber(), token17.getCharacterNumber() );
                    if( peer17 != null ) {
                        sub.updateConstruction( new ArrayRefNoBoundsDecoder( peer17 ) );
                        peer17.end();
                    }
                }
                break;
            case 18:
                JExpressionPeer.Indirect indirect18 = peer_.getJExpressionForBase();
                if( indirect18 != null ) {
                    BaseToken token18 = sub.getBaseArgumentToken( 0 );
                    // The function name comes from the first token. The call's arguments are then
                    // decoded by FunctionCallDecoder on the sub node.
                    JExpressionPeer.FunctionCallPatternPeer peer18 = indirect18.createFunctionCall( token18.getStringValue(), token18.getLineNumber(), token18.getCharacterNumber() );
                    if( peer18 != null ) {
                        sub.updateConstruction( new FunctionCallDecoder( peer18 ) );
                        peer18.end();
                    }
                }
                break;
            case 19:
                JExpressionPeer.Indirect indirect19 = peer_.getJExpressionForBase();
                if( indirect19 != null ) {
                    BaseToken token19 = sub.getBaseArgumentToken( 0 );
                    JExpressionPeer.ArrayPatternPeer peer19 = indirect19.createArray( token19.getLineNumber(), token19.getCharacterNumber() );
                    if( peer19 != null ) {
                        sub.updateConstruction( new ArrayDecoder( peer19 ) );
                        peer19.end();
                    }
                }
                break;
            case 20:
                JExpressionPeer.Indirect indirect20 = peer_.getJExpressionForBase();
                if( indirect20 != null ) {
                    // This matches case 0's two-token layout, but the result is a leaf. No peer is
                    // returned, so no decoder is installed and nothing is ended.
                    BaseToken keywordToken20 = sub.getBaseArgumentToken( 0 );
                    BaseToken nameToken20 = sub.getBaseArgumentToken( 1 );
                    indirect20.createErrorVariable( keywordToken20.getLineNumber(), keywordToken20.getCharacterNumber(), nameToken20.getStringValue(), nameToken20.getLineNumber(), nameToken20.getCharacterNumber() );
                }
                break;
            case 21:
                JExpressionPeer.Indirect indirect21 = peer_.getJExpressionForBase();
                if( indirect21 != null ) {
                    // Neither a variable reference nor a bracketed expression reads any token
                    // here. Whatever they carry is handled by their own decoder through the sub
                    // node.
                    JExpressionPeer.VariableRefPatternPeer peer21 = indirect21.createVariableRef(  );
                    if( peer21 != null ) {
                        sub.updateConstruction( new VariableRefDecoder( peer21 ) );
                        peer21.end();
                    }
                }
                break;
            case 22:
                JExpressionPeer.Indirect indirect22 = peer_.getJExpressionForBase();
                if( indirect22 != null ) {
                    BaseToken token22 = sub.getBaseArgumentToken( 0 );
                    // Literal cases produce leaves directly from the token value. No decoder is
                    // installed and no end() call is made.
                    indirect22.createDouble( token22.getDoubleValue(), token22.getLineNumber(), token22.getCharacterNumber() );
                }
                break;
            case 23:
                JExpressionPeer.Indirect indirect23 = peer_.getJExpressionForBase();
                if( indirect23 != null ) {
                    BaseToken token23 = sub.getBaseArgumentToken( 0 );
                    // Integer literals are passed on as long values, so a literal wider than int
                    // still arrives intact.
                    indirect23.createInteger( token23.getLongValue(), token23.getLineNumber(), token23.getCharacterNumber() );
                }
                break;
            case 24:
                JExpressionPeer.Indirect indirect24 = peer_.getJExpressionForBase();
                if( indirect24 != null ) {
                    BaseToken token24 = sub.getBaseArgumentToken( 0 );
                    indirect24.createString( token24.getStringValue(), token24.getLineNumber(), token24.getCharacterNumber() );
                }
                break;
            case 25:
                JExpressionPeer.Indirect indirect25 = peer_.getJExpressionForBase();
                if( indirect25 != null ) {
                    BaseToken token25 = sub.getBaseArgumentToken( 0 );
                    // Boolean literals also carry their own position, just like the other literal
                    // cases.
                    indirect25.createBoolean( token25.getBooleanValue(), token25.getLineNumber(), token25.getCharacterNumber() );
                }
                break;
            case 26:
                JExpressionPeer.Indirect indirect26 = peer_.getJExpressionForBase();
                if( indirect26 != null ) {
                    // Bracketing reads no token, so its position is not recorded at this level.
                    JExpressionPeer.BracketedPatternPeer peer26 = indirect26.createBracketed(  );
                    if( peer26 != null ) {
                        sub.updateConstruction( new BracketedDecoder( peer26 ) );
                        peer26.end();
                    }
                }
                break;
            }
        }
    }

}
