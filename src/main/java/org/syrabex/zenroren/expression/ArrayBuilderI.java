package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.build.JBBooleanExpressionI;
import org.syrabex.zenroren.build.JBDoubleExpressionI;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBIntExpressionI;
import org.syrabex.zenroren.build.JBStringExpressionI;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;

/**
 * Base interface for a builder object that creates accessor code for
 * either a static or calculated array or a single entry in an array.
 * Implementations provide the correct methods according to the
 * type of array referenced.
 * 
 */

public interface ArrayBuilderI {
	public final static ArrayBuilderI ERROR = new ArrayBuilderI() {
		@Override
		public JTypeI getComponentType() {
			return StandardJTypes.NOT_SET;
		}

		@Override
		public JBIntExpressionI buildIntVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException {
			throw Debug.finishMeMarker();
		}

		@Override
		public JBStringExpressionI buildStringVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException {
			throw Debug.finishMeMarker();
		}

		@Override
		public JBDoubleExpressionI buildDoubleVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException {
			throw Debug.finishMeMarker();
		}

		@Override
		public JBBooleanExpressionI buildBooleanVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException {
			throw Debug.finishMeMarker();
		}

		@Override
		public JBGeneralExpressionI buildGeneralVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException {
			throw Debug.finishMeMarker();
		}

		@Override
		public void buildPrefValueX(BuildEnvironmentI environment, JBIntExpressionI indexValue, JExpressionTargetI target) throws ParsingException {
			throw Debug.finishMeMarker();
		}

		@Override
		public JAssignmentBuilderI getAsAssignmentTarget(JCIntExpressionBuilderI indexBuilder) throws ParsingException {
			throw Debug.finishMeMarker();
		}

		@Override
		public void buildRegisterVariableRefX(JRegisterTargetI target, BuildEnvironmentI environment, JBIntExpressionI intValueX) {
			throw Debug.finishMeMarker();
		}
	
	};
	/**
	 * Returns the type of a single entry of the indexed array.
	 * @return Always the base type
	 */
	public JTypeI getComponentType();
	
	/**
	 * Used as a refernece to a variable being used to generate an int value.
	 * @param environment Current compilation environment.
	 * @param indexValue Final index value for array access, if in range.
	 * @return Int variable runtime expression
	 */
	public JBIntExpressionI buildIntVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException;

	/**
	 * Used as a refernece to a variable being used to generate a string.
	 * @param environment Current compilation environment.
	 * @param indexValue Final index value for array access, if in range.
	 * @return String variable runtime expression
	 */
	public JBStringExpressionI buildStringVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException;

	/**
	 * Used as a refernece to a variable being used to generate a double value.
	 * @param environment Current compilation environment.
	 * @param indexValue Final index value for array access, if in range.
	 * @return Double variable runtime expression
	 */
	public JBDoubleExpressionI buildDoubleVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException;

	/**
	 * Used as a refernece to a variable being used to generate a boolean value.
	 * @param environment Current compilation environment.
	 * @param indexValue Final index value for array access, if in range.
	 * @return Boolean variable runtime expression
	 */
	public JBBooleanExpressionI buildBooleanVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException;

	/**
	 * Used as a refernece to a variable being used to generate a general object value.
	 * @param environment Current compilation environment.
	 * @param indexValue Final index in int for array access
	 * @return General variable runtime expression
	 */
	public JBGeneralExpressionI buildGeneralVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException;

	/**
	 * Used as a refernece to a property stored data value.
	 * @param environment Current compilation environment.
	 * @param indexValue Final index in int for array access
	 * @param target Target for the value
	 */
	public void buildPrefValueX(BuildEnvironmentI environment, JBIntExpressionI indexValue, JExpressionTargetI target) throws ParsingException;

	/**
	 * Fills target with the register form of one array entry, indexed by intValueX. May throw
	 * ParsingException when the entries cannot act as a register.
	 */
	public void buildRegisterVariableRefX(JRegisterTargetI target, BuildEnvironmentI environment, JBIntExpressionI intValueX) throws ParsingException;

	/**
	 * Returns an assignment builder for an entry of the array.  It gets it's index
	 * value by evaluating the indexBuilder.
	 * @param indexBuilder Index builder
	 * @return The assigner.
	 * @throws ParsingException If the array cannot be assigned to
	 */
	public JAssignmentBuilderI getAsAssignmentTarget(JCIntExpressionBuilderI indexBuilder) throws ParsingException;
	
}
