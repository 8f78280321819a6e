/*
 * Rebuilds a background image on demand. alterSizeFX makes a JavaFX WritableImage of the given
 * size and fills it with ARGB pixels that FXUtil.rebuildBackgroundImage produces from two colours
 * and a box shift. It then shows the image in the ImageRectView and sets the TwoPointAccess bounds
 * to the same width and height.
 */
package org.syrabex.gamecom.toremove;

import java.nio.IntBuffer;

import javafx.scene.Cursor;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.WritableImage;

import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.TwoPointAccess;
import onion.fx.support.FXUtil;

import org.syrabex.solar.thread.ThreadPool;

@Deprecated
public class BackgroundImageTool2X {
    /**
     * The colours are packed ARGB to match FX_FORMAT. Alpha FF makes both opaque, and their equal
     * red, green and blue bytes make them greys, with the first lighter than the second.
     */
    private int backgroundColourOne_ = 0xFFA0A0A0;
    private int backgroundColourTwo_ = 0xFF808080;
    private int backgroundBoxShift_ = 2;
    private final PixelFormat<IntBuffer> FX_FORMAT = PixelFormat.getIntArgbInstance();
    
    private final ImageRectView backgroundImageView_;
    private final ThreadPool threads_;
    private final TwoPointAccess backgroundImageLocationAcces_;
    public BackgroundImageTool2X(ImageRectView backgroundImageView, TwoPointAccess backgroundImageLocationAcces, ThreadPool threads)
    {
        backgroundImageView_ = backgroundImageView;
        backgroundImageLocationAcces_ = backgroundImageLocationAcces;
        threads_ = threads;
    }
    public void alterSizeFX(int width, int height)
    {
        final WritableImage backgroundImage = new WritableImage(width, height);
        // The int array is read from offset 0 with a scanline stride of width, so it must hold
        // width*height values in row order. For a 4 by 3 image that is 12 ints, with row 1
        // starting at index 4.
        backgroundImage.getPixelWriter().setPixels(0, 0, width, height, FX_FORMAT,
                FXUtil.rebuildBackgroundImage(width, height,
                        backgroundBoxShift_, backgroundColourOne_, backgroundColourTwo_), 0, width);
        backgroundImageView_.setImageFX(backgroundImage, 1, false);
        // The bounds start at 0,0 and span the new pixel size, so the location covers the same
        // area as the image just set.
        backgroundImageLocationAcces_.setRectBounds(0d,0d,width,height,null);
    }
    public void disengageAnyListenersToView() {}

    public void setCursor(Cursor c) {
        backgroundImageView_.setCursorFX(c);
    }
}
