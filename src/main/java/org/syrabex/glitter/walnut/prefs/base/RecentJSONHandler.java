/*
 * Routes JSON scalar members into the target node's pending fileName when isFileNameTagged accepts
 * the member name, turning numbers and booleans into text with String.valueOf and JSON null into a
 * null name. Values go through setFileNameValue, so listeners hear each change and nothing is
 * committed. Nested arrays and objects are not read: both quiet adders return null.
 */
package org.syrabex.glitter.walnut.prefs.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class RecentJSONHandler implements JSONStyleObject
{
	private final RecentData target_;

	public RecentJSONHandler(RecentData target)
	{
		target_ = target;
	}

	private final boolean isFileNameTagged(String name)
	{
		return false;
	}

	public final void addIntMember(String name, long value)
	{
		if (isFileNameTagged(name))
		{
			target_.setFileNameValue(String.valueOf(value));
			return;
		}
	}

	public final void addRealMember(String name, double value)
	{
		if (isFileNameTagged(name))
		{
			target_.setFileNameValue(String.valueOf(value));
			return;
		}
	}

	public final void addStringMember(String name, String value)
	{
		if (isFileNameTagged(name))
		{
			target_.setFileNameValue(value);
			return;
		}
	}

	public final void addBooleanMember(String name, boolean value)
	{
		if (isFileNameTagged(name))
		{
			target_.setFileNameValue(String.valueOf(value));
			return;
		}
	}

	/**
	 * A null name is allowed here; setFileNameValue compares with the null-tolerant match.
	 */
	public final void addNullMember(String name)
	{
		if (isFileNameTagged(name))
		{
			target_.setFileNameValue(null);
			return;
		}
	}

	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
	{
		return null;
	}

	public final JSONStyleObject addObjectMemberQuiet(String name)
	{
		return null;
	}
}
