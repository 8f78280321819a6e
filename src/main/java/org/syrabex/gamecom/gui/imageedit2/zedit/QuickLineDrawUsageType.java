/*
 * Previews a line as an overlay element on a GUI layer, then records it as an image operation. A
 * press puts both points of the two-point access at the pointer and shows the overlay. Each drag
 * moves only point B. On release, a line operation is built from fresh copies of the two points
 * and the draw options current at that moment, passed to the parent handler, and the overlay is
 * hidden. The external drag and do-operation requests add the same kind of operation from the
 * overlay's current points without hiding it. convertToStructured hands the layer and parent over
 * to a StructuredLineUsageType.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.input.MouseEvent;

import onion.base.OModifiers;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.LineView;
import onion.fx.freepane.TwoPointAccess;
import onion.fx.support.FXStyle;
import onion.general.OPaint;

import org.syrabex.gamecom.gui.imageedit2.GeneralShapeUser;
import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.connection.FreeLineDrawConnection;
import org.syrabex.gamecom.gui.imageedit2.connection.LineEditConnection;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.support.StandardGOperations;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.solar.general.Debug;

/**
 * Just like a real-time usage, it doesn't have a current
 * since the current is immediately written to the ImageBuilder. 
 *
 */
public final class QuickLineDrawUsageType extends AbstractFreeDraw implements FreeLineDrawConnection, ZCurrentUsageType {
  
  /**
   * Created once in the constructor and reused for every stroke. It stays on the layer until
   * disengageFX.
   */
  private final LineView guiLine_;
  /**
   * Point A is the press position and point B follows the pointer. Operations read both points
   * back from here.
   */
  private final TwoPointAccess positionAccess_;
  private final ZUsageDragType meAsDragHandler_;
  /**
   * Kept only so convertToStructured can pass it to the structured line usage.
   */
  private final FPLayerX structuredGUILayer_;
  private boolean isHasBeenDrawn_ = false;
  private final ImageOperationHandler parent_;
  private final PixelEditOptionsData data_;
  

  public QuickLineDrawUsageType(final FPLayerX structuredGUILayer,
                                final ImageOperationHandler parent,
                                final PixelEditOptionsData data) {
    structuredGUILayer_ = structuredGUILayer;
    parent_ = parent;
    data_ = data;
    guiLine_ = structuredGUILayer.addElement().setAsGeneral().setAsLine();
    positionAccess_ = guiLine_.getContainer().setAsTwoPointAccess();
    // Every overload forwards to a private two-argument method that ignores modifiers and the
    // mouse event. Dragging moves only point B.
    meAsDragHandler_ = new ZUsageDragType() {
      private void dtUserDraggedFX(final double x, final double y) {
        Debug.println(new Object[] { "FRee line drag:", x, "  ", y });
        positionAccess_.setPointB(x, y, null);
      }
      private void dtUserReleasedFX(final double x, final double y) {
        // Sets the release position before finishLineFX reads the points, so the line ends exactly
        // where the button was released.
        positionAccess_.setPointB(x, y, null);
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
    Thread.dumpStack();
    return this;
  }



  @Override
  public ZCurrentUsageType stampCurrentFX() {
    Thread.dumpStack();
    return this;
  }



  @Override
  public ZCurrentUsageType renewCurrentFX() {
    Thread.dumpStack();
    return this;
  }

  
  @Override
  public boolean isHasDrawn() {
    return isHasBeenDrawn_;
  }

  
  private final void finishLineFX() {
    final DrawEditOptionsData drawOps = data_.getCurrentDrawOptions();
    // The options are read at release, so a width or paint changed mid-drag applies to the
    // finished line.
    final ImageOperationI gop = StandardGOperations.createLine(positionAccess_.getFreshStart(), positionAccess_.getFreshEnd(),
                                                        drawOps.getCurrentStrokeLineWidthValue(),
                                                        new OPaint(drawOps.getCurrentPrimaryPaintValue()),
                                                        drawOps.getIsPixelArtValue());
    parent_.addOperation(gop);
    hideLineFX();
    // The flag stays true after the first finished line; nothing in this class clears it.
    isHasBeenDrawn_ = true;
  }
  

  @Override
  public void redrawFX(final FXStyle style) {
    Thread.dumpStack();
  }
  
  
  @Override
  public void externalDragOperationFX(final ZPixelEditor2 parent, final FXStyle style) {
    final DrawEditOptionsData drawOps = data_.getCurrentDrawOptions();
    // Builds the same operation as finishLineFX, but leaves the overlay visible and does not set
    // the drawn flag.
    final ImageOperationI gop = StandardGOperations.createLine(positionAccess_.getFreshStart(), positionAccess_.getFreshEnd(),
                                                        drawOps.getCurrentStrokeLineWidthValue(),
                                                        new OPaint(drawOps.getCurrentPrimaryPaintValue()),
                                                        drawOps.getIsPixelArtValue());
    parent_.addOperation(gop);
    Thread.dumpStack();
  }
  

  @Override
  public void externalDoOperationRequestFX(final ZPixelEditor2 parent) {
    final DrawEditOptionsData drawOps = data_.getCurrentDrawOptions();
    // Same construction again, taken from whatever points the overlay holds when the request
    // arrives.
    final ImageOperationI gop = StandardGOperations.createLine(positionAccess_.getFreshStart(), positionAccess_.getFreshEnd(),
                                                        drawOps.getCurrentStrokeLineWidthValue(),
                                                        new OPaint(drawOps.getCurrentPrimaryPaintValue()),
                                                        drawOps.getIsPixelArtValue());
    parent_.addOperation(gop);
  }
  
  
  private void hideLineFX() {
    // The element stays on the layer, so the next press can show it again.
    positionAccess_.setVisibleFX(false);
  }


  @Override
  protected ZUsageDragType operationStarted(final double x, final double y, final MouseEvent baseEvent) {
    // Both points start at the press position, so the preview begins as a zero-length line.
    positionAccess_.setPointA(x, y, null);
    positionAccess_.setPointB(x, y, null);
    positionAccess_.setVisibleFX(true);
    return meAsDragHandler_;
  }

  
  @Override
  public LineEditConnection convertToStructured(final GeneralShapeUser user) {
    // disengage self.
    disengageFX();
    Thread.dumpStack();
    // instantiate structured.
    return new StructuredLineUsageType(structuredGUILayer_, parent_, user);
  }


  @Override
  public void disengageFX() {
    // unhook everything - get rid of self.
    guiLine_.getContainer().getElement().removeFromLayerFX();
  }
  
}
