/*
 * Runs one wrapped yielding statement inside its own block of variables, built from runnerArgs_ on
 * top of the caller's variables. In the process path, setup builds the child block and resets the
 * inner statement only when no run is in progress, so repeated calls while the inner statement
 * yields keep the same block. A DONE result or a StopScriptException ends the run and clears
 * inCall_, so the next call starts fresh. In the GG thread path the block is instead a working
 * variable frame added to the thread on the initial call. With isTurbo_ set, both paths put the
 * sprite's or stage's display update index back to its value from before the inner run.
 */
package org.syrabex.glitter.internalrunner.processx;

import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.SpriteContainerI;
import org.syrabex.glitter.internalrunner.process.StageContainerI;
import org.syrabex.glitter.internalrunner.process.StopScriptException;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public class OnceOffStatement implements ProcessStatementXYielding {
	/**
	 * Argument values that seed each new child variable block or GG frame; its length also sets
	 * how many slots the GG frame gets.
	 */
	private final GRuntimeValue[] runnerArgs_;
	private final VariableSetIndex variableSetIndex_; //Used to allocate new variable copies.
	/**
	 * Child block built by setup at the start of a run and passed to the inner statement on every
	 * call until that run ends.
	 */
	private RunnerVariablesI currentChildVariables_; //For use during threading.
	private final CompileObjectMark opParseMark_;

	private final boolean isTurbo_;
	/**
	 * True from the first call of a run until the call that ends it; while true, setup leaves
	 * currentChildVariables_ and the inner statement as they are.
	 */
	private boolean inCall_ = false;
	private final ProcessStatementXYielding currentStatement_;

	public OnceOffStatement(ProcessStatementXYielding currentStatement, GRuntimeValue[] runnerArgs, VariableSetIndex variableSetIndex, CompileObjectMark opParseMark, boolean isTurbo) {
		currentStatement_ = currentStatement;
		runnerArgs_ = runnerArgs;
		variableSetIndex_ = variableSetIndex;
		opParseMark_ = opParseMark;
		isTurbo_ = isTurbo;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("oneOff(");
		pp.print(")").newLine();
	}

	/**
	 * Starts a new run only when inCall_ is false: the inner statement is reset first so it begins
	 * from its first step, then a fresh child block is built, so a statement resumed after
	 * yielding never has its variables replaced mid-run.
	 */
	private final void setup(IRProcessEnvironment container, org.syrabex.glitter.internalrunner.process.ProcessManager manager, RunnerVariablesI parentVariables) {
		if (!inCall_) {
			currentStatement_.reset();

			currentChildVariables_ = IRUtils.createBlockVariables(runnerArgs_, variableSetIndex_, parentVariables, container, opParseMark_);

			inCall_ = true;
		}
	}
 
	@Override
	public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager manager, RunnerVariablesI parentVariables) throws ProcessException, AlgorithmHaltedException {
		setup(container, manager, parentVariables);

		try {
			PSRunState state;

			// In turbo mode the index is restored after the inner run so that run leaves no
			// display update behind, and the state is raised: a RUNNING result is returned as
			// STRONG_RUNNING, while YIELDED, DONE and the other running states pass through
			// unchanged.
			if (isTurbo_) {
				//Keep the display update index unchanged by this run
				long initialDisplayUpdateIndex = stage.getDisplayUpdateIndex();
				state = currentStatement_.doUpdateStage(stage, environment, container, manager, currentChildVariables_);
				stage.resetDisplayUpdateIndex(initialDisplayUpdateIndex);
				state = state.toStrongEnvironmentState();
			} else {
				state = currentStatement_.doUpdateStage(stage, environment, container, manager, currentChildVariables_);
			}

			// Only DONE ends the run; every other state keeps inCall_ set so the next call resumes
			// with the same child block.
			if (state == PSRunState.DONE) {
				inCall_ = false;
			}

			return state;
		} catch (StopScriptException e) {
			// A script stop raised inside the inner statement ends only this block: the run is
			// closed and reported as DONE instead of the exception going further up.
			inCall_ = false;
			return PSRunState.DONE;
		}
	}

	@Override
	public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI parentVariables) throws ProcessException, AlgorithmHaltedException {
		// Same steps as doUpdateStage, applied to a sprite and its container.
		setup(container, manager, parentVariables);

		try {
			PSRunState state;

			if (isTurbo_) {
				//Keep the display update index unchanged by this run
				long initialDisplayUpdateIndex = sprite.getDisplayUpdateIndex();
				state = currentStatement_.doUpdateSprite(sprite, environment, container, manager, currentChildVariables_);
				sprite.resetDisplayUpdateIndex(initialDisplayUpdateIndex);
				state = state.toStrongEnvironmentState();
			} else {
				state = currentStatement_.doUpdateSprite(sprite, environment, container, manager, currentChildVariables_);
			}

			if (state == PSRunState.DONE) {
				inCall_ = false;
			}

			return state;
		} catch (StopScriptException e) {
			inCall_ = false;
			return PSRunState.DONE;
		}
	}

	@Override
	public void reset() {
		// The inner statement is reset and inCall_ is cleared, so the next run builds fresh child variables.
		if (currentStatement_ != null) { currentStatement_.reset(); }
		inCall_ = false;
	}

	@Override
	public ProcessStatementXYielding getResetCopy() {
		// The copy gets a reset copy of the inner statement but the same argument array, variable
		// set index and parse mark references; its inCall_ starts false.
		return new OnceOffStatement(currentStatement_.getResetCopy(), runnerArgs_, variableSetIndex_, opParseMark_, isTurbo_);
	}

	@Override
	public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
		// On the initial call the frame gets one slot per argument, filled from runnerArgs_, and
		// is added to the thread tied to this statement; later calls leave it in place.
		if (isInitialCall) {
			GGVariableFrame variableFrame = thread.allocateWorkingVariableFrame(variableSetIndex_, runnerArgs_.length, this);
			IRUtils.setupVariables(runnerArgs_, runnerArgs_.length, variableFrame, opParseMark_);
			thread.addVariableFrame(variableFrame, this);
		}

		// The index is read on every call but restored only in turbo mode; the inner statement's
		// boolean is returned unchanged, with no strong-state conversion in this path.
		long initialDisplayUpdateIndex = sprite.getDisplayUpdateIndex();
		boolean state = currentStatement_.doGGUpdateSprite(thread, isInitialCall, sprite, container);

		if (isTurbo_) {
			sprite.resetDisplayUpdateIndex(initialDisplayUpdateIndex);
		}

		return state;
	}

	@Override
	public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
		// Same steps as doGGUpdateSprite, applied to the stage.
		if (isInitialCall) {
			GGVariableFrame variableFrame = thread.allocateWorkingVariableFrame(variableSetIndex_, runnerArgs_.length, this);
			IRUtils.setupVariables(runnerArgs_, runnerArgs_.length, variableFrame, opParseMark_);
			thread.addVariableFrame(variableFrame, this);
		}

		long initialDisplayUpdateIndex = stage.getDisplayUpdateIndex();
		boolean state = currentStatement_.doGGUpdateStage(thread, isInitialCall, stage, container);

		if (isTurbo_) {
			stage.resetDisplayUpdateIndex(initialDisplayUpdateIndex);
		}

		return state;
	}
}
