/*
 * Stores three directory strings for one machine entry. Each string has a working value, which
 * setters change and which listeners hear about, and an output value, which the writer emits. Only
 * the constructor, commit and rebuildParameters set the output value. Instances form a doubly
 * linked sibling list, and each node carries its position index. updateIndexesForward keeps those
 * indexes in step as nodes are appended, inserted, swapped or removed, and the owning
 * MachineSpecificsParent is told of inserts and deletions. Listeners are queued on add and merged
 * into the active chain before each event. An optional window-dimensions child is created on first
 * request and is written, rebuilt and deleted along with this node.
 */
package flappy.walnut.base;

import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

public final class MachineSpecificsData {
  private final WalnutEnvironment environment_;
  private final boolean isFresh_;
  /**
   * Head of the chain told about index changes; null means no index listeners.
   */
  private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
  /**
   * Position among siblings, starting at 0 at the head; it is recomputed by updateIndexesForward
   * or adjusted directly by the swap methods.
   */
  private int nodeRefIndexInParent_;
  private MachineSpecificsData previous_;
  private MachineSpecificsData next_;
  private MachineSpecificsParent generalParent_;
  /**
   * setActive and isActive take the environment lock, but constructWriterIn, constructWriter and
   * getListLength read this flag directly.
   */
  private boolean active_ = true;
  /**
   * Taken from environment.allocateUID once and never changed.
   */
  private final int uid_;

  /**
   * Working and output values start equal, so a new node writes its constructor values without a
   * commit. The index is 0 until the node is linked into a list.
   */
  public MachineSpecificsData(WalnutEnvironment environment, boolean isFresh, MachineSpecificsParent generalParent, String lastAutoRunDirectory, String lastPRGDirectory, String lastD64Directory) {
    this.uid_ = environment.allocateUID();
    this.environment_ = environment;
    this.generalParent_ = generalParent;
    this.isFresh_ = isFresh;
    this.nodeRefIndexInParent_ = 0;
    this.parentForWindowDimensions_ = new WindowDimensionsParentImpl(this);
    lastAutoRunDirectoryValue_ = lastAutoRunDirectory;
    lastAutoRunDirectoryOutputValue_ = lastAutoRunDirectory;
    lastPRGDirectoryValue_ = lastPRGDirectory;
    lastPRGDirectoryOutputValue_ = lastPRGDirectory;
    lastD64DirectoryValue_ = lastD64Directory;
    lastD64DirectoryOutputValue_ = lastD64Directory;
  }

  /**
   * Copies only source's working values; this node's output values change only on a later commit.
   */
  public final void copyAllParametersFrom(MachineSpecificsData source) {
    setAllValues(source.lastAutoRunDirectoryValue_, source.lastPRGDirectoryValue_, source.lastD64DirectoryValue_);
  }

  public final MachineSpecificsData setAllValues(String lastAutoRunDirectory, String lastPRGDirectory, String lastD64Directory) {
    // Compares by reference, so an equal but distinct String object still counts as a change and
    // fires an event. Every event here carries a null source.
    if (lastAutoRunDirectoryValue_ != lastAutoRunDirectory) {
      lastAutoRunDirectoryValue_ = lastAutoRunDirectory;
      fireLastAutoRunDirectoryChanged(lastAutoRunDirectory, null);
    }
    if (lastPRGDirectoryValue_ != lastPRGDirectory) {
      lastPRGDirectoryValue_ = lastPRGDirectory;
      fireLastPRGDirectoryChanged(lastPRGDirectory, null);
    }
    if (lastD64DirectoryValue_ != lastD64Directory) {
      lastD64DirectoryValue_ = lastD64Directory;
      fireLastD64DirectoryChanged(lastD64Directory, null);
    }
    return this;
  }

  /**
   * Compares working values with equals, called on other's fields, so a null working value in
   * other throws NullPointerException.
   */
  public final boolean isParameterMatches(MachineSpecificsData other) {
    if (!other.lastAutoRunDirectoryValue_.equals(lastAutoRunDirectoryValue_)) {
      return false;
    }
    if (!other.lastPRGDirectoryValue_.equals(lastPRGDirectoryValue_)) {
      return false;
    }
    if (!other.lastD64DirectoryValue_.equals(lastD64DirectoryValue_)) {
      return false;
    }
    return true;
  }

  public final MachineSpecificsData getNext() {
    return next_;
  }

  public final int getResidentUID() {
    return uid_;
  }

  public final void setActive(boolean v) {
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
   * Recurses to the previous node before handling this one, so with doPrevious the writer receives
   * nodes from the head up to this node, in order. Inactive nodes add no child node.
   */
  public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious) {
    if (doPrevious && previous_ != null) {
      previous_.constructWriterIn(myTag, parent, doPrevious);
    }
    if (active_) {
      ShellDirectWriterNode node = parent.addChild(myTag);
      constructWriter(node);
    }
  }

  /**
   * Emits the output values, not the working ones, so edits made after the last commit are not
   * written. The window child is nested inside this node, with doPrevious false, before endNode
   * closes it.
   */
  public final void constructWriter(ShellDirectWriterNode node) {
    if (active_) {
      node.setStringParameter("lastAutoRunDirectory", lastAutoRunDirectoryOutputValue_);
      node.setStringParameter("lastPRGDirectory", lastPRGDirectoryOutputValue_);
      node.setStringParameter("lastD64Directory", lastD64DirectoryOutputValue_);
      if (windowDimensionsNode_ != null) {
        windowDimensionsNode_.constructWriterIn("windowDimensions", node, false);
      }
      node.endNode();
    }
  }

  /**
   * Counts this node and all nodes before it, not the ones after. Example: A active, B inactive, C
   * active; on C with includeInactive false, C gives 1 plus B's count, and B passes on A's count
   * of 1, for 2 in total; with true the result is 3.
   */
  public final int getListLength(boolean includeInactive) {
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
   * Links next directly after this node without touching this node's old next_. next and the nodes
   * already chained after it are renumbered from this index plus 1.
   */
  public final void append(MachineSpecificsData next) {
    next.previous_ = this;
    next_ = next;
    next.updateIndexesForward(nodeRefIndexInParent_);
  }

  /**
   * Sets this index to previousIndex plus 1, fires listeners only if the value changed, then
   * recurses down the list. Example: previousIndex 2 gives this node 3 and the next node 4.
   * Recursion depth equals the number of nodes remaining.
   */
  private final void updateIndexesForward(int previousIndex) {
    int newIndex = previousIndex + 1;
    if (newIndex != nodeRefIndexInParent_) {
      nodeRefIndexInParent_ = newIndex;
      nodeRefIndexChanged();
    }
    if (next_ != null) {
      next_.updateIndexesForward(nodeRefIndexInParent_);
    }
  }

  /**
   * Overwrites links, index and parent with no renumbering and no events; the caller must keep the
   * neighbours consistent.
   */
  public final void systemForceLinks(MachineSpecificsData newPrevious, MachineSpecificsData newNext, int refIndexInParent, MachineSpecificsParent myNewParent) {
    nodeRefIndexInParent_ = refIndexInParent;
    generalParent_ = myNewParent;
    previous_ = newPrevious;
    next_ = newNext;
  }

  /**
   * Splices newItem between this node and the old next, renumbers from newItem onward, then tells
   * the parent. generalParent_ must be non-null at this point.
   */
  private final void doAddAfter(MachineSpecificsData newItem, Object source) {
    final MachineSpecificsData oldNext = next_;
    newItem.previous_ = this;
    newItem.next_ = oldNext;
    if (oldNext != null) {
      oldNext.previous_ = newItem;
    }

    next_ = newItem;
    newItem.updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedAfter(this, newItem);
  }

  /**
   * newItem takes this node's index directly, so its index listeners do not fire; this node and
   * those after it then shift up by one. Example: this at 2 gives newItem 2, this node 3 and the
   * next node 4.
   */
  private final void doAddBefore(MachineSpecificsData newItem, Object source) {
    final MachineSpecificsData oldPrevious = previous_;
    newItem.next_ = this;
    newItem.previous_ = oldPrevious;
    if (oldPrevious != null) {
      oldPrevious.next_ = newItem;
    }
    previous_ = newItem;
    newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
    updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedBefore(this, newItem);
  }

  /**
   * Separates creating an item from linking it, so a caller can prepare the new item and splice it
   * in later by calling doAdd.
   */
  public static final class DelayedAfterAdder {
    private final MachineSpecificsData newItem_;
    private final MachineSpecificsData toAddAfter_;

    public DelayedAfterAdder(MachineSpecificsData toAddAfter, MachineSpecificsData newItem) {
      this.newItem_ = newItem;
      this.toAddAfter_ = toAddAfter;
    }

    public final void doAdd(Object source) {
      toAddAfter_.doAddAfter(newItem_, source);
    }

    public final MachineSpecificsData getNewItem() {
      return newItem_;
    }
  }

  /**
   * The item shares this node's environment and parent and is marked fresh, but it stays unlinked
   * until DelayedAfterAdder.doAdd runs.
   */
  public final DelayedAfterAdder delayedAddAfter(String lastAutoRunDirectory, String lastPRGDirectory, String lastD64Directory) {
    MachineSpecificsData newItem = new MachineSpecificsData(environment_, true, generalParent_, lastAutoRunDirectory, lastPRGDirectory, lastD64Directory);
    return new DelayedAfterAdder(this, newItem);
  }

  public final MachineSpecificsData addAfter(String lastAutoRunDirectory, String lastPRGDirectory, String lastD64Directory, Object source) {
    MachineSpecificsData newItem = new MachineSpecificsData(environment_, true, generalParent_, lastAutoRunDirectory, lastPRGDirectory, lastD64Directory);
    doAddAfter(newItem, source);
    return newItem;
  }

  public final MachineSpecificsData addBefore(String lastAutoRunDirectory, String lastPRGDirectory, String lastD64Directory, Object source) {
    MachineSpecificsData newItem = new MachineSpecificsData(environment_, true, generalParent_, lastAutoRunDirectory, lastPRGDirectory, lastD64Directory);
    doAddBefore(newItem, source);
    return newItem;
  }

  /**
   * Swaps this node with its previous node; it does nothing at the head. Neighbours keep their
   * indexes and the parent is not notified.
   */
  public final void moveTowardHead() {
    if (previous_ != null) {
      final MachineSpecificsData oldPrevious = previous_;

      oldPrevious.next_ = next_;
      if (next_ != null) {
        next_.previous_ = oldPrevious;
      }
      next_ = oldPrevious;
      nodeRefIndexInParent_--;
      // previous_ still refers to oldPrevious here, so this increment must come before previous_
      // is reassigned on the next line. Example: this at 3 and previous at 2 become 2 and 3.
      previous_.nodeRefIndexInParent_++;
      previous_ = oldPrevious.previous_;
      oldPrevious.previous_ = this;
      if (previous_ != null) {
        previous_.next_ = this;
      }

      nodeRefIndexChanged();
      // next_ is now the old previous node, so both swapped nodes report their new indexes.
      next_.nodeRefIndexChanged();
    }
  }

  private final void nodeRefIndexChanged() {
    if (nodeRefIndexInParentListenerList_ != null) {
      nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
    }
  }

  /**
   * Mirror of moveTowardHead, swapping with the next node; it does nothing at the tail. Example:
   * this at 1 and next at 2 become 2 and 1.
   */
  public final void moveTowardTail() {
    if (next_ != null) {
      final MachineSpecificsData oldNext = next_;

      oldNext.previous_ = previous_;
      if (previous_ != null) {
        previous_.next_ = oldNext;
      }
      previous_ = oldNext;
      nodeRefIndexInParent_++;
      oldNext.nodeRefIndexInParent_--;
      next_ = oldNext.next_;
      oldNext.next_ = this;
      if (next_ != null) {
        next_.previous_ = this;
      }

      nodeRefIndexChanged();
      oldNext.nodeRefIndexChanged();
    }
  }

  public final int getNodeRefIndexInParent() {
    return nodeRefIndexInParent_;
  }

  public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
    // The new listener goes in front of the existing chain.
    nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
  }

  public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
    if (nodeRefIndexInParentListenerList_ != null) {
      nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
    }
  }

  /**
   * Walks recursively to the tail, links newData there and renumbers from newData onward.
   */
  public final void appendEnd(MachineSpecificsData newData) {
    if (next_ != null) {
      next_.appendEnd(newData);
    } else {
      newData.previous_ = this;
      next_ = newData;
      newData.updateIndexesForward(nodeRefIndexInParent_);
    }
  }

  /**
   * Links this node after previous and renumbers this node and its followers from previous's index
   * plus 1. previous's own back link and index are left as they are.
   */
  public final void prepend(MachineSpecificsData previous) {
    previous.next_ = this;
    previous_ = previous;
    updateIndexesForward(previous.nodeRefIndexInParent_);
  }

  /**
   * This node takes next's current index directly, without firing, and next is renumbered from
   * that index plus 1. Example: next at 0 gives this node 0 and next 1.
   */
  public final void postpend(MachineSpecificsData next) {
    next.previous_ = this;
    next_ = next;
    final int index = next.nodeRefIndexInParent_;
    nodeRefIndexInParent_ = index;
    next.updateIndexesForward(index);
  }

  public final MachineSpecificsData getPrevious() {
    return previous_;
  }

  /**
   * Singly linked listener chain whose newest entry is the head and whose links run through
   * previous_. Each dispatch method recurses to older entries first, so listeners are called
   * oldest first. Each returns the new head, with dropped entries spliced out.
   */
  private final static class ListenerList {
    private final ReferenceTool<MachineSpecificsListener> listener_;
    private ListenerList previous_;

    /**
     * The weak flag goes to ReferenceTool; whenever its get yields null, the entry is dropped at
     * the next dispatch or removal.
     */
    public ListenerList(MachineSpecificsListener listener, boolean isWeakReference, ListenerList previous) {
      listener_ = new ReferenceTool<MachineSpecificsListener>(listener, isWeakReference);
      previous_ = previous;
    }

    /**
     * Hangs list off the oldest end, so the entries this chain already holds stay in front.
     */
    private final void attach(ListenerList list) {
      if (previous_ == null) {
        previous_ = list;
      } else {
        previous_.attach(list);
      }
    }

    /**
     * Removes only the first entry, searching from the head, that is identical to toRemove; a
     * listener added twice keeps one entry. Entries with a null reference met on the way are
     * dropped too.
     */
    private final ListenerList getWithRemoved(MachineSpecificsListener toRemove) {
      final MachineSpecificsListener l = listener_.get();
      if (l == null) {
        if (previous_ != null) {
          return previous_.getWithRemoved(toRemove);
        } else {
          return null;
        }
      } else {
        if (l == toRemove) {
          return previous_;
        } else {
          if (previous_ != null) {
            previous_ = previous_.getWithRemoved(toRemove);
          }
          return this;
        }
      }
    }

    /**
     * A null option or an option with isShouldKeep keeps the entry; any other option removes it
     * after this call.
     */
    private final ListenerList doCommit(MachineSpecificsData parent, Object sourceMaybeNull) {
      if (previous_ != null) {
        previous_ = previous_.doCommit(parent, sourceMaybeNull);
      }

      final MachineSpecificsListener l = listener_.get();
      if (l == null) {
        return previous_;
      } else {
        final ListenerOption option = l.machineSpecificsCommitPerformed(parent, sourceMaybeNull);
        if (option == null || option.isShouldKeep()) {
          return this;
        } else {
          return previous_;
        }
      }
    }

    /**
     * Same keep-or-drop rule as doCommit, applied to the single-reference-lost callback.
     */
    private final ListenerList doSingleRefLost(MachineSpecificsData parent, Object ref) {
      if (previous_ != null) {
        previous_ = previous_.doSingleRefLost(parent, ref);
      }

      final MachineSpecificsListener l = listener_.get();
      if (l == null) {
        return previous_;
      } else {
        final ListenerOption option = l.machineSpecificsSingleRefLost(parent, ref);
        if (option == null || option.isShouldKeep()) {
          return this;
        } else {
          return previous_;
        }
      }
    }

    /**
     * Prunes nothing, since fireNodeDeleted discards the whole chain afterward.
     */
    private final void doNodeDeleted(MachineSpecificsData parent, Object source) {
      if (previous_ != null) {
        previous_.doNodeDeleted(parent, source);
      }

      final MachineSpecificsListener l = listener_.get();
      if (l != null) {
        l.machineSpecificsDeleted(parent, source);
      }
    }

    /**
     * Field-change dispatch keeps every live listener; only entries with a null reference are
     * dropped.
     */
    private final ListenerList doLastAutoRunDirectoryChanged(String value, MachineSpecificsData parent, Object source) {
      if (previous_ != null) {
        previous_ = previous_.doLastAutoRunDirectoryChanged(value, parent, source);
      }

      final MachineSpecificsListener l = listener_.get();
      if (l == null) {
        return previous_;
      } else {
        l.lastAutoRunDirectoryChanged(parent, value, source);
        return this;
      }
    }

    private final ListenerList doLastPRGDirectoryChanged(String value, MachineSpecificsData parent, Object source) {
      if (previous_ != null) {
        previous_ = previous_.doLastPRGDirectoryChanged(value, parent, source);
      }

      final MachineSpecificsListener l = listener_.get();
      if (l == null) {
        return previous_;
      } else {
        l.lastPRGDirectoryChanged(parent, value, source);
        return this;
      }
    }

    private final ListenerList doLastD64DirectoryChanged(String value, MachineSpecificsData parent, Object source) {
      if (previous_ != null) {
        previous_ = previous_.doLastD64DirectoryChanged(value, parent, source);
      }

      final MachineSpecificsListener l = listener_.get();
      if (l == null) {
        return previous_;
      } else {
        l.lastD64DirectoryChanged(parent, value, source);
        return this;
      }
    }
  }

  private ListenerList listenerList_ = null;
  /**
   * addListener writes only here, so a listener added from inside a callback joins the active
   * chain at the next fire or removeListener call, not the chain being walked.
   */
  private ListenerList listenerListQueue_ = null;

  public final void addListener(MachineSpecificsListener l, boolean isWeakReference) {
    listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
  }

  // Moves listeners added since the last event into the active list.
  private final void checkQueuedListeners() {
    if (listenerListQueue_ != null) {
      if (listenerList_ != null) {
        // Queued entries are newer, so they go in front of the existing chain.
        listenerListQueue_.attach(listenerList_);
      }
      listenerList_ = listenerListQueue_;
      listenerListQueue_ = null;
    }
  }

  public final void removeListener(MachineSpecificsListener l) {
    // Merging first lets a listener that is still queued be removed.
    checkQueuedListeners();
    if (listenerList_ != null) {
      listenerList_ = listenerList_.getWithRemoved(l);
    }
  }

  private final void fireCommitPerformed() {
    checkQueuedListeners();
    if (listenerList_ != null) {
      listenerList_ = listenerList_.doCommit(this, null);
    }
  }

  private final void fireCommitWithSourcePerformed(Object source) {
    checkQueuedListeners();
    if (listenerList_ != null) {
      listenerList_ = listenerList_.doCommit(this, source);
    }
  }

  private final void fireSingleRefLost(Object ref) {
    checkQueuedListeners();
    if (listenerList_ != null) {
      listenerList_ = listenerList_.doSingleRefLost(this, ref);
    }
  }

  /**
   * Clears the chain after notifying, so no later event reaches these listeners.
   */
  private final void fireNodeDeleted(Object source) {
    checkQueuedListeners();
    if (listenerList_ != null) {
      listenerList_.doNodeDeleted(this, source);
      listenerList_ = null;
    }
  }

  /**
   * Searches by identity from the end, so it returns the last matching index, or -1 when the item
   * is absent or the array is empty.
   */
  public final static int indexIn(MachineSpecificsData query, MachineSpecificsData[] array) {
    for (int i = array.length - 1; i >= 0; i--) {
      if (array[i] == query) {
        return i;
      }
    }
    return -1;
  }

  public final boolean isFresh() {
    return isFresh_;
  }

  /**
   * Commits and notifies the environment under its lock; commitNoLock is for callers that already
   * hold the lock.
   */
  public final void commit() {
    synchronized (environment_.getLockObject()) {
      commitNoLock();
      environment_.notifyOfChange();
    }
  }

  public final void commitNoLock() {
    commitBase();
    fireCommitPerformed();
  }

  /**
   * Only the commit event fires; no per-field change events are raised here.
   */
  private final void commitBase() {
    lastAutoRunDirectoryOutputValue_ = lastAutoRunDirectoryValue_;
    lastPRGDirectoryOutputValue_ = lastPRGDirectoryValue_;
    lastD64DirectoryOutputValue_ = lastD64DirectoryValue_;
  }

  public final void commitWithSource(Object source) {
    synchronized (environment_.getLockObject()) {
      commitNoLockWithSource(source);
      environment_.notifyOfChange();
    }
  }

  public final void commitNoLockWithSource(Object source) {
    commitBase();
    fireCommitWithSourcePerformed(source);
  }

  /**
   * The current working value is passed as the fallback for each key. Both working and output
   * values are set and no listeners are notified.
   */
  public final void rebuildParameters(ShellParameterSource parameters) {
    fullyUpdateLastAutoRunDirectoryValue(parameters.requestStringValue("lastAutoRunDirectory", lastAutoRunDirectoryValue_));
    fullyUpdateLastPRGDirectoryValue(parameters.requestStringValue("lastPRGDirectory", lastPRGDirectoryValue_));
    fullyUpdateLastD64DirectoryValue(parameters.requestStringValue("lastD64Directory", lastD64DirectoryValue_));
  }

  public final void deleteThisNode(boolean deleteChildrenFirst) {
    systemRemoveConnection(true, deleteChildrenFirst);
  }

  /**
   * The deleted_ check runs before the lock is taken and throws on a second deletion.
   */
  public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst) {
    if (deleted_) {
      throw new RuntimeException("Deleted twice!");
    }
    deleted_ = true;
    synchronized (environment_.getLockObject()) {
      final MachineSpecificsData previous = previous_;
      final MachineSpecificsData next = next_;
      if (previous != null) {
        previous.next_ = next;
      }
      if (next != null) {
        next.previous_ = previous;
        // Renumbers the following nodes from the previous node's index plus 1, or from 0 when this
        // node was the head. Example: deleting A in A0, B1, C2 gives B 0 and C 1.
        next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
      }
      if (deleteChildrenFirst && windowDimensionsNode_ != null) {
        // The child is removed with notifyParent false.
        windowDimensionsNode_.systemRemoveConnection(false, deleteChildrenFirst);
      }
      // Runs after the neighbours are joined, because it clears this node's own links.
      systemRemoveDataMe();

      if (notifyParent && generalParent_ != null) {
        generalParent_.nodeDeleted(this, previous, next);
      }
    }
  }

  /**
   * Clears the child, fires deletion to listeners and then drops this node's links.
   */
  private final void systemRemoveDataMe() {
    if (windowDimensionsNode_ != null) {
      windowDimensionsNode_.systemRemoveAll();
    }
    windowDimensionsNode_ = null;
    fireNodeDeleted(null);

    previous_ = null;
    next_ = null;
  }

  /**
   * Removes this node and every node before it, head first; on the tail it clears the whole list.
   * It does not set deleted_ or notify the parent.
   */
  public final void systemRemoveAll() {
    if (previous_ != null) {
      previous_.systemRemoveAll();
    }
    systemRemoveDataMe();
  }

  /**
   * Reader callback for nested nodes. Only "windowDimensions" is recognised: it creates the child
   * if absent, rebuilds its parameters and returns a builder for its children. Any other name
   * yields null.
   */
  public static final class NodeBuilder implements ShellReaderNode {
    private final MachineSpecificsData target_;

    public NodeBuilder(MachineSpecificsData target) {
      this.target_ = target;
    }

    public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
      if (name.equals("windowDimensions")) {
        target_.getWindowDimensions().rebuildParameters(parameters);
        return new DimensionsData.NodeBuilder(target_.getWindowDimensions());
      }
      return null;
    }
  }

  public final NodeBuilder formNodeBuilder() {
    return new NodeBuilder(this);
  }

  public interface MachineSpecificsParent {
    public void nodeDeleted(MachineSpecificsData node, MachineSpecificsData previous, MachineSpecificsData next);
    public void nodeAddedAfter(MachineSpecificsData parent, MachineSpecificsData newNode);
    public void nodeAddedBefore(MachineSpecificsData parent, MachineSpecificsData newNode);
  }

  /**
   * Receives the child's deletion notice, clears the field so isWindowDimensionsSet turns false
   * and getWindowDimensions builds a new child, then notifies the environment without taking its
   * lock.
   */
  private static final class WindowDimensionsParentImpl implements DimensionsData.DimensionsParent {
    private final MachineSpecificsData baseData_;


    public WindowDimensionsParentImpl(MachineSpecificsData base) {
      this.baseData_ = base;
    }

    public final void nodeDeleted(DimensionsData node, DimensionsData previous, DimensionsData next) {
      baseData_.windowDimensionsNode_ = null;
      baseData_.environment_.notifyOfChange();
    }
    public final void nodeAddedAfter(DimensionsData node, DimensionsData newNode) { };
    public final void nodeAddedBefore(DimensionsData node, DimensionsData newNode) { };
  }

  /**
   * Set once by systemRemoveConnection; a second deletion throws.
   */
  private boolean deleted_ = false;

  private final WindowDimensionsParentImpl parentForWindowDimensions_;
  private DimensionsData windowDimensionsNode_;

  public final boolean isWindowDimensionsSet() {
    if (windowDimensionsNode_ != null) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Passes true for notifyParent; the field itself is reset only through
   * WindowDimensionsParentImpl.nodeDeleted.
   */
  public final void clearWindowDimensions(boolean deleteChildrenFirst) {
    if (windowDimensionsNode_ != null) {
      windowDimensionsNode_.systemRemoveConnection(true, deleteChildrenFirst);
    }
  }

  /**
   * Creates the child lazily, marked fresh, with the fixed arguments shown. Calling this getter is
   * enough to make isWindowDimensionsSet true and the child get written.
   */
  public final DimensionsData getWindowDimensions() {
    if (windowDimensionsNode_ == null) {
      windowDimensionsNode_ = new DimensionsData(environment_, true, parentForWindowDimensions_, 100, 100, 400, 800);
    }
    return windowDimensionsNode_;
  }

  /**
   * Field initialisers run before the constructor body, so these empty defaults are always
   * overwritten by the constructor arguments.
   */
  private String lastAutoRunDirectoryValue_ = "";
  private String lastAutoRunDirectoryOutputValue_ = "";
  private String lastPRGDirectoryValue_ = "";
  private String lastPRGDirectoryOutputValue_ = "";
  private String lastD64DirectoryValue_ = "";
  private String lastD64DirectoryOutputValue_ = "";

  private final void fireLastAutoRunDirectoryChanged(String value, Object source) {
    checkQueuedListeners();
    if (listenerList_ != null) {
      listenerList_ = listenerList_.doLastAutoRunDirectoryChanged(value, this, source);
    }
  }

  /**
   * Assigns without comparing, so it fires even when the value is unchanged, unlike setAllValues.
   * The output value waits for commit.
   */
  public final MachineSpecificsData setLastAutoRunDirectoryValue(String value) {
    lastAutoRunDirectoryValue_ = value;
    fireLastAutoRunDirectoryChanged(value, null);
    return this;
  }

  /**
   * Used by rebuildParameters; sets both values at once and fires nothing.
   */
  private final MachineSpecificsData fullyUpdateLastAutoRunDirectoryValue(String value) {
    lastAutoRunDirectoryValue_ = value;
    lastAutoRunDirectoryOutputValue_ = value;
    return this;
  }

  public final String getLastAutoRunDirectoryValue() {
    return lastAutoRunDirectoryValue_;
  }

  /**
   * Same as the plain setter, but listeners receive source instead of null.
   */
  public final MachineSpecificsData setLastAutoRunDirectoryValueWithSource(String value, Object source) {
    lastAutoRunDirectoryValue_ = value;
    fireLastAutoRunDirectoryChanged(value, source);
    return this;
  }

  private final void fireLastPRGDirectoryChanged(String value, Object source) {
    checkQueuedListeners();
    if (listenerList_ != null) {
      listenerList_ = listenerList_.doLastPRGDirectoryChanged(value, this, source);
    }
  }

  /**
   * Same pattern as the auto-run setter: no comparison, always fires, and the output value waits
   * for commit.
   */
  public final MachineSpecificsData setLastPRGDirectoryValue(String value) {
    lastPRGDirectoryValue_ = value;
    fireLastPRGDirectoryChanged(value, null);
    return this;
  }

  /**
   * Sets working and output values together with no events; used by rebuildParameters.
   */
  private final MachineSpecificsData fullyUpdateLastPRGDirectoryValue(String value) {
    lastPRGDirectoryValue_ = value;
    lastPRGDirectoryOutputValue_ = value;
    return this;
  }

  public final String getLastPRGDirectoryValue() {
    return lastPRGDirectoryValue_;
  }

  /**
   * Passes source through to the PRG listeners instead of null.
   */
  public final MachineSpecificsData setLastPRGDirectoryValueWithSource(String value, Object source) {
    lastPRGDirectoryValue_ = value;
    fireLastPRGDirectoryChanged(value, source);
    return this;
  }

  private final void fireLastD64DirectoryChanged(String value, Object source) {
    checkQueuedListeners();
    if (listenerList_ != null) {
      listenerList_ = listenerList_.doLastD64DirectoryChanged(value, this, source);
    }
  }

  /**
   * Fires even when the value is unchanged; the written value changes only on commit.
   */
  public final MachineSpecificsData setLastD64DirectoryValue(String value) {
    lastD64DirectoryValue_ = value;
    fireLastD64DirectoryChanged(value, null);
    return this;
  }

  /**
   * Sets both D64 values with no events; used by rebuildParameters.
   */
  private final MachineSpecificsData fullyUpdateLastD64DirectoryValue(String value) {
    lastD64DirectoryValue_ = value;
    lastD64DirectoryOutputValue_ = value;
    return this;
  }

  public final String getLastD64DirectoryValue() {
    return lastD64DirectoryValue_;
  }

  /**
   * Passes source through to the D64 listeners instead of null.
   */
  public final MachineSpecificsData setLastD64DirectoryValueWithSource(String value, Object source) {
    lastD64DirectoryValue_ = value;
    fireLastD64DirectoryChanged(value, source);
    return this;
  }

  public interface MachineSpecificsReceiver {
    public boolean useData(MachineSpecificsData item);
  }
}
