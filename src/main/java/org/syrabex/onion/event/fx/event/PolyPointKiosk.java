package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.PolyPointEventSource;
import org.syrabex.onion.event.fx.listeners.PolyPointListener;
import org.syrabex.solar.general.Debug;

/**
 * Holds point listeners for two events, position change and deletion, as a backward chain from the
 * newest entry. Every change reassigns listeners_ to the returned tail; a fire keeps a tail that a
 * callback changed meanwhile.
 */
public final class PolyPointKiosk
{
	private PolyPointListenerList listeners_ = null;
	public final void clearListeners() { listeners_ = null; }
	public final boolean containsListener(final PolyPointListener listener)
	{
		PolyPointListenerList list = listeners_;
		while(list != null)
		{
			if(list.isMatching(listener)) { return true; }
			list = list.getPrevious();
		}
		return false;
	}
	/**
	 * A duplicate by identity is only logged, yet an access is still returned that skips this
	 * listener and sends a null source.
	 */
	public final PolyPointKioskAccess addListener(final PolyPointListener listener, final boolean isWeakReference)
	{
		if(containsListener(listener)) { Debug.println("Kiosk already contains listener:", listener); }
		else { listeners_ = new PolyPointListenerList(listener, isWeakReference, listeners_); }
		return new PolyPointKioskAccess(this, listener, null);
	}
	public final void removeListener(final PolyPointListener listener)
	{
		listeners_ = PolyPointListenerList.doGetRemoved(listeners_, listener);
	}
	public final PolyPointKioskAccess createAccess(final PolyPointListener toExclude, final PolyPointEventSource normalSource) { return new PolyPointKioskAccess(this, toExclude, normalSource); }
	
	/**
	 * Reassigned because firing can unlink the tail.
	 */
	public final void firePositionChangedWithExclude(final double newX, final double newY, final PolyPointListener callerListenerToExclude, final PolyPointEventSource source)
	{
		storeAfterFire(listeners_, PolyPointListenerList.doFirePositionChangedWithExclude(listeners_, newX, newY, callerListenerToExclude, source));
	}
	public final void firePositionChanged(final double newX, final double newY, final PolyPointEventSource source)
	{
		storeAfterFire(listeners_, PolyPointListenerList.doFirePositionChanged(listeners_, newX, newY, source));
	}
	
	/**
	 * Same rule for deletion: listeners asking not to be kept are unlinked, possibly including the
	 * tail.
	 */
	public final void firePointDeletedWithExclude(final PolyPointListener callerListenerToExclude, final PolyPointEventSource source)
	{
		storeAfterFire(listeners_, PolyPointListenerList.doFirePointDeletedWithExclude(listeners_, callerListenerToExclude, source));
	}
	public final void firePointDeleted(final PolyPointEventSource source)
	{
		storeAfterFire(listeners_, PolyPointListenerList.doFirePointDeleted(listeners_, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(final PolyPointListenerList start, final PolyPointListenerList end)
	{
		if(listeners_ == start)
		{
			listeners_ = end;
		}
	}
}
