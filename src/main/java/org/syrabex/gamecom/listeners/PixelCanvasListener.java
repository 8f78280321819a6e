/*
 * Pixel canvas callbacks for data, region and rebuild changes. Unlike JCanvasListener, z here is a
 * boolean and no palette flag is passed.
 */
package org.syrabex.gamecom.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PixelCanvasListener
{
	public ListenerOption canvasDataChanged(
		boolean z, PixelCanvasEventSource source);
	public ListenerOption canvasRegionChanged(
		int x, int y, int width, int height, boolean z,
		PixelCanvasEventSource source);
	public ListenerOption canvasRebuilt(
		int width, int height, PixelCanvasEventSource source);
}
