package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource;
import org.syrabex.onion.event.fx.listeners.WorldBoundsListener;

/**
 * An access interface for a world bounds kiosk.
 * Use this to provide access to a world bounds kiosk with "automatic" exclude and source settings.
 */
public final class WorldBoundsKioskAccess {

	/**
	 * Every access forwards to this one kiosk, so they all share its chain.
	 */
	private final WorldBoundsKiosk base_;
	/**
	 * Compared by identity; null excludes no one.
	 */
	private final WorldBoundsListener toExclude_;
	/**
	 * Passed on unchanged as the source, and null for accesses made by addListener.
	 */
	private final WorldBoundsEventSource normSource_;
	
	/**
	 * Made for WorldBoundsKiosk.
	 */
	public WorldBoundsKioskAccess(final WorldBoundsKiosk base, final WorldBoundsListener toExclude, final WorldBoundsEventSource normSource) {
		base_ = base;
		toExclude_ = toExclude;
		normSource_ = normSource;
	}
	
	/**
	 * Broadcast a boundsChangedFX event to listeners, except the listener this access excludes.
	 * @param worldX The new worldX value.
	 * @param worldY The new worldY value.
	 * @param worldWidth The new worldWidth value.
	 * @param worldHeight The new worldHeight value.
	 */
	public final void fireBoundsChangedFX(final double worldX, final double worldY, final double worldWidth, final double worldHeight) {
		// The kiosk stores the pruned end, so removals made during this call persist.
		base_.fireBoundsChangedFXWithExclude(worldX, worldY, worldWidth, worldHeight, toExclude_, normSource_);
	}
	
}
