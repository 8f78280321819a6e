/*
 * Keeps point-position and point-deletion listeners in a doubly linked chain of nodes, each
 * holding its listener through a ReferenceTool that may be weak. The caller keeps only the newest
 * node, the end. previous_ leads to older nodes and next_ back to newer ones. Each static doFire
 * method walks from the end to the oldest node, calls each listener, unlinks nodes that drop out,
 * and returns the new end, which the caller must store in place of the old one.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.PolyPointEventSource;
import org.syrabex.onion.event.fx.listeners.PolyPointListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class PolyPointListenerList {

    /**
     * A null result from get() is treated by every method as a listener that is gone.
     */
    private final ReferenceTool<PolyPointListener> l_;

    private PolyPointListenerList previous_;
    private PolyPointListenerList next_;

    /**
     * Links the new node after previous, so the caller passes its current end and keeps this node
     * as the new end; passing null starts a fresh chain.
     */
    public PolyPointListenerList(final PolyPointListener l, final boolean isWeakReference, final PolyPointListenerList previous) {
        super();
        l_ = new ReferenceTool<PolyPointListener>(l, isWeakReference);
        if (previous != null) {
            previous.next_ = this;
        }
        previous_ = previous;
    }

    public static final PolyPointListenerList doGetRemoved(final PolyPointListenerList list, final PolyPointListener toRemove) {
        if (list == null) {
            return null;
        }
        return list.getRemoved(toRemove);
    }

    public final PolyPointListenerList getPrevious() {
        return previous_;
    }

    /**
     * Joins both neighbours, clears this node's own links and returns the old previous, so a
     * removed end can hand over to it: for A<-B<-C, removing C returns B and leaves B.next_ null.
     */
    public final PolyPointListenerList remove() {
        if (previous_ != null) {
            previous_.next_ = next_;
        }
        if (next_ != null) {
            next_.previous_ = previous_;
        }
        final PolyPointListenerList oldPrevious = previous_;
        next_ = null;
        previous_ = null;
        return oldPrevious;
    }

    /**
     * Recurses toward older nodes and compares by identity, so a null query also matches a node
     * whose listener is gone.
     */
    public final boolean isListContains(final PolyPointListener query) {
        final PolyPointListener l = l_.get();
        if (l == query) {return true;}
        if (previous_ != null) {
            return previous_.isListContains(query);
        }
        return false;
    }

    public final boolean isMatching(final PolyPointListener query) {
        final PolyPointListener l = l_.get();
        if (query == l) {return true;}
        return false;
    }

    /**
     * Removes only the newest node holding toRemove, so a listener added twice needs two calls. It
     * returns the chain's new end, and each newer node stores what its older neighbour returns as
     * its own previous_.
     */
    public final PolyPointListenerList getRemoved(final PolyPointListener toRemove) {
        final PolyPointListener l = l_.get();
        // A node whose listener is gone is dropped here only when it is the oldest; otherwise it
        // stays and the search passes it.
        if (l == null) {
            if (previous_ == null) {
                return null;
            }
            previous_ = previous_.getRemoved(toRemove);
        }
        else {
            // Returning previous_ makes the newer caller adopt it as previous, which together with
            // the next_ update splices this node out.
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

    public static final PolyPointListenerList doFirePositionChanged(PolyPointListenerList listEnd, final double newX, final double newY, final PolyPointEventSource source) {
        return doFirePositionChangedWithExclude(listEnd, newX, newY, null, source);
    }

    public static final PolyPointListenerList doFirePositionChangedWithExclude(PolyPointListenerList listEnd, final double newX, final double newY, final PolyPointListener callerListenerToExclude, final PolyPointEventSource source) {
        // remove() clears the link, so the previous node is taken beforehand
        for (PolyPointListenerList current = listEnd, previous = null; current != null; current = previous) {
            previous = current.getPrevious();
            // Example: with A<-B<-C and end C, if C and then B drop, each is the end when reached,
            // so the end moves from C to B to A; if all drop, null is returned.
            final boolean keep = current.firePositionChanged(newX, newY, callerListenerToExclude, source);
            if (!keep) {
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
     * Returns false when the listener is gone or its ListenerOption says not to keep it. Returns
     * true for the excluded caller, which is not called, and when the callback returns null.
     */
    public final boolean firePositionChanged(final double newX, final double newY, final PolyPointListener callerListenerToExclude, final PolyPointEventSource source) {
        final PolyPointListener l = l_.get();
        if (l == null) {return false;}
        if (l == callerListenerToExclude) {return true;}
        final ListenerOption option = l.positionChanged(newX, newY, source);
        if (option != null && !option.isShouldKeep()) {return false;}
        return true;
    }

    public static final PolyPointListenerList doFirePointDeleted(PolyPointListenerList listEnd, final PolyPointEventSource source) {
        return doFirePointDeletedWithExclude(listEnd, null, source);
    }

    /**
     * Same newest-first walk as the position fire, with the same unlinking and new-end result.
     */
    public static final PolyPointListenerList doFirePointDeletedWithExclude(PolyPointListenerList listEnd, final PolyPointListener callerListenerToExclude, final PolyPointEventSource source) {
        for (PolyPointListenerList current = listEnd, previous = null; current != null; current = previous) {
            previous = current.getPrevious();
            final boolean keep = current.firePointDeleted(callerListenerToExclude, source);
            if (!keep) {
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

    public final boolean firePointDeleted(final PolyPointListener callerListenerToExclude, final PolyPointEventSource source) {
        final PolyPointListener l = l_.get();
        if (l == null) {return false;}
        if (l == callerListenerToExclude) {return true;}
        final ListenerOption option = l.pointDeleted(source);
        if (option != null && !option.isShouldKeep()) {return false;}
        return true;
    }

}
