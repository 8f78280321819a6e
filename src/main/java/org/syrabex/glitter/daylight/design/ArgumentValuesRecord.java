package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

// Values to be supplied to any non-automatic SolarName field by custom block Constructors.
public final class ArgumentValuesRecord {
    /**
     * One field only: index 0 holds the array of expression groups. The field count passed here
     * must cover every getField index used below.
     */
    public ArgumentValuesRecord() {
        value_ = new GRuntimeObject(1, "ArgumentValues");
    }

    /**
     * Points target at this record's object and returns this for chaining.
     */
    public final ArgumentValuesRecord setup(GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    // Values to be supplied to any non-automatic SolarName field by custom block Constructors.
    public final void setValuesGroups(HExpressionGroup[] values) {
        // A null array throws here, before field 0 is touched. An empty array stores an empty
        // array. Whatever array field 0 held before is replaced.
        final int groupCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];

        for (int i = 0; i < groupCount; i++) {
            final HExpressionGroup element = values[i];
            final GRuntimeValue runtimeElement = new GRuntimeValue();
            runtimeElement.setAsRuntimeObjectNoNotify(element.getBaseValueX());
            runtimeValues[i] = runtimeElement;
        }
        final GRuntimeValue result = value_.getField(0);
        result.setAsArray(runtimeValues);
    }

    // Values to be supplied to any non-automatic SolarName field by custom block Constructors.
    public final HExpressionGroup[] createValuesGroups(int groupCount) {
        // A negative count throws NegativeArraySizeException. The returned groups wrap the very
        // values stored in field 0, so filling them in fills this record.
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
        final HExpressionGroup[] groupValues = new HExpressionGroup[groupCount];

        for (int i = 0; i < groupCount; i++) {
            final GRuntimeValue element = new GRuntimeValue();
            runtimeValues[i] = element;
            groupValues[i] = new HExpressionGroup(element);
        }
        final GRuntimeValue result = value_.getField(0);
        result.setAsArray(runtimeValues);
        return groupValues;
    }

    // Values to be supplied to any non-automatic SolarName field by custom block Constructors.
    public final HExpressionGroup addValuesGroup() {
        // Appends to the array already in field 0 instead of replacing it.
        final GRuntimeValue element = new GRuntimeValue();
        value_.getField(0).addElement(element);
        return new HExpressionGroup(element);
    }

    private final GRuntimeObject value_;
}
