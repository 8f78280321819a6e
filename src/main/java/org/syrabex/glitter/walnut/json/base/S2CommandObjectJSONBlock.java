/*
 * Holds the twelve settings of one Scratch2 command object (target, cmd, param, color, label,
 * mode, sliderMin, sliderMax, isDiscrete, x, y and visible) and fills them from JSON parse
 * callbacks. A parser can feed it as an object, through the add...Member methods keyed by member
 * name, or as an array, through the add...Value methods keyed by positions 0 to 11, which follow
 * the same order that outputJSON writes. Where a case exists, values of another type are
 * converted: numbers become text for string fields, whole numbers widen to double, and strings
 * become booleans. Combinations without a case, and nested arrays or objects, are dropped.
 * outputJSON writes the settings back as a JSON object, and prettyPrint writes them as name =
 * value lines.
 */
package org.syrabex.glitter.walnut.json.base;

import org.syrabex.glitter.walnut.json.support.Scratch2BuilderBase;
import org.syrabex.solar.pretty.DelimiterTracker;
import org.syrabex.solar.pretty.PrettyPrinter;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

/** Context-specific Scratch2 command object block store. */
public final class S2CommandObjectJSONBlock implements JSONStyleObject, JSONStyleArray
{

    /**
     * Kept only so getBuilderBase can hand it back; no other method here reads it.
     */
    private final Scratch2BuilderBase builderBase_;

    /** Tracks whether this object is currently active in the import process. */
    private boolean active_;

    /**
     * Can become null through addNullMember or addNullValue, and the getter then returns null.
     */
    private String targetValue_;

    // Keeps track of when a target property is read or set in the processed object.
    private boolean targetSet_;

    private String commandValue_;

    private String parameterValue_;

    /**
     * Whole-number input reaches this through JSONUtil.toInt. A real number given for color is not
     * stored.
     */
    private int colorValue_;

    private String labelValue_;

    private int modeValue_;

    /**
     * Stored as double, so a whole-number input such as 10 is widened to 10.0.
     */
    private double sliderMinValue_;

    private double sliderMaxValue_;

    private boolean isDiscreteValue_;

    private double xValue_;

    private double yValue_;

    private boolean visibleValue_;

    public S2CommandObjectJSONBlock(Scratch2BuilderBase builderBase,
                                    String targetValue,
                                    String commandValue,
                                    String parameterValue,
                                    int colorValue,
                                    String labelValue,
                                    int modeValue,
                                    double sliderMinValue,
                                    double sliderMaxValue,
                                    boolean isDiscreteValue,
                                    double xValue,
                                    double yValue,
                                    boolean visibleValue)
    {
        // The new block starts active, while targetSet_ keeps its default of false even when a
        // targetValue is passed in. isValid therefore reports false until setAll or a named target
        // member arrives.
        this.active_ = true;

        this.builderBase_ = builderBase;
        this.targetValue_ = targetValue;
        this.commandValue_ = commandValue;
        this.parameterValue_ = parameterValue;
        this.colorValue_ = colorValue;
        this.labelValue_ = labelValue;
        this.modeValue_ = modeValue;
        this.sliderMinValue_ = sliderMinValue;
        this.sliderMaxValue_ = sliderMaxValue;
        this.isDiscreteValue_ = isDiscreteValue;
        this.xValue_ = xValue;
        this.yValue_ = yValue;
        this.visibleValue_ = visibleValue;
    }

    /**
     * Unlike the constructor, this marks the target as set whatever targetValue holds, even null
     * or empty, so isValid returns true afterwards. The builder base is not changed.
     */
    public final void setAll(String targetValue,
                             String commandValue,
                             String parameterValue,
                             int colorValue,
                             String labelValue,
                             int modeValue,
                             double sliderMinValue,
                             double sliderMaxValue,
                             boolean isDiscreteValue,
                             double xValue,
                             double yValue,
                             boolean visibleValue)
    {
        this.targetValue_ = targetValue;
        this.targetSet_ = true;
        this.commandValue_ = commandValue;
        this.parameterValue_ = parameterValue;
        this.colorValue_ = colorValue;
        this.labelValue_ = labelValue;
        this.modeValue_ = modeValue;
        this.sliderMinValue_ = sliderMinValue;
        this.sliderMaxValue_ = sliderMaxValue;
        this.isDiscreteValue_ = isDiscreteValue;
        this.xValue_ = xValue;
        this.yValue_ = yValue;
        this.visibleValue_ = visibleValue;
    }

    /**
     * Builds a blank block with empty strings, zero numbers and false flags. It starts active but
     * not valid, because no target has been recorded yet.
     */
    public final static S2CommandObjectJSONBlock createDefault(Scratch2BuilderBase builderBase)
    {
        return new S2CommandObjectJSONBlock(builderBase,
                                            "",
                                            "",
                                            "",
                                            0,
                                            "",
                                            0,
                                            0.0,
                                            0.0,
                                            false,
                                            0.0,
                                            0.0,
                                            false);
    }

    /**
     * No method in this class reads the active flag, so it changes nothing here; it only records
     * what callers set.
     */
    public final void setIsActive(boolean active)
    {
        this.active_ = active;
    }

    public final boolean isActive()
    {
        return this.active_;
    }

    /**
     * Returns true after setAll, or after a non-null target member of int, real or string type, as
     * long as no later null target member has cleared it.
     */
    public final boolean isValid()
    {
        // Target item must be found and set for 'working' status.
        if (!this.targetSet_) return false;

        return true;
    }

    /**
     * Writes the members in the order target, cmd, param, color, label, mode, sliderMin,
     * sliderMax, isDiscrete, x, y, visible, which matches indices 0 to 11 of the add...Value
     * methods. It opens with a brace and a newline and raises the indent, then ends with a
     * newline, lowers the indent and closes the brace, leaving no trailing newline.
     */
    public final void outputJSON(PrettyPrinter pp)
    {
        // Each member line starts with dt.newItem(), and the ", " separator placed between members
        // is left to this tracker.
        DelimiterTracker dt = new DelimiterTracker(", ", true, pp);

        pp.print("{").newLine().increaseIndent();
        dt.newItem().pstring("target").print(": ").pstring(this.targetValue_);
        dt.newItem().pstring("cmd").print(": ").pstring(this.commandValue_);
        dt.newItem().pstring("param").print(": ").pstring(this.parameterValue_);
        dt.newItem().pstring("color").print(": ").pint(this.colorValue_);
        dt.newItem().pstring("label").print(": ").pstring(this.labelValue_);
        dt.newItem().pstring("mode").print(": ").pint(this.modeValue_);
        dt.newItem().pstring("sliderMin").print(": ").pdouble(this.sliderMinValue_);
        dt.newItem().pstring("sliderMax").print(": ").pdouble(this.sliderMaxValue_);
        dt.newItem().pstring("isDiscrete").print(": ").pboolean(this.isDiscreteValue_);
        dt.newItem().pstring("x").print(": ").pdouble(this.xValue_);
        dt.newItem().pstring("y").print(": ").pdouble(this.yValue_);
        dt.newItem().pstring("visible").print(": ").pboolean(this.visibleValue_);
        pp.newLine().decreaseIndent().print("}");
    }

    /**
     * Writes one name = value line per field, with no braces. String fields go through plain print
     * rather than pstring, unlike outputJSON.
     */
    public final void prettyPrint(PrettyPrinter pp)
    {
        pp.print("target").print(" = ").print(this.targetValue_).newLine();
        pp.print("command").print(" = ").print(this.commandValue_).newLine();
        pp.print("parameter").print(" = ").print(this.parameterValue_).newLine();
        pp.print("color").print(" = ").pint(this.colorValue_).newLine();
        pp.print("label").print(" = ").print(this.labelValue_).newLine();
        pp.print("mode").print(" = ").pint(this.modeValue_).newLine();
        pp.print("sliderMin").print(" = ").pdouble(this.sliderMinValue_).newLine();
        pp.print("sliderMax").print(" = ").pdouble(this.sliderMaxValue_).newLine();
        pp.print("isDiscrete").print(" = ").pboolean(this.isDiscreteValue_).newLine();
        pp.print("x").print(" = ").pdouble(this.xValue_).newLine();
        pp.print("y").print(" = ").pdouble(this.yValue_).newLine();
        pp.print("visible").print(" = ").pboolean(this.visibleValue_).newLine();
    }

    public final Scratch2BuilderBase getBuilderBase()
    {
        return this.builderBase_;
    }

    /**
     * Each if is checked separately, so a name that matches no case, such as isDiscrete or
     * visible, leaves every field unchanged. For example, "x": 240 stores 240.0, and "target": 42
     * stores the text "42" and marks the target as set.
     */
    @Override
    public final void addIntMember(String name, long value)
    {
        if (name.equals("sliderMin")) this.sliderMinValue_ = value;
        if (name.equals("sliderMax")) this.sliderMaxValue_ = value;
        if (name.equals("x")) this.xValue_ = value;
        if (name.equals("y")) this.yValue_ = value;
        if (name.equals("color")) this.colorValue_ = JSONUtil.toInt(value);
        if (name.equals("mode")) this.modeValue_ = JSONUtil.toInt(value);

        if (name.equals("target"))
        {
            this.targetValue_ = String.valueOf(value);
            this.targetSet_ = true;
        }

        if (name.equals("cmd")) this.commandValue_ = String.valueOf(value);
        if (name.equals("param")) this.parameterValue_ = String.valueOf(value);
        if (name.equals("label")) this.labelValue_ = String.valueOf(value);
    }

    /**
     * There are no color or mode cases here, so a real value for them is ignored. A real target
     * such as 3.5 is stored as "3.5" and marks the target as set.
     */
    @Override
    public final void addRealMember(String name, double value)
    {
        if (name.equals("sliderMin")) this.sliderMinValue_ = value;
        if (name.equals("sliderMax")) this.sliderMaxValue_ = value;
        if (name.equals("x")) this.xValue_ = value;
        if (name.equals("y")) this.yValue_ = value;

        if (name.equals("target"))
        {
            this.targetValue_ = String.valueOf(value);
            this.targetSet_ = true;
        }

        if (name.equals("cmd")) this.commandValue_ = String.valueOf(value);
        if (name.equals("param")) this.parameterValue_ = String.valueOf(value);
        if (name.equals("label")) this.labelValue_ = String.valueOf(value);
    }

    /**
     * String input for numeric fields is not parsed. For example, "x": "10" leaves xValue_
     * unchanged.
     */
    @Override
    public final void addStringMember(String name, String value)
    {
        if (name.equals("target"))
        {
            this.targetValue_ = value;
            this.targetSet_ = true;
        }

        if (name.equals("cmd")) this.commandValue_ = value;
        if (name.equals("param")) this.parameterValue_ = value;
        if (name.equals("label")) this.labelValue_ = value;
        // Any case of "true" gives true, and every other string, such as "yes" or "1", gives
        // false.
        if (name.equals("isDiscrete")) this.isDiscreteValue_ = value.equalsIgnoreCase("true");
        if (name.equals("visible")) this.visibleValue_ = value.equalsIgnoreCase("true");
    }

    /**
     * Only isDiscrete and visible accept booleans; booleans for other names are dropped.
     */
    @Override
    public final void addBooleanMember(String name, boolean value)
    {
        if (name.equals("isDiscrete")) this.isDiscreteValue_ = value;
        if (name.equals("visible")) this.visibleValue_ = value;
    }

    /**
     * Clears the four string fields named by the member. Numeric and boolean fields keep their
     * values on null. A null target also unmarks the target, so isValid turns false again.
     */
    @Override
    public final void addNullMember(String name)
    {
        if (name.equals("target"))
        {
            this.targetValue_ = null;
            this.targetSet_ = false;
        }

        if (name.equals("cmd")) this.commandValue_ = null;
        if (name.equals("param")) this.parameterValue_ = null;
        if (name.equals("label")) this.labelValue_ = null;
    }

    @Override
    public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
    {
        // Unsupported; nothing to do.
        return null;
    }

    @Override
    public final JSONStyleObject addObjectMemberQuiet(String name)
    {
        // Unsupported; nothing to do.
        return null;
    }

    /**
     * Uses the index order of outputJSON. For example, index 9 with value 240 sets xValue_ to
     * 240.0. Indices 8 and 11, which are boolean fields, and indices outside 0 to 11 are ignored.
     */
    @Override
    public final void addIntValue(int index, long value)
    {
        if (index == 3) this.colorValue_ = JSONUtil.toInt(value);
        if (index == 5) this.modeValue_ = JSONUtil.toInt(value);
        if (index == 6) this.sliderMinValue_ = value;
        if (index == 7) this.sliderMaxValue_ = value;
        if (index == 9) this.xValue_ = value;
        if (index == 10) this.yValue_ = value;

        // Numeric values given for string fields are stored as their text form.
        if (index == 0) this.targetValue_ = String.valueOf(value);
        if (index == 1) this.commandValue_ = String.valueOf(value);
        if (index == 2) this.parameterValue_ = String.valueOf(value);
        if (index == 4) this.labelValue_ = String.valueOf(value);
    }

    /**
     * Indices 3 (color) and 5 (mode) have no case here, so real values for them are dropped. Index
     * 0 with 3.5 stores "3.5".
     */
    @Override
    public final void addRealValue(int index, double value)
    {
        if (index == 6) this.sliderMinValue_ = value;
        if (index == 7) this.sliderMaxValue_ = value;
        if (index == 9) this.xValue_ = value;
        if (index == 10) this.yValue_ = value;

        // Numeric values given for string fields are stored as their text form.
        if (index == 0) this.targetValue_ = String.valueOf(value);
        if (index == 1) this.commandValue_ = String.valueOf(value);
        if (index == 2) this.parameterValue_ = String.valueOf(value);
        if (index == 4) this.labelValue_ = String.valueOf(value);
    }

    /**
     * Numeric indices 3, 5, 6, 7, 9 and 10 ignore string input. For indices 8 and 11, any case of
     * "true" gives true and anything else gives false.
     */
    @Override
    public final void addStringValue(int index, String value)
    {
        if (index == 0) this.targetValue_ = value;
        if (index == 1) this.commandValue_ = value;
        if (index == 2) this.parameterValue_ = value;
        if (index == 4) this.labelValue_ = value;
        if (index == 8) this.isDiscreteValue_ = value.equalsIgnoreCase("true");
        if (index == 11) this.visibleValue_ = value.equalsIgnoreCase("true");
    }

    @Override
    public final void addBooleanValue(int index, boolean value)
    {
        if (index == 8) this.isDiscreteValue_ = value;
        if (index == 11) this.visibleValue_ = value;
    }

    /**
     * Only the four string positions, 0, 1, 2 and 4, are cleared to null; the other positions keep
     * their values.
     */
    @Override
    public final void addNullValue(int index)
    {
        if (index == 0) this.targetValue_ = null;
        if (index == 1) this.commandValue_ = null;
        if (index == 2) this.parameterValue_ = null;
        if (index == 4) this.labelValue_ = null;
    }

    @Override
    public final JSONStyleArray addArrayValueQuiet(int index, int elementCount)
    {
        // Unsupported; nothing to do.
        return null;
    }

    @Override
    public final JSONStyleObject addObjectValueQuiet(int index)
    {
        // Unsupported; nothing to do.
        return null;
    }

    public final String getTargetValue()
    {
        return this.targetValue_;
    }

    /**
     * Replaces only the text; whether the target counts as set, and so the result of isValid, is
     * unchanged.
     */
    public final void setTargetValue(String value)
    {
        this.targetValue_ = value;
    }

    public final String getCommandValue()
    {
        return this.commandValue_;
    }

    public final void setCommandValue(String value)
    {
        this.commandValue_ = value;
    }

    public final String getParameterValue()
    {
        return this.parameterValue_;
    }

    public final void setParameterValue(String value)
    {
        this.parameterValue_ = value;
    }

    public final int getColorValue()
    {
        return this.colorValue_;
    }

    public final void setColorValue(int value)
    {
        this.colorValue_ = value;
    }

    public final String getLabelValue()
    {
        return this.labelValue_;
    }

    public final void setLabelValue(String value)
    {
        this.labelValue_ = value;
    }

    public final int getModeValue()
    {
        return this.modeValue_;
    }

    public final void setModeValue(int value)
    {
        this.modeValue_ = value;
    }

    public final double getSliderMinValue()
    {
        return this.sliderMinValue_;
    }

    public final void setSliderMinValue(double value)
    {
        this.sliderMinValue_ = value;
    }

    public final double getSliderMaxValue()
    {
        return this.sliderMaxValue_;
    }

    public final void setSliderMaxValue(double value)
    {
        this.sliderMaxValue_ = value;
    }

    public final boolean getIsDiscreteValue()
    {
        return this.isDiscreteValue_;
    }

    public final void setIsDiscreteValue(boolean value)
    {
        this.isDiscreteValue_ = value;
    }

    public final double getXValue()
    {
        return this.xValue_;
    }

    public final void setXValue(double value)
    {
        this.xValue_ = value;
    }

    public final double getYValue()
    {
        return this.yValue_;
    }

    public final void setYValue(double value)
    {
        this.yValue_ = value;
    }

    public final boolean getVisibleValue()
    {
        return this.visibleValue_;
    }

    public final void setVisibleValue(boolean value)
    {
        this.visibleValue_ = value;
    }
}
