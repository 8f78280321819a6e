/*
 * Declares the callbacks for one image-copy block: its commit, the loss of its single reference
 * and its deletion, plus one callback per field change carrying the new value. Each call passes
 * the block and a source object that may be null, and the commit and ref-lost callbacks answer
 * with a ListenerOption.
 */
package org.syrabex.gamecom.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface ImageCopyBlockListener {
	
	public ListenerOption imageCopyBlockCommitPerformed(ImageCopyBlockData baseData, Object sourceMaybeNull);
	public ListenerOption imageCopyBlockSingleRefLost(ImageCopyBlockData baseData, Object sourceMaybeNull);
	
	public void imageCopyBlockDeleted(ImageCopyBlockData baseData, Object sourceMaybeNull);
	
	public void idChanged(ImageCopyBlockData baseData,
			String newValue, Object sourceMaybeNull);
	
	public void middleXChanged(ImageCopyBlockData baseData,
			double newValue, Object sourceMaybeNull);
	
	public void middleYChanged(ImageCopyBlockData baseData,
			double newValue, Object sourceMaybeNull);
	
	public void pixelDensityChanged(ImageCopyBlockData baseData,
			int newValue, Object sourceMaybeNull);
}
