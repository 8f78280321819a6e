/*
 * Builds and drives the pitch-modulation editor for whichever track the TrackSourceI currently
 * supplies. The constructor lays out an options panel (advanced checkbox, frequency and waveform
 * details, swing slider) and an empty panel below it. Control changes are written straight into
 * the track's GCSynthPitchModulationData. updateDataFX pulls stored values back into the controls,
 * and checkPitchModAdvancedFX then creates, replaces or removes the PitchModulationAdvancedHandler
 * in the lower panel.
 */
package org.syrabex.gamecom.gui.sfx.support;

import javafx.scene.paint.Color;

import onion.fx.FXCheckBox;
import onion.fx.FXLabeledSlider;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;

import org.syrabex.gamecom.gui.sfx.FrequencyWaveUserI;
import org.syrabex.gamecom.walnut.base.GCSynthPitchModulationData;
import org.syrabex.gamecom.walnut.base.GCSynthTrackData;
import org.syrabex.gamecom.walnut.base.GCWaveformData;

public class PitchModulationBaseHandler
{
	/**
	 * Lower panel that holds only the advanced handler's controls; it is emptied whenever that
	 * handler is dropped or replaced.
	 */
	private final FXLineBox pitchModulationAdvancedLayout_;
	private final TrackSourceI trackSource_;
	/**
	 * Null whenever no advanced panel is shown; when set, it wraps the pitch-modulation object of
	 * the track it was built for, which checkPitchModAdvancedFX compares by identity.
	 */
	private PitchModulationAdvancedHandler currentPitchModAdvancedOrNull_;
	private final FXLabeledSlider.IntegerAccess pitchModulatorSwing_;
	private final FXCheckBox useAdvancedPitchModulatorCheckbox_;
	private final FrequencyWaveDetails pitchModulatorFrequencyWaveforHandler_;
	
	
	
	public PitchModulationBaseHandler(
			final FXLineBox layout,
			final TrackSourceI trackSource
			)
	{
		// Clear
		layout.removeAllChildrenFX();
	
		// Set
		trackSource_ = trackSource;
	
		// Links
		final FXLinkedItemsPanel options;
		options = layout.newElement().setAsVerticalLinkedItems();
		
		
		// Advanced?
		useAdvancedPitchModulatorCheckbox_ = options.createElement("Advanced options?").setAsCheckBox();
		useAdvancedPitchModulatorCheckbox_.setOnSelectionChanged(this::pitchModulatorAdvancedChangedFX);
		
		// Simple
		pitchModulatorFrequencyWaveforHandler_ = new FrequencyWaveDetails(
				options,
				false,
				new FrequencyWaveUserI()
				{
					@Override
					public void setNewFrequency(final double newFrequency)
					{
						// The track is fetched on every call rather than captured, so edits go to
						// whichever track is current; with no track the frequency change is
						// dropped and the waveform getter below returns null.
						final GCSynthTrackData track = trackSource.getTrackOrNull();
						if(track != null)
						{
							track.getPitchModulation().setBaseFrequencyValue(newFrequency);
						}
					}

					@Override
					public GCWaveformData getCurrentWaveformOrNull()
					{
						final GCSynthTrackData track = trackSource.getTrackOrNull();
						if(track != null)
						{
							return track.getPitchModulation().getWaveform();
						}
						return null;
					}
				});
		
		// Integer slider from 1 to 300, starting at 50, with exponential steps; each change is
		// written to the track's swing value and committed at once.
		pitchModulatorSwing_  = options.createElement("Pitch swing:").setAsLabeledSlider(1.0,   300.0, 50.0, null).setValuePrefColumnCount(4).setAsIntegerExponential()
				.setOnValueChanged(this::pitchModulatorSwingChangedFX);
		
		// Advanced panel
		pitchModulationAdvancedLayout_ = layout.newElement().setVBoxStandardInsets();		
	}
	
	private final void pitchModulatorSwingChangedFX(final int newValue)
	{
		final GCSynthTrackData track = trackSource_.getTrackOrNull();
		if(track != null)
		{
			final GCSynthPitchModulationData pm;
			pm = track.getPitchModulation();
			pm.setSwingValue(newValue).commit();
		}
	}
	
	private final void pitchModulatorAdvancedChangedFX()
	{
		final GCSynthTrackData track = trackSource_.getTrackOrNull();
		if(track != null)
		{
			final boolean isAdvanced = useAdvancedPitchModulatorCheckbox_.isSelected();
			final GCSynthPitchModulationData pm = track.getPitchModulation();
			// The handler itself is passed as the source for both the set and the commit, then the
			// lower panel is brought in line with the stored flag; with no track nothing is stored
			// and the checkbox stays as clicked.
			pm.setIsAdvancedValueWithSource(isAdvanced, getEventSource()).commitWithSource(getEventSource());
			checkPitchModAdvancedFX();
		}
	}
	
	/**
	 * Reconciles the lower panel with the model: no track tears down any handler, disengaging it
	 * before the panel is emptied. An advanced flag keeps the current handler only while it wraps
	 * the same pitch-modulation object, so switching to another track disengages the old one and
	 * builds a new one. A cleared flag empties the panel.
	 */
	private final void checkPitchModAdvancedFX()
	{
		final GCSynthTrackData track = trackSource_.getTrackOrNull();
		if(track == null)
		{
			if(currentPitchModAdvancedOrNull_ != null)
			{
				currentPitchModAdvancedOrNull_.disengageFX();
				pitchModulationAdvancedLayout_.removeAllChildrenFX();
				currentPitchModAdvancedOrNull_ = null;
			}
		}
		else
		{
			final GCSynthPitchModulationData pm = track.getPitchModulation();
			final boolean isAdvanced = pm.getIsAdvancedValue();
			if(isAdvanced == true)
			{
				if(currentPitchModAdvancedOrNull_ != null)
				{
					if(currentPitchModAdvancedOrNull_.isMatchingData(pm) == false)
					{
						// Replace
						currentPitchModAdvancedOrNull_.disengageFX();
						pitchModulationAdvancedLayout_.removeAllChildrenFX();
						currentPitchModAdvancedOrNull_ = new PitchModulationAdvancedHandler(
								pitchModulationAdvancedLayout_,
								pm,
								SynthEditorConstants.getTrackColourFX(track));
					}	
				}
				else
				{
					// Create new
					currentPitchModAdvancedOrNull_ = new PitchModulationAdvancedHandler(
							pitchModulationAdvancedLayout_,
							pm,
							SynthEditorConstants.getTrackColourFX(track));
				}
			}
			else
			{
				// Clear
				pitchModulationAdvancedLayout_.removeAllChildrenFX();
				currentPitchModAdvancedOrNull_ = null;
			}
		}
	}
	
	/**
	 * Forwards only to an advanced handler that is already shown; a newly built handler takes its
	 * colour from SynthEditorConstants.getTrackColourFX instead.
	 */
	public final void updateTrackColourFX(final Color trackColour)
	{
		if(currentPitchModAdvancedOrNull_ != null)
		{
			currentPitchModAdvancedOrNull_.updateTrackColourFX(trackColour);
		}
	}
	
	private final Object getEventSource()
	{
		return this;
	}
	
	/**
	 * Does nothing when no advanced handler is shown; the simple controls are left in place.
	 */
	public void disengageFX()
	{	
		if(currentPitchModAdvancedOrNull_ != null)
		{
			currentPitchModAdvancedOrNull_.disengageFX();
			pitchModulationAdvancedLayout_.removeAllChildrenFX();
			currentPitchModAdvancedOrNull_ = null;			
		}
	}
	
	public void updateDataFX()
	{
		final GCSynthTrackData track = trackSource_.getTrackOrNull();
		if(track != null)
		{
			final GCSynthPitchModulationData pm;
			pm = track.getPitchModulation();
			
			final GCWaveformData wf;
			wf = pm.getWaveform();

			pitchModulatorFrequencyWaveforHandler_.setupFX(
					pm.getBaseFrequencyValue(),
					wf);

			pitchModulatorSwing_.setValue(pm.getSwingValue());

			// checkPitchModAdvancedFX is called directly afterwards, so the advanced panel follows
			// the stored flag whatever the checkbox does with the false argument.
			useAdvancedPitchModulatorCheckbox_.setIsSelectedFX(pm.getIsAdvancedValue(), false);
			
			checkPitchModAdvancedFX();
		}
	}
}
