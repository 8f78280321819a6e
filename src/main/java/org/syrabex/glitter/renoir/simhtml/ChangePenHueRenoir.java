package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**Ajusts pens colour selection by a certain ammount.*/
public final class ChangePenHueRenoir implements SimpleCodeGroup
{
	private boolean isToDelete_ = false;
	private HExpressionGroup newValueParameter_;
	
	public ChangePenHueRenoir(HExpressionGroup newValue)
	{
		newValueParameter_ = newValue;
	}
	
	public final void reset() {}
	
	/**Marks the code object to be deleted and not processed*/
	public final void markForDeletion() { isToDelete_ = true; }

	// getters & setters
	public final int getNewValueAsInt() {return 0; }
	public final long getNewValueAsLong() {return 0L; }
	public final double getNewValueAsDouble() {return 0.0; }
	/**
	 * True only when an amount is set; the numeric getters return zero whatever the expression
	 * holds.
	 */
	public final boolean getNewValueAsBoolean() {
		if(newValueParameter_!=null) { return true; }
		return false;
		}
	public final String getNewValueAsString() { return "[GROUP]"; }
	/**Amount of hue to add.*/
	public final HExpressionGroup getNewValue() { return newValueParameter_; }
	/**Sets the value of newValue parameter to value.*/
	public final void setNewValue(HExpressionGroup value) 
	{ newValueParameter_ = value; }

	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) { return true; }
		
		target.print("currentGeneralHandler");
		// newValue is an amount added to the hue, not a replacement, and is passed unscaled. A
		// null amount throws NullPointerException while printing.
		target.print(".addPenHue(");
		HExpressionGroup value = this.getNewValue();
		value.outputTo(target);
		target.print(");");
		target.newLine();
		return false;
	}
}
