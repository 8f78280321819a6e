/*
 * Immutable bundle of stage details, the full script set, the command set being filled and the
 * runtime environment, passed together while a script is executed into scratch output.
 * createNewCommandSet lets a caller send output to a different command set while keeping the other
 * three values.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.s2builder.S2BCommandSet;
import org.syrabex.glitter.s2builder.S2BScriptSet;

public class ExecuteScratchStageData {
	private final GStageDetailsI stageDetails_;
	private final S2BScriptSet allScripts_;
	private final S2BCommandSet commandSet_;
	private final GRuntimeEnvironmentI environment_;

	public ExecuteScratchStageData(GStageDetailsI stageDetails, S2BScriptSet allScripts,
			S2BCommandSet commandSet, GRuntimeEnvironmentI environment) {
		stageDetails_ = stageDetails;
		allScripts_ = allScripts;
		commandSet_ = commandSet;
		environment_ = environment;
	}

	public GStageDetailsI getDetails() {
		return stageDetails_;
	}

	public S2BScriptSet getAllScripts() {
		return allScripts_;
	}

	public S2BCommandSet getCommandSet() {
		return commandSet_;
	}

	public GRuntimeEnvironmentI getEnvironment() {
		return environment_;
	}

	// Copy that shares everything except the command set.
	public ExecuteScratchStageData createNewCommandSet(S2BCommandSet newCommands) {
		return new ExecuteScratchStageData(stageDetails_, allScripts_, newCommands, environment_);
	}
}
