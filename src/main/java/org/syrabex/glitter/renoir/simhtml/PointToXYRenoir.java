/*
 * Emits a currentGeneralHandler.pointTo call whose two arguments are written by the stored x and y
 * expression groups, each rendering itself into the same printer. The expressions are held by
 * reference and can be replaced through the setters before output. The typed getters do not
 * evaluate them: the numeric forms give zero, the string forms a fixed placeholder, and the
 * boolean forms report whether an expression is set.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class PointToXYRenoir implements SimpleCodeGroup
{
    private boolean isToDelete_ = false;
    private HExpressionGroup xValueParameter_;
    private HExpressionGroup yValueParameter_;
    
    public PointToXYRenoir( HExpressionGroup xValue, HExpressionGroup yValue )
    {
        xValueParameter_ = xValue;
        yValueParameter_ = yValue;
    }
    
    /**
     * Both expressions must be non-null: if x renders as 10 and y as 20, the line is
     * currentGeneralHandler.pointTo(10, 20);, and a null x throws after the opening text has
     * already been printed.
     */
    public final boolean outputTo(PrettyPrinter target)
    {
        if (isToDelete_) return true;
        target.print( "currentGeneralHandler" );
        target.print( ".pointTo(" );
        HExpressionGroup xValue = getXValue();
        xValue.outputTo(target);
        target.print( ", " );
        HExpressionGroup yValue = getYValue();
        yValue.outputTo(target);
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
    
    public final int getXValueAsInt()
    {
        return 0;
    }
    
    public final long getXValueAsLong()
    {
        return 0L;
    }
    
    public final double getXValueAsDouble()
    {
        return 0.0d;
    }
    
    public final boolean getXValueAsBoolean()
    {
        if ( xValueParameter_ != null ) return true;
        return false;
    }
    
    public final String getXValueAsString()
    {
        return "[GROUP]";
    }
    
    public final HExpressionGroup getXValue()
    {
        return xValueParameter_;
    }
    
    public final void setXValue( HExpressionGroup value )
    {
        xValueParameter_ = value;
    }
    
    public final int getYValueAsInt()
    {
        return 0;
    }
    
    public final long getYValueAsLong()
    {
        return 0L;
    }
    
    public final double getYValueAsDouble()
    {
        return 0.0d;
    }
    
    public final boolean getYValueAsBoolean()
    {
        if ( yValueParameter_ != null ) return true;
        return false;
    }
    
    public final String getYValueAsString()
    {
        return "[GROUP]";
    }
    
    public final HExpressionGroup getYValue()
    {
        return yValueParameter_;
    }
    
    public final void setYValue( HExpressionGroup value )
    {
        yValueParameter_ = value;
    }
}
