/*
 * Carries the six properties of one sound entry: name, id, md5, sample count, rate and format. A
 * JSON parser can fill them from an object keyed soundName, soundID, md5, sampleCount, rate and
 * format, or from an array holding the same values by position. Each callback matches on key or
 * position and writes straight into the field, turning numbers into text where the field is a
 * string and ignoring types that fit no field. outputJSON writes the object form back with those
 * keys, and prettyPrint lists the fields one per line. The nested ArrayBuilder fills an array of
 * sound blocks.
 */
package org.syrabex.glitter.walnut.json.base;

import org.syrabex.glitter.walnut.json.support.Scratch2BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class S2SoundJSONBlock implements JSONStyleObject, JSONStyleArray
{
	private final Scratch2BuilderBase builderBase_;
	@SuppressWarnings("unused")private boolean active_ = true;

	private String nameValue_;
	private int idValue_;
	private String md5Value_;
	private int sampleCountValue_;
	private int rateValue_;
	private String formatValue_;

	public S2SoundJSONBlock(Scratch2BuilderBase builderBase, String nameValue, int idValue, String md5Value, int sampleCountValue, int rateValue, String formatValue)
	{
		this.builderBase_ = builderBase;
		this.nameValue_ = nameValue;
		this.idValue_ = idValue;
		this.md5Value_ = md5Value;
		this.sampleCountValue_ = sampleCountValue;
		this.rateValue_ = rateValue;
		this.formatValue_ = formatValue;
	}

	public final void setAll(String nameValue, int idValue, String md5Value, int sampleCountValue, int rateValue, String formatValue)
	{
		this.nameValue_ = nameValue;
		this.idValue_ = idValue;
		this.md5Value_ = md5Value;
		this.sampleCountValue_ = sampleCountValue;
		this.rateValue_ = rateValue;
		this.formatValue_ = formatValue;
	}
	
	public static final S2SoundJSONBlock createDefault(Scratch2BuilderBase builderBase)
	{
		// Blank values that parsing then overwrites field by field; ArrayBuilder starts each
		// element this way.
		return new S2SoundJSONBlock(builderBase, "", 0, "", 0, 0, "");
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

		// Keys are written in the order soundName, soundID, md5, sampleCount, rate, format, the
		// same order as array positions 0 to 5 in the add...Value methods.
		dt.newItem().pstring("soundName").print(": ").pstring(nameValue_);
		dt.newItem().pstring("soundID").print(": ").pint(idValue_);
		dt.newItem().pstring("md5").print(": ").pstring(md5Value_);
		dt.newItem().pstring("sampleCount").print(": ").pint(sampleCountValue_);
		dt.newItem().pstring("rate").print(": ").pint(rateValue_);
		dt.newItem().pstring("format").print(": ").pstring(formatValue_);

		pp.newLine().decreaseIndent().print("}");
	}

	public final void prettyPrint(PrettyPrinter pp)
	{
		// Labels here are name and id, not the JSON keys soundName and soundID.
		pp.print("name").print(" = ").print(nameValue_).newLine();
		pp.print("id").print(" = ").pint(idValue_).newLine();
		pp.print("md5").print(" = ").print(md5Value_).newLine();
		pp.print("sampleCount").print(" = ").pint(sampleCountValue_).newLine();
		pp.print("rate").print(" = ").pint(rateValue_).newLine();
		pp.print("format").print(" = ").print(formatValue_).newLine();
	}

	public final Scratch2BuilderBase getBuilderBase()
	{
		return this.builderBase_;
	}

	/**
	 * Integer keys set the three int fields. A number under a string key is kept as its decimal
	 * text, so md5 given as 123 becomes "123".
	 */
	public final void addIntMember(String name, long v)
	{
		if (name.equals("soundID")) idValue_ = JSONUtil.toInt(v);
		if (name.equals("sampleCount")) sampleCountValue_ = JSONUtil.toInt(v);
		if (name.equals("rate")) rateValue_ = JSONUtil.toInt(v);

		if (name.equals("soundName")) nameValue_ = String.valueOf(v);
		if (name.equals("md5")) md5Value_ = String.valueOf(v);
		if (name.equals("format")) formatValue_ = String.valueOf(v);
	}

	/**
	 * Reals only reach the string fields, so format 2.0 becomes "2.0". A real under soundID,
	 * sampleCount or rate is ignored and the field keeps its value.
	 */
	public final void addRealMember(String name, double v)
	{
		if (name.equals("soundName")) nameValue_ = String.valueOf(v);
		if (name.equals("md5")) md5Value_ = String.valueOf(v);
		if (name.equals("format")) formatValue_ = String.valueOf(v);
	}

	public final void addStringMember(String name, String v)
	{
		if (name.equals("soundName")) nameValue_ = v;
		if (name.equals("md5")) md5Value_ = v;
		if (name.equals("format")) formatValue_ = v;
	}

	/**
	 * Booleans are ignored for every key.
	 */
	public final void addBooleanMember(String name, boolean v)
	{
	}

	/**
	 * Null clears only the string fields; the int fields cannot hold null and keep their value.
	 */
	public final void addNullMember(String name)
	{
		if (name.equals("soundName")) nameValue_ = null;
		if (name.equals("md5")) md5Value_ = null;
		if (name.equals("format")) formatValue_ = null;
	}

	public final JSONStyleArray addArrayMemberQuiet(String name, int estSize)
	{
	// No member of this block is nested, so no target is offered for arrays or objects.
	return null;
	}

	public final JSONStyleObject addObjectMemberQuiet(String name)
	{
		return null;
	}

	/**
	 * The array form follows the output order: 0 soundName, 1 soundID, 2 md5, 3 sampleCount, 4
	 * rate, 5 format. Numbers at string positions become text, as with members.
	 */
	public final void addIntValue(int position, long v)
	{
		if (position == 1) idValue_ = JSONUtil.toInt(v);
		if (position == 3) sampleCountValue_ = JSONUtil.toInt(v);
		if (position == 4) rateValue_ = JSONUtil.toInt(v);

		if (position == 0) nameValue_ = String.valueOf(v);
		if (position == 2) md5Value_ = String.valueOf(v);
		if (position == 5) formatValue_ = String.valueOf(v);
	}

	public final void addRealValue(int position, double v)
	{
		if (position == 0) nameValue_ = String.valueOf(v);
		if (position == 2) md5Value_ = String.valueOf(v);
		if (position == 5) formatValue_ = String.valueOf(v);
	}

	public final void addStringValue(int position, String v)
	{
		if (position == 0) nameValue_ = v;
		if (position == 2) md5Value_ = v;
		if (position == 5) formatValue_ = v;
	}

	public final void addBooleanValue(int position, boolean v)
	{
	}

	/**
	 * Positions 1, 3 and 4 are int fields and are left unchanged.
	 */
	public final void addNullValue(int position)
	{
		if (position == 0) nameValue_ = null;
		if (position == 2) md5Value_ = null;
		if (position == 5) formatValue_ = null;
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
	public final int getIdValue()
	{
		return this.idValue_;
	}
	public final void setIdValue(int value)
	{
		this.idValue_ = value;
	}
	public final String getMd5Value()
	{
		return this.md5Value_;
	}
	public final void setMd5Value(String value)
	{
		this.md5Value_ = value;
	}
	public final int getSampleCountValue()
	{
		return this.sampleCountValue_;
	}
	public final void setSampleCountValue(int value)
	{
		this.sampleCountValue_ = value;
	}
	public final int getRateValue()
	{
		return this.rateValue_;
	}
	public final void setRateValue(int value)
	{
		this.rateValue_ = value;
	}
	public final String getFormatValue()
	{
		return this.formatValue_;
	}
	public final void setFormatValue(String value)
	{
		this.formatValue_ = value;
	}

	/**
	 * Fills a caller-owned array. Each array or object element becomes a fresh default sound
	 * block, stored at its index and returned as the parse target. A null element clears the slot
	 * and scalar elements are skipped. Indices must lie within the array.
	 */
	public final static class ArrayBuilder implements JSONStyleArray
	{
		private final S2SoundJSONBlock[] array_;
		private final Scratch2BuilderBase builderBase_;

		public ArrayBuilder(S2SoundJSONBlock[] array, Scratch2BuilderBase builderBase)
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
			final S2SoundJSONBlock result = S2SoundJSONBlock.createDefault(builderBase_);

			array_[index] = result;
			return result;
		}

		public final JSONStyleObject addObjectValueQuiet(int index)
		{
			final S2SoundJSONBlock result = S2SoundJSONBlock.createDefault(builderBase_);

			array_[index] = result;
			return result;
		}
	}
}
