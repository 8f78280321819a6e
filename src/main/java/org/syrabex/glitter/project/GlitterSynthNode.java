/*
 * Holds one synth sound record of the project. Each constructor asks the project for a delayed
 * adder bound to this node, takes the adder's new child record, fills it in, and only then calls
 * doAddChild, so the record joins the project already set up. Records can come from an imported
 * JSON block, from a name with default settings and one default track, or as a copy of another
 * node through createCloneFX. getSound renders the record's synth into wave bytes and wraps them
 * as a binary sample.
 */
package org.syrabex.glitter.project;

import java.io.IOException;

import org.syrabex.gamecom.audio.AudioUtil;
import org.syrabex.gamecom.gui.sfx.SampleBuilder;
import org.syrabex.gamecom.walnut.base.GCSynthSoundData;
import org.syrabex.gamecom.walnut.base.GCSynthTrackData;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.audio.GlitterBinarySample;
import org.syrabex.glitter.project.audio.GlitterSoundI;
import org.syrabex.glitter.walnut.json.project.base.GFAppProjectJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFSynthDefJSONBlock;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSynthData;
import org.syrabex.solar.io.IOTools;

public class GlitterSynthNode {

    /**
     * The child record taken from the project's adder; it stays the same object after it has been
     * added.
     */
    private final PGSynthData    synthData_;
    private final AppProjectData baseData_;
    
    public GlitterSynthNode(final GFSynthDefJSONBlock toImport,
                            final AppProjectData      baseData) {
        this.baseData_      = baseData;
        final AppProjectData.SynthsNodeAdder synthDataAdder = baseData.delayedAddSynths(this);
        final PGSynthData synthData = (this.synthData_ = synthDataAdder.getNewChild());
        
        // Name, variable name, sample rate, length and the normalise and 16-bit flags are
        // committed before the synth content is converted.
        synthData.setAllValues(toImport.getSoundNameValue(),
                               toImport.getSoundVariableNameValue(),
                               toImport.getSamplesPerSecondValue(),
                               toImport.getSampleLengthValue(),
                               toImport.getIsNormaliseValue(),
                               toImport.getIs16BitValue())
                 .commit();
        // The imported sound is converted into the record's synth before doAddChild, so the record
        // joins the project with its content present.
        AudioUtil.convertFromJS(toImport.getBaseSoundValue(), synthData.getSynth());
        synthDataAdder.doAddChild();
    }

    public GlitterSynthNode(final String        initialSoundName,
                            final String        initialVariableName,
                            final AppProjectData baseData) {
        this.baseData_ = baseData;
        final AppProjectData.SynthsNodeAdder synthDataAdder = baseData.delayedAddSynths(this);
        final PGSynthData synthData = (this.synthData_ = synthDataAdder.getNewChild());
        // A new sound uses the default sample rate and time from GlitterConstants, with
        // normalising and 16-bit output both on.
        synthData.setAllValues(initialSoundName,
                               initialVariableName,
                               GlitterConstants.DEFAULT_SYNTH_SAMPLE_RATE,
                               GlitterConstants.DEFAULT_SYNTH_SAMPLE_TIME,
                               true,
                               true).commit();
        final GCSynthSoundData base = synthData.getSynth();
        // The fresh synth gets a single track, set up by AudioUtil with the label "Track".
        final GCSynthTrackData track = base.addTracks();
        AudioUtil.setupDefaultTrack(track, "Track");
        synthDataAdder.doAddChild();
    }

    /**
     * Copies every parameter from the source synth, then adds the child, so the project's
     * listeners see it set up, as with the other constructors.
     */
    private GlitterSynthNode(final GlitterSynthNode toClone, final AppProjectData baseData) {
        this.baseData_ = baseData;
        final PGSynthData toCloneData = toClone.synthData_;
        final AppProjectData.SynthsNodeAdder synthDataAdder = baseData.delayedAddSynths(this);
        final PGSynthData sampleData  =  synthDataAdder.getNewChild();
        this.synthData_=sampleData;
        sampleData.copyAllParametersFrom(toCloneData);
        synthDataAdder.doAddChild();
        Thread.dumpStack();
    }
    /**
     * Read from the record on each call, so renames show up at once.
     */
    public String getVariableName() {return this.synthData_.getSoundVariableNameValue();}

    public void doSave(final GFAppProjectJSONBlock appSpecifics, final int index, final FileBucket.ItemHandler soundBucket) {
        Thread.dumpStack();
    }
    /**
     * The copy lands in the same project as this node.
     */
    public GlitterSynthNode createCloneFX() {return new GlitterSynthNode(this, this.baseData_);}
    
    public PGSynthData getBaseData() {return synthData_;}
    public AppProjectData getRelatedProject() {return baseData_;}

    /**
     * The sample builder is sized from the record's samples-per-second and sample length, so
     * changing either changes the length of the rendered audio.
     */
    public GlitterSoundI getSound() {
        final int    sampleRate = this.synthData_.getSamplesPerSecondValue();
        final double time       = this.synthData_.getSampleLengthValue();
        final SampleBuilder sampleBuilder = new SampleBuilder(sampleRate, time);
        
        sampleBuilder.addSynth(this.synthData_.getSynth());
        
        // Normalising and 16-bit conversion are always requested here.
        final byte[] audioData = sampleBuilder.buildWaveDataFX(/*normalise*/true, /*convertTo16BitIfNeeded*/true);
        try {
            IOTools.writeFile("/bunnies/synthtest2.wav", audioData);
        } catch (IOException e) {e.printStackTrace();}
        
        // The bytes are tagged with the "wav" format.
        return new GlitterBinarySample(audioData, "wav");
    }
}
