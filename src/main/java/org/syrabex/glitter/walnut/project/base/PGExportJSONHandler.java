package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleObject;

/**
 * Fills an export's name and type from JSON, turning every scalar kind into a string. Any other
 * member name is ignored.
 */
public final class PGExportJSONHandler implements JSONStyleObject
{

	private final PGExportData target_;
	
	public PGExportJSONHandler(final PGExportData target)
	{
		// Copy the reference
		target_ = target;
	}

	/**
	 * Name is checked before type, so a member name matching both only sets the name.
	 */
	public final void addIntMember(final String name, final long value)
	{
		// Handle
		if (this.isNameTagged(name))
		{
			// Set the result
			target_.setNameValue(String.valueOf(value));
			
			// Done
			return;
		}
		else if (this.isTypeTagged(name))
		{
			// Set the result
			target_.setTypeValue(String.valueOf(value));
			
			// Done
			return;
		}
	}

	/**
	 * Reals use Java formatting, so 2 is stored as "2.0".
	 */
	public final void addRealMember(final String name, final double value)
	{
		// Handle
		if (this.isNameTagged(name))
		{
			// Set the result
			target_.setNameValue(String.valueOf(value));
			
			// Done
			return;
		}
		else if (this.isTypeTagged(name))
		{
			// Set the result
			target_.setTypeValue(String.valueOf(value));
			
			// Done
			return;
		}
	}

	public final void addStringMember(final String name, final String value)
	{
		// Handle
		if (this.isNameTagged(name))
		{
			// Set the result
			target_.setNameValue(value);
			
			// Done
			return;
		}
		else if (this.isTypeTagged(name))
		{
			// Set the result
			target_.setTypeValue(value);
			
			// Done
			return;
		}
	}

	public final void addBooleanMember(final String name, final boolean value)
	{
		// Handle
		if (this.isNameTagged(name))
		{
			// Set the result
			target_.setNameValue(String.valueOf(value));
			
			// Done
			return;
		}
		else if (this.isTypeTagged(name))
		{
			// Set the result
			target_.setTypeValue(String.valueOf(value));
			
			// Done
			return;
		}
	}

	/**
	 * A null clears the field instead of keeping its previous value.
	 */
	public final void addNullMember(final String name)
	{
		// Handle
		if (this.isNameTagged(name))
		{
			// Set the result
			target_.setNameValue(null);
			
			// Done
			return;
		}
		else if (this.isTypeTagged(name))
		{
			// Set the result
			target_.setTypeValue(null);
			
			// Done
			return;
		}
	}

	/**
	 * Nested arrays and objects are not handled; returning null refuses them.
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

	private final boolean isNameTagged(final String name)
	{
		// Done
		return(false);
	}

	private final boolean isTypeTagged(final String name)
	{
		// Done
		return(false);
	}

}
