/*
 * Keeps polygon edit listeners in a linked chain whose holder stores only the newest node, each
 * node wrapping its listener strongly or weakly through ReferenceTool. Removal and every fire
 * return the new end, which the holder must store. A fire recurses from the end down to the oldest
 * node and notifies on the way back up, so listeners hear an event oldest first. Each node returns
 * itself to stay or its previous_ to drop out, and the newer node stores that result as its own
 * previous_. Recursion depth grows with the chain length.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.PolygonEditEventSource;
import org.syrabex.gamecom.listeners.PolygonEditListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class PolygonEditListenerList
{
	/**
	 * A get() yielding null drops the node on the next fire.
	 */
	private final ReferenceTool<PolygonEditListener> l_;
	/**
	 * Link toward older nodes, which every walk follows and which fire and getRemoved rewrite from
	 * their return values; null on the oldest node.
	 */
	private PolygonEditListenerList previous_;
	/**
	 * Link toward newer nodes, set when a node is added and read only while splicing in
	 * getRemoved.
	 */
	private PolygonEditListenerList next_;
	
	/**
	 * The new node becomes the end, so previous should be the current end, because its next_ is
	 * overwritten to point here.
	 */
	public PolygonEditListenerList(PolygonEditListener l, boolean isWeakReference, PolygonEditListenerList previous)
	{
		l_ = new ReferenceTool<PolygonEditListener>(l, isWeakReference);
		if(previous != null)
		{
			previous.next_ = this;
		}
		previous_ = previous;
	}
	
	/**
	 * An empty chain stays empty; otherwise the result is the new end to store.
	 */
	public static final PolygonEditListenerList doGetRemoved(PolygonEditListenerList list, PolygonEditListener toRemove)
	{
		if(list == null)
			return null;
		return list.getRemoved(toRemove);
	}
	
	/**
	 * Compares by identity from this node back to the oldest. A null query matches a node whose
	 * reference yields null.
	 */
	public final boolean isListContains(PolygonEditListener query)
	{
		PolygonEditListener l = l_.get();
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

	/**
	 * Returns what the newer neighbour should store as its previous_: previous_ when this node
	 * holds toRemove, which ends the search, else this. A node with a null reference is dropped
	 * only if it is the oldest. For example, in A-B-C with B cleared, removing A gives B a null
	 * previous_ and B stays.
	 */
	public final PolygonEditListenerList getRemoved(PolygonEditListener toRemove)
	{
		PolygonEditListener l = l_.get();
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
					// The newer side is relinked by the caller storing the returned previous_.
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
	 * Returns null for an empty chain; otherwise it returns the end after a fire with nothing
	 * excluded.
	 */
	public static final PolygonEditListenerList doFireRotationChangedFX(PolygonEditListenerList listEnd, double newAngle, PolygonEditEventSource source)
	{
		if(listEnd == null)
		{
			return null;
		}
		return listEnd.fireRotationChangedFX(newAngle, null, source);
	}

	public static final PolygonEditListenerList doFireRotationChangedFXWithExclude(PolygonEditListenerList listEnd, double newAngle, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		if(listEnd == null)
		{
			return null;
		}
		return listEnd.fireRotationChangedFX(newAngle, callerListenerToExclude, source);
	}

	/**
	 * The older part fires first and its new end is stored, so a node that drops out hands back a
	 * previous_ that already skips dropped nodes. For example, in A-B-C where B declines: A is
	 * notified and kept. B is notified and returns A. C stores A as its previous_ and, if kept,
	 * returns itself as the end.
	 */
	public final PolygonEditListenerList fireRotationChangedFX(double newAngle, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		if(previous_ != null)
		{
			previous_ = previous_.fireRotationChangedFX(newAngle, callerListenerToExclude, source);
		}
		PolygonEditListener l = l_.get();
		// A null reference drops the node without calling anything.
		if(l == null)
		{
			return previous_;
		}
		else if(l == callerListenerToExclude)
		{
			return this;
		}
		else
		{
			ListenerOption option = l.rotationChangedFX(newAngle, source);
			// A null option counts as keep.
			if(option == null)
			{
				return this;
			}
			else if(option.isShouldKeep())
			{
				return this;
			}
			else
			{
				return previous_;
			}
		}
	}

	public static final PolygonEditListenerList doFireCenterChangedFX(PolygonEditListenerList listEnd, double newX, double newY, PolygonEditEventSource source)
	{
		if(listEnd == null)
		{
			return null;
		}
		return listEnd.fireCenterChangedFX(newX, newY, null, source);
	}

	public static final PolygonEditListenerList doFireCenterChangedFXWithExclude(PolygonEditListenerList listEnd, double newX, double newY, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		if(listEnd == null)
		{
			return null;
		}
		return listEnd.fireCenterChangedFX(newX, newY, callerListenerToExclude, source);
	}

	/**
	 * Uses the same recursion and keep rule as the rotation fire, passing the new centre.
	 */
	public final PolygonEditListenerList fireCenterChangedFX(double newX, double newY, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		if(previous_ != null)
		{
			previous_ = previous_.fireCenterChangedFX(newX, newY, callerListenerToExclude, source);
		}
		PolygonEditListener l = l_.get();
		if(l == null)
		{
			return previous_;
		}
		else if(l == callerListenerToExclude)
		{
			return this;
		}
		else
		{
			ListenerOption option = l.centerChangedFX(newX, newY, source);
			if(option == null)
			{
				return this;
			}
			else if(option.isShouldKeep())
			{
				return this;
			}
			else
			{
				return previous_;
			}
		}
	}

	public static final PolygonEditListenerList doFireSizeChangedFX(PolygonEditListenerList listEnd, double newWidth, double newHeight, PolygonEditEventSource source)
	{
		if(listEnd == null)
		{
			return null;
		}
		return listEnd.fireSizeChangedFX(newWidth, newHeight, null, source);
	}

	public static final PolygonEditListenerList doFireSizeChangedFXWithExclude(PolygonEditListenerList listEnd, double newWidth, double newHeight, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		if(listEnd == null)
		{
			return null;
		}
		return listEnd.fireSizeChangedFX(newWidth, newHeight, callerListenerToExclude, source);
	}

	/**
	 * Uses the same recursion and keep rule, passing the new width and height together.
	 */
	public final PolygonEditListenerList fireSizeChangedFX(double newWidth, double newHeight, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		if(previous_ != null)
		{
			previous_ = previous_.fireSizeChangedFX(newWidth, newHeight, callerListenerToExclude, source);
		}
		PolygonEditListener l = l_.get();
		if(l == null)
		{
			return previous_;
		}
		else if(l == callerListenerToExclude)
		{
			return this;
		}
		else
		{
			ListenerOption option = l.sizeChangedFX(newWidth, newHeight, source);
			if(option == null)
			{
				return this;
			}
			else if(option.isShouldKeep())
			{
				return this;
			}
			else
			{
				return previous_;
			}
		}
	}
	
	public static final PolygonEditListenerList doFireWidthChangedFX(PolygonEditListenerList listEnd, double newWidth, PolygonEditEventSource source)
	{
		if(listEnd == null)
		{
			return null;
		}
		return listEnd.fireWidthChangedFX(newWidth, null, source);
	}

	public static final PolygonEditListenerList doFireWidthChangedFXWithExclude(PolygonEditListenerList listEnd, double newWidth, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		if(listEnd == null)
		{
			return null;
		}
		return listEnd.fireWidthChangedFX(newWidth, callerListenerToExclude, source);
	}

	/**
	 * Uses the same recursion and keep rule, passing only the new width.
	 */
	public final PolygonEditListenerList fireWidthChangedFX(double newWidth, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		if(previous_ != null)
		{
			previous_ = previous_.fireWidthChangedFX(newWidth, callerListenerToExclude, source);
		}
		PolygonEditListener l = l_.get();
		if(l == null)
		{
			return previous_;
		}
		else if(l == callerListenerToExclude)
		{
			return this;
		}
		else
		{
			ListenerOption option = l.widthChangedFX(newWidth, source);
			if(option == null)
			{
				return this;
			}
			else if(option.isShouldKeep())
			{
				return this;
			}
			else
			{
				return previous_;
			}
		}
	}
	
	public static final PolygonEditListenerList doFireHeightChangedFX(PolygonEditListenerList listEnd, double newHeight, PolygonEditEventSource source)
	{
		if(listEnd == null)
		{
			return null;
		}
		return listEnd.fireHeightChangedFX(newHeight, null, source);
	}

	public static final PolygonEditListenerList doFireHeightChangedFXWithExclude(PolygonEditListenerList listEnd, double newHeight, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		if(listEnd == null)
		{
			return null;
		}
		return listEnd.fireHeightChangedFX(newHeight, callerListenerToExclude, source);
	}

	/**
	 * Uses the same recursion and keep rule, passing only the new height.
	 */
	public final PolygonEditListenerList fireHeightChangedFX(double newHeight, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		if(previous_ != null)
		{
			previous_ = previous_.fireHeightChangedFX(newHeight, callerListenerToExclude, source);
		}
		PolygonEditListener l = l_.get();
		if(l == null)
		{
			return previous_;
		}
		else if(l == callerListenerToExclude)
		{
			return this;
		}
		else
		{
			ListenerOption option = l.heightChangedFX(newHeight, source);
			if(option == null)
			{
				return this;
			}
			else if(option.isShouldKeep())
			{
				return this;
			}
			else
			{
				return previous_;
			}
		}
	}

	public static final PolygonEditListenerList doFireRequestedStampFX(PolygonEditListenerList listEnd, PolygonEditEventSource source)
	{
		if(listEnd == null)
		{
			return null;
		}
		return listEnd.fireRequestedStampFX(null, source);
	}

	public static final PolygonEditListenerList doFireRequestedStampFXWithExclude(PolygonEditListenerList listEnd, PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		if(listEnd == null)
		{
			return null;
		}
		return listEnd.fireRequestedStampFX(callerListenerToExclude, source);
	}

	/**
	 * Uses the same recursion and keep rule with no value besides the source.
	 */
	public final PolygonEditListenerList fireRequestedStampFX(PolygonEditListener callerListenerToExclude, PolygonEditEventSource source)
	{
		if(previous_ != null)
		{
			previous_ = previous_.fireRequestedStampFX(callerListenerToExclude, source);
		}
		PolygonEditListener l = l_.get();
		if(l == null)
		{
			return previous_;
		}
		else if(l == callerListenerToExclude)
		{
			return this;
		}
		else
		{
			ListenerOption option = l.requestedStampFX(source);
			if(option == null)
			{
				return this;
			}
			else if(option.isShouldKeep())
			{
				return this;
			}
			else
			{
				return previous_;
			}
		}
	}
}
