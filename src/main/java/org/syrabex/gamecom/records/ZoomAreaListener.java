/*
 * Change callback with position, size and whole-area groups only.
 */
package org.syrabex.gamecom.records;

public interface ZoomAreaListener {
    void positionGroupChanged();
    void sizeGroupChanged();
    void allChanged();
}
