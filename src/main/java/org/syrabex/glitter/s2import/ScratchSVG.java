/*
 * Holds the text of one SVG costume layer and hands that text unchanged to the data builder as an
 * SVG layer. The constructor parses the text as XML first, so text that is not well-formed fails
 * at construction with a SAXException rather than later at image creation.
 */
package org.syrabex.glitter.s2import;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.syrabex.glitter.assets.GlitterDataBuilder;
import org.syrabex.glitter.project.GlitterImage;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ScratchSVG implements Scratch2Layer {
    private final Document svgDoc_;

    private final String originalName_;         //The file name
    private final int layerIndex_;
    private final String svgText_;

    public ScratchSVG(final String originalName, final int layerIndex, final String svgText, final DocumentBuilderFactory dbFactory) throws ParserConfigurationException, SAXException, IOException {
        originalName_ = originalName;
        layerIndex_ = layerIndex;
        svgText_ = svgText;

        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        //Never resolve external entities, only the given text is parsed
        dBuilder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        // Parsing acts as a check here: its result is not kept, and the image is later built from
        // the raw text.
        dBuilder.parse(new InputSource(new StringReader(svgText)));
        svgDoc_ = null;
    }

    @Override
    public GlitterImage createGlitterImage(final GlitterDataBuilder dataTarget, final int pixelResolution) {
        return dataTarget.createGlitterSVGLayer(svgText_, pixelResolution);
    }
}
