/*
 * Accumulates the smallest axis-aligned box that covers every span or rectangle reported since
 * construction or the last reset. The first report after a reset copies its edges as they are, and
 * later reports only push edges outward. The getters read the stored edges, and addTo passes the
 * accumulated box on to another OBounded.
 */
package onion.general;

public final class BoundsTracker implements OBounded
  {
    // NOTE: bounds are assumed (but not required) to satisfy:
    //    minX_<=maxX_
    //    minY_<=maxY_
    
    private double minX_;
    private double minY_;
    private double maxX_;
    private double maxY_;
    
    private boolean empty_=true;
    
    /**
     * Only the flag is cleared, so the getters keep returning the old edges until the next span
     * overwrites them.
     */
    public void reset()
      {
        empty_=true;
      }
    
    @Override
    public void ensureRectInBounds(double x, double y, double width, double height)
      {
        // Turns origin plus size into edges; a negative width or height is stored as given,
        // leaving min above max.
        ensureSpanInBounds(x,x+width,y,y+height);
      }
    
    @Override
    public void ensureSpanInBounds(double minX, double maxX, double minY, double maxY)
      {
        // The first span replaces the edges rather than merging, so stale or default values never
        // widen the result.
        if (empty_)
          {
            minX_=minX;
            minY_=minY;
            maxX_=maxX;
            maxY_=maxY;
            empty_=false;
          }
        else
          {
            // Each edge widens on its own; for example, spans (0,10,0,5) then (-2,4,3,8) give x
            // -2..10 and y 0..8.
            if (minX<minX_) minX_=minX;
            if (minY<minY_) minY_=minY;
            if (maxX>maxX_) maxX_=maxX;
            if (maxY>maxY_) maxY_=maxY;
          }
      }
    
    public double getMinX()
      {
        return minX_;
      }
    
    public double getMinY()
      {
        return minY_;
      }
    
    public double getMaxX()
      {
        return maxX_;
      }
    
    public double getMaxY()
      {
        return maxY_;
      }
    
    public double getWidth()
      {
        return maxX_-minX_;
      }
    
    public double getHeight()
      {
        return maxY_-minY_;
      }
    
    @Override
    public String toString()
      {
        return "[MIN("+minX_+","+minY_+"), MAX("+maxX_+","+maxY_+"), DIM("+(maxX_-minX_)+","+(maxY_-minY_)+")]";
      }

    /**
     * Passes the stored edges even when nothing has been added, in which case they are the field
     * defaults or stale values.
     */
    public void addTo(OBounded target)
      {
        target.ensureSpanInBounds(minX_,maxX_,minY_,maxY_);
      }
  }
