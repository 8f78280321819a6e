/*
 * Keeps a chain of hue/saturation listeners and sends each change to them, newest first. The kiosk
 * holds only the chain's end node: adding links a new end, while removing and firing go through
 * the list class's static helpers, and a fire stores the end they return. Access objects bound to
 * the kiosk fire with a preset excluded listener and source.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.FXHueSatEventSource;
import org.syrabex.onion.event.fx.listeners.FXHueSatListener;
import org.syrabex.solar.general.Debug;

public final class FXHueSatKiosk {
	/**
	 * Newest node of the chain, or null when empty; older nodes are reached through getPrevious.
	 */
	private FXHueSatListenerList listeners_;
	public final void clearListeners() {
		listeners_ = null;
	}
	public final boolean containsListener(final FXHueSatListener listener) {
		FXHueSatListenerList current = listeners_;
		while (current != null) {
			if (current.isMatching(listener)) {
				return true;
			}
			current = current.getPrevious();
		}
		return false;
	}
	public final FXHueSatKioskAccess addListener(final FXHueSatListener listener, final boolean isWeakReference) {
		// Duplicates are found by identity; a repeated add only logs and leaves the chain
		// unchanged, but still returns an access object.
		if (containsListener(listener)) {
			Debug.println(new Object[] {"Kiosk already contains listener:", listener});
		} else {
			listeners_ = new FXHueSatListenerList(listener, isWeakReference, listeners_);
		}
		// This access skips the added listener itself and passes a null source.
		return new FXHueSatKioskAccess(this, listener, null);
	}
	public final void removeListener(final FXHueSatListener listener) {
		listeners_ = FXHueSatListenerList.doGetRemoved(listeners_, listener);
	}
	public final FXHueSatKioskAccess createAccess(final FXHueSatListener toExclude, final FXHueSatEventSource normalSource) {
		return new FXHueSatKioskAccess(this, toExclude, normalSource);
	}
	public final void fireHueSatchangedWithExclude(final double newHue, final double newSat, final FXHueSatListener callerListenerToExclude, final FXHueSatEventSource source) {
		// The first argument reads listeners_ before the fire runs, which is what storeAfterFire
		// compares against.
		storeAfterFire(listeners_, FXHueSatListenerList.doFireHueSatchangedWithExclude(listeners_, newHue, newSat, callerListenerToExclude, source));
	}
	public final void fireHueSatchanged(final double newHue, final double newSat, final FXHueSatEventSource source) {
		storeAfterFire(listeners_, FXHueSatListenerList.doFireHueSatchanged(listeners_, newHue, newSat, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(final FXHueSatListenerList start, final FXHueSatListenerList end) {
		if (listeners_ == start) {
			listeners_ = end;
		}
	}
}
