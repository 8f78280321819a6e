/*
 * Holds a double literal and prints it either as a bare number through outputTo or, through
 * asStringOutputTo, as a string literal in double quotes. Both forms print through the printer's
 * pdouble, so the digits are the same and only the quotes differ. After markForDeletion, both
 * methods print nothing and return true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class DoublePrimitiveRenoir 
implements PrimitiveValueGroup {

	public DoublePrimitiveRenoir(final double value) {
		valueParameter_ = value;
	}
	
	@Override
	public final boolean outputTo(final PrettyPrinter target) {
        if(isToDelete_) return true;
		target.pdouble(getValue());
        return false;
	}
	@Override
	public final boolean asStringOutputTo(final PrettyPrinter target) {
        if(isToDelete_) return true;
		// The quoted form is the plain form with one double-quote character on each side.
		target.print("\"");
		target.pdouble(getValue());
		target.print("\"");
        return false;

	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	
	}

	public final int getValueAsInt() {
		return 0;
	}
	public final long getValueAsLong() {
		return 0;
	}
	public final double getValueAsDouble() {
		return valueParameter_;
	}
	public final boolean getValueAsBoolean() {
		// Only values above zero are true, so 0.0, negative values and NaN all give false.
		if(valueParameter_ > 0)	{
			return true;
		}
		else {
			return false;
		}
	}
	public final String getValueAsString() {
		return String.valueOf(valueParameter_);
	}
	public final double getValue() {
		return valueParameter_;
	}
	public final void setValue(final double value) {
		valueParameter_ = value;
	}
	
	private boolean isToDelete_ = false;
	
	private double valueParameter_;
}
