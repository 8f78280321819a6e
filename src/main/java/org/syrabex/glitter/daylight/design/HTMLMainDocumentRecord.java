/*
 * Builds and fills a fifteen-slot runtime object of type "HTMLMainDocument" and hands out typed
 * record wrappers bound to its slots. Slots 0 to 6 hold integer counts and limits, slots 9 and 14
 * hold single nested records, and slots 7, 8, 10, 11, 12 and 13 hold arrays of nested records or
 * groups. Each nested collection has three entry points: a set method that wraps records the
 * caller already built, a create method that installs a fresh array of empty records and returns
 * them to be filled, and an add method that appends one empty record. Slot indexes are fixed
 * numbers repeated across methods, so a slot's getter, setter and factories must agree on the same
 * index.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class HTMLMainDocumentRecord {
    
    /**
     * Backing runtime object; every method below reads or writes one of its slots by a hard-coded
     * index, and the shown code uses indexes 0 to 14, matching the 15 passed when it is created.
     */
    private final GRuntimeObject value_;
    
    /**
     * Creates the object with no attributes written; fill it afterwards with setAllAttributes or
     * the slot methods.
     */
    public HTMLMainDocumentRecord() {
        value_ = new GRuntimeObject(15, "HTMLMainDocument");
    }
    
    /**
     * Creates the same object as the no-argument form and fills slots 0 to 6 in parameter order;
     * the nested slots 7 to 14 are not written.
     */
    public HTMLMainDocumentRecord(final int numberOfSpritesValue, final int numberOfAtlasesValue, final int numberOfSoundsValue, final int maximumFrameMillisValue, final int numberOfMessagesValue, final int maxRerunCountValue, final int numberOfScenesValue) {
        final GRuntimeObject objectValue = value_ = new GRuntimeObject(15, "HTMLMainDocument");
        objectValue.getField(0).setAsIntNoNotify(numberOfSpritesValue);
        objectValue.getField(1).setAsIntNoNotify(numberOfAtlasesValue);
        objectValue.getField(2).setAsIntNoNotify(numberOfSoundsValue);
        objectValue.getField(3).setAsIntNoNotify(maximumFrameMillisValue);
        objectValue.getField(4).setAsIntNoNotify(numberOfMessagesValue);
        objectValue.getField(5).setAsIntNoNotify(maxRerunCountValue);
        objectValue.getField(6).setAsIntNoNotify(numberOfScenesValue);
    }
    
    /**
     * Binds the given runtime value to this record's object, so a parent slot or array element
     * refers to it; returns this so the call can be chained.
     */
    public final HTMLMainDocumentRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }
    
    /**
     * Exposes the backing object so a parent can store it in one of its slots, as the slot setters
     * here do with their arguments.
     */
    public final GRuntimeObject getBaseValueX() {
        return value_;
    }
    
    /**
     * Overwrites slots 0 to 6 in the same order as the seven-argument constructor; all seven are
     * ints, so swapped arguments compile but land in the wrong slots.
     */
    public final HTMLMainDocumentRecord setAllAttributes(final int numberOfSpritesValue, final int numberOfAtlasesValue, final int numberOfSoundsValue, final int maximumFrameMillisValue, final int numberOfMessagesValue, final int maxRerunCountValue, final int numberOfScenesValue) {
        value_.getField(0).setAsIntNoNotify(numberOfSpritesValue);
        value_.getField(1).setAsIntNoNotify(numberOfAtlasesValue);
        value_.getField(2).setAsIntNoNotify(numberOfSoundsValue);
        value_.getField(3).setAsIntNoNotify(maximumFrameMillisValue);
        value_.getField(4).setAsIntNoNotify(numberOfMessagesValue);
        value_.getField(5).setAsIntNoNotify(maxRerunCountValue);
        value_.getField(6).setAsIntNoNotify(numberOfScenesValue);
        return this;
    }
    
    /**
     * Stores the stage record's object in slot 9; a null argument throws NullPointerException at
     * getBaseValueX before the slot is written.
     */
    public final void setStageRecord(final StageRecord value) {
        value_.getField(9).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Makes an empty stage record, binds it to slot 9 through setup and returns it for the caller
     * to fill.
     */
    public final StageRecord createStageRecord() {
        final StageRecord result = new StageRecord();
        result.setup(value_.getField(9));
        return result;
    }
    
    /**
     * Slot 14 takes the test record; as with slot 9, a null argument throws before anything is
     * written.
     */
    public final void setTestRecord(final TestRecord value) {
        value_.getField(14).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    public final TestRecord createTestRecord() {
        final TestRecord result = new TestRecord();
        result.setup(value_.getField(14));
        return result;
    }
    
    /**
     * Works like createTestRecord, but the record is built with its name and xs values before it
     * is bound to slot 14.
     */
    public final TestRecord createTestRecordX(final String nameValue, final int xsValue) {
        final TestRecord result = new TestRecord(nameValue, xsValue);
        result.setup(value_.getField(14));
        return result;
    }
    
    /**
     * Rebuilds slot 7 from records the caller made: each record's object goes into its own new
     * runtime value, and one setAsArray call puts the finished array in the slot. An empty input
     * leaves slot 7 holding an empty array; a null element throws NullPointerException inside the
     * loop, before the slot is read, so the old array stays in place.
     */
    public final void setSpritesRecords(final SpriteRecord[] values) {
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0; i < recordCount; i++) {
            final SpriteRecord v = values[i];
            final GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        final GRuntimeValue result = value_.getField(7);
        result.setAsArray(runtimeValues);
    }
    
    /**
     * Installs recordCount new runtime values in slot 7 and returns one empty sprite record bound
     * to each, matched by index. For example, recordCount 3 gives a three-element slot array with
     * records 0, 1 and 2 bound to elements 0, 1 and 2; a negative count throws
     * NegativeArraySizeException before the slot is changed.
     */
    public final SpriteRecord[] createSpritesRecords(final int recordCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final SpriteRecord[] recordValues = new SpriteRecord[recordCount];
        for (int i = 0; i < recordCount; i++) {
            final GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            final SpriteRecord rc = new SpriteRecord();
            rc.setup(v);
            recordValues[i] = rc;
        }
        final GRuntimeValue result = value_.getField(7);
        result.setAsArray(runtimeValues);
        return recordValues;
    }
    
    /**
     * Appends one new element to the slot 7 array and returns an empty sprite record bound to it;
     * unlike createSpritesRecords, this keeps the existing elements.
     */
    public final SpriteRecord addSpritesRecord() {
        final GRuntimeValue v = new GRuntimeValue();
        value_.getField(7).addElement(v);
        final SpriteRecord rc = new SpriteRecord();
        rc.setup(v);
        return rc;
    }
    
    /**
     * Same wrap-then-replace steps as setSpritesRecords, aimed at slot 10 for atlas info records.
     */
    public final void setAtlasesRecords(final AtlasInfoRecord[] values) {
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0; i < recordCount; i++) {
            final AtlasInfoRecord v = values[i];
            final GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        final GRuntimeValue result = value_.getField(10);
        result.setAsArray(runtimeValues);
    }
    
    /**
     * Same as createSpritesRecords, but for slot 10; returned records line up with the slot array
     * by index.
     */
    public final AtlasInfoRecord[] createAtlasesRecords(final int recordCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final AtlasInfoRecord[] recordValues = new AtlasInfoRecord[recordCount];
        for (int i = 0; i < recordCount; i++) {
            final GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            final AtlasInfoRecord rc = new AtlasInfoRecord();
            rc.setup(v);
            recordValues[i] = rc;
        }
        final GRuntimeValue result = value_.getField(10);
        result.setAsArray(runtimeValues);
        return recordValues;
    }
    
    /**
     * Appends to slot 10 and keeps the earlier atlas entries.
     */
    public final AtlasInfoRecord addAtlasesRecord() {
        final GRuntimeValue v = new GRuntimeValue();
        value_.getField(10).addElement(v);
        final AtlasInfoRecord rc = new AtlasInfoRecord();
        rc.setup(v);
        return rc;
    }
    
    /**
     * Slot 11 holds sound info records; a null element throws before the slot is replaced.
     */
    public final void setSoundsRecords(final SoundInfoRecord[] values) {
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0; i < recordCount; i++) {
            final SoundInfoRecord v = values[i];
            final GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        final GRuntimeValue result = value_.getField(11);
        result.setAsArray(runtimeValues);
    }
    
    /**
     * Fills slot 11 with recordCount empty sound records; a count of 0 installs an empty array and
     * returns an empty array.
     */
    public final SoundInfoRecord[] createSoundsRecords(final int recordCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final SoundInfoRecord[] recordValues = new SoundInfoRecord[recordCount];
        for (int i = 0; i < recordCount; i++) {
            final GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            final SoundInfoRecord rc = new SoundInfoRecord();
            rc.setup(v);
            recordValues[i] = rc;
        }
        final GRuntimeValue result = value_.getField(11);
        result.setAsArray(runtimeValues);
        return recordValues;
    }
    
    /**
     * Appends one empty sound record to slot 11.
     */
    public final SoundInfoRecord addSoundsRecord() {
        final GRuntimeValue v = new GRuntimeValue();
        value_.getField(11).addElement(v);
        final SoundInfoRecord rc = new SoundInfoRecord();
        rc.setup(v);
        return rc;
    }
    
    /**
     * Slot 12 holds procedure block records and is built the same way as the other record arrays.
     */
    public final void setProceduresRecords(final ProcedureBlockRecord[] values) {
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0; i < recordCount; i++) {
            final ProcedureBlockRecord v = values[i];
            final GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        final GRuntimeValue result = value_.getField(12);
        result.setAsArray(runtimeValues);
    }
    
    /**
     * Replaces slot 12 with recordCount empty procedure block records and returns them in slot
     * order.
     */
    public final ProcedureBlockRecord[] createProceduresRecords(final int recordCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final ProcedureBlockRecord[] recordValues = new ProcedureBlockRecord[recordCount];
        for (int i = 0; i < recordCount; i++) {
            final GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            final ProcedureBlockRecord rc = new ProcedureBlockRecord();
            rc.setup(v);
            recordValues[i] = rc;
        }
        final GRuntimeValue result = value_.getField(12);
        result.setAsArray(runtimeValues);
        return recordValues;
    }
    
    /**
     * Appends one empty procedure block record to slot 12.
     */
    public final ProcedureBlockRecord addProceduresRecord() {
        final GRuntimeValue v = new GRuntimeValue();
        value_.getField(12).addElement(v);
        final ProcedureBlockRecord rc = new ProcedureBlockRecord();
        rc.setup(v);
        return rc;
    }
    
    /**
     * Slot 13 takes scene stage setup records, each wrapped in its own new runtime value.
     */
    public final void setSceneSetupRecords(final SceneStageSetupRecord[] values) {
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        for (int i = 0; i < recordCount; i++) {
            final SceneStageSetupRecord v = values[i];
            final GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        final GRuntimeValue result = value_.getField(13);
        result.setAsArray(runtimeValues);
    }
    
    /**
     * Replaces slot 13 with recordCount empty scene setup records and returns them in slot order.
     */
    public final SceneStageSetupRecord[] createSceneSetupRecords(final int recordCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final SceneStageSetupRecord[] recordValues = new SceneStageSetupRecord[recordCount];
        for (int i = 0; i < recordCount; i++) {
            final GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            final SceneStageSetupRecord rc = new SceneStageSetupRecord();
            rc.setup(v);
            recordValues[i] = rc;
        }
        final GRuntimeValue result = value_.getField(13);
        result.setAsArray(runtimeValues);
        return recordValues;
    }
    
    /**
     * Appends one empty scene setup record to slot 13.
     */
    public final SceneStageSetupRecord addSceneSetupRecord() {
        final GRuntimeValue v = new GRuntimeValue();
        value_.getField(13).addElement(v);
        final SceneStageSetupRecord rc = new SceneStageSetupRecord();
        rc.setup(v);
        return rc;
    }
    
    /**
     * Slot 8 holds code block groups; the steps match the record setters, but the elements are
     * groups.
     */
    public final void setAllCodeBlocksXGroups(final CodeBlockXGroup[] values) {
        final int groupCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
        for (int i = 0; i < groupCount; i++) {
            final CodeBlockXGroup v = values[i];
            final GRuntimeValue rv = new GRuntimeValue();
            rv.setAsRuntimeObjectNoNotify(v.getBaseValueX());
            runtimeValues[i] = rv;
        }
        final GRuntimeValue result = value_.getField(8);
        result.setAsArray(runtimeValues);
    }
    
    /**
     * Unlike the record factories, each group is built by passing its runtime value to the
     * CodeBlockXGroup constructor instead of calling setup.
     */
    public final CodeBlockXGroup[] createAllCodeBlocksXGroups(final int groupCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[groupCount];
        final CodeBlockXGroup[] groupValues = new CodeBlockXGroup[groupCount];
        for (int i = 0; i < groupCount; i++) {
            final GRuntimeValue v = new GRuntimeValue();
            runtimeValues[i] = v;
            groupValues[i] = new CodeBlockXGroup(v);
        }
        final GRuntimeValue result = value_.getField(8);
        result.setAsArray(runtimeValues);
        return groupValues;
    }
    
    /**
     * Appends one element to slot 8 and returns a group constructed on that element.
     */
    public final CodeBlockXGroup addAllCodeBlocksXGroup() {
        final GRuntimeValue v = new GRuntimeValue();
        value_.getField(8).addElement(v);
        return new CodeBlockXGroup(v);
    }
}
