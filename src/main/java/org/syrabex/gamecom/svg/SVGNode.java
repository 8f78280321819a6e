/*
 * Turns a parsed SVG DOM tree into a tree of drawable nodes and renders it. buildChildren calls
 * buildNode for every DOM child, and buildNode picks a node type by lower-cased element name,
 * recursing through buildChildren for groups. Gradient and defs elements draw nothing: they
 * register gradients in the shared SVGBuildEnvironment as they are reached in document order, and
 * yield EMPTY. groupRender draws children in array order, wrapping each one in save and restore on
 * the graphics.
 */
package org.syrabex.gamecom.svg;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public interface SVGNode {
	void renderTo(SingleGraphics g, PresentationManager presentation);

	/**
	 * No-op node returned for defs, gradients, non-element DOM nodes and unknown elements, so
	 * every slot in a children array holds a node and rendering never meets null.
	 */
	public static SVGNode EMPTY = new SVGNode() {
		@Override
		public void renderTo(SingleGraphics g, PresentationManager presentation) {
		}
	};

	static void buildDefs(Node parentXML, SVGBuildEnvironment environment) {
		// Text and comment children are passed on too; buildSingleDef ignores anything that is not
		// an Element.
		NodeList childNodes = parentXML.getChildNodes();
		int length = childNodes.getLength();

		for (int i = 0; i < length; i++) {
			buildSingleDef(childNodes.item(i), environment);
		}
	}

	static void buildSingleDef(Node xml, SVGBuildEnvironment environment) {
		// Lower-casing lets the camel-case SVG names match, so "linearGradient" compares equal to
		// "lineargradient".
		String nodeName = xml.getNodeName().toLowerCase();
		if (xml instanceof Element) {
			Element el = (Element) xml;
			if (nodeName.equals("defs")) {
				// Nested defs recurse, so gradients at any depth inside defs are registered.
				buildDefs(el, environment);
			} else if (nodeName.equals("lineargradient")) {
				buildLinearGradient(el, environment);
			} else if (nodeName.equals("radialgradient")) {
				buildRadialGradient(el, environment);
			} else {
				Debug.println(new Object[] { "Unhandled def node:", nodeName });
			}
		}
	}

	private static void buildLinearGradient(Element el,
			SVGBuildEnvironment environment) {

		// DOM getAttribute gives "" for an absent attribute, so a gradient without an id is
		// registered under the empty string.
		String id = el.getAttribute("id");

		// Missing coordinates become 0, except x2 which becomes 1. The flag marks the coordinates
		// as proportional unless gradientUnits is userSpaceOnUse.
		SVGLinearGradient lg = new SVGLinearGradient(
				SUtils.toDouble(el.getAttribute("x1"), 0.0d),
				SUtils.toDouble(el.getAttribute("y1"), 0.0d),
				SUtils.toDouble(el.getAttribute("x2"), 1.0d),
				SUtils.toDouble(el.getAttribute("y2"), 0.0d),
				!"userSpaceOnUse".equals(el.getAttribute("gradientUnits")),
				el.getAttribute("gradientTransform"),
				SVGGradientStop.buildStops(el));
		environment.registerGradient(id, lg);
	}

	private static void buildRadialGradient(Element el,
			SVGBuildEnvironment environment) {

		// cx, cy and r each fall back to 0 when missing; no gradientTransform is read for radial
		// gradients.
		String id = el.getAttribute("id");

		SVGRadialGradient lg = new SVGRadialGradient(
				SUtils.toDouble(el.getAttribute("cx"), 0.0d),
				SUtils.toDouble(el.getAttribute("cy"), 0.0d),
				SUtils.toDouble(el.getAttribute("r"), 0.0d),
				!"userSpaceOnUse".equals(el.getAttribute("gradientUnits")),

				SVGGradientStop.buildStops(el));

		environment.registerGradient(id, lg);
	}

	private static double getStrokeWidth(Element el) {
		// Used when the attribute is absent or empty; "2.5" gives 2.5, while "2px" fails to parse
		// and also leaves 1.
		double strokeWidth = 1.0D;
		String strokeWidthAttribute = el.getAttribute("stroke-width");
		if ((strokeWidthAttribute != null)
				&& (strokeWidthAttribute.length() > 0)) {
			try {
				strokeWidth = Double.parseDouble(strokeWidthAttribute);
			} catch (NumberFormatException e) {
				// Weird value, let's leave it at 1
				Debug.println(new Object[] { "Odd stroke width:",
						strokeWidthAttribute });
			}
		}
		return strokeWidth;
	}

	public static SVGNode buildNode(Node xml, SVGBuildEnvironment environment) {
		String nodeName = xml.getNodeName().toLowerCase();
		if (xml instanceof Element) {

			Element el = (Element) xml;
			if (nodeName.equals("g")) {
				// Children are built with the environment derived from this group element rather
				// than the parent's, so whatever it carries down reaches only this subtree.
				SVGBuildEnvironment childrensEnvironment = environment
						.createGroupEnvironment(el);
				SVGNode[] children = buildChildren(xml, childrensEnvironment);
				return new SVGGroup(el.getAttribute("id"),
						el.getAttribute("transform"), children);
			}
			if (nodeName.equals("text")) {
				String text = el.getTextContent();
				// Stroke width is read first because the stroke paint is built with it.
				double strokeWidth = getStrokeWidth(el);
				SVGPaint fill = environment.buildFillPaint(el
						.getAttribute("fill"));
				SVGPaint stroke = environment.buildStrokePaint(
						el.getAttribute("stroke"), strokeWidth);
				return new SVGTextNode(el.getAttribute("id"), text,
						SUtils.toDouble(el.getAttribute("x"), 0.0D),
						SUtils.toDouble(el.getAttribute("y"), 0.0D), fill,
						stroke, strokeWidth, el.getAttribute("text-anchor"),
						environment.convertFontName(el
								.getAttribute("font-family")),
						SUtils.toDouble(el.getAttribute("font-size"), 10.0D),
						el.getAttribute("transform"));
			}

			if (nodeName.equals("defs")) {
				buildDefs(el, environment);
				return EMPTY;
			}

			if (nodeName.equals("lineargradient")) {
				buildLinearGradient(el, environment);
				return EMPTY;
			}

			if (nodeName.equals("radialgradient")) {
				buildRadialGradient(el, environment);
				return EMPTY;
			}
			if (nodeName.equals("path")) {
				SVGPaint fill = environment.buildFillPaint(el
						.getAttribute("fill"));
				double strokeWidth = getStrokeWidth(el);
				SVGPaint stroke = environment.buildStrokePaint(
						el.getAttribute("stroke"), strokeWidth);

				// SVG spec - if empty, set fill to black.
				if ((stroke == SVGPaint.NONE) && (fill == SVGPaint.NONE)
						&& (el.getAttribute("fill").length() == 0)) {
					fill = SVGPaint.BLACK;
				}

				return new SVGPathGC(el.getAttribute("id"), fill, stroke,
						strokeWidth, el.getAttribute("d"),
						el.getAttribute("transform"), environment);
			}

			if (nodeName.equals("image")) {
				// Try both of the image href formats
				String uri = el.getAttribute("href");
				if (uri.length() == 0) {
					uri = el.getAttribute("xlink:href");
				}
				return new SVGImageNode(el.getAttribute("id"), uri,
						SUtils.toDouble(el.getAttribute("x"), 0.0D),
						SUtils.toDouble(el.getAttribute("y"), 0.0D),
						SUtils.toDouble(el.getAttribute("width"), 0.0D),
						SUtils.toDouble(el.getAttribute("height"), 0.0D),
						el.getAttribute("transform"));
			}

			if (nodeName.equals("rect")) {
				SVGPaint fill = environment.buildFillPaint(el
						.getAttribute("fill"));
				double strokeWidth = getStrokeWidth(el);
				SVGPaint stroke = environment.buildStrokePaint(
						el.getAttribute("stroke"), strokeWidth);

				// SVG spec - if empty, set fill to black.
				if ((stroke == SVGPaint.NONE) && (fill == SVGPaint.NONE)
						&& (el.getAttribute("fill").length() == 0)) {
					fill = SVGPaint.BLACK;
				}

				return new SVGRectNode(el.getAttribute("id"),
						SUtils.toDouble(el.getAttribute("x"), 0.0D),
						SUtils.toDouble(el.getAttribute("y"), 0.0D),
						SUtils.toDouble(el.getAttribute("width"), 0.0D),
						SUtils.toDouble(el.getAttribute("height"), 0.0D),
						SUtils.toDouble(el.getAttribute("rx"), 0.0D),
						SUtils.toDouble(el.getAttribute("ry"), 0.0D), fill,
						stroke, strokeWidth, el.getAttribute("transform"));
			}
			// Elements with any other name are logged and become EMPTY.
			if (!nodeName.equals("#text")) {
				Debug.println(new Object[] { "Uknown node:", nodeName });
			}

		}
		return EMPTY;
	}

	public static void groupRender(SVGNode[] children, SingleGraphics g,
			PresentationManager presentation) {
		int length = children.length;
		for (int i = 0; i < length; i++) {
			// Restoring after each child undoes that child's transform and paint changes, so
			// siblings start from the same graphics state.
			g.save();
			children[i].renderTo(g, presentation);
			g.restore();
		}
	}

	static SVGNode[] buildChildren(Node parentXML,
			SVGBuildEnvironment environment) {

		NodeList childNodes = parentXML.getChildNodes();
		int length = childNodes.getLength();
		// One slot per DOM child, including text nodes, each filled by buildNode with EMPTY when
		// it draws nothing.
		SVGNode[] result = new SVGNode[length];

		for (int i = 0; i < length; i++) {
			result[i] = buildNode(childNodes.item(i), environment);
		}
		return result;
	}

}
