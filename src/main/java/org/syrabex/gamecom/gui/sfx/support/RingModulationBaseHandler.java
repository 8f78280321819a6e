/*
 * Builds and drives the ring-modulation editor for the track the TrackSourceI currently supplies,
 * in the same way as the pitch-modulation handler but without a swing slider. Control changes go
 * straight into the track's GCSynthRingModulationData. updateDataFX pulls stored values back into
 * the checkbox and the frequency and waveform controls. checkRingModAdvancedFX then creates,
 * replaces or removes a RingModulationAdvancedHandler in the panel beside the options.
 */
package org.syrabex.gamecom.gui.sfx.support;

import javafx.scene.paint.Color;

import onion.fx.FXCheckBox;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;

import org.syrabex.gamecom.gui.sfx.FrequencyWaveUserI;
import org.syrabex.gamecom.walnut.base.GCSynthRingModulationData;
import org.syrabex.gamecom.walnut.base.GCSynthTrackData;
import org.syrabex.gamecom.walnut.base.GCWaveformData;
import org.syrabex.solar.general.Debug;

public class RingModulationBaseHandler
{
	/**
	 * Null when no advanced panel is shown; otherwise tied by identity to one track's
	 * ring-modulation object.
	 */
	private RingModulationAdvancedHandler currentRMAdvancedOrNull_;
	private final FXLineBox ringModulationAdvancedLayout_;
	private final FrequencyWaveDetails ringModulatorFrequencyWaveforHandler_;
	private final FXCheckBox useAdvancedRingModulatorCheckbox_;
	private final TrackSourceI trackSource_;
	
	
	public RingModulationBaseHandler(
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
		
		// Advanced checkbox
		useAdvancedRingModulatorCheckbox_ = options.createElement("Advanced options?").setAsCheckBox();
		useAdvancedRingModulatorCheckbox_.setOnSelectionChanged(this::ringModulatorAdvancedChangedFX);
		
		// Advanced panel
		ringModulationAdvancedLayout_ = layout.newElement().setVBoxStandardInsets();		
		
		// Simple
		ringModulatorFrequencyWaveforHandler_ = new FrequencyWaveDetails(
				options,
				false,
				new FrequencyWaveUserI()
				{
					@Override
					public void setNewFrequency(final double newFrequency)
					{
						// Looked up on each call so the frequency goes to the current track; with
						// no track the new frequency is dropped and getCurrentWaveformOrNull
						// returns null.
						final GCSynthTrackData track = trackSource.getTrackOrNull();
						if(track != null)
						{
							track.getRingModulation().setBaseFrequencyValue(newFrequency);
						}
					}

					@Override
					public GCWaveformData getCurrentWaveformOrNull()
					{
						final GCSynthTrackData track = trackSource.getTrackOrNull();
						if(track != null)
						{
							return track.getRingModulation().getWaveform();
						}
						return null;
					}
				});
	}
	
	public final void updateTrackColourFX(final Color trackColour)
	{
		if(currentRMAdvancedOrNull_ != null)
		{
			currentRMAdvancedOrNull_.updateTrackColourFX(trackColour);
		}
	}
	
	private final void ringModulatorAdvancedChangedFX()
	{
		final GCSynthTrackData track = trackSource_.getTrackOrNull();
		if(track != null)
		{
			final boolean isAdvanced = useAdvancedRingModulatorCheckbox_.isSelected();
			final GCSynthRingModulationData rm = track.getRingModulation();
			// The handler is passed as source for the set and the no-lock commit, and the panel is
			// then brought in line with the stored flag; with no track nothing is stored.
			rm.setIsAdvancedValueWithSource(isAdvanced, getEventSource()).commitNoLockWithSource(getEventSource());
			
			Debug.println("DOING SET IS ADVANCED:", isAdvanced);
			checkRingModAdvancedFX();
		}
	}
	
	/**
	 * A missing track tears down the handler after detaching its listeners. An advanced flag keeps
	 * the handler only while isMatchingData confirms the same object, and otherwise rebuilds it
	 * with the track's colour. A cleared flag empties the panel.
	 */
	private final void checkRingModAdvancedFX()
	{
		final GCSynthTrackData track = trackSource_.getTrackOrNull();
		if(track == null)
		{
			if(currentRMAdvancedOrNull_ != null)
			{
				currentRMAdvancedOrNull_.disengageFX();
				ringModulationAdvancedLayout_.removeAllChildrenFX();
				currentRMAdvancedOrNull_ = null;
			}
		}
		else
		{
			final GCSynthRingModulationData rm = track.getRingModulation();
			final boolean isAdvanced = rm.getIsAdvancedValue();
			if(isAdvanced == true)
			{
				if(currentRMAdvancedOrNull_ != null)
				{
					if(currentRMAdvancedOrNull_.isMatchingData(rm) == false)
					{
						// Recreate
						currentRMAdvancedOrNull_.disengageFX();
						ringModulationAdvancedLayout_.removeAllChildrenFX();
						currentRMAdvancedOrNull_ = new RingModulationAdvancedHandler(
								ringModulationAdvancedLayout_,
								rm,
								SynthEditorConstants.getTrackColourFX(track));
					}
				}
				else
				{
					currentRMAdvancedOrNull_ = new RingModulationAdvancedHandler(
							ringModulationAdvancedLayout_,
							rm,
							SynthEditorConstants.getTrackColourFX(track));
				}
			}
			else
			{
				// Clear
				currentRMAdvancedOrNull_ = null;
				ringModulationAdvancedLayout_.removeAllChildrenFX();
			}
		}
	}
	
	private final Object getEventSource()
	{
		return this;
	}
	
	/**
	 * No-op when no advanced handler is shown; the checkbox and frequency controls remain.
	 */
	public void disengageFX()
	{
		if(currentRMAdvancedOrNull_ != null)
		{
			currentRMAdvancedOrNull_.disengageFX();
			ringModulationAdvancedLayout_.removeAllChildrenFX();
			currentRMAdvancedOrNull_ = null;
		}
	}
	
	public void updateDataFX()
	{
		final GCSynthTrackData track = trackSource_.getTrackOrNull();
		if(track != null)
		{
			final GCSynthRingModulationData rm = track.getRingModulation();
			GCWaveformData wf = rm.getWaveform();
			// The checkbox is set before the frequency controls are filled, and
			// checkRingModAdvancedFX is called directly afterwards so the panel follows the stored
			// flag.
			useAdvancedRingModulatorCheckbox_.setIsSelectedFX(rm.getIsAdvancedValue(), false);
			ringModulatorFrequencyWaveforHandler_.setupFX(rm.getBaseFrequencyValue(), wf);
			
			checkRingModAdvancedFX();
		}
	}
}
