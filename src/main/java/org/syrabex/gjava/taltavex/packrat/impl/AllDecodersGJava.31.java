package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.BlockParameterDefPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

// Nested decoders that turn parsed statement elements into calls on the statement peers.
public final class AllDecodersGJava
{
   /**
    * Decodes the elements of an event-block statement into its peer. Only sub-node 0 carries
    * content; every other callback drops its input.
    */
   public static final class EventBlockDecoder implements NodeConstruction
   {
      private final JStatementPeer.EventBlockPatternPeer peer_;

      public EventBlockDecoder(JStatementPeer.EventBlockPatternPeer peer)
      {
         peer_ = peer;
      }

      /**
       * Extras and direct tokens for this node are not used, so this and the following callbacks,
       * through addSubToken, are empty on purpose. The NodeConstruction interface still requires
       * them.
       */
      public final void addExtraInt(int n, int value)
      {
      }
   
      public final void addExtraError(int n, ErrorInfo eref)
      {
      }
   
      public final void addExtraMark(int n, BaseToken tok)
      {
      }
   
      public final void addExtraBoolean(int n, boolean b)
      {
      }
   
      public final void addExtraString(int n, String str)
      {
      }
   
      public final void addSubToken(int n, BaseToken tok)
      {
      }
   
      /**
       * Any index other than 0 is silently ignored. Adding a new sub-node to the grammar needs a
       * matching case here, or its content is lost.
       */
      public final void addSubNode(int n, ResolvedPackratElement ret)
      {
         switch (n)
         {
         case 0:
         {
            // A null peer means the consumer does not want this block. The sub-element is then
            // left without a decoder and nothing beneath it is built.
            JEventBlockPatternPeer content = peer_.addJEventBlockForBlock();
            if (content != null)
            {
               // The child decoder is installed before end() is called. Anything the update feeds
               // into the new decoder therefore reaches content before it is closed. Swapping
               // these two calls would close the peer first.
               ret.updateConstruction(new JEventBlockDecoder(content));
               content.end();
            }
            break;
         }
         }
      }
   }

   /**
    * Decodes a constructor definition. Sub-node 0 is a parameter and sub-node 1 is one body
    * statement, dispatched on its alternative number. Extras and direct tokens carry nothing here.
    */
   public static final class ConstructorDefDecoder implements NodeConstruction
   {
      private final JStatementPeer.ConstructorDefPatternPeer peer_;

      public ConstructorDefDecoder(JStatementPeer.ConstructorDefPatternPeer peer)
      {
         peer_ = peer;
      }

      /**
       * Unused callbacks, kept empty for the same reason as in EventBlockDecoder: every input is
       * dropped.
       */
      public final void addExtraInt(int n, int value)
      {
      }
   
      public final void addExtraError(int n, ErrorInfo eref)
      {
      }
   
      public final void addExtraMark(int n, BaseToken tok)
      {
      }
   
      public final void addExtraBoolean(int n, boolean b)
      {
      }
   
      public final void addExtraString(int n, String str)
      {
      }
   
      public final void addSubToken(int n, BaseToken tok)
      {
      }
   
      /**
       * Called once per sub-element. A constructor with three statements arrives as three calls
       * with n == 1, each with its own ret.
       */
      public final void addSubNode(int n, ResolvedPackratElement ret)
      {
         // Shared across the cases only as storage. Every case fetches it afresh, so no value
         // carries over from one call to the next.
         JStatementPeer.Indirect indirect;
         switch (n)
         {
         case 0:
         {
            // A parameter is two tokens, type at argument 0 and name at argument 1. Each one's
            // text, line and character position are passed separately, so errors can point at
            // either token.
            BaseToken tokType = ret.getBaseArgumentToken(0);
            BaseToken tokName = ret.getBaseArgumentToken(1);
            BlockParameterDefPatternPeer content = peer_.addBlockParameterDefForParameter(tokType.getStringValue(), tokType.getLineNumber(), tokType.getCharacterNumber(), tokName.getStringValue(), tokName.getLineNumber(), tokName.getCharacterNumber());
            if (content != null)
            {
               ret.updateConstruction(new BlockParameterDefDecoder(content));
               content.end();
            }
            break;
         }
         case 1:
         {
            // The alternative number selects which statement kind to create. The numbers 0 to 34
            // must match the grammar's ordering of statement alternatives. A type outside that
            // range falls through with no effect and drops the statement.
            switch (ret.getType())
            {
            case 0:
               // The statement holder is requested per statement. If it returns null, that
               // statement is skipped entirely and no decoder is installed for its children.
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  JStatementPeer.EventBlockPatternPeer content = indirect.createEventBlock();
                  if (content != null)
                  {
                     ret.updateConstruction(new EventBlockDecoder(content));
                     content.end();
                  }
               }
               break;
            case 1:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  JStatementPeer.UnknownBlockPatternPeer content = indirect.createUnknownBlock();
                  if (content != null)
                  {
                     ret.updateConstruction(new UnknownBlockDecoder(content));
                     content.end();
                  }
               }
               break;
            case 2:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  // Token and general-value indexes are counted separately. Here token 0 is the
                  // keyword and token 1 is the block name, while general value 0 is an independent
                  // boolean flag.
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  BaseToken tokBlockName = ret.getBaseArgumentToken(1);
                  // getGeneralBoolean(0, false) yields false when the optional flag was not
                  // matched. An absent flag and an explicit false are indistinguishable to the
                  // peer.
                  JStatementPeer.BlockDefPatternPeer content = indirect.createBlockDef(ret.getGeneralBoolean(0, false), tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber(), tokBlockName.getStringValue(), tokBlockName.getLineNumber(), tokBlockName.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new BlockDefDecoder(content));
                     content.end();
                  }
               }
               break;
            case 3:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.ConstructorDefPatternPeer content = indirect.createConstructorDef(ret.getGeneralBoolean(0, false), tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new ConstructorDefDecoder(content));
                     content.end();
                  }
               }
               break;
            case 4:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.WeakBlockPatternPeer content = indirect.createWeakBlock(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new WeakBlockDecoder(content));
                     content.end();
                  }
               }
               break;
            case 5:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.WeakBlockDotDotPatternPeer content = indirect.createWeakBlockDotDot(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new WeakBlockDotDotDecoder(content));
                     content.end();
                  }
               }
               break;
            case 6:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.StrongBlockPatternPeer content = indirect.createStrongBlock(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new StrongBlockDecoder(content));
                     content.end();
                  }
               }
               break;
            case 7:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.StrongBlockDotDotPatternPeer content = indirect.createStrongBlockDotDot(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new StrongBlockDotDotDecoder(content));
                     content.end();
                  }
               }
               break;
            case 8:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  // A delete request has no children, so no decoder is attached and end() is never
                  // called. The same holds for go-scene, yield, simple break, broadcast, message
                  // declaration, pause and the extra semicolon.
                  indirect.createDeleteRequest(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
               }
               break;
            case 9:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.IfElsePatternPeer content = indirect.createIfElse(ret.getGeneralBoolean(0, false), tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new IfElseDecoder(content));
                     content.end();
                  }
               }
               break;
            case 10:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.SloppyBlockPatternPeer content = indirect.createSloppyBlock(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new SloppyBlockDecoder(content));
                     content.end();
                  }
               }
               break;
            case 11:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.SloppyBlockDotDotPatternPeer content = indirect.createSloppyBlockDotDot(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new SloppyBlockDotDotDecoder(content));
                     content.end();
                  }
               }
               break;
            case 12:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.IfPatternPeer content = indirect.createIf(ret.getGeneralBoolean(0, false), tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new IfDecoder(content));
                     content.end();
                  }
               }
               break;
            case 13:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.ForeverPatternPeer content = indirect.createForever(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new ForeverDecoder(content));
                     content.end();
                  }
               }
               break;
            case 14:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  BaseToken tokSceneName = ret.getBaseArgumentToken(1);
                  // Only the scene name's text is passed. The keyword contributes just its
                  // position.
                  indirect.createGoScene(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber(), tokSceneName.getStringValue(), tokSceneName.getLineNumber(), tokSceneName.getCharacterNumber());
               }
               break;
            case 15:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.PromiseCallPatternPeer content = indirect.createPromiseCall(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new PromiseCallDecoder(content));
                     content.end();
                  }
               }
               break;
            case 16:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  // The optional string defaults to null when absent. The peer must accept null
                  // here, not an empty value.
                  JStatementPeer.TrackDeclarationPatternPeer content = indirect.createTrackDeclaration(ret.getGeneralString(0, null), tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new TrackDeclarationDecoder(content));
                     content.end();
                  }
               }
               break;
            case 17:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  // The boolean at general index 0 distinguishes the repeat variants the grammar
                  // produced. It defaults to false when that part is missing.
                  JStatementPeer.RepeatPatternPeer content = indirect.createRepeat(ret.getGeneralBoolean(0, false), tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new RepeatDecoder(content));
                     content.end();
                  }
               }
               break;
            case 18:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.WhilePatternPeer content = indirect.createWhile(ret.getGeneralBoolean(0, false), tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new WhileDecoder(content));
                     content.end();
                  }
               }
               break;
            case 19:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.RepeatUntilPatternPeer content = indirect.createRepeatUntil(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new RepeatUntilDecoder(content));
                     content.end();
                  }
               }
               break;
            case 20:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  indirect.createYield(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
               }
               break;
            case 21:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  indirect.createBreakSimple(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
               }
               break;
            case 22:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.BreakIfPatternPeer content = indirect.createBreakIf(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new BreakIfDecoder(content));
                     content.end();
                  }
               }
               break;
            case 23:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokMessageID = ret.getBaseArgumentToken(0);
                  // Two independent optional flags, general indexes 0 and 1, precede the message
                  // id taken from token 0. Each defaults to false.
                  indirect.createBroadcast(ret.getGeneralBoolean(0, false), ret.getGeneralBoolean(1, false), tokMessageID.getStringValue(), tokMessageID.getLineNumber(), tokMessageID.getCharacterNumber());
               }
               break;
            case 24:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokName = ret.getBaseArgumentToken(0);
                  // Arguments are read as boolean 0, boolean 1, int 2, boolean 3. The int defaults
                  // to -1 when no value was recorded, so the peer must treat -1 as "not given".
                  // The name comes from token 0.
                  JStatementPeer.LocalDeclarationPatternPeer content = indirect.createLocalDeclaration(ret.getGeneralBoolean(0, false), ret.getGeneralBoolean(1, false), ret.getGeneralInt(2, -1), ret.getGeneralBoolean(3, false), tokName.getStringValue(), tokName.getLineNumber(), tokName.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new LocalDeclarationDecoder(content));
                     content.end();
                  }
               }
               break;
            case 25:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokName = ret.getBaseArgumentToken(0);
                  // Same argument layout as case 24: boolean, boolean, int defaulting to -1,
                  // boolean. This keeps the two declaration forms in step.
                  JStatementPeer.LocalDeclarationWithLetPatternPeer content = indirect.createLocalDeclarationWithLet(ret.getGeneralBoolean(0, false), ret.getGeneralBoolean(1, false), ret.getGeneralInt(2, -1), ret.getGeneralBoolean(3, false), tokName.getStringValue(), tokName.getLineNumber(), tokName.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new LocalDeclarationWithLetDecoder(content));
                     content.end();
                  }
               }
               break;
            case 26:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokName = ret.getBaseArgumentToken(0);
                  // This form has no int slot: only general indexes 0 and 1, both booleans.
                  JStatementPeer.LocalDeclarationWithVarPatternPeer content = indirect.createLocalDeclarationWithVar(ret.getGeneralBoolean(0, false), ret.getGeneralBoolean(1, false), tokName.getStringValue(), tokName.getLineNumber(), tokName.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new LocalDeclarationWithVarDecoder(content));
                     content.end();
                  }
               }
               break;
            case 27:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokName = ret.getBaseArgumentToken(0);
                  // Layout here is boolean 0, int 1 (default -1), boolean 2. The int sits at index
                  // 1, not 2 as in cases 24 and 25.
                  JStatementPeer.LocalListDeclarationPatternPeer content = indirect.createLocalListDeclaration(ret.getGeneralBoolean(0, false), ret.getGeneralInt(1, -1), ret.getGeneralBoolean(2, false), tokName.getStringValue(), tokName.getLineNumber(), tokName.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new LocalListDeclarationDecoder(content));
                     content.end();
                  }
               }
               break;
            case 28:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokName = ret.getBaseArgumentToken(0);
                  // Same boolean, int, boolean layout as case 27, with -1 marking an absent int.
                  JStatementPeer.ScratchSloppyDeclarationPatternPeer content = indirect.createScratchSloppyDeclaration(ret.getGeneralBoolean(0, false), ret.getGeneralInt(1, -1), ret.getGeneralBoolean(2, false), tokName.getStringValue(), tokName.getLineNumber(), tokName.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new ScratchSloppyDeclarationDecoder(content));
                     content.end();
                  }
               }
               break;
            case 29:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  BaseToken tokName = ret.getBaseArgumentToken(1);
                  // The optional string at general index 0 defaults to null. The keyword supplies
                  // only its position, and the name supplies text and position.
                  indirect.createMessageDeclaration(ret.getGeneralString(0, null), tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber(), tokName.getStringValue(), tokName.getLineNumber(), tokName.getCharacterNumber());
               }
               break;
            case 30:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  // Plain blocks and expressions carry no tokens of their own, so no position is
                  // passed. Their children arrive through the installed decoder.
                  JStatementPeer.BlockPatternPeer content = indirect.createBlock();
                  if (content != null)
                  {
                     ret.updateConstruction(new BlockDecoder(content));
                     content.end();
                  }
               }
               break;
            case 31:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  JStatementPeer.PauseIfDeclarationPatternPeer content = indirect.createPauseIfDeclaration(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
                  if (content != null)
                  {
                     ret.updateConstruction(new PauseIfDeclarationDecoder(content));
                     content.end();
                  }
               }
               break;
            case 32:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  BaseToken tokKeyword = ret.getBaseArgumentToken(0);
                  indirect.createPauseDeclaration(tokKeyword.getLineNumber(), tokKeyword.getCharacterNumber());
               }
               break;
            case 33:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  JStatementPeer.ExpressionPatternPeer content = indirect.createExpression();
                  if (content != null)
                  {
                     ret.updateConstruction(new ExpressionDecoder(content));
                     content.end();
                  }
               }
               break;
            case 34:
               indirect = peer_.getJStatementForStatement();
               if (indirect != null)
               {
                  // A stray semicolon is recorded with no arguments and no position.
                  indirect.createExtraSemiColon();
               }
               break;
            }
            // Leaves the outer switch after any statement kind, including unrecognised ones.
            break;
         }
         }
      }
   }

}
