/*
 * Singly linked list of beacon listeners in which each node points to the node added before it, so
 * the head is the newest. Removal unlinks the first matching node by reference and returns the new
 * head. Firing walks from the head to the oldest node.
 */
package org.syrabex.solar.general;

public final class BeaconListenerList {
    private BeaconListenerList previous_;
    private BeaconListener listener_;

    public BeaconListenerList(BeaconListener l, BeaconListenerList previous) {
        listener_=l;
        previous_=previous;
    }

    /**
     * Handles the empty list: removing from null gives null.
     */
    public static final BeaconListenerList doGetRemoved(BeaconListenerList list, BeaconListener toRemove) {
        if (list==null) {
            return null;
        } else {
            return list.getRemoved(toRemove);
        }
    }

    /**
     * Compares listeners by reference, recursing toward older nodes until a match or the end.
     */
    public final boolean isListContains(BeaconListener query) {
        BeaconListener l=listener_;
        if (l == query) {
            return true;
        } else if (previous_==null) {
            return false;
        } else {
            return previous_.isListContains(query);
        }
    }

    /**
     * Removes only the nearest node whose listener is the same reference; older duplicates stay.
     * Example: for the list C, B, A, removing B leaves C, which is not B, and sets C's previous to
     * B.getRemoved, which returns A, giving C, A.
     */
    public final BeaconListenerList getRemoved(BeaconListener toRemove) {
        BeaconListener l=listener_;
        if (l==null) {
            if (previous_==null) {
                return null;
            } else {
                previous_.getRemoved(toRemove);
            }
        } else {
            if (l==toRemove) {
                return previous_;
            } else {
                if (previous_!=null) {
                    previous_=previous_.getRemoved(toRemove);
                }
            }
        }
        return this;
    }

    /**
     * Calls listeners from the given node back to the oldest, so the newest registration is
     * notified first.
     */
    public final static void doFireBeaconLost(BeaconListenerList listEnd) {
        BeaconListenerList current=listEnd;
        while (current!=null) {
            current.listener_.beaconLost();
            current=current.previous_;
        }
    }
}
