package onion.fx;

import javafx.scene.Node;

import onion.fx.system.FXSpecs;

/**
 * This creates a managed access object that would let the creator 
 * to use the managed access object directly as a 'core' access but that would 
 * hold back the component until the 'doAddFX' function has been called.
 * 
 */
public class FXDelayedElement {
    
    private final FXElementTarget base_;
    private final FXStage parentStage_;
    private final FXSpecs specs_;
    
    /**
     * The last component set through an access object; null until one is set, and again after a
     * removal.
     */
    private Node componentToUse_;
    
    public FXDelayedElement(FXElementTarget base,FXStage parentStage,FXSpecs specs) {
        base_ = base;
        parentStage_ = parentStage;
        specs_ = specs;
    }
    
    /**
     * Each call returns a new access object, but all of them share componentToUse_, so the last
     * set wins. Removal clears it whatever component is passed.
     */
    public FXElement getAccess() {
        return new FXElementImpl(new FXElementTarget() {

            @Override
            public void setComponentFX(Node component) {
                FXDelayedElement.this.componentToUse_ = component;
            }

            @Override
            public void removeComponentFX(Node component) {
                FXDelayedElement.this.componentToUse_ = null;
            }
            
        },parentStage_,specs_);
    }
    
    /**
     * Does nothing if no component is held. A component set after this call is not added until
     * doAddFX is called again.
     */
    public void doAddFX() {
        if (componentToUse_ != null)
            base_.setComponentFX(componentToUse_);
    }
    
}
