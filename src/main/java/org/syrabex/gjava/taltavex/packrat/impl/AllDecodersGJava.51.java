package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

// Decoders that turn parsed statement nodes into calls on a statement peer.
public final class AllDecodersGJava {

    /**
     * Decodes an event-block pattern node. Only sub-node 0 matters; all extra values and tokens
     * are accepted and discarded.
     */
    public static final class EventBlockDecoder implements NodeConstruction {
        private final JStatementPeer.EventBlockPatternPeer peer_;

        public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer){
            peer_=peer;
        }

        /**
         * This pattern has no extras or direct tokens that the peer needs, so these callbacks do
         * nothing. The interface requires them all the same.
         */
        public final void addExtraInt(int i, int x) { }
        public final void addExtraError(int i, ErrorInfo e) { }
        public final void addExtraMark(int i, BaseToken t) { }
        public final void addExtraBoolean(int i, boolean x) { }
        public final void addExtraString(int i, String x) { }
        public final void addSubToken(int i, BaseToken t) { }

        public final void addSubNode(int i, ResolvedPackratElement el) {
            // Sub-nodes other than index 0 are ignored.
            if(i==0){
            {
                // A null peer means nothing is decoded below this point. updateConstruction is
                // never called, so the element's children are dropped without any error.
                JEventBlockPatternPeer x = peer_.addJEventBlockForBlock();
                if(x!=null){
                    // end() is called only after updateConstruction has returned, so the event
                    // block peer is closed only once the element has been run through its
                    // JEventBlockDecoder. Moving end() above updateConstruction would close the
                    // peer before its contents are passed in.
                    el.updateConstruction( new JEventBlockDecoder(x) );
                    x.end();
                }
            }
            }
        }

    }

    /**
     * Decodes a block node by turning its sub-node 0 into one statement on the Indirect that the
     * peer hands out. Every non-leaf statement kind follows the same order: create the peer,
     * attach the matching decoder, then end the peer.
     */
    public static final class BlockDecoder implements NodeConstruction {
        private final JStatementPeer.BlockPatternPeer peer_;

        public BlockDecoder(JStatementPeer.BlockPatternPeer peer){
            peer_=peer;
        }

        /**
         * Extras and direct tokens on a block node are not used. Every value a statement needs is
         * read from the sub-node element itself.
         */
        public final void addExtraInt(int i, int x) { }
        public final void addExtraError(int i, ErrorInfo e) { }
        public final void addExtraMark(int i, BaseToken t) { }
        public final void addExtraBoolean(int i, boolean x) { }
        public final void addExtraString(int i, String x) { }
        public final void addSubToken(int i, BaseToken t) { }

        /**
         * Only sub-node 0 is handled, and its getType() value picks exactly one statement kind.
         * The numbers 0 to 34 must stay in step with the values getType returns. A value outside
         * that range falls through every test and the statement is lost silently.
         */
        public final void addSubNode(int i, ResolvedPackratElement el) {
            if(i==0){
                // These are separate ifs rather than else-ifs, but typ is fixed, so at most one
                // branch runs. Each branch fetches its own Indirect from the peer, so every
                // statement gets a fresh call to getJStatementForStatements.
                int typ = el.getType();
                if(typ==0){
                    // A null Indirect skips the whole statement. No argument token is read in that
                    // case, so a missing token never causes a failure on this path.
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        JStatementPeer.EventBlockPatternPeer y = x.createEventBlock();
                        if(y!=null){
                            // Within a block, an event block gets the EventBlockDecoder above,
                            // which in turn builds a JEventBlockDecoder for its single child.
                            el.updateConstruction( new EventBlockDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==1){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        JStatementPeer.UnknownBlockPatternPeer y = x.createUnknownBlock();
                        if(y!=null){
                            el.updateConstruction( new UnknownBlockDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==2){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        // Token 0 is the keyword and token 1 is the name. Neither is null-checked,
                        // so both must be present or the getter calls below throw
                        // NullPointerException. Positions passed to the peer come from these
                        // tokens, not from the element.
                        BaseToken kw = el.getBaseArgumentToken(0);
                        BaseToken nameToken = el.getBaseArgumentToken(1);
                        // The leading boolean defaults to false when the element lacks general
                        // slot 0. The keyword position and the name's position are passed
                        // separately.
                        JStatementPeer.BlockDefPatternPeer y = x.createBlockDef(
                            el.getGeneralBoolean(0, false),
                            kw.getLineNumber(),
                            kw.getCharacterNumber(),
                            nameToken.getStringValue(),
                            nameToken.getLineNumber(),
                            nameToken.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new BlockDefDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==3){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken kw = el.getBaseArgumentToken(0);
                        // Only the keyword token is read. Constructor definitions carry no name
                        // token.
                        JStatementPeer.ConstructorDefPatternPeer y = x.createConstructorDef(
                            el.getGeneralBoolean(0, false),
                            kw.getLineNumber(),
                            kw.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new ConstructorDefDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==4){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        // Types 4 to 7, 10, 11, 13, 15 and 19 all take their position from token 0
                        // and pass nothing else. They differ only in the creator and decoder used.
                        JStatementPeer.WeakBlockPatternPeer y = x.createWeakBlock(
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new WeakBlockDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==5){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        JStatementPeer.WeakBlockDotDotPatternPeer y = x.createWeakBlockDotDot(
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new WeakBlockDotDotDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==6){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        JStatementPeer.StrongBlockPatternPeer y = x.createStrongBlock(
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new StrongBlockDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==7){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        JStatementPeer.StrongBlockDotDotPatternPeer y = x.createStrongBlockDotDot(
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new StrongBlockDotDotDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==8){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        // A delete request returns no peer, so updateConstruction is not called
                        // and nothing under this element is visited.
                        x.createDeleteRequest(
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                    }
                }
                if(typ==9){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        // If-else, if, repeat and while share a shape: one boolean from general
                        // slot 0, defaulting to false, plus the position of token 0.
                        JStatementPeer.IfElsePatternPeer y = x.createIfElse(
                            el.getGeneralBoolean(0, false),
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new IfElseDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==10){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        JStatementPeer.SloppyBlockPatternPeer y = x.createSloppyBlock(
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new SloppyBlockDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==11){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        JStatementPeer.SloppyBlockDotDotPatternPeer y = x.createSloppyBlockDotDot(
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new SloppyBlockDotDotDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==12){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        JStatementPeer.IfPatternPeer y = x.createIf(
                            el.getGeneralBoolean(0, false),
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new IfDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==13){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        JStatementPeer.ForeverPatternPeer y = x.createForever(
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new ForeverDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==14){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        BaseToken n = el.getBaseArgumentToken(1);
                        // Token 0 gives the statement position and token 1 gives the scene name
                        // with its own position. Both tokens must be present.
                        x.createGoScene(
                            obr.getLineNumber(),
                            obr.getCharacterNumber(),
                            n.getStringValue(),
                            n.getLineNumber(),
                            n.getCharacterNumber()
                        );
                    }
                }
                if(typ==15){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        JStatementPeer.PromiseCallPatternPeer y = x.createPromiseCall(
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new PromiseCallDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==16){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        // getGeneralString falls back to null, and that null goes straight to
                        // createTrackDeclaration. The peer must accept a missing string.
                        JStatementPeer.TrackDeclarationPatternPeer y = x.createTrackDeclaration(
                            el.getGeneralString(0,null),
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new TrackDeclarationDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==17){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        JStatementPeer.RepeatPatternPeer y = x.createRepeat(
                            el.getGeneralBoolean(0, false),
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new RepeatDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==18){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        JStatementPeer.WhilePatternPeer y = x.createWhile(
                            el.getGeneralBoolean(0, false),
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new WhileDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==19){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken obr = el.getBaseArgumentToken(0);
                        JStatementPeer.RepeatUntilPatternPeer y = x.createRepeatUntil(
                            obr.getLineNumber(),
                            obr.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new RepeatUntilDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==20){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken n = el.getBaseArgumentToken(0);
                        // Yield, simple break and pause are leaf statements: only a position is
                        // passed and no decoder is attached.
                        x.createYield(
                            n.getLineNumber(),
                            n.getCharacterNumber()
                        );
                    }
                }
                if(typ==21){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken n = el.getBaseArgumentToken(0);
                        x.createBreakSimple(
                            n.getLineNumber(),
                            n.getCharacterNumber()
                        );
                    }
                }
                if(typ==22){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken n = el.getBaseArgumentToken(0);
                        // Break-if returns a peer, unlike simple break, so its children are
                        // decoded.
                        JStatementPeer.BreakIfPatternPeer y = x.createBreakIf(
                            n.getLineNumber(),
                            n.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new BreakIfDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==23){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken messageIDToken = el.getBaseArgumentToken(0);
                        // Two booleans are read at general slots 0 and 1, both defaulting to
                        // false. The message ID token supplies both the string value and the
                        // position.
                        x.createBroadcast(
                            el.getGeneralBoolean(0, false),
                            el.getGeneralBoolean(1, false),
                            messageIDToken.getStringValue(),
                            messageIDToken.getLineNumber(),
                            messageIDToken.getCharacterNumber()
                        );
                    }
                }
                if(typ==24){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken nameToken = el.getBaseArgumentToken(0);
                        // General slots are numbered apart from token slots. Here booleans sit at
                        // 0, 1 and 3 and the int at 2. Absent booleans read as false and an absent
                        // int reads as -1, so the peer must treat -1 as "not given".
                        JStatementPeer.LocalDeclarationPatternPeer y = x.createLocalDeclaration(
                            el.getGeneralBoolean(0, false),
                            el.getGeneralBoolean(1, false),
                            el.getGeneralInt(2, -1),
                            el.getGeneralBoolean(3, false),
                            nameToken.getStringValue(),
                            nameToken.getLineNumber(),
                            nameToken.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new LocalDeclarationDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==25){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken nameToken = el.getBaseArgumentToken(0);
                        // The argument layout is identical to type 24; only the creator and
                        // decoder differ.
                        JStatementPeer.LocalDeclarationWithLetPatternPeer y = x.createLocalDeclarationWithLet(
                            el.getGeneralBoolean(0, false),
                            el.getGeneralBoolean(1, false),
                            el.getGeneralInt(2, -1),
                            el.getGeneralBoolean(3, false),
                            nameToken.getStringValue(),
                            nameToken.getLineNumber(),
                            nameToken.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new LocalDeclarationWithLetDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==26){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken nameToken = el.getBaseArgumentToken(0);
                        // Unlike types 24 and 25, there is no int slot: only booleans at 0 and 1.
                        JStatementPeer.LocalDeclarationWithVarPatternPeer y = x.createLocalDeclarationWithVar(
                            el.getGeneralBoolean(0, false),
                            el.getGeneralBoolean(1, false),
                            nameToken.getStringValue(),
                            nameToken.getLineNumber(),
                            nameToken.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new LocalDeclarationWithVarDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==27){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken nameToken = el.getBaseArgumentToken(0);
                        // The slot layout differs from types 24 and 25: a boolean at 0, the int at
                        // 1 and a boolean at 2. The index pattern cannot be copied between
                        // declaration kinds.
                        JStatementPeer.LocalListDeclarationPatternPeer y = x.createLocalListDeclaration(
                            el.getGeneralBoolean(0, false),
                            el.getGeneralInt(1, -1),
                            el.getGeneralBoolean(2, false),
                            nameToken.getStringValue(),
                            nameToken.getLineNumber(),
                            nameToken.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new LocalListDeclarationDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==28){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken nameToken = el.getBaseArgumentToken(0);
                        // The slot layout matches type 27: a boolean, then an int defaulting to
                        // -1, then a boolean.
                        JStatementPeer.ScratchSloppyDeclarationPatternPeer y = x.createScratchSloppyDeclaration(
                            el.getGeneralBoolean(0, false),
                            el.getGeneralInt(1, -1),
                            el.getGeneralBoolean(2, false),
                            nameToken.getStringValue(),
                            nameToken.getLineNumber(),
                            nameToken.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new ScratchSloppyDeclarationDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==29){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken kwID = el.getBaseArgumentToken(0);
                        BaseToken nameToken = el.getBaseArgumentToken(1);
                        // This passes the general string at slot 0, which may be null, along with
                        // a keyword token and a name token. It is a leaf call like types 8, 14,
                        // 20, 21, 23, 32 and 34: no peer is returned, so any child elements of
                        // this node are never decoded.
                        x.createMessageDeclaration(
                            el.getGeneralString(0,null),
                            kwID.getLineNumber(),
                            kwID.getCharacterNumber(),
                            nameToken.getStringValue(),
                            nameToken.getLineNumber(),
                            nameToken.getCharacterNumber()
                        );
                    }
                }
                if(typ==30){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        // Type 30 nests a block inside a block by building another BlockDecoder.
                        // Decoding recurses as deep as the source nests blocks, and createBlock is
                        // given no position.
                        JStatementPeer.BlockPatternPeer y = x.createBlock();
                        if(y!=null){
                            el.updateConstruction( new BlockDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==31){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken n = el.getBaseArgumentToken(0);
                        JStatementPeer.PauseIfDeclarationPatternPeer y = x.createPauseIfDeclaration(
                            n.getLineNumber(),
                            n.getCharacterNumber()
                        );
                        if(y!=null){
                            el.updateConstruction( new PauseIfDeclarationDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==32){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        BaseToken n = el.getBaseArgumentToken(0);
                        x.createPauseDeclaration(
                            n.getLineNumber(),
                            n.getCharacterNumber()
                        );
                    }
                }
                if(typ==33){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        // An expression statement carries no token here. Its position, if any, has
                        // to come from the ExpressionDecoder contents.
                        JStatementPeer.ExpressionPatternPeer y = x.createExpression();
                        if(y!=null){
                            el.updateConstruction( new ExpressionDecoder(y) );
                            y.end();
                        }
                    }
                }
                if(typ==34){
                    JStatementPeer.Indirect x = peer_.getJStatementForStatements();
                    if(x!=null){
                        // A stray semicolon is reported to the peer rather than skipped. It
                        // carries no token or position.
                        x.createExtraSemiColon();
                    }
                }
            }
        }

    }
}
