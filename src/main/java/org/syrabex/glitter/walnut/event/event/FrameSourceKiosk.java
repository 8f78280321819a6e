package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.FrameSourceEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSourceListener;
import org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource;
import org.syrabex.solar.general.Debug;

// framesAddedOrRemoved()
// currentPrimaryFrameImageChanged()
// currentPrimaryFrameDataChanged()

public final class FrameSourceKiosk
{
	/**
	 * Newest node of the chain, or null. Every fire stores back the end it returns, unless a
	 * callback changed the chain meanwhile, because entries can be dropped.
	 */
	private FrameSourceListenerList listeners_;
	
	public final void clearListeners()
	{
		listeners_ = null;
	}
	
	public final boolean containsListener(FrameSourceListener listener)
	{
		FrameSourceListenerList list = listeners_;
		while (list != null)
		{
			if (list.isMatching(listener))
			{ return true; }
			list = list.getPrevious();
		}
		return false;
	}
	
	public final FrameSourceKioskAccess addListener(FrameSourceListener listener, boolean isWeakReference)
	{
		// A repeat add is logged and ignored, but it still returns a fresh access for that
		// listener.
		if (containsListener(listener))
		{ Debug.println(new Object[]{ "Kiosk already contains listener:", listener}); }
		else
		{ listeners_ = new FrameSourceListenerList(listener, isWeakReference, listeners_); }
		// The access excludes the listener being added and carries a null normal source.
		return new FrameSourceKioskAccess(this, listener, null);
	}
	
	public final void removeListener(FrameSourceListener listener)
	{
		listeners_ = FrameSourceListenerList.doGetRemoved(listeners_, listener);
	}
	
	public final FrameSourceKioskAccess createAccess(FrameSourceListener toExclude, FrameSourceEventSource normalSource)
	{
		return new FrameSourceKioskAccess(this, toExclude, normalSource);
	}
	
	public final void fireFramesAddedOrRemovedWithExclude(FrameSourceListener callerListenerToExclude, FrameSourceEventSource source)
	{
		// The returned end replaces listeners_, since dropped entries may include the newest one.
		storeAfterFire(listeners_, FrameSourceListenerList.doFireFramesAddedOrRemovedWithExclude(listeners_, callerListenerToExclude, source));
	}
	
	public final void fireFramesAddedOrRemoved(FrameSourceEventSource source)
	{
		// Note - having no callerlistenertoexclude should be dangerous!
		storeAfterFire(listeners_, FrameSourceListenerList.doFireFramesAddedOrRemoved(listeners_, source));
	}
	
	
	/**
	 * The image and data events take a FrameUpdaterEventSource, not the FrameSourceEventSource
	 * used for added or removed frames.
	 */
	public final void fireCurrentPrimaryFrameImageChangedWithExclude(FrameSourceListener callerListenerToExclude, FrameUpdaterEventSource source)
	{
		storeAfterFire(listeners_, FrameSourceListenerList.doFireCurrentPrimaryFrameImageChangedWithExclude(listeners_, callerListenerToExclude, source));
	}
	
	public final void fireCurrentPrimaryFrameImageChanged(FrameUpdaterEventSource source)
	{
		// Note - having no callerlistenertoexclude should be dangerous!
		storeAfterFire(listeners_, FrameSourceListenerList.doFireCurrentPrimaryFrameImageChanged(listeners_, source));
	}
	
	
	public final void fireCurrentPrimaryFrameDataChangedWithExclude(FrameSourceListener callerListenerToExclude, FrameUpdaterEventSource source)
	{
		storeAfterFire(listeners_, FrameSourceListenerList.doFireCurrentPrimaryFrameDataChangedWithExclude(listeners_, callerListenerToExclude, source));
	}
	
	/**
	 * Every live listener is called, because the exclude passed down is null.
	 */
	public final void fireCurrentPrimaryFrameDataChanged(FrameUpdaterEventSource source)
	{
		// Note - having no callerlistenertoexclude should be dangerous!
		storeAfterFire(listeners_, FrameSourceListenerList.doFireCurrentPrimaryFrameDataChanged(listeners_, source));
	}

	/**
	 * The start is read before the fire runs; a chain changed from inside a callback is kept.
	 */
	private void storeAfterFire(FrameSourceListenerList start, FrameSourceListenerList end)
	{
		if (listeners_ == start)
		{
			listeners_ = end;
		}
	}
}
