/*
 * Holds hits listeners in a doubly linked chain addressed by its newest node, each listener
 * wrapped strongly or weakly. Firing hitsChanged walks newest to oldest and unlinks nodes whose
 * listener is gone or returns an option saying not to keep it. It returns the new end for the
 * owner to store.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.HitsEventSource;
import org.syrabex.gamecom.listeners.HitsListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class HitsListenerList {
	
	private final ReferenceTool<HitsListener> l_;
	private HitsListenerList previous_;
	private HitsListenerList next_;
	
	/**
	 * Appends the new node after previous, making it the end.
	 */
	public HitsListenerList (HitsListener l, boolean isWeakReference, HitsListenerList previous) {
		
		l_ = new ReferenceTool<HitsListener>(l, isWeakReference);
		
		if (previous != null) {
			previous.next_ = this;
		}
		previous_ = previous;
	}
	
	public static final HitsListenerList doGetRemoved(HitsListenerList list, HitsListener toRemove) {
		if (list == null) {
			return null;
		}
		return list.getRemoved(toRemove);
	}
	
	public final HitsListenerList getPrevious() {
		return previous_;
	}
	
	/**
	 * Returns the old previous so a caller dropping the end has the next end; both links are
	 * cleared.
	 */
	public final HitsListenerList remove() {
		if (previous_ != null) {
			previous_.next_ = next_;
		}
		if (next_ != null) {
			next_.previous_ = previous_;
		}
		HitsListenerList oldPrevious = previous_;
		next_ = null;
		previous_ = null;
		return oldPrevious;
	}
	
	public final boolean isListContains(HitsListener query) {
		HitsListener l = l_.get();
		if (l == query) {
			return true;
		}
		if (previous_ != null) {
			return previous_.isListContains(query);
		}
		return false;
	}
	
	public final boolean isMatching(HitsListener query) {
		HitsListener l = l_.get();
		if (query == l) {
			return true;
		}
		return false;
	}
	
	/**
	 * Only the newest node holding toRemove is cut out, and the recursion stops there; a gone
	 * listener's node is dropped only if it has no previous.
	 */
	public final HitsListenerList getRemoved(HitsListener toRemove) {
		HitsListener l = l_.get();
		if (l == null) {
			if (previous_ == null) {
				return null;
			}
			previous_ = previous_.getRemoved(toRemove);
		} else {
			if (l == toRemove) {
				if (previous_ != null) {
					previous_.next_ = next_;
				}
				return previous_;
			}
			if (previous_ != null) {
				previous_ = previous_.getRemoved(toRemove);
			}
		}
		return this;
	}
	
	/**
	 * With no exclude, every listener still present is called, since a gone listener returns false
	 * before the exclude check.
	 */
	public static final HitsListenerList doFireHitsChanged (HitsListenerList listEnd, HitsEventSource source) {
		return doFireHitsChangedWithExclude(listEnd, null, source);
	}
	public static final HitsListenerList doFireHitsChangedWithExclude (HitsListenerList listEnd, HitsListener callerListenerToExclude, HitsEventSource source) {
		HitsListenerList current = listEnd;
		while (current != null) {
			// remove() clears the link, so take the next node first
			HitsListenerList previous = current.getPrevious();
			boolean keep = current.fireHitsChanged(callerListenerToExclude, source);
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
	 * Returns false, meaning unlink, when the listener is gone or asks not to be kept; a null
	 * option counts as keep.
	 */
	public final boolean fireHitsChanged(HitsListener callerListenerToExclude, HitsEventSource source) {
		HitsListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		ListenerOption option = l.hitsChanged(source);
		if (option != null && option.isShouldKeep() == false) {
			return false;
		}
		return true;
	}
	
}
