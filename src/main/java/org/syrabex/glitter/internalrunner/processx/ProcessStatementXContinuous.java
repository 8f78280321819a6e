/*
 * Statements that do all their work within a single call and return nothing, each with a
 * process-path and a GG thread-path variant for sprites and for stages. PSContinuousGroup runs
 * arrays of them in order, and EMPTY supplies a no-op one.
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

public interface ProcessStatementXContinuous extends ProcessStatementXBase {
	/**
	 * Every method does nothing and prettyPrint prints nothing, so it can stand in wherever a
	 * continuous statement is required but no work should happen.
	 */
	public static final ProcessStatementXContinuous EMPTY = new ProcessStatementXContinuous() {
		@Override
		public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {}

		@Override
		public void prettyPrint(PrettyPrinter pp) {}

		@Override
		public void doContinuousUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager parent, RunnerVariablesI variables) {}

		@Override
		public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {}

		@Override
		public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {}
	};

	//Doesn't actually use up any cycles.
	public void doContinuousUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException;

	/**
	 * GG thread counterpart of the sprite update; it has no isInitialCall flag and no result
	 * through which it could report that work remains.
	 */
	public void doGGContinuousUpdateSprite(GGThread thread, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException;

	/**
	 * Stage counterpart of the sprite update, taking the same arguments with parent in place of
	 * manager.
	 */
	public void doContinuousUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException;

	/**
	 * Stage counterpart of the GG sprite update, likewise without an initial-call flag or a
	 * result.
	 */
	public void doGGContinuousUpdateStage(GGThread thread, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException;
}
