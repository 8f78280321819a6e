package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.GeneralPivotEventSource;
import org.syrabex.onion.event.fx.listeners.GeneralPivotListener;
import org.syrabex.solar.general.Debug;

/**
 * Holds pivot listeners as a chain reached through its newest entry. Any call that can change the
 * chain reassigns listeners_ to the tail that the list code hands back; a fire keeps a tail that a
 * callback changed meanwhile.
 */
public final class GeneralPivotKiosk
{
	private GeneralPivotListenerList listeners_ = null;
	public final void clearListeners() { listeners_ = null; }
	/**
	 * Matches by identity only, walking from the newest entry to the oldest.
	 */
	public final boolean containsListener(final GeneralPivotListener listener)
	{
		GeneralPivotListenerList list = listeners_;
		while(list != null)
		{
			if(list.isMatching(listener)) { return true; }
			list = list.getPrevious();
		}
		return false;
	}
	/**
	 * A listener already present is logged and not added twice, but an access is still returned.
	 * That access skips this listener when it fires and sends a null source.
	 */
	public final GeneralPivotKioskAccess addListener(final GeneralPivotListener listener, final boolean isWeakReference)
	{
		if(containsListener(listener)) { Debug.println("Kiosk already contains listener:", listener); }
		else { listeners_ = new GeneralPivotListenerList(listener, isWeakReference, listeners_); }
		return new GeneralPivotKioskAccess(this, listener, null);
	}
	public final void removeListener(final GeneralPivotListener listener)
	{
		listeners_ = GeneralPivotListenerList.doGetRemoved(listeners_, listener);
	}
	public final GeneralPivotKioskAccess createAccess(final GeneralPivotListener toExclude, final GeneralPivotEventSource normalSource) { return new GeneralPivotKioskAccess(this, toExclude, normalSource); }
	
	/**
	 * The result is reassigned because firing unlinks entries that are gone or no longer wanted,
	 * and that can include the tail.
	 */
	public final void fireValuesChangedWithExclude(final double newCenterX, final double newCenterY, final double newRotation, final double newWidth, final double newHeight, final GeneralPivotListener callerListenerToExclude, final GeneralPivotEventSource source)
	{
		storeAfterFire(listeners_, GeneralPivotListenerList.doFireValuesChangedWithExclude(listeners_, newCenterX, newCenterY, newRotation, newWidth, newHeight, callerListenerToExclude, source));
	}
	public final void fireValuesChanged(final double newCenterX,final double newCenterY,final double newRotation,final double newWidth,final double newHeight, final GeneralPivotEventSource source)
	{
		storeAfterFire(listeners_, GeneralPivotListenerList.doFireValuesChanged(listeners_, newCenterX, newCenterY, newRotation, newWidth, newHeight, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(final GeneralPivotListenerList start, final GeneralPivotListenerList end)
	{
		if(listeners_ == start)
		{
			listeners_ = end;
		}
	}
}
