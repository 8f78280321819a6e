/*
 * Callbacks from a line editor: one full update with endpoints, centre, rotation and length, plus
 * single-value change events and a stamp request.
 */
package org.syrabex.gamecom.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface LineEditListener
{
	/**
	 * Carries every line value at once, unlike the single-value callbacks below.
	 */
	public ListenerOption valuesUpdateFX(
		double startX, double startY, double endX, double endY,
		double centerX, double centerY,
		double rotation, double length, LineEditEventSource source);
	public ListenerOption centerChangedFX(
		double centerX, double centerY, LineEditEventSource source);
	public ListenerOption rotationChangedFX(
		double rotation, LineEditEventSource source);
	public ListenerOption lengthChangedFX(
		double length, LineEditEventSource source);
	public ListenerOption requestedStampFX(LineEditEventSource source);
}
