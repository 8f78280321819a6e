package org.syrabex.gjava.taltavex.peg.base;

/**
 * These are the expression variants. Methods that return a pattern peer have sub-expressions,
 * reached through getters. The void methods (literals and the error variable) are complete after
 * the call.
 */
public final class JExpressionPeer {
	public interface Indirect {
		NewObjectPatternPeer createNewObject(int arg0,int arg1,String arg2,int arg3,int arg4);
		OpAssignOperationPatternPeer createOpAssignOperation(String arg0,int arg1,int arg2);
		AssignmentPatternPeer createAssignment(int arg0,int arg1);
		MessyAssignmentPatternPeer createMessyAssignment(int arg0,int arg1);
		ExSpaceRefPatternPeer createExSpaceRef(int arg0,int arg1);
		/**
		 * BinaryTop, Binary1 and Binary2 receive their operator as a string. The fixed-operator
		 * variants that follow take no operator argument.
		 */
		BinaryTopPatternPeer createBinaryTop(String arg0,int arg1,int arg2);
		LessThanPatternPeer createLessThan(int arg0,int arg1);
		GreaterThanPatternPeer createGreaterThan(int arg0,int arg1);
		AdditionPatternPeer createAddition(int arg0,int arg1);
		SubtractionPatternPeer createSubtraction(int arg0,int arg1);
		MultiplicationPatternPeer createMultiplication(int arg0,int arg1);
		DividePatternPeer createDivide(int arg0,int arg1);
		Binary1PatternPeer createBinary1(String arg0,int arg1,int arg2);
		Binary2PatternPeer createBinary2(String arg0,int arg1,int arg2);
		NotPatternPeer createNot(int arg0,int arg1);
		NegativePatternPeer createNegative(int arg0,int arg1);
		ArrayRefPatternPeer createArrayRef(int arg0,int arg1);
		ArrayRefNoBoundsPatternPeer createArrayRefNoBounds(int arg0,int arg1);
		FunctionCallPatternPeer createFunctionCall(String arg0,int arg1,int arg2);
		ArrayPatternPeer createArray(int arg0,int arg1);
		void createErrorVariable(int arg0,int arg1,String arg2,int arg3,int arg4);
		/**
		 * Takes no arguments. The reference is built through the returned peer's
		 * VariableReferencePeer slot, so direct and indirect references share this entry.
		 */
		VariableRefPatternPeer createVariableRef();
		void createDouble(double arg0,int arg1,int arg2);
		/**
		 * Integer literals arrive as long, so values outside int range are passed unchanged.
		 */
		void createInteger(long arg0,int arg1,int arg2);
		void createString(String arg0,int arg1,int arg2);
		void createBoolean(boolean arg0,int arg1,int arg2);
		BracketedPatternPeer createBracketed();
	}
	public interface VariableRefPatternPeer {
		void end();
		VariableReferencePeer.Indirect getVariableReferenceForBase();
	}
	public interface BracketedPatternPeer {
		void end();
		/**
		 * Getters return this class's own Indirect, which is what allows expressions to nest to
		 * any depth.
		 */
		Indirect getJExpressionForBase();
	}
	public interface BinaryTopPatternPeer {
		void end();
		Indirect getJExpressionForFirst();
		Indirect getJExpressionForSecond();
	}
	public interface AdditionPatternPeer {
		void end();
		Indirect getJExpressionForFirst();
		Indirect getJExpressionForSecond();
	}
	public interface MultiplicationPatternPeer {
		void end();
		Indirect getJExpressionForFirst();
		Indirect getJExpressionForSecond();
	}
	public interface LessThanPatternPeer {
		void end();
		Indirect getJExpressionForFirst();
		Indirect getJExpressionForSecond();
	}
	public interface ArrayRefPatternPeer {
		void end();
		Indirect getJExpressionForBase();
		Indirect getJExpressionForIndex();
	}
	/**
	 * Arguments go through JFunctionArgumentValuePeer, so a call can mix named and unnamed values.
	 */
	public interface FunctionCallPatternPeer {
		void end();
		Indirect getJExpressionForBase();
		JFunctionArgumentValuePeer.Indirect getJFunctionArgumentValueForArgument();
	}
	public interface DividePatternPeer {
		void end();
		Indirect getJExpressionForFirst();
		Indirect getJExpressionForSecond();
	}
	public interface NewObjectPatternPeer {
		void end();
		JFunctionArgumentValuePeer.Indirect getJFunctionArgumentValueForArgument();
	}
	public interface SubtractionPatternPeer {
		void end();
		Indirect getJExpressionForFirst();
		Indirect getJExpressionForSecond();
	}
	public interface ArrayRefNoBoundsPatternPeer {
		void end();
		Indirect getJExpressionForBase();
		Indirect getJExpressionForIndex();
	}
	public interface Binary2PatternPeer {
		void end();
		Indirect getJExpressionForFirst();
		Indirect getJExpressionForSecond();
	}
	public interface GreaterThanPatternPeer {
		void end();
		Indirect getJExpressionForFirst();
		Indirect getJExpressionForSecond();
	}
	public interface Binary1PatternPeer {
		void end();
		Indirect getJExpressionForFirst();
		Indirect getJExpressionForSecond();
	}
	public interface AssignmentPatternPeer {
		void end();
		Indirect getJExpressionForBase();
		Indirect getJExpressionForValue();
	}
	/**
	 * The target is a VariableReferencePeer slot, not an expression, unlike AssignmentPatternPeer
	 * where the base is any expression.
	 */
	public interface OpAssignOperationPatternPeer {
		void end();
		Indirect getJExpressionForAdjustment();
		VariableReferencePeer.Indirect getVariableReferenceForTarget();
	}
	public interface NotPatternPeer {
		void end();
		Indirect getJExpressionForBase();
	}
	public interface NegativePatternPeer {
		void end();
		Indirect getJExpressionForBase();
	}
	/**
	 * An array has a single values slot rather than one slot per element.
	 */
	public interface ArrayPatternPeer {
		void end();
		Indirect getJExpressionForValues();
	}
	public interface MessyAssignmentPatternPeer {
		void end();
		Indirect getJExpressionForBase();
		Indirect getJExpressionForValue();
	}
	public interface ExSpaceRefPatternPeer {
		void end();
		Indirect getJExpressionForBase();
	}
}
