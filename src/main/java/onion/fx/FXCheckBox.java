/*
 * Wraps a two-state JavaFX CheckBox and keeps its own copy of the selected state. A listener on
 * the control's selected property updates the copy and runs the change handler only when the new
 * value differs from the copy, which lets setIsSelectedFX change the box without firing the
 * handler.
 */
package onion.fx;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.CheckBox;

import org.syrabex.solar.general.SimpleAction;

public class FXCheckBox {

	private CheckBox base_;

	private SimpleAction selectionChangeHandler_ = null;
	private boolean localIsSelected_;
	
	public FXCheckBox(CheckBox base) {
		base_ = base;
		localIsSelected_ = base.isSelected();
		// Disallowing indeterminate keeps selected a plain true or false.
		base.setAllowIndeterminate(false);
		base.selectedProperty().addListener(this::handleSelectionChangeBase);
	}
	
	private final void handleSelectionChangeBase(@SuppressWarnings("unused") ObservableValue<? extends Boolean> observable, @SuppressWarnings("unused") Boolean oldValue, Boolean newValue)
	{
		// Example: with the copy false, setIsSelectedFX(true, false) sets the copy to true first,
		// so when the control reports true the values match and the handler is skipped; with
		// fireEvent true the copy is still false and the handler runs.
		if (localIsSelected_ != newValue)
		{
			localIsSelected_ = newValue;
			if (selectionChangeHandler_ != null)
			{
				selectionChangeHandler_.doAction();
			}
		}
	}

	public FXCheckBox setDisable(boolean disable) {
		base_.setDisable(disable);
		return this;
	}
	
	public FXCheckBox setEnable(boolean enable) {
		base_.setDisable(enable == false);
		return this;
	}

	/**
	 * Returns the copy, which matches the control once its listener has run.
	 */
	public boolean isSelected() {
		return localIsSelected_;
	}

	public FXCheckBox setOnSelectionChanged(SimpleAction handler) {
		this.selectionChangeHandler_ = handler;
		return this;
	}
	
	public FXCheckBox setLabelFX(String label)
	{
		base_.setText(label);
		return this;
	}
	
	public FXCheckBox setIsSelectedFX(boolean selected, boolean fireEvent)
	{
		if (fireEvent == false)
		{
			localIsSelected_ = selected;
		}
		base_.setSelected(selected);
		return this;
	}
}
