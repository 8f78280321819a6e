/*
 * Emits currentSpecifics.setSceneIndex(<n>); where n is a plain int held by the node rather than
 * an expression, written through the printer's pint. The As-getters convert that int directly, and
 * setIndex changes what the next output prints.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetSceneIndexRenoir implements SimpleCodeGroup {

	public SetSceneIndexRenoir(final int index) {
		super();
		indexParameter_ = index;
	}

	@Override
	public final boolean outputTo(final PrettyPrinter target) {

		// Marked nodes print nothing and return true; others print one line and return false.
		if (isToDelete_) {
			return true;
		}

		target.print("currentSpecifics"); 
		target.print(".");
		target.print("setSceneIndex"); 
		target.print("("); //$NON-NLS-1$

		// exporting the expression ...
		final int value;
		value = this.getIndex();
		// With an index of 3 the line reads currentSpecifics.setSceneIndex(3); with no expression
		// involved.
		target.pint(value); 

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

	public final int getIndexAsInt() {
		return indexParameter_; 
	}

	public final long getIndexAsLong() {
		return indexParameter_; // TODO placeholder ...
	}

	public final double getIndexAsDouble() {
		return indexParameter_; 
	}

	public final boolean getIndexAsBoolean() {
		// Only positive indexes count as true; 0 and negatives give false.
		return (indexParameter_ > 0);
	}

	public final String getIndexAsString() {
		return String.valueOf(indexParameter_); // TODO placeholder ...
	}

	private int indexParameter_;

	public final int getIndex() {
		return this.indexParameter_;
	}

	public final void setIndex(final int value) {
		this.indexParameter_ = value;
	}

}
