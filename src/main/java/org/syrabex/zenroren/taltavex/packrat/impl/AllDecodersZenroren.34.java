package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.MLStatementPeer;

/**
 * Holds the node decoders for this grammar; each one receives callbacks from the packrat runtime
 * and forwards the parts it uses to a peer.
 */
public final class AllDecodersZenroren {

    // single pattern
    
    public static final class SingleDecoder implements NodeConstruction {
      /**
       * The statement-level peer that this single pattern fills; every expression child is created
       * through its value slot.
       */
      private final MLStatementPeer.SinglePatternPeer peer_;
    
      /**
       * Does not check for null. A null peer shows up only when addSubNode reaches a type branch
       * and dereferences it.
       */
      public SingleDecoder(MLStatementPeer.SinglePatternPeer peer_) {
        this.peer_ = peer_;
      }
      /**
       * The single pattern uses only sub node 0. Extra ints, errors, marks, booleans, strings and
       * sub tokens are all ignored here.
       */
      public final void addExtraInt(int index1, int value) {
      }
      public final void addExtraError(int index1, ErrorInfo ei) {
      }
      public final void addExtraMark(int index1, BaseToken token) {
      }
      public final void addExtraBoolean(int index1, boolean value) {
      }
      public final void addExtraString(int index1, String value) {
      }
      public final void addSubToken(int index1, BaseToken token) {
      }
      /**
       * Turns the resolved child element into an expression on the peer's value slot. Nothing is
       * returned, and nothing reports when no expression gets built.
       */
      public final void addSubNode(int index1, ResolvedPackratElement ele) {
        // Only sub node 0 carries the expression. Calls with any other index do nothing.
        if(index1 == 0) {
          // The type number picks which expression form the child matched. Each branch below
          // handles exactly one number, so at most one of them runs per call.
          int type = ele.getType();
          
          
          
          // The branches are separate ifs, not an else-if chain. Because type is a single int they
          // still never overlap. Any type outside 0 to 30 falls through and builds nothing.
          if(type == 0) {
            // The value slot is looked up only inside the matching branch, so it is fetched once
            // per call. A null slot skips the child without any error.
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              // Base argument token 0 supplies the line and character position for the new node.
              // Some forms also take its string value, for example the operator text here.
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              // A null cpeer means the peer declined this form. In that case ele gets no decoder,
              // so that child's own sub parts go nowhere.
              final JExpressionPeer.OpAssignOperationPatternPeer cpeer = peer.createOpAssignOperation(baseToken_.getStringValue(), baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                OpAssignOperationDecoder decoder = new OpAssignOperationDecoder(cpeer);
                // Keep this order. The decoder that wraps cpeer is handed to ele first, and
                // cpeer.end() is called only after updateConstruction returns. Calling end() first
                // would close the peer before ele has been given its decoder.
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 1) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              // The inc/dec, comparison, arithmetic, array, not and negative forms use the token
              // only for its position. The string value goes only to the op-assign, BinaryTop,
              // Binary1, Binary2, function call and local label ref forms.
              final JExpressionPeer.PostIncPatternPeer cpeer = peer.createPostInc(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                PostIncDecoder decoder = new PostIncDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 2) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.PostDecPatternPeer cpeer = peer.createPostDec(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                PostDecDecoder decoder = new PostDecDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 3) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.AssignmentPatternPeer cpeer = peer.createAssignment(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                AssignmentDecoder decoder = new AssignmentDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 4) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.MessyAssignmentPatternPeer cpeer = peer.createMessyAssignment(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                MessyAssignmentDecoder decoder = new MessyAssignmentDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 5) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.BinaryTopPatternPeer cpeer = peer.createBinaryTop(baseToken_.getStringValue(), baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                BinaryTopDecoder decoder = new BinaryTopDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 6) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.LessThanPatternPeer cpeer = peer.createLessThan(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                LessThanDecoder decoder = new LessThanDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 7) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.GreaterThanPatternPeer cpeer = peer.createGreaterThan(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                GreaterThanDecoder decoder = new GreaterThanDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 8) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.AdditionPatternPeer cpeer = peer.createAddition(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                AdditionDecoder decoder = new AdditionDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 9) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.SubtractionPatternPeer cpeer = peer.createSubtraction(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                SubtractionDecoder decoder = new SubtractionDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 10) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.MultiplicationPatternPeer cpeer = peer.createMultiplication(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                MultiplicationDecoder decoder = new MultiplicationDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 11) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.DividePatternPeer cpeer = peer.createDivide(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                DivideDecoder decoder = new DivideDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 12) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              // Binary1 and Binary2 follow the BinaryTop pattern. The token's string value is
              // passed as the first argument along with the position.
              final JExpressionPeer.Binary1PatternPeer cpeer = peer.createBinary1(baseToken_.getStringValue(), baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                Binary1Decoder decoder = new Binary1Decoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 13) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.Binary2PatternPeer cpeer = peer.createBinary2(baseToken_.getStringValue(), baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                Binary2Decoder decoder = new Binary2Decoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 14) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.PreIncPatternPeer cpeer = peer.createPreInc(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                PreIncDecoder decoder = new PreIncDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 15) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.PreDecPatternPeer cpeer = peer.createPreDec(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                PreDecDecoder decoder = new PreDecDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 16) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.NotPatternPeer cpeer = peer.createNot(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                NotDecoder decoder = new NotDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 17) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.NegativePatternPeer cpeer = peer.createNegative(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                NegativeDecoder decoder = new NegativeDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 18) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.ArrayRefPatternPeer cpeer = peer.createArrayRef(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                ArrayRefDecoder decoder = new ArrayRefDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 19) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.ArrayRefNoBoundsPatternPeer cpeer = peer.createArrayRefNoBounds(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                ArrayRefNoBoundsDecoder decoder = new ArrayRefNoBoundsDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 20) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              // Here the token's string value is passed as the first argument to
              // createFunctionCall, ahead of the position.
              final JExpressionPeer.FunctionCallPatternPeer cpeer = peer.createFunctionCall(baseToken_.getStringValue(), baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                FunctionCallDecoder decoder = new FunctionCallDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          if(type == 21) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              final JExpressionPeer.ArrayPatternPeer cpeer = peer.createArray(baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
              if (cpeer != null) {
                ArrayDecoder decoder = new ArrayDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          // A leaf form. createLocalLabelRef is called and its result is not kept. No decoder is
          // attached to ele and no end() is called, so any sub parts of this child are not
          // forwarded.
          if(type == 22) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              peer.createLocalLabelRef(baseToken_.getStringValue(), baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
            }
          }
          
          
          
          // Unlike the other forms, this branch reads no base token. createVariableRef takes no
          // arguments, so the position is not passed from here.
          if(type == 23) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final JExpressionPeer.VariableRefPatternPeer cpeer = peer.createVariableRef();
              if (cpeer != null) {
                VariableRefDecoder decoder = new VariableRefDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
          
          
          // Types 24 to 29 are literal leaves built straight from token 0. They attach no decoder
          // to ele and call no end().
          if(type == 24) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              // The double reading of the token is passed as it is. This method does no parsing or
              // range checking of its own.
              peer.createDouble(baseToken_.getDoubleValue(), baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
            }
          }
          
          
          
          if(type == 25) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              // The integer literal is read as a long, so the value passed is whatever the token's
              // long reading gives.
              peer.createInteger(baseToken_.getLongValue(), baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
            }
          }
          
          
          
          if(type == 26) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              // The hex literal is passed as the token's string, not as a number. Any conversion
              // happens inside createHexInt.
              peer.createHexInt(baseToken_.getStringValue(), baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
            }
          }
          
          
          
          if(type == 27) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              // The binary literal is likewise passed as the token's string.
              peer.createBinaryInt(baseToken_.getStringValue(), baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
            }
          }
          
          
          
          if(type == 28) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              peer.createString(baseToken_.getStringValue(), baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
            }
          }
          
          
          
          if(type == 29) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              final BaseToken baseToken_ = ele.getBaseArgumentToken(0);
              // The token's boolean reading is passed on directly.
              peer.createBoolean(baseToken_.getBooleanValue(), baseToken_.getLineNumber(), baseToken_.getCharacterNumber());
            }
          }
          
          
          
          // Bracketed is like type 23: no base token is read and no position is passed. Its inner
          // content reaches cpeer through the decoder attached to ele.
          if(type == 30) {
            final JExpressionPeer.Indirect peer = peer_.getJExpressionForValue();
            if(peer != null) {
              // If cpeer is null, the contents of the brackets are dropped along with it.
              final JExpressionPeer.BracketedPatternPeer cpeer = peer.createBracketed();
              if (cpeer != null) {
                BracketedDecoder decoder = new BracketedDecoder(cpeer);
                ele.updateConstruction(decoder);
                cpeer.end();
              }
            }
          }
          
        }
      }
    }
    
}
