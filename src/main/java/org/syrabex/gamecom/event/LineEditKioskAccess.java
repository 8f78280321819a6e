package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.LineEditEventSource;
import org.syrabex.gamecom.listeners.LineEditListener;

/**
 * Fixed-context front for a LineEditKiosk. Every fire call here goes to the kiosk's WithExclude
 * variant with the same excluded listener and source, so a holder cannot choose either value per
 * call.
 */
public final class LineEditKioskAccess        // Line Edit Listener Access Proxy
{
     private final LineEditKiosk base_;                                                   // The Base Listener Manager....

     private final LineEditListener toExclude_;                   // The Listener not to use as a notifier even if in the list

     private final LineEditEventSource  normSource_;                                   // The default source for events

     /**
      * A null toExclude excludes nobody, because an entry whose listener reads null is dropped
      * before the exclude test is reached. The kiosk reference is kept, so fires reach whatever
      * listeners it holds at call time.
      */
     public LineEditKioskAccess(LineEditKiosk base, LineEditListener toExclude,
                                LineEditEventSource normSource)            // Constructor for Line Edit Access Proxy
     {
          base_=base;
          toExclude_=toExclude;
          normSource_=normSource;
     }

     public final void fireValuesUpdateFX(double newX1, double newY1, double newX2, double newY2, double newCenterX, double newCenterY,          // Notify that Values Update FX
                                          double newRotation, double newLength)
     {
          base_.fireValuesUpdateFXWithExclude(newX1, newY1, newX2, newY2, newCenterX, newCenterY, newRotation, newLength, toExclude_, normSource_);
     }
     public final void fireCenterChangedFX(double newCenterX, double newCenterY)                                                                       // Notify that Center Updated FX
     {
          base_.fireCenterChangedFXWithExclude(newCenterX, newCenterY, toExclude_, normSource_);
     }
     public final void fireRotationChangedFX(double newAngle)                                                                                          // Notify that Rotation Updated FX
     {
          base_.fireRotationChangedFXWithExclude(newAngle, toExclude_, normSource_);
     }
     public final void fireLengthChangedFX(double newLength)                                                                                           // Notify that Length Updated FX
     {
          base_.fireLengthChangedFXWithExclude(newLength, toExclude_, normSource_);
     }
     public final void fireRequestedStampFX()                                                                                                          // Notify that Stamp is requested FX
     {
          base_.fireRequestedStampFXWithExclude(toExclude_, normSource_);
     }
}
