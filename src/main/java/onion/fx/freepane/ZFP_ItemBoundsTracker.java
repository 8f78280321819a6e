/*
 * Receives an item's bounds in view coordinates, either as a plain rectangle or, through
 * setViewBoundsGeneral, with a rotation in radians about a pivot point. NULL_BOUNDS_TRACKER
 * ignores both calls, so it can stand wherever no tracking is wanted.
 */
package onion.fx.freepane;

interface ZFP_ItemBoundsTracker
{
  void setViewBounds(
		double viewLeft, 
		double viewTop, 
		double viewWidth, 
		double viewHeight);
  
  /**
   * The pivot is in the same view coordinates as the rectangle; the alignments pass either the
   * center or the top-left corner.
   */
  void setViewBoundsGeneral(
		double viewLeft, 
		double viewTop, 
		double viewWidth, 
		double viewHeight, 
		double rotationInRadians,
		double pivotX,
		double pivotY);
  
  //-----------------------------------------------------------------
  //-----------------------------------------------------------------
  //-----------------------------------------------------------------
  //-----------------------------------------------------------------
  //-----------------------------------------------------------------
  //-----------------------------------------------------------------
  public static final ZFP_ItemBoundsTracker NULL_BOUNDS_TRACKER =
    new ZFP_ItemBoundsTracker()
    {
      @Override
      public void setViewBounds(
        double viewLeft, 
        double viewTop, 
        double viewWidth, 
        double viewHeight
      )
      {
        
      }
      
      @Override
      public void setViewBoundsGeneral(
        double viewLeft, 
        double viewTop, 
        double viewWidth, 
        double viewHeight, 
        double rotationInRadians,
        double pivotX,
        double pivotY
      )
      {
        
      }
    
      
    };
}
