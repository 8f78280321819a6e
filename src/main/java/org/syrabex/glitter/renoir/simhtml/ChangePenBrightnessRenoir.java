package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**Changes brightness of pen by a certain amount.*/
public final class ChangePenBrightnessRenoir implements SimpleCodeGroup
{
	private boolean isToDelete_ = false;
	private HExpressionGroup newValueParameter_;
	
	public ChangePenBrightnessRenoir(HExpressionGroup newValue)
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
	 * Reports only whether an amount is set; the numeric getters always return zero and
	 * getNewValueAsString a fixed placeholder.
	 */
	public final boolean getNewValueAsBoolean() {
		if(newValueParameter_!=null) { return true; }
		return false;
		}
	public final String getNewValueAsString() { return "[GROUP]"; }
	/**Ammount of brightness to be changed by*/
	public final HExpressionGroup getNewValue() { return newValueParameter_;}
	/**Sets the value of newValue parameter to value.*/
	public final void setNewValue(HExpressionGroup value) 
	{ newValueParameter_ = value; }

	public final boolean outputTo(PrettyPrinter target)
	{
		if(isToDelete_) { return true; }
		
		target.print("currentGeneralHandler"); 
		// The value is a change, not a new level, and is passed to addPenBrightness as written.
		target.print(".addPenBrightness(");
		HExpressionGroup value = this.getNewValue();
		value.outputTo(target);
		target.print(");");
		target.newLine();
		return false;
	}
}
