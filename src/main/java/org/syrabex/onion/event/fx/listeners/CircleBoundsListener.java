/*
 * Callback that receives a circle's new centre coordinates and radius from its source, and returns
 * a ListenerOption.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface CircleBoundsListener
{
	public ListenerOption boundsChangedFX(final double newCentreX, final double newCentreY, final double newRadius, final CircleBoundsEventSource source);
}
