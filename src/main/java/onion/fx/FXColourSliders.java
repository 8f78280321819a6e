/*
 * Builds a grid of three labelled slider and text-field rows plus a dropdown choosing HSB or RGB,
 * all bound to a shared colour record through a reference. Each row delegates to a swappable
 * ValueHandler: checkTypeFX installs either the hue, saturation and brightness handlers or the
 * red, green and blue ones, then refreshes the controls. A slider or text edit fetches the
 * FXColourTracker from the reference, lets that row's handler update the tracker and the sibling
 * control, and writes the colour back. When the record reports a change, updateColourFX pushes the
 * tracker's values into all three rows. The handlers must be set before updateColourFX runs, so
 * the constructor calls checkTypeFX first.
 */
package onion.fx;

import javafx.scene.paint.Color;

import org.syrabex.onion.event.fx.records.ColourStoreListener;
import org.syrabex.onion.event.fx.records.ColourStoreRecord;
import org.syrabex.onion.event.fx.records.ColourStoreReference;

/**
 *
 * SLIDERS for colour
 *
 *
 */
public class FXColourSliders {
	public interface ColourSliderUser {
		void colourUpdatedFX(Color newColour);
	}

	/**
	 * Rows are parallel: row one uses the first slider, text field, label and handler, and
	 * likewise for rows two and three.
	 */
	private final FXSlider firstSlider_;
	private final FXSlider secondSlider_;
	private final FXSlider thirdSlider_;
	private final FXTextfield firstTextField_;
	private final FXTextfield secondTextField_;
	private final FXTextfield thirdTextField_;

	private final FXLabel firstLabel_;
	private final FXLabel secondLabel_;
	private final FXLabel thirdLabel_;
	/**
	 * These stay null until checkTypeFX installs one of the two handler sets.
	 */
	private ValueHandler firstHandler_;
	private ValueHandler secondHandler_;
	private ValueHandler thirdHandler_;
	/**
	 * Forwards change notifications from the colour record into a full refresh of the controls.
	 */
	private final ColourStoreListener meAsColourStoreListener_ = new ColourStoreListener() {
		@Override
		public void generalGroupChanged() {
			updateColourFX();
		}
	};
	private final ColourStoreReference colourReference_;
	private final FXSimpleDropdown<String> typeOptions_;

	/**
	 * Constructor.
	 */
	public FXColourSliders(final FXElement target, final ColourStoreRecord useThisColour) {
		// Registers the listener at the moment the reference is created.
		this.colourReference_ = useThisColour.createReference(meAsColourStoreListener_, true);
		final FXGridPaneLayout gp = target.setAsGridPaneLayout();
		gp.gridPos(0, 0);
		gp.gridWidth(3);
		int y = 0;
		final int widths = 3;
		/*
		 * Mode
		 */
		{
			y = 0;
			gp.gridWidth(1);
			gp.colNeverGrow().anchorLeft().insets(1.0);
			gp.gridPos(0, y);
			gp.anchorRight().newElement().setAsLabel("Space:");
			gp.gridPos(1, y);
			gp.gridWidth(2).anchorLeft();
			final FXSimpleDropdown<String> type = gp.newElement().setAsSimpleDropdown();
			// The option strings must match the "HSB" test in checkTypeFX; any other selection is
			// treated as RGB.
			typeOptions_ = type.setOptionValues(new String[] { "HSB", "RGB" })
					.setOptionChangedAction(this::checkTypeFX);
			typeOptions_.setSelectedIndex(0);
		}
		/*
		 * Sliders
		 */
		{
			y = 1;
			gp.gridWidth(1);
			gp.gridPos(0, y);
			// These initial texts are overwritten by setupHSBFX or setupRGBFX, for example "Sat"
			// becomes "Saturation".
			firstLabel_ = gp.newElement().setAsLabel("Hue");
			secondLabel_ = gp.increaseGridY().newElement().setAsLabel("Sat");
			thirdLabel_ = gp.increaseGridY().newElement().setAsLabel("Bright");
			gp.gridPos(1, y);
			// Only the middle column grows, so the sliders take any spare width.
			gp.colAlwaysGrow();
			// Every slider runs over 0..1; each handler maps that range to its own scale, such as
			// 0..360 for hue.
			firstSlider_ = gp.newElement().setAsHorizontalSlider(//
					0.0, 1.0, .5, this::firstChangedFX//
			);
			secondSlider_ = gp.increaseGridY().newElement().setAsHorizontalSlider(//
					0.0, 1.0, .5, this::secondChangedFX//
			);
			thirdSlider_ = gp.increaseGridY().newElement().setAsHorizontalSlider(//
					0.0, 1.0, .5, this::thirdChangedFX//
			);
			gp.gridPos(2, y).colNeverGrow();
			firstTextField_ = gp.newElement().setTextfield(3)
					.setTextChangedAction(this::firstTextFieldChangedFX);

			secondTextField_ = gp.increaseGridY().newElement().setTextfield(3)
					.setTextChangedAction(this::secondTextFieldChangedFX);
			thirdTextField_ = gp.increaseGridY().newElement().setTextfield(3)
					.setTextChangedAction(this::thirdTextFieldChangedFX);
		}
		{
			/*
			 * SHOW HEX COLOR
			 */

			gp.gridX(0);
			gp.increaseGridY();
			gp.anchorCenter();
			gp.getCurrentColumnConstraints().setAlignCenter();
			gp.fillNone();
			gp.gridWidth(1);
			gp.anchorRight().newElement().setAsLabel("Code:");
			gp.increaseGridX().anchorLeft().newElement().setTextfield(8);
		}

		// Installs the handlers before the refresh, because updateColourFX calls methods on them.
		checkTypeFX();
		updateColourFX();
	}

	/**
	 * After the handlers are swapped, the refresh makes the controls show the same colour in the
	 * new space.
	 */
	private final void checkTypeFX() {
		final String typeValue = typeOptions_.getSelected();
		if (typeValue.equals("HSB")) {
			setupHSBFX();
		} else {
			setupRGBFX();
		}
		updateColourFX();
	}

	private final void firstChangedFX(final double value) {
		doUpdateFromSlider(firstHandler_, value, firstTextField_);
	}

	private final void secondChangedFX(final double value) {
		doUpdateFromSlider(secondHandler_, value, secondTextField_);
	}

	private final void thirdChangedFX(final double value) {
		doUpdateFromSlider(thirdHandler_, value, thirdTextField_);
	}

	/**
	 * The handler changes the tracker in place and silently updates the slider, then the tracker
	 * is written back. If the text is rejected, the unchanged tracker is still written back.
	 */
	private final void doUpdateTextField(final ValueHandler selectedHandler, final FXTextfield textField,
			final FXSlider relatedSlider) {
		final String value = textField.getText();
		final FXColourTracker colour = colourReference_.getColour();
		selectedHandler.textValueChangedFX(colour, value, relatedSlider);
		colourReference_.setColour(colour);
	}

	/**
	 * Same round trip as doUpdateTextField, but starting from the slider and updating the row's
	 * text field.
	 */
	private final void doUpdateFromSlider(final ValueHandler selectedHandler, final double value,
			final FXTextfield relatedTextField) {
		final FXColourTracker colour = colourReference_.getColour();
		selectedHandler.sliderValueChangedFX(colour, value, relatedTextField);
		colourReference_.setColour(colour);
	}

	private final void firstTextFieldChangedFX() {
		doUpdateTextField(firstHandler_, firstTextField_, firstSlider_);
	}

	private final void secondTextFieldChangedFX() {
		doUpdateTextField(secondHandler_, secondTextField_, secondSlider_);
	}

	private final void thirdTextFieldChangedFX() {
		doUpdateTextField(thirdHandler_, thirdTextField_, thirdSlider_);
	}

	private final void setupHSBFX() {
		firstLabel_.setTextFX("Hue");
		secondLabel_.setTextFX("Saturation");
		thirdLabel_.setTextFX("Brightness");
		this.firstHandler_ = HUE_HANDLER;
		this.secondHandler_ = SATURATION_HANDLER;
		this.thirdHandler_ = BRIGHTNESS_HANDLER;
	}

	private final void setupRGBFX() {
		firstLabel_.setTextFX("Red");
		secondLabel_.setTextFX("Green");
		thirdLabel_.setTextFX("Blue");
		this.firstHandler_ = RED_HANDLER;
		this.secondHandler_ = GREEN_HANDLER;
		this.thirdHandler_ = BLUE_HANDLER;
	}

	/**
	 * A handler converts in three directions: from the tracker to both controls, from text to the
	 * tracker and slider, and from the slider to the tracker and text. Sliders are always set
	 * through setValueNoEventFX.
	 */
	private static interface ValueHandler {
		void newValueFX(FXColourTracker tracker, FXSlider theSlider, FXTextfield theTextField);

		void textValueChangedFX(FXColourTracker tracker, String newValue, FXSlider theSlider);

		void sliderValueChangedFX(FXColourTracker tracker, double value, FXTextfield theTextField);
	}

	/**
	 * Base class to updating numbers between 0 and 100
	 */
	private static abstract class Abstract0To100Handler implements ValueHandler {
		public abstract double getValue(final FXColourTracker tracker);

		public abstract Color updateColourFromValueFX(final FXColourTracker tracker, final double value);

		@Override
		public final void newValueFX(final FXColourTracker tracker, final FXSlider theSlider,
				final FXTextfield theTextField) {
			final double value = getValue(tracker);
			theSlider.setValueNoEventFX(value);
			theTextField.setText((int) (value * 100), false);
		}

		private final void updateValueFX(final FXColourTracker tracker, final double value) {
			updateColourFromValueFX(tracker, value);
		}

		@Override
		public final void sliderValueChangedFX(final FXColourTracker tracker, final double value,
				final FXTextfield theTextField) {
			updateValueFX(tracker, value);
			theTextField.setText((int) (value * 100.0), false);
		}

		@Override
		public final void textValueChangedFX(final FXColourTracker tracker, final String newValue,
				final FXSlider theSlider) {
			try {
				final double tmp = Double.parseDouble(newValue);
				// Both bounds are inclusive; text such as "150" or "-1" is ignored, as is anything
				// that is not a number.
				if (tmp >= 0 && tmp <= 100.0) {
					final double value = tmp / 100.0;
					updateValueFX(tracker, tmp / 100.0);
					theSlider.setValueNoEventFX(value);
				}
			} catch (final NumberFormatException nfe) {
			}
		}
	}

	/**
	 * Reads the tracker once and refreshes all three rows from it through the current handlers.
	 */
	private final void updateColourFX() {
		final FXColourTracker c = colourReference_.getColour();
		firstHandler_.newValueFX(c, firstSlider_, firstTextField_);
		secondHandler_.newValueFX(c, secondSlider_, secondTextField_);
		thirdHandler_.newValueFX(c, thirdSlider_, thirdTextField_);
	}

	/**
	 * Moves only the third slider, leaving its text field and the colour unchanged; in RGB mode
	 * that slider is blue, not brightness.
	 */
	public void setBrightnessFX(final double newValue) {
		thirdSlider_.setValueNoEventFX(newValue);
	}

	public void setHueFX(final double newValue) {
		firstSlider_.setValueNoEventFX(newValue);
	}

	public void setSatFX(final double newValue) {
		secondSlider_.setValueNoEventFX(newValue);
	}

	/**
	 * Hue is kept in degrees on the tracker but as a fraction on the slider; for example, slider
	 * 0.25 sets hue 90 and the text shows 90, and text "180" puts the slider at 0.5.
	 */
	private static final ValueHandler HUE_HANDLER = new ValueHandler() {
		@Override
		public void newValueFX(final FXColourTracker tracker, final FXSlider theSlider,
				final FXTextfield theTextField) {
			final double hue = tracker.getHue();
			theSlider.setValueNoEventFX(hue / 360.0);
			theTextField.setText((int) hue, false);
		}

		@Override
		public void sliderValueChangedFX(final FXColourTracker tracker, final double value,
				final FXTextfield theTextField) {
			updateHueFX(tracker, value * 360.0);
			theTextField.setText((int) (value * 360.0), false);
		}

		private final void updateHueFX(final FXColourTracker tracker, final double value) {
			tracker.updateHue(value);
		}

		@Override
		public void textValueChangedFX(final FXColourTracker tracker, final String newValue,
				final FXSlider theSlider) {
			try {
				final double value = Double.parseDouble(newValue);
				if (value >= 0 && value <= 360) {
					updateHueFX(tracker, value);
					theSlider.setValueNoEventFX(value / 360.0);
				}
			} catch (final NumberFormatException nfe) {
			}
		}
	};

	/**
	 * Default Saturation Modifier
	 */
	private static final ValueHandler SATURATION_HANDLER = new Abstract0To100Handler() {
		@Override
		public double getValue(final FXColourTracker tracker) {
			return tracker.getSaturation();
		}

		@Override
		public Color updateColourFromValueFX(final FXColourTracker tracker, final double value) {
			return tracker.updateSaturation(value);
		}
	};
	/**
	 * Default Brightness Modifier
	 */
	private static final ValueHandler BRIGHTNESS_HANDLER = new Abstract0To100Handler() {
		@Override
		public double getValue(final FXColourTracker tracker) {
			return tracker.getBrightness();
		}

		@Override
		public Color updateColourFromValueFX(final FXColourTracker tracker, final double value) {
			return tracker.updateBrightness(value);
		}
	};

	/**
	 * RGB channels use the 0..100 scale rather than 0..255, so full red shows as 100.
	 */
	private static final ValueHandler RED_HANDLER = new Abstract0To100Handler() {
		@Override
		public double getValue(final FXColourTracker tracker) {
			return tracker.getRed();
		}

		@Override
		public Color updateColourFromValueFX(final FXColourTracker tracker, final double value) {
			return tracker.updateRed(value);
		}
	};
	private static final ValueHandler GREEN_HANDLER = new Abstract0To100Handler() {
		@Override
		public double getValue(final FXColourTracker tracker) {
			return tracker.getGreen();
		}

		@Override
		public Color updateColourFromValueFX(final FXColourTracker tracker, final double value) {
			return tracker.updateGreen(value);
		}
	};
	private static final ValueHandler BLUE_HANDLER = new Abstract0To100Handler() {
		@Override
		public double getValue(final FXColourTracker tracker) {
			return tracker.getBlue();
		}

		@Override
		public Color updateColourFromValueFX(final FXColourTracker tracker, final double value) {
			return tracker.updateBlue(value);
		}
	};
}
