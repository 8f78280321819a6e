/*
 * Node of a radio-button-group listener chain, linked both ways, with the kiosk holding the newest
 * node. Each node holds its listener through a ReferenceTool made with the weak-reference flag. A
 * null from get() means the listener is gone. Both event kinds follow the same path: a static
 * helper walks from the end through previous_, calls the per-node fire method, unlinks nodes whose
 * listener is gone or answers that it should not be kept, and returns the new end for the kiosk to
 * store.
 */
package org.syrabex.onion.event.fx.event;

import onion.fx.FXRadioButton;

import org.syrabex.onion.event.fx.listeners.FXRadioButtonGroupEventSource;
import org.syrabex.onion.event.fx.listeners.FXRadioButtonGroupListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class FXRadioButtonGroupListenerList {
	private final ReferenceTool<FXRadioButtonGroupListener> l_;
	private FXRadioButtonGroupListenerList previous_;
	private FXRadioButtonGroupListenerList next_;

	public FXRadioButtonGroupListenerList(final FXRadioButtonGroupListener l, final boolean isweakreference, final FXRadioButtonGroupListenerList previous) {
		// Listener holder; every lookup below compares its get() result by identity.
		l_ = new ReferenceTool<FXRadioButtonGroupListener>(l, isweakreference);
		// The old end gets this node as next_ so remove() can later relink both neighbours.
		if (previous != null) {
			previous.next_ = this;
		}
		previous_ = previous;
	}
	
	/**
	 * Static so that it can be called on an empty (null) list end.
	 */
	public static final FXRadioButtonGroupListenerList doGetRemoved(final FXRadioButtonGroupListenerList listEnd, final FXRadioButtonGroupListener toRemove) {
		// Handles the empty chain here so callers need no null check.
		if (listEnd == null) {
			return null;
		}
		return listEnd.getRemoved(toRemove);
	}
	
	public final FXRadioButtonGroupListenerList getPrevious() {
		return previous_;
	}

	/**
	 * Unlinks this node and returns its former previous node.
	 */
	public final FXRadioButtonGroupListenerList remove() {
		// Joins the neighbours around this node, then clears its own links so it cannot reach the
		// chain again.
		if (previous_ != null) {
			previous_.next_ = next_;
		}
		if (next_ != null) {
			next_.previous_ = previous_;
		}
		
		final FXRadioButtonGroupListenerList oldPrevious = previous_;
		
		next_ = null;
		previous_ = null;
		
		return oldPrevious;
	}
	/**
	 * Recursive version of the kiosk's loop; depth grows with chain length.
	 */
	public final boolean isListContains(final FXRadioButtonGroupListener query) {
		final FXRadioButtonGroupListener l = l_.get();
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
	
	public final boolean isMatching(final FXRadioButtonGroupListener query) {
		final FXRadioButtonGroupListener l = l_.get();
		if ( query == l ) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns the chain end after unlinking the newest node whose listener is query. On the way
	 * back, each kept node takes the result as its previous_. Example: in A<-B<-C, removing C
	 * returns B and sets B.next_ to null. A node with a cleared listener is unlinked only when it
	 * is the first node.
	 */
	public final FXRadioButtonGroupListenerList getRemoved(final FXRadioButtonGroupListener query) {
		final FXRadioButtonGroupListener l = l_.get();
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

	public static final FXRadioButtonGroupListenerList doFireSelectionLost(final FXRadioButtonGroupListenerList listEnd, final FXRadioButtonGroupEventSource source) {
		// A null exclusion reaches every live listener.
		return FXRadioButtonGroupListenerList.doFireSelectionLostWithExclude(listEnd, null, source);
	}

	/**
	 * Fires from the list end backwards, dropping listeners that are gone or
	 * ask not to be kept. Returns the new list end.
	 */
	public static final FXRadioButtonGroupListenerList doFireSelectionLostWithExclude(final FXRadioButtonGroupListenerList listEnd, final FXRadioButtonGroupListener callerListenerToExclude, final FXRadioButtonGroupEventSource args) {
		FXRadioButtonGroupListenerList returnValue = listEnd;
		
		FXRadioButtonGroupListenerList listenersOnly = listEnd;
		while ( listenersOnly != null ) {
			
			boolean keep = listenersOnly.fireSelectionLost(callerListenerToExclude, args);
			// remove() clears the link, so take the next node first
			final FXRadioButtonGroupListenerList previous = listenersOnly.getPrevious();
			
			// If the dropped node is the current end, the end moves to its previous node. Example:
			// in A<-B<-C, dropping C and B in one pass returns A.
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
	 * Returns false only for a gone listener or an option with isShouldKeep false; the excluded
	 * listener is not called and is kept.
	 */
	public final boolean fireSelectionLost(final FXRadioButtonGroupListener callerListenerToExclude, final FXRadioButtonGroupEventSource args) {
		final FXRadioButtonGroupListener l = l_.get();
		if ( l == null ) {
			return false;
		} else {
			if ( l == callerListenerToExclude ) {
				return true;
			} else {
				final ListenerOption option = l.selectionLost(args);
				if ( ( option != null ) && ! ( option.isShouldKeep() ) ) {
					return false;
				} else {
					return true;
				}
			}
		}
	}
	
	public static final FXRadioButtonGroupListenerList doFireSelectionChanged(final FXRadioButtonGroupListenerList listEnd, final FXRadioButton newSelectionNode, final FXRadioButtonGroupEventSource source) {
		// Same as the exclude variant with a null exclusion.
		return FXRadioButtonGroupListenerList.doFireSelectionChangedWithExclude(listEnd, newSelectionNode, null, source);
	}

	/**
	 * Fires from the list end backwards, dropping listeners that are gone or
	 * ask not to be kept. Returns the new list end.
	 */
	public static final FXRadioButtonGroupListenerList doFireSelectionChangedWithExclude(final FXRadioButtonGroupListenerList listEnd, final FXRadioButton newSelectionNode, final FXRadioButtonGroupListener callerListenerToExclude, final FXRadioButtonGroupEventSource args) {
		FXRadioButtonGroupListenerList returnValue = listEnd;
		
		FXRadioButtonGroupListenerList listenersOnly = listEnd;
		while ( listenersOnly != null ) {
			
			boolean keep = listenersOnly.fireSelectionChanged(newSelectionNode, callerListenerToExclude, args);
			// remove() clears the link, so take the next node first
			final FXRadioButtonGroupListenerList previous = listenersOnly.getPrevious();
			
			// Dropping a middle node keeps the end. Example: in A<-B<-C, dropping B links A and C,
			// and C is returned.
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
	 * A null option counts as keep, so listeners that return nothing stay registered.
	 */
	public final boolean fireSelectionChanged(final FXRadioButton newSelectionNode, final FXRadioButtonGroupListener callerListenerToExclude, final FXRadioButtonGroupEventSource args) {
		final FXRadioButtonGroupListener l = l_.get();
		if ( l == null ) {
			return false;
		} else {
			if ( l == callerListenerToExclude ) {
				return true;
			} else {
				final ListenerOption option = l.selectionChanged(newSelectionNode, args);
				if ( ( option != null ) && ! ( option.isShouldKeep() ) ) {
					return false;
				} else {
					return true;
				}
			}
		}
	}
	
}
