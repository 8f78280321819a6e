/*
 * Emits a single yield to the next step in three forms: a YieldToNextX object, a marker comment,
 * or a yield of GT_YIELDED in generator output. Once markForDeletion runs, every output method
 * returns true without printing.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**Code block that yields to the next step.*/
public final class CBYieldRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;
	
	/**Shared instance.*/
	public final static CBYieldRenoir INSTANCE = new CBYieldRenoir();
	
	public final void reset() {}
	
	/**Marks the code object to be deleted and not processed*/
	public final void markForDeletion() { isToDelete_ = true; }

	public final boolean constructorRefXOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) {return true;}
		
		target.print("new YieldToNextX()");
		return false;
	}

	public final boolean declarationOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) {return true;}
		
		target.print("/* CB Yield */ ");
		target.newLine();
		return false;
	}

	public final boolean declarationYOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) { return true; }
		
		target.print("yield GT_YIELDED;"); target.newLine();
		return false;
	}
	
	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) {return true;}
		
		return false;
	}

}
