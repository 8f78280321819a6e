package org.syrabex.zenroren.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.zenroren.taltavex.peg.base.JExpressionPeer;
import org.syrabex.zenroren.taltavex.peg.base.MLStatementPeer;

// Holds the decoder classes that turn parsed sub-nodes into expression peer constructions.
public final class AllDecodersZenroren {

    /**
     * Decoder for an indirect indexed statement. It routes each incoming sub-node into either the
     * address slot or the index slot of its peer, building the expression kind named by the
     * element's type code.
     */
    public static final class IndirectIndexedDecoder implements NodeConstruction {
        private final MLStatementPeer.IndirectIndexedPatternPeer peer_;

        // Sub-node 0 builds the address expression, sub-node 1 the index expression.
        @Override
        public final void addSubNode(int index, ResolvedPackratElement element) {
            // Type codes 0 to 30 pick the expression kind, and both index branches use the same
            // mapping. A code outside that range, or an index other than 0 or 1, falls through
            // every check and the sub-node is dropped without error.
            if(index==0){
                switch(element.getType()) {
                    case 0: {
                        // The target slot is fetched again for every sub-node instead of being
                        // cached. A null slot means the sub-node is skipped entirely: no token is
                        // read, no decoder is attached and nothing is ended.
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            // Token 0 supplies the source position for every case that reads it.
                            // In cases 0, 5, 12, 13, 20, 22, 26, 27 and 28 it also supplies the
                            // string value that is passed on.
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            // Operator-assignment form. It passes the token's string value
                            // together with its position.
                            JExpressionPeer.OpAssignOperationPatternPeer resultPeer = extendedPeer.createOpAssignOperation(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            // A null result attaches no decoder to the element and skips end(), so
                            // the element is left as it was. The same guard is repeated in every
                            // case that builds a composite expression.
                            if (resultPeer != null) {
                                // In every composite case the decoder is attached first and end()
                                // is called second, and both calls depend on the same non-null
                                // result.
                                element.updateConstruction(
                                        new OpAssignOperationDecoder(resultPeer)
                                );
                                
                                // end() runs inside this addSubNode call, once per created peer,
                                // right after its decoder is attached to the element.
                                resultPeer.end();
                            }
                        }
                        // Each case needs its break. Without it this case would fall into case 1
                        // and build a second expression from the same element.
                        break;
                    }
                    // Post-increment passes only the position, and the token's string value is not
                    // read.
                    case 1: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.PostIncPatternPeer resultPeer = extendedPeer.createPostInc(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new PostIncDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Post-decrement passes only the position.
                    case 2: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.PostDecPatternPeer resultPeer = extendedPeer.createPostDec(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new PostDecDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Plain assignment passes only the position.
                    case 3: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.AssignmentPatternPeer resultPeer = extendedPeer.createAssignment(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new AssignmentDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // MessyAssignment passes only the position and gets its own decoder type.
                    case 4: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.MessyAssignmentPatternPeer resultPeer = extendedPeer.createMessyAssignment(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new MessyAssignmentDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // BinaryTop is one of the binary forms that passes the token's string value,
                    // along with cases 12 and 13.
                    case 5: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.BinaryTopPatternPeer resultPeer = extendedPeer.createBinaryTop(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new BinaryTopDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Less-than passes only the position.
                    case 6: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.LessThanPatternPeer resultPeer = extendedPeer.createLessThan(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new LessThanDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Greater-than passes only the position.
                    case 7: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.GreaterThanPatternPeer resultPeer = extendedPeer.createGreaterThan(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new GreaterThanDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Addition passes only the position.
                    case 8: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.AdditionPatternPeer resultPeer = extendedPeer.createAddition(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new AdditionDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Subtraction passes only the position.
                    case 9: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.SubtractionPatternPeer resultPeer = extendedPeer.createSubtraction(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new SubtractionDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Multiplication passes only the position.
                    case 10: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.MultiplicationPatternPeer resultPeer = extendedPeer.createMultiplication(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new MultiplicationDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Division passes only the position.
                    case 11: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.DividePatternPeer resultPeer = extendedPeer.createDivide(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new DivideDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Binary1 passes the token's string value as well as the position.
                    case 12: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.Binary1PatternPeer resultPeer = extendedPeer.createBinary1(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new Binary1Decoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Binary2 passes the token's string value as well as the position.
                    case 13: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.Binary2PatternPeer resultPeer = extendedPeer.createBinary2(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new Binary2Decoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Pre-increment passes only the position.
                    case 14: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.PreIncPatternPeer resultPeer = extendedPeer.createPreInc(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new PreIncDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Pre-decrement passes only the position.
                    case 15: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.PreDecPatternPeer resultPeer = extendedPeer.createPreDec(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new PreDecDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Not passes only the position.
                    case 16: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.NotPatternPeer resultPeer = extendedPeer.createNot(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new NotDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Negative passes only the position.
                    case 17: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.NegativePatternPeer resultPeer = extendedPeer.createNegative(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new NegativeDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Array reference with bounds passes only the position. Case 19 is the form
                    // without bounds.
                    case 18: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.ArrayRefPatternPeer resultPeer = extendedPeer.createArrayRef(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new ArrayRefDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Array reference without bounds has its own peer and decoder type, separate
                    // from case 18.
                    case 19: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.ArrayRefNoBoundsPatternPeer resultPeer = extendedPeer.createArrayRefNoBounds(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new ArrayRefNoBoundsDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Function call passes the token's string value together with the position.
                    case 20: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.FunctionCallPatternPeer resultPeer = extendedPeer.createFunctionCall(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new FunctionCallDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Array passes only the position. Its decoder handles anything that follows.
                    case 21: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.ArrayPatternPeer resultPeer = extendedPeer.createArray(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new ArrayDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Local label reference is a leaf. The token's string value and position go
                    // straight to the slot, the return value is ignored, and no decoder is
                    // attached and no end() call is made.
                    case 22: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createLocalLabelRef(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());

                        }
                        break;
                    }
                    // Variable reference reads no token, so no line or character position is
                    // passed for it. A decoder is still attached, unlike the other leaf-like
                    // cases.
                    case 23: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            JExpressionPeer.VariableRefPatternPeer resultPeer = extendedPeer.createVariableRef();
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new VariableRefDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Floating literal, taken through getDoubleValue. It is a leaf, so nothing is
                    // attached to the element.
                    case 24: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createDouble(
                                    resolvedArgument.getDoubleValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());

                        }
                        break;
                    }
                    // Decimal integer literal, taken through getLongValue, so it is carried as a
                    // 64-bit long. The return value of createInteger is ignored.
                    case 25: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createInteger(
                                    resolvedArgument.getLongValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());

                        }
                        break;
                    }
                    // Hex integers are passed on as the raw token string, not converted here.
                    // Decimal integers in case 25 arrive as a long instead, so the two paths must
                    // not be swapped.
                    case 26: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createHexInt(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            
                        }
                        break;
                    }
                    // Binary integers also pass as raw token text. Like case 26 this is a leaf,
                    // with no decoder and no end() call.
                    case 27: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createBinaryInt(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            
                        }
                        break;
                    }
                    // String literal, passed as the token's string value. It is a leaf with
                    // nothing attached.
                    case 28: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createString(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            
                        }
                        break;
                    }
                    // Boolean literal, taken through getBooleanValue. It is a leaf with nothing
                    // attached.
                    case 29: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createBoolean(
                                    resolvedArgument.getBooleanValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            
                        }
                        break;
                    }
                    // Bracketed also reads no token and passes no position. Its contents are
                    // handled by the attached BracketedDecoder.
                    case 30: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForAddress();
                        if(extendedPeer!=null) {
                            JExpressionPeer.BracketedPatternPeer resultPeer = extendedPeer.createBracketed();
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new BracketedDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                }
            }
            // This is the index operand. It uses the same 0 to 30 table as the address branch and
            // differs only in taking its slot from getJExpressionForIndex, so a change to one
            // table needs the same change in the other. The check is a separate if, but an index
            // cannot match both branches.
            if(index==1){
                switch(element.getType()) {
                    // The address-branch notes on ordering and null results apply here unchanged.
                    // Only the slot source differs.
                    case 0: {
                        // For example, index 1 with type 8 calls
                        // getJExpressionForIndex().createAddition with the line and character of
                        // token 0, then attaches an AdditionDecoder and ends the peer.
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.OpAssignOperationPatternPeer resultPeer = extendedPeer.createOpAssignOperation(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new OpAssignOperationDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 1: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.PostIncPatternPeer resultPeer = extendedPeer.createPostInc(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new PostIncDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 2: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.PostDecPatternPeer resultPeer = extendedPeer.createPostDec(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new PostDecDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 3: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.AssignmentPatternPeer resultPeer = extendedPeer.createAssignment(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new AssignmentDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 4: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.MessyAssignmentPatternPeer resultPeer = extendedPeer.createMessyAssignment(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new MessyAssignmentDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 5: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.BinaryTopPatternPeer resultPeer = extendedPeer.createBinaryTop(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new BinaryTopDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 6: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.LessThanPatternPeer resultPeer = extendedPeer.createLessThan(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new LessThanDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 7: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.GreaterThanPatternPeer resultPeer = extendedPeer.createGreaterThan(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new GreaterThanDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 8: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.AdditionPatternPeer resultPeer = extendedPeer.createAddition(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new AdditionDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 9: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.SubtractionPatternPeer resultPeer = extendedPeer.createSubtraction(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new SubtractionDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 10: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.MultiplicationPatternPeer resultPeer = extendedPeer.createMultiplication(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new MultiplicationDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 11: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.DividePatternPeer resultPeer = extendedPeer.createDivide(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new DivideDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 12: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.Binary1PatternPeer resultPeer = extendedPeer.createBinary1(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new Binary1Decoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 13: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.Binary2PatternPeer resultPeer = extendedPeer.createBinary2(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new Binary2Decoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 14: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.PreIncPatternPeer resultPeer = extendedPeer.createPreInc(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new PreIncDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 15: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.PreDecPatternPeer resultPeer = extendedPeer.createPreDec(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new PreDecDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 16: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.NotPatternPeer resultPeer = extendedPeer.createNot(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new NotDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 17: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.NegativePatternPeer resultPeer = extendedPeer.createNegative(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new NegativeDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 18: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.ArrayRefPatternPeer resultPeer = extendedPeer.createArrayRef(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new ArrayRefDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 19: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.ArrayRefNoBoundsPatternPeer resultPeer = extendedPeer.createArrayRefNoBounds(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new ArrayRefNoBoundsDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 20: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.FunctionCallPatternPeer resultPeer = extendedPeer.createFunctionCall(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new FunctionCallDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    case 21: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            JExpressionPeer.ArrayPatternPeer resultPeer = extendedPeer.createArray(
                                    resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new ArrayDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Local label reference in the index slot is a leaf. Nothing is attached and
                    // end() is not called.
                    case 22: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createLocalLabelRef(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());

                        }
                        break;
                    }
                    // Variable reference in the index slot passes no position, the same as in the
                    // address branch.
                    case 23: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            JExpressionPeer.VariableRefPatternPeer resultPeer = extendedPeer.createVariableRef();
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new VariableRefDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                    // Floating literal for the index slot, taken through getDoubleValue. It is a
                    // leaf.
                    case 24: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createDouble(
                                    resolvedArgument.getDoubleValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());

                        }
                        break;
                    }
                    // Decimal integer for the index slot, carried as a long. It is a leaf.
                    case 25: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createInteger(
                                    resolvedArgument.getLongValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());

                        }
                        break;
                    }
                    // Hex integer for the index slot, passed on as raw token text.
                    case 26: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createHexInt(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            
                        }
                        break;
                    }
                    // Binary integer for the index slot, passed on as raw token text.
                    case 27: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createBinaryInt(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            
                        }
                        break;
                    }
                    // String literal for the index slot. It is a leaf.
                    case 28: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createString(
                                    resolvedArgument.getStringValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            
                        }
                        break;
                    }
                    // Boolean literal for the index slot. It is a leaf.
                    case 29: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            BaseToken resolvedArgument = element.getBaseArgumentToken(0);
    
                            extendedPeer.createBoolean(
                                    resolvedArgument.getBooleanValue(), resolvedArgument.getLineNumber(), resolvedArgument.getCharacterNumber());
                            
                        }
                        break;
                    }
                    // Bracketed expression for the index slot reads no token and passes no
                    // position.
                    case 30: {
                        JExpressionPeer.Indirect extendedPeer = peer_.getJExpressionForIndex();
                        if(extendedPeer!=null) {
                            JExpressionPeer.BracketedPatternPeer resultPeer = extendedPeer.createBracketed();
                            if (resultPeer != null) {
                                element.updateConstruction(
                                        new BracketedDecoder(resultPeer)
                                );
                                
                                resultPeer.end();
                            }
                        }
                        break;
                    }
                }
            }
        }

        /**
         * The peer is stored as given with no null check, and every addSubNode call dereferences
         * it.
         */
        public IndirectIndexedDecoder(MLStatementPeer.IndirectIndexedPatternPeer peer) {
            peer_ = peer;
        }
    }

    /**
     * Every extra-value callback here has an empty body, so ints, errors, marks, booleans, strings
     * and sub-tokens sent to this decoder are all discarded. addSubNode is not overridden, so
     * sub-nodes go to NodeConstruction's default.
     */
    public static final class DoubleDecoder implements NodeConstruction {
        private final MLStatementPeer.DoublePatternPeer peer_;

        public DoubleDecoder(MLStatementPeer.DoublePatternPeer peer) {
            peer_ = peer;
        }

        @Override
        public final void addExtraInt(int index, int value) {
        }

        @Override
        public final void addExtraError(int index, ErrorInfo value) {
        }

        @Override
        public final void addExtraMark(int index, BaseToken value) {
        }

        @Override
        public final void addExtraBoolean(int index, boolean value) {
        }

        @Override
        public final void addExtraString(int index, String value) {
        }

        /**
         * Sub-tokens are discarded whatever their index.
         */
        @Override
        public final void addSubToken(int index, BaseToken subTokenDetail) {
        }
    }

}
