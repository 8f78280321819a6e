/*
 * Flood-fills an ARGB pixel array that the caller owns, changing it in place and working from seed
 * pixels one colour at a time. addArea walks the 4-connected neighbours that share the seed's
 * colour, using an explicit stack. It records each reached pixel index in a lookup set and each
 * pixel that touches another colour or the image edge in a border list, and it widens a shared
 * bounding box. Later addArea calls add to the same set, list and box until clearAll. The fill,
 * outline, save and restore methods then rewrite or restore exactly those recorded indices, and
 * copyTo pushes the whole array to a JavaFX PixelWriter.
 */
package org.syrabex.gamecom.images.canvas;

import javafx.scene.image.PixelFormat;
import javafx.scene.image.PixelWriter;

import org.syrabex.solar.general.InSetLookup;
import org.syrabex.solar.general.IntVector;

/**
 * This is a utility class for filling a set of 
 * pixels in a two dimensional area. The user supplies
 * an int[] array and its dimensions using the constructor,
 * then uses the addArea(x, y) method to fill starting at a
 * specific pixel. That is, the user specifies a pixel that is
 * part of a block of the same color for the area to be filled in.<br>
 */
public class PixelFiller  
{
  /**
   * Holds the index (y * width + x) of each pixel reached by addArea; the area save and restore
   * methods pair values by this set's stored order, so it must not change between a save and its
   * restore.
   */
  private final InSetLookup       checkedPoints_;
  /**
   * Holds the reached pixels that sit next to another colour or on the image edge; one pixel can
   * appear up to four times, once for each such side.
   */
  private final IntVector         borderPoints_;
  private final int               width_;
  private final int               height_;
  /**
   * The caller's array itself, which the fill and restore methods write into.
   */
  private final int[]             argbData_;
  private final int               size_;
  /**
   * Inclusive bounding box of all flooded pixels; resetFloodBounds sets it to an inverted box, so
   * the first addArea replaces every side.
   */
  private int                     minFloodX_, maxFloodX_, minFloodY_, maxFloodY_;
  
  /**
   * Create a new PixelFiller with the given data array
   */
  public PixelFiller(int[] argbData, int width, int height)
  {
    checkedPoints_   = new InSetLookup(width * height / 10);
    borderPoints_    = new IntVector(100);
    width_           = width;
    height_          = height;
    argbData_        = argbData;
    size_            = width * height;
    
    checkedPoints_.setEmpty();
    resetFloodBounds();
  }
  
  
  /**
   * With width 10 and height 8 this gives minX 11, maxX -1, minY 9 and maxY -1, so getFloodedWidth
   * returns -1 - 11 + 1 = -11 until a pixel is flooded.
   */
  public void resetFloodBounds()
  {
    minFloodX_       = width_ + 1;
    maxFloodX_       = -1;
    minFloodY_       = height_ + 1;
    maxFloodY_       = -1;
  }
  
  /**
   * Clear the pixel data currently set
   */
  public final void clearAll()
  {
    resetFloodBounds();
    checkedPoints_.setEmpty();
    borderPoints_.removeAllElements();
  }

  // Doubles the capacity of the fill stack, keeping its contents
  private static final int[] enlargeStack(int[] s, int position)
  {
    // Called only when position equals the stack length, so the new length is twice the old one,
    // e.g. 72 becomes 144.
    final int ns = position << 1;
    final int[]  newStack  = new int[ns];
    System.arraycopy(s, 0, newStack, 0, position);
    return newStack;
  }
  
  /**
   * Check if a pixel has been set by the fill
   */
  public boolean isPointInFill(int x, int y)
  {
    // The caller must keep x within 0..width-1; with width 10, the point (12, 1) gives index 22,
    // the same index as (2, 2).
    int location = (y * width_) + x;
    return checkedPoints_.isInSet(location);
  }

  /**
   * Flood fill (using an explicit stack) from the given pixel, collecting
   * the filled pixels and the border pixels of the filled area.
   */
  public void addArea(int x, int y)
  {
    System.currentTimeMillis();
    final int[] d = argbData_;
    final int hm1 = (height_-1);
    final int wm1 = (width_-1);
    // A seed outside the image is ignored, and the set, border list and bounds stay unchanged.
    if ((x>=0 && x<=wm1) &&
        (y>=0 && y<=hm1))
    {
      final IntVector bp = borderPoints_;
      final InSetLookup cp = checkedPoints_;
      final int w = width_;
      int position = (width_ * y) + x;
      // Only pixels equal to the seed's colour are flooded; a later addArea from another seed may
      // flood a different colour into the same set.
      int targetARGB = d[(width_ * y) + x];
      // Starting capacity grows with width plus height; enlargeStack doubles it whenever a push
      // finds it full.
      int[] stack = new int[(width_+height_)*4];
      int stackCount = 0;
      stack[stackCount++] = position;
      // Marking a pixel when it is pushed rather than when it is popped keeps any pixel from being
      // pushed twice within this walk.
      cp.addValue(position);

      // Works on local copies so the box from earlier addArea calls is widened rather than
      // replaced; the copies are written back after the walk.
      int currentFloodMinX     = minFloodX_,
          currentFloodMaxX     = maxFloodX_,
          currentFloodMinY     = minFloodY_,
          currentFloodMaxY     = maxFloodY_;
      if (x < currentFloodMinX)
        currentFloodMinX = x;
      if (x > currentFloodMaxX)
        currentFloodMaxX = x;
      if (y < currentFloodMinY)
        currentFloodMinY = y;
      if (y > currentFloodMaxY)
        currentFloodMaxY = y;

      // Counts the loop iterations
      int loopCount = 0;

      while (stackCount>0)
      {
        stackCount--;
        position = stack[stackCount];
        // Recovers the coordinates from the index; with width 10, index 23 gives x 3 and y 2.
        x = position % w;
        y = position / w;
        loopCount++;
        //Up
        if (y>0)
        {
          final int up = position - w;
          // A neighbour is pushed only if it is unvisited and has the target colour; a visited
          // neighbour of the same colour is neither pushed nor counted as a border.
          if (!cp.isInSet(up) && d[up] == targetARGB)
          {
            cp.addValue(up);
            if (y - 1<currentFloodMinY)
              currentFloodMinY = y - 1;
            // stackCount has reached the array end, so the stack must grow before the push.
            if (stack.length == stackCount)
              stack = enlargeStack(stack, stackCount);
            stack[stackCount++] = up;
          }
          else if (d[up] != targetARGB) //only add to border if drawn to
          {
            // The current pixel is a border because its upper neighbour has another colour; the
            // checks for the other three sides can add it again.
            bp.addValue(position);
          }
        }

        else //so we get the corners
        {
          // A pixel on the top row counts as a border because the image edge bounds the fill; the
          // other three sides treat their own edges the same way.
          bp.addValue(position);
        }
        //Down
        if (y<hm1)
        {
          final int down = position + w;
          if (!cp.isInSet(down) && d[down] == targetARGB)
          {
            cp.addValue(down);
            if (y + 1>currentFloodMaxY)
              currentFloodMaxY = y + 1;
            if (stack.length == stackCount)
              stack = enlargeStack(stack, stackCount);
            stack[stackCount++] = down;
          }
          else if (d[down] != targetARGB)
          {
            bp.addValue(position);
          }
        }
        else //so we get the corners
        {
          bp.addValue(position);
        }
        //Left
        if (x>0)
        {
          final int left = position - 1;
          if (!cp.isInSet(left) && d[left] == targetARGB)
          {
            cp.addValue(left);
            if (x - 1<currentFloodMinX)
              currentFloodMinX = x - 1;
            if (stack.length == stackCount)
              stack = enlargeStack(stack, stackCount);
            stack[stackCount++] = left;
          }
          else if (d[left] != targetARGB)
          {
            bp.addValue(position);
          }
        }
        else //so we get the corners
        {
          bp.addValue(position);
        }
        //Right
        if (x<wm1)
        {
          final int right = position + 1;
          if (!cp.isInSet(right) && d[right] == targetARGB)
          {
            cp.addValue(right);
            if (x + 1>currentFloodMaxX)
              currentFloodMaxX = x + 1;
            if (stack.length == stackCount)
              stack = enlargeStack(stack, stackCount);
            stack[stackCount++] = right;
          }
          else if (d[right] != targetARGB)
          {
            bp.addValue(position);
          }
        }
        else //so we get the corners
        {
          bp.addValue(position);
        }
      }
      minFloodX_       = currentFloodMinX;
      minFloodY_       = currentFloodMinY;
      maxFloodX_       = currentFloodMaxX;
      maxFloodY_       = currentFloodMaxY;
    }
  }
  
  
  public int getMinFloodedX()
  {
    return minFloodX_;
  }
  
  public int getMinFloodedY()
  {
    return minFloodY_;
  }
  
  public int getMaxFloodedX()
  {
    return maxFloodX_;
  }
  
  public int getMaxFloodedY()
  {
    return maxFloodY_;
  }

  /**
   * Inclusive span; a fill from x 2 to x 5 gives 5 - 2 + 1 = 4.
   */
  public int getFloodedWidth()
  {
    return maxFloodX_ - minFloodX_ + 1;
  }
  
  public int getFloodedHeight()
  {
    return maxFloodY_ - minFloodY_ + 1;
  }
  

  /**
   * Writes argb to every pixel in the fill set and returns how many pixels were written.
   */
  final public int setFilledToValue(final int argb)
  {
    return doFillArea(size_, argbData_, checkedPoints_, argb);
  }
  
  /**
   * undoStore[i] receives the old value at the i-th stored index of the fill set, so it can be
   * restored only while that set is unchanged.
   */
  final public int[] saveFirstAndSetFilledToValue(final int argb)
  {
    final int        points     = checkedPoints_.getNumberInSet();
    final int[]      undoStore  = new int[points];
    doFillAreaWithSave(size_, argbData_, checkedPoints_, argb, undoStore, points);
    return undoStore;
  }
  
  final public int[] saveFirstAndSetFilledToValueGeneral(final int argb, final boolean isOutline)
  {
    return isOutline ? saveFirstAndSetBorderedToValue(argb) : saveFirstAndSetFilledToValue(argb);
  }
  
  /**
   * set the appropriate pixel area to value
   */
  final public int setFilledToValueGeneral(final int argb, final boolean isOutline)
  {
    // In outline mode only the border list is recoloured; otherwise every filled pixel is.
    return isOutline ? doFillBorder(size_, argbData_, borderPoints_, argb)
                     : doFillArea(size_, argbData_, checkedPoints_, argb);
  }
  
  /**
   * set the filled border to value
   */
  final public int setBorderedToValue(final int argb)
  {
    return doFillBorder(size_, argbData_, borderPoints_, argb);
  }
  
  /**
   * The returned array has one entry for each border list entry, repeats included.
   */
  public final int[] saveFirstAndSetBorderedToValue(final int argb)
  {
    final int        points     = borderPoints_.size();
    final int[]      undoStore  = new int[points];
    doFillBorderWithSave(size_, argbData_, borderPoints_, argb, undoStore, points);
    return undoStore;
  }
  
  /**
   * Puts back the values saved by the matching saveFirst call; isOutline must select the same set
   * or list that was saved from, and the assert checks only that the lengths agree.
   */
  public final void restoreFromSaved(final int[] undoStore, final boolean isOutline)
  {
    final int              requiredLength     = isOutline ? borderPoints_.size() : checkedPoints_.getNumberInSet();
    assert requiredLength == undoStore.length;
    if (isOutline)
    {
      restoreBorder(size_, argbData_, borderPoints_, undoStore);
    }
    else
    {
      restoreArea(size_, argbData_, checkedPoints_, undoStore);
    }
  }
  
  private static final int doFillArea(final int  size, final int[]  d, final InSetLookup cp, final int argb)
  {
    final int points      = cp.getNumberInSet();
    for (int i = points - 1; i >= 0; --i)
    {
      final int  index      = cp.getStoreValue(i);
      d[index]              = argb;
    }
    return points;
  }
  
  /**
   * points comes from the caller and must equal the set size, because it bounds both the loop and
   * undoStore.
   */
  private static final int doFillAreaWithSave(final int  size, final int[]  d, final InSetLookup cp, final int argb, final int[]  undoStore, final int points)
  {
    for (int i = points - 1; i >= 0; --i)
    {
      final int  index       = cp.getStoreValue(i);
      undoStore[i]           = d[index];
      d[index]               = argb;
    }
    return points;
  }
  
  private static final int restoreArea(final int  size, final int[]  d, final InSetLookup cp, final int[] undoStore)
  {
    final int              points          = cp.getNumberInSet();
    for (int i = points - 1; i >= 0; --i)
    {
      final int  index       = cp.getStoreValue(i);
      d[index]               = undoStore[i];
    }
    return points;
  }
  
  /**
   * Restores in ascending order, while saving ran in descending order. For a border index listed
   * twice, the higher entry saved the original colour and the lower entry saw argb. Writing the
   * higher entry last therefore leaves the original colour.
   */
  private static final int restoreBorder(final int  size, final int[]  d, final IntVector cp, final int[] undoStore)
  {
    final int              points           = cp.size();
    for (int i = 0; i < points; ++i)
    {
      final int  index       = cp.get(i);
      d[index]               = undoStore[i];
    }
    return points;
  }
  
  /**
   * set all border pixels to the given value
   */
  private static final int doFillBorder(final int  size, final int[]  d, final IntVector cp, final int argb)
  {
    final int    points          = cp.size();
    for (int i = points - 1; i >= 0; --i)
    {
      final int index         = cp.get(i);
      d[index]                = argb;
    }
    return points;
  }
  
  private static final int doFillBorderWithSave(final int  size, final int[]  d, final IntVector cp, final int argb, final int[] undoStore, final int points)
  {
    for (int i = points - 1; i >= 0; --i)
    {
      final int    index     = cp.get(i);
      undoStore[i]           = d[index];
      d[index]               = argb;
    }
    return points;
  }
  
  /**
   * Apply current image to the pixelWriter supplied
   */
  public void copyTo(final PixelWriter pw)
  {
    // Writes the whole array from (0, 0) with a row stride of width_, so argbData_ must hold at
    // least width_ * height_ values.
    pw.setPixels(0, 0, width_, height_, PixelFormat.getIntArgbInstance(), argbData_, 0, width_);
  }
  
  /**
   * Get the actual pixel locations set by the pixelFiller
   * (returns the border-only if that is an arg).
   */
  public int[] getFloodPixelLocations(boolean currentModeOutline)
  {
    // In outline mode the returned indices can repeat, because a pixel is listed once for each
    // side that meets another colour or the edge.
    return currentModeOutline ? borderPoints_.getAsArray() : checkedPoints_.getValuesInSet();
  }
}
