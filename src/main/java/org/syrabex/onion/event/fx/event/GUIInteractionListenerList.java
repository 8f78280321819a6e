/*
 * Keeps GUI-interaction listeners in a doubly linked chain whose newest node, the end, is what
 * callers hold; walks follow previous_ to older nodes. A node's ReferenceTool can read null, which
 * marks it dead. doFireInteractionOccured tells each live listener of an interaction, newest
 * first, and unlinks dead nodes and those whose option says not to keep them. A new node becomes
 * the end, and getRemoved and the fires return the end to store, since the old end can be
 * unlinked.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.GUIInteractionEventSource;
import org.syrabex.onion.event.fx.listeners.GUIInteractionListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class GUIInteractionListenerList {
	private final ReferenceTool<GUIInteractionListener> l_;
	private GUIInteractionListenerList previous_;
	private GUIInteractionListenerList  next_;

	/**
	 * previous must be the current end or null.
	 */
	public GUIInteractionListenerList(GUIInteractionListener l, boolean isWeakReference, GUIInteractionListenerList previous) {
		l_        = new ReferenceTool<GUIInteractionListener>(l, isWeakReference);

		if (previous != null) {
			previous.next_ = this;
		} // if

		previous_ = previous;
	}

	public final static GUIInteractionListenerList doGetRemoved(GUIInteractionListenerList list, GUIInteractionListener toRemove) {
		if (list == null) {
			return null;
		} // if

		return list.getRemoved(toRemove);
	}

	public final GUIInteractionListenerList getPrevious() {
		return previous_;
	}

	/**
	 * Clears this node's links after joining its neighbours, so walking from it afterwards reaches
	 * nothing; returns the older neighbour.
	 */
	public final GUIInteractionListenerList remove() {
		if (previous_ != null) {
			previous_.next_ = next_;
		} // if

		if (next_ != null) {
			next_.previous_ = previous_;
		} // if

		GUIInteractionListenerList oldPrevious = previous_;
		next_           = null;
		previous_       = null;

		return oldPrevious;
	}

	/**
	 * A null query matches the first dead node found.
	 */
	public final boolean isListContains(GUIInteractionListener query) {
		GUIInteractionListener l = l_.get();

		if ((l == query)) {
			return true;
		} // if

		if (previous_ != null) {
			return previous_.isListContains(query);
		} else {
			return false;
		} // else
	} // isListContains(GUIInteractionListener)

	public final boolean isMatching(GUIInteractionListener query) {
		GUIInteractionListener l = l_.get();

		if ((query == l)) {
			return true;
		} // if

		return false;
	} // isMatching(GUIInteractionListener)

	/**
	 * Removes only the newest match: for A<-B<-C, removing B sets A.next_ to C and returns A,
	 * which C stores as previous_, and C stays the end. A dead node is dropped only when it is the
	 * oldest.
	 */
	public final GUIInteractionListenerList getRemoved(GUIInteractionListener toRemove) {
		GUIInteractionListener l = l_.get();

		if (l == null) {
			if (previous_ == null) {
				return null;
			} // if

			previous_ = previous_.getRemoved(toRemove);
		} else {
			if (l == toRemove) {
				if (previous_ != null) {
					previous_.next_ = next_;
				} // if

				return previous_;
			} // if

			if (previous_ != null) {
				previous_ = previous_.getRemoved(toRemove);
			} // if
		} // else

		return this;
	} // getRemoved(GUIInteractionListener)

	public final static GUIInteractionListenerList doFireInteractionOccured(GUIInteractionListenerList listEnd
	                                                       , GUIInteractionEventSource source
	                                                        ) {
		// A null exclude matches no live listener, as dead nodes return before that test.
		return doFireInteractionOccuredWithExclude(listEnd
		                                 , null
		                                 , source
		                                  );
	}

public final static GUIInteractionListenerList doFireInteractionOccuredWithExclude(GUIInteractionListenerList listEnd
                                                       , GUIInteractionListener callerListenerToExclude
                                                       , GUIInteractionEventSource source
                                                        ) {
	for(GUIInteractionListenerList current = listEnd, previous; current != null; current = previous) {
            // Read before the callback, because remove() clears previous_.
            previous = current.getPrevious();
            boolean keep = current.fireInteractionOccured(callerListenerToExclude, source);
            
            if (!keep) {
                // Dropping the end hands its older neighbour to listEnd; an inner drop leaves
                // listEnd alone.
                if (current == listEnd) {
                    listEnd = current.remove();
                } else {
                    current.remove();
                } // else
            } // if
        } // for
		
	return listEnd;
}
public final boolean fireInteractionOccured(GUIInteractionListener callerListenerToExclude
                                                        , GUIInteractionEventSource source
                                                         ) {
	GUIInteractionListener l = l_.get();
	
	if (l == null) {
		return false;
	} // if
	
	// The excluded listener is skipped but kept.
	if (l == callerListenerToExclude) {
		return true;
	} // if
	
	ListenerOption option = l.interactionOccured(source);
	
	// A null option keeps the node.
	if ( (option != null) && (!(option.isShouldKeep())) ) return false;

	return true;
}
} // class
