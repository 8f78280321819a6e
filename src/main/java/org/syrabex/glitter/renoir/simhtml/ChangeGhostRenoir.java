/*
 * Prints one statement that changes the alpha of currentGeneralHandler by a negated percentage
 * expression. When the block is marked for deletion it prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class ChangeGhostRenoir implements SimpleCodeGroup
{
	private boolean isToDelete_ = false;
	private HExpressionGroup valueParameter_;
	
	public ChangeGhostRenoir(HExpressionGroup value)
	{
		valueParameter_ = value;
	}

	public final void reset() {}
	
	/**Marks the code object to be deleted and not processed*/
	public final void markForDeletion() { isToDelete_ = true; }

	// getters & setters
	public final int getValueAsInt() {return 0; }
	public final long getValueAsLong() {return 0L; }
	public final double getValueAsDouble() {return 0.0; }
	public final boolean getValueAsBoolean() {
		if(valueParameter_!=null) { return true; }
		return false;
		}
	public final String getValueAsString() { return "[GROUP]"; }
	public final HExpressionGroup getValue() { return valueParameter_; }
	/**Sets the value of value parameter to value.*/
	public final void setValue(HExpressionGroup value) 
	{ valueParameter_ = value; }

	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) { return true; }
		
		target.print("currentGeneralHandler"); target.print(".changeAlpha(-(");
		HExpressionGroup value = this.getValue();
		// Negates the value and divides it by 100. A value of 25 gives
		// currentGeneralHandler.changeAlpha(-(25)/100);. The parentheses keep a compound value
		// such as a+b whole before negation. A null value throws NullPointerException after the
		// prefix is printed.
		value.outputTo(target);
		target.print(")/100);"); target.newLine();
		return false;
	}
}
