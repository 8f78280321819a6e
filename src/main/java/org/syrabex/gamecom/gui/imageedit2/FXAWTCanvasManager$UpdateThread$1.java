/*
 * Operation that lends a buffer to a BufferUserI and then copies that buffer onto the canvas. The
 * buffer is created once, in the constructor, from the update thread's parent. doOperation reports
 * whether the owner currently holds a buffer-related operation set, and calls transferToCanvas
 * afterwards in both cases.
 */
package org.syrabex.gamecom.gui.imageedit2;

import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

class FXAWTCanvasManager$UpdateThread$1 implements FXAWTCanvasManager.OperationI
{
  OperationBufferI buffer;
  final FXAWTCanvasManager.UpdateThread owner;
  private final BitmapCanvasManagerI.BufferUserI user;
  
  FXAWTCanvasManager$UpdateThread$1(FXAWTCanvasManager.UpdateThread updateThread, BitmapCanvasManagerI.BufferUserI bufferUser)
  {
    this.owner = updateThread;
    this.user = bufferUser;
    this.buffer = updateThread.parent_.createBuffer();
  }
  
  @Override
  public void doOperation(FXAWTCanvasManager.OperationEnvironmentI updater, AlgorithmCallback callback)
    throws AlgorithmHaltedException
  {
    if (this.owner.bufferImageRelatedSet_ == null) {
      this.user.noBufferImageAvailable(this.buffer);
    } else {
      this.user.bufferImageAvailable(this.owner.bufferImageRelatedSet_, this.buffer);
    }
    this.buffer.transferToCanvas();
  }
}
