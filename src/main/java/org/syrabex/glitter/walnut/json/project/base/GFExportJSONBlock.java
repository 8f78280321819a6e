/*
 * Holds one export record (a name, a type and four growable arrays of string, double, int and
 * boolean data blocks) and writes it back out as JSON or as an indented text dump. A streaming
 * reader fills it through the JSONStyleObject and JSONStyleArray callbacks, matching members by
 * name or by position; code fills it through the add and create methods. Each data array is paired
 * with a count. Slots past the count are spare capacity left by the add methods, so the printers,
 * getters and filters read only up to the count. Every child block created here is given the same
 * builderBase passed to the constructor.
 */
package org.syrabex.glitter.walnut.json.project.base;

import org.syrabex.glitter.walnut.json.project.support.GFProjectInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

/**
 * Implements both callback interfaces so one block can be read from a JSON object, where members
 * arrive by name, or from a JSON array, where the same fields arrive by position.
 */
public final class GFExportJSONBlock implements JSONStyleObject, JSONStyleArray {

	/**
	 * Only the members "name" and "type" are kept, and any other member name is silently ignored;
	 * a null name throws NullPointerException from equals.
	 */
	@Override  public final void addStringMember(String name, String value) {
		if(name.equals("name")) nameValue_ = value;
		if(name.equals("type")) typeValue_ = value;
	}

	/**
	 * A numeric name or type is stored as its Java string form, so 3.0 becomes "3.0", not "3".
	 */
	@Override  public final void addRealMember(String name, double value) {
		if(name.equals("name")) nameValue_ = String.valueOf(value);
		if(name.equals("type")) typeValue_ = String.valueOf(value);
	}

	/**
	 * Integer values go through String.valueOf(long), so 7 is stored as "7".
	 */
	@Override  public final void addIntMember(String name, long value) {
		if(name.equals("name")) nameValue_ = String.valueOf(value);
		if(name.equals("type")) typeValue_ = String.valueOf(value);
	}

	/**
	 * No field holds a boolean, so boolean members are dropped whatever their name.
	 */
	@Override  public final void addBooleanMember(String name, boolean value) {
	}

	/**
	 * A JSON null clears name or type to null, which the printers later pass straight to the
	 * PrettyPrinter.
	 */
	@Override  public final void addNullMember(String name) {
		if(name.equals("name")) nameValue_ = null;
		if(name.equals("type")) typeValue_ = null;
	}

	/**
	 * Returns null for every member name, because no field of this class holds a single nested
	 * object.
	 */
	@Override  public final JSONStyleObject addObjectMemberQuiet(String name) {
		return null;
	}

	/**
	 * Allocates an array of exactly elementCount slots and sets the count to elementCount before
	 * any element arrives, so the count already covers slots the child builder has yet to fill. A
	 * repeated member name replaces the earlier array, and unknown names return null.
	 */
	@Override  public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
		if(name.equals("stringData")) {
			stringDataValue_ = new GFSimpleStringDataJSONBlock[elementCount];
			stringDataCount_ = elementCount;
			return new GFSimpleStringDataJSONBlock.ArrayBuilder(stringDataValue_, builderBase_);
		}
		if(name.equals("doubleData")) {
			doubleDataValue_ = new GFSimpleDoubleDataJSONBlock[elementCount];
			doubleDataCount_ = elementCount;
			return new GFSimpleDoubleDataJSONBlock.ArrayBuilder(doubleDataValue_, builderBase_);
		}
		if(name.equals("intData")) {
			intDataValue_ = new GFSimpleIntDataJSONBlock[elementCount];
			intDataCount_ = elementCount;
			return new GFSimpleIntDataJSONBlock.ArrayBuilder(intDataValue_, builderBase_);
		}
		if(name.equals("booleanData")) {
			booleanDataValue_ = new GFSimpleBooleanDataJSONBlock[elementCount];
			booleanDataCount_ = elementCount;
			return new GFSimpleBooleanDataJSONBlock.ArrayBuilder(booleanDataValue_, builderBase_);
		}
		return null;
	}

	/**
	 * Positional layout for the array form: index 0 is name, 1 is type, and 2 to 5 are the data
	 * arrays. This is the same order outputJSON writes the members.
	 */
	@Override  public final void addStringValue(int index, String value) {
		if(index == 0) nameValue_ = value;
		if(index == 1) typeValue_ = value;
	}

	/**
	 * Mirrors addRealMember, keyed by position: index 0 sets name and index 1 sets type.
	 */
	@Override  public final void addRealValue(int index, double value) {
		if(index == 0) nameValue_ = String.valueOf(value);
		if(index == 1) typeValue_ = String.valueOf(value);
	}

	/**
	 * As with addIntMember, a long at index 0 or 1 is stored as its decimal string.
	 */
	@Override  public final void addIntValue(int index, long value) {
		if(index == 0) nameValue_ = String.valueOf(value);
		if(index == 1) typeValue_ = String.valueOf(value);
	}

	@Override  public final void addBooleanValue(int index, boolean value) {
	}

	/**
	 * A null at position 0 or 1 clears name or type; nulls at other positions are ignored.
	 */
	@Override  public final void addNullValue(int index) {
		if(index == 0) nameValue_ = null;
		if(index == 1) typeValue_ = null;
	}

	@Override  public final JSONStyleObject addObjectValueQuiet(int index) {
		return null;
	}

	/**
	 * Positions 2 to 5 select stringData, doubleData, intData and booleanData, allocated and
	 * counted exactly as in addArrayMemberQuiet. Any other index returns null.
	 */
	@Override  public final JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
		if(index == 2) {
			stringDataValue_ = new GFSimpleStringDataJSONBlock[elementCount];
			stringDataCount_ = elementCount;
			return new GFSimpleStringDataJSONBlock.ArrayBuilder(stringDataValue_, builderBase_);
		}
		if(index == 3) {
			doubleDataValue_ = new GFSimpleDoubleDataJSONBlock[elementCount];
			doubleDataCount_ = elementCount;
			return new GFSimpleDoubleDataJSONBlock.ArrayBuilder(doubleDataValue_, builderBase_);
		}
		if(index == 4) {
			intDataValue_ = new GFSimpleIntDataJSONBlock[elementCount];
			intDataCount_ = elementCount;
			return new GFSimpleIntDataJSONBlock.ArrayBuilder(intDataValue_, builderBase_);
		}
		if(index == 5) {
			booleanDataValue_ = new GFSimpleBooleanDataJSONBlock[elementCount];
			booleanDataCount_ = elementCount;
			return new GFSimpleBooleanDataJSONBlock.ArrayBuilder(booleanDataValue_, builderBase_);
		}
		return null;
	}

	/**
	 * Fills a caller-supplied array of export blocks, one slot per element index. Scalar elements
	 * are ignored and null stores null. Each object or array element gets a fresh default block,
	 * which is stored at its index and returned so the reader fills that block next. Every index
	 * must be below the array's length, or an ArrayIndexOutOfBoundsException is thrown.
	 */
	public static final class ArrayBuilder implements JSONStyleArray {
		/**
		 * Shared with the owner: blocks stored here are visible to whoever allocated the array.
		 */
		private final GFExportJSONBlock[] array_;
		private final GFProjectInfoBuilderBase builderBase_;

		public ArrayBuilder(final GFExportJSONBlock[] array, final GFProjectInfoBuilderBase builderBase) {
			array_ = array;
			builderBase_ = builderBase;
		}

		@Override  public final void addIntValue(int index, long value) {
		}

		@Override  public final void addStringValue(int index, String value) {
		}

		@Override  public final void addRealValue(int index, double value) {
		}

		@Override  public final void addBooleanValue(int index, boolean value) {
		}

		/**
		 * Leaves the slot null; prettyPrint and the valid-only getters of an owning block would
		 * then throw NullPointerException on that slot.
		 */
		@Override  public final void addNullValue(int index) {
			array_[index] = null;
		}

		/**
		 * An array element is treated as a whole export block, so the returned block receives its
		 * fields through the positional callbacks (index 0 name, 1 type, 2 to 5 data).
		 */
		@Override  public final JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
			final GFExportJSONBlock result = GFExportJSONBlock.createDefault(builderBase_);
			array_[index] = result;
			return result;
		}

		/**
		 * Object elements produce the same kind of default block as array elements; only how its
		 * fields are then delivered differs.
		 */
		@Override  public final JSONStyleObject addObjectValueQuiet(int index) {
			final GFExportJSONBlock result = GFExportJSONBlock.createDefault(builderBase_);
			array_[index] = result;
			return result;
		}
	}

	/**
	 * Passed to every child data block created by the create methods and by the nested array
	 * builders.
	 */
	private final GFProjectInfoBuilderBase builderBase_;
	private String nameValue_;
	private String typeValue_;
	/**
	 * The data arrays are null until first set or added; null means absent, which outputJSON omits
	 * and prettyPrint prints as "null".
	 */
	private GFSimpleStringDataJSONBlock[] stringDataValue_;
	/**
	 * Number of used slots in the array above, which can be fewer than its length after the add
	 * methods grow it.
	 */
	private int stringDataCount_ = 0;
	private GFSimpleDoubleDataJSONBlock[] doubleDataValue_;
	private int doubleDataCount_ = 0;
	private GFSimpleIntDataJSONBlock[] intDataValue_;
	private int intDataCount_ = 0;
	private GFSimpleBooleanDataJSONBlock[] booleanDataValue_;
	private int booleanDataCount_ = 0;

	public GFExportJSONBlock(final GFProjectInfoBuilderBase builderBase, final String nameValue, final String typeValue)  {
		builderBase_ = builderBase;
		nameValue_ = nameValue;
		typeValue_ = typeValue;
	}

	/**
	 * Replaces only name and type; the four data arrays and their counts are kept.
	 */
	public final void setAll(final String nameValue, final String typeValue) {
		nameValue_ = nameValue;
		typeValue_ = typeValue;
	}

	/**
	 * Starts with empty strings for name and type and all four data arrays null, so a reader can
	 * then fill it through the callbacks.
	 */
	public static final GFExportJSONBlock createDefault(final GFProjectInfoBuilderBase builderBase) {
		return new GFExportJSONBlock(builderBase, "", "");
	}

	/**
	 * The active flag defaults to true and only changes through this setter.
	 */
	public final void setIsActive(final boolean v) { active_ = v; }
	public final boolean isActive() { return active_; }
	private boolean active_ = true;
	public final boolean isValid() { return true; }

	/**
	 * Prints name and type, then for each data array either a header followed by each element's
	 * index and that element indented one level, or the line "<member> = null ". For example, two
	 * string entries print "stringData = ", "0: ", the first element, "1: ", then the second
	 * element. A null slot within the count throws NullPointerException.
	 */
	public final void prettyPrint(final PrettyPrinter pp) {
		pp.print("name").print(" = ").print(nameValue_).newLine();
		pp.print("type").print(" = ").print(typeValue_).newLine();
		if(stringDataValue_ != null) {
			pp.print("stringData").print(" = ").newLine();
			for(int i = 0; i < stringDataCount_; ++i) {
				pp.pint(i).print(": ").newLine();
				pp.increaseIndent();
				GFSimpleStringDataJSONBlock stringDatum = stringDataValue_[i];
				stringDatum.prettyPrint(pp);
				pp.decreaseIndent();
			}
		} else {
			pp.print("stringData").print(" = " + "null ").newLine();
		}
		if(doubleDataValue_ != null) {
			pp.print("doubleData").print(" = ").newLine();
			for(int i = 0; i < doubleDataCount_; ++i) {
				pp.pint(i).print(": ").newLine();
				pp.increaseIndent();
				GFSimpleDoubleDataJSONBlock doubleDatum = doubleDataValue_[i];
				doubleDatum.prettyPrint(pp);
				pp.decreaseIndent();
			}
		} else {
			pp.print("doubleData").print(" = " + "null ").newLine();
		}
		if(intDataValue_ != null) {
			pp.print("intData").print(" = ").newLine();
			for(int i = 0; i < intDataCount_; ++i) {
				pp.pint(i).print(": ").newLine();
				pp.increaseIndent();
				GFSimpleIntDataJSONBlock intDatum = intDataValue_[i];
				intDatum.prettyPrint(pp);
				pp.decreaseIndent();
			}
		} else {
			pp.print("intData").print(" = " + "null ").newLine();
		}
		if(booleanDataValue_ != null) {
			pp.print("booleanData").print(" = ").newLine();
			for(int i = 0; i < booleanDataCount_; ++i) {
				pp.pint(i).print(": ").newLine();
				pp.increaseIndent();
				GFSimpleBooleanDataJSONBlock booleanDatum = booleanDataValue_[i];
				booleanDatum.prettyPrint(pp);
				pp.decreaseIndent();
			}
		} else {
			pp.print("booleanData").print(" = " + "null ").newLine();
		}
	}

	/**
	 * Writes "{", then each present member behind dt.newItem() (the tracker is built with the ", "
	 * separator), then "}". A data array is opened with "[ " on a new line one indent deeper. Its
	 * elements are separated by hand with ", " before every element but the first, and it is
	 * closed with "]" back at the outer indent. Unlike prettyPrint, null arrays are left out
	 * entirely.
	 */
	public final void outputJSON(final PrettyPrinter pp) {
		final DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
		pp.print("{").newLine().increaseIndent();
		dt.newItem().pstring("name").print(": ").pstring(nameValue_);
		dt.newItem().pstring("type").print(": ").pstring(typeValue_);
		if(stringDataValue_ != null) {
			dt.newItem().pstring("stringData").print(": ").increaseIndent();
			pp.newLine().print("[ ");
			for(int i = 0; i < stringDataCount_; ++i)  {
				if(i != 0) pp.print(", ");
				GFSimpleStringDataJSONBlock stringDatum = stringDataValue_[i];
				stringDatum.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}
		if(doubleDataValue_ != null) {
			dt.newItem().pstring("doubleData").print(": ").increaseIndent();
			pp.newLine().print("[ ");
			for(int i = 0; i < doubleDataCount_; ++i)  {
				if(i != 0) pp.print(", ");
				GFSimpleDoubleDataJSONBlock doubleDatum = doubleDataValue_[i];
				doubleDatum.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}
		if(intDataValue_ != null) {
			dt.newItem().pstring("intData").print(": ").increaseIndent();
			pp.newLine().print("[ ");
			for(int i = 0; i < intDataCount_; ++i)  {
				if(i != 0) pp.print(", ");
				GFSimpleIntDataJSONBlock intDatum = intDataValue_[i];
				intDatum.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}
		if(booleanDataValue_ != null) {
			dt.newItem().pstring("booleanData").print(": ").increaseIndent();
			pp.newLine().print("[ ");
			for(int i = 0; i < booleanDataCount_; ++i)  {
				if(i != 0) pp.print(", ");
				GFSimpleBooleanDataJSONBlock booleanDatum = booleanDataValue_[i];
				booleanDatum.outputJSON(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		}
		// The closing newline comes before the indent is decreased, so the brace lands at the
		// indent level the caller started with.
		pp.newLine().decreaseIndent().print("}");
	}

	public final GFProjectInfoBuilderBase getBuilderBase() {
		return builderBase_;
	}

	public final String getNameValue() {
		return nameValue_;
	}

	public final void setNameValue(String value) {
		nameValue_ = value;
	}

	public final String getTypeValue() {
		return typeValue_;
	}

	public final void setTypeValue(String value) {
		typeValue_ = value;
	}

	/**
	 * Returns null if the array was never set. If the array is exactly full, it returns the
	 * backing array itself, so writes into it change this block. Otherwise it returns a trimmed
	 * copy. For example, after three adds the length is 5 and the count is 3, so a new 3-element
	 * array is returned.
	 */
	public final GFSimpleStringDataJSONBlock[] getStringDataValue() {
		if(stringDataValue_ == null) return null;
		if(stringDataCount_ == stringDataValue_.length) return stringDataValue_;
	    GFSimpleStringDataJSONBlock[] result = new GFSimpleStringDataJSONBlock[stringDataCount_];
    	System.arraycopy(stringDataValue_, 0, result, 0, stringDataCount_);
    	return result;
	}

	/**
	 * Makes two passes, first counting valid entries and then copying them, so the result has
	 * exactly the right length and keeps the original order. It returns an empty array rather than
	 * null when nothing is present.
	 */
	public final GFSimpleStringDataJSONBlock[] getStringDataValueValidOnly() {
		if(stringDataValue_ == null || stringDataCount_ == 0) return new GFSimpleStringDataJSONBlock[0];
        int validCount = 0;
        final int numberOfValues = stringDataCount_;
        for(int i = 0; i < numberOfValues; ++i) {
        	GFSimpleStringDataJSONBlock stringDatum = stringDataValue_[i];
        	if(stringDatum.isValid()) ++validCount;
        }
        final GFSimpleStringDataJSONBlock[] result = new GFSimpleStringDataJSONBlock[validCount];
        int addIndex = 0;
        for(int i = 0; i < numberOfValues; ++i) {
        	GFSimpleStringDataJSONBlock stringDatum = stringDataValue_[i];
        	if(stringDatum.isValid()) result[addIndex++] = stringDataValue_[i];
        }
        return result;
	}

	/**
	 * Substitutes an empty array for both the never-set case and an array announced with zero
	 * elements; otherwise the rules of getStringDataValue apply.
	 */
	public final GFSimpleStringDataJSONBlock[] getStringDataValueNotNull() {
		if(stringDataValue_ == null || stringDataCount_ == 0) return new GFSimpleStringDataJSONBlock[0];
		return getStringDataValue();
	}

	/**
	 * Appends and returns the backing array, whose length can exceed the count. The first add
	 * allocates 5 slots. A full array grows to max(count*2, 5): a count of 5 gives 10, and a
	 * reader-built empty array (length 0, count 0) gives 5. A reader-built array is always full,
	 * so the first append to one always reallocates.
	 */
	public final GFSimpleStringDataJSONBlock[] addStringDataValue(GFSimpleStringDataJSONBlock newValue) {
		if(stringDataValue_ == null) {
			stringDataValue_ = new GFSimpleStringDataJSONBlock[5];
			stringDataValue_[0] = newValue;
			stringDataCount_ = 1;
			return stringDataValue_;
		} else {
			if(stringDataCount_ < stringDataValue_.length) {
				stringDataValue_[stringDataCount_] = newValue;
				++stringDataCount_;
				return stringDataValue_;
			} else {
				final int currentLength = stringDataCount_;
				final GFSimpleStringDataJSONBlock[] newValues = new GFSimpleStringDataJSONBlock[Math.max(currentLength * 2, 5)];
				System.arraycopy(stringDataValue_, 0, newValues, 0, currentLength);
				stringDataValue_ = newValues;
				newValues[currentLength] = newValue;
				stringDataCount_ = currentLength + 1;
				return stringDataValue_;
			}
		}
	}

	/**
	 * The default block is appended before it is returned, so the caller sets its fields in place
	 * and the change shows in this block.
	 */
	public final GFSimpleStringDataJSONBlock createStringDataValue() {
		GFSimpleStringDataJSONBlock result = GFSimpleStringDataJSONBlock.createDefault(builderBase_);
		addStringDataValue(result);
		return result;
	}

	/**
	 * Builds the string block directly from name and value instead of starting from the defaults,
	 * then appends it the same way.
	 */
	public final GFSimpleStringDataJSONBlock createStringDataValueX(String name, final String value) {
		GFSimpleStringDataJSONBlock result = new GFSimpleStringDataJSONBlock(builderBase_, name, value);
		addStringDataValue(result);
		return result;
	}

	/**
	 * A reader-built double array is returned as is, because its count equals its length. After
	 * six adds the length is 10 and the count is 6, so a 6-element copy is returned.
	 */
	public final GFSimpleDoubleDataJSONBlock[] getDoubleDataValue() {
		if(doubleDataValue_ == null) return null;
		if(doubleDataCount_ == doubleDataValue_.length) return doubleDataValue_;
	    GFSimpleDoubleDataJSONBlock[] result = new GFSimpleDoubleDataJSONBlock[doubleDataCount_];
    	System.arraycopy(doubleDataValue_, 0, result, 0, doubleDataCount_);
    	return result;
	}

	/**
	 * The result holds only entries whose isValid() is true, in their original order; with 4
	 * entries and 1 invalid, the result has length 3.
	 */
	public final GFSimpleDoubleDataJSONBlock[] getDoubleDataValueValidOnly() {
		if(doubleDataValue_ == null || doubleDataCount_ == 0) return new GFSimpleDoubleDataJSONBlock[0];
        int validCount = 0;
        final int numberOfValues = doubleDataCount_;
        for(int i = 0; i < numberOfValues; ++i) {
        	GFSimpleDoubleDataJSONBlock doubleDatum = doubleDataValue_[i];
        	if(doubleDatum.isValid()) ++validCount;
        }
        final GFSimpleDoubleDataJSONBlock[] result = new GFSimpleDoubleDataJSONBlock[validCount];
        int addIndex = 0;
        for(int i = 0; i < numberOfValues; ++i) {
        	GFSimpleDoubleDataJSONBlock doubleDatum = doubleDataValue_[i];
        	if(doubleDatum.isValid()) result[addIndex++] = doubleDataValue_[i];
        }
        return result;
	}

	/**
	 * Never returns null, so callers can loop over the result without a null check.
	 */
	public final GFSimpleDoubleDataJSONBlock[] getDoubleDataValueNotNull() {
		if(doubleDataValue_ == null || doubleDataCount_ == 0) return new GFSimpleDoubleDataJSONBlock[0];
		return getDoubleDataValue();
	}

	/**
	 * Same growth rule as the string array. A 10-slot array full at count 10 grows to 20, and the
	 * new value goes into index 10.
	 */
	public final GFSimpleDoubleDataJSONBlock[] addDoubleDataValue(GFSimpleDoubleDataJSONBlock newValue) {
		if(doubleDataValue_ == null) {
			doubleDataValue_ = new GFSimpleDoubleDataJSONBlock[5];
			doubleDataValue_[0] = newValue;
			doubleDataCount_ = 1;
			return doubleDataValue_;
		} else {
			if(doubleDataCount_ < doubleDataValue_.length) {
				doubleDataValue_[doubleDataCount_] = newValue;
				++doubleDataCount_;
				return doubleDataValue_;
			} else {
				final int currentLength = doubleDataCount_;
				final GFSimpleDoubleDataJSONBlock[] newValues = new GFSimpleDoubleDataJSONBlock[Math.max(currentLength * 2, 5)];
				System.arraycopy(doubleDataValue_, 0, newValues, 0, currentLength);
				doubleDataValue_ = newValues;
				newValues[currentLength] = newValue;
				doubleDataCount_ = currentLength + 1;
				return doubleDataValue_;
			}
		}
	}

	/**
	 * Appends a default double block and returns it, so its fields can be set after it is already
	 * part of this block.
	 */
	public final GFSimpleDoubleDataJSONBlock createDoubleDataValue() {
		GFSimpleDoubleDataJSONBlock result = GFSimpleDoubleDataJSONBlock.createDefault(builderBase_);
		addDoubleDataValue(result);
		return result;
	}

	/**
	 * The value argument is a double, matching the double data block's constructor used here.
	 */
	public final GFSimpleDoubleDataJSONBlock createDoubleDataValueX(String name, final double value) {
		GFSimpleDoubleDataJSONBlock result = new GFSimpleDoubleDataJSONBlock(builderBase_, name, value);
		addDoubleDataValue(result);
		return result;
	}

	/**
	 * Returns null, the shared backing array or a trimmed copy, following the same
	 * count-versus-length test as the other getters.
	 */
	public final GFSimpleIntDataJSONBlock[] getIntDataValue() {
		if(intDataValue_ == null) return null;
		if(intDataCount_ == intDataValue_.length) return intDataValue_;
	    GFSimpleIntDataJSONBlock[] result = new GFSimpleIntDataJSONBlock[intDataCount_];
    	System.arraycopy(intDataValue_, 0, result, 0, intDataCount_);
    	return result;
	}

	/**
	 * The valid-only pass reads every slot up to the count, so each of those slots must be
	 * non-null.
	 */
	public final GFSimpleIntDataJSONBlock[] getIntDataValueValidOnly() {
		if(intDataValue_ == null || intDataCount_ == 0) return new GFSimpleIntDataJSONBlock[0];
        int validCount = 0;
        final int numberOfValues = intDataCount_;
        for(int i = 0; i < numberOfValues; ++i) {
        	GFSimpleIntDataJSONBlock intDatum = intDataValue_[i];
        	if(intDatum.isValid()) ++validCount;
        }
        final GFSimpleIntDataJSONBlock[] result = new GFSimpleIntDataJSONBlock[validCount];
        int addIndex = 0;
        for(int i = 0; i < numberOfValues; ++i) {
        	GFSimpleIntDataJSONBlock intDatum = intDataValue_[i];
        	if(intDatum.isValid()) result[addIndex++] = intDataValue_[i];
        }
        return result;
	}

	/**
	 * Treats a zero count the same as a missing array and returns an empty array.
	 */
	public final GFSimpleIntDataJSONBlock[] getIntDataValueNotNull() {
		if(intDataValue_ == null || intDataCount_ == 0) return new GFSimpleIntDataJSONBlock[0];
		return getIntDataValue();
	}

	/**
	 * Growth for the int array: a full 5-slot array becomes 10 slots, the old 5 entries are copied
	 * across and the new one lands at index 5.
	 */
	public final GFSimpleIntDataJSONBlock[] addIntDataValue(GFSimpleIntDataJSONBlock newValue) {
		if(intDataValue_ == null) {
			intDataValue_ = new GFSimpleIntDataJSONBlock[5];
			intDataValue_[0] = newValue;
			intDataCount_ = 1;
			return intDataValue_;
		} else {
			if(intDataCount_ < intDataValue_.length) {
				intDataValue_[intDataCount_] = newValue;
				++intDataCount_;
				return intDataValue_;
			} else {
				final int currentLength = intDataCount_;
				final GFSimpleIntDataJSONBlock[] newValues = new GFSimpleIntDataJSONBlock[Math.max(currentLength * 2, 5)];
				System.arraycopy(intDataValue_, 0, newValues, 0, currentLength);
				intDataValue_ = newValues;
				newValues[currentLength] = newValue;
				intDataCount_ = currentLength + 1;
				return intDataValue_;
			}
		}
	}

	/**
	 * Appends a default int block and returns that same instance for in-place editing.
	 */
	public final GFSimpleIntDataJSONBlock createIntDataValue() {
		GFSimpleIntDataJSONBlock result = GFSimpleIntDataJSONBlock.createDefault(builderBase_);
		addIntDataValue(result);
		return result;
	}

	/**
	 * The value here is an int, while the reader callbacks above deliver integers as long.
	 */
	public final GFSimpleIntDataJSONBlock createIntDataValueX(String name, final int value) {
		GFSimpleIntDataJSONBlock result = new GFSimpleIntDataJSONBlock(builderBase_, name, value);
		addIntDataValue(result);
		return result;
	}

	/**
	 * A boolean array announced by the reader with 3 elements has count 3 and length 3, so the
	 * backing array itself is returned.
	 */
	public final GFSimpleBooleanDataJSONBlock[] getBooleanDataValue() {
		if(booleanDataValue_ == null) return null;
		if(booleanDataCount_ == booleanDataValue_.length) return booleanDataValue_;
	    GFSimpleBooleanDataJSONBlock[] result = new GFSimpleBooleanDataJSONBlock[booleanDataCount_];
    	System.arraycopy(booleanDataValue_, 0, result, 0, booleanDataCount_);
    	return result;
	}

	/**
	 * Counts and then copies the valid boolean entries, returning a fresh array even when every
	 * entry is valid.
	 */
	public final GFSimpleBooleanDataJSONBlock[] getBooleanDataValueValidOnly() {
		if(booleanDataValue_ == null || booleanDataCount_ == 0) return new GFSimpleBooleanDataJSONBlock[0];
        int validCount = 0;
        final int numberOfValues = booleanDataCount_;
        for(int i = 0; i < numberOfValues; ++i) {
        	GFSimpleBooleanDataJSONBlock booleanDatum = booleanDataValue_[i];
        	if(booleanDatum.isValid()) ++validCount;
        }
        final GFSimpleBooleanDataJSONBlock[] result = new GFSimpleBooleanDataJSONBlock[validCount];
        int addIndex = 0;
        for(int i = 0; i < numberOfValues; ++i) {
        	GFSimpleBooleanDataJSONBlock booleanDatum = booleanDataValue_[i];
        	if(booleanDatum.isValid()) result[addIndex++] = booleanDataValue_[i];
        }
        return result;
	}

	/**
	 * Returns an empty array instead of null when there are no boolean entries.
	 */
	public final GFSimpleBooleanDataJSONBlock[] getBooleanDataValueNotNull() {
		if(booleanDataValue_ == null || booleanDataCount_ == 0) return new GFSimpleBooleanDataJSONBlock[0];
		return getBooleanDataValue();
	}

	/**
	 * Same growth rule as the other three arrays. Starting from null, the sixth add finds 5 of 5
	 * slots used and reallocates to 10.
	 */
	public final GFSimpleBooleanDataJSONBlock[] addBooleanDataValue(GFSimpleBooleanDataJSONBlock newValue) {
		if(booleanDataValue_ == null) {
			booleanDataValue_ = new GFSimpleBooleanDataJSONBlock[5];
			booleanDataValue_[0] = newValue;
			booleanDataCount_ = 1;
			return booleanDataValue_;
		} else {
			if(booleanDataCount_ < booleanDataValue_.length) {
				booleanDataValue_[booleanDataCount_] = newValue;
				++booleanDataCount_;
				return booleanDataValue_;
			} else {
				final int currentLength = booleanDataCount_;
				final GFSimpleBooleanDataJSONBlock[] newValues = new GFSimpleBooleanDataJSONBlock[Math.max(currentLength * 2, 5)];
				System.arraycopy(booleanDataValue_, 0, newValues, 0, currentLength);
				booleanDataValue_ = newValues;
				newValues[currentLength] = newValue;
				booleanDataCount_ = currentLength + 1;
				return booleanDataValue_;
			}
		}
	}

	/**
	 * Appends a default boolean block and returns it, so later field changes show in this block's
	 * output.
	 */
	public final GFSimpleBooleanDataJSONBlock createBooleanDataValue() {
		GFSimpleBooleanDataJSONBlock result = GFSimpleBooleanDataJSONBlock.createDefault(builderBase_);
		addBooleanDataValue(result);
		return result;
	}

	/**
	 * Constructs the boolean block with the given name and value, then appends it through
	 * addBooleanDataValue.
	 */
	public final GFSimpleBooleanDataJSONBlock createBooleanDataValueX(String name, final boolean value) {
		GFSimpleBooleanDataJSONBlock result = new GFSimpleBooleanDataJSONBlock(builderBase_, name, value);
		addBooleanDataValue(result);
		return result;
	}
}
