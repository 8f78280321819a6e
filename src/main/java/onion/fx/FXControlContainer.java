/*
 * Contract for a container that builds JavaFX layouts step by step. It adds nested line boxes,
 * dividers, end spacing, toggle groups and basic controls. Divider and spacing adders return a
 * container so calls can be chained. Control adders return the created control, so the caller can
 * configure it further.
 */
package onion.fx;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;

import org.syrabex.solar.general.SimpleAction;

public interface FXControlContainer {

    public FXLineBox addVBox();
    public FXLineBox addHBox();
    public FXControlContainer addHorizontalDivider();
    public FXControlContainer addVerticalDivider();
    public FXControlContainer addEndSpace();

    /**
     * The selection action is bound to the new group, which is typed by the value each toggle
     * carries.
     */
    public <Type> FXToggleGroup<Type> addToggleGroup(FXSelectionAction<Type> selectionAction);

    public Button addButton(String text);
    public Button addButton(String text,SimpleAction action);
    public FXLabel addLabel(String text);
    public FXTextfield addTextField(String initialValue);
    public Button addButton(String text, EventHandler<ActionEvent> action);
}
