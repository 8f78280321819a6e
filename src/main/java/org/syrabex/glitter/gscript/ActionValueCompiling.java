/*
 * Two-phase contract for an action parameter value: resolutionPass runs against the compile
 * environment, then finishBuild produces the parameter expression for an execution environment.
 * createFixed wraps an already built result, and its resolution step does nothing.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;

public interface ActionValueCompiling {

	void resolutionPass(CompileEnvironmentI environment);
	
	CompiledActionParameterExpressionI finishBuild(GSExecutionEnvironmentI executionEnvironment);

	public static ActionValueCompiling createFixed(final CompiledActionParameterExpressionI result) {
		return new ActionValueCompiling() {
			@Override
			public void resolutionPass(CompileEnvironmentI environment) {
			}
			@Override
			public CompiledActionParameterExpressionI finishBuild(GSExecutionEnvironmentI executionEnvironment) {
				return result;
			}};
	}
}
