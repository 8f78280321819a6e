/*
 * Pairs a GlitterImage with its PGCostumeInfoData costume record and places that image on JavaFX
 * nodes. The constructor builds a normal image once, and each updateImageViewFX call rebuilds it
 * from the base image only when its flag is true. That call then sets the image on the target and
 * positions it around the costume's center point. The static lookup and isMatchingRef compare
 * costume records by reference, not by equals.
 */
package org.syrabex.glitter.project;

import javafx.scene.image.ImageView;
import javafx.scene.transform.Rotate;
import javafx.scene.transform.Scale;

import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.SimplePivotPointAccess;

import org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper;
import org.syrabex.gamecom.gui.tool.FXImageAccess;
import org.syrabex.glitter.util.ScratchStyleRotationHandler;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;

public final class CostumeDisplayInstance {



    private final PGCostumeInfoData relatedData_;

    /**
     * Not final because either update method may replace it with a fresh image built from
     * baseImage_.
     */
    private FXImageAccess normalImage_;
    private final GlitterImage baseImage_;


    public CostumeDisplayInstance(GlitterImage image, PGCostumeInfoData relatedData) {
        baseImage_ = image;
        normalImage_ = image.createNormalImage();
        relatedData_ = relatedData;
    }


    /**
     * Scans from the last element down, so if the array holds duplicate records the highest index
     * wins. Returns null rather than throwing when nothing matches or the array is empty.
     */
    public static final CostumeDisplayInstance getViaBaseDataQuiet(CostumeDisplayInstance[] instances, PGCostumeInfoData requestedRelatedData) {
        for (int i = instances.length - 1; i >= 0; i--) {
            if (instances[i].relatedData_ == requestedRelatedData) {
                return instances[i];
            }
        }
        return null;
    }


    @Deprecated
    public void updateImageViewFX
            (
                    double xInSprite, double yInSprite,
                    double currentSize,
                    double currentDirectionClockwiseDegrees,
                    Scale positionScaleTransform,
                    Rotate positionRotateTransform,
                    ScratchStyleRotationHandler usedRotationStyle,
                    ImageView target,
                    double[] surfacePivotPoint,
                    CoordinateSpaceMapper coordinateSpaceMapper,
                    boolean updateImage_true_or_false)
    {

        if (updateImage_true_or_false) {
            // updating to probably only be necessary sometimes. The image is reloaded from the original data.
            normalImage_ = baseImage_.createNormalImage();
        }
        normalImage_.setImageOnFX(target);

        int bitmapPixelResolution = this.baseImage_.getPixelDensity();
        double originX = this.relatedData_.getCenterXInImageValue();
        double originY = this.relatedData_.getCenterYInImageValue();

        // For example, currentSize 100 with a pixel density of 2 gives viewScale 50. Scale and
        // rotation both pivot on the output point, so the image turns and grows around the sprite
        // position.
        double viewScale = currentSize / bitmapPixelResolution;

        double viewX = coordinateSpaceMapper.getXInOutput(xInSprite);
        // Subtracting the costume center places that center at viewX, viewY.
        target.setX(viewX - originX);

        double viewY = coordinateSpaceMapper.getYInOutput(yInSprite);
        target.setY(viewY - originY);

        usedRotationStyle.updateMatrix(positionRotateTransform, currentDirectionClockwiseDegrees);

        positionRotateTransform.setPivotX(viewX);
        positionRotateTransform.setPivotY(viewY);
        positionScaleTransform.setPivotX(viewX);
        positionScaleTransform.setPivotY(viewY);
        positionScaleTransform.setX(viewScale);
        positionScaleTransform.setY(viewScale);

        // Writes the output-space pivot into the caller's array, which must hold at least two
        // elements.
        surfacePivotPoint[0] = viewX;
        surfacePivotPoint[1] = viewY;
    }

    public void updateImageViewFX(SimplePivotPointAccess position, ImageRectView target, boolean updateImage_true_or_false) {

        if (updateImage_true_or_false) {
            // updating to probably only be necessary sometimes. The image is reloaded from the original data.
            normalImage_ = baseImage_.createNormalImage();
        }

        double originXInImage = this.relatedData_.getCenterXInImageValue();
        double originYInImage = this.relatedData_.getCenterYInImageValue();

        // note: the pivot point is given from the bottom-left, so the y origin is flipped against the image height.
        int pixelWidth = baseImage_.getVirtualWidth();
        int pixelHeight = baseImage_.getVirtualHeight();
        // For example, an image height of 64 with a center y of 10 gives 54 measured from the
        // bottom.
        position.setOriginFromBottomLeftAndBaseSize(originXInImage, pixelHeight - originYInImage, pixelWidth, pixelHeight);

        normalImage_.setImageOnFX(target, true);
    }





    /**
     * Matches by reference identity, like getViaBaseDataQuiet.
     */
    public boolean isMatchingRef(PGCostumeInfoData costumeRef) {
        if (relatedData_==costumeRef) {
            return true;
        } else {
            return false;
        }
    }
}
