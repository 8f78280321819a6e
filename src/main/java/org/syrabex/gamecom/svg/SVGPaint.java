/*
 * Turns an SVG fill or stroke attribute into a paint object that can apply itself to a
 * SingleGraphics. buildPaint picks the kind: inherited default, NONE, a registered gradient
 * wrapped in GradientPaint, or a SimplePaint holding the colour text. Each paint's setStrokeTo and
 * setFillTo report whether anything will be drawn: NONE clears and answers false, a gradient
 * always answers true, and SimplePaint answers false when the graphics rejects its string.
 */
package org.syrabex.gamecom.svg;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;

public interface SVGPaint {

	/**
	 * Null and empty return defaultPaint, so the paint is inherited; "none" returns NONE.
	 */
	public static SVGPaint buildPaint(String svgString,
			SVGBuildEnvironment environment, SVGPaint defaultPaint) {

		// blank or not specified, inherit the paint
		if ((svgString == null) || (svgString.length() == 0)) {
			return defaultPaint;
		}
		if (svgString.equals("none")) {
			return NONE;
		}

		if (svgString.startsWith("url(")) {
			// For "url(#grad1)" start is 4, end is 10, and location is "#grad1", so the gradient
			// "grad1" is looked up.
			int start = svgString.indexOf('(') + 1;
			int end = svgString.indexOf(')', start);
			if (end > 0) {
				String location = svgString.substring(start, end).trim();
				if (location.startsWith("#")) {
					SVGGradient grad = environment
							.getGradientOrNull(location.substring(1));
					if (grad != null) {
						return new GradientPaint(grad);
					} else {
						// A reference whose id has no registered gradient yields plain blue, a
						// non-fragment url pink, and an unclosed "url(" red.
						return new SimplePaint("blue");
					}
				} else {
					return new SimplePaint("pink");
				}
			} else {
				return new SimplePaint("red");
			}
		}

		if (isValidPaint(svgString)) {
			// Any other text, such as "#ff0000" or "red", is passed through unchecked; SimplePaint
			// finds out later whether the graphics accepts it.
			return new SimplePaint(svgString);
		}

		Debug.println(new Object[] { "** ERROR - could not understand paint:",
				svgString });
		return new SimplePaint("yellow");

	}

	private static boolean isValidPaint(String svgString) {
		if ((svgString == null) || (svgString.length() <= 0)
				|| (svgString.equals("none"))) {
			return false;
		}
		return true;
	}

	boolean setStrokeTo(SingleGraphics g);

	boolean setFillTo(SingleGraphics g);

	public static final class GradientPaint implements SVGPaint {
		private final SVGGradient base_;

		public GradientPaint(SVGGradient base) {
			base_ = base;
		}

		@Override
		public boolean setStrokeTo(SingleGraphics g) {
			g.setStroke(base_);
			return true;
		}

		@Override
		public boolean setFillTo(SingleGraphics g) {
			g.setFill(base_);
			return true;
		}
	}

	public static SVGPaint NONE = new SVGPaint() {

		public boolean setStrokeTo(SingleGraphics g) {
			g.clearStroke();
			return false;
		}

		public boolean setFillTo(SingleGraphics g) {
			g.clearFill();
			return false;
		}

		public String toString() {
			return "NONE";
		}
	};

	/**
	 * Shared black used as the default fill for paths and rects that give neither fill nor stroke.
	 */
	public static SimplePaint BLACK = new SimplePaint("#000000");

	public static final class SimplePaint implements SVGPaint {

		private final String webString_;

		public SimplePaint(String webString) {
			webString_ = webString;
		}

		public boolean setStrokeTo(SingleGraphics g) {

			try {
				g.setStroke(webString_);

			} catch (IllegalArgumentException iae) {
				// A colour string the graphics cannot parse is logged and reported as nothing to
				// draw, so the caller skips the stroke instead of failing.
				SimpleLogger.le("Strange paint:" + webString_);
				return false;
			}
			return true;
		}

		public boolean setFillTo(SingleGraphics g) {

			try {
				g.setFill(webString_);

			} catch (IllegalArgumentException iae) {
				SimpleLogger.le("Strange paint:" + webString_);
				return false;
			}
			return true;
		}
	}

}
