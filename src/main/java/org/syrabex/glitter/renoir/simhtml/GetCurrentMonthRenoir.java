/*
 * Prints a JavaScript expression for the month, counted from 0 for January, so December gives 11,
 * read from a fresh Date in parentheses.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetCurrentMonthRenoir implements HExpressionGroup {
	private boolean isToDelete_;
	/**
	 * Shared instance: marking it for deletion silences it for every user.
	 */
	public static final GetCurrentMonthRenoir INSTANCE = new GetCurrentMonthRenoir();

	public GetCurrentMonthRenoir() {
		isToDelete_ = false;
	}

	public final boolean outputTo(PrettyPrinter target) {
		if (isToDelete_) {
			return true;
		}
		target.print("(new Date().getMonth())");

		return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	}

}
