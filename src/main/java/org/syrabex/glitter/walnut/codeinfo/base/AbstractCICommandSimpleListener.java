/*
 * Gives CICommandListener implementations final, empty handlers for title, type, description and
 * quick changes, so subclasses supply only the reference-lost, commit and deletion callbacks and
 * cannot override the change handlers.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

public abstract class AbstractCICommandSimpleListener implements CICommandListener {

	@Override
	public final void titleChanged(CICommandData baseData, String newValue, Object sourceMaybeNull) {}

	@Override
	public final void typeChanged(CICommandData baseData, String newValue, Object sourceMaybeNull) {}

	@Override
	public final void descriptionChanged(CICommandData baseData, String newValue, Object sourceMaybeNull) {}

	@Override
	public final void quickChanged(CICommandData baseData, String newValue, Object sourceMaybeNull) {}

}
