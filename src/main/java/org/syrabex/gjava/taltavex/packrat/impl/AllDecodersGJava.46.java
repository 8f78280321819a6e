package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.gjava.taltavex.peg.base.JTypePeer;

/**
 * Holds the NodeConstruction decoders that pass parsed elements on to the GJava peer objects.
 */
public final class AllDecodersGJava {

  // Builds the type and the initial-value expression of a local declaration.
  public static final class LocalDeclarationDecoder implements NodeConstruction {
    /**
     * Receives everything this decoder builds. It is set once, and addSubNode dereferences it for
     * sub nodes 0 and 1, so it must not be null.
     */
    private final JStatementPeer.LocalDeclarationPatternPeer peer_;

    /**
     * The caller keeps ownership of the peer. This decoder only adds children to it.
     */
    public LocalDeclarationDecoder(JStatementPeer.LocalDeclarationPatternPeer peer) {
      super();
      peer_ = peer;
    }

    /**
     * Ints, errors, marks, booleans, strings and direct sub tokens are all ignored. This decoder
     * acts only on sub nodes, reading their tokens through the resolved element.
     */
    @Override
    public final void addExtraInt(int arg, int x) {}

    @Override
    public final void addExtraError(int arg, ErrorInfo x) {}

    @Override
    public final void addExtraMark(int arg, BaseToken token) {}

    @Override
    public final void addExtraBoolean(int arg, boolean x) {}

    @Override
    public final void addExtraString(int arg, String x) {}

    @Override
    public final void addSubToken(int arg, BaseToken x) {}

    /**
     * Dispatches first on the sub node slot (0 for the type, 1 for the initial value), then on the
     * resolved alternative index. Any other slot or index is ignored without error.
     */
    @Override
    public final void addSubNode(int arg, ResolvedPackratElement resolved) {
      // Sub node 0: the declared type
      if(arg == 0) {
        // The type is read once, so at most one of the following independent if blocks can match.
        int type = resolved.getType();
        // Alternative 0 is a two-token type: both tokens give their text and position to
        // createExternal.
        if(type == 0) {
          JTypePeer.Indirect peer = peer_.getJTypeForType();
          // A null indirect peer means the type is not wanted. The tokens are then never read.
          if(peer != null) {
            BaseToken t0 = resolved.getBaseArgumentToken(0);
            BaseToken t1 = resolved.getBaseArgumentToken(1);
            peer.createExternal(t0.getStringValue(), t0.getLineNumber(), t0.getCharacterNumber(), t1.getStringValue(), t1.getLineNumber(), t1.getCharacterNumber());
          }
        }
        if(type == 1) {
          JTypePeer.Indirect peer = peer_.getJTypeForType();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            peer.createNormal(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
          }
        }
      }
      // Sub node 1: the initial-value expression
      if(arg == 1) {
        // Alternative indices 0 to 26 must stay in step with the grammar's alternative order.
        // Renumbering one branch silently builds the wrong expression kind.
        int type = resolved.getType();
        // Token 0 supplies only a position here, and token 1 supplies the text as well as a
        // position.
        if(type == 0) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            BaseToken t1 = resolved.getBaseArgumentToken(1);
            JExpressionPeer.NewObjectPatternPeer newPeer = peer.createNewObject(t.getLineNumber(), t.getCharacterNumber(), t1.getStringValue(), t1.getLineNumber(), t1.getCharacterNumber());
            // A null child peer means this sub-expression is not built. No decoder is attached, so
            // the nested parts of the element are never decoded.
            if(newPeer != null) {
              // Composite expressions hand the rest of this element to a decoder bound to the new
              // child peer, which lets its nested sub nodes reach that child.
              resolved.updateConstruction(new NewObjectDecoder(newPeer));
              // end() comes after updateConstruction, so the child peer is closed only once its
              // decoder has been attached. Every composite branch below keeps this same order.
              newPeer.end();
            }
          }
        }
        if(type == 1) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            // Operator-carrying kinds (this one, 5, 12, 13 and 18) pass token 0's text along with
            // its position. The other composites pass only the position.
            JExpressionPeer.OpAssignOperationPatternPeer newPeer = peer.createOpAssignOperation(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new OpAssignOperationDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 2) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.AssignmentPatternPeer newPeer = peer.createAssignment(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new AssignmentDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 3) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.MessyAssignmentPatternPeer newPeer = peer.createMessyAssignment(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new MessyAssignmentDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 4) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.ExSpaceRefPatternPeer newPeer = peer.createExSpaceRef(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new ExSpaceRefDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 5) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.BinaryTopPatternPeer newPeer = peer.createBinaryTop(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new BinaryTopDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 6) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.LessThanPatternPeer newPeer = peer.createLessThan(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new LessThanDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 7) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.GreaterThanPatternPeer newPeer = peer.createGreaterThan(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new GreaterThanDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 8) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.AdditionPatternPeer newPeer = peer.createAddition(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new AdditionDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 9) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.SubtractionPatternPeer newPeer = peer.createSubtraction(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new SubtractionDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 10) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.MultiplicationPatternPeer newPeer = peer.createMultiplication(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new MultiplicationDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 11) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.DividePatternPeer newPeer = peer.createDivide(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new DivideDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 12) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.Binary1PatternPeer newPeer = peer.createBinary1(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new Binary1Decoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 13) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.Binary2PatternPeer newPeer = peer.createBinary2(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new Binary2Decoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 14) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.NotPatternPeer newPeer = peer.createNot(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new NotDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 15) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.NegativePatternPeer newPeer = peer.createNegative(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new NegativeDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 16) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefPatternPeer newPeer = peer.createArrayRef(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new ArrayRefDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 17) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.ArrayRefNoBoundsPatternPeer newPeer = peer.createArrayRefNoBounds(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new ArrayRefNoBoundsDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 18) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.FunctionCallPatternPeer newPeer = peer.createFunctionCall(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new FunctionCallDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        if(type == 19) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            JExpressionPeer.ArrayPatternPeer newPeer = peer.createArray(t.getLineNumber(), t.getCharacterNumber());
            if(newPeer != null) {
              resolved.updateConstruction(new ArrayDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        // Alternative 20 uses two tokens like alternative 0: token 0 gives only its position, and
        // token 1 gives text and position.
        if(type == 20) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t0 = resolved.getBaseArgumentToken(0);
            BaseToken t1 = resolved.getBaseArgumentToken(1);
            // Leaf expression: no child peer is returned, so there is nothing to decode further
            // and no end() call.
            peer.createErrorVariable(t0.getLineNumber(), t0.getCharacterNumber(), t1.getStringValue(), t1.getLineNumber(), t1.getCharacterNumber());
          }
        }
        if(type == 21) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            // createVariableRef takes no token or position, so no token of the element is read for
            // this alternative.
            JExpressionPeer.VariableRefPatternPeer newPeer = peer.createVariableRef();
            if(newPeer != null) {
              resolved.updateConstruction(new VariableRefDecoder(newPeer));
              newPeer.end();
            }
          }
        }
        // Alternatives 22 to 25 are literal leaves. Each reads a single token through the typed
        // accessor matching the literal kind.
        if(type == 22) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            // The value is taken as a double, so the token must have been produced as a
            // floating-point literal.
            peer.createDouble(t.getDoubleValue(), t.getLineNumber(), t.getCharacterNumber());
          }
        }
        if(type == 23) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            // Integer literals are carried as long values even though the peer method is named
            // createInteger.
            peer.createInteger(t.getLongValue(), t.getLineNumber(), t.getCharacterNumber());
          }
        }
        if(type == 24) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            peer.createString(t.getStringValue(), t.getLineNumber(), t.getCharacterNumber());
          }
        }
        if(type == 25) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            BaseToken t = resolved.getBaseArgumentToken(0);
            peer.createBoolean(t.getBooleanValue(), t.getLineNumber(), t.getCharacterNumber());
          }
        }
        // Alternative 26, like 21, reads no token. All of its content comes from the nested sub
        // nodes decoded by BracketedDecoder.
        if(type == 26) {
          JExpressionPeer.Indirect peer = peer_.getJExpressionForInitialValue();
          if(peer != null) {
            JExpressionPeer.BracketedPatternPeer newPeer = peer.createBracketed();
            if(newPeer != null) {
              resolved.updateConstruction(new BracketedDecoder(newPeer));
              newPeer.end();
            }
          }
        }
      }
    }
  }

}
