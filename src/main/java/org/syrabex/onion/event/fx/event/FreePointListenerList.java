/*
 * Keeps free-point listeners in a doubly linked chain whose newest node, the end, FreePointKiosk
 * holds; walks go from there through previous_ to older nodes. Each node reads its listener
 * through a ReferenceTool, and a null read marks the node dead. The position fire passes an x and
 * y pair to each live listener, newest first, and unlinks dead nodes and those whose returned
 * option says not to keep them. A new node becomes the end, and the fires and getRemoved return
 * the end to store.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.FreePointEventSource;
import org.syrabex.onion.event.fx.listeners.FreePointListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class FreePointListenerList {
	private final ReferenceTool<FreePointListener> l_;
	private FreePointListenerList previous_;
	private FreePointListenerList  next_;

	/**
	 * previous must be the current end or null; its next_ is pointed at the new node.
	 */
	public FreePointListenerList(FreePointListener l, boolean isWeakReference, FreePointListenerList previous) {
		l_        = new ReferenceTool<FreePointListener>(l, isWeakReference);

		if (previous != null) {
			previous.next_ = this;
		} // if

		previous_ = previous;
	}

	public final static FreePointListenerList doGetRemoved(FreePointListenerList list, FreePointListener toRemove) {
		if (list == null) {
			return null;
		} // if

		return list.getRemoved(toRemove);
	}

	public final FreePointListenerList getPrevious() {
		return previous_;
	}

	/**
	 * Returns the older neighbour; for A<-B<-C, B.remove() links A and C directly and returns A.
	 */
	public final FreePointListenerList remove() {
		if (previous_ != null) {
			previous_.next_ = next_;
		} // if

		if (next_ != null) {
			next_.previous_ = previous_;
		} // if

		FreePointListenerList oldPrevious = previous_;
		next_           = null;
		previous_       = null;

		return oldPrevious;
	}

	/**
	 * Recurses toward older nodes by identity; a null query matches the first dead node.
	 */
	public final boolean isListContains(FreePointListener query) {
		FreePointListener l = l_.get();

		if ((l == query)) {
			return true;
		} // if

		if (previous_ != null) {
			return previous_.isListContains(query);
		} else {
			return false;
		} // else
	} // isListContains(FreePointListener)

	public final boolean isMatching(FreePointListener query) {
		FreePointListener l = l_.get();

		if ((query == l)) {
			return true;
		} // if

		return false;
	} // isMatching(FreePointListener)

	/**
	 * Returns the end after removing the newest node holding toRemove; each level stores the
	 * result in its previous_, completing the splice. Removing the end returns its older
	 * neighbour, and a dead node is dropped only when it is the oldest.
	 */
	public final FreePointListenerList getRemoved(FreePointListener toRemove) {
		FreePointListener l = l_.get();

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
	} // getRemoved(FreePointListener)

	public final static FreePointListenerList doFirePositionChanged(FreePointListenerList listEnd
	                                                       , double newX
	                                                       , double newY
	                                                       , FreePointEventSource source
	                                                        ) {
		// Passing null as the exclude calls each live listener, because a dead node returns false
		// before the exclude test.
		return doFirePositionChangedWithExclude(listEnd
		                                 , newX
		                                 , newY
		                                 , null
		                                 , source
		                                  );
	}

public final static FreePointListenerList doFirePositionChangedWithExclude(FreePointListenerList listEnd
                                                       , double newX
                                                       , double newY
                                                       , FreePointListener callerListenerToExclude
                                                       , FreePointEventSource source
                                                        ) {
	for(FreePointListenerList current = listEnd, previous; current != null; current = previous) {
            // Taken before the callback, since remove() clears previous_.
            previous = current.getPrevious();
            boolean keep = current.firePositionChanged(newX, newY, callerListenerToExclude, source);
            
            if (!keep) {
                // With end C over B: dropping C sets listEnd to B, and if B also drops, listEnd
                // moves to B's older neighbour.
                if (current == listEnd) {
                    listEnd = current.remove();
                } else {
                    current.remove();
                } // else
            } // if
        } // for
		
	return listEnd;
}
public final boolean firePositionChanged(double newX
                                                        , double newY
                                                        , FreePointListener callerListenerToExclude
                                                        , FreePointEventSource source
                                                         ) {
	FreePointListener l = l_.get();
	
	if (l == null) {
		return false;
	} // if
	
	if (l == callerListenerToExclude) {
		return true;
	} // if
	
	ListenerOption option = l.positionChanged(newX, newY, source);
	
	// A null option keeps the node.
	if ( (option != null) && (!(option.isShouldKeep())) ) return false;

	return true;
}
} // class
