package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.VariableReferencePeer;

public final class AllDecodersGJava
{

 /**
  * Decodes an op-assign node: sub-node 0 becomes the assignment target and sub-node 1 becomes the
  * adjustment expression, both built through the peer given at construction.
  */
 public static final class OpAssignOperationDecoder implements NodeConstruction
 {
  private final JExpressionPeer.OpAssignOperationPatternPeer peer_;

  public OpAssignOperationDecoder(JExpressionPeer.OpAssignOperationPatternPeer peer)
   { peer_ = peer; }

  /**
   * Extra values and plain sub-tokens carry nothing for this node and are dropped.
   */
  public final void addExtraInt(int i, int j) { }
  public final void addExtraError(int i, ErrorInfo error) { }
  public final void addExtraMark(int i, BaseToken mark) { }
  public final void addExtraBoolean(int i, boolean j) { }
  public final void addExtraString(int i, String s) { }
  public final void addSubToken(int i, BaseToken token) { }

  /**
   * Only indices 0 and 1 are handled; any other index is ignored. A null container or a null
   * created peer also skips that sub-node silently rather than failing.
   */
  public final void addSubNode(int index, ResolvedPackratElement element)
  {
   switch (index) {
    // Assignment target
    case 0: {
     // Target codes: 0 is an indirect reference, 1 is a direct one. Any other code builds nothing.
     int type = element.getType();
     {
      if (0 == type) {
       // The container is fetched afresh in each branch; when it is null no target is recorded.
       VariableReferencePeer.Indirect indirect_container = peer_.getVariableReferenceForTarget();
       if (null != indirect_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        VariableReferencePeer.IndirectPatternPeer peer = indirect_container.createIndirect(
         token.getStringValue(),
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         // The new decoder is attached before end() is called on the peer. Both branches of this
         // method keep that order for every peer they create.
         element.updateConstruction(new IndirectDecoder(peer));
         peer.end();
        }
       }
      }
      if (1 == type) {
       // Despite the name, this is the same container as the indirect branch uses; only the create
       // call differs.
       VariableReferencePeer.Indirect direct_container = peer_.getVariableReferenceForTarget();
       if (null != direct_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        // A direct reference is complete once created, so no decoder is attached for it.
        direct_container.createDirect(
         element.getGeneralBoolean(0, false),
         token.getStringValue(),
         token.getLineNumber(),
         token.getCharacterNumber()
        );
       }
      }
     }
    } break;

    // Adjustment expression
            case 1: {
     // Adjustment codes 0 to 26 each select one expression form. They are tested as independent
     // ifs, so exactly one branch runs for a valid code, and an unknown code builds nothing.
     int type = element.getType();
     {
      if (0 == type) {
       JExpressionPeer.Indirect newObject_container = peer_.getJExpressionForAdjustment();
       if (null != newObject_container) {
        // This form uses two tokens: the position comes from token 0, while the text and its own
        // position come from token 1.
        BaseToken token_0 = element.getBaseArgumentToken(0);
        BaseToken token_1 = element.getBaseArgumentToken(1);
        JExpressionPeer.NewObjectPatternPeer peer = newObject_container.createNewObject(
         token_0.getLineNumber(),
         token_0.getCharacterNumber(),
         token_1.getStringValue(),
         token_1.getLineNumber(),
         token_1.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new NewObjectDecoder(peer));
         peer.end();
        }
       }
      }
      if (1 == type) {
       JExpressionPeer.Indirect opAssignOperation_container = peer_.getJExpressionForAdjustment();
       if (null != opAssignOperation_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        // An op-assign adjustment nests another OpAssignOperationDecoder, so chains of these nodes
        // are decoded recursively through this same class.
        JExpressionPeer.OpAssignOperationPatternPeer peer = opAssignOperation_container.createOpAssignOperation(
         token.getStringValue(),
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new OpAssignOperationDecoder(peer));
         peer.end();
        }
       }
      }
      if (2 == type) {
       JExpressionPeer.Indirect assignment_container = peer_.getJExpressionForAdjustment();
       if (null != assignment_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        // Forms that need only a position pass the token's line and character and ignore its text.
        JExpressionPeer.AssignmentPatternPeer peer = assignment_container.createAssignment(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new AssignmentDecoder(peer));
         peer.end();
        }
       }
      }
      if (3 == type) {
       JExpressionPeer.Indirect messyAssignment_container = peer_.getJExpressionForAdjustment();
       if (null != messyAssignment_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.MessyAssignmentPatternPeer peer = messyAssignment_container.createMessyAssignment(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new MessyAssignmentDecoder(peer));
         peer.end();
        }
       }
      }
      if (4 == type) {
       JExpressionPeer.Indirect exSpaceRef_container = peer_.getJExpressionForAdjustment();
       if (null != exSpaceRef_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.ExSpaceRefPatternPeer peer = exSpaceRef_container.createExSpaceRef(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new ExSpaceRefDecoder(peer));
         peer.end();
        }
       }
      }
      if (5 == type) {
       JExpressionPeer.Indirect binaryTop_container = peer_.getJExpressionForAdjustment();
       if (null != binaryTop_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.BinaryTopPatternPeer peer = binaryTop_container.createBinaryTop(
         token.getStringValue(),
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new BinaryTopDecoder(peer));
         peer.end();
        }
       }
      }
      if (6 == type) {
       JExpressionPeer.Indirect lessThan_container = peer_.getJExpressionForAdjustment();
       if (null != lessThan_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.LessThanPatternPeer peer = lessThan_container.createLessThan(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new LessThanDecoder(peer));
         peer.end();
        }
       }
      }
      if (7 == type) {
       JExpressionPeer.Indirect greaterThan_container = peer_.getJExpressionForAdjustment();
       if (null != greaterThan_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.GreaterThanPatternPeer peer = greaterThan_container.createGreaterThan(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new GreaterThanDecoder(peer));
         peer.end();
        }
       }
      }
      if (8 == type) {
       JExpressionPeer.Indirect addition_container = peer_.getJExpressionForAdjustment();
       if (null != addition_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.AdditionPatternPeer peer = addition_container.createAddition(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new AdditionDecoder(peer));
         peer.end();
        }
       }
      }
      if (9 == type) {
       JExpressionPeer.Indirect subtraction_container = peer_.getJExpressionForAdjustment();
       if (null != subtraction_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.SubtractionPatternPeer peer = subtraction_container.createSubtraction(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new SubtractionDecoder(peer));
         peer.end();
        }
       }
      }
      if (10 == type) {
       JExpressionPeer.Indirect multiplication_container = peer_.getJExpressionForAdjustment();
       if (null != multiplication_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.MultiplicationPatternPeer peer = multiplication_container.createMultiplication(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new MultiplicationDecoder(peer));
         peer.end();
        }
       }
      }
      if (11 == type) {
       JExpressionPeer.Indirect divide_container = peer_.getJExpressionForAdjustment();
       if (null != divide_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.DividePatternPeer peer = divide_container.createDivide(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new DivideDecoder(peer));
         peer.end();
        }
       }
      }
      if (12 == type) {
       JExpressionPeer.Indirect binary1_container = peer_.getJExpressionForAdjustment();
       if (null != binary1_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.Binary1PatternPeer peer = binary1_container.createBinary1(
         token.getStringValue(),
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new Binary1Decoder(peer));
         peer.end();
        }
       }
      }
      if (13 == type) {
       JExpressionPeer.Indirect binary2_container = peer_.getJExpressionForAdjustment();
       if (null != binary2_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.Binary2PatternPeer peer = binary2_container.createBinary2(
         token.getStringValue(),
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new Binary2Decoder(peer));
         peer.end();
        }
       }
      }
      if (14 == type) {
       JExpressionPeer.Indirect not_container = peer_.getJExpressionForAdjustment();
       if (null != not_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.NotPatternPeer peer = not_container.createNot(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new NotDecoder(peer));
         peer.end();
        }
       }
      }
      if (15 == type) {
       JExpressionPeer.Indirect negative_container = peer_.getJExpressionForAdjustment();
       if (null != negative_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.NegativePatternPeer peer = negative_container.createNegative(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new NegativeDecoder(peer));
         peer.end();
        }
       }
      }
      if (16 == type) {
       JExpressionPeer.Indirect arrayRef_container = peer_.getJExpressionForAdjustment();
       if (null != arrayRef_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.ArrayRefPatternPeer peer = arrayRef_container.createArrayRef(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new ArrayRefDecoder(peer));
         peer.end();
        }
       }
      }
      if (17 == type) {
       JExpressionPeer.Indirect arrayRefNoBounds_container = peer_.getJExpressionForAdjustment();
       if (null != arrayRefNoBounds_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.ArrayRefNoBoundsPatternPeer peer = arrayRefNoBounds_container.createArrayRefNoBounds(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new ArrayRefNoBoundsDecoder(peer));
         peer.end();
        }
       }
      }
      if (18 == type) {
       JExpressionPeer.Indirect functionCall_container = peer_.getJExpressionForAdjustment();
       if (null != functionCall_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.FunctionCallPatternPeer peer = functionCall_container.createFunctionCall(
         token.getStringValue(),
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new FunctionCallDecoder(peer));
         peer.end();
        }
       }
      }
      if (19 == type) {
       JExpressionPeer.Indirect array_container = peer_.getJExpressionForAdjustment();
       if (null != array_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        JExpressionPeer.ArrayPatternPeer peer = array_container.createArray(
         token.getLineNumber(),
         token.getCharacterNumber()
        );
        if (null != peer) {
         element.updateConstruction(new ArrayDecoder(peer));
         peer.end();
        }
       }
      }
      if (20 == type) {
       JExpressionPeer.Indirect errorVariable_container = peer_.getJExpressionForAdjustment();
       if (null != errorVariable_container) {
        // As with code 0, the position comes from token 0 and the name from token 1. The error
        // variable gets no decoder, so nothing further is decoded beneath it.
        BaseToken token_0 = element.getBaseArgumentToken(0);
        BaseToken token_1 = element.getBaseArgumentToken(1);
        errorVariable_container.createErrorVariable(
         token_0.getLineNumber(),
         token_0.getCharacterNumber(),
         token_1.getStringValue(),
         token_1.getLineNumber(),
         token_1.getCharacterNumber()
        );
       }
      }
      if (21 == type) {
       JExpressionPeer.Indirect variableRef_container = peer_.getJExpressionForAdjustment();
       if (null != variableRef_container) {
        // Variable references read no token here; their details arrive through the attached
        // decoder.
        JExpressionPeer.VariableRefPatternPeer peer = variableRef_container.createVariableRef();
        if (null != peer) {
         element.updateConstruction(new VariableRefDecoder(peer));
         peer.end();
        }
       }
      }
      if (22 == type) {
       JExpressionPeer.Indirect double_container = peer_.getJExpressionForAdjustment();
       if (null != double_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        // Literal codes 22 to 25 are leaves. The token's value is read with the typed getter for
        // that literal, and no decoder is attached.
        double_container.createDouble(
         token.getDoubleValue(),
         token.getLineNumber(),
         token.getCharacterNumber()
        );
       }
      }
      if (23 == type) {
       JExpressionPeer.Indirect integer_container = peer_.getJExpressionForAdjustment();
       if (null != integer_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        // Integer literals are passed as long, so values outside int range reach the peer
        // unchanged.
        integer_container.createInteger(
         token.getLongValue(),
         token.getLineNumber(),
         token.getCharacterNumber()
        );
       }
      }
      if (24 == type) {
       JExpressionPeer.Indirect string_container = peer_.getJExpressionForAdjustment();
       if (null != string_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        string_container.createString(
         token.getStringValue(),
         token.getLineNumber(),
         token.getCharacterNumber()
        );
       }
      }
      if (25 == type) {
       JExpressionPeer.Indirect boolean_container = peer_.getJExpressionForAdjustment();
       if (null != boolean_container) {
        BaseToken token = element.getBaseArgumentToken(0);
        boolean_container.createBoolean(
         token.getBooleanValue(),
         token.getLineNumber(),
         token.getCharacterNumber()
        );
       }
      }
      if (26 == type) {
       JExpressionPeer.Indirect bracketed_container = peer_.getJExpressionForAdjustment();
       if (null != bracketed_container) {
        // A bracketed expression reads no token; its inner expression is supplied through the
        // attached decoder.
        JExpressionPeer.BracketedPatternPeer peer = bracketed_container.createBracketed();
        if (null != peer) {
         element.updateConstruction(new BracketedDecoder(peer));
         peer.end();
        }
       }
      }
     }
    } break;

  }

 }

}

 /**
  * Decoder for an assignment expression. It discards every extra value and plain sub-token passed
  * to it.
  */
 public static final class AssignmentDecoder implements NodeConstruction
 {
  private final JExpressionPeer.AssignmentPatternPeer peer_;

  public AssignmentDecoder(JExpressionPeer.AssignmentPatternPeer peer)
   { peer_ = peer; }

  public final void addExtraInt(int i, int j) { }
  public final void addExtraError(int i, ErrorInfo error) { }
  public final void addExtraMark(int i, BaseToken mark) { }
  public final void addExtraBoolean(int i, boolean j) { }
  public final void addExtraString(int i, String s) { }
  public final void addSubToken(int i, BaseToken token) { }

 }

}
