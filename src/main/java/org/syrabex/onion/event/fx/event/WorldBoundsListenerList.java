package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource;
import org.syrabex.onion.event.fx.listeners.WorldBoundsListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
 * A linked list for world bounds listeners.
 * Designed for internal use of the kiosk only.
 */
public final class WorldBoundsListenerList {
	
	/**
	 * Strong or weak holder; a weak listener reads back as null once collected.
	 */
	private final ReferenceTool<WorldBoundsListener> l_;
	/**
	 * Toward older entries; null on the oldest.
	 */
	private WorldBoundsListenerList previous_;
	/**
	 * Toward newer entries; null on the newest.
	 */
	private WorldBoundsListenerList next_;
	
	/**
	 * Made for kiosk.
	 */
	public WorldBoundsListenerList(final WorldBoundsListener l, final boolean isWeakReference, final WorldBoundsListenerList previous) {
		// previous must be the current newest entry, since its next_ is overwritten.
		l_ = new ReferenceTool<WorldBoundsListener>(l, isWeakReference);
		if (previous != null) {
			previous.next_ = this;
		}
		previous_ = previous;
	}
	
	public final WorldBoundsListenerList getPrevious() {
		return previous_;
	}
	
	/**
	 * Remove this list item.
	 * @return The previous listener, or null if this was the first one.
	 */
	public final WorldBoundsListenerList remove() {
		// Splices both neighbours so walks from either side skip this entry.
		if (previous_ != null) {
			previous_.next_ = next_;
		}
		if (next_ != null) {
			next_.previous_ = previous_;
		}
		// Read before the links are cleared, which is why the broadcast fetches getPrevious()
		// beforehand.
		final WorldBoundsListenerList oldPrevious = previous_;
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
	public final boolean isListContains(final WorldBoundsListener query) {
		// Recursion depth equals the number of older entries.
		final WorldBoundsListener l = l_.get();
		if (l == query) {
			return true;
		}
		if (previous_ != null) {
			return previous_.isListContains(query);
		}
		return false;
	}

	public final boolean isMatching(final WorldBoundsListener query) {
		final WorldBoundsListener l = l_.get();
		if (query == l) {
			return true;
		}
		return false;
	}
	
	/**
	 * Removes only the newest entry holding toRemove and returns the new list end from here; the
	 * caller stores it in its previous_. A collected entry is dropped only when it is the oldest.
	 */
	public final WorldBoundsListenerList getRemoved(final WorldBoundsListener toRemove) {
		final WorldBoundsListener l = l_.get();
		if (l == null) {
			if (previous_ == null) {
				return null;
			} else {
				previous_ = previous_.getRemoved(toRemove);
			}
		} else if (l == toRemove) {
			if (previous_ != null) {
				// Only next_ is fixed here. The newer entry's previous_ is fixed by its assignment
				// of the returned value.
				previous_.next_ = next_;
			}
			return previous_;
		} else if (previous_ != null) {
			previous_ = previous_.getRemoved(toRemove);
		}
		return this;
	}
	
	public static final WorldBoundsListenerList doGetRemoved(final WorldBoundsListenerList list, final WorldBoundsListener toRemove) {
		if (list == null) {
			return null;
		}
		return list.getRemoved(toRemove);
	}
	
	public static final WorldBoundsListenerList doFireBoundsChangedFX(WorldBoundsListenerList listEnd, final double worldX, final double worldY, final double worldWidth, final double worldHeight, final WorldBoundsEventSource source) {
		return doFireBoundsChangedFXWithExclude(listEnd, worldX, worldY, worldWidth, worldHeight, null, source);
	}
	
	/**
	 * Notifies newest to oldest. For example, with A<-B<-C where C is newest: if C and B both ask
	 * to be dropped, the end moves from C to B and then to A.
	 */
	public static final WorldBoundsListenerList doFireBoundsChangedFXWithExclude(WorldBoundsListenerList listEnd, final double worldX, final double worldY, final double worldWidth, final double worldHeight, final WorldBoundsListener callerListenerToExclude, final WorldBoundsEventSource source) {
		WorldBoundsListenerList current = listEnd;
		while (current != null) {
			// remove() clears the link, so take the next item first
			final WorldBoundsListenerList previous = current.getPrevious();
			final boolean keep = current.fireBoundsChangedFX(worldX, worldY, worldWidth, worldHeight, callerListenerToExclude, source);
			if (!keep) {
				// Only removing the current end moves the end.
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
	 * Send a boundsChangedFX event to this listener, unless it is the listener given.
	 * 
	 * 
	 * @param worldX The new worldX value.
	 * @param worldY The new worldY value.
	 * @param worldWidth The new worldWidth value.
	 * @param worldHeight The new worldHeight value.
	 * @param callerListenerToExclude The listener that raised the event.
	 * @param source The concrete type of {@link org.syrabex.onion.event.fx.listeners.WorldBoundsEventSource} implementation for this kiosk (to save refection type intricacies).
	 * @return True if this listener has not been GC collected, and it is either the caller which raised the event or the listener says to keep this listener.
	 * False if this listener has been GC, or the listener says to remove.
	 */
	public final boolean fireBoundsChangedFX(final double worldX, final double worldY, final double worldWidth, final double worldHeight, final WorldBoundsListener callerListenerToExclude, final WorldBoundsEventSource source) {
		final WorldBoundsListener l = l_.get();
		if (l == null) {
			// A collected listener is reported as not kept, so it is unlinked.
			return false;
		} else if (l == callerListenerToExclude) {
			// The excluded listener stays in the chain uncalled.
			return true;
		}
		final ListenerOption option = l.boundsChangedFX(worldX, worldY, worldWidth, worldHeight, source);
		// A listener returning null is kept.
		if (option == null || option.isShouldKeep()) {
			return true;
		}
		return false;
	}
	
}
