/*
 * Holds one item of a doubly linked list of name/value records, each with a pending value and a
 * committed output value. Setters change the pending value and notify listeners; commit copies
 * pending to output and fires a commit event, and constructWriter writes only the output values.
 * The add, move and remove methods keep sibling links and each node's index in step, report index
 * changes to index listeners and report structural changes to the PGSimpleIntDataParent. Listener
 * additions and removals are queued and merged into the active list at the start of an event
 * dispatch that is not nested inside another.
 */
package org.syrabex.glitter.walnut.project.base;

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

public final class PGSimpleIntDataData
  {
  /**
   * Link toward the head of the list; null for the first item.
   */
  private PGSimpleIntDataData previous_;
  
  /**
   * Link toward the tail of the list; null for the last item.
   */
  private PGSimpleIntDataData next_;
  
  private final WalnutEnvironment environment_;
  
  /**
   * Reported by isFresh; the add and delayed-add helpers always pass true.
   */
  private final boolean isFresh_;
  
  /**
   * Index listeners, called from nodeRefIndexChanged when a list operation changes this node's
   * index; each new listener wraps the existing chain.
   */
  private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
  
  /**
   * Zero-based position among siblings, kept by the linking methods as the previous node's index
   * plus one; starts at 0, and systemForceLinks sets it without notifying anyone.
   */
  private int nodeRefIndexInParent_;
  
  /**
   * Receives the nodeAddedAfter, nodeAddedBefore and nodeDeleted callbacks; systemForceLinks may
   * replace it.
   */
  private PGSimpleIntDataParent generalParent_;
  
  /**
   * constructWriter skips inactive nodes, and getListLength skips them unless includeInactive is
   * set; setActive and isActive guard it with the environment lock.
   */
  private boolean active_ = true;
  
  private final int uid_; // Allocated when constructed
  
  /**
   * Listeners that events go to; each new entry is pushed in front and links to older entries
   * through previous_.
   */
  private ListenerList listenerList_ = null;
  
  /**
   * Additions waiting for checkQueuedListeners to merge them into listenerList_.
   */
  private ListenerList listenerListQueue_ = null;
  
  /**
   * Removals waiting for checkQueuedListeners to apply them to listenerList_; removeListener
   * creates these entries with weak references.
   */
  private ListenerList listenerListRemoveQueue_ = null;
  
  /**
   * Nesting depth of event dispatch; while it is above zero the queues are left alone, so the list
   * being walked is not replaced.
   */
  private int inEventCount_ = 0;
  
  /**
   * Set by systemRemoveConnection, so a second call on the same node throws.
   */
  private boolean deleted_ = false;
  
  /**
   * Pending name, changed by the setters; nameOutputValue_ holds the committed copy that is
   * written out.
   */
  private String nameValue_ = "";
  
  private String nameOutputValue_ = "";
  
  /**
   * Pending value; valueOutputValue_ holds the committed copy that is written out.
   */
  private int valueValue_ = 0;
  
  private int valueOutputValue_ = 0;
  
  
  public PGSimpleIntDataData(
    WalnutEnvironment environment, 
    boolean isFresh, 
    PGSimpleIntDataParent generalParent,
    String name,
    int value)
    {
    // Pending and committed values start equal, so nothing is uncommitted until a setter runs; the
    // index stays 0 until a linking method assigns one.
    uid_ = environment.allocateUID();
    environment_ = environment;
    generalParent_ = generalParent;
    
    isFresh_ = isFresh;
    
    nodeRefIndexInParent_ = 0;
    
    nameValue_ = name;
    nameOutputValue_ = name;
    valueValue_ = value;
    valueOutputValue_ = value;
    }
  
  
  public final void copyAllParametersFrom(PGSimpleIntDataData source)
    {
    // Copies the source's pending values, not its committed ones, through setAllValues, so each
    // field that differs fires its change event with a null source.
    setAllValues(
      source.nameValue_,
      source.valueValue_);
    }
 
  
  // Sets all values at once, firing change events only for values that differ
  public final PGSimpleIntDataData setAllValues(
    String name,
    int value)
    {
    if(!JSONUtil.isStringsMatchNullOk(nameValue_, name))
      {
      nameValue_ = name;
      fireNameChanged(name, null);
      }
    if(valueValue_ != value)
      {
      valueValue_ = value;
      fireValueChanged(value, null);
      }
    
    return this;
    }
  
   
  // For equivalence testing
  public final boolean isParameterMatches(
    PGSimpleIntDataData other)
    {
    // Compares pending values only; the committed output values may still differ.
    if(!JSONUtil.isStringsMatchNullOk(other.nameValue_, nameValue_))
      return false;
    if(other.valueValue_ != valueValue_)
      return false;
    
    return true;
    }
  
  
  // *** List Manipulation and Structure ***
  
  
  public final PGSimpleIntDataData getNext()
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
    synchronized(environment_.getLockObject())
      {
      return active_;
      }
    }
  
  
  // If modifying signature, be sure to modify both constructWriterIn and constructWriter
  public final void constructWriterIn(
    String myTag,
    ShellDirectWriterNode parent,
    boolean doPrevious)
    {
    // Recursing to the previous node first writes the siblings in head-to-tail order, ending with
    // this node, each as a child tagged myTag.
    if(doPrevious && (previous_ != null))
      previous_.constructWriterIn(myTag, parent, doPrevious);
    // Only active nodes are written
    if(active_)
      {
      ShellDirectWriterNode node = parent.addChild(myTag);
      constructWriter(node);
      }
    }
  
  
  // If modifying signature, be sure to modify both constructWriterIn and constructWriter
  public final void constructWriter(
    ShellDirectWriterNode node)
    {
    // Writes the committed output values, so setter changes that have not been committed are not
    // written; endNode closes the node after its parameters.
    if(active_)
      {
      node.setStringParameter("name", nameOutputValue_);
      node.setIntParameter("value", valueOutputValue_);
      
      node.endNode();
      }
    }
  
  
  public final int getListLength(boolean includeInactive)
    {
    // Counts this node and every node before it by recursing toward the head, so calling it on the
    // tail gives the whole list; e.g. three nodes with an inactive middle one give 3 with
    // includeInactive and 2 without.
    if(previous_ != null)
      {
      if(includeInactive || active_)
        return previous_.getListLength(includeInactive) + 1;
      else
        return previous_.getListLength(includeInactive);
      }
    
    if(includeInactive || active_)
      return 1;
    else
      return 0;
    }


  public final void append(PGSimpleIntDataData next)
    {
    // Links next directly after this node and renumbers from next onward; any node that followed
    // this one before is not relinked to next.
    next.previous_ = this;
    next_ = next;
    next.updateIndexesForward(nodeRefIndexInParent_);
    }
  
  
  private final void updateIndexesForward(int previousIndex)
    {
    // Sets this node's index to previousIndex plus one and walks on toward the tail; e.g. after a
    // node at 3 the following nodes become 4, 5 and so on. Index listeners fire only where the
    // index changed, but the walk always runs to the end.
    int newIndex = previousIndex + 1;
    if(newIndex != nodeRefIndexInParent_)
      {
      nodeRefIndexInParent_ = newIndex;
      nodeRefIndexChanged();
      }
    if(next_ != null)
      next_.updateIndexesForward(nodeRefIndexInParent_);
    }


  // Sets the links directly, so care must be taken to only assign the link to one new parent
  public final void systemForceLinks(
    PGSimpleIntDataData newPrevious,
    PGSimpleIntDataData newNext,
    int refIndexInParent,
    PGSimpleIntDataParent myNewParent)
    {
    // No index listeners are told and the neighbours' own links are not touched, so the caller
    // must set both sides consistently.
    nodeRefIndexInParent_ = refIndexInParent;
    generalParent_ = myNewParent;
    previous_ = newPrevious;
    next_ = newNext;
    }
    
  
  // Linked list add after implementation
  private final void doAddAfter(PGSimpleIntDataData newItem, Object source)
    {
    // Splices newItem between this node and its old next, and renumbers from newItem onward before
    // the parent is told, so the parent sees the final indexes.
    PGSimpleIntDataData oldNext = next_;
    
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
  
  
  // Linked list add before implementation
  private final void doAddBefore(PGSimpleIntDataData newItem, Object source)
    {
    // Splices newItem between the old previous node and this node; as in doAddAfter, the parent is
    // notified only after renumbering.
    PGSimpleIntDataData oldPrevious = previous_;
    
    newItem.next_ = this;
    newItem.previous_ = oldPrevious;
    
    if(oldPrevious != null)
      {
      oldPrevious.next_ = newItem;
      }
    previous_ = newItem;
    
    // The new item takes this node's index; this node and the rest shift up by one
    newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
    // E.g. inserting before a node at index 2 gives newItem 2 and moves this node to 3 and each
    // follower up by one.
    updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedBefore(this, newItem);
    }
  
  
  // Creates the new item now; it is linked in when DelayedAfterAdder.doAdd is called
  public final DelayedAfterAdder delayedAddAfter(String name, int value)
    {
    PGSimpleIntDataData newItem = new PGSimpleIntDataData(
      environment_, 
      true, // Since we only construct, it's fresh 
      generalParent_,
      name,
      value);
    return new DelayedAfterAdder(this, newItem);
    }
  
  
  // "add after" helper
  public final PGSimpleIntDataData addAfter(String name, int value, Object source)
    {
    // The new item shares this node's environment and parent and is linked in at once, which fires
    // the parent and index notifications.
    PGSimpleIntDataData newItem = new PGSimpleIntDataData(
      environment_, 
      true, // Since we only construct, it's fresh 
      generalParent_,
      name,
      value);
    doAddAfter(newItem, source);
    return newItem;
    }
  
  
  // "add before" helper
  public final PGSimpleIntDataData addBefore(String name, int value, Object source)
    {
    PGSimpleIntDataData newItem = new PGSimpleIntDataData(
      environment_, 
      true, // Since we only construct, it's fresh 
      generalParent_,
      name,
      value);
    doAddBefore(newItem, source);
    return newItem;
    }
  
  
  public final void moveTowardHead()
    {
    // Swaps this node with its previous neighbour by rewiring the surrounding links and exchanging
    // the two indexes, e.g. this node at 5 and its previous at 4 become 4 and 5; at the head it
    // does nothing.
    if(previous_ != null)
      {
      PGSimpleIntDataData oldPrevious = previous_;
      
      oldPrevious.next_ = next_;
      if(next_ != null)
        next_.previous_ = oldPrevious;
      next_ = oldPrevious;
      
      nodeRefIndexInParent_--;
      // previous_ still refers to the old previous node here and is reassigned just below, so this
      // order matters.
      previous_.nodeRefIndexInParent_++;
      
      previous_ = oldPrevious.previous_;
      if(previous_ != null)
        previous_.next_ = this;
      oldPrevious.previous_ = this;
      
      // Both swapped nodes report their new index; next_ is now the old previous node.
      nodeRefIndexChanged();
      next_.nodeRefIndexChanged();
      }
    }
  
  
  private final void nodeRefIndexChanged()
    {
    if(nodeRefIndexInParentListenerList_ != null)
      nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
    }
  
  
  public final void moveTowardTail()
    {
    // Mirror of moveTowardHead: swaps with the next neighbour, e.g. indexes 2 and 3 become 3 and
    // 2; at the tail it does nothing.
    if(next_ != null)
      {
      PGSimpleIntDataData oldNext = next_;
      
      oldNext.previous_ = previous_;
      if(previous_ != null)
        previous_.next_ = oldNext;
      previous_ = oldNext;
      
      nodeRefIndexInParent_++;
      oldNext.nodeRefIndexInParent_--;
      
      next_ = oldNext.next_;
      if(next_ != null)
        next_.previous_ = this;
      oldNext.next_ = this;
      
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
    nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
    }
  
  
  public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
    {
    if(nodeRefIndexInParentListenerList_ != null)
      nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
    }
  
  
  public final void appendEnd(PGSimpleIntDataData newData)
    {
    // Recurses to the tail and links newData there, numbering it as the tail's index plus one;
    // newData's own next_ is kept, and any nodes after it are renumbered too.
    if(next_ != null)
      next_.appendEnd(newData);
    else
      {
      newData.previous_ = this;
      next_ = newData;
      newData.updateIndexesForward(nodeRefIndexInParent_);
      }
    }


  // Does not relink the old neighbours
  public final void prepend(PGSimpleIntDataData previous)
    {
    // This node takes the index of previous plus one and the later nodes are renumbered; e.g.
    // previous at 0 makes this node 1.
    previous.next_ = this;
    previous_ = previous;
    updateIndexesForward(previous.nodeRefIndexInParent_);
    }
  
  
  // Does not relink the old neighbours
  public final void postpend(PGSimpleIntDataData next)
    {
    // This node takes next's current index, and next moves up by one along with its followers;
    // e.g. next at 2 leaves this node at 2 and next at 3.
    next.previous_ = this;
    next_ = next;
    
    int index = next.nodeRefIndexInParent_; 
    nodeRefIndexInParent_ = index; 
    next.updateIndexesForward(index);
    }
  
  
  public final PGSimpleIntDataData getPrevious()
    {
    return previous_;
    }

  
  // Called with the lock held
  private final static boolean contains(
    PGSimpleIntDataListener l,
    ListenerList list)
    {
    // Walks from newest to oldest comparing by identity; an entry whose weak reference was cleared
    // yields null and so never matches a non-null listener.
    while(list != null)
      {
      if(list.listener_.get() == l)
        return true;
      
      list = list.previous_;
      }
    return false;
    }
  
  
  public final void addListener(
    PGSimpleIntDataListener l, 
    boolean isWeakReference)
    {
    synchronized(environment_.getLockObject())
      {
      // The addition is queued rather than applied, so a dispatch in progress does not see it.
      listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
      // When a removal of l is pending, it is cancelled and l is taken off the active list now, so
      // after the merge l appears once, from the new queue entry.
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
  
  
  public final void removeListener(PGSimpleIntDataListener l)
    {
    synchronized(environment_.getLockObject())
      {
      // The removal is queued, and the newest pending addition of l is dropped so the merge cannot
      // add it back.
      listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
      if(listenerListQueue_ != null)
        listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
      }
    }
    
  
  // Applies queued removals, then queued additions, to the active listener list
  private final void checkQueuedListeners()
    {
    // Removals go first, so they act only on listeners that are already active and never on
    // entries still in the addition queue.
    if(listenerListRemoveQueue_ != null)
      {
      ListenerList end = listenerListRemoveQueue_;
      // Stops once the active list is empty; the remove queue is cleared either way.
      while((end != null) && (listenerList_ != null))
        {
        PGSimpleIntDataListener l = end.listener_.get();
        listenerList_ = listenerList_.getWithRemoved(l);
        
        end = end.previous_;
        }
      listenerListRemoveQueue_ = null;
      }
    
    if(listenerListQueue_ != null)
      {
      if(listenerList_ != null)
        {
        // Queued entries go in front of the active ones, and dispatch reaches the oldest entry
        // first, so the new listeners are called after the existing ones.
        listenerListQueue_.attach(listenerList_);
        }
      listenerList_ = listenerListQueue_;
      listenerListQueue_ = null;
      }
    }
  
  
  private final void fireCommitPerformed()
    {
    // Inside a dispatch the queues are not merged and a debug line is printed, but the event still
    // goes to the current list; the list doCommit returns drops listeners that asked not to be
    // kept or were collected.
    if(inEventCount_ > 0)
      Debug.println("Already in event when fire commit called");
    else
      checkQueuedListeners();
    if(listenerList_ != null)
      {
      inEventCount_++;
      listenerList_ = listenerList_.doCommit(
        this, null);
      inEventCount_--;
      }
    }
  
  
  private final void fireCommitWithSourcePerformed(Object source)
    {
    // Same steps as fireCommitPerformed, except the source is passed on to each listener.
    if(inEventCount_ > 0)
      Debug.println("Already in event when fire commit called");
    else
      checkQueuedListeners();
    if(listenerList_ != null)
      {
      inEventCount_++;
      listenerList_ = listenerList_.doCommit(
        this, source);
      inEventCount_--;
      }
    }
    

  private final void fireSingleRefLost(Object ref)
    {
    // Listeners whose returned option says not to keep them are dropped, as with commits.
    if(inEventCount_ > 0)
      Debug.println("Already in event when fire single ref lost event called");
    else
      checkQueuedListeners();
    if(listenerList_ != null)
      {
      inEventCount_++;
      listenerList_ = listenerList_.doSingleRefLost(this, ref);
      inEventCount_--;
      }
    }
  
  
  private final void fireNodeDeleted(Object source)
    {
    if(inEventCount_ > 0)
      Debug.println("Already in event when fire node delete called");
    else
      checkQueuedListeners();
    // Every listener is called, then the active list is discarded because the node is gone; queue
    // entries merged just before are discarded with it.
    if(listenerList_ != null)
      {
      inEventCount_++;
      listenerList_.doNodeDeleted(this, source);
      listenerList_ = null;
      inEventCount_--;
      }
    }
  
  
  public static final int indexIn(
    PGSimpleIntDataData query,
    PGSimpleIntDataData[] array)
    {
    // Scans from the end comparing by identity, so a query that appears twice returns its last
    // index; returns -1 if the query is absent or the array is empty.
    for(int i = array.length - 1; i >= 0; i--)
      if(array[i] == query)
        return i;
    return -1;
    }
  
  
  // *** commit/set section ***
  
  
  public final boolean isFresh()
    {
    return isFresh_;
    }
  
  
  // Set everything committed and propagate the commit event
  public final void commit()
    {
    // Holding the environment lock across the commit and notifyOfChange makes the two one step for
    // other threads that use the same lock.
    synchronized(environment_.getLockObject())
      {
      commitNoLock();
      environment_.notifyOfChange(); 
      }
    }
  
  
  // No locking; the caller must hold the lock for an atomic commit
  public final void commitNoLock()
    {
    commitBase();
    fireCommitPerformed();
    }
      
  
  private final void commitBase()
    {
    //commit name
    nameOutputValue_ = nameValue_;
    //commit value
    valueOutputValue_ = valueValue_;
    }

  
  // Set everything committed and propagate the commit event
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
  
  
  // Sets the values directly from the parameters, without change events
  public final void rebuildParameters(ShellParameterSource parameters)
    {
    // Each request is given the current pending value as its second argument; both the pending and
    // committed copies are overwritten, so nothing is left to commit.
    fullyUpdateNameValue(parameters.requestStringValue("name", nameValue_));
    fullyUpdateValueValue(parameters.requestIntValue("value", valueValue_));    
    }
  
  
  public final void deleteThisNode(boolean deleteChildrenFirst)
    {
    // Always notifies the parent; deleteChildrenFirst is passed through.
    systemRemoveConnection(true, deleteChildrenFirst);
    }
  
  
  // Unlinks this node from its siblings, fires the delete event and optionally notifies the parent
  public final void systemRemoveConnection(
    boolean notifyParent,
    boolean deleteChildrenFirst)
    {
    // A node can be removed only once, and the flag is set before anything is unlinked.
    if(deleted_)
      throw new RuntimeException("Deleted twice!");
    
    deleted_ = true;
    
    synchronized(environment_.getLockObject())
      {
      PGSimpleIntDataData previous = previous_;
      PGSimpleIntDataData next = next_;
      
      if(previous != null)
        previous.next_ = next;
      if(next != null)
        {
        next.previous_ = previous;

        int startIndex;
        // With no previous node, the next node becomes the head, and starting from -1 gives it
        // index 0; otherwise it takes the removed node's old index, e.g. removing index 2 moves
        // the next node from 3 to 2.
        if(previous == null)
          startIndex = -1;
        else 
          startIndex = previous.nodeRefIndexInParent_;
        next.updateIndexesForward(startIndex);
        }
      
      {
      // Listeners hear of the deletion after the neighbours are relinked but before the parent is
      // told.
      systemRemoveDataMe();
      }
      
      if(notifyParent)
        if(generalParent_ != null)
          generalParent_.nodeDeleted(this, previous, next);
      }
    }
  
  
  // Fires the delete event and clears this node's sibling links.
  // Does not notify parents!!!
  private final void systemRemoveDataMe()
    {
    fireNodeDeleted(null);
    
    // Clearing both links detaches this node, so a list walk that starts here stops here.
    previous_ = null;

    next_ = null;
    }
  
  
  // Removes this node and every node before it
  public final void systemRemoveAll()
    {
    // The recursion reaches the head first, so nodes are deleted from the head up to this node,
    // each firing its delete event; nodes after this one are not touched.
    if(previous_ != null)
      previous_.systemRemoveAll();
    systemRemoveDataMe();
    }


  public final NodeBuilder formNodeBuilder()
    {
    return new NodeBuilder(this);
    }
  
  
  public final static class NodeBuilder
    implements ShellReaderNode
    {
    private final PGSimpleIntDataData target_;
    
    public NodeBuilder(
      PGSimpleIntDataData target)
      {
      target_ = target;
      }
    
    
    public final ShellReaderNode newChild(
      String name,
      ShellParameterSource parameters)
      {
      // Child nodes are not supported
      return null;
      }
    }
  
  
  private final void fireNameChanged(
    String value,
    Object source)
    {
    // Listeners are called without being asked whether to stay; only collected listeners are
    // dropped from the list.
    if(inEventCount_ > 0)
      Debug.println(new Object[]{"Already in event when fire ", "name", " event called"});
    else
      checkQueuedListeners();
    if(listenerList_ != null)
      {
      inEventCount_++;
      listenerList_ = listenerList_.doNameChanged(value, this, source);
      inEventCount_--;
      }
    }
  
  
  public final PGSimpleIntDataData setNameValue(
    String value)
    {
    // Only a changed name is stored and announced, with a null source.
    if(!JSONUtil.isStringsMatchNullOk(nameValue_, value))
      {
      nameValue_ = value;
      fireNameChanged(value, null);
      }
    return this;
    }
  

  // Writes both the value and the committed value, without notification
  private final PGSimpleIntDataData fullyUpdateNameValue(
    String value)
    {
    nameValue_ = value;
    nameOutputValue_ = value;
    return this;
    }
  
  
  public final String getNameValue()
    {
    return nameValue_;
    }
  
  
  public final PGSimpleIntDataData setNameValueWithSource(
    String value,
    Object source)
    {
    // Same as setNameValue, except the source is passed to the listeners.
    if(!JSONUtil.isStringsMatchNullOk(nameValue_, value))
      {
      nameValue_ = value;
      fireNameChanged(value, source);
      }
    return this;
    }

  
  private final void fireValueChanged(
    int value,
    Object source)
    {
    if(inEventCount_ > 0)
      Debug.println(new Object[]{"Already in event when fire ", "value", " event called"});
    else
      checkQueuedListeners();
    if(listenerList_ != null)
      {
      inEventCount_++;
      listenerList_ = listenerList_.doValueChanged(value, this, source);
      inEventCount_--;
      }
    }
  
  
  public final PGSimpleIntDataData setValueValue(
    int value)
    {
    // An equal value fires nothing.
    if(value != valueValue_)
      {
      valueValue_ = value;
      fireValueChanged(value, null);
      }
    return this;
    }
  

  // Writes both the value and the committed value, without notification
  private final PGSimpleIntDataData fullyUpdateValueValue(
    int value)
    {
    valueValue_ = value;
    valueOutputValue_ = value;
    return this;
    }
  
  
  public final int getValueValue()
    {
    return valueValue_;
    }
  
  
  public final PGSimpleIntDataData setValueBounded(
    int value,
    int lowerBound,
    int upperBoundInclusive)
    {
    // Clamps before storing, e.g. 12 with bounds 0..10 stores 10; the upper bound is checked last,
    // so with bounds 5..3 every value ends up 3.
    if(value < lowerBound)
      value = lowerBound;
    if(value > upperBoundInclusive)
      value = upperBoundInclusive;
    return setValueValue(value);
    }
  
  
  // Clips the stored value to the range on read
  public final int getValueBounded(int lowerBound, int upperBoundInclusive)
    {
    // Leaves the stored value unchanged; the lower bound is checked first, so with bounds 5..3 a
    // stored 4 returns 5 and a stored 5 or more returns 3.
    if(valueValue_ < lowerBound)
      return lowerBound;
    if(valueValue_ > upperBoundInclusive)
      return upperBoundInclusive;
    return valueValue_;
    }
  
  
  public final PGSimpleIntDataData setValueValueWithSource(
    int value,
    Object source)
    {
    if(value != valueValue_)
      {
      valueValue_ = value;
      fireValueChanged(value, source);
      }
    return this;
    }

  
  /**
   * Holds an item built by delayedAddAfter and the node it will follow; doAdd splices it in and
   * notifies the parent at that time, so the list stays unchanged until then.
   */
  public final static class DelayedAfterAdder
    {
    private final PGSimpleIntDataData newItem_;
    
    private final PGSimpleIntDataData toAddAfter_;
    
    
    public DelayedAfterAdder(
      PGSimpleIntDataData toAddAfter,
      PGSimpleIntDataData newItem)
      {
      newItem_ = newItem;
      toAddAfter_ = toAddAfter;
      }
    
    
    public final void doAdd(Object source)
      {
      toAddAfter_.doAddAfter(newItem_, source);
      }
    
    
    // Regardless of whether or not you added the item with doAdd yet.
    public final PGSimpleIntDataData getNewItem()
      {
      return newItem_;
      }
    }

  
  /**
   * This node tells its parent of additions after renumbering the indexes, and of deletions after
   * relinking the neighbours.
   */
  public static interface PGSimpleIntDataParent
    {
    public void nodeDeleted(
      PGSimpleIntDataData node,
      PGSimpleIntDataData previous,
      PGSimpleIntDataData next);
    
    
    public void nodeAddedAfter(
      PGSimpleIntDataData existing,
      PGSimpleIntDataData added);
    
    
    public void nodeAddedBefore(
      PGSimpleIntDataData existing,
      PGSimpleIntDataData added);
    }
  
  
  /**
   * Singly linked chain of listener references from newest to oldest; the dispatch methods recurse
   * to the oldest entry first and return the chain that remains, dropping entries whose reference
   * was cleared.
   */
  private final static class ListenerList
    {
    private final ReferenceTool<PGSimpleIntDataListener> listener_;
    
    private ListenerList previous_;
    
    
    public ListenerList(
      PGSimpleIntDataListener listener,
      boolean isWeakReference,
      ListenerList previous)
      {
      listener_ = new ReferenceTool<>(listener, isWeakReference);
      previous_ = previous;
      }
    
    
    private final void attach(ListenerList list)
      {
      // Walks to the last entry of this chain recursively and hangs list after it.
      if(previous_ == null)
        previous_ = list;
      else
        previous_.attach(list);
      }


    // Also drops entries whose weak reference has been cleared
    private final ListenerList getWithRemoved(
      PGSimpleIntDataListener toRemove)
      {
      // Removes only the first entry, counting from the newest, that holds toRemove; cleared
      // entries met on the way are dropped, while later duplicates and cleared entries past the
      // match stay.
      PGSimpleIntDataListener l = listener_.get();
      if(l == null)
        {
        if(previous_ != null)
          return previous_.getWithRemoved(toRemove);
        return null;
        }
      if(l == toRemove)
        return previous_;
      else if(previous_ != null)
        previous_ = previous_.getWithRemoved(toRemove);
      return this;
      }
    
    
    private final ListenerList doCommit(
      PGSimpleIntDataData parent,
      Object sourceMaybeNull)
      {
      if(previous_ != null)
        previous_ = previous_.doCommit(parent, sourceMaybeNull);
      
      PGSimpleIntDataListener l = listener_.get();
      if(l == null)
        return previous_;
      
      ListenerOption option = l.pGSimpleIntDataCommitPerformed(
        parent, 
        sourceMaybeNull);
      // A null option keeps the listener.
      if((option == null) || 
         option.isShouldKeep())
        {
        return this;
        } 
      else
        return previous_;
      }

    
    private final ListenerList doSingleRefLost(
      PGSimpleIntDataData parent,
      Object ref)
      {
      if(previous_ != null)
        previous_ = previous_.doSingleRefLost(
          parent, 
          ref);
        
      PGSimpleIntDataListener l = listener_.get();
      if(l == null)
        return previous_;
      
      ListenerOption option = l.pGSimpleIntDataSingleRefLost(parent, ref);
      if((option == null) || 
         option.isShouldKeep())
        {
        return this;
        } 
      else
        return previous_;
      }
    
    
    private final void doNodeDeleted(
      PGSimpleIntDataData parent, 
      Object source)
      {
      // Calls every live listener, oldest first, and builds no new chain, since the caller
      // discards the list afterward.
      if(previous_ != null)
        previous_.doNodeDeleted(parent, source);
      
      PGSimpleIntDataListener l = listener_.get();
      if(l != null)
        {
        l.pGSimpleIntDataDeleted(
          parent, 
          source);
        }
      }
    
    
    private final ListenerList doNameChanged(
      String value, 
      PGSimpleIntDataData parent, 
      Object source)
      {
      if(previous_ != null)
        previous_ = previous_.doNameChanged(
          value, 
          parent, 
          source);
      
      PGSimpleIntDataListener l = listener_.get();
      if(l == null)
        return previous_;
      
      l.nameChanged(
        parent, 
        value, 
        source);
      
      return this;
      }
    
    
    private final ListenerList doValueChanged(
      int value, 
      PGSimpleIntDataData parent, 
      Object source)
      {
      if(previous_ != null)
        previous_ = previous_.doValueChanged(
          value, 
          parent, 
          source);
      
      PGSimpleIntDataListener l = listener_.get();
      if(l == null)
        return previous_;
      
      l.valueChanged(
        parent, 
        value, 
        source);
      
      return this;
      }
    }
  
  
  public static interface PGSimpleIntDataReceiver
    {
    public boolean useData(PGSimpleIntDataData data);
    }
  }
