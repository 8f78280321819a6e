/*
 * Keeps a message entry's name and uid twice: working values that setters change, and output
 * values that commit copies over and constructWriter writes out. Entries are chained into a doubly
 * linked list where each node caches its position. Insert, move and remove methods relink the
 * neighbours, renumber later nodes and fire per-node index listeners; the add and delete paths
 * also tell the parent. Listener additions and removals are queued under the environment lock and
 * merged into the live list when an event fires while no other event is being dispatched.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellGUID;
import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.json.util.JSONUtil;

public final class PGGUIMessageData
{
  private PGGUIMessageData previous_;
  private PGGUIMessageData next_;

  /**
   * Supplies the resident UID and the lock object taken by setActive, isActive, addListener,
   * removeListener, the commit methods and systemRemoveConnection.
   */
  private final WalnutEnvironment environment_;
  private final boolean isFresh_;
  /**
   * Head of the chain of index listeners; null means none, and each new listener is pushed on the
   * front.
   */
  private NodeIndexInParentListenersListNode
    nodeRefIndexInParentListenerList_ = null;
  /**
   * Cached position in the list; updateIndexesForward keeps each node at its predecessor's index
   * plus one.
   */
  private int nodeRefIndexInParent_;
  private PGGUIMessageParent generalParent_;
  private boolean active_=true;
  private final int uid_;

  /**
   * Live listeners, followed by pending additions and pending removals; each is a chain linked
   * through ListenerList.previous_ with the newest entry at the head.
   */
  private ListenerList listenerList_ = null;
  private ListenerList listenerListQueue_ = null;
  private ListenerList listenerListRemoveQueue_ = null;
  /**
   * Above zero while listeners are being called, so nested events skip merging the queues.
   */
  private int inEventCount_ = 0;
  /**
   * Set by the first systemRemoveConnection, which throws if it finds it already set.
   */
  private boolean deleted_ = false;

  /* Game data */
  private String nameValue_ = "";
  /**
   * Committed copies that constructWriter emits; edits to nameValue_ and uidValue_ don't reach
   * them until commitBase runs.
   */
  private String nameOutputValue_ = "";
  private ShellGUID uidValue_ = ShellGUID.getNotSet();
  private ShellGUID uidOutputValue_ = ShellGUID.getNotSet();

  /**
   ** Creates a new bland entity of the type required.
   */
  public PGGUIMessageData(
    WalnutEnvironment environment,
    boolean isFresh, PGGUIMessageParent generalParent,
    String name, ShellGUID uid)
  {
    // The resident UID comes from the environment and is separate from the uid parameter, which is
    // game data.
    uid_ = environment.allocateUID();
    environment_ = environment;
    generalParent_ = generalParent;
    isFresh_ = isFresh;
    nodeRefIndexInParent_ = 0;
    /* Build from imported Game Data */
    nameValue_ = name;
    // Output values start equal to the imported ones, so a new node writes its data without first
    // being committed.
    nameOutputValue_ = name;
    uidValue_ = uid;
    uidOutputValue_ = uid;
  }

  /**
   * Copies the source's working values, not its committed ones, and fires a change event only for
   * values that differ.
   */
  public final void copyAllParametersFrom(PGGUIMessageData source)
    { setAllValues(source.nameValue_,source.uidValue_); }

  public final PGGUIMessageData setAllValues(String name, ShellGUID uid)
  {
    if(!JSONUtil.isStringsMatchNullOk(nameValue_,name)) {
      nameValue_ = name;
      fireNameChanged(name,null);
    }
    // The uid is compared by reference, so a distinct ShellGUID instance with equal content still
    // counts as a change and fires.
    if(uidValue_ != uid) {
      uidValue_ = uid;
      fireUidChanged(uid,null);
    }
    return this;
  }

  /**
   * Compares working values only; uncommitted edits count, committed output is ignored.
   */
  public final boolean isParameterMatches(PGGUIMessageData other)
  {
    if(!(other.nameValue_.equals(nameValue_)))
      return false;
    if(!(other.uidValue_.isMatches(uidValue_)))
      return false;
    return true;
  }

  public final PGGUIMessageData getNext()
    { return next_; }

  public final int getResidentUID()
    { return uid_; }

  public final void setActive(boolean v)
  {
    synchronized(environment_.getLockObject()) {
      active_ = v;
    }
  }

  public final boolean isActive()
  {
    synchronized(environment_.getLockObject()) {
      return active_;
    }
  }

  public final void constructWriterIn(String myTag, ShellDirectWriterNode
    parent, boolean doPrevious)
  {
    // Recursing to the predecessor before adding this node's child writes the nodes from the head
    // up to this one, in list order.
    if(doPrevious && previous_!= null)
      previous_.constructWriterIn(myTag,parent,doPrevious);
    // An inactive node adds no child, though the recursion still passes through it to earlier
    // nodes.
    if(active_) {
      ShellDirectWriterNode node = parent.addChild(myTag);
      constructWriter(node);
    }
  }

  public final void constructWriter(ShellDirectWriterNode node)
  {
    if(active_) {
      /* Build Game Data */
      node.setStringParameter("name",nameOutputValue_);
      node.setStringParameter("uid",uidOutputValue_.toStringVersion());
      node.endNode();
    }
  }

  /**
   * Counts this node and every node before it, not those after. Example: three nodes with the
   * middle one inactive, called on the last with includeInactive false, gives 1 + 0 + 1 = 2.
   */
  public final int getListLength(boolean includeInactive)
  {
    if(previous_!= null) {
      if(includeInactive || active_)
        return previous_.getListLength(includeInactive)+1;
      else
        return previous_.getListLength(includeInactive);
    }
    else {
      if(includeInactive || active_)
        return 1;
      else
        return 0;
    }
  }

  /**
   * Links next straight after this node and renumbers from next onward; unlike doAddAfter, it
   * doesn't call the parent.
   */
  public final void append(PGGUIMessageData next)
  {
    next.previous_ = this;
    next_ = next;
    next.updateIndexesForward(nodeRefIndexInParent_);
  }

  /**
   * Fires index listeners only when the number actually changes, then recurses through every later
   * node. Example: a node inserted after index 2 gets 3, the old node at 3 becomes 4, and so on to
   * the tail.
   */
  private final void updateIndexesForward(int previousIndex)
  {
    int newIndex = previousIndex+1;
    if(newIndex != nodeRefIndexInParent_) {
      nodeRefIndexInParent_ = newIndex;
      nodeRefIndexChanged();
    }
    if(next_ != null)
      next_.updateIndexesForward(nodeRefIndexInParent_);
  }

  /*
  * This forcibly sets the links into the object without creating organic
  * structure or causing anything to update.
  */
  public final void systemForceLinks(
    PGGUIMessageData newPrevious,
    PGGUIMessageData newNext,
    int refIndexInParent,
    PGGUIMessageParent myNewParent)
  {
    // Only this node's fields change; neighbours keep their links and no index listener fires, so
    // callers set matching links on the neighbours themselves.
    nodeRefIndexInParent_ = refIndexInParent;
    generalParent_ = myNewParent;
    previous_ = newPrevious;
    next_ = newNext;
  }

  /**
   * Splices newItem between this node and its old successor, renumbers from newItem (which carries
   * through the old successor and beyond), then calls the parent.
   */
  private final void doAddAfter(PGGUIMessageData newItem, Object source)
  {
    PGGUIMessageData oldNext = next_;
    newItem.previous_ = this;
    newItem.next_ = oldNext;
    if(oldNext != null)
      oldNext.previous_ = newItem;
    next_ = newItem;
    newItem.updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedAfter(this,newItem);
  }

  private final void doAddBefore(PGGUIMessageData newItem, Object source)
  {
    PGGUIMessageData oldPrevious = previous_;
    newItem.next_ = this;
    newItem.previous_ = oldPrevious;
    if(oldPrevious != null)
      oldPrevious.next_ = newItem;
    previous_ = newItem;
    // newItem takes this node's index directly, without firing its listeners; the next step then
    // moves this node and its successors up by one. Example: with this node at 4, newItem becomes
    // 4 and this node 5.
    newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
    updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedBefore(this,newItem);
  }

  /**
  * Creates a new item without adding it to the list yet.
  *
  * @return An adder holding the new item; it adds the item after this one
  * when its doAdd is called.
  */
  public final DelayedAfterAdder delayedAddAfter(String name, ShellGUID uid)
  {
    PGGUIMessageData newItem = new PGGUIMessageData(environment_,
      true,generalParent_,name,uid);
    // The new item has no links until doAdd runs, so up to then list walks from it see it alone.
    return new DelayedAfterAdder(this,newItem);
  }

  /**
  * Adds to the list normally.
  *
  * @return The new object retained within the shell.
  */
  public final PGGUIMessageData addAfter(String name, ShellGUID uid, Object source)
  {
    PGGUIMessageData newItem = new PGGUIMessageData(environment_,
      true,generalParent_,name,uid);
    doAddAfter(newItem,source);
    return newItem;
  }

  /**
  * Adds to the list in a manner which ensures that the stored locations
  * remain updated and accurate.
  *
  * @return The new object retained within the shell NOW INSIDE THE list.
  */
  public final PGGUIMessageData addBefore(String name, ShellGUID uid, Object source)
  {
    PGGUIMessageData newItem = new PGGUIMessageData(environment_,
      true,generalParent_,name,uid);
    doAddBefore(newItem,source);
    return newItem;
  }

  /**
   * Swaps this node with its predecessor. oldPrevious is saved because previous_ is reassigned
   * below. Example: A at 2 and B at 3; B.moveTowardHead leaves B at 2, A at 3, and A linked to B's
   * old successor. Only the two swapped nodes fire index listeners and the parent isn't told. At
   * the head it does nothing.
   */
  public final void moveTowardHead()
  {
    if(previous_!= null) {
      PGGUIMessageData oldPrevious = previous_;
      oldPrevious.next_ = next_;
      if(next_ != null)
        next_.previous_ = oldPrevious;
      next_ = oldPrevious;
      nodeRefIndexInParent_--;
      // previous_ still points at oldPrevious here, so this raises the index of the node moving
      // back.
      previous_.nodeRefIndexInParent_++;
      previous_ = oldPrevious.previous_;
      if(previous_ != null)
        previous_.next_ = this;
      oldPrevious.previous_ = this;
      nodeRefIndexChanged();
      // next_ is now oldPrevious, so both swapped nodes report their new index.
      next_.nodeRefIndexChanged();
    }
  }

  private final void nodeRefIndexChanged()
  {
    if(nodeRefIndexInParentListenerList_ != null)
      nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
  }

  /**
   * Mirror of moveTowardHead: swaps with the successor, which drops one place while this node
   * rises one. At the tail it does nothing.
   */
  public final void moveTowardTail()
  {
    if(next_ != null) {
      PGGUIMessageData oldNext = next_;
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
    { return nodeRefIndexInParent_; }

  public final void addNodeRefIndexInParentListener(NodeIndexInParentListener
    l)
  {
    nodeRefIndexInParentListenerList_ =
      new NodeIndexInParentListenersListNode(l,
      nodeRefIndexInParentListenerList_);
  }

  public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener
    l)
  {
    // Removing when no index listener is registered does nothing.
    if(nodeRefIndexInParentListenerList_ != null)
      nodeRefIndexInParentListenerList_ =
        nodeRefIndexInParentListenerList_.getRemoved(l);
  }

  /**
   * Recurses to the tail before linking, so the cost grows with list length; only newData and
   * anything already chained after it are renumbered.
   */
  public final void appendEnd(PGGUIMessageData newData)
  {
    if(next_ != null)
      next_.appendEnd(newData);
    else {
      newData.previous_ = this;
      next_ = newData;
      newData.updateIndexesForward(nodeRefIndexInParent_);
    }
  }

  /**
   * Numbers this node one past previous and renumbers its successors; previous's own predecessor
   * link and the parent are left alone.
   */
  public final void prepend(PGGUIMessageData previous)
  {
    previous.next_ = this;
    previous_ = previous;
    updateIndexesForward(previous.nodeRefIndexInParent_);
  }

  public final void postpend(PGGUIMessageData next)
  {
    next.previous_ = this;
    next_ = next;
    // The assignment inside the argument runs first: this node takes next's current index, then
    // next is numbered one past it. Example: next at 5 leaves this node at 5 and next at 6. This
    // node's index listeners don't fire for that change.
    next.updateIndexesForward(nodeRefIndexInParent_ =
      next.nodeRefIndexInParent_);
  }

  public final PGGUIMessageData getPrevious()
    { return previous_; }

  /**
   * Compares by identity against each dereferenced listener; an entry whose weak reference was
   * cleared yields null and never matches a non-null listener.
   */
  private static final boolean contains(PGGUIMessageListener l,
    ListenerList list)
  {
    while(list != null) {
      if(list.listener_.get() == l)
        return true;
      list = list.previous_;
    }
    return false;
  }

  public final void addListener(PGGUIMessageListener l, boolean
    isWeakReference)
  {
    synchronized(environment_.getLockObject()) {
      // The addition waits in the queue until the next top-level event merges it into the live
      // list.
      listenerListQueue_ = new ListenerList(l,isWeakReference,
        listenerListQueue_);
      // Re-adding a listener whose removal is still pending cancels that removal and also takes it
      // out of the live list, so after the merge it appears once, from the add queue.
      if(contains(l,listenerListRemoveQueue_)) {
        listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
        if(listenerList_ != null)
          listenerList_ = listenerList_.getWithRemoved(l);
      }
    }
  }

  public final void removeListener(PGGUIMessageListener l)
  {
    synchronized(environment_.getLockObject()) {
      // The pending removal holds the listener weakly, and any pending addition of the same
      // listener is cancelled.
      listenerListRemoveQueue_ = new ListenerList(l,true,
        listenerListRemoveQueue_);
      if(listenerListQueue_ != null)
        listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
    }
  }

  /**
   * Removals are applied before additions, so a listener queued in both ways ends up present. A
   * removal whose listener has since been collected passes null, which only prunes cleared
   * entries. The loop stops once the live list is empty, and the rest of the removal queue is
   * dropped anyway.
   */
  private final void checkQueuedListeners()
  {
    if(listenerListRemoveQueue_ != null) {
      ListenerList end = listenerListRemoveQueue_;
      while(end != null && listenerList_ != null) {
        PGGUIMessageListener l = end.listener_.get();
        listenerList_ = listenerList_.getWithRemoved(l);
        end = end.previous_;
      }
      listenerListRemoveQueue_ = null;
    }
    if(listenerListQueue_ != null) {
      if(listenerList_ != null)
        listenerListQueue_.attach(listenerList_);
      listenerList_ = listenerListQueue_;
      listenerListQueue_ = null;
    }
  }

  private final void fireCommitPerformed()
  {
    // Inside another event the queues aren't merged, so add or remove calls made by listeners
    // during dispatch wait for the next top-level event.
    if(inEventCount_ > 0)
      org.syrabex.solar.general.Debug.println("Already in event when fire"+
        " commit called");
    else
      checkQueuedListeners();
    if(listenerList_ != null) {
      inEventCount_++;
      // The returned chain replaces the live list, pruning collected listeners and those whose
      // option says not to keep them.
      listenerList_ = listenerList_.doCommit(this,null);
      inEventCount_--;
    }
  }

  private final void fireCommitWithSourcePerformed(Object source)
  {
    if(inEventCount_ > 0)
      org.syrabex.solar.general.Debug.println("Already in event when fire"+
        " commit called");
    else
      checkQueuedListeners();
    if(listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doCommit(this,source);
      inEventCount_--;
    }
  }

  private final void fireSingleRefLost(Object ref)
  {
    if(inEventCount_ > 0)
      org.syrabex.solar.general.Debug.println("Already in event when fire"+
        " single ref lost event called");
    else
      checkQueuedListeners();
    if(listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doSingleRefLost(this,ref);
      inEventCount_--;
    }
  }

  private final void fireNodeDeleted(Object source)
  {
    if(inEventCount_ > 0)
      org.syrabex.solar.general.Debug.println("Already in event when fire"+
        " node delete called");
    else
      checkQueuedListeners();
    if(listenerList_ != null) {
      inEventCount_++;
      // Every remaining listener is told, whatever it returns, and the live list is then cleared.
      listenerList_.doNodeDeleted(this,source);
      listenerList_ = null;
      inEventCount_--;
    }
  }

  /**
   * Scans from the end and compares by identity, so it returns the last matching slot, or -1 when
   * there is no match or the array is empty.
   */
  public static final int indexIn(PGGUIMessageData query,
    PGGUIMessageData[] array)
  {
    for(int i=array.length-1;i>=0;i--)
      if(array[i] == query)
        return i;
    return -1;
  }

  public final boolean isFresh()
    { return isFresh_; }

  public final void commit()
  {
    // commitNoLock itself takes no lock, so callers of that variant hold the environment lock
    // themselves.
    synchronized(environment_.getLockObject()) {
      commitNoLock();
      environment_.notifyOfChange();
    }
  }

  public final void commitNoLock()
  {
    commitBase();
    // Values are published before listeners run, so they read the committed output.
    fireCommitPerformed();
  }

  private final void commitBase()
  {
    nameOutputValue_ = nameValue_;
    uidOutputValue_ = uidValue_;
  }

  public final void commitWithSource(Object source)
  {
    synchronized(environment_.getLockObject()) {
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
   * Name defaults to the current working value. Both name and uid are written to working and
   * output values at once, with no events and no commit.
   */
  public final void rebuildParameters(ShellParameterSource parameters)
  {
    fullyUpdateNameValue(parameters.requestStringValue("name",
      nameValue_));
    fullyUpdateUidValue(
      ShellGUID.createFromString(
      parameters.requestStringValue("uid",null),uidValue_));
  }

  public final void deleteThisNode(boolean deleteChildrenFirst)
    { systemRemoveConnection(true,deleteChildrenFirst); }

  public final void systemRemoveConnection(boolean notifyParent,
    boolean deleteChildrenFirst)
  {
    // deleted_ is set before the lock is taken, so a second call throws even if the first is still
    // running.
    if(deleted_)
      throw new RuntimeException("Deleted twice!");
    deleted_ = true;
    synchronized(environment_.getLockObject()) {
      PGGUIMessageData previous = previous_;
      PGGUIMessageData next = next_;
      if(previous != null)
        previous.next_ = next;
      if(next != null) {
        next.previous_ = previous;
        // Renumbering starts from the predecessor's index, or -1 when the head is removed, so the
        // new head becomes 0. Example: removing the node at 3 between nodes at 2 and 4 moves the
        // latter to 3.
        next.updateIndexesForward(previous == null ? -1 :
          previous.nodeRefIndexInParent_);
      }
      systemRemoveDataMe();
      if(notifyParent && generalParent_ != null)
        generalParent_.nodeDeleted(this,previous,next);
    }
  }

  private final void systemRemoveDataMe()
  {
    // Listeners are told before the links are cleared, so they can still read previous_ and next_.
    fireNodeDeleted(null);
    previous_ = null;
    next_ = null;
  }

  /**
   * Recurses toward the head first, so nodes are torn down from the head up to this one. Later
   * nodes, indexes and the parent are left untouched.
   */
  public final void systemRemoveAll()
  {
    if(previous_ != null)
      previous_.systemRemoveAll();
    systemRemoveDataMe();
  }

  public final NodeBuilder formNodeBuilder()
    { return new NodeBuilder(this); }

  private final void fireNameChanged(String value, Object source)
  {
    // Same queue and nesting rules as fireCommitPerformed; change listeners are kept unless their
    // reference was collected.
    if(inEventCount_ > 0)
      org.syrabex.solar.general.Debug.println("Already in event when fire",
        "name"," event called");
    else
      checkQueuedListeners();
    if(listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doNameChanged(value,this,source);
      inEventCount_--;
    }
  }

  public final PGGUIMessageData setNameValue(String value)
  {
    // Fires only when the value differs under the null-tolerant match; returns this for chaining.
    if(!JSONUtil.isStringsMatchNullOk(nameValue_,value)) {
      nameValue_ = value;
      fireNameChanged(value,null);
    }
    return this;
  }

  /**
   * Sets working and output together and fires nothing.
   */
  private final PGGUIMessageData fullyUpdateNameValue(String value)
  {
    nameValue_ = value;
    nameOutputValue_ = value;
    return this;
  }

  public final String getNameValue()
    { return nameValue_; }

  public final PGGUIMessageData setNameValueWithSource(String value, Object
    source)
  {
    if(!JSONUtil.isStringsMatchNullOk(nameValue_,value)) {
      nameValue_ = value;
      fireNameChanged(value,source);
    }
    return this;
  }

  private final void fireUidChanged(ShellGUID value, Object source)
  {
    if(inEventCount_ > 0)
      org.syrabex.solar.general.Debug.println("Already in event when fire",
        "uid"," event called");
    else
      checkQueuedListeners();
    if(listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doUidChanged(value,this,source);
      inEventCount_--;
    }
  }

  /**
   * Unlike setAllValues, this always fires, even when the uid is unchanged.
   */
  public final PGGUIMessageData setUidValue(ShellGUID value)
  {
    uidValue_ = value;
    fireUidChanged(value,null);
    return this;
  }

  private final PGGUIMessageData fullyUpdateUidValue(ShellGUID value)
  {
    uidValue_ = value;
    uidOutputValue_ = value;
    return this;
  }

  public final ShellGUID getUidValue()
    { return uidValue_; }

  public final PGGUIMessageData setUidValueWithSource(ShellGUID value, Object
    source)
  {
    uidValue_ = value;
    fireUidChanged(value,source);
    return this;
  }

  /**
   ** Interfaces
   */
  public interface PGGUIMessageReceiver
  {
    public boolean useData(PGGUIMessageData data);
  }

  /**
   * Called by doAddAfter, doAddBefore and systemRemoveConnection; append, prepend, postpend and
   * the move methods don't call it.
   */
  public interface PGGUIMessageParent
  {
    public void nodeDeleted(PGGUIMessageData node, PGGUIMessageData
      previous, PGGUIMessageData next);
    public void nodeAddedAfter(PGGUIMessageData after, PGGUIMessageData
      added);
    public void nodeAddedBefore(PGGUIMessageData before, PGGUIMessageData
      added);
  }

  /**
   ** Classes
   */
  public static final class DelayedAfterAdder
  {
    private final PGGUIMessageData newItem_;
    private final PGGUIMessageData toAddAfter_;

    public DelayedAfterAdder(PGGUIMessageData toAddAfter,
      PGGUIMessageData newItem)
    {
      newItem_ = newItem;
      toAddAfter_ = toAddAfter;
    }

    public final void doAdd(Object source)
      { toAddAfter_.doAddAfter(newItem_,source); }

    public final PGGUIMessageData getNewItem()
      { return newItem_; }
  }

  /**
   * Node of a singly linked listener chain; each dispatch method returns the chain's new head so
   * dropped entries can be cut out.
   */
  private static final class ListenerList
  {
    private final ReferenceTool<PGGUIMessageListener> listener_;
    private ListenerList previous_;

    public ListenerList(PGGUIMessageListener listener, boolean
      isWeakReference, ListenerList previous)
    {
      listener_ = new ReferenceTool<PGGUIMessageListener>(listener,
        isWeakReference);
      previous_ = previous;
    }

    private final void attach(ListenerList list)
    {
      // Walks to the last entry and hangs list there, recursing once per queued entry.
      if(previous_ == null)
        previous_ = list;
      else
        previous_.attach(list);
    }

    private final ListenerList getWithRemoved(PGGUIMessageListener toRemove)
    {
      PGGUIMessageListener l = listener_.get();

      // Entries whose listener was collected are pruned while passing through.
      if(l == null) {
        if(previous_ != null)
          return previous_.getWithRemoved(toRemove);
        else
          return null;
      }

      // Only the first match from the head is removed; entries past it are returned unchanged,
      // without further pruning. Example: a chain of A, a cleared entry, then A drops only the
      // first A.
      if(l == toRemove) {
        return previous_;
      }
      else {
        if(previous_ != null)
          previous_ = previous_.getWithRemoved(toRemove);
        return this;
      }
    }

    private final ListenerList doCommit(PGGUIMessageData parent, Object
      sourceMaybeNull)
    {
      if(previous_ != null)
        previous_ = previous_.doCommit(parent,sourceMaybeNull);

      PGGUIMessageListener l = listener_.get();
      if(l == null)
        return previous_;

      ListenerOption option = l.pGGUIMessageCommitPerformed(parent,sourceMaybeNull);
      // A null option keeps the listener; an option whose isShouldKeep is false removes it.
      if(option != null) {
        if(!option.isShouldKeep())
          return previous_;
      }
      return this;
    }

    private final ListenerList doSingleRefLost(PGGUIMessageData parent,
      Object ref)
    {
      if(previous_ != null)
        previous_ = previous_.doSingleRefLost(parent,ref);

      PGGUIMessageListener l = listener_.get();
      if(l == null)
        return previous_;

      ListenerOption option = l.pGGUIMessageSingleRefLost(parent,ref);
      if(option != null) {
        if(!option.isShouldKeep())
          return previous_;
      }
      return this;
    }

    private final void doNodeDeleted(PGGUIMessageData parent, Object source)
    {
      // Return values are ignored and nothing is pruned here, because fireNodeDeleted drops the
      // whole list afterwards.
      if(previous_ != null)
        previous_.doNodeDeleted(parent,source);

      PGGUIMessageListener l = listener_.get();
      if(l != null)
        l.pGGUIMessageDeleted(parent,source);
    }

    private final ListenerList doNameChanged(String value,
      PGGUIMessageData parent, Object source)
    {
      if(previous_ != null)
        previous_ = previous_.doNameChanged(value,parent,source);

      PGGUIMessageListener l = listener_.get();
      if(l == null)
        return previous_;

      l.nameChanged(parent,value,source);
      return this;
    }

    private final ListenerList doUidChanged(ShellGUID value,
      PGGUIMessageData parent, Object source)
    {
      if(previous_ != null)
        previous_ = previous_.doUidChanged(value,parent,source);

      PGGUIMessageListener l = listener_.get();
      if(l == null)
        return previous_;

      l.uidChanged(parent,value,source);
      return this;
    }
  }

  public static final class NodeBuilder
    implements ShellReaderNode
  {
    private final PGGUIMessageData target_;

    public NodeBuilder(PGGUIMessageData target) { target_ = target; }

    @Override
    public final ShellReaderNode newChild(String name,
      ShellParameterSource parameters)
    {
      // Returns null for every child name, so no nested nodes are built.
      return null;
    }
  }
}
