/*
 * Callbacks from a polygon editor for rotation, centre, combined size, width-only and height-only
 * changes, and a stamp request. Every callback returns a ListenerOption and receives the
 * PolygonEditEventSource.
 */
package org.syrabex.gamecom.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PolygonEditListener
{
	public ListenerOption rotationChangedFX(
		double rotation, PolygonEditEventSource source);
	public ListenerOption centerChangedFX(
		double centerX, double centerY, PolygonEditEventSource source);
	public ListenerOption sizeChangedFX(
		double width, double height, PolygonEditEventSource source);
	public ListenerOption widthChangedFX(
		double width, PolygonEditEventSource source);
	public ListenerOption heightChangedFX(
		double height, PolygonEditEventSource source);
	public ListenerOption requestedStampFX(
		PolygonEditEventSource source);
}
