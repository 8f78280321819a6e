/*
 * One named, typed parameter of a block; its name serves as the strict ID, and its type decides
 * which parameter declaration the target receives.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.LocalParameterIndex;

public final class BPParameter {
	private final String name_;
	private final LocalParameterIndex index_;
	private final BPTypeI foundType_;
	public BPParameter(String name, LocalParameterIndex index, BPTypeI foundType) {
		name_ = name;
		index_ = index;
		foundType_ = foundType;
	}
	public void instructParameter(int index, BPParametersTargetI parametersTarget) {
		foundType_.addBPBlockParameter(index, name_, parametersTarget);
	}
	public String getStrictID() {
		return name_;
	}
}
