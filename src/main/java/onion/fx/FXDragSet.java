/*
 * Keeps the monitors currently taking part in a drag: a Control-press adds a monitor, and any
 * other press replaces the set with that one monitor.
 */
package onion.fx;

import javafx.scene.input.MouseEvent;

import org.syrabex.solar.general.SimpleVector;

public class FXDragSet {
    private final SimpleVector<FXDragMonitor> currentSelected_ = new SimpleVector<FXDragMonitor>();
    
    public FXDragSet() {
    }

    public void processNewDragging(MouseEvent baseEvent, FXDragMonitor monitor){
        if(baseEvent.isControlDown()){
            addDragging(monitor);
        }else{
            setDragging(monitor);
        }
    }

    public void addDragging(FXDragMonitor monitor) {
        // Membership is checked by reference, so a monitor already present is not added twice.
        if(currentSelected_.containsByReference(monitor)){
            return;
        }
        currentSelected_.add(monitor);
    }

    public void setDragging(FXDragMonitor monitor) {
        currentSelected_.clear();
        currentSelected_.add(monitor);
    }
}
