/*
 * Collects imported sound samples by component index. Each binary component is wrapped as a sample
 * typed by its file-name extension and stored in the slot given by its index. Text components are
 * not stored and only print a stack trace. getImportSoundOrNull reads a slot back by index.
 */
package org.syrabex.glitter.project.importz;

import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.project.audio.GlitterBinarySample;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.IOTools;

public final class GeneralSoundItemHandler implements FileBucket.ItemProcessor {

    private final SimpleVector<ImportAudio> builtSounds_;

    public void dataEnd() {
    }

    public GeneralSoundItemHandler() {
        this.builtSounds_ = new SimpleVector<>();
    }

    public void addTextFile(final String componentName, final int componentIndex, final String text, final String fileName) {
        Thread.dumpStack();
    }

    public void addBinaryFile(final String componentName, final int componentIndex, final byte[] data, final String fileName) {
        final GlitterBinarySample sample = new GlitterBinarySample(data, IOTools.getExtension(fileName));
        final ImportAudio audio = new ImportAudio(componentName, componentIndex, sample, fileName);
        this.builtSounds_.set(componentIndex, audio);
    }

    public ImportAudio getImportSoundOrNull(final int soundIndex) {
        // Indices outside the collected range, such as -1 or one equal to size, give null so that
        // the caller can log the bad index.
        if (soundIndex >= 0 && soundIndex < this.builtSounds_.size()) {
            return this.builtSounds_.get(soundIndex);
        } else {
            return null;
        }
    }
}
