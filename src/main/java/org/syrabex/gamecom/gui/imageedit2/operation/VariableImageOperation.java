package org.syrabex.gamecom.gui.imageedit2.operation;

import org.syrabex.gamecom.gui.imageedit2.CanvasTargetI;
import org.syrabex.gamecom.gui.imageedit2.ImageEditorEnvironmentI;

/**
 * An operation that delegates to an internal operation, which may be replaced.
 */
public class VariableImageOperation implements ImageOperationI
{
  /**
   * Every query is forwarded to this operation. Replacing it changes the set, description and
   * replay behaviour of this wrapper wherever it is already stored.
   */
  private ImageOperationI currentOperation_;

  /**
   * Creates a new operation wrapping the given one.
   * @param initial Initial operation.
   */
  public VariableImageOperation(final ImageOperationI initial)
  {
    currentOperation_ = initial;
  }

  /**
   * Replaces the internal operation.
   * @param operation Next operation to use, overriding the previous one.
   */
  public void updateOperation(final ImageOperationI operation)
  {
    // Nothing is re-performed here. The new operation takes effect on the next replay or setup
    // call.
    currentOperation_ = operation;
  }

  /** 
   * {@inheritDoc}
   * Gets the text description for the internal operation.
   */
  @Override
  public String getTextDescription(){return currentOperation_.getTextDescription();}
  /** 
   * {@inheritDoc}
   * Gets the set used by the current operation.
   */
  @Override
  public OperationSet getOperationSetOrNull(){return currentOperation_.getOperationSetOrNull();}
  /** 
   * {@inheritDoc}
   * Checks if the current operation changes image data.
   */
  @Override
  public boolean isImageChangingOperation(){return currentOperation_.isImageChangingOperation();}
  /** 
   * {@inheritDoc}
   * Checks if the current operation updates global options.
   */
  @Override
  public boolean isOptionsUpdating(){return currentOperation_.isOptionsUpdating();}
  /** 
   * {@inheritDoc}
   * Performs the internal operation.
   */
  @Override
  public void doImageOperation(final CanvasTargetI canvas)
  { currentOperation_.doImageOperation(canvas); }
  /** 
   * {@inheritDoc}
   * Always returns <code>false</code>.
   */
  @Override
  public boolean canDoQuickUndo(final ImageEditorEnvironmentI targetCanvas){ return false; }
  /** 
   * {@inheritDoc}
   * Passes the setup on to the internal operation.
   */
  @Override
  public void setupOperationFX(final ImageEditorEnvironmentI canvas)
  { currentOperation_.setupOperationFX(canvas); }
  /** 
   * {@inheritDoc}
   * Delegates the combining to the internal operation.
   */
  @Override
  public ImageOperationI createUpdatedOrNull(final ImageOperationI previousInstance,
                                             final boolean skipAppend)
  {
    // The inner operation's result is returned unwrapped, so a successful combination replaces
    // this wrapper with the inner operation's result. previousInstance is passed on as given.
    return currentOperation_.createUpdatedOrNull(previousInstance, skipAppend);
  }
}
