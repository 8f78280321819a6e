/*
 * Builds an array value from a fixed list of element expressions. Each element is evaluated into
 * its own newly created runtime value, and the collected values are then stored as an array in the
 * target.
 */
package org.syrabex.zenroren.build;

import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.solar.language.GRuntimeValue;

public class JBArrayLiteralBuilder implements JBGeneralExpressionI {
	private final JBGeneralExpressionI[] elements_;
	
	public JBArrayLiteralBuilder(JBGeneralExpressionI[] elements) {
		elements_ = elements;
	}

	@Override
	public boolean isValueAvailable(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		// Elements are checked from last to first, stopping at the first one that is not
		// available; an empty list counts as available.
		for(int i = elements_.length - 1; i >= 0; i--) {
			if (!elements_[i].isValueAvailable(environment, variables))
				return false;
		}
		return true;
	}

	@Override
	public void getValueInto(RuntimeEnvironment environment, RuntimeVariableAccessI variables, GRuntimeValue endTarget) {
		int length = elements_.length;
		GRuntimeValue[] values = new GRuntimeValue[length];
		
		for(int i = 0; i < length; i++) {
			GRuntimeValue v = values[i] = new GRuntimeValue();
			elements_[i].getValueInto(environment, variables, v);
		}
		
		endTarget.setAsArray(values);
	}

	@Override
	public GRuntimeValue getValueAccess(RuntimeEnvironment environment, RuntimeVariableAccessI variables) {
		GRuntimeValue result = new GRuntimeValue();
		// Every call builds a fresh array, so two calls never return the same value object.
		getValueInto(environment, variables, result);
		return result;
	}
}
