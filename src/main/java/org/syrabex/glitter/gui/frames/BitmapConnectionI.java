/*
 * Declares the operations a bitmap display must provide: attaching a pixel canvas, reporting
 * virtual width and height, setting up a resizable canvas for a viewport, pushing updated images
 * tagged with a marker, and reporting whether image reduction is required.
 */
package org.syrabex.glitter.gui.frames;

import javafx.scene.image.Image;

import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.images.canvas.JPixelCanvas;

public interface BitmapConnectionI {


	public void setupJCanvas(JPixelCanvas canvas_, boolean disablePreferredSizeGiving);
	
	
	public double getVirtualHeight();
	
	
	public double getVirtualWidth();
	
	
	public void setupCanvasWithReframingFX(BitmapCanvasManagerI canvasManager, int imageWidth, int imageHeight, double viewportWidth, double viewportHeight, boolean reduceImageSize);
	
	
	public void updateImage(Image img, int imgWidth, int imgHeight, int updateTypeMarker);
	
	
	public boolean isRequiresReduceImage();
	
	
}
