package org.syrabex.gamecom.gui.imageedit2.operation;

import onion.fx.support.FXUtil;

import org.syrabex.gamecom.event.ImageOpStackKiosk;
import org.syrabex.gamecom.event.ImageOpStackKioskAccess;
import org.syrabex.gamecom.gui.imageedit2.BitmapCanvasManagerI;
import org.syrabex.gamecom.gui.imageedit2.CanvasTargetI;
import org.syrabex.gamecom.gui.imageedit2.ImageEditorEnvironmentI;
import org.syrabex.gamecom.listeners.ImageOpStackEventSource;
import org.syrabex.gamecom.walnut.base.DrawEditOptionsData;
import org.syrabex.gamecom.walnut.base.DrawOperationData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.solar.general.Debug;

/**
 * Manages the undo/redo stack of image operations, stored as DrawOperationData entries
 * of the edit options, along with the drawing options used by each operation.
 */
public class ImageOperationStack
implements ImageOpStackEventSource
{
  /**
   * Performed on the bitmap before every replay and when the very first operation is undone, so
   * every replay starts from the same state.
   */
  private final ImageOperationI resetImageOperation_;
  /**
   * The last performed operation. Null means everything is undone (or the stack is empty); later
   * nodes are the redo entries.
   */
  private DrawOperationData currentEndOperationOrNull_ = null;
  private final ImageOpStackKiosk listenerKiosk_;
  private final ImageOpStackKioskAccess myListenerAccess_;
  private final PixelEditOptionsData editOptions_;

  /**
   * Creates a new Image Operation stack.
   *
   * @param resetImageOperation An image operation that resets the image to its start state,
   * performed before any replay.
   * @param editOptions The data in which the operations and draw options are stored.
   */
  public ImageOperationStack(final ImageOperationI resetImageOperation,
                             final PixelEditOptionsData editOptions)
  {
    resetImageOperation_ = resetImageOperation;
    editOptions_ = editOptions;
    // Registers this stack with the options data as its stack peer, so the two are tied one to
    // one.
    editOptions.setRelatedStackPeer(this);
    listenerKiosk_ = new ImageOpStackKiosk();
    myListenerAccess_ = listenerKiosk_.createAccess(null, this);
  }

  /** gets the kiosk for notifying the ops stack change listeners */
  public ImageOpStackKiosk getListenerKiosk(){return listenerKiosk_;}

  /** {@inheritDoc} */
  @Override
  public String toString(){ return "IS:"+editOptions_; }

  /**
   * Gets the current operations from the list.
   *
   * @return The operations, ordered by the stack index.
   */
  public ImageOperationI[] getCurrentOperations()
  {
    final DrawOperationData[] currentOps = editOptions_.getOperations(true);
    final ImageOperationI[] result = new ImageOperationI[currentOps.length];
    for(int i=result.length-1; i >= 0; i--)
    {
      result[i] = currentOps[i].getOperationPeer();
    }
    return result;
  }

  private Object getEventSource(){ return this; }

  /**
   * Removes consecutive nodes starting at from that belong to set, and stops at the first node of
   * another set or none. Returns the first node kept. A null set removes nothing.
   */
  private DrawOperationData deleteForwardSameSet(DrawOperationData from, final OperationSet set)
  {
    if(set==null) return from;
    while(from != null && from.getOperationPeer().getOperationSetOrNull() == set)
    {
      final DrawOperationData toRemove=from;
      from=from.getNext();
      toRemove.deleteThisNode(true);
    }
    return from;
  }

  /**
   * Adds a new operation after the current end operation.
   * This doesn't update the picture on the canvas.
   * @param operation The operation to add.
   */
  public synchronized void addOperation(final ImageOperationI operation)
  {
    // Adding during a replay would change the list while replayFrom walks it.
    assert !inReplay_;

    DrawOperationData data;
    if(editOptions_.getOperationsLast() == null)
    {
      // fully empty
      data = editOptions_.addOperations();
    }
    else if(currentEndOperationOrNull_ == null)
    {
      // everything undone, but operations remain to be redone
      data = editOptions_.insertFrontOperations();
    }
    else
    {
      final DrawEditOptionsData currentDrawEditOptions = currentEndOperationOrNull_.getDrawOptions();
      final ImageOperationI currentOperation = currentEndOperationOrNull_.getOperationPeer();
      final boolean drawOptionsUnchanged = currentDrawEditOptions
          .isParameterMatches(editOptions_.getCurrentDrawOptions());
      if(drawOptionsUnchanged)
      {
        // True is passed because this branch runs only when the draw options match those stored
        // with the end operation.
        final ImageOperationI combined = operation.createUpdatedOrNull(currentOperation, true);
        if(combined != null)
        {
          // operation replaced previous entry
          currentEndOperationOrNull_.setOperationPeer(combined);
          // The combined peer takes over the existing node in place. Its stored draw options are
          // not recopied, the end does not move, and no listener is notified.
          return;
        }
        else
        {
          // remove following operations of the same set
          deleteForwardSameSet(currentEndOperationOrNull_.getNext(),
                         currentEndOperationOrNull_.getOperationPeer().getOperationSetOrNull());
          // Only the redo entries of the end's own set are dropped. Later entries of other sets
          // stay after the new node.
          data = currentEndOperationOrNull_.addAfter("", getEventSource());
        }
      }
      else
      {
        // remove following operations of the same set
        deleteForwardSameSet(currentEndOperationOrNull_.getNext(),
                       currentEndOperationOrNull_.getOperationPeer().getOperationSetOrNull());
        data = currentEndOperationOrNull_.addAfter("", getEventSource());
      }
    }

    data.setOperationPeer(operation);
    // Each node keeps its own copy of the draw options so that undo, redo and replay can restore
    // them through updateDrawOptions.
    data.getDrawOptions().copyAllParametersFrom(editOptions_.getCurrentDrawOptions());
    data.commit();

    currentEndOperationOrNull_ = data;
    myListenerAccess_.fireOperationAdded(this, data.getNodeRefIndexInParent());
  }

  private boolean inReplay_ = false;

  /**
   * Replays the operations up to the current end operation.
   *
   * @param canvas The editor environment to replay on.
   * @param replayDoneAction An action that will be given the canvas target after the
   * replay is finished.
   * @param updateDrawOptions When <code>true</code>, the draw options of the last
   * operation are copied into the current draw options.
   */
  public final synchronized void requestReplay(final ImageEditorEnvironmentI canvas,
                                               final CanvasTargetActionI replayDoneAction,
                                               final boolean updateDrawOptions)
  {
    assert !inReplay_;
    replay(canvas, replayDoneAction, updateDrawOptions);
  }

  private final synchronized void replay(final ImageEditorEnvironmentI canvas,
                                         final CanvasTargetActionI replayDoneAction,
                                         final boolean updateDrawOptions)
  {
    // Queued canvas operations are dropped before the image is rebuilt.
    canvas.getCanvasManager().clearOperationQueue(); // drop any queued operations

    // Replays either from the start, or from the buffered image of an operation set if one is available.
    canvas.getCanvasManager().requestImageBufferUtilising(new BitmapCanvasManagerI.BufferUserI()
    {
      /** Replays from the first operation. */
      @Override
      public void noBufferImageAvailable(final CanvasTargetI target)
      {
        final DrawOperationData lastOperation = replayFrom(editOptions_.getOperationsFirst(),
                                                           target, canvas);
        if(lastOperation != null)
        {
          // On this path setup runs directly, while the buffered path hands it to FXUtil.fxRun.
          lastOperation.getOperationPeer().setupOperationFX(canvas);
          if(updateDrawOptions) updateDrawOptions(lastOperation);
        }
        // action after replay
        replayDoneAction.doAction(target);

        final int index = getCurrentOperationIndex();
        myListenerAccess_.fireCurrentChanged(ImageOperationStack.this, index);
      }

      /** Replays using the buffered image of the given set. */
      @Override
      public void bufferImageAvailable(final OperationSet relatedSet,
                                       final CanvasTargetI target)
      {
        replayFromCurrent(relatedSet, target, canvas, updateDrawOptions);

        // action after replay
        replayDoneAction.doAction(target);

        final int index = getCurrentOperationIndex();
        myListenerAccess_.fireCurrentChanged(ImageOperationStack.this, index);
      }
    });
  }

  /** Gets the index of the current end operation, or -1 if none. */
  private int getCurrentOperationIndex()
  {
    return currentEndOperationOrNull_ == null
           ? -1
           : currentEndOperationOrNull_.getNodeRefIndexInParent();
  }

  /** replays from the current operation if it belongs to the buffered set, else from the start */
  private final synchronized void replayFromCurrent(final OperationSet currentSet,
                                                    final CanvasTargetI buffer,
                                                    final ImageEditorEnvironmentI canvas,
                                                    final boolean updateDrawOptions)
  {
    // If the end operation belongs to the buffered set, only it is replayed on the buffer.
    // Otherwise the replay starts from the first operation.
    final DrawOperationData currentData = currentEndOperationOrNull_;
    final DrawOperationData startData;
    if(currentData == null ||
       currentData.getOperationPeer().getOperationSetOrNull() != currentSet)
    {
      startData = editOptions_.getOperationsFirst();
    }
    else
    {
      startData = currentData;
    }

    final DrawOperationData last = replayFrom(startData, buffer, canvas);
    if(last != null)
    {
      FXUtil.fxRun( ()->{
          last.getOperationPeer().setupOperationFX(canvas);
          if(updateDrawOptions) updateDrawOptions(last);
      });
    }
  }

  /** copies the draw options of the given operation into the current draw options */
  private final void updateDrawOptions(final DrawOperationData operation)
  {
    final DrawEditOptionsData currentDrawOptions = editOptions_.getCurrentDrawOptions();
    currentDrawOptions.copyAllParametersFrom(operation.getDrawOptions());
    currentDrawOptions.commit();
  }

  private final synchronized DrawOperationData replayFrom(DrawOperationData start,
                                                          final CanvasTargetI buffer,
                                                          final ImageEditorEnvironmentI canvas)
  {
    // With no start, nothing happens and the bitmap is not reset.
    if(start == null) return null;

    inReplay_ = true;
    // reset the bitmap before replaying
    resetImageOperation_.doImageOperation(buffer);

    ImageOperationI lastNonImage = null;
    ImageOperationI lastImageChanging = null;
    DrawOperationData lastOperation = null;

    {
      DrawOperationData currentData = start;
      final DrawOperationData endData = currentEndOperationOrNull_;

      // With no current end the bitmap is still reset, but nothing is performed and null is
      // returned.
      boolean isContinue = endData != null; // nothing to replay without a current end
      while(isContinue)
      {
        final ImageOperationI current = currentData.getOperationPeer();
        final OperationSet set = current.getOperationSetOrNull();

        // Within a set, only the last operation of the set (or the end operation) is performed.
        boolean doOperation = false;
        // Consecutive operations of one set collapse into one. Only the last of the run, or the
        // end operation itself, is performed. For example, for set A operations at 0, 1 and 2
        // followed by a null-set operation at 3, with the end at 3, operations 2 and 3 are
        // performed.
        if(set == null || currentData == endData)
        {
          doOperation = true;
        }
        else
        {
          // No null check is needed here. The end is always reached before the list runs out, so a
          // non-end node always has a successor.
          final ImageOperationI next = currentData.getNextOperationPeer();
          final OperationSet nextSet = next.getOperationSetOrNull();
          if(nextSet==null || nextSet != set) doOperation = true;
        }
        if(doOperation)
        {
          final boolean isLast = (currentData==endData);
          // Before the last operation of a set is performed, the buffered image for that set is
          // brought up to date.
          if(isLast && set != null) buffer.ensureImageBufferUptoDate(set);

          current.doImageOperation(buffer);
          if(isLast) lastOperation = currentData;

          if(current.isImageChangingOperation()) lastImageChanging = current;
          if(current.isOptionsUpdating()) lastNonImage = current;
        }

        // The walk stops only on reaching the end node, so start must be the end or come before it
        // in the list.
        if(currentData == endData) isContinue = false;
        else currentData = currentData.getNext();
      }
    }

    inReplay_ = false;
    return lastOperation;
  }

  /**
   * Undoes the current end operation, moving the end back by one and replaying
   * if needed.
   *
   * @param canvas The environment on which the operation should take place.
   * @param replayDoneAction An action to take once the replay is finished.
   * @param updateDrawOptions If <code>true</code> then the current drawing options are
   * updated from the new last operation.
   * @return <code>true</code> if an operation was undone; otherwise <code>false</code>.
   */
  public synchronized boolean undo(final ImageEditorEnvironmentI canvas,
                                   final CanvasTargetActionI replayDoneAction,
                                   final boolean updateDrawOptions)
  {
    assert !inReplay_;
    if(currentEndOperationOrNull_ == null)
    {
      return false;
    }
    else
    {
      final DrawOperationData previous = currentEndOperationOrNull_.getPrevious();

      // Undo moves the end back by exactly one node. The undone node stays in the list as a redo
      // entry.
      currentEndOperationOrNull_ = previous;
      if(previous != null)
      {
        currentEndOperationOrNull_ = previous;
        final ImageOperationI current = previous.getOperationPeer();
        // The quick-undo check is asked of the operation that becomes the new end, not of the one
        // being undone.
        if(!current.canDoQuickUndo(canvas))
        {
          replay(canvas, replayDoneAction, updateDrawOptions);
        }
        else
        {
          // The quick path neither replays nor fires a current-changed event. Only the done action
          // runs.
          replayDoneAction.doAction( canvas.getCanvasManager() );
        }
      }
      else
      {
        // nothing left, reset to the starting image
        resetImageOperation_.doImageOperation(canvas.getCanvasManager());
        canvas.clearOperation();
      }
      return true;
    }
  }

  /** Redoes the next undone operation */
  public synchronized boolean redo(final ImageEditorEnvironmentI canvas,
                                   final CanvasTargetActionI replayDoneAction,
                                   final boolean updateDrawOptions)
  {
    assert !inReplay_;

    // When everything is undone, redo makes the first operation the end and rebuilds with a full
    // replay.
    if(currentEndOperationOrNull_ == null)
    {
      final DrawOperationData first = editOptions_.getOperationsFirst();
      if(first != null)
      {
        currentEndOperationOrNull_ = first;
        replay(canvas, replayDoneAction, updateDrawOptions);
        return true;
      }
    }
    else
    {
      final DrawOperationData next = currentEndOperationOrNull_.getNext();
      if(next != null)
      {
        // A following operation of the same set needs a full replay; otherwise it is performed directly.
        final ImageOperationI nextOp = next.getOperationPeer();
        final OperationSet set = nextOp.getOperationSetOrNull();
        boolean needReplay = false;
        // A full replay is needed only when the next operation continues the end operation's set.
        // Otherwise the next operation is applied straight onto the canvas manager.
        if(set != null)
        {
          final ImageOperationI previousOp = currentEndOperationOrNull_.getOperationPeer();
          if(previousOp.getOperationSetOrNull() == set) needReplay=true;
        }

        currentEndOperationOrNull_ = next;
        if(needReplay) replay(canvas, replayDoneAction, updateDrawOptions);
        else
        {
          final BitmapCanvasManagerI canvasManager=canvas.getCanvasManager();
          if(set != null) canvasManager.ensureImageBufferUptoDate(set);
          nextOp.doImageOperation(canvasManager);
          nextOp.setupOperationFX(canvas);
          if(updateDrawOptions) updateDrawOptions(next);
          replayDoneAction.doAction(canvasManager);
        }

        // Both redo paths report the new index. In the replay path, the replay callback reports it
        // as well.
        myListenerAccess_.fireCurrentChanged(this, next.getNodeRefIndexInParent());
        return true;
      }
    }
    return false;
  }

  /**
   * Gets the index of the last performed operation in the operations list, or
   * -1 if no operations are performed.
   *
   * @return The last performed operation index, or <code>-1</code> if none.
   */
  public int getIndexOfLastPerformed()
  { return currentEndOperationOrNull_==null?-1:currentEndOperationOrNull_.getNodeRefIndexInParent(); }

  private final DrawOperationData getOperationByIndex(final int index)
  { return editOptions_.getOperationsQuiet(index); }

  /**
   * Sets the last performed operation to the one at <code>index</code>, using
   * the given expected operation to check the index is right.
   * <br>
   * If this method returns <code>false</code>, the last performed operation is
   * not modified.
   *
   * @param index The index of the new last performed operation.
   * @param expectedOperation The operation that is expected to be at the index.
   *
   * @return <code>true</code> if the operation was successful, or <code>false</code> if
   * there is no operation at the index or it is not the expected one.
   */
  public boolean setCurrentLast(final int index, final ImageOperationI expectedOperation)
  {
    // Unlike the other mutators, this one is not synchronized, and it neither replays nor notifies
    // listeners. The canvas is left as it is.
    final DrawOperationData found = getOperationByIndex(index);
    if(found != null)
    {
      final ImageOperationI op = found.getOperationPeer();
      // Identity comparison: an equal but distinct operation counts as a mismatch.
      if(op==expectedOperation)
      {
        currentEndOperationOrNull_ = found;
        return true;
      }

      // On a mismatch, the message and stack trace are printed and the end stays unchanged.
      Debug.println("UNEXPECTED OPERATION");
      Thread.dumpStack();
    }
    return false;
  }
}
