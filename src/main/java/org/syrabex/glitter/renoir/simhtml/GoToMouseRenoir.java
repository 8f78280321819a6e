/*
 * Emits the full statement currentGeneralHandler.goToMouse(); and a newline, or prints nothing and
 * returns true once marked for deletion.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GoToMouseRenoir implements SimpleCodeGroup
{
	private       boolean     isToDelete_      = false;

	public GoToMouseRenoir() {}

	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_) return true;

		target.print("currentGeneralHandler");

		target.print(".");

		target.print("goToMouse()");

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
	public static final GoToMouseRenoir INSTANCE = new GoToMouseRenoir();
}
