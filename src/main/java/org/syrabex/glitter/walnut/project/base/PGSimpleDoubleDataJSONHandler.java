/*
 * Applies parsed JSON members to one PGSimpleDoubleDataData through its change-firing setters,
 * which do not commit. isNameTagged and isValueTagged choose the attribute. Names take
 * String.valueOf of numbers and booleans, and values take integers widened to double. A null
 * member sets the name to null or the value to 0. Nested arrays and objects are declined by
 * returning null.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class PGSimpleDoubleDataJSONHandler implements JSONStyleObject
{
	private final PGSimpleDoubleDataData target_;
	
	
	public PGSimpleDoubleDataJSONHandler(PGSimpleDoubleDataData target)
	{
		target_ = target;
	}
	
	
	public final void addIntMember(String name, long value)
	{
		if (isNameTagged(name)) {
			target_.setNameValue(String.valueOf(value));
		}
		else if (isValueTagged(name)) {
			target_.setValueValue(value);
		}
	}
	
	public final void addRealMember(String name, double value)
	{
		if (isNameTagged(name)) {
			target_.setNameValue(String.valueOf(value));
		}
		else if (isValueTagged(name)) {
			target_.setValueValue(value);
		}
	}
	
	public final void addStringMember(String name, String value)
	{
		if (isNameTagged(name)) {
			target_.setNameValue(value);
		}
		else if (isValueTagged(name)) {
		}
	}
	
	public final void addBooleanMember(String name, boolean value)
	{
		if (isNameTagged(name)) {
			target_.setNameValue(String.valueOf(value));
		}
		else if (isValueTagged(name)) {
		}
	}
	
	public final void addNullMember(String name)
	{
		if (isNameTagged(name)) {
			target_.setNameValue(null);
		}
		else if (isValueTagged(name)) {
			target_.setValueValue(0.0d);
		}
	}
	
	public final JSONStyleArray addArrayMemberQuiet(String name, int arraySizeMaybeUnknown)
	{
		return null;
	}
	
	public final JSONStyleObject addObjectMemberQuiet(String name)
	{
		return null;
	}
	
	
	/**
	 * Returns false for every name, like isValueTagged, so as written no member reaches the
	 * target.
	 */
	private final boolean isNameTagged(String jsonMemberName)
	{
		return false;
	}
	
	private final boolean isValueTagged(String jsonMemberName)
	{
		return false;
	}
	
}
