/*
 * Bundles continuous statements so they can run, in array order, wherever a continuous or a
 * yielding statement is expected. Each call goes through every element with the same arguments;
 * the yielding methods do the same and then report completion, DONE or false, so the group never
 * stops partway through its array. The group keeps no state between calls beyond its fixed array,
 * which is why reset does nothing and getResetCopy hands back the same instance. An empty array
 * runs nothing and still reports completion.
 */
package org.syrabex.glitter.internalrunner.processx;

import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.SpriteContainerI;
import org.syrabex.glitter.internalrunner.process.StageContainerI;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class PSContinuousGroup implements ProcessStatementXContinuous, ProcessStatementXYielding {
	/**
	 * Elements run in index order; an exception thrown by one is not caught here, so later
	 * elements don't run in that call.
	 */
	private final ProcessStatementXContinuous[] base_;

	public PSContinuousGroup(ProcessStatementXContinuous[] base) {
		base_ = base;
	}

	@Override
	public void reset() {
		//Nothing
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.println("//Continous group");
		ProcessStatementXBase.doPrettyPrintGroup(pp, base_);
		pp.println("//-- end of continous group");
	}

	@Override
	public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException {
		// Every element finishes within the call, so DONE is always returned and a surrounding
		// PSYieldingGroup moves straight on to its next statement.
		doContinuousUpdateSprite(sprite, environment, container, manager, variables);
		return PSRunState.DONE;
	}

	@Override
	public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException {
		doContinuousUpdateStage(stage, environment, container, parent, variables);
		return PSRunState.DONE;
	}

	@Override
	public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException {
		int length = base_.length;
		for (int i = 0; i < length; i++) {
			base_[i].doContinuousUpdateSprite(sprite, environment, container, manager, variables);
		}
	}

	@Override
	public void doContinuousUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException {
		int length = base_.length;
		for (int i = 0; i < length; i++) {
			base_[i].doContinuousUpdateStage(stage, environment, container, parent, variables);
		}
	}

	@Override
	public ProcessStatementXYielding getResetCopy() {
		// One instance can be shared because none of its fields change after construction.
		return this;
	}

	@Override
	public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
		// Elements run through their GG continuous methods, which take no isInitialCall flag, so
		// that argument is ignored; false reports that nothing is left running.
		int length = base_.length;
		for (int i = 0; i < length; i++) {
			base_[i].doGGContinuousUpdateSprite(thread, sprite, container);
		}
		return false;
	}

	@Override
	public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
		int length = base_.length;
		for (int i = 0; i < length; i++) {
			base_[i].doGGContinuousUpdateStage(thread, stage, container);
		}
		return false;
	}

	/**
	 * Lets this group be nested as an element of another continuous group, running its elements in
	 * the same order as the yielding form.
	 */
	@Override
	public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
		int length = base_.length;
		for (int i = 0; i < length; i++) {
			base_[i].doGGContinuousUpdateSprite(thread, sprite, container);
		}
	}

	@Override
	public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
		int length = base_.length;
		for (int i = 0; i < length; i++) {
			base_[i].doGGContinuousUpdateStage(thread, stage, container);
		}
	}
}
