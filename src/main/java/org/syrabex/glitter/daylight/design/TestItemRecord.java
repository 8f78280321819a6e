/*
 * Wraps a "TestItem" runtime object whose single field 0 holds a string, set by the one-argument
 * constructor or by setAllAttributes. setup attaches the object to a caller's GRuntimeValue, and
 * TestRecord keeps these objects as elements of its field 2 array.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class TestItemRecord {
    private final GRuntimeObject value_;

    public TestItemRecord() {
        value_ = new GRuntimeObject(1, "TestItem");
    }

    public TestItemRecord(final String sValue) {
        value_ = new GRuntimeObject(1, "TestItem");
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsStringNoNotify(sValue);
    }

    public final TestItemRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    public final TestItemRecord setAllAttributes(final String sValue) {
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsStringNoNotify(sValue);
        return this;
    }
}
