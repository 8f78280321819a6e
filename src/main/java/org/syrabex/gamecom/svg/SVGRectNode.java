/*
 * Holds one SVG rectangle, with optional rounded corners, and draws it. renderTo applies the
 * element's transform, then fills, then strokes, so the outline is drawn over the fill.
 */
package org.syrabex.gamecom.svg;

public class SVGRectNode implements SVGNode {

	private final String id_;
	private final double width_;
	private final double height_;
	private final String transform_;
	private final double x_;
	private final double y_;
	private final double rx_;
	private final double ry_;
	private final SVGPaint stroke_;
	private final SVGPaint fill_;
	private final double strokeWidth_;

	public SVGRectNode(String id, double x, double y, double width,
			double height, double rx, double ry, SVGPaint fill, SVGPaint stroke,
			double strokeWidth, String transform) {

		id_ = id;
		x_ = x;
		y_ = y;
		width_ = width;
		height_ = height;
		rx_ = rx;
		ry_ = ry;

		fill_ = fill;
		stroke_ = stroke;
		strokeWidth_ = strokeWidth;
		transform_ = transform;
	}

	public void renderTo(SingleGraphics g, PresentationManager presentation) {

		presentation.setTransform(transform_);

		// The presentation both sets the paint and says whether to draw, so a NONE or rejected
		// paint skips that pass.
		if (presentation.setAndCheckFill(fill_)) {
			g.fillRect(x_, y_, width_, height_, rx_, ry_);
		}

		// The stroke width goes with the stroke paint so the outline is drawn at the element's
		// width.
		if (presentation.setAndCheckStroke(stroke_, strokeWidth_)) {
			g.strokeRect(this.x_, this.y_, this.width_, this.height_, this.rx_,
					this.ry_);
		}
	}

}
