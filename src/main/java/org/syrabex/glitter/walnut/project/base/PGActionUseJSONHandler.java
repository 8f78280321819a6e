/*
 * Receives the members of a parsed JSON object through the JSONStyleObject callbacks and passes
 * the one taken as the action ID to a PGActionUseData. Each scalar callback first asks
 * isActionIDTagged whether the member name matches. Only then does it turn the value into a string
 * with String.valueOf, so 42 becomes "42" and true becomes "true", and pass it to
 * setActionIDValue. Names that don't match are ignored.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleObject;

public final class PGActionUseJSONHandler implements JSONStyleObject
{

	/**
	 * The caller's object, held by reference, so each setter call changes it directly.
	 */
	private final PGActionUseData target_;
	
	public PGActionUseJSONHandler(final PGActionUseData target)
	{
		// Copy the reference
		target_ = target;
	}

	public final void addIntMember(final String name, final long value)
	{
		// Handle
		if (this.isActionIDTagged(name))
		{
			// Set the result
			target_.setActionIDValue(String.valueOf(value));
			
			// Done
			return;
		}
	}

	public final void addRealMember(final String name, final double value)
	{
		// Handle
		if (this.isActionIDTagged(name))
		{
			// Set the result
			target_.setActionIDValue(String.valueOf(value));
			
			// Done
			return;
		}
	}

	public final void addStringMember(final String name, final String value)
	{
		// Handle
		if (this.isActionIDTagged(name))
		{
			// Set the result
			target_.setActionIDValue(value);
			
			// Done
			return;
		}
	}

	public final void addBooleanMember(final String name, final boolean value)
	{
		// Handle
		if (this.isActionIDTagged(name))
		{
			// Set the result
			target_.setActionIDValue(String.valueOf(value));
			
			// Done
			return;
		}
	}

	/**
	 * A JSON null sets the action ID to a Java null, not to the text "null".
	 */
	public final void addNullMember(final String name)
	{
		// Handle
		if (this.isActionIDTagged(name))
		{
			// Set the result
			target_.setActionIDValue(null);
			
			// Done
			return;
		}
	}

	/**
	 * Offers no nested handler for array members, whatever the name or element count.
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

	private final boolean isActionIDTagged(final String name)
	{
		// Done
		return(false);
	}


}
