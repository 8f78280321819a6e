/*
 * Wraps a RadioButton and builds toggle groups lazily. The first button in a group creates the
 * ToggleGroup and a listener kiosk, and buttons that join copy both references. Each button stores
 * itself as the RadioButton's user data, so the group listener can map the selected toggle back to
 * its wrapper before firing to the kiosk.
 */
package onion.fx;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.RadioButton;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;

import org.syrabex.onion.event.fx.event.FXRadioButtonGroupKiosk;
import org.syrabex.onion.event.fx.listeners.FXRadioButtonGroupListener;

public class FXRadioButton
{
	private RadioButton base_;
	private ToggleGroup myToggleGroupMaybNull_;
	private FXRadioButtonGroupKiosk mySelectionListenerKiosk_;

	public FXRadioButton(RadioButton base)
	{
		this.base_ = base;

		// The group listener casts the toggle's user data to FXRadioButton, so this must be set.
		base.setUserData(this);
		base.selectedProperty().addListener(this::handleSelectionChangeBaseFX);
	}

	public FXRadioButton selectFX()
	{
		this.base_.setSelected(true);
		return this;
	}

	public FXRadioButton setlabelFX(String label)
	{
		this.base_.setText(label);
		return this;
	}

	public FXRadioButton joinGroup(FXRadioButton otherMember)
	{
		// Joining itself only makes sure a group exists.
		if (otherMember == this)
		{
			getGroup();
			return this;
		}

		// getGroup creates the other member's group first if it has none, so a.joinGroup(b) works
		// even when b is ungrouped.
		ToggleGroup otherGroup = otherMember.getGroup();
		this.mySelectionListenerKiosk_ = otherMember.mySelectionListenerKiosk_;
		this.myToggleGroupMaybNull_ = otherGroup;
		this.base_.setToggleGroup(otherGroup);
		return this;
	}

	private final void checkInGroup()
	{
		// The listener methods need the kiosk, which exists only after joinGroup has set up a
		// group.
		if (this.myToggleGroupMaybNull_ == null) throw new RuntimeException("Radio button not part of a group yet");
	}

	public FXRadioButton addToggleGroupListener(FXRadioButtonGroupListener l, boolean isWeakRef)
	{
		checkInGroup();
		this.mySelectionListenerKiosk_.addListener(l, isWeakRef);
		return this;
	}

	public FXRadioButton removeToggleGroupListener(FXRadioButtonGroupListener l)
	{
		checkInGroup();
		this.mySelectionListenerKiosk_.removeListener(l);
		return this;
	}

	private ToggleGroup getGroup()
	{
		if (this.myToggleGroupMaybNull_ == null)
		{
			this.myToggleGroupMaybNull_ = new ToggleGroup();
			this.mySelectionListenerKiosk_ = new FXRadioButtonGroupKiosk();
			this.myToggleGroupMaybNull_.selectedToggleProperty().addListener(new ChangeListener<Toggle>()
			{
				public void changed(ObservableValue<? extends Toggle> observable, Toggle oldValue, Toggle newValue)
				{
					// A null new toggle means nothing is selected; it is not forwarded to
					// listeners.
					if (newValue == null)
						Thread.dumpStack();
					else
						FXRadioButton.this.mySelectionListenerKiosk_.fireSelectionChanged(
								(FXRadioButton) newValue.getUserData(), null);
				}
			});
			this.base_.setToggleGroup(this.myToggleGroupMaybNull_);
		}
		return this.myToggleGroupMaybNull_;
	}

	private final void handleSelectionChangeBaseFX(ObservableValue<? extends Boolean> observable, Boolean oldValue,
			Boolean newValue)
	{
	}
}
