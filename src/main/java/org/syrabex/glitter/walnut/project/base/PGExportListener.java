/*
 * Callbacks for events on a PGExportData, each given the object and an untyped data argument. The
 * commit and lost-single-reference callbacks return a ListenerOption.
 */
package org.syrabex.glitter.walnut.project.base;

public interface PGExportListener {

	org.syrabex.walnutx.runtime.base.ListenerOption pGExportCommitPerformed(final PGExportData objRef, final Object data);

	org.syrabex.walnutx.runtime.base.ListenerOption pGExportSingleRefLost(final PGExportData objRef, final Object data);

	void pGExportDeleted(final PGExportData objRef, final Object data);

	void nameChanged(final PGExportData objRef, final String newVal, final Object data);

	void typeChanged(final PGExportData objRef, final String newVal, final Object data);


}
