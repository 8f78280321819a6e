/*
 * A code block that switches to the scene at a stored index. constructorRefXOutputTo writes new
 * GoSceneX(n), and declarationYOutputTo writes a requestGoScene(n) call followed by a yield of
 * GT_HALTED. Each instance keeps its own index, and the output methods read it each time they are
 * called, so a later setSceneIndex changes what is written. The As-getters convert the index to
 * other types, and markForDeletion makes every output method return true without writing.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class CBGoSceneRenoir implements CodeBlockXGroup
{

	
	// General
	private boolean isToDelete_;
	
	// Constructor creation
	public CBGoSceneRenoir( int sceneIndex )
	{
        // Setting parameters
        sceneIndexParameter_ = sceneIndex;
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

    // Property sceneIndex (as whatever you want) [SIM] 
    public final int getSceneIndexAsInt( )
    {
        return sceneIndexParameter_;
    }
    
    public final long getSceneIndexAsLong( )
    {
        // The widening casts here and below keep the value exactly.
        return (long)sceneIndexParameter_;
    }
    
    public final double getSceneIndexAsDouble( )
    {
        return (double)sceneIndexParameter_;
    }
    
    public final boolean getSceneIndexAsBoolean( )
    {
        // Only strictly positive indexes count as true, so 3 gives true while 0 and -2 give false.
        if ( sceneIndexParameter_ > 0 )
            return true;
            
        return false;
    }
    
    public final String getSceneIndexAsString( )
    {
        return String.valueOf( sceneIndexParameter_ );
    }
    
    // Property sceneIndex (as whatever you want) [GLASS] 
    private int sceneIndexParameter_;
    
    public final int getSceneIndex( )
    {
        return sceneIndexParameter_;
    }
    
    public final void setSceneIndex( int value )
    {
        // There is no range check, so any int is accepted and written as given.
        sceneIndexParameter_ = value;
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
        friendlyPrinter.print( "new GoSceneX(" );
        // The index is written through pint rather than print, so index 2 yields new GoSceneX(2).
        friendlyPrinter.pint( getSceneIndex( ) );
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
		friendlyPrinter.print( "/* CB stop object scripts */ " );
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
		friendlyPrinter.print( "requestGoScene" );
		friendlyPrinter.print( "(" );
        friendlyPrinter.pint( getSceneIndex( ) );
        friendlyPrinter.print( ");" );
		friendlyPrinter.newLine( );
        // After requestGoScene(2); the body yields GT_HALTED on the next line.
        friendlyPrinter.print( " yield GT_HALTED; " );
		friendlyPrinter.newLine( );

        
		return false;
	}
	
}
