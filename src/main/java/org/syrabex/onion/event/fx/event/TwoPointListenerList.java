package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.TwoPointEventSource;
import org.syrabex.onion.event.fx.listeners.TwoPointListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
 * A linked list for two point listeners.
 * Designed for internal use of the kiosk only.
 */
public final class TwoPointListenerList {
	
	/**
	 * Holds the listener strongly or weakly. A weak one reads back as null once it has been
	 * collected.
	 */
	private final ReferenceTool<TwoPointListener> l_;
	/**
	 * Link toward older entries; null on the oldest.
	 */
	private TwoPointListenerList previous_;
	/**
	 * Link toward newer entries; null on the newest.
	 */
	private TwoPointListenerList next_;
	
	/**
	 * Made for kiosk.
	 */
	public TwoPointListenerList(final TwoPointListener l, final boolean isWeakReference, final TwoPointListenerList previous) {
		// previous must be the current newest entry, since its next_ is overwritten to point here.
		l_ = new ReferenceTool<TwoPointListener>(l, isWeakReference);
		if (previous != null) {
			previous.next_ = this;
		}
		previous_ = previous;
	}
	
	public final TwoPointListenerList getPrevious() {
		return previous_;
	}
	
	/**
	 * Remove this list item.
	 * @return The previous listener, or null if this was the first one.
	 */
	public final TwoPointListenerList remove() {
		// Splices the two neighbours together, so walks from either side skip this entry.
		if (previous_ != null) {
			previous_.next_ = next_;
		}
		if (next_ != null) {
			next_.previous_ = previous_;
		}
		final TwoPointListenerList oldPrevious = previous_;
		// Links are cleared only after oldPrevious is read, which is why callers that keep walking
		// must fetch getPrevious() beforehand.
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
	public final boolean isListContains(final TwoPointListener query) {
		// Recursion depth equals the number of older entries.
		final TwoPointListener l = l_.get();
		if (l == query) {
			return true;
		}
		if (previous_ != null) {
			return previous_.isListContains(query);
		}
		return false;
	}

	public final boolean isMatching(final TwoPointListener query) {
		final TwoPointListener l = l_.get();
		if (query == l) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removes only the newest entry holding toRemove and returns the new list end from this point;
	 * the caller stores it in its own previous_. A collected entry is dropped only when it is the
	 * oldest; otherwise it is kept and the search goes on.
	 */
	public final TwoPointListenerList getRemoved(final TwoPointListener toRemove) {
		final TwoPointListener l = l_.get();
		if (l == null) {
			if (previous_ == null) {
				return null;
			} else {
				previous_ = previous_.getRemoved(toRemove);
			}
		} else if (l == toRemove) {
			if (previous_ != null) {
				// Only next_ is fixed here. The newer entry's previous_ is fixed when it assigns
				// the returned value.
				previous_.next_ = next_;
			}
			return previous_;
		} else if (previous_ != null) {
			previous_ = previous_.getRemoved(toRemove);
		}
		return this;
	}
	
	public static final TwoPointListenerList doGetRemoved(final TwoPointListenerList list, final TwoPointListener toRemove) {
		if (list == null) {
			return null;
		}
		return list.getRemoved(toRemove);
	}
	
	public static final TwoPointListenerList doFireValuesChangedFX(TwoPointListenerList listEnd, final double newX1, final double newY1, final double newX2, final double newY2, final double newCenterX, final double newCenterY, final double newRotation, final double newLength, final TwoPointEventSource source) {
		return doFireValuesChangedFXWithExclude(listEnd, newX1, newY1, newX2, newY2, newCenterX, newCenterY, newRotation, newLength, null, source);
	}
	
	/**
	 * Notifies newest to oldest. For example, with A<-B<-C where C is newest: if C and B both ask
	 * to be dropped, C is removed and the end becomes B. B then equals the end, so the end becomes
	 * A.
	 */
	public static final TwoPointListenerList doFireValuesChangedFXWithExclude(TwoPointListenerList listEnd, final double newX1, final double newY1, final double newX2, final double newY2, final double newCenterX, final double newCenterY, final double newRotation, final double newLength, final TwoPointListener callerListenerToExclude, final TwoPointEventSource source) {
		TwoPointListenerList current = listEnd;
		while (current != null) {
			// remove() clears the link, so take the next item first
			final TwoPointListenerList previous = current.getPrevious();
			final boolean keep = current.fireValuesChangedFX(newX1, newY1, newX2, newY2, newCenterX, newCenterY, newRotation, newLength, callerListenerToExclude, source);
			if (!keep) {
				// Only removing the current end moves the end. Removing older entries leaves it
				// unchanged.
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
	 * Send a valuesChangedFX event to this listener, unless it is the listener given.
	 * 
	 * 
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
	 * @return True if this listener has not been GC collected, and it is either the caller which raised the event or the listener says to keep this listener.
	 * False if this listener has been GC, or the listener says to remove.
	 */
	public final boolean fireValuesChangedFX(final double newX1, final double newY1, final double newX2, final double newY2, final double newCenterX, final double newCenterY, final double newRotation, final double newLength, final TwoPointListener callerListenerToExclude, final TwoPointEventSource source) {
		final TwoPointListener l = l_.get();
		if (l == null) {
			// A collected listener counts as not kept, so the broadcast unlinks it.
			return false;
		} else if (l == callerListenerToExclude) {
			// The excluded listener stays in the chain but is not called.
			return true;
		}
		final ListenerOption option = l.valuesChangedFX(newX1, newY1, newX2, newY2, newCenterX, newCenterY, newRotation, newLength, source);
		// A listener that returns null is kept.
		if (option == null || option.isShouldKeep()) {
			return true;
		}
		return false;
	}
	
}
