/*
 * Binds one JCanvasKiosk to a fixed listener to skip and a fixed event source, so callers pass
 * only the event data; each of the three methods forwards to the kiosk's WithExclude variant of
 * the same event.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.JCanvasEventSource;
import org.syrabex.gamecom.listeners.JCanvasListener;

public final class JCanvasKioskAccess {
//------------------------------------------------------------------------------
	private final JCanvasKiosk base_;
	private final JCanvasListener toExclude_;
	private final JCanvasEventSource normSource_;
//------------------------------------------------------------------------------
	public JCanvasKioskAccess(JCanvasKiosk kiosk, JCanvasListener toExclude, JCanvasEventSource normSource) {
		base_ = kiosk;
		toExclude_ = toExclude;
		normSource_ = normSource;
	}
//------------------------------------------------------------------------------
	public final void fireCanvasDataChanged(int pixelResolution, boolean isPreview) {
		// The skipped listener stays registered; it is just not called for fires made through this
		// access.
		base_.fireCanvasDataChangedWithExclude(pixelResolution, isPreview, toExclude_, normSource_);
	}
//------------------------------------------------------------------------------
	public final void fireCanvasRegionChanged(int x, int y, int width, int height, int pixelResolution, boolean isPreview) {
		// The rectangle values reach the listeners unchanged, in the same order.
		base_.fireCanvasRegionChangedWithExclude(x, y, width, height, pixelResolution, isPreview, toExclude_, normSource_);
	}
//------------------------------------------------------------------------------
	public final void fireCanvasRebuilt(int newWidth, int newHeight, int pixelResolution) {
		// A null normSource, as addListener supplies, is passed on to listeners as the event
		// source.
		base_.fireCanvasRebuiltWithExclude(newWidth, newHeight, pixelResolution, toExclude_, normSource_);
	}
//------------------------------------------------------------------------------
}
