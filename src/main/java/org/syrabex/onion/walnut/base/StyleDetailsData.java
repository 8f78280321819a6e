/*
 * Keeps one set of style values (primary, secondary, stroke width, encoded effects) as a node in a
 * doubly linked chain owned by a StyleDetailsParent, and each node carries its position index.
 * Setters change the current values and tell listeners at once, while commit copies current values
 * into output values that constructWriter emits, so written output only reflects committed state.
 * Listener additions and removals are queued and merged into the live list when an event fires
 * outside another event, and listeners whose references are gone or who ask not to be kept drop
 * out during dispatch. Commit, removal, the active flag and listener registration lock on the
 * environment's lock object; setters and the insertion and move methods take no lock themselves.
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

@SuppressWarnings("unused")
public final class StyleDetailsData {

  /**
   * Holds a node built by delayedAddAfter and the node it should follow, so the new node can be
   * set up or handed around before doAdd links it into the chain and tells the parent.
   */
  public static final class DelayedAfterAdder {
    final private StyleDetailsData newItem_;
    final private StyleDetailsData toAddAfter_;

    public DelayedAfterAdder(StyleDetailsData toAddAfter, StyleDetailsData newItem) {
      newItem_ = newItem;
      toAddAfter_ = toAddAfter;
    }

    public final StyleDetailsData getNewItem() {
      return newItem_;
    }

    public final void doAdd(Object source) {
      toAddAfter_.doAddAfter(newItem_, source);
    }
  }

  /**
   * Singly linked stack of listener entries, newest at the head and older ones reached through
   * previous_. Each dispatch recurses to previous_ first, so the oldest listener is notified
   * first, and every dispatch returns the new head of the remaining chain so dropped entries are
   * spliced out on the way back.
   */
  private static final class ListenerList {
    final private ReferenceTool<StyleDetailsListener> listener_;
    private ListenerList previous_;

    public ListenerList(StyleDetailsListener listener, boolean isWeakReference, ListenerList previous) {
      // A null from get is treated as a gone listener: every traversal below skips such an entry
      // and leaves it out of the chain it returns.
      listener_ = new ReferenceTool<>(listener, isWeakReference);
      previous_ = previous;
    }

    /**
     * Walks previous_ links and hangs list off the tail, so the entries already in this chain stay
     * ahead of it.
     */
    private final void attach(ListenerList list) {
      if (previous_ == null) previous_ = list;
      else previous_.attach(list);
    }

    /**
     * Removes the first entry holding toRemove and returns the resulting head; entries with a null
     * reference met before the match are discarded too, and entries after the match are left as
     * they are. Example: chain A, gone, B, A with toRemove B yields A, A. With toRemove null
     * nothing matches, because a null reference takes the skip branch, so only gone entries are
     * dropped.
     */
    private final ListenerList getWithRemoved(StyleDetailsListener toRemove) {
      StyleDetailsListener l = listener_.get();
      if (l == null) {
        if (previous_ != null) return previous_.getWithRemoved(toRemove);
        return null;
      }
      if (l == toRemove) return previous_;
      if (previous_ != null) previous_ = previous_.getWithRemoved(toRemove);
      return this;
    }

    /**
     * Dispatches the commit to older entries first, then to this one; an entry leaves the chain
     * when its reference is null or its listener returns an option whose isShouldKeep is false,
     * while a null option keeps it.
     */
    private final ListenerList doCommit(StyleDetailsData parent, Object sourceMaybeNull) {
      if (previous_ != null) previous_ = previous_.doCommit(parent, sourceMaybeNull);

      StyleDetailsListener l = listener_.get();
      if (l == null) return previous_;
      ListenerOption option = l.styleDetailsCommitPerformed(parent, sourceMaybeNull);
      if (option != null && !option.isShouldKeep()) return previous_;
      return this;
    }

    @SuppressWarnings("SameParameterValue")
    private final ListenerList doSingleRefLost(StyleDetailsData parent, Object ref) {
      if (previous_ != null) previous_ = previous_.doSingleRefLost(parent, ref);

      StyleDetailsListener l = listener_.get();
      if (l == null) return previous_;
      ListenerOption option = l.styleDetailsSingleRefLost(parent, ref);
      if (option != null && !option.isShouldKeep()) return previous_;
      return this;
    }

    /**
     * Tells every live listener, oldest first, without pruning anything, because fireNodeDeleted
     * discards the whole chain afterwards.
     */
    private final void doNodeDeleted(StyleDetailsData parent, Object source) {
      if (previous_ != null) previous_.doNodeDeleted(parent, source);

      StyleDetailsListener l = listener_.get();
      if (l != null) l.styleDetailsDeleted(parent, source);
    }

    /**
     * Change callbacks return nothing, so only entries with a null reference are dropped here; the
     * same holds for the three change dispatchers below.
     */
    private final ListenerList doPrimaryChanged(String value, StyleDetailsData parent, Object source) {
      if (previous_ != null) previous_ = previous_.doPrimaryChanged(value, parent, source);

      StyleDetailsListener l = listener_.get();
      if (l == null) return previous_;
      l.primaryChanged(parent, value, source);
      return this;
    }

    private final ListenerList doSecondaryChanged(String value, StyleDetailsData parent, Object source) {
      if (previous_ != null) previous_ = previous_.doSecondaryChanged(value, parent, source);

      StyleDetailsListener l = listener_.get();
      if (l == null) return previous_;
      l.secondaryChanged(parent, value, source);
      return this;
    }

    private final ListenerList doStrokeWidthChanged(double value, StyleDetailsData parent, Object source) {
      if (previous_ != null) previous_ = previous_.doStrokeWidthChanged(value, parent, source);

      StyleDetailsListener l = listener_.get();
      if (l == null) return previous_;
      l.strokeWidthChanged(parent, value, source);
      return this;
    }

    private final ListenerList doEncodedEffectsChanged(String value, StyleDetailsData parent, Object source) {
      if (previous_ != null) previous_ = previous_.doEncodedEffectsChanged(value, parent, source);

      StyleDetailsListener l = listener_.get();
      if (l == null) return previous_;
      l.encodedEffectsChanged(parent, value, source);
      return this;
    }

  }

  /**
   * Reader-side hook for this node: newChild returns null for every label, so the node takes no
   * child elements.
   */
  public static final class NodeBuilder implements ShellReaderNode {
    final private StyleDetailsData target_;

    public NodeBuilder(StyleDetailsData target) {
      target_ = target;
    }

    @Override
    public final ShellReaderNode newChild(String ignoredLabel, ShellParameterSource ignoredParameters) {
      return null;
    }

  }

  /**
   * Callbacks to the owner of the chain: doAddAfter and doAddBefore report insertions, and
   * systemRemoveConnection reports a removal along with the neighbours the node had before it was
   * unlinked.
   */
  public interface StyleDetailsParent {
    @SuppressWarnings("UnusedParameters")
    public void nodeDeleted(StyleDetailsData deletedNode, StyleDetailsData deletedNodesPrevious, StyleDetailsData deletedNodesNext);

    @SuppressWarnings("UnusedParameters")
    public void nodeAddedAfter(StyleDetailsData addAfter, StyleDetailsData added);

    @SuppressWarnings("UnusedParameters")
    public void nodeAddedBefore(StyleDetailsData addBefore, StyleDetailsData added);
  }

  /**
   * Chain links; the head has a null previous_ and the tail a null next_, and updateIndexesForward
   * numbers each node one past its previous node.
   */
  private StyleDetailsData previous_;
  private StyleDetailsData next_;
  final private WalnutEnvironment environment_;
  final private boolean isFresh_;
  /**
   * Listeners told through nodeRefIndexChanged whenever nodeRefIndexInParent_ changes in a
   * renumbering or move.
   */
  private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
  private int nodeRefIndexInParent_;
  private StyleDetailsParent generalParent_;
  private boolean active_ = true;
  final private int uid_;
  /**
   * Live listener chain, plus add and remove queues filled by addListener and removeListener and
   * merged by checkQueuedListeners when an event fires outside any other event.
   */
  private ListenerList listenerList_ = null;
  private ListenerList listenerListQueue_ = null;
  private ListenerList listenerListRemoveQueue_ = null;
  /**
   * Nesting depth of event dispatch on this node; while above zero, fire methods leave the queues
   * alone and print a debug line instead.
   */
  private int inEventCount_ = 0;
  private boolean deleted_ = false;
  /**
   * Each value has a current copy changed by setters and an output copy set by commit or a full
   * update; constructWriter only writes the output copies.
   */
  private String primaryValue_ = "white";
  private String primaryOutputValue_ = "white";
  private String secondaryValue_ = "black";
  private String secondaryOutputValue_ = "black";
  private double strokeWidthValue_ = 1.0;
  private double strokeWidthOutputValue_ = 1.0;
  private String encodedEffectsValue_ = "";
  private String encodedEffectsOutputValue_ = "";

  public interface StyleDetailsReceiver {
    public boolean useData(StyleDetailsData input);
  }

  /**
   * Both copies of each value start from the arguments, so a new node writes its initial values
   * before any commit; the index stays 0 until linking renumbers it.
   */
  public StyleDetailsData(WalnutEnvironment environment, boolean isFresh, StyleDetailsParent generalParent, String primary, String secondary, double strokeWidth, String encodedEffects) {
    uid_ = environment.allocateUID();
    environment_ = environment;
    generalParent_ = generalParent;
    isFresh_ = isFresh;
    nodeRefIndexInParent_ = 0;
    primaryValue_ = primary;
    primaryOutputValue_ = primary;
    secondaryValue_ = secondary;
    secondaryOutputValue_ = secondary;
    strokeWidthValue_ = strokeWidth;
    strokeWidthOutputValue_ = strokeWidth;
    encodedEffectsValue_ = encodedEffects;
    encodedEffectsOutputValue_ = encodedEffects;
  }

  /**
   * Copies src's current values, not its committed output ones, through setAllValues, so changes
   * fire with a null source and remain uncommitted here.
   */
  public final void copyAllParametersFrom(StyleDetailsData src) {
    setAllValues(src.primaryValue_, src.secondaryValue_, src.strokeWidthValue_, src.encodedEffectsValue_);
  }

  /**
   * Strings are compared with != here, by identity, so an equal but separate String instance still
   * counts as changed and fires its event; each changed value fires on its own, in field order.
   */
  public final StyleDetailsData setAllValues(String primary, String secondary, double strokeWidth, String encodedEffects) {
    if (primaryValue_ != primary) {
      primaryValue_ = primary;
      firePrimaryChanged(primary, null);
    }
    if (secondaryValue_ != secondary) {
      secondaryValue_ = secondary;
      fireSecondaryChanged(secondary, null);
    }
    if (strokeWidthValue_ != strokeWidth) {
      strokeWidthValue_ = strokeWidth;
      fireStrokeWidthChanged(strokeWidth, null);
    }
    if (encodedEffectsValue_ != encodedEffects) {
      encodedEffectsValue_ = encodedEffects;
      fireEncodedEffectsChanged(encodedEffects, null);
    }
    return this;
  }

  /**
   * Compares current values, strings by equals and stroke width by ==, so a NaN width never
   * matches, not even against itself.
   */
  public final boolean isParameterMatches(StyleDetailsData against) {
    if (!against.primaryValue_.equals(primaryValue_)) return false;
    if (!against.secondaryValue_.equals(secondaryValue_)) return false;
    if (against.strokeWidthValue_ != strokeWidthValue_) return false;
    if (!against.encodedEffectsValue_.equals(encodedEffectsValue_)) return false;
    return true;
  }

  public final StyleDetailsData getNext() {
    return next_;
  }

  public final int getResidentUID() {
    return uid_;
  }

  /**
   * Inactive nodes stay in the chain but add nothing in constructWriterIn or constructWriter and
   * are not counted by getListLength when doAll is false.
   */
  public final void setActive(boolean isActive) {
    synchronized (environment_.getLockObject()) {
      active_ = isActive;
    }
  }

  public final boolean isActive() {
    synchronized (environment_.getLockObject()) {
      return active_;
    }
  }

  /**
   * Recurses to previous_ before adding its own child, so with allowRecurse true a call on the
   * tail writes the whole chain head first; inactive nodes add no child.
   */
  public final void constructWriterIn(String tag, ShellDirectWriterNode parent, boolean allowRecurse) {
    if (allowRecurse && previous_ != null) previous_.constructWriterIn(tag, parent, allowRecurse);
    if (active_) {
      ShellDirectWriterNode node = parent.addChild(tag);
      constructWriter(node);
    }
  }

  public final void constructWriter(ShellDirectWriterNode node) {
    if (active_) {
      node.setStringParameter("primary", primaryOutputValue_);
      node.setStringParameter("secondary", secondaryOutputValue_);
      node.setDoubleParameter("strokeWidth", strokeWidthOutputValue_);
      node.setStringParameter("encodedEffects", encodedEffectsOutputValue_);
      node.endNode();
    }
  }

  /**
   * Counts this node and every node before it, skipping inactive ones unless doAll. Example: head
   * active, middle inactive, tail active, called on the tail gives 1 + 0 + 1 = 2 with doAll false
   * and 3 with doAll true.
   */
  public final int getListLength(boolean doAll) {
    if (previous_ != null) {
      if (doAll || active_) return previous_.getListLength(doAll) + 1;
      return previous_.getListLength(doAll);
    }
    if (doAll || active_) return 1;
    return 0;
  }

  /**
   * Links newData directly after this and renumbers from newData onward; this node's old next_ is
   * not linked to newData, so it fits a call on the tail.
   */
  public final void append(StyleDetailsData newData) {
    newData.previous_ = this;
    next_ = newData;
    newData.updateIndexesForward(nodeRefIndexInParent_);
  }

  /**
   * Sets this index to previousIndex + 1, firing index listeners only on an actual change, then
   * goes on down the whole chain. Example: indexes 0, 2, 3 renumbered from the second node with
   * previousIndex 0 become 0, 1, 2, and both later nodes fire.
   */
  private final void updateIndexesForward(int previousIndex) {
    int newIndex = previousIndex + 1;
    if (newIndex != nodeRefIndexInParent_) {
      nodeRefIndexInParent_ = newIndex;
      nodeRefIndexChanged();
    }
    if (next_ != null) next_.updateIndexesForward(nodeRefIndexInParent_);
  }

  /**
   * Sets links, index and parent directly, with no renumbering of neighbours and no listener or
   * parent callbacks, so the caller keeps the chain consistent.
   */
  public final void systemForceLinks(StyleDetailsData previous, StyleDetailsData next, int indexInParent, StyleDetailsParent parent) {
    nodeRefIndexInParent_ = indexInParent;
    generalParent_ = parent;
    previous_ = previous;
    next_ = next;
  }

  /**
   * Splices newData between this and the old next node in both directions, numbers from newData
   * onward, then tells the parent.
   */
  private final void doAddAfter(StyleDetailsData newData, Object source) {
    StyleDetailsData oldNext = next_;
    newData.previous_ = this;
    newData.next_ = oldNext;
    if (oldNext != null) oldNext.previous_ = newData;
    next_ = newData;
    newData.updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedAfter(this, newData);
  }

  /**
   * The new node takes this node's old index while this node and all later ones move up by one.
   * Example: inserting before the node at index 2 gives the new node 2 and this node 3; index
   * listeners fire only on this node and later ones.
   */
  private final void doAddBefore(StyleDetailsData newData, Object source) {
    StyleDetailsData oldPrevious = previous_;
    newData.next_ = this;
    newData.previous_ = oldPrevious;
    if (oldPrevious != null) oldPrevious.next_ = newData;
    previous_ = newData;
    newData.nodeRefIndexInParent_ = nodeRefIndexInParent_;
    updateIndexesForward(nodeRefIndexInParent_);
    generalParent_.nodeAddedBefore(this, newData);
  }

  /**
   * Builds the node now, with the same environment and parent, but leaves linking and the parent
   * callback to DelayedAfterAdder.doAdd.
   */
  public final DelayedAfterAdder delayedAddAfter(String primary, String secondary, double strokeWidth, String encodedEffects) {
    StyleDetailsData newData = new StyleDetailsData(environment_, true, generalParent_, primary, secondary, strokeWidth, encodedEffects);
    return new DelayedAfterAdder(this, newData);
  }

  public final StyleDetailsData addAfter(String primary, String secondary, double strokeWidth, String encodedEffects, Object source) {
    StyleDetailsData newData = new StyleDetailsData(environment_, true, generalParent_, primary, secondary, strokeWidth, encodedEffects);
    doAddAfter(newData, source);
    return newData;
  }

  public final StyleDetailsData addBefore(String primary, String secondary, double strokeWidth, String encodedEffects, Object source) {
    StyleDetailsData newData = new StyleDetailsData(environment_, true, generalParent_, primary, secondary, strokeWidth, encodedEffects);
    doAddBefore(newData, source);
    return newData;
  }

  /**
   * Swaps this node with its previous one, fixing links on both outer sides. Example: A(0), B(1),
   * C(2) with B moved gives B(0), A(1), C(2); only the two swapped nodes fire index listeners,
   * since no other index changes.
   */
  public final void moveTowardHead() {
    if (previous_ != null) {
      StyleDetailsData oldPrevious = previous_;
      oldPrevious.next_ = next_;
      if (next_ != null) next_.previous_ = oldPrevious;
      next_ = oldPrevious;
      --nodeRefIndexInParent_;
      // previous_ still refers to oldPrevious at this point, so its index is raised before
      // previous_ is reassigned below.
      ++previous_.nodeRefIndexInParent_;
      previous_ = oldPrevious.previous_;
      if (previous_ != null) previous_.next_ = this;
      oldPrevious.previous_ = this;
      nodeRefIndexChanged();
      next_.nodeRefIndexChanged();
    }
  }

  private final void nodeRefIndexChanged() {
    if (nodeRefIndexInParentListenerList_ != null) {
      nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
    }
  }

  /**
   * Mirror of moveTowardHead: swapping with the next node raises this index by one and lowers the
   * other's by one.
   */
  public final void moveTowardTail() {
    if (next_ != null) {
      StyleDetailsData oldNext = next_;
      oldNext.previous_ = previous_;
      if (previous_ != null) previous_.next_ = oldNext;
      previous_ = oldNext;
      ++nodeRefIndexInParent_;
      --oldNext.nodeRefIndexInParent_;
      next_ = oldNext.next_;
      if (next_ != null) next_.previous_ = this;
      oldNext.next_ = this;
      nodeRefIndexChanged();
      oldNext.nodeRefIndexChanged();
    }
  }

  public final int getNodeRefIndexInParent() {
    return nodeRefIndexInParent_;
  }

  public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
    nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
  }

  public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
    if (nodeRefIndexInParentListenerList_ != null) {
      nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
    }
  }

  public final void appendEnd(StyleDetailsData appendData) {
    if (next_ != null) next_.appendEnd(appendData);
    else {
      appendData.previous_ = this;
      next_ = appendData;
      appendData.updateIndexesForward(nodeRefIndexInParent_);
    }
  }

  /**
   * Links addBefore and this to each other and renumbers this node and all later ones from
   * addBefore's index; for example addBefore at 4 makes this node 5.
   */
  public final void prepend(StyleDetailsData addBefore) {
    addBefore.next_ = this;
    previous_ = addBefore;
    updateIndexesForward(addBefore.nodeRefIndexInParent_);
  }

  /**
   * This node takes addAfter's current index and addAfter is then numbered one past it. Example:
   * addAfter at 3 leaves this at 3 and addAfter at 4, with listeners firing only for addAfter's
   * change.
   */
  public final void postpend(StyleDetailsData addAfter) {
    addAfter.previous_ = this;
    next_ = addAfter;
    int newIndexInParent = addAfter.nodeRefIndexInParent_;
    nodeRefIndexInParent_ = newIndexInParent;
    addAfter.updateIndexesForward(newIndexInParent);
  }

  public final StyleDetailsData getPrevious() {
    return previous_;
  }

  private final static boolean contains(StyleDetailsListener l, ListenerList listenerList) {
    while (listenerList != null) {
      if (listenerList.listener_.get() == l) return true;
      listenerList = listenerList.previous_;
    }
    return false;
  }

  /**
   * Queues instead of editing the live list, so registering during dispatch does not disturb the
   * walk in progress; a pending removal of the same listener is cancelled.
   */
  public final void addListener(StyleDetailsListener l, boolean isWeakReference) {
    synchronized (environment_.getLockObject()) {
      listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
      if (listenerListRemoveQueue_ != null) listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
    }
  }

  /**
   * Queues the removal with isWeakReference true and cancels a pending add of the same listener;
   * the live list only changes at the next top-level event.
   */
  public final void removeListener(StyleDetailsListener l) {
    synchronized (environment_.getLockObject()) {
      listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
      if (listenerListQueue_ != null) listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
    }
  }

  /**
   * Applies pending removals first, then puts pending additions in front of the live chain, so the
   * newest listeners sit at the head and are notified last. Removal stops early once the live list
   * is empty, and both queues are cleared afterwards.
   */
  private final void checkQueuedListeners() {
    if (listenerListRemoveQueue_ != null) {
      ListenerList check = listenerListRemoveQueue_;
      while (check != null && listenerList_ != null) {
        StyleDetailsListener l = check.listener_.get();
        listenerList_ = listenerList_.getWithRemoved(l);
        check = check.previous_;
      }
      listenerListRemoveQueue_ = null;
    }
    if (listenerListQueue_ != null) {
      // attach rather than replace so the already registered listeners are kept
      if (listenerList_ != null) listenerListQueue_.attach(listenerList_);
      listenerList_ = listenerListQueue_;
      listenerListQueue_ = null;
    }
  }

  /**
   * inEventCount_ is raised around dispatch so a listener that fires another event on this node
   * sees a nonzero count and the queues stay untouched mid-walk.
   */
  private final void fireCommitPerformed() {
    if (inEventCount_ > 0) Debug.println("Already in event when fire commit called");
    else checkQueuedListeners(); // recursive events are allowed, queued listeners are only applied outside them

    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doCommit(this, null);
      inEventCount_--;
    }
  }

  private final void fireCommitWithSourcePerformed(Object source) {
    if (inEventCount_ > 0) Debug.println("Already in event when fire commit called");
    else checkQueuedListeners(); // recursive events are allowed, queued listeners are only applied outside them

    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doCommit(this, source);
      inEventCount_--;
    }
  }

  private final void fireSingleRefLost(Object source) {
    if (inEventCount_ > 0) Debug.println("Already in event when fire single ref lost event called");
    else checkQueuedListeners(); // recursive events are allowed, queued listeners are only applied outside them

    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doSingleRefLost(this, source);
      inEventCount_--;
    }
  }

  /**
   * Every current listener is told, regardless of keep options, and the whole chain is then
   * dropped; entries still queued because of nesting stay queued.
   */
  private final void fireNodeDeleted(Object source) {
    if (inEventCount_ > 0) Debug.println("Already in event when fire node delete called");
    else checkQueuedListeners(); // recursive events are allowed, queued listeners are only applied outside them

    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_.doNodeDeleted(this, source);
      listenerList_ = null;
      inEventCount_--;
    }
  }

  /**
   * Searches from the end by identity, so with duplicates the highest index is returned; returns
   * -1 when absent or when the array is empty.
   */
  final public static int indexIn(StyleDetailsData query, StyleDetailsData[] array) {
    for (int loop = array.length - 1; loop >= 0; --loop) if (array[loop] == query) return loop;
    return -1;
  }

  public final boolean isFresh() {
    return isFresh_;
  }

  /**
   * Holds the environment lock while copying values to output and notifying listeners, then
   * reports the change to the environment; commitNoLock does the same without locking and without
   * that report.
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
   * Output copies only change here and in the fullyUpdate methods, so values set since the last
   * commit are not yet written by constructWriter.
   */
  private final void commitBase() {
    primaryOutputValue_ = primaryValue_;
    secondaryOutputValue_ = secondaryValue_;
    strokeWidthOutputValue_ = strokeWidthValue_;
    encodedEffectsOutputValue_ = encodedEffectsValue_;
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
   * Each value is read with the current value as its default and written to both copies through
   * the fullyUpdate methods, so no listener fires and no commit is needed for output.
   */
  public final void rebuildParameters(ShellParameterSource parameters) {
    StyleDetailsData against = this;
    fullyUpdatePrimaryValue(parameters.requestStringValue("primary", against.primaryValue_));
    fullyUpdateSecondaryValue(parameters.requestStringValue("secondary", against.secondaryValue_));
    fullyUpdateStrokeWidthValue(parameters.requestDoubleValue("strokeWidth", against.strokeWidthValue_));
    fullyUpdateEncodedEffectsValue(parameters.requestStringValue("encodedEffects", against.encodedEffectsValue_));
  }

  @SuppressWarnings("SameParameterValue")
  public final void deleteThisNode(boolean firstDeleteChildren) {
    systemRemoveConnection(true, firstDeleteChildren);
  }

  @SuppressWarnings("UnusedParameters")
  public final void systemRemoveConnection(boolean removeParentConnection, boolean firstDeleteChildren) {
    if (deleted_) throw new RuntimeException("Deleted twice!");
    deleted_ = true;

    synchronized (environment_.getLockObject()) {
      StyleDetailsData previous = previous_;
      StyleDetailsData next = next_;
      if (previous != null) previous.next_ = next;
      if (next != null) {
        next.previous_ = previous;
        next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
      }
      systemRemoveDataMe();
      if (removeParentConnection && generalParent_ != null) generalParent_.nodeDeleted(this, previous, next);
    }
  }

  /**
   * Tells listeners with a null source and clears this node's own links, leaving the neighbours'
   * links as they are.
   */
  private final void systemRemoveDataMe() {
    fireNodeDeleted(null);
    previous_ = null;
    next_ = null;
  }

  /**
   * Recurses through previous_ first, so nodes are cleared from the head up to this one; no
   * renumbering happens and the parent is not told.
   */
  public final void systemRemoveAll() {
    if (previous_ != null) previous_.systemRemoveAll();
    systemRemoveDataMe();
  }

  public final NodeBuilder formNodeBuilder() {
    return new NodeBuilder(this);
  }

  /**
   * Same dispatch pattern as the commit events, except that change events never drop a listener
   * whose reference is still present.
   */
  private final void firePrimaryChanged(String value, Object source) {
    if (inEventCount_ > 0) Debug.println(new Object[]{"Already in event when fire ", "primary", " event called"});
    else checkQueuedListeners();

    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doPrimaryChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * The equals check skips the event when the value is unchanged; a null value throws
   * NullPointerException.
   */
  public final StyleDetailsData setPrimaryValue(String value) {
    if (!value.equals(primaryValue_)) {
      primaryValue_ = value;
      firePrimaryChanged(value, null);
    }
    return this;
  }

  /**
   * Sets the current and output copies together without firing; rebuildParameters relies on this.
   */
  private final StyleDetailsData fullyUpdatePrimaryValue(String value) {
    primaryValue_ = value;
    primaryOutputValue_ = value;
    return this;
  }

  public final String getPrimaryValue() {
    return primaryValue_;
  }

  public final StyleDetailsData setPrimaryValueWithSource(String value, Object source) {
    if (!value.equals(primaryValue_)) {
      primaryValue_ = value;
      firePrimaryChanged(value, source);
    }
    return this;
  }

  private final void fireSecondaryChanged(String value, Object source) {
    if (inEventCount_ > 0) Debug.println(new Object[]{"Already in event when fire ", "secondary", " event called"});
    else checkQueuedListeners();

    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doSecondaryChanged(value, this, source);
      inEventCount_--;
    }
  }

  public final StyleDetailsData setSecondaryValue(String value) {
    if (!value.equals(secondaryValue_)) {
      secondaryValue_ = value;
      fireSecondaryChanged(value, null);
    }
    return this;
  }

  private final StyleDetailsData fullyUpdateSecondaryValue(String value) {
    secondaryValue_ = value;
    secondaryOutputValue_ = value;
    return this;
  }

  public final String getSecondaryValue() {
    return secondaryValue_;
  }

  public final StyleDetailsData setSecondaryValueWithSource(String value, Object source) {
    if (!value.equals(secondaryValue_)) {
      secondaryValue_ = value;
      fireSecondaryChanged(value, source);
    }
    return this;
  }

  private final void fireStrokeWidthChanged(double value, Object source) {
    if (inEventCount_ > 0) Debug.println(new Object[]{"Already in event when fire ", "strokeWidth", " event called"});
    else checkQueuedListeners();

    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doStrokeWidthChanged(value, this, source);
      inEventCount_--;
    }
  }

  /**
   * Unlike the string setters, this stores and fires even when the width is unchanged.
   */
  public final StyleDetailsData setStrokeWidthValue(double value) {
    strokeWidthValue_ = value;
    fireStrokeWidthChanged(value, null);
    return this;
  }

  private final StyleDetailsData fullyUpdateStrokeWidthValue(double value) {
    strokeWidthValue_ = value;
    strokeWidthOutputValue_ = value;
    return this;
  }

  public final double getStrokeWidthValue() {
    return strokeWidthValue_;
  }

  public final StyleDetailsData setStrokeWidthValueWithSource(double value, Object source) {
    strokeWidthValue_ = value;
    fireStrokeWidthChanged(value, source);
    return this;
  }

  private final void fireEncodedEffectsChanged(String value, Object source) {
    if (inEventCount_ > 0) Debug.println(new Object[]{"Already in event when fire ", "encodedEffects", " event called"});
    else checkQueuedListeners();

    if (listenerList_ != null) {
      inEventCount_++;
      listenerList_ = listenerList_.doEncodedEffectsChanged(value, this, source);
      inEventCount_--;
    }
  }

  public final StyleDetailsData setEncodedEffectsValue(String value) {
    if (!value.equals(encodedEffectsValue_)) {
      encodedEffectsValue_ = value;
      fireEncodedEffectsChanged(value, null);
    }
    return this;
  }

  private final StyleDetailsData fullyUpdateEncodedEffectsValue(String value) {
    encodedEffectsValue_ = value;
    encodedEffectsOutputValue_ = value;
    return this;
  }

  public final String getEncodedEffectsValue() {
    return encodedEffectsValue_;
  }

  public final StyleDetailsData setEncodedEffectsValueWithSource(String value, Object source) {
    if (!value.equals(encodedEffectsValue_)) {
      encodedEffectsValue_ = value;
      fireEncodedEffectsChanged(value, source);
    }
    return this;
  }

}
