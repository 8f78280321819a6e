/*
 * Holds one hit circle's centre and radius as a node in a doubly linked chain, with a staged copy
 * of each value and a committed output copy. Setters change the staged values and notify
 * listeners. A commit copies the staged values to the output fields, and the writer methods emit
 * only those output values. Listener additions and removals go into queues that are merged into
 * the live list at the start of each event fire, unless an event is already running. Insertions,
 * moves and removals renumber every following node's index in its parent and report each change to
 * the index listeners.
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

public final class GCHitCircleData {
	
	public static interface GCHitCircleReceiver {
		public boolean useData(GCHitCircleData data);
	}
	
	public static interface GCHitCircleParent {
		public void nodeDeleted(GCHitCircleData deleted, GCHitCircleData previous, GCHitCircleData next);
		public void nodeAddedAfter(GCHitCircleData existing, GCHitCircleData added);
		public void nodeAddedBefore(GCHitCircleData existing, GCHitCircleData added);
	}
	
	/**
	 * Chain links; a node's previous_ points toward the head, which has no previous node.
	 */
	private GCHitCircleData previous_;
	private GCHitCircleData next_;
	private final WalnutEnvironment environment_;
	/**
	 * Set true for nodes created by the add methods and passed in by other constructor callers.
	 */
	private final boolean isFresh_;
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Zero-based position in the chain, kept up to date by updateIndexesForward and the move
	 * methods.
	 */
	private int nodeRefIndexInParent_;
	private GCHitCircleParent generalParent_;
	private boolean active_ = true;
	private final int uid_;
	/**
	 * The live list is walked while events fire; the two queues collect adds and removes until
	 * checkQueuedListeners merges them.
	 */
	private ListenerList listenerList_ = null;
	private ListenerList listenerListQueue_ = null;
	private ListenerList listenerListRemoveQueue_ = null;
	/**
	 * Greater than zero while a fire method is running, so a nested fire can skip merging the
	 * queues.
	 */
	private int inEventCount_ = 0;
	/**
	 * Set by the first systemRemoveConnection call, which makes any later call throw.
	 */
	private boolean deleted_ = false;
	
	/**
	 * Singly linked listener entry; new entries are put at the head, with previous_ pointing to
	 * older entries, and each do method recurses into previous_ before handling its own listener,
	 * so the oldest listener is notified first.
	 */
	private static final class ListenerList {
		private final ReferenceTool<GCHitCircleListener> listener_;
		private ListenerList previous_;
		public ListenerList(GCHitCircleListener listener, boolean isWeakReference, ListenerList previous) {
			listener_ = new ReferenceTool<GCHitCircleListener>(listener, isWeakReference);
			previous_ = previous;
		}
		/**
		 * Walks to the last entry of this chain and hangs the given list behind it.
		 */
		private final void attach(ListenerList list) {
			if (previous_ == null) {
				previous_ = list;
			} else {
				previous_.attach(list);
			}
		}
		/**
		 * Returns this chain without the first entry whose listener is toRemove; later duplicates
		 * stay. Entries whose reference yields null are dropped while searching. When toRemove is
		 * null, no entry matches, and the call only prunes null entries.
		 */
		private final ListenerList getWithRemoved(GCHitCircleListener toRemove) {
			GCHitCircleListener l = listener_.get();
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
		 * Each live listener's returned option decides whether it stays: null or shouldKeep keeps
		 * the entry, and anything else unlinks it by returning previous_.
		 */
		private final ListenerList doCommit(GCHitCircleData parent, Object sourceMaybeNull) {
			if (previous_ != null) {
				previous_ = previous_.doCommit(parent, sourceMaybeNull);
			}
			GCHitCircleListener l = listener_.get();
			if (l != null) {
				ListenerOption option = l.gCHitCircleCommitPerformed(parent, sourceMaybeNull);
				if (option == null || option.isShouldKeep()) {
					return this;
				} else {
					return previous_;
				}
			} else {
				return previous_;
			}
		}
		/**
		 * Same keep-or-drop rule as doCommit, applied to the single-reference-lost notice.
		 */
		private final ListenerList doSingleRefLost(GCHitCircleData parent, Object ref) {
			if (previous_ != null) {
				previous_ = previous_.doSingleRefLost(parent, ref);
			}
			GCHitCircleListener l = listener_.get();
			if (l != null) {
				ListenerOption option = l.gCHitCircleSingleRefLost(parent, ref);
				if (option == null || option.isShouldKeep()) {
					return this;
				} else {
					return previous_;
				}
			} else {
				return previous_;
			}
		}
		/**
		 * Notifies every live listener without pruning, because fireNodeDeleted discards the whole
		 * list afterwards.
		 */
		private final void doNodeDeleted(GCHitCircleData parent, Object source) {
			if (previous_ != null) {
				previous_.doNodeDeleted(parent, source);
			}
			GCHitCircleListener l = listener_.get();
			if (l != null) {
				l.gCHitCircleDeleted(parent, source);
			}
		}
		/**
		 * Notifies each live listener and keeps it; only entries whose reference yields null are
		 * removed.
		 */
		private final ListenerList doCenterXChanged(int value, GCHitCircleData parent, Object source) {
			if (previous_ != null) {
				previous_ = previous_.doCenterXChanged(value, parent, source);
			}
			GCHitCircleListener l = listener_.get();
			if (l != null) {
				l.centerXChanged(parent, value, source);
				return this;
			} else {
				return previous_;
			}
		}
		private final ListenerList doCenterYChanged(int value, GCHitCircleData parent, Object source) {
			if (previous_ != null) {
				previous_ = previous_.doCenterYChanged(value, parent, source);
			}
			GCHitCircleListener l = listener_.get();
			if (l != null) {
				l.centerYChanged(parent, value, source);
				return this;
			} else {
				return previous_;
			}
		}
		private final ListenerList doRadiusChanged(int value, GCHitCircleData parent, Object source) {
			if (previous_ != null) {
				previous_ = previous_.doRadiusChanged(value, parent, source);
			}
			GCHitCircleListener l = listener_.get();
			if (l != null) {
				l.radiusChanged(parent, value, source);
				return this;
			} else {
				return previous_;
			}
		}
		private final ListenerList doActiveChanged(GCHitCircleData parent, boolean newValue, Object source) {
			if (previous_ != null) {
				previous_ = previous_.doActiveChanged(parent, newValue, source);
			}
			GCHitCircleListener l = listener_.get();
			if (l != null) {
				l.gCHitCircleActiveStateChanged(parent, newValue, source);
				return this;
			} else {
				return previous_;
			}
		}
	}
	
	/**
	 * The Value fields are the staged values that setters change; the OutputValue fields hold what
	 * was last committed and are the only values written out.
	 */
	private int centerXValue_ = 0;
	private int centerXOutputValue_ = 0;
	private int centerYValue_ = 0;
	private int centerYOutputValue_ = 0;
	private int radiusValue_ = 0;
	private int radiusOutputValue_ = 0;
	
	/**
	 * Both the staged and the output fields start from the arguments, so a node written before its
	 * first commit still emits these values.
	 */
	public GCHitCircleData(WalnutEnvironment environment, boolean isFresh, GCHitCircleParent generalParent, int centerX, int centerY, int radius) {
		this.uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		centerXValue_ = centerX;
		centerXOutputValue_ = centerX;
		centerYValue_ = centerY;
		centerYOutputValue_ = centerY;
		radiusValue_ = radius;
		radiusOutputValue_ = radius;
	}
	
	public final void copyAllParametersFrom(GCHitCircleData source) {
		// Copies the source's staged values, not its committed outputs, and fires change events
		// only for fields that differ.
		this.setAllValues(source.centerXValue_, source.centerYValue_, source.radiusValue_);
	}
	/**
	 * Each field is compared, assigned and fired separately with a null source; setting the same
	 * three values again fires nothing.
	 */
	public final GCHitCircleData setAllValues(int centerX, int centerY, int radius) {
		if (centerXValue_ != centerX) {
			centerXValue_ = centerX;
			fireCenterXChanged(centerX, null);
		}
		if (centerYValue_ != centerY) {
			centerYValue_ = centerY;
			fireCenterYChanged(centerY, null);
		}
		if (radiusValue_ != radius) {
			radiusValue_ = radius;
			fireRadiusChanged(radius, null);
		}
		return this;
	}
	
	/**
	 * Compares only the staged values; the output values may still differ until commit.
	 */
	public final boolean isParameterMatches(GCHitCircleData other) {
		if (other.centerXValue_ != this.centerXValue_) {return false;}
		if (other.centerYValue_ != this.centerYValue_) {return false;}
		if (other.radiusValue_ != this.radiusValue_) {return false;}
		return true;
	}

	public final GCHitCircleData getNext() {return next_;}

	public final int getResidentUID() {
		return uid_;
	}
	
	/**
	 * Fires the active event even when the value did not change.
	 */
	public final void setActive(boolean v, Object source) {
		synchronized (this.environment_.getLockObject()) {
			active_ = v;
			fireActiveChanged(v, source);
		}
	}
	
	public final boolean isActive() {
		synchronized (this.environment_.getLockObject()) {
			return this.active_;
		}
	}
	
	/**
	 * With doPrevious set, recursion runs through the earlier nodes first, so children are written
	 * in chain order from the head up to this node; inactive nodes add no child.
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
	
	public final void constructWriter(ShellDirectWriterNode node) {
		// endNode is called only for active nodes, so a node passed in for an inactive entry is
		// left unfinished.
		if (active_) {
			node.setIntParameter("centerX", centerXOutputValue_);
			node.setIntParameter("centerY", centerYOutputValue_);
			node.setIntParameter("radius", radiusOutputValue_);
			node.endNode();
		}
	}
	
	/**
	 * Counts this node and every node before it, not the ones after. Example: head A, inactive B
	 * and this node C, with includeInactive false, give 0 for B and 1 for A, so the result is 2.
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
	 * Overwrites next_ without relinking the node that was there before, then renumbers from this
	 * index. Example: this at 3 makes next 4, and each node after it one higher.
	 */
	public final void append(GCHitCircleData next) {
		next.previous_ = this;
		next_ = next;
		
		next.updateIndexesForward(this.nodeRefIndexInParent_);
	}
	/**
	 * The listener fires only when the index actually changes, but the walk always continues to
	 * the tail. Example: called with 1 on a node already at 2, it fires nothing and still
	 * renumbers the following nodes.
	 */
	private final void updateIndexesForward(int previousIndex) {
		int newIndex = previousIndex+1;
		if (newIndex != this.nodeRefIndexInParent_) {
			this.nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		if (next_ != null) {
			next_.updateIndexesForward(this.nodeRefIndexInParent_);
		}
	}
	/**
	 * Assigns links, index and parent directly, with no renumbering, index events or neighbour
	 * updates.
	 */
	public final void systemForceLinks(GCHitCircleData newPrevious, GCHitCircleData newNext, int refIndexInParent, GCHitCircleParent myNewParent) {
		this.nodeRefIndexInParent_ = refIndexInParent;
		this.generalParent_ = myNewParent;
		this.previous_ = newPrevious;
		this.next_ = newNext;
	}
	/**
	 * The new node gets this index plus one, and every later node shifts by one before the parent
	 * hears about the insertion.
	 */
	private final void doAddAfter(GCHitCircleData newItem, Object source) {
		GCHitCircleData oldNext = this.next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if (oldNext != null) {
			oldNext.previous_ = newItem;
		}
		this.next_ = newItem;
		newItem.updateIndexesForward(this.nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}
	/**
	 * The new item takes this node's index without an event, then this node and all after it shift
	 * up. Example: this at 2 gives new item 2, this 3, its next 4.
	 */
	private final void doAddBefore(GCHitCircleData newItem, Object source) {
		GCHitCircleData oldPrevious = this.previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if (oldPrevious != null) {
			oldPrevious.next_ = newItem;
		}
		this.previous_ = newItem;
		newItem.nodeRefIndexInParent_ = this.nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}
	/**
	 * Creates the node now but links it only when DelayedAfterAdder.doAdd runs.
	 */
	public final DelayedAfterAdder delayedAddAfter(int centerX, int centerY, int radius) {
		GCHitCircleData newItem = new GCHitCircleData(this.environment_, true, generalParent_, centerX, centerY, radius);
		return new DelayedAfterAdder(this, newItem);
	}
	public final GCHitCircleData addAfter(int centerX, int centerY, int radius, Object source) {
		GCHitCircleData newItem = new GCHitCircleData(this.environment_, true, generalParent_, centerX, centerY, radius);
		doAddAfter(newItem, source);
		return newItem;
	}
	public final GCHitCircleData addBefore(int centerX, int centerY, int radius, Object source) {
		GCHitCircleData newItem = new GCHitCircleData(this.environment_, true, generalParent_, centerX, centerY, radius);
		doAddBefore(newItem,source);
		return newItem;
	}
	/**
	 * Swaps this node with its previous one. The head has no previous node, so the call does
	 * nothing there.
	 */
	public final void moveTowardHead() {
		if (previous_ != null) {
			GCHitCircleData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if (next_ != null) {
				next_.previous_ = oldPrevious;
			}

			next_ = oldPrevious;
			nodeRefIndexInParent_--;
			// This must run before previous_ is reassigned on the next line, so the increment
			// lands on the old previous node. Example: A at 0 and B at 1, with B moving, give B 0
			// and A 1.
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
			nodeRefIndexInParentListenerList_.doIndexChanged(this.nodeRefIndexInParent_);
		}
	}
	/**
	 * Mirror of moveTowardHead: swaps with the next node, and does nothing at the tail.
	 */
	public final void moveTowardTail() {
		if (next_ != null) {
			GCHitCircleData oldNext = next_;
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
	public final int getNodeRefIndexInParent() {return nodeRefIndexInParent_;}
	
	public final  void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		// New listeners go to the front of the index-listener chain.
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	}
	
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		if (nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
		}
	}
	
	/**
	 * Recurses to the tail, links newData there and gives it the tail index plus one.
	 */
	public final void appendEnd(GCHitCircleData newData) {
		if (next_ != null) {
			next_.appendEnd(newData);
		} else {
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	
	/**
	 * Links the given node directly before this one without touching its other link, then
	 * renumbers this and the following nodes from its index.
	 */
	public final void prepend(GCHitCircleData previous) {
		previous.next_ = this;
		this.previous_ = previous;
		
		this.updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	
	/**
	 * This node takes next's current index, and next and everything after it shift up. Example:
	 * next at 5 gives this 5 and next 6.
	 */
	public final void postpend(GCHitCircleData next) {
		next.previous_ = this;
		this.next_ = next;

		int index = next.nodeRefIndexInParent_;
		this.nodeRefIndexInParent_ = index;

		next.updateIndexesForward(index);
	}
	
	public final GCHitCircleData getPrevious() {return previous_;}
	/**
	 * Matches by identity on each entry's current referent.
	 */
	private static final boolean contains(GCHitCircleListener l, ListenerList list) {
		while (list != null) {
			if (list.listener_.get() == l) {
				return true;
			}
			list = list.previous_;
		}
		return false;
	}
	/**
	 * Adding a listener that is waiting for removal cancels that removal and drops its active
	 * entry now, so after the merge only the newly queued entry is left.
	 */
	public final void addListener(GCHitCircleListener l, boolean isWeakReference) {
		synchronized (environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			if (contains(l,listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if (listenerList_ != null) {
					listenerList_ = listenerList_.getWithRemoved(l);
				}
			}
		}
	}
	
	public final void removeListener(GCHitCircleListener l) {
		synchronized (environment_.getLockObject()) {
			// Removal entries use the weak flag; a pending add of the same listener is also
			// dropped from the add queue.
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			if (listenerListQueue_ != null) {
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
			}
		}
	}
	
	/**
	 * Removals run first and stop early once the live list is empty; then the queued adds are
	 * placed in front of the live list, so the older listeners stay deeper and are still notified
	 * first.
	 */
	private final void checkQueuedListeners() {
		if (listenerListRemoveQueue_ != null) {
			for (ListenerList end = listenerListRemoveQueue_; end != null && listenerList_ != null; end = end.previous_) {
				GCHitCircleListener l = end.listener_.get();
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
	 * A nested call from inside a listener skips the merge and logs, but still fires on the
	 * current list.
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
	 * After notifying, the live list is cleared, so no listener on this node receives later events
	 * unless queued again.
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
	 * Scans from the end by identity, so the last matching slot is returned, or -1 if no slot
	 * matches.
	 */
	public static final int indexIn(GCHitCircleData query, GCHitCircleData[] array) {
		final int length = array.length;
		for (int i = length-1; i >= 0; --i) {
			if (array[i] == query) {return i;}
		}
		return -1;
	}
	
	public final boolean isFresh() {return isFresh_;}
	
	/**
	 * Commits under the environment lock, then calls notifyOfChange; the NoLock variant skips both
	 * the lock and the notice.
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
		centerXOutputValue_ = centerXValue_;
		centerYOutputValue_ = centerYValue_;
		radiusOutputValue_ = radiusValue_;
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
	 * Each parameter defaults to its current staged value when absent. Both the staged and output
	 * copies are set directly, with no events fired.
	 */
	public final void rebuildParameters(ShellParameterSource parameters) {
		fullyUpdateCenterXValue(parameters.requestIntValue("centerX", centerXValue_));
		fullyUpdateCenterYValue(parameters.requestIntValue("centerY", centerYValue_));
		fullyUpdateRadiusValue(parameters.requestIntValue("radius", radiusValue_));
	}
	
	public final void deleteThisNode(boolean deleteChildrenFirst) {
		systemRemoveConnection(true, deleteChildrenFirst);
	}
	
	/**
	 * The deleted flag is set before the lock is taken. Nodes after this one are renumbered from
	 * the previous node's index, or from -1 when this was the head, so the new head becomes 0. The
	 * parent is told of the former neighbours after the links are cleared.
	 */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst) {
		if (this.deleted_) {
			// prevent a node being deleted multiple times from the tree
			throw (new RuntimeException("Deleted twice!"));
		}
		this.deleted_ = true;
		synchronized (environment_.getLockObject()) {
			GCHitCircleData previous = previous_;
			GCHitCircleData next = next_;
			if (previous != null) {
				previous.next_ = next;
			}
			if (next != null) {
				next.previous_ = previous;

				next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
			}

			systemRemoveDataMe();
			
			if (notifyParent && generalParent_ != null) {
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
	 * Walks to the head first, then fires deletion and clears links on each node back to this one;
	 * it neither sets deleted_ nor notifies the parent.
	 */
	public final void systemRemoveAll() {
		if (previous_ != null) {
			previous_.systemRemoveAll();
		}
		systemRemoveDataMe();
	}
	public final NodeBuilder formNodeBuilder() {return new NodeBuilder(this);}
	
	//centerX : int
	private final void fireCenterXChanged(int value, Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[] {"Already in event when fire ", "centerX", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doCenterXChanged(value, this, source);
			inEventCount_--;
		}
	}
	public final GCHitCircleData setCenterXValue(int value) {
		if (value != centerXValue_) {
			centerXValue_ = value;
			fireCenterXChanged(value, null);
		}
		return this;
	}
	private final GCHitCircleData fullyUpdateCenterXValue(int value) {
		centerXValue_ = value;
		centerXOutputValue_ = value;
		return this;
	}
	public final int getCenterXValue() {
		return centerXValue_;
	}
	/**
	 * Clamps before setting; the upper bound is checked second, so it wins when the bounds cross.
	 * Example: 15 with bounds 0 to 10 stores 10.
	 */
	public final GCHitCircleData setCenterXBounded(int value, int lowerBound, int upperBoundInclusive) {
		if (value < lowerBound) {
			value = lowerBound;
		}
		if (value > upperBoundInclusive) {
			value = upperBoundInclusive;
		}
		return setCenterXValue(value);
	}
	/**
	 * Returns a clamped view of the staged value without changing it.
	 */
	public final int getCenterXBounded(int lowerBound, int upperBoundInclusive) {
		if (centerXValue_ < lowerBound) {
			return lowerBound;
		}
		if (centerXValue_ > upperBoundInclusive) {
			return upperBoundInclusive;
		}
		return centerXValue_;
	}
	/**
	 * Same as setCenterXValue, but listeners receive the given source instead of null.
	 */
	public final GCHitCircleData setCenterXValueWithSource(int value, Object source) {
		if (value != centerXValue_) {
			centerXValue_ = value;
			fireCenterXChanged(value, source);
		}
		return this;
	}
	
	//centerY : int
	private final void fireCenterYChanged(int value, Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[] {"Already in event when fire ", "centerY", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doCenterYChanged(value, this, source);
			inEventCount_--;
		}
	}
	public final GCHitCircleData setCenterYValue(int value) {
		if (value != centerYValue_) {
			centerYValue_ = value;
			fireCenterYChanged(value, null);
		}
		return this;
	}
	private final GCHitCircleData fullyUpdateCenterYValue(int value) {
		centerYValue_ = value;
		centerYOutputValue_ = value;
		return this;
	}
	public final int getCenterYValue() {
		return centerYValue_;
	}
	/**
	 * Example: -4 with bounds 0 to 100 stores 0, firing only if the staged value was not already
	 * 0.
	 */
	public final GCHitCircleData setCenterYBounded(int value, int lowerBound, int upperBoundInclusive) {
		if (value < lowerBound) {
			value = lowerBound;
		}
		if (value > upperBoundInclusive) {
			value = upperBoundInclusive;
		}
		return setCenterYValue(value);
	}
	public final int getCenterYBounded(int lowerBound, int upperBoundInclusive) {
		if (centerYValue_ < lowerBound) {
			return lowerBound;
		}
		if (centerYValue_ > upperBoundInclusive) {
			return upperBoundInclusive;
		}
		return centerYValue_;
	}
	public final GCHitCircleData setCenterYValueWithSource(int value, Object source) {
		if (value != centerYValue_) {
			centerYValue_ = value;
			fireCenterYChanged(value, source);
		}
		return this;
	}
	
	//radius : int
	private final void fireRadiusChanged(int value, Object source) {
		if (inEventCount_ > 0) {
			Debug.println(new Object[] {"Already in event when fire ", "radius", " event called"});
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doRadiusChanged(value, this, source);
			inEventCount_--;
		}
	}
	public final GCHitCircleData setRadiusValue(int value) {
		if (value != radiusValue_) {
			radiusValue_ = value;
			fireRadiusChanged(value, null);
		}
		return this;
	}
	private final GCHitCircleData fullyUpdateRadiusValue(int value) {
		radiusValue_ = value;
		radiusOutputValue_ = value;
		return this;
	}
	public final int getRadiusValue() {
		return radiusValue_;
	}
	/**
	 * Example: 50 with bounds 1 to 20 stores 20.
	 */
	public final GCHitCircleData setRadiusBounded(int value, int lowerBound, int upperBoundInclusive) {
		if (value < lowerBound) {
			value = lowerBound;
		}
		if (value > upperBoundInclusive) {
			value = upperBoundInclusive;
		}
		return setRadiusValue(value);
	}
	public final int getRadiusBounded(int lowerBound, int upperBoundInclusive) {
		if (radiusValue_ < lowerBound) {
			return lowerBound;
		}
		if (radiusValue_ > upperBoundInclusive) {
			return upperBoundInclusive;
		}
		return radiusValue_;
	}
	public final GCHitCircleData setRadiusValueWithSource(int value, Object source) {
		if (value != radiusValue_) {
			radiusValue_ = value;
			fireRadiusChanged(value, source);
		}
		return this;
	}
	/**
	 * Called from setActive while it holds the environment lock.
	 */
	private final void fireActiveChanged(boolean newValue, Object source) {
		if (inEventCount_ > 0) {
			Debug.println("Already in event when fire active called");
		} else {
			checkQueuedListeners();
		}
		if (listenerList_ != null) {
			inEventCount_++;
			listenerList_ = listenerList_.doActiveChanged(this, newValue, source);
			inEventCount_--;
		}
	}
	
	/**
	 * Pairs an already built node with its anchor; each doAdd call performs the link step again.
	 */
	public static final class DelayedAfterAdder {
		private final GCHitCircleData newItem_;
		private final GCHitCircleData toAddAfter_;
		
		public DelayedAfterAdder(GCHitCircleData toAddAfter, GCHitCircleData newItem) {
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}
		
		public final void doAdd(Object source) {toAddAfter_.doAddAfter(newItem_, source);}
		public final GCHitCircleData getNewItem() {return newItem_;}
	}
	
	public static final class NodeBuilder implements ShellReaderNode {
		private final GCHitCircleData target_;
		public NodeBuilder(GCHitCircleData target) {target_ = target;}
		/**
		 * Returns null for every child name and parameter set.
		 */
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {return null;}
	}

}
