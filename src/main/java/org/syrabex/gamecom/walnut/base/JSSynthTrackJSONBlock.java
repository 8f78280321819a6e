/*
 * Holds one synth track's settings (a label, a colour and a base frequency, plus six optional
 * nested blocks) and moves them between JSON-style input and printed output. Input arrives through
 * the JSONStyleObject callbacks, keyed by member name, or through the JSONStyleArray callbacks,
 * keyed by position. Positions 0 to 8 follow the same order in which outputJSON writes the
 * members. For a nested member, the add...Quiet methods install a fresh default child and return
 * it, so the caller fills that child next through the same callbacks. outputJSON writes JSON and
 * prettyPrint writes a name = value listing, and each hands nested parts to the children.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.gamecom.walnut.support.SynthJSBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class JSSynthTrackJSONBlock implements JSONStyleObject, JSONStyleArray
{
	/**
	 * Passed to every child made through createDefault, so nested blocks share the same builder;
	 * this class only hands it out through getBuilderBase.
	 */
	private final SynthJSBuilderBase builderBase_;
	/**
	 * Starts true; only setIsActive changes it, and neither output method reads it.
	 */
	private boolean active_=true;
	// Singular
	private String labelValue_;
	// Singular
	private String colourValue_;
	// Singular
	private double baseFrequencyValue_;
	// Compound
	private JSSynthEnvelopeJSONBlock volumeEnvelopeValue_;
	// Compound
	private JSSynthEnvelopeJSONBlock pitchEnvelopeValue_;
	// Compound
	private JSWaveformJSONBlock waveformValue_;
	// Compound
	private JSSynthPitchModulationJSONBlock pitchModulationValue_;
	// Compound
	private JSSynthRingModulationJSONBlock ringModulationValue_;
	// Compound
	private JSVariableBiasJSONBlock variableBiasValue_;

	/**
	 * All six nested blocks start null until an add...Quiet, getOrCreate or setter call supplies
	 * them.
	 */
	public JSSynthTrackJSONBlock(SynthJSBuilderBase builderBase,String labelValue,String colourValue,double baseFrequencyValue)
	{
		builderBase_ = builderBase;
		labelValue_ = labelValue;
		colourValue_ = colourValue;
		baseFrequencyValue_ = baseFrequencyValue;
	}
	/**
	 * Replaces only the three scalar fields; nested blocks already attached stay as they are.
	 */
	public final void setAll(String labelValue,String colourValue,double baseFrequencyValue)
	{
		labelValue_ = labelValue;
		colourValue_ = colourValue;
		baseFrequencyValue_ = baseFrequencyValue;
	}
	/**
	 * Starting state used whenever input creates a track: empty label and colour, base frequency
	 * 440.0, and no nested blocks.
	 */
	public static final JSSynthTrackJSONBlock createDefault(SynthJSBuilderBase builderBase)
	{
		return new JSSynthTrackJSONBlock(builderBase,
			"",
			"",
			440.
		);
	}
	public final void setIsActive(boolean active) {active_ = active;}
	public final boolean isActive() {return active_;}
	/**
	 * No rule is enforced on any field, so every track counts as valid.
	 */
	public final boolean isValid()
	{
		//Nothing to check
		return true;
	}
	/**
	 * The three scalar members are always written, and each nested block only when it is non-null,
	 * so a track without a volume envelope has no volumeEnvelope key at all. Every member starts
	 * with dt.newItem(), which returns the printer for the chained output of that member.
	 */
	public final void outputJSON(PrettyPrinter pp)
	{
		DelimiterTracker dt = new DelimiterTracker(", ",true,pp);
		pp.print("{").newLine().increaseIndent();
		dt.newItem().pstring("label").print(": ").pstring(labelValue_);
		dt.newItem().pstring("colour").print(": ").pstring(colourValue_);
		dt.newItem().pstring("baseFrequency").print(": ").pdouble(baseFrequencyValue_);
		if(volumeEnvelopeValue_ != null)
		{
			// Indent is raised before the child prints and lowered right after it, so the child's
			// inner lines sit one level deeper; each increase must stay matched by a decrease or
			// every later line shifts.
			dt.newItem().pstring("volumeEnvelope").print(": ").increaseIndent();
			volumeEnvelopeValue_.outputJSON(pp);
			pp.decreaseIndent();
		}
		if(pitchEnvelopeValue_ != null)
		{
			dt.newItem().pstring("pitchEnvelope").print(": ").increaseIndent();
			pitchEnvelopeValue_.outputJSON(pp);
			pp.decreaseIndent();
		}
		if(waveformValue_ != null)
		{
			dt.newItem().pstring("waveform").print(": ").increaseIndent();
			waveformValue_.outputJSON(pp);
			pp.decreaseIndent();
		}
		if(pitchModulationValue_ != null)
		{
			dt.newItem().pstring("pitchModulation").print(": ").increaseIndent();
			pitchModulationValue_.outputJSON(pp);
			pp.decreaseIndent();
		}
		if(ringModulationValue_ != null)
		{
			dt.newItem().pstring("ringModulation").print(": ").increaseIndent();
			ringModulationValue_.outputJSON(pp);
			pp.decreaseIndent();
		}
		if(variableBiasValue_ != null)
		{
			dt.newItem().pstring("variableBias").print(": ").increaseIndent();
			variableBiasValue_.outputJSON(pp);
			pp.decreaseIndent();
		}
		// The indent is dropped before "}" is printed, undoing the increase made after "{".
		pp.newLine().decreaseIndent().print("}");
	}
	/**
	 * Unlike outputJSON, this lists every nested slot and writes "name = null" for absent ones.
	 * Each present child's lines go one indent level under its "name = " header line.
	 */
	public final void prettyPrint(PrettyPrinter pp)
	{
		pp.print("label").print(" = ").print(labelValue_).newLine();
		pp.print("colour").print(" = ").print(colourValue_).newLine();
		pp.print("baseFrequency").print(" = ").pdouble(baseFrequencyValue_).newLine();
		if(volumeEnvelopeValue_ != null)
		{
			pp.print("volumeEnvelope").print(" = ").newLine();
			pp.increaseIndent();
			volumeEnvelopeValue_.prettyPrint(pp);
			pp.decreaseIndent();
		}
		else
		{
			pp.print("volumeEnvelope").print(" = null").newLine();
		}
		if(pitchEnvelopeValue_ != null)
		{
			pp.print("pitchEnvelope").print(" = ").newLine();
			pp.increaseIndent();
			pitchEnvelopeValue_.prettyPrint(pp);
			pp.decreaseIndent();
		}
		else
		{
			pp.print("pitchEnvelope").print(" = null").newLine();
		}
		if(waveformValue_ != null)
		{
			pp.print("waveform").print(" = ").newLine();
			pp.increaseIndent();
			waveformValue_.prettyPrint(pp);
			pp.decreaseIndent();
		}
		else
		{
			pp.print("waveform").print(" = null").newLine();
		}
		if(pitchModulationValue_ != null)
		{
			pp.print("pitchModulation").print(" = ").newLine();
			pp.increaseIndent();
			pitchModulationValue_.prettyPrint(pp);
			pp.decreaseIndent();
		}
		else
		{
			pp.print("pitchModulation").print(" = null").newLine();
		}
		if(ringModulationValue_ != null)
		{
			pp.print("ringModulation").print(" = ").newLine();
			pp.increaseIndent();
			ringModulationValue_.prettyPrint(pp);
			pp.decreaseIndent();
		}
		else
		{
			pp.print("ringModulation").print(" = null").newLine();
		}
		if(variableBiasValue_ != null)
		{
			pp.print("variableBias").print(" = ").newLine();
			pp.increaseIndent();
			variableBiasValue_.prettyPrint(pp);
			pp.decreaseIndent();
		}
		else
		{
			pp.print("variableBias").print(" = null").newLine();
		}
	}
	public final SynthJSBuilderBase getBuilderBase() {return builderBase_;}
	/**
	 * Numeric input for a text field is stored as its decimal text, e.g. label 7 becomes "7"; a
	 * long base frequency widens to double, so 440 becomes 440.0. Unmatched names are ignored, and
	 * name must be non-null because equals is called on it.
	 */
	public final void addIntMember(String name, long value)
	{
		if(name.equals("baseFrequency")) baseFrequencyValue_ = value;
		if(name.equals("label")) labelValue_ = String.valueOf(value);
		if(name.equals("colour")) colourValue_ = String.valueOf(value);
	}
	/**
	 * Same mapping for reals: label 1.5 becomes "1.5", and 440.0 becomes "440.0", not "440".
	 */
	public final void addRealMember(String name, double value)
	{
		if(name.equals("baseFrequency")) baseFrequencyValue_ = value;
		if(name.equals("label")) labelValue_ = String.valueOf(value);
		if(name.equals("colour")) colourValue_ = String.valueOf(value);
	}
	/**
	 * Only the text fields take strings; a string for baseFrequency is dropped, not parsed.
	 */
	public final void addStringMember(String name, String value)
	{
		if(name.equals("label")) labelValue_ = value;
		if(name.equals("colour")) colourValue_ = value;
	}
	/**
	 * No field holds a boolean, so every call is ignored.
	 */
	public final void addBooleanMember(String name, boolean value)
	{
	}
	/**
	 * Only label and colour can be nulled; baseFrequency is primitive, and nested blocks are not
	 * cleared by a null member.
	 */
	public final void addNullMember(String name)
	{
		if(name.equals("label")) labelValue_ = null;
		if(name.equals("colour")) colourValue_ = null;
	}
	/**
	 * Each call replaces any existing child of that name with a fresh default, discarding what was
	 * there, and returns it so the caller fills it next; an unknown name gives null.
	 */
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
	{
		if(name.equals("volumeEnvelope"))
		{
			volumeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
			return volumeEnvelopeValue_;
		}
		if(name.equals("pitchEnvelope"))
		{
			pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
			return pitchEnvelopeValue_;
		}
		if(name.equals("waveform"))
		{
			waveformValue_ = JSWaveformJSONBlock.createDefault(builderBase_);
			return waveformValue_;
		}
		if(name.equals("pitchModulation"))
		{
			pitchModulationValue_ = JSSynthPitchModulationJSONBlock.createDefault(builderBase_);
			return pitchModulationValue_;
		}
		if(name.equals("ringModulation"))
		{
			ringModulationValue_ = JSSynthRingModulationJSONBlock.createDefault(builderBase_);
			return ringModulationValue_;
		}
		if(name.equals("variableBias"))
		{
			variableBiasValue_ = JSVariableBiasJSONBlock.createDefault(builderBase_);
			return variableBiasValue_;
		}
		return null;
	}
	/**
	 * Takes the same names as the array form and builds the same children, so a nested block may
	 * arrive as either a JSON object or an array.
	 */
	public final JSONStyleObject addObjectMemberQuiet(String name)
	{
		if(name.equals("volumeEnvelope"))
		{
			volumeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
			return volumeEnvelopeValue_;
		}
		if(name.equals("pitchEnvelope"))
		{
			pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
			return pitchEnvelopeValue_;
		}
		if(name.equals("waveform"))
		{
			waveformValue_ = JSWaveformJSONBlock.createDefault(builderBase_);
			return waveformValue_;
		}
		if(name.equals("pitchModulation"))
		{
			pitchModulationValue_ = JSSynthPitchModulationJSONBlock.createDefault(builderBase_);
			return pitchModulationValue_;
		}
		if(name.equals("ringModulation"))
		{
			ringModulationValue_ = JSSynthRingModulationJSONBlock.createDefault(builderBase_);
			return ringModulationValue_;
		}
		if(name.equals("variableBias"))
		{
			variableBiasValue_ = JSVariableBiasJSONBlock.createDefault(builderBase_);
			return variableBiasValue_;
		}
		return null;
	}
	/**
	 * Positions follow outputJSON order: 0 label, 1 colour, 2 baseFrequency. For example, value 3
	 * at index 1 sets colour to "3". Other indexes are ignored.
	 */
	public final void addIntValue(int index, long value)
	{
		if(index == 2) baseFrequencyValue_ = value;
		if(index == 0) labelValue_ = String.valueOf(value);
		if(index == 1) colourValue_ = String.valueOf(value);
	}
	/**
	 * Same positions as addIntValue, with the real value's text stored for indexes 0 and 1.
	 */
	public final void addRealValue(int index, double value)
	{
		if(index == 2) baseFrequencyValue_ = value;
		if(index == 0) labelValue_ = String.valueOf(value);
		if(index == 1) colourValue_ = String.valueOf(value);
	}
	/**
	 * Strings land only at indexes 0 and 1; index 2, the primitive base frequency, ignores them.
	 */
	public final void addStringValue(int index, String value)
	{
		if(index == 0) labelValue_ = value;
		if(index == 1) colourValue_ = value;
	}
	public final void addBooleanValue(int index, boolean value)
	{
	}
	/**
	 * A null at index 2 leaves the primitive base frequency unchanged.
	 */
	public final void addNullValue(int index)
	{
		if(index == 0) labelValue_ = null;
		if(index == 1) colourValue_ = null;
	}
	/**
	 * Indexes 3 to 8 map to volumeEnvelope, pitchEnvelope, waveform, pitchModulation,
	 * ringModulation and variableBias. Each is replaced by a fresh default child that is returned
	 * for filling; any other index yields null.
	 */
	public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
	{
		if(index == 3)
		{
			volumeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
			return volumeEnvelopeValue_;
		}
		if(index == 4)
		{
			pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
			return pitchEnvelopeValue_;
		}
		if(index == 5)
		{
			waveformValue_ = JSWaveformJSONBlock.createDefault(builderBase_);
			return waveformValue_;
		}
		if(index == 6)
		{
			pitchModulationValue_ = JSSynthPitchModulationJSONBlock.createDefault(builderBase_);
			return pitchModulationValue_;
		}
		if(index == 7)
		{
			ringModulationValue_ = JSSynthRingModulationJSONBlock.createDefault(builderBase_);
			return ringModulationValue_;
		}
		if(index == 8)
		{
			variableBiasValue_ = JSVariableBiasJSONBlock.createDefault(builderBase_);
			return variableBiasValue_;
		}
		return null;
	}
	/**
	 * Uses the same index table as addArrayValueQuiet, so a positional child may be given in
	 * object or array form.
	 */
	public final JSONStyleObject addObjectValueQuiet(int index)
	{
		if(index == 3)
		{
			volumeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
			return volumeEnvelopeValue_;
		}
		if(index == 4)
		{
			pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
			return pitchEnvelopeValue_;
		}
		if(index == 5)
		{
			waveformValue_ = JSWaveformJSONBlock.createDefault(builderBase_);
			return waveformValue_;
		}
		if(index == 6)
		{
			pitchModulationValue_ = JSSynthPitchModulationJSONBlock.createDefault(builderBase_);
			return pitchModulationValue_;
		}
		if(index == 7)
		{
			ringModulationValue_ = JSSynthRingModulationJSONBlock.createDefault(builderBase_);
			return ringModulationValue_;
		}
		if(index == 8)
		{
			variableBiasValue_ = JSVariableBiasJSONBlock.createDefault(builderBase_);
			return variableBiasValue_;
		}
		return null;
	}
	public final String getLabelValue() {return labelValue_;}
	public final void setLabelValue(String value) {labelValue_ = value;}
	public final String getColourValue() {return colourValue_;}
	public final void setColourValue(String value) {colourValue_ = value;}
	public final double getBaseFrequencyValue() {return baseFrequencyValue_;}
	public final void setBaseFrequencyValue(double value) {baseFrequencyValue_ = value;}
	public final JSSynthEnvelopeJSONBlock getVolumeEnvelopeValue() {return volumeEnvelopeValue_;}
	/**
	 * Unlike the add...Quiet methods, this creates the default child only when none exists and
	 * otherwise returns the current one, so repeated calls keep earlier edits.
	 */
	public final JSSynthEnvelopeJSONBlock getOrCreateVolumeEnvelopeValue() 
	{
		if(volumeEnvelopeValue_ == null) volumeEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
		return volumeEnvelopeValue_;
	}
	/**
	 * Passing null removes the block, which also drops its key from outputJSON.
	 */
	public final void setVolumeEnvelopeValue(JSSynthEnvelopeJSONBlock value) {volumeEnvelopeValue_ = value;}
	public final JSSynthEnvelopeJSONBlock getPitchEnvelopeValue() {return pitchEnvelopeValue_;}
	public final JSSynthEnvelopeJSONBlock getOrCreatePitchEnvelopeValue() 
	{
		if(pitchEnvelopeValue_ == null) pitchEnvelopeValue_ = JSSynthEnvelopeJSONBlock.createDefault(builderBase_);
		return pitchEnvelopeValue_;
	}
	public final void setPitchEnvelopeValue(JSSynthEnvelopeJSONBlock value) {pitchEnvelopeValue_ = value;}
	public final JSWaveformJSONBlock getWaveformValue() {return waveformValue_;}
	public final JSWaveformJSONBlock getOrCreateWaveformValue() 
	{
		if(waveformValue_ == null) waveformValue_ = JSWaveformJSONBlock.createDefault(builderBase_);
		return waveformValue_;
	}
	public final void setWaveformValue(JSWaveformJSONBlock value) {waveformValue_ = value;}
	public final JSSynthPitchModulationJSONBlock getPitchModulationValue() {return pitchModulationValue_;}
	public final JSSynthPitchModulationJSONBlock getOrCreatePitchModulationValue() 
	{
		if(pitchModulationValue_ == null) pitchModulationValue_ = JSSynthPitchModulationJSONBlock.createDefault(builderBase_);
		return pitchModulationValue_;
	}
	public final void setPitchModulationValue(JSSynthPitchModulationJSONBlock value) {pitchModulationValue_ = value;}
	public final JSSynthRingModulationJSONBlock getRingModulationValue() {return ringModulationValue_;}
	public final JSSynthRingModulationJSONBlock getOrCreateRingModulationValue() 
	{
		if(ringModulationValue_ == null) ringModulationValue_ = JSSynthRingModulationJSONBlock.createDefault(builderBase_);
		return ringModulationValue_;
	}
	public final void setRingModulationValue(JSSynthRingModulationJSONBlock value) {ringModulationValue_ = value;}
	public final JSVariableBiasJSONBlock getVariableBiasValue() {return variableBiasValue_;}
	public final JSVariableBiasJSONBlock getOrCreateVariableBiasValue() 
	{
		if(variableBiasValue_ == null) variableBiasValue_ = JSVariableBiasJSONBlock.createDefault(builderBase_);
		return variableBiasValue_;
	}
	public final void setVariableBiasValue(JSVariableBiasJSONBlock value) {variableBiasValue_ = value;}
	
	/**
	 * Fills a caller-supplied track array by position. Object or array elements each become a new
	 * default track, stored at that index and returned for filling; a null element stores null,
	 * and scalar elements are ignored. Indexes must lie within the array or the store throws
	 * ArrayIndexOutOfBoundsException, and slots never visited keep their previous contents.
	 */
	public static final class ArrayBuilder implements JSONStyleArray
	{
		private final JSSynthTrackJSONBlock[] array_;
		private final SynthJSBuilderBase builderBase_;
		public ArrayBuilder(JSSynthTrackJSONBlock[] array, SynthJSBuilderBase builderBase) {array_=array; builderBase_ = builderBase;}
		public final void addIntValue(int index, long value) {}
		public final void addStringValue(int index, String value) {}
		public final void addRealValue(int index, double value) {}
		public final void addBooleanValue(int index, boolean value) {}
		public final void addNullValue(int index) {array_[index]=null;}
		public final JSONStyleArray addArrayValueQuiet(int index, int elementCount) {JSSynthTrackJSONBlock result = JSSynthTrackJSONBlock.createDefault(builderBase_); array_[index]=result; return result;}
		public final JSONStyleObject addObjectValueQuiet(int index) {JSSynthTrackJSONBlock result = JSSynthTrackJSONBlock.createDefault(builderBase_); array_[index]=result; return result;}
	}
}
