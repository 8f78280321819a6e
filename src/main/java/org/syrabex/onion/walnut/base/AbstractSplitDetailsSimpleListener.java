package org.syrabex.onion.walnut.base;

/** A simple listener for SplitDetails that avoids nesting.
 * This class is made abstract on purpose!  Do not use
 * this directly.
 *
 */
public abstract class AbstractSplitDetailsSimpleListener
    implements SplitDetailsListener
    {
    /**
     * The position, orientation and flip callbacks are final no-ops, so a subclass cannot react to
     * any single one of these fields.
     */
    @Override
    public final void positionChanged(SplitDetailsData baseData, double newValue, Object sourceMaybeNull) {}

    @Override
    public final void isHorizontalChanged(SplitDetailsData baseData, boolean newValue, Object sourceMaybeNull) {}

    @Override
    public final void isFlippedChanged(SplitDetailsData baseData, boolean newValue, Object sourceMaybeNull) {}

    }
