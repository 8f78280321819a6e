package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;

/*
 * Decoders that turn resolved packrat elements into expression nodes; the
 * dispatch in Binary1Decoder picks a node kind by element type.
 */
public final class AllDecodersGJava {

	/**
	 * Builds the node for a Binary1 pattern from its two operands. The element at sub-node index 0
	 * becomes the first operand and the element at index 1 becomes the second. The grammar's
	 * element type picks which expression kind is created.
	 */
	public static final class Binary1Decoder implements NodeConstruction {

		/**
		 * Only indices 0 and 1 are handled; any other index is ignored. Within an index, an
		 * element type outside 0 to 26 is also ignored, so no node is created and no error is
		 * raised. Both index blocks are identical apart from the getter used
		 * (getJExpressionForFirst or getJExpressionForSecond), so a change to one case must be
		 * made in both blocks.
		 */
		public final void addSubNode( int index_, final ResolvedPackratElement element_ ) {
			// The type tests below are separate ifs, not an else-if chain. Because type_ is read
			// once into a final int, at most one of them can match. The type numbers must match
			// the order of alternatives in the grammar that produced the element. Renumbering
			// either side without the other sends operands to the wrong kind of node.
			if( 0 == index_/*first*/ ) {
				// The element type is read once per call and reused by every test below.
				final int type_ = element_.getType();
				if( type_ == 0/*New object*/ ) {
					// A null Indirect means the peer does not accept a first operand. In that case
					// the element is skipped, and none of its tokens are read.
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						// New object reads two tokens from the element: argument 0 supplies the
						// keyword's position, and argument 1 supplies the object name and its
						// position.
						final BaseToken t_newobj_ = element_.getBaseArgumentToken(0);
						final BaseToken t_objectname_ = element_.getBaseArgumentToken(1);
						// The position passed here is from the keyword token, while the name's own
						// position is passed separately. This keeps the two distinguishable in
						// diagnostics.
						final JExpressionPeer.NewObjectPatternPeer newPeer_ = refToSelf_.createNewObject( t_newobj_.getLineNumber(), t_newobj_.getCharacterNumber(), t_objectname_.getStringValue(), t_objectname_.getLineNumber(), t_objectname_.getCharacterNumber() );
						// A null pattern peer means the Indirect declined this kind of expression.
						// The element keeps its existing construction, and end() is not called.
						if( null != newPeer_ ) {
							// The new decoder is installed on the element before end() is called
							// on the new peer. As written, end() runs only after
							// updateConstruction has returned.
							element_.updateConstruction( new NewObjectDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 1/*OpAssign-Operation*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_opassignop_ = element_.getBaseArgumentToken(0);
						// The operator text is passed along with its position, so one node kind
						// covers every compound-assignment operator the grammar matches.
						final JExpressionPeer.OpAssignOperationPatternPeer newPeer_ = refToSelf_.createOpAssignOperation( t_opassignop_.getStringValue(), t_opassignop_.getLineNumber(), t_opassignop_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new OpAssignOperationDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 2/*Assignment*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_assign_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.AssignmentPatternPeer newPeer_ = refToSelf_.createAssignment( t_assign_.getLineNumber(), t_assign_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new AssignmentDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 3/*Messy Assignment*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_messyassign_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.MessyAssignmentPatternPeer newPeer_ = refToSelf_.createMessyAssignment( t_messyassign_.getLineNumber(), t_messyassign_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new MessyAssignmentDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 4/*ExSpaceRef*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_exspaceref_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.ExSpaceRefPatternPeer newPeer_ = refToSelf_.createExSpaceRef( t_exspaceref_.getLineNumber(), t_exspaceref_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new ExSpaceRefDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 5/*Binary-Top*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_binaryop_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.BinaryTopPatternPeer newPeer_ = refToSelf_.createBinaryTop( t_binaryop_.getStringValue(), t_binaryop_.getLineNumber(), t_binaryop_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new BinaryTopDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 6/*Less-Than*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_lessthan_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.LessThanPatternPeer newPeer_ = refToSelf_.createLessThan( t_lessthan_.getLineNumber(), t_lessthan_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new LessThanDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 7/*Greater-Than*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_greaterthan_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.GreaterThanPatternPeer newPeer_ = refToSelf_.createGreaterThan( t_greaterthan_.getLineNumber(), t_greaterthan_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new GreaterThanDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 8/*Addition*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_add_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.AdditionPatternPeer newPeer_ = refToSelf_.createAddition( t_add_.getLineNumber(), t_add_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new AdditionDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 9/*Subtraction*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_minus_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.SubtractionPatternPeer newPeer_ = refToSelf_.createSubtraction( t_minus_.getLineNumber(), t_minus_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new SubtractionDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 10/*Multiplication*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_mult_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.MultiplicationPatternPeer newPeer_ = refToSelf_.createMultiplication( t_mult_.getLineNumber(), t_mult_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new MultiplicationDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 11/*Divide*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_divide_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.DividePatternPeer newPeer_ = refToSelf_.createDivide( t_divide_.getLineNumber(), t_divide_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new DivideDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				// Type 12 nests another Binary1 node inside this operand, so this decoder can
				// recurse to any depth the parsed input has.
				if( type_ == 12/*Binary1Op*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_binary1op_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.Binary1PatternPeer newPeer_ = refToSelf_.createBinary1( t_binary1op_.getStringValue(), t_binary1op_.getLineNumber(), t_binary1op_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new Binary1Decoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				// Binary2 takes its operator text from argument 0 in the same way as Binary1, and
				// its sub-elements are then handled by Binary2Decoder.
				if( type_ == 13/*Binary2Op*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_binary1op_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.Binary2PatternPeer newPeer_ = refToSelf_.createBinary2( t_binary1op_.getStringValue(), t_binary1op_.getLineNumber(), t_binary1op_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new Binary2Decoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 14/*Not*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_not_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.NotPatternPeer newPeer_ = refToSelf_.createNot( t_not_.getLineNumber(), t_not_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new NotDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 15/*Negative*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_negative_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.NegativePatternPeer newPeer_ = refToSelf_.createNegative( t_negative_.getLineNumber(), t_negative_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new NegativeDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				// ArrayRef and ArrayRefNoBounds both take their position from argument 0. They
				// differ only in which create method and decoder are used.
				if( type_ == 16/*ArrayRef*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_div_cparen_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayRefPatternPeer newPeer_ = refToSelf_.createArrayRef( t_div_cparen_.getLineNumber(), t_div_cparen_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new ArrayRefDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 17/*ArrayRefNoBounds*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_div_cparen_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayRefNoBoundsPatternPeer newPeer_ = refToSelf_.createArrayRefNoBounds( t_div_cparen_.getLineNumber(), t_div_cparen_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new ArrayRefNoBoundsDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 18/*FunctionCall*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_varname_ = element_.getBaseArgumentToken(0);
						// The function name and its position both come from argument 0. The call's
						// arguments are supplied later through FunctionCallDecoder.
						final JExpressionPeer.FunctionCallPatternPeer newPeer_ = refToSelf_.createFunctionCall( t_varname_.getStringValue(), t_varname_.getLineNumber(), t_varname_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new FunctionCallDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 19/*Array*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_cparen_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayPatternPeer newPeer_ = refToSelf_.createArray( t_cparen_.getLineNumber(), t_cparen_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new ArrayDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				// ErrorVarRef creates its node directly and installs no decoder. Any sub-elements
				// of this element are therefore not decoded here.
				if( type_ == 20/*ErrorVarRef*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_errorvarref_ = element_.getBaseArgumentToken(0);
						final BaseToken t_varname_ = element_.getBaseArgumentToken(1);
						// The position of the error marker (argument 0) and that of the variable
						// name (argument 1) are passed separately.
						refToSelf_.createErrorVariable( t_errorvarref_.getLineNumber(), t_errorvarref_.getCharacterNumber(), t_varname_.getStringValue(), t_varname_.getLineNumber(), t_varname_.getCharacterNumber() );
					}
				}
				// VariableRef and Bracketed read no token here. Any name or position for them can
				// only come through their decoders.
				if( type_ == 21/*VariableRef*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final JExpressionPeer.VariableRefPatternPeer newPeer_ = refToSelf_.createVariableRef();
						if( null != newPeer_ ) {
							element_.updateConstruction( new VariableRefDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				// The literal cases (Double, Long, String, Boolean) are leaves. The value is taken
				// from argument 0, and no decoder is installed.
				if( type_ == 22/*Double*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_double_ = element_.getBaseArgumentToken(0);
						refToSelf_.createDouble( t_double_.getDoubleValue(), t_double_.getLineNumber(), t_double_.getCharacterNumber() );
					}
				}
				if( type_ == 23/*Long*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_long_ = element_.getBaseArgumentToken(0);
						// The Long value is passed unchanged to createInteger, so the integer node
						// receives the full long without narrowing in this code.
						refToSelf_.createInteger( t_long_.getLongValue(), t_long_.getLineNumber(), t_long_.getCharacterNumber() );
					}
				}
				if( type_ == 24/*String*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_string_ = element_.getBaseArgumentToken(0);
						refToSelf_.createString( t_string_.getStringValue(), t_string_.getLineNumber(), t_string_.getCharacterNumber() );
					}
				}
				if( type_ == 25/*Boolean*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final BaseToken t_bool_ = element_.getBaseArgumentToken(0);
						refToSelf_.createBoolean( t_bool_.getBooleanValue(), t_bool_.getLineNumber(), t_bool_.getCharacterNumber() );
					}
				}
				if( type_ == 26/*Bracketed*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForFirst();
					if( null != refToSelf_ ) {
						final JExpressionPeer.BracketedPatternPeer newPeer_ = refToSelf_.createBracketed();
						if( null != newPeer_ ) {
							element_.updateConstruction( new BracketedDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
			}
			// The second operand repeats every case above, but obtains its Indirect from
			// getJExpressionForSecond.
			if( 1 == index_/*second*/ ) {
				final int type_ = element_.getType();
				if( type_ == 0/*New object*/ ) {
					// A null here skips only the second operand. The first operand, if it was
					// already built, is left in place.
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_newobj_ = element_.getBaseArgumentToken(0);
						final BaseToken t_objectname_ = element_.getBaseArgumentToken(1);
						final JExpressionPeer.NewObjectPatternPeer newPeer_ = refToSelf_.createNewObject( t_newobj_.getLineNumber(), t_newobj_.getCharacterNumber(), t_objectname_.getStringValue(), t_objectname_.getLineNumber(), t_objectname_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new NewObjectDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 1/*OpAssign-Operation*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_opassignop_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.OpAssignOperationPatternPeer newPeer_ = refToSelf_.createOpAssignOperation( t_opassignop_.getStringValue(), t_opassignop_.getLineNumber(), t_opassignop_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new OpAssignOperationDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 2/*Assignment*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_assign_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.AssignmentPatternPeer newPeer_ = refToSelf_.createAssignment( t_assign_.getLineNumber(), t_assign_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new AssignmentDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 3/*Messy Assignment*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_messyassign_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.MessyAssignmentPatternPeer newPeer_ = refToSelf_.createMessyAssignment( t_messyassign_.getLineNumber(), t_messyassign_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new MessyAssignmentDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 4/*ExSpaceRef*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_exspaceref_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.ExSpaceRefPatternPeer newPeer_ = refToSelf_.createExSpaceRef( t_exspaceref_.getLineNumber(), t_exspaceref_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new ExSpaceRefDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 5/*Binary-Top*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_binaryop_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.BinaryTopPatternPeer newPeer_ = refToSelf_.createBinaryTop( t_binaryop_.getStringValue(), t_binaryop_.getLineNumber(), t_binaryop_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new BinaryTopDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 6/*Less-Than*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_lessthan_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.LessThanPatternPeer newPeer_ = refToSelf_.createLessThan( t_lessthan_.getLineNumber(), t_lessthan_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new LessThanDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 7/*Greater-Than*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_greaterthan_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.GreaterThanPatternPeer newPeer_ = refToSelf_.createGreaterThan( t_greaterthan_.getLineNumber(), t_greaterthan_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new GreaterThanDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 8/*Addition*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_add_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.AdditionPatternPeer newPeer_ = refToSelf_.createAddition( t_add_.getLineNumber(), t_add_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new AdditionDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 9/*Subtraction*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_minus_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.SubtractionPatternPeer newPeer_ = refToSelf_.createSubtraction( t_minus_.getLineNumber(), t_minus_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new SubtractionDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 10/*Multiplication*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_mult_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.MultiplicationPatternPeer newPeer_ = refToSelf_.createMultiplication( t_mult_.getLineNumber(), t_mult_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new MultiplicationDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 11/*Divide*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_divide_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.DividePatternPeer newPeer_ = refToSelf_.createDivide( t_divide_.getLineNumber(), t_divide_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new DivideDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 12/*Binary1Op*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_binary1op_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.Binary1PatternPeer newPeer_ = refToSelf_.createBinary1( t_binary1op_.getStringValue(), t_binary1op_.getLineNumber(), t_binary1op_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new Binary1Decoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 13/*Binary2Op*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						// The variable keeps the Binary1 name, but it holds the Binary2 operator
						// token read from argument 0.
						final BaseToken t_binary1op_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.Binary2PatternPeer newPeer_ = refToSelf_.createBinary2( t_binary1op_.getStringValue(), t_binary1op_.getLineNumber(), t_binary1op_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new Binary2Decoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 14/*Not*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_not_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.NotPatternPeer newPeer_ = refToSelf_.createNot( t_not_.getLineNumber(), t_not_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new NotDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 15/*Negative*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_negative_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.NegativePatternPeer newPeer_ = refToSelf_.createNegative( t_negative_.getLineNumber(), t_negative_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new NegativeDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 16/*ArrayRef*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_div_cparen_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayRefPatternPeer newPeer_ = refToSelf_.createArrayRef( t_div_cparen_.getLineNumber(), t_div_cparen_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new ArrayRefDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 17/*ArrayRefNoBounds*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_div_cparen_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayRefNoBoundsPatternPeer newPeer_ = refToSelf_.createArrayRefNoBounds( t_div_cparen_.getLineNumber(), t_div_cparen_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new ArrayRefNoBoundsDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 18/*FunctionCall*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_varname_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.FunctionCallPatternPeer newPeer_ = refToSelf_.createFunctionCall( t_varname_.getStringValue(), t_varname_.getLineNumber(), t_varname_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new FunctionCallDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 19/*Array*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_cparen_ = element_.getBaseArgumentToken(0);
						final JExpressionPeer.ArrayPatternPeer newPeer_ = refToSelf_.createArray( t_cparen_.getLineNumber(), t_cparen_.getCharacterNumber() );
						if( null != newPeer_ ) {
							element_.updateConstruction( new ArrayDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 20/*ErrorVarRef*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_errorvarref_ = element_.getBaseArgumentToken(0);
						final BaseToken t_varname_ = element_.getBaseArgumentToken(1);
						refToSelf_.createErrorVariable( t_errorvarref_.getLineNumber(), t_errorvarref_.getCharacterNumber(), t_varname_.getStringValue(), t_varname_.getLineNumber(), t_varname_.getCharacterNumber() );
					}
				}
				if( type_ == 21/*VariableRef*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final JExpressionPeer.VariableRefPatternPeer newPeer_ = refToSelf_.createVariableRef();
						if( null != newPeer_ ) {
							element_.updateConstruction( new VariableRefDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
				if( type_ == 22/*Double*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_double_ = element_.getBaseArgumentToken(0);
						refToSelf_.createDouble( t_double_.getDoubleValue(), t_double_.getLineNumber(), t_double_.getCharacterNumber() );
					}
				}
				if( type_ == 23/*Long*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_long_ = element_.getBaseArgumentToken(0);
						refToSelf_.createInteger( t_long_.getLongValue(), t_long_.getLineNumber(), t_long_.getCharacterNumber() );
					}
				}
				if( type_ == 24/*String*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_string_ = element_.getBaseArgumentToken(0);
						refToSelf_.createString( t_string_.getStringValue(), t_string_.getLineNumber(), t_string_.getCharacterNumber() );
					}
				}
				if( type_ == 25/*Boolean*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final BaseToken t_bool_ = element_.getBaseArgumentToken(0);
						refToSelf_.createBoolean( t_bool_.getBooleanValue(), t_bool_.getLineNumber(), t_bool_.getCharacterNumber() );
					}
				}
				if( type_ == 26/*Bracketed*/ ) {
					final JExpressionPeer.Indirect refToSelf_ = peer_.getJExpressionForSecond();
					if( null != refToSelf_ ) {
						final JExpressionPeer.BracketedPatternPeer newPeer_ = refToSelf_.createBracketed();
						if( null != newPeer_ ) {
							element_.updateConstruction( new BracketedDecoder( newPeer_ ) );
							newPeer_.end();
						}
					}
				}
			}
		}

		/**
		 * This is the pattern peer that both operand Indirects are requested from.
		 */
		private final JExpressionPeer.Binary1PatternPeer peer_;

	}

	/**
	 * The node construction for a Binary2 pattern. Every extra-value callback shown here discards
	 * its input.
	 */
	public static final class Binary2Decoder implements NodeConstruction {

		/**
		 * Extra booleans, ints, strings, sub-tokens, marks and errors delivered to a Binary2 node
		 * are dropped. Nothing is recorded on the peer.
		 */
		public final void addExtraBoolean( final int index_, final boolean element_ ) {}

		public final void addExtraInt( final int index_, final int element_ ) {}

		public final void addExtraString( final int index_, final String element_ ) {}

		/**
		 * Sub-tokens are ignored as well. The operator token for this node was already consumed
		 * when Binary1Decoder created the peer.
		 */
		public final void addSubToken( final int index_, final BaseToken element_ ) {}

		public final void addExtraMark( final int index_, final BaseToken element_ ) {}

		/**
		 * Error information reaching this node is not forwarded, so it will not appear on the
		 * Binary2 peer.
		 */
		public final void addExtraError( final int index_, final ErrorInfo element_ ) {}

		private final JExpressionPeer.Binary2PatternPeer peer_;

		/**
		 * The peer passed in is the one returned by createBinary2. This decoder holds it for the
		 * node's lifetime, and the reference cannot be reassigned.
		 */
		public Binary2Decoder( final JExpressionPeer.Binary2PatternPeer peer_ ) {
			this.peer_ = peer_;
		}

	}

}
