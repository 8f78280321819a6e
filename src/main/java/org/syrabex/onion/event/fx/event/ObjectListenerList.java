package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.ObjectEventSource;
import org.syrabex.onion.event.fx.listeners.ObjectListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
 * Singly linked chain held by its newest entry. With no next_ link, entries are dropped by
 * reassigning previous_.
 */
public final class ObjectListenerList
{
	private final ReferenceTool<ObjectListener> l_;
	private ObjectListenerList previous_;
	public ObjectListenerList(final ObjectListener l, final boolean isWeakReference, final ObjectListenerList previous)
	{ super(); l_ = new ReferenceTool<ObjectListener>(l, isWeakReference); previous_ = previous; }
	
	public final boolean isListContains(final ObjectListener query)
	{
		final ObjectListener l = l_.get();
		if(l == query) { return true; }
		if(previous_ != null) { return previous_.isListContains(query); }
		return false;
	}
	
	public final ObjectListenerList getRemoved(final ObjectListener toRemove)
	{
		/* Note we are last entry, as we wrap entire list */
		final ObjectListener l = l_.get();
		if(l == null)
		{
			/* Slight cleanup - Note this goes over the list once more... */
			if(previous_ == null) { return null; }
			previous_ = previous_.getRemoved(toRemove); /* Allow previous to clean-up - and keep its result */
		}
		else
		{
			// Stops at the first match; older entries are left untouched.
			if(l == toRemove) { return previous_; }
			if(previous_ != null) { previous_ = previous_.getRemoved(toRemove); }
		}
		return this;
	}
	public static final ObjectListenerList doGetRemoved(final ObjectListenerList list, final ObjectListener toRemove)
	{ if(list == null) { return null; } return list.getRemoved(toRemove); }
	
	/**
	 * Recurses to the oldest entry first, so listeners hear the event oldest to newest. Each call
	 * returns what should stand in its place: itself if kept, else its already cleaned previous.
	 * Recursion depth equals chain length.
	 */
	public final ObjectListenerList fireObjectLostFX(final ObjectEventSource source)
	{
		/* We always re-track to last success entry - hence call to previous before we process this one */
		if(previous_ != null)
		{ previous_ = previous_.fireObjectLostFX(source); }
		/* Gets listener - null if cleaned up */
		final ObjectListener l = l_.get();
		if(l == null) { return previous_; }
		/* Normal call */
		final ListenerOption option = l.objectLostFX(source);
		/* Remove if required */
		if( (option != null) && ( ! option.isShouldKeep() ) )
		{
			return previous_;
		}
		/* Keep */
		return this;
	}
	public static final ObjectListenerList doFireObjectLostFX(final ObjectListenerList listEnd, final ObjectEventSource source)
	{
		// An empty chain stays empty.
		if(listEnd == null) { return null; }
		return listEnd.fireObjectLostFX(source);
	}

}
