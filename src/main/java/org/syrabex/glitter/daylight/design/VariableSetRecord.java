/*
 * Wraps a "VariableSet" runtime object whose one field, field 0, holds the int passed to the
 * constructor or to setAllAttributes. SpriteRecord and StageRecord keep these objects in their
 * variables slot and build them through createVariablesRecord or its X variant.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class VariableSetRecord {
    private final GRuntimeObject value_;

    public VariableSetRecord() {
        value_ = new GRuntimeObject(1, "VariableSet");
    }

    public VariableSetRecord(final int numberOfVariablesValue) {
        value_ = new GRuntimeObject(1, "VariableSet");
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsIntNoNotify(numberOfVariablesValue);
    }

    public final VariableSetRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    public final VariableSetRecord setAllAttributes(final int numberOfVariablesValue) {
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsIntNoNotify(numberOfVariablesValue);
        return this;
    }
}
