/*
 * Pairs a sound entry in the project data with the sound object that holds its audio. The
 * constructor registers a new entry in the project, stores the initial sound and variable names
 * and commits them. Saving writes the sound file under an index and records both names under that
 * same index in the JSON project block.
 */
package org.syrabex.glitter.project;

import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.audio.GlitterSoundI;
import org.syrabex.glitter.walnut.json.project.base.GFAppProjectJSONBlock;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGSoundData;
import org.syrabex.solar.general.Debug;

public class GlitterSoundNode {
  private final PGSoundData sampleData_;
  private final GlitterSoundI baseSample_;
  private final AppProjectData baseData_;

  public GlitterSoundNode(final String initialSoundName,
      final String initialVariableName, final AppProjectData baseData,
      final GlitterSoundI baseSample) {
    this.baseData_ = baseData;

    // addSounds receives this node and returns the new entry, which holds the names while
    // baseSample_ holds the audio.
    final PGSoundData sampleData = baseData.addSounds(this);
    this.sampleData_ = sampleData;

    // Both names are set in one call and committed together.
    sampleData.setAllValues(initialSoundName, initialVariableName).commit();

    this.baseSample_ = baseSample;
  }

  public String getVariableName() {
    return this.sampleData_.getSoundVariableNameValue();
  }

  public GlitterSoundI getSound() {
    return this.baseSample_;
  }

  public void doSave(final GFAppProjectJSONBlock appSpecifics, final int index,
      final FileBucket.ItemHandler soundBucket) {
    // The same index ties the saved file to the sound entry written next.
    this.baseSample_.addSaveFile(soundBucket, index);

    appSpecifics.createSoundsValueX(this.sampleData_.getSoundNameValue(),
        this.sampleData_.getSoundVariableNameValue(), index);
  }

  public GlitterSoundNode createCloneFX() {
    throw Debug.finishMeMarker();
  }

  public PGSoundData getBaseData() {
    return this.sampleData_;
  }

  public AppProjectData getRelatedProject() {
    return this.baseData_;
  }

}
