/*
 * Builds a six-slot EventBuilder runtime object. Slot 0 flags whether the owner is a sprite, and
 * slots 1 to 5 each hold an array of event records for flag, click, key, message and clone events,
 * in that order. Every event kind has the same three operations. The set method puts existing
 * records' objects into a new array, create fills the slot with a new array of blank records and
 * returns them, and add appends one blank record to the array already there. The set, create and
 * add methods of one kind must all name the same slot number.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

// Defines the code blocks associated with any event that is supported by a GlitterDesigner Object or Sprite.
public final class EventBuilderRecord {
    public EventBuilderRecord() {
        // The 6 covers slot 0 and the five event arrays in slots 1 to 5.
        value_ = new GRuntimeObject(6, "EventBuilder");
    }

    /**
     * Only slot 0 is set; the event arrays are filled afterwards by the set, create or add
     * methods.
     */
    public EventBuilderRecord(boolean isSpriteValue) {
        this();
        value_.getField(0).setAsBooleanNoNotify(isSpriteValue);
    }

    public final EventBuilderRecord setup(GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    /**
     * Writes slot 0 alone and returns this; the event arrays in slots 1 to 5 are not affected.
     */
    public final EventBuilderRecord setAllAttributes(boolean isSpriteValue) {
        value_.getField(0).setAsBooleanNoNotify(isSpriteValue);
        return this;
    }

    public final void setOnFlagsRecords(OnFlagRecord[] values) {
        // For three records, three new values are made, each is given one record's object, and
        // slot 1 is assigned the resulting 3-element array. A null argument throws
        // NullPointerException at values.length, and an empty one yields an empty array.
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];

        for (int i = 0; i < recordCount; i++) {
            final OnFlagRecord element = values[i];
            final GRuntimeValue runtimeElement = new GRuntimeValue();
            runtimeElement.setAsRuntimeObjectNoNotify(element.getBaseValueX());
            runtimeValues[i] = runtimeElement;
        }
        final GRuntimeValue result = value_.getField(1);
        result.setAsArray(runtimeValues);
    }

    public final OnFlagRecord[] createOnFlagsRecords(int recordCount) {
        // A negative count throws NegativeArraySizeException. Otherwise each new empty value is
        // bound to a new blank OnFlagRecord through setup, so runtimeValues[i] and recordValues[i]
        // correspond, and slot 1 gets the array.
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final OnFlagRecord[] recordValues = new OnFlagRecord[recordCount];

        for (int i = 0; i < recordCount; i++) {
            final GRuntimeValue element = new GRuntimeValue();
            runtimeValues[i] = element;
            final OnFlagRecord record = new OnFlagRecord();
            record.setup(element);
            recordValues[i] = record;
        }
        final GRuntimeValue result = value_.getField(1);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    public final OnFlagRecord addOnFlagsRecord() {
        final GRuntimeValue element = new GRuntimeValue();
        // Appends one element to the array in slot 1 and binds a blank OnFlagRecord to it.
        value_.getField(1).addElement(element);
        final OnFlagRecord record = new OnFlagRecord();
        record.setup(element);
        return record;
    }

    /**
     * Follows the same pattern as setOnFlagsRecords, but for click records in slot 2.
     */
    public final void setOnClicksRecords(OnClickRecord[] values) {
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];

        for (int i = 0; i < recordCount; i++) {
            final OnClickRecord element = values[i];
            final GRuntimeValue runtimeElement = new GRuntimeValue();
            runtimeElement.setAsRuntimeObjectNoNotify(element.getBaseValueX());
            runtimeValues[i] = runtimeElement;
        }
        final GRuntimeValue result = value_.getField(2);
        result.setAsArray(runtimeValues);
    }

    /**
     * Binds one blank OnClickRecord to each new value and stores the array in slot 2.
     */
    public final OnClickRecord[] createOnClicksRecords(int recordCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final OnClickRecord[] recordValues = new OnClickRecord[recordCount];

        for (int i = 0; i < recordCount; i++) {
            final GRuntimeValue element = new GRuntimeValue();
            runtimeValues[i] = element;
            final OnClickRecord record = new OnClickRecord();
            record.setup(element);
            recordValues[i] = record;
        }
        final GRuntimeValue result = value_.getField(2);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    public final OnClickRecord addOnClicksRecord() {
        final GRuntimeValue element = new GRuntimeValue();
        // Appends one element to slot 2's array and returns the blank click record bound to it.
        value_.getField(2).addElement(element);
        final OnClickRecord record = new OnClickRecord();
        record.setup(element);
        return record;
    }

    /**
     * Key records go to slot 3, each wrapped in its own new value as for flags.
     */
    public final void setOnKeysRecords(OnKeyRecord[] values) {
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];

        for (int i = 0; i < recordCount; i++) {
            final OnKeyRecord element = values[i];
            final GRuntimeValue runtimeElement = new GRuntimeValue();
            runtimeElement.setAsRuntimeObjectNoNotify(element.getBaseValueX());
            runtimeValues[i] = runtimeElement;
        }
        final GRuntimeValue result = value_.getField(3);
        result.setAsArray(runtimeValues);
    }

    /**
     * Creates the given number of blank OnKeyRecords; a count of 0 stores an empty array in slot 3
     * and returns an empty array.
     */
    public final OnKeyRecord[] createOnKeysRecords(int recordCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final OnKeyRecord[] recordValues = new OnKeyRecord[recordCount];

        for (int i = 0; i < recordCount; i++) {
            final GRuntimeValue element = new GRuntimeValue();
            runtimeValues[i] = element;
            final OnKeyRecord record = new OnKeyRecord();
            record.setup(element);
            recordValues[i] = record;
        }
        final GRuntimeValue result = value_.getField(3);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    public final OnKeyRecord addOnKeysRecord() {
        final GRuntimeValue element = new GRuntimeValue();
        // Appends one element to slot 3 and binds a blank key record to it.
        value_.getField(3).addElement(element);
        final OnKeyRecord record = new OnKeyRecord();
        record.setup(element);
        return record;
    }

    /**
     * Message records go to slot 4, and the input array's order is kept in the runtime array.
     */
    public final void setOnMessagesRecords(OnMessageRecord[] values) {
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];

        for (int i = 0; i < recordCount; i++) {
            final OnMessageRecord element = values[i];
            final GRuntimeValue runtimeElement = new GRuntimeValue();
            runtimeElement.setAsRuntimeObjectNoNotify(element.getBaseValueX());
            runtimeValues[i] = runtimeElement;
        }
        final GRuntimeValue result = value_.getField(4);
        result.setAsArray(runtimeValues);
    }

    /**
     * For a count of n, slot 4 becomes an n-element array whose elements are bound to the n
     * returned OnMessageRecords.
     */
    public final OnMessageRecord[] createOnMessagesRecords(int recordCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final OnMessageRecord[] recordValues = new OnMessageRecord[recordCount];

        for (int i = 0; i < recordCount; i++) {
            final GRuntimeValue element = new GRuntimeValue();
            runtimeValues[i] = element;
            final OnMessageRecord record = new OnMessageRecord();
            record.setup(element);
            recordValues[i] = record;
        }
        final GRuntimeValue result = value_.getField(4);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    public final OnMessageRecord addOnMessagesRecord() {
        final GRuntimeValue element = new GRuntimeValue();
        // Appends to slot 4's array; the new record starts blank.
        value_.getField(4).addElement(element);
        final OnMessageRecord record = new OnMessageRecord();
        record.setup(element);
        return record;
    }

    /**
     * Clone records go to slot 5, the last of the 6 slots given to the constructor.
     */
    public final void setOnClonesRecords(OnCloneRecord[] values) {
        final int recordCount = values.length;
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];

        for (int i = 0; i < recordCount; i++) {
            final OnCloneRecord element = values[i];
            final GRuntimeValue runtimeElement = new GRuntimeValue();
            runtimeElement.setAsRuntimeObjectNoNotify(element.getBaseValueX());
            runtimeValues[i] = runtimeElement;
        }
        final GRuntimeValue result = value_.getField(5);
        result.setAsArray(runtimeValues);
    }

    /**
     * Works like the other create methods but binds OnCloneRecords into slot 5.
     */
    public final OnCloneRecord[] createOnClonesRecords(int recordCount) {
        final GRuntimeValue[] runtimeValues = new GRuntimeValue[recordCount];
        final OnCloneRecord[] recordValues = new OnCloneRecord[recordCount];

        for (int i = 0; i < recordCount; i++) {
            final GRuntimeValue element = new GRuntimeValue();
            runtimeValues[i] = element;
            final OnCloneRecord record = new OnCloneRecord();
            record.setup(element);
            recordValues[i] = record;
        }
        final GRuntimeValue result = value_.getField(5);
        result.setAsArray(runtimeValues);
        return recordValues;
    }

    public final OnCloneRecord addOnClonesRecord() {
        final GRuntimeValue element = new GRuntimeValue();
        // Appends to slot 5 and returns the blank clone record bound to the new element.
        value_.getField(5).addElement(element);
        final OnCloneRecord record = new OnCloneRecord();
        record.setup(element);
        return record;
    }

    private final GRuntimeObject value_;
}
