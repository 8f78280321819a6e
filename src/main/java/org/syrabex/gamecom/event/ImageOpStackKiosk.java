/*
 * Keeps the listeners for image operation stack events in a chain of ImageOpStackListenerList
 * entries, holding only the newest entry in listeners_ and reaching older ones through
 * getPrevious. Adding and removing replace listeners_ with the new chain start. Each fire method
 * hands the chain to a static fire in ImageOpStackListenerList, which calls the entries from
 * newest to oldest and returns the start that remains after dropped entries are unlinked;
 * storeAfterFire then stores it.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationStack;
import org.syrabex.gamecom.listeners.ImageOpStackEventSource;
import org.syrabex.gamecom.listeners.ImageOpStackListener;
import org.syrabex.solar.general.Debug;

public final class ImageOpStackKiosk {
//------------------------------------------------------------------------------
	private ImageOpStackListenerList listeners_;
//------------------------------------------------------------------------------
	public ImageOpStackKiosk() {
	}
//------------------------------------------------------------------------------
	public final void clearListeners() {
		// Drops the whole chain at once without unlinking entries; access objects made earlier
		// still fire into this kiosk and reach only listeners added later.
		listeners_ = null;
	}
//------------------------------------------------------------------------------
	public final boolean containsListener(ImageOpStackListener listener) {
		// Walks from the newest entry to the oldest and compares by identity, so an equal but
		// distinct listener object does not count as contained.
		for (ImageOpStackListenerList l = listeners_; l != null; l = l.getPrevious()) {
			if (l.isMatching(listener) == true) {
				return true;
			}
		}
		return false;
	}
//------------------------------------------------------------------------------
	public final ImageOpStackKioskAccess addListener(ImageOpStackListener listener, boolean isWeakReference) {
		if (containsListener(listener) == true) {
			// A duplicate is reported and not added, so a listener sits in the chain at most once;
			// this matters because removeListener stops at the first match.
			Debug.println("Kiosk already contains listener:", listener);
		} else {
			// The new entry links itself after the old start and becomes the start, so the newest
			// listener is called first on every fire.
			listeners_ = new ImageOpStackListenerList(listener, isWeakReference, listeners_);
		}
		// Returned even for a duplicate; it skips this listener and carries a null event source,
		// so fires through it reach every other listener.
		return new ImageOpStackKioskAccess(this, listener, null);
	}
//------------------------------------------------------------------------------
	public final void removeListener(ImageOpStackListener listener) {
		listeners_ = ImageOpStackListenerList.doGetRemoved(listeners_, listener);
	}
//------------------------------------------------------------------------------
	public final ImageOpStackKioskAccess createAccess(ImageOpStackListener toExclude, ImageOpStackEventSource normalSource) {
		return new ImageOpStackKioskAccess(this, toExclude, normalSource);
	}
//------------------------------------------------------------------------------
	public final void fireOperationAddedWithExclude(ImageOperationStack source, int i, ImageOpStackListener callerListenerToExclude, ImageOpStackEventSource eventSource) {
		// listeners_ is read as the first argument, before the fire runs, and storeAfterFire
		// compares against that value afterwards.
		storeAfterFire(listeners_, ImageOpStackListenerList.doFireOperationAddedWithExclude(listeners_, source, i, callerListenerToExclude, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireOperationAdded(ImageOperationStack source, int i, ImageOpStackEventSource eventSource) {
		storeAfterFire(listeners_, ImageOpStackListenerList.doFireOperationAdded(listeners_, source, i, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireCurrentChangedWithExclude(ImageOperationStack source, int newCurrentIndex, ImageOpStackListener callerListenerToExclude, ImageOpStackEventSource eventSource) {
		storeAfterFire(listeners_, ImageOpStackListenerList.doFireCurrentChangedWithExclude(listeners_, source, newCurrentIndex, callerListenerToExclude, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireCurrentChanged(ImageOperationStack source, int newCurrentIndex, ImageOpStackEventSource eventSource) {
		storeAfterFire(listeners_, ImageOpStackListenerList.doFireCurrentChanged(listeners_, source, newCurrentIndex, eventSource));
	}
//------------------------------------------------------------------------------

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(ImageOpStackListenerList start, ImageOpStackListenerList end) {
		// Example: the chain is C, B, A and a callback adds D, so listeners_ is now D while start
		// is C; the returned start is not stored and D stays reachable.
		if (listeners_ == start) {
			listeners_ = end;
		}
	}
}
