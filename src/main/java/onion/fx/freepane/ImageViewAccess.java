package onion.fx.freepane;

import javafx.scene.image.Image;

import onion.fx.FXDirectCanvasOperation;
import onion.fx.freepane.support.ZFP_ExtraSizeManager;

import org.syrabex.solar.general.Debug;

/**
 * This is the implementation of a JavaFX "ImageView" in an onion FXFreePane.
 * <p> The image is scaled to its current world size and rotated by the rotation given when its position is updated.
 */
public final class ImageViewAccess {
    /**
     * The element access this view is built on; it turns world sizes into view sizes and is handed
     * the node and both managers built in the constructor.
     */
    private final ElementAccess baseAccess_;
    
    /**
     * The one JavaFX node that shows the image; its transform list holds rotation, scale and
     * translation, added in that order.
     */
    private final javafx.scene.image.ImageView fxNode_;
    
    /**
     * The image last set, or null when none is shown; with null, positioning does nothing, canvas
     * drawing is a no-op and both scales fall back to 1.
     */
    private javafx.scene.image.Image currentImage_;
    
    /**
     * World size of the image: set to the image's pixel size by setImageFX, zeroed by
     * clearImageFX, and changed by the size manager and the adjust methods; a 200x100 image starts
     * at 200 by 100.
     */
    private double currentWorldWidth_;
    private double currentWorldHeight_;
    
    /**
     * The three transforms are made once and changed in place, since the node's transform list
     * holds these same objects.
     */
    private final javafx.scene.transform.Rotate  rotationTransform_;
    private final javafx.scene.transform.Translate translateTransform_;
    private final javafx.scene.transform.Scale     scaleTransform_;
    
    /**
     * Construct the access functionality to JavaFX ImageView.
     * @see #setResourceImageFX(java.lang.String)
     * @see #setImageFX(javafx.scene.image.Image)
     */
    ImageViewAccess(ElementAccess baseAccess) {
        this.baseAccess_ = baseAccess;
        
        rotationTransform_    = new javafx.scene.transform.Rotate();
        scaleTransform_       = new javafx.scene.transform.Scale();
        translateTransform_   = new javafx.scene.transform.Translate();

        this.fxNode_ = new javafx.scene.image.ImageView();
        
        // Adding all three once here means later updates only set their values and never touch the
        // node's transform list.
        fxNode_.getTransforms().addAll(rotationTransform_,scaleTransform_,translateTransform_);
        
        // Registers the node with two callbacks: a position manager that maps control points,
        // world and view coordinates using the current world size, and a size manager that lets
        // the pane resize the image.
        baseAccess.doSetComponentDirectFX(fxNode_, new ZFP_PositionManager() {

            @Override
            public double getWorldXXXFromCenter(final double controlPointXXX, final double controlPointYYY, final ZFP_Alignment alignment, final FXFreePane parent) {
                // Half the world width and height are passed, so the alignment measures from the
                // center; a 200x100 world size gives half extents of 100 and 50.
                return alignment.getWorldXFromCenter(controlPointXXX, controlPointYYY, getCurrentWorldWidth()/2, getCurrentWorldHeight()/2);
            }

            @Override
            public double getWorldYYYFromCenter(final double controlPointXXX, final double controlPointYYY, final ZFP_Alignment alignment, final FXFreePane parent) {
                return alignment.getWorldYFromCenter(controlPointXXX, controlPointYYY, getCurrentWorldWidth()/2, getCurrentWorldHeight()/2);
            }

            @Override
            public double getWorldCenterXXXFromGivenWorldPosition(final double controlPointXXX, final double controlPointYYY, final ZFP_Alignment alignment) {
                return alignment.getWorldCenterXXXFromBase(controlPointXXX, controlPointYYY, getCurrentWorldWidth()/2, getCurrentWorldHeight()/2);
            }

            @Override
            public double getWorldCenterYYYFromGivenWorldPosition(final double controlPointXXX, final double controlPointYYY, final ZFP_Alignment alignment) {
                return alignment.getWorldCenterYYYFromBase(controlPointXXX, controlPointYYY, getCurrentWorldWidth()/2, getCurrentWorldHeight()/2);
            }


            @Override
            public void updatePosition(final double centerX, final double centerY, final double baseRotationRadians,
                    final ZFP_Alignment alignment, final ZFP_ItemBoundsTracker itemBoundsTracker, final FXFreePane parent) {
                // The field is read once, so the null check and the size reads below see the same
                // image.
                final Image image = currentImage_;
                
                // With no image there is no pixel size to divide by, so the transforms keep their
                // last values.
                if (image == null) {
                    return;
                }
                
                final double currentImageWidth  = image.getWidth();
                final double currentViewWidth   = baseAccess_.getViewWidth(currentWorldWidth_);
                final double currentImageHeight = image.getHeight();
                final double currentViewHeight  = baseAccess_.getViewHeight(currentWorldHeight_);
                
                // The scale maps image pixels onto the view size; a 200-pixel-wide image whose
                // world width the base access turns into a 600 view width gets an x scale of 3.0.
                scaleTransform_.setX(currentViewWidth / currentImageWidth);
                scaleTransform_.setY(currentViewHeight / currentImageHeight);
                // Rotate takes degrees, so the radians from the parent are converted; 0.5π radians
                // becomes 90 degrees.
                rotationTransform_.setAngle(Math.toDegrees(baseRotationRadians)); //Set the rotation to our parent radians!
                // Rotation and scale both pivot on the center, so turning and resizing leave the
                // center where it is.
                rotationTransform_.setPivotX(centerX);
                rotationTransform_.setPivotY(centerY);
                scaleTransform_.setPivotX(centerX);
                scaleTransform_.setPivotY(centerY);
                
                // The alignment gets the image's pixel size, not the view size, along with the
                // translate transform it is to set.
                alignment.setImageViewPosition(fxNode_, centerX, centerY, currentImageWidth, currentImageHeight, translateTransform_, itemBoundsTracker, parent);
            }

            // Selection changes nothing for an image view.
            @Override
            public void setIsSelected(boolean isSelected) {
            }

            @Override
            public double getWorldXOffset(final double worldX,
                                          final double worldY,
                                          final double offsetViewX,
                                          final double offsetViewY,
                                          final ElementAccess parent) {
                // The parent's world offset is divided by the horizontal scale, world width over
                // pixel width; with a world width of 400 on a 200-pixel image, an offset of 10
                // becomes 5.
                return parent.getWorldXOffset(offsetViewX, offsetViewY) / getHorizontalScale();
            }

            @Override
            public double getWorldYOffset(final double worldX,
                                          final double worldY,
                                          final double offsetViewX,
                                          final double offsetViewY,
                                          final ElementAccess parent) {
                return parent.getWorldYOffset(offsetViewX, offsetViewY) / getVerticalScale();
            }

            @Override
            public void refreshBounds(double positionX, double positionY, double baseRotationRadians, ZFP_Alignment alignment, FXFreePane parent) {
                //TODO: Should adjust for our rotation too!
                
                double w = baseAccess_.getViewWidth(currentWorldWidth_);
                // Bounds use the unrotated view size of the current world size.
                double h = baseAccess_.getViewHeight(currentWorldHeight_);
                
                alignment.addBounds(positionX, positionY, w, h, parent);
            }

            // Delegates to the parent's scaled world conversion, ignoring this image's own size.
            @Override
            public double getLocalWorldX(final double viewX, final double viewY, final FXFreePane parent) {
                Debug.finishMeMarker();  //Wait, what? Why are we getting "scaled" points for an image?
                return parent.getWorldScaledX(viewX, viewY);
            }

            @Override
            public double getLocalWorldY(final double viewX, final double viewY, final FXFreePane parent) {
                Debug.finishMeMarker();  //Wait, what? Why are we getting "scaled" points for an image?
                return parent.getWorldScaledY(viewX, viewY);
            }

            @Override
            public double getViewWidth(double viewX, double viewY, ZFP_Alignment alignment, FXFreePane parent) {
                // The view size comes only from the current world size; the position and alignment
                // arguments are ignored.
                return baseAccess_.getViewWidth(currentWorldWidth_);
            }

            @Override
            public double getViewHeight(double viewX, double viewY, ZFP_Alignment alignment, FXFreePane parent) {
                return baseAccess_.getViewHeight(currentWorldHeight_);
            }
            
            @Override
            public double getViewLeftX(double viewX, double viewY, double viewWidth, double viewHeight, ZFP_Alignment alignment, FXFreePane parent) {
                // The four view edges are left wholly to the alignment, using the width and height
                // the caller passes in.
                return alignment.getViewLeftX(viewX, viewY, viewWidth, viewHeight, parent);
            }

            @Override
            public double getViewTopY(double viewX, double viewY, double viewWidth, double viewHeight, ZFP_Alignment alignment, FXFreePane parent) {
                return alignment.getViewTopY(viewX, viewY, viewWidth, viewHeight, parent);
            }

            @Override
            public double getViewRightX(double viewX, double viewY, double viewWidth, double viewHeight, ZFP_Alignment alignment, FXFreePane parent) {
                return alignment.getViewRightX(viewX, viewY, viewWidth, viewHeight, parent);
            }

            @Override
            public double getViewBottomY(double viewX, double viewY, double viewWidth, double viewHeight, ZFP_Alignment alignment, FXFreePane parent) {
                return alignment.getViewBottomY(viewX, viewY, viewWidth, viewHeight, parent);
            }

            @Override
            public FXDirectCanvasOperation formCanvasOperation(final double worldX, final double worldY, final ZFP_Alignment alignment) {
                final Image image = currentImage_;
                if (image != null) {
                    final double width = currentWorldWidth_;
                    final double height = currentWorldHeight_;

                    // Draws the image over the world rectangle whose top-left corner the alignment
                    // finds from the half extents; at world point (50,50) with a 100x40 size and a
                    // centered alignment that corner would be (0,30).
                    return new FXDirectCanvasOperation.SimpleImageleOp(
                            alignment.getWorldLeft(worldX, worldY, width/2, height/2),
                            alignment.getWorldTop(worldX, worldY, width/2, height/2),
                            width,
                            height,
                            currentImage_
                    );
                } else {
                    // Without an image the shared no-op is returned, so callers always get an
                    // operation object.
                    return FXDirectCanvasOperation.NULL_OPERATION;
                }
            }
            
            @Override
            public double getWorldLeft(double controlPointXXX, double controlPointYYY, final ZFP_Alignment alignment) {
                // The four world edges follow the same half-extent pattern as the center methods
                // above.
                return alignment.getWorldLeft(controlPointXXX, controlPointYYY, getCurrentWorldWidth()/2, getCurrentWorldHeight()/2);
            }

            @Override
            public double getWorldTop(double controlPointXXX, double controlPointYYY, final ZFP_Alignment alignment) {
                return alignment.getWorldTop(controlPointXXX, controlPointYYY, getCurrentWorldWidth()/2, getCurrentWorldHeight()/2);
            }

            @Override
            public double getWorldRight(double controlPointXXX, double controlPointYYY, final ZFP_Alignment alignment) {
                return alignment.getWorldRight(controlPointXXX, controlPointYYY, getCurrentWorldWidth()/2, getCurrentWorldHeight()/2);
            }

            @Override
            public double getWorldBottom(double controlPointXXX, double controlPointYYY, final ZFP_Alignment alignment) {
                return alignment.getWorldBottom(controlPointXXX, controlPointYYY, getCurrentWorldWidth()/2, getCurrentWorldHeight()/2);
            }
            
        }, new ZFP_ExtraSizeManager() {

            @Override
            public void setExtraWorldScale(final double xSize, final double ySize) {
                // Only with an image is the given size taken as the world size; after clearImageFX
                // the call is ignored and the size stays 0. The scale transform is not touched
                // here; updatePosition recomputes it.
                if (currentImage_ != null) {
                    final double imageWidth  = getCurrentImageWidth();
                    final double imageHeight = getCurrentImageHeight();

                    currentWorldWidth_ = xSize;
                    currentWorldHeight_ = ySize;
                }
            }

            @Override
            public double getWorldSizeX() {
                // Reports the world size, not the image's pixel size.
                return getCurrentWorldWidth();
            }

            @Override
            public double getWorldSizeY() {
                return getCurrentWorldHeight();
            }

            @Override
            public void adjustLeft(double worldIncrease) {
                // Each edge adjustment is forwarded to the matching private method below.
                doAdjustLeft(worldIncrease);
            }

            @Override
            public void adjustRight(double worldIncrease) {
                doAdjustRight(worldIncrease);
            }

            @Override
            public void adjustTop(double worldIncrease) {
                doAdjustTop(worldIncrease);
            }

            @Override
            public void adjustBottom(double worldIncrease) {
                doAdjustBottom(worldIncrease);
            }
            
        });
        
    }

    /**
     * World width per image pixel, or 1 with no image so the offset division above stays defined;
     * a world width of 300 on a 200-pixel image gives 1.5.
     */
    private final double getHorizontalScale() {
        final Image i = currentImage_;
        return i == null ? 1 : (currentWorldWidth_ / i.getWidth());
    }

    private final double getVerticalScale()   {
        final Image i = currentImage_;
        return i == null ? 1 : (currentWorldHeight_ / i.getHeight());
    }

    /** Returns the ElementAccess that this access is built on top of, which can be used to control position etc. */
    public ElementAccess getBaseAccess() {
        return baseAccess_;
    }

    private final void updateScale() {
        // Checks the node's image rather than the field; setImageFX and clearImageFX set both
        // together. The scale set here is world over pixel size, while updatePosition later sets
        // view over pixel size.
        final javafx.scene.image.Image i = fxNode_.getImage();
        if (i != null) {
            scaleTransform_.setX(getHorizontalScale());
            scaleTransform_.setY(getVerticalScale());
        }
    }
    
    /**
     * Set the displayed image, resetting the world size to the image's own size. A null image clears the view.
     * @see #clearImageFX()
     */
    public ImageViewAccess setImageFX(final javafx.scene.image.Image i) {
        if (i == null) {
            // A null image goes through clearImageFX, so the world size drops to zero.
            return clearImageFX();
        } else {
            currentImage_ = i;
            // The field and the node get the same image, keeping their null states alike.
            fxNode_.setImage(i);
            // The world size restarts at the pixel size, so both scales are 1 until the image is
            // resized.
            currentWorldWidth_ = i.getWidth();
            currentWorldHeight_ = i.getHeight();
            
            updateScale();
            return this;
        }
    }
    
    /**
     * Starts from the image's pixel width, not the current world width, so each call sets the
     * width from that base: a 200-wide image adjusted by 30 gets 230 whatever came before. A width
     * of zero takes the subtracting branch.
     */
    private void doAdjustLeft(double worldIncrease) {
        if (currentImage_ != null) {
            double viewWidth  = getCurrentImageWidth();
            
            if (viewWidth > 0) {
                viewWidth = viewWidth + worldIncrease;
            } else {
                viewWidth = viewWidth - worldIncrease;
            }
            
            currentWorldWidth_ = viewWidth;
            
            updateScale();
        }
    }
    
    /**
     * Mirrors the left case with the signs swapped: a positive pixel width has the increase
     * subtracted, so a 200-wide image adjusted by 30 gets width 170.
     */
    private void doAdjustRight(double worldIncrease) {
        if (currentImage_ != null) {
            double viewWidth  = getCurrentImageWidth();
            
            if (viewWidth < 0) {
                viewWidth = viewWidth + worldIncrease;
            } else {
                viewWidth = viewWidth - worldIncrease;
            }
            
            currentWorldWidth_ = viewWidth;
            
            updateScale();
        }
        Debug.finishMeMarker();
    }
    
    /**
     * Works on height like the right case: a 100-high image adjusted by 20 gets height 80, again
     * from the pixel height rather than the current world height.
     */
    private void doAdjustTop(double worldIncrease) {
        if (currentImage_ != null) {
            double viewHeight = getCurrentImageHeight();
            double increasePercent;
            
            if (viewHeight < 0) {
                viewHeight = viewHeight + worldIncrease;
            } else {
                viewHeight = viewHeight - worldIncrease;
            }
            
            increasePercent = viewHeight / getCurrentImageHeight();
            
            currentWorldHeight_ = viewHeight;
            
            updateScale();
        }
        Debug.finishMeMarker();
    }
    
    /**
     * Works on height like the left case: a 100-high image adjusted by 20 gets height 120; a
     * height of zero takes the subtracting branch.
     */
    private void doAdjustBottom(double worldIncrease) {
        if (currentImage_ != null) {
            double viewHeight = getCurrentImageHeight();
            double increasePercent;
            
            if (viewHeight > 0) {
                viewHeight = viewHeight + worldIncrease;
            } else {
                viewHeight = viewHeight - worldIncrease;
            }
            
            increasePercent = viewHeight / getCurrentImageHeight();
            
            currentWorldHeight_ = viewHeight;
            
            updateScale();
        }
        Debug.finishMeMarker();
    }
    
    /**
     * World size getters read by both managers for half extents and for reporting size.
     */
    public double getCurrentWorldWidth() {
        return currentWorldWidth_;
    }
    
    public double getCurrentWorldHeight() {
        return currentWorldHeight_;
    }
    
    /**
     * Pixel size of the current image, or 0.0 with none; the adjust methods build new sizes from
     * this.
     */
    public double getCurrentImageWidth() {
        return (currentImage_ != null ) ? currentImage_.getWidth() : 0.0;
    }
    
    public double getCurrentImageHeight() {
        return (currentImage_ != null ) ? currentImage_.getHeight() : 0.0;
    }
    
    /**
     * Clear the ImageView data backing the image, thus setting it's appearance to "blank" with size zero.
     */
    public ImageViewAccess clearImageFX() {
        // The image and the world size are cleared together, so both size getters report zero.
        currentImage_ = null;
        currentWorldWidth_ = 0.0;
        currentWorldHeight_ = 0.0;
        
        fxNode_.setImage(null);                                                 //Clear image.
        
        // With the node's image now null, updateScale leaves the scale transform at its last
        // values.
        updateScale();
        
        return this;
    }
    
    /**
     * Load the image from the given resource name and display it.
     * @see #setImageFX(javafx.scene.image.Image)
     */
    public ImageViewAccess setResourceImageFX(final String imageResourceName) {
        // The string goes to the JavaFX Image constructor as a URL, which throws for a null or
        // invalid one before setImageFX runs.
        final javafx.scene.image.Image i = new javafx.scene.image.Image(imageResourceName);
        return setImageFX(i);
    }
    
    /**
     * Show or hide the image.
     */
    public ImageViewAccess setVisibleFX(boolean value) {
        // Only the node's visibility changes; the world size and the bounds reported above stay
        // the same.
        fxNode_.setVisible(value);
        return this;
    }
}
