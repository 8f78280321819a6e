/*
 * Builds a "TextConstant" runtime object, stores it into the given value and keeps its text string
 * in field 0, set either by the constructor or later by setAllAttributes.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class TextConstantRecord {
    private final GRuntimeObject value_;

    public TextConstantRecord(GRuntimeValue target) {
        value_ = new GRuntimeObject(4, "TextConstant");
        target.setAsRuntimeObjectNoNotify(value_, true, null);
    }

    public TextConstantRecord(GRuntimeValue target, String textValue) {
        GRuntimeObject objectValue_ = value_ = new GRuntimeObject(4, "TextConstant");
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        objectValue_.getField(0).setAsStringNoNotify(textValue);
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    /**
     * Overwrites the text in field 0 and returns this so calls can be chained.
     */
    public final TextConstantRecord setAllAttributes(String textValue) {
        value_.getField(0).setAsStringNoNotify(textValue);
        return this;
    }
}
