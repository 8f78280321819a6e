/*
 * Wraps a command JSON block, exposing its x, y and visibility and matching it against a sprite
 * name and a variable name.
 */
package org.syrabex.glitter.s2import;

import org.syrabex.glitter.walnut.json.base.S2CommandObjectJSONBlock;

public class Scratch2Command
{
	private S2CommandObjectJSONBlock baseJSON_;
	public Scratch2Command(S2CommandObjectJSONBlock baseJSON)
	{
		baseJSON_ = baseJSON;
	}
	
	public boolean isMatchingVariableCommand(String spriteName, String variableName)
	{
		// Matches only when the target equals the sprite name and the parameter equals the
		// variable name; both arguments must be non-null because equals is called on them.
		if(spriteName.equals(baseJSON_.getTargetValue()) && variableName.equals(baseJSON_.getParameterValue()))
		{
			return true;
		}
		return false;
	}
	
	public boolean isVisible()
	{
		return baseJSON_.getVisibleValue();
	}
	
	public double getX()
	{
		return baseJSON_.getXValue();
	}

	public double getY()
	{
		return baseJSON_.getYValue();
	}
}
