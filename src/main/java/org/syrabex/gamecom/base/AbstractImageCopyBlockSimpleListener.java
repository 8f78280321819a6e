/*
 * Gives image-copy-block listeners final, empty handlers for the id, middle X, middle Y and pixel
 * density changes. Subclasses cannot override these and supply only the commit, single-ref-lost
 * and deleted callbacks.
 */
package org.syrabex.gamecom.base;

public abstract class AbstractImageCopyBlockSimpleListener implements
		ImageCopyBlockListener {
	
	@Override
	public final void idChanged(ImageCopyBlockData baseData,
			String newValue, Object sourceMaybeNull) {
	}
	
	@Override
	public final void middleXChanged(ImageCopyBlockData baseData,
			double newValue, Object sourceMaybeNull) {
	}
	
	@Override
	public final void middleYChanged(ImageCopyBlockData baseData,
			double newValue, Object sourceMaybeNull) {
	}
	
	@Override
	public final void pixelDensityChanged(ImageCopyBlockData baseData,
			int newValue, Object sourceMaybeNull) {
	}
	
}
