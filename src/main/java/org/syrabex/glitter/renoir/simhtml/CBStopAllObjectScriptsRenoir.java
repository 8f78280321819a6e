package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * The node has no parameters, so one shared INSTANCE serves all uses. Marking INSTANCE for
 * deletion suppresses its output everywhere it appears.
 */
public final class CBStopAllObjectScriptsRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;

	// shared instance
	public final static CBStopAllObjectScriptsRenoir INSTANCE = new CBStopAllObjectScriptsRenoir();
	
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
		
		// With no parameters the inline form is a constant rather than a constructor call.
		target.print( "STOP_ALL_OBJECT_SCRIPTS" );
		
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
		
		target.print( "/* CB stop object scripts */ " );
		target.newLine();

		return false;
	}
	
    /** 
     *  Output per thread code that stops all object scripts and yields the halted signal
     *  @param target output code destination
     *  @return true if marked for deletion (nothing output), otherwise false
     */
	public final boolean declarationYOutputTo( PrettyPrinter target )
	{
		if ( isToDelete_ )
		{
			return true;
		}
		
		// The stop call comes before the yield, so the scripts are stopped before GT_HALTED is
		// handed back.
		target.print( "currentSpecifics" );
		target.print( ".stopAllObjectScripts();" );
		target.newLine();
		target.print( " yield GT_HALTED; " );
		target.newLine();
		return false;
	}

}
