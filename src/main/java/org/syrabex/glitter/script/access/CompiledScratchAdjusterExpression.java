/*
 * Wraps a compiled app expression so that its blueprint result is handed to a scratch adjuster,
 * which returns the item used in its place.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public class CompiledScratchAdjusterExpression implements CompiledAppExpressionI{

	private final CompiledAppExpressionI base_;
	private final ScratchAdjusterI adjuster_;
	
	public CompiledScratchAdjusterExpression(CompiledAppExpressionI base, ScratchAdjusterI adjuster){
		this.base_ = base;
		this.adjuster_= adjuster;
	}

	@Override
	public BPItemI calculateBlueprintValue(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback)
			throws AlgorithmHaltedException{
		// The base runs first with the same data and callback; if it halts, the exception passes
		// through and the adjuster is never called.
		BPItemI baseResult = base_.calculateBlueprintValue(data, algorithmCallback);
		return adjuster_.getAdjustedBlueprint(baseResult);
	}

	
	
}
