/*
 * Keeps one rectangle's x, y, width and height as a node in a doubly linked list, where each node
 * tracks its position index within a parent. Each coordinate has an incoming value and an output
 * value. Setters change the incoming value and notify listeners at once, while only commit copies
 * incoming to output, and the writer methods emit only the output values. Listener additions and
 * removals are queued under the environment lock and merged into the live list at the next event
 * fired while no other event is running. Insertions, moves and deletions relink neighbours,
 * renumber the affected nodes and notify index listeners; adds and deletes also report to the
 * parent.
 */
package org.syrabex.onion.walnut.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

public final class DimensionsData 
{
  /**
   * Allocated once from the environment in the constructor.
   */
  private final int uid_;
  /**
   * Neighbour links; previous_ points toward the head and next_ toward the tail.
   */
  private DimensionsData previous_, next_;
  /**
   * Inactive nodes write nothing and are skipped by getListLength unless includeInactive is set.
   */
  private boolean active_;
  private final WalnutEnvironment environment_;
  /**
   * Live listeners, newest first, linked through ListenerList.previous_.
   */
  private ListenerList listenerList_;
  /**
   * Additions waiting to be merged into listenerList_ by checkQueuedListeners.
   */
  private ListenerList listenerListQueue_;
  /**
   * Removals waiting for checkQueuedListeners; entries here are held with the weak flag set.
   */
  private ListenerList listenerListRemoveQueue_;
  /**
   * Set by the first systemRemoveConnection so a second call throws.
   */
  private boolean deleted_;
  /**
   * Nesting depth of event dispatch; queues are merged only when it is zero.
   */
  private int inEventCount_;
  private DimensionsParent generalParent_;
  /**
   * Set to true for every node created by the add methods of this class.
   */
  private final boolean isFresh_;
  /**
   * Head of the index-listener chain; null means nobody is told when the index changes.
   */
  private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
  /**
   * Position within the parent; the add, append and delete paths renumber following nodes so it
   * grows by one toward the tail.
   */
  private int nodeRefIndexInParent_;
  private double xValue_; // incoming value
  /**
   * Committed copy of xValue_, written out by constructWriter.
   */
  private double xOutputValue_;
  private double yValue_; // incoming value
  private double yOutputValue_;
  private double widthValue_; // incoming value
  private double widthOutputValue_;
  private double heightValue_; // incoming value
  private double heightOutputValue_;

  public DimensionsData(WalnutEnvironment environment, boolean isFresh, DimensionsParent generalParent,
      double x, double y, double width, double height)
  {
    active_=true;
    listenerList_=null;
    listenerListQueue_=null;
    listenerListRemoveQueue_=null;
    inEventCount_=0;
    deleted_=false;
    xValue_=100;
    xOutputValue_=100;
    yValue_=100;
    yOutputValue_=100;
    widthValue_=400;
    widthOutputValue_=400;
    heightValue_=800;
    heightOutputValue_=800;
    uid_=environment.allocateUID();
    environment_=environment;
    generalParent_=generalParent;
    isFresh_=isFresh;
    nodeRefIndexInParent_=0;
    // The arguments overwrite the preset values, so both the incoming and output copies start
    // equal to the arguments, and a fresh node writes this geometry even before any commit.
    xValue_=x;
    xOutputValue_=x;
    yValue_=y;
    yOutputValue_=y;
    widthValue_=width;
    widthOutputValue_=width;
    heightValue_=height;
    heightOutputValue_=height;
  }

  public final void copyAllParametersFrom(DimensionsData other)
  {
    // Copies the other node's incoming values, not its committed output ones, and fires events
    // only for the fields that differ.
    setAllValues(other.xValue_, other.yValue_, other.widthValue_, other.heightValue_);
  }

  public final DimensionsData setAllValues(double x, double y, double width, double height)
  {
    // Each field fires only when it differs; for example, going from (10,20,30,40) to
    // (10,25,30,40) fires just the y event. Output values stay untouched until commit, and a NaN
    // field always fires because NaN never equals itself.
    if (xValue_!=x)
    {
      xValue_=x;
      fireXChanged(x, null);
    }
    if (yValue_!=y)
    {
      yValue_=y;
      fireYChanged(y, null);
    }
    if (widthValue_!=width)
    {
      widthValue_=width;
      fireWidthChanged(width, null);
    }
    if (heightValue_!=height)
    {
      heightValue_=height;
      fireHeightChanged(height, null);
    }
    return this;
  }

  public final boolean isParameterMatches(DimensionsData other)
  {
    // Compares incoming values with exact double equality, so a NaN field never matches.
    if (other.xValue_!=xValue_)
      return false;
    if (other.yValue_!=yValue_)
      return false;
    if (other.widthValue_!=widthValue_)
      return false;
    if (other.heightValue_!=heightValue_)
      return false;
    return true;
  }

  public final DimensionsData getNext()
  {
    return next_;
  }
  
  public final int getResidentUID()
  {
    return uid_;
  }
  
  public final void setActive(boolean newActive)
  {
    synchronized(environment_.getLockObject())
    {
      active_=newActive;
    }
  }
  
  public final boolean isActive()
  {
    synchronized(environment_.getLockObject())
    {
      return active_;
    }
  }

  /**
   * With doPrevious set, recursion reaches the head first, so children are added in head-to-tail
   * order. Inactive nodes add no child but still pass the call on toward the head.
   */
  public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious)
  {
    if (doPrevious)
      if (previous_!=null)
        previous_.constructWriterIn(myTag, parent, doPrevious);
    if (active_)
    {
      ShellDirectWriterNode node=parent.addChild(myTag);
      constructWriter(node);
    }
  }

  /**
   * Writes committed output values only; uncommitted setter changes do not appear. It reads
   * active_ without taking the environment lock.
   */
  public final void constructWriter(ShellDirectWriterNode node)
  {
    if (active_)
    {
      node.setDoubleParameter("x", xOutputValue_);
      node.setDoubleParameter("y", yOutputValue_);
      node.setDoubleParameter("width", widthOutputValue_);
      node.setDoubleParameter("height", heightOutputValue_);
      node.endNode();
    }
  }

  /**
   * Counts this node and every node toward the head, never the ones after it. For example, with A,
   * B and C linked and B inactive, C.getListLength(false) is 2 and C.getListLength(true) is 3.
   */
  public final int getListLength(boolean includeInactive)
  {
    if (previous_!=null)
    {
      if ((includeInactive)||(active_))
        return previous_.getListLength(includeInactive)+1;
      else
        return previous_.getListLength(includeInactive);
    }
    else
    {
      if ((includeInactive)||(active_))
        return 1;
      else
        return 0;
    }
  }
  
  /**
   * Links only this node and next; any old next_ of this node is dropped without being relinked,
   * and the parent is not notified. Indexes continue from this one: if this is at 3, next becomes
   * 4, the node after it 5, and so on.
   */
  public final void append(DimensionsData next)
  {
    next.previous_=this;
    next_=next;
    next.updateIndexesForward(nodeRefIndexInParent_);
  }

  /**
   * Builds the new node at once but splices it in only when doAdd runs, which goes through
   * doAddAfter and so also notifies the parent.
   */
  public final static class DelayedAfterAdder
  {
    private final DimensionsData newItem_;
    private final DimensionsData toAddAfter_;

    public DelayedAfterAdder(DimensionsData toAddAfter, DimensionsData newItem)
    {
      newItem_=newItem;
      toAddAfter_=toAddAfter;
    }

    public final void doAdd(Object source)
    {
      toAddAfter_.doAddAfter(newItem_, source);
    }

    public final DimensionsData getNewItem()
    {
      return newItem_;
    }
  }

  public interface DimensionsReceiver
  {
    public boolean useData(DimensionsData data);
  }

  public interface DimensionsParent
  {
    public void nodeDeleted(DimensionsData toDelete, DimensionsData toReconnectA, DimensionsData toReconnectB);
    public void nodeAddedAfter(DimensionsData afterThis, DimensionsData newNode);
    public void nodeAddedBefore(DimensionsData beforeThis, DimensionsData newNode);
  }

  /**
   * Sets this index to firstInParent+1 and walks to the tail, giving each node the next number.
   * Only nodes whose index actually changes notify their listeners. Recursion depth equals the
   * number of nodes left to the tail.
   */
  private final void updateIndexesForward(int firstInParent)
  {
    int newindexi=firstInParent+1;
    if (newindexi!=nodeRefIndexInParent_)
    {
      nodeRefIndexInParent_=newindexi;
      nodeRefIndexChanged();
    }
    if (next_!=null)
      next_.updateIndexesForward(nodeRefIndexInParent_);
  }

  /**
   * Overwrites links, index and parent directly, without touching the neighbours' links or firing
   * any listener, so the caller must keep both sides consistent.
   */
  public final void systemForceLinks(DimensionsData newPrev, DimensionsData newNext, int refIndexInParent, DimensionsParent myNewParent)
  {
    nodeRefIndexInParent_=refIndexInParent;
    generalParent_=myNewParent;
    previous_=newPrev;
    next_=newNext;
  }

  /**
   * The new node lands between this node and its old next. Renumbering gives it this index +1 and
   * shifts every later node up by one, and the parent is told only after the links are consistent.
   */
  private final void doAddAfter(DimensionsData newItem, Object source)
  {
    DimensionsData oldNext=next_;
    newItem.previous_=this;
    newItem.next_=oldNext;
    if (oldNext!=null)
      oldNext.previous_=newItem;
    next_=newItem;
    newItem.updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedAfter(this, newItem);
  }

  /**
   * The new node takes this node's index, and this node and every later one move up by one. For
   * example, if this is at 2, the new node becomes 2, this 3 and the old next 4. The new node's
   * own index listeners are not fired.
   */
  private final void doAddBefore(DimensionsData newItem, Object source)
  {
    DimensionsData oldPrevious=previous_;
    newItem.next_=this;
    newItem.previous_=oldPrevious;
    if (oldPrevious!=null)
      oldPrevious.next_=newItem;
    previous_=newItem;
    newItem.nodeRefIndexInParent_=nodeRefIndexInParent_;
    updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedBefore(this, newItem);
  }
  
  /**
   * The node is created with the same environment and parent as this one, but it is not linked
   * until doAdd is called.
   */
  public final DelayedAfterAdder delayedAddAfter(double x, double y, double width, double height)
  {
    DimensionsData newItem=new DimensionsData(environment_, true, generalParent_, x, y, width, height);
    return new DelayedAfterAdder(this, newItem);
  }

  public final DimensionsData addAfter(double x, double y, double width, double height, Object source)
  {
    DimensionsData newItem=new DimensionsData(environment_, true, generalParent_, x, y, width, height);
    doAddAfter(newItem, source);
    return newItem;
  }

  public final DimensionsData addBefore(double x, double y, double width, double height, Object source)
  {
    DimensionsData newItem=new DimensionsData(environment_, true, generalParent_, x, y, width, height);
    doAddBefore(newItem, source);
    return newItem;
  }

  public final void moveTowardHead()
  {
    if (previous_!=null)
    {
      DimensionsData oldPrevious=previous_;
      oldPrevious.next_=next_;
      if (next_!=null)
        next_.previous_=oldPrevious;
      next_=oldPrevious;
      nodeRefIndexInParent_--;
      previous_.nodeRefIndexInParent_++;
      previous_=oldPrevious.previous_;
      if (previous_!=null)
        previous_.next_=this;
      oldPrevious.previous_=this;
      nodeRefIndexChanged();
      next_.nodeRefIndexChanged();
    }
  }

  /**
   * Passes the current index to every listener in the chain.
   */
  private final void nodeRefIndexChanged()
  {
    if (nodeRefIndexInParentListenerList_!=null)
      nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
  }

  /**
   * Mirror of moveTowardHead. This node and its old next swap places and indexes, and only those
   * two nodes notify their listeners.
   */
  public final void moveTowardTail()
  {
    if (next_!=null)
    {
      DimensionsData oldNext=next_;
      oldNext.previous_=previous_;
      if (previous_!=null)
        previous_.next_=oldNext;
      previous_=oldNext;
      nodeRefIndexInParent_++;
      oldNext.nodeRefIndexInParent_--;
      next_=oldNext.next_;
      if (next_!=null)
        next_.previous_=this;
      oldNext.next_=this;
      nodeRefIndexChanged();
      oldNext.nodeRefIndexChanged();
    }
  }

  public final int getNodeRefIndexInParent()
  {
    return nodeRefIndexInParent_;
  }

  public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
  {
    // New listeners go to the front of the chain; adding the same listener twice gives two
    // entries.
    nodeRefIndexInParentListenerList_=new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
  }

  public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
  {
    if (nodeRefIndexInParentListenerList_!=null)
      nodeRefIndexInParentListenerList_=nodeRefIndexInParentListenerList_.getRemoved(l);
  }

  public final static class NodeBuilder implements ShellReaderNode
  {
    private final DimensionsData target_;

    public NodeBuilder(DimensionsData target)
    {
      target_=target;
    }

    /**
     * Returns null for every child name, so a dimensions node accepts no nested nodes.
     */
    @Override
    public final ShellReaderNode newChild(String subname, ShellParameterSource parameters)
    {
      return null;
    }
  }

  /**
   * Recurses to the tail before attaching, so the cost grows with the list length. The new node is
   * numbered tail index +1.
   */
  public final void appendEnd(DimensionsData newData)
  {
    if (next_!=null)
      next_.appendEnd(newData);
    else
    {
      newData.previous_=this;
      next_=newData;
      newData.updateIndexesForward(nodeRefIndexInParent_);
    }
  }

  /**
   * Sets only this node's previous_ and the new node's next_, and does not link the new node back
   * to any old previous. This node and the ones after it are renumbered from the new node's index
   * +1.
   */
  public final void prepend(DimensionsData newPrev)
  {
    newPrev.next_=this;
    previous_=newPrev;
    updateIndexesForward(newPrev.nodeRefIndexInParent_);
  }

  /**
   * This node takes the new next node's current index, and the new next node and its followers
   * continue from there. For example, if newNext is at 0, this node becomes 0 and newNext 1.
   */
  public final void postpend(DimensionsData newNext)
  {
    newNext.previous_=this;
    next_=newNext;
    int index=newNext.nodeRefIndexInParent_;
    nodeRefIndexInParent_=index;
    newNext.updateIndexesForward(index);
  }

  public final DimensionsData getPrevious()
  {
    return previous_;
  }

  /**
   * Compares each entry's current referent by identity; an entry whose reference has been cleared
   * yields null and matches only a null argument.
   */
  private final static boolean contains(DimensionsListener l, ListenerList list)
  {
    while (list!=null)
    {
      if (list.listener_.get()==l)
        return true;
      list=list.previous_;
    }
    return false;
  }

  /**
   * Queues the addition and cancels a pending removal of the same listener, so add-after-remove in
   * one cycle keeps the listener.
   */
  public final void addListener(DimensionsListener l, boolean weak)
  {
    synchronized(environment_.getLockObject())
    {
      listenerListQueue_=new ListenerList(l, weak, listenerListQueue_);
      if (listenerListRemoveQueue_!=null)
        listenerListRemoveQueue_=listenerListRemoveQueue_.getWithRemoved(l);
    }
  }

  /**
   * Queues the removal and drops a still-queued addition of the same listener, so remove-after-add
   * never reaches the live list.
   */
  public final void removeListener(DimensionsListener l)
  {
    synchronized(environment_.getLockObject())
    {
      listenerListRemoveQueue_=new ListenerList(l, true, listenerListRemoveQueue_);
      if (listenerListQueue_!=null)
        listenerListQueue_=listenerListQueue_.getWithRemoved(l);
    }
  }

  /**
   * Removals are applied before additions. A cleared removal entry yields null, which only prunes
   * dead entries. Queued additions, newest first, are placed in front of the live list, and
   * dispatch recurses to the end of the chain first, so the oldest listeners are called first.
   */
  private final void checkQueuedListeners()
  {
    if (listenerListRemoveQueue_!=null)
    {
      ListenerList toRemove=listenerListRemoveQueue_;
      while (toRemove!=null)
      {
        if (listenerList_==null)
          break;
        DimensionsListener l=toRemove.listener_.get();
        listenerList_=listenerList_.getWithRemoved(l);
        toRemove=toRemove.previous_;
      }
      listenerListRemoveQueue_=null;
    }
    if (listenerListQueue_!=null)
    {
      if (listenerList_!=null)
        listenerListQueue_.attach(listenerList_);
      listenerList_=listenerListQueue_;
      listenerListQueue_=null;
    }
  }

  /**
   * When called inside another event, queues are not merged, because the live chain is being
   * walked, but dispatch still goes ahead. A listener leaves the list when its callback returns an
   * option whose isShouldKeep is false; a null option keeps it.
   */
  private final void fireCommitPerformed()
  {
    if (inEventCount_>0)
      Debug.println("Already in event when fire commit called");
    else
      checkQueuedListeners();
    if (listenerList_!=null)
    {
      inEventCount_++;
      listenerList_=listenerList_.doCommit(this, null);
      inEventCount_--;
    }
  }

  private final void fireCommitWithSourcePerformed(Object source)
  {
    if (inEventCount_>0)
      Debug.println("Already in event when fire commit called");
    else
      checkQueuedListeners();
    if (listenerList_!=null)
    {
      inEventCount_++;
      listenerList_=listenerList_.doCommit(this, source);
      inEventCount_--;
    }
  }

  /**
   * Same pattern as the commit events, using the single-ref-lost callback and its keep option.
   */
  private final void fireSingleRefLost(Object source)
  {
    if (inEventCount_>0)
      Debug.println("Already in event when fire single ref lost event called");
    else
      checkQueuedListeners();
    if (listenerList_!=null)
    {
      inEventCount_++;
      listenerList_=listenerList_.doSingleRefLost(this, source);
      inEventCount_--;
    }
  }

  /**
   * Tells every live listener, then discards the whole list, so a deleted node keeps no listeners.
   */
  private final void fireNodeDeleted(Object source)
  {
    if (inEventCount_>0)
      Debug.println("Already in event when fire node delete called");
    else
      checkQueuedListeners();
    if (listenerList_!=null)
    {
      inEventCount_++;
      listenerList_.doNodeDeleted(this, source);
      listenerList_=null;
      inEventCount_--;
    }
  }

  /**
   * Scans from the end and returns the last slot holding this exact instance, or -1 when none does
   * or the array is empty.
   */
  public final static int indexIn(DimensionsData query, DimensionsData[] array)
  {
    for (int i=array.length-1; i>=0; i--)
    {
      if (array[i]==query)
        return i;
    }
    return -1;
  }

  public final boolean isFresh()
  {
    return isFresh_;
  }

  /**
   * Copy, notify listeners and notify the environment all run under one lock, so other holders of
   * that lock never see outputs changed without the commit event.
   */
  public final void commit()
  {
    synchronized(environment_.getLockObject())
    {
      commitNoLock();
      environment_.notifyOfChange();
    }
  }

  /**
   * Takes no lock itself; commit wraps it in the environment lock.
   */
  public final void commitNoLock()
  {
    commitBase();
    fireCommitPerformed();
  }

  private final void commitBase()
  {
    xOutputValue_=xValue_;
    yOutputValue_=yValue_;
    widthOutputValue_=widthValue_;
    heightOutputValue_=heightValue_;
  }

  public final void commitWithSource(Object source)
  {
    synchronized(environment_.getLockObject())
    {
      commitNoLockWithSource(source);
      environment_.notifyOfChange();
    }
  }

  public final void commitNoLockWithSource(Object source)
  {
    commitBase();
    fireCommitWithSourcePerformed(source);
  }

  /**
   * Each parameter defaults to the current incoming value, so a missing parameter keeps it.
   * Incoming and output are both set directly and no change or commit event fires.
   */
  public final void rebuildParameters(ShellParameterSource parameters)
  {
    fullyUpdateXValue(parameters.requestDoubleValue("x", xValue_));
    fullyUpdateYValue(parameters.requestDoubleValue("y", yValue_));
    fullyUpdateWidthValue(parameters.requestDoubleValue("width", widthValue_));
    fullyUpdateHeightValue(parameters.requestDoubleValue("height", heightValue_));
  }

  public final void deleteThisNode(boolean incudeChildren)
  {
    systemRemoveConnection(true, incudeChildren);
  }
  
  /**
   * deleted_ is set before the lock is taken, and a second call throws at once. Nodes after this
   * one are renumbered from the previous index, or from -1 when this was the head so the next
   * becomes 0: deleting B from A0, B1, C2 leaves C at 1. The listeners hear the deletion before
   * the parent is told, and the parent receives the old neighbours.
   */
  public final void systemRemoveConnection(boolean notifyParent, boolean incudeChildren)
  {
    if (deleted_)
      throw new RuntimeException("Deleted twice!");
    deleted_=true;
    synchronized(environment_.getLockObject())
    {
      DimensionsData previous=previous_;
      DimensionsData next=next_;
      if (previous!=null)
        previous.next_=next;
      if (next!=null)
      {
        next.previous_=previous;
        int startIndex;
        if (previous==null)
          startIndex=-1;
        else
          startIndex=previous.nodeRefIndexInParent_;
        next.updateIndexesForward(startIndex);
      }
      systemRemoveDataMe();
      if (notifyParent)
        if (generalParent_!=null)
          generalParent_.nodeDeleted(this, previous, next);
    }
  }

  /**
   * Does not set deleted_ and does not fix the neighbours' links.
   */
  private final void systemRemoveDataMe()
  {
    fireNodeDeleted(null);
    previous_=null;
    next_=null;
  }

  /**
   * Works from the head down to this node, so the head's listeners hear the deletion first. Nodes
   * after this one are left alone.
   */
  public final void systemRemoveAll()
  {
    if (previous_!=null)
      previous_.systemRemoveAll();
    systemRemoveDataMe();
  }

  public final NodeBuilder formNodeBuilder()
  {
    return new NodeBuilder(this);
  }

  /**
   * Singly linked chain of listener entries through previous_. Entries whose get() returns null
   * are treated as gone and unlinked during dispatch and removal.
   */
  private final static class ListenerList
  {
    private final ReferenceTool<DimensionsListener> listener_;
    private ListenerList previous_;

    public ListenerList(DimensionsListener listener, boolean weak, ListenerList previous)
    {
      listener_=new ReferenceTool<DimensionsListener>(listener, weak);
      previous_=previous;
    }

    /**
     * Adds the given chain after the last entry of this one.
     */
    private final void attach(ListenerList dating)
    {
      if (previous_==null)
        previous_=dating;
      else
        previous_.attach(dating);
    }

    /**
     * Returns the new head with the first entry matching toRemove unlinked, pruning dead entries
     * up to that point. Only the first match goes, so a listener added twice needs two removals.
     */
    private final ListenerList getWithRemoved(DimensionsListener toRemove)
    {
      DimensionsListener l=listener_.get();
      if (l==null)
      {
        if (previous_!=null)
          return previous_.getWithRemoved(toRemove);
        return null;
      }
      if (l==toRemove)
        return previous_;
      if (previous_!=null)
        previous_=previous_.getWithRemoved(toRemove);
      return this;
    }

    /**
     * Walks toward the end before calling its own listener, so calls run from oldest to newest.
     * The returned head drops dead entries and those whose option says not to keep them.
     */
    private final ListenerList doCommit(DimensionsData parent, Object sourceMaybeNull)
    {
      if (previous_!=null)
        previous_=previous_.doCommit(parent, sourceMaybeNull);
      DimensionsListener l=listener_.get();
      if (l==null)
        return previous_;
      ListenerOption opter=l.dimensionsCommitPerformed(parent, sourceMaybeNull);
      if ((opter!=null)&&(!opter.isShouldKeep()))
        return previous_;
      return this;
    }

    private final ListenerList doSingleRefLost(DimensionsData parent, Object skull)
    {
      if (previous_!=null)
        previous_=previous_.doSingleRefLost(parent, skull);
      DimensionsListener l=listener_.get();
      if (l==null)
        return previous_;
      ListenerOption opter=l.dimensionsSingleRefLost(parent, skull);
      if ((opter!=null)&&(!opter.isShouldKeep()))
        return previous_;
      return this;
    }

    /**
     * Calls every live listener oldest first but prunes nothing, because the caller discards the
     * whole list afterwards.
     */
    private final void doNodeDeleted(DimensionsData parent, Object skull)
    {
      if (previous_!=null)
        previous_.doNodeDeleted(parent, skull);
      DimensionsListener l=listener_.get();
      if (l==null)
        return;
      l.dimensionsDeleted(parent, skull);
    }

    /**
     * Change events keep every live entry, because the callback returns nothing to ask for
     * removal; the height, width and y versions below follow the same pattern.
     */
    private final ListenerList doXChanged(double x, DimensionsData parent, Object source)
    {
      if (previous_!=null)
        previous_=previous_.doXChanged(x, parent, source);
      DimensionsListener l=listener_.get();
      if (l==null)
        return previous_;
      l.xChanged(parent, x, source);
      return this;
    }

    private final ListenerList doYChanged(double y, DimensionsData parent, Object source)
    {
      if (previous_!=null)
        previous_=previous_.doYChanged(y, parent, source);
      DimensionsListener l=listener_.get();
      if (l==null)
        return previous_;
      l.yChanged(parent, y, source);
      return this;
    }

    private final ListenerList doWidthChanged(double width, DimensionsData parent, Object source)
    {
      if (previous_!=null)
        previous_=previous_.doWidthChanged(width, parent, source);
      DimensionsListener l=listener_.get();
      if (l==null)
        return previous_;
      l.widthChanged(parent, width, source);
      return this;
    }

    private final ListenerList doHeightChanged(double height, DimensionsData parent, Object source)
    {
      if (previous_!=null)
        previous_=previous_.doHeightChanged(height, parent, source);
      DimensionsListener l=listener_.get();
      if (l==null)
        return previous_;
      l.heightChanged(parent, height, source);
      return this;
    }
  }

  /**
   * Same queue-and-nesting rules as the commit events; nested calls dispatch without merging
   * queued listeners.
   */
  private final void fireXChanged(double value, Object source)
  {
    if (inEventCount_>0)
      Debug.println(new Object[]{"Already in event when fire ", "x", " event called"});
    else
      checkQueuedListeners();
    if (listenerList_!=null)
    {
      inEventCount_++;
      listenerList_=listenerList_.doXChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * Unlike setAllValues, this fires even when the value is unchanged. The output value waits for
   * commit.
   */
  public final DimensionsData setXValue(double x)
  {
    xValue_=x;
    fireXChanged(x, null);
    return this;
  }

  /**
   * Sets both copies with no event; used only by rebuildParameters.
   */
  private final DimensionsData fullyUpdateXValue(double x)
  {
    xValue_=x;
    xOutputValue_=x;
    return this;
  }

  /**
   * Returns the incoming value, which can differ from what constructWriter writes until commit.
   */
  public final double getXValue()
  {
    return xValue_;
  }

  public final DimensionsData setXValueWithSource(double x, Object source)
  {
    xValue_=x;
    fireXChanged(x, source);
    return this;
  }

  private final void fireYChanged(double value, Object source)
  {
    if (inEventCount_>0)
      Debug.println(new Object[]{"Already in event when fire ", "y", " event called"});
    else
      checkQueuedListeners();
    if (listenerList_!=null)
    {
      inEventCount_++;
      listenerList_=listenerList_.doYChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * Fires even when the value is unchanged; the output copy waits for commit.
   */
  public final DimensionsData setYValue(double y)
  {
    yValue_=y;
    fireYChanged(y, null);
    return this;
  }

  private final DimensionsData fullyUpdateYValue(double y)
  {
    yValue_=y;
    yOutputValue_=y;
    return this;
  }

  /**
   * Incoming value, not the committed output.
   */
  public final double getYValue()
  {
    return yValue_;
  }

  public final DimensionsData setYValueWithSource(double y, Object source)
  {
    yValue_=y;
    fireYChanged(y, source);
    return this;
  }

  private final void fireWidthChanged(double value, Object source)
  {
    if (inEventCount_>0)
      Debug.println(new Object[]{"Already in event when fire ", "width", " event called"});
    else
      checkQueuedListeners();
    if (listenerList_!=null)
    {
      inEventCount_++;
      listenerList_=listenerList_.doWidthChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * Fires even when the value is unchanged; the output copy waits for commit.
   */
  public final DimensionsData setWidthValue(double width)
  {
    widthValue_=width;
    fireWidthChanged(width, null);
    return this;
  }

  private final DimensionsData fullyUpdateWidthValue(double width)
  {
    widthValue_=width;
    widthOutputValue_=width;
    return this;
  }

  /**
   * Incoming value, not the committed output.
   */
  public final double getWidthValue()
  {
    return widthValue_;
  }

  public final DimensionsData setWidthValueWithSource(double width, Object source)
  {
    widthValue_=width;
    fireWidthChanged(width, source);
    return this;
  }

  private final void fireHeightChanged(double value, Object source)
  {
    if (inEventCount_>0)
      Debug.println(new Object[]{"Already in event when fire ", "height", " event called"});
    else
      checkQueuedListeners();
    if (listenerList_!=null)
    {
      inEventCount_++;
      listenerList_=listenerList_.doHeightChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * Fires even when the value is unchanged; the output copy waits for commit.
   */
  public final DimensionsData setHeightValue(double height)
  {
    heightValue_=height;
    fireHeightChanged(height, null);
    return this;
  }

  private final DimensionsData fullyUpdateHeightValue(double height)
  {
    heightValue_=height;
    heightOutputValue_=height;
    return this;
  }

  /**
   * Incoming value, not the committed output.
   */
  public final double getHeightValue()
  {
    return heightValue_;
  }

  public final DimensionsData setHeightValueWithSource(double height, Object source)
  {
    heightValue_=height;
    fireHeightChanged(height, source);
    return this;
  }

}
