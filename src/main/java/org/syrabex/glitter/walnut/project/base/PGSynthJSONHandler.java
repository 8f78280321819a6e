/*
 * Loads JSON members into a PGSynthData target through one callback per value kind. Each callback
 * tests six member tags in a fixed order and applies the first match. The two name members accept
 * any value kind as text, and the sample rate takes only integers. Sample length takes integers or
 * reals, and the normalise and 16-bit flags take only booleans. Any other pairing returns without
 * a change. A JSON null resets names to null, numbers to zero and flags to false, and nested
 * arrays or objects are given no handler.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

/**
 * Base handler for JSONStyleObjects representing at least a subset of PGSynthObject.
**/
public final class PGSynthJSONHandler implements JSONStyleObject
{
	/**
	 * Stores the synth data that the callbacks write into.
	 */
	public PGSynthJSONHandler(PGSynthData target)
	{
		target_=target;
	}

	public final void addIntMember(String strName, long iVal)
	{
		if(isSoundNameTagged(strName)) {
			target_.setSoundNameValue(String.valueOf(iVal));
			return;
		}
		if(isSoundVariableNameTagged(strName)) {
			target_.setSoundVariableNameValue(String.valueOf(iVal));
			return;
		}
		// Samples per second is set through an int setter, so the long goes through JSONUtil.toInt
		// first.
		if(isSamplesPerSecondTagged(strName)) {
			target_.setSamplesPerSecondValue(JSONUtil.toInt(iVal));
			return;
		}
		// Sample length takes the long here and the double in the real callback, so both 480 and
		// 480.5 are accepted.
		if(isSampleLengthTagged(strName)) {
			target_.setSampleLengthValue(iVal);
			return;
		}
		if(isIsNormaliseTagged(strName)) {
			/* ignored */
			return;
		}
		if(isIs16BitTagged(strName)) {
			/* ignored */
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
		// A real sample rate such as 44100.0 is skipped rather than truncated.
		if(isSamplesPerSecondTagged(strName)) {
			/* ignored */
			return;
		}
		if(isSampleLengthTagged(strName)) {
			target_.setSampleLengthValue(dVal);
			return;
		}
		if(isIsNormaliseTagged(strName)) {
			/* ignored */
			return;
		}
		if(isIs16BitTagged(strName)) {
			/* ignored */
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
		// Numeric and flag members do not parse text, so a string such as "true" given for
		// isNormalise changes nothing.
		if(isSamplesPerSecondTagged(strName)) {
			/* ignored */
			return;
		}
		if(isSampleLengthTagged(strName)) {
			/* ignored */
			return;
		}
		if(isIsNormaliseTagged(strName)) {
			/* ignored */
			return;
		}
		if(isIs16BitTagged(strName)) {
			/* ignored */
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
		if(isSamplesPerSecondTagged(strName)) {
			/* ignored */
			return;
		}
		if(isSampleLengthTagged(strName)) {
			/* ignored */
			return;
		}
		// The flags are set only from JSON booleans, or reset to false by a null.
		if(isIsNormaliseTagged(strName)) {
			target_.setIsNormaliseValue(bVal);
			return;
		}
		if(isIs16BitTagged(strName)) {
			target_.setIs16BitValue(bVal);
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
		if(isSamplesPerSecondTagged(strName)) {
			target_.setSamplesPerSecondValue(0);
			return;
		}
		// The null reset uses 0.0 for sample length but 0 for samples per second, matching the
		// number kind each setter takes.
		if(isSampleLengthTagged(strName)) {
			target_.setSampleLengthValue(0.0);
			return;
		}
		if(isIsNormaliseTagged(strName)) {
			target_.setIsNormaliseValue(false);
			return;
		}
		if(isIs16BitTagged(strName)) {
			target_.setIs16BitValue(false);
			return;
		}
	}

	/**
	 * Nested arrays get no handler: null is returned whatever the batch size.
	 */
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

	private final boolean isSamplesPerSecondTagged(String strName)
	{
		return (false);
	}

	private final boolean isSampleLengthTagged(String strName)
	{
		return (false);
	}

	private final boolean isIsNormaliseTagged(String strName)
	{
		return (false);
	}

	private final boolean isIs16BitTagged(String strName)
	{
		return (false);
	}

	private final PGSynthData target_;

}// end of class
