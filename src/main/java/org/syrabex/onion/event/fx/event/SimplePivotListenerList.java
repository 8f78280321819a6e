/*
 * Holds listeners for pivot changes to position, rotation, scale, all values together, clicks and
 * FX representation updates in one doubly linked chain of nodes. Each node holds its listener
 * through a ReferenceTool, and the caller holds the newest node as the end. Each event has a
 * static walker that visits nodes from the end to the oldest, asks the node's instance method
 * whether to keep it, unlinks nodes that answer no, and returns the new end for the caller to
 * store. A WithExclude variant skips one listener without removing it.
 */
package org.syrabex.onion.event.fx.event;

import org.syrabex.onion.event.fx.listeners.SimplePivotEventSource;
import org.syrabex.onion.event.fx.listeners.SimplePivotListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

public final class SimplePivotListenerList {

    /**
     * Every fire and search reads the listener through get(); null marks a node whose listener is
     * gone.
     */
    private final ReferenceTool<SimplePivotListener> l_;

    private SimplePivotListenerList previous_;
    private SimplePivotListenerList next_;

    /**
     * New nodes always go after the given previous, so the newest node is the end and is fired
     * first.
     */
    public SimplePivotListenerList(final SimplePivotListener l, final boolean isWeakReference, final SimplePivotListenerList previous) {
        super();
        l_ = new ReferenceTool<SimplePivotListener>(l, isWeakReference);
        if (previous != null) {
            previous.next_ = this;
        }
        previous_ = previous;
    }

    /**
     * Lets a caller with no listeners yet pass null and get null back.
     */
    public static final SimplePivotListenerList doGetRemoved(final SimplePivotListenerList list, final SimplePivotListener toRemove) {
        if (list == null) {
            return null;
        }
        return list.getRemoved(toRemove);
    }

    public final SimplePivotListenerList getPrevious() {
        return previous_;
    }

    /**
     * Both neighbours are relinked before this node's links are cleared. The old previous is
     * returned so a walker removing the end learns the next end; for a single node it returns
     * null, leaving the chain empty.
     */
    public final SimplePivotListenerList remove() {
        if (previous_ != null) {
            previous_.next_ = next_;
        }
        if (next_ != null) {
            next_.previous_ = previous_;
        }
        final SimplePivotListenerList oldPrevious = previous_;
        next_ = null;
        previous_ = null;
        return oldPrevious;
    }

    /**
     * Recursive identity search toward older nodes; a null query also finds a node whose listener
     * is gone.
     */
    public final boolean isListContains(final SimplePivotListener query) {
        final SimplePivotListener l = l_.get();
        if (l == query) {return true;}
        if (previous_ != null) {
            return previous_.isListContains(query);
        }
        return false;
    }

    public final boolean isMatching(final SimplePivotListener query) {
        final SimplePivotListener l = l_.get();
        if (query == l) {return true;}
        return false;
    }

    /**
     * Returns the new end after removing the newest node whose listener is toRemove, by identity.
     * Older nodes are reached by recursion, and each newer node reassigns previous_ from the
     * result, so a match splices out by being replaced with its own previous. Only one match is
     * removed per call.
     */
    public final SimplePivotListenerList getRemoved(final SimplePivotListener toRemove) {
        final SimplePivotListener l = l_.get();
        // A node whose listener is gone is cut only when it is the oldest, by returning null;
        // otherwise it stays linked and the search continues past it.
        if (l == null) {
            if (previous_ == null) {
                return null;
            }
            previous_ = previous_.getRemoved(toRemove);
        }
        else {
            // previous_.next_ is pointed past this node here, and the newer caller fixes the other
            // side by storing the returned previous_.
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

    public static final SimplePivotListenerList doFirePositionChanged(SimplePivotListenerList listEnd, final double newX, final double newY, final SimplePivotEventSource source) {
        return doFirePositionChangedWithExclude(listEnd, newX, newY, null, source);
    }

    public static final SimplePivotListenerList doFirePositionChangedWithExclude(SimplePivotListenerList listEnd, final double newX, final double newY, final SimplePivotListener callerListenerToExclude, final SimplePivotEventSource source) {
        // remove() clears the link, so the previous node is taken beforehand
        for (SimplePivotListenerList current = listEnd, previous = null; current != null; current = previous) {
            // Read before firing, because remove() would null it for this node.
            previous = current.getPrevious();
            final boolean keep = current.firePositionChanged(newX, newY, callerListenerToExclude, source);
            if (!keep) {
                // Example: chain A<-B<-C with end C; if C drops, the end becomes B, and if B then
                // drops it is the end too, so the end becomes A; if every node drops, null is
                // returned.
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
     * Keep unless the listener is gone or returns an option whose isShouldKeep is false; the
     * excluded caller is kept without a call.
     */
    public final boolean firePositionChanged(final double newX, final double newY, final SimplePivotListener callerListenerToExclude, final SimplePivotEventSource source) {
        final SimplePivotListener l = l_.get();
        if (l == null) {return false;}
        if (l == callerListenerToExclude) {return true;}
        final ListenerOption option = l.positionChanged(newX, newY, source);
        if (option != null && !option.isShouldKeep()) {return false;}
        return true;
    }

    /**
     * Rotation, scale, values, click and FX update events below follow the same newest-first walk
     * and keep rule as position changes.
     */
    public static final SimplePivotListenerList doFireRotationChanged(SimplePivotListenerList listEnd, final double newRotation, final SimplePivotEventSource source) {
        return doFireRotationChangedWithExclude(listEnd, newRotation, null, source);
    }

    /**
     * Newest-first walk for rotation changes, with the same end handling as the position walk.
     */
    public static final SimplePivotListenerList doFireRotationChangedWithExclude(SimplePivotListenerList listEnd, final double newRotation, final SimplePivotListener callerListenerToExclude, final SimplePivotEventSource source) {
        for (SimplePivotListenerList current = listEnd, previous = null; current != null; current = previous) {
            previous = current.getPrevious();
            final boolean keep = current.fireRotationChanged(newRotation, callerListenerToExclude, source);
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
     * Null option or the excluded caller keeps the node; a gone listener or a no-keep option drops
     * it.
     */
    public final boolean fireRotationChanged(final double newRotation, final SimplePivotListener callerListenerToExclude, final SimplePivotEventSource source) {
        final SimplePivotListener l = l_.get();
        if (l == null) {return false;}
        if (l == callerListenerToExclude) {return true;}
        final ListenerOption option = l.rotationChanged(newRotation, source);
        if (option != null && !option.isShouldKeep()) {return false;}
        return true;
    }

    public static final SimplePivotListenerList doFireScaleChanged(SimplePivotListenerList listEnd, final double newScale, final SimplePivotEventSource source) {
        return doFireScaleChangedWithExclude(listEnd, newScale, null, source);
    }

    /**
     * Scale variant of the walk; the returned end must replace the caller's stored end.
     */
    public static final SimplePivotListenerList doFireScaleChangedWithExclude(SimplePivotListenerList listEnd, final double newScale, final SimplePivotListener callerListenerToExclude, final SimplePivotEventSource source) {
        for (SimplePivotListenerList current = listEnd, previous = null; current != null; current = previous) {
            previous = current.getPrevious();
            final boolean keep = current.fireScaleChanged(newScale, callerListenerToExclude, source);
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
     * Same keep rule, passing only the new scale to the listener.
     */
    public final boolean fireScaleChanged(final double newScale, final SimplePivotListener callerListenerToExclude, final SimplePivotEventSource source) {
        final SimplePivotListener l = l_.get();
        if (l == null) {return false;}
        if (l == callerListenerToExclude) {return true;}
        final ListenerOption option = l.scaleChanged(newScale, source);
        if (option != null && !option.isShouldKeep()) {return false;}
        return true;
    }

    public static final SimplePivotListenerList doFireValuesChanged(SimplePivotListenerList listEnd, final double newX, final double newY, final double newRotation, final double newScale, final SimplePivotEventSource source) {
        return doFireValuesChangedWithExclude(listEnd, newX, newY, newRotation, newScale, null, source);
    }

    /**
     * All four values go to each listener in one call rather than as separate position, rotation
     * and scale events.
     */
    public static final SimplePivotListenerList doFireValuesChangedWithExclude(SimplePivotListenerList listEnd, final double newX, final double newY, final double newRotation, final double newScale, final SimplePivotListener callerListenerToExclude, final SimplePivotEventSource source) {
        for (SimplePivotListenerList current = listEnd, previous = null; current != null; current = previous) {
            previous = current.getPrevious();
            final boolean keep = current.fireValuesChanged(newX, newY, newRotation, newScale, callerListenerToExclude, source);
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
     * One callback receives position, rotation and scale; its option decides whether the node
     * stays.
     */
    public final boolean fireValuesChanged(final double newX, final double newY, final double newRotation, final double newScale, final SimplePivotListener callerListenerToExclude, final SimplePivotEventSource source) {
        final SimplePivotListener l = l_.get();
        if (l == null) {return false;}
        if (l == callerListenerToExclude) {return true;}
        final ListenerOption option = l.valuesChanged(newX, newY, newRotation, newScale, source);
        if (option != null && !option.isShouldKeep()) {return false;}
        return true;
    }

    public static final SimplePivotListenerList doFireClickedOn(SimplePivotListenerList listEnd, final SimplePivotEventSource source) {
        return doFireClickedOnWithExclude(listEnd, null, source);
    }

    /**
     * Click events carry only the source, and the walk and end handling are unchanged.
     */
    public static final SimplePivotListenerList doFireClickedOnWithExclude(SimplePivotListenerList listEnd, final SimplePivotListener callerListenerToExclude, final SimplePivotEventSource source) {
        for (SimplePivotListenerList current = listEnd, previous = null; current != null; current = previous) {
            previous = current.getPrevious();
            final boolean keep = current.fireClickedOn(callerListenerToExclude, source);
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
     * A listener returning null for a click stays registered.
     */
    public final boolean fireClickedOn(final SimplePivotListener callerListenerToExclude, final SimplePivotEventSource source) {
        final SimplePivotListener l = l_.get();
        if (l == null) {return false;}
        if (l == callerListenerToExclude) {return true;}
        final ListenerOption option = l.clickedOn(source);
        if (option != null && !option.isShouldKeep()) {return false;}
        return true;
    }

    public static final SimplePivotListenerList doFireFxRepresentationUpdated(SimplePivotListenerList listEnd, final SimplePivotEventSource source) {
        return doFireFxRepresentationUpdatedWithExclude(listEnd, null, source);
    }

    /**
     * Walk for FX representation updates; as with every fire, nodes that drop out are unlinked
     * during the walk.
     */
    public static final SimplePivotListenerList doFireFxRepresentationUpdatedWithExclude(SimplePivotListenerList listEnd, final SimplePivotListener callerListenerToExclude, final SimplePivotEventSource source) {
        for (SimplePivotListenerList current = listEnd, previous = null; current != null; current = previous) {
            previous = current.getPrevious();
            final boolean keep = current.fireFxRepresentationUpdated(callerListenerToExclude, source);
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
     * Same keep rule; the excluded caller is neither called nor removed.
     */
    public final boolean fireFxRepresentationUpdated(final SimplePivotListener callerListenerToExclude, final SimplePivotEventSource source) {
        final SimplePivotListener l = l_.get();
        if (l == null) {return false;}
        if (l == callerListenerToExclude) {return true;}
        final ListenerOption option = l.fxRepresentationUpdated(source);
        if (option != null && !option.isShouldKeep()) {return false;}
        return true;
    }

}
