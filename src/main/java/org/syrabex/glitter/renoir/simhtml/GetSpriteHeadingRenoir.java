/*
 * Prints the expression currentGeneralHandler.getClockAngle() with no terminator and returns
 * false, or prints nothing and returns true after markForDeletion.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetSpriteHeadingRenoir implements HExpressionGroup
{
	private       boolean     isToDelete_      = false;

	public GetSpriteHeadingRenoir() {}

	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_) return true;

		target.print("currentGeneralHandler");

		target.print(".");

		target.print("getClockAngle()");

		return false;
	}

	public final void reset() {
		// Nothing to reset
	}

	public final void markForDeletion() {isToDelete_ = true;}

	/**
	 * Being shared, this instance carries one deletion flag for all its uses.
	 */
	public static final GetSpriteHeadingRenoir INSTANCE = new GetSpriteHeadingRenoir();
}
