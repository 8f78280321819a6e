/*
 * Wraps a one-slot "OnClone" runtime object whose only slot, 0, holds a code block group; with no
 * attributes, the field initializer is its only construction step.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class OnCloneRecord {
    
    private final GRuntimeObject value_ = new GRuntimeObject(1, "OnClone");
    
    public final OnCloneRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }
    
    public final GRuntimeObject getBaseValueX() {
        return value_;
    }
    
    public final void setCodeGroup(final CodeBlockXGroup value) {
        value_.getField(0).setAsRuntimeObjectNoNotify(value.getBaseValueX());
    }
    
    /**
     * Builds the group on slot 0 itself and returns it for filling.
     */
    public final CodeBlockXGroup createCodeGroup() {
        final CodeBlockXGroup result = new CodeBlockXGroup(value_.getField(0));
        return result;
    }
}
