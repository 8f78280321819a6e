/*
 * Wraps a two-slot AtlasInfo runtime object, slot 0 holding the atlas index and slot 1 the file
 * name, which callers fill directly or attach into a parent value through setup.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

// Defines an atlas file by it's scratch name.
public final class AtlasInfoRecord {
    public AtlasInfoRecord() {
        // The 2 matches the slots 0 and 1 written below.
        value_ = new GRuntimeObject(2, "AtlasInfo");
    }

    public AtlasInfoRecord(int atlasIndexValue, String fileNameValue) {
        this();
        value_.getField(0).setAsIntNoNotify(atlasIndexValue);
        value_.getField(1).setAsStringNoNotify(fileNameValue);
    }

    public final AtlasInfoRecord setup(GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    /**
     * Overwrites both slots and returns this, so the call can be chained after setup.
     */
    public final AtlasInfoRecord setAllAttributes(int atlasIndexValue, String fileNameValue) {
        value_.getField(0).setAsIntNoNotify(atlasIndexValue);
        value_.getField(1).setAsStringNoNotify(fileNameValue);
        return this;
    }

    private final GRuntimeObject value_;
}
