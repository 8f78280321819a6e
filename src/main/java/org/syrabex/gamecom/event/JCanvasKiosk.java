/*
 * Keeps the listeners for canvas events in a chain of JCanvasListenerList entries, holding only
 * the newest entry in listeners_. Adding prepends a new entry, removing stores the start returned
 * by doGetRemoved. The three event kinds (data changed, region changed, rebuilt) each have a plain
 * fire and a WithExclude fire. Each fire passes the chain to the matching static fire in
 * JCanvasListenerList and stores the start it returns through storeAfterFire. JCanvasKioskAccess
 * objects route back into the WithExclude methods.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.JCanvasEventSource;
import org.syrabex.gamecom.listeners.JCanvasListener;
import org.syrabex.solar.general.Debug;

public final class JCanvasKiosk {
//------------------------------------------------------------------------------
	private JCanvasListenerList listeners_;
//------------------------------------------------------------------------------
	public JCanvasKiosk() {
	}
//------------------------------------------------------------------------------
	public final void clearListeners() {
		// Drops the whole chain at once; access objects made earlier still fire into this kiosk
		// and reach only listeners added later.
		listeners_ = null;
	}
//------------------------------------------------------------------------------
	public final boolean containsListener(JCanvasListener listener) {
		// Identity comparison from newest to oldest entry; an equal but distinct listener object
		// is not found.
		for (JCanvasListenerList l = listeners_; l != null; l = l.getPrevious()) {
			if (l.isMatching(listener) == true) {
				return true;
			}
		}
		return false;
	}
//------------------------------------------------------------------------------
	public final JCanvasKioskAccess addListener(JCanvasListener listener, boolean isWeakReference) {
		if (containsListener(listener) == true) {
			// A duplicate is only reported, so each listener appears once and removal by first
			// match is enough.
			Debug.println("Kiosk already contains listener:", listener);
		} else {
			// The new entry becomes the start, so the most recently added listener is called
			// first.
			listeners_ = new JCanvasListenerList(listener, isWeakReference, listeners_);
		}
		// The returned access skips this very listener and has a null event source.
		return new JCanvasKioskAccess(this, listener, null);
	}
//------------------------------------------------------------------------------
	public final void removeListener(JCanvasListener listener) {
		// doGetRemoved returns null for an empty chain and otherwise the start after the first
		// matching entry is unlinked.
		listeners_ = JCanvasListenerList.doGetRemoved(listeners_, listener);
	}
//------------------------------------------------------------------------------
	public final JCanvasKioskAccess createAccess(JCanvasListener toExclude, JCanvasEventSource normalSource) {
		return new JCanvasKioskAccess(this, toExclude, normalSource);
	}
//------------------------------------------------------------------------------
	public final void fireCanvasDataChangedWithExclude(int pixelResolution, boolean isPreview, JCanvasListener callerListenerToExclude, JCanvasEventSource eventSource) {
		// The plain variant passes a null exclusion, so no live listener is skipped there.
		storeAfterFire(listeners_, JCanvasListenerList.doFireCanvasDataChangedWithExclude(listeners_, pixelResolution, isPreview, callerListenerToExclude, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireCanvasDataChanged(int pixelResolution, boolean isPreview, JCanvasEventSource eventSource) {
		storeAfterFire(listeners_, JCanvasListenerList.doFireCanvasDataChanged(listeners_, pixelResolution, isPreview, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireCanvasRegionChangedWithExclude(int x, int y, int width, int height, int pixelResolution, boolean isPreview, JCanvasListener callerListenerToExclude, JCanvasEventSource eventSource) {
		// The rectangle and pixelResolution are forwarded unchanged; nothing checks that width or
		// height is positive.
		storeAfterFire(listeners_, JCanvasListenerList.doFireCanvasRegionChangedWithExclude(listeners_, x, y, width, height, pixelResolution, isPreview, callerListenerToExclude, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireCanvasRegionChanged(int x, int y, int width, int height, int pixelResolution, boolean isPreview, JCanvasEventSource eventSource) {
		storeAfterFire(listeners_, JCanvasListenerList.doFireCanvasRegionChanged(listeners_, x, y, width, height, pixelResolution, isPreview, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireCanvasRebuiltWithExclude(int newWidth, int newHeight, int pixelResolution, JCanvasListener callerListenerToExclude, JCanvasEventSource eventSource) {
		// newWidth, newHeight and pixelResolution are forwarded unchanged to each listener's
		// canvasRebuilt.
		storeAfterFire(listeners_, JCanvasListenerList.doFireCanvasRebuiltWithExclude(listeners_, newWidth, newHeight, pixelResolution, callerListenerToExclude, eventSource));
	}
//------------------------------------------------------------------------------
	public final void fireCanvasRebuilt(int newWidth, int newHeight, int pixelResolution, JCanvasEventSource eventSource) {
		storeAfterFire(listeners_, JCanvasListenerList.doFireCanvasRebuilt(listeners_, newWidth, newHeight, pixelResolution, eventSource));
	}
//------------------------------------------------------------------------------

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(JCanvasListenerList start, JCanvasListenerList end) {
		// Example: the chain is C, B, A and a callback removes C, so listeners_ becomes B; start
		// is still C, so the fire's returned start is not stored over B.
		if (listeners_ == start) {
			listeners_ = end;
		}
	}
}
