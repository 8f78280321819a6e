/*
 * Binds a RectangleEditKiosk to one listener to skip and one event source, so a caller can fire
 * events without passing them each time. Every method forwards its values to the matching
 * WithExclude method on the kiosk, adding the two stored fields; none of them touches the listener
 * chain itself. Instances come from addListener, with the newly added listener to skip and a null
 * source, or from createAccess, with both chosen by the caller.
 */
package org.syrabex.gamecom.event;

import org.syrabex.gamecom.listeners.RectangleEditEventSource;
import org.syrabex.gamecom.listeners.RectangleEditListener;

public final class RectangleEditKioskAccess
{
    private final RectangleEditKiosk base_;
    /**
     * Passed as the listener to skip on each fire; when built by addListener it is the listener
     * just registered, so that listener's own fires name it for exclusion.
     */
    private final RectangleEditListener toExclude_;
    /**
     * Source handed on with every event; null when built by addListener.
     */
    private final RectangleEditEventSource normSource_;

    /**
     * Fields are set once and never changed, so one instance fires every event with the same pair.
     */
    public RectangleEditKioskAccess(
            RectangleEditKiosk base,
            RectangleEditListener toExclude,
            RectangleEditEventSource normSource)
    {
        base_ = base;
        toExclude_ = toExclude;
        normSource_ = normSource;
    }

    public final void fireValuesUpdateFX(
            double newCenterX,
            double newCenterY,
            double newRotation,
            double newWidth,
            double newHeight)
    {
        // No head handling or storeAfterFire call happens here; the kiosk method does all of it.
        base_.fireValuesUpdateFXWithExclude(
            newCenterX, newCenterY, newRotation, newWidth, newHeight, toExclude_, normSource_);
    }

    public final void fireWidthChangedFX(double newWidth)
    {
        base_.fireWidthChangedFXWithExclude(newWidth, toExclude_, normSource_);
    }

    public final void fireHeightChangedFX(double newHeight)
    {
        base_.fireHeightChangedFXWithExclude(newHeight, toExclude_, normSource_);
    }

    public final void fireSizeChangedFX(double newWidth, double newHeight)
    {
        base_.fireSizeChangedFXWithExclude(newWidth, newHeight, toExclude_, normSource_);
    }

    public final void fireCenterChangedFX(double newX, double newY)
    {
        base_.fireCenterChangedFXWithExclude(newX, newY, toExclude_, normSource_);
    }

    public final void fireRotationChangedFX(double newAngle)
    {
        base_.fireRotationChangedFXWithExclude(newAngle, toExclude_, normSource_);
    }

    public final void fireArcWidthChangedFX(double newValue)
    {
        base_.fireArcWidthChangedFXWithExclude(newValue, toExclude_, normSource_);
    }

    public final void fireArcHeightChangedFX(double newValue)
    {
        base_.fireArcHeightChangedFXWithExclude(newValue, toExclude_, normSource_);
    }

    public final void fireChangedToOvalFX()
    {
        base_.fireChangedToOvalFXWithExclude(toExclude_, normSource_);
    }

    public final void fireChangedToRoundedRectangleFX()
    {
        base_.fireChangedToRoundedRectangleFXWithExclude(toExclude_, normSource_);
    }

    public final void fireChangedToRectangleFX()
    {
        base_.fireChangedToRectangleFXWithExclude(toExclude_, normSource_);
    }

    public final void fireChangedToRightAngleTriangleFX()
    {
        base_.fireChangedToRightAngleTriangleFXWithExclude(toExclude_, normSource_);
    }

    public final void fireChangedToGeneralTriangleFX()
    {
        base_.fireChangedToGeneralTriangleFXWithExclude(toExclude_, normSource_);
    }

    public final void fireChangedToGeneralPolygonFX(int sides)
    {
        base_.fireChangedToGeneralPolygonFXWithExclude(sides, toExclude_, normSource_);
    }

    public final void fireChangedToGeneralStarFX(
            int sides,
            double innerRatio)
    {
        base_.fireChangedToGeneralStarFXWithExclude(sides, innerRatio, toExclude_, normSource_);
    }

    public final void fireRequestedStampFX()
    {
        base_.fireRequestedStampFXWithExclude(toExclude_, normSource_);
    }
}
