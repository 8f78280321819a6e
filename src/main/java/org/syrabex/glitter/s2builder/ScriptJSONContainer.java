/*
 * Receives finished script JSON blocks through one method that implementations supply.
 */
package org.syrabex.glitter.s2builder;

import org.syrabex.glitter.walnut.json.base.S2ScriptBaseJSONBlock;

public interface ScriptJSONContainer
{
	void addScriptJSON(
		S2ScriptBaseJSONBlock script);
}
