/*
 * Callbacks for events on a PGCostumeSetData. The commit and lost-single-reference callbacks
 * return a ListenerOption, and deletion returns nothing.
 */
package org.syrabex.glitter.walnut.project.base;

public interface PGCostumeSetListener {

	org.syrabex.walnutx.runtime.base.ListenerOption pGCostumeSetCommitPerformed(final PGCostumeSetData objRef, final Object data);

	org.syrabex.walnutx.runtime.base.ListenerOption pGCostumeSetSingleRefLost(final PGCostumeSetData objRef, final Object data);

	void pGCostumeSetDeleted(final PGCostumeSetData objRef, final Object data);


}
