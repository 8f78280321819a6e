/*
 * Wraps a primitive value so it can stand wherever an expression group is expected, and delegates
 * outputTo to the value without adding any text of its own. The value can be swapped through
 * setValue. The typed getters do not inspect it: the numeric forms give zero, the string form a
 * fixed placeholder, and the boolean form whether a value is set.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class PrimitiveRenoir implements HExpressionGroup
{
    private boolean isToDelete_ = false;
    private PrimitiveValueGroup valueParameter_;
    
    public PrimitiveRenoir( PrimitiveValueGroup value )
    {
        valueParameter_ = value;
    }
    
    public final boolean outputTo(PrettyPrinter target)
    {
        if (isToDelete_) return true;
        PrimitiveValueGroup value = getValue();
        // Calls outputTo, not asStringOutputTo, so the value's string form is never used here; a
        // null value throws.
        value.outputTo(target);
        return false;
    }
    
    public final void reset()
    {
    }
    
    public final void markForDeletion()
    {
        isToDelete_ = true;
    }
    
    public final int getValueAsInt()
    {
        return 0;
    }
    
    public final long getValueAsLong()
    {
        return 0L;
    }
    
    public final double getValueAsDouble()
    {
        return 0.0d;
    }
    
    public final boolean getValueAsBoolean()
    {
        if ( valueParameter_ != null ) return true;
        return false;
    }
    
    public final String getValueAsString()
    {
        return "[GROUP]";
    }
    
    public final PrimitiveValueGroup getValue()
    {
        return valueParameter_;
    }
    
    public final void setValue( PrimitiveValueGroup value )
    {
        valueParameter_ = value;
    }
}
