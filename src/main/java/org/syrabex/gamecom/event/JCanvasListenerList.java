/*
 * One entry of a doubly linked chain of canvas listeners, holding its listener through a
 * ReferenceTool built with the weak flag, plus links to an older (previous_) and a newer (next_)
 * entry. A kiosk holds only the newest entry and passes it to the static do methods. Those methods
 * return the chain start that remains after removals. Each fire loop walks from that start to the
 * oldest entry, asks the entry's fire method whether to keep it, and unlinks it through remove
 * when not. getRemoved relinks previous_ during a recursive walk instead of using remove.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.JCanvasEventSource;
import org.syrabex.gamecom.listeners.JCanvasListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class JCanvasListenerList {
//------------------------------------------------------------------------------
	private final ReferenceTool<JCanvasListener> l_;
	/**
	 * Older entry; null on the oldest.
	 */
	private JCanvasListenerList previous_;
	/**
	 * Newer entry; null on the newest until a later entry is built on top of this one.
	 */
	private JCanvasListenerList next_;
//------------------------------------------------------------------------------
	public JCanvasListenerList(JCanvasListener l, boolean bIsWeakReference, JCanvasListenerList previous) {
		l_ = new ReferenceTool<JCanvasListener>(l, bIsWeakReference);
		if (previous != null) {
			// The old start learns its newer neighbour here, which remove needs to patch the chain
			// from both sides.
			previous.next_ = this;
		}
		this.previous_ = previous;
	}
//------------------------------------------------------------------------------
	public static final JCanvasListenerList doGetRemoved(JCanvasListenerList list, JCanvasListener toRemove) {
		// An empty chain stays empty.
		if (list == null) {
			return null;
		}
		return list.getRemoved(toRemove);
	}
//------------------------------------------------------------------------------
	public final JCanvasListenerList getPrevious() {
		return previous_;
	}
//------------------------------------------------------------------------------
	public final JCanvasListenerList remove() {
		if (previous_ != null) {
			previous_.next_ = next_;//Relink to remove me
		}
		if (next_ != null) {
			// Keeps the newer neighbour from still pointing at the removed entry.
			next_.previous_ = previous_;
		}
		JCanvasListenerList oldPrevious = previous_;
		// Both links are cleared, so the fire loops must read getPrevious before calling remove,
		// as they do.
		next_ = null;
		previous_ = null;
		// The older neighbour is returned so the fire loops can use it as the new start when the
		// start itself is removed.
		return oldPrevious;
	}
//------------------------------------------------------------------------------
	public final boolean isListContains(JCanvasListener query) {
		// One recursive call per older entry; a chain of n entries nests up to n calls.
		JCanvasListener l = l_.get();
		if (l == query) {
			return true;
		}
		if (previous_ != null) {
			return previous_.isListContains(query);
		}
		return false;
	}
//------------------------------------------------------------------------------
	public final boolean isMatching(JCanvasListener query) {
		// Identity only; equals is never consulted.
		JCanvasListener l = l_.get();
		if (query == l) {
			return true;
		}
		return false;
	}
//------------------------------------------------------------------------------
	public final JCanvasListenerList getRemoved(JCanvasListener toRemove) {
		JCanvasListener l = l_.get();
		if (l == null) {//Garbage collected; Remove me
			// A collected entry that is also the oldest is dropped by returning null to its newer
			// neighbour.
			if (previous_ == null) {
				return null;
			} else {
				previous_ = previous_.getRemoved(toRemove);
			}
		} else if (l == toRemove) {
			// On a match the older neighbour takes this entry's place and the walk ends, so older
			// entries are not searched.
			if (previous_ != null) {
				previous_.next_ = next_;
			}
			return previous_;
		} else {
			if (previous_ != null) {
				// The newer entry stores whatever the older one returns. Example: chain C, B, A
				// with B removed: B sets A.next_ to C and returns A, C stores A as previous_ and
				// returns itself.
				previous_ = previous_.getRemoved(toRemove);
			}
		}
		return this;
	}
//------------------------------------------------------------------------------
	public static final JCanvasListenerList doFireCanvasDataChanged(JCanvasListenerList listEnd, int pixelResolution, boolean isPreview, JCanvasEventSource eventSource) {
		// Null exclusion: every live listener is called.
		return doFireCanvasDataChangedWithExclude(listEnd, pixelResolution, isPreview, null, eventSource);
	}
//------------------------------------------------------------------------------
	public static final JCanvasListenerList doFireCanvasDataChangedWithExclude(JCanvasListenerList listEnd, int pixelResolution, boolean isPreview, JCanvasListener callerListenerToExclude, JCanvasEventSource eventSource) {
		JCanvasListenerList previous;
		for (JCanvasListenerList l = listEnd; l != null; l = previous) {
			// Entries are called newest first.
			previous = l.getPrevious();//Taken before a removal clears the link
			boolean keep = l.fireCanvasDataChanged(pixelResolution, isPreview, callerListenerToExclude, eventSource);
			if (keep == false) {
				// Only dropping the start moves the start. Example: chain C, B, A where only C
				// asks not to be kept: the start becomes B, and A and B are still called and kept.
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
	public final boolean fireCanvasDataChanged(int pixelResolution, boolean isPreview, JCanvasListener callerListenerToExclude, JCanvasEventSource eventSource) {
		JCanvasListener l = l_.get();
		if (l == null) {//Garbage collected; Remove me
			return false;
		}
		// The excluded listener is skipped but counts as kept.
		if (l == callerListenerToExclude) {
			return true;
		}
		ListenerOption option = l.canvasDataChanged(pixelResolution, isPreview, eventSource);
		// A null option means keep; only an option whose isShouldKeep is false drops the entry.
		if (option != null && option.isShouldKeep() == false) {
			return false;
		}
		return true;
	}
//------------------------------------------------------------------------------
	public static final JCanvasListenerList doFireCanvasRegionChanged(JCanvasListenerList listEnd, int x, int y, int width, int height, int pixelResolution, boolean isPreview, JCanvasEventSource eventSource) {
		// Null exclusion; the rectangle is passed through unchanged.
		return doFireCanvasRegionChangedWithExclude(listEnd, x, y, width, height, pixelResolution, isPreview, null, eventSource);
	}
//------------------------------------------------------------------------------
	public static final JCanvasListenerList doFireCanvasRegionChangedWithExclude(JCanvasListenerList listEnd, int x, int y, int width, int height, int pixelResolution, boolean isPreview, JCanvasListener callerListenerToExclude, JCanvasEventSource eventSource) {
		JCanvasListenerList previous;
		// Same walk as for data changes: newest first, start moves only when the start itself is
		// dropped.
		for (JCanvasListenerList l = listEnd; l != null; l = previous) {
			previous = l.getPrevious();//Taken before a removal clears the link
			boolean keep = l.fireCanvasRegionChanged(x, y, width, height, pixelResolution, isPreview, callerListenerToExclude, eventSource);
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
	public final boolean fireCanvasRegionChanged(int x, int y, int width, int height, int pixelResolution, boolean isPreview, JCanvasListener callerListenerToExclude, JCanvasEventSource eventSource) {
		JCanvasListener l = l_.get();
		if (l == null) {//Garbage collected; Remove me
			return false;
		}
		if (l == callerListenerToExclude) {
			return true;
		}
		// x, y, width, height, pixelResolution and isPreview reach the listener exactly as given;
		// no clipping or range check is done here.
		ListenerOption option = l.canvasRegionChanged(x, y, width, height, pixelResolution, isPreview, eventSource);
		if (option != null && option.isShouldKeep() == false) {
			return false;
		}
		return true;
	}
//------------------------------------------------------------------------------
	public static final JCanvasListenerList doFireCanvasRebuilt(JCanvasListenerList listEnd, int newWidth, int newHeight, int pixelResolution, JCanvasEventSource eventSource) {
		// Null exclusion: every live listener hears the rebuild.
		return doFireCanvasRebuiltWithExclude(listEnd, newWidth, newHeight, pixelResolution, null, eventSource);
	}
//------------------------------------------------------------------------------
	public static final JCanvasListenerList doFireCanvasRebuiltWithExclude(JCanvasListenerList listEnd, int newWidth, int newHeight, int pixelResolution, JCanvasListener callerListenerToExclude, JCanvasEventSource eventSource) {
		JCanvasListenerList previous;
		// Same walk and start handling as the other two fire loops.
		for (JCanvasListenerList l = listEnd; l != null; l = previous) {
			previous = l.getPrevious();//Taken before a removal clears the link
			boolean keep = l.fireCanvasRebuilt(newWidth, newHeight, pixelResolution, callerListenerToExclude, eventSource);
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
	public final boolean fireCanvasRebuilt(int newWidth, int newHeight, int pixelResolution, JCanvasListener callerListenerToExclude, JCanvasEventSource eventSource) {
		JCanvasListener l = l_.get();
		if (l == null) {//Garbage collected; Remove me
			return false;
		}
		// Skipping the excluded listener still returns true, so it is kept.
		if (l == callerListenerToExclude) {
			return true;
		}
		ListenerOption option = l.canvasRebuilt(newWidth, newHeight, pixelResolution, eventSource);
		// As for the other events, a null option keeps the entry.
		if (option != null && option.isShouldKeep() == false) {
			return false;
		}
		return true;
	}
//------------------------------------------------------------------------------
}
