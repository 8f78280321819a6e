/*
 * Pairs a point kiosk with a listener to skip and a fixed event source, so position changes can be
 * fired with just the new x and y. The kiosk's addListener returns one that skips the added
 * listener and has a null source.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.OPointEventSource;
import org.syrabex.onion.event.fx.listeners.OPointListener;

public final class OPointKioskAccess
{
	private final OPointKiosk base_;
	private final OPointListener toExclude_;
	private final OPointEventSource normSource_;
	public OPointKioskAccess(final OPointKiosk base, final OPointListener toExclude, final OPointEventSource normSource)
	{ super(); base_ = base; toExclude_ = toExclude; normSource_ = normSource; }
	
	public final void firePositionChanged(final double newX, final double newY)
	{ base_.firePositionChangedWithExclude(newX, newY, toExclude_, normSource_); }
}
