package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.AdditionPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.ArrayPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.ArrayRefNoBoundsPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.ArrayRefPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.AssignmentPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.Binary1PatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.Binary2PatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.BinaryTopPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.BracketedPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.DividePatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.FunctionCallPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.GreaterThanPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.Indirect;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.LessThanPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.MessyAssignmentPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.MultiplicationPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.NegativePatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.NotPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.OpAssignOperationPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.PostDecPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.PostIncPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.PreDecPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.PreIncPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.SubtractionPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer.VariableRefPatternPeer;

/**
 * Final holder for static nested NodeConstruction decoders; it keeps no state of its own.
 */
public final class AllDecodersZenroren {

    /**
     * Builds the operand of a not expression, choosing the expression kind by the
     * type of the resolved sub element.
     */
    public static final class NotDecoder implements NodeConstruction {
        /**
         * The constructor does not check this value for null, so the caller must pass a peer.
         * Every matching branch in addSubNode calls it before any null check.
         */
        private final NotPatternPeer peer_;

        public NotDecoder(NotPatternPeer peer) {
            peer_=peer;
        }

        /**
         * Extra values, errors, marks and sub tokens carry nothing this node needs, so these
         * callbacks drop their arguments.
         */
        @Override
        public final void addExtraInt(int index,int value) {}
        @Override
        public final void addExtraError(int index,ErrorInfo error) {}
        @Override
        public final void addExtraMark(int index,BaseToken markToken) {}
        @Override
        public final void addExtraBoolean(int index,boolean value) {}
        @Override
        public final void addExtraString(int index,String value) {}

        @Override
        public final void addSubToken(int index,BaseToken token) {}

        /**
         * Only the sub node at index 0 is read; any other index is ignored. The element's
         * getType() code picks one branch. If the code has no branch below, or the peer returns a
         * null Indirect, the operand is left unbuilt and no error is raised.
         */
        @Override
        public final void addSubNode(int index,ResolvedPackratElement element) {
            if (index==0) {
                // The numeric codes must line up with the type numbers the parser gives its
                // elements; the comment after each number names the kind. The tests are separate
                // ifs, not else-ifs, but one type equals at most one code, so each call creates at
                // most one operand.
                int type=element.getType();
                if (type==0/*op_assign_operation*/) {
                    // Each branch asks for the Indirect itself, so getJExpressionForBase is called
                    // only when the type matches a known code. An unknown code never touches the
                    // peer.
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        // Token 0 of the element gives the line and character stored on the new
                        // node. For this kind it also gives the text, which is passed as the
                        // operator string.
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        OpAssignOperationPatternPeer peer=indirect_peer.createOpAssignOperation(base_argument_symbol.getStringValue(),base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            // The decoder is installed on the element before end() is called, and
                            // end() runs only when the create call returned a peer. A null peer
                            // skips both steps, so nothing is attached and nothing is ended. Every
                            // branch that creates a peer keeps this same order.
                            element.updateConstruction(new OpAssignOperationDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==1/*post_inc*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        // Only the position is taken from token 0 here; the token's text is not
                        // passed. The same holds for the other kinds below that call only
                        // getLineNumber and getCharacterNumber.
                        PostIncPatternPeer peer=indirect_peer.createPostInc(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new PostIncDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==2/*post_dec*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        PostDecPatternPeer peer=indirect_peer.createPostDec(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new PostDecDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==3/*assignment*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        AssignmentPatternPeer peer=indirect_peer.createAssignment(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new AssignmentDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==4/*messy_assignment*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        MessyAssignmentPatternPeer peer=indirect_peer.createMessyAssignment(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new MessyAssignmentDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==5/*binary_top*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        // binary_top, binary1 and binary2 all pass token 0's string value as the
                        // operator. One node kind can therefore stand for several operator
                        // symbols, and the symbol decides which operation is meant.
                        BinaryTopPatternPeer peer=indirect_peer.createBinaryTop(base_argument_symbol.getStringValue(),base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new BinaryTopDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==6/*less_than*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        LessThanPatternPeer peer=indirect_peer.createLessThan(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new LessThanDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==7/*greater_than*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        GreaterThanPatternPeer peer=indirect_peer.createGreaterThan(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new GreaterThanDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==8/*addition*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        AdditionPatternPeer peer=indirect_peer.createAddition(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new AdditionDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==9/*subtraction*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        SubtractionPatternPeer peer=indirect_peer.createSubtraction(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new SubtractionDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==10/*multiplication*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        MultiplicationPatternPeer peer=indirect_peer.createMultiplication(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new MultiplicationDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==11/*divide*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        DividePatternPeer peer=indirect_peer.createDivide(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new DivideDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==12/*binary1*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        Binary1PatternPeer peer=indirect_peer.createBinary1(base_argument_symbol.getStringValue(),base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new Binary1Decoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==13/*binary2*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        Binary2PatternPeer peer=indirect_peer.createBinary2(base_argument_symbol.getStringValue(),base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new Binary2Decoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==14/*pre_inc*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        PreIncPatternPeer peer=indirect_peer.createPreInc(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new PreIncDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==15/*pre_dec*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        PreDecPatternPeer peer=indirect_peer.createPreDec(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new PreDecDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==16/*not*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        NotPatternPeer peer=indirect_peer.createNot(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            // A nested not builds its own operand through a new NotDecoder. A
                            // doubly negated operand such as !!x therefore goes one decoder deeper
                            // for each not.
                            element.updateConstruction(new NotDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==17/*negative*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_symbol=element.getBaseArgumentToken(0);
                        NegativePatternPeer peer=indirect_peer.createNegative(base_argument_symbol.getLineNumber(),base_argument_symbol.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new NegativeDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==18/*array_ref*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        // For array_ref, array_ref_no_bounds and array, token 0 is a marker rather
                        // than a symbol, and only its position is used.
                        BaseToken base_argument_marker=element.getBaseArgumentToken(0);
                        ArrayRefPatternPeer peer=indirect_peer.createArrayRef(base_argument_marker.getLineNumber(),base_argument_marker.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new ArrayRefDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==19/*array_ref_no_bounds*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_marker=element.getBaseArgumentToken(0);
                        ArrayRefNoBoundsPatternPeer peer=indirect_peer.createArrayRefNoBounds(base_argument_marker.getLineNumber(),base_argument_marker.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==20/*function_call*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_name=element.getBaseArgumentToken(0);
                        // The function name is token 0's string value. The same token also gives
                        // the call's position.
                        FunctionCallPatternPeer peer=indirect_peer.createFunctionCall(base_argument_name.getStringValue(),base_argument_name.getLineNumber(),base_argument_name.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new FunctionCallDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==21/*array*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_marker_start=element.getBaseArgumentToken(0);
                        ArrayPatternPeer peer=indirect_peer.createArray(base_argument_marker_start.getLineNumber(),base_argument_marker_start.getCharacterNumber());
                        if (peer!=null) {
                            element.updateConstruction(new ArrayDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==22/*local_label_ref*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_name=element.getBaseArgumentToken(0);
                        // For this kind and the literals below, the value returned by the create
                        // call is not kept. No decoder is installed and end() is not called, so
                        // everything the node needs must come from token 0.
                        indirect_peer.createLocalLabelRef(base_argument_name.getStringValue(),base_argument_name.getLineNumber(),base_argument_name.getCharacterNumber());
                    }
                }
                if (type==23/*variable_ref*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        // variable_ref and bracketed read no base token. Their nodes get no line
                        // or character from this element.
                        VariableRefPatternPeer peer=indirect_peer.createVariableRef();
                        if (peer!=null) {
                            element.updateConstruction(new VariableRefDecoder(peer));
                            peer.end();
                        }
                    }
                }
                if (type==24/*double_literal*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_value=element.getBaseArgumentToken(0);
                        // The token has already turned the value into a double, and no conversion
                        // is done here.
                        indirect_peer.createDouble(base_argument_value.getDoubleValue(),base_argument_value.getLineNumber(),base_argument_value.getCharacterNumber());
                    }
                }
                if (type==25/*int_literal*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_value=element.getBaseArgumentToken(0);
                        // Integer literals are read with getLongValue, so a value above the int
                        // range is passed through unchanged. For example, 3000000000 is larger
                        // than the int maximum of 2147483647 and still reaches createInteger as
                        // is.
                        indirect_peer.createInteger(base_argument_value.getLongValue(),base_argument_value.getLineNumber(),base_argument_value.getCharacterNumber());
                    }
                }
                if (type==26/*hex_literal*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_value=element.getBaseArgumentToken(0);
                        // Hex and binary literals are passed as the token's raw text, not as
                        // numbers. No digit parsing or range check happens here.
                        indirect_peer.createHexInt(base_argument_value.getStringValue(),base_argument_value.getLineNumber(),base_argument_value.getCharacterNumber());
                    }
                }
                if (type==27/*binary_literal*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_value=element.getBaseArgumentToken(0);
                        indirect_peer.createBinaryInt(base_argument_value.getStringValue(),base_argument_value.getLineNumber(),base_argument_value.getCharacterNumber());
                    }
                }
                if (type==28/*string_literal*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_value=element.getBaseArgumentToken(0);
                        indirect_peer.createString(base_argument_value.getStringValue(),base_argument_value.getLineNumber(),base_argument_value.getCharacterNumber());
                    }
                }
                if (type==29/*boolean_literal*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BaseToken base_argument_value=element.getBaseArgumentToken(0);
                        indirect_peer.createBoolean(base_argument_value.getBooleanValue(),base_argument_value.getLineNumber(),base_argument_value.getCharacterNumber());
                    }
                }
                if (type==30/*bracketed*/) {
                    Indirect indirect_peer=peer_.getJExpressionForBase();
                    if (indirect_peer!=null) {
                        BracketedPatternPeer peer=indirect_peer.createBracketed();
                        if (peer!=null) {
                            element.updateConstruction(new BracketedDecoder(peer));
                            peer.end();
                        }
                    }
                }
            }
        }
    }

}
