/*
 * Stores, for each action parameter slot, either a dynamic expression or a scene index. Both
 * arrays share one size and are addressed by ActionParameterIndex.getIndex(). The setters fill the
 * slots, and requestActionInput asks a stored expression to deliver its value to a target through
 * a callback.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.script.lang.expression.DynamicExpressionTargetI;
import org.syrabex.glitter.trigger.ActionParameterIndex;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public class ExecuteActionInputs
{
	private final BPDynamicExpressionI[] actionInputStore_;
	private final SceneIndex[] sceneIndexInputs_;
	
	public ExecuteActionInputs(int numberOfInputs)
	{
		actionInputStore_ = new BPDynamicExpressionI[numberOfInputs];
		sceneIndexInputs_ = new SceneIndex[numberOfInputs];
	}

	public void setActionInput(ActionParameterIndex actionIndex,BPDynamicExpressionI action)
	{
		actionInputStore_[ actionIndex.getIndex() ] = action;
	}

	public void setSceneInput(ActionParameterIndex actionIndex,SceneIndex scene)
	{
		sceneIndexInputs_[ actionIndex.getIndex() ] = scene;
	}
	
	/**
	 * The slot must already hold an expression, or this throws NullPointerException; an
	 * AlgorithmHaltedException from the expression passes straight to the caller.
	 */
	public void requestActionInput(ActionParameterIndex actionIndex,DynamicExpressionTargetI target,AlgorithmCallback callback) throws AlgorithmHaltedException
	{
		actionInputStore_[ actionIndex.getIndex() ].requestValueBP(target, callback);
	}

	public BPDynamicExpressionI getActionInput(ActionParameterIndex actionIndex)
    {
	    return actionInputStore_[ actionIndex.getIndex() ];
    }

	public SceneIndex getSceneIndexInput(ActionParameterIndex actionIndex)
    {
	    return sceneIndexInputs_[actionIndex.getIndex()];
    }


	
}
