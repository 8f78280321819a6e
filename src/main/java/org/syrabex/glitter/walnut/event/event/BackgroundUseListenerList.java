/*
 * Node of a doubly linked chain of primary-image-changed listeners, each held weakly or strongly
 * through ReferenceTool. previous_ leads from the newest node toward older ones, and next_ leads
 * back. The static helpers walk from a given end toward the oldest node and let each node notify
 * its listener. They unlink nodes that answer false and return the end to keep, which moves to the
 * predecessor when the end itself is dropped.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.BackgroundUseEventSource;
import org.syrabex.glitter.walnut.event.listeners.BackgroundUseListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

// PrimaryImageChanged()

public final class BackgroundUseListenerList
{
	private final ReferenceTool<BackgroundUseListener> l_;
	
	private BackgroundUseListenerList previous_;
	private BackgroundUseListenerList next_;
	
	public BackgroundUseListenerList(BackgroundUseListener l, boolean isWeakReference, BackgroundUseListenerList previous)
	{
		// Links the new node in front of previous, which becomes the second-newest node; a null
		// previous starts a chain.
		l_ = new ReferenceTool<>(l, isWeakReference);
		if (previous != null)
		{ previous.next_ = this; }
		previous_ = previous;
	}
	
	public static final BackgroundUseListenerList doGetRemoved(BackgroundUseListenerList list, BackgroundUseListener toRemove)
	{
		if (list == null)
		{ return null; }
		else
		{ return list.getRemoved(toRemove); }
	}
	
	public final BackgroundUseListenerList getPrevious()
	{
		return previous_;
	}
	
	public final BackgroundUseListenerList remove()
	{
		if (previous_ != null)
		{ previous_.next_ = next_; }
		if (next_ != null)
		{ next_.previous_ = previous_; }
		BackgroundUseListenerList oldPrevious = previous_;
		next_ = null;
		previous_ = null;
		return oldPrevious;
	}
	
	public final boolean isListContains(BackgroundUseListener query) // TODO - could do without recursion
	{
		BackgroundUseListener l = l_.get();
		if (l == query)
		{ return true; }
		else if (previous_ != null)
		{ return previous_.isListContains(query); }
		else
		{ return false; }
	}

	public final boolean isMatching(BackgroundUseListener query)
	{
		BackgroundUseListener l = l_.get();
		if (query == l)
		{ return true; }
		else
		{ return false; }
	}
	
	/**
	 * Recurses from the newest node and returns the end left behind. Trace for C->B->A (C newest)
	 * removing B: C keeps itself and sets previous_ to B.getRemoved, which sets A.next_ to C and
	 * returns A, so C now points at A. Only the first match from the newest end is removed, and a
	 * node reading null is dropped only when it is the oldest.
	 */
	public final BackgroundUseListenerList getRemoved(BackgroundUseListener toRemove)
	{
		// Note : removed objects must update next_ and previous_ of objects in list
		BackgroundUseListener l = l_.get();
		if (l == null)
		{
			if (previous_ == null)
			{ return null; }
			else
			{ previous_ = previous_.getRemoved(toRemove); }
		}
		else if (l == toRemove)
		{
			if (previous_ != null)
			{ previous_.next_ = next_; }
			return previous_;
		}
		else if (previous_ != null)
		{ previous_ = previous_.getRemoved(toRemove); }
		return this;
	}
	
	public static final BackgroundUseListenerList doFirePrimaryImageChanged(BackgroundUseListenerList listEnd, BackgroundUseEventSource source)
	{
		return doFirePrimaryImageChangedWithExclude(listEnd, null, source);
	}

	public static final BackgroundUseListenerList doFirePrimaryImageChangedWithExclude(BackgroundUseListenerList listEnd, BackgroundUseListener callerListenerToExclude, BackgroundUseEventSource source)
	{
		BackgroundUseListenerList list = listEnd;
		while (list != null)
		{
			// remove() clears the link, so take the next entry first
			BackgroundUseListenerList previous = list.getPrevious();
			boolean keep = list.firePrimaryImageChanged(callerListenerToExclude, source);
			if (!keep)
			{
				// Dropping the end moves it to the predecessor; if C and then B both answer false
				// in C->B->A, the end becomes B, then A, and A is returned.
				if (list == listEnd)
				{ listEnd = list.remove(); }
				else
				{ list.remove(); }
			}
			list = previous;
		}
		return listEnd;
	}
	
	/**
	 * Returns false, so the node is unlinked, when the listener reads null or its option says not
	 * to keep; a null option or the excluded listener keeps it.
	 */
	public final boolean firePrimaryImageChanged(BackgroundUseListener callerListenerToExclude, BackgroundUseEventSource source)
	{
		BackgroundUseListener l = l_.get();
		if (l == null)
		{ return false; }
		else if (l == callerListenerToExclude)
		{ return true; }
		else
		{
			ListenerOption option = l.primaryImageChanged(source);
			if ((option != null) && (!option.isShouldKeep()))
			{ return false; }
			else
			{ return true; }
		}
	}
}
