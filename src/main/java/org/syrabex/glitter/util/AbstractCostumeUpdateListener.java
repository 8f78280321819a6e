/*
 * Base listener for costume info in which only the variable-name callback can be overridden, and
 * by default it does nothing. Every other callback here is final and does nothing, and the commit
 * and reference-lost callbacks return ListenerOption.IS_KEEP.
 */
package org.syrabex.glitter.util;

import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Utility for implementing costume updates when costume info for a sprite changes.
 * Override costumeVariableNameChanged to detect and respond to changes.
 */
public abstract class AbstractCostumeUpdateListener implements PGCostumeInfoListener {

	public AbstractCostumeUpdateListener() {
		// no-op
	}

	/**
	 * Final with a fixed IS_KEEP result, so subclasses can't change how commits are answered.
	 */
	@Override
	public final ListenerOption pGCostumeInfoCommitPerformed(PGCostumeInfoData baseData, Object sourceMaybeNull) {
		return ListenerOption.IS_KEEP;
	}

	@Override
	public final ListenerOption pGCostumeInfoSingleRefLost(PGCostumeInfoData baseData, Object ref) {
		return ListenerOption.IS_KEEP;
	}

	/**
	 * Final no-op, like the size and centre callbacks below; only costumeVariableNameChanged is
	 * left for subclasses.
	 */
	public final void costumeNameChanged(PGCostumeInfoData baseData, String newValue, Object sourceMaybeNull) {
		// no-op
	}

	/**
	 * The one hook subclasses can override; the default ignores the change.
	 */
	@Override
	public void costumeVariableNameChanged(PGCostumeInfoData baseData, String newValue, Object sourceMaybeNull) {
		// no-op
	}

	public final void maximumWidthChanged(PGCostumeInfoData baseData, int newValue, Object sourceMaybeNull) {
		// no-op
	}

	public final void maximumHeightChanged(PGCostumeInfoData baseData, int newValue, Object sourceMaybeNull) {
		// no-op
	}

	public final void centerXInImageChanged(PGCostumeInfoData baseData, double newValue, Object sourceMaybeNull) {
		// no-op
	}

	public final void centerYInImageChanged(PGCostumeInfoData baseData, double newValue, Object sourceMaybeNull) {
		// no-op
	}

}
