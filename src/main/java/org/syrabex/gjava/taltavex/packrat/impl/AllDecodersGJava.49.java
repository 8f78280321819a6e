package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.gjava.taltavex.peg.base.JTypePeer;

/**
 * Holds the NodeConstruction decoders that turn resolved packrat elements into calls on the GJava
 * peer objects. The class is final and serves only as a container for its nested decoders.
 */
public final class AllDecodersGJava
{
/****************************************************************************/
    
    public final static class LocalListDeclarationDecoder 
            implements NodeConstruction
    {
        /**
         * Decodes a local list declaration into the given statement peer. The peer is not checked
         * here. It is dereferenced on every sub-node, so it must not be null.
         */
        public LocalListDeclarationDecoder(final JStatementPeer.LocalListDeclarationPatternPeer peer)
                { peer_ = peer; }
        /**
         * Bare tokens of this pattern carry nothing the peer uses, so they are dropped.
         */
        @Override
        public final void addSubToken(final int allId, final BaseToken app_) {}
        /**
         * Routes a resolved child by slot: allId 0 is the declared type and allId 1 is the initial
         * value. Any other allId is ignored, and so is any type code not listed in the switches
         * below.
         */
        @Override
        public final void addSubNode(final int allId, final ResolvedPackratElement tle_)
        {
            if (allId==0) 
            {
                // The case numbers are the alternative indexes returned by getType(), and the name
                // beside each is that alternative. If the alternatives are reordered, these cases
                // must be renumbered, or children are decoded as the wrong kind.
                switch (tle_.getType())
                {
                case 0 /* External */:
                    {
                        // The type holder is fetched again for every child rather than cached. A
                        // null result skips this child and records nothing.
                        final JTypePeer.Indirect jt_=peer_.getJTypeForType();
                        // This break leaves the switch, not just the block, so nothing further
                        // runs for this child.
                        if (jt_ == null) break;
                        // An external type carries two tokens, argument 0 and then argument 1,
                        // each passed with its own text, line and column.
                        final BaseToken t0 = tle_.getBaseArgumentToken(0), 
                                        t1 = tle_.getBaseArgumentToken(1);
                        jt_.createExternal(t0.getStringValue(), t0.getLineNumber(), t0.getCharacterNumber(), 
                                       t1.getStringValue(), t1.getLineNumber(), t1.getCharacterNumber());
                    }
                    break;
                // A normal type is a single token, and its text, line and column go to the peer.
                case 1 /* Normal */:
                    {
                        final JTypePeer.Indirect jt_=peer_.getJTypeForType();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        jt_.createNormal(t0.getStringValue(), t0.getLineNumber(), t0.getCharacterNumber());
                    }
                    break;
                }
            }
            // The initial value may be any expression form. Composite forms get a child peer and a
            // decoder of their own. Literals and other leaf forms are written in one call and need
            // neither.
            if (allId==1)
            {
                switch (tle_.getType())
                {
                // Case numbers restart in this switch: 0 here is NewObject, unrelated to case 0
                // External in the type slot.
                case 0 /* NewObject */:
                    {
                        // Every case below follows the same pattern: fetch the expression holder,
                        // and skip the child if it is null.
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        // Argument 0 supplies only the position of the new expression. Argument 1
                        // supplies the name together with its own position.
                        final BaseToken t0 = tle_.getBaseArgumentToken(0), 
                                        t1 = tle_.getBaseArgumentToken(1);
                        final JExpressionPeer.NewObjectPatternPeer npp_=jt_.createNewObject(
                                                t0.getLineNumber(), t0.getCharacterNumber(), 
                                                t1.getStringValue(), t1.getLineNumber(), 
                                                t1.getCharacterNumber());
                        // If the factory returns null, nothing is attached: the element's nested
                        // parts get no decoder and end() is not called.
                        if (npp_!=null) 
                        {
                            // The element is given a decoder bound to the child peer, so its
                            // nested parts are written there. end() on the child peer follows only
                            // after the decoder is attached, and every composite case below keeps
                            // that order.
                            tle_.updateConstruction(new NewObjectDecoder(npp_));
                            npp_.end();
                        }
                    }
                    break;
                // This case, BinaryTop, Binary1, Binary2 and FunctionCall take the text of
                // argument 0 as well as its position. The other composite forms use the token only
                // for line and column.
                case 1 /* OpAssignOperation */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.OpAssignOperationPatternPeer oaopp_=jt_.createOpAssignOperation(
                                            t0.getStringValue(), t0.getLineNumber(), 
                                            t0.getCharacterNumber());
                        if (oaopp_!=null) 
                        {
                            tle_.updateConstruction(new OpAssignOperationDecoder(oaopp_));
                            oaopp_.end();
                        }
                    }
                    break;
                case 2 /* Assignment */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.AssignmentPatternPeer oaopp_=jt_.createAssignment(
                                            t0.getLineNumber(), t0.getCharacterNumber());
                        if (oaopp_!=null) 
                        {
                            tle_.updateConstruction(new AssignmentDecoder(oaopp_));
                            oaopp_.end();
                        }
                    }
                    break;
                case 3 /* MessyAssignment */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.MessyAssignmentPatternPeer oaopp_=jt_.createMessyAssignment(
                                            t0.getLineNumber(), t0.getCharacterNumber());
                        if (oaopp_!=null) 
                        {
                            tle_.updateConstruction(new MessyAssignmentDecoder(oaopp_));
                            oaopp_.end();
                        }
                    }
                    break;
                case 4 /* ExSpaceRef */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.ExSpaceRefPatternPeer oaopp_=jt_.createExSpaceRef(t0.getLineNumber(), t0.getCharacterNumber());
                        if (oaopp_!=null) 
                        {
                            tle_.updateConstruction(new ExSpaceRefDecoder(oaopp_));
                            oaopp_.end();
                        }
                    }
                    break;
                case 5 /* BinaryTop */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.BinaryTopPatternPeer oaopp_=jt_.createBinaryTop(
                                t0.getStringValue(),
                                t0.getLineNumber(), t0.getCharacterNumber());
                        if (oaopp_!=null) 
                        {
                            tle_.updateConstruction(new BinaryTopDecoder(oaopp_));
                            oaopp_.end();
                        }
                    }
                    break;
                case 6 /* LessThan */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.LessThanPatternPeer oaopp_=jt_.createLessThan(
                                            t0.getLineNumber(), t0.getCharacterNumber());
                        if (oaopp_!=null) 
                        {
                            tle_.updateConstruction(new LessThanDecoder(oaopp_));
                            oaopp_.end();
                        }
                    }
                    break;
                case 7 /* GreaterThan */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.GreaterThanPatternPeer gtpp_=jt_.createGreaterThan(
                                            t0.getLineNumber(), t0.getCharacterNumber());
                        if (gtpp_!=null) 
                        {
                            tle_.updateConstruction(new GreaterThanDecoder(gtpp_));
                            gtpp_.end();
                        }
                    }
                    break;
                case 8 /* Addition */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.AdditionPatternPeer oaopp_=jt_.createAddition(
                                            t0.getLineNumber(), t0.getCharacterNumber());
                        if (oaopp_!=null) 
                        {
                            tle_.updateConstruction(new AdditionDecoder(oaopp_));
                            oaopp_.end();
                        }
                    }
                    break;
                case 9 /* Subtraction */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.SubtractionPatternPeer oaopp_=jt_.createSubtraction(
                                            t0.getLineNumber(), t0.getCharacterNumber());
                        if (oaopp_!=null) 
                        {
                            tle_.updateConstruction(new SubtractionDecoder(oaopp_));
                            oaopp_.end();
                        }
                    }
                    break;
                case 10 /* Multiplication */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.MultiplicationPatternPeer oaopp_=jt_.createMultiplication(
                                            t0.getLineNumber(), t0.getCharacterNumber());
                        if (oaopp_!=null) 
                        {
                            tle_.updateConstruction(new MultiplicationDecoder(oaopp_));
                            oaopp_.end();
                        }

                    }
                    break;
                case 11 /* Divide */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.DividePatternPeer oaopp_=jt_.createDivide(
                                            t0.getLineNumber(), t0.getCharacterNumber());
                        if (oaopp_!=null) 
                        {
                            tle_.updateConstruction(new DivideDecoder(oaopp_));
                            oaopp_.end();
                        }
                    }
                    break;
                case 12 /* Binary1 */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.Binary1PatternPeer b1ppw_=jt_.createBinary1(
                                                    t0.getStringValue(), 
                                                    t0.getLineNumber(), t0.getCharacterNumber());
                        if (b1ppw_!=null) 
                        {
                            tle_.updateConstruction(new Binary1Decoder(b1ppw_));
                            b1ppw_.end();
                        }
                    }
                    break;
                case 13 /* Binary2 */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.Binary2PatternPeer b1ppw_=jt_.createBinary2(
                                                    t0.getStringValue(), 
                                                    t0.getLineNumber(), t0.getCharacterNumber());
                        if (b1ppw_!=null) 
                        {
                            tle_.updateConstruction(new Binary2Decoder(b1ppw_));
                            b1ppw_.end();
                        }
                    }
                    break;
                case 14 /* Not */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.NotPatternPeer nppw_=jt_.createNot(
                                                        t0.getLineNumber(), t0.getCharacterNumber());
                        if (nppw_!=null) 
                        {
                            tle_.updateConstruction(new NotDecoder(nppw_));
                            nppw_.end();
                        }
                    }
                    break;
                case 15 /* Negative */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.NegativePatternPeer nppw_=jt_.createNegative(
                                                        t0.getLineNumber(), t0.getCharacterNumber());
                        if (nppw_!=null) 
                        {
                            tle_.updateConstruction(new NegativeDecoder(nppw_));
                            nppw_.end();
                        }
                    }
                    break;
                case 16 /* ArrayRef */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayRefPatternPeer arppw_=jt_.createArrayRef(
                                                        t0.getLineNumber(), t0.getCharacterNumber());
                        if (arppw_!=null) 
                        {
                            tle_.updateConstruction(new ArrayRefDecoder(arppw_));
                            arppw_.end();
                        }
                    }
                    break;
                case 17 /* ArrayRefNoBounds */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayRefNoBoundsPatternPeer arppw_=jt_.createArrayRefNoBounds(
                                                        t0.getLineNumber(), t0.getCharacterNumber());
                        if (arppw_!=null) 
                        {
                            tle_.updateConstruction(new ArrayRefNoBoundsDecoder(arppw_));
                            arppw_.end();
                        }
                    }
                    break;
                case 18 /* FunctionCall */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.FunctionCallPatternPeer fcppw_=jt_.createFunctionCall(
                                                        t0.getStringValue(), t0.getLineNumber(), 
                                                        t0.getCharacterNumber());
                        if (fcppw_!=null) 
                        {
                            tle_.updateConstruction(new FunctionCallDecoder(fcppw_));
                            fcppw_.end();
                        }
                    }
                    break;
                case 19 /* Array */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        final JExpressionPeer.ArrayPatternPeer apppw_=jt_.createArray(
                                                        t0.getLineNumber(), t0.getCharacterNumber());
                        if (apppw_!=null) 
                        {
                            tle_.updateConstruction(new ArrayDecoder(apppw_));
                            apppw_.end();
                        }
                    }
                    break;
                // An error variable is a leaf. It is recorded in one call, with argument 0 giving
                // the position and argument 1 giving the text and its own position, and no decoder
                // is attached.
                case 20 /* ErrorVariable */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0), 
                                t1 = tle_.getBaseArgumentToken(1);
                        jt_.createErrorVariable(t0.getLineNumber(), t0.getCharacterNumber(),
                                    t1.getStringValue(), 
                                    t1.getLineNumber(), t1.getCharacterNumber());
                    }
                    break;
                // VariableRef and Bracketed read no token, so their peers are created without a
                // position. Anything further reaches them only through the attached decoder.
                case 21 /* VariableRef */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final JExpressionPeer.VariableRefPatternPeer vrppw_=jt_.createVariableRef();
                        if (vrppw_!=null) 
                        {
                            tle_.updateConstruction(new VariableRefDecoder(vrppw_));
                            vrppw_.end();
                        }
                    }
                    break;
                // The literals below are leaves. The token value is read in the type the peer's
                // create call takes, and no decoder is attached or ended.
                case 22 /* Double */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        jt_.createDouble(
                                t0.getDoubleValue(), t0.getLineNumber(), t0.getCharacterNumber());
                    }
                    break;
                // Integers are read with getLongValue(), so values beyond int range are passed
                // through as long.
                case 23 /* Integer */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        jt_.createInteger(
                                t0.getLongValue(), t0.getLineNumber(), t0.getCharacterNumber());
                    }
                    break;
                case 24 /* String */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        jt_.createString(
                                t0.getStringValue(), t0.getLineNumber(), t0.getCharacterNumber());
                    }
                    break;
                case 25 /* Boolean */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final BaseToken t0 = tle_.getBaseArgumentToken(0);
                        jt_.createBoolean(
                                t0.getBooleanValue(), t0.getLineNumber(), t0.getCharacterNumber());
                    }
                    break;
                case 26 /* Bracketed */:
                    {
                        final JExpressionPeer.Indirect jt_=peer_.getJExpressionForInitialValue();
                        if (jt_ == null) break;
                        final JExpressionPeer.BracketedPatternPeer bppw_=jt_.createBracketed();
                        if (bppw_!=null) 
                        {
                            tle_.updateConstruction(new BracketedDecoder(bppw_));
                            bppw_.end();
                        }
                    }
                    break;
                }
            }
        }
        /**
         * Extra ints, strings, booleans and marks carry nothing this pattern uses, so these
         * methods do nothing.
         */
        @Override
        public final void addExtraInt(final int i, final int allId) 
                { }
        @Override
        public final void addExtraString(final int i, final String allId) 
                { }
        @Override
        public final void addExtraBoolean(final int i, final boolean booleanValue) 
                { }
        @Override
        public final void addExtraMark(final int i, final BaseToken lookedAhead) 
                { }
        /**
         * Error information attached to this pattern is not passed on to the peer.
         */
        @Override
        public final void addExtraError(final int errorSeparatorCount, final ErrorInfo errorInfo) 
                { }
        /**
         * The statement peer that every child of this declaration is written into. It is set once
         * in the constructor.
         */
        private final JStatementPeer.LocalListDeclarationPatternPeer peer_;
    }
}
