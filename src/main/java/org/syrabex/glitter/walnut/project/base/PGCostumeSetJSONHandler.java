/*
 * Implements the JSONStyleObject callbacks for a PGCostumeSetData by ignoring every member. The
 * scalar callbacks return at once, and the array and object callbacks return null, so no nested
 * handler is offered.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleObject;

public final class PGCostumeSetJSONHandler implements JSONStyleObject
{

	private final PGCostumeSetData target_;
	
	public PGCostumeSetJSONHandler(final PGCostumeSetData target)
	{
		// Copy the reference
		target_ = target;
	}

	/**
	 * Scalar members of any type and name are dropped without touching target_.
	 */
	public final void addIntMember(final String name, final long value)
	{
		// Done
		return;
	}

	public final void addRealMember(final String name, final double value)
	{
		// Done
		return;
	}

	public final void addStringMember(final String name, final String value)
	{
		// Done
		return;
	}

	public final void addBooleanMember(final String name, final boolean value)
	{
		// Done
		return;
	}

	public final void addNullMember(final String name)
	{
		// Done
		return;
	}

	/**
	 * Returns null for any name and element count.
	 */
	public final shell.base.JSONStyleArray addArrayMemberQuiet(final String name, final int elementCount)
	{
		// Done
		return(null);
	}

	public final shell.base.JSONStyleObject addObjectMemberQuiet(final String name)
	{
		// Done
		return(null);
	}



}
