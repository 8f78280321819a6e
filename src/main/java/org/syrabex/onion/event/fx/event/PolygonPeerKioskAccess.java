/*
 * Binds a kiosk to one listener to exclude and one event source, so a holder can fire
 * real-points-changed events without passing either.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.PolygonPeerEventSource;
import org.syrabex.onion.event.fx.listeners.PolygonPeerListener;

public final class PolygonPeerKioskAccess {

    private final PolygonPeerKiosk base_;
    private final PolygonPeerListener toExclude_;
    private final PolygonPeerEventSource normSource_;

    public PolygonPeerKioskAccess(final PolygonPeerKiosk base, final PolygonPeerListener toExclude, final PolygonPeerEventSource normSource) {
        base_ = base;
        toExclude_ = toExclude;
        normSource_ = normSource;
    }

    /**
     * The excluded listener is skipped but stays registered.
     */
    public final void fireRealPointsChanged() {
        base_.fireRealPointsChangedWithExclude(toExclude_, normSource_);
    }

}
