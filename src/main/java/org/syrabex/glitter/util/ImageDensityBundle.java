/*
 * Immutable record tying a JavaFX Image to its name, a center point given as integer coordinates,
 * an OriginType and an integer pixel density. Values are stored exactly as passed: nothing checks
 * the center against the image bounds or the density for being positive, and null arguments stay
 * null.
 */
package org.syrabex.glitter.util;

import javafx.scene.image.Image;

import org.syrabex.glitter.global.origin.OriginType;

public class ImageDensityBundle {
	private final Image image_;
	private final int pixelDensity_;
	private final String imageName_;
	private final int centerXInImage_;
	private final int centerYInImage_;
	private final OriginType originType_;

	public ImageDensityBundle(String imageName, Image image, int centerXInImage, int centerYInImage, OriginType originType,
			int pixelDensity) {
		this.imageName_ = imageName;
		this.image_ = image;
		this.centerXInImage_ = centerXInImage;
		this.centerYInImage_ = centerYInImage;
		this.originType_ = originType;
		this.pixelDensity_ = pixelDensity;
	}

	/**
	 * @return the centerXInImage
	 */
	public int getCenterXInImage() {
		return centerXInImage_;
	}

	/**
	 * @return the centerYInImage
	 */
	public int getCenterYInImage() {
		return centerYInImage_;
	}

	/**
	 * @return the originType
	 */
	public OriginType getOriginType() {
		return originType_;
	}

	/**
	 * @return the imageName_
	 */
	public String getImageName() {
		return imageName_;
	}

	/**
	 * @return the image_
	 */
	public Image getImage() {
		return image_;
	}

	public int getPixelDensity() {
		return pixelDensity_;
	}
}
