/*
 * A code block that requests deletion of the current clone, with one shared instance held in
 * INSTANCE. outputTo writes nothing, constructorRefXOutputTo writes the token DELETE_CLONE,
 * declarationOutputTo writes a marker comment, and declarationYOutputTo writes the request call
 * followed by a halting return. Because INSTANCE is shared, calling markForDeletion on it silences
 * every holder of it.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class CBDeleteThisCloneGeneralRenoir implements CodeBlockXGroup
{

	public final static CBDeleteThisCloneGeneralRenoir INSTANCE;
	
	// General
	private boolean isToDelete_;
	
	// Construction
	public final boolean outputTo( PrettyPrinter friendlyPrinter  )
	{
		// Once markForDeletion has set the flag, each output method returns true and writes
		// nothing; reset does not clear it.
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
        friendlyPrinter.print( "DELETE_CLONE" );
        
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
		friendlyPrinter.print( "/* CB Delete clone */ " );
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
		friendlyPrinter.print( "currentSpecifics" );
		// The pieces join without spaces into currentSpecifics.requestDeleteClone(); on one line.
		friendlyPrinter.print( "." );
		friendlyPrinter.print( "requestDeleteClone" );
		friendlyPrinter.print( "()" );
		friendlyPrinter.print( ";" );
		friendlyPrinter.newLine( );
		
		// Deleting the clone also ends its script
		friendlyPrinter.print( "return GT_HALTED;" );
		friendlyPrinter.newLine( );
		
		return false;
	}
	
	// Construction
	public CBDeleteThisCloneGeneralRenoir( )
	{
		isToDelete_ = false;
	}	
	
	static
	{
		// Built once when the class is initialized.
		INSTANCE = new CBDeleteThisCloneGeneralRenoir( );
	}
	
}
