/*
 * Wraps a "SceneStageSetup" runtime object that holds two ints in fields 0 and 1 and an array of
 * SceneObjectEventsRecord objects in field 2. A record is built with either constructor, filled
 * through setAllAttributes and the events methods, and attached to a caller's GRuntimeValue with
 * setup. Every method writes into the one object held in value_.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class SceneStageSetupRecord {
    /**
     * The single runtime object that every method reads and writes; it is created in the
     * constructor and never replaced.
     */
    private final GRuntimeObject value_;

    public SceneStageSetupRecord() {
        value_ = new GRuntimeObject(3, "SceneStageSetup");
    }

    public SceneStageSetupRecord(final int sceneIndexValue, final int costumeIndexValue) {
        value_ = new GRuntimeObject(3, "SceneStageSetup");
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsIntNoNotify(sceneIndexValue);
        objectValue.getField(1).setAsIntNoNotify(costumeIndexValue);
    }

    public final SceneStageSetupRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    public final SceneStageSetupRecord setAllAttributes(final int sceneIndexValue, final int costumeIndexValue) {
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsIntNoNotify(sceneIndexValue);
        objectValue.getField(1).setAsIntNoNotify(costumeIndexValue);
        return this;
    }

    /**
     * The whole element array is built before field 2 is touched, so a null argument or a null
     * element throws first and leaves field 2 as it was; each element is given its record's object
     * through getBaseValueX.
     */
    public final void setEventsRecords(SceneObjectEventsRecord[] values) {
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0;i < recordCount;i++) {
            final SceneObjectEventsRecord v = values[i];
            final GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        GRuntimeValue result = value_.getField(2);
        result.setAsArray(runtimeValues);
    }

    /**
     * Replaces field 2 with recordCount new records and returns them in element order. A count of
     * zero stores an empty array, and a negative count throws before field 2 changes.
     */
    public final SceneObjectEventsRecord[] createEventsRecords(int recordCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final SceneObjectEventsRecord[] recordValues = new SceneObjectEventsRecord[recordCount];
        for (int i = 0;i < recordCount;i++) {
            GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            SceneObjectEventsRecord rc = new SceneObjectEventsRecord();
            rc.setup(v);
            recordValues[i] = rc;
        }
        GRuntimeValue result = value_.getField(2);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    public final SceneObjectEventsRecord addEventsRecord() {
        GRuntimeValue v = new GRuntimeValue();
        value_.getField(2).addElement(v);
        final SceneObjectEventsRecord rc = new SceneObjectEventsRecord();
        rc.setup(v);
        return rc;
    }
}
