/*
 * Emits the expression currentGeneralHandler.distanceToMouse() with no semicolon or newline, so it
 * can sit inside a larger generated statement. Once markForDeletion has been called, outputTo
 * prints nothing and returns true.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class DistanceToMouseRenoir 
implements HExpressionGroup {

	@Override
	public final boolean outputTo(final PrettyPrinter target) {
        if(isToDelete_) return true;
		/* distanceToMouse */
		target.print("currentGeneralHandler");
		target.print(".");
		target.print("distanceToMouse");
		target.print("(");
		target.print(")");
        return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	
	}
	
	private boolean isToDelete_ = false;

	
	/**
	 * Shared instance; a markForDeletion call on it affects every user of this object.
	 */
	public static final DistanceToMouseRenoir INSTANCE = new DistanceToMouseRenoir();
}
