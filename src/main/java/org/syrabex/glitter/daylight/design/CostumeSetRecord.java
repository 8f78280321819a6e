/*
 * Keeps a two-slot CostumeSet runtime object, with slot 0 the number of costumes and slot 1 the
 * index of the initial costume. Values come from the constructor or setAllAttributes, and setup
 * places the object into a parent value.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

// Defines the group of costumes in a Costume set element.
public final class CostumeSetRecord {
    public CostumeSetRecord() {
        value_ = new GRuntimeObject(2, "CostumeSet");
    }

    public CostumeSetRecord(int numberOfCostumesValue, int initialCostumeIndexValue) {
        this();
        value_.getField(0).setAsIntNoNotify(numberOfCostumesValue);
        value_.getField(1).setAsIntNoNotify(initialCostumeIndexValue);
    }

    public final CostumeSetRecord setup(GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    /**
     * Overwrites both integer slots and returns this so calls can chain.
     */
    public final CostumeSetRecord setAllAttributes(int numberOfCostumesValue, int initialCostumeIndexValue) {
        value_.getField(0).setAsIntNoNotify(numberOfCostumesValue);
        value_.getField(1).setAsIntNoNotify(initialCostumeIndexValue);
        return this;
    }

    private final GRuntimeObject value_;
}
