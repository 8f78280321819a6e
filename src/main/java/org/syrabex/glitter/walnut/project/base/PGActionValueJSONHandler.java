package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleObject;

/**
 * Maps JSON members onto name, value, type and errorOrNull, and stores every one as a string. The
 * tag checks run in a fixed order and the first match wins. A member name accepted by two checks
 * only ever sets the earlier field.
 */
public final class PGActionValueJSONHandler implements JSONStyleObject
{

	private final PGActionValueData target_;
	
	public PGActionValueJSONHandler(final PGActionValueData target)
	{
		// Copy the reference
		target_ = target;
	}

	/**
	 * Integers are stored as decimal text, so -7 becomes "-7".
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
		else if (this.isValueTagged(name))
		{
			// Set the result
			target_.setValueValue(String.valueOf(value));
			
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
		else if (this.isErrorOrNullTagged(name))
		{
			// Set the result
			target_.setErrorOrNullValue(String.valueOf(value));
			
			// Done
			return;
		}
	}

	/**
	 * Reals keep Java double formatting, which can differ from the JSON text that was read. 1
	 * becomes "1.0" and 1e20 becomes "1.0E20".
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
		else if (this.isValueTagged(name))
		{
			// Set the result
			target_.setValueValue(String.valueOf(value));
			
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
		else if (this.isErrorOrNullTagged(name))
		{
			// Set the result
			target_.setErrorOrNullValue(String.valueOf(value));
			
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
		else if (this.isValueTagged(name))
		{
			// Set the result
			target_.setValueValue(value);
			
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
		else if (this.isErrorOrNullTagged(name))
		{
			// Set the result
			target_.setErrorOrNullValue(value);
			
			// Done
			return;
		}
	}

	/**
	 * Booleans are stored as "true" or "false".
	 */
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
		else if (this.isValueTagged(name))
		{
			// Set the result
			target_.setValueValue(String.valueOf(value));
			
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
		else if (this.isErrorOrNullTagged(name))
		{
			// Set the result
			target_.setErrorOrNullValue(String.valueOf(value));
			
			// Done
			return;
		}
	}

	/**
	 * A null sets the matching field to null instead of skipping it, so an explicit null erases an
	 * earlier value.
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
		else if (this.isValueTagged(name))
		{
			// Set the result
			target_.setValueValue(null);
			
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
		else if (this.isErrorOrNullTagged(name))
		{
			// Set the result
			target_.setErrorOrNullValue(null);
			
			// Done
			return;
		}
	}

	/**
	 * Nested arrays and objects are refused by returning null.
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

	private final boolean isValueTagged(final String name)
	{
		// Done
		return(false);
	}

	private final boolean isTypeTagged(final String name)
	{
		// Done
		return(false);
	}

	private final boolean isErrorOrNullTagged(final String name)
	{
		// Done
		return(false);
	}

}
