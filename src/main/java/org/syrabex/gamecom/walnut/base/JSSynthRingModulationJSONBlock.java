/*
 * Holds one ring-modulation setting: three scalar values (isAdvanced, baseFrequency, inUse) and
 * three optional nested blocks, a waveform plus a shape envelope and a pitch envelope. Values come
 * in through the JSONStyleObject callbacks, keyed by member name, or through the JSONStyleArray
 * callbacks, keyed by position 0 to 5 in that same order. For a nested member, the callback builds
 * a fresh default child, stores it, and returns it so the caller can fill it next. outputJSON
 * writes the state back as a JSON object, and prettyPrint writes it as indented name = value
 * lines. Every child created here receives this block's builder base.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.gamecom.walnut.support.SynthJSBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class JSSynthRingModulationJSONBlock
	implements JSONStyleObject, JSONStyleArray
{

	/**
	 * Passed to createDefault for every nested block this object creates, so children share the
	 * parent's builder base.
	 */
	private final SynthJSBuilderBase builderBase_;
	/**
	 * Only setIsActive and isActive touch this flag; neither output method checks it.
	 */
	private boolean active_ = true;
	private boolean isAdvancedValue_;
	private double baseFrequencyValue_;
	private boolean inUseValue_;
	/**
	 * The three nested blocks stay null until a load callback, a getOrCreate method or a setter
	 * fills them. A null block is left out of outputJSON and printed as null by prettyPrint.
	 */
	private JSWaveformJSONBlock waveformValue_;
	private JSSynthEnvelopeJSONBlock shapeEnvelopeValue_;
	private JSSynthEnvelopeJSONBlock pitchEnvelopeValue_;

	public JSSynthRingModulationJSONBlock(
		final SynthJSBuilderBase builderBase,
		final boolean isAdvancedValue,
		final double baseFrequencyValue,
		final boolean inUseValue)
	{
		this.builderBase_ = builderBase;
		this.isAdvancedValue_ = isAdvancedValue;
		this.baseFrequencyValue_ = baseFrequencyValue;
		this.inUseValue_ = inUseValue;
	}

	/**
	 * Overwrites only the three scalars; the nested blocks and the active flag keep their current
	 * values.
	 */
	public final void setAll(
		final boolean isAdvancedValue,
		final double baseFrequencyValue,
		final boolean inUseValue)
	{
		this.isAdvancedValue_ = isAdvancedValue;
		this.baseFrequencyValue_ = baseFrequencyValue;
		this.inUseValue_ = inUseValue;
	}

	/**
	 * Default: not advanced, base frequency 20.0, not in use, and no nested blocks.
	 */
	public static final JSSynthRingModulationJSONBlock
		createDefault(final SynthJSBuilderBase builderBase)
	{
		return new JSSynthRingModulationJSONBlock(
			builderBase, false, 20.0, false);
	}

	// JSONBlock Methods //////////////////////////////////////////////////////

	public final void setIsActive(final boolean active)
	{
		this.active_ = active;
	}

	public final boolean isActive()
	{
		return this.active_;
	}

	/**
	 * No value is checked, so any state, including a negative base frequency or missing children,
	 * counts as valid.
	 */
	public final boolean isValid()
	{
		return true;
	}

	/**
	 * Every member starts with dt.newItem(), so the tracker built with the ", " separator sees
	 * each item in order. The three scalars are always written. A nested block is written only
	 * when present, with the indent raised for its own output and lowered afterwards so its lines
	 * sit one level deeper.
	 */
	public final void outputJSON(final PrettyPrinter pp)
	{
		DelimiterTracker dt = new DelimiterTracker(", ", true, pp);

		pp.print("{").newLine().increaseIndent();

		dt.newItem().pstring("isAdvanced").print(": ")
			.pboolean(this.isAdvancedValue_);
		dt.newItem().pstring("baseFrequency").print(": ")
			.pdouble(this.baseFrequencyValue_);
		dt.newItem().pstring("inUse").print(": ").pboolean(this.inUseValue_);
		if (this.waveformValue_ != null)
		{
			dt.newItem().pstring("waveform").print(": ").increaseIndent();
			this.waveformValue_.outputJSON(pp);
			pp.decreaseIndent();
		}
		if (this.shapeEnvelopeValue_ != null)
		{
			dt.newItem().pstring("shapeEnvelope").print(": ").increaseIndent();
			this.shapeEnvelopeValue_.outputJSON(pp);
			pp.decreaseIndent();
		}
		if (this.pitchEnvelopeValue_ != null)
		{
			dt.newItem().pstring("pitchEnvelope").print(": ").increaseIndent();
			this.pitchEnvelopeValue_.outputJSON(pp);
			pp.decreaseIndent();
		}

		// The closing brace goes on a new line at the indent that was in effect before the opening
		// brace.
		pp.newLine().decreaseIndent().print("}");
	}

	/**
	 * Writes no braces. Unlike outputJSON, an absent child is printed explicitly as "name = null",
	 * so every one of the six names always appears.
	 */
	public final void prettyPrint(final PrettyPrinter pp)
	{
		pp.print("isAdvanced").print(" = ")
			.pboolean(this.isAdvancedValue_).newLine();
		pp.print("baseFrequency").print(" = ")
			.pdouble(this.baseFrequencyValue_).newLine();
		pp.print("inUse").print(" = ").pboolean(this.inUseValue_).newLine();
		if (this.waveformValue_ != null)
		{
			pp.print("waveform").print(" = ").newLine();
			pp.increaseIndent();
			this.waveformValue_.prettyPrint(pp);
			pp.decreaseIndent();
		}
		else
		{
			pp.print("waveform").print(" = ").print("null").newLine();
		}
		if (this.shapeEnvelopeValue_ != null)
		{
			pp.print("shapeEnvelope").print(" = ").newLine();
			pp.increaseIndent();
			this.shapeEnvelopeValue_.prettyPrint(pp);
			pp.decreaseIndent();
		}
		else
		{
			pp.print("shapeEnvelope").print(" = ").print("null").newLine();
		}
		if (this.pitchEnvelopeValue_ != null)
		{
			pp.print("pitchEnvelope").print(" = ").newLine();
			pp.increaseIndent();
			this.pitchEnvelopeValue_.prettyPrint(pp);
			pp.decreaseIndent();
		}
		else
		{
			pp.print("pitchEnvelope").print(" = ").print("null").newLine();
		}
	}

	public final SynthJSBuilderBase getBuilderBase()
	{
		return this.builderBase_;
	}

	// JSONStyleObject Methods ////////////////////////////////////////////////

	public final void addIntMember(final String name, final long value)
	{
		if (name.equals("baseFrequency"))
		{
			this.baseFrequencyValue_ = value;
		}
		else
		{
			// Do nothing.
		}
	}

	public final void addRealMember(final String name, final double value)
	{
		if (name.equals("baseFrequency"))
		{
			this.baseFrequencyValue_ = value;
		}
		else
		{
			// Do nothing.
		}
	}

	/**
	 * Accepts booleans written as text: "true", "TRUE" or "True" give true, and any other string,
	 * such as "yes" or "1", gives false. Names other than these two are ignored.
	 */
	public final void addStringMember(final String name, final String value)
	{
		if (name.equals("isAdvanced"))
		{
			this.isAdvancedValue_ = (value.equalsIgnoreCase("true"));
		}
		if (name.equals("inUse"))
		{
			this.inUseValue_ = (value.equalsIgnoreCase("true"));
		}
	}

	public final void addBooleanMember(final String name, final boolean value)
	{
		if (name.equals("isAdvanced"))
		{
			this.isAdvancedValue_ = value;
		}
		if (name.equals("inUse"))
		{
			this.inUseValue_ = value;
		}
	}

	/**
	 * A null member is ignored, so "waveform": null keeps any child that is already set.
	 */
	public final void addNullMember(final String name)
	{
	}

	/**
	 * Each call replaces any existing child with a new default one and returns it, so the caller's
	 * following values fill the new child. An unknown name returns null, which gives the caller no
	 * target to fill.
	 */
	public final JSONStyleArray addArrayMemberQuiet(final String name,
		final int elementCount)
	{
		if (name.equals("waveform"))
		{
			this.waveformValue_ = JSWaveformJSONBlock
				.createDefault(this.builderBase_);
			return this.waveformValue_;
		}
		else
		if (name.equals("shapeEnvelope"))
		{
			this.shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock
				.createDefault(this.builderBase_);
			return this.shapeEnvelopeValue_;
		}
		else
		if (name.equals("pitchEnvelope"))
		{
			this.pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock
				.createDefault(this.builderBase_);
			return this.pitchEnvelopeValue_;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Uses the same name-to-child mapping as the array form, so a nested block can arrive either
	 * as a JSON array or as a JSON object.
	 */
	public final JSONStyleObject addObjectMemberQuiet(final String name)
	{
		if (name.equals("waveform"))
		{
			this.waveformValue_ = JSWaveformJSONBlock
				.createDefault(this.builderBase_);
			return this.waveformValue_;
		}
		else
		if (name.equals("shapeEnvelope"))
		{
			this.shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock
				.createDefault(this.builderBase_);
			return this.shapeEnvelopeValue_;
		}
		else
		if (name.equals("pitchEnvelope"))
		{
			this.pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock
				.createDefault(this.builderBase_);
			return this.pitchEnvelopeValue_;
		}
		else
		{
			return null;
		}
	}

	// JSONStyleArray Methods /////////////////////////////////////////////////

	public final void addIntValue(final int index, final long value)
	{
		if (index == 1)
		{
			this.baseFrequencyValue_ = value;
		}
		else
		{
			// Do nothing.
		}
	}

	public final void addRealValue(final int index, final double value)
	{
		if (index == 1)
		{
			this.baseFrequencyValue_ = value;
		}
		else
		{
			// Do nothing.
		}
	}

	/**
	 * Position 0 sets isAdvanced and position 2 sets inUse, using the same case-insensitive "true"
	 * test as addStringMember.
	 */
	public final void addStringValue(final int index, final String value)
	{
		if (index == 0)
		{
			this.isAdvancedValue_ = (value.equalsIgnoreCase("true"));
		}
		if (index == 2)
		{
			this.inUseValue_ = (value.equalsIgnoreCase("true"));
		}
	}

	public final void addBooleanValue(final int index, final boolean value)
	{
		if (index == 0)
		{
			this.isAdvancedValue_ = value;
		}
		if (index == 2)
		{
			this.inUseValue_ = value;
		}
	}

	public final void addNullValue(final int index)
	{
	}

	/**
	 * Positions 3, 4 and 5 map to waveform, shapeEnvelope and pitchEnvelope. Each call replaces
	 * that child with a fresh default and returns it. Any other index returns null.
	 */
	public final JSONStyleArray addArrayValueQuiet(final int index,
		final int elementCount)
	{
		if (index == 3)
		{
			this.waveformValue_ = JSWaveformJSONBlock
				.createDefault(this.builderBase_);
			return this.waveformValue_;
		}
		else
		if (index == 4)
		{
			this.shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock
				.createDefault(this.builderBase_);
			return this.shapeEnvelopeValue_;
		}
		else
		if (index == 5)
		{
			this.pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock
				.createDefault(this.builderBase_);
			return this.pitchEnvelopeValue_;
		}
		else
		{
			return null;
		}
	}

	public final JSONStyleObject addObjectValueQuiet(final int index)
	{
		if (index == 3)
		{
			this.waveformValue_ = JSWaveformJSONBlock
				.createDefault(this.builderBase_);
			return this.waveformValue_;
		}
		else
		if (index == 4)
		{
			this.shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock
				.createDefault(this.builderBase_);
			return this.shapeEnvelopeValue_;
		}
		else
		if (index == 5)
		{
			this.pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock
				.createDefault(this.builderBase_);
			return this.pitchEnvelopeValue_;
		}
		else
		{
			return null;
		}
	}

	// Value Methods //////////////////////////////////////////////////////////

	public final boolean getIsAdvancedValue()
	{
		return this.isAdvancedValue_;
	}

	public final void setIsAdvancedValue(final boolean value)
	{
		this.isAdvancedValue_ = value;
	}

	public final double getBaseFrequencyValue()
	{
		return this.baseFrequencyValue_;
	}

	public final void setBaseFrequencyValue(final double value)
	{
		this.baseFrequencyValue_ = value;
	}

	public final boolean getInUseValue()
	{
		return this.inUseValue_;
	}

	public final void setInUseValue(final boolean value)
	{
		this.inUseValue_ = value;
	}

	public final JSWaveformJSONBlock getWaveformValue()
	{
		return this.waveformValue_;
	}

	/**
	 * Creates the waveform lazily and keeps it, so repeated calls return the same instance and it
	 * will appear in outputJSON from then on.
	 */
	public final JSWaveformJSONBlock getOrCreateWaveformValue()
	{
		if (this.waveformValue_ == null)
		{
			this.waveformValue_ = JSWaveformJSONBlock
				.createDefault(this.builderBase_);
		}
		return this.waveformValue_;
	}

	/**
	 * Passing null removes the waveform from outputJSON and makes prettyPrint show it as null.
	 */
	public final void setWaveformValue(final JSWaveformJSONBlock value)
	{
		this.waveformValue_ = value;
	}

	public final JSSynthEnvelopeJSONBlock getShapeEnvelopeValue()
	{
		return this.shapeEnvelopeValue_;
	}

	/**
	 * Lazily creates and keeps the shape envelope, so repeated calls return the same instance.
	 */
	public final JSSynthEnvelopeJSONBlock getOrCreateShapeEnvelopeValue()
	{
		if (this.shapeEnvelopeValue_ == null)
		{
			this.shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock
				.createDefault(this.builderBase_);
		}
		return this.shapeEnvelopeValue_;
	}

	public final void setShapeEnvelopeValue(final JSSynthEnvelopeJSONBlock value)
	{
		this.shapeEnvelopeValue_ = value;
	}

	public final JSSynthEnvelopeJSONBlock getPitchEnvelopeValue()
	{
		return this.pitchEnvelopeValue_;
	}

	/**
	 * Lazily creates and keeps the pitch envelope, so repeated calls return the same instance.
	 */
	public final JSSynthEnvelopeJSONBlock getOrCreatePitchEnvelopeValue()
	{
		if (this.pitchEnvelopeValue_ == null)
		{
			this.pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock
				.createDefault(this.builderBase_);
		}
		return this.pitchEnvelopeValue_;
	}

	public final void setPitchEnvelopeValue(final JSSynthEnvelopeJSONBlock value)
	{
		this.pitchEnvelopeValue_ = value;
	}

}
