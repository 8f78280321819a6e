package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * This holds NodeConstruction decoders that turn resolved packrat elements into calls on peers.
 * Each decoder wraps one peer and adds children to it, built from the element's sub-nodes.
 */
public final class AllDecodersGJava
{
    /**
     * This decodes an event block pattern. Only sub-node 0 is used, to create a JEventBlock under
     * peer_. Extras and sub-tokens carry nothing it reads.
     */
    public static final class EventBlockDecoder implements NodeConstruction
    {
        /**
         * This is the peer that receives the event block built from sub-node 0. It is set once, in
         * the constructor.
         */
        private final JStatementPeer.EventBlockPatternPeer peer_;
        
        public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer)
        {
            peer_ = peer;
        }
        
        /**
         * None of the extras or sub-tokens are used by this pattern, so all of these callbacks
         * discard their input.
         */
        @Override
        public final void addExtraInt(int indexSlot, int value) { }
        
        @Override
        public final void addExtraError(int indexSlot, ErrorInfo error) { }
        
        @Override
        public final void addExtraMark(int indexSlot, BaseToken markToken) { }
        
        @Override
        public final void addExtraBoolean(int indexSlot, boolean value) { }
        
        @Override
        public final void addExtraString(int indexSlot, String value) { }
                
        @Override
        public final void addSubToken(int subTokenIndex, BaseToken token)
        {
        }
        
        @Override
        public final void addSubNode(int subNodeIndex, ResolvedPackratElement node)
        {
            // Only the first sub-node is decoded; any other index is ignored.
            if (subNodeIndex == 0)
            {
                // A null result means no event block was created, so the sub-node is left
                // undecoded and nothing is ended.
                JEventBlockPatternPeer child = peer_.addJEventBlockForBlock();
                if (child != null)
                {
                    node.updateConstruction(new JEventBlockDecoder(child));
                    child.end();
                }
            }
        }
    }
    
    /**
     * This decodes one statement into peer_. Sub-node 0 is the statement, and its element type
     * picks which factory method on the peer's Indirect is called.
     */
    public static final class StrongBlockDecoder implements NodeConstruction
    {
        /**
         * Every statement decoded here is created through this peer's Indirect. It is set once, in
         * the constructor.
         */
        private final JStatementPeer.StrongBlockPatternPeer peer_;
        
        public StrongBlockDecoder(JStatementPeer.StrongBlockPatternPeer peer)
        {
            peer_ = peer;
        }
        
        /**
         * As in EventBlockDecoder, extras and sub-tokens are discarded. Everything needed comes
         * from sub-node 0 and its own argument tokens and general values.
         */
        @Override
        public final void addExtraInt(int indexSlot, int value) { }
        
        @Override
        public final void addExtraError(int indexSlot, ErrorInfo error) { }
        
        @Override
        public final void addExtraMark(int indexSlot, BaseToken markToken) { }
        
        @Override
        public final void addExtraBoolean(int indexSlot, boolean value) { }
        
        @Override
        public final void addExtraString(int indexSlot, String value) { }
                
        @Override
        public final void addSubToken(int subTokenIndex, BaseToken token)
        {
        }
        
        @Override
        public final void addSubNode(int subNodeIndex, ResolvedPackratElement node)
        {
            // Any sub-node index other than 0 is ignored.
            if (subNodeIndex == 0)
            {
                // The element type selects which kind of statement to create
                int type = node.getType();
                // These are separate ifs, not an else-if chain, but type holds a single value, so
                // at most one branch runs. A type outside 0 to 34 matches none, and the sub-node
                // is dropped without any error.
                if (type == 0)
                {
                    // Every branch asks the peer for its Indirect anew. When that is null the
                    // statement is skipped entirely, and none of its nested content is decoded.
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        JStatementPeer.EventBlockPatternPeer child = indirect.createEventBlock();
                        // A null child means the peer returned nothing to fill. The sub-node is
                        // then neither decoded further nor ended.
                        if (child != null)
                        {
                            // The nested decoder is attached before end() is called, so the child
                            // is ended only after the sub-node has been handed a construction that
                            // adds to it. Keep this order in every branch below.
                            node.updateConstruction(new EventBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 1)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        JStatementPeer.UnknownBlockPatternPeer child = indirect.createUnknownBlock();
                        if (child != null)
                        {
                            node.updateConstruction(new UnknownBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 2)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        // Argument token 0 is the keyword and token 1 the block name. Both are
                        // dereferenced without a null check, so the element must carry both
                        // tokens.
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        BaseToken blockNameToken = node.getBaseArgumentToken(1);
                        // General boolean 0 is read with false as its fallback. It is passed
                        // first, ahead of the two positions.
                        JStatementPeer.BlockDefPatternPeer child = indirect.createBlockDef(node.getGeneralBoolean(0, false),
                                keywordToken.getLineNumber(), keywordToken.getCharacterNumber(),
                                blockNameToken.getStringValue(), blockNameToken.getLineNumber(),
                                blockNameToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new BlockDefDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 3)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        // Only token 0 is read here. The constructor body is filled in by
                        // ConstructorDefDecoder.
                        JStatementPeer.ConstructorDefPatternPeer child = indirect.createConstructorDef(node.getGeneralBoolean(0, false),
                                keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new ConstructorDefDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 4)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        // Only the keyword's line and character position are passed. The block's
                        // body reaches the child through WeakBlockDecoder.
                        JStatementPeer.WeakBlockPatternPeer child = indirect.createWeakBlock(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new WeakBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 5)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        JStatementPeer.WeakBlockDotDotPatternPeer child = indirect.createWeakBlockDotDot(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new WeakBlockDotDotDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 6)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        JStatementPeer.StrongBlockPatternPeer child = indirect.createStrongBlock(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            // This branch nests another StrongBlockDecoder. Strong blocks can
                            // therefore contain strong blocks to whatever depth the parsed input
                            // has.
                            node.updateConstruction(new StrongBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 7)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        JStatementPeer.StrongBlockDotDotPatternPeer child = indirect.createStrongBlockDotDot(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new StrongBlockDotDotDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 8)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        // This is a leaf statement: the create call returns nothing to nest into,
                        // so the node's construction is left untouched. Types 14, 20, 21, 23, 29,
                        // 32 and 34 follow the same pattern.
                        indirect.createDeleteRequest(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                    }
                }
                if (type == 9)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        // General boolean 0, with fallback false, is the one flag passed. The same
                        // shape is used for types 3, 12, 17 and 18.
                        JStatementPeer.IfElsePatternPeer child = indirect.createIfElse(node.getGeneralBoolean(0, false),
                                keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new IfElseDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 10)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        JStatementPeer.SloppyBlockPatternPeer child = indirect.createSloppyBlock(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new SloppyBlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 11)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        JStatementPeer.SloppyBlockDotDotPatternPeer child = indirect.createSloppyBlockDotDot(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new SloppyBlockDotDotDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 12)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        JStatementPeer.IfPatternPeer child = indirect.createIf(node.getGeneralBoolean(0, false),
                                keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new IfDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 13)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        JStatementPeer.ForeverPatternPeer child = indirect.createForever(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new ForeverDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 14)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        // Token 0 is the keyword and token 1 the scene name. The scene name's own
                        // string and position are passed after the keyword position.
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        BaseToken sceneNameToken = node.getBaseArgumentToken(1);
                        indirect.createGoScene(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(),
                                sceneNameToken.getStringValue(), sceneNameToken.getLineNumber(),
                                sceneNameToken.getCharacterNumber());
                    }
                }
                if (type == 15)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        JStatementPeer.PromiseCallPatternPeer child = indirect.createPromiseCall(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new PromiseCallDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 16)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        // General string 0 falls back to null, and a null value is passed to the
                        // peer unchanged.
                        JStatementPeer.TrackDeclarationPatternPeer child = indirect.createTrackDeclaration(node.getGeneralString(0, null),
                                keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new TrackDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 17)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        JStatementPeer.RepeatPatternPeer child = indirect.createRepeat(node.getGeneralBoolean(0, false),
                                keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new RepeatDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 18)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        JStatementPeer.WhilePatternPeer child = indirect.createWhile(node.getGeneralBoolean(0, false),
                                keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new WhileDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 19)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        // No general values are read for this type, only the keyword position.
                        JStatementPeer.RepeatUntilPatternPeer child = indirect.createRepeatUntil(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new RepeatUntilDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 20)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        // A yield has no nested content, so there is no child to decode or end.
                        indirect.createYield(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                    }
                }
                if (type == 21)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        indirect.createBreakSimple(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                    }
                }
                if (type == 22)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        // Unlike type 21, this break creates a child, and its contents come from
                        // BreakIfDecoder.
                        JStatementPeer.BreakIfPatternPeer child = indirect.createBreakIf(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new BreakIfDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 23)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        // Token 0 here is the message ID itself, not a keyword, so its string
                        // value and position are what reach the peer. Booleans 0 and 1 both fall
                        // back to false.
                        BaseToken messageIDToken = node.getBaseArgumentToken(0);
                        indirect.createBroadcast(node.getGeneralBoolean(0, false),
                                node.getGeneralBoolean(1, false), messageIDToken.getStringValue(),
                                messageIDToken.getLineNumber(), messageIDToken.getCharacterNumber());
                    }
                }
                if (type == 24)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken nameToken = node.getBaseArgumentToken(0);
                        // The general values are read by index: booleans 0, 1 and 3, and int 2
                        // with -1 as its fallback. They are passed in that same order. If the
                        // grammar's slot order changes, these indices must change with it.
                        JStatementPeer.LocalDeclarationPatternPeer child = indirect.createLocalDeclaration(node.getGeneralBoolean(0, false),
                                node.getGeneralBoolean(1, false), node.getGeneralInt(2, -1),
                                node.getGeneralBoolean(3, false), nameToken.getStringValue(),
                                nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new LocalDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 25)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken nameToken = node.getBaseArgumentToken(0);
                        // This uses the same slot layout as type 24. Only the factory method and
                        // the decoder differ.
                        JStatementPeer.LocalDeclarationWithLetPatternPeer child = indirect.createLocalDeclarationWithLet(node.getGeneralBoolean(0, false),
                                node.getGeneralBoolean(1, false), node.getGeneralInt(2, -1),
                                node.getGeneralBoolean(3, false), nameToken.getStringValue(),
                                nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new LocalDeclarationWithLetDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 26)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken nameToken = node.getBaseArgumentToken(0);
                        // Unlike types 24 and 25 there is no int slot here. Only booleans 0 and 1
                        // are read before the name token.
                        JStatementPeer.LocalDeclarationWithVarPatternPeer child = indirect.createLocalDeclarationWithVar(node.getGeneralBoolean(0, false),
                                node.getGeneralBoolean(1, false), nameToken.getStringValue(),
                                nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new LocalDeclarationWithVarDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 27)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken nameToken = node.getBaseArgumentToken(0);
                        // Here the int sits in slot 1 with fallback -1 and the boolean in slot 2.
                        // This layout differs from the local declarations above.
                        JStatementPeer.LocalListDeclarationPatternPeer child = indirect.createLocalListDeclaration(node.getGeneralBoolean(0, false),
                                node.getGeneralInt(1, -1), node.getGeneralBoolean(2, false),
                                nameToken.getStringValue(), nameToken.getLineNumber(),
                                nameToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new LocalListDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 28)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken nameToken = node.getBaseArgumentToken(0);
                        // This uses the same slot layout as type 27: boolean 0, int 1, boolean 2,
                        // then the name token.
                        JStatementPeer.ScratchSloppyDeclarationPatternPeer child = indirect.createScratchSloppyDeclaration(node.getGeneralBoolean(0, false),
                                node.getGeneralInt(1, -1), node.getGeneralBoolean(2, false),
                                nameToken.getStringValue(), nameToken.getLineNumber(),
                                nameToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new ScratchSloppyDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 29)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        // Token 0 is the keyword and token 1 the declared name. General string 0
                        // is passed first and may be null.
                        BaseToken nameToken = node.getBaseArgumentToken(1);
                        indirect.createMessageDeclaration(node.getGeneralString(0, null),
                                keywordToken.getLineNumber(), keywordToken.getCharacterNumber(),
                                nameToken.getStringValue(), nameToken.getLineNumber(),
                                nameToken.getCharacterNumber());
                    }
                }
                if (type == 30)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        // A plain block has no keyword token, so no position is passed. Its
                        // contents come from the nested BlockDecoder.
                        JStatementPeer.BlockPatternPeer child = indirect.createBlock();
                        if (child != null)
                        {
                            node.updateConstruction(new BlockDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 31)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        JStatementPeer.PauseIfDeclarationPatternPeer child = indirect.createPauseIfDeclaration(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                        if (child != null)
                        {
                            node.updateConstruction(new PauseIfDeclarationDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 32)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        BaseToken keywordToken = node.getBaseArgumentToken(0);
                        indirect.createPauseDeclaration(keywordToken.getLineNumber(),
                                keywordToken.getCharacterNumber());
                    }
                }
                if (type == 33)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        // An expression statement carries no keyword. The expression itself is
                        // decoded by ExpressionDecoder into the child.
                        JStatementPeer.ExpressionPatternPeer child = indirect.createExpression();
                        if (child != null)
                        {
                            node.updateConstruction(new ExpressionDecoder(child));
                            child.end();
                        }
                    }
                }
                if (type == 34)
                {
                    JStatementPeer.Indirect indirect = peer_.getJStatementForStatements();
                    if (indirect != null)
                    {
                        // A stray semicolon is recorded with no position and no children.
                        indirect.createExtraSemiColon();
                    }
                }
            }
        }
    }
}
