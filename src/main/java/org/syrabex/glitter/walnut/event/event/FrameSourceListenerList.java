/*
 * Keeps frame-source listeners in a doubly linked chain of nodes, each wrapping one listener in a
 * ReferenceTool, where callers hold only the newest node, the end. Searches, removals and fires
 * all walk from the end back through previous_. The static doFire methods notify each node, unlink
 * those that should not be kept and return the possibly new end, which the caller must store in
 * place of the old one.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.FrameSourceEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSourceListener;
import org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class FrameSourceListenerList
{
	/**
	 * Weak or strong by the constructor flag; a null from get() is treated as a listener that is
	 * gone.
	 */
	private final ReferenceTool<FrameSourceListener> l_;
	/**
	 * Toward older nodes; null on the first node.
	 */
	private FrameSourceListenerList previous_;
	/**
	 * Toward newer nodes; null on the end, and read only to patch neighbours when a node is
	 * unlinked.
	 */
	private FrameSourceListenerList next_;

	/**
	 * The new node becomes the end after previous, so callers pass their current end and keep this
	 * node; a null previous starts a new chain.
	 */
	public FrameSourceListenerList(final FrameSourceListener l, final boolean isWeakReference, final FrameSourceListenerList previous)
	{
		this.l_ = new ReferenceTool<FrameSourceListener>(l, isWeakReference);

		if(previous != null)
		{
			previous.next_ = this;
		}
		this.previous_ = previous;
	}

	/**
	 * An empty chain is a null end, so it stays null.
	 */
	public static final FrameSourceListenerList doGetRemoved(final FrameSourceListenerList list, final FrameSourceListener toRemove)
	{
		if(list == null)
		{
			return null;
		}
		return list.getRemoved(toRemove);
	}

	public final FrameSourceListenerList getPrevious()
	{
		return this.previous_;
	}

	/**
	 * Unlinks this node from both sides, clears its own links and returns its old previous node,
	 * which is the new end when this node was the end.
	 */
	public final FrameSourceListenerList remove()
	{
		if(this.previous_ != null)
		{
			this.previous_.next_ = this.next_;
		}
		if(this.next_ != null)
		{
			this.next_.previous_ = this.previous_;
		}

		final FrameSourceListenerList oldPrevious = this.previous_;
		this.next_ = null;
		this.previous_ = null;
		return oldPrevious;
	}

	/**
	 * Recursive identity search toward the first node; a null query also matches a node whose
	 * listener is gone.
	 */
	public final boolean isListContains(final FrameSourceListener query)
	{
		final FrameSourceListener l = this.l_.get();

		if(l == query)
		{
			return true;
		}
		else if(this.previous_ != null)
		{
			return this.previous_.isListContains(query);
		}
		else
		{
			return false;
		}
	}

	public final boolean isMatching(final FrameSourceListener query)
	{
		final FrameSourceListener l = this.l_.get();
		if(query == l)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Removes only the newest node holding toRemove and returns the new end; each level stores the
	 * result from below in previous_, which also repairs the successor's link. For A<-B<-C,
	 * C.getRemoved(B) gets A back from B, after B set A.next_ to C, so C.previous_ becomes A.
	 */
	public final FrameSourceListenerList getRemoved(final FrameSourceListener toRemove)
	{
		final FrameSourceListener l = this.l_.get();

		// A gone listener is dropped only when it is the first node, by returning null; elsewhere
		// it stays and the search goes past it.
		if(l == null)
		{
			if(this.previous_ == null)
			{
				return null;
			}
			this.previous_ = this.previous_.getRemoved(toRemove);
		}
		else if(l == toRemove)
		{
			if(this.previous_ != null)
			{
				this.previous_.next_ = this.next_;
			}
			return this.previous_;
		}
		else
		{
			if(this.previous_ != null)
			{
				this.previous_ = this.previous_.getRemoved(toRemove);
			}
		}
		return this;
	}

	public static final FrameSourceListenerList doFireFramesAddedOrRemoved(final FrameSourceListenerList listEnd, final FrameSourceEventSource source)
	{
		return doFireFramesAddedOrRemovedWithExclude(listEnd, null, source);
	}

	/**
	 * Fires each node once, from the end back to the first node. A dropped end moves the end to
	 * its previous node: for A<-B<-C with C and B dropped, the end becomes A, or null if every
	 * node is dropped.
	 */
	public static final FrameSourceListenerList doFireFramesAddedOrRemovedWithExclude(final FrameSourceListenerList listEnd, final FrameSourceListener callerListenerToExclude, final FrameSourceEventSource source)
	{
		FrameSourceListenerList listEnd_ = listEnd;
		FrameSourceListenerList current = listEnd_;
		while(current != null)
		{
			// Read before firing, since remove() clears the link
			final FrameSourceListenerList previous = current.getPrevious();
			final boolean keep = current.fireFramesAddedOrRemoved(callerListenerToExclude, source);
			if(!keep)
			{
				if(current == listEnd_)
				{
					listEnd_ = current.remove();
				}
				else
				{
					current.remove();
				}
			}

			current = previous;
		}
		return listEnd_;
	}

	/**
	 * A gone listener is dropped, the excluded one is kept without a call, and otherwise a null
	 * option keeps the node while isShouldKeep() returning false drops it.
	 */
	public final boolean fireFramesAddedOrRemoved(final FrameSourceListener callerListenerToExclude, final FrameSourceEventSource source)
	{
		final FrameSourceListener l = this.l_.get();
		if(l == null)
		{
			//Remove from list
			return false;
		}
		if(l == callerListenerToExclude)
		{
			return true;
		}
		final ListenerOption option = l.framesAddedOrRemoved(source);
		if((option != null) && !option.isShouldKeep())
		{
			//Remove from list
			return false;
		}
		else
		{
			return true;
		}
	}

	public static final FrameSourceListenerList doFireCurrentPrimaryFrameImageChanged(final FrameSourceListenerList listEnd, final FrameUpdaterEventSource source)
	{
		return doFireCurrentPrimaryFrameImageChangedWithExclude(listEnd, null, source);
	}

	/**
	 * Same walk and end handling as the frames-added fire, with the image-changed callback.
	 */
	public static final FrameSourceListenerList doFireCurrentPrimaryFrameImageChangedWithExclude(final FrameSourceListenerList listEnd, final FrameSourceListener callerListenerToExclude, final FrameUpdaterEventSource source)
	{
		FrameSourceListenerList listEnd_ = listEnd;
		FrameSourceListenerList current = listEnd_;
		while(current != null)
		{
			// Read before firing, since remove() clears the link
			final FrameSourceListenerList previous = current.getPrevious();
			final boolean keep = current.fireCurrentPrimaryFrameImageChanged(callerListenerToExclude, source);
			if(!keep)
			{
				if(current == listEnd_)
				{
					listEnd_ = current.remove();
				}
				else
				{
					current.remove();
				}
			}

			current = previous;
		}
		return listEnd_;
	}

	public final boolean fireCurrentPrimaryFrameImageChanged(final FrameSourceListener callerListenerToExclude, final FrameUpdaterEventSource source)
	{
		final FrameSourceListener l = this.l_.get();
		if(l == null)
		{
			//Remove from list
			return false;
		}
		if(l == callerListenerToExclude)
		{
			return true;
		}
		final ListenerOption option = l.currentPrimaryFrameImageChanged(source);
		if((option != null) && !option.isShouldKeep())
		{
			//Remove from list
			return false;
		}
		else
		{
			return true;
		}
	}

	public static final FrameSourceListenerList doFireCurrentPrimaryFrameDataChanged(final FrameSourceListenerList listEnd, final FrameUpdaterEventSource source)
	{
		return doFireCurrentPrimaryFrameDataChangedWithExclude(listEnd, null, source);
	}

	/**
	 * Same walk again, with the data-changed callback.
	 */
	public static final FrameSourceListenerList doFireCurrentPrimaryFrameDataChangedWithExclude(final FrameSourceListenerList listEnd, final FrameSourceListener callerListenerToExclude, final FrameUpdaterEventSource source)
	{
		FrameSourceListenerList listEnd_ = listEnd;
		FrameSourceListenerList current = listEnd_;
		while(current != null)
		{
			// Read before firing, since remove() clears the link
			final FrameSourceListenerList previous = current.getPrevious();
			final boolean keep = current.fireCurrentPrimaryFrameDataChanged(callerListenerToExclude, source);
			if(!keep)
			{
				if(current == listEnd_)
				{
					listEnd_ = current.remove();
				}
				else
				{
					current.remove();
				}
			}

			current = previous;
		}
		return listEnd_;
	}

	public final boolean fireCurrentPrimaryFrameDataChanged(final FrameSourceListener callerListenerToExclude, final FrameUpdaterEventSource source)
	{
		final FrameSourceListener l = this.l_.get();
		if(l == null)
		{
			//Remove from list
			return false;
		}
		if(l == callerListenerToExclude)
		{
			return true;
		}
		final ListenerOption option = l.currentPrimaryFrameDataChanged(source);
		if((option != null) && !option.isShouldKeep())
		{
			//Remove from list
			return false;
		}
		else
		{
			return true;
		}
	}

}
