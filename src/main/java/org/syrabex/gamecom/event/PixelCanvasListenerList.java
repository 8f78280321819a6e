/*
 * Keeps pixel canvas listeners in a doubly linked chain whose holder stores only the newest node,
 * the end, and each node wraps its listener strongly or weakly through ReferenceTool. Removal and
 * every static fire return the new end, which the holder must store in place of the old one. The
 * fires walk from the end back through previous_, so the newest listener hears an event first.
 * They unlink a node whose reference yields null or whose listener asks not to be kept.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.PixelCanvasEventSource;
import org.syrabex.gamecom.listeners.PixelCanvasListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class PixelCanvasListenerList
{
	/**
	 * When get() yields null, a fire drops the node, but getRemoved drops it only when it is the
	 * oldest.
	 */
	private final ReferenceTool<PixelCanvasListener> l_;
	/**
	 * Link toward older nodes, the direction every walk takes; null on the oldest node.
	 */
	private PixelCanvasListenerList previous_;
	/**
	 * Link toward newer nodes, read only while splicing a node out; null on the end.
	 */
	private PixelCanvasListenerList next_;
	
	/**
	 * The new node becomes the end, so previous should be the current end, because its next_ is
	 * overwritten to point here.
	 */
	public PixelCanvasListenerList(PixelCanvasListener l, boolean isWeakReference, PixelCanvasListenerList previous)
	{
		l_ = new ReferenceTool<PixelCanvasListener>(l, isWeakReference);
		if(previous != null)
		{
			previous.next_ = this;
		}
		previous_ = previous;
	}
	
	/**
	 * An empty chain stays empty; otherwise the result is the new end to store.
	 */
	public static final PixelCanvasListenerList doGetRemoved(PixelCanvasListenerList list, PixelCanvasListener toRemove)
	{
		if(list == null)
			return null;
		return list.getRemoved(toRemove);
	}
	
	public final PixelCanvasListenerList getPrevious()
	{
		return previous_;
	}
	
	/**
	 * Joins both neighbours and then clears this node's links. The returned old previous is the
	 * new end when this node was the end; for example, in A-B-C removing C returns B.
	 */
	public final PixelCanvasListenerList remove()
	{
		if(previous_ != null)
		{
			previous_.next_ = next_;
		}
		if(next_ != null)
		{
			next_.previous_ = previous_;
		}
		PixelCanvasListenerList oldPrevious = previous_;
		next_ = null;
		previous_ = null;
		return oldPrevious;
	}
	
	/**
	 * Compares by identity from this node back to the oldest, so equal but distinct listeners do
	 * not match. A null query matches a node whose reference yields null.
	 */
	public final boolean isListContains(PixelCanvasListener query)
	{
		PixelCanvasListener l = l_.get();
		if(l == query)
		{
			return true;
		}
		else
		{
			if(previous_ != null)
			{
				return previous_.isListContains(query);
			}
		}
		return false;
	}

	public final boolean isMatching(PixelCanvasListener query)
	{
		PixelCanvasListener l = l_.get();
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
	 * Returns what the newer neighbour should store as its previous_: previous_ when this node
	 * holds toRemove, else this. A match ends the search, so only the newest such node goes. That
	 * assignment by the caller is what relinks the newer side, which is why only previous_.next_
	 * is set here.
	 */
	public final PixelCanvasListenerList getRemoved(PixelCanvasListener toRemove)
	{
		PixelCanvasListener l = l_.get();
		if(l == null)
		{
			if(previous_ == null)
				return null;
			else
				previous_ = previous_.getRemoved(toRemove);
		}
		else
		{
			if(l == toRemove)
			{
				if(previous_ != null)
				{
					previous_.next_ = next_;
				}
				return previous_;
			}
			else
			{
				if(previous_ != null)
				{
					previous_ = previous_.getRemoved(toRemove);
				}
			}
		}
		return this;
	}


	/**
	 * Fires with nothing excluded and returns the new end.
	 */
	public static final PixelCanvasListenerList doFireCanvasDataChanged(PixelCanvasListenerList listEnd, boolean isPreview, PixelCanvasEventSource source)
	{
		return doFireCanvasDataChangedWithExclude(listEnd, isPreview, null, source);
	}

	/**
	 * For example, take chain A-B-C with C as the end, where C declines to be kept. C is removed
	 * and listEnd becomes B. Then B and A are notified, and B is returned.
	 */
	public static final PixelCanvasListenerList doFireCanvasDataChangedWithExclude(PixelCanvasListenerList listEnd, boolean isPreview, PixelCanvasListener callerListenerToExclude, PixelCanvasEventSource source)
	{
		PixelCanvasListenerList current = listEnd;
		while(current != null)
		{
			// remove() clears the link, so take the next node first
			PixelCanvasListenerList previous = current.getPrevious();
			boolean keep = current.fireCanvasDataChanged(isPreview, callerListenerToExclude, source);
			if(!keep)
			{
				// Only dropping the end changes what the holder must store.
				if(current == listEnd)
				{
					listEnd = current.remove();
				}
				else
				{
					current.remove();
				}
			}
			current = previous;
		}
		return listEnd;
	}

	/**
	 * Returns false when the reference yields null or the option's isShouldKeep is false. The
	 * excluded listener is not called and is kept, and a null option also counts as keep.
	 */
	public final boolean fireCanvasDataChanged(boolean isPreview, PixelCanvasListener callerListenerToExclude, PixelCanvasEventSource source)
	{
		PixelCanvasListener l = l_.get();
		if(l == null)
		{
			return false;
		}
		else if(l == callerListenerToExclude)
		{
			return true;
		}
		else
		{
			ListenerOption option = l.canvasDataChanged(isPreview, source);
			if(option == null)
			{
				return true;
			}
			else if(option.isShouldKeep())
			{
				return true;
			}
		}
		return false;
	}

	public static final PixelCanvasListenerList doFireCanvasRegionChanged(PixelCanvasListenerList listEnd, int x, int y, int width, int height, boolean isPreview, PixelCanvasEventSource source)
	{
		return doFireCanvasRegionChangedWithExclude(listEnd, x, y, width, height, isPreview, null, source);
	}

	/**
	 * Uses the same backward walk and removal rule as the data-changed fire, passing the region
	 * through unchanged.
	 */
	public static final PixelCanvasListenerList doFireCanvasRegionChangedWithExclude(PixelCanvasListenerList listEnd, int x, int y, int width, int height, boolean isPreview, PixelCanvasListener callerListenerToExclude, PixelCanvasEventSource source)
	{
		PixelCanvasListenerList current = listEnd;
		while(current != null)
		{
			// remove() clears the link, so take the next node first
			PixelCanvasListenerList previous = current.getPrevious();
			boolean keep = current.fireCanvasRegionChanged(x, y, width, height, isPreview, callerListenerToExclude, source);
			if(!keep)
			{
				if(current == listEnd)
				{
					listEnd = current.remove();
				}
				else
				{
					current.remove();
				}
			}
			current = previous;
		}
		return listEnd;
	}

	public final boolean fireCanvasRegionChanged(int x, int y, int width, int height, boolean isPreview, PixelCanvasListener callerListenerToExclude, PixelCanvasEventSource source)
	{
		PixelCanvasListener l = l_.get();
		if(l == null)
		{
			return false;
		}
		else if(l == callerListenerToExclude)
		{
			return true;
		}
		else
		{
			ListenerOption option = l.canvasRegionChanged(x, y, width, height, isPreview, source);
			if(option == null)
			{
				return true;
			}
			else if(option.isShouldKeep())
			{
				return true;
			}
		}
		return false;
	}
	
	public static final PixelCanvasListenerList doFireCanvasRebuilt(PixelCanvasListenerList listEnd, int newWidth, int newHeight, PixelCanvasEventSource source)
	{
		return doFireCanvasRebuiltWithExclude(listEnd, newWidth, newHeight, null, source);
	}

	/**
	 * Uses the same walk and rule again, with the new size passed through.
	 */
	public static final PixelCanvasListenerList doFireCanvasRebuiltWithExclude(PixelCanvasListenerList listEnd, int newWidth, int newHeight, PixelCanvasListener callerListenerToExclude, PixelCanvasEventSource source)
	{
		PixelCanvasListenerList current = listEnd;
		while(current != null)
		{
			// remove() clears the link, so take the next node first
			PixelCanvasListenerList previous = current.getPrevious();
			boolean keep = current.fireCanvasRebuilt(newWidth, newHeight, callerListenerToExclude, source);
			if(!keep)
			{
				if(current == listEnd)
				{
					listEnd = current.remove();
				}
				else
				{
					current.remove();
				}
			}
			current = previous;
		}
		return listEnd;
	}

	public final boolean fireCanvasRebuilt(int newWidth, int newHeight, PixelCanvasListener callerListenerToExclude, PixelCanvasEventSource source)
	{
		PixelCanvasListener l = l_.get();
		if(l == null)
		{
			return false;
		}
		else if(l == callerListenerToExclude)
		{
			return true;
		}
		else
		{
			ListenerOption option = l.canvasRebuilt(newWidth, newHeight, source);
			if(option == null)
			{
				return true;
			}
			else if(option.isShouldKeep())
			{
				return true;
			}
		}
		return false;
	}
}
