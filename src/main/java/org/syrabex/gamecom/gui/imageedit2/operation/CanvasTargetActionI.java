package org.syrabex.gamecom.gui.imageedit2.operation;

import org.syrabex.gamecom.gui.imageedit2.CanvasTargetI;

/**
 * A simple interface providing a single method that is given the current
 * Image Editor's canvas, which is used to respond to a set event.
 */
public interface CanvasTargetActionI
{
  /**
   * Does the action on the given canvas.
   * @param canvas The canvas that is relevant for the action to take
   * place.
   */
  public void doAction(CanvasTargetI canvas);
}
