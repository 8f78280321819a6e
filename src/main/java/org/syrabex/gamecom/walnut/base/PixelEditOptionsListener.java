package org.syrabex.gamecom.walnut.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Callbacks for one PixelEditOptionsData instance. A commit and the loss of its single reference
 * return a ListenerOption, and deletion returns nothing. Each of the six fields has its own change
 * callback, which carries the new value in that field's type: a String name, a boolean flag, a
 * double main zoom, and int values for the pixel zoom level and center. Every callback also
 * receives an opaque userData object.
 */
public interface PixelEditOptionsListener {
	ListenerOption pixelEditOptionsCommitPerformed(PixelEditOptionsData pixelEditOptions, Object userData);
	ListenerOption pixelEditOptionsSingleRefLost(PixelEditOptionsData pixelEditOptions, Object userData);
	void pixelEditOptionsDeleted(PixelEditOptionsData pixelEditOptions, Object userData);
	void objectNameChanged(PixelEditOptionsData pixelEditOptions, String newObjectName, Object userData);
	void isStructuredDrawChanged(PixelEditOptionsData pixelEditOptions, boolean newIsStructuredDraw, Object userData);
	void mainZoomChanged(PixelEditOptionsData pixelEditOptions, double newMainZoom, Object userData);
	void pixelZoomLevelChanged(PixelEditOptionsData pixelEditOptions, int newPixelZoomLevel, Object userData);
	void pixelZoomCenterXChanged(PixelEditOptionsData pixelEditOptions, int newPixelZoomCenterX, Object userData);
	void pixelZoomCenterYChanged(PixelEditOptionsData pixelEditOptions, int newPixelZoomCenterY, Object userData);
}
