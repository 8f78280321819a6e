/*
 * Keeps a ToggleGroup of buttons, each paired with a data value, and tells registered listeners
 * which button and value became selected. Buttons and listeners are kept in two singly linked
 * lists built by prepending. A change of the group's selected toggle looks up the matching button,
 * then fires every listener, oldest registration first. Listeners are called only once at least
 * one button and one listener exist.
 */
package onion.fx;

import javafx.beans.value.ObservableValue;
import javafx.scene.control.Toggle;
import javafx.scene.control.ToggleGroup;

import onion.fx.event.FXToggleGroupListener;

import org.syrabex.solar.general.Debug;

public class FXToggleGroupManager<Type> {
	private final ToggleGroup myGroup_ = new ToggleGroup();
	private ButtonList<Type> list_;
	private ListenerNode<Type> listeners_;
	public FXToggleGroupManager() {
		myGroup_.selectedToggleProperty().addListener(
				(o, ov, nv) -> { doChangedToggle(o, ov, nv); }
		);
	}
	
	private final void doChangedToggle(
			ObservableValue<? extends Toggle> observable,
			Toggle oldValue, Toggle newValue) {
		if (listeners_ != null && list_ != null) {
			// When the selection is cleared the new toggle is null, no entry matches, and the
			// debug line runs instead of the listeners.
			ButtonList<Type> bl = list_.getByToggle(newValue);
			if (bl != null) {
				listeners_.fireToggleChanged(bl, this);
			} else {
				Debug.println("Strang - could not button find for :", newValue,
						"  (Old valud = ", oldValue, ")");
			}
		}
	}

	
	
	public FXToggleGroupManager<Type> addListener(FXToggleGroupListener<Type> l) {
		listeners_ = new ListenerNode<Type>(l, listeners_);
		return this;
	}
	
	public FXToggleButton addButton(FXElement target, String label, Type data) {
		FXToggleButton result = target.setAsToggleButton(label);
		result.setToggleGroup(myGroup_);
		// The newest button becomes the head, so lookups search from the most recently added
		// button backwards.
		list_ = new ButtonList<Type>(result, data, list_);
		return result;
	}
	
	private final static class ButtonList<Type> {
		private ButtonList<Type> previous_;
		private final FXToggleButton myButton_;
		private final Toggle myToggle_;
		private final Type myData_;
		public ButtonList(FXToggleButton myButton, Type myData, ButtonList<Type> previous) {
			myButton_ = myButton;
			myData_ = myData;
			previous_ = previous;
			myToggle_ = myButton.getFXToggle();
		}
		/**
		 * Compares by identity, following previous links until it finds a match or reaches the
		 * end, where it returns null.
		 */
		public ButtonList<Type> getByToggle(Toggle t) {			
			if (myToggle_ == t) { return this; }
			if (previous_ != null) {
				return previous_.getByToggle(t);
			} else { return null; }
		}
	}
	
	private static final class ListenerNode<Type> {
		private final FXToggleGroupListener<Type> l_;
		private final ListenerNode<Type> previous_;
		public ListenerNode(FXToggleGroupListener<Type> l, ListenerNode<Type> previous) {
			l_ = l;
			previous_ = previous;
		}
		/**
		 * Recurses to the older nodes first, so with listeners A then B added, A is called before
		 * B.
		 */
		private final void fireToggleChanged(ButtonList<Type> bl, Object source) {
			if (previous_ != null) {
				previous_.fireToggleChanged(bl, source);
			}
			// The manager itself is passed as the source.
			l_.toggleChanged(bl.myButton_, bl.myData_, source);
		}
	}

}
