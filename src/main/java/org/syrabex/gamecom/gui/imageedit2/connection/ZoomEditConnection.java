package org.syrabex.gamecom.gui.imageedit2.connection;

import org.syrabex.gamecom.gui.imageedit2.JCanvasToFXCanvas;

/**
 * A connection facility used to exchange information with the zoom tracker.
 */
public interface ZoomEditConnection
{
  /**
   * Gets the canvas interface related to the current canvas workspace, used to
   * convert between coordinate systems.
   * @return The current canvas interface.
   */
  public JCanvasToFXCanvas getCanvasInterface();
}
