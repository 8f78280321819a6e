/*
 * Holds a RootLevelMacroStatementI given to a private constructor and exposes
 * createBPScriptsSprite, whose body is empty. The class is marked deprecated and is final.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.StandardExecuteBlueprintRootData;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

@Deprecated
public final class CompiledRootLevelMacroStatements {
	private RootLevelMacroStatementI statements_;
	
	private CompiledRootLevelMacroStatements(RootLevelMacroStatementI statements) {
		statements_ = statements;
	}

	public void createBPScriptsSprite(StandardExecuteBlueprintRootData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
	}
}
