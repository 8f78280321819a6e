/*
 * Callers must keep the handler that updateImageData returns, because a size change yields a fresh
 * handler with an adjusted builder and a new image. Conversion and painting both lock the handler,
 * so renderTo never draws a frame half way through setRGB.
 */
package emu.graphics;

import emu.display.ImageBuilder;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The AWT counterpart of OutputHandlerFX: converts frames into a BufferedImage and draws it
 * at its own size, centred on the canvas. Its size is fixed from the builder, so a new size needs
 * a new handler.
 */
public class OutputHandler
{
	private final int width_;
	private final int height_;
	private final BufferedImage image_;
	private final ImageBuilder imageBuilder_;
	private final int [] imageData_;

	public OutputHandler (final ImageBuilder imageBuilder)
	{
		imageBuilder_ = imageBuilder;
		width_ = imageBuilder.getDisplayWidth();
		height_ = imageBuilder.getDisplayHeight();
		// The ARGB buffer that doConvert fills, sized to the builder's display size rather than
		// the frame size.
		imageData_ = new int[width_ * height_];
		image_ = new BufferedImage(width_, height_, BufferedImage.TYPE_INT_ARGB);
	}

	/**
	 * The new builder gets a new handler and a blank image; the current picture is not carried
	 * over.
	 */
	public OutputHandler switchImageBuilder (final ImageBuilder imageBuilder)
	{
		return new OutputHandler(imageBuilder);
	}

	public OutputHandler updateImageData (final int [] baseIndexes, final int newWidth,
		final int newHeight)
	{
		final OutputHandler handler;
		// Example: a builder made for 200 by 100, asked about 210 by 100, answers true, and the
		// frame goes to a new handler built for 210 by 100.
		if (imageBuilder_.isRequiresAdjusting(newWidth, newHeight))
		{
			handler = new OutputHandler(imageBuilder_.createAdjusted(newWidth, newHeight));
		}
		else handler = this;

		// The frame is drawn into whichever handler is returned, so the first frame at a new size
		// is not lost.
		handler.updateImageDataImpl(baseIndexes);
		return handler;
	}

	private synchronized void updateImageDataImpl (final int [] baseIndexes)
	{
		imageBuilder_.doConvert(baseIndexes, imageData_);
		image_.setRGB(0, 0, width_, height_, imageData_, 0, width_);
	}

	public synchronized void renderTo (final Graphics2D g2d, final int width, final int height)
	{
		g2d.clearRect(0, 0, width, height);
		// Centred by halving the spare space. When the component is smaller than the image the
		// offsets go negative and the edges are cut off.
		g2d.drawImage(image_, (width - width_) / 2, (height - height_) / 2, null);
	}
}
