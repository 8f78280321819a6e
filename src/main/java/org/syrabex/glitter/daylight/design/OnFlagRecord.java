/*
 * Wraps a three-slot "OnFlag" runtime object: slot 0 holds a string, slot 1 an integer index and
 * slot 2 a code block group. setup attaches it to a parent value, and getBaseValueX lets a parent
 * store its object.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class OnFlagRecord {
    
    private final GRuntimeObject value_;
    
    public OnFlagRecord() {
        value_ = new GRuntimeObject(3, "OnFlag");
    }
    
    /**
     * Writes the string to slot 0 and the index to slot 1; slot 2 is set only through the code
     * group methods.
     */
    public OnFlagRecord(final String thisEventXVariableValue, final int indexValue) {
        final GRuntimeObject objectValue = value_ = new GRuntimeObject(3, "OnFlag");
        objectValue.getField(0).setAsStringNoNotify(thisEventXVariableValue);
        objectValue.getField(1).setAsIntNoNotify(indexValue);
    }
    
    public final OnFlagRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }
    
    public final GRuntimeObject getBaseValueX() {
        return value_;
    }
    
    public final OnFlagRecord setAllAttributes(final String thisEventXVariableValue, final int indexValue) {
        value_.getField(0).setAsStringNoNotify(thisEventXVariableValue);
        value_.getField(1).setAsIntNoNotify(indexValue);
        return this;
    }
    
    /**
     * Slot 2 receives the group's object; a null group throws before anything is written.
     */
    public final void setCodeGroup(final CodeBlockXGroup value) {
        value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final CodeBlockXGroup createCodeGroup() {
        final CodeBlockXGroup result = new CodeBlockXGroup(value_.getField(2));
        return result;
    }
}
