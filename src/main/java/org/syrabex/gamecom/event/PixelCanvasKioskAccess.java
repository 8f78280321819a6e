package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.PixelCanvasEventSource;
import org.syrabex.gamecom.listeners.PixelCanvasListener;

/**
 * Binds one PixelCanvasKiosk to a fixed excluded listener and source. Every fire goes to the
 * kiosk's WithExclude variant with both values, so a holder cannot vary them per call. Instances
 * made by addListener carry a null source.
 */
public final class PixelCanvasKioskAccess        // Basic Listener Access Proxy
{
     private final PixelCanvasKiosk base_;                                                   // The Base Listener Manager....

     private final PixelCanvasListener toExclude_;                   // The Listener not to use as a notifier even if in the list

     private final PixelCanvasEventSource  normSource_;                                   // The Normal Event Source

     public PixelCanvasKioskAccess(PixelCanvasKiosk base, PixelCanvasListener toExclude, PixelCanvasEventSource normSource)            // Constructor....
     {
          base_=base;
          toExclude_=toExclude;
          normSource_=normSource;
     }

     public final void fireCanvasDataChanged(boolean isPreview)                                                                                              // Notify that Canvas Data Changed
     {
          base_.fireCanvasDataChangedWithExclude(isPreview, toExclude_, normSource_);
     }

     public final void fireCanvasRegionChanged(int x, int y, int width, int height, boolean isPreview)
     {
         base_.fireCanvasRegionChangedWithExclude(x, y, width, height, isPreview, toExclude_, normSource_);
     }

     public final void fireCanvasRebuilt(int newWidth, int newHeight)
     {
         base_.fireCanvasRebuiltWithExclude(newWidth, newHeight, toExclude_, normSource_);
     }
}
