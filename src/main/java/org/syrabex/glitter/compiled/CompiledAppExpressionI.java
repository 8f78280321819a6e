/*
 * Declares a compiled expression that yields a blueprint item when it is evaluated against
 * blueprint execution data. The callback lets an evaluation stop with AlgorithmHaltedException.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public interface CompiledAppExpressionI {
	/**
	 * Fallback expression that ignores its inputs and always returns BPItemI.ERROR_BP, without
	 * checking for a stop request.
	 */
	static CompiledAppExpressionI ERROR = new CompiledAppExpressionI() {
		@Override
		public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback algorithmCallback) {
			return BPItemI.ERROR_BP;
		}
	};
	
	BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;
}
