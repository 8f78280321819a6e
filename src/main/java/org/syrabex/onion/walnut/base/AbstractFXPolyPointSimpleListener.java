package org.syrabex.onion.walnut.base;

/** A simple listener for FXPolyPoint that avoids nesting.
 * This class is made abstract on purpose!  Do not use
 * this directly.
 *
 */
public abstract class AbstractFXPolyPointSimpleListener
    implements FXPolyPointListener
    {
    /**
     * Both per-field callbacks are final no-ops, so subclasses cannot react to a single base
     * coordinate change.
     */
    @Override
    public final void baseXChanged(FXPolyPointData baseData, double newValue, Object sourceMaybeNull) {}

    @Override
    public final void baseYChanged(FXPolyPointData baseData, double newValue, Object sourceMaybeNull) {}
    }
