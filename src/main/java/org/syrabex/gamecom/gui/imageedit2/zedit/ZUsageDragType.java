/*
 * Receives the moves and the release of a drag that is in progress. Each event comes in two forms:
 * with a raw JavaFX MouseEvent, or with an OModifiers value.
 */
package org.syrabex.gamecom.gui.imageedit2.zedit;

import javafx.scene.input.MouseEvent;

import onion.base.OModifiers;

public interface ZUsageDragType
{
  /**
   * A no-op drag that behaves like ZEditConstants.NO_DRAG. It is a separate instance, so an
   * identity check against one does not match the other.
   */
  public static final ZUsageDragType EMPTY = new ZUsageDragType()
  {
    public void dtUserReleasedFX(double px, double py, MouseEvent mev)
    {
    }
    public void dtUserReleasedFX(double px, double py, OModifiers mod)
    {
    }
    public void dtUserDraggedFX(double px, double py, MouseEvent mev)
    {
    }
    public void dtUserDraggedFX(double px, double py, OModifiers mod)
    {
    }
  };

  /*-------------------------------------------------------------------------*\
                            STRONGLY TYPED INTERFACES
  \*-------------------------------------------------------------------------*/
  public void dtUserDraggedFX(double px, double py, OModifiers mod);
  public void dtUserReleasedFX(double px, double py, OModifiers mod);
  /**
   * Implementers must supply both overload families, because callers may deliver either form.
   */
  public void dtUserDraggedFX(double px, double py, MouseEvent mev);
  public void dtUserReleasedFX(double px, double py, MouseEvent mev);
}
