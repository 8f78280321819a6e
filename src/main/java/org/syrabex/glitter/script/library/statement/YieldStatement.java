/*
 * Compiles a yield statement, which is valid only inside app space. In the build pass it gives the
 * statement target one shared compiled statement, and running that statement adds a yield to the
 * blueprint data. At root level it instead reports an error at the keyword and returns the empty
 * statement. The resolution pass has nothing to do.
 */
package org.syrabex.glitter.script.library.statement;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.language.ErrorOutput;

public class YieldStatement implements GSStatementI {

	/**
	 * Source location of the keyword, used only to report a yield found at root level.
	 */
	private final ErrorOutput keywordError_;
	
	public YieldStatement(final ErrorOutput keywordError) {
		keywordError_ = keywordError;
	}
	
	@Override
	public void resolutionPass() {
	}

	@Override
	public void buildPass(final StatementTargetI target, final FileBuildEnvironmentI buildEnvironment) {
		// Every yield statement receives the same COMPILED_YIELD instance.
		target.setAppSpace(COMPILED_YIELD);
	}

	@Override
	public RootLevelMacroStatementI buildPassRoot(final FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
		// A yield outside app space is reported against the keyword, and the empty statement is
		// returned in place of a built one.
		GlitterCompileErrors.setRequiresAppSpace(keywordError_);
		return RootLevelMacroStatementI.EMPTY_STATEMENT;
	}

	/**
	 * Holds no fields, so one instance can serve every yield statement.
	 */
	private static final CompiledAppStatementI COMPILED_YIELD = new CompiledAppStatementI() {
		@Override
		public void executeToBlueprint(final ExecuteBlueprintGeneralData data, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			data.addYield();
		}
	};
}
