/*
 * Callback fired when a polygon peer source reports that its real points changed.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface PolygonPeerListener
{
	public ListenerOption realPointsChanged(final PolygonPeerEventSource source);
}
