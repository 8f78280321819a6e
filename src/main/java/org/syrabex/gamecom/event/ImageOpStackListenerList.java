/*
 * One entry of a doubly linked listener chain: it holds its listener through a ReferenceTool,
 * links to an older entry in previous_ and to a newer one in next_. Kiosks keep only the newest
 * entry and pass it to the static do methods, which return the chain start that remains. The fire
 * loops walk from the start toward older entries, call the per-entry fire method, and unlink each
 * entry whose listener reads as null or asks not to be kept. getRemoved instead relinks previous_
 * as a recursive walk returns.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationStack;
import org.syrabex.gamecom.listeners.ImageOpStackEventSource;
import org.syrabex.gamecom.listeners.ImageOpStackListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class ImageOpStackListenerList {
//------------------------------------------------------------------------------
	private final ReferenceTool<ImageOpStackListener> l_;
	/**
	 * Link to the older entry; null on the oldest one.
	 */
	private ImageOpStackListenerList previous_;
	/**
	 * Link to the newer entry; null on the newest one until a later constructor sets it.
	 */
	private ImageOpStackListenerList next_;
//------------------------------------------------------------------------------
	public ImageOpStackListenerList(ImageOpStackListener l, boolean bIsWeakReference, ImageOpStackListenerList previous) {
		l_ = new ReferenceTool<ImageOpStackListener>(l, bIsWeakReference);
		if (previous != null) {
			// Setting the back link on the old start lets remove patch both neighbours later.
			previous.next_ = this;
		}
		this.previous_ = previous;
	}
//------------------------------------------------------------------------------
	public static final ImageOpStackListenerList doGetRemoved(ImageOpStackListenerList list, ImageOpStackListener toRemove) {
		// An empty chain stays empty.
		if (list == null) {
			return null;
		}
		return list.getRemoved(toRemove);
	}
//------------------------------------------------------------------------------
	public final ImageOpStackListenerList getPrevious() {
		return previous_;
	}
//------------------------------------------------------------------------------
	public final ImageOpStackListenerList remove() {
		if (previous_ != null) {
			previous_.next_ = next_;//Relink to remove me
		}
		if (next_ != null) {
			// Without this the newer neighbour would still name the removed entry as its previous
			// one.
			next_.previous_ = previous_;
		}
		ImageOpStackListenerList oldPrevious = previous_;
		// Clearing both links detaches the entry; the fire loops keep walking from the previous
		// entry they saved beforehand, since getPrevious now returns null.
		next_ = null;
		previous_ = null;
		// The fire loops use this older neighbour as the new chain start when the start itself is
		// removed.
		return oldPrevious;
	}
//------------------------------------------------------------------------------
	public final boolean isListContains(ImageOpStackListener query) {
		// Recursion makes one nested call per older entry, so a chain of n entries nests up to n
		// calls.
		ImageOpStackListener l = l_.get();
		if (l == query) {
			return true;
		}
		if (previous_ != null) {
			return previous_.isListContains(query);
		}
		return false;
	}
//------------------------------------------------------------------------------
	public final boolean isMatching(ImageOpStackListener query) {
		ImageOpStackListener l = l_.get();
		if (query == l) {
			return true;
		}
		return false;
	}
//------------------------------------------------------------------------------
	public final ImageOpStackListenerList getRemoved(ImageOpStackListener toRemove) {
		ImageOpStackListener l = l_.get();
		if (l == null) {//Garbage collected; Remove me
			// A collected entry that is also the oldest is dropped by returning null to its newer
			// neighbour.
			if (previous_ == null) {
				return null;
			} else {
				previous_ = previous_.getRemoved(toRemove);
			}
		} else if (l == toRemove) {
			// On a match the older neighbour is returned in place of this entry, and the walk
			// stops, so older entries are not searched.
			if (previous_ != null) {
				previous_.next_ = next_;
			}
			return previous_;
		} else {
			if (previous_ != null) {
				// The newer entry stores whatever the older one returns. Example: chain C, B, A
				// with B removed: B sets A.next_ to C and returns A, C sets its previous_ to A and
				// returns itself as the start.
				previous_ = previous_.getRemoved(toRemove);
			}
		}
		return this;
	}
//------------------------------------------------------------------------------
	public static final ImageOpStackListenerList doFireOperationAdded(ImageOpStackListenerList listEnd, ImageOperationStack source, int i, ImageOpStackEventSource eventSource) {
		// A null exclusion means no live listener is skipped.
		return doFireOperationAddedWithExclude(listEnd, source, i, null, eventSource);
	}
//------------------------------------------------------------------------------
	public static final ImageOpStackListenerList doFireOperationAddedWithExclude(ImageOpStackListenerList listEnd, ImageOperationStack source, int i, ImageOpStackListener callerListenerToExclude, ImageOpStackEventSource eventSource) {
		ImageOpStackListenerList previous;
		for (ImageOpStackListenerList l = listEnd; l != null; l = previous) {
			previous = l.getPrevious();//Taken before a removal clears the link
			boolean keep = l.fireOperationAdded(source, i, callerListenerToExclude, eventSource);
			if (keep == false) {
				// Only dropping the start moves the start. Example: chain C, B, A where C and B
				// ask not to be kept: dropping C gives start B, dropping B gives start A, and A is
				// returned.
				if (l == listEnd) {
					listEnd = l.remove();
				} else {
					// Dropping an inner entry leaves the start unchanged; remove patches the
					// neighbours around it.
					l.remove();
				}
			}
		}
		return listEnd;
	}
//------------------------------------------------------------------------------
	public final boolean fireOperationAdded(ImageOperationStack source, int i, ImageOpStackListener callerListenerToExclude, ImageOpStackEventSource eventSource) {
		ImageOpStackListener l = l_.get();
		if (l == null) {//Garbage collected; Remove me
			return false;
		}
		// The excluded listener is not called but counts as kept.
		if (l == callerListenerToExclude) {
			return true;
		}
		ListenerOption option = l.operationAdded(source, i, eventSource);
		// A null option means keep; only an option whose isShouldKeep is false drops the entry.
		if (option != null && option.isShouldKeep() == false) {
			return false;
		}
		return true;
	}
//------------------------------------------------------------------------------
	public static final ImageOpStackListenerList doFireCurrentChanged(ImageOpStackListenerList listEnd, ImageOperationStack source, int newCurrentIndex, ImageOpStackEventSource eventSource) {
		return doFireCurrentChangedWithExclude(listEnd, source, newCurrentIndex, null, eventSource);
	}
//------------------------------------------------------------------------------
	public static final ImageOpStackListenerList doFireCurrentChangedWithExclude(ImageOpStackListenerList listEnd, ImageOperationStack source, int newCurrentIndex, ImageOpStackListener callerListenerToExclude, ImageOpStackEventSource eventSource) {
		ImageOpStackListenerList previous;
		// Same walk as for an added operation: entries are called newest first and the start moves
		// only when the start itself is dropped.
		for (ImageOpStackListenerList l = listEnd; l != null; l = previous) {
			previous = l.getPrevious();//Taken before a removal clears the link
			boolean keep = l.fireCurrentChanged(source, newCurrentIndex, callerListenerToExclude, eventSource);
			if (keep == false) {
				if (l == listEnd) {
					listEnd = l.remove();
				} else {
					l.remove();
				}
			}
		}
		return listEnd;
	}
//------------------------------------------------------------------------------
	public final boolean fireCurrentChanged(ImageOperationStack source, int newCurrentIndex, ImageOpStackListener callerListenerToExclude, ImageOpStackEventSource eventSource) {
		ImageOpStackListener l = l_.get();
		if (l == null) {//Garbage collected; Remove me
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		// newCurrentIndex is passed through unchanged, with no range check here.
		ListenerOption option = l.currentChanged(source, newCurrentIndex, eventSource);
		if (option != null && option.isShouldKeep() == false) {
			return false;
		}
		return true;
	}
//------------------------------------------------------------------------------
}
