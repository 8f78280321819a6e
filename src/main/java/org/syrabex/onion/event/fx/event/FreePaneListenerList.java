/*
 * Keeps free-pane listeners in a doubly linked chain whose newest node, the end, FreePaneKiosk
 * holds; walks follow previous_ toward older nodes. Each node's ReferenceTool may read null, which
 * marks the node dead. A view-mapping fire calls each live listener newest first and unlinks dead
 * nodes and those whose option says not to keep them. A new node becomes the end, and the fire and
 * getRemoved both return the end to store.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.FreePaneEventSource;
import org.syrabex.onion.event.fx.listeners.FreePaneListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class FreePaneListenerList {
	private final ReferenceTool<FreePaneListener> l_;
	private FreePaneListenerList previous_;
	private FreePaneListenerList  next_;

	/**
	 * previous must be the current end or null; FreePaneKiosk passes its stored end.
	 */
	public FreePaneListenerList(FreePaneListener l, boolean isWeakReference, FreePaneListenerList previous) {
		l_        = new ReferenceTool<FreePaneListener>(l, isWeakReference);

		if (previous != null) {
			previous.next_ = this;
		} // if

		previous_ = previous;
	}

	public final static FreePaneListenerList doGetRemoved(FreePaneListenerList list, FreePaneListener toRemove) {
		if (list == null) {
			return null;
		} // if

		return list.getRemoved(toRemove);
	}

	public final FreePaneListenerList getPrevious() {
		return previous_;
	}

	/**
	 * Unlinks this node and returns its older neighbour, which the fire loop takes as the new end
	 * when this node was the end.
	 */
	public final FreePaneListenerList remove() {
		if (previous_ != null) {
			previous_.next_ = next_;
		} // if

		if (next_ != null) {
			next_.previous_ = previous_;
		} // if

		FreePaneListenerList oldPrevious = previous_;
		next_           = null;
		previous_       = null;

		return oldPrevious;
	}

	public final boolean isListContains(FreePaneListener query) {
		FreePaneListener l = l_.get();

		if ((l == query)) {
			return true;
		} // if

		if (previous_ != null) {
			return previous_.isListContains(query);
		} else {
			return false;
		} // else
	} // isListContains(FreePaneListener)

	/**
	 * FreePaneKiosk's containsListener walks the chain with this identity test; a null query
	 * matches a dead node.
	 */
	public final boolean isMatching(FreePaneListener query) {
		FreePaneListener l = l_.get();

		if ((query == l)) {
			return true;
		} // if

		return false;
	} // isMatching(FreePaneListener)

	/**
	 * Each level stores the result in its previous_, which completes the splice; in A<-B<-C,
	 * removing C returns B as the new end. Only the newest match is removed, and a dead node is
	 * dropped only when it is the oldest.
	 */
	public final FreePaneListenerList getRemoved(FreePaneListener toRemove) {
		FreePaneListener l = l_.get();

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
	} // getRemoved(FreePaneListener)

	public final static FreePaneListenerList doFireViewMappingChangedFX(FreePaneListenerList listEnd
	                                                       , FreePaneEventSource source
	                                                        ) {
		// A null exclude never matches, since a dead node returns false before the exclude test.
		return doFireViewMappingChangedFXWithExclude(listEnd
		                                 , null
		                                 , source
		                                  );
	}

public final static FreePaneListenerList doFireViewMappingChangedFXWithExclude(FreePaneListenerList listEnd
                                                       , FreePaneListener callerListenerToExclude
                                                       , FreePaneEventSource source
                                                        ) {
	FreePaneListenerList previous;
	for(FreePaneListenerList current = listEnd; current != null; current = previous) {
            // Read before the callback, since remove() clears previous_ and the walk must continue
            // to the older nodes.
            previous = current.getPrevious();
            boolean keep = current.fireViewMappingChangedFX(callerListenerToExclude, source);
            
            if (!keep) {
                // Dropping the end moves listEnd to its older neighbour.
                if (current == listEnd) {
                    listEnd = current.remove();
                } else {
                    current.remove();
                } // else
            } // if
        } // for
		
	return listEnd;
}
public final boolean fireViewMappingChangedFX(FreePaneListener callerListenerToExclude
                                                        , FreePaneEventSource source
                                                         ) {
	FreePaneListener l = l_.get();
	
	if (l == null) {
		return false;
	} // if
	
	if (l == callerListenerToExclude) {
		return true;
	} // if
	
	ListenerOption option = l.viewMappingChangedFX(source);
	
	// A null option keeps the node.
	if ( (option != null) && (!(option.isShouldKeep())) ) return false;

	return true;
}
} // class
