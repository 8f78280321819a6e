package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.PixelCanvasEventSource;
import org.syrabex.gamecom.listeners.PixelCanvasListener;
import org.syrabex.solar.general.Debug;

/**
 * Holds the tail of a PixelCanvasListenerList. Every fire reassigns listeners_ from the returned
 * tail, because a pass can unlink the tail itself or empty the list.
 */
public final class PixelCanvasKiosk
// Basically, we're a friend of PixelCanvasListenerList Class...
{
 // Attributes...

     private PixelCanvasListenerList listeners_;                                                    // The Active Listeners...

 // Public Methods...

     public final void clearListeners()                                                                 // Kill-All Method for Listeners....
     {
          listeners_=null;
     }

     /**
      * Identity search from newest to oldest. Passing a null listener reports true whenever some
      * entry reads null.
      */
     public final boolean containsListener(PixelCanvasListener listener)
     {
         PixelCanvasListenerList current;

         current = listeners_;

         while ( current != null )
         {
             if ( current.isMatching(listener) )
             {
                 return true;
             }

             current = current.getPrevious();
         }

         return false;
     }

     /**
      * A duplicate is only logged, not added again, but an access is still returned. That access
      * excludes the given listener and has a null source, so its fires skip this listener and hand
      * a null source to the others. New listeners become the tail and are notified first.
      */
     public final PixelCanvasKioskAccess addListener(PixelCanvasListener listener, boolean isWeakReference)
     {
   // ACCESSOR....

         if ( containsListener(listener) )
         {
             Debug.println(new Object[]{"Kiosk already contains listener:",listener});
         }
         else
         {
               listeners_=new PixelCanvasListenerList(listener,isWeakReference,listeners_);
         }

         return new PixelCanvasKioskAccess(this, listener, null);
     }

     /**
      * Removes only the most recently added match. listeners_ becomes null when the list empties.
      */
     public final void removeListener(PixelCanvasListener listener)
     {
          listeners_=PixelCanvasListenerList.doGetRemoved(listeners_,listener);
     }

     public final PixelCanvasKioskAccess createAccess(PixelCanvasListener toExclude, PixelCanvasEventSource normalSource)
     {
          return new PixelCanvasKioskAccess(this, toExclude, normalSource);
     }

     public final void fireCanvasDataChangedWithExclude(boolean isPreview, PixelCanvasListener callerListenerToExclude, PixelCanvasEventSource source)
     {
         listeners_ = PixelCanvasListenerList.doFireCanvasDataChangedWithExclude(listeners_, isPreview, callerListenerToExclude, source);
     }

     public final void fireCanvasDataChanged(boolean isPreview, PixelCanvasEventSource source)
     {
         listeners_ = PixelCanvasListenerList.doFireCanvasDataChanged(listeners_, isPreview, source);
     }

     public final void fireCanvasRegionChangedWithExclude(int x, int y, int width, int height, boolean isPreview, PixelCanvasListener callerListenerToExclude, PixelCanvasEventSource source)
     {
         listeners_ = PixelCanvasListenerList.doFireCanvasRegionChangedWithExclude(listeners_, x, y, width, height, isPreview, callerListenerToExclude, source);
     }

     public final void fireCanvasRegionChanged(int x, int y, int width, int height, boolean isPreview, PixelCanvasEventSource source)
     {
         listeners_ = PixelCanvasListenerList.doFireCanvasRegionChanged(listeners_, x, y, width, height, isPreview, source);
     }

     public final void fireCanvasRebuiltWithExclude(int newWidth, int newHeight, PixelCanvasListener callerListenerToExclude, PixelCanvasEventSource source)
     {
         listeners_ = PixelCanvasListenerList.doFireCanvasRebuiltWithExclude(listeners_, newWidth, newHeight, callerListenerToExclude, source);
     }

     public final void fireCanvasRebuilt(int newWidth, int newHeight, PixelCanvasEventSource source)
     {
         listeners_ = PixelCanvasListenerList.doFireCanvasRebuilt(listeners_, newWidth, newHeight, source);
     }
}
