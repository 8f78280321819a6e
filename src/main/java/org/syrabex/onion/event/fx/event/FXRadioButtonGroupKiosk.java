/*
 * Keeps a chain of radio-button-group listeners and sends them selection-lost and
 * selection-changed events, newest first. The kiosk holds only the chain's end node. Adding links
 * a new end, removing and all four fire methods go through the list class's static helpers, and
 * storeAfterFire stores the end a fire returns. Access objects created here fire with a preset
 * excluded listener and source, through the WithExclude variants.
 */
package org.syrabex.onion.event.fx.event;

import onion.fx.FXRadioButton;

import org.syrabex.onion.event.fx.listeners.FXRadioButtonGroupEventSource;
import org.syrabex.onion.event.fx.listeners.FXRadioButtonGroupListener;
import org.syrabex.solar.general.Debug;

public final class FXRadioButtonGroupKiosk {
	/**
	 * Newest node, or null when no listener is registered.
	 */
	private FXRadioButtonGroupListenerList listeners_;
	public final void clearListeners() {
		listeners_ = null;
	}
	/**
	 * Walks from the newest node back to the first, matching by identity.
	 */
	public final boolean containsListener(final FXRadioButtonGroupListener listener) {
		FXRadioButtonGroupListenerList current = listeners_;
		while (current != null) {
			if (current.isMatching(listener)) {
				return true;
			}
			current = current.getPrevious();
		}
		return false;
	}
	public final FXRadioButtonGroupKioskAccess addListener(final FXRadioButtonGroupListener listener, final boolean isWeakReference) {
		// A repeated add is only logged; the chain keeps a single node for that listener, and an
		// access object is still returned.
		if (containsListener(listener)) {
			Debug.println(new Object[] {"Kiosk already contains listener:", listener});
		} else {
			listeners_ = new FXRadioButtonGroupListenerList(listener, isWeakReference, listeners_);
		}
		return new FXRadioButtonGroupKioskAccess(this, listener, null);
	}
	public final void removeListener(final FXRadioButtonGroupListener listener) {
		// May return null when the last live node is removed, emptying the kiosk.
		listeners_ = FXRadioButtonGroupListenerList.doGetRemoved(listeners_, listener);
	}
	public final FXRadioButtonGroupKioskAccess createAccess(final FXRadioButtonGroupListener toExclude, final FXRadioButtonGroupEventSource normalSource) {
		return new FXRadioButtonGroupKioskAccess(this, toExclude, normalSource);
	}
	public final void fireSelectionLostWithExclude(final FXRadioButtonGroupListener callerListenerToExclude, final FXRadioButtonGroupEventSource source) {
		// Every fire reassigns listeners_, unless a callback changed it, because the end node may be
		// dropped.
		storeAfterFire(listeners_, FXRadioButtonGroupListenerList.doFireSelectionLostWithExclude(listeners_, callerListenerToExclude, source));
	}
	public final void fireSelectionLost(final FXRadioButtonGroupEventSource source) {
		// The plain variants pass a null exclusion, which skips no live listener because gone
		// listeners are checked first.
		storeAfterFire(listeners_, FXRadioButtonGroupListenerList.doFireSelectionLost(listeners_, source));
	}
	public final void fireSelectionChangedWithExclude(final FXRadioButton newButton, final FXRadioButtonGroupListener callerListenerToExclude, final FXRadioButtonGroupEventSource source) {
		storeAfterFire(listeners_, FXRadioButtonGroupListenerList.doFireSelectionChangedWithExclude(listeners_, newButton, callerListenerToExclude, source));
	}
	public final void fireSelectionChanged(final FXRadioButton newButton, final FXRadioButtonGroupEventSource source) {
		storeAfterFire(listeners_, FXRadioButtonGroupListenerList.doFireSelectionChanged(listeners_, newButton, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(final FXRadioButtonGroupListenerList start, final FXRadioButtonGroupListenerList end) {
		// Example: a callback that adds a listener replaces listeners_ with a new node, so the end
		// returned by the fire is not stored over it.
		if (listeners_ == start) {
			listeners_ = end;
		}
	}
}
