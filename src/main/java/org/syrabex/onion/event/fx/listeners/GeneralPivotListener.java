/*
 * Callback that receives a pivot's position, angle theta and separate x and y scales together in
 * one call.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface GeneralPivotListener
{
	public ListenerOption valuesChanged(final double x, final double y, final double theta, final double scaleX, final double scaleY, final GeneralPivotEventSource source);
}
