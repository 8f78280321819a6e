/*
 * Emits one statement calling decreaseX on currentGeneralHandler with the held amount expression
 * as its only argument, then ends the line. The amount prints itself through its own outputTo
 * between fixed text, so any HExpressionGroup tree can nest inside the call. After
 * markForDeletion, outputTo writes nothing and returns true; otherwise it returns false.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class DecreaseSpriteXRenoir 
implements SimpleCodeGroup {

	public DecreaseSpriteXRenoir(final HExpressionGroup amount) {
		amountParameter_ = amount;
	}
	
	@Override
	public final boolean outputTo(final PrettyPrinter target) {
        if(isToDelete_) return true;
		/* decreaseX */
		target.print("currentGeneralHandler");
		target.print(".");
		target.print("decreaseX");
		// The amount sits inside +( and ), so an amount that prints 5 gives
		// currentGeneralHandler.decreaseX(+(5));
		target.print("(+(");
		{
			final HExpressionGroup amount = getAmount();
			amount.outputTo(target);
		}
		target.print("));");
		target.newLine();
        return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	
	}

	public final int getAmountAsInt() {
		return 0;
	}
	public final long getAmountAsLong() {
		return 0;
	}
	public final double getAmountAsDouble() {
		return 0;
	}
	public final boolean getAmountAsBoolean() {
		// True only when an amount expression is set.
		if(amountParameter_ != null)	{
			return true;
		}
		else {
			return false;
		}
	}
	public final String getAmountAsString() {
		return "[GROUP]";
	}
	public final HExpressionGroup getAmount() {
		return amountParameter_;
	}
	public final void setAmount(final HExpressionGroup value) {
		amountParameter_ = value;
	}
	
	private boolean isToDelete_ = false;
	
	private HExpressionGroup amountParameter_;
}
