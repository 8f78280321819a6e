/*
 * Callbacks for events on a PGCostumeInfoData. The commit, lost-single-reference and costume-data
 * events return a ListenerOption, and the deletion and per-field change callbacks return nothing.
 */
package org.syrabex.glitter.walnut.project.base;

public interface PGCostumeInfoListener {

	org.syrabex.walnutx.runtime.base.ListenerOption pGCostumeInfoCommitPerformed(final PGCostumeInfoData objRef, final Object data);

	org.syrabex.walnutx.runtime.base.ListenerOption pGCostumeInfoSingleRefLost(final PGCostumeInfoData objRef, final Object data);

	void pGCostumeInfoDeleted(final PGCostumeInfoData objRef, final Object data);

	void costumeNameChanged(final PGCostumeInfoData objRef, final String newVal, final Object data);

	void costumeVariableNameChanged(final PGCostumeInfoData objRef, final String newVal, final Object data);

	/**
	 * The centre coordinates arrive as double and the maximum sizes as int, matching the types
	 * that PGCostumeInfoJSONHandler passes to the matching setters.
	 */
	void centerXInImageChanged(final PGCostumeInfoData objRef, final double newVal, final Object data);

	void centerYInImageChanged(final PGCostumeInfoData objRef, final double newVal, final Object data);

	void maximumWidthChanged(final PGCostumeInfoData objRef, final int newVal, final Object data);

	void maximumHeightChanged(final PGCostumeInfoData objRef, final int newVal, final Object data);

	void uidChanged(final PGCostumeInfoData objRef, final shell.base.ShellGUID newVal, final Object data);

	/**
	 * Unlike the other callbacks, this one takes a FrameUpdaterEventSource event in place of the
	 * untyped data argument.
	 */
	org.syrabex.walnutx.runtime.base.ListenerOption costumeDataChangedEvent(final PGCostumeInfoData objRef, final org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource event);


}
