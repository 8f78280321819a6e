/*
 * Shared do-nothing handlers for the pixel editor. NO_USAGE accepts every hover, press, drag and
 * editor request without acting. Its press and drag-start handlers hand back NO_DRAG, so the drag
 * that follows is ignored too. Its clear, stamp and renew calls return the same object, so the
 * editor stays idle.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.input.MouseEvent;

import onion.base.OModifiers;
import onion.fx.support.FXStyle;

import org.syrabex.gamecom.gui.imageedit2.ZPixelEditor2;

public final class ZEditConstants
{
  public static final ZCurrentUsageType NO_USAGE = new ZCurrentUsageType()
  {
    public void userOverFX(double px, double py)
    {
    }
    public void userOutFX()
    {
    }
    public ZUsageDragType userPressedFX(double px, double py, MouseEvent event)
    {
      // NO_DRAG is declared below this object, but the field is read only when this method runs.
      // By then class initialisation has finished, so the value is set.
      return ZEditConstants.NO_DRAG;
    }
    public void disengageFX()
    {
    }
    public ZUsageDragType userDragStarted(double px, double py, MouseEvent event)
    {
      return ZEditConstants.NO_DRAG;
    }
    public void externalDragOperationFX(ZPixelEditor2 ped, FXStyle fxStyle)
    {
    }
    public void externalDoOperationRequestFX(ZPixelEditor2 ped)
    {
    }
    @Override
    public ZCurrentUsageType clearCurrentFX()
    {
      // Returning itself means clearing an idle state leaves the caller holding the same idle
      // state.
      return this;
    }
    @Override
    public ZCurrentUsageType stampCurrentFX()
    {
      return this;
    }
    @Override
    public ZCurrentUsageType renewCurrentFX()
    {
      return this;
    }
  };

  public static final ZUsageDragType NO_DRAG = new ZUsageDragType()
  {
    @Override
    public String toString()
    {
      // A fixed label, so this placeholder can be told apart in printed output.
      return "NO_DRAG_ZUSAGE_DRAG_TYPE";
    }

    /*-------------------------------------------------------------------------*\
                            STRONGLY TYPED INTERFACES
    \*-------------------------------------------------------------------------*/
    public void dtUserDraggedFX(double px, double py, OModifiers modifiers)
    {
    }
    public void dtUserReleasedFX(double px, double py, OModifiers modifiers)
    {
    }
    // The MouseEvent overloads are empty like the OModifiers ones, so neither kind of drag or
    // release event has any effect.
    public void dtUserDraggedFX(double px, double py, MouseEvent mev)
    {
    }
    public void dtUserReleasedFX(double px, double py, MouseEvent mev)
    {
    }
  };
}
