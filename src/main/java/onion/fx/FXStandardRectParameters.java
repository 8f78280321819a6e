/*
 * Holds a rectangle in final fields as center, size, horizontal and vertical flip, shear and
 * rotation in radians, with a getter for each component. fromSimple fills in no flips, zero shear
 * and zero rotation. matches compares every component, and getDetailsTo copies center, size and
 * shear into objects the caller supplies.
 */
package onion.fx;

import onion.general.OPoint;
import onion.general.OVector;
import onion.general.OWorld;

public final class FXStandardRectParameters 
{
    private final OPoint<OWorld> center_;
    private final OVector<OWorld> size_;
    
    private final boolean flipHorizontal_;
    private final boolean flipVertical_;
    
    private final OVector<OWorld> shear_;
    private final double rotationInRadians_;
    
    public FXStandardRectParameters(
        final OPoint<OWorld> center, final OVector<OWorld> size, 
        final boolean flipHorizontal, final boolean flipVertical,
        final OVector<OWorld> shear,
        final double rotationInRadians
    ) {
        center_ = center;
        size_ = size;
        flipHorizontal_ = flipHorizontal;
        flipVertical_ = flipVertical;
        shear_ = shear;
        rotationInRadians_ = rotationInRadians;
    }
    
    public void getDetailsTo(
        final OPoint<OWorld> center, final OVector<OWorld> size, final OVector<OWorld> shear
    ) {
        // Rotation and flips are not copied; callers read them through their getters.
        center_.copyTo(center);
        size_.copyTo(size);
        shear_.copyTo(shear);
    }
    
    @Override
    public String toString() {
        return 
            "Rect:" + center_ + ", size:" + size_ + 
            " R:" + rotationInRadians_ + "" +
            " Shear:" + shear_ + 
            " FH:" + flipHorizontal_ + "" + 
            "  FV:" + flipVertical_;
    }
    
    public double getCenterX() { return center_.getX(); }
    public double getCenterY() { return center_.getY(); }
    public double getRotationInRadians() { return rotationInRadians_; }
    public boolean isFlipHorizontal() { return flipHorizontal_; }
    public boolean isFlipVertical() { return flipVertical_; }
    /**
     * Size is stored as a vector, with width in its x component and height in its y component.
     */
    public double getHeight() { return size_.getDY(); }
    public double getWidth() { return size_.getDX(); }
    public double getHorizontalShear() { return shear_.getDX(); }
    public double getVerticalShear() { return shear_.getDY(); }
    
    public static final FXStandardRectParameters fromSimple(final OPoint<OWorld> center, final OVector<OWorld> size) {
        return new FXStandardRectParameters(
            center, size, false, false, new OVector<>(0.0,0.0), 0.0
        );
    }
    
    public boolean matches(final FXStandardRectParameters other) {
        if (other == null) {
            return false;
        }
        
        // Rotation is compared with ==, so values that differ only by rounding do not match;
        // center, shear and size use their own matches methods.
        if (center_.matches(other.center_) && 
                (flipHorizontal_ == other.flipHorizontal_) &&
                (flipVertical_ == other.flipVertical_) &&
                shear_.matches(other.shear_) &&
                size_.matches(other.size_) &&
                (rotationInRadians_ == other.rotationInRadians_)
        ) {
            return true;
        }
        else {
            return false;
        }
    }

}
