/*
 * Holds the end of a chain of polygon edit listeners and forwards each event to the chain's static
 * fire methods, storing the end they return. The chain notifies from its oldest node up, so
 * listeners hear events in the order they were added. The WithExclude forms skip one given
 * listener, which stays in the chain.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.PolygonEditEventSource;
import org.syrabex.gamecom.listeners.PolygonEditListener;

public final class PolygonEditKiosk
{
	/**
	 * Newest node of the chain, or null when it is empty; every change reassigns it.
	 */
	private PolygonEditListenerList listeners_;
	
	/**
	 * Forgets the end; the nodes' own links are left as they are.
	 */
	public final void clearListeners()
	{
		listeners_ = null;
	}
	
	/**
	 * The old end becomes the new node's previous. Adding the same listener twice makes two nodes,
	 * and it is then notified twice.
	 */
	public final void addListener(PolygonEditListener listener, boolean isWeakReference)
	{
		listeners_ = new PolygonEditListenerList(listener, isWeakReference, listeners_);
	}
	
	/**
	 * Removes only the newest node holding this exact listener instance; if none matches, the
	 * nodes stay as they were.
	 */
	public final void removeListener(PolygonEditListener listener)
	{
		listeners_ = PolygonEditListenerList.doGetRemoved(listeners_, listener);
	}
	
	public final void fireRotationChangedFX(double newAngle, PolygonEditEventSource source)
	{
		// Every fire reassigns the end, unless a callback changed it, because nodes can be dropped
		// while firing, including the end itself.
		storeAfterFire(listeners_, PolygonEditListenerList.doFireRotationChangedFX(listeners_, newAngle, source));
	}

	public final void fireRotationChangedFXWithExclude(double newAngle, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		// Java evaluates arguments left to right, so the first argument captures listeners_ before
		// any callback in the fire can reassign it.
		storeAfterFire(listeners_, PolygonEditListenerList.doFireRotationChangedFXWithExclude(listeners_, newAngle, callerListenerToExclude, source));
	}

	public final void fireCenterChangedFX(double newX, double newY, PolygonEditEventSource source)
	{
		storeAfterFire(listeners_, PolygonEditListenerList.doFireCenterChangedFX(listeners_, newX, newY, source));
	}

	public final void fireCenterChangedFXWithExclude(double newX, double newY, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		storeAfterFire(listeners_, PolygonEditListenerList.doFireCenterChangedFXWithExclude(listeners_, newX, newY, callerListenerToExclude, source));
	}

	public final void fireSizeChangedFX(double newWidth, double newHeight, PolygonEditEventSource source)
	{
		storeAfterFire(listeners_, PolygonEditListenerList.doFireSizeChangedFX(listeners_, newWidth, newHeight, source));
	}

	public final void fireSizeChangedFXWithExclude(double newWidth, double newHeight, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		storeAfterFire(listeners_, PolygonEditListenerList.doFireSizeChangedFXWithExclude(listeners_, newWidth, newHeight, callerListenerToExclude, source));
	}

	public final void fireWidthChangedFX(double newWidth, PolygonEditEventSource source)
	{
		storeAfterFire(listeners_, PolygonEditListenerList.doFireWidthChangedFX(listeners_, newWidth, source));
	}

	public final void fireWidthChangedFXWithExclude(double newWidth, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		storeAfterFire(listeners_, PolygonEditListenerList.doFireWidthChangedFXWithExclude(listeners_, newWidth, callerListenerToExclude, source));
	}

	public final void fireHeightChangedFX(double newHeight, PolygonEditEventSource source)
	{
		storeAfterFire(listeners_, PolygonEditListenerList.doFireHeightChangedFX(listeners_, newHeight, source));
	}

	public final void fireHeightChangedFXWithExclude(double newHeight, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		storeAfterFire(listeners_, PolygonEditListenerList.doFireHeightChangedFXWithExclude(listeners_, newHeight, callerListenerToExclude, source));
	}

	public final void fireRequestedStampFX(PolygonEditEventSource source)
	{
		storeAfterFire(listeners_, PolygonEditListenerList.doFireRequestedStampFX(listeners_, source));
	}

	public final void fireRequestedStampFXWithExclude(PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		storeAfterFire(listeners_, PolygonEditListenerList.doFireRequestedStampFXWithExclude(listeners_, callerListenerToExclude, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(PolygonEditListenerList start, PolygonEditListenerList end)
	{
		// This is an identity check, so any call to addListener, removeListener or clearListeners
		// from a callback makes this skip the store.
		if (listeners_ == start)
		{
			listeners_ = end;
		}
	}
}
