/*
 * Gives CodeTransferBlockListener implementations final, empty handlers for block-code and colour
 * changes, and because they are final, subclasses cannot override them.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

public abstract class AbstractCodeTransferBlockSimpleListener implements CodeTransferBlockListener {

	@Override
	public final void blockCodeChanged(CodeTransferBlockData baseData, String newValue, Object sourceMaybeNull) {}

	@Override
	public final void colourChanged(CodeTransferBlockData baseData, String newValue, Object sourceMaybeNull) {}

}
