package org.syrabex.glitter.walnut.project.base;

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
import shell.json.util.JSONUtil;

/**
 * Walnut managed data object for PGExport
 */
public final class PGExportData {
  /**
   * previous_ and next_ link sibling nodes under the same parent; the head has a null previous_
   * and the tail a null next_.
   */
  private PGExportData previous_;

  private PGExportData next_;

  private final WalnutEnvironment environment_;

  private final boolean isFresh_;

  private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;

  /**
   * Zero-based position in the parent's list, kept by the link methods at the predecessor's index
   * plus one.
   */
  private int nodeRefIndexInParent_;

  private PGExportParent generalParent_;

  private boolean active_ = true;

  private final int uid_;

  /**
   * Active listeners, newest first. Adds and removals go through the two queues below and are
   * merged at the start of a top-level event.
   */
  private ListenerList listenerList_ = null;

  private ListenerList listenerListQueue_ = null;

  private ListenerList listenerListRemoveQueue_ = null;

  /**
   * Depth of dispatch in progress; above zero the queues are not merged.
   */
  private int inEventCount_ = 0;

  /**
   * Set once by systemRemoveConnection and never cleared.
   */
  private boolean deleted_ = false;

  private final DoubleDataParentImpl parentForDoubleData_;

  private PGSimpleDoubleDataData doubleDataMultiEnd_;

  private PGSimpleDoubleDataData doubleDataMultiStart_;

  private final BooleanDataParentImpl parentForBooleanData_;

  private PGSimpleBooleanDataData booleanDataMultiEnd_;

  private PGSimpleBooleanDataData booleanDataMultiStart_;

  private final StringDataParentImpl parentForStringData_;

  private PGSimpleStringDataData stringDataMultiEnd_;

  private PGSimpleStringDataData stringDataMultiStart_;

  private final IntDataParentImpl parentForIntData_;

  private PGSimpleIntDataData intDataMultiEnd_;

  private PGSimpleIntDataData intDataMultiStart_;

  private String nameValue_ = "";

  /**
   * Output values are what constructWriter writes; they follow the input values only on commit or
   * rebuildParameters.
   */
  private String nameOutputValue_ = "";

  private String typeValue_ = "";

  private String typeOutputValue_ = "";

  public PGExportData(WalnutEnvironment environment, boolean isFresh, PGExportParent generalParent, String name,
      String type) {
    // The UID is allocated once from the environment and never changes. Output values start equal
    // to the inputs, so a new node writes its name and type without a commit.
    uid_ = environment.allocateUID();
    environment_ = environment;
    generalParent_ = generalParent;
    isFresh_ = isFresh;
    // Starts at 0 until a link method renumbers it.
    nodeRefIndexInParent_ = 0;
    parentForDoubleData_ = new DoubleDataParentImpl(this);
    parentForBooleanData_ = new BooleanDataParentImpl(this);
    parentForStringData_ = new StringDataParentImpl(this);
    parentForIntData_ = new IntDataParentImpl(this);
    // Every child list starts empty; start and end are either both null or both set.
    doubleDataMultiEnd_ = null;
    doubleDataMultiStart_ = null;
    booleanDataMultiEnd_ = null;
    booleanDataMultiStart_ = null;
    stringDataMultiEnd_ = null;
    stringDataMultiStart_ = null;
    intDataMultiEnd_ = null;
    intDataMultiStart_ = null;
    nameValue_ = name;
    nameOutputValue_ = name;
    typeValue_ = type;
    typeOutputValue_ = type;
  }

  public final void copyAllParametersFrom(PGExportData source) {
    // Copies the source's input values, not its output values, and does not commit; only fields
    // that differ fire events.
    setAllValues(source.nameValue_, source.typeValue_);
  }

  public final PGExportData setAllValues(String name, String type) {
    // Each field is compared and fired on its own, so listeners can see a name event without a
    // type event. Only input values change; outputs wait for commit.
    if (!JSONUtil.isStringsMatchNullOk(nameValue_, name)) {
      nameValue_ = name;
      fireNameChanged(name, null);
    }
    if (!JSONUtil.isStringsMatchNullOk(typeValue_, type)) {
      typeValue_ = type;
      fireTypeChanged(type, null);
    }
    return this;
  }

  public final boolean isParameterMatches(PGExportData other) {
    // Compares input values with equals, so other's name and type must not be null. Output values
    // and children are not compared.
    if (!other.nameValue_.equals(nameValue_)) {
      return false;
    }
    if (!other.typeValue_.equals(typeValue_)) {
      return false;
    }
    return true;
  }

  public final PGExportData getNext() {
    return next_;
  }

  /**
   * Return the resident UID. This is intended for short term identification, and
   * should not be assumed to be persistent.
   * 
   * @return the resident UID
   */
  public final int getResidentUID() {
    return uid_;
  }

  /**
   * Set whether node is currently active. This does not prevent children from
   * being active if their own property is set, but completely prevents the
   * <code>constructWriter</code> from writing this node.
   * 
   * @param v true if active
   */
  public final void setActive(boolean v) {
    synchronized (environment_.getLockObject()) {
      active_ = v;
    }
  }

  /**
   * Is current node active. See <code>setActive</code> for more details.
   * 
   * @return true if active
   */
  public final boolean isActive() {
    // The local shadows the field so the value is read inside the lock and returned after it.
    boolean active_;
    synchronized (environment_.getLockObject()) {
      active_ = this.active_;
    }
    return active_;
  }

  /**
   * Construct a <code>ShellDirectWriterNode</code> and add to a parent.
   * 
   * @param myTag      myTag to use with
   *                   <code>addChild</code> in parent
   * @param parent     parent node to add <code>ShellDirectWriterNode</code> to
   * @param doPrevious also build previous lists if exists
   */
  public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious) {
    // Recursing toward head before writing this node puts the list out in head-to-tail order when
    // started from the tail, which is how constructWriter calls it for every child list. Earlier
    // nodes are written whether or not this one is active.
    if (doPrevious && previous_ != null) {
      previous_.constructWriterIn(myTag, parent, doPrevious);
    }
    if (active_) {
      ShellDirectWriterNode node = parent.addChild(myTag);
      constructWriter(node);
    }
  }

  /**
   * Build a <code>ShellDirectWriterNode</code> for this data only
   * 
   * @param node a newly created <code>ShellDirectWriterNode</code>
   */
  public final void constructWriter(ShellDirectWriterNode node) {
    if (active_) {
      // Writes the committed output values, not the input values, so a setNameValue or
      // setTypeValue call shows up in output only after commit, commitWithSource or
      // rebuildParameters.
      node.setStringParameter("name", nameOutputValue_);
      node.setStringParameter("type", typeOutputValue_);
      // Child lists are started from their tail with doPrevious true so each is written complete
      // and in order. These tags are the ones NodeBuilder.newChild reads back.
      if (doubleDataMultiEnd_ != null) {
        doubleDataMultiEnd_.constructWriterIn("doubleData", node, true);
      }
      if (booleanDataMultiEnd_ != null) {
        booleanDataMultiEnd_.constructWriterIn("booleanData", node, true);
      }
      if (stringDataMultiEnd_ != null) {
        stringDataMultiEnd_.constructWriterIn("stringData", node, true);
      }
      if (intDataMultiEnd_ != null) {
        intDataMultiEnd_.constructWriterIn("intData", node, true);
      }
      // endNode is reached only for an active node, after all its children are written.
      node.endNode();
    }
  }

  /**
   * Get multi-item list length, counting from this node toward head. Head node
   * has a null previous.
   * 
   * @param includeInactive whether to include inactive nodes
   * @return length of list
   */
  public final int getListLength(boolean includeInactive) {
    // Counts this node and those before it only, not those after. Example: on the third of five
    // active nodes it returns 3. Recursion depth is the distance to head.
    if (previous_ != null) {
      if (!includeInactive && !active_) {
        return previous_.getListLength(includeInactive);
      } else {
        return previous_.getListLength(includeInactive) + 1;
      }
    } else {
      if (!includeInactive && !active_) {
        return 0;
      } else {
        return 1;
      }
    }
  }

  /**
   * Link given data object as next node, after this node. The old next of this
   * node is not kept.
   * <p>
   * Index information is taken from this node. The entire next stream will be
   * updated.
   * <p>
   * See <code>getNodeRefIndexInParent</code>.
   * <p>
   * <i>Note that this method can not be used as part of copying nodes around,
   * since data updates are not performed here.</i>
   * 
   * @param next new next node to append
   */
  public final void append(PGExportData next) {
    // The old next keeps its previous_ pointing here but is no longer reachable forward. Numbering
    // starts from this node's index, so next becomes this index plus one. No parent callback is
    // made.
    next.previous_ = this;
    next_ = next;
    next.updateIndexesForward(nodeRefIndexInParent_);
  }

  /**
   * Update indexes toward and including tail data.
   * 
   * @param previousIndex previous index, that has been verified or updated
   */
  private final void updateIndexesForward(int previousIndex) {
    // Each node is kept at its predecessor's index plus one. Listeners hear only an actual change,
    // but the walk always continues to the tail, so a later node that is off gets corrected even
    // when this one already held the right value. Recursion depth equals the number of nodes from
    // here to the tail.
    final int newIndex = previousIndex + 1;
    if (newIndex != nodeRefIndexInParent_) {
      nodeRefIndexInParent_ = newIndex;
      nodeRefIndexChanged();
    }
    if (next_ != null) {
      next_.updateIndexesForward(nodeRefIndexInParent_);
    }
  }

  /**
   * Directly set reference links. This should be called to handle movements, and
   * other non-user data updates. No verifications will be performed.
   * 
   * @param newPrevious     moved previous
   * @param newNext         moved next
   * @param refIndexInParent index in parent
   * @param myNewParent     moved parent
   */
  public final void systemForceLinks(PGExportData newPrevious, PGExportData newNext, int refIndexInParent,
      PGExportParent myNewParent) {
    nodeRefIndexInParent_ = refIndexInParent;
    generalParent_ = myNewParent;
    previous_ = newPrevious;
    next_ = newNext;
  }

  /**
   * Insert given data object as next node, after this node. Thus the given node
   * will have the old next as its new next, if any. In other words the long route
   * next is not changed.
   * <p>
   * Index information is taken from this node. The entire next stream will be
   * updated.
   * <p>
   * See <code>getNodeRefIndexInParent</code>.
   * <p>
   * <i>Note that this method can not be used as part of copying nodes around,
   * since data updates are not performed here.</i>
   * 
   * @param newItem new next node to append
   * @param source  source of this node's creation, or null
   */
  private final void doAddAfter(PGExportData newItem, Object source) {
    // The old next is captured first because next_ is overwritten below. Example: this at 2 with
    // its next at 3 gives the new node 3 and the old next 4.
    final PGExportData oldNext = next_;
    newItem.previous_ = this;
    newItem.next_ = oldNext;
    if (oldNext != null) {
      oldNext.previous_ = newItem;
    }
    next_ = newItem;
    newItem.updateIndexesForward(nodeRefIndexInParent_);
    // The parent is called only after links and indexes are final, so it sees the finished list.
    // generalParent_ is dereferenced without a null test, so this node needs a parent.
    generalParent_.nodeAddedAfter(this, newItem); // usually should have a generalParent_ here
  }

  /**
   * Insert given data object as previous node, before this node. Thus the given
   * node will have the old previous as its new previous, if any. In other words
   * the long route previous is not changed.
   * <p>
   * See <code>getNodeRefIndexInParent</code>.
   * <p>
   * <i>Note that this method can not be used as part of copying nodes around,
   * since data updates are not performed here.</i>
   * 
   * @param newItem new previous node to append
   * @param source  source of this node's creation, or null
   */
  private final void doAddBefore(PGExportData newItem, Object source) {
    // When oldPrevious is null this node was the head, and the new node becomes the head.
    final PGExportData oldPrevious = previous_;
    newItem.next_ = this;
    newItem.previous_ = oldPrevious;
    if (oldPrevious != null) {
      oldPrevious.next_ = newItem;
    }
    previous_ = newItem;
    // The new node takes this node's old index, and the call below shifts this node and every
    // later node up by one. Example: this at 3 with its next at 4 becomes 4 and 5, and the new
    // node holds 3. The new node's own index listeners are not called, since its field is set
    // directly.
    newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
    updateIndexesForward(nodeRefIndexInParent_);
    // As in doAddAfter, the parent is told after links and indexes are final.
    generalParent_.nodeAddedBefore(this, newItem); // usually should have a generalParent_ here
  }

  /**
   * Create and delayed <i>add after</i> object for this node.
   * 
   * @param name the name to use
   * @param type the type to use
   * @return new delayed add
   */
  public final DelayedAfterAdder delayedAddAfter(String name, String type) {
    // The new node exists now, with its UID allocated and this node's parent, but is linked only
    // when DelayedAfterAdder.doAdd runs.
    PGExportData newItem = new PGExportData(environment_, true, generalParent_, name, type);
    return new DelayedAfterAdder(this, newItem);
  }

  /**
   * Add new node after this node.
   * 
   * @param name the name to use
   * @param type the type to use
   * @param source  source of this node's creation, or null
   * @return new item added
   */
  public final PGExportData addAfter(String name, String type, Object source) {
    // The new node shares this node's parent and is marked fresh.
    PGExportData newItem = new PGExportData(environment_, true, generalParent_, name, type);
    doAddAfter(newItem, source);
    return newItem;
  }

  /**
   * Add new node before this node.
   * 
   * @param name the name to use
   * @param type the type to use
   * @param source  source of this node's creation, or null
   * @return new item added
   */
  public final PGExportData addBefore(String name, String type, Object source) {
    PGExportData newItem = new PGExportData(environment_, true, generalParent_, name, type);
    doAddBefore(newItem, source);
    return newItem;
  }

  /**
   * Move this node one spot toward head. Adjust indexes. Call
   * <code>nodeRefIndexChanged</code> on both this node and previous node, if
   * previous exists!
   * <p>
   * <i>Note that this method can not be used as part of copying nodes around,
   * since data updates are not performed here.</i>
   */
  public final void moveTowardHead() {
    // At the head nothing happens.
    if (previous_ != null) {
      final PGExportData oldPrevious = previous_;
      // oldPrevious takes over this node's next, and that next points back to oldPrevious.
      oldPrevious.next_ = next_;
      if (next_ != null) {
        next_.previous_ = oldPrevious;
      }
      next_ = oldPrevious;
      nodeRefIndexInParent_--;
      // At this point previous_ still refers to oldPrevious, so this raises the old previous
      // node's index; previous_ is rewired only on the next line. Swapping the two lines would
      // shift the wrong node. Example: this at 5 and oldPrevious at 4 end up as 4 and 5.
      previous_.nodeRefIndexInParent_++;
      previous_ = oldPrevious.previous_;
      if (previous_ != null) {
        previous_.next_ = this;
      }
      oldPrevious.previous_ = this;
      nodeRefIndexChanged();
      next_.nodeRefIndexChanged();
    }
  }

  /**
   * Call <code>indexChanged</code> on listeners
   */
  private final void nodeRefIndexChanged() {
    // Reports the current field value, so it must run after the index is updated.
    if (nodeRefIndexInParentListenerList_ != null) {
      nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
    }
  }

  /**
   * Move this node one spot toward tail. Adjust indexes. Call
   * <code>nodeRefIndexChanged</code> on both this node and next node, if next
   * exists!
   * <p>
   * <i>Note that this method can not be used as part of copying nodes around,
   * since data updates are not performed here.</i>
   */
  public final void moveTowardTail() {
    // At the tail nothing happens.
    if (next_ != null) {
      final PGExportData oldNext = next_;
      oldNext.previous_ = previous_;
      if (previous_ != null) {
        previous_.next_ = oldNext;
      }
      previous_ = oldNext;
      nodeRefIndexInParent_++;
      // oldNext moves one place toward head. Example: this at 2 and oldNext at 3 swap to 3 and 2.
      oldNext.nodeRefIndexInParent_--;
      next_ = oldNext.next_;
      if (next_ != null) {
        next_.previous_ = this;
      }
      oldNext.next_ = this;
      // Only the two swapped nodes report a change; no other index moves.
      nodeRefIndexChanged();
      oldNext.nodeRefIndexChanged();
    }
  }

  /**
   * Return current index in this nodes parent's list.<br>
   * This value is updated as needed.
   * 
   * @return current index in this nodes parent's list.
   */
  public final int getNodeRefIndexInParent() {
    return nodeRefIndexInParent_;
  }

  /**
   * Add listener for index-in-parent related changes.
   * 
   * @param l listener to add
   */
  public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
    // New listeners go in front of the existing chain.
    nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
  }

  /**
   * Remove listener for index-in-parent related changes.<br>
   * 
   * @param l listener to remove
   */
  public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
    if (nodeRefIndexInParentListenerList_ != null) {
      // The chain becomes whatever getRemoved returns.
      nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
    }
  }

  /**
   * Append data at the tail of the list. This seeks the ending array element and
   * does the appending there.
   * 
   * @param newData the data to append
   */
  public final void appendEnd(PGExportData newData) {
    // Walks to the tail recursively, so stack depth equals the number of nodes after this one;
    // newData is then numbered one past the tail.
    if (next_ != null) {
      next_.appendEnd(newData);
    } else {
      newData.previous_ = this;
      next_ = newData;
      newData.updateIndexesForward(nodeRefIndexInParent_);
    }
  }

  /**
   * Prepend previous data object.
   * 
   * @param previous previous to prepend
   */
  public final void prepend(PGExportData previous) {
    // Numbering restarts from previous's index, so this node becomes that index plus one and every
    // later node follows. previous's own previous_ is left untouched. Used to hang a new child
    // after the current tail.
    previous.next_ = this;
    previous_ = previous;
    updateIndexesForward(previous.nodeRefIndexInParent_);
  }

  /**
   * Postpend next data object. This node takes the index of the given next node.
   * 
   * @param next to postpend
   */
  public final void postpend(PGExportData next) {
    // This node takes next's index and next moves up by one, dragging every later node along.
    // Example: next at 0 makes this 0, next 1 and its follower 2. Used to put a new child at the
    // head. This node's own index listeners are not called.
    next.previous_ = this;
    next_ = next;
    final int index = next.nodeRefIndexInParent_;
    nodeRefIndexInParent_ = index;
    next.updateIndexesForward(index);
  }

  /**
   * @return previous
   */
  public final PGExportData getPrevious() {
    return previous_;
  }

  /**
   * Return <code>true</code> if the given listener already exists
   * 
   * @param l    the listener
   * @param list the list to search
   * @return <code>true</code> if the given listener already exists
   */
  private static final boolean contains(PGExportListener l, ListenerList list) {
    // Identity comparison; an entry whose listener has been collected never matches.
    while (list != null) {
      if (list.listener_.get() == l) {
        return true;
      }
      list = list.previous_;
    }
    return false;
  }

  /**
   * Add a <code>PGExportListener</code>
   * 
   * @param l                 the <code>PGExportListener</code>
   * @param isWeakReference whether to use <code>WeakReference</code>
   */
  public final void addListener(PGExportListener l, boolean isWeakReference) {
    synchronized (environment_.getLockObject()) {
      // Additions go to a queue, not the active list, so a listener added during a dispatch is not
      // called by that dispatch; the queue is merged at the start of the next top-level event.
      listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
      // If a removal of this listener is still pending, it is cancelled and the listener is also
      // taken out of the active list, so after the queue merges it is registered once, through the
      // entry just queued. With no pending removal, adding the same listener again registers it a
      // second time.
      if (contains(l, listenerListRemoveQueue_)) {
        listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
        if (listenerList_ != null) {
          listenerList_ = listenerList_.getWithRemoved(l);
        }
      }
    }
  }

  /**
   * Remove a <code>PGExportListener</code>
   * 
   * @param l the <code>PGExportListener</code>
   */
  public final void removeListener(PGExportListener l) {
    synchronized (environment_.getLockObject()) {
      // The removal entry holds only a weak reference, so a pending removal does not keep the
      // listener alive. A removal also cancels the newest matching add still queued.
      listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
      if (listenerListQueue_ != null) {
        listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
      }
    }
  }

  /**
   * Check and perform queued updates
   */
  private final void checkQueuedListeners() {
    // Removals are applied before additions, so they act only on listeners already active, never
    // on entries still in the add queue.
    if (listenerListRemoveQueue_ != null) {
      ListenerList end = listenerListRemoveQueue_;
      while (end != null) {
        if (listenerList_ != null) {
          final PGExportListener l = end.listener_.get();
          listenerList_ = listenerList_.getWithRemoved(l);
        } else {
          // Once the active list is empty the remaining removals have nothing to act on.
          break;
        }
        end = end.previous_;
      }
      listenerListRemoveQueue_ = null;
    }
    if (listenerListQueue_ != null) {
      if (listenerList_ != null) {
        // The newer queued entries stay in front and the existing active list is attached behind
        // them. Dispatch visits the oldest entry first, so listeners keep being called in the
        // order they were added.
        listenerListQueue_.attach(listenerList_);
      }
      listenerList_ = listenerListQueue_;
      listenerListQueue_ = null;
    }
  }

  /**
   * Perform commit events
   */
  private final void fireCommitPerformed() {
    // A nested event, fired from inside a listener, leaves the queues alone so the list the outer
    // dispatch is walking is not rebuilt under it; it still dispatches to the current list.
    if (inEventCount_ > 0) {
      Debug.println("Already in event when fire commit called");
    } else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      // The returned chain replaces the active one: entries whose listener was collected, or whose
      // option answers false to isShouldKeep, are left out. A null option keeps the listener.
      listenerList_ = listenerList_.doCommit(this, null);
      inEventCount_--;
    }
  }

  /**
   * Perform commit events with source
   * 
   * @param source source to give to listeners
   */
  private final void fireCommitWithSourcePerformed(Object source) {
    if (inEventCount_ > 0) {
      Debug.println("Already in event when fire commit called");
    } else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doCommit(this, source);
      inEventCount_--;
    }
  }

  /**
   * Perform single ref lost event
   * 
   * @param ref ref source
   */
  private final void fireSingleRefLost(Object ref) {
    if (inEventCount_ > 0) {
      Debug.println("Already in event when fire single ref lost event called");
    } else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doSingleRefLost(this, ref);
      inEventCount_--;
    }
  }

  /**
   * Perform node deleted events, then drop all listeners
   */
  private final void fireNodeDeleted(Object source) {
    if (inEventCount_ > 0) {
      Debug.println("Already in event when fire node delete called");
    } else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      // Every listener is told whatever it answers, and then all listeners are dropped, since the
      // node is gone.
      listenerList_.doNodeDeleted(this, source);
      listenerList_ = null;
      inEventCount_--;
    }
  }

  /**
   * Node finder in array
   * 
   * @param query query node
   * @param array query array
   * @return -1 if not found, or index
   */
  public final static int indexIn(PGExportData query, PGExportData[] array) {
    // Scans from the end by identity, so with duplicates the last position is returned.
    for (int i = array.length - 1; i >= 0; i--) {
      if (array[i] == query) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns whether this node is freshly created.
   * 
   * @return whether this node is freshly created
   */
  public final boolean isFresh() {
    return isFresh_;
  }

  /**
   * Commit changes, including parameter updates and possible commit action.
   * <p>
   * This performs update to output parameters, and fires
   * <code>PGExportListener.pGExportCommitPerformed</code> to all listeners.
   */
  public final void commit() {
    // The environment is notified after listeners have been told, still inside the lock.
    synchronized (environment_.getLockObject()) {
      commitNoLock();
      environment_.notifyOfChange();
    }
  }

  /**
   * Commit changes, including parameter updates and possible commit action.
   * <p>
   * <i>Note that no locking is performed. You should call "commit" above, unless
   * operating inside of manager lock.</i>
   * <p>
   * This performs update to output parameters, and fires
   * <code>PGExportListener.pGExportCommitPerformed</code> to all listeners.
   */
  public final void commitNoLock() {
    // Outputs are updated before listeners run, so a writer built during a commit listener already
    // uses the new values.
    commitBase();
    fireCommitPerformed();
  }

  /**
   * Do base commit operations. This in includes updating parameter-output
   * values.
   */
  private final void commitBase() {
    nameOutputValue_ = nameValue_;
    typeOutputValue_ = typeValue_;
  }

  /**
   * Commit changes, including parameter updates and possible commit action.
   * <p>
   * This performs update to output parameters, and fires
   * <code>PGExportListener.pGExportCommitPerformed</code> to all listeners,
   * passing the given source.
   * 
   * @param source source of data change, or null if it doesn't exist
   */
  public final void commitWithSource(Object source) {
    synchronized (environment_.getLockObject()) {
      commitNoLockWithSource(source);
      environment_.notifyOfChange();
    }
  }

  /**
   * Commit changes, including parameter updates and possible commit action.
   * <p>
   * <i>Note that no locking is performed. You should call "commitWithSource"
   * above, unless operating inside of manager lock.</i>
   * <p>
   * This performs update to output parameters, and fires
   * <code>PGExportListener.pGExportCommitPerformed</code> to all listeners.
   * 
   * @param source source of data change, or null if it doesn't exist
   */
  public final void commitNoLockWithSource(Object source) {
    commitBase();
    fireCommitWithSourcePerformed(source);
  }

  /**
   * Rebuild parameters from <code>ShellParameterSource</code>.
   * <p>
   * This performs update to both input and output parameters. <i>No commit is performed.</i>
   * <p>
   * <i>Note that no locking or update notification is performed. You should call
   * "commitWithSource" or similar unless operating inside of manager lock, and
   * update notification.</i>
   * 
   * @param parameters parameter holder
   */
  public final void rebuildParameters(ShellParameterSource parameters) {
    // The current value is passed as the fallback, so a missing parameter keeps the field as it
    // is. Input and output are both set and no event fires, as suits building a node from read
    // data.
    fullyUpdateNameValue(parameters.requestStringValue("name", nameValue_));
    fullyUpdateTypeValue(parameters.requestStringValue("type", typeValue_));
  }

  /**
   * Delete this node, shortcut its previous and next, and notify the parent.
   * This method updates indexes.
   * <p>
   * Fires <code>PGExportListener.pGExportDeleted</code> for data and its lists,
   * and all listeners.
   * 
   * @param deleteChildrenFirst if true, delete children first
   */
  public final void deleteThisNode(boolean deleteChildrenFirst) {
    systemRemoveConnection(true, deleteChildrenFirst);
  }

  /**
   * Delete and shortcut specified previous and next, if exist. This method
   * updates indexes.
   * <p>
   * Fires <code>PGExportListener.pGExportDeleted</code> for data, its lists, and
   * all listeners.
   * <p>
   * Throws if this node has already been deleted.
   * 
   * @param notifyParent if <code>true</code>, parent should be notified via
   *                     <code>nodeDeleted</code>
   * @param deleteChildrenFirst if true, delete children first
   */
  public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst) {
    // A node can be deleted only once; the second call throws before any link is touched.
    if (deleted_) {
      throw new RuntimeException("Deleted twice!");
    }
    deleted_ = true;
    synchronized (environment_.getLockObject()) {
      // Neighbours are captured first because systemRemoveDataMe clears previous_ and next_, while
      // the parent callback at the end still needs them.
      final PGExportData previous = previous_;
      final PGExportData next = next_;
      if (previous != null) {
        previous.next_ = next;
      }
      if (next != null) {
        next.previous_ = previous;
        final int startIndex;
        // Removing the head starts from -1 so the new first node gets index 0; otherwise numbering
        // resumes one past the previous node. Example: removing index 2 from 0..4 renumbers the
        // old 3 and 4 to 2 and 3.
        if (previous == null) {
          startIndex = -1;
        } else {
          startIndex = previous.nodeRefIndexInParent_;
        }
        next.updateIndexesForward(startIndex);
      }
      // Children are deleted one by one with notifyParent false, and each helper nulls this node's
      // start and end itself. With deleteChildrenFirst false the child lists are still emptied, in
      // bulk, by systemRemoveDataMe.
      if (deleteChildrenFirst) {
        systemBaseRemoveAllDoubleData(deleteChildrenFirst);
        systemBaseRemoveAllBooleanData(deleteChildrenFirst);
        systemBaseRemoveAllStringData(deleteChildrenFirst);
        systemBaseRemoveAllIntData(deleteChildrenFirst);
      }
      systemRemoveDataMe();
      // The parent is told last, after listeners, and receives the neighbours as they were before
      // removal. A node without a parent is not reported.
      if (notifyParent && generalParent_ != null) {
        generalParent_.nodeDeleted(this, previous, next);
      }
    }
  }

  /**
   * Delete data and node references, recursively if necessary.
   * <p>
   * See notes in <code>systemRemoveConnection</code>.
   */
  private final void systemRemoveDataMe() {
    // Each child list is torn down from its tail by systemRemoveAll, then both pointers are nulled
    // so nothing here still refers to removed children.
    if (doubleDataMultiEnd_ != null) {
      doubleDataMultiEnd_.systemRemoveAll();
      doubleDataMultiEnd_ = null;
      doubleDataMultiStart_ = null;
    }
    if (booleanDataMultiEnd_ != null) {
      booleanDataMultiEnd_.systemRemoveAll();
      booleanDataMultiEnd_ = null;
      booleanDataMultiStart_ = null;
    }
    if (stringDataMultiEnd_ != null) {
      stringDataMultiEnd_.systemRemoveAll();
      stringDataMultiEnd_ = null;
      stringDataMultiStart_ = null;
    }
    if (intDataMultiEnd_ != null) {
      intDataMultiEnd_.systemRemoveAll();
      intDataMultiEnd_ = null;
      intDataMultiStart_ = null;
    }
    // Listeners hear of the deletion while this node still holds its own previous_ and next_, even
    // though, when called from systemRemoveConnection, the neighbours already bypass it; links are
    // cleared only afterwards.
    fireNodeDeleted(null);
    previous_ = null;
    next_ = null;
  }

  /**
   * Delete this node and all nodes toward head, including all data and node
   * references. Both <code>previous_</code>, and <code>next_</code> will be
   * <code>null</code>.
   * <p>
   * Fires <code>PGExportListener.pGExportDeleted</code> for data, its lists, and
   * all listeners.
   * <p>
   * See notes in <code>systemRemoveConnection</code>.
   */
  public final void systemRemoveAll() {
    // Recursion reaches the head before deleting anything, so nodes go head to tail. Neighbour
    // links, indexes and the parent are not touched, which suits dropping a whole list at once.
    // Recursion depth is the distance to head.
    if (previous_ != null) {
      previous_.systemRemoveAll();
    }
    systemRemoveDataMe();
  }

  /**
   * Form a new <code>NodeBuilder</code> for this node.
   * 
   * @return new <code>NodeBuilder</code> for this node.
   */
  public final NodeBuilder formNodeBuilder() {
    return new NodeBuilder(this);
  }

  /**
   * Find the <code>PGSimpleDoubleDataData</code> for the given resident UID.
   * 
   * @param uid resident uid
   * @return child of this data object
   */
  public final PGSimpleDoubleDataData getDoubleDataByResidentUID(int uid) {
    // Linear scan from head; null when no child has that UID.
    PGSimpleDoubleDataData next = doubleDataMultiStart_;
    while (next != null) {
      if (next.getResidentUID() == uid) {
        return next;
      }
      next = next.getNext();
    }
    return null;
  }

  /**
   * Return the <code>PGSimpleDoubleDataData</code> object at start of list.
   * 
   * @return the <code>PGSimpleDoubleDataData</code> object at start of list.
   */
  public final PGSimpleDoubleDataData getDoubleDataFirst() {
    return doubleDataMultiStart_;
  }

  /**
   * Return the <code>PGSimpleDoubleDataData</code> object at end of list.
   * 
   * @return the <code>PGSimpleDoubleDataData</code> object at end of list.
   */
  public final PGSimpleDoubleDataData getDoubleDataLast() {
    return doubleDataMultiEnd_;
  }

  /**
   * Return index of the given object, or -1 if not part of this list.<br>
   * 
   * @param child           child to use
   * @param includeInactive whether to count inactive elements also
   * @return index of the given object, or -1 if not part of this list
   */
  public final int indexOfDoubleData(PGSimpleDoubleDataData child, boolean includeInactive) {
    // With includeInactive false only active children before this one are counted, and an inactive
    // child is still found. Example: A active, B inactive, C active gives C index 1. Such an index
    // does not map back through getDoubleDataQuiet, which counts every child.
    PGSimpleDoubleDataData next = doubleDataMultiStart_;
    int currentIndex = 0;
    while (next != null) {
      if (next == child) {
        return currentIndex;
      }
      if (includeInactive || next.isActive()) {
        currentIndex++;
      }
      next = next.getNext();
    }
    return -1;
  }

  /**
   * Return the <code>PGSimpleDoubleDataData</code> at the given index, or null
   * if out of range.
   * 
   * @param requestIndex the index to get
   * @return the <code>PGSimpleDoubleDataData</code> at the given index
   */
  public final PGSimpleDoubleDataData getDoubleDataQuiet(int requestIndex) {
    // Counts every child, active or not; a negative index or one at or past the count returns
    // null.
    PGSimpleDoubleDataData next = doubleDataMultiStart_;
    int currentIndex = 0;
    while (next != null) {
      if (currentIndex == requestIndex) {
        return next;
      }
      currentIndex++;
      next = next.getNext();
    }
    return null;
  }

  /**
   * Use given <code>PGSimpleDoubleDataReceiver</code> iterator.
   * 
   * @param receiver the receiver
   */
  public final void iterateDoubleData(PGSimpleDoubleDataData.PGSimpleDoubleDataReceiver receiver) {
    // Stops as soon as useData returns false.
    PGSimpleDoubleDataData next = doubleDataMultiStart_;
    while (next != null) {
      if (!receiver.useData(next)) {
        return;
      }
      next = next.getNext();
    }
  }

  /**
   * Delete all of the double data objects. This returns the previous length.
   * 
   * @param deleteChildrenFirst if true, delete children first
   * @return previous length
   */
  private final int systemBaseRemoveAllDoubleData(boolean deleteChildrenFirst) {
    // Walks tail to head, taking previous before each removal because removal clears the child's
    // links. notifyParent is false, so start and end are reset below rather than by callbacks. The
    // count includes inactive children.
    PGSimpleDoubleDataData next = doubleDataMultiEnd_;
    int count = 0;
    while (next != null) {
      count++;
      final PGSimpleDoubleDataData previous = next.getPrevious();
      next.systemRemoveConnection(false, deleteChildrenFirst);
      next = previous;
    }
    doubleDataMultiEnd_ = null;
    doubleDataMultiStart_ = null;
    return count;
  }

  /**
   * Add the given <code>PGSimpleDoubleDataData</code> to end of list.
   * 
   * @param newChild new object to append
   */
  private final void doAddDoubleDataImpl(PGSimpleDoubleDataData newChild) {
    // prepend links the new child after the current tail and numbers it one past it. No lock is
    // taken and no change is notified here.
    if (doubleDataMultiEnd_ != null) {
      newChild.prepend(doubleDataMultiEnd_);
    }
    doubleDataMultiEnd_ = newChild;
    if (doubleDataMultiStart_ == null) {
      doubleDataMultiStart_ = newChild;
    }
  }

  /**
   * Create and return a new <code>DoubleDataNodeAdder</code> that is ready to be
   * <i>added by calling doAddChild()</i>
   * 
   * @return a new <code>DoubleDataNodeAdder</code> that is ready to be
   *         <i>added</i> by calling <code>doAddChild()</code>
   */
  public final DoubleDataNodeAdder delayedAddDoubleData() {
    // The child is created now with an empty name and 0.0 but joins the list only when the adder's
    // doAddChild runs.
    PGSimpleDoubleDataData newChild = new PGSimpleDoubleDataData(environment_, true, parentForDoubleData_, "", 0.0);
    return new DoubleDataNodeAdder(newChild, this);
  }

  /**
   * Get length of multi.
   * 
   * @param includeInactive whether to count inactive
   * 
   * @return length of this item
   */
  public final int getDoubleDataCount(boolean includeInactive) {
    // Counts from the tail; with includeInactive false only active children count.
    PGSimpleDoubleDataData next = doubleDataMultiEnd_;
    int count = 0;
    while (next != null) {
      if (includeInactive || next.isActive()) {
        count++;
      }
      next = next.getPrevious();
    }
    return count;
  }

  /**
   * Return an array of <code>PGSimpleDoubleDataData</code> items
   * 
   * @param includeInactive whether to include inactive
   * 
   * @return an array of <code>PGSimpleDoubleDataData</code> items
   */
  public final PGSimpleDoubleDataData[] getDoubleData(boolean includeInactive) {
    // The array is sized first and filled from the last slot backwards while walking from the
    // tail, so it ends up in head-to-tail order.
    final int count = getDoubleDataCount(includeInactive);
    final PGSimpleDoubleDataData[] result = new PGSimpleDoubleDataData[count];
    PGSimpleDoubleDataData next = doubleDataMultiEnd_;
    int currentIndex = count - 1;
    while (next != null) {
      if (includeInactive || next.isActive()) {
        result[currentIndex] = next;
        currentIndex--;
      }
      next = next.getPrevious();
    }
    return result;
  }

  /**
   * Rearrange multi-chain array according to given look-up.
   * 
   * @param newToOldLookup for each new position, the old position of the child
   */
  public final void doubleDataRearrange(int[] newToOldLookup) {
    // newToOldLookup must be a permutation of 0..n-1 over all children, inactive ones included,
    // where n is the child count. Example: children A, B, C and lookup {2, 0, 1} give C, A, B with
    // indexes 0, 1, 2. A lookup shorter than n throws ArrayIndexOutOfBoundsException. Links are
    // forced directly, so no index listener is called and no change is notified.
    final PGSimpleDoubleDataData[] children = getDoubleData(true);
    final int length = children.length;
    if (length == 0) {
      return;
    }
    PGSimpleDoubleDataData newListEnd = null;
    PGSimpleDoubleDataData newListStart = null;
    PGSimpleDoubleDataData previous = null;
    PGSimpleDoubleDataData current = null;
    PGSimpleDoubleDataData next = children[newToOldLookup[0]];
    newListStart = next;
    int currentIndex = 0;
    // Each step links current between the node before it and the one about to follow; the last
    // node gets its links after the loop, with a null next.
    for (int nextIndex = 1; nextIndex < length; nextIndex++) {
      previous = current;
      current = next;
      next = children[newToOldLookup[nextIndex]];
      current.systemForceLinks(previous, next, currentIndex, parentForDoubleData_);
      currentIndex++;
    }
    next.systemForceLinks(current, null, currentIndex, parentForDoubleData_);
    newListEnd = next;
    doubleDataMultiStart_ = newListStart;
    doubleDataMultiEnd_ = newListEnd;
  }

  /**
   * Set the values of the multi-item array to the given array
   * 
   * @param newOrder the array to use
   */
  public final void setDoubleDataTo(PGSimpleDoubleDataData[] newOrder) {
    // The list becomes exactly the given order, each child re-parented to this node with indexes
    // 0..n-1. An empty array empties the list. Children left out are neither deleted nor notified;
    // they keep their own links but are no longer reachable from start or end.
    final int length = newOrder.length;
    PGSimpleDoubleDataData newListEnd = null;
    PGSimpleDoubleDataData newListStart = null;
    PGSimpleDoubleDataData previous = null;
    PGSimpleDoubleDataData current = null;
    if (length > 0) {
      PGSimpleDoubleDataData next = newOrder[0];
      newListStart = next;
      int currentIndex = 0;
      for (int nextIndex = 1; nextIndex < length; nextIndex++) {
        previous = current;
        current = next;
        next = newOrder[nextIndex];
        current.systemForceLinks(previous, next, currentIndex, parentForDoubleData_);
        currentIndex++;
      }
      next.systemForceLinks(current, null, currentIndex, parentForDoubleData_);
      newListEnd = next;
    }
    doubleDataMultiStart_ = newListStart;
    doubleDataMultiEnd_ = newListEnd;
  }

  /**
   * Add double data with the given params and adds to last. This returns the new
   * <code>PGSimpleDoubleDataData</code>.
   * 
   * @return the new <code>PGSimpleDoubleDataData</code> that was added.
   */
  public final PGSimpleDoubleDataData addDoubleData() {
    // The new child starts with an empty name and 0.0; no event is fired and the environment is
    // not notified.
    PGSimpleDoubleDataData newChild = new PGSimpleDoubleDataData(environment_, true, parentForDoubleData_, "", 0.0);
    doAddDoubleDataImpl(newChild);
    return newChild;
  }

  /**
   * Add double data with the given params and adds to first. This returns the new
   * <code>PGSimpleDoubleDataData</code>.
   * 
   * @return the new <code>PGSimpleDoubleDataData</code> that was added.
   */
  public final PGSimpleDoubleDataData insertFrontDoubleData() {
    PGSimpleDoubleDataData newChild = new PGSimpleDoubleDataData(environment_, true, parentForDoubleData_, "", 0.0);
    doInsertFrontDoubleDataImpl(newChild);
    return newChild;
  }

  /**
   * Add the given <code>PGSimpleDoubleDataData</code> to beginning of list.
   * 
   * @param newChild new object to prepend
   */
  private final void doInsertFrontDoubleDataImpl(PGSimpleDoubleDataData newChild) {
    // postpend gives the new child the old head's index and shifts every existing child up by one.
    if (doubleDataMultiStart_ != null) {
      newChild.postpend(doubleDataMultiStart_);
    }

    doubleDataMultiStart_ = newChild;
    if (doubleDataMultiEnd_ == null) {
      doubleDataMultiEnd_ = newChild;
    }
  }

  /**
   * Delete all of the double data objects. This returns the previous length.<br>
   * This also fires node deleted for all items.
   * 
   * @param deleteChildrenFirst if true, delete children first
   * @return previous length
   */
  public final int removeAllDoubleData(boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      // The environment is notified even when the list was already empty.
      final int result = systemBaseRemoveAllDoubleData(deleteChildrenFirst);
      environment_.notifyOfChange();
      return result;
    }
  }

  /**
   * Delete the given double data object.
   * 
   * @param toRemove            data object to remove
   * @param deleteChildrenFirst if true, delete children first
   * @return <code>true</code> if data was found and deleted
   */
  public final boolean removeDoubleData(PGSimpleDoubleDataData toRemove, boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      boolean success = false;
      // Searched from the tail by identity. notifyParent is true, so
      // DoubleDataParentImpl.nodeDeleted moves start or end off the removed child. A child of
      // another list gives false and changes nothing.
      PGSimpleDoubleDataData next = doubleDataMultiEnd_;
      while (next != null) {
        final PGSimpleDoubleDataData previous = next.getPrevious();
        if (next == toRemove) {
          next.systemRemoveConnection(true, deleteChildrenFirst);
          return true;
        }
        next = previous;
      }
      return false;
    }
  }

  /**
   * Find and return the <code>PGSimpleDoubleDataData</code> with the specified
   * <i>"Name" value</i>.<br>
   * This finds and returns only the first match, or null if nothing found.
   * <p>
   * Searching is done from result list tail.
   * 
   * @param indexValue the <i>"Name" value</i> to search for
   * @return the <code>PGSimpleDoubleDataData</code> with the specified
   *         <i>"Name" value</i>, or null if nothing found
   */
  public final PGSimpleDoubleDataData getDoubleDataByName(String indexValue) {
    // Searched from the tail, so with repeated names the child nearest the tail wins. equals is
    // called on the child's name, which must not be null.
    PGSimpleDoubleDataData child = doubleDataMultiEnd_;
    while (child != null) {
      boolean match = false;

      match = child.getNameValue().equals(indexValue);
      if (match) {
        return child;
      }
      child = child.getPrevious();
    }
    return null;
  }

  /**
   * Find all <code>PGSimpleDoubleDataData</code>s whose <i>"Name" value</i>
   * contains the given pattern.<br>
   * This fills the given result vector.
   * <p>
   * Searching is done from result list tail.
   * 
   * @param pattern the "Name" value pattern to search for
   * @param result  the vector to fill with results
   * @return the number of matches obtained
   */
  public final int searchDoubleDataByName(String pattern, SimpleVector<PGSimpleDoubleDataData> result) {
    int addCount = 0;
    // Case-sensitive substring match; an empty pattern matches every child. Matches are appended
    // tail first and the vector is not cleared.
    PGSimpleDoubleDataData child = doubleDataMultiEnd_;
    while (child != null) {
      boolean match = false;

      match = child.getNameValue().indexOf(pattern) >= 0;
      if (match) {
        result.addElement(child);
        addCount++;
      }
      child = child.getPrevious();
    }
    return addCount;
  }

  /**
   * Find the <code>PGSimpleBooleanDataData</code> for the given resident UID.
   * 
   * @param uid resident uid
   * @return child of this data object
   */
  public final PGSimpleBooleanDataData getBooleanDataByResidentUID(int uid) {
    PGSimpleBooleanDataData next = booleanDataMultiStart_;
    while (next != null) {
      if (next.getResidentUID() == uid) {
        return next;
      }
      next = next.getNext();
    }
    return null;
  }

  /**
   * Return the <code>PGSimpleBooleanDataData</code> object at start of list.
   * 
   * @return the <code>PGSimpleBooleanDataData</code> object at start of list.
   */
  public final PGSimpleBooleanDataData getBooleanDataFirst() {
    return booleanDataMultiStart_;
  }

  /**
   * Return the <code>PGSimpleBooleanDataData</code> object at end of list.
   * 
   * @return the <code>PGSimpleBooleanDataData</code> object at end of list.
   */
  public final PGSimpleBooleanDataData getBooleanDataLast() {
    return booleanDataMultiEnd_;
  }

  /**
   * Return index of the given object, or -1 if not part of this list.<br>
   * 
   * @param child           child to use
   * @param includeInactive whether to count inactive elements also
   * @return index of the given object, or -1 if not part of this list
   */
  public final int indexOfBooleanData(PGSimpleBooleanDataData child, boolean includeInactive) {
    // Same counting rule as indexOfDoubleData: with includeInactive false only active predecessors
    // count.
    PGSimpleBooleanDataData next = booleanDataMultiStart_;
    int currentIndex = 0;
    while (next != null) {
      if (next == child) {
        return currentIndex;
      }
      if (includeInactive || next.isActive()) {
        currentIndex++;
      }
      next = next.getNext();
    }
    return -1;
  }

  /**
   * Return the <code>PGSimpleBooleanDataData</code> at the given index, or null
   * if out of range.
   * 
   * @param requestIndex the index to get
   * @return the <code>PGSimpleBooleanDataData</code> at the given index
   */
  public final PGSimpleBooleanDataData getBooleanDataQuiet(int requestIndex) {
    // Counts every child, active or not; out-of-range indexes return null.
    PGSimpleBooleanDataData next = booleanDataMultiStart_;
    int currentIndex = 0;
    while (next != null) {
      if (currentIndex == requestIndex) {
        return next;
      }
      currentIndex++;
      next = next.getNext();
    }
    return null;
  }

  /**
   * Use given <code>PGSimpleBooleanDataReceiver</code> iterator.
   * 
   * @param receiver the receiver
   */
  public final void iterateBooleanData(PGSimpleBooleanDataData.PGSimpleBooleanDataReceiver receiver) {
    PGSimpleBooleanDataData next = booleanDataMultiStart_;
    while (next != null) {
      if (!receiver.useData(next)) {
        return;
      }
      next = next.getNext();
    }
  }

  /**
   * Delete all of the boolean data objects. This returns the previous length.
   * 
   * @param deleteChildrenFirst if true, delete children first
   * @return previous length
   */
  private final int systemBaseRemoveAllBooleanData(boolean deleteChildrenFirst) {
    // Walks tail to head, keeping previous before each removal; start and end are reset below
    // since notifyParent is false.
    PGSimpleBooleanDataData next = booleanDataMultiEnd_;
    int count = 0;
    while (next != null) {
      count++;
      final PGSimpleBooleanDataData previous = next.getPrevious();
      next.systemRemoveConnection(false, deleteChildrenFirst);
      next = previous;
    }
    booleanDataMultiEnd_ = null;
    booleanDataMultiStart_ = null;
    return count;
  }

  /**
   * Add the given <code>PGSimpleBooleanDataData</code> to end of list.
   * 
   * @param newChild new object to append
   */
  private final void doAddBooleanDataImpl(PGSimpleBooleanDataData newChild) {
    // Appends after the current tail, numbered one past it, without lock or change notification.
    if (booleanDataMultiEnd_ != null) {
      newChild.prepend(booleanDataMultiEnd_);
    }
    booleanDataMultiEnd_ = newChild;
    if (booleanDataMultiStart_ == null) {
      booleanDataMultiStart_ = newChild;
    }
  }

  /**
   * Create and return a new <code>BooleanDataNodeAdder</code> that is ready to be
   * <i>added by calling doAddChild()</i>
   * 
   * @return a new <code>BooleanDataNodeAdder</code> that is ready to be
   *         <i>added</i> by calling <code>doAddChild()</code>
   */
  public final BooleanDataNodeAdder delayedAddBooleanData() {
    // Created now with an empty name and false; linked only when doAddChild runs.
    PGSimpleBooleanDataData newChild = new PGSimpleBooleanDataData(environment_, true, parentForBooleanData_,
        "", false);
    return new BooleanDataNodeAdder(newChild, this);
  }

  /**
   * Get length of multi.
   * 
   * @param includeInactive whether to count inactive
   * 
   * @return length of this item
   */
  public final int getBooleanDataCount(boolean includeInactive) {
    PGSimpleBooleanDataData next = booleanDataMultiEnd_;
    int count = 0;
    while (next != null) {
      if (includeInactive || next.isActive()) {
        count++;
      }
      next = next.getPrevious();
    }
    return count;
  }

  /**
   * Return an array of <code>PGSimpleBooleanDataData</code> items
   * 
   * @param includeInactive whether to include inactive
   * 
   * @return an array of <code>PGSimpleBooleanDataData</code> items
   */
  public final PGSimpleBooleanDataData[] getBooleanData(boolean includeInactive) {
    // Filled backwards from the tail, giving head-to-tail order.
    final int count = getBooleanDataCount(includeInactive);
    final PGSimpleBooleanDataData[] result = new PGSimpleBooleanDataData[count];
    PGSimpleBooleanDataData next = booleanDataMultiEnd_;
    int currentIndex = count - 1;
    while (next != null) {
      if (includeInactive || next.isActive()) {
        result[currentIndex] = next;
        currentIndex--;
      }
      next = next.getPrevious();
    }
    return result;
  }

  /**
   * Rearrange multi-chain array according to given look-up.
   * 
   * @param newToOldLookup for each new position, the old position of the child
   */
  public final void booleanDataRearrange(int[] newToOldLookup) {
    // newToOldLookup must be a permutation over all children, inactive ones included; links are
    // forced without index events or change notification.
    final PGSimpleBooleanDataData[] children = getBooleanData(true);
    final int length = children.length;
    if (length == 0) {
      return;
    }
    PGSimpleBooleanDataData newListEnd = null;
    PGSimpleBooleanDataData newListStart = null;
    PGSimpleBooleanDataData previous = null;
    PGSimpleBooleanDataData current = null;
    PGSimpleBooleanDataData next = children[newToOldLookup[0]];
    newListStart = next;
    int currentIndex = 0;
    for (int nextIndex = 1; nextIndex < length; nextIndex++) {
      previous = current;
      current = next;
      next = children[newToOldLookup[nextIndex]];
      current.systemForceLinks(previous, next, currentIndex, parentForBooleanData_);
      currentIndex++;
    }
    next.systemForceLinks(current, null, currentIndex, parentForBooleanData_);
    newListEnd = next;
    booleanDataMultiStart_ = newListStart;
    booleanDataMultiEnd_ = newListEnd;
  }

  /**
   * Set the values of the multi-item array to the given array
   * 
   * @param newOrder the array to use
   */
  public final void setBooleanDataTo(PGSimpleBooleanDataData[] newOrder) {
    // An empty array empties the list; children left out are not deleted or notified.
    final int length = newOrder.length;
    PGSimpleBooleanDataData newListEnd = null;
    PGSimpleBooleanDataData newListStart = null;
    PGSimpleBooleanDataData previous = null;
    PGSimpleBooleanDataData current = null;
    if (length > 0) {
      PGSimpleBooleanDataData next = newOrder[0];
      newListStart = next;
      int currentIndex = 0;
      for (int nextIndex = 1; nextIndex < length; nextIndex++) {
        previous = current;
        current = next;
        next = newOrder[nextIndex];
        current.systemForceLinks(previous, next, currentIndex, parentForBooleanData_);
        currentIndex++;
      }
      next.systemForceLinks(current, null, currentIndex, parentForBooleanData_);
      newListEnd = next;
    }
    booleanDataMultiStart_ = newListStart;
    booleanDataMultiEnd_ = newListEnd;
  }

  /**
   * Add boolean data with the given params and adds to last. This returns the new
   * <code>PGSimpleBooleanDataData</code>.
   * 
   * @return the new <code>PGSimpleBooleanDataData</code> that was added.
   */
  public final PGSimpleBooleanDataData addBooleanData() {
    PGSimpleBooleanDataData newChild = new PGSimpleBooleanDataData(environment_, true, parentForBooleanData_,
        "", false);
    doAddBooleanDataImpl(newChild);
    return newChild;
  }

  /**
   * Add boolean data with the given params and adds to first. This returns the
   * new <code>PGSimpleBooleanDataData</code>.
   * 
   * @return the new <code>PGSimpleBooleanDataData</code> that was added.
   */
  public final PGSimpleBooleanDataData insertFrontBooleanData() {
    PGSimpleBooleanDataData newChild = new PGSimpleBooleanDataData(environment_, true, parentForBooleanData_,
        "", false);
    doInsertFrontBooleanDataImpl(newChild);
    return newChild;
  }

  /**
   * Add the given <code>PGSimpleBooleanDataData</code> to beginning of list.
   * 
   * @param newChild new object to prepend
   */
  private final void doInsertFrontBooleanDataImpl(PGSimpleBooleanDataData newChild) {
    if (booleanDataMultiStart_ != null) {
      // The new child takes the old head's index and every existing child shifts up by one.
      newChild.postpend(booleanDataMultiStart_);
    }

    booleanDataMultiStart_ = newChild;
    if (booleanDataMultiEnd_ == null) {
      booleanDataMultiEnd_ = newChild;
    }
  }

  /**
   * Delete all of the boolean data objects. This returns the previous length.<br>
   * This also fires node deleted for all items.
   * 
   * @param deleteChildrenFirst if true, delete children first
   * @return previous length
   */
  public final int removeAllBooleanData(boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      final int result = systemBaseRemoveAllBooleanData(deleteChildrenFirst);
      environment_.notifyOfChange();
      return result;
    }
  }

  /**
   * Delete the given boolean data object.
   * 
   * @param toRemove            data object to remove
   * @param deleteChildrenFirst if true, delete children first
   * @return <code>true</code> if data was found and deleted
   */
  public final boolean removeBooleanData(PGSimpleBooleanDataData toRemove, boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      boolean success = false;
      // Found by identity from the tail; the parent callback updates start or end.
      PGSimpleBooleanDataData next = booleanDataMultiEnd_;
      while (next != null) {
        final PGSimpleBooleanDataData previous = next.getPrevious();
        if (next == toRemove) {
          next.systemRemoveConnection(true, deleteChildrenFirst);
          return true;
        }
        next = previous;
      }
      return false;
    }
  }

  /**
   * Find and return the <code>PGSimpleBooleanDataData</code> with the specified
   * <i>"Name" value</i>.<br>
   * This finds and returns only the first match, or null if nothing found.
   * <p>
   * Searching is done from result list tail.
   * 
   * @param indexValue the <i>"Name" value</i> to search for
   * @return the <code>PGSimpleBooleanDataData</code> with the specified
   *         <i>"Name" value</i>, or null if nothing found
   */
  public final PGSimpleBooleanDataData getBooleanDataByName(String indexValue) {
    // The match nearest the tail wins; child names must not be null.
    PGSimpleBooleanDataData child = booleanDataMultiEnd_;
    while (child != null) {
      boolean match = false;

      match = child.getNameValue().equals(indexValue);
      if (match) {
        return child;
      }
      child = child.getPrevious();
    }
    return null;
  }

  /**
   * Find all <code>PGSimpleBooleanDataData</code>s whose <i>"Name" value</i>
   * contains the given pattern.<br>
   * This fills the given result vector.
   * <p>
   * Searching is done from result list tail.
   * 
   * @param pattern the "Name" value pattern to search for
   * @param result  the vector to fill with results
   * @return the number of matches obtained
   */
  public final int searchBooleanDataByName(String pattern, SimpleVector<PGSimpleBooleanDataData> result) {
    int addCount = 0;
    PGSimpleBooleanDataData child = booleanDataMultiEnd_;
    while (child != null) {
      boolean match = false;

      // Substring match; an empty pattern matches every child.
      match = child.getNameValue().indexOf(pattern) >= 0;
      if (match) {
        result.addElement(child);
        addCount++;
      }
      child = child.getPrevious();
    }
    return addCount;
  }

  /**
   * Find the <code>PGSimpleStringDataData</code> for the given resident UID.
   * 
   * @param uid resident uid
   * @return child of this data object
   */
  public final PGSimpleStringDataData getStringDataByResidentUID(int uid) {
    PGSimpleStringDataData next = stringDataMultiStart_;
    while (next != null) {
      if (next.getResidentUID() == uid) {
        return next;
      }
      next = next.getNext();
    }
    return null;
  }

  /**
   * Return the <code>PGSimpleStringDataData</code> object at start of list.
   * 
   * @return the <code>PGSimpleStringDataData</code> object at start of list.
   */
  public final PGSimpleStringDataData getStringDataFirst() {
    return stringDataMultiStart_;
  }

  /**
   * Return the <code>PGSimpleStringDataData</code> object at end of list.
   * 
   * @return the <code>PGSimpleStringDataData</code> object at end of list.
   */
  public final PGSimpleStringDataData getStringDataLast() {
    return stringDataMultiEnd_;
  }

  /**
   * Return index of the given object, or -1 if not part of this list.<br>
   * 
   * @param child           child to use
   * @param includeInactive whether to count inactive elements also
   * @return index of the given object, or -1 if not part of this list
   */
  public final int indexOfStringData(PGSimpleStringDataData child, boolean includeInactive) {
    // Same counting rule as indexOfDoubleData.
    PGSimpleStringDataData next = stringDataMultiStart_;
    int currentIndex = 0;
    while (next != null) {
      if (next == child) {
        return currentIndex;
      }
      if (includeInactive || next.isActive()) {
        currentIndex++;
      }
      next = next.getNext();
    }
    return -1;
  }

  /**
   * Return the <code>PGSimpleStringDataData</code> at the given index, or null
   * if out of range.
   * 
   * @param requestIndex the index to get
   * @return the <code>PGSimpleStringDataData</code> at the given index
   */
  public final PGSimpleStringDataData getStringDataQuiet(int requestIndex) {
    PGSimpleStringDataData next = stringDataMultiStart_;
    int currentIndex = 0;
    while (next != null) {
      if (currentIndex == requestIndex) {
        return next;
      }
      currentIndex++;
      next = next.getNext();
    }
    return null;
  }

  /**
   * Use given <code>PGSimpleStringDataReceiver</code> iterator.
   * 
   * @param receiver the receiver
   */
  public final void iterateStringData(PGSimpleStringDataData.PGSimpleStringDataReceiver receiver) {
    PGSimpleStringDataData next = stringDataMultiStart_;
    while (next != null) {
      if (!receiver.useData(next)) {
        return;
      }
      next = next.getNext();
    }
  }

  /**
   * Delete all of the string data objects. This returns the previous length.
   * 
   * @param deleteChildrenFirst if true, delete children first
   * @return previous length
   */
  private final int systemBaseRemoveAllStringData(boolean deleteChildrenFirst) {
    // Tail to head, saving previous first; start and end are reset below.
    PGSimpleStringDataData next = stringDataMultiEnd_;
    int count = 0;
    while (next != null) {
      count++;
      final PGSimpleStringDataData previous = next.getPrevious();
      next.systemRemoveConnection(false, deleteChildrenFirst);
      next = previous;
    }
    stringDataMultiEnd_ = null;
    stringDataMultiStart_ = null;
    return count;
  }

  /**
   * Add the given <code>PGSimpleStringDataData</code> to end of list.
   * 
   * @param newChild new object to append
   */
  private final void doAddStringDataImpl(PGSimpleStringDataData newChild) {
    // Appends after the current tail without lock or change notification.
    if (stringDataMultiEnd_ != null) {
      newChild.prepend(stringDataMultiEnd_);
    }
    stringDataMultiEnd_ = newChild;
    if (stringDataMultiStart_ == null) {
      stringDataMultiStart_ = newChild;
    }
  }

  /**
   * Create and return a new <code>StringDataNodeAdder</code> that is ready to be
   * <i>added by calling doAddChild()</i>
   * 
   * @return a new <code>StringDataNodeAdder</code> that is ready to be
   *         <i>added</i> by calling <code>doAddChild()</code>
   */
  public final StringDataNodeAdder delayedAddStringData() {
    // Created now with empty name and value; linked only when doAddChild runs.
    PGSimpleStringDataData newChild = new PGSimpleStringDataData(environment_, true, parentForStringData_, "",
        "");
    return new StringDataNodeAdder(newChild, this);
  }

  /**
   * Get length of multi.
   * 
   * @param includeInactive whether to count inactive
   * 
   * @return length of this item
   */
  public final int getStringDataCount(boolean includeInactive) {
    PGSimpleStringDataData next = stringDataMultiEnd_;
    int count = 0;
    while (next != null) {
      if (includeInactive || next.isActive()) {
        count++;
      }
      next = next.getPrevious();
    }
    return count;
  }

  /**
   * Return an array of <code>PGSimpleStringDataData</code> items
   * 
   * @param includeInactive whether to include inactive
   * 
   * @return an array of <code>PGSimpleStringDataData</code> items
   */
  public final PGSimpleStringDataData[] getStringData(boolean includeInactive) {
    // Filled backwards from the tail, giving head-to-tail order.
    final int count = getStringDataCount(includeInactive);
    final PGSimpleStringDataData[] result = new PGSimpleStringDataData[count];
    PGSimpleStringDataData next = stringDataMultiEnd_;
    int currentIndex = count - 1;
    while (next != null) {
      if (includeInactive || next.isActive()) {
        result[currentIndex] = next;
        currentIndex--;
      }
      next = next.getPrevious();
    }
    return result;
  }

  /**
   * Rearrange multi-chain array according to given look-up.
   * 
   * @param newToOldLookup for each new position, the old position of the child
   */
  public final void stringDataRearrange(int[] newToOldLookup) {
    // newToOldLookup must be a permutation over all children; no index events or change
    // notification.
    final PGSimpleStringDataData[] children = getStringData(true);
    final int length = children.length;
    if (length == 0) {
      return;
    }
    PGSimpleStringDataData newListEnd = null;
    PGSimpleStringDataData newListStart = null;
    PGSimpleStringDataData previous = null;
    PGSimpleStringDataData current = null;
    PGSimpleStringDataData next = children[newToOldLookup[0]];
    newListStart = next;
    int currentIndex = 0;
    for (int nextIndex = 1; nextIndex < length; nextIndex++) {
      previous = current;
      current = next;
      next = children[newToOldLookup[nextIndex]];
      current.systemForceLinks(previous, next, currentIndex, parentForStringData_);
      currentIndex++;
    }
    next.systemForceLinks(current, null, currentIndex, parentForStringData_);
    newListEnd = next;
    stringDataMultiStart_ = newListStart;
    stringDataMultiEnd_ = newListEnd;
  }

  /**
   * Set the values of the multi-item array to the given array
   * 
   * @param newOrder the array to use
   */
  public final void setStringDataTo(PGSimpleStringDataData[] newOrder) {
    // An empty array empties the list; dropped children are not deleted or notified.
    final int length = newOrder.length;
    PGSimpleStringDataData newListEnd = null;
    PGSimpleStringDataData newListStart = null;
    PGSimpleStringDataData previous = null;
    PGSimpleStringDataData current = null;
    if (length > 0) {
      PGSimpleStringDataData next = newOrder[0];
      newListStart = next;
      int currentIndex = 0;
      for (int nextIndex = 1; nextIndex < length; nextIndex++) {
        previous = current;
        current = next;
        next = newOrder[nextIndex];
        current.systemForceLinks(previous, next, currentIndex, parentForStringData_);
        currentIndex++;
      }
      next.systemForceLinks(current, null, currentIndex, parentForStringData_);
      newListEnd = next;
    }
    stringDataMultiStart_ = newListStart;
    stringDataMultiEnd_ = newListEnd;
  }

  /**
   * Add string data with the given params and adds to last. This returns the new
   * <code>PGSimpleStringDataData</code>.
   * 
   * @return the new <code>PGSimpleStringDataData</code> that was added.
   */
  public final PGSimpleStringDataData addStringData() {
    PGSimpleStringDataData newChild = new PGSimpleStringDataData(environment_, true, parentForStringData_, "",
        "");
    doAddStringDataImpl(newChild);
    return newChild;
  }

  /**
   * Add string data with the given params and adds to first. This returns the new
   * <code>PGSimpleStringDataData</code>.
   * 
   * @return the new <code>PGSimpleStringDataData</code> that was added.
   */
  public final PGSimpleStringDataData insertFrontStringData() {
    PGSimpleStringDataData newChild = new PGSimpleStringDataData(environment_, true, parentForStringData_, "",
        "");
    doInsertFrontStringDataImpl(newChild);
    return newChild;
  }

  /**
   * Add the given <code>PGSimpleStringDataData</code> to beginning of list.
   * 
   * @param newChild new object to prepend
   */
  private final void doInsertFrontStringDataImpl(PGSimpleStringDataData newChild) {
    if (stringDataMultiStart_ != null) {
      // The new child takes the old head's index; existing children shift up by one.
      newChild.postpend(stringDataMultiStart_);
    }

    stringDataMultiStart_ = newChild;
    if (stringDataMultiEnd_ == null) {
      stringDataMultiEnd_ = newChild;
    }
  }

  /**
   * Delete all of the string data objects. This returns the previous length.<br>
   * This also fires node deleted for all items.
   * 
   * @param deleteChildrenFirst if true, delete children first
   * @return previous length
   */
  public final int removeAllStringData(boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      final int result = systemBaseRemoveAllStringData(deleteChildrenFirst);
      environment_.notifyOfChange();
      return result;
    }
  }

  /**
   * Delete the given string data object.
   * 
   * @param toRemove            data object to remove
   * @param deleteChildrenFirst if true, delete children first
   * @return <code>true</code> if data was found and deleted
   */
  public final boolean removeStringData(PGSimpleStringDataData toRemove, boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      boolean success = false;
      // Found by identity from the tail; the parent callback updates start or end.
      PGSimpleStringDataData next = stringDataMultiEnd_;
      while (next != null) {
        final PGSimpleStringDataData previous = next.getPrevious();
        if (next == toRemove) {
          next.systemRemoveConnection(true, deleteChildrenFirst);
          return true;
        }
        next = previous;
      }
      return false;
    }
  }

  /**
   * Find and return the <code>PGSimpleStringDataData</code> with the specified
   * <i>"Name" value</i>.<br>
   * This finds and returns only the first match, or null if nothing found.
   * <p>
   * Searching is done from result list tail.
   * 
   * @param indexValue the <i>"Name" value</i> to search for
   * @return the <code>PGSimpleStringDataData</code> with the specified
   *         <i>"Name" value</i>, or null if nothing found
   */
  public final PGSimpleStringDataData getStringDataByName(String indexValue) {
    // The match nearest the tail wins; child names must not be null.
    PGSimpleStringDataData child = stringDataMultiEnd_;
    while (child != null) {
      boolean match = false;

      match = child.getNameValue().equals(indexValue);
      if (match) {
        return child;
      }
      child = child.getPrevious();
    }
    return null;
  }

  /**
   * Find all <code>PGSimpleStringDataData</code>s whose <i>"Name" value</i>
   * contains the given pattern.<br>
   * This fills the given result vector.
   * <p>
   * Searching is done from result list tail.
   * 
   * @param pattern the "Name" value pattern to search for
   * @param result  the vector to fill with results
   * @return the number of matches obtained
   */
  public final int searchStringDataByName(String pattern, SimpleVector<PGSimpleStringDataData> result) {
    int addCount = 0;
    PGSimpleStringDataData child = stringDataMultiEnd_;
    while (child != null) {
      boolean match = false;

      match = child.getNameValue().indexOf(pattern) >= 0;
      if (match) {
        result.addElement(child);
        addCount++;
      }
      child = child.getPrevious();
    }
    return addCount;
  }

  /**
   * Find the <code>PGSimpleIntDataData</code> for the given resident UID.
   * 
   * @param uid resident uid
   * @return child of this data object
   */
  public final PGSimpleIntDataData getIntDataByResidentUID(int uid) {
    PGSimpleIntDataData next = intDataMultiStart_;
    while (next != null) {
      if (next.getResidentUID() == uid) {
        return next;
      }
      next = next.getNext();
    }
    return null;
  }

  /**
   * Return the <code>PGSimpleIntDataData</code> object at start of list.
   * 
   * @return the <code>PGSimpleIntDataData</code> object at start of list.
   */
  public final PGSimpleIntDataData getIntDataFirst() {
    return intDataMultiStart_;
  }

  /**
   * Return the <code>PGSimpleIntDataData</code> object at end of list.
   * 
   * @return the <code>PGSimpleIntDataData</code> object at end of list.
   */
  public final PGSimpleIntDataData getIntDataLast() {
    return intDataMultiEnd_;
  }

  /**
   * Return index of the given object, or -1 if not part of this list.<br>
   * 
   * @param child           child to use
   * @param includeInactive whether to count inactive elements also
   * @return index of the given object, or -1 if not part of this list
   */
  public final int indexOfIntData(PGSimpleIntDataData child, boolean includeInactive) {
    // Same counting rule as indexOfDoubleData.
    PGSimpleIntDataData next = intDataMultiStart_;
    int currentIndex = 0;
    while (next != null) {
      if (next == child) {
        return currentIndex;
      }
      if (includeInactive || next.isActive()) {
        currentIndex++;
      }
      next = next.getNext();
    }
    return -1;
  }

  /**
   * Return the <code>PGSimpleIntDataData</code> at the given index, or null if
   * out of range.
   * 
   * @param requestIndex the index to get
   * @return the <code>PGSimpleIntDataData</code> at the given index
   */
  public final PGSimpleIntDataData getIntDataQuiet(int requestIndex) {
    PGSimpleIntDataData next = intDataMultiStart_;
    int currentIndex = 0;
    while (next != null) {
      if (currentIndex == requestIndex) {
        return next;
      }
      currentIndex++;
      next = next.getNext();
    }
    return null;
  }

  /**
   * Use given <code>PGSimpleIntDataReceiver</code> iterator.
   * 
   * @param receiver the receiver
   */
  public final void iterateIntData(PGSimpleIntDataData.PGSimpleIntDataReceiver receiver) {
    PGSimpleIntDataData next = intDataMultiStart_;
    while (next != null) {
      if (!receiver.useData(next)) {
        return;
      }
      next = next.getNext();
    }
  }

  /**
   * Delete all of the int data objects. This returns the previous length.
   * 
   * @param deleteChildrenFirst if true, delete children first
   * @return previous length
   */
  private final int systemBaseRemoveAllIntData(boolean deleteChildrenFirst) {
    // Tail to head, saving previous first; start and end are reset below.
    PGSimpleIntDataData next = intDataMultiEnd_;
    int count = 0;
    while (next != null) {
      count++;
      final PGSimpleIntDataData previous = next.getPrevious();
      next.systemRemoveConnection(false, deleteChildrenFirst);
      next = previous;
    }
    intDataMultiEnd_ = null;
    intDataMultiStart_ = null;
    return count;
  }

  /**
   * Add the given <code>PGSimpleIntDataData</code> to end of list.
   * 
   * @param newChild new object to append
   */
  private final void doAddIntDataImpl(PGSimpleIntDataData newChild) {
    // Appends after the current tail without lock or change notification.
    if (intDataMultiEnd_ != null) {
      newChild.prepend(intDataMultiEnd_);
    }
    intDataMultiEnd_ = newChild;
    if (intDataMultiStart_ == null) {
      intDataMultiStart_ = newChild;
    }
  }

  /**
   * Create and return a new <code>IntDataNodeAdder</code> that is ready to be
   * <i>added by calling doAddChild()</i>
   * 
   * @return a new <code>IntDataNodeAdder</code> that is ready to be
   *         <i>added</i> by calling <code>doAddChild()</code>
   */
  public final IntDataNodeAdder delayedAddIntData() {
    // Created now with an empty name and 0; linked only when doAddChild runs.
    PGSimpleIntDataData newChild = new PGSimpleIntDataData(environment_, true, parentForIntData_, "", 0);
    return new IntDataNodeAdder(newChild, this);
  }

  /**
   * Get length of multi.
   * 
   * @param includeInactive whether to count inactive
   * 
   * @return length of this item
   */
  public final int getIntDataCount(boolean includeInactive) {
    PGSimpleIntDataData next = intDataMultiEnd_;
    int count = 0;
    while (next != null) {
      if (includeInactive || next.isActive()) {
        count++;
      }
      next = next.getPrevious();
    }
    return count;
  }

  /**
   * Return an array of <code>PGSimpleIntDataData</code> items
   * 
   * @param includeInactive whether to include inactive
   * 
   * @return an array of <code>PGSimpleIntDataData</code> items
   */
  public final PGSimpleIntDataData[] getIntData(boolean includeInactive) {
    // Filled backwards from the tail, giving head-to-tail order.
    final int count = getIntDataCount(includeInactive);
    final PGSimpleIntDataData[] result = new PGSimpleIntDataData[count];
    PGSimpleIntDataData next = intDataMultiEnd_;
    int currentIndex = count - 1;
    while (next != null) {
      if (includeInactive || next.isActive()) {
        result[currentIndex] = next;
        currentIndex--;
      }
      next = next.getPrevious();
    }
    return result;
  }

  /**
   * Rearrange multi-chain array according to given look-up.
   * 
   * @param newToOldLookup for each new position, the old position of the child
   */
  public final void intDataRearrange(int[] newToOldLookup) {
    // newToOldLookup must be a permutation over all children; no index events or change
    // notification.
    final PGSimpleIntDataData[] children = getIntData(true);
    final int length = children.length;
    if (length == 0) {
      return;
    }
    PGSimpleIntDataData newListEnd = null;
    PGSimpleIntDataData newListStart = null;
    PGSimpleIntDataData previous = null;
    PGSimpleIntDataData current = null;
    PGSimpleIntDataData next = children[newToOldLookup[0]];
    newListStart = next;
    int currentIndex = 0;
    for (int nextIndex = 1; nextIndex < length; nextIndex++) {
      previous = current;
      current = next;
      next = children[newToOldLookup[nextIndex]];
      current.systemForceLinks(previous, next, currentIndex, parentForIntData_);
      currentIndex++;
    }
    next.systemForceLinks(current, null, currentIndex, parentForIntData_);
    newListEnd = next;
    intDataMultiStart_ = newListStart;
    intDataMultiEnd_ = newListEnd;
  }

  /**
   * Set the values of the multi-item array to the given array
   * 
   * @param newOrder the array to use
   */
  public final void setIntDataTo(PGSimpleIntDataData[] newOrder) {
    // An empty array empties the list; dropped children are not deleted or notified.
    final int length = newOrder.length;
    PGSimpleIntDataData newListEnd = null;
    PGSimpleIntDataData newListStart = null;
    PGSimpleIntDataData previous = null;
    PGSimpleIntDataData current = null;
    if (length > 0) {
      PGSimpleIntDataData next = newOrder[0];
      newListStart = next;
      int currentIndex = 0;
      for (int nextIndex = 1; nextIndex < length; nextIndex++) {
        previous = current;
        current = next;
        next = newOrder[nextIndex];
        current.systemForceLinks(previous, next, currentIndex, parentForIntData_);
        currentIndex++;
      }
      next.systemForceLinks(current, null, currentIndex, parentForIntData_);
      newListEnd = next;
    }
    intDataMultiStart_ = newListStart;
    intDataMultiEnd_ = newListEnd;
  }

  /**
   * Add int data with the given params and adds to last. This returns the new
   * <code>PGSimpleIntDataData</code>.
   * 
   * @return the new <code>PGSimpleIntDataData</code> that was added.
   */
  public final PGSimpleIntDataData addIntData() {
    PGSimpleIntDataData newChild = new PGSimpleIntDataData(environment_, true, parentForIntData_, "", 0);
    doAddIntDataImpl(newChild);
    return newChild;
  }

  /**
   * Add int data with the given params and adds to first. This returns the new
   * <code>PGSimpleIntDataData</code>.
   * 
   * @return the new <code>PGSimpleIntDataData</code> that was added.
   */
  public final PGSimpleIntDataData insertFrontIntData() {
    PGSimpleIntDataData newChild = new PGSimpleIntDataData(environment_, true, parentForIntData_, "", 0);
    doInsertFrontIntDataImpl(newChild);
    return newChild;
  }

  /**
   * Add the given <code>PGSimpleIntDataData</code> to beginning of list.
   * 
   * @param newChild new object to prepend
   */
  private final void doInsertFrontIntDataImpl(PGSimpleIntDataData newChild) {
    if (intDataMultiStart_ != null) {
      // The new child takes the old head's index; existing children shift up by one.
      newChild.postpend(intDataMultiStart_);
    }

    intDataMultiStart_ = newChild;
    if (intDataMultiEnd_ == null) {
      intDataMultiEnd_ = newChild;
    }
  }

  /**
   * Delete all of the int data objects. This returns the previous length.<br>
   * This also fires node deleted for all items.
   * 
   * @param deleteChildrenFirst if true, delete children first
   * @return previous length
   */
  public final int removeAllIntData(boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      final int result = systemBaseRemoveAllIntData(deleteChildrenFirst);
      environment_.notifyOfChange();
      return result;
    }
  }

  /**
   * Delete the given int data object.
   * 
   * @param toRemove            data object to remove
   * @param deleteChildrenFirst if true, delete children first
   * @return <code>true</code> if data was found and deleted
   */
  public final boolean removeIntData(PGSimpleIntDataData toRemove, boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      boolean success = false;
      // Found by identity from the tail; the parent callback updates start or end.
      PGSimpleIntDataData next = intDataMultiEnd_;
      while (next != null) {
        final PGSimpleIntDataData previous = next.getPrevious();
        if (next == toRemove) {
          next.systemRemoveConnection(true, deleteChildrenFirst);
          return true;
        }
        next = previous;
      }
      return false;
    }
  }

  /**
   * Find and return the <code>PGSimpleIntDataData</code> with the specified
   * <i>"Name" value</i>.<br>
   * This finds and returns only the first match, or null if nothing found.
   * <p>
   * Searching is done from result list tail.
   * 
   * @param indexValue the <i>"Name" value</i> to search for
   * @return the <code>PGSimpleIntDataData</code> with the specified
   *         <i>"Name" value</i>, or null if nothing found
   */
  public final PGSimpleIntDataData getIntDataByName(String indexValue) {
    // The match nearest the tail wins; child names must not be null.
    PGSimpleIntDataData child = intDataMultiEnd_;
    while (child != null) {
      boolean match = false;

      match = child.getNameValue().equals(indexValue);
      if (match) {
        return child;
      }
      child = child.getPrevious();
    }
    return null;
  }

  /**
   * Find all <code>PGSimpleIntDataData</code>s whose <i>"Name" value</i>
   * contains the given pattern.<br>
   * This fills the given result vector.
   * <p>
   * Searching is done from result list tail.
   * 
   * @param pattern the "Name" value pattern to search for
   * @param result  the vector to fill with results
   * @return the number of matches obtained
   */
  public final int searchIntDataByName(String pattern, SimpleVector<PGSimpleIntDataData> result) {
    int addCount = 0;
    PGSimpleIntDataData child = intDataMultiEnd_;
    while (child != null) {
      boolean match = false;

      match = child.getNameValue().indexOf(pattern) >= 0;
      if (match) {
        result.addElement(child);
        addCount++;
      }
      child = child.getPrevious();
    }
    return addCount;
  }

  /**
   * Fire name changed event to all listeners.
   * 
   * @param value  new name value
   * @param source source of update, or null
   */
  private final void fireNameChanged(String value, Object source) {
    // Same nesting rule as fireCommitPerformed: queues merge only at the top level.
    if (inEventCount_ > 0) {
      Debug.println(new Object[] { "Already in event when fire ", "name", " event called" });
    } else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      // Collected listeners are dropped from the active list during dispatch.
      listenerList_ = listenerList_.doNameChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * Set the name value, firing a change event if it differs.
   * 
   * @param value new name value
   * @return this
   */
  public final PGExportData setNameValue(String value) {
    // Only the input value changes; output waits for commit. Listeners hear only an actual change.
    if (!JSONUtil.isStringsMatchNullOk(nameValue_, value)) {
      nameValue_ = value;
      fireNameChanged(value, null);
    }
    return this;
  }

  /**
   * Set both input and output name values, without events.
   * 
   * @param value new name value
   * @return this
   */
  private final PGExportData fullyUpdateNameValue(String value) {
    // No comparison and no event; used when filling a node from read parameters.
    nameValue_ = value;
    nameOutputValue_ = value;
    return this;
  }

  public final String getNameValue() {
    return nameValue_;
  }

  /**
   * Set the name value, firing a change event with the given source if it
   * differs.
   * 
   * @param value  new name value
   * @param source source of update, or null
   * @return this
   */
  public final PGExportData setNameValueWithSource(String value, Object source) {
    if (!JSONUtil.isStringsMatchNullOk(nameValue_, value)) {
      nameValue_ = value;
      fireNameChanged(value, source);
    }
    return this;
  }

  /**
   * Fire type changed event to all listeners.
   * 
   * @param value  new type value
   * @param source source of update, or null
   */
  private final void fireTypeChanged(String value, Object source) {
    // Same nesting rule as fireNameChanged.
    if (inEventCount_ > 0) {
      Debug.println(new Object[] { "Already in event when fire ", "type", " event called" });
    } else {
      checkQueuedListeners();
    }
    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doTypeChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * Set the type value, firing a change event if it differs.
   * 
   * @param value new type value
   * @return this
   */
  public final PGExportData setTypeValue(String value) {
    // Only the input value changes; output waits for commit.
    if (!JSONUtil.isStringsMatchNullOk(typeValue_, value)) {
      typeValue_ = value;
      fireTypeChanged(value, null);
    }
    return this;
  }

  /**
   * Set both input and output type values, without events.
   * 
   * @param value new type value
   * @return this
   */
  private final PGExportData fullyUpdateTypeValue(String value) {
    // No comparison and no event; used when filling a node from read parameters.
    typeValue_ = value;
    typeOutputValue_ = value;
    return this;
  }

  public final String getTypeValue() {
    return typeValue_;
  }

  /**
   * Set the type value, firing a change event with the given source if it
   * differs.
   * 
   * @param value  new type value
   * @param source source of update, or null
   * @return this
   */
  public final PGExportData setTypeValueWithSource(String value, Object source) {
    if (!JSONUtil.isStringsMatchNullOk(typeValue_, value)) {
      typeValue_ = value;
      fireTypeChanged(value, source);
    }
    return this;
  }

  /**
   * Singly linked chain with the newest entry at the head and previous_ leading to older ones.
   * Each entry holds its listener strongly or weakly through ReferenceTool; a null from get means
   * the listener is gone and the walks below drop that entry.
   */
  private static final class ListenerList {
    private final ReferenceTool<PGExportListener> listener_;

    private ListenerList previous_;

    /**
     * Construct and add listener
     * 
     * @param listener        listener to use
     * @param isWeakReference if true, use <code>WeakReference</code>, otherwise
     *                        use strong reference
     * @param previous        previous list entry
     */
    public ListenerList(PGExportListener listener, boolean isWeakReference, ListenerList previous) {
      listener_ = new ReferenceTool<PGExportListener>(listener, isWeakReference);
      previous_ = previous;
    }

    /**
     * Attach to end
     * 
     * @param list previous list
     */
    private final void attach(ListenerList list) {
      // Walks to the oldest entry and hangs list behind it, so the cost grows with the length of
      // this chain.
      if (previous_ == null) {
        previous_ = list;
      } else {
        previous_.attach(list);
      }
    }

    /**
     * Returns the list without the given listener. Entries whose listener has
     * been collected are dropped too.
     * 
     * @return the new list head, without removals
     */
    private final ListenerList getWithRemoved(PGExportListener toRemove) {
      // Only the newest entry holding toRemove is cut; older duplicates stay. Collected entries
      // met before the match are dropped and those after it are kept. With toRemove null the null
      // test comes first, so every collected entry is dropped and nothing else.
      final PGExportListener l = listener_.get();
      if (l == null) {
        if (previous_ != null) {
          return previous_.getWithRemoved(toRemove);
        } else {
          return null;
        }
      } else if (l == toRemove) {
        return previous_;
      } else {
        if (previous_ != null) {
          previous_ = previous_.getWithRemoved(toRemove);
        }
        return this;
      }
    }

    /**
     * Call <code>pGExportCommitPerformed</code> on listeners
     * 
     * @param parent          parent to send out
     * @param sourceMaybeNull source to send out
     */
    private final ListenerList doCommit(PGExportData parent, Object sourceMaybeNull) {
      // Older entries are visited first, so listeners hear the event in the order they were added;
      // each level relinks to whatever the older part returns.
      if (previous_ != null) {
        previous_ = previous_.doCommit(parent, sourceMaybeNull);
      }
      final PGExportListener l = listener_.get();
      if (l != null) {
        final ListenerOption option = l.pGExportCommitPerformed(parent, sourceMaybeNull);
        if (option != null && !option.isShouldKeep()) {
          return previous_;
        }
        return this;
      } else {
        return previous_;
      }
    }

    /**
     * Call <code>pGExportSingleRefLost</code> on listeners
     * 
     * @param parent parent to send out
     * @param ref    ref parameter to send out
     */
    private final ListenerList doSingleRefLost(PGExportData parent, Object ref) {
      if (previous_ != null) {
        previous_ = previous_.doSingleRefLost(parent, ref);
      }
      final PGExportListener l = listener_.get();
      if (l != null) {
        final ListenerOption option = l.pGExportSingleRefLost(parent, ref);
        if (option != null && !option.isShouldKeep()) {
          return previous_;
        }
        return this;
      } else {
        return previous_;
      }
    }

    /**
     * Call <code>pGExportDeleted</code> on listeners
     * 
     * @param parent parent to send out
     * @param source source of original delete, if it exists
     */
    private final void doNodeDeleted(PGExportData parent, Object source) {
      // Nothing is pruned here, because the caller discards the whole chain right after.
      if (previous_ != null) {
        previous_.doNodeDeleted(parent, source);
      }
      final PGExportListener l = listener_.get();
      if (l != null) {
        l.pGExportDeleted(parent, source);
      }
    }

    /**
     * Fire name changed event to all PGExportListener(s).
     * 
     * @param value  received <code>nameValue_</code>
     * @param parent parent to send out
     * @param source source of update, or null
     */
    private final ListenerList doNameChanged(String value, PGExportData parent, Object source) {
      if (previous_ != null) {
        previous_ = previous_.doNameChanged(value, parent, source);
      }
      // Collected listeners are dropped; change events give a listener no way to unsubscribe
      // itself.
      final PGExportListener l = listener_.get();
      if (l == null) {
        return previous_;
      }
      l.nameChanged(parent, value, source);
      return this;
    }

    /**
     * Fire type changed event to all PGExportListener(s).
     * 
     * @param value  received <code>typeValue_</code>
     * @param parent parent to send out
     * @param source source of update, or null
     */
    private final ListenerList doTypeChanged(String value, PGExportData parent, Object source) {
      if (previous_ != null) {
        previous_ = previous_.doTypeChanged(value, parent, source);
      }
      final PGExportListener l = listener_.get();
      if (l == null) {
        return previous_;
      }
      l.typeChanged(parent, value, source);
      return this;
    }
  }

  /**
   * Received data return action
   */
  public static interface PGExportReceiver {
    /**
     * Use the given data
     * 
     * @param data object to use
     * @return <code>true</code> to continue receiver, <code>false</code> to stop
     */
    public boolean useData(PGExportData data);
  }

  /**
   * General parent actions
   */
  public static interface PGExportParent {
    /**
     * Called when a child node is deleted.
     * 
     * @param node     child who has been removed
     * @param previous previous of the removed child, or null
     * @param next     next of the removed child, or null
     */
    public void nodeDeleted(PGExportData node, PGExportData previous, PGExportData next);

    /**
     * Called when a new node has been added after a child.
     * 
     * @param node    child after which the new node was added
     * @param newNode the added node
     */
    public void nodeAddedAfter(PGExportData node, PGExportData newNode);

    /**
     * Called when a new node has been added before a child.
     * 
     * @param node    child before which the new node was added
     * @param newNode the added node
     */
    public void nodeAddedBefore(PGExportData node, PGExportData newNode);
  }

  /**
   * A delayed add manager
   */
  public static final class DelayedAfterAdder {
    /**
     * Holds a node made by delayedAddAfter until doAdd links it after toAddAfter_.
     */
    private final PGExportData newItem_;

    private final PGExportData toAddAfter_;

    /**
     * Construct
     * 
     * @param toAddAfter node to add after
     * @param newItem    new item to be added after toAddAfter_
     */
    @SuppressWarnings("synthetic-access")
    public DelayedAfterAdder(PGExportData toAddAfter, PGExportData newItem) {
      newItem_ = newItem;
      toAddAfter_ = toAddAfter;
    }

    /**
     * Do actual add
     * 
     * @param source source of add, if it is from outside
     */
    @SuppressWarnings("synthetic-access")
    public final void doAdd(Object source) {
      toAddAfter_.doAddAfter(newItem_, source);
    }

    /**
     * Get the newly added child
     * 
     * @return newly added child
     */
    public final PGExportData getNewItem() {
      return newItem_;
    }
  }

  /**
   * Builds the children of a <code>PGExportData</code> as
   * <code>ShellReader</code> child node calls occur.
   */
  public final static class NodeBuilder implements ShellReaderNode {
    private final PGExportData target_;

    /**
     * Construct with new <code>PGExportData</code>
     * 
     * @param target new <code>PGExportData</code> to add to
     */
    public NodeBuilder(PGExportData target) {
      target_ = target;
    }

    @Override
    public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
      // Each tag appends a fresh child at the tail and fills it from parameters, so children come
      // back in the order they were written. The tags match those used by constructWriter.
      if (name.equals("doubleData")) {
        final PGSimpleDoubleDataData newData = target_.addDoubleData();
        newData.rebuildParameters(parameters);
        return new PGSimpleDoubleDataData.NodeBuilder(newData);
      }
      if (name.equals("booleanData")) {
        final PGSimpleBooleanDataData newData = target_.addBooleanData();
        newData.rebuildParameters(parameters);
        return new PGSimpleBooleanDataData.NodeBuilder(newData);
      }
      if (name.equals("stringData")) {
        final PGSimpleStringDataData newData = target_.addStringData();
        newData.rebuildParameters(parameters);
        return new PGSimpleStringDataData.NodeBuilder(newData);
      }
      if (name.equals("intData")) {
        final PGSimpleIntDataData newData = target_.addIntData();
        newData.rebuildParameters(parameters);
        return new PGSimpleIntDataData.NodeBuilder(newData);
      }
      // Any other tag gets no builder.
      return null;
    }
  }

  // ----------------------------------------------------------
  // Parents for simple children
  // ----------------------------------------------------------

  private static final class DoubleDataParentImpl
      implements PGSimpleDoubleDataData.PGSimpleDoubleDataParent {
    /**
     * Lets double data children update this node's start and end when they are added or deleted on
     * their own.
     */
    private final PGExportData baseData_;

    /**
     * Construct for given <code>PGExportData</code>
     * 
     * @param baseData base <code>PGExportData</code> to use
     */
    public DoubleDataParentImpl(PGExportData baseData) {
      baseData_ = baseData;
    }

    /**
     * Called when a child node is deleted.
     * 
     * @param node     child who has been removed
     * @param previous previous of the removed child, or null
     * @param next     next of the removed child, or null
     */
    @Override
    public final void nodeDeleted(PGSimpleDoubleDataData node, PGSimpleDoubleDataData previous,
        PGSimpleDoubleDataData next) {
      // End moves back to the removed child's previous and start forward to its next; a sole child
      // leaves both null.
      if (baseData_.doubleDataMultiEnd_ == node) {
        baseData_.doubleDataMultiEnd_ = previous;
      }
      if (baseData_.doubleDataMultiStart_ == node) {
        baseData_.doubleDataMultiStart_ = next;
      }
      // Every structural callback reports a change to the environment.
      baseData_.environment_.notifyOfChange();
    }

    /**
     * Called when a new node has been added after a child.
     * 
     * @param node    child after which the new node was added
     * @param newNode the added node
     */
    @Override
    public final void nodeAddedAfter(PGSimpleDoubleDataData node, PGSimpleDoubleDataData newNode) {
      // A null node stands for an empty list: end was null too, so the new node becomes both end
      // and start.
      if (baseData_.doubleDataMultiEnd_ == node) {
        baseData_.doubleDataMultiEnd_ = newNode;
      }
      if (node == null) {
        baseData_.doubleDataMultiStart_ = newNode;
      }
      baseData_.environment_.notifyOfChange();
    }

    /**
     * Called when a new node has been added before a child.
     * 
     * @param node    child before which the new node was added
     * @param newNode the added node
     */
    @Override
    public final void nodeAddedBefore(PGSimpleDoubleDataData node, PGSimpleDoubleDataData newNode) {
      // A null node stands for an empty list: start was null too, so the new node becomes both
      // start and end.
      if (baseData_.doubleDataMultiStart_ == node) {
        baseData_.doubleDataMultiStart_ = newNode;
      }
      if (node == null) {
        baseData_.doubleDataMultiEnd_ = newNode;
      }
      baseData_.environment_.notifyOfChange();
    }
  }

  /**
   * Handler for simple child add. This maintains a newly created child, until
   * <code>doAddChild()</code> is called.
   */
  public final static class DoubleDataNodeAdder {
    /**
     * Holds a created child until doAddChild appends it at the tail.
     */
    private final PGSimpleDoubleDataData newChild_;

    private final PGExportData parent_;

    private boolean added_ = false;

    /**
     * Construct with new child to be delayedly added
     * 
     * @param newChild new child to be delayedly added
     * @param parent   parent data to add to
     */
    public DoubleDataNodeAdder(PGSimpleDoubleDataData newChild, PGExportData parent) {
      newChild_ = newChild;
      parent_ = parent;
    }

    /**
     * Return newly created child
     * 
     * @return newly created child
     */
    public final PGSimpleDoubleDataData getNewChild() {
      return newChild_;
    }

    /**
     * Do actual add
     */
    public final void doAddChild() {
      // A second add would hang the same child after itself, so it throws instead.
      if (added_) {
        throw new RuntimeException("Repeated adding!");
      }
      added_ = true;
      // Appends without lock or change notification.
      parent_.doAddDoubleDataImpl(newChild_);
    }
  }

  /**
   * Lets boolean data children update this node's start and end on their own add or delete.
   */
  private static final class BooleanDataParentImpl
      implements PGSimpleBooleanDataData.PGSimpleBooleanDataParent {
    private final PGExportData baseData_;

    /**
     * Construct for given <code>PGExportData</code>
     * 
     * @param baseData base <code>PGExportData</code> to use
     */
    public BooleanDataParentImpl(PGExportData baseData) {
      baseData_ = baseData;
    }

    /**
     * Called when a child node is deleted.
     * 
     * @param node     child who has been removed
     * @param previous previous of the removed child, or null
     * @param next     next of the removed child, or null
     */
    @Override
    public final void nodeDeleted(PGSimpleBooleanDataData node, PGSimpleBooleanDataData previous,
        PGSimpleBooleanDataData next) {
      // End moves to the previous node and start to the next; a sole child leaves both null.
      if (baseData_.booleanDataMultiEnd_ == node) {
        baseData_.booleanDataMultiEnd_ = previous;
      }
      if (baseData_.booleanDataMultiStart_ == node) {
        baseData_.booleanDataMultiStart_ = next;
      }
      baseData_.environment_.notifyOfChange();
    }

    /**
     * Called when a new node has been added after a child.
     * 
     * @param node    child after which the new node was added
     * @param newNode the added node
     */
    @Override
    public final void nodeAddedAfter(PGSimpleBooleanDataData node, PGSimpleBooleanDataData newNode) {
      // A null node stands for an empty list, so the new node becomes both end and start.
      if (baseData_.booleanDataMultiEnd_ == node) {
        baseData_.booleanDataMultiEnd_ = newNode;
      }
      if (node == null) {
        baseData_.booleanDataMultiStart_ = newNode;
      }
      baseData_.environment_.notifyOfChange();
    }

    /**
     * Called when a new node has been added before a child.
     * 
     * @param node    child before which the new node was added
     * @param newNode the added node
     */
    @Override
    public final void nodeAddedBefore(PGSimpleBooleanDataData node, PGSimpleBooleanDataData newNode) {
      // A null node stands for an empty list, so the new node becomes both start and end.
      if (baseData_.booleanDataMultiStart_ == node) {
        baseData_.booleanDataMultiStart_ = newNode;
      }
      if (node == null) {
        baseData_.booleanDataMultiEnd_ = newNode;
      }
      baseData_.environment_.notifyOfChange();
    }
  }

  /**
   * Handler for simple child add. This maintains a newly created child, until
   * <code>doAddChild()</code> is called.
   */
  public final static class BooleanDataNodeAdder {
    private final PGSimpleBooleanDataData newChild_;

    private final PGExportData parent_;

    private boolean added_ = false;

    /**
     * Construct with new child to be delayedly added
     * 
     * @param newChild new child to be delayedly added
     * @param parent   parent data to add to
     */
    public BooleanDataNodeAdder(PGSimpleBooleanDataData newChild, PGExportData parent) {
      newChild_ = newChild;
      parent_ = parent;
    }

    /**
     * Return newly created child
     * 
     * @return newly created child
     */
    public final PGSimpleBooleanDataData getNewChild() {
      return newChild_;
    }

    /**
     * Do actual add
     */
    public final void doAddChild() {
      // A second add would link the child after itself, so it throws.
      if (added_) {
        throw new RuntimeException("Repeated adding!");
      }
      added_ = true;
      parent_.doAddBooleanDataImpl(newChild_);
    }
  }

  /**
   * Lets string data children update this node's start and end on their own add or delete.
   */
  private static final class StringDataParentImpl
      implements PGSimpleStringDataData.PGSimpleStringDataParent {
    private final PGExportData baseData_;

    /**
     * Construct for given <code>PGExportData</code>
     * 
     * @param baseData base <code>PGExportData</code> to use
     */
    public StringDataParentImpl(PGExportData baseData) {
      baseData_ = baseData;
    }

    /**
     * Called when a child node is deleted.
     * 
     * @param node     child who has been removed
     * @param previous previous of the removed child, or null
     * @param next     next of the removed child, or null
     */
    @Override
    public final void nodeDeleted(PGSimpleStringDataData node, PGSimpleStringDataData previous,
        PGSimpleStringDataData next) {
      // End moves to the previous node and start to the next; a sole child leaves both null.
      if (baseData_.stringDataMultiEnd_ == node) {
        baseData_.stringDataMultiEnd_ = previous;
      }
      if (baseData_.stringDataMultiStart_ == node) {
        baseData_.stringDataMultiStart_ = next;
      }
      baseData_.environment_.notifyOfChange();
    }

    /**
     * Called when a new node has been added after a child.
     * 
     * @param node    child after which the new node was added
     * @param newNode the added node
     */
    @Override
    public final void nodeAddedAfter(PGSimpleStringDataData node, PGSimpleStringDataData newNode) {
      // A null node stands for an empty list, so the new node becomes both end and start.
      if (baseData_.stringDataMultiEnd_ == node) {
        baseData_.stringDataMultiEnd_ = newNode;
      }
      if (node == null) {
        baseData_.stringDataMultiStart_ = newNode;
      }
      baseData_.environment_.notifyOfChange();
    }

    /**
     * Called when a new node has been added before a child.
     * 
     * @param node    child before which the new node was added
     * @param newNode the added node
     */
    @Override
    public final void nodeAddedBefore(PGSimpleStringDataData node, PGSimpleStringDataData newNode) {
      if (baseData_.stringDataMultiStart_ == node) {
        baseData_.stringDataMultiStart_ = newNode;
      }
      if (node == null) {
        baseData_.stringDataMultiEnd_ = newNode;
      }
      baseData_.environment_.notifyOfChange();
    }
  }

  /**
   * Handler for simple child add. This maintains a newly created child, until
   * <code>doAddChild()</code> is called.
   */
  public final static class StringDataNodeAdder {
    private final PGSimpleStringDataData newChild_;

    private final PGExportData parent_;

    private boolean added_ = false;

    /**
     * Construct with new child to be delayedly added
     * 
     * @param newChild new child to be delayedly added
     * @param parent   parent data to add to
     */
    public StringDataNodeAdder(PGSimpleStringDataData newChild, PGExportData parent) {
      newChild_ = newChild;
      parent_ = parent;
    }

    /**
     * Return newly created child
     * 
     * @return newly created child
     */
    public final PGSimpleStringDataData getNewChild() {
      return newChild_;
    }

    /**
     * Do actual add
     */
    public final void doAddChild() {
      // A second add would link the child after itself, so it throws.
      if (added_) {
        throw new RuntimeException("Repeated adding!");
      }
      added_ = true;
      parent_.doAddStringDataImpl(newChild_);
    }
  }

  /**
   * Lets int data children update this node's start and end on their own add or delete.
   */
  private static final class IntDataParentImpl implements PGSimpleIntDataData.PGSimpleIntDataParent {
    private final PGExportData baseData_;

    /**
     * Construct for given <code>PGExportData</code>
     * 
     * @param baseData base <code>PGExportData</code> to use
     */
    public IntDataParentImpl(PGExportData baseData) {
      baseData_ = baseData;
    }

    /**
     * Called when a child node is deleted.
     * 
     * @param node     child who has been removed
     * @param previous previous of the removed child, or null
     * @param next     next of the removed child, or null
     */
    @Override
    public final void nodeDeleted(PGSimpleIntDataData node, PGSimpleIntDataData previous,
        PGSimpleIntDataData next) {
      // End moves to the previous node and start to the next; a sole child leaves both null.
      if (baseData_.intDataMultiEnd_ == node) {
        baseData_.intDataMultiEnd_ = previous;
      }
      if (baseData_.intDataMultiStart_ == node) {
        baseData_.intDataMultiStart_ = next;
      }
      baseData_.environment_.notifyOfChange();
    }

    /**
     * Called when a new node has been added after a child.
     * 
     * @param node    child after which the new node was added
     * @param newNode the added node
     */
    @Override
    public final void nodeAddedAfter(PGSimpleIntDataData node, PGSimpleIntDataData newNode) {
      // A null node stands for an empty list, so the new node becomes both end and start.
      if (baseData_.intDataMultiEnd_ == node) {
        baseData_.intDataMultiEnd_ = newNode;
      }
      if (node == null) {
        baseData_.intDataMultiStart_ = newNode;
      }
      baseData_.environment_.notifyOfChange();
    }

    /**
     * Called when a new node has been added before a child.
     * 
     * @param node    child before which the new node was added
     * @param newNode the added node
     */
    @Override
    public final void nodeAddedBefore(PGSimpleIntDataData node, PGSimpleIntDataData newNode) {
      if (baseData_.intDataMultiStart_ == node) {
        baseData_.intDataMultiStart_ = newNode;
      }
      if (node == null) {
        baseData_.intDataMultiEnd_ = newNode;
      }
      baseData_.environment_.notifyOfChange();
    }
  }

  /**
   * Handler for simple child add. This maintains a newly created child, until
   * <code>doAddChild()</code> is called.
   */
  public final static class IntDataNodeAdder {
    private final PGSimpleIntDataData newChild_;

    private final PGExportData parent_;

    private boolean added_ = false;

    /**
     * Construct with new child to be delayedly added
     * 
     * @param newChild new child to be delayedly added
     * @param parent   parent data to add to
     */
    public IntDataNodeAdder(PGSimpleIntDataData newChild, PGExportData parent) {
      newChild_ = newChild;
      parent_ = parent;
    }

    /**
     * Return newly created child
     * 
     * @return newly created child
     */
    public final PGSimpleIntDataData getNewChild() {
      return newChild_;
    }

    /**
     * Do actual add
     */
    public final void doAddChild() {
      // A second add would link the child after itself, so it throws.
      if (added_) {
        throw new RuntimeException("Repeated adding!");
      }
      added_ = true;
      parent_.doAddIntDataImpl(newChild_);
    }
  }
}
