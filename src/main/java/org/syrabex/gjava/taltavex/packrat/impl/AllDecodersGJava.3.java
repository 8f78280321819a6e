package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.ActionSignatureElementPeer;
import org.syrabex.gjava.taltavex.peg.base.JActionListElementPeer;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Holds one decoder per grammar pattern. Each decoder receives a parsed node's parts through the
 * NodeConstruction callbacks and forwards them to the peer it was built with.
 */
public final class AllDecodersGJava
{

    /**
     * Decodes an event-block statement. The only thing it forwards to its peer is the body found
     * in sub node 0. Extras, sub tokens and all other sub nodes are accepted but ignored.
     */
    public static final class EventBlockDecoder implements NodeConstruction
    {
        public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer)
        {
            this.peer_ = peer;    
        }
        private final JStatementPeer.EventBlockPatternPeer peer_;
        
        /**
         * The extra, error, mark and token callbacks below are empty on purpose: an event block
         * carries no data apart from its body. Any value passed to them is dropped, and none of
         * them ever fail.
         */
        public final void addExtraBoolean(int aIndex, boolean aValue) 
        { 
        }
    
        public final void addExtraInt(int aIndex, int aValue) 
        {
        }
    
        public final void addExtraString(int aIndex, String aValue) 
        {
        }
    
        public final void addExtraError(int aIndex, ErrorInfo aError)
        {
        }
    
        public final void addExtraMark(int aIndex, BaseToken aMarkToken)
        {
        }

        public final void addSubToken(int aIndex, BaseToken aToken)
        {
        }
            
        /**
         * Only index 0 is acted on. Any other index is ignored, whatever node it carries.
         */
        public final void addSubNode(int aIndex, ResolvedPackratElement aInstance) 
        {
            // Sub node 0 is the event block body
            if (aIndex == 0)
            {
                // A null peer means the body is not wanted. In that case the body node is not
                // decoded at all, and no end() is issued.
                JEventBlockPatternPeer peer_ = this.peer_.addJEventBlockForBlock();
                if (peer_ != null)
                {
                    // end() must come after updateConstruction has returned. That way the child
                    // peer is closed only once its node has been handed to the child decoder.
                    // Calling end() first would close the peer before any nested content reached
                    // it.
                    aInstance.updateConstruction( new JEventBlockDecoder(peer_));
                    peer_.end();
                }
            }
        }   
           
    }

    /**
     * Decodes an action declaration. Sub node 0 is its signature element and sub node 1 is its
     * statement. Each is routed by the node's type number to a matching peer call and, where that
     * call returns a peer, to a nested decoder.
     */
    public static final class ActionDeclarationDecoder implements NodeConstruction
    {
    
            public ActionDeclarationDecoder(JActionListElementPeer.ActionDeclarationPatternPeer peer)
            {
                this.peer_ = peer;
            }
            
            private final JActionListElementPeer.ActionDeclarationPatternPeer peer_;
            
            /**
             * Indexes other than 0 and 1 are ignored. Type numbers outside the ranges tested below
             * are also ignored: the node is neither decoded nor reported.
             */
            public final void addSubNode(int aIndex, ResolvedPackratElement aInstance) 
            {
                // Sub node 0 is the signature element: a parameter (type 0) or a text block (type 1)
                if (aIndex == 0)
                {
                    // The type checks below are separate ifs, not else-ifs. Because nodeType_
                    // holds a single value, at most one branch runs.
                    int nodeType_ = aInstance.getType();
                
                    if (nodeType_ == 0)
                    {
                        // A parameter reads its argument tokens from slots 1 and 2, not from slot
                        // 0. Each token supplies a string plus its line and character position, so
                        // the peer can report locations.
                        BaseToken argToken0 = aInstance.getBaseArgumentToken(1);
                        BaseToken argToken1 = aInstance.getBaseArgumentToken(2);
                        
                        // This local peer_ shadows the field only inside this block. A null result
                        // skips decoding the parameter node.
                        ActionSignatureElementPeer.ParameterPatternPeer peer_ = this.peer_.addOptionParameterOfActionSignatureElementForSignatureElement(
                            argToken0.getStringValue(),
                            argToken0.getLineNumber(),
                            argToken0.getCharacterNumber(),
                            argToken1.getStringValue(),
                            argToken1.getLineNumber(),
                            argToken1.getCharacterNumber());
                        if (peer_ != null)
                        {
                            aInstance.updateConstruction( new ParameterDecoder(peer_));
                            peer_.end();
                        }
                    }
                    if (nodeType_ == 1)
                    {
                        // A text block uses argument token 0. It supplies the text and its
                        // position.
                        BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
                        
                        // No local is declared in this block, so peer_ here is the field, the
                        // action declaration's own peer. The call's result is not used, so a text
                        // block gets no nested decoder and no end().
                        peer_.addOptionTextBlockOfActionSignatureElementForSignatureElement(
                            argToken0.getStringValue(),
                            argToken0.getLineNumber(),
                            argToken0.getCharacterNumber());
                    }
                }
                // Sub node 1 is the statement; its type selects the kind of statement
                if (aIndex == 1)
                {
                    // The statement's type number picks one of the createXxx calls on the
                    // statement slot. The types run from 0 to 34.
                    int nodeType_ = aInstance.getType();
                
                    // EventBlock
                    if (nodeType_ == 0)
                    {

                        // Every branch fetches the statement slot afresh. When it is null, the
                        // statement is skipped without a nested decoder or any report.
                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            // Statements with inner structure follow the same three steps: create
                            // the peer, decode into it, then end it. If create returns null, the
                            // whole sub-tree is skipped.
                            JStatementPeer.EventBlockPatternPeer peer_ = peer_2.createEventBlock();
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new EventBlockDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // UnknownBlock
                    if (nodeType_ == 1)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            JStatementPeer.UnknownBlockPatternPeer peer_ = peer_2.createUnknownBlock();
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new UnknownBlockDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // BlockDef
                    if (nodeType_ == 2)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            // For a block definition, token 0 contributes only its position, and
                            // its text is not passed on. Token 1 supplies the name string and its
                            // position.
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
                            BaseToken argToken1 = aInstance.getBaseArgumentToken(1);
    
                            // The flag comes from general boolean slot 0, with a fallback of
                            // false.
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.BlockDefPatternPeer peer_ = peer_2.createBlockDef(
                                aInstance.getGeneralBoolean(0, false),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber(),
                                argToken1.getStringValue(),
                                argToken1.getLineNumber(),
                                argToken1.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new BlockDefDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // ConstructorDef
                    if (nodeType_ == 3)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            // Here and in most statements below, argument token 0 serves only to
                            // mark where the statement starts in the source.
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.ConstructorDefPatternPeer peer_ = peer_2.createConstructorDef(
                                aInstance.getGeneralBoolean(0, false),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new ConstructorDefDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // WeakBlock
                    if (nodeType_ == 4)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.WeakBlockPatternPeer peer_ = peer_2.createWeakBlock(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new WeakBlockDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // WeakBlockDotDot
                    if (nodeType_ == 5)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.WeakBlockDotDotPatternPeer peer_ = peer_2.createWeakBlockDotDot(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new WeakBlockDotDotDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // StrongBlock
                    if (nodeType_ == 6)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.StrongBlockPatternPeer peer_ = peer_2.createStrongBlock(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new StrongBlockDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // StrongBlockDotDot
                    if (nodeType_ == 7)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.StrongBlockDotDotPatternPeer peer_ = peer_2.createStrongBlockDotDot(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new StrongBlockDotDotDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // DeleteRequest
                    if (nodeType_ == 8)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            // This statement type has no inner structure to decode. The create
                            // call's result is not kept, so no nested decoder is attached and no
                            // end() is called. GoScene, Yield, BreakSimple, Broadcast,
                            // MessageDeclaration, PauseDeclaration and ExtraSemiColon follow the
                            // same pattern.
                            peer_2.createDeleteRequest(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                        }
                    }
                    // IfElse
                    if (nodeType_ == 9)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.IfElsePatternPeer peer_ = peer_2.createIfElse(
                                aInstance.getGeneralBoolean(0, false),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new IfElseDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // SloppyBlock
                    if (nodeType_ == 10)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.SloppyBlockPatternPeer peer_ = peer_2.createSloppyBlock(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new SloppyBlockDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // SloppyBlockDotDot
                    if (nodeType_ == 11)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.SloppyBlockDotDotPatternPeer peer_ = peer_2.createSloppyBlockDotDot(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new SloppyBlockDotDotDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // If
                    if (nodeType_ == 12)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.IfPatternPeer peer_ = peer_2.createIf(
                                aInstance.getGeneralBoolean(0, false),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new IfDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // Forever
                    if (nodeType_ == 13)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.ForeverPatternPeer peer_ = peer_2.createForever(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new ForeverDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // GoScene
                    if (nodeType_ == 14)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
                            BaseToken argToken1 = aInstance.getBaseArgumentToken(1);
    
                            // Token 0 gives the statement's position. Token 1 gives the target
                            // string along with its own position.
                            peer_2.createGoScene(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber(),
                                argToken1.getStringValue(),
                                argToken1.getLineNumber(),
                                argToken1.getCharacterNumber());
                        }
                    }
                    // PromiseCall
                    if (nodeType_ == 15)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.PromiseCallPatternPeer peer_ = peer_2.createPromiseCall(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new PromiseCallDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // TrackDeclaration
                    if (nodeType_ == 16)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            // The string comes from general string slot 0. When the slot is
                            // absent, the fallback is null, so the peer must accept a null string.
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.TrackDeclarationPatternPeer peer_ = peer_2.createTrackDeclaration(
                                aInstance.getGeneralString(0, null),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new TrackDeclarationDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // Repeat
                    if (nodeType_ == 17)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.RepeatPatternPeer peer_ = peer_2.createRepeat(
                                aInstance.getGeneralBoolean(0, false),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new RepeatDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // While
                    if (nodeType_ == 18)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.WhilePatternPeer peer_ = peer_2.createWhile(
                                aInstance.getGeneralBoolean(0, false),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new WhileDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // RepeatUntil
                    if (nodeType_ == 19)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.RepeatUntilPatternPeer peer_ = peer_2.createRepeatUntil(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new RepeatUntilDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // Yield
                    if (nodeType_ == 20)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            peer_2.createYield(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                        }
                    }
                    // BreakSimple
                    if (nodeType_ == 21)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            peer_2.createBreakSimple(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                        }
                    }
                    // BreakIf
                    if (nodeType_ == 22)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.BreakIfPatternPeer peer_ = peer_2.createBreakIf(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new BreakIfDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // Broadcast
                    if (nodeType_ == 23)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            // Two flags, from general boolean slots 0 and 1, are passed in slot
                            // order. Both fall back to false.
                            peer_2.createBroadcast(
                                aInstance.getGeneralBoolean(0, false),
                                aInstance.getGeneralBoolean(1, false),
                                argToken0.getStringValue(),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                        }
                    }
                    // LocalDeclaration
                    if (nodeType_ == 24)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            // The general slots are read in index order, boolean 0, boolean 1, int
                            // 2, boolean 3, which matches the peer's parameter order. The int
                            // falls back to -1. For example, a declaration with no int value
                            // passes -1 as the third argument. LocalDeclarationWithLet uses the
                            // same layout, while LocalDeclarationWithVar reads only the two
                            // boolean slots.
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.LocalDeclarationPatternPeer peer_ = peer_2.createLocalDeclaration(
                                aInstance.getGeneralBoolean(0, false),
                                aInstance.getGeneralBoolean(1, false),
                                aInstance.getGeneralInt(2, -1),
                                aInstance.getGeneralBoolean(3, false),
                                argToken0.getStringValue(),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new LocalDeclarationDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // LocalDeclarationWithLet
                    if (nodeType_ == 25)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.LocalDeclarationWithLetPatternPeer peer_ = peer_2.createLocalDeclarationWithLet(
                                aInstance.getGeneralBoolean(0, false),
                                aInstance.getGeneralBoolean(1, false),
                                aInstance.getGeneralInt(2, -1),
                                aInstance.getGeneralBoolean(3, false),
                                argToken0.getStringValue(),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new LocalDeclarationWithLetDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // LocalDeclarationWithVar
                    if (nodeType_ == 26)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.LocalDeclarationWithVarPatternPeer peer_ = peer_2.createLocalDeclarationWithVar(
                                aInstance.getGeneralBoolean(0, false),
                                aInstance.getGeneralBoolean(1, false),
                                argToken0.getStringValue(),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new LocalDeclarationWithVarDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // LocalListDeclaration
                    if (nodeType_ == 27)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            // The list form shifts the layout down by one: boolean 0, int 1,
                            // boolean 2. ScratchSloppyDeclaration uses the same layout. Reusing
                            // the four-slot order of LocalDeclaration here would read the wrong
                            // values.
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.LocalListDeclarationPatternPeer peer_ = peer_2.createLocalListDeclaration(
                                aInstance.getGeneralBoolean(0, false),
                                aInstance.getGeneralInt(1, -1),
                                aInstance.getGeneralBoolean(2, false),
                                argToken0.getStringValue(),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new LocalListDeclarationDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // ScratchSloppyDeclaration
                    if (nodeType_ == 28)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.ScratchSloppyDeclarationPatternPeer peer_ = peer_2.createScratchSloppyDeclaration(
                                aInstance.getGeneralBoolean(0, false),
                                aInstance.getGeneralInt(1, -1),
                                aInstance.getGeneralBoolean(2, false),
                                argToken0.getStringValue(),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new ScratchSloppyDeclarationDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // MessageDeclaration
                    if (nodeType_ == 29)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
                            BaseToken argToken1 = aInstance.getBaseArgumentToken(1);
                            
                            // The general string in slot 0 falls back to null. Token 0 gives only
                            // a position, and token 1 supplies the name string with its position.
                            peer_2.createMessageDeclaration(
                                aInstance.getGeneralString(0, null),
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber(),
                                argToken1.getStringValue(),
                                argToken1.getLineNumber(),
                                argToken1.getCharacterNumber());
                        }
                    }
                    // Block
                    if (nodeType_ == 30)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            // A plain block and an expression take no tokens or general values.
                            // All of their content arrives through the nested decoder.
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.BlockPatternPeer peer_ = peer_2.createBlock();
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new BlockDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // PauseIfDeclaration
                    if (nodeType_ == 31)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.PauseIfDeclarationPatternPeer peer_ = peer_2.createPauseIfDeclaration(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new PauseIfDeclarationDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // PauseDeclaration
                    if (nodeType_ == 32)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            BaseToken argToken0 = aInstance.getBaseArgumentToken(0);
    
                            peer_2.createPauseDeclaration(
                                argToken0.getLineNumber(),
                                argToken0.getCharacterNumber());
                        }
                    }
                    // Expression
                    if (nodeType_ == 33)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            org.syrabex.gjava.taltavex.peg.base.JStatementPeer.ExpressionPatternPeer peer_ = peer_2.createExpression();
                            if (peer_ != null)
                            {
                                aInstance.updateConstruction( new ExpressionDecoder(peer_));
                                peer_.end();
                            }
                        }
                    }
                    // ExtraSemiColon
                    if (nodeType_ == 34)
                    {

                        JStatementPeer.Indirect peer_2 = this.peer_.getJStatementForStatement();
                        if (peer_2 != null)
                        {
                            // No arguments are passed and no peer is returned, so the only effect
                            // is recording that this statement occurred.
                            peer_2.createExtraSemiColon();
                        }
                    }
                }   
            }
        }

    }
