/*
 * Holds one synth sound definition and moves it between a streaming JSON-style parser and text
 * output: two names, a sample rate, a sample length, two flags and an optional nested base sound
 * block. The parser calls the add…Member callbacks for object form and the add…Value callbacks for
 * positional array form, and both write the same fields, so either input shape gives the same
 * block. For nested base sound input, a fresh block is created and returned so the caller can feed
 * it the nested content. outputJSON writes the fields in the same order as the array positions,
 * and prettyPrint gives a name = value listing. The nested ArrayBuilder fills a caller's array
 * with these blocks.
 */
package org.syrabex.glitter.walnut.json.project.base;

import org.syrabex.gamecom.walnut.base.JSSynthSoundJSONBlock;
import org.syrabex.glitter.walnut.json.project.support.GFSynthBuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

/**
 * Implements both the object and the array callback interfaces, so one instance accepts either
 * keyed members or positional values; every callback ignores names and indexes it doesn't
 * recognise.
 */
public final class GFSynthDefJSONBlock implements JSONStyleObject, JSONStyleArray
{
    // Members
    private final GFSynthBuilderBase builderBase_;

    /**
     * Only read and written through setIsActive and isActive; output and parsing here never
     * consult it.
     */
    private boolean active_ = true;
    
    private String soundNameValue_;
    private String soundVariableNameValue_;
    private int samplesPerSecondValue_;
    private double sampleLengthValue_;
    private boolean isNormaliseValue_;
    private boolean is16BitValue_;
    /**
     * Stays null until a baseSound member or index 6 arrives, getOrCreateBaseSoundValue is called
     * or the setter is used; while it is null, outputJSON leaves the entry out.
     */
    private org.syrabex.gamecom.walnut.base.JSSynthSoundJSONBlock baseSoundValue_;

    // Constructors
    public GFSynthDefJSONBlock(GFSynthBuilderBase builderBase, String soundNameValue, String soundVariableNameValue, int samplesPerSecondValue, double sampleLengthValue, boolean isNormaliseValue, boolean is16BitValue)
    {
        builderBase_ = builderBase;
        soundNameValue_ = soundNameValue;
        soundVariableNameValue_ = soundVariableNameValue;
        samplesPerSecondValue_ = samplesPerSecondValue;
        sampleLengthValue_ = sampleLengthValue;
        isNormaliseValue_ = isNormaliseValue;
        is16BitValue_ = is16BitValue;
    }

    // Setting all values in single call
    public final void setAll(String soundNameValue, String soundVariableNameValue, int samplesPerSecondValue, double sampleLengthValue, boolean isNormaliseValue, boolean is16BitValue)
    {
        // Replaces the six scalar fields only; the base sound block and the active flag keep their
        // current values.
        soundNameValue_ = soundNameValue;
        soundVariableNameValue_ = soundVariableNameValue;
        samplesPerSecondValue_ = samplesPerSecondValue;
        sampleLengthValue_ = sampleLengthValue;
        isNormaliseValue_ = isNormaliseValue;
        is16BitValue_ = is16BitValue;
    }

    // Default construction
    public static final GFSynthDefJSONBlock createDefault(GFSynthBuilderBase builderBase)
    {
        // Defaults are empty names, 48000 samples per second, a sample length of 2.0, both flags
        // true and no base sound.
        return new GFSynthDefJSONBlock(builderBase, "", "", 48000, 2.0, true, true);
    }

    // Toggling active state of this block
    public final void setIsActive(boolean active)
    {
        active_ = active;
    }

    // Test if block is active
    public final boolean isActive()
    {
        return active_;
    }

    // Used when this block belongs to a parent array (or object), so that the parent was to validate to decide whether or not this
    // block should be considered
    public final boolean isValid()
    {
        // Always true, so GFSynthListJSONBlock.getSynthsValueValidOnly filters out none of these
        // blocks.
        return true;
    }

    // Output this structure back to JSON-style string form
    public final void outputJSON(PrettyPrinter pp)
    {
        // Every entry below begins with dt.newItem(), leaving the ", " separator to the tracker
        // rather than to the print calls here.
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);
        pp.print("{").newLine().increaseIndent();

        // Entries are written in the order soundName, soundVariableName, samplesPerSecond,
        // sampleLength, isNormalise, is16Bit, baseSound, which is also the index order 0 to 6 that
        // the JSONStyleArray callbacks read.
        dt.newItem().pstring("soundName").print(": ").pstring(soundNameValue_);
        dt.newItem().pstring("soundVariableName").print(": ").pstring(soundVariableNameValue_);
        dt.newItem().pstring("samplesPerSecond").print(": ").pint(samplesPerSecondValue_);
        dt.newItem().pstring("sampleLength").print(": ").pdouble(sampleLengthValue_);
        dt.newItem().pstring("isNormalise").print(": ").pboolean(isNormaliseValue_);
        dt.newItem().pstring("is16Bit").print(": ").pboolean(is16BitValue_);
        // The indent is raised before the nested call and restored after it, so the nested
        // object's lines sit one level deeper than this block's entries.
        if (baseSoundValue_ != null)
        {
            dt.newItem().pstring("baseSound").print(": ").increaseIndent();
            baseSoundValue_.outputJSON(pp);
            pp.decreaseIndent();
        }

        pp.newLine().decreaseIndent().print("}");
    }

    // Pretty printer
    public final void prettyPrint(PrettyPrinter pp)
    {
        // Names go through print rather than pstring, so this listing is not JSON and strings
        // appear unquoted.
        pp.print("soundName").print(" = ").print(soundNameValue_).newLine();
        pp.print("soundVariableName").print(" = ").print(soundVariableNameValue_).newLine();
        pp.print("samplesPerSecond").print(" = ").pint(samplesPerSecondValue_).newLine();
        pp.print("sampleLength").print(" = ").pdouble(sampleLengthValue_).newLine();
        pp.print("isNormalise").print(" = ").pboolean(isNormaliseValue_).newLine();
        pp.print("is16Bit").print(" = ").pboolean(is16BitValue_).newLine();
        // Unlike outputJSON, a missing base sound is shown explicitly as "baseSound = null".
        if (baseSoundValue_ != null)
        {
            pp.print("baseSound").print(" = ").newLine();
            pp.increaseIndent();
            baseSoundValue_.prettyPrint(pp);
            pp.decreaseIndent();
        }
        else
            pp.print("baseSound").print(" = null").newLine();
    }

    // Builder access
    public final GFSynthBuilderBase getBuilderBase() { return builderBase_; }

    // Methods from JSONStyleObject
    public final void addIntMember(String name, long value)
    {
        // Each if tests a different name, so at most one field changes per call; a numeric value
        // for a name field is stored as its decimal text, e.g. 42 becomes "42".
        if (name.equals("soundName")) soundNameValue_ = String.valueOf(value);
        if (name.equals("soundVariableName")) soundVariableNameValue_ = String.valueOf(value);
        if (name.equals("samplesPerSecond")) samplesPerSecondValue_ = JSONUtil.toInt(value);
        // An integer sample length is widened, e.g. 3 becomes 3.0.
        if (name.equals("sampleLength")) sampleLengthValue_ = (double)value;
    }
    public final void addRealMember(String name, double value)
    {
        // A real value can set the name fields (as text, e.g. 1.5 becomes "1.5") or sampleLength;
        // a real samplesPerSecond leaves that field unchanged.
        if (name.equals("soundName")) soundNameValue_ = String.valueOf(value);
        if (name.equals("soundVariableName")) soundVariableNameValue_ = String.valueOf(value);
        if (name.equals("sampleLength")) sampleLengthValue_ = value;
    }
    public final void addStringMember(String name, String value)
    {
        if (name.equals("soundName")) soundNameValue_ = value;
        if (name.equals("soundVariableName")) soundVariableNameValue_ = value;
        // Flags also accept text: "true" in any letter case gives true, and every other string,
        // such as "yes" or "1", gives false.
        if (name.equals("isNormalise")) isNormaliseValue_ = value.equalsIgnoreCase("true");
        if (name.equals("is16Bit")) is16BitValue_ = value.equalsIgnoreCase("true");
    }
    public final void addBooleanMember(String name, boolean value)
    {
        if (name.equals("isNormalise")) isNormaliseValue_ = value;
        if (name.equals("is16Bit")) is16BitValue_ = value;
    }
    public final void addNullMember(String name)
    {
        // Only the two name fields can be set to null; a null for any other member is ignored.
        if (name.equals("soundName")) soundNameValue_ = null;
        if (name.equals("soundVariableName")) soundVariableNameValue_ = null;
    }
    public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
    {
        // A baseSound array replaces any previous nested block with a fresh default one and
        // returns it so the caller can fill it; elementCount is not used.
        if (name.equals("baseSound")) { baseSoundValue_ = JSSynthSoundJSONBlock.createDefault(builderBase_); return baseSoundValue_; }
        return null;
    }
    public final JSONStyleObject addObjectMemberQuiet(String name)
    {
        // The object form of baseSound is handled like the array form; every other name returns
        // null.
        if (name.equals("baseSound")) { baseSoundValue_ = JSSynthSoundJSONBlock.createDefault(builderBase_); return baseSoundValue_; }
        return null;
    }

    // Methods from JSONStyleArray
    public final void addIntValue(int index, long value)
    {
        // Positions map to fields as 0 soundName, 1 soundVariableName, 2 samplesPerSecond, 3
        // sampleLength, 4 isNormalise, 5 is16Bit, 6 baseSound, matching the entry order of
        // outputJSON; other indexes are ignored.
        if (index == 0) soundNameValue_ = String.valueOf(value);
        if (index == 1) soundVariableNameValue_ = String.valueOf(value);
        if (index == 2) samplesPerSecondValue_ = JSONUtil.toInt(value);
        if (index == 3) sampleLengthValue_ = (double)value;
    }
    public final void addRealValue(int index, double value)
    {
        if (index == 0) soundNameValue_ = String.valueOf(value);
        if (index == 1) soundVariableNameValue_ = String.valueOf(value);
        // Index 2 is not set from a real value, mirroring addRealMember.
        if (index == 3) sampleLengthValue_ = value;
    }
    public final void addStringValue(int index, String value)
    {
        if (index == 0) soundNameValue_ = value;
        if (index == 1) soundVariableNameValue_ = value;
        // Text flags at positions 4 and 5 follow the same case-insensitive "true" rule as
        // addStringMember.
        if (index == 4) isNormaliseValue_ = value.equalsIgnoreCase("true");
        if (index == 5) is16BitValue_ = value.equalsIgnoreCase("true");
    }
    public final void addBooleanValue(int index, boolean value)
    {
        if (index == 4) isNormaliseValue_ = value;
        if (index == 5) is16BitValue_ = value;
    }
    public final void addNullValue(int index)
    {
        if (index == 0) soundNameValue_ = null;
        if (index == 1) soundVariableNameValue_ = null;
    }
    public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
    {
        // Index 6 replaces any existing base sound with a fresh default block and returns it; the
        // element count is not used.
        if (index == 6) { baseSoundValue_ = JSSynthSoundJSONBlock.createDefault(builderBase_); return baseSoundValue_; }
        return null;
    }
    public final JSONStyleObject addObjectValueQuiet(int index)
    {
        if (index == 6) { baseSoundValue_ = JSSynthSoundJSONBlock.createDefault(builderBase_); return baseSoundValue_; }
        return null;
    }

    // Properties
    public final String getSoundNameValue() { return soundNameValue_; }
    public final void setSoundNameValue(String value) { soundNameValue_ = value; }
    public final String getSoundVariableNameValue() { return soundVariableNameValue_; }
    public final void setSoundVariableNameValue(String value) { soundVariableNameValue_ = value; }
    public final int getSamplesPerSecondValue() { return samplesPerSecondValue_; }
    public final void setSamplesPerSecondValue(int value) { samplesPerSecondValue_ = value; }
    public final double getSampleLengthValue() { return sampleLengthValue_; }
    public final void setSampleLengthValue(double value) { sampleLengthValue_ = value; }
    public final boolean getIsNormaliseValue() { return isNormaliseValue_; }
    public final void setIsNormaliseValue(boolean value) { isNormaliseValue_ = value; }
    public final boolean getIs16BitValue() { return is16BitValue_; }
    public final void setIs16BitValue(boolean value) { is16BitValue_ = value; }
    public final org.syrabex.gamecom.walnut.base.JSSynthSoundJSONBlock getBaseSoundValue() { return baseSoundValue_; }
    /**
     * Creates a default base sound on the first call and returns that same block afterwards, so
     * repeated calls keep earlier edits.
     */
    public final org.syrabex.gamecom.walnut.base.JSSynthSoundJSONBlock getOrCreateBaseSoundValue() { if (baseSoundValue_ == null) baseSoundValue_ = JSSynthSoundJSONBlock.createDefault(builderBase_); return baseSoundValue_; }
    public final void setBaseSoundValue(org.syrabex.gamecom.walnut.base.JSSynthSoundJSONBlock value) { baseSoundValue_ = value; }

    // Fills an array of these blocks from a JSON-style array
    public final static class ArrayBuilder implements JSONStyleArray
    {
        /**
         * Holds the caller's array reference, so every store through this builder lands directly
         * in it; GFSynthListJSONBlock relies on this to fill its own storage.
         */
        private final GFSynthDefJSONBlock[] array_;
        private final GFSynthBuilderBase builderBase_;

        public ArrayBuilder(GFSynthDefJSONBlock[] array, GFSynthBuilderBase builderBase)
        {
            array_ = array;
            builderBase_ = builderBase;
        }

        /**
         * Scalar elements are ignored and leave their slot as it was, which is null in a freshly
         * allocated array.
         */
        public final void addIntValue(int index, long value) { }
        public final void addStringValue(int index, String value) { }
        public final void addRealValue(int index, double value) { }
        public final void addBooleanValue(int index, boolean value) { }
        /**
         * A null element stores null at its index; an index at or beyond the array length throws
         * ArrayIndexOutOfBoundsException, here and in the two methods below.
         */
        public final void addNullValue(int index) { array_[index] = null; }
        /**
         * Each array or object element becomes a new default block, stored at its index and
         * returned for the caller to fill.
         */
        public final JSONStyleArray addArrayValueQuiet(int index, int elementCount) { GFSynthDefJSONBlock result = GFSynthDefJSONBlock.createDefault(builderBase_); array_[index] = result; return result; }
        public final JSONStyleObject addObjectValueQuiet(int index) { GFSynthDefJSONBlock result = GFSynthDefJSONBlock.createDefault(builderBase_); array_[index] = result; return result; }
    }

}
