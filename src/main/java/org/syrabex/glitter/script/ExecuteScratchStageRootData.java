/*
 * Root-level data for executing a stage. It holds stage details, the target script set, the
 * variable set and the runtime environment. createChild derives the per-block
 * ExecuteScratchStageData: a new empty command set plus a block environment sized for the block's
 * locals.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.s2builder.S2BCommandSet;
import org.syrabex.glitter.s2builder.S2BScriptSet;
import org.syrabex.glitter.s2export.SB2VariableSet;

public class ExecuteScratchStageRootData {
	private final GStageDetailsI stageDetails_;
	private final GRuntimeEnvironmentI environment_;
	private final S2BScriptSet targetSet_;
	private final SB2VariableSet variables_;


	public ExecuteScratchStageRootData(GStageDetailsI stageDetails, S2BScriptSet targetSet,
			SB2VariableSet variables, GRuntimeEnvironmentI environment) {
		stageDetails_ = stageDetails;
		targetSet_ = targetSet;
		variables_ = variables;
		environment_ = environment;
	}


	public GStageDetailsI getDetails() {
		return stageDetails_;
	}

	public S2BScriptSet getTargetSet() {
		return targetSet_;
	}

	public SB2VariableSet getVariables() {
		return variables_;
	}

	public GRuntimeEnvironmentI getEnvironment() {
		return environment_;
	}


	/**
	 * Every call makes its own new S2BCommandSet, so children never share commands. The target set
	 * becomes the child's allScripts. The variable set is not carried into the child.
	 */
	public ExecuteScratchStageData createChild(int localVariableCount, VariableSpaceIndex variableSpaceID) {
		S2BCommandSet commandSet = new S2BCommandSet();
		return new ExecuteScratchStageData(stageDetails_, targetSet_, commandSet,
				environment_.createBlock(localVariableCount, variableSpaceID));
	}

}
