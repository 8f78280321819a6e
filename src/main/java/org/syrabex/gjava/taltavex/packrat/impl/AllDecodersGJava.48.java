package org.syrabex.gjava.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;

/**
 * This holds the NodeConstruction decoders that turn resolved packrat elements into calls on the
 * JStatement and JExpression peers.
 */
public final class AllDecodersGJava {
	/** Decodes the parts of a JStatement LocalDeclarationWithVar pattern.
	*/
	public static final class LocalDeclarationWithVarDecoder
		implements NodeConstruction {
		/**
		 * This is the statement peer that receives the initial value expression. It is fixed at
		 * construction.
		 */
		private final JStatementPeer.LocalDeclarationWithVarPatternPeer peer_;
		public LocalDeclarationWithVarDecoder(JStatementPeer.LocalDeclarationWithVarPatternPeer peer) { peer_ = peer; }

		/**
		 * The extra ints, errors, marks, booleans and strings, and any sub tokens, are all
		 * dropped. This pattern takes its content only from sub nodes.
		 */
		@Override public final void addExtraInt(int index_, int value_) {}

		@Override public final void addExtraError(int index_, ErrorInfo error_) {}

		@Override public final void addExtraMark(int index_, BaseToken markToken_) {}

		@Override public final void addExtraBoolean(int index_, boolean value_) {}

		@Override public final void addExtraString(int index_, String value_) {}

		@Override public final void addSubToken(int index_, BaseToken token_) {}

		/**
		 * Only the sub node at index 0 is decoded; a sub node at any other index is ignored. Each
		 * subtype from 0 to 26 builds one kind of initial value expression, and any other subtype
		 * builds nothing.
		 */
		@Override public final void addSubNode(int index_, ResolvedPackratElement node_) {
			if (index_ == 0) {
				// The sub node type selects which initial value expression to build
				int subType_ = node_.getType();
				// The tests are separate ifs, not else-ifs. Because each compares against a
				// different constant, at most one branch runs for a given subtype.
				if (subType_ == 0) {
				 // The expression target is fetched again in every branch. A null target means
				 // there is nowhere to put the initial value, so the sub node is skipped.
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					// Argument token 0 gives the expression's position. Argument token 1 gives the
					// created name and that name's position.
					BaseToken position_ = node_.getBaseArgumentToken(0);
					BaseToken namePosition_ = node_.getBaseArgumentToken(1);
					JExpressionPeer.NewObjectPatternPeer child_ = expr_.createNewObject(position_.getLineNumber(), position_.getCharacterNumber(),  namePosition_.getStringValue(), namePosition_.getLineNumber(), namePosition_.getCharacterNumber());
					// A null child leaves the node's construction unchanged, so nothing nested
					// inside this expression is decoded.
					if (child_ != null) {
						// The decoder for the new child is attached to the node before the child
						// peer is ended. Every branch keeps this order, so keep it in any branch
						// added here.
						node_.updateConstruction(new NewObjectDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 1) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					// For subtypes 1, 5, 12, 13 and 18, argument token 0 also supplies its string
					// value, the operator or name, along with the position.
					JExpressionPeer.OpAssignOperationPatternPeer child_ = expr_.createOpAssignOperation(position_.getStringValue(), position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new OpAssignOperationDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 2) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.AssignmentPatternPeer child_ = expr_.createAssignment(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new AssignmentDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 3) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.MessyAssignmentPatternPeer child_ = expr_.createMessyAssignment(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new MessyAssignmentDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 4) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.ExSpaceRefPatternPeer child_ = expr_.createExSpaceRef(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new ExSpaceRefDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 5) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.BinaryTopPatternPeer child_ = expr_.createBinaryTop(position_.getStringValue(), position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new BinaryTopDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 6) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.LessThanPatternPeer child_ = expr_.createLessThan(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new LessThanDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 7) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.GreaterThanPatternPeer child_ = expr_.createGreaterThan(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new GreaterThanDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 8) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.AdditionPatternPeer child_ = expr_.createAddition(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new AdditionDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 9) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.SubtractionPatternPeer child_ = expr_.createSubtraction(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new SubtractionDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 10) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.MultiplicationPatternPeer child_ = expr_.createMultiplication(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new MultiplicationDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 11) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.DividePatternPeer child_ = expr_.createDivide(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new DivideDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 12) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.Binary1PatternPeer child_ = expr_.createBinary1(position_.getStringValue(), position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new Binary1Decoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 13) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.Binary2PatternPeer child_ = expr_.createBinary2(position_.getStringValue(), position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new Binary2Decoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 14) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.NotPatternPeer child_ = expr_.createNot(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new NotDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 15) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.NegativePatternPeer child_ = expr_.createNegative(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new NegativeDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 16) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.ArrayRefPatternPeer child_ = expr_.createArrayRef(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new ArrayRefDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 17) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.ArrayRefNoBoundsPatternPeer child_ = expr_.createArrayRefNoBounds(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new ArrayRefNoBoundsDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 18) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.FunctionCallPatternPeer child_ = expr_.createFunctionCall(position_.getStringValue(), position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new FunctionCallDecoder(child_));
						child_.end();
					}
				  }
				}
				if (subType_ == 19) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					JExpressionPeer.ArrayPatternPeer child_ = expr_.createArray(position_.getLineNumber(), position_.getCharacterNumber());
					if (child_ != null) {
						node_.updateConstruction(new ArrayDecoder(child_));
						child_.end();
					}
				  }
				}
				// Subtype 20 takes a position from argument token 0 and a name with its own
				// position from argument token 1. No child peer is returned and the node is not
				// rebound, so nothing nested is decoded.
				if (subType_ == 20) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					BaseToken namePosition_ = node_.getBaseArgumentToken(1);
					expr_.createErrorVariable(position_.getLineNumber(), position_.getCharacterNumber(),  namePosition_.getStringValue(), namePosition_.getLineNumber(), namePosition_.getCharacterNumber());
				  }
				}
				// This form and the bracketed form read no argument tokens and carry no source
				// position of their own.
				if (subType_ == 21) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					JExpressionPeer.VariableRefPatternPeer child_ = expr_.createVariableRef();
					if (child_ != null) {
						node_.updateConstruction(new VariableRefDecoder(child_));
						child_.end();
					}
				  }
				}
				// Subtypes 22 to 25 are literals built in one call from argument token 0. They
				// rebind nothing because they return no child peer.
				if (subType_ == 22) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					expr_.createDouble(position_.getDoubleValue(), position_.getLineNumber(), position_.getCharacterNumber());
				  }
				}
				// The integer literal is read with getLongValue, so it carries a long, not an int.
				if (subType_ == 23) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					expr_.createInteger(position_.getLongValue(), position_.getLineNumber(), position_.getCharacterNumber());
				  }
				}
				if (subType_ == 24) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					expr_.createString(position_.getStringValue(), position_.getLineNumber(), position_.getCharacterNumber());
				  }
				}
				if (subType_ == 25) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					BaseToken position_ = node_.getBaseArgumentToken(0);
					expr_.createBoolean(position_.getBooleanValue(), position_.getLineNumber(), position_.getCharacterNumber());
				  }
				}
				if (subType_ == 26) {
				 JExpressionPeer.Indirect expr_ = peer_.getJExpressionForInitialValue();
				 if (expr_ != null) {
					JExpressionPeer.BracketedPatternPeer child_ = expr_.createBracketed();
					if (child_ != null) {
						node_.updateConstruction(new BracketedDecoder(child_));
						child_.end();
					}
				  }
				}
			}
		}
	}
}
