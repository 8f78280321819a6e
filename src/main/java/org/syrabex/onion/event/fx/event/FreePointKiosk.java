/*
 * Gives owners add, remove, clear and position-change fire over a FreePointListenerList, leaving
 * the chain work to that class's static methods.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.FreePointEventSource;
import org.syrabex.onion.event.fx.listeners.FreePointListener;

/**
 * Holds the newest node of a FreePointListenerList. Each operation stores the end the list
 * returns; a fire keeps an end that a callback changed meanwhile.
 */
public final class FreePointKiosk {
	/**
	 * Null when no listener is registered; a fire then walks nothing and stores null again.
	 */
	private FreePointListenerList listeners_;
	public final void clearListeners() {
		listeners_ = null;
	}
	/**
	 * No duplicate check here, unlike FreePaneKiosk, so a listener added twice sits in two nodes
	 * and is called twice per fire.
	 */
	public final void addListener(FreePointListener listener, boolean isWeakReference) {
		listeners_        = new FreePointListenerList(listener, isWeakReference, listeners_);
	} // addListener(FreePointListener, boolean)
	/**
	 * Drops only the newest node with this listener; after two adds of the same listener, one
	 * removal still leaves one.
	 */
	public final void removeListener(FreePointListener listener) {
		listeners_      = FreePointListenerList.doGetRemoved(listeners_, listener);
	} // removeListener(FreePointListener)
	public final void firePositionChanged(double newX
	                                                       , double newY
	                                                       , FreePointEventSource source
	                                                        ) {
		// listeners_ as the first argument is evaluated before the fire starts, since Java
		// evaluates arguments left to right; if a callback adds a listener, listeners_ then
		// differs from start, the returned end is discarded, and the new node stays reachable.
		storeAfterFire(listeners_, FreePointListenerList.doFirePositionChanged(listeners_
		                                                                            , newX
		                                                                            , newY
		                                                                            , source));
	}
	public final void firePositionChangedWithExclude(double newX
	                                                       , double newY
	                                                       , FreePointListener callerListenerToExclude
	                                                       , FreePointEventSource source
	                                                        ) {
		storeAfterFire(listeners_, FreePointListenerList.doFirePositionChangedWithExclude(listeners_
		                                                                            , newX
		                                                                            , newY
		                                                                            , callerListenerToExclude
		                                                                            , source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(FreePointListenerList start, FreePointListenerList end) {
		if (listeners_ == start) {
			listeners_ = end;
		}
	}
}
