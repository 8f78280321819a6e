/*
 * Keeps an axis-aligned bounding box that grows to cover every point, rectangle or span added to
 * it. An empty flag marks a box with no content: the first addition sets all four edges from that
 * input, and later additions only push edges outward. Clearing the box only sets the flag again,
 * so the coordinate fields keep their old values. Filled boxes can be merged into another OBounded
 * or another OSpan, and empty ones are skipped.
 */
package onion.general;

public final class OSpan<Type> implements OBounded
{

//+-------------------------------------------------------------------------------------------------+
//| Callback
//+-------------------------------------------------------------------------------------------------+

public static interface BoundsUserI<Type>
{
 public void boundsAvailable(OSpan<Type> bounds);
}

//-------------------------------------------------------------------------------------------------+
//| fields
//+-------------------------------------------------------------------------------------------------+

private double  minX_;
private double  minY_;
private double  maxX_;
private double  maxY_;
/**
 * While true, the four coordinate fields hold no meaning, and the next addition overwrites them
 * instead of widening them.
 */
private boolean empty_ = true;

//-------------------------------------------------------------------------------------------------+
//| impl
//+-------------------------------------------------------------------------------------------------+

public void reset()
{
 // Only the flag changes, so getMinX() and the other getters still return the previous box until
 // something new is added.
 empty_ = true;
}

@Override
public void ensureRectInBounds(double x, double y, double width, double height)
{
 // A negative size is allowed here because ensureSpanInBounds swaps reversed ends; for example,
 // x=5 and width=-3 give 5..2, which becomes 2..5.
 ensureSpanInBounds(x,x+width,y,y+height);
}

//-------------------------------------------------------------------------------------------------+

public void ensurePointInBounds(OPoint<Type> point)
{
 ensurePointInBounds(point.getX(), point.getY());
}

//-------------------------------------------------------------------------------------------------+

public void ensurePointInBounds(double buffer, OPoint<Type> point)
{
 ensurePointInBounds(buffer,point.getX(), point.getY());
}

//-------------------------------------------------------------------------------------------------+

public void ensurePointPairInBounds(double buffer, OPoint<Type> p1, OPoint<Type> p2)
{
 ensurePointInBounds(buffer,p1.getX(), p1.getY());
 ensurePointInBounds(buffer,p2.getX(), p2.getY());
}

//-------------------------------------------------------------------------------------------------+

public void ensurePointsInBounds(double buffer, OPoint<Type> ... points)
{
 // The order of visits does not change the result, because each edge keeps only its minimum or
 // maximum.
 for(int n=points.length-1;n>=0;n--)
 {
  final OPoint<Type> p = points[n]; 
  ensurePointInBounds(buffer,p.getX(), p.getY());
 }
}

//-------------------------------------------------------------------------------------------------+

public void ensurePointInBounds(double x, double y)
{
 // The first point gives a box of zero width and height, placed at that point.
 if (empty_)
  {
   maxX_ = x;
   minX_ = x;
   maxY_ = y;
   minY_ = y;
   empty_ = false;
  }
 else
  {
   if (x < minX_) minX_ = x;
   if (y < minY_) minY_ = y;
   if (x > maxX_) maxX_ = x;
   if (y > maxY_) maxY_ = y;
  }
}

//-------------------------------------------------------------------------------------------------+

public void ensurePointInBounds(double buffer, double x, double y)
{
 // Each point counts as a square reaching buffer on every side; for example, buffer 2 at (10,4)
 // covers x 8..12 and y 2..6.
 if (empty_)
  {
   minX_ = x-buffer;
   maxX_ = x+buffer;
   minY_ = y-buffer;
   maxY_ = y+buffer;
   empty_ = false;
  }
 else
  {
   final double lowerX = x-buffer;
   final double higherX = x+buffer;
   final double lowerY = y-buffer;
   final double higherY = y+buffer;
   
   if (lowerX < minX_) minX_ = lowerX;
   if (lowerY < minY_) minY_ = lowerY;
   if (higherX > maxX_) maxX_ = higherX;
   if (higherY > maxY_) maxY_ = higherY;
  }
}

//-------------------------------------------------------------------------------------------------+

public void ensureSpanInBounds(OPoint<Type> min, OPoint<Type> max)
{
 ensureSpanInBounds(min.getX(), max.getX(), min.getY(), max.getY());
}

//-------------------------------------------------------------------------------------------------+

@Override
public void ensureSpanInBounds(double minX, double maxX,
                               double minY, double maxY)
{
 // Reversed ends are swapped so that min <= max before merging; for example, minX=7 and maxX=3
 // become 3..7.
 if (maxX < minX)
 {
  double  temp = minX;
  minX = maxX;
  maxX = temp;
 }

 if (maxY < minY)
 {
  double  temp = minY;
  minY = maxY;
  maxY = temp;
 }

 if (empty_)
  {
   minX_ = minX;
   minY_ = minY;
   maxX_ = maxX;
   maxY_ = maxY;
   empty_ = false;
  }
 else
  {
   if (minX < minX_) minX_ = minX;
   if (minY < minY_) minY_ = minY;
   if (maxX > maxX_) maxX_ = maxX;
   if (maxY > maxY_) maxY_ = maxY;
  }
}

//-------------------------------------------------------------------------------------------------+

public void getMinInto(OPoint<Type> target)
{
 target.set(minX_,minY_);
}

//-------------------------------------------------------------------------------------------------+

public void getMaxInto(OPoint<Type> target)
{
 target.set(maxX_,maxY_);
}

//-------------------------------------------------------------------------------------------------+

public double getMinX() { return minX_; }
public double getMinY() { return minY_; }
public double getMaxX() { return maxX_; }
public double getMaxY() { return maxY_; }

//-------------------------------------------------------------------------------------------------+

public double getWidth() { return maxX_-minX_; }
public double getHeight() { return maxY_-minY_; }

//-------------------------------------------------------------------------------------------------+

@Override
public String toString()
{
 // The text is built from the fields whether or not the box is empty.
 return "[MIN(" + minX_ + "," + minY_ + "), MAX("+maxX_+","+maxY_+"), DIM("+(maxX_-minX_)+","+(maxY_-minY_)+")]";
}

//-------------------------------------------------------------------------------------------------+

public void addTo(OBounded target)
{
 // An empty box is skipped so that its leftover coordinates don't widen the target.
 if (empty_) return;
 target.ensureSpanInBounds(minX_, maxX_, minY_, maxY_);
}

//-------------------------------------------------------------------------------------------------+

public void ensureSpanInBounds(OSpan<Type> s)
{
 // Leftover coordinates of an empty source are ignored in the same way.
 if (s.empty_) return;
 ensureSpanInBounds(s.minX_, s.maxX_, s.minY_, s.maxY_);
}

//-------------------------------------------------------------------------------------------------+

public void setAsRect(double minX, double minY, double width, double height)
{
 // This replaces the content instead of merging it, and does no swap, so a negative width leaves
 // maxX_ below minX_.
 minX_ = minX;
 minY_ = minY;
 maxX_ = minX+width;
 maxY_ = minY+height;
 empty_ = false;
}

//-------------------------------------------------------------------------------------------------+

public boolean isEmpty()
{
 return empty_;
}

//-------------------------------------------------------------------------------------------------+

public void setEmpty()
{
 // Has the same effect as reset().
 empty_ = true;
}

//-------------------------------------------------------------------------------------------------+

}
