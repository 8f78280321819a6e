/*
 * Doubly linked node of a listener chain: the kiosk holds the newest node, and previous_ leads to
 * older ones. Each node wraps its listener in a ReferenceTool built with the weak-reference flag,
 * and a null from get() counts as a listener that is gone. Firing walks from the end through
 * previous_, calls each listener, unlinks nodes to drop, and returns the possibly new end to the
 * kiosk.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.FXHueSatEventSource;
import org.syrabex.onion.event.fx.listeners.FXHueSatListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class FXHueSatListenerList {
	private final ReferenceTool<FXHueSatListener> l_;
	private FXHueSatListenerList previous_;
	private FXHueSatListenerList next_;

	/**
	 * Setting the old end's next_ lets remove() later patch the links in both directions.
	 */
	public FXHueSatListenerList(final FXHueSatListener l, final boolean isweakreference, final FXHueSatListenerList previous) {
		l_ = new ReferenceTool<FXHueSatListener>(l, isweakreference);
		if (previous != null) {
			previous.next_ = this;
		}
		previous_ = previous;
	}
	
	/**
	 * Static so that it can be called on an empty (null) list end.
	 */
	public static final FXHueSatListenerList doGetRemoved(final FXHueSatListenerList listEnd, final FXHueSatListener toRemove) {
		if (listEnd == null) {
			return null;
		}
		return listEnd.getRemoved(toRemove);
	}
	
	public final FXHueSatListenerList getPrevious() {
		return previous_;
	}

	/**
	 * Unlinks this node and returns its former previous node.
	 */
	public final FXHueSatListenerList remove() {
		if (previous_ != null) {
			previous_.next_ = next_;
		}
		if (next_ != null) {
			next_.previous_ = previous_;
		}
		
		final FXHueSatListenerList oldPrevious = previous_;
		
		next_ = null;
		previous_ = null;
		
		return oldPrevious;
	}
	/**
	 * Recurses toward the first node, so stack depth grows with the chain length.
	 */
	public final boolean isListContains(final FXHueSatListener query) {
		final FXHueSatListener l = l_.get();
		if ( l == query ) {
			return true;
		} else {
			if ( previous_ != null ) {
				return previous_.isListContains(query);
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Comparison is by identity, so a null query matches a node whose listener is gone.
	 */
	public final boolean isMatching(final FXHueSatListener query) {
		final FXHueSatListener l = l_.get();
		if ( query == l ) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns the end left after unlinking the newest node holding query, rebuilding previous_
	 * links on the way back. Example: in A<-B<-C, removing B makes B return A, so C.previous_
	 * becomes A. A node with a cleared listener is dropped only when it is the first node.
	 */
	public final FXHueSatListenerList getRemoved(final FXHueSatListener query) {
		final FXHueSatListener l = l_.get();
		if ( l == null ) {
			if ( previous_ == null ) {
				return null;
			} else {
				
				previous_ = previous_.getRemoved(query);
			}
		} else {
			if ( l == query ) {
				if ( previous_ != null ) {
					previous_.next_ = next_;
				}
				return previous_;
			} else {
				if ( previous_ != null ) {
					previous_ = previous_.getRemoved(query);
				}
			}
		}
		return this;
	}

	public static final FXHueSatListenerList doFireHueSatchanged(final FXHueSatListenerList listEnd, final double newHue, final double newSat, final FXHueSatEventSource source) {
		return FXHueSatListenerList.doFireHueSatchangedWithExclude(listEnd, newHue, newSat, null, source);
	}

	/**
	 * Fires from the list end backwards, dropping listeners that are gone or
	 * ask not to be kept. Returns the new list end.
	 */
	public static final FXHueSatListenerList doFireHueSatchangedWithExclude(final FXHueSatListenerList listEnd, final double newHue, final double newSat, final FXHueSatListener callerListenerToExclude, final FXHueSatEventSource args) {
		FXHueSatListenerList returnValue = listEnd;
		
		FXHueSatListenerList listenersOnly = listEnd;
		while ( listenersOnly != null ) {
			
			boolean keep = listenersOnly.fireHueSatchanged(newHue, newSat, callerListenerToExclude, args);
			// remove() clears the link, so take the next node first
			final FXHueSatListenerList previous = listenersOnly.getPrevious();
			
			// Example with A<-B<-C: dropping C makes B the returned end; dropping only A clears
			// B's previous link and C stays the end.
			if (! keep) {
				if (listenersOnly == returnValue) {
					returnValue = listenersOnly.remove();
				} else {
					listenersOnly.remove();
				}
			}
			listenersOnly = previous;
		}
		return returnValue;
	}
	
	/**
	 * The excluded listener is not called and stays; a null option also keeps the node.
	 */
	public final boolean fireHueSatchanged(final double newHue, final double newSat, final FXHueSatListener callerListenerToExclude, final FXHueSatEventSource args) {
		final FXHueSatListener l = l_.get();
		if ( l == null ) {
			return false;
		} else {
			if ( l == callerListenerToExclude ) {
				return true;
			} else {
				final ListenerOption option = l.hueSatchanged(newHue, newSat, args);
				if ( ( option != null ) && ! ( option.isShouldKeep() ) ) {
					return false;
				} else {
					return true;
				}
			}
		}
	}
		
}
