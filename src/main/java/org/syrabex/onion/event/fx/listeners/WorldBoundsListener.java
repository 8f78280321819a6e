/*
 * Callback that receives new world bounds as low and max x and y values from its source.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface WorldBoundsListener
{
	public ListenerOption boundsChangedFX(final double newLowX, final double newLowY, final double newMaxX, final double newMaxY, final WorldBoundsEventSource source);
}
