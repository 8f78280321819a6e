/*
 * Keeps space listeners in an end-held, doubly linked node chain, one listener per node, with
 * set-to-app as its one event. The kiosk holds the newest node and stores back the end that
 * getRemoved and the fire methods return, since either can drop the end node.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.GSExSpaceEventSource;
import org.syrabex.glitter.walnut.event.listeners.GSExSpaceListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class GSExSpaceListenerList
{
	/**
	 * Weak or strong by the constructor flag; a null from get() marks a gone listener.
	 */
	private final ReferenceTool<GSExSpaceListener> l_;
	private GSExSpaceListenerList previous_;
	private GSExSpaceListenerList next_;

	/**
	 * The caller's current end becomes previous, and this node the new end.
	 */
	public GSExSpaceListenerList(final GSExSpaceListener l, final boolean isWeakReference, final GSExSpaceListenerList previous)
	{
		this.l_ = new ReferenceTool<GSExSpaceListener>(l, isWeakReference);

		if(previous != null)
		{
			previous.next_ = this;
		}
		this.previous_ = previous;
	}

	public static final GSExSpaceListenerList doGetRemoved(final GSExSpaceListenerList list, final GSExSpaceListener toRemove)
	{
		if(list == null)
		{
			return null;
		}
		return list.getRemoved(toRemove);
	}

	public final GSExSpaceListenerList getPrevious()
	{
		return this.previous_;
	}

	/**
	 * Patches both neighbours, clears its own links and returns the old previous, the new end when
	 * this node was the end.
	 */
	public final GSExSpaceListenerList remove()
	{
		if(this.previous_ != null)
		{
			this.previous_.next_ = this.next_;
		}
		if(this.next_ != null)
		{
			this.next_.previous_ = this.previous_;
		}

		final GSExSpaceListenerList oldPrevious = this.previous_;
		this.next_ = null;
		this.previous_ = null;
		return oldPrevious;
	}

	public final boolean isListContains(final GSExSpaceListener query)
	{
		final GSExSpaceListener l = this.l_.get();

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

	/**
	 * Identity test on this node only.
	 */
	public final boolean isMatching(final GSExSpaceListener query)
	{
		final GSExSpaceListener l = this.l_.get();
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
	 * For A<-B<-C, removing B returns C with previous_ now A; removing C returns B; a gone first
	 * node is dropped by returning null.
	 */
	public final GSExSpaceListenerList getRemoved(final GSExSpaceListener toRemove)
	{
		final GSExSpaceListener l = this.l_.get();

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

	public static final GSExSpaceListenerList doFireSetToApp(final GSExSpaceListenerList listEnd, final GSExSpaceEventSource source)
	{
		return doFireSetToAppWithExclude(listEnd, null, source);
	}

	/**
	 * For A<-B<-C where only C asks not to be kept, C is unlinked and B is returned as the end; B
	 * and A are still notified.
	 */
	public static final GSExSpaceListenerList doFireSetToAppWithExclude(final GSExSpaceListenerList listEnd, final GSExSpaceListener callerListenerToExclude, final GSExSpaceEventSource source)
	{
		GSExSpaceListenerList listEnd_ = listEnd;
		GSExSpaceListenerList current = listEnd_;
		while(current != null)
		{
			// Read before firing, since remove() clears the link
			final GSExSpaceListenerList previous = current.getPrevious();
			final boolean keep = current.fireSetToApp(callerListenerToExclude, source);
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
	 * A null option counts as keep; the excluded listener is kept without being called.
	 */
	public final boolean fireSetToApp(final GSExSpaceListener callerListenerToExclude, final GSExSpaceEventSource source)
	{
		final GSExSpaceListener l = this.l_.get();
		if(l == null)
		{
			//Remove from list
			return false;
		}
		if(l == callerListenerToExclude)
		{
			return true;
		}
		final ListenerOption option = l.setToApp(source);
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
