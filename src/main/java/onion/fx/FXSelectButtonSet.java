package onion.fx;

import java.util.Iterator;

import javafx.scene.control.Button;

import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleVector;

/** A group of mutually exclusive buttons
 * 
 *
 * @param <Type>
 */
public final class FXSelectButtonSet<Type> 
     {
    /**
     * Buttons in insertion order. Every selection pass walks all of them, and getSelected returns
     * the first selected one in this order.
     */
    private final SimpleVector<FXSelectButton<Type>> buttonList_;
    private final FXStage parentStage_;
    private final FXSpecs specs_;
    private final FXElementSetTarget target_;
    private FXSelectionAction<Type> selectActionOrNull_;
    private final FXSelectButton.ButtonSet<Type> buttonSet_;

    
    /**
     * @param parentStage 
     * @param specs 
     */
    FXSelectButtonSet(final FXElementSetTarget target, final FXStage parentStage, final FXSpecs specs) {
        buttonList_ = new SimpleVector<>();
        target_ = target;
        parentStage_ = parentStage;
        specs_ = specs;
        // Clicks come back through this callback, and it always fires the selection action.
        // selectedByGUIUser comes from the button and is passed on unchanged.
        this.buttonSet_ = new FXSelectButton.ButtonSet<Type>() 
                {
                    @Override
                    public void notifySelected(final FXSelectButton<Type> button, final boolean selectedByGUIUser) 
                        {
                        FXSelectButtonSet.this.doNotifySelectedFX(button, selectedByGUIUser, true);
                        }
                };
        }

    
    /**
     * Keeps the group exclusive. Each button is told whether it is the chosen one by reference
     * comparison, so only the given button ends up selected. With fireEvent false, as when a
     * button is pre-selected on creation, the selection action is not run.
     */
    private final void doNotifySelectedFX(final FXSelectButton<Type> button, final boolean selectedByGUIUser, final boolean fireEvent) 
    	{
        for (final FXSelectButton<Type> sb : buttonList_) 
   	        {
            //notificiations must happen for all, so that the deactivation of other
            //buttons takes place
            sb.notifySelectedFromParentFX(sb==button);
       	    }
       	if (fireEvent)
       		{
            // The action receives the chosen button's data, which may be null.
            fireSelected(button.getCurrentStateOrNull(), selectedByGUIUser);
       		}
    	}
    
    /**
     * @param selectAction the selectAction to set
     */
    public void setSelectAction(final FXSelectionAction<Type> selectAction) 
    	{
        this.selectActionOrNull_ = selectAction;
	    }

    /**Must be called from Platform.isFxApplicationThread and is safe as result.
     * @param iconOrNull 
     * @param textOrNull
     * @param type 
     * @param as 
     * @return the button created
     */
    public FXSelectButton<Type>  addButtonFX(final IconMarker iconOrNull, final String textOrNull, final Type type, final SimpleAction as) 
        {
        return addButtonFX(iconOrNull, textOrNull, type, as, false);
        }
    
    /**Must be called from Platform.isFxApplicationThread and is safe as result.
     * @param iconOrNUll 
     * @param textOrNull 
     * @param data 
     * @return the button created
     */
    public FXSelectButton<Type> addButtonFX(final IconMarker iconOrNUll, final String textOrNull, final Type data) 
        {
        return addButtonFX(iconOrNUll, textOrNull, data, SimpleAction.NO_ACTION, false);
        }


    
    /**Must be called from Platform.isFxApplicationThread and is safe as result.
     * @param iconOrNUll 
     * @param data 
     * @param action 
     * @return the button created
     */
    public FXSelectButton<Type> addButtonFX(final IconMarker iconOrNUll, final Type data, final SimpleAction action) 
        {
        return addButtonFX(iconOrNUll, null, data, action, false);
        }
    
    
    /**Must be called from Platform.isFxApplicationThread and is safe as result.
     * @param symbol
     * @param action 
     * @return the button created
     */
    public FXSelectButton<Type> addButtonFX(final IconMarker symbol, final SimpleAction action) 
		{
	    return addButtonFX(symbol, null, null, action, false);
	    }

    /**Must be called from Platform.isFxApplicationThread and is safe as result.
    * @param iconOrNull
    * @param textOrNull if null and iconOrNull is also null, the button will
    * be collapsed
    * @param data 
    * @param action the action, note that the event is not given
    * @param isSelected if true then the button is pre-selected, so its
    * user data is returned by getSelected without the need to select
    * @return the button created
    */
   public FXSelectButton<Type> addButtonFX(final IconMarker iconOrNull, final String textOrNull, final Type data, final SimpleAction action, final boolean isSelected) 
       {
       // The button joins the target and buttonList_ before any pre-selection. That way
       // doNotifySelectedFX sees it alongside the older buttons and can deselect them.
       final Button b = new Button();
       final FXSelectButton<Type> state = new FXSelectButton<>(b, action, data, buttonSet_, parentStage_, specs_);
       target_.addComponentFX(b);
       buttonList_.addElement(state);
       if (iconOrNull!=null)
   	    {
           state.setGraphic(iconOrNull);
   	    	}
       if (textOrNull!=null)
       	    {
           state.setText(textOrNull);
       	    }
       if (isSelected)
	   	    {
	        // Pre-selection deselects every other button and never fires the selection action.
	        doNotifySelectedFX(state, false, false);
	   	    }
       return state;
       }
	
    /**Must be called from Platform.isFxApplicationThread and is safe as result.
     * @param data 
     * @return the button created
     */
    public FXSelectButton<Type> addButton(final Type data, final SimpleAction as) 
    	{
        // Unlike the addButtonFX overloads, this sets no graphic or text and has no pre-select
        // option.
        final Button b = new Button();
        final FXSelectButton<Type> state = new FXSelectButton<>(b, as, data, buttonSet_, parentStage_, specs_);
        target_.addComponentFX(b);
        buttonList_.addElement(state);
        return state;
    	}
	
    /**Must be called from Platform.isFxApplicationThread and is safe as result.
     * @param data 
     * @return the button created
     */
    public FXSelectButton<Type> addButtonFX(final Type data, final String text, final SimpleAction as) 
    	{
        // Text goes straight onto the raw Button before wrapping. The five-argument overload sets
        // it through the wrapper instead.
        final Button b = new Button();
        if (text!=null)
            {
            b.setText(text);
            }
        final FXSelectButton<Type> state = new FXSelectButton<>(b, as, data, buttonSet_, parentStage_, specs_);
        target_.addComponentFX(b);
        buttonList_.addElement(state);
        return state;
    	}


    private final void fireSelected(final Type data, final boolean selectedByGUIUser) 
	    {
        // The field is read once, so the null check and the call use the same action.
        final FXSelectionAction<Type> action = selectActionOrNull_;
	    if (action!=null)
		    {
	        action.selected(data, selectedByGUIUser);
		    }
	    }

    /**Puts the given button into the selected state and deselects all
     * others. Must be called from Platform.isFxApplicationThread because it
     * may fire an event.
     * @param defaultTo
     * @param fireAction if true then the selectAction can fire
     */
    public void ensureSelectionFX(final FXSelectButton<Type> defaultTo, final boolean fireAction) 
    	{
        if (buttonList_!=null)
    	    {
            doNotifySelectedFX(defaultTo, false, fireAction);
    	    }
    	}

    /**Selects a button using graphics and fires the event (not marked as
	 * selected by the GUI user).
	 * 
	 * @param data 
	 */
	public void selectFX(final Type data) 
	    {
	    selectFX(data, true);
	    }	
    
    /**Selects a button using graphics and, if fireEvent is true, fires the event
     * (not marked as selected by the GUI user).
     * 
     * @param data 
     * @param fireEvent 
     */
    public void selectFX(final Type data, final boolean fireEvent) 
        {
        // Matches by reference on each button's data, not by equals. Every button holding that
        // same data becomes selected. If none match, all are deselected, yet with fireEvent true
        // the action still runs with data.
        for (final FXSelectButton<Type> sb : buttonList_) 
            {
            //notificiations must happen for all, so that the deactivation of other
            //buttons takes place
            sb.notifySelectedFromParentFX(sb.getCurrentStateOrNull()==data);
            }
        if (fireEvent)
            {
            fireSelected(data, false);
            }
        }


    /** No button remains selected once this has happened trigger
     * no action
     */
	public void clearSelectFX() 
	    {
	    // Fires no action, so listeners are not told the selection became empty.
	    for (final FXSelectButton<Type> b : buttonList_)
		    {
		    b.notifySelectedFromParentFX(false);
		    }
	    }
	
	/**Simply returns the 'data' of the selecte button, which may be null
	 * if the button does not have a state. Must be called from 
	 * Platform.isFxApplicationThread.
	 * @param noneSelectedValue what to return if no button is selected
	 * @return the state of the button selected
	 */
	public Type getSelected(final Type noneSelectedValue) 
	    {
	    // A null result does not mean nothing is selected. A selected button whose data is null
	    // also returns null.
	    Type result = noneSelectedValue;
        for (final FXSelectButton<Type> b : buttonList_)
		    {
		    if (b.isSelected())
			    {
			    result = b.getCurrentStateOrNull();
	            break;
	            }
		    }
		return result;
	    }
	
	}
