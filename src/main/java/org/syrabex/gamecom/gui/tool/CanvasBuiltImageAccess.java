/*
 * Wraps a JavaFX canvas as an image source. The canvas is rendered to a snapshot lazily, the first
 * time any accessor needs pixels, and every drawing, node and view method then reuses that one
 * image. Effective width and height are fixed at construction from the canvas size, so later
 * canvas resizes are not reflected in them. Once the snapshot exists, the canvas and snapshot
 * parameters are released.
 */
package org.syrabex.gamecom.gui.tool;

import java.awt.Graphics2D;

import javafx.embed.swing.SwingFXUtils;
import javafx.scene.Node;
import javafx.scene.SnapshotParameters;
import javafx.scene.canvas.Canvas;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.image.WritableImage;

import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.TwoPointAccess;
import onion.general.OVector;

import org.syrabex.gamecom.general.EffectiveUnits;

public class CanvasBuiltImageAccess implements FXImageAccess {
    private Canvas       imageCanvas_;
    private WritableImage builtImage_;
    private SnapshotParameters parameters_;
    /**
     * Canvas size divided by pixel resolution, computed once in the constructor.
     */
    private final int effectiveWidth_;
    private final int effectiveHeight_;
    private final int pixelResolution_;

    public CanvasBuiltImageAccess(Canvas imageCanvas, int pixelResolution, SnapshotParameters parameters) {
        imageCanvas_=imageCanvas;
        pixelResolution_=pixelResolution;
        parameters_=parameters;
        // The cast truncates the width before the integer division, so a 130-pixel-wide canvas at
        // resolution 4 gives 130 / 4 = 32, dropping the remainder; a resolution of 0 throws
        // ArithmeticException.
        effectiveWidth_ = (int) imageCanvas.getWidth() / pixelResolution;
        effectiveHeight_ = (int) imageCanvas.getHeight() / pixelResolution;
    }
    

    @Override
    public String toString()
    {
        // builtImage_ prints as null until a pixel-needing call has taken the snapshot.
        return "CanvasBuiltImage:" + pixelResolution_ + "/" + effectiveWidth_ + "," + effectiveHeight_ + "/parameter:" + parameters_+"/BI:"+builtImage_;
    }

    /**
     * Node.snapshot must be called on the JavaFX application thread, so the first pixel-needing
     * call on this object must come from that thread.
     */
    private final void checkBuiltFX() {
        if (builtImage_ == null) {
            // Passing null makes snapshot allocate a new WritableImage sized to the canvas.
            builtImage_ = imageCanvas_.snapshot(parameters_, null);
            // the snapshot is taken only once, so the canvas is no longer needed
            imageCanvas_ = null;
            parameters_ = null;
        }
    }

    @Override
    public void drawOnAWTInFX(Graphics2D g, int x, int y) {
        // Converts the snapshot to a new BufferedImage on every call; no AWT copy is kept.
        g.drawImage(SwingFXUtils.fromFXImage(getImageDirectFX(), null), x,y, null);
    }

    @Override
    public int getEffectiveWidth() {
        return effectiveWidth_;
    }


    @Override
    public int getEffectiveHeight() {
        return effectiveHeight_;
    }


    @Override
    public Image getImageDirectFX() {
        checkBuiltFX();
        return builtImage_;
    }

    @Override
    public int getPixelResolution() {
        return pixelResolution_;
    }

    @Override
    public void setImageOnFX(ImageRectView imageView, TwoPointAccess positionAccess, OVector<EffectiveUnits> centerInImageFromTopLeft, int centerX,
            int centerY, int targetPixelWidth, int targetPixelHeight) {
        // Sets the image without refreshing the view, then passes the center position, the center
        // offset inside the image and the effective size to setRectBounds.
        imageView.setImageFX(getImageDirectFX(), getPixelResolution(), false);
        positionAccess.setRectBounds(centerX, centerY, centerInImageFromTopLeft.getDX(), centerInImageFromTopLeft.getDY(),
                getEffectiveWidth(), getEffectiveHeight(), null);
    }

    @Override
    public Node createImageNodeFX() {
        return new ImageView(getImageDirectFX());
    }

    @Override
    public Node createImageNodeFX(double requestedPreviewWidth) {
        // Keeps the aspect ratio, so the height follows the width: a 200×100 snapshot shown at
        // width 50 becomes 50×25.
        ImageView result=new ImageView(getImageDirectFX());
        result.setPreserveRatio(true);
        result.setFitWidth(requestedPreviewWidth);
        return result;
    }

    @Override
    public void setImageOnFX(ImageRectView imageView, boolean updateView) {
        imageView.setImageFX(getImageDirectFX(), getPixelResolution(), updateView);
    }

    @Override
    public void setImageOnFX(ImageView target) {
        target.setImage(getImageDirectFX());
    }
}
