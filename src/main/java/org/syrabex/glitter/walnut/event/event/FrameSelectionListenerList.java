/*
 * Node of a doubly linked chain of frame-selection listeners, each held weakly or strongly through
 * ReferenceTool, that dispatches selection-changed and selection-cleared events. previous_ leads
 * from the newest node toward older ones, and next_ leads back. Each doFire helper walks from the
 * given end toward the oldest node, letting the node call its listener, with FrameData passed
 * through unchanged for selection changes. It unlinks nodes that answer false and returns the end
 * to keep, which the kiosk stores.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.project.FrameData;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

// selectionChangedFX()
// selectionClearedFX()

public final class FrameSelectionListenerList
{
	private final ReferenceTool<FrameSelectionListener> l_;
	
	private FrameSelectionListenerList previous_;
	private FrameSelectionListenerList next_;
	
	/**
	 * Links the new node in front of previous, which becomes the second-newest node; a null
	 * previous starts a chain.
	 */
	public FrameSelectionListenerList(FrameSelectionListener l, boolean isWeakReference, FrameSelectionListenerList previous)
	{
		l_ = new ReferenceTool<>(l, isWeakReference);
		if (previous != null)
		{ previous.next_ = this; }
		previous_ = previous;
	}
	
	public static final FrameSelectionListenerList doGetRemoved(FrameSelectionListenerList list, FrameSelectionListener toRemove)
	{
		if (list == null)
		{ return null; }
		else
		{ return list.getRemoved(toRemove); }
	}
	
	public final FrameSelectionListenerList getPrevious()
	{
		return previous_;
	}
	
	/**
	 * Unlinks this node from both neighbours and clears its own links; the former predecessor is
	 * returned so that a dropped end can be replaced by it.
	 */
	public final FrameSelectionListenerList remove()
	{
		if (previous_ != null)
		{ previous_.next_ = next_; }
		if (next_ != null)
		{ next_.previous_ = previous_; }
		FrameSelectionListenerList oldPrevious = previous_;
		next_ = null;
		previous_ = null;
		return oldPrevious;
	}
	
	public final boolean isListContains(FrameSelectionListener query) // TODO - could do without recursion
	{
		FrameSelectionListener l = l_.get();
		if (l == query)
		{ return true; }
		else if (previous_ != null)
		{ return previous_.isListContains(query); }
		else
		{ return false; }
	}

	public final boolean isMatching(FrameSelectionListener query)
	{
		FrameSelectionListener l = l_.get();
		if (query == l)
		{ return true; }
		else
		{ return false; }
	}
	
	/**
	 * Recurses toward the oldest node and returns the end left behind. Trace for C->B->A (C
	 * newest) removing B: C keeps itself, B matches, sets A.next_ to C and returns A, which
	 * becomes C.previous_. Only the first match from the newest end is removed; a node reading
	 * null is dropped only when it is the oldest.
	 */
	public final FrameSelectionListenerList getRemoved(FrameSelectionListener toRemove)
	{
		// Note : removed objects must update next_ and previous_ of objects in list
		FrameSelectionListener l = l_.get();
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
	
	public static final FrameSelectionListenerList doFireSelectionChangedFX(FrameSelectionListenerList listEnd, FrameData data, FrameSelectionEventSource source)
	{
		return doFireSelectionChangedFXWithExclude(listEnd, data, null, source);
	}

	public static final FrameSelectionListenerList doFireSelectionChangedFXWithExclude(FrameSelectionListenerList listEnd, FrameData data, FrameSelectionListener callerListenerToExclude, FrameSelectionEventSource source)
	{
		FrameSelectionListenerList list = listEnd;
		while (list != null)
		{
			// remove() clears the link, so take the next entry first
			FrameSelectionListenerList previous = list.getPrevious();
			boolean keep = list.fireSelectionChangedFX(data, callerListenerToExclude, source);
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
	 * Returns false, so the node is unlinked, when its listener reads null or returns an option
	 * whose isShouldKeep is false; a null option or the excluded listener keeps the node.
	 */
	public final boolean fireSelectionChangedFX(FrameData data, FrameSelectionListener callerListenerToExclude, FrameSelectionEventSource source)
	{
		FrameSelectionListener l = l_.get();
		if (l == null)
		{ return false; }
		else if (l == callerListenerToExclude)
		{ return true; }
		else
		{
			ListenerOption option = l.selectionChangedFX(data, source);
			if ((option != null) && (!option.isShouldKeep()))
			{ return false; }
			else
			{ return true; }
		}
	}
	
	
	public static final FrameSelectionListenerList doFireSelectionClearedFX(FrameSelectionListenerList listEnd, FrameSelectionEventSource source)
	{
		return doFireSelectionClearedFXWithExclude(listEnd, null, source);
	}
	
	
	public static final FrameSelectionListenerList doFireSelectionClearedFXWithExclude(FrameSelectionListenerList listEnd, FrameSelectionListener callerListenerToExclude, FrameSelectionEventSource source)
	{
		FrameSelectionListenerList list = listEnd;
		while (list != null)
		{
			// remove() clears the link, so take the next entry first
			FrameSelectionListenerList previous = list.getPrevious();
			boolean keep = list.fireSelectionClearedFX(callerListenerToExclude, source);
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
	
	public final boolean fireSelectionClearedFX(FrameSelectionListener callerListenerToExclude, FrameSelectionEventSource source)
	{
		FrameSelectionListener l = l_.get();
		if (l == null)
		{ return false; }
		else if (l == callerListenerToExclude)
		{ return true; }
		else
		{
			// As for selection changes, a null option keeps the node, while an option whose
			// isShouldKeep is false drops it.
			ListenerOption option = l.selectionClearedFX(source);
			if ((option != null) && (!option.isShouldKeep()))
			{ return false; }
			else
			{ return true; }
		}
	}
}
