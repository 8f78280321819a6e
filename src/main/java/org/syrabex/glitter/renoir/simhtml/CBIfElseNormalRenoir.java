package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * If/else block: a condition expression plus one code block per branch. The constructor form wraps
 * the condition in a function, so it is evaluated each time it is called rather than once.
 */
public final class CBIfElseNormalRenoir implements CodeBlockXGroup
{

	
	// General
	private boolean isToDelete_;
	
	// Constructor creation
	public CBIfElseNormalRenoir( HExpressionGroup conditional, CodeBlockXGroup trueCode, CodeBlockXGroup falseCode )
	{
        // Setting parameters
        conditionalParameter_ = conditional;
        // Any of the three may be null here, but constructorRefXOutputTo and declarationYOutputTo
        // both dereference all of them.
        trueCodeParameter_ = trueCode;
        falseCodeParameter_ = falseCode;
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
    
    /**
     * True only when a condition is set, not when it would evaluate true. The numeric forms are
     * always 0.
     */
    public final boolean getConditionalAsBoolean( )
    {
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

    // Property falseCode (as whatever you want) [SIM] 
    public final int getFalseCodeAsInt( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final long getFalseCodeAsLong( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final double getFalseCodeAsDouble( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final boolean getFalseCodeAsBoolean( )
    {
        if ( falseCodeParameter_ != null )
            return true;
            
        return false; // TODOSP Not sure about this as well
    }
    
    public final String getFalseCodeAsString( )
    {
        return "[GROUP]";
    }
    
    // Property falseCode (as whatever you want) [GLASS] 
    private CodeBlockXGroup falseCodeParameter_;
    
    public final CodeBlockXGroup getFalseCode( )
    {
        return falseCodeParameter_;
    }
    
    public final void setFalseCode( CodeBlockXGroup value )
    {
        falseCodeParameter_ = value;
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
        friendlyPrinter.print( "new IfElseX(function() { return " );
        HExpressionGroup conditional;
        conditional = getConditional( );
        conditional.outputTo( friendlyPrinter );
        // The "; }" ends the condition function. The branches follow as constructor references,
        // true first, then false.
        friendlyPrinter.print( "; }, " );
        CodeBlockXGroup trueCode;
        trueCode = getTrueCode( );
        trueCode.constructorRefXOutputTo( friendlyPrinter );
        friendlyPrinter.print( ", " );
        CodeBlockXGroup falseCode;
        falseCode = getFalseCode( );
        // For a branch with no statements, CBEmptyRenoir.INSTANCE gives a non-null block that
        // writes EMPTY_YIELDING here and nothing in the body form.
        falseCode.constructorRefXOutputTo( friendlyPrinter );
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
		friendlyPrinter.print( "/* CB If else */ " );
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
		// The condition goes between "if(" and ")" exactly as written, so it must print a complete
		// expression.
		conditional.outputTo( friendlyPrinter );
        friendlyPrinter.print( ") " );
		friendlyPrinter.print( "{" );
		friendlyPrinter.increaseIndent( );
		friendlyPrinter.newLine( );

		// Writing down the code
		CodeBlockXGroup trueCode;
		trueCode = getTrueCode( );
		trueCode.declarationYOutputTo( friendlyPrinter );
		
		// End suite
		friendlyPrinter.decreaseIndent( );
		friendlyPrinter.print( "} else {" );
		friendlyPrinter.newLine( );
        
        // Write down the code
        friendlyPrinter.increaseIndent( );
		CodeBlockXGroup falseCode;
		falseCode = getFalseCode( );
		falseCode.declarationYOutputTo( friendlyPrinter );
		
		// Ends suite command
		friendlyPrinter.decreaseIndent( );
		friendlyPrinter.print( "}" );
		friendlyPrinter.newLine( );
        
		return false;
	}
	
}
