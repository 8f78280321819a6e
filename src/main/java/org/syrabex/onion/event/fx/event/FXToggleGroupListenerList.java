/*
 * Keeps toggle-group listeners in a doubly linked chain with no fire methods: the caller holds the
 * newest node, the end, walks follow previous_ to older nodes, and a null read from the
 * ReferenceTool marks a node dead. A new node becomes the end, and getRemoved returns the end to
 * store.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.FXToggleGroupListener;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class FXToggleGroupListenerList {
	private final ReferenceTool<FXToggleGroupListener> l_;
	private FXToggleGroupListenerList previous_;
	private FXToggleGroupListenerList  next_;

	/**
	 * previous must be the current end or null; the caller then holds this node as the end.
	 */
	public FXToggleGroupListenerList(FXToggleGroupListener l, boolean isWeakReference, FXToggleGroupListenerList previous) {
		l_        = new ReferenceTool<FXToggleGroupListener>(l, isWeakReference);

		if (previous != null) {
			previous.next_ = this;
		} // if

		previous_ = previous;
	}

	public final static FXToggleGroupListenerList doGetRemoved(FXToggleGroupListenerList list, FXToggleGroupListener toRemove) {
		if (list == null) {
			return null;
		} // if

		return list.getRemoved(toRemove);
	}

	public final FXToggleGroupListenerList getPrevious() {
		return previous_;
	}

	/**
	 * Returns the older neighbour, which is the new end when this node was the end.
	 */
	public final FXToggleGroupListenerList remove() {
		if (previous_ != null) {
			previous_.next_ = next_;
		} // if

		if (next_ != null) {
			next_.previous_ = previous_;
		} // if

		FXToggleGroupListenerList oldPrevious = previous_;
		next_           = null;
		previous_       = null;

		return oldPrevious;
	}

	public final boolean isListContains(FXToggleGroupListener query) {
		FXToggleGroupListener l = l_.get();

		if ((l == query)) {
			return true;
		} // if

		if (previous_ != null) {
			return previous_.isListContains(query);
		} else {
			return false;
		} // else
	} // isListContains(FXToggleGroupListener)

	public final boolean isMatching(FXToggleGroupListener query) {
		FXToggleGroupListener l = l_.get();

		if ((query == l)) {
			return true;
		} // if

		return false;
	} // isMatching(FXToggleGroupListener)

	/**
	 * Removes only the newest node holding toRemove; each level stores the result in its
	 * previous_, so removing the end returns its older neighbour as the new end, and a dead node
	 * is dropped only when it is the oldest.
	 */
	public final FXToggleGroupListenerList getRemoved(FXToggleGroupListener toRemove) {
		FXToggleGroupListener l = l_.get();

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
	} // getRemoved(FXToggleGroupListener)

} // class
