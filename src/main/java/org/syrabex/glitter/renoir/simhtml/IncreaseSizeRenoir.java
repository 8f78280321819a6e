package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Statement that prints an increaseScale call on currentGeneralHandler.
 */
public final class IncreaseSizeRenoir implements SimpleCodeGroup {

	private boolean isToDelete_ = false;

	// Parameterised Constructor
	public IncreaseSizeRenoir (HExpressionGroup value) {

		this.valueParameter_ = value;

	}

	// ---------- MANDATORY (ABSTRACT) METHODS BELOW THIS LINE ---------- //

	@Override
	public final boolean outputTo (PrettyPrinter output) {
		// Once marked, nothing is printed and true is returned.
		if (isToDelete_) {
			// Variable or value is to be ignored
			return true;
		}
		
		output.print ("currentGeneralHandler");
		output.print (".increaseScale((");
		HExpressionGroup valueItem = getValue();
		valueItem.outputTo (output);
		// The printed value is wrapped in parentheses and followed by /100, so a value of 50 is written as
		// increaseScale((50)/100);.
		output.print (")/100);");
		output.newLine();
		
		return false;
	}

	public final void reset () {

	}

	public final void markForDeletion () {
		isToDelete_ = true;
	}

	// ---------- MANDATORY (ABSTRACT) METHODS ABOVE THIS LINE ---------- //

	// Methods
	private HExpressionGroup valueParameter_;

	public final int getValueAsInt () {
		return  0;
	}

	public final long getValueAsLong () {
		return 0L;
	}

	public final double getValueAsDouble () {
		return 0.0;
	}

	public final boolean getValueAsBoolean () {
		if (valueParameter_ != null) {
			return true;
		}
		return false;
	}

	public final String getValueAsString () {
		
		return "[GROUP]";
	}

	// Getter, does not cast constant
	public final HExpressionGroup getValue () {
		return valueParameter_;
	}

	// Setter
	public final void setValue (HExpressionGroup value) {
		valueParameter_ = value;
	}
}
