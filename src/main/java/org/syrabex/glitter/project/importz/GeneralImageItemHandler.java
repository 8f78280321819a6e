/*
 * Collects imported images by component index while a file bucket is read. Each text component
 * becomes an SVG entry and each binary component becomes a bitmap entry, and the entry is stored
 * in the slot given by its componentIndex. After reading, getBuilt copies the collected entries
 * into an array and pairs it with the SVG path parser so that images can be built later.
 */
package org.syrabex.glitter.project.importz;

import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.solar.general.SimpleVector;

public final class GeneralImageItemHandler implements FileBucket.ItemProcessor {

    private final SimpleVector<ImportImage> builtImages_;

    public ImportedImages getBuilt(final SVGPathLexParser pathLexParser) {
        return new ImportedImages(this.builtImages_.copyInto(new ImportImage[this.builtImages_.size()]), pathLexParser);
    }

    public GeneralImageItemHandler() {
        this.builtImages_ = new SimpleVector<>();
    }

    public void dataEnd() {
    }

    public void addTextFile(final String componentName, final int componentIndex, final String text, final String fileName) {
        final ImportImage image = new ImportImage.ImportSVG(componentName, text);
        this.builtImages_.set(componentIndex, image);
    }

    public void addBinaryFile(final String componentName, final int componentIndex, final byte[] data, final String fileName) {
        final ImportImage image  = new ImportImage.ImportBitmap(componentName, data);
        this.builtImages_.set(componentIndex, image);
    }
}
