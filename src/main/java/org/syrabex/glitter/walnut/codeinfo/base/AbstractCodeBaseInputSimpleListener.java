/*
 * Gives CodeBaseInputListener implementations final, empty handlers for index and value changes,
 * and because they are final, subclasses cannot override them.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

public abstract class AbstractCodeBaseInputSimpleListener implements CodeBaseInputListener {

	@Override
	public final void indexChanged(CodeBaseInputData baseData, int newValue, Object sourceMaybeNull) {}

	@Override
	public final void valueChanged(CodeBaseInputData baseData, String newValue, Object sourceMaybeNull) {}

}
