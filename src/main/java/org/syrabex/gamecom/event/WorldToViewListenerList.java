/*
 * Keeps listeners in a doubly linked chain of nodes that callers hold by its last node, reaching
 * older nodes through previous links. Each node holds its listener through a ReferenceTool,
 * strongly or weakly as chosen at construction, so a listener that reads back as null marks a dead
 * node. Firing walks from the end to the start and unlinks dead nodes and nodes whose listener
 * asks not to be kept, and callers must store the returned end in place of the old one.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.WorldToViewEventSource;
import org.syrabex.gamecom.listeners.WorldToViewListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class WorldToViewListenerList {
	private final ReferenceTool<WorldToViewListener> l_;
	private WorldToViewListenerList previous_;
	private WorldToViewListenerList next_;

	/**
	 * Links the new node after previous, so passing the current end appends and the new node
	 * becomes the end; passing null starts a new chain.
	 */
	public WorldToViewListenerList(WorldToViewListener l, boolean isWeakReference, WorldToViewListenerList previous) {
		l_ = new ReferenceTool<WorldToViewListener>(l, isWeakReference);
		if (previous != null) {
			previous.next_ = this;
		}
		previous_ = previous;
	}
	
	public static final WorldToViewListenerList doGetRemoved(WorldToViewListenerList list, WorldToViewListener toRemove) {
		if (list == null) {
			return null;
		}
		return list.getRemoved(toRemove);
	}
	
	public final WorldToViewListenerList getPrevious() {
		return previous_;
	}

	/**
	 * Unlinks this node from both neighbours and returns its former previous node, which becomes
	 * the new end when this node was the end.
	 */
	public final WorldToViewListenerList remove() {
		if (previous_ != null) {
			previous_.next_ = next_;
		} 
		if (next_ != null) {
			next_.previous_ = previous_;
		}
		WorldToViewListenerList oldPrevious = previous_;
		next_ = null;
		previous_ = null;
		return oldPrevious;
	}
	
	/**
	 * Compares by identity while walking back to the start, so a null query matches any node whose
	 * weak referent has been cleared.
	 */
	public final boolean isListContains(WorldToViewListener query) {
		WorldToViewListener l = l_.get();
		if (l == query) {
			return true;
		}
		if (previous_ != null) {
			return previous_.isListContains(query);
		}
		return false;
	}

	public final boolean isMatching(WorldToViewListener query) {
		WorldToViewListener l = l_.get();
		if (query == l) {
			return true;
		}
		return false;
	}
	
	/**
	 * Recursive from the end backwards, returning the node that takes this node's place. Recursion
	 * stops at the first match, so only the match nearest the end is removed; a dead first node is
	 * dropped by returning null, while a dead node with predecessors stays in place.
	 */
	public final WorldToViewListenerList getRemoved(WorldToViewListener toRemove) {
		WorldToViewListener l = l_.get();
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
			} else {
				if (previous_ != null) {
					previous_ = previous_.getRemoved(toRemove);
				}
			}
		}
		return this;
	}
	
	public static final WorldToViewListenerList doFireMappingChanged(WorldToViewListenerList listEnd, WorldToViewEventSource source) {
		return doFireMappingChangedWithExclude(listEnd, null, source);
	}

	public static final WorldToViewListenerList doFireMappingChangedWithExclude(WorldToViewListenerList listEnd, WorldToViewListener callerListenerToExclude, WorldToViewEventSource source) {
		for (WorldToViewListenerList current = listEnd; current != null; ) {
			// Read before firing, because remove() clears this node's previous link.
			WorldToViewListenerList previous = current.getPrevious();
			boolean keep = current.fireMappingChanged(callerListenerToExclude, source);
			if (keep == false) {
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

	public final boolean fireMappingChanged(WorldToViewListener callerListenerToExclude, WorldToViewEventSource source) {
		WorldToViewListener l = l_.get();
		if (l == null) {
			return false;
		}
		// The excluded listener is kept in the list but is not notified.
		if (l == callerListenerToExclude) {
			return true;
		}
		ListenerOption option = l.mappingChanged(source);
		// A null option counts as keep.
		if ((option != null) && (option.isShouldKeep() == false)) {
			return false;
		}
		return true;
	}
	
}
