/*
 * Prints currentSpecifics.getTimer() followed by one space as an inline expression and returns
 * false, or prints nothing and returns true once marked for deletion.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetTimerRenoir implements HExpressionGroup
{
	private       boolean     isToDelete_      = false;

	public GetTimerRenoir() {}

	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_) return true;

		target.print("currentSpecifics");

		target.print(".");

		target.print("getTimer");

		target.print("()");

		target.print(" ");

		return false;
	}

	public final void reset() {
		// Nothing to reset
	}

	public final void markForDeletion() {isToDelete_ = true;}

	/**
	 * Being shared, this instance carries one deletion flag for all its uses.
	 */
	public static final GetTimerRenoir INSTANCE = new GetTimerRenoir();
}
