package org.syrabex.gamecom.svg;

import java.awt.Color;

import javafx.scene.paint.CycleMethod;
import javafx.scene.paint.Paint;
import javafx.scene.paint.RadialGradient;

/**
 * With isProportional false, as SVGNode builds it for userSpaceOnUse, the centre and radius are in
 * user units rather than fractions of the shape bounds.
 */
public class SVGRadialGradient implements SVGGradient {

	private final boolean isProportional_;
	private RadialGradient builtGradient_;
	private final SVGGradientStop[] stops_;

	private final double cx_;
	private final double cy_;
	private final double r_;

	public SVGRadialGradient(double cx, double cy, double r,
			boolean isProportional, SVGGradientStop[] stops) {
		cx_ = cx;
		cy_ = cy;
		r_ = r;
		isProportional_ = isProportional;
		stops_ = stops;
	}

	/**
	 * Built on the first call; the same instance is returned after that.
	 */
	public Paint buildFXPaint() {
		if (builtGradient_ == null) {
			// Built lazily and cached
			builtGradient_ = new RadialGradient(0, 0, cx_, cy_,

					r_, isProportional_, CycleMethod.NO_CYCLE,
					SVGGradientStop.buildStops(stops_));

		}

		return builtGradient_;
	}

	@Override
	public java.awt.Paint buildAWTPaint() {
		Thread.dumpStack();
		return Color.CYAN;
	}

}
