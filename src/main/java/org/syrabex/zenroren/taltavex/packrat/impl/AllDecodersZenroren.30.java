package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Holds the decoders that turn resolved packrat elements into calls on JExpressionPeer builders.
 */
public final class AllDecodersZenroren {

    /**
     * Builds the inner expression of a bracketed pattern. Only sub node 0 carries data, and every
     * extra value and sub token is ignored.
     */
    public final static class BracketedDecoder implements NodeConstruction {
        /**
         * Receives every child expression created by this decoder and is never reassigned.
         */
        private final JExpressionPeer.BracketedPatternPeer peer_;

        public BracketedDecoder(JExpressionPeer.BracketedPatternPeer peer) { peer_=peer; }
        /**
         * The bracketed pattern has no extras or direct tokens, so these callbacks do nothing.
         */
        public final void addExtraMark(int extra,BaseToken token) { }
        public final void addExtraBoolean(int extra,boolean ex) { }
        public final void addExtraString(int extra,String ex) { }
        public final void addExtraInt(int extra,int val) { }
        public final void addExtraError(int ex,ErrorInfo eerr) { }
        public final void addSubToken(int index,BaseToken token) { }

        /**
         * Sub node 0 is the inner expression. Any other index falls through with no effect.
         */
        public final void addSubNode(int index,ResolvedPackratElement e) {
            switch (index) {
                case 0:
                    // getType selects the grammar alternative, 0 to 30. A type outside that range
                    // is dropped without error and builds nothing.
                    switch (e.getType()) {
                        // A fresh Indirect is fetched for each alternative. When it is null, the
                        // whole inner expression is skipped, including any children it would have
                        // had.
                        case 0: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            // Base argument 0 supplies the line and character position. In cases
                            // 0, 5, 12, 13 and 20 its string value is passed on as well.
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.OpAssignOperationPatternPeer p=i.createOpAssignOperation(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
                            // A null child peer means nothing is built for this alternative, and
                            // because no decoder is installed, its sub nodes are never decoded.
                            if (p==null) break;
                            // The new decoder is installed before end() is called, so the child
                            // peer is closed only after updateConstruction returns. Every
                            // composite case below keeps this same order.
                            e.updateConstruction(new OpAssignOperationDecoder(p));
                            p.end(); break; }
                        case 1: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.PostIncPatternPeer p=i.createPostInc(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new PostIncDecoder(p));
                            p.end(); break; }
                        case 2: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.PostDecPatternPeer p=i.createPostDec(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new PostDecDecoder(p));
                            p.end(); break; }
                        case 3: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.AssignmentPatternPeer p=i.createAssignment(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new AssignmentDecoder(p));
                            p.end(); break; }
                        case 4: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.MessyAssignmentPatternPeer p=i.createMessyAssignment(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new MessyAssignmentDecoder(p));
                            p.end(); break; }
                        case 5: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.BinaryTopPatternPeer p=i.createBinaryTop(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new BinaryTopDecoder(p));
                            p.end(); break; }
                        case 6: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.LessThanPatternPeer p=i.createLessThan(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new LessThanDecoder(p));
                            p.end(); break; }
                        case 7: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.GreaterThanPatternPeer p=i.createGreaterThan(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new GreaterThanDecoder(p));
                            p.end(); break; }
                        case 8: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.AdditionPatternPeer p=i.createAddition(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new AdditionDecoder(p));
                            p.end(); break; }
                        case 9: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.SubtractionPatternPeer p=i.createSubtraction(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new SubtractionDecoder(p));
                            p.end(); break; }
                        case 10: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.MultiplicationPatternPeer p=i.createMultiplication(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new MultiplicationDecoder(p));
                            p.end(); break; }
                        case 11: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.DividePatternPeer p=i.createDivide(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new DivideDecoder(p));
                            p.end(); break; }
                        case 12: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.Binary1PatternPeer p=i.createBinary1(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new Binary1Decoder(p));
                            p.end(); break; }
                        case 13: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.Binary2PatternPeer p=i.createBinary2(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new Binary2Decoder(p));
                            p.end(); break; }
                        case 14: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.PreIncPatternPeer p=i.createPreInc(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new PreIncDecoder(p));
                            p.end(); break; }
                        case 15: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.PreDecPatternPeer p=i.createPreDec(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new PreDecDecoder(p));
                            p.end(); break; }
                        case 16: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.NotPatternPeer p=i.createNot(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new NotDecoder(p));
                            p.end(); break; }
                        case 17: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.NegativePatternPeer p=i.createNegative(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new NegativeDecoder(p));
                            p.end(); break; }
                        case 18: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.ArrayRefPatternPeer p=i.createArrayRef(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new ArrayRefDecoder(p));
                            p.end(); break; }
                        case 19: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.ArrayRefNoBoundsPatternPeer p=i.createArrayRefNoBounds(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new ArrayRefNoBoundsDecoder(p));
                            p.end(); break; }
                        case 20: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.FunctionCallPatternPeer p=i.createFunctionCall(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new FunctionCallDecoder(p));
                            p.end(); break; }
                        case 21: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            JExpressionPeer.ArrayPatternPeer p=i.createArray(t.getLineNumber(),t.getCharacterNumber());
                            if (p==null) break;
                            e.updateConstruction(new ArrayDecoder(p));
                            p.end(); break; }
                        case 22: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            // The leaf alternatives (22 and 24 to 29) build their value in a
                            // single call, so there is no child peer to decode or end.
                            i.createLocalLabelRef(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
                            break; }
                        case 23: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            // This alternative reads no base token, so it passes no position;
                            // everything it holds arrives through the nested decoder.
                            JExpressionPeer.VariableRefPatternPeer p=i.createVariableRef();
                            if (p==null) break;
                            e.updateConstruction(new VariableRefDecoder(p));
                            p.end(); break; }
                        case 24: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            // The token's double value is passed directly, with no conversion
                            // here.
                            i.createDouble(t.getDoubleValue(),t.getLineNumber(),t.getCharacterNumber());
                            break; }
                        case 25: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            // The integer literal is taken as the token's long value.
                            i.createInteger(t.getLongValue(),t.getLineNumber(),t.getCharacterNumber());
                            break; }
                        case 26: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            // The hex literal is passed as the token's string value and is not
                            // converted to a number here.
                            i.createHexInt(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
                            break; }
                        case 27: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            // The binary literal is likewise passed as the token's string value,
                            // unconverted.
                            i.createBinaryInt(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
                            break; }
                        case 28: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            // The string literal is passed as the token's string value, with only
                            // its position added.
                            i.createString(t.getStringValue(),t.getLineNumber(),t.getCharacterNumber());
                            break; }
                        case 29: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            BaseToken t=e.getBaseArgumentToken(0);
                            // The token's boolean value is passed directly.
                            i.createBoolean(t.getBooleanValue(),t.getLineNumber(),t.getCharacterNumber());
                            break; }
                        case 30: { JExpressionPeer.Indirect i=peer_.getJExpressionForBase();
                            if (i==null) break;
                            // Nested brackets recurse with a new BracketedDecoder on the child
                            // peer, with no position passed. There is no depth limit here; nesting
                            // is bounded only by the resolved parse tree.
                            JExpressionPeer.BracketedPatternPeer p=i.createBracketed();
                            if (p==null) break;
                            e.updateConstruction(new BracketedDecoder(p));
                            p.end(); break; }
                    }
            }
        }
    }
}
