/*
 * Keeps moo-event listeners in a doubly linked chain, newest first, and the caller stores the end
 * node returned by each static removal or fire method. Each node also acts as a BeaconListener.
 * When a Beacon is given, the node registers with it, and beaconLost clears the node's listener
 * reference. Fires unlink nodes whose listener is gone or whose callback asks not to be kept.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.TestXEventSource;
import org.syrabex.onion.event.fx.listeners.TestXListener;
import org.syrabex.solar.general.Beacon;
import org.syrabex.solar.general.BeaconListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class TestXListenerList implements BeaconListener {

    private final ReferenceTool<TestXListener> l_;

    private TestXListenerList previous_;
    private TestXListenerList next_;

    /**
     * Registration with the beacon happens before the node is linked; with a null beacon the node
     * is never told of beacon loss.
     */
    public TestXListenerList(final TestXListener l, final boolean isWeakReference, final Beacon beaconMaybeNull, final TestXListenerList previous) {
        super();
        l_ = new ReferenceTool<TestXListener>(l, isWeakReference);
        if (beaconMaybeNull != null) {
            beaconMaybeNull.addListener(this);
        }
        if (previous != null) {
            previous.next_ = this;
        }
        previous_ = previous;
    }

    public static final TestXListenerList doGetRemoved(final TestXListenerList list, final TestXListener toRemove) {
        if (list == null) {
            return null;
        }
        return list.getRemoved(toRemove);
    }

    public final TestXListenerList getPrevious() {
        return previous_;
    }

    /**
     * Returning the old previous lets the fire walk move the end when the end itself is unlinked.
     */
    public final TestXListenerList remove() {
        if (previous_ != null) {
            previous_.next_ = next_;
        }
        if (next_ != null) {
            next_.previous_ = previous_;
        }
        final TestXListenerList oldPrevious = previous_;
        next_ = null;
        previous_ = null;
        return oldPrevious;
    }

    /**
     * Recursive identity search toward older nodes; a null query matches a node whose reference
     * yields null.
     */
    public final boolean isListContains(final TestXListener query) {
        final TestXListener l = l_.get();
        if (l == query) {return true;}
        if (previous_ != null) {
            return previous_.isListContains(query);
        }
        return false;
    }

    public final boolean isMatching(final TestXListener query) {
        final TestXListener l = l_.get();
        if (query == l) {return true;}
        return false;
    }

    /**
     * Removes the newest match and returns the new end; each newer node stores the result of the
     * recursion as its previous_. A node with a gone listener is discarded only when it is the
     * oldest.
     */
    public final TestXListenerList getRemoved(final TestXListener toRemove) {
        final TestXListener l = l_.get();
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

    public static final TestXListenerList doFireMoo(TestXListenerList listEnd, final TestXEventSource source) {
        return doFireMooWithExclude(listEnd, null, source);
    }

    public static final TestXListenerList doFireMooWithExclude(TestXListenerList listEnd, final TestXListener callerListenerToExclude, final TestXEventSource source) {
        // remove() clears the link, so the previous node is taken beforehand
        for (TestXListenerList current = listEnd, previous = null; current != null; current = previous) {
            previous = current.getPrevious();
            // The end moves only when the dropped node is the current end; inner nodes are spliced
            // out and the end stays.
            final boolean keep = current.fireMoo(callerListenerToExclude, source);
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
     * The node stays when the listener is the excluded caller or returns a null option, and drops
     * when the listener is gone or the option says not to keep it.
     */
    public final boolean fireMoo(final TestXListener callerListenerToExclude, final TestXEventSource source) {
        final TestXListener l = l_.get();
        if (l == null) {return false;}
        if (l == callerListenerToExclude) {return true;}
        final ListenerOption option = l.moo(source);
        if (option != null && !option.isShouldKeep()) {return false;}
        return true;
    }

    @Override
    public final void beaconLost() {
        l_.clear();
    }

}
