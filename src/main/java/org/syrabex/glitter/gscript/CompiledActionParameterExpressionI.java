/*
 * Factories for action parameter builders that run when the blueprint is built. Each factory
 * captures a value source and an ActionParameterIndex. buildParameter then produces the concrete
 * input and stores it in ExecuteActionInputs at that index.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.glitter.blueprint.BPDynamicExpressionI;
import org.syrabex.glitter.blueprint.ExecuteActionInputs;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionI;
import org.syrabex.glitter.script.lang.expression.SceneExpressionI;
import org.syrabex.glitter.trigger.ActionParameterIndex;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public interface CompiledActionParameterExpressionI 
{

	/**
	 * Writes this parameter's input into actionInputs; it may evaluate against data and callback,
	 * which can halt the algorithm.
	 */
	void buildParameter(
			ExecuteActionInputs actionInputs,
			ExecuteBlueprintGeneralData data,
			AlgorithmCallback algorithmCallback
			) throws AlgorithmHaltedException;

	public static CompiledActionParameterExpressionI createDirectExpression(
			final DynamicExpressionI base,
			final ActionParameterIndex index
			)
	{
		return new CompiledActionParameterExpressionI()
		{
			
			@Override
			public void buildParameter(
					ExecuteActionInputs actionInputs,
					ExecuteBlueprintGeneralData data,
					AlgorithmCallback callback) throws AlgorithmHaltedException
			{
				// The dynamic expression is turned into its blueprint form only now, against the
				// current blueprint data.
				BPDynamicExpressionI built = base.createBPDynamic(data, callback);
				actionInputs.setActionInput(index, built);
			}
			
		};
	}

	public static CompiledActionParameterExpressionI createFixedString(
			final String value,
			final ActionParameterIndex index
			)
	{
		return new CompiledActionParameterExpressionI()
		{
			
			@Override
			public void buildParameter(
					ExecuteActionInputs actionInputs,
					ExecuteBlueprintGeneralData data,
					AlgorithmCallback callback
					)
							throws AlgorithmHaltedException
			{
				// A fixed string does not depend on data or callback; it is wrapped the same way
				// on every call.
				BPDynamicExpressionI built = BPDynamicExpressionI.createFixedString(value);
				actionInputs.setActionInput(index, built);
			}
			
		};
	}

	public static CompiledActionParameterExpressionI createSceneIndexExpression(
			final SceneExpressionI base,
			final ActionParameterIndex index
			)
	{
		return new CompiledActionParameterExpressionI()
		{
			
			@Override
			public void buildParameter(
					ExecuteActionInputs actionInputs,
					ExecuteBlueprintGeneralData data,
					AlgorithmCallback callback) throws AlgorithmHaltedException
			{
				// Scene parameters are computed as a SceneIndex and stored through setSceneInput,
				// not as a dynamic expression.
				SceneIndex built = base.calculateSceneIndex(data);
				actionInputs.setSceneInput(index, built);
			}
			
		};
	}
	
}
