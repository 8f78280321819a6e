package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.TwoPointEventSource;
import org.syrabex.onion.event.fx.listeners.TwoPointListener;
import org.syrabex.solar.general.Debug;

/**
 * A broadcast system for two point listeners.
 * The listeners form a linked list starting from their location in the holding object.
 */
public final class TwoPointKiosk {
	
	/**
	 * Newest entry of the chain; older entries are reached through getPrevious(). Null means the
	 * kiosk has no listeners.
	 */
	private TwoPointListenerList listeners_;
	
	/**
	 * Clear all listeners.
	 */
	public final void clearListeners() {
		// Drops the whole chain at once. The entries' own links are left as they are.
		listeners_ = null;
	}
	
	/**
	 * Check if this kiosk already contains the given listener
	 * @param listener The listener to search for.
	 * @return True if the listener is in this kiosk, otherwise false.
	 */
	public final boolean containsListener(final TwoPointListener listener) {
		// Walks from newest to oldest and compares by identity (==), not equals().
		for (TwoPointListenerList current = listeners_; current != null; current = current.getPrevious()) {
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
	public final TwoPointKioskAccess addListener(final TwoPointListener listener, final boolean isWeakReference) {
		// A listener already present is not added again, so the chain holds each live listener at
		// most once. A repeat add only prints a debug line.
		if (containsListener(listener)) {
			Debug.println(new Object[]{"Kiosk already contains listener:", listener});
		} else {
			// The new entry becomes the newest, so it is notified first on each broadcast.
			listeners_ = new TwoPointListenerList(listener, isWeakReference, listeners_);
		}
		// An access is returned even when the listener was already present. Its source is null, so
		// firing through it passes a null source to listeners.
		return new TwoPointKioskAccess(this, listener, null);
	}
	
	/**
	 * Remove a listener from this kiosk.
	 * @param listener The listener to remove.
	 */
	public final void removeListener(final TwoPointListener listener) {
		// The newest entry may be the one removed, so the returned list end must be stored.
		listeners_ = TwoPointListenerList.doGetRemoved(listeners_, listener);
	}
	
	/**
	 * Make an access interface with the given settings.
	 * @param toExclude The listener to exclude from updates.
	 * @param normalSource The concrete type of {@link org.syrabex.onion.event.fx.listeners.TwoPointEventSource} implementation for this kiosk (to save refection type intricacies).
	 * @return An access interface that always excludes this listener and uses this normal source implementation.
	 */
	public final TwoPointKioskAccess createAccess(final TwoPointListener toExclude, final TwoPointEventSource normalSource) {
		return new TwoPointKioskAccess(this, toExclude, normalSource);
	}
	
	/**
	 * Broadcast a valuesChangedFX event to listeners, except the listener given.
	 * @param newX1 The new x1 value.
	 * @param newY1 The new y1 value.
	 * @param newX2 The new x2 value.
	 * @param newY2 The new y2 value.
	 * @param newCenterX The new center x value.
	 * @param newCenterY The new center y value.
	 * @param newRotation The new rotation value.
	 * @param newLength The new distance value.
	 * @param callerListenerToExclude The listener that raised the event.
	 * @param source The concrete type of {@link org.syrabex.onion.event.fx.listeners.TwoPointEventSource} implementation for this kiosk (to save refection type intricacies).
	 */
	public final void fireValuesChangedFXWithExclude(final double newX1, final double newY1, final double newX2, final double newY2, final double newCenterX, final double newCenterY, final double newRotation, final double newLength, final TwoPointListener callerListenerToExclude, final TwoPointEventSource source) {
		// Reassigned because entries whose listener was collected, or whose listener asked to be
		// dropped, are unlinked during the broadcast. That can include the newest entry.
		storeAfterFire(listeners_, TwoPointListenerList.doFireValuesChangedFXWithExclude(listeners_, newX1, newY1, newX2, newY2, newCenterX, newCenterY, newRotation, newLength, callerListenerToExclude, source));
	}
	
	/**
	 * Broadcast a valuesChangedFX event to listeners.
	 * @param newX1 The new x1 value.
	 * @param newY1 The new y1 value.
	 * @param newX2 The new x2 value.
	 * @param newY2 The new y2 value.
	 * @param newCenterX The new center x value.
	 * @param newCenterY The new center y value.
	 * @param newRotation The new rotation value.
	 * @param newLength The new distance value.
	 * @param source The concrete type of {@link org.syrabex.onion.event.fx.listeners.TwoPointEventSource} implementation for this kiosk (to save refection type intricacies).
	 */
	public final void fireValuesChangedFX(final double newX1, final double newY1, final double newX2, final double newY2, final double newCenterX, final double newCenterY, final double newRotation, final double newLength, final TwoPointEventSource source) {
		// Same as the excluding broadcast, with nothing excluded.
		storeAfterFire(listeners_, TwoPointListenerList.doFireValuesChangedFX(listeners_, newX1, newY1, newX2, newY2, newCenterX, newCenterY, newRotation, newLength, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(final TwoPointListenerList start, final TwoPointListenerList end) {
		if (listeners_ == start) {
			listeners_ = end;
		}
	}
}
