/*
 * Wraps a "Sprite" runtime object. Fields 0 to 10 take the first eleven constructor arguments in
 * order and field 14 takes the last one. Fields 11, 12 and 13 hold a VariableSetRecord, an
 * EventBuilderRecord and a CostumeSetRecord, and field 15 holds an array of
 * BaseSpriteSceneSetupRecord. The constructor and setAllAttributes fill only the scalar fields.
 * Each nested record is supplied by a set method or built in place by a create method, whose X
 * variant first passes its arguments to the nested record's constructor.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class SpriteRecord {
    /**
     * The one object that holds all sixteen slots this class addresses, indices 0 to 15; it is
     * created once and never replaced.
     */
    private final GRuntimeObject value_;

    public SpriteRecord() {
        value_ = new GRuntimeObject(16, "Sprite");
    }

    public SpriteRecord(final String classNameValue, final int spriteIndexValue, final String varNameValue,
                        final String scratchNameValue, final double initialXValue, final double initialYValue,
                        final double initialClockAngleValue, final double initialScaleValue,
                        final boolean isInitialNormalRotateValue, final boolean isInitialLeftRightRotateValue,
                        final boolean initialVisibleValue, final int numberOfScenesValue) {
        // Fields 11 to 13 and 15 are skipped here because they hold nested records; they stay as
        // the fresh object has them until a set or create method fills them.
        value_ = new GRuntimeObject(16, "Sprite");
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsStringNoNotify(classNameValue);
        objectValue.getField(1).setAsIntNoNotify(spriteIndexValue);
        objectValue.getField(2).setAsStringNoNotify(varNameValue);
        objectValue.getField(3).setAsStringNoNotify(scratchNameValue);
        objectValue.getField(4).setAsDoubleNoNotify(initialXValue);
        objectValue.getField(5).setAsDoubleNoNotify(initialYValue);
        objectValue.getField(6).setAsDoubleNoNotify(initialClockAngleValue);
        objectValue.getField(7).setAsDoubleNoNotify(initialScaleValue);
        objectValue.getField(8).setAsBooleanNoNotify(isInitialNormalRotateValue);
        objectValue.getField(9).setAsBooleanNoNotify(isInitialLeftRightRotateValue);
        objectValue.getField(10).setAsBooleanNoNotify(initialVisibleValue);
        objectValue.getField(14).setAsIntNoNotify(numberOfScenesValue);
    }

    public final SpriteRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    /**
     * Rewrites exactly the fields the full constructor sets, in the same order, and leaves the
     * nested records in fields 11 to 13 and the array in field 15 untouched.
     */
    public final SpriteRecord setAllAttributes(final String classNameValue, final int spriteIndexValue,
                                               final String varNameValue, final String scratchNameValue,
                                               final double initialXValue, final double initialYValue,
                                               final double initialClockAngleValue, final double initialScaleValue,
                                               final boolean isInitialNormalRotateValue,
                                               final boolean isInitialLeftRightRotateValue,
                                               final boolean initialVisibleValue, final int numberOfScenesValue) {
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsStringNoNotify(classNameValue);
        objectValue.getField(1).setAsIntNoNotify(spriteIndexValue);
        objectValue.getField(2).setAsStringNoNotify(varNameValue);
        objectValue.getField(3).setAsStringNoNotify(scratchNameValue);
        objectValue.getField(4).setAsDoubleNoNotify(initialXValue);
        objectValue.getField(5).setAsDoubleNoNotify(initialYValue);
        objectValue.getField(6).setAsDoubleNoNotify(initialClockAngleValue);
        objectValue.getField(7).setAsDoubleNoNotify(initialScaleValue);
        objectValue.getField(8).setAsBooleanNoNotify(isInitialNormalRotateValue);
        objectValue.getField(9).setAsBooleanNoNotify(isInitialLeftRightRotateValue);
        objectValue.getField(10).setAsBooleanNoNotify(initialVisibleValue);
        objectValue.getField(14).setAsIntNoNotify(numberOfScenesValue);
        return this;
    }

    /**
     * Stores the given record's object in field 11, replacing any record that either create method
     * put there earlier.
     */
    public final void setVariablesRecord(final VariableSetRecord value) {
        value_.getField(11).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }

    /**
     * Builds a fresh VariableSetRecord and binds it to field 11 through the record's own setup;
     * the X variant below differs only in passing numberOfVariablesValue to the constructor.
     */
    public final VariableSetRecord createVariablesRecord() {
        final VariableSetRecord result = new VariableSetRecord();
        result.setup(value_.getField(11));
        return result;
    }

    public final VariableSetRecord createVariablesRecordX(final int numberOfVariablesValue) {
        final VariableSetRecord result = new VariableSetRecord(numberOfVariablesValue);
        result.setup(value_.getField(11));
        return result;
    }

    /**
     * Field 12 follows the same scheme with EventBuilderRecord: the set method stores an existing
     * record, and the create methods build one and bind it with setup, the X variant passing
     * isSpriteValue to the constructor.
     */
    public final void setEventsRecord(final EventBuilderRecord value) {
        value_.getField(12).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }

    public final EventBuilderRecord createEventsRecord() {
        final EventBuilderRecord result = new EventBuilderRecord();
        result.setup(value_.getField(12));
        return result;
    }

    public final EventBuilderRecord createEventsRecordX(final boolean isSpriteValue) {
        final EventBuilderRecord result = new EventBuilderRecord(isSpriteValue);
        result.setup(value_.getField(12));
        return result;
    }

    /**
     * Field 13 follows the same scheme with CostumeSetRecord; createCostumesRecordX passes both
     * ints to the CostumeSetRecord constructor in the given order.
     */
    public final void setCostumesRecord(final CostumeSetRecord value) {
        value_.getField(13).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }

    public final CostumeSetRecord createCostumesRecord() {
        final CostumeSetRecord result = new CostumeSetRecord();
        result.setup(value_.getField(13));
        return result;
    }

    public final CostumeSetRecord createCostumesRecordX(final int numberOfCostumesValue,
                                                        final int initialCostumeIndexValue) {
        final CostumeSetRecord result = new CostumeSetRecord(numberOfCostumesValue, initialCostumeIndexValue);
        result.setup(value_.getField(13));
        return result;
    }

    /**
     * A wrapper value is collected for each record before field 15 is replaced, so a null argument
     * or a null element throws before field 15 changes; an empty argument stores an empty array.
     */
    public final void setSceneSetupRecords(final BaseSpriteSceneSetupRecord[] values) {
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0;i < recordCount;i++) {
            final BaseSpriteSceneSetupRecord v = values[i];
            final GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        final GRuntimeValue result = value_.getField(15);
        result.setAsArray(runtimeValues);
    }

    /**
     * Replaces field 15 with recordCount fresh records. For example, a count of 2 stores a
     * two-element array and returns two records, with record i bound to element i. A negative
     * count throws before field 15 changes.
     */
    public final BaseSpriteSceneSetupRecord[] createSceneSetupRecords(final int recordCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final BaseSpriteSceneSetupRecord[] recordValues = new BaseSpriteSceneSetupRecord[recordCount];
        for (int i = 0;i < recordCount;i++) {
            final GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            final BaseSpriteSceneSetupRecord rc = new BaseSpriteSceneSetupRecord();
            rc.setup(v);
            recordValues[i] = rc;
        }
        final GRuntimeValue result = value_.getField(15);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    /**
     * Adds one new element to field 15 through addElement, then binds a fresh record to that
     * element with setup and returns the record.
     */
    public final BaseSpriteSceneSetupRecord addSceneSetupRecord() {
        final GRuntimeValue v = new GRuntimeValue();
        value_.getField(15).addElement(v);
        final BaseSpriteSceneSetupRecord rc = new BaseSpriteSceneSetupRecord();
        rc.setup(v);
        return rc;
    }
}
