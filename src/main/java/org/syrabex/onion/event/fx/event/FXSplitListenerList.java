/*
 * Keeps split listeners in a doubly linked chain where the caller holds only the newest node, the
 * end, and walks follow previous_ toward older nodes. Each node wraps its listener in a
 * ReferenceTool, and a null from get() marks the node dead. The static doFire methods hand a
 * position, flip or orientation change to each live listener, newest first, and unlink nodes that
 * are dead or whose listener's option says not to keep them. A new node becomes the end, and
 * getRemoved and every fire return the end the chain has afterwards, which the caller must store
 * because the old end may be unlinked.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.FXSplitEventSource;
import org.syrabex.onion.event.fx.listeners.FXSplitListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class FXSplitListenerList {
	private final ReferenceTool<FXSplitListener> l_;
	private FXSplitListenerList previous_;
	/**
	 * Null on the end; remove() and getRemoved use it to join the newer node to the older one.
	 */
	private FXSplitListenerList  next_;

	/**
	 * previous must be the current end, or null to start a chain; its next_ is pointed here, and
	 * the caller must then hold this node as the new end.
	 */
	public FXSplitListenerList(FXSplitListener l, boolean isWeakReference, FXSplitListenerList previous) {
		l_        = new ReferenceTool<FXSplitListener>(l, isWeakReference);

		if (previous != null) {
			previous.next_ = this;
		} // if

		previous_ = previous;
	}

	public final static FXSplitListenerList doGetRemoved(FXSplitListenerList list, FXSplitListener toRemove) {
		if (list == null) {
			return null;
		} // if

		return list.getRemoved(toRemove);
	}

	public final FXSplitListenerList getPrevious() {
		return previous_;
	}

	/**
	 * Joins the neighbours, clears this node's links and returns the older neighbour: for A<-B<-C,
	 * B.remove() links A and C directly and returns A.
	 */
	public final FXSplitListenerList remove() {
		if (previous_ != null) {
			previous_.next_ = next_;
		} // if

		if (next_ != null) {
			next_.previous_ = previous_;
		} // if

		FXSplitListenerList oldPrevious = previous_;
		next_           = null;
		previous_       = null;

		return oldPrevious;
	}

	/**
	 * Recurses toward older nodes, matching by identity; a null query matches the first dead node.
	 */
	public final boolean isListContains(FXSplitListener query) {
		FXSplitListener l = l_.get();

		if ((l == query)) {
			return true;
		} // if

		if (previous_ != null) {
			return previous_.isListContains(query);
		} else {
			return false;
		} // else
	} // isListContains(FXSplitListener)

	public final boolean isMatching(FXSplitListener query) {
		FXSplitListener l = l_.get();

		if ((query == l)) {
			return true;
		} // if

		return false;
	} // isMatching(FXSplitListener)

	/**
	 * Removes the newest node holding toRemove and returns the resulting end. Each level stores
	 * the result in its previous_, which finishes the splice: in A<-B<-C, removing B sets A.next_
	 * to C and returns A, then C stores A and is returned; removing C returns B.
	 */
	public final FXSplitListenerList getRemoved(FXSplitListener toRemove) {
		FXSplitListener l = l_.get();

		// A dead node is dropped only when it is the oldest; otherwise it stays and the search
		// goes on. A null toRemove therefore never matches a live listener.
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

				// Stops here, so a listener added twice loses only its newest node.
				return previous_;
			} // if

			if (previous_ != null) {
				previous_ = previous_.getRemoved(toRemove);
			} // if
		} // else

		return this;
	} // getRemoved(FXSplitListener)

	/**
	 * A null exclude never matches, since a dead node returns before the exclude test, so each
	 * live listener is called.
	 */
	public final static FXSplitListenerList doFirePositionChanged(FXSplitListenerList listEnd
	                                                       , double newPosition
	                                                       , FXSplitEventSource source
	                                                        ) {
		return doFirePositionChangedWithExclude(listEnd
		                                 , newPosition
		                                 , null
		                                 , source
		                                  );
	}

/**
 * Returns the end that remains: with C the end over B and A, if C and B both drop, listEnd moves
 * to B and then to A. A null listEnd returns null.
 */
public final static FXSplitListenerList doFirePositionChangedWithExclude(FXSplitListenerList listEnd
                                                       , double newPosition
                                                       , FXSplitListener callerListenerToExclude
                                                       , FXSplitEventSource source
                                                        ) {
	for(FXSplitListenerList current = listEnd, previous; current != null; current = previous) {
            // Read before the callback, because remove() clears previous_ and the walk must still
            // reach the older nodes.
            previous = current.getPrevious();
            boolean keep = current.firePositionChanged(newPosition, callerListenerToExclude, source);
            
            if (!keep) {
                // Only dropping the end changes the node the caller must hold.
                if (current == listEnd) {
                    listEnd = current.remove();
                } else {
                    current.remove();
                } // else
            } // if
        } // for
		
	return listEnd;
}
/**
 * Returns whether to keep this node: false if its listener is gone, true without a call if it is
 * the excluded one.
 */
public final boolean firePositionChanged(double newPosition
                                                        , FXSplitListener callerListenerToExclude
                                                        , FXSplitEventSource source
                                                         ) {
	FXSplitListener l = l_.get();
	
	if (l == null) {
		return false;
	} // if
	
	if (l == callerListenerToExclude) {
		return true;
	} // if
	
	ListenerOption option = l.positionChanged(newPosition, source);
	
	// A null option keeps the node; only isShouldKeep() returning false drops it.
	if ( (option != null) && (!(option.isShouldKeep())) ) return false;

	return true;
}
public final static FXSplitListenerList doFireFlipChanged(FXSplitListenerList listEnd
	                                                       , boolean newFlip
	                                                       , FXSplitEventSource source
	                                                        ) {
	return doFireFlipChangedWithExclude(listEnd
	                                 , newFlip
	                                 , null
	                                 , source
	                                  );
}

/**
 * Same walk and end handling as the position fire, calling fireFlipChanged on each node.
 */
public final static FXSplitListenerList doFireFlipChangedWithExclude(FXSplitListenerList listEnd
                                                       , boolean newFlip
                                                       , FXSplitListener callerListenerToExclude
                                                       , FXSplitEventSource source
                                                        ) {
	for(FXSplitListenerList current = listEnd, previous; current != null; current = previous) {
            previous = current.getPrevious();
            boolean keep = current.fireFlipChanged(newFlip, callerListenerToExclude, source);
            
            if (!keep) {
                if (current == listEnd) {
                    listEnd = current.remove();
                } else {
                    current.remove();
                } // else
            } // if
        } // for
		
	return listEnd;
}
public final boolean fireFlipChanged(boolean newFlip
                                                        , FXSplitListener callerListenerToExclude
                                                        , FXSplitEventSource source
                                                         ) {
	FXSplitListener l = l_.get();
	
	if (l == null) {
		return false;
	} // if
	
	if (l == callerListenerToExclude) {
		return true;
	} // if
	
	ListenerOption option = l.flipChanged(newFlip, source);
	
	if ( (option != null) && (!(option.isShouldKeep())) ) return false;

	return true;
}
public final static FXSplitListenerList doFireOrientationChanged(FXSplitListenerList listEnd
	                                                       , boolean isHorizontal
	                                                       , FXSplitEventSource source
	                                                        ) {
	return doFireOrientationChangedWithExclude(listEnd
	                                 , isHorizontal
	                                 , null
	                                 , source
	                                  );
}

/**
 * Same walk and end handling as the position fire, calling fireOrientationChanged on each node.
 */
public final static FXSplitListenerList doFireOrientationChangedWithExclude(FXSplitListenerList listEnd
                                                       , boolean isHorizontal
                                                       , FXSplitListener callerListenerToExclude
                                                       , FXSplitEventSource source
                                                        ) {
	for(FXSplitListenerList current = listEnd, previous; current != null; current = previous) {
            previous = current.getPrevious();
            boolean keep = current.fireOrientationChanged(isHorizontal, callerListenerToExclude, source);
            
            if (!keep) {
                if (current == listEnd) {
                    listEnd = current.remove();
                } else {
                    current.remove();
                } // else
            } // if
        } // for
		
	return listEnd;
}
public final boolean fireOrientationChanged(boolean isHorizontal
                                                        , FXSplitListener callerListenerToExclude
                                                        , FXSplitEventSource source
                                                         ) {
	FXSplitListener l = l_.get();
	
	if (l == null) {
		return false;
	} // if
	
	if (l == callerListenerToExclude) {
		return true;
	} // if
	
	ListenerOption option = l.orientationChanged(isHorizontal, source);
	
	if ( (option != null) && (!(option.isShouldKeep())) ) return false;

	return true;
}
} // class
