package org.syrabex.onion.event.fx.event;

import onion.fx.freepane.FXFreePaneX;

import org.syrabex.onion.event.fx.listeners.FXFreePaneLayoutEventSource;
import org.syrabex.onion.event.fx.listeners.FXFreePaneLayoutListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

// internal use.
// responsible if weakref and waz garbage col, and i should del self.
// doesnt need owner incase somebody wants discernable lists.
public final class FXFreePaneLayoutListenerList
{
		/**
		 * Holds a single listener; previous_ is the older node and next_ the newer, and a null
		 * from get marks the listener as gone.
		 */
		private final ReferenceTool<FXFreePaneLayoutListener> l_;
		
		private FXFreePaneLayoutListenerList previous_;
		private FXFreePaneLayoutListenerList next_;
		
		public FXFreePaneLayoutListenerList(FXFreePaneLayoutListener l, boolean isWeakReference, FXFreePaneLayoutListenerList previous)
		{
				// This node turns into the newest, and previous links forward to it, so the caller
				// has to keep it as the head.
				l_ = new ReferenceTool<>(l, isWeakReference);
				
				if(previous != null)
				{
						previous.next_ = this;
				}
				previous_ = previous;
		}
		
		public static final FXFreePaneLayoutListenerList doGetRemoved(FXFreePaneLayoutListenerList list, FXFreePaneLayoutListener toRemove)
		{
				if(list == null)
				{
						return null;
				}
				
				return list.getRemoved(toRemove);
		}
		
		public final FXFreePaneLayoutListenerList getPrevious()
		{
				return previous_;
		}
		
		public final FXFreePaneLayoutListenerList remove()
				// REMEMBER to update base list with the returned result (previous)
		{
				// Removes this node, connecting its neighbours to each other and nulling its
				// links, so getPrevious must be read first by any walk that goes on.
				if(previous_ != null)
				{
						previous_.next_ = next_;
				}
				if(next_ != null)
				{
						next_.previous_ = previous_;
				}
				
				final FXFreePaneLayoutListenerList oldPrevious = previous_;
				next_ = previous_ = null;
				
				return oldPrevious;
		}
		
		public final boolean isListContains(FXFreePaneLayoutListener query)
		{
				final FXFreePaneLayoutListener l = l_.get();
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
		
		public final boolean isMatching(FXFreePaneLayoutListener query)
		{
				final FXFreePaneLayoutListener l = l_.get();
				if(query == l)
				{
						return true;
				}
				else
				{
						return false;
				}
		}
		
		public final FXFreePaneLayoutListenerList getRemoved(FXFreePaneLayoutListener toRemove)
		{
				// Takes out the first node for toRemove, searching older nodes, and returns what
				// should replace this node; one recursive call per node searched.
				FXFreePaneLayoutListener l = l_.get();
				if(l == null)
				{
						// A node with a gone listener is dropped only if it is the oldest;
						// elsewhere it is kept and the search passes it.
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
								// Just the older node is relinked; the newer side is repaired when
								// the caller assigns the returned node.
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
	
		public static final FXFreePaneLayoutListenerList doFireAboutToLayoutFX(FXFreePaneLayoutListenerList listEnd, FXFreePaneX pane, FXFreePaneLayoutEventSource source)
		{
				return doFireAboutToLayoutFXWithExclude(listEnd, pane, null, source);
		}
		
		// special del while we traverse routine -- macro routine, suitable for use in parent obj
		// during callback notification for source propagation....
		// returns new head in case of remove head of list
		public static final FXFreePaneLayoutListenerList doFireAboutToLayoutFXWithExclude(FXFreePaneLayoutListenerList listEnd, FXFreePaneX pane, FXFreePaneLayoutListener callerListenerToExclude, FXFreePaneLayoutEventSource source)
		{
				// Sends the event newest first and unlinks each node that is not to be kept.
				FXFreePaneLayoutListenerList cur = listEnd;
				
				while(cur != null)
				{
						boolean keep = cur.fireAboutToLayoutFX(pane, callerListenerToExclude, source);
						// Fetched after the callback and before remove, since remove wipes the
						// links.
						final FXFreePaneLayoutListenerList previous = cur.getPrevious();

						if(!keep)
						{
								// this keeps things tidy:
								if(cur == listEnd)
								{
										// When the head goes, its older node becomes the head;
										// other nodes only relink their neighbours.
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
		 * Returns whether to keep the node: false for a gone listener or a drop option; the
		 * excluded listener is kept without being called, and a null option keeps it.
		 */
		public final boolean fireAboutToLayoutFX(FXFreePaneX pane, FXFreePaneLayoutListener callerListenerToExclude, FXFreePaneLayoutEventSource source)
		// removes if kill option returned
		{
				final FXFreePaneLayoutListener l = l_.get();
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
						ListenerOption option = l.aboutToLayoutFX(pane, source);
					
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
