/*
 * Each node sits in a doubly linked list of siblings and stores its zero-based index in that list.
 * Inserts, moves and removals renumber the nodes that follow and notify their index listeners, and
 * the owning parent is told about additions and deletions. Event listeners are added and removed
 * through queues guarded by the environment lock. Those queues are merged into the live list only
 * when an event fires outside another event. Writing walks back through previous links and then
 * emits each active node with its optional defaultPolygon child, which NodeBuilder reads back.
 * Deleting unlinks the node, tears down the child, fires the deleted event and clears the links; a
 * second deletion throws.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.onion.walnut.base.FXPolygonData;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

final public class ZPixelEditorData {
	/**
	 * Neighbouring siblings; null at the ends of the list.
	 */
	private ZPixelEditorData previous_, next_;
	final private WalnutEnvironment environment_;
	final private boolean isFresh_;
	/**
	 * Head of the chain of index listeners; each new listener is pushed at the front.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Position among siblings, kept equal to the previous node's index plus one by
	 * updateIndexesForward.
	 */
	private int nodeRefIndexInParent_;
	private ZPixelEditorParent generalParent_;
	private boolean active_ = true;
	final private int uid_;
	/**
	 * listenerList_ is the live chain that events walk; listenerListQueue_ holds pending additions
	 * and listenerListRemoveQueue_ holds pending removals until checkQueuedListeners merges them.
	 */
	private ListenerList listenerList_ = null, listenerListQueue_ = null,
			listenerListRemoveQueue_ = null;
	/**
	 * Depth of event dispatch; while it is positive the queues are not merged, so the live chain
	 * is not rebuilt during a running dispatch.
	 */
	private int inEventCount_ = 0;
	/**
	 * Set on the first removal; systemRemoveConnection throws if it is already true.
	 */
	private boolean deleted_ = false;
	/**
	 * Parent callback given to the default polygon; when that polygon is deleted it clears
	 * defaultPolygonNode_.
	 */
	final private DefaultPolygonParentImpl parentForDefaultPolygon_;
	/**
	 * Created lazily by getDefaultPolygon.
	 */
	private FXPolygonData defaultPolygonNode_;
	final private FXPolygonParentImpl sourceParentForFXPolygon_;

	public ZPixelEditorData(WalnutEnvironment environment, boolean isFresh,
			ZPixelEditorParent generalParent) {
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		parentForDefaultPolygon_ = new DefaultPolygonParentImpl(this);
		sourceParentForFXPolygon_ = new FXPolygonParentImpl(this);
	}

	/**
	 * source is ignored and setAllValues takes no values and returns this, so copying leaves this
	 * node unchanged.
	 */
	public final void copyAllParametersFrom(final ZPixelEditorData source) {
		setAllValues();
	}

	public final ZPixelEditorData setAllValues() {
		return this;
	}

	/**
	 * Returns true for any other node.
	 */
	public final boolean isParameterMatches(final ZPixelEditorData other) {
		return true;
	}

	public final ZPixelEditorData getNext() {
		return next_;
	}

	public final int getResidentUID() {
		return uid_;
	}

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
	 * With doPrevious true the call recurses through previous links first, so output runs from the
	 * head to this node; for example, on C in A-B-C it writes A, then B, then C. An inactive node
	 * adds no child.
	 */
	public final void constructWriterIn(final String myTag,
			final ShellDirectWriterNode parent, final boolean doPrevious) {
		if (doPrevious && previous_ != null) {
			previous_.constructWriterIn(myTag, parent, doPrevious);
		}
		boolean gotMyNode = false;
		ShellDirectWriterNode node = null;
		if (active_) {
			node = parent.addChild(myTag);
			gotMyNode = true;
		}
		if (gotMyNode) {
			constructWriter(node);
		}
	}

	/**
	 * Writes the defaultPolygon child if it is set and then ends node; an inactive node writes
	 * nothing and does not call endNode.
	 */
	public final void constructWriter(final ShellDirectWriterNode node) {
		if (active_) {
			if (defaultPolygonNode_ != null) {
				defaultPolygonNode_.constructWriterIn("defaultPolygon", node,
						false);
			}
			node.endNode();
		}
	}

	/**
	 * Counts this node and every node before it by walking previous links; for example, with A
	 * active, B inactive and C active, calling on C with includeInactive false returns 2.
	 */
	public final int getListLength(final boolean includeInactive) {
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
	 * Links next after this node without touching this node's old next or next's old previous,
	 * then renumbers from next onward.
	 */
	public final void append(final ZPixelEditorData next) {
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * Sets this index to previousIndex + 1 and keeps walking next links. For example, inserting
	 * after index 2 gives the new node 3 and the old 3 becomes 4. Listeners fire only on nodes
	 * whose index actually changed.
	 */
	private final void updateIndexesForward(final int previousIndex) {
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
	 * Overwrites links, index and parent directly, with no renumbering, no neighbour updates and
	 * no notifications; the caller must leave the list consistent.
	 */
	public final void systemForceLinks(final ZPixelEditorData newPrevious,
			final ZPixelEditorData newNext, final int refIndexInParent,
			final ZPixelEditorParent myNewParent) {
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}

	/**
	 * Splices newItem between this node and its old next, renumbers from newItem onward, then
	 * notifies the parent, so generalParent_ must be non-null. source is not used here.
	 */
	private final void doAddAfter(final ZPixelEditorData newItem,
			final Object source) {
		final ZPixelEditorData oldNext = next_;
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
	 * newItem takes this node's index, then this node and its successors are renumbered from it;
	 * for example, inserting before index 4 gives newItem 4 and this node 5.
	 */
	private final void doAddBefore(final ZPixelEditorData newItem,
			final Object source) {
		final ZPixelEditorData oldPrevious = previous_;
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
	 * Creates the node now but links it only when DelayedAfterAdder.doAdd runs, so the caller can
	 * fill it in first.
	 */
	public final DelayedAfterAdder delayedAddAfter() {
		final ZPixelEditorData newItem = new ZPixelEditorData(environment_,
				true, generalParent_);
		return new DelayedAfterAdder(this, newItem);
	}

	public final ZPixelEditorData addAfter(final Object source) {
		final ZPixelEditorData newItem = new ZPixelEditorData(environment_,
				true, generalParent_);
		doAddAfter(newItem, source);
		return newItem;
	}

	public final ZPixelEditorData addBefore(final Object source) {
		final ZPixelEditorData newItem = new ZPixelEditorData(environment_,
				true, generalParent_);
		doAddBefore(newItem, source);
		return newItem;
	}

	/**
	 * Swaps this node with its previous node by relinking up to four neighbours. Afterwards this
	 * index is one lower and the old previous's index is one higher.
	 */
	public final void moveTowardHead() {
		if (previous_ != null) {
			final ZPixelEditorData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if (next_ != null) {
				next_.previous_ = oldPrevious;
			}
			next_ = oldPrevious;
			nodeRefIndexInParent_--;
			// previous_ still refers to oldPrevious here, so this increment must come before
			// previous_ is reassigned on the next line.
			previous_.nodeRefIndexInParent_++;
			previous_ = oldPrevious.previous_;
			if (previous_ != null) {
				previous_.next_ = this;
			}
			oldPrevious.previous_ = this;
			// Only the two swapped nodes change index, so only they notify their listeners.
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
	 * Mirror of moveTowardHead: swaps this node with its next node and adjusts both indexes by
	 * one.
	 */
	public final void moveTowardTail() {
		if (next_ != null) {
			final ZPixelEditorData oldNext = next_;
			oldNext.previous_ = previous_;
			if (previous_ != null) {
				previous_.next_ = oldNext;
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

	public final void addNodeRefIndexInParentListener(
			final NodeIndexInParentListener l) {
		// Duplicates are allowed; each add pushes another entry.
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(
				l, nodeRefIndexInParentListenerList_);
	}

	public final void removeNodeRefIndexInParentListener(
			final NodeIndexInParentListener l) {
		if (nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_
					.getRemoved(l);
		}
	}

	/**
	 * Walks next links to the tail, attaches newData there and renumbers newData and anything
	 * already linked after it.
	 */
	public final void appendEnd(final ZPixelEditorData newData) {
		if (next_ != null) {
			next_.appendEnd(newData);
		} else {
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Links previous in front of this node without touching previous's old next or this node's old
	 * previous. This node then takes previous's index plus one, and its successors follow.
	 */
	public final void prepend(final ZPixelEditorData previous) {
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}

	/**
	 * This node takes next's current index and next is renumbered one higher, so next and its
	 * followers each shift up by one. This node's own index listeners are not notified.
	 */
	public final void postpend(final ZPixelEditorData next) {
		next.previous_ = this;
		next_ = next;
		final int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}

	public final ZPixelEditorData getPrevious() {
		return previous_;
	}

	/**
	 * Compares by identity; a cleared weak reference yields null and so matches only a null query.
	 */
	private static final boolean contains(final ZPixelEditorListener l,
			ListenerList list) {
		while (list != null) {
			if (list.listener_.get() == l) {
				return true;
			}
			list = list.previous_;
		}
		return false;
	}

	/**
	 * If l is pending removal, that removal is cancelled and l is also stripped from the live
	 * chain. This way only the newly queued entry survives the next merge and l is not present
	 * twice.
	 */
	public final void addListener(final ZPixelEditorListener l,
			final boolean isWeakReference) {
		synchronized (environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList(l, isWeakReference,
					listenerListQueue_);
			if (contains(l, listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_
						.getWithRemoved(l);
				if (listenerList_ != null) {
					listenerList_ = listenerList_.getWithRemoved(l);
				}
			}
		}
	}

	/**
	 * The removal is queued, and any pending add of l is dropped, so adding and then removing l
	 * before the next event never puts it in the live chain.
	 */
	public final void removeListener(final ZPixelEditorListener l) {
		synchronized (environment_.getLockObject()) {
			listenerListRemoveQueue_ = new ListenerList(l, true,
					listenerListRemoveQueue_);
			if (listenerListQueue_ != null) {
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
			}
		}
	}

	// Applies pending removals first, then merges newly queued listeners into the active list
	private final void checkQueuedListeners() {
		if (listenerListRemoveQueue_ != null) {
			ListenerList end = listenerListRemoveQueue_;
			// The loop stops early once the live chain becomes empty; the removal queue is
			// discarded either way.
			while (end != null && listenerList_ != null) {
				final ZPixelEditorListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			listenerListRemoveQueue_ = null;
		}
		if (listenerListQueue_ != null) {
			if (listenerList_ != null) {
				// Queued entries go in front of the live ones; attach walks to the queue's oldest
				// entry and hangs the live chain behind it.
				listenerListQueue_.attach(listenerList_);
			}
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}

	private final void fireCommitPerformed() {
		// During a nested dispatch the queues are left unmerged and the current live chain is
		// walked again.
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			// doCommit recurses to the oldest entry before calling its own listener, so listeners
			// fire in the order they were added. The returned chain omits entries whose reference
			// was cleared or whose option says not to keep them.
			listenerList_ = listenerList_.doCommit(this, null);
			inEventCount_--;
		}
	}

	private final void fireCommitWithSourcePerformed(final Object source) {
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

	private final void fireSingleRefLost(final Object ref) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire single ref lost event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			// Same dispatch and pruning as a commit, using the ref-lost callback.
			listenerList_ = listenerList_.doSingleRefLost(this, ref);
			inEventCount_--;
		}
	}

	private final void fireNodeDeleted(final Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire node delete called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			// Every listener gets the deletion, oldest first, and then the live chain is dropped
			// whatever the listeners do.
			listenerList_.doNodeDeleted(this, source);
			listenerList_ = null;
			inEventCount_--;
		}
	}

	/**
	 * Pairs a prebuilt node with its anchor; doAdd performs the same splice and parent
	 * notification as addAfter.
	 */
	final public static class DelayedAfterAdder {
		private final ZPixelEditorData newItem_;
		private final ZPixelEditorData toAddAfter_;

		public DelayedAfterAdder(final ZPixelEditorData toAddAfter,
				final ZPixelEditorData newItem) {
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}

		public final void doAdd(final Object source) {
			toAddAfter_.doAddAfter(newItem_, source);
		}

		public final ZPixelEditorData getNewItem() {
			return newItem_;
		}
	}

	/**
	 * Singly linked listener chain whose previous_ points to older entries; ReferenceTool holds
	 * the listener strongly or weakly.
	 */
	final private static class ListenerList {
		final private ReferenceTool<ZPixelEditorListener> listener_;
		private ListenerList previous_;

		public ListenerList(final ZPixelEditorListener listener,
				final boolean isWeakReference, final ListenerList previous) {
			listener_ = new ReferenceTool<ZPixelEditorListener>(listener,
					isWeakReference);
			previous_ = previous;
		}

		private final void attach(final ListenerList list) {
			if (previous_ == null) {
				previous_ = list;
			} else {
				previous_.attach(list);
			}
		}

		/**
		 * Returns the chain without the first live entry identical to toRemove, so a listener
		 * added twice loses one entry per call. Cleared entries passed before that match are
		 * dropped too.
		 */
		private final ListenerList getWithRemoved(
				final ZPixelEditorListener toRemove) {
			final ZPixelEditorListener l = listener_.get();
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

		private final ListenerList doCommit(final ZPixelEditorData parent,
				final Object sourceMaybeNull) {
			if (previous_ != null) {
				previous_ = previous_.doCommit(parent, sourceMaybeNull);
			}
			final ZPixelEditorListener l = listener_.get();
			if (l == null) {
				return previous_;
			}
			final ListenerOption option = l.zPixelEditorCommitPerformed(parent,
					sourceMaybeNull);
			// A null option keeps the entry; only an option whose isShouldKeep is false removes
			// it.
			if (option == null) {
				return this;
			}
			if (option.isShouldKeep()) {
				return this;
			}
			return previous_;
		}

		private final ListenerList doSingleRefLost(
				final ZPixelEditorData parent, final Object ref) {
			if (previous_ != null) {
				previous_ = previous_.doSingleRefLost(parent, ref);
			}
			final ZPixelEditorListener l = listener_.get();
			if (l == null) {
				return previous_;
			}
			final ListenerOption option = l.zPixelEditorSingleRefLost(parent,
					ref);
			if (option == null) {
				return this;
			}
			if (option.isShouldKeep()) {
				return this;
			}
			return previous_;
		}

		/**
		 * Calls every live listener oldest first and skips cleared references without pruning
		 * them.
		 */
		private final void doNodeDeleted(final ZPixelEditorData parent,
				final Object source) {
			if (previous_ != null) {
				previous_.doNodeDeleted(parent, source);
			}
			final ZPixelEditorListener l = listener_.get();
			if (l != null) {
				l.zPixelEditorDeleted(parent, source);
			}
		}
	}

	/**
	 * Reader callback that recognises only a "defaultPolygon" child. It creates the polygon if
	 * absent, loads its parameters and returns a builder for its contents. Any other name returns
	 * null.
	 */
	final public static class NodeBuilder implements ShellReaderNode {
		final private ZPixelEditorData target_;

		public NodeBuilder(ZPixelEditorData target) {
			target_ = target;
		}

		@Override
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
			if (name.equals("defaultPolygon")) {
				target_.getDefaultPolygon().rebuildParameters(parameters);
				return new FXPolygonData.NodeBuilder(target_
						.getDefaultPolygon());
			}
			return null;
		}
	}

	final private static class DefaultPolygonParentImpl implements
			FXPolygonData.FXPolygonParent {
		private final ZPixelEditorData baseData_;

		public DefaultPolygonParentImpl(final ZPixelEditorData baseData) {
			baseData_ = baseData;
		}

		@Override
		public final void nodeAddedAfter(final FXPolygonData node,
				final FXPolygonData newNode) {
		}

		@Override
		public final void nodeAddedBefore(final FXPolygonData node,
				final FXPolygonData newNode) {
		}

		@Override
		public final void nodeDeleted(final FXPolygonData node,
				final FXPolygonData previous, final FXPolygonData next) {
			// Clearing the field makes the next getDefaultPolygon create a fresh polygon.
			baseData_.defaultPolygonNode_ = null;
			baseData_.environment_.notifyOfChange();
		}
	}

	/**
	 * Given to polygons made by createFXPolygonNode; it ignores every event, so those polygons are
	 * not tracked by this node.
	 */
	final private static class FXPolygonParentImpl implements
			FXPolygonData.FXPolygonParent {
		private final ZPixelEditorData baseData_;

		public FXPolygonParentImpl(final ZPixelEditorData baseData) {
			baseData_ = baseData;
		}

		@Override
		public final void nodeAddedAfter(final FXPolygonData node,
				final FXPolygonData newNode) {
		}

		@Override
		public final void nodeAddedBefore(final FXPolygonData node,
				final FXPolygonData newNode) {
		}

		@Override
		public final void nodeDeleted(final FXPolygonData node,
				final FXPolygonData previous, final FXPolygonData next) {
		}
	}

	/**
	 * Scans from the end by identity and returns the last matching position, or -1; for example, a
	 * query stored at positions 1 and 3 returns 3.
	 */
	public static final int indexIn(final ZPixelEditorData query,
			final ZPixelEditorData[] array) {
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
	 * Runs the commit and the environment change notice under the lock; commitNoLock leaves
	 * locking to its caller.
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

	private final void commitBase() {
	}

	public final void commitWithSource(final Object source) {
		synchronized (environment_.getLockObject()) {
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}

	public final void commitNoLockWithSource(final Object source) {
		commitBase();
		fireCommitWithSourcePerformed(source);
	}

	public final void rebuildParameters(final ShellParameterSource parameters) {
	}

	public final void deleteThisNode(final boolean deleteChildrenFirst) {
		systemRemoveConnection(true, deleteChildrenFirst);
	}

	/**
	 * The deleted flag is checked and set before the lock is taken. Successors are renumbered from
	 * the previous node's index, or from -1 so that a new head gets 0. The parent is notified
	 * last, with the old neighbours.
	 */
	public final void systemRemoveConnection(boolean notifyParent,
			final boolean deleteChildrenFirst) {
		if (deleted_) {
			throw new RuntimeException("Deleted twice!");
		}
		deleted_ = true;
		synchronized (environment_.getLockObject()) {
			final ZPixelEditorData previous = previous_;
			final ZPixelEditorData next = next_;
			if (previous != null) {
				previous.next_ = next;
			}
			if (next != null) {
				next.previous_ = previous;
				next.updateIndexesForward(previous == null ? -1
						: previous.nodeRefIndexInParent_);
			}
			// With notifyParent false the child's removal does not report back through a parent
			// callback.
			if (deleteChildrenFirst && defaultPolygonNode_ != null) {
				defaultPolygonNode_.systemRemoveConnection(false,
						deleteChildrenFirst);
			}
			systemRemoveDataMe();
			if (notifyParent && generalParent_ != null) {
				generalParent_.nodeDeleted(this, previous, next);
			}
		}
	}

	/**
	 * Tears down the child polygon and fires the deleted event before the links are cleared, so
	 * listeners still see this node's neighbours.
	 */
	private final void systemRemoveDataMe() {
		if (defaultPolygonNode_ != null) {
			defaultPolygonNode_.systemRemoveAll();
		}
		defaultPolygonNode_ = null;
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}

	/**
	 * Recurses to the head first, then tears down each node up to this one. Neighbours are not
	 * relinked and no parent is notified.
	 */
	public final void systemRemoveAll() {
		if (previous_ != null) {
			previous_.systemRemoveAll();
		}
		systemRemoveDataMe();
	}

	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}

	public final boolean isDefaultPolygonSet() {
		if (defaultPolygonNode_ != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The field itself is cleared only if the polygon reports its deletion to
	 * DefaultPolygonParentImpl.
	 */
	public final void clearDefaultPolygon(final boolean deleteChildrenFirst) {
		if (defaultPolygonNode_ != null) {
			defaultPolygonNode_.systemRemoveConnection(true,
					deleteChildrenFirst);
		}
	}

	/**
	 * Created on first access with zero arguments and the default-polygon parent, so deleting the
	 * polygon resets this field.
	 */
	public final FXPolygonData getDefaultPolygon() {
		if (defaultPolygonNode_ == null) {
			defaultPolygonNode_ = new FXPolygonData(environment_, true,
					parentForDefaultPolygon_, 0, 0, 0, 0, 0);
		}
		return defaultPolygonNode_;
	}

	/**
	 * Builds a polygon that is neither stored in this node nor written out with it.
	 */
	public final FXPolygonData createFXPolygonNode() {
		return new FXPolygonData(environment_, true, sourceParentForFXPolygon_,
				0, 0, 0, 0, 0);
	}

	public static interface ZPixelEditorReceiver {
		public boolean useData(final ZPixelEditorData data);
	}

	/**
	 * Notified by doAddAfter, doAddBefore and systemRemoveConnection.
	 */
	public static interface ZPixelEditorParent {
		public void nodeAddedAfter(final ZPixelEditorData node,
				final ZPixelEditorData newNode);

		public void nodeAddedBefore(final ZPixelEditorData node,
				final ZPixelEditorData newNode);

		public void nodeDeleted(final ZPixelEditorData node,
				final ZPixelEditorData previous, final ZPixelEditorData next);
	}
}
