package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JEventTypePeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

public final class AllDecodersGJava {
/**
 * Adapts packrat parse callbacks for a backdrop change onto its peer. Only sub-nodes carry data
 * here. Extra values, marks, errors and raw sub-tokens are accepted and dropped on purpose, so the
 * parser can call every callback without a check.
 */
public static final class BackdropChangedDecoder implements NodeConstruction {
    
    private final JEventTypePeer.BackdropChangedPatternPeer peer_;
    
    public BackdropChangedDecoder(JEventTypePeer.BackdropChangedPatternPeer peer) {
        peer_ = peer;
    }
    
    /**
     * Ignored: a backdrop change takes no extra ints.
     */
    public final void addExtraInt(int arg_, int val_) {}
    
    public final void addExtraError(int arg_, ErrorInfo error_) {}
    
    public final void addExtraMark(int arg_, BaseToken mark_) {}
    
    public final void addExtraBoolean(int arg_, boolean val_) {}
    
    public final void addExtraString(int arg_, String val_) {}
    
    /**
     * Raw sub-tokens are ignored. Tokens that matter are read from the sub-node's base arguments
     * instead.
     */
    public final void addSubToken(int arg_, BaseToken token_) {}
    
    /**
     * Builds the expression that becomes the new backdrop value. Only argument slot 0 is handled.
     * Within it, the node's type code picks exactly one create call on the backdrop's expression
     * peer. Any other slot, and any type code outside 0 to 26, is dropped without error.
     */
    public final void addSubNode(int arg_, ResolvedPackratElement node_) {
        switch (arg_) {
        case 0:
            switch (node_.getType()) {
            case 0:
                {
                    // A fresh Indirect is fetched for each node rather than cached in a field. A
                    // null result means the backdrop peer wants no expression, so the whole node
                    // is skipped and its construction is left unchanged.
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        // Here two tokens are read. token0 gives the position of the construct as
                        // a whole, and token1 gives the type name together with its own position.
                        // Argument index 1 must therefore exist for this node type.
                        BaseToken token1 = node_.getBaseArgumentToken(1);
                        // token1's string is passed as-is. An empty or unusual name reaches the
                        // peer without a check here.
                        JExpressionPeer.NewObjectPatternPeer child = peer2.createNewObject(token0.getLineNumber(), token0.getCharacterNumber(), token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                        // A null child means the peer declined this expression kind. No decoder is
                        // installed and end() is not called, so a null child is never touched.
                        if (child != null) {
                            // The same order holds in every branch: the new decoder is installed
                            // on the node first, and only then is end() called on the child. Later
                            // sub-elements of this node go to the node's installed construction,
                            // not back into this method. Keep the order when adding a branch.
                            node_.updateConstruction(new NewObjectDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 1:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        // The operator text comes from token0's string value, and so does its
                        // source position. The same holds for BinaryTop, Binary1 and Binary2,
                        // which take their operator as a string instead of having a fixed kind.
                        JExpressionPeer.OpAssignOperationPatternPeer child = peer2.createOpAssignOperation(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new OpAssignOperationDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 2:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer child = peer2.createAssignment(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new AssignmentDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 3:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer child = peer2.createMessyAssignment(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new MessyAssignmentDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 4:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.ExSpaceRefPatternPeer child = peer2.createExSpaceRef(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new ExSpaceRefDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 5:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.BinaryTopPatternPeer child = peer2.createBinaryTop(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new BinaryTopDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 6:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer child = peer2.createLessThan(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new LessThanDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 7:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer child = peer2.createGreaterThan(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new GreaterThanDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 8:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer child = peer2.createAddition(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new AdditionDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 9:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer child = peer2.createSubtraction(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new SubtractionDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 10:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer child = peer2.createMultiplication(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new MultiplicationDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 11:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer child = peer2.createDivide(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new DivideDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 12:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer child = peer2.createBinary1(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new Binary1Decoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 13:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer child = peer2.createBinary2(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new Binary2Decoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 14:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer child = peer2.createNot(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new NotDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 15:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer child = peer2.createNegative(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new NegativeDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 16:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer child = peer2.createArrayRef(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new ArrayRefDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 17:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer child = peer2.createArrayRefNoBounds(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new ArrayRefNoBoundsDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 18:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.FunctionCallPatternPeer child = peer2.createFunctionCall(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new FunctionCallDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 19:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer child = peer2.createArray(token0.getLineNumber(), token0.getCharacterNumber());
                        if (child != null) {
                            node_.updateConstruction(new ArrayDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 20:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        BaseToken token1 = node_.getBaseArgumentToken(1);
                        // Error variables get no child decoder and no updateConstruction call.
                        // This is a leaf: its name and position come only from the two tokens.
                        peer2.createErrorVariable(token0.getLineNumber(), token0.getCharacterNumber(), token1.getStringValue(), token1.getLineNumber(), token1.getCharacterNumber());
                    }
                    break;
                }
            case 21:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        // VariableRef reads no token and passes no position. Any location must
                        // come from the child's own sub-elements through the installed decoder.
                        JExpressionPeer.VariableRefPatternPeer child = peer2.createVariableRef();
                        if (child != null) {
                            node_.updateConstruction(new VariableRefDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            case 22:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        // Literals are leaves. A value is created directly from token0 and nothing
                        // is installed on the node, so the node keeps its earlier construction.
                        peer2.createDouble(token0.getDoubleValue(), token0.getLineNumber(), token0.getCharacterNumber());
                    }
                    break;
                }
            case 23:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        // Integer literals are passed as a long, taken from getLongValue, so
                        // values beyond the int range keep their full width.
                        peer2.createInteger(token0.getLongValue(), token0.getLineNumber(), token0.getCharacterNumber());
                    }
                    break;
                }
            case 24:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        peer2.createString(token0.getStringValue(), token0.getLineNumber(), token0.getCharacterNumber());
                    }
                    break;
                }
            case 25:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        BaseToken token0 = node_.getBaseArgumentToken(0);
                        // Booleans come from the token's typed getter, not from parsing its
                        // string.
                        peer2.createBoolean(token0.getBooleanValue(), token0.getLineNumber(), token0.getCharacterNumber());
                    }
                    break;
                }
            case 26:
                {
                    JExpressionPeer.Indirect peer2 = peer_.getJExpressionForBackdropRef();
                    if (peer2 != null) {
                        // Bracketed reads no token, like VariableRef. It only opens a nested
                        // expression whose content arrives through BracketedDecoder.
                        JExpressionPeer.BracketedPatternPeer child = peer2.createBracketed();
                        if (child != null) {
                            node_.updateConstruction(new BracketedDecoder(child));
                            child.end();
                        }
                    }
                    break;
                }
            }
            // Ends slot 0. Without this break, control would simply leave the switch, because no
            // other slot is handled.
            break;
        }
    }
}

/**
 * Receives parse callbacks for an event block. Every callback below ignores its input, so the
 * block peer is held but never passed any data.
 */
public static final class JEventBlockDecoder implements NodeConstruction {
    
    /**
     * Kept for the life of the decoder, although no callback below uses it.
     */
    private final JEventBlockPatternPeer peer_;
    
    public JEventBlockDecoder(JEventBlockPatternPeer peer) {
        peer_ = peer;
    }
    
    public final void addExtraInt(int arg_, int val_) {}
    
    public final void addExtraError(int arg_, ErrorInfo error_) {}
    
    public final void addExtraMark(int arg_, BaseToken mark_) {}
    
    public final void addExtraBoolean(int arg_, boolean val_) {}
    
    public final void addExtraString(int arg_, String val_) {}
    
    /**
     * Ignored like the other extras: the event block takes no raw tokens.
     */
    public final void addSubToken(int arg_, BaseToken token_) {}
}
}
