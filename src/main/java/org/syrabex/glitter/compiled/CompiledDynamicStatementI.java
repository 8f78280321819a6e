/*
 * Declares a statement that can run in three settings: into blueprint data, against a stage, or
 * against a sprite. The stage and sprite paths receive the runtime environment, and all three
 * receive a stop callback.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public interface CompiledDynamicStatementI {
	void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;
	void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;
	void executeGeneralSprite(GSpriteDetailsI spriteDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;

	/**
	 * Holds CompiledAppStatementI entries and implements that interface rather than the enclosing
	 * one, so only the blueprint path exists here. It runs the entries in order and checks for a
	 * stop request before each one.
	 */
	public final class ScratchStatementBlock implements CompiledAppStatementI{
		private final CompiledAppStatementI[] base_;

		public ScratchStatementBlock(CompiledAppStatementI[] base){
			base_ = base;
		}
		
		/**
		 * Takes only the first size entries of a possibly longer working array. size must fit
		 * within it.
		 */
		public ScratchStatementBlock(CompiledAppStatementI[] largerBase, int size) {
			base_ = new CompiledAppStatementI[size];
			System.arraycopy(largerBase, 0, base_, 0, size);
		}
		
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			int size = base_.length;
			for(int i = 0; i < size; i++){
				algorithmCallback.queryPleaseStop();
				base_[i].executeToBlueprint(data, algorithmCallback);
			}
		}
	}
}
