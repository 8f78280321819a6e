/*
 * Produces currentGeneralHandler.setLineTransparency(<expr>); for a pen alpha, where the held
 * HExpressionGroup writes the argument into the same PrettyPrinter. setNewAlpha swaps the
 * expression before output, and markForDeletion turns output off.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetPenTransparencyRenoir implements SimpleCodeGroup {

	public SetPenTransparencyRenoir(final HExpressionGroup newAlpha) {
		super();
		newAlphaParameter_ = newAlpha;
	}

	@Override
	public final boolean outputTo(final PrettyPrinter target) {

		// After markForDeletion the node prints nothing and returns true; before it, one line is
		// printed and false returned.
		if (isToDelete_) {
			return true;
		}

		target.print("currentGeneralHandler"); //$NON-NLS-1$
		target.print(".setLineTransparency("); //$NON-NLS-1$

		// exporting the expression ...
		final HExpressionGroup g;
		g = this.getNewAlpha();
		// An expression printing 0.5 gives currentGeneralHandler.setLineTransparency(0.5); the
		// alpha expression must be set, as it is dereferenced.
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

	public final int getNewAlphaAsInt() {
		return 0; // TODO placeholder ...
	}

	public final long getNewAlphaAsLong() {
		return 0L; // TODO placeholder ...
	}

	public final double getNewAlphaAsDouble() {
		return 0.0; // TODO placeholder ...
	}

	public final boolean getNewAlphaAsBoolean() {
		// True only while an alpha expression is held.
		return (newAlphaParameter_ != null); // TODO placeholder ...
	}

	public final String getNewAlphaAsString() {
		return "[GROUP]"; // TODO placeholder ...
	}

	private HExpressionGroup newAlphaParameter_;

	public final HExpressionGroup getNewAlpha() {
		return this.newAlphaParameter_;
	}

	public final void setNewAlpha(final HExpressionGroup value) {
		this.newAlphaParameter_ = value;
	}

}
