/*
 * Node of a doubly linked chain of frame listeners, each held weakly or strongly through
 * ReferenceTool, that dispatches frame-name and frame-image-type changes. previous_ leads from the
 * newest node toward older ones, and next_ leads back. Each doFire helper walks from the given end
 * toward the oldest node and lets the node call its listener. It unlinks nodes that answer false
 * and returns the end to keep, which moves to the predecessor when the end node is dropped.
 * Variants without an exclude pass null, so every listener that still reads non-null is called.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.FrameEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

// frameNameChanged()
// frameImageTypeChanged()

public final class FrameListenerList
{
	private final ReferenceTool<FrameListener> l_;
	
	private FrameListenerList previous_;
	private FrameListenerList next_;
	
	public FrameListenerList(FrameListener l, boolean isWeakReference, FrameListenerList previous)
	{
		l_ = new ReferenceTool<>(l, isWeakReference);
		if (previous != null)
		{ previous.next_ = this; }
		previous_ = previous;
	}
	
	public static final FrameListenerList doGetRemoved(FrameListenerList list, FrameListener toRemove)
	{
		if (list == null)
		{ return null; }
		else
		{ return list.getRemoved(toRemove); }
	}
	
	public final FrameListenerList getPrevious()
	{
		return previous_;
	}
	
	/**
	 * Unlinks this node from both neighbours and clears its own links, returning the former
	 * predecessor so a caller dropping the end node gets the new end.
	 */
	public final FrameListenerList remove()
	{
		if (previous_ != null)
		{ previous_.next_ = next_; }
		if (next_ != null)
		{ next_.previous_ = previous_; }
		FrameListenerList oldPrevious = previous_;
		next_ = null;
		previous_ = null;
		return oldPrevious;
	}
	
	public final boolean isListContains(FrameListener query) // TODO - could do without recursion
	{
		FrameListener l = l_.get();
		if (l == query)
		{ return true; }
		else if (previous_ != null)
		{ return previous_.isListContains(query); }
		else
		{ return false; }
	}

	public final boolean isMatching(FrameListener query)
	{
		FrameListener l = l_.get();
		if (query == l)
		{ return true; }
		else
		{ return false; }
	}
	
	/**
	 * Returns the end of the chain left after dropping the first node, counted from the newest,
	 * whose listener is toRemove; the result becomes the caller's previous_, which is how the
	 * newer neighbour skips the removed node. A node reading null is dropped only when it is the
	 * oldest; otherwise it stays and the search goes on.
	 */
	public final FrameListenerList getRemoved(FrameListener toRemove)
	{
		// Note : removed objects must update next_ and previous_ of objects in list
		FrameListener l = l_.get();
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

	
	public static final FrameListenerList doFireFrameNameChanged(FrameListenerList listEnd, FrameEventSource source)
	{
		return doFireFrameNameChangedWithExclude(listEnd, null, source);
	}
	
	public static final FrameListenerList doFireFrameNameChangedWithExclude(FrameListenerList listEnd, FrameListener callerListenerToExclude, FrameEventSource source)
	{
		FrameListenerList list = listEnd;
		while (list != null)
		{
			// remove() clears the link, so take the next entry first
			FrameListenerList previous = list.getPrevious();
			boolean keep = list.fireFrameNameChanged(callerListenerToExclude, source);
			if (!keep)
			{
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
	 * Returns false, so the node is unlinked, when its listener reads null or answers with an
	 * option whose isShouldKeep is false; a null option or the excluded listener keeps the node.
	 */
	public final boolean fireFrameNameChanged(FrameListener callerListenerToExclude, FrameEventSource source)
	{
		FrameListener l = l_.get();
		if (l == null)
		{ return false; }
		else if (l == callerListenerToExclude)
		{ return true; }
		else
		{
			ListenerOption option = l.frameNameChanged(source);
			if ((option != null) && (!option.isShouldKeep()))
			{ return false; }
			else
			{ return true; }
		}
	}
	
	
	
	public static final FrameListenerList doFireFrameImageTypeChanged(FrameListenerList listEnd, FrameEventSource source)
	{
		return doFireFrameImageTypeChangedWithExclude(listEnd, null, source);
	}
	
	public static final FrameListenerList doFireFrameImageTypeChangedWithExclude(FrameListenerList listEnd, FrameListener callerListenerToExclude, FrameEventSource source)
	{
		FrameListenerList list = listEnd;
		while (list != null)
		{
			// remove() clears the link, so take the next entry first
			FrameListenerList previous = list.getPrevious();
			boolean keep = list.fireFrameImageTypeChanged(callerListenerToExclude, source);
			if (!keep)
			{
				if (list == listEnd)
				{ listEnd = list.remove(); }
				else
				{ list.remove(); }
			}
			list = previous;
		}
		return listEnd;
	}
	
	public final boolean fireFrameImageTypeChanged(FrameListener callerListenerToExclude, FrameEventSource source)
	{
		FrameListener l = l_.get();
		if (l == null)
		{ return false; }
		else if (l == callerListenerToExclude)
		{ return true; }
		else
		{
			ListenerOption option = l.frameImageTypeChanged(source);
			if ((option != null) && (!option.isShouldKeep()))
			{ return false; }
			else
			{ return true; }
		}
	}
}
