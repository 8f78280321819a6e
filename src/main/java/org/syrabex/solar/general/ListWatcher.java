/*
 * Callback for observers of an indexed list, told which index range was added, removed or changed,
 * or that everything was cleared or changed.
 */
package org.syrabex.solar.general;

public interface ListWatcher {
    public void elementAdded(int startIndex, int numberInserted);
    public void elementRemoved(int startIndex, int numberRemoved);
    public void elementChanged(int startIndex, int numberChanged);
    public void allCleared(int numElements);
    public void allChanged();
}
