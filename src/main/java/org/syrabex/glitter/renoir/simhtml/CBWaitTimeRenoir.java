/*
 * Describes a block that waits for a time and prints it as text through a PrettyPrinter. The
 * constructor form passes the time expression to WaitTimeX inside a zero-argument function
 * literal. The declaration and generator forms print only marker comments. Each output method
 * prints nothing and returns true once the block is marked for deletion, and returns false
 * otherwise.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**Block waits for a specified time.*/
public final class CBWaitTimeRenoir implements CodeBlockXGroup
{
	private boolean isToDelete_ = false;
	private HExpressionGroup timeParameter_;
	
	public CBWaitTimeRenoir(HExpressionGroup time)
	{
		timeParameter_ = time;
	}
	
	public final void reset() {}
	
	/**Marks the code object to be deleted and not processed*/
	public final void markForDeletion() { isToDelete_ = true; }

	// getters & setters
	public final int getTimeAsInt() {return 0; }
	public final long getTimeAsLong() {return 0L; }
	public final double getTimeAsDouble() {return 0.0; }
	/**
	 * True exactly when a time expression is set. The numeric and string views next to it return
	 * fixed values and never read the expression.
	 */
	public final boolean getTimeAsBoolean() {
		if(timeParameter_!=null) { return true; }
		return false;
		}
	public final String getTimeAsString() { return "[GROUP]"; }
	/**The time to wait for.*/
	public final HExpressionGroup getTime() { return timeParameter_; }
	/**Sets the value of time parameter to value.*/
	public final void setTime(HExpressionGroup value) 
	{ timeParameter_ = value; }

	public final boolean constructorRefXOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) {return true;}
		
		target.print("new WaitTimeX(function() { return ");
		// The time expression must be non-null here. A null one throws NullPointerException after
		// the opening text is already printed.
		HExpressionGroup value = this.getTime();
		value.outputTo(target);
		target.print("; } )");
		return false;
	}
	
	public final boolean declarationOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) {return true;}
		
		target.print("/* CB Wait time */ ");
		target.newLine();
		return false;
	}

	public final boolean declarationYOutputTo(PrettyPrinter target)
	{
		if(isToDelete_) { return true; }
		
		target.print("/* TODO CB Wait time */ ");
		target.newLine();
		return false;
	}
	
	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) {return true;}
		
		return false;
	}
}
