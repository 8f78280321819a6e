package org.syrabex.gamecom.old;

import java.nio.IntBuffer;

import javafx.scene.Cursor;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.WritableImage;

import onion.fx.freepane.ImageViewAccess;
import onion.fx.support.FXUtil;

import org.syrabex.solar.thread.ThreadPool;

/**
 * Contains various public methods to support the
 * requirements for background drawing.
 */

@Deprecated
public class BackgroundImageTool2
{
	private int backgroundColourOne_ = 0xFFA0A0A0;
	private int backgroundColourTwo_ = 0xFF808080;
	private int backgroundBoxShift_ = 2;

	/**
	 * Integer ARGB format, matching the int[] pixels passed to setPixels.
	 */
	private final PixelFormat<IntBuffer> FX_FORMAT
		= PixelFormat.getIntArgbInstance();
	private final ImageViewAccess backgroundImageView_;
	private final ThreadPool threads_;

	/**
	 * Construct a new BackgroundImageTool2.  This requires
	 * that the view which contains the job drawing be
	 * exposed as an ImageViewAccess as well as a reference
	 * to the threads being used.
	 *
	 * @param backgroundImageView Image view to maintain
	 * @param threads Threads to use
	 */
	public BackgroundImageTool2(
		ImageViewAccess backgroundImageView,
		ThreadPool threads)
	{
		// threads is kept but not used by any method here.
		backgroundImageView_ = backgroundImageView;
		threads_ = threads;
	}
	/**
	 * Redraws the background image
	 * with the specified width and height.
	 *
	 * @param width New width
	 * @param height New height
	 */
	public void alterSizeFX(int width, int height)
	{
		// A new image is built on every call instead of resizing the old one. A width or height of
		// zero or less makes WritableImage throw.
		WritableImage backgroundImage = new WritableImage(width, height);
		// A scanline stride equal to width reads the buffer as tightly packed rows starting at
		// offset 0.
		backgroundImage.getPixelWriter().setPixels(
			0, 0, width, height, FX_FORMAT,
			FXUtil.rebuildBackgroundImage(
				width, height,
				backgroundBoxShift_,
				backgroundColourOne_,
				backgroundColourTwo_),
			0, width);
		// The view only receives the image after it is fully written, so it never shows a partly
		// drawn one.
		backgroundImageView_.setImageFX(backgroundImage);
	}
	/**
	 * Remove any drag and mouse listeners on the view.
	 */
	public void disengageAnyListenersToView()
	{
		// Both kinds of listener are cleared, drag events first.
		backgroundImageView_.getBaseAccess()
			.clearDragEventsFX().clearMouseEventsFX();
	}
	/**
	 * Set the cursor of the view.
	 *
	 * @param c The new default cursor
	 */
	public void setCursor(Cursor c)
	{
		backgroundImageView_.getBaseAccess().setCursorFX(c);
	}
}
