package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.CircleBoundsEventSource;
import org.syrabex.onion.event.fx.listeners.CircleBoundsListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

// internal use.
// responsible if weakref and waz garbage col, and i should del self.
// doesnt need owner incase somebody wants discernable lists.
public final class CircleBoundsListenerList
{
		/**
		 * One listener per node; previous_ leads to the older node and next_ to the newer, and a
		 * null from get is treated as the listener being gone.
		 */
		private final ReferenceTool<CircleBoundsListener> l_;
		
		private CircleBoundsListenerList previous_;
		private CircleBoundsListenerList next_;
		
		public CircleBoundsListenerList(CircleBoundsListener l, boolean isWeakReference, CircleBoundsListenerList previous)
		{
				// The new node is the newest in the chain and must be kept as the head by the
				// caller; previous now points forward to it.
				l_ = new ReferenceTool<>(l, isWeakReference);
				
				if(previous != null)
				{
						previous.next_ = this;
				}
				previous_ = previous;
		}
		
		public static final CircleBoundsListenerList doGetRemoved(CircleBoundsListenerList list, CircleBoundsListener toRemove)
		{
				if(list == null)
				{
						return null;
				}
				
				return list.getRemoved(toRemove);
		}
		
		public final CircleBoundsListenerList getPrevious()
		{
				return previous_;
		}
		
		public final CircleBoundsListenerList remove()
				// REMEMBER to update base list with the returned result (previous)
		{
				// Detaches this node, joins its two neighbours and clears its links, so
				// getPrevious has to be read before this call if the walk continues.
				if(previous_ != null)
				{
						previous_.next_ = next_;
				}
				if(next_ != null)
				{
						next_.previous_ = previous_;
				}
				
				final CircleBoundsListenerList oldPrevious = previous_;
				next_ = previous_ = null;
				
				return oldPrevious;
		}
		
		public final boolean isListContains(CircleBoundsListener query)
		{
				final CircleBoundsListener l = l_.get();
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
		
		public final boolean isMatching(CircleBoundsListener query)
		{
				final CircleBoundsListener l = l_.get();
				if(query == l)
				{
						return true;
				}
				else
				{
						return false;
				}
		}
		
		public final CircleBoundsListenerList getRemoved(CircleBoundsListener toRemove)
		{
				// Removes the first node whose listener is toRemove, looking toward older nodes,
				// and returns the node that takes this one's place; it recurses once per node
				// passed.
				CircleBoundsListener l = l_.get();
				if(l == null)
				{
						// A node whose listener is gone is dropped only as the oldest node; in any
						// other position it stays while the search continues.
						if(previous_ == null)
						{
								// ret null to caller - (we are the last in the list and we're gone)
								return null;
						}
						this.previous_ = previous_.getRemoved(toRemove);
				}
				else
				if(l == toRemove)
				{
						// updat our prior too:
						if(previous_ != null)
						{
								// Here only the older node is relinked; assigning the returned
								// node in the caller fixes the link from the newer side.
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
	
		public static final CircleBoundsListenerList doFireBoundsChangedFX(CircleBoundsListenerList listEnd, double centerX, double centerY, double radius, CircleBoundsEventSource source)
		{
				return doFireBoundsChangedFXWithExclude(listEnd, centerX, centerY, radius, null, source);
		}
		
		// special del while we traverse routine -- macro routine, suitable for use in parent obj
		// during callback notification for source propagation....
		// returns new head in case of remove head of list
		public static final CircleBoundsListenerList doFireBoundsChangedFXWithExclude(CircleBoundsListenerList listEnd, double centerX, double centerY, double radius, CircleBoundsListener callerListenerToExclude, CircleBoundsEventSource source)
		{
				// Notifies newest first and unlinks each node that should not stay.
				CircleBoundsListenerList cur = listEnd;
				
				while(cur != null)
				{
						boolean keep = cur.fireBoundsChangedFX(centerX, centerY, radius, callerListenerToExclude, source);
						// Taken after the callback and before remove, because remove nulls the
						// links.
						final CircleBoundsListenerList previous = cur.getPrevious();

						if(!keep)
						{
								// this keeps things tidy:
								if(cur == listEnd)
								{
										// Losing the head makes its older node the new head; other
										// nodes just relink their neighbours.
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
		 * Returns whether the node stays: not if the listener is gone or its option asks to be
		 * dropped; the excluded listener stays uncalled, and a null option keeps it.
		 */
		public final boolean fireBoundsChangedFX(double centerX, double centerY, double radius, CircleBoundsListener callerListenerToExclude, CircleBoundsEventSource source)
		// removes if kill option returned
		{
				final CircleBoundsListener l = l_.get();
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
						ListenerOption option = l.boundsChangedFX(centerX, centerY, radius, source);
					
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
