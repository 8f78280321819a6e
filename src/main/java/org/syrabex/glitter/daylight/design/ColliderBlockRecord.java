/*
 * Wraps a ColliderBlock runtime object created with zero field slots, so it carries no attributes;
 * setup places it into a parent value, and getBaseValueX exposes it.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

// Code block for a collider Event.  No Constructor needed.
public final class ColliderBlockRecord {
    public ColliderBlockRecord() {
        value_ = new GRuntimeObject(0, "ColliderBlock");
    }

    public final ColliderBlockRecord setup(GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }

    public final GRuntimeObject getBaseValueX() {
        return value_;
    }

    private final GRuntimeObject value_;
}
