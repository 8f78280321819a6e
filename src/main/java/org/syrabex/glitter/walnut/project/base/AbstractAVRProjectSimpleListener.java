/*
 * Gives AVRProjectListener implementations final no-op bodies for the three field-change
 * callbacks. Subclasses therefore supply only the commit, single-reference-lost and deleted
 * callbacks, and they cannot react to field changes.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractAVRProjectSimpleListener implements AVRProjectListener {

	@Override
	public final void projectNameChanged(MPUProjectData baseData, String newValue, Object eSourceMaybeNull) {
	}

	@Override
	public final void projectAuthorChanged(MPUProjectData baseData, String newValue, Object eSourceMaybeNull) {
	}

	@Override
	public final void primaryActionSetScriptChanged(MPUProjectData baseData, String newValue, Object eSourceMaybeNull) {
	}

}
