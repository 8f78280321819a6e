/*
 * Defines a macro expression that writes its result into a GRuntimeValue supplied by the caller.
 * Both default methods create a new value, fill it through calculateMacroValueInto, and return it.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.solar.language.GRuntimeValue;

public interface CompiledMacroExpressionI extends GeneralMacroValueAccessI{
	void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target);
	
	default GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment) {
		GRuntimeValue result = new GRuntimeValue();
		calculateMacroValueInto(environment, result);
		return result;
	}
	
	@Override
	public default GRuntimeValue getMacroValue(GRuntimeEnvironmentI environment){
		GRuntimeValue result = new GRuntimeValue();
		calculateMacroValueInto(environment, result);
		return result;
	}
	
	/**
	 * Ignores the environment. calculateMacroValueInto leaves the target untouched, and
	 * calculateMacroValue returns a new GRuntimeValue as it is.
	 */
	static CompiledMacroExpressionI NOP = new CompiledMacroExpressionI() {
		@Override
		public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment) {
			return new GRuntimeValue();
		}
		
		@Override
		public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
		}
	};
}
