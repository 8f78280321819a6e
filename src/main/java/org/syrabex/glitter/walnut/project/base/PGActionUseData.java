/*
 * Keeps one action-use entry as a node in a doubly linked list, with an actionID string held
 * twice: an edited pending value and a committed output value that is copied over on commit. Each
 * node also owns a second linked list of PGActionValueData children, whose head and tail pointers
 * ValuesParentImpl keeps in sync when children splice or delete themselves. Nodes keep a
 * zero-based position within their list and tell index listeners when it changes; adds and deletes
 * are reported to a PGActionUseParent. Listeners are queued under the environment lock and merged
 * into the live chain just before an event fires. Events reach the oldest listener first and prune
 * entries whose references were cleared.
 */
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

public final class PGActionUseData
{
	/**
	 * Link toward the head; null on the first node of the list.
	 */
	private PGActionUseData previous_;

	private PGActionUseData next_;

	private final WalnutEnvironment environment_;
	
	/**
	 * Set once at construction; every node created by the add methods here passes true.
	 */
	private final boolean isFresh_;

	/**
	 * Chain of index listeners; each add puts a new node in front, so the same listener added
	 * twice is held twice.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ =
			null;

	/**
	 * Zero-based position in the list; updateIndexesForward keeps each node at its predecessor's
	 * index plus one.
	 */
	private int nodeRefIndexInParent_;

	private PGActionUseParent generalParent_;

	/**
	 * Inactive nodes stay linked but are skipped by the writer and by counts that exclude inactive
	 * entries.
	 */
	private boolean active_ = true;

	private final int uid_;

	/**
	 * Live listener chain, newest first, linked toward older entries through previous_.
	 */
	private ListenerList listenerList_ = null;

	/**
	 * Listeners added since the last merge; moved into listenerList_ by checkQueuedListeners.
	 */
	private ListenerList listenerListQueue_ = null;

	/**
	 * Pending removals, applied before queued adds at the next merge.
	 */
	private ListenerList listenerListRemoveQueue_ = null;

	/**
	 * Nesting depth of event firing; while above zero the queues are not merged, so the chain
	 * being walked is not rebuilt under it.
	 */
	private int inEventCount_ = 0;

	/**
	 * Set on the first systemRemoveConnection call so that a second call throws.
	 */
	private boolean deleted_ = false;

	private final ValuesParentImpl parentForValues_;

	/**
	 * Tail of the child list; appends go here, and the writer starts from it.
	 */
	private PGActionValueData valuesMultiEnd_;

	private PGActionValueData valuesMultiStart_;

	/**
	 * Pending value changed by the setters; only commitBase copies it to actionIDOutputValue_.
	 */
	private String actionIDValue_ = "";

	/**
	 * Committed value, the only one written out by constructWriter.
	 */
	private String actionIDOutputValue_ = "";

	/**
	 * A new node has no links and index 0 until a list method places it; both actionID values
	 * start equal, so it begins committed.
	 */
	public PGActionUseData(WalnutEnvironment environment, boolean isFresh, PGActionUseParent generalParent, String actionID) {
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		parentForValues_ = new ValuesParentImpl(this);
		valuesMultiEnd_ = null;
		valuesMultiStart_ = null;
		actionIDValue_ = actionID;
		actionIDOutputValue_ = actionID;
	}

	public final void copyAllParametersFrom(PGActionUseData source) {
		// Copies only the pending actionID; the output value stays as it was until this node is
		// committed.
		setAllValues(source.actionIDValue_);
	}

	public final PGActionUseData setAllValues(String actionID) {
		// Fires the change event only when the comparison reports the values differ, so setting
		// the same value again is silent.
		if (!JSONUtil.isStringsMatchNullOk(actionIDValue_, actionID)) {
			actionIDValue_ = actionID;
			fireActionIDChanged(actionID, null);
		}
		return this;
	}

	public final boolean isParameterMatches(PGActionUseData other) {
		// Compares pending values, not committed ones; other's actionIDValue_ is dereferenced, so
		// it must be non-null.
		if (!other.actionIDValue_.equals(actionIDValue_)) return false;
		return true;
	}

	public final PGActionUseData getNext() {
		return next_;
	}

	public final int getResidentUID() {
		return uid_;
	}

	public final void setActive(boolean v, Object source) {
		// Fires the active event even when the value did not change.
		synchronized (environment_.getLockObject()) {
			active_ = v;
			fireActiveChanged(v, source);
		}
	}

	public final boolean isActive() {
		synchronized (environment_.getLockObject()) {
			return active_;
		}
	}

	/**
	 * Recursing to the predecessor before writing this node means a call on the tail with
	 * doPrevious true writes the whole list head-first: for A,B,C called on C, A is added first,
	 * then B, then C.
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
	 * Children are written by calling the tail child's constructWriterIn with doPrevious true, so
	 * they come out in head-to-tail order inside this node.
	 */
	public final void constructWriter(ShellDirectWriterNode node) {
		if (active_) {
			node.setStringParameter("actionID", actionIDOutputValue_);
			if (valuesMultiEnd_ != null) {
				valuesMultiEnd_.constructWriterIn("values", node, true);
			}
			node.endNode();
		}
	}

	/**
	 * Counts from this node back to the head, not the whole list. For A active, B inactive, C
	 * active, calling it on C with includeInactive false gives 2.
	 */
	public final int getListLength(boolean includeInactive) {
		if (previous_ != null) {
			if (includeInactive || active_) {
				return previous_.getListLength(includeInactive) + 1;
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
	 * Links next after this node and renumbers next and every node after it from this node's
	 * index.
	 */
	public final void append(PGActionUseData next) {
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * Listeners fire only for a node whose index actually changed, but the walk always goes on to
	 * the tail. For example, previousIndex 2 sets this node to 3.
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
	 * Sets links and index directly with no listener calls and no neighbour updates, so the caller
	 * must relink every node consistently, as valuesRearrange and setValuesTo do.
	 */
	public final void systemForceLinks(PGActionUseData newPrevious, PGActionUseData newNext, int refIndexInParent, PGActionUseParent myNewParent) {
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}

	/**
	 * Splices newItem between this node and the old successor, then renumbers from newItem onward;
	 * the parent is told only after all links are consistent.
	 */
	private final void doAddAfter(PGActionUseData newItem, Object source) {
		PGActionUseData oldNext = next_;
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
	 * newItem takes this node's old index, and then this node and its successors are shifted up by
	 * one. For example, with this node at 4, newItem becomes 4 and this node 5.
	 */
	private final void doAddBefore(PGActionUseData newItem, Object source) {
		PGActionUseData oldPrevious = previous_;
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
	 * Builds the node now but links it only when DelayedAfterAdder.doAdd is called, so the caller
	 * can set it up before it joins the list.
	 */
	public final DelayedAfterAdder delayedAddAfter(String actionID) {
		PGActionUseData newItem = new PGActionUseData(environment_, true, generalParent_, actionID);
		return new DelayedAfterAdder(this, newItem);
	}

	public final PGActionUseData addAfter(String actionID, Object source) {
		PGActionUseData newItem = new PGActionUseData(environment_, true, generalParent_, actionID);
		doAddAfter(newItem, source);
		return newItem;
	}

	public final PGActionUseData addBefore(String actionID, Object source) {
		PGActionUseData newItem = new PGActionUseData(environment_, true, generalParent_, actionID);
		doAddBefore(newItem, source);
		return newItem;
	}

	/**
	 * Swaps this node with its predecessor; on the head it does nothing. With A at 0 and B at 1,
	 * calling it on B leaves B at 0 and A at 1, and only those two notify their index listeners.
	 */
	public final void moveTowardHead() {
		if (previous_ != null) {
			PGActionUseData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if (next_ != null) {
				next_.previous_ = oldPrevious;
			}
			next_ = oldPrevious;
			// previous_ still names the old predecessor here, because it is reassigned only on the
			// next line.
			--nodeRefIndexInParent_; ++previous_.nodeRefIndexInParent_;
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
	 * Passes the index as already updated, so listeners see the new position.
	 */
	private final void nodeRefIndexChanged() {
		if (nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}

	/**
	 * Mirror of moveTowardHead: swaps with the successor, and does nothing on the tail.
	 */
	public final void moveTowardTail() {
		if (next_ != null) {
			PGActionUseData oldNext = next_;
			oldNext.previous_ = previous_;
			if (previous_ != null) {
				previous_.next_ = oldNext;
			}
			previous_ = oldNext;
			++nodeRefIndexInParent_; --oldNext.nodeRefIndexInParent_;
			next_ = oldNext.next_;
			if (next_ != null) {
				next_.previous_ = this;
			}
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

	/**
	 * Walks recursively to the tail and links newData there, so recursion depth grows with list
	 * length.
	 */
	public final void appendEnd(PGActionUseData newData) {
		if (next_ != null) {
			next_.appendEnd(newData);
		} else {
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Links previous in front of this node and renumbers this node and every node after it from
	 * previous's index.
	 */
	public final void prepend(PGActionUseData previous) {
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}

	/**
	 * This node takes next's current index and next moves up by one along with its followers. For
	 * example, next at 0 leaves this node at 0 and next at 1.
	 */
	public final void postpend(PGActionUseData next) {
		next.previous_ = this;
		next_ = next;
		int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}

	public final PGActionUseData getPrevious() {
		return previous_;
	}

	/**
	 * Matches by identity against each entry's current referent, walking toward older entries.
	 */
	private final static boolean contains(PGActionUseListener l, ListenerList list) {
		while (list != null) {
			if (list.listener_.get() == l) return true;
			list = list.previous_;
		}
		return false;
	}

	/**
	 * When l is waiting for removal, one removal entry and one live entry for l are dropped, so
	 * the new queued entry is the one that stays after the next merge.
	 */
	public final void addListener(PGActionUseListener l, boolean isWeakReference) {
		synchronized (environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			if (contains(l, listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if (listenerList_ != null) listenerList_ = listenerList_.getWithRemoved(l);
			}
		}
	}

	public final void removeListener(PGActionUseListener l) {
		synchronized (environment_.getLockObject()) {
			// The removal entry holds l weakly, and one queued add for l is dropped so it is not
			// merged later.
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			if (listenerListQueue_ != null) listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
		}
	}

	/**
	 * Removals are applied first and stop early once the live chain is empty. The queued adds are
	 * then put in front of the live chain, so earlier listeners stay deeper and are still called
	 * first.
	 */
	private final void checkQueuedListeners() {
		if (listenerListRemoveQueue_ != null) {
			for (ListenerList end = listenerListRemoveQueue_; end != null && listenerList_ != null; end = end.previous_) {
				PGActionUseListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
			}
			listenerListRemoveQueue_ = null;
		}
		if (listenerListQueue_ != null) {
			if (listenerList_ != null) {
				listenerListQueue_.attach(listenerList_);
			}
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}

	/**
	 * When already inside an event, it only logs and skips the merge but still fires the live
	 * chain. The chain returned by doCommit replaces it, which drops pruned listeners.
	 */
	private final void fireCommitPerformed() {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doCommit(this, null);
			--inEventCount_;
		}
	}

	private final void fireCommitWithSourcePerformed(Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doCommit(this, source);
			--inEventCount_;
		}
	}

	private final void fireSingleRefLost(Object ref) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire single ref lost event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doSingleRefLost(this, ref);
			--inEventCount_;
		}
	}

	/**
	 * After every listener is told, the live chain is cleared, so a deleted node keeps no
	 * listeners.
	 */
	private final void fireNodeDeleted(Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire node delete called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_.doNodeDeleted(this, source);
			listenerList_ = null;
			--inEventCount_;
		}
	}

	/**
	 * Searches by identity from the end, so it returns the last matching slot, or -1 when query is
	 * absent.
	 */
	public final static int indexIn(PGActionUseData query, PGActionUseData[] array) {
		for (int i = array.length -1; i >= 0; --i) {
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
	 * Takes the environment lock, commits and fires events, then tells the environment that
	 * something changed.
	 */
	public final void commit() {
		synchronized (environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
		}
	}

	/**
	 * The caller must already hold the environment lock.
	 */
	public final void commitNoLock() {
		commitBase();
		fireCommitPerformed();
	}

	private final void commitBase() {
		actionIDOutputValue_ = actionIDValue_;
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
	 * Reads "actionID", using the current pending value as the default, and sets both values
	 * without an event, so the rebuilt node is already committed.
	 */
	public final void rebuildParameters(ShellParameterSource parameters) {
		fullyUpdateActionIDValue(parameters.requestStringValue("actionID", actionIDValue_));
	}

	public final void deleteThisNode(boolean deleteChildrenFirst) {
		systemRemoveConnection(true, deleteChildrenFirst);
	}

	/**
	 * Unlinks this node and renumbers the successors from the predecessor's index, or from -1 when
	 * this was the head. Removing A from A,B,C leaves B at 0 and C at 1. Children are removed next
	 * when requested, then this node's own data and listeners. The parent gets the old neighbours
	 * so it can fix its ends.
	 */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst) {
		if (deleted_) throw new RuntimeException("Deleted twice!");
		deleted_ = true;
		synchronized (environment_.getLockObject()) {
			PGActionUseData previous = previous_;
			PGActionUseData next = next_;
			if (previous != null) {
				previous.next_ = next;
			}
			if (next != null) {
				next.previous_ = previous;
				int startIndex;
				if (previous == null) {
					startIndex = -1;
				} else {
					startIndex = previous.nodeRefIndexInParent_;
				}
				next.updateIndexesForward(startIndex);
			}
			if (deleteChildrenFirst) systemBaseRemoveAllValues(deleteChildrenFirst);
			systemRemoveDataMe();
			if (notifyParent) {
				if (generalParent_ != null) {
					generalParent_.nodeDeleted(this, previous, next);
				}
			}
		}
	}

	/**
	 * Calling systemRemoveAll on the tail child removes every child back to the head; the delete
	 * event fires before this node's links are cleared.
	 */
	private final void systemRemoveDataMe() {
		if (valuesMultiEnd_ != null) {
			valuesMultiEnd_.systemRemoveAll();
			valuesMultiEnd_ = null;
			valuesMultiStart_ = null;
		}
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}

	/**
	 * Removes this node and every node before it, without renumbering or telling the parent.
	 */
	public final void systemRemoveAll() {
		if (previous_ != null) previous_.systemRemoveAll();
		systemRemoveDataMe();
	}

	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}

	public final PGActionValueData getValuesByResidentUID(int uid) {
		for (PGActionValueData current = valuesMultiStart_; current != null; current = current.getNext()) {
			if (current.getResidentUID() == uid) return current;
		}
		return null;
	}

	public final PGActionValueData getValuesFirst() {
		return valuesMultiStart_;
	}

	public final PGActionValueData getValuesLast() {
		return valuesMultiEnd_;
	}

	/**
	 * Counts only active children ahead of the child unless includeInactive is set. For children X
	 * (inactive) and Y, indexOfValues(Y, false) is 0; it returns -1 when the child is absent.
	 */
	public final int indexOfValues(PGActionValueData child, boolean includeInactive) {
		PGActionValueData current = valuesMultiStart_;
		int currentIndex = 0;
		while (current != null) {
			if (current == child) {
				return currentIndex;
			} else {
				if (includeInactive || current.isActive()) ++currentIndex;
			}
			current = current.getNext();
		}
		return -1;
	}

	/**
	 * Counts every child, inactive ones included; it returns null for an index past the end or a
	 * negative index.
	 */
	public final PGActionValueData getValuesQuiet(int requestIndex) {
		PGActionValueData current = valuesMultiStart_;
		int currentIndex = 0;
		while (current != null) {
			if (currentIndex == requestIndex) {
				return current;
			}
			++currentIndex;
			current = current.getNext();
		}
		return null;
	}

	/**
	 * Stops as soon as the receiver returns false.
	 */
	public final void iterateValues(PGActionValueData.PGActionValueReceiver receiver) {
		for (PGActionValueData current = valuesMultiStart_; current != null; current = current.getNext()) {
			if (!receiver.useData(current)) return;
		}
	}

	/**
	 * The predecessor is read before each removal because removal clears the child's links.
	 * notifyParent is false, so the ends are cleared here instead. The count includes inactive
	 * children.
	 */
	private final int systemBaseRemoveAllValues(boolean deleteChildrenFirst) {
		int count = 0;
		PGActionValueData child = valuesMultiEnd_;
		while (child != null) {
			++count;
			PGActionValueData previous = child.getPrevious();
			child.systemRemoveConnection(false, deleteChildrenFirst);
			child = previous;
		}
		valuesMultiEnd_ = null;
		valuesMultiStart_ = null;
		return count;
	}

	/**
	 * prepend links the old tail in front of newChild and gives newChild the index one past it.
	 */
	private final void doAddValuesImpl(PGActionValueData newChild) {
		if (valuesMultiEnd_ != null) newChild.prepend(valuesMultiEnd_);
		valuesMultiEnd_ = newChild;
		if (valuesMultiStart_ == null) valuesMultiStart_ = newChild;
	}

	/**
	 * The child is created with empty strings and joins the list only when
	 * ValuesNodeAdder.doAddChild is called.
	 */
	public final ValuesNodeAdder delayedAddValues() {
		PGActionValueData newChild = new PGActionValueData(environment_, true, parentForValues_, "", "", "", "");
		return new ValuesNodeAdder(newChild, this);
	}

	public final int getValuesCount(boolean includeInactive) {
		int count = 0;
		PGActionValueData child = valuesMultiEnd_;
		while (child != null) {
			if (includeInactive || child.isActive()) ++count;
			child = child.getPrevious();
		}
		return count;
	}

	/**
	 * Fills from the back while walking from the tail, so the array comes out in head-to-tail
	 * order.
	 */
	public final PGActionValueData[] getValues(boolean includeInactive) {
		int childCount = getValuesCount(includeInactive);
		PGActionValueData[] result = new PGActionValueData[childCount];
		PGActionValueData child = valuesMultiEnd_;
		int currentIndex = childCount - 1;
		while (child != null) {
			if (includeInactive || child.isActive()) {
				result[currentIndex] = child;
				--currentIndex;
			}
			child = child.getPrevious();
		}
		return result;
	}

	/**
	 * newToOldLookup[i] is the old position of the child placed at position i. For children A,B,C
	 * and lookup [2,0,1], the order becomes C,A,B with indexes 0,1,2. No index listeners fire
	 * because systemForceLinks is used.
	 */
	public final void valuesRearrange(int [] newToOldLookup) {
		PGActionValueData [] children = getValues(true);
		int length = children.length;
		if (length == 0) return;
		PGActionValueData newListEnd = null;
		PGActionValueData newListStart = null;
		PGActionValueData previous = null;
		PGActionValueData current = null;
		PGActionValueData next = children[newToOldLookup[0]];
		newListStart = next;
		int currentIndex = 0;
		int nextIndex = 1;
		while (nextIndex < length) {
			previous = current;
			current = next;
			next = children[newToOldLookup[nextIndex]];
			current.systemForceLinks(previous, next, currentIndex, parentForValues_);
			++nextIndex;
			++currentIndex;
		}
		// The last child gets a null successor; with a single child the loop is skipped and it is
		// linked alone at index 0.
		next.systemForceLinks(current, null, currentIndex, parentForValues_);
		newListEnd = next;

		valuesMultiStart_ = newListStart;
		valuesMultiEnd_ = newListEnd;
	}

	/**
	 * An empty array clears both ends without touching the old children's links.
	 */
	@SuppressWarnings("null")
	public final void setValuesTo(PGActionValueData [] newOrder) {
		int length = newOrder.length;
		PGActionValueData newListEnd = null;
		PGActionValueData newListStart = null;
		PGActionValueData next, previous=null, current=null;
		if (length > 0) {
			next = newOrder[0];
			newListStart = next;
			int currentIndex = 0;
			int nextIndex = 1;
			while (nextIndex < length) {
				previous = current;
				current = next;
				next = newOrder[nextIndex];
				current.systemForceLinks(previous, next, currentIndex, parentForValues_);
				++nextIndex;
				++currentIndex;
			}
			next.systemForceLinks(current, null, currentIndex, parentForValues_);
			newListEnd = next;
		}
		valuesMultiStart_ = newListStart;
		valuesMultiEnd_ = newListEnd;
	}

	public final PGActionValueData addValues() {
		PGActionValueData newChild = new PGActionValueData(environment_, true, parentForValues_, "", "", "", "");
		doAddValuesImpl(newChild);
		return newChild;
	}

	/**
	 * postpend gives the new child the old head's index and shifts every existing child up by one.
	 */
	public final PGActionValueData insertFrontValues() {
		PGActionValueData newChild = new PGActionValueData(environment_, true, parentForValues_, "", "", "", "");
		doAddValuesImpl_1(newChild);
		return newChild;
	}

	private final void doAddValuesImpl_1(PGActionValueData newChild) {
		if (valuesMultiStart_ != null) newChild.postpend(valuesMultiStart_);
		valuesMultiStart_ = newChild;
		if (valuesMultiEnd_ == null) valuesMultiEnd_ = newChild;
	}

	/**
	 * Same as systemBaseRemoveAllValues but under the lock, and the environment is told about the
	 * change.
	 */
	public final int removeAllValues(boolean deleteChildrenFirst) {
		synchronized (environment_.getLockObject()) {
			int count = systemBaseRemoveAllValues(deleteChildrenFirst);
			environment_.notifyOfChange();
			return count;
		}
	}

	/**
	 * Finds the child by identity from the tail; notifyParent is true, so ValuesParentImpl fixes
	 * the ends. Returns false when toRemove is not a child.
	 */
	public final boolean removeValues(PGActionValueData toRemove, boolean deleteChildrenFirst) {
		synchronized (environment_.getLockObject()) {
			PGActionValueData previous, current = valuesMultiEnd_;
			while (current != null) {
				previous = current.getPrevious();
				if (current == toRemove) {
					current.systemRemoveConnection(true, deleteChildrenFirst);
					return true;
				}
				current = previous;
			}
			return false;
		}
	}

	/**
	 * Walking from the tail means that, among children with the same name, the last one is
	 * returned.
	 */
	public final PGActionValueData getValuesByName(String indexValue) {
		PGActionValueData child = valuesMultiEnd_;
		while (child != null) {
			boolean match = false;
			match = child.getNameValue().equals(indexValue);
			if (match) return child;
			child = child.getPrevious();
		}
		return null;
	}

	/**
	 * Substring match, so an empty pattern matches every child. Matches are appended tail-first,
	 * so in reverse list order, without clearing result; the return value counts only this call's
	 * matches.
	 */
	public final int searchValuesByName(String pattern, SimpleVector<PGActionValueData> result) {
		PGActionValueData child = valuesMultiEnd_;
		int count = 0;
		while (child != null) {
			boolean match = false;
			match = child.getNameValue().indexOf(pattern) >= 0;
			if (match) {
				result.addElement(child);
				++count;
			}
			child = child.getPrevious();
		}
		return count;
	}

	/**
	 * value is the new pending actionID; the committed output value is unchanged at this point.
	 */
	private final void fireActionIDChanged(String value, Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[]{"Already in event when fire ", "actionID", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doActionIDChanged(value, this, source);
			--inEventCount_;
		}
	}

	/**
	 * Changes only the pending value; output follows at the next commit.
	 */
	public final PGActionUseData setActionIDValue(String value) {
		if (!JSONUtil.isStringsMatchNullOk(actionIDValue_, value)) {
			actionIDValue_ = value;
			fireActionIDChanged(value, null);
		}
		return this;
	}

	/**
	 * Sets both values without any event; used when rebuilding from a parameter source.
	 */
	private final PGActionUseData fullyUpdateActionIDValue(String value) {
		actionIDValue_ = value;
		actionIDOutputValue_ = value;
		return this;
	}

	public final String getActionIDValue() {
		return actionIDValue_;
	}

	public final PGActionUseData setActionIDValueWithSource(String value, Object source) {
		if (!JSONUtil.isStringsMatchNullOk(actionIDValue_, value)) {
			actionIDValue_ = value;
			fireActionIDChanged(value, source);
		}
		return this;
	}

	private final void fireActiveChanged(boolean newValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire active called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doActiveChanged(this, newValue, source);
			--inEventCount_;
		}
	}

	/**
	 * Chain of listener entries linked from newest to oldest; each holds its listener weakly or
	 * strongly through ReferenceTool according to the flag it was given.
	 */
	@SuppressWarnings("null")
	private final static class ListenerList
	{
		private final ReferenceTool<PGActionUseListener> listener_;

		private ListenerList previous_;

		public ListenerList(PGActionUseListener listener, boolean isWeakReference, ListenerList previous) {

			listener_ = new ReferenceTool<PGActionUseListener>(listener, isWeakReference);
			previous_ = previous;
		}

		/**
		 * Puts list at the far end of this chain, behind the oldest entry.
		 */
		private final void attach(ListenerList list) {
			if (previous_ == null) {
				previous_ = list;
			} else {
				previous_.attach(list);
			}
		}

		/**
		 * Removes only the first entry for toRemove and also drops entries whose referent is gone
		 * on the way there. For a chain L1, cleared, L2, removing L2 leaves L1 alone.
		 */
		private final ListenerList getWithRemoved(PGActionUseListener toRemove) {
			PGActionUseListener l = listener_.get();
			if (l == null) {
				if (previous_ != null) return previous_.getWithRemoved(toRemove);
				else return null;
			} else {
				if (l == toRemove) {
					return previous_;
				} else {
					if (previous_ != null) previous_ = previous_.getWithRemoved(toRemove);
					return this;
				}
			}
		}

		/**
		 * Recursing first means the oldest listener is called first. An entry is dropped when its
		 * referent is gone or its listener returns an option that is not to be kept; a null option
		 * keeps it.
		 */
		private final ListenerList doCommit(PGActionUseData parent, Object sourceMaybeNull) {
			if (previous_ != null) previous_ = previous_.doCommit(parent, sourceMaybeNull);
			PGActionUseListener l = listener_.get();
			if (l == null) return previous_;
			else {
				ListenerOption option = l.pGActionUseCommitPerformed(parent, sourceMaybeNull);
				if (option != null && !option.isShouldKeep()) return previous_;
				else return this;
			}
		}

		private final ListenerList doSingleRefLost(PGActionUseData parent, Object ref) {
			if (previous_ != null) previous_ = previous_.doSingleRefLost(parent, ref);
			PGActionUseListener l = listener_.get();
			if (l == null) return previous_;
			else {
				ListenerOption option = l.pGActionUseSingleRefLost(parent, ref);
				if (option != null && !option.isShouldKeep()) return previous_;
				else return this;
			}
		}

		/**
		 * Returns nothing because the caller discards the whole chain after a delete.
		 */
		private final void doNodeDeleted(PGActionUseData parent, Object source) {
			if (previous_ != null) previous_.doNodeDeleted(parent, source);
			PGActionUseListener l = listener_.get();
			if (l != null) l.pGActionUseDeleted(parent, source);
		}

		/**
		 * Live listeners are always kept; only entries with cleared references are dropped.
		 */
		private final ListenerList doActionIDChanged(String value, PGActionUseData parent, Object source) {
			if (previous_ != null) previous_ = previous_.doActionIDChanged(value, parent, source);
			PGActionUseListener l = listener_.get();
			if (l == null) return previous_;
			else {
				l.actionIDChanged(parent, value, source);
				return this;
			}
		}

		private final ListenerList doActiveChanged(PGActionUseData parent, boolean newValue, Object source) {
			if (previous_ != null) previous_ = previous_.doActiveChanged(parent, newValue, source);
			PGActionUseListener l = listener_.get();
			if (l == null) return previous_;
			else {
				l.pGActionUseActiveStateChanged(parent, newValue, source);
				return this;
			}
		}
	}

	/**
	 * Holds a node already built for a given predecessor, and links it after that predecessor when
	 * doAdd is called.
	 */
	public static final class DelayedAfterAdder
	{
		private final PGActionUseData newItem_;

		private final PGActionUseData toAddAfter_;

		public DelayedAfterAdder(PGActionUseData toAddAfter, PGActionUseData newItem) {
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}

		public final void doAdd(Object source) {
			toAddAfter_.doAddAfter(newItem_, source);
		}

		public final PGActionUseData getNewItem() {
			return newItem_;
		}
	}

	public interface PGActionUseReceiver
	{
		public boolean useData(PGActionUseData data);
	}

	/**
	 * Only "values" children are built: each is appended at the tail, reads its parameters and
	 * gets its own builder. Any other name returns null.
	 */
	public static final class NodeBuilder implements ShellReaderNode
	{
		private final PGActionUseData target_;

		public NodeBuilder(PGActionUseData target) {
			target_ = target;
		}

		@Override
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
			if (name.equals("values")) {
				final PGActionValueData newData = target_.addValues();
				newData.rebuildParameters(parameters);
				return new PGActionValueData.NodeBuilder(newData);

			} else {
				return null;
			}
		}
	}

	public static interface PGActionUseParent
	{
		void nodeDeleted(PGActionUseData node, PGActionUseData previous, PGActionUseData next);
		void nodeAddedAfter(PGActionUseData node, PGActionUseData newNode);
		void nodeAddedBefore(PGActionUseData node, PGActionUseData newNode);
	}

	/**
	 * Keeps the owner's child head and tail pointers right when a child inserts itself or deletes
	 * itself, then tells the environment.
	 */
	private static final class ValuesParentImpl implements PGActionValueData.PGActionValueParent
	{
		private final PGActionUseData baseData_;

		public ValuesParentImpl(PGActionUseData baseData) {
			baseData_ = baseData;
		}

		@Override
		public final void nodeDeleted(PGActionValueData node, PGActionValueData previous, PGActionValueData next) {
			// When the only child is deleted, previous and next are both null, so both ends become
			// null.
			if (baseData_.valuesMultiEnd_ == node) baseData_.valuesMultiEnd_ = previous;
			if (baseData_.valuesMultiStart_ == node) baseData_.valuesMultiStart_ = next;
			baseData_.environment_.notifyOfChange();
		}

		@Override
		public final void nodeAddedAfter(PGActionValueData node, PGActionValueData newNode) {
			// A null node means the new child went in with no anchor, so it also becomes the head.
			if (baseData_.valuesMultiEnd_ == node) baseData_.valuesMultiEnd_ = newNode;
			if (node == null) {
				baseData_.valuesMultiStart_ = newNode;
			}
			baseData_.environment_.notifyOfChange();
		}

		@Override
		public final void nodeAddedBefore(PGActionValueData node, PGActionValueData newNode) {
			if (baseData_.valuesMultiStart_ == node) baseData_.valuesMultiStart_ = newNode;
			if (node == null) {
				baseData_.valuesMultiEnd_ = newNode;
			}
			baseData_.environment_.notifyOfChange();
		}
	}

	/**
	 * Appends its prepared child at the tail once; a second doAddChild throws.
	 */
	public static final class ValuesNodeAdder
	{
		private final PGActionValueData newChild_;

		private final PGActionUseData parent_;

		private boolean added_ = false;

		public ValuesNodeAdder(PGActionValueData newChild, PGActionUseData parent) {
			newChild_ = newChild;
			parent_ = parent;
		}

		public final PGActionValueData getNewChild() {
			return newChild_;
		}

		public final void doAddChild() {
			if (added_) throw new RuntimeException("Repeated adding!");
			added_ = true;
			parent_.doAddValuesImpl(newChild_);
		}
	}
}
