package org.syrabex.onion.walnut.base;

/** A simple listener for Dimensions that avoids nesting.
 * This class is made abstract on purpose!  Do not use
 * this directly.
 *
 */
public abstract class AbstractDimensionsSimpleListener
    implements DimensionsListener
    {
    /**
     * All four per-field callbacks are final and empty, so x, y, width and height changes are
     * ignored here and no subclass can override them.
     */
    @Override
    public final void xChanged(DimensionsData baseData, double newValue, Object sourceMaybeNull) {}

    @Override
    public final void yChanged(DimensionsData baseData, double newValue, Object sourceMaybeNull) {}

    @Override
    public final void widthChanged(DimensionsData baseData, double newValue, Object sourceMaybeNull) {}

    @Override
    public final void heightChanged(DimensionsData baseData, double newValue, Object sourceMaybeNull) {}
    }
