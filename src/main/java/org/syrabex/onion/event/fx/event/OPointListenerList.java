package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.OPointEventSource;
import org.syrabex.onion.event.fx.listeners.OPointListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
 * Entry of a doubly linked chain of position listeners, held by its newest entry; the listener may
 * be weak.
 */
public final class OPointListenerList
{
	private final ReferenceTool<OPointListener> l_;
	private OPointListenerList previous_, next_;
	/**
	 * Links after previous, so this entry becomes the tail.
	 */
	public OPointListenerList(final OPointListener l, final boolean isWeakReference, final OPointListenerList previous)
	{ super(); l_ = new ReferenceTool<OPointListener>(l, isWeakReference); if(previous != null) { previous.next_ = this; } previous_ = previous; }
	
	public static final OPointListenerList doGetRemoved(final OPointListenerList list, final OPointListener toRemove)
	{ if(list == null) { return null; } return list.getRemoved(toRemove); }
	
	public final OPointListenerList getPrevious() { return previous_; }
	
	/**
	 * Unlinks from both neighbours, clears its own links, and returns the old previous as the
	 * possible new tail.
	 */
	public final OPointListenerList remove()
	{
		/* Fix linked list connections */
		if(previous_ != null) { previous_.next_ = next_; }
		if(next_ != null) { next_.previous_ = previous_; }
		/* Set next / previous as not existing */
		final OPointListenerList oldPrevious = previous_;
		next_ = null; previous_ = null;
		/* Return (gets set as "NOW last in list") */
		return oldPrevious;
	}
	
	public final boolean isListContains(final OPointListener query)
	{
		final OPointListener l = l_.get();
		if(l == query) { return true; }
		if(previous_ != null) { return previous_.isListContains(query); }
		return false;
	}
	public final boolean isMatching(final OPointListener query)
	{
		final OPointListener l = l_.get();
		if(query == l) { return true; }
		return false;
	}
	
	/**
	 * Drops the first entry from the tail whose listener is toRemove by identity and returns the
	 * tail to keep.
	 */
	public final OPointListenerList getRemoved(final OPointListener toRemove)
	{
		final OPointListener l = l_.get();
		if(l == null)
		{
			/* Slight cleanup - Note this goes over the list once more... */
			if(previous_ == null) { return null; }
			previous_ = previous_.getRemoved(toRemove); /* Allow previous to clean-up - and keep its result */
		}
		else
		{
			if(l == toRemove) { if(previous_ != null) { previous_.next_ = next_; }
				return previous_; }
			if(previous_ != null) { previous_ = previous_.getRemoved(toRemove); }
		}
		return this;
	}
	
	public static final OPointListenerList doFirePositionChanged(final OPointListenerList listEnd, final double newX, final double newY, final OPointEventSource source)
	{ return doFirePositionChangedWithExclude(listEnd, newX, newY, null, source); }
	/**
	 * Notifies newest first. Example: chain A, B, C with C dropped returns B; if all drop, the
	 * result is null.
	 */
	public static final OPointListenerList doFirePositionChangedWithExclude(final OPointListenerList listEnd, final double newX, final double newY, final OPointListener callerListenerToExclude, final OPointEventSource source)
	{
		OPointListenerList returnList = listEnd;
		OPointListenerList list = listEnd;
		while(list != null)
		{
			/* Get previous before remove() clears it */
			final OPointListenerList previous = list.getPrevious();
			final boolean keep = list.firePositionChanged(newX, newY, callerListenerToExclude, source);
			if(!keep)
			{
				if(list == returnList) { returnList = list.remove(); }
				else { list.remove(); }
			}
			/* Next */
			list = previous;
		}
		/* End of chain; will be same as listEnd unless deletion occurred */
		return returnList;
	}
	/**
	 * Keep unless the listener reads as null or asks not to be kept. A null option keeps it, and
	 * the excluded listener is kept without a call.
	 */
	public final boolean firePositionChanged(final double newX, final double newY, final OPointListener callerListenerToExclude, final OPointEventSource source)
	{
		/* Gets listener - null if cleaned up */
		final OPointListener l = l_.get();
		if(l == null) { return false; }
		/* exclude from run - still keep */
		if(l == callerListenerToExclude) { return true; }
		/* Normal call */
		final ListenerOption option = l.positionChanged(newX, newY, source);
		/* Remove if required */
		if( (option != null) && ( ! option.isShouldKeep() ) )
		{
			return false;
		}
		/* Keep */
		return true;
	}

}
