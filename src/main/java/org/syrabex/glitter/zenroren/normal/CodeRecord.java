/*
 * Wraps a one-field "Code" runtime object attached to a parent value, whose field 0 holds an int
 * index given to the constructor or later through setAllAttributes.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class CodeRecord
{
    private final GRuntimeObject value_;
    
    public CodeRecord(GRuntimeValue parent)
    {
        value_ = new GRuntimeObject(1, "Code");
        parent.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public CodeRecord(GRuntimeValue parent, int index)
    {
        value_ = new GRuntimeObject(1, "Code");
        parent.setAsRuntimeObjectNoNotify(value_, true, null);
        
        {
            int value = index;
            value_.getField(0).setAsIntNoNotify(value);
        }
    }
    
    public GRuntimeObject getBaseValueX()
    {
        return value_;
    }
    
    /**
     * Returns this so the call chains after the one-argument constructor, which leaves the index
     * unset.
     */
    public CodeRecord setAllAttributes(int index)
    {
        {
            int value = index;
            value_.getField(0).setAsIntNoNotify(value);
        }
        return this;
    }
    
}
