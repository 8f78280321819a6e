/*
 * Emits currentSpecifics.setSceneObjectUID(<n>); where n is a plain int kept in the index field
 * and written through the printer's pint. The As-getters convert that int directly, and setIndex
 * changes what the next output prints.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class SetSceneObjectUIDRenoir implements SimpleCodeGroup {

	public SetSceneObjectUIDRenoir(final int index) {
		super();
		indexParameter_ = index;
	}

	@Override
	public final boolean outputTo(final PrettyPrinter target) {

		// Once marked, nothing is printed and true returned; otherwise one line is printed and
		// false returned.
		if (isToDelete_) {
			return true;
		}

		target.print("currentSpecifics"); 
		target.print(".");
		target.print("setSceneObjectUID"); 
		target.print("("); //$NON-NLS-1$

		// exporting the expression ...
		final int value;
		value = this.getIndex();
		// A held value of 12 produces currentSpecifics.setSceneObjectUID(12); verbatim.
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
		// Only a positive id is true; 0 and negatives are false.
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
