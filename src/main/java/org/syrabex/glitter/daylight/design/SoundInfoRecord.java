/*
 * Wraps a "SoundInfo" runtime object holding an int in field 0 and a string in field 1, set at
 * construction or by setAllAttributes and attached to a caller's GRuntimeValue through setup.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class SoundInfoRecord {
    private final GRuntimeObject value_;

    public SoundInfoRecord() {
        value_ = new GRuntimeObject(2, "SoundInfo");
    }

    public SoundInfoRecord(final int soundIndexValue, final String fileNameValue) {
        value_ = new GRuntimeObject(2, "SoundInfo");
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsIntNoNotify(soundIndexValue);
        objectValue.getField(1).setAsStringNoNotify(fileNameValue);
    }

    public final SoundInfoRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    /**
     * Overwrites both fields and returns this, so the call can be chained after the no-argument
     * constructor or with setup.
     */
    public final SoundInfoRecord setAllAttributes(final int soundIndexValue, final String fileNameValue) {
        final GRuntimeObject objectValue = value_;
        objectValue.getField(0).setAsIntNoNotify(soundIndexValue);
        objectValue.getField(1).setAsStringNoNotify(fileNameValue);
        return this;
    }
}
