/*
 * Makes primaryScriptChanged a final no-op, leaving subclasses to implement the remaining
 * AVRStageListener callbacks.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractAVRStageSimpleListener implements AVRStageListener {

	@Override
	public final void primaryScriptChanged(MPUStageData baseData, String newValue, Object eSourceMaybeNull) {
	}

}
