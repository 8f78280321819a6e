/*
 * Emits the argument-free statement currentGeneralHandler.penUp(); on its own line unless marked
 * for deletion.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetPenUpRenoir implements SimpleCodeGroup {

	@Override
	public final boolean outputTo(final PrettyPrinter target) {

		if (isToDelete_) {
			return true;
		}

		target.print("currentGeneralHandler"); //$NON-NLS-1$
		target.print(".penUp();"); //$NON-NLS-1$
		target.newLine();
		return false;
	}

	public final void reset() {
		// TODO reset parameter here ...
	}

	public final void markForDeletion() {
		// TODO maybe reset the parameters ?
		isToDelete_ = true;
	}

	private boolean isToDelete_ = false;

	/**
	 * Shared node: marking it for deletion silences it for every holder of INSTANCE, because the
	 * flag lives in the object.
	 */
	public static final SetPenUpRenoir INSTANCE = new SetPenUpRenoir();

}
