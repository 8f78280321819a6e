/*
 * Canvas callbacks for whole-data changes, rectangular region changes and rebuilds to a new size.
 * Here z is an int and each change also carries an isPalette flag.
 */
package org.syrabex.gamecom.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface JCanvasListener
{
	public ListenerOption canvasDataChanged(
		int z, boolean isPalette, JCanvasEventSource source);
	public ListenerOption canvasRegionChanged(
		int x, int y, int width, int height, int z,
		boolean isPalette, JCanvasEventSource source);
	public ListenerOption canvasRebuilt(
		int width, int height, int z, JCanvasEventSource source);
}
