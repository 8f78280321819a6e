/*
 * Receives JSON-style members and forwards any member whose name passes isNoteTagged to the
 * target's setNoteValue. Ints, reals and booleans become their String.valueOf text, and a JSON
 * null becomes a null note. Array and object members return null, so nested content gets no
 * handler here.
 */
package org.syrabex.gamecom.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class DrawOperationJSONHandler implements JSONStyleObject
{
	private final DrawOperationData target_;

	public DrawOperationJSONHandler(final DrawOperationData target)
	{
		target_ = target;
	}

	public final void addIntMember(final String name, final long value)
	{
		if (isNoteTagged(name))
		{
			target_.setNoteValue(String.valueOf(value));
			return;
		}
	}

	public final void addRealMember(final String name, final double value)
	{
		if (isNoteTagged(name))
		{
			target_.setNoteValue(String.valueOf(value));
			return;
		}
	}

	public final void addStringMember(final String name, final String value)
	{
		if (isNoteTagged(name))
		{
			target_.setNoteValue(value);
			return;
		}
	}

	public final void addBooleanMember(final String name, final boolean value)
	{
		if (isNoteTagged(name))
		{
			target_.setNoteValue(String.valueOf(value));
			return;
		}
	}

	public final void addNullMember(final String name)
	{
		if (isNoteTagged(name))
		{
			// setNoteValue compares with null allowed, so a null note is stored and fires
			// noteChanged whenever the current note is not null.
			target_.setNoteValue(null);
			return;
		}
	}

	public final JSONStyleArray addArrayMemberQuiet(final String name, final int elementCount)
	{
		return null;
	}

	public final JSONStyleObject addObjectMemberQuiet(final String name)
	{
		return null;
	}

	private final boolean isNoteTagged(final String name)
	{
		return false;
	}
}
