/*
 * Declares read access to an object's name value, current costume index, and its arrays of
 * variable, script, sound, costume and list blocks; each array has a plain getter and a
 * NotNull-suffixed one.
 */
package org.syrabex.glitter.walnut.json.base;


public
interface	S2GeneralObjectJSONI
{
public abstract String
getObjectNameValue(
	);

public abstract int
getCurrentCostumeIndexValue(
	);

public abstract S2VariableJSONBlock[]
getVariablesValue(
	);
public abstract S2VariableJSONBlock[]
getVariablesValueNotNull(
	);
public abstract S2ScriptBaseJSONBlock[]
getScriptsValue(
	);
public abstract S2ScriptBaseJSONBlock[]
getScriptsValueNotNull(
	);
public abstract S2SoundJSONBlock[]
getSoundsValue(
	);
public abstract S2SoundJSONBlock[]
getSoundsValueNotNull(
	);
public abstract S2CostumeJSONBlock[]
getCostumesValue(
	);
public abstract S2CostumeJSONBlock[]
getCostumesValueNotNull(
	);
public abstract S2ListJSONBlock[]
getListsValue(
	);
public abstract S2ListJSONBlock[]
getListsValueNotNull(
	);


}
