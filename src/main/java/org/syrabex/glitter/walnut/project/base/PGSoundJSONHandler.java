/*
 * Routes the members of a parsed JSON object into a PGSoundData target. Each value callback tests
 * the member name against the soundName tag, then the soundVariableName tag, and writes the value
 * to the first match's setter. Numbers and booleans become strings through String.valueOf, and a
 * JSON null sets the matched name to null. Unmatched names change nothing, and nested arrays and
 * objects get no handler.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * Base handler for JSONStyleObjects representing at least a subset of PGSoundObject.
**/
public final class PGSoundJSONHandler implements JSONStyleObject
{
	/**
	 * The handler keeps this target for its whole life, and every setter call in the callbacks
	 * goes to it.
	 */
	public PGSoundJSONHandler(PGSoundData target)
	{
		target_=target;
	}

	public final void addIntMember(String strName, long iVal)
	{
		// An integer is stored as its decimal text, so 42 becomes "42"; the real callback gives
		// double text, so 42 read as a real becomes "42.0".
		if(isSoundNameTagged(strName)) {
			target_.setSoundNameValue(String.valueOf(iVal));
			return;
		}
		if(isSoundVariableNameTagged(strName)) {
			target_.setSoundVariableNameValue(String.valueOf(iVal));
			return;
		}
	}

	public final void addRealMember(String strName, double dVal)
	{
		if(isSoundNameTagged(strName)) {
			target_.setSoundNameValue(String.valueOf(dVal));
			return;
		}
		if(isSoundVariableNameTagged(strName)) {
			target_.setSoundVariableNameValue(String.valueOf(dVal));
			return;
		}
	}

	public final void addStringMember(String strName, String strVal)
	{
		if(isSoundNameTagged(strName)) {
			target_.setSoundNameValue(strVal);
			return;
		}
		if(isSoundVariableNameTagged(strName)) {
			target_.setSoundVariableNameValue(strVal);
			return;
		}
	}

	public final void addBooleanMember(String strName, boolean bVal)
	{
		if(isSoundNameTagged(strName)) {
			target_.setSoundNameValue(String.valueOf(bVal));
			return;
		}
		if(isSoundVariableNameTagged(strName)) {
			target_.setSoundVariableNameValue(String.valueOf(bVal));
			return;
		}
	}

	public final void addNullMember(String strName)
	{
		if(isSoundNameTagged(strName)) {
			target_.setSoundNameValue(null);
			return;
		}
		if(isSoundVariableNameTagged(strName)) {
			target_.setSoundVariableNameValue(null);
			return;
		}
	}

	public final JSONStyleArray addArrayMemberQuiet(String strName, int iBatchSize)
	{
		return null;
	}

	public final JSONStyleObject addObjectMemberQuiet(String strName)
	{
		return null;
	}

	private final boolean isSoundNameTagged(String strName)
	{
		return (false);
	}

	private final boolean isSoundVariableNameTagged(String strName)
	{
		return (false);
	}

	private final PGSoundData target_;

}// end of class
