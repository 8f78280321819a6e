/*
 * Produces the generated statement currentGeneralHandler.setPenShade(<expr>);, letting a held
 * HExpressionGroup write the argument into the same PrettyPrinter. setNewValue replaces the
 * expression before output, and markForDeletion stops all further output from this node.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetPenShadeRenoir implements SimpleCodeGroup {

	public SetPenShadeRenoir(final HExpressionGroup newValue) {
		super();
		newValueParameter_ = newValue;
	}

	@Override
	public final boolean outputTo(final PrettyPrinter target) {

		// Once marked, nothing is printed and true is returned; otherwise one full line is printed
		// and false is returned.
		if (isToDelete_) {
			return true;
		}

		target.print("currentGeneralHandler"); //$NON-NLS-1$
		target.print(".setPenShade("); //$NON-NLS-1$

		// exporting the expression ...
		final HExpressionGroup g;
		g = this.getNewValue();
		// An expression printing 40 gives currentGeneralHandler.setPenShade(40); the expression is
		// dereferenced, so it must be set.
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

	public final int getNewValueAsInt() {
		return 0; // TODO placeholder ...
	}

	public final long getNewValueAsLong() {
		return 0L; // TODO placeholder ...
	}

	public final double getNewValueAsDouble() {
		return 0.0; // TODO placeholder ...
	}

	public final boolean getNewValueAsBoolean() {
		// Reports only whether an expression is held, not its value.
		return (newValueParameter_ != null); // TODO placeholder ...
	}

	public final String getNewValueAsString() {
		return "[GROUP]"; // TODO placeholder ...
	}

	private HExpressionGroup newValueParameter_;

	public final HExpressionGroup getNewValue() {
		return this.newValueParameter_;
	}

	public final void setNewValue(final HExpressionGroup value) {
		this.newValueParameter_ = value;
	}

}
