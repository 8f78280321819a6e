package org.syrabex.glitter.walnut.prefs.base;

/**
 * File name changes are ignored; a subclass provides the remaining callbacks.
 */
public abstract class AbstractRecentSimpleListener
    implements RecentListener
{
    //
    // RecentListener method implementations
    //

    public final void fileNameChanged( RecentData baseData, String newValue, Object sourceMaybeNull )
    {}

} // end abstract class AbstractRecentSimpleListener
