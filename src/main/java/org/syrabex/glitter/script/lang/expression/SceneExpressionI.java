/*
 * Supplies the SceneIndex used during blueprint execution. It is either the constant ZERO_INDEX
 * (scene 0, object index 0) or a value fixed by createGivenValue. Neither ignores-or-uses issue
 * arises: both ignore the execution data.
 */
package org.syrabex.glitter.script.lang.expression;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.SceneIndex;

public interface SceneExpressionI
{
	public static final SceneExpressionI ZERO_INDEX = new SceneExpressionI()
	{
		@Override
		public SceneIndex calculateSceneIndex(final ExecuteBlueprintGeneralData data)
		{
			return new SceneIndex(0, new ObjectIndex(0));
		}
	};
	
	public SceneIndex calculateSceneIndex(final ExecuteBlueprintGeneralData data);
	
	public static SceneExpressionI createGivenValue(final SceneIndex value)
	{
		// A null value only prints a stack trace. The returned expression still yields null on
		// every call.
		if(value == null)
			Thread.dumpStack();
		return new SceneExpressionI()
		{
			@Override
			public SceneIndex calculateSceneIndex(final ExecuteBlueprintGeneralData data)
			{
				return value;
			}
		};
	}

}
