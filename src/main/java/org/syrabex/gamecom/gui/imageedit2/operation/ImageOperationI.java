package org.syrabex.gamecom.gui.imageedit2.operation;

import org.syrabex.gamecom.gui.imageedit2.CanvasTargetI;
import org.syrabex.gamecom.gui.imageedit2.ImageEditorEnvironmentI;

/**
 * An interface which exposes functions used for performing canvas operations, where the
 * actual operation implemented is the responsibility of the implementation.
 */
public interface ImageOperationI
{
  /**
   * Gets the operation set this operation belongs to, if any.  Consecutive operations
   * of the same set are treated as a group.
   * @return The operation set, or <code>null</code> if the operation is not part of a set.
   */
  public OperationSet getOperationSetOrNull();
  /**
   * Performs the operation on the given target.
   * @param target The target where the operation should take place.
   */
  public void doImageOperation(CanvasTargetI target);
  /**
   * Sets up the editor environment to match this operation, after it has been
   * performed as the last operation.
   * @param canvas The editor environment.
   */
  public void setupOperationFX(ImageEditorEnvironmentI canvas);
  /**
   * Tries to combine this operation with the previous one.
   * @param previousInstance The previous operation.
   * @param skipAppend Whether the draw options are unchanged since the previous operation.
   * @return The combined operation to replace the previous one with, or null if this
   * operation should be appended instead.
   */
  public ImageOperationI createUpdatedOrNull(final ImageOperationI previousInstance, boolean skipAppend);
  /**
   * Gets whether the operation changes image data.
   * @return <code>true</code> if the image may be changed by this operation.
   */
  public boolean isImageChangingOperation();
  /**
   * Gets whether the operation updates the drawing options.
   * @return <code>true</code> if the drawing options may be updated by this operation.
   */
  public boolean isOptionsUpdating();
  /**
   * Determines if it is possible to perform the quick undo with the given
   * canvas.
   * @param targetCanvas The canvas that might perform the undo.
   * @return <code>true</code> if the operation is supported, or <code>false</code>
   * if it is not supported.
   */
  public boolean canDoQuickUndo(ImageEditorEnvironmentI targetCanvas);
  /**
   * Gets a description of the operation and how it affects the image being edited.
   * @return The operation description based on the object state.
   */
  public String getTextDescription();
}
