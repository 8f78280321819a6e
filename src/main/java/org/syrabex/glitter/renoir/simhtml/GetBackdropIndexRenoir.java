/*
 * Prints the expression currentSpecifics.getBackgroundIndex() with no semicolon or newline, so it
 * can sit inside a larger statement.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetBackdropIndexRenoir implements HExpressionGroup {
	private boolean isToDelete_;
	/**
	 * Shared instance: marking it for deletion makes it print nothing at every place that uses it.
	 */
	public static final GetBackdropIndexRenoir INSTANCE = new GetBackdropIndexRenoir();

	public GetBackdropIndexRenoir() {
		isToDelete_ = false;
	}

	public final boolean outputTo(PrettyPrinter target) {
		if (isToDelete_) {
			return true;
		}
		target.print("currentSpecifics");
		target.print(".");
		target.print("getBackgroundIndex");
		target.print("()");

		return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	}

}
