/*
 * Declares the callbacks for a Z pixel edit options data object: a commit, the loss of its single
 * reference, its deletion, and a change to each of seven properties. Each callback receives the
 * data object, the new value where there is one, and a source that may be null.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface ZPixelEditOptionsListener {

	/**
	 * Only this callback and the single-reference-lost one return a ListenerOption to the caller;
	 * all the others return nothing.
	 */
	ListenerOption zPixelEditOptionsCommitPerformed(ZPixelEditOptionsData baseData, Object sourceMaybeNull);

	ListenerOption zPixelEditOptionsSingleRefLost(ZPixelEditOptionsData baseData, Object sourceMaybeNull);

	void zPixelEditOptionsDeleted(ZPixelEditOptionsData baseData, Object sourceMaybeNull);

	void currentModeChanged(ZPixelEditOptionsData baseData, String newValue, Object sourceMaybeNull);

	void modeSubTypeChanged(ZPixelEditOptionsData baseData, String newValue, Object sourceMaybeNull);

	void isStructuredDrawChanged(ZPixelEditOptionsData baseData, boolean newValue, Object sourceMaybeNull);

	void mainZoomChanged(ZPixelEditOptionsData baseData, double newValue, Object sourceMaybeNull);

	void pixelZoomLevelChanged(ZPixelEditOptionsData baseData, int newValue, Object sourceMaybeNull);

	void pixelZoomCenterXChanged(ZPixelEditOptionsData baseData, int newValue, Object sourceMaybeNull);

	void pixelZoomCenterYChanged(ZPixelEditOptionsData baseData, int newValue, Object sourceMaybeNull);
}
