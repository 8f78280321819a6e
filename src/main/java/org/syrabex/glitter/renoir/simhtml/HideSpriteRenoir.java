package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Statement with no operands that prints currentGeneralHandler.hideSprite(); and then ends the
 * line.
 */
public final class HideSpriteRenoir implements SimpleCodeGroup {

	private boolean isToDelete_ = false;

	// Shared instance
	public static final HideSpriteRenoir INSTANCE = new HideSpriteRenoir();

	// ---------- MANDATORY (ABSTRACT) METHODS BELOW THIS LINE ---------- //

	@Override
	public final boolean outputTo (PrettyPrinter output) {
		if (isToDelete_) {
			// Variable or value is to be ignored
			return true;
		}
		
		output.print ("currentGeneralHandler");
		output.print (".hideSprite();");
		output.newLine();
		
		return false;
	}

	public final void reset () {

	}

	public final void markForDeletion () {
		isToDelete_ = true;
	}

	// ---------- MANDATORY (ABSTRACT) METHODS ABOVE THIS LINE ---------- //

}
