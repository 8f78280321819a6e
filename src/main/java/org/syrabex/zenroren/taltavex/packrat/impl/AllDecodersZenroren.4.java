package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.AdjustDesignPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.DesignElementPeer;
import org.syrabex.zenroren.taltavex.peg.base.DesignParameterPeer;
import org.syrabex.zenroren.taltavex.peg.base.RecordElementPeer;

/**
 * Node decoders that turn parsed design elements into peer constructions.
 */
public final class AllDecodersZenroren
{
   /**
    * Decoder for a Normal record element; it only reacts to sub-node 0 and forwards each attribute
    * it finds to a design-parameter peer.
    */
   public final static class	NormalDecoder
      implements NodeConstruction
   {
      private final RecordElementPeer.NormalPatternPeer		peer_;

      public NormalDecoder(RecordElementPeer.NormalPatternPeer peer)
      {
         peer_ = peer;
      }

      /**
       * The extra values and sub-tokens are ignored; only sub-nodes carry data for this decoder.
       */
      public final void                 addExtraInt       (int index, int value                  ) {}
      public final void                 addExtraError     (int index, ErrorInfo error            ) {}
      public final void                 addExtraMark      (int index, BaseToken markToken        ) {}
      public final void                 addExtraBoolean   (int index, boolean value              ) {}
      public final void                 addExtraString    (int index, String value               ) {}
      public final void                 addSubToken       (int index, BaseToken token            ) {}

      /**
       * Any sub-node at an index other than 0 is dropped without effect.
       */
      public final void                 addSubNode        (int index, ResolvedPackratElement node)
      {
         int value;

         if (index == 0)
         {
            value = node.getType();
            // The ArrayAttribute and SimpleAttribute branches differ only in which create method
            // they call; both read the type from argument 0 and the name from argument 1.
            if (value == 0 /* ArrayAttribute  */ )
            {
               DesignParameterPeer.Indirect peer;

               // A fresh indirect peer is fetched for every attribute; when it is null the
               // attribute is skipped and nothing is recorded.
               peer  = peer_.getDesignParameterForParameter();

               if (peer != null)
               {
                  BaseToken      variableTypeToken, variableNameToken;
                  variableTypeToken = node.getBaseArgumentToken(0);
                  variableNameToken = node.getBaseArgumentToken(1);
                  // Both string values are passed with their line and character numbers so the
                  // peer can report source positions.
                  peer.createArrayAttribute(
                             variableTypeToken.getStringValue(),
                             variableTypeToken.getLineNumber (),
                             variableTypeToken.getCharacterNumber(),
                             variableNameToken.getStringValue(),
                             variableNameToken.getLineNumber (),
                             variableNameToken.getCharacterNumber());
               }
            }
            if (value == 1 /* SimpleAttribute */ )
            {
               DesignParameterPeer.Indirect peer;

               peer  = peer_.getDesignParameterForParameter();

               if (peer != null)
               {
                  BaseToken      variableTypeToken, variableNameToken;
                  variableTypeToken = node.getBaseArgumentToken(0);
                  variableNameToken = node.getBaseArgumentToken(1);
                  peer.createSimpleAttribute(
                             variableTypeToken.getStringValue(),
                             variableTypeToken.getLineNumber (),
                             variableTypeToken.getCharacterNumber(),
                             variableNameToken.getStringValue(),
                             variableNameToken.getLineNumber (),
                             variableNameToken.getCharacterNumber());
               }
            }
         }
      }
   };

   /**
    * Decoder for a root definition; its sub-node 0 supplies a variable name and a record name.
    */
   public final static class	RootDecoder
      implements NodeConstruction
   {
      private final DesignElementPeer.RootPatternPeer      peer_;

      public RootDecoder(DesignElementPeer.RootPatternPeer peer)
      {
         peer_ = peer;
      }

      public final void                 addExtraInt       (int index, int value                  ) {}
      public final void                 addExtraError     (int index, ErrorInfo error            ) {}
      public final void                 addExtraMark      (int index, BaseToken markToken        ) {}
      public final void                 addExtraBoolean   (int index, boolean value              ) {}
      public final void                 addExtraString    (int index, String value               ) {}
      public final void                 addSubToken       (int index, BaseToken token            ) {}

      public final void                 addSubNode        (int index, ResolvedPackratElement node)
      {
         if (index == 0)
         {
            BaseToken      variableNameToken, recordNameToken;
            variableNameToken = node.getBaseArgumentToken(0);
            recordNameToken   = node.getBaseArgumentToken(1);
            // This peer is never null-checked, so a RootDecoder must be built with a non-null
            // peer.
            peer_.addRootDefinitionForRoot(
                       variableNameToken.getStringValue(),
                       variableNameToken.getLineNumber (),
                       variableNameToken.getCharacterNumber(),
                       recordNameToken.getStringValue(),
                       recordNameToken.getLineNumber (),
                       recordNameToken.getCharacterNumber());
         }
      }
   };

   /**
    * Decoder for a record; only the Normal alternative (type 0) of its first sub-node is handled.
    */
   public final static class	RecordDecoder
      implements NodeConstruction
   {
      private final DesignElementPeer.RecordPatternPeer      peer_;

      public RecordDecoder(DesignElementPeer.RecordPatternPeer peer)
      {
         peer_ = peer;
      }

      public final void                 addExtraInt       (int index, int value                  ) {}
      public final void                 addExtraError     (int index, ErrorInfo error            ) {}
      public final void                 addExtraMark      (int index, BaseToken markToken        ) {}
      public final void                 addExtraBoolean   (int index, boolean value              ) {}
      public final void                 addExtraString    (int index, String value               ) {}
      public final void                 addSubToken       (int index, BaseToken token            ) {}

      public final void                 addSubNode        (int index, ResolvedPackratElement node)
      {
         int value;

         if (index == 0)
         {
            value = node.getType();
            if (value == 0 /* Normal       */ )
            {
               RecordElementPeer.NormalPatternPeer peer;
               BaseToken      blockNameToken;

               blockNameToken = node.getBaseArgumentToken(0);
               // The option is added straight onto the record peer, unlike GroupDefDecoder, which
               // goes through an indirect record-element peer.
               peer           = peer_.addOptionNormalOfRecordElementForRecord(
                                         blockNameToken.getStringValue(),
                                         blockNameToken.getLineNumber (),
                                         blockNameToken.getCharacterNumber());
               // A null peer means the option was not created; the node then gets no nested
               // decoder, so its attributes are not decoded.
               if (peer != null)
               {
                  // The nested decoder must be attached before end() is called, otherwise the peer
                  // would be closed before the node is handed to it.
                  node.updateConstruction(new NormalDecoder(peer));
                  peer.end();
               }
            }
         }
      }
   };

   /**
    * Decoder for a group definition; it creates a Normal record element inside the group through
    * an indirect peer.
    */
   public final static class	GroupDefDecoder
      implements NodeConstruction
   {
      private final DesignElementPeer.GroupDefPatternPeer      peer_;

      public GroupDefDecoder(DesignElementPeer.GroupDefPatternPeer peer)
      {
         peer_ = peer;
      }

      public final void                 addExtraInt       (int index, int value                  ) {}
      public final void                 addExtraError     (int index, ErrorInfo error            ) {}
      public final void                 addExtraMark      (int index, BaseToken markToken        ) {}
      public final void                 addExtraBoolean   (int index, boolean value              ) {}
      public final void                 addExtraString    (int index, String value               ) {}
      public final void                 addSubToken       (int index, BaseToken token            ) {}

      public final void                 addSubNode        (int index, ResolvedPackratElement node)
      {
         int value;

         if (index == 0)
         {
            value = node.getType();
            if (value == 0 /* Normal       */ )
            {
               RecordElementPeer.Indirect peer;

               // Either a null indirect peer or a null result from createNormal stops decoding of
               // this node's contents.
               peer = peer_.getRecordElementForElement();
               if (peer != null)
               {
                  RecordElementPeer.NormalPatternPeer peer2;
                  BaseToken      blockNameToken;

                  blockNameToken = node.getBaseArgumentToken(0);
                  peer2          = peer.createNormal(
                                        blockNameToken.getStringValue(),
                                        blockNameToken.getLineNumber (),
                                        blockNameToken.getCharacterNumber());
                  if (peer2 != null)
                  {
                     node.updateConstruction(new NormalDecoder(peer2));
                     peer2.end();
                  }
               }
            }
         }
      }
   };

   /**
    * Top-level decoder; it dispatches sub-node 0 by type to a root (0), a record (1) or a group
    * definition (2).
    */
   public final static class	AdjustDesignDecoder
      implements NodeConstruction
   {
      private final AdjustDesignPatternPeer      peer_;

      public AdjustDesignDecoder(AdjustDesignPatternPeer peer)
      {
         peer_ = peer;
      }

      public final void                 addExtraInt         (int index, int value                  ) {}
      public final void                 addExtraError       (int index, ErrorInfo error            ) {}
      public final void                 addExtraMark        (int index, BaseToken markToken        ) {}
      public final void                 addExtraBoolean     (int index, boolean value              ) {}
      public final void                 addExtraString      (int index, String value               ) {}
      public final void                 addSubToken         (int index, BaseToken token            ) {}

      public final void                 addSubNode          (int index, ResolvedPackratElement node)
      {
         int value;

         if (index == 0)
         {
            value = node.getType();
            // Each branch fetches its own indirect peer; a null peer drops that element and
            // everything nested in it.
            if (value == 0 /* Root         */ )
            {
               DesignElementPeer.Indirect peer;

               peer = peer_.getDesignElementForElement();
               if (peer != null)
               {
                  BaseToken      rootKeywordToken;
                  DesignElementPeer.RootPatternPeer peer2;

                  // Only the position of the root keyword is passed, not its text.
                  rootKeywordToken = node.getBaseArgumentToken(0);
                  peer2            = peer.createRoot( 
                                          rootKeywordToken.getLineNumber (), 
                                          rootKeywordToken.getCharacterNumber());
                  if (peer2 != null)
                  {
                     // As elsewhere, the nested decoder is attached before end() so the new peer
                     // stays open while the node is handed to it.
                     node.updateConstruction(new RootDecoder(peer2));
                     peer2.end();
                  }
               }
            }
            if (value == 1 /* Record       */ )
            {
               DesignElementPeer.Indirect peer;

               peer = peer_.getDesignElementForElement();
               if (peer != null)
               {
                  DesignElementPeer.RecordPatternPeer peer2;
      
                  // A record is created without any token, so no source position is recorded for
                  // it here.
                  peer2 = peer.createRecord();
                  if (peer2 != null)
                  {
                     node.updateConstruction(new RecordDecoder(peer2));
                     peer2.end();
                  }
               }
            }
            if (value == 2 /* GroupDef     */ )
            {
               DesignElementPeer.Indirect peer;

               peer = peer_.getDesignElementForElement();
               if (peer != null)
               {
                  DesignElementPeer.GroupDefPatternPeer peer2;
                  BaseToken      groupKeywordToken;
                  BaseToken      groupNameToken;

                  // The group keyword contributes only its position; the name token contributes
                  // its text and position.
                  groupKeywordToken = node.getBaseArgumentToken(0);
                  groupNameToken    = node.getBaseArgumentToken(1);
                  peer2             = peer.createGroupDef( 
                                          groupKeywordToken.getLineNumber (), 
                                          groupKeywordToken.getCharacterNumber(),
                                          groupNameToken   .getStringValue (),
                                          groupNameToken   .getLineNumber  (), 
                                          groupNameToken   .getCharacterNumber());
                  if (peer2 != null)
                  {
                     node.updateConstruction(new GroupDefDecoder(peer2));
                     peer2.end();
                  }
               }
            }
         }
      }
   };
}
