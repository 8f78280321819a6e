/*
 * Emits the statement currentSpecifics.requestDeleteClone(); with no arguments, followed by a
 * newline. A shared INSTANCE is provided, and because markForDeletion sets a flag on the object
 * itself, marking that shared instance stops its output everywhere it is used.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class DeleteThisCloneSimpleRenoir 
implements SimpleCodeGroup {

	@Override
	public final boolean outputTo(final PrettyPrinter target) {
        if(isToDelete_) return true;
		/* requestDeleteClone */
		target.print("currentSpecifics");
		target.print(".");
		target.print("requestDeleteClone");
		target.print("(");
		target.print(")");
		target.print(";");
		target.newLine();
        return false;
	}

	public final void reset() {
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	
	}
	
	private boolean isToDelete_ = false;

	
	public static final DeleteThisCloneSimpleRenoir INSTANCE = new DeleteThisCloneSimpleRenoir();
}
