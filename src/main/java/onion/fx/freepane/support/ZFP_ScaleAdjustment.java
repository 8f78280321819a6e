/*
 * Scale mode of the object adjuster. On each drag event it sets the element's scale to the
 * starting scale plus an amount taken from the total pointer shift. On release it applies the last
 * shift and ends the adjustment.
 */
package onion.fx.freepane.support;

import org.syrabex.solar.general.Debug;

public final class ZFP_ScaleAdjustment implements ZFP_AdjustmentType
{        
    private final double initialScaleX_;
    private final double initialScaleY_;
    private final boolean allowScaleX_;
    private final boolean allowScaleY_;
    private final double scaleAdjustmentRate_ = 1.0;
    private final boolean preserveRatio_;
    
    public ZFP_ScaleAdjustment(double initialScaleX, double initialScaleY, boolean allowScaleX, boolean allowScaleY, boolean preserveRatio)
    {        
        initialScaleX_ = initialScaleX;
        initialScaleY_ = initialScaleY;
        allowScaleX_ = allowScaleX;
        allowScaleY_ = allowScaleY;
        preserveRatio_ = preserveRatio;
    }                    
    
    @Override
    public ZFP_AdjustmentType handleDrag(double dragStartX, double dragStartY, double shiftX, double shiftY, ZFP_AdjustmentUser element)
    {
        if (!preserveRatio_)
        {
            // Flipping y makes an upward drag, which is negative in scene coordinates, grow the
            // scale. The flip happens before the element maps the shift into its local axes.
            shiftY = -shiftY;
        }

        double scaleAdjustX = element.getLocalXOffset(shiftX, shiftY) / scaleAdjustmentRate_;
        double scaleAdjustY = element.getLocalYOffset(shiftX, shiftY) / scaleAdjustmentRate_;
        
        if (preserveRatio_)
        {
            
            // With the ratio preserved, the shift's length is the amount of change, the larger
            // axis decides its sign, and the allow flags are ignored. Example: a starting scale of
            // (2, 1) and a shift of (3, -4) give a length of 5. Y is larger and negative, so the
            // height becomes 6 and the width 6 × 2 / 1 = 12.
            double fixed = Math.sqrt((shiftX * shiftX) + (shiftY * shiftY));
        
            if (Math.abs(shiftX) > Math.abs(shiftY))
            {
                final double newWidth = shiftX < 0 ? initialScaleX_ - fixed : initialScaleX_ + fixed; 
                element.setScaleFX(newWidth, newWidth * initialScaleY_ / initialScaleX_);
            } 
            else
            {
                // Upward drags (negative y) grow the scale and downward drags shrink it.
                final double newHeight = shiftY < 0 ? initialScaleY_ + fixed : initialScaleY_ - fixed; 
                element.setScaleFX(newHeight * initialScaleX_ / initialScaleY_, newHeight);
            }
        } else
        {
            // An axis that is not allowed keeps its starting scale.
            element.setScaleFX(allowScaleX_ ? initialScaleX_ + scaleAdjustX : initialScaleX_, 
                                allowScaleY_ ? initialScaleY_ + scaleAdjustY : initialScaleY_);
        }
        return this;
    }

    @Override
    public ZFP_AdjustmentType handleRelease(double dragStartX, double dragStartY, double shiftX, double shiftY, ZFP_AdjustmentUser element)
    {
        handleDrag(dragStartX, dragStartY, shiftX, shiftY, element);
        Debug.println("Scale released Released!");
        return NO_ADJUSTMENT;
    }
}
