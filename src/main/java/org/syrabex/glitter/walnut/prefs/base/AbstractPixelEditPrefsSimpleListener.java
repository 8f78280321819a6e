/*
 * Gives empty final bodies for the pixel-edit callbacks covering guide size and visibility, origin
 * visibility, snap size, angle snap, snap activity and line-smoothing distance. The ints, booleans
 * and double passed in are ignored, and any other PixelEditPrefsListener methods stay abstract for
 * subclasses.
 */
package org.syrabex.glitter.walnut.prefs.base;

/**
 * As the bodies are final, a subclass cannot override them to react to a single setting change.
 */
public abstract class AbstractPixelEditPrefsSimpleListener
    implements PixelEditPrefsListener
{
    //
    // PixelEditPrefsListener method implementations
    //

    public final void guideWidthChanged( PixelEditPrefsData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void guideHeightChanged( PixelEditPrefsData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void guideVisibleChanged( PixelEditPrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    public final void originVisibleChanged( PixelEditPrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    public final void snapWidthChanged( PixelEditPrefsData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void snapHeightChanged( PixelEditPrefsData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void angleSnapChanged( PixelEditPrefsData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void snapActiveChanged( PixelEditPrefsData baseData, boolean newValue, Object sourceMaybeNull )
    {}

    public final void lineSmoothingMaxDistanceChanged( PixelEditPrefsData baseData, double newValue, Object sourceMaybeNull )
    {}

} // end abstract class AbstractPixelEditPrefsSimpleListener
