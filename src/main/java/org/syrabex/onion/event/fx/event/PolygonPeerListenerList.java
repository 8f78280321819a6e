/*
 * Chains real-points-changed listeners newest first, with each node holding its listener through a
 * ReferenceTool. A caller such as PolygonPeerKiosk keeps the end node, adds by building a node on
 * top of it, and stores whatever end the static removal and fire methods return. A node leaves
 * during a fire when its listener is gone or asks not to be kept.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.PolygonPeerEventSource;
import org.syrabex.onion.event.fx.listeners.PolygonPeerListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class PolygonPeerListenerList {

    private final ReferenceTool<PolygonPeerListener> l_;

    private PolygonPeerListenerList previous_;
    private PolygonPeerListenerList next_;

    /**
     * Makes this node the newer neighbour of previous; the caller must then treat it as the end.
     */
    public PolygonPeerListenerList(final PolygonPeerListener l, final boolean isWeakReference, final PolygonPeerListenerList previous) {
        super();
        l_ = new ReferenceTool<PolygonPeerListener>(l, isWeakReference);
        if (previous != null) {
            previous.next_ = this;
        }
        previous_ = previous;
    }

    public static final PolygonPeerListenerList doGetRemoved(final PolygonPeerListenerList list, final PolygonPeerListener toRemove) {
        if (list == null) {
            return null;
        }
        return list.getRemoved(toRemove);
    }

    public final PolygonPeerListenerList getPrevious() {
        return previous_;
    }

    /**
     * Returns the old previous so that when the end itself is removed, the caller can take that
     * node as the new end.
     */
    public final PolygonPeerListenerList remove() {
        if (previous_ != null) {
            previous_.next_ = next_;
        }
        if (next_ != null) {
            next_.previous_ = previous_;
        }
        final PolygonPeerListenerList oldPrevious = previous_;
        next_ = null;
        previous_ = null;
        return oldPrevious;
    }

    /**
     * Identity comparison along previous_ by recursion; depth grows with chain length.
     */
    public final boolean isListContains(final PolygonPeerListener query) {
        final PolygonPeerListener l = l_.get();
        if (l == query) {return true;}
        if (previous_ != null) {
            return previous_.isListContains(query);
        }
        return false;
    }

    public final boolean isMatching(final PolygonPeerListener query) {
        final PolygonPeerListener l = l_.get();
        if (query == l) {return true;}
        return false;
    }

    /**
     * Recursive splice of the newest node holding toRemove. Its older neighbour is returned to the
     * newer caller, which assigns it to previous_. A gone-listener node is discarded here only
     * when nothing is older than it.
     */
    public final PolygonPeerListenerList getRemoved(final PolygonPeerListener toRemove) {
        final PolygonPeerListener l = l_.get();
        if (l == null) {
            if (previous_ == null) {
                return null;
            }
            previous_ = previous_.getRemoved(toRemove);
        }
        else {
            if (l == toRemove) {
                if (previous_ != null) {
                    previous_.next_ = next_;
                }
                return previous_;
            }
            else {
                if (previous_ != null) {
                    previous_ = previous_.getRemoved(toRemove);
                }
            }
        }
        return this;
    }

    public static final PolygonPeerListenerList doFireRealPointsChanged(PolygonPeerListenerList listEnd, final PolygonPeerEventSource source) {
        return doFireRealPointsChangedWithExclude(listEnd, null, source);
    }

    public static final PolygonPeerListenerList doFireRealPointsChangedWithExclude(PolygonPeerListenerList listEnd, final PolygonPeerListener callerListenerToExclude, final PolygonPeerEventSource source) {
        // remove() clears the link, so the previous node is taken beforehand
        for (PolygonPeerListenerList current = listEnd, previous = null; current != null; current = previous) {
            // Taken before the fire because remove() nulls previous_ on the node it unlinks.
            previous = current.getPrevious();
            final boolean keep = current.fireRealPointsChanged(callerListenerToExclude, source);
            if (!keep) {
                // Only a dropped end moves the returned end; a dropped inner node is simply
                // spliced out.
                if (current == listEnd) {
                    listEnd = current.remove();
                }
                else {
                    current.remove();
                }
            }
        }
        return listEnd;
    }

    /**
     * A null ListenerOption keeps the node. A gone listener drops it, and the excluded caller is
     * kept without being called.
     */
    public final boolean fireRealPointsChanged(final PolygonPeerListener callerListenerToExclude, final PolygonPeerEventSource source) {
        final PolygonPeerListener l = l_.get();
        if (l == null) {return false;}
        if (l == callerListenerToExclude) {return true;}
        final ListenerOption option = l.realPointsChanged(source);
        if (option != null && !option.isShouldKeep()) {return false;}
        return true;
    }

}
