/*
 * Holds one waveform's settings (a type string, an integer deres, and the doubles bias and
 * stepSize) alongside a builder, and moves them in and out of a JSON-like form. Values arrive by
 * member name through the JSONStyleObject callbacks or by position through the JSONStyleArray
 * callbacks, with index 0 for type, 1 for deres, 2 for bias and 3 for stepSize. outputJSON writes
 * them as an object in that same order, and prettyPrint writes them as "name = value" lines.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.gamecom.walnut.support.SynthJSBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class JSWaveformJSONBlock implements JSONStyleObject, JSONStyleArray {
    private final SynthJSBuilderBase builderBase_;
    /**
     * Starts true and changes only through setIsActive; outputJSON and prettyPrint do not read it.
     */
    private boolean active_ = true;
    public JSWaveformJSONBlock(SynthJSBuilderBase bb, String type, int deres, double bias, double stepSize) {
        builderBase_ = bb;
        typeValue_ = type;
        deresValue_ = deres;
        biasValue_ = bias;
        stepSizeValue_ = stepSize;
    }
    public final void setAll(String type, int deres, double bias, double stepSize) {
        typeValue_ = type;
        deresValue_ = deres;
        biasValue_ = bias;
        stepSizeValue_ = stepSize;
    }
    public static final JSWaveformJSONBlock createDefault(SynthJSBuilderBase bb) {
        // Defaults are type "sine", deres 0, bias 0.5 and stepSize 0.01.
        return new JSWaveformJSONBlock(bb, "sine", 0, 0.5, 0.01);
    }
    public final void setIsActive(boolean v) { active_ = v; }
    public final boolean isActive() { return active_; }
    
    /**
     * Returns true whatever the field values are, including a null type.
     */
    public final boolean isValid() { return true; }
    public final void outputJSON(PrettyPrinter pp) {
        // Each dt.newItem() call below marks one member for the tracker, which is built with ", "
        // as its separator.
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        pp.print("{").newLine().increaseIndent();
        
    dt.newItem().pstring("type").print(": ").pstring(typeValue_);
    dt.newItem().pstring("deres").print(": ").pint(deresValue_);
    dt.newItem().pstring("bias").print(": ").pdouble(biasValue_);
    dt.newItem().pstring("stepSize").print(": ").pdouble(stepSizeValue_);
        pp.newLine().decreaseIndent().print("}");
    }
    public final void prettyPrint(PrettyPrinter pp) {
        
    // Unlike outputJSON, the type is written with print rather than pstring, so it is not written
    // as a JSON string here.
    pp.print("type").print(" = ").print(typeValue_).newLine();
    pp.print("deres").print(" = ").pint(deresValue_).newLine();
    pp.print("bias").print(" = ").pdouble(biasValue_).newLine();
    pp.print("stepSize").print(" = ").pdouble(stepSizeValue_).newLine();
    }
    public final SynthJSBuilderBase getBuilderBase() {
        return builderBase_;
    }
	@Override
	public final void addIntMember(String name, long value) {
		// A whole number for bias or stepSize is widened to double, so 2 becomes 2.0; names that
		// match none of these checks are ignored.
		if (name.equals("bias")) biasValue_ = value;
		if (name.equals("stepSize")) stepSizeValue_ = value;
		if (name.equals("deres")) deresValue_ = JSONUtil.toInt(value);
		// A numeric type is kept as its decimal text, so 7 becomes "7".
		if (name.equals("type")) typeValue_ = String.valueOf(value);
	}
	@Override
	public final void addRealMember(String name, double value) {
		// A real value named deres is ignored; only addIntMember sets deres.
		if (name.equals("bias")) biasValue_ = value;
		if (name.equals("stepSize")) stepSizeValue_ = value;
		if (name.equals("type")) typeValue_ = String.valueOf(value);
	}
	@Override
	public final void addStringMember(String name, String value) {
		if (name.equals("type")) typeValue_ = value;
	}
	@Override
	public final void addBooleanMember(String name, boolean value) {
	}
	@Override
	public final void addNullMember(String name) {
		// Only type can be cleared to null; a null for any other member leaves that field
		// unchanged.
		if (name.equals("type")) typeValue_ = null;
	}
	@Override
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount) {
		// Nested arrays and objects are not taken as members, so this returns null.
		return null;
	}
	@Override
	public final JSONStyleObject addObjectMemberQuiet(String name) {
		return null;
	}
	// JSONStyleArray
	@Override
	public final void addIntValue(int index, long value) {
		// Positions follow the outputJSON order; an index outside 0 to 3 changes nothing.
		if (index == 1) deresValue_ = JSONUtil.toInt(value);
		if (index == 2) biasValue_ = value;
		if (index == 3) stepSizeValue_ = value;
		if (index == 0) typeValue_ = String.valueOf(value);
	}
	@Override
	public final void addRealValue(int index, double value) {
		// A real value at index 1 (deres) is ignored, which mirrors addRealMember.
		if (index == 2) biasValue_ = value;
		if (index == 3) stepSizeValue_ = value;
		if (index == 0) typeValue_ = String.valueOf(value);
	}
	@Override
	public final void addStringValue(int index, String value) {
		if (index == 0) typeValue_ = value;
	}
	@Override
	public final void addBooleanValue(int index, boolean value) {
	}
	@Override
	public final void addNullValue(int index) {
		if (index == 0) typeValue_ = null;
	}
	@Override
	public final JSONStyleArray addArrayValueQuiet(int index, int elementCount) {
		return null;
	}
	@Override
	public final JSONStyleObject addObjectValueQuiet(int index) {
		return null;
	}
	
    
    /**
     * Can become null through addNullMember or addNullValue, and outputJSON then passes that null
     * to pstring.
     */
    private String typeValue_;
    public final String getTypeValue() { return typeValue_; }
    public final void setTypeValue(String v) { typeValue_ = v; }
    private int deresValue_;
    public final int getDeresValue() { return deresValue_; }
    public final void setDeresValue(int v) { deresValue_ = v; }
    private double biasValue_;
    public final double getBiasValue() { return biasValue_; }
    public final void setBiasValue(double v) { biasValue_ = v; }
    private double stepSizeValue_;
    public final double getStepSizeValue() { return stepSizeValue_; }
    public final void setStepSizeValue(double v) { stepSizeValue_ = v; }
}
