package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;

/**
 * Holds the node constructions. Each nested decoder forwards what the parser matched to a
 * JExpressionPeer pattern peer.
 */
public final class AllDecodersZenroren
{
    /**
     * Builds the operand of a pre-decrement, choosing the construction from the
     * type of the matched sub element.
     */
    public static final class PreDecDecoder implements NodeConstruction{
        private final JExpressionPeer.PreDecPatternPeer peer_;
        /**
         * peer must not be null. addSubNode calls it for every index-0 node whose type is 0 to 30,
         * and a null here would throw NullPointerException at that point.
         */
        public PreDecDecoder(final JExpressionPeer.PreDecPatternPeer peer){
            this.peer_ = peer;
        }
        /**
         * Every addExtra method and addSubToken is empty, so extras and tokens reach this decoder
         * only through the element handed to addSubNode.
         */
        public final void addExtraInt(final int extraIndex, final int extraValue){
        }
        public final void addExtraError(final int extraIndex, final org.syrabex.taltavex.runtime.ErrorInfo extraValue){
        }
        @Override
        public final void addExtraMark(final int extraIndex, final org.syrabex.taltavex.runtime.BaseToken extraValue){
        }
        @Override
        public final void addExtraBoolean(final int extraIndex, final boolean extraValue){
        }
        @Override
        public final void addExtraString(final int extraIndex, final String extraValue){
        }
        @Override
        public final void addSubToken(final int index, final org.syrabex.taltavex.runtime.BaseToken subToken){
        }
        @Override
        public final void addSubNode(final int index, final org.syrabex.taltavex.runtime.ResolvedPackratElement el){
            // Only the sub node at index 0 is decoded. Sub nodes at any other index are dropped,
            // as are all sub tokens and extras passed to this construction.
            if(index==0){
                // The type selects at most one of the branches below, 0 through 30. Any other
                // value builds nothing and does not touch peer_.
                final int subType = el.getType();
        		if(subType==0){
        			// A null indirect skips the whole branch silently, so no expression is created
        			// for this node. Every branch fetches indirect from peer_ again rather than
        			// sharing one lookup.
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				// Types 0, 5, 12, 13, 20, 22, 26, 27 and 28 pass the token's string value
        				// through. The other token-reading branches pass only a converted value,
        				// or nothing but the line and character position.
        				final JExpressionPeer.OpAssignOperationPatternPeer subPeer = indirect.createOpAssignOperation(symbol.getStringValue(), symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					// The element takes its new decoder before subPeer.end() is called,
        					// and every branch that creates a sub peer keeps this order. If the
        					// create call returns null, updateConstruction and end() are both
        					// skipped, so the element keeps whatever construction it already had.
        					el.updateConstruction(new OpAssignOperationDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==1){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.PostIncPatternPeer subPeer = indirect.createPostInc(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new PostIncDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==2){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.PostDecPatternPeer subPeer = indirect.createPostDec(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new PostDecDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==3){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.AssignmentPatternPeer subPeer = indirect.createAssignment(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new AssignmentDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==4){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.MessyAssignmentPatternPeer subPeer = indirect.createMessyAssignment(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new MessyAssignmentDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==5){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.BinaryTopPatternPeer subPeer = indirect.createBinaryTop(symbol.getStringValue(), symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new BinaryTopDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==6){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.LessThanPatternPeer subPeer = indirect.createLessThan(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new LessThanDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==7){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.GreaterThanPatternPeer subPeer = indirect.createGreaterThan(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new GreaterThanDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==8){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.AdditionPatternPeer subPeer = indirect.createAddition(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new AdditionDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==9){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.SubtractionPatternPeer subPeer = indirect.createSubtraction(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new SubtractionDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==10){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.MultiplicationPatternPeer subPeer = indirect.createMultiplication(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new MultiplicationDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==11){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.DividePatternPeer subPeer = indirect.createDivide(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new DivideDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==12){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.Binary1PatternPeer subPeer = indirect.createBinary1(symbol.getStringValue(), symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new Binary1Decoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==13){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.Binary2PatternPeer subPeer = indirect.createBinary2(symbol.getStringValue(), symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new Binary2Decoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==14){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.PreIncPatternPeer subPeer = indirect.createPreInc(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new PreIncDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==15){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.PreDecPatternPeer subPeer = indirect.createPreDec(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					// A nested pre-decrement recurses into a new PreDecDecoder built over
        					// the new sub peer.
        					el.updateConstruction(new PreDecDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==16){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.NotPatternPeer subPeer = indirect.createNot(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new NotDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==17){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.NegativePatternPeer subPeer = indirect.createNegative(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new NegativeDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==18){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.ArrayRefPatternPeer subPeer = indirect.createArrayRef(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new ArrayRefDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==19){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.ArrayRefNoBoundsPatternPeer subPeer = indirect.createArrayRefNoBounds(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new ArrayRefNoBoundsDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==20){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.FunctionCallPatternPeer subPeer = indirect.createFunctionCall(symbol.getStringValue(), symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new FunctionCallDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==21){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				final JExpressionPeer.ArrayPatternPeer subPeer = indirect.createArray(symbol.getLineNumber(), symbol.getCharacterNumber());
        				if(subPeer!=null){
        					el.updateConstruction(new ArrayDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==22){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				// Types 22 and 24 to 29 are leaves. The value is created from the token
        				// alone, so no sub peer comes back, no decoder is installed on el, and
        				// nothing more is read from it.
        				indirect.createLocalLabelRef(symbol.getStringValue(), symbol.getLineNumber(), symbol.getCharacterNumber());
        				
        			}
        			
        		}
        		if(subType==23){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				// Types 23 and 30 read no argument token. The create call therefore gets
        				// no string value and no line or character position from this node.
        				final JExpressionPeer.VariableRefPatternPeer subPeer = indirect.createVariableRef();
        				if(subPeer!=null){
        					el.updateConstruction(new VariableRefDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
        		if(subType==24){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				// Numeric and boolean literals arrive already converted by the token: a
        				// double here, a long for type 25 and a boolean for type 29.
        				indirect.createDouble(symbol.getDoubleValue(), symbol.getLineNumber(), symbol.getCharacterNumber());
        				
        			}
        			
        		}
        		if(subType==25){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				indirect.createInteger(symbol.getLongValue(), symbol.getLineNumber(), symbol.getCharacterNumber());
        				
        			}
        			
        		}
        		if(subType==26){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				// Types 26 and 27 pass the raw string value instead of a converted number,
        				// so any parsing of it happens inside the create call.
        				indirect.createHexInt(symbol.getStringValue(), symbol.getLineNumber(), symbol.getCharacterNumber());
        				
        			}
        			
        		}
        		if(subType==27){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				indirect.createBinaryInt(symbol.getStringValue(), symbol.getLineNumber(), symbol.getCharacterNumber());
        				
        			}
        			
        		}
        		if(subType==28){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				indirect.createString(symbol.getStringValue(), symbol.getLineNumber(), symbol.getCharacterNumber());
        				
        			}
        			
        		}
        		if(subType==29){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final BaseToken symbol = el.getBaseArgumentToken(0);
        				indirect.createBoolean(symbol.getBooleanValue(), symbol.getLineNumber(), symbol.getCharacterNumber());
        				
        			}
        			
        		}
        		if(subType==30){
        			final JExpressionPeer.Indirect indirect = peer_.getJExpressionForBase();
        			if(indirect!=null){
        				final JExpressionPeer.BracketedPatternPeer subPeer = indirect.createBracketed();
        				if(subPeer!=null){
        					el.updateConstruction(new BracketedDecoder(subPeer));				
        					subPeer.end();
        				}
        			}
        			
        		}
            }
        }
    }
}
