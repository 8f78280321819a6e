/*
 * Emits the full statement currentGeneralHandler.goToRandom(); and a newline, or prints nothing
 * and returns true once marked for deletion.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GoToRandomRenoir implements SimpleCodeGroup
{
	private       boolean     isToDelete_      = false;

	public GoToRandomRenoir() {}

	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_) return true;

		target.print("currentGeneralHandler");

		target.print(".");

		target.print("goToRandom()");

		target.print(";");

		target.newLine();

		return false;
	}

	public final void reset() {
		// Nothing to reset
	}

	public final void markForDeletion() {isToDelete_ = true;}

	/**
	 * One shared instance means one deletion flag for every place it is used.
	 */
	public static final GoToRandomRenoir INSTANCE = new GoToRandomRenoir();
}
