/*
 * Turns fileNameChanged into a final no-op that subclasses of this FileListener base cannot
 * override.
 */
package org.syrabex.glitter.walnut.project.base;

public abstract class AbstractFileSimpleListener implements FileListener {

	@Override
	public final void fileNameChanged(FileData baseData, String newValue, Object eSourceMaybeNull) {
	}

}
