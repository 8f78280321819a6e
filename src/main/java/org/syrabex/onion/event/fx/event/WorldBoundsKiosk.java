package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource;
import org.syrabex.onion.event.fx.listeners.WorldBoundsListener;
import org.syrabex.solar.general.Debug;

/**
 * A broadcast system for world bounds listeners.
 * The listeners form a linked list starting from their location in the holding object.
 */
public final class WorldBoundsKiosk {
	
	/**
	 * Newest entry of the chain; null when empty. Older entries are reached through getPrevious().
	 */
	private WorldBoundsListenerList listeners_;
	
	/**
	 * Clear all listeners.
	 */
	public final void clearListeners() {
		listeners_ = null;
	}
	
	/**
	 * Check if this kiosk already contains the given listener
	 * @param listener The listener to search for.
	 * @return True if the listener is in this kiosk, otherwise false.
	 */
	public final boolean containsListener(final WorldBoundsListener listener) {
		// Matches by identity (==), walking newest to oldest.
		for (WorldBoundsListenerList current = listeners_; current != null; current = current.getPrevious()) {
			if (current.isMatching(listener)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Add a listener to this kiosk.
	 * @param listener The listener to add.
	 * @param isWeakReference True if the listener should only use a weak reference.
	 * @return An access interface that always excludes this listener.
	 */
	public final WorldBoundsKioskAccess addListener(final WorldBoundsListener listener, final boolean isWeakReference) {
		// A repeat add only prints a debug line, so each live listener appears once in the chain
		// and is notified once per broadcast.
		if (containsListener(listener)) {
			Debug.println(new Object[]{"Kiosk already contains listener:", listener});
		} else {
			// The new entry becomes the newest and is notified first.
			listeners_ = new WorldBoundsListenerList(listener, isWeakReference, listeners_);
		}
		// Returned even for a repeat add. Its source is null, so firing through it gives listeners
		// a null source.
		return new WorldBoundsKioskAccess(this, listener, null);
	}
	
	/**
	 * Remove a listener from this kiosk.
	 * @param listener The listener to remove.
	 */
	public final void removeListener(final WorldBoundsListener listener) {
		// Stored because the removed entry may be the newest.
		listeners_ = WorldBoundsListenerList.doGetRemoved(listeners_, listener);
	}
	
	/**
	 * Make an access interface with the given settings.
	 * @param toExclude The listener to exclude from updates.
	 * @param normalSource The concrete type of {@link org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource} implementation for this kiosk (to save refection type intricacies).
	 * @return An access interface that always excludes this listener and uses this normal source implementation.
	 */
	public final WorldBoundsKioskAccess createAccess(final WorldBoundsListener toExclude, final WorldBoundsEventSource normalSource) {
		return new WorldBoundsKioskAccess(this, toExclude, normalSource);
	}
	
	/**
	 * Broadcast a boundsChangedFX event to listeners, except the listener given.
	 * @param worldX The new worldX value.
	 * @param worldY The new worldY value.
	 * @param worldWidth The new worldWidth value.
	 * @param worldHeight The new worldHeight value.
	 * @param callerListenerToExclude The listener that raised the event.
	 * @param source The concrete type of {@link org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource} implementation for this kiosk (to save refection type intricacies).
	 */
	public final void fireBoundsChangedFXWithExclude(final double worldX, final double worldY, final double worldWidth, final double worldHeight, final WorldBoundsListener callerListenerToExclude, final WorldBoundsEventSource source) {
		// Reassigned because collected listeners and listeners asking to be dropped are unlinked
		// during the broadcast, and the newest entry may be among them.
		storeAfterFire(listeners_, WorldBoundsListenerList.doFireBoundsChangedFXWithExclude(listeners_, worldX, worldY, worldWidth, worldHeight, callerListenerToExclude, source));
	}
	
	/**
	 * Broadcast a boundsChangedFX event to listeners.
	 * @param worldX The new worldX value.
	 * @param worldY The new worldY value.
	 * @param worldWidth The new worldWidth value.
	 * @param worldHeight The new worldHeight value.
	 * @param source The concrete type of {@link org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource} implementation for this kiosk (to save refection type intricacies).
	 */
	public final void fireBoundsChangedFX(final double worldX, final double worldY, final double worldWidth, final double worldHeight, final WorldBoundsEventSource source) {
		// Same as the excluding broadcast, with nothing excluded.
		storeAfterFire(listeners_, WorldBoundsListenerList.doFireBoundsChangedFX(listeners_, worldX, worldY, worldWidth, worldHeight, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(final WorldBoundsListenerList start, final WorldBoundsListenerList end) {
		if (listeners_ == start) {
			listeners_ = end;
		}
	}
}
