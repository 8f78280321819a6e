/*
 * Builds an inspector panel for a selected synth sound: its label, its variable name, and a Test
 * button that renders the synth and plays it. Edits use the same scheme as the sprite panel: each
 * write carries the panel as its source, and the listener skips events with that source.
 * setSelectedSoundFX detaches the listener from the previous sound itself. doClearFX only empties
 * the fields and leaves the listener attached. Testing turns the synth into bytes with
 * SampleBuilder, wraps them in an AudioFormat built from the synth's settings, and hands them to a
 * WaveDataAudioWriter running on the supplied thread pool.
 */
package org.syrabex.glitter.gui.geninspect;

import javafx.application.Platform;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.LineUnavailableException;

import onion.fx.FXElement;
import onion.fx.FXLabel;
import onion.fx.FXLineBox;
import onion.fx.FXTextfield;

import org.syrabex.gamecom.audio.WaveDataAudioWriter;
import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.gui.sfx.SampleBuilder;
import org.syrabex.gamecom.walnut.base.GCSynthSoundData;
import org.syrabex.glitter.gui.controls.RestrictedTextField;
import org.syrabex.glitter.walnut.project.base.PGSynthData;
import org.syrabex.glitter.walnut.project.base.PGSynthListener;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * User interface for editing the details of a Synth.
 *
 */
public class SynthObjectDetailsPanel implements InspectorPanelI {
    private final FXTextfield soundNameTextfield_;
    private PGSynthData currentSoundMaybeNull_ = null;
    private final FXLineBox mainLayout_;
    private final RestrictedTextField soundVariableTextField_;
    private final PGSynthListener meAsSoundListener_;
    /**
     * Reset to an empty string whenever a sound is selected.
     */
    private FXLabel messageLabel_;
    /**
     * Built on the thread pool passed to the constructor and used only by the Test button.
     */
    private final WaveDataAudioWriter samplePlayer_;

    public SynthObjectDetailsPanel(FXElement target, ThreadPool threads) {
        mainLayout_ = target.createScrolling().getContents().setVBoxStandardInsets();

        mainLayout_.newElement().setAsLabel("Synth Details").setAsGeneralSubHeading();

        mainLayout_.newElement().setAsLabel("Label:").setAsGeneralSubHeading();
        // Every text change runs nameChangedFX.
        soundNameTextfield_ = mainLayout_.neverGrow().newElement().setTextfield(20).
                setTextChangedAction(this::nameChangedFX);
        samplePlayer_ = new WaveDataAudioWriter(threads);

        mainLayout_.newElement().setAsLabel("Variable:").setAsGeneralSubHeading();
        soundVariableTextField_ = new RestrictedTextField("Variable name", "Sound variable name", "Variable must only contain letters or numbers, with no spaces, and the first character must not be a number", mainLayout_.newElement(), new RestrictedTextField.RestrictedTarget() {
            @Override
            public void updateCurrentValue(String value) {
                if (currentSoundMaybeNull_!=null) {
                    currentSoundMaybeNull_.setSoundVariableNameValueWithSource(value, SynthObjectDetailsPanel.this).commitWithSource(SynthObjectDetailsPanel.this);
                }
            }

            @Override
            public boolean isValueValid(String query) {
                // Same rule as for sprite class names: "beep1" passes, "1beep" and "" fail. The
                // length test short-circuits before charAt(0) is reached.
                if (query.trim().length()>0 && StringUtils.isAlphaNumericOnly(query) && !Character.isDigit(query.charAt(0))) {
                    return true;
                }
                return false;
            }

            @Override
            public String getCurrentValue() {
                return currentSoundMaybeNull_==null?"":currentSoundMaybeNull_.getSoundVariableNameValue();
            }
        }).setWarningMessage("Currently refactoring not implemented so script references will not change");

        // The Test button renders and plays the current synth through doTestSampleFX.
        mainLayout_.newElement().setAsButton("Test", GameComConstants.PLAY_IMAGE_MARKER, this::doTestSampleFX);

        messageLabel_ = mainLayout_.newElement().setAsLabel("");

        // Only the deletion, label and variable-name events act. The callbacks for the audio
        // settings are empty.
        meAsSoundListener_ = new PGSynthListener() {
            @Override
            public ListenerOption pGSynthCommitPerformed(PGSynthData baseData, Object sourceMaybeNull) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption pGSynthSingleRefLost(PGSynthData baseData, Object ref) {
                return ListenerOption.IS_KEEP;
            }

            @Override
            public void pGSynthDeleted(PGSynthData baseData, Object source) {
                if (baseData==currentSoundMaybeNull_) {
                    // Clearing is deferred to the JavaFX thread.
                    Platform.runLater(SynthObjectDetailsPanel.this::doClearDataFX);
                }
            }

            @Override
            public void soundNameChanged(PGSynthData baseData, String newValue, Object sourceMaybeNull) {
                // Ignores events about other sounds and echoes of the panel's own label writes.
                if (baseData==currentSoundMaybeNull_ && sourceMaybeNull!= SynthObjectDetailsPanel.this) {
                    soundNameTextfield_.setText(newValue, false);
                }
            }

            @Override
            public void samplesPerSecondChanged(PGSynthData baseData, int newValue, Object sourceMaybeNull) {

            }

            @Override
            public void sampleLengthChanged(PGSynthData baseData, double newValue, Object sourceMaybeNull) {

            }

            @Override
            public void isNormaliseChanged(PGSynthData baseData, boolean newValue, Object sourceMaybeNull) {

            }

            @Override
            public void is16BitChanged(PGSynthData baseData, boolean newValue, Object sourceMaybeNull) {

            }

            @Override
            public void soundVariableNameChanged(PGSynthData baseData, String newValue, Object sourceMaybeNull) {
                if (baseData==currentSoundMaybeNull_ && sourceMaybeNull!= SynthObjectDetailsPanel.this) {
                    soundVariableTextField_.setCurrentValueFX(newValue);
                }
            }
        };
    }

    @Override
    public void doClearFX() {
        // The listener stays on the old sound, but its callbacks then compare against a null
        // reference and do nothing.
        doClearDataFX();
    }

    private final void doClearDataFX() {
        currentSoundMaybeNull_ = null;

        soundNameTextfield_.setText("", false);
        soundVariableTextField_.setCurrentValueFX("");

    }

    private final void nameChangedFX() {
        // A whitespace-only label writes nothing. Otherwise the trimmed text is stored and
        // committed.
        String newName = soundNameTextfield_.getText().trim();
        if (newName.length()>0 && currentSoundMaybeNull_!=null) {
            currentSoundMaybeNull_.setSoundNameValueWithSource(newName,this).commitWithSource(this);
        }
    }

    /**
     * Reselecting the same sound returns at once. A new sound must be non-null, because it is read
     * straight away.
     */
    public void setSelectedSoundFX(PGSynthData sound) {
        if (currentSoundMaybeNull_==sound) {
            return;
        }

        if (currentSoundMaybeNull_!=null) {
            // Detaches from the old sound before switching, so only one sound feeds this panel.
            currentSoundMaybeNull_.removeListener(meAsSoundListener_);
        }
        currentSoundMaybeNull_ = sound;
        soundNameTextfield_.setText(sound.getSoundNameValue(), false);
        soundVariableTextField_.updateValueFX(sound.getSoundVariableNameValue());

        sound.addListener(meAsSoundListener_, true);

        messageLabel_.setText("");
        // An inactive sound disables the whole panel.
        mainLayout_.setDisableFX(sound.isActive()==false);

    }

    /**
     * Sizes the builder from the synth's sample rate and length, then adds the synth's sound data
     * as its only source.
     */
    private static final SampleBuilder buildSampleBuilder(PGSynthData synth) {
        GCSynthSoundData baseData = synth.getSynth();
        int sampleRate = synth.getSamplesPerSecondValue();
        double time = synth.getSampleLengthValue();

        SampleBuilder sampleBuilder = new SampleBuilder(sampleRate, time);

        sampleBuilder.addSynth(baseData);

        return sampleBuilder;
    }

    /**
     * The current reference is copied to a local so that every setting below is read from the same
     * sound.
     */
    private void doTestSampleFX() {
        final PGSynthData synth = currentSoundMaybeNull_;
        if (synth != null) {
            int sampleRate = synth.getSamplesPerSecondValue();
            boolean normalise = synth.getIsNormaliseValue();
            boolean is16Bit = synth.getIs16BitValue();
            int channels = 1;
            boolean signed = true;
            boolean bigEndian = false;
            double length = synth.getSampleLengthValue();

            final SampleBuilder sampleBuilder = buildSampleBuilder(synth);

            // Mono, signed and little-endian, at 8 or 16 bits. For example, at 22050 samples per
            // second with is16Bit true, each frame is 2 bytes.
            AudioFormat format = new AudioFormat(sampleRate, is16Bit?16:8, channels, signed, bigEndian);
            // is16Bit is passed here too, so the byte width produced matches the sample size
            // declared in the format.
            byte[] audioData = sampleBuilder.generateFinalMixBytes(normalise, is16Bit, false);

            try {
                samplePlayer_.playAudio(audioData, format);
            } catch (LineUnavailableException e) {
                e.printStackTrace();
            }
        }
    }
}
