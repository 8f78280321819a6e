/*
 * Keeps the listeners of project events in a doubly linked chain where each node holds one
 * listener through a ReferenceTool, weakly or strongly, and callers hold only the newest node, the
 * end. A new node links onto the previous node it is given, so the chain grows at the end. Each
 * static fire method walks from the end back to the oldest node through previous links. A node is
 * dropped when its listener reads as null or its callback returns a ListenerOption whose
 * isShouldKeep is false. The fire and removal methods return the possibly new end, which the
 * caller must store in place of the old one.
 */
package org.syrabex.glitter.walnut.event.event;

import org.syrabex.glitter.walnut.event.listeners.GlitterProjectEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterProjectListener;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

/**
 * Each instance is one node and also, through its previous links, the whole chain that ends at it.
 */
public final class GlitterProjectListenerList
{
    // =========================================================================
    // Fields

    private final ReferenceTool<GlitterProjectListener> l_;

    /**
     * Link toward older nodes, null on the oldest node; every walk in this class follows it.
     */
    private GlitterProjectListenerList previous_;

    /**
     * Link toward newer nodes, null on the end node; it is only read to repair links when a node
     * is unlinked.
     */
    private GlitterProjectListenerList next_;

    // =========================================================================
    // Constructors

    public GlitterProjectListenerList(
            GlitterProjectListener l,
            boolean isWeakReference,
            GlitterProjectListenerList previous)
    {
        // The new node becomes the successor of previous and overwrites any next link previous
        // had, so passing the current end appends to the chain and makes this node the new end.
        l_ = new ReferenceTool<GlitterProjectListener>(l, isWeakReference);
        if (previous != null) {
            previous.next_ = this;
        }
        previous_ = previous;
    }

    // =========================================================================
    // Methods

    public static final GlitterProjectListenerList doGetRemoved(
            GlitterProjectListenerList list,
            GlitterProjectListener toRemove)
    {
        // An empty chain stays empty whatever toRemove is.
        if (list == null) {
            return null;
        }
        return list.getRemoved(toRemove);
    }

    public final GlitterProjectListenerList getPrevious()
    {
        return previous_;
    }

    /**
     * Joins the two neighbours of this node, clears its own links and returns its old previous
     * node, so a caller removing the end can store that node as the new end. Example: in A<-B<-C,
     * removing C returns B and sets B.next_ to null; removing B links A and C and returns A.
     */
    public final GlitterProjectListenerList remove()
    {
        if (previous_ != null) {
            previous_.next_ = next_;
        }
        if (next_ != null) {
            next_.previous_ = previous_;
        }
        // Saved before the links are cleared, because previous_ is set to null next.
        GlitterProjectListenerList oldPrevious = previous_;
        next_ = null;
        previous_ = null;
        return oldPrevious;
    }

    /**
     * Recurses along previous links from this node toward the oldest node, comparing by identity,
     * so the call depth grows with the length of the chain.
     */
    public final boolean isListContains(GlitterProjectListener query)
    {
        GlitterProjectListener l = l_.get();
        if (l == query) {
            return true;
        }
        if (previous_ != null) {
            return previous_.isListContains(query);
        } else {
            return false;
        }
    }

    /**
     * Looks at this node only, by identity, and does not walk the chain.
     */
    public final boolean isMatching(GlitterProjectListener query)
    {
        GlitterProjectListener l = l_.get();
        if (query == l) {
            return true;
        }
        return false;
    }

    /**
     * Removes the newest node whose listener is toRemove and returns the end the caller must
     * store. Each recursive call returns the replacement for its caller's previous_ link, so links
     * are rebuilt as the calls return. Only the first match is removed and older duplicates stay.
     * Example: in A<-B<-C, calling this on C for B's listener recurses to B, which sets A.next_ to
     * C and returns A; C.previous_ becomes A and C is returned.
     */
    public final GlitterProjectListenerList getRemoved(GlitterProjectListener toRemove)
    {
        GlitterProjectListener l = l_.get();
        if (l == null) {
            // this node's listener is gone; continue the search further back
            if (previous_ == null) {
                // A dead oldest node is dropped, because the caller sets its previous_ to this
                // null.
                return null;
            }
            // A dead node that has older nodes stays; only the older part is searched and
            // relinked.
            previous_ = previous_.getRemoved(toRemove);
        }
        // list has been told to remove the item this node represents
        else if (l == toRemove) {
            // Only next_ of the older node is set here; the newer node gets its previous_ from the
            // caller assigning this return value.
            if (previous_ != null) {
                previous_.next_ = next_;
            }
            return previous_;
        }
        // search further back in the list for the item and remove it
        else {
            if (previous_ != null) {
                previous_ = previous_.getRemoved(toRemove);
            }
        }

        // this node needs to stay in the list
        return this;
    }

    /**
     * Notifies every listener with no exclusion and returns the new end.
     */
    public static final GlitterProjectListenerList doFireSpritesChanged(
            GlitterProjectListenerList listEnd,
            GlitterProjectEventSource source)
    {
        return doFireSpritesChangedWithExclude(listEnd, null, source);
    }

    public static final GlitterProjectListenerList doFireSpritesChangedWithExclude(
            GlitterProjectListenerList listEnd,
            GlitterProjectListener callerListenerToExclude,
            GlitterProjectEventSource source)
    {
        // Walks from the end toward the oldest node, so newer listeners are called before older
        // ones.
        GlitterProjectListenerList current = listEnd;
        while (current != null) {
            // Read before firing because remove() clears previous_; without this the walk would
            // stop at the first dropped node.
            GlitterProjectListenerList previous = current.getPrevious();
            boolean keep = current.fireSpritesChanged(callerListenerToExclude, source);
            // Example: in A<-B with B as the end, if B's listener asks to be dropped, remove()
            // returns A, and A becomes the end that is returned; if A is dropped instead, B stays
            // the end and its previous_ becomes null.
            if (keep == false) {
                // removing the heads item from the list? update the listEnd reference
                if (current == listEnd) {
                    listEnd = current.remove();
                } else {
                    current.remove();
                }
            }
            current = previous;
        }
        return listEnd;
    }

    /**
     * Returns whether this node stays. It returns false when the listener is gone or its callback
     * returns an option with isShouldKeep false, and true for the excluded listener and for a null
     * option.
     */
    public final boolean fireSpritesChanged(
            GlitterProjectListener callerListenerToExclude,
            GlitterProjectEventSource source)
    {
        GlitterProjectListener l = l_.get();
        if (l == null) {
            return false;
        }
        // A match with the excluded listener, by identity, skips the callback but keeps the node.
        if (l == callerListenerToExclude) {
            return true;
        }
        ListenerOption option = l.spritesChanged(source);
        // A null option counts as keep, so the listener is dropped only when it asks to be.
        if (option == null) {
            return (true);
        }
        if (option.isShouldKeep() == false) {
            return false;
        }
        return true;
    }

    public static final GlitterProjectListenerList doFireStageChanged(
            GlitterProjectListenerList listEnd,
            GlitterProjectEventSource source)
    {
        return doFireStageChangedWithExclude(listEnd, null, source);
    }

    /**
     * Same walk and removal as the sprites event, but each node calls stageChanged.
     */
    public static final GlitterProjectListenerList doFireStageChangedWithExclude(
            GlitterProjectListenerList listEnd,
            GlitterProjectListener callerListenerToExclude,
            GlitterProjectEventSource source)
    {
        GlitterProjectListenerList current = listEnd;
        while (current != null) {
            GlitterProjectListenerList previous = current.getPrevious();
            boolean keep = current.fireStageChanged(callerListenerToExclude, source);
            if (keep == false) {
                // removing the heads item from the list? update the listEnd reference
                if (current == listEnd) {
                    listEnd = current.remove();
                } else {
                    current.remove();
                }
            }
            current = previous;
        }
        return listEnd;
    }

    /**
     * Same keep rules as fireSpritesChanged, applied to the stageChanged callback.
     */
    public final boolean fireStageChanged(
            GlitterProjectListener callerListenerToExclude,
            GlitterProjectEventSource source)
    {
        GlitterProjectListener l = l_.get();
        if (l == null) {
            return false;
        }
        if (l == callerListenerToExclude) {
            return true;
        }
        ListenerOption option = l.stageChanged(source);
        if (option == null) {
            return (true);
        }
        if (option.isShouldKeep() == false) {
            return false;
        }
        return true;
    }

    public static final GlitterProjectListenerList doFirePrimaryActionSetChanged(
            GlitterProjectListenerList listEnd,
            GlitterProjectEventSource source)
    {
        return doFirePrimaryActionSetChangedWithExclude(listEnd, null, source);
    }

    /**
     * Same walk as the other events, with firePrimaryActionSetChanged on each node.
     */
    public static final GlitterProjectListenerList doFirePrimaryActionSetChangedWithExclude(
            GlitterProjectListenerList listEnd,
            GlitterProjectListener callerListenerToExclude,
            GlitterProjectEventSource source)
    {
        GlitterProjectListenerList current = listEnd;
        while (current != null) {
            GlitterProjectListenerList previous = current.getPrevious();
            boolean keep = current.firePrimaryActionSetChanged(callerListenerToExclude, source);
            if (keep == false) {
                // removing the heads item from the list? update the listEnd reference
                if (current == listEnd) {
                    listEnd = current.remove();
                } else {
                    current.remove();
                }
            }
            current = previous;
        }
        return listEnd;
    }

    /**
     * Gone listener means drop, excluded listener means keep without a call, and a null option
     * means keep.
     */
    public final boolean firePrimaryActionSetChanged(
            GlitterProjectListener callerListenerToExclude,
            GlitterProjectEventSource source)
    {
        GlitterProjectListener l = l_.get();
        if (l == null) {
            return false;
        }
        if (l == callerListenerToExclude) {
            return true;
        }
        ListenerOption option = l.primaryActionSetChanged(source);
        if (option == null) {
            return (true);
        }
        if (option.isShouldKeep() == false) {
            return false;
        }
        return true;
    }

    public static final GlitterProjectListenerList doFireProjectDataChanged(
            GlitterProjectListenerList listEnd,
            GlitterProjectEventSource source)
    {
        return doFireProjectDataChangedWithExclude(listEnd, null, source);
    }

    /**
     * Same walk as the other events, with fireProjectDataChanged on each node.
     */
    public static final GlitterProjectListenerList doFireProjectDataChangedWithExclude(
            GlitterProjectListenerList listEnd,
            GlitterProjectListener callerListenerToExclude,
            GlitterProjectEventSource source)
    {
        GlitterProjectListenerList current = listEnd;
        while (current != null) {
            GlitterProjectListenerList previous = current.getPrevious();
            boolean keep = current.fireProjectDataChanged(callerListenerToExclude, source);
            if (keep == false) {
                // removing the heads item from the list? update the listEnd reference
                if (current == listEnd) {
                    listEnd = current.remove();
                } else {
                    current.remove();
                }
            }
            current = previous;
        }
        return listEnd;
    }

    /**
     * Keep rules match the other node fire methods, here for projectDataChanged.
     */
    public final boolean fireProjectDataChanged(
            GlitterProjectListener callerListenerToExclude,
            GlitterProjectEventSource source)
    {
        GlitterProjectListener l = l_.get();
        if (l == null) {
            return false;
        }
        if (l == callerListenerToExclude) {
            return true;
        }
        ListenerOption option = l.projectDataChanged(source);
        if (option == null) {
            return (true);
        }
        if (option.isShouldKeep() == false) {
            return false;
        }
        return true;
    }

    public static final GlitterProjectListenerList doFireProjectSaveStateChanged(
            GlitterProjectListenerList listEnd,
            boolean isSaved,
            GlitterProjectEventSource source)
    {
        return doFireProjectSaveStateChangedWithExclude(listEnd, isSaved, null, source);
    }

    /**
     * isSaved goes unchanged to every listener that is called; removal and the returned end work
     * as in the other events.
     */
    public static final GlitterProjectListenerList doFireProjectSaveStateChangedWithExclude(
            GlitterProjectListenerList listEnd,
            boolean isSaved,
            GlitterProjectListener callerListenerToExclude,
            GlitterProjectEventSource source)
    {
        GlitterProjectListenerList current = listEnd;
        while (current != null) {
            GlitterProjectListenerList previous = current.getPrevious();
            boolean keep = current.fireProjectSaveStateChanged(isSaved, callerListenerToExclude, source);
            if (keep == false) {
                // removing the heads item from the list? update the listEnd reference
                if (current == listEnd) {
                    listEnd = current.remove();
                } else {
                    current.remove();
                }
            }
            current = previous;
        }
        return listEnd;
    }

    /**
     * isSaved goes straight into the callback; the keep rules match the other events.
     */
    public final boolean fireProjectSaveStateChanged(
            boolean isSaved,
            GlitterProjectListener callerListenerToExclude,
            GlitterProjectEventSource source)
    {
        GlitterProjectListener l = l_.get();
        if (l == null) {
            return false;
        }
        if (l == callerListenerToExclude) {
            return true;
        }
        ListenerOption option = l.projectSaveStateChanged(isSaved, source);
        if (option == null) {
            return (true);
        }
        if (option.isShouldKeep() == false) {
            return false;
        }
        return true;
    }
}
