/*
 * Creates one HTMLMainDocumentRecord and keeps both the record and its base object, which is read
 * once at construction, so getRecord and getObjectValue expose the same document in two forms.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;

public final class GlitterDesignBuilder {
    public GlitterDesignBuilder() {
        final HTMLMainDocumentRecord result = new HTMLMainDocumentRecord();
        recordClass_ = result;
        target_ = result.getBaseValueX();
    }

    public final GRuntimeObject getObjectValue() {
        return target_;
    }

    public final HTMLMainDocumentRecord getRecord() {
        return recordClass_;
    }

    private final HTMLMainDocumentRecord recordClass_;
    private final GRuntimeObject target_;
}
