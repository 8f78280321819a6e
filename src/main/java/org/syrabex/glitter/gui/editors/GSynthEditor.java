/*
 * Builds and drives a panel for editing one synthesized sound: a length slider, three dropdowns
 * (mix type, sample rate, bit resolution), test and export buttons, and an embedded SynthEditor
 * for the synth itself. setCurrentDataFX attaches the editor to a PGSynthData, registers one
 * shared listener on it and copies its values into the controls. The control handlers then write
 * each change back to that object and commit it, while the listener keeps the heading in step with
 * the sound name and detaches the editor when the data is deleted. Playback and WAV export both
 * render through a SampleBuilder filled from the current data.
 */
package org.syrabex.glitter.gui.editors;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.LineUnavailableException;

import onion.base.OFileChooser;
import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXLabel;
import onion.fx.FXLabeledSlider;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXSimpleDropdown;
import onion.fx.FXStage;

import org.syrabex.gamecom.audio.WaveDataAudioWriter;
import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.gui.sfx.SampleBuilder;
import org.syrabex.gamecom.gui.sfx.SynthEditor;
import org.syrabex.gamecom.walnut.base.GCSynthSoundData;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSynthData;
import org.syrabex.glitter.walnut.project.base.PGSynthListener;
import org.syrabex.solar.io.IOTools;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class GSynthEditor {

   /**
    * Created once in the constructor; it receives the synth of each loaded data object and is
    * emptied by clearDataFX.
    */
   private final SynthEditor synthEditor_;
   /**
    * The data being edited, or null when nothing is loaded; every handler checks it first, so
    * controls do nothing until setCurrentDataFX runs.
    */
   private PGSynthData synthData_;
   private final WaveDataAudioWriter samplePlayer_;

   private FXLabel headingLabel_;
   private FXLabeledSlider.DoubleAccess timeSlider_;
   private FXSimpleDropdown<MixType> mixTypeDropdown_;
   private FXSimpleDropdown<Integer> sampleRateDropdown_;
   private FXSimpleDropdown<Resolution> resolutionDropdown_;

   private final FXStage mainFrame_;
   private final ApplicationHub hub_;

   /**
    * Each constant supplies its dropdown label through toString and writes its own 16-bit flag in
    * updateData, so the handler needs no switch on the selection.
    */
   private enum Resolution {
      R16Bit {
         @Override
         public String toString() {
            return "16 Bit";
         }

         @Override
         public void updateData(PGSynthData data, Object eventSource) {
            // The commit is tagged with the event source, so listeners on the data can tell that
            // the change came from this editor.
            data.setIs16BitValueWithSource(true, eventSource).commitNoLockWithSource(eventSource);
         }
      },
      R8Bit {
         @Override
         public String toString() {
            return "8 Bit";
         }

         @Override
         public void updateData(PGSynthData data, Object eventSource) {
            data.setIs16BitValueWithSource(false, eventSource).commitNoLockWithSource(eventSource);
         }
      }
      ;

      public abstract void updateData(PGSynthData data, Object eventSource);
   }

   /**
    * Same pattern as Resolution, but for the normalise flag: NORMALISE stores true and
    * ALLOW_CLIPPING stores false.
    */
   private enum MixType {
      NORMALISE {
         @Override
         public String toString() {
            return "Normalise";
         }

         @Override
         public void updateData(PGSynthData data, Object eventSource) {
            data.setIsNormaliseValueWithSource(true, eventSource).commitNoLockWithSource(eventSource);
         }
      },
      ALLOW_CLIPPING {
         @Override
         public String toString() {
            return "Allow Clipping";
         }

         @Override
         public void updateData(PGSynthData data, Object eventSource) {
            data.setIsNormaliseValueWithSource(false, eventSource).commitNoLockWithSource(eventSource);
         }
      }
      ;

      public abstract void updateData(PGSynthData data, Object eventSource);
   }

   private final PGSynthListener meAsSynthListener_;

   public GSynthEditor(FXElement target, ApplicationHub hub, FXStage mainFrame) {
      hub_ = hub;
      mainFrame_ = mainFrame;
      samplePlayer_ = new WaveDataAudioWriter(hub.getThreads());

      FXLineBox layout = target.setVBoxStandardInsets();

      headingLabel_ = layout.newElement().setAsLabel("Synth editor:").setAsGeneralSubHeading();

      FXLinkedItemsPanel globalOptions = layout.newElement().setAsVerticalLinkedItems();
      // Length runs from 0.1 to 10.0 seconds and starts at 2.0.
      timeSlider_ = globalOptions.createElement("Length (secs):").setAsLabeledSlider(0.1, 10.0, 2.0, null).setAsDouble();
      timeSlider_.setOnValueChanged(this::timeValueChangedFX);

      FXLineBox smallOptions = layout.newElement().setHBoxStandardInsets();
      smallOptions.neverGrow().newElement().setAsLabel("Mix type:");
      FXSimpleDropdown<MixType> mixType = mixTypeDropdown_ = smallOptions.alwaysGrow().newElement().setAsSimpleDropdown();
      mixType.setOptionValues(MixType.values());
      mixType.setOptionChangedAction(this::mixTypeChangedFX);
      // Runs before any data is loaded; if this fires the change handler, the null check on
      // synthData_ makes it do nothing.
      mixType.setSelectedIndex(0);

      smallOptions.neverGrow().newElement().setAsLabel("Default sample rate (samples/s):");
      FXSimpleDropdown<Integer> sampleRate = sampleRateDropdown_ = smallOptions.alwaysGrow().newElement().setAsSimpleDropdown();
      sampleRate.setOptionValues(GlitterConstants.STANDARD_SYNTH_SAMPLE_RATES);
      sampleRate.setOptionChangedAction(this::sampleRateChangedFX);
      sampleRate.setSelectedIndex(0);

      smallOptions.neverGrow().newElement().setAsLabel("Resolution:");
      FXSimpleDropdown<Resolution> resolutionType = resolutionDropdown_ = smallOptions.alwaysGrow().newElement().setAsSimpleDropdown();
      resolutionType.setOptionValues(Resolution.values());
      resolutionType.setOptionChangedAction(this::resolutionTypeChangedFX);
      resolutionType.setSelectedIndex(0);

      FXFlowLayout topButtons = layout.newElement().setFlowLayoutCenterStandardInsets();
      topButtons.newElement().setAsButton("Test Sound", GameComConstants.PLAY_IMAGE_MARKER, this::createSoundFX);
      topButtons.newElement().setAsButton("Export WAV", GameComConstants.EXPORT_IMAGE_MARKER, this::buildSoundDownloadFX);

      synthEditor_ = new SynthEditor(layout.newElement());
      // One listener instance is kept so the same object can be removed from the old data and
      // added to new data.
      meAsSynthListener_ = new PGSynthListener() {

         @Override
         public void soundVariableNameChanged(PGSynthData baseData, String newValue, Object sourceMaybeNull) {
         }

         @Override
         public void soundNameChanged(PGSynthData baseData, String newValue, Object sourceMaybeNull) {
            // Ignores renames reported for any data other than the one now being edited.
            if (baseData == synthData_) {
               setHeadingLabelFX(newValue);
            }
         }

         @Override
         public void samplesPerSecondChanged(PGSynthData baseData, int newValue, Object sourceMaybeNull) {
         }

         @Override
         public void sampleLengthChanged(PGSynthData baseData, double newValue, Object sourceMaybeNull) {
         }

         @Override
         public ListenerOption pGSynthSingleRefLost(PGSynthData baseData, Object ref) {
            return ListenerOption.IS_KEEP;
         }

         @Override
         public void pGSynthDeleted(PGSynthData baseData, Object source) {
            clearDataFX();
         }

         @Override
         public ListenerOption pGSynthCommitPerformed(PGSynthData baseData, Object sourceMaybeNull) {
            // Returning IS_REMOVE drops this listener from data the editor no longer shows, so
            // stale registrations clear themselves on their next commit.
            return baseData == synthData_ ? ListenerOption.IS_KEEP : ListenerOption.IS_REMOVE;
         }

         @Override
         public void isNormaliseChanged(PGSynthData baseData, boolean newValue, Object sourceMaybeNull) {
         }

         @Override
         public void is16BitChanged(PGSynthData baseData, boolean newValue, Object sourceMaybeNull) {
         }
      };
   }

   /**
    * Returns the editor itself, so every commit made through the controls carries this object as
    * its source.
    */
   private final Object getEventSource() {
      return this;
   }

   private void mixTypeChangedFX() {
      // Falls back to NORMALISE when the dropdown has nothing selected.
      MixType type = mixTypeDropdown_.getSelected(MixType.NORMALISE);
      if (synthData_ != null) {
         type.updateData(synthData_, getEventSource());
      }
   }

   private void sampleRateChangedFX() {
      // Falls back to the default synth sample rate when nothing is selected.
      Integer newRate = sampleRateDropdown_.getSelected(GlitterConstants.DEFAULT_SYNTH_SAMPLE_RATE);
      if (synthData_ != null) {
         synthData_.setSamplesPerSecondValueWithSource(newRate, getEventSource()).commitWithSource(getEventSource());
      }
   }

   private void resolutionTypeChangedFX() {
      Resolution type = resolutionDropdown_.getSelected(Resolution.R16Bit);
      if (synthData_ != null) {
         type.updateData(synthData_, getEventSource());
      }
   }

   private final void timeValueChangedFX(double newValue) {
      if (synthData_ != null) {
         synthData_.setSampleLengthValue(newValue).commit();
      }
   }

   /**
    * synthData must not be null, since it is used without a check. The old listener is removed
    * before the field is replaced, so the editor never listens to two data objects at once.
    */
   public void setCurrentDataFX(AppProjectData relatedProject, PGSynthData synthData) {
      if (synthData_ != null) {
         synthData_.removeListener(meAsSynthListener_);
      }
      synthData_ = synthData;
      synthData.addListener(meAsSynthListener_, true);

      timeSlider_.setValue(synthData.getSampleLengthValue());
      synthEditor_.setBaseDataFX(synthData.getSynth());
      mixTypeDropdown_.setSelectedFX(synthData.getIsNormaliseValue() ? MixType.NORMALISE : MixType.ALLOW_CLIPPING, true);
      resolutionDropdown_.setSelectedFX(synthData.getIs16BitValue() ? Resolution.R16Bit : Resolution.R8Bit, true);
      // The stored rate is first passed through getStandardSynthRate before the sample-rate
      // dropdown is set to the result.
      Integer synthRate = GlitterConstants.getStandardSynthRate(synthData.getSamplesPerSecondValue());
      sampleRateDropdown_.setSelectedFX(synthRate, false);
      setHeadingLabelFX(synthData.getSoundNameValue());
   }

   private final void setHeadingLabelFX(String label) {
      headingLabel_.setTextFX("Synth editor:" + label);
   }

   /**
    * Does nothing when no data is loaded. A null file from the save dialog counts as cancel, and
    * an IOException while writing is reported in an error popup rather than passed on.
    */
   private final void buildSoundDownloadFX() {
      if (synthData_ != null) {
         OFileChooser fc = mainFrame_.requestFileChooser("Export WAV");
         fc.setSelectFilesOnly();
         fc.setCurrentDirectory(hub_.getPrefs().getFolderPrefs().getAudioExportFolderValue());
         // The suggested name is the sound name with ".wav" appended, e.g. "Laser" becomes
         // "Laser.wav".
         fc.setSuggestedFileName(synthData_.getSoundNameValue() + ".wav");
         File f = fc.showSaveDialog();
         if (f != null) {
            try {
               IOTools.writeFile(f, buildExportData());
               hub_.generalPopupMessage("Export '" + f.getName() + "' completed");
            } catch (IOException e) {
               hub_.errorPopupMessage("Export failed:" + e.getLocalizedMessage());
            }
         } else {
            hub_.generalPopupMessage("Export canceled");
         }
      }
   }

   /**
    * Renders through the shared builder, then asks it for wave data using the stored normalise and
    * 16-bit flags; the returned bytes are written to the file as they are.
    */
   private final byte[] buildExportData() {
      GCSynthSoundData baseData = synthData_.getSynth();
      int sampleRate = synthData_.getSamplesPerSecondValue();
      boolean normalise = synthData_.getIsNormaliseValue();
      boolean is16Bit = synthData_.getIs16BitValue();
      double time = synthData_.getSampleLengthValue();
      SampleBuilder sampleBuilder = buildSampleBuilder();
      return sampleBuilder.buildWaveDataFX(normalise, is16Bit);
   }

   /**
    * Shared by test playback and export, so both render the same synth at the stored rate and
    * length.
    */
   private final SampleBuilder buildSampleBuilder() {
      GCSynthSoundData baseData = synthData_.getSynth();
      int sampleRate = synthData_.getSamplesPerSecondValue();
      double time = synthData_.getSampleLengthValue();
      SampleBuilder sampleBuilder = new SampleBuilder(sampleRate, time);
      sampleBuilder.addSynth(baseData);
      return sampleBuilder;
   }

   private final void createSoundFX() {
      if (synthData_ != null) {
         int sampleRate = synthData_.getSamplesPerSecondValue();
         boolean normalise = synthData_.getIsNormaliseValue();
         boolean is16Bit = synthData_.getIs16BitValue();
         int channels = 1;
         boolean signed = true;
         boolean bigEndian = false;
         double time = synthData_.getSampleLengthValue();
         SampleBuilder sampleBuilder = buildSampleBuilder();
         // Mono, signed, little-endian PCM at the stored rate. AudioFormat derives the frame size
         // from the bit depth: 2 bytes per frame at 16 bits, 1 byte at 8 bits.
         AudioFormat format = new AudioFormat(sampleRate, is16Bit ? 16 : 8, 1, true, false);
         // Raw mix bytes with no file wrapper, built with the same normalise and 16-bit flags as
         // the format above, so the two agree.
         byte[] audioData = sampleBuilder.generateFinalMixBytes(normalise, is16Bit, false);
         try {
            samplePlayer_.playAudio(audioData, format);
         } catch (LineUnavailableException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Safe to call repeatedly: with no data loaded it does nothing. Clearing the field disables the
    * control handlers until new data is set.
    */
   public void clearDataFX() {
      if (synthData_ != null) {
         synthData_.removeListener(meAsSynthListener_);
         synthEditor_.clearBaseDataFX();
         synthData_ = null;
      }
   }

}
