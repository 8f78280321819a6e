package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Glide block built from x, y and time expressions. In the constructor form each is wrapped in its
 * own function, so it is evaluated when that function is called, not once when written.
 */
public final class CBGlideToRenoir implements CodeBlockXGroup
{

	
	// General
	private boolean isToDelete_;
	
	// Constructor creation
	public CBGlideToRenoir( HExpressionGroup xValue, HExpressionGroup yValue, HExpressionGroup timeValue )
	{
        // Setting parameters
        xValueParameter_ = xValue;
        yValueParameter_ = yValue;
        // Any of the three may be null here, but constructorRefXOutputTo dereferences all of them,
        // in the order x, y, time.
        timeValueParameter_ = timeValue;
	}	
	
	// Construction
	public final boolean outputTo( PrettyPrinter friendlyPrinter  )
	{
		if ( isToDelete_ == true )
		{
			return true;
		}

		return false;
	}
	
	public final void reset( )
	{
	}
	
	public final void markForDeletion( )
	{
		isToDelete_ = true;
	}

    // Property xValue (as whatever you want) [SIM] 
    public final int getXValueAsInt( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final long getXValueAsLong( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final double getXValueAsDouble( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    /**
     * True only when an x expression is set, not for any value it would yield. The numeric forms
     * are always 0 and the string form is always "[GROUP]".
     */
    public final boolean getXValueAsBoolean( )
    {
        if ( xValueParameter_ != null )
            return true;
            
        return false; // TODOSP Not sure about this as well
    }
    
    public final String getXValueAsString( )
    {
        return "[GROUP]";
    }
    
    // Property xValue (as whatever you want) [GLASS] 
    private HExpressionGroup xValueParameter_;
    
    public final HExpressionGroup getXValue( )
    {
        return xValueParameter_;
    }
    
    public final void setXValue( HExpressionGroup value )
    {
        xValueParameter_ = value;
    }

    // Property yValue (as whatever you want) [SIM] 
    public final int getYValueAsInt( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final long getYValueAsLong( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final double getYValueAsDouble( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    /**
     * Same rule as for x: true only when a y expression is set.
     */
    public final boolean getYValueAsBoolean( )
    {
        if ( yValueParameter_ != null )
            return true;
            
        return false; // TODOSP Not sure about this as well
    }
    
    public final String getYValueAsString( )
    {
        return "[GROUP]";
    }
    
    // Property yValue (as whatever you want) [GLASS] 
    private HExpressionGroup yValueParameter_;
    
    public final HExpressionGroup getYValue( )
    {
        return yValueParameter_;
    }
    
    public final void setYValue( HExpressionGroup value )
    {
        yValueParameter_ = value;
    }

    // Property timeValue (as whatever you want) [SIM] 
    public final int getTimeValueAsInt( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final long getTimeValueAsLong( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final double getTimeValueAsDouble( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    /**
     * Same rule as for x: true only when a time expression is set.
     */
    public final boolean getTimeValueAsBoolean( )
    {
        if ( timeValueParameter_ != null )
            return true;
            
        return false; // TODOSP Not sure about this as well
    }
    
    public final String getTimeValueAsString( )
    {
        return "[GROUP]";
    }
    
    // Property timeValue (as whatever you want) [GLASS] 
    private HExpressionGroup timeValueParameter_;
    
    public final HExpressionGroup getTimeValue( )
    {
        return timeValueParameter_;
    }
    
    public final void setTimeValue( HExpressionGroup value )
    {
        timeValueParameter_ = value;
    }
	
	// Constructor calling
	public final boolean constructorRefXOutputTo( PrettyPrinter friendlyPrinter )
	{
		// Sanity check
		if ( isToDelete_ == true )
		{
			return true;
		}
		
		// Write down
        friendlyPrinter.print( "new GlideToX(function() { return " );
        HExpressionGroup xValue;
        xValue = getXValue( );
        xValue.outputTo( friendlyPrinter );
        // Each "; }" ends the return and closes the function opened just before the expression.
        friendlyPrinter.print( "; }, function() { return " );
        HExpressionGroup yValue;
        yValue = getYValue( );
        yValue.outputTo( friendlyPrinter );
        friendlyPrinter.print( "; },function() { return " );
        HExpressionGroup timeValue;
        timeValue = getTimeValue( );
        timeValue.outputTo( friendlyPrinter );
        friendlyPrinter.print( "; }   )" );
        
		return false;
	}
	
	// Renoir API
    public final boolean declarationOutputTo( PrettyPrinter friendlyPrinter )
    {
		if ( isToDelete_ == true )
		{
			return true;
		}
		
		// Write down
		friendlyPrinter.print( "/* CB Glide to */ " );
		friendlyPrinter.newLine( ); 
		
		return false;
	}
    
    public final boolean declarationYOutputTo( PrettyPrinter friendlyPrinter )
    {
		if ( isToDelete_ == true )
		{
			return true;
		}
		
		// Write down
		friendlyPrinter.print( "/* TODO GLIDE TO */ " );
		friendlyPrinter.newLine( );
        
		return false;
	}
	
}
