/*
 * Holds one library entry's name, md5, type, tag list and info list. It fills them from a parser
 * that presents the entry either as a JSON object keyed by name, md5, type, tags and info, or as
 * an array using slots 0 to 4 in that same order. Numbers for the three text fields are stored as
 * their string form, and booleans are ignored. outputJSON writes the entry back as a JSON object,
 * and prettyPrint writes it as key = value lines.
 */
package org.syrabex.glitter.walnut.json.base;

import org.syrabex.glitter.walnut.json.support.Scratch2BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONIntArrayReader;
import shell.json.util.JSONStringArrayReader;

//Library entry is just an array of values

public final class S2LibraryEntryJSONBlock implements JSONStyleObject, JSONStyleArray
{
	private final Scratch2BuilderBase builderBase_;
	private boolean active_ = true;
	private String nameValue_;
	private String md5Value_;
	private String typeValue_;
	/**
	 * Both lists stay null until an array member or slot, setAll or a setter supplies them,
	 * because the constructor and createDefault never set them.
	 */
	private String[] tagsValue_;
	private int[] infoValue_;

	public S2LibraryEntryJSONBlock(
		final Scratch2BuilderBase builderBase,
		final String nameValue, final String md5Value, final String typeValue
	)
	{
		builderBase_ = builderBase;
		nameValue_ = nameValue;
		md5Value_ = md5Value;
		typeValue_ = typeValue;
	}
	
	/**
	 * Replaces all five fields at once and keeps the given arrays themselves, so later changes the
	 * caller makes to them show up in this entry.
	 */
	public final void setAll(
		final String nameValue, final String md5Value, final String typeValue,
		final String[] tagsValue, final int[] infoValue
	)
	{
		nameValue_ = nameValue;
		md5Value_ = md5Value;
		typeValue_ = typeValue;
		tagsValue_ = tagsValue;
		infoValue_ = infoValue;
	}
	
	
	/**
	 * All three text fields start as empty strings, and both lists start as null.
	 */
	public static final S2LibraryEntryJSONBlock createDefault(final Scratch2BuilderBase builderBase)
	{
		return new S2LibraryEntryJSONBlock(builderBase, "", "", "");
	}	
	
	public final void setIsActive(final boolean v)
	{
		active_ = v;
	}
	
	public final boolean isActive()
	{
		return active_;
	}
	
	/**
	 * Always true, so no field value, not even null, makes an entry invalid.
	 */
	public final boolean isValid()
	{
		return true;
	}
	
	public final void outputJSON(final PrettyPrinter pp)
	{
		final DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
		
		pp.print("{").newLine().increaseIndent();
	
		dt.newItem().pstring("name").print(": ").pstring(nameValue_);
		dt.newItem().pstring("md5").print(": ").pstring(md5Value_);
		dt.newItem().pstring("type").print(": ").pstring(typeValue_);
		// Both lists are written inline on one line inside square brackets, with ", " between
		// elements.
		dt.newItem().pstring("tags").print(": ")
			.print("[").pstrings(tagsValue_, ", ").print("]");
		dt.newItem().pstring("info").print(": ")
			.print("[").pints(infoValue_, ", ").print("]");
	
		pp.newLine().decreaseIndent().print("}");
	}
	
	
	/**
	 * Unlike outputJSON, this uses print instead of pstring for keys and values and writes lists
	 * without brackets.
	 */
	public final void prettyPrint(final PrettyPrinter pp)
	{
		pp.print("name").print(" = ").print(nameValue_).newLine();
		pp.print("md5").print(" = ").print(md5Value_).newLine();
		pp.print("type").print(" = ").print(typeValue_).newLine();
		pp.print("tags").print(" = ").prints(tagsValue_, ", ").newLine();
		pp.print("info").print(" = ").pints(infoValue_, ", ").newLine();
	}

	
	public final Scratch2BuilderBase getBuilderBase()
	{
		return builderBase_;
	}

	
	/**
	 * A number under name, md5 or type is stored as its decimal string, so 42 under "md5" leaves
	 * md5Value_ equal to "42". Any other key, including tags and info, is ignored.
	 */
	public final void addIntMember(final String name, final long value)
	{
		if(name.equals("name")){ nameValue_ = String.valueOf(value); }
		if(name.equals("md5")){ md5Value_ = String.valueOf(value); }
		if(name.equals("type")){ typeValue_ = String.valueOf(value); }
	}

	/**
	 * Same as addIntMember but goes through String.valueOf(double), so 3 is stored as "3.0".
	 */
	public final void addRealMember(final String name, final double value)
	{
		if(name.equals("name")){ nameValue_ = String.valueOf(value); }
		if(name.equals("md5")){ md5Value_ = String.valueOf(value); }
		if(name.equals("type")){ typeValue_ = String.valueOf(value); }
	}

	public final void addStringMember(final String name, final String value)
	{
		if(name.equals("name")){ nameValue_ = value; }
		if(name.equals("md5")){ md5Value_ = value; }
		if(name.equals("type")){ typeValue_ = value; }
	}

	public final void addBooleanMember(final String name, final boolean value){}

	public final void addNullMember(final String name)
	{
		if(name.equals("name")){ nameValue_ = null; }
		if(name.equals("md5")){ md5Value_ = null; }
		if(name.equals("type")){ typeValue_ = null; }
	}
	/**
	 * Allocates an array of exactly elementCount and stores it in the field before returning a
	 * reader over it, so the new list replaces any earlier one. Any other name returns null.
	 */
	public final JSONStyleArray addArrayMemberQuiet(final String name, final int elementCount)
	{
		if(name.equals("info")){ infoValue_ = new int[elementCount]; return new JSONIntArrayReader(infoValue_); }
		if(name.equals("tags")){ tagsValue_ = new String[elementCount]; return new JSONStringArrayReader(tagsValue_); }
		return null;
	}
	
	public final JSONStyleObject addObjectMemberQuiet(final String name)
	{
		return null;
	}
	
	
	/**
	 * Positional form of addIntMember, where slot 0 is name, 1 is md5 and 2 is type. Slots 3 and 4
	 * hold the lists and arrive through addArrayValueQuiet instead.
	 */
	public final void addIntValue(final int index, final long value)
	{
		if(index == 0){ nameValue_ = String.valueOf(value); }
		if(index == 1){ md5Value_ = String.valueOf(value); }
		if(index == 2){ typeValue_ = String.valueOf(value); }
	}

	public final void addRealValue(final int index, final double value)
	{
		if(index == 0){ nameValue_ = String.valueOf(value); }
		if(index == 1){ md5Value_ = String.valueOf(value); }
		if(index == 2){ typeValue_ = String.valueOf(value); }
	}

	public final void addStringValue(final int index, final String value)
	{
		if(index == 0){ nameValue_ = value; }
		if(index == 1){ md5Value_ = value; }
		if(index == 2){ typeValue_ = value; }
	}

	public final void addBooleanValue(final int index, final boolean value){}

	public final void addNullValue(final int index)
	{
		if(index == 0){ nameValue_ = null; }
		if(index == 1){ md5Value_ = null; }
		if(index == 2){ typeValue_ = null; }
	}
	/**
	 * Slot 3 is tags and slot 4 is info, the same order outputJSON writes.
	 */
	public final JSONStyleArray addArrayValueQuiet(final int index, final int elementCount)
	{
		if(index == 4){ infoValue_ = new int[elementCount]; return new JSONIntArrayReader(infoValue_); }
		if(index == 3){ tagsValue_ = new String[elementCount]; return new JSONStringArrayReader(tagsValue_); }
		return null;
	}
	
	public final JSONStyleObject addObjectValueQuiet(final int index)
	{
		return null;
	}
	
	public final String getNameValue()
	{
		return nameValue_;
	}

	public final void setNameValue(final String value)
	{
		nameValue_ = value;
	}


	public final String getMd5Value()
	{
		return md5Value_;
	}

	public final void setMd5Value(final String value)
	{
		md5Value_ = value;
	}


	public final String getTypeValue()
	{
		return typeValue_;
	}

	public final void setTypeValue(final String value)
	{
		typeValue_ = value;
	}

	
	public final String[] getTagsValue()
	{
		return tagsValue_;
	}
	
	/**
	 * Returns a new empty array when unset, so callers can loop without a null check. Otherwise it
	 * returns the stored array itself.
	 */
	public final String[] getTagsValueNotNull()
	{
		if(tagsValue_ == null){ return new String[0]; }
		return tagsValue_;
	}	

	public final void setTagsValue(final String[] newValue)
	{
		tagsValue_ = newValue;
	}

	
	public final int[] getInfoValue()
	{
		return infoValue_;
	}
	
	public final int[] getInfoValueNotNull()
	{
		if(infoValue_ == null){ return new int[0]; }
		return infoValue_;
	}	

	public final void setInfoValue(final int[] newValue)
	{
		infoValue_ = newValue;
	}
}
