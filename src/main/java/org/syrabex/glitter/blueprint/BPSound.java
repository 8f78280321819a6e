/*
 * Holds a sound's display name, variable name, sample and index within its parent. Only the
 * variable name, sample and index have getters.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.project.audio.GlitterSoundI;

public class BPSound
{
  private final String soundName_;

  private final String soundVariableName_;

  private final GlitterSoundI sample_;

  /**
   * Index of this sound as seen by its parent, returned by getSoundIndex.
   */
  private final SoundIndex indexForParent_;


  public BPSound(String soundName, String soundVariableName, GlitterSoundI sample,
                 SoundIndex indexForParent)
  {
    soundName_=soundName;
    soundVariableName_=soundVariableName;
    sample_=sample;
    indexForParent_=indexForParent;
  }

  public String getVariableName()
  {
    return soundVariableName_;
  }

  public GlitterSoundI getSample()
  {
    return sample_;
  }

  public SoundIndex getSoundIndex()
  {
    return indexForParent_;
  }
}
