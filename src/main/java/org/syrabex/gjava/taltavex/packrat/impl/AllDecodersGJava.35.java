package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Holds one decoder per grammar node. Each decoder wraps the peer for its node and turns sub-nodes
 * handed over by the packrat runtime into child peers, attaching a nested decoder where the child
 * has content of its own.
 */
public final class AllDecodersGJava
{

    /**
     * Builds the children of an event-block pattern. Only sub-node 0 carries content; every scalar
     * extra and token reported to this node is ignored.
     */
    public static final class EventBlockDecoder implements NodeConstruction
    {
        /**
         * Children are created through this peer, so it must be non-null by the time addSubNode is
         * called.
         */
        private final JStatementPeer.EventBlockPatternPeer peer_;
        
        public EventBlockDecoder( JStatementPeer.EventBlockPatternPeer peer )
        {
            peer_ = peer;
        }

        /**
         * The addExtra* and addSubToken callbacks are empty on purpose: this node takes nothing
         * from scalar values, errors, marks or raw tokens.
         */
        public final void addExtraInt(int i,int val)
        {
        }

        public final void addExtraError(int i,ErrorInfo errorInfo)
        {
        }

        public final void addExtraMark(int i,BaseToken val)
        {
        }

        public final void addExtraBoolean(int i,boolean val)
        {
        }

        public final void addExtraString(int i,String val)
        {
        }

        public final void addSubToken(int i,BaseToken val)
        {
        }

        /**
         * Any index other than 0 is dropped without effect.
         */
        public final void addSubNode(int i,ResolvedPackratElement val)
        {
            if(i==0) {
                // A null result means the peer declined the child. The sub-node's subtree is then
                // skipped entirely and no decoder is attached.
                JEventBlockPatternPeer peer = peer_.addJEventBlockForBlock();
                if(peer!=null)
                {
                    // The nested decoder must be attached before end() is called, so the child's
                    // own sub-nodes reach the child peer while it is still open.
                    val.updateConstruction(new JEventBlockDecoder(peer));
                peer.end();
                }
            }
        }
    }

    /**
     * Builds the single statement held by a strong dot-dot block. The sub-node's type number picks
     * one of 35 statement forms, 0 through 34.
     */
    public static final class StrongBlockDotDotDecoder implements NodeConstruction
    {
        private final JStatementPeer.StrongBlockDotDotPatternPeer peer_;
        
        public StrongBlockDotDotDecoder( JStatementPeer.StrongBlockDotDotPatternPeer peer )
        {
            peer_ = peer;
        }

        public final void addExtraInt(int i,int val)
        {
        }

        public final void addExtraError(int i,ErrorInfo errorInfo)
        {
        }

        public final void addExtraMark(int i,BaseToken val)
        {
        }

        public final void addExtraBoolean(int i,boolean val)
        {
        }

        public final void addExtraString(int i,String val)
        {
        }

        public final void addSubToken(int i,BaseToken val)
        {
        }

        /**
         * Only sub-node 0 is decoded. The scalar and token callbacks above are empty, so every
         * value a statement needs is read from the resolved element itself.
         */
        public final void addSubNode(int i,ResolvedPackratElement val)
        {
            if(i==0) {
            // Each type number maps to exactly one form, named in the comment beside it. The
            // branches are separate ifs, but because the values differ, at most one statement is
            // created per call. A type outside 0 to 34 creates nothing.
            int choiceType = val.getType();
            // Every branch follows the same shape. It first asks for the statement slot; if that
            // is null, the statement is dropped before any token is read. It then reads argument
            // tokens and general values, creates the typed peer, and, if that peer is non-null,
            // attaches a decoder and ends the peer.
            if(choiceType==0) {
                // COMBINATION: Statements / EventBlock
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                JStatementPeer.EventBlockPatternPeer peer = octuple.createEventBlock();
                if(peer!=null)
                {
                    val.updateConstruction(new EventBlockDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==1) {
                // COMBINATION: Statements / UnknownBlock
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                JStatementPeer.UnknownBlockPatternPeer peer = octuple.createUnknownBlock();
                if(peer!=null)
                {
                    val.updateConstruction(new UnknownBlockDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==2) {
                // COMBINATION: Statements / BlockDef
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                // Token 0 gives the source position reported for the statement. Token 1 gives the
                // block's name together with that name's own position.
                BaseToken token = val.getBaseArgumentToken(0);
                BaseToken valueToken = val.getBaseArgumentToken(1);
                // A missing general boolean is passed as false. Indices are counted per form, so
                // index 0 here has no link to index 0 in another branch.
                JStatementPeer.BlockDefPatternPeer peer = octuple.createBlockDef(val.getGeneralBoolean(0,false),
                        token.getLineNumber(),token.getCharacterNumber(),
                        valueToken.getStringValue(),valueToken.getLineNumber(),valueToken.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new BlockDefDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==3) {
                // COMBINATION: Statements / ConstructorDef
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.ConstructorDefPatternPeer peer = octuple.createConstructorDef(val.getGeneralBoolean(0,false),
                        token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new ConstructorDefDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==4) {
                // COMBINATION: Statements / WeakBlock
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.WeakBlockPatternPeer peer = octuple.createWeakBlock(token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new WeakBlockDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==5) {
                // COMBINATION: Statements / WeakBlockDotDot
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.WeakBlockDotDotPatternPeer peer = octuple.createWeakBlockDotDot(token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new WeakBlockDotDotDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==6) {
                // COMBINATION: Statements / StrongBlock
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.StrongBlockPatternPeer peer = octuple.createStrongBlock(token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new StrongBlockDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==7) {
                // COMBINATION: Statements / StrongBlockDotDot
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.StrongBlockDotDotPatternPeer peer = octuple.createStrongBlockDotDot(token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new StrongBlockDotDotDecoder(peer));
                peer.end();
                }
                }
            }
            // A delete request has no nested content, so no peer is returned, no decoder is
            // attached and end() is never called. The same holds for GoScene, Yield, BreakSimple,
            // Broadcast, MessageDeclaration, PauseDeclaration and ExtraSemiColon.
            if(choiceType==8) {
                // COMBINATION: Statements / DeleteRequest
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                octuple.createDeleteRequest(token.getLineNumber(),token.getCharacterNumber());
                }
            }
            if(choiceType==9) {
                // COMBINATION: Statements / IfElse
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.IfElsePatternPeer peer = octuple.createIfElse(val.getGeneralBoolean(0,false),
                        token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new IfElseDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==10) {
                // COMBINATION: Statements / SloppyBlock
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.SloppyBlockPatternPeer peer = octuple.createSloppyBlock(token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new SloppyBlockDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==11) {
                // COMBINATION: Statements / SloppyBlockDotDot
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.SloppyBlockDotDotPatternPeer peer = octuple.createSloppyBlockDotDot(token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new SloppyBlockDotDotDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==12) {
                // COMBINATION: Statements / If
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.IfPatternPeer peer = octuple.createIf(val.getGeneralBoolean(0,false),
                        token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new IfDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==13) {
                // COMBINATION: Statements / Forever
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.ForeverPatternPeer peer = octuple.createForever(token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new ForeverDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==14) {
                // COMBINATION: Statements / GoScene
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                BaseToken valueToken = val.getBaseArgumentToken(1);
                // The position comes from token 0. The scene name string and its position come
                // from token 1.
                octuple.createGoScene(token.getLineNumber(),token.getCharacterNumber(),
                        valueToken.getStringValue(),valueToken.getLineNumber(),valueToken.getCharacterNumber());
                }
            }
            if(choiceType==15) {
                // COMBINATION: Statements / PromiseCall
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.PromiseCallPatternPeer peer = octuple.createPromiseCall(token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new PromiseCallDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==16) {
                // COMBINATION: Statements / TrackDeclaration
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                // A missing general string is passed as null, so the track peer must accept a null
                // name.
                JStatementPeer.TrackDeclarationPatternPeer peer = octuple.createTrackDeclaration(val.getGeneralString(0,null),
                        token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new TrackDeclarationDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==17) {
                // COMBINATION: Statements / Repeat
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.RepeatPatternPeer peer = octuple.createRepeat(val.getGeneralBoolean(0,false),
                        token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new RepeatDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==18) {
                // COMBINATION: Statements / While
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.WhilePatternPeer peer = octuple.createWhile(val.getGeneralBoolean(0,false),
                        token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new WhileDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==19) {
                // COMBINATION: Statements / RepeatUntil
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.RepeatUntilPatternPeer peer = octuple.createRepeatUntil(token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new RepeatUntilDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==20) {
                // COMBINATION: Statements / Yield
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                octuple.createYield(token.getLineNumber(),token.getCharacterNumber());
                }
            }
            if(choiceType==21) {
                // COMBINATION: Statements / BreakSimple
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                octuple.createBreakSimple(token.getLineNumber(),token.getCharacterNumber());
                }
            }
            if(choiceType==22) {
                // COMBINATION: Statements / BreakIf
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.BreakIfPatternPeer peer = octuple.createBreakIf(token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new BreakIfDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==23) {
                // COMBINATION: Statements / Broadcast
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                // Broadcast reads two flags, at indices 0 and 1, and uses token 0 both for its
                // string value and for its position.
                octuple.createBroadcast(val.getGeneralBoolean(0,false),val.getGeneralBoolean(1,false),
                        token.getStringValue(),token.getLineNumber(),token.getCharacterNumber());
                }
            }
            if(choiceType==24) {
                // COMBINATION: Statements / LocalDeclaration
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                // The general slots run flag 0, flag 1, int 2 and flag 3. If the int is absent, -1
                // is passed; for example, a declaration with no int value reaches the peer as -1.
                // The name string and the position both come from token 0.
                JStatementPeer.LocalDeclarationPatternPeer peer = octuple.createLocalDeclaration(val.getGeneralBoolean(0,false),
                        val.getGeneralBoolean(1,false),val.getGeneralInt(2,-1),val.getGeneralBoolean(3,false),token.getStringValue(),
                        token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new LocalDeclarationDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==25) {
                // COMBINATION: Statements / LocalDeclarationWithLet
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                // This uses the same slot layout as a plain local declaration: flags 0 and 1, int
                // 2 defaulting to -1, then flag 3.
                JStatementPeer.LocalDeclarationWithLetPatternPeer peer = octuple.createLocalDeclarationWithLet(val.getGeneralBoolean(0,false),
                        val.getGeneralBoolean(1,false),val.getGeneralInt(2,-1),val.getGeneralBoolean(3,false),token.getStringValue(),
                        token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new LocalDeclarationWithLetDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==26) {
                // COMBINATION: Statements / LocalDeclarationWithVar
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                // This form has only two flags and no int slot, so it must not reuse the index
                // layout of the other declaration forms.
                JStatementPeer.LocalDeclarationWithVarPatternPeer peer = octuple.createLocalDeclarationWithVar(val.getGeneralBoolean(0,false),
                        val.getGeneralBoolean(1,false),token.getStringValue(),
                        token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new LocalDeclarationWithVarDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==27) {
                // COMBINATION: Statements / LocalListDeclaration
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                // The layout here is shifted compared with LocalDeclaration: flag 0, int 1
                // (defaulting to -1), then flag 2.
                JStatementPeer.LocalListDeclarationPatternPeer peer = octuple.createLocalListDeclaration(val.getGeneralBoolean(0,false),
                        val.getGeneralInt(1,-1),val.getGeneralBoolean(2,false),token.getStringValue(),
                        token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new LocalListDeclarationDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==28) {
                // COMBINATION: Statements / ScratchSloppyDeclaration
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                // This uses the same layout as LocalListDeclaration: flag 0, int 1 defaulting to
                // -1, flag 2.
                JStatementPeer.ScratchSloppyDeclarationPatternPeer peer = octuple.createScratchSloppyDeclaration(val.getGeneralBoolean(0,false),
                        val.getGeneralInt(1,-1),val.getGeneralBoolean(2,false),token.getStringValue(),
                        token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new ScratchSloppyDeclarationDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==29) {
                // COMBINATION: Statements / MessageDeclaration
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                BaseToken valueToken = val.getBaseArgumentToken(1);
                // General string 0 defaults to null. Token 0 supplies the declaration's position,
                // and token 1 supplies a second string and its own position.
                octuple.createMessageDeclaration(val.getGeneralString(0,null),token.getLineNumber(),token.getCharacterNumber(),
                        valueToken.getStringValue(),valueToken.getLineNumber(),valueToken.getCharacterNumber());
                }
            }
            // A plain block, like event blocks and expressions, is created without any token. It
            // takes no position or flags, only nested content.
            if(choiceType==30) {
                // COMBINATION: Statements / Block
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                JStatementPeer.BlockPatternPeer peer = octuple.createBlock();
                if(peer!=null)
                {
                    val.updateConstruction(new BlockDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==31) {
                // COMBINATION: Statements / PauseIfDeclaration
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                JStatementPeer.PauseIfDeclarationPatternPeer peer = octuple.createPauseIfDeclaration(token.getLineNumber(),token.getCharacterNumber());
                if(peer!=null)
                {
                    val.updateConstruction(new PauseIfDeclarationDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==32) {
                // COMBINATION: Statements / PauseDeclaration
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                BaseToken token = val.getBaseArgumentToken(0);
                octuple.createPauseDeclaration(token.getLineNumber(),token.getCharacterNumber());
                }
            }
            if(choiceType==33) {
                // COMBINATION: Statements / Expression
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                JStatementPeer.ExpressionPatternPeer peer = octuple.createExpression();
                if(peer!=null)
                {
                    val.updateConstruction(new ExpressionDecoder(peer));
                peer.end();
                }
                }
            }
            if(choiceType==34) {
                // COMBINATION: Statements / ExtraSemiColon
                JStatementPeer.Indirect octuple = peer_.getJStatementForStatements();
                if (octuple!=null){
                // An extra semicolon carries no position, value or content; only its presence is
                // recorded.
                octuple.createExtraSemiColon();
                }
            }
            }
        }
    }

    /**
     * Wraps an if-else peer. All scalar extras and tokens reported to it are ignored, so the
     * condition and branches can only arrive as sub-nodes.
     */
    public static final class IfElseDecoder implements NodeConstruction
    {
        private final JStatementPeer.IfElsePatternPeer peer_;
        
        public IfElseDecoder( JStatementPeer.IfElsePatternPeer peer )
        {
            peer_ = peer;
        }

        /**
         * These empty callbacks mean this node takes nothing from scalar values, errors, marks,
         * strings or raw tokens.
         */
        public final void addExtraInt(int i,int val)
        {
        }

        public final void addExtraError(int i,ErrorInfo errorInfo)
        {
        }

        public final void addExtraMark(int i,BaseToken val)
        {
        }

        public final void addExtraBoolean(int i,boolean val)
        {
        }

        public final void addExtraString(int i,String val)
        {
        }

        public final void addSubToken(int i,BaseToken val)
        {
        }
    }
}
