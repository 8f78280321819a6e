/*
 * Gives CISpecificListener implementations a final, empty valueChanged handler that subclasses
 * cannot override.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

public abstract class AbstractCISpecificSimpleListener implements CISpecificListener {

	@Override
	public final void valueChanged(CISpecificData baseData, String newValue, Object sourceMaybeNull) {}

}
