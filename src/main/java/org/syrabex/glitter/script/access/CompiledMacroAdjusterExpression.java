/*
 * Wraps a compiled macro expression so that each value it yields goes through an adjuster, such as
 * a negation, before it reaches the caller.
 */
package org.syrabex.glitter.script.access;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.solar.language.GRuntimeValue;

public class CompiledMacroAdjusterExpression implements CompiledMacroExpressionI{

	private final CompiledMacroExpressionI base_;
	private final MacroAdjusterI adjuster_;
	
	public CompiledMacroAdjusterExpression(CompiledMacroExpressionI base, MacroAdjusterI adjuster) {
		this.base_ = base;
		this.adjuster_ = adjuster;
	}

	@Override
	public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment){
		// The base result is changed in place and then returned, so the adjuster must mutate the
		// value rather than replace it.
		GRuntimeValue targetValue = base_.calculateMacroValue(environment);
		adjuster_.adjust(targetValue);
		return targetValue;
	}
	
	
	@Override
	public void calculateMacroValueInto(GRuntimeEnvironmentI environment, final GRuntimeValue target) {
		// The base fills the target first so that the adjuster sees its value; in the other order
		// the base would overwrite the adjustment.
		base_.calculateMacroValueInto(environment, target);
		adjuster_.adjust(target);
	}

	
	
}
