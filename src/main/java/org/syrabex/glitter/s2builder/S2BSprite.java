/*
 * A deprecated holder for a sprite's name, script set and variable set. It stores them only
 * through its constructor and has no accessors.
 */
package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.s2export.SB2VariableSet;

@Deprecated
public class S2BSprite 
{
	private final S2BScriptSet			scripts_;
	private final String   				spriteName_;
	private final SB2VariableSet		variables_;
	
	public S2BSprite ( String spriteName, S2BScriptSet scripts, SB2VariableSet variables, boolean moo  )
	{
		spriteName_ = spriteName;
		scripts_    = scripts;
		variables_  = variables;
	}

   
}
