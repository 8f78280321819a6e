/*
 * Keeps one node of a doubly linked chain of image copy entries, each holding an id, a middle X
 * and Y and a pixel density. Setters change working values and tell listeners at once, while
 * commit copies working values into output values, which are the only ones written out by
 * constructWriter. Each node tracks its zero-based position in the chain, renumbers the nodes
 * after it when links change, and tells index listeners when a position moves. Listener adds and
 * removals are queued and merged only at the start of a dispatch that isn't nested inside another.
 * The parent interface hears of nodes added or deleted once the links are updated.
 */
package org.syrabex.gamecom.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.json.util.JSONUtil;

public final class ImageCopyBlockData
{
//FUNc
  private ImageCopyBlockData previous_;
  /**
   * Chain links: previous_ points toward the head and next_ toward the tail. getListLength,
   * systemRemoveAll and constructWriterIn with writeAll walk previous_ from the called node, so
   * they cover the whole chain only when called on the tail.
   */
  private ImageCopyBlockData next_;
  /**
   * Supplies the lock object used by setActive, isActive, commit, commitWithSource and
   * systemRemoveConnection, the UID, and the change notification sent after commit.
   */
  private final WalnutEnvironment environment_;
  /**
   * True for every node made by addAfter, addBefore or delayedAddAfter; otherwise it is whatever
   * the constructor's caller passed.
   */
  private final boolean isFresh_;
  
  /**
   * Head of the index listener list, null until the first listener is added; each add puts the new
   * listener in front.
   */
  private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
  /**
   * Zero-based position: the head is 0, because systemRemoveConnection renumbers a new head from
   * -1.
   */
  private int nodeRefIndexInParent_;
  
  /**
   * Receives nodeAddedAfter, nodeAddedBefore and nodeDeleted; systemForceLinks can replace it.
   */
  private ImageCopyBlockParent generalParent_;
  /**
   * Inactive nodes are skipped by constructWriterIn and constructWriter, and by getListLength when
   * countAll is false.
   */
  private boolean active_ = true;
  private final int uid_;

  //PARAMETERS  
  private String idValue_ = "";
  /**
   * Each parameter has a working value, changed by setters, and an output value, changed only by
   * the constructor, commitBase or the fullyUpdate methods; only output values are written out.
   */
  private String idOutputValue_ = "";

  private double middleXValue_ = 0.000000;
  private double middleXOutputValue_ = 0.000000;

  private double middleYValue_ = 0.000000;
  private double middleYOutputValue_ = 0.000000;

  private int pixelDensityValue_ = 0;
  private int pixelDensityOutputValue_ = 0;


  /**
   * Working and output values start equal, so a new node writes its initial values without a
   * commit, and no events fire because no listeners exist yet.
   */
  public ImageCopyBlockData(WalnutEnvironment environment, boolean isFresh, ImageCopyBlockParent generalParent, String pid, double pmiddleX, double pmiddleY, int ppixelDensity)
  {
    this.uid_ = environment.allocateUID();
    this.environment_ = environment;
    this.generalParent_ = generalParent;
    this.isFresh_ = isFresh;
    // Position 0 holds until append, appendEnd, prepend, postpend or an add method renumbers the
    // node.
    this.nodeRefIndexInParent_ = 0;
    
    idValue_ = pid;
    idOutputValue_ = pid;

    middleXValue_ = pmiddleX;
    middleXOutputValue_ = pmiddleX;

    middleYValue_ = pmiddleY;
    middleYOutputValue_ = pmiddleY;

    pixelDensityValue_ = ppixelDensity;
    pixelDensityOutputValue_ = ppixelDensity;

  }

  /**
   * Copies only the source's working values; output values stay as they were until this node is
   * committed.
   */
  public final void copyAllParametersFrom(ImageCopyBlockData sourceData)
  {
    setAllValues(sourceData.idValue_, sourceData.middleXValue_, sourceData.middleYValue_, sourceData.pixelDensityValue_);
  }

  /**
   * Compares each value with its working value and fires that value's change event, with a null
   * source, only when it differs, in the order id, middleX, middleY, pixelDensity. Doubles use !=,
   * so a NaN argument always counts as a change.
   */
  public final ImageCopyBlockData setAllValues(String pid, double pmiddleX, double pmiddleY, int ppixelDensity)
  {
    if (!JSONUtil.isStringsMatchNullOk(idValue_, pid))
    {
      idValue_ = pid;
      fireIdChanged(pid, null); 
    } // end if //
    if (middleXValue_ != pmiddleX)
    {
      middleXValue_ = pmiddleX;
      fireMiddleXChanged(pmiddleX, null); 
    } // end if //
    if (middleYValue_ != pmiddleY)
    {
      middleYValue_ = pmiddleY;
      fireMiddleYChanged(pmiddleY, null); 
    } // end if //
    if (pixelDensityValue_ != ppixelDensity)
    {
      pixelDensityValue_ = ppixelDensity;
      firePixelDensityChanged(ppixelDensity, null); 
    } // end if //


    return this;
  }

  /**
   * Compares working values only, so two nodes can match while their committed output values
   * differ.
   */
  public final boolean isParameterMatches(ImageCopyBlockData sourceData)
  {
    if (!sourceData.idValue_.equals(idValue_)) return false;
    if (sourceData.middleXValue_ != middleXValue_) return false;
    if (sourceData.middleYValue_ != middleYValue_) return false;
    if (sourceData.pixelDensityValue_ != pixelDensityValue_) return false;


    return true;
  }

  public final ImageCopyBlockData getNext()
  { return next_; }

  public final int getResidentUID()
  { return uid_; }
  
  public final void setActive(boolean value)
  { 
    synchronized(environment_.getLockObject())
    {
      active_ = value; 
    } // end sync //
  }
  
  public final boolean isActive()
  { 
    synchronized(environment_.getLockObject())
    {
      return active_; 
    } // end sync //
  }
  
  /**
   * With writeAll the recursion reaches the head first, so active nodes are added under key in
   * head-to-tail order, ending with this node; without it only this node is written.
   */
  public final void constructWriterIn(String key, ShellDirectWriterNode parent, boolean writeAll)
  {
    if ((writeAll)&&(previous_ != null))
    { previous_.constructWriterIn(key, parent, writeAll); }
    
    if (active_)
    {
      ShellDirectWriterNode ourNode = parent.addChild(key); 
      constructWriter(ourNode);
    } // end if //
  }
    
  /**
   * Writes the committed output values, not the working ones. For an inactive node nothing is set
   * and endNode is not called.
   */
  public final void constructWriter(ShellDirectWriterNode ourNode)
  {
    if (active_)
    {
      ourNode.setStringParameter("id", idOutputValue_);
      ourNode.setDoubleParameter("middleX", middleXOutputValue_);
      ourNode.setDoubleParameter("middleY", middleYOutputValue_);
      ourNode.setIntParameter("pixelDensity", pixelDensityOutputValue_);

      ourNode.endNode();
    } // end if //
  }
  
  /**
   * Counts this node and all its predecessors. Example: with A active, B inactive and C active,
   * calling on C gives 3 with countAll and 2 without.
   */
  public final int getListLength(boolean countAll)
  {
    if (previous_ != null)
    { 
      if ((!countAll)&&(!active_))
      { return previous_.getListLength(countAll); }
      
      return previous_.getListLength(countAll) + 1; 
    } // end if //
    
    if ((!countAll)&&(!active_))
    { return 0; }
    
    return 1;
  }
  
  /**
   * added keeps its own next_, so a chain that starts at added is joined and renumbered as a
   * whole.
   */
  public final void append(ImageCopyBlockData added)
  {
    // this should only be called on the *last* node
    added.previous_ = this;
    next_ = added;
    added.updateIndexesForward(nodeRefIndexInParent_);
  }

  /**
   * Sets this index to the predecessor's plus one, fires index listeners only if it moved, and
   * always carries on to the tail. Example: predecessor at 2 gives this node 3 and its successor
   * 4.
   */
  private final void updateIndexesForward(int indexOfPrevious)
  {
    int myOldIdx = nodeRefIndexInParent_;
    int myNewIdx = indexOfPrevious + 1;
    if (myNewIdx != myOldIdx)
    { 
      nodeRefIndexInParent_ = myNewIdx;
      nodeRefIndexChanged();
    } // end if //

    if (next_ != null)
    { next_.updateIndexesForward(nodeRefIndexInParent_); }
  }

  /**
   * Overwrites links, index and parent without touching the neighbours or firing any listener, so
   * the caller must keep the neighbours' links consistent.
   */
  public final void systemForceLinks(ImageCopyBlockData previous, ImageCopyBlockData next, int foundIdx, ImageCopyBlockParent newParent)
  {
    nodeRefIndexInParent_ = foundIdx;
    generalParent_ = newParent;
    previous_ = previous;
    next_ = next;
  }
  
  /**
   * Splices newData between this node and its old successor, then renumbers from newData to the
   * tail before telling the parent, so the parent sees final indexes.
   */
  private final void doAddAfter(ImageCopyBlockData newData, Object source)
  { 
    ImageCopyBlockData oldNext = next_;
    newData.previous_ = this;
    newData.next_ = oldNext;
    if (oldNext != null)
    { oldNext.previous_ = newData; }
    next_ = newData;
    newData.updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedAfter(this, newData);
  }
  
  /**
   * newData takes this node's place and index, and this node moves one step toward the tail.
   */
  private final void doAddBefore(ImageCopyBlockData newData, Object source)
  { 
    ImageCopyBlockData oldPrevious = previous_;
    
    newData.next_ = this;
    newData.previous_ = oldPrevious;
    
    if (oldPrevious != null)
    { oldPrevious.next_ = newData; }
    
    previous_ = newData;
    
    // Must come before the renumbering below, which moves this node on. Example: this at 3 gives
    // newData 3, this 4 and the next node 5.
    newData.nodeRefIndexInParent_ = nodeRefIndexInParent_;
    updateIndexesForward(nodeRefIndexInParent_);
    
    // Called even when this node was the head, where oldPrevious is null and newData becomes the
    // new head.
    generalParent_.nodeAddedBefore(this, newData);
  }
  
  /**
   * Builds the node now, with this node's environment and parent, but links it only when
   * DelayedAfterAdder.doAdd runs, after whatever successor this node has then.
   */
  public final DelayedAfterAdder delayedAddAfter(String pid, double pmiddleX, double pmiddleY, int ppixelDensity)
  { 
    ImageCopyBlockData newData = new ImageCopyBlockData(environment_, true, generalParent_, pid, pmiddleX, pmiddleY, ppixelDensity);
    return new DelayedAfterAdder(this, newData); 
  }
  
  public final ImageCopyBlockData addAfter(String pid, double pmiddleX, double pmiddleY, int ppixelDensity, Object sourceMaybeNull)
  { 
    ImageCopyBlockData newData = new ImageCopyBlockData(environment_, true, generalParent_, pid, pmiddleX, pmiddleY, ppixelDensity);
    doAddAfter(newData, sourceMaybeNull);
    return newData;
  }
  
  public final ImageCopyBlockData addBefore(String pid, double pmiddleX, double pmiddleY, int ppixelDensity, Object sourceMaybeNull)
  { 
    ImageCopyBlockData newData = new ImageCopyBlockData(environment_, true, generalParent_, pid, pmiddleX, pmiddleY, ppixelDensity);
    doAddBefore(newData, sourceMaybeNull);
    return newData;
  }
  
  /**
   * Swaps this node with its predecessor; at the head nothing happens. Example: this at 2,
   * predecessor at 1 ends with this at 1 and the old predecessor at 2.
   */
  public final void moveTowardHead()
  { 
    if (previous_ != null)
    {  
      ImageCopyBlockData oldPrevious = previous_;
      oldPrevious.next_ = next_;
      
      if (next_ != null)
      { next_.previous_ = oldPrevious; }
      
      next_ = oldPrevious;
      --nodeRefIndexInParent_;
       
      // previous_ still refers to oldPrevious here, since it is reassigned only below, so this
      // increments the old predecessor's index.
      previous_.nodeRefIndexInParent_++;
      
      previous_ = oldPrevious.previous_;
      if (previous_ != null)
      { previous_.next_ = this; }
      oldPrevious.previous_ = this;
      
      // Both moved nodes fire index listeners only after all links are fixed; next_ is now the old
      // predecessor.
      nodeRefIndexChanged();
      next_.nodeRefIndexChanged();
    } // end if //
  }
  
  private final void nodeRefIndexChanged()
  {
    if (nodeRefIndexInParentListenerList_ != null)
    { nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_); } // end if //
  }
  
  /**
   * Mirror of moveTowardHead: swaps with the successor, this index up by one and the old
   * successor's down by one; at the tail nothing happens.
   */
  public final void moveTowardTail()
  { 
    if (next_ != null)
    { 
      ImageCopyBlockData oldNext = next_;
      oldNext.previous_ = previous_;
      
      if (previous_ != null)
      { previous_.next_ = oldNext; }
      
      previous_ = oldNext;
      ++nodeRefIndexInParent_;
      
      oldNext.nodeRefIndexInParent_--;
      
      next_ = oldNext.next_;
      if (next_ != null)
      { next_.previous_ = this; }
      oldNext.next_ = this;
       
      nodeRefIndexChanged();
      oldNext.nodeRefIndexChanged();
    } // end if //
  }
  
  public final int getNodeRefIndexInParent()
  { return nodeRefIndexInParent_; }
  
  /**
   * Each add puts the listener in front; the same listener can be added twice.
   */
  public final void addNodeRefIndexInParentListener(NodeIndexInParentListener listener)
  { nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(listener, nodeRefIndexInParentListenerList_); }
  
  public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener listener)
  { 
    if (nodeRefIndexInParentListenerList_ != null)
    { nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(listener); }
  }
  
  /**
   * Can be called on any node: it recurses along next_ to the tail and links added there,
   * renumbering from the tail's index.
   */
  public final void appendEnd(ImageCopyBlockData added)
  { 
    if (next_ != null)
    { next_.appendEnd(added); }
    else
    { 
      added.previous_ = this;
      next_ = added;
      added.updateIndexesForward(nodeRefIndexInParent_);
    } // end else //
  }
  
  /**
   * added keeps its own index and this node and its successors are renumbered after it. Example:
   * added at 0 moves this node to 1 and the next to 2.
   */
  public final void prepend(ImageCopyBlockData added)
  {
    // this should only be called on the *first* node
    added.next_ = this;
    previous_ = added;
    updateIndexesForward(added.nodeRefIndexInParent_);
  }

  /**
   * This node first copies added's index, without firing its own index listeners, and added is
   * then put one after it. Example: added at 4 leaves this at 4 and added at 5.
   */
  public final void postpend(ImageCopyBlockData added)
  {
    added.previous_ = this;
    next_ = added;
    nodeRefIndexInParent_ = added.nodeRefIndexInParent_;
    added.updateIndexesForward(nodeRefIndexInParent_);
  }
  
  public final ImageCopyBlockData getPrevious()
  { return previous_; }
  
  /**
   * Walks the list by identity from the newest entry toward the oldest.
   */
  private static final boolean contains(ImageCopyBlockListener query, ListenerList list)
  {   
    while(list != null)
    {
      if (list.listener_.get() == query)
      { return true; } // end if //
      list = list.previous_;
    } // end while //
    
    return false;
  }

  /**
   * The listener goes on a pending queue, not the live list, so adding during a dispatch doesn't
   * change the list being walked. If a removal of it was pending, that removal is cancelled and
   * any live copy dropped, so the queued entry becomes the live one once merged.
   */
  public final void addListener(ImageCopyBlockListener listener, boolean isWeak)
  {
    synchronized(environment_.getLockObject())
    {
      listenerListQueue_ = new ListenerList(listener, isWeak, listenerListQueue_);
      if (contains(listener, listenerListRemoveQueue_))
      { 
        listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(listener);
        if (listenerList_ != null)
        { listenerList_ = listenerList_.getWithRemoved(listener); } // end if //
      } // end if //
    } // end sync //
  }

  /**
   * Only queues the removal and drops the listener from the pending add queue; the live list
   * changes when checkQueuedListeners next runs.
   */
  public final void removeListener(ImageCopyBlockListener listener)
  { 
    synchronized(environment_.getLockObject())
    {
      listenerListRemoveQueue_ = new ListenerList(listener, true, listenerListRemoveQueue_);
      if (listenerListQueue_ != null)
      { listenerListQueue_ = listenerListQueue_.getWithRemoved(listener); }
    } // end sync //
  }
  
  /**
   * Removals are applied first, then queued adds are put ahead of the live list. It takes no lock
   * itself; commit and commitWithSource hold the environment lock when they reach it.
   */
  private final void checkQueuedListeners()
  {
    if (listenerListRemoveQueue_ != null)
    { 
      ListenerList remQueue = listenerListRemoveQueue_;
      // Stops early once the live list is empty; the remove queue is cleared either way.
      while((remQueue != null)&&(listenerList_ != null))
      { 
        ImageCopyBlockListener rem = remQueue.listener_.get();
        listenerList_ = listenerList_.getWithRemoved(rem);
        remQueue = remQueue.previous_; 
      } // end while //
      
      listenerListRemoveQueue_ = null;
    } // end if //
    
    if (listenerListQueue_ !=  null)
    { 
      // attach links the live list behind the oldest queued entry, keeping newest entries at the
      // head.
      if (listenerList_ != null)
      { listenerListQueue_.attach(listenerList_); } // end if //
      listenerList_ = listenerListQueue_;
      listenerListQueue_ = null;
    } // end if //
  }
  
  /**
   * A nested call, made from inside a listener, prints a debug message and skips merging the
   * queues but still dispatches. The list returned by doCommit drops entries whose listener asked
   * not to be kept or whose reference get() gives null.
   */
  private final void fireCommitPerformed()
  {
    if (inEventCount_>0)
    { Debug.println("Already in event when fire commit called"); }
    else
    { checkQueuedListeners(); }
    
    if (listenerList_ != null)
    { 
      ++inEventCount_;
      listenerList_ = listenerList_.doCommit(this, null);
      --inEventCount_;
    } // end if //
  }
  
  private final void fireCommitWithSourcePerformed(Object source)
  {
    if (inEventCount_>0)
    { Debug.println("Already in event when fire commit called"); }
    else
    { checkQueuedListeners(); }
    
    if (listenerList_ != null)
    { 
      ++inEventCount_;
      listenerList_ = listenerList_.doCommit(this, source);
      --inEventCount_;
    } // end if //
  }

  private final void fireSingleRefLost(Object source)
  {
    if (inEventCount_>0)
    { Debug.println("Already in event when fire single ref lost event called"); }
    else
    { checkQueuedListeners(); }
    
    if (listenerList_ != null)
    { 
      ++inEventCount_;
      listenerList_ = listenerList_.doSingleRefLost(this, source);
      --inEventCount_;
    } // end if //
  }

  /**
   * Every live listener is told of the deletion, then the whole list is dropped, so further events
   * on this node reach only listeners added later.
   */
  private final void fireNodeDeleted(Object source)
  {
    if (inEventCount_>0)
    { Debug.println("Already in event when fire node delete called"); }
    else
    { checkQueuedListeners(); }
    
    if (listenerList_ != null)
    { 
      ++inEventCount_;
      listenerList_.doNodeDeleted(this, source);
      listenerList_ = null;
      --inEventCount_;
    } // end if //
  }
  
  /**
   * Searches by identity from the end, so it returns the last matching slot; -1 if absent or the
   * array is empty.
   */
  public static final int indexIn(ImageCopyBlockData data, ImageCopyBlockData[] array)
  {
    for (int i=array.length-1;i>=0;--i)
    {
      if (array[i] == data)
      { return i; } // end if //
    } // end for //
    
    return -1;
  }

  public final boolean isFresh()
  { return isFresh_; }
 
  /**
   * Listeners run before the environment is notified, and both happen while the lock is held.
   */
  public final void commit()
  {
    synchronized(environment_.getLockObject())
    { 
      commitNoLock();
      environment_.notifyOfChange();
    } // end sync //
  }

  /**
   * The caller must already hold the environment lock; the environment gets no change
   * notification.
   */
  public final void commitNoLock()
  {
    commitBase();
    fireCommitPerformed();
  }
    
  /**
   * Copies working values into output values without firing any per-value change events.
   */
  private final void commitBase()
  { 
    idOutputValue_ = idValue_;
    middleXOutputValue_ = middleXValue_;
    middleYOutputValue_ = middleYValue_;
    pixelDensityOutputValue_ = pixelDensityValue_;

  }
  
  /**
   * Same as commit but passes source on to every commit listener.
   */
  public final void commitWithSource(Object source)
  {
    synchronized(environment_.getLockObject())
    { 
      commitNoLockWithSource(source); 
      environment_.notifyOfChange();
    } // end sync //
  }

  public final void commitNoLockWithSource(Object source)
  {
    commitBase();
    fireCommitWithSourcePerformed(source);
  }
  
  /**
   * Each value is read with the current working value as the default, and both working and output
   * values are set directly, so no change or commit event fires.
   */
  public final void rebuildParameters(ShellParameterSource source)
  { 
    fullyUpdateIdValue(source.requestStringValue("id", idValue_));
    fullyUpdateMiddleXValue(source.requestDoubleValue("middleX", middleXValue_));
    fullyUpdateMiddleYValue(source.requestDoubleValue("middleY", middleYValue_));
    fullyUpdatePixelDensityValue(source.requestIntValue("pixelDensity", pixelDensityValue_));

  }
  
  public final void deleteThisNode(boolean deleteChildrenFirst)
  { 
    systemRemoveConnection(true, deleteChildrenFirst);
  }
  
  /**
   * deleted_ is checked before the lock is taken; a second call throws.
   */
  public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst)
  {
    if (deleted_) 
    { throw new RuntimeException("Deleted twice!"); }

    deleted_ = true;
    synchronized(environment_.getLockObject())
    { 
      ImageCopyBlockData previous = previous_;
      ImageCopyBlockData next = next_;
      
      if (previous != null)
      { previous.next_ = next; }
      if (next != null)
      { 
        next.previous_ = previous;
        // Successors are renumbered from the predecessor's index, or from -1 when this was the
        // head so the new head gets 0. Example: removing index 2 of 0 to 4 moves the old 3 to 2
        // and the old 4 to 3.
        next.updateIndexesForward((previous == null) ? -1 : previous.nodeRefIndexInParent_);
      } // end if //

      // Listeners hear of the deletion before the parent; this node keeps its last index.
      systemRemoveDataMe();
      
      if ((notifyParent)&&(generalParent_ != null))
      { generalParent_.nodeDeleted(this, previous, next); }
    } // end sync //
  }
  
  /**
   * Clears only this node's own links; the neighbours' pointers are left for the caller.
   */
  private final void systemRemoveDataMe()
  {
    fireNodeDeleted(null);
    previous_ = null;
    next_ = null;
  }
  
  /**
   * The recursion reaches the head first, so deletion events fire from head to this node. deleted_
   * is not set and the parent is not told.
   */
  public final void systemRemoveAll()
  {
    if (previous_ != null)
    { previous_.systemRemoveAll(); }
    
    systemRemoveDataMe();
  }
  
  public final NodeBuilder formNodeBuilder()
  { return new NodeBuilder(this); }
  
//SUBc
  public static final class DelayedAfterAdder
  {
  //VARIABLES
    private final ImageCopyBlockData newItem_;
    /**
     * Node the new item will follow; read only when doAdd runs.
     */
    private final ImageCopyBlockData toAddAfter_;

  //INITIALIZER
    public DelayedAfterAdder(ImageCopyBlockData pth, ImageCopyBlockData nit)
    {
      newItem_ = nit;
      toAddAfter_ = pth;
    }
    
  //METHODs

    public final void doAdd(Object source)
    { toAddAfter_.doAddAfter(newItem_, source); }
    
    public final ImageCopyBlockData getNewItem()
    { return newItem_; }
  } // end DelayedAfterAdder class //
  
  /**
   * Used as the reader for this node's subtree, but newChild returns null for every tag, so no
   * child nodes are built.
   */
  public static final class NodeBuilder
    implements ShellReaderNode 
  {
  //VARIABLES
    private final ImageCopyBlockData target_;

  //INITIALIZER
    public NodeBuilder(ImageCopyBlockData target)
    { target_ = target; }

  //METHODs
    public final ShellReaderNode newChild(String tag, ShellParameterSource params)
    {

      return null;
    }
  } // end NodeBuilder class //


  private boolean deleted_ = false;
  
//INTERFACEs
  public interface ImageCopyBlockReceiver
  { public abstract boolean useData(ImageCopyBlockData receiveMe); }
  
  /**
   * Each callback runs after the links and indexes are already updated.
   */
  public interface ImageCopyBlockParent
  {
    public abstract void nodeDeleted(ImageCopyBlockData deletedNode, ImageCopyBlockData previousNodeMaybeNull, ImageCopyBlockData nextNodeMaybeNull);
    public abstract void nodeAddedAfter(ImageCopyBlockData beforeNode, ImageCopyBlockData newNode);
    public abstract void nodeAddedBefore(ImageCopyBlockData afterNode, ImageCopyBlockData newNode);
  }
  
//SUBc
  private static final class ListenerList
  {
  //VARIABLES
    private final ReferenceTool<ImageCopyBlockListener> listener_;
    /**
     * Points to the next older entry; the head of a list is the newest.
     */
    private ListenerList previous_;
  
  //INITIALIZER
    public ListenerList(ImageCopyBlockListener listener, boolean isWeak, ListenerList previous)
    {
      listener_ = new ReferenceTool<ImageCopyBlockListener>(listener, isWeak);
      previous_ = previous;
    }
    
  //METHODs
    private final void attach(ListenerList other)
    { 
      // Walks to the oldest entry and hangs other behind it.
      if (previous_ == null)
      { previous_ = other; }
      else
      { previous_.attach(other); }
    }
    
    /**
     * Drops only the first entry matching query, since a match returns at once, and prunes entries
     * whose get() gives null on the way. Example: for A, B, A, removing A leaves B, A.
     */
    private final ListenerList getWithRemoved(ImageCopyBlockListener query)
    { 
      ImageCopyBlockListener l = listener_.get();
      if (l == null)
      { 
        if (previous_ != null)
        { return previous_.getWithRemoved(query); }
        
        return null;
      } // end if //
      
      if (l == query)
      { return previous_; } // end if //
      
      if (previous_ != null)
      { previous_ = previous_.getWithRemoved(query); }
      
      return this;
    }
  
    /**
     * Older entries are handled first, so listeners hear events oldest first. A null option, or
     * one that says keep, leaves the entry in place; otherwise it is dropped.
     */
    private final ListenerList doCommit(ImageCopyBlockData parent, Object sourceMaybeNull)
    { 
      if (previous_ != null)
      { previous_ = previous_.doCommit(parent, sourceMaybeNull); } // end if //
        
      ImageCopyBlockListener l = listener_.get();
      if (l == null)
      { return previous_; } // end if //

      ListenerOption option = l.imageCopyBlockCommitPerformed(parent, sourceMaybeNull);
    
      if ((option == null)||(option.isShouldKeep()))
      { return this; } // end if //

      return previous_;
    }

    private final ListenerList doSingleRefLost(ImageCopyBlockData parent, Object sourceMaybeNull)
    { 
      if (previous_ != null)
      { previous_ = previous_.doSingleRefLost(parent, sourceMaybeNull); } // end if //
        
      ImageCopyBlockListener l = listener_.get();
      if (l == null)
      { return previous_; } // end if //

      ListenerOption option = l.imageCopyBlockSingleRefLost(parent, sourceMaybeNull);
    
      if ((option == null)||(option.isShouldKeep()))
      { return this; } // end if //

      return previous_;
    }

    /**
     * Calls every live listener, oldest first, and prunes nothing, since fireNodeDeleted drops the
     * whole list afterwards.
     */
    private final void doNodeDeleted(ImageCopyBlockData parent, Object sourceMaybeNull)
    { 
      if (previous_ != null)
      { previous_.doNodeDeleted(parent, sourceMaybeNull); } // end if //
        
      ImageCopyBlockListener l = listener_.get();
      if (l != null)
      { l.imageCopyBlockDeleted(parent, sourceMaybeNull); } // end if //
    }

    /**
     * Change listeners can't ask to be dropped; only entries whose get() gives null are pruned.
     * doMiddleXChanged, doMiddleYChanged and doPixelDensityChanged work the same way.
     */
    private final ListenerList doIdChanged(String newValue, ImageCopyBlockData parent, Object sourceMaybeNull)
    { 
      if (previous_ != null)
      { previous_ = previous_.doIdChanged(newValue, parent, sourceMaybeNull); } // end if //
        
      ImageCopyBlockListener l = listener_.get();
      if (l == null)
      { return previous_; } // end if //

      
      l.idChanged(parent, newValue, sourceMaybeNull);

      return this;
    }

    private final ListenerList doMiddleXChanged(double newValue, ImageCopyBlockData parent, Object sourceMaybeNull)
    { 
      if (previous_ != null)
      { previous_ = previous_.doMiddleXChanged(newValue, parent, sourceMaybeNull); } // end if //
        
      ImageCopyBlockListener l = listener_.get();
      if (l == null)
      { return previous_; } // end if //

      
      l.middleXChanged(parent, newValue, sourceMaybeNull);

      return this;
    }

    private final ListenerList doMiddleYChanged(double newValue, ImageCopyBlockData parent, Object sourceMaybeNull)
    { 
      if (previous_ != null)
      { previous_ = previous_.doMiddleYChanged(newValue, parent, sourceMaybeNull); } // end if //
        
      ImageCopyBlockListener l = listener_.get();
      if (l == null)
      { return previous_; } // end if //

      
      l.middleYChanged(parent, newValue, sourceMaybeNull);

      return this;
    }

    private final ListenerList doPixelDensityChanged(int newValue, ImageCopyBlockData parent, Object sourceMaybeNull)
    { 
      if (previous_ != null)
      { previous_ = previous_.doPixelDensityChanged(newValue, parent, sourceMaybeNull); } // end if //
        
      ImageCopyBlockListener l = listener_.get();
      if (l == null)
      { return previous_; } // end if //

      
      l.pixelDensityChanged(parent, newValue, sourceMaybeNull);

      return this;
    }


  } // end ListenerList class //
  
  /**
   * Live list walked by dispatch; the two queues below hold pending adds and removals until a
   * dispatch that isn't nested merges them.
   */
  private ListenerList listenerList_ = null;
  private ListenerList listenerListQueue_ = null;
  private ListenerList listenerListRemoveQueue_ = null;
  /**
   * Depth of running dispatches; above 0 marks a nested fire, which doesn't merge queues.
   */
  private int inEventCount_ = 0;

//IMPLEMENTATIONs
  

  
  private final void fireIdChanged(String fireValue, Object sourceMaybeNull)
  {
    // Same pattern as the commit fires: merge queues unless nested, then dispatch and keep the
    // pruned list.
    if (inEventCount_>0)
    { Debug.println(new Object[]{"Already in event when fire ", "id", " event called"}); }
    else
    { checkQueuedListeners(); }
    
    if (listenerList_ != null)
    { 
      ++inEventCount_;
      listenerList_ = listenerList_.doIdChanged(fireValue, this, sourceMaybeNull);
      --inEventCount_;
    } // end if //
  }

  
  /**
   * Fires only when the new id differs under the null-tolerant match, with a null source.
   */
  public final ImageCopyBlockData setIdValue(String pid)
  { 
    if (!JSONUtil.isStringsMatchNullOk(idValue_, pid))
    { 
      idValue_ = pid;
      fireIdChanged(pid, null);
    } // end if //
    
    return this;
  }
  
  /**
   * Sets working and output values together without any event; used only by rebuildParameters.
   */
  private final ImageCopyBlockData fullyUpdateIdValue(String pid)
  {
    idValue_ = pid;
    idOutputValue_ = pid;
    return this;
  }
    
  public final String getIdValue()
  { return idValue_; }
  
  public final ImageCopyBlockData setIdValueWithSource(String pid, Object sourceMaybeNull)
  { 
    if (!JSONUtil.isStringsMatchNullOk(idValue_, pid))
    { 
      idValue_ = pid;
      fireIdChanged(pid, sourceMaybeNull);
    } // end if //
    
    return this;
  }

  
  private final void fireMiddleXChanged(double fireValue, Object sourceMaybeNull)
  {
    if (inEventCount_>0)
    { Debug.println(new Object[]{"Already in event when fire ", "middleX", " event called"}); }
    else
    { checkQueuedListeners(); }
    
    if (listenerList_ != null)
    { 
      ++inEventCount_;
      listenerList_ = listenerList_.doMiddleXChanged(fireValue, this, sourceMaybeNull);
      --inEventCount_;
    } // end if //
  }

  
  /**
   * Unlike setIdValue and setPixelDensityValue, this fires even when the value is unchanged.
   */
  public final ImageCopyBlockData setMiddleXValue(double pid)
  { 
    middleXValue_ = pid;
    fireMiddleXChanged(pid, null);
    return this;
  }
  
  private final ImageCopyBlockData fullyUpdateMiddleXValue(double pid)
  {
    middleXValue_ = pid;
    middleXOutputValue_ = pid;
    return this;
  }
    
  public final double getMiddleXValue()
  { return middleXValue_; }
  
  /**
   * Also fires without checking for a change, passing sourceMaybeNull on to listeners.
   */
  public final ImageCopyBlockData setMiddleXValueWithSource(double pid, Object sourceMaybeNull)
  { 
    middleXValue_ = pid;
    fireMiddleXChanged(pid, sourceMaybeNull);
    return this;
  }

  
  private final void fireMiddleYChanged(double fireValue, Object sourceMaybeNull)
  {
    if (inEventCount_>0)
    { Debug.println(new Object[]{"Already in event when fire ", "middleY", " event called"}); }
    else
    { checkQueuedListeners(); }
    
    if (listenerList_ != null)
    { 
      ++inEventCount_;
      listenerList_ = listenerList_.doMiddleYChanged(fireValue, this, sourceMaybeNull);
      --inEventCount_;
    } // end if //
  }

  
  /**
   * Like setMiddleXValue, fires on every call, changed or not.
   */
  public final ImageCopyBlockData setMiddleYValue(double pid)
  { 
    middleYValue_ = pid;
    fireMiddleYChanged(pid, null);
    return this;
  }
  
  private final ImageCopyBlockData fullyUpdateMiddleYValue(double pid)
  {
    middleYValue_ = pid;
    middleYOutputValue_ = pid;
    return this;
  }
    
  public final double getMiddleYValue()
  { return middleYValue_; }
  
  public final ImageCopyBlockData setMiddleYValueWithSource(double pid, Object sourceMaybeNull)
  { 
    middleYValue_ = pid;
    fireMiddleYChanged(pid, sourceMaybeNull);
    return this;
  }

  
  private final void firePixelDensityChanged(int fireValue, Object sourceMaybeNull)
  {
    if (inEventCount_>0)
    { Debug.println(new Object[]{"Already in event when fire ", "pixelDensity", " event called"}); }
    else
    { checkQueuedListeners(); }
    
    if (listenerList_ != null)
    { 
      ++inEventCount_;
      listenerList_ = listenerList_.doPixelDensityChanged(fireValue, this, sourceMaybeNull);
      --inEventCount_;
    } // end if //
  }

  
  /**
   * Fires only when the value differs.
   */
  public final ImageCopyBlockData setPixelDensityValue(int pid)
  { 
    if (pid != pixelDensityValue_)
    { 
      pixelDensityValue_ = pid;
      firePixelDensityChanged(pid, null);
    } // end if //
    
    return this;
  }
  
  private final ImageCopyBlockData fullyUpdatePixelDensityValue(int pid)
  {
    pixelDensityValue_ = pid;
    pixelDensityOutputValue_ = pid;
    return this;
  }
    
  public final int getPixelDensityValue()
  { return pixelDensityValue_; }

  /**
   * Lower bound is applied first, so if lowerBound exceeds upperBound the result is upperBound.
   * Example: 150 with 0 to 100 stores 100, and an event fires only if 100 differs from the current
   * value.
   */
  public final ImageCopyBlockData setPixelDensityBounded(int newValue, int lowerBound, int upperBound)
  { 
    if (newValue < lowerBound)
    { newValue = lowerBound; } // end if //
    if (newValue > upperBound)
    { newValue = upperBound; } // end if //
    return setPixelDensityValue(newValue);
  }
  
  /**
   * Clamps only the returned number; the stored value is untouched. If lowerBound exceeds
   * upperBound, a value below lowerBound returns lowerBound.
   */
  public final int getPixelDensityBounded(int lowerBound, int upperBound)
  { 
    if (pixelDensityValue_ < lowerBound)
    { return lowerBound; } // end if //
    if (pixelDensityValue_ > upperBound)
    { return upperBound; } // end if //
    return pixelDensityValue_;
  }
  
  public final ImageCopyBlockData setPixelDensityValueWithSource(int pid, Object sourceMaybeNull)
  { 
    if (pid != pixelDensityValue_)
    { 
      pixelDensityValue_ = pid;
      firePixelDensityChanged(pid, sourceMaybeNull);
    } // end if //
    
    return this;
  }

  
}
