/*
 * Prints a JavaScript expression for the local minute, 0 to 59, read from a fresh Date and wrapped
 * in parentheses so it stays one operand.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetCurrentMinutesRenoir implements HExpressionGroup {
	private boolean isToDelete_;
	/**
	 * Shared instance: marking it for deletion silences it for every user.
	 */
	public static final GetCurrentMinutesRenoir INSTANCE = new GetCurrentMinutesRenoir();

	public GetCurrentMinutesRenoir() {
		isToDelete_ = false;
	}

	public final boolean outputTo(PrettyPrinter target) {
		if (isToDelete_) {
			return true;
		}
		target.print("(new Date().getMinutes())");

		return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	}

}
