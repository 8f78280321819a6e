package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.ActionSignatureElementPeer;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

/**
 * Groups decoder classes as static nested types.
 */
public final class AllDecodersGJava {
  /**
   * Passes the parts of a parsed parameter pattern to a ParameterPatternPeer. Sub-token 0 becomes
   * the parameter description and sub-node 0 becomes its default-value expression. Every other id
   * is ignored.
   */
  public static final class ParameterDecoder
  implements NodeConstruction 
  {
    /**
     * The peer that receives every call, set once in the constructor. It is not checked for null,
     * so a null peer fails only when a part with id 0 arrives.
     */
    private final ActionSignatureElementPeer.ParameterPatternPeer peer_;
    public  ParameterDecoder(ActionSignatureElementPeer.ParameterPatternPeer peer) {
      peer_ = peer;
    }
    /**
     * All addExtra methods discard their arguments, because this pattern takes no extra ints,
     * errors, marks, booleans or strings.
     */
    public final void addExtraInt(int extraid, int extra) {
    }
    
    public final void addExtraError(int extraid, ErrorInfo extra) {
    }
    
    public final void addExtraMark(int extraid, BaseToken extra) {
    }
    
    public final void addExtraBoolean(int extraid, boolean extra) {
    }
    
    public final void addExtraString(int extraid, String extra) {
    }
    
    /**
     * Only sub-token id 0 is used. Tokens with any other id are dropped without an error.
     */
    public final void addSubToken(int subid, BaseToken subAttrib) {
      // The token's text is passed together with its line and character position.
      if (subid==0) {
        peer_.addParameterDescription
          (subAttrib.getStringValue(), subAttrib.getLineNumber(), subAttrib.getCharacterNumber());
      }
    }
    
    /**
     * Builds the parameter's default-value expression. Only sub-node id 0 is handled. The
     * element's type id, 0 to 26, picks one create method on the Indirect target, and any other
     * type id creates nothing.
     */
    public final void addSubNode(int subid, ResolvedPackratElement element) 
    {
      if (subid==0) { 
        // The element type selects which expression is built for the default value
        final int typeid = element.getType();
        // These are separate ifs rather than else-ifs, but typeid is fixed. At most one branch
        // runs, so getJExpressionForDefaultValue is called once per sub-node.
        if (typeid==0) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          // A null target skips the element entirely: nothing is created and updateConstruction is
          // not called.
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final BaseToken ua1 = element.getBaseArgumentToken(1);
            // Argument token 0 supplies only a position, while token 1 supplies both text and
            // position.
            final JExpressionPeer.NewObjectPatternPeer realPeer 
              = dcl.createNewObject
                (ua0.getLineNumber(), ua0.getCharacterNumber(), ua1.getStringValue(), ua1.getLineNumber(), ua1.getCharacterNumber());
            // If the create call returns null, the element's contents are not decoded at all.
            if (realPeer != null) {
              // end() is called only after updateConstruction has returned. Whatever the new
              // decoder adds to realPeer therefore arrives before the peer is closed.
              element.updateConstruction
                (new NewObjectDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        // Types 1, 5, 12, 13 and 18 pass token 0's text as well as its position. The other node
        // types with one token pass only the position.
        if (typeid==1) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.OpAssignOperationPatternPeer realPeer 
              = dcl.createOpAssignOperation
                (ua0.getStringValue(), ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new OpAssignOperationDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==2) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.AssignmentPatternPeer realPeer 
              = dcl.createAssignment
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new AssignmentDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==3) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.MessyAssignmentPatternPeer realPeer 
              = dcl.createMessyAssignment
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new MessyAssignmentDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==4) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.ExSpaceRefPatternPeer realPeer 
              = dcl.createExSpaceRef
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new ExSpaceRefDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==5) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.BinaryTopPatternPeer realPeer 
              = dcl.createBinaryTop
                (ua0.getStringValue(), ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new BinaryTopDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==6) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.LessThanPatternPeer realPeer 
              = dcl.createLessThan
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new LessThanDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==7) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.GreaterThanPatternPeer realPeer 
              = dcl.createGreaterThan
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new GreaterThanDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==8) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.AdditionPatternPeer realPeer 
              = dcl.createAddition
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new AdditionDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==9) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.SubtractionPatternPeer realPeer 
              = dcl.createSubtraction
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new SubtractionDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==10) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.MultiplicationPatternPeer realPeer 
              = dcl.createMultiplication
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new MultiplicationDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==11) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.DividePatternPeer realPeer 
              = dcl.createDivide
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new DivideDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==12) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.Binary1PatternPeer realPeer 
              = dcl.createBinary1
                (ua0.getStringValue(), ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new Binary1Decoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==13) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.Binary2PatternPeer realPeer 
              = dcl.createBinary2
                (ua0.getStringValue(), ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new Binary2Decoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==14) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.NotPatternPeer realPeer 
              = dcl.createNot
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new NotDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==15) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.NegativePatternPeer realPeer 
              = dcl.createNegative
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new NegativeDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==16) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayRefPatternPeer realPeer 
              = dcl.createArrayRef
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new ArrayRefDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==17) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayRefNoBoundsPatternPeer realPeer 
              = dcl.createArrayRefNoBounds
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new ArrayRefNoBoundsDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==18) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.FunctionCallPatternPeer realPeer 
              = dcl.createFunctionCall
                (ua0.getStringValue(), ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new FunctionCallDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==19) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final JExpressionPeer.ArrayPatternPeer realPeer 
              = dcl.createArray
                (ua0.getLineNumber(), ua0.getCharacterNumber());
            if (realPeer != null) {
              element.updateConstruction
                (new ArrayDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        // Types 20 and 22 to 25 are leaves. The create call is the whole construction, nothing
        // beneath them is decoded and no end() is called.
        if (typeid==20) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            final BaseToken ua1 = element.getBaseArgumentToken(1);
            // Uses the same token layout as type 0: position from token 0, text and position from
            // token 1. Any return value is ignored.
            dcl.createErrorVariable
                (ua0.getLineNumber(), ua0.getCharacterNumber(), ua1.getStringValue(), ua1.getLineNumber(), ua1.getCharacterNumber());
          }
        }
        // Types 21 and 26 read no argument tokens and pass no position. The created peer gets its
        // content only through its decoder.
        if (typeid==21) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final JExpressionPeer.VariableRefPatternPeer realPeer 
              = dcl.createVariableRef
                ();
            if (realPeer != null) {
              element.updateConstruction
                (new VariableRefDecoder(realPeer));
              realPeer.end();
            }
          }
        }
        if (typeid==22) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            dcl.createDouble
                (ua0.getDoubleValue(), ua0.getLineNumber(), ua0.getCharacterNumber());
          }
        }
        if (typeid==23) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            // Integer literals are read with getLongValue, so a value outside the int range is
            // passed on as a long rather than cut down.
            dcl.createInteger
                (ua0.getLongValue(), ua0.getLineNumber(), ua0.getCharacterNumber());
          }
        }
        if (typeid==24) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            dcl.createString
                (ua0.getStringValue(), ua0.getLineNumber(), ua0.getCharacterNumber());
          }
        }
        if (typeid==25) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final BaseToken ua0 = element.getBaseArgumentToken(0);
            dcl.createBoolean
                (ua0.getBooleanValue(), ua0.getLineNumber(), ua0.getCharacterNumber());
          }
        }
        if (typeid==26) {
          final JExpressionPeer.Indirect dcl 
            = peer_.getJExpressionForDefaultValue();
          if (dcl!=null) {
            final JExpressionPeer.BracketedPatternPeer realPeer 
              = dcl.createBracketed
                ();
            if (realPeer != null) {
              element.updateConstruction
                (new BracketedDecoder(realPeer));
              realPeer.end();
            }
          }
        }              
      }
    }
    
  }
  
}
