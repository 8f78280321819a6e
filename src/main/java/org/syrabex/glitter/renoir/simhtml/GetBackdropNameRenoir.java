/*
 * Prints currentStage.getBackgroundName() as a bare expression with no semicolon or newline,
 * reading the name from currentStage rather than currentSpecifics.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetBackdropNameRenoir implements HExpressionGroup {
	private boolean isToDelete_;
	/**
	 * Shared instance: marking it for deletion silences it for every user.
	 */
	public static final GetBackdropNameRenoir INSTANCE = new GetBackdropNameRenoir();

	public GetBackdropNameRenoir() {
		isToDelete_ = false;
	}

	public final boolean outputTo(PrettyPrinter target) {
		if (isToDelete_) {
			return true;
		}
		target.print("currentStage");
		target.print(".");
		target.print("getBackgroundName");
		target.print("()");

		return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	}

}
