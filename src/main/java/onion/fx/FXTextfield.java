package onion.fx;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.TextField;
import javafx.scene.layout.Background;

import onion.fx.system.ContextMenuToFXMenu;
import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleActionForDouble;

/**
 * Wraps a TextField. Text set with setText(..., false) is remembered so that the text-change
 * action skips that one change.
 */
public class FXTextfield {
	private final TextField base_;
	/**
	 * When non-null, a text change to exactly this string does not run the change action.
	 */
	private String inhibitEventStringCheck_ = null;
	private final FXStage parentStage_;
	private final Background currentBackground_;
	
	public FXTextfield(TextField base, FXStage parentStage, FXSpecs specs) {
		base_ = base;
		currentBackground_ = base_.getBackground();
		parentStage_ = parentStage;
	}

	public FXTextfield setTextChangedAction(SimpleAction a) {
		base_.textProperty().addListener(new ChangeListener<String>() {
			@Override
			public void changed(
					ObservableValue<? extends String> observable, String oldValue,
					String newValue) {
				// A skip leaves the stored string in place. It stays until an action runs or
				// another setText replaces it.
				if (inhibitEventStringCheck_ == null || !inhibitEventStringCheck_.equals(newValue)) {
					a.doAction();
					// Running an action clears the stored string, so listeners added later also
					// run for this same change.
					inhibitEventStringCheck_ = null;
				}
			} 
		});
		return this;
	}
	
	/**
	 * Returned object manages the interface between the user and the currentValue_
	 * 
	 *
	 */
	public final static class DoubleAsIntManager {
		private double currentValue_;
		private final FXTextfield parent_;
		private final SimpleActionForDouble userAction_;
		private double epsilon_ = 0.001;
		/**
		 * The field is filled before the listener is attached, so the initial value never reaches
		 * userAction.
		 */
		private DoubleAsIntManager(FXTextfield parent, double initialValue, final SimpleActionForDouble userAction) {
			parent_ = parent;
			currentValue_ = initialValue;
			userAction_ = userAction;
			transferValueFX(false);
			parent.setTextChangedAction(this::userChangedValueFX);
		}

		/**
		 * Call from UI thread only
		 * 
		 */
		private final void userChangedValueFX() {
			// Text that does not parse falls back to currentValue_. That gives a zero difference,
			// so no action runs. Typed decimals are kept, e.g. "2.5" gives 2.5.
			double value = parent_.getAsDouble(currentValue_);
			double oldValue = currentValue_;
			currentValue_ = value;
			// currentValue_ is updated even when the change is too small to report. With epsilon
			// 0.001, going from 3 to 3.0005 is stored but userAction is not called.
			if (Math.abs(value - oldValue) > epsilon_) {
				Debug.println("New value:", value);
				currentValue_ = value;
				userAction_.doAction(value);
			}
			// Don't worry about the "else" - this could change the value; 
			// the user might want unmodified values not to change the setting.
			// If they want to change the setting to the current value
			// then can hit try again
		}
		
		/**
		 * Applies both to reporting user edits and to deciding whether the field text is
		 * rewritten.
		 */
		public DoubleAsIntManager setEpsilon(double newValue) {
			epsilon_ = newValue; return this;
		}
		
		/**
		 * Rewrites the field only when it is blank, does not parse, or is more than epsilon_ from
		 * currentValue_. The shown value is floor(v+0.5): 2.4 gives 2, 2.5 gives 3, and -2.7 gives
		 * -3.
		 */
		private final void transferValueFX(boolean fireEvent) {
			String fieldText = parent_.getText().trim();
			if (fieldText.length() == 0) {
				parent_.setText((int)Math.floor(currentValue_+0.5), fireEvent);				
			} else {
				try {
					double fieldValue = Double.parseDouble(fieldText);
					if (Math.abs(fieldValue - currentValue_) > epsilon_) {
						parent_.setText((int)Math.floor(currentValue_+0.5), fireEvent);						
					}				
				} catch (NumberFormatException e) {
					// Not interested in performance: There should be an exception handler, considering
					// the previous line can throw.
					parent_.setText((int)Math.floor(currentValue_+0.5), fireEvent);
				}
			}
		}
		
		public double getValue() { return currentValue_; }
		
		/**
		 * Set the value and update the UI
		 * 
		 * @param newValue
		 * @param fireEvent should the set of the textField fire an event?
		 * @return
		 */
		public DoubleAsIntManager setValueFX(double newValue, boolean fireEvent) {
			// With fireEvent true, rounding feeds back through the listener. setValueFX(2.4, true)
			// shows "2", which parses to 2. That is 0.4 away, so userAction receives 2 and
			// currentValue_ becomes 2.
			currentValue_ = newValue;
			transferValueFX(fireEvent);
			return this;
		}

		public double getAsDouble() {
			return currentValue_; 
		}
	}
	
	public DoubleAsIntManager createDoubleAsInt(double initialValue, final SimpleActionForDouble userAction) {
		return new DoubleAsIntManager(this, initialValue, userAction);
	}
	
	public FXMenu addMenuFX() {
		ContextMenu newMenu = new ContextMenu();
		base_.setContextMenu(newMenu);
		return new ContextMenuToFXMenu(newMenu);
	}


	public FXTextfield setPromptText(String prompt) {
		base_.setPromptText(prompt);
		return this;
	}

	public FXTextfield setEditableFX(boolean canEdit) {
		base_.setEditable(canEdit);
		return this;
	}

	public FXTextfield setEnabled(boolean enabled) {
		base_.setDisable(!enabled);
		return this;
	}

	public FXTextfield setDisableFX(boolean disabled) {
		base_.setDisable(disabled);
		return this;
	}

	public FXTextfield setText(String newText) {
		// Clears the inhibit, so this change always runs the change action if the text actually
		// changes.
		inhibitEventStringCheck_ = null;
		base_.setText(newText);
		return this;
	}

	public FXTextfield setText(int newText) {
		return setText(String.valueOf(newText));
	}

	public FXTextfield setText(double newText) {
		return setText(String.valueOf(newText));
	}
	
	public FXTextfield setText(int newText, boolean fireEvent) {
		return setText(String.valueOf(newText), fireEvent);
	}

	public FXTextfield setText(double newText, boolean fireEvent) {
		return setText(String.valueOf(newText), fireEvent);
	}
	
	public FXTextfield setText(String newText, boolean fireEvent) {
		// false stores newText so the listener skips this change. true clears it so the action
		// runs.
		inhibitEventStringCheck_ = fireEvent ? null : newText;
		base_.setText(newText);
		return this;
	}
	
	public FXTextfield setPrefColumnCount(int count) {
		base_.setPrefColumnCount(count);
		return this;
	}

	public String getText() {
		return base_.getText();
	}

	public FXTextfield setTextSelectedAction(final SimpleAction a) {
		base_.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(ActionEvent event) {
				a.doAction();
			}
		});
		return this;
	}

	public double getAsDouble(double defaultValue) {
		try {
			return Double.parseDouble(getText().trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * See {@link Double#parseDouble(String)} to see what exceptions can be thrown
	 * if {@link NumberFormatException} if contents of field is not a good double.
	 * 
	 * @return
	 */
	public double getAsDouble() throws NumberFormatException {
		return Double.parseDouble(getText().trim());
	}

	/**
	 * Text such as "2.5" is rejected by parseInt and yields defaultValue.
	 */
	public int getAsInt(int defaultValue) {
		try {
			return Integer.parseInt(getText().trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}

	}


	public FXTextfield requestFocusFX() {
		base_.requestFocus();
		return this;
	}

	/**
	 * The focus request is deferred by millis through parentStage_.doFXIn instead of running now.
	 */
	public FXTextfield requestFocusInFX(long millis) {
		parentStage_.doFXIn(millis,
				this::requestFocusFX
		);
		return this;
	}

	public FXTextfield setMinWidthFX(double width) {
		base_.setMinWidth(width);
		return this;
	}

	public FXTextfield setPrefWidthFX(double width) {
		base_.setPrefWidth(width);
		return this;
	}

	public FXTextfield setIsErrorValueFX(boolean isError) {
		// Toggles the IN_ERROR_CLASS pseudo-class so stylesheets can show the error state.
		base_.pseudoClassStateChanged(FXConstants.IN_ERROR_CLASS, isError);
		return this;
	}
	

}
