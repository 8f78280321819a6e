/*
 * Adapts a BPVariableSet to GRuntimeVariablesI by passing each of the three calls unchanged to the
 * wrapped set. The calls are position update, initial-value lookup and visibility update. The
 * adapter keeps no state of its own beyond the target reference.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.BPVariableSet;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.language.GRuntimeValue;

public final class BPToGeneralVariables implements GRuntimeVariablesI {
	private final BPVariableSet target_;
	
	public BPToGeneralVariables(BPVariableSet target) {
		target_ = target;
	}
	
	@Override
	public void updateVariable(int index, double scratchX, double scratchY) {
		target_.updateVariable(index, scratchX, scratchY);
	}
	
	@Override
	public GRuntimeValue getVariableInitialValue(VariableIndex index) {
		return target_.getVariableInitialValue(index);
	}
	
	@Override
	public void updateVariableIsVisible(int index, boolean isVisible) {
		target_.updateVariableIsVisible(index, isVisible);
	}
}
