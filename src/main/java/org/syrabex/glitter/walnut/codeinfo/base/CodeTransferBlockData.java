/*
 * Keeps one node of an ordered, doubly linked list of transfer blocks. Each node holds two string
 * parameters, blockCode and colour, and each has a pending value and a committed output value.
 * Each node also owns two child lists, base inputs and block inputs, and tracks each list through
 * head and tail pointers that its children update through parent adapters. Listener changes are
 * queued and merged into the active chain before an event fires, unless an event is already
 * running; events reach older listeners first and can drop entries. Writing starts at a tail and
 * recurses backward, so elements come out in head-to-tail order, and NodeBuilder reads those same
 * element names back in.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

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

/**
 * TransferBlock within the code definition<br>
 */
public final class CodeTransferBlockData {
  /**
   * Sibling links; previous_ is null at the head and next_ is null at the tail.
   */
  private CodeTransferBlockData previous_;
  private CodeTransferBlockData next_;
  private final WalnutEnvironment environment_;
  /**
   * Fixed at construction; every node this class creates itself passes true.
   */
  private final boolean isFresh_;
  /**
   * Chain of index listeners; addNodeRefIndexInParentListener pushes each new one on the front.
   */
  private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
  /**
   * Position among siblings; renumbering starts the head at 0 and adds one per node toward the
   * tail.
   */
  private int nodeRefIndexInParent_;
  /**
   * Told about additions and deletions so the owner can move its own head and tail pointers;
   * systemForceLinks can replace it.
   */
  private CodeTransferBlockParent generalParent_;
  private boolean active_ = true;
  private final int uid_;
  /**
   * Listener registrations that are live, waiting to be added, and waiting to be removed; each
   * chain runs newest first through ListenerList.previous_.
   */
  private ListenerList listenerList_ = null;
  private ListenerList listenerListQueue_ = null;
  private ListenerList listenerListRemoveQueue_ = null;
  /**
   * Depth of event dispatch; the queues are merged only at depth zero, so the chain being walked
   * is never respliced mid-walk.
   */
  private int inEventCount_ = 0;
  private boolean deleted_ = false;
  /**
   * Handed to every base-input child as its parent, so that child's deletions and insertions
   * update baseInputMultiStart_ and baseInputMultiEnd_ here.
   */
  private final CodeTransferBlockData.BaseInputParentImpl parentForBaseInput_;
  /**
   * Tail and head of the base-input list; both are null when the list is empty and both point to
   * the same child when it holds one.
   */
  private CodeBaseInputData baseInputMultiEnd_;
  private CodeBaseInputData baseInputMultiStart_;
  private final CodeTransferBlockData.BlockInputParentImpl parentForBlockInput_;
  private SubCodeBlockInputData blockInputMultiEnd_;
  private SubCodeBlockInputData blockInputMultiStart_;
  /**
   * Setters change the *Value_ fields; commitBase copies them into the *OutputValue_ fields, and
   * only output values are written out.
   */
  private String blockCodeValue_ = "";
  private String blockCodeOutputValue_ = "";
  private String colourValue_ = "";
  private String colourOutputValue_ = "";
  public CodeTransferBlockData(final WalnutEnvironment environment, final boolean isFresh, final CodeTransferBlockData.CodeTransferBlockParent generalParent, final String blockCode, final String colour) {
    uid_ = environment.allocateUID();
    environment_ = environment;
    generalParent_ = generalParent;
    isFresh_ = isFresh;
    // Provisional; append, prepend, postpend or doAddAfter renumber the node once it is linked in.
    nodeRefIndexInParent_ = 0;
    parentForBaseInput_ = new BaseInputParentImpl(this);
    parentForBlockInput_ = new BlockInputParentImpl(this);
    baseInputMultiEnd_ = null;
    baseInputMultiStart_ = null;
    blockInputMultiEnd_ = null;
    blockInputMultiStart_ = null;
    blockCodeValue_ = blockCode;
    // Output starts equal to the initial values, so a new node writes them out even before any
    // commit.
    blockCodeOutputValue_ = blockCode;
    colourValue_ = colour;
    colourOutputValue_ = colour;
  }

  /**
   * Copies only the pending parameters, and each one that differs fires its change event; output
   * values and children are untouched until commit.
   */
  public final void copyAllParametersFrom(final CodeTransferBlockData source) {
    setAllValues(source.blockCodeValue_,source.colourValue_);
  }

  public final CodeTransferBlockData setAllValues(final String blockCode, final String colour) {
    // Only a value that differs is stored and announced, so writing the same value again fires no
    // event.
    if ( JSONUtil.isStringsMatchNullOk(blockCodeValue_,blockCode) == false ) {
      blockCodeValue_ = blockCode;
      fireBlockCodeChanged(blockCode,null);
    }
    if ( JSONUtil.isStringsMatchNullOk(colourValue_,colour) == false ) {
      colourValue_ = colour;
      fireColourChanged(colour,null);
    }
    return this;
  }

  public final boolean isParameterMatches(final CodeTransferBlockData other) {
    // Compares pending values only, so two nodes can match here while their committed output
    // values differ.
    if ( (other.blockCodeValue_.equals(blockCodeValue_)) == false ) return false;
    if ( (other.colourValue_.equals(colourValue_)) == false ) return false;
    return true;
  }

  public final CodeTransferBlockData getNext() {
    return next_;
  }

  public final int getResidentUID() {
    return uid_;
  }

  /**
   * Marks the node active or inactive without removing it from the list; inactive nodes are skipped when writing.<br>
   */
  public final void setActive(final boolean v) {
    synchronized (environment_.getLockObject()) {
      active_ = v;
    }
  }

  public final boolean isActive() {
    synchronized (environment_.getLockObject()) {
      return active_;
    }
  }

  /**
   * Recursing into previous_ before writing itself means a call on the tail of A, B, C emits A,
   * then B, then C; with doPrevious false only this node is written.
   */
  public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious) {
    if ( doPrevious == true ) {
      if ( previous_ != null ) {
        previous_.constructWriterIn(myTag,parent,doPrevious);
      }
    }
    // An inactive node adds no element, but its predecessors are still written.
    if ( active_ == true ) {
      final ShellDirectWriterNode node = parent.addChild(myTag);
      constructWriter(node);
    }
  }

  public final void constructWriter(final ShellDirectWriterNode node) {
    // The child lists are written from their tails with doPrevious true, so children appear in
    // head-to-tail order; the tags match those that NodeBuilder.newChild accepts.
    if ( active_ == true ) {
      node.setStringParameter("blockCode",blockCodeOutputValue_);
      node.setStringParameter("colour",colourOutputValue_);
      if ( baseInputMultiEnd_ != null ) {
        baseInputMultiEnd_.constructWriterIn("baseInput",node,true);
      }
      if ( blockInputMultiEnd_ != null ) {
        blockInputMultiEnd_.constructWriterIn("blockInput",node,true);
      }
      // Closes this element after its parameters and all children have been added.
      node.endNode();
    }
  }

  /**
   * Returns length of linked list<br>
   */
  public final int getListLength(final boolean includeInactive) {
    // Counts this node and those before it, not those after, so call it on the tail for the full
    // length; for A active, B inactive, C active, calling on C with includeInactive false gives 2.
    if ( previous_ != null ) {
      if ( (includeInactive == true) || (active_ == true) ) {
        return previous_.getListLength(includeInactive) + 1;
      } else {
        return previous_.getListLength(includeInactive);
      }
    } else {
      if ( (includeInactive == true) || (active_ == true) ) {
        return 1;
      } else {
        return 0;
      }
    }
  }

  /**
   * Replaces next_ without relinking whatever followed this node, and tells no parent; appendEnd
   * walks to the tail first.
   */
  public final void append(final CodeTransferBlockData next) {
    next.previous_ = this;
    next_ = next;
    next.updateIndexesForward(nodeRefIndexInParent_);
  }

  /**
   * Numbers this node one past its predecessor and walks on toward the tail; listeners hear only
   * of real changes, but the walk always reaches the end, so inserting after index 1 turns old 2
   * into 3, old 3 into 4, and so on.
   */
  private void updateIndexesForward(final int previousIndex) {
    final int newIndex = previousIndex + 1;
    if ( newIndex != nodeRefIndexInParent_ ) {
      nodeRefIndexInParent_ = newIndex;
      nodeRefIndexChanged();
    }
    if ( next_ != null ) {
      next_.updateIndexesForward(nodeRefIndexInParent_);
    }
  }

  /**
   * Overwrites links, index and parent with no renumbering, no neighbour updates and no listener
   * calls; callers that rebuild a list set every node in turn, so each link ends up consistent.
   */
  public final void systemForceLinks(final CodeTransferBlockData newPrevious, final CodeTransferBlockData newNext, final int refIndexInParent, final CodeTransferBlockData.CodeTransferBlockParent myNewParent) {
      nodeRefIndexInParent_ = refIndexInParent;
      generalParent_ = myNewParent;
      previous_ = newPrevious;
      next_ = newNext;
  }

  /**
   * Splices newItem between this node and its old next, numbers it this index plus one and shifts
   * every later node, then lets the parent move its tail pointer if this node was the tail.
   */
  private void doAddAfter(final CodeTransferBlockData newItem, final Object source) {
    final CodeTransferBlockData oldNext = next_;
    newItem.previous_ = this;
    newItem.next_ = oldNext;
    if ( oldNext != null ) {
      oldNext.previous_ = newItem;
    }
    next_ = newItem;
    newItem.updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedAfter(this,newItem);
  }

  private void doAddBefore(final CodeTransferBlockData newItem, final Object source) {
    // newItem takes this node's index, and this node and all later ones are then renumbered from
    // it: with this node at 3, newItem becomes 3, this node 4, its next 5.
    final CodeTransferBlockData oldPrevious = previous_;
    newItem.next_ = this;
    newItem.previous_ = oldPrevious;
    if ( oldPrevious != null ) {
      oldPrevious.next_ = newItem;
    }
    previous_ = newItem;
    // Set directly with no listener call; addBefore has just created newItem, so it has no index
    // listeners yet.
    newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
    updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedBefore(this,newItem);
  }

  public final CodeTransferBlockData.DelayedAfterAdder delayedAddAfter(final String blockCode, final String colour) {
    // The node is created now with this node's parent and environment but is not linked until
    // DelayedAfterAdder.doAdd, so the caller can prepare it first.
    final CodeTransferBlockData newItem = new CodeTransferBlockData(environment_,true,generalParent_,blockCode,colour);
    return new CodeTransferBlockData.DelayedAfterAdder(this,newItem);
  }

  public final CodeTransferBlockData addAfter(final String blockCode, final String colour, final Object source) {
    final CodeTransferBlockData newItem = new CodeTransferBlockData(environment_,true,generalParent_,blockCode,colour);
    doAddAfter(newItem,source);
    return newItem;
  }

  public final CodeTransferBlockData addBefore(final String blockCode, final String colour, final Object source) {
    final CodeTransferBlockData newItem = new CodeTransferBlockData(environment_,true,generalParent_,blockCode,colour);
    doAddBefore(newItem,source);
    return newItem;
  }

  /**
   * Swaps this node with its previous node (the old previous becomes my next)<br>
   */
  public final void moveTowardHead() {
    // Swaps with the predecessor: for P, X, N at 4, 5, 6, X becomes 4 and P becomes 5, with N
    // unchanged; the parent is not notified.
    if ( previous_ != null ) {
      final CodeTransferBlockData oldPrevious = previous_;
      oldPrevious.next_ = next_;
      if ( next_ != null ) {
        next_.previous_ = oldPrevious;
      }
      next_ = oldPrevious;
      nodeRefIndexInParent_--;
      // previous_ still refers to the old predecessor here, so this must run before previous_ is
      // reassigned on the next line.
      previous_.nodeRefIndexInParent_++;
      previous_ = oldPrevious.previous_;
      if ( previous_ != null ) {
        previous_.next_ = this;
      }
      oldPrevious.previous_ = this;
      nodeRefIndexChanged();
      // After the swap next_ is the old predecessor, so this notifies the node that moved back.
      next_.nodeRefIndexChanged();
    }
  }

  private final void nodeRefIndexChanged() {
    if ( nodeRefIndexInParentListenerList_ != null ) {
      nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
    }
  }

  /**
   * Mirror of moveTowardHead: for P, X, N at 4, 5, 6, X becomes 5 and N becomes 4; the parent is
   * not notified.
   */
  public final void moveTowardTail() {
    if ( next_ != null ) {
      final CodeTransferBlockData oldNext = next_;
      oldNext.previous_ = previous_;
      if ( previous_ != null ) {
        previous_.next_ = oldNext;
      }
      previous_ = oldNext;
      nodeRefIndexInParent_++;
      oldNext.nodeRefIndexInParent_--;
      next_ = oldNext.next_;
      if ( next_ != null ) {
        next_.previous_ = this;
      }
      oldNext.next_ = this;
      nodeRefIndexChanged();
      // Both moved nodes hear their new index; no other positions change in a swap.
      oldNext.nodeRefIndexChanged();
    }
  }

  public final int getNodeRefIndexInParent() {
    return nodeRefIndexInParent_;
  }

  public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener l) {
    // New index listeners go on the front of the chain.
    nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);
  }

  public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener l) {
    if ( nodeRefIndexInParentListenerList_ != null ) {
      nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
    }
  }

  public final void appendEnd(final CodeTransferBlockData newData) {
    // Walks recursively to the tail and links newData there, so recursion depth grows with the
    // list length.
    if ( next_ != null ) {
      next_.appendEnd(newData);
    } else {
      newData.previous_ = this;
      next_ = newData;
      newData.updateIndexesForward(nodeRefIndexInParent_);
    }
  }

  public final void prepend(final CodeTransferBlockData previous) {
    // Links previous in front of this node and numbers this node and every later one from
    // previous's index, so previous at 4 puts this node at 5; previous's own predecessor link is
    // left as is.
    previous.next_ = this;
    previous_ = previous;
    updateIndexesForward(previous.nodeRefIndexInParent_);
  }

  public final void postpend(final CodeTransferBlockData next) {
    // Links next after this node; this node takes next's old index and next onward shift by one,
    // so an old head at 0 leaves this node at 0 and it at 1.
    next.previous_ = this;
    next_ = next;
    final int index = next.nodeRefIndexInParent_;
    nodeRefIndexInParent_ = index;
    next.updateIndexesForward(index);
  }

  public final CodeTransferBlockData getPrevious() {
    return previous_;
  }

  private static final boolean contains(final CodeTransferBlockListener l, ListenerList list) {
    // Matches by identity with the current referent; an entry whose weak reference was cleared
    // returns null and matches no listener.
    while ( list != null ) {
      if ( list.listener_.get() == l ) {
        return true;
      }
      list = list.previous_;
    }
    return false;
  }

  public final void addListener(final CodeTransferBlockListener l,final boolean isWeakReference) {
    synchronized (environment_.getLockObject()) {
      // The listener is only queued, so any event in progress keeps walking an unchanged chain;
      // the merge happens before the next event fires.
      listenerListQueue_ = new ListenerList(l,isWeakReference,listenerListQueue_);
      // A pending removal for the same listener is cancelled, and any active entry is taken out
      // too, so after the merge the listener is listed once, from the queue.
      if ( contains(l,listenerListRemoveQueue_) == true ) {
        listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
        if ( listenerList_ != null ) {
          listenerList_ = listenerList_.getWithRemoved(l);
        }
      }
    }
  }

  public final void removeListener(final CodeTransferBlockListener l) {
    synchronized (environment_.getLockObject()) {
      // Queued as a weak entry and applied at the next merge; a pending add of the same listener
      // is cancelled, so add then remove before any event leaves nothing.
      listenerListRemoveQueue_ = new ListenerList(l,true,listenerListRemoveQueue_);
      if ( listenerListQueue_ != null ) {
        listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
      }
    }
  }

  private void checkQueuedListeners() {
    // Removals are applied before additions, so a listener removed and then re-added keeps only
    // its new registration.
    if ( listenerListRemoveQueue_ != null ) {

      for ( ListenerList end = listenerListRemoveQueue_; end != null; end = end.previous_ ) {
        // Once the active chain is empty there is nothing left to remove from.
        if ( listenerList_ == null ) {
          break;
        }
        // A cleared weak entry yields null, which matches no live listener, but getWithRemoved
        // still drops cleared entries it walks past.
        final CodeTransferBlockListener l = end.listener_.get();
        listenerList_ = listenerList_.getWithRemoved(l);
      }

      listenerListRemoveQueue_ = null;

    }

    if ( listenerListQueue_ != null ) {

      if ( listenerList_ != null ) {
        // The queue is newest first; attach hangs the active chain behind its oldest entry, and
        // since dispatch recurses to the oldest first, earlier listeners still hear events first.
        listenerListQueue_.attach(listenerList_);
      }

      listenerList_ = listenerListQueue_;
      listenerListQueue_ = null;
    }
  }

    private void fireCommitPerformed() {
        // A nested fire logs and skips the merge, but still dispatches to the current chain, so
        // listeners can be called re-entrantly.
        if ( inEventCount_ > 0 ) {
            Debug.println("Already in event when fire commit called");
        } else {
            checkQueuedListeners();
        }

        if ( listenerList_ != null ) {
            inEventCount_++;
            // The chain returned replaces the old one, dropping listeners that were collected or
            // asked not to be kept.
            listenerList_ = listenerList_.doCommit(this,null);
            inEventCount_--;
        }
    }

  /**
   * Informs listeners of the commit, passing which object was the source of the data edit.<br>
   */
    private void fireCommitWithSourcePerformed(final Object source) {
        // Same steps as fireCommitPerformed, except source is passed on to each listener.
        if ( inEventCount_ > 0 ) {
            Debug.println("Already in event when fire commit called");
        } else {
            checkQueuedListeners();
        }

        if ( listenerList_ != null ) {
            inEventCount_++;
            listenerList_ = listenerList_.doCommit(this,source);
            inEventCount_--;
        }
    }

  /**
   * Informs that the current node has no more references in which to be referenced.<br>
   */
    private void fireSingleRefLost(final Object ref) {
        // Same dispatch pattern, and listeners can drop themselves through their returned option.
        if ( inEventCount_ > 0 ) {
            Debug.println("Already in event when fire single ref lost event called");
        } else {
            checkQueuedListeners();
        }

        if ( listenerList_ != null ) {
            inEventCount_++;
            listenerList_ = listenerList_.doSingleRefLost(this,ref);
            inEventCount_--;
        }
    }
  private void fireNodeDeleted(final Object source) {
    // In a nested call the queues are not merged, so listeners still queued then never hear of
    // this deletion.
    if ( inEventCount_ > 0 ) {
      Debug.println("Already in event when fire node delete called");
    } else {
      checkQueuedListeners();
    }

    if ( listenerList_ != null ) {
      inEventCount_++;
      listenerList_.doNodeDeleted(this,source);
      // The whole chain is dropped after dispatch, since a deleted node sends no further events.
      listenerList_ = null;
      inEventCount_--;
    }
  }

  public static final int indexIn(final CodeTransferBlockData query, final CodeTransferBlockData[] array) {
    // Identity search from the end, so with the node present twice the higher index is returned;
    // gives -1 when absent or for an empty array.
    for ( int i = array.length-1; i >= 0; i-- ) {
      if ( array[i] == query ) {
        return i;
      }
    }
    return -1;
  }

  public final boolean isFresh() {
    return isFresh_;
  }

    public final void commit() {
        synchronized (environment_.getLockObject()) {
            // Committing and firing happen under the environment lock, and the environment is
            // notified only after listeners have run.
            commitNoLock();
            environment_.notifyOfChange();
        }
    }

    public final void commitNoLock() {
        // Takes no lock and does not call notifyOfChange; for callers that already hold the
        // environment lock.
        commitBase();
        fireCommitPerformed();
    }
    private void commitBase() {
        // Output values change before listeners are called, so a listener that writes the node
        // sees the committed values.
        blockCodeOutputValue_ = blockCodeValue_;
        colourOutputValue_ = colourValue_;
    }
    public final void commitWithSource(final Object source) {
        synchronized (environment_.getLockObject()) {
            commitNoLockWithSource(source);
            environment_.notifyOfChange();
        }
    }

  /**
   * Commits this node's edits and informs listeners which object was the source of the data edit.<br>
   */
    public final void commitNoLockWithSource(final Object source) {
        commitBase();
        fireCommitWithSourcePerformed(source);
    }

    public final void rebuildParameters(final ShellParameterSource parameters) {
        // Pending and output values are both set directly, with no events and no commit, so a node
        // built from read data writes back what was read.
        fullyUpdateBlockCodeValue(parameters.requestStringValue("blockCode",blockCodeValue_));
        fullyUpdateColourValue(parameters.requestStringValue("colour",colourValue_));
    }
  public final void deleteThisNode(final boolean deleteChildrenFirst) {
    // Always tells the parent, unlike systemRemoveAll.
    systemRemoveConnection(true,deleteChildrenFirst);
  }
  public final void systemRemoveConnection(final boolean notifyParent, final boolean deleteChildrenFirst) {
    // deleted_ is set before the lock is taken, so a second call throws even if the first has not
    // finished.
    if ( deleted_ == true ) {
      throw new RuntimeException("Deleted twice!");
    }
    deleted_ = true;
    synchronized (environment_.getLockObject()) {
      final CodeTransferBlockData previous = previous_;
      final CodeTransferBlockData next = next_;
       // Unlinks this node; with the successor renumbered from the predecessor's index, or from -1
       // at the head, deleting index 2 of 0 to 4 turns old 3 into 2 and old 4 into 3.
       if ( previous != null ) {
         previous.next_ = next;
       }
       if ( next != null )  {
         next.previous_ = previous;
         final int startIndex;
         if ( previous == null ) {
           startIndex = -1;
         } else {
           startIndex = previous.nodeRefIndexInParent_;
         }
         next.updateIndexesForward(startIndex);
       }
       // Each child is then removed through systemRemoveConnection with the same flag, reaching
       // its own children first; otherwise systemRemoveDataMe clears them all with
       // systemRemoveAll.
       if ( deleteChildrenFirst == true ) {
         systemBaseRemoveAllBaseInput(deleteChildrenFirst);
         systemBaseRemoveAllBlockInput(deleteChildrenFirst);
       }
       systemRemoveDataMe();
       // The parent gets the old neighbours so it can move its head or tail pointer if this node
       // was at an end.
       if ( (notifyParent == true) && (generalParent_ != null) ) {
         generalParent_.nodeDeleted(this,previous,next);
       }
    }
  }

  /**
   * Children go first, then listeners hear of the deletion with a null source while the links are
   * still set, then the links are cleared.
   */
  private void systemRemoveDataMe() {
    if ( baseInputMultiEnd_ != null ) {
      baseInputMultiEnd_.systemRemoveAll();
      baseInputMultiEnd_ = null;
      baseInputMultiStart_ = null;
    }
    if ( blockInputMultiEnd_ != null ) {
      blockInputMultiEnd_.systemRemoveAll();
      blockInputMultiEnd_ = null;
      blockInputMultiStart_ = null;
    }
    fireNodeDeleted(null);
    previous_ = null;
    next_ = null;
  }

  public final void systemRemoveAll() {
    // Call on the tail to clear the whole list: recursion reaches the head first; deleted_ is not
    // set, and no renumbering or parent call happens.
    if ( previous_ != null ) {
      previous_.systemRemoveAll();
    }
    systemRemoveDataMe();
  }

  public final CodeTransferBlockData.NodeBuilder formNodeBuilder() {
    // The builder adds each child element the reader meets to this node.
    return new CodeTransferBlockData.NodeBuilder(this);
  }

  public final CodeBaseInputData getBaseInputByResidentUID(final int uid) {
    // Linear scan from the head by identifier; null when no base input has it.
    CodeBaseInputData current = baseInputMultiStart_;
    while ( current != null ) {
      if ( current.getResidentUID() == uid ) {
        return current;
      }
      current = current.getNext();
    }
    return null;
  }

  public final CodeBaseInputData getBaseInputFirst() {
    return baseInputMultiStart_;
  }

  public final CodeBaseInputData getBaseInputLast() {
    return baseInputMultiEnd_;
  }

  public final int indexOfBaseInput(final CodeBaseInputData child, final boolean includeInactive) {
    // When includeInactive is false, inactive nodes before the match are not counted: with A
    // inactive and then B, B's index is 0; -1 when child is not in the list.
    int currentIndex = 0;
    CodeBaseInputData current = baseInputMultiStart_;
    while ( current != null ) {
      if ( current == child ) {
        return currentIndex;
      }
      if ( (includeInactive == true) || (current.isActive() == true) ) {
        currentIndex++;
      }
      current = current.getNext();
    }
    return -1;
  }

  public final CodeBaseInputData getBaseInputQuiet(final int requestIndex) {
    // Counts every node, inactive ones too; an index past the end or below zero gives null.
    int currentIndex = 0;
    CodeBaseInputData current = baseInputMultiStart_;
    while ( current != null ) {
      if ( currentIndex == requestIndex ) {
        return current;
      }
      currentIndex++;
      current = current.getNext();
    }
    return null;
  }

  public final void iterateBaseInput(final CodeBaseInputData.CodeBaseInputReceiver receiver) {
    CodeBaseInputData current = baseInputMultiStart_;
    while ( current != null ) {
      // Iteration ends early as soon as the receiver returns anything other than true.
      if ( receiver.useData(current) != true ) {
        return;
      }
      current = current.getNext();
    }
  }
  private int systemBaseRemoveAllBaseInput(final boolean deleteChildrenFirst) {
    // Walks from the tail and saves each predecessor first, because removal clears the child's
    // links; notifyParent is false, so the head and tail are reset once at the end.
    CodeBaseInputData child = baseInputMultiEnd_;
    int count = 0;
    while ( child != null ) {
      // Inactive children are counted too.
      count++;
      final CodeBaseInputData previous = child.getPrevious();
      child.systemRemoveConnection(false,deleteChildrenFirst);
      child = previous;
    }
    baseInputMultiEnd_ = null;
    baseInputMultiStart_ = null;
    return count;
  }

  private void doAddBaseInputImpl(final CodeBaseInputData newChild) {
    // prepend numbers the new child one past the old tail; the first child keeps the 0 from its
    // constructor.
    if ( baseInputMultiEnd_ != null ) {
      newChild.prepend(baseInputMultiEnd_);
    }
    baseInputMultiEnd_ = newChild;

    // The head is set only for the first child; later additions move only the tail.
    if ( baseInputMultiStart_ == null ) {
      baseInputMultiStart_ = newChild;
    }
  }
  public final CodeTransferBlockData.BaseInputNodeAdder delayedAddBaseInput() {
    // The child is created now with the constructor arguments 0 and "", but is linked only when
    // the adder's doAddChild runs, and that runs once.
    final CodeBaseInputData newChild = new CodeBaseInputData(environment_,true,parentForBaseInput_,0,"");
    return new CodeTransferBlockData.BaseInputNodeAdder(newChild,this);
  }

  public final int getBaseInputCount(final boolean includeInactive) {
    int count = 0;
    CodeBaseInputData child = baseInputMultiEnd_;
    while ( child != null ) {
      if ( (includeInactive == true) || (child.isActive() == true) ) {
        count++;
      }
      child = child.getPrevious();
    }
    return count;
  }

  public final CodeBaseInputData[] getBaseInput(final boolean includeInactive) {
    // Counted first so the array can be sized exactly.
    final int childCount = getBaseInputCount(includeInactive);
    final CodeBaseInputData[] result = new CodeBaseInputData[childCount];
    CodeBaseInputData child = baseInputMultiEnd_;
    // Filling from the back while walking from the tail puts the result in head-to-tail order, so
    // for A, B, C position 2 gets C first.
    int currentIndex = childCount-1;
    while ( child != null ) {
      if ( (includeInactive == true) || (child.isActive() == true) ) {
        result[currentIndex] = child;
        currentIndex--;
      }
      child = child.getPrevious();
    }

    return result;
  }

public final void baseInputRearrange(final int[] newToOldLookup) {
  
  // Includes inactive children, so newToOldLookup indexes into the full list: [A, B, C] with
  // lookup {2, 0, 1} becomes C, A, B numbered 0, 1, 2.
  CodeBaseInputData[] children = getBaseInput(true);
  final int length = children.length;
  // An empty list has nothing to relink and keeps its null pointers.
  if ( length == 0 ) return;
  
      CodeBaseInputData newListStart = null;
      CodeBaseInputData previous = null;
        CodeBaseInputData current = null;
        // previous, current and next slide along the new order, and each node is linked once its
        // successor is known.
        CodeBaseInputData next = children[newToOldLookup[0]];
      newListStart = next;
      int currentIndex = 0;
      for ( int nextIndex=1;nextIndex < length; nextIndex++ ) {
            previous = current;
            current = next;
            next = children[newToOldLookup[nextIndex]];
            // systemForceLinks sets links and indexes without index-listener calls, so listeners
            // do not hear of the reorder.
            current.systemForceLinks(previous,next,currentIndex,parentForBaseInput_);
            currentIndex++;
      }
          // The last node, or the only one when the loop never runs, gets a null successor.
          next.systemForceLinks(current,null,currentIndex,parentForBaseInput_);
        final CodeBaseInputData newListEnd = next;
      baseInputMultiStart_ = newListStart;
      baseInputMultiEnd_ = newListEnd;
}

public final void setBaseInputTo(final CodeBaseInputData[] newOrder) {
  
  // Replaces the list with the array's order; an empty array leaves both pointers null, and
  // children left out are neither deleted nor notified.
  final int length = newOrder.length;
  CodeBaseInputData newListStart = null;
  CodeBaseInputData newListEnd = null;
  CodeBaseInputData previous = null;
    CodeBaseInputData current = null;
  if ( length > 0 ) {
      CodeBaseInputData next = newOrder[0];
    newListStart = next;
    int currentIndex = 0;
    // Same sliding-link pass as baseInputRearrange, numbering nodes 0 upward in array order.
    for ( int nextIndex=1;nextIndex < length; nextIndex++ ) {
        previous = current;
        current = next;
        next = newOrder[nextIndex];
        current.systemForceLinks(previous,next,currentIndex,parentForBaseInput_);
        currentIndex++;
    }
      next.systemForceLinks(current,null,currentIndex,parentForBaseInput_);
    newListEnd = next;
  }
  baseInputMultiStart_ = newListStart;
  baseInputMultiEnd_ = newListEnd;
}
  public final CodeBaseInputData addBaseInput() {
    // Appends at the tail without taking the lock or notifying the environment.
    final CodeBaseInputData newChild = new CodeBaseInputData(environment_,true,parentForBaseInput_,0,"");
    doAddBaseInputImpl(newChild);
    return newChild;
  }

  public final CodeBaseInputData insertFrontBaseInput() {
    final CodeBaseInputData newChild = new CodeBaseInputData(environment_,true,parentForBaseInput_,0,"");
    doInsertFrontBaseInputImpl(newChild);
    return newChild;
  }

  private void doInsertFrontBaseInputImpl(final CodeBaseInputData newChild) {
    // postpend gives the new child the old head's index and shifts the old head and every later
    // child up by one.
    if ( baseInputMultiStart_ != null ) {
      newChild.postpend(baseInputMultiStart_);
    }
    baseInputMultiStart_ = newChild;

    // The tail is set only when the list was empty.
    if ( baseInputMultiEnd_ == null ) {
      baseInputMultiEnd_ = newChild;
    }
  }

  public final int removeAllBaseInput(final boolean deleteChildrenFirst) {
    // Unlike systemBaseRemoveAllBaseInput, this takes the lock and notifies the environment once
    // after all removals.
    synchronized (environment_.getLockObject()) {
      final int count = systemBaseRemoveAllBaseInput(deleteChildrenFirst);
      environment_.notifyOfChange();
      return count;
    }
  }

  public final boolean removeBaseInput(final CodeBaseInputData toRemove, final boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      boolean success = false;
      CodeBaseInputData current = baseInputMultiEnd_;
      // Identity search from the tail; with notifyParent true the adapter updates head or tail and
      // notifies the environment; false when toRemove is not a child here.
      while ( current != null ) {
        final CodeBaseInputData previous = current.getPrevious();
        if ( current == toRemove ) {
            current.systemRemoveConnection(true,deleteChildrenFirst);
          success = true;
          break;
        }
        current = previous;
      }
      return success;
    }
  }

  public final CodeBaseInputData getBaseInputByIndex(final int indexValue) {
    CodeBaseInputData child = baseInputMultiEnd_;
    while ( child != null ) {
    boolean match = false;
    // Compares each child's getIndexValue, not its position; scanning from the tail returns the
    // last match in list order, or null.
    if ( child.getIndexValue() == indexValue ) match = true;
      if ( match == true ) {
        return child;
      }
      child = child.getPrevious();
    }
    return null;
  }

  public final SubCodeBlockInputData getBlockInputByResidentUID(final int uid) {
    // Linear scan from the head by identifier; null when no block input has it.
    SubCodeBlockInputData current = blockInputMultiStart_;
    while ( current != null ) {
      if ( current.getResidentUID() == uid ) {
        return current;
      }
      current = current.getNext();
    }
    return null;
  }

  public final SubCodeBlockInputData getBlockInputFirst() {
    return blockInputMultiStart_;
  }

  public final SubCodeBlockInputData getBlockInputLast() {
    return blockInputMultiEnd_;
  }

  public final int indexOfBlockInput(final SubCodeBlockInputData child, final boolean includeInactive) {
    // Same counting rule as indexOfBaseInput: inactive nodes before the match are skipped only
    // when includeInactive is false.
    int currentIndex = 0;
    SubCodeBlockInputData current = blockInputMultiStart_;
    while ( current != null ) {
      if ( current == child ) {
        return currentIndex;
      }
      if ( (includeInactive == true) || (current.isActive() == true) ) {
        currentIndex++;
      }
      current = current.getNext();
    }
    return -1;
  }

  public final SubCodeBlockInputData getBlockInputQuiet(final int requestIndex) {
    int currentIndex = 0;
    SubCodeBlockInputData current = blockInputMultiStart_;
    // Counts every node; an index out of range gives null.
    while ( current != null ) {
      if ( currentIndex == requestIndex ) {
        return current;
      }
      currentIndex++;
      current = current.getNext();
    }
    return null;
  }

  public final void iterateBlockInput(final SubCodeBlockInputData.SubCodeBlockInputReceiver receiver) {
    SubCodeBlockInputData current = blockInputMultiStart_;
    while ( current != null ) {
      // Iteration stops as soon as the receiver returns anything other than true.
      if ( receiver.useData(current) != true ) {
        return;
      }
      current = current.getNext();
    }
  }
  private int systemBaseRemoveAllBlockInput(final boolean deleteChildrenFirst) {
    // Works like systemBaseRemoveAllBaseInput: it walks back from the tail, saves each predecessor
    // before removal, and resets both pointers at the end.
    SubCodeBlockInputData child = blockInputMultiEnd_;
    int count = 0;
    while ( child != null ) {
      count++;
      final SubCodeBlockInputData previous = child.getPrevious();
      child.systemRemoveConnection(false,deleteChildrenFirst);
      child = previous;
    }
    blockInputMultiEnd_ = null;
    blockInputMultiStart_ = null;
    return count;
  }

  private void doAddBlockInputImpl(final SubCodeBlockInputData newChild) {
    // The new child is numbered one past the old tail; the head is set only when the list was
    // empty.
    if ( blockInputMultiEnd_ != null ) {
      newChild.prepend(blockInputMultiEnd_);
    }
    blockInputMultiEnd_ = newChild;

    if ( blockInputMultiStart_ == null ) {
      blockInputMultiStart_ = newChild;
    }
  }
  public final CodeTransferBlockData.BlockInputNodeAdder delayedAddBlockInput() {
    // Block inputs take a single 0 argument; linking waits for BlockInputNodeAdder.doAddChild.
    final SubCodeBlockInputData newChild = new SubCodeBlockInputData(environment_,true,parentForBlockInput_,0);
    return new CodeTransferBlockData.BlockInputNodeAdder(newChild,this);
  }

  public final int getBlockInputCount(final boolean includeInactive) {
    int count = 0;
    SubCodeBlockInputData child = blockInputMultiEnd_;
    while ( child != null ) {
      if ( (includeInactive == true) || (child.isActive() == true) ) {
        count++;
      }
      child = child.getPrevious();
    }
    return count;
  }

  public final SubCodeBlockInputData[] getBlockInput(final boolean includeInactive) {
    final int childCount = getBlockInputCount(includeInactive);
    final SubCodeBlockInputData[] result = new SubCodeBlockInputData[childCount];
    SubCodeBlockInputData child = blockInputMultiEnd_;
    // Filled from the back, so the array is in head-to-tail order.
    int currentIndex = childCount-1;
    while ( child != null ) {
      if ( (includeInactive == true) || (child.isActive() == true) ) {
        result[currentIndex] = child;
        currentIndex--;
      }
      child = child.getPrevious();
    }

    return result;
  }

public final void blockInputRearrange(final int[] newToOldLookup) {
  
  // Includes inactive children, so lookup entries index the full list, as in baseInputRearrange.
  SubCodeBlockInputData[] children = getBlockInput(true);
  final int length = children.length;
  if ( length == 0 ) return;
  
      SubCodeBlockInputData newListStart = null;
      SubCodeBlockInputData previous = null;
        SubCodeBlockInputData current = null;
        SubCodeBlockInputData next = children[newToOldLookup[0]];
      newListStart = next;
      int currentIndex = 0;
      for ( int nextIndex=1;nextIndex < length; nextIndex++ ) {
            previous = current;
            current = next;
            next = children[newToOldLookup[nextIndex]];
            current.systemForceLinks(previous,next,currentIndex,parentForBlockInput_);
            currentIndex++;
      }
          // The last node, or the only one, gets a null successor.
          next.systemForceLinks(current,null,currentIndex,parentForBlockInput_);
        final SubCodeBlockInputData newListEnd = next;
      blockInputMultiStart_ = newListStart;
      blockInputMultiEnd_ = newListEnd;
}

public final void setBlockInputTo(final SubCodeBlockInputData[] newOrder) {
  
  // An empty array empties the list; children left out are neither deleted nor notified.
  final int length = newOrder.length;
  SubCodeBlockInputData newListStart = null;
  SubCodeBlockInputData newListEnd = null;
  SubCodeBlockInputData previous = null;
    SubCodeBlockInputData current = null;
  if ( length > 0 ) {
      SubCodeBlockInputData next = newOrder[0];
    newListStart = next;
    int currentIndex = 0;
    for ( int nextIndex=1;nextIndex < length; nextIndex++ ) {
        previous = current;
        current = next;
        next = newOrder[nextIndex];
        current.systemForceLinks(previous,next,currentIndex,parentForBlockInput_);
        currentIndex++;
    }
      next.systemForceLinks(current,null,currentIndex,parentForBlockInput_);
    newListEnd = next;
  }
  blockInputMultiStart_ = newListStart;
  blockInputMultiEnd_ = newListEnd;
}
  public final SubCodeBlockInputData addBlockInput() {
    // Appends at the tail without locking or notifying the environment.
    final SubCodeBlockInputData newChild = new SubCodeBlockInputData(environment_,true,parentForBlockInput_,0);
    doAddBlockInputImpl(newChild);
    return newChild;
  }

  public final SubCodeBlockInputData insertFrontBlockInput() {
    final SubCodeBlockInputData newChild = new SubCodeBlockInputData(environment_,true,parentForBlockInput_,0);
    doInsertFrontBlockInputImpl(newChild);
    return newChild;
  }

  private void doInsertFrontBlockInputImpl(final SubCodeBlockInputData newChild) {
    // The new head takes the old head's index and the old head onward shift by one.
    if ( blockInputMultiStart_ != null ) {
      newChild.postpend(blockInputMultiStart_);
    }
    blockInputMultiStart_ = newChild;

    if ( blockInputMultiEnd_ == null ) {
      blockInputMultiEnd_ = newChild;
    }
  }

  public final int removeAllBlockInput(final boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      // Takes the lock and notifies the environment once after all block inputs are removed.
      final int count = systemBaseRemoveAllBlockInput(deleteChildrenFirst);
      environment_.notifyOfChange();
      return count;
    }
  }

  public final boolean removeBlockInput(final SubCodeBlockInputData toRemove, final boolean deleteChildrenFirst) {
    synchronized (environment_.getLockObject()) {
      boolean success = false;
      // Identity search from the tail; false when toRemove is not a child here.
      SubCodeBlockInputData current = blockInputMultiEnd_;
      while ( current != null ) {
        final SubCodeBlockInputData previous = current.getPrevious();
        if ( current == toRemove ) {
            current.systemRemoveConnection(true,deleteChildrenFirst);
          success = true;
          break;
        }
        current = previous;
      }
      return success;
    }
  }

  public final SubCodeBlockInputData getBlockInputByIndex(final int indexValue) {
    SubCodeBlockInputData child = blockInputMultiEnd_;
    while ( child != null ) {
    boolean match = false;
    // Matches the child's getIndexValue, not its position; the last match in list order wins, or
    // null when none match.
    if ( child.getIndexValue() == indexValue ) match = true;
      if ( match == true ) {
        return child;
      }
      child = child.getPrevious();
    }
    return null;
  }

    /**
     * Listeners get the new pending value; doBlockCodeChanged keeps every live listener and drops
     * only cleared entries.
     */
    private void fireBlockCodeChanged(final String value, final Object source) {
        if ( inEventCount_ > 0 ) {
            Debug.println(new Object[] {"Already in event when fire ","blockCode"," event called"});
        } else {
            checkQueuedListeners();
        }

        if ( listenerList_ != null ) {
            inEventCount_++;
            listenerList_ = listenerList_.doBlockCodeChanged(value,this,source);
            inEventCount_--;
        }
    }

  /**
   * Sets the pending value and informs listeners if it changed; commit() makes it the output value.<br>
   */
    public final CodeTransferBlockData setBlockCodeValue(final String value) {
        // Fires only when the value really changes, with a null source.
        if ( JSONUtil.isStringsMatchNullOk(blockCodeValue_,value) == false ) {
            blockCodeValue_ = value;
            fireBlockCodeChanged(value,null);
        }
        return this;
    }
    /**
     * Sets both values with no events; only rebuildParameters uses it.
     */
    private CodeTransferBlockData fullyUpdateBlockCodeValue(final String value) {
      blockCodeValue_ = value;
      blockCodeOutputValue_ = value;
      return this;
    }

    public final String getBlockCodeValue() {
        return blockCodeValue_;
    }

    public final CodeTransferBlockData setBlockCodeValueWithSource(final String value, final Object source) {
        // Same as setBlockCodeValue, but the source is passed through to the listeners.
        if ( JSONUtil.isStringsMatchNullOk(blockCodeValue_,value) == false ) {
            blockCodeValue_ = value;
            fireBlockCodeChanged(value,source);
        }
        return this;
    }

    /**
     * Same dispatch as fireBlockCodeChanged, calling colourChanged on each live listener.
     */
    private void fireColourChanged(final String value, final Object source) {
        if ( inEventCount_ > 0 ) {
            Debug.println(new Object[] {"Already in event when fire ","colour"," event called"});
        } else {
            checkQueuedListeners();
        }

        if ( listenerList_ != null ) {
            inEventCount_++;
            listenerList_ = listenerList_.doColourChanged(value,this,source);
            inEventCount_--;
        }
    }

  /**
   * Sets the pending value and informs listeners if it changed; commit() makes it the output value.<br>
   */
    public final CodeTransferBlockData setColourValue(final String value) {
        // Fires only on a real change, with a null source.
        if ( JSONUtil.isStringsMatchNullOk(colourValue_,value) == false ) {
            colourValue_ = value;
            fireColourChanged(value,null);
        }
        return this;
    }
    /**
     * Sets both values with no events; only rebuildParameters uses it.
     */
    private CodeTransferBlockData fullyUpdateColourValue(final String value) {
      colourValue_ = value;
      colourOutputValue_ = value;
      return this;
    }

    public final String getColourValue() {
        return colourValue_;
    }

    public final CodeTransferBlockData setColourValueWithSource(final String value, final Object source) {
        // Same as setColourValue, but the source is passed through to the listeners.
        if ( JSONUtil.isStringsMatchNullOk(colourValue_,value) == false ) {
            colourValue_ = value;
            fireColourChanged(value,source);
        }
        return this;
    }

  /**
   * Singly linked listener chain; the head is the newest entry, and previous_ leads to older ones;
   * each entry holds its listener strongly or weakly through ReferenceTool.
   */
  private static final class ListenerList {
    private final ReferenceTool<CodeTransferBlockListener> listener_;
    private CodeTransferBlockData.ListenerList previous_;
    public ListenerList(final CodeTransferBlockListener listener, final boolean isWeakReference, final CodeTransferBlockData.ListenerList previous) {
      listener_ = new ReferenceTool<>(listener,isWeakReference);
      previous_ = previous;
    }

    /**
     * Recurses to the oldest entry and hangs list behind it, so the merged chain keeps this
     * chain's entries in front.
     */
    private void attach(final ListenerList list) {
      if ( previous_ == null ) {
    previous_ = list;
      } else {
        previous_.attach(list);
      }
    }

  /**
   * Returns the new head after dropping the first live entry identical to toRemove and any cleared
   * entries met before it; for X, cleared, Y, removing Y leaves just X.
   */
  private ListenerList getWithRemoved(final CodeTransferBlockListener toRemove) {
    final CodeTransferBlockListener l = listener_.get();
    if ( l == null ) {
      if ( previous_ != null ) {
        return previous_.getWithRemoved(toRemove);
      } else {
    return null;
      }
    }
    if ( l == toRemove ) {
      final CodeTransferBlockData.ListenerList temp = previous_;
      return temp;
    } else {
      if ( previous_ != null ) {
    previous_ = previous_.getWithRemoved(toRemove);
      }
      return this;
    }
  }
  /**
   * Recursing first calls older listeners before newer ones; each entry returns itself to stay or
   * previous_ to drop out, and the parent splices in whatever comes back.
   */
  private ListenerList doCommit(final CodeTransferBlockData parent, final Object sourceMaybeNull) {
    if ( previous_ != null ) {
      previous_ = previous_.doCommit(parent,sourceMaybeNull);
    }
    final CodeTransferBlockListener l = listener_.get();
    if ( l == null ) {
      return previous_;
    } else {
      final ListenerOption option = l.codeTransferBlockCommitPerformed(parent,sourceMaybeNull);
      // A null option counts as keep; only an option whose isShouldKeep is false removes the
      // listener.
      if ( option == null ) return this;
      if ( option.isShouldKeep() == true ) return this;
      else {
        return previous_;
      }
    }
  }

  private CodeTransferBlockData.ListenerList doSingleRefLost(final CodeTransferBlockData parent, final Object ref) {
    // Same pruning as doCommit, calling codeTransferBlockSingleRefLost.
    if ( previous_ != null ) {
      previous_ = previous_.doSingleRefLost(parent,ref);
    }
    final CodeTransferBlockListener l = listener_.get();
    if ( l == null ) {
      return previous_;
    } else {
      final ListenerOption option = l.codeTransferBlockSingleRefLost(parent,ref);
      if ( option == null ) return this;
      if ( option.isShouldKeep() == true ) return this;
      else {
    return previous_;
      }
    }
  }
  /**
   * Calls every live listener, oldest first, without pruning, because the caller discards the
   * whole chain afterward.
   */
  private void doNodeDeleted(final CodeTransferBlockData parent, final Object source) {
    if ( previous_ != null ) {
      previous_.doNodeDeleted(parent,source);
    }
    final CodeTransferBlockListener l = listener_.get();
    if ( l != null ) {
      l.codeTransferBlockDeleted(parent,source);
    }
  }
  /**
   * Calls each live listener regardless of its reply and drops only cleared entries.
   */
  private CodeTransferBlockData.ListenerList doBlockCodeChanged(final String value, final CodeTransferBlockData parent, final Object source) {
        if ( previous_ != null ) {
            previous_ = previous_.doBlockCodeChanged(value,parent, source);
        }
        final CodeTransferBlockListener l = listener_.get();
        if ( l == null ) {
            return previous_;
        } else {
            l.blockCodeChanged(parent,value,source);
            return this;
        }
    }
  private CodeTransferBlockData.ListenerList doColourChanged(final String value, final CodeTransferBlockData parent, final Object source) {
        if ( previous_ != null ) {
            previous_ = previous_.doColourChanged(value,parent, source);
        }
        final CodeTransferBlockListener l = listener_.get();
        if ( l == null ) {
            return previous_;
        } else {
            l.colourChanged(parent,value,source);
            return this;
        }
    }
  }
  /**
   * One-shot adder: the first doAddChild appends the child at the tail, and a second throws.
   */
  public static final class BaseInputNodeAdder {
  private final CodeBaseInputData newChild_;
  private final CodeTransferBlockData parent_;
  private boolean added_ = false;
  public BaseInputNodeAdder(final CodeBaseInputData newChild, final CodeTransferBlockData parent) {
    newChild_ = newChild;
    parent_ = parent;
  }
  public final CodeBaseInputData getNewChild() {
    return newChild_;
  }
  public final void doAddChild() {
    if ( added_ == true ) {
      throw new RuntimeException("Repeated adding!");
    }
    added_ = true;
    parent_.doAddBaseInputImpl(newChild_);
  }
}

  /**
   * Rebuilds the child lists from read data: each known element appends a child, loads its
   * parameters, and returns a builder for that child's own elements.
   */
  public static final class NodeBuilder implements ShellReaderNode {
  private final CodeTransferBlockData target_;
  public NodeBuilder(final CodeTransferBlockData target) {
    target_ = target;
  }

  public final ShellReaderNode newChild(final String name, final ShellParameterSource parameters) {
    if ( name.equals("baseInput") ) {
      final CodeBaseInputData newData = target_.addBaseInput();
      newData.rebuildParameters(parameters);
      return new CodeBaseInputData.NodeBuilder(newData);
    }
    if ( name.equals("blockInput") ) {
      final SubCodeBlockInputData newBlockData = target_.addBlockInput();
      newBlockData.rebuildParameters(parameters);
      return new SubCodeBlockInputData.NodeBuilder(newBlockData);
    }
    // Unknown element names give null.
    return null;
  }
}

  /**
   * One-shot adder for block inputs; a repeat doAddChild throws.
   */
  public static final class BlockInputNodeAdder {
  private final SubCodeBlockInputData newChild_;
  private final CodeTransferBlockData parent_;
  private boolean added_ = false;
  public BlockInputNodeAdder(final SubCodeBlockInputData newChild, final CodeTransferBlockData parent) {
    newChild_ = newChild;
    parent_ = parent;
  }
  public final SubCodeBlockInputData getNewChild() {
    return newChild_;
  }
  public final void doAddChild() {
    if ( added_ == true ) {
      throw new RuntimeException("Repeated adding!");
    }
    added_ = true;
    parent_.doAddBlockInputImpl(newChild_);
  }
}

  /**
   * Keeps this node's block-input head and tail right when a child reports a change, and each
   * report notifies the environment.
   */
  private static final class BlockInputParentImpl implements SubCodeBlockInputData.SubCodeBlockInputParent {
  private final CodeTransferBlockData baseData_;
  public BlockInputParentImpl(final CodeTransferBlockData baseData) {
    baseData_ = baseData;
  }
  public final void nodeDeleted(final SubCodeBlockInputData node, final SubCodeBlockInputData previous, final SubCodeBlockInputData next) {
    // A deleted tail or head hands its role to the neighbour on that side, which is null when the
    // list becomes empty.
    if ( baseData_.blockInputMultiEnd_ == node ) {
      baseData_.blockInputMultiEnd_ = previous;
    }
    if ( baseData_.blockInputMultiStart_ == node ) {
      baseData_.blockInputMultiStart_ = next;
    }
    baseData_.environment_.notifyOfChange();
  }
  public final void nodeAddedAfter(final SubCodeBlockInputData node, final SubCodeBlockInputData newNode) {
    // A node added after the tail becomes the new tail.
    if ( baseData_.blockInputMultiEnd_ == node ) {
      baseData_.blockInputMultiEnd_ = newNode;
    }
    if ( node == null ) {
      baseData_.blockInputMultiStart_ = newNode;
    }
    baseData_.environment_.notifyOfChange();
  }
  public final void nodeAddedBefore(final SubCodeBlockInputData node, final SubCodeBlockInputData newNode) {
    // A node added before the head becomes the new head.
    if ( baseData_.blockInputMultiStart_ == node ) {
      baseData_.blockInputMultiStart_ = newNode;
    }
    if ( node == null ) {
      baseData_.blockInputMultiEnd_ = newNode;
    }
    baseData_.environment_.notifyOfChange();
  }
}

  /**
   * Implemented by the owner of a sibling list; doAddAfter, doAddBefore and systemRemoveConnection
   * call it once the links are already updated.
   */
  public static interface CodeTransferBlockParent {
  void nodeDeleted(CodeTransferBlockData node,CodeTransferBlockData previous,CodeTransferBlockData next);
  void nodeAddedAfter(CodeTransferBlockData node, CodeTransferBlockData newNode);
  void nodeAddedBefore(CodeTransferBlockData node, CodeTransferBlockData newNode);
}

  /**
   * Keeps this node's base-input head and tail right when a child reports a change, and each
   * report notifies the environment.
   */
  private static final class BaseInputParentImpl implements CodeBaseInputData.CodeBaseInputParent {
  private final CodeTransferBlockData baseData_;
  public BaseInputParentImpl(final CodeTransferBlockData baseData) {
    baseData_ = baseData;
  }
  public final void nodeDeleted(final CodeBaseInputData node, final CodeBaseInputData previous, final CodeBaseInputData next) {
    // A deleted tail or head passes its role to the neighbour on that side.
    if ( baseData_.baseInputMultiEnd_ == node ) {
      baseData_.baseInputMultiEnd_ = previous;
    }
    if ( baseData_.baseInputMultiStart_ == node ) {
      baseData_.baseInputMultiStart_ = next;
    }
    baseData_.environment_.notifyOfChange();
  }
  public final void nodeAddedAfter(final CodeBaseInputData node, final CodeBaseInputData newNode) {
    // A node added after the tail becomes the new tail.
    if ( baseData_.baseInputMultiEnd_ == node ) {
      baseData_.baseInputMultiEnd_ = newNode;
    }
    if ( node == null ) {
      baseData_.baseInputMultiStart_ = newNode;
    }
    baseData_.environment_.notifyOfChange();
  }
  public final void nodeAddedBefore(final CodeBaseInputData node, final CodeBaseInputData newNode) {
    // A node added before the head becomes the new head.
    if ( baseData_.baseInputMultiStart_ == node ) {
      baseData_.baseInputMultiStart_ = newNode;
    }
    if ( node == null ) {
      baseData_.baseInputMultiEnd_ = newNode;
    }
    baseData_.environment_.notifyOfChange();
  }
}

  /**
   * Holds a node built by delayedAddAfter until doAdd splices it in after toAddAfter_ and tells
   * the parent.
   */
  public static final class DelayedAfterAdder {
  private final CodeTransferBlockData newItem_;
  private final CodeTransferBlockData toAddAfter_;
  public DelayedAfterAdder(final CodeTransferBlockData toAddAfter, final CodeTransferBlockData newItem) {
    newItem_ = newItem;
    toAddAfter_ = toAddAfter;
  }
  public final void doAdd(final Object source) {
    toAddAfter_.doAddAfter(newItem_,source);
  }
  public final CodeTransferBlockData getNewItem() {
    return newItem_;
  }
  }

  /**
   * Implementations return true to continue or false to stop.
   */
  public static interface CodeTransferBlockReceiver {
  boolean useData(CodeTransferBlockData data);
}
}
