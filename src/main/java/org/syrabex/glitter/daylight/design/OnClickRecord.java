/*
 * Wraps a two-slot "OnClick" runtime object: slot 0 holds an integer index and slot 1 holds a code
 * block group. The record is filled through its constructor or setAllAttributes and attached to a
 * parent value with setup.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class OnClickRecord {
    
    private final GRuntimeObject value_;
    
    public OnClickRecord() {
        value_ = new GRuntimeObject(2, "OnClick");
    }
    
    public OnClickRecord(final int indexValue) {
        final GRuntimeObject objectValue = value_ = new GRuntimeObject(2, "OnClick");
        objectValue.getField(0).setAsIntNoNotify(indexValue);
    }
    
    public final OnClickRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }
    
    public final GRuntimeObject getBaseValueX() {
        return value_;
    }
    
    public final OnClickRecord setAllAttributes(final int indexValue) {
        value_.getField(0).setAsIntNoNotify(indexValue);
        return this;
    }
    
    /**
     * A null group throws NullPointerException before slot 1 is written.
     */
    public final void setCodeGroup(final CodeBlockXGroup value) {
        value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Constructs the group on slot 1 itself, so no setup call is needed.
     */
    public final CodeBlockXGroup createCodeGroup() {
        final CodeBlockXGroup result = new CodeBlockXGroup(value_.getField(1));
        return result;
    }
}
