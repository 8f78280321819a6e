/*
 * Produces currentGeneralHandler.setLineWidth(<expr>); for a pen size, with the held
 * HExpressionGroup writing the argument text into the same PrettyPrinter. setNewSize swaps the
 * expression before output, and markForDeletion silences the node.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetPenSizeRenoir implements SimpleCodeGroup {

	public SetPenSizeRenoir(final HExpressionGroup newSize) {
		super();
		this.newSizeParameter_ = newSize;
	}

	@Override
	public final boolean outputTo(final PrettyPrinter target) {

		// A marked node writes nothing and answers true; an unmarked one writes one line and
		// answers false.
		if (isToDelete_) {
			return true;
		}

		target.print("currentGeneralHandler"); //$NON-NLS-1$
		target.print(".setLineWidth("); //$NON-NLS-1$

		// exporting the expression ...
		final HExpressionGroup g;
		g = this.getNewSize();
		// The argument is printed inline, e.g. an expression printing 2 yields
		// currentGeneralHandler.setLineWidth(2); the size expression must be non-null here.
		g.outputTo(target);

		target.print(");"); //$NON-NLS-1$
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

	public final int getNewSizeAsInt() {
		return 0; // TODO placeholder ...
	}

	public final long getNewSizeAsLong() {
		return 0L; // TODO placeholder ...
	}

	public final double getNewSizeAsDouble() {
		return 0.0; // TODO placeholder ...
	}

	public final boolean getNewSizeAsBoolean() {
		// True exactly when a size expression is held.
		return (newSizeParameter_ != null); // TODO placeholder ...
	}

	public final String getNewSizeAsString() {
		return "[GROUP]"; // TODO placeholder ...
	}

	private HExpressionGroup newSizeParameter_;

	public final HExpressionGroup getNewSize() {
		return this.newSizeParameter_;
	}

	public final void setNewSize(final HExpressionGroup value) {
		this.newSizeParameter_ = value;
	}

}
