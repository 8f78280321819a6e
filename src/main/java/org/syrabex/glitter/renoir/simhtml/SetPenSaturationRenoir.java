/*
 * Produces one statement of generated code, currentGeneralHandler.setPenSaturation(<expr>);, whose
 * argument text is written by a held HExpressionGroup into the same PrettyPrinter. The expression
 * can be swapped with setNewValue before output, and markForDeletion turns output off with nothing
 * shown to turn it back on.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetPenSaturationRenoir implements SimpleCodeGroup {

	public SetPenSaturationRenoir(final HExpressionGroup newValue) {
		super();
		newValueParameter_ = newValue;
	}

	@Override
	public final boolean outputTo(final PrettyPrinter target) {

		// A marked node prints nothing and returns true; an unmarked one prints exactly one line
		// and returns false.
		if (isToDelete_) {
			return true;
		}

		target.print("currentGeneralHandler"); //$NON-NLS-1$
		target.print(".setPenSaturation("); //$NON-NLS-1$

		// exporting the expression ...
		final HExpressionGroup g;
		g = this.getNewValue();
		// The expression prints itself inline, so one printing 5 yields
		// currentGeneralHandler.setPenSaturation(5); and the field must be non-null by now.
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
		// True only while an expression is held, whatever that expression evaluates to.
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
