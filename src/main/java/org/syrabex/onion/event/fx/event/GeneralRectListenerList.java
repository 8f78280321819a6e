/*
 * Keeps rect listeners in a doubly linked chain reached through its newest node and walked
 * backward through previous_. The static helpers accept null and return the tail the caller should
 * store. The only event is objectDeletedFX, fired from newest to oldest; a node is unlinked when
 * its listener is gone or its returned option says not to keep it. A node can also register with a
 * Beacon when it is built. When the beacon reports loss, the node clears its listener reference.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.GeneralRectEventSource;
import org.syrabex.onion.event.fx.listeners.GeneralRectListener;
import org.syrabex.solar.general.Beacon;
import org.syrabex.solar.general.BeaconListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class GeneralRectListenerList implements BeaconListener
{
	/**
	 * A null from get() means the listener is gone, and the fire path then drops this node.
	 */
	private final ReferenceTool<GeneralRectListener> l_;
	/**
	 * previous_ leads to older nodes and next_ to newer ones. The tail's next_ is null.
	 */
	private GeneralRectListenerList previous_, next_;
	/**
	 * Registers with the beacon before linking, so the beacon holds this node whether or not the
	 * caller stores the returned tail.
	 */
	public GeneralRectListenerList(final GeneralRectListener l, final boolean isWeakReference, final Beacon beaconMaybeNull, final GeneralRectListenerList previous)
	{ super(); l_ = new ReferenceTool<GeneralRectListener>(l, isWeakReference); if(beaconMaybeNull != null) { beaconMaybeNull.addListener(this); }  if(previous != null) { previous.next_ = this; } previous_ = previous; }
	
	/**
	 * Returns null for an empty chain, or else the tail left after removal.
	 */
	public static final GeneralRectListenerList doGetRemoved(final GeneralRectListenerList list, final GeneralRectListener toRemove)
	{ if(list == null) { return null; } return list.getRemoved(toRemove); }
	
	public final GeneralRectListenerList getPrevious() { return previous_; }
	
	/**
	 * Callers must read getPrevious() before calling this, because both links are cleared.
	 */
	public final GeneralRectListenerList remove()
	{
		/* Fix linked list connections */
		if(previous_ != null) { previous_.next_ = next_; }
		if(next_ != null) { next_.previous_ = previous_; }
		/* Set next / previous as not existing */
		final GeneralRectListenerList oldPrevious = previous_;
		next_ = null; previous_ = null;
		/* Return (gets set as "NOW last in list") */
		return oldPrevious;
	}
	
	/**
	 * Searches this node and then each older one by identity, one recursive call per node.
	 */
	public final boolean isListContains(final GeneralRectListener query)
	{
		final GeneralRectListener l = l_.get();
		if(l == query) { return true; }
		if(previous_ != null) { return previous_.isListContains(query); }
		return false;
	}
	/**
	 * Identity test on this node alone. A null query matches a node whose listener is gone.
	 */
	public final boolean isMatching(final GeneralRectListener query)
	{
		final GeneralRectListener l = l_.get();
		if(query == l) { return true; }
		return false;
	}
	
	/**
	 * Example: for A<-B<-C, removing C returns B with B.next_ set to C.next_, which is null.
	 * Removing A makes B store null as previous_, so B becomes the oldest node.
	 */
	public final GeneralRectListenerList getRemoved(final GeneralRectListener toRemove)
	{
		final GeneralRectListener l = l_.get();
		// A node whose listener is gone is dropped here only if it is the oldest. Otherwise it is
		// kept and the search continues.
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
	
	/**
	 * Passes a null exclude, so every live listener is called.
	 */
	public static final GeneralRectListenerList doFireObjectDeletedFX(final GeneralRectListenerList listEnd, final GeneralRectEventSource source)
	{ return doFireObjectDeletedFXWithExclude(listEnd, null, source); }
	/**
	 * Example: for A<-B<-C where C says not to keep, remove() unlinks C and B becomes the result.
	 * If B is also dropped, the result becomes A.
	 */
	public static final GeneralRectListenerList doFireObjectDeletedFXWithExclude(final GeneralRectListenerList listEnd, final GeneralRectListener callerListenerToExclude, final GeneralRectEventSource source)
	{
		GeneralRectListenerList returnList = listEnd;
		GeneralRectListenerList list = listEnd;
		while(list != null)
		{
			/* Get previous before remove() clears it */
			final GeneralRectListenerList previous = list.getPrevious();
			final boolean keep = list.fireObjectDeletedFX(callerListenerToExclude, source);
			if(!keep)
			{
				// Inner removals never change the result, because remove() bridges their
				// neighbours.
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
	 * Reports whether to keep this node. An excluded listener is kept without being called, and a
	 * null option also means keep.
	 */
	public final boolean fireObjectDeletedFX(final GeneralRectListener callerListenerToExclude, final GeneralRectEventSource source)
	{
		/* Gets listener - null if cleaned up */
		final GeneralRectListener l = l_.get();
		if(l == null) { return false; }
		/* exclude from run - still keep */
		if(l == callerListenerToExclude) { return true; }
		/* Normal call */
		final ListenerOption option = l.objectDeletedFX(source);
		/* Remove if required */
		if( (option != null) && ( ! option.isShouldKeep() ) )
		{
			return false;
		}
		/* Keep */
		return true;
	}
	
	/**
	 * Called through the beacon registration made in the constructor. It clears the held
	 * reference, and the fire path drops a node whose get() yields null.
	 */
	@Override public final void beaconLost() { l_.clear(); }
}
