package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.DesignElementPeer;
import org.syrabex.zenroren.taltavex.peg.base.DesignPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JFileStatmentBlockPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.JStatementPeer;
import org.syrabex.zenroren.taltavex.peg.base.JTypePeer;

/**
 * Decoders for the parts of the Zenroren language.
 */

 @SuppressWarnings("all")
 public final class AllDecodersZenroren
 {
 
     /**
      * Turns the parsed children of a design node into elements on the DesignPatternPeer. Ints,
      * errors, marks, booleans, strings and bare sub-tokens are all dropped here; only a child
      * node in slot 0 has any effect.
      */
     public final static class DesignDecoder
         implements
             NodeConstruction {
         /**
          * The peer every element is created on; it is set once at construction and never
          * replaced.
          */
         private final DesignPatternPeer peer_;
         
         public DesignDecoder(
             DesignPatternPeer inPeer) {
             peer_ = inPeer;
         }

        @Override
        public final void addExtraInt(int idNumber, int inValue) {
        }

        @Override
        public final void addExtraError(int idNumber, ErrorInfo inError) {
        }

        @Override
        public final void addExtraMark(int idNumber, BaseToken inToken) {
        }

        @Override
        public final void addExtraBoolean(int idNumber, boolean inValue) {
        }

        @Override
        public final void addExtraString(int idNumber, String inValue) {
        }

        @Override
        public final void addSubToken(int idNumber, BaseToken inToken) {
             
         }

         /**
          * Called for each child node. Only slot 0 is handled, and the node's type picks the
          * element kind: 0 root, 1 record, 2 group definition. Any other slot or type is ignored
          * without an error and the child gets no decoder.
          */
         @Override
         public final void addSubNode(int idNumber, ResolvedPackratElement inNode) {
             switch (idNumber) {
             case 0:
             {
                 // The type is read once and then tested by separate ifs rather than else-if.
                 // Because it is a single int, at most one branch runs.
                 int type = inNode.getType();
                 
                 if (type == 0) {
                     // The indirect element holder is only requested inside the branch that
                     // matches, so a node of an unknown type never asks the peer for one. Hoisting
                     // this call above the ifs would change that. When the holder is null the
                     // child is skipped and nothing is created.
                     DesignElementPeer.Indirect indirectElementPeer = peer_.getDesignElementForElement();
                     
                     if (indirectElementPeer != null) {
                         
                         // A root takes only the position of argument token 0; the token's text is
                         // not passed on.
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         DesignElementPeer.RootPatternPeer elementPeer = indirectElementPeer.createRoot(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         // createRoot may return null. In that case no decoder is attached to the
                         // child and end() is not called.
                         if (elementPeer != null) {
                             // The child decoder is attached first and end() is called after it,
                             // so the element peer is only ended once the child node has been
                             // handed its decoder. Every branch with a body below keeps this same
                             // order.
                             inNode.updateConstruction(new RootDecoder(elementPeer));
                             elementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 1) {
                     DesignElementPeer.Indirect indirectElementPeer = peer_.getDesignElementForElement();
                     
                     if (indirectElementPeer != null) {
                                                
                         // A record reads no argument tokens at all, unlike the other two kinds,
                         // so createRecord gets no position.
                         DesignElementPeer.RecordPatternPeer elementPeer = indirectElementPeer.createRecord();
                         
                         if (elementPeer != null) {
                             inNode.updateConstruction(new RecordDecoder(elementPeer));
                             elementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 2) {
                     DesignElementPeer.Indirect indirectElementPeer = peer_.getDesignElementForElement();
                     
                     if (indirectElementPeer != null) {
                         
                         // Argument token 0 supplies only a position, while argument token 1
                         // supplies its text as well as its position. Swapping the two indices
                         // would pass the wrong token's text as the group index.
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         BaseToken indexToken = inNode.getBaseArgumentToken(1);
                         
                         DesignElementPeer.GroupDefPatternPeer elementPeer = indirectElementPeer.createGroupDef(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber(),
                             indexToken.getStringValue(),
                             indexToken.getLineNumber(),
                             indexToken.getCharacterNumber()
                         );
                         
                         // A null group-definition peer leaves the child without a decoder, as for
                         // roots and records.
                         if (elementPeer != null) {
                             inNode.updateConstruction(new GroupDefDecoder(elementPeer));
                             elementPeer.end(); 
                         }  
                     }
                 }
             }
             break;
             }
         }
     }
 
     /**
      * Collects the components of a with-base type. Only sub-tokens in slot 0 are used, and each
      * one becomes a component, so components reach the peer in the order the tokens are
      * delivered. Child nodes and all extras are ignored.
      */
     public final static class WithBaseDecoder
         implements
             NodeConstruction {
         private final JTypePeer.WithBasePatternPeer peer_;
 
         public WithBaseDecoder(
             JTypePeer.WithBasePatternPeer inPeer) {
             peer_ = inPeer;
         }
 
        @Override
        public final void addExtraInt(int idNumber, int inValue) {
        }

        @Override
        public final void addExtraError(int idNumber, ErrorInfo inError) {
        }

        @Override
        public final void addExtraMark(int idNumber, BaseToken inToken) {
        }

        @Override
        public final void addExtraBoolean(int idNumber, boolean inValue) {
        }

        @Override
        public final void addExtraString(int idNumber, String inValue) {
        }

        @Override
        public final void addSubToken(int idNumber, BaseToken inToken) {
             // Tokens in any slot other than 0 are dropped.
             switch (idNumber) {
             case 0:
             {
                 // Every slot-0 token is added as it comes. Nothing here checks for duplicates or
                 // empty text, so any such rule rests with the peer.
                 peer_.addComponent(
                     inToken.getStringValue(),
                     inToken.getLineNumber(),
                     inToken.getCharacterNumber()
                 );
             }
             break;
             }
         }

         /**
          * Nested nodes under a with-base type are dropped; updateConstruction is never called on
          * them from here.
          */
         @Override
         public final void addSubNode(int idNumber, ResolvedPackratElement inNode){
         }
     }      
 
     /**
      * Builds the statements of a file-level statement block. Every statement arrives as a child
      * node in slot 0, and its type, 0 to 33, selects the statement kind. Types outside that range
      * and nodes in other slots are ignored without an error.
      */
     public static final class JFileStatmentBlockDecoder
         implements
             NodeConstruction {
         /**
          * The peer every statement holder is requested from; it is set once at construction.
          */
         private final JFileStatmentBlockPatternPeer peer_;
 
         public JFileStatmentBlockDecoder(
             JFileStatmentBlockPatternPeer inPeer) {
             peer_ = inPeer;
         }
 
        @Override
        public final void addExtraInt(int idNumber, int inValue) {
        }

        @Override
        public final void addExtraError(int idNumber, ErrorInfo inError) {        }

        @Override
        public final void addExtraMark(int idNumber, BaseToken inToken) {        }

        @Override
        public final void addExtraBoolean(int idNumber, boolean inValue) {
        }

        @Override
        public final void addExtraString(int idNumber, String inValue) {
        }

        @Override
        public final void addSubToken(int idNumber, BaseToken inToken) {
             
         }

         @Override
         public final void addSubNode(int idNumber, ResolvedPackratElement inNode) {
             // Only slot 0 carries statements.
             switch (idNumber) {
             case 0:
             {
                 // Two shapes of branch follow. Kinds with a body get a pattern peer, a decoder
                 // for the child node and then end(). Leaf kinds, namely inline requests, externs,
                 // simple breaks, local labels, labels, the three CPU declarations and extra
                 // semicolons, make one create call whose result is not kept, so their child node
                 // never gets a decoder.
                 int type = inNode.getType();
                 
                 if (type == 0) {
                     // As in DesignDecoder, the indirect statement holder is fetched inside each
                     // branch, so an unknown type never requests one, and a null holder means the
                     // statement is skipped silently.
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         JStatementPeer.StructDefBlockPatternPeer statementPeer = 
                             indirectElementPeer.createStructDefBlock();
                         
                         // A null pattern peer leaves the child without a decoder, and end() is
                         // not called.
                         if (statementPeer != null) {
                             // Decoder attached before end(), as in every branch with a body.
                             inNode.updateConstruction(new StructDefBlockDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }

                 if (type == 1) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         // Token 0 supplies only a position; token 1 supplies both its text and
                         // its position.
                         BaseToken incToken = inNode.getBaseArgumentToken(0);
                         BaseToken argToken = inNode.getBaseArgumentToken(1);
                         
                         // No pattern peer is taken from this call and updateConstruction is not
                         // called, so an inline request ends here.
                         indirectElementPeer.createInlineRequest(
                             incToken.getLineNumber(),
                             incToken.getCharacterNumber(),
                             argToken.getStringValue(),
                             argToken.getLineNumber(),
                             argToken.getCharacterNumber());
                     }
                 }
                 
                 if (type == 2) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         JStatementPeer.FunctionDefBlockPatternPeer statementPeer = 
                             indirectElementPeer.createFunctionDefBlock();
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new FunctionDefBlockDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 3) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         JStatementPeer.DesignBlockPatternPeer statementPeer = 
                             indirectElementPeer.createDesignBlock();
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new DesignBlockDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 4) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         JStatementPeer.AdjustBlockPatternPeer statementPeer = 
                             indirectElementPeer.createAdjustBlock();
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new AdjustBlockDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 5) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         // Token 0 gives only a position; the subroutine's name text and position
                         // come from token 1.
                         BaseToken subrToken = inNode.getBaseArgumentToken(0);
                         BaseToken nameToken = inNode.getBaseArgumentToken(1);
                         
                         JStatementPeer.SubroutineDefPatternPeer statementPeer = 
                             indirectElementPeer.createSubroutineDef(
                                 subrToken.getLineNumber(),
                                 subrToken.getCharacterNumber(),
                                 nameToken.getStringValue(),
                                 nameToken.getLineNumber(),
                                 nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new SubroutineDefDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 6) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         // Three argument tokens, each passed as text plus position in the order
                         // 0, 1, 2. The create call takes them positionally, so the token indices
                         // and the argument order must stay matched.
                         BaseToken typeToken = inNode.getBaseArgumentToken(0);
                         BaseToken nameToken = inNode.getBaseArgumentToken(1);
                         BaseToken classToken = inNode.getBaseArgumentToken(2);
                         
                         // Extern design blocks are leaves: no decoder is attached and the child's
                         // contents are not routed from here.
                         indirectElementPeer.createExternDesignBlock(
                             typeToken.getStringValue(),
                             typeToken.getLineNumber(),
                             typeToken.getCharacterNumber(),
                             nameToken.getStringValue(),
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber(),
                             classToken.getStringValue(),
                             classToken.getLineNumber(),
                             classToken.getCharacterNumber());
                     }
                 }
                 
                 if (type == 7) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         // Types 7 to 10 and 12 to 14 share one shape: only the position of token
                         // 0 is passed, then a decoder is attached before end().
                         JStatementPeer.IfElsePatternPeer statementPeer = indirectElementPeer.createIfElse(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new IfElseDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 8) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         JStatementPeer.IfPatternPeer statementPeer = indirectElementPeer.createIf(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new IfDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 9) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         JStatementPeer.RepeatPatternPeer statementPeer = indirectElementPeer.createRepeat(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new RepeatDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 10) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         JStatementPeer.WhilePatternPeer statementPeer = indirectElementPeer.createWhile(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new WhileDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 11) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         // For-over also needs token 1, whose text and position are passed after
                         // the position of token 0.
                         BaseToken arrayNameToken = inNode.getBaseArgumentToken(1);
                         
                         JStatementPeer.ForOverPatternPeer statementPeer = indirectElementPeer.createForOver(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber(),
                             arrayNameToken.getStringValue(),
                             arrayNameToken.getLineNumber(),
                             arrayNameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new ForOverDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 12) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         JStatementPeer.ForNormalPatternPeer statementPeer = indirectElementPeer.createForNormal(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new ForNormalDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 13) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         JStatementPeer.OnTypePatternPeer statementPeer = indirectElementPeer.createOnType(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new OnTypeDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 14) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         JStatementPeer.RepeatUntilPatternPeer statementPeer = indirectElementPeer.createRepeatUntil(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new RepeatUntilDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 15) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         // A simple break carries only a position and gets no decoder.
                         indirectElementPeer.createBreakSimple(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                     }
                 }
                 
                 if (type == 16) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         // General boolean 0 is read with false as its second argument. The same
                         // index is read again in type 30, where it becomes isCase, so its meaning
                         // depends on the node type.
                         boolean isToken = inNode.getGeneralBoolean(0, false);
                         
                         // The flag comes first, then the text and position of token 0; a local
                         // declaration passes the name text, unlike most other body statements.
                         JStatementPeer.LocalDeclarationPatternPeer statementPeer = indirectElementPeer.createLocalDeclaration(
                             isToken,
                             nameToken.getStringValue(),
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new LocalDeclarationDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 17) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         JStatementPeer.LocalDefinePatternPeer statementPeer = indirectElementPeer.createLocalDefine(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new LocalDefineDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }               

                 // Types 18 and 19 take the same three arguments and differ only in which create
                 // call is made; neither keeps a result nor attaches a decoder.
                 if (type == 18) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         indirectElementPeer.createLocalLabelDef(
                             nameToken.getStringValue(),
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                     }
                 }
                 
                 if (type == 19) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         indirectElementPeer.createLabelDef(
                             nameToken.getStringValue(),
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                     }
                 }               

                 if (type == 20) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         JStatementPeer.OrgDeclarationPatternPeer statementPeer = indirectElementPeer.createOrgDeclaration(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new OrgDeclarationDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 21) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         // Types 21 to 23 each pass only a position and attach no decoder. The CPU
                         // kind is fixed by the branch taken, not by any token text.
                         indirectElementPeer.createCPU6502Declaration(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                     }
                 }

                 if (type == 22) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         indirectElementPeer.createCPUAVR5Declaration(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                     }
                 }
                 
                 if (type == 23) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         indirectElementPeer.createCPUPIC16Declaration(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                     }
                 }

                 if (type == 24) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         // The text of token 0 is passed as well as its position, which most body
                         // statements do not do.
                         JStatementPeer.OpAssignOperationPatternPeer statementPeer = indirectElementPeer.createOpAssignOperation(
                             nameToken.getStringValue(),
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new OpAssignOperationDecoder_1(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }

                 if (type == 25) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         JStatementPeer.ByteDataPatternPeer statementPeer = indirectElementPeer.createByteData(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new ByteDataDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 26) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         JStatementPeer.ShortDataPatternPeer statementPeer = indirectElementPeer.createShortData(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new ShortDataDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }

                 if (type == 27) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         JStatementPeer.IntDataPatternPeer statementPeer = indirectElementPeer.createIntData(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new IntDataDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 28) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         JStatementPeer.StructDataPatternPeer statementPeer = indirectElementPeer.createStructData(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new StructDataDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 29) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         JStatementPeer.AssignmentPatternPeer statementPeer = indirectElementPeer.createAssignment(
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new AssignmentDecoder_1(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 30) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         BaseToken nameToken = inNode.getBaseArgumentToken(0);
                         
                         // Same flag index as in type 16, here passed as isCase ahead of the name
                         // text and position.
                         boolean isCase = inNode.getGeneralBoolean(0, false);
                         
                         JStatementPeer.FunctionCallPatternPeer statementPeer = indirectElementPeer.createFunctionCall(
                             isCase,
                             nameToken.getStringValue(),
                             nameToken.getLineNumber(),
                             nameToken.getCharacterNumber());
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new FunctionCallDecoder_1(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }

                 if (type == 31) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         // Types 0, 2, 3, 4, 31 and 32 read no argument token, so their create
                         // calls take no position.
                         JStatementPeer.MLPatternPeer statementPeer = 
                             indirectElementPeer.createML();
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new MLDecoder(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }  

                 if (type == 32) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         JStatementPeer.BlockPatternPeer statementPeer = 
                             indirectElementPeer.createBlock();
                         
                         if (statementPeer != null) {
                             inNode.updateConstruction(new BlockDecoder_1(statementPeer));
                             statementPeer.end(); 
                         }  
                     }
                 }
                 
                 if (type == 33) {
                     JStatementPeer.Indirect indirectElementPeer = peer_.getJStatementForStatement();
                     
                     if (indirectElementPeer != null) {
                         
                         // An extra semicolon is recorded with no position and no decoder.
                         indirectElementPeer.createExtraSemiColon();
                     }
                 }
             }
             // Ends the switch after slot 0, so a matched statement never falls through to another
             // case.
             break;
             }
         }
     }
 }
