/*
 * Callback for a rectangle record, split into position, size, other and whole-record changes.
 */
package org.syrabex.gamecom.records;

public interface GeneralRectListener {

    void positionGroupChanged();
    void sizeGroupChanged();
    void otherGroupChanged();
    void allChanged();

}
