package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.FreePaneEventSource;
import org.syrabex.onion.event.fx.listeners.FreePaneListener;
import org.syrabex.solar.general.Debug;

/**
 * Holds the newest node of a FreePaneListenerList. Every add, remove and fire stores the returned
 * end, because that node can change; a fire keeps an end that a callback changed meanwhile.
 */
public final class FreePaneKiosk {
	private FreePaneListenerList listeners_;
	public final void clearListeners() {
		listeners_ = null;
	}
	public final boolean containsListener(FreePaneListener listener) {
		for (FreePaneListenerList current = listeners_; current != null; current = current.getPrevious()) {
			if (current.isMatching(listener)) {
				return true;
			} // if
		} // for

		return false;
	}
	/**
	 * A listener already present, by identity, is only logged, not added twice. An access is
	 * returned either way; it skips this listener and uses a null source.
	 */
	public final FreePaneKioskAccess addListener(FreePaneListener listener, boolean isWeakReference) {
		if (containsListener(listener)) {
			Debug.println(new Object[] {"Kiosk already contains listener:", listener});
		} else {
			listeners_        = new FreePaneListenerList(listener, isWeakReference, listeners_);
		} // else

		return new FreePaneKioskAccess(this, listener, null);
	} // addListener(FreePaneListener, boolean)
	/**
	 * Removes only the newest registration identical to listener.
	 */
	public final void removeListener(FreePaneListener listener) {
		listeners_      = FreePaneListenerList.doGetRemoved(listeners_, listener);
	} // removeListener(FreePaneListener)

	/**
	 * Firing through the returned access skips toExclude and passes normalSource.
	 */
	public final FreePaneKioskAccess createAccess(FreePaneListener toExclude, FreePaneEventSource normalSource) {
		return new FreePaneKioskAccess(this, toExclude, normalSource);
	}
	public final void fireViewMappingChangedFXWithExclude(FreePaneListener callerListenerToExclude, FreePaneEventSource source) {
		storeAfterFire(listeners_, FreePaneListenerList.doFireViewMappingChangedFXWithExclude(listeners_
		                                                                                         , callerListenerToExclude
		                                                                                         , source));
	}
	public final void fireViewMappingChangedFX(FreePaneEventSource source) {
		storeAfterFire(listeners_, FreePaneListenerList.doFireViewMappingChangedFX(listeners_
		                                                                            , source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(FreePaneListenerList start, FreePaneListenerList end) {
		if (listeners_ == start) {
			listeners_ = end;
		}
	}
}
