/*
 * Builds and drives the editing form for one synth track: a top row with label, colour picker and
 * delete/restore button, and a main area with base envelopes and frequency, ring modulation, pitch
 * modulation and variable bias sections. setCurrentTrackFX binds the form to a GCSynthTrackData,
 * registers a track listener and fills every widget from the track. User edits come back through
 * the callbacks, which write the value into the track with this editor as the event source and
 * commit it. The field trackOrNull_ is shared by all of these paths, and each user callback does
 * nothing while it is null. The modulation handlers and the variable bias editor are created only
 * while their feature is in use and are torn down when it is switched off. disengageFX releases
 * the track and the handlers once editing ends.
 */
package org.syrabex.gamecom.gui.sfx;

import javafx.scene.paint.Color;

import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXCheckBox;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXPaintPot;
import onion.fx.FXTextfield;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.gui.sfx.support.FrequencyWaveDetails;
import org.syrabex.gamecom.gui.sfx.support.PitchModulationBaseHandler;
import org.syrabex.gamecom.gui.sfx.support.RingModulationBaseHandler;
import org.syrabex.gamecom.gui.sfx.support.SynthEditorConstants;
import org.syrabex.gamecom.gui.sfx.support.TrackSourceI;
import org.syrabex.gamecom.listeners.EnvelopeEditorEventSource;
import org.syrabex.gamecom.listeners.EnvelopeEditorListener;
import org.syrabex.gamecom.walnut.base.GCSynthPitchModulationData;
import org.syrabex.gamecom.walnut.base.GCSynthRingModulationData;
import org.syrabex.gamecom.walnut.base.GCSynthTrackData;
import org.syrabex.gamecom.walnut.base.GCSynthTrackListener;
import org.syrabex.gamecom.walnut.base.GCVariableBiasData;
import org.syrabex.gamecom.walnut.base.GCWaveformData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Editor for a single SFX setup track
 */
public final class TrackEditor
{
    /**
     * Sends points changed in the volume envelope editor to updateVolumePointsFX. It is registered
     * once in the constructor and never removed.
     */
    private final EnvelopeEditorListener meAsVolumeEnvelopeListener_;
    private final EnvelopeEditorListener meAsPitchEnvelopeListener_;
    /**
     * Holds the user's ring modulation choice, which ringModulatorEnabledChangedFX reads.
     * checkRingModInUseFX sets it from the track when asked to sync.
     */
    private final FXCheckBox ringEnabledCheckbox_;
    private final FXCheckBox pitchModulatorEnabledCheckbox_;
    
    // Editors
    private final EnvelopeEditor volumeEnvelopeEditor_;
    private final EnvelopeEditor pitchEnvelopeEditor_;

    // Track data if selected.
    private GCSynthTrackData trackOrNull_;
    
    // listener for changes on the currently selected track.
    private final GCSynthTrackListener meAsTrackListener_;
    
    // L&F overall
    private final FXLineBox mainLayout_;
    private final FXTextfield labelTextfield_;
    private final FXPaintPot trackColorPicker_;
    /**
     * Is told about label and colour edits through trackLabelChangedFX.
     */
    private final SynthEditor parent_;
    /**
     * Shows the base frequency and waveform, and writes frequency changes into the current track
     * through the anonymous callback set up in the constructor.
     */
    private final FrequencyWaveDetails mainFrequencyWaveHandler_;
    
    // Handler for the panel with ring modulation options - null if none configured.
    private RingModulationBaseHandler currentRingModulatorOrNull_;
    
    // Handler for the panel with pitch modulation options - null if none configured.
    private PitchModulationBaseHandler currentPitchModulatorOrNull_;
    /**
     * Its selection is written into the track's variable bias in-use value by
     * variableBiasEnabledChangedFX.
     */
    private final FXCheckBox variableBiasEnabledCheckbox_;
    /**
     * Holds the variable bias envelope editor while it exists. It is emptied when the bias is
     * switched off.
     */
    private final FXLineBox variableBiasOptionsLayout_;
    
    // Editor for the variable bias envelope - null if disabled
    private EnvelopeEditor variableBiasShapeEnvelopeEditorOrNull_;
    /**
     * Is kept as a field because it must be added to each newly created bias editor and removed
     * from it before that editor is dropped.
     */
    private final EnvelopeEditorListener meAsVariableBiasEnvelopeListener_;
    /**
     * Is passed to each new RingModulationBaseHandler, and all its children are removed when that
     * handler is torn down.
     */
    private FXLineBox ringModulatorLayout_;
    private FXLineBox pitchModulatorLayout_;
    /**
     * Gives the modulation handlers the value of trackOrNull_ at the time of each call rather than
     * a fixed track. A handler created for one track therefore keeps working after
     * setCurrentTrackFX switches tracks.
     */
    private final TrackSourceI meAsTrackSource_;
    /**
     * Its graphic flips between the delete and undo markers in updateDeleteOrRestoreStateFX. It
     * sits in the top row rather than in mainLayout_, so it stays usable while the main area is
     * disabled.
     */
    private FXButton deleteRestoreButton_;
    
    /**
     * constructor
     * @param target
     * @param parent
     */
    public TrackEditor(
        final FXElement target,
        final SynthEditor parent)
    {  
        this.currentRingModulatorOrNull_ = null;
        this.currentPitchModulatorOrNull_ = null;
        this.parent_ = parent;
        
        final int prefColCount = 4;
        // Is the heading level passed for the three modulation and bias section titles.
        final int sectionHeadingNumber = 2;
        
        // Turns the target into a border layout. The north element holds the name row and the
        // centre holds mainLayout_.
        final FXBorderPane metaLayout = target.setBorderLayout();

        // Set up the L&F and elements.
        // First; the 'label'
        final FXLineBox nameLayout = 
            metaLayout.createNorthElement().setHBoxStandardInsets().alignCenterLeft();
        
        nameLayout.neverGrow().newElement().setAsLabel("Label:");
        // Each text change calls labelTextChangedFX, which writes the label into the track.
        this.labelTextfield_ =
            nameLayout.alwaysGrow().newElement().setTextfield(10).setTextChangedAction(this::labelTextChangedFX);
        // Starts red, the same colour used as the default when decoding track colours. User
        // changes call trackColourChangedFX.
        this.trackColorPicker_ =
            nameLayout.neverGrow().newElement().setAsPaintPot(Color.RED).setIsUserPopupChangeable(true).setValueChangeWatcher(this::trackColourChangedFX);
        
        // Button to delete or undelete the track.
        this.deleteRestoreButton_ =
            nameLayout.neverGrow().newElement().setAsButton(GameComConstants.CORNER_DELETE_IMAGE_MARKER, this::activeStateChangedFX);
        
        // Main layout.
        final FXLineBox mainLayout = 
            mainLayout_ = metaLayout.createCenterElement().setVBox();
        
        // Base layout.
        final FXLineBox baseLayout = 
            mainLayout.newElement().createBordered().setVBoxStandardInsets();
        baseLayout.newElement().setAsLabel("Base Design").setAsHeading(2);
        baseLayout.newElement().setAsLabel("Envelope");
        // The volume and pitch editors differ only in the two numeric constructor arguments.
        this.volumeEnvelopeEditor_ = 
            new EnvelopeEditor(baseLayout.newElement(), 0, 0);
        baseLayout.newElement().setAsLabel("Frequency adjust");
        this.pitchEnvelopeEditor_ =
            new EnvelopeEditor(baseLayout.newElement(),0.5,0.5);
        final FXLinkedItemsPanel options = baseLayout.newElement().setAsVerticalLinkedItems();
        
        // The anonymous user writes new frequencies to the current track and reports its waveform,
        // or null with no track bound. Both calls are guarded because the handler exists before
        // any track is set.
        this.mainFrequencyWaveHandler_ =
            new FrequencyWaveDetails(options, true, new FrequencyWaveUserI()
            {
                @Override
                public void setNewFrequency(final double newFrequency)
                {
                    if (TrackEditor.this.trackOrNull_ != null)
                    {
                        TrackEditor.this.trackOrNull_.setBaseFrequencyValue(newFrequency);
                    }
                }

                @Override
                public GCWaveformData getCurrentWaveformOrNull()
                {
                    if (TrackEditor.this.trackOrNull_ != null)
                    {
                        return TrackEditor.this.trackOrNull_.getWaveform();
                    }
                    return null;
                }
                
            }
        );
        
        // Source of the track data for the modulation handlers.
        this.meAsTrackSource_ = new TrackSourceI()
        {
            // Reads the field on every call, so it reflects later track switches and returns null
            // after clearDataFX.
            @Override
            public GCSynthTrackData getTrackOrNull()
            {
                return TrackEditor.this.trackOrNull_;
            }
        };
        
        // ring mod
        final FXLineBox ringLayout = 
            mainLayout.newElement().createBordered().setVBox();
        final FXLineBox ringHeader = 
            ringLayout.newElement().setHBoxStandardInsets();
        this.ringEnabledCheckbox_ = 
            ringHeader.alignCenterLeft().neverGrow().newElement().setAsCheckBox();
        ringHeader.alwaysGrow().newElement().setAsLabel("Ring Modulation").setAsHeading(sectionHeadingNumber);
        // The handler is attached after the checkbox is built, so only later selection changes
        // reach ringModulatorEnabledChangedFX.
        this.ringEnabledCheckbox_.setOnSelectionChanged(this::ringModulatorEnabledChangedFX);
        
        // Layout for the handler for ring modulation.
        this.ringModulatorLayout_ = ringLayout.newElement().setVBox();
        
        // Pitch mod
        final FXLineBox pitchLayout = 
            mainLayout.newElement().createBordered().setVBox();
        final FXLineBox pitchHeader = 
            pitchLayout.newElement().setHBoxStandardInsets();
        this.pitchModulatorEnabledCheckbox_ =
            pitchHeader.alignCenterLeft().neverGrow().newElement().setAsCheckBox();
        pitchHeader.alwaysGrow().newElement().setAsLabel("Pitch Modulation").setAsHeading(sectionHeadingNumber);
        
        // layout for the handler for pitch modulation.
        this.pitchModulatorLayout_ = pitchLayout.newElement().setVBox();
        // Clearing the selection before the handler is attached on the next line means this
        // initial state never goes through pitchModulatorEnabledChangedFX.
        this.pitchModulatorEnabledCheckbox_.setIsSelectedFX(false, false);
        this.pitchModulatorEnabledCheckbox_.setOnSelectionChanged(this::pitchModulatorEnabledChangedFX);
        
        // Bias modulator...
        final FXLineBox biasLayout = 
            mainLayout.newElement().createBordered().setVBox();
        final FXLineBox biasHeader =
            biasLayout.newElement().setHBoxStandardInsets();
        this.variableBiasEnabledCheckbox_ =
            biasHeader.alignCenterLeft().neverGrow().newElement().setAsCheckBox();
        biasHeader.alwaysGrow().newElement().setAsLabel("Variable Bias").setAsHeading(sectionHeadingNumber);
        biasLayout.newElement().setAsVerticalLinkedItems();
        this.variableBiasEnabledCheckbox_.setIsSelectedFX(false, false);
        this.variableBiasEnabledCheckbox_.setOnSelectionChanged(this::variableBiasEnabledChangedFX);

        // Layout for the options.
        this.variableBiasOptionsLayout_ = biasLayout.newElement().setVBoxStandardInsets();

        // Listeners for the envelopes.
        this.meAsVolumeEnvelopeListener_ = 
            new EnvelopeEditorListener()
            {

                // Is called after the volume editor's points change and passes the work to
                // updateVolumePointsFX.
                @Override
                public ListenerOption pointsUpdatedFX(final EnvelopeEditorEventSource source)
                {
                    TrackEditor.this.updateVolumePointsFX();
                    return ListenerOption.IS_KEEP;
                }
                
            };
            
        // Is not attached here. checkVariableBiasFX adds it to each bias editor it creates and
        // removes it before discarding that editor.
        this.meAsVariableBiasEnvelopeListener_ =
            new EnvelopeEditorListener()
            {

                @Override
                public ListenerOption pointsUpdatedFX(EnvelopeEditorEventSource source)
                {
                    TrackEditor.this.updateVariableBiasPointsFX();
                    return ListenerOption.IS_KEEP;
                }
                
            };
            
        this.meAsPitchEnvelopeListener_ =
            new EnvelopeEditorListener()
            {

                @Override
                public ListenerOption pointsUpdatedFX(final EnvelopeEditorEventSource source)
                {
                    TrackEditor.this.updatePitchPointsFX();
                    return ListenerOption.IS_KEEP;
                }
                
            };
        
        // Add the listeners to the envelopes.
        this.volumeEnvelopeEditor_.getListeners().addListener(this.meAsVolumeEnvelopeListener_, true);
        // Only the two fixed envelope editors are wired here, because the bias editor may not
        // exist yet.
        this.pitchEnvelopeEditor_.getListeners().addListener(this.meAsPitchEnvelopeListener_, true);
        
        // Listener for the track data.
        this.meAsTrackListener_ =
            new GCSynthTrackListener()
            {

                // Track deletion causes no change in this editor.
                @Override
                public void gCSynthTrackDeleted(GCSynthTrackData baseData, Object source)
                {
                    // Not relevant
                    
                }

                @Override
                public void labelChanged(final GCSynthTrackData baseData, final String newValue, final Object sourceMaybeNull)
                {
                    // Compares by identity with getEventSource(). A label change this editor made
                    // in labelTextChangedFX is not written back into the textfield it came from,
                    // while changes from any other source update the field.
                    if (sourceMaybeNull !=
                        TrackEditor.this.getEventSource())
                    {
                        TrackEditor.this.labelTextfield_.
                            setText(
                                newValue,
                                false);
                    }
                }

                // Colour changes made elsewhere are not shown until setCurrentTrackFX runs again.
                @Override
                public void colourChanged(final GCSynthTrackData baseData, final String newValue, final Object sourceMaybeNull)
                {
                    // not relevant in this UI
                }

                // Base frequency changes made elsewhere are likewise only picked up by a later
                // setCurrentTrackFX.
                @Override
                public void baseFrequencyChanged(final GCSynthTrackData baseData, final double newValue, final Object sourceMaybeNull)
                {
                    // not relevant in this UI
                }

                @Override
                public ListenerOption gCSynthTrackCommitPerformed(final GCSynthTrackData baseData, final Object sourceMaybeNull)
                {
                    return ListenerOption.IS_KEEP;
                }

                @Override
                public ListenerOption gCSynthTrackSingleRefLost(final GCSynthTrackData baseData, final Object ref)
                {
                    return ListenerOption.IS_KEEP;
                }

                // Active state changes, including the toggle made by activeStateChangedFX, are
                // applied to the UI here by running checkActiveFX through FXUtil.fxRun.
                @Override
                public void gCSynthTrackActiveStateChanged(final GCSynthTrackData baseData, final boolean newValue, final Object source)
                {
                    final TrackEditor editor =
                        TrackEditor.this;
                    FXUtil.fxRun(() -> editor.checkActiveFX());
                }

            };
            
            // The main area starts disabled. checkActiveFX enables it once an active track is set.
            this.mainLayout_.setDisableFX(true);
    }
    
    /**
     * Returns this editor as the tag passed with track writes. labelChanged compares against it by
     * identity to recognise this editor's own edits.
     */
    private final Object getEventSource()
    {
        return this;
    }
    
    /**
     * Set the active state of the track
     */
    private final void activeStateChangedFX()
    {
        // Flips the track's active flag. The button graphic and disabled states are updated
        // afterwards through the track listener rather than here.
        if (this.trackOrNull_
            !=
            null)
        {
            this.trackOrNull_.setActive(!this.trackOrNull_.isActive(),
                getEventSource());
        }
    }
    
    /**
     * updates the button for delete or undelete state.
     */
    private final void updateDeleteOrRestoreStateFX(final boolean isActive)
    {
        // An active track shows the delete graphic with the main area enabled. An inactive track
        // disables the main area and shows the undo graphic, so the same button restores the
        // track.
        if (isActive)
        {
            this.deleteRestoreButton_.setGraphicFX(GameComConstants.CORNER_DELETE_IMAGE_MARKER);
            this.mainLayout_.setDisableFX(false);
        } else
        {
            this.mainLayout_.setDisableFX(true);
            this.deleteRestoreButton_.setGraphicFX(GameComConstants.UNDO_IMAGE_MARKER);
        }
    }
    
    /**
     * Sets all this track's editors to the given track colour.
     * 
     * @param trackColour The new track colour.
     */
    private final void updateTrackColourFX(
        final Color trackColour)
    {
        // The two fixed envelope editors always get the colour. The ring handler, pitch handler
        // and bias editor get it only if they currently exist.
        this.pitchEnvelopeEditor_.setBackgroundColourAdjustLineFX(trackColour);
        this.volumeEnvelopeEditor_.setBackgroundColourAdjustLineFX(trackColour);
        if (this.currentRingModulatorOrNull_
            != null)
        {
            this.currentRingModulatorOrNull_.updateTrackColourFX(trackColour);
        }
        if (this.currentPitchModulatorOrNull_
            !=
            null)
        {
            this.currentPitchModulatorOrNull_.updateTrackColourFX(trackColour);
        }
        if (this.variableBiasShapeEnvelopeEditorOrNull_
            !=
            null)
        {
            this.variableBiasShapeEnvelopeEditorOrNull_.setBackgroundColourAdjustLineFX(trackColour);
        }
    }
    
    /**
     * Callback
     */
    private final void trackColourChangedFX()
    {
        if (this.trackOrNull_
            !=
            null)
        {
            // The colour is read back from the picker as a string, because the track stores its
            // colour as a string.
            final String newColor =
                this.trackColorPicker_.getPaintAsString();
            // Writing with this editor as the source and committing makes the change take effect
            // in the track.
            this.trackOrNull_.
                setColourValueWithSource(
                    newColor,
                    getEventSource()
                    ).commit();
            
            // The parent is notified with the flags (true, false), while label edits pass (false,
            // true).
            this.parent_.trackLabelChangedFX(
                this.trackOrNull_,
                true,
                false);
            
            // The string is decoded with Color.RED as the default argument, the same default used
            // in setCurrentTrackFX and checkVariableBiasFX, and the result recolours this track's
            // editors.
            final Color trackColour =
                FXUtil.decodeColorString(newColor, Color.RED);
            this.updateTrackColourFX(trackColour);
        }
    }
    
    /**
     * And another callback
     */
    private final void labelTextChangedFX()
    {
        if (this.trackOrNull_
            !=
            null)
        {
            final String newLabel =
                this.labelTextfield_.getText();
            // Tagging the write with getEventSource() is what lets labelChanged skip echoing this
            // edit back into the textfield.
            this.trackOrNull_.
                setLabelValueWithSource(
                    newLabel,
                    this.getEventSource()).commit();
            this.parent_.trackLabelChangedFX(this.trackOrNull_,
                false,
                true);
        }
    }
    
    private final void checkActiveFX()
    {
        if (this.trackOrNull_
            !=
            null)
        {   
            // Disables the main area, label field and colour picker together for an inactive
            // track. The delete/restore button is left enabled so the track can be restored.
            final boolean isActive =
                this.trackOrNull_.isActive();
            this.mainLayout_.setDisableFX(
                !isActive);
            this.labelTextfield_.setDisableFX(
                !isActive);
            this.trackColorPicker_.setDisableFX(
                !isActive);
            this.updateDeleteOrRestoreStateFX(isActive);
        }
    }
    
    /**
     * Callback - enables/disables the bias variable on/off
     */
    private final void variableBiasEnabledChangedFX()
    {
        if (this.trackOrNull_
            !=
            null)
        {
            final boolean isEnabled =
                this.variableBiasEnabledCheckbox_.isSelected();
            final GCVariableBiasData vb =
                this.trackOrNull_.getVariableBias();
            // The in-use flag is committed to the track before the UI is rebuilt from it.
            vb.setInUseValue(isEnabled).commit();
            // Update the L&F
            this.checkVariableBiasFX(false, false);
        }
    }
    
    /**
     * Update the L&F for the variable bias section of the GUI.
     */
    private final void checkVariableBiasFX(
        final boolean updateCheckbox,
        final boolean updateEnvelopeData)
    {
        // Handles three cases. If the bias is in use and no editor exists, one is created,
        // coloured, loaded and wired. If the bias is in use and an editor exists, it is reloaded
        // only when updateEnvelopeData is set. If the bias is off and an editor exists, it is
        // unwired, dropped and its container cleared.
        if (this.trackOrNull_
            !=
            null)
        {
            final GCVariableBiasData vb =
                this.trackOrNull_.getVariableBias();
            final boolean isEnabled =
                vb.getInUseValue();
            if (updateCheckbox)
            {
                this.variableBiasEnabledCheckbox_.setIsSelectedFX(isEnabled, false);
            }
            if (isEnabled)
            {
                if (this.variableBiasShapeEnvelopeEditorOrNull_
                    ==
                    null)
                {
                    // The new editor goes into variableBiasOptionsLayout_ with the same
                    // constructor values as the pitch envelope editor.
                    this.variableBiasShapeEnvelopeEditorOrNull_ =
                        new EnvelopeEditor(this.variableBiasOptionsLayout_.newElement(),
                        0.5,
                        0.5);
                    
                    final Color trackColour =
                        FXUtil.decodeColorString(this.trackOrNull_.getColourValue(), Color.RED);
                    this.variableBiasShapeEnvelopeEditorOrNull_.setBackgroundColourAdjustLineFX(
                        trackColour);
                    // The data is loaded before the listener is attached, so any points event
                    // raised while loading does not reach updateVariableBiasPointsFX.
                    SynthEditorConstants.doUpdateEditorFX(
                        vb.getShapeEnvelope(),
                        this.variableBiasShapeEnvelopeEditorOrNull_);
                    this.variableBiasShapeEnvelopeEditorOrNull_.getListeners().addListener(this.meAsVariableBiasEnvelopeListener_,
                        true);
                } else if (updateEnvelopeData)
                {
                    SynthEditorConstants.doUpdateEditorFX(
                        vb.getShapeEnvelope(),
                        this.variableBiasShapeEnvelopeEditorOrNull_);
                }
            } else if (this.variableBiasShapeEnvelopeEditorOrNull_
                       !=
                       null)
            {
                // The listener is removed before the reference is dropped, so the discarded editor
                // can no longer call back into this track.
                this.variableBiasShapeEnvelopeEditorOrNull_.getListeners()
                    .removeListener(this.meAsVariableBiasEnvelopeListener_);
                this.variableBiasShapeEnvelopeEditorOrNull_ =
                    null; // Let the garbage collector handle this.
                // Emptying the container means the next enable builds its editor in an empty
                // layout.
                this.variableBiasOptionsLayout_.removeAllChildrenFX();
            }
        }
    }
    
    /**
     * Pitch modulation active / inactive
     */
    private final void pitchModulatorEnabledChangedFX()
    {
        if (this.trackOrNull_
            !=
            null)
        {
            final GCSynthPitchModulationData pm =
                this.trackOrNull_.getPitchModulation();
            // The pitch write carries no source, unlike the ring write below, which tags both set
            // and commit with this editor.
            pm.
                setInUseValue(
                    this.pitchModulatorEnabledCheckbox_.isSelected()).
                commit();
            // Passes false because the checkbox already holds the value just written.
            this.checkPitchModInUseFX(false);
        }
    }
    
    /**
     * Ring modulation active / inactive
     */
    private final void ringModulatorEnabledChangedFX()
    {
        if (this.trackOrNull_
            !=
            null)
        {
            final GCSynthRingModulationData rm =
                this.trackOrNull_.getRingModulation();
            rm.
                setInUseValueWithSource(
                    this.ringEnabledCheckbox_.isSelected(),
                    this.getEventSource()).
                commitWithSource(this.getEventSource());
            // Passes false for the same reason, then creates or removes the ring handler to match.
            this.checkRingModInUseFX(false);
        }
    }
    
    /**
     * Clear the current track's data
     */
    public void clearDataFX()
    {
        // Does nothing when no track is bound. The modulation handlers and their layouts are left
        // in place, and disengageFX tears those down.
        if (this.trackOrNull_
            !=
            null)
        {
            this.trackOrNull_.removeListener(this.meAsTrackListener_);
            this.trackOrNull_ = null;
            this.mainLayout_.setDisableFX(true);
        }
        
    }
    
    /**
     * Set the current track
     * @param track
     */
    public void setCurrentTrackFX(
        final GCSynthTrackData track)
    {
        // The previous track loses the listener first. The new track must be non-null because it
        // is dereferenced immediately.
        if (this.trackOrNull_
            !=
            null)
        {
            this.trackOrNull_.removeListener(this.meAsTrackListener_);
        }
        this.trackOrNull_ =
            track;
        track.addListener(this.meAsTrackListener_, true);
        
        // Update the label.
        this.labelTextfield_.setText(track.getLabelValue(), false);
        
        // Update the track colour selector and tracking line colours on the currently active envelope display etc.
        final Color trackColour =
            FXUtil.decodeColorString(track.getColourValue(), Color.RED);
        this.trackColorPicker_.setPaintFX(trackColour);
        
        // Update the main frequency handler.
        this.mainFrequencyWaveHandler_.setupFX(
            track.getBaseFrequencyValue(),
            track.getWaveform());
        
        // Update the ring modulator display.
        this.checkRingModInUseFX(true);
        
        // Update the various envelopes for non-modulator data.
        SynthEditorConstants.doUpdateEditorFX(
            track.getVolumeEnvelope(),
            this.volumeEnvelopeEditor_);
        SynthEditorConstants.doUpdateEditorFX(
            track.getPitchEnvelope(),
            this.pitchEnvelopeEditor_);
        // Syncs the checkbox and, if a bias editor already exists from an earlier track, reloads
        // its envelope from this track.
        this.checkVariableBiasFX(true, true);
        
        // Update the pitch modulator display
        this.checkPitchModInUseFX(true);
        
        // Set the track's colour tag on the editors etc
        this.updateTrackColourFX(trackColour);
        
        // Verify active / deleted / or plain.
        this.checkActiveFX();
    }
    
    /**
     * Remove any data as the track is going out of scope for editing
     */
    public void disengageFX()
    {
        // Releases the track first. The modulation handlers are then disengaged and their layouts
        // emptied, so the next setCurrentTrackFX recreates them. The bias editor is left for the
        // next checkVariableBiasFX to reuse or remove.
        this.clearDataFX();
        if (this.currentPitchModulatorOrNull_
            !=
            null)
        {
            this.currentPitchModulatorOrNull_.disengageFX();
            this.currentPitchModulatorOrNull_ =
                null;
            this.pitchModulatorLayout_.removeAllChildrenFX();
        }
        if (this.currentRingModulatorOrNull_
            !=
            null)
        {
            this.currentRingModulatorOrNull_.disengageFX();
            this.currentRingModulatorOrNull_ =
                null;
            this.ringModulatorLayout_.removeAllChildrenFX();
        }
    }
    
    /**
     * Possibly update the ring modulation section of the GUI based on the in use status.
     */
    private final void checkRingModInUseFX(final boolean updateInUseCheckbox)
    {
        // Follows the same three cases as checkVariableBiasFX. The handler is refreshed with
        // updateDataFX every time the modulation is in use, whether it was just created or already
        // existed.
        if (this.trackOrNull_
            !=
            null)
        {
            final boolean isInUse =
                this.trackOrNull_.getRingModulation().getInUseValue();
            if (updateInUseCheckbox)
            {
                this.ringEnabledCheckbox_.setIsSelectedFX(isInUse, false);
            }
            if (isInUse)
            {
                if (this.currentRingModulatorOrNull_
                    ==
                    null)
                {
                    // The handler reads the track through meAsTrackSource_, so one instance can
                    // serve later tracks without being rebuilt.
                    this.currentRingModulatorOrNull_ =
                        new RingModulationBaseHandler(this.ringModulatorLayout_,
                        this.meAsTrackSource_);
                }
                this.currentRingModulatorOrNull_.updateDataFX();
            } else if (this.currentRingModulatorOrNull_
                       !=
                       null)
            {
                // The handler is disengaged before its layout is cleared and the reference
                // dropped.
                this.currentRingModulatorOrNull_.disengageFX();
                this.ringModulatorLayout_.removeAllChildrenFX();
                this.currentRingModulatorOrNull_ =
                    null;
            }
        }
    }
    
    /**
     * Update the pitch modulation section of the GUI based on the in use status.
     * @param isUpdateInUseCheckbox
     */
    private final void checkPitchModInUseFX(final boolean isUpdateInUseCheckbox)
    {
        if (this.trackOrNull_
            !=
            null)
        {
            // Mirrors checkRingModInUseFX for the pitch modulation data and handler.
            final boolean isInUse =
                this.trackOrNull_.getPitchModulation().getInUseValue();
            if (isUpdateInUseCheckbox)
            {
                this.pitchModulatorEnabledCheckbox_.setIsSelectedFX(isInUse, false);
            }
            if (isInUse)
            {
                if (this.currentPitchModulatorOrNull_
                    ==
                    null)
                {
                    this.currentPitchModulatorOrNull_ =
                        new PitchModulationBaseHandler(this.pitchModulatorLayout_,
                        this.meAsTrackSource_);
                }
                this.currentPitchModulatorOrNull_.updateDataFX();
            } else if (this.currentPitchModulatorOrNull_
                       !=
                       null)
            {
                this.currentPitchModulatorOrNull_.disengageFX();
                this.pitchModulatorLayout_.removeAllChildrenFX();
                this.currentPitchModulatorOrNull_ =
                    null;
            }
        }
        
    }
    
    /**
     * Callback -- Volume points changed.
     */
    private final void updateVolumePointsFX()
    {
        if (this.trackOrNull_
            !=
            null)
        {
            // Passes the track's volume envelope and the editor to
            // SynthEditorConstants.doUpdatePointsFX after the editor reports changed points.
            SynthEditorConstants.doUpdatePointsFX(
                this.trackOrNull_.getVolumeEnvelope(),
                this.volumeEnvelopeEditor_);
        }
    }
    
    /**
     * Update the variable bias envelope points.
     */
    private final void updateVariableBiasPointsFX()
    {
        // Also requires the bias editor, which is null while the variable bias is off.
        if (this.trackOrNull_
            !=
            null
            &&
            this.variableBiasShapeEnvelopeEditorOrNull_
            !=
            null)
        {
            SynthEditorConstants.doUpdatePointsFX(
                this.trackOrNull_.getVariableBias().getShapeEnvelope(),
                this.variableBiasShapeEnvelopeEditorOrNull_);
        }
    }
    
    /**
     * Callback -- Pitch points changed
     */
    private final void updatePitchPointsFX()
    {
        if (this.trackOrNull_
            !=
            null)
        {
            // Passes the track's pitch envelope and its editor to the same helper after the editor
            // reports changed points.
            SynthEditorConstants.doUpdatePointsFX(
                this.trackOrNull_.getPitchEnvelope(),
                this.pitchEnvelopeEditor_);
        }
    }
}
