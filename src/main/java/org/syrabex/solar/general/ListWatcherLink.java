/*
 * Forms a chain of ListWatcher objects in which each link points back to the link created before
 * it, so a holder needs to keep only the last link. An event goes to every watcher in the chain.
 * The instance methods recurse to the start first and notify from the oldest watcher forward. The
 * static helpers walk from the given end backwards and notify the newest watcher first.
 */
package org.syrabex.solar.general;

/* This is used as a chain an object can pass around as a
 * reference to the end of the chain, from which the watchers
 * can be traversed back to the start
 */
public final class ListWatcherLink {
    private final ListWatcher base_;
    private final ListWatcherLink previous_;

    public ListWatcherLink(ListWatcher base, ListWatcherLink previous) {
        base_ = base;
        previous_ = previous;
    }

    public void elementAdded(int startIndex, int numberInserted) {
        if(previous_ != null) {
            previous_.elementAdded(startIndex, numberInserted);
        }

        base_.elementAdded(startIndex, numberInserted);
    }

    public void elementRemoved(int startIndex, int numberRemoved) {
        if(previous_ != null) {
            previous_.elementRemoved(startIndex, numberRemoved);
        }

        base_.elementRemoved(startIndex, numberRemoved);
    }

    /**
     * A null listEnd means there are no watchers, and the call does nothing.
     */
    public static final void doAllCleared(int oldSize, ListWatcherLink listEnd) {
        for(ListWatcherLink currentWatcher = listEnd;currentWatcher != null
                ;currentWatcher = currentWatcher.previous_) {
            currentWatcher.base_.allCleared(oldSize);
        }
    }

    public static final void doElementChanged(int startIndex, int numberChanged, ListWatcherLink listEnd) {
        for(ListWatcherLink currentWatcher = listEnd;currentWatcher != null
                ;currentWatcher = currentWatcher.previous_) {
            currentWatcher.base_.elementChanged(startIndex, numberChanged);
        }
    }

    public static final void doAllChanged(ListWatcherLink listEnd) {
        for(ListWatcherLink currentWatcher = listEnd;currentWatcher != null
                ;currentWatcher = currentWatcher.previous_) {
            currentWatcher.base_.allChanged();
        }
    }
}
