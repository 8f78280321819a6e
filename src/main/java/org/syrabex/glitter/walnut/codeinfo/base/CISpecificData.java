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
 * A node of a doubly linked list holding one string value, kept as a pending copy and a committed
 * copy.
 */
public final class CISpecificData {
  /**
   * Receives data.
   * 
   *
   */
  public interface CISpecificReceiver{
    /**
     * Use data.
     * 
     * @param data to see
     * @return continue or not (true == continue)
     */
    boolean useData(CISpecificData data);
  }
  
  /**
   * Owner of a list of these nodes; told about structural changes.
   */
  public interface CISpecificParent {
    void nodeDeleted(CISpecificData node,
      CISpecificData oldBefore, CISpecificData oldAfter);
    
    /**
     * @param anchor - node the new one was added after
     * @param addedNode - the new node
     */
    void nodeAddedAfter(CISpecificData anchor,
      CISpecificData addedNode);

    /**
     * @param anchor - node the new one was added before
     * @param addedNode - the new node
     */
    void nodeAddedBefore(CISpecificData anchor,
      CISpecificData addedNode);
  };
  
  /**
   * Holds a created node to be linked in after a given node later.
   */
  public final static class DelayedAfterAdder{
    private final CISpecificData newItem_;
    private final CISpecificData toAddAfter_;
    
    public DelayedAfterAdder(CISpecificData toAddAfter, CISpecificData newItem){
      newItem_ = newItem;
      toAddAfter_ = toAddAfter;
    }
    
    /**
     * Links the new item to the right of the target node.
     * 
     * @param source - source of the change
     */
    public final void doAdd(Object source){
      toAddAfter_.doAddAfter(newItem_, source);
    }

    public final CISpecificData getNewItem() {
      return newItem_;
    }
  };

  /**
   * Listeners are chained through previous_ with the newest entry at the head. Each event recurses
   * to previous_ first, so the oldest listener is called first. Entries whose reference has been
   * cleared are dropped as the chain is walked.
   */
  private final static class ListenerList{
    private final ReferenceTool<CISpecificListener> listener_;
    private ListenerList previous_;
    
    public ListenerList(CISpecificListener listener, boolean isWeakReference, ListenerList previous){
      listener_ = new ReferenceTool<CISpecificListener>(listener, isWeakReference);
      previous_ = previous;
    }
    
    private final void attach(ListenerList list){
      if(previous_ == null){
        previous_ = list;
      }else{
        previous_.attach(list);
      }
    }
    
    /**
     * Removes only the first entry whose listener is l by identity. Cleared entries met before it
     * are dropped too. Returns the new head, which may be null.
     */
    private final ListenerList getWithRemoved(CISpecificListener toRemove){
      CISpecificListener l = listener_.get();
      if(l == null){
        return previous_ != null ?
          previous_.getWithRemoved(toRemove) : null;
      }
      if(l == toRemove){
        return previous_;
      }
      if(previous_ != null){
        previous_ = previous_.getWithRemoved(toRemove);
      }
      return this;
    }

    /**
     * Recursion depth equals the chain length.
     */
    private final ListenerList doCommit(final CISpecificData parent,
      Object sourceMaybeNull){
      if(previous_ != null){
        previous_ = previous_.doCommit(parent, sourceMaybeNull);
      }
      CISpecificListener l = listener_.get();
      if(l == null){
        return previous_;
      }
      ListenerOption option = l
        .cISpecificCommitPerformed(parent, sourceMaybeNull);
      if(option != null &&
        (!option.isShouldKeep())){
        return previous_;
      }
      return this;
    }

    private final ListenerList doSingleRefLost(final CISpecificData parent,
      Object ref){
      if(previous_ != null){
        previous_ = previous_.doSingleRefLost(parent, ref);
      }
      CISpecificListener l = listener_.get();
      if(l == null){
        return previous_;
      }
      ListenerOption option = l
        .cISpecificSingleRefLost(parent, ref);
      if(option != null &&
        (!option.isShouldKeep())){
        return previous_;
      }
      return this;
    }

    /**
     * Does not prune the chain; the caller discards the whole list afterwards.
     */
    private final void doNodeDeleted(final CISpecificData parent, Object source){
      if(previous_ != null){
        previous_.doNodeDeleted(parent, source);
      }
      CISpecificListener l = listener_.get();
      if(l != null){
        l.cISpecificDeleted(parent, source);
      }
    }

    /**
     * Listeners are always kept here unless their reference has been cleared.
     */
    private final ListenerList doValueChanged(String value, final CISpecificData parent,
      Object source){
      if(previous_ != null){
        previous_ = previous_.doValueChanged(value, parent, source);
      }
      CISpecificListener l = listener_.get();
      if(l == null){
        return previous_;
      }
      l.valueChanged(parent, value, source);
      return this;
    }
  };
  
  public final static class NodeBuilder implements ShellReaderNode{
    private final CISpecificData target_;
    
    public NodeBuilder(CISpecificData target){
      target_ = target;
    }
    
    @Override
    public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
      return null; //we are not a parent
    }
  };

  private CISpecificData previous_;
  private CISpecificData next_;
  private final WalnutEnvironment environment_;
  private final boolean isFresh_;
  private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
  /**
   * Zero-based position in the list, counted from the head.
   */
  private int nodeRefIndexInParent_;
  private CISpecificParent generalParent_;
  private boolean active_ = true;
  
  private final int uid_;
  
  private ListenerList listenerList_ = null;
  private ListenerList listenerListQueue_ = null;
  private ListenerList listenerListRemoveQueue_ = null;
  
  /**
   * Greater than zero while listeners are being called; queued listener changes wait until it is
   * zero.
   */
  private int inEventCount_ = 0;
  private boolean deleted_ = false;
  
	/**
	 * valueValue_ is the pending value. valueOutputValue_ is what constructWriter emits, and only
	 * commitBase copies one into the other.
	 */
	private String valueValue_ = "";
	private String valueOutputValue_ = "";
  
  /**
   * @param environment
   * @param isFresh
   * @param generalParent
   * @param value - initial value
   */
  public CISpecificData(WalnutEnvironment environment,
    boolean isFresh,
    CISpecificParent generalParent,
		String value){
    uid_ = environment.allocateUID();
    environment_ = environment;
    generalParent_ = generalParent;
    isFresh_ = isFresh;
    nodeRefIndexInParent_ = 0;
		valueValue_ = value;
    valueOutputValue_ = value;
  }

  /**
   * Copy the OTHER's parameters into us.
   * 
   * @param other
   */
  public final void copyAllParametersFrom(CISpecificData other){
    setAllValues(other.valueValue_);
  }
  
	/**
	 * Set all values.
	 * 
	 * NOTE you MUST follow this with a COMMIT!
	 */
	public final CISpecificData setAllValues(String value){
    // Equal values, including both null, fire no event.
    if(!JSONUtil.isStringsMatchNullOk(valueValue_, value)){
      valueValue_ = value;
      fireValueChanged(value, null);
    }
    return this;
	}

  /**
   * Are the parameters of us and OTHER the same?
   * 
   * @param other
   * @return
   */
  public final boolean isParameterMatches(CISpecificData other){
		if(!JSONUtil.isStringsMatchNullOk(other.valueValue_, this.valueValue_)){
      return false;
    }
    return true;
  }
  
  public final CISpecificData getNext(){
    return next_;
  }

  /**
   * Unique thing for this residency.
   *
   * @return unique ID
   */
  public final int getResidentUID() {
    return uid_;
  }
  
  public final void setActive(boolean v){
    synchronized (environment_.getLockObject()) {
      active_ = v;
    }
  }

  public final boolean isActive(){
    synchronized (environment_.getLockObject()) {
      return active_;
    }
  }
  
  /**
   * Writes this node as a child of parent, if active.
   * 
   * @param myTag
   * @param parent
   * @param doPrevious - also write the preceding nodes first
   */
  public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious){
    // Predecessors are written first, so output runs from the head down to this node.
    if(doPrevious && previous_ != null){
      previous_.constructWriterIn(myTag, parent, doPrevious);
    }
    // An inactive node is skipped, but its predecessors are still written.
    if(active_){
      ShellDirectWriterNode node = parent.addChild(myTag);
      constructWriter(node);
    }
  }
  
  public final void constructWriter(ShellDirectWriterNode node){
    if(active_){
			node.setStringParameter("v", valueOutputValue_);
      node.endNode();
    }
  }
  
  /**
   * @return length of connected object list (including this one)
   */
  public final int getListLength(boolean includeInactive){
    // Counts only this node and those before it, never the following nodes.
    if(previous_ != null) {
      if(includeInactive || active_){
        return previous_.getListLength(includeInactive) + 1;
      }else{
        return previous_.getListLength(includeInactive);
      }
    }else{
      if(includeInactive || active_){
        return 1;
      }else{
        return 0;
      }
    }
  }
  
  /**
   * Links next to the right of this one.
   * 
   * @param next
   */
  public final void append(CISpecificData next){
    next.previous_ = this;
    this.next_ = next;
    // Example: this at 2 makes next 3 and its followers 4, 5 and so on.
    next.updateIndexesForward(nodeRefIndexInParent_);
  }
  
  /**
   * Renumbers this node and the following ones.
   * @param previousIndex - index of the node before this one
   */
  private final void updateIndexesForward(int previousIndex){
    // Index listeners fire only when the index really changes, but renumbering always continues to
    // the tail.
    previousIndex++;
    if(previousIndex != nodeRefIndexInParent_){
      nodeRefIndexInParent_ = previousIndex;
      nodeRefIndexChanged();
    }
    if(next_!= null){
      next_.updateIndexesForward(nodeRefIndexInParent_);
    }
  }
  
  /**
   * Sets links, index and parent directly, without any notification.
   * 
   * @param newPrevious
   * @param newNext
   * @param refIndexInParent
   * @param myNewParent
   */
  public final void systemForceLinks(CISpecificData newPrevious,
    CISpecificData newNext,
    int refIndexInParent,
    CISpecificParent myNewParent){
    // Neighbours' links are not updated and no index listener is told.
    nodeRefIndexInParent_ = refIndexInParent;
    generalParent_ = myNewParent;
    this.previous_ = newPrevious;
    this.next_ = newNext;
  }

  /**
   * Links a single unlinked node to the right of this one
   * and tells the parent.
   * 
   * @param that - node to add
   */
  private final void doAddAfter(CISpecificData that, Object source){
    CISpecificData oldNext_ = next_;
    that.previous_ = this;
    that.next_ = oldNext_;
    if(oldNext_ != null){
      oldNext_.previous_ = that;
    }
    next_ = that;
    
    // Example: this at 2 gives the new node 3, and the old next moves from 3 to 4.
    that.updateIndexesForward(nodeRefIndexInParent_);

    // generalParent_ must be non-null here; unlike removal, there is no null check.
    generalParent_
      .nodeAddedAfter(this, that);
  }
  
  /**
   * Links a single unlinked node to the left of this one
   * and tells the parent.
   * 
   * @param that - node to add
   */
  private final void doAddBefore(CISpecificData that, Object source){
    CISpecificData oldPrevious_ = previous_;
    that.next_ = this;
    that.previous_ = oldPrevious_;
    if(oldPrevious_ != null){
      oldPrevious_.next_ = that;
    }
    previous_ = that;
    
    // The new node takes this node's old index directly, which fires no index event for it. This
    // node and its followers then shift up by one. Example: this at 2 becomes 3, and the new node
    // is 2.
    that.nodeRefIndexInParent_ = nodeRefIndexInParent_;
    updateIndexesForward(nodeRefIndexInParent_);

    generalParent_
      .nodeAddedBefore(this, that);
  }
  
  /**
   * Creates a node to be linked after this one later.
   * 
   * @param value - initial value for after
   * @return adder holding the new node
   */
  public final DelayedAfterAdder delayedAddAfter(String value){
    // The new node is not linked, and keeps index 0 until doAdd runs.
    CISpecificData that = new CISpecificData(environment_,
      true,
      generalParent_,
      value);
    return new DelayedAfterAdder(this, that);
  }
  
  /**
   * Add a child to RHS of this one,
   * connecting its links.
   * 
   * @param value - initial value for new
   * @param source - source of the change
   * @return the thing you just added (for convenience)
   */
  public final CISpecificData addAfter(String value, Object source){
    CISpecificData that = new CISpecificData(environment_,
      true,
      generalParent_,
      value);
    doAddAfter(that, source);
    return that;
  }

  /**
   * Add a child to LHS of this one,
   * connecting its links.
   * 
   * @param value - initial value
   * @param source - source of the change
   * @return the thing added (for convenience)
   */
  public final CISpecificData addBefore(String value, Object source){
		CISpecificData that = new CISpecificData(environment_,
      true,
      generalParent_,
			value);
    doAddBefore(that, source);
    return that;
  }

  /**
   * Move me one place towards the "prepend" side.
   */
  public final void moveTowardHead(){
    if(previous_ != null){
      CISpecificData oldPrevious_ = previous_;
      oldPrevious_.next_ = next_;
      if(next_ != null){
        next_.previous_ = oldPrevious_;
      }
      next_ = oldPrevious_;
      // Only the two swapped nodes change index, so only they notify their index listeners.
      nodeRefIndexInParent_--;
      // This must run before previous_ is reassigned on the next line, while previous_ still names
      // the node being passed. Example: this at 3 and previous at 2 become 2 and 3.
      previous_.nodeRefIndexInParent_++;
      previous_ = oldPrevious_.previous_;
      if(previous_ != null){
        previous_.next_ = this;
      }
      oldPrevious_.previous_ = this;
      
      nodeRefIndexChanged();
      next_.nodeRefIndexChanged();
    }
  }

  /**
   * Tells the index listeners about the current index.
   */
  private final void nodeRefIndexChanged(){
    if(nodeRefIndexInParentListenerList_ != null){
      nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
    }
  }

  /**
   * Move me one place towards the "append" side.
   */
  public final void moveTowardTail(){
    if(next_ != null){
      CISpecificData oldNext_ = next_;
      oldNext_.previous_ = previous_;
      if(previous_ != null){
        previous_.next_ = oldNext_;
      }
      previous_ = oldNext_;
      // Example: this at 3 and next at 4 become 4 and 3.
      nodeRefIndexInParent_++;
      oldNext_.nodeRefIndexInParent_--;
      next_ = oldNext_.next_;
      if(next_ != null){
        next_.previous_ = this;
      }
      oldNext_.next_ = this;
      
      nodeRefIndexChanged();
      oldNext_.nodeRefIndexChanged();
    }
  }
  
  /**
   * The index changes as nodes are added, removed or moved.
   * 
   * @return current index of this node in its list
   */
  public final int getNodeRefIndexInParent(){
    return nodeRefIndexInParent_;
  }
  
  /**
	 * Listening for NodeRefIndexInParent changing.
	 * 
   * @param l
   */
  public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l){
    nodeRefIndexInParentListenerList_ =
      new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
   }
  
  /**
   * @param l - listener to remove
   */
  public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l){
    if(nodeRefIndexInParentListenerList_ != null){
      nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
    }
  }
  
  /**
   * Links That after the last node of this list.
   * 
   * @param That - must not be one of us
   */
  public final void appendEnd(CISpecificData That){
    // Walks to the tail recursively, so the depth equals the number of following nodes.
    if(next_ != null){
      next_.appendEnd(That);
    }else{
      That.previous_ = this;
      next_ = That;
      That.updateIndexesForward(nodeRefIndexInParent_);
    }
  }
  
  /***
   * Link to left of.
   * 
   * @param NewSibling
   */
  public final void prepend(CISpecificData NewSibling){
    NewSibling.next_ = this;
    previous_ = NewSibling;
    // This node gets NewSibling's index plus one, and its followers follow on.
    updateIndexesForward(NewSibling.nodeRefIndexInParent_);
  }

  /***
   * Link to right of.
   * 
   * @param NewSibling
   */
  public final void postpend(CISpecificData NewSibling){
		NewSibling.previous_ = this;
    next_ = NewSibling;
    // This node takes NewSibling's index and NewSibling is renumbered after it. Example:
    // NewSibling at 5 leaves this at 5 and NewSibling at 6.
    nodeRefIndexInParent_ = NewSibling.nodeRefIndexInParent_;
    NewSibling.updateIndexesForward(nodeRefIndexInParent_);
  }

  public final CISpecificData getPrevious(){
    return previous_;
  }

  /**
   * Compares by identity. A cleared entry matches a null l.
   */
  private final static boolean contains(CISpecificListener l, ListenerList list){
    while(list != null){
      if(list.listener_.get() == l){
        return true;
      }
      list = list.previous_;
    }
    return false;
  }

  /**
   * The entry is only queued and receives nothing until the next event outside a dispatch. If a
   * removal of l is pending, it is cancelled and any active entry for l is dropped now, so the
   * queued entry replaces it.
   */
  public final void addListener(CISpecificListener l, boolean isWeakReference){
    synchronized(environment_.getLockObject()){
      listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
      if(contains(l, listenerListRemoveQueue_)){
        listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
        if(listenerList_ != null){
          listenerList_ = listenerList_.getWithRemoved(l);
        }
      }
    }
  }

  public final void removeListener(CISpecificListener l){
    synchronized(environment_.getLockObject()){
      // Removal entries are held weakly. Any pending addition of l is discarded at once.
      listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
      if(listenerListQueue_ != null){
        listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
      }
    }
  }

  /**
   * Removals are applied before additions. The queued entries are placed in front of the active
   * ones, so listeners added later are called after the existing ones.
   */
  private final void checkQueuedListeners(){
    if(listenerListRemoveQueue_ != null){
      ListenerList e = listenerListRemoveQueue_;
      while(e != null && listenerList_ != null){
        CISpecificListener l = e.listener_.get();
        listenerList_ = listenerList_.getWithRemoved(l);
        e = e.previous_;
      }
      listenerListRemoveQueue_ = null;
    }
    if(listenerListQueue_ != null){
      if(listenerList_ != null){
        listenerListQueue_.attach(listenerList_);
      }
      listenerList_ = listenerListQueue_;
      listenerListQueue_ = null;
    }
  }

  private final void fireCommitPerformed(){
    // While another event is being dispatched, the queues are left alone and this event goes only
    // to the listeners already active.
    if(inEventCount_ > 0){
      Debug.println("Already in event when fire commit called");
    }else{
      checkQueuedListeners();
    }
    if(listenerList_ != null){
      inEventCount_++;
      listenerList_ = listenerList_.doCommit(this, null);
      inEventCount_--;
    }
  }

  private final void fireCommitWithSourcePerformed(Object source){
    if(inEventCount_ > 0){
      Debug.println("Already in event when fire commit called");
    }else{
      checkQueuedListeners();
    }
    if(listenerList_ != null){
      inEventCount_++;
      listenerList_ = listenerList_.doCommit(this, source);
      inEventCount_--;
    }
  }

  private final void fireSingleRefLost(Object ref){
    if(inEventCount_ > 0){
      Debug.println("Already in event when fire single ref lost event called");
    }else{
      checkQueuedListeners();
    }
    if(listenerList_ != null){
      inEventCount_++;
      listenerList_ = listenerList_.doSingleRefLost(this, ref);
      inEventCount_--;
    }
  }

  private final void fireNodeDeleted(Object source){
    if(inEventCount_ > 0){
      Debug.println("Already in event when fire node delete called");
    }else{
      checkQueuedListeners();
    }
    if(listenerList_ != null){
      inEventCount_++;
      listenerList_.doNodeDeleted(this, source);
      // After a delete every listener is discarded, even ones that returned keep options
      // elsewhere.
      listenerList_ = null;
      inEventCount_--;
    }
  }
  
  /**
   * @param query
   * @param array
   * @return index of query in array (by identity), or -1
   */
  public final static int indexIn(final CISpecificData query, final CISpecificData[] array){
    // Scans from the end, so a repeated node yields its last position.
    int q = array.length - 1;
    for(;q >= 0; --q){
      if(array[q] == query) return q;
    }
    return -1;
  }
  
  public final boolean isFresh(){
    return isFresh_;
  }
  
  public final void commit(){
    synchronized(environment_.getLockObject()){
      commitNoLock();
      environment_.notifyOfChange();
    }
  }
  
  /**
   * When we might already be synch'ing.
   */
  public final void commitNoLock(){
    commitBase();
    fireCommitPerformed();
  }

  private final void commitBase(){
    // Publishes the pending value to the output copy.
    valueOutputValue_ = valueValue_;
  }
  
  /**
   * Fire a commit type event with a source.
   * 
   * @param source
   */
  public final void commitWithSource(Object source){
    synchronized(environment_.getLockObject()){
      commitNoLockWithSource(source);
      environment_.notifyOfChange();
    }
  }
  
  /**
   * @see commitWithSource
   * @param source
   */
  public final void commitNoLockWithSource(Object source){
    commitBase();
    fireCommitWithSourcePerformed(source);
  }
  
  public final void rebuildParameters(final ShellParameterSource parameters){
    // The current value is passed as the fallback. Both copies are set and no event fires.
    fullyUpdateValueValue(parameters.requestStringValue("v", valueValue_));
  }
  
  /**
   * Delete this node and tell the parent.
   * 
   * @param deleteChildrenFirst
   */
  public final void deleteThisNode(final boolean deleteChildrenFirst){
    systemRemoveConnection(true, deleteChildrenFirst);
  }
  
  /**
   * Unlinks this node from its neighbours, fires the delete event
   * and optionally tells the parent.
   * 
   * @param notifyParent
   * @param deleteChildrenFirst
   * @throws RuntimeException if already deleted
   */
  public final void systemRemoveConnection(final boolean notifyParent,
    final boolean deleteChildrenFirst){
    // The flag is set before unlinking, so a second call throws even when notifyParent differs.
    if(deleted_){
      throw new RuntimeException("Deleted twice!");
    }
    deleted_ = true;
    synchronized(environment_.getLockObject()){
      CISpecificData oldPrevious_ = previous_;
      CISpecificData oldNext_ = next_;
      if(oldPrevious_ != null){
        oldPrevious_.next_ = oldNext_;
      }
      if(oldNext_!= null){
        oldNext_.previous_ = oldPrevious_;
        // Followers are renumbered from the old predecessor. When the head is removed this starts
        // from -1, so the old next becomes 0.
        oldNext_.updateIndexesForward(oldPrevious_ == null ? -1 :
          oldPrevious_.nodeRefIndexInParent_);
      }
      // Listeners are dropped and links cleared before the parent is told, so the parent learns
      // the old neighbours only from the arguments.
      systemRemoveDataMe();
      if(notifyParent && generalParent_ != null){
        generalParent_.nodeDeleted(this, oldPrevious_, oldNext_);
      }
    }
  }

  /**
   * Fire delete event
   */
  private final void systemRemoveDataMe(){
    fireNodeDeleted(null);
    previous_ = null;
    next_ = null;
  }
  
  /**
   * Removes this node and all nodes before it.
   */
  public final void systemRemoveAll(){
    // Removes this node and all nodes before it, head first. It does not notify the parent and
    // does not set deleted_.
    if(previous_ != null){
      previous_.systemRemoveAll();
    }
    systemRemoveDataMe();
  }
  
  /**
   * @return NodeBuilder for us
   */
  public final NodeBuilder formNodeBuilder(){
    return new NodeBuilder(this);
  }
  
  /**
   * Fires when the pending value changes, not at commit.
   */
  private final void fireValueChanged(String value, Object source){
    if(inEventCount_ > 0){
      Debug.println("Already in event when fire ", "value", " event called");
    }else{
      checkQueuedListeners();
    }
    if(listenerList_ != null){
      inEventCount_++;
      listenerList_ = listenerList_.doValueChanged(value, this, source);
      inEventCount_--;
    }
  }
  
  public final CISpecificData setValueValue(String value){
    if(!JSONUtil.isStringsMatchNullOk(valueValue_, value)){
      valueValue_ = value;
      fireValueChanged(value, null);
    }
    return this;
  }
  
  /**
   * Sets both the pending and the committed value, without events.
   * 
   * @param value
   */
  private final CISpecificData fullyUpdateValueValue(String value){
    valueValue_ = value;
    valueOutputValue_ = value;
    return this;
  }
  
  public final String getValueValue(){
    return valueValue_;
  }
  
  public final CISpecificData setValueValueWithSource(String value, Object source){
    if(!JSONUtil.isStringsMatchNullOk(valueValue_, value)){
      valueValue_ = value;
      fireValueChanged(value, source);
    }
    return this;
  }
}
