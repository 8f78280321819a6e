package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.BlockParameterDefPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Holds the NodeConstruction adapters that turn packrat parse nodes into calls on the statement
 * peers. Each decoder wraps exactly one peer.
 */
public final class AllDecodersGJava {
    /**
     * Decodes an event block statement. Its only child of interest is argument 0, which becomes a
     * JEventBlock on the peer.
     */
    public static final class EventBlockDecoder implements NodeConstruction
    {
        /**
         * The peer must be non-null, because addSubNode calls it without a check.
         */
        public EventBlockDecoder(final JStatementPeer.EventBlockPatternPeer peer)
        {
            peer_ = peer;
        }

        /**
         * Extra values and plain sub-tokens are deliberately dropped. This decoder reacts only to
         * sub-nodes.
         */
        public final void addExtraInt    (int thisArgument, int extra) {return;}
        public final void addExtraError  (int thisArgument, ErrorInfo extra) {return;}
        public final void addExtraMark   (int thisArgument, BaseToken extra) {return;}
        public final void addExtraBoolean(int thisArgument, boolean extra) {return;}
        public final void addExtraString (int thisArgument, String extra) {return;}
        public final void addSubToken    (int thisArgument, BaseToken subToken) {return;}

        public final void addSubNode     (int thisArgument, ResolvedPackratElement subNode)
        {
         // Only argument 0 is decoded. Other indices are ignored.
         switch(thisArgument) {
         case 0:
         {
          {
           final JEventBlockPatternPeer subPeer = peer_.addJEventBlockForBlock();

           if (subPeer != null) {
            // The child gets its own decoder only when the peer returned one. On null the sub-node
            // keeps its current construction, and its children are not routed through any decoder
            // here.
            subNode.updateConstruction(new JEventBlockDecoder(subPeer));
            // end() comes after updateConstruction, so the sub-peer is closed only once its
            // decoder has been attached to the sub-node.
            subPeer.end();
           }
          }

          break;
         }

         default:
            break;
         }
        }

        private final JStatementPeer.EventBlockPatternPeer peer_;
    }


    /**
     * Decodes a block definition statement. Argument 0 supplies parameter definitions and argument
     * 1 supplies the body statements.
     */
    public static final class BlockDefDecoder implements NodeConstruction
    {
        /**
         * The peer must be non-null, because addSubNode calls it without a check.
         */
        public BlockDefDecoder(final JStatementPeer.BlockDefPatternPeer peer)
        {
            peer_ = peer;
        }

        /**
         * Values and tokens sent directly to this node are ignored. Tokens are read from sub-nodes
         * through getBaseArgumentToken instead.
         */
        public final void addExtraInt    (int thisArgument, int extra) {return;}
        public final void addExtraError  (int thisArgument, ErrorInfo extra) {return;}
        public final void addExtraMark   (int thisArgument, BaseToken extra) {return;}
        public final void addExtraBoolean(int thisArgument, boolean extra) {return;}
        public final void addExtraString (int thisArgument, String extra) {return;}
        public final void addSubToken    (int thisArgument, BaseToken subToken) {return;}

        /**
         * Called once per child node that this decoder is told about. Argument 0 is a block
         * parameter and argument 1 is the statement body; any other index is ignored without
         * error.
         */
        public final void addSubNode     (int thisArgument, ResolvedPackratElement subNode)
        {
         switch(thisArgument) {
         case 0:
         {
          {
           // Argument token 0 is the parameter type and token 1 is the parameter name. Both are
           // dereferenced without a null check, so the sub-node must supply both.
           final BaseToken typeToken = subNode.getBaseArgumentToken(0);
           final BaseToken nameToken = subNode.getBaseArgumentToken(1);
           // Each token is passed as string, line and character. For example, "int" at line 3,
           // column 5 becomes ("int", 3, 5, ...) before the name triple.
           final BlockParameterDefPatternPeer subPeer = peer_.addBlockParameterDefForParameter(typeToken.getStringValue(), typeToken.getLineNumber(), typeToken.getCharacterNumber(), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());

           if (subPeer != null) {
            subNode.updateConstruction(new BlockParameterDefDecoder(subPeer));
            subPeer.end();
           }
          }

          break;
         }

         case 1:
         {
          // the statement body: one of the JStatement alternatives
          switch(subNode.getType()) {
          case 0:
          {
           // A fresh Indirect is requested for each statement alternative. If it is null, no
           // statement is created and no argument tokens are read.
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final JStatementPeer.EventBlockPatternPeer subPeer = indirect.createEventBlock();
            if (subPeer != null) {
             subNode.updateConstruction(new EventBlockDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 1:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            // Alternatives that carry no keyword token, such as this one and cases 0, 30, 33 and
            // 34, pass no source position.
            final JStatementPeer.UnknownBlockPatternPeer subPeer = indirect.createUnknownBlock();
            if (subPeer != null) {
             subNode.updateConstruction(new UnknownBlockDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 2:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final BaseToken blockNameToken = subNode.getBaseArgumentToken(1);
            // getGeneralBoolean(0, false) treats an absent flag as false. Only the keyword's
            // position is passed, while the block name goes in as string plus position.
            final JStatementPeer.BlockDefPatternPeer subPeer = indirect.createBlockDef(subNode.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), blockNameToken.getStringValue(), blockNameToken.getLineNumber(), blockNameToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new BlockDefDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 3:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            // Boolean 0 defaults to false. Position comes from keyword token 0. Cases 9, 12, 17
            // and 18 follow the same shape.
            final JStatementPeer.ConstructorDefPatternPeer subPeer = indirect.createConstructorDef(subNode.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new ConstructorDefDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 4:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            // Alternatives 4 to 7, 10, 11, 13, 15, 19, 22 and 31 pass only the keyword's position
            // before attaching their decoder.
            final JStatementPeer.WeakBlockPatternPeer subPeer = indirect.createWeakBlock(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new WeakBlockDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 5:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.WeakBlockDotDotPatternPeer subPeer = indirect.createWeakBlockDotDot(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new WeakBlockDotDotDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 6:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.StrongBlockPatternPeer subPeer = indirect.createStrongBlock(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new StrongBlockDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 7:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.StrongBlockDotDotPatternPeer subPeer = indirect.createStrongBlockDotDot(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new StrongBlockDotDotDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 8:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            // This is a leaf statement, so there is no sub-peer and no decoder to attach, and the
            // child's own arguments are not decoded further. The same holds for cases 14, 20, 21,
            // 23, 29, 32 and 34.
            indirect.createDeleteRequest(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
           }
           break;
          }
          case 9:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.IfElsePatternPeer subPeer = indirect.createIfElse(subNode.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new IfElseDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 10:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.SloppyBlockPatternPeer subPeer = indirect.createSloppyBlock(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new SloppyBlockDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 11:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.SloppyBlockDotDotPatternPeer subPeer = indirect.createSloppyBlockDotDot(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new SloppyBlockDotDotDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 12:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.IfPatternPeer subPeer = indirect.createIf(subNode.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new IfDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 13:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.ForeverPatternPeer subPeer = indirect.createForever(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new ForeverDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 14:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final BaseToken sceneNameToken = subNode.getBaseArgumentToken(1);
            // Token 0 gives only the keyword's position. The scene name comes from token 1 as
            // string plus position.
            indirect.createGoScene(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), sceneNameToken.getStringValue(), sceneNameToken.getLineNumber(), sceneNameToken.getCharacterNumber());
           }
           break;
          }
          case 15:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.PromiseCallPatternPeer subPeer = indirect.createPromiseCall(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new PromiseCallDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 16:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            // getGeneralString(0, null) passes null to the peer when the node carries no general
            // string.
            final JStatementPeer.TrackDeclarationPatternPeer subPeer = indirect.createTrackDeclaration(subNode.getGeneralString(0, null), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new TrackDeclarationDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 17:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.RepeatPatternPeer subPeer = indirect.createRepeat(subNode.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new RepeatDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 18:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.WhilePatternPeer subPeer = indirect.createWhile(subNode.getGeneralBoolean(0, false), keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new WhileDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 19:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.RepeatUntilPatternPeer subPeer = indirect.createRepeatUntil(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new RepeatUntilDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 20:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            indirect.createYield(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
           }
           break;
          }
          case 21:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            indirect.createBreakSimple(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
           }
           break;
          }
          case 22:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.BreakIfPatternPeer subPeer = indirect.createBreakIf(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new BreakIfDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 23:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken messageIDToken = subNode.getBaseArgumentToken(0);
            // Here argument token 0 is the message ID, not a keyword. The two booleans are general
            // values 0 and 1, and each defaults to false when absent.
            indirect.createBroadcast(subNode.getGeneralBoolean(0, false), subNode.getGeneralBoolean(1, false), messageIDToken.getStringValue(), messageIDToken.getLineNumber(), messageIDToken.getCharacterNumber());
           }
           break;
          }
          case 24:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken nameToken = subNode.getBaseArgumentToken(0);
            // General values are read by index: booleans 0, 1 and 3 and int 2. The int defaults to
            // -1 when absent, so the peer must accept -1 as "not given".
            final JStatementPeer.LocalDeclarationPatternPeer subPeer = indirect.createLocalDeclaration(subNode.getGeneralBoolean(0, false), subNode.getGeneralBoolean(1, false), subNode.getGeneralInt(2, -1), subNode.getGeneralBoolean(3, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new LocalDeclarationDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 25:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken nameToken = subNode.getBaseArgumentToken(0);
            // This uses the same index layout as case 24: booleans 0, 1, 3 and int 2 with a
            // default of -1.
            final JStatementPeer.LocalDeclarationWithLetPatternPeer subPeer = indirect.createLocalDeclarationWithLet(subNode.getGeneralBoolean(0, false), subNode.getGeneralBoolean(1, false), subNode.getGeneralInt(2, -1), subNode.getGeneralBoolean(3, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new LocalDeclarationWithLetDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 26:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken nameToken = subNode.getBaseArgumentToken(0);
            // Unlike cases 24 and 25, this alternative has no int value. Only booleans 0 and 1 are
            // read.
            final JStatementPeer.LocalDeclarationWithVarPatternPeer subPeer = indirect.createLocalDeclarationWithVar(subNode.getGeneralBoolean(0, false), subNode.getGeneralBoolean(1, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new LocalDeclarationWithVarDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 27:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken nameToken = subNode.getBaseArgumentToken(0);
            // The indices shift compared with case 24: boolean 0, int 1 (default -1), boolean 2.
            final JStatementPeer.LocalListDeclarationPatternPeer subPeer = indirect.createLocalListDeclaration(subNode.getGeneralBoolean(0, false), subNode.getGeneralInt(1, -1), subNode.getGeneralBoolean(2, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new LocalListDeclarationDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 28:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken nameToken = subNode.getBaseArgumentToken(0);
            // This has the same layout as case 27: boolean 0, int 1 (default -1), boolean 2.
            final JStatementPeer.ScratchSloppyDeclarationPatternPeer subPeer = indirect.createScratchSloppyDeclaration(subNode.getGeneralBoolean(0, false), subNode.getGeneralInt(1, -1), subNode.getGeneralBoolean(2, false), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new ScratchSloppyDeclarationDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 29:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final BaseToken nameToken = subNode.getBaseArgumentToken(1);
            // A null general string reaches the peer unchanged when the node has none.
            indirect.createMessageDeclaration(subNode.getGeneralString(0, null), keywordToken.getLineNumber(), keywordToken.getCharacterNumber(), nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
           }
           break;
          }
          case 30:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            // This alternative reads no tokens and passes no position. The nested block peer is
            // built entirely from the child's own arguments.
            final JStatementPeer.BlockPatternPeer subPeer = indirect.createBlock();
            if (subPeer != null) {
             subNode.updateConstruction(new BlockDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 31:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            final JStatementPeer.PauseIfDeclarationPatternPeer subPeer = indirect.createPauseIfDeclaration(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
            if (subPeer != null) {
             subNode.updateConstruction(new PauseIfDeclarationDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 32:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            final BaseToken keywordToken = subNode.getBaseArgumentToken(0);
            indirect.createPauseDeclaration(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
           }
           break;
          }
          case 33:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            // The expression statement carries no keyword, so no position is passed. Its content
            // arrives through the attached decoder.
            final JStatementPeer.ExpressionPatternPeer subPeer = indirect.createExpression();
            if (subPeer != null) {
             subNode.updateConstruction(new ExpressionDecoder(subPeer));
             subPeer.end();
            }
           }
           break;
          }
          case 34:
          {
           final JStatementPeer.Indirect indirect = peer_.getJStatementForStatement();
           if (indirect != null) {
            // An extra semicolon has no tokens or values to pass.
            indirect.createExtraSemiColon();
           }
           break;
          }
          default:
             break;
          }

          // Ends argument 1 once the inner switch has dispatched, so it never falls into default.
          break;
         }

         default:
            break;
         }
        }

        private final JStatementPeer.BlockDefPatternPeer peer_;
    }

}
