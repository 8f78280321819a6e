package org.syrabex.onion.walnut.base;

/** A simple listener for FXPolygon that avoids nesting.
 * This class is made abstract on purpose!  Do not use
 * this directly.
 *
 */
public abstract class AbstractFXPolygonSimpleListener
    implements FXPolygonListener
    {
    /**
     * Every per-field callback (origin, rotation and both scales) is a final no-op, so a subclass
     * cannot override any of them to watch one field.
     */
    @Override
    public final void originXChanged(FXPolygonData baseData, double newValue, Object sourceMaybeNull) {}

    @Override
    public final void originYChanged(FXPolygonData baseData, double newValue, Object sourceMaybeNull) {}

    @Override
    public final void rotationInRadiansChanged(FXPolygonData baseData, double newValue, Object sourceMaybeNull) {}

    @Override
    public final void xScaleChanged(FXPolygonData baseData, double newValue, Object sourceMaybeNull) {}

    @Override
    public final void yScaleChanged(FXPolygonData baseData, double newValue, Object sourceMaybeNull) {}
    }
