/*
 * Shows one shared content node inside a TabPane and moves it into whichever tab is current, so at
 * most one tab holds it at a time. Each FXSinlgeTab wraps a Tab, keeps caller data and stores
 * itself as the Tab's user data, which lets selection events be mapped back to the wrapper. The
 * content arrives through the FXElement from createContentsFX and is kept in builtValue_, and
 * setCurrentTabFX moves it between tabs. When the user changes the selection in the GUI, the user
 * callback runs first and the content moves after it.
 */
package onion.fx;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Side;
import javafx.scene.Node;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Rectangle;

import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.Debug;

public class FXSingleItemTabPane<Type>
{
    private final TabPane base_;
    private final FXStage parentStage_;
    private final FXSpecs specs_;
    private javafx.scene.Node builtValue_;
    private FXSinlgeTab<Type> currentTabOrNull_;
    private final FXSingleTabPaneUserI<Type> user_;
    public FXSingleItemTabPane(TabPane base, FXSingleTabPaneUserI<Type> user, FXStage parentStage, FXSpecs specs)
    {
        base_ = base;
        user_ = user;
        parentStage_ = parentStage;
        specs_ = specs;
        base_.focusedProperty().addListener(new ChangeListener<Boolean>()
        {
            @Override
            public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue)
            {
                // do nothing
            }
        });
        // Every selection change, whether from the GUI or from select calls in setCurrentTabFX,
        // goes through guiChangedTabFX.
        base_.getSelectionModel().selectedItemProperty().addListener(new ChangeListener<Tab>()
        {
            @Override
            public void changed(ObservableValue<? extends Tab> observable, Tab oldTab, Tab newTab)
            {
                guiChangedTabFX(newTab);
            }
        });
    }

    private final void guiChangedTabFX(Tab newTab)
    {
        // A null tab means nothing is selected, for example after clearAllTabs, and it is ignored.
        if (newTab == null)
        {
            // do nothing
        } else
        {
            @SuppressWarnings("unchecked")
            FXSinlgeTab<Type> tc = (FXSinlgeTab<Type>)newTab.getUserData();
            // Only tabs built by newTab carry a wrapper as user data. Any other tab is logged with
            // a stack trace and does not become current.
            if (tc != null)
            {
                // The user is told before the content moves, so during tabChanged
                // currentTabOrNull_ still names the previous tab.
                user_.tabChanged(tc, tc.getData());
                setCurrentTabFX(tc);
            } else
            {
                Debug.println("GUI CHANGED WITH TAB NO DATA:", newTab.getText());
                Thread.dumpStack();
            }
        }
    }

    public FXElement createContentsFX()
    {
        return new FXElementImpl(new FXElementTarget()
        {
            @Override
            public void setComponentFX(Node component)
            {
                setCurrentValueFX(component);
            }
            @Override
            public void removeComponentFX(Node component)
            {
                // Clears the content only if the node being removed is the current one, so
                // removing an older node that has since been replaced leaves the newer content in
                // place.
                if (builtValue_ == component)
                {
                    clearCurrentNodeFX();
                }
            }
        }, parentStage_, specs_);
    }

    private final void clearCurrentNodeFX()
    {
        builtValue_ = null;
        if (currentTabOrNull_ != null)
        {
            currentTabOrNull_.clearContentsFX();
        }
    }

    private final void setCurrentValueFX(javafx.scene.Node newValue)
    {
        // The node is remembered even when no tab exists yet, so the first tab made later picks it
        // up in setCurrentTabFX.
        builtValue_ = newValue;
        if (currentTabOrNull_ != null)
        {
            currentTabOrNull_.setContentsFX(newValue);
        }
    }
    /**
     * Handle for one tab of the pane. The constructor is private, so only newTab creates these,
     * and newTab also adds the Tab to the pane.
     */
    public static final class FXSinlgeTab<Type>
    {
        private final Tab baseTab_;
        private final FXSingleItemTabPane<Type> parent_;
        private final Type data_;
        private FXSinlgeTab(Tab baseTab, Type data, FXSingleItemTabPane<Type> parent)
        {
            baseTab_ = baseTab;
            data_ = data;
            // Storing the wrapper on the Tab lets guiChangedTabFX cast the selected Tab's user
            // data back to this wrapper.
            baseTab.setUserData(this);
            parent_ = parent;
        }

        public void setColourFX(Color c)
        {
            // The text colour is derived from the background and both are written as one inline
            // style, which replaces any inline style the tab had before.
            Color textColor = FXUtil.getSuitableTextColor(c);
            baseTab_.setStyle("-fx-background-color: " + FXUtil.createWebString(c) + "; -fx-text-fill: " + FXUtil.createWebString(textColor) + ";");
        }

        public void setSquareColourMarkerFX(Color c)
        {
            // A 15 by 10 rectangle becomes the tab's graphic and replaces any earlier graphic.
            Rectangle r = new Rectangle(15.0, 10.0);
            r.setFill(c);
            baseTab_.setGraphic(r);
        }

        public Type getData()
        {
            return data_;
        }

        public void selectFX()
        {
            // Going through setCurrentTabFX moves the content and selects the Tab. If the
            // selection really changes, the selection listener also calls tabChanged for this tab.
            parent_.setCurrentTabFX(this);
        }

        private void clearContentsFX()
        {
            baseTab_.setContent(null);
        }

        private void setContentsFX(Node value)
        {
            baseTab_.setContent(value);
        }

        public void setLabelFX(String labelValue)
        {
            baseTab_.setText(labelValue);
        }
    }
    private final void setCurrentTabFX(FXSinlgeTab<Type> tab)
    {
        // Returning early for the tab that is already current also ends the re-entry from select,
        // because the field is updated before select fires the listener.
        if (tab != currentTabOrNull_)
        {
            if (currentTabOrNull_ != null)
            {
                // The old tab is emptied first because a JavaFX node can have only one parent, and
                // this keeps the content in a single tab.
                currentTabOrNull_.clearContentsFX();
            }
            currentTabOrNull_ = tab;
            // builtValue_ may be null, in which case the tab stays empty until content is set.
            tab.setContentsFX(builtValue_);
            base_.getSelectionModel().select(tab.baseTab_);
        }
    }

    public FXSinlgeTab<Type> newTab(String name, Type data)
    {
        Tab baseTab = new Tab(name);
        baseTab.setClosable(false);
        FXSinlgeTab<Type> result = new FXSinlgeTab<>(baseTab, data, this);
        base_.getTabs().add(baseTab);
        // The first tab created becomes current, so the content has a place to show without any
        // explicit selection.
        if (currentTabOrNull_ == null)
        {
            setCurrentTabFX(result);
        }
        return result;
    }

    public FXSingleItemTabPane<Type> setTabsOnRight()
    {
        base_.setSide(Side.RIGHT);
        return this;
    }

    public FXSingleItemTabPane<Type> setTabsOnLeft()
    {
        base_.setSide(Side.LEFT);
        return this;
    }

    public FXSingleItemTabPane<Type> setTabsOnTop()
    {
        base_.setSide(Side.TOP);
        return this;
    }

    public FXSingleItemTabPane<Type> setTabsOnBottom()
    {
        base_.setSide(Side.BOTTOM);
        return this;
    }

    public FXSingleItemTabPane<Type> clearAllTabs()
    {
        base_.getTabs().clear();
        return this;
    }

    public FXSingleItemTabPane<Type> setDisableFX(boolean b)
    {
        base_.setDisable(b);
        return this;
    }
}
