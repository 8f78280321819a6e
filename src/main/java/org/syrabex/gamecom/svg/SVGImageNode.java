/*
 * An image node that decodes its data URI through the presentation manager, applies its own
 * transform, and draws the image into its x, y, width and height box.
 */
package org.syrabex.gamecom.svg;

public class SVGImageNode implements SVGNode {
	private final String id_;
	private double width_;
	private double height_;
	private String transform_;
	private double x_;
	private double y_;
	private String uri_;

	public SVGImageNode(String id, String uri, double x, double y, double width, double height, String transform) {
		id_ = id;
		uri_ = uri;
		x_ = x;
		y_ = y;
		width_ = width;
		height_ = height;
		transform_ = transform;
	}

	@Override
	public void renderTo(SingleGraphics g, PresentationManager presentation) {
		// A null URI does nothing. A URI that is not a data URI still applies the transform but
		// draws nothing, because the built image is null.
		if(uri_ != null) {
			SingleGraphics.SingleImage builtImage = presentation.buildFXImageQuiet(uri_);

	        //Apply the node transform before drawing
	        presentation.setTransform(transform_);
	        if(builtImage != null) {
	    		builtImage.drawImage(x_, y_, width_, height_);
	        }
		}
	}
}
