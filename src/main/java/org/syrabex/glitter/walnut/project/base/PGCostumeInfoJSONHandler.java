package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleObject;
import shell.base.ShellGUID;
import shell.json.util.JSONUtil;

/**
 * Reads costume info members, and each field accepts only certain JSON kinds. A member of the
 * wrong kind is still matched and then ignored. It keeps the earlier value and does not fall
 * through to another field.
 */
public final class PGCostumeInfoJSONHandler implements JSONStyleObject
{

	private final PGCostumeInfoData target_;
	
	public PGCostumeInfoJSONHandler(final PGCostumeInfoData target)
	{
		// Copy the reference
		target_ = target;
	}

	/**
	 * Integer centre values are widened to double. Width and height go through JSONUtil.toInt
	 * because their setters take an int, while the parser supplies a long.
	 */
	public final void addIntMember(final String name, final long value)
	{
		// Handle
		if (this.isCostumeNameTagged(name))
		{
			// Set the result
			target_.setCostumeNameValue(String.valueOf(value));
			
			// Done
			return;
		}
		else if (this.isCostumeVariableNameTagged(name))
		{
			// Set the result
			target_.setCostumeVariableNameValue(String.valueOf(value));
			
			// Done
			return;
		}
		else if (this.isCenterXInImageTagged(name))
		{
			// Set the result
			target_.setCenterXInImageValue((double)value);
			
			// Done
			return;
		}
		else if (this.isCenterYInImageTagged(name))
		{
			// Set the result
			target_.setCenterYInImageValue((double)value);
			
			// Done
			return;
		}
		else if (this.isMaximumWidthTagged(name))
		{
			// Set the result
			target_.setMaximumWidthValue(JSONUtil.toInt(value));
			
			// Done
			return;
		}
		else if (this.isMaximumHeightTagged(name))
		{
			// Set the result
			target_.setMaximumHeightValue(JSONUtil.toInt(value));
			
			// Done
			return;
		}
		else if (this.isUidTagged(name))
		{
			// Done
			return;
		}
	}

	/**
	 * Reals are taken for the centre coordinates only. A real width or height such as 12.5 is
	 * ignored, not truncated to 12.
	 */
	public final void addRealMember(final String name, final double value)
	{
		// Handle
		if (this.isCostumeNameTagged(name))
		{
			// Set the result
			target_.setCostumeNameValue(String.valueOf(value));
			
			// Done
			return;
		}
		else if (this.isCostumeVariableNameTagged(name))
		{
			// Set the result
			target_.setCostumeVariableNameValue(String.valueOf(value));
			
			// Done
			return;
		}
		else if (this.isCenterXInImageTagged(name))
		{
			// Set the result
			target_.setCenterXInImageValue(value);
			
			// Done
			return;
		}
		else if (this.isCenterYInImageTagged(name))
		{
			// Set the result
			target_.setCenterYInImageValue(value);
			
			// Done
			return;
		}
		else if (this.isMaximumWidthTagged(name))
		{
			// Done
			return;
		}
		else if (this.isMaximumHeightTagged(name))
		{
			// Done
			return;
		}
		else if (this.isUidTagged(name))
		{
			// Done
			return;
		}
	}

	/**
	 * The uid is taken only from a string, parsed by ShellGUID.createFromString. Numeric fields
	 * given as strings, such as "3", are not parsed and are ignored.
	 */
	public final void addStringMember(final String name, final String value)
	{
		// Handle
		if (this.isCostumeNameTagged(name))
		{
			// Set the result
			target_.setCostumeNameValue(value);
			
			// Done
			return;
		}
		else if (this.isCostumeVariableNameTagged(name))
		{
			// Set the result
			target_.setCostumeVariableNameValue(value);
			
			// Done
			return;
		}
		else if (this.isCenterXInImageTagged(name))
		{
			// Done
			return;
		}
		else if (this.isCenterYInImageTagged(name))
		{
			// Done
			return;
		}
		else if (this.isMaximumWidthTagged(name))
		{
			// Done
			return;
		}
		else if (this.isMaximumHeightTagged(name))
		{
			// Done
			return;
		}
		else if (this.isUidTagged(name))
		{
			// Set the result
			target_.setUidValue(ShellGUID.createFromString(value));
			
			// Done
			return;
		}
	}

	/**
	 * Booleans only set the two name fields, as "true" or "false"; every other tagged field
	 * ignores them.
	 */
	public final void addBooleanMember(final String name, final boolean value)
	{
		// Handle
		if (this.isCostumeNameTagged(name))
		{
			// Set the result
			target_.setCostumeNameValue(String.valueOf(value));
			
			// Done
			return;
		}
		else if (this.isCostumeVariableNameTagged(name))
		{
			// Set the result
			target_.setCostumeVariableNameValue(String.valueOf(value));
			
			// Done
			return;
		}
		else if (this.isCenterXInImageTagged(name))
		{
			// Done
			return;
		}
		else if (this.isCenterYInImageTagged(name))
		{
			// Done
			return;
		}
		else if (this.isMaximumWidthTagged(name))
		{
			// Done
			return;
		}
		else if (this.isMaximumHeightTagged(name))
		{
			// Done
			return;
		}
		else if (this.isUidTagged(name))
		{
			// Done
			return;
		}
	}

	/**
	 * A null clears the name fields and sets the numeric fields to zero. A null uid keeps the
	 * current value.
	 */
	public final void addNullMember(final String name)
	{
		// Handle
		if (this.isCostumeNameTagged(name))
		{
			// Set the result
			target_.setCostumeNameValue(null);
			
			// Done
			return;
		}
		else if (this.isCostumeVariableNameTagged(name))
		{
			// Set the result
			target_.setCostumeVariableNameValue(null);
			
			// Done
			return;
		}
		else if (this.isCenterXInImageTagged(name))
		{
			// Set the result
			target_.setCenterXInImageValue(0.0);// Is this correct??
			
			// Done
			return;
		}
		else if (this.isCenterYInImageTagged(name))
		{
			// Set the result
			target_.setCenterYInImageValue(0.0);// Is this correct??
			
			// Done
			return;
		}
		else if (this.isMaximumWidthTagged(name))
		{
			// Set the result
			target_.setMaximumWidthValue(0);// Is this correct??
			
			// Done
			return;
		}
		else if (this.isMaximumHeightTagged(name))
		{
			// Set the result
			target_.setMaximumHeightValue(0);// Is this correct??
			
			// Done
			return;
		}
		else if (this.isUidTagged(name))
		{
			// Done
			return;
		}
	}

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

	private final boolean isCostumeNameTagged(final String name)
	{
		// Done
		return(false);
	}

	private final boolean isCostumeVariableNameTagged(final String name)
	{
		// Done
		return(false);
	}

	/**
	 * Either "centerXInImage" or "originX" sets the horizontal centre. The name must not be null,
	 * since equals is called on it.
	 */
	private final boolean isCenterXInImageTagged(final String name)
	{
		// Handle
		if (name.equals("centerXInImage"))
		{
			// Done
			return(true);
		}
		else if (name.equals("originX"))
		{
			// Done
			return(true);
		}
		
		// Done
		return(false);
	}

	/**
	 * Either "centerYInImage" or "originY" sets the vertical centre; the name must not be null
	 * here either.
	 */
	private final boolean isCenterYInImageTagged(final String name)
	{
		// Handle
		if (name.equals("centerYInImage"))
		{
			// Done
			return(true);
		}
		else if (name.equals("originY"))
		{
			// Done
			return(true);
		}
		
		// Done
		return(false);
	}

	private final boolean isMaximumWidthTagged(final String name)
	{
		// Done
		return(false);
	}

	private final boolean isMaximumHeightTagged(final String name)
	{
		// Done
		return(false);
	}

	private final boolean isUidTagged(final String name)
	{
		// Done
		return(false);
	}

}
