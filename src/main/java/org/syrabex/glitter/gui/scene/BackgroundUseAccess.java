/*
 * Interface with a kiosk getter, a background image request that may return null, and a release
 * call.
 */
package org.syrabex.glitter.gui.scene;

import org.syrabex.glitter.assets.PlacedImage;
import org.syrabex.glitter.walnut.event.event.BackgroundUseKiosk;

public interface BackgroundUseAccess {
	public BackgroundUseKiosk getKiosk();
	public void accessNoLongerUsed();
	public PlacedImage requestBackgroundImageMaybeNull();
}
