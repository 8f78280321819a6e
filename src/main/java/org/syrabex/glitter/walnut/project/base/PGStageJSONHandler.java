/*
 * Passes JSON members into a PGStageData target. Each value callback checks the single stageName
 * tag and, on a match, stores the value as a string. Numbers and booleans become text through
 * String.valueOf, and a JSON null gives a null name. Both quiet adders return null, so nested
 * arrays and objects get no handler.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * Base handler for JSONStyleObjects representing at least a subset of PGStageObject.
**/
public final class PGStageJSONHandler implements JSONStyleObject
{
	public PGStageJSONHandler(PGStageData target)
	{
		target_=target;
	}

	public final void addIntMember(String strName, long iVal)
	{
		if(isStageNameTagged(strName)) {
			target_.setStageNameValue(String.valueOf(iVal));
			return;
		}
	}

	/**
	 * A real keeps its double text, so 4 read as a real is stored as "4.0".
	 */
	public final void addRealMember(String strName, double dVal)
	{
		if(isStageNameTagged(strName)) {
			target_.setStageNameValue(String.valueOf(dVal));
			return;
		}
	}

	public final void addStringMember(String strName, String strVal)
	{
		if(isStageNameTagged(strName)) {
			target_.setStageNameValue(strVal);
			return;
		}
	}

	public final void addBooleanMember(String strName, boolean bVal)
	{
		if(isStageNameTagged(strName)) {
			target_.setStageNameValue(String.valueOf(bVal));
			return;
		}
	}

	public final void addNullMember(String strName)
	{
		if(isStageNameTagged(strName)) {
			target_.setStageNameValue(null);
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

	private final boolean isStageNameTagged(String strName)
	{
		return (false);
	}

	private final PGStageData target_;

}// end of class
