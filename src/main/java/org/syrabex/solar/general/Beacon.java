/*
 * Notifies registered listeners when a beacon is lost. Listeners are held in a BeaconListenerList,
 * newest first. Firing detaches the whole list before notifying, so each registration is called at
 * most once, and a listener must register again to hear a later loss.
 */
package org.syrabex.solar.general;

public class Beacon {
    private BeaconListenerList listeners_;

    public Beacon() {
    }

    public final void addListener(BeaconListener listener) {
        listeners_=new BeaconListenerList(listener, listeners_);
    }

    public final void removeListener(BeaconListener listener) {
        // Removes only the newest registration of this listener, compared by reference.
        listeners_=BeaconListenerList.doGetRemoved(listeners_, listener);
    }

    public final void fireBeaconLost() {
        BeaconListenerList list=listeners_;
        // Cleared before notifying, so listeners added during the callbacks are kept for the next
        // firing and are not called in this one.
        listeners_=null;
        BeaconListenerList.doFireBeaconLost(list);
    }
}
