package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JFileStatmentBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Nested decoders that turn parsed statement nodes into calls on the statement
 * peers. Each decoder receives its parsed parts and passes them on, and a
 * block-level decoder dispatches by node type.
 */
public final class AllDecodersGJava {

    // Peer Decoders
    //JEVentBLock
    public static final class EventBlockDecoder
            implements NodeConstruction {
        /**
         * The peer is fixed for the life of this decoder, and every child event block is created
         * on it.
         */
        private final JStatementPeer.EventBlockPatternPeer peer_;
        /**
         * The peer is stored without a null check, so a null peer fails only when the first
         * argument-0 sub-node arrives.
         */
        public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer) {
            peer_ = peer;
        }

            
        /**
         * Extra ints, errors, marks, booleans, strings and plain sub-tokens are ignored by this
         * decoder. Only sub-nodes reach the peer.
         */
        @Override
        public final void addExtraInt(int argumentNumber, int arg){
        }
            
            
        /**
         * Errors attached to this node are dropped here and not passed to the peer.
         */
        @Override
        public final void addExtraError(int argumentNumber, ErrorInfo error) {
        }
            
        @Override
        public final void addExtraMark(int argumentNumber, BaseToken token) {
        }
            
            
        @Override
        public final void addExtraBoolean(int argumentNumber, boolean arg){
        }
            
            
        @Override
        public final void addExtraString(int argumentNumber, String arg){
        }
            
        /**
         * Plain sub-tokens are ignored here. Only sub-nodes produce calls on the peer.
         */
        @Override
        public final void addSubToken(int argumentNumber, BaseToken subToken){
        }
            
        /**
         * Opens a child event block on the peer for each sub-node in argument 0, and feeds the
         * sub-node to a decoder for that child.
         */
        @Override
        public final void addSubNode(
                final int argumentNumber, 
                final ResolvedPackratElement subRpe)
        {
            // Sub-nodes under argument numbers other than 0 are ignored.
            if(argumentNumber == 0) {
                // The do/while(false) runs exactly once and only scopes the local peer variable.
                do {
                    // One child event block is requested per argument-0 sub-node, so repeated
                    // sub-nodes each open their own child.
                    final JEventBlockPatternPeer newPeer 
                            = peer_.addJEventBlockForBlock();
                    // A null child peer means the sub-node is skipped. No decoder is attached and
                    // end() is not called.
                    if(newPeer != null) {
                        // The sub-node is decoded into the fresh child peer before end() closes
                        // it. Swapping these two lines would end the child before its content
                        // arrives.
                        subRpe.updateConstruction(new JEventBlockDecoder(newPeer));
                        newPeer.end();
                    }
                }while(false);
            }
        }
    }

    //JFileStatmentBlock    
    public static final class JFileStatmentBlockDecoder
            implements NodeConstruction {
        /**
         * The peer is fixed for the life of this decoder. Every decoded statement is requested
         * from it through its own Indirect.
         */
        private final JFileStatmentBlockPatternPeer peer_;
        /**
         * The peer is stored without a null check, so a null peer fails only when the first
         * argument-0 sub-node arrives. Nodes under other argument numbers never touch it.
         */
        public JFileStatmentBlockDecoder(JFileStatmentBlockPatternPeer peer) {
            peer_ = peer;
        }
            
        /**
         * As with the event block decoder, extra values, errors, marks and sub-tokens are ignored.
         * The statement's values are instead read from the sub-node itself in addSubNode.
         */
        @Override
        public final void addExtraInt(
                final int argumentNumber, 
                final int arg)
        {
        }    
            
        /**
         * Errors attached to this node are dropped here and not passed to the peer.
         */
        @Override
        public final void addExtraError(
                final int argumentNumber, 
                final ErrorInfo error)
        {
            
        }
            
        @Override
        public final void addExtraMark(
                final int argumentNumber, 
                final BaseToken token)
        {
            
        }
            
            
                
            
        @Override
        public final void addExtraBoolean(
                final int argumentNumber, 
                final boolean arg)
        {
        }
            
            
                
            
        @Override
        public final void addExtraString(
                final int argumentNumber, 
                final String arg)
        {
        }
            
        /**
         * Plain sub-tokens are ignored. The tokens each statement needs are read from the sub-node
         * with getBaseArgumentToken.
         */
        @Override
        public final void addSubToken(
                final int argumentNumber, 
                final BaseToken subToken)
        {
            
        }
        
        /**
         * Turns one parsed statement under argument 0 into a statement on the peer. The node type
         * picks the create call and which tokens and general values are read.
         */
        @Override
        public final void addSubNode(
                final int argumentNumber, 
                final ResolvedPackratElement subRpe)
        {
            // Only argument 0 carries the statement. Sub-nodes under any other argument number are
            // ignored.
            if(argumentNumber == 0) {
                // Dispatch depends on the numbers 0 to 34 matching the type numbers the parsed
                // node reports for each statement form. Renumbering on either side sends a node to
                // the wrong create call with the wrong argument reads. There is no default branch,
                // so a type outside 0 to 34 is dropped silently and no statement is requested from
                // the peer.
                switch(subRpe.getType()) {
                    case 0:
                        // The do/while(false) runs exactly once and holds no break. It only scopes
                        // the locals of this case, so the same names can be reused in every case.
                        do {
                            // Each case asks the peer for its own Indirect, so one statement is
                            // requested for every matched sub-node, including the kinds that get
                            // no peer back. When the Indirect is null, the whole sub-node is
                            // skipped. Nothing is created, no decoder is attached and end() is not
                            // called.
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final JStatementPeer.EventBlockPatternPeer newPeer 
                                            = result.createEventBlock();
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new EventBlockDecoder(newPeer));
                                    // The order matters in every case: the new decoder is attached
                                    // to the sub-node first, and only then is end() called. The
                                    // peer is therefore closed only after the sub-node has been
                                    // handed to its decoder. Calling end() first would close the
                                    // peer before its parts arrive.
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 1:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final JStatementPeer.UnknownBlockPatternPeer newPeer 
                                            = result.createUnknownBlock();
                                // The unknown block takes no position, so no token is read from
                                // the node.
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new UnknownBlockDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 2:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                // Both tokens are read up front, before the peer call, so a
                                // missing token fails before anything is created.
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final BaseToken token1 = subRpe.getBaseArgumentToken(1);
                                // Token 0 supplies only a position, while the name string and its
                                // own position come from token 1. The tokens are used without a
                                // null check, so a node of this type lacking either token throws
                                // NullPointerException here.
                                final JStatementPeer.BlockDefPatternPeer newPeer 
                                            = result.createBlockDef(
                                                    subRpe.getGeneralBoolean(0, false),
                                                    token0.getLineNumber(), token0.getCharacterNumber(),
                                                    token1.getStringValue(), 
                                                    token1.getLineNumber(), token1.getCharacterNumber());
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new BlockDefDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 3:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.ConstructorDefPatternPeer newPeer 
                                            = result.createConstructorDef(
                                                subRpe.getGeneralBoolean(0, false),
                                                token0.getLineNumber(), token0.getCharacterNumber()
                                                );
                                // A null peer from createConstructorDef skips decoding of the
                                // sub-node, just as in the other cases.
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new ConstructorDefDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 4:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.WeakBlockPatternPeer newPeer 
                                            = result.createWeakBlock(
                                                    token0.getLineNumber(), token0.getCharacterNumber());
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new WeakBlockDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 5:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.WeakBlockDotDotPatternPeer newPeer 
                                            = result.createWeakBlockDotDot(
                                                    token0.getLineNumber(), token0.getCharacterNumber());
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new WeakBlockDotDotDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 6:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.StrongBlockPatternPeer newPeer 
                                            = result.createStrongBlock(
                                                    token0.getLineNumber(), token0.getCharacterNumber());
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new StrongBlockDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 7:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.StrongBlockDotDotPatternPeer newPeer 
                                            = result.createStrongBlockDotDot(
                                                    token0.getLineNumber(), token0.getCharacterNumber());
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new StrongBlockDotDotDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 8:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                // Delete returns no peer, so no decoder is attached to the
                                // sub-node and end() is not called. Only the position of token 0
                                // is passed on.
                                result.createDeleteRequest(
                                                token0.getLineNumber(), token0.getCharacterNumber());
                                //delete has no peer.
                            }
                        }while(false);
                        break;
                    case 9:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.IfElsePatternPeer newPeer 
                                            = result.createIfElse(
                                                subRpe.getGeneralBoolean(0, false),
                                                token0.getLineNumber(), token0.getCharacterNumber()
                                                );
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new IfElseDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 10:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.SloppyBlockPatternPeer newPeer 
                                            = result.createSloppyBlock(
                                                    token0.getLineNumber(), token0.getCharacterNumber());
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new SloppyBlockDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 11:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.SloppyBlockDotDotPatternPeer newPeer 
                                            = result.createSloppyBlockDotDot(
                                                    token0.getLineNumber(), token0.getCharacterNumber());
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new SloppyBlockDotDotDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 12:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.IfPatternPeer newPeer 
                                            = result.createIf(
                                                subRpe.getGeneralBoolean(0, false),
                                                token0.getLineNumber(), token0.getCharacterNumber()
                                                );
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new IfDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 13:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.ForeverPatternPeer newPeer 
                                            = result.createForever(
                                                token0.getLineNumber(), token0.getCharacterNumber()
                                                );
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new ForeverDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 14:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final BaseToken token1 = subRpe.getBaseArgumentToken(1);
                                // Go-scene returns no peer. Token 0 gives the statement position,
                                // and token 1 gives the target string with its own position.
                                result.createGoScene(
                                            token0.getLineNumber(), token0.getCharacterNumber(),
                                            token1.getStringValue(),
                                            token1.getLineNumber(), token1.getCharacterNumber()
                                            );
                                //go scene has no peer.
                            }
                        }while(false);
                        break;
                    case 15:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.PromiseCallPatternPeer newPeer 
                                            = result.createPromiseCall(
                                                    token0.getLineNumber(), token0.getCharacterNumber());
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new PromiseCallDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 16:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                // The string at general position 0 is read with null alongside it,
                                // so the track declaration peer may be given null as its name.
                                final JStatementPeer.TrackDeclarationPatternPeer newPeer 
                                            = result.createTrackDeclaration(
                                                subRpe.getGeneralString(0, null),
                                                token0.getLineNumber(), token0.getCharacterNumber()
                                                );
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new TrackDeclarationDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 17:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.RepeatPatternPeer newPeer 
                                            = result.createRepeat(
                                                subRpe.getGeneralBoolean(0, false),
                                                token0.getLineNumber(), token0.getCharacterNumber()
                                                );
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new RepeatDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 18:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.WhilePatternPeer newPeer 
                                            = result.createWhile(
                                                subRpe.getGeneralBoolean(0, false),
                                                token0.getLineNumber(), token0.getCharacterNumber()
                                                );
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new WhileDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 19:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.RepeatUntilPatternPeer newPeer 
                                            = result.createRepeatUntil(
                                                    token0.getLineNumber(), token0.getCharacterNumber());
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new RepeatUntilDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 20:
                        // Yield takes only the position of token 0 and returns no peer, so nothing
                        // is attached to the node.
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                result.createYield(
                                            token0.getLineNumber(), token0.getCharacterNumber());
                                //yield has no peer.
                            }
                        }while(false);
                        break;
                    case 21:
                        // Break takes only the position of token 0 and returns no peer, so nothing
                        // is attached to the node.
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                result.createBreakSimple(
                                            token0.getLineNumber(), token0.getCharacterNumber());
                                //simple break has no peer.
                            }
                        }while(false);
                        break;
                    case 22:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.BreakIfPatternPeer newPeer 
                                            = result.createBreakIf(
                                                    token0.getLineNumber(), token0.getCharacterNumber());
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new BreakIfDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 23:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                // Broadcast takes its name and its position from the same token 0,
                                // and it reads booleans at positions 0 and 1. No peer comes back,
                                // so no decoder is attached to the node.
                                result.createBroadcast(
                                        subRpe.getGeneralBoolean(0, false),
                                        subRpe.getGeneralBoolean(1, false),
                                        token0.getStringValue(),
                                        token0.getLineNumber(), token0.getCharacterNumber());
                                //broadcast has no peer.
                            }
                        }while(false);
                        break;
                    case 24:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                // General values share one position sequence across kinds. Here
                                // positions 0, 1 and 3 are booleans and position 2 is an int,
                                // while tokens are counted separately from 0. Moving a value to
                                // another position means changing which getter reads it. Each read
                                // passes false or -1 alongside the position.
                                final JStatementPeer.LocalDeclarationPatternPeer newPeer 
                                            = result.createLocalDeclaration(
                                                    subRpe.getGeneralBoolean(0, false),
                                                    subRpe.getGeneralBoolean(1, false),
                                                    subRpe.getGeneralInt(2, -1),
                                                    subRpe.getGeneralBoolean(3, false),
                                                    token0.getStringValue(),
                                                    token0.getLineNumber(), token0.getCharacterNumber()
                                                    );
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new LocalDeclarationDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 25:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.LocalDeclarationWithLetPatternPeer newPeer 
                                            = result.createLocalDeclarationWithLet(
                                                    subRpe.getGeneralBoolean(0, false),
                                                    subRpe.getGeneralBoolean(1, false),
                                                    subRpe.getGeneralInt(2, -1),
                                                    subRpe.getGeneralBoolean(3, false),
                                                    token0.getStringValue(),
                                                    token0.getLineNumber(), token0.getCharacterNumber()
                                                    );
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new LocalDeclarationWithLetDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 26:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                // Only positions 0 and 1 are read here, both booleans. Unlike
                                // cases 24 and 25 there is no int, so the node for this form
                                // carries fewer general values.
                                final JStatementPeer.LocalDeclarationWithVarPatternPeer newPeer 
                                            = result.createLocalDeclarationWithVar(
                                                    subRpe.getGeneralBoolean(0, false),
                                                    subRpe.getGeneralBoolean(1, false),
                                                    token0.getStringValue(),
                                                    token0.getLineNumber(), token0.getCharacterNumber()
                                                    );
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new LocalDeclarationWithVarDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 27:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                // The positions differ from cases 24 and 25. Position 0 is a
                                // boolean, 1 the int and 2 a boolean, and there is no fourth
                                // value. Copying the reads from case 24 would mix up the slots.
                                final JStatementPeer.LocalListDeclarationPatternPeer newPeer 
                                            = result.createLocalListDeclaration(
                                                    subRpe.getGeneralBoolean(0, false),
                                                    subRpe.getGeneralInt(1, -1),
                                                    subRpe.getGeneralBoolean(2, false),
                                                    token0.getStringValue(),
                                                    token0.getLineNumber(), token0.getCharacterNumber()
                                                    );
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new LocalListDeclarationDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 28:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.ScratchSloppyDeclarationPatternPeer newPeer 
                                            = result.createScratchSloppyDeclaration(
                                                    subRpe.getGeneralBoolean(0, false),
                                                    subRpe.getGeneralInt(1, -1),
                                                    subRpe.getGeneralBoolean(2, false),
                                                    token0.getStringValue(),
                                                    token0.getLineNumber(), token0.getCharacterNumber()
                                                    );
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new ScratchSloppyDeclarationDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 29:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final BaseToken token1 = subRpe.getBaseArgumentToken(1);
                                // The string at general position 0 is passed with null alongside
                                // it, so the peer may receive null. The name comes from token 1
                                // and the leading position from token 0.
                                result.createMessageDeclaration(
                                        subRpe.getGeneralString(0, null), 
                                        token0.getLineNumber(), token0.getCharacterNumber(),
                                        token1.getStringValue(), 
                                        token1.getLineNumber(), token1.getCharacterNumber()
                                        );
                                //message declarations have no peer.
                            }
                        }while(false);
                        break;
                    case 30:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                // Plain blocks here and expressions in case 33 take no position,
                                // so the node's tokens are never read for them. Their content
                                // reaches the peer only through the attached decoder.
                                final JStatementPeer.BlockPatternPeer newPeer 
                                            = result.createBlock();
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new BlockDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 31:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                final JStatementPeer.PauseIfDeclarationPatternPeer newPeer 
                                            = result.createPauseIfDeclaration(
                                                    token0.getLineNumber(), token0.getCharacterNumber());
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new PauseIfDeclarationDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 32:
                        // Pause takes only the position of token 0 and returns no peer, so nothing
                        // is attached to the node.
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final BaseToken token0 = subRpe.getBaseArgumentToken(0);
                                result.createPauseDeclaration(
                                            token0.getLineNumber(), token0.getCharacterNumber());
                                //pause has no peer.
                            }
                        }while(false);
                        break;
                    case 33:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                final JStatementPeer.ExpressionPatternPeer newPeer 
                                            = result.createExpression();
                                if(newPeer != null) {
                                    subRpe.updateConstruction(new ExpressionDecoder(newPeer));
                                    newPeer.end();
                                }
                            }
                        }while(false);
                        break;
                    case 34:
                        do {
                            final JStatementPeer.Indirect result 
                                    = peer_.getJStatementForStatement();
                            if(result != null) {
                                // The extra semicolon reads neither tokens nor values from the
                                // node, but it still takes one statement from the peer before
                                // being recorded.
                                result.createExtraSemiColon();
                                //extra ; has no peer.
                            }
                        }while(false);
                        break;
                    
                }
            }
        }
    }
    
}
