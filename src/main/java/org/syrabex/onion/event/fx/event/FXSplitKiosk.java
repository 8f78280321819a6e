/*
 * Keeps a chain of split listeners and sends them position, flip and orientation changes, newest
 * first. The kiosk holds only the chain's end node. Adding links a new end, and removing goes
 * through the list class's static helper. Each of the six fire methods passes the current end to
 * the matching static helper and stores the end it returns through storeAfterFire. Access objects
 * bound here fire through the WithExclude variants with a preset listener to skip and a preset
 * source.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.FXSplitEventSource;
import org.syrabex.onion.event.fx.listeners.FXSplitListener;
import org.syrabex.solar.general.Debug;

public final class FXSplitKiosk {
	/**
	 * Newest node, or null when empty; older nodes are reached through getPrevious.
	 */
	private FXSplitListenerList listeners_;
	public final void clearListeners() {
		listeners_ = null;
	}
	/**
	 * Identity match; a null listener matches any node whose reference is gone.
	 */
	public final boolean containsListener(final FXSplitListener listener) {
		FXSplitListenerList current = listeners_;
		while (current != null) {
			if (current.isMatching(listener)) {
				return true;
			}
			current = current.getPrevious();
		}
		return false;
	}
	public final FXSplitKioskAccess addListener(final FXSplitListener listener, final boolean isWeakReference) {
		// A repeated add is only logged, and the caller still gets an access object that skips
		// that listener.
		if (containsListener(listener)) {
			Debug.println(new Object[] {"Kiosk already contains listener:", listener});
		} else {
			listeners_ = new FXSplitListenerList(listener, isWeakReference, listeners_);
		}
		return new FXSplitKioskAccess(this, listener, null);
	}
	public final void removeListener(final FXSplitListener listener) {
		// The helper returns null for an empty chain, so this is safe to call on an empty kiosk.
		listeners_ = FXSplitListenerList.doGetRemoved(listeners_, listener);
	}
	public final FXSplitKioskAccess createAccess(final FXSplitListener toExclude, final FXSplitEventSource normalSource) {
		return new FXSplitKioskAccess(this, toExclude, normalSource);
	}
	public final void firePositionChangedWithExclude(final double newPosition, final FXSplitListener callerListenerToExclude, final FXSplitEventSource source) {
		// Every fire reassigns listeners_, unless a callback changed it, because the end node may be
		// dropped, whichever event is sent.
		storeAfterFire(listeners_, FXSplitListenerList.doFirePositionChangedWithExclude(listeners_, newPosition, callerListenerToExclude, source));
	}
	public final void firePositionChanged(final double newPosition, final FXSplitEventSource source) {
		// A null exclusion skips no live listener, so every live listener is called.
		storeAfterFire(listeners_, FXSplitListenerList.doFirePositionChanged(listeners_, newPosition, source));
	}
	public final void fireFlipChangedWithExclude(final boolean newFlip, final FXSplitListener callerListenerToExclude, final FXSplitEventSource source) {
		storeAfterFire(listeners_, FXSplitListenerList.doFireFlipChangedWithExclude(listeners_, newFlip, callerListenerToExclude, source));
	}
	public final void fireFlipChanged(final boolean newFlip, final FXSplitEventSource source) {
		storeAfterFire(listeners_, FXSplitListenerList.doFireFlipChanged(listeners_, newFlip, source));
	}
	public final void fireOrientationChangedWithExclude(final boolean isHorizontal, final FXSplitListener callerListenerToExclude, final FXSplitEventSource source) {
		storeAfterFire(listeners_, FXSplitListenerList.doFireOrientationChangedWithExclude(listeners_, isHorizontal, callerListenerToExclude, source));
	}
	public final void fireOrientationChanged(final boolean isHorizontal, final FXSplitEventSource source) {
		storeAfterFire(listeners_, FXSplitListenerList.doFireOrientationChanged(listeners_, isHorizontal, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(final FXSplitListenerList start, final FXSplitListenerList end) {
		// If a callback added, removed or cleared listeners, listeners_ no longer equals start,
		// and the end returned by the fire is discarded.
		if (listeners_ == start) {
			listeners_ = end;
		}
	}
}
