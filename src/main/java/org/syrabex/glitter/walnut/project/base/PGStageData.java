/*
 * Represents one stage as a node in a doubly linked list of sibling stages. Each node keeps an
 * editable stage name and current-costume index, plus committed output copies that commit
 * publishes, rebuildParameters loads from stored parameters and constructWriter serialises. A node
 * owns lists of GUI messages, GUI variables and markers, each tracked by head and tail pointers,
 * plus a script-edit-details child and a costume-set child that are created on first access. Inner
 * parent adapters take the children's add and delete callbacks and keep those pointers correct.
 * Sibling position indexes are renumbered forward after each insert, move or delete. Stage
 * listeners added or removed under the environment lock are queued and merged into the live list
 * at the next event that is not nested.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.project.GlitterStage;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.RefIsNullException;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.json.util.JSONUtil;

/**
 * Only the methods that synchronize on the environment's lock object take it; the others read and
 * change links and fields without locking.
 */
public final class PGStageData { 

  public interface PGStageReceiver {
    boolean useData(PGStageData data);
  }

  /**
   * Chain of listener entries in which each new entry points at the older one through previous_,
   * so the head is the newest. Walks recurse toward the oldest entry and return the head that
   * should replace the caller's reference, which lets entries drop out on the way.
   */
  private static final class ListenerList {
    /**
     * The listener is held strongly or weakly as the flag says; every walk below treats a null
     * from get as a dead entry and drops it.
     */
    private final ReferenceTool<PGStageListener> listener_;
    private ListenerList previous_;
    public ListenerList(PGStageListener listener,boolean isWeakReference,ListenerList previous) {
      listener_=new ReferenceTool<PGStageListener>(listener,isWeakReference);
      previous_=previous;
    }
    /**
     * Hangs the given chain after the oldest entry of this one, so everything in list counts as
     * older than every entry here.
     */
    private final void attach(ListenerList list) {
      if (previous_==null) previous_=list;
      else previous_.attach(list);
    }
    /**
     * Removes only the first entry that is identical to toRemove, then stops. Dead entries met
     * before that match are dropped as well; those past it stay. Example: C, dead, B, A with
     * toRemove B leaves C, A.
     */
    private final ListenerList getWithRemoved(PGStageListener toRemove) {
      PGStageListener l=listener_.get();
      if (l==null) {
        if (previous_!=null) return previous_.getWithRemoved(toRemove);
        return null;
      }
      // Returning previous_ splices this entry out, because the caller stores the returned value
      // as its head or its own previous_.
      if (l==toRemove) return previous_;
      if (previous_!=null) previous_=previous_.getWithRemoved(toRemove);
      return this;
    }
    /**
     * The recursion runs before this entry is notified, so the oldest listener hears the commit
     * first and the newest last. An entry is dropped when its listener is gone or when it returns
     * an option whose isShouldKeep is false; a null option keeps it.
     */
    private final ListenerList doCommit(PGStageData parent,Object sourceMaybeNull) {
      if (previous_!=null) previous_=previous_.doCommit(parent,sourceMaybeNull);
      PGStageListener l=listener_.get();
      if (l==null) return previous_;
      ListenerOption option=l.pGStageCommitPerformed(parent,sourceMaybeNull);
      if ((option!=null)&&!option.isShouldKeep()) return previous_;
      return this;
    }
    /**
     * Walks the same way as doCommit: oldest first, with the listener's returned option deciding
     * whether the entry stays.
     */
    private final ListenerList doSingleRefLost(PGStageData parent,Object ref) {
      if (previous_!=null) previous_=previous_.doSingleRefLost(parent,ref);
      PGStageListener l=listener_.get();
      if (l==null) return previous_;
      ListenerOption option=l.pGStageSingleRefLost(parent,ref);
      if ((option!=null)&&!option.isShouldKeep()) return previous_;
      return this;
    }
    /**
     * Nothing is pruned here, because fireNodeDeleted throws the whole chain away right after this
     * walk.
     */
    private final void doNodeDeleted(PGStageData parent,Object source) {
      if (previous_!=null) previous_.doNodeDeleted(parent,source);
      PGStageListener l=listener_.get();
      if (l!=null) l.pGStageDeleted(parent,source);
    }
    /**
     * Any value the listener returns is ignored, so only entries whose listener is gone are
     * dropped.
     */
    private final ListenerList doStageNameChanged(String value,PGStageData parent,Object source) {
      if (previous_!=null) previous_=previous_.doStageNameChanged(value,parent,source);
      PGStageListener l=listener_.get();
      if (l==null) return previous_;
      l.stageNameChanged(parent,value,source);
      return this;
    }
  }  

  /**
   * Told of structural changes in the sibling list, along with the neighbours at that moment, so
   * the owner can move its own head and tail pointers.
   */
  public interface PGStageParent {
    public void nodeDeleted(PGStageData node,PGStageData previous,PGStageData next) ;
    public void nodeAddedAfter(PGStageData node,PGStageData newNode);
    public void nodeAddedBefore(PGStageData node,PGStageData newNode);
  }

  /**
   * Taken from the environment in the constructor; the lookup-by-UID methods match on it.
   */
  private final int uid_;
  private final WalnutEnvironment environment_;
  private final boolean isFresh_;
  /**
   * Head of the chain that hears about changes to nodeRefIndexInParent_; null while no listener is
   * registered.
   */
  private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_=null;
  /**
   * Zero-based position among the siblings, kept as previous index plus one by
   * updateIndexesForward.
   */
  private int nodeRefIndexInParent_;
  private PGStageParent generalParent_;
  private PGStageData next_;
  private PGStageData previous_;
  /**
   * Live stage listeners. The next two fields hold pending additions and removals that
   * checkQueuedListeners merges into this chain.
   */
  private ListenerList listenerList_=null;
  private ListenerList listenerListQueue_=null;
  private ListenerList listenerListRemoveQueue_=null;
  /**
   * Above zero while a fire method is dispatching. A nested fire then skips the queue merge.
   */
  private int inEventCount_=0;
  /**
   * Set on the first systemRemoveConnection call; a second call throws.
   */
  private boolean deleted_=false;
  private final GuiMessagesParentImpl parentForGuiMessages_;
  /**
   * Each child list keeps a MultiStart_ head and a MultiEnd_ tail; both are null while the list is
   * empty.
   */
  private PGGUIMessageData guiMessagesMultiEnd_;
  private PGGUIMessageData guiMessagesMultiStart_;
  private final GuiVariablesParentImpl parentForGuiVariables_;
  private PGGUIVariableData guiVariablesMultiEnd_;
  private PGGUIVariableData guiVariablesMultiStart_;
  private final ScriptEditDetailsParentImpl parentForScriptEditDetails_;
  private PGScriptEditDetailsData scriptEditDetailsNode_;
  private final MarkersParentImpl parentForMarkers_;
  private PGLayoutMarkerData markersMultiEnd_;
  private PGLayoutMarkerData markersMultiStart_;
  /**
   * Told of marker additions and removals, from the last registered listener to the first.
   */
  private final SimpleVector<MarkersInPGStageListener> markersListeners_;
  private final CostumesParentImpl parentForCostumes_;
  private PGCostumeSetData costumesNode_;
  /**
   * The editable value changed by setters; stageNameOutputValue_ below is the committed copy that
   * constructWriter writes.
   */
  private String stageNameValue_="";
  private String stageNameOutputValue_="";
  private boolean active_=true;

  /**
   * Registered on the resolved costume so that deleting that costume reaches
   * nodeDeletedReferenceIfCurrentCostume.
   */
  private final CurrentCostumeTargetRefListener currentCostumeRefListener_;
  /**
   * Object index of the chosen costume, or -1 when none is set. The output copy is the one written
   * out and only changes on commit, on load or when the costume is deleted.
   */
  private int currentCostumeNodeRefIndex_;
  private int currentCostumeOutputNodeRefIndex_;
  /**
   * Resolved lazily from currentCostumeNodeRefIndex_; it may stay null while a valid index waits
   * to be looked up.
   */
  private PGCostumeInfoData currentCostumeNode_;
  private CurrentCostumeListenerList currentCostumeListeners_;
  private org.syrabex.glitter.project.GlitterStage glitterHandlerPeer_;

  /**
   * Copies only the editable stage name, through setAllValues, so a name change event fires if the
   * names differ. The costume reference and the children are not copied.
   */
  public final void copyAllParametersFrom(PGStageData source) {
    setAllValues(source.stageNameValue_);
  }

  public final PGStageData setAllValues(String stageName) {
    // The comparison accepts nulls. The event fires only on a real change, and the output value
    // stays as it is until the next commit.
    if (!JSONUtil.isStringsMatchNullOk(stageNameValue_,stageName)) {
      stageNameValue_=stageName;
      fireStageNameChanged(stageName,null);
    }
    return this;
  }

  /**
   * Compares the editable names only, not the committed output names.
   */
  public final boolean isParameterMatches(PGStageData other) {
    if (!other.stageNameValue_.equals(stageNameValue_)) return false;
    return true;
  }

  public final PGStageData getNext() {
    return next_;
  }

  public final int getResidentUID() {
    return uid_;
  }

  public final void setActive(boolean v) {
    // Written under the environment lock so readers in isActive see a consistent value.
    synchronized(environment_.getLockObject()) {
      active_=v;
    }
  }

  public final boolean isActive() { 
    synchronized(environment_.getLockObject()) {
      return active_;
    }
  }  

  /**
   * The recursion reaches the previous node first, so a call on a list's tail with doPrevious true
   * writes every sibling from head to tail. An inactive node writes nothing, and the other nodes
   * are still written.
   */
  public final void constructWriterIn(String myTag,ShellDirectWriterNode parent,boolean doPrevious) {
    if (doPrevious && (previous_!=null)) previous_.constructWriterIn(myTag,parent,doPrevious);
    if (active_) {
      ShellDirectWriterNode node=parent.addChild(myTag);
      constructWriter(node);
    }
  }

  /**
   * Writes the committed output values, so edits made since the last commit do not appear.
   */
  public final void constructWriter(ShellDirectWriterNode node) {
    if (active_) {
      node.setStringParameter("stageName",stageNameOutputValue_);
      node.setIntParameter("currentCostume",currentCostumeOutputNodeRefIndex_);
      if (guiMessagesMultiEnd_!=null) {
        // Child lists are written from their tail with doPrevious true, which emits every sibling
        // in list order.
        guiMessagesMultiEnd_.constructWriterIn("guiMessages",node,true);
      }
      if (guiVariablesMultiEnd_!=null) {
        guiVariablesMultiEnd_.constructWriterIn("guiVariables",node,true);
      }
      if (scriptEditDetailsNode_!=null) {
        // Single children are written with doPrevious false, because they have no siblings.
        scriptEditDetailsNode_.constructWriterIn("scriptEditDetails",node,false);
      }
      if (markersMultiEnd_!=null) {
        markersMultiEnd_.constructWriterIn("markers",node,true);
      }
      if (costumesNode_!=null) {
        costumesNode_.constructWriterIn("costumes",node,false);
      }
      node.endNode();
    }
  }

  /**
   * Counts this node and every node before it, so a call on the tail gives the length of the whole
   * list. Example: three nodes with the middle one inactive and includeInactive false gives 2.
   */
  public final int getListLength(boolean includeInactive) {
    if (previous_!=null) {
      if (includeInactive || active_) {
        return previous_.getListLength(includeInactive)+1;
      } else {
        return previous_.getListLength(includeInactive);
      }
    } else {
      if (includeInactive || active_) {
        return 1;
      } else {
        return 0;
      }
    }
  }

  /**
   * Only the two links between this node and next are set. Next and every node after it are then
   * renumbered from this node's index; this at 4 gives next index 5.
   */
  public final void append(PGStageData next) {
    next.previous_=this;
    next_=next;
    next.updateIndexesForward(nodeRefIndexInParent_);
  }

  /**
   * Example: previousIndex 2 gives this node 3 and the following node 4. An index listener hears
   * about a node only when its value actually changed, but the walk always goes on to the tail.
   */
  private final void updateIndexesForward(int previousIndex) {
    int newIndex=previousIndex+1;
    if (newIndex!=nodeRefIndexInParent_) {
      nodeRefIndexInParent_=newIndex;
      nodeRefIndexChanged();
    }
    if (next_!=null) next_.updateIndexesForward(nodeRefIndexInParent_);
  }

  /**
   * Overwrites the links, index and parent with no renumbering of other nodes and no events. The
   * rearrange and setTo methods call it on every node with consecutive indexes so the list stays
   * consistent.
   */
  public final void systemForceLinks(PGStageData newPrevious,PGStageData newNext,int refIndexInParent,PGStageParent myNewParent) {
    nodeRefIndexInParent_=refIndexInParent;
    generalParent_=myNewParent;
    previous_=newPrevious;
    next_=newNext;
  }

  /**
   * Example: this at index 2 with next X at 3. The new item gets 3 and X gets 4, and so does every
   * node after it.
   */
  private final void doAddAfter(PGStageData newItem,Object source) {
    PGStageData oldNext=next_;
    newItem.previous_=this;
    newItem.next_=oldNext;
    if (oldNext!=null) {
      oldNext.previous_=newItem;
    }
    next_=newItem;
    newItem.updateIndexesForward(nodeRefIndexInParent_);
    // The parent is told only after the links and indexes are final, so it can make the new item
    // the tail when this node was the tail.
    generalParent_.nodeAddedAfter(this,newItem);
  }  

  /**
   * Example: this at index 2. The new item takes 2, and this node and the nodes after it shift to
   * 3, 4 and so on.
   */
  private final void doAddBefore(PGStageData newItem,Object source) {
    PGStageData oldPrevious=previous_;
    newItem.next_=this;
    newItem.previous_=oldPrevious;
    if (oldPrevious!=null) {
      oldPrevious.next_=newItem;
    }
    previous_=newItem;
    // The new item's index is assigned directly, so no index-changed event fires for it.
    newItem.nodeRefIndexInParent_=nodeRefIndexInParent_;
    updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedBefore(this,newItem);
  }

  /**
   * Builds the new node at once but links it into the list only when doAdd runs, so the caller can
   * set the node up before its parent hears about it.
   */
  public final static class DelayedAfterAdder {
    private final PGStageData newItem_;
    private final PGStageData toAddAfter_;
    public DelayedAfterAdder(PGStageData toAddAfter,PGStageData newItem) {
      newItem_=newItem;
      toAddAfter_=toAddAfter;
    }
    public final void doAdd(Object source) {
      toAddAfter_.doAddAfter(newItem_,source);
    }
    public final PGStageData getNewItem() {
      return newItem_;
    }
  }  

  /**
   * The new node shares this node's environment and parent and is marked fresh.
   */
  public final DelayedAfterAdder delayedAddAfter(String stageName) {
    PGStageData newItem=new PGStageData(environment_,true,generalParent_,stageName);
    return new DelayedAfterAdder(this,newItem);
  }  

  public final PGStageData addAfter(String stageName,Object source) {
    PGStageData newItem=new PGStageData(environment_,true,generalParent_,stageName);
    doAddAfter(newItem,source);
    return newItem;
  }  

  public final PGStageData addBefore(String stageName,Object source) {
    PGStageData newItem=new PGStageData(environment_,true,generalParent_,stageName);
    doAddBefore(newItem,source);
    return newItem;
  }  

  /**
   * Swaps this node with its previous neighbour. Example: A at 1 and B at 2, called on B, gives B
   * at 1 and A at 2. At the head it does nothing.
   */
  public final void moveTowardHead() {
    if (previous_!=null) {
      PGStageData oldPrevious=previous_;
      oldPrevious.next_=next_;
      if (next_!=null) {
        next_.previous_=oldPrevious;
      }
      next_=oldPrevious;
      nodeRefIndexInParent_--;
      // previous_ still refers to oldPrevious at this point, so this raises the swapped
      // neighbour's index before previous_ is reassigned below.
      previous_.nodeRefIndexInParent_++;
      previous_=oldPrevious.previous_;
      if (previous_!=null) previous_.next_=this;
      oldPrevious.previous_=this;
      // next_ is now the old previous node, so both swapped nodes send an index event.
      nodeRefIndexChanged();
      next_.nodeRefIndexChanged();
    }
  }

  private final void nodeRefIndexChanged() {
    if (nodeRefIndexInParentListenerList_!=null) {
      nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
    }
  }

  /**
   * Mirror of moveTowardHead. Example: A at 1 and B at 2, called on A, gives B at 1 and A at 2. At
   * the tail it does nothing.
   */
  public final void moveTowardTail() {
    if (next_!=null) {
      PGStageData oldNext=next_;
      oldNext.previous_=previous_;
      if (previous_!=null) {
        previous_.next_=oldNext;
      }
      previous_=oldNext;
      nodeRefIndexInParent_++;
      oldNext.nodeRefIndexInParent_--;
      next_=oldNext.next_;
      if (next_!=null) next_.previous_=this;
      oldNext.next_=this;
      nodeRefIndexChanged();
      oldNext.nodeRefIndexChanged();
    }
  }
  
  public final int getNodeRefIndexInParent() {
    return nodeRefIndexInParent_;
  }

  public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
    // The new listener goes in front of those already registered.
    nodeRefIndexInParentListenerList_=new NodeIndexInParentListenersListNode(l,nodeRefIndexInParentListenerList_);
  }

  public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
    if (nodeRefIndexInParentListenerList_!=null) {
      nodeRefIndexInParentListenerList_=nodeRefIndexInParentListenerList_.getRemoved(l);
    }
  }

  /**
   * Recursion walks to the tail, so its depth grows with the list's length. The new node is
   * renumbered from the tail's index.
   */
  public final void appendEnd(PGStageData newData) {
    if (next_!=null) next_.appendEnd(newData);
    else {
      newData.previous_=this;
      next_=newData;
      newData.updateIndexesForward(nodeRefIndexInParent_);
    }
  }

  /**
   * Links previous just before this node and renumbers from previous's index. Example: a tail at
   * index 3 makes this node 4.
   */
  public final void prepend(PGStageData previous) {
    previous.next_=this;
    previous_=previous;
    updateIndexesForward(previous.nodeRefIndexInParent_);
  }

  /**
   * This node takes next's current index, and next and the nodes after it move up by one. Example:
   * an old head at 0 leaves this node at 0 and the old head at 1.
   */
  public final void postpend(PGStageData next) {
    next.previous_=this;
    next_=next;
    int index=next.nodeRefIndexInParent_;
    nodeRefIndexInParent_=index;
    next.updateIndexesForward(index);
  }

  public final PGStageData getPrevious() {
    return previous_;
  }

  /**
   * Matches by identity. An entry whose listener is gone only matches a null l.
   */
  private final static boolean contains(PGStageListener l,ListenerList list) {
    while (list!=null) {
      if (list.listener_.get()==l) return true;
      list=list.previous_;
    }
    return false;
  }  

  /**
   * The new entry only joins the live list at the next fire that is not nested inside another
   * fire.
   */
  public final void addListener(PGStageListener l,boolean isWeakReference) {
    synchronized(environment_.getLockObject()) {
      listenerListQueue_=new ListenerList(l,isWeakReference,listenerListQueue_);
      // When a removal for l is still pending, the removal is cancelled and any existing live
      // entry for l is dropped at once, so after the merge the queued entry is the only copy.
      if (contains(l,listenerListRemoveQueue_)) {
        // Got removed, and then re-added
        listenerListRemoveQueue_=listenerListRemoveQueue_.getWithRemoved(l);
        if (listenerList_!=null) {
          listenerList_=listenerList_.getWithRemoved(l);
        }
      }
    }
  }

  public final void removeListener(PGStageListener l) {
    synchronized(environment_.getLockObject()) {
      // The removal is queued as a weak entry. Any pending addition of the same listener is
      // cancelled right away.
      listenerListRemoveQueue_=new ListenerList(l,true,listenerListRemoveQueue_);
      if (listenerListQueue_!=null) {
        listenerListQueue_=listenerListQueue_.getWithRemoved(l);
      }
    }
  }

  /**
   * Removals are applied before additions, so a listener that is in both queues ends up in the
   * live list.
   */
  private final void checkQueuedListeners() {
    if (listenerListRemoveQueue_!=null) {
      ListenerList end=listenerListRemoveQueue_;
      // Stops early once the live list is empty, because there is nothing left to remove.
      while ((end!=null) && (listenerList_!=null)) {
        PGStageListener l=end.listener_.get();
        listenerList_=listenerList_.getWithRemoved(l);
        end=end.previous_;
      }
      listenerListRemoveQueue_=null;
    }    
    if (listenerListQueue_!=null) {
      if (listenerList_!=null) {
        // Attaching puts the live list behind the queued entries, so queued listeners become the
        // newest and are notified last.
        listenerListQueue_.attach(listenerList_);
      }
      listenerList_=listenerListQueue_;
      listenerListQueue_=null;
    }
  }  

  private final void fireCommitPerformed() {
    // When nested inside another fire, the queue merge is skipped and a debug line is printed, but
    // the current live list is still notified.
    if (inEventCount_>0) Debug.println("Already in event when fire commit called");
    else {
      checkQueuedListeners();
    }
    if (listenerList_!=null) {
      inEventCount_++;
      // The head is reassigned because entries may drop during the walk.
      listenerList_=listenerList_.doCommit(this,null);
      inEventCount_--;
    }
  }

  private final void fireCommitWithSourcePerformed(Object source) {
    if (inEventCount_>0) Debug.println("Already in event when fire commit called");
    else {
      checkQueuedListeners();
    }
    if (listenerList_!=null) {
      inEventCount_++;
      listenerList_=listenerList_.doCommit(this,source);
      inEventCount_--;
    }
  }

  /**
   * Same pattern as the commit fires. Listeners can drop themselves through the option they
   * return.
   */
  private final void fireSingleRefLost(Object ref) {
    if (inEventCount_>0) Debug.println("Already in event when fire single ref lost event called");
    else {
      checkQueuedListeners();
    }
    if (listenerList_!=null) {
      inEventCount_++;
      listenerList_=listenerList_.doSingleRefLost(this,ref);
      inEventCount_--;
    }
  }

  /**
   * Every live listener hears about the deletion, and then the whole chain is discarded.
   */
  private final void fireNodeDeleted(Object source) {
    if (inEventCount_>0) Debug.println("Already in event when fire node delete called");
    else {
      checkQueuedListeners();
    }
    if (listenerList_!=null) {
      inEventCount_++;
      listenerList_.doNodeDeleted(this,source);
      listenerList_=null;
      inEventCount_--;
    }
  }

  /**
   * Identity search from the end of the array; it returns -1 when the node is not there.
   */
  public static final int indexIn(PGStageData query,PGStageData[] array) {
    for (int i=array.length-1;i>=0;i--) {
      if (array[i]==query) return i;
    }
    return -1;
  }

  public final boolean isFresh() {
    return isFresh_;
  }

  /**
   * The index is 0 until the node is linked. Both costume indexes start at -1, meaning no costume,
   * and both names start equal, so a new node has no uncommitted name.
   */
  public PGStageData(WalnutEnvironment environment,boolean isFresh,PGStageParent generalParent, String stageName) {
    uid_=environment.allocateUID();
    environment_=environment;
    generalParent_=generalParent;
    isFresh_=isFresh;
    nodeRefIndexInParent_=0;
    parentForGuiMessages_=new GuiMessagesParentImpl(this);
    parentForGuiVariables_=new GuiVariablesParentImpl(this);
    parentForMarkers_=new MarkersParentImpl(this);
    parentForScriptEditDetails_=new ScriptEditDetailsParentImpl(this);
    parentForCostumes_=new CostumesParentImpl(this);
    guiMessagesMultiEnd_=null;
    guiMessagesMultiStart_=null;
    guiVariablesMultiEnd_=null;
    guiVariablesMultiStart_=null;
    markersMultiEnd_=null;
    markersMultiStart_=null;
    markersListeners_=new SimpleVector<MarkersInPGStageListener>();
    currentCostumeRefListener_=new CurrentCostumeTargetRefListener(this);
    currentCostumeNodeRefIndex_=-1;
    currentCostumeOutputNodeRefIndex_=-1;
    stageNameValue_=stageName; stageNameOutputValue_=stageName;
  }

  /**
   * Under the environment lock, the values are published and listeners are told before the
   * environment hears of the change.
   */
  public final void commit() {
    synchronized(environment_.getLockObject()) {
      commitNoLock();
      environment_.notifyOfChange();
    }
  }

  /**
   * Takes no lock, for callers that already hold the environment lock.
   */
  public final void commitNoLock() {
    commitBase();
    fireCommitPerformed();
  }

  /**
   * Copies the editable values into the output copies that constructWriter writes.
   */
  private final void commitBase() {
    stageNameOutputValue_=stageNameValue_;
    currentCostumeOutputNodeRefIndex_=currentCostumeNodeRefIndex_;
  }

  public final void commitWithSource (Object source) {
    synchronized(environment_.getLockObject()) {
      commitNoLockWithSource(source);
      environment_.notifyOfChange();
    }
  }

  public final void commitNoLockWithSource (Object source) {
    commitBase();
    fireCommitWithSourcePerformed(source);
  }

  /**
   * The stored name becomes both the editable and the committed value without firing an event, and
   * the current name is the default.
   */
  public final void rebuildParameters(ShellParameterSource parameters) {
    fullyUpdateStageNameValue(parameters.requestStringValue("stageName",stageNameValue_));
    int currentCostumeIndex=parameters.requestIntValue("currentCostume",-1);
    // Example: currentCostume 5 drops any resolved node and its listener and sets the editable
    // index to 5, which the next read resolves. A missing value, -1, leaves the editable index
    // unchanged but still sets the output index to -1.
    if (currentCostumeIndex>=0) {
      clearReferenceListeningForCurrentCostume(); currentCostumeNode_=null;
      currentCostumeNodeRefIndex_=currentCostumeIndex;
    }
    currentCostumeOutputNodeRefIndex_=currentCostumeIndex;
  }

  public final void deleteThisNode(boolean deleteChildrenFirst) {
    systemRemoveConnection(true,deleteChildrenFirst);
  }

  public final void systemRemoveConnection(boolean notifyParent,boolean deleteChildrenFirst) {
    // Checked before the lock is taken; a second call on the same node throws.
    if (deleted_) {
      throw new RuntimeException("Deleted twice!");
    }
    deleted_=true;
    synchronized(environment_.getLockObject()) {
      PGStageData previous=previous_;
      PGStageData next=next_;
      if (previous!=null) {
        previous.next_=next;
      }
      if (next!=null) {
        next.previous_=previous;
        int startIndex;
        // Renumbering from the previous node's index, or from -1 when there is none, keeps the
        // indexes consecutive. Example: removing the head at 0 makes its next node 0.
        if (previous==null) startIndex=-1;
        else startIndex=previous.nodeRefIndexInParent_;
        next.updateIndexesForward(startIndex);
      }
      // With deleteChildrenFirst the script edit details and costume nodes are removed only if
      // they exist, since the getters create them lazily. Children
      // are removed without notifying their parent because this whole subtree is going away.
      if (deleteChildrenFirst) {
        systemBaseRemoveAllGuiMessages(deleteChildrenFirst);
        systemBaseRemoveAllGuiVariables(deleteChildrenFirst);
        if (scriptEditDetailsNode_!=null) scriptEditDetailsNode_.systemRemoveConnection(false,deleteChildrenFirst);
        systemBaseRemoveAllMarkers(deleteChildrenFirst);
        if (costumesNode_!=null) costumesNode_.systemRemoveConnection(false,deleteChildrenFirst);
      }
      // Runs after the neighbours are relinked, and clears this node's own links.
      systemRemoveDataMe();
      // The parent gets the old neighbours, which were captured before systemRemoveDataMe cleared
      // the links.
      if (notifyParent && (generalParent_!=null)) {
        generalParent_.nodeDeleted(this,previous,next);
      }
    }
  }

  /**
   * Drops the costume reference listener so that deleting that costume later no longer calls back
   * here. Then it empties the child lists, fires the deletion event and unlinks the node.
   */
  private final void systemRemoveDataMe() {
    clearReferenceListeningForCurrentCostume();
    if (guiMessagesMultiEnd_!=null) {
      guiMessagesMultiEnd_.systemRemoveAll();
      guiMessagesMultiEnd_=null; guiMessagesMultiStart_=null;
    }
    if (guiVariablesMultiEnd_!=null) {
      guiVariablesMultiEnd_.systemRemoveAll();
      guiVariablesMultiEnd_=null; guiVariablesMultiStart_=null;
    }
    if (markersMultiEnd_!=null) {
      markersMultiEnd_.systemRemoveAll();
      markersMultiEnd_=null; markersMultiStart_=null;
    }
    if (scriptEditDetailsNode_!=null) {
      scriptEditDetailsNode_.systemRemoveAll(); scriptEditDetailsNode_=null;
    }
    if (costumesNode_!=null) {
      costumesNode_.systemRemoveAll(); costumesNode_=null;
    }
    fireNodeDeleted(null);
    previous_=null;
    next_=null;
  }

  public final void systemRemoveAll() {
    // Recursion clears the head first and this node last. Nothing is renumbered and the parent is
    // not told; it is used to discard a whole list from its tail.
    if (previous_!=null) previous_.systemRemoveAll();
    systemRemoveDataMe();
  }

  public final NodeBuilder formNodeBuilder() {
    return new NodeBuilder(this);
  }

  /**
   * Rebuilds children from stored data. Each tag name matches one that constructWriter writes.
   */
  public static final class NodeBuilder implements ShellReaderNode {
    private final PGStageData target_;
    public NodeBuilder(PGStageData target) {
      target_=target;
    }
    public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
      // Each guiMessages, guiVariables or markers tag appends a new child at the list's tail.
      if (name.equals("guiMessages")) {
        PGGUIMessageData newData=target_.addGuiMessages();
        newData.rebuildParameters(parameters);
        return new PGGUIMessageData.NodeBuilder(newData);
      }
      if (name.equals("guiVariables")) {
        PGGUIVariableData newGuiVariables=target_.addGuiVariables();
        newGuiVariables.rebuildParameters(parameters);
        return new PGGUIVariableData.NodeBuilder(newGuiVariables);
      }
      if (name.equals("scriptEditDetails")) {
        // scriptEditDetails and costumes are single children, so the getter creates them on first
        // use and later tags reuse the same node.
        target_.getScriptEditDetails().rebuildParameters(parameters);
        return new PGScriptEditDetailsData.NodeBuilder(target_.getScriptEditDetails());
      }
      if (name.equals("markers")) {
        PGLayoutMarkerData newMarkers=target_.addMarkers();
        newMarkers.rebuildParameters(parameters);
        return new PGLayoutMarkerData.NodeBuilder(newMarkers);
      }
      if (name.equals("costumes")) {
        target_.getCostumes().rebuildParameters(parameters);
        return new PGCostumeSetData.NodeBuilder(target_.getCostumes());
      }
      // An unknown tag gives null.
      return null;
    }

  }

  /**
   * Linear search from the head by resident UID; it returns null when nothing matches.
   */
  public final PGGUIMessageData getGuiMessagesByResidentUID(int uid) {
    PGGUIMessageData current=guiMessagesMultiStart_;
    while (current!=null) {
      if (current.getResidentUID()==uid) return current;
      current=current.getNext();
    }
    return null;
  }

  public final PGGUIMessageData getGuiMessagesFirst() {
    return guiMessagesMultiStart_;
  }

  public final PGGUIMessageData getGuiMessagesLast() {
    return guiMessagesMultiEnd_;
  }

  /**
   * Counts the nodes before child, inactive ones only when includeInactive is set. Example: A
   * inactive, then B and C, gives C the index 1 when includeInactive is false. Returns -1 when
   * child is absent.
   */
  public final int indexOfGuiMessages(PGGUIMessageData child,boolean includeInactive) {
    PGGUIMessageData current=guiMessagesMultiStart_;
    int currentIndex=0;
    while (current!=null) {
      if (current==child) return currentIndex;
      if (includeInactive || current.isActive()) currentIndex++;
      current=current.getNext();
    }
    return -1;
  }

  /**
   * Every node counts here, active or not. A negative or too-large index gives null.
   */
  public final PGGUIMessageData getGuiMessagesQuiet(int requestIndex) {
    PGGUIMessageData current=guiMessagesMultiStart_;
    int currentIndex=0;
    while (current!=null) {
      if (currentIndex==requestIndex) return current;
      currentIndex++;
      current=current.getNext();
    }
    return null;
  }

  public final void iterateGuiMessages(PGGUIMessageData.PGGUIMessageReceiver receiver) {
    PGGUIMessageData current=guiMessagesMultiStart_;
    while (current!=null) {
      // The walk stops as soon as the receiver returns false.
      if (!receiver.useData(current)) break;
      current=current.getNext();
    }
  }

  /**
   * Walks from the tail and asks no child to notify its parent, so the head and tail are reset
   * here instead. The count includes inactive children.
   */
  private final int systemBaseRemoveAllGuiMessages(boolean deleteChildrenFirst) {
    PGGUIMessageData child=guiMessagesMultiEnd_;
    int count=0;
    while (child!=null) {
      count++;
      // The previous link is read before removal because removal can clear it.
      PGGUIMessageData previous=child.getPrevious();
      child.systemRemoveConnection(false,deleteChildrenFirst);
      child=previous;
    }
    guiMessagesMultiEnd_=null;
    guiMessagesMultiStart_=null;
    return count;
  }

  private final void doAddGuiMessagesImpl(PGGUIMessageData newChild) {
    // Appends at the tail, and the new child's index follows the old tail's.
    if (guiMessagesMultiEnd_!=null) newChild.prepend(guiMessagesMultiEnd_);
    guiMessagesMultiEnd_=newChild;
    if (guiMessagesMultiStart_==null) {
      guiMessagesMultiStart_=newChild;        
    }    
  }

  /**
   * Holds a child that is already built but not yet linked, so the caller can set it up first;
   * doAddChild links it once.
   */
  public final static class GuiMessagesNodeAdder {
    private final PGGUIMessageData newChild_;
    private final PGStageData parent_;
    private boolean added_=false;
    public GuiMessagesNodeAdder(PGGUIMessageData newChild,PGStageData parent) {
      newChild_=newChild; parent_=parent;
    }
    public final PGGUIMessageData getNewChild() {
      return newChild_;
    }
    public final void doAddChild() {
      // A second call throws rather than linking the same child twice.
      if (added_) throw new RuntimeException("Repeated adding!");
      added_=true;
      parent_.doAddGuiMessagesImpl(newChild_);
    }
  }

  public final GuiMessagesNodeAdder delayedAddGuiMessages() {
    PGGUIMessageData newChild=new PGGUIMessageData(environment_,true,parentForGuiMessages_,"",null);
    return new GuiMessagesNodeAdder(newChild,this);
  }

  /**
   * Counts from the tail, skipping inactive children unless includeInactive is set.
   */
  public final int getGuiMessagesCount(boolean includeInactive) {
    PGGUIMessageData child=guiMessagesMultiEnd_;
    int count=0;
    while (child!=null) {
      if (includeInactive||child.isActive()) count++;
      child=child.getPrevious();
    }
    return count;
  }

  /**
   * The count is taken with the same filter, so the array is filled exactly.
   */
  public final PGGUIMessageData[] getGuiMessages(boolean includeInactive) {
    int childCount=getGuiMessagesCount(includeInactive);
    PGGUIMessageData[] result=new PGGUIMessageData[childCount];
    PGGUIMessageData child=guiMessagesMultiEnd_;
    int currentIndex=childCount-1;
    while (child!=null) {
      if (includeInactive||child.isActive()) {
        // Filling from the last slot while walking backward leaves the result in head-to-tail
        // order.
        result[currentIndex]=child; currentIndex--;
      }
      child=child.getPrevious();
    }
    return result;
  }

  /**
   * newToOldLookup[i] is the old position of the child that moves to position i. Example: lookup
   * {2,0,1} over A, B, C gives C, A, B with indexes 0, 1 and 2. No index events fire.
   */
  public final void guiMessagesRearrange(int[] newToOldLookup) {
    PGGUIMessageData[] children=getGuiMessages(true);
    int length=children.length;
    if (length==0) return;
    PGGUIMessageData newListEnd=null;
    PGGUIMessageData newListStart=null;
    PGGUIMessageData previous=null;
    PGGUIMessageData current=null;
    PGGUIMessageData next;
    next=children[newToOldLookup[0]]; newListStart=next;
    int currentIndex=0;
    for (int nextIndex=1;nextIndex<length;nextIndex++) {
      previous=current;
      current=next;
      // Each lookup entry must be a valid position in children, or array indexing throws.
      next=children[newToOldLookup[nextIndex]];
      current.systemForceLinks(previous,next,currentIndex,parentForGuiMessages_);
      currentIndex++;
    }
    // The last node gets no next link. With a single child the loop is skipped and that child
    // alone is relinked at index 0.
    next.systemForceLinks(current,null,currentIndex,parentForGuiMessages_); newListEnd=next;
    guiMessagesMultiStart_=newListStart;
    guiMessagesMultiEnd_=newListEnd;
  }

  /**
   * Relinks exactly the given nodes in array order with indexes 0 upward. An empty array clears
   * both pointers without deleting or notifying any node.
   */
  public final void setGuiMessagesTo(PGGUIMessageData[] newOrder) {
    int length=newOrder.length;
    PGGUIMessageData newListEnd=null;
    PGGUIMessageData newListStart=null;
    PGGUIMessageData previous=null;
    PGGUIMessageData current=null;
    if (length>0) {
      PGGUIMessageData next;
      next=newOrder[0]; newListStart=next;
      int currentIndex=0;
      for (int nextIndex=1;nextIndex<length;nextIndex++) {
        previous=current;
        current=next;
        next=newOrder[nextIndex];
        current.systemForceLinks(previous,next,currentIndex,parentForGuiMessages_);
        currentIndex++;
      }
      next.systemForceLinks(current,null,currentIndex,parentForGuiMessages_); newListEnd=next;
    }
    guiMessagesMultiStart_=newListStart;
    guiMessagesMultiEnd_=newListEnd;
  }

  public final PGGUIMessageData addGuiMessages() {
    PGGUIMessageData newChild=new PGGUIMessageData(environment_,true,parentForGuiMessages_,"",null);
    doAddGuiMessagesImpl(newChild);
    return newChild;
  }  

  public final PGGUIMessageData insertFrontGuiMessages() {
    PGGUIMessageData newChild=new PGGUIMessageData(environment_,true,parentForGuiMessages_,"",null);
    doInsertFrontGuiMessagesImpl(newChild);
    return newChild;
  }  

  /**
   * Inserts at the head; postpend shifts the old head and the nodes after it up by one.
   */
  private final void doInsertFrontGuiMessagesImpl(PGGUIMessageData newChild) {
    if (guiMessagesMultiStart_!=null) newChild.postpend(guiMessagesMultiStart_);
    guiMessagesMultiStart_=newChild;
    if (guiMessagesMultiEnd_==null) {
      guiMessagesMultiEnd_=newChild;        
    }    
  }

  /**
   * Takes the lock and tells the environment once, after all the children are gone.
   */
  public final int removeAllGuiMessages(boolean deleteChildrenFirst) {
    synchronized(environment_.getLockObject()) {
      int count=systemBaseRemoveAllGuiMessages(deleteChildrenFirst);
      environment_.notifyOfChange();
      return count;
    }
  }

  /**
   * Identity search from the tail. This method changes neither the head nor the tail pointer
   * itself; those move only through the parent adapter's nodeDeleted.
   */
  public final boolean removeGuiMessages(PGGUIMessageData toRemove,boolean deleteChildrenFirst) {
    synchronized(environment_.getLockObject()) {
      PGGUIMessageData current=guiMessagesMultiEnd_;
      boolean success=false;
      while (current!=null) {
        PGGUIMessageData previous=current.getPrevious();
        if (current==toRemove) {
          current.systemRemoveConnection(true,deleteChildrenFirst);
          return true;
        }
        current=previous;
      }
      return false;
    }
  }

  /**
   * The search runs from the tail, so when names repeat the last match in list order is returned.
   */
  public final PGGUIMessageData getGuiMessagesByName(String indexValue) {
    PGGUIMessageData child=guiMessagesMultiEnd_;
    while (child!=null) {
      boolean match=false;
      match=child.getNameValue().equals(indexValue);
      if (match) return child;
      child=child.getPrevious();
    }
    return null;
  }

  /**
   * Substring match. Matches are appended in tail-to-head order, and the count of those added is
   * returned.
   */
  public final int searchGuiMessagesByName(String pattern,SimpleVector<PGGUIMessageData> result) {
    PGGUIMessageData child=guiMessagesMultiEnd_;
    int count=0;
    while (child!=null) {
      boolean match=false;
      match=child.getNameValue().indexOf(pattern)>=0;
      if (match) {
        result.addElement(child);
        count++;
      }
      child=child.getPrevious();
    }
    return count;
  }

  /**
   * Receives the GUI message children's callbacks and keeps this stage's head and tail pointers in
   * step.
   */
  private final static class GuiMessagesParentImpl implements PGGUIMessageData.PGGUIMessageParent {
    private final PGStageData baseData_;
    public GuiMessagesParentImpl(PGStageData baseData) { baseData_=baseData; }
    public final void nodeDeleted(PGGUIMessageData node,PGGUIMessageData previous,PGGUIMessageData next) {
      // A deleted tail hands its place to its previous node, and a deleted head hands its place to
      // its next node; deleting a lone child makes both null.
      if (baseData_.guiMessagesMultiEnd_==node) baseData_.guiMessagesMultiEnd_=previous;
      if (baseData_.guiMessagesMultiStart_==node) baseData_.guiMessagesMultiStart_=next;
    baseData_.environment_.notifyOfChange();
    }
    public final void nodeAddedAfter(PGGUIMessageData node,PGGUIMessageData newNode) {
      if (baseData_.guiMessagesMultiEnd_==node) baseData_.guiMessagesMultiEnd_=newNode;
      // A null anchor counts as an insert at the front, so the new node becomes the head.
      if (node==null) baseData_.guiMessagesMultiStart_=newNode;
    baseData_.environment_.notifyOfChange();
    }
    public final void nodeAddedBefore(PGGUIMessageData node,PGGUIMessageData newNode) {
      if (baseData_.guiMessagesMultiStart_==node) baseData_.guiMessagesMultiStart_=newNode;
      // A null anchor counts as an insert at the back, so the new node becomes the tail.
      if (node==null) baseData_.guiMessagesMultiEnd_=newNode;
    baseData_.environment_.notifyOfChange();
    }
  }

  /**
   * Linear search from the head by resident UID; null when nothing matches.
   */
  public final PGGUIVariableData getGuiVariablesByResidentUID(int uid) {
    PGGUIVariableData current=guiVariablesMultiStart_;
    while (current!=null) {
      if (current.getResidentUID()==uid) return current;
      current=current.getNext();
    }
    return null;
  }

  public final PGGUIVariableData getGuiVariablesFirst() {
    return guiVariablesMultiStart_;
  }

  public final PGGUIVariableData getGuiVariablesLast() {
    return guiVariablesMultiEnd_;
  }

  /**
   * Counts earlier variables, inactive ones only when includeInactive is set; -1 if the child is
   * absent.
   */
  public final int indexOfGuiVariables(PGGUIVariableData child,boolean includeInactive) {
    PGGUIVariableData current=guiVariablesMultiStart_;
    int currentIndex=0;
    while (current!=null) {
      if (current==child) return currentIndex;
      if (includeInactive || current.isActive()) currentIndex++;
      current=current.getNext();
    }
    return -1;
  }

  /**
   * Every variable counts, active or not; an out-of-range index gives null.
   */
  public final PGGUIVariableData getGuiVariablesQuiet(int requestIndex) {
    PGGUIVariableData current=guiVariablesMultiStart_;
    int currentIndex=0;
    while (current!=null) {
      if (currentIndex==requestIndex) return current;
      currentIndex++;
      current=current.getNext();
    }
    return null;
  }

  public final void iterateGuiVariables(PGGUIVariableData.PGGUIVariableReceiver receiver) {
    PGGUIVariableData current=guiVariablesMultiStart_;
    while (current!=null) {
      if (!receiver.useData(current)) break;
      current=current.getNext();
    }
  }

  /**
   * Same approach as the message list: the walk goes from the tail, no parent notices are sent,
   * and the head and tail are reset at the end.
   */
  private final int systemBaseRemoveAllGuiVariables(boolean deleteChildrenFirst) {
    PGGUIVariableData child=guiVariablesMultiEnd_;
    int count=0;
    while (child!=null) {
      count++;
      PGGUIVariableData previous=child.getPrevious();
      child.systemRemoveConnection(false,deleteChildrenFirst);
      child=previous;
    }
    guiVariablesMultiEnd_=null;
    guiVariablesMultiStart_=null;
    return count;
  }

  /**
   * Appends at the tail, and the head is set only when the list was empty.
   */
  private final void doAddGuiVariablesImpl(PGGUIVariableData newChild) {
    if (guiVariablesMultiEnd_!=null) newChild.prepend(guiVariablesMultiEnd_);
    guiVariablesMultiEnd_=newChild;
    if (guiVariablesMultiStart_==null) {
      guiVariablesMultiStart_=newChild;        
    }    
  }

  public final static class GuiVariablesNodeAdder {
    private final PGGUIVariableData newChild_;
    private final PGStageData parent_;
    private boolean added_=false;
    public GuiVariablesNodeAdder(PGGUIVariableData newChild,PGStageData parent) {
      newChild_=newChild; parent_=parent;
    }
    public final PGGUIVariableData getNewChild() {
      return newChild_;
    }
    /**
     * A second call throws instead of linking the variable twice.
     */
    public final void doAddChild() {
      if (added_) throw new RuntimeException("Repeated adding!");
      added_=true;
      parent_.doAddGuiVariablesImpl(newChild_);
    }
  }

  public final GuiVariablesNodeAdder delayedAddGuiVariables() {
    PGGUIVariableData newChild=new PGGUIVariableData(environment_,true,parentForGuiVariables_,"","","",null);
    return new GuiVariablesNodeAdder(newChild,this);
  }

  public final int getGuiVariablesCount(boolean includeInactive) {
    PGGUIVariableData child=guiVariablesMultiEnd_;
    int count=0;
    while (child!=null) {
      if (includeInactive||child.isActive()) count++;
      child=child.getPrevious();
    }
    return count;
  }

  /**
   * Filled backward from the tail, so the array comes out in head-to-tail order.
   */
  public final PGGUIVariableData[] getGuiVariables(boolean includeInactive) {
    int childCount=getGuiVariablesCount(includeInactive);
    PGGUIVariableData[] result=new PGGUIVariableData[childCount];
    PGGUIVariableData child=guiVariablesMultiEnd_;
    int currentIndex=childCount-1;
    while (child!=null) {
      if (includeInactive||child.isActive()) {
        result[currentIndex]=child; currentIndex--;
      }
      child=child.getPrevious();
    }
    return result;
  }

  /**
   * Same lookup meaning as guiMessagesRearrange: entry i names the old position of the variable
   * placed at i.
   */
  public final void guiVariablesRearrange(int[] newToOldLookup) {
    PGGUIVariableData[] children=getGuiVariables(true);
    int length=children.length;
    if (length==0) return;
    PGGUIVariableData newListEnd=null;
    PGGUIVariableData newListStart=null;
    PGGUIVariableData previous=null;
    PGGUIVariableData current=null;
    PGGUIVariableData next;
    next=children[newToOldLookup[0]]; newListStart=next;
    int currentIndex=0;
    for (int nextIndex=1;nextIndex<length;nextIndex++) {
      previous=current;
      current=next;
      next=children[newToOldLookup[nextIndex]];
      current.systemForceLinks(previous,next,currentIndex,parentForGuiVariables_);
      currentIndex++;
    }
    next.systemForceLinks(current,null,currentIndex,parentForGuiVariables_); newListEnd=next;
    guiVariablesMultiStart_=newListStart;
    guiVariablesMultiEnd_=newListEnd;
  }

  /**
   * An empty array clears both pointers and leaves the old variables unlinked from this stage but
   * not deleted.
   */
  public final void setGuiVariablesTo(PGGUIVariableData[] newOrder) {
    int length=newOrder.length;
    PGGUIVariableData newListEnd=null;
    PGGUIVariableData newListStart=null;
    PGGUIVariableData previous=null;
    PGGUIVariableData current=null;
    if (length>0) {
      PGGUIVariableData next;
      next=newOrder[0]; newListStart=next;
      int currentIndex=0;
      for (int nextIndex=1;nextIndex<length;nextIndex++) {
        previous=current;
        current=next;
        next=newOrder[nextIndex];
        current.systemForceLinks(previous,next,currentIndex,parentForGuiVariables_);
        currentIndex++;
      }
      next.systemForceLinks(current,null,currentIndex,parentForGuiVariables_); newListEnd=next;
    }
    guiVariablesMultiStart_=newListStart;
    guiVariablesMultiEnd_=newListEnd;
  }

  public final PGGUIVariableData addGuiVariables() {
    PGGUIVariableData newChild=new PGGUIVariableData(environment_,true,parentForGuiVariables_,"","","",null);
    doAddGuiVariablesImpl(newChild);
    return newChild;
  }  

  public final PGGUIVariableData insertFrontGuiVariables() {
    PGGUIVariableData newChild=new PGGUIVariableData(environment_,true,parentForGuiVariables_,"","","",null);
    doInsertFrontGuiVariablesImpl(newChild);
    return newChild;
  }  

  /**
   * Inserts at the head; the old head and the nodes after it move up one index.
   */
  private final void doInsertFrontGuiVariablesImpl(PGGUIVariableData newChild) {
    if (guiVariablesMultiStart_!=null) newChild.postpend(guiVariablesMultiStart_);
    guiVariablesMultiStart_=newChild;
    if (guiVariablesMultiEnd_==null) {
      guiVariablesMultiEnd_=newChild;        
    }    
  }

  public final int removeAllGuiVariables(boolean deleteChildrenFirst) {
    synchronized(environment_.getLockObject()) {
      int count=systemBaseRemoveAllGuiVariables(deleteChildrenFirst);
      environment_.notifyOfChange();
      return count;
    }
  }

  /**
   * Identity search from the tail; the head and tail pointers move only through
   * GuiVariablesParentImpl.nodeDeleted.
   */
  public final boolean removeGuiVariables(PGGUIVariableData toRemove,boolean deleteChildrenFirst) {
    synchronized(environment_.getLockObject()) {
      PGGUIVariableData current=guiVariablesMultiEnd_;
      boolean success=false;
      while (current!=null) {
        PGGUIVariableData previous=current.getPrevious();
        if (current==toRemove) {
          current.systemRemoveConnection(true,deleteChildrenFirst);
          return true;
        }
        current=previous;
      }
      return false;
    }
  }

  /**
   * Returns the last variable in list order with an exactly equal name, or null.
   */
  public final PGGUIVariableData getGuiVariablesByName(String indexValue) {
    PGGUIVariableData child=guiVariablesMultiEnd_;
    while (child!=null) {
      boolean match=false;
      match=child.getNameValue().equals(indexValue);
      if (match) return child;
      child=child.getPrevious();
    }
    return null;
  }

  /**
   * Substring search whose matches are appended from tail to head.
   */
  public final int searchGuiVariablesByName(String pattern,SimpleVector<PGGUIVariableData> result) {
    PGGUIVariableData child=guiVariablesMultiEnd_;
    int count=0;
    while (child!=null) {
      boolean match=false;
      match=child.getNameValue().indexOf(pattern)>=0;
      if (match) {
        result.addElement(child);
        count++;
      }
      child=child.getPrevious();
    }
    return count;
  }

  /**
   * Keeps the variable list's head and tail pointers right as children are added and deleted.
   */
  private final static class GuiVariablesParentImpl implements PGGUIVariableData.PGGUIVariableParent {
    private final PGStageData baseData_;
    public GuiVariablesParentImpl(PGStageData baseData) { baseData_=baseData; }
    public final void nodeDeleted(PGGUIVariableData node,PGGUIVariableData previous,PGGUIVariableData next) {
      if (baseData_.guiVariablesMultiEnd_==node) baseData_.guiVariablesMultiEnd_=previous;
      if (baseData_.guiVariablesMultiStart_==node) baseData_.guiVariablesMultiStart_=next;
    baseData_.environment_.notifyOfChange();
    }
    public final void nodeAddedAfter(PGGUIVariableData node,PGGUIVariableData newNode) {
      if (baseData_.guiVariablesMultiEnd_==node) baseData_.guiVariablesMultiEnd_=newNode;
      if (node==null) baseData_.guiVariablesMultiStart_=newNode;
    baseData_.environment_.notifyOfChange();
    }
    public final void nodeAddedBefore(PGGUIVariableData node,PGGUIVariableData newNode) {
      if (baseData_.guiVariablesMultiStart_==node) baseData_.guiVariablesMultiStart_=newNode;
      if (node==null) baseData_.guiVariablesMultiEnd_=newNode;
    baseData_.environment_.notifyOfChange();
    }
  }

  public final boolean isScriptEditDetailsSet() {
    if (scriptEditDetailsNode_!=null) return true;
    return false;
  }

  /**
   * The child is asked to notify its parent; the field itself is cleared only through
   * ScriptEditDetailsParentImpl.nodeDeleted.
   */
  public final void clearScriptEditDetails(boolean deleteChildrenFirst) {
    if (scriptEditDetailsNode_!=null) scriptEditDetailsNode_.systemRemoveConnection(true,deleteChildrenFirst);
  }

  public final PGScriptEditDetailsData getScriptEditDetails() {
    // Created with zero values on first access, so calling this getter always leaves a child in
    // place; isScriptEditDetailsSet does not create one.
    if (scriptEditDetailsNode_==null) scriptEditDetailsNode_=new PGScriptEditDetailsData(environment_,true,parentForScriptEditDetails_,0,0,0);
    return scriptEditDetailsNode_;
  }

  private final static class ScriptEditDetailsParentImpl implements PGScriptEditDetailsData.PGScriptEditDetailsParent {
    private final PGStageData baseData_;
    public ScriptEditDetailsParentImpl(PGStageData baseData) { baseData_=baseData; }
    /**
     * The only child is gone, so the field is simply cleared.
     */
    public final void nodeDeleted(PGScriptEditDetailsData node,PGScriptEditDetailsData previous,PGScriptEditDetailsData next) {
      baseData_.scriptEditDetailsNode_=null;
    baseData_.environment_.notifyOfChange();
    }
    /**
     * A single child has no siblings, so inserts need no bookkeeping.
     */
    public final void nodeAddedAfter(PGScriptEditDetailsData node,PGScriptEditDetailsData newNode) {
    }
    public final void nodeAddedBefore(PGScriptEditDetailsData node,PGScriptEditDetailsData newNode) {
    }
  }

  public final PGLayoutMarkerData getMarkersByResidentUID(int uid) {
    PGLayoutMarkerData current=markersMultiStart_;
    while (current!=null) {
      if (current.getResidentUID()==uid) return current;
      current=current.getNext();
    }
    return null;
  }

  public final PGLayoutMarkerData getMarkersFirst() {
    return markersMultiStart_;
  }

  public final PGLayoutMarkerData getMarkersLast() {
    return markersMultiEnd_;
  }

  /**
   * Counts earlier markers, inactive ones only when includeInactive is set; -1 if the marker is
   * absent.
   */
  public final int indexOfMarkers(PGLayoutMarkerData child,boolean includeInactive) {
    PGLayoutMarkerData current=markersMultiStart_;
    int currentIndex=0;
    while (current!=null) {
      if (current==child) return currentIndex;
      if (includeInactive || current.isActive()) currentIndex++;
      current=current.getNext();
    }
    return -1;
  }

  public final PGLayoutMarkerData getMarkersQuiet(int requestIndex) {
    PGLayoutMarkerData current=markersMultiStart_;
    int currentIndex=0;
    while (current!=null) {
      if (currentIndex==requestIndex) return current;
      currentIndex++;
      current=current.getNext();
    }
    return null;
  }

  public final void iterateMarkers(PGLayoutMarkerData.PGLayoutMarkerReceiver receiver) {
    PGLayoutMarkerData current=markersMultiStart_;
    while (current!=null) {
      if (!receiver.useData(current)) break;
      current=current.getNext();
    }
  }

  /**
   * Unlike the other child lists, this tells marker listeners once through allMarkersRemoved, even
   * when the list was already empty. No per-marker removal events fire, because the children do
   * not notify their parent.
   */
  private final int systemBaseRemoveAllMarkers(boolean deleteChildrenFirst) {
    PGLayoutMarkerData child=markersMultiEnd_;
    int count=0;
    while (child!=null) {
      count++;
      PGLayoutMarkerData previous=child.getPrevious();
      child.systemRemoveConnection(false,deleteChildrenFirst);
      child=previous;
    }
    markersMultiEnd_=null;
    markersMultiStart_=null;
    fireMarkersAllRemoved();
    return count;
  }

  /**
   * Listeners hear about the new marker only after the head and tail are updated.
   */
  private final void doAddMarkersImpl(PGLayoutMarkerData newChild) {
    if (markersMultiEnd_!=null) newChild.prepend(markersMultiEnd_);
    markersMultiEnd_=newChild;
    if (markersMultiStart_==null) {
      markersMultiStart_=newChild;        
    }    
    fireMarkersAdded(newChild);
  }

  public final static class MarkersNodeAdder {
    private final PGLayoutMarkerData newChild_;
    private final PGStageData parent_;
    private boolean added_=false;
    public MarkersNodeAdder(PGLayoutMarkerData newChild,PGStageData parent) {
      newChild_=newChild; parent_=parent;
    }
    public final PGLayoutMarkerData getNewChild() {
      return newChild_;
    }
    /**
     * A second call throws instead of linking the same marker twice.
     */
    public final void doAddChild() {
      if (added_) throw new RuntimeException("Repeated adding!");
      added_=true;
      parent_.doAddMarkersImpl(newChild_);
    }
  }

  public final MarkersNodeAdder delayedAddMarkers() {
    PGLayoutMarkerData newChild=new PGLayoutMarkerData(environment_,true,parentForMarkers_,"","","",0D,0D);
    return new MarkersNodeAdder(newChild,this);
  }

  public final int getMarkersCount(boolean includeInactive) {
    PGLayoutMarkerData child=markersMultiEnd_;
    int count=0;
    while (child!=null) {
      if (includeInactive||child.isActive()) count++;
      child=child.getPrevious();
    }
    return count;
  }

  /**
   * Filled backward from the tail, so the result is in list order.
   */
  public final PGLayoutMarkerData[] getMarkers(boolean includeInactive) {
    int childCount=getMarkersCount(includeInactive);
    PGLayoutMarkerData[] result=new PGLayoutMarkerData[childCount];
    PGLayoutMarkerData child=markersMultiEnd_;
    int currentIndex=childCount-1;
    while (child!=null) {
      if (includeInactive||child.isActive()) {
        result[currentIndex]=child; currentIndex--;
      }
      child=child.getPrevious();
    }
    return result;
  }

  /**
   * Entry i of the lookup names the old position of the marker placed at i. Marker listeners are
   * not told of the reorder.
   */
  public final void markersRearrange(int[] newToOldLookup) {
    PGLayoutMarkerData[] children=getMarkers(true);
    int length=children.length;
    if (length==0) return;
    PGLayoutMarkerData newListEnd=null;
    PGLayoutMarkerData newListStart=null;
    PGLayoutMarkerData previous=null;
    PGLayoutMarkerData current=null;
    PGLayoutMarkerData next;
    next=children[newToOldLookup[0]]; newListStart=next;
    int currentIndex=0;
    for (int nextIndex=1;nextIndex<length;nextIndex++) {
      previous=current;
      current=next;
      next=children[newToOldLookup[nextIndex]];
      current.systemForceLinks(previous,next,currentIndex,parentForMarkers_);
      currentIndex++;
    }
    next.systemForceLinks(current,null,currentIndex,parentForMarkers_); newListEnd=next;
    markersMultiStart_=newListStart;
    markersMultiEnd_=newListEnd;
  }

  /**
   * Relinks the given markers in array order without any marker listener events.
   */
  public final void setMarkersTo(PGLayoutMarkerData[] newOrder) {
    int length=newOrder.length;
    PGLayoutMarkerData newListEnd=null;
    PGLayoutMarkerData newListStart=null;
    PGLayoutMarkerData previous=null;
    PGLayoutMarkerData current=null;
    if (length>0) {
      PGLayoutMarkerData next;
      next=newOrder[0]; newListStart=next;
      int currentIndex=0;
      for (int nextIndex=1;nextIndex<length;nextIndex++) {
        previous=current;
        current=next;
        next=newOrder[nextIndex];
        current.systemForceLinks(previous,next,currentIndex,parentForMarkers_);
        currentIndex++;
      }
      next.systemForceLinks(current,null,currentIndex,parentForMarkers_); newListEnd=next;
    }
    markersMultiStart_=newListStart;
    markersMultiEnd_=newListEnd;
  }

  public final PGLayoutMarkerData addMarkers() {
    PGLayoutMarkerData newChild=new PGLayoutMarkerData(environment_,true,parentForMarkers_,"","","",0D,0D);
    doAddMarkersImpl(newChild);
    return newChild;
  }  

  public final PGLayoutMarkerData insertFrontMarkers() {
    PGLayoutMarkerData newChild=new PGLayoutMarkerData(environment_,true,parentForMarkers_,"","","",0D,0D);
    doInsertFrontMarkersImpl(newChild);
    return newChild;
  }  

  private final void doInsertFrontMarkersImpl(PGLayoutMarkerData newChild) {
    if (markersMultiStart_!=null) newChild.postpend(markersMultiStart_);
    markersMultiStart_=newChild;
    if (markersMultiEnd_==null) {
      markersMultiEnd_=newChild;        
    }    
    fireMarkersAdded(newChild);
Debug.println("ERROR NEED PROPER EVENT");
  }

  public final int removeAllMarkers(boolean deleteChildrenFirst) {
    synchronized(environment_.getLockObject()) {
      int count=systemBaseRemoveAllMarkers(deleteChildrenFirst);
      environment_.notifyOfChange();
      return count;
    }
  }

  /**
   * Identity search from the tail; removal goes through MarkersParentImpl.nodeDeleted, which also
   * fires markersRemoved.
   */
  public final boolean removeMarkers(PGLayoutMarkerData toRemove,boolean deleteChildrenFirst) {
    synchronized(environment_.getLockObject()) {
      PGLayoutMarkerData current=markersMultiEnd_;
      boolean success=false;
      while (current!=null) {
        PGLayoutMarkerData previous=current.getPrevious();
        if (current==toRemove) {
          current.systemRemoveConnection(true,deleteChildrenFirst);
          return true;
        }
        current=previous;
      }
      return false;
    }
  }

  private final void fireMarkersRemoved(PGLayoutMarkerData child) {
    // Listeners are called from the last registered to the first.
    for (int i=markersListeners_.size()-1;i>=0;i--) {
      MarkersInPGStageListener l=markersListeners_.get(i);
      l.markersRemoved(child);
    }
  }

  private final void fireMarkersAddedAfter(PGLayoutMarkerData child,PGLayoutMarkerData newNode) {
    for (int i=markersListeners_.size()-1;i>=0;i--) {
      MarkersInPGStageListener l=markersListeners_.get(i);
      l.markersAddedAfter(child,newNode);
    }
  }

  private final void fireMarkersAddedBefore(PGLayoutMarkerData child,PGLayoutMarkerData newNode) {
    for (int i=markersListeners_.size()-1;i>=0;i--) {
      MarkersInPGStageListener l=markersListeners_.get(i);
      l.markersAddedBefore(child,newNode);
    }
  }

  /**
   * Added without a duplicate check, so a listener added twice is called twice.
   */
  public final void addMarkersListener(MarkersInPGStageListener l) {
    markersListeners_.addElement(l);
  }

  public final void removeMarkersListener(MarkersInPGStageListener l) {
    markersListeners_.removeElementByReference(l);
  }

  private final void fireMarkersAdded(PGLayoutMarkerData child) {
    for (int i=markersListeners_.size()-1;i>=0;i--) {
      MarkersInPGStageListener l=markersListeners_.get(i);
      l.markersAdded(child);
    }
  }

  private final void fireMarkersAllRemoved() {
    for (int i=markersListeners_.size()-1;i>=0;i--) {
      MarkersInPGStageListener l=markersListeners_.get(i);
      l.allMarkersRemoved();
    }
  }

  /**
   * Keeps the marker pointers right and passes the children's add and delete callbacks on to the
   * marker listeners.
   */
  private final static class MarkersParentImpl implements PGLayoutMarkerData.PGLayoutMarkerParent {
    private final PGStageData baseData_;
    public MarkersParentImpl(PGStageData baseData) { baseData_=baseData; }
    public final void nodeDeleted(PGLayoutMarkerData node,PGLayoutMarkerData previous,PGLayoutMarkerData next) {
      if (baseData_.markersMultiEnd_==node) baseData_.markersMultiEnd_=previous;
      if (baseData_.markersMultiStart_==node) baseData_.markersMultiStart_=next;
    // The environment is notified before markersRemoved, so listeners see a stage already marked
    // as changed.
    baseData_.environment_.notifyOfChange();baseData_.fireMarkersRemoved(node);
    }
    public final void nodeAddedAfter(PGLayoutMarkerData node,PGLayoutMarkerData newNode) {
      if (baseData_.markersMultiEnd_==node) baseData_.markersMultiEnd_=newNode;
      if (node==null) baseData_.markersMultiStart_=newNode;
      // Listeners run after the pointers move and before the environment is notified.
      baseData_.fireMarkersAddedAfter(node,newNode);
    baseData_.environment_.notifyOfChange();
    }
    public final void nodeAddedBefore(PGLayoutMarkerData node,PGLayoutMarkerData newNode) {
      if (baseData_.markersMultiStart_==node) baseData_.markersMultiStart_=newNode;
      if (node==null) baseData_.markersMultiEnd_=newNode;
      baseData_.fireMarkersAddedBefore(node,newNode);
    baseData_.environment_.notifyOfChange();
    }
  }

  public final boolean isCostumesSet() {
    if (costumesNode_!=null) return true;
    return false;
  }

  public final void clearCostumes(boolean deleteChildrenFirst) {
    // The field is cleared only through CostumesParentImpl.nodeDeleted when the child reports its
    // removal.
    if (costumesNode_!=null) costumesNode_.systemRemoveConnection(true,deleteChildrenFirst);
  }

  public final PGCostumeSetData getCostumes() {
    // Created lazily on first access. NodeBuilder relies on this before touching
    // the costumes node.
    if (costumesNode_==null) costumesNode_=new PGCostumeSetData(environment_,true,parentForCostumes_);
    return costumesNode_;
  }

  private final static class CostumesParentImpl implements PGCostumeSetData.PGCostumeSetParent {
    private final PGStageData baseData_;
    public CostumesParentImpl(PGStageData baseData) { baseData_=baseData; }
    public final void nodeDeleted(PGCostumeSetData node,PGCostumeSetData previous,PGCostumeSetData next) {
      baseData_.costumesNode_=null;
    baseData_.environment_.notifyOfChange();
    }
    public final void nodeAddedAfter(PGCostumeSetData node,PGCostumeSetData newNode) {
    }
    public final void nodeAddedBefore(PGCostumeSetData node,PGCostumeSetData newNode) {
    }
  }

  /**
   * Same queue-then-dispatch pattern as the commit fires; listeners are only dropped once they are
   * gone.
   */
  private final void fireStageNameChanged(String value,Object source) {
    if (inEventCount_>0) Debug.println(new Object[]{"Already in event when fire ","stageName"," event called"});
    else {
      checkQueuedListeners();
    }
    if (listenerList_!=null) {
      inEventCount_++;
      listenerList_=listenerList_.doStageNameChanged(value,this,source);
      inEventCount_--;
    }
  }

  /**
   * The event fires only when the name really changes, with nulls allowed in the comparison. The
   * committed output name waits for commit.
   */
  public final PGStageData setStageNameValue(String value) {
    if (!JSONUtil.isStringsMatchNullOk(stageNameValue_,value)) {
      stageNameValue_=value;
      fireStageNameChanged(value,null);
    }
    return this;
  }

  /**
   * Sets both copies with no event; only rebuildParameters uses it.
   */
  private final PGStageData fullyUpdateStageNameValue(String value) {
    stageNameValue_=value; stageNameOutputValue_=value;
    return this;
  }

  public final String getStageNameValue() {
    return stageNameValue_;
  }

  public final PGStageData setStageNameValueWithSource(String value,Object source) {
    if (!JSONUtil.isStringsMatchNullOk(stageNameValue_,value)) {
      stageNameValue_=value;
      fireStageNameChanged(value,source);
    }
    return this;
  }

  /**
   * Forwards a costume's deletion to this stage, which clears its reference only if that costume
   * is the current one.
   */
  private final static class CurrentCostumeTargetRefListener implements PGCostumeInfoData.PGCostumeInfoReferenceListener {
    private final PGStageData parent_;
    public CurrentCostumeTargetRefListener(PGStageData parent) {
      parent_=parent;
    }
    public final void nodeIsDeleted(PGCostumeInfoData deleted) {
      parent_.nodeDeletedReferenceIfCurrentCostume(deleted);
    }
  }

  public interface CurrentCostumeReferenceListener {
    public void currentCostumeReferenceChanged(PGCostumeInfoData newValue);
    public void currentCostumeReferenceRemoved();
  }

  /**
   * Chain of current-costume listeners, newest first, each held strongly or weakly.
   */
  private final static class CurrentCostumeListenerList {
    private final ReferenceTool<CurrentCostumeReferenceListener> l_;
    private CurrentCostumeListenerList previous_;
    public CurrentCostumeListenerList(CurrentCostumeReferenceListener l,boolean isWeakReference,CurrentCostumeListenerList previous) {
      l_=new ReferenceTool<CurrentCostumeReferenceListener>(l,isWeakReference);
      previous_=previous;
    }
    public final CurrentCostumeReferenceListener getListener() {
      return l_.get();
    }
  }

  /**
   * Only a resolved costume has this stage's listener registered, so an index that was never
   * resolved needs nothing removed.
   */
  private final void clearReferenceListeningForCurrentCostume() {
    if (currentCostumeNode_!=null) {
      currentCostumeNode_.removeReferenceListener(currentCostumeRefListener_);
    }
  }

  /**
   * Checks only the resolved node without resolving the index, so it returns false before the
   * first lookup even when the index names query.
   */
  public final boolean isCurrentCostumeMatch(PGCostumeInfoData query) {
    if (currentCostumeNode_==query) return true;
    return false;
  }

  public final boolean isCurrentCostumeSet() {
    checkRefSetCurrentCostume();
    if (currentCostumeNode_!=null) return true;
    return false;
  }

  /**
   * Resolves a stored index on demand. Example: index 7 loaded from parameters is looked up in the
   * environment's object store on the first read. A null lookup clears the index to -1 and fires
   * the removed event.
   */
  private final void checkRefSetCurrentCostume() {
    if (currentCostumeNode_==null) {
      if (currentCostumeNodeRefIndex_>=0) {
        PGCostumeInfoData childData=(PGCostumeInfoData)environment_.getStoredObject(currentCostumeNodeRefIndex_);
        currentCostumeNode_=childData;
        if (childData!=null) {
          childData.addReferenceListener(currentCostumeRefListener_);
          fireCurrentCostumeRefChanged(childData);
        } else {
          clearCurrentCostume();
        }
      }
    }
  }

  /**
   * Acts only when the deleted costume is the resolved current one. Both indexes drop to -1, the
   * output index under the lock, and both reference listeners and stage listeners are told.
   */
  private final void nodeDeletedReferenceIfCurrentCostume(PGCostumeInfoData deleted) {
    if (currentCostumeNode_==deleted) {
      currentCostumeNodeRefIndex_=-1; currentCostumeNode_=null;
      synchronized(environment_.getLockObject()) {
        currentCostumeOutputNodeRefIndex_=-1;
      }
      fireCurrentCostumeRefRemoved();
      fireSingleRefLost(deleted);
    }
  }

  /**
   * Resolves first, then throws when no costume is set.
   */
  public final PGCostumeInfoData getCurrentCostume() throws RefIsNullException {
    checkRefSetCurrentCostume();
    if (currentCostumeNode_==null) throw new RefIsNullException();
    return currentCostumeNode_;
  }

  /**
   * Only the editable index is reset; the committed output index stays as it is until the next
   * commit.
   */
  public final void clearCurrentCostume() {
    clearReferenceListeningForCurrentCostume();
    currentCostumeNodeRefIndex_=-1;
    currentCostumeNode_=null;
    fireCurrentCostumeRefRemoved();
  }

  /**
   * The object index is recorded for a non-null child and reset to -1 for null. The reference listener is what lets a
   * deletion of that costume clear this field.
   */
  public final void setCurrentCostume(PGCostumeInfoData child) {
    // The old costume's listener comes off first, so deleting the old costume later cannot clear
    // the new choice.
    clearReferenceListeningForCurrentCostume();
    currentCostumeNode_=child;
    if (child!=null) {
      currentCostumeNodeRefIndex_=child.getMyObjectIndex();
      child.addReferenceListener(currentCostumeRefListener_);
    } else {
      currentCostumeNodeRefIndex_=-1;
    }
    // Fires even when the same costume is set again or when child is null.
    fireCurrentCostumeRefChanged(child);
  }

  public final void addCurrentCostumeRefListener(CurrentCostumeReferenceListener l,boolean isWeakReference) {
    currentCostumeListeners_=new CurrentCostumeListenerList(l,isWeakReference,currentCostumeListeners_);
  }

  /**
   * Unlinks the first entry that is identical to l. next trails one entry behind, toward the newer
   * end, so it can bypass the match.
   */
  public final void removeCurrentCostumeRefListener(CurrentCostumeReferenceListener l) {
    CurrentCostumeListenerList current=currentCostumeListeners_;
    CurrentCostumeListenerList next=null;
    while (current!=null) {
      CurrentCostumeListenerList previous=current.previous_;
      if (current.getListener()==l) {
        if (next!=null) {
          next.previous_=previous;
        } else {
          currentCostumeListeners_=previous;
        }
        return;
      }
      next=current; current=previous;
    }
  }

  /**
   * Notifies newest to oldest and unlinks entries whose listener is gone along the way. newEnd is
   * the first live entry and becomes the head; when every entry is gone the list becomes null.
   */
  private final void fireCurrentCostumeRefChanged(PGCostumeInfoData newValue) {
    CurrentCostumeListenerList current=currentCostumeListeners_;
    CurrentCostumeListenerList newEnd=null;
    CurrentCostumeListenerList next=null;
    while (current!=null) {
      CurrentCostumeReferenceListener l=current.getListener();
      if (l==null) {
        current=current.previous_;
        // next is the last live entry visited, so pointing it past the dead entry removes that
        // entry from the chain.
        if (next!=null) next.previous_=current;
      } else {
        if (newEnd==null) newEnd=current;
        l.currentCostumeReferenceChanged(newValue);
        next=current; current=current.previous_;
      }
    }
    currentCostumeListeners_=newEnd;
  }

  /**
   * Same walk and pruning as fireCurrentCostumeRefChanged, but calls the removal callback.
   */
  private final void fireCurrentCostumeRefRemoved() {
    CurrentCostumeListenerList current=currentCostumeListeners_;
    CurrentCostumeListenerList newEnd=null;
    CurrentCostumeListenerList next=null;
    while (current!=null) {
      CurrentCostumeReferenceListener l=current.getListener();
      if (l==null) {
        current=current.previous_;
        if (next!=null) next.previous_=current;
      } else {
        if (newEnd==null) newEnd=current;
        l.currentCostumeReferenceRemoved();
        next=current; current=current.previous_;
      }
    }
    currentCostumeListeners_=newEnd;
  }  

  /**
   * Resolves like getCurrentCostume but returns null instead of throwing.
   */
  public final PGCostumeInfoData getCurrentCostumeQuiet() {
    checkRefSetCurrentCostume();
    return currentCostumeNode_;
  }

  public final void setGlitterHandlerPeer(org.syrabex.glitter.project.GlitterStage peer) {
    glitterHandlerPeer_=peer;
  }

  public final org.syrabex.glitter.project.GlitterStage getPreviousGlitterHandlerPeer() {
    // Null at the head of the list or when the neighbour has no peer set.
    if (previous_!=null) return previous_.glitterHandlerPeer_;
    return null;
  }

  public final org.syrabex.glitter.project.GlitterStage getNextGlitterHandlerPeer() {
    if (next_!=null) return next_.glitterHandlerPeer_;
    return null;
  }

  public final org.syrabex.glitter.project.GlitterStage getGlitterHandlerPeer() {
    return glitterHandlerPeer_;
  }

  /**
   * Writes slots downward while walking toward the head. Example: A, B and C all active, called on
   * C with index 2, write C to 2, B to 1 and A to 0. An inactive node that is excluded uses no
   * slot.
   */
  public final void getGlitterHandlerPeers(org.syrabex.glitter.project.GlitterStage[] target,int myIndex,boolean includeInactive) {
    if (includeInactive || active_) {
      target[myIndex]=glitterHandlerPeer_;
      myIndex--;
    }
    if (previous_!=null) previous_.getGlitterHandlerPeers(target,myIndex,includeInactive);
  }

  /**
   * Sizes the array with the same filter as the fill, so every slot is written; a null tail gives
   * an empty array.
   */
  public final static org.syrabex.glitter.project.GlitterStage[] getAllGlitterHandlerPeers(PGStageData listEnd,boolean includeInactive) {
    if (listEnd==null) return new org.syrabex.glitter.project.GlitterStage[0];
    int length=listEnd.getListLength(includeInactive);
    org.syrabex.glitter.project.GlitterStage[] result=new org.syrabex.glitter.project.GlitterStage[length];
    listEnd.getGlitterHandlerPeers(result,length-1,includeInactive);
    return result;
  }

  /**
   * Takes the nodes as given, inactive ones included, and keeps their array positions.
   */
  public final static org.syrabex.glitter.project.GlitterStage[] getAllGlitterHandlerPeersX(PGStageData[] allNodes) {
    int nodeCount=allNodes.length;
    org.syrabex.glitter.project.GlitterStage[] result=new org.syrabex.glitter.project.GlitterStage[nodeCount];
    for (int i=nodeCount-1;i>=0;i--) {
      PGStageData node=allNodes[i];
      result[i]=node.glitterHandlerPeer_;
    }
    return result;
  }
}
