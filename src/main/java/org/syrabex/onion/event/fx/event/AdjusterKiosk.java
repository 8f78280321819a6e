/*
 * Keeps a chain of position-settled listeners and notifies the newest first. listeners_ holds the
 * newest node: addListener puts a node in front, while removeListener and each fire return a head
 * that may have changed, and the kiosk stores it. An access object from addListener or
 * createAccess fires later through this kiosk, skipping one listener and passing a fixed source.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.AdjusterEventSource;
import org.syrabex.onion.event.fx.listeners.AdjusterListener;
import org.syrabex.solar.general.Debug;

public final class AdjusterKiosk
{
		/**
		 * Newest node, or null when empty; older nodes are reached through getPrevious.
		 */
		private AdjusterListenerList listeners_;
		
		public final void clearListeners()
		{
				listeners_ = null;
		}
		
		public final boolean containsListener(AdjusterListener listener)
		{
				AdjusterListenerList cur = listeners_;
				while(cur != null)
				{
						if(cur.isMatching(listener) )
						{
								return true;
						}
						
						cur = cur.getPrevious();
				}
				
				return false;
		}
		
		public final AdjusterKioskAccess addListener(AdjusterListener listener, boolean isWeakReference)
		{
				// if already in list, print ex
				if(containsListener(listener) )
				{
						// Listeners match by identity, and a duplicate is only reported, yet an
						// access is still returned.
						Debug.println("Kiosk already contains listener:",listener);
				}
				else
				{
						listeners_ = new AdjusterListenerList(listener, isWeakReference, listeners_);
				}
				
				return new AdjusterKioskAccess(this, listener, null);
		}
		
		public final void removeListener(AdjusterListener listener)
		{
				listeners_ = AdjusterListenerList.doGetRemoved(listeners_, listener);
		}
		
		public final AdjusterKioskAccess createAccess(AdjusterListener toExclude, AdjusterEventSource normalSource)
		{
				return new AdjusterKioskAccess(this, toExclude, normalSource);
		}
		
		public final void firePositionSettledWithExclude(AdjusterListener callerListenerToExclude, AdjusterEventSource source)
		{
				// Arguments run left to right, so listeners_ is read as start before any callback;
				// if the newest listener asks not to be kept, its previous node is stored.
				storeAfterFire(listeners_, AdjusterListenerList.doFirePositionSettledWithExclude(listeners_, callerListenerToExclude, source));
		}
		
		public final void firePositionSettled(AdjusterEventSource source)
		{
				storeAfterFire(listeners_, AdjusterListenerList.doFirePositionSettled(listeners_, source));
		}

		/**
		 * The start is read before the fire runs; a chain changed from inside a callback is kept.
		 */
		private void storeAfterFire(AdjusterListenerList start, AdjusterListenerList end)
		{
				if(listeners_ == start)
				{
						listeners_ = end;
				}
		}
}
