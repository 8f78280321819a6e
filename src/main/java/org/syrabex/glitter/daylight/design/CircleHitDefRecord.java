/*
 * Holds a circle hit area as a three-slot CircleHitDef runtime object: slot 0 is the x offset,
 * slot 1 the y offset and slot 2 the radius, all as doubles. The values are set at construction or
 * through setAllAttributes, and setup places the object into a parent value.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

// Defines a circular area of an object that can be tested for intersection with another object.  Center is in absolute game units.
public final class CircleHitDefRecord {
    public CircleHitDefRecord() {
        value_ = new GRuntimeObject(3, "CircleHitDef");
    }

    public CircleHitDefRecord(double xOffsetValue, double yOffsetValue, double radiusValue) {
        this();
        value_.getField(0).setAsDoubleNoNotify(xOffsetValue);
        value_.getField(1).setAsDoubleNoNotify(yOffsetValue);
        value_.getField(2).setAsDoubleNoNotify(radiusValue);
    }

    public final CircleHitDefRecord setup(GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    /**
     * Rewrites all three slots in the same order as the constructor and returns this for chaining.
     */
    public final CircleHitDefRecord setAllAttributes(double xOffsetValue, double yOffsetValue, double radiusValue) {
        value_.getField(0).setAsDoubleNoNotify(xOffsetValue);
        value_.getField(1).setAsDoubleNoNotify(yOffsetValue);
        value_.getField(2).setAsDoubleNoNotify(radiusValue);
        return this;
    }

    private final GRuntimeObject value_;
}
