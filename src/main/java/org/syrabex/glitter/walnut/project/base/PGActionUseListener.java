/*
 * Callbacks for events on a PGActionUseData, each given the object and an untyped data argument.
 * The commit and lost-single-reference callbacks return a ListenerOption, and the others return
 * nothing.
 */
package org.syrabex.glitter.walnut.project.base;

public interface PGActionUseListener {

	org.syrabex.walnutx.runtime.base.ListenerOption pGActionUseCommitPerformed(final PGActionUseData objRef, final Object data);

	org.syrabex.walnutx.runtime.base.ListenerOption pGActionUseSingleRefLost(final PGActionUseData objRef, final Object data);

	void pGActionUseDeleted(final PGActionUseData objRef, final Object data);

	void actionIDChanged(final PGActionUseData objRef, final String newVal, final Object data);

	void pGActionUseActiveStateChanged(final PGActionUseData objRef, final boolean activeStateEnum, final Object data);


}
