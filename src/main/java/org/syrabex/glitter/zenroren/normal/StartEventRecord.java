/*
 * Builds a "StartEvent" runtime object, stores it into the given value and attaches a code record
 * in field 0, either from an existing CodeRecord or by creating a new one there.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class StartEventRecord {
    private final GRuntimeObject value_;

    public StartEventRecord(GRuntimeValue target) {
        value_ = new GRuntimeObject(1, "StartEvent");
        target.setAsRuntimeObjectNoNotify(value_, true, null);
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    public final void setCodeRecord(CodeRecord value) {
        value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }

    public final CodeRecord createCodeRecord() {
        CodeRecord result = new CodeRecord(value_.getField(0));
        return result;
    }

    /**
     * Passes indexValue to the two-argument CodeRecord constructor; like createCodeRecord, it
     * builds the new record on field 0 and returns it.
     */
    public final CodeRecord createCodeRecordX(int indexValue) {
        CodeRecord result = new CodeRecord(value_.getField(0), indexValue);
        return result;
    }
}
