/*
 * Callbacks for events on a PGActionValueData, each given the object and an untyped data argument.
 * The commit and lost-single-reference callbacks return a ListenerOption.
 */
package org.syrabex.glitter.walnut.project.base;

public interface PGActionValueListener {

	org.syrabex.walnutx.runtime.base.ListenerOption pGActionValueCommitPerformed(final PGActionValueData objRef, final Object data);

	org.syrabex.walnutx.runtime.base.ListenerOption pGActionValueSingleRefLost(final PGActionValueData objRef, final Object data);

	void pGActionValueDeleted(final PGActionValueData objRef, final Object data);

	/**
	 * Each of the four change callbacks, including this one, passes the new string value for its
	 * own field.
	 */
	void nameChanged(final PGActionValueData objRef, final String newVal, final Object data);

	void valueChanged(final PGActionValueData objRef, final String newVal, final Object data);

	void typeChanged(final PGActionValueData objRef, final String newVal, final Object data);

	void errorOrNullChanged(final PGActionValueData objRef, final String newVal, final Object data);


}
