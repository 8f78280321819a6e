package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

/**
 * Emits currentGeneralHandler.setScale((<value>)/100); so the value is given in hundredths of the
 * scale.
 */
public final class SetSizeRenoir implements SimpleCodeGroup {

	public SetSizeRenoir(final HExpressionGroup value) {
		super();
		valueParameter_ = value;
	}

	@Override
	public final boolean outputTo(final PrettyPrinter target) {

		// Deleted groups print nothing and return true.
		if (isToDelete_) {
			return true;
		}

		target.print("currentGeneralHandler"); //$NON-NLS-1$
		target.print(".setScale(("); //$NON-NLS-1$

		// exporting the expression ...
		final HExpressionGroup g;
		g = this.getValue();
		g.outputTo(target);
		
		// The division happens in the generated code, not here: a value expression of 150 is
		// printed as setScale((150)/100);.
		target.print(")/100);"); //$NON-NLS-1$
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
