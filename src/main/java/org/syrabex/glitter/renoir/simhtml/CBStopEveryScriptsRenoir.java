package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * A shared INSTANCE serves all uses, so marking it for deletion silences its output everywhere.
 * The deletion flag is the only state.
 */
public final class CBStopEveryScriptsRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;

	// shared instance
	public final static CBStopEveryScriptsRenoir INSTANCE = new CBStopEveryScriptsRenoir();
	
	public final boolean outputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		return false;
	}
	
	
	
	public final void reset()
	{
		
	}
	
	public final void markForDeletion()
	{
		isToDelete_ = true;
	}
	
	
	


	/** 
	 *  Output constructor reference (used for 'argument' purposes) 
	 *  @param target output code destination
	 *  @return true if marked for deletion (nothing output), otherwise false
	 */
	public final boolean constructorRefXOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		// Parameterless, so the inline form is a constant instead of a constructor call.
		target.print( "STOP_EVERY_SCRIPTS" );
		
		return false;
	}
	

    /** 
     *  Output declaration marker comment
     *  @param target output code destination
     *  @return true if marked for deletion (nothing output), otherwise false
     */
	public final boolean declarationOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		target.print( "/* CB stop every script */ " );
		target.newLine();

		return false;
	}
	


    /** 
     *  Output per thread code that stops everything and yields the halted signal
     *  @param target output code destination
     *  @return true if marked for deletion (nothing output), otherwise false
     */
	public final boolean declarationYOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		// stopEverything runs before the yield, so everything has stopped when GT_HALTED is handed
		// back.
		target.print( "currentSpecifics" );
		target.print( ".stopEverything(); " );
		target.newLine();
		target.print( "yield GT_HALTED; " );
		target.newLine();
		return false;
	}


}
