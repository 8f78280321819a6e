package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * If block with no else: a condition and one code block. Nothing is emitted for the false case.
 */
public final class CBIfNormalRenoir implements CodeBlockXGroup
{

	
	// General
	private boolean isToDelete_;
	
	// Constructor creation
	public CBIfNormalRenoir( HExpressionGroup conditional, CodeBlockXGroup trueCode )
	{
        // Setting parameters
        conditionalParameter_ = conditional;
        // Either may be null here, but both output forms dereference the condition and the code
        // block.
        trueCodeParameter_ = trueCode;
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

    // Property conditional (as whatever you want) [SIM] 
    public final int getConditionalAsInt( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final long getConditionalAsLong( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final double getConditionalAsDouble( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final boolean getConditionalAsBoolean( )
    {
        // True only when a condition is set, not when it would evaluate true. The numeric forms
        // are always 0.
        if ( conditionalParameter_ != null )
            return true;
            
        return false; // TODOSP Not sure about this as well
    }
    
    public final String getConditionalAsString( )
    {
        return "[GROUP]";
    }
    
    // Property conditional (as whatever you want) [GLASS] 
    private HExpressionGroup conditionalParameter_;
    
    public final HExpressionGroup getConditional( )
    {
        return conditionalParameter_;
    }
    
    public final void setConditional( HExpressionGroup value )
    {
        conditionalParameter_ = value;
    }

    // Property trueCode (as whatever you want) [SIM] 
    public final int getTrueCodeAsInt( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final long getTrueCodeAsLong( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final double getTrueCodeAsDouble( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final boolean getTrueCodeAsBoolean( )
    {
        if ( trueCodeParameter_ != null )
            return true;
            
        return false; // TODOSP Not sure about this as well
    }
    
    public final String getTrueCodeAsString( )
    {
        return "[GROUP]";
    }
    
    // Property trueCode (as whatever you want) [GLASS] 
    private CodeBlockXGroup trueCodeParameter_;
    
    public final CodeBlockXGroup getTrueCode( )
    {
        return trueCodeParameter_;
    }
    
    public final void setTrueCode( CodeBlockXGroup value )
    {
        trueCodeParameter_ = value;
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
        friendlyPrinter.print( "new IfX(function() { return " );
        HExpressionGroup conditional;
        conditional = getConditional( );
        // Wrapping the condition in function() { return ...; } makes it re-evaluated each time the
        // function is called, not once when written.
        conditional.outputTo( friendlyPrinter );
        friendlyPrinter.print( "; }, " );
        CodeBlockXGroup trueCode;
        trueCode = getTrueCode( );
        trueCode.constructorRefXOutputTo( friendlyPrinter );
        friendlyPrinter.print( " )" );
        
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
		friendlyPrinter.print( "/* CB If normal */ " );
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
		friendlyPrinter.print( "if(" );
		HExpressionGroup conditional;
		conditional = getConditional( );
		conditional.outputTo( friendlyPrinter );
        friendlyPrinter.print( ") " );
		friendlyPrinter.print( "{" );
		// Indent rises before the newline so the true code is indented, and drops before "}" so
		// the brace lines up with "if".
		friendlyPrinter.increaseIndent( );
		friendlyPrinter.newLine( );

		// Writing down the code
		CodeBlockXGroup trueCode;
		trueCode = getTrueCode( );
		trueCode.declarationYOutputTo( friendlyPrinter );
		
		// Ends suite command
		friendlyPrinter.decreaseIndent( );
		friendlyPrinter.print( "}" );
		friendlyPrinter.newLine( );
        
		return false;
	}
	
}
