/*
 * Holds the snapshot of collected import images together with the SVG path parser, and builds a
 * project image on request. It is passed to the sprite and stage builds.
 */
package org.syrabex.glitter.project.importz;

import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.project.GlitterImage;

public class ImportedImages {

    private final          ImportImage[] images_;
    private final SVGPathLexParser        lexParser_;

    public ImportedImages(final ImportImage[] images, final SVGPathLexParser lexParser) {
        this.images_ = images;
        this.lexParser_ = lexParser;
    }

    public GlitterImage buildImage(final int index, final int pixelResolution, boolean createJITSVGAccess) {
        // The index must lie within the snapshot array, or array access throws.
        return this.images_[index].formImage(pixelResolution, this.lexParser_, createJITSVGAccess);
    }
}
