/*
 * Fills an ImageView with a two-colour background image generated at a requested size, and offers
 * a tiling pattern in two preset colours. Each updateSize call builds a new image and replaces the
 * one the view shows.
 */
package org.syrabex.gamecom.gui.tool;

import java.nio.IntBuffer;

import javafx.scene.image.ImageView;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.WritableImage;
import javafx.scene.paint.ImagePattern;

import onion.fx.support.FXUtil;

public class PaintingBackgroundImageHandler {
    /**
     * Ints in ARGB order, matching the ARGB colour fields and the int array that setPixels writes.
     */
    private static final PixelFormat<IntBuffer> FX_FORMAT = PixelFormat.getIntArgbInstance();
    private final ImageView targetView_;
    private final int backgroundBoxShift_;
    private final int backgroundColourOneARGB_;
    private final int backgroundColourTwoARGB_;
    /**
     * Preset colours, used only by the static pattern helper and never by instances.
     */
    private static final int STANDARD_COLOUR_ONE = 0xffa0a0a0;
    private static final int STANDARD_COLOUR_TWO = 0xff808080;

    public PaintingBackgroundImageHandler(ImageView targetView, int backgroundBoxShift, int backgroundColourOneARGB, int backgroundColourTwoARGB) {
        targetView_ = targetView;
        backgroundBoxShift_ = backgroundBoxShift;
        backgroundColourOneARGB_ = backgroundColourOneARGB;
        backgroundColourTwoARGB_ = backgroundColourTwoARGB;
    }

    public void updateSize(final int width, final int height) {
        final WritableImage backgroundImage = new WritableImage(width, height);
        // The scanline stride equals width, so the generated array is read row by row and must
        // hold at least width × height entries.
        backgroundImage.getPixelWriter().setPixels(0, 0, width, height, FX_FORMAT,
                FXUtil.rebuildBackgroundImage(width, height, backgroundBoxShift_, backgroundColourOneARGB_, backgroundColourTwoARGB_),
                0, width);
        // Replaces the view's previous image, so the view takes on the new size at once.
        targetView_.setImage(backgroundImage);
    }

    /**
     * Uses the preset colours rather than any instance's colours.
     */
    public static final ImagePattern createBackgroundImagePattern(int tileShift) {
        return FXUtil.createBackgroundImagePattern(tileShift, STANDARD_COLOUR_ONE, STANDARD_COLOUR_TWO);
    }
}
