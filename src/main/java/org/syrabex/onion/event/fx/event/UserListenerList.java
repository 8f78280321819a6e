package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.UserEventSource;
import org.syrabex.onion.event.fx.listeners.UserListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
 * A linked list for user listeners.
 * Designed for internal use of the kiosk only.
 */
public final class UserListenerList {
	
	/**
	 * Strong or weak holder; a weak listener reads back as null after collection.
	 */
	private final ReferenceTool<UserListener> l_;
	private UserListenerList previous_;
	private UserListenerList next_;
	
	/**
	 * Made for kiosk.
	 */
	public UserListenerList(final UserListener l, final boolean isWeakReference, final UserListenerList previous) {
		// previous must be the current newest entry, because its next_ is overwritten.
		l_ = new ReferenceTool<UserListener>(l, isWeakReference);
		if (previous != null) {
			previous.next_ = this;
		}
		previous_ = previous;
	}
	
	public final UserListenerList getPrevious() {
		return previous_;
	}
	
	/**
	 * Remove this list item.
	 * @return The previous listener, or null if this was the first one.
	 */
	public final UserListenerList remove() {
		// Splices both neighbours so walks in either direction skip this entry.
		if (previous_ != null) {
			previous_.next_ = next_;
		}
		if (next_ != null) {
			next_.previous_ = previous_;
		}
		// Read before the links are cleared below.
		final UserListenerList oldPrevious = previous_;
		next_ = null;
		previous_ = null;
		return oldPrevious;
	}
	
	/**
	 * Recursive search.
	 * Is there a listener with this reference in the list?
	 * @param query The listener to search for in this list.
	 * @return True if one is found.
	 */
	public final boolean isListContains(final UserListener query) {
		// Recursion depth equals the number of older entries.
		final UserListener l = l_.get();
		if (l == query) {
			return true;
		}
		if (previous_ != null) {
			return previous_.isListContains(query);
		}
		return false;
	}

	public final boolean isMatching(final UserListener query) {
		final UserListener l = l_.get();
		if (query == l) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removes only the newest entry holding toRemove and returns the new list end from here. A
	 * collected entry is dropped only when it is the oldest.
	 */
	public final UserListenerList getRemoved(final UserListener toRemove) {
		final UserListener l = l_.get();
		if (l == null) {
			if (previous_ == null) {
				return null;
			} else {
				previous_ = previous_.getRemoved(toRemove);
			}
		} else if (l == toRemove) {
			if (previous_ != null) {
				// The newer entry's previous_ is fixed by its own assignment of the returned
				// value.
				previous_.next_ = next_;
			}
			return previous_;
		} else if (previous_ != null) {
			previous_ = previous_.getRemoved(toRemove);
		}
		return this;
	}
	
	public static final UserListenerList doGetRemoved(final UserListenerList list, final UserListener toRemove) {
		if (list == null) {
			return null;
		}
		return list.getRemoved(toRemove);
	}
	
	public static final UserListenerList doFireUserLostFX(UserListenerList listEnd, final UserEventSource source) {
		return doFireUserLostFXWithExclude(listEnd, null, source);
	}
	
	/**
	 * Notifies newest to oldest. When the end itself is dropped, the end moves to its previous
	 * entry, so consecutive dropped entries at the end are all handled.
	 */
	public static final UserListenerList doFireUserLostFXWithExclude(UserListenerList listEnd, final UserListener callerListenerToExclude, final UserEventSource source) {
		UserListenerList current = listEnd;
		while (current != null) {
			// remove() clears the link, so take the next item first
			final UserListenerList previous = current.getPrevious();
			final boolean keep = current.fireUserLostFX(callerListenerToExclude, source);
			if (!keep) {
				if (current == listEnd) {
					listEnd = current.remove();
				} else {
					current.remove();
				}
			}
			
			current = previous;
		}
		return listEnd;
	}
	
	/**
	 * Send a userLostFX event to this listener, unless it is the listener given.
	 * 
	 * 
	 * @param callerListenerToExclude The listener that raised the event.
	 * @param source The concrete type of {@link org.syrabex.onion.event.fx.listeners.UserEventSource} implementation for this kiosk (to save refection type intricacies).
	 * @return True if this listener has not been GC collected, and it is either the caller which raised the event or the listener says to keep this listener.
	 * False if this listener has been GC, or the listener says to remove.
	 */
	public final boolean fireUserLostFX(final UserListener callerListenerToExclude, final UserEventSource source) {
		final UserListener l = l_.get();
		if (l == null) {
			// A collected listener is unlinked by the caller.
			return false;
		} else if (l == callerListenerToExclude) {
			// The excluded listener is kept without being called.
			return true;
		}
		final ListenerOption option = l.userLostFX(source);
		// A null option counts as keep.
		if (option == null || option.isShouldKeep()) {
			return true;
		}
		return false;
	}
	
}
