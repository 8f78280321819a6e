/*
 * Declares the callbacks for a frame pixel edit options data object: a commit, the loss of its
 * single reference, its deletion, and a change to each of seven properties. Each callback receives
 * the data object, the new value where there is one, and a source that may be null.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FramePixelEditOptionsListener {

	/**
	 * Only this callback and the single-reference-lost one return a ListenerOption to the caller;
	 * all the others return nothing.
	 */
	ListenerOption framePixelEditOptionsCommitPerformed(FramePixelEditOptionsData baseData, Object sourceMaybeNull);

	ListenerOption framePixelEditOptionsSingleRefLost(FramePixelEditOptionsData baseData, Object sourceMaybeNull);

	void framePixelEditOptionsDeleted(FramePixelEditOptionsData baseData, Object sourceMaybeNull);

	void currentModeChanged(FramePixelEditOptionsData baseData, String newValue, Object sourceMaybeNull);

	void modeSubTypeChanged(FramePixelEditOptionsData baseData, String newValue, Object sourceMaybeNull);

	void isStructuredDrawChanged(FramePixelEditOptionsData baseData, boolean newValue, Object sourceMaybeNull);

	void mainZoomChanged(FramePixelEditOptionsData baseData, double newValue, Object sourceMaybeNull);

	void pixelZoomLevelChanged(FramePixelEditOptionsData baseData, int newValue, Object sourceMaybeNull);

	void pixelZoomCenterXChanged(FramePixelEditOptionsData baseData, int newValue, Object sourceMaybeNull);

	void pixelZoomCenterYChanged(FramePixelEditOptionsData baseData, int newValue, Object sourceMaybeNull);
}
