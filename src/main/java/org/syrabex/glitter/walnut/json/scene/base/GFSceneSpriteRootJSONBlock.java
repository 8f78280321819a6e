/*
 * Holds one scene sprite's properties and moves them between JSON text and memory. Values arrive
 * either by key through the add*Member callbacks or by position through the add*Value callbacks,
 * and outputJSON and prettyPrint write them back out in one fixed field order. The nested events
 * block is created only when an "events" entry arrives or getOrCreateEventsValue is called, and it
 * is given this block's builderBase_. ArrayBuilder fills a caller-supplied array with one default
 * block per object or array element, returning each new block so it can be filled through the same
 * callbacks.
 */
package org.syrabex.glitter.walnut.json.scene.base;

import org.syrabex.glitter.walnut.json.scene.support.GFSceneInfoBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;
import shell.json.util.JSONUtil;

/*
[
	{
		"sceneSpriteName": "BWL_StartCutsceneSprite460779226155210",
		"x": -178.38989928944878,
		"y": 29.822128761182567,
		"layerIndex": 10,
		"targetSpriteRef": "urn:gf2sprite::{2CFA5BC0-C371-5BF6-3ABA-26801C0CE8E7}",
		"costumeRef": "urn:gf2costume::{1261DEA9-7D53-8396-793E-C288A9B41F8C}",
		"scale": 117.75220932874388,
		"clockAngle": 5.861104335800695,
		"isVisible": "true",
		"isDraggable": "false",
		"events": [
			{
				...
			}, {
				...
			}, ...
		],
		"sceneSpriteUID": "{9BD1FEDF-3A9A-AEF6-5141-E5013FFA7204}"
	}, {
		...
	}, ...
]
*/

public final class GFSceneSpriteRootJSONBlock
	implements JSONStyleObject, JSONStyleArray
{
	/**
	 * Passed to every events block this object creates, so nested blocks share the same builder
	 * context.
	 */
	private final GFSceneInfoBuilderBase builderBase_;

	/**
	 * Starts true for every new block and is changed only by setIsActive; no other method here
	 * reads it.
	 */
	private boolean active_ = true;

	private ShellGUIDRef targetSpriteRefValue_;
	private String sceneSpriteNameValue_;
	private double xValue_;
	private double yValue_;
	private int layerIndexValue_;
	private ShellGUIDRef costumeRefValue_;
	private double scaleValue_;
	private double clockAngleValue_;
	private boolean isVisibleValue_;
	private boolean isDraggableValue_;
	/**
	 * Null after construction, createDefault and setAll; set only when an "events" entry is read,
	 * by getOrCreateEventsValue or by setEventsValue.
	 */
	private GFSceneEventSetJSONBlock eventsValue_;
	private ShellGUID sceneSpriteUIDValue_;

	/**
	 * Leaves eventsValue_ null, so a block built here writes no "events" key until events are
	 * added.
	 */
	public GFSceneSpriteRootJSONBlock(
		GFSceneInfoBuilderBase builderBase,	
		ShellGUIDRef targetSpriteRefValue,
		String sceneSpriteNameValue,
		double xValue,
		double yValue,
		int layerIndexValue,
		ShellGUIDRef costumeRefValue,
		double scaleValue,
		double clockAngleValue,
		boolean isVisibleValue,
		boolean isDraggableValue,
		ShellGUID sceneSpriteUIDValue
	)
	{
		builderBase_ = builderBase;

		targetSpriteRefValue_ = targetSpriteRefValue;
		sceneSpriteNameValue_ = sceneSpriteNameValue;
		xValue_ = xValue;
		yValue_ = yValue;
		layerIndexValue_ = layerIndexValue;
		costumeRefValue_ = costumeRefValue;
		scaleValue_ = scaleValue;
		clockAngleValue_ = clockAngleValue;
		isVisibleValue_ = isVisibleValue;
		isDraggableValue_ = isDraggableValue;
		sceneSpriteUIDValue_ = sceneSpriteUIDValue;
	}

	/**
	 * Overwrites every property except eventsValue_, builderBase_ and active_, which keep their
	 * current values.
	 */
	public final void setAll(

		ShellGUIDRef targetSpriteRefValue,
		String sceneSpriteNameValue,
		double xValue,
		double yValue,
		int layerIndexValue,
		ShellGUIDRef costumeRefValue,
		double scaleValue,
		double clockAngleValue,
		boolean isVisibleValue,
		boolean isDraggableValue,
		ShellGUID sceneSpriteUIDValue
	)
	{

		targetSpriteRefValue_ = targetSpriteRefValue;
		sceneSpriteNameValue_ = sceneSpriteNameValue;
		xValue_ = xValue;
		yValue_ = yValue;
		layerIndexValue_ = layerIndexValue;
		costumeRefValue_ = costumeRefValue;
		scaleValue_ = scaleValue;
		clockAngleValue_ = clockAngleValue;
		isVisibleValue_ = isVisibleValue;
		isDraggableValue_ = isDraggableValue;
		sceneSpriteUIDValue_ = sceneSpriteUIDValue;
	}

	/**
	 * Gives the starting state the parser callbacks overwrite: not-set refs and UID, an empty
	 * name, zero numbers, both flags false and no events.
	 */
	public static final GFSceneSpriteRootJSONBlock createDefault(
		GFSceneInfoBuilderBase builderBase
	)
	{
		return new GFSceneSpriteRootJSONBlock(
			builderBase,
			ShellGUIDRef.getNotSet(),
			"",
			0,
			0,
			0,
			ShellGUIDRef.getNotSet(),
			0,
			0,
			false,
			false,
			ShellGUID.getNotSet()
		);
	}

	public final void setIsActive(boolean v) { this.active_ = v; }
	public final boolean isActive() { return this.active_; }

	/**
	 * Returns true whatever the field values are, including null refs or a null name.
	 */
	public final boolean isValid() { return true; }

	public final void outputJSON(PrettyPrinter pp)
	{
		// newItem is called before each key so the tracker can place the ", " separator between
		// entries rather than before the first one.
		DelimiterTracker dt = new DelimiterTracker(", ", true, pp);

		pp.print("{").newLine().increaseIndent();

		// The two refs, the UID and events are left out entirely when null, whereas prettyPrint
		// writes "null" for them; the key count in the output therefore varies.
		if (targetSpriteRefValue_ != null) {
			targetSpriteRefValue_.appendTo(dt.newItem().pstring("targetSpriteRef").print(": "));
		}

		dt.newItem().pstring("sceneSpriteName")
			.print(": ")
			.pstring(sceneSpriteNameValue_);

		dt.newItem().pstring("x")
			.print(": ")
			.pdouble(xValue_);

		dt.newItem().pstring("y")
			.print(": ")
			.pdouble(yValue_);

		dt.newItem().pstring("layerIndex")
			.print(": ")
			.pint(layerIndexValue_);

		if (costumeRefValue_ != null)
		{
			costumeRefValue_.appendTo(dt.newItem().pstring("costumeRef").print(": "));
		}

		dt.newItem().pstring("scale")
			.print(": ")
			.pdouble(scaleValue_);

		dt.newItem().pstring("clockAngle")
			.print(": ")
			.pdouble(clockAngleValue_);

		dt.newItem().pstring("isVisible")
			.print(": ")
			.pboolean(isVisibleValue_);

		dt.newItem().pstring("isDraggable")
			.print(": ")
			.pboolean(isDraggableValue_);

		// The extra indent level is popped right after the nested block prints, so the closing
		// brace below lines up with the opening one.
		if (eventsValue_ != null) {
			dt.newItem().pstring("events")
			.print(": ").increaseIndent();
				eventsValue_.outputJSON(pp);
			pp.decreaseIndent();
		}

		if (sceneSpriteUIDValue_ != null)
		{
			sceneSpriteUIDValue_.appendTo(dt.newItem().pstring("sceneSpriteUID").print(": "));
		}

		// Undoes the increaseIndent from the opening brace; an early return between the two would
		// leave the printer indented one level too deep.
		pp.newLine().decreaseIndent().print("}");
	}

	/**
	 * Writes one "name = value" line per field in the same order as outputJSON, with the events
	 * block indented one level under its label.
	 */
	public final void prettyPrint(PrettyPrinter pp)
	{

		if (targetSpriteRefValue_ != null)
		{
			pp.print("targetSpriteRef").print(" = ").print(targetSpriteRefValue_.toStringVersion()).newLine();
		} else {
			pp.print("targetSpriteRef").print(" = ").print("null").newLine();
		}

		pp.print("sceneSpriteName").print(" = ").print(sceneSpriteNameValue_).newLine();

		pp.print("x").print(" = ").pdouble(xValue_).newLine();

		pp.print("y").print(" = ").pdouble(yValue_).newLine();

		pp.print("layerIndex").print(" = ").pint(layerIndexValue_).newLine();

		if (costumeRefValue_ != null)
		{
			pp.print("costumeRef").print(" = ").print(costumeRefValue_.toStringVersion()).newLine();
		} else {
			pp.print("costumeRef").print(" = ").print("null").newLine();
		}

		pp.print("scale").print(" = ").pdouble(scaleValue_).newLine();

		pp.print("clockAngle").print(" = ").pdouble(clockAngleValue_).newLine();

		pp.print("isVisible").print(" = ").pboolean(isVisibleValue_).newLine();

		pp.print("isDraggable").print(" = ").pboolean(isDraggableValue_).newLine();

		if (eventsValue_ != null) {
			pp.print("events").print(" = ").newLine();
			pp.increaseIndent();
				eventsValue_.prettyPrint(pp);
			pp.decreaseIndent();
		} else {
			pp.print("events").print(" = ").print("null").newLine();
		}

		if (sceneSpriteUIDValue_ != null)
		{
			pp.print("sceneSpriteUID").print(" = ").print(sceneSpriteUIDValue_.toStringVersion()).newLine();
		} else {
			pp.print("sceneSpriteUID").print(" = ").print("null").newLine();
		}
	}

	public final GFSceneInfoBuilderBase getBuilderBase() { return builderBase_; }

	/**
	 * Handles integral JSON numbers: for x, y, scale and clockAngle the long is widened to double,
	 * so 3 becomes 3.0. Names are checked one after another with no else, but they are distinct,
	 * so at most one branch runs; unknown names are ignored.
	 */
	public final void addIntMember(String name, long value)
	{
		if (name.equals("x"))
		{
			xValue_ = value;
		}

		if (name.equals("y"))
		{
			yValue_ = value;
		}

		if (name.equals("scale"))
		{
			scaleValue_ = value;
		}

		if (name.equals("clockAngle"))
		{
			clockAngleValue_ = value;
		}

		if (name.equals("layerIndex"))
		{
			// layerIndex is the only int field, so the long is narrowed through JSONUtil.toInt
			// rather than assigned directly.
			layerIndexValue_ = JSONUtil.toInt(value);
		}

		if (name.equals("sceneSpriteName"))
		{
			// A numeric name is kept as its decimal text, so 42 becomes "42".
			sceneSpriteNameValue_ = String.valueOf(value);
		}
	}

	/**
	 * There is no layerIndex branch here, so a fractional layerIndex such as 2.5 is ignored and
	 * the previous value stays.
	 */
	public final void addRealMember(String name, double value)
	{
		if (name.equals("x"))
		{
			xValue_ = value;
		}

		if (name.equals("y"))
		{
			yValue_ = value;
		}

		if (name.equals("scale"))
		{
			scaleValue_ = value;
		}

		if (name.equals("clockAngle"))
		{
			clockAngleValue_ = value;
		}

		if (name.equals("sceneSpriteName"))
		{
			// A real name keeps Java's double text, so 1.5 becomes "1.5".
			sceneSpriteNameValue_ = String.valueOf(value);
		}
	}

	public final void addStringMember(String name, String value)
	{
		if (name.equals("sceneSpriteName"))
		{
			sceneSpriteNameValue_ = value;
		}

		if (name.equals("sceneSpriteUID"))
		{
			sceneSpriteUIDValue_ = ShellGUID.createFromString(value);
		}

		if (name.equals("targetSpriteRef"))
		{
			targetSpriteRefValue_ = ShellGUIDRef.createFromString(value);
		}

		if (name.equals("costumeRef"))
		{
			costumeRefValue_ = ShellGUIDRef.createFromString(value);
		}

		// Any text other than "true" in any letter case, such as "yes" or "1", sets the flag to
		// false.
		if (name.equals("isVisible"))
		{
			isVisibleValue_ = (value.equalsIgnoreCase("true"));
		}

		if (name.equals("isDraggable"))
		{
			isDraggableValue_ = (value.equalsIgnoreCase("true"));
		}
	}

	public final void addBooleanMember(String name, boolean value)
	{
		if (name.equals("isVisible"))
		{
			isVisibleValue_ = value;
		}

		if (name.equals("isDraggable"))
		{
			isDraggableValue_ = value;
		}
	}

	/**
	 * Only the name can be set back to null; a JSON null for any other key leaves that field
	 * unchanged.
	 */
	public final void addNullMember(String name)
	{
		if (name.equals("sceneSpriteName"))
		{
			sceneSpriteNameValue_ = null;
		}
	}

	/**
	 * Each "events" array replaces any earlier events block with a fresh default one and returns
	 * it to be filled; elementCount is not used, and any other name gets null back.
	 */
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
	{

		if (name.equals("events"))
		{
			eventsValue_ = GFSceneEventSetJSONBlock.createDefault(builderBase_);
			return eventsValue_;
		} else {
			return null;
		}
	}

	/**
	 * An "events" object is accepted as well as an array and is handled the same way, replacing
	 * any earlier block.
	 */
	public final JSONStyleObject addObjectMemberQuiet(String name)
	{

		if (name.equals("events"))
		{
			eventsValue_ = GFSceneEventSetJSONBlock.createDefault(builderBase_);
			return eventsValue_;
		} else {
			return null;
		}
	}

	/**
	 * Positional indices follow the key order that outputJSON writes: 1 name, 2 x, 3 y, 4
	 * layerIndex, 6 scale, 7 clockAngle. Indices 0, 5 and 11 (the two refs and the UID) are read
	 * only as strings, in addStringValue.
	 */
	public final void addIntValue(int index, long value)
	{
		// layerIndex is narrowed to int here, just as addIntMember does.
		if (index == 4)
		{
			layerIndexValue_ = JSONUtil.toInt(value);
		}

		if (index == 2)
		{
			xValue_ = value;
		}

		if (index == 3)
		{
			yValue_ = value;
		}

		if (index == 6)
		{
			scaleValue_ = value;
		}

		if (index == 7)
		{
			clockAngleValue_ = value;
		}

		if (index == 1)
		{
			sceneSpriteNameValue_ = String.valueOf(value);
		}
	}

	/**
	 * Index 4 has no branch, so a real value at the layerIndex position is ignored.
	 */
	public final void addRealValue(int index, double value)
	{
		if (index == 2)
		{
			xValue_ = value;
		}

		if (index == 3)
		{
			yValue_ = value;
		}

		if (index == 6)
		{
			scaleValue_ = value;
		}

		if (index == 7)
		{
			clockAngleValue_ = value;
		}

		if (index == 1)
		{
			sceneSpriteNameValue_ = String.valueOf(value);
		}
	}

	/**
	 * Index 8 or 9 read as text follows the same case-insensitive "true" rule as addStringMember.
	 */
	public final void addStringValue(int index, String value)
	{
		if (index == 0)
		{
			targetSpriteRefValue_ = ShellGUIDRef.createFromString(value);
		}

		if (index == 1)
		{
			sceneSpriteNameValue_ = value;
		}

		if (index == 5)
		{
			costumeRefValue_ = ShellGUIDRef.createFromString(value);
		}

		if (index == 11)
		{
			sceneSpriteUIDValue_ = ShellGUID.createFromString(value);
		}

		if (index == 8)
		{
			isVisibleValue_ = (value.equalsIgnoreCase("true"));
		}

		if (index == 9)
		{
			isDraggableValue_ = (value.equalsIgnoreCase("true"));
		}
	}

	public final void addBooleanValue(int index, boolean value)
	{
		if (index == 8)
		{
			isVisibleValue_ = value;
		}

		if (index == 9)
		{
			isDraggableValue_ = value;
		}
	}

	/**
	 * Only position 1, the name, can be nulled; null at any other position is ignored.
	 */
	public final void addNullValue(int index)
	{
		if (index == 1)
		{
			sceneSpriteNameValue_ = null;
		}
	}

	/**
	 * Position 10 is events in outputJSON order; a new default block replaces any earlier one, and
	 * any other position returns null.
	 */
	public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
	{

		if (index == 10)
		{
			eventsValue_ = GFSceneEventSetJSONBlock.createDefault(builderBase_);
			return eventsValue_;
		} else {
			return null;
		}
	}

	public final JSONStyleObject addObjectValueQuiet(int index)
	{

		if (index == 10)
		{
			eventsValue_ = GFSceneEventSetJSONBlock.createDefault(builderBase_);
			return eventsValue_;
		} else {
			return null;
		}
	}

	public final ShellGUIDRef getTargetSpriteRefValue() { return targetSpriteRefValue_; }

	public final void setTargetSpriteRefValue(ShellGUIDRef value) { targetSpriteRefValue_ = value; }

	public final String getSceneSpriteNameValue() { return sceneSpriteNameValue_; }

	public final void setSceneSpriteNameValue(String value) { sceneSpriteNameValue_ = value; }

	public final double getXValue() { return xValue_; }

	public final void setXValue(double value) { xValue_ = value; }

	public final double getYValue() { return yValue_; }

	public final void setYValue(double value) { yValue_ = value; }

	public final int getLayerIndexValue() { return layerIndexValue_; }

	public final void setLayerIndexValue(int value) { layerIndexValue_ = value; }

	public final ShellGUIDRef getCostumeRefValue() { return costumeRefValue_; }

	public final void setCostumeRefValue(ShellGUIDRef value) { costumeRefValue_ = value; }

	public final double getScaleValue() { return scaleValue_; }

	public final void setScaleValue(double value) { scaleValue_ = value; }

	public final double getClockAngleValue() { return clockAngleValue_; }

	public final void setClockAngleValue(double value) { clockAngleValue_ = value; }

	public final boolean getIsVisibleValue() { return isVisibleValue_; }

	public final void setIsVisibleValue(boolean value) { isVisibleValue_ = value; }

	public final boolean getIsDraggableValue() { return isDraggableValue_; }

	public final void setIsDraggableValue(boolean value) { isDraggableValue_ = value; }

	public final GFSceneEventSetJSONBlock getEventsValue() { return eventsValue_; }

	/**
	 * Creates the events block on first call and returns that same instance afterwards, so callers
	 * can add events without checking for null.
	 */
	public final GFSceneEventSetJSONBlock getOrCreateEventsValue()
	{
		if (eventsValue_ == null) {
			eventsValue_ = GFSceneEventSetJSONBlock.createDefault(builderBase_);
		}

		return eventsValue_;
	}

	public final void setEventsValue(GFSceneEventSetJSONBlock value) { eventsValue_ = value; }

	public final ShellGUID getSceneSpriteUIDValue() { return sceneSpriteUIDValue_; }

	public final void setSceneSpriteUIDValue(ShellGUID value) { sceneSpriteUIDValue_ = value; }

	/**
	 * Writes into the array it was given rather than growing one, so the array must already hold
	 * index + 1 slots or the store throws ArrayIndexOutOfBoundsException.
	 */
	public final static class ArrayBuilder implements JSONStyleArray
	{
		private final GFSceneSpriteRootJSONBlock[] array_;
		private final GFSceneInfoBuilderBase builderBase_;

		public ArrayBuilder(
			GFSceneSpriteRootJSONBlock[] array,
			GFSceneInfoBuilderBase builderBase
		)
		{
			array_ = array;
			builderBase_ = builderBase;
		}

		/**
		 * Plain numbers, strings and booleans are not sprite blocks, so they are skipped and their
		 * slots keep whatever the array already held.
		 */
		public final void addIntValue(int index, long value)
		{
		}

		public final void addStringValue(int index, String value)
		{
		}

		public final void addRealValue(int index, double value)
		{
		}

		public final void addBooleanValue(int index, boolean value)
		{
		}

		/**
		 * A JSON null clears the slot, overwriting any block already stored there.
		 */
		public final void addNullValue(int index)
		{
			array_[index] = null;
		}

		/**
		 * An element given as an array still gets a sprite block, which is then filled by position
		 * through the add*Value callbacks; elementCount is not used.
		 */
		public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
		{

			GFSceneSpriteRootJSONBlock result = GFSceneSpriteRootJSONBlock.createDefault(builderBase_);

			array_[index] = result;
			return result;
		}

		/**
		 * An element given as an object gets a default block that is stored at its index and then
		 * filled by key through the add*Member callbacks.
		 */
		public final JSONStyleObject addObjectValueQuiet(int index)
		{

			GFSceneSpriteRootJSONBlock result = GFSceneSpriteRootJSONBlock.createDefault(builderBase_);

			array_[index] = result;
			return result;
		}
	}
}
