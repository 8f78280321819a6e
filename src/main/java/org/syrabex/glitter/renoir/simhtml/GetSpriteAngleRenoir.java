/*
 * Prints the expression currentGeneralHandler.getNormalAngle() with no terminator and returns
 * false, or prints nothing and returns true after markForDeletion.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetSpriteAngleRenoir implements HExpressionGroup
{
	private       boolean     isToDelete_      = false;

	public GetSpriteAngleRenoir() {}

	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_) return true;

		target.print("currentGeneralHandler");

		target.print(".");

		target.print("getNormalAngle()");

		return false;
	}

	public final void reset() {
		// Nothing to reset
	}

	public final void markForDeletion() {isToDelete_ = true;}

	/**
	 * Being shared, this instance carries one deletion flag for all its uses.
	 */
	public static final GetSpriteAngleRenoir INSTANCE = new GetSpriteAngleRenoir();
}
