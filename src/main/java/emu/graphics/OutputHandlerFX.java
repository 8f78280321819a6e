/*
 * Turns frames of base indexes into a JavaFX WritableImage sized to its ImageBuilder's display.
 * The builder's doConvert fills a reusable int array, which the PixelWriter then copies as ARGB.
 * Handlers are not resized in place: switchImageBuilder always returns a new instance, and
 * updateImageData does so when the builder needs adjusting. Callers must keep the returned handler
 * and show its getBaseImage.
 */
package emu.graphics;

import emu.display.ImageBuilder;

import javafx.scene.image.PixelFormat;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;

public class OutputHandlerFX
{
	private final int width_;
	private final int height_;
	
	private final WritableImage image_;
	private final ImageBuilder imageBuilder_;

	private final int [] imageData_;
	
	public OutputHandlerFX (final ImageBuilder imageBuilder)
	{
		imageBuilder_ = imageBuilder;
		
		width_ = imageBuilder.getDisplayWidth();
		height_ = imageBuilder.getDisplayHeight();
		
		imageData_ = new int[width_ * height_];
		
		image_ = new WritableImage(width_, height_);
	}
	
	public OutputHandlerFX switchImageBuilder (final ImageBuilder imageBuilder)
	{
		return new OutputHandlerFX(imageBuilder);
	}

	private void updateImageDataImpl (final int [] baseIndexes)
	{
		imageBuilder_.doConvert(baseIndexes, imageData_);
		
		final PixelWriter pixelWriter = image_.getPixelWriter();
		
		// A scanline stride of width_ means rows are packed with no padding; at width 403, row y
		// starts at index y * 403.
		pixelWriter.setPixels(0, 0, width_, height_, PixelFormat.getIntArgbInstance(),
			imageData_, 0, width_);
	}

	public OutputHandlerFX updateImageData (final int [] baseIndexes, final int newWidth,
		final int newHeight)
	{
		OutputHandlerFX handler;
		
		// When the builder needs adjusting, the frame goes to a new handler built from the
		// adjusted builder, with its own array and image; otherwise this handler is reused.
		if (imageBuilder_.isRequiresAdjusting(newWidth, newHeight))
		{
			handler = new OutputHandlerFX(imageBuilder_.createAdjusted(newWidth, newHeight));
		}
		else handler = this;
		
		handler.updateImageDataImpl(baseIndexes);
		
		return handler;
	}

	public WritableImage getBaseImage () { return image_; }
}
