/*
 * Plays a blueprint's sounds by index or name through one clip per sound; the constructor creates
 * every clip up front, and later plays reuse it. playSound recreates a clip if its slot is null,
 * playSoundByName maps a name to an index by linear search, and disengage closes every clip that
 * has been built.
 */
package org.syrabex.glitter.internalrunner;

import org.syrabex.glitter.blueprint.BPSound;
import org.syrabex.glitter.general.index.SoundIndex;
import org.syrabex.glitter.project.audio.GlitterAudioClipI;
import org.syrabex.glitter.project.audio.GlitterSoundI;

public class IRAudioManager {
    private final BPSound[] sounds_;
    
    private final GlitterAudioClipI[] builtClips_;
    
    public IRAudioManager(BPSound[] sounds) {
        sounds_ = sounds;
        builtClips_ = new GlitterAudioClipI[sounds.length];
        
        for (int i = sounds.length - 1; i >= 0; --i) {
            BPSound bps = sounds_[i];
            GlitterSoundI s = bps.getSample();
            builtClips_[i] = s.createClip();
        }
    }

    public GlitterAudioClipI playSound(SoundIndex sound) {
        return playSound(sound.getIndex());
    }
    
    /**
     * Returns the started clip so the caller can keep controlling it.
     */
    public GlitterAudioClipI playSound(int soundIndex) {
        GlitterAudioClipI clip = builtClips_[soundIndex];
        
        if (clip == null) {
            BPSound bps = sounds_[soundIndex];
            GlitterSoundI s = bps.getSample();
            builtClips_[soundIndex] = clip = s.createClip();
        }
        
        clip.start();
        
        return clip;
    }

    /**
     * Searches from the end, so with duplicate names the last sound wins; -1 means no match, which
     * playSoundByName turns into NULL_CLIP.
     */
    private int getSoundIndex(String name) {
        for (int i = sounds_.length - 1; i >= 0; --i) {
            if (sounds_[i].getVariableName().equals(name)) {
                return i;
            }
        }        
        return -1;        
    }
    
    public GlitterAudioClipI playSoundByName(String name) {
        int index = getSoundIndex(name);
        
        if (index >= 0) {
            return playSound(index);
        }
        
        return GlitterAudioClipI.NULL_CLIP;
    }
    
    public void disengage() {
        for (int i = builtClips_.length - 1; i >= 0; --i) {
            GlitterAudioClipI clip = builtClips_[i];
            if (clip != null) {
                clip.close();
            }
        }
    }
}
