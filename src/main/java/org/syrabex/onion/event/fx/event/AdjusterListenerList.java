package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.AdjusterEventSource;
import org.syrabex.onion.event.fx.listeners.AdjusterListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

// internal use.
// responsible if weakref and waz garbage col, and i should del self.
// doesnt need owner incase somebody wants discernable lists.
public final class AdjusterListenerList
{
		/**
		 * Each node wraps one listener; previous_ points to the older node, next_ to the newer
		 * one, and a null from get means the listener is gone.
		 */
		private final ReferenceTool<AdjusterListener> l_;
		
		private AdjusterListenerList previous_;
		private AdjusterListenerList next_;
		
		public AdjusterListenerList(AdjusterListener l, boolean isWeakReference, AdjusterListenerList previous)
		{
				// The new node becomes the newest; the caller must store it as the head, since
				// previous now links forward to it.
				l_ = new ReferenceTool<>(l, isWeakReference);
				
				if(previous != null)
				{
						previous.next_ = this;
				}
				previous_ = previous;
		}
		
		public static final AdjusterListenerList doGetRemoved(AdjusterListenerList list, AdjusterListener toRemove)
		{
				if(list == null)
				{
						return null;
				}
				
				return list.getRemoved(toRemove);
		}
		
		public final AdjusterListenerList getPrevious()
		{
				return previous_;
		}
		
		public final AdjusterListenerList remove()
				// REMEMBER to update base list with the returned result (previous)
		{
				// Unlinks this node from both neighbours and clears its own links, so any
				// traversal must read getPrevious before calling this.
				if(previous_ != null)
				{
						previous_.next_ = next_;
				}
				if(next_ != null)
				{
						next_.previous_ = previous_;
				}
				
				final AdjusterListenerList oldPrevious = previous_;
				next_ = previous_ = null;
				
				return oldPrevious;
		}
		
		public final boolean isListContains(AdjusterListener query)
		{
				final AdjusterListener l = l_.get();
				if(l == query)
				{
						return true;
				}
				else if(previous_ != null)
				{
						return previous_.isListContains(query);
				}
				else
				{
						return false;
				}
		}
		
		public final boolean isMatching(AdjusterListener query)
		{
				final AdjusterListener l = l_.get();
				if(query == l)
				{
						return true;
				}
				else
				{
						return false;
				}
		}
		
		public final AdjusterListenerList getRemoved(AdjusterListener toRemove)
		{
				// Drops the first node holding toRemove, searching toward older nodes, and returns
				// what should stand in this node's place; recursion depth grows with the chain
				// length.
				AdjusterListener l = l_.get();
				if(l == null)
				{
						// A gone listener's node is dropped only when it is the oldest; otherwise
						// it stays and the search goes on past it.
						if(previous_ == null)
						{
								// ret null to caller - (we are the last in the list and we're gone)
								return null;
						}
						this.previous_ = previous_.getRemoved(toRemove);
				}
				else if(l == toRemove)
				{
						// updat our prior too:
						if(previous_ != null)
						{
								// Only the older side is relinked here; the caller's assignment of
								// the returned node repairs the newer side.
								previous_.next_ = next_;
						}
						// kill self via returning previous
						return previous_;
				}
				else
				// remove from cons'ed previous only:
				if(previous_ != null)
				{
						this.previous_ = previous_.getRemoved(toRemove);
				}
				return this;
		}
		
		public static final AdjusterListenerList doFirePositionSettled(AdjusterListenerList listEnd, AdjusterEventSource source)
		{
				return doFirePositionSettledWithExclude(listEnd, null, source);
		}
		
		// special del while we traverse routine -- macro routine, suitable for use in parent obj
		// during callback notification for source propagation....
		// returns new head in case of remove head of list
		public static final AdjusterListenerList doFirePositionSettledWithExclude(AdjusterListenerList listEnd, AdjusterListener callerListenerToExclude, AdjusterEventSource source)
		{
				// Calls listeners newest first and unlinks every node that reports it should not
				// be kept.
				AdjusterListenerList cur = listEnd;
				
				while(cur != null)
				{
						boolean keep = cur.firePositionSettled(callerListenerToExclude, source);
						// Read after the callback but before remove, which clears the node's
						// links.
						final AdjusterListenerList previous = cur.getPrevious();

						if(!keep)
						{
								// this keeps things tidy:
								if(cur == listEnd)
								{
										// Dropping the head needs its older node as the new head;
										// any other node relinks its own neighbours.
										listEnd = cur.remove();
								}
								else
								{
										cur.remove();
								}
						}
						
						cur = previous; // ok if node removed
				}
				return listEnd;
		}

		/**
		 * Returns whether to keep the node: false when the listener is gone or its option says so;
		 * the excluded listener is kept without a call, and a null option also keeps it.
		 */
		public final boolean firePositionSettled(AdjusterListener callerListenerToExclude, AdjusterEventSource source)
		// removes if kill option returned
		{
				final AdjusterListener l = l_.get();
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
						ListenerOption option = l.positionSettled(source);
						
						if(option == null)
						{
								return true;
						}
						else
						{
								return option.isShouldKeep();
						}
				}
		}
}
