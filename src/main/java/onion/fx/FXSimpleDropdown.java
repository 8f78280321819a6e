package onion.fx;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.ChoiceBox;
import javafx.util.StringConverter;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.ListWatcher;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleVector;

/** Simple means that the simpleChoiceBox is built and a single action is allowed if the
 * user changes the selected index.
 *
 * @param <Type>
 */
public class FXSimpleDropdown<Type> 
    {
    private final ChoiceBox<Type> choiceBox_;
    private SimpleAction optionChangedAction_;
    /**
     * Value set from code whose next action event must not run optionChangedAction_.
     * doSelectionChanged clears it on the next event either way.
     */
    private Type directSetType_;
    /**
     * The array last passed in. setSelectedIndex and setSelectedFX look values up in it by index.
     */
    private Type[] values_;
    
    
    public FXSimpleDropdown(final FXElementTarget target) 
    	{
    	optionChangedAction_ = null;
        directSetType_ = null;
        values_ = null;
        choiceBox_ = new ChoiceBox<>();
        target.setComponentFX(choiceBox_);
        // The ChoiceBox fires onAction whenever its value changes, including changes made from
        // code. That is why directSetType_ exists.
        choiceBox_.setOnAction
            (
            new EventHandler<ActionEvent>() 
                {
                @Override
                public void handle(final ActionEvent event) 
                    {
                    doSelectionChanged();
                    }
                }
            );
    	}
    
    
    /** 
     * @param converter
     * @return
     */
    public FXSimpleDropdown<Type> setTextConverter(final StringConverter<Type> converter) 
        {
        choiceBox_.setConverter(converter);
        return this;
        }


    /** Call on GUI at any time to set the drop down values.
     * 
     * @param values
     */
    public FXSimpleDropdown<Type> setOptionValues(final Type[] values) 
        {
        values_ = values;
        // values_ is updated at once on the calling thread. Off the FX thread the items follow
        // later, so for a moment they can differ from values_.
        if (Platform.isFxApplicationThread())
            {
            choiceBox_.getItems().setAll(values);
            }
        else
            {
            Platform.runLater(()-> choiceBox_.getItems().setAll(values));
            }
        return this;
        }


    /** Same as same-name without FX but no need for FX wrapper since we 
     * know we're in FX 
     * @param values
     * @return
     */
    public FXSimpleDropdown<Type> setOptionValuesFX(final Type[] values)
        {
        values_ = values;
        choiceBox_.getItems().setAll(values);
        return this;
        }


    /**Ensures that changes to the observable list are reflected in the
     * choice box on the FX thread. Platform.isFXApplciationThread should be
     * true whenever this is called. 
     * @return
     */
    public FXSimpleDropdown<Type> refreshOptionValuesFX()
        {
        // The current value is saved and restored around setAll, so replacing the items keeps the
        // same selection.
        final Type current = choiceBox_.getValue();
        choiceBox_.itemsProperty().get().setAll(values_);
        choiceBox_.setValue(current);
        return this;
        }


    /**Ensures that changes to the observable list are reflected in the
     * choice box.
     * @return
     */
    public FXSimpleDropdown<Type> refreshOptionValues()
        {
        if (Platform.isFxApplicationThread())
            {
            refreshOptionValuesFX();
            }
        else
            {
            Platform.runLater(()->refreshOptionValuesFX());
            }
        return this;
        }




    private final void doSelectionChanged() 
        {
        // With no action set, directSetType_ is not cleared and may still swallow a later event.
        if (optionChangedAction_!=null)
            {
            final Type selected = choiceBox_.getValue();
            final Type directSetType = directSetType_;
            directSetType_ = null;
            // Reference comparison: a distinct but equal value still runs the action.
            if (selected!=directSetType)
                {
                optionChangedAction_.doAction();
                }
            }
        }
    
    /**
     * @param optionChangedAction the optionChangedAction to set
     */
    public FXSimpleDropdown<Type> setOptionChangedAction(final SimpleAction optionChangedAction) 
	    {
        this.optionChangedAction_ = optionChangedAction;
        return this;
	    }

    public FXSimpleDropdown<Type> setDisableFX(final boolean state) 
        {
        choiceBox_.setDisable(state);
        return this;
        }


    /** Removes all options and selecte data from the drop down combobox
     * 
     * @return
     */
    public FXSimpleDropdown<Type> removeAll() 
        {
        choiceBox_.getItems().clear();
        values_ = null;
        directSetType_ = null;
        return this;
        }


    /** Note: returns null if setOptions not yet called
     * 
     */
    public Type getSelected()
        {
        return choiceBox_.getValue();
        }


    /** No options means that this returns the default specified
     * 
     * @param defaultValue
     * @return
     */
    public Type getSelected(final Type defaultValue) 
        {
        final Type result = choiceBox_.getValue();
        return result==null ? defaultValue : result;
        }


    /** Sets the selected type by its index. The option changed action
     * is not fired for this change.
     * 
     * @param index
     */
    public FXSimpleDropdown<Type> setSelectedIndex(final int index)
        {
        // Set before selecting so the resulting onAction event is swallowed. Once values_ is set,
        // an out-of-range index throws here.
        directSetType_ = values_!=null ? values_[index] : null;
        choiceBox_.getSelectionModel().select(index);
        return this;
        }


    /** Note: -1 means no selection, otherwise 0..size-1
     * @return
     */
    public int getSelectedIndex()
        {
        return choiceBox_.selectionModelProperty().get().getSelectedIndex();
        }


    /** Sets the previous index, clamped - see javadocs for
     * SingleSelectionModel
     * 
     */
    public FXSimpleDropdown<Type> selectPrevious()
        {
        choiceBox_.selectionModelProperty().get().selectPrevious();
        return this;
        }


    /** Sets hte next index, clamped - see javadocs for
     * SingleSelectionModel
     * 
     */
    public FXSimpleDropdown<Type> selectNext()
        {
        choiceBox_.selectionModelProperty().get().selectNext();
        return this;
        }


    /** Selects the passed type if found. Doesn't fire any event 
     * 
     * @param toSet
     * @param sameReferenceOnly
     */
    public FXSimpleDropdown<Type> setSelectedFX(final Type toSet, final boolean sameReferenceOnly)
        {
        // Cleared first so a stale value from an earlier direct set cannot swallow a later event.
        directSetType_ = null;
        if (choiceBox_.getSelectionModel().getSelectedItem()!=toSet)
            {
            if (values_!=null)
                {
                boolean found = false;
                // Searches from the end, so among duplicates the last match is chosen. With
                // sameReferenceOnly false, equals is used as well.
                for (int i=values_.length-1; i>=0; i--)
                    {
                    final Type t = values_[i];
                    if (t==toSet || (!sameReferenceOnly && t.equals(toSet)))
                        {
                        setSelectedIndex(i);
                        found=true;
                        break;
                        }
                    }
                if (!found)
                    {
                    // Not found leaves the current selection unchanged and only logs.
                    Debug.println("Requested value not found:"+toSet);
                    }
                }
            else
                {
                Debug.println("No values set!");
                }
            }
        return this;
        }


    /** Stes hte selected index to -1, which is 'no selection'. 
     * 
     */
    public FXSimpleDropdown<Type> clearSelected()
        {
        directSetType_ = null;
        // Any event this causes has a null value, which matches the cleared directSetType_, so
        // optionChangedAction_ does not run.
        choiceBox_.selectionModelProperty().get().clearSelection();
        return this;
        }


    /**
     * @param converter the converter to set
     */
    public FXSimpleDropdown<Type> setStringConverter(final StringConverter<Type> converter) 
	    {
        choiceBox_.setConverter(converter);
        return this;
	    }
    
    /**Sets up this dropdownbox so that it represents data in the vector.
     * Note that no selection action is triggered when the data changes.
     * @param values 
     * @return this
     */
    public FXSimpleDropdown<Type> monitor(final SimpleVector<Type> values)
	    {
        // Every change rebuilds the whole option list from the vector. Only allChanged also
        // selects the first item, and through setSelectedIndex, so no action runs.
        values.addWatcher
            (
            new ListWatcher() 
                {
                @Override
                public void elementAdded(final int startIndex, final int numberInserted) 
                    {
                    // May be called from any thread; setOptionValues moves the item update onto
                    // the FX thread.
                    setOptionValues((Type[]) values.getAsObjectArray());
                    }

                @Override
                public void elementRemoved(final int startIndex, final int numberRemoved) 
                    {
                    setOptionValues((Type[]) values.getAsObjectArray());
                    }

                @Override
                public void elementChanged(final int startIndex, final int numberChanged) 
                    {
                    setOptionValues((Type[]) values.getAsObjectArray());
                    }

                @Override
                public void allCleared(final int oldSize) 
                    {
                    setOptionValues((Type[]) values.getAsObjectArray());
                    }

                @Override
                public void allChanged() 
                    {
                    if (Platform.isFxApplicationThread())
                        {
                        setOptionValuesFX((Type[]) values.getAsObjectArray());
                        if (!values.isEmpty())
                            {
                            setSelectedIndex(0);
                            }
                        }
                    else
                        {
                        // The vector is read when the task runs, not when the change happened.
                        Platform.runLater(()-> 
                            {
                            setOptionValuesFX((Type[]) values.getAsObjectArray());
                            if (!values.isEmpty())
                                {
                                setSelectedIndex(0);
                                }
                            });
                        }
                    }
                }
            );
        return this;
	    }


    public void requestFocusFX() 
        {
        choiceBox_.requestFocus();
        }

    }
