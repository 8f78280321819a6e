/*
 * Callback contract through which a PixelEditPrefsData reports commits, loss of its single
 * reference, deletion and a change to each of its nine settings, passing itself as the source
 * together with a context object.
 */
package org.syrabex.glitter.walnut.prefs.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PixelEditPrefsListener
{
	/**
	 * The commit and single-ref-lost callbacks return a ListenerOption to the notifier, unlike the
	 * deletion and change callbacks, which return nothing.
	 */
	ListenerOption pixelEditPrefsCommitPerformed(PixelEditPrefsData source, Object context);
	
	ListenerOption pixelEditPrefsSingleRefLost(PixelEditPrefsData source, Object context);

	void pixelEditPrefsDeleted(PixelEditPrefsData source, Object context);
	
	void guideWidthChanged(PixelEditPrefsData source, int value, Object context);

	void guideHeightChanged(PixelEditPrefsData source, int value, Object context);

	void guideVisibleChanged(PixelEditPrefsData source, boolean value, Object context);

	void originVisibleChanged(PixelEditPrefsData source, boolean value, Object context);

	void snapWidthChanged(PixelEditPrefsData source, int value, Object context);

	void snapHeightChanged(PixelEditPrefsData source, int value, Object context);

	void angleSnapChanged(PixelEditPrefsData source, int value, Object context);

	void snapActiveChanged(PixelEditPrefsData source, boolean value, Object context);

	void lineSmoothingMaxDistanceChanged(PixelEditPrefsData source, double valueBeforeUpdate,
		Object context);
}
