/*
 * Stores one pivot listener per node of a doubly linked chain that callers hold by its newest
 * node, the tail, and walk backward through previous_. The static do* helpers take that tail,
 * accept null for an empty chain, and return the tail the caller must store back. A fire walks
 * from newest to oldest and calls each listener's valuesChanged. It unlinks any node whose
 * listener is gone or whose returned option says not to keep it.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.GeneralPivotEventSource;
import org.syrabex.onion.event.fx.listeners.GeneralPivotListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class GeneralPivotListenerList
{
	/**
	 * Holds the listener strongly or weakly as chosen at construction. A get() result of null is
	 * treated as a listener that is gone.
	 */
	private final ReferenceTool<GeneralPivotListener> l_;
	/**
	 * previous_ points to the older node and next_ to the newer one. The tail has next_ null, and
	 * the oldest node has previous_ null.
	 */
	private GeneralPivotListenerList previous_, next_;
	/**
	 * Links this node in after previous, which makes it the new tail. The caller must keep the
	 * returned node, since only that node leads to the new listener.
	 */
	public GeneralPivotListenerList(final GeneralPivotListener l, final boolean isWeakReference, final GeneralPivotListenerList previous)
	{ super(); l_ = new ReferenceTool<GeneralPivotListener>(l, isWeakReference); if(previous != null) { previous.next_ = this; } previous_ = previous; }
	
	/**
	 * Null-safe entry point for removal, so an empty chain stays empty.
	 */
	public static final GeneralPivotListenerList doGetRemoved(final GeneralPivotListenerList list, final GeneralPivotListener toRemove)
	{ if(list == null) { return null; } return list.getRemoved(toRemove); }
	
	public final GeneralPivotListenerList getPrevious() { return previous_; }
	
	/**
	 * Unlinks this node from both neighbours and returns the older one, which becomes the new tail
	 * when this node was the tail.
	 */
	public final GeneralPivotListenerList remove()
	{
		/* Fix linked list connections */
		if(previous_ != null) { previous_.next_ = next_; }
		if(next_ != null) { next_.previous_ = previous_; }
		/* Set next / previous as not existing */
		final GeneralPivotListenerList oldPrevious = previous_;
		next_ = null; previous_ = null;
		/* Return (gets set as "NOW last in list") */
		return oldPrevious;
	}
	
	/**
	 * Checks this node and then every older node by identity, recursing once per node.
	 */
	public final boolean isListContains(final GeneralPivotListener query)
	{
		final GeneralPivotListener l = l_.get();
		if(l == query) { return true; }
		if(previous_ != null) { return previous_.isListContains(query); }
		return false;
	}
	/**
	 * Compares by identity against this node only, so a null query matches a node whose listener
	 * is gone.
	 */
	public final boolean isMatching(final GeneralPivotListener query)
	{
		final GeneralPivotListener l = l_.get();
		if(query == l) { return true; }
		return false;
	}
	
	/**
	 * Returns the chain's new tail after dropping the newest node whose listener is toRemove. Each
	 * kept node rewrites its previous_ from what the older part returns. Example: for chain
	 * A<-B<-C, called on C with B, C finds no match. B matches, sets A.next_ to C and returns A,
	 * and C stores A as previous_, so A<-C remains.
	 */
	public final GeneralPivotListenerList getRemoved(final GeneralPivotListener toRemove)
	{
		final GeneralPivotListener l = l_.get();
		// A node whose listener is gone returns null only when it is the oldest. Otherwise it
		// stays in place and the older nodes are still searched.
		if(l == null)
		{
			/* Slight cleanup - Note this goes over the list once more... */
			if(previous_ == null) { return null; }
			previous_ = previous_.getRemoved(toRemove); /* Allow previous to clean-up - and keep its result */
		}
		else
		{
			// On a match, only the older node's next_ is repointed here. The newer node's
			// previous_ is fixed by that node's own assignment from this return value.
			if(l == toRemove) { if(previous_ != null) { previous_.next_ = next_; }
				return previous_; }
			if(previous_ != null) { previous_ = previous_.getRemoved(toRemove); }
		}
		return this;
	}
	
	/**
	 * Same as the exclude variant with no listener excluded.
	 */
	public static final GeneralPivotListenerList doFireValuesChanged(final GeneralPivotListenerList listEnd, final double newCenterX, final double newCenterY, final double newRotation, final double newWidth, final double newHeight, final GeneralPivotEventSource source)
	{ return doFireValuesChangedWithExclude(listEnd, newCenterX, newCenterY, newRotation, newWidth, newHeight, null, source); }
	/**
	 * Example: chain A<-B<-C. If C drops, remove() returns B, which becomes the result; if B then
	 * drops too, the result becomes A. If only A drops, C is still returned.
	 */
	public static final GeneralPivotListenerList doFireValuesChangedWithExclude(final GeneralPivotListenerList listEnd, final double newCenterX, final double newCenterY, final double newRotation, final double newWidth, final double newHeight, final GeneralPivotListener callerListenerToExclude, final GeneralPivotEventSource source)
	{
		GeneralPivotListenerList returnList = listEnd;
		GeneralPivotListenerList list = listEnd;
		while(list != null)
		{
			/* Get previous before remove() clears it */
			final GeneralPivotListenerList previous = list.getPrevious();
			final boolean keep = list.fireValuesChanged(newCenterX, newCenterY, newRotation, newWidth, newHeight, callerListenerToExclude, source);
			if(!keep)
			{
				// Only dropping the current result node moves the result. A removal further back
				// is bridged by remove() itself.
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
	 * Returns false when the listener is gone or its option says not to keep it. Returns true when
	 * the listener is excluded or its option is null or says keep.
	 */
	public final boolean fireValuesChanged(final double newCenterX, final double newCenterY, final double newRotation, final double newWidth, final double newHeight, final GeneralPivotListener callerListenerToExclude, final GeneralPivotEventSource source)
	{
		/* Gets listener - null if cleaned up */
		final GeneralPivotListener l = l_.get();
		if(l == null) { return false; }
		/* exclude from run - still keep */
		if(l == callerListenerToExclude) { return true; }
		/* Normal call */
		final ListenerOption option = l.valuesChanged(newCenterX, newCenterY, newRotation, newWidth, newHeight, source);
		/* Remove if required */
		if( (option != null) && ( ! option.isShouldKeep() ) )
		{
			return false;
		}
		/* Keep */
		return true;
	}

}
