/*
 * Draws a straight line straight into the canvas bitmap while the user drags, with no overlay
 * element. A press records the start point, opens a new OperationSet, brings the image buffer up
 * to date and draws a zero-length line. It then returns an inner drag handler. Each drag moves the
 * end point and redraws: the previous segment's area is marked out of sync, the buffer is
 * refreshed against the set, and the new segment is drawn. Release builds a line operation from
 * copies of the points, passes it to the parent handler and sets the drawn flag. The points, the
 * previous end and its flag are shared by all these steps.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.input.MouseEvent;

import onion.base.OModifiers;
import onion.fx.support.FXStyle;
import onion.general.OPaint;
import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.imageedit2.GeneralShapeUser;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.connection.FreeLineDrawConnection;
import org.syrabex.gamecom.gui.imageedit2.connection.LineEditConnection;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.OperationSet;
import org.syrabex.gamecom.gui.imageedit2.support.StandardGOperations;
import org.syrabex.gamecom.gui.tool.GameComGraphicsUtil;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.solar.general.Debug;

/**
 * Real-time so doesn't really have a "current". Always writes directly to the ImageBuffer.
 *
 */
public final class QuickLineDrawRTUsageType extends AbstractFreeDraw implements FreeLineDrawConnection, ZCurrentUsageType {

  /**
   * Returned from operationStarted. Every overload forwards to a private two-argument method and
   * ignores modifiers and the mouse event.
   */
  private final ZUsageDragType meAsDragHandler_;
  /**
   * Set after a line is finished and cleared again by clearCurrentFX.
   */
  private boolean isHasBeenDrawn_ = false;
  private final ImageOperationHandler parent_;
  private final PixelEditOptionsData data_;
  private final BitmapCanvasManagerI canvas_;
  
  private final OPoint<OWorld> start_;
  private final OPoint<OWorld> end_;
  private final OPoint<OWorld> previousEnd_;      // for drawing.
  /**
   * previousEnd_ holds meaningful data only while this is true.
   */
  private boolean previousSet_ = false;
  
  private final boolean isInDraw_ = false;
  
  /**
   * Replaced on every press. The label includes the press point, so a press at 3.0, 4.0 gives
   * "Quick line:3.0,4.0".
   */
  private OperationSet myOperationSet_;
  
  public QuickLineDrawRTUsageType(final BitmapCanvasManagerI canvas,
                                  final ImageOperationHandler parent,
                                  final PixelEditOptionsData data) {
    canvas_ = canvas;
    parent_ = parent;
    data_ = data;
    start_ = new OPoint<OWorld>();
    end_ = new OPoint<OWorld>();
    previousEnd_ = new OPoint<OWorld>();
    // Gives clearCurrentFX a set to pass even before the first press.
    myOperationSet_ = new OperationSet("Quick line");
    meAsDragHandler_ = new ZUsageDragType() {
      private void dtUserDraggedFX(final double x, final double y) {
        end_.set(x, y);
        updateLineViewFX();
      }
      private void dtUserReleasedFX(final double x, final double y) {
        end_.set(x, y);
        finishLineFX();
      }
      @Override
      public void dtUserDraggedFX(final double x, final double y, final OModifiers modifiers) {
        dtUserDraggedFX(x, y);
      }
      @Override
      public void dtUserReleasedFX(final double x, final double y, final OModifiers modifiers) {
        dtUserReleasedFX(x, y);
      }
      @Override
      public void dtUserDraggedFX(final double x, final double y, final MouseEvent baseEvent) {
        dtUserDraggedFX(x, y);
      }
      @Override
      public void dtUserReleasedFX(final double x, final double y, final MouseEvent baseEvent) {
        dtUserReleasedFX(x, y);
      }
    };
  }
  
  
  @Override
  public ZCurrentUsageType clearCurrentFX() {
    // Brings the buffer up to date, then forgets the last segment and the drawn flag.
    canvas_.ensureImageBufferUptoDate(myOperationSet_);
    previousSet_ = false;
    isHasBeenDrawn_ = false;
    Thread.dumpStack();
    return this;
  }



  @Override
  public ZCurrentUsageType stampCurrentFX() {
    return this; // nothing to do but return ourself.
  }



  @Override
  public ZCurrentUsageType renewCurrentFX() {
    return this; // nothing to do but return ourself.
  }
  
  
  /**
   * When the end has not moved since the last draw, nothing happens. Example: previous end (10, 5)
   * and new end (10, 5) returns early. Otherwise the old segment's area is marked out of sync
   * before the buffer is refreshed and the new segment is drawn.
   */
  private final void updateLineViewFX() {
    if(previousSet_) {
      if(end_.matches( previousEnd_)) {
          return;
      }
      canvas_.markAreaOutOfSyncFX(start_, previousEnd_, getLineWidth());
    }
    
    canvas_.ensureImageBufferUptoDate(myOperationSet_);
    
    final DrawEditOptionsData drawOps = data_.getCurrentDrawOptions();
    // and draw the line with canvas functions.
    canvas_.drawLine(start_, end_, GameComGraphicsUtil.getLineWidth(drawOps), GameComGraphicsUtil.getPrimary(drawOps), GameComGraphicsUtil.getIsPixelArt(drawOps));
    // Stores the end just drawn so the next call can compare against it and mark its area.
    end_.copyTo(previousEnd_);
    previousSet_ = true;
  }
  
  @Override
  public boolean isHasDrawn() {
    return isHasBeenDrawn_;
  }
  
  private final double getLineWidth() {
    return data_.getCurrentDrawOptions().getCurrentStrokeLineWidthValue();
  }

  private final OPaint getStroke() {
    return GameComGraphicsUtil.getPrimary(data_.getCurrentDrawOptions());
  }

  /**
   * The operation gets copies of start_ and end_, which this class keeps mutating on later
   * presses. Resetting previousSet_ stops the next stroke from marking this finished segment.
   */
  private final void finishLineFX() {
    final DrawEditOptionsData drawOps = data_.getCurrentDrawOptions();
    final ImageOperationI gop = StandardGOperations.createLine(start_.getCopy(), end_.getCopy(), getLineWidth(), getStroke(), GameComGraphicsUtil.getIsPixelArt(drawOps));
    // Draws the final position before the operation is handed to the parent.
    updateLineViewFX();
    parent_.addOperation(gop);
    hideLineFX();
    previousSet_ = false;
    isHasBeenDrawn_ = true;
  }
  

  @Override
  public void redrawFX(final FXStyle style) {
    Thread.dumpStack();
  }
  
  @Override
  public void externalDragOperationFX(final ZPixelEditor2 parent, final FXStyle style) {
    Thread.dumpStack();
  }
  

  @Override
  public void externalDoOperationRequestFX(final ZPixelEditor2 parent) {
  }
  
  
  private void hideLineFX() {
  }


  @Override
  protected ZUsageDragType operationStarted(final double x, final double y, final MouseEvent baseEvent) {
    start_.set(x, y);
    end_.set(x, y);
    
    // A new set per stroke, so each line's buffer refresh is tied to its own set.
    myOperationSet_ = new OperationSet("Quick line:" + x + "," + y);
    
    canvas_.ensureImageBufferUptoDate(myOperationSet_);
    
    // and draw the line with canvas functions.
    final DrawEditOptionsData drawOps = data_.getCurrentDrawOptions();
    // start_ and end_ are equal here, so this draws the line at zero length at the press point.
    canvas_.drawLine(start_, end_, getLineWidth(), getStroke(), GameComGraphicsUtil.getIsPixelArt(drawOps));
    
    return meAsDragHandler_;
  }

  
  @Override
  public LineEditConnection convertToStructured(final GeneralShapeUser user) {
    // disengage self.
    disengageFX();
    // disengageFX runs before anything else here.
    Thread.dumpStack();
    throw Debug.finishMeMarker();
  }


  @Override
  public void disengageFX() {
  }
  
}
