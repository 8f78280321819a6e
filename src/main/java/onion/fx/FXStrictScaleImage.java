package onion.fx;

import java.nio.IntBuffer;

import javafx.geometry.Rectangle2D;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.image.WritablePixelFormat;

/**
 * A simple image view that scales its image up by a whole-number factor.
 * 
 * Only a very limited set of functionality is provided.
 */
public class FXStrictScaleImage {

    /**
     * Shows either the base image with a viewport (scale 1) or scaledImage_, which already holds
     * only the viewport region.
     */
    private final ImageView viewFX_;

    private WritableImage scaledImage_;

    /**
     * Scale that scaledImage_ was last built for. It is -1 when there is no image, so any later
     * scale compares as different.
     */
    private int scaledImageScale_;

    private int baseWidth_, baseHeight_;

    private Image currentImage_;

    /**
     * Int ARGB, the same layout rebuildImageFX reads with, so pixels are copied without
     * conversion.
     */
    private final PixelFormat<IntBuffer> FX_FORMAT = PixelFormat.getIntArgbInstance();

    private ScaleHandler scaleHandler_ = new SetScale(1);

    private int currentImageData_[];

    /**
     * Used to store the current scaled-up version of the image.
     * 
     * Generated in rebuildImageFX via copying the raw pixels to this array and then scaling them up.
     */
    private int currentScaledImageData_[];

    /**
     * Viewport in base-image pixels, before scaling.
     */
    private int viewPortX_ = 0, viewPortY_ = 0, viewPortWidth_ = 0, viewPortHeight_ = 0;

    private Rectangle2D viewPortRect_;

    /** Two modes:
     * 1. Fixed-scale: if the user specifies setScaleFX() we need to zoom objects efficiently.
     * 2. Fit to width: if the user calls setScaleForWidthFX, we need to update the scaling when the base image or the window changes
     * */
    private static interface ScaleHandler {
        /** The current scale to use to scale up */
        int getCurrentScale(); 

        /**
         * Each handler returns the handler to use next. A handler may update itself and return
         * this, or hand back a replacement of the other mode.
         */
        ScaleHandler getSetScale(int newScale);

        ScaleHandler getWidthBasedHandler(int spaceWidth, int imageWidth);

        /**
         * Called when the image or viewport width changes. Only the width-based mode depends on
         * it.
         */
        ScaleHandler getImageWidthAdjusted(int newImageWidth);
    }

    private static final class SetScale implements ScaleHandler {

        private int currentScale_;

        public SetScale(int currentScale) {
            currentScale_ = currentScale;
        }
        @Override
        public int getCurrentScale() {
            return currentScale_;
        }

        @Override
        public ScaleHandler getSetScale(int newScale) {
            // Staying in fixed mode reuses this instance rather than allocating.
            currentScale_ = newScale;
            return this;
        }


        @Override
        public ScaleHandler getWidthBasedHandler(int newSpaceWidth, int imageWidth) {
            return new WidthBasedScale(newSpaceWidth, imageWidth);
        }
        @Override
        public ScaleHandler getImageWidthAdjusted(int newImageWidth) {
            // A fixed scale ignores the image width.
            return this;
        }

    }

    public static final class WidthBasedScale implements ScaleHandler {

        private int spaceWidth_;


        /** The width of the base image */
        private int imageWidth_;
        public WidthBasedScale(int spaceWidth, int imageWidth) {
            spaceWidth_ = spaceWidth;
            imageWidth_ = imageWidth;
        }
        @Override
        public int getCurrentScale() {
            // Guards the division below against a zero or negative width.
            if(imageWidth_ <= 0) {
                return 1;
            }
            // Integer division rounds down, clamped to at least 1. For example, space 500 and
            // image 160 give 3, while space 100 and image 160 give 1.
            return Math.max(1, spaceWidth_/imageWidth_);
        }

        @Override
        public ScaleHandler getSetScale(int newScale) {
            return new SetScale(newScale);
        }

        @Override
        public ScaleHandler getWidthBasedHandler(int newSpaceWidth, int imageWidth) {
            spaceWidth_ = newSpaceWidth;
            imageWidth_ = imageWidth;
            return this;
        }
        @Override
        public ScaleHandler getImageWidthAdjusted(int newImageWidth) {
            // This is being called because of the image changing or the viewport changing.
            imageWidth_ = newImageWidth;
            return this;
        }

    }

    public FXStrictScaleImage(FXElementTarget target) {
        viewFX_ = new ImageView();
        target.setComponentFX(viewFX_);
    }

    public FXStrictScaleImage setScaleForWidthFX(int width) {
        // With no image yet, passing the space width as the image width gives scale 1.
        // obtainImageDataFX later supplies the real width.
        scaleHandler_ = scaleHandler_.getWidthBasedHandler(width, currentImage_ != null ? viewPortWidth_ : width);
        if(currentImage_ != null) {
            rebuildToScaleFX(scaleHandler_.getCurrentScale());
        }
        return this;
    }

    public FXStrictScaleImage setVisible(boolean isVisible) {
        viewFX_.setVisible(isVisible);
        return this;
    }

    public FXStrictScaleImage setViewportFX(Rectangle2D vp) {
        // The int casts truncate toward zero.
        return setViewportFX((int)vp.getMinX(), (int)vp.getMinY(), (int)vp.getWidth(), (int)vp.getHeight());
    }

    public FXStrictScaleImage setViewportFX(int x, int y, int width, int height) {
        if(currentImage_ != null) {
            // x and y are clamped to 0..size-1 so the origin always lies inside the image.
            viewPortX_ = x < 0 ? 0
                    : x < baseWidth_ ? x
                            : baseWidth_ - 1
                    ;
                    viewPortY_ = y < 0 ? 0
                            : y < baseHeight_ ? y
                                    : baseHeight_ -1;

                            if(viewPortX_ + width > baseWidth_) {
                                width = baseWidth_ - viewPortX_;
                            }
                            if(viewPortY_ + height > baseHeight_) {
                                height = baseHeight_ - viewPortY_;
                            }
                            // A new size needs a new WritableImage. A position-only change keeps
                            // the existing one and just refills its pixels below.
                            if(width != viewPortWidth_ || height != viewPortHeight_) {
                                viewPortWidth_ = width;
                                viewPortHeight_ = height;

                                // Updates width-based scaling before rebuilding, so the new image
                                // is sized with the new scale.
                                scaleHandler_ = scaleHandler_.getImageWidthAdjusted(width);
                                rebuildScaledImageFX(true);
                            }
                            rebuildViewportRect();
                            rebuildImageFX();
        }
        return this;
    }

    private final void rebuildViewportRect() {
        viewPortRect_ = new Rectangle2D(viewPortX_, viewPortY_, viewPortWidth_, viewPortHeight_);

    }

    /**
     * Assigns the image to be displayed. This method stores a reference to the given image as well as its width and height,
     * and resets the viewport to cover the whole image.
     * 
     * @param image
     *              the image data. May not be null.
     * @return
     *              a reference to this. Useful for chaining.
     */
    public FXStrictScaleImage obtainImageDataFX(Image image) {

        viewPortWidth_ = baseWidth_ = (int)image.getWidth(); viewPortHeight_ = baseHeight_ = (int)image.getHeight();

        scaleHandler_ = scaleHandler_.getImageWidthAdjusted(viewPortWidth_);

        viewPortY_ = 0; viewPortX_ = 0;
        rebuildViewportRect();

        currentImage_ = image;
        // Reads the scale after getImageWidthAdjusted so fit-to-width uses the new image width.
        scaledImageScale_ = -1;
        rebuildToScaleFX(scaleHandler_.getCurrentScale());
        return this;
    }

    public FXStrictScaleImage setCacheFX(boolean cache) {
        viewFX_.setCache(cache);
        return this;
    }

    /**
     * Sets the scaling (as a positive integer).
     * 
     * @param scale
     *              the scale value. May not be <= 0.
     *              
     * @return
     *              a reference to this. Useful for chaining.
     */
    public  FXStrictScaleImage setScaleFX(int scale) {
        scaleHandler_ = scaleHandler_.getSetScale(scale);
        if(currentImage_ != null) {
            rebuildToScaleFX(scaleHandler_.getCurrentScale());
        }
        return this;
    }

    private final void rebuildScaledImageFX(boolean rebuildEvenIfScaleSame) {
        if(currentImage_ == null) {
            scaledImage_ = null;
            viewFX_.setImage(null);
            // The -1 sentinel forces a rebuild once an image is set.
            scaledImageScale_ = -1;
            return;
        }
        int scale = scaleHandler_.getCurrentScale();
        if((scaledImageScale_ != scale || rebuildEvenIfScaleSame)) {
            scaledImageScale_ = scale;
            // At scale 1 the base image is shown directly and cropped by the ImageView viewport,
            // so no copy is made.
            if(scale == 1) {
                scaledImage_ = null;
                viewFX_.setImage(currentImage_);
            }
            else {
                // Sized to the viewport, not the whole image. For example, a 40x30 viewport at
                // scale 3 gives 120x90.
                scaledImage_ = new WritableImage(viewPortWidth_ * scale, viewPortHeight_ * scale);
                viewFX_.setImage(scaledImage_);
            }
        }
    }

    private final void rebuildToScaleFX(int scale) {
        // Does nothing when the scale is unchanged.
        if(scaledImageScale_ != scale) {
            rebuildScaledImageFX(true);
            rebuildImageFX();
        }
    }

    public final void baseImageDataUpdatedFX() {
        // Forces a rebuild even at the same scale, for when the base image's pixels have changed.
        rebuildScaledImageFX(true);
        rebuildImageFX();
    }

    private final void rebuildImageFX() {
        int scale = scaledImageScale_;
        if(scaledImageScale_ == 1) {
            // The scaled image is being directly pulled from the base image. No need to worry about scaledImageData.
            viewFX_.setViewport(viewPortRect_);
            return;
        }

        // The scaled image already holds only the viewport region, so no further cropping is
        // wanted.
        viewFX_.setViewport(null);

        int w = viewPortWidth_;
        int h = viewPortHeight_;

        // Index in raw data
        int srcIndex = w * h - 1;


        int requiredLength = w * h * scale * scale;

        // Index in scaled data
        int dstIndex = requiredLength;


        // Both buffers are reused while their lengths still match, to avoid allocating on every
        // refresh.
        if(currentImageData_ == null || currentImageData_.length != w * h) {
            currentImageData_ = new int[w * h];
        }

        if(currentScaledImageData_ == null || currentScaledImageData_.length != requiredLength) {
            currentScaledImageData_ = new int[requiredLength];
        }

        int data[] = currentImageData_;


        // Get the pixels from the current image
        currentImage_.getPixelReader().getPixels(viewPortX_, viewPortY_, w, h, WritablePixelFormat.getIntArgbInstance(), data, 0, w);


        int scaleX_ = scale;
        int scaleY_ = scale;
        // Scale up the image, working backwards from the last pixel.
        int regionWidth = w * scaleX_;
        int regionHeight = h * scaleY_;

        // Reuse the cached array to hold the scaled image data
        int[] displayData = currentScaledImageData_;

        // Fills from the end backwards, so dstIndex reaches exactly 0 when the last (top) source
        // row is done.
        dstIndex = displayData.length;

        int xIndex = w - 1;
        int yIndex = h - 1;

        for (int y = yIndex; y >= 0; y--) {
            for (int x = xIndex; x >= 0; x--) {
                int rectARGB = data[srcIndex];

                // Each source pixel becomes scale adjacent copies in the current scaled row.
                for (int dx = scaleX_; dx > 0; dx--) {
                    displayData[--dstIndex] = rectARGB;
                }
                srcIndex--;
            }

            // Duplicate the freshly written line to fill the remaining scaled rows
            int eolIndex = dstIndex;
            // After a source row, dstIndex marks the start of the scaled row just written. That
            // row is copied scale-1 more times into the rows above it. For example, w=2, h=2,
            // scale 3 gives 36 entries: the bottom source row fills 30..35, then copies into
            // 24..29 and 18..23.
            for (int dy = scaleY_; dy > 1; dy--) {
                dstIndex -= regionWidth;
                System.arraycopy(displayData, eolIndex, displayData, dstIndex, regionWidth);
            }
        }

        // Needs scaledImage_ built for this scale and viewport size, which means regionWidth x
        // regionHeight.
        PixelWriter pw = scaledImage_.getPixelWriter();

        // The stride is regionWidth because the buffer holds exactly one scaled row per line.
        pw.setPixels(0, 0, regionWidth, regionHeight, FX_FORMAT, displayData, 0, regionWidth);

    }
}
