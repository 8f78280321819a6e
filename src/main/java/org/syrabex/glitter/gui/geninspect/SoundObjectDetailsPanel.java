/*
 * Shows and edits the label and script variable name of one selected sound sample, with a Test
 * button that plays it and reports the outcome. setSelectedSoundFX moves one listener from the old
 * sound to the new one and loads its values. Edits made here are written back with this panel
 * passed as the source, and the listener skips notifications carrying that source, so only changes
 * made elsewhere rewrite the fields. Deleting the current sound clears the panel.
 */
package org.syrabex.glitter.gui.geninspect;

import javafx.application.Platform;

import onion.fx.FXElement;
import onion.fx.FXLabel;
import onion.fx.FXLineBox;
import onion.fx.FXTextfield;

import org.syrabex.glitter.gui.controls.RestrictedTextField;
import org.syrabex.glitter.project.GlitterSoundNode;
import org.syrabex.glitter.walnut.project.base.PGSoundData;
import org.syrabex.glitter.walnut.project.base.PGSoundListener;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class SoundObjectDetailsPanel implements InspectorPanelI
{
	private final FXTextfield soundNameTextfield_;
	private PGSoundData currentSoundMaybeNull_ = null;
	private final FXLineBox mainLayout_;
	private final RestrictedTextField soundVariableTextField_;
	private final PGSoundListener meAsSoundListener_;
	/**
	 * Holds the result of the last Test press; it is blanked whenever another sound is selected.
	 */
	private FXLabel messageLabel_;

	public SoundObjectDetailsPanel(FXElement target)
	{
		FXLineBox mainLayout;
		mainLayout = mainLayout_ = target.createScrolling().getContents().setVBoxStandardInsets();
		mainLayout.newElement().setAsLabel("Sample Details").setAsGeneralSubHeading();
		mainLayout.newElement().setAsLabel("Label:").setAsGeneralSubHeading();
		soundNameTextfield_ = mainLayout.neverGrow().newElement().setTextfield(20).setTextChangedAction(this::nameChangedFX);
		mainLayout.newElement().setAsLabel("Variable:").setAsGeneralSubHeading();
		soundVariableTextField_ = new RestrictedTextField(
				"Variable name",
				"Sound variable name",
				"Variable must only contain letters or numbers, with no spaces, and the first character must not be a number",
				mainLayout.newElement(),
				new RestrictedTextField.RestrictedTarget()
				{
					@Override
					public void updateCurrentValue(String value)
					{
						// With no sound selected a valid entry is dropped. Passing the outer panel
						// as source lets soundVariableNameChanged recognise and skip its own echo.
						if (currentSoundMaybeNull_!=null)
							currentSoundMaybeNull_.setSoundVariableNameValueWithSource(value, SoundObjectDetailsPanel.this).commitWithSource(SoundObjectDetailsPanel.this);
					}
					@Override
					public boolean isValueValid(String query)
					{
						// Empty or whitespace-only names are rejected, as is anything that is not
						// alphanumeric or starts with a digit.
						if (query.trim().length()>0 && StringUtils.isAlphaNumericOnly(query) && !Character.isDigit(query.charAt(0)))
							return true;
						return false;
					}
					@Override
					public String getCurrentValue()
					{
						return (currentSoundMaybeNull_==null ? "" : currentSoundMaybeNull_.getSoundVariableNameValue());
					}
				}
				).setWarningMessage("Currently refactoring not implemented so script references will not change");
		mainLayout.newElement().setAsButton("Test",this::doTestSampleFX);
		messageLabel_ = mainLayout.newElement().setAsLabel("");
		meAsSoundListener_ = new PGSoundListener()
		{
			@Override
			public ListenerOption pGSoundCommitPerformed(PGSoundData baseData,Object sourceMaybeNull)
			{
				return ListenerOption.IS_KEEP;
			}
			@Override
			public ListenerOption pGSoundSingleRefLost(PGSoundData baseData,Object ref)
			{
				return ListenerOption.IS_KEEP;
			}
			@Override
			public void pGSoundDeleted(PGSoundData baseData,Object source)
			{
				if (baseData==currentSoundMaybeNull_)
				{
					// doClearDataFX changes controls, so it is queued onto the JavaFX application
					// thread with runLater instead of running inside the callback.
					Platform.runLater(()->{doClearDataFX();});
				}
			}
			@Override
			public void soundNameChanged(PGSoundData baseData,String newValue,Object sourceMaybeNull)
			{
				// Only update GUI if the calling source is not the GUI
				// If updated from GUI, have already set the GUI accordingly
				// If set elsewhere then needs updating
				if (baseData==currentSoundMaybeNull_ && sourceMaybeNull!=SoundObjectDetailsPanel.this)
				{
					soundNameTextfield_.setText(newValue,false);
				}
			}
			@Override
			public void soundVariableNameChanged(PGSoundData baseData,String newValue,Object sourceMaybeNull)
			{
				if (baseData==currentSoundMaybeNull_ && sourceMaybeNull!=SoundObjectDetailsPanel.this)
				{
					soundVariableTextField_.setCurrentValueFX(newValue);
				}
			}
		};
	}

	@Override
	public void doClearFX()
	{
		doClearDataFX();
	}
	private final void doClearDataFX()
	{
		// Once this is null, the listener callbacks no longer match any sound and leave the fields
		// alone.
		currentSoundMaybeNull_=null;
		soundNameTextfield_.setText("", false);
		soundVariableTextField_.setCurrentValueFX("");
	}

	private final void nameChangedFX()
	{
		// Blank text after trimming is ignored, so the sound keeps its last non-empty label while
		// the field is cleared and retyped.
		String newName = soundNameTextfield_.getText().trim();
		if (newName.length() > 0 && currentSoundMaybeNull_!=null)
		{
			currentSoundMaybeNull_.setSoundNameValueWithSource(newName,this).commitWithSource(this);
		}
	}

	public void setSelectedSoundFX(PGSoundData sound)
	{
		// Reselecting the same sound returns early, so the listener is not added to it a second
		// time.
		if (currentSoundMaybeNull_==sound)
			return;
		if (currentSoundMaybeNull_!=null)
		{
			currentSoundMaybeNull_.removeListener(meAsSoundListener_);
		}
		currentSoundMaybeNull_=sound;
		// The sound must be non-null from here on, as its values are read directly.
		soundNameTextfield_.setText(sound.getSoundNameValue(), false);
		soundVariableTextField_.updateValueFX(sound.getSoundVariableNameValue());
		sound.addListener(meAsSoundListener_,true);
		messageLabel_.setText("");
		// An inactive sound is still shown, but the whole layout is disabled so it cannot be
		// edited or tested.
		mainLayout_.setDisableFX(!sound.isActive());
	}

	private void doTestSampleFX()
	{
		if (currentSoundMaybeNull_!=null)
		{
			GlitterSoundNode peer = currentSoundMaybeNull_.getRelatedSoundNodePeer();
			// testPlay returns null on success and otherwise an error text, which is shown after
			// an "Error:" prefix.
			String message = peer.getSound().testPlay();
			if (message!=null)
				messageLabel_.setText("Error:"+message);
			else
				messageLabel_.setText("Played");
		}
	}
}
