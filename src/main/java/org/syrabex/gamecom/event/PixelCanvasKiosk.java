/*
 * Owns one canvas listener chain by its tail and forwards each canvas event to the static fire
 * helpers of PixelCanvasListenerList. Adding links a new node at the tail unless the same listener
 * is already present, and returns an access object that fires with that listener excluded. Each
 * fire records the tail it started from, so the helper's returned tail is stored only when no
 * callback replaced listeners_ in the meantime.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.PixelCanvasEventSource;
import org.syrabex.gamecom.listeners.PixelCanvasListener;
import org.syrabex.solar.general.Debug;

/**
 * Holds the tail of a PixelCanvasListenerList. Every fire reassigns listeners_ from the returned
 * tail, unless a callback changed the list during the pass, because a pass can unlink the tail
 * itself or empty the list.
 */
public final class PixelCanvasKiosk
// Basically, we're a friend of PixelCanvasListenerList Class...
{
 // Attributes...

     private PixelCanvasListenerList listeners_;                                                    // The Active Listeners...

 // Public Methods...

     public final void clearListeners()                                                                 // Kill-All Method for Listeners....
     {
          // Drops the whole chain at once rather than unlinking nodes one by one.
          listeners_=null;
     }

     public final boolean containsListener(PixelCanvasListener listener)
     {
         PixelCanvasListenerList current;

         current = listeners_;

         // Walks from the tail toward the head, one step per listener, stopping at the first
         // match.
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

     public final PixelCanvasKioskAccess addListener(PixelCanvasListener listener, boolean isWeakReference)
     {
   // ACCESSOR....

         if ( containsListener(listener) )
         {
             // A duplicate is logged and not linked again, yet an access object is still returned
             // for it.
             Debug.println(new Object[]{"Kiosk already contains listener:",listener});
         }
         else
         {
               // The new node becomes listeners_, the tail, with the old tail passed as its
               // previous.
               listeners_=new PixelCanvasListenerList(listener,isWeakReference,listeners_);
         }

         // This access excludes the listener itself from events it fires and passes a null source;
         // createAccess lets a caller set the source.
         return new PixelCanvasKioskAccess(this, listener, null);
     }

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
         PixelCanvasListenerList start = listeners_;
         PixelCanvasListenerList tail = PixelCanvasListenerList.doFireCanvasDataChangedWithExclude(start, isPreview, callerListenerToExclude, source);
         // For example, if a callback calls clearListeners, listeners_ is null and no longer
         // equals start, so the cleared state is kept instead of restoring the returned tail.
         if ( listeners_ == start ) listeners_ = tail;
     }

     public final void fireCanvasDataChanged(boolean isPreview, PixelCanvasEventSource source)
     {
         PixelCanvasListenerList start = listeners_;
         PixelCanvasListenerList tail = PixelCanvasListenerList.doFireCanvasDataChanged(start, isPreview, source);
         // Same start-and-compare pattern as the excluding variant, with no listener excluded.
         if ( listeners_ == start ) listeners_ = tail;
     }

     public final void fireCanvasRegionChangedWithExclude(int x, int y, int width, int height, boolean isPreview, PixelCanvasListener callerListenerToExclude, PixelCanvasEventSource source)
     {
         PixelCanvasListenerList start = listeners_;
         PixelCanvasListenerList tail = PixelCanvasListenerList.doFireCanvasRegionChangedWithExclude(start, x, y, width, height, isPreview, callerListenerToExclude, source);
         // The region values are passed to the helper unchanged; no bounds are checked here.
         if ( listeners_ == start ) listeners_ = tail;
     }

     public final void fireCanvasRegionChanged(int x, int y, int width, int height, boolean isPreview, PixelCanvasEventSource source)
     {
         PixelCanvasListenerList start = listeners_;
         PixelCanvasListenerList tail = PixelCanvasListenerList.doFireCanvasRegionChanged(start, x, y, width, height, isPreview, source);
         if ( listeners_ == start ) listeners_ = tail;
     }

     public final void fireCanvasRebuiltWithExclude(int newWidth, int newHeight, PixelCanvasListener callerListenerToExclude, PixelCanvasEventSource source)
     {
         PixelCanvasListenerList start = listeners_;
         PixelCanvasListenerList tail = PixelCanvasListenerList.doFireCanvasRebuiltWithExclude(start, newWidth, newHeight, callerListenerToExclude, source);
         // A rebuild notice follows the same rule: the returned tail is stored only if listeners_
         // still equals start.
         if ( listeners_ == start ) listeners_ = tail;
     }

     public final void fireCanvasRebuilt(int newWidth, int newHeight, PixelCanvasEventSource source)
     {
         PixelCanvasListenerList start = listeners_;
         PixelCanvasListenerList tail = PixelCanvasListenerList.doFireCanvasRebuilt(start, newWidth, newHeight, source);
         if ( listeners_ == start ) listeners_ = tail;
     }
}
