/*
 * Assembles a six-slot ConstructorBlock runtime object in which slots 0 to 3 hold the index, base
 * name, turbo flag and maximum run time in milliseconds, slot 4 holds the code group and slot 5 an
 * array of parameter records. Parameters can be replaced from existing records, created as a fresh
 * array of blank records, or appended one at a time. The code group is either supplied or wrapped
 * around slot 4.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

// Code block for a custom block Constructor.
public final class ConstructorBlockRecord {
    public ConstructorBlockRecord() {
        value_ = new GRuntimeObject(6, "ConstructorBlock");
    }

    public ConstructorBlockRecord(int indexValue, String baseNameValue, boolean isTurboValue,
            int maxRunTimeMillisValue) {
        this();
        value_.getField(0).setAsIntNoNotify(indexValue);
        value_.getField(1).setAsStringNoNotify(baseNameValue);
        value_.getField(2).setAsBooleanNoNotify(isTurboValue);
        value_.getField(3).setAsIntNoNotify(maxRunTimeMillisValue);
    }

    public final ConstructorBlockRecord setup(GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    /**
     * Writes the same four scalar slots as the constructor and leaves slots 4 and 5 untouched.
     */
    public final ConstructorBlockRecord setAllAttributes(int indexValue, String baseNameValue, boolean isTurboValue,
            int maxRunTimeMillisValue) {
        value_.getField(0).setAsIntNoNotify(indexValue);
        value_.getField(1).setAsStringNoNotify(baseNameValue);
        value_.getField(2).setAsBooleanNoNotify(isTurboValue);
        value_.getField(3).setAsIntNoNotify(maxRunTimeMillisValue);
        return this;
    }

    // Non-automatic SolarName fields that are to be set by the block Constructor.
    public final void setParametersRecords(PBParameterRecord[] values) {
        // A null array throws NullPointerException here; an empty one leaves slot 5 holding an
        // empty array.
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];

        for (int i = 0; i < recordCount; i++) {
            final PBParameterRecord element = values[i];
            final GRuntimeValue runtimeElement = new GRuntimeValue();
            // Each record's object is wrapped in a new GRuntimeValue, so the array gets one fresh
            // element per record, in input order.
            runtimeElement.setAsRuntimeObjectNoNotify(element.getBaseValueX());
            runtimeValues[i] = runtimeElement;
        }
        final GRuntimeValue result = value_.getField(5);
        result.setAsArray(runtimeValues);
    }

    // Non-automatic SolarName fields that are to be set by the block Constructor.
    public final PBParameterRecord[] createParametersRecords(int recordCount) {
        // A negative count throws NegativeArraySizeException. For a count of 2, two empty values
        // are made, each is bound to a new blank PBParameterRecord, and slot 5 is given that
        // 2-element array; the returned records line up index for index with it.
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final PBParameterRecord[] recordValues = new PBParameterRecord[recordCount];

        for (int i = 0; i < recordCount; i++) {
            final GRuntimeValue element = new GRuntimeValue();
            runtimeValues[i] = element;
            final PBParameterRecord record = new PBParameterRecord();
            record.setup(element);
            recordValues[i] = record;
        }
        final GRuntimeValue result = value_.getField(5);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    // Non-automatic SolarName fields that are to be set by the block Constructor.
    public final PBParameterRecord addParametersRecord() {
        final GRuntimeValue element = new GRuntimeValue();
        // Appends one new element to the array in slot 5, then binds a blank record to that
        // element.
        value_.getField(5).addElement(element);
        final PBParameterRecord record = new PBParameterRecord();
        record.setup(element);
        return record;
    }

    // The code to be executed for the block.
    public final void setCodeXGroup(CodeBlockXGroup value) {
        value_.getField(4).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }

    // The code to be executed for the block.
    public final CodeBlockXGroup createCodeXGroup() {
        // Unlike setCodeXGroup, no object is stored here; slot 4 itself is passed to the new
        // group.
        final CodeBlockXGroup result = new CodeBlockXGroup(value_.getField(4));
        return result;
    }

    private final GRuntimeObject value_;
}
