/*
 * Wraps a "SingleVariable" runtime object that holds a string in field 0, an int in field 1, a
 * boolean in field 3 and a PrimitiveValueGroup in field 2. The constructor and setAllAttributes
 * fill only fields 0, 1 and 3. Field 2 is written only through setInitialValueGroup or
 * createInitialValueGroup.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class SingleVariableRecord {
    private final GRuntimeObject value_;

    public SingleVariableRecord() {
        value_ = new GRuntimeObject(4, "SingleVariable");
    }

    public SingleVariableRecord(final String variableNameValue, final int variableIndexValue,
                                final boolean allowArithmeticValue) {
        value_ = new GRuntimeObject(4, "SingleVariable");
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsStringNoNotify(variableNameValue);
        objectValue.getField(1).setAsIntNoNotify(variableIndexValue);
        objectValue.getField(3).setAsBooleanNoNotify(allowArithmeticValue);
    }

    public final SingleVariableRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    public final SingleVariableRecord setAllAttributes(final String variableNameValue, final int variableIndexValue,
                                                       final boolean allowArithmeticValue) {
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsStringNoNotify(variableNameValue);
        objectValue.getField(1).setAsIntNoNotify(variableIndexValue);
        objectValue.getField(3).setAsBooleanNoNotify(allowArithmeticValue);
        return this;
    }

    /**
     * Stores the group's object into field 2, replacing whatever was there.
     */
    public final void setInitialValueGroup(final PrimitiveValueGroup value) {
        value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }

    /**
     * Passes field 2's own value to the PrimitiveValueGroup constructor rather than a new value,
     * so every call builds a group from that same field.
     */
    public final PrimitiveValueGroup createInitialValueGroup() {
        final PrimitiveValueGroup result = new PrimitiveValueGroup(value_.getField(2));
        return result;
    }
}
