package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Endless loop over raw code. Unlike CBForeverRenoir, it always yields GT_RUNNING and has no
 * strong variant.
 */
public final class CBForeverContinousRenoir implements CodeBlockXGroup
{

	
	// General
	private boolean isToDelete_;
	
	// Constructor creation
	public CBForeverContinousRenoir( SimpleCodeMultiRenoir myCode )
	{
        // Setting parameters
        myCodeParameter_ = myCode;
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

    // Property myCode (as whatever you want) [SIM] 
    public final int getMyCodeAsInt( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final long getMyCodeAsLong( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final double getMyCodeAsDouble( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    /**
     * True only when a code block is set. The numeric forms are always 0 and the string form is
     * always "[BLOCK]".
     */
    public final boolean getMyCodeAsBoolean( )
    {
        if ( myCodeParameter_ != null )
            return true;
            
        return false; // TODOSP Not sure about this as well
    }
    
    public final String getMyCodeAsString( )
    {
        return "[BLOCK]";
    }
    
    // Property myCode (as whatever you want) [GLASS] 
    private SimpleCodeMultiRenoir myCodeParameter_;
    
    public final SimpleCodeMultiRenoir getMyCode( )
    {
        return myCodeParameter_;
    }
    
    public final void setMyCode( SimpleCodeMultiRenoir value )
    {
        myCodeParameter_ = value;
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
        friendlyPrinter.print( "new ForeverContinuousX(" );
        // myCode may be left null by the constructor or setMyCode, but this method and
        // declarationYOutputTo both dereference it, so it must be set first.
        SimpleCodeMultiRenoir code;
        code = getMyCode( );
        // The constructor form uses simpleFunctionOutputTo, while the loop body below uses
        // outputTo.
        code.simpleFunctionOutputTo( friendlyPrinter );
        friendlyPrinter.print( ")" );
        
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
		friendlyPrinter.print( "/* CB Forever cont */ " );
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
		friendlyPrinter.print( "while(true) " );
		friendlyPrinter.print( "{" );
		// Indent rises before the newline so the body's first line is indented, and drops before
		// "}" so the brace lines up with "while".
		friendlyPrinter.increaseIndent( );
		friendlyPrinter.newLine( );

		// Writing down the code
		SimpleCodeMultiRenoir code;
		code = getMyCode( );
		code.outputTo( friendlyPrinter );
		
		// Yield system
		friendlyPrinter.print( "yield GT_RUNNING; " );
		friendlyPrinter.newLine( );
		
		// Ends suite command
		friendlyPrinter.decreaseIndent( );
		friendlyPrinter.print( "}" );
		friendlyPrinter.newLine( );
		
		return false;
	}
	
}
