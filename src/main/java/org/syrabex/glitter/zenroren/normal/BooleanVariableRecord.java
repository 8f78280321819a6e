/*
 * Wraps a "BooleanVariable" runtime object built inside a parent value, with the variable's name
 * in field 0 and its initial boolean in field 1. getBaseValueX exposes that object so other
 * records can point at it.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class BooleanVariableRecord
{
    private final GRuntimeObject value_;
    
    public BooleanVariableRecord(GRuntimeValue parent)
    {
        value_ = new GRuntimeObject(3, "BooleanVariable");
        parent.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public BooleanVariableRecord(GRuntimeValue parent, String name, boolean initialValue)
    {
        value_ = new GRuntimeObject(3, "BooleanVariable");
        parent.setAsRuntimeObjectNoNotify(value_, true, null);
        
        {
            String value = name;
            value_.getField(0).setAsStringNoNotify(value);
        }
        {
            boolean value = initialValue;
            value_.getField(1).setAsBooleanNoNotify(value);
        }
    }
    
    public GRuntimeObject getBaseValueX()
    {
        return value_;
    }
    
    /**
     * Rewrites both fields, as the three-argument constructor does, and returns this record so the
     * call can follow the one-argument constructor, which leaves both fields unset.
     */
    public BooleanVariableRecord setAllAttributes(String name, boolean initialValue)
    {
        {
            String value = name;
            value_.getField(0).setAsStringNoNotify(value);
        }
        {
            boolean value = initialValue;
            value_.getField(1).setAsBooleanNoNotify(value);
        }
        return this;
    }
    
}
