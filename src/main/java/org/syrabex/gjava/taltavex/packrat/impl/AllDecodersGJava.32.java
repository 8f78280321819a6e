package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Holds the construction callbacks that turn resolved packrat elements into statement peers. Each
 * decoder wraps one peer and handles only the sub-node index it knows. Every other callback is
 * accepted and dropped.
 */
public final class AllDecodersGJava {

    /**
     * Feeds an event-block statement. Only sub-node 0 is used; its content goes into a nested
     * event-block peer obtained from the wrapped peer.
     */
    public static final class EventBlockDecoder implements NodeConstruction {
        private final JStatementPeer.EventBlockPatternPeer peer_;

        public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer) {peer_=peer;}

        /**
         * No extra values are consumed by this decoder. The interface requires every callback, so
         * these keep empty bodies.
         */
        @Override
        public final void addExtraInt(int arg, int val) {
        }

        @Override
        public final void addExtraError(int arg, ErrorInfo error_node) {
        }

        @Override
        public final void addExtraMark(int arg, BaseToken token) {
        }

        @Override
        public final void addExtraBoolean(int arg, boolean val) {
        }

        @Override
        public final void addExtraString(int arg, String val) {
        }

        @Override
        public final void addSubToken(int arg, BaseToken val) {
        }

        /**
         * Any argument index other than 0 is ignored. Sub-node 0 is also dropped when the peer
         * returns null instead of a child.
         */
        @Override
        public final void addSubNode(int arg, ResolvedPackratElement subNode) {
            if (arg == 0) {
                final JEventBlockPatternPeer x = peer_.addJEventBlockForBlock();
                if (x != null) {
                    // The child decoder must fill x before x.end() runs. Swapping these two lines
                    // would close the nested peer before its contents arrive.
                    subNode.updateConstruction(new JEventBlockDecoder(x));
                    // end() is reached only when a child peer was created, so each peer created
                    // here gets exactly one end() call.
                    x.end();
                }
            }
        }
    }

    /**
     * Feeds a weak block. Each call with argument 0 carries one statement element, which is
     * dispatched on its element type into the wrapped peer. A nested weak block (type 4) is
     * handled by a new instance of this class.
     */
    public static final class WeakBlockDecoder implements NodeConstruction {
        private final JStatementPeer.WeakBlockPatternPeer peer_;

        public WeakBlockDecoder(JStatementPeer.WeakBlockPatternPeer peer) {peer_=peer;}

        /**
         * As in EventBlockDecoder, no extra values are consumed here.
         */
        @Override
        public final void addExtraInt(int arg, int val) {
        }

        @Override
        public final void addExtraError(int arg, ErrorInfo error_node) {
        }

        @Override
        public final void addExtraMark(int arg, BaseToken token) {
        }

        @Override
        public final void addExtraBoolean(int arg, boolean val) {
        }

        @Override
        public final void addExtraString(int arg, String val) {
        }

        @Override
        public final void addSubToken(int arg, BaseToken val) {
        }

        /**
         * The checks below are separate ifs, not else-ifs, but type is read once, so at most one
         * branch runs. A type outside 0 to 34 matches none of them, and the sub-node is dropped
         * without any error.
         */
        @Override
        public final void addSubNode(int arg, ResolvedPackratElement subNode) {
            // Other argument indices are ignored, so only sub-node 0 ever produces a statement.
            if (arg == 0) {
                // the element type selects which statement alternative was matched
                final int type = subNode.getType();
                if (type == 0) {
                    // getJStatementForStatements is called only once a type has matched, so an
                    // unknown type never calls it. A null Indirect skips the statement entirely,
                    // and nothing is decoded from the sub-node.
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final JStatementPeer.EventBlockPatternPeer x = r.createEventBlock();
                        if (x != null) {
                            // Same order as in EventBlockDecoder: the child decoder fills x first,
                            // then x is ended.
                            subNode.updateConstruction(new EventBlockDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 1) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final JStatementPeer.UnknownBlockPatternPeer x = r.createUnknownBlock();
                        if (x != null) {
                            subNode.updateConstruction(new UnknownBlockDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 2) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        // Argument token 0 gives the position of the statement itself. Token 1
                        // gives a string value together with its own position.
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                            subNode.getBaseArgumentToken(1),
                        };
                        // The numeric type codes are positional and must stay paired with their
                        // create method. Renumbering one without the other sends the sub-node to
                        // the wrong statement kind. Flag 0 is read with false as the default, here
                        // and in the other branches that pass a boolean first.
                        final JStatementPeer.BlockDefPatternPeer x = r.createBlockDef(subNode.getGeneralBoolean(0,false), tokens[0].getLineNumber(), tokens[0].getCharacterNumber(), tokens[1].getStringValue(), tokens[1].getLineNumber(), tokens[1].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new BlockDefDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 3) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.ConstructorDefPatternPeer x = r.createConstructorDef(subNode.getGeneralBoolean(0,false), tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new ConstructorDefDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 4) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        // A weak block nested here is decoded by a new WeakBlockDecoder, so
                        // nesting depth is bounded only by the input.
                        final JStatementPeer.WeakBlockPatternPeer x = r.createWeakBlock(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new WeakBlockDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 5) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.WeakBlockDotDotPatternPeer x = r.createWeakBlockDotDot(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new WeakBlockDotDotDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 6) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.StrongBlockPatternPeer x = r.createStrongBlock(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new StrongBlockDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 7) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.StrongBlockDotDotPatternPeer x = r.createStrongBlockDotDot(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new StrongBlockDotDotDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 8) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        // A delete request has no body, so no peer is returned and nothing more is
                        // decoded from the sub-node. The same holds for go-scene, yield, simple
                        // break, broadcast, message declaration, pause and the extra semicolon.
                        r.createDeleteRequest(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                    }
                }
                if (type == 9) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.IfElsePatternPeer x = r.createIfElse(subNode.getGeneralBoolean(0,false), tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new IfElseDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 10) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.SloppyBlockPatternPeer x = r.createSloppyBlock(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new SloppyBlockDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 11) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.SloppyBlockDotDotPatternPeer x = r.createSloppyBlockDotDot(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new SloppyBlockDotDotDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 12) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.IfPatternPeer x = r.createIf(subNode.getGeneralBoolean(0,false), tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new IfDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 13) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.ForeverPatternPeer x = r.createForever(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new ForeverDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 14) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                            subNode.getBaseArgumentToken(1),
                        };
                        // Token 0 locates the statement, and token 1 gives the string value with
                        // its own position, in the same layout as type 2.
                        r.createGoScene(tokens[0].getLineNumber(), tokens[0].getCharacterNumber(), tokens[1].getStringValue(), tokens[1].getLineNumber(), tokens[1].getCharacterNumber());
                    }
                }
                if (type == 15) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.PromiseCallPatternPeer x = r.createPromiseCall(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new PromiseCallDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 16) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        // String 0 defaults to null, so the track declaration receives null when
                        // the element holds no such string.
                        final JStatementPeer.TrackDeclarationPatternPeer x = r.createTrackDeclaration(subNode.getGeneralString(0,null), tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new TrackDeclarationDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 17) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.RepeatPatternPeer x = r.createRepeat(subNode.getGeneralBoolean(0,false), tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new RepeatDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 18) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.WhilePatternPeer x = r.createWhile(subNode.getGeneralBoolean(0,false), tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new WhileDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 19) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.RepeatUntilPatternPeer x = r.createRepeatUntil(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new RepeatUntilDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 20) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        r.createYield(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                    }
                }
                if (type == 21) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        r.createBreakSimple(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                    }
                }
                if (type == 22) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.BreakIfPatternPeer x = r.createBreakIf(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new BreakIfDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 23) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        // Here the string comes from token 0, the same token that gives the
                        // position. Two flags are read, both defaulting to false.
                        r.createBroadcast(subNode.getGeneralBoolean(0,false), subNode.getGeneralBoolean(1,false), tokens[0].getStringValue(), tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                    }
                }
                if (type == 24) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        // Flags 0, 1 and 3 default to false and int 2 defaults to -1, so the
                        // create call receives -1 when the element holds no number at that index.
                        // The let variant below reads the same four values at the same indices.
                        final JStatementPeer.LocalDeclarationPatternPeer x = r.createLocalDeclaration(subNode.getGeneralBoolean(0,false), subNode.getGeneralBoolean(1,false), subNode.getGeneralInt(2,-1), subNode.getGeneralBoolean(3,false), tokens[0].getStringValue(), tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new LocalDeclarationDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 25) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.LocalDeclarationWithLetPatternPeer x = r.createLocalDeclarationWithLet(subNode.getGeneralBoolean(0,false), subNode.getGeneralBoolean(1,false), subNode.getGeneralInt(2,-1), subNode.getGeneralBoolean(3,false), tokens[0].getStringValue(), tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new LocalDeclarationWithLetDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 26) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        // Unlike the two declaration forms above, this one reads no int, only
                        // flags 0 and 1.
                        final JStatementPeer.LocalDeclarationWithVarPatternPeer x = r.createLocalDeclarationWithVar(subNode.getGeneralBoolean(0,false), subNode.getGeneralBoolean(1,false), tokens[0].getStringValue(), tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new LocalDeclarationWithVarDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 27) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        // The index layout differs from type 24: here int 1 defaults to -1 and
                        // flag 2 comes after it. Type 28 reads this same layout, so a change to
                        // one usually applies to both.
                        final JStatementPeer.LocalListDeclarationPatternPeer x = r.createLocalListDeclaration(subNode.getGeneralBoolean(0,false), subNode.getGeneralInt(1,-1), subNode.getGeneralBoolean(2,false), tokens[0].getStringValue(), tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new LocalListDeclarationDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 28) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.ScratchSloppyDeclarationPatternPeer x = r.createScratchSloppyDeclaration(subNode.getGeneralBoolean(0,false), subNode.getGeneralInt(1,-1), subNode.getGeneralBoolean(2,false), tokens[0].getStringValue(), tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new ScratchSloppyDeclarationDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 29) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                            subNode.getBaseArgumentToken(1),
                        };
                        // String 0 defaults to null and is passed ahead of both token positions.
                        // Token 1 supplies the second string value and its position.
                        r.createMessageDeclaration(subNode.getGeneralString(0,null), tokens[0].getLineNumber(), tokens[0].getCharacterNumber(), tokens[1].getStringValue(), tokens[1].getLineNumber(), tokens[1].getCharacterNumber());
                    }
                }
                if (type == 30) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        // Plain blocks, and expressions under type 33, read no tokens, so the
                        // created peer gets no position from this method.
                        final JStatementPeer.BlockPatternPeer x = r.createBlock();
                        if (x != null) {
                            subNode.updateConstruction(new BlockDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 31) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        final JStatementPeer.PauseIfDeclarationPatternPeer x = r.createPauseIfDeclaration(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                        if (x != null) {
                            subNode.updateConstruction(new PauseIfDeclarationDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 32) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final BaseToken[] tokens = new BaseToken[]
                        {
                            subNode.getBaseArgumentToken(0),
                        };
                        r.createPauseDeclaration(tokens[0].getLineNumber(), tokens[0].getCharacterNumber());
                    }
                }
                if (type == 33) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        final JStatementPeer.ExpressionPatternPeer x = r.createExpression();
                        if (x != null) {
                            subNode.updateConstruction(new ExpressionDecoder(x));
                            x.end();
                        }
                    }
                }
                if (type == 34) {
                    final JStatementPeer.Indirect r = peer_.getJStatementForStatements();
                    if (r != null) {
                        // The extra semicolon reads nothing from the sub-node and gets no decoder,
                        // since no peer is returned.
                        r.createExtraSemiColon();
                    }
                }
            }
        }
    }
}
