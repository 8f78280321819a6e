/*
 * Keeps one entry of an ordered, doubly linked list of name/value string pairs. Each field is held
 * twice: a working value that setters change and listeners hear about, and an output value that
 * only commit or a parameter rebuild refreshes and that the writer emits. Insertions, moves and
 * deletions relink neighbours and renumber nodeRefIndexInParent_ from the change point toward the
 * tail, then notify index listeners and the parent. Data listeners are added and removed through
 * queues that are merged into the live chain at the start of the next non-nested event, so a
 * callback can subscribe or unsubscribe without disturbing a traversal in progress.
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

public final class PGSimpleStringDataData {
	/**
	 * Neighbour links, null at the head or tail; indices follow next_, so a node's index is its
	 * predecessor's plus one.
	 */
	private PGSimpleStringDataData previous_;
	private PGSimpleStringDataData next_;
	
	private final WalnutEnvironment environment_;
	/**
	 * True for nodes created by the add methods here; it is only stored and reported by isFresh().
	 */
	private final boolean isFresh_;
	/**
	 * Index listeners for this node, pushed onto the front; while null, index changes are not
	 * reported.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	
	/**
	 * Working and output values both start as the given strings, so a new node writes them out
	 * without a commit; the index starts at 0 and is set by whatever links the node in.
	 */
	public PGSimpleStringDataData(WalnutEnvironment environment,
			boolean isFresh,
			PGSimpleStringDataParent generalParent,
			String name,
			String value) {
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
	/**
	 * Position among siblings counted from the head at 0, kept current by the linking methods
	 * below.
	 */
	private int nodeRefIndexInParent_;
	private PGSimpleStringDataParent generalParent_;
	/**
	 * Inactive nodes stay linked but are skipped by the writer, and by getListLength unless
	 * inactive nodes are asked for.
	 */
	private boolean active_ = true;

	private final int uid_;
	/**
	 * Live listener chain, newest at the head; additions and removals wait in the two queues until
	 * checkQueuedListeners merges them.
	 */
	private ListenerList listenerList_ = null;
	private ListenerList listenerListQueue_ = null;
	private ListenerList listenerListRemoveQueue_ = null;
	/**
	 * Depth of event dispatch in progress; while above zero the queues are not merged, so the
	 * chain is not rebuilt mid-traversal.
	 */
	private int inEventCount_ = 0;
	/**
	 * Set on the first removal; a second systemRemoveConnection throws.
	 */
	private boolean deleted_ = false;
	/**
	 * Copies the source's working values, not its committed ones; output values here change only
	 * on the next commit.
	 */
	public final void copyAllParametersFrom(PGSimpleStringDataData source) {
		
		setAllValues(source.nameValue_, source.valueValue_);

	}
	/**
	 * Each field is assigned and announced only when JSONUtil reports a difference, so passing the
	 * current strings fires nothing.
	 */
	public final PGSimpleStringDataData setAllValues(String name, String value) {
		if (!JSONUtil.isStringsMatchNullOk(nameValue_, name)) {
			nameValue_ = name;
			fireNameChanged(name, null);
		}
		if (!JSONUtil.isStringsMatchNullOk(valueValue_, value)) {
			valueValue_ = value;
			fireValueChanged(value, null);
		}
		
		return this;
	}
	/**
	 * Compares working values only; two nodes with the same committed output but different pending
	 * edits do not match.
	 */
	public final boolean isParameterMatches(PGSimpleStringDataData other) {
		if (!JSONUtil.isStringsMatchNullOk(other.nameValue_, nameValue_)) {
			return false;
		}
		if (!JSONUtil.isStringsMatchNullOk(other.valueValue_, valueValue_)) {
			return false;
		}
		
		return true;
	}
	private String nameValue_ = "";
	private String nameOutputValue_ = "";
	private String valueValue_ = "";
	private String valueOutputValue_ = "";
	public static interface PGSimpleStringDataReceiver {
		public abstract boolean useData(PGSimpleStringDataData data);
	}
	public final PGSimpleStringDataData getNext() {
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
	 * Callbacks to the list's owner after a node is linked in or unlinked; deletion passes the old
	 * neighbours because the node's own links are cleared by then.
	 */
	public static interface PGSimpleStringDataParent {
		public abstract void nodeDeleted(PGSimpleStringDataData node, PGSimpleStringDataData previous, PGSimpleStringDataData next);
		public abstract void nodeAddedAfter(
			PGSimpleStringDataData after, PGSimpleStringDataData added);
		public abstract void nodeAddedBefore(
			PGSimpleStringDataData before, PGSimpleStringDataData added);
	}
	/**
	 * With doPrevious the recursion reaches the head first, so calling this on the tail writes
	 * every active node in list order, one child each; an inactive node adds no child.
	 */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious) {
		if (doPrevious && (previous_ != null)) {
			previous_.constructWriterIn(myTag, parent, doPrevious);
		}
		if (!active_) {
			return;
		}
		ShellDirectWriterNode node = parent.addChild(myTag);
		constructWriter(node);
	}
	/**
	 * Emits the committed output values, not the pending working ones, and closes the node.
	 */
	public final void constructWriter(ShellDirectWriterNode node) {
		if (!active_) {
			return;
		}
		node.setStringParameter("name",nameOutputValue_);
		node.setStringParameter("value",valueOutputValue_);
		node.endNode();
	}
	/**
	 * Counts this node and all before it, so on the tail it gives the list size; three nodes with
	 * the middle one inactive give 3 with includeInactive and 2 without.
	 */
	public final int getListLength(boolean includeInactive) {
		if (previous_ != null) {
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
	 * Links next directly after this without touching this node's old successor or the parent;
	 * next and everything after it are renumbered from this node's index.
	 */
	public final void append(PGSimpleStringDataData next) {
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	/**
	 * Sets this node to previousIndex+1 and cascades to the tail; listeners fire only where an
	 * index actually changed, but the walk always continues. After a node at index 2, nodes
	 * formerly at 5 and 6 become 3 and 4.
	 */
	private final void updateIndexesForward(int previousIndex) {
		int newIndex = previousIndex+1;
		if (newIndex != nodeRefIndexInParent_) {
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		if (next_ != null) {
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	/**
	 * Overwrites links, index and parent with no renumbering, neighbour updates or notifications;
	 * the caller must keep the list consistent.
	 */
	public final void systemForceLinks(PGSimpleStringDataData newPrevious, PGSimpleStringDataData newNext, 
		int refIndexInParent, PGSimpleStringDataParent myNewParent) {
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}

	/**
	 * Links the new item between this node and its old successor, renumbers from the new item
	 * onward, and only then tells the parent, so the parent sees final links and indices;
	 * generalParent_ must be non-null.
	 */
	private final void doAddAfter(PGSimpleStringDataData newItem, Object source) {
		final PGSimpleStringDataData next = next_;
		newItem.previous_ = this;
		newItem.next_ = next;
		if (next != null) {
			next.previous_ = newItem;
		}
		next_ = newItem;
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}
	/**
	 * The new item takes this node's index and this node plus its successors shift up by one:
	 * inserting before index 4 gives the new item 4, this node 5, and so on. The new item's index
	 * is set without notifying its listeners.
	 */
	private final void doAddBefore(PGSimpleStringDataData newItem, Object source) {
		final PGSimpleStringDataData previous = previous_;
		newItem.next_ = this;
		newItem.previous_ = previous;
		if (previous != null) {
			previous.next_ = newItem;
		}
		previous_ = newItem;
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}
	/**
	 * Holds a node that is already built but not yet linked; doAdd inserts it after toAddAfter_ at
	 * whatever moment it is called.
	 */
	public static final class DelayedAfterAdder {
		public DelayedAfterAdder(PGSimpleStringDataData toAddAfter, PGSimpleStringDataData newItem) {
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}
		private final PGSimpleStringDataData newItem_;
		private final PGSimpleStringDataData toAddAfter_;
		public final void doAdd(Object source) {
			toAddAfter_.doAddAfter(newItem_, source);
		}
		public final PGSimpleStringDataData getNewItem() {
			return newItem_;
		}
	}
	/**
	 * Builds the node with this node's environment and parent now, but leaves the list untouched
	 * until doAdd runs.
	 */
	public final DelayedAfterAdder delayedAddAfter(
		String name,
		String value) {
		PGSimpleStringDataData newItem = new PGSimpleStringDataData(environment_,
			true, 
			generalParent_,
			name,
			value);
		return new DelayedAfterAdder(this, newItem);
	}
	public final PGSimpleStringDataData addAfter(
			String name,
			String value,
			Object source) {
		PGSimpleStringDataData newItem = new PGSimpleStringDataData(environment_,
			true, 
			generalParent_,
			name,
			value);
		doAddAfter(newItem, source);
		return newItem;
	}
	public final PGSimpleStringDataData addBefore(
			String name,
			String value,
			Object source) {
		PGSimpleStringDataData newItem = new PGSimpleStringDataData(environment_,
			true, 
			generalParent_,
			name,
			value);
		doAddBefore(newItem, source);
		return newItem;
	}
	/**
	 * Swaps this node with its predecessor and does nothing at the head; the two indices swap too
	 * (3 and 2 become 2 and 3), and only these two nodes' index listeners fire.
	 */
	public final void moveTowardHead() {
		if (previous_ != null) {
			PGSimpleStringDataData oldPrevious = previous_;
			PGSimpleStringDataData oldNext = next_;
			oldPrevious.next_ = oldNext;
			if (oldNext != null) {
				oldNext.previous_ = oldPrevious;
			}
			next_ = oldPrevious;
			nodeRefIndexInParent_--;
			// previous_ still refers to the old predecessor here, so it must be incremented before
			// previous_ is reassigned just below.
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
	private final void nodeRefIndexChanged() {
		if (nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}
	/**
	 * Mirror of moveTowardHead: swaps with the successor and does nothing at the tail.
	 */
	public final void moveTowardTail() {
		if (next_ != null) {
			PGSimpleStringDataData oldNext = next_;
			PGSimpleStringDataData oldPrevious = previous_;
			oldNext.previous_ = oldPrevious;
			if (oldPrevious != null) {
				oldPrevious.next_ = oldNext;
			}
			previous_ = oldNext;
			nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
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
	 * Walks to the tail recursively, one call per node, and links newData there with index tail+1.
	 */
	public final void appendEnd(PGSimpleStringDataData newData) {
		if (next_ != null) {
			next_.appendEnd(newData);
		} else {
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	/**
	 * Links previous directly before this without repointing this node's old predecessor; this
	 * node and its successors are renumbered from previous's index.
	 */
	public final void prepend(PGSimpleStringDataData previous) {
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	/**
	 * This node takes next's current index and next shifts up by one: if next was at 0, this
	 * becomes 0 and next 1. This node's own index listeners are not told.
	 */
	public final void postpend(PGSimpleStringDataData next) {
		next.previous_ = this;
		next_ = next;
		int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}
	public final PGSimpleStringDataData getPrevious() {
		return previous_;
	}
	
	/**
	 * Matches each entry's referent by identity along the whole chain; collected weak entries
	 * never match.
	 */
	private static final boolean contains(PGSimpleStringDataListener l, ListenerList list) {
		while (list != null) {
			if (list.listener_.get() == l) {
				return true;
			}
			list = list.previous_;
		}
		return false;
	}
	/**
	 * Queues the listener instead of touching the live chain; if a removal for it is pending, that
	 * removal is cancelled and any live entry dropped, so after the next merge the listener is
	 * held once, by the new entry with the requested reference strength.
	 */
	public final void addListener(PGSimpleStringDataListener l, boolean isWeakReference) {
		synchronized (environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			if (contains(l, listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if (listenerList_ != null) {
					listenerList_ = listenerList_.getWithRemoved(l);
				}
			}
		}
	}
	/**
	 * Queues a weak removal entry so the request does not keep the listener reachable, and drops
	 * the first matching addition not yet merged.
	 */
	public final void removeListener(PGSimpleStringDataListener l) {
		synchronized (environment_.getLockObject()) {
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			if (listenerListQueue_ != null) {
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
			}
		}
	}
	/**
	 * Singly linked chain whose head is the newest entry, with previous_ pointing to older ones.
	 * Every dispatch recurses to the oldest entry before handling its own, so listeners run in
	 * registration order: adding A then B gives chain B to A, and A is called first.
	 */
	private static final class ListenerList {
		private final ReferenceTool<PGSimpleStringDataListener> listener_;
		private ListenerList previous_;
		public ListenerList(PGSimpleStringDataListener listener,
				boolean isWeakReference,
				ListenerList previous) {
			listener_ = new ReferenceTool<PGSimpleStringDataListener>(listener, isWeakReference);
			previous_ = previous;
		}
		/**
		 * Appends list after the last entry of this chain.
		 */
		private final void attach(ListenerList list) {
			if (previous_ == null) {
				previous_ = list;
			} else {
				previous_.attach(list);
			}
		}
		/**
		 * Returns the chain without the first entry whose referent is toRemove; collected entries
		 * reached before that match are dropped as well, and later duplicates stay.
		 */
		private final ListenerList getWithRemoved(PGSimpleStringDataListener toRemove) {
			PGSimpleStringDataListener l = listener_.get();
			if (l == null) {
				if (previous_ != null) {
					return previous_.getWithRemoved(toRemove);
				} else {
					return null;
				}
			}
			if (l == toRemove) {
				return previous_;
			} else {
				if (previous_ != null) {
					previous_ = previous_.getWithRemoved(toRemove);
				}
				return this;
			}
		}
		/**
		 * Returns the surviving chain: an entry is dropped when its referent was collected or its
		 * listener returns a non-null option whose isShouldKeep is false; a null option keeps it.
		 */
		private final ListenerList doCommit(PGSimpleStringDataData parent, Object sourceMaybeNull) {
			if (previous_ != null) {
				previous_ = previous_.doCommit(parent, sourceMaybeNull);
			}
			PGSimpleStringDataListener l = listener_.get();
			if (l == null) {
				return previous_;
			}
			ListenerOption option = l.pGSimpleStringDataCommitPerformed(parent, sourceMaybeNull);
			if (option != null && !option.isShouldKeep()) {
				return previous_;
			}
			return this;
		}
		
		/**
		 * Same pruning rule as doCommit, applied to the single-ref-lost callback.
		 */
		private final ListenerList doSingleRefLost(PGSimpleStringDataData parent, Object ref) {
			if (previous_ != null) {
				previous_ = previous_.doSingleRefLost(parent, ref);
			}
			PGSimpleStringDataListener l = listener_.get();
			if (l == null) {
				return previous_;
			}
			ListenerOption option = l.pGSimpleStringDataSingleRefLost(parent, ref);
			if (option != null && !option.isShouldKeep()) {
				return previous_;
			}
			return this;
		}
		/**
		 * Calls every live listener without pruning; fireNodeDeleted discards the whole chain
		 * afterwards.
		 */
		private final void doNodeDeleted(PGSimpleStringDataData parent, Object source) {
			if (previous_ != null) {
				previous_.doNodeDeleted(parent, source);
			}
			PGSimpleStringDataListener l = listener_.get();
			if (l != null) {
				l.pGSimpleStringDataDeleted(parent, source);
			}
		}
		/**
		 * Drops collected entries only; a change callback returns nothing, so it cannot ask to be
		 * removed.
		 */
		private final ListenerList doNameChanged(String value, PGSimpleStringDataData parent, Object source) {
			if (previous_ != null) {
				previous_ = previous_.doNameChanged(value, parent, source);
			}
			PGSimpleStringDataListener l = listener_.get();
			if (l == null) {
				return previous_;
			}
			l.nameChanged(parent, value, source);
			return this;
		}
		private final ListenerList doValueChanged(String value, PGSimpleStringDataData parent, Object source) {
			if (previous_ != null) {
				previous_ = previous_.doValueChanged(value, parent, source);
			}
			PGSimpleStringDataListener l = listener_.get();
			if (l == null) {
				return previous_;
			}
			l.valueChanged(parent, value, source);
			return this;
		}
	}
	/**
	 * Applies pending removals first, stopping early once the live chain is empty, then places
	 * queued additions ahead of it. Because removal comes first, an entry queued for addition is
	 * never stripped by a removal merged in the same call.
	 */
	private final void checkQueuedListeners() {
		if (listenerListRemoveQueue_ != null) {
			ListenerList end = listenerListRemoveQueue_;
			while ((end != null) && (listenerList_ != null)) {
				PGSimpleStringDataListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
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
	 * A nested call made from inside a listener logs and skips the merge but still dispatches on
	 * the current chain; the counter brackets the dispatch.
	 */
	private final void fireCommitPerformed() {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doCommit(this, null);
			inEventCount_--;
		}
	}
	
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
	 * After the deletion callbacks the live chain is discarded, so later events on this node reach
	 * none of these listeners.
	 */
	private final void fireNodeDeleted(Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire node delete called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_.doNodeDeleted(this, source);
			listenerList_ = null;
			inEventCount_--;
		}
	}
	/**
	 * Scans from the end and compares references, so it returns the last slot holding this exact
	 * node, or -1; equal but distinct nodes do not match.
	 */
	public static final int indexIn(PGSimpleStringDataData query, PGSimpleStringDataData[] array) {
		for (int i = array.length-1; i >= 0; i -= 1) {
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
	 * Holds the environment lock across copying, dispatch and the environment change notice;
	 * commitNoLock does the first two without taking the lock or notifying.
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
	 * Publishes working values to the output fields that constructWriter reads.
	 */
	private final void commitBase() {
		nameOutputValue_ = nameValue_;
		valueOutputValue_ = valueValue_;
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
	 * Requests each field from the parameter source, passing the current working value along, and
	 * stores the answer as both working and output value with no change or commit events.
	 */
	public final void rebuildParameters(ShellParameterSource parameters) {
		fullyUpdateNameValue(parameters.requestStringValue("name", nameValue_));
		fullyUpdateValueValue(parameters.requestStringValue("value", valueValue_));
		
	}
	public final void deleteThisNode(boolean deleteChildrenFirst) {
		systemRemoveConnection(true, deleteChildrenFirst);
	}
	/**
	 * Marks the node deleted before taking the lock, unlinks it, and renumbers successors from the
	 * predecessor's index, or from -1 so a new head becomes 0; removing index 2 of five turns the
	 * old 3 and 4 into 2 and 3. Listeners hear of the deletion before the parent does.
	 */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst) {
		if (deleted_) {
			throw new RuntimeException("Deleted twice!");
		}
		deleted_ = true;
		synchronized (environment_.getLockObject()) {
			PGSimpleStringDataData previous = previous_;
			PGSimpleStringDataData next = next_;
			if (previous != null) {
				previous.next_ = next;
			}
			if (next != null) {
				next.previous_ = previous;
				next.updateIndexesForward(previous == null ? -1 : (previous.nodeRefIndexInParent_));
			}
			systemRemoveDataMe();
			if (notifyParent && (generalParent_ != null)) {
				generalParent_.nodeDeleted(this,previous,next);
			}
		}
	}
	/**
	 * Fires deletion to listeners and clears both links; neighbours and indices are left as they
	 * are.
	 */
	private final void systemRemoveDataMe() {
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}
	/**
	 * Recurses to the head first, so deletion events run from the head toward this node;
	 * neighbours are not relinked and deleted_ is not set.
	 */
	public final void systemRemoveAll() {
		if (previous_ != null) {
			previous_.systemRemoveAll();
		}
		systemRemoveDataMe();
	}
	/**
	 * Reader callback for parsed shell input; newChild returns null for every child, so nothing
	 * nested is built under this node.
	 */
	public static final class NodeBuilder implements ShellReaderNode {
		public NodeBuilder(PGSimpleStringDataData target) {
			target_ = target;
		}
		public final ShellReaderNode newChild(String name,
				ShellParameterSource parameters) {
			return null;
		}
		private final PGSimpleStringDataData target_;
	}

	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}
	private final void fireNameChanged(String value, Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[]{"Already in event when fire ", "name", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doNameChanged(value, this, source);
			inEventCount_--;
		}
	}
	/**
	 * Changes only the working value; the written output keeps the old name until commit.
	 */
	public final PGSimpleStringDataData setNameValue(String value) {
		if (!JSONUtil.isStringsMatchNullOk(nameValue_, value)) {
			nameValue_ = value;
			fireNameChanged(value, null);
		}
		return this;
	}
	/**
	 * Writes working and output values at once without events; only rebuildParameters calls it.
	 */
	private final PGSimpleStringDataData fullyUpdateNameValue(String value) {
		nameValue_ = value;
		nameOutputValue_ = value;
		return this;
	}
	public final String getNameValue() {
		return nameValue_;
	}
	/**
	 * Same as setNameValue, but source is handed to each listener's nameChanged callback.
	 */
	public final PGSimpleStringDataData setNameValueWithSource(String value, Object source) {
		if (!JSONUtil.isStringsMatchNullOk(nameValue_, value)) {
			nameValue_ = value;
			fireNameChanged(value, source);
		}
		return this;
	}
	private final void fireValueChanged(String value, Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[]{"Already in event when fire ", "value", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doValueChanged(value, this, source);
			inEventCount_--;
		}
	}
	/**
	 * Changes only the working value; the output follows on commit.
	 */
	public final PGSimpleStringDataData setValueValue(String value) {
		if (!JSONUtil.isStringsMatchNullOk(valueValue_, value)) {
			valueValue_ = value;
			fireValueChanged(value, null);
		}
		return this;
	}
	private final PGSimpleStringDataData fullyUpdateValueValue(String value) {
		valueValue_ = value;
		valueOutputValue_ = value;
		return this;
	}
	public final String getValueValue() {
		return valueValue_;
	}
	public final PGSimpleStringDataData setValueValueWithSource(String value, Object source) {
		if (!JSONUtil.isStringsMatchNullOk(valueValue_, value)) {
			valueValue_ = value;
			fireValueChanged(value, source);
		}
		return this;
	}

}
