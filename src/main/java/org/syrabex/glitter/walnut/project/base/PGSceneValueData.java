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

/**
 * General data version.
 */
public final class PGSceneValueData {

	/**
	 * @see PGSceneValueData
	 */
	public static interface PGSceneValueReceiver {

		/**
		 * Receiver, return true to continue, or false to stop iteration.
		 * @param data data to read, not null
		 * @return true to continue, false to stop
		 */
		public boolean useData(final PGSceneValueData data);

	}

	/**
	 * Siblings in the parent's doubly linked list. The index updates keep this rule: a node's
	 * nodeRefIndexInParent_ is its previous node's index plus one, with the head normally at 0.
	 */
	private PGSceneValueData previous_, next_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
	private int nodeRefIndexInParent_;
	private PGSceneValueParent generalParent_;
	private boolean active_ = true;
	private final int uid_;
	/**
	 * Three lists: live listeners, listeners waiting to be added, and removals waiting to be
	 * applied. The two queues are merged into the live list only at the start of a fire call that
	 * is not nested inside another event.
	 */
	private ListenerList listenerList_ = null, listenerListQueue_ = null, listenerListRemoveQueue_ = null;
	/**
	 * Depth of event delivery in progress. While it is above zero, queued listener changes stay
	 * pending so the list being walked is not replaced.
	 */
	private int inEventCount_ = 0;
	private boolean deleted_ = false;
	private final ValueTargetRefListener valueRefListener_;
	/**
	 * Running and committed indices into the environment's stored objects; -1 means no value. Only
	 * the committed index is written out, and commitBase copies running to committed.
	 */
	private int valueNodeRefIndex_, valueOutputNodeRefIndex_;
	/**
	 * Cached resolved value node. It may be null while valueNodeRefIndex_ is set; checkRefSetValue
	 * then resolves it on demand.
	 */
	private PGSceneDetailsData valueNode_;

	/**
	 * Constructor
	 * @param environment environment running in
	 * @param isFresh in a freshly built tree
	 * @param generalParent parent
	 */
	public PGSceneValueData(final WalnutEnvironment environment, final boolean isFresh, final PGSceneValueParent generalParent) {
		// UIDs come from the environment, so they are unique only within it.
		this.uid_ = environment.allocateUID();
		this.environment_ = environment;
		this.generalParent_ = generalParent;
		this.isFresh_ = isFresh;
		// Placeholder index; the real one is assigned when the node is linked in and indices are
		// pushed forward.
		this.nodeRefIndexInParent_ = 0;
		this.valueRefListener_ = new ValueTargetRefListener(this);
		this.valueNodeRefIndex_ = -1;
		this.valueOutputNodeRefIndex_ = -1;
	}

	/**
	 * Copies all values and parameters from the source.
	 * @param source source to copy from
	 */
	public final void copyAllParametersFrom(final PGSceneValueData source) {
		this.setAllValues();
	}

	/**
	 * Chainable set all values to defaults method.
	 * @return this
	 */
	public final PGSceneValueData setAllValues() {
		return this;
	}

	/**
	 * Gets if all parameter values are equal to this data.
	 * @param data data to compare
	 * @return true if all parameters are the same
	 */
	public final boolean isParameterMatches(final PGSceneValueData data) {
		return true;
	}

	/**
	 * Gets the next data node in the list
	 * @return next node
	 */
	public final PGSceneValueData getNext() {
		return this.next_;
	}

	/**
	 * Gets a UID associated with this data object.  UIDs are only unique
	 * for a specific walnut environment.
	 * @return UID
	 */
	public final int getResidentUID() {
		return this.uid_;
	}

	/**
	 * Marks this node active or inactive
	 * @param v active status
	 */
	public final void setActive(final boolean v) {
		synchronized(this.environment_.getLockObject()) {
			this.active_ = v;
		}
	}

	/**
	 * Gets if this node is active or not
	 * @return status
	 */
	public final boolean isActive() {
		synchronized(this.environment_.getLockObject()) {
			return this.active_;
		}
	}

	/**
	 * Writes out this node to shell, writing the previous chain first if
	 * doPrevious is true.
	 * @param myTag tag to add under parent for each node in prev chain
	 * @param parent node to write to 
	 * @param doPrevious do previous in chain
	 */
	public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious) {
		// Recurses to the head first so nodes are written in list order. Recursion depth equals
		// the number of nodes before this one.
		if(doPrevious == true && this.previous_ != null) {
			this.previous_.constructWriterIn(myTag, parent, doPrevious);
		}
		// Inactive nodes are skipped, but the earlier part of the chain is still written.
		if(this.active_ == true) {
			final ShellDirectWriterNode node = parent.addChild(myTag);
			this.constructWriter(node);
		}
	}

	/**
	 * Writes out this data node to shell
	 * @param node node to write to
	 */
	public final void constructWriter(final ShellDirectWriterNode node) {
		if(this.active_ == true) {
			// Writes the committed index, so uncommitted setValue calls are not output. The index
			// is -1 when no value is set or the referenced node was deleted.
			node.setIntParameter("value", this.valueOutputNodeRefIndex_);
			node.endNode();
		}
	}

	/**
	 * Gets the count of items in the current list (including all previous)
	 * @param includeInactive include inactive nodes
	 * @return count of items in list
	 */
	public final int getListLength(final boolean includeInactive) {
		// Counts only this node and those before it, not nodes after it.
		if(this.previous_ != null) {
			if(includeInactive == true || this.active_ == true)return this.previous_.getListLength(includeInactive)+1;
			return this.previous_.getListLength(includeInactive);
		}
		if(includeInactive == true || this.active_ == true)return 1;return 0;
	}

	/**
	 * Appends all the next data objects to this node, does not change which node is being pointed to.
	 * Updates index values.
	 * @param next next data to add
	 */
	public final void append(final PGSceneValueData next) {
		// Overwrites this.next_ without relinking whatever followed before. next and everything
		// after it are renumbered from this node's index.
		next.previous_ = this;
		this.next_ = next;
		next.updateIndexesForward(this.nodeRefIndexInParent_);
	}

	/**
	 * Updates this node's index and all child node indices.
	 * Notifies listeners in the parent process.
	 * @param previousIndex previous index used to set this node's index
	 */
	private final void updateIndexesForward(final int previousIndex) {
		// Example: previous index 3 gives 4. Listeners fire only on an actual change, but the walk
		// always continues to the tail.
		final int newIndex = previousIndex+1;
		if(newIndex != this.nodeRefIndexInParent_) {
			this.nodeRefIndexInParent_ = newIndex;
			this.nodeRefIndexChanged();
		}
		if(this.next_ != null) {
			this.next_.updateIndexesForward(this.nodeRefIndexInParent_);
		}
	}

	/**
	 * Forces linked next and previous
	 * @param newPrevious previous node to link to
	 * @param newNext next node to link to
	 * @param refIndexInParent index of this node in the parent node
	 * @param myNewParent new parent node
	 */
	public final void systemForceLinks(final PGSceneValueData newPrevious, final PGSceneValueData newNext, final int refIndexInParent, final PGSceneValueParent myNewParent) {
		// Sets fields directly. No indices are pushed forward and no listeners or parent are
		// notified, so the caller must supply consistent values.
		this.nodeRefIndexInParent_ = refIndexInParent;
		this.generalParent_ = myNewParent;
		this.previous_ = newPrevious;
		this.next_ = newNext;
	}

	/**
	 * Worker method for adding an item after the current node.
	 * Updates forward indices and notifies the parent.
	 * @param newItem new item to add after
	 * @param source source of add request (only for external after request)
	 */
	private final void doAddAfter(final PGSceneValueData newItem, final Object source) {
		// Keeps the old successor so it can be relinked behind the new item.
		final PGSceneValueData oldNext = this.next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if(oldNext != null)oldNext.previous_ = newItem;
		this.next_ = newItem;
		// Example: this at 2 and old next at 3; the new item becomes 3 and the old next becomes 4.
		newItem.updateIndexesForward(this.nodeRefIndexInParent_);
		// The parent is told only after links and indices are consistent.
		this.generalParent_.nodeAddedAfter(this, newItem);
	}

	/**
	 * Worker method for adding an item before the current
	 * @param newItem new item to add before
	 * @param source request source, only for external before requests
	 */
	private final void doAddBefore(final PGSceneValueData newItem, final Object source) {
		final PGSceneValueData oldPrevious = this.previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if(oldPrevious != null)oldPrevious.next_ = newItem;
		this.previous_ = newItem;
		// The new item takes this node's index, then this node and all after it shift up by one:
		// this at 2 gives new item 2 and this 3. The new item's own index listeners are not
		// notified.
		newItem.nodeRefIndexInParent_ = this.nodeRefIndexInParent_;
		this.updateIndexesForward(this.nodeRefIndexInParent_);
		this.generalParent_.nodeAddedBefore(this, newItem);
	}

	/**
	 * Delayed add after class, does not add until the add method is called.
	 */
	public static final class DelayedAfterAdder {

		private final PGSceneValueData newItem_, toAddAfter_;

		/**
		 * Constructor
		 * @param toAddAfter node to add after
		 * @param newItem new item to add into list
		 */
		public DelayedAfterAdder(final PGSceneValueData toAddAfter, final PGSceneValueData newItem) {
			this.newItem_ = newItem;
			this.toAddAfter_ = toAddAfter;
		}

		/**
		 * Performs the add no lock method
		 * @param source request source, only for external after requests
		 */
		public final void doAdd(final Object source) {
			// Runs the same linking and parent notification as addAfter.
			this.toAddAfter_.doAddAfter(this.newItem_, source);
		}

		/**
		 * Gets the new item
		 * @return new item
		 */
		public final PGSceneValueData getNewItem() {
			return this.newItem_;
		}

	}

	/**
	 * Delayed after adder method, doesn't perform a lock prior to adding values.
	 * @return adder object for the next value
	 */
	public final DelayedAfterAdder delayedAddAfter() {
		// The item exists now but is not linked until DelayedAfterAdder.doAdd; no lock is taken
		// either way.
		final PGSceneValueData newItem = new PGSceneValueData(this.environment_, true, this.generalParent_);
		return new DelayedAfterAdder(this, newItem);
	}

	/**
	 * Adds a new item after this current item.
	 * Updates forward indices.
	 * Notifies the parent.
	 * @param source source of add request
	 * @return new item
	 */
	public final PGSceneValueData addAfter(final Object source) {
		final PGSceneValueData newItem = new PGSceneValueData(this.environment_, true, this.generalParent_);
		this.doAddAfter(newItem, source);
		return newItem;
	}

	/**
	 * Adds a new item before this current item
	 * Updates forward indices.
	 * Notifies the parent.
	 * @param source source of add request
	 * @return new item node
	 */
	public final PGSceneValueData addBefore(final Object source) {
		final PGSceneValueData newItem = new PGSceneValueData(this.environment_, true, this.generalParent_);
		this.doAddBefore(newItem, source);
		return newItem;
	}

	/**
	 * Changes the order of this data item in the list by
	 * moving it towards the head of the list by one.
	 * Updates forward indices.
	 */
	public final void moveTowardHead() {
		// On the head node this is a no-op.
		if(this.previous_ != null) {
			final PGSceneValueData oldPrevious = this.previous_;
			oldPrevious.next_ = this.next_;
			if(this.next_ != null)this.next_.previous_ = oldPrevious;
			this.next_ = oldPrevious;
			this.nodeRefIndexInParent_--;
			// previous_ still refers to oldPrevious here; it must be read before the next line
			// reassigns it.
			this.previous_.nodeRefIndexInParent_++;
			this.previous_ = oldPrevious.previous_;
			if(this.previous_ != null)this.previous_.next_ = this;
			oldPrevious.previous_ = this;
			this.nodeRefIndexChanged();
			// next_ now refers to oldPrevious, whose index just went up by one.
			this.next_.nodeRefIndexChanged();
		}
	}

	/**
	 * Index changed notification method
	 */
	private final void nodeRefIndexChanged() {
		if(this.nodeRefIndexInParentListenerList_ != null)this.nodeRefIndexInParentListenerList_.doIndexChanged(this.nodeRefIndexInParent_);
	}

	/**
	 * Changes the order of this data item in the list by
	 * moving it towards the tail of the list by one
	 * Updates forward indices.
	 */
	public final void moveTowardTail() {
		// On the tail node this is a no-op.
		if(this.next_ != null) {
			final PGSceneValueData oldNext = this.next_;
			oldNext.previous_ = this.previous_;
			if(this.previous_ != null)this.previous_.next_ = oldNext;
			this.previous_ = oldNext;
			// The two indices swap by moving each by one, e.g. this 4 and next 5 become 5 and 4.
			// Nodes further along are untouched.
			this.nodeRefIndexInParent_++;
			oldNext.nodeRefIndexInParent_--;
			this.next_ = oldNext.next_;
			if(this.next_ != null)this.next_.previous_ = this;
			oldNext.next_ = this;
			this.nodeRefIndexChanged();
			oldNext.nodeRefIndexChanged();
		}
	}

	/**
	 * Gets the index of this node in the parent node as a child node.
	 * Returns value in read-only mode, doesn't check for updates.
	 * @return index of this data in parent node
	 */
	public final int getNodeRefIndexInParent() {
		return this.nodeRefIndexInParent_;
	}

	/**
	 * Adds a listener for when this node's index changes.
	 * @param l listener to add
	 */
	public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener l) {
		// New listeners go to the front of the chain.
		this.nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, this.nodeRefIndexInParentListenerList_);
	}

	/**
	 * Removes a specific listener from this node's index connections.
	 * @param l listener to remove
	 */
	public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener l) {
		if(this.nodeRefIndexInParentListenerList_ != null) {
			this.nodeRefIndexInParentListenerList_ = this.nodeRefIndexInParentListenerList_.getRemoved(l);
		}
	}

	/**
	 * Appends a new data object into the list of data objects.
	 * Delegates to the child data until the end is reached.
	 * This caused the new object to be inserted at the end.
	 * Immediately fixes forward indices to keep tree tight.
	 * @param newData new node to append
	 */
	public final void appendEnd(final PGSceneValueData newData) {
		// Recursion depth equals the distance to the tail.
		if(this.next_ != null) {
			this.next_.appendEnd(newData);
		}
		else {
			newData.previous_ = this;
			this.next_ = newData;
			newData.updateIndexesForward(this.nodeRefIndexInParent_);
		}
	}

	/**
	 * Adds a new item before this current item
	 * Updates forward indices.
	 * @param previous previous node to chain before current node
	 */
	public final void prepend(final PGSceneValueData previous) {
		previous.next_ = this;
		this.previous_ = previous;
		// previous keeps its own index. This node and everything after it are numbered from
		// previous's index plus one.
		this.updateIndexesForward(previous.nodeRefIndexInParent_);
	}

	/**
	 * Chains the given node after this current item, taking over its index.
	 * Updates forward indices.
	 * @param next next node to chain after current node
	 */
	public final void postpend(final PGSceneValueData next) {
		next.previous_ = this;
		this.next_ = next;
		// This node takes over next's index and next moves up by one, e.g. next at 5 gives this 5
		// and next 6. This node's own index listeners are not notified of its change.
		this.nodeRefIndexInParent_ = next.nodeRefIndexInParent_;
		next.updateIndexesForward(this.nodeRefIndexInParent_);
	}

	/**
	 * Gets the data object just before this one in the list
	 * @return previous data in list
	 */
	public final PGSceneValueData getPrevious() {
		return this.previous_;
	}

	/**
	 * Gets if the specified listener is in the list
	 * @param l listener to search for
	 * @param list list to search in
	 * @return true if found
	 */
	private static final boolean contains(final PGSceneValueListener l, ListenerList list) {
		while(list != null) {
			// Identity comparison. Entries whose weak reference was cleared never match a non-null
			// listener.
			if(list.listener_.get() == l)return true;
			list = list.previous_;
		}
		return false;
	}

	/**
	 * Adds a new listener to the queued listener list
	 * @param l listener to add, not null
	 * @param isWeakReference weak references will be held
	 */
	public final void addListener(final PGSceneValueListener l, final boolean isWeakReference) {
		synchronized(this.environment_.getLockObject()) {
			// Goes to the queue, not the live list, so the listener hears nothing until the next
			// fired event. Adding the same listener twice gives two entries.
			this.listenerListQueue_ = new ListenerList(l, isWeakReference, this.listenerListQueue_);
			// A pending removal is cancelled. Any live entry is dropped now because the queued
			// entry will be merged back in, which would otherwise leave the listener listed twice.
			if(contains(l, this.listenerListRemoveQueue_) == true) {
				this.listenerListRemoveQueue_ = this.listenerListRemoveQueue_.getWithRemoved(l);
				if(this.listenerList_ != null)this.listenerList_ = this.listenerList_.getWithRemoved(l);
			}
		}
	}

	/**
	 * Removes a listener from the list.
	 * Queues the removal from the main list, which is applied on the next event,
	 * and removes it from the queued listener list.
	 * @param l listener to remove
	 */
	public final void removeListener(final PGSceneValueListener l) {
		synchronized(this.environment_.getLockObject()) {
			// Held weakly because the entry is used only to match by identity.
			this.listenerListRemoveQueue_ = new ListenerList(l, true, this.listenerListRemoveQueue_);
			// Also withdraws a not-yet-merged add of the same listener.
			if(this.listenerListQueue_ != null)this.listenerListQueue_ = this.listenerListQueue_.getWithRemoved(l);
		}
	}

	/**
	 * Updates queued listeners
	 */
	private final void checkQueuedListeners() {
		if(this.listenerListRemoveQueue_ != null) {
			// Stops early once the live list is empty. A removal whose weak reference was cleared
			// yields null, which still prunes cleared live entries.
			for(ListenerList end = this.listenerListRemoveQueue_;end != null && this.listenerList_ != null;end = end.previous_) {
				final PGSceneValueListener l = end.listener_.get();
				this.listenerList_ = this.listenerList_.getWithRemoved(l);
			}
			this.listenerListRemoveQueue_ = null;
		}
		if(this.listenerListQueue_ != null) {
			// Queued listeners are placed ahead of the existing ones; attach walks to the queue's
			// tail.
			if(this.listenerList_ != null)this.listenerListQueue_.attach(this.listenerList_);
			this.listenerList_ = this.listenerListQueue_;
			this.listenerListQueue_ = null;
		}
	}

	/**
	 * Fires a commit event to all listeners.  Removes any dead
	 * references or listeners that don't want to live anymore.
	 */
	private final void fireCommitPerformed() {
		// A nested fire leaves queued changes pending and delivers to the list already in use.
		if(this.inEventCount_ > 0)Debug.println("Already in event when fire commit called");else this.checkQueuedListeners();
		if(this.listenerList_ != null) {
			this.inEventCount_++;
			// doCommit returns the list without listeners whose reference was cleared or that
			// asked not to be kept.
			this.listenerList_ = this.listenerList_.doCommit(this, null);
			this.inEventCount_--;
		}
	}

	/**
	 * Fires a commit with source event.
	 * @param source command source
	 */
	private final void fireCommitWithSourcePerformed(final Object source) {
		if(this.inEventCount_ > 0)Debug.println("Already in event when fire commit called");else this.checkQueuedListeners();
		if(this.listenerList_ != null) {
			this.inEventCount_++;
			this.listenerList_ = this.listenerList_.doCommit(this, source);
			this.inEventCount_--;
		}
	}

	/**
	 * Fires a single referenced lost event, successively passes to all listeners.
	 * @param ref referenced object lost
	 */
	private final void fireSingleRefLost(final Object ref) {
		if(this.inEventCount_ > 0)Debug.println("Already in event when fire single ref lost event called");else this.checkQueuedListeners();
		if(this.listenerList_ != null) {
			this.inEventCount_++;
			this.listenerList_ = this.listenerList_.doSingleRefLost(this, ref);
			this.inEventCount_--;
		}
	}

	/**
	 * Fires a delete notification, does not check for validity.
	 * @param source deletion source
	 */
	private final void fireNodeDeleted(final Object source) {
		if(this.inEventCount_ > 0)Debug.println("Already in event when fire node delete called");else this.checkQueuedListeners();
		if(this.listenerList_ != null) {
			this.inEventCount_++;
			// Return values are not consulted; every listener is dropped after a delete.
			this.listenerList_.doNodeDeleted(this, source);
			this.listenerList_ = null;
			this.inEventCount_--;
		}
	}

	/**
	 * Gets an index in an array of PGSceneValue.
	 * @param query query value
	 * @param array array to search
	 * @return matching index or -1
	 */
	public static final int indexIn(final PGSceneValueData query, final PGSceneValueData[] array) {
		// Identity search from the end, so with duplicates the last matching index is returned.
		for(int i = array.length - 1;i >= 0;i--) {
			if(array[i] == query)return i;
		}
		return -1;
	}

	/**
	 * Gets if this data is a freshly built node or not
	 * @return true if fresh node
	 */
	public final boolean isFresh() {
		return this.isFresh_;
	}

	/**
	 * Commits all pending changes by copying data from the running and
	 * other values into the committed values.
	 * Acquires the environment lock and notifies the environment.
	 */
	public final void commit() {
		synchronized(this.environment_.getLockObject()) {
			this.commitNoLock();
			// The environment is notified while the lock is still held, after listeners have run.
			this.environment_.notifyOfChange();
		}
	}

	/**
	 * Commits all pending changes without acquiring the lock or notifying the
	 * environment.
	 */
	public final void commitNoLock() {
		this.commitBase();
		this.fireCommitPerformed();
	}

	/**
	 * Base commit method
	 */
	private final void commitBase() {
		// Copies the running index to the one written out.
		this.valueOutputNodeRefIndex_ = this.valueNodeRefIndex_;
	}

	/**
	 * Commit with a command source.  Acquires the environment lock and issues the commit
	 * with the source included.
	 * @param source command source for commit
	 */
	public final void commitWithSource(final Object source) {
		synchronized(this.environment_.getLockObject()) {
			this.commitNoLockWithSource(source);
			this.environment_.notifyOfChange();
		}
	}

	/**
	 * Commit no lock with source included.  Doesn't change the environment states.
	 * @param source command source
	 */
	public final void commitNoLockWithSource(final Object source) {
		this.commitBase();
		this.fireCommitWithSourcePerformed(source);
	}

	/**
	 * Rebuilds the internal parameters of this node from the given parameters.
	 * @param parameters parameters to set
	 */
	public final void rebuildParameters(final ShellParameterSource parameters) {
		// A missing "value" parameter gives -1.
		final int valueIndex = parameters.requestIntValue("value", -1);
		// A non-negative index drops the cached node so it is re-resolved from the index on next
		// read. A negative one leaves the running value untouched.
		if(valueIndex >= 0) {
			this.clearReferenceListeningForValue();
			this.valueNode_ = null;
			this.valueNodeRefIndex_ = valueIndex;
		}
		// The output index is set in both cases, so a negative input clears the written value.
		this.valueOutputNodeRefIndex_ = valueIndex;
	}

	/**
	 * Deletes this node from the tree hierarchy.
	 * Acquires the environment lock and reorganizes the tree by joining
	 * the previous node to the next node.  Fixes the indices.
	 * Notifies this node's listeners of the delete.
	 * @param deleteChildrenFirst forwarded by the system
	 */
	public final void deleteThisNode(final boolean deleteChildrenFirst) {
		this.systemRemoveConnection(true, deleteChildrenFirst);
	}

	/**
	 * Sets the deleted flag, notifies all listeners of the event, removes any
	 * references moving forward in the iteration to other nodes.
	 * Fixes tree organization and notifies the parent if requested.
	 * Clears values in the nodes to prevent the next and previous nodes
	 * from being accessible.
	 * @param notifyParent if true, notifies the parent when this node is deleted
	 * @param deleteChildrenFirst forwarded by system
	 */
	public final void systemRemoveConnection(final boolean notifyParent, final boolean deleteChildrenFirst) {
		// The flag is checked and set before the lock is taken; a second call throws.
		if(this.deleted_ == true)throw new RuntimeException("Deleted twice!");
		this.deleted_ = true;
		synchronized(this.environment_.getLockObject()) {
			final PGSceneValueData previous = this.previous_;
			final PGSceneValueData next = this.next_;
			if(previous != null)previous.next_ = next;
			if(next != null) {
				next.previous_ = previous;
				// next takes this node's old position: previous index plus one, or 0 when this was
				// the head (-1 + 1).
				next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
			}
			// Listeners hear the delete before the parent does.
			this.systemRemoveDataMe();
			// The parent receives the former neighbours, which are already joined to each other.
			if(notifyParent == true && this.generalParent_ != null)this.generalParent_.nodeDeleted(this, previous, next);
		}
	}

	/**
	 * Removes all data for this current node.  Removes links to the previous
	 * and next nodes.
	 * Does not notify the parent.
	 */
	private final void systemRemoveDataMe() {
		this.clearReferenceListeningForValue();
		this.fireNodeDeleted(null);
		this.previous_ = null;
		this.next_ = null;
	}

	/**
	 * Removes all previous node data including listeners from this tree.
	 * Also removes self data.
	 * Should only be called when the system is shutting down.
	 */
	public final void systemRemoveAll() {
		// Recurses toward the head, clearing the head first. Nodes after this one are not visited,
		// and the deleted flag is not set.
		if(this.previous_ != null) {
			this.previous_.systemRemoveAll();
		}
		this.systemRemoveDataMe();
	}

	/**
	 * Creates a new node builder for this data node
	 * @return new node builder
	 */
	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}

	public static final class NodeBuilder implements ShellReaderNode {

		private final PGSceneValueData target_;

		public NodeBuilder(final PGSceneValueData target) {
			this.target_ = target;
		}

		/**
		 * Handles opening a child node connection to this walnut element
		 * @param name the name of the node
		 * @param parameters the node parameters
		 * @return child node handler
		 */
		@Override
		public final ShellReaderNode newChild(final String name, final ShellParameterSource parameters) {
			// No child nodes are accepted; null is returned for every name.
			return null;
		}

	}

	/**Reference listener for value node ref target removal*/
	private static final class ValueTargetRefListener implements PGSceneDetailsData.PGSceneDetailsReferenceListener {

		private final PGSceneValueData parent_;

		/**
		 * Constructor, sets the parent
		 * @param parent to forward events to
		 */
		public ValueTargetRefListener(final PGSceneValueData parent) {
			this.parent_ = parent;
		}

		/**
		 * Checks delete of value target and clears the value node reference
		 * if it matches the reference passed
		 * @param deleted object deleted
		 */
		@Override
		public final void nodeIsDeleted(final PGSceneDetailsData deleted) {
			// Forwarded to the owner, which ignores deletions of any node other than its current
			// value.
			this.parent_.nodeDeletedReferenceIfValue(deleted);
		}

	}

	/**One item in the linked list of listeners*/
	private static final class ListenerList {

		private final ReferenceTool<PGSceneValueListener> listener_;
		private ListenerList previous_;

		/**
		 * Constructor
		 * @param listener listener
		 * @param isWeakReference true if weak reference
		 * @param previous maybe null previous list
		 */
		public ListenerList(final PGSceneValueListener listener, final boolean isWeakReference, final ListenerList previous) {
			this.listener_ = new ReferenceTool<PGSceneValueListener>(listener, isWeakReference);
			this.previous_ = previous;
		}

		/**
		 * Appends a listener list at the tail
		 * @param list list to append
		 */
		private final void attach(final ListenerList list) {
			// Recursive walk to the tail of this chain.
			if(this.previous_ == null)this.previous_ = list;
			else this.previous_.attach(list);
		}

		/**
		 * Get this list with the specified listener removed
		 * @param toRemove listener to remove
		 * @return new list with listener removed
		 */
		private final ListenerList getWithRemoved(final PGSceneValueListener toRemove) {
			// Cleared entries are pruned while searching.
			final PGSceneValueListener l = this.listener_.get();
			if(l == null) {
				if(this.previous_ != null)return this.previous_.getWithRemoved(toRemove);
				return null;
			}
			// Only the first match is removed; any later duplicate stays in the list.
			if(l == toRemove)return this.previous_;
			if(this.previous_ != null)this.previous_ = this.previous_.getWithRemoved(toRemove);
			return this;
		}

		/**
		 * Performs a commit on this list
		 * @param parent parent to pass
		 * @param sourceMaybeNull maybe null source to pass
		 * @return new list
		 */
		private final ListenerList doCommit(final PGSceneValueData parent, final Object sourceMaybeNull) {
			// Recurses first, so the oldest listeners at the tail hear the commit before newer
			// ones. A null option keeps the listener.
			if(this.previous_ != null)this.previous_ = this.previous_.doCommit(parent, sourceMaybeNull);
			final PGSceneValueListener l = this.listener_.get();
			if(l == null)return this.previous_;
			final ListenerOption option = l.pGSceneValueCommitPerformed(parent, sourceMaybeNull);
			if(option == null || option.isShouldKeep() == true)return this;
			return this.previous_;
		}

		/**
		 * Single ref lost forwarding method
		 * @param parent parent to pass
		 * @param ref lost object
		 * @return new list
		 */
		private final ListenerList doSingleRefLost(final PGSceneValueData parent, final Object ref) {
			// Same ordering and pruning rules as doCommit.
			if(this.previous_ != null)this.previous_ = this.previous_.doSingleRefLost(parent, ref);
			final PGSceneValueListener l = this.listener_.get();
			if(l == null)return this.previous_;
			final ListenerOption option = l.pGSceneValueSingleRefLost(parent, ref);
			if(option == null || option.isShouldKeep() == true)return this;
			return this.previous_;
		}

		/**
		 * Passes the delete notification
		 * @param parent parent to notify
		 * @param source deletion source
		 */
		private final void doNodeDeleted(final PGSceneValueData parent, final Object source) {
			// Same tail-first order. Nothing is pruned here because the caller drops the whole
			// list.
			if(this.previous_ != null)this.previous_.doNodeDeleted(parent, source);
			final PGSceneValueListener l = this.listener_.get();
			if(l != null)l.pGSceneValueDeleted(parent, source);
		}

	}

	/**Outer parent interface for all general data objects.*/
	public static interface PGSceneValueParent {

		/**
		 * Performs a delete event on this object
		 * @param deleted this data which is being deleted
		 * @param previous previous data in deleted node
		 * @param next next data in deleted node
		 */
		public void nodeDeleted(final PGSceneValueData deleted, final PGSceneValueData previous, final PGSceneValueData next);

		/**
		 * Performs add after event on this object
		 * @param existing this data which is being added after
		 * @param added new node which was added
		 */
		public void nodeAddedAfter(final PGSceneValueData existing, final PGSceneValueData added);

		/**
		 * Performs add before event on this object
		 * @param existing this data which is being added before
		 * @param added new node which was added
		 */
		public void nodeAddedBefore(final PGSceneValueData existing, final PGSceneValueData added);

	}

	/**
	 * Changes only the running index; the written value changes at the next commit. The old node's
	 * reference listener is removed first so its deletion is no longer heard.
	 */
	public final void setValue(final PGSceneDetailsData child) {
		this.clearReferenceListeningForValue();
		this.valueNode_ = child;
		this.valueNodeRefIndex_ = -1;
		if(child != null) {
			this.valueNodeRefIndex_ = child.getMyObjectIndex();
			child.addReferenceListener(this.valueRefListener_);
		}
	}

	/**
	 * Clears the value node reference registration
	 */
	private final void clearReferenceListeningForValue() {
		if(this.valueNode_ != null)this.valueNode_.removeReferenceListener(this.valueRefListener_);
	}

	public final boolean isValueMatch(final PGSceneDetailsData query) {
		// Identity comparison against the cached node only; a pending index is not resolved.
		if(this.valueNode_ == query)return true;
		return false;
	}

	public final boolean isValueSet() {
		// May first resolve and register the node from its stored index.
		this.checkRefSetValue();
		if(this.valueNode_ != null)return true;
		return false;
	}

	public final void clearValue() {
		this.clearReferenceListeningForValue();
		// Running value only; the output index keeps its value until commit.
		this.valueNodeRefIndex_ = -1;
		this.valueNode_ = null;
	}

	/**
	 * Sets the value node and valueNodeRefIndex if not set
	 */
	private final void checkRefSetValue() {
		// Lazy resolution from the environment's stored objects. If nothing is stored at the
		// index, the value is cleared to -1.
		if(this.valueNode_ == null && this.valueNodeRefIndex_ >= 0) {
			final PGSceneDetailsData childData = (PGSceneDetailsData)this.environment_.getStoredObject(this.valueNodeRefIndex_);
			this.valueNode_ = childData;
			if(childData != null)childData.addReferenceListener(this.valueRefListener_);
			else this.clearValue();
		}
	}

	/**
	 * Event from value data item
	 * @param deleted deleted removed item
	 */
	private final void nodeDeletedReferenceIfValue(final PGSceneDetailsData deleted) {
		// Clears both running and output indices at once rather than waiting for a commit, so the
		// deleted node is not written out.
		if(this.valueNode_ == deleted) {
			this.valueNodeRefIndex_ = -1;
			this.valueNode_ = null;
			synchronized(this.environment_.getLockObject()) {
				this.valueOutputNodeRefIndex_ = -1;
			}
			// Listeners are notified outside the synchronized block above.
			this.fireSingleRefLost(deleted);
		}
	}

	public final PGSceneDetailsData getValue() {
		this.checkRefSetValue();
		return this.valueNode_;
	}

}
