/*
 * Holds a variable-bias setting (an inUse flag plus an optional shape envelope block) and moves it
 * between JSON-style callbacks and printed output. Named input uses the members inUse and
 * shapeEnvelope, and positional input uses indexes 0 and 1 in that same order. Asking for the
 * envelope creates a fresh default envelope, which is returned for the caller to fill. outputJSON
 * leaves out the envelope when it is null, while prettyPrint shows it as null.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.gamecom.walnut.support.SynthJSBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class JSVariableBiasJSONBlock implements JSONStyleObject, JSONStyleArray
{
	private final SynthJSBuilderBase builderBase_;
	private boolean active_=true;
	// Singular
	private boolean inUseValue_;
	// Compound
	private JSSynthEnvelopeJSONBlock shapeEnvelopeValue_;

	public JSVariableBiasJSONBlock(SynthJSBuilderBase builderBase,boolean inUseValue)
	{
		builderBase_ = builderBase;
		inUseValue_ = inUseValue;
	}
	public final void setAll(boolean inUseValue)
	{
		inUseValue_ = inUseValue;
	}
	/**
	 * Default is inUse false with no shape envelope; JSSynthTrackJSONBlock builds one of these
	 * whenever input supplies a variableBias member.
	 */
	public static final JSVariableBiasJSONBlock createDefault(SynthJSBuilderBase builderBase)
	{
		return new JSVariableBiasJSONBlock(builderBase,
			false
		);
	}
	public final void setIsActive(boolean active) {active_ = active;}
	public final boolean isActive() {return active_;}
	public final boolean isValid()
	{
		//Nothing to check
		return true;
	}
	public final void outputJSON(PrettyPrinter pp)
	{
		DelimiterTracker dt = new DelimiterTracker(", ",true,pp);
		pp.print("{").newLine().increaseIndent();
		dt.newItem().pstring("inUse").print(": ").pboolean(inUseValue_);
		if(shapeEnvelopeValue_ != null)
		{
			dt.newItem().pstring("shapeEnvelope").print(": ").increaseIndent();
			shapeEnvelopeValue_.outputJSON(pp);
			pp.decreaseIndent();
		}
		pp.newLine().decreaseIndent().print("}");
	}
	public final void prettyPrint(PrettyPrinter pp)
	{
		pp.print("inUse").print(" = ").pboolean(inUseValue_).newLine();
		if(shapeEnvelopeValue_ != null)
		{
			pp.print("shapeEnvelope").print(" = ").newLine();
			pp.increaseIndent();
			shapeEnvelopeValue_.prettyPrint(pp);
			pp.decreaseIndent();
		}
		else
		{
			pp.print("shapeEnvelope").print(" = null").newLine();
		}
	}
	public final SynthJSBuilderBase getBuilderBase() {return builderBase_;}
	/**
	 * The flag takes no numbers, so numeric and null input is ignored here and in the other empty
	 * callbacks.
	 */
	public final void addIntMember(String name, long value)
	{
	}
	public final void addRealMember(String name, double value)
	{
	}
	/**
	 * Text is read as a flag: "true" in any letter case gives true, and any other text, e.g. "yes"
	 * or "1", gives false.
	 */
	public final void addStringMember(String name, String value)
	{
		if(name.equals("inUse")) inUseValue_ = value.equalsIgnoreCase("true");
	}
	public final void addBooleanMember(String name, boolean value)
	{
		if(name.equals("inUse")) inUseValue_ = value;
	}
	public final void addNullMember(String name)
	{
	}
	/**
	 * Replaces any existing shape envelope with a new default one and returns it; any other name
	 * yields null.
	 */
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
	{
		if(name.equals("shapeEnvelope"))
		{
			shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
			return shapeEnvelopeValue_;
		}
		return null;
	}
	public final JSONStyleObject addObjectMemberQuiet(String name)
	{
		if(name.equals("shapeEnvelope"))
		{
			shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
			return shapeEnvelopeValue_;
		}
		return null;
	}
	public final void addIntValue(int index, long value)
	{
	}
	public final void addRealValue(int index, double value)
	{
	}
	public final void addStringValue(int index, String value)
	{
		if(index == 0) inUseValue_ = value.equalsIgnoreCase("true");
	}
	public final void addBooleanValue(int index, boolean value)
	{
		if(index == 0) inUseValue_ = value;
	}
	public final void addNullValue(int index)
	{
	}
	/**
	 * Index 1 is the shape envelope slot, matching its place after inUse in outputJSON.
	 */
	public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
	{
		if(index == 1)
		{
			shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
			return shapeEnvelopeValue_;
		}
		return null;
	}
	public final JSONStyleObject addObjectValueQuiet(int index)
	{
		if(index == 1)
		{
			shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
			return shapeEnvelopeValue_;
		}
		return null;
	}
	public final boolean getInUseValue() {return inUseValue_;}
	public final void setInUseValue(boolean value) {inUseValue_ = value;}
	public final JSSynthEnvelopeJSONBlock getShapeEnvelopeValue() {return shapeEnvelopeValue_;}
	/**
	 * Creates the envelope only if it is absent, so later calls return the same instance with its
	 * edits intact.
	 */
	public final JSSynthEnvelopeJSONBlock getOrCreateShapeEnvelopeValue() 
	{
		if(shapeEnvelopeValue_ == null) shapeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
		return shapeEnvelopeValue_;
	}
	public final void setShapeEnvelopeValue(JSSynthEnvelopeJSONBlock value) {shapeEnvelopeValue_ = value;}
}
