/*
 * Callback that receives both endpoints of a two-point source together with the diff and mid x and
 * y values it passes.
 */
package org.syrabex.onion.event.fx.listeners;

import org.syrabex.walnutx.runtime.base.ListenerOption;

public interface TwoPointListener
{
	public ListenerOption valuesChangedFX(final double x1, final double y1, final double x2, final double y2, final double diffX, final double diffY, final double midX, final double midY, final TwoPointEventSource source);
}
