/*
 * Prints a JavaScript expression for the day of the week, 0 for Sunday to 6 for Saturday, read
 * from a fresh Date and wrapped in parentheses.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetCurrentDayRenoir implements HExpressionGroup {
	private boolean isToDelete_;
	/**
	 * Shared instance: marking it for deletion silences it for every user.
	 */
	public static final GetCurrentDayRenoir INSTANCE = new GetCurrentDayRenoir();

	public GetCurrentDayRenoir() {
		isToDelete_ = false;
	}

	public final boolean outputTo(PrettyPrinter target) {
		if (isToDelete_) {
			return true;
		}
		target.print("(new Date().getDay())");

		return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	}

}
