/*
 * Prints a JavaScript expression for the day of the month, 1 to 31, read from a fresh Date in
 * local time and wrapped in parentheses so it stays one operand.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetCurrentDateRenoir implements HExpressionGroup {
	private boolean isToDelete_;
	/**
	 * Shared instance: marking it for deletion silences it for every user.
	 */
	public static final GetCurrentDateRenoir INSTANCE = new GetCurrentDateRenoir();

	public GetCurrentDateRenoir() {
		isToDelete_ = false;
	}

	public final boolean outputTo(PrettyPrinter target) {
		if (isToDelete_) {
			return true;
		}
		target.print("(new Date().getDate())");

		return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	}

}
