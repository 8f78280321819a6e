/*
 * Gives C64ProjectListener implementations final no-op handlers for project name, author and
 * primary action set script changes. Subclasses implement the remaining callbacks and cannot
 * observe those three fields.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractC64ProjectSimpleListener implements C64ProjectListener {

	@Override
	public final void projectNameChanged(C64ProjectData baseData, String newValue, Object eSourceMaybeNull) {
	}

	@Override
	public final void projectAuthorChanged(C64ProjectData baseData, String newValue, Object eSourceMaybeNull) {
	}

	@Override
	public final void primaryActionSetScriptChanged(C64ProjectData baseData, String newValue, Object eSourceMaybeNull) {
	}

}
