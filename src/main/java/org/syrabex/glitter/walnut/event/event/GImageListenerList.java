/*
 * Keeps image listeners in an end-held, doubly linked node chain with one event, a frame image
 * update. Callers hold the newest node, add by passing it to the constructor, and must store the
 * end returned by getRemoved and by the fire methods.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.GImageEventSource;
import org.syrabex.glitter.walnut.event.listeners.GImageListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class GImageListenerList
{
	/**
	 * A null from get() means the listener is gone; such nodes are dropped on the next fire.
	 */
	private final ReferenceTool<GImageListener> l_;
	private GImageListenerList previous_;
	private GImageListenerList next_;

	/**
	 * Links after previous, the caller's current end, and becomes the new end.
	 */
	public GImageListenerList(final GImageListener l, final boolean isWeakReference, final GImageListenerList previous)
	{
		this.l_ = new ReferenceTool<GImageListener>(l, isWeakReference);

		if(previous != null)
		{
			previous.next_ = this;
		}
		this.previous_ = previous;
	}

	public static final GImageListenerList doGetRemoved(final GImageListenerList list, final GImageListener toRemove)
	{
		if(list == null)
		{
			return null;
		}
		return list.getRemoved(toRemove);
	}

	public final GImageListenerList getPrevious()
	{
		return this.previous_;
	}

	/**
	 * Returns the old previous, which is the new end if this node was the end.
	 */
	public final GImageListenerList remove()
	{
		if(this.previous_ != null)
		{
			this.previous_.next_ = this.next_;
		}
		if(this.next_ != null)
		{
			this.next_.previous_ = this.previous_;
		}

		final GImageListenerList oldPrevious = this.previous_;
		this.next_ = null;
		this.previous_ = null;
		return oldPrevious;
	}

	/**
	 * A null query matches any node whose listener is gone.
	 */
	public final boolean isListContains(final GImageListener query)
	{
		final GImageListener l = this.l_.get();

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

	public final boolean isMatching(final GImageListener query)
	{
		final GImageListener l = this.l_.get();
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
	 * Only the newest match is removed; a gone listener is dropped only when it is the first node,
	 * and a null result means an empty chain.
	 */
	public final GImageListenerList getRemoved(final GImageListener toRemove)
	{
		final GImageListener l = this.l_.get();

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

	public static final GImageListenerList doFireFrameImageUpdated(final GImageListenerList listEnd, final GImageEventSource source)
	{
		return doFireFrameImageUpdatedWithExclude(listEnd, null, source);
	}

	/**
	 * Moves the end back past each dropped end node; if every node is dropped, returns null.
	 */
	public static final GImageListenerList doFireFrameImageUpdatedWithExclude(final GImageListenerList listEnd, final GImageListener callerListenerToExclude, final GImageEventSource source)
	{
		GImageListenerList listEnd_ = listEnd;
		GImageListenerList current = listEnd_;
		while(current != null)
		{
			// Read before firing, since remove() clears the link
			final GImageListenerList previous = current.getPrevious();
			final boolean keep = current.fireFrameImageUpdated(callerListenerToExclude, source);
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
	 * The excluded listener is skipped yet kept; a null option keeps the node.
	 */
	public final boolean fireFrameImageUpdated(final GImageListener callerListenerToExclude, final GImageEventSource source)
	{
		final GImageListener l = this.l_.get();
		if(l == null)
		{
			//Remove from list
			return false;
		}
		if(l == callerListenerToExclude)
		{
			return true;
		}
		final ListenerOption option = l.frameImageUpdated(source);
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
