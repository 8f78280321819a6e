package org.syrabex.gamecom.images.canvas;

import org.syrabex.gamecom.operations.GOperation;
import org.syrabex.gamecom.operations.UndoManager;
import org.syrabex.solar.general.Debug;

/**
 * Holds blocks of pixel data for a pixel canvas.
 * The data is always read and written with respect to the
 * width/height passed in by the caller, not to any size
 * stored here.<br>
 * <br>
 * This class retains one data store for saving (marking) an area
 * and one workspace for building up the data of undo operations.
 * These are not directly exposed; use the various methods instead.
 */
public class JPixelDataStore 
{
  /**
   * Marker value outside the indices handed out here, since nextUpdateIndex_ starts at 0 and only
   * counts up.
   */
  public static final int       NO_UPDATE_INDEX    = -1;
  
  /**
   * Both buffers only ever grow, so their length can exceed the marked area; use markWidth_ *
   * markHeight_ for the valid part, never length.
   */
  private       int[]           markBuffer_        = new int[0];
  private       int[]           workspace_         = new int[0];
  private       int             markStartX_        = 0;
  private       int             markStartY_        = 0;
  private       int             markWidth_         = 0;
  private       int             markHeight_        = 0;
  private       int             nextUpdateIndex_   = 0;
  private       boolean         dataInMarkBuffer_  = false;
  
  /**
   * Create a new JPixelDataStore
   */
  public JPixelDataStore()
  {
  }
  
  /**
   * Save all the data from an array, returning an update index.
   * @param data    The array of data to save
   * @param width   The width of the area of data to mark
   * @param height  The height of the area of data to mark
   * @return        The update index before this save
   */
  public int saveAllData (int[] data, int width, int height)
  {
    markStartY_      = 0;
    markStartX_      = 0;
    markWidth_       = width;
    markHeight_      = height;
    // data must hold at least width * height elements or the arraycopy below throws.
    final int size         = markWidth_ * markHeight_;
                           dataInMarkBuffer_  = true;
    if (markBuffer_.length < size)
    {
      markBuffer_  = new int[size];
    }
    System.arraycopy(data, 0, markBuffer_, 0, size);
    
    // Returns the index as it was before this save; both saves and restores advance the counter.
    return nextUpdateIndex_++;
  }
  
  
  /**
   * Clips the requested rectangle to the image before copying, e.g. startx -3 with areaWidth 10
   * becomes startx 0 with areaWidth 7.
   */
  public int saveArea (int[] data, int width, int height, int startx, int starty, int areaWidth, int areaHeight)
  {
    // Check areas (prevent those out of bounds causing grief) ...
    if (startx < 0)
    {
      areaWidth+= startx;
      startx     = 0;
    }
    if (starty < 0)
    {
      areaHeight+= starty;
      starty     = 0;
    }
    if (startx + areaWidth > width)
    {
      areaWidth  = width - startx;
    }
    if (starty + areaHeight > height)
    {
      areaHeight = height - starty;
    }
    
    // Check areas (prevent negatives causing grief) ...
    if (areaWidth  < 0)
    {
      areaWidth  = 0;
    }
    if (areaHeight < 0)
    {
      areaHeight = 0;
    }
    
    markWidth_         = areaWidth;
    markHeight_        = areaHeight;
    markStartX_        = startx;
    markStartY_        = starty;
    dataInMarkBuffer_  = true;
    final int         size   = areaWidth * areaHeight;
    
    if (size > 0)
    {
      int[]               copyData;
      int                 areaPos;
      int                 newPos;
      int                 a;
      int                 i, x;
      
      if (markBuffer_.length < size)
      {
        markBuffer_        = new int[size];
      }
      copyData             = markBuffer_;
      a                    = 0;
      areaPos              = (width * starty) + startx;
      // Gap between the end of one area row and the start of the next, e.g. width 100 and
      // areaWidth 10 skips 90.
      newPos               = width  - areaWidth;
      for (i = areaHeight; i > 0; --i)
      {
        for (x = areaWidth; x > 0; --x)
        {
          copyData[a]      = data[areaPos];
          ++a;
          ++areaPos;
        }
        areaPos+= newPos;
      }
    }
    
    dataInMarkBuffer_      = true;
    return nextUpdateIndex_++;
  }
  
  /**
   * width must equal the width used when saving, or rows land at the wrong offsets. The mark can
   * be restored once only, since the flag is cleared afterwards.
   */
  public void restoreData (int[] data, int width)
  {
    if (dataInMarkBuffer_)
    {
      int         startPos    = (width * markStartY_) + markStartX_;
      int[]       oldData     = markBuffer_;
      int         pos         = 0;
      int         newData     = startPos;
      int         newPos      = width - markWidth_;
      int         i, x;
      for (i = markHeight_; i > 0; --i)
      {
        for (x = markWidth_; x > 0; --x)
        {
          data[newData]     = oldData[pos++];
          ++newData;
        }
        newData+=newPos;
      }
      
      ++nextUpdateIndex_;
      
      dataInMarkBuffer_ = false;
    }
  }
  
  public void clearSaved()
  {
    dataInMarkBuffer_  = false;
  }
  
  /**
   * Returns the one shared array, which may be longer than capacity and hold old data; a later
   * larger request replaces it.
   */
  public int[] getWorkspace(int capacity)
  {
    if (workspace_.length < capacity)
    {
      workspace_ = new int[capacity];
    }
    return workspace_;
  }
  
  
  /**
   * Build the list of details for a block, comparing the mark buffer
   * against the data at the same positions.
   */
  @Deprecated
  public final int[] doBuildDetailListBaseFull(final int[] data, final int width, final int height, 
                                         final int startx, final int starty, final int sizeX, final int sizeY, int startPixel)
  {
    Debug.finishMeMarker();
    final int  maxSize      = sizeX * sizeY;
    final int[] workspace     = getWorkspace(maxSize + 2);
    int         a           = 0;
    int         v;
    final int[] store         = markBuffer_;
    int         x, y;
    int         p           = startPixel;
    int         newPos;
     
    newPos     = width - sizeX;
    for (y = sizeY; y > 0; --y)
    {
      for (x = sizeX; x > 0; --x)
      {
        // p is pos in data; a is pos in detail
        v     = store[p];
        if (v != data[p])
        {
          workspace[a++] = p;
          workspace[a++] = v;
        }
        if (a >= maxSize)
        {
          // too large ...
          return null;
        }
        ++p;
      }
      p+= newPos;
    }
    
    // a is where the data should be cut off
    final int[]   detailsList  = new int[a];
    System.arraycopy(workspace, 0, detailsList, 0, a);
    return detailsList;
  }
  
  /**
   * Build the list of details (in the form a[0] = position, a[1] = old value, a[2] = position, etc ...)
   * when comparing the saved (marked) data to the current data.
   * Returns null if the list would be at least as large as the marked area.
   */
  public final int[] doBuildDetailListBaseFromSaved(final int[] data, final int width, final int height)
  {
    final int    sizeX       = markWidth_,
                          sizeY       = markHeight_;
    final int    maxSize      = sizeX * sizeY;
    // The extra 2 covers the pair written before the size check: with maxSize 9, a goes from 8 to
    // 10, writing index 9.
    final int[]  workspace     = getWorkspace(maxSize + 2);
    int         a           = 0;
    int         v;
    final int[]   store         = markBuffer_;
    int         x, y;
    int         p           = 0,
                newPos      = width - sizeX,
                newPos1     = sizeX * sizeY,
                newPos2     = (width * markStartY_) + markStartX_;
     
    for (y = sizeY; y > 0; --y)
    {
      for (x = sizeX; x > 0; --x)
      {
        // newPos2 is pos in data; p is pos in saved store; a is pos in detail output
        v     = store[p];
        if (v != data[newPos2])
        {
          workspace[a++] = newPos2;
          workspace[a++] = v;
        }
        if (a >= maxSize)
        {
          // too large ...
          return null;
        }
        ++p;
        ++newPos2;
      }
      newPos2  += newPos;
    }
    
    // a is where the data should be cut off
    final int[]   detailsList  = new int[a];
    System.arraycopy(workspace, 0, detailsList, 0, a);
    return detailsList;
  }
  
  private static final int[] getBlockStoreData (int width,
                                                int startPixel,
                                                int sizeX,
                                                int sizeY,
                                                int[] store)
  {
    final int         sizeT       = sizeX * sizeY;
    final int[]       result      = new int[sizeT];
    final int         newPos      = width - sizeX;
    int               i           = 0;
    int               q           = startPixel;
    int               x, y;
    
    for (y = sizeY; y > 0; --y)
    {
       for (x = sizeX; x > 0; --x)
       {
         result[i++]      = store[q++];
       }
       q+= newPos;
    }
    return result;
  }
  
  /**
   * Copies only the marked area, so the result stays independent of later saves into markBuffer_.
   */
  private final int[] getMarkBufferCopy()
  {
    final int           sizeT   = markWidth_ * markHeight_;
    final int[]         result  = new int[sizeT];
    System.arraycopy(markBuffer_, 0, result, 0, sizeT);
    
    return result;
  }
  
  public <Environment> void doCreateUndoFromLastSaved(final int[] data,
                                                      final int imageWidth, final int imageHeight,
                                                      final GOperation<Environment>  redoOperation,
                                                      final UndoManager<Environment> undoManager,
                                                      final GCCanvasAccess<Environment> canvasAccess)
  {
    // Call after data has changed since the last save; the comparison reads the current pixels
    // against the marked ones.
    final int[] detailsList     = doBuildDetailListBaseFromSaved(data, imageWidth, imageHeight);
    if (detailsList == null)
    {
      // Just call a basic copy block ...
      final int   startPixel      = markStartX_ + (markStartY_ * imageWidth);
      JPixelCanvasUndoTool.addCopyBlockOperation(undoManager, getMarkBufferCopy(), markWidth_, markHeight_, startPixel
                                                , redoOperation, canvasAccess);
    }
    else
    {
      JPixelCanvasUndoTool.addDetailsOperation(undoManager, detailsList,
                                               markStartX_, markStartY_, markWidth_, markHeight_
                                               , redoOperation, canvasAccess);
    }
  }
  
  
}
