/*
 * Holds the end of one real-points-changed listener chain and routes every change to it through
 * the static methods of PolygonPeerListenerList. Fires go through storeAfterFire so that the end
 * returned by the walk replaces the stored one. PolygonPeerKioskAccess objects made here fire back
 * into this kiosk with a fixed excluded listener and source.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.PolygonPeerEventSource;
import org.syrabex.onion.event.fx.listeners.PolygonPeerListener;
import org.syrabex.solar.general.Debug;

/**
 * Owns the end of one PolygonPeerListenerList. Every fire stores the returned end so that dropped
 * nodes leave the list, unless a callback changed the end meanwhile.
 */
public final class PolygonPeerKiosk {

    private PolygonPeerListenerList listeners_;

    public final void clearListeners() {
        listeners_ = null;
    }

    /**
     * Walks the chain without recursion and compares by identity; a null listener also matches a
     * node whose listener is gone.
     */
    public final boolean containsListener(final PolygonPeerListener listener) {
        for (PolygonPeerListenerList current = listeners_; current != null; current = current.getPrevious()) {
            if (current.isMatching(listener)) {return true;}
        }
        return false;
    }

    /**
     * A listener already present is not added twice, but an access is still returned. That access
     * excludes this same listener and carries a null source.
     */
    public final PolygonPeerKioskAccess addListener(final PolygonPeerListener listener, final boolean isWeakReference) {
        if (containsListener(listener)) {
            Debug.println("Kiosk already contains listener:", listener);
        } else {
            listeners_ = new PolygonPeerListenerList(listener, isWeakReference, listeners_);
        }
        return new PolygonPeerKioskAccess(this, listener, null);
    }

    public final void removeListener(final PolygonPeerListener listener) {
        listeners_ = PolygonPeerListenerList.doGetRemoved(listeners_, listener);
    }

    public final PolygonPeerKioskAccess createAccess(final PolygonPeerListener toExclude, final PolygonPeerEventSource normalSource) {
        return new PolygonPeerKioskAccess(this, toExclude, normalSource);
    }

    public final void fireRealPointsChangedWithExclude(final PolygonPeerListener callerListenerToExclude, final PolygonPeerEventSource source) {
        // Java evaluates arguments left to right, so the first argument holds the end as it was
        // before any callback ran.
        storeAfterFire(listeners_, PolygonPeerListenerList.doFireRealPointsChangedWithExclude(listeners_, callerListenerToExclude, source));
    }

    public final void fireRealPointsChanged(final PolygonPeerEventSource source) {
        storeAfterFire(listeners_, PolygonPeerListenerList.doFireRealPointsChanged(listeners_, source));
    }

    /**
     * The start is read before the fire runs; a chain changed from inside a callback is kept.
     */
    private void storeAfterFire(final PolygonPeerListenerList start, final PolygonPeerListenerList end) {
        // Nodes dropped during the fire have already been relinked out by remove(); a callback
        // that swapped the end only stops the returned end from being stored.
        if (listeners_ == start) {
            listeners_ = end;
        }
    }
}
