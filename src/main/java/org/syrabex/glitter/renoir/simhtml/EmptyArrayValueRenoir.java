/*
 * Emits the empty array literal [] as an expression, with nothing around it. A shared INSTANCE is
 * provided, and since markForDeletion changes that object, it stops the output everywhere the
 * instance is used.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class EmptyArrayValueRenoir 
implements HExpressionGroup {

	@Override
	public final boolean outputTo(final PrettyPrinter target) {
        if(isToDelete_) return true;
		target.print("[]");
        return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	
	}
	
	private boolean isToDelete_ = false;

	
	public static final EmptyArrayValueRenoir INSTANCE = new EmptyArrayValueRenoir();
}
