package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Endless loop around a sub block. isStrong picks whether each pass yields GT_STRONG_RUNNING or
 * GT_RUNNING.
 */
public final class CBForeverRenoir implements CodeBlockXGroup
{

	
	// General
	private boolean isToDelete_;
	
	// Constructor creation
	public CBForeverRenoir( CodeBlockXGroup subBlock, boolean isStrong )
	{
        // Setting parameters
        subBlockParameter_ = subBlock;
        // subBlock may be null here, but constructorRefXOutputTo and declarationYOutputTo both
        // dereference it.
        isStrongParameter_ = isStrong;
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

    // Property subBlock (as whatever you want) [SIM] 
    public final int getSubBlockAsInt( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final long getSubBlockAsLong( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    public final double getSubBlockAsDouble( )
    {
        return 0; // TODOSP Not sure what this means
    }
    
    /**
     * True only when a sub block is set. The numeric forms are always 0.
     */
    public final boolean getSubBlockAsBoolean( )
    {
        if ( subBlockParameter_ != null )
            return true;
            
        return false; // TODOSP Not sure about this as well
    }
    
    public final String getSubBlockAsString( )
    {
        return "[GROUP]";
    }
    
    // Property subBlock (as whatever you want) [GLASS] 
    private CodeBlockXGroup subBlockParameter_;
    
    public final CodeBlockXGroup getSubBlock( )
    {
        return subBlockParameter_;
    }
    
    public final void setSubBlock( CodeBlockXGroup value )
    {
        subBlockParameter_ = value;
    }

    // Property isStrong (as whatever you want) [SIM] 
    public final int getIsStrongAsInt( )
    {
        // The numeric forms are 0 whatever the flag. Only the boolean and string forms reflect it,
        // e.g. "true" or "false".
        return 0;
    }
    
    public final long getIsStrongAsLong( )
    {
        return 0;
    }
    
    public final double getIsStrongAsDouble( )
    {
        return 0;
    }
    
    public final boolean getIsStrongAsBoolean( )
    {
        return isStrongParameter_;
    }
    
    public final String getIsStrongAsString( )
    {
        return String.valueOf( isStrongParameter_ ); // Special deal as its human readable
    }
    
    // Property isStrong (as whatever you want) [GLASS] 
    private boolean isStrongParameter_;
    
    public final boolean getIsStrong( )
    {
        return isStrongParameter_;
    }
    
    public final void setIsStrong( boolean value )
    {
        isStrongParameter_ = value;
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
        friendlyPrinter.print( "new ForeverX( " );
        CodeBlockXGroup subBlock;
        subBlock = getSubBlock( );
        subBlock.constructorRefXOutputTo( friendlyPrinter );
        friendlyPrinter.print( ", " );
        boolean isStrong;
        isStrong = getIsStrongAsBoolean( );
        
        // Outputting this differently
        if ( isStrong == true )
        {
            friendlyPrinter.print( "GT_STRONG_RUNNING" );
        }
        else
        {
            friendlyPrinter.print( "GT_RUNNING" );
        }
        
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
		friendlyPrinter.print( "/* CB FOREVER */ " );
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
		// Indent rises before the newline so the sub block is indented, and drops before "}" so
		// the brace lines up with "while".
		friendlyPrinter.increaseIndent( );
		friendlyPrinter.newLine( );

		// Writing down the code
		CodeBlockXGroup subBlock;
		subBlock = getSubBlock();
		subBlock.declarationYOutputTo( friendlyPrinter );
		
		// Yield system
		friendlyPrinter.print( "yield " );
        boolean isStrong;
        isStrong = getIsStrongAsBoolean( );
        
        // Outputting this differently
        if ( isStrong == true )
        {
            friendlyPrinter.print( "GT_STRONG_RUNNING" );
        }
        else
        {
            friendlyPrinter.print( "GT_RUNNING" );
        }
        friendlyPrinter.print( "; " );
		friendlyPrinter.newLine( );
		
		// Ends suite command
		friendlyPrinter.decreaseIndent( );
		friendlyPrinter.print( "}" );
		friendlyPrinter.newLine( );
        
		return false;
	}
	
}
