/*
 * Callbacks for a polygon point: one passes its new x and y coordinates, and one fires when the
 * point is deleted.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PolyPointListener
{
	public ListenerOption positionChanged(final double newX, final double newY, final PolyPointEventSource source);
	public ListenerOption pointDeleted(final PolyPointEventSource source);
}
