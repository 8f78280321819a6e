/*
 * Defines the callbacks through which an expression tree is delivered node by node. Indirect
 * stands for one expression slot. A create call picks the node kind. Leaf kinds such as literals
 * and error variables return nothing, and every other kind returns a pattern peer whose getters
 * hand out Indirects for its child slots. Every pattern peer also declares end(). Binary operators
 * share one shape with first and second operand slots. For example, a + 1 can be reported as
 * createAddition, then createVariableRef on the first slot and createInteger(1, ...) on the
 * second.
 */
package org.syrabex.gjava.taltavex.peg.base;

public final class JExpressionPeer {
	/**
	 * Most create methods receive the position of the token that selects or carries the
	 * alternative, such as a keyword, symbol, array mark or value, as a line and character pair.
	 * createVariableRef and createBracketed take no arguments.
	 */
	public interface Indirect {
		NewObjectPatternPeer createNewObject(int keywordLine,int keywordCharacter,String objectName,int objectNameLine,int objectNameCharacter);
		/**
		 * The operator text arrives as symbol. The target is a variable reference rather than a
		 * general expression, and the right side comes through the adjustment slot.
		 */
		OpAssignOperationPatternPeer createOpAssignOperation(String symbol,int symbolLine,int symbolCharacter);
		AssignmentPatternPeer createAssignment(int symbolLine,int symbolCharacter);
		MessyAssignmentPatternPeer createMessyAssignment(int symbolLine,int symbolCharacter);
		ExSpaceRefPatternPeer createExSpaceRef(int keywordLine,int keywordCharacter);
		/**
		 * BinaryTop, Binary1 and Binary2 take the operator text as a string. The fixed operators
		 * below receive only its position.
		 */
		BinaryTopPatternPeer createBinaryTop(String symbol,int symbolLine,int symbolCharacter);
		LessThanPatternPeer createLessThan(int symbolLine,int symbolCharacter);
		GreaterThanPatternPeer createGreaterThan(int symbolLine,int symbolCharacter);
		AdditionPatternPeer createAddition(int symbolLine,int symbolCharacter);
		SubtractionPatternPeer createSubtraction(int symbolLine,int symbolCharacter);
		MultiplicationPatternPeer createMultiplication(int symbolLine,int symbolCharacter);
		DividePatternPeer createDivide(int symbolLine,int symbolCharacter);
		Binary1PatternPeer createBinary1(String symbol,int symbolLine,int symbolCharacter);
		Binary2PatternPeer createBinary2(String symbol,int symbolLine,int symbolCharacter);
		NotPatternPeer createNot(int symbolLine,int symbolCharacter);
		NegativePatternPeer createNegative(int symbolLine,int symbolCharacter);
		/**
		 * Both array reference forms expose the same base and index slots, so only the create
		 * method chosen tells them apart.
		 */
		ArrayRefPatternPeer createArrayRef(int arrayMarkLine,int arrayMarkCharacter);
		ArrayRefNoBoundsPatternPeer createArrayRefNoBounds(int arrayMarkLine,int arrayMarkCharacter);
		/**
		 * The function name is passed here, and FunctionCallPatternPeer also exposes a base
		 * expression slot next to its argument slot.
		 */
		FunctionCallPatternPeer createFunctionCall(String functionName,int functionNameLine,int functionNameCharacter);
		ArrayPatternPeer createArray(int symbolLine,int symbolCharacter);
		void createErrorVariable(int keywordLine,int keywordCharacter,String variableName,int variableNameLine,int variableNameCharacter);
		VariableRefPatternPeer createVariableRef();
		/**
		 * Numeric literals arrive already converted. Integers come as a 64-bit long, so values
		 * beyond int range still fit.
		 */
		void createDouble(double value,int valueLine,int valueCharacter);
		void createInteger(long value,int valueLine,int valueCharacter);
		void createString(String value,int valueLine,int valueCharacter);
		void createBoolean(boolean value,int valueLine,int valueCharacter);
		BracketedPatternPeer createBracketed();
	}
	public interface VariableRefPatternPeer {
		void end();
		VariableReferencePeer.Indirect getVariableReferenceForBase();
	}
	public interface BracketedPatternPeer {
		void end();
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
	public interface FunctionCallPatternPeer {
		void end();
		Indirect getJExpressionForBase();
		/**
		 * Each argument comes through a JFunctionArgumentValuePeer slot, which chooses between the
		 * named and unnamed forms.
		 */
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
	public interface ArrayPatternPeer {
		void end();
		Indirect getJExpressionForValues();
	}
	/**
	 * This peer has the same base and value slots as AssignmentPatternPeer. Only the create method
	 * used distinguishes the two.
	 */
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
