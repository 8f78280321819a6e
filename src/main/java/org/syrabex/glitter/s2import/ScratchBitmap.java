/*
 * Keeps raw bitmap bytes with their original file name and turns them into a bitmap layer on
 * request, naming the format after the file's extension.
 */
package org.syrabex.glitter.s2import;

import org.syrabex.glitter.assets.GlitterDataBuilder;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.project.GlitterImage;

public class ScratchBitmap implements Scratch2Layer {
    private final String originalName_;
    private final int layerIndex_;
    private final byte[] data_;

    public ScratchBitmap(final String originalName, final byte[] data, final int layerIndex) {
        originalName_ = originalName;
        layerIndex_ = layerIndex;
        data_ = data;
    }

    @Override
    public GlitterImage createGlitterImage(final GlitterDataBuilder dataTarget, final int pixelResolution) {
        // The extension is taken from the original name, with "png" passed as the second argument.
        final String format = GlitterUtils.getFileExtension(originalName_, "png");
        return dataTarget.createGlitterBitmapLayer(data_, format, pixelResolution);
    }
}
