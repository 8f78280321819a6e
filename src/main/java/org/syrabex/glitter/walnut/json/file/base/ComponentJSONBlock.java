/*
 * Holds one component's name, index, bundle file name and data type, and writes them out either as
 * a JSON object or as plain "name = value" lines. Values are read through the JSONStyleObject
 * callbacks, matched by member name, or through the JSONStyleArray callbacks, matched by position
 * (0 name, 1 index, 2 bundle file name, 3 data type). Nested arrays and objects are never
 * captured. The nested ArrayBuilder creates a default block for each element, stores it in a
 * caller-owned array and returns it, so the next callbacks fill that block in place.
 */
package org.syrabex.glitter.walnut.json.file.base;

import org.syrabex.glitter.walnut.json.file.support.FileBundleBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

/**
 * Implements both callback interfaces so one component can be read from an object form or from a
 * positional array form.
 */
public final class ComponentJSONBlock implements JSONStyleObject, JSONStyleArray
{

	public ComponentJSONBlock(
		FileBundleBuilderBase builderBase,
		String componentNameV,
		int componentIndexV,
		String bundleFileNameV,
		String dataTypeV)
	{
		this.builderBase_ = builderBase;
		this.componentNameValue_ = componentNameV;
		this.componentIndexValue_ = componentIndexV;
		this.bundleFileNameValue_ = bundleFileNameV;
		this.dataTypeValue_ = dataTypeV;
	}



	/**
	 * Overwrites all four values at once. The builder base and the active flag keep their current
	 * values.
	 */
	public final void setAll(String componentNameV, int componentIndexV, String bundleFileNameV, String dataTypeV)
	{
		componentNameValue_ = componentNameV;
		componentIndexValue_ = componentIndexV;
		bundleFileNameValue_ = bundleFileNameV;
		dataTypeValue_ = dataTypeV;
	}



	/**
	 * Starts with empty strings and index 0, which ArrayBuilder then overwrites through the member
	 * or value callbacks.
	 */
	public static final ComponentJSONBlock createDefault(FileBundleBuilderBase builderBase)
	{
		return new ComponentJSONBlock(builderBase, "", 0, "", "");
	}



	public final void setIsActive(boolean b)
	{
		this.active_ = b;
	}
	private boolean active_ = true;
	public final boolean isActive()
	{
		return this.active_;
	}
	/**
	 * Always returns true because no field is checked, so a block with null or empty values still
	 * counts as valid.
	 */
	public final boolean isValid()
	{
		return true;
	}



	/**
	 * Every key/value pair is started through the delimiter tracker, which is given ", " as its
	 * separator. The index is written with pint rather than pstring, so it appears as a number.
	 */
	public final void outputJSON(PrettyPrinter pp)
	{
		DelimiterTracker delimiter = new DelimiterTracker(", ", true, pp);

		pp.print("{").newLine().increaseIndent();
		delimiter.newItem().pstring("componentName").print(": ").pstring(componentNameValue_);
		delimiter.newItem().pstring("componentIndex").print(": ").pint(componentIndexValue_);
		delimiter.newItem().pstring("bundleFileName").print(": ").pstring(bundleFileNameValue_);
		delimiter.newItem().pstring("dataType").print(": ").pstring(dataTypeValue_);
		pp.newLine().decreaseIndent().print("}");
	}
	/**
	 * Writes one unquoted line per field with no braces, for readable dumps rather than JSON.
	 */
	public final void prettyPrint(PrettyPrinter pp)
	{
		pp.print("componentName").print(" = ").print(componentNameValue_).newLine();
		pp.print("componentIndex").print(" = ").pint(componentIndexValue_).newLine();
		pp.print("bundleFileName").print(" = ").print(bundleFileNameValue_).newLine();
		pp.print("dataType").print(" = ").print(dataTypeValue_).newLine();
	}



	public final FileBundleBuilderBase getBuilderBase()
	{
		return this.builderBase_;
	}
	private final FileBundleBuilderBase builderBase_;



	/**
	 * Only componentIndex is narrowed to int through JSONUtil.toInt. The three string fields keep
	 * a number as its decimal text, so componentName 42 becomes "42". Names that match no field
	 * are ignored.
	 */
	@Override
	public final void addIntMember(String name, long i)
	{
		if (name.equals("componentIndex"))
			componentIndexValue_ = JSONUtil.toInt(i);

		if (name.equals("componentName"))
			componentNameValue_ = String.valueOf(i);

		if (name.equals("bundleFileName"))
			bundleFileNameValue_ = String.valueOf(i);

		if (name.equals("dataType"))
			dataTypeValue_ = String.valueOf(i);
	}
	/**
	 * componentIndex is not handled here, so a real such as 3.0 leaves the old index unchanged. A
	 * real for a string field is stored as its text, so dataType 1.5 becomes "1.5".
	 */
	@Override
	public final void addRealMember(String name, double r)
	{
		if (name.equals("componentName"))
			componentNameValue_ = String.valueOf(r);

		if (name.equals("bundleFileName"))
			bundleFileNameValue_ = String.valueOf(r);

		if (name.equals("dataType"))
			dataTypeValue_ = String.valueOf(r);
	}
	/**
	 * A string given for componentIndex is dropped and the index keeps its previous value.
	 */
	@Override
	public final void addStringMember(String name, String s)
	{
		if (name.equals("componentName"))
			componentNameValue_ = s;

		if (name.equals("bundleFileName"))
			bundleFileNameValue_ = s;

		if (name.equals("dataType"))
			dataTypeValue_ = s;
	}
	@Override
	public final void addBooleanMember(String name, boolean b)
	{
	}
	/**
	 * Only the string fields can be cleared. componentIndex is an int, so a JSON null leaves it
	 * unchanged.
	 */
	@Override
	public final void addNullMember(String name)
	{
		if (name.equals("componentName"))
			componentNameValue_ = null;

		if (name.equals("bundleFileName"))
			bundleFileNameValue_ = null;

		if (name.equals("dataType"))
			dataTypeValue_ = null;
	}
	/**
	 * Returning null means nested arrays or objects under any name are not kept by this block.
	 */
	@Override
	public final JSONStyleArray addArrayMemberQuiet(String name, int size)
	{
		return null;
	}
	@Override
	public final JSONStyleObject addObjectMemberQuiet(String name)
	{
		return null;
	}



	/**
	 * Positions follow the outputJSON key order. For example, [ "main", 3, "a.bin", "raw" ] gives
	 * name "main" and index 3. Positions above 3 are ignored.
	 */
	@Override
	public final void addIntValue(int index, long i)
	{
		if (index == 1)
			componentIndexValue_ = JSONUtil.toInt(i);

		if (index == 0)
			componentNameValue_ = String.valueOf(i);

		if (index == 2)
			bundleFileNameValue_ = String.valueOf(i);

		if (index == 3)
			dataTypeValue_ = String.valueOf(i);
	}
	/**
	 * Position 1 (the index) does not take reals, matching addRealMember.
	 */
	@Override
	public final void addRealValue(int index, double r)
	{
		if (index == 0)
			componentNameValue_ = String.valueOf(r);

		if (index == 2)
			bundleFileNameValue_ = String.valueOf(r);

		if (index == 3)
			dataTypeValue_ = String.valueOf(r);
	}
	@Override
	public final void addStringValue(int index, String s)
	{
		if (index == 0)
			componentNameValue_ = s;

		if (index == 2)
			bundleFileNameValue_ = s;

		if (index == 3)
			dataTypeValue_ = s;
	}
	@Override
	public final void addBooleanValue(int index, boolean b)
	{
	}
	/**
	 * Position 1 is left as it is, since the int index cannot hold null.
	 */
	@Override
	public final void addNullValue(int index)
	{
		if (index == 0)
			componentNameValue_ = null;

		if (index == 2)
			bundleFileNameValue_ = null;

		if (index == 3)
			dataTypeValue_ = null;
	}
	@Override
	public final JSONStyleArray addArrayValueQuiet(int index, int s)
	{
		return null;
	}
	@Override
	public final JSONStyleObject addObjectValueQuiet(int index)
	{
		return null;
	}




	public final String getComponentNameValue()
	{
		return this.componentNameValue_;
	}
	public final void setComponentNameValue(String v)
	{
		this.componentNameValue_ = v;
	}
	private String componentNameValue_;

	public final int getComponentIndexValue()
	{
		return this.componentIndexValue_;
	}
	public final void setComponentIndexValue(int v)
	{
		this.componentIndexValue_ = v;
	}
	private int componentIndexValue_;

	public final String getBundleFileNameValue()
	{
		return this.bundleFileNameValue_;
	}
	public final void setBundleFileNameValue(String v)
	{
		this.bundleFileNameValue_ = v;
	}
	private String bundleFileNameValue_;

	public final String getDataTypeValue()
	{
		return this.dataTypeValue_;
	}
	public final void setDataTypeValue(String v)
	{
		this.dataTypeValue_ = v;
	}
	private String dataTypeValue_;




	/**
	 * Fills the array passed in, in place. That array must have a slot for every index the
	 * callbacks use, or the store throws ArrayIndexOutOfBoundsException. Scalar elements are
	 * ignored, so their slots keep whatever they held before.
	 */
	public static final class ArrayBuilder
	implements JSONStyleArray
	{
		private final ComponentJSONBlock[] array_;
		private final FileBundleBuilderBase builderBase_;

		public ArrayBuilder(ComponentJSONBlock[] array, FileBundleBuilderBase builderBase)
		{
			this.array_ = array;
			this.builderBase_ = builderBase;
		}



		@Override
		public final void addIntValue(int index, long i)
		{
		}
		@Override
		public final void addStringValue(int index, String s)
		{
		}
		@Override
		public final void addRealValue(int index, double r)
		{
		}
		@Override
		public final void addBooleanValue(int index, boolean b)
		{
		}
		@Override
		public final void addNullValue(int index)
		{
			array_[index] = null;
		}
		/**
		 * Both array and object elements become a default block, because the block accepts either
		 * form. The size argument is not used.
		 */
		@Override
		public final JSONStyleArray addArrayValueQuiet(int index, int size)
		{
			ComponentJSONBlock result = ComponentJSONBlock.createDefault(builderBase_);
			array_[index] = result;
			return result;
		}
		@Override
		public final JSONStyleObject addObjectValueQuiet(int index)
		{
			ComponentJSONBlock result = ComponentJSONBlock.createDefault(builderBase_);
			array_[index] = result;
			return result;
		}
	}
}
