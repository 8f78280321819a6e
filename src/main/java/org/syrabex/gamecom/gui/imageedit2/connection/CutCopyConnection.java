package org.syrabex.gamecom.gui.imageedit2.connection;

import org.syrabex.gamecom.records.GeneralRectRecord;

/**
 * A connection facility used to exchange information between the mouse draw target and
 * the object that controls contextual operations in the editor and is responsible for cut or copy
 * operations.
 */
public interface CutCopyConnection
{
  /**
   * Gets the current selected-working-area's selection rectangle.
   * If nothing appears to be selected, this will be null.
   * @return The current selection rectangle.
   */
  public GeneralRectRecord getSelectRectRecord();
  
  /**
   * Requests a cut operation to occur.  The actual implementation decisions
   * around the operation are handled by the implementor.
   */
  public void cutRequestedFX();
  
  /**
   * Requests a copy operation to occur.  The actual implementation decisions
   * around the operation are handled by the implementor.
   */
  public void copyRequestedFX();
}
