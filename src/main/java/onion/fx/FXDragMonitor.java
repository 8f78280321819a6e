/*
 * Turns mouse press, drag and release on one node into start, move, cancel and finish calls on a
 * watcher, reporting movement as offsets from the press point in scene coordinates. Whether a drag
 * is live is decided by the watcher's answer at press time. disengage sets all four handlers back
 * to null.
 */
package onion.fx;

import javafx.scene.Node;
import javafx.scene.input.MouseEvent;

import org.syrabex.solar.general.Debug;

public class FXDragMonitor<Type> {
    private final Node baseNode_;
    private final FXMouseDragWatcher<Type> watcher_;
    private double clickX_;
    private double clickY_;
    private boolean inDrag_ = false;
    private Type source_;
    
    public FXDragMonitor(Node baseNode, FXMouseDragWatcher<Type> watcher, Type source) {
        this.baseNode_ = baseNode;
        this.watcher_ = watcher;
        source_ = source;
        
        baseNode.setOnMousePressed(this::doStartDrag);
        baseNode.setOnMouseDragged(this::doInDrag);
        baseNode.setOnMouseReleased(this::doFinishDrag);
        
        // Clicks are consumed so they travel no further along the event chain.
        baseNode.setOnMouseClicked(this::doClick);
    }

    public void disengage(){
        baseNode_.setOnMousePressed(null);
        baseNode_.setOnMouseDragged(null);
        baseNode_.setOnMouseReleased(null);
        baseNode_.setOnMouseClicked(null);


    }
    
    private final void doClick(MouseEvent event){
        event.consume();
        Debug.println("DRAG CLICKED:",event);
    }
    
    private final void doStartDrag(MouseEvent event) {
        Debug.println("Mouse pressed:",event);
        
        if(event.isPrimaryButtonDown()==false){
            return;
        }
        
        clickX_=event.getSceneX();
        clickY_=event.getSceneY();
        
        // The first argument is true unless Control is held. If the watcher answers false, the
        // drag and release events that follow are ignored.
        inDrag_ = watcher_.dragStartedFX(!event.isControlDown(), source_);
    }

    private final void doInDrag(MouseEvent event) {
        if(inDrag_==false){
            return;
        }
        
        // Pressing the secondary button mid-drag cancels it, and the rest of that gesture is
        // ignored until the next primary press.
        if(event.isSecondaryButtonDown()){
            inDrag_=false;
            watcher_.dragCancelledFX(source_);
            
            return;
        }
        
        if(event.isPrimaryButtonDown()==false){
            return;
        }
        
        // Example: a press at (100, 50) and a drag to (130, 45) report offsets (30, -5).
        double deltaX = event.getSceneX() - clickX_;
        double deltaY = event.getSceneY() - clickY_;
        watcher_.objectDraggedFX(source_,deltaX,deltaY);
    }

    private final void doFinishDrag(MouseEvent event) {
        // Releasing another button while the primary is still down does not end the drag.
        if(event.isPrimaryButtonDown()){
            return;
        }
        if(inDrag_==false){
            return;
        }
        
        double deltaX = event.getSceneX() - clickX_;
        double deltaY = event.getSceneY() - clickY_;
        inDrag_=false;
        watcher_.dragFinishedFX(source_,deltaX,deltaY);
    }
}
