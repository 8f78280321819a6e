/*
 * Keeps frame-selection listeners and dispatches selection-changed and selection-cleared events to
 * them. The chain's newest FrameSelectionListenerList node sits in listeners_. addListener pushes
 * onto it, removeListener stores the end left after removal, and each fire stores the end its
 * helper returns through storeAfterFire. FrameSelectionKioskAccess objects bind a listener to skip
 * and a source for repeated fires.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.project.FrameData;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionListener;
import org.syrabex.solar.general.Debug;

// selectionChangedFX()
// selectionClearedFX()

public final class FrameSelectionKiosk
{
	private FrameSelectionListenerList listeners_;
	
	public final void clearListeners()
	{
		listeners_ = null;
	}
	
	/**
	 * Compares by identity while walking from the newest node to the oldest through getPrevious.
	 */
	public final boolean containsListener(FrameSelectionListener listener)
	{
		FrameSelectionListenerList list = listeners_;
		while (list != null)
		{
			if (list.isMatching(listener))
			{ return true; }
			list = list.getPrevious();
		}
		return false;
	}
	
	/**
	 * A duplicate, by identity, is only reported through Debug.println; the returned access skips
	 * the given listener and has a null source.
	 */
	public final FrameSelectionKioskAccess addListener(FrameSelectionListener listener, boolean isWeakReference)
	{
		if (containsListener(listener))
		{ Debug.println(new Object[]{ "Kiosk already contains listener:", listener}); }
		else
		{ listeners_ = new FrameSelectionListenerList(listener, isWeakReference, listeners_); }
		return new FrameSelectionKioskAccess(this, listener, null);
	}
	
	public final void removeListener(FrameSelectionListener listener)
	{
		listeners_ = FrameSelectionListenerList.doGetRemoved(listeners_, listener);
	}
	
	public final FrameSelectionKioskAccess createAccess(FrameSelectionListener toExclude, FrameSelectionEventSource normalSource)
	{
		return new FrameSelectionKioskAccess(this, toExclude, normalSource);
	}
	
	public final void fireSelectionChangedFXWithExclude(FrameData data, FrameSelectionListener callerListenerToExclude, FrameSelectionEventSource source)
	{
		storeAfterFire(listeners_, FrameSelectionListenerList.doFireSelectionChangedFXWithExclude(listeners_, data, callerListenerToExclude, source));
	}
	
	public final void fireSelectionChangedFX(FrameData data, FrameSelectionEventSource source)
	{
		// Note - having no callerlistenertoexclude should be dangerous!
		storeAfterFire(listeners_, FrameSelectionListenerList.doFireSelectionChangedFX(listeners_, data, source));
	}
	
	
	public final void fireSelectionClearedFXWithExclude(FrameSelectionListener callerListenerToExclude, FrameSelectionEventSource source)
	{
		storeAfterFire(listeners_, FrameSelectionListenerList.doFireSelectionClearedFXWithExclude(listeners_, callerListenerToExclude, source));
	}
	
	public final void fireSelectionClearedFX(FrameSelectionEventSource source)
	{
		// Note - having no callerlistenertoexclude should be dangerous!
		storeAfterFire(listeners_, FrameSelectionListenerList.doFireSelectionClearedFX(listeners_, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(FrameSelectionListenerList start, FrameSelectionListenerList end)
	{
		// If a callback during the fire added a listener, listeners_ no longer equals start, so
		// the new node stays and the returned end is ignored.
		if (listeners_ == start)
		{
			listeners_ = end;
		}
	}
}
