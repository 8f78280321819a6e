/*
 * Wraps a "TouchPointDef" runtime object holding two doubles, the x offset in field 0 and the y
 * offset in field 1. The values are given at construction or by setAllAttributes, and setup
 * attaches the object to a caller's GRuntimeValue.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class TouchPointDefRecord {
    private final GRuntimeObject value_;

    public TouchPointDefRecord() {
        value_ = new GRuntimeObject(2, "TouchPointDef");
    }

    public TouchPointDefRecord(final double xOffsetValue, final double yOffsetValue) {
        value_ = new GRuntimeObject(2, "TouchPointDef");
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsDoubleNoNotify(xOffsetValue);
        objectValue.getField(1).setAsDoubleNoNotify(yOffsetValue);
    }

    public final TouchPointDefRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    /**
     * Overwrites both doubles and returns this, so the call can be chained with setup.
     */
    public final TouchPointDefRecord setAllAttributes(final double xOffsetValue, final double yOffsetValue) {
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsDoubleNoNotify(xOffsetValue);
        objectValue.getField(1).setAsDoubleNoNotify(yOffsetValue);
        return this;
    }
}
