/*
 * Emits a console.log statement and a newline; its argument is the stored expression group,
 * rendered into the same printer. The expression can be replaced before output. The typed getters
 * do not evaluate it: the numeric forms return zero, the string form a placeholder, and the
 * boolean form whether an expression is set. After markForDeletion, nothing is printed.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class PrintRenoir implements SimpleCodeGroup
{
    private boolean isToDelete_ = false;
    private HExpressionGroup valueParameter_;
    
    public PrintRenoir( HExpressionGroup value )
    {
        valueParameter_ = value;
    }
    
    public final boolean outputTo(PrettyPrinter target)
    {
        if (isToDelete_) return true;
        target.print( "console.log(" );
        HExpressionGroup value = getValue();
        // The value must be non-null; an expression rendering as x + 1 produces the line
        // console.log(x + 1);.
        value.outputTo(target);
        target.print( ");" );
        target.newLine();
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
    
    public final HExpressionGroup getValue()
    {
        return valueParameter_;
    }
    
    public final void setValue( HExpressionGroup value )
    {
        valueParameter_ = value;
    }
}
