/*
 * Holds one node of a doubly linked list of split settings (position, horizontal flag, flipped
 * flag), and keeps two values for each setting: the edited value and a committed output value.
 * Edits fire per-setting change events to a list of listeners. Commit copies the edited values to
 * the output values and fires a commit event, and the writer methods emit only the output values.
 * Insertions, moves and deletions relink the neighbours, renumber the index of each node from the
 * change point to the tail, notify index listeners and report to the shared parent. Listener
 * additions and removals are queued and merged before the next event that fires outside another
 * event.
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

public final class SplitDetailsData {
	private SplitDetailsData  previous_;
	private SplitDetailsData      next_;
	/**
	 * Supplies identifiers, the lock that guards the active flag, the listener queues and commits,
	 * and change notification.
	 */
	private final WalnutEnvironment environment_;
	/**
	 * Set at construction; every node created by addAfter, addBefore or delayedAddAfter passes
	 * true.
	 */
	private final boolean                  isFresh_;
	/**
	 * Head of a singly linked list of index listeners, newest first; null when none are
	 * registered.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Position of this node in its list, counting from 0 at the head; kept in step by
	 * updateIndexesForward after link changes.
	 */
	private int                                             nodeRefIndexInParent_;
	private SplitDetailsData.SplitDetailsParent                   generalParent_;
	
	private boolean active_ = true;
	private final int uid_;
	/**
	 * Live listeners, linked newest first through ListenerList.previous_; the two queues below
	 * hold additions and removals until checkQueuedListeners merges them.
	 */
	private ListenerList listenerList_ = null;
	private ListenerList listenerListQueue_ = null;
	private ListenerList listenerListRemoveQueue_ = null;
	/**
	 * Depth of events being delivered; while above zero the queues are not merged, so listener
	 * changes made during a callback take effect at a later event.
	 */
	private int inEventCount_ = 0;
	/**
	 * Guards systemRemoveConnection so a node can be removed only once.
	 */
	private boolean deleted_ = false;
	/**
	 * Each setting has an edited value (xxxValue_) and a committed copy (xxxOutputValue_); setters
	 * change the first, commitBase copies it to the second, and the writer reads only the second.
	 */
	private double positionValue_ = 100.0D;
	private double positionOutputValue_ = 100.0D;
	private boolean isHorizontalValue_ = true;
	private boolean isHorizontalOutputValue_ = true;
	private boolean isFlippedValue_ = false;
	private boolean isFlippedOutputValue_ = false;
	
	
	
	
	public SplitDetailsData (
			final WalnutEnvironment environment, 
			final boolean isFresh,
			final SplitDetailsData.SplitDetailsParent generalParent,
			
			final double positionValue,
			final boolean isHorizontalValue,
			final boolean isFlippedValue) {
		// Each node takes a new identifier from the environment; the index starts at 0 until the
		// node is linked.
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;

		// Edited and committed values start equal, so a new node writes its construction values
		// even before any commit.
		positionValue_ = positionValue;
		positionOutputValue_ = positionValue;
		isHorizontalValue_ = isHorizontalValue;
		isHorizontalOutputValue_ = isHorizontalValue;
		isFlippedValue_ = isFlippedValue;
		isFlippedOutputValue_ = isFlippedValue;
	}
	
	/**
	 * Copies only the edited values of source, firing a change event for each one that differs;
	 * the committed values stay as they are until commit.
	 */
	public final void copyAllParametersFrom(final SplitDetailsData source) {
		setAllValues(source.positionValue_, source.isHorizontalValue_, source.isFlippedValue_);
	}
	
	public final SplitDetailsData setAllValues(
			final double positionValue,
			final boolean isHorizontalValue,
			final boolean isFlippedValue) {
		// Each setting fires only when it differs, always with a null source; since NaN != NaN, a
		// NaN position always counts as changed and fires.
		if (positionValue_ != positionValue) {
			positionValue_ = positionValue;
			firePositionChanged(positionValue, null);
		}
		if (isHorizontalValue_ != isHorizontalValue) {
			isHorizontalValue_ = isHorizontalValue;
			fireIsHorizontalChanged(isHorizontalValue, null);
		}
		if (isFlippedValue_ != isFlippedValue) {
			isFlippedValue_ = isFlippedValue;
			fireIsFlippedChanged(isFlippedValue, null);
		}
		return this;
	}
	
	/**
	 * Compares edited values, not committed ones; a NaN position never matches.
	 */
	public final boolean isParameterMatches(final SplitDetailsData other) {
		if (other.positionValue_ != positionValue_) return false;
		if (other.isHorizontalValue_ != isHorizontalValue_) return false;
		if (other.isFlippedValue_ != isFlippedValue_) return false;
		return true;
	}
	

	public final SplitDetailsData getNext() {
		return next_;
	}
	
	public final int getResidentUID() {
		return uid_;
	}
	
	/**
	 * Inactive nodes are skipped by the writer methods, and by getListLength unless
	 * includeInactive is true.
	 */
	public final void setActive(final boolean active) {
		synchronized (environment_.getLockObject()) {
			active_ = active;
		}
	}

	public final boolean isActive() {
		boolean isActive;
		synchronized (environment_.getLockObject()) {
			isActive = active_;
		}
		return isActive;
	}

	public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious) {
		// Recursing first walks to the head, so siblings are written from head to tail with this
		// node last; an inactive node adds no child.
		if (doPrevious) {
			if (previous_ != null) {
				previous_.constructWriterIn(myTag, parent, doPrevious);
			}
		}
		if (active_) {
			final ShellDirectWriterNode me = parent.addChild(myTag);
			constructWriter(me);
		}
	}
	
	public final void constructWriter(final ShellDirectWriterNode destination) {
		if (!active_) return;

		// Writes the committed values, so uncommitted edits are not saved.
		destination.setDoubleParameter("position", positionOutputValue_);
		destination.setBooleanParameter("isHorizontal", isHorizontalOutputValue_);
		destination.setBooleanParameter("isFlipped", isFlippedOutputValue_);
		destination.endNode();
	}
	
	/**
	 * Counts this node and every node before it, not those after it. Example: head active, middle
	 * inactive, tail active; called on the tail with includeInactive false gives 1 + 0 + 1 = 2,
	 * with true gives 3.
	 */
	public final int getListLength(final boolean includeInactive) {
		if (previous_ != null) {
			if (includeInactive == true || active_ == true) {
				return previous_.getListLength(includeInactive) + 1;
			} else {
				return previous_.getListLength(includeInactive);
			}
		} else {
			if (includeInactive == true || active_ == true) {
				return 1;
			} else {
				return 0;
			}
		}
	}
	
	/**
	 * Sets both links between this node and next and renumbers from next to the tail; the old
	 * next_ of this node is not relinked here, and the parent is not told.
	 */
	public final void append(final SplitDetailsData next) {
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	/**
	 * Sets this index to one past the predecessor's index and fires index listeners only when it
	 * changes, then always continues to the tail. Example: predecessor at 2, this at 2 becomes 3,
	 * and its next is checked against 4.
	 */
	private final void updateIndexesForward(final int previousSiblingIndex) {
		final int expectedIndex = previousSiblingIndex + 1;		
		if (expectedIndex != nodeRefIndexInParent_) {
			nodeRefIndexInParent_ = expectedIndex;
			nodeRefIndexChanged();
		}
		
		if (next_ != null) {
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Used by the parent node to force link items; not for general use.
	 */
	public final void systemForceLinks(
			final SplitDetailsData newPrevious, 
			final SplitDetailsData newNext, 
			final int stepValue, 
			final SplitDetailsData.SplitDetailsParent generalParent) {
		// Sets the fields directly: neighbours are not updated, no index listener fires and
		// nothing after this node is renumbered.
		nodeRefIndexInParent_ = stepValue;
		generalParent_ = generalParent;
		previous_ = newPrevious;
		next_ = newNext;
	}

	private final void doAddAfter(final SplitDetailsData node, final Object source) {
		// Splices node between this node and the old next, renumbers from node onward, then tells
		// the parent; the source argument is not used.
		final SplitDetailsData oldNext = next_;
		node.previous_ = this;
		node.next_ = oldNext;
		if (oldNext != null) {
			oldNext.previous_ = node;
		}

		next_ = node;
		node.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, node);	
	}
	
	private final void doAddBefore(final SplitDetailsData node, final Object source) {
		final SplitDetailsData oldPrevious = previous_;
		node.next_ = this;
		node.previous_ = oldPrevious;
		if (oldPrevious != null) {
			oldPrevious.next_ = node;
		}
		
		previous_ = node;
		// The new node takes this node's index, and this node and all nodes after it move up by
		// one. Example: this at 3 with a next at 4; node becomes 3, this 4, next 5.
		node.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		
		// The parent is told only after links and indexes are consistent.
		generalParent_.nodeAddedBefore(this, node);
	}
	
	/**
	 * Holds a node built ahead of time so the caller can inspect it through getNewItem before
	 * doAdd links it after the chosen node.
	 */
	public static final class DelayedAfterAdder {
		private final SplitDetailsData newItem_;
		private final SplitDetailsData toAddAfter_;
		
		public DelayedAfterAdder(final SplitDetailsData toAddAfter, final SplitDetailsData newItem) {
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}
		
		public final void doAdd(final Object source) {
			toAddAfter_.doAddAfter(newItem_, source);
		}
		
		public final SplitDetailsData getNewItem() {
			return newItem_;
		}
	}

	public final SplitDetailsData.DelayedAfterAdder delayedAddAfter(
			final double positionValue,
			final boolean isHorizontalValue,
			final boolean isFlippedValue) {
		
		// The node already has its identifier and values, but it is not linked, indexed or
		// reported to the parent until doAdd runs.
		final SplitDetailsData node = new SplitDetailsData (
				environment_, true, generalParent_, 
				positionValue, isHorizontalValue, isFlippedValue);
		return new SplitDetailsData.DelayedAfterAdder(this, node);
	}
		
	public final SplitDetailsData addAfter(
			final double positionValue,
			final boolean isHorizontalValue,
			final boolean isFlippedValue,
			final Object source) {

		// The new node shares this node's environment and parent and is marked fresh.
		final SplitDetailsData node = new SplitDetailsData (
				environment_, true, generalParent_, 
				positionValue, isHorizontalValue, isFlippedValue);
		doAddAfter(node, source);
		return node;
	}
	
	public final SplitDetailsData addBefore(
			final double positionValue,
			final boolean isHorizontalValue,
			final boolean isFlippedValue,
			final Object source) {

		final SplitDetailsData node = new SplitDetailsData (
				environment_, true, generalParent_, 
				positionValue, isHorizontalValue, isFlippedValue);
		doAddBefore(node, source);
		return node;
	}


	/**
	 * Swaps this node with its predecessor and exchanges their indexes; does nothing at the head,
	 * and the parent is not told.
	 */
	public final void moveTowardHead() {
		if (previous_ == null) return;
		
		// Swap in my previous node
			final SplitDetailsData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if (next_ != null) {
				next_.previous_ = oldPrevious;
			}
			next_ = oldPrevious;
			
			nodeRefIndexInParent_--;
			// previous_ still refers to the old predecessor here; it is reassigned just below.
			previous_.nodeRefIndexInParent_++;
		// Swap in the previous-previous node as my new previous
			previous_ = oldPrevious.previous_;
			if (previous_ != null) {
				previous_.next_ = this;
			}
		// Make this node the old previous node's previous
			oldPrevious.previous_ = this;
		// Notify listeners
			nodeRefIndexChanged();
			// next_ is now the old predecessor, so both swapped nodes report their new index.
			next_.nodeRefIndexChanged();
	}
	
	private final void nodeRefIndexChanged() {
		if (nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}

	/**
	 * Mirror of moveTowardHead: swaps with the next node and exchanges indexes; does nothing at
	 * the tail.
	 */
	public final void moveTowardTail() {
		if (next_ == null) return;
		
		// Swap in my next node
			final SplitDetailsData oldNext = next_;
			oldNext.previous_ = previous_;
			if (previous_ != null) {
				previous_.next_ = oldNext;
			}
			previous_ = oldNext;
			
			nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
		// Swap in the next-next node as my new next
			next_ = oldNext.next_;
			if (next_ != null) {
				next_.previous_ = this;
			}
		// Make this node the old next node's next
			oldNext.next_ = this;
		// Notify listeners
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
	}
	
	public final int getNodeRefIndexInParent() {
		return nodeRefIndexInParent_;
	}
	
	public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener listener) {
		// New listeners go to the head of the list.
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(listener, nodeRefIndexInParentListenerList_);
	}
	
	public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener listener) {
		if (nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(listener);
		}
	}
	
	/**
	 * Walks to the tail recursively and links data there, numbering it one past the tail.
	 */
	public final void appendEnd(final SplitDetailsData data) {
		if (next_ != null) {
			next_.appendEnd(data);
		} else {
			data.previous_ = this;
			next_ = data;
			data.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Links data in front of this node and renumbers from this node using data's current index;
	 * data's own previous_ is left as it is.
	 */
	public final void prepend(final SplitDetailsData data) {
		data.next_ = this;
		previous_ = data;
		updateIndexesForward(data.nodeRefIndexInParent_);
	}

	/**
	 * This node takes data's current index, and data and all nodes after it are renumbered from
	 * there. Example: data at 5; this becomes 5, data 6.
	 */
	public final void postpend(final SplitDetailsData data) {
		data.previous_ = this;
		next_ = data;
		final int newIndex = data.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = newIndex;
		data.updateIndexesForward(newIndex);
	}

	public final SplitDetailsData getPrevious() {
		return previous_;
	}
	
	/**
	 * Listener entry whose previous_ points to the next older entry; the reference may be weak,
	 * and entries whose listener has been collected are dropped as the list is walked.
	 */
	private static final class ListenerList {
		private final ReferenceTool<SplitDetailsListener> listener_;
		private ListenerList previous_;
		
		public ListenerList(final SplitDetailsListener listener,
				final boolean weak, final ListenerList previous) {
			listener_ = new ReferenceTool<SplitDetailsListener>(listener, weak);
			previous_ = previous;
		}
		
		private final void attach(final ListenerList end) {
			if (previous_ == null) {
				previous_ = end;
			} else {
				previous_.attach(end);
			}
		}
		
		/**
		 * Returns the list with the first live entry for listener removed and any collected
		 * entries before it dropped; entries after a match are kept unchanged.
		 */
		private final ListenerList getWithRemoved(final SplitDetailsListener listener) {
			final SplitDetailsListener me = listener_.get();
			if (me == null) {
				if (previous_ != null) {
					return previous_.getWithRemoved(listener);
				} else {
					return null;
				}
			}
			if (me == listener) {
				return previous_;
			} else {
				if (previous_ != null) {
					previous_ = previous_.getWithRemoved(listener);
				}
				return this;
			}
		}
		
		/**
		 * Notifies older entries first, then this one; the returned entry takes this entry's place
		 * in the list. A collected listener, or one whose option says not to keep, is dropped; a
		 * null option keeps it.
		 */
		private final ListenerList doCommit(final SplitDetailsData source, 
				final Object sourceMaybeNull) {
			if (previous_ != null) {
				previous_ = previous_.doCommit(source, sourceMaybeNull);
			}
			final SplitDetailsListener l = listener_.get();
			if (l == null) return previous_;
			final ListenerOption option = l.splitDetailsCommitPerformed (source, sourceMaybeNull);
			if (option == null) return this;
			if (option.isShouldKeep() == false) return previous_;
			return this;
		}
		
		private final ListenerList doSingleRefLost(final SplitDetailsData source, 
				final Object sourceMaybeNull) {
			if (previous_ != null) {
				previous_ = previous_.doSingleRefLost(source, sourceMaybeNull);
			}
			final SplitDetailsListener l = listener_.get();
			if (l == null) return previous_;
			final ListenerOption option = l.splitDetailsSingleRefLost (source, sourceMaybeNull);
			if (option == null) return this;
			if (option.isShouldKeep() == false) return previous_;
			return this;
		}
		
		/**
		 * Notifies the oldest entry first without pruning; the caller discards the whole list
		 * afterwards.
		 */
		private final void doNodeDeleted(final SplitDetailsData source, 
				final Object sourceMaybeNull) {
			if (previous_ != null) {
				previous_.doNodeDeleted(source, sourceMaybeNull);
			}
			final SplitDetailsListener l = listener_.get();
			if (l == null) return;
			l.splitDetailsDeleted (source, sourceMaybeNull);
		}
		
									/**
									 * Same order and pruning of collected listeners as doCommit,
									 * but every live listener is kept.
									 */
									private final ListenerList doPositionChanged(final double value,
												final SplitDetailsData source, 
												final Object sourceMaybeNull) {
											if (previous_ != null) {
												previous_ = previous_.doPositionChanged(value, source, sourceMaybeNull);
											}
											final SplitDetailsListener l = listener_.get();
											if (l == null) return previous_;
											l.positionChanged (source, value, sourceMaybeNull);
											return this;
										}
									
									private final ListenerList doIsHorizontalChanged(final boolean value,
												final SplitDetailsData source, 
												final Object sourceMaybeNull) {
											if (previous_ != null) {
												previous_ = previous_.doIsHorizontalChanged(value, source, sourceMaybeNull);
											}
											final SplitDetailsListener l = listener_.get();
											if (l == null) return previous_;
											l.isHorizontalChanged (source, value, sourceMaybeNull);
											return this;
										}
									
									private final ListenerList doIsFlippedChanged(final boolean value,
												final SplitDetailsData source, 
												final Object sourceMaybeNull) {
											if (previous_ != null) {
												previous_ = previous_.doIsFlippedChanged(value, source, sourceMaybeNull);
											}
											final SplitDetailsListener l = listener_.get();
											if (l == null) return previous_;
											l.isFlippedChanged (source, value, sourceMaybeNull);
											return this;
										}
									
	}

	/**
	 * Identity search through a list, newest first.
	 */
	private static final boolean contains(final SplitDetailsListener listener, final ListenerList list) {
		ListenerList i = list;
		while (i != null){
			if (i.listener_.get() == listener) return true;
			i = i.previous_;
		}
		return false;
	}

	/**
	 * Queues the addition under the environment lock and cancels any pending removal of the same
	 * listener; it takes effect when the next event fires outside another event.
	 */
	public final void addListener(final SplitDetailsListener listener, final boolean weakReference) {
		
		synchronized (environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList (listener, weakReference, listenerListQueue_);
			if (listenerListRemoveQueue_ != null) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(listener);
			}
		}
	}
	
	public final void removeListener(final SplitDetailsListener listener) {
		synchronized (environment_.getLockObject()) {
			// Removal entries are held weakly; a listener collected before the merge removes
			// nothing by itself, but collected entries in the live list are pruned anyway.
			listenerListRemoveQueue_ = new ListenerList (listener, true, listenerListRemoveQueue_);
			if (listenerListQueue_ != null) {
				listenerListQueue_ = listenerListQueue_.getWithRemoved(listener);
			}
		}
	}
	
	/**
	 * Applies removals first, then puts the queued additions in front of the live list. attach
	 * links the end of the queue to the old list, so older listeners stay deeper and, because the
	 * do* methods recurse first, are notified first.
	 */
	private final void checkQueuedListeners () {
		if (listenerListRemoveQueue_ != null) {
			ListenerList i = listenerListRemoveQueue_;
			while (i != null && listenerList_ != null) {
				final SplitDetailsListener listener = i.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(listener);
				i = i.previous_;
			}
			listenerListRemoveQueue_ = null;
		}
		if (listenerListQueue_ != null) {
			if (listenerList_ == null) {
				listenerList_ = listenerListQueue_;
			} else {
				listenerListQueue_.attach(listenerList_);
				listenerList_ = listenerListQueue_;
			}
			listenerListQueue_ = null;
		}
	}
	
	private final void fireCommitPerformed() {
		// Inside another event the queues are left alone and a debug line is logged, but the event
		// is still delivered to the current list.
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			// The list may shrink as listeners ask to be dropped or are collected.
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
	
	private final void fireSingleRefLost(final Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire single ref lost event called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doSingleRefLost(this, source);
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
			// Each live listener hears about the deletion once, then the list is cleared so none
			// of them receives a later event.
			listenerList_.doNodeDeleted(this, source);
			listenerList_ = null;
			inEventCount_--;
		}
	}
	
	/**
	 * Scans from the end by identity, so with duplicates the last index is returned, and -1 when
	 * node is absent. Example: node at 1 and 3 gives 3.
	 */
	public final static int indexIn (final SplitDetailsData node, final SplitDetailsData[] list) {
		for (int index = list.length - 1; index >= 0; index--) {
			if (list[index] == node) {
				return index;
			}
		}
		return -1;
	}
	
	public interface SplitDetailsReceiver {

		public boolean useData (final SplitDetailsData data);
	}
	
	public final boolean isFresh() {
		return isFresh_;
	}
	
	/**
	 * Under the environment lock: copies edited values to output, notifies commit listeners, then
	 * notifies the environment.
	 */
	public final void commit() {
		synchronized (environment_.getLockObject()) {
			commitNoLock(); environment_.notifyOfChange();
		}
	}
	
	/**
	 * Same as commit but takes no lock and does not call notifyOfChange.
	 */
	public final void commitNoLock() {
		commitBase(); fireCommitPerformed();
	}
	
	private final void commitBase() {
				positionOutputValue_ = positionValue_;
				isHorizontalOutputValue_ = isHorizontalValue_;
				isFlippedOutputValue_ = isFlippedValue_;
	}
	
									public final void commitWithSource(final Object source) {
										synchronized (environment_.getLockObject()) {
											commitNoLockWithSource(source); environment_.notifyOfChange();
										}
									}
									
									public final void commitNoLockWithSource(final Object source) {
										commitBase(); fireCommitWithSourcePerformed(source);
									}
									
									/**
									 * Reads each setting from source, with the current edited
									 * value as default, and sets both edited and committed values
									 * without firing any event.
									 */
									public final void rebuildParameters(final ShellParameterSource source) {
								fullyUpdatePositionValue(source.requestDoubleValue("position", positionValue_));
						fullyUpdateIsHorizontalValue(source.requestBooleanValue("isHorizontal", isHorizontalValue_));
						fullyUpdateIsFlippedValue(source.requestBooleanValue("isFlipped", isFlippedValue_));
							}
	
	public final void deleteThisNode(final boolean deleteChildrenFirst) {
		systemRemoveConnection(true, deleteChildrenFirst);
	}
	
	/**
	 * Throws on a second call; the flag is set before the lock is taken.
	 */
	public final void systemRemoveConnection(final boolean notifyParent, final boolean deleteChildrenFirst) {
		if (deleted_) {
			throw new RuntimeException("Deleted twice!");
		}
		deleted_ = true;
		synchronized (environment_.getLockObject()) {
			final SplitDetailsData previous = previous_;
			final SplitDetailsData next = next_;
			if (previous != null) {
				previous.next_ = next;
			}
			if (next != null) {
				next.previous_ = previous;
				// Followers are renumbered from the old predecessor's index, or from -1 so that
				// the new head becomes 0.
				next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
			}
			// The deleted event fires and links are cleared before the parent hears of the
			// removal, which passes the old neighbours.
			systemRemoveDataMe();
			if (notifyParent == true && generalParent_ != null) {
				generalParent_.nodeDeleted(this, previous, next);
			}
		}
	}
	

	private final void systemRemoveDataMe() {
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}
		
	/**
	 * Fires the deleted event and clears links for this node and every node before it, head first;
	 * the deleted flag is not set and the parent is not told.
	 */
	public final void systemRemoveAll() {
		if (previous_ != null) previous_.systemRemoveAll();
		systemRemoveDataMe();
	}
	
	public final static class NodeBuilder implements ShellReaderNode {
		private final SplitDetailsData target_;
		public NodeBuilder (final SplitDetailsData target) {
			target_ = target;
		}
		@Override
		public final ShellReaderNode newChild (final String nodeName, final ShellParameterSource source) {
			return null;
		}
	}
	
	public final SplitDetailsData.NodeBuilder formNodeBuilder() {
		return new SplitDetailsData.NodeBuilder(this);
	}
	
	private final void firePositionChanged(final double value, final Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[]{"Already in event when fire ", "position", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doPositionChanged(value, this, source);
			inEventCount_--;
		}
	}
	
	/**
	 * Unlike setAllValues, fires even when the value is unchanged.
	 */
	public final SplitDetailsData setPositionValue(final double value) {
		positionValue_ = value;
		firePositionChanged(value, null);
		return this;
	}
	
	/**
	 * Sets the edited and committed position together without an event.
	 */
	private final SplitDetailsData fullyUpdatePositionValue(final double value) {
		positionValue_ = value;
		positionOutputValue_ = value;
		return this;
	}
	
	public final double getPositionValue() {
		return positionValue_;
	}
	
	public final SplitDetailsData setPositionValueWithSource(final double value, final Object source) {
		positionValue_ = value;
		firePositionChanged(value, source);
		return this;
	}
	
	private final void fireIsHorizontalChanged(final boolean value, final Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[]{"Already in event when fire ", "isHorizontal", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doIsHorizontalChanged(value, this, source);
			inEventCount_--;
		}
	}
	
	public final SplitDetailsData setIsHorizontalValue(final boolean value) {
		isHorizontalValue_ = value;
		fireIsHorizontalChanged(value, null);
		return this;
	}
	
	private final SplitDetailsData fullyUpdateIsHorizontalValue(final boolean value) {
		isHorizontalValue_ = value;
		isHorizontalOutputValue_ = value;
		return this;
	}
	
	public final boolean getIsHorizontalValue() {
		return isHorizontalValue_;
	}
	
	/**
	 * Fires only when the value differs, passing source to listeners.
	 */
	public final SplitDetailsData setIsHorizontalValueWithSource(final boolean value, final Object source) {
		if (value != isHorizontalValue_) {
			isHorizontalValue_ = value;
			fireIsHorizontalChanged(value, source);
		}
		return this;
	}
	
	private final void fireIsFlippedChanged(final boolean value, final Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[]{"Already in event when fire ", "isFlipped", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doIsFlippedChanged(value, this, source);
			inEventCount_--;
		}
	}
	
	public final SplitDetailsData setIsFlippedValue(final boolean value) {
		isFlippedValue_ = value;
		fireIsFlippedChanged(value, null);
		return this;
	}
	
	private final SplitDetailsData fullyUpdateIsFlippedValue(final boolean value) {
		isFlippedValue_ = value;
		isFlippedOutputValue_ = value;
		return this;
	}
	
	public final boolean getIsFlippedValue() {
		return isFlippedValue_;
	}
	
	public final SplitDetailsData setIsFlippedValueWithSource(final boolean value, final Object source) {
		if (value != isFlippedValue_) {
			isFlippedValue_ = value;
			fireIsFlippedChanged(value, source);
		}
		return this;
	}
	
	/**
	 * Callbacks from the add and delete methods; each one runs after links and indexes have been
	 * updated.
	 */
	public interface SplitDetailsParent {
		/**
		 * Should unlink data from internal arrays or list and notify any event listeners of this item deletion.
		 */
		public void nodeDeleted(final SplitDetailsData data,
				final SplitDetailsData previous, final SplitDetailsData next);
		/**
		 * Should assign index by previous array element (or 0 for array head) and insert new element as the next item
		 * @param data $not null 
		 */
		public void nodeAddedAfter(final SplitDetailsData data, final SplitDetailsData item);
		/**
		 * Should assign the index by the assigned next array element and    insert this item as the previous object
		 * @param data $not null 
		 */
		public void nodeAddedBefore(final SplitDetailsData data, final SplitDetailsData item);
		
	}
}
