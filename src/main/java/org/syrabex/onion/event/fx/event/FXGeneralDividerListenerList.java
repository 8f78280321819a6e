/*
 * One node of a chain of divider listeners that receive new position arrays; the chain is held by
 * its newest node and walked back through previous_. Each node wraps its listener in a
 * ReferenceTool, strong or weak. The static doGetRemoved and doFirePositionsChanged take the
 * newest node and return the newest node after removals, which the holder must store in place of
 * the node it passed.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.FXGeneralDividerEventSource;
import org.syrabex.onion.event.fx.listeners.FXGeneralDividerListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class FXGeneralDividerListenerList
{
		/**
		 * Wrapped listener; when get returns null, the listener is treated as no longer existing.
		 */
		private final ReferenceTool<FXGeneralDividerListener> l_;
		
		private FXGeneralDividerListenerList previous_;
		private FXGeneralDividerListenerList next_;
		
		/**
		 * Sets previous.next_ to the new node, so the argument is normally the current newest node
		 * and the new node becomes the newest.
		 */
		public FXGeneralDividerListenerList(FXGeneralDividerListener l, boolean isWeakReference, FXGeneralDividerListenerList previous)
		{
				l_ = new ReferenceTool<>(l, isWeakReference);
				
				if(previous != null)
				{
						previous.next_ = this;
				}
				previous_ = previous;
		}
		
		public static final FXGeneralDividerListenerList doGetRemoved(FXGeneralDividerListenerList list, FXGeneralDividerListener toRemove)
		{
				if(list == null)
				{
						return null;
				}
				
				return list.getRemoved(toRemove);
		}
		
		public final FXGeneralDividerListenerList getPrevious()
		{
				return previous_;
		}
		
		/**
		 * Unlinks from both neighbours and clears its own links, so callers must read getPrevious
		 * first and must replace their head with the returned node if this node was the head.
		 */
		public final FXGeneralDividerListenerList remove()
				// REMEMBER to update base list with the returned result (previous)
		{
				if(previous_ != null)
				{
						previous_.next_ = next_;
				}
				if(next_ != null)
				{
						next_.previous_ = previous_;
				}
				
				final FXGeneralDividerListenerList oldPrevious = previous_;
				next_ = previous_ = null;
				
				return oldPrevious;
		}
		
		public final boolean isListContains(FXGeneralDividerListener query)
		{
				final FXGeneralDividerListener l = l_.get();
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
		
		public final boolean isMatching(FXGeneralDividerListener query)
		{
				final FXGeneralDividerListener l = l_.get();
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
		 * Removes only the first identity match, searching back from this node, and the returned
		 * node replaces the caller's reference; for C→B→A, removing B sets A.next_ to C, and
		 * C.previous_ becomes A.
		 */
		public final FXGeneralDividerListenerList getRemoved(FXGeneralDividerListener toRemove)
		{
				FXGeneralDividerListener l = l_.get();
				if(l == null)
				{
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
		
		public static final FXGeneralDividerListenerList doFirePositionsChanged(FXGeneralDividerListenerList listEnd, double[] newValues, FXGeneralDividerEventSource source)
		{
				return doFirePositionsChangedWithExclude(listEnd, newValues, null, source);
		}
		
		// special del while we traverse routine -- macro routine, suitable for use in parent obj
		// during callback notification for source propagation....
		// returns new head in case of remove head of list
		public static final FXGeneralDividerListenerList doFirePositionsChangedWithExclude(FXGeneralDividerListenerList listEnd, double[] newValues, FXGeneralDividerListener callerListenerToExclude, FXGeneralDividerEventSource source)
		{
				FXGeneralDividerListenerList cur = listEnd;
				
				while(cur != null)
				{
						boolean keep = cur.firePositionsChanged(newValues, callerListenerToExclude, source);
						// Read after the callback and before remove, which nulls previous_, so the
						// walk continues past a removed node.
						final FXGeneralDividerListenerList previous = cur.getPrevious();
						
						if(!keep)
						{
								// this keeps things tidy:
								if(cur == listEnd)
								{
										// Only a removed head changes the result: with head A over
										// B, dropping A makes B listEnd, and if B is dropped next,
										// it is listEnd too.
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
		
		public final boolean firePositionsChanged(double[] newValues, FXGeneralDividerListener callerListenerToExclude, FXGeneralDividerEventSource source)
		// removes if kill option returned
		{
				final FXGeneralDividerListener l = l_.get();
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
						// A null option keeps the node; otherwise isShouldKeep decides, and false
						// unlinks the node during the caller's walk.
						ListenerOption option = l.positionsChanged(newValues, source);
						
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
