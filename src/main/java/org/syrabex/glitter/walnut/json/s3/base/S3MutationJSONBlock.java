/*
 * Holds a mutation entry's six properties and fills them from JSON-style callbacks by member name
 * or by array position. Five are strings (argument IDs, argument names, argument defaults,
 * procedure code and tag name) and one is the boolean warp flag. Positions run 0 argument IDs, 1
 * argument names, 2 warp, 3 argument defaults, 4 procedure code and 5 tag name, the same order
 * outputJSON writes them in. Number and null callbacks touch only the string fields; warp is set
 * from a boolean, or from a string compared case-insensitively with "true", and nested arrays or
 * objects are dropped. createDefault starts the strings empty and warp false, and prettyPrint
 * writes name = value lines.
 */
package org.syrabex.glitter.walnut.json.s3.base;

import org.syrabex.glitter.walnut.json.s3.support.Scratch3BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class S3MutationJSONBlock
	implements
		JSONStyleObject,
		JSONStyleArray

{

	/**
	 * Builder base fixed at construction and only handed back by getBuilderBase; the property
	 * callbacks do not use it.
	 */
	private final Scratch3BuilderBase builderBase_;
	
	// Active property

	private boolean active_ = true;

	// Properties

	// argumentids property

	private String argumentIDsValue_;
	
	// argumentnames property

	private String argumentNamesValue_;
	
	// warp property

	private boolean isWarpValue_;
	
	// argumentdefaults property

	private String argumentDefaultsValue_;
	
	// proccode property

	private String procCodeValue_;
	
	// tagName property

	private String tagNameValue_;
	
	/**
	 * Constructor. 
	 */
	
	public S3MutationJSONBlock(
		Scratch3BuilderBase builderBase,
		String argumentIDsValue,
		String argumentNamesValue,
		boolean isWarpValue,
		String argumentDefaultsValue,
		String procCodeValue,
		String tagNameValue)
	{
		super();
		
		// Arguments are stored exactly as given, in the same order as the parameter list.
		builderBase_ =
			builderBase;
		argumentIDsValue_ =
			argumentIDsValue;
		argumentNamesValue_ =
			argumentNamesValue;
		isWarpValue_ =
			isWarpValue;
		argumentDefaultsValue_ =
			argumentDefaultsValue;
		procCodeValue_ =
			procCodeValue;
		tagNameValue_ =
			tagNameValue;
	}
	
	/**
	 * Set all properties.
	 */
	
	public final void setAll(
		String argumentIDsValue,
		String argumentNamesValue,
		boolean isWarpValue,
		String argumentDefaultsValue,
		String procCodeValue,
		String tagNameValue)
	{
		// Overwrites all six properties at once and leaves the builder base and active flag as
		// they were.
		argumentIDsValue_ =
			argumentIDsValue;
		argumentNamesValue_ =
			argumentNamesValue;
		isWarpValue_ =
			isWarpValue;
		argumentDefaultsValue_ =
			argumentDefaultsValue;
		procCodeValue_ =
			procCodeValue;
		tagNameValue_ =
			tagNameValue;
	}

	/**
	 * Create a default object.
	 */
	
	public static final S3MutationJSONBlock createDefault(
		Scratch3BuilderBase builderBase)
	{
		// Empty strings for the five string properties and false for warp, so a default block
		// prints empty values and false.
		return new S3MutationJSONBlock(
			builderBase,
			"",
			"",
			false,
			"",
			"",
			"");
	}
	
	/**
	 * Set whether this "block" is active.
	 */
	
	public final void setIsActive(
		boolean active)
	{
		active_ =
			active;
	}
	
	/**
	 * Is this block active?
	 */
	
	public final boolean isActive()
	{
		return active_;
	}

	/**
	 * Check this object is valid.
	 */
	
	public final boolean isValid()
	{
		return true;
	}
	
	/**
	 * Output to a PrettyPrinter in structured JSON format.
	 */
	
	public final void outputJSON(
		PrettyPrinter pp)
	{
		// Separator tracker built with ", " over the same printer; each of the six members starts
		// with its newItem call.
		DelimiterTracker dt =
			new DelimiterTracker(
				", ",
				true,
				pp);
	
		pp.print(
			"{")
			.newLine()
			.increaseIndent();
			
		// Members go out in the fixed order argumentids, argumentnames, warp, argumentdefaults,
		// proccode, tagName. These keys are the exact strings the member callbacks match, so every
		// key this method writes is recognised by them.
		dt.newItem()
			.pstring(
				"argumentids")
			.print(
				": ")
			.pstring(
				argumentIDsValue_);
		
		dt.newItem()
			.pstring(
				"argumentnames")
			.print(
				": ")
			.pstring(
				argumentNamesValue_);
		
		// Warp is written with pboolean instead of pstring because it is the only boolean
		// property.
		dt.newItem()
			.pstring(
				"warp")
			.print(
				": ")
			.pboolean(
				isWarpValue_);
		
		dt.newItem()
			.pstring(
				"argumentdefaults")
			.print(
				": ")
			.pstring(
				argumentDefaultsValue_);
		
		dt.newItem()
			.pstring(
				"proccode")
			.print(
				": ")
			.pstring(
				procCodeValue_);
		
		dt.newItem()
			.pstring(
				"tagName")
			.print(
				": ")
			.pstring(
				tagNameValue_);
		
		pp.newLine()
			.decreaseIndent()
			.print("}");
	}
	
	/**
	 * Print in text format.
	 */
	
	public final void prettyPrint(
		PrettyPrinter pp)
	{
		// Text labels use the camel-case forms argumentIDs, isWarp and procCode rather than the
		// lower-case JSON keys, so the two outputs name the same fields differently.
		pp.print("argumentIDs")
			.print(" = ")
			.print(argumentIDsValue_)
			.newLine();

		pp.print("argumentNames")
			.print(" = ")
			.print(argumentNamesValue_)
			.newLine();

		pp.print("isWarp")
			.print(" = ")
			.pboolean(isWarpValue_)
			.newLine();

		pp.print("argumentDefaults")
			.print(" = ")
			.print(argumentDefaultsValue_)
			.newLine();

		pp.print("procCode")
			.print(" = ")
			.print(procCodeValue_)
			.newLine();

		pp.print("tagName")
			.print(" = ")
			.print(tagNameValue_)
			.newLine();

	}

	/**
	 * Get builder base.
	 */
	
	public final Scratch3BuilderBase getBuilderBase()
	{
		return builderBase_;
	}
	
	// -----------------------------------------------------------------
	//
	// JSONStyleObject methods.
	//
	// -----------------------------------------------------------------


	@Override
	public final void addIntMember(
		String name,
		long value)
	{
		// Integer members update only string properties. Matching is exact and case-sensitive, so
		// tagname is ignored while tagName matches. name must be non-null. Example: proccode with
		// 12 stores "12".
		if (name.equals("argumentids"))
		{
			argumentIDsValue_ =
				String.valueOf(value);
		}
		if (name.equals("argumentnames"))
		{
			argumentNamesValue_ =
				String.valueOf(value);
		}
		if (name.equals("argumentdefaults"))
		{
			argumentDefaultsValue_ =
				String.valueOf(value);
		}
		if (name.equals("proccode"))
		{
			procCodeValue_ =
				String.valueOf(value);
		}
		if (name.equals("tagName"))
		{
			tagNameValue_ =
				String.valueOf(value);
		}
	}

	@Override
	public final void addRealMember(
		String name,
		double value)
	{
		// Reals are stored as Java double text, so a value of 1 becomes "1.0"; warp is never set
		// from a number.
		if (name.equals("argumentids"))
		{
			argumentIDsValue_ =
				String.valueOf(value);
		}
		if (name.equals("argumentnames"))
		{
			argumentNamesValue_ =
				String.valueOf(value);
		}
		if (name.equals("argumentdefaults"))
		{
			argumentDefaultsValue_ =
				String.valueOf(value);
		}
		if (name.equals("proccode"))
		{
			procCodeValue_ =
				String.valueOf(value);
		}
		if (name.equals("tagName"))
		{
			tagNameValue_ =
				String.valueOf(value);
		}
	}

	@Override
	public final void addStringMember(
		String name,
		String value)
	{
		if (name.equals("argumentids"))
		{
			argumentIDsValue_ =
				value;
		}
		if (name.equals("argumentnames"))
		{
			argumentNamesValue_ =
				value;
		}
		if (name.equals("argumentdefaults"))
		{
			argumentDefaultsValue_ =
				value;
		}
		if (name.equals("proccode"))
		{
			procCodeValue_ =
				value;
		}
		if (name.equals("tagName"))
		{
			tagNameValue_ =
				value;
		}
		if (name.equals("warp"))
		{
			// A string warp is true only for "true" in any letter case, such as "TRUE". Any other
			// text, such as "yes" or "1", sets false, and a null value throws
			// NullPointerException.
			isWarpValue_ =
				value.equalsIgnoreCase("true");
		}
	}

	@Override
	public final void addBooleanMember(
		String name,
		boolean value)
	{
		// Only the warp key takes a boolean; booleans under any other name are dropped.
		if (name.equals("warp"))
		{
			isWarpValue_ =
				value;
		}
	}

	@Override
	public final void addNullMember(
		String name)
	{
		// Null members clear only the five string properties; a null warp leaves the flag as it
		// was.
		if (name.equals("argumentids"))
		{
			argumentIDsValue_ =
				null;
		}
		if (name.equals("argumentnames"))
		{
			argumentNamesValue_ =
				null;
		}
		if (name.equals("argumentdefaults"))
		{
			argumentDefaultsValue_ =
				null;
		}
		if (name.equals("proccode"))
		{
			procCodeValue_ =
				null;
		}
		if (name.equals("tagName"))
		{
			tagNameValue_ =
				null;
		}
	}

	/**
	 * Nested arrays and objects get no sink under any name, so their contents are dropped.
	 */
	@Override
	public final JSONStyleArray addArrayMemberQuiet(
		String name,
		int elementCount) 
	{
		// Ignored value

		return null;
	}

	@Override
	public final JSONStyleObject addObjectMemberQuiet(
		String name)
	{
		// Ignored value
		
		return null;
	}

	// -----------------------------------------------------------------
	//
	// JSONStyleArray methods
	//
	// -----------------------------------------------------------------

	@Override
	public final void addIntValue(
		int index,
		long value)
	{
		// Index 2 is skipped because that position holds warp, which number callbacks do not set,
		// and indexes outside 0 to 5 change nothing. Example: index 4 with 9 stores "9" in the
		// procedure code.
		if (index == 0)
		{
			argumentIDsValue_ =
				String.valueOf(value);
		}
		if (index == 1)
		{
			argumentNamesValue_ =
				String.valueOf(value);
		}
		if (index == 3)
		{
			argumentDefaultsValue_ =
				String.valueOf(value);
		}
		if (index == 4)
		{
			procCodeValue_ =
				String.valueOf(value);
		}
		if (index == 5)
		{
			tagNameValue_ =
				String.valueOf(value);
		}
	}

	@Override
	public final void addRealValue(
		int index,
		double value)
	{
		// Same position mapping with double text, so index 0 with 2 stores "2.0".
		if (index == 0)
		{
			argumentIDsValue_ =
				String.valueOf(value);
		}
		if (index == 1)
		{
			argumentNamesValue_ =
				String.valueOf(value);
		}
		if (index == 3)
		{
			argumentDefaultsValue_ =
				String.valueOf(value);
		}
		if (index == 4)
		{
			procCodeValue_ =
				String.valueOf(value);
		}
		if (index == 5)
		{
			tagNameValue_ =
				String.valueOf(value);
		}
	}

	@Override
	public final void addStringValue(
		int index,
		String value)
	{
		if (index == 0)
		{
			argumentIDsValue_ =
				value;
		}
		if (index == 1)
		{
			argumentNamesValue_ =
				value;
		}
		if (index == 3)
		{
			argumentDefaultsValue_ =
				value;
		}
		if (index == 4)
		{
			procCodeValue_ =
				value;
		}
		if (index == 5)
		{
			tagNameValue_ =
				value;
		}
		// Position 2 is warp, parsed the same way as a string warp member; a null string here
		// throws NullPointerException.
		if (index == 2)
		{
			isWarpValue_ =
				value.equalsIgnoreCase("true");
		}
	}

	@Override
	public final void addBooleanValue(
		int index,
		boolean value)
	{
		// Only position 2 accepts a boolean; booleans at any other index are dropped.
		if (index == 2)
		{
			isWarpValue_ =
				value;
		}
	}

	@Override
	public final void addNullValue(
		int index)
	{
		// Null values clear the string at positions 0, 1, 3, 4 and 5, and leave warp at position 2
		// unchanged.
		if (index == 0)
		{
			argumentIDsValue_ =
				null;
		}
		if (index == 1)
		{
			argumentNamesValue_ =
				null;
		}
		if (index == 3)
		{
			argumentDefaultsValue_ =
				null;
		}
		if (index == 4)
		{
			procCodeValue_ =
				null;
		}
		if (index == 5)
		{
			tagNameValue_ =
				null;
		}
	}

	@Override
	public final JSONStyleArray addArrayValueQuiet(
		int index,
		int elementCount)
	{
		// Ignored value

		return null;
	}

	/**
	 * Nested objects at any position get no sink, so their members are dropped.
	 */
	@Override
	public final JSONStyleObject addObjectValueQuiet(
		int index)
	{
		// Ignored value
		
		return null;
	}

	/**
	 * Get argumentids property.
	 */
	
	public final String getArgumentIDsValue()
	{
		return argumentIDsValue_;
	}
	
	/**
	 * Set argumentids property.
	 */
	
	public final void setArgumentIDsValue(
		String value)
	{
		argumentIDsValue_ =
			value;
	}
	
	/**
	 * Get argumentnames property.
	 */
	
	public final String getArgumentNamesValue()
	{
		return argumentNamesValue_;
	}
	
	/**
	 * Set argumentnames property.
	 */
	
	public final void setArgumentNamesValue(
		String value)
	{
		argumentNamesValue_ =
			value;
	}
	
	/**
	 * Get warp property.
	 */
	
	public final boolean getIsWarpValue()
	{
		return isWarpValue_;
	}
	
	/**
	 * Set warp property.
	 */
	
	public final void setIsWarpValue(
		boolean value)
	{
		isWarpValue_ =
			value;
	}
	
	/**
	 * Get argumentdefaults property.
	 */
	
	public final String getArgumentDefaultsValue()
	{
		return argumentDefaultsValue_;
	}
	
	/**
	 * Set argumentdefaults property.
	 */
	
	public final void setArgumentDefaultsValue(
		String value)
	{
		argumentDefaultsValue_ =
			value;
	}
	
	/**
	 * Get proccode property.
	 */
	
	public final String getProcCodeValue()
	{
		return procCodeValue_;
	}
	
	/**
	 * Set proccode property.
	 */
	
	public final void setProcCodeValue(
		String value)
	{
		procCodeValue_ =
			value;
	}
	
	/**
	 * Get tagName property.
	 */
	
	public final String getTagNameValue()
	{
		return tagNameValue_;
	}
	
	/**
	 * Set tagName property.
	 */
	
	public final void setTagNameValue(
		String value)
	{
		tagNameValue_ =
			value;
	}
	
}
