/*
 * Gives CIBlockListener implementations final, empty handlers for block-name and colour changes,
 * so subclasses supply only the lifecycle callbacks.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

public abstract class AbstractCIBlockSimpleListener implements CIBlockListener {

	@Override
	public final void blockNameChanged(CIBlockData baseData, String newValue, Object sourceMaybeNull) {}

	@Override
	public final void colourChanged(CIBlockData baseData, String newValue, Object sourceMaybeNull) {}

}
