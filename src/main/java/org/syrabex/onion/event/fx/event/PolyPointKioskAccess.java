/*
 * Binds a poly point kiosk to one listener to skip and one event source. It offers both of the
 * kiosk's events, position change and point deletion, with those two values filled in.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.PolyPointEventSource;
import org.syrabex.onion.event.fx.listeners.PolyPointListener;

public final class PolyPointKioskAccess
{
	private final PolyPointKiosk base_;
	private final PolyPointListener toExclude_;
	private final PolyPointEventSource normSource_;
	/**
	 * Either value may be null. A null exclude means every live listener is called, and
	 * addListener passes a null source.
	 */
	public PolyPointKioskAccess(final PolyPointKiosk base, final PolyPointListener toExclude, final PolyPointEventSource normSource)
	{ super(); base_ = base; toExclude_ = toExclude; normSource_ = normSource; }
	
	/* position changed */
	public final void firePositionChanged(final double newX, final double newY)
	{ base_.firePositionChangedWithExclude(newX, newY, toExclude_, normSource_); }
	
	/* point deleted */
	public final void firePointDeleted()
	{ base_.firePointDeletedWithExclude(toExclude_, normSource_); }
}
