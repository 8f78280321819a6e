/*
 * Wraps a "ByteVariable" runtime object built inside a parent value, with the variable's name in
 * field 0 and its initial value in field 1. GetByteVarClass links to it through getBaseValueX.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class ByteVariableRecord
{
    private final GRuntimeObject value_;
    
    public ByteVariableRecord(GRuntimeValue parent)
    {
        value_ = new GRuntimeObject(3, "ByteVariable");
        parent.setAsRuntimeObjectNoNotify(value_, true, null);
    }
    
    public ByteVariableRecord(GRuntimeValue parent, String name, int initialValue)
    {
        value_ = new GRuntimeObject(3, "ByteVariable");
        parent.setAsRuntimeObjectNoNotify(value_, true, null);
        
        {
            String value = name;
            value_.getField(0).setAsStringNoNotify(value);
        }
        {
            int value = initialValue;
            value_.getField(1).setAsIntNoNotify(value);
        }
    }
    
    public GRuntimeObject getBaseValueX()
    {
        return value_;
    }
    
    /**
     * Rewrites both fields and returns this for chaining. The int is stored as given, so nothing
     * here keeps it within a byte's range; for example, 256 is written unchanged.
     */
    public ByteVariableRecord setAllAttributes(String name, int initialValue)
    {
        {
            String value = name;
            value_.getField(0).setAsStringNoNotify(value);
        }
        {
            int value = initialValue;
            value_.getField(1).setAsIntNoNotify(value);
        }
        return this;
    }
    
}
