/*
 * Callback a Beacon runs once per registration when it fires its lost event.
 */
package org.syrabex.solar.general;

public interface BeaconListener {
    public void beaconLost();
}
