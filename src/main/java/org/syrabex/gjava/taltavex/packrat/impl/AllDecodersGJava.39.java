package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

// Decoders that turn parsed statement nodes into the matching statement peers.
public final class AllDecodersGJava {

  /**
   * Decodes an EventBlock node. Only child 0 is used: it is handed to a JEventBlockDecoder through
   * a sub peer obtained from this block's peer.
   */
  public static final class EventBlockDecoder implements NodeConstruction {
    private final JStatementPeer.EventBlockPatternPeer peer_;

    public EventBlockDecoder(final JStatementPeer.EventBlockPatternPeer peer) {
      peer_ = peer;
    }

    /**
     * Extra values carry nothing this decoder uses, so all of them are ignored.
     */
    public final void addExtraInt(final int item, final int data) { }
    public final void addExtraError(final int item, final ErrorInfo error) { }
    public final void addExtraMark(final int item, final BaseToken data) { }
    public final void addExtraBoolean(final int item, final boolean data) { }
    public final void addExtraString(final int item, final String data) { }

    /**
     * Bare tokens are ignored here.
     */
    public final void addSubToken(final int index, final BaseToken token) {

    }

    /**
     * Child indices other than 0 are ignored.
     */
    public final void addSubNode(final int index, final ResolvedPackratElement node) {
      if(index == 0) {
        JEventBlockPatternPeer subPeer;
        subPeer = peer_.addJEventBlockForBlock();

        // A null sub peer means the node is not decoded at all. Its children are never visited and
        // end() is not called.
        if(subPeer != null) {
          node.updateConstruction(new AllDecodersGJava.JEventBlockDecoder(subPeer));
          // end() runs only after updateConstruction has handed the node to the nested decoder, so
          // the sub peer is closed after its contents arrive. Every branch below keeps this same
          // order.
          subPeer.end();
        }
      }
    }

  }

  /**
   * Decodes a Forever node. Child 0 is a single statement: its type code chooses which create
   * method on the statements target builds it, and a matching decoder then fills the resulting sub
   * peer.
   */
  public static final class ForeverDecoder implements NodeConstruction {
    private final JStatementPeer.ForeverPatternPeer peer_;

    public ForeverDecoder(final JStatementPeer.ForeverPatternPeer peer) {
      peer_ = peer;
    }

    /**
     * Extra values carry nothing this decoder uses, so all of them are ignored.
     */
    public final void addExtraInt(final int item, final int data) { }
    public final void addExtraError(final int item, final ErrorInfo error) { }
    public final void addExtraMark(final int item, final BaseToken data) { }
    public final void addExtraBoolean(final int item, final boolean data) { }
    public final void addExtraString(final int item, final String data) { }

    /**
     * Bare tokens are ignored here.
     */
    public final void addSubToken(final int index, final BaseToken token) {

    }

    /**
     * Only child 0 is examined, and any other index is ignored.
     */
    public final void addSubNode(final int index, final ResolvedPackratElement node) {
      if(index == 0) {

        // The type code picks the statement kind, and each branch assumes that kind's argument
        // layout. The checks are separate ifs, but a given code can match only one. A code outside
        // 0 to 34 adds nothing.
        final int type = node.getType();

        // type0: EventBlock
        if(type == 0) {

          // Each branch fetches the statements target afresh. When it is null, the statement is
          // dropped without any error.
          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.EventBlockPatternPeer subPeer;
            subPeer = mainPeer.createEventBlock();
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.EventBlockDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type1: UnknownBlock
        if(type == 1) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.UnknownBlockPatternPeer subPeer;
            subPeer = mainPeer.createUnknownBlock();
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.UnknownBlockDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type2: BlockDef
        if(type == 2) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.BlockDefPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            BaseToken arg1 = node.getBaseArgumentToken(1);
            // The node must carry tokens at argument slots 0 and 1, or this throws
            // NullPointerException. Slot 0 gives only a position, and slot 1 gives the name string
            // and its position. A missing boolean flag reads as false.
            subPeer = mainPeer.createBlockDef(node.getGeneralBoolean(0, false), arg0.getLineNumber(), arg0.getCharacterNumber(), arg1.getStringValue(), arg1.getLineNumber(), arg1.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.BlockDefDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type3: ConstructorDef
        if(type == 3) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.ConstructorDefPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            subPeer = mainPeer.createConstructorDef(node.getGeneralBoolean(0, false), arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.ConstructorDefDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type4: WeakBlock
        if(type == 4) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.WeakBlockPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            // arg0 must be present; only its line and character numbers are passed on.
            subPeer = mainPeer.createWeakBlock(arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.WeakBlockDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type5: WeakBlockDotDot
        if(type == 5) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.WeakBlockDotDotPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            subPeer = mainPeer.createWeakBlockDotDot(arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.WeakBlockDotDotDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type6: StrongBlock
        if(type == 6) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.StrongBlockPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            subPeer = mainPeer.createStrongBlock(arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.StrongBlockDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type7: StrongBlockDotDot
        if(type == 7) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.StrongBlockDotDotPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            subPeer = mainPeer.createStrongBlockDotDot(arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.StrongBlockDotDotDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type8: DeleteRequest
        if(type == 8) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            BaseToken arg0 = node.getBaseArgumentToken(0);
            // Statements with no sub peer, such as this one, are built in one call, and the node's
            // children are never visited.
            mainPeer.createDeleteRequest(arg0.getLineNumber(), arg0.getCharacterNumber());
          }

        }

        // type9: IfElse
        if(type == 9) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.IfElsePatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            // The flag defaults to false when the node does not set it. arg0 must be present to
            // supply the position.
            subPeer = mainPeer.createIfElse(node.getGeneralBoolean(0, false), arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.IfElseDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type10: SloppyBlock
        if(type == 10) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.SloppyBlockPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            subPeer = mainPeer.createSloppyBlock(arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.SloppyBlockDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type11: SloppyBlockDotDot
        if(type == 11) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.SloppyBlockDotDotPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            subPeer = mainPeer.createSloppyBlockDotDot(arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.SloppyBlockDotDotDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type12: If
        if(type == 12) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.IfPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            subPeer = mainPeer.createIf(node.getGeneralBoolean(0, false), arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.IfDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type13: Forever
        if(type == 13) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.ForeverPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            // A nested Forever is decoded by a fresh ForeverDecoder, so recursion depth follows
            // how deeply Forever statements nest in the input.
            subPeer = mainPeer.createForever(arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.ForeverDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type14: GoScene
        if(type == 14) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            BaseToken arg0 = node.getBaseArgumentToken(0);
            BaseToken arg1 = node.getBaseArgumentToken(1);
            mainPeer.createGoScene(arg0.getLineNumber(), arg0.getCharacterNumber(), arg1.getStringValue(), arg1.getLineNumber(), arg1.getCharacterNumber());
          }

        }

        // type15: PromiseCall
        if(type == 15) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.PromiseCallPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            subPeer = mainPeer.createPromiseCall(arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.PromiseCallDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type16: TrackDeclaration
        if(type == 16) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.TrackDeclarationPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            // A missing general string is passed on as null, so the peer receives null here rather
            // than an empty name.
            subPeer = mainPeer.createTrackDeclaration(node.getGeneralString(0, null), arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.TrackDeclarationDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type17: Repeat
        if(type == 17) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.RepeatPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            subPeer = mainPeer.createRepeat(node.getGeneralBoolean(0, false), arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.RepeatDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type18: While
        if(type == 18) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.WhilePatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            subPeer = mainPeer.createWhile(node.getGeneralBoolean(0, false), arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.WhileDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type19: RepeatUntil
        if(type == 19) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.RepeatUntilPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            subPeer = mainPeer.createRepeatUntil(arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.RepeatUntilDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type20: Yield
        if(type == 20) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            BaseToken arg0 = node.getBaseArgumentToken(0);
            mainPeer.createYield(arg0.getLineNumber(), arg0.getCharacterNumber());
          }

        }

        // type21: BreakSimple
        if(type == 21) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            BaseToken arg0 = node.getBaseArgumentToken(0);
            mainPeer.createBreakSimple(arg0.getLineNumber(), arg0.getCharacterNumber());
          }

        }

        // type22: BreakIf
        if(type == 22) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.BreakIfPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            subPeer = mainPeer.createBreakIf(arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.BreakIfDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type23: Broadcast
        if(type == 23) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            BaseToken arg0 = node.getBaseArgumentToken(0);
            // Both boolean slots default to false when absent. The single token supplies both the
            // broadcast string and the position.
            mainPeer.createBroadcast(node.getGeneralBoolean(0, false), node.getGeneralBoolean(1, false), arg0.getStringValue(), arg0.getLineNumber(), arg0.getCharacterNumber());
          }

        }

        // type24: LocalDeclaration
        if(type == 24) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.LocalDeclarationPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            // Four general values are read by slot: booleans at 0, 1 and 3, and an int at 2. A
            // missing int arrives as -1, so an absent slot 2 reaches the peer as
            // createLocalDeclaration(false, false, -1, false, name, line, column) when the flags
            // are also absent.
            subPeer = mainPeer.createLocalDeclaration(node.getGeneralBoolean(0, false), node.getGeneralBoolean(1, false), node.getGeneralInt(2, -1), node.getGeneralBoolean(3, false), arg0.getStringValue(), arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.LocalDeclarationDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type25: LocalDeclarationWithLet
        if(type == 25) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.LocalDeclarationWithLetPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            // This uses the same slot layout as LocalDeclaration: booleans at 0, 1 and 3, and an
            // int at 2 that defaults to -1.
            subPeer = mainPeer.createLocalDeclarationWithLet(node.getGeneralBoolean(0, false), node.getGeneralBoolean(1, false), node.getGeneralInt(2, -1), node.getGeneralBoolean(3, false), arg0.getStringValue(), arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.LocalDeclarationWithLetDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type26: LocalDeclarationWithVar
        if(type == 26) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.LocalDeclarationWithVarPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            // There are only two boolean slots here. This form reads no int slot, unlike the other
            // local declaration forms.
            subPeer = mainPeer.createLocalDeclarationWithVar(node.getGeneralBoolean(0, false), node.getGeneralBoolean(1, false), arg0.getStringValue(), arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.LocalDeclarationWithVarDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type27: LocalListDeclaration
        if(type == 27) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.LocalListDeclarationPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            // Booleans sit at 0 and 2, with the int at slot 1 defaulting to -1. This layout
            // differs from LocalDeclaration, so the slot numbers are not interchangeable between
            // the two.
            subPeer = mainPeer.createLocalListDeclaration(node.getGeneralBoolean(0, false), node.getGeneralInt(1, -1), node.getGeneralBoolean(2, false), arg0.getStringValue(), arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.LocalListDeclarationDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type28: ScratchSloppyDeclaration
        if(type == 28) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.ScratchSloppyDeclarationPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            // This uses the same layout as LocalListDeclaration: booleans at 0 and 2, and an int
            // at 1 that defaults to -1.
            subPeer = mainPeer.createScratchSloppyDeclaration(node.getGeneralBoolean(0, false), node.getGeneralInt(1, -1), node.getGeneralBoolean(2, false), arg0.getStringValue(), arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.ScratchSloppyDeclarationDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type29: MessageDeclaration
        if(type == 29) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            BaseToken arg0 = node.getBaseArgumentToken(0);
            BaseToken arg1 = node.getBaseArgumentToken(1);
            // The general string may come through as null. arg0 gives only a position, while arg1
            // gives the string value and its position.
            mainPeer.createMessageDeclaration(node.getGeneralString(0, null), arg0.getLineNumber(), arg0.getCharacterNumber(), arg1.getStringValue(), arg1.getLineNumber(), arg1.getCharacterNumber());
          }

        }

        // type30: Block
        if(type == 30) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.BlockPatternPeer subPeer;
            // Block takes no flags and no position; all of its content comes through the nested
            // decoder.
            subPeer = mainPeer.createBlock();
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.BlockDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type31: PauseIfDeclaration
        if(type == 31) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.PauseIfDeclarationPatternPeer subPeer;
            BaseToken arg0 = node.getBaseArgumentToken(0);
            subPeer = mainPeer.createPauseIfDeclaration(arg0.getLineNumber(), arg0.getCharacterNumber());
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.PauseIfDeclarationDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type32: PauseDeclaration
        if(type == 32) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            BaseToken arg0 = node.getBaseArgumentToken(0);
            mainPeer.createPauseDeclaration(arg0.getLineNumber(), arg0.getCharacterNumber());
          }

        }

        // type33: Expression
        if(type == 33) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
            JStatementPeer.ExpressionPatternPeer subPeer;
            // Expression takes no flags and no position; the nested decoder supplies the content.
            subPeer = mainPeer.createExpression();
            if(subPeer != null) {
              node.updateConstruction(new AllDecodersGJava.ExpressionDecoder(subPeer));
              subPeer.end();
            }
          }

        }

        // type34: ExtraSemiColon
        if(type == 34) {

          JStatementPeer.Indirect mainPeer = peer_.getJStatementForStatements();

          if(mainPeer != null) {
      // No token is read, so this statement carries no source position.
      mainPeer.createExtraSemiColon();
          }

        }

      }
    }

  }

  /**
   * Decodes a PromiseCall node. Extras and tokens are all ignored.
   */
  public static final class PromiseCallDecoder implements NodeConstruction {
    private final JStatementPeer.PromiseCallPatternPeer peer_;

    public PromiseCallDecoder(final JStatementPeer.PromiseCallPatternPeer peer) {
      peer_ = peer;
    }

    /**
     * Extra values carry nothing this decoder uses, so all of them are ignored.
     */
    public final void addExtraInt(final int item, final int data) { }
    public final void addExtraError(final int item, final ErrorInfo error) { }
    public final void addExtraMark(final int item, final BaseToken data) { }
    public final void addExtraBoolean(final int item, final boolean data) { }
    public final void addExtraString(final int item, final String data) { }

    public final void addSubToken(final int index, final BaseToken token) {

    }

  }

}
