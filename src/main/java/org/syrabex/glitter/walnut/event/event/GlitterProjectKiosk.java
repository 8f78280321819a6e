/*
 * Owns one chain of GlitterProjectListenerList nodes and fires five project events to it: sprites,
 * stage, primary action set, project data and save state. Each event has a plain form and a
 * WithExclude form that skips one listener, and every fire goes through storeAfterFire; access
 * objects from addListener or createAccess call the WithExclude forms.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.GlitterProjectEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterProjectListener;
import org.syrabex.solar.general.Debug;

/**
 * Holds the newest node of a listener chain, or null when empty. Each fire stores back the
 * returned end unless the chain was changed during the fire, because listeners that are gone or ask
 * not to be kept are dropped during the fire, and the end node may be one of them.
 */
public final class GlitterProjectKiosk
{
	private GlitterProjectListenerList listeners_;

	/**
	 * Drops every node at once; later fires reach nobody until a listener is added.
	 */
	public final void clearListeners()
	{
		this.listeners_ = null;
	}

	/**
	 * Walks from the newest node back through getPrevious(), stopping at the first match.
	 */
	public final boolean containsListener(final GlitterProjectListener listener)
	{
		GlitterProjectListenerList current = this.listeners_;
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
	 * A listener already present is only logged; the returned access still excludes it and has a
	 * null source, so its fires pass null as the source.
	 */
	public final GlitterProjectKioskAccess addListener(final GlitterProjectListener listener, final boolean isWeakReference)
	{
		if(this.containsListener(listener))
		{
			Debug.println("Kiosk already contains listener:", listener);
		}
		else
		{
			this.listeners_ = new GlitterProjectListenerList(listener, isWeakReference, this.listeners_);
		}
		return new GlitterProjectKioskAccess(this, listener, null);
	}

	public final void removeListener(final GlitterProjectListener listener)
	{
		this.listeners_ = GlitterProjectListenerList.doGetRemoved(this.listeners_, listener);
	}

	/**
	 * Unlike addListener, the caller picks both the listener to skip and the source passed to each
	 * fire.
	 */
	public final GlitterProjectKioskAccess createAccess(final GlitterProjectListener toExclude, final GlitterProjectEventSource normalSource)
	{
		return new GlitterProjectKioskAccess(this, toExclude, normalSource);
	}

	public final void fireSpritesChangedWithExclude(final GlitterProjectListener callerListenerToExclude, final GlitterProjectEventSource source)
	{
		// Java evaluates arguments left to right, so the first argument captures the end before
		// the fire in the second runs.
		this.storeAfterFire(this.listeners_, GlitterProjectListenerList.doFireSpritesChangedWithExclude(this.listeners_, callerListenerToExclude, source));
	}

	public final void fireSpritesChanged(final GlitterProjectEventSource source)
	{
		// Same capture order as above, with no listener skipped.
		this.storeAfterFire(this.listeners_, GlitterProjectListenerList.doFireSpritesChanged(this.listeners_, source));
	}

	public final void fireStageChangedWithExclude(final GlitterProjectListener callerListenerToExclude, final GlitterProjectEventSource source)
	{
		this.storeAfterFire(this.listeners_, GlitterProjectListenerList.doFireStageChangedWithExclude(this.listeners_, callerListenerToExclude, source));
	}

	public final void fireStageChanged(final GlitterProjectEventSource source)
	{
		this.storeAfterFire(this.listeners_, GlitterProjectListenerList.doFireStageChanged(this.listeners_, source));
	}

	public final void firePrimaryActionSetChangedWithExclude(final GlitterProjectListener callerListenerToExclude, final GlitterProjectEventSource source)
	{
		this.storeAfterFire(this.listeners_, GlitterProjectListenerList.doFirePrimaryActionSetChangedWithExclude(this.listeners_, callerListenerToExclude, source));
	}

	public final void firePrimaryActionSetChanged(final GlitterProjectEventSource source)
	{
		this.storeAfterFire(this.listeners_, GlitterProjectListenerList.doFirePrimaryActionSetChanged(this.listeners_, source));
	}

	public final void fireProjectDataChangedWithExclude(final GlitterProjectListener callerListenerToExclude, final GlitterProjectEventSource source)
	{
		this.storeAfterFire(this.listeners_, GlitterProjectListenerList.doFireProjectDataChangedWithExclude(this.listeners_, callerListenerToExclude, source));
	}

	public final void fireProjectDataChanged(final GlitterProjectEventSource source)
	{
		this.storeAfterFire(this.listeners_, GlitterProjectListenerList.doFireProjectDataChanged(this.listeners_, source));
	}

	public final void fireProjectSaveStateChangedWithExclude(final boolean isSaved, final GlitterProjectListener callerListenerToExclude, final GlitterProjectEventSource source)
	{
		// isSaved is handed on to the chain's fire unchanged.
		this.storeAfterFire(this.listeners_, GlitterProjectListenerList.doFireProjectSaveStateChangedWithExclude(this.listeners_, isSaved, callerListenerToExclude, source));
	}

	public final void fireProjectSaveStateChanged(final boolean isSaved, final GlitterProjectEventSource source)
	{
		this.storeAfterFire(this.listeners_, GlitterProjectListenerList.doFireProjectSaveStateChanged(this.listeners_, isSaved, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(final GlitterProjectListenerList start, final GlitterProjectListenerList end)
	{
		// Identity check: a callback that cleared the chain or added a listener changed the field,
		// and storing the end would lose that change.
		if(this.listeners_ == start)
		{
			this.listeners_ = end;
		}
	}

}
