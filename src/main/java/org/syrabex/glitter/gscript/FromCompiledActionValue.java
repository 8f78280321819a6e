/*
 * Adapts an already compiled app expression to the action value interface.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.trigger.ActionParameterIndex;

public final class FromCompiledActionValue implements ActionValueCompiling 
{
	private final CompiledAppExpressionI value_;
	private final ActionParameterIndex myIndex_;

	public FromCompiledActionValue(
			CompiledAppExpressionI value,
			ActionParameterIndex myIndex
			)
	{
		value_ = value;
		myIndex_ = myIndex;
	}

	@Override
	public void resolutionPass(CompileEnvironmentI environment) 
	{
	}

	@Override
	public CompiledActionParameterExpressionI finishBuild(GSExecutionEnvironmentI executionEnvironment) 
	{
		// Wraps the compiled value as a dynamic expression and returns a direct builder that
		// stores it at myIndex_.
		return CompiledActionParameterExpressionI.createDirectExpression(
				DynamicExpressionI.createFromScratch(value_), myIndex_);
	}

}
