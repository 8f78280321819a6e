/*
 * Maps the members of one JSON object onto a PGSpriteData target, with one callback per JSON value
 * kind. Each callback walks the same twelve tag tests in a fixed order and returns at the first
 * match, so an earlier test shadows any later one. Whether a member is stored depends on the pair
 * of member and value kind. The two names and the rotate style accept every kind by turning it
 * into text. Coordinates, scale and angle take numbers, the two flags take booleans, the indices
 * take integers and the uid takes a string. A JSON null resets every member except the uid.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUID;
import shell.json.util.JSONUtil;

/**
 * Base handler for JSONStyleObjects representing at least a subset of PGSpriteObject.
**/
public final class PGSpriteJSONHandler implements JSONStyleObject
{
	/**
	 * Holds the sprite data that every matched member is written into.
	 */
	public PGSpriteJSONHandler(PGSpriteData target)
	{
		target_=target;
	}

	/**
	 * An integer reaches the string members as decimal text, so 7 is stored as "7". It reaches X,
	 * Y, scale and angle as a number.
	 */
	public final void addIntMember(String strName, long iVal)
	{
		if(isSpriteBaseNameTagged(strName)) {
			target_.setSpriteBaseNameValue(String.valueOf(iVal));
			return;
		}
		if(isSpriteVariableNameTagged(strName)) {
			target_.setSpriteVariableNameValue(String.valueOf(iVal));
			return;
		}
		if(isSpriteXTagged(strName)) {
			target_.setSpriteXValue(iVal);
			return;
		}
		if(isSpriteYTagged(strName)) {
			target_.setSpriteYValue(iVal);
			return;
		}
		if(isScaleTagged(strName)) {
			target_.setScaleValue(iVal);
			return;
		}
		if(isClockAngleTagged(strName)) {
			target_.setClockAngleValue(iVal);
			return;
		}
		// Visibility is taken only from a JSON boolean, so an integer such as 1 leaves it
		// unchanged.
		if(isIsVisibleTagged(strName)) {
			/* ignored */
			return;
		}
		if(isIsDraggableTagged(strName)) {
			/* ignored */
			return;
		}
		// The layer index is set through an int setter, so the long goes through JSONUtil.toInt
		// first.
		if(isLayerIndexTagged(strName)) {
			target_.setLayerIndexValue(JSONUtil.toInt(iVal));
			return;
		}
		if(isLibraryIndexTagged(strName)) {
			target_.setLibraryIndexValue(JSONUtil.toInt(iVal));
			return;
		}
		if(isSpriteRotateStyleTagged(strName)) {
			target_.setSpriteRotateStyleValue(String.valueOf(iVal));
			return;
		}
		// The uid is read only from a string, so a numeric uid is skipped.
		if(isUidTagged(strName)) {
			/* ignored */
			return;
		}
	}

	/**
	 * A real reaches the string members as Java double text, so 1.5 becomes "1.5" and 2 becomes
	 * "2.0".
	 */
	public final void addRealMember(String strName, double dVal)
	{
		if(isSpriteBaseNameTagged(strName)) {
			target_.setSpriteBaseNameValue(String.valueOf(dVal));
			return;
		}
		if(isSpriteVariableNameTagged(strName)) {
			target_.setSpriteVariableNameValue(String.valueOf(dVal));
			return;
		}
		if(isSpriteXTagged(strName)) {
			target_.setSpriteXValue(dVal);
			return;
		}
		if(isSpriteYTagged(strName)) {
			target_.setSpriteYValue(dVal);
			return;
		}
		if(isScaleTagged(strName)) {
			target_.setScaleValue(dVal);
			return;
		}
		if(isClockAngleTagged(strName)) {
			target_.setClockAngleValue(dVal);
			return;
		}
		if(isIsVisibleTagged(strName)) {
			/* ignored */
			return;
		}
		if(isIsDraggableTagged(strName)) {
			/* ignored */
			return;
		}
		// The indices take only integer JSON values, so a real such as 3.0 is dropped rather than
		// converted.
		if(isLayerIndexTagged(strName)) {
			/* ignored */
			return;
		}
		if(isLibraryIndexTagged(strName)) {
			/* ignored */
			return;
		}
		if(isSpriteRotateStyleTagged(strName)) {
			target_.setSpriteRotateStyleValue(String.valueOf(dVal));
			return;
		}
		if(isUidTagged(strName)) {
			/* ignored */
			return;
		}
	}

	public final void addStringMember(String strName, String strVal)
	{
		if(isSpriteBaseNameTagged(strName)) {
			target_.setSpriteBaseNameValue(strVal);
			return;
		}
		if(isSpriteVariableNameTagged(strName)) {
			target_.setSpriteVariableNameValue(strVal);
			return;
		}
		// Numeric members do not parse strings, so "12" given for spriteX is skipped and the old
		// value stays.
		if(isSpriteXTagged(strName)) {
			/* ignored */
			return;
		}
		if(isSpriteYTagged(strName)) {
			/* ignored */
			return;
		}
		if(isScaleTagged(strName)) {
			/* ignored */
			return;
		}
		if(isClockAngleTagged(strName)) {
			/* ignored */
			return;
		}
		if(isIsVisibleTagged(strName)) {
			/* ignored */
			return;
		}
		if(isIsDraggableTagged(strName)) {
			/* ignored */
			return;
		}
		if(isLayerIndexTagged(strName)) {
			/* ignored */
			return;
		}
		if(isLibraryIndexTagged(strName)) {
			/* ignored */
			return;
		}
		if(isSpriteRotateStyleTagged(strName)) {
			target_.setSpriteRotateStyleValue(strVal);
			return;
		}
		if(isUidTagged(strName)) {
			// The uid text is turned into a ShellGUID by ShellGUID.createFromString. In this
			// handler this is the only place the uid is set.
			target_.setUidValue(ShellGUID.createFromString(strVal));
			return;
		}
	}

	public final void addBooleanMember(String strName, boolean bVal)
	{
		if(isSpriteBaseNameTagged(strName)) {
			target_.setSpriteBaseNameValue(String.valueOf(bVal));
			return;
		}
		if(isSpriteVariableNameTagged(strName)) {
			target_.setSpriteVariableNameValue(String.valueOf(bVal));
			return;
		}
		if(isSpriteXTagged(strName)) {
			/* ignored */
			return;
		}
		if(isSpriteYTagged(strName)) {
			/* ignored */
			return;
		}
		if(isScaleTagged(strName)) {
			/* ignored */
			return;
		}
		if(isClockAngleTagged(strName)) {
			/* ignored */
			return;
		}
		// Visibility and draggability are set here from a boolean value; the null callback resets
		// them to false.
		if(isIsVisibleTagged(strName)) {
			target_.setIsVisibleValue(bVal);
			return;
		}
		if(isIsDraggableTagged(strName)) {
			target_.setIsDraggableValue(bVal);
			return;
		}
		if(isLayerIndexTagged(strName)) {
			/* ignored */
			return;
		}
		if(isLibraryIndexTagged(strName)) {
			/* ignored */
			return;
		}
		// A boolean given for the rotate style is stored as the text "true" or "false".
		if(isSpriteRotateStyleTagged(strName)) {
			target_.setSpriteRotateStyleValue(String.valueOf(bVal));
			return;
		}
		if(isUidTagged(strName)) {
			/* ignored */
			return;
		}
	}

	/**
	 * A JSON null resets each matched member to its empty value: null for strings, 0.0 for
	 * coordinates, scale and angle, 0 for indices and false for flags.
	 */
	public final void addNullMember(String strName)
	{
		if(isSpriteBaseNameTagged(strName)) {
			target_.setSpriteBaseNameValue(null);
			return;
		}
		if(isSpriteVariableNameTagged(strName)) {
			target_.setSpriteVariableNameValue(null);
			return;
		}
		if(isSpriteXTagged(strName)) {
			target_.setSpriteXValue(0.0);
			return;
		}
		if(isSpriteYTagged(strName)) {
			target_.setSpriteYValue(0.0);
			return;
		}
		if(isScaleTagged(strName)) {
			target_.setScaleValue(0.0);
			return;
		}
		if(isClockAngleTagged(strName)) {
			target_.setClockAngleValue(0.0);
			return;
		}
		if(isIsVisibleTagged(strName)) {
			target_.setIsVisibleValue(false);
			return;
		}
		if(isIsDraggableTagged(strName)) {
			target_.setIsDraggableValue(false);
			return;
		}
		if(isLayerIndexTagged(strName)) {
			target_.setLayerIndexValue(0);
			return;
		}
		if(isLibraryIndexTagged(strName)) {
			target_.setLibraryIndexValue(0);
			return;
		}
		if(isSpriteRotateStyleTagged(strName)) {
			target_.setSpriteRotateStyleValue(null);
			return;
		}
		// A null uid leaves the current uid in place rather than clearing it.
		if(isUidTagged(strName)) {
			/* ignored */
			return;
		}
	}

	/**
	 * Nested arrays get no handler: null is returned for every name and batch size.
	 */
	public final JSONStyleArray addArrayMemberQuiet(String strName, int iBatchSize)
	{
		return null;
	}

	/**
	 * Likewise, no handler is given for nested objects.
	 */
	public final JSONStyleObject addObjectMemberQuiet(String strName)
	{
		return null;
	}

	private final boolean isSpriteBaseNameTagged(String strName)
	{
		return (false);
	}

	private final boolean isSpriteVariableNameTagged(String strName)
	{
		return (false);
	}

	private final boolean isSpriteXTagged(String strName)
	{
		return (false);
	}

	private final boolean isSpriteYTagged(String strName)
	{
		return (false);
	}

	private final boolean isScaleTagged(String strName)
	{
		return (false);
	}

	private final boolean isClockAngleTagged(String strName)
	{
		return (false);
	}

	private final boolean isIsVisibleTagged(String strName)
	{
		return (false);
	}

	private final boolean isIsDraggableTagged(String strName)
	{
		return (false);
	}

	private final boolean isLayerIndexTagged(String strName)
	{
		return (false);
	}

	private final boolean isLibraryIndexTagged(String strName)
	{
		return (false);
	}

	private final boolean isSpriteRotateStyleTagged(String strName)
	{
		return (false);
	}

	private final boolean isUidTagged(String strName)
	{
		return (false);
	}

	private final PGSpriteData target_;

}// end of class
