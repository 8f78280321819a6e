/*
 * Wraps a "Test" runtime object with a string in field 0, an int in field 1 and an array of
 * TestItemRecord objects in field 2. The scalar fields come from the constructor or
 * setAllAttributes. The item array is replaced wholesale from existing records, replaced by fresh
 * records, or extended one item at a time.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class TestRecord {
    private final GRuntimeObject value_;

    public TestRecord() {
        value_ = new GRuntimeObject(3, "Test");
    }

    public TestRecord(final String nameValue, final int xsValue) {
        value_ = new GRuntimeObject(3, "Test");
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsStringNoNotify(nameValue);
        objectValue.getField(1).setAsIntNoNotify(xsValue);
    }

    public final TestRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    public final TestRecord setAllAttributes(final String nameValue, final int xsValue) {
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsStringNoNotify(nameValue);
        objectValue.getField(1).setAsIntNoNotify(xsValue);
        return this;
    }

    /**
     * The full element array is built first, so a null argument or a null element throws before
     * field 2 is touched; each element is set to the object of the item at the same index.
     */
    public final void setItemsRecords(TestItemRecord[] values) {
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0;i < recordCount;i++) {
            final TestItemRecord v = values[i];
            final GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        GRuntimeValue result = value_.getField(2);
        result.setAsArray(runtimeValues);
    }

    /**
     * With a count of 2, field 2 becomes a two-element array and the two returned items are bound
     * to elements 0 and 1. A negative count throws before any field changes.
     */
    public final TestItemRecord[] createItemsRecords(int recordCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final TestItemRecord[] recordValues = new TestItemRecord[recordCount];
        for (int i = 0;i < recordCount;i++) {
            GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            TestItemRecord rc = new TestItemRecord();
            rc.setup(v);
            recordValues[i] = rc;
        }
        GRuntimeValue result = value_.getField(2);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    /**
     * Adds a new element through addElement and binds a fresh item to it with setup, without
     * rebuilding the array as the two methods above do.
     */
    public final TestItemRecord addItemsRecord() {
        GRuntimeValue v = new GRuntimeValue();
        value_.getField(2).addElement(v);
        final TestItemRecord rc = new TestItemRecord();
        rc.setup(v);
        return rc;
    }
}
