/*
 * Prints the expression currentGeneralHandler.getScale100() with no terminator and returns false,
 * or prints nothing and returns true after markForDeletion.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetSpriteSizeRenoir implements HExpressionGroup
{
	private       boolean     isToDelete_      = false;

	public GetSpriteSizeRenoir() {}

	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_) return true;

		target.print("currentGeneralHandler");

		target.print(".");

		target.print("getScale100()");

		return false;
	}

	public final void reset() {
		// Nothing to reset
	}

	public final void markForDeletion() {isToDelete_ = true;}

	/**
	 * Being shared, this instance carries one deletion flag for all its uses.
	 */
	public static final GetSpriteSizeRenoir INSTANCE = new GetSpriteSizeRenoir();
}
