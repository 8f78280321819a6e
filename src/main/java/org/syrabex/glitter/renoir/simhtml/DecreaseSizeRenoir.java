/*
 * Emits one statement of generated code that calls decreaseScale on currentGeneralHandler, passing
 * the held expression divided by 100. outputTo writes the call piece by piece to the PrettyPrinter
 * and lets the held HExpressionGroup print itself in the middle. Once markForDeletion has been
 * called, outputTo prints nothing and returns true; otherwise it ends the line and returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class DecreaseSizeRenoir 
implements SimpleCodeGroup {

	public DecreaseSizeRenoir(final HExpressionGroup value) {
		valueParameter_ = value;
	}
	
	@Override
	public final boolean outputTo(final PrettyPrinter target) {
        if(isToDelete_) return true;
		/* decreaseScale */
		target.print("currentGeneralHandler");
		target.print(".");
		target.print("decreaseScale");
		target.print("(");
		{
			// A null value, which the constructor and setValue both accept, makes the outputTo
			// call below throw NullPointerException.
			final HExpressionGroup value = getValue();
			// The extra parentheses make the division apply to the whole expression, so a sum a+b
			// prints as (a+b)/100 rather than a+b/100.
			target.print("(");
			value.outputTo(target);
			target.print(")");
		}
		// The emitted argument is the value over 100, so a value of 50 becomes (50)/100.
		target.print("/100");
		target.print(")");
		target.print(";");
		target.newLine();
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
		return 0;
	}
	public final boolean getValueAsBoolean() {
		// Reports only whether an expression is held; the int, long and double forms return 0
		// whatever the expression is.
		if(valueParameter_ != null)	{
			return true;
		}
		else {
			return false;
		}
	}
	public final String getValueAsString() {
		return "[GROUP]";
	}
	public final HExpressionGroup getValue() {
		return valueParameter_;
	}
	public final void setValue(final HExpressionGroup value) {
		valueParameter_ = value;
	}
	
	private boolean isToDelete_ = false;
	
	private HExpressionGroup valueParameter_;
}
