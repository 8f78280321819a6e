/*
 * Produces currentGeneralHandler.setY(<expr>);, with the held HExpressionGroup writing the
 * coordinate expression into the same PrettyPrinter. setValue swaps the expression before output,
 * and markForDeletion turns output off.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetYRenoir implements SimpleCodeGroup {

	public SetYRenoir(final HExpressionGroup value) {
		super();
		valueParameter_ = value;
	}

	@Override
	public final boolean outputTo(final PrettyPrinter target) {

		// Marked nodes print nothing and return true; others print one line and return false.
		if (isToDelete_) {
			return true;
		}

		target.print("currentGeneralHandler"); //$NON-NLS-1$
		target.print(".setY("); //$NON-NLS-1$

		// exporting the expression ...
		final HExpressionGroup g;
		g = this.getValue();
		// An expression printing 50 yields currentGeneralHandler.setY(50); the expression must be
		// non-null here.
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

	public final int getValueAsInt() {
		return 0; // TODO placeholder ...
	}

	public final long getValueAsLong() {
		return 0L; // TODO placeholder ...
	}

	public final double getValueAsDouble() {
		return 0.0; // TODO placeholder ...
	}

	public final boolean getValueAsBoolean() {
		// True exactly while an expression is held.
		return (valueParameter_ != null); // TODO placeholder ...
	}

	public final String getValueAsString() {
		return "[GROUP]"; // TODO placeholder ...
	}

	private HExpressionGroup valueParameter_;

	public final HExpressionGroup getValue() {
		return this.valueParameter_;
	}

	public final void setValue(final HExpressionGroup value) {
		this.valueParameter_ = value;
	}

}
