/*
 * Forwards every bounds update to each tracker it holds, so several trackers act as one.
 */
package onion.fx.freepane;

final class ZFP_ItemBoundsTrackerSet 
implements ZFP_ItemBoundsTracker
{
  private final ZFP_ItemBoundsTracker[] components_;
  
  public ZFP_ItemBoundsTrackerSet(ZFP_ItemBoundsTracker ...components)
  {
   // Keeps the varargs array as its members; an empty set turns both calls into no-ops.
   components_ = components;
  }

  @Override
  public void setViewBounds(
    double x, 
    double y, 
    double width, 
    double height)
  {
    // Visits members from last to first, so the last tracker passed to the constructor gets each
    // update before the others.
    for(int i = components_.length - 1; i >= 0; i--)
    {
      components_[i].setViewBounds(x, y, width, height);
    }
  }

  @Override
  public void setViewBoundsGeneral(
    double x, 
    double y, 
    double width, 
    double height, 
    double rotationInRadians, 
    double pivotX, 
    double pivotY
  )
  {
    for(int i = components_.length - 1; i >= 0; i--)
    {
      components_[i].setViewBoundsGeneral(x, y, width, height, rotationInRadians, pivotX, pivotY);
    }
  }

}
