package org.syrabex.glitter.script.lang.statement;

import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.SimpleVector;

/**
 * A statement that is executed in the root environment
 * while the blueprint is being built.
 */
public interface RootLevelMacroStatementI {

	/**
	 * Does nothing. createSingle returns it for an empty store, so callers always get a non-null
	 * statement.
	 */
	public static RootLevelMacroStatementI EMPTY_STATEMENT = new RootLevelMacroStatementI() {
		@Override
		public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
		}
	};

	/**
	 * Executes a sequence of root level statements in order.
	 */
	public final class RootStatementBlock implements RootLevelMacroStatementI {
		private final RootLevelMacroStatementI[] base_;

		public RootStatementBlock(RootLevelMacroStatementI[] base) {
			base_ = base;
			checkStatements();
		}
		public RootStatementBlock(SimpleVector<RootLevelMacroStatementI> base) {
			base_ = base.copyInto(new RootLevelMacroStatementI[base.size()]);
			checkStatements();
		}
		/**
		 * Keeps only the first size entries of largerBase; size above its length makes arraycopy
		 * throw.
		 */
		public RootStatementBlock(RootLevelMacroStatementI[] largerBase,int size) {
			base_ = new RootLevelMacroStatementI[size];
			System.arraycopy(largerBase, 0, base_, 0, size);
			checkStatements();
		}

		// reports a null statement by dumping the stack
		private final void checkStatements() {
			// Only the first null is reported, and construction still completes.
			for (int i = 0; i < base_.length; i++) {
				if (base_[i] == null) {
					Thread.dumpStack();
					break;
				}
			}
		}

		@Override
		public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			final int size = base_.length;
			for (int i = 0; i < size; i++) {
				// Polled before every statement, so a stop request is seen between statements
				// rather than only after the whole block.
				algorithmCallback.queryPleaseStop();
				base_[i].executeToBlueprint(data, algorithmCallback);
			}
		}
	}

	/**
	 * Executes this statement against the blueprint root environment.
	 * 
	 * @param data
	 * @param algorithmCallback
	 * @throws AlgorithmHaltedException
	 */
	public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException; 

	/**
	 * A non-empty store becomes one block that runs in store order; an empty store gives the
	 * shared EMPTY_STATEMENT.
	 */
	public static RootLevelMacroStatementI createSingle(SimpleVector<RootLevelMacroStatementI> store) {
		if (store.size() > 0) {
			return new RootStatementBlock(store.copyInto(new RootLevelMacroStatementI[store.size()]));
		} else {
			return RootLevelMacroStatementI.EMPTY_STATEMENT;
		}
	}

	
}
