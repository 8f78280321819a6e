/*
 * Holds one node of a doubly linked list that tracks each node's position index, and each node
 * owns a second list of 'block' children whose first and last nodes it keeps. Nodes are inserted,
 * moved and deleted through methods that relink neighbours, renumber the following nodes through
 * updateIndexesForward and then tell the CIListParent callback, while the block children report
 * their own changes back through BlocksParentImpl. Commit and delete events go to CIListListener
 * objects held in singly linked ListenerList chains. Additions and removals are queued and only
 * applied when no event is being delivered. The public mutators and commit take the environment
 * lock object; the NoLock and system variants expect the caller to manage it.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

/**
 * Node of a doubly linked list, iterable in both directions. Each node keeps
 * its own list of 'block' children and its own listeners.
 */
public final class CIListData {

	/**
	 * Compares by identity and scans from the end, so the last matching slot wins; for example,
	 * with the query at slots 1 and 3 this returns 3, and with no match it returns -1.
	 */
	public static final int indexIn(CIListData query, CIListData[] array) {
		for(int i = array.length - 1; i >= 0; i--) {
			if(array[i] == query) return i;
		}
		return -1;
	}

	/**
	 * Used while reading the file format: each child element named "block" becomes a new block
	 * appended to the end of the target's blocks, in read order.
	 */
	public static final class NodeBuilder implements ShellReaderNode {
		private final CIListData target_;
		public NodeBuilder(CIListData target) {
			target_ = target;
		}
		
		@Override
		public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
			// The new block is filled from the element's parameters and returned as the builder
			// for its own children; any other element name returns null.
			if(name.equals("block")) {
				CIBlockData newData = target_.addBlocks();
				newData.rebuildParameters(parameters);
				return new CIBlockData.NodeBuilder(newData);
			}
			return null;
		}
	}

	/**
	 * Called by doAddAfter, doAddBefore and systemRemoveConnection after the links and indexes
	 * have been updated.
	 */
	public static interface CIListParent {
		public void nodeDeleted(CIListData node,CIListData previous,CIListData next);
		public void nodeAddedAfter(CIListData node,CIListData newNode);
		public void nodeAddedBefore(CIListData node,CIListData newNode);
	}

	public static interface CIListReceiver {
		public boolean useData(CIListData argument);
	}

	private CIListData previous_;
	private CIListData next_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;

	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	/**
	 * Zero-based position in the list, kept by updateIndexesForward; the head is 0 once the list
	 * has been renumbered.
	 */
	private int nodeRefIndexInParent_;
	private CIListParent generalParent_;
	private boolean active_ = true;
	private final int uid_;
	/**
	 * The first chain is the active listener list; the second holds pending additions and the
	 * third pending removals, both merged in by checkQueuedListeners.
	 */
	private ListenerList listenerList_ = null, listenerListQueue_ = null, listenerListRemoveQueue_ = null;
	/**
	 * Above zero while listeners are being notified, so nested fire calls leave the queues alone.
	 */
	private int inEventCount_ = 0;
	private boolean deleted_ = false;
	private final BlocksParentImpl parentForBlocks_;
	/**
	 * Last and first of this node's block children; both are null when there are none.
	 */
	private CIBlockData blocksMultiEnd_, blocksMultiStart_;

	/**
	 * A new node has no neighbours and index 0, and gets a fresh UID from the environment.
	 */
	public CIListData(WalnutEnvironment environment, boolean isFresh, CIListParent generalParent) {
		this.uid_ = environment.allocateUID();
		this.environment_ = environment;
		this.generalParent_ = generalParent;
		this.isFresh_ = isFresh;
		this.nodeRefIndexInParent_ = 0;
		parentForBlocks_ = new BlocksParentImpl(this);
		blocksMultiEnd_ = null;
		blocksMultiStart_ = null;
	}

	public final void copyAllParametersFrom(CIListData source) {
		setAllValues();
	}

	public final CIListData setAllValues(
	) {
		return this;
	}

	public final boolean isParameterMatches(CIListData source) {
		return true;
	}
	
	public final CIListData getNext() {
		return next_;
	}

	public final int getResidentUID() {
		return uid_;
	}

	public final void setActive(boolean active) {
		synchronized(environment_.getLockObject()) {
			active_ = active;
		}
	}

	public final boolean isActive() {
		synchronized(environment_.getLockObject()) {
			return active_;
		}
	}

	/**
	 * Recursing into the previous nodes before writing this one emits the chain head first, one
	 * child element per active node; inactive nodes are skipped but do not stop the walk.
	 */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious) {
		if(doPrevious) {
			if(previous_ != null) {
				previous_.constructWriterIn(myTag, parent, doPrevious);
			}
		}
		if(active_) {
			ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}
	
	public final void constructWriter(ShellDirectWriterNode node) {
		if(active_) {
			// The last block is handed over with doPrevious true, the same call this class uses
			// for its own chain, so the blocks come out first to last before the node is closed.
			if(blocksMultiEnd_ != null) {
				blocksMultiEnd_.constructWriterIn("block", node, true);
			}
			node.endNode();
		}
	}

	/** Returns the number of nodes from the head up to and including this one. */
	public final int getListLength(boolean allInactive) {
		// Counts recursively back to the head, adding 1 for this node only when it counts; for
		// example, with active, inactive, active and allInactive false, calling on the third node
		// gives 2.
		if(previous_ != null) {
			if(allInactive || active_) {
				return previous_.getListLength(allInactive) + 1;
			}else {
				return previous_.getListLength(allInactive);
			}
		}
		if(allInactive || active_) {
			return 1;
		}
		return 0;
	}
	/** Links the given node after this one and renumbers from it onwards. */
	public final void append(CIListData right) {
		// Only the two nodes are linked, and the right node and those after it are renumbered from
		// this index; the parent callback is not called.
		right.previous_ = this;
		next_ = right;
		right.updateIndexesForward(nodeRefIndexInParent_);
	}

	/**
	 * Sets this index to previousIndex + 1 and recurses down to the tail; for example, 2 makes
	 * this node 3 and its next node 4. Index listeners fire only for nodes whose index actually
	 * changed.
	 */
	private final void updateIndexesForward(int previousIndex) {
		int newIndex = previousIndex + 1;
		if(newIndex != nodeRefIndexInParent_) {
			nodeRefIndexInParent_ = newIndex;
			nodeRefIndexChanged();
		}
		if(next_ != null) {
			next_.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/** Sets links, index and parent of this node directly, without touching the neighbours. */
	public final void systemForceLinks(CIListData previous, CIListData next,int myNewIndex, CIListParent parent) {
		// Index listeners are not fired and neighbours are not relinked; callers such as
		// setBlocksTo must assign links and consecutive indexes for the whole chain.
		this.nodeRefIndexInParent_ = myNewIndex;
		this.generalParent_ = parent;
		this.previous_ = previous;
		this.next_ = next;
	}

	/**
	 * Inserts newValue between this node and its old next node; if this was the tail, newValue
	 * becomes the tail.
	 */
	private final void doAddAfter(CIListData newValue, Object source) {
		CIListData oldNext = next_;
		newValue.previous_ = this;
		newValue.next_ = oldNext;
		if(oldNext != null) {
			oldNext.previous_ = newValue;
		}
		next_ = newValue;
		// For example, with this at index 4 and the old next at 5, the new node becomes 5 and the
		// old next becomes 6.
		newValue.updateIndexesForward(this.nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newValue);
	}

	/**
	 * Inserts newValue between the old previous node and this one; with no previous node, newValue
	 * becomes the head.
	 */
	private final void doAddBefore(CIListData newValue, Object source) {
		CIListData oldPrevious = previous_;
		newValue.next_ = this;
		newValue.previous_ = oldPrevious;
		if(oldPrevious != null) {
			oldPrevious.next_ = newValue;
		}
		previous_ = newValue;
		// The new node takes this node's index without an index event, and this node and those
		// after it move up by one; for example, 4 becomes 5, 6 and so on.
		newValue.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newValue);
	}

	/** For use in advanced structure manipulation. Should not be used for anything
	 * else, unless you really know what you are doing! */
	public final DelayedAfterAdder delayedAddAfter() {
		// The node is created now but only linked and reported to the parent when
		// DelayedAfterAdder.doAdd is called, so the caller can prepare it first.
		CIListData newValue = new CIListData(environment_,true, generalParent_);
		return new DelayedAfterAdder(this, newValue);
	}

	/** Creates a new node after this one, links it into the list and notifies the parent. */
	public final CIListData addAfter(Object source) {
		CIListData newValue = new CIListData(environment_,true, generalParent_);
		doAddAfter(newValue, source);
		return newValue;
	}

	/** Creates a new node before this one, links it into the list and notifies the parent. */
	public final CIListData addBefore(Object source) {
		CIListData newValue = new CIListData(environment_,true, generalParent_);
		doAddBefore(newValue, source);
		return newValue;
	}

	/**
	 * Swaps this node with its previous one and exchanges their indexes; for example, A B C D with
	 * this as C becomes A C B D, with C at 1 and B at 2. At the head it does nothing, and the
	 * parent is not notified.
	 */
	public final void moveTowardHead() {
		if(previous_ != null) {
			CIListData oldPrevious = previous_;
			oldPrevious.next_ = next_;
			if(next_ != null) {
				next_.previous_ = oldPrevious;
			}
			next_ = oldPrevious;
			nodeRefIndexInParent_--;
			previous_.nodeRefIndexInParent_++;
			previous_ = oldPrevious.previous_;
			if(previous_ != null) {
				previous_.next_ = this;
			}
			oldPrevious.previous_ = this;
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
	 * Mirror of moveTowardHead: swaps with the next node, exchanges indexes and fires both index
	 * listeners; at the tail it does nothing.
	 */
	public final void moveTowardTail() {
		if(next_ != null) {
			CIListData oldNext = next_;
			oldNext.previous_ = previous_;
			if(previous_ != null) {
				previous_.next_ = oldNext;
			}
			previous_ = oldNext;
			nodeRefIndexInParent_ ++;
			oldNext.nodeRefIndexInParent_--;
			next_ = oldNext.next_;
			if(next_ != null) {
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

	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener listener) {
		// New listeners are pushed onto the front of the chain.
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(listener, nodeRefIndexInParentListenerList_);
	}

	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener listener) {
		if(nodeRefIndexInParentListenerList_ != null) {
			nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(listener);
		}
	}

	/**
	 * Holds a node built by delayedAddAfter until doAdd links it after toAddAfter_ through
	 * doAddAfter, which also notifies the parent.
	 */
	public static final class DelayedAfterAdder {
		private final CIListData newValue_;
		private final CIListData toAddAfter_;
		public DelayedAfterAdder(CIListData toAddAfter, CIListData newValue) {
			this.newValue_ = newValue;
			this.toAddAfter_ = toAddAfter;
		}
		public final void doAdd(Object source) {
			toAddAfter_.doAddAfter(newValue_,source);
		}
		public final CIListData getNewItem() {
			return newValue_;
		}
	}

	/**
	 * Recurses to the tail, then links newData there and renumbers it from the tail's index; the
	 * parent is not notified.
	 */
	public final void appendEnd(CIListData newData) {
		if(next_ != null) {
			next_.appendEnd(newData);
		}else {
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}

	/** Links the given node before this one and renumbers from this one onwards,
	 * based on the given node's index. */
	public final void prepend(CIListData newData) {
		// The previous link of newData is not set here, and numbering starts from newData's
		// current index; for example, newData at 3 makes this node 4 and the next 5.
		newData.next_ = this;
		previous_ = newData;
		updateIndexesForward(newData.nodeRefIndexInParent_);
	}

	/** Links the given node after this one. This node takes over the given node's
	 * index and the nodes from the given one onwards are renumbered. */
	public final void postpend(CIListData newData) {
		// For example, if newData is a head at index 0, this node becomes 0, newData 1 and the
		// following nodes 2, 3 and so on.
		newData.previous_ = this;
		next_ = newData;
		int newIndex = newData.nodeRefIndexInParent_;
		nodeRefIndexInParent_ = newIndex;
		newData.updateIndexesForward(newIndex);
	}

	public final CIListData getPrevious() {
		return previous_;
	}

	/**
	 * Entries are pushed on the front, so previous_ points to older entries, and each entry holds
	 * its listener through ReferenceTool, either weakly or strongly.
	 */
	private static final class ListenerList {
		private final ReferenceTool<CIListListener> listener_;
		private ListenerList previous_;
		public ListenerList(CIListListener listener, boolean isWeakReference, ListenerList previous) {
			this.listener_ = new ReferenceTool<CIListListener>(listener, isWeakReference);
			this.previous_ = previous;
		}
		private final void attach(ListenerList list) {
			if(previous_ == null) {
				previous_ = list;
			}else {
				previous_.attach(list);
			}
		}
		/**
		 * Drops entries whose listener has been cleared, and drops only the first entry that
		 * matches the given listener. Called with null, no live entry matches, so it just purges
		 * the cleared ones.
		 */
		private final ListenerList getWithRemoved(CIListListener listener) {
			CIListListener myListener = listener_.get();
			if(myListener == null) {
				return previous_ == null ? null : previous_.getWithRemoved(listener);
			}else {
				if(myListener == listener) {
					return previous_;
				}else {
					if(previous_ != null) {
						previous_ = previous_.getWithRemoved(listener);
					}
					return this;
				}
			}
		}
		/**
		 * Recursing into previous_ first notifies the oldest listener first. An entry stays when
		 * the listener returns null or an option with isShouldKeep true; otherwise the entry and
		 * any cleared entry are unlinked.
		 */
		private final ListenerList doCommit(CIListData source, Object sourceObject) {
			if(previous_ != null) {
				previous_ = previous_.doCommit(source, sourceObject);
			}
			CIListListener listener = listener_.get();
			if(listener == null) {
				return previous_;
			}else {
				ListenerOption option = listener.cIListCommitPerformed(source,sourceObject);
				if(option == null || option.isShouldKeep()) {
					return this;
				}
				return previous_;
			}
		}
		private final ListenerList doSingleRefLost(CIListData source, Object sourceObject) {
			if(previous_ != null) {
				previous_ = previous_.doSingleRefLost(source, sourceObject);
			}
			CIListListener listener = listener_.get();
			if(listener == null) {
				return previous_;
			}else {
				ListenerOption option = listener.cIListSingleRefLost(source,sourceObject);
				if(option == null || option.isShouldKeep()) {
					return this;
				}
				return previous_;
			}
		}
		/**
		 * Notifies the live listeners oldest first; the caller discards the whole chain
		 * afterwards.
		 */
		private final void doNodeDeleted(CIListData source, Object sourceObject) {
			if(previous_ != null) {
				previous_.doNodeDeleted(source, sourceObject);
			}
			CIListListener listener = listener_.get();
			if(listener != null) {
				listener.cIListDeleted(source,sourceObject);
			}
		}
	}

	/**
	 * Goes to the pending queue; if a removal of the same listener is pending, that removal is
	 * cancelled and the listener is also taken out of the active list.
	 */
	public final void addListener(CIListListener listener, boolean isWeak) {
		synchronized(environment_.getLockObject()) {
			listenerListQueue_ = new ListenerList(listener,isWeak, listenerListQueue_);
			// contains walks the pending removals by identity.
			if(contains(listener, listenerListRemoveQueue_)) {
				listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(listener);
				if(listenerList_ != null) {
					listenerList_ = listenerList_.getWithRemoved(listener);
				}
			}
		}
	}

	private static final boolean contains(CIListListener refValue, ListenerList list) {
		if(list != null) {
			while(true) {
				if(list.listener_.get() == refValue) {
					return true;
				}
				if(list.previous_ == null) {
					return false;
				}
				list = list.previous_;
			}
		}
		return false;
	}

	/**
	 * Queued as a weak entry, and any pending addition of the same listener is dropped so it is
	 * never activated.
	 */
	public final void removeListener(CIListListener listener) {
		synchronized(environment_.getLockObject()) {
			listenerListRemoveQueue_ = new ListenerList(listener,true, listenerListRemoveQueue_);
			if(listenerListQueue_ != null) {
				listenerListQueue_ = listenerListQueue_.getWithRemoved(listener);
			}
		}
	}

	/**
	 * Pending removals are applied before additions, so a listener queued for both ends up
	 * registered.
	 */
	private final void checkQueuedListeners() {
		if(listenerListRemoveQueue_ != null) {
			ListenerList current = listenerListRemoveQueue_;
			while(current != null && listenerList_ != null) {
				CIListListener listenerRef = current.listener_.get();
				this.listenerList_ = this.listenerList_.getWithRemoved(listenerRef);
				current = current.previous_;
			}
			listenerListRemoveQueue_ = null;
		}
		if(listenerListQueue_ != null) {
			if(listenerList_ != null) {
				// The active list is hung behind the oldest pending entry, so the new entries
				// become the front and are notified after the existing ones.
				listenerListQueue_.attach(listenerList_);
			}
			listenerList_ = listenerListQueue_;
			listenerListQueue_ = null;
		}
	}

	private final void fireCommitPerformed() {
		// During delivery the queues are not merged, so listener changes made by a listener take
		// effect at the next top-level fire.
		if(inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		}else {
			checkQueuedListeners();
		}
		if(listenerList_ != null) {
			inEventCount_++;
			this.listenerList_ = listenerList_.doCommit(this,null);
			inEventCount_--;
		}
	}

	private final void fireCommitWithSourcePerformed(Object source) {
		if(inEventCount_ > 0) {
			Debug.println("Already in event when fire commit called");
		}else {
			checkQueuedListeners();
		}
		if(listenerList_ != null) {
			inEventCount_++;
			this.listenerList_ = listenerList_.doCommit(this,source);
			inEventCount_--;
		}
	}

	private final void fireSingleRefLost(Object source) {
		if(inEventCount_ > 0) {
			Debug.println("Already in event when fire single ref lost event called");
		}else {
			checkQueuedListeners();
		}
		if(listenerList_ != null) {
			inEventCount_++;
			this.listenerList_ = listenerList_.doSingleRefLost(this,source);
			inEventCount_--;
		}
	}

	/**
	 * Every live listener is told once, and then the whole list is cleared whatever the listeners
	 * return.
	 */
	private final void fireNodeDeleted(Object source) {
		if(inEventCount_ > 0) {
			Debug.println("Already in event when fire node delete called");
		}else {
			checkQueuedListeners();
		}
		if(listenerList_ != null) {
			inEventCount_++;
			listenerList_.doNodeDeleted(this,source);
			listenerList_ = null;
			inEventCount_--;
		}
	}

	/** Returns the freshness flag given at construction. */
	public final boolean isFresh() {
		return this.isFresh_;
	}
	/** Call, after operations on this class and its blocks, to notify listeners
	 * and the environment of the change. */
	public final void commit() {
		synchronized(environment_.getLockObject()) {
			commitNoLock();
			environment_.notifyOfChange();
		}
	}
	/** Non-synchronized version of 'commit'. Shouldn't be used by any outside
	 * objects. */
	public final void commitNoLock() {
		// The caller must hold the environment lock; unlike commit, the environment is not
		// notified.
		commitBase();
		fireCommitPerformed();
	}
	/** Base commit actions; there are none for this node type. */
	private final void commitBase() {}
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

	/** For use in file format reader object */
	public final void rebuildParameters(ShellParameterSource source) {
	}
	
	/**
	 * Unlinks this node from its list, removes its blocks, notifies its
	 * listeners and then its parent.
	 */
	public final void deleteThisNode(boolean deleteChildrenFirst) {
		systemRemoveConnection(true,deleteChildrenFirst);
	}
	
	/**
	 * The deleted flag is set before the lock is taken; a second call on the same node throws.
	 */
	public final void systemRemoveConnection(boolean invokeParentAction, boolean deleteChildrenFirst) {
		if(this.deleted_) {
			throw new RuntimeException("Deleted twice!");
		}
		this.deleted_ = true;
		synchronized(environment_.getLockObject()) {
			CIListData myPrevious = previous_;
			CIListData myNext = next_;
			if(myPrevious != null) {
				myPrevious.next_ = myNext;
			}
			if(myNext != null) {
				myNext.previous_ = myPrevious;
				// Followers are renumbered from the previous node's index, or from -1 when this
				// was the head, so the new head becomes 0.
				myNext.updateIndexesForward(myPrevious == null ? -1 : myPrevious.nodeRefIndexInParent_);
			}
			
			// With deleteChildrenFirst, the blocks are removed one by one from the last; otherwise
			// systemRemoveDataMe discards them through the last block's systemRemoveAll.
			if(deleteChildrenFirst) systemBaseRemoveAllBlocks(deleteChildrenFirst);
			systemRemoveDataMe();
			if(invokeParentAction) {
				if(generalParent_ != null) {
					// The parent is told last, with the old neighbours, so it can update its first
					// and last references; passing false skips this.
					generalParent_.nodeDeleted(this, myPrevious, myNext);
				}
			}
		}
	}

	/**
	 * Clears the blocks, fires the delete event and then drops this node's own links; neighbours
	 * are not relinked here.
	 */
	private final void systemRemoveDataMe() {
		if(blocksMultiEnd_ != null) {
			blocksMultiEnd_.systemRemoveAll();
			blocksMultiEnd_ = null;
			blocksMultiStart_ = null;
		}
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}

	/** Performed on the last node; removes it and every node before it. */
	public final void systemRemoveAll() {
		// Recursion reaches the head before any node is cleared, so nodes are cleared head first;
		// deleted_ is not set and the parent is not notified.
		if(previous_ != null) {
			previous_.systemRemoveAll();
		}
		systemRemoveDataMe();
	}

	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}

	public final CIBlockData getBlocksByResidentUID(int UID) {
		CIBlockData currentBlocks = blocksMultiStart_;
		while(currentBlocks != null) {
			if(currentBlocks.getResidentUID() == UID) {
				return currentBlocks;
			}
			currentBlocks = currentBlocks.getNext();
		}
		return null;
	}

	public final CIBlockData getBlocksFirst() {
		return blocksMultiStart_;
	}

	public final CIBlockData getBlocksLast() {
		return blocksMultiEnd_;
	}

	/**
	 * Only counted blocks advance the index, but the target itself is found even if inactive; for
	 * example, with active, inactive, target and allInactive false, the result is 1.
	 */
	public final int indexOfBlocks(CIBlockData toFind, boolean allInactive) {
		int currentIndex = 0;
		CIBlockData blocksCurrent = blocksMultiStart_;
		while(blocksCurrent != null) {
			if(blocksCurrent == toFind) return currentIndex;
			if(allInactive || blocksCurrent.isActive()) {
				currentIndex++;
			}
			blocksCurrent = blocksCurrent.getNext();
		}
		return -1;
	}

	/**
	 * Counts every block, inactive ones included; a negative or too large index gives null.
	 */
	public final CIBlockData getBlocksQuiet(int index) {
		int currentIndex = 0;
		CIBlockData blocksCurrent = blocksMultiStart_;
		while(blocksCurrent != null) {
			if(currentIndex == index) {
				return blocksCurrent;
			}
			currentIndex++;
			blocksCurrent = blocksCurrent.getNext();
		}
		return null;
	}

	/**
	 * Walks first to last and stops as soon as the receiver returns false.
	 */
	public final void iterateBlocks(CIBlockData.CIBlockReceiver receiver) {
		CIBlockData blocksCurrent = blocksMultiStart_;
		while(blocksCurrent != null) {
			if(!receiver.useData(blocksCurrent)) return;
			blocksCurrent = blocksCurrent.getNext();
		}
	}

	/**
	 * Works back from the last block; the count includes inactive blocks, and both ends are
	 * cleared afterwards.
	 */
	private final int systemBaseRemoveAllBlocks(boolean deleteChildrenFirst) {
		int refsCount = 0;
		CIBlockData current = blocksMultiEnd_;
		while(current != null) {
			refsCount++;
			// The previous block is read before the removal call so the walk does not rely on the
			// removed block's links.
			CIBlockData previous = current.getPrevious();
			// false means BlocksParentImpl.nodeDeleted is not called for each block.
			current.systemRemoveConnection(false,deleteChildrenFirst);
			current = previous;
		}
		blocksMultiEnd_ = null;
		blocksMultiStart_ = null;
		return refsCount;
	}

	/**
	 * Receives callbacks from this list's blocks and keeps blocksMultiStart_ and blocksMultiEnd_
	 * pointing at the current ends, and notifies the environment each time.
	 */
	private static final class BlocksParentImpl implements CIBlockData.CIBlockParent {
		private final CIListData baseData_;
		public BlocksParentImpl(CIListData baseData) {
			this.baseData_ = baseData;
		}
		@Override
		public final void nodeDeleted(CIBlockData parent, CIBlockData previousData, CIBlockData nextData) {
			// With a single block, both checks match and both ends become null.
			if(baseData_.blocksMultiEnd_ == parent) {
				baseData_.blocksMultiEnd_ = previousData;
			}
			if(baseData_.blocksMultiStart_ == parent) {
				baseData_.blocksMultiStart_ = nextData;
			}
			baseData_.environment_.notifyOfChange();
		}

		@Override
		public final void nodeAddedAfter(CIBlockData parent,CIBlockData newNode) {
			if(baseData_.blocksMultiEnd_ == parent) {
				baseData_.blocksMultiEnd_ = newNode;
			}
			// A null parent node means the new block has no node before it, so it is the new first
			// block.
			if(parent == null) {
				baseData_.blocksMultiStart_ = newNode;
			}
			baseData_.environment_.notifyOfChange();
		}

		@Override
		public final void nodeAddedBefore(CIBlockData parent,CIBlockData newNode) {
			// Symmetric to nodeAddedAfter: adding before the first block moves the start, and a
			// null parent node marks a new last block.
			if(baseData_.blocksMultiStart_ == parent) {
				baseData_.blocksMultiStart_ = newNode;
			}
			if(parent == null) {
				baseData_.blocksMultiEnd_ = newNode;
			}
			baseData_.environment_.notifyOfChange();
		}
	}
	
	/**
	 * Adds the prepared child at the end of the blocks through doAddBlocksImpl; doAddChild is
	 * allowed only once and throws when called again.
	 */
	public final static class BlocksNodeAdder {
		private final CIBlockData newChild_;
		private final CIListData parent_;
		private boolean added_ = false;
		public BlocksNodeAdder(CIBlockData newChild, CIListData parent) {
			this.newChild_ = newChild;
			this.parent_ = parent;
		}
		public final CIBlockData getNewChild() {
			return newChild_;
		}
		public final void doAddChild() {
			if(this.added_) {
				throw new RuntimeException("Repeated adding!");
			}
			this.added_ = true;
			parent_.doAddBlocksImpl(newChild_);
		}
	}
	
	/**
	 * Puts the new child at the end; the first child also becomes the start. No environment
	 * notification or listener event happens here.
	 */
	private final void doAddBlocksImpl(CIBlockData newChild) {
		if(blocksMultiEnd_ != null) {
			newChild.prepend(blocksMultiEnd_);
		}
		blocksMultiEnd_ = newChild;
		if(blocksMultiStart_ == null) {
			blocksMultiStart_ = newChild;
		}
	}

	/**
	 * The child already has this list's block parent, but it is not in the blocks until
	 * BlocksNodeAdder.doAddChild runs.
	 */
	public final BlocksNodeAdder delayedAddBlocks() {
		CIBlockData newChild = new CIBlockData(environment_,true,this.parentForBlocks_,"","");
		return new BlocksNodeAdder(newChild, this);
	}
	public final int getBlocksCount(boolean allInactive) {
		int count = 0;
		CIBlockData current = blocksMultiEnd_;
		while(current != null) {
			if(allInactive || current.isActive()) {
				count++;
			}
			current = current.getPrevious();
		}
		return count;
	}
	/**
	 * The array is sized by getBlocksCount and filled from the back, so it is in first to last
	 * order; for example, with A, inactive B and C and allInactive false, it is [A, C].
	 */
	public final CIBlockData[] getBlocks(boolean allInactive) {
		int length = getBlocksCount(allInactive);
		CIBlockData[] result = new CIBlockData[length];
		CIBlockData blocksCurrent = blocksMultiEnd_;
		int currentIndex = result.length - 1;
		while(blocksCurrent != null) {
			CIBlockData previous = blocksCurrent.getPrevious();
			if(allInactive || blocksCurrent.isActive()) {
				result[currentIndex] = blocksCurrent;
				currentIndex--;
			}
			blocksCurrent = previous;
		}
		return result;
	}
	/**
	 * Entry i of the map is the old position of the block placed at new position i, over all
	 * blocks, inactive ones included. For example, [X, Y, Z] with {2, 0, 1} becomes Z, X, Y with
	 * indexes 0, 1 and 2. No events are fired.
	 */
	public final void blocksRearrange(int[] newToOldMapToRearrange) {
		CIBlockData[] allBlocks = getBlocks(true);
		int length = allBlocks.length;
		if(length == 0) {
			return;
		}
		CIBlockData newListEnd = null, newListStart = null;
		// The loop links each block once its successor is known; the last block is linked after
		// the loop, and with one block only that step runs.
		CIBlockData previous = null, currentData = null, nextData = allBlocks[newToOldMapToRearrange[0]];
		newListStart = nextData;
		int currentIndex = 0;
		for(int i = 1;i < length;i++) {
			previous = currentData;
			currentData = nextData;
			nextData = allBlocks[newToOldMapToRearrange[i]];
			currentData.systemForceLinks(previous, nextData, currentIndex, parentForBlocks_);
			currentIndex++;
		}
		nextData.systemForceLinks(currentData, null, currentIndex, parentForBlocks_);
		newListEnd = nextData;
		this.blocksMultiStart_ = newListStart;
		this.blocksMultiEnd_ = newListEnd;
	}
	/** Only sets up the structure, doesn't remove old datas and
	 * doesn't care if all the passed entries are in this parent. */
	public final void setBlocksTo(CIBlockData[] newStructure) {
		// Relinks the given blocks in array order with indexes 0 to length - 1; an empty array
		// leaves both ends null.
		int length = newStructure.length;
		CIBlockData newListEnd = null, newListStart = null;
		if(length > 0) {
			CIBlockData previous = null, currentData = null, nextData = newStructure[0];
			newListStart = nextData;
			int currentIndex = 0;
			for(int i = 1;i < length;i++) {
				previous = currentData;
				currentData = nextData;
				nextData = newStructure[i];
				currentData.systemForceLinks(previous, nextData, currentIndex, parentForBlocks_);
				currentIndex++;
			}
			nextData.systemForceLinks(currentData, null, currentIndex, parentForBlocks_);
			newListEnd = nextData;
		}
		blocksMultiStart_ = newListStart;
		blocksMultiEnd_ = newListEnd;
	}

	/**
	 * Appends at the end without a commit or environment notification; NodeBuilder uses this while
	 * reading.
	 */
	public final CIBlockData addBlocks() {
		CIBlockData newChild = new CIBlockData(environment_,true,this.parentForBlocks_,"","");
		doAddBlocksImpl(newChild);
		return newChild;
	}

	/**
	 * Puts the new block at the front through postpend, so the old blocks shift up by one index.
	 */
	public final CIBlockData insertFrontBlocks() {
		CIBlockData newChild = new CIBlockData(environment_,true,this.parentForBlocks_,"","");
		doInsertFrontBlocksImpl(newChild);
		return newChild;
	}

	private final void doInsertFrontBlocksImpl(CIBlockData newChild) {
		if(blocksMultiStart_ != null) {
			newChild.postpend(blocksMultiStart_);
		}
		blocksMultiStart_ = newChild;
		if(blocksMultiEnd_ == null) {
			blocksMultiEnd_ = newChild;
		}
	}

	/** Removes all 'block' children, starting from the last one, and
	 * notifies the environment. Returns the number removed. */
	public final int removeAllBlocks(boolean deleteChildrenFirst) {
		synchronized(environment_.getLockObject()) {
			int count = systemBaseRemoveAllBlocks(deleteChildrenFirst);
			environment_.notifyOfChange();
			return count;
		}
	}
	/**
	 * Searches from the last block by identity; removal with parent action lets BlocksParentImpl
	 * update the ends. Returns false when the block is not in this list.
	 */
	public final boolean removeBlocks(CIBlockData child,boolean deleteChildrenFirst) {
		synchronized(environment_.getLockObject()) {
			CIBlockData current = blocksMultiEnd_;
			while(current != null) {
				CIBlockData newCurrent = current.getPrevious();
				if(current == child) {
					current.systemRemoveConnection(true,deleteChildrenFirst);
					return true;
				}
				current = newCurrent;
			}
			return false;
		}
	}
}
