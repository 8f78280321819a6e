/*
 * Image-changing operation that, when run, has the target canvas clear and set a stored AWT image
 * at a given pixel size, offset and density. createUpdatedOrNull always returns null, it updates
 * no options and it offers no quick undo. Applying it therefore always goes through
 * doImageOperation.
 */
package org.syrabex.gamecom.gui.imageedit2.support;

import java.awt.image.BufferedImage;

import org.syrabex.gamecom.gui.imageedit2.CanvasTargetI;
import org.syrabex.gamecom.gui.imageedit2.ImageEditorEnvironmentI;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;

public class ResetImageOperationAWT implements ImageOperationI
{
	private final int requiredPixelWidth_;
	private final int requiredPixelHeight_;
	private final int resolution_;
	private final double topLeftX_;
	private final double topLeftY_;

	private final BufferedImage initialImage_;
	private final int pixelDensity_;
	public ResetImageOperationAWT(int requiredPixelWidth, 
			int requiredPixelHeight, 
			double effectiveCenterXInImage, 
			double effectiveCenterYInImage, int pixelDensity,
			BufferedImage initialImage)
	{
		requiredPixelWidth_ = requiredPixelWidth;
		requiredPixelHeight_ = requiredPixelHeight;
		// The centre is negated into a top-left offset: a centre at (16, 8) in the image gives an
		// origin of (-16, -8).
		topLeftX_ = -effectiveCenterXInImage;
		topLeftY_ = -effectiveCenterYInImage;
		pixelDensity_ = pixelDensity;
		initialImage_ = initialImage;
		// The same density value supplies the resolution that is passed to clearAndSetImageAWT.
		resolution_ = pixelDensity;
	}

	@Override
	public String getTextDescription()
	{
		return "Reset Image";
	}

	@Override
	public boolean isImageChangingOperation()
	{
		return true;
	}

	@Override
	public void setupOperationFX(
			ImageEditorEnvironmentI freePane)
	{
	}

	@Override
	public ImageOperationI createUpdatedOrNull(ImageOperationI data,
			boolean stillSelected)
	{
		return null;
	}

	@Override
	public void doImageOperation(CanvasTargetI canvas)
	{
		canvas.clearAndSetImageAWT(requiredPixelWidth_, 
				requiredPixelHeight_, 
				initialImage_,
				topLeftX_, 
				topLeftY_, 
				resolution_);
	}

	@Override
	public OperationSet getOperationSetOrNull()
	{
		return null;
	}

	@Override
	public boolean isOptionsUpdating()
	{
		return false;
	}

	@Override
	public boolean canDoQuickUndo(ImageEditorEnvironmentI canvas)
	{
		return false;
	}

}
