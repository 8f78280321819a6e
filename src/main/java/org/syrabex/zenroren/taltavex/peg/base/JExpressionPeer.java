/*
 * Defines the callback shape for building expression trees. A caller holding an Indirect picks one
 * create method for the expression at that position. When the method returns a pattern peer, that
 * peer hands out further Indirect instances for the operands, so the nesting of calls mirrors the
 * expression's structure. Literals and label references return void because they have no children.
 * Every pattern peer here also declares end(), which closes that node once its operands are
 * filled. The same Indirect type serves operands at every depth, so one implementation can handle
 * expressions recursively.
 */
package org.syrabex.zenroren.taltavex.peg.base;

public final class JExpressionPeer {

	// ::: Abstract-JExpression:Indirect ::::::::::::::::::::::::::::::::

	public interface Indirect {

		/**
		 * The operator arrives as its source text with its own offsets instead of through a
		 * separate method per operator, so a single peer type serves whatever operator text is
		 * passed.
		 */
		public abstract OpAssignOperationPatternPeer createOpAssignOperation(String symbol_operator, int offset_symbol_start, int offset_symbol_end);

		public abstract PostIncPatternPeer createPostInc(int offset_start, int offset_end);

		public abstract PostDecPatternPeer createPostDec(int offset_start, int offset_end);

		public abstract AssignmentPatternPeer createAssignment(int offset_start, int offset_end);

		public abstract MessyAssignmentPatternPeer createMessyAssignment(int offset_start, int offset_end);

		/**
		 * createBinaryTop, createBinary1 and createBinary2 receive the operator by name with its
		 * offsets, unlike fixed-operator creators such as createAddition, which take only the span
		 * of the whole expression.
		 */
		public abstract BinaryTopPatternPeer createBinaryTop(String name_operator, int offset_name_start, int offset_name_end);

		public abstract LessThanPatternPeer createLessThan(int offset_start, int offset_end);

		public abstract GreaterThanPatternPeer createGreaterThan(int offset_start, int offset_end);

		public abstract AdditionPatternPeer createAddition(int offset_start, int offset_end);

		public abstract SubtractionPatternPeer createSubtraction(int offset_start, int offset_end);

		public abstract MultiplicationPatternPeer createMultiplication(int offset_start, int offset_end);

		public abstract DividePatternPeer createDivide(int offset_start, int offset_end);

		public abstract Binary1PatternPeer createBinary1(String name_operator, int offset_name_start, int offset_name_end);

		public abstract Binary2PatternPeer createBinary2(String name_operator, int offset_name_start, int offset_name_end);

		public abstract PreIncPatternPeer createPreInc(int offset_start, int offset_end);

		public abstract PreDecPatternPeer createPreDec(int offset_start, int offset_end);

		public abstract NotPatternPeer createNot(int offset_start, int offset_end);

		public abstract NegativePatternPeer createNegative(int offset_start, int offset_end);

		public abstract ArrayRefPatternPeer createArrayRef(int offset_start, int offset_end);

		public abstract ArrayRefNoBoundsPatternPeer createArrayRefNoBounds(int offset_start, int offset_end);

		/**
		 * The called entry's name and its offsets are fixed here; the base and argument
		 * expressions come later from the returned peer.
		 */
		public abstract FunctionCallPatternPeer createFunctionCall(String name_entry, int offset_name_start, int offset_name_end);

		public abstract ArrayPatternPeer createArray(int offset_start, int offset_end);

		/**
		 * Label references are leaves: the name and its offsets are all the data, so nothing is
		 * returned to fill.
		 */
		public abstract void createLocalLabelRef(String name_label, int offset_name_start, int offset_name_end);

		/**
		 * Takes no offsets; the positions of the reference come through the VariableReferencePeer
		 * creators reached from the returned peer.
		 */
		public abstract VariableRefPatternPeer createVariableRef();

		/**
		 * Double and integer literals arrive already converted to a double or a long, together
		 * with the offsets of the literal text.
		 */
		public abstract void createDouble(double value, int offset_start, int offset_end);

		public abstract void createInteger(long value, int offset_start, int offset_end);

		/**
		 * Unlike createInteger, hex and binary literals arrive as unconverted digit strings, so
		 * the implementation must parse them and decide what to do with digits too large for a
		 * number.
		 */
		public abstract void createHexInt(String digits_base, int offset_digits_start, int offset_digits_end);

		public abstract void createBinaryInt(String digits_base, int offset_digits_start, int offset_digits_end);

		public abstract void createString(String value, int offset_start, int offset_end);

		public abstract void createBoolean(boolean value, int offset_start, int offset_end);

		/**
		 * Takes no offsets; the content inside the brackets is reached through the returned peer's
		 * getJExpressionForBase.
		 */
		public abstract BracketedPatternPeer createBracketed();

	}

	// ::: Group:BinaryTop ::::::::::::::::::::::::::::::::::::::::::::::

	public interface BinaryTopPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForFirst();

		public abstract JExpressionPeer.Indirect getJExpressionForSecond();

	}

	// ::: JExpression-Addition:Pattern :::::::::::::::::::::::::::::::::

	public interface AdditionPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForFirst();

		public abstract JExpressionPeer.Indirect getJExpressionForSecond();

	}

	// ::: JExpression-Array:Pattern ::::::::::::::::::::::::::::::::::::

	public interface ArrayPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForValues();

	}

	// ::: JExpression-ArrayRefNoBounds:Pattern ::::::::::::::::::::::::

	public interface ArrayRefNoBoundsPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForBase();

		public abstract JExpressionPeer.Indirect getJExpressionForIndex();

	}

	// ::: JExpression-ArrayRef:Pattern :::::::::::::::::::::::::::::::::

	public interface ArrayRefPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForBase();

		public abstract JExpressionPeer.Indirect getJExpressionForIndex();

	}

	// ::: JExpression-Assignment:Pattern ::::::::::::::::::::::::::::::

	public interface AssignmentPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForBase();

		public abstract JExpressionPeer.Indirect getJExpressionForValue();

	}

	// ::: Group:Binary-1 ::::::::::::::::::::::::::::::::::::::::::::::

	public interface Binary1PatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForFirst();

		public abstract JExpressionPeer.Indirect getJExpressionForSecond();

	}

	// ::: Group:Binary-2 ::::::::::::::::::::::::::::::::::::::::::::::

	public interface Binary2PatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForFirst();

		public abstract JExpressionPeer.Indirect getJExpressionForSecond();

	}

	// ::: JExpression-Bracketed:Pattern :::::::::::::::::::::::::::::::

	public interface BracketedPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForBase();

	}

	// ::: JExpression-Divide:Pattern :::::::::::::::::::::::::::::::::::

	public interface DividePatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForFirst();

		public abstract JExpressionPeer.Indirect getJExpressionForSecond();

	}

	// ::: JExpression-FunctionCall:Pattern :::::::::::::::::::::::::::

	public interface FunctionCallPatternPeer {

		public abstract void end();

		/**
		 * getJExpressionForBase and getJExpressionForArgument supply the factories for the called
		 * base and its argument, in addition to the name given at creation.
		 */
		public abstract JExpressionPeer.Indirect getJExpressionForBase();

		public abstract JExpressionPeer.Indirect getJExpressionForArgument();

	}

	// ::: JExpression-GreaterThan:Pattern ::::::::::::::::::::::::::::

	public interface GreaterThanPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForFirst();

		public abstract JExpressionPeer.Indirect getJExpressionForSecond();

	}

	// ::: JExpression-LessThan:Pattern ::::::::::::::::::::::::::::::::

	public interface LessThanPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForFirst();

		public abstract JExpressionPeer.Indirect getJExpressionForSecond();

	}

	// ::: JExpression-MessyAssignment:Pattern ::::::::::::::::::::::::::

	public interface MessyAssignmentPatternPeer {

		/**
		 * Has the same members as AssignmentPatternPeer; only the creator that produced it,
		 * createMessyAssignment or createAssignment, separates the two.
		 */
		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForBase();

		public abstract JExpressionPeer.Indirect getJExpressionForValue();

	}

	// ::: JExpression-Multiplication:Pattern ::::::::::::::::::::::::::

	public interface MultiplicationPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForFirst();

		public abstract JExpressionPeer.Indirect getJExpressionForSecond();

	}

	// ::: JExpression-Negative:Pattern ::::::::::::::::::::::::::::::::

	public interface NegativePatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForBase();

	}

	// ::: JExpression-Not:Pattern ::::::::::::::::::::::::::::::::::::::

	public interface NotPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForBase();

	}

	// ::: JExpression-OpAssignOperation:Pattern ::::::::::::::::::::::

	public interface OpAssignOperationPatternPeer {

		public abstract void end();

		/**
		 * The target comes from a VariableReferencePeer factory rather than a general expression,
		 * so only direct or indirect variable references can be targets, while the adjustment is a
		 * full expression.
		 */
		public abstract VariableReferencePeer.Indirect getVariableReferenceForTarget();

		public abstract JExpressionPeer.Indirect getJExpressionForAdjustment();

	}

	// ::: JExpression-PostDec:Pattern ::::::::::::::::::::::::::::::::::

	public interface PostDecPatternPeer {

		public abstract void end();

		/**
		 * Unary nodes such as this one expose a single getJExpressionForBase for their operand,
		 * and the operator is implied by the node type.
		 */
		public abstract JExpressionPeer.Indirect getJExpressionForBase();

	}

	// ::: JExpression-PostInc:Pattern ::::::::::::::::::::::::::::::::::

	public interface PostIncPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForBase();

	}

	// ::: JExpression-PreDec:Pattern :::::::::::::::::::::::::::::::::::

	public interface PreDecPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForBase();

	}

	// ::: JExpression-PreInc:Pattern ::::::::::::::::::::::::::::::::::

	public interface PreIncPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForBase();

	}

	// ::: JExpression-Subtraction:Pattern :::::::::::::::::::::::::::::

	public interface SubtractionPatternPeer {

		public abstract void end();

		public abstract JExpressionPeer.Indirect getJExpressionForFirst();

		public abstract JExpressionPeer.Indirect getJExpressionForSecond();

	}

	// ::: JExpression-VariableRef:Pattern ::::::::::::::::::::::::::::::

	public interface VariableRefPatternPeer {

		public abstract void end();

		/**
		 * Returns the factory that chooses between a plain name and a field access on another
		 * expression.
		 */
		public abstract VariableReferencePeer.Indirect getVariableReferenceForBase();

	}

}
