/*
 * A code block that adds no statements, with one shared instance held in INSTANCE. Its constructor
 * reference is the token EMPTY_YIELDING, its declaration is only a marker comment, and
 * declarationYOutputTo writes nothing. As in the other blocks, markForDeletion makes every output
 * method return true without writing.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class CBEmptyRenoir implements CodeBlockXGroup
{

	public final static CBEmptyRenoir INSTANCE;
	
	// General
	private boolean isToDelete_;
	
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

	// Constructor calling
	public final boolean constructorRefXOutputTo( PrettyPrinter friendlyPrinter )
	{
		// Sanity check
		if ( isToDelete_ == true )
		{
			return true;
		}
		
		// Write down
        friendlyPrinter.print( "EMPTY_YIELDING" );
        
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
		friendlyPrinter.print( "/* CB Empty */ " );
		friendlyPrinter.newLine( ); 
		
		return false;
	}
    
    /**
     * The body contributes no statements, so the result only reports whether the block was marked
     * for deletion.
     */
    public final boolean declarationYOutputTo( PrettyPrinter friendlyPrinter )
    {
		if ( isToDelete_ == true )
		{
			return true;
		}
		
		return false;
	}
	
	// Construction
	public CBEmptyRenoir( )
	{
		isToDelete_ = false;
	}	
	
	static
	{
		// Every use of INSTANCE shares this object and its deletion flag.
		INSTANCE = new CBEmptyRenoir( );
	}
	
}
