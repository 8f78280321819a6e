/*
 * A process statement that holds one file variable index. It prints itself as
 * fileVariableInitialiser(n), using that index's lookup index, and hands out copies that share the
 * same index object. On a sprite or stage update it returns null without reading any of its
 * arguments.
 */
package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.solar.pretty.PrettyPrinter;

public class IRFileVariableInitialiser implements ProcessStatement {

	/**
	 * Set once in the constructor and never changed, so a reset copy can share it.
	 */
	private VariableIndex fileVariableIndex_;

	public IRFileVariableInitialiser(VariableIndex fileVariableIndex) {
		fileVariableIndex_ = fileVariableIndex;
	}

	@Override
	public void prettyPrint(PrettyPrinter pp) {
		pp.print("fileVariableInitialiser(").pint(fileVariableIndex_.getLookupIndex());
		pp.print(")").newLine();
	}

	@Override
	public ProcessStatement getResetCopy() {
		return new IRFileVariableInitialiser(fileVariableIndex_);
	}

	@Override
	public ProcessStatement doPrimaryUpdateSprite(RunnerSprite sprite, ProcessControl environment, SpriteContainerI container, ProcessManager manager, RunnerVariablesI variables) {
		//done, no need to hold on to this thing anymore
		return null;
	}

	@Override
	public void reset() {
		//TODO: consistent usage of reset
		//ok, we don't expect this match fix feature to be reset
		assert(false):"NOT EXPECTING INITIALISER TO BE RESET!";
	}

	/**
	 * Same as the sprite update: nothing is done and null is returned.
	 */
	@Override
	public ProcessStatement doPrimaryUpdateStage(RunnerStage stage, ProcessControl environment,
			StageContainerI container, ProcessManager parent, RunnerVariablesI variables) {
		return null;
	}
}
