/*
 * Drives a two-item SplitPane whose items arrive through the two element targets. The items are
 * installed only once both are present, and the stored position is reapplied at every install.
 * Divider watchers are kept in a linked list, newest first, and are attached to the divider that
 * exists when they are added and again to the divider after each install.
 */
package onion.fx;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.SplitPane;

import onion.fx.event.FXDividerWatcher;
import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLinkedListX;

public class FXSplit
{
    private SplitPane base_;
    private Node first_;
    private Node second_;
    /**
     * Assigned only in the constructor, so every reinstall of the items resets the divider to the
     * initial fraction, even after setDividerLocation or a drag.
     */
    private double currentPosition_;
    /**
     * Head of the watcher list, newest first, or null when no watcher has been added.
     */
    private SimpleLinkedListX<FXDividerWatcher> watchersToBeAdded_ = null;
    private final FXStage parentStage_;
    private final FXSpecs specs_;

    public FXSplit(SplitPane base, double initialPosition, FXStage parentStage, FXSpecs specs)
    {
        base_ = base;
        currentPosition_ = initialPosition;
        parentStage_ = parentStage;
        specs_ = specs;
    }

    public SplitPane getBaseFXNode()
    {
        return base_;
    }

    private final void recheckDivider()
    {
        // While either side is missing, the SplitPane's items are left as they are and no watchers
        // are attached.
        if (first_ == null)
        {
            return;
        }
        if (second_ == null)
        {
            return;
        }
        Debug.println("SETTING POSITION:", currentPosition_);
        base_.getItems().setAll(first_, second_);
        base_.setDividerPosition(0, currentPosition_);
        parentStage_.ensureRunWhileShowing(() ->
        {
            base_.setDividerPosition(0, currentPosition_);
        }
        );
        SimpleLinkedListX<FXDividerWatcher> watcherCurrent = watchersToBeAdded_;
        if (watcherCurrent != null)
        {
            ObservableList<SplitPane.Divider> dividers = base_.getDividers();
            if (!dividers.isEmpty())
            {
                // Kept after attaching, since each reset of the items creates a new divider. The
                // walk starts from the most recently added watcher.
                while (watcherCurrent != null)
                {
                    doAddWatcherImpl(dividers, watcherCurrent.getLinkRelatedData());
                    watcherCurrent=watcherCurrent.getPrevious();
                }
            }
        }
    }

    public FXElement getLeftOrTopElement(boolean isResizableWithParent)
    {
        return new FXElementImpl(new FXElementTarget()
        {
            @Override
            public void setComponentFX(Node component)
            {
                // With false, the pane keeps its size when the SplitPane is resized and the other
                // side absorbs the change.
                SplitPane.setResizableWithParent(component, isResizableWithParent);
                first_ = component;
                recheckDivider();
            }

            @Override
            public void removeComponentFX(Node component)
            {
                // The identity check ignores removal of a component that has already been replaced
                // by a newer one.
                if (first_ == component)
                {
                    first_ = null;
                    recheckDivider();
                }
            }
        }, parentStage_, specs_);
    }
    public FXElement getRightOrBottomElement(boolean isResizableWithParent)
    {
        return new FXElementImpl(new FXElementTarget()
        {
            @Override
            public void setComponentFX(Node component)
            {
                SplitPane.setResizableWithParent(component, isResizableWithParent);
                second_ = component;
                recheckDivider();
            }
            @Override
            public void removeComponentFX(Node component)
            {
                if (second_ == component)
                {
                    second_ = null;
                    recheckDivider();
                }
            }
        }, parentStage_, specs_);
    }

    public double getDividerLocation()
    {
        // A SplitPane has one divider fewer than its items, so with fewer than two items this
        // array is empty and the index throws.
        return base_.getDividerPositions()[0];
    }

    public void setDividerLocation(double location)
    {
        // currentPosition_ is not updated, so the next recheckDivider moves the divider back to
        // the initial position.
        base_.setDividerPosition(0, location);
        Debug.println("New location:", location);
        Debug.println("New location check:", base_.getDividerPositions());
    }

    private final void doAddWatcherImpl(ObservableList<SplitPane.Divider> dividers, final FXDividerWatcher watcher)
    {
        // Only divider 0 is watched. The listener reports the position through getDividerLocation,
        // which for the single divider equals newValue.
        dividers.get(0).positionProperty().addListener(new ChangeListener<Number>()
        {
            @Override
            public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue)
            {
                watcher.newDividerPosition(getDividerLocation());
            }
        });
    }

    public FXSplit addDividerWatcher(FXDividerWatcher watcher)
    {
        ObservableList<SplitPane.Divider> dividers = base_.getDividers();
        // Every watcher is kept so recheckDivider attaches it to each new divider. No divider yet
        // means fewer than two items, so the watcher waits until recheckDivider finds one.
        watchersToBeAdded_ = new SimpleLinkedListX<>(watcher, watchersToBeAdded_);
        // The watcher is attached to the current divider now and is also kept, so recheckDivider
        // attaches it again after each install.
        if (!dividers.isEmpty())
        {
            doAddWatcherImpl(dividers, watcher);
        }
        return this;
    }
}
