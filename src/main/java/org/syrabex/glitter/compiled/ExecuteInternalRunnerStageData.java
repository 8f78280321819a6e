/*
 * Bundles one stage's details, the process block being filled and the runtime environment that
 * block runs in. Instances are never changed; each variant is a new object that keeps the same
 * stage details.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.internalrunner.process.ProcessBlock;

public class ExecuteInternalRunnerStageData {
	private final GStageDetailsI stageDetails_;
	private final GRuntimeEnvironmentI environment_;
	private final ProcessBlock processBlock_;
	
	public ExecuteInternalRunnerStageData(GStageDetailsI stageDetails_,
											ProcessBlock block,
											GRuntimeEnvironmentI blockEnvironment) {
		super();
		this.stageDetails_ = stageDetails_;
		this.processBlock_ = block;
		this.environment_ = blockEnvironment;
	}

	public GStageDetailsI getDetails() {
		return stageDetails_;
	}

	public ProcessBlock getProcessBlock() {
		return processBlock_;
	}

	public GRuntimeEnvironmentI getEnvironment() {
		return environment_;
	}

	/**
	 * Starts a new empty ProcessBlock and asks the current environment to create a block
	 * environment of blockSize over imm; the parent's block and environment are left as they were.
	 */
	public ExecuteInternalRunnerStageData getChild(int blockSize, VariableSpaceIndex imm) {
		ProcessBlock freshBlock = new ProcessBlock();
		return new ExecuteInternalRunnerStageData(stageDetails_, freshBlock, environment_.createBlock(blockSize, imm));
	}

	/**
	 * Swaps only the process block; the environment object is shared with this instance.
	 */
	public ExecuteInternalRunnerStageData createChangedProcessBlock(ProcessBlock newBlock) {
		return new ExecuteInternalRunnerStageData(stageDetails_, newBlock, environment_); 
	}

}
