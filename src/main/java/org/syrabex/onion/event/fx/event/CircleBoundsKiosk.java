/*
 * Keeps a chain of circle-bounds listeners, newest first, and passes them a centre, a radius and a
 * source. addListener puts a node in front unless the same listener is already there,
 * removeListener stores the head that comes back from the list, and both fire methods walk from
 * the newest node to the oldest. During the walk, a listener is unlinked if its reference is gone
 * or if its returned option says not to keep it.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.CircleBoundsEventSource;
import org.syrabex.onion.event.fx.listeners.CircleBoundsListener;
import org.syrabex.solar.general.Debug;

public final class CircleBoundsKiosk
{
		/**
		 * Newest node, or null; clearListeners drops every registration at once.
		 */
		private CircleBoundsListenerList listeners_;
		
		
		public final void clearListeners()
		{
				listeners_ = null;
		}
		
		public final boolean containsListener(CircleBoundsListener listener)
		{
				CircleBoundsListenerList cur = listeners_;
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
		
		public final CircleBoundsKioskAccess addListener(CircleBoundsListener listener, boolean isWeakReference)
		{
				// if already in list, print ex
				if(containsListener(listener) )
				{
						// Identity match: the duplicate is only reported, and the returned access
						// still excludes it, with a null source.
						Debug.println("Kiosk already contains listener:",listener);
				}
				else
				{
						listeners_ = new CircleBoundsListenerList(listener, isWeakReference, listeners_);
				}
		
				
				return new CircleBoundsKioskAccess(this, listener, null);
		}
		
		public final void removeListener(CircleBoundsListener listener)
		{
				listeners_ = CircleBoundsListenerList.doGetRemoved(listeners_, listener);
		}
		
		public final CircleBoundsKioskAccess createAccess(CircleBoundsListener toExclude, CircleBoundsEventSource normalSource)
		{
				return new CircleBoundsKioskAccess(this, toExclude, normalSource);
		}
		
		public final void fireBoundsChangedFXWithExclude(double centerX, double centerY, double radius, CircleBoundsListener callerListenerToExclude, CircleBoundsEventSource source)
		{
				// Nodes, even the newest, can be unlinked while firing, so the held reference is
				// replaced by the result unless a callback changed it meanwhile.
				CircleBoundsListenerList head = listeners_;
				CircleBoundsListenerList result = CircleBoundsListenerList.doFireBoundsChangedFXWithExclude(head, centerX, centerY, radius, callerListenerToExclude, source);
				if(listeners_ == head)
				{
						listeners_ = result;
				}
		}
		
		public final void fireBoundsChangedFX(double centerX, double centerY, double radius, CircleBoundsEventSource source)
		{
				CircleBoundsListenerList head = listeners_;
				// No listener is excluded here, so every live listener is called.
				CircleBoundsListenerList result = CircleBoundsListenerList.doFireBoundsChangedFX(head, centerX, centerY, radius, source);
				if(listeners_ == head)
				{
						listeners_ = result;
				}
		}
}
