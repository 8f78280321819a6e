/*
 * Wraps a JavaFX button as one member of a selectable group. A click on an unselected button, or a
 * call to selectFX, reports to the ButtonSet. The visible selected state changes only through
 * notifySelectedFromParentFX, which swaps two CSS pseudo-classes. Each button carries a state
 * value for the group and an optional action that runs on every click.
 */
package onion.fx;

import javafx.event.ActionEvent;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ContentDisplay;
import javafx.scene.control.Tooltip;

import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.SimpleAction;

public class FXSelectButton<Type>
{
    private final Button base_;
    private final FXStage parentStage_;
    private final FXSpecs specs_;
    /**
     * Optional; doClick skips it while it is null.
     */
    private SimpleAction currentAction_;
    private final ButtonSet<Type> buttonSet_;
    private boolean isSelected_ = false;
    /**
     * Value carried for the group; it has no effect on selection.
     */
    private Type state_;


    protected interface ButtonSet<Type2>
    {
        /**
         * notifyParent is true for a user click and false for selectFX.
         */
        void notifySelected(FXSelectButton<Type2> button, boolean notifyParent);
    }

    public FXSelectButton(
            Button base, SimpleAction currentAction,
            Type state,
            ButtonSet<Type> buttonSet,
            FXStage parentStage, FXSpecs specs
    )
    {
        base_ = base;
        base.getStyleClass().add("select-button");
        state_ = state;
        currentAction_ = currentAction;
        buttonSet_ = buttonSet;
        parentStage_ = parentStage;
        specs_ = specs;
        base_.setOnAction(this::doClick);

    }
    public FXSelectButton<Type> setHint(String hint)
    {
        base_.setTooltip(new Tooltip(hint));
        return this;
    }
    public FXSelectButton<Type> setGraphic(IconMarker icon)
    {
        Node iconImage = specs_.createIconImage(icon);
        base_.setGraphic(iconImage);
        return this;
    }
    public FXSelectButton<Type> setText(String text)
    {
        base_.setText(text);
        return this;
    }
    //== Support ===========================
    protected void notifySelectedFromParentFX(boolean selected)
    {
        // Only a real change updates the pseudo-classes, which are kept opposite to each other,
        // and the flag.
        if (selected != isSelected_)
        {
            base_.pseudoClassStateChanged(FXConstants.BUTTON_SELECTED_PCLASS, selected);
            base_.pseudoClassStateChanged(FXConstants.BUTTON_UNSELECTED_PCLASS, !selected);
            isSelected_ = selected;
        }
    }
    //======================================
    public FXSelectButton<Type> setState(Type state)
    {
        state_ = state;
        return this;
    }
    public Type getCurrentStateOrNull()
    {
        return state_;
    }
    //------------------------------------------------
    public FXSelectButton<Type> selectFX()
    {
        // An already selected button does nothing. isSelected_ is not set here; only
        // notifySelectedFromParentFX changes it.
        if (!isSelected_)
        {
            buttonSet_.notifySelected(this, false);
        }
        return this;
    }
    public boolean isSelected()
    {
        return isSelected_;
    }

    //------------------------------------------------
    private final void doClick(ActionEvent ae)
    {
        // The interaction is registered and the action runs on every click, even when the button
        // was already selected.
        if (!isSelected_)
        {
            buttonSet_.notifySelected(this, true);
        }
        specs_.registerInteraction(parentStage_);
        if (currentAction_ != null) //Set later
        {
            currentAction_.doAction();
        }
    }
    //------------------------------------------------
    public Node getFXBaseNode()
    {
        return base_;
    }
    //------------------------------------------------
    public FXSelectButton<Type> setDisableFX(boolean v)
    {
        base_.setDisable(v);
        return this;
    }

    public FXSelectButton<Type> setIsCancel()
    {
        base_.setCancelButton(true);
        return this;
    }

    public FXSelectButton<Type> setIsDefault()
    {
        base_.setDefaultButton(true);
        return this;
    }
    //------------------------------------------------
    public FXSelectButton<Type> setEnabled(boolean v)
    {
        // setEnabled is the inverse of setDisableFX.
        base_.setDisable(!v);
        return this;
    }
    //------------------------------------------------
    public FXSelectButton<Type> setOnClick(SimpleAction a)
    {
        currentAction_ = a;
        return this;
    }
    //------------------------------------------------
    public FXSelectButton<Type> addStyleClass(final String className)
    {
        base_.getStyleClass().add(className);
        return this;
    }
    //------------------------------------------------
    public FXSelectButton<Type> setGraphicBelow()
    {
        base_.setContentDisplay(ContentDisplay.BOTTOM);
        return this;
    }
    //------------------------------------------------
    public FXSelectButton<Type> setGraphicAbove()
    {
        base_.setContentDisplay(ContentDisplay.TOP);
        return this;
    }
    //------------------------------------------------
    public FXSelectButton<Type> setToolTipFX(final String text)
    {
        base_.setTooltip(new Tooltip(text));
        return this;
    }
    //------------------------------------------------
}
