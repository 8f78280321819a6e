/*
 * Owns one chain of GSExSpaceListenerList nodes and lets callers add, find, remove and fire to its
 * listeners, or get access objects that fire with a stored exclusion and source.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.GSExSpaceEventSource;
import org.syrabex.glitter.walnut.event.listeners.GSExSpaceListener;
import org.syrabex.solar.general.Debug;

/**
 * Holds the newest node of its listener chain; null means no listeners. Every fire reassigns the
 * field, unless a listener changed it during the fire, because firing can drop the end node.
 */
public final class GSExSpaceKiosk
{
	private GSExSpaceListenerList listeners_;

	public final void clearListeners()
	{
		this.listeners_ = null;
	}

	/**
	 * Identity walk from the newest node back; a null listener also matches a gone one.
	 */
	public final boolean containsListener(final GSExSpaceListener listener)
	{
		GSExSpaceListenerList current = this.listeners_;
		while(current != null)
		{
			if(current.isMatching(listener))
			{
				return true;
			}

			current = current.getPrevious();
		}
		return false;
	}

	/**
	 * A duplicate is only logged, not added again. Either way the returned access excludes this
	 * listener and fires with a null source.
	 */
	public final GSExSpaceKioskAccess addListener(final GSExSpaceListener listener, final boolean isWeakReference)
	{
		if(this.containsListener(listener))
		{
			Debug.println("Kiosk already contains listener:", listener);
		}
		else
		{
			this.listeners_ = new GSExSpaceListenerList(listener, isWeakReference, this.listeners_);
		}
		return new GSExSpaceKioskAccess(this, listener, null);
	}

	public final void removeListener(final GSExSpaceListener listener)
	{
		// Removes the newest node holding the listener; an empty chain stays empty.
		this.listeners_ = GSExSpaceListenerList.doGetRemoved(this.listeners_, listener);
	}

	public final GSExSpaceKioskAccess createAccess(final GSExSpaceListener toExclude, final GSExSpaceEventSource normalSource)
	{
		return new GSExSpaceKioskAccess(this, toExclude, normalSource);
	}

	public final void fireSetToAppWithExclude(final GSExSpaceListener callerListenerToExclude, final GSExSpaceEventSource source)
	{
		final GSExSpaceListenerList start = this.listeners_;
		final GSExSpaceListenerList end = GSExSpaceListenerList.doFireSetToAppWithExclude(start, callerListenerToExclude, source);
		// Compared after the fire: if a callback set or cleared the field, that newer value wins
		// over the returned end.
		if(this.listeners_ == start)
		{
			this.listeners_ = end;
		}
	}

	public final void fireSetToApp(final GSExSpaceEventSource source)
	{
		final GSExSpaceListenerList start = this.listeners_;
		final GSExSpaceListenerList end = GSExSpaceListenerList.doFireSetToApp(start, source);
		if(this.listeners_ == start)
		{
			this.listeners_ = end;
		}
	}

}
