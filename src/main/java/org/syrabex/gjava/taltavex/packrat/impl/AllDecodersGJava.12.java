package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

/**
 * Decoders for all possible node uses.
 *  <p>Each decoder picks a branch (via if groups) based on the node type, and creates a peer to
 *  represent the node.
 *
 */
public final class AllDecodersGJava
{
    /**
     * Decodes the single child of an expression-space reference. The child's node type, 0 to 26,
     * selects which expression form is created through the peer's Indirect. For forms that have
     * children of their own, a matching decoder is attached to the child node.
     */
    public static final class ExSpaceRefDecoder implements NodeConstruction
    {
        /**
         * Source of the Indirect used for every form. It is set once in the constructor and never
         * replaced.
         */
        private final JExpressionPeer.ExSpaceRefPatternPeer peer_;

        public ExSpaceRefDecoder(final JExpressionPeer.ExSpaceRefPatternPeer peer)
        {
            this.peer_ = peer;
        }

        /**
         * Only position 0 carries content, and a call with any other position does nothing. At
         * position 0, a type outside 0 to 26 also does nothing, so a new alternative in the
         * grammar needs its own branch here or it is dropped without any error.
         */
        final public void addSubNode(final int pos, final ResolvedPackratElement node)
        {
            if (pos == 0)
            {
                // Read once. The branches below are separate ifs rather than an else-if chain, but
                // at most one can match because each tests a distinct constant.
                int nodeType = node.getType();
                if (nodeType == 0)
                {
                    // Each branch fetches the Indirect again rather than sharing one. When it is
                    // null, no form is created, the node keeps its current construction, and the
                    // child's own sub-nodes reach no new decoder.
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.NewObjectPatternPeer obj;
                    if (iobj != null)
                    {
                        // Type 0 has two arguments. Argument 0 is a mark whose position is passed
                        // first, and argument 1 is the name whose text and position follow.
                        // Swapping the indices would report the name at the mark's position.
                        final BaseToken mark1 = node.getBaseArgumentToken(0);
                        final BaseToken name0 = node.getBaseArgumentToken(1);
                        obj = iobj.createNewObject(mark1.getLineNumber(), mark1.getCharacterNumber(), name0.getStringValue(), name0.getLineNumber(), name0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    // A null result from the create call is handled the same way as a missing
                    // Indirect: no decoder is attached and end() is not called.
                    if (obj != null)
                    {
                        // The decoder is attached to the node before end() is called on the peer,
                        // and end() is only called on a peer that received a decoder. Keep this
                        // order when adding branches.
                        node.updateConstruction(new NewObjectDecoder(obj));
                        obj.end();
                    }
                }
                // Operator forms (types 1, 5, 12 and 13) pass the operator text from argument 0
                // together with its position. The other single-mark forms pass only the mark's
                // position.
                if (nodeType == 1)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.OpAssignOperationPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken op0 = node.getBaseArgumentToken(0);
                        obj = iobj.createOpAssignOperation(op0.getStringValue(), op0.getLineNumber(), op0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new OpAssignOperationDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 2)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.AssignmentPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createAssignment(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new AssignmentDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 3)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.MessyAssignmentPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createMessyAssignment(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new MessyAssignmentDecoder(obj));
                        obj.end();
                    }
                }
                // Type 4 is a nested expression-space reference, so the child gets another
                // ExSpaceRefDecoder. Decoding recurses as deep as the nesting in the input.
                if (nodeType == 4)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.ExSpaceRefPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createExSpaceRef(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new ExSpaceRefDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 5)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.BinaryTopPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken op0 = node.getBaseArgumentToken(0);
                        obj = iobj.createBinaryTop(op0.getStringValue(), op0.getLineNumber(), op0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new BinaryTopDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 6)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.LessThanPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createLessThan(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new LessThanDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 7)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.GreaterThanPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createGreaterThan(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new GreaterThanDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 8)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.AdditionPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createAddition(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new AdditionDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 9)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.SubtractionPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createSubtraction(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new SubtractionDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 10)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.MultiplicationPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createMultiplication(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new MultiplicationDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 11)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.DividePatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createDivide(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new DivideDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 12)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.Binary1PatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken op0 = node.getBaseArgumentToken(0);
                        obj = iobj.createBinary1(op0.getStringValue(), op0.getLineNumber(), op0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new Binary1Decoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 13)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.Binary2PatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken op0 = node.getBaseArgumentToken(0);
                        obj = iobj.createBinary2(op0.getStringValue(), op0.getLineNumber(), op0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new Binary2Decoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 14)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.NotPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createNot(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new NotDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 15)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.NegativePatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createNegative(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new NegativeDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 16)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.ArrayRefPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createArrayRef(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new ArrayRefDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 17)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.ArrayRefNoBoundsPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createArrayRefNoBounds(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new ArrayRefNoBoundsDecoder(obj));
                        obj.end();
                    }
                }
                // The function name's text comes from argument 0. Any call arguments arrive later
                // through the attached decoder.
                if (nodeType == 18)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.FunctionCallPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken str0 = node.getBaseArgumentToken(0);
                        obj = iobj.createFunctionCall(str0.getStringValue(), str0.getLineNumber(), str0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new FunctionCallDecoder(obj));
                        obj.end();
                    }
                }
                if (nodeType == 19)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.ArrayPatternPeer obj;
                    if (iobj != null)
                    {
                        final BaseToken mark0 = node.getBaseArgumentToken(0);
                        obj = iobj.createArray(mark0.getLineNumber(), mark0.getCharacterNumber());
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new ArrayDecoder(obj));
                        obj.end();
                    }
                }
                // Type 20 records an erroneous variable and, like literal types 22 to 25, yields
                // no peer, so no decoder is attached and no end() is called. Its argument layout
                // matches type 0, with the mark at 0 and the name at 1.
                if (nodeType == 20)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    if (iobj != null)
                    {
                        final BaseToken mark1 = node.getBaseArgumentToken(0);
                        final BaseToken name0 = node.getBaseArgumentToken(1);
                        iobj.createErrorVariable(mark1.getLineNumber(), mark1.getCharacterNumber(), name0.getStringValue(), name0.getLineNumber(), name0.getCharacterNumber());
                    }
                }
                // Variable references (21) and bracketed expressions (26) take no token arguments.
                // Everything they hold arrives through the attached decoder.
                if (nodeType == 21)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.VariableRefPatternPeer obj;
                    if (iobj != null)
                    {
                        obj = iobj.createVariableRef();
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new VariableRefDecoder(obj));
                        obj.end();
                    }
                }
                // Literal types 22 to 25 each read one value from argument 0 with their own
                // getter: double for 22, long for 23, string for 24 and boolean for 25. The value
                // and its position are passed straight to the Indirect.
                if (nodeType == 22)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    if (iobj != null)
                    {
                        final BaseToken dbl0 = node.getBaseArgumentToken(0);
                        iobj.createDouble(dbl0.getDoubleValue(), dbl0.getLineNumber(), dbl0.getCharacterNumber());
                    }
                }
                if (nodeType == 23)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    if (iobj != null)
                    {
                        final BaseToken lng0 = node.getBaseArgumentToken(0);
                        iobj.createInteger(lng0.getLongValue(), lng0.getLineNumber(), lng0.getCharacterNumber());
                    }
                }
                if (nodeType == 24)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    if (iobj != null)
                    {
                        final BaseToken jstr0 = node.getBaseArgumentToken(0);
                        iobj.createString(jstr0.getStringValue(), jstr0.getLineNumber(), jstr0.getCharacterNumber());
                    }
                }
                if (nodeType == 25)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    if (iobj != null)
                    {
                        final BaseToken bool0 = node.getBaseArgumentToken(0);
                        iobj.createBoolean(bool0.getBooleanValue(), bool0.getLineNumber(), bool0.getCharacterNumber());
                    }
                }
                if (nodeType == 26)
                {
                    final JExpressionPeer.Indirect iobj = this.peer_.getJExpressionForBase();
                    final JExpressionPeer.BracketedPatternPeer obj;
                    if (iobj != null)
                    {
                        obj = iobj.createBracketed();
                    }
                    else
                    {
                        obj = null;
                    }
                    if (obj != null)
                    {
                        node.updateConstruction(new BracketedDecoder(obj));
                        obj.end();
                    }
                }
            }
        }

        /**
         * This decoder takes everything from its single sub-node. Tokens and extras passed
         * directly to it are discarded.
         */
        final public void addSubToken(final int pos, final BaseToken token)
        {
            // Intentionally does nothing.
        }

        final public void addExtraInt(final int which, final int val)
        {
            // Intentionally does nothing.
        }

        final public void addExtraBoolean(final int which, final boolean val)
        {
            // Intentionally does nothing.
        }

        final public void addExtraString(final int which, final String val)
        {
            // Intentionally does nothing.
        }

        final public void addExtraMark(final int which, final BaseToken mark)
        {
            // Intentionally does nothing.
        }

        final public void addExtraError(final int which, final ErrorInfo error)
        {
            // Intentionally does nothing.
        }

    }

    /**
     * Decoder that ExSpaceRefDecoder attaches to a type 5 child. It holds the BinaryTopPatternPeer
     * that was created with the operator text.
     */
    public static final class BinaryTopDecoder implements NodeConstruction
    {
        private final JExpressionPeer.BinaryTopPatternPeer peer_;

        public BinaryTopDecoder(final JExpressionPeer.BinaryTopPatternPeer peer)
        {
            this.peer_ = peer;
        }

        /**
         * Tokens and extras addressed to this decoder are discarded.
         */
        final public void addSubToken(final int pos, final BaseToken token)
        {
            // Intentionally does nothing.
        }

        final public void addExtraInt(final int which, final int val)
        {
            // Intentionally does nothing.
        }

        final public void addExtraBoolean(final int which, final boolean val)
        {
            // Intentionally does nothing.
        }

        final public void addExtraString(final int which, final String val)
        {
            // Intentionally does nothing.
        }

        final public void addExtraMark(final int which, final BaseToken mark)
        {
            // Intentionally does nothing.
        }

        final public void addExtraError(final int which, final ErrorInfo error)
        {
            // Intentionally does nothing.
        }

    }

}
