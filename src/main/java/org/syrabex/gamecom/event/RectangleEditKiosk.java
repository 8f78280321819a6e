/*
 * Keeps a chain of rectangle edit listeners and passes each shape change on to it: position, size,
 * rotation, arc size, a switch to another shape kind, or a stamp request. Each event has a plain
 * fire method and a WithExclude form that also takes a listener to skip. Both hand the current
 * head to the matching static method on RectangleEditListenerList and pass the head it returns
 * through storeAfterFire. Listeners join through addListener, which returns a
 * RectangleEditKioskAccess bound to that listener. The head field is the only state and is not
 * synchronized.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.RectangleEditEventSource;
import org.syrabex.gamecom.listeners.RectangleEditListener;
import org.syrabex.solar.general.Debug;

/**
 * Holds the listeners for rectangle edit events as a chain of RectangleEditListenerList entries
 * and passes each event on to that chain. Every fire and remove call stores the head the list
 * returns, unless a callback changed the chain during the fire, so the field must be reassigned
 * from those calls and not just read.
 */
public final class RectangleEditKiosk
{
    /**
     * Newest entry of the chain, or null when it is empty; older entries are reached through
     * getPrevious, so walking runs from the last added to the first.
     */
    private RectangleEditListenerList listeners_;

    /**
     * Drops every entry at once. If this runs inside a callback during a fire, storeAfterFire
     * later finds the head no longer equal to the one it started with, so null is kept instead of
     * the list the fire returned.
     */
    public final void clearListeners()
    {
        listeners_ = null;
    }

    /**
     * Walks from the newest entry back to the oldest and stops at the first entry whose isMatching
     * accepts the listener; an empty chain gives false.
     */
    public final boolean containsListener(RectangleEditListener listener)
    {
        RectangleEditListenerList current = listeners_;
        while (current != null)
        {
            if (current.isMatching(listener))
            {
                return true;
            }

            current = current.getPrevious();
        }

        return false;
    }

    /**
     * Puts the listener at the head unless an entry already matches it; in that case only a debug
     * line is printed and this call's weak-reference flag is ignored. Either way the caller gets
     * an access object that names this same listener as the one to skip and carries a null source.
     */
    public final RectangleEditKioskAccess addListener(
            RectangleEditListener listener,
            boolean isWeakReference)
    {
        if (containsListener(listener))
        {
            Debug.println(new Object[] { "Kiosk already contains listener:", listener });
        }
        else
        {
            // The old head becomes the new entry's previous link, so the chain grows at the front
            // in constant time.
            listeners_ = new RectangleEditListenerList(listener, isWeakReference, listeners_);
        }

        // A fresh access object is built on every call, even for a duplicate; keeping or dropping
        // it does not change registration.
        return new RectangleEditKioskAccess(this, listener, null);
    }

    public final void removeListener(RectangleEditListener listener)
    {
        // Whatever head doGetRemoved returns replaces the field, including null when the last
        // entry goes; there is no storeAfterFire check on this path.
        listeners_ = RectangleEditListenerList.doGetRemoved(listeners_, listener);
    }

    /**
     * Unlike addListener, this registers nothing; it only binds a listener to skip and a source
     * for later fires through the returned object.
     */
    public final RectangleEditKioskAccess createAccess(
            RectangleEditListener toExclude,
            RectangleEditEventSource normalSource)
    {
        return new RectangleEditKioskAccess(this, toExclude, normalSource);
    }

    /**
     * The WithExclude forms differ from the plain ones only in passing callerListenerToExclude
     * down to the list, which decides how it is skipped.
     */
    public final void fireValuesUpdateFXWithExclude(
            double newCenterX,
            double newCenterY,
            double newRotation,
            double newWidth,
            double newHeight,
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        // Java evaluates arguments left to right, so the first argument captures the head before
        // the list call runs any callback; storeAfterFire compares the field against that captured
        // value afterwards.
        storeAfterFire(listeners_, RectangleEditListenerList.doFireValuesUpdateFXWithExclude(
            listeners_, newCenterX, newCenterY, newRotation, newWidth, newHeight, callerListenerToExclude, source));
    }

    /**
     * Same flow as the WithExclude form, with no listener named to skip at this level.
     */
    public final void fireValuesUpdateFX(
            double newCenterX,
            double newCenterY,
            double newRotation,
            double newWidth,
            double newHeight,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireValuesUpdateFX(
            listeners_, newCenterX, newCenterY, newRotation, newWidth, newHeight, source));
    }

    public final void fireWidthChangedFXWithExclude(
            double newWidth,
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireWidthChangedFXWithExclude(
            listeners_, newWidth, callerListenerToExclude, source));
    }

    public final void fireWidthChangedFX(
            double newWidth,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireWidthChangedFX(listeners_, newWidth, source));
    }

    public final void fireHeightChangedFXWithExclude(
            double newHeight,
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireHeightChangedFXWithExclude(
            listeners_, newHeight, callerListenerToExclude, source));
    }

    public final void fireHeightChangedFX(
            double newHeight,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireHeightChangedFX(listeners_, newHeight, source));
    }

    public final void fireSizeChangedFXWithExclude(
            double newWidth,
            double newHeight,
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        // Width and height go out together in one list call instead of as two separate width and
        // height events.
        storeAfterFire(listeners_, RectangleEditListenerList.doFireSizeChangedFXWithExclude(
            listeners_, newWidth, newHeight, callerListenerToExclude, source));
    }

    public final void fireSizeChangedFX(
            double newWidth,
            double newHeight,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireSizeChangedFX(
            listeners_, newWidth, newHeight, source));
    }

    public final void fireCenterChangedFXWithExclude(
            double newX,
            double newY,
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireCenterChangedFXWithExclude(
            listeners_, newX, newY, callerListenerToExclude, source));
    }

    public final void fireCenterChangedFX(
            double newX,
            double newY,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireCenterChangedFX(listeners_, newX, newY, source));
    }

    public final void fireRotationChangedFXWithExclude(
            double newAngle,
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireRotationChangedFXWithExclude(
            listeners_, newAngle, callerListenerToExclude, source));
    }

    public final void fireRotationChangedFX(
            double newAngle,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireRotationChangedFX(listeners_, newAngle, source));
    }

    public final void fireArcWidthChangedFXWithExclude(
            double newValue,
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireArcWidthChangedFXWithExclude(
            listeners_, newValue, callerListenerToExclude, source));
    }

    public final void fireArcWidthChangedFX(
            double newValue,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireArcWidthChangedFX(listeners_, newValue, source));
    }

    public final void fireArcHeightChangedFXWithExclude(
            double newValue,
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireArcHeightChangedFXWithExclude(
            listeners_, newValue, callerListenerToExclude, source));
    }

    public final void fireArcHeightChangedFX(
            double newValue,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireArcHeightChangedFX(listeners_, newValue, source));
    }

    /**
     * Shape-kind switches carry no geometry; only the listener to skip and the source travel with
     * them.
     */
    public final void fireChangedToOvalFXWithExclude(
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToOvalFXWithExclude(
            listeners_, callerListenerToExclude, source));
    }

    public final void fireChangedToOvalFX(RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToOvalFX(listeners_, source));
    }

    public final void fireChangedToRoundedRectangleFXWithExclude(
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToRoundedRectangleFXWithExclude(
            listeners_, callerListenerToExclude, source));
    }

    public final void fireChangedToRoundedRectangleFX(RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToRoundedRectangleFX(listeners_, source));
    }

    public final void fireChangedToRectangleFXWithExclude(
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToRectangleFXWithExclude(
            listeners_, callerListenerToExclude, source));
    }

    public final void fireChangedToRectangleFX(RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToRectangleFX(listeners_, source));
    }

    public final void fireChangedToRightAngleTriangleFXWithExclude(
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToRightAngleTriangleFXWithExclude(
            listeners_, callerListenerToExclude, source));
    }

    public final void fireChangedToRightAngleTriangleFX(RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToRightAngleTriangleFX(listeners_, source));
    }

    public final void fireChangedToGeneralTriangleFXWithExclude(
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToGeneralTriangleFXWithExclude(
            listeners_, callerListenerToExclude, source));
    }

    public final void fireChangedToGeneralTriangleFX(RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToGeneralTriangleFX(listeners_, source));
    }

    /**
     * sides is handed on as given; no range check happens here.
     */
    public final void fireChangedToGeneralPolygonFXWithExclude(
            int sides,
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToGeneralPolygonFXWithExclude(
            listeners_, sides, callerListenerToExclude, source));
    }

    public final void fireChangedToGeneralPolygonFX(
            int sides,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToGeneralPolygonFX(listeners_, sides, source));
    }

    public final void fireChangedToGeneralStarFXWithExclude(
            int sides,
            double innerRatio,
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        // innerRatio, like sides, passes through to the list unchanged.
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToGeneralStarFXWithExclude(
            listeners_, sides, innerRatio, callerListenerToExclude, source));
    }

    public final void fireChangedToGeneralStarFX(
            int sides,
            double innerRatio,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireChangedToGeneralStarFX(
            listeners_, sides, innerRatio, source));
    }

    public final void fireRequestedStampFXWithExclude(
            RectangleEditListener callerListenerToExclude,
            RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireRequestedStampFXWithExclude(
            listeners_, callerListenerToExclude, source));
    }

    /**
     * As with every fire method, an empty chain still makes the list call, with a null head.
     */
    public final void fireRequestedStampFX(RectangleEditEventSource source)
    {
        storeAfterFire(listeners_, RectangleEditListenerList.doFireRequestedStampFX(listeners_, source));
    }

    /**
     * The start is read before the fire runs; a chain changed from inside a callback is kept.
     */
    private void storeAfterFire(RectangleEditListenerList start, RectangleEditListenerList end)
    {
        // The test is by reference. Example: the head is entry A when a fire starts, and a
        // callback adds listener B, making B the head with A behind it. At the end the field holds
        // B, not A, so the head the fire returned is discarded and B stays registered. Had nothing
        // changed, the field would still be A and the returned head would replace it.
        if (listeners_ == start)
        {
            listeners_ = end;
        }
    }
}
