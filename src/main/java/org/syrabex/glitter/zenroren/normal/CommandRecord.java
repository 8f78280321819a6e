/*
 * Wraps a one-field "Command" runtime object attached to a parent value, whose field 0 holds the
 * name as a string, set through the two-argument constructor or setAllAttributes.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class CommandRecord
{
    private final GRuntimeObject value_;
    
    public CommandRecord(GRuntimeValue parent)
    {
        value_ = new GRuntimeObject(1, "Command");
        parent.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public CommandRecord(GRuntimeValue parent, String name)
    {
        value_ = new GRuntimeObject(1, "Command");
        parent.setAsRuntimeObjectNoNotify(value_, true, null);
        
        {
            String value = name;
            value_.getField(0).setAsStringNoNotify(value);
        }
    }
    
    public GRuntimeObject getBaseValueX()
    {
        return value_;
    }
    
    /**
     * Overwrites the name and returns this, so it can follow the one-argument constructor in a
     * single expression.
     */
    public CommandRecord setAllAttributes(String name)
    {
        {
            String value = name;
            value_.getField(0).setAsStringNoNotify(value);
        }
        return this;
    }
    
}
