/*
 * Wraps a two-field "C64Specifcs" runtime object built inside a parent value: field 0 holds an int
 * target address and field 1 the useBasic flag. C64GDesignBuilder keeps such a record in its only
 * field.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class C64SpecifcsRecord
{
    private final GRuntimeObject value_;
    
    public C64SpecifcsRecord(GRuntimeValue parent)
    {
        value_ = new GRuntimeObject(2, "C64Specifcs");
        parent.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public C64SpecifcsRecord(GRuntimeValue parent, int targetAddress, boolean useBasic)
    {
        value_ = new GRuntimeObject(2, "C64Specifcs");
        parent.setAsRuntimeObjectNoNotify(value_, true, null);
        
        {
            int value = targetAddress;
            value_.getField(0).setAsIntNoNotify(value);
        }
        {
            boolean value = useBasic;
            value_.getField(1).setAsBooleanNoNotify(value);
        }
    }
    
    public GRuntimeObject getBaseValueX()
    {
        return value_;
    }
    
    /**
     * Overwrites both fields and returns this, so a record made by the one-argument constructor
     * can be filled in one chained call. The address is stored as given, with no range check.
     */
    public C64SpecifcsRecord setAllAttributes(int targetAddress, boolean useBasic)
    {
        {
            int value = targetAddress;
            value_.getField(0).setAsIntNoNotify(value);
        }
        {
            boolean value = useBasic;
            value_.getField(1).setAsBooleanNoNotify(value);
        }
        return this;
    }
    
}
