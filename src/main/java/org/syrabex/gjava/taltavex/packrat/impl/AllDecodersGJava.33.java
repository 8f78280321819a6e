package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/*
 * Decoders that turn statement nodes into their matching peer constructions.
 */
public final class AllDecodersGJava
{
   /**
    * Decodes an event-block statement node. Only the sub-node at position 0 carries content;
    * extras, tokens and later sub-nodes are dropped.
    */
   public static final class EventBlockDecoder implements NodeConstruction
   {
      private final JStatementPeer.EventBlockPatternPeer peer_;

      public EventBlockDecoder(final JStatementPeer.EventBlockPatternPeer peer)
      {
         peer_ = peer;
       }

      /**
       * These extras and tokens are ignored because this node's content arrives through
       * addSubNode, not through its own fields.
       */
      @Override public final void addExtraInt(final int slot, final int value){}
      @Override public final void addExtraError(final int slot, final ErrorInfo error){}
      @Override public final void addExtraMark(int marker, BaseToken bt){}
      @Override public final void addExtraBoolean(int slot, boolean bool){}
      @Override public final void addExtraString(int slot, String str){}
      @Override public final void addSubToken(final int pos, final BaseToken token){}

      @Override
      public final void addSubNode(final int pos, final ResolvedPackratElement element)
      {
         // Any sub-node other than the first is ignored, so a second child at position 1 or later
         // never reaches the peer.
         if (pos == 0)
         {
            // The peer creates the child. If it returns null, that sub-node is skipped and not
            // decoded.
            final JEventBlockPatternPeer child = peer_.addJEventBlockForBlock();
            if (child != null)
            {
               // The child is filled through a nested decoder before it is closed. Calling end()
               // first would close it before any of its content arrives.
               element.updateConstruction(new JEventBlockDecoder(child));

               // end() is reached only when the child is non-null, so every created child is
               // closed exactly once.
               child.end();
            }
         }
      }
   }

   /**
    * Decodes the body of a weak "dot-dot" block. The first sub-node is one statement, and its type
    * code from 0 to 34 selects which statement peer to build. Codes outside that range add
    * nothing.
    */
   public static final class WeakBlockDotDotDecoder implements NodeConstruction
   {
      private final JStatementPeer.WeakBlockDotDotPatternPeer peer_;

      public WeakBlockDotDotDecoder(final JStatementPeer.WeakBlockDotDotPatternPeer peer)
      {
         peer_ = peer;
       }

      /**
       * Extras and tokens on this node itself are ignored. Each statement reads its own tokens and
       * general values from the sub-node element instead.
       */
      @Override public final void addExtraInt(final int slot, final int value){}
      @Override public final void addExtraError(final int slot, final ErrorInfo error){}
      @Override public final void addExtraMark(int marker, BaseToken bt){}
      @Override public final void addExtraBoolean(int slot, boolean bool){}
      @Override public final void addExtraString(int slot, String str){}
      @Override public final void addSubToken(final int pos, final BaseToken token){}

      @Override
      public final void addSubNode(final int pos, final ResolvedPackratElement element)
      {
         // Only position 0 is decoded. Sub-nodes at other positions are dropped without error.
         if (pos == 0)
         {
            // getType() is read once, so at most one of the separate if blocks below can match
            // even though they are not chained with else.
            final int subElement = element.getType();

            if (subElement == 0)
            {
               // Every branch asks the peer for a fresh Indirect holder, so each decoded statement
               // gets its own slot. If the holder is null, the statement is skipped entirely.
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final JStatementPeer.EventBlockPatternPeer sub_child = child.createEventBlock();

                  if (sub_child != null)
                  {
                     element.updateConstruction(new EventBlockDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 1)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final JStatementPeer.UnknownBlockPatternPeer sub_child = child.createUnknownBlock();

                  if (sub_child != null)
                  {
                     element.updateConstruction(new UnknownBlockDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 2)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  // Types 2, 14 and 29 need two argument tokens. Token 0 gives only the keyword
                  // position, and token 1 gives a name string plus its own position. A missing
                  // token throws NullPointerException when it is dereferenced.
                  final BaseToken st0 = element.getBaseArgumentToken(0);
                  final BaseToken st1 = element.getBaseArgumentToken(1);

                  // Block-def reads general boolean slot 0 with false as the given default, then
                  // passes the two positions in order: keyword line and column, then name, line
                  // and column.
                  final JStatementPeer.BlockDefPatternPeer sub_child = child.createBlockDef(element.getGeneralBoolean(0, false),
                                                                                           st0.getLineNumber(),
                                                                                           st0.getCharacterNumber(),
                                                                                           st1.getStringValue(),
                                                                                           st1.getLineNumber(),
                                                                                           st1.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new BlockDefDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 3)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.ConstructorDefPatternPeer sub_child = child.createConstructorDef(element.getGeneralBoolean(0, false),
                                                                                                       st0.getLineNumber(),
                                                                                                       st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new ConstructorDefDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 4)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  // From here on, most statement kinds need argument token 0 for their source line
                  // and column. A missing token throws NullPointerException.
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.WeakBlockPatternPeer sub_child = child.createWeakBlock(st0.getLineNumber(),
                                                                                             st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new WeakBlockDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 5)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  // Type 5 nests this same decoder. Dot-dot blocks can therefore contain further
                  // dot-dot blocks to any depth, limited only by the input tree.
                  final JStatementPeer.WeakBlockDotDotPatternPeer sub_child = child.createWeakBlockDotDot(st0.getLineNumber(),
                                                                                                         st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new WeakBlockDotDotDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 6)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.StrongBlockPatternPeer sub_child = child.createStrongBlock(st0.getLineNumber(),
                                                                                                 st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new StrongBlockDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 7)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.StrongBlockDotDotPatternPeer sub_child = child.createStrongBlockDotDot(st0.getLineNumber(),
                                                                                                             st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new StrongBlockDotDotDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 8)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  // Delete requests have no body. Nothing is decoded below them, the return value
                  // is not used, and no end() call is made. Types 14, 20, 21, 23, 29, 32 and 34
                  // follow the same pattern.
                  child.createDeleteRequest(st0.getLineNumber(),
                                            st0.getCharacterNumber());
               }
            }

            if (subElement == 9)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.IfElsePatternPeer sub_child = child.createIfElse(element.getGeneralBoolean(0, false),
                                                                                       st0.getLineNumber(),
                                                                                       st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new IfElseDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 10)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.SloppyBlockPatternPeer sub_child = child.createSloppyBlock(st0.getLineNumber(),
                                                                                                 st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new SloppyBlockDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 11)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.SloppyBlockDotDotPatternPeer sub_child = child.createSloppyBlockDotDot(st0.getLineNumber(),
                                                                                                               st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new SloppyBlockDotDotDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 12)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.IfPatternPeer sub_child = child.createIf(element.getGeneralBoolean(0, false),
                                                                               st0.getLineNumber(),
                                                                               st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new IfDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 13)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.ForeverPatternPeer sub_child = child.createForever(st0.getLineNumber(),
                                                                                         st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new ForeverDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 14)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final BaseToken st1 = element.getBaseArgumentToken(1);

                  // The go-scene target name comes from token 1. Token 0 supplies only the
                  // statement's position.
                  child.createGoScene(st0.getLineNumber(),
                                      st0.getCharacterNumber(),
                                      st1.getStringValue(),
                                      st1.getLineNumber(),
                                      st1.getCharacterNumber());
               }
            }

            if (subElement == 15)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.PromiseCallPatternPeer sub_child = child.createPromiseCall(st0.getLineNumber(),
                                                                                                 st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new PromiseCallDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 16)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  // The track declaration takes general string slot 0 with null passed as its
                  // default.
                  final JStatementPeer.TrackDeclarationPatternPeer sub_child = child.createTrackDeclaration(element.getGeneralString(0, null),
                                                                                                            st0.getLineNumber(),
                                                                                                            st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new TrackDeclarationDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 17)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.RepeatPatternPeer sub_child = child.createRepeat(element.getGeneralBoolean(0, false),
                                                                                       st0.getLineNumber(),
                                                                                       st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new RepeatDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 18)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.WhilePatternPeer sub_child = child.createWhile(element.getGeneralBoolean(0, false),
                                                                                     st0.getLineNumber(),
                                                                                     st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new WhileDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 19)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.RepeatUntilPatternPeer sub_child = child.createRepeatUntil(st0.getLineNumber(),
                                                                                                 st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new RepeatUntilDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 20)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  child.createYield(st0.getLineNumber(),
                                    st0.getCharacterNumber());
               }
            }

            if (subElement == 21)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  child.createBreakSimple(st0.getLineNumber(),
                                          st0.getCharacterNumber());
               }
            }

            if (subElement == 22)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.BreakIfPatternPeer sub_child = child.createBreakIf(st0.getLineNumber(),
                                                                                         st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new BreakIfDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 23)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  // Broadcast reads two general booleans, slots 0 and 1. Its string value comes
                  // from token 0, not token 1, unlike go-scene.
                  child.createBroadcast(element.getGeneralBoolean(0, false),
                                        element.getGeneralBoolean(1, false),
                                        st0.getStringValue(),
                                        st0.getLineNumber(),
                                        st0.getCharacterNumber());
               }
            }

            if (subElement == 24)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  // The local-declaration shapes differ in slot layout. Type 24 and type 25 read
                  // boolean 0, boolean 1, int 2 (default -1) and boolean 3. Type 26 reads only
                  // booleans 0 and 1. Types 27 and 28 read boolean 0, int 1 and boolean 2. Each
                  // slot index must match the grammar that produced the element.
                  final JStatementPeer.LocalDeclarationPatternPeer sub_child = child.createLocalDeclaration(element.getGeneralBoolean(0, false),
                                                                                                            element.getGeneralBoolean(1, false),
                                                                                                            element.getGeneralInt(2, -1),
                                                                                                            element.getGeneralBoolean(3, false),
                                                                                                            st0.getStringValue(),
                                                                                                            st0.getLineNumber(),
                                                                                                            st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new LocalDeclarationDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 25)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.LocalDeclarationWithLetPatternPeer sub_child = child.createLocalDeclarationWithLet(element.getGeneralBoolean(0, false),
                                                                                                                          element.getGeneralBoolean(1, false),
                                                                                                                          element.getGeneralInt(2, -1),
                                                                                                                          element.getGeneralBoolean(3, false),
                                                                                                                          st0.getStringValue(),
                                                                                                                          st0.getLineNumber(),
                                                                                                                          st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new LocalDeclarationWithLetDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 26)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.LocalDeclarationWithVarPatternPeer sub_child = child.createLocalDeclarationWithVar(element.getGeneralBoolean(0, false),
                                                                                                                          element.getGeneralBoolean(1, false),
                                                                                                                          st0.getStringValue(),
                                                                                                                          st0.getLineNumber(),
                                                                                                                          st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new LocalDeclarationWithVarDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 27)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  // Here the int sits at slot 1, not slot 2 as in types 24 and 25. Reusing those
                  // slot numbers would shift every argument.
                  final JStatementPeer.LocalListDeclarationPatternPeer sub_child = child.createLocalListDeclaration(element.getGeneralBoolean(0, false),
                                                                                                                   element.getGeneralInt(1, -1),
                                                                                                                   element.getGeneralBoolean(2, false),
                                                                                                                   st0.getStringValue(),
                                                                                                                   st0.getLineNumber(),
                                                                                                                   st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new LocalListDeclarationDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 28)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.ScratchSloppyDeclarationPatternPeer sub_child = child.createScratchSloppyDeclaration(element.getGeneralBoolean(0, false),
                                                                                                                            element.getGeneralInt(1, -1),
                                                                                                                            element.getGeneralBoolean(2, false),
                                                                                                                            st0.getStringValue(),
                                                                                                                            st0.getLineNumber(),
                                                                                                                            st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new ScratchSloppyDeclarationDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 29)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final BaseToken st1 = element.getBaseArgumentToken(1);

                  // Message declarations combine general string slot 0 with the positions of both
                  // tokens. The second token also supplies the message name.
                  child.createMessageDeclaration(element.getGeneralString(0, null),
                                                 st0.getLineNumber(),
                                                 st0.getCharacterNumber(),
                                                 st1.getStringValue(),
                                                 st1.getLineNumber(),
                                                 st1.getCharacterNumber());
               }
            }

            if (subElement == 30)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  // Types 0, 1, 30 and 33 read no argument tokens. Their content arrives entirely
                  // through the nested decoder.
                  final JStatementPeer.BlockPatternPeer sub_child = child.createBlock();

                  if (sub_child != null)
                  {
                     element.updateConstruction(new BlockDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 31)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  final JStatementPeer.PauseIfDeclarationPatternPeer sub_child = child.createPauseIfDeclaration(st0.getLineNumber(),
                                                                                                               st0.getCharacterNumber());
                  if (sub_child != null)
                  {
                     element.updateConstruction(new PauseIfDeclarationDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            if (subElement == 32)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final BaseToken st0 = element.getBaseArgumentToken(0);

                  child.createPauseDeclaration(st0.getLineNumber(),
                                               st0.getCharacterNumber());
               }
            }

            if (subElement == 33)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  final JStatementPeer.ExpressionPatternPeer sub_child = child.createExpression();

                  if (sub_child != null)
                  {
                     element.updateConstruction(new ExpressionDecoder(sub_child));

                     sub_child.end();
                  }
               }
            }

            // Type 34 is the last code handled. Any higher type is silently ignored.
            if (subElement == 34)
            {
               final JStatementPeer.Indirect child = peer_.getJStatementForStatements();

               if (child != null)
               {
                  // An extra semicolon carries no tokens or values. Only its presence is recorded.
                  child.createExtraSemiColon();
               }
            }

         }
      }
   }

}
