/*
 * Holds one raster image as a flat int array of ARGB pixels, row after row, with index y * width +
 * x, and applies in-place edits, geometric transforms, resizes, format conversions and zoomed
 * read-outs to it. Each mutating method bumps a shared edit counter, and long-running readers such
 * as doGetReduced, doGetFull and getZoomedPixelsARGB compare that counter before and after a pass,
 * redoing the pass if the image changed meanwhile. Pixel operations run against one of two inner
 * environments, a preview one that never bumps the counter on region changes and a final one that
 * does. doFinalisedOperation then hands the result to an undo manager through a handler that the
 * operation may swap during finalisation. A single scratch array is grown on demand and reused by
 * the flip, shift and centring code.
 */
package org.syrabex.gamecom.images.canvas;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

import javafx.embed.swing.SwingFXUtils;
import javafx.scene.image.Image;
import javafx.scene.image.PixelFormat;
import javafx.scene.image.PixelReader;
import javafx.scene.image.PixelWriter;
import javafx.scene.image.WritableImage;
import javafx.scene.image.WritablePixelFormat;

import onion.awt.AWTUtils;
import onion.fx.FXDirectCanvasOperation;
import onion.fx.WorldCanvasOperationEnvironment;
import onion.fx.freepane.FXSelectOperation;
import onion.general.OPaint;
import onion.general.OPoint;
import onion.general.ORaster;
import onion.general.OSpan;
import onion.general.OVector;
import onion.general.OWorld;
import onion.shape.WorldConverter;

import org.syrabex.gamecom.gui.imageedit2.ImageUndoManagerI;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.images.base.JPixelFormat;
import org.syrabex.gamecom.listeners.PixelCanvasEventSource;
import org.syrabex.gamecom.operations.GOperation;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;

// Pixel canvas holding its image as a single ARGB int array (row by row).
public class JPixelCanvas {

   /**
    * Non-premultiplied 32-bit ARGB ints, matching the layout of data_; used for every JavaFX pixel
    * read and write in this class.
    */
   public static final WritablePixelFormat<IntBuffer> FX_FORMAT = PixelFormat.getIntArgbInstance();
   /**
    * Byte layout in BGRA order with premultiplied alpha, unlike the int format above.
    */
   public static final WritablePixelFormat<ByteBuffer> BYTE_FX_FORMAT = PixelFormat.getByteBgraPreInstance();

   /**
    * Canvas dimensions; width_ * height_ is the number of pixels, and every index calculation
    * assumes data_ holds at least that many.
    */
   private int width_;
   private int height_;
   /**
    * Current pixels. Several methods replace this array with a new one (rotate90, rescale,
    * resizes), so callers holding an earlier reference from getDataAccessNotToBeChanged or the
    * select targets keep the old array.
    */
   private int[] data_;
   /**
    * Scratch buffer shared by the flip, shift and centring code; grown by getWorkspace, never
    * shrunk, and overwritten by the next caller.
    */
   private int[] workspaceX_;
   /**
    * Two environments over this same canvas: the preview one ignores change notices, the final one
    * bumps editIndex_ on them.
    */
   private final MeAsCanvasEnvironment previewOperationEnvironment_;
   private final MeAsCanvasEnvironment finalOperationEnvironment_;
   /**
    * Incremented by every edit; readers snapshot it to detect concurrent changes, and
    * lastSavedEditIndex_ records the value at the last save or operation start.
    */
   private long editIndex_ = 0L;
   private long lastSavedEditIndex_ = 0L;
   /**
    * Anonymous empty implementation that serves only as an identity for this canvas.
    */
   private final GeneralJPixelOperation.UndoTarget meAsUndoTarget_;



   /**
    * New canvas of all-zero pixels, i.e. fully transparent black.
    */
   public JPixelCanvas( int width, int height ) {
      this( width, height, new int[ width * height ] );
   }

   /**
    * The given array is stored by reference, so later edits on this canvas write into the caller's
    * array; it must hold at least width * height ints.
    */
   public JPixelCanvas( int width, int height, int[] initialData ) {
      width_ = width;
      height_ = height;
      data_ = initialData;
      previewOperationEnvironment_ = new MeAsCanvasEnvironment( this, true );
      finalOperationEnvironment_ = new MeAsCanvasEnvironment( this, false );
      meAsUndoTarget_ = new GeneralJPixelOperation.UndoTarget() {};
   }

   public void disengage() {
      // Todo: Should probably be releasing some resources, refs etc.
   }

   /**
    * Returns the shared scratch array, reallocating only when it is smaller than size; contents
    * are whatever the previous user left there.
    */
   private final int[] getWorkspace( int size ) {
      if( workspaceX_ == null || workspaceX_.length < size )
         workspaceX_ = new int[ size ];
      return workspaceX_;
   }

   /**
    * Seeds a PixelFiller at (x, y) on the live data and fills the matched area with argbValue;
    * doOutline is passed straight to the filler. The edit index is not bumped here.
    */
   public void floodFill( int x, int y, int argbValue, boolean doOutline ) {
      final PixelFiller pf = new PixelFiller( data_, width_, height_ );
      pf.addArea( x, y );
      pf.setFilledToValueGeneral( argbValue, doOutline );
   }

   /**
    * Clamps x to 0 at the low end; at the high end any x >= width_ returns width_ itself, one past
    * the last pixel column.
    */
   public int getInBoundsX( int x ) {
      if( x < 0 )
         return 0;
      if( x >= width_ )
         return width_;
      return x;
   }

   /**
    * Same clamping as getInBoundsX on the vertical axis: negatives give 0 and y >= height_ gives
    * height_.
    */
   public int getInBoundsY( int y ) {
      if( y < 0 )
         return 0;
      if( y >= height_ )
         return height_;
      return y;
   }

   public long getCurrentEditIndex() {
      return editIndex_;
   }

   private final void bumpEditIndex() {
     editIndex_++;
   }

   /**
    * Records the current edit index as saved, then hands the whole canvas to the store; the return
    * value is whatever the store reports.
    */
   public int saveAll( JPixelDataStore dataStore ) {
      lastSavedEditIndex_ = editIndex_;
      return dataStore.saveArea( data_, width_, height_, 0, 0, width_, height_ );
   }

   /**
    * Coordinates are truncated, while sizes gain 0.9 before truncation so fractional extents round
    * up unless the fraction is tiny: width 3.2 gives 4, 3.05 gives 3 and 3.0 stays 3.
    */
   public int saveArea( double startX, double startY, double areaWidth, double areaHeight, JPixelDataStore dataStore ) {
      final int startX2 = (int)startX;
      final int startY2 = (int)startY;
      final int areaWidth2 = (int)( areaWidth + 0.9 );
      final int areaHeight2 = (int)( areaHeight + 0.9 );
      lastSavedEditIndex_ = editIndex_;
      return dataStore.saveArea( data_, width_, height_, startX2, startY2, areaWidth2, areaHeight2 );
   }

   /**
    * Builds an undo-saving environment whose rectangles are mapped through baseConverter; with
    * isEffect set, every save request saves the whole canvas.
    */
   public WorldCanvasOperationEnvironment createFXCanvasOperationEnvironment( final double strokeWidth, final boolean isEffect, final WorldConverter<ORaster> baseConverter,
                                                                              ImageUndoManagerI undoManager ) {
      return new ToFXWorldEnvironment( this, strokeWidth, isEffect, baseConverter, undoManager );
   }

   /**
    * Same environment without an effect flag and with a pass-through converter, so world and view
    * coordinates coincide.
    */
   public FXDirectCanvasOperation.OperationEnvironment createFXCanvasOperationEnvironment( final double strokeWidth, final ImageUndoManagerI undoManager ) {
      return new ToFXWorldEnvironment( this, strokeWidth, false, WorldConverter.RASTER_PASSTHROUGH, undoManager );
   }

   public void centerHorizontal() {
      // The bounds go into the shared workspace, and each needed value is copied into a local
      // before shiftX, which may reuse and overwrite that same array.
      final int[] boundsStore = getWorkspace( 4 );
      final boolean hasImage = getImagePositionInfo( boundsStore );
      if( hasImage ) {
         final int boundsX = boundsStore[ 0 ];
         final int boundsWidth = boundsStore[ 2 ];
         final int physicalWidth = getWidth();
         final int centerX = physicalWidth / 2;
         // E.g. canvas width 10, content at x 1 with width 4: centre 5, target 5 - 2 = 3, shift
         // +2. Nothing happens when the canvas is all zero.
         final int targetX = centerX - boundsWidth / 2;
         final int shiftX = targetX - boundsX;
         shiftX( shiftX );
      }
   }

   public void centerVertical() {
      // Uses only the top and bottom content rows rather than the full bounding box; a negative
      // bottom means no non-zero pixel exists.
      final int bottomY = getImageBottom();
      if( bottomY >= 0 ) {
         final int boundsY = getImageTop();
         final int boundsHeight = bottomY - boundsY + 1;
         final int physicalHeight = getHeight();
         final int centerY = physicalHeight / 2;
         // E.g. height 10, content rows 1..4 (height 4): target 5 - 2 = 3, so shift down by 2.
         final int targetY = centerY - boundsHeight / 2;
         final int shiftY = targetY - boundsY;
         shiftY( shiftY );
      }
      // Else no data
   }

   /**
    * Stretches the middle half of the rows to fill the whole height by duplicating each row. For
    * height 8, row 2 goes to rows 0 and 1, row 3 to rows 2 and 3, row 5 to rows 7 and 6, and row 4
    * to rows 5 and 4.
    */
   public void doubleVertical() {
      final int width = width_;
      // sourceBottom is the start of the last row of the middle half (row 3h/4 - 1), and sourceTop
      // the start of row h/4; both are flat indices.
      int sourceBottom = 3 * width * height_ / 4 - width;
      int sourceTop = width * height_ / 4;
      final int quarterHeight = height_ / 4;
      int targetTop = 0;
      int targetBottom = width * ( height_ - 1 );

      final int[] data = data_;
      // Targets move two rows per step from the outer edges while sources move one row per step
      // from the quarter marks, so each source row is read before the writes reach it.
      for( int i = 0; i < quarterHeight; i++ ) {
         System.arraycopy( data, sourceTop, data, targetTop, width );
         targetTop += width;
         System.arraycopy( data, sourceTop, data, targetTop, width );
         targetTop += width;
         sourceTop += width;

         System.arraycopy( data, sourceBottom, data, targetBottom, width );
         targetBottom -= width;
         System.arraycopy( data, sourceBottom, data, targetBottom, width );
         targetBottom -= width;
         sourceBottom -= width;
      }
      bumpEditIndex();
   }

   /**
    * Stretches the central quarter-to-three-quarter region to the full canvas in both directions:
    * each source row is first doubled horizontally in place, then that widened row is copied into
    * two target rows as in doubleVertical.
    */
   private final void doDoubleBothBase() {
      // Note: Not bothering to do a doubleHorizontal because this will copy centered rectangle
      // on top of middle areas
      final int width = width_;
      int sourceBottom = 3 * width * height_ / 4 - width;
      int sourceTop = width * height_ / 4;
      final int quarterHeight = height_ / 4;
      int targetTop = 0;
      int targetBottom = width * ( height_ - 1 );

      // Column offsets within a row: the last column of the middle half (3w/4 - 1), the first one
      // (w/4), and the number of doubling steps per side.
      final int sourceRightOffset = 3 * width_ / 4 - 1;
      final int sourceLeftOffset = width_ / 4;
      final int quarterWidth = width_ / 4;

      final int[] data = data_;
      for( int i = 0; i < quarterHeight; i++ ) {

         // The horizontal doubling writes back into the source row itself, starting from its outer
         // ends, so the row is already widened when the arraycopy below duplicates it.
         final int sourceRightTop = sourceTop + sourceRightOffset;
         int targetRightTop = sourceTop + width_ - 1;
         int targetLeftTop = sourceTop;
         final int sourceLeftTop = sourceTop + sourceLeftOffset;

         final int sourceRightBottom = sourceBottom + sourceRightOffset;
         int targetRightBottom = sourceBottom + width_ - 1;
         int targetLeftBottom = sourceBottom;
         final int sourceLeftBottom = sourceBottom + sourceLeftOffset;

         int sourceLeftTop_ = sourceLeftTop;
         int sourceRightTop_ = sourceRightTop;
         int sourceRightBottom_ = sourceRightBottom;
         int sourceLeftBottom_ = sourceLeftBottom;

         // For width 8 the left half reads columns 2, 3 into 0-1 and 2-3, and the right half reads
         // columns 5, 4 into 7-6 and 5-4; reads stay ahead of the writes as in doubleHorizontal.
         for( int j = 0; j < quarterWidth; j++ ) {
            final int sourceRightValueTop = data[ sourceRightTop_-- ];
            final int sourceLeftValueTop = data[ sourceLeftTop_++ ];
            final int sourceRightValueBottom = data[ sourceRightBottom_-- ];
            final int sourceLeftValueBottom = data[ sourceLeftBottom_++ ];

            data[ targetRightTop-- ] = sourceRightValueTop;
            data[ targetRightTop-- ] = sourceRightValueTop;
            data[ targetLeftTop++ ] = sourceLeftValueTop;
            data[ targetLeftTop++ ] = sourceLeftValueTop;

            data[ targetRightBottom-- ] = sourceRightValueBottom;
            data[ targetRightBottom-- ] = sourceRightValueBottom;
            data[ targetLeftBottom++ ] = sourceLeftValueBottom;
            data[ targetLeftBottom++ ] = sourceLeftValueBottom;
         }
         System.arraycopy( data, sourceTop, data, targetTop, width );
         targetTop += width;
         System.arraycopy( data, sourceTop, data, targetTop, width );
         targetTop += width;
         sourceTop += width;

         System.arraycopy( data, sourceBottom, data, targetBottom, width );
         targetBottom -= width;
         System.arraycopy( data, sourceBottom, data, targetBottom, width );
         targetBottom -= width;
         sourceBottom -= width;
      }
      // Edit index is bumped by the callers
   }

   /**
    * Whole-canvas double about the centre, bumping the edit index once.
    */
   public void doubleBoth() {
      doDoubleBothBase();
      bumpEditIndex();
   }

   /**
    * Doubles, then recentres the content; the edit index changes only through center's shifts,
    * which run only when some pixel is non-zero.
    */
   public void doubleCenterBoth() {
      doDoubleBothBase();
      center();
   }

   /**
    * Stretches the middle half of every row to the full width. For width 8, column 2 fills 0-1,
    * column 3 fills 2-3, column 5 fills 7-6 and column 4 fills 5-4; with odd widths the w/4
    * rounding leaves edge columns untouched.
    */
   public void doubleHorizontal() {
      int index = 0;

      final int sourceRightOffset = 3 * width_ / 4 - 1;
      final int sourceLeftOffset = width_ / 4;
      final int quarterWidth = width_ / 4;

      final int[] data = data_;
      for( int y = height_ - 1; y >= 0; y-- ) {
         final int sourceRight = index + sourceRightOffset;
         int targetRight = index + width_ - 1;
         int targetLeft = index;
         final int sourceLeft = index + sourceLeftOffset;
         int sourceLeft_ = sourceLeft;
         int sourceRight_ = sourceRight;
         // Each step reads one pixel from each side before writing two, and the write cursors
         // start farther out and move twice as fast, so no source pixel is overwritten before it
         // is read.
         for( int i = 0; i < quarterWidth; i++ ) {
            final int sourceRightValue = data[ sourceRight_-- ];
            final int sourceLeftValue = data[ sourceLeft_++ ];

            data[ targetRight-- ] = sourceRightValue;
            data[ targetRight-- ] = sourceRightValue;
            data[ targetLeft++ ] = sourceLeftValue;
            data[ targetLeft++ ] = sourceLeftValue;
         }
         index += width_;
      }
      bumpEditIndex();
   }

   /**
    * Uses a fresh bounds array rather than the workspace, then shifts content so its bounding box
    * sits centred on both axes; shifts wrap around through baseDoShiftLeft/Right/Up/Down.
    */
   public void center() {
      final int[] boundsStore = new int[ 4 ];
      final boolean hasImage = getImagePositionInfo( boundsStore );
      if( hasImage ) {
         final int boundsX = boundsStore[ 0 ];
         final int boundsY = boundsStore[ 1 ];
         final int boundsWidth = boundsStore[ 2 ];
         final int boundsHeight = boundsStore[ 3 ];
         final int physicalWidth = getWidth();
         final int physicalHeight = getHeight();
         final int centerX = physicalWidth / 2;
         final int centerY = physicalHeight / 2;
         final int targetX = centerX - boundsWidth / 2;
         final int targetY = centerY - boundsHeight / 2;
         final int shiftX = targetX - boundsX;
         final int shiftY = targetY - boundsY;
         shiftX( shiftX );
         shiftY( shiftY );
      }
   }

   public void flipY() {
      baseDoFlipY();
      bumpEditIndex();
   }

   /**
    * Swaps row pairs top and bottom, moving inward, through a one-row scratch buffer; with an odd
    * height the middle row stays in place.
    */
   private final void baseDoFlipY() {
      final int width = width_;
      final int height = height_;
      final int[] data = data_;
      final int halfHeight = height / 2;
      final int[] buffer = getWorkspace( width );
      int top = 0;
      int bottom = width * ( height - 1 );
      for( int y = 0; y < halfHeight; y++ ) {
         System.arraycopy( data, top, buffer, 0, width );
         System.arraycopy( data, bottom, data, top, width );
         System.arraycopy( buffer, 0, data, bottom, width );
         top += width;
         bottom -= width;
      }
   }

   /**
    * Rotates each row left with wrap-around; amount is reduced modulo width first, e.g. width 5
    * and amount 7 give 2, turning row 1,2,3,4,5 into 3,4,5,1,2.
    */
   private final void baseDoShiftLeft( int amount ) {
      final int width = width_;
      final int height = height_;
      amount = amount % width;
      final int[] data = data_;
      final int[] buffer = getWorkspace( amount );
      int start = 0;
      for( int y = 0; y < height; y++ ) {
         System.arraycopy( data, start, buffer, 0, amount );
         // The overlapping arraycopy behaves as if through a temporary copy, so shifting a row
         // onto itself is correct.
         System.arraycopy( data, start + amount, data, start, width - amount );  // eg 3,2,1
         System.arraycopy( buffer, 0, data, start + width - amount, amount );
         start += width;
      }
   }

   /**
    * Mirror of baseDoShiftLeft: the last amount pixels wrap to the front, e.g. 1,2,3,4,5 by 2
    * becomes 4,5,1,2,3.
    */
   private final void baseDoShiftRight( int amount ) {
      final int width = width_;
      final int height = height_;
      amount = amount % width;
      final int[] data = data_;
      final int[] buffer = getWorkspace( amount );
      int start = 0;
      for( int y = 0; y < height; y++ ) {
         System.arraycopy( data, start + width - amount, buffer, 0, amount );
         System.arraycopy( data, start, data, start + amount, width - amount ); // eg 1,2,3
         System.arraycopy( buffer, 0, data, start, amount );
         start += width;
      }
   }

   /**
    * Rotates whole rows upward with wrap-around; since rows are contiguous, the block can move
    * with three arraycopies instead of a per-row loop. amount is taken modulo height.
    */
   private final void baseDoShiftUp( int amount ) {
      final int width = width_;
      final int height = height_;
      amount = amount % height;
      final int[] data = data_;
      // The scratch buffer must hold amount full rows.
      final int[] buffer = getWorkspace( amount * width );
      System.arraycopy( data, 0, buffer, 0, amount * width );
      System.arraycopy( data, amount * width, data, 0, ( height - amount ) * width );  // eg 3,2,1
      System.arraycopy( buffer, 0, data, ( height - amount ) * width, amount * width );
   }

   /**
    * Rotates rows downward with wrap-around: the last amount rows are saved, the rest moves down,
    * and the saved rows go to the top.
    */
   private final void baseDoShiftDown( int amount ) {
      final int width = width_;
      final int height = height_;
      amount = amount % height;
      final int[] data = data_;
      final int[] buffer = getWorkspace( amount * width );
      System.arraycopy( data, ( height - amount ) * width, buffer, 0, amount * width );
      System.arraycopy( data, 0, data, amount * width, ( height - amount ) * width ); // eg 1,2,3
      System.arraycopy( buffer, 0, data, 0, amount * width );
   }

   /**
    * Negative amounts shift up and others shift down; zero passes through as a no-op copy.
    */
   private final void baseDoShiftY( int amount ) {
      if( amount < 0 )
         baseDoShiftUp( -amount );
      else
         baseDoShiftDown( amount );
   }

   /**
    * Negative amounts shift left and non-negative ones shift right, matching the sign convention
    * used by center.
    */
   private final void baseDoShiftX( int amount ) {
      if( amount < 0 )
         baseDoShiftLeft( -amount );
      else
         baseDoShiftRight( amount );
   }

   /**
    * Public wrappers add the edit-index bump that the base routines leave to their callers.
    */
   public void shiftX( int amount ) {
      baseDoShiftX( amount );
      bumpEditIndex();
   }

   public void shiftY( int amount ) {
      baseDoShiftY( amount );
      bumpEditIndex();
   }


   /**
    * Sets every pixel to valueARGB without bumping the edit index; clearArea adds the bump.
    */
   private final void baseDoClearArea( int valueARGB ) {
      final int width = width_;
      final int height = height_;
      final int size = width * height;
      final int[] data = data_;
      for( int i = size - 1; i >= 0; i-- )
         data[ i ] = valueARGB;
   }

   /**
    * A row counts as clear only when every int is exactly 0, so a transparent pixel with non-zero
    * colour bits still counts as content.
    */
   public final boolean isLineClear( int y ) {
      int pos = y * width_;
      int[] data = data_;
      for( int i = width_; i > 0; i-- ) {
         if( data[ pos++ ] != 0 )
            return false;
      }
      return true;
   }

   /**
    * Returns the first non-clear row, or height when every row is clear.
    */
   public int getImageTop() {
      final int height = height_;
      for( int y = 0; y < height; y++ ) {
         if( !isLineClear( y ) )
            return y;
      }
      return height;
   }

   /**
    * Returns the last non-clear row, or -1 when every row is clear, which callers use as the empty
    * test.
    */
   public int getImageBottom() {
      final int height = height_;
      for( int y = height - 1; y >= 0; y-- ) {
         if( !isLineClear( y ) )
            return y;
      }
      return -1;
   }

   /**
    * Fills boundsStore with x, y, width and height of the smallest box holding all non-zero pixels
    * and returns true, or returns false and leaves it untouched when the canvas is all zero. The
    * store must hold at least 4 ints.
    */
   public boolean getImagePositionInfo( int[] boundsStore ) {
      final int bottom = getImageBottom();
      if( bottom < 0 )
         return false;
      final int top = getImageTop();
      final int width = width_;
      int right = 0;
      int left = width_;

      int pos = top * width;
      final int[] data = data_;

      // Only rows between top and bottom are scanned; per row, min and max are the first and last
      // non-zero columns, and rows with none leave left/right unchanged.
      for( int y = top; y <= bottom; y++ ) {
         int min = -1;
         int max = 0;
         for( int x = 0; x < width; x++ ) {
            if( data[ pos++ ] != 0 ) {
               if( min < 0 )
                  min = x;
               max = x;
            }
         }
         if( min >= 0 ) {
            if( min < left )
               left = min;
            if( max > right )
               right = max;
         }
      }

      boundsStore[ 0 ] = left;
      boundsStore[ 1 ] = top;
      // E.g. columns 3..6 inclusive give width 6 - 3 + 1 = 4.
      boundsStore[ 2 ] = right - left + 1;  // Currently have x (left) and right inclusive
      boundsStore[ 3 ] = bottom - top + 1; // Currently have y (top) and bottom inclusive
      return true;
   }

   /**
    * Reverses each row in place by swapping ends toward the middle; with odd widths the centre
    * column is untouched.
    */
   private final void baseDoMirrorX() {
      final int width = width_;
      final int height = height_;
      final int[] data = data_;
      final int halfWidth = width / 2;
      for( int y = 0; y < height; y++ ) {
         int start = y * width;
         int lineEnd = start + width - 1;
         for( int x = halfWidth; x > 0; x-- ) {
            final int temp = data[ start ];
            data[ start ] = data[ lineEnd ];
            data[ lineEnd ] = temp;
            start++;
            lineEnd--;
         }
      }
   }

   /**
    * Rotates by 90 degrees into a new array with swapped dimensions. For a 3x2 image rotated left,
    * source (0,0) lands at new (0,2) and source (2,0) at new (0,0).
    */
   public final void rotate90( final boolean rotateLeft ) {
      final int width = width_;
      final int height = height_;
      final int newWidth = height;
      final int newHeight = width;
      final int[] data = data_;
      final int[] newData = new int[ newWidth * newHeight ];
      int index = 0;
      if( rotateLeft ) {
         // New x = y, new y = width - x - 1
         for( int y = 0; y < height; y++ ) {
            for( int x = 0; x < width; x++ ) {
               // Source pixels are read in storage order via index, so only the destination
               // position is computed.
               newData[ ( width - x - 1 ) * newWidth + y ] = data[ index++ ];
            }
         }
      }
      else {
         // New x = height - y - 1, new y = x
         for( int y = 0; y < height; y++ ) {
            // Rotating right, each source row y becomes new column height - y - 1, so the top row
            // ends up as the rightmost column.
            final int newX = height - y - 1;
            for( int x = 0; x < width; x++ ) {
               newData[ x * newWidth + newX ] = data[ index++ ];
            }
         }
      }
      width_ = newWidth;
      height_ = newHeight;
      data_ = newData;
      bumpEditIndex();
   }


   /**
    * Applies the anti-diagonal reflection to the largest centred square, side min(width, height);
    * e.g. 10x6 uses a 6x6 square starting at x 2.
    */
   public final void flipUp45() {
      if( width_ < height_ ) {
         final int remainder = height_ - width_;
         flipUp45( 0, remainder / 2, width_ );
      }
      else {
         final int remainder = width_ - height_;
         flipUp45( remainder / 2, 0, height_ );
      }
   }

   /**
    * Applies the main-diagonal transpose to the same centred square as flipUp45.
    */
   public final void flipDown45() {
      if( width_ < height_ ) {
         final int remainder = height_ - width_;
         flipDown45( 0, remainder / 2, width_ );
      }
      else {
         final int remainder = width_ - height_;
         flipDown45( remainder / 2, 0, height_ );
      }
   }

   /**
    * Transpose then horizontal mirror maps (x, y) to (size-1-y, x), a clockwise quarter turn of
    * the centred square only; pixels outside the square stay as they are and the edit index is not
    * bumped.
    */
   public final void rotateSquareRight90() {
      if( width_ < height_ ) {
         final int remainder = height_ - width_;
         flipDown45( 0, remainder / 2, width_ );
         mirrorX( 0, remainder / 2, width_ );
      }
      else {
         final int remainder = width_ - height_;
         flipDown45( remainder / 2, 0, height_ );
         mirrorX( remainder / 2, 0, height_ );
      }
   }

   /**
    * Anti-diagonal reflection then horizontal mirror maps (x, y) to (y, size-1-x), an
    * anticlockwise quarter turn of the centred square.
    */
   public final void rotateSquareLeft90() {
      if( width_ < height_ ) {
         final int remainder = height_ - width_;
         flipUp45( 0, remainder / 2, width_ );
         mirrorX( 0, remainder / 2, width_ );
      }
      else {
         final int remainder = width_ - height_;
         flipUp45( remainder / 2, 0, height_ );
         mirrorX( remainder / 2, 0, height_ );
      }
   }

   /**
    * Reflects the square across its anti-diagonal, swapping (x, y) with (size-1-y, size-1-x). Pass
    * k swaps row k from its left end with column size-1-k from its bottom, stopping before the
    * diagonal, so each pair is swapped once.
    */
   public final void flipUp45( int startX, int startY, int size ) {
      final int[] data = data_;
      final int width = width_;
      final int squareStartIndex = startX + ( startY * width );
      int aStart = squareStartIndex;
      // Flat index of the square's bottom-right pixel.
      int bStart = squareStartIndex + ( ( size - 1 ) * width ) + ( size - 1 );
      for( int j = size - 1; j > 0; j-- ) {
         int aIndex = aStart;
         int bIndex = bStart; // Start from bottom corner
         for( int i = 0; i < j; i++ ) {
            final int a = data[ aIndex ];
            final int b = data[ bIndex ];
            data[ bIndex ] = a;
            data[ aIndex ] = b;
            aIndex++;
            bIndex = bIndex - width; // Next up
         }
         aStart = aStart + width;
         bStart--;
      }
   }

   /**
    * Reverses each row of the square in place; the centre column of an odd size stays fixed. The
    * edit index is not bumped here.
    */
   public final void mirrorX( int startX, int startY, int size ) {
      final int[] data = data_;
      final int width = width_;
      final int squareStartIndex = startX + ( startY * width );
      int aStart = squareStartIndex;
      int bStart = squareStartIndex + ( size - 1 );
      final int halfSize = size / 2;
      for( int y = size; y > 0; y-- ) {
         int aIndex = aStart;
         int bIndex = bStart; // Start from right end of the row
         for( int i = 0; i < halfSize; i++ ) {
            final int a = data[ aIndex ];
            final int b = data[ bIndex ];
            data[ bIndex-- ] = a;
            data[ aIndex++ ] = b;
         }
         aStart = aStart + width;
         bStart = bStart + width;
      }
   }

   /**
    * Transposes the square, swapping (x, y) with (y, x): pass k walks row k leftward from the
    * right edge and column k upward from the bottom, stopping before the diagonal.
    */
   public final void flipDown45( int startX, int startY, int size ) {
      final int[] data = data_;
      final int width = width_;
      final int squareStartIndex = startX + ( startY * width );
      int aStart = squareStartIndex + ( size - 1 ); // Start at top right
      int bStart = squareStartIndex + ( ( size - 1 ) * width ); // Start at bottom left
      for( int j = size - 1; j > 0; j-- ) {
         int aIndex = aStart;
         int bIndex = bStart;
         for( int i = 0; i < j; i++ ) {
            final int a = data[ aIndex ];
            final int b = data[ bIndex ];
            data[ bIndex ] = a;
            data[ aIndex ] = b;
            aIndex--;
            bIndex = bIndex - width;
         }
         aStart = aStart + width;
         bStart++;
      }
   }


   /**
    * Public clear with a bump; the selection-based overload below clears only selected pixels.
    */
   public void clearArea( int valueARGB ) {
      baseDoClearArea( valueARGB );
      bumpEditIndex();
   }

   public void mirrorX() {
      baseDoMirrorX();
      bumpEditIndex();
   }

   /**
    * Mirroring horizontally then flipping vertically gives a half turn.
    */
   public void rotate180() {
      baseDoMirrorX();
      baseDoFlipY();
      bumpEditIndex();
   }

   /**
    * Saves undo data for regions an operation is about to change, padding each region by the
    * stroke width so the full thickness of a line is kept.
    */
   private static final class ToFXWorldEnvironment implements WorldCanvasOperationEnvironment, FXDirectCanvasOperation.OperationEnvironment {

      private final JPixelCanvas pixelCanvas_;
      // Stroke width in view coordinates
      private final double viewStrokeWidth_;
      private final ImageUndoManagerI undoManager_;
      private final WorldConverter<ORaster> baseConverter_;
      private final boolean isWithEffect_;

      public ToFXWorldEnvironment( final JPixelCanvas pixelCanvas, final double strokeWidth, boolean isWithEffect, final WorldConverter<ORaster> baseConverter,
                                   final ImageUndoManagerI undoManager ) {
         pixelCanvas_ = pixelCanvas;
         // The stroke width is converted once into target coordinates so it can be added directly
         // to converted rectangles.
         viewStrokeWidth_ = baseConverter.getTargetLineWidth( strokeWidth );
         isWithEffect_ = isWithEffect;
         baseConverter_ = baseConverter;
         undoManager_ = undoManager;
      }

      @Override
      public void saveBetween(final double x1, final double y1, final double x2, final double y2) {
         saveViewBetween( x1, y1, x2, y2 );
      }

      /**
       * Orders the corners and grows the box by the stroke width on every side: x1 10, x2 4,
       * stroke 2 give start 2 and width 6 + 4 = 10. In effect mode the whole canvas is saved
       * instead, since an effect may change pixels outside the drawn shape.
       */
      @Override
      public void saveViewBetween(double x1, double y1, double x2, double y2) {
         if( isWithEffect_ )
            saveAll();
         else {
            final double startX, width;
            if( x1 < x2 ) {
               startX = x1;
               width = x2 - x1;
            }
            else {
               startX = x2;
               width = x1 - x2;
            }
            final double startY, height;
            if( y1 < y2 ) {
               startY = y1;
               height = y2 - y1;
            }
            else {
               startY = y2;
               height = y1 - y2;
            }
            undoManager_.saveBetween( startX - viewStrokeWidth_, startY - viewStrokeWidth_, width + viewStrokeWidth_ * 2, height + viewStrokeWidth_ * 2, pixelCanvas_ );
         }
      }

      @Override
      public void saveAll() {
         undoManager_.saveAll( pixelCanvas_ );
      }

      @Override
      public void saveWorldBetween(final double x1, final double y1, final double x2, final double y2) {
         // Converts both corners to target coordinates separately, so corners may come out
         // swapped; saveViewBetween reorders them.
         saveViewBetween( baseConverter_.getTargetX( x1 ), baseConverter_.getTargetY( y1 ), baseConverter_.getTargetX( x2 ), baseConverter_.getTargetY( y2 ) );
      }

      @Override
      public void saveWorldArea(final OPoint<OWorld> center, final OVector<OWorld> size) {
         // Turns centre and size into opposite corners, e.g. centre (10,10) and size (4,6) give
         // (8,7) to (12,13).
         final double halfWidth = size.getDX() / 2;
         final double halfHeight = size.getDY() / 2;
         saveWorldBetween( center.getX() - halfWidth, center.getY() - halfHeight, center.getX() + halfWidth, center.getY() + halfHeight );
      }

      @Override
      public void saveWorldBetween(final OPoint<OWorld> p1, final OPoint<OWorld> p2) {
         saveWorldBetween( p1.getX(), p1.getY(), p2.getX(), p2.getY() );
      }
   }

   /**
    * Allocates a zeroed array of the new size, then marks the operation start before bumping, so
    * lastSavedEditIndex_ holds the index before this change.
    */
   public void clearAndResize( int newWidth, int newHeight ) {
     width_ = newWidth;
     height_ = newHeight;
     data_ = new int[ newWidth * newHeight ];
     markOperationStart();
     bumpEditIndex();
   }

   /**
    * Copies the same-sized region from the reader's top-left.
    */
   public void pasteARGBPixels( PixelReader source ) {
      pasteARGBPixels( source, 0, 0, width_, height_ );
   }

   /**
    * The reader is sampled at the same coordinates it is written to, so a source smaller than the
    * target area must still cover targetX/targetY. Width and height are clipped to the canvas: at
    * width 10, targetX 8 and sourceWidth 5 copy 2 columns. Negative targets are not clipped.
    */
   public void pasteARGBPixels( PixelReader source, int targetX, int targetY, int sourceWidth, int sourceHeight ) {
      if( targetX >= width_ || targetY >= height_ )
         return;
      final int endX = targetX + sourceWidth;
      final int endY = targetY + sourceHeight;
      final int usedWidth = endX >= width_ ? width_ - targetX : sourceWidth;
      final int usedHeight = endY >= height_ ? height_ - targetY : sourceHeight;
      source.getPixels( targetX, targetY, usedWidth, usedHeight, FX_FORMAT, data_, targetX + targetY * width_, width_ );
      markOperationStart();
      bumpEditIndex();
   }

   public void getZoomedARGB( int[] target, double sourceX, double sourceY, double sourceWidth, double sourceHeight, int targetWidth, int targetHeight ) {
      getZoomedARGB( target, sourceX, sourceY, sourceWidth, sourceHeight, targetWidth, targetHeight, 8.0 );
   }

   /**
    * Renders a source rectangle, given in fractional pixel units, into target by nearest-sample
    * scaling, reusing a row wholesale when consecutive target rows map to the same source row.
    * When either zoom factor exceeds minScaleForGrid, pixel boundaries are drawn in opaque black.
    * It returns without writing if the source rectangle leaves the canvas.
    */
   public void getZoomedARGB( int[] target, double sourceX, double sourceY, double sourceWidth, double sourceHeight, int targetWidth, int targetHeight, double minScaleForGrid ) {
      int lastPixelIndex = -1;
      int lastPixelValue = 0;
      final int[] data = data_;
      int targetIndex = 0;

      final double sourceRight = sourceX + sourceWidth;
      final double sourceBottom = sourceY + sourceHeight;
      if( sourceX < 0 || sourceRight > width_ || sourceY < 0 || sourceBottom > height_ )
         return;
      final double xScale = sourceWidth / targetWidth;
      final double yScale = sourceHeight / targetHeight;
      boolean doGrid = false;
      // E.g. 40 target pixels for 4 source pixels is a scale of 10, above the default 8, so the
      // grid is drawn.
      if( ( targetWidth / sourceWidth ) > minScaleForGrid || ( targetHeight / sourceHeight ) > minScaleForGrid ) {
         doGrid = true;
      }

      int lastLineStartSource = -1;
      int lastLineStartTarget = -1;
      boolean lastLineNotGrid = false;
      final int gridColour = 0xff000000;

      for( int y = 0; y < targetHeight; y++ ) {

         final int lineStartSource = (int)( ( y * yScale ) + sourceY ) * width_;
         // A new row is computed when the source row changes, or after a grid row was just
         // written, because in that case the previous target row is black rather than a copy
         // source.
         if( lineStartSource != lastLineStartSource || !lastLineNotGrid ) {
            if( doGrid ) {
               // The first target row of each new source row, except the very first, becomes a
               // black grid line; lastLineStartSource stays unchanged so the next target row still
               // counts as a new row and is drawn.
               if( lastLineNotGrid ) {
                  lastLineNotGrid = false;
                  for( int x = 0; x < targetWidth; x++ ) {
                     target[ targetIndex++ ] = gridColour;
                  }
                  continue;
               }
            }

            lastLineNotGrid = true;
            lastLineStartTarget = targetIndex;
            lastLineStartSource = lineStartSource;

            for( int x = 0; x < targetWidth; x++ ) {
               final int pixelIndex = (int)( ( x * xScale ) + sourceX ) + lineStartSource;
               // The cache on the last source index avoids re-reading repeated pixels; in grid
               // mode the first target pixel of each source pixel is drawn black, forming the
               // vertical grid lines.
               if( pixelIndex == lastPixelIndex )
                  target[ targetIndex++ ] = lastPixelValue;
               else {
                  lastPixelValue = data[ pixelIndex ];
                  if( doGrid )
                     target[ targetIndex++ ] = gridColour;
                  else
                     target[ targetIndex++ ] = lastPixelValue;
                  lastPixelIndex = pixelIndex;
               }
            }
         }
         else {
            // Same source line as before: copy the previous target line
            System.arraycopy( target, lastLineStartTarget, target, targetIndex, targetWidth );
            targetIndex += targetWidth;
         }
      } // end for y
   }

   /**
    * Replaces all pixels from the reader's top-left region and returns the new edit index.
    */
   public long readARGBNoEvent( PixelReader pixelReader ) {
      pixelReader.getPixels( 0, 0, width_, height_, FX_FORMAT, data_, 0, width_ );
      bumpEditIndex();
      return editIndex_;
   }

   /**
    * Requires an exact size match and throws IllegalArgumentException otherwise;
    * BufferedImage.getRGB returns default ARGB ints, so data_ keeps its format.
    */
   public long readAWTARGBNoEvent( BufferedImage bi ) {
      if( bi.getWidth() == width_ && bi.getHeight() == height_ ) {
         bi.getRGB( 0, 0, width_, height_, data_, 0, width_ );
         bumpEditIndex();
         return editIndex_;
      }
      else
         throw new IllegalArgumentException( "Image has wrong dimensions:" + bi.getWidth() + ", " + bi.getHeight() + " expecting:" + width_ + ", " + height_ );
   }

   /**
    * Same contract as readAWTARGBNoEvent: exact size required and the new edit index returned.
    */
   public long readAWTARGB( BufferedImage bi ) {
      if( bi.getWidth() == width_ && bi.getHeight() == height_ ) {
         bi.getRGB( 0, 0, width_, height_, data_, 0, width_ );
         bumpEditIndex();
         return editIndex_;
      }
      else
         throw new IllegalArgumentException( "Image has wrong dimensions:" + bi.getWidth() + ", " + bi.getHeight() + " expecting:" + width_ + ", " + height_ );
   }

   /**
    * Writes the canvas into an image of exactly the same size without touching the edit index.
    */
   public void writeAWTARGB( BufferedImage bi ) {
      if( bi.getWidth() == width_ && bi.getHeight() == height_ ) {
         bi.setRGB( 0, 0, width_, height_, data_, 0, width_ );
      }
      else
         throw new IllegalArgumentException( "Image has wrong dimensions:" + bi.getWidth() + ", " + bi.getHeight() + " expecting:" + width_ + ", " + height_ );
   }

   /**
    * Sums pixel values as signed longs; negative ARGB values (alpha at least 0x80) lower the sum.
    */
   public long getChecksum() {
      long count = 0;
      for( int i = width_ * height_ - 1; i > 0; i-- ) {
         final long v = data_[ i ];
         count += v;
      }
      return count;
   }

   public long readARGB( PixelReader pixelReader ) {
      readARGBNoEvent( pixelReader );
      return editIndex_;
   }

   /**
    * Overwrites a sub-rectangle with the reader's pixels at the same coordinates; no clipping is
    * done.
    */
   public long readARGB( PixelReader pixelReader, int startX, int startY, int width, int height ) {
      pixelReader.getPixels( startX, startY, width, height, FX_FORMAT, data_, startY * width_ + startX, width_ );
      bumpEditIndex();
      return editIndex_;
   }

   /**
    * Copies exactly data_.length ints starting at startIndex, so sourceData must hold that many
    * past startIndex.
    */
   public void setCanvasCurrentData( int[] sourceData, int startIndex ) {
      System.arraycopy( sourceData, startIndex, data_, 0, data_.length );
      markOperationStart();
      bumpEditIndex();
   }

   /**
    * With the same size, reuses the existing array; otherwise it allocates a new one and adopts
    * the new dimensions before copying.
    */
   public void setCanvasCurrentData( int[] sourceData, int startIndex, int newWidth, int newHeight ) {
      if( newWidth == width_ && newHeight == height_ ) {
         setCanvasCurrentData( sourceData, startIndex );
      }
      else {
         width_ = newWidth;
         height_ = newHeight;
         data_ = new int[ newWidth * newHeight ];
         System.arraycopy( sourceData, startIndex, data_, 0, data_.length );
         markOperationStart();
         bumpEditIndex();
      }
   }

   /**
    * Reduces the image into target, repeating the whole pass until no edit happened during it;
    * finaliseBitmap runs only after a pass that saw a stable edit index.
    */
   public final void doGetReduced( final GameComGraphicsUtil.BitmapTarget target, final AlgorithmCallback callback ) throws AlgorithmHaltedException {
      long currentUpdateIndex = editIndex_;
      while( true ) {
         GameComGraphicsUtil.getReduced( data_, width_, height_, target, callback, true );
         if( currentUpdateIndex == editIndex_ ) {
            target.finaliseBitmap( callback );
            break;
         }
         currentUpdateIndex = editIndex_;
      }
   }

   /**
    * Copies the full bitmap into target, repeating until a copy completes with the edit index
    * unchanged.
    */
   public final void doGetFull( final GameComGraphicsUtil.BitmapTarget target, final AlgorithmCallback callback) throws AlgorithmHaltedException {
      long currentUpdateIndex = editIndex_;
      while( true ) {
         target.setBitmapData( data_, 0, 0, width_, height_, width_, height_, callback );
         if( currentUpdateIndex == editIndex_ ) {
            break;
         }
         currentUpdateIndex = editIndex_;
      }
   }


   public final OSpan<OWorld> doGetBounds( WorldConverter<ORaster> converter ) {
      return GameComGraphicsUtil.getBounds( data_, width_, height_, converter );
   }

   public void getPixelData( int[] target ) {
      System.arraycopy( data_, 0, target, 0, width_ * height_ );
   }

   /**
    * Synchronized copy that first compares the caller's edit index with the current one and calls
    * AlgorithmHaltedException.halt when they differ, so pixels from a newer edit are not handed
    * out under an old index.
    */
   public synchronized void getPixelData( int[] target, long editIndex ) throws AlgorithmHaltedException {
      if( editIndex_ != editIndex )
         AlgorithmHaltedException.halt();
      System.arraycopy( data_, 0, target, 0, width_ * height_ );
   }

   /**
    * Returns the live array itself, not a copy; it can be replaced by later resizes or rotations.
    */
   public int[] getDataAccessNotToBeChanged() {
      return data_;
   }

   public int getPixelCount() {
      return width_ * height_;
   }

   /**
    * Sets lastSavedEditIndex_ to the current index; when they already match, only a debug line is
    * printed. Callers run this before bumpEditIndex, so it records the state just before their
    * change.
    */
   public final void markOperationStart() {
      if( lastSavedEditIndex_ != editIndex_ )
         lastSavedEditIndex_ = editIndex_;
      else
         Debug.println( "Not doing mark as already setup" );
   }

   /**
    * Copies a blockWidth x blockHeight rectangle out of store, stepping the source by canvas width
    * per row into a tightly packed result.
    */
   private int[] getBlockStoreData( int startPixel, int blockWidth, int blockHeight, int[] store ) {
      final int[] result = new int[ blockWidth * blockHeight ];
      int sourcePixel = startPixel;
      int targetPixel = 0;
      for( int h = blockHeight; h > 0; h-- ) {
         System.arraycopy( store, sourcePixel, result, targetPixel, blockWidth );
         targetPixel += blockWidth;
         sourcePixel += width_;
      }
      return result;
   }

   /**
    * @param data   raw pixels to come from
    * @param startPixel data index to start from
    * @param blockWidth width of the block to copy
    * @param blockHeight height of the block to copy
    * @param eventSource not used
    */
   void pasteBlockData( int[] data, int startPixel, int blockWidth, int blockHeight, PixelCanvasEventSource eventSource ) {
      // Rows are packed at blockWidth in data but spaced at canvas width in the target, starting
      // at flat index startPixel.
      int currentTargetPixel = startPixel;
      int currentSourcePixel = 0;
      final int[] target = data_;
      final int scanLineLength = width_;
      for( int y = blockHeight; y > 0; y-- ) {
         System.arraycopy( data, currentSourcePixel, target, currentTargetPixel, blockWidth );
         currentSourcePixel += blockWidth;
         currentTargetPixel += scanLineLength;
      }
      markOperationStart();
      bumpEditIndex();
   }


   public final void clearCanvasNoEvent() {
      clearCanvasNoEvent( 0 );
   }

   /**
    * Fills the current array with newColour and bumps the index, whatever the colour.
    */
   public final void clearCanvasNoEvent( int newColour ) {
      final int[] localData = data_;
      for( int i = localData.length - 1; i >= 0; i-- )
         localData[ i ] = newColour;
      bumpEditIndex();

   }

   public final void clearCanvasAndSetSizeNoEvent( int requestedWidth, int requestedHeight ) {
      clearCanvasAndSetSizeNoEvent( requestedWidth, requestedHeight, 0 );
   }

   /**
    * When the size changes and newColour is 0, the freshly allocated array is already zero, so it
    * returns there without filling and without bumping the edit index. In every other case it
    * fills and bumps.
    */
   public final void clearCanvasAndSetSizeNoEvent( int requestedWidth, int requestedHeight, int newColour ) {
      if( width_ != requestedWidth || height_ != requestedHeight ) {
         data_ = new int[ requestedWidth * requestedHeight ];
         width_ = requestedWidth;
         height_ = requestedHeight;
         if( newColour == 0 )
            return; // Already cleared at 0 by default when creating a new array
      }

      final int[] localData = data_;
      for( int i = localData.length - 1; i >= 0; i-- )
         localData[ i ] = newColour;
      bumpEditIndex();
   }

   /**
    * Copies the whole FX image into the canvas at (x, y) using row stride width_; the image must
    * fit inside the canvas from that point.
    */
   public void drawImage( Image baseImage, int x, int y ) {
      final int usedWidth = (int)baseImage.getWidth();
      final int usedHeight = (int)baseImage.getHeight();
      final int startPosition = x + y * width_;
      baseImage.getPixelReader().getPixels( 0, 0, usedWidth, usedHeight, PixelFormat.getIntArgbInstance(), data_, startPosition, width_ );
      markOperationStart();
      bumpEditIndex();
   }

   /**
    * AWT counterpart of the drawImage above; getRGB writes straight into data_ at offset x + y *
    * width_ with stride width_.
    */
   public void drawImage( BufferedImage baseImage, int x, int y ) {
      final int usedWidth = baseImage.getWidth();
      final int usedHeight = baseImage.getHeight();
      final int startPosition = x + y * width_;
      baseImage.getRGB( 0, 0, usedWidth, usedHeight, data_, startPosition, width_ );
      markOperationStart();
      bumpEditIndex();
   }

   public final void clearCanvas( int newColour ) {
      clearCanvasNoEvent( newColour );
   }

    /**
     * detailsList holds pairs, with each pixel's flat location at the even index 2i; only those
     * locations are read here, and newPixels.length sets how many pairs are used.
     */
    protected final void doReplacePixels( int[] detailsList, int[] newPixels ) {
      final int[] localData = data_;
      for( int i = newPixels.length - 1; i >= 0; i-- ) {
         final int pixelLocation = detailsList[ i * 2 ];
         localData[ pixelLocation ] = newPixels[ i ];
      }
      bumpEditIndex();

   }

   /**
    * Swaps each pixel in the left half of a row with its mirror on the right; same result as
    * mirrorX.
    */
   protected final void doFlipCanvasHorizontal() {
      final int[] localData = data_;
      for( int y = height_ - 1; y >= 0; y-- ) {
         final int startX = y * width_;
         final int endX = ( y * width_ ) + width_ - 1;
         final int toSwap = width_ / 2;
         for( int x = toSwap - 1; x >= 0; x-- ) {
            final int temp = localData[ x + startX ];
            localData[ x + startX ] = localData[ endX - x ];
            localData[ endX - x ] = temp;
         }
      }
      bumpEditIndex();
   }

   /**
    * Moves every row left by one pixel, wrapping the first pixel to the right end.
    */
   public final void shiftLeft() {
      final int[] localData = data_;
      for( int y = height_ - 1; y >= 0; y-- ) {
         final int startX = y * width_;
         final int leftPixel = localData[ startX ];
         for( int x = 1; x < width_; x++ ) {
            localData[ x + startX - 1 ] = localData[ x + startX ];
         }
         localData[ startX + ( width_ - 1 ) ] = leftPixel;
      }
      bumpEditIndex();
   }

   /**
    * Moves every row right by one pixel, walking from the right so each value is read before being
    * overwritten, and wraps the last pixel to the front.
    */
   public final void shiftRight() {
      final int[] localData = data_;
      for( int y = height_ - 1; y >= 0; y-- ) {
         final int startX = y * width_;
         final int rightPixel = localData[ startX + ( width_ - 1 ) ];
         for( int x = width_ - 1; x >= 1; x-- ) {
            localData[ x + startX ] = localData[ x + startX - 1 ];
         }
         localData[ startX + 0 ] = rightPixel;
      }
      bumpEditIndex();
   }

   /**
    * Moves each column up by one pixel, with the top pixel wrapping to the bottom row.
    */
   public final void shiftUp() {
      final int[] localData = data_;
      for( int x = width_ - 1; x >= 0; x-- ) {
         final int topPixel = localData[ x ];
         for( int y = 1; y < height_; y++ ) {
            localData[ x + ( y - 1 ) * width_ ] = localData[ x + y * width_ ];
         }
         localData[ x + width_ * ( height_ - 1 ) ] = topPixel;
      }
      bumpEditIndex();
   }

   /**
    * Resizes via AWT: clears a new transparent image, then either scales the old frame to fit or
    * draws it unscaled at the top-left, cropping or padding with transparent pixels. The result
    * replaces data_ and the dimensions.
    */
   public void resizeFrameARGB( int newWidth, int newHeight, boolean isScale ) {
      final int oldWidth = width_;
      final int oldHeight = height_;

      final BufferedImage resizeImage = new BufferedImage( newWidth, newHeight, BufferedImage.TYPE_4BYTE_ABGR );
      final BufferedImage originalFrameImage = new BufferedImage( oldWidth, oldHeight, BufferedImage.TYPE_4BYTE_ABGR );
      final Graphics2D g = resizeImage.createGraphics();
      g.setBackground( new Color( 0, true ) );
      final int[] oldFrameStore = data_;
      final int[] newFrameStore = new int[ newWidth * newHeight ];
      // The old pixels are moved into an AWT image first so Graphics2D can draw them.
      originalFrameImage.setRGB( 0, 0, oldWidth, oldHeight, oldFrameStore, 0, oldWidth );
      g.setBackground( AWTUtils.TRANSPARENT );
      g.clearRect( 0, 0, newWidth, newHeight );
      if( isScale )
         g.drawImage( originalFrameImage, 0, 0, newWidth, newHeight, null );
      else
         g.drawImage( originalFrameImage, 0, 0, null );
      resizeImage.getRGB( 0, 0, newWidth, newHeight, newFrameStore, 0, newWidth );

      g.dispose();

      data_ = newFrameStore;
      width_ = newWidth;
      height_ = newHeight;

      bumpEditIndex();
   }


  /**
   * Moves each column down by one pixel, walking from the bottom, with the bottom pixel wrapping
   * to the top.
   */
  public final void shiftDown() {
      final int[] localData = data_;
      for( int x = width_ - 1; x >= 0; x-- ) {
         final int bottomPixel = localData[ x + width_ * ( height_ - 1 ) ];
         for( int y = height_ - 1; y >= 1; y-- ) {
            localData[ x + y * width_ ] = localData[ x + ( y - 1 ) * width_ ];
         }
         localData[ x ] = bottomPixel;
      }
      bumpEditIndex();
   }

   /**
    * Swaps mirrored rows pixel by pixel; same result as flipY but without the scratch buffer.
    */
   public final void doFlipCanvasVertical() {
      final int[] localData = data_;
      int line1y, line2y;
      for( int y = height_ / 2 - 1; y >= 0; y-- ) {
         line1y = y * width_;
         line2y = ( height_ - y - 1 ) * width_;
         for( int x = width_ - 1; x >= 0; x-- ) {
            final int temp = localData[ x + line1y ];
            localData[ x + line1y ] = localData[ x + line2y ];
            localData[ x + line2y ] = temp;
         }
      }
      bumpEditIndex();
   }

  public int getWidth() {
      return width_;
   }

   public int getHeight() {
      return height_;
   }

   public int getLastPixelIndex() {
      return data_.length - 1;
   }

   public int getColour( final int x, final int y ) {
      return getColour( x, y, 0 );
   }

   /**
    * Returns null when the flat index y * width + x falls outside the array; otherwise it wraps
    * the pixel in an OPaint.
    */
   public OPaint getPaintAtViewPointOrNull( final int viewX, final int viewY ) {
      final int index = viewY * width_ + viewX;
      if( index >= 0 && index < data_.length ) {
         return OPaint.createFromARGB( data_[ index ] );
      }
      else
         return null;
   }

   /**
    * Same flat-index test as above, with defaultColour returned when it fails.
    */
   public int getColour( final int x, final int y, final int defaultColour ) {
      final int index = y * width_ + x;
      if( index >= 0 && index < data_.length ) {
         return data_[ index ];
      }
      else
         return defaultColour;
   }

   /**
    * Copies the inclusive rectangle minX..maxX by minY..maxY into a new brush; e.g. minX 2 and
    * maxX 4 give width 3. The origin is passed through unchanged and the rectangle must lie inside
    * the canvas.
    */
   public JPixelBrush getBrush( int minX, int minY, int maxX, int maxY, int originX, int originY ) {
      final int brushWidth = maxX - minX + 1;
      final int brushHeight = maxY - minY + 1;
      final int[] brushData = new int[ brushWidth * brushHeight ];
      final int[] allData = data_;
      final int allWidth = width_;
      final int allHeight = height_;

      for( int i = brushHeight - 1; i >= 0; i-- )
         System.arraycopy( allData, ( minY + i ) * allWidth + minX, brushData, i * brushWidth, brushWidth );
      return new JPixelBrush( brushData, brushWidth, brushHeight, originX, originY );
   }

   /**
    * Out-of-range points are ignored, and the edit index is bumped only when a pixel is written.
    */
   public void plotPoint( int x, int y, int c ) {
      if( x >= 0 && x < width_ && y >= 0 && y < height_ ) {
         data_[ y * width_ + x ] = c;
         bumpEditIndex();
      }
   }

   /**
    * Runs against the preview environment, whose change notices do not bump the edit index.
    */
   public void doOperationPreviewUpdate( GeneralJPixelOperation operation, double x1, double y1, double x2, double y2, int pixelResolution ) {
      operation.doInteractionOperation( x1, y1, x2, y2, pixelResolution, previewOperationEnvironment_ );
   }

   /**
    * Order matters: the operation finalises through the final environment and may register a
    * pixel-swap undo in finalEnv, then the index is bumped, the redo is formed, and whichever undo
    * handler ended up registered reports to the undo manager.
    */
   public void doFinalisedOperation( GeneralJPixelOperation operation, double x1, double y1, double x2, double y2, int pixelResolution, ImageUndoManagerI undoManager ) {
      final FinalisationEnvImpl finalEnv = new FinalisationEnvImpl();
      operation.doFinaliseOperation( x1, y1, x2, y2, pixelResolution, finalOperationEnvironment_, finalEnv );
      bumpEditIndex();
      final GOperation<JPixelCanvas> redoOperation =  operation.formRedoOperation( x1, y1, x2, y2 );
      finalEnv.getUndoHandler().finaliseUndo( this, redoOperation, undoManager );
   }

   /**
    * Hands the finished operation's redo to the undo manager in one of three forms: direct,
    * parallel pixel swap or single pixel swap.
    */
   private interface UndoHandler {
      void finaliseUndo( final JPixelCanvas parent, final GOperation<JPixelCanvas> redoOperation, final ImageUndoManagerI undoManager );
   }

   /**
    * Default when the operation registers nothing: the undo manager builds the undo directly from
    * the canvas.
    */
   private static final UndoHandler NORMAL_UNDO = new UndoHandler() {
      public void finaliseUndo(JPixelCanvas parent, GOperation<JPixelCanvas> redoOperation, ImageUndoManagerI undoManager) {
         undoManager.doCreateDirectUndoFX( parent, redoOperation );
      }
   };


   /**
    * Collects the undo form an operation chooses during finalisation; each register call replaces
    * the previous handler, so the last one wins.
    */
   private static final class FinalisationEnvImpl implements OperationFinalisationEnvironment {

      private UndoHandler undoHandler_ = NORMAL_UNDO;

      public void registerPixelSwapUndo( final int[] pixelLocations, final int[] replacementARGB, final int areaX, final int areaY, final int areaWidth, final int areaHeight ) {
         undoHandler_ = new ParallelPixelSwapUndo( pixelLocations, replacementARGB, areaX, areaY, areaWidth, areaHeight );
      }

      public UndoHandler  getUndoHandler() {
         return undoHandler_;
      }

      public void registerPixelSwapUndoSingle( final int[] locationNewPixelLookup, final int areaX, final int areaY, final int areaWidth, final int areaHeight) {
         undoHandler_ = new SinglePixelSwapUndo( locationNewPixelLookup, areaX, areaY, areaWidth, areaHeight );
      }
   }

   /**
    * Keeps the pixel-location and replacement arrays by reference plus the affected rectangle, and
    * forwards them to the undo manager's parallel swap.
    */
   private static final class ParallelPixelSwapUndo implements UndoHandler {

      private final int[] pixelLocations_;
      private final int[] replacementARGB_;
      private final int areaX_, areaY_, areaWidth_, areaHeight_;

      ParallelPixelSwapUndo( final int[] pixelLocations, final int[] replacementARGB, final int areaX, final int areaY, final int areaWidth, final int areaHeight) {
         pixelLocations_ = pixelLocations;
         replacementARGB_ = replacementARGB;
         areaX_ = areaX;
         areaY_ = areaY;
         areaWidth_ = areaWidth;
         areaHeight_ = areaHeight;
      }

      public void finaliseUndo(JPixelCanvas parent, GOperation<JPixelCanvas> redoOperation, ImageUndoManagerI undoManager) {
         undoManager.doCreateParallelPixelSwap( pixelLocations_, replacementARGB_, areaX_, areaY_, areaWidth_, areaHeight_, redoOperation );
      }
   }

   /**
    * Forwards a single combined location/pixel lookup and its rectangle to the undo manager.
    */
   private static final class SinglePixelSwapUndo implements UndoHandler {

      private final int areaX_, areaY_, areaWidth_, areaHeight_;
      private final int[] locationNewPixelLookup_;

      SinglePixelSwapUndo( final int[] locationNewPixelLookup, final int areaX, final int areaY, final int areaWidth, final int areaHeight) {
         locationNewPixelLookup_ = locationNewPixelLookup;
         areaX_ = areaX;
         areaY_ = areaY;
         areaWidth_ = areaWidth;
         areaHeight_ = areaHeight;
      }

      public void finaliseUndo(JPixelCanvas parent, GOperation<JPixelCanvas> redoOperation, ImageUndoManagerI undoManager) {
         undoManager.doCreateSinglePixelSwap( locationNewPixelLookup_, areaX_, areaY_, areaWidth_, areaHeight_, redoOperation );
      }
   }


   public int doOperationOverPreview( final GeneralJPixelOperation operation, int x1, int y1, int x2, final int y2) {
      return operation.doOperationNoButtonPreview( x1, y1, x2, y2, previewOperationEnvironment_ );
   }

   /**
    * Converts every pixel through format into ARGB and wraps the result in a new INT_ARGB image.
    */
   public BufferedImage toAWTImage( final JPixelFormat format ) {
      final int[] argbPixels = new int[ width_ * height_ ];
      convertPixels( argbPixels, format );
      final BufferedImage result = new BufferedImage( width_, height_, BufferedImage.TYPE_INT_ARGB );
      result.setRGB( 0, 0, width_, height_, argbPixels, 0, width_ );
      return result;
   }

    public WritableImage toFXImage( final JPixelFormat format ) {
      final int[] argbPixels = new int[ width_ * height_ ];
      convertPixels( argbPixels, format );

      final WritableImage result = new WritableImage( width_, height_ );
      result.getPixelWriter().setPixels( 0, 0, width_, height_, FX_FORMAT, argbPixels, 0, width_ );
      return result;
   }

   /**
    * Copies data_ into a new FX image with no format conversion, treating the ints as ARGB.
    */
   public WritableImage toFXImage() {
      final WritableImage result = new WritableImage( width_, height_ );
      final PixelWriter pixelWriter = result.getPixelWriter();
      pixelWriter.setPixels( 0, 0, width_, height_, FX_FORMAT, data_, 0, width_ );
      return result;
   }

   /**
    * Converts a sub-rectangle through format via getBlockStoreData; the rectangle must lie inside
    * the canvas.
    */
   public synchronized WritableImage areaToFXImage( final JPixelFormat format, final int x, final int y, final int width, final int height ) {
      // No bounds checking on the requested area
      final int[] argbPixels = new int[ width * height ];
      convertPixels( argbPixels, x, y, width, height, format );
      final WritableImage result = new WritableImage( width, height );
      result.getPixelWriter().setPixels( 0, 0, width, height, FX_FORMAT, argbPixels, 0, width );
      return result;
   }

   /**
    * Receives the points of a selection one at a time, storing the selected pixels into a width x
    * height array and, for a cut, zeroing them on the canvas.
    */
   static final class SelectTargetImpl implements FXSelectOperation.Target {

      private int[] argbPixels_ = null;
      private final int[] baseData_;
      private final int canvasWidth_;
      private int usedWidth_;
      private int usedHeight_;
      private final int canvasHeight_;
      final boolean clearCut_;

      public SelectTargetImpl( int[] baseData, int canvasWidth, int canvasHeight, boolean clearCut ) {
         baseData_ = baseData;
         canvasWidth_ = canvasWidth;
         canvasHeight_ = canvasHeight;
         clearCut_ = clearCut;
      }

      public FXSelectOperation.SelectAreaIterator createArea( int width, int height ) {
         final int[] argbPixels = argbPixels_ = new int[ width * height ];
         final int[] store = baseData_;
         final int canvasWidth = canvasWidth_;
         final int storeLength = store.length;
         usedWidth_ = width;
         usedHeight_ = height;
         final int cw = canvasWidth_;
         final int canvasHeight = canvasHeight_;
         return new FXSelectOperation.SelectAreaIterator() {

            int currentPixel = 0;

            // Points outside the canvas are skipped without advancing currentPixel, so the packed
            // result shifts and its unused tail stays zero; unselected points inside the canvas
            // store 0.
            public void nextPoint( int x, int y, boolean include) {
               if( x >= 0 && y >= 0 && x < canvasWidth && y < canvasHeight ) {
                  final int i =  x + ( y * canvasWidth );
                  argbPixels[ currentPixel++ ] = include ? store[ i ] : 0;
                  if( include && clearCut_ )
                     store[ i ] = 0; // Cut: clear the taken pixel
               }
            }
         };
      }

      public int[] getFinalARGBData() {
         return argbPixels_;
      }

      public int getUsedWidth() {
         return usedWidth_;
      }

      public int getUsedHeight() {
         return usedHeight_;
      }


      public WritableImage createFinal() {
         final WritableImage result = new WritableImage( usedWidth_, usedHeight_ );
         result.getPixelWriter().setPixels( 0, 0, usedWidth_, usedHeight_, FX_FORMAT, argbPixels_, 0, usedWidth_ );
         return result;
      }
   }

   /**
    * Selection target that only zeroes the selected in-canvas pixels and collects nothing.
    */
   static final class ClearSelectTargetImpl implements FXSelectOperation.Target {

      private final int[] baseData_;
      private final int canvasWidth_;
      private final int canvasHeight_;

      public ClearSelectTargetImpl( int[] baseData, int canvasWidth, int canvasHeight ) {
         baseData_ = baseData;
         canvasWidth_ = canvasWidth;
         canvasHeight_ = canvasHeight;
      }

      public FXSelectOperation.SelectAreaIterator createArea( int width, int height ) {
         final int[] store = baseData_;
         final int canvasWidth = canvasWidth_;
         final int canvasHeight = canvasHeight_;

         return new FXSelectOperation.SelectAreaIterator() {
            public void nextPoint( int x, int y, boolean include) {
               if( x >= 0 && y >= 0 && x < canvasWidth && y < canvasHeight ) {
                  final int i =  x + ( y * canvasWidth );
                  if( include ) {
                     store[ i ] = 0;
                  }
               }
            }
         };
      }
   }


   /**
    * Copies the selected pixels into an FX image; the edit index is bumped only when clearCut
    * actually modified the canvas.
    */
   public WritableImage areaToFXImage( final FXSelectOperation selection, final boolean clearCut ) {
      final SelectTargetImpl selectTarget = new SelectTargetImpl( data_, width_, height_, clearCut );
      selection.targetSelect( selectTarget );
      if( clearCut )
         bumpEditIndex();
      return selectTarget.createFinal();
   }

   /**
    * Zeroes every selected pixel and bumps the edit index.
    */
   public void clearArea( FXSelectOperation selection ) {
      final ClearSelectTargetImpl selectTarget = new ClearSelectTargetImpl( data_, width_, height_ );
      selection.targetSelect( selectTarget );
      bumpEditIndex();
   }

   /**
    * FX converts the image to AWT, which is then drawn onto the canvas at its current size.
    */
   public synchronized void setARGBDataFromFXImage( final Image baseImage, final boolean scale ) {
      final BufferedImage swingVersion = SwingFXUtils.fromFXImage( baseImage, null ); // Let FX make image
      setARGDataFromAWTImage( swingVersion, scale );
      bumpEditIndex();
   }

   /**
    * Draws the image into an ABGR buffer of the canvas size, scaled to fit or unscaled at the
    * top-left, and reads it back as ARGB into data_. The canvas size never changes, and areas the
    * image does not cover come back transparent.
    */
   public void setARGDataFromAWTImage( final java.awt.Image baseImage, final boolean scale ) {
      final BufferedImage scaled = new BufferedImage( width_, height_, BufferedImage.TYPE_4BYTE_ABGR );
      Graphics2D g = scaled.createGraphics();
      if( scale )
         g.drawImage( baseImage, 0, 0, width_, height_, null );
      else
         g.drawImage( baseImage, 0, 0, null );
      scaled.getRGB( 0, 0, width_, height_, data_, 0, width_ );
      g.dispose();
      bumpEditIndex();
   }


   /**
    * Converts the whole canvas from format into ARGB ints in target, which must hold width *
    * height values.
    */
   public final void convertPixels( int[] target, final JPixelFormat format ) {
      final int dataSize = width_ * height_;
      final int[] data = data_;
      format.convertPixels( data, target, dataSize );
   }

   public final void convertPixels( int[] target, final int x, final int y, final int width, final int height, final JPixelFormat format ) {
      final int dataSize = width * height;
      final int[] data = getBlockStoreData( ( x + y * width_ ), width, height, data_ );
      format.convertPixels( data, target, dataSize );
   }

   /**
    * Converts the canvas into target, then writes it to pw at full canvas size.
    */
   public final void covnertPixelsAndOutput( int[] target, final JPixelFormat format, final PixelWriter pw ) {
      convertPixels( target, format );
      pw.setPixels( 0, 0, width_, height_, FX_FORMAT, target, 0, width_ );
   }

   /**
    * Expands each pixel into a displayRectWidth x displayRectHeight block in dataStore, converting
    * through format unless it is already ARGB. dataStore must hold width * height * rectWidth *
    * rectHeight ints.
    */
   public final void ouputScale( final JPixelFormat format, final int displayRectWidth, final int displayRectHeight, final int[] dataStore ) {
      if( !format.isARGB() ) {
         int currentPixelIndex = width_ * height_ - 1; // Start from pixel end
         final int[] data = data_;
         final int displayLineWidth = width_ * displayRectWidth;
         // E.g. width 2, height 1 and 3x2 rects give a display line of 6 and a total of 12: the
         // row is written into entries 6..11, then copied to 0..5.
         final int displayDataSize = width_ * height_ * displayRectWidth * displayRectHeight;
         int displayCursor = displayDataSize;

         final int widthMinusOne = width_ - 1;
         final int heightMinusOne = height_ - 1;

         // Works backwards from the end: each source row is written as one scaled display
         // line, which is then copied upwards for the remaining rows of the display rect.
         for( int y = heightMinusOne; y >= 0; y-- ) {

            for( int x = widthMinusOne; x >= 0; x-- ) {
               final int pixel = data[ currentPixelIndex ];
               final int rectARGB = format.getARGBFromIndex( pixel );
               for( int rx = displayRectWidth; rx > 0; rx-- )
                  dataStore[ --displayCursor ] = rectARGB;
               currentPixelIndex--;
            }
            final int startIndex = displayCursor;
            // displayRectHeight - 1 copies fill the rows above the freshly written line, keeping
            // displayCursor at the start of the finished block row.
            for( int ry = displayRectHeight; ry > 1; ry-- ) {
               displayCursor -= displayLineWidth;
               System.arraycopy( dataStore, startIndex, dataStore, displayCursor, displayLineWidth );
            }
         }
      }
      else {
         ouputScaleARGB( displayRectWidth, displayRectHeight, dataStore );
      }
   }

   /**
    * Same backward block expansion as ouputScale, but copies pixels as they are without format
    * lookup.
    */
   public final void ouputScaleARGB( final int displayRectWidth, final int displayRectHeight, final int[] dataStore ) {
         int currentPixelIndex = width_ * height_ - 1; // Start from pixel end
         final int[] data = data_;
         final int displayLineWidth = width_ * displayRectWidth;
         final int displayDataSize = width_ * height_ * displayRectWidth * displayRectHeight;
         int displayCursor = displayDataSize;

         final int widthMinusOne = width_ - 1;
         final int heightMinusOne = height_ - 1;

         // Works backwards from the end: each source row is written as one scaled display
         // line, which is then copied upwards for the remaining rows of the display rect.
         for( int y = heightMinusOne; y >= 0; y-- ) {

            for( int x = widthMinusOne; x >= 0; x-- ) {
               final int pixel = data[ currentPixelIndex ];
               for( int rx = displayRectWidth; rx > 0; rx-- )
                  dataStore[ --displayCursor ] = pixel;
               currentPixelIndex--;
            }
            final int startIndex = displayCursor;
            for( int ry = displayRectHeight; ry > 1; ry-- ) {
               displayCursor -= displayLineWidth;
               System.arraycopy( dataStore, startIndex, dataStore, displayCursor, displayLineWidth );
            }
         }
   }

   /**
    * Writes the raw pixels to pw at full canvas size.
    */
   public final void outputARGB( final PixelWriter pw ) {
      pw.setPixels( 0, 0, width_, height_, FX_FORMAT, data_, 0, width_ );
   }

   /**
    * Copies a rectangle into target packed at pixelWidth; out-of-range requests are only reported
    * through Debug before the copies run.
    */
   public void getPixelsARGB( int startPixelX, int startPixelY, int pixelWidth, int pixelHeight, int[] target ) {
      final int[] data = data_;
      int sourceIndex = startPixelY * width_ + startPixelX;
      int targetIndex = 0;

      final int endPixelX = startPixelX + pixelWidth;
      final int endPixelY = startPixelY + pixelHeight;

      if( endPixelX > width_ ) {
         Debug.println( "RANGE X WRONG:", endPixelX, "  (", width_, ")" );
      }
      if( endPixelY > height_ ) {
         Debug.println( "RANGE Y WRONG:", endPixelY, "  (", height_, ")" );
      }

      for( int row = pixelHeight; row > 0; row-- ) {
         if( sourceIndex + pixelWidth > data.length ) {
            Debug.println( "Source out of bounds" );
         }
         if( targetIndex + pixelWidth > target.length ) {
            Debug.println( "Target out of bounds" );
         }
         System.arraycopy( data, sourceIndex, target, targetIndex, pixelWidth );
         sourceIndex += width_;
         targetIndex += pixelWidth;
      }
   }

   /**
    * Fills the first size entries with value.
    */
   private static final void fill( final int[] array, final int size, final int value ) {
      for( int i=size - 1;i>=0;i-- ) {
         array[ i ] = value;
      }
   }

   /**
    * Builds a zoom-times enlarged view of a pixel rectangle that may stick out of the canvas,
    * padding outside parts with outOfBoundsARGB. The store is reused when large enough, and the
    * whole pass restarts if the edit index changes during it.
    */
   public int[] getZoomedPixelsARGB( int startPixelX, int startPixelY, int pixelWidth, int pixelHeight, int zoom, int[] zoomDataStoreMaybeNull, int outOfBoundsARGB ) {
      final int initialPixelWidth = pixelWidth;
      final int initialPixelHeight = pixelHeight;
      final int initialStartPixelX = startPixelX;
      final int initialStartPixelY = startPixelY;
      while( true ) {
         startPixelX = initialStartPixelX;
         startPixelY = initialStartPixelY;
         pixelWidth = initialPixelWidth;
         pixelHeight = initialPixelHeight;
         final long startintUpdateIndex = editIndex_;
         int zoomIndex = 0;
         final int zoomedRowPixelWidth = zoom * pixelWidth;
         final int zoomedWidth = zoom * pixelWidth;
         final int zoomedHeight = zoom * pixelHeight;
         // Reallocates when the store is null or smaller than zoomedWidth * zoomedHeight; the
         // reused or new array is what gets returned.
         zoomDataStoreMaybeNull = ( zoomDataStoreMaybeNull == null || zoomDataStoreMaybeNull.length < ( zoomedWidth * zoomedHeight ) ) ? new int[ zoomedWidth * zoomedHeight ] : zoomDataStoreMaybeNull;
         final int[] zoomDataStore = zoomDataStoreMaybeNull;

         final int[] pixelData = data_;

         int endX = startPixelX + pixelWidth;
         int endY = startPixelY + pixelHeight;
         // Blank widths are in zoomed pixels: canvas width 5, start -2, width 10, zoom 3 give
         // leftBlank 6, rightBlank 9 and 5 real pixels (15 values), for 30 per row.
         final int rightBlank;
         if( endX > width_ ) {
            rightBlank = ( endX - width_ ) * zoom;
            endX = width_;
         }
         else
            rightBlank = 0;
         final int leftBlank;
         if( startPixelX < 0 ) {
            leftBlank = ( -startPixelX ) * zoom;
            startPixelX = 0;
         }
         else
            leftBlank = 0;
         final int bottomBlank;
         if( endY > height_ ) {
            bottomBlank = ( endY - height_ ) * zoom;
            endY = height_;
         }
         else
            bottomBlank = 0;
         final int topBlank;
         if( startPixelY < 0 ) {
            topBlank = ( -startPixelY ) * zoom;
            startPixelY = 0;
         }
         else
            topBlank = 0;
         // The rectangle lies entirely outside the canvas, so everything is filled with the
         // out-of-bounds colour.
         if( startPixelX >= endX || startPixelY >= endY ) {
            // All off screen
            fill( zoomDataStore, zoomedWidth * zoomedHeight, outOfBoundsARGB );
             if( startintUpdateIndex == editIndex_ ) {
               return zoomDataStore;
            }
            continue;
         }

         pixelWidth = endX - startPixelX;
         pixelHeight = endY - startPixelY;

         final int sourceLineExtra = width_ - pixelWidth;
         int pixelIndex = startPixelX + startPixelY * width_;
         final int max = pixelData.length;
         // topBlank already counts zoomed rows, so each step writes one full zoomed row of
         // padding.
         for( int row = topBlank; row > 0; row-- ) {
            for( int i = zoomedRowPixelWidth - 1; i >= 0; i-- )
               zoomDataStore[ zoomIndex++ ] = outOfBoundsARGB;
         }
         rows: for( int row = pixelHeight; row > 0; row-- ) {
            if( startintUpdateIndex != editIndex_ ) {
               break;
            }
            // zoomStart marks the start of the enlarged row so the row can be copied zoom - 1 more
            // times below.
            final int zoomStart = zoomIndex;
            for( int col = leftBlank; col > 0; col-- )
               zoomDataStore[ zoomIndex++ ] = outOfBoundsARGB;
            for( int col = pixelWidth; col > 0; col-- ) {
               if( pixelIndex >= max ) {
                  // Past the end of the pixel data
                  break rows;
               }
               final int pixel = pixelData[ pixelIndex++ ];

               for( int z = zoom; z > 0; z-- )
                  zoomDataStore[ zoomIndex++ ] = pixel;
            }
            for( int col = rightBlank; col > 0; col-- )
               zoomDataStore[ zoomIndex++ ] = outOfBoundsARGB;
            // Skips the rest of the canvas row so pixelIndex lands on the next row's first copied
            // column.
            pixelIndex += sourceLineExtra;
            if( startintUpdateIndex != editIndex_ ) {
               break;
            }
            for( int z = zoom - 1; z > 0; z-- ) {
               System.arraycopy( zoomDataStore, zoomStart, zoomDataStore, zoomIndex, zoomedWidth );
               zoomIndex += zoomedWidth;
            }
         }
         for( int row = bottomBlank; row > 0; row-- ) {
            for( int i = zoomedRowPixelWidth - 1; i >= 0; i-- )
               zoomDataStore[ zoomIndex++ ] = outOfBoundsARGB;
         }
         // A pass that saw an edit is discarded and rebuilt from the original request values.
         if( startintUpdateIndex != editIndex_ ) {
            continue;
         }
         return zoomDataStore;
      }

   }

   /**
    * Gives pixel operations direct access to the parent's pixels, plus their own save/restore
    * store; only the non-preview instance bumps the edit index on change notices.
    */
   private static final class MeAsCanvasEnvironment implements GeneralJPixelOperation.CanvasEnvironment {

      private final JPixelCanvas parent_;
      private final boolean isPreview_;
      /**
       * Each environment owns its own store, so preview saves and final saves do not overwrite
       * each other.
       */
      private final JPixelDataStore dataStore_;

      MeAsCanvasEnvironment( final JPixelCanvas parent, final boolean isPreview ) {
         parent_ = parent;
         isPreview_ = isPreview;
         dataStore_ = new JPixelDataStore();
      }

      public void regionChanged(final int x, final int y, final int widthInclusive, final int heightInclusive) {
         if( !isPreview_ )
            parent_.bumpEditIndex();

      }

      public int[] getData() {
         return parent_.data_;
      }

      public int getCanvasWidth() {
         return parent_.width_;
      }

      public int getCanvasHeight() {
         return parent_.height_;
      }

      public void allChanged() {
         if( !isPreview_ )
            parent_.bumpEditIndex();

      }

      /**
       * Goes through the parent's saveArea, which also sets the parent's lastSavedEditIndex_.
       */
      public int saveRegion(final int startX, final int startY, final int areaWidth, final int areaHeight) {
         return parent_.saveArea( startX, startY, areaWidth, areaHeight, dataStore_ );
      }

      public int saveAll() {
         return dataStore_.saveAllData( parent_.data_, parent_.width_, parent_.height_ );
      }

      /**
       * Writes the last saved data back into the current pixel array using the current width as
       * stride.
       */
      public void restoreLast() {
         dataStore_.restoreData( parent_.data_, parent_.width_ );
      }

      public void bumpEditIndex() {
         parent_.bumpEditIndex();
      }
   }

   /**
    * -1 does not match any edit index reached by counting up from 0, so the canvas reads as never
    * saved.
    */
   public void clearSaved() {
      lastSavedEditIndex_ = -1;
   }

   public boolean isMatchingSize( int width, int height ) {
      if( width_ == width && height_ == height )
         return true;
      else
         return false;
   }

   /**
    * Integer upscale by pixel repetition; each source row is expanded once and then copied
    * multiple - 1 times. E.g. 2x1 with multiple 3 becomes 6x3.
    */
   public void scaleUp( int multiple ) {
      final int[] oldData = data_;
      final int oldWidth = width_;
      final int newWidth = oldWidth * multiple;
      final int oldHeight = height_;
      final int newHeight = height_ * multiple;
      final int[] newData = new int[ newWidth * newHeight ];
      int oldPos = 0;
      int newPos = 0;
      for( int y = 0; y < oldHeight; y++ ) {
         int newStart = newPos;
         for( int x = 0; x < oldWidth; x++ ) {
            int value = oldData[ oldPos++ ];
            for( int xs = multiple; xs > 0; xs-- )
               newData[ newPos++ ] = value;
         }
         for( int ys = multiple - 1; ys > 0; ys-- ) {
            System.arraycopy( newData, newStart, newData, newPos, newWidth );
            newPos += newWidth;
         }
      }
      data_ = newData;
      width_ = newWidth;
      height_ = newHeight;
      bumpEditIndex();
   }

   /**
    * Halves both dimensions by keeping the top-left pixel of each 2x2 block, i.e. even rows and
    * columns; with odd sizes the last row or column is dropped. It does not bump the edit index.
    */
   private void halfScale() {
      final int[] oldData = data_;
      final int oldWidth = width_;
      final int newWidth = oldWidth / 2;
      final int oldHeight = height_;
      final int newHeight = height_ / 2;
      final int[] newData = new int[ newWidth * newHeight ];
      int oldPos;
      int newPos = 0;
      int lineStart = 0;
      for( int y = 0; y < newHeight; y++ ) {
         oldPos = lineStart;
         for( int x = 0; x < newWidth; x++ ) {
            int value = oldData[ oldPos ];
            newData[ newPos++ ] = value;
            oldPos += 2;
         }
         lineStart += oldWidth * 2;
      }
      data_ = newData;
      width_ = newWidth;
      height_ = newHeight;
   }

   /**
    * Changes canvas size without scaling, keeping content centred: a larger canvas pads equally on
    * each side (old width 4, new width 8 puts content at x 2..5), while a smaller one crops
    * equally from each side.
    */
   public void resizeWithNoScale( int newWidth, int newHeight ) {
      final int[] oldData = data_;
      final int oldWidth = width_;
      final int oldHeight = height_;

      final int newLeft, newRight, newTop, newBottom;
      final int oldLeft, oldRight, oldTop, oldBottom;
      final int[] newData = new int[ newWidth * newHeight ];
      if( oldWidth < newWidth ) {
         newLeft = ( newWidth - oldWidth ) / 2;
         newRight = newLeft + oldWidth;
         oldLeft = 0;
         oldRight = oldWidth;
      }
      else {
         newLeft = 0;
         newRight = newWidth;
         oldLeft = ( oldWidth - newWidth ) / 2;
         oldRight = oldLeft + newWidth;
      }
      if( oldHeight < newHeight ) {
         newTop = ( newHeight - oldHeight ) / 2;
         newBottom = newTop + oldHeight;
         oldTop = 0;
         oldBottom = oldHeight;
      }
      else {
         newTop = 0;
         newBottom = newHeight;
         oldTop = ( oldHeight - newHeight ) / 2;
         oldBottom = oldTop + newHeight;
      }

      int newPos = 0;
      Debug.println( "New size:", newWidth, "  ", newHeight );
      for( int y = 0; y < newHeight; y++ ) {
         // Rows outside the copied band stay zero from the new array.
         if( y < newTop || y >= newBottom) {
            // Off screen
         }
         else {
            // Copy the needed part
            int oldStart = ( y - newTop ) + oldTop;
            System.arraycopy( oldData, oldStart * oldWidth + oldLeft, newData, y * newWidth + newLeft, newRight - newLeft );
         }

      }
      data_ = newData;
      width_ = newWidth;
      height_ = newHeight;
      bumpEditIndex();
   }

   /**
    * Changes resolution by nearest-neighbour sampling. An exact integer enlargement uses scaleUp
    * and 2 to 1 uses halfScale; anything else maps each new pixel x to old x * current / new.
    */
   public void rescale( int currentResolution, int newResolution ) {
      // newResolution % currentResolution throws ArithmeticException when currentResolution is 0
      // and currentResolution < newResolution.
      if( currentResolution < newResolution && ( ( newResolution % currentResolution ) == 0 ) ) {
         final int multiple = newResolution / currentResolution;
         scaleUp( multiple );
         return;
      }
      else if( newResolution == 1 && currentResolution == 2 ) {
         halfScale();
         bumpEditIndex();
         return;
      }

      final int[] oldData = data_;
      final int oldWidth = width_;
      // E.g. current 3, new 2: width 9 becomes 6, and new columns 1 and 2 sample old columns 1 and
      // 3.
      final int newWidth = ( oldWidth * newResolution ) / currentResolution;
      final int newHeight = ( height_ * newResolution ) / currentResolution;
      final int[] newData = new int[ newWidth * newHeight ];
      int oldPos, oldY;
      int newPos = 0;
      Debug.println( "New size:", newWidth, "  ", newHeight );
      for( int y = 0; y < newHeight; y++ ) {
         oldY = ( y * currentResolution ) / newResolution;
         int oldX;
         oldPos = oldY * oldWidth;
         for( int x = 0; x < newWidth; x++ ) {
            oldX = ( x * currentResolution ) / newResolution;
            int value = oldData[ oldX + oldPos ];
            newData[ newPos++ ] = value;
         }
      }
      data_ = newData;
      width_ = newWidth;
      height_ = newHeight;
      bumpEditIndex();
   }
}
