/*
 * Lets one statement object serve both the root-level blueprint pass and the compiled macro phase,
 * so it can be stored wherever either interface is expected. A shared instance implements every
 * execute method with an empty body.
 */
package org.syrabex.glitter.script.lang.statement;

import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

// statements that can run either in the app phase or at root level
public interface SimpleMacroStatementI extends RootLevelMacroStatementI, CompiledMacroStatementI {

	/**
	 * No conversion is needed, because the object already implements RootLevelMacroStatementI.
	 */
	@Override
	public default RootLevelMacroStatementI toRootLevel() {
		return this; // can run both places.
	}

	/**
	 * Hides the inherited RootLevelMacroStatementI.EMPTY_STATEMENT; this one also satisfies the
	 * compiled macro methods.
	 */
	public static SimpleMacroStatementI EMPTY_STATEMENT = new SimpleMacroStatementI() {
		@Override
		public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI environment,AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			// nothing!
		}
		// The stage, sprite and C64 stage calls return at once without reading details or
		// environment.
		@Override
		public void executeGeneralStage(GStageDetailsI details,GRuntimeEnvironmentI environment,AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			// nothing
		}
		@Override
		public void executeGeneralSprite(GSpriteDetailsI details,GRuntimeEnvironmentI environment,AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			// nothing!
		}
		@Override
		public void executeC64Stage(GRuntimeEnvironmentI environment,AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			// nothing!
		}
	};
}
