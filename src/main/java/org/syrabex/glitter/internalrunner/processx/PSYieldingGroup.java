/*
 * Runs a sequence of yielding statements one after another, letting any of them pause the whole
 * sequence and resume later at the same statement. formGroup builds a group only for two or more
 * statements, so the constructor and reset can touch base_[0]. In the process path,
 * statementIndex_ holds the position across calls. In the GG thread path, the index of the next
 * statement is kept in a one-slot int frame on the thread, and the group pushes itself as code so
 * the thread can call it again.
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
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class PSYieldingGroup implements ProcessStatementXYielding {
	/**
	 * Slot in the group's int frame holding the index of the next statement to start.
	 */
	private static final int ITEM_INDEX = 0;

	private final ProcessStatementXYielding[] base_;
	/**
	 * Position of the statement to run or resume on the next process-path call; 0 when no run is
	 * in progress.
	 */
	private int statementIndex_;

	private PSYieldingGroup(ProcessStatementXYielding[] base) {
		statementIndex_ = 0;
		base_ = base;
		reset();
	}

	/**
	 * No statements gives the shared EMPTY statement and one gives that statement itself,
	 * unwrapped, so every group built here has at least two elements.
	 */
	public static final ProcessStatementXYielding formGroup(ProcessStatementXYielding[] base) {

		if (base.length == 0) {
			return ProcessStatementXYielding.EMPTY;
		}

		if (base.length == 1) {
			return base[0];
		}

		return new PSYieldingGroup(base);
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		ProcessStatementXBase.doPrettyPrintGroup(pp, base_);
	}

	@Override
	public ProcessStatementXYielding getResetCopy() {
		int length = base_.length;
		ProcessStatementXYielding[] copyBase = new ProcessStatementXYielding[length];
		for (int i = 0; i < length; i++) {
			copyBase[i] = base_[i].getResetCopy();
		}
		return new PSYieldingGroup(copyBase);
	}

	@Override
	public PSRunState doUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException {
		PSRunState result;

		// Runs from the saved position; any operating result stores the index and is returned at
		// once, while DONE moves on and resets the next statement before it first runs. With three
		// statements where the second yields: the first is DONE, the second is reset and run,
		// YIELDED stores 1, and the next call resumes the second without resetting it.
		int length = base_.length;
		int index = statementIndex_;
		ProcessStatementXYielding[] base = base_;

		while (index != length) {
			ProcessStatementXYielding not = base[index];

			result = not.doUpdateSprite(sprite, environment, container, manager, variables);

			if (result.isOperatingState()) {
				statementIndex_ = index;
				return result;
			} else {
				index += 1;
				if (index < length) {
					base[index].reset();
				}
			}
		}

		// All statements finished, so rewind to make the next run start at the first.
		statementIndex_ = 0;
		return PSRunState.DONE;
	}

	@Override
	public PSRunState doUpdateStage(RunnerStage stage, ProcessControl environment, StageContainerI container, ProcessManager parent, RunnerVariablesI variables) throws ProcessException, AlgorithmHaltedException {
		PSRunState result;

		// Same steps as doUpdateSprite, applied to the stage.
		int length = base_.length;
		int index = statementIndex_;
		ProcessStatementXYielding[] base = base_;

		while (index != length) {
			ProcessStatementXYielding not = base[index];

			result = not.doUpdateStage(stage, environment, container, parent, variables);

			if (result.isOperatingState()) {
				statementIndex_ = index;
				return result;
			} else {
				index += 1;
				if (index < length) {
					base[index].reset();
				}
			}
		}

		statementIndex_ = 0;
		return PSRunState.DONE;
	}

	@Override
	public void reset() {
		// Only the first statement is reset here; later ones are reset one by one as a run reaches
		// them.
		statementIndex_ = 0;
		base_[0].reset();
	}

	@Override
	public boolean doGGUpdateSprite(GGThread thread, boolean isInitialCall, RunnerSprite sprite, SpriteContainerI container) throws ProcessException, AlgorithmHaltedException {
		int itemIndex;

		// An initial call opens a new one-slot frame at index 0; a resumed call reads the next
		// index saved there.
		if (isInitialCall) {
			thread.allocateIntFrame(1, this);
			thread.setFrameInt(ITEM_INDEX, 0);
			itemIndex = 0;
		} else {
			itemIndex = (int) thread.getFrameInt(ITEM_INDEX);
		}

		thread.pushCode(this);

		while (true) {
			if (itemIndex >= base_.length) {
				thread.clearTopCode(this);
				thread.freeIntFrame(1, this);
				return false;
			}

			ProcessStatementXYielding s = base_[itemIndex];

			// The index is advanced before the statement runs, so a resumed call continues after
			// it rather than starting it again; each child is always started with isInitialCall
			// true.
			itemIndex++;

			// For the last statement the group pops its code and frees its frame before running
			// it, so nothing of the group stays on the thread whatever that statement returns, and
			// its result becomes the group's.
			if (itemIndex == base_.length) {
				thread.clearTopCode(this);
				thread.freeIntFrame(1, this);
				boolean running;
				running = s.doGGUpdateSprite(thread, true, sprite, container);

				return running; //Already cleaned up
			} else {
				thread.setFrameInt(ITEM_INDEX, itemIndex);

				boolean running;

				running = s.doGGUpdateSprite(thread, true, sprite, container);

				// A running statement leaves the group's code and frame on the thread with the
				// next index already saved, so the group continues from there when called again.
				if (running) {
					return true;
				}
			}
		}
	}

	@Override
	public boolean doGGUpdateStage(GGThread thread, boolean isInitialCall, RunnerStage stage, StageContainerI container) throws ProcessException, AlgorithmHaltedException {
		int itemIndex;

		if (isInitialCall) {
			thread.allocateIntFrame(1, this);
			thread.setFrameInt(ITEM_INDEX, 0);
			itemIndex = 0;
		} else {
			itemIndex = (int) thread.getFrameInt(ITEM_INDEX);
		}

		thread.pushCode(this);

		while (true) {
			if (itemIndex >= base_.length) {
				Debug.println("It's actually running!");
				thread.clearTopCode(this);
				thread.freeIntFrame(1, this);
				return false;
			}

			ProcessStatementXYielding s = base_[itemIndex];

			itemIndex++;

			if (itemIndex == base_.length) {
				thread.clearTopCode(this);
				thread.freeIntFrame(1, this);
				return s.doGGUpdateStage(thread, true, stage, container); //Already cleaned up
			} else {
				thread.setFrameInt(ITEM_INDEX, itemIndex);

				boolean running;

				running = s.doGGUpdateStage(thread, true, stage, container);

				if (running) {
					return true;
				}
			}
		}
	}
}
