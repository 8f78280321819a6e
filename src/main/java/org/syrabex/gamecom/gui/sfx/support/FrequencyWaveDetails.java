/*
 * Builds the frequency, waveform, bias, quantize and step size controls and keeps them in step
 * with one waveform record. setupFX pushes stored values into the controls under the inSetup_
 * guard. After that, each control's change handler writes its own field back and commits it at
 * once; the frequency goes to the user instead of the waveform data. The chosen waveform type
 * decides which of the other controls are enabled, so that state is refreshed both on load and on
 * a type change.
 */
package org.syrabex.gamecom.gui.sfx.support;

import javafx.util.StringConverter;

import onion.fx.FXLabeledSlider;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXSimpleDropdown;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.gui.sfx.FrequencyWaveUserI;
import org.syrabex.gamecom.walnut.base.GCWaveformData;

/**
 * The frequency and waveform controls of a track or of a modulator: frequency, waveform type,
 * bias, quantize levels and noise step size. Changes go to the user's current waveform data.
 */
public class FrequencyWaveDetails
{
	/**
	 * Boxed copies of the fixed option tables, filled element by element in the static block in
	 * the same order, so an index from getDeresIndex or getStepIndex picks the matching dropdown
	 * entry.
	 */
	private static final Integer[] QUANTIZE_OPTIONS = new Integer[SynthEditorConstants.FIXED_QUANTIZE_VALUES.length];
	private static final Double[] STEPSIZE_OPTIONS = new Double[SynthEditorConstants.FIXED_STEPSIZE_VALUES.length];
	static
	{
		for (int i = 0 ; i < QUANTIZE_OPTIONS.length ; i++)
		{
			QUANTIZE_OPTIONS[i] = SynthEditorConstants.FIXED_QUANTIZE_VALUES[i];
		}
		for (int i = 0 ; i < STEPSIZE_OPTIONS.length ; i++)
		{
			STEPSIZE_OPTIONS[i] = SynthEditorConstants.FIXED_STEPSIZE_VALUES[i];
		}
	}

	private final FrequencyWaveUserI user_;
	private final FXLabeledSlider.DoubleAccess frequency_;
	private final FXSimpleDropdown<WaveformBuilder> waveformType_;
	private final FXLabeledSlider.DoubleAccess bias_;
	private final FXSimpleDropdown<Integer> quantize_;
	private final FXSimpleDropdown<Double> stepSize_;
	/**
	 * Set while the controls are loaded from data, so their change events are not written back.
	 */
	private boolean inSetup_ = false;

	/**
	 * @param options Panel the controls are added to.
	 * @param isToneFrequency True for a track's own (audible) frequency, which gets the note
	 * library; false for a modulator's frequency.
	 * @param user Receives the frequency and supplies the waveform data.
	 */
	public FrequencyWaveDetails(
			final FXLinkedItemsPanel options,
			final boolean isToneFrequency,
			final FrequencyWaveUserI user)
	{
		user_ = user;

		// Tone and modulator frequencies use different ranges: 16 to 7500 with a default of 440
		// for a tone, and 0.1 to 1000 with a default of 20 for a modulator.
		if (isToneFrequency)
		{
			frequency_ = options.createElement("Frequency:").setAsLabeledSlider(16.0, 7500.0, 440.0, null)
					.setValuePrefColumnCount(SynthEditorConstants.PREF_COL_COUNT).setAsDoublePolynomial(3.0);
			// Only the tone slider gets a default values button, and the frequency library fills
			// its menu.
			SynthEditorConstants.createFrequencyLibrary(frequency_.createDefaultValuesButton(GameComConstants.BURGER_MENU_IMAGE_MARKER));
		}
		else
		{
			frequency_ = options.createElement("Frequency:").setAsLabeledSlider(0.1, 1000.0, 20.0, null)
					.setValuePrefColumnCount(SynthEditorConstants.PREF_COL_COUNT).setAsDoublePolynomial(3.0);
		}
		frequency_.setOnValueChanged(this::frequencyChangedFX);

		waveformType_ = options.createElement("Waveform:").<WaveformBuilder>setAsSimpleDropdown()
				.setTextConverter(new StringConverter<WaveformBuilder>()
				{
					@Override
					public String toString(WaveformBuilder b)
					{
						return (b == null) ? "" : b.getTypeName();
					}
					@Override
					public WaveformBuilder fromString(String s)
					{
						return WaveformBuilder.getRelatedBuilder(s);
					}
				})
				.setOptionValues(SynthEditorConstants.WAVEFORM_VALUES_FULL)
				.setOptionChangedAction(this::waveformTypeChangedFX);

		// Bias runs from 0 to 1 with 0.5 as the default, and each step moves it by 0.05, so the
		// full range is twenty steps.
		bias_ = options.createElement("Bias:").setAsLabeledSlider(0.0, 1.0, 0.5, null)
				.setValuePrefColumnCount(SynthEditorConstants.PREF_COL_COUNT).setAsDouble();
		bias_.setStepAdjustment(0.05);
		bias_.setOnValueChanged(this::biasChangedFX);

		quantize_ = options.createElement("Quantize:").<Integer>setAsSimpleDropdown()
				.setTextConverter(SynthEditorConstants.QUANTIZE_CONVERTER)
				.setOptionValues(QUANTIZE_OPTIONS)
				.setOptionChangedAction(this::quantizeChangedFX);

		stepSize_ = options.createElement("Step size:").<Double>setAsSimpleDropdown()
				.setOptionValues(STEPSIZE_OPTIONS)
				.setOptionChangedAction(this::stepSizeChangedFX);
	}

	/**
	 * Loads the controls from the given frequency and waveform data.
	 */
	public void setupFX(final double frequency, final GCWaveformData waveform)
	{
		// The flag is cleared in finally, so an exception while loading cannot leave every handler
		// muted for good.
		inSetup_ = true;
		try
		{
			frequency_.setValue(frequency);
			// One builder, looked up from the stored type name, drives both the dropdown selection
			// and the enabled state set at the end.
			final WaveformBuilder builder = WaveformBuilder.getRelatedBuilder(waveform.getTypeValue());
			waveformType_.setSelectedFX(builder, true);
			bias_.setValue(waveform.getBiasValue());
			quantize_.setSelectedIndex(SynthEditorConstants.getDeresIndex(waveform.getDeresValue()));
			stepSize_.setSelectedIndex(SynthEditorConstants.getStepIndex(waveform.getStepSizeValue()));
			updateEnabledFX(builder);
		}
		finally
		{
			inSetup_ = false;
		}
	}

	/**
	 * Disables each control that the builder reports it cannot use, for example bias when
	 * isCanBeBiased is false.
	 */
	private final void updateEnabledFX(final WaveformBuilder builder)
	{
		bias_.setDisable(!builder.isCanBeBiased());
		quantize_.setDisableFX(!builder.isCanBeQuantized());
		stepSize_.setDisableFX(!builder.isNeedStepSize());
	}

	private final void frequencyChangedFX(final double newValue)
	{
		if (!inSetup_)
		{
			user_.setNewFrequency(newValue);
		}
	}

	/**
	 * The selection and the current waveform are read before the guard is checked; a null
	 * selection or a missing waveform leaves the data untouched. The type is stored by name and
	 * committed, and then the enabled state follows the new builder.
	 */
	private final void waveformTypeChangedFX()
	{
		final WaveformBuilder builder = waveformType_.getSelected();
		final GCWaveformData waveform = user_.getCurrentWaveformOrNull();
		if (!inSetup_ && (builder != null) && (waveform != null))
		{
			waveform.setTypeValue(builder.getTypeName()).commit();
			updateEnabledFX(builder);
		}
	}

	/**
	 * Each slider move or selection becomes its own commit, because the field is set and committed
	 * in one step.
	 */
	private final void biasChangedFX(final double newValue)
	{
		final GCWaveformData waveform = user_.getCurrentWaveformOrNull();
		if (!inSetup_ && (waveform != null))
		{
			waveform.setBiasValue(newValue).commit();
		}
	}

	private final void quantizeChangedFX()
	{
		// A dropdown with nothing selected gives null, which is ignored rather than written.
		final Integer levels = quantize_.getSelected();
		final GCWaveformData waveform = user_.getCurrentWaveformOrNull();
		if (!inSetup_ && (levels != null) && (waveform != null))
		{
			waveform.setDeresValue(levels).commit();
		}
	}

	private final void stepSizeChangedFX()
	{
		final Double step = stepSize_.getSelected();
		final GCWaveformData waveform = user_.getCurrentWaveformOrNull();
		if (!inSetup_ && (step != null) && (waveform != null))
		{
			waveform.setStepSizeValue(step).commit();
		}
	}
}
