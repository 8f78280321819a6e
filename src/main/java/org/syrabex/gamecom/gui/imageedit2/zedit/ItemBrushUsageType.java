/*
 * Shows a brush image as a movable element on a GUI layer and keeps a five-value rectangle record
 * (center x, center y, width, height, rotation) in step with that element in both directions. The
 * constructor builds the record, registers a reference whose listener copies record changes into
 * the element's pivot-point access, and registers a pivot listener that copies element changes
 * back into the record. External drag and do-operation requests both go to stampRequestedFX, which
 * only prints a debug message. Pointer callbacks do nothing, and disengageFX takes the element off
 * the layer and drops both links.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.Cursor;
import javafx.scene.image.Image;
import javafx.scene.input.MouseEvent;

import onion.base.OModifiers;
import onion.fx.freepane.FPLayerX;
import onion.fx.freepane.ImageRectView;
import onion.fx.freepane.PivotPointAccess;
import onion.fx.support.FXStyle;

import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;
import org.syrabex.gamecom.gui.imageedit2.connection.ItemBrushConnection;
import org.syrabex.gamecom.records.GeneralRectListener;
import org.syrabex.gamecom.records.GeneralRectRecord;
import org.syrabex.gamecom.records.GeneralRectReference;
import org.syrabex.onion.event.fx.listeners.GeneralPivotEventSource;
import org.syrabex.onion.event.fx.listeners.GeneralPivotListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class ItemBrushUsageType implements ZCurrentUsageType, ZUsageDragType, ItemBrushConnection {

  /**
   * Image shown by the view; its width and height give the element its starting size.
   */
  private final Image brush_;
  
  private final ImageRectView brushView_;
  private final PivotPointAccess positionAccess_;
  /**
   * Shared with callers through getBrushRectRecord; this class watches it only through
   * brushRectReference_.
   */
  private final GeneralRectRecord brushRectRecord_;
  private final GeneralRectListener meAsBrushRectListener_;
  private GeneralRectReference brushRectReference_;
  private final ImageOperationHandler parent_;
  private final GeneralPivotListener meAsPositionListener_;
  
  public ItemBrushUsageType(final Image brush, 
                            final int canvasWidth, final int canvasHeight,
                            final FPLayerX structuredGUILayer,
                            final ImageOperationHandler parent) {
    
    brush_ = brush;
    parent_ = parent;
    // The all-zero starting values are overwritten at the end of the constructor, once
    // updateBrushRectFromPositionFX copies in the element's real bounds.
    brushRectRecord_ = new GeneralRectRecord(0.0, 0.0, 0.0, 0.0, 0.0);
    // Every change group (size, position, other, all) gets the same response: the whole rectangle
    // is copied into the view.
    meAsBrushRectListener_ = new GeneralRectListener() {
      @Override
      public void sizeGroupChanged() {
        updateFromBrushRectFX();
      }
      @Override
      public void positionGroupChanged() {
        updateFromBrushRectFX();
      }
      @Override
      public void otherGroupChanged() {
        updateFromBrushRectFX();
      }
      @Override
      public void allChanged() {
        updateFromBrushRectFX();
      }
    };
    // The listener has to be built before this call because it is passed in here.
    brushRectReference_ = brushRectRecord_.createReference(meAsBrushRectListener_, true);
    
    brushView_ = structuredGUILayer.addElement().setAsGeneral().setAsImage();
    brushView_.setImageFX(brush, 1, false);
    positionAccess_ = brushView_.getContainer().setAsPivotPointAccess();
    // A 32 by 16 brush gives a 32 by 16 element, centered at the origin by the next line.
    positionAccess_.setSizeFX( brush_.getWidth(), brush_.getHeight(), false);
    positionAccess_.setAtCenterFX(0.0, 0.0, false);
    
    meAsPositionListener_ = new GeneralPivotListener() {
      @Override
      public ListenerOption valuesChanged(final double newCenterX, final double newCenterY, final double newRotation, final double newWidth, final double newHeight, final GeneralPivotEventSource source) {
        updateBrushRectFromPositionFX();
        // IS_KEEP leaves the listener registered after each change.
        return ListenerOption.IS_KEEP;
      }
    };
    positionAccess_.getListenerKiosk().addListener(meAsPositionListener_, true);
    
    brushView_.setCursorFX(Cursor.MOVE);
    positionAccess_.linkObjectAdjusterFX();  // it's ok, we'll deregister this later.
    // Seeds the record from the element, so it holds the brush size at center (0, 0) rather than
    // zeros.
    updateBrushRectFromPositionFX();
  }

  
  /**
   * Record-to-view direction: pushes center, size and rotation from the reference into the pivot
   * access in a single call.
   */
  private final void updateFromBrushRectFX() {
    final GeneralRectReference br = brushRectReference_;
    positionAccess_.setCenteredBoundsFX(br.getCenterX(), br.getCenterY(), br.getWidth(), br.getHeight(), br.getRotation(), false);
  }
  /**
   * View-to-record direction: reads all five values from the pivot access and writes them with a
   * single allSet.
   */
  private final void updateBrushRectFromPositionFX() {
    final GeneralRectReference br = brushRectReference_;
    final PivotPointAccess ps = positionAccess_;
    br.allSet(ps.getCenterX(), ps.getCenterY(), ps.getWidth(), ps.getHeight(), ps.getRotation());
  }

  @Override
  public GeneralRectRecord getBrushRectRecord() {
    return brushRectRecord_;
  }
  
  


  @Override
  public void stampRequestedFX() {
    // Both external request paths end here. The only effect is this message.
    Debug.println("DOING STAMP");
  }

  @Override
  public void externalDragOperationFX(final ZPixelEditor2 parent, final FXStyle style) {
    stampRequestedFX();
  }

  @Override
  public void externalDoOperationRequestFX(final ZPixelEditor2 parent) {
    stampRequestedFX();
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
  public void userOverFX(final double x, final double y) {
  }



  @Override
  public void userOutFX() {
  }



  /**
   * The usage acts as its own drag handler, and its drag and release callbacks are empty, so a
   * press does not move or stamp anything.
   */
  @Override
  public ZUsageDragType userPressedFX(final double x, final double y, final MouseEvent baseEvent) {
    return this;
  }



  @Override
  public void dtUserDraggedFX(final double x, final double y, final OModifiers modifiers) {
  }



  @Override
  public void dtUserReleasedFX(final double x, final double y, final OModifiers modifiers) {
  }



  @Override
  public void dtUserDraggedFX(final double x, final double y, final MouseEvent baseEvent) {
  }



  @Override
  public void dtUserReleasedFX(final double x, final double y, final MouseEvent baseEvent) {
  }



  /**
   * Removes the element, then closes the reference so later record changes no longer reach the
   * view. Finally it removes the pivot listener registered in the constructor.
   */
  @Override
  public void disengageFX() {
    brushView_.getContainer().clearCurrentFX();
    brushView_.getContainer().getElement().removeFromLayerFX();
    brushRectReference_.closeRef();
    positionAccess_.getListenerKiosk().removeListener(meAsPositionListener_);
  }


  @Override
  public ZUsageDragType userDragStarted(final double initialClickX, final double initialClickY, final MouseEvent baseEvent) {
    throw Debug.finishMeMarker();
  }

  
}
