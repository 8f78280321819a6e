/*
 * Keeps user radar listeners in a singly linked chain reached from its newest item through
 * previous links, each listener held strongly or weakly by ReferenceTool. Callers must store back
 * the chain end returned by doGetRemoved or doFireUserLostFX, since dropping the end item changes
 * it. Firing unlinks items whose listener is collected or declines to be kept.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.UserRadarEventSource;
import org.syrabex.onion.event.fx.listeners.UserRadarListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
 * A linked list for user radar listeners.
 */
public final class UserRadarListenerList {
	
	private final ReferenceTool<UserRadarListener> l_;
	private UserRadarListenerList previous_;
	
	public UserRadarListenerList(final UserRadarListener l, final boolean isWeakReference, final UserRadarListenerList previous) {
		l_ = new ReferenceTool<UserRadarListener>(l, isWeakReference);
		previous_ = previous;
	}
	
	/**
	 * Is there a listener with this reference in the list?
	 * @return True if one is found.
	 */
	public final boolean isListContains(final UserRadarListener query) {
		final UserRadarListener l = l_.get();
		if (l == query) {
			return true;
		}
		if (previous_ != null) {
			return previous_.isListContains(query);
		}
		return false;
	}
	
	public final UserRadarListenerList getRemoved(final UserRadarListener toRemove) {
		final UserRadarListener l = l_.get();
		// A cleared reference is dropped here only when it is the oldest item; otherwise it stays
		// while the search continues.
		if (l == null) {
			if (previous_ == null) {
				return null;
			} else {
				previous_ = previous_.getRemoved(toRemove);
			}
		} else if (l == toRemove) {
			// Only the first match, counted from the newest end, is spliced out.
			return previous_;
		} else if (previous_ != null) {
			previous_ = previous_.getRemoved(toRemove);
		}
		return this;
	}

	public static final UserRadarListenerList doGetRemoved(final UserRadarListenerList list, final UserRadarListener toRemove) {
		if (list == null) {
			return null;
		}
		return list.getRemoved(toRemove);
	}
	
	/**
	 * Recursing first means listeners hear the event oldest to newest; each item returns itself to
	 * stay or its previous to splice itself out.
	 */
	public final UserRadarListenerList fireUserLostFX(final UserRadarEventSource source) {
		if (previous_ != null) {
			previous_ = previous_.fireUserLostFX(source);
		}
		final UserRadarListener l = l_.get();
		if (l == null) {
			return previous_;
		}
		final ListenerOption option = l.userLostFX(source);
		// A null option counts as keep.
		if (option == null || option.isShouldKeep()) {
			return this;
		}
		return previous_;
	}
	
	public static final UserRadarListenerList doFireUserLostFX(UserRadarListenerList listEnd, final UserRadarEventSource source) {
		if (listEnd == null) {
			return null;
		}
		return listEnd.fireUserLostFX(source);
	}
	
}
