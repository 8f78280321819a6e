/*
 * Gives SubCodeBlockInputListener implementations a final, empty indexChanged handler that
 * subclasses cannot override.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

public abstract class AbstractSubCodeBlockInputSimpleListener implements SubCodeBlockInputListener {

	@Override
	public final void indexChanged(SubCodeBlockInputData baseData, int newValue, Object sourceMaybeNull) {}

}
