/*
 * Shows two envelope editors for one pitch modulation record: the influence editor edits its shape
 * envelope and the pitch editor edits its pitch envelope, and both are tinted with the track
 * colour. Each editor is filled from its envelope before it gets a listener, and that listener
 * then copies the editor's points back into the matching envelope on every update. isMatchingData
 * lets the owner find the handler for a record, and disengageFX removes both listeners when the
 * handler is dropped.
 */
package org.syrabex.gamecom.gui.sfx.support;

import javafx.scene.paint.Color;

import onion.fx.FXLineBox;

import org.syrabex.gamecom.gui.sfx.EnvelopeEditor;
import org.syrabex.gamecom.listeners.EnvelopeEditorEventSource;
import org.syrabex.gamecom.listeners.EnvelopeEditorListener;
import org.syrabex.gamecom.walnut.base.GCSynthPitchModulationData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class PitchModulationAdvancedHandler
{
	private EnvelopeEditor influenceEnvelopeEditor_;
	private EnvelopeEditor pitchEnvelopeEditor_;
	private final GCSynthPitchModulationData data_;
	private final EnvelopeEditorListener meAsInfluenceEnvelopeListener_;
	private final EnvelopeEditorListener meAsPitchEnvelopeListener_;
	
	public PitchModulationAdvancedHandler(
			final FXLineBox layout,
			final GCSynthPitchModulationData data,
			final Color trackColor)
	{
		// Data
		data_ = data;
	
		// Layout controls
		layout.newElement().setAsLabel("Influence Envelope");
		influenceEnvelopeEditor_ = new EnvelopeEditor(layout.newElement(), 0, 0);
		
		layout.newElement().setAsLabel("Pitch adjust");
		pitchEnvelopeEditor_ = new EnvelopeEditor(layout.newElement(), 0.5, 0.5);
		
		// Colour
		influenceEnvelopeEditor_.setBackgroundColourAdjustLineFX(trackColor);
		pitchEnvelopeEditor_.setBackgroundColourAdjustLineFX(trackColor);
		
		// Listeners for updating
		meAsInfluenceEnvelopeListener_ = new EnvelopeEditorListener()
		{
			@Override
			public ListenerOption pointsUpdatedFX(
					final EnvelopeEditorEventSource src)
			{
				updateInfluencePointsFX();
				// IS_KEEP keeps the listener registered after each event, so every later edit is
				// copied too.
				return ListenerOption.IS_KEEP;
			}
		};
		
		meAsPitchEnvelopeListener_ = new EnvelopeEditorListener()
		{
			@Override
			public ListenerOption pointsUpdatedFX(
					final EnvelopeEditorEventSource src)
			{
				updatePitchPointsFX();
				return ListenerOption.IS_KEEP;
			}
		};
		
		// Initialize data
		SynthEditorConstants.doUpdateEditorFX(data.getShapeEnvelope(), influenceEnvelopeEditor_);
		// The editors are filled before the listeners are added, so any point events fired while
		// filling reach no listener and nothing is written back.
		SynthEditorConstants.doUpdateEditorFX(data.getPitchEnvelope(), pitchEnvelopeEditor_);
		
		influenceEnvelopeEditor_.getListeners().addListener(meAsInfluenceEnvelopeListener_, true);
		pitchEnvelopeEditor_.getListeners().addListener(meAsPitchEnvelopeListener_, true);
	}
	
	private final void updateInfluencePointsFX()
	{
		SynthEditorConstants.doUpdatePointsFX(data_.getShapeEnvelope(), influenceEnvelopeEditor_);
	}

	private final void updatePitchPointsFX()
	{
		SynthEditorConstants.doUpdatePointsFX(data_.getPitchEnvelope(), pitchEnvelopeEditor_);
	}
	
	public void updateTrackColourFX(final Color trackColour)
	{
		influenceEnvelopeEditor_.setBackgroundColourAdjustLineFX(trackColour);
		pitchEnvelopeEditor_.setBackgroundColourAdjustLineFX(trackColour);
	}
	
	public boolean isMatchingData(
			final GCSynthPitchModulationData test)
	{
		// The test is by reference, so an equal but distinct record object does not match.
		if(data_ == test)
		{
			return true;
		}
		return false;
	}
	
	public void disengageFX()
	{
		// The same listener objects added in the constructor are removed, which is why they are
		// kept in fields.
		influenceEnvelopeEditor_.getListeners().removeListener(meAsInfluenceEnvelopeListener_);
		pitchEnvelopeEditor_.getListeners().removeListener(meAsPitchEnvelopeListener_);
	}
}
