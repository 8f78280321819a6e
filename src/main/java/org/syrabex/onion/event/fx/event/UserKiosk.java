package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.UserEventSource;
import org.syrabex.onion.event.fx.listeners.UserListener;
import org.syrabex.solar.general.Debug;

/**
 * A broadcast system for user listeners.
 * The listeners form a linked list starting from their location in the holding object.
 */
public final class UserKiosk {
	
	/**
	 * Newest entry of the chain; null when empty. Older entries are reached through getPrevious().
	 */
	private UserListenerList listeners_;
	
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
	public final boolean containsListener(final UserListener listener) {
		// Matches by identity (==), newest first.
		for (UserListenerList current = listeners_; current != null; current = current.getPrevious()) {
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
	public final UserKioskAccess addListener(final UserListener listener, final boolean isWeakReference) {
		// A repeat add only prints a debug line, so each live listener appears once in the chain.
		if (containsListener(listener)) {
			Debug.println(new Object[]{"Kiosk already contains listener:", listener});
		} else {
			listeners_ = new UserListenerList(listener, isWeakReference, listeners_);
		}
		// Returned even for a repeat add. Its source is null, so firing through it hands listeners
		// a null source.
		return new UserKioskAccess(this, listener, null);
	}
	
	/**
	 * Remove a listener from this kiosk.
	 * @param listener The listener to remove.
	 */
	public final void removeListener(final UserListener listener) {
		// Stored because the newest entry may be the one removed.
		listeners_ = UserListenerList.doGetRemoved(listeners_, listener);
	}
	
	/**
	 * Make an access interface with the given settings.
	 * @param toExclude The listener to exclude from updates.
	 * @param normalSource The concrete type of {@link org.syrabex.onion.event.fx.listeners.UserEventSource} implementation for this kiosk (to save refection type intricacies).
	 * @return An access interface that always excludes this listener and uses this normal source implementation.
	 */
	public final UserKioskAccess createAccess(final UserListener toExclude, final UserEventSource normalSource) {
		return new UserKioskAccess(this, toExclude, normalSource);
	}
	
	/**
	 * Broadcast a userLostFX event to listeners, except the listener given.
	 * @param callerListenerToExclude The listener that raised the event.
	 * @param source The concrete type of {@link org.syrabex.onion.event.fx.listeners.UserEventSource} implementation for this kiosk (to save refection type intricacies).
	 */
	public final void fireUserLostFXWithExclude(final UserListener callerListenerToExclude, final UserEventSource source) {
		// Reassigned because collected listeners and listeners asking to be dropped are unlinked
		// during the broadcast, possibly including the newest.
		storeAfterFire(listeners_, UserListenerList.doFireUserLostFXWithExclude(listeners_, callerListenerToExclude, source));
	}
	
	/**
	 * Broadcast a userLostFX event to listeners.
	 * @param source The concrete type of {@link org.syrabex.onion.event.fx.listeners.UserEventSource} implementation for this kiosk (to save refection type intricacies).
	 */
	public final void fireUserLostFX(final UserEventSource source) {
		// Same as the excluding broadcast, with nothing excluded.
		storeAfterFire(listeners_, UserListenerList.doFireUserLostFX(listeners_, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(final UserListenerList start, final UserListenerList end) {
		if (listeners_ == start) {
			listeners_ = end;
		}
	}
}
