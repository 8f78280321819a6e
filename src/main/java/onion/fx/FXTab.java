/*
 * Wraps a Tab that belongs to an FXTabPane and registers itself as the Tab's user data, so that
 * the pane's getCurrentTab can map the selected Tab back to this wrapper. Content goes into the
 * tab through the FXElement that createElement returns.
 */
package onion.fx;

import javafx.scene.Node;
import javafx.scene.control.Tab;

import onion.fx.system.FXSpecs;

/**
 *         Designates a tab in an FXTabPane.
 * 
 */
public class FXTab {

    private final Tab base_;

    private final FXStage parentStage_;

    private final FXSpecs specs_;

    private final FXTabPane parent_;

    public FXTab(Tab base, FXTabPane parent, FXStage parentStage, FXSpecs specs) {
        base_ = base;
        parent_ = parent;
        parentStage_ = parentStage;
        specs_ = specs;

        base.setUserData(this);
    }

    public FXNodeCreator spawnGeneralCreator() {
        return new FXNodeCreator(parentStage_, specs_);
    }

    /**
     * Selection goes through the parent pane, which selects this Tab in its selection model.
     */
    public FXTab setActiveTabFX() {
        parent_.onion_showTab(base_);
        return this;
    }

    public FXElement createElement() {
        return new FXElementImpl(new FXElementTarget(){

            @Override
            public void setComponentFX(Node component) {
                base_.setContent(component);
            }

            // Clears the content only while it is still the given node, so removing a component
            // that has since been replaced leaves the newer content in place.
            @Override
            public void removeComponentFX(Node component) {
                if(base_.getContent() == component) {
                    base_.setContent(null);
                }
            }
        }, parentStage_, specs_);
    }

    public  FXTab setClosable(boolean value) {
        base_.setClosable(value);
        return this;
    }


    public FXTab setTabLabel(String value) {
        base_.setText(value);
        return this;
    }
}
