/*
 * Turns the length of an array-valued expression into a value that can be read as an int, a
 * double, a string or a runtime value. Every method evaluates the wrapped expression again and
 * reads getArrayLength, so the length is the array's length at the moment of the call.
 * Availability is simply the wrapped expression's availability.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GRuntimeValue;

public class JBArrayLength implements JBGeneralExpressionI, JBIntExpressionI, JBDoubleExpressionI, JBStringExpressionI {

	private final JBGeneralExpressionI valueAccess_;

	public JBArrayLength(JBGeneralExpressionI valueAccess) {
		valueAccess_ = valueAccess;
	}

	@Override
	public long getIntValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		GRuntimeValue va = valueAccess_.getValueAccess(environment, variables);
		return va.getArrayLength();
	}

	@Override
	public JBDoubleExpressionI toDoubleExpression() {
		return this;
	}

	@Override
	public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		return valueAccess_.isValueAvailable(environment, variables);
	}

	@Override
	public void getValueInto(RuntimeEnvironment environment, RuntimeVariableAccessI variables, GRuntimeValue target) {
		GRuntimeValue va = valueAccess_.getValueAccess(environment, variables);
		// Writes a plain integer with no parse mark into the caller's target; for example, a
		// three-element array stores 3.
		target.setAsInt(va.getArrayLength(), null);
	}
	
	@Override
	public GRuntimeValue getValueAccess(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		GRuntimeValue va = valueAccess_.getValueAccess(environment, variables);
		// A new value is built on every call, so writing into the result leaves the array
		// untouched.
		return new GRuntimeValue().setAsInt(va.getArrayLength(), null);
	}

	@Override
	public String getStringValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		GRuntimeValue va = valueAccess_.getValueAccess(environment, variables);
		return String.valueOf(va.getArrayLength());
	}

	@Override
	public double getDoubleValue(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		GRuntimeValue va = valueAccess_.getValueAccess(environment, variables);
		// The long length widens to a double implicitly.
		return va.getArrayLength();
	}

}
