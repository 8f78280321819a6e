/*
 * Image observer that asks for no further image updates, shared as a single instance created when
 * the class loads.
 */
package onion.util;

import java.awt.Image;
import java.awt.image.ImageObserver;

/**
 * Observer for images that are already complete, such as offscreen buffers: it asks for no further
 * updates.
 */
public final class DefaultImageObserver implements ImageObserver
{
	public static final DefaultImageObserver INSTANCE = new DefaultImageObserver();

	/**
	 * Private, so INSTANCE is the only observer of this class.
	 */
	private DefaultImageObserver()
	{
	}

	@Override
	public boolean imageUpdate(Image img, int infoflags, int x, int y, int width, int height)
	{
		// Returning false tells the image source that no more update calls are wanted for this
		// image.
		return false;
	}
}
