package org.syrabex.gamecom.gui.imageedit2.connection;

import org.syrabex.gamecom.records.GeneralRectRecord;

/**
 * A connection facility used to exchange information between the mouse draw target and
 * the object that controls contextual operations in the editor and is responsible for performing
 * stamp/view rendering regarding the Stamp Brush feature.
 */
public interface ItemBrushConnection
{
  /**
   * Gets the current rectangle record which describes the stamp rectangle area.
   * @return The rectangle record of the bounded area.
   */
  public GeneralRectRecord getBrushRectRecord();
  
  /**
   * Does the actual job of stamping an image at the given current position of the
   * stamp brush.
   * Implementation details for this stamp operation, including getting the position
   * and selecting the image to be used to stamp at that position, is responsibility
   * of the implementor.
   */
  public void stampRequestedFX();
}
