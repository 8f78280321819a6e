/*
 * Holds one entry of a doubly linked list of sprite-sheet records: a file name, two corner
 * coordinates, and a column and row count. Each field has a working value and a committed output
 * value. Setters change the working values and tell registered listeners at once, while commit
 * copies working values into the output values that constructWriter serializes and then fires a
 * commit event. Insertions, removals and moves renumber each node's position and report it to
 * index listeners, and a RecentSpriteSheetParent is told of additions and deletions. Listener adds
 * and removes are queued under the environment's lock and merged only before an event fired
 * outside any other event.
 */
package org.syrabex.glitter.walnut.prefs.base;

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

public final class RecentSpriteSheetData {
	/**
	 * Pairs a node already built by delayedAddAfter with the node it should follow, so linking can
	 * be deferred; doAdd runs doAddAfter, which also notifies the parent.
	 */
	public final static class DelayedAfterAdder {
		private final RecentSpriteSheetData toAddAfter_, newItem_;
		
		public DelayedAfterAdder(RecentSpriteSheetData toAddAfter, RecentSpriteSheetData newItem) {
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}
		public final void doAdd(Object source) {
			toAddAfter_.doAddAfter(newItem_, source);
		}
		
		public final RecentSpriteSheetData getNewItem() {
			return newItem_;
		}
	}
	
	/**
	 * Told of structural changes after the links are already rewired; nodeDeleted receives the
	 * deleted node's former neighbours.
	 */
	public static interface RecentSpriteSheetParent {
		void nodeDeleted(RecentSpriteSheetData deleted, RecentSpriteSheetData previous, RecentSpriteSheetData next);

		void nodeAddedAfter(RecentSpriteSheetData existing, RecentSpriteSheetData added);

		void nodeAddedBefore(RecentSpriteSheetData existing, RecentSpriteSheetData added);
	}
	
	public static interface RecentSpriteSheetReceiver {
		boolean useData(RecentSpriteSheetData element);
	}

	/**
	 * There is no separate list holder: the head is the node whose previous_ is null and the tail
	 * the node whose next_ is null.
	 */
	private RecentSpriteSheetData previous_, next_;

	private final WalnutEnvironment environment_;

	/**
	 * True for nodes made by addAfter, addBefore and delayedAddAfter; other constructor callers
	 * choose the value themselves.
	 */
	private final boolean isFresh_;

	/**
	 * Head of a chain of index listeners, newest first; while null, index changes notify nobody.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Zero-based position in the list, kept in step by updateIndexesForward and by the two move
	 * methods.
	 */
	private int nodeRefIndexInParent_;
	private RecentSpriteSheetParent generalParent_;

	/**
	 * Inactive nodes stay linked but write nothing, and getListLength skips them when
	 * includeInactive is false.
	 */
	private boolean active_ = true;

	private final int uid_;

	/**
	 * listenerList_ is the live chain that events walk. The two queues hold pending adds and
	 * removes until checkQueuedListeners merges them, so a listener registered during an event is
	 * not called by that event.
	 */
	private ListenerList listenerList_ = null, listenerListQueue_ = null, listenerListRemoveQueue_ = null;
	/**
	 * Depth of dispatch in progress; above zero, fire methods log a message and skip queue merging
	 * but still dispatch.
	 */
	private int inEventCount_ = 0;
	private boolean deleted_ = false;

	/**
	 * Working values are changed by setters. Output values change only in the constructor,
	 * commitBase and the fullyUpdate methods, and they are what constructWriter writes.
	 */
	private String fileNameValue_ = "", fileNameOutputValue_ = "";
	private int x1Value_ = 0, x1OutputValue_ = 0;
	private int y1Value_ = 0, y1OutputValue_ = 0;
	private int x2Value_ = 0, x2OutputValue_ = 0;
	private int y2Value_ = 0, y2OutputValue_ = 0;
	private int colCountValue_ = 0, colCountOutputValue_ = 0;
	private int rowCountValue_ = 0, rowCountOutputValue_ = 0;

	/**
	 * Working and output values start equal, and the index starts at 0. The UID is taken here, so
	 * a node built by delayedAddAfter holds a UID even if doAdd never runs.
	 */
	public RecentSpriteSheetData(WalnutEnvironment environment, boolean isFresh, RecentSpriteSheetParent generalParent, String fileName, int x1, int y1, int x2, int y2, int colCount, int rowCount) {
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		
		fileNameValue_ = fileName;
		fileNameOutputValue_ = fileName;
		x1Value_ = x1;
		x1OutputValue_ = x1;
		y1Value_ = y1;
		y1OutputValue_ = y1;
		x2Value_ = x2;
		x2OutputValue_ = x2;
		y2Value_ = y2;
		y2OutputValue_ = y2;
		colCountValue_ = colCount;
		colCountOutputValue_ = colCount;
		rowCountValue_ = rowCount;
		rowCountOutputValue_ = rowCount;
	}

	/**
	 * Goes through setAllValues, so only fields that differ fire events, each with a null source;
	 * output values wait for commit.
	 */
	public final void copyAllParametersFrom(RecentSpriteSheetData other) {
		setAllValues(other.fileNameValue_, other.x1Value_, other.y1Value_, other.x2Value_, other.y2Value_, other.colCountValue_, other.rowCountValue_);
	}

	/**
	 * Each field is compared, assigned and announced before the next one is looked at. A listener
	 * on fileName therefore still sees the old x1 through rowCount values.
	 */
	public final RecentSpriteSheetData setAllValues(String fileName, int x1, int y1, int x2, int y2, int colCount, int rowCount) {
		if(!JSONUtil.isStringsMatchNullOk(fileNameValue_, fileName)) {
			fileNameValue_ = fileName;
			fireFileNameChanged(fileName, null);
		}
		if(x1Value_ != x1) {
			x1Value_ = x1;
			fireX1Changed(x1, null);
		}
		if(y1Value_ != y1) {
			y1Value_ = y1;
			fireY1Changed(y1, null);
		}
		if(x2Value_ != x2) {
			x2Value_ = x2;
			fireX2Changed(x2, null);
		}
		if(y2Value_ != y2) {
			y2Value_ = y2;
			fireY2Changed(y2, null);
		}
		if(colCountValue_ != colCount) {
			colCountValue_ = colCount;
			fireColCountChanged(colCount, null);
		}
		if(rowCountValue_ != rowCount) {
			rowCountValue_ = rowCount;
			fireRowCountChanged(rowCount, null);
		}
		
		return this;
	}

	/**
	 * Compares working values only, never the committed output values.
	 */
	public final boolean isParameterMatches(RecentSpriteSheetData other) {
		if(!other.fileNameValue_.equals(fileNameValue_)) return false;
		if(other.x1Value_ != x1Value_) return false;
		if(other.y1Value_ != y1Value_) return false;
		if(other.x2Value_ != x2Value_) return false;
		if(other.y2Value_ != y2Value_) return false;
		if(other.colCountValue_ != colCountValue_) return false;
		if(other.rowCountValue_ != rowCountValue_) return false;
		
		return true;
	}

	public final RecentSpriteSheetData getNext() {
		return next_;
	}

	public final int getResidentUID() {
		return uid_;
	}

	/**
	 * Takes the environment's lock; the reads of active_ in constructWriterIn, constructWriter and
	 * getListLength are made without it.
	 */
	public final void setActive(boolean v) {
		synchronized(environment_.getLockObject()) {
			active_ = v;
		}
	}

	public final boolean isActive() {
		synchronized(environment_.getLockObject()) {
			return active_;
		}
	}


	/**
	 * With doPrevious true, this recurses toward the head before adding its own child, so children
	 * appear head to tail. For the list A, B (inactive), C, a call on C yields children for A then
	 * C.
	 */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious) {
		if(doPrevious && previous_ != null) previous_.constructWriterIn(myTag, parent, doPrevious);
		ShellDirectWriterNode node;
		if(active_) {
			node = parent.addChild(myTag);
		}
		else {
			return;
		}

		constructWriter(node);
	}
	/**
	 * Writes the committed output values, so setter changes made since the last commit do not
	 * appear; endNode closes the node after the seven parameters.
	 */
	public final void constructWriter(ShellDirectWriterNode node) {
		if(active_) {
			node.setStringParameter("fileName", fileNameOutputValue_);
			node.setIntParameter("x1", x1OutputValue_);
			node.setIntParameter("y1", y1OutputValue_);
			node.setIntParameter("x2", x2OutputValue_);
			node.setIntParameter("y2", y2OutputValue_);
			node.setIntParameter("colCount", colCountOutputValue_);
			node.setIntParameter("rowCount", rowCountOutputValue_);
			node.endNode();
		}
	}

	/**
	 * Counts from this node back to the head, so a call on the tail gives the whole list's length.
	 * For A, B (inactive), C, C.getListLength(false) is 2 and C.getListLength(true) is 3.
	 */
	public final int getListLength(boolean includeInactive) {
		if(previous_ != null) {
			if(!includeInactive && !active_) return previous_.getListLength(includeInactive);
			else return previous_.getListLength(includeInactive)+1;
		}
		else {
			if(!includeInactive && !active_) return 0;
			else return 1;
		}
	}

	/**
	 * Links next directly after this without touching next's old neighbours or the node this one
	 * pointed to before. It then renumbers next and its successors from this index plus one.
	 */
	public final void append(RecentSpriteSheetData next) {
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * Sets this node to previousIndex + 1 and walks on to the tail. Index listeners fire only
	 * where the number really changes, and recursion depth equals the number of nodes visited.
	 */
	private final void updateIndexesForward(int previousIndex) {
		int newIndex = previousIndex+1;
		if(newIndex != nodeRefIndexInParent_) {
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		if(next_ != null) {
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Overwrites links, index and parent with no renumbering and no notification, so the caller
	 * must keep neighbours and indexes consistent itself.
	 */
	public final void systemForceLinks(RecentSpriteSheetData newPrevious, RecentSpriteSheetData newNext, int refIndexInParent, RecentSpriteSheetParent myNewParent) {
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}

	/**
	 * Splices newItem between this node and the old next, renumbers from newItem to the tail, and
	 * only then informs the parent, so the parent sees final indexes.
	 */
	private final void doAddAfter(RecentSpriteSheetData newItem, Object source) {
		RecentSpriteSheetData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if(oldNext != null) oldNext.previous_ = newItem;
		next_ = newItem;

		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}

	/**
	 * newItem takes this node's old index, and this node and its successors shift up by one. If
	 * this is at 1 with a successor at 2, the result is newItem 1, this 2, successor 3.
	 */
	private final void doAddBefore(RecentSpriteSheetData newItem, Object source) {
		RecentSpriteSheetData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if(oldPrevious != null) oldPrevious.next_ = newItem;
		previous_ = newItem;

		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}

	/**
	 * Builds the node now, with this node's environment and parent, but links nothing until the
	 * returned adder's doAdd is called.
	 */
	public final DelayedAfterAdder delayedAddAfter(String fileName, int x1, int y1, int x2, int y2, int colCount, int rowCount) {
		RecentSpriteSheetData newItem = new RecentSpriteSheetData(environment_, true, generalParent_, fileName, x1, y1, x2, y2, colCount, rowCount);
		return new DelayedAfterAdder(this, newItem);
	}

	public final RecentSpriteSheetData addAfter(String fileName, int x1, int y1, int x2, int y2, int colCount, int rowCount, Object source) {
		RecentSpriteSheetData newItem = new RecentSpriteSheetData(environment_, true, generalParent_, fileName, x1, y1, x2, y2, colCount, rowCount);
		doAddAfter(newItem, source);
		return newItem;
	}

	public final RecentSpriteSheetData addBefore(String fileName, int x1, int y1, int x2, int y2, int colCount, int rowCount, Object source) {
		RecentSpriteSheetData newItem = new RecentSpriteSheetData(environment_, true, generalParent_, fileName, x1, y1, x2, y2, colCount, rowCount);
		doAddBefore(newItem, source);
		return newItem;
	}

	/**
	 * Swaps this node with its predecessor, changing each of the two indexes by one and firing
	 * index listeners only for those two nodes; the parent is not told. Starting from A0 B1 C2,
	 * C.moveTowardHead gives A0 C1 B2. At the head it does nothing.
	 */
	public final void moveTowardHead() {
		if(previous_ != null) {
			RecentSpriteSheetData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if(next_ != null) {
				next_.previous_ = oldPrevious;
			}
			next_ = oldPrevious;
			--nodeRefIndexInParent_;
			previous_.nodeRefIndexInParent_++;
			previous_ = oldPrevious.previous_;
			if(previous_ != null) previous_.next_ = this;
			oldPrevious.previous_ = this;
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}

	/**
	 * Passes the new index to the listener chain head, which handles delivery.
	 */
	private final void nodeRefIndexChanged() {
		if(nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}

	/**
	 * Mirror of moveTowardHead that swaps with the successor: from A0 B1 C2, A.moveTowardTail
	 * gives B0 A1 C2. At the tail it does nothing.
	 */
	public final void moveTowardTail() {
		if(next_ != null) {
			RecentSpriteSheetData oldNext = next_;
			oldNext.previous_ = previous_;
			if(previous_ != null) {
				previous_.next_ = oldNext;
			}
			previous_ = oldNext;
			++nodeRefIndexInParent_;
			oldNext.nodeRefIndexInParent_--;
			next_ = oldNext.next_;
			if(next_ != null) next_.previous_ = this;
			oldNext.next_ = this;
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}

	public final int getNodeRefIndexInParent() {
		return nodeRefIndexInParent_;
	}

	/**
	 * Prepends to the chain; removal rebuilds the chain through getRemoved.
	 */
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	}

	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		if(nodeRefIndexInParentListenerList_ != null) nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
	}

	/**
	 * Recurses to the tail and attaches newData there, then numbers newData onward. Recursion
	 * depth grows with the list length.
	 */
	public final void appendEnd(RecentSpriteSheetData newData) {
		if(next_ != null) next_.appendEnd(newData);
		else {
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/**
	 * Links previous in front of this node and renumbers this node and its successors from
	 * previous's index plus one. previous's own index and any old links it had are left unchanged.
	 */
	public final void prepend(RecentSpriteSheetData previous) {
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	/**
	 * Places this node before next by taking next's current index and pushing next and its
	 * successors up by one. If next is at 4, this node becomes 4 and next becomes 5.
	 */
	public final void postpend(RecentSpriteSheetData next) {
		next.previous_ = this;
		next_ = next;
		int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}

	public final RecentSpriteSheetData getPrevious() {
		return previous_;
	}

	/**
	 * Singly linked listener chain whose head is the newest entry, with previous_ pointing to
	 * older ones. Dispatch recurses into previous_ before handling its own entry, so listeners are
	 * called oldest first. Each do method returns the chain that should replace the one it was
	 * called on.
	 */
	private final static class ListenerList {
		private final ReferenceTool<RecentSpriteSheetListener> listener_;
		private ListenerList previous_;

		public ListenerList(RecentSpriteSheetListener listener, boolean isWeakReference, ListenerList previous) {
			listener_ = new ReferenceTool<RecentSpriteSheetListener>(listener, isWeakReference);
			previous_ = previous;
		}

		/**
		 * Walks to the oldest entry and hangs list beyond it, so all of list's entries become
		 * older than this chain's.
		 */
		private final void attach(ListenerList list) {
			if(previous_ == null) previous_ = list;
			else previous_.attach(list);
		}

		/**
		 * Removes only the newest entry holding toRemove and stops there. Entries whose reference
		 * yields null are dropped only if met before the match. With the chain l2, gone, l1
		 * (newest first) and toRemove l1, the result is just l2.
		 */
		private final ListenerList getWithRemoved(RecentSpriteSheetListener toRemove) {
			RecentSpriteSheetListener l = listener_.get();
			if(l == null) {
				if(previous_ != null) return previous_.getWithRemoved(toRemove);
				else return null;
			}
			else if(l == toRemove) return previous_;
			else {
				if(previous_ != null) previous_ = previous_.getWithRemoved(toRemove);
				return this;
			}
		}

		/**
		 * Prunes while notifying. An entry goes if its listener is gone, or if the listener
		 * returns an option whose isShouldKeep is false. A null option keeps the entry.
		 */
		private final ListenerList doCommit(RecentSpriteSheetData parent, Object sourceMaybeNull) {
			if(previous_ != null) previous_ = previous_.doCommit(parent, sourceMaybeNull);
			RecentSpriteSheetListener l = listener_.get();
			if(l == null) return previous_;
			ListenerOption option = l.recentSpriteSheetCommitPerformed(parent, sourceMaybeNull);
			if(option != null && !option.isShouldKeep()) return previous_;
			return this;
		}

		private final ListenerList doSingleRefLost(RecentSpriteSheetData parent, Object ref) {
			if(previous_ != null) previous_ = previous_.doSingleRefLost(parent, ref);
			RecentSpriteSheetListener l = listener_.get();
			if(l == null) return previous_;
			ListenerOption option = l.recentSpriteSheetSingleRefLost(parent, ref);
			if(option != null && !option.isShouldKeep()) return previous_;
			return this;
		}

		/**
		 * Does not prune, because fireNodeDeleted discards the whole live chain right after.
		 */
		private final void doNodeDeleted(RecentSpriteSheetData parent, Object source) {
			if(previous_ != null) previous_.doNodeDeleted(parent, source);
			RecentSpriteSheetListener l = listener_.get();
			if(l != null) l.recentSpriteSheetDeleted(parent, source);
		}

		/**
		 * Field-change listeners return nothing, so only entries whose listener is gone are
		 * dropped; the other field dispatchers below work the same way.
		 */
		private final ListenerList doFileNameChanged(String value, RecentSpriteSheetData parent, Object source) {
			if(previous_ != null) previous_ = previous_.doFileNameChanged(value, parent, source);
			RecentSpriteSheetListener l = listener_.get();
			if(l == null) return previous_;
			l.fileNameChanged(parent, value, source);
			return this;
		}
		private final ListenerList doX1Changed(int value, RecentSpriteSheetData parent, Object source) {
			if(previous_ != null) previous_ = previous_.doX1Changed(value, parent, source);
			RecentSpriteSheetListener l = listener_.get();
			if(l == null) return previous_;
			l.x1Changed(parent, value, source);
			return this;
		}
		private final ListenerList doY1Changed(int value, RecentSpriteSheetData parent, Object source) {
			if(previous_ != null) previous_ = previous_.doY1Changed(value, parent, source);
			RecentSpriteSheetListener l = listener_.get();
			if(l == null) return previous_;
			l.y1Changed(parent, value, source);
			return this;
		}
		private final ListenerList doX2Changed(int value, RecentSpriteSheetData parent, Object source) {
			if(previous_ != null) previous_ = previous_.doX2Changed(value, parent, source);
			RecentSpriteSheetListener l = listener_.get();
			if(l == null) return previous_;
			l.x2Changed(parent, value, source);
			return this;
		}
		private final ListenerList doY2Changed(int value, RecentSpriteSheetData parent, Object source) {
			if(previous_ != null) previous_ = previous_.doY2Changed(value, parent, source);
			RecentSpriteSheetListener l = listener_.get();
			if(l == null) return previous_;
			l.y2Changed(parent, value, source);
			return this;
		}
		private final ListenerList doColCountChanged(int value, RecentSpriteSheetData parent, Object source) {
			if(previous_ != null) previous_ = previous_.doColCountChanged(value, parent, source);
			RecentSpriteSheetListener l = listener_.get();
			if(l == null) return previous_;
			l.colCountChanged(parent, value, source);
			return this;
		}
		private final ListenerList doRowCountChanged(int value, RecentSpriteSheetData parent, Object source) {
			if(previous_ != null) previous_ = previous_.doRowCountChanged(value, parent, source);
			RecentSpriteSheetListener l = listener_.get();
			if(l == null) return previous_;
			l.rowCountChanged(parent, value, source);
			return this;
		}
	}

	/**
	 * Identity search along previous_ links. A null l matches an entry whose reference yields
	 * null.
	 */
	private static final boolean contains(RecentSpriteSheetListener l, ListenerList list) {
		while(list != null) {
			if(list.listener_.get() == l) return true;
			list = list.previous_;
		}
		return false;
	}

	/**
	 * Queues the listener instead of touching the live chain. If the same listener is waiting for
	 * removal, one pending removal and one live entry are dropped now, so the queued entry
	 * replaces it when merged.
	 */
	public final void addListener(RecentSpriteSheetListener l, boolean isWeakReference) {
		synchronized(environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			if(contains(l, listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if(listenerList_ != null) {
					listenerList_ = listenerList_.getWithRemoved(l);
				}
			}
		}
	}

	/**
	 * Queues the removal and also drops one matching pending add, so a single add followed by a
	 * remove before the next event never goes live.
	 */
	public final void removeListener(RecentSpriteSheetListener l) {
		synchronized(environment_.getLockObject()) {
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			if(listenerListQueue_ != null) {
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
			}
		}
	}

	/**
	 * Applies removals first, then merges adds. The removal loop ends early once the live chain is
	 * empty, but the remove queue is cleared either way. Queued adds are attached as newer
	 * entries, so they are called after existing listeners.
	 */
	private final void checkQueuedListeners() {
		if(listenerListRemoveQueue_ != null) {
			ListenerList end = listenerListRemoveQueue_;
			while(end != null && listenerList_ != null) {
				RecentSpriteSheetListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				end = end.previous_;
			}
			listenerListRemoveQueue_ = null;
		}

		if(listenerListQueue_ != null) {
			if(listenerList_ != null) listenerListQueue_.attach(listenerList_);
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}

	/**
	 * Queues are merged only when no dispatch is running, since merging replaces listenerList_
	 * while an outer dispatch may still be walking it.
	 */
	private final void fireCommitPerformed() {
		if(inEventCount_ > 0) Debug.println("Already in event when fire commit called");
		else checkQueuedListeners();
		if(listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doCommit(this, null);
			--inEventCount_;
		}
	}

	private final void fireCommitWithSourcePerformed(Object source) {
		if(inEventCount_ > 0) Debug.println("Already in event when fire commit called");
		else checkQueuedListeners();
		if(listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doCommit(this, source);
			--inEventCount_;
		}
	}

	/**
	 * Same pattern as the commit events, but nothing in this class calls it; listeners may drop
	 * themselves through the returned option.
	 */
	private final void fireSingleRefLost(Object ref) {
		if(inEventCount_ > 0) Debug.println("Already in event when fire single ref lost event called");
		else checkQueuedListeners();
		if(listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doSingleRefLost(this, ref);
			--inEventCount_;
		}
	}

	/**
	 * Listeners are told once, then the live chain is discarded so later events on this node reach
	 * none of them. Pending queues are kept and would merge on a later fire.
	 */
	private final void fireNodeDeleted(Object source) {
		if(inEventCount_ > 0) Debug.println("Already in event when fire node delete called");
		else checkQueuedListeners();
		if(listenerList_ != null) {
			++inEventCount_;
			listenerList_.doNodeDeleted(this, source);
			listenerList_ = null;
			--inEventCount_;
		}
	}

	/**
	 * Identity search from the end: it returns the last index holding query, or -1. For [a, b, a]
	 * and a, the result is 2.
	 */
	public final static int indexIn(RecentSpriteSheetData query, RecentSpriteSheetData[] array) {
		for(int i = array.length-1;i >= 0;i--) {
			if(array[i] == query) return i;
		}
		return -1;
	}

	public final boolean isFresh() {
		return isFresh_;
	}

	/**
	 * Commits and calls notifyOfChange under the environment's lock; commitNoLock is for callers
	 * that already hold it.
	 */
	public final void commit() {
		synchronized(environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
		}
	}

	public final void commitNoLock() {
		commitBase();
		fireCommitPerformed();
	}

	/**
	 * Copies each working value to its output value with no comparison, so a commit fires even
	 * when nothing changed.
	 */
	private final void commitBase() {
		fileNameOutputValue_ = fileNameValue_;
		x1OutputValue_ = x1Value_;
		y1OutputValue_ = y1Value_;
		x2OutputValue_ = x2Value_;
		y2OutputValue_ = y2Value_;
		colCountOutputValue_ = colCountValue_;
		rowCountOutputValue_ = rowCountValue_;
	}

	/**
	 * Like commit, but hands source to the commit listeners.
	 */
	public final void commitWithSource(Object source) {
		synchronized(environment_.getLockObject()) {
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}

	public final void commitNoLockWithSource(Object source) {
		commitBase();
		fireCommitWithSourcePerformed(source);
	}

	/**
	 * Sets working and output values together and fires no events, passing each key together with
	 * the current working value.
	 */
	public final void rebuildParameters(ShellParameterSource parameters) {
		fullyUpdateFileNameValue(parameters.requestStringValue("fileName", fileNameValue_));
		fullyUpdateX1Value(parameters.requestIntValue("x1", x1Value_));
		fullyUpdateY1Value(parameters.requestIntValue("y1", y1Value_));
		fullyUpdateX2Value(parameters.requestIntValue("x2", x2Value_));
		fullyUpdateY2Value(parameters.requestIntValue("y2", y2Value_));
		fullyUpdateColCountValue(parameters.requestIntValue("colCount", colCountValue_));
		fullyUpdateRowCountValue(parameters.requestIntValue("rowCount", rowCountValue_));
	}

	/**
	 * Always asks for the parent to be notified; systemRemoveConnection lets the caller skip that.
	 */
	public final void deleteThisNode(boolean deleteChildrenFirst) {
		systemRemoveConnection(true, deleteChildrenFirst);
	}

	/**
	 * deleted_ is set before the lock is taken, so a second call throws even while the first is
	 * still running. The neighbours are joined, and the successors are renumbered from the
	 * predecessor's index, or from -1 so a new head gets 0. Then listeners hear the deletion, this
	 * node's links are cleared, and the parent receives the former neighbours last.
	 */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst) {
		if(deleted_) throw new RuntimeException("Deleted twice!");
		deleted_ = true;

		synchronized(environment_.getLockObject()) {
			RecentSpriteSheetData previous = previous_, next = next_;
			if(previous != null) {
				previous.next_ = next;
			}
			if(next != null) {
				next.previous_ = previous;
				next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
			}
			systemRemoveDataMe();
			{
				if(notifyParent && generalParent_ != null) {
					generalParent_.nodeDeleted(this, previous, next);
				}
			}
		}
	}

	/**
	 * Listeners are notified before the links are cleared, so they can still read this node's
	 * neighbours.
	 */
	private final void systemRemoveDataMe() {
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}

	/**
	 * Recurses toward the head first, clearing nodes from the head up to this one in that order.
	 * Nodes after this one are not visited.
	 */
	public final void systemRemoveAll() {
		if(previous_ != null) previous_.systemRemoveAll();
		systemRemoveDataMe();
	}

	/**
	 * Reader hook for this node; every child element yields null, so nested content is not built.
	 */
	public final static class NodeBuilder implements ShellReaderNode {
		private final RecentSpriteSheetData target_;

		public NodeBuilder(RecentSpriteSheetData target) {
			target_ = target;
		}

		@Override
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
			return null;
		}
	}

	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}

	/**
	 * Field events follow the same rules as commit events: queues merge only outside dispatch, and
	 * entries whose listener is gone are pruned.
	 */
	private final void fireFileNameChanged(String value, Object source) {
		if(inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "fileName", " event called"});
		else checkQueuedListeners();
		if(listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doFileNameChanged(value, this, source);
			--inEventCount_;
		}
	}

	/**
	 * Fires only when JSONUtil.isStringsMatchNullOk reports a difference, always with a null
	 * source; the output value waits for commit.
	 */
	public final RecentSpriteSheetData setFileNameValue(String value) {
		if(!JSONUtil.isStringsMatchNullOk(fileNameValue_, value)) {
			fileNameValue_ = value;
			fireFileNameChanged(value, null);
		}
		return this;
	}

	/**
	 * Used by rebuildParameters; it sets both values and fires nothing, unlike the public setters.
	 */
	private final RecentSpriteSheetData fullyUpdateFileNameValue(String value) {
		fileNameValue_ = value;
		fileNameOutputValue_ = value;
		return this;
	}

	public final String getFileNameValue() {
		return fileNameValue_;
	}

	/**
	 * Same as setFileNameValue but forwards source to the listeners.
	 */
	public final RecentSpriteSheetData setFileNameValueWithSource(String value, Object source) {
		if(!JSONUtil.isStringsMatchNullOk(fileNameValue_, value)) {
			fileNameValue_ = value;
			fireFileNameChanged(value, source);
		}
		return this;
	}

	private final void fireX1Changed(int value, Object source) {
		if(inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "x1", " event called"});
		else checkQueuedListeners();
		if(listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doX1Changed(value, this, source);
			--inEventCount_;
		}
	}

	public final RecentSpriteSheetData setX1Value(int value) {
		if(value != x1Value_) {
			x1Value_ = value;
			fireX1Changed(value, null);
		}
		return this;
	}

	private final RecentSpriteSheetData fullyUpdateX1Value(int value) {
		x1Value_ = value;
		x1OutputValue_ = value;
		return this;
	}

	public final int getX1Value() {
		return x1Value_;
	}

	/**
	 * Clamps and then delegates to setX1Value, so an event fires only if the clamped value
	 * differs. When lowerBound exceeds upperBoundInclusive the upper bound wins: setX1Bounded(5,
	 * 10, 0) stores 0.
	 */
	public final RecentSpriteSheetData setX1Bounded(int value, int lowerBound, int upperBoundInclusive) {
		if(value < lowerBound) value = lowerBound;
		if(value > upperBoundInclusive) value = upperBoundInclusive;
		return setX1Value(value);
	}

	/**
	 * Clamps on read without storing. With lowerBound above upperBoundInclusive the lower test is
	 * checked first, so x1 of 5 with bounds 10 and 0 returns 10.
	 */
	public final int getX1Bounded(int lowerBound, int upperBoundInclusive) {
		if(x1Value_ < lowerBound) return lowerBound;
		if(x1Value_ > upperBoundInclusive) return upperBoundInclusive;
		return x1Value_;
	}

	public final RecentSpriteSheetData setX1ValueWithSource(int value, Object source) {
		if(value != x1Value_) {
			x1Value_ = value;
			fireX1Changed(value, source);
		}
		return this;
	}

	private final void fireY1Changed(int value, Object source) {
		if(inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "y1", " event called"});
		else checkQueuedListeners();
		if(listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doY1Changed(value, this, source);
			--inEventCount_;
		}
	}

	public final RecentSpriteSheetData setY1Value(int value) {
		if(value != y1Value_) {
			y1Value_ = value;
			fireY1Changed(value, null);
		}
		return this;
	}

	private final RecentSpriteSheetData fullyUpdateY1Value(int value) {
		y1Value_ = value;
		y1OutputValue_ = value;
		return this;
	}

	public final int getY1Value() {
		return y1Value_;
	}

	/**
	 * Same clamping order as setX1Bounded: the upper bound is applied last and so wins when the
	 * bounds cross.
	 */
	public final RecentSpriteSheetData setY1Bounded(int value, int lowerBound, int upperBoundInclusive) {
		if(value < lowerBound) value = lowerBound;
		if(value > upperBoundInclusive) value = upperBoundInclusive;
		return setY1Value(value);
	}

	public final int getY1Bounded(int lowerBound, int upperBoundInclusive) {
		if(y1Value_ < lowerBound) return lowerBound;
		if(y1Value_ > upperBoundInclusive) return upperBoundInclusive;
		return y1Value_;
	}

	/**
	 * Like setY1Value but passes source through to the listeners.
	 */
	public final RecentSpriteSheetData setY1ValueWithSource(int value, Object source) {
		if(value != y1Value_) {
			y1Value_ = value;
			fireY1Changed(value, source);
		}
		return this;
	}

	private final void fireX2Changed(int value, Object source) {
		if(inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "x2", " event called"});
		else checkQueuedListeners();
		if(listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doX2Changed(value, this, source);
			--inEventCount_;
		}
	}

	public final RecentSpriteSheetData setX2Value(int value) {
		if(value != x2Value_) {
			x2Value_ = value;
			fireX2Changed(value, null);
		}
		return this;
	}

	private final RecentSpriteSheetData fullyUpdateX2Value(int value) {
		x2Value_ = value;
		x2OutputValue_ = value;
		return this;
	}

	public final int getX2Value() {
		return x2Value_;
	}

	/**
	 * Clamps, then fires through setX2Value only on a real change.
	 */
	public final RecentSpriteSheetData setX2Bounded(int value, int lowerBound, int upperBoundInclusive) {
		if(value < lowerBound) value = lowerBound;
		if(value > upperBoundInclusive) value = upperBoundInclusive;
		return setX2Value(value);
	}

	public final int getX2Bounded(int lowerBound, int upperBoundInclusive) {
		if(x2Value_ < lowerBound) return lowerBound;
		if(x2Value_ > upperBoundInclusive) return upperBoundInclusive;
		return x2Value_;
	}

	public final RecentSpriteSheetData setX2ValueWithSource(int value, Object source) {
		if(value != x2Value_) {
			x2Value_ = value;
			fireX2Changed(value, source);
		}
		return this;
	}

	private final void fireY2Changed(int value, Object source) {
		if(inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "y2", " event called"});
		else checkQueuedListeners();
		if(listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doY2Changed(value, this, source);
			--inEventCount_;
		}
	}

	public final RecentSpriteSheetData setY2Value(int value) {
		if(value != y2Value_) {
			y2Value_ = value;
			fireY2Changed(value, null);
		}
		return this;
	}

	private final RecentSpriteSheetData fullyUpdateY2Value(int value) {
		y2Value_ = value;
		y2OutputValue_ = value;
		return this;
	}

	public final int getY2Value() {
		return y2Value_;
	}

	/**
	 * Clamps, then fires through setY2Value only on a real change; crossed bounds resolve to
	 * upperBoundInclusive.
	 */
	public final RecentSpriteSheetData setY2Bounded(int value, int lowerBound, int upperBoundInclusive) {
		if(value < lowerBound) value = lowerBound;
		if(value > upperBoundInclusive) value = upperBoundInclusive;
		return setY2Value(value);
	}

	public final int getY2Bounded(int lowerBound, int upperBoundInclusive) {
		if(y2Value_ < lowerBound) return lowerBound;
		if(y2Value_ > upperBoundInclusive) return upperBoundInclusive;
		return y2Value_;
	}

	public final RecentSpriteSheetData setY2ValueWithSource(int value, Object source) {
		if(value != y2Value_) {
			y2Value_ = value;
			fireY2Changed(value, source);
		}
		return this;
	}

	private final void fireColCountChanged(int value, Object source) {
		if(inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "colCount", " event called"});
		else checkQueuedListeners();
		if(listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doColCountChanged(value, this, source);
			--inEventCount_;
		}
	}

	public final RecentSpriteSheetData setColCountValue(int value) {
		if(value != colCountValue_) {
			colCountValue_ = value;
			fireColCountChanged(value, null);
		}
		return this;
	}

	private final RecentSpriteSheetData fullyUpdateColCountValue(int value) {
		colCountValue_ = value;
		colCountOutputValue_ = value;
		return this;
	}

	public final int getColCountValue() {
		return colCountValue_;
	}

	/**
	 * setColCountBounded(-3, 1, 64) stores 1 and fires only if colCount was not already 1.
	 */
	public final RecentSpriteSheetData setColCountBounded(int value, int lowerBound, int upperBoundInclusive) {
		if(value < lowerBound) value = lowerBound;
		if(value > upperBoundInclusive) value = upperBoundInclusive;
		return setColCountValue(value);
	}

	/**
	 * Read-side clamp; the stored colCount stays as it is.
	 */
	public final int getColCountBounded(int lowerBound, int upperBoundInclusive) {
		if(colCountValue_ < lowerBound) return lowerBound;
		if(colCountValue_ > upperBoundInclusive) return upperBoundInclusive;
		return colCountValue_;
	}

	public final RecentSpriteSheetData setColCountValueWithSource(int value, Object source) {
		if(value != colCountValue_) {
			colCountValue_ = value;
			fireColCountChanged(value, source);
		}
		return this;
	}

	private final void fireRowCountChanged(int value, Object source) {
		if(inEventCount_ > 0) Debug.println(new Object[] {"Already in event when fire ", "rowCount", " event called"});
		else checkQueuedListeners();
		if(listenerList_ != null) {
			++inEventCount_;
			listenerList_ = listenerList_.doRowCountChanged(value, this, source);
			--inEventCount_;
		}
	}

	public final RecentSpriteSheetData setRowCountValue(int value) {
		if(value != rowCountValue_) {
			rowCountValue_ = value;
			fireRowCountChanged(value, null);
		}
		return this;
	}

	private final RecentSpriteSheetData fullyUpdateRowCountValue(int value) {
		rowCountValue_ = value;
		rowCountOutputValue_ = value;
		return this;
	}

	public final int getRowCountValue() {
		return rowCountValue_;
	}

	/**
	 * setRowCountBounded(100, 1, 64) stores 64 through setRowCountValue.
	 */
	public final RecentSpriteSheetData setRowCountBounded(int value, int lowerBound, int upperBoundInclusive) {
		if(value < lowerBound) value = lowerBound;
		if(value > upperBoundInclusive) value = upperBoundInclusive;
		return setRowCountValue(value);
	}

	public final int getRowCountBounded(int lowerBound, int upperBoundInclusive) {
		if(rowCountValue_ < lowerBound) return lowerBound;
		if(rowCountValue_ > upperBoundInclusive) return upperBoundInclusive;
		return rowCountValue_;
	}

	/**
	 * Like setRowCountValue, but listeners receive source instead of null; the output value still
	 * waits for commit.
	 */
	public final RecentSpriteSheetData setRowCountValueWithSource(int value, Object source) {
		if(value != rowCountValue_) {
			rowCountValue_ = value;
			fireRowCountChanged(value, source);
		}
		return this;
	}

}
