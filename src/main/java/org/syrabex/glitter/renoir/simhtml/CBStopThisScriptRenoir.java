/*
 * Emits the halt step of a script in three forms: a bare STOP_THIS_SCRIPT reference for
 * constructor output, a marker comment for declarations, and a yield of GT_HALTED for generator
 * output. Every output method prints nothing and returns true once markForDeletion has run, and
 * returns false otherwise.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**Code block that halts the current script.*/
public final class CBStopThisScriptRenoir implements CodeBlockXGroup
{
	/**
	 * Set by markForDeletion and never cleared, since reset does nothing. Because INSTANCE is
	 * shared, marking it silences every place that uses it.
	 */
	private boolean isToDelete_ = false;
	
	/**Shared instance.*/
	public final static CBStopThisScriptRenoir INSTANCE = new CBStopThisScriptRenoir();
	
	public final void reset() {}
	
	/**Marks the code object to be deleted and not processed*/
	public final void markForDeletion() { isToDelete_ = true; }
	
	public final boolean constructorRefXOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) return true;
		
		target.print("STOP_THIS_SCRIPT");
		return false;
	}

	public final boolean declarationOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) return true;
		
		target.print("/* CB stop this script */ ");
		target.newLine();
		return false;
	}

	public final boolean declarationYOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) return true;
		
		target.print("yield GT_HALTED; ");
		target.newLine();
		return false;
	}

	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) return true;
		
		return false;
	}
}
