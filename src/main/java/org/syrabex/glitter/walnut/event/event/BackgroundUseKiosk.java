/*
 * Keeps listeners for the primary-image-changed event and dispatches it to them. addListener
 * pushes a new BackgroundUseListenerList node onto the newest end of the chain held in listeners_.
 * Each fire hands that end to the list's static helpers, which notify nodes from newest to oldest,
 * unlink those that answer false and return the new newest node for storeAfterFire.
 * BackgroundUseKioskAccess objects from addListener or createAccess later fire through this kiosk
 * with a fixed listener to skip.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.BackgroundUseEventSource;
import org.syrabex.glitter.walnut.event.listeners.BackgroundUseListener;
import org.syrabex.solar.general.Debug;

// PrimaryImageChanged()

public final class BackgroundUseKiosk
{
	private BackgroundUseListenerList listeners_;
	
	public final void clearListeners()
	{
		listeners_ = null;
	}
	
	public final boolean containsListener(BackgroundUseListener listener)
	{
		BackgroundUseListenerList list = listeners_;
		while (list != null)
		{
			if (list.isMatching(listener))
			{ return true; }
			list = list.getPrevious();
		}
		return false;
	}
	
	/**
	 * A listener already present by identity is only reported through Debug.println and not added
	 * twice; an access is returned either way, and fires through it skip this same listener and
	 * carry a null source.
	 */
	public final BackgroundUseKioskAccess addListener(BackgroundUseListener listener, boolean isWeakReference)
	{
		if (containsListener(listener))
		{ Debug.println(new Object[]{ "Kiosk already contains listener:", listener}); }
		else
		{ listeners_ = new BackgroundUseListenerList(listener, isWeakReference, listeners_); }
		return new BackgroundUseKioskAccess(this, listener, null);
	}
	
	public final void removeListener(BackgroundUseListener listener)
	{
		listeners_ = BackgroundUseListenerList.doGetRemoved(listeners_, listener);
	}
	
	public final BackgroundUseKioskAccess createAccess(BackgroundUseListener toExclude, BackgroundUseEventSource normalSource)
	{
		return new BackgroundUseKioskAccess(this, toExclude, normalSource);
	}
	
	public final void firePrimaryImageChangedWithExclude(BackgroundUseListener callerListenerToExclude, BackgroundUseEventSource source)
	{
		storeAfterFire(listeners_, BackgroundUseListenerList.doFirePrimaryImageChangedWithExclude(listeners_, callerListenerToExclude, source));
	}
	
	public final void firePrimaryImageChanged(BackgroundUseEventSource source)
	{
		// Note - having no callerlistenertoexclude should be dangerous!
		storeAfterFire(listeners_, BackgroundUseListenerList.doFirePrimaryImageChanged(listeners_, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(BackgroundUseListenerList start, BackgroundUseListenerList end)
	{
		if (listeners_ == start)
		{
			listeners_ = end;
		}
	}
}
