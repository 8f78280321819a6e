/*
 * Defines compiled statements that write into blueprint execution data. It provides an empty
 * statement, a factory for error statements, and a block that runs a sequence of statements in
 * order.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.CompileObjectMark;

public interface CompiledAppStatementI{
	static CompiledAppStatementI EMPTY = new CompiledAppStatementI() {
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData childData, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {}
	};
	
	static CompiledAppStatementI createError(String message, CompileObjectMark parseMark) {
		return new CompiledAppStatementI() {
			@Override
			public void executeToBlueprint(ExecuteBlueprintGeneralData childData, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
				// The error is recorded only when the statement executes, not when it is created,
				// and it carries the captured message and parse mark.
				childData.addError(message, parseMark);
			}
		};
	}
	
	void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;

	public final class ScratchStatementBlock implements CompiledAppStatementI{
		private final CompiledAppStatementI[] base_;

		public ScratchStatementBlock(CompiledAppStatementI[] base){
			base_ = base;
		}
		
		/**
		 * Copies the first size entries. size must not be larger than largerBase.length, or
		 * arraycopy throws.
		 */
		public ScratchStatementBlock(CompiledAppStatementI[] largerBase, int size) {
			base_ = new CompiledAppStatementI[size];
			System.arraycopy(largerBase, 0, base_, 0, size);
		}
		
		@Override
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			int size = base_.length;
			for(int i = 0; i < size; i++){
				// This check runs before each child, so a stop request halts the block between
				// statements. An empty block never checks.
				algorithmCallback.queryPleaseStop();
				base_[i].executeToBlueprint(data, algorithmCallback);
			}
		}
	}
}
