/*
 * Defines the common image source used by the tool GUI. It reports sizes in effective units and
 * the pixel resolution that scales them, and it pushes the image into JavaFX views, new nodes or
 * an AWT Graphics2D. Two shared constants cover absent images. EMPTY_IMAGE holds a small blank
 * image but clears the views it is set on. NULL_IMAGE has no image at all, reports zero size and
 * shows a placeholder button as its node.
 */
package org.syrabex.gamecom.gui.tool;

import java.awt.Graphics2D;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;

import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.TwoPointAccess;
import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;

public interface FXImageAccess {
    public FXImageAccess EMPTY_IMAGE = new FXImageAccess() {
        // Created on the first getImageDirectFX call and returned on each later one.
        private WritableImage builtImage_;
        // Serves as both the pixel size and the effective size, which match because the resolution
        // is 1.
        private static final int EMPTY_IMAGE_SIZE = 10;

        @Override
        public Image getImageDirectFX() {
            if (builtImage_ == null) {
                builtImage_ = new WritableImage(EMPTY_IMAGE_SIZE, EMPTY_IMAGE_SIZE);
            }
            return builtImage_;
        }

        @Override
        public int getPixelResolution() {
            return 1;
        }

        @Override
        public void drawOnAWTInFX(Graphics2D g, int x, int y) {
            // NOP: don't draw empty image
        }

        @Override
        public int getEffectiveWidth() {
            return EMPTY_IMAGE_SIZE;
        }

        @Override
        public int getEffectiveHeight() {
            return EMPTY_IMAGE_SIZE;
        }

        @Override
        public Node createImageNodeFX() {
            return new ImageView(getImageDirectFX());
        }

        @Override
        public Node createImageNodeFX(double requestedPreviewWidth) {
            ImageView result=new ImageView(getImageDirectFX());
            result.setPreserveRatio(true);
            result.setFitWidth(requestedPreviewWidth);
            return result;
        }

        @Override
        public void setImageOnFX(ImageRectView imageView, boolean updateView) {
            // Clears the view instead of showing the blank image, so nothing is displayed while
            // the size getters still report 10.
            imageView.clearImageFX();
        }

        @Override
        public void setImageOnFX(ImageRectView imageView, TwoPointAccess positionAccess, OVector<EffectiveUnits> centerInImageFromTopLeft,
                int centerX, int centerY, int targetPixelWidth, int targetPixelHeight) {
            //NOP
        }

        @Override
        public void setImageOnFX(ImageView target) {
            target.setImage(null);
        }
    };
    /**
     * getImageDirectFX returns null here, so callers that read pixels directly must handle null.
     */
    public FXImageAccess NULL_IMAGE=new FXImageAccess() {

        @Override
        public Image getImageDirectFX() {
            return null;
        }

        @Override
        public void drawOnAWTInFX(Graphics2D g, int x, int y) {
            // NOP
        }

        @Override
        public int getEffectiveWidth() {
            // Both sizes are zero with resolution 1, so any pixel size derived from them is also
            // zero.
            return 0;
        }

        @Override
        public int getEffectiveHeight() {
            return 0;
        }

        @Override
        public int getPixelResolution() {
            return 1;
        }

        @Override
        public void setImageOnFX(ImageRectView imageView, boolean updateView) {
            imageView.clearImageFX();
        }

        @Override
        public void setImageOnFX(ImageRectView imageView, TwoPointAccess positionAccess, OVector<EffectiveUnits> centerInImageFromTopLeft,
                int centerX, int centerY, int targetPixelWidth, int targetPixelHeight) {
            // NOP
        }

        @Override
        public Node createImageNodeFX() {
            // Both node variants return a button labelled NULL in place of an image view, and they
            // ignore the requested width.
            return new Button("NULL");
        }

        @Override
        public Node createImageNodeFX(double requestedPreviewWidth) {
            return new Button("NULL");
        }

        @Override
        public void setImageOnFX(ImageView target) {
            target.setImage(null);
        }
        
    };
    /**
     * Size in effective units; the shown implementations derive it by dividing the pixel size by
     * getPixelResolution.
     */
    int getEffectiveWidth();

    int getEffectiveHeight();

    /**
     * Draws this image onto g in AWT at the given position.
     */
    void drawOnAWTInFX(Graphics2D g, int x, int y);

    /**
     * Pixels per effective unit; the empty and null constants both use 1.
     */
    int getPixelResolution();
    
    /**
     * The image-backed implementations pass updateView straight to ImageRectView.setImageFX.
     */
    void setImageOnFX(ImageRectView imageView, boolean updateView);
    /**
     * The image-backed implementations set the image, then pass the center position, the in-image
     * center offset and the effective size to positionAccess.setRectBounds.
     */
    void setImageOnFX(ImageRectView imageView, TwoPointAccess positionAccess, OVector<EffectiveUnits> centerInImageFromTopLeft, int centerX, int centerY, int targetPixelWidth, int targetPixelHeight);

    Node createImageNodeFX();
    Node createImageNodeFX(double requestedPreviewWidth);

    void setImageOnFX(ImageView target);

    /**
     * May return null, as NULL_IMAGE does.
     */
    Image getImageDirectFX();
}
