/*
 * Turns one compiled action, made of its parameter expressions and its statement body, into
 * blueprint commands for either a scene sprite or a scene stage. Both entry points follow the same
 * order. They size an input store to the parameter count and create general execution data bound
 * to that store and the target command set. Then they build each parameter into the store and run
 * the statements against the same data.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.blueprint.BCommandSet;
import org.syrabex.glitter.blueprint.ExecuteActionInputs;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectData;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public class GActionBuild
{
	private final CompiledAppStatementI statements_ ;
	/**
	 * The array length sets the size of the input store created for each run.
	 */
	private final CompiledActionParameterExpressionI[] actionParameterExpressions_ ;
	
	public GActionBuild(CompiledAppStatementI statements, CompiledActionParameterExpressionI[] actionParameterExpressions)
	{
		statements_ = statements ;
		actionParameterExpressions_ = actionParameterExpressions ;
	}
	
	
	
	public void addStatementsSceneSprite(GlobalSceneSpriteIndex spriteIndex, BCommandSet actionCommandSet
			                    		 , ExecuteBlueprintProjectData data, GRuntimeEnvironmentI environment
			                    		 , AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
	{
		int length = actionParameterExpressions_.length ;
		
		ExecuteActionInputs actionInputs = new ExecuteActionInputs(length) ;
		
		ExecuteBlueprintGeneralData generalData = ExecuteBlueprintGeneralData.createSceneSpriteForActionBlock(spriteIndex, actionCommandSet, actionInputs, environment, data, data.createErrorOutput("Sprite Actions")) ;
		
		// Parameters are built in array order before the statements run, so the body executes with
		// every input already filled.
		for(int i = 0; i < length; i++)
		{
			actionParameterExpressions_[i].buildParameter(actionInputs, generalData, algorithmCallback) ;
		}
		
		statements_.executeToBlueprint(generalData, algorithmCallback) ;
	}
	
	
	public void addStatementsSceneStage(SceneIndex sceneIndex, BCommandSet actionCommandSet
			        			, ExecuteBlueprintProjectData data, GRuntimeEnvironmentI environment
			        			, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException
	{
		int length = actionParameterExpressions_.length ;
		
		ExecuteActionInputs actionInputs = new ExecuteActionInputs(length) ;
		
		// Same flow as the sprite version, except the data is bound to a scene index and its error
		// output is labelled for stage actions.
		ExecuteBlueprintGeneralData generalData = ExecuteBlueprintGeneralData.createSceneStageForActionBlock(sceneIndex, actionCommandSet, actionInputs, environment, data, data.createErrorOutput("Stage Actions")) ;
		
		for(int i = 0; i < length; i++)
		{
			actionParameterExpressions_[i].buildParameter(actionInputs, generalData, algorithmCallback) ;
		}
		
		statements_.executeToBlueprint(generalData, algorithmCallback) ;
		
	}
}
