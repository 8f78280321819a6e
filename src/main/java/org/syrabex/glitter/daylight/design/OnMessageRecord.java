/*
 * Wraps a four-slot "OnMessage" runtime object with the same layout as OnKeyRecord: messageIndex
 * in slot 0, a string in slot 1, an index in slot 2 and a code block group in slot 3. The
 * constructor or setAllAttributes writes the first three slots, setup attaches the record to a
 * parent value, and the code group methods own slot 3.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class OnMessageRecord {
    
    private final GRuntimeObject value_;
    
    public OnMessageRecord() {
        value_ = new GRuntimeObject(4, "OnMessage");
    }
    
    /**
     * Fills slots 0 to 2 in parameter order; slot 3 stays unset until a code group method runs.
     */
    public OnMessageRecord(final int messageIndexValue, final String thisEventXVariableValue, final int indexValue) {
        final GRuntimeObject objectValue = value_ = new GRuntimeObject(4, "OnMessage");
        objectValue.getField(0).setAsIntNoNotify(messageIndexValue);
        objectValue.getField(1).setAsStringNoNotify(thisEventXVariableValue);
        objectValue.getField(2).setAsIntNoNotify(indexValue);
    }
    
    public final OnMessageRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }
    
    public final GRuntimeObject getBaseValueX() {
        return value_;
    }
    
    /**
     * messageIndexValue and indexValue are both ints, so passing them in the wrong order compiles
     * but swaps slots 0 and 2.
     */
    public final OnMessageRecord setAllAttributes(final int messageIndexValue, final String thisEventXVariableValue, final int indexValue) {
        value_.getField(0).setAsIntNoNotify(messageIndexValue);
        value_.getField(1).setAsStringNoNotify(thisEventXVariableValue);
        value_.getField(2).setAsIntNoNotify(indexValue);
        return this;
    }
    
    public final void setCodeGroup(final CodeBlockXGroup value) {
        value_.getField(3).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the group on slot 3 itself and returns it.
     */
    public final CodeBlockXGroup createCodeGroup() {
        final CodeBlockXGroup result = new CodeBlockXGroup(value_.getField(3));
        return result;
    }
}
