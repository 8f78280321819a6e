/*
 * A node in a doubly linked list holds two integer offsets, X and Y, and each offset has an
 * editable value and a committed output value. The setters change only the editable value and
 * notify listeners. commit copies the editable values into the outputs, which the writer methods
 * emit, and then sends a commit event. Link operations keep a zero-based position index on every
 * node and report index changes to per-node index listeners. Listener additions and removals are
 * queued and applied just before the next event is dispatched, unless an event is already running.
 * Only some methods take the environment's lock object.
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

public final class GCTestPointData {

	/**
	 * Links to neighbours. The head has a null previous_ and the tail has a null next_. Recursive
	 * walks such as getListLength and constructWriterIn follow previous_ toward the head.
	 */
	private GCTestPointData previous_;
	private GCTestPointData next_;
	/**
	 * Supplies the unique id at construction and the lock object that the synchronized methods
	 * share.
	 */
	private final WalnutEnvironment environment_;
	/**
	 * Set once. Nodes created through addAfter, addBefore and delayedAddAfter always pass true.
	 */
	private final boolean isFresh_;
	/**
	 * Chain of index listeners, or null when there are none. Each add pushes a new entry at the
	 * front.
	 */
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Zero-based position. The head gets 0 because removal renumbers from -1, and every later node
	 * is its predecessor's index plus one.
	 */
	private int nodeRefIndexInParent_;
	/**
	 * Told about additions and deletions of this node. systemForceLinks can replace it.
	 */
	private GCTestPointParent generalParent_;
	/**
	 * An inactive node writes no output and can be left out of getListLength counts.
	 */
	private boolean active_ = true;
	
	// OPTIMIZATION:  This member could be taken out of each node and 
	// combined into one Hashmap in the top-level container element.
	private final int uid_;

	/**
	 * Live listener chain, linked through ListenerList.previous_. Event dispatch prunes it and may
	 * replace it.
	 */
	private ListenerList listenerList_ = null;

	/**
	 * Pending additions, newest first. checkQueuedListeners puts them in front of the live chain.
	 */
	private ListenerList listenerListQueue_ = null;

	/**
	 * Pending removals. checkQueuedListeners applies them to the live chain before it merges the
	 * additions.
	 */
	private ListenerList listenerListRemoveQueue_ = null;


	// Check against reentrancy in event generation.
	private int inEventCount_ = 0;
	
	/**
	 * Set on the first systemRemoveConnection call so that a second call throws.
	 */
	private boolean deleted_ = false;
	
	public interface GCTestPointReceiver {
		public boolean useData(GCTestPointData data);
	}
	
	/**
	 * Each callback runs after links and indexes have been updated. For nodeDeleted, the
	 * neighbours passed in are the ones the node had before it was unlinked.
	 */
	public interface GCTestPointParent {
		public void nodeDeleted(GCTestPointData node, GCTestPointData previous,
				GCTestPointData next);
		public void nodeAddedAfter(GCTestPointData existingNode, GCTestPointData newNode);
		public void nodeAddedBefore(GCTestPointData existingNode, GCTestPointData newNode);
	}
	
	/**
	 * Editable X value. Setters and events use it, but the writer does not see it until commit.
	 */
	private int offsetXValue_ = 0;

	/**
	 * Committed X value that constructWriter emits. Only commitBase, fullyUpdateOffsetXValue and
	 * the constructor change it.
	 */
	private int offsetXOutputValue_ = 0;


	private int offsetYValue_ = 0;

	private int offsetYOutputValue_ = 0;


	/**
	 * Editable and output values start out equal, so a new node writes its initial offsets without
	 * a commit. The index stays 0 until the node is linked, and no events are fired.
	 */
	public GCTestPointData(
			WalnutEnvironment environment,
			boolean isFresh,
			GCTestPointParent generalParent,

			int offsetX,

			int offsetY
	) {
		
		
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;

		
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
		
		
		offsetXValue_ = offsetX;

		offsetXOutputValue_ = offsetX;

		
		offsetYValue_ = offsetY;

		offsetYOutputValue_ = offsetY;

		
	}

	/**
	 * Copies only the source's editable values, firing a change event with a null source for each
	 * one that differs. The outputs of this node change only on the next commit.
	 */
	public final void copyAllParametersFrom(
			GCTestPointData source
	) {
		setAllValues(
			source.offsetXValue_,
			source.offsetYValue_
		);
	}
	
	public final GCTestPointData setAllValues(
			int offsetX,

			int offsetY				
	) {
		// Comparing before assigning means an unchanged value fires no event.
		if(offsetXValue_ != offsetX) {
			offsetXValue_ = offsetX;
			fireOffsetXChanged(offsetX, null);
		}
		
		if(offsetYValue_ != offsetY) {
			offsetYValue_ = offsetY;
			fireOffsetYChanged(offsetY, null);
		}
		
		return this;
	}
	
	/**
	 * Compares editable values only. Output values and the active flag are ignored.
	 */
	public final boolean isParameterMatches(
			GCTestPointData other
	) {
		if(other.offsetXValue_ !=  offsetXValue_)
			return false;

		if(other.offsetYValue_ !=  offsetYValue_)
			return false;

		return true; // Match
	}
	
	public final GCTestPointData getNext() { return next_; }
	
	public final int getResidentUID() {
		return uid_;
	}
	
	/**
	 * Fires the active event on every call, even when the value does not change, and fires it
	 * while the lock is held.
	 */
	public final void setActive(
			boolean v, 
			Object source
	) {
		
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
	 * With doPrevious set, the recursion reaches the head before any child is added, so children
	 * appear in list order. For A-B-C called on C, the order is A, B, C. Inactive nodes add no
	 * child.
	 */
	public final void constructWriterIn(
			String myTag, 
			ShellDirectWriterNode parent, 
			boolean doPrevious
	) {
		if(doPrevious && previous_ != null)
			previous_.constructWriterIn(myTag, parent, doPrevious);

		if(active_) {
			final ShellDirectWriterNode node = parent.addChild(myTag);

			constructWriter(node);
		}
	}

	/**
	 * Writes the committed output values, not the editable ones. An inactive node writes nothing
	 * and does not call endNode.
	 */
	public final void constructWriter(
			ShellDirectWriterNode node
	) {
		if(active_) {
			node.setIntParameter("offsetX", offsetXOutputValue_); // TODO:  Directly go to existing with access control.
			node.setIntParameter("offsetY", offsetYOutputValue_); // TODO:  Directly go to existing with access control.
			
			node.endNode();
		}
	}


	/**
	 * Counts this node and every node before it, so calling it on the tail counts the whole list.
	 * For A active, B inactive and C active, calling on C gives 2 without inactive nodes and 3
	 * with them. Recursion depth equals the position.
	 */
	public final int getListLength(boolean includeInactive) {
		if(previous_ != null) {
			if(includeInactive || active_)
				return previous_.getListLength(includeInactive) + 1;
			else
				return previous_.getListLength(includeInactive);
		}
		else {
			if(includeInactive || active_)
				return 1;
			else
				return 0;
		}
	}


	/**
	 * Sets only the two links between this node and next. The old next_ of this node and the old
	 * previous_ of next are not updated. Indexes are renumbered from next to the tail.
	 */
	public final void append(
			GCTestPointData next
	) {
		next.previous_ = this;
		next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * Sets this index to previousIndex + 1 and notifies listeners only if it changed, then always
	 * continues to the tail. For previousIndex 3, this node becomes 4 and its successor 5.
	 */
	private final void updateIndexesForward(
			final int previousIndex
	) {
		final int newIndex = previousIndex + 1;
		if(newIndex != nodeRefIndexInParent_) {
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		
		if(next_ != null)
			next_.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * Overwrites the fields directly. Neighbours are not updated, nothing is renumbered and no
	 * listener is notified, so the caller must keep the surrounding links and indexes consistent.
	 */
	public final void systemForceLinks(
			GCTestPointData newPrevious,
			GCTestPointData newNext,
			int refIndexInParent,
			GCTestPointData.GCTestPointParent myNewParent
	) {
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}
	
	/**
	 * Splices newItem between this node and its old next, renumbers, and tells the parent last,
	 * when the list is already consistent.
	 */
	private final void doAddAfter(GCTestPointData newItem, Object source) {
		final GCTestPointData oldNext = next_;
		
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		
		if(oldNext != null)
			oldNext.previous_ = newItem;
		next_ = newItem;
		// If this node is at index 2, newItem becomes 3 and the old next moves from 3 to 4, with
		// the rest shifting up too.
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}
	
	/**
	 * Splices newItem between the old previous and this node.
	 */
	private final void doAddBefore(GCTestPointData newItem, Object source) {
		final GCTestPointData oldPrevious = previous_;
		
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		
		if(oldPrevious != null)
			oldPrevious.next_ = newItem;
		previous_ = newItem;
		// newItem takes this node's index directly, without an index event. This node and its
		// successors are then renumbered from that value. At index 2, newItem gets 2, this node 3,
		// and the old next 4.
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}
	
	/**
	 * Builds the new node with this node's environment and parent but does not link it. The caller
	 * can prepare it through getNewItem before doAdd splices it in and notifies the parent.
	 */
	public final DelayedAfterAdder delayedAddAfter(
			int offsetX,

			int offsetY
	) {
		GCTestPointData newItem = new GCTestPointData(
			environment_,
			true,
			generalParent_,
			offsetX,
			offsetY
		);
		
		return new DelayedAfterAdder(this, newItem);
	}
	
	/**
	 * Holds the node to insert and its anchor until doAdd is called. Calling doAdd more than once
	 * splices the same node again.
	 */
	public static final class DelayedAfterAdder {
		private final GCTestPointData newItem_;
		private final GCTestPointData toAddAfter_;
		
		public DelayedAfterAdder(GCTestPointData toAddAfter, GCTestPointData newItem) {
			newItem_ = newItem;
			toAddAfter_ = toAddAfter;
		}
		
		public final void doAdd(Object source) {
			toAddAfter_.doAddAfter(newItem_, source);
		}
		
		public final GCTestPointData getNewItem() {
			return newItem_;
		}
	}
	
	/**
	 * Creates a fresh node with this node's environment and parent, inserts it directly after this
	 * node, and returns it.
	 */
	public final GCTestPointData addAfter(					
			int offsetX,
			
			int offsetY,
			
			Object source					
	) {
		GCTestPointData newItem = new GCTestPointData(
			environment_,
			true,
			generalParent_,
			offsetX,
			offsetY
		);
		
		doAddAfter(newItem, source);
		
		return newItem;
	}
	
	/**
	 * Same as addAfter, but the new node is inserted in front of this node and takes over this
	 * node's index.
	 */
	public final GCTestPointData addBefore(
			int offsetX,

			int offsetY,

			Object source
	) {
		GCTestPointData newItem = new GCTestPointData(
			environment_,
			true,
			generalParent_,
			offsetX,
			offsetY
		);

		doAddBefore(newItem, source);
		
		return newItem;
	}

	/**
	 * Swaps this node with its predecessor. For X(0)-P(1)-T(2)-N(3) called on T, the result is
	 * X(0)-T(1)-P(2)-N(3). The head is left unchanged, and the parent is not notified.
	 */
	public final void moveTowardHead() {
		if(previous_ != null) {
			final GCTestPointData oldPrevious = previous_;

			oldPrevious.next_ = next_;
			if(next_ != null)
				next_.previous_ = oldPrevious;
			
			next_ = oldPrevious;
			nodeRefIndexInParent_ -= 1;
			
			// previous_ still refers to oldPrevious here, so this must run before previous_ is
			// reassigned on the next line.
			previous_.nodeRefIndexInParent_ += 1;
			previous_ = oldPrevious.previous_;
			if(previous_ != null)
				previous_.next_ = this;
			oldPrevious.previous_ = this;

			// Both swapped nodes report their new index. No other index changes.
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}

	private final void nodeRefIndexChanged() {
		if(nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
		}
	}
	
	/**
	 * Mirror of moveTowardHead: swaps with the successor. For P(1)-T(2)-N(3) called on T, the
	 * result is P(1)-N(2)-T(3). The tail is left unchanged.
	 */
	public final void moveTowardTail() {
		if(next_ != null) {
			final GCTestPointData oldNext = next_;
			
			oldNext.previous_ = previous_;
			if(previous_ != null)
				previous_.next_ = oldNext;
			
			previous_ = oldNext;
			nodeRefIndexInParent_ += 1;
			oldNext.nodeRefIndexInParent_ -= 1;
			
			next_ = oldNext.next_;
			if(next_ != null)
				next_.previous_ = this;
			oldNext.next_ = this;
			
			nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}
	
	public final int getNodeRefIndexInParent() {
		return nodeRefIndexInParent_;
	}
	
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		// Every call pushes a new entry at the front, even for a listener that is already
		// registered.
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	}
	
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		if(nodeRefIndexInParentListenerList_ != null)
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
	}
	
	/**
	 * Walks recursively to the tail and links newData there. newData gets the tail index plus one,
	 * and its own successors are renumbered.
	 */
	public final void appendEnd(GCTestPointData newData) {
		if(next_ != null)
			next_.appendEnd(newData);
		else {
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	
	/**
	 * Links previous directly before this node without touching the old neighbours of either. This
	 * node and its successors are renumbered from previous's index.
	 */
	public final void prepend(GCTestPointData previous) {
		previous.next_ = this;
		previous_ = previous;
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}

	/**
	 * This node takes next's current index without an index event, and next and its successors are
	 * pushed up by one. For next at 5, this node becomes 5 and next 6.
	 */
	public final void postpend(GCTestPointData next) {
		next.previous_ = this;
		next_ = next;
		int index = next.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = index;
		next.updateIndexesForward(index);
	}

	public final GCTestPointData getPrevious() {
		return previous_;
	}

	
	/**
	 * Matches by identity. Cleared weak entries return null, so they never match a non-null
	 * listener.
	 */
	private static final boolean contains(GCTestPointListener l, ListenerList list) {
		while(list != null) {
			if(list.listener_.get() == l)
				return true;
			list = list.previous_;
		}
		return false;
	}
	
	public final void addListener(
			GCTestPointListener l, 
			boolean isWeakReference
	) {
		synchronized (environment_.getLockObject()) {
			// Additions wait in the queue, so a listener added during dispatch is not called until
			// the queue is merged.
			listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
			// If already in the removing list, fix list variables.
			// In the rare event that the add and remove are both in the queue, the remove might have to actually remove from the main list also.
			if(contains(l, listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
				if(listenerList_ != null)
					listenerList_ = listenerList_.getWithRemoved(l);
			}
		}
	}

	public final void removeListener(
			GCTestPointListener l
	) {
		synchronized (environment_.getLockObject()) {
			// The removal entry is weak, so a pending removal does not keep the listener alive. A
			// pending addition of the same listener is cancelled.
			listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
			// Remove from queue if there.
			if(listenerListQueue_ != null)
				listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
		}
	}
	
	/**
	 * Removals are applied before additions, so re-adding a removed listener survives. For live
	 * [A], queued add [B] and queued remove [A], the result is [B]. The merged additions end up in
	 * front of the old live entries.
	 */
	private final void checkQueuedListeners() {
		if(listenerListRemoveQueue_ != null) {
			ListenerList end = listenerListRemoveQueue_;
			// Perform removals.
			while(end != null && listenerList_ != null) {
				GCTestPointListener l = end.listener_.get();
				listenerList_ = listenerList_.getWithRemoved(l);
				
				end = end.previous_;
			}
			
			listenerListRemoveQueue_ = null;
		}
		if(listenerListQueue_ != null) {
			if(listenerList_ != null)
				listenerListQueue_.attach(listenerList_);
			
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}

	/**
	 * When nested, the queues stay untouched, but dispatch still proceeds on the current live
	 * chain.
	 */
	private final void fireCommitPerformed() {
		// Do reentrancy check.
		if(inEventCount_ > 0)
			Debug.println("Already in event when fire commit called");
		else
			checkQueuedListeners();
		
		if(listenerList_ != null) {
			inEventCount_ += 1;
			// The chain is replaced by the pruned result: listeners that returned a non-null
			// option with isShouldKeep false, and cleared references, are dropped.
			listenerList_ = listenerList_.doCommit(this, null);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Same as fireCommitPerformed, but passes the caller's source to every listener.
	 */
	private final void fireCommitWithSourcePerformed2(Object source) {
		// Do reentrancy check.
		if(inEventCount_ > 0)
			Debug.println("Already in event when fire commit called");
		else
			checkQueuedListeners();
		
		if(listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doCommit(this, source);
			inEventCount_ -= 1;
		}
	}

	
	/**
	 * Same queue and counter handling as the commit events. The listeners' options decide which
	 * entries are kept.
	 */
	private final void fireSingleRefLost(Object ref) {
		// Do reentrancy check.
		if(inEventCount_ > 0)
			Debug.println("Already in event when fire single ref lost event called");
		else
			checkQueuedListeners();
		
		if(listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doSingleRefLost(this, ref);
			inEventCount_ -= 1;
		}			
	}

	private final void fireNodeDeleted(Object source) {
		// Do reentrancy check.
		if(inEventCount_ > 0)
			Debug.println("Already in event when fire node delete called");
		else
			checkQueuedListeners();
		
		if(listenerList_ != null) {
			inEventCount_ += 1;
			// Every listener still reachable is told. The chain is then cleared, so the node
			// receives no more events through it.
			listenerList_.doNodeDeleted(this, source);
			listenerList_ = null;
			inEventCount_ -= 1;
		}			
	}

	/**
	 * Singly linked chain, newest first, walked through previous_. Each dispatcher recurses to the
	 * end of the chain first, so the last entry is called first. Recursion depth equals chain
	 * length.
	 */
	private static final class ListenerList {
		private final ReferenceTool<GCTestPointListener> listener_;
		private ListenerList previous_;
		
		public ListenerList(GCTestPointListener listener, boolean isWeakReference, ListenerList previous) {
			listener_ = new ReferenceTool<GCTestPointListener>(listener, isWeakReference);
			previous_ = previous;
		}

		/**
		 * Walks to the last entry and hangs list after it, so the receiving chain stays in front.
		 */
		private final void attach(ListenerList list) {
			if(previous_ == null)
				previous_ = list;
			else
				previous_.attach(list);
		}
		
		/**
		 * Returns the new head. Cleared entries passed on the way are dropped, and only the first
		 * entry identical to toRemove is cut out. For [B, cleared, A, A] with A removed, the
		 * result is [B, A].
		 */
		private final ListenerList getWithRemoved(GCTestPointListener toRemove) {
			GCTestPointListener l = listener_.get();
			if(l == null) {
				if(previous_ != null)
					return previous_.getWithRemoved(toRemove);
				else
					return null;
			}
			else if(l == toRemove)
				return previous_;
			else {
				if(previous_ != null) 
					previous_ = previous_.getWithRemoved(toRemove);
				return this;
			}
		}
		
		/**
		 * Cleared entries are dropped. A null option keeps the listener.
		 */
		private final ListenerList doCommit(
				GCTestPointData parent
,
				Object sourceMaybeNull
		) {
			if(previous_ != null)
				previous_ = previous_.doCommit(
					parent
,
					sourceMaybeNull
				);
			
			GCTestPointListener l = listener_.get();
			if(l == null)
				return previous_;
			else {
				ListenerOption option = l.gCTestPointCommitPerformed(
					parent
,
					sourceMaybeNull
				);
				if(option == null || option.isShouldKeep())
					return this;
				else
					return previous_;
			}
		}
		
		private final ListenerList doSingleRefLost(GCTestPointData parent, Object ref) {
			if(previous_ != null)
				previous_ = previous_.doSingleRefLost(parent, ref);
			
			GCTestPointListener l = listener_.get();
			if(l == null)
				return previous_;
			else {
				ListenerOption option = l.gCTestPointSingleRefLost(parent, ref);
				if(option == null || option.isShouldKeep())
					return this;
				else
					return previous_;
			}
		}
		
		/**
		 * Unlike the other dispatchers, this one returns nothing and prunes nothing. The caller
		 * discards the whole chain afterwards.
		 */
		private final void doNodeDeleted(GCTestPointData parent, Object source) {
			if(previous_ != null)
				previous_.doNodeDeleted(parent, source);
			
			GCTestPointListener l = listener_.get();
			if(l != null)
				l.gCTestPointDeleted(parent, source);
		}

		/**
		 * Every reachable listener is kept whatever it does. Only cleared references are pruned.
		 */
		private final ListenerList doOffsetXChanged(
				final int value, 
				GCTestPointData parent,
				Object source					
		) {
			if(previous_ != null)
				previous_ = previous_.doOffsetXChanged(value, parent, source);
			
			GCTestPointListener l = listener_.get();
			if(l == null)
				return previous_;
			else {
				l.offsetXChanged(parent, value, source);
				return this;
			}
		}

		private final ListenerList doOffsetYChanged(
				final int value, 
				GCTestPointData parent,
				Object source					
		) {
			if(previous_ != null)
				previous_ = previous_.doOffsetYChanged(value, parent, source);
			
			GCTestPointListener l = listener_.get();
			if(l == null)
				return previous_;
			else {
				l.offsetYChanged(parent, value, source);
				return this;
			}
		}

		/**
		 * Same pruning rule as the offset events, for the active flag.
		 */
		private final ListenerList doActiveChanged(
				GCTestPointData parent,
				final boolean newValue, 
				Object source					
		) {
			if(previous_ != null)
				previous_ = previous_.doActiveChanged(parent, newValue, source);
			
			GCTestPointListener l = listener_.get();
			if(l == null)
				return previous_;
			else {
				l.gCTestPointActiveStateChanged(parent, newValue, source);
				return this;
			}
		}
	}
	
	/**
	 * Compares by identity and scans from the end, so a node present twice yields the higher
	 * index. It returns -1 when the node is absent.
	 */
	public final static int indexIn(GCTestPointData query, GCTestPointData[] array) {
		for (int i = array.length - 1; i >= 0; --i) {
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
	 * Publishes and notifies under the environment lock, then tells the environment that a change
	 * happened.
	 */
	public final void commit() {
		synchronized (environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
		}
	}
	
	/**
	 * Same publish and commit event, without taking the lock or notifying the environment.
	 */
	public final void commitNoLock() {
		commitBase();
		fireCommitPerformed();
	}
	
	/**
	 * Publishes the edits. From here on, constructWriter emits these values.
	 */
	private final void commitBase() {
		offsetXOutputValue_ = offsetXValue_;
		
		offsetYOutputValue_ = offsetYValue_;
		
	}
	
	public final void commitWithSource(Object source) {
		synchronized (environment_.getLockObject()) {
			commitNoLockWithSource(source);
			environment_.notifyOfChange();
		}
	}
	
	public final void commitNoLockWithSource(
			Object source					
	) {
		commitBase();

		fireCommitWithSourcePerformed2(source);
	}
	
	/**
	 * Each offset takes the source value, or keeps its current editable value as the default. Both
	 * editable and output values are set without events, so listeners are not told and no commit
	 * is needed.
	 */
	public final void rebuildParameters(final ShellParameterSource parameters) {
		
		fullyUpdateOffsetXValue(parameters.requestIntValue("offsetX", offsetXValue_));
		
		fullyUpdateOffsetYValue(parameters.requestIntValue("offsetY", offsetYValue_));
		
		
	}

	// OPTIMIZATION:  Could have a .removeWithChildren member function in the case that you know there are own children.
		// Saves you checking for own children, and means you can skip the following sibling update--if no siblings, then you definitely do not have siblings to update.
	public final void deleteThisNode(boolean deleteChildrenFirst) {
		// Unlinks with parent notification. A second call throws.
		systemRemoveConnection(true, deleteChildrenFirst);
		// Note:  No implementation requires removal from queued lists.
	}

	// Note, if you did not remove yourself from lists with known values, then you need to update them here.
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst) {
		// The flag is set before the lock is taken, so a repeated call fails even before
		// unlinking.
		if(deleted_)
			throw new RuntimeException("Deleted twice!");
		deleted_ = true;
		
		synchronized (environment_.getLockObject()) {
			GCTestPointData previous;
			GCTestPointData next;
			
			previous = previous_;
			next = next_;
			if(previous != null)
				previous.next_ = next;
			if(next != null) {
				next.previous_ = previous;
				// Successors are renumbered from the previous node's index, or from -1 when this
				// node was the head. For A0-B1-C2, deleting B makes C 1, and deleting A makes B 0
				// and C 1.
				next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
			}
			systemRemoveDataMe();
			
			// The parent receives the old neighbours, because this node's own links are already
			// null by then.
			if(notifyParent && generalParent_ != null)
				generalParent_.nodeDeleted(this, previous, next);
		}
	}
	
	/**
	 * Listeners get the delete event with a null source and are then discarded. This node's own
	 * links are cleared, but its neighbours' links are not.
	 */
	private final void systemRemoveDataMe() {
		// Remove self from listener queues to avoid oversubscription again in case of self listening.
		// No implementation requires this.
		
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}
	
	/* If you have native keys/access functions in use, remove yourself (at least for similar access lists) here, using your own data. */
	public final void systemRemoveAll() {
		if(previous_ != null)
			previous_.systemRemoveAll();
		
		// No maps to remove yourself from.
		systemRemoveDataMe();
	}
	
	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}

	/**
	 * newChild returns null for every name, so nested elements are not read into this node.
	 */
	public final static class NodeBuilder implements ShellReaderNode {
		private final GCTestPointData target_;
		
		public NodeBuilder(GCTestPointData target) {
			target_ = target;
		}

		@Override
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
			return null; // No children.
		}
	}
	
	// Check against reentrancy in event generation.
	private final void fireOffsetXChanged(
			final int value, 
			Object source					
	) {
		// Do reentrancy check.
		if(inEventCount_ > 0)
			Debug.println("Already in event when fire ", "offsetX", " event called");
		else
			checkQueuedListeners();
		
		if(listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doOffsetXChanged(value, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Changes only the editable value and fires with a null source when it differs. The output
	 * stays the same until commit.
	 */
	public final GCTestPointData setOffsetXValue(
			final int value
	) {
		if(value != offsetXValue_) {
			offsetXValue_ = value;
			fireOffsetXChanged(value, null);
		}

		return this;
	}
	
	/**
	 * Sets both values at once with no event. rebuildParameters uses it.
	 */
	private final GCTestPointData fullyUpdateOffsetXValue(
			final int value
	) {
		offsetXValue_ = value;
		offsetXOutputValue_ = value;

		return this;
	}

	
	public final int getOffsetXValue() {
		return offsetXValue_;
	}

	/**
	 * Clamps, then delegates to setOffsetXValue. With bounds 0 and 10, 15 becomes 10 and -3
	 * becomes 0. If lowerBound exceeds upperBoundInclusive, the upper check runs last and wins.
	 */
	public final GCTestPointData setOffsetXBounded(
			int value,
			int lowerBound,
			int upperBoundInclusive
	) {
		if(value < lowerBound)
			value = lowerBound;
		if(value > upperBoundInclusive)
			value = upperBoundInclusive;
		
		return setOffsetXValue(value);
	}
	
	/**
	 * Clamps the editable value on read without storing it. With bounds 0 and 10 and a value of
	 * 15, it returns 10.
	 */
	public final int getOffsetXBounded(
			int lowerBound,
			int upperBoundInclusive
	) {
		if(offsetXValue_ < lowerBound)
			return lowerBound;
		else if(offsetXValue_ > upperBoundInclusive)
			return upperBoundInclusive;
		else
			return offsetXValue_;
	}

	/**
	 * Same as setOffsetXValue, but passes the caller's source to listeners.
	 */
	public final GCTestPointData setOffsetXValueWithSource(
			final int value, 
			final Object source
	) {
		if(value != offsetXValue_) {
			offsetXValue_ = value;
			fireOffsetXChanged(value, source);
		}

		return this;
	}

	
	// Check against reentrancy in event generation.
	private final void fireOffsetYChanged(
			final int value, 
			Object source					
	) {
		// Do reentrancy check.
		if(inEventCount_ > 0)
			Debug.println("Already in event when fire ", "offsetY", " event called");
		else
			checkQueuedListeners();
		
		if(listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doOffsetYChanged(value, this, source);
			inEventCount_ -= 1;
		}
	}

	/**
	 * Same as setOffsetXValue, for Y.
	 */
	public final GCTestPointData setOffsetYValue(
			final int value
	) {
		if(value != offsetYValue_) {
			offsetYValue_ = value;
			fireOffsetYChanged(value, null);
		}

		return this;
	}
	
	/**
	 * Same as fullyUpdateOffsetXValue, for Y.
	 */
	private final GCTestPointData fullyUpdateOffsetYValue(
			final int value
	) {
		offsetYValue_ = value;
		offsetYOutputValue_ = value;

		return this;
	}

	
	public final int getOffsetYValue() {
		return offsetYValue_;
	}

	/**
	 * Same as setOffsetXBounded, for Y. With bounds 0 and 10, 15 becomes 10.
	 */
	public final GCTestPointData setOffsetYBounded(
			int value,
			int lowerBound,
			int upperBoundInclusive
	) {
		if(value < lowerBound)
			value = lowerBound;
		if(value > upperBoundInclusive)
			value = upperBoundInclusive;
		
		return setOffsetYValue(value);
	}
	
	/**
	 * Same as getOffsetXBounded, for Y.
	 */
	public final int getOffsetYBounded(
			int lowerBound,
			int upperBoundInclusive
	) {
		if(offsetYValue_ < lowerBound)
			return lowerBound;
		else if(offsetYValue_ > upperBoundInclusive)
			return upperBoundInclusive;
		else
			return offsetYValue_;
	}

	/**
	 * Same as setOffsetXValueWithSource, for Y.
	 */
	public final GCTestPointData setOffsetYValueWithSource(
			final int value, 
			final Object source
	) {
		if(value != offsetYValue_) {
			offsetYValue_ = value;
			fireOffsetYChanged(value, source);
		}

		return this;
	}

	
	// Check against reentrancy in event generation.
	private final void fireActiveChanged(
			final boolean newValue, 
			Object source					
	) {
		// Do reentrancy check.
		if(inEventCount_ > 0)
			Debug.println("Already in event when fire active called");
		else
			checkQueuedListeners();
		
		if(listenerList_ != null) {
			inEventCount_ += 1;
			listenerList_ = listenerList_.doActiveChanged(this, newValue, source);
			inEventCount_ -= 1;
		}
	}

}
