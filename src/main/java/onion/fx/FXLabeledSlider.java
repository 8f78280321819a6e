/*
 * Keeps one numeric value in step across a JavaFX Slider, a TextField and two step buttons,
 * whichever of them the user changes. The active ValueTypeHandler owns the value, its limits and a
 * mapping between slider position and value, and the outer class only routes slider, text and
 * button events to it. Writes made by the code are recorded first: setSliderFX stores the slider
 * position and setValueText stores the text, so the listener callbacks they trigger are recognised
 * and dropped. The setAs methods swap the handler and return an IntegerAccess or DoubleAccess
 * facade for limits, values and a change watcher. DoubleValueAdder fills an optional menu of
 * preset values.
 */
package onion.fx;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.scene.control.Button;
import javafx.scene.control.MenuButton;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;

import onion.fx.event.FXDoubleValueWatcher;
import onion.fx.event.FXIntValueWatcher;
import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.Debug;

public class FXLabeledSlider {

	/**
	 * Tolerance in newValueFromeSlider: a slider change within this distance of the recorded
	 * position counts as the echo of setSliderFX.
	 */
	private final static double EPSILON = 0.000001;
	private final Slider base_;
	/**
	 * Records the slider position. Used to differentiated between actual values and those sent by
	 * the internal code.
	 */
	private double currentSliderValue_ = Double.NEGATIVE_INFINITY;
	private final TextField valueTextFieldX_;
	/**
	 * Record the text value of the field when it is set internally. To avoid recursive calls
	 * when actual new values entered by the user is stored.
	 */
	private String currentNonUserSetValueText_;
	/**
	 * Active handler; every slider, text and button event goes to whichever handler the last setAs
	 * call installed.
	 */
	private ValueTypeHandler typeHandler_;
	private final Button leftButton_;
	private final Button rightButton_;
	/**
	 * Created lazily by createDefaultValuesButton; null until a default-values menu is first
	 * requested.
	 */
	private MenuButton defaultValuesMenu_;
	private final FXSpecs specs_;
	private final HBox controls_;

	/**
	 * The handler is built before the listeners are added, so the text and slider writes made by
	 * the DoubleHandler constructor are not reported back to this object.
	 */
	public FXLabeledSlider(
		final Slider base,
		final double min,
		final double max,
		final TextField label,
		final HBox controls,
		final Button leftButton,
		final Button rightButton,
		final FXSpecs specs
	) {
		base_ = base;
		valueTextFieldX_ = label;
		controls_ = controls;
		leftButton_ = leftButton;
		rightButton_ = rightButton;
		specs_ = specs;
		typeHandler_ = new DoubleHandler(this, min, max, DIRECT_DOUBLE);
		// Slider moves, both from dragging and from setSliderFX, arrive here; newValueFromeSlider
		// filters out the ones the code caused.
		base_.valueProperty().addListener(new ChangeListener<Number>() {
			public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
				newValueFromeSlider(newValue.doubleValue());
			}
		});
		// Every text change, typed or set through setValueText, arrives here; textValueChanged
		// skips the text this class wrote itself.
		valueTextFieldX_.textProperty().addListener(new ChangeListener<String>() {
			public void changed(
				final ObservableValue<? extends String> observable,
				final String oldValue,
				final String newValue
			) {
				textValueChanged(newValue);
			}
		});
		leftButton.setOnAction(this::doLeftButtonFX);
		rightButton.setOnAction(this::doRightButtonFX);
	}

	/**
	 * The position must be recorded before setValue, because setValue fires the slider listener
	 * synchronously and newValueFromeSlider compares against this field.
	 */
	private void setSliderFX(final double sliderValue) {
		currentSliderValue_ = sliderValue;
		base_.setValue(sliderValue);
	}

	/**
	 * Fills the shared default-values menu; each item, when chosen, pushes its value through
	 * DoubleHandler.setValue, which clamps it, moves the slider, rewrites the text and notifies
	 * the watcher.
	 */
	public static final class DoubleValueAdder {

		private final MenuButton menu_;
		private final DoubleHandler target_;

		private DoubleValueAdder(
			final MenuButton menu,
			final DoubleHandler target
		) {
			menu_ = menu;
			target_ = target;
		}

		/**
		 * Items are appended in call order and are never removed, so calling this twice with the
		 * same label adds two entries.
		 */
		public void newValue(final String label, final double value) {
			final MenuItem item = new MenuItem(label);
			item.setOnAction((e) -> {
				target_.setValue(value);
			});
			menu_.getItems().add(item);
		}
	}

	/**
	 * The menu is built once; later calls return the same button and ignore the icon they pass.
	 * Building it replaces the children of the controls box with exactly left button, menu, right
	 * button.
	 */
	private MenuButton createDefaultValuesButton(final IconMarker buttonIcon) {
		if (defaultValuesMenu_ == null) {
			defaultValuesMenu_ = new MenuButton();
			defaultValuesMenu_.setGraphic(specs_.createIconImage(buttonIcon));
			HBox.setHgrow(defaultValuesMenu_, Priority.NEVER);
			controls_.getChildren().setAll(leftButton_, defaultValuesMenu_, rightButton_);
		}
		return defaultValuesMenu_;
	}

	public FXLabeledSlider setValuePrefColumnCount(final int width) {
		valueTextFieldX_.setPrefColumnCount(width);
		return this;
	}

	private final void doLeftButtonFX(final ActionEvent e) {
		typeHandler_.decreaseValueFX();
	}

	private final void doRightButtonFX(final ActionEvent e) {
		typeHandler_.increaseValueFX();
	}

	/**
	 * Disables the slider, text field and both step buttons together; the handlers' setDisable
	 * calls forward here.
	 */
	public FXLabeledSlider setDisable(final boolean disable) {
		base_.setDisable(disable);
		valueTextFieldX_.setDisable(disable);
		leftButton_.setDisable(disable);
		rightButton_.setDisable(disable);
		return this;
	}

	public FXLabeledSlider setLabelWidth(final double width) {
		valueTextFieldX_.setPrefWidth(width);
		return this;
	}

	/**
	 * Text equal to the last internally written text is an echo and is skipped. Any other text is
	 * treated as user input and only reaches the handler if it parses and differs from the current
	 * value.
	 */
	private void textValueChanged(final String newValue) {
		if (
			(currentNonUserSetValueText_ == null)
			|| !newValue.equals(currentNonUserSetValueText_)
		) {
			currentNonUserSetValueText_ = null; //so can call setValueText without confusion
			try {
				// Partial input such as "-" or "" does not parse; the exception is swallowed so
				// typing can continue without changing the value.
				final double value = Double.parseDouble(newValue);
				if (typeHandler_.isNotCurrentActualValue(value)) {
					typeHandler_.updateValueFromTextfield(value);
				}
			}
			catch(final NumberFormatException nfe) {}
		}
	}

	/**
	 * A drag is applied only if it moves beyond EPSILON from the last recorded position and maps
	 * to a value different from the current one. On the first call the recorded position is
	 * negative infinity, so any real position passes.
	 */
	private void newValueFromeSlider(final double value) {
		if (Math.abs(value - currentSliderValue_) > EPSILON) {
			if (typeHandler_.isNotCurrentSliderValue(value)) {
				typeHandler_.updateValueFromSlider(value);
				// After a drag the text is rewritten from the handler, for example "25.0" for a
				// double or "25" for an integer.
				setValueText(typeHandler_.getCurrentValueString());
			}
		}
	}

	/**
	 * Records the text before setText so the resulting textValueChanged call sees it as an echo.
	 * If the same text is already recorded, setText is not called at all.
	 */
	private final void setValueText(final String newText) {
		if (
			(currentNonUserSetValueText_ == null)
			|| !newText.equals(currentNonUserSetValueText_)
		) {
			currentNonUserSetValueText_ = newText;
			valueTextFieldX_.setText(newText);
		}
	}

	/**
	 * From a DoubleHandler this builds a new IntegerHandler; from an IntegerHandler it keeps the
	 * handler and only swaps the mapping. The returned facade is the one bound to the handler that
	 * now receives events.
	 */
	public IntegerAccess setAsInteger() {
		final IntegerHandler result = typeHandler_.getAsIntegerHandler(DIRECT_INTEGER);
		typeHandler_ = result;
		return new IntegerAccess(result);
	}

	public IntegerAccess setAsIntegerExponential() {
		final IntegerHandler result = typeHandler_.getAsIntegerHandler(EXPONENTIAL_INTEGER);
		typeHandler_ = result;
		return new IntegerAccess(result);
	}

	public IntegerAccess setAsIntegerQuadtratic() {
		final IntegerHandler result = typeHandler_.getAsIntegerHandler(QUAD_INTEGER);
		typeHandler_ = result;
		return new IntegerAccess(result);
	}

	/**
	 * Returns a facade bound to the handler installed here; an IntegerAccess from an earlier call
	 * still points at the handler it was given.
	 */
	public DoubleAccess setAsDouble() {
		final DoubleHandler result = typeHandler_.getAsDoubleHandler(DIRECT_DOUBLE);
		typeHandler_ = result;
		return new DoubleAccess(result, this);
	}

	public DoubleAccess setAsDoubleExponentialNotWorking() {
		final DoubleHandler result = typeHandler_.getAsDoubleHandler(EXPONENTIAL_DOUBLE);
		typeHandler_ = result;
		return new DoubleAccess(result, this);
	}

	/**
	 * Exponent 2 over 0..100 puts slider position 50 at value 25; see createPolynobmial.
	 */
	public DoubleAccess setAsDoublePolynomial(final double exponent) {
		final DoubleHandler result = typeHandler_.getAsDoubleHandler(createPolynobmial(exponent));
		typeHandler_ = result;
		return new DoubleAccess(result, this);
	}

	/**
	 * Integer facade over one IntegerHandler; every setter returns this so calls can be chained.
	 */
	public static final class IntegerAccess {

		private final IntegerHandler handler_;

		private IntegerAccess(final IntegerHandler handler) {
			handler_ = handler;
		}

		public IntegerAccess setDisable(final boolean disable) {
			handler_.setDisable(disable);
			return this;
		}

		public IntegerAccess setValueMin(final int value) {
			handler_.setValueMin(value);
			return this;
		}

		public IntegerAccess setValueMax(final int value) {
			handler_.setValueMax(value);
			return this;
		}

		public IntegerAccess setMin(final int value) {
			handler_.setMin(value);
			return this;
		}

		public IntegerAccess setMax(final int value) {
			handler_.setMax(value);
			return this;
		}

		public IntegerAccess setValue(final int value) {
			handler_.setValue(value);
			return this;
		}

		public int getValue() {
			return handler_.getValue();
		}

		public IntegerAccess setOnValueChanged(final FXIntValueWatcher l) {
			handler_.setOnValueChanged(l);
			return this;
		}
	}

	/**
	 * Double facade over one DoubleHandler; it also keeps the slider so it can attach the shared
	 * default-values menu.
	 */
	public static final class DoubleAccess {

		private final DoubleHandler handler_;
		private final FXLabeledSlider parent_;

		private DoubleAccess(final DoubleHandler handler, final FXLabeledSlider parent) {
			handler_ = handler;
			parent_ = parent;
		}

		public DoubleAccess setDisable(final boolean disable) {
			handler_.setDisable(disable);
			return this;
		}

		/**
		 * Each call returns a new adder, but all adders share the one menu button of the slider.
		 */
		public DoubleValueAdder createDefaultValuesButton(final IconMarker buttonIcon) {
			final MenuButton mb = parent_.createDefaultValuesButton(buttonIcon);
			return new DoubleValueAdder(mb, handler_);
		}

		public DoubleAccess setValue(final double value) {
			handler_.setValue(value);
			return this;
		}

		public DoubleAccess setMin(final double value) {
			handler_.setMin(value);
			return this;
		}

		public DoubleAccess setMax(final double value) {
			handler_.setMax(value);
			return this;
		}

		public DoubleAccess setStepAdjustment(final double value) {
			handler_.setStepAdjustment(value);
			return this;
		}

		public double getValue() {
			return handler_.getValue();
		}

		public DoubleAccess setOnValueChanged(final FXDoubleValueWatcher l) {
			handler_.setOnValueChanged(l);
			return this;
		}
	}

	/**
	 * Slider position equals the value; the reverse direction truncates toward zero, so position
	 * 4.8 gives 4 and -0.5 gives 0.
	 */
	private static final IntegerValueHandler DIRECT_INTEGER = new IntegerValueHandler() {
		@Override
		public double getSliderPosition(final int value, final int minimum, final int maximum) {
			return value;
		}

		@Override
		public int getValueFromSlider(final double sliderPosition, final int minimum, final int maximum) {
			return (int)sliderPosition;
		}	
	};

	private static final DoubleScaleHandler DIRECT_DOUBLE = new DoubleScaleHandler() {
		@Override
		public double getSliderPositionFromValue(final double value, final double minimum, final double maximum) {
			return value;
		}

		@Override
		public double getValueFromSlider(final double sliderPosition, final double minimum, final double maximum) {
			return sliderPosition;
		}

	};

	/**
	 * The value grows as a power of the slider position. With min 0 and max 99 the range is 100;
	 * position 50 normalises to 0.5 and gives 100^0.5 = 10.
	 */
	private static final IntegerValueHandler EXPONENTIAL_INTEGER = new IntegerValueHandler() {
		@Override
		public int getValueFromSlider(final double sliderPosition, final int minimum, final int maximum) {
			final int range = maximum - minimum + 1; //to ensure top of range is first above maximum

			final double normalisedSliderPosition = (sliderPosition - minimum) / range;
			final double scale = Math.log(range);
			// exp(n * ln(range)) is range^n, so position min gives min + 1 and the integer cast
			// truncates, for example 95.5 becomes 95.
			return ((int)Math.exp(normalisedSliderPosition * scale)) + minimum;
		}

		@Override
		public double getSliderPosition(final int value,  final int minimum, final int maximum) {
			final int range = maximum - minimum + 1; //to ensure top of range is first above maximum
			final double scale = Math.log(range);
			// Inverse of the mapping above: value 10 over 0..99 gives ln 10 / ln 100 = 0.5, times
			// 100 is position 50. Value equal to min takes log(0), which is negative infinity.
			final double result = Math.log(value - minimum) / scale;
			return (result * range) + minimum;
		}
	};

	/**
	 * Builds a power-curve mapping: the position's fraction of the range is raised to the
	 * exponent. With exponent 2 over 0..100, position 50 gives 0.25 * 100 = 25, and value 25 maps
	 * back through the square root to 50. With min equal to max the range is zero and the division
	 * yields NaN or infinity.
	 */
	private static final DoubleScaleHandler createPolynobmial(final double exponent) {
		return new DoubleScaleHandler() {
			@Override
			public double getValueFromSlider(final double sliderPosition, final double minimum, final double maximum) {
				final double range = maximum - minimum;
				final double normalisedSliderPosition = (sliderPosition - minimum) / range;
				return (Math.pow(normalisedSliderPosition, exponent) * range) + minimum;
			}

			@Override
			public double getSliderPositionFromValue(final double value, final double minimum, final double maximum) {
				final double range = maximum - minimum;
				return (Math.pow((value - minimum) / range, (1.0 / exponent)) * range) + minimum;
			}
		};
	}

	/**
	 * Maps position to value as (range + 1)^n + min - 1, where n is the position's fraction of the
	 * range; raising 100 to a base-100 logarithm cancels the base. Over 0..99, positions 0, 49.5
	 * and 99 give 0, 9 and 99.
	 */
	private static final DoubleScaleHandler EXPONENTIAL_DOUBLE = new DoubleScaleHandler() {
		private final static double BASE = 100;
		private final static double LOG_BASE = Math.log(BASE);

		@Override
		public double getValueFromSlider(final double sliderPosition, final double minimum, final double maximum) {
			// A NaN slider position is reported as the maximum value.
			if (Double.isNaN(sliderPosition)) {
				return maximum;
			}
			final double range = maximum - minimum;

			final double normalisedSliderPosition = (sliderPosition - minimum) / range;
			final double scale = Math.log(range + 1) / LOG_BASE;
			return Math.pow(BASE, normalisedSliderPosition * scale) + minimum - 1;
		}

		@Override
		public double getSliderPositionFromValue(final double value,  final double minimum, final double maximum) {
			// The value is returned unchanged as the slider position, and each call is logged.
			Debug.println(
				"GETTING EXP SLIDER POSITION:", value
			);
			return value;
		}
	};

	/**
	 * The value grows with the square of the slider offset: (position - min)^2 / range + min. With
	 * min 0 and max 99 the range is 100, so position 50 gives 2500 / 100 = 25.
	 */
	private static final IntegerValueHandler QUAD_INTEGER = new IntegerValueHandler() {
		@Override
		public int getValueFromSlider(final double sliderPosition, final int minimum, final int maximum) {
			final int range = maximum - minimum + 1; //to ensure top of range is first above maximum
			final double rangeSquared = range * range;
			final double normalisedSliderPosition = sliderPosition - minimum;
			final double sliderSquared = normalisedSliderPosition * normalisedSliderPosition;
			final double ratio = sliderSquared / rangeSquared;

			return ((int)(range * ratio)) + minimum;
		}

		@Override
		public double getSliderPosition(final int value,  final int minimum, final int maximum) {
			final double range = maximum - minimum + 1;
			final double ratio = (value - minimum) / range;
			final double rangeSquared = range * range;
			// Inverse of the mapping above, sqrt((value - min) * range) + min: value 25 over 0..99
			// gives sqrt(2500) = 50.
			return Math.sqrt(ratio * rangeSquared) + minimum;
		}
	};

	/**
	 * Holds an int value with two sets of limits: slider limits that match the Slider's own min
	 * and max, and value limits that may lie outside them for typed or set values.
	 */
	private static final class IntegerHandler implements ValueTypeHandler {

		private final FXLabeledSlider parent_;
		private int currentValue_;
		private FXIntValueWatcher onChangedWatcherMaybeNull_ = null;
		private int sliderMin_;
		private int valueMin_;
		private int sliderMax_;
		private int valueMax_;
		private IntegerValueHandler valueHandler_;

		public IntegerHandler(
			final FXLabeledSlider parent,
			final int currentMin,
			final int currentMax,
			final IntegerValueHandler valueHandler
		) {
			parent_ = parent;
			valueHandler_ = valueHandler;
			sliderMin_ = currentMin;
			valueMin_ = currentMin;
			sliderMax_ = currentMax;
			valueMax_ = currentMax;
			// Starts from the slider's current position truncated to int, not clamped to the given
			// limits.
			currentValue_ = (int)parent.base_.getValue();
			parent_.setValueText(String.valueOf(currentValue_));
			parent.base_.setMin(currentMin);
			parent.base_.setMax(currentMax);
		}

		@Override
		public DoubleHandler getAsDoubleHandler(final DoubleScaleHandler valueHandler) {
			return new DoubleHandler(parent_, valueMin_, valueMax_, valueHandler);
		}

		@Override
		public IntegerHandler getAsIntegerHandler(final IntegerValueHandler valueHandler) {
			valueHandler_ = valueHandler;
			return this;
		}

		@Override
		public void increaseValueFX() {
			// setValue does not notify the watcher here, so each button path fires the event
			// itself after stepping by one.
			setValue(Math.min(currentValue_ + 1, valueMax_));
			fireUpdateEvent();
		}

		@Override
		public void decreaseValueFX() {
			setValue(Math.max(currentValue_ - 1, valueMin_));
			fireUpdateEvent();
		}

		@Override
		public final boolean isNotCurrentSliderValue(final double testValue) {
			// Drags within one integer step are ignored: with the direct mapping and current value
			// 4, position 4.3 maps to 4 and returns false.
			final int normalisedValue = valueHandler_.getValueFromSlider(testValue, sliderMin_, sliderMax_);
			if (currentValue_ != normalisedValue) { return true; }
			return false;
		}

		@Override
		public final boolean isNotCurrentActualValue(final double testValue) {
			// Typed values are truncated before comparing, so typing 3.9 when the value is 3
			// changes nothing.
			if (currentValue_ != (int) testValue) { return true; }
			return false;
		}

		public void setValueMin(final int value) {
			// The value minimum can only reach at or below the slider minimum: with slider minimum
			// 0, setValueMin(-10) gives -10 but setValueMin(5) gives 0.
			valueMin_ = Math.min(sliderMin_, value);
			updateSlider(currentValue_);
		}

		public void setValueMax(final int value) {
			valueMax_ = Math.max(sliderMax_, value);
			updateSlider(currentValue_);
		}

		/**
		 * Moves both limits and the Slider's own minimum together, then repositions the slider for
		 * the unchanged current value.
		 */
		public void setMin(final int value) {
			valueMin_ = value;
			sliderMin_ = value;
			parent_.base_.setMin(value);
			updateSlider(currentValue_);
		}

		public void setMax(final int value) {
			valueMax_ = value;
			sliderMax_ = value;
			parent_.base_.setMax(value);
			updateSlider(currentValue_);
		}

		public void setDisable(final boolean disable) {
			parent_.setDisable(disable);
		}

		public int getValue() {
			return currentValue_;
		}

		/**
		 * Clamps to the value limits, not the slider limits; a value outside the slider range
		 * leaves the slider pinned at its end through updateSlider.
		 */
		public void setValue(int newValue) {
			if (newValue < valueMin_){
				newValue = valueMin_;
			}
			else if (newValue > valueMax_){
				newValue = valueMax_;
			}
			currentValue_ = newValue;
			updateSlider(newValue);
			parent_.setValueText(String.valueOf(currentValue_));
		}

		/**
		 * This writes to the slider through setSliderFX, so the echo is dropped in
		 * newValueFromeSlider. Clamping keeps infinite positions from the
		 * exponential map inside the slider bounds.
		 */
		private final void updateSlider(final int normalisedValue) {
			// The mapping receives the slider limits, so positions are computed against the
			// Slider's range even when the value limits are wider.
			double sliderValue = valueHandler_.getSliderPosition(normalisedValue, sliderMin_, sliderMax_);
			if (sliderValue < sliderMin_) { sliderValue = sliderMin_; }
			else if (sliderValue > sliderMax_) { sliderValue = sliderMax_; }
			parent_.setSliderFX(sliderValue);
		}

		@Override
		public String getCurrentValueString() {
			return String.valueOf(currentValue_);
		}

		@Override
		public void updateValueFromSlider(final double baseValue) {
			// A drag bypasses the value limits; the mapped result is stored as is and the text is
			// rewritten by newValueFromeSlider.
			currentValue_ = valueHandler_.getValueFromSlider(baseValue, sliderMin_, sliderMax_);
			fireUpdateEvent();
		}

		/**
		 * Typed text is truncated and clamped to the value limits, so 3.9 becomes 3.
		 */
		@Override
		public void updateValueFromTextfield(final double baseValue) {
			currentValue_ = Math.max(valueMin_, Math.min(valueMax_, (int)baseValue));
			updateSlider(currentValue_);
			fireUpdateEvent();
		}
		private final void fireUpdateEvent() {
			if (onChangedWatcherMaybeNull_ != null) {
				onChangedWatcherMaybeNull_.newIntValue(currentValue_);
			}
		}

		public void setOnValueChanged(final FXIntValueWatcher l) {
			onChangedWatcherMaybeNull_ = l;
		}
	}

	/**
	 * Double counterpart of IntegerHandler, with the same split between slider limits and value
	 * limits, plus a configurable button step.
	 */
	private static final class DoubleHandler implements ValueTypeHandler {

		private final FXLabeledSlider parent_;
		private double currentValue_;
		private FXDoubleValueWatcher onChangedWatcherMaybeNull_ = null;
		private double sliderMin_;
		private double valueMin_;
		private double sliderMax_;
		private double valueMax_;
		private DoubleScaleHandler valueHandler_;
		/**
		 * Amount the step buttons add or subtract; 1.0 until setStepAdjustment changes it.
		 */
		private double stepAdjustment_ = 1.0;

		public DoubleHandler(
			final FXLabeledSlider parent,
			final double currentMin,
			final double currentMax,
			final DoubleScaleHandler valueHandler
		) {
			parent_ = parent;
			valueHandler_ = valueHandler;
			sliderMin_ = currentMin;
			valueMin_ = currentMin;
			sliderMax_ = currentMax;
			valueMax_ = currentMax;
			// The starting value is the slider position truncated to an int, so a slider at 2.7
			// starts the value at 2.0.
			currentValue_ = (int)parent.base_.getValue();
			parent_.setValueText(String.valueOf(currentValue_));
			parent.base_.setMin(currentMin);
			parent.base_.setMax(currentMax);
		}

		public void setStepAdjustment(final double value) {
			stepAdjustment_ = value;
		}

		@Override
		public DoubleHandler getAsDoubleHandler(final DoubleScaleHandler valueHandler) {
			// Only the mapping is replaced; the slider is not repositioned until the next set or
			// limit change.
			valueHandler_ = valueHandler;
			return this;
		}

		@Override
		public IntegerHandler getAsIntegerHandler(final IntegerValueHandler valueHandler) {
			// The minimum is truncated and the maximum rounded to nearest, so limits 0.6..9.5
			// become 0..10. The new handler starts with no watcher.
			return new IntegerHandler(parent_, (int)valueMin_, (int)(valueMax_ + 0.5), valueHandler);
		}

		@Override
		public void increaseValueFX() {
			// Steps by stepAdjustment_ and stops at the value limits, for example 9.5 with step 1
			// and maximum 10 gives 10.
			setValue(Math.min(currentValue_ + stepAdjustment_, valueMax_));
			fireUpdateEvent();
		}

		@Override
		public void decreaseValueFX() {
			setValue(Math.max(currentValue_ - stepAdjustment_, valueMin_));
			fireUpdateEvent();
		}

		@Override
		public final boolean isNotCurrentSliderValue(final double testValue) {
			// Compares the mapped double exactly, so any drag that changes the mapped value is
			// applied.
			final double normalisedValue = valueHandler_.getValueFromSlider(testValue, sliderMin_, sliderMax_);
			if (currentValue_ != normalisedValue) { return true; }
			return false;
		}

		@Override
		public final boolean isNotCurrentActualValue(final double testValue) {
			if (currentValue_ != testValue) { return true; }
			return false;
		}

		public void setValueMin(final double value) {
			// Same rule as the integer version: the value minimum never exceeds the slider
			// minimum.
			valueMin_ = Math.min(sliderMin_, value);
			updateSlider(currentValue_);
		}

		public void setValueMax(final double value) {
			valueMax_ = Math.max(sliderMax_, value);
			updateSlider(currentValue_);
		}

		public void setMin(final double value) {
			valueMin_ = value;
			sliderMin_ = value;
			parent_.base_.setMin(value);
			updateSlider(currentValue_);
		}

		public void setMax(final double value) {
			valueMax_ = value;
			sliderMax_ = value;
			parent_.base_.setMax(value);
			updateSlider(currentValue_);
		}

		public void setDisable(final boolean disable) {
			parent_.setDisable(disable);
		}

		public double getValue() {
			return currentValue_;
		}

		/**
		 * Unlike the integer handler, setting a value here notifies the watcher, including values
		 * set through preset menu items.
		 */
		public void setValue(double newValue) {
			if (newValue < valueMin_){
				newValue = valueMin_;
			}
			else if (newValue > valueMax_){
				newValue = valueMax_;
			}
			currentValue_ = newValue;
			updateSlider(newValue);
			parent_.setValueText(String.valueOf(currentValue_));
			fireUpdateEvent();
		}

		private final void updateSlider(double value) {
			// Out-of-range positions, including infinite ones, are clamped to the slider limits
			// before being written.
			double sliderValue = valueHandler_.getSliderPositionFromValue(value, sliderMin_, sliderMax_);
			if (sliderValue < sliderMin_) { sliderValue = sliderMin_; }
			else if (sliderValue > sliderMax_) { sliderValue = sliderMax_; }
			parent_.setSliderFX(sliderValue);
		}

		@Override
		public String getCurrentValueString() {
			return String.valueOf(currentValue_);
		}

		@Override
		public void updateValueFromSlider(final double baseValue) {
			// The mapped position becomes the value without clamping to the value limits.
			currentValue_ = valueHandler_.getValueFromSlider(baseValue, sliderMin_, sliderMax_);
			fireUpdateEvent();
		}

		@Override
		public void updateValueFromTextfield(final double baseValue) {
			// Typed values are clamped to the value limits, but the text field keeps what the user
			// typed.
			currentValue_ = Math.max(valueMin_, Math.min(valueMax_, baseValue));
			updateSlider(currentValue_);
			fireUpdateEvent();
		}

		private final void fireUpdateEvent() {
			if (onChangedWatcherMaybeNull_ != null) {
				onChangedWatcherMaybeNull_.newDoubleValue(currentValue_);
			}
		}

		public void setOnValueChanged(final FXDoubleValueWatcher l) {
			onChangedWatcherMaybeNull_ = l;
		}
	}

	/**
	 * Prints a polynomial mapping with exponent 1.7 over 100..1000 in both directions in steps of
	 * 20, then Math.log(0.0), which is negative infinity, and 25^0.5, which is 5.
	 */
	public static final void main(final String[] args) {
		final DoubleScaleHandler test = createPolynobmial(1.7);
		int value = 100;
		int minimum = 100;
		int maximum = 1000;
		double slider1 = test.getSliderPositionFromValue(100,  100, 1000);
		Debug.println("TEST slider1:", slider1, "  value = ", 100);
		Debug.println("TEST back1:", test.getValueFromSlider(slider1,  100, 1000), "  value = ", 100);
		Debug.println("---- value from slider from value");
		for (int i = 100; i <= 1000; i += 20) {
			double slider2 = test.getSliderPositionFromValue(i,  100, 1000);
			Debug.println(i, "->", slider2);
		}
		Debug.println("---- value from slider");
		for (int i = 100; i <= 1000; i += 20) {
			double slider2 = test.getValueFromSlider(i,  100, 1000);
			Debug.println(i, "->", slider2);
		}
		Debug.println("Log 0:", Math.log(0.0));
		Debug.println("SQRT:", Math.pow(25.0, 0.5));
	}
	/**
	 * Contract between the slider and its handler: the slider reports raw positions and parsed
	 * text, and the handler decides whether they change the value and keeps slider and text in
	 * step.
	 */
	private static interface ValueTypeHandler {
		String getCurrentValueString();
		void updateValueFromTextfield(final double value);

		/**
		 * Type switches: a handler of the requested type returns itself with the new mapping,
		 * otherwise it returns a new handler built from its value limits.
		 */
		IntegerHandler getAsIntegerHandler(final IntegerValueHandler valueHandler);
		DoubleHandler getAsDoubleHandler(final DoubleScaleHandler valueHandler);

		boolean isNotCurrentSliderValue(final double value);
		boolean isNotCurrentActualValue(final double value);
		void updateValueFromSlider(final double value);
		void increaseValueFX();
		void decreaseValueFX();
	}

	/**
	 * Maps between an int value and a slider position, given the slider's limits.
	 */
	private static interface IntegerValueHandler {
		double getSliderPosition(final int actualValue, final int minimum, final int maximum);
		int getValueFromSlider(final double sliderPosition, final int minimum, final int maximum);
	}

	/**
	 * Maps between a double value and a slider position, given the slider's limits; the two
	 * methods are meant to undo each other.
	 */
	private static interface DoubleScaleHandler {
		double getSliderPositionFromValue(final double actualValue, final double minimum, final double maximum);
		double getValueFromSlider(final double sliderPosition, final double minimum, final double maximum);
	}
}
