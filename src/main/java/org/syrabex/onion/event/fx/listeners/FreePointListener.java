/*
 * Callback that receives a free point's new x and y coordinates from its source.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface FreePointListener
{
	public ListenerOption positionChanged(final double newX, final double newY, final FreePointEventSource source);
}
