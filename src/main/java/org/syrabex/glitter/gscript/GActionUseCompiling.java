/*
 * Binds one use of an action definition to its parameter values. The resolution pass resolves
 * those values. The build pass finishes each one into a compiled parameter expression, which the
 * definition turns into a GActionBuild.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.trigger.CompiledActionBlock;

public class GActionUseCompiling
{
	private final CompiledActionBlock actionDef_ ;

	private final ActionValueCompiling[] actionParameters_ ;
	
	public GActionUseCompiling(CompiledActionBlock actionDef, ActionValueCompiling[] actionParameters)
	{
		actionDef_ = actionDef ;
		
		actionParameters_ = actionParameters ;
	}
	
	
	
	public void resolutionPass(CompileEnvironmentI environment)
	{
		for(ActionValueCompiling value: actionParameters_)
		{
			value.resolutionPass(environment) ;
		}
	}
	
	public GActionBuild buildPass(FileBuildEnvironmentI buildEnvironment)
	{
		CompiledActionParameterExpressionI[] parameterExpressions = new CompiledActionParameterExpressionI[actionParameters_.length] ;
		
		for(int i = 0; i < parameterExpressions.length; i++)
		{
			// Kept in the same order as the parameter values, which is the order GActionBuild
			// later builds them in.
			parameterExpressions[i] = actionParameters_[i].finishBuild(buildEnvironment) ;
		}
		
		return actionDef_.doCreateFinal(parameterExpressions) ;
	}
}
