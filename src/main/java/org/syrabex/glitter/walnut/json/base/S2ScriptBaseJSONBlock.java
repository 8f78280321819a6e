/*
 * Holds one script placement, an x and y coordinate plus a CommandSet script, and serves as both
 * object and array parse target, so it can be read from a JSON object with members x, y and script
 * or from an array [x, y, script]. Numbers go straight into the coordinate fields. A script
 * member, or position 2, makes the shared builder base create a script builder whose target
 * collects the nested content. outputJSON always writes the three-element array form and hands the
 * script to the builder base. The nested ArrayBuilder fills an array of these blocks, one default
 * block per element.
 */
package org.syrabex.glitter.walnut.json.base;

import org.syrabex.glitter.s2import.CommandSet;
import org.syrabex.glitter.walnut.json.support.Scratch2BuilderBase;
import org.syrabex.glitter.walnut.json.support.ScriptInS2ScriptBaseBuilder;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class S2ScriptBaseJSONBlock implements JSONStyleObject, JSONStyleArray
{
	/**
	 * Shared factory: it creates the script builder when a script arrives during parsing, and it
	 * writes the script during outputJSON.
	 */
	private final Scratch2BuilderBase builderBase_;
	@SuppressWarnings("unused")private boolean active_ = true;

	private int xValue_;
	private int yValue_;
	/**
	 * There are two script sources. scriptSupplied_ comes from the constructor and
	 * scriptBuiltValue_ is created while parsing. getScriptValue prefers the supplied one, so a
	 * parsed script is ignored whenever one was supplied.
	 */
	private ScriptInS2ScriptBaseBuilder scriptBuiltValue_;
	private CommandSet scriptSupplied_;

	public S2ScriptBaseJSONBlock(Scratch2BuilderBase builderBase, int xValue, int yValue, CommandSet script)
	{
		this.builderBase_ = builderBase;
		this.scriptSupplied_ = script;
		this.xValue_ = xValue;
		this.yValue_ = yValue;
	}

	public final void setAll(int xValue, int yValue)
	{
		this.xValue_ = xValue;
		this.yValue_ = yValue;
	}
	
	public static final S2ScriptBaseJSONBlock createDefault(Scratch2BuilderBase builderBase)
	{
		// Starts at 0,0 with no supplied script, so the script can only come from parsing;
		// ArrayBuilder starts every element this way.
		return new S2ScriptBaseJSONBlock(builderBase, 0, 0, null);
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

		pp.print("[").newLine().increaseIndent();

		dt.newItem().pint(xValue_);
		dt.newItem().pint(yValue_);
		// newItem is called before each of the three elements in the order x, y, script. That
		// order gives the positions 0, 1 and 2 that addIntValue and the add...ValueQuiet methods
		// read back. The builder base receives null when neither script source is set.
		dt.newItem();
		builderBase_.outputScriptInS2ScriptBaseJSON(pp, getScriptValue());

		pp.newLine().decreaseIndent().print("]");
	}

	public final void prettyPrint(PrettyPrinter pp)
	{
		// Checks both fields rather than getScriptValue, so a built script whose result is null
		// still takes the second branch.
		if ((scriptBuiltValue_ == null) && (scriptSupplied_ == null)) {
			pp.print("script").print(" is not assigned").newLine();
		}
		else {
			pp.print("script").print(" = ").pobject(getScriptValue()).newLine();
		}
		pp.print("x").print(" = ").pint(xValue_).newLine();
		pp.print("y").print(" = ").pint(yValue_).newLine();
	}

	public final Scratch2BuilderBase getBuilderBase()
	{
		return this.builderBase_;
	}

	public final void addIntMember(String name, long v)
	{
		if (name.equals("x")) xValue_ = JSONUtil.toInt(v);
		if (name.equals("y")) yValue_ = JSONUtil.toInt(v);
	}

	public final void addRealMember(String propertyName, double v)
	{
	}

	public final void addStringMember(String propertyName, String v)
	{
	}

	public final void addBooleanMember(String propertyName, boolean v)
	{
	}

	public final void addNullMember(String propertyName)
	{
	}

	public final JSONStyleArray addArrayMemberQuiet(String propertyName, int estSize)
	{
		// Each "script" member starts a new builder and drops any earlier one, and the returned
		// target receives the nested elements; any other name gets null.
		if (propertyName.equals("script")) {
			scriptBuiltValue_ = builderBase_.createNewScriptInS2ScriptBaseBuilder();
			return scriptBuiltValue_.getJSONArrayTarget(estSize);
		}

		return null;
	}

	public final JSONStyleObject addObjectMemberQuiet(String propertyName)
	{
		if (propertyName.equals("script")) {
			scriptBuiltValue_ = builderBase_.createNewScriptInS2ScriptBaseBuilder();
			return scriptBuiltValue_.getJSONObjectTarget();
		}

		return null;
	}

	/**
	 * Position 0 is x and position 1 is y; other positions, and scalars other than integers, are
	 * ignored.
	 */
	public final void addIntValue(int position, long v)
	{
		if (position == 0) xValue_ = JSONUtil.toInt(v);
		if (position == 1) yValue_ = JSONUtil.toInt(v);
	}

	public final void addRealValue(int position, double v)
	{
	}

	public final void addStringValue(int position, String v)
	{
	}

	public final void addBooleanValue(int position, boolean v)
	{
	}

	public final void addNullValue(int position)
	{
	}

	public final JSONStyleArray addArrayValueQuiet(int position, int estTotalSize)
	{
		// Position 2 holds the script, mirroring the "script" member.
		if (position == 2) {
			scriptBuiltValue_ = builderBase_.createNewScriptInS2ScriptBaseBuilder();
			return scriptBuiltValue_.getJSONArrayTarget(estTotalSize);
		}

		return null;
	}

	public final JSONStyleObject addObjectValueQuiet(int position)
	{
		if (position == 2) {
			scriptBuiltValue_ = builderBase_.createNewScriptInS2ScriptBaseBuilder();
			return scriptBuiltValue_.getJSONObjectTarget();
		}

		return null;
	}

	public final int getXValue()
	{
		return this.xValue_;
	}

	public final void setXValue(int value)
	{
		this.xValue_ = value;
	}

	public final int getYValue()
	{
		return this.yValue_;
	}

	public final void setYValue(int value)
	{
		this.yValue_ = value;
	}

	public final CommandSet getScriptValue()
	{
		if (scriptSupplied_ != null) return scriptSupplied_;

		if (scriptBuiltValue_ == null) return null;
		return scriptBuiltValue_.getResult();
	}

	/**
	 * Fills a caller-owned array. Each array or object element becomes a fresh default block,
	 * stored at its index and returned as the parse target. A null element clears the slot and
	 * scalar elements are skipped. Indices must lie within the array.
	 */
	public final static class ArrayBuilder implements JSONStyleArray
	{
		private final S2ScriptBaseJSONBlock[] array_;
		private final Scratch2BuilderBase builderBase_;

		public ArrayBuilder(S2ScriptBaseJSONBlock[] array, Scratch2BuilderBase builderBase)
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
			final S2ScriptBaseJSONBlock result = S2ScriptBaseJSONBlock.createDefault(builderBase_);

			array_[index] = result;
			return result;
		}

		public final JSONStyleObject addObjectValueQuiet(int index)
		{
			final S2ScriptBaseJSONBlock result = S2ScriptBaseJSONBlock.createDefault(builderBase_);

			array_[index] = result;
			return result;
		}
	}
}
