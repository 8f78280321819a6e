package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

/**
 * Node decoders that turn resolved packrat elements into Java expression constructions.
 */
public final class AllDecodersGJava
{
    /**
     * This decodes the two operands of an addition node into peer_. Each operand may be any of the
     * 27 operand kinds, including another addition.
     */
    public static final class AdditionDecoder implements NodeConstruction
    {
        /**
         * peer_ receives every operand construction built by this decoder. It is final, so one
         * decoder serves one addition node for its whole life.
         */
        private final JExpressionPeer.AdditionPatternPeer peer_;

        /**
         * This is called once per sub-node of the addition. arg_index selects the operand and
         * sub_element.getType() selects its kind. For kinds with nested structure, a pattern peer
         * is created from line and character positions taken from sub_element's base tokens. It is
         * then wrapped in the matching decoder, given the nested parts through updateConstruction,
         * and closed with end(). Error variables and literal values are created directly and have
         * no decoder.
         */
        public final void addSubNode(int arg_index, ResolvedPackratElement sub_element)
        {
            // Only sub-node indexes 0 and 1 are handled, as the first and second operand. Any
            // other index matches neither block, and that sub-node is dropped without an error.
            if (arg_index == 0) {
                {
                    // getType() picks the kind of operand, and each value 0 to 26 has its own
                    // branch. A value outside that range matches no branch, so nothing is created
                    // for the operand and no error is raised. The branches are separate ifs rather
                    // than else-ifs. That works only because choice is fixed for the whole block,
                    // so at most one branch runs.
                    int choice = sub_element.getType();
 if (choice == 0) {
                        // this is the New Object Call
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        // A null Indirect means peer_ takes nothing for the first operand. The
                        // sub-element is then skipped entirely: none of its tokens are read and
                        // its construction is left as it was.
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_new = sub_element.getBaseArgumentToken(0);
                            BaseToken arg_name = sub_element.getBaseArgumentToken(1);
                            // The position comes from argument token 0. The class name and its own
                            // position come from argument token 1. This alternative must therefore
                            // supply at least two base argument tokens, and choice 20 likewise
                            // reads two.
                            JExpressionPeer.NewObjectPatternPeer npeer =
                              peer.createNewObject(arg_new.getLineNumber(), arg_new.getCharacterNumber(),
                                 arg_name.getStringValue(), arg_name.getLineNumber(), arg_name.getCharacterNumber()
                                );
                            // A null pattern peer means no consumer for this node. sub_element
                            // then keeps its existing construction, nothing nested under it is
                            // decoded, and end() is not called for it.
                            if (npeer != null) { // there is a user
                                NewObjectDecoder user = new NewObjectDecoder(npeer);
                                // updateConstruction passes the nested parts of this element to
                                // the new decoder. The decoder wraps the same npeer that end() is
                                // called on afterwards.
                                sub_element.updateConstruction(user);
                                // end() runs only after updateConstruction has returned. Every
                                // nested part of sub_element has therefore already gone to the
                                // decoder before the pattern peer is ended. Each branch below that
                                // builds a decoder keeps this same order: create the peer, wrap
                                // it, update the construction, then end.
                                npeer.end();

                            }
                        }
                    }
                    if (choice == 1) {

                        // The Indirect is fetched inside each branch, so getJExpressionForFirst is
                        // called only when a branch matches. That is at most once per call,
                        // because only one choice can match.
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                            // this is the Op-Assign instruction
                            BaseToken arg_op = sub_element.getBaseArgumentToken(0);
                            // The operator is identified by the string value of token 0, not by
                            // the choice number. One choice therefore covers every operator
                            // spelling that token can carry, and the pattern peer must tell them
                            // apart from that string.
                            JExpressionPeer.OpAssignOperationPatternPeer apeer = peer.createOpAssignOperation(arg_op.getStringValue(), arg_op.getLineNumber(), arg_op.getCharacterNumber());
                            if (apeer != null) { // there is a user
                                OpAssignOperationDecoder assopuser = new OpAssignOperationDecoder(apeer);
                                sub_element.updateConstruction(assopuser);
                                apeer.end();
                            }
                        }
                    }
                    if (choice == 2) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                            // this is the  assignment instruction
                            BaseToken arg_ass = sub_element.getBaseArgumentToken(0);
                            // Assignment uses only the position of token 0 and takes no operator
                            // text. Messy assignment at choice 3 does the same.
                            JExpressionPeer.AssignmentPatternPeer apeer = peer.createAssignment(arg_ass.getLineNumber(), arg_ass.getCharacterNumber());
                            if (apeer != null) { // there is a user
                                AssignmentDecoder assuser = new AssignmentDecoder(apeer);
                                sub_element.updateConstruction(assuser);
                                apeer.end();
                            }
                        }
                    }
                    if (choice == 3) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                            // this is the  messy-assignment instruction
                            BaseToken arg_ass = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.MessyAssignmentPatternPeer mapeer = peer.createMessyAssignment(arg_ass.getLineNumber(), arg_ass.getCharacterNumber());
                            if (mapeer != null) { // there is a user
                                MessyAssignmentDecoder assuser = new MessyAssignmentDecoder(mapeer);
                                sub_element.updateConstruction(assuser);
                                mapeer.end();
                            }
                        }
                    }
                    if (choice == 4) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                            // this is just a name (for example)
                            BaseToken arg_name = sub_element.getBaseArgumentToken(0);
                            // The name form passes only the position of token 0, not the name
                            // text. Any name content must reach ExSpaceRefDecoder as a nested part
                            // during updateConstruction.
                            JExpressionPeer.ExSpaceRefPatternPeer npeer = peer.createExSpaceRef(arg_name.getLineNumber(), arg_name.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                ExSpaceRefDecoder user = new ExSpaceRefDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }
                    if (choice == 5) {
                        // this is  the binary top level instruction
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_binop = sub_element.getBaseArgumentToken(0);
                            // As with op-assign, the operator text comes from the token's string
                            // value. Choices 12, 13 and 18 pass the token string the same way.
                            JExpressionPeer.BinaryTopPatternPeer npeer =
                              peer.createBinaryTop(arg_binop.getStringValue(),
                                        arg_binop.getLineNumber(),
                                        arg_binop.getCharacterNumber()
                                        );
                            if (npeer != null) { // there is a user
                                BinaryTopDecoder user = new BinaryTopDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }

                    }
                    if (choice == 6) {
                        // this is the Less-Than information
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                            // there is a user
                            BaseToken arg_lt = sub_element.getBaseArgumentToken(0);
                            // Less-than and greater-than at choice 7 each get their own pattern
                            // peer and decoder. The comparison direction is fixed by the choice
                            // number, not by a token string.
                            JExpressionPeer.LessThanPatternPeer npeer =
                              peer.createLessThan(arg_lt.getLineNumber(), arg_lt.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                LessThanDecoder user = new LessThanDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }
                    if (choice == 7) {
                        // this is the Greater-Than information
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_gt = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.GreaterThanPatternPeer npeer =
                              peer.createGreaterThan(arg_gt.getLineNumber(),
                                        arg_gt.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                GreaterThanDecoder user = new GreaterThanDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }

                    if (choice == 8) {
                        // this is the Addition information
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_bplus = sub_element.getBaseArgumentToken(0);
                            // An operand that is itself an addition is decoded by a fresh
                            // AdditionDecoder around the new peer. Additions nested inside
                            // additions are therefore handled recursively, one decoder per level.
                            // For example, an operand that is an addition of two further additions
                            // creates three AdditionDecoders in all.
                            JExpressionPeer.AdditionPatternPeer npeer =
                              peer.createAddition(arg_bplus.getLineNumber(), arg_bplus.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                AdditionDecoder user = new AdditionDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }

                    if (choice == 9) {
                        // this is the Subtraction information
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_dash = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.SubtractionPatternPeer npeer =
                              peer.createSubtraction(arg_dash.getLineNumber(), arg_dash.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                SubtractionDecoder user = new SubtractionDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }

                    }
                    if (choice == 10) {
                        // this is the Multiplication information
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_aster = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.MultiplicationPatternPeer npeer =
                              peer.createMultiplication(arg_aster.getLineNumber(), arg_aster.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                MultiplicationDecoder user = new MultiplicationDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }
                    if (choice == 11) {
                        // this is the Divide information

                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_slash = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.DividePatternPeer npeer =
                              peer.createDivide(arg_slash.getLineNumber(), arg_slash.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                DivideDecoder user = new DivideDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }

                    }
                    if (choice == 12) {
                        // this is the Binary 1 information
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_bin = sub_element.getBaseArgumentToken(0);
                            // Binary 1 and binary 2 at choice 13 both take the operator text from
                            // token 0. They differ only in which create call and decoder receive
                            // it.
                            JExpressionPeer.Binary1PatternPeer npeer =
                              peer.createBinary1(arg_bin.getStringValue(), arg_bin.getLineNumber(), arg_bin.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                Binary1Decoder user = new Binary1Decoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }

                    }
                    if (choice == 13) {
                        // this is the Binary 2 information
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_bin = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.Binary2PatternPeer npeer =
                              peer.createBinary2(arg_bin.getStringValue(), arg_bin.getLineNumber(), arg_bin.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                Binary2Decoder user = new Binary2Decoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }

                    }

                    if (choice == 14) {
                        // this is the logical negation (pling)
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_pling = sub_element.getBaseArgumentToken(0);
                            // Logical not and negation at choice 15 are single-operand forms. Each
                            // takes only a position from token 0, and its one operand reaches the
                            // new decoder through updateConstruction.
                            JExpressionPeer.NotPatternPeer npeer =
                              peer.createNot(arg_pling.getLineNumber(), arg_pling.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                NotDecoder user = new NotDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }
                    if (choice == 15) {
                        // this is the Negation information
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_dash = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.NegativePatternPeer npeer =
                              peer.createNegative(arg_dash.getLineNumber(), arg_dash.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                NegativeDecoder user = new NegativeDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }
                    if (choice == 16) {
                        // this is the Array-Ref information
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                            // there is a user
                            BaseToken arg_open = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.ArrayRefPatternPeer npeer =
                              peer.createArrayRef(arg_open.getLineNumber(), arg_open.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                ArrayRefDecoder user = new ArrayRefDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }
                    if (choice == 17) {
                           // this is the Array-ref-no-bounds information
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_open = sub_element.getBaseArgumentToken(0);
                            // The no-bounds form is the same as the array reference at choice 16,
                            // except that the peer is created with createArrayRefNoBounds. Both
                            // take their position from argument token 0.
                            JExpressionPeer.ArrayRefNoBoundsPatternPeer npeer =
                              peer.createArrayRefNoBounds(arg_open.getLineNumber(), arg_open.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                ArrayRefNoBoundsDecoder user = new ArrayRefNoBoundsDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }
                    if (choice == 18) {
                        // this is the function call
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_ref = sub_element.getBaseArgumentToken(0);
                            // The function call passes the string value of token 0 as well as its
                            // position. The called name therefore comes from that token, and its
                            // arguments arrive later through FunctionCallDecoder.
                            JExpressionPeer.FunctionCallPatternPeer npeer =
                              peer.createFunctionCall(arg_ref.getStringValue(),
                                      arg_ref.getLineNumber(),
                                        arg_ref.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                FunctionCallDecoder user = new FunctionCallDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }

                    }
                    if (choice == 19) {
                        // this is the Array information
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_curlyopen = sub_element.getBaseArgumentToken(0);
                            // The array form takes its position from token 0 and passes no element
                            // count. Elements arrive only through ArrayDecoder during
                            // updateConstruction.
                            JExpressionPeer.ArrayPatternPeer npeer =
                              peer.createArray(arg_curlyopen.getLineNumber(), arg_curlyopen.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                ArrayDecoder user = new ArrayDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }

                    if (choice == 20) {
                        // this is the error variable
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_error = sub_element.getBaseArgumentToken(0);
                            BaseToken arg_name = sub_element.getBaseArgumentToken(1);
                            // The error variable is a leaf. Any result of createErrorVariable is
                            // not kept, no decoder is attached, sub_element's construction is not
                            // updated and end() is never called. Any nested parts the element
                            // carries are not decoded here. The literal choices 22 to 25 follow
                            // the same rule.
                            peer.createErrorVariable(arg_error.getLineNumber(), arg_error.getCharacterNumber(),
                                arg_name.getStringValue(), arg_name.getLineNumber(), arg_name.getCharacterNumber());
                        }
                    }
                    if (choice == 21) {
                        // this is a variable reference
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) { 
                          // there is a user
                            JExpressionPeer.VariableRefPatternPeer npeer =
                              peer.createVariableRef();
                            // Variable references take no argument token, so the pattern peer gets
                            // no line or character position from this level.
                            if (npeer != null) { // there is a user
                                VariableRefDecoder user = new VariableRefDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }
                    if (choice == 22) {

                        // this is a double value
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_double = sub_element.getBaseArgumentToken(0);
                            // A double literal is read with getDoubleValue and passed straight to
                            // the Indirect. Nothing is nested, so no decoder, construction update
                            // or end() is involved.
                            peer.createDouble(arg_double.getDoubleValue(), arg_double.getLineNumber(), arg_double.getCharacterNumber());
                        }

                    }
                    if (choice == 23) {
                        // this is a integer value
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_value = sub_element.getBaseArgumentToken(0);
                            // Integer literals are read with getLongValue, so the value passed on
                            // is a 64-bit long. For example, a literal of 3000000000 arrives
                            // intact even though it exceeds the int range. No narrowing or range
                            // check happens here.
                            peer.createInteger(arg_value.getLongValue(), arg_value.getLineNumber(),  arg_value.getCharacterNumber());
                        }
                    }
                    if (choice == 24) {
                         // this is a string value
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_value = sub_element.getBaseArgumentToken(0);
                            // The string literal's value is passed as the token's string value,
                            // together with that token's line and character numbers.
                            peer.createString(arg_value.getStringValue(),
                                   arg_value.getLineNumber(),  arg_value.getCharacterNumber());
                        }

                    }
                    if (choice == 25) {

                        // this is a boolean value
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_value = sub_element.getBaseArgumentToken(0);
                            // The boolean literal is read with getBooleanValue from token 0. Like
                            // the other literals, it is created directly on the Indirect with no
                            // decoder.
                            peer.createBoolean(arg_value.getBooleanValue(),
                                   arg_value.getLineNumber(),  arg_value.getCharacterNumber());
                        }
                    }
                    if (choice == 26) {
                        // this is the bracketed interior
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForFirst();
                        if (peer != null) {
                             // there is a user
                            JExpressionPeer.BracketedPatternPeer npeer =
                              peer.createBracketed();
                            // The bracketed form takes no argument token either. Its contents
                            // reach BracketedDecoder only through updateConstruction, so a null
                            // npeer drops the whole bracketed expression.
                            if (npeer != null) { // there is a user
                                BracketedDecoder user = new BracketedDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }

                }
            }
            // This block mirrors the arg_index 0 block choice for choice. The only difference is
            // that peer_ is asked for getJExpressionForSecond instead of getJExpressionForFirst. A
            // change to how one choice number is handled has to be made in both blocks, or the two
            // operands of the addition will be decoded differently.
            if (arg_index == 1) {
                {
                    // choice is read again from the same sub_element. The numbering 0 to 26 must
                    // match the numbering used in the arg_index 0 block.
                    int choice = sub_element.getType();
                    if (choice == 0) {
                        // this is the New Object Call
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            BaseToken arg_new = sub_element.getBaseArgumentToken(0);
                            BaseToken arg_name = sub_element.getBaseArgumentToken(1);
                            JExpressionPeer.NewObjectPatternPeer npeer =
                              peer.createNewObject(arg_new.getLineNumber(), arg_new.getCharacterNumber(),
                                 arg_name.getStringValue(), arg_name.getLineNumber(), arg_name.getCharacterNumber()
                                );
                            if (npeer != null) { // there is a user
                                NewObjectDecoder user = new NewObjectDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }

                    }
                    if (choice == 1) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the Op-Assign instruction
                            BaseToken arg_op = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.OpAssignOperationPatternPeer apeer = peer.createOpAssignOperation(arg_op.getStringValue(), arg_op.getLineNumber(), arg_op.getCharacterNumber());
                            if (apeer != null) { // there is a user
                                OpAssignOperationDecoder assopuser = new OpAssignOperationDecoder(apeer);
                                sub_element.updateConstruction(assopuser);
                                apeer.end();

                            }
                        }
                    }
                    if (choice == 2) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the  assignment instruction
                            BaseToken arg_ass = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.AssignmentPatternPeer apeer = peer.createAssignment(arg_ass.getLineNumber(), arg_ass.getCharacterNumber());
                            if (apeer != null) { // there is a user
                                AssignmentDecoder assuser = new AssignmentDecoder(apeer);
                                sub_element.updateConstruction(assuser);
                                apeer.end();

                            }
                        }
                    }
                    if (choice == 3) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the  messy-assignment instruction
                            BaseToken arg_ass = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.MessyAssignmentPatternPeer mapeer = peer.createMessyAssignment(arg_ass.getLineNumber(), arg_ass.getCharacterNumber());
                            if (mapeer != null) { // there is a user
                                MessyAssignmentDecoder assuser = new MessyAssignmentDecoder(mapeer);
                                sub_element.updateConstruction(assuser);
                                mapeer.end();

                            }
                        }
                    }
                    if (choice == 4) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is just a name (for example)
                            BaseToken arg_name = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.ExSpaceRefPatternPeer npeer = peer.createExSpaceRef(arg_name.getLineNumber(), arg_name.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                ExSpaceRefDecoder user = new ExSpaceRefDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }
                    if (choice == 5) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is  the binary top level instruction
                            BaseToken arg_binop = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.BinaryTopPatternPeer npeer =
                              peer.createBinaryTop(arg_binop.getStringValue(),
                                        arg_binop.getLineNumber(),
                                        arg_binop.getCharacterNumber()
                                        );
                            if (npeer != null) { // there is a user
                                BinaryTopDecoder user = new BinaryTopDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }

                    }
                    if (choice == 6) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the Less-Than information
                            BaseToken arg_lt = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.LessThanPatternPeer npeer =
                              peer.createLessThan(arg_lt.getLineNumber(), arg_lt.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                LessThanDecoder user = new LessThanDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }
                    if (choice == 7) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the Greater-Than information
                            BaseToken arg_gt = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.GreaterThanPatternPeer npeer =
                              peer.createGreaterThan(arg_gt.getLineNumber(),
                                        arg_gt.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                GreaterThanDecoder user = new GreaterThanDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }
                    if (choice == 8) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the Addition information
                            BaseToken arg_bplus = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.AdditionPatternPeer npeer =
                              peer.createAddition(arg_bplus.getLineNumber(), arg_bplus.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                AdditionDecoder user = new AdditionDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }

                    }
                    if (choice == 9) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the Subtraction information
                            BaseToken arg_dash = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.SubtractionPatternPeer npeer =
                              peer.createSubtraction(arg_dash.getLineNumber(), arg_dash.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                SubtractionDecoder user = new SubtractionDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }

                    }
                    if (choice == 10) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the Multiplication information
                            BaseToken arg_aster = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.MultiplicationPatternPeer npeer =
                              peer.createMultiplication(arg_aster.getLineNumber(), arg_aster.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                MultiplicationDecoder user = new MultiplicationDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }
                    }
                    if (choice == 11) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the Divide information
                            BaseToken arg_slash = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.DividePatternPeer npeer =
                              peer.createDivide(arg_slash.getLineNumber(), arg_slash.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                DivideDecoder user = new DivideDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }

                    }
                    if (choice == 12) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the Binary 1 information
                            BaseToken arg_bin = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.Binary1PatternPeer npeer =
                              peer.createBinary1(arg_bin.getStringValue(), arg_bin.getLineNumber(), arg_bin.getCharacterNumber());

                            if (npeer != null) { // there is a user
                                Binary1Decoder user = new Binary1Decoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }

                    }
                    if (choice == 13) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the Binary 2 information
                            BaseToken arg_bin = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.Binary2PatternPeer npeer =
                              peer.createBinary2(arg_bin.getStringValue(), arg_bin.getLineNumber(), arg_bin.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                Binary2Decoder user = new Binary2Decoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }

                    }

                    if (choice == 14) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the logical negation (pling)
                            BaseToken arg_pling = sub_element.getBaseArgumentToken(0);
                             JExpressionPeer.NotPatternPeer npeer =
                              peer.createNot(arg_pling.getLineNumber(), arg_pling.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                NotDecoder user = new NotDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }
                    if (choice == 15) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the Negation information
                            BaseToken arg_dash = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.NegativePatternPeer npeer =
                              peer.createNegative(arg_dash.getLineNumber(), arg_dash.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                NegativeDecoder user = new NegativeDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }
                    }
                    if (choice == 16) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                            // there is a user
                            // this is the Array-Ref information
                            BaseToken arg_open = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.ArrayRefPatternPeer npeer =
                              peer.createArrayRef(arg_open.getLineNumber(), arg_open.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                ArrayRefDecoder user = new ArrayRefDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }
                    }
                    if (choice == 17) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the Array-ref-no-bounds information
                            BaseToken arg_open = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.ArrayRefNoBoundsPatternPeer npeer =
                              peer.createArrayRefNoBounds(arg_open.getLineNumber(), arg_open.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                ArrayRefNoBoundsDecoder user = new ArrayRefNoBoundsDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }
                    }
                    if (choice == 18) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the function call
                            BaseToken arg_ref = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.FunctionCallPatternPeer npeer =
                              peer.createFunctionCall(arg_ref.getStringValue(),
                                      arg_ref.getLineNumber(),
                                        arg_ref.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                FunctionCallDecoder user = new FunctionCallDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }

                    }
                    if (choice == 19) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the Array information
                            BaseToken arg_curlyopen = sub_element.getBaseArgumentToken(0);
                            JExpressionPeer.ArrayPatternPeer npeer =
                              peer.createArray(arg_curlyopen.getLineNumber(), arg_curlyopen.getCharacterNumber());
                            if (npeer != null) { // there is a user
                                ArrayDecoder user = new ArrayDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }
                    }

                    if (choice == 20) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the error variable
                            BaseToken arg_error = sub_element.getBaseArgumentToken(0);
                            BaseToken arg_name = sub_element.getBaseArgumentToken(1);
                            peer.createErrorVariable(arg_error.getLineNumber(), arg_error.getCharacterNumber(),
                                arg_name.getStringValue(), arg_name.getLineNumber(), arg_name.getCharacterNumber());
                        }
                    }
                    if (choice == 21) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is a variable reference
                             JExpressionPeer.VariableRefPatternPeer npeer =
                              peer.createVariableRef();
                            if (npeer != null) { // there is a user
                                VariableRefDecoder user = new VariableRefDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();

                            }
                        }
                    }
                    if (choice == 22) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is a double value
                            BaseToken arg_double = sub_element.getBaseArgumentToken(0);
                            peer.createDouble(arg_double.getDoubleValue(), arg_double.getLineNumber(), arg_double.getCharacterNumber());
                        }
                    }
                    if (choice == 23) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is a integer value
                            BaseToken arg_value = sub_element.getBaseArgumentToken(0);
                            peer.createInteger(arg_value.getLongValue(), arg_value.getLineNumber(),  arg_value.getCharacterNumber());
                        }
                    }
                    if (choice == 24) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is a string value
                            BaseToken arg_value = sub_element.getBaseArgumentToken(0);
                            peer.createString(arg_value.getStringValue(),
                                   arg_value.getLineNumber(),  arg_value.getCharacterNumber());
                        }
                    }
                    if (choice == 25) {

                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is a boolean value
                            BaseToken arg_value = sub_element.getBaseArgumentToken(0);
                            peer.createBoolean(arg_value.getBooleanValue(),
                                   arg_value.getLineNumber(),  arg_value.getCharacterNumber());
                        }
                    }
                    if (choice == 26) {
                        JExpressionPeer.Indirect peer = peer_.getJExpressionForSecond();
                        if (peer != null) {
                             // there is a user
                            // this is the bracketed interior
                            JExpressionPeer.BracketedPatternPeer npeer =
                              peer.createBracketed();
                            if (npeer != null) { // there is a user
                                BracketedDecoder user = new BracketedDecoder(npeer);
                                sub_element.updateConstruction(user);
                                npeer.end();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This holds the pattern peer for a subtraction node. The callbacks below all have empty
     * bodies. Errors, marks, tokens, ints, strings and booleans passed through them are not
     * forwarded to peer_, and the decoder's state never changes after construction.
     */
    public static final class SubtractionDecoder implements NodeConstruction
    {
        private final JExpressionPeer.SubtractionPatternPeer peer_;
        /**
         * The peer is stored as given and is not checked for null here. The decoders above create
         * it only from a non-null SubtractionPatternPeer.
         */
        public SubtractionDecoder(JExpressionPeer.SubtractionPatternPeer peer)
        {
            peer_ = peer;
        }
        public final void addExtraError(int arg_index, ErrorInfo arg)
        {
        }
        public final void addExtraMark(int arg_index, BaseToken arg)
        {
        }
        public final void addSubToken(int arg_index, BaseToken arg)
        {
        }
        public final void addExtraInt(int arg_index, int arg)
        {
        }
        public final void addExtraString(int arg_index, String arg)
        {
        }
        public final void addExtraBoolean(int arg_index, boolean arg)
        {
        }
    }

}
