/*
 * Implements one node of a doubly linked list of recent file names. Each node holds its own links,
 * its zero-based position counted from the head, and two copies of a file name: a working value
 * changed by the setters, and an output value that commit copies over and the writer methods emit.
 * Link operations renumber positions toward the tail and report to an optional RecentParent, and
 * position changes go to index listeners. Value changes, commits and deletion are broadcast to
 * RecentListener entries that may be held by weak reference. The environment's lock object is
 * taken only in setActive, isActive, systemRemoveConnection, commit and commitWithSource.
 */
package flappy.walnut.base;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;

public final class RecentData {

	/**
	 * Receives structural changes: nodeDeleted from systemRemoveConnection with the removed node's
	 * former neighbours (either may be null), and the add callbacks from doAddAfter and
	 * doAddBefore once links and positions are already updated.
	 */
	public static interface RecentParent {
		public void nodeDeleted(RecentData deleted, RecentData previous, RecentData next);
		public void nodeAddedAfter(RecentData after, RecentData newNode);
		public void nodeAddedBefore(RecentData before, RecentData newNode);
	}

    /**
     * Pointer to previous node, or null if this is a root.
     */
    private RecentData previous_;
    /**
     * Pointer to next node, or null if this is a tail.
     */
    private RecentData next_;

    private final WalnutEnvironment environment_;

    private final boolean isFresh_;

    private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
    /**
     * Zero-based position counted from the head; it stays 0 until a link operation renumbers it,
     * and it is kept equal to the predecessor's value plus one.
     */
    private int nodeRefIndexInParent_;

    /** May be null. */
    private RecentParent generalParent_;

    public static interface RecentReceiver {
        public boolean useData(RecentData data);
    }

    /**
     * Whether this node is written out and counted.
     * setActive and isActive access this field under the environment lock.
     */
    private boolean active_ = true;

    public static final class NodeBuilder implements ShellReaderNode {
        private final RecentData target_;
        public NodeBuilder(RecentData target) {
            target_ = target;
        }

        @Override
        public ShellReaderNode newChild(String tag, ShellParameterSource parameters) {
            return null;// child tags are ignored
        }
    }

    /**
     * Creates the new node at once but links it only when doAdd runs, so the caller can set up the
     * node, for example add listeners, before it joins the list and the parent hears of it.
     */
    public static final class DelayedAfterAdder {
        private final RecentData newItem_;
        private final RecentData toAddAfter_;
        public DelayedAfterAdder(RecentData toAddAfter, RecentData newItem) {
            newItem_ = newItem;
            toAddAfter_ = toAddAfter;
        }
        public void doAdd(Object optionalToBroadcast) {
            toAddAfter_.doAddAfter(newItem_, optionalToBroadcast);
        }
        public RecentData getNewItem() {
            return newItem_;
        }
    }

    public final int getResidentUID() {
        return uid_;
    }

    private final int uid_;

    public final void setActive(boolean shouldBeActive) {
        synchronized(environment_.getLockObject()) {
            active_ = shouldBeActive;
        }
    }

    public final boolean isActive() {
        synchronized(environment_.getLockObject()) {
            return active_;
        }
    }

    /**
     * Singly linked through previous_, with the newest entry at the head; the do methods recurse
     * to the tail first, so listeners fire oldest first and each call returns the list with
     * dropped entries removed.
     */
    private static final class ListenerList {
        private final ReferenceTool<RecentListener> listener_;
        private ListenerList previous_;

        public ListenerList(RecentListener listener, boolean useWeakReference, ListenerList previous) {
            listener_ = new ReferenceTool<RecentListener>(listener, useWeakReference);
            previous_ = previous;
        }

        /**
         * Walks to the oldest entry and hangs the given list behind it, so the given entries come
         * after every entry already here.
         */
        private final void attach(ListenerList list) {
            if (previous_ == null) {
                previous_ = list;
            }
            else {
                previous_.attach(list);
            }
        }

        /**
         * Removes only the first entry, newest first, whose listener is identical to the argument;
         * collected entries met before that match are dropped too, and entries after it are left
         * as they are.
         */
        private final ListenerList getWithRemoved(RecentListener listener) {
            RecentListener l = listener_.get();
            if (l == null) {
                // Listener has been collected; drop this entry.
                if (previous_ != null) {
                    return previous_.getWithRemoved(listener);
                }
                return null;
            }
            if (l == listener) {
                return previous_;
            }
            if (previous_ != null) {
                previous_ = previous_.getWithRemoved(listener);
            }
            return this;
        }

        private final ListenerList doCommit(RecentData data, Object eventSourceMaybeNull) {
            // These must fire in order from first to last.
            if (previous_ != null) {
                previous_ = previous_.doCommit(data, eventSourceMaybeNull);
            }
            RecentListener l = listener_.get();
            if (l == null) {
                return previous_;
            }
            ListenerOption opt = l.recentCommitPerformed(data, eventSourceMaybeNull);
            // A null option counts as keep; only an explicit not-keep answer unlinks this entry.
            if (opt == null || opt.isShouldKeep()) {
                return this;
            }
            return previous_;
        }

        private final ListenerList doSingleRefLost(RecentData data, Object eventSourceMaybeNull) {
            // These must fire in order from first to last.
            if (previous_ != null) {
                previous_ = previous_.doSingleRefLost(data, eventSourceMaybeNull);
            }
            RecentListener l = listener_.get();
            if (l == null) {
                return previous_;
            }
            ListenerOption opt = l.recentSingleRefLost(data, eventSourceMaybeNull);
            if (opt == null || opt.isShouldKeep()) {
                return this;
            }
            return previous_;
        }

        /**
         * Does not prune the list; fireNodeDeleted drops the whole list afterwards.
         */
        private final void doNodeDeleted(RecentData data, Object eventSourceMaybeNull) {
            // These must fire in order from first to last.
            if (previous_ != null) {
                previous_.doNodeDeleted(data, eventSourceMaybeNull);
            }
            RecentListener l = listener_.get();
            if (l == null) {
                return;
            }
            l.recentDeleted(data, eventSourceMaybeNull);
        }

        /**
         * Only collected entries are dropped here, because a file-name callback returns no option.
         */
        private final ListenerList doFileNameChanged(String value, RecentData data, Object eventSourceMaybeNull) {
            // These must fire in order from first to last.
            if (previous_ != null) {
                previous_ = previous_.doFileNameChanged(value, data, eventSourceMaybeNull);
            }
            RecentListener listener = listener_.get();
            if (listener == null) {
                return previous_;
            }
            listener.fileNameChanged(data, value, eventSourceMaybeNull);
            return this;
        }
    }

    /**
     * listenerList_ is the list that events walk; new listeners go to listenerListQueue_ and are
     * merged in by checkQueuedListeners at the start of the next firing or removal, so a listener
     * added during a callback is not part of the walk in progress.
     */
    private ListenerList listenerList_ = null;
    private ListenerList listenerListQueue_ = null;

    /**
     * If true, this node has been removed from its list.
     */
    private boolean deleted_ = false;

    public RecentData(WalnutEnvironment environment, boolean freshFile,
    		RecentParent parent, String fileName) {
        // Working and output values start equal, so a fresh node writes its initial name without a
        // commit.
        uid_ = environment.allocateUID();
        environment_ = environment;
        generalParent_ = parent;
        isFresh_ = freshFile;
        nodeRefIndexInParent_ = 0;

        fileNameValue_ = fileName;
        fileNameOutputValue_ = fileName;
    }

    
	public final void copyAllParametersFrom(RecentData source) {
		setAllValues(source.fileNameValue_);
	}
	/**
	 * Sets the file name, firing a change only if it is a different reference.
	 * @return this
	 */
    public final RecentData setAllValues(String fileName_incoming) {
        // Compares references, not contents: an equal string held in a different object still
        // replaces the value and fires a change.
        if (this.fileNameValue_ != fileName_incoming) {
            this.fileNameValue_ = fileName_incoming;
            this.fireFileNameChanged(fileName_incoming, null);
        }
        
        return this;
    }
    
    public final boolean isParameterMatches(RecentData other) {
        // Throws NullPointerException when other's file name is null, which setFileNameValue(null)
        // allows.
        if (!other.fileNameValue_.equals(this.fileNameValue_)) {
            return false;
        }
        return true;
    }

    public final RecentData getNext() {
        return next_;
    }

    private final void systemRemoveDataMe() {
        this.fireNodeDeleted(null);

        previous_ = null;
        next_ = null;
    }

    /**
     * Recurses toward the head, so this node and every node before it are cleared, head first;
     * parents are not notified and deleted_ stays unchanged.
     */
    public final void systemRemoveAll() {
        if (previous_ != null) {
            previous_.systemRemoveAll();
        }
        this.systemRemoveDataMe();
    }

    public final void deleteThisNode(boolean deleteChildrenFirst) {
        this.systemRemoveConnection(true, deleteChildrenFirst);
    }

    public final void systemRemoveConnection(boolean fixManagerIndexes, boolean deleteChildrenFirst) {
        // deleted_ is set before the lock is taken, so a second call throws even when the first is
        // still inside the locked block.
        if (deleted_) {
            throw new RuntimeException("Deleted twice!");
        }
        deleted_ = true;

        synchronized (environment_.getLockObject()) {
            // Neighbours are copied to locals because systemRemoveDataMe clears the fields before
            // the parent is told.
            final RecentData prev = previous_;
            final RecentData next = next_;

            if (prev != null) {
                prev.next_ = next;
            }
            if (next != null) {
                next.previous_ = prev;

                // Renumbers successors from the predecessor: removing index 2 from 0..4 makes the
                // former 3 and 4 into 2 and 3; with no predecessor, -1 makes the new head 0.
                int startingIndex = prev == null ? -1 : prev.nodeRefIndexInParent_;
                next.updateIndexesForward(startingIndex);
            }

            this.systemRemoveDataMe();

            if (fixManagerIndexes && generalParent_ != null) {
                generalParent_.nodeDeleted(this, prev, next);
            }
        }
    }

    /**
     * Sets links and position without touching the neighbours or firing anything; the caller must
     * keep both directions of the links consistent.
     */
    public final void systemForceLinks(RecentData previous, RecentData next,
            int nodeRefIndexInParent, RecentParent parent) {
        nodeRefIndexInParent_ = nodeRefIndexInParent;
        generalParent_ = parent;

        previous_ = previous;
        next_ = next;
    }

    private final void doAddAfter(RecentData newI, Object optionalToFire) {
        final RecentData next = next_;
        newI.previous_ = this;
        newI.next_ = next;

        if (next != null) {
            next.previous_ = newI;
        }
        next_ = newI;
        // The new node becomes this index plus one and every later node moves up by one, for
        // example inserting after index 1 makes the new node 2 and the former 2 into 3.
        newI.updateIndexesForward(this.nodeRefIndexInParent_);
        if (generalParent_ != null) {
            generalParent_.nodeAddedAfter(this, newI);
        }
    }

    private final void doAddBefore(RecentData newI, Object optionalToFire) {
        final RecentData previous = previous_;
        newI.next_ = this;
        newI.previous_ = previous;

        if (previous != null) {
            previous.next_ = newI;
        }
        previous_ = newI;
        // The new node takes over this node's position, and this node and its successors each move
        // up by one.
        newI.nodeRefIndexInParent_ = nodeRefIndexInParent_;
        this.updateIndexesForward(this.nodeRefIndexInParent_);
        if (generalParent_ != null) {
            generalParent_.nodeAddedBefore(this, newI);
        }
    }

    public final DelayedAfterAdder delayedAddAfter(String fileName) {
        RecentData dtm = new RecentData(environment_, true, generalParent_, fileName);

        return new DelayedAfterAdder(this, dtm);
    }

    public final RecentData addAfter(String fileName, Object optionalToFire) {
        RecentData n = new RecentData(environment_, true, generalParent_, fileName);

        this.doAddAfter(n, optionalToFire);
        return n;
    }

    public final RecentData addBefore(String fileName, Object optionalToFire) {
        RecentData n = new RecentData(environment_, true, generalParent_, fileName);

        this.doAddBefore(n, optionalToFire);
        return n;
    }

    /**
     * Index listeners fire only for nodes whose position actually changed; the recursion reaches
     * every node up to the tail, so its depth grows with the number of nodes after this one.
     */
    private final void updateIndexesForward(int previousIndex) {
        int newIndex = previousIndex + 1;
        if (newIndex != nodeRefIndexInParent_) {
            nodeRefIndexInParent_ = newIndex;
            this.nodeRefIndexChanged();
        }
        if (next_ != null) {
            next_.updateIndexesForward(nodeRefIndexInParent_);
        }
    }

    public final RecentData getPrevious() {
        return previous_;
    }

    /**
     * Swaps this node with its previous node.
     */
    public final void moveTowardHead() {
    	if (previous_ != null) {
            final RecentData merge = previous_;
            merge.next_ = next_;
            if (next_ != null)
            	next_.previous_ = merge;

            next_ = merge;
            nodeRefIndexInParent_--;
    		previous_.nodeRefIndexInParent_++;
    		previous_ = merge.previous_;
    		if (previous_ != null)
    			previous_.next_ = this;
    		merge.previous_ = this;

    		this.nodeRefIndexChanged();
    		next_.nodeRefIndexChanged();
    	}
    }
    /**
     * Swaps this node with its next node.
     */
    public final void moveTowardTail() {
    	if (next_ != null) {
            final RecentData merge = next_;
            merge.previous_ = previous_;
            if (previous_ != null)
            	previous_.next_ = merge;

            previous_ = merge;
            nodeRefIndexInParent_++;
    		next_.nodeRefIndexInParent_--;
    		next_ = merge.next_;
    		if (next_ != null)
    			next_.previous_ = this;
    		merge.next_ = this;

    		this.nodeRefIndexChanged();
    		merge.nodeRefIndexChanged();
    	}
    }
    private final void nodeRefIndexChanged() {
        if (nodeRefIndexInParentListenerList_ != null) {
            nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
        }
    }
    public final int getNodeRefIndexInParent() {
        return nodeRefIndexInParent_;
    }
    public final void addNodeRefIndexInParentListener(NodeIndexInParentListener listener) {
        nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(listener,
                nodeRefIndexInParentListenerList_);
    }
    public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener listener) {
        if (nodeRefIndexInParentListenerList_ != null) {
            nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(listener);
        }
    }
    /**
     * Walks recursively to the tail; newData keeps its own next_, so any nodes after it are
     * renumbered as well.
     */
    public final void appendEnd(RecentData newData) {
        if (next_ != null) {
            next_.appendEnd(newData);
        }
        else {
            newData.previous_ = this;
            next_ = newData;

            newData.updateIndexesForward(this.nodeRefIndexInParent_);
        }
    }
    /**
     * The given node's own previous_ is left as it is; this node and its successors are renumbered
     * from the given node's position.
     */
    public final void prepend(RecentData previous) {
        previous.next_ = this;
        previous_ = previous;

        this.updateIndexesForward(previous.nodeRefIndexInParent_);
    }
    public final void postpend(RecentData toPostpend) {
        toPostpend.previous_ = this;
        next_ = toPostpend;

        // This node takes over toPostpend's old position and toPostpend gets the next one, for
        // example toPostpend at 0 leaves this at 0 and toPostpend at 1.
        nodeRefIndexInParent_ = toPostpend.nodeRefIndexInParent_;
        toPostpend.updateIndexesForward(this.nodeRefIndexInParent_);
    }
    public static final int indexIn(RecentData node, RecentData[] list) {
        // Scans from the end and compares by identity, so the last occurrence is returned, or -1
        // when absent.
        for (int i = list.length - 1; i >= 0; i--) {
            if (list[i] == node) {
                return i;
            }
        }
        return -1;
    }
    public final void addListener(RecentListener listener, boolean isWeakReference) {
        listenerListQueue_ = new ListenerList(listener, isWeakReference, listenerListQueue_);
    }
    public final void removeListener(RecentListener listener) {
        this.checkQueuedListeners();
        if (listenerList_ != null) {
            listenerList_ = listenerList_.getWithRemoved(listener);
        }
    }
    private final void checkQueuedListeners() {
        if (listenerListQueue_ != null) {
            if (listenerList_ != null) {
                listenerListQueue_.attach(listenerList_);
            }
            listenerList_ = listenerListQueue_;
            listenerListQueue_ = null;
        }
    }
    public final boolean isFresh() {
        return isFresh_;
    }
    /**
     * Counts this node and every node toward the head, not the whole list; with evenIfDeleted
     * false, inactive nodes are skipped.
     */
    public final int getListLength(boolean evenIfDeleted) {
        if (previous_ != null) {
        	if (evenIfDeleted || active_)
        		return previous_.getListLength(evenIfDeleted) + 1;
        	return previous_.getListLength(evenIfDeleted);
        }
        if (evenIfDeleted || active_)
        	return 1;
    	return 0;
	}

    /** This just sets the fields. */
    public final void rebuildParameters(ShellParameterSource parameters) {
        // Sets both the working and output values without firing listeners; the current working
        // value is passed as the fallback for requestStringValue.
        fullyUpdateFileNameValue(parameters.requestStringValue("fileName", fileNameValue_));
    }

    public final void constructWriterIn(String key, ShellDirectWriterNode parent, boolean nodeLinked) {
    	// Recursing first writes nodes in head-to-this order; each active node gets its own child
    	// under key.
    	if (nodeLinked && previous_ != null) {
    		previous_.constructWriterIn(key, parent, nodeLinked);
    	}

    	if (active_) {
            ShellDirectWriterNode node = parent.addChild(key);
            constructWriter(node);
    	}
    }
    public final void constructWriter(ShellDirectWriterNode parent) {
    	if (active_) {
            // Emits the committed output value, so working-value edits since the last commit are
            // not written; inactive nodes write nothing and do not end the node.
            parent.setStringParameter("fileName", fileNameOutputValue_);

            parent.endNode();
    	}
    }

    private final void fireCommitPerformed() {
        this.checkQueuedListeners();
        if (listenerList_ != null) {
            listenerList_ = listenerList_.doCommit(this, null);
        }
    }
    private final void commitBase() {
        fileNameOutputValue_ = fileNameValue_;
    }

    private final void fireCommitWithSourcePerformed(Object source) {
        this.checkQueuedListeners();
        if (listenerList_ != null) {
            listenerList_ = listenerList_.doCommit(this, source);
        }
    }

    private final void fireSingleRefLost(Object source) {
        this.checkQueuedListeners();
        if (listenerList_ != null) {
            listenerList_ = listenerList_.doSingleRefLost(this, source);
        }
    }

    private final void fireNodeDeleted(Object source) {
        this.checkQueuedListeners();
        // After the deletion callbacks every listener is released, so later events reach none of
        // them.
        if (listenerList_ != null) {
            listenerList_.doNodeDeleted(this, source);
            listenerList_ = null;
        }
    }

    /** If has values in fields, commit them to committed. */
    public final void commit() {
        // notifyOfChange runs after the listeners, still under the lock.
        synchronized (environment_.getLockObject()) {
            this.commitNoLock();
            environment_.notifyOfChange();
        }
    }
    /** If has values in fields, commit them to committed. */
    public final void commitNoLock() {
        // Takes no lock and skips notifyOfChange; the caller must handle both.
        this.commitBase();
        this.fireCommitPerformed();
    }
    public final void commitWithSource(Object source) {
        synchronized (environment_.getLockObject()) {
            this.commitNoLockWithSource(source);
            environment_.notifyOfChange();
        }
    }
    public final void commitNoLockWithSource(Object source) {
        this.commitBase();
        this.fireCommitWithSourcePerformed(source);
    }

    public final RecentData setFileNameValue(String newValue) {
        fileNameValue_ = newValue;

        this.fireFileNameChanged(newValue, null);
        return this;
    }
    private final RecentData fullyUpdateFileNameValue(String newValue) {
        // Unlike the public setters, this updates the committed copy too and fires no listeners.
        fileNameValue_ = newValue;
        fileNameOutputValue_ = newValue;

        return this;
    }
    public final String getFileNameValue() {
        return fileNameValue_;
    }
    public final RecentData setFileNameValueWithSource(String newValue, Object source) {
        fileNameValue_ = newValue;

        this.fireFileNameChanged(newValue, source);
        return this;
    }

    private String fileNameValue_ = "";
    private String fileNameOutputValue_ = "";
    
    private final void fireFileNameChanged(String newValue, Object eventSource) {
        this.checkQueuedListeners();
        if (listenerList_ != null) {
            listenerList_ = listenerList_.doFileNameChanged(newValue, this, eventSource);
        }
    }
    
}
