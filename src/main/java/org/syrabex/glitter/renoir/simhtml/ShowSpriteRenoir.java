/*
 * Emits currentGeneralHandler.showSprite(); on its own line, with no arguments to hold, unless
 * marked for deletion.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class ShowSpriteRenoir implements SimpleCodeGroup {

	@Override
	public final boolean outputTo(final PrettyPrinter target) {

		if (isToDelete_) {
			return true;
		}

		target.print("currentGeneralHandler"); //$NON-NLS-1$
		target.print(".showSprite();"); //$NON-NLS-1$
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
	 * One shared node; marking it for deletion silences it for every place that uses INSTANCE.
	 */
	public static final ShowSpriteRenoir INSTANCE = new ShowSpriteRenoir();

}
