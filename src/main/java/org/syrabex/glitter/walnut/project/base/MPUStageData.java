/*
 * Keeps one stage of a doubly linked list of stages, each holding a primaryScript string as an
 * editable working value and a committed output value. Edits change the working value and fire
 * change events; commit copies it into the output value, and only the output value is written out
 * by constructWriter. Insert, move and delete operations rewire the neighbours, renumber the index
 * of every node after the change point, and notify the parent and any index listeners. Listener
 * registrations go into add and remove queues under the environment lock and are merged into the
 * live list only when an event fires outside another event. Each node may carry a glitter peer,
 * and the static helpers collect these into arrays in list order.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.glitter.mpuproject.MPUGlitterStage;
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

public final class MPUStageData {
	private MPUStageData previous_;
	private MPUStageData next_;
	private MPUStageParent generalParent_;
	private final int uid_;
	private final WalnutEnvironment environment_;
	private final boolean isFresh_;
	/**
	 * Position within the parent list, kept as the previous node's index plus one by
	 * updateIndexesForward.
	 */
	private int nodeRefIndexInParent_;
	private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null; 
	private boolean active_ = true;
    /**
     * Live listeners, newest at the head; the ListenerList field previous_ leads to older entries.
     */
    private ListenerList listenerList_ = null;
    private ListenerList listenerListQueue_ = null;
    private ListenerList listenerListRemoveQueue_ = null;
    /**
     * Depth of event dispatch in progress; while it is above zero the queues are not merged into
     * listenerList_.
     */
    private int inEventCount_ = 0;
    private boolean deleted_ = false;
    
    /**
     * The working value is edited by the setters; the output value changes only on commit or
     * rebuildParameters. Both start equal in the constructor, so a new node begins committed.
     */
    private String primaryScriptValue_ = "";
    private String primaryScriptOutputValue_ = "";
    private MPUGlitterStage glitterHandlerPeer_;
    
    public interface MPUStageReceiver {
    	public boolean useData(MPUStageData newData);
    }
    
    public interface MPUStageParent {
    	public void nodeDeleted(MPUStageData nodeDeleted, MPUStageData parent, MPUStageData next);
    	
    	public void nodeAddedAfter(MPUStageData parent, MPUStageData newData);
    	public void nodeAddedBefore(MPUStageData parent, MPUStageData newData);
    }
    public final static class NodeBuilder implements ShellReaderNode {
    	private final MPUStageData target_;
    	public NodeBuilder(MPUStageData target) {
    		target_ = target;
    	}
		@Override
		public final ShellReaderNode newChild(String childName,
				ShellParameterSource parameters) {
			// Returns null for every child name, so the builder never creates children.
			return null;
		}
    }
	public MPUStageData(WalnutEnvironment environment, boolean isFresh, MPUStageParent generalParent, String primaryScript) {
		// The UID is taken from the environment when the node is built, including nodes made by
		// delayedAddAfter that may never be linked.
		uid_ = environment.allocateUID();
		environment_ = environment;
		generalParent_ = generalParent;
		isFresh_ = isFresh;
		nodeRefIndexInParent_ = 0;
        this.primaryScriptValue_ = primaryScript;
        this.primaryScriptOutputValue_ = primaryScript;
	}

	/**
	 * Completely copy the parameters of the source
	 */
	public final void copyAllParametersFrom(MPUStageData source) {
		setAllValues(source.primaryScriptValue_);
	}
	
	public final MPUStageData setAllValues(String primaryScript) {
        // The value is replaced, and listeners fired, only when the JSONUtil comparison reports a
        // difference, so setting the same text twice fires once.
        if (! JSONUtil.isStringsMatchNullOk(primaryScriptValue_, primaryScript)) {
            primaryScriptValue_ = primaryScript;
        	firePrimaryScriptChanged( primaryScript, null);
        }
		return this;
	}

	/**
	 * Test the parameters of the other node to see if they match, in every detail, this one.
	 */
	public final boolean isParameterMatches(MPUStageData other) {
        // Compares working values, not committed output values.
        if (!other.primaryScriptValue_.equals(primaryScriptValue_)) {
            return false;
        }
		return true;
	}
	
	public final MPUStageData getNext() {
		return next_;
	}
	
	public final int getResidentUID() {
		return uid_;
	}
	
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
	
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious) {
		// Recursing toward the head before adding its own child makes siblings appear in
		// head-to-tail order.
		if (doPrevious && previous_ != null) previous_.constructWriterIn(myTag, parent, doPrevious);
		if (active_) {
			final ShellDirectWriterNode node = parent.addChild(myTag);
			constructWriter(node);
		}
	}
	
	public final void constructWriter(ShellDirectWriterNode node) {
		if (active_) {
            node.setStringParameter("primaryScript", primaryScriptOutputValue_);
			node.endNode();
		}
	}
	
	/**
	 * Counts this node and every node before it, so calling it on the tail counts the whole list.
	 * Example: A, B, C with B inactive gives 3 when includeInactive is true and 2 when it is
	 * false.
	 */
	public final int getListLength(boolean includeInactive) {
		if (previous_ != null) {
			if (!includeInactive && !active_) return previous_.getListLength(includeInactive);
			else return 1 + previous_.getListLength(includeInactive);
		} else {
			if (!includeInactive && !active_) return 0;
			else return 1;
		}
	}
	
	/**
	 * Overwrites this node's next_ and next's previous_ without repairing any nodes they linked to
	 * before.
	 */
	public final void append(MPUStageData next) {
		next.previous_ = this;
		this.next_ = next;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	private final void updateIndexesForward(int previousIndex) {
		final int newRef = previousIndex + 1;
		// Index listeners fire only when the index actually changes, but the walk still goes on to
		// the end of the list.
		if (newRef != nodeRefIndexInParent_) {
			nodeRefIndexInParent_ = newRef;
			nodeRefIndexChanged();
		}
		if (next_ != null) next_.updateIndexesForward(nodeRefIndexInParent_);
	}
	
	/**
	 * Sets links, index and parent directly, without touching the neighbours or firing any
	 * listener.
	 */
	public final void systemForceLinks(MPUStageData newPrevious, MPUStageData newNext, int refIndexInParent, MPUStageParent myNewParent) {
		nodeRefIndexInParent_ = refIndexInParent;
		generalParent_ = myNewParent;
		previous_ = newPrevious;
		next_ = newNext;
	}
	
	private final void doAddAfter(MPUStageData newItem, Object source) {
		final MPUStageData oldNext = next_;
		newItem.previous_ = this;
		newItem.next_ = oldNext;
		if (oldNext != null) oldNext.previous_ = newItem;
		next_ = newItem;
		// The new item gets this index plus one, and every later node shifts up by one.
		newItem.updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedAfter(this, newItem);
	}
	
	private final void doAddBefore(MPUStageData newItem, Object source) {
		final MPUStageData oldPrevious = previous_;
		newItem.next_ = this;
		newItem.previous_ = oldPrevious;
		if (oldPrevious != null) oldPrevious.next_ = newItem;
		previous_ = newItem;
		// The new node takes this node's index, then this node and all later nodes are renumbered
		// from it. Example: this at 3 gives the new node 3 and this 4.
		newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
		updateIndexesForward(nodeRefIndexInParent_);
		generalParent_.nodeAddedBefore(this, newItem);
	}
	
	/**
	 * Returns a delayed add operation - the new node will not be added to the list immediately
	 * (Note: the add listener will not be informed yet!)
	 */
	public final DelayedAfterAdder delayedAddAfter(String primaryScript) {
		final MPUStageData newItem = new MPUStageData(environment_, true, generalParent_, primaryScript);
		// The node exists now but is linked and reported to the parent only when
		// DelayedAfterAdder.doAdd runs.
		return new DelayedAfterAdder(this, newItem);
	}
	
	public final MPUStageData addAfter(String primaryScript, Object source) {
		final MPUStageData newItem = new MPUStageData(environment_, true, generalParent_, primaryScript);
		doAddAfter(newItem, source);
		return newItem;
	}

	public final MPUStageData addBefore(String primaryScript, Object source) {
		final MPUStageData newItem = new MPUStageData(environment_, true, generalParent_, primaryScript);
		doAddBefore(newItem, source);
		return newItem;
	}
	
	public final MPUStageData getPrevious() {
		return previous_;
	}
    public final static class DelayedAfterAdder {
    	private final MPUStageData newItem_;
    	private final MPUStageData toAddAfter_;
    	public DelayedAfterAdder(MPUStageData toAddAfter,  MPUStageData newItem) {
    		newItem_ = newItem;
    		toAddAfter_ = toAddAfter;
    	}
    	
    	public final void doAdd(Object source) {
    		toAddAfter_.doAddAfter(newItem_, source);
    	}
    	
    	public final MPUStageData getNewItem() {
    		return newItem_;
    	}
    }

	/**
	 * Swaps this node with its previous neighbour. Example: steal at 4 and this at 5 end as this 4
	 * and steal 5.
	 */
	public final void moveTowardHead() {
		if (previous_ != null) {
			final MPUStageData steal = previous_;
			steal.next_ = next_;
			if (next_ != null) next_.previous_ = steal;
			next_ = steal;
			--nodeRefIndexInParent_;
			// previous_ still refers to steal here because it is only reassigned on the next line.
			++ previous_.nodeRefIndexInParent_;
			// The previous_ pointer is taken from steal only after steal's own links have been
			// rewritten.
			previous_ = steal.previous_;
			if (previous_ != null) previous_.next_ = this;
			steal.previous_ = this;
			nodeRefIndexChanged();
			next_.nodeRefIndexChanged();
		}
	}

	private final void nodeRefIndexChanged() {
		if (nodeRefIndexInParentListenerList_ != null) nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
	}

	/**
	 * Swaps this node with its next neighbour, mirroring moveTowardHead.
	 */
	public final void moveTowardTail() {
		if (next_ != null) {
			final MPUStageData steal = next_;
			steal.previous_ = previous_;
			if (previous_ != null) previous_.next_ = steal;
			previous_ = steal;
			++nodeRefIndexInParent_;
			-- steal.nodeRefIndexInParent_;
			next_ = steal.next_;
			if (next_ != null) next_.previous_ = this;
			steal.next_ = this;
			nodeRefIndexChanged();
			steal.nodeRefIndexChanged();
		}
	}
	
	public final int getNodeRefIndexInParent() {
		return nodeRefIndexInParent_;
	}
	public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		// New listeners are pushed onto the front of the index listener chain.
		nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
	}
	public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l) {
		if (nodeRefIndexInParentListenerList_ != null) nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l); 
	}

	public final void appendEnd(MPUStageData newData) {
		// Walks recursively to the tail before linking newData there.
		if (next_ != null) next_.appendEnd(newData);
		else {
			newData.previous_ = this;
			next_ = newData;
			newData.updateIndexesForward(nodeRefIndexInParent_);
		}
	}
	
	public final void prepend(MPUStageData previous) {
		previous.next_ = this;
		previous_ = previous;
		// Renumbers this node and all after it from previous's index.
		updateIndexesForward(previous.nodeRefIndexInParent_);
	}
	

	public final void postpend(MPUStageData next) {
		next.previous_ = this;
		this.next_ = next;
		// This node takes next's current index, and next and all later nodes move up by one. This
		// node's own index listeners are not fired.
		this.nodeRefIndexInParent_ = next.nodeRefIndexInParent_;
		next.updateIndexesForward(nodeRefIndexInParent_);
	}

	
    /**
     * Check if this listener is already in the list of listeners.
     * @param l
     *            Listener to search for.
     * @param list
     *            List of listeners to search through.
     * @return True if the listener is already in the list.
     */
    private static final boolean contains(MPUStageListener l, ListenerList list) {
        while (list != null) {
            // Matches by identity on the referenced object; an entry whose weak reference has been
            // cleared yields null.
            if ((list.listener_.get()) == l)
                return true;
            else
                list = list.previous_;
        }
        return false;
    }
    
	
    /**
     * ListenerList class used to manage all listeners in a simple linked list.
     *
     */
    private final static class ListenerList {
        /**
         * Listener instance, held as a weak or strong reference depending on the listener
         * mode.
         */
        private final ReferenceTool<MPUStageListener> listener_;
        /**
         * Next item in the list
         */
        private ListenerList previous_;

        public ListenerList(MPUStageListener listener,
                boolean isWeakReference, ListenerList previous) {
            listener_ = new ReferenceTool<MPUStageListener>(listener,
                    isWeakReference);
            previous_ = previous;
        }

        /**
         * Recursive method used to attach an additional listener list at the end.
         */
        private final void attach(ListenerList list) {
            // Appends at the oldest end, so the attached list ends up behind every entry already
            // present.
            if (previous_ == null)
                previous_ = list;
            else
                previous_.attach(list);
        }

        /**
         * Remove a listener from the list, also dropping entries whose reference has been
         * cleared.
         * 
         * @param toRemove
         *            listener to remove
         * @return The list with the listener reference removed.
         */
        private final ListenerList getWithRemoved(MPUStageListener toRemove) {
            final MPUStageListener l = listener_.get();
            // Entries whose referent was collected are dropped while walking. Only the first match
            // is removed, so duplicate registrations need one removal each.
            if (l == null) {
                if (previous_ != null)
                    return previous_.getWithRemoved(toRemove);
                else
                    return null;
            } else if (l == toRemove)
                return previous_;
            else {
                if (previous_ != null)
                    previous_ = previous_.getWithRemoved(toRemove);
                return this;
            }
        }

        /**
         * Fire "Commit Performed" Event
         */
        private final ListenerList doCommit(MPUStageData parent,
                Object sourceMaybeNull) {
            // Recursing into older entries first means listeners are notified oldest first, and
            // each call returns the pruned remainder.
            if (previous_ != null)
                previous_ = previous_.doCommit(parent, sourceMaybeNull);
            final MPUStageListener l = listener_.get();
            if (l == null)
                return previous_;
            final ListenerOption option = l.mPUStageCommitPerformed(
                    parent, sourceMaybeNull);
            // A null option keeps the listener; only an option whose isShouldKeep is false drops
            // it.
            if (option != null && (!option.isShouldKeep()))
                return previous_;
            return this;
        }

        /**
         * Fire "Single Ref Lost" Event
         */
        private final ListenerList doSingleRefLost(MPUStageData parent, Object ref) {
            if (previous_ != null)
                previous_ = previous_.doSingleRefLost(parent, ref);
            final MPUStageListener l = listener_.get();
            if (l == null)
                return previous_;
            final ListenerOption option = l.mPUStageSingleRefLost(
                    parent, ref);
            if (option != null && (!option.isShouldKeep()))
                return previous_;
            return this;
        }
        /**
         * Fire "Node Deleted" Event
         */
        private final void doNodeDeleted(MPUStageData parent, Object sourceMaybeNull) {
            // Deleted events do not prune, because fireNodeDeleted discards the whole list
            // afterwards.
            if (previous_ != null)
                previous_.doNodeDeleted(parent, sourceMaybeNull);
            final MPUStageListener l = listener_.get();
            if (l != null) {
                l.mPUStageDeleted(parent, sourceMaybeNull);
            }
        }
        private final ListenerList doPrimaryScriptChanged(String value,
                MPUStageData parent, Object source) {
            if (previous_ != null)
            	previous_ = previous_.doPrimaryScriptChanged(value, parent, source);
            final MPUStageListener l = listener_.get();
            if (l == null)
                return previous_;
            l.primaryScriptChanged(parent, value, source);
            return this;
        }
    }
	
    public final void addListener(MPUStageListener l,
            boolean isWeakReference) {
        synchronized (environment_.getLockObject()) {
            // The new entry goes into the queue, not the live list, so it takes part from the next
            // top-level event onward.
            listenerListQueue_ = new ListenerList(l, isWeakReference,
                    listenerListQueue_);
            // If a removal of this listener is pending, the removal is applied to the live list
            // now and dropped from the queue. The re-add then survives the next merge, and the
            // listener is not left in the list twice.
            if (contains(l, listenerListRemoveQueue_)) {
                listenerListRemoveQueue_ = listenerListRemoveQueue_
                        .getWithRemoved(l);
                if (listenerList_ != null)
                    listenerList_ = listenerList_
                            .getWithRemoved(l);
            }
        }
    }
    /**
     * Unregister a listener.
     */
    public final void removeListener(MPUStageListener l) {
        synchronized (environment_.getLockObject()) {
            // Pending removals are held weakly, and any still-queued add for the same listener is
            // cancelled at once.
            listenerListRemoveQueue_ = new ListenerList(l, true,
                    listenerListRemoveQueue_);
            if (listenerListQueue_ != null)
                listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
        }
    }
    /**
     * Add/remove listeners from the main list of listeners
     */
    private final void checkQueuedListeners() {
        if (listenerListRemoveQueue_ != null) {
            ListenerList end = listenerListRemoveQueue_;
            // Stops early once the live list is empty. A removal entry whose referent was
            // collected passes null, which only prunes collected entries.
            while (end != null && listenerList_ != null) {
                final MPUStageListener l = end.listener_.get();
                listenerList_ = listenerList_.getWithRemoved(l);
                end = end.previous_;
            }
            listenerListRemoveQueue_ = null;
        }
        if (listenerListQueue_ != null) {
            // Queued entries go in front of the existing list, so older listeners are still
            // notified first.
            if (listenerList_ != null)
                listenerListQueue_.attach(listenerList_);
            listenerList_ = listenerListQueue_;
            listenerListQueue_ = null;
        }

    }
    private final void fireCommitPerformed() {
        // A nested fire skips the queue merge so the live list is not rebuilt under an outer
        // dispatch, but it still dispatches.
        if (inEventCount_ > 0)
            Debug.println("Already in event when fire commit called");
        else
            checkQueuedListeners();
        if (listenerList_ != null) {
            ++inEventCount_;
            listenerList_ = listenerList_.doCommit(this, null);
            --inEventCount_;
        }
    }
    private final void fireCommitWithSourcePerformed(Object source) {
        if (inEventCount_ > 0)
            Debug.println("Already in event when fire commit called");
        else
            checkQueuedListeners();
        if (listenerList_ != null) {
            ++inEventCount_;
            listenerList_ = listenerList_.doCommit(this, source);
            --inEventCount_;
        }
    }
    private final void fireSingleRefLost(Object ref) {
        if (inEventCount_ > 0)
            Debug.println("Already in event when fire single ref lost event called");
        else
            checkQueuedListeners();
        if (listenerList_ != null) {
            ++inEventCount_;
            listenerList_ = listenerList_.doSingleRefLost(this, ref);
            --inEventCount_;
        }
    }
    
    
    private final void fireNodeDeleted(Object source) {
        if (inEventCount_ > 0)
            Debug.println("Already in event when fire node delete called");
        else
            checkQueuedListeners();
        if (listenerList_ != null) {
            ++inEventCount_;
            listenerList_.doNodeDeleted(this, source);
            // After a deletion every listener is discarded, including those a callback might have
            // wished to keep.
            listenerList_ = null;
            --inEventCount_;
        }
    }
    
    public final static int indexIn(MPUStageData query, final MPUStageData[] array) {
        // Scans from the end by identity, so it returns the last matching position, or -1 when the
        // node is absent.
        for (int i = array.length - 1; i >= 0; -- i) {
            if (array[i] == query) return i;
        }
        return -1;
    }

    public final boolean isFresh() {
        return isFresh_;
    }
    
    /**
     * Runs under the environment lock and then notifies the environment of the change.
     */
    public final void commit() {
    	synchronized(environment_.getLockObject()) {
    		commitNoLock();
    		environment_.notifyOfChange();
    	}
    }
    
    
    /**
     * Takes no lock and does not call notifyOfChange; commit wraps it with both.
     */
    public final void commitNoLock() {
    	commitBase();
        fireCommitPerformed();
    }
    
    private final void commitBase() {
    	// Publishes the working value as the value that constructWriter emits.
    	primaryScriptOutputValue_ = primaryScriptValue_;	
	}
	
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

    
	public final void rebuildParameters(ShellParameterSource parameters) {
		// Reads "primaryScript" with the current working value as its default and sets both values
		// directly, so no change or commit event fires.
		fullyUpdatePrimaryScriptValue(parameters.requestStringValue("primaryScript", primaryScriptValue_));
	}
    
	/**
	 * Delete this node
	 */
    public final void deleteThisNode(boolean deleteChildrenFirst) {
    	systemRemoveConnection(true, deleteChildrenFirst);
    }
    
    /**
     * Unlinks this node from the list, fires the deletion event to listeners and, if requested,
     * notifies the parent.
     */
	public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst) {
		// The deleted_ flag is tested and set before the lock is taken, and a second deletion
		// throws.
		if (deleted_) throw new RuntimeException("Deleted twice!");
		this.deleted_ = true;
		synchronized(environment_.getLockObject()) {
			final MPUStageData previous = previous_;
			final MPUStageData next = next_;
			if (previous != null) previous.next_ = next;
			if (next != null) {
				next.previous_ = previous;
				int startIndex;
				// With no previous node the next node is renumbered from -1 and becomes index 0.
				if (previous == null) startIndex = -1;
				else startIndex = previous.nodeRefIndexInParent_;
				next.updateIndexesForward(startIndex);
			}
			systemRemoveDataMe();
			// The parent receives the old neighbours captured before the links were cleared.
			if (notifyParent && generalParent_ != null) generalParent_.nodeDeleted(this, previous, next);
		}
	}
	private final void systemRemoveDataMe() {
		fireNodeDeleted(null);
		previous_ = null;
		next_ = null;
	}
	
	public final void systemRemoveAll() {	
		// Clears from this node back to the head, head first, firing deletion events. It does not
		// set deleted_, renumber indexes or notify the parent.
		if (previous_ != null) previous_.systemRemoveAll();
		systemRemoveDataMe();
	}

	public final NodeBuilder formNodeBuilder() {
		return new NodeBuilder(this);
	}

    private final void firePrimaryScriptChanged(
            String value, Object source) {
        if (inEventCount_ > 0)
            Debug.println("Already in event when fire ", "primaryScript", " event called");
        else
            checkQueuedListeners();
        if (listenerList_ != null) {
            ++inEventCount_;
            listenerList_ = listenerList_.doPrimaryScriptChanged(value, this,
                    source);
            --inEventCount_;
        }
    }
	
	public final MPUStageData setPrimaryScriptValue(String value) {
        if (! JSONUtil.isStringsMatchNullOk(primaryScriptValue_, value)) {
            primaryScriptValue_ = value;
            // The event carries a null source; setPrimaryScriptValueWithSource passes a
            // caller-supplied one.
            firePrimaryScriptChanged(value, null);
        }
		return this;
	}
	
	/**
	 * Set both the working and the output value directly, without informing listeners. THIS BYPASSES THE COMMIT SYSTEM
	 */
	private final MPUStageData fullyUpdatePrimaryScriptValue(String value) {
		primaryScriptValue_ = value;
        primaryScriptOutputValue_ = value;
		return this;
	}
	
    public final String getPrimaryScriptValue() {
        return primaryScriptValue_;
    }
	public final MPUStageData setPrimaryScriptValueWithSource(String value,
			Object source) {
        if (! JSONUtil.isStringsMatchNullOk(primaryScriptValue_, value)) {
            primaryScriptValue_ = value;
            firePrimaryScriptChanged(value, source);
        }
		return this;
	}

    public final void setGlitterHandlerPeer(MPUGlitterStage peer) {
    	glitterHandlerPeer_ = peer;
    }
    
    public final MPUGlitterStage getPreviousGlitterHandlerPeer() {
    	// Returns null at the head of the list, or when the neighbour has no peer set.
    	if (previous_ != null) return previous_.glitterHandlerPeer_;
    	else return null;
    }
    
    public final MPUGlitterStage getNextGlitterHandlerPeer() {
    	if (next_ != null) return next_.glitterHandlerPeer_;
    	else return null;
    }
    
    public final MPUGlitterStage getGlitterHandlerPeer() {
    	return glitterHandlerPeer_;
    }
    
    public final void getGlitterHandlerPeers(MPUGlitterStage[] target, int myIndex, boolean includeInactive) {
    	// Writes at myIndex and moves leftward while walking toward the head; skipped inactive
    	// nodes use no slot.
    	if (includeInactive || active_) {
    		target[myIndex] = glitterHandlerPeer_;
    		--myIndex;
    	}
    	if (previous_ != null) previous_.getGlitterHandlerPeers(target, myIndex, includeInactive);
    }
    
    public final static MPUGlitterStage[] getAllGlitterHandlerPeers(MPUStageData listEnd, boolean includeInactive) {
    	if (listEnd == null) return new MPUGlitterStage[0];
    	// The array length comes from the same count rule as the fill, so slots 0 to length-1 are
    	// filled. Example: A, B, C with B inactive and includeInactive false gives [A's peer, C's
    	// peer].
    	final int length = listEnd.getListLength(includeInactive);
    	final MPUGlitterStage[] result = new MPUGlitterStage[length];
    	listEnd.getGlitterHandlerPeers(result, length-1, includeInactive);
    	return result;
    }
    public final static MPUGlitterStage[] getAllGlitterHandlerPeersX(MPUStageData[] allNodes) {
    	final int nodeCount = allNodes.length;
    	final MPUGlitterStage[] result = new MPUGlitterStage[ nodeCount ];
    	// Each output slot holds the peer of the node at the same input position.
    	for (int i = nodeCount - 1; i >= 0; -- i) {
    		final MPUStageData node = allNodes[i];
    		result[i] = node.glitterHandlerPeer_;
    	}
    	return result;
    }
    
}
