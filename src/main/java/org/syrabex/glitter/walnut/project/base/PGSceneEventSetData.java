/*
 * Keeps one entry of a doubly linked sibling list of scene-event sets and owns that entry's own
 * ordered list of scene-event children. Each entry tracks its position among its siblings,
 * renumbers the entries after it whenever the links change, and reports additions and deletions to
 * a parent callback. Change listeners are queued, and the queues are merged into the live chain
 * only when an outer event fires. Children are reached through a start and an end pointer that an
 * inner parent adapter keeps current as they are added or deleted. Writing walks the sibling list
 * from the head.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.project.GlitterSceneEvent;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

public final class PGSceneEventSetData
{
  private PGSceneEventSetData previous_;
  private PGSceneEventSetData next_;
  private final WalnutEnvironment environment_;
  private final boolean isFresh_;
  private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
  private int nodeRefIndexInParent_;
  private PGSceneEventSetParent generalParent_;
  /**
   * Read and written under the environment lock by setActive and isActive; inactive entries are
   * left out of writing and of filtered counts.
   */
  private boolean active_ = true;
  private final int uid_;
  /**
   * Live listener chain, linked newest first through previous_; it is replaced only inside the
   * fire methods.
   */
  private ListenerList listenerList_ = null;
  /**
   * Listeners added since the last fire. They wait here so that additions made during a dispatch
   * don't change the chain being walked.
   */
  private ListenerList listenerListQueue_ = null;
  /**
   * Listeners whose removal is pending until the next outer fire.
   */
  private ListenerList listenerListRemoveQueue_ = null;
  /**
   * Depth of nested dispatch; while it is above zero, the pending queues are not merged.
   */
  private int inEventCount_ = 0;
  private boolean deleted_ = false;
  private final EventsParentImpl parentForEvents_;
  private PGSceneEventData eventsMultiEnd_; // the end of the list of events children
  private PGSceneEventData eventsMultiStart_; // the start of the list of events children
  private final SimpleVector<EventsInPGSceneEventSetListener> eventsListeners_;
  public PGSceneEventSetData(WalnutEnvironment environment,
    boolean isFresh,
    PGSceneEventSetParent generalParent)
  {
    uid_ = environment.allocateUID();
    environment_ = environment;
    generalParent_ = generalParent;
    isFresh_ = isFresh;
    nodeRefIndexInParent_ = 0;
    parentForEvents_ = new EventsParentImpl(this);
    eventsMultiEnd_ = null;
    eventsMultiStart_ = null;
    eventsListeners_ = new SimpleVector<EventsInPGSceneEventSetListener>();
  }
  public final void copyAllParametersFrom(PGSceneEventSetData source)
  {
    setAllValues();
  }
  public final PGSceneEventSetData setAllValues()
  {
    return this;
  }
  public final boolean isParameterMatches(PGSceneEventSetData other)
  {
    return true;
  }
  public final PGSceneEventSetData getNext()
  {
    return next_;
  }
  public final int getResidentUID()
  {
    return uid_;
  }
  public final void setActive(boolean v)
  {
    synchronized(environment_.getLockObject())
    {
      active_ = v;
    }
  }
  public final boolean isActive()
  {
    boolean active_;
    synchronized(environment_.getLockObject())
    {
      active_ = this.active_;
    }
    return active_;
  }
  /**
   * With doPrevious set, the call recurses to the head first, so siblings are written head to tail
   * before this one. An inactive entry writes no child node, and nothing is written beneath it.
   */
  public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious)
  {
    if((doPrevious) && (previous_ != null))
    {
      previous_.constructWriterIn(myTag, parent, doPrevious);
    }
    if(active_)
    {
      ShellDirectWriterNode node = parent.addChild(myTag);
      constructWriter(node);
    }
  }
  /**
   * The events are written from the last child with doPrevious true, so the whole child list comes
   * out start to end. endNode is called only for an active entry.
   */
  public final void constructWriter(ShellDirectWriterNode node)
  {
    if(active_)
    {
      if(eventsMultiEnd_ != null)
      {
        eventsMultiEnd_.constructWriterIn("events", node, true);
      }
      
      node.endNode();
    }
  }
  /**
   * Counts this entry and the entries before it, so it gives the full length only when called on
   * the tail. For example, with A (active), B (inactive) and C (active), C.getListLength(false)
   * returns 2 and B.getListLength(false) returns 1.
   */
  public final int getListLength(boolean includeInactive)
  {
    if(previous_ != null)
    {
      if((includeInactive) || (active_))
      {
        return previous_.getListLength(includeInactive) + 1;
      }else
      {
        return previous_.getListLength(includeInactive);
      }
    }else
    {
      if((includeInactive) || (active_))
      {
        return 1;
      }else
      {
        return 0;
      }
    }
  }
  /**
   * Links next directly after this entry, then renumbers next and every entry after it to follow
   * this entry's index.
   */
  public final void append(PGSceneEventSetData next)
  {
    next.previous_ = this;
    next_ = next;
    next.updateIndexesForward(nodeRefIndexInParent_);
  }
  /**
   * Recurses down the rest of the list, so the stack depth grows with the number of entries after
   * this one. Index listeners fire only on entries whose index actually changed, but the walk goes
   * on to the tail either way.
   */
  private final void updateIndexesForward(int previousIndex)
  {
    int newIndex = previousIndex + 1;
    if(newIndex != nodeRefIndexInParent_)
    {
      nodeRefIndexInParent_ = newIndex;
      nodeRefIndexChanged();
    }
    if(next_ != null)
    {
      next_.updateIndexesForward(nodeRefIndexInParent_);
    }
  }
  /**
   * Overwrites links, index and parent with no renumbering or notification; the rearrange methods
   * use it to rebuild a whole list in one pass.
   */
  public final void systemForceLinks(PGSceneEventSetData newPrevious, PGSceneEventSetData newNext, int refIndexInParent, PGSceneEventSetParent myNewParent)
  {
    nodeRefIndexInParent_ = refIndexInParent;
    generalParent_ = myNewParent;
    previous_ = newPrevious;
    next_ = newNext;
  }
  private final void doAddAfter(PGSceneEventSetData newItem, Object source)
  {
    PGSceneEventSetData oldNext = next_;
    newItem.previous_ = this;
    newItem.next_ = oldNext;
    if(oldNext != null)
    {
      oldNext.previous_ = newItem;
    }
    next_ = newItem;
    newItem.updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedAfter(this, newItem);
  }
  /**
   * The new item takes this entry's index, and this entry and its successors move up by one. For
   * example, with this at 2, the new item gets 2, this becomes 3 and the next entry becomes 4.
   */
  private final void doAddBefore(PGSceneEventSetData newItem, Object source)
  {
    PGSceneEventSetData oldPrevious = previous_;
    newItem.next_ = this;
    newItem.previous_ = oldPrevious;
    if(oldPrevious != null)
    {
      oldPrevious.next_ = newItem;
    }
    previous_ = newItem;
    newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
    updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedBefore(this, newItem);
  }
  /**
   * The item is built now with this entry's parent but stays unlinked until doAdd is called on the
   * returned adder.
   */
  public final DelayedAfterAdder delayedAddAfter()
  {
    PGSceneEventSetData newItem = new PGSceneEventSetData(environment_,
      true, generalParent_);
    
    return new DelayedAfterAdder(this, newItem);
  }
  public final PGSceneEventSetData addAfter(Object source)
  {
    PGSceneEventSetData newItem = new PGSceneEventSetData(environment_,
      true, generalParent_);
    doAddAfter(newItem, source);
    
    return newItem;
  }
  public final PGSceneEventSetData addBefore(Object source)
  {
    PGSceneEventSetData newItem = new PGSceneEventSetData(environment_,
      true, generalParent_);
    doAddBefore(newItem, source);
    
    return newItem;
  }
  /**
   * Swaps this entry with its predecessor. The two indexes are exchanged by decrement and
   * increment, and both entries notify their index listeners. Nothing happens at the head.
   */
  public final void moveTowardHead()
  {
    if(previous_ != null)
    {
      PGSceneEventSetData oldPrevious = previous_;
      oldPrevious.next_ = next_;
      if(next_ != null)
      {
        next_.previous_ = oldPrevious;
      }
      next_ = oldPrevious;
      nodeRefIndexInParent_--;
      previous_.nodeRefIndexInParent_++;
      previous_ = oldPrevious.previous_;
      if(previous_ != null)
      {
        previous_.next_ = this;
      }
      oldPrevious.previous_ = this;
      nodeRefIndexChanged();
      next_.nodeRefIndexChanged();
    }
  }
  private final void nodeRefIndexChanged()
  {
    if(nodeRefIndexInParentListenerList_ != null)
    {
      nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
    }
  }
  /**
   * Mirror of moveTowardHead: this entry swaps with its successor. Nothing happens at the tail.
   */
  public final void moveTowardTail()
  {
    if(next_ != null)
    {
      PGSceneEventSetData oldNext = next_;
      oldNext.previous_ = previous_;
      if(previous_ != null)
      {
        previous_.next_ = oldNext;
      }
      previous_ = oldNext;
      nodeRefIndexInParent_++;
      oldNext.nodeRefIndexInParent_--;
      next_ = oldNext.next_;
      if(next_ != null)
      {
        next_.previous_ = this;
      }
      oldNext.next_ = this;
      nodeRefIndexChanged();
      oldNext.nodeRefIndexChanged();
    }
  }
  public final int getNodeRefIndexInParent()
  {
    return nodeRefIndexInParent_;
  }
  /**
   * Pushes a new node onto the front of the index-listener chain.
   */
  public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
  {
    nodeRefIndexInParentListenerList_ =
      new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
  }
  public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
  {
    if(nodeRefIndexInParentListenerList_ != null)
    {
      nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
    }
  }
  /**
   * Walks recursively to the current tail and links newData there, numbering it one past the tail.
   */
  public final void appendEnd(PGSceneEventSetData newData)
  {
    if(next_ != null)
    {
      next_.appendEnd(newData);
    }else
    {
      newData.previous_ = this;
      next_ = newData;
      newData.updateIndexesForward(nodeRefIndexInParent_);
    }
  }
  /**
   * Places this entry right after the given one and numbers it, and its successors, from that
   * entry's index plus one.
   */
  public final void prepend(PGSceneEventSetData previous)
  {
    previous.next_ = this;
    previous_ = previous;
    updateIndexesForward(previous.nodeRefIndexInParent_);
  }
  /**
   * This entry takes over next's index, and next and its successors move up by one. For example,
   * inserting in front of a head at 0 gives this entry 0 and the old head 1.
   */
  public final void postpend(PGSceneEventSetData next)
  {
    next.previous_ = this;
    next_ = next;
    int index = next.nodeRefIndexInParent_;
    nodeRefIndexInParent_ = index;
    next.updateIndexesForward(index);
  }
  public final PGSceneEventSetData getPrevious()
  {
    return previous_;
  }
  /**
   * Compares by identity against the referent; an entry whose reference has been cleared returns
   * null and never matches a non-null listener.
   */
  private static final boolean contains(PGSceneEventSetListener l, ListenerList list)
  {
    for(;list != null;list = list.previous_)
    {
      if(list.listener_.get() == l)
      {
        return true;
      }
    }
    return false;
  }
  /**
   * Queued, not added at once. If the same listener is waiting for removal, that pending removal
   * is cancelled and any live copy is dropped as well, so only the queued copy remains.
   */
  public final void addListener(PGSceneEventSetListener l, boolean isWeakReference)
  {
    synchronized(environment_.getLockObject())
    {
      listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
      if(contains(l, listenerListRemoveQueue_))
      {
        listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
        if(listenerList_ != null)
        {
          listenerList_ = listenerList_.getWithRemoved(l);
        }
      }
    }
  }
  /**
   * Queued removal that also cancels a pending addition of the same listener.
   */
  public final void removeListener(PGSceneEventSetListener l)
  {
    synchronized(environment_.getLockObject())
    {
      listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
      if(listenerListQueue_ != null)
      {
        listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
      }
    }
  }
  /**
   * Applies the pending removals to the live chain first, then puts the pending additions in front
   * of what is left. Once done, both queues are empty.
   */
  private final void checkQueuedListeners()
  {
    if(listenerListRemoveQueue_ != null)
    {
      for(ListenerList end = listenerListRemoveQueue_;(end != null) && (listenerList_ != null);end = end.previous_)
      {
        PGSceneEventSetListener l = end.listener_.get();
        listenerList_ = listenerList_.getWithRemoved(l);
      }
      listenerListRemoveQueue_ = null;
    }
    if(listenerListQueue_ != null)
    {
      if(listenerList_ != null)
      {
        listenerListQueue_.attach(listenerList_);
      }
      listenerList_ = listenerListQueue_;
      listenerListQueue_ = null;
    }
  }
  /**
   * A nested call skips the queue merge and dispatches on the current chain. The chain returned by
   * doCommit replaces the live one, so listeners that asked to be dropped, and cleared references,
   * are removed.
   */
  private final void fireCommitPerformed()
  {
    if(inEventCount_ > 0)
    {
      Debug.println("Already in event when fire commit called");
    }else // OK
    {
      checkQueuedListeners();
    }
    if(listenerList_ != null)
    {
      inEventCount_++;
      listenerList_ = listenerList_.doCommit(this, null);
      inEventCount_--;
    }
  }
  private final void fireCommitWithSourcePerformed(Object source)
  {
    if(inEventCount_ > 0)
    {
      Debug.println("Already in event when fire commit called");
    }else // OK
    {
      checkQueuedListeners();
    }
    if(listenerList_ != null)
    {
      inEventCount_++;
      listenerList_ = listenerList_.doCommit(this, source);
      inEventCount_--;
    }
  }
  /**
   * Same dispatch pattern as commit, but for a lost reference passed to each listener.
   */
  private final void fireSingleRefLost(Object ref)
  {
    if(inEventCount_ > 0)
    {
      Debug.println("Already in event when fire single ref lost event called");
    }else // OK
    {
      checkQueuedListeners();
    }
    if(listenerList_ != null)
    {
      inEventCount_++;
      listenerList_ = listenerList_.doSingleRefLost(this, ref);
      inEventCount_--;
    }
  }
  /**
   * The live chain is discarded after notification because the entry is being deleted.
   */
  private final void fireNodeDeleted(Object source)
  {
    if(inEventCount_ > 0)
    {
      Debug.println("Already in event when fire node delete called");
    }else // OK
    {
      checkQueuedListeners();
    }
    if(listenerList_ != null)
    {
      inEventCount_++;
      listenerList_.doNodeDeleted(this, source);
      listenerList_ = null;
      inEventCount_--;
    }
  }
  /**
   * Singly linked listener chain whose head is the newest entry; each entry holds a strong or weak
   * reference according to the flag given when it was created.
   */
  private final static class ListenerList
  {
    private final ReferenceTool<PGSceneEventSetListener> listener_;
    private ListenerList previous_;
    public ListenerList(PGSceneEventSetListener listener, boolean isWeakReference, ListenerList previous)
    {
      listener_ = new ReferenceTool<PGSceneEventSetListener>(listener, isWeakReference);
      previous_ = previous;
    }
    /**
     * Appends list after the last entry of this chain, found by walking to the end.
     */
    private final void attach(ListenerList list)
    {
      if(previous_ == null)
      {
        previous_ = list;
      }else
      {
        previous_.attach(list);
      }
    }
    /**
     * Removes only the first entry, from the head, that matches toRemove. Entries with cleared
     * references that are met on the way are also dropped. Returns the new head of the chain.
     */
    private final ListenerList getWithRemoved(PGSceneEventSetListener toRemove)
    {
      PGSceneEventSetListener l = listener_.get();
      if(l == null)
      {
        if(previous_ != null)
        {
          return previous_.getWithRemoved(toRemove);
        }else
        {
          return null;
        }
      }
      if(l == toRemove)
      {
        return previous_;
      }
      
      if(previous_ != null)
      {
        previous_ = previous_.getWithRemoved(toRemove);
      }
      return this;
    }
    /**
     * Recursion reaches the oldest entry first, so listeners are notified in the order they were
     * added. A null option keeps the listener, and any other option is asked whether it should be
     * kept.
     */
    private final ListenerList doCommit(PGSceneEventSetData parent, Object sourceMaybeNull)
    {
      if(previous_ != null)
      {
        previous_ = previous_.doCommit(parent, sourceMaybeNull);
      }
      
      PGSceneEventSetListener l = listener_.get();
      if(l == null)
      {
        return previous_;
      }
      ListenerOption option = l.pGSceneEventSetCommitPerformed(parent, sourceMaybeNull);
      if((option == null) || (option.isShouldKeep()))
      {
        return this;
      }else
      {
        return previous_;
      }
    }
    private final ListenerList doSingleRefLost(PGSceneEventSetData parent, Object ref)
    {
      if(previous_ != null)
      {
        previous_ = previous_.doSingleRefLost(parent, ref);
      }
      
      PGSceneEventSetListener l = listener_.get();
      if(l == null)
      {
        return previous_;
      }
      ListenerOption option = l.pGSceneEventSetSingleRefLost(parent, ref);
      if((option == null) || (option.isShouldKeep()))
      {
        return this;
      }else
      {
        return previous_;
      }
    }
    /**
     * Notifies oldest first and keeps every entry, since the caller drops the whole chain
     * afterwards.
     */
    private final void doNodeDeleted(PGSceneEventSetData parent, Object source)
    {
      if(previous_ != null)
      {
        previous_.doNodeDeleted(parent, source);
      }
      
      PGSceneEventSetListener l = listener_.get();
      if(l != null)
      {
        l.pGSceneEventSetDeleted(parent, source);
      }
    }
  }
  
  /**
   * The lock-free variant is for callers that already hold the environment lock; this one also
   * tells the environment that something changed.
   */
  public final void commit()
  {
    synchronized(environment_.getLockObject())
    {
      commitNoLock();
      environment_.notifyOfChange();
    }
  }
  public final void commitNoLock()
  {
    commitBase();
    fireCommitPerformed();
  }
  private final void commitBase()
  {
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
  public final void rebuildParameters(ShellParameterSource parameters)
  {
    
    
  }
  public final void deleteThisNode(boolean deleteChildrenFirst)
  {
    systemRemoveConnection(true, deleteChildrenFirst);
  }
  /**
   * The deleted flag is set before the lock is taken, so a second call throws. This entry is
   * unlinked and its successors are renumbered from the predecessor's index, or from -1 at the
   * head, so the new first entry gets 0. The parent receives the old neighbours so it can fix its
   * ends.
   */
  public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst)
  {
    if(deleted_)
    {
      throw new RuntimeException("Deleted twice!");
    }
    deleted_ = true;
    synchronized(environment_.getLockObject())
    {
      PGSceneEventSetData previous = previous_;
      PGSceneEventSetData next = next_;
      if(previous != null)
      {
        previous.next_ = next;
      }
      if(next != null)
      {
        next.previous_ = previous;
        next.updateIndexesForward((previous == null) ? -1 : previous.nodeRefIndexInParent_);
      }
      
      if(deleteChildrenFirst)
      {
        systemBaseRemoveAllEvents(deleteChildrenFirst);
      }
      
      systemRemoveDataMe();
      
      if(notifyParent)
      {
        if(generalParent_ != null)
        {
          generalParent_.nodeDeleted(this, previous, next);
        }
      }
    }
  }
  /**
   * The last event's systemRemoveAll is called and both ends are cleared. Delete listeners fire
   * next, and then the sibling links are cut.
   */
  private final void systemRemoveDataMe()
  {
    if(eventsMultiEnd_ != null)
    {
      eventsMultiEnd_.systemRemoveAll();
      eventsMultiEnd_ = null;
      eventsMultiStart_ = null;
    }
    
    fireNodeDeleted(null);
    
    previous_ = null;
    next_ = null;
  }
  /**
   * Recurses to the head first, so entries are cleared from head to tail; it does not renumber or
   * notify the parent.
   */
  public final void systemRemoveAll()
  {
    if(previous_ != null)
    {
      previous_.systemRemoveAll();
    }
    systemRemoveDataMe();
  }
  public final NodeBuilder formNodeBuilder()
  {
    return new NodeBuilder(this);
  }
  /**
   * Reader callback for loading: each child named "events" becomes a new event appended at the
   * end, with the parsed parameters applied. Any other name returns null.
   */
  public final static class NodeBuilder implements ShellReaderNode
  {
    private final PGSceneEventSetData target_;
    public NodeBuilder(PGSceneEventSetData target)
    {
      target_ = target;
    }
    @Override
    public final ShellReaderNode newChild(String name, ShellParameterSource parameters)
    {
      if(name.equals("events"))
      {
        PGSceneEventData newData = target_.addEvents(null);
        newData.rebuildParameters(parameters);
        return new PGSceneEventData.NodeBuilder(newData);
      }
      return null;
    }
  }
  public interface PGSceneEventSetReceiver
  {
    public boolean useData(PGSceneEventSetData node);
  }
  public final PGSceneEventData getEventsByResidentUID(int uid)
  {
    for(PGSceneEventData current = eventsMultiStart_;current != null;current = current.getNext())
    {
      if(current.getResidentUID() == uid)
      {
        return current;
      }
    }
    return null;
  }
  public final PGSceneEventData getEventsFirst()
  {
    return eventsMultiStart_;
  }
  public final PGSceneEventData getEventsLast()
  {
    return eventsMultiEnd_;
  }
  /**
   * The position counts only the entries before child that pass the filter. For example, with A
   * inactive then B, indexOfEvents(B, false) is 0. Returns -1 when child is not in the list.
   */
  public final int indexOfEvents(PGSceneEventData child, boolean includeInactive)
  {
    int currentIndex = 0;
    for(PGSceneEventData current = eventsMultiStart_;current != null;current = current.getNext())
    {
      if(current == child)
      {
        return currentIndex;
      }
      if((includeInactive) || (current.isActive()))
      {
        currentIndex++;
      }
    }
    return -1; // never found
  }
  /**
   * Counts every child, inactive ones included; a negative index or one past the end gives null.
   */
  public final PGSceneEventData getEventsQuiet(int requestIndex)
  {
    int currentIndex = 0;
    for(PGSceneEventData current = eventsMultiStart_;current != null;current = current.getNext())
    {
      if(currentIndex == requestIndex)
      {
        return current;
      }
      currentIndex++;
    }
    return null;
  }
  /**
   * Stops as soon as the receiver returns false.
   */
  public final void iterateEvents(PGSceneEventData.PGSceneEventReceiver receiver)
  {
    for (PGSceneEventData current = eventsMultiStart_;
        current != null;
        current = current.getNext()) {
      if(!receiver.useData(current))
      {
        break;
      }
    }
  }
  /**
   * Parent callback given to each event child. It moves the start and end pointers when a child at
   * either end is deleted or gains a neighbour. A null anchor node means the new node becomes the
   * start (add after) or the end (add before).
   */
  private final static class EventsParentImpl implements PGSceneEventData.PGSceneEventParent
  {
    private final PGSceneEventSetData baseData_;
    public EventsParentImpl(PGSceneEventSetData baseData)
    {
      baseData_ = baseData;
    }
    @Override
    public final void nodeDeleted(PGSceneEventData node, PGSceneEventData previous, PGSceneEventData next)
    {
      if(baseData_.eventsMultiEnd_ == node)
      {
        baseData_.eventsMultiEnd_ = previous;
      }
      if(baseData_.eventsMultiStart_ == node)
      {
        baseData_.eventsMultiStart_ = next;
      }
      baseData_.environment_.notifyOfChange();
      baseData_.fireEventsRemoved(node);
    }
    @Override
    public final void nodeAddedAfter(PGSceneEventData node, PGSceneEventData newNode)
    {
      if(baseData_.eventsMultiEnd_ == node)
      {
        baseData_.eventsMultiEnd_ = newNode;
      }
      if(node == null)
      {
        baseData_.eventsMultiStart_ = newNode;
      }
      baseData_.fireEventsAddedAfter(node, newNode);
      baseData_.environment_.notifyOfChange();
    }
    @Override
    public final void nodeAddedBefore(PGSceneEventData node, PGSceneEventData newNode)
    {
      if(baseData_.eventsMultiStart_ == node)
      {
        baseData_.eventsMultiStart_ = newNode;
      }
      if(node == null)
      {
        baseData_.eventsMultiEnd_ = newNode;
      }
      baseData_.fireEventsAddedBefore(node, newNode);
      baseData_.environment_.notifyOfChange();
    }
  }
  /**
   * Walks from the end, reading each predecessor before the removal cuts the links. Children are
   * removed without asking them to notify the parent, so per-child removal events don't fire; the
   * ends are cleared here and a single all-removed event is sent. The count includes inactive
   * children.
   */
  private final int systemBaseRemoveAllEvents(boolean deleteChildrenFirst)
  {
    int count = 0;
    for(PGSceneEventData child = eventsMultiEnd_;child != null;)
    {
      count++;
      PGSceneEventData previous = child.getPrevious();
      child.systemRemoveConnection(false, deleteChildrenFirst);
      child = previous;
    }
    eventsMultiEnd_ = null;
    eventsMultiStart_ = null;
    fireEventsAllRemoved();
    return count;
  }
  /**
   * Appends after the current end; on an empty list the child becomes both start and end.
   */
  private final void doAddEventsImpl(PGSceneEventData newChild)
  {
    if(eventsMultiEnd_ != null)
    {
      newChild.prepend(eventsMultiEnd_);
    }
    eventsMultiEnd_ = newChild;
    if(eventsMultiStart_ == null)
    {
      eventsMultiStart_ = newChild;
    }
    fireEventsAdded(newChild);
  }
  /**
   * Two-step addition: the child already exists with this entry as its parent but joins the list
   * only on doAddChild, which may be called once.
   */
  public final static class EventsNodeAdder
  {
    private final PGSceneEventData newChild_;
    private boolean added_ = false;
    private final PGSceneEventSetData parent_;
    public EventsNodeAdder(PGSceneEventData newChild, PGSceneEventSetData parent)
    {
      newChild_ = newChild;
      parent_ = parent;
    }
    public final PGSceneEventData getNewChild()
    {
      return newChild_;
    }
    public final void doAddChild()
    {
      if(added_)
      {
        throw new RuntimeException("Repeated adding!");
      }
      added_ = true;
      parent_.doAddEventsImpl(newChild_);
    }
  }
  public final EventsNodeAdder delayedAddEvents(GlitterSceneEvent relatedSceneEventPeer)
  {
    PGSceneEventData newChild = new PGSceneEventData(environment_,
      true, parentForEvents_, relatedSceneEventPeer, false, false);
    return new EventsNodeAdder(newChild, this);
  }
  public final int getEventsCount(boolean includeInactive)
  {
    int count = 0;
    for(PGSceneEventData child = eventsMultiEnd_;child != null;child = child.getPrevious())
    {
        // True when includeInactive is set or the child is active.
        if(!(((!includeInactive) && (!child.isActive()))))
        {
          count++;
        }  
    }
    return count;
  }
  public final PGSceneEventData[] getEvents(boolean includeInactive)
  {
    int childCount = getEventsCount(includeInactive);
    PGSceneEventData[] result = new PGSceneEventData[childCount];
    // Filled from the back while walking from the end, so the array comes out in start-to-end
    // order. For example, with 3 matching children the slots are filled 2, 1, 0.
    int currentIndex = childCount - 1;
    for(PGSceneEventData child = eventsMultiEnd_;child != null;child = child.getPrevious())
    {
        if(!(((!includeInactive) && (!child.isActive()))))
        {
          result[currentIndex] = child;
          currentIndex--;
        }  
    }
    return result;
  }
  /**
   * newToOldLookup[i] gives the old position, counting inactive children, of the child that goes
   * to new position i. For example, with A, B, C and {2, 0, 1}, the new order is C, A, B with
   * indexes 0, 1, 2. The lookup needs one valid entry per child. Neither listeners nor the
   * environment are notified.
   */
  public final void eventsRearrange(int[] newToOldLookup)
  {
    PGSceneEventData[] children = getEvents(true);
    int length = children.length;
    if(length == 0)
    {
      // nothing to do
    }else
    {
      PGSceneEventData newListEnd;
      PGSceneEventData newListStart;
      PGSceneEventData next;
      PGSceneEventData current;
      PGSceneEventData previous;
      previous = current = null;
      next = children[newToOldLookup[0]];
      newListStart = next;
      int currentIndex = 0;
      int nextIndex;
      // Each child is linked once its successor is known; the last one is linked after the loop
      // with no successor.
      for(nextIndex = 1;nextIndex < length;nextIndex++)
      {
        previous = current;
        current = next;
        next = children[newToOldLookup[nextIndex]];
        current.systemForceLinks(previous, next, currentIndex, parentForEvents_);
        currentIndex++;
      }
      next.systemForceLinks(current, null, currentIndex, parentForEvents_);
      newListEnd = next;
      eventsMultiStart_ = newListStart;
      eventsMultiEnd_ = newListEnd;
    }
  }
  /**
   * Rebuilds the list in the array's order with fresh indexes; an empty array leaves both ends
   * null. Nothing is notified.
   */
  public final void setEventsTo(PGSceneEventData[] newOrder)
  {
    int length = newOrder.length;
    PGSceneEventData newListEnd;
    PGSceneEventData newListStart;
    PGSceneEventData next;
    PGSceneEventData current;
    PGSceneEventData previous;
    next = current = previous = null;
    newListStart = newListEnd = null;
    if(length > 0)
    {
      previous = current = null;
      next = newOrder[0];
      newListStart = next;
      int currentIndex = 0;
      int nextIndex;
      for(nextIndex = 1;nextIndex < length;nextIndex++)
      {
        previous = current;
        current = next;
        next = newOrder[nextIndex];
        current.systemForceLinks(previous, next, currentIndex, parentForEvents_);
        currentIndex++;
      }
      next.systemForceLinks(current, null, currentIndex, parentForEvents_);
      newListEnd = next;  
    }
    eventsMultiStart_ = newListStart;
    eventsMultiEnd_ = newListEnd;
  }
  public final PGSceneEventData addEvents(GlitterSceneEvent relatedSceneEventPeer)
  {
    PGSceneEventData newChild = new PGSceneEventData(environment_,
      true, parentForEvents_, relatedSceneEventPeer, false, false);
    doAddEventsImpl(newChild);
    return newChild;
  }
  public final PGSceneEventData insertFrontEvents(GlitterSceneEvent relatedSceneEventPeer)
  {
    PGSceneEventData newChild = new PGSceneEventData(environment_,
      true, parentForEvents_, relatedSceneEventPeer, false, false);
    doInsertFrontEventsImpl(newChild);
    return newChild;
  }
  /**
   * Puts the child in front of the current start through postpend, which renumbers everything
   * after it. On an empty list the child also becomes the end.
   */
  private final void doInsertFrontEventsImpl(PGSceneEventData newChild)
  {
    if(eventsMultiStart_ != null)
    {
      newChild.postpend(eventsMultiStart_);
    }
    eventsMultiStart_ = newChild;
    if(eventsMultiEnd_ == null)
    {
      eventsMultiEnd_ = newChild;
    }
    fireEventsAdded(newChild);
    Debug.println("ERROR NEED PROPER EVENT");
  }
  public final int removeAllEvents(boolean deleteChildrenFirst)
  {
    synchronized(environment_.getLockObject())
    {
      int count = systemBaseRemoveAllEvents(deleteChildrenFirst);
      environment_.notifyOfChange();
      return count;
    }
  }
  /**
   * Identity search from the end. Returns false if toRemove is not a child; otherwise it is
   * removed with parent notification requested.
   */
  public final boolean removeEvents(PGSceneEventData toRemove, boolean deleteChildrenFirst)
  {
    synchronized(environment_.getLockObject())
    {
      for(PGSceneEventData current = eventsMultiEnd_;current != null;)
      {
        PGSceneEventData previous = current.getPrevious();
        if(current == toRemove)
        {
          current.systemRemoveConnection(true, deleteChildrenFirst);
          return true;
        }
        
        current = previous;
      }
      return false;
    }
  }
  /**
   * Each event fire iterates from the last registered listener back to the first.
   */
  private final void fireEventsRemoved(PGSceneEventData child)
  {
    for(int i = eventsListeners_.size() - 1;i >= 0;i--)
    {
      EventsInPGSceneEventSetListener l = eventsListeners_.get(i);
      l.eventsRemoved(child);
    }
  }
  private final void fireEventsAddedAfter(PGSceneEventData child, PGSceneEventData newNode)
  {
    for(int i = eventsListeners_.size() - 1;i >= 0;i--)
    {
      EventsInPGSceneEventSetListener l = eventsListeners_.get(i);
      l.eventsAddedAfter(child, newNode);
    }
  }
  private final void fireEventsAddedBefore(PGSceneEventData child, PGSceneEventData newNode)
  {
    for(int i = eventsListeners_.size() - 1;i >= 0;i--)
    {
      EventsInPGSceneEventSetListener l = eventsListeners_.get(i);
      l.eventsAddedBefore(child, newNode);
    }
  }
  private final void fireEventsAdded(PGSceneEventData child)
  {
    for(int i = eventsListeners_.size() - 1;i >= 0;i--)
    {
      EventsInPGSceneEventSetListener l = eventsListeners_.get(i);
      l.eventsAdded(child);
    }
  }
  private final void fireEventsAllRemoved()
  {
    for(int i = eventsListeners_.size() - 1;i >= 0;i--)
    {
      EventsInPGSceneEventSetListener l = eventsListeners_.get(i);
      l.allEventsRemoved();
    }
  }
  public final void addEventsListener(EventsInPGSceneEventSetListener l)
  {
    eventsListeners_.addElement(l);
  }
  public final void removeEventsListener(EventsInPGSceneEventSetListener l)
  {
    eventsListeners_.removeElementByReference(l);
  }
  /**
   * Adder returned by delayedAddAfter; doAdd links the prepared item after the entry it was
   * created from.
   */
  public final static class DelayedAfterAdder
  {
    private final PGSceneEventSetData newItem_;
    private final PGSceneEventSetData toAddAfter_;
    public DelayedAfterAdder(PGSceneEventSetData toAddAfter, PGSceneEventSetData newItem)
    {
      newItem_ = newItem;
      toAddAfter_ = toAddAfter;
    }
    public final void doAdd(Object source)
    {
      toAddAfter_.doAddAfter(newItem_, source);
    }
    public final PGSceneEventSetData getNewItem()
    {
      return newItem_;
    }
  }
  /**
   * Identity search from the end, so if the entry appears more than once, the last index is
   * returned; -1 if absent.
   */
  public final static int indexIn(PGSceneEventSetData query, PGSceneEventSetData[] array)
  {
      for(int i = array.length - 1;i >= 0;i--)
      {
        if(array[i] == query)
        {
          return i;
        }
      }
      return -1;
    }
  public final boolean isFresh()
  {
    return isFresh_;
  }
  /**
   * Callbacks that let the owner of a sibling list keep its own end pointers current.
   */
  public interface PGSceneEventSetParent
  {
    public void nodeDeleted(PGSceneEventSetData node, PGSceneEventSetData previous, PGSceneEventSetData next);
    public void nodeAddedAfter(PGSceneEventSetData node, PGSceneEventSetData newNode);
    public void nodeAddedBefore(PGSceneEventSetData node, PGSceneEventSetData newNode);
  }
}
