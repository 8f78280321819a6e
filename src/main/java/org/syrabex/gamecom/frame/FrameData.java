/*
 * Describes one frame image that is held either as PNG bytes or as SVG text, which can be drawn
 * onto an AWT image, compared with raw content and delivered in its stored form.
 */
package org.syrabex.gamecom.frame;

import java.awt.image.BufferedImage;

public interface FrameData {

	/**
	 * Receives the frame content in its stored form; the implementations here each call one of the
	 * two setters.
	 */
	public interface FrameDataUser {
		public void setIsPNG(byte[] pngData);
		public void setIsSVG(String svgText);
	}
	
	public abstract void requestData(FrameDataUser user);
	public abstract boolean isMatchingPNGData(byte[] queryPNGData);
	public abstract boolean isMatchingSVGData(String svgText);
	
	public abstract void drawOn(BufferedImage targetImage, int xPosition, int yPosition);
	
	public abstract String getFileTypeExtension();
	
}
