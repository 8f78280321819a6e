package org.syrabex.onion.walnut.base;

/** A simple listener for OFontDetails that avoids nesting.
 * This class is made abstract on purpose!  Do not use
 * this directly.
 *
 */
public abstract class AbstractOFontDetailsSimpleListener
    implements OFontDetailsListener
    {
    /**
     * The size and family callbacks are final no-ops and cannot be overridden by subclasses.
     */
    @Override
    public final void fontSizeChanged(OFontDetailsData baseData, int newValue, Object sourceMaybeNull) {}

    @Override
    public final void fontFamilyChanged(OFontDetailsData baseData, String newValue, Object sourceMaybeNull) {}
    }
