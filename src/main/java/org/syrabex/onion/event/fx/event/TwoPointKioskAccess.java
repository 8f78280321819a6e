package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.TwoPointEventSource;
import org.syrabex.onion.event.fx.listeners.TwoPointListener;

/**
 * An access interface for a two point kiosk.
 * Use this to provide access to a two point kiosk with "automatic" exclude and source settings.
 */
public final class TwoPointKioskAccess {

	/**
	 * Each access only forwards to this kiosk, so broadcasts through any access act on the kiosk's
	 * one shared chain.
	 */
	private final TwoPointKiosk base_;
	/**
	 * Compared by identity. Null excludes no one, because no live entry holds null.
	 */
	private final TwoPointListener toExclude_;
	/**
	 * Handed to listeners unchanged as the event source. Accesses made by addListener carry null
	 * here.
	 */
	private final TwoPointEventSource normSource_;
	
	/**
	 * Made for TwoPointKiosk.
	 */
	public TwoPointKioskAccess(final TwoPointKiosk base, final TwoPointListener toExclude, final TwoPointEventSource normSource) {
		base_ = base;
		toExclude_ = toExclude;
		normSource_ = normSource;
	}
	
	/**
	 * Broadcast a valuesChangedFX event to listeners, except the listener this access excludes.
	 * @param newX1 The new x1 value.
	 * @param newY1 The new y1 value.
	 * @param newX2 The new x2 value.
	 * @param newY2 The new y2 value.
	 * @param newCenterX The new center x value.
	 * @param newCenterY The new center y value.
	 * @param newRotation The new rotation value.
	 * @param newLength The new distance value.
	 */
	public final void fireValuesChangedFX(final double newX1, final double newY1, final double newX2, final double newY2, final double newCenterX, final double newCenterY, final double newRotation, final double newLength) {
		// The kiosk stores the pruned list end, so entries dropped during this call stay dropped
		// for later broadcasts.
		base_.fireValuesChangedFXWithExclude(newX1, newY1, newX2, newY2, newCenterX, newCenterY, newRotation, newLength, toExclude_, normSource_);
	}
	
}
