/*
 * Defines expressions that yield a Java String at run time, with defaults that wrap the string in
 * a GRuntimeValue for general callers. Like the integer form, queryOptimise lets an expression
 * report a constant string, and the default reports that it must be evaluated.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GRuntimeValue;

public interface JBStringExpressionI extends JBGeneralExpressionI {
	String getStringValue(RuntimeEnvironment environment, RuntimeVariableAccessI vars);
	public interface Optimiser {
		JBStringExpressionI setIsDirectValue(final String value);
		JBStringExpressionI setIsComplex();
	}
	default JBStringExpressionI queryOptimise(final Optimiser user) {
		return user.setIsComplex();
	}
	/**
	 * Redeclared without a default, so every implementation has to supply its own availability
	 * check.
	 */
	@Override
	boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables);
	@Override
	default GRuntimeValue getValueAccess(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables) {
		// Each call allocates a new GRuntimeValue, whereas getValueInto writes into the caller's
		// target.
		return new GRuntimeValue().setAsString(getStringValue(environment, variables), null);
	}
	@Override
	default void getValueInto(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables, final GRuntimeValue target) {
		target.setAsString(getStringValue(environment, variables), null);
	}
}
