/*
 * Bundles the touch-point and circle-hit arrays that make up a shape's collision data and hands
 * them out either through getters or, in one call, to a CollisionsUser callback. Both arrays are
 * kept by reference as given, so the getters return the same arrays the constructor received.
 */
package org.syrabex.glitter.blueprint;

public class BPCollisions
{

    private final BPTouchPointDetail[] touchPoints_;
    private final BPCircleHitDetail[] circleHitDetails_;

    public BPCollisions( BPTouchPointDetail[] touchPoints, BPCircleHitDetail[] circleHitDetails )
    {
        touchPoints_ = touchPoints;
        circleHitDetails_ = circleHitDetails;
    }

    //
    //--------------------------------------------------

    public BPTouchPointDetail[] getTouchPoints()
    {
        return touchPoints_;
    }

    public BPCircleHitDetail[] getCircleHitDetails()
    {
        return circleHitDetails_;
    }

    /**
     * Pushes both arrays to the callback in a single call, so the user always receives them
     * together as a matched pair.
     */
    public void requestData( CollisionsUser user )
    {
        user.setCollisionsData( touchPoints_, circleHitDetails_ );
    }    
    
    public boolean isHasElements()
    {
        // Reports false only when both arrays are empty, e.g. 0 touch points and 2 circles gives
        // true; a null array makes the length check throw NullPointerException.
        if ( touchPoints_.length <= 0 && circleHitDetails_.length <= 0 )
        {
            return false;
        }
        else
        {
            return true;
        }
    }
    
    public static interface CollisionsUser
    {
        public void setCollisionsData( BPTouchPointDetail[] touchPoints, BPCircleHitDetail[] circleHitDetails );
    }

}
