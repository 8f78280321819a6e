/*
 * Wraps a "SimpleCodeMulti" runtime object whose only used field, field 0, holds an array of
 * SimpleCodeGroup values. The group list can be replaced from existing groups, replaced by fresh
 * ones, or grown one at a time, and setup attaches the object to a caller's GRuntimeValue.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class SimpleCodeMultiRecord {
    private final GRuntimeObject value_;

    public SimpleCodeMultiRecord() {
        value_ = new GRuntimeObject(1, "SimpleCodeMulti");
    }

    public final SimpleCodeMultiRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    public final void setMyCodeGroups(SimpleCodeGroup[] values) {
        final int groupCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
        for (int i = 0;i < groupCount;i++) {
            final SimpleCodeGroup v = values[i];
            final GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        GRuntimeValue result = value_.getField(0);
        result.setAsArray(runtimeValues);
    }

    /**
     * Each SimpleCodeGroup is constructed around its new element value itself instead of being
     * bound to it through setup. For example, a count of 3 yields three groups whose values make
     * up the new field 0 array.
     */
    public final SimpleCodeGroup[] createMyCodeGroups(int groupCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
        final SimpleCodeGroup[] groupValues = new SimpleCodeGroup[groupCount];
        for (int i = 0;i < groupCount;i++) {
            GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            groupValues[i] = new SimpleCodeGroup(v);
        }
        GRuntimeValue result = value_.getField(0);
        result.setAsArray(runtimeValues);
        return groupValues;
    }

    public final SimpleCodeGroup addMyCodeGroup() {
        GRuntimeValue v = new GRuntimeValue();
        value_.getField(0).addElement(v);
        return new SimpleCodeGroup(v);
    }
}
