/*
 * Wraps an already loaded JavaFX Image with a fixed pixel resolution and hands that same image to
 * every view, node and AWT drawing method. The effective sizes are not stored; they are recomputed
 * from the image on each call.
 */
package org.syrabex.gamecom.gui.tool;

import java.awt.Graphics2D;

import javafx.embed.swing.SwingFXUtils;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.TwoPointAccess;
import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;

public class FixedImageAccess implements FXImageAccess {
    private final Image image_;
    private final int pixelResolution_;

    public FixedImageAccess(Image image, int pixelResolution) {
        image_ = image;
        pixelResolution_ = pixelResolution;
    }

    @Override
    public int getEffectiveWidth() {
        // The cast truncates before the integer division, so a 65-pixel-wide image at resolution 2
        // gives 32; a resolution of 0 throws ArithmeticException.
        return (int) image_.getWidth() / pixelResolution_;
    }

    @Override
    public int getEffectiveHeight() {
        return (int) image_.getHeight() / pixelResolution_;
    }

    @Override
    public Image getImageDirectFX() {
        return image_;
    }

    @Override
    public void drawOnAWTInFX(Graphics2D g, int x, int y) {
        // Converts to a new BufferedImage on every call; no AWT copy is kept.
        g.drawImage(SwingFXUtils.fromFXImage(image_, null), x, y, null);
    }

    @Override
    public int getPixelResolution() {
        return pixelResolution_;
    }

    @Override
    public void setImageOnFX(ImageRectView imageView, TwoPointAccess positionAccess, OVector<EffectiveUnits> centerInImage, int centerX, int centerY,
            int targetPixelWidth, int targetPixelHeight) {
        // Passes false so the view is not refreshed before positionAccess receives the center
        // position, the center offset and the effective size.
        imageView.setImageFX(getImageDirectFX(), pixelResolution_, false);
        positionAccess.setRectBounds(centerX, centerY, centerInImage.getDX(), centerInImage.getDY(),
                getEffectiveWidth(), getEffectiveHeight(), null);
    }

    @Override
    public Node createImageNodeFX() {
        return new ImageView(getImageDirectFX());
    }

    @Override
    public Node createImageNodeFX(double requestedPreviewWidth) {
        // Keeps the aspect ratio, so a 300×150 image shown at width 100 becomes 100×50.
        final ImageView result = new ImageView(getImageDirectFX());
        result.setPreserveRatio(true);
        result.setFitWidth(requestedPreviewWidth);
        return result;
    }

    @Override
    public void setImageOnFX(ImageRectView imageView, boolean updateView) {
        imageView.setImageFX(getImageDirectFX(), pixelResolution_, updateView);
    }

    @Override
    public void setImageOnFX(ImageView target) {
        target.setImage(getImageDirectFX());
    }

}
