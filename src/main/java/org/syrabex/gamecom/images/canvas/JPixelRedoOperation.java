/*
 * Declares one callback that redoes an operation against a given canvas environment.
 */
package org.syrabex.gamecom.images.canvas;

public interface JPixelRedoOperation
{
  public void redoOperation (final GeneralJPixelOperation.CanvasEnvironment env);
  
}
