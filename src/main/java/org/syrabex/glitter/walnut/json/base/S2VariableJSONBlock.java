/*
 * Represents one variable entry: a name, a JSONPrimitive value and a persistence flag. A JSON
 * parser fills it from an object with members name, value and isPersistent, or from an array by
 * position. A value is stored by calling the matching setter on the held JSONPrimitive rather than
 * by replacing it, and string forms of the flag are read as booleans. outputJSON writes the object
 * form and lets the primitive print itself. The nested ArrayBuilder fills an array of variable
 * blocks.
 */
package org.syrabex.glitter.walnut.json.base;

import org.syrabex.glitter.walnut.json.support.Scratch2BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONPrimitive;

public final class S2VariableJSONBlock implements JSONStyleObject, JSONStyleArray
{
	private final Scratch2BuilderBase builderBase_;
	@SuppressWarnings("unused")private boolean active_ = true;

	private String nameValue_;
	/**
	 * The add methods change this object in place through its setIs... calls, so it must be
	 * non-null before a value arrives. A primitive handed to the constructor, setAll or
	 * setValueValue is the very one that gets changed.
	 */
	private JSONPrimitive valueValue_;
	private boolean isPersistentValue_;

	public S2VariableJSONBlock(Scratch2BuilderBase builderBase, String nameValue, JSONPrimitive valueValue, boolean isPersistentValue)
	{
		this.builderBase_ = builderBase;
		this.nameValue_ = nameValue;
		this.valueValue_ = valueValue;
		this.isPersistentValue_ = isPersistentValue;
	}

	public final void setAll(String nameValue, JSONPrimitive valueValue, boolean isPersistentValue)
	{
		this.nameValue_ = nameValue;
		this.valueValue_ = valueValue;
		this.isPersistentValue_ = isPersistentValue;
	}
	
	public static final S2VariableJSONBlock createDefault(Scratch2BuilderBase builderBase)
	{
		// Each block gets a new JSONPrimitive, so parsed values never land in a shared instance.
		return new S2VariableJSONBlock(builderBase, "", new JSONPrimitive(), false);
	}

	public final void setIsActive(boolean v)
	{
		this.active_ = v;
	}

	public final boolean isActive()
	{
		return this.active_;
	}

	public final boolean isValid()
	{
		return true;
	}

	public final void outputJSON(PrettyPrinter pp)
	{
		DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
		pp.print("{").newLine().increaseIndent();

		dt.newItem().pstring("name").print(": ").pstring(nameValue_);
		// The primitive prints its own value after the key, through the printer that the key chain
		// returns.
		valueValue_.prettyPrint(dt.newItem().pstring("value").print(": "));
		dt.newItem().pstring("isPersistent").print(": ").pboolean(isPersistentValue_);

		pp.newLine().decreaseIndent().print("}");
	}

	public final void prettyPrint(PrettyPrinter pp)
	{
		// The value is not listed here, only name and isPersistent.
		pp.print("name").print(" = ").print(nameValue_).newLine();
		pp.print("isPersistent").print(" = ").pboolean(isPersistentValue_).newLine();
	}

	public final Scratch2BuilderBase getBuilderBase()
	{
		return this.builderBase_;
	}

	/**
	 * A number under "name" is kept as text, so 7 becomes "7". Under "value" it sets the primitive
	 * as an int. Integers for isPersistent are ignored.
	 */
	public final void addIntMember(String name, long v)
	{
		if (name.equals("value")) valueValue_.setIsInt(v);

		if (name.equals("name")) nameValue_ = String.valueOf(v);
	}

	public final void addRealMember(String name, double v)
	{
		if (name.equals("value")) valueValue_.setIsDouble(v);
		if (name.equals("name")) nameValue_ = String.valueOf(v);
	}

	public final void addStringMember(String name, String v)
	{
		if (name.equals("name")) nameValue_ = v;
		if (name.equals("value")) valueValue_.setIsString(v);
		// Case-insensitive match on "true": "TRUE" gives true, while "yes" or "1" gives false.
		if (name.equals("isPersistent")) isPersistentValue_ = v.equalsIgnoreCase("true");
	}

	public final void addBooleanMember(String name, boolean v)
	{
		if (name.equals("isPersistent")) isPersistentValue_ = v;
		if (name.equals("value")) valueValue_.setIsBoolean(v);
	}

	public final void addNullMember(String name)
	{
		if (name.equals("name")) nameValue_ = null;
		// Null for value marks the primitive as not set instead of dropping it; null for
		// isPersistent is ignored.
		if (name.equals("value")) valueValue_.setValueNotSet();
	}

	public final JSONStyleArray addArrayMemberQuiet(String name, int estSize)
	{
		return null;
	}

	public final JSONStyleObject addObjectMemberQuiet(String name)
	{
		return null;
	}

	/**
	 * Array form: 0 is name, 1 is value and 2 is isPersistent, the order outputJSON writes them.
	 */
	public final void addIntValue(int position, long v)
	{
		if (position == 1) valueValue_.setIsInt(v);

		if (position == 0) nameValue_ = String.valueOf(v);
	}

	public final void addRealValue(int position, double v)
	{
		if (position == 1) valueValue_.setIsDouble(v);
		if (position == 0) nameValue_ = String.valueOf(v);
	}

	public final void addStringValue(int position, String v)
	{
		if (position == 0) nameValue_ = v;
		if (position == 1) valueValue_.setIsString(v);
		if (position == 2) isPersistentValue_ = v.equalsIgnoreCase("true");
	}

	public final void addBooleanValue(int position, boolean v)
	{
		if (position == 2) isPersistentValue_ = v;
		if (position == 1) valueValue_.setIsBoolean(v);
	}

	public final void addNullValue(int position)
	{
		if (position == 0) nameValue_ = null;
		if (position == 1) valueValue_.setValueNotSet();
	}

	public final JSONStyleArray addArrayValueQuiet(int position, int estTotalSize)
	{
		return null;
	}

	public final JSONStyleObject addObjectValueQuiet(int position)
	{
		return null;
	}

	public final String getNameValue()
	{
		return this.nameValue_;
	}
	public final void setNameValue(String value)
	{
		this.nameValue_ = value;
	}
	public final JSONPrimitive getValueValue()
	{
		return this.valueValue_;
	}
	public final void setValueValue(JSONPrimitive newValue)
	{
		this.valueValue_ = newValue;
	}
	public final boolean getIsPersistentValue()
	{
		return this.isPersistentValue_;
	}
	public final void setIsPersistentValue(boolean value)
	{
		this.isPersistentValue_ = value;
	}

	/**
	 * Fills a caller-owned array. Each array or object element becomes a fresh default variable
	 * block, stored at its index and returned as the parse target. A null element clears the slot
	 * and scalars are skipped. Indices must lie within the array.
	 */
	public final static class ArrayBuilder implements JSONStyleArray
	{
		private final S2VariableJSONBlock[] array_;
		private final Scratch2BuilderBase builderBase_;

		public ArrayBuilder(S2VariableJSONBlock[] array, Scratch2BuilderBase builderBase)
		{
			this.array_ = array;
			this.builderBase_ = builderBase;
		}

		public final void addIntValue(int index, long v)
		{
		}

		public final void addStringValue(int index, String v)
		{
		}

		public final void addRealValue(int index, double v)
		{
		}

		public final void addBooleanValue(int index, boolean v)
		{
		}

		public final void addNullValue(int index)
		{
			array_[index] = null;
		}

		public final JSONStyleArray addArrayValueQuiet(int index, int estNumElements)
		{
			final S2VariableJSONBlock result = S2VariableJSONBlock.createDefault(builderBase_);

			array_[index] = result;
			return result;
		}

		public final JSONStyleObject addObjectValueQuiet(int index)
		{
			final S2VariableJSONBlock result = S2VariableJSONBlock.createDefault(builderBase_);

			array_[index] = result;
			return result;
		}
	}
}
