package org.syrabex.onion.walnut.base;

/** A simple listener for StyleDetails that avoids nesting.
 * This class is made abstract on purpose!  Do not use
 * this directly.
 *
 */
public abstract class AbstractStyleDetailsSimpleListener
    implements StyleDetailsListener
    {
    /**
     * All four per-field callbacks, including the string-valued ones, are final no-ops. Subclasses
     * cannot override them, so single-field changes go unhandled here.
     */
    @Override
    public final void primaryChanged(StyleDetailsData baseData, String newValue, Object sourceMaybeNull) {}

    @Override
    public final void secondaryChanged(StyleDetailsData baseData, String newValue, Object sourceMaybeNull) {}

    @Override
    public final void strokeWidthChanged(StyleDetailsData baseData, double newValue, Object sourceMaybeNull) {}

    @Override
    public final void encodedEffectsChanged(StyleDetailsData baseData, String newValue, Object sourceMaybeNull) { }

    }
