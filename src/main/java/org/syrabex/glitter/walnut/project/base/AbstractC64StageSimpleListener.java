/*
 * Makes primaryScriptChanged a final no-op that subclasses cannot override while they implement
 * the remaining C64StageListener callbacks.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractC64StageSimpleListener implements C64StageListener {

	@Override
	public final void primaryScriptChanged(C64StageData baseData, String newValue, Object eSourceMaybeNull) {
	}

}
