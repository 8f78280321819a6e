/*
 * Keeps envelope-editor listeners in a doubly linked chain whose owner holds only the newest node
 * and walks back through previous_. Each node wraps its listener strongly or weakly, and a
 * listener that reads back as null counts as gone. Firing walks newest to oldest, unlinks nodes
 * that are gone or ask not to be kept, and returns the new newest node for the owner to store.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.EnvelopeEditorEventSource;
import org.syrabex.gamecom.listeners.EnvelopeEditorListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class EnvelopeEditorListenerList {
	
	private final ReferenceTool<EnvelopeEditorListener> l_;
	private EnvelopeEditorListenerList previous_;
	private EnvelopeEditorListenerList next_;
	
	/**
	 * The new node becomes the end of the chain: it points back to previous, and previous points
	 * forward to it.
	 */
	public EnvelopeEditorListenerList (EnvelopeEditorListener l, boolean isWeakReference, EnvelopeEditorListenerList previous) {
		
		l_ = new ReferenceTool<EnvelopeEditorListener>(l, isWeakReference);
		
		if (previous != null) {
			previous.next_ = this;
		}
		previous_ = previous;
	}
	
	public static final EnvelopeEditorListenerList doGetRemoved(EnvelopeEditorListenerList list, EnvelopeEditorListener toRemove) {
		if (list == null) {
			return null;
		}
		return list.getRemoved(toRemove);
	}
	
	public final EnvelopeEditorListenerList getPrevious() {
		return previous_;
	}
	
	/**
	 * Unlinks this node, clears both its links and returns its old previous, which becomes the new
	 * end when the end is removed.
	 */
	public final EnvelopeEditorListenerList remove() {
		if (previous_ != null) {
			previous_.next_ = next_;
		}
		if (next_ != null) {
			next_.previous_ = previous_;
		}
		EnvelopeEditorListenerList oldPrevious = previous_;
		next_ = null;
		previous_ = null;
		return oldPrevious;
	}
	
	public final boolean isListContains(EnvelopeEditorListener query) {
		EnvelopeEditorListener l = l_.get();
		if (l == query) {
			return true;
		}
		if (previous_ != null) {
			return previous_.isListContains(query);
		}
		return false;
	}
	
	public final boolean isMatching(EnvelopeEditorListener query) {
		EnvelopeEditorListener l = l_.get();
		if (query == l) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the new end after removing the newest node holding toRemove; older matches stay. A
	 * node whose listener is gone is dropped only when it is the oldest. Example: in A, B, C with
	 * C as the end, removing B sets A's next to C and C's previous to A, and returns C.
	 */
	public final EnvelopeEditorListenerList getRemoved(EnvelopeEditorListener toRemove) {
		EnvelopeEditorListener l = l_.get();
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
	
	public static final EnvelopeEditorListenerList doFirePointsUpdatedFX (EnvelopeEditorListenerList listEnd, EnvelopeEditorEventSource source) {
		return doFirePointsUpdatedFXWithExclude(listEnd, null, source);
	}
	/**
	 * A removed end moves listEnd to its predecessor; for example, in B then C with C dropped, B
	 * is returned.
	 */
	public static final EnvelopeEditorListenerList doFirePointsUpdatedFXWithExclude (EnvelopeEditorListenerList listEnd, EnvelopeEditorListener callerListenerToExclude, EnvelopeEditorEventSource source) {
		EnvelopeEditorListenerList current = listEnd;
		while (current != null) {
			// remove() clears the link, so take the next node first
			EnvelopeEditorListenerList previous = current.getPrevious();
			boolean keep = current.firePointsUpdatedFX(callerListenerToExclude, source);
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
	 * A null option keeps the listener; the excluded listener is kept without being called.
	 */
	public final boolean firePointsUpdatedFX(EnvelopeEditorListener callerListenerToExclude, EnvelopeEditorEventSource source) {
		EnvelopeEditorListener l = l_.get();
		if (l == null) {
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		ListenerOption option = l.pointsUpdatedFX(source);
		if (option != null && option.isShouldKeep() == false) {
			return false;
		}
		return true;
	}
	
}
