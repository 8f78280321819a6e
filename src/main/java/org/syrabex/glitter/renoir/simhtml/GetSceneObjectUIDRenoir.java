/*
 * Prints the fixed call currentSpecifics.getSceneObjectUID() as an inline expression and returns
 * false, or prints nothing and returns true once marked for deletion.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GetSceneObjectUIDRenoir implements HExpressionGroup
{
	private       boolean     isToDelete_      = false;

	public GetSceneObjectUIDRenoir() {}

	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_) return true;

		target.print("currentSpecifics");

		target.print(".");

		target.print("getSceneObjectUID");

		target.print("(");

		target.print(")");

		return false;
	}

	public final void reset() {
		// Nothing to reset
	}

	public final void markForDeletion() {isToDelete_ = true;}

	/**
	 * The deletion flag lives on the object, so marking this shared instance silences it at every
	 * place it is used.
	 */
	public static final GetSceneObjectUIDRenoir INSTANCE = new GetSceneObjectUIDRenoir();
}
