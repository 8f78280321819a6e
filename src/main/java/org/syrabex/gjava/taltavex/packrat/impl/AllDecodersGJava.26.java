package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JFunctionArgumentValuePeer;

/**
 * The empty callbacks never use their parameters, and the raw runtime types need the other two
 * suppressions.
 */
@SuppressWarnings({"rawtypes", "unused", "unchecked"})
public final class AllDecodersGJava {

    // Turns a parsed function-call node into calls on a FunctionCallPatternPeer. Its callee and
    // each of its arguments arrive as nested results through addSubNode.
    public static final class FunctionCallDecoder
      implements NodeConstruction
    {
        /**
         * This is the receiver for every peer that this decoder builds. It is fixed at
         * construction.
         */
        private final JExpressionPeer.FunctionCallPatternPeer peer_;

        /**
         * The peer is stored as given. A null peer would make the first addSubNode for slot 0 or 1
         * throw.
         */
        public FunctionCallDecoder(
          JExpressionPeer.FunctionCallPatternPeer peer)  
        {
            peer_ = peer;
        }       
        
        /**
         * This construction carries no extra ints, errors, marks, booleans, strings or direct
         * tokens. The callbacks for them, down to addSubToken, are deliberately empty, so such
         * values are dropped.
         */
        public final void addExtraInt(int extraIndex, int value)
        {
        }  
        
        public final void addExtraError(int extraIndex, ErrorInfo error)
        {
        }  
        
        public final void addExtraMark(int markIndex, BaseToken markToken)
        {
        }  
        
        public final void addExtraBoolean(int booleanIndex, boolean value)
        {
        }  
      
        public final void addExtraString(int stringIndex, String value)
        {
        }
        
        /**
         * Tokens do not arrive here. Branches read them from each nested result with
         * getBaseArgumentToken instead.
         */
        public final void addSubToken(int tokenIndex, BaseToken token)
        {
        }
              
        /**
         * Called once per nested result. Slot 0 is the callee expression and slot 1 is an argument
         * value; any other slot is ignored. Only alternatives that build a typed peer get a nested
         * decoder attached through updateConstruction; the rest are finished on the spot.
         */
        public final void addSubNode(int subIndex, ResolvedPackratElement subResult)
        {
            if(0 == subIndex) 
            {
                // The result type says which grammar alternative matched, and it is read once so
                // at most one branch below can run. Types 0 to 26 are handled here; any other
                // value builds nothing and raises nothing.
                int activeSubIndex = subResult.getType();

    
                // Each branch asks peer_ for a fresh base indirect. When it returns null the whole
                // nested result is skipped without error.
                if(0 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        // This is the only alternative besides 20 that reads two tokens. Argument
                        // 0 is the keyword, used only for its position, and argument 1 holds the
                        // object name. Argument indexes follow the grammar's order, so changing
                        // the grammar means changing these indexes.
                        BaseToken keywordToken = subResult.getBaseArgumentToken(0);
                        BaseToken objectNameToken = subResult.getBaseArgumentToken(1);
                        JExpressionPeer.NewObjectPatternPeer typedPeer =
                          subElementPeer.createNewObject(keywordToken.getLineNumber(), keywordToken.getCharacterNumber(),
                                                         objectNameToken.getStringValue(), objectNameToken.getLineNumber(), objectNameToken.getCharacterNumber());
                        // A null peer means the receiver declined this node. The nested result
                        // then keeps its own construction and end() is not called.
                        if(null != typedPeer) {
                            subResult.updateConstruction(new NewObjectDecoder(typedPeer));

                                // end() comes only after updateConstruction has attached the
                                // decoder for this peer. Every typed branch below follows this
                                // order, so keep them all alike.
                                typedPeer.end();
                            
                        }
                    }
                }
    
                if(1 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        // Types 1, 5, 12 and 13 pass the operator text on with its position, since
                        // one pattern stands for several operators. The fixed-operator types (2,
                        // 3, 6 to 11, 14, 15) use their token only for position.
                        JExpressionPeer.OpAssignOperationPatternPeer typedPeer =
                          subElementPeer.createOpAssignOperation(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new OpAssignOperationDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }
    
                // The symbol's text is not passed, because the pattern already fixes the operator.
                if(2 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.AssignmentPatternPeer typedPeer =
                          subElementPeer.createAssignment(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new AssignmentDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }
    
                if(3 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.MessyAssignmentPatternPeer typedPeer =
                          subElementPeer.createMessyAssignment(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new MessyAssignmentDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }
    
                if(4 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken keywordToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.ExSpaceRefPatternPeer typedPeer =
                          subElementPeer.createExSpaceRef(keywordToken.getLineNumber(), keywordToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new ExSpaceRefDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }
    
                // Binary-top keeps its operator string, so one alternative covers every operator
                // at this precedence level.
                if(5 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.BinaryTopPatternPeer typedPeer =
                          subElementPeer.createBinaryTop(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new BinaryTopDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }
  
                if(6 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.LessThanPatternPeer typedPeer =
                          subElementPeer.createLessThan(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new LessThanDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

                if(7 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.GreaterThanPatternPeer typedPeer =
                          subElementPeer.createGreaterThan(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new GreaterThanDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }
  
                if(8 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.AdditionPatternPeer typedPeer =
                          subElementPeer.createAddition(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new AdditionDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }
  
                if(9 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.SubtractionPatternPeer typedPeer =
                          subElementPeer.createSubtraction(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new SubtractionDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }
  
                if(10 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.MultiplicationPatternPeer typedPeer =
                          subElementPeer.createMultiplication(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new MultiplicationDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }
  
                if(11 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.DividePatternPeer typedPeer =
                          subElementPeer.createDivide(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new DivideDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

                if(12 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.Binary1PatternPeer typedPeer =
                          subElementPeer.createBinary1(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new Binary1Decoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

                if(13 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.Binary2PatternPeer typedPeer =
                          subElementPeer.createBinary2(symbolToken.getStringValue(), symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new Binary2Decoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

                if(14 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.NotPatternPeer typedPeer =
                          subElementPeer.createNot(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new NotDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

                if(15 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken symbolToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.NegativePatternPeer typedPeer =
                          subElementPeer.createNegative(symbolToken.getLineNumber(), symbolToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new NegativeDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

                // Types 16, 17 and 19 take their position from an array-mark token.
                if(16 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken arrayMarkToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefPatternPeer typedPeer =
                          subElementPeer.createArrayRef(arrayMarkToken.getLineNumber(), arrayMarkToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new ArrayRefDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

                if(17 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken arrayMarkToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayRefNoBoundsPatternPeer typedPeer =
                          subElementPeer.createArrayRefNoBounds(arrayMarkToken.getLineNumber(), arrayMarkToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new ArrayRefNoBoundsDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

                // Type 18 is itself a function call, so it wraps another FunctionCallDecoder. For
                // example f(x)(y) gives a type-18 base inside the outer call, and this recursion
                // handles any depth of nesting.
                if(18 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken functionNameToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.FunctionCallPatternPeer typedPeer =
                          subElementPeer.createFunctionCall(functionNameToken.getStringValue(), functionNameToken.getLineNumber(), functionNameToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new FunctionCallDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

                if(19 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken arrayMarkToken = subResult.getBaseArgumentToken(0);
                        JExpressionPeer.ArrayPatternPeer typedPeer =
                          subElementPeer.createArray(arrayMarkToken.getLineNumber(), arrayMarkToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new ArrayDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

                // Error-variable alternative. Nothing is attached and nothing is ended, so any
                // nested parts of this result are not decoded here. As with type 0, argument 0
                // gives the keyword position and argument 1 the name with its position.
                if(20 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken keywordToken = subResult.getBaseArgumentToken(0);
                        BaseToken variableNameToken = subResult.getBaseArgumentToken(1);
                        subElementPeer.createErrorVariable(
                          keywordToken.getLineNumber(), keywordToken.getCharacterNumber(),
                          variableNameToken.getStringValue(), variableNameToken.getLineNumber(), variableNameToken.getCharacterNumber());
                    }
                }

                // Types 21 and 26 read no tokens, so their create calls carry no position.
                if(21 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        JExpressionPeer.VariableRefPatternPeer typedPeer =
                          subElementPeer.createVariableRef();
                        if(null != typedPeer) {
                            subResult.updateConstruction(new VariableRefDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

                // Types 22 to 25 are literal leaves. One token carries the value, read as double,
                // long, String and boolean in that order. Nothing nested follows, so there is no
                // decoder and no end().
                if(22 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken valueToken = subResult.getBaseArgumentToken(0);
                        subElementPeer.createDouble(
                          valueToken.getDoubleValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                    }
                }

                // getLongValue is used here, so integer literals reach the peer as a long, not an
                // int.
                if(23 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken valueToken = subResult.getBaseArgumentToken(0);
                        subElementPeer.createInteger(
                          valueToken.getLongValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                    }
                }

                if(24 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken valueToken = subResult.getBaseArgumentToken(0);
                        subElementPeer.createString(
                          valueToken.getStringValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                    }
                }

                if(25 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        BaseToken valueToken = subResult.getBaseArgumentToken(0);
                        subElementPeer.createBoolean(
                          valueToken.getBooleanValue(), valueToken.getLineNumber(), valueToken.getCharacterNumber());
                    }
                }

                // A bracketed expression gets its own decoder, because its inner expression
                // arrives as a further nested result.
                if(26 == activeSubIndex) {
                    JExpressionPeer.Indirect subElementPeer = peer_.getJExpressionForBase();
                    if(null != subElementPeer) {
                        JExpressionPeer.BracketedPatternPeer typedPeer =
                          subElementPeer.createBracketed();
                        if(null != typedPeer) {
                            subResult.updateConstruction(new BracketedDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

            }
            
            // Argument slot. This can run more than once per call, and each time asks for a new
            // argument indirect from peer_.
            if( 1 == subIndex) 
            {
                // 0 is a named argument and 1 is an unnamed one. Other values are ignored.
                int activeSubIndex = subResult.getType();

    
                if(0 == activeSubIndex) {
                    JFunctionArgumentValuePeer.Indirect subElementPeer = peer_.getJFunctionArgumentValueForArgument();
                    if(null != subElementPeer) {
                        // The name token supplies both the argument name and the position reported
                        // for it.
                        BaseToken nameToken = subResult.getBaseArgumentToken(0);
                        JFunctionArgumentValuePeer.NamedPatternPeer typedPeer =
                          subElementPeer.createNamed(nameToken.getStringValue(), nameToken.getLineNumber(), nameToken.getCharacterNumber());
                        if(null != typedPeer) {
                            subResult.updateConstruction(new NamedDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

                if(1 == activeSubIndex) {
                    JFunctionArgumentValuePeer.Indirect subElementPeer = peer_.getJFunctionArgumentValueForArgument();
                    if(null != subElementPeer) {
                        JFunctionArgumentValuePeer.UnnamedPatternPeer typedPeer =
                          subElementPeer.createUnnamed();
                        if(null != typedPeer) {
                            subResult.updateConstruction(new UnnamedDecoder(typedPeer));

                                typedPeer.end();
                            
                        }
                    }
                }

            }
        }
    }
}
