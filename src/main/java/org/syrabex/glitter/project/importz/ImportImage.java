/*
 * Defines a deferred image: each variant keeps the raw component data from the import and turns it
 * into a project image only when formImage is called. The bitmap variant passes its bytes, the
 * requested pixel resolution and a fixed "png" format, and ignores the parser and the JIT flag.
 * The SVG variant passes its text, the parser and the JIT flag, and ignores the pixel resolution.
 */
package org.syrabex.glitter.project.importz;

import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.glitter.project.GlitterBitmap;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.project.GlitterSVG;

public interface ImportImage {

    GlitterImage formImage(int pixelResolution, SVGPathLexParser lexParser, final boolean createJITSVGAccess);

    final class ImportBitmap implements ImportImage {

        private final String componentName_;
        private final byte[] data_;

        public ImportBitmap(final String componentName, final byte[] data) {
            this.componentName_ = componentName;
            this.data_ = data;
        }

        public GlitterImage formImage(final int pixelResolution, final SVGPathLexParser lexParser, final boolean createJITSVGAccess) {
            return new GlitterBitmap(this.componentName_, pixelResolution, this.data_, "png");
        }
    }

    final class ImportSVG implements ImportImage {

        private final String componentName_;
        private final String text_;

        public ImportSVG(final String componentName, final String text) {
            this.componentName_ = componentName;
            this.text_ = text;
        }

        public GlitterImage formImage(final int pixelResolution, final SVGPathLexParser lexParser, final boolean createJITSVGAccess) {
            return new GlitterSVG(this.componentName_, this.text_, false, lexParser, createJITSVGAccess);
        }
    }
}
