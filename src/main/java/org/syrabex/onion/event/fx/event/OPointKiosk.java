package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.OPointEventSource;
import org.syrabex.onion.event.fx.listeners.OPointListener;
import org.syrabex.solar.general.Debug;

/**
 * Holds position listeners as a backward chain from the newest entry. Each change reassigns
 * listeners_ to the returned tail; a fire keeps a tail that a callback changed meanwhile.
 */
public final class OPointKiosk
{
	private OPointListenerList listeners_ = null;
	public final void clearListeners() { listeners_ = null; }
	public final boolean containsListener(final OPointListener listener)
	{
		OPointListenerList list = listeners_;
		while(list != null)
		{
			if(list.isMatching(listener)) { return true; }
			list = list.getPrevious();
		}
		return false;
	}
	/**
	 * A duplicate by identity is logged and not added, yet an access is still returned that skips
	 * this listener and sends a null source.
	 */
	public final OPointKioskAccess addListener(final OPointListener listener, final boolean isWeakReference)
	{
		if(containsListener(listener)) { Debug.println("Kiosk already contains listener:", listener); }
		else { listeners_ = new OPointListenerList(listener, isWeakReference, listeners_); }
		return new OPointKioskAccess(this, listener, null);
	}
	public final void removeListener(final OPointListener listener)
	{
		listeners_ = OPointListenerList.doGetRemoved(listeners_, listener);
	}
	public final OPointKioskAccess createAccess(final OPointListener toExclude, final OPointEventSource normalSource) { return new OPointKioskAccess(this, toExclude, normalSource); }
	
	/**
	 * Reassigned because firing can unlink the tail.
	 */
	public final void firePositionChangedWithExclude(final double newX, final double newY, final OPointListener callerListenerToExclude, final OPointEventSource source)
	{
		storeAfterFire(listeners_, OPointListenerList.doFirePositionChangedWithExclude(listeners_, newX, newY, callerListenerToExclude, source));
	}
	public final void firePositionChanged(final double newX, final double newY, final OPointEventSource source)
	{
		storeAfterFire(listeners_, OPointListenerList.doFirePositionChanged(listeners_, newX, newY, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(final OPointListenerList start, final OPointListenerList end)
	{
		if(listeners_ == start)
		{
			listeners_ = end;
		}
	}
}
