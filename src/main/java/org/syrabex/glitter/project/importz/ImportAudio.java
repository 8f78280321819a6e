/*
 * Holds one imported sound together with the component name, index and file name it came from.
 * Only the built sound is read back, through getAudio, when the importer creates sound nodes.
 */
package org.syrabex.glitter.project.importz;

import org.syrabex.glitter.project.audio.GlitterSoundI;

public class ImportAudio {

    private final int                componentIndex_;
    private final String    fileName_;
    private final String componentName_;
    private final GlitterSoundI builtSample_;

    public ImportAudio(final String componentName, final int componentIndex, final GlitterSoundI builtSample, final String fileName) {
        this.componentName_ = componentName;
        this.fileName_ = fileName;
        this.componentIndex_ = componentIndex;
        this.builtSample_ = builtSample;
    }

    public GlitterSoundI getAudio() { return this.builtSample_; }
}
