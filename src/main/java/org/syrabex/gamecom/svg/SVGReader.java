/*
 * Parses SVG text into an SVGRoot. The constructor sets up a non-validating, namespace-unaware DOM
 * parser that neither loads DTDs nor resolves external entities. readSVG parses the text, builds a
 * build environment holding a path parser and the error tracker, and has SVGNode build the root's
 * children. It then works out the view area from viewBox, width and height. Parse failures and a
 * root element that is not "svg" both give a 1 by 1 root with no children.
 */
package org.syrabex.gamecom.svg;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.syrabex.gamecom.svgpath.taltavex.lexi.main.SVGPathLexParser;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.language.ErrorTracker;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This handles the XML bit, then calls out to SVGNode and so forth..
 * 
 */
public class SVGReader {

	private final DocumentBuilderFactory dbFactory_;

	public SVGReader() {

		dbFactory_ = DocumentBuilderFactory.newInstance();

		dbFactory_.setNamespaceAware(false);
		dbFactory_.setValidating(false);
		try {

			// Ignore DTD references
			dbFactory_.setFeature("http://xml.org/sax/features/namespaces",
					false);
			dbFactory_.setFeature("http://xml.org/sax/features/validation",
					false);
			dbFactory_
			.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-dtd-grammar",
					false);
			dbFactory_
			.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-external-dtd",
					false);
			// Don't resolve external entities
			dbFactory_.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			dbFactory_.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
	}

	public SVGRoot readSVG(String svgText, ErrorTracker errors) {
		// Uses a fresh SVGPathLexParser for each call.
		return readSVG(svgText, new SVGPathLexParser(), errors);
	}

	private static final double readValue(String input, double currentValue) {

		// An absent attribute comes back as "", so the value from the viewBox or default is kept.
		if (input.length() == 0) {
			// empty, so don't change it.
			return currentValue;
		}

		// Value exist but can't be parsed?
		return SUtils.toDouble(input, currentValue);
	}

	public SVGRoot readSVG(String svgText, SVGPathLexParser pathParser,
			ErrorTracker errors) {
		try {

			DocumentBuilder dBuilder = dbFactory_.newDocumentBuilder();
			Document d = dBuilder
					.parse(new InputSource(new StringReader(svgText)));
			Element root = d.getDocumentElement();
			SVGBuildEnvironment environment = new SVGBuildEnvironment(
					pathParser.createSpecificParserForNormal(), errors);

			// <svg width="256" height="256"
			// viewBox="0 0 249.01208 235.95595"
			if (root.getNodeName().equals("svg")) {

				// Children are built before the viewBox is read, since node building does not
				// depend on it.
				SVGNode[] children = SVGNode.buildChildren(root,
						environment);

				// default viewbox
				String viewBoxBase = root.getAttribute("viewBox");

				// With no viewBox the area is 10 by 10 at the origin, unless width or height
				// attributes override it.
				double width = 10D;
				double height = 10D;
				double x = 0D;
				double y = 0D;

				if (viewBoxBase.length() > 0) {
					String[] viewBoxSplit = StringUtils.toDivided(viewBoxBase,
							" ,", true);
					if (viewBoxSplit.length != 4) {
						SimpleLogger.le("View box not as expected:"
								+ viewBoxBase);
					} else {
						double[] viewBoxValues = SUtils.toDoubles(
								viewBoxSplit, 1.0D);

						x = viewBoxValues[0];
						y = viewBoxValues[1];
						width = viewBoxValues[2];
						height = viewBoxValues[3];

					}
				}

				// Only change width/height if present and can be understood.
				width = readValue(root.getAttribute("width"), width);
				height = readValue(root.getAttribute("height"), height);

				return new SVGRoot(x, y, width, height, children);
			}
		} catch (SAXException | ParserConfigurationException | IOException e) {
			e.printStackTrace();
		}

		// Fallback for a failed parse or a non-svg root element.
		return new SVGRoot(0, 0, 1, 1, new SVGNode[0]);

	}

}
