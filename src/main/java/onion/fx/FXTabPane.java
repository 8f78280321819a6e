package onion.fx;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;

import onion.fx.system.FXSpecs;

/**
 * A wrapper for a TabPane
 * 
 * 
 */
public class FXTabPane {

    private final TabPane base_;

    private final FXStage parentStage_;

    private final FXSpecs specs_;

    private SimpleActionFX changeAction_;

    public FXTabPane(TabPane base, FXStage parentStage, FXSpecs specs) {
        base_ = base;
        parentStage_ = parentStage;
        specs_ = specs;


        base_.focusedProperty().addListener(new ChangeListener<Boolean>() {

            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
            }});
    }

    /**
     * Stores the action for tab changes.
     */
    public FXTabPane setTabChangedFX(SimpleActionFX changeAction) {
        changeAction_ = changeAction;
        return this;
    }

    /**
     * Package-private and used by FXTab.setActiveTabFX.
     */
    void onion_showTab(Tab tab) {
        base_.selectionModelProperty().get().select(tab);
    }

    /**
     * @return the FXTab currently being shown or null if none.
     */
    public FXTab getCurrentTab() {
        Tab selectedItem = base_.getSelectionModel().getSelectedItem();
        if(selectedItem != null) {
            // Relies on each tab carrying its FXTab as user data, as createFixedTab does. A tab
            // added any other way yields null, or fails the cast if it holds other user data.
            return (FXTab)selectedItem.getUserData();
        }
        else {
            return null;
        }
    }

    /**
     * Creates a tab that cannot be removed by the user.
     * 
     * @param name
     *          the name of the tab.
     *          
     * @return
     *          a new instance of FXTab which should be used for attachment of the new tab. 
     */
    public FXTab createFixedTab(String name) {
        Tab baseTab = new Tab(name);
        baseTab.setClosable(false);
        // The tab is added to the pane before its wrapper exists. The FXTab constructor then
        // attaches itself as user data.
        base_.getTabs().add(baseTab);
        return new FXTab(baseTab, this, parentStage_, specs_);
    }

    public FXTabPane clearAllTabs() {
        // Any FXTab wrappers still held keep pointing at tabs no longer in the pane.
        base_.getTabs().clear();
        return this;
    }

    public FXTabPane setDisableFX(boolean b) {
        base_.setDisable(b);
        return this;
    }
}
