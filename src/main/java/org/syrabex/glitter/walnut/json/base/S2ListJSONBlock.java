/*
 * Holds one list's name, element values as JSON primitives, persistence flag, position, size and
 * visibility flag, filled from a parser that presents the list either as a JSON object or as a
 * positional array. The object path matches keys such as listName, contents, x and visible. The
 * array path reads slot 0 as the name, 2 as isPersistent, 3 to 6 as x, y, width and height, and 7
 * as visible. Contents arrive either as a whole array member, which replaces the array, or one
 * scalar at a time, each appended to the end. The nested ArrayBuilder creates one default block
 * per element of an array of lists.
 */
package org.syrabex.glitter.walnut.json.base;

import org.syrabex.glitter.walnut.json.support.Scratch2BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONPrimitive;
import shell.json.util.JSONPrimitiveArrayReader;
import shell.json.util.JSONUtil;

public final class S2ListJSONBlock implements JSONStyleObject, JSONStyleArray
{
	private final Scratch2BuilderBase builderBase_;
	private boolean active_ = true;
	private String nameValue_;
	/**
	 * Becomes true only through setAll, a listName member or a name in slot 0, and the constructor
	 * leaves it false, so a createDefault block fails isValid until named.
	 */
	private boolean nameSet_;
	/**
	 * Must be non-null for outputJSON and addToPrimitiveArray, which both read its length.
	 * createDefault starts it as an empty array.
	 */
	private JSONPrimitive[] contentsValue_;
	private boolean isPersistentValue_;
	private int xValue_;
	private int yValue_;
	private int widthValue_;
	private int heightValue_;
	private boolean visibleValue_;

	public S2ListJSONBlock(
		final Scratch2BuilderBase builderBase,
		final String nameValue, final JSONPrimitive[] contentsValue, final boolean isPersistentValue,
		final int xValue, final int yValue, final int widthValue, final int heightValue,
		final boolean visibleValue
	)
	{
		builderBase_ = builderBase;
		nameValue_ = nameValue;
		contentsValue_ = contentsValue;
		isPersistentValue_ = isPersistentValue;
		xValue_ = xValue;
		yValue_ = yValue;
		widthValue_ = widthValue;
		heightValue_ = heightValue;
		visibleValue_ = visibleValue;
	}
	
	public final void setAll(
		final String nameValue, final JSONPrimitive[] contentsValue, final boolean isPersistentValue,
		final int xValue, final int yValue, final int widthValue, final int heightValue,
		final boolean visibleValue
		
	)
	{
		// Marks the name as given even when nameValue is null or empty, so a block set through
		// here always passes isValid.
		nameValue_ = nameValue; nameSet_ = true;
		contentsValue_ = contentsValue;
		isPersistentValue_ = isPersistentValue;
		xValue_ = xValue;
		yValue_ = yValue;
		widthValue_ = widthValue;
		heightValue_ = heightValue;
		visibleValue_ = visibleValue;
	}
	
	
	/**
	 * Starts with an empty name that does not count as set, an empty contents array, zero position
	 * and size, and both flags false.
	 */
	public static final S2ListJSONBlock createDefault(final Scratch2BuilderBase builderBase)
	{
		return new S2ListJSONBlock(
			builderBase,
			"", new JSONPrimitive[0], false,
			0, 0, 0, 0,
			false
		);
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
	 * Depends only on nameSet_; contents, position and size are not checked.
	 */
	public final boolean isValid()
	{
		if(nameSet_ == false){ return false; }
		return true;
	}
	
	public final void outputJSON(final PrettyPrinter pp)
	{
		final DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
		
		pp.print("{").newLine().increaseIndent();
	
		dt.newItem().pstring("listName").print(": ").pstring(nameValue_);
		// Contents sit one indent deeper, with the bracket on its own line. Each element is
		// written by its own prettyPrint, and ", " comes before every element except the first, so
		// three elements give "[ a, b, c". The indent drops again before the closing bracket's
		// line.
		dt.newItem().pstring("contents").print(": ").increaseIndent();
			pp.newLine().print("[ ");
			for(int i=0;i<contentsValue_.length;i++)
			{
				if(i != 0){ pp.print(", "); }
				
				final JSONPrimitive v = contentsValue_[i];
				v.prettyPrint(pp);
			}
			pp.decreaseIndent().newLine().print("]");
		dt.newItem().pstring("isPersistent").print(": ").pboolean(isPersistentValue_);
		dt.newItem().pstring("x").print(": ").pint(xValue_);
		dt.newItem().pstring("y").print(": ").pint(yValue_);
		dt.newItem().pstring("width").print(": ").pint(widthValue_);
		dt.newItem().pstring("height").print(": ").pint(heightValue_);
		dt.newItem().pstring("visible").print(": ").pboolean(visibleValue_);

		pp.newLine().decreaseIndent().print("}");
	}
	
	
	
	/**
	 * Leaves out contents entirely; every other field gets one line.
	 */
	public final void prettyPrint(final PrettyPrinter pp)
	{
		pp.print("name").print(" = ").print(nameValue_).newLine();
		
		pp.print("isPersistent").print(" = ").pboolean(isPersistentValue_).newLine();
		pp.print("x").print(" = ").pint(xValue_).newLine();
		pp.print("y").print(" = ").pint(yValue_).newLine();
		pp.print("width").print(" = ").pint(widthValue_).newLine();
		pp.print("height").print(" = ").pint(heightValue_).newLine();
		pp.print("visible").print(" = ").pboolean(visibleValue_).newLine();
	}

	
	public final Scratch2BuilderBase getBuilderBase()
	{
		return builderBase_;
	}

	
	/**
	 * A scalar under "contents" is appended rather than replacing the array, so calls with 1, 2
	 * and 3 on an empty block give a three-element array in that order. x, y, width and height
	 * pass through JSONUtil.toInt. A number under listName becomes its decimal string and counts
	 * as setting the name.
	 */
	public final void addIntMember(final String name, final long value)
	{
		if(name.equals("contents")){ addToPrimitiveArray().setIsInt(value); }
		if(name.equals("x")){ xValue_ = JSONUtil.toInt(value); }
		if(name.equals("y")){ yValue_ = JSONUtil.toInt(value); }
		if(name.equals("width")){ widthValue_ = JSONUtil.toInt(value); }
		if(name.equals("height")){ heightValue_ = JSONUtil.toInt(value); }
		if(name.equals("listName")){ nameValue_ = String.valueOf(value); nameSet_ = true; }
	}

	/**
	 * Only contents and listName accept reals, so a real under x or width is ignored and the field
	 * keeps its previous value.
	 */
	public final void addRealMember(final String name, final double value)
	{
		if(name.equals("contents")){ addToPrimitiveArray().setIsDouble(value); }
		if(name.equals("listName")){ nameValue_ = String.valueOf(value); nameSet_ = true; }
	}

	/**
	 * A boolean given as a string counts as true only for "true" in any letter case; "yes" or "1"
	 * give false.
	 */
	public final void addStringMember(final String name, final String value)
	{
		if(name.equals("listName")){ nameValue_ = value; nameSet_ = true; }
		if(name.equals("contents")){ addToPrimitiveArray().setIsString(value); }
		if(name.equals("isPersistent")){ isPersistentValue_ = value.equalsIgnoreCase("true"); }
		if(name.equals("visible")){ visibleValue_ = value.equalsIgnoreCase("true"); }
	}

	public final void addBooleanMember(final String name, final boolean value)
	{
		if(name.equals("isPersistent")){ isPersistentValue_ = value; }
		if(name.equals("visible")){ visibleValue_ = value; }
		if(name.equals("contents")){ addToPrimitiveArray().setIsBoolean(value); }
	}

	/**
	 * A null listName clears both the name and nameSet_, which makes the block invalid again. A
	 * null under contents appends an element on which setValueNotSet is called, rather than
	 * shortening the array.
	 */
	public final void addNullMember(final String name)
	{
		if(name.equals("listName")){ nameValue_ = null; nameSet_ = false; }
		if(name.equals("contents")){ addToPrimitiveArray().setValueNotSet(); }
	}
	/**
	 * Replaces contents with a new array of exactly elementCount slots, which drops any elements
	 * appended earlier by the scalar hooks.
	 */
	public final JSONStyleArray addArrayMemberQuiet(final String name, final int elementCount)
	{
		if(name.equals("contents")){ contentsValue_ = new JSONPrimitive[elementCount]; return new JSONPrimitiveArrayReader(contentsValue_); }
		return null;
	}
	
	public final JSONStyleObject addObjectMemberQuiet(final String name)
	{
		return null;
	}
	
	
	/**
	 * Slot 1 holds contents, which the positional form never fills because addArrayValueQuiet
	 * returns null for every index.
	 */
	public final void addIntValue(final int index, final long value)
	{
		if(index == 3){ xValue_ = JSONUtil.toInt(value); }
		if(index == 4){ yValue_ = JSONUtil.toInt(value); }
		if(index == 5){ widthValue_ = JSONUtil.toInt(value); }
		if(index == 6){ heightValue_ = JSONUtil.toInt(value); }
		if(index == 0){ nameValue_ = String.valueOf(value); nameSet_ = true; };
	}

	public final void addRealValue(final int index, final double value)
	{
		if(index == 0){ nameValue_ = String.valueOf(value); nameSet_ = true; };
	}

	public final void addStringValue(final int index, final String value)
	{
		if(index == 0){ nameValue_ = value; nameSet_ = true; };
		if(index == 2){ isPersistentValue_ = value.equalsIgnoreCase("true"); }
		if(index == 7){ visibleValue_ = value.equalsIgnoreCase("true"); }
	}

	public final void addBooleanValue(final int index, final boolean value)
	{
		if(index == 2){ isPersistentValue_ = value; }
		if(index == 7){ visibleValue_ = value; }
	}

	public final void addNullValue(final int index)
	{
		if(index == 0){ nameValue_ = null; };
	}
	public final JSONStyleArray addArrayValueQuiet(final int index, final int elementCount)
	{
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

	/**
	 * Changes the name only and leaves nameSet_ as it was, so this call alone does not make a
	 * default block valid.
	 */
	public final void setNameValue(final String value)
	{
		nameValue_ = value;
	}
	
	public final JSONPrimitive[] getContentsValue()
	{
		return contentsValue_;
	}

	public final void setContentsValue(final JSONPrimitive[] newValue)
	{
		contentsValue_ = newValue;
	}
	
	/**
	 * Copies the n existing elements into an array of n+1, puts a new JSONPrimitive at index n and
	 * returns it for the caller to fill. For example, two elements become three with the new one
	 * last. Each append copies the whole array, so filling n elements this way takes time on the
	 * order of n squared.
	 */
	private final JSONPrimitive addToPrimitiveArray()
	{
		final JSONPrimitive[] newArray = new JSONPrimitive[contentsValue_.length + 1];
		
		System.arraycopy(contentsValue_, 0, newArray, 0, contentsValue_.length);
		
		final JSONPrimitive newValue = new JSONPrimitive();
		newArray[contentsValue_.length] = newValue;
		
		contentsValue_ = newArray;
		
		return newValue;
	}
	
	
	
	public final boolean getIsPersistentValue()
	{
		return isPersistentValue_;
	}

	public final void setIsPersistentValue(final boolean value)
	{
		isPersistentValue_ = value;
	}
	
	
	public final int getXValue()
	{
		return xValue_;
	}

	public final void setXValue(final int value)
	{
		xValue_ = value;
	}
	
	
	public final int getYValue()
	{
		return yValue_;
	}

	public final void setYValue(final int value)
	{
		yValue_ = value;
	}
	
	
	public final int getWidthValue()
	{
		return widthValue_;
	}

	public final void setWidthValue(final int value)
	{
		widthValue_ = value;
	}
	
	
	public final int getHeightValue()
	{
		return heightValue_;
	}

	public final void setHeightValue(final int value)
	{
		heightValue_ = value;
	}
	
	
	public final boolean getVisibleValue()
	{
		return visibleValue_;
	}

	public final void setVisibleValue(final boolean value)
	{
		visibleValue_ = value;
	}
	
	/**
	 * Fills a caller-supplied array of list blocks, one slot per element index. The array must
	 * already have room for every index the parser reports, because slots are written without a
	 * bounds check.
	 */
	public static final class ArrayBuilder implements JSONStyleArray
	{
		private final S2ListJSONBlock[] array_;
		private final Scratch2BuilderBase builderBase_;

		public ArrayBuilder(
			final S2ListJSONBlock[] array,
			final Scratch2BuilderBase builderBase
		)
		{
			array_ = array; builderBase_ = builderBase;
		}

		/**
		 * A scalar element is ignored and leaves its slot as it was, while a null element sets the
		 * slot to null.
		 */
		public final void addIntValue(final int index, final long value){}
		public final void addStringValue(final int index, final String value){}
		public final void addRealValue(final int index, final double value){}
		public final void addBooleanValue(final int index, final boolean value){}
		public final void addNullValue(final int index){ array_[index] = null; }
		
		/**
		 * An element given as an array or as an object gets a new default block stored at its
		 * index and returned for filling through the block's positional or keyed hooks. The block
		 * stays invalid until a name arrives.
		 */
		public final JSONStyleArray addArrayValueQuiet(final int index, final int elementCount)
		{
			final S2ListJSONBlock result = S2ListJSONBlock.createDefault(builderBase_);
			array_[index] = result;
			return result;
		}
		
		public final JSONStyleObject addObjectValueQuiet(final int index)
		{
			final S2ListJSONBlock result = S2ListJSONBlock.createDefault(builderBase_);
			array_[index] = result;
			return result;
		}
	}
}
