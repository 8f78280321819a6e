/*
 * Wraps a one-slot "PBParameter" runtime object that holds only a parameter name string in slot 0
 * and has no code group slot.
 */
package org.syrabex.glitter.daylight.design;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class PBParameterRecord {
    
    private final GRuntimeObject value_;
    
    public PBParameterRecord() {
        value_ = new GRuntimeObject(1, "PBParameter");
    }
    
    public PBParameterRecord(final String parameterNameValue) {
        final GRuntimeObject objectValue = value_ = new GRuntimeObject(1, "PBParameter");
        objectValue.getField(0).setAsStringNoNotify(parameterNameValue);
    }
    
    /**
     * Binds the given runtime value to this parameter's object and returns this so the call can be
     * chained.
     */
    public final PBParameterRecord setup(final GRuntimeValue target) {
        target.setAsRuntimeObjectNoNotify(value_, true, null);
        return this;
    }
    
    public final GRuntimeObject getBaseValueX() {
        return value_;
    }
    
    /**
     * Overwrites the name in slot 0, the record's only slot.
     */
    public final PBParameterRecord setAllAttributes(final String parameterNameValue) {
        value_.getField(0).setAsStringNoNotify(parameterNameValue);
        return this;
    }
}
