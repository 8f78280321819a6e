package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.AdjustDesignPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.DesignPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.FunctionDefPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStructDefPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JTypePeer;
import org.syrabex.zenroren.taltavex.peg.base.LocalDefineStructDataPatternPeer;

/**
 * Decoders that turn parsed packrat elements into calls on peer objects. Each one forwards only
 * the sub-parts it uses to its peer and ignores every other NodeConstruction callback.
 */
public final class AllDecodersZenroren
{
    /**
     * Decodes a type built on a base, handing each component token to the peer as its text plus
     * line and character position.
     */
    public final static class WithBaseDecoder implements NodeConstruction
    {
        private final JTypePeer.WithBasePatternPeer peer_;
        
        public WithBaseDecoder(JTypePeer.WithBasePatternPeer peer)
        {
            peer_ = peer;
        }
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraInt(int, int)
         */
        @Override
        public final void addExtraInt(int count, int value) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraError(int, org.syrabex.taltavex.runtime.ErrorInfo)
         */
        @Override
        public final void addExtraError(int count, ErrorInfo error) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraMark(int, org.syrabex.taltavex.runtime.BaseToken)
         */
        @Override
        public final void addExtraMark(int count, BaseToken token) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraBoolean(int, boolean)
         */
        @Override
        public final void addExtraBoolean(int count, boolean gotNegation) {                        
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraString(int, java.lang.String)
         */
        @Override
        public final void addExtraString(int count, String integerStr) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addSubToken(int, org.syrabex.taltavex.runtime.BaseToken)
         */
        @Override
        public final void addSubToken(int count, BaseToken subToken) {
            // Only sub-token index 0 carries a component. Tokens at any other index are dropped
            // without an error.
            switch(count)
            {
                case 0:        
                    // This runs once per token delivered at index 0, so a repeated match adds one
                    // component per call, in the order the tokens arrive.
                    peer_.addComponent(subToken.getStringValue(), subToken.getLineNumber(), subToken.getCharacterNumber());
                    break;
            }
        }
        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addSubNode(int, org.syrabex.taltavex.runtime.ResolvedPackratElement)
         */
        @Override
        public final void addSubNode(int count,
                                     ResolvedPackratElement subElem) {
            
        }        
    }
    
    /**
     * Decodes a local struct data definition by building its type through the peer's JType
     * indirect. It only reacts to sub-node index 0.
     */
    public final static class LocalDefineStructDataDecoder implements NodeConstruction
    {
        private final LocalDefineStructDataPatternPeer peer_;
        
        public LocalDefineStructDataDecoder(LocalDefineStructDataPatternPeer peer)
        {
            peer_ = peer;
        }
        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraInt(int, int)
         */
        @Override
        public final void addExtraInt(int count, int value) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraError(int, org.syrabex.taltavex.runtime.ErrorInfo)
         */
        @Override
        public final void addExtraError(int count, ErrorInfo error) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraMark(int, org.syrabex.taltavex.runtime.BaseToken)
         */
        @Override
        public final void addExtraMark(int count, BaseToken token) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraBoolean(int, boolean)
         */
        @Override
        public final void addExtraBoolean(int count, boolean gotNegation) {                        
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraString(int, java.lang.String)
         */
        @Override
        public final void addExtraString(int count, String integerStr) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addSubToken(int, org.syrabex.taltavex.runtime.BaseToken)
         */
        @Override
        public final void addSubToken(int count, BaseToken subToken) {
        }
        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addSubNode(int, org.syrabex.taltavex.runtime.ResolvedPackratElement)
         */
        @Override
        public final void addSubNode(int count,
                                     ResolvedPackratElement subElem) {
            // Only sub-node index 0 is handled. Any other index is ignored.
            switch(count)
            {
                case 0:
                {
                    int subNodeType = subElem.getType();
                    // The sub-node's type selects the kind of JType: 0 is external, 1 is
                    // with-base, and 2 is normal. Any other type value creates nothing.
                    switch(subNodeType)
                    {
                        case 0:
                        {
                            // The indirect is fetched fresh in each branch. If it is null, the
                            // sub-node is skipped and no type is recorded.
                            JTypePeer.Indirect indirect = peer_.getJTypeForType();
                            
                            if (indirect != null)
                            {
                                // Argument tokens 0 and 1 must both be present for type 0. A
                                // missing token would fail on the dereference below rather than
                                // being skipped.
                                BaseToken fullNameToken = subElem.getBaseArgumentToken(0);
                                BaseToken typeNameToken = subElem.getBaseArgumentToken(1);
                                
                                // All three branches pass the same general int (index 0, with -1
                                // as the second argument) as the first argument of their create
                                // call.
                                indirect.createExternal(subElem.getGeneralInt(0, -1), fullNameToken.getStringValue(), 
                                                        fullNameToken.getLineNumber(), fullNameToken.getCharacterNumber(),
                                                        typeNameToken.getStringValue(), 
                                                        typeNameToken.getLineNumber(), typeNameToken.getCharacterNumber());
                            }
                            break;
                        }
                        
                        case 1:
                        {
                            JTypePeer.Indirect indirect = peer_.getJTypeForType();
                            
                            if (indirect != null)
                            {
                                // The with-base type needs its own decoder because its components
                                // come from the sub-node's children, not from argument tokens.
                                JTypePeer.WithBasePatternPeer jType = indirect.createWithBase(subElem.getGeneralInt(0, -1));
                                
                                // A null result means no decoder is attached, so the sub-node's
                                // component tokens are never delivered anywhere.
                                if (jType != null) {
                                    // Keep this order. end() is reached only after
                                    // updateConstruction has returned with the new decoder
                                    // attached.
                                    subElem.updateConstruction(new WithBaseDecoder(jType));
                                    jType.end();
                                }
                            }
                            break;
                        }
                    
                        case 2:
                        {
                            JTypePeer.Indirect indirect = peer_.getJTypeForType();
                            
                            if (indirect != null)
                            {
                                // Type 2 needs argument token 0 to exist, for the same reason as
                                // in type 0.
                                BaseToken identToken = subElem.getBaseArgumentToken(0);
                                indirect.createNormal(subElem.getGeneralInt(0, -1), identToken.getStringValue(), 
                                                      identToken.getLineNumber(), identToken.getCharacterNumber());
                            }
                            break;
                        }
                    }
                    
                    break;
                }
            }
        }
    }
    
    /**
     * Decodes a struct definition block and passes the resulting struct peer on to its own
     * decoder.
     */
    public final static class StructDefBlockDecoder implements NodeConstruction
    {
        private final JStatementPeer.StructDefBlockPatternPeer peer_;
        
        public StructDefBlockDecoder(JStatementPeer.StructDefBlockPatternPeer peer)
        {
            peer_ = peer;
        }
        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraInt(int, int)
         */
        @Override
        public final void addExtraInt(int count, int value) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraError(int, org.syrabex.taltavex.runtime.ErrorInfo)
         */
        @Override
        public final void addExtraError(int count, ErrorInfo error) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraMark(int, org.syrabex.taltavex.runtime.BaseToken)
         */
        @Override
        public final void addExtraMark(int count, BaseToken token) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraBoolean(int, boolean)
         */
        @Override
        public final void addExtraBoolean(int count, boolean gotNegation) {                        
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraString(int, java.lang.String)
         */
        @Override
        public final void addExtraString(int count, String integerStr) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addSubToken(int, org.syrabex.taltavex.runtime.BaseToken)
         */
        @Override
        public final void addSubToken(int count, BaseToken subToken) {            
        }
        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addSubNode(int, org.syrabex.taltavex.runtime.ResolvedPackratElement)
         */
        @Override
        public final void addSubNode(int count,
                                     ResolvedPackratElement subElem) {
            // Only sub-node index 0 starts a struct definition. Other indexes are ignored.
            switch(count)
            {
                case 0:
                {
                    // Token 0 is the start word, and only its position is passed on. Token 1 is
                    // the name, and both its text and position are passed.
                    BaseToken startWordToken = subElem.getBaseArgumentToken(0);
                    BaseToken nameToken = subElem.getBaseArgumentToken(1);            
                    
                    JStructDefPatternPeer peer = peer_.addJStructDefForDef(startWordToken.getLineNumber(), startWordToken.getCharacterNumber(), 
                                                                           nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                    
                    // If the block peer declines to create a struct definition and returns null,
                    // the sub-node stays undecoded and its contents are lost.
                    if (peer != null)
                    {
                        // The decoder is attached before end(), the same attach-then-end order
                        // used by every block decoder in this file.
                        subElem.updateConstruction(new JStructDefDecoder(peer));
                        peer.end();
                    }
                    break;
                }
            }
        }
    }
    
    /**
     * Decodes a function definition block. It mirrors StructDefBlockDecoder, but through
     * addFunctionDefForDef.
     */
    public final static class FunctionDefBlockDecoder implements NodeConstruction
    {
        private final JStatementPeer.FunctionDefBlockPatternPeer peer_;
        
        public FunctionDefBlockDecoder(JStatementPeer.FunctionDefBlockPatternPeer peer)
        {
            peer_ = peer;
        }
        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraInt(int, int)
         */
        @Override
        public final void addExtraInt(int count, int value) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraError(int, org.syrabex.taltavex.runtime.ErrorInfo)
         */
        @Override
        public final void addExtraError(int count, ErrorInfo error) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraMark(int, org.syrabex.taltavex.runtime.BaseToken)
         */
        @Override
        public final void addExtraMark(int count, BaseToken token) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraBoolean(int, boolean)
         */
        @Override
        public final void addExtraBoolean(int count, boolean gotNegation) {                        
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraString(int, java.lang.String)
         */
        @Override
        public final void addExtraString(int count, String integerStr) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addSubToken(int, org.syrabex.taltavex.runtime.BaseToken)
         */
        @Override
        public final void addSubToken(int count, BaseToken subToken) {            
        }
        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addSubNode(int, org.syrabex.taltavex.runtime.ResolvedPackratElement)
         */
        @Override
        public final void addSubNode(int count,
                                     ResolvedPackratElement subElem) {
            switch(count)
            {
                case 0:
                {
                    // As with structs, the start word contributes only its position, while the
                    // name token supplies both text and position.
                    BaseToken startWordToken = subElem.getBaseArgumentToken(0);
                    BaseToken nameToken = subElem.getBaseArgumentToken(1);            
                    
                    FunctionDefPatternPeer peer = peer_.addFunctionDefForDef(startWordToken.getLineNumber(), startWordToken.getCharacterNumber(), 
                                                                             nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                    
                    // A null peer leaves the sub-node without a decoder, so nothing inside the
                    // function definition is recorded.
                    if (peer != null)
                    {
                        subElem.updateConstruction(new FunctionDefDecoder(peer));
                        // end() is called only after the function decoder has been attached.
                        peer.end();
                    }
                    break;
                }
            }
        }
    }
    
    /**
     * Decodes a design block. Unlike the struct and function blocks, it uses a single argument
     * token and passes that token's text as well as its position.
     */
    public final static class DesignBlockDecoder implements NodeConstruction
    {
        private final JStatementPeer.DesignBlockPatternPeer peer_;
        
        public DesignBlockDecoder(JStatementPeer.DesignBlockPatternPeer peer)
        {
            peer_ = peer;
        }
        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraInt(int, int)
         */
        @Override
        public final void addExtraInt(int count, int value) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraError(int, org.syrabex.taltavex.runtime.ErrorInfo)
         */
        @Override
        public final void addExtraError(int count, ErrorInfo error) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraMark(int, org.syrabex.taltavex.runtime.BaseToken)
         */
        @Override
        public final void addExtraMark(int count, BaseToken token) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraBoolean(int, boolean)
         */
        @Override
        public final void addExtraBoolean(int count, boolean gotNegation) {                        
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraString(int, java.lang.String)
         */
        @Override
        public final void addExtraString(int count, String integerStr) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addSubToken(int, org.syrabex.taltavex.runtime.BaseToken)
         */
        @Override
        public final void addSubToken(int count, BaseToken subToken) {            
        }
        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addSubNode(int, org.syrabex.taltavex.runtime.ResolvedPackratElement)
         */
        @Override
        public final void addSubNode(int count,
                                     ResolvedPackratElement subElem) {
            switch(count)
            {
                case 0:
                {
                    // Only argument token 0 is read. A design has no separate name token here.
                    BaseToken startWordToken = subElem.getBaseArgumentToken(0);
                    
                    DesignPatternPeer peer = peer_.addDesignForBlock(startWordToken.getStringValue(), startWordToken.getLineNumber(), startWordToken.getCharacterNumber());
                    
                    // A null peer skips decoding of the whole design sub-node.
                    if (peer != null)
                    {
                        subElem.updateConstruction(new DesignDecoder(peer));
                        peer.end();
                    }
                    break;
                }
            }
        }
    }
    
    /**
     * Decodes an adjust block into an adjust-design peer, in the same pattern as
     * DesignBlockDecoder.
     */
    public final static class AdjustBlockDecoder implements NodeConstruction
    {
        private final JStatementPeer.AdjustBlockPatternPeer peer_;
        
        public AdjustBlockDecoder(JStatementPeer.AdjustBlockPatternPeer peer)
        {
            peer_ = peer;
        }
        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraInt(int, int)
         */
        @Override
        public final void addExtraInt(int count, int value) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraError(int, org.syrabex.taltavex.runtime.ErrorInfo)
         */
        @Override
        public final void addExtraError(int count, ErrorInfo error) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraMark(int, org.syrabex.taltavex.runtime.BaseToken)
         */
        @Override
        public final void addExtraMark(int count, BaseToken token) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraBoolean(int, boolean)
         */
        @Override
        public final void addExtraBoolean(int count, boolean gotNegation) {                        
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addExtraString(int, java.lang.String)
         */
        @Override
        public final void addExtraString(int count, String integerStr) {            
        }

        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addSubToken(int, org.syrabex.taltavex.runtime.BaseToken)
         */
        @Override
        public final void addSubToken(int count, BaseToken subToken) {            
        }
        
        /**
         * @see org.syrabex.taltavex.runtime.NodeConstruction#addSubNode(int, org.syrabex.taltavex.runtime.ResolvedPackratElement)
         */
        @Override
        public final void addSubNode(int count,
                                     ResolvedPackratElement subElem) {
            switch(count)
            {                
                case 0:
                {
                    // The start word's text is forwarded together with its position, as in the
                    // design block.
                    BaseToken startWordToken = subElem.getBaseArgumentToken(0);
                    
                    AdjustDesignPatternPeer peer = peer_.addAdjustDesignForBlock(startWordToken.getStringValue(), 
                                                                                 startWordToken.getLineNumber(), startWordToken.getCharacterNumber());
                    
                    // A null peer means the adjust sub-node is never given a decoder.
                    if (peer != null) 
                    {
                        // The adjust decoder is attached first, then the peer is ended after
                        // updateConstruction returns.
                        subElem.updateConstruction(new AdjustDesignDecoder(peer));
                        peer.end();                        
                    }
                    break;
                }
            }
        }
    }
}
