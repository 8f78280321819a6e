/*
 * Models one node of a doubly linked list of variable-bias entries, each holding a boolean inUse
 * parameter as a pending value and a committed output value, plus an optional, lazily created
 * shape envelope child. Every node keeps a zero-based index in its parent, which insert, move and
 * removal operations renumber from the changed point to the tail and report to index listeners.
 * Listener adds and removes are queued under the environment lock and merged into the live list
 * only when an event fires outside another event, so a running dispatch never sees the list change
 * under it. commit copies the pending value to the output value, notifies listeners and then the
 * environment, and constructWriter writes only the output value. The parent interface is told of
 * each insert and deletion after the links are consistent.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

public final class GCVariableBiasData {
  /**
   * Construct and initialize an instance of GCVariableBiasData with the given values.
   */
  public GCVariableBiasData(WalnutEnvironment environment, boolean isFresh, GCVariableBiasParent generalParent, boolean inUse) {
    // Each instance draws its own uid from the environment, so copies made through addAfter or
    // addBefore get distinct uids.
    uid_ = environment.allocateUID();
    environment_ = environment;
    generalParent_ = generalParent;
    isFresh_ = isFresh;
    // Zero is only a starting point; linking methods reset it through updateIndexesForward.
    nodeRefIndexInParent_ = 0;
    // The adapter is created once so that envelope deletion callbacks can reach back and clear
    // shapeEnvelopeNode_.
    parentForShapeEnvelope_ = new ShapeEnvelopeParentImpl(this);
    { inUseValue_ = inUse; inUseOutputValue_ = inUse; }
  }

  // public member functions

  /**
   * Copies all parameter values (but not auto-created object values) from the
   * source node.
   */
  public final void copyAllParametersFrom(GCVariableBiasData source) {
    // Only the pending inUse value is copied, so the output value stays unchanged until commit and
    // the shape envelope is not copied.
    setAllValues(source.inUseValue_);
  }

  // public setters

  public final GCVariableBiasData setAllValues(boolean inUse) {
    // Equal values fire no event; compare setInUseValue, which fires unconditionally.
    if (inUseValue_ != inUse) {
      inUseValue_ = inUse;
      fireInUseChanged(inUse, null);
    }
    return this;
  }

  /**
   * Returns true if the parameter values in the current object match
   * the parameter values in the gcVariableBias supplied.  
   */
  public final boolean isParameterMatches(GCVariableBiasData other) {
    // Compares pending values only, so two nodes with different committed output can still match.
    if (other.inUseValue_ != inUseValue_) return false;
    return true;
  }

  public final GCVariableBiasData getNext() {
    return next_;
  }

  public final int getResidentUID() { return uid_; }
  
  public final void setActive(boolean v) {
    // Guarded by the environment's lock object so that setActive and isActive see a consistent
    // value across threads.
    synchronized (environment_.getLockObject()) {
      active_ = v;
    }
  }
  
  public final boolean isActive() {
    synchronized (environment_.getLockObject()) { return active_; }
  }

  // public I/O methods

  public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious) {
    // Recursing toward the head before writing this node means that with doPrevious true the whole
    // list up to here is written in head-to-tail order, one child per active node; inactive nodes
    // are skipped but the recursion still passes through them.
    if (doPrevious && previous_ != null) previous_.constructWriterIn(myTag, parent, doPrevious); // write them all out
    if (active_) {
      ShellDirectWriterNode node = parent.addChild(myTag);
      constructWriter(node);
    }
  }
  public final void constructWriter(ShellDirectWriterNode node) {
    if (active_) {
      // The committed output value is written, not the pending one, so uncommitted setInUseValue
      // calls do not appear in output.
      node.setBooleanParameter("inUse", inUseOutputValue_);
      // Passing false writes just this envelope node, not any list it belongs to.
      if (shapeEnvelopeNode_ != null) shapeEnvelopeNode_.constructWriterIn("shapeEnvelope", node, false);
      node.endNode();
    }
  }

  /**
   * Get the length of the GCVariableBiasData list ending at this node
   * @param allInList if true, then count both active and non-active nodes, if false, then count only active nodes
   * @return the length of the list (0 if every node in the list is inactive, and allInList==false)
   */
  public final int getListLength(boolean allInList) {
    // Counts by recursing toward the head, so the depth equals the list length; e.g. for A(active)
    // then B(inactive) then C(active), C.getListLength(false) gives 2 and C.getListLength(true)
    // gives 3.
    if (previous_ != null) {
      if (allInList || active_) return previous_.getListLength(allInList)+1;
      else return previous_.getListLength(allInList);
    } else {
      if (allInList || active_) return 1;
      else return 0;
    }
  }

  // Linked list methods

  public final void append(GCVariableBiasData next) {
    // The old next_ and next's old previous_ are overwritten without being relinked; next and
    // every node after it are renumbered from this node's index.
    next.previous_ = this; next_ = next; next.updateIndexesForward(nodeRefIndexInParent_);
  }

  /**
   * Links newItem in directly after this node and notifies the parent.
   */
  private final void doAddAfter(GCVariableBiasData newItem, Object customData) {
    GCVariableBiasData oldNext = next_;

    // patch it in behind
    newItem.previous_ = this;
    // newItem takes over the old successor so that nothing after this node is lost.
    newItem.next_ = oldNext;
    if (oldNext != null) oldNext.previous_ = newItem;
    next_ = newItem;

    // adjust the indexes forward
    newItem.updateIndexesForward(nodeRefIndexInParent_);
    // The parent is called only after the links and indexes are consistent.
    generalParent_.nodeAddedAfter(this, newItem);
  }
  /**
   * Links newItem in directly before this node and notifies the parent.
   */
  private final void doAddBefore(GCVariableBiasData newItem, Object customData) {
    GCVariableBiasData oldPrevious = previous_;

    // patch it in front
    newItem.next_ = this;
    newItem.previous_ = oldPrevious;
    if (oldPrevious != null) oldPrevious.next_ = newItem;
    previous_ = newItem;

    // adjust the indexes forward
    newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
    updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedBefore(this, newItem);
  }
  /**
   * The node is built now but linked only when DelayedAfterAdder.doAdd runs, so the caller can set
   * it up before the parent hears of it.
   */
  public final DelayedAfterAdder delayedAddAfter(boolean inUse) {
    GCVariableBiasData newItem = new GCVariableBiasData(environment_, true, generalParent_, inUse);
    return new DelayedAfterAdder(this, newItem);
  }
  public final GCVariableBiasData addAfter(boolean inUse, Object customData) {
    GCVariableBiasData newItem = new GCVariableBiasData(environment_, true, generalParent_, inUse);
    doAddAfter(newItem, customData);
    return newItem;
  }
  public final GCVariableBiasData addBefore(boolean inUse, Object customData) {
    GCVariableBiasData newItem = new GCVariableBiasData(environment_, true, generalParent_, inUse);
    doAddBefore(newItem, customData);
    return newItem;
  }

  /**
   * Swaps this node with its predecessor; e.g. predecessor at 2 and this at 3 become this at 2 and
   * the old predecessor at 3.
   */
  public final void moveTowardHead() {
    if (previous_ == null) return;
    GCVariableBiasData moveWithMe = previous_;
    moveWithMe.next_ = next_;
    if (next_ != null) next_.previous_ = moveWithMe;
    next_ = moveWithMe;
    nodeRefIndexInParent_--;
    // previous_ still points at moveWithMe here, so the increment must come before previous_ is
    // reassigned on the next line.
    previous_.nodeRefIndexInParent_++;
    previous_ = moveWithMe.previous_;
    if (previous_ != null) previous_.next_ = this;
    moveWithMe.previous_ = this;
    nodeRefIndexChanged();
    // After the swap next_ is the old predecessor, so both swapped nodes notify their index
    // listeners.
    next_.nodeRefIndexChanged();
  }

  private final void nodeRefIndexChanged() {
    // Listeners receive only the new index, not the old one.
    if (nodeRefIndexInParentListenerList_ != null) nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
  }

  /**
   * Mirror of moveTowardHead: this node swaps with its successor, taking index plus one while the
   * successor takes index minus one.
   */
  public final void moveTowardTail() {
    if (next_ == null) return;
    GCVariableBiasData moveWithMe = next_;
    moveWithMe.previous_ = previous_;
    if (previous_ != null) previous_.next_ = moveWithMe;
    previous_ = moveWithMe;
    nodeRefIndexInParent_++;
    moveWithMe.nodeRefIndexInParent_--;
    next_ = moveWithMe.next_;
    if (next_ != null) next_.previous_ = this;
    moveWithMe.next_ = this;
    nodeRefIndexChanged();
    moveWithMe.nodeRefIndexChanged();
  }

  public final int getNodeRefIndexInParent() { return nodeRefIndexInParent_; }
  public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
    // New listeners are pushed on the front; adding the same listener twice keeps two entries.
    nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
  }
  public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
    if (nodeRefIndexInParentListenerList_ != null) nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
  }

  /**
   * Walks recursively to the tail, so the cost and stack depth grow with the list length.
   */
  public final void appendEnd(GCVariableBiasData newData) {
    if (next_ != null) next_.appendEnd(newData);
    else {
      newData.previous_ = this;
      next_ = newData;
      newData.updateIndexesForward(nodeRefIndexInParent_);
    }
  }
  public final void prepend(GCVariableBiasData previous) {
    // The given node keeps its index, and this node and all later ones renumber from it.
    previous.next_ = this; previous_ = previous; updateIndexesForward(previous.nodeRefIndexInParent_);
  }
  public final void postpend(GCVariableBiasData next) {
    // This node takes next's current index, then next and every node after it shift up by one.
    next.previous_ = this; next_ = next; nodeRefIndexInParent_ = next.nodeRefIndexInParent_; next.updateIndexesForward(nodeRefIndexInParent_);
  }

  public final GCVariableBiasData getPrevious() { return previous_; }

  public interface GCVariableBiasReceiver {
    public boolean useData(GCVariableBiasData data);
  }

  /**
   * Sets the index to previousIndex plus one and recurses to the tail; e.g. previousIndex -1 makes
   * this node 0. Listeners fire only for nodes whose index actually changes, but the walk
   * continues past unchanged ones.
   */
  private final void updateIndexesForward(int previousIndex) {
    int newIndex = previousIndex+1;
    if (newIndex != nodeRefIndexInParent_) {
      nodeRefIndexInParent_ = newIndex;
      nodeRefIndexChanged();
    }
    if (next_ != null) next_.updateIndexesForward(nodeRefIndexInParent_);
  }

  public final void systemForceLinks(GCVariableBiasData newPrevious, GCVariableBiasData newNext, int refIndexInParent, GCVariableBiasParent myNewParent) {
    // Sets the links, index and parent directly, with no renumbering, no index events and no
    // change to the neighbours' links.
    nodeRefIndexInParent_ = refIndexInParent; generalParent_ = myNewParent; previous_ = newPrevious; next_ = newNext;
  }

  // private classes

  public final static class NodeBuilder implements ShellReaderNode {
    public NodeBuilder(GCVariableBiasData target) { target_ = target; }

    public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
      ShellReaderNode n = null;
      // Only "shapeEnvelope" is recognised: its parameters are applied to the envelope, which is
      // created if absent, before the builder is returned; any other name gets null.
      if (name.equals("shapeEnvelope")) { target_.getShapeEnvelope().rebuildParameters(parameters); return new GCSynthEnvelopeData.NodeBuilder(target_.getShapeEnvelope()); }
      return n;
    }

    private final GCVariableBiasData target_;
  }

  private final static class ShapeEnvelopeParentImpl implements GCSynthEnvelopeData.GCSynthEnvelopeParent {
    public ShapeEnvelopeParentImpl(GCVariableBiasData baseData) { baseData_ = baseData; }
    /**
     * Clearing the reference means the next getShapeEnvelope call creates a new envelope.
     */
    public final void nodeDeleted(GCSynthEnvelopeData node, GCSynthEnvelopeData previous, GCSynthEnvelopeData next) { baseData_.shapeEnvelopeNode_ = null; baseData_.environment_.notifyOfChange(); }
    public final void nodeAddedAfter(GCSynthEnvelopeData node, GCSynthEnvelopeData newNode) { }
    public final void nodeAddedBefore(GCSynthEnvelopeData node, GCSynthEnvelopeData newNode) { }
    private final GCVariableBiasData baseData_;
  }

  public static interface GCVariableBiasParent {
    public abstract void nodeDeleted(GCVariableBiasData node, GCVariableBiasData previous, GCVariableBiasData next);
    public abstract void nodeAddedAfter(GCVariableBiasData node, GCVariableBiasData newNode);
    public abstract void nodeAddedBefore(GCVariableBiasData node, GCVariableBiasData newNode);
  }

  private final static class ListenerList {
    /**
     * Entries form a stack linked through previous_, newest at the head; ReferenceTool holds the
     * listener weakly or strongly as asked.
     */
    public ListenerList(GCVariableBiasListener listener, boolean isWeakReference, ListenerList previous) {
      listener_ = new ReferenceTool<>(listener, isWeakReference);
      previous_ = previous;
    }
  
    private final void attach(ListenerList list) {
      // Hangs the given list off the oldest entry, so it ends up behind this whole list.
      if (previous_ == null) previous_ = list;
      else previous_.attach(list);
    }
  
    /**
     * Entries whose weak reference has been cleared are dropped on the way, but only the first
     * entry matching toRemove is removed; e.g. list [X, Y, X] without X gives [Y, X].
     */
    private final ListenerList getWithRemoved(GCVariableBiasListener toRemove) {
      GCVariableBiasListener l = listener_.get();
      if (l == null) { if (previous_ != null) return previous_.getWithRemoved(toRemove); else return null; }
      else if (l == toRemove) { return previous_; } 
      else { if (previous_ != null) previous_ = previous_.getWithRemoved(toRemove); return this; }
    }
  
    private final ListenerList doCommit(GCVariableBiasData parent, Object customData) {
      // The older part of the list is handled first, so listeners are called oldest first.
      if (previous_ != null) previous_ = previous_.doCommit(parent, customData);
      GCVariableBiasListener l = listener_.get();
      if (l == null) return previous_;
      else { ListenerOption option = l.gCVariableBiasCommitPerformed(parent, customData); if (option != null && !option.isShouldKeep()) return previous_; else return this; }
    }
  
    private final ListenerList doSingleRefLost(GCVariableBiasData parent, Object customData) {
      if (previous_ != null) previous_ = previous_.doSingleRefLost(parent, customData);
      GCVariableBiasListener l = listener_.get();
      if (l == null) return previous_;
      else { ListenerOption option = l.gCVariableBiasSingleRefLost(parent, customData); if (option != null && !option.isShouldKeep()) return previous_; else return this; }
    }
  
    private final void doNodeDeleted(GCVariableBiasData parent, Object customData) {
      // No pruning here, since fireNodeDeleted drops the whole live list afterward.
      if (previous_ != null) previous_.doNodeDeleted(parent, customData);
      GCVariableBiasListener l = listener_.get();
      if (l != null) l.gCVariableBiasDeleted(parent, customData);
    }
  
    private final ListenerList doInUseChanged(boolean innewValue, GCVariableBiasData parent, Object customData) {
      if (previous_ != null) previous_ = previous_.doInUseChanged(innewValue, parent, customData);
      GCVariableBiasListener l = listener_.get();
      // Only cleared references are pruned; a listener's reply cannot remove it here.
      if (l == null) return previous_;
      else { l.inUseChanged(parent, innewValue, customData); return this; }
    }
    
    private final ReferenceTool<GCVariableBiasListener> listener_;
    private ListenerList previous_;
  }

  private final static boolean contains(GCVariableBiasListener l, ListenerList list) {
    while (list != null) {
      // Compares by identity, and a cleared weak entry returns null from get.
      if (list.listener_.get() == l) return true;
      list = list.previous_;
    }
    return false;
  }

  public static final class DelayedAfterAdder {
    public DelayedAfterAdder(GCVariableBiasData toAddAfter, GCVariableBiasData newItem) { newItem_ = newItem; toAddAfter_ = toAddAfter; }
    public final void doAdd(Object customData) { toAddAfter_.doAddAfter(newItem_, customData); }
    public final GCVariableBiasData getNewItem() { return newItem_; }
    private final GCVariableBiasData newItem_;
    private final GCVariableBiasData toAddAfter_;
  }

  public final void addListener(GCVariableBiasListener l, boolean isWeakReference) {
    synchronized (environment_.getLockObject()) {
      // The add is only queued; it joins the live list at the next event fired outside another
      // event.
      listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
      // in case activity recommenced while already having this listener
      if (contains(l, listenerListRemoveQueue_)) {
        // A pending removal is cancelled and any live entry is dropped too, so after the next
        // merge the listener appears once, from the add queue.
        listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
        if (listenerList_ != null) listenerList_ = listenerList_.getWithRemoved(l);
      }
    }
  }

  public final void removeListener(GCVariableBiasListener l) {
    synchronized (environment_.getLockObject()) {
      // The removal entry is held weakly because only its identity is used when matching; a
      // not-yet-merged add of the same listener is cancelled.
      listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
      if (listenerListQueue_ != null) listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
    }
  }

  private final void checkQueuedListeners() {
    if (listenerListRemoveQueue_ != null) {
      // Removals run first, and the loop stops early once the live list is empty.
      for (ListenerList end = listenerListRemoveQueue_; end != null && listenerList_ != null; end = end.previous_) {
        GCVariableBiasListener l = end.listener_.get();
        listenerList_ = listenerList_.getWithRemoved(l);
      }
      listenerListRemoveQueue_ = null;
    }
    if (listenerListQueue_ != null) {
      // The live list is attached behind the queued adds, so new listeners sit at the head and,
      // with oldest-first dispatch, are called last.
      if (listenerList_ != null) listenerListQueue_.attach(listenerList_);
      listenerList_ = listenerListQueue_;
      listenerListQueue_ = null;
    }
  }

  private final void fireCommitPerformed() {
    // A nested fire skips the merge so that queued changes cannot alter the list being walked; it
    // only logs and still dispatches.
    if (inEventCount_ > 0) Debug.println("Already in event when fire commit called"); else checkQueuedListeners();
    if (listenerList_ != null) {
      // The counter tracks nesting depth so that fires triggered from within a listener can be
      // detected.
      ++inEventCount_;
      listenerList_ = listenerList_.doCommit(this, null);
      --inEventCount_;
    }
  }

  private final void fireCommitWithSourcePerformed(Object customData) {
    if (inEventCount_ > 0) Debug.println("Already in event when fire commit called"); else checkQueuedListeners();
    if (listenerList_ != null) {
      ++inEventCount_;
      listenerList_ = listenerList_.doCommit(this, customData);
      --inEventCount_;
    }
  }

  private final void fireSingleRefLost(Object customData) {
    if (inEventCount_ > 0) Debug.println("Already in event when fire single ref lost event called"); else checkQueuedListeners();
    if (listenerList_ != null) {
      ++inEventCount_;
      listenerList_ = listenerList_.doSingleRefLost(this, customData);
      --inEventCount_;
    }
  }

  private final void fireNodeDeleted(Object customData) {
    if (inEventCount_ > 0) Debug.println("Already in event when fire node delete called"); else checkQueuedListeners();
    if (listenerList_ != null) {
      ++inEventCount_;
      listenerList_.doNodeDeleted(this, customData);
      // After every listener has been told, the live list is dropped; the add and remove queues
      // are left as they are.
      listenerList_ = null;
      --inEventCount_;
    }
  }

  /** Faster reference equivalent */
  public final static int indexIn(GCVariableBiasData query, GCVariableBiasData[] array) {
    // Scans from the end by identity, so a duplicate gives its last index, and -1 means absent.
    for (int i = array.length-1; i >= 0; --i) if (array[i] == query) return i;
    return -1;
  }

  public final boolean isFresh() { return isFresh_; }

  /**
   * The NoLock variants expect the caller to hold the environment lock already; this one takes it
   * and then notifies the environment of the change.
   */
  public final void commit() { synchronized (environment_.getLockObject()) { commitNoLock(); environment_.notifyOfChange(); } }
  public final void commitNoLock() { commitBase(); fireCommitPerformed(); }
  /**
   * This is the only place the pending value reaches the output value that constructWriter writes.
   */
  private final void commitBase() { inUseOutputValue_ = inUseValue_; }
  
  public final void commitWithSource(Object customData) { synchronized (environment_.getLockObject()) { commitNoLockWithSource(customData); environment_.notifyOfChange(); } }
  public final void commitNoLockWithSource(Object customData) { commitBase(); fireCommitWithSourcePerformed(customData); }
  
  public final void rebuildParameters(ShellParameterSource parameters) {
    // The current pending value is the default when "inUse" is absent, and both the pending and
    // output values are set without any event.
    fullyUpdateInUseValue(parameters.requestBooleanValue("inUse", inUseValue_));
  }

  public final void deleteThisNode(boolean doChildFirst) {
    systemRemoveConnection(true, doChildFirst);
  }
  public final void systemRemoveConnection(boolean doParent, boolean doChildFirst) {
    // The flag is set before the lock is taken, and a second call throws.
    if (deleted_) throw new RuntimeException("Deleted twice!");
    deleted_ = true;
    synchronized (environment_.getLockObject()) {
      GCVariableBiasData previous = previous_; GCVariableBiasData next = next_;
      if (previous != null) previous.next_ = next;
      if (next != null) {
        // The successor renumbers from the predecessor's index, or from -1 when this node was the
        // head, which makes it 0.
        next.previous_ = previous; next.updateIndexesForward((previous == null) ? -1 : previous.nodeRefIndexInParent_);
      }
      if (doChildFirst) {
        // clear shape envelope connection
        if (shapeEnvelopeNode_ != null) shapeEnvelopeNode_.systemRemoveConnection(false, doChildFirst);
      }
      systemRemoveDataMe();
      // The parent gets the former neighbours, which are already linked to each other.
      if (doParent && generalParent_ != null) generalParent_.nodeDeleted(this, previous, next);
    }
  }

  private final void systemRemoveDataMe() {
    // Only systemRemoveAll is guarded by the null check; the field is reset to null in every case.
    if (shapeEnvelopeNode_ != null) shapeEnvelopeNode_.systemRemoveAll(); shapeEnvelopeNode_ = null; // delete child connections
    // Listeners are told before the links are cleared.
    fireNodeDeleted(null);
    previous_ = null; next_ = null;
  }

  public final void systemRemoveAll() {
    // Recursing first removes nodes from the head up to this one; later nodes are untouched, and
    // neither the parent nor deleted_ is updated.
    if (previous_ != null) previous_.systemRemoveAll();
    systemRemoveDataMe();
  }

  public final NodeBuilder formNodeBuilder() { return new NodeBuilder(this); }

  public final boolean isShapeEnvelopeSet() { if (shapeEnvelopeNode_ != null) return true; else return false; }
  public final void clearShapeEnvelope(boolean doChildFirst) {
    // The field is not cleared here; ShapeEnvelopeParentImpl.nodeDeleted is where it is set to
    // null.
    if (shapeEnvelopeNode_ != null) shapeEnvelopeNode_.systemRemoveConnection(true, doChildFirst);
  }
  public final GCSynthEnvelopeData getShapeEnvelope() {
    // Calling the getter creates an envelope as a side effect, after which isShapeEnvelopeSet
    // returns true.
    if (shapeEnvelopeNode_ == null) { shapeEnvelopeNode_ = new GCSynthEnvelopeData(environment_, true, parentForShapeEnvelope_); }
    return shapeEnvelopeNode_;
  }

  private final void fireInUseChanged(boolean newValue, Object customData) {
    if (inEventCount_ > 0) Debug.println(new Object[]{"Already in event when fire ", "inUse", " event called"}); else checkQueuedListeners();
    if (listenerList_ != null) {
      ++inEventCount_;
      listenerList_ = listenerList_.doInUseChanged(newValue, this, customData);
      --inEventCount_;
    }
  }

  /**
   * Sets both the pending and the output value with no event, so no commit is needed for the value
   * to be written.
   */
  private final GCVariableBiasData fullyUpdateInUseValue(boolean newValue) { inUseValue_ = newValue; inUseOutputValue_ = newValue; return this; }

  /**
   * Fires an event even when the value is unchanged, unlike setAllValues and
   * setInUseValueWithSource.
   */
  public final GCVariableBiasData setInUseValue(boolean newValue) { inUseValue_ = newValue; fireInUseChanged(newValue, null); return this; }

  public final boolean getInUseValue() { return inUseValue_; }

  public final GCVariableBiasData setInUseValueWithSource(boolean newValue, Object customData) { if (newValue != inUseValue_) { inUseValue_ = newValue; fireInUseChanged(newValue, customData); } return this; }

  // private data
  
  private GCVariableBiasData previous_;
  private GCVariableBiasData next_;
  
  private final WalnutEnvironment environment_;
  private final boolean isFresh_;
  
  // tracking

  private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
  private int nodeRefIndexInParent_;

  // base class listening

  private GCVariableBiasParent generalParent_;
  
  /**
   * Inactive nodes are skipped by the writers and by getListLength(false).
   */
  private boolean active_ = true;
  private final int uid_;
  private ListenerList listenerList_ = null;
  private ListenerList listenerListQueue_ = null;
  private ListenerList listenerListRemoveQueue_ = null;

  /**
   * Greater than zero while a dispatch is running on this node.
   */
  private int inEventCount_ = 0;

  private boolean deleted_ = false;

  // auto-created objects

  private final ShapeEnvelopeParentImpl parentForShapeEnvelope_;
  private GCSynthEnvelopeData shapeEnvelopeNode_;

  // parameter values
  
  private boolean inUseValue_ = false;
  /**
   * Holds the last committed value; it changes only through commit, rebuildParameters or
   * construction.
   */
  private boolean inUseOutputValue_ = false;
}
