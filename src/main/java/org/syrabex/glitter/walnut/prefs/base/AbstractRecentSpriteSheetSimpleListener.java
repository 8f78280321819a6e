/*
 * Provides empty final bodies for the recent sprite sheet callbacks for the file name, the x1, y1,
 * x2 and y2 values, and the column and row counts; any remaining RecentSpriteSheetListener methods
 * stay abstract.
 */
package org.syrabex.glitter.walnut.prefs.base;

/**
 * Final modifiers stop subclasses from overriding these, so they cannot respond to an individual
 * field change.
 */
public abstract class AbstractRecentSpriteSheetSimpleListener
    implements RecentSpriteSheetListener
{
    //
    // RecentSpriteSheetListener method implementations
    //

    public final void fileNameChanged( RecentSpriteSheetData baseData, String newValue, Object sourceMaybeNull )
    {}

    public final void x1Changed( RecentSpriteSheetData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void y1Changed( RecentSpriteSheetData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void x2Changed( RecentSpriteSheetData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void y2Changed( RecentSpriteSheetData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void colCountChanged( RecentSpriteSheetData baseData, int newValue, Object sourceMaybeNull )
    {}

    public final void rowCountChanged( RecentSpriteSheetData baseData, int newValue, Object sourceMaybeNull )
    {}

} // end abstract class AbstractRecentSpriteSheetSimpleListener
