package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * Holds the node builders that turn resolved packrat elements into calls on the gjava peers. Each
 * builder wraps one peer and forwards to it only the parts of the parse it reads.
 */
public final class AllDecodersGJava {

  /**
   * Builds an event block from a resolved element. Only the sub node at argument 0 is used; every
   * other value passed to it is dropped.
   */
  public static final class EventBlockDecoder implements NodeConstruction {

    public EventBlockDecoder(final JStatementPeer.EventBlockPatternPeer peer) {
      peer_ = peer;
    }

    /**
     * Extra values and sub tokens reported for this node are ignored. Only addSubNode does any
     * work.
     */
    @Override
    public final void addExtraInt(final int optionNumber, final int intValue) {
    }

    @Override
    public final void addExtraError(final int optionNumber, final ErrorInfo errorInfo) {
    }

    @Override
    public final void addExtraMark(final int optionNumber, final BaseToken mark) {
    }

    @Override
    public final void addExtraBoolean(final int optionNumber, final boolean boolValue) {
    }

    @Override
    public final void addExtraString(final int optionNumber, final String stringValue) {
    }

    @Override
    public final void addSubToken(final int argumentIndex, final BaseToken token) {
    }

    /**
     * A sub node at any argument index other than 0 is silently dropped.
     */
    @Override
    public final void addSubNode(final int argumentIndex, final ResolvedPackratElement subElement) {
      if(argumentIndex == 0) {
        // The peer may decline the event block by returning null. In that case the whole sub
        // element is skipped and never decoded.
        final JEventBlockPatternPeer subJEventBlock = peer_.addJEventBlockForBlock();
        if(subJEventBlock != null) {
          // The child decoder is filled before end() is called, so the sub peer receives all of
          // its parts before it is closed. Swapping these two calls would end it before any
          // content arrives.
          subElement.updateConstruction(new JEventBlockDecoder(subJEventBlock));
          subJEventBlock.end();
        }
      }
    }

    private final JStatementPeer.EventBlockPatternPeer peer_;
  }

  /**
   * Builds a sloppy block, whose content is one statement chosen from 35 alternatives, numbered 0
   * to 34. Option 10 nests another SloppyBlockDecoder, so nested blocks are decoded recursively
   * through this class.
   */
  public static final class SloppyBlockDecoder implements NodeConstruction {

    public SloppyBlockDecoder(final JStatementPeer.SloppyBlockPatternPeer peer) {
      peer_ = peer;
    }

    @Override
    public final void addExtraInt(final int optionNumber, final int intValue) {
    }

    @Override
    public final void addExtraError(final int optionNumber, final ErrorInfo errorInfo) {
    }

    @Override
    public final void addExtraMark(final int optionNumber, final BaseToken mark) {
    }

    @Override
    public final void addExtraBoolean(final int optionNumber, final boolean boolValue) {
    }

    @Override
    public final void addExtraString(final int optionNumber, final String stringValue) {
    }

    /**
     * Sub tokens are ignored here. The tokens each alternative needs are read from the sub element
     * itself by argument index.
     */
    @Override
    public final void addSubToken(final int argumentIndex, final BaseToken token) {
    }

    /**
     * Only argument 0 is decoded. Its element type selects which statement the Indirect handle
     * creates, and the sub element's own tokens and general values supply that statement's
     * arguments.
     */
    @Override
    public final void addSubNode(final int argumentIndex, final ResolvedPackratElement subElement) {
      if(argumentIndex == 0) {
        // The element type tells which statement alternative the parser matched
        final int optionNumber = subElement.getType();
        // These are independent ifs, not an else-if chain, but optionNumber does not change, so at
        // most one branch runs. A type outside 0 to 34 matches none, and the sub node is dropped
        // without any error. A new grammar alternative needs a branch of its own here.
        if(optionNumber == 0) {
          // Each branch fetches its own Indirect handle, so the peer is only asked once the
          // alternative is known. A null handle skips the statement entirely.
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final JStatementPeer.EventBlockPatternPeer subEventBlock = indirectStatement.createEventBlock();
              if(subEventBlock != null) {
                // Fill first, then end(). This ordering is the same in every branch that builds a
                // nested peer.
                subElement.updateConstruction(new EventBlockDecoder(subEventBlock));
                subEventBlock.end();
              }
          }
        }
        if(optionNumber == 1) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final JStatementPeer.UnknownBlockPatternPeer subUnknownBlock = indirectStatement.createUnknownBlock();
              if(subUnknownBlock != null) {
                subElement.updateConstruction(new UnknownBlockDecoder(subUnknownBlock));
                subUnknownBlock.end();
              }
          }
        }
        if(optionNumber == 2) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              // Token 0 is the opening mark and gives the statement's line and column. Token 1 is
              // the block name and gives its text and its own position.
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final BaseToken blockNameAtBlock = subElement.getBaseArgumentToken(1);
              // General values are indexed separately from argument tokens. Boolean 0 falls back
              // to false when the element does not carry it.
              final JStatementPeer.BlockDefPatternPeer subBlockDef = indirectStatement.createBlockDef(subElement.getGeneralBoolean(0, false), openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber(), blockNameAtBlock.getStringValue(), blockNameAtBlock.getLineNumber(), blockNameAtBlock.getCharacterNumber());
              if(subBlockDef != null) {
                subElement.updateConstruction(new BlockDefDecoder(subBlockDef));
                subBlockDef.end();
              }
          }
        }
        if(optionNumber == 3) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.ConstructorDefPatternPeer subConstructorDef = indirectStatement.createConstructorDef(subElement.getGeneralBoolean(0, false), openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subConstructorDef != null) {
                subElement.updateConstruction(new ConstructorDefDecoder(subConstructorDef));
                subConstructorDef.end();
              }
          }
        }
        if(optionNumber == 4) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.WeakBlockPatternPeer subWeakBlock = indirectStatement.createWeakBlock(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subWeakBlock != null) {
                subElement.updateConstruction(new WeakBlockDecoder(subWeakBlock));
                subWeakBlock.end();
              }
          }
        }
        if(optionNumber == 5) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.WeakBlockDotDotPatternPeer subWeakBlockDotDot = indirectStatement.createWeakBlockDotDot(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subWeakBlockDotDot != null) {
                subElement.updateConstruction(new WeakBlockDotDotDecoder(subWeakBlockDotDot));
                subWeakBlockDotDot.end();
              }
          }
        }
        if(optionNumber == 6) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.StrongBlockPatternPeer subStrongBlock = indirectStatement.createStrongBlock(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subStrongBlock != null) {
                subElement.updateConstruction(new StrongBlockDecoder(subStrongBlock));
                subStrongBlock.end();
              }
          }
        }
        if(optionNumber == 7) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.StrongBlockDotDotPatternPeer subStrongBlockDotDot = indirectStatement.createStrongBlockDotDot(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subStrongBlockDotDot != null) {
                subElement.updateConstruction(new StrongBlockDotDotDecoder(subStrongBlockDotDot));
                subStrongBlockDotDot.end();
              }
          }
        }
        if(optionNumber == 8) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              // A delete request has no body, so no decoder is attached and there is nothing to
              // end().
              indirectStatement.createDeleteRequest(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
          }
        }
        if(optionNumber == 9) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.IfElsePatternPeer subIfElse = indirectStatement.createIfElse(subElement.getGeneralBoolean(0, false), openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subIfElse != null) {
                subElement.updateConstruction(new IfElseDecoder(subIfElse));
                subIfElse.end();
              }
          }
        }
        if(optionNumber == 10) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.SloppyBlockPatternPeer subSloppyBlock = indirectStatement.createSloppyBlock(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subSloppyBlock != null) {
                subElement.updateConstruction(new SloppyBlockDecoder(subSloppyBlock));
                subSloppyBlock.end();
              }
          }
        }
        if(optionNumber == 11) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.SloppyBlockDotDotPatternPeer subSloppyBlockDotDot = indirectStatement.createSloppyBlockDotDot(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subSloppyBlockDotDot != null) {
                subElement.updateConstruction(new SloppyBlockDotDotDecoder(subSloppyBlockDotDot));
                subSloppyBlockDotDot.end();
              }
          }
        }
        if(optionNumber == 12) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.IfPatternPeer subIf = indirectStatement.createIf(subElement.getGeneralBoolean(0, false), openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subIf != null) {
                subElement.updateConstruction(new IfDecoder(subIf));
                subIf.end();
              }
          }
        }
        if(optionNumber == 13) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.ForeverPatternPeer subForever = indirectStatement.createForever(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subForever != null) {
                subElement.updateConstruction(new ForeverDecoder(subForever));
                subForever.end();
              }
          }
        }
        if(optionNumber == 14) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final BaseToken sceneNameAtBlock = subElement.getBaseArgumentToken(1);
              // Go-scene is a leaf statement. The scene name token gives its text and position,
              // and no sub peer is returned.
              indirectStatement.createGoScene(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber(), sceneNameAtBlock.getStringValue(), sceneNameAtBlock.getLineNumber(), sceneNameAtBlock.getCharacterNumber());
          }
        }
        if(optionNumber == 15) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.PromiseCallPatternPeer subPromiseCall = indirectStatement.createPromiseCall(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subPromiseCall != null) {
                subElement.updateConstruction(new PromiseCallDecoder(subPromiseCall));
                subPromiseCall.end();
              }
          }
        }
        if(optionNumber == 16) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              // The optional string at general slot 0 reaches the peer as null when absent, so
              // createTrackDeclaration must accept null.
              final JStatementPeer.TrackDeclarationPatternPeer subTrackDeclaration = indirectStatement.createTrackDeclaration(subElement.getGeneralString(0, null), openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subTrackDeclaration != null) {
                subElement.updateConstruction(new TrackDeclarationDecoder(subTrackDeclaration));
                subTrackDeclaration.end();
              }
          }
        }
        if(optionNumber == 17) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.RepeatPatternPeer subRepeat = indirectStatement.createRepeat(subElement.getGeneralBoolean(0, false), openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subRepeat != null) {
                subElement.updateConstruction(new RepeatDecoder(subRepeat));
                subRepeat.end();
              }
          }
        }
        if(optionNumber == 18) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.WhilePatternPeer subWhile = indirectStatement.createWhile(subElement.getGeneralBoolean(0, false), openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subWhile != null) {
                subElement.updateConstruction(new WhileDecoder(subWhile));
                subWhile.end();
              }
          }
        }
        if(optionNumber == 19) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.RepeatUntilPatternPeer subRepeatUntil = indirectStatement.createRepeatUntil(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subRepeatUntil != null) {
                subElement.updateConstruction(new RepeatUntilDecoder(subRepeatUntil));
                subRepeatUntil.end();
              }
          }
        }
        if(optionNumber == 20) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              // Yield, break, pause and the extra semicolon are leaves. They are created with
              // positions only (or, for the semicolon, with nothing) and get no decoder.
              indirectStatement.createYield(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
          }
        }
        if(optionNumber == 21) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              indirectStatement.createBreakSimple(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
          }
        }
        if(optionNumber == 22) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.BreakIfPatternPeer subBreakIf = indirectStatement.createBreakIf(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subBreakIf != null) {
                subElement.updateConstruction(new BreakIfDecoder(subBreakIf));
                subBreakIf.end();
              }
          }
        }
        if(optionNumber == 23) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              // Here token 0 is the message itself, not an opening mark, so the position passed is
              // the message's own.
              final BaseToken messageNodeForMessageID = subElement.getBaseArgumentToken(0);
              // Two independent flags are read at general slots 0 and 1, each defaulting to false.
              indirectStatement.createBroadcast(subElement.getGeneralBoolean(0, false), subElement.getGeneralBoolean(1, false), messageNodeForMessageID.getStringValue(), messageNodeForMessageID.getLineNumber(), messageNodeForMessageID.getCharacterNumber());
          }
        }
        if(optionNumber == 24) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken nameAtLocalDeclaration = subElement.getBaseArgumentToken(0);
              // The general values are read by slot, 0 to 3, with the int at slot 2 between
              // booleans. The slots must follow the grammar's order for this alternative. The int
              // defaults to -1 when absent, so -1 reaches the peer rather than an exception.
              final JStatementPeer.LocalDeclarationPatternPeer subLocalDeclaration = indirectStatement.createLocalDeclaration(subElement.getGeneralBoolean(0, false), subElement.getGeneralBoolean(1, false), subElement.getGeneralInt(2, -1), subElement.getGeneralBoolean(3, false), nameAtLocalDeclaration.getStringValue(), nameAtLocalDeclaration.getLineNumber(), nameAtLocalDeclaration.getCharacterNumber());
              if(subLocalDeclaration != null) {
                subElement.updateConstruction(new LocalDeclarationDecoder(subLocalDeclaration));
                subLocalDeclaration.end();
              }
          }
        }
        if(optionNumber == 25) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken nameAtLocalDeclarationWithLet = subElement.getBaseArgumentToken(0);
              final JStatementPeer.LocalDeclarationWithLetPatternPeer subLocalDeclarationWithLet = indirectStatement.createLocalDeclarationWithLet(subElement.getGeneralBoolean(0, false), subElement.getGeneralBoolean(1, false), subElement.getGeneralInt(2, -1), subElement.getGeneralBoolean(3, false), nameAtLocalDeclarationWithLet.getStringValue(), nameAtLocalDeclarationWithLet.getLineNumber(), nameAtLocalDeclarationWithLet.getCharacterNumber());
              if(subLocalDeclarationWithLet != null) {
                subElement.updateConstruction(new LocalDeclarationWithLetDecoder(subLocalDeclarationWithLet));
                subLocalDeclarationWithLet.end();
              }
          }
        }
        if(optionNumber == 26) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken nameAtLocalDeclarationWithVar = subElement.getBaseArgumentToken(0);
              // The var form reads only the two boolean slots and has no int slot. Its argument
              // list differs from options 24 and 25.
              final JStatementPeer.LocalDeclarationWithVarPatternPeer subLocalDeclarationWithVar = indirectStatement.createLocalDeclarationWithVar(subElement.getGeneralBoolean(0, false), subElement.getGeneralBoolean(1, false), nameAtLocalDeclarationWithVar.getStringValue(), nameAtLocalDeclarationWithVar.getLineNumber(), nameAtLocalDeclarationWithVar.getCharacterNumber());
              if(subLocalDeclarationWithVar != null) {
                subElement.updateConstruction(new LocalDeclarationWithVarDecoder(subLocalDeclarationWithVar));
                subLocalDeclarationWithVar.end();
              }
          }
        }
        if(optionNumber == 27) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken nameAtLocalListDeclaration = subElement.getBaseArgumentToken(0);
              // The list and scratch forms shift the int to slot 1, with booleans at 0 and 2.
              // Reusing the slot layout of option 24 here would misread the values.
              final JStatementPeer.LocalListDeclarationPatternPeer subLocalListDeclaration = indirectStatement.createLocalListDeclaration(subElement.getGeneralBoolean(0, false), subElement.getGeneralInt(1, -1), subElement.getGeneralBoolean(2, false), nameAtLocalListDeclaration.getStringValue(), nameAtLocalListDeclaration.getLineNumber(), nameAtLocalListDeclaration.getCharacterNumber());
              if(subLocalListDeclaration != null) {
                subElement.updateConstruction(new LocalListDeclarationDecoder(subLocalListDeclaration));
                subLocalListDeclaration.end();
              }
          }
        }
        if(optionNumber == 28) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken nameAtScratchSloppyDeclaration = subElement.getBaseArgumentToken(0);
              final JStatementPeer.ScratchSloppyDeclarationPatternPeer subScratchSloppyDeclaration = indirectStatement.createScratchSloppyDeclaration(subElement.getGeneralBoolean(0, false), subElement.getGeneralInt(1, -1), subElement.getGeneralBoolean(2, false), nameAtScratchSloppyDeclaration.getStringValue(), nameAtScratchSloppyDeclaration.getLineNumber(), nameAtScratchSloppyDeclaration.getCharacterNumber());
              if(subScratchSloppyDeclaration != null) {
                subElement.updateConstruction(new ScratchSloppyDeclarationDecoder(subScratchSloppyDeclaration));
                subScratchSloppyDeclaration.end();
              }
          }
        }
        if(optionNumber == 29) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForMessageName = subElement.getBaseArgumentToken(0);
              final BaseToken messageNodeForMessageName = subElement.getBaseArgumentToken(1);
              // String slot 0 is independent of tokens 0 and 1 and may be null. Token 0 gives the
              // statement position, and token 1 gives the message name and its position.
              indirectStatement.createMessageDeclaration(subElement.getGeneralString(0, null), openMarkNodeForMessageName.getLineNumber(), openMarkNodeForMessageName.getCharacterNumber(), messageNodeForMessageName.getStringValue(), messageNodeForMessageName.getLineNumber(), messageNodeForMessageName.getCharacterNumber());
          }
        }
        if(optionNumber == 30) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              // A plain block and an expression statement take no tokens. All of their content
              // arrives through the child decoder.
              final JStatementPeer.BlockPatternPeer subBlock = indirectStatement.createBlock();
              if(subBlock != null) {
                subElement.updateConstruction(new BlockDecoder(subBlock));
                subBlock.end();
              }
          }
        }
        if(optionNumber == 31) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              final JStatementPeer.PauseIfDeclarationPatternPeer subPauseIfDeclaration = indirectStatement.createPauseIfDeclaration(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
              if(subPauseIfDeclaration != null) {
                subElement.updateConstruction(new PauseIfDeclarationDecoder(subPauseIfDeclaration));
                subPauseIfDeclaration.end();
              }
          }
        }
        if(optionNumber == 32) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final BaseToken openMarkNodeForBlock = subElement.getBaseArgumentToken(0);
              indirectStatement.createPauseDeclaration(openMarkNodeForBlock.getLineNumber(), openMarkNodeForBlock.getCharacterNumber());
          }
        }
        if(optionNumber == 33) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              final JStatementPeer.ExpressionPatternPeer subExpression = indirectStatement.createExpression();
              if(subExpression != null) {
                subElement.updateConstruction(new ExpressionDecoder(subExpression));
                subExpression.end();
              }
          }
        }
        if(optionNumber == 34) {
          final JStatementPeer.Indirect indirectStatement = peer_.getJStatementForStatement();
          if(indirectStatement != null) {
              // The extra semicolon carries no position and no content.
              indirectStatement.createExtraSemiColon();
          }
        }
      }
    }

    /**
     * The peer that owns the statement slot being filled. It is set once and never replaced.
     */
    private final JStatementPeer.SloppyBlockPatternPeer peer_;
  }

}
