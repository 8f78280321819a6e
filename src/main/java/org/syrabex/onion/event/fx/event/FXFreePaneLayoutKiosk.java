/*
 * Keeps a chain of listeners that are told when an FXFreePaneX is about to be laid out, with the
 * newest registration called first. A listener already present by identity is not registered
 * again. Removal and firing each return the chain's new newest node, and the kiosk stores it, so a
 * fire can drop listeners whose target is gone or whose returned option says not to keep them.
 */
package org.syrabex.onion.event.fx.event;

import onion.fx.freepane.FXFreePaneX;

import org.syrabex.onion.event.fx.listeners.FXFreePaneLayoutEventSource;
import org.syrabex.onion.event.fx.listeners.FXFreePaneLayoutListener;
import org.syrabex.solar.general.Debug;

public final class FXFreePaneLayoutKiosk
{
		/**
		 * Newest node or null; each node links back to the one registered before it.
		 */
		private FXFreePaneLayoutListenerList listeners_;
		
		
		public final void clearListeners()
		{
				listeners_ = null;
		}
		
		public final boolean containsListener(FXFreePaneLayoutListener listener)
		{
				FXFreePaneLayoutListenerList cur = listeners_;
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
		
		public final FXFreePaneLayoutKioskAccess addListener(FXFreePaneLayoutListener listener, boolean isWeakReference)
		{
				// if already in list, print ex
				if(containsListener(listener) )
				{
						Debug.println("Kiosk already contains listener:",listener);
				}
				else
				{
						listeners_ = new FXFreePaneLayoutListenerList(listener, isWeakReference, listeners_);
				}
		
				
				// Returned even when the listener was a duplicate and not added; firing through it
				// skips that listener.
				return new FXFreePaneLayoutKioskAccess(this, listener, null);
		}
		
		public final void removeListener(FXFreePaneLayoutListener listener)
		{
				listeners_ = FXFreePaneLayoutListenerList.doGetRemoved(listeners_, listener);
		}
		
		public final FXFreePaneLayoutKioskAccess createAccess(FXFreePaneLayoutListener toExclude, FXFreePaneLayoutEventSource normalSource)
		{
				return new FXFreePaneLayoutKioskAccess(this, toExclude, normalSource);
		}
		
		public final void fireAboutToLayoutFXWithExclude(FXFreePaneX pane, FXFreePaneLayoutListener callerListenerToExclude, FXFreePaneLayoutEventSource source)
		{
				// Firing can unlink nodes including the newest, so the kiosk stores the head that
				// comes back unless the chain was changed during the event.
				FXFreePaneLayoutListenerList head = listeners_;
				FXFreePaneLayoutListenerList result = FXFreePaneLayoutListenerList.doFireAboutToLayoutFXWithExclude(head, pane, callerListenerToExclude, source);
				if(listeners_ == head)
				{
						listeners_ = result;
				}
		}
		
		public final void fireAboutToLayoutFX(FXFreePaneX pane, FXFreePaneLayoutEventSource source)
		{
				FXFreePaneLayoutListenerList head = listeners_;
				// With no exclude, every live listener is called with the given pane.
				FXFreePaneLayoutListenerList result = FXFreePaneLayoutListenerList.doFireAboutToLayoutFX(head, pane, source);
				if(listeners_ == head)
				{
						listeners_ = result;
				}
		}
}
