/*
 * Wraps a "Stage" runtime object whose fields 0 to 2 hold nested records: a VariableSetRecord, an
 * EventBuilderRecord, and a CostumeSetRecord used for backdrops. Each slot has the same three
 * entry points as on SpriteRecord: a set method storing an existing record, a create method
 * binding a fresh one with setup, and an X variant passing its arguments to the nested constructor
 * first. There are no scalar fields, so only a no-argument constructor exists.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class StageRecord {
    private final GRuntimeObject value_;

    public StageRecord() {
        value_ = new GRuntimeObject(3, "Stage");
    }

    public final StageRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    /**
     * Stores the record's object in field 0, replacing any VariableSetRecord that either create
     * method bound there.
     */
    public final void setVariablesRecord(final VariableSetRecord value) {
        value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }

    public final VariableSetRecord createVariablesRecord() {
        final VariableSetRecord result = new VariableSetRecord();
        result.setup(value_.getField(0));
        return result;
    }

    public final VariableSetRecord createVariablesRecordX(final int numberOfVariablesValue) {
        final VariableSetRecord result = new VariableSetRecord(numberOfVariablesValue);
        result.setup(value_.getField(0));
        return result;
    }

    public final void setEventsRecord(final EventBuilderRecord value) {
        value_.getField(1).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }

    public final EventBuilderRecord createEventsRecord() {
        final EventBuilderRecord result = new EventBuilderRecord();
        result.setup(value_.getField(1));
        return result;
    }

    public final EventBuilderRecord createEventsRecordX(final boolean isSpriteValue) {
        final EventBuilderRecord result = new EventBuilderRecord(isSpriteValue);
        result.setup(value_.getField(1));
        return result;
    }

    public final void setBackdropsRecord(final CostumeSetRecord value) {
        value_.getField(2).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }

    public final CostumeSetRecord createBackdropsRecord() {
        final CostumeSetRecord result = new CostumeSetRecord();
        result.setup(value_.getField(2));
        return result;
    }

    /**
     * Both ints go to the CostumeSetRecord constructor in the given order before the record is
     * bound to field 2.
     */
    public final CostumeSetRecord createBackdropsRecordX(final int numberOfCostumesValue,
                                                         final int initialCostumeIndexValue) {
        final CostumeSetRecord result = new CostumeSetRecord(numberOfCostumesValue, initialCostumeIndexValue);
        result.setup(value_.getField(2));
        return result;
    }
}
