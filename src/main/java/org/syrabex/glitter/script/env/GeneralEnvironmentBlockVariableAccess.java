/*
 * Binds a variable name to a fixed slot in the runtime environment. The index and variable space
 * given at construction are handed to the environment on every call, so createMacroVariable resets
 * that slot and both getters read it back.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.compiled.MacroVariableAccessI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.script.access.BlockParameterVariableAccessI;
import org.syrabex.solar.language.GRuntimeValue;

public final class GeneralEnvironmentBlockVariableAccess implements
		MacroVariableAccessI, BlockParameterVariableAccessI {
	private final int variableIndex_;
	private final VariableSpaceIndex variableSpaceID_;
	/**
	 * Container index and name are used only by toString, for diagnostics.
	 */
	private final ObjectIndex containerIndex_;
	private final String variableName_;

	public GeneralEnvironmentBlockVariableAccess(final String variableName_,
			final ObjectIndex containerIndex_, final int variableIndex_,
			final VariableSpaceIndex variableSpaceID_) {

		this.variableName_ = variableName_;
		this.containerIndex_ = containerIndex_;
		this.variableIndex_ = variableIndex_;
		this.variableSpaceID_ = variableSpaceID_;
	}

	public String toString() {
		return "ENV VAR REF (" + variableName_ + "):" + containerIndex_
				+ " Index:" + variableIndex_ + " Space:" + variableSpaceID_;
	}

	// MacroVariableAccessI interface
	public void createMacroVariable(final GRuntimeEnvironmentI runtimeEnvironment, final GRuntimeValue type) {
		// The type value is passed as the slot's value, keyed by the same index and space the
		// getters read.
		runtimeEnvironment.resetLocalValue(variableIndex_, variableSpaceID_, type);
	}

	public GRuntimeValue getMacroVariableValue(
			final GRuntimeEnvironmentI runtimeEnvironment) {

		return runtimeEnvironment.getLocalValue(variableIndex_, variableSpaceID_);
	}

	/**
	 * Same lookup as getMacroVariableValue, so the two getters always return the same value.
	 */
	public GRuntimeValue getMacroValue(final GRuntimeEnvironmentI runtimeEnvironment) {
		return runtimeEnvironment.getLocalValue(variableIndex_, variableSpaceID_);
	}
}
