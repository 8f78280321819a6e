/*
 * Manages a BorderPane whose centre shows either a primary element or, while an overlay is active,
 * a single drag item. The primary element is remembered even while it is hidden, so clearing the
 * overlay puts it back; callers set it through the FXElement from createBaseElement. overlayDragFX
 * creates the overlay item on first use and returns a button whose removal clears it. The drag
 * handler setters install their handlers directly on the pane.
 */
package onion.fx;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.layout.BorderPane;

import onion.fx.support.FXDragItemSupport;
import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;

public class FXDragItemOverlay<Type> {
    private final SimpleVector<FXDragItemSupport> allItems_ = new SimpleVector<FXDragItemSupport>();
    
    private final BorderPane basePane_;
    private final FXStage parentStage_;
    private final FXSpecs specs_;
    private Node primaryElementOrNull_;
    /**
     * Parent callbacks for the overlay item: a selection change returns the requested state
     * unchanged, while clicks and list drag info are ignored.
     */
    private final FXDragItemSupport.FXDragItemSupportParent meAsParent_;
    
    private FXDragItemSupport currentOverlayOrNull_;
    
    public FXDragItemOverlay(BorderPane basePane, FXStage parentStage, FXSpecs specs) {
        this.basePane_ = basePane;
        this.parentStage_ = parentStage;
        this.specs_ = specs;
                
        meAsParent_ = new FXDragItemSupport.FXDragItemSupportParent() {

            public boolean notifyButtonSelectionChangedByUserFX(FXDragItemSupport changedItem,
                    boolean selected) {
                return selected;
            };

            public void notifyButtonClickedFX(FXDragItemSupport fxDragItemSupport, boolean isShift, boolean isControl) {};
            
            public void createListDragInfo(FXDragItemSupport item, ClipboardContent content) {

            };
        };                
    }
    
    public void setOnDragOverFX(final EventHandler<? super DragEvent> handler){
        basePane_.setOnDragOver(handler);
    }
    
    public void setOnDragEnteredFX(final EventHandler<? super DragEvent> handler) {
        basePane_.setOnDragEntered(handler);
    }
    
    public void setOnDragExitedFX(final EventHandler<? super DragEvent> handler) {
        basePane_.setOnDragExited(handler);
    }

    public void setOnDragDroppedFX(final EventHandler<? super DragEvent> handler) {
        basePane_.setOnDragDropped(handler);
    }
    
    

    private final void doDragDroppedFX(final DragEvent de) {
        Debug.println("DROPPED OVER DRAG OVERLAY");
    }
    
    

    private final void doDragOverFX(final DragEvent de) {
        Debug.println("Drag over");
    }

    private final void setPrimaryElementFX(Node component) {
        // The element is recorded even while an overlay covers the pane, so it appears once the
        // overlay is cleared.
        primaryElementOrNull_=component;
        if (currentOverlayOrNull_ == null) {
            basePane_.setCenter(component);
        }
    }
    
    private final void removePrimaryElementFX(Node component){
        // A removal for a node that has since been replaced is ignored, so a late callback cannot
        // blank the newer element.
        if(component==primaryElementOrNull_){
            primaryElementOrNull_=null;
            if (currentOverlayOrNull_ == null) {
                basePane_.setCenter(null);
            }
        }
    }
    
    public FXDragItemButton<Type> overlayDragFX(final Type userData, final String initialText) {
        // Only the first call creates the item; later calls reuse it. initialText therefore
        // applies once, and each new button sets its user data on that shared base.
        if (currentOverlayOrNull_ == null) {
            currentOverlayOrNull_ = new FXDragItemSupport(initialText,meAsParent_);
            basePane_.setCenter(currentOverlayOrNull_);
        }
        final FXDragItemSupport base=currentOverlayOrNull_;
        FXDragItemButton<Type> result=new FXDragItemButton<Type>(base, userData, new RemoveCommander() {
            @Override
            public void requestRemovalFX(final Node relatedNode) {
                assert relatedNode==base;
                // The identity check guards against stale buttons. If overlay A was cleared and
                // overlay B made, removing a button from A finds base != currentOverlayOrNull_ and
                // leaves B in place.
                if (base == currentOverlayOrNull_) {
                    clearOverlayFX();
                }
            }
        },this.parentStage_,this.specs_);
        return result;
    }
    
    public FXDragItemOverlay<Type> clearOverlayFX(){
        // Restores the remembered primary element; if none was set, the centre becomes empty.
        basePane_.setCenter(primaryElementOrNull_);
        
        currentOverlayOrNull_=null;
        
        return this;
    }

    public FXElement createBaseElement() {
        return new FXElementImpl(new FXElementTarget(){
            public void setComponentFX(javafx.scene.Node component) {
                setPrimaryElementFX(component);
            };
            public void removeComponentFX(javafx.scene.Node component) {
                removePrimaryElementFX(component);
            };
        },this.parentStage_,this.specs_);
    }



}
