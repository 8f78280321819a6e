/*
 * Prints currentSpecifics.getCostumeIndex() as a bare expression with no semicolon or newline,
 * ready to be embedded in a larger statement.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetCostumeIndexRenoir implements HExpressionGroup {
	private boolean isToDelete_;
	/**
	 * Shared instance: marking it for deletion silences it for every user.
	 */
	public static final GetCostumeIndexRenoir INSTANCE = new GetCostumeIndexRenoir();

	public GetCostumeIndexRenoir() {
		isToDelete_ = false;
	}

	public final boolean outputTo(PrettyPrinter target) {
		if (isToDelete_) {
			return true;
		}
		target.print("currentSpecifics");
		target.print(".");
		target.print("getCostumeIndex");
		target.print("()");

		return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	}

}
