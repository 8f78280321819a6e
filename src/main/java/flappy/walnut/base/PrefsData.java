/*
 * Keeps a doubly linked chain of preference entries, each of which can hold a c64Details and a
 * vic20Details child that are created on first access. Link-changing methods keep each node's
 * index in the parent in step and tell that node's index listeners when it changes. Commits,
 * deletions and lost references are passed to PrefsListener entries, which are first added to a
 * queue and then moved into the active list before each dispatch. Writing goes through
 * constructWriterIn and constructWriter, and reading goes through NodeBuilder. Commit, the active
 * flag and removal take the environment lock, but the other link operations do not.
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

public final class PrefsData
{
    /**
     * Used by the shell reader: each recognised child tag creates or reuses that detail node,
     * loads its parameters and returns a builder for it.
     */
    public final static class NodeBuilder implements ShellReaderNode
    {
        private final PrefsData target_;

        public NodeBuilder(PrefsData target)
        {
            target_ = target;
        }

        @Override
        public final ShellReaderNode newChild(String nameUnescaped, ShellParameterSource parameters)
        {
            if (nameUnescaped.equals("c64Details")) {
                target_.getC64Details().rebuildParameters(parameters);
                return new MachineSpecificsData.NodeBuilder(target_.getC64Details());
            } else
            if (nameUnescaped.equals("vic20Details")) {
                target_.getVic20Details().rebuildParameters(parameters);
                return new MachineSpecificsData.NodeBuilder(target_.getVic20Details());
            }
            // Tag names other than the two detail tags get no builder.
            return null;
        }
    }

    public interface PrefsParent
    {
        public void nodeDeleted(PrefsData source, PrefsData previous, PrefsData next);
        public void nodeAddedAfter(PrefsData source, PrefsData newNode);
        public void nodeAddedBefore(PrefsData source, PrefsData newNode);
    }

    /**
     * Singly linked through previous_, with the newest entry at the head; each dispatch recurses
     * to previous_ before handling its own entry, so the oldest listeners hear first.
     */
    private static final class ListenerList
    {
        private final ReferenceTool<PrefsListener> listener_;
        private ListenerList previous_;

        public ListenerList(PrefsListener listener, boolean isWeakReference, ListenerList previous)
        {
            listener_ = new ReferenceTool<PrefsListener>(listener, isWeakReference);
            previous_ = previous;
        }

        /**
         * Walks to the oldest entry and hangs the given list after it, so the given entries keep
         * their place behind the newer ones.
         */
        private final void attach(ListenerList list)
        {
            if (previous_ == null) {
                previous_ = list;
            } else {
                previous_.attach(list);
            }
        }

        /**
         * Removes only the first live match counted from the head; cleared references met before
         * it are dropped along the way, and entries after the match are returned untouched.
         */
        private final ListenerList getWithRemoved(PrefsListener toRemove)
        {
            PrefsListener l = listener_.get();
            if (l == null) {
                return previous_ == null ? null : previous_.getWithRemoved(toRemove);
            }
            if (l == toRemove) {
                return previous_;
            }
            if (previous_ != null) {
                previous_ = previous_.getWithRemoved(toRemove);
            }
            return this;
        }

        /**
         * Returns the new head of this list: entries whose reference was cleared, or whose
         * listener returned an option with isShouldKeep false, are spliced out, while a null
         * option keeps the listener.
         */
        private final ListenerList doCommit(PrefsData parent, Object sourceMaybeNull)
        {
            if (previous_ != null) {
                previous_ = previous_.doCommit(parent, sourceMaybeNull);
            }
            PrefsListener l = listener_.get();
            if (l == null) {
                return previous_;
            } else {
                ListenerOption option = l.prefsCommitPerformed(parent, sourceMaybeNull);
                if (option != null) {
                    if (!option.isShouldKeep()) {
                        return previous_;
                    }
                }
                return this;
            }
        }

        /**
         * Prunes the list in the same way as doCommit, but calls prefsSingleRefLost.
         */
        private final ListenerList doSingleRefLost(PrefsData parent, Object ref)
        {
            if (previous_ != null) {
                previous_ = previous_.doSingleRefLost(parent, ref);
            }
            PrefsListener l = listener_.get();
            if (l == null) {
                return previous_;
            } else {
                ListenerOption option = l.prefsSingleRefLost(parent, ref);
                if (option != null) {
                    if (!option.isShouldKeep()) {
                        return previous_;
                    }
                }
                return this;
            }
        }

        /**
         * Notifies every live listener without pruning, because fireNodeDeleted drops the whole
         * list afterwards.
         */
        private final void doNodeDeleted(PrefsData parent, Object source)
        {
            if (previous_ != null) {
                previous_.doNodeDeleted(parent, source);
            }
            PrefsListener l = listener_.get();
            if (l != null) {
                l.prefsDeleted(parent, source);
            }
        }
    }

    private static final class C64DetailsParentImpl implements MachineSpecificsData.MachineSpecificsParent
    {
        private final PrefsData baseData_;

        public C64DetailsParentImpl(PrefsData baseData)
        {
            baseData_ = baseData;
        }

        @Override
        public final void nodeDeleted(MachineSpecificsData source, MachineSpecificsData previous, MachineSpecificsData next)
        {
            // Clearing the field lets the next getC64Details call create a new empty child instead
            // of returning the deleted one.
            baseData_.c64DetailsNode_ = null;
            baseData_.environment_.notifyOfChange();
        }

        public final void nodeAddedBefore(MachineSpecificsData source, MachineSpecificsData newNode)
        {
        }

        public final void nodeAddedAfter(MachineSpecificsData source, MachineSpecificsData newNode)
        {
        }
    }

    private static final class Vic20DetailsParentImpl implements MachineSpecificsData.MachineSpecificsParent
    {
        private final PrefsData baseData_;

        public Vic20DetailsParentImpl(PrefsData baseData)
        {
            baseData_ = baseData;
        }

        @Override
        public final void nodeDeleted(MachineSpecificsData source, MachineSpecificsData previous, MachineSpecificsData next)
        {
            // Clearing the field lets the next getVic20Details call create a new empty child.
            baseData_.vic20DetailsNode_ = null;
            baseData_.environment_.notifyOfChange();
        }

        public final void nodeAddedBefore(MachineSpecificsData source, MachineSpecificsData newNode)
        {
        }

        public final void nodeAddedAfter(MachineSpecificsData source, MachineSpecificsData newNode)
        {
        }
    }

    public interface PrefsReceiver
    {
        public boolean useData(PrefsData data);
    }

    /**
     * Holds a new item that has already been built but is not yet linked, so the caller can fill
     * it in before doAdd links it and notifies the parent.
     */
    public static final class DelayedAfterAdder
    {
        private final PrefsData newItem_;
        private final PrefsData toAddAfter_;

        public DelayedAfterAdder(PrefsData toAddAfter, PrefsData newItem)
        {
            newItem_ = newItem;
            toAddAfter_ = toAddAfter;
        }

        public final void doAdd(Object source)
        {
            toAddAfter_.doAddAfter(newItem_, source);
        }

        public final PrefsData getNewItem()
        {
            return newItem_;
        }
    }

    private PrefsData previous_;
    private PrefsData next_;
    private final WalnutEnvironment environment_;
    /**
     * True for nodes made by addAfter, addBefore and delayedAddAfter.
     */
    private final boolean isFresh_;
    private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
    /**
     * Zero-based position in the chain; the head is 0, because removal renumbers the following
     * node from -1.
     */
    private int nodeRefIndexInParent_;

    private PrefsParent generalParent_;

    private boolean active_ = true;

    private final int uid_;
    private ListenerList listenerList_ = null;
    /**
     * addListener only writes here, so a listener that registers during a dispatch does not change
     * the list being walked and joins at the next dispatch.
     */
    private ListenerList listenerListQueue_ = null;

    private boolean deleted_ = false;

    private final C64DetailsParentImpl parentForC64Details_;
    private MachineSpecificsData c64DetailsNode_;
    private final Vic20DetailsParentImpl parentForVic20Details_;
    private MachineSpecificsData vic20DetailsNode_;

    public PrefsData(WalnutEnvironment environment, boolean isFresh, PrefsParent generalParent)
    {
        uid_ = environment.allocateUID();
        environment_ = environment;
        generalParent_ = generalParent;
        isFresh_ = isFresh;
        nodeRefIndexInParent_ = 0;
        parentForC64Details_ = new C64DetailsParentImpl(this);
        parentForVic20Details_ = new Vic20DetailsParentImpl(this);
    }

    public final void copyAllParametersFrom(PrefsData source)
    {
        setAllValues();
    }

    public final PrefsData setAllValues()
    {
        return this;
    }

    /**
     * Always reports a match, because no parameters are compared.
     */
    public final boolean isParameterMatches(PrefsData other)
    {
        return true;
    }

    public final PrefsData getNext()
    {
        return next_;
    }

    public final int getResidentUID()
    {
        return uid_;
    }

    public final void setActive(boolean v)
    {
        synchronized (environment_.getLockObject()) {
            active_ = v;
        }
    }

    public final boolean isActive()
    {
        synchronized (environment_.getLockObject()) {
            return active_;
        }
    }

    /**
     * With doPrevious the calls recurse toward the head first, so the output lists nodes in order
     * from the head to this node; an inactive node adds no child tag.
     */
    public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious)
    {
        if (doPrevious) {
            if (previous_ != null) {
                previous_.constructWriterIn(myTag, parent, doPrevious);
            }
        }
        if (active_) {
            ShellDirectWriterNode node = parent.addChild(myTag);
            constructWriter(node);
        }
    }

    /**
     * endNode is called only for an active node, so calling this on an inactive node leaves the
     * given node open.
     */
    public final void constructWriter(ShellDirectWriterNode node)
    {
        if (active_) {
            if (c64DetailsNode_ != null) {
                c64DetailsNode_.constructWriterIn("c64Details", node, false);
            }
            if (vic20DetailsNode_ != null) {
                vic20DetailsNode_.constructWriterIn("vic20Details", node, false);
            }
            node.endNode();
        }
    }

    /**
     * Counts this node and the nodes before it, not the ones after. For example, for the chain A,
     * B (inactive), C, calling it on C with includeInactive false gives 2.
     */
    public final int getListLength(boolean includeInactive)
    {
        if (previous_ != null) {
            if (includeInactive || active_) {
                return previous_.getListLength(includeInactive) + 1;
            } else {
                return previous_.getListLength(includeInactive);
            }
        } else 
        if (includeInactive || active_) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Links next after this node and renumbers next and all nodes after it, starting from this
     * node's index plus 1.
     */
    public final void append(PrefsData next)
    {
        next.previous_ = this;
        next_ = next;
        next.updateIndexesForward(nodeRefIndexInParent_);
    }

    // Renumbers this node and all following nodes, notifying index listeners of changes
    private final void updateIndexesForward(int previousIndex)
    {
        int newIndex = previousIndex + 1;
        if (newIndex != nodeRefIndexInParent_) {
            nodeRefIndexInParent_ = newIndex;
            nodeRefIndexChanged();
        }        
        if (next_ != null) {
            next_.updateIndexesForward(nodeRefIndexInParent_);
        }
    }

    /**
     * Overwrites the links, the index and the parent directly, without touching the neighbours or
     * notifying any listener.
     */
    public final void systemForceLinks(PrefsData newPrevious, PrefsData newNext, int refIndexInParent, PrefsParent myNewParent)
    {
        nodeRefIndexInParent_ = refIndexInParent;
        generalParent_ = myNewParent;
        previous_ = newPrevious;
        next_ = newNext;
    }


    private final void doAddAfter(PrefsData newItem, Object source)
    {
        PrefsData oldNext = next_;
        newItem.previous_ = this;
        newItem.next_ = oldNext;
        if (oldNext != null) oldNext.previous_ = newItem;
        next_ = newItem;
        newItem.updateIndexesForward(nodeRefIndexInParent_);

        if (generalParent_ != null) generalParent_.nodeAddedAfter(this, newItem);
    }

    /**
     * The new item takes this node's index and this node and its successors move up by one. For
     * example, if this node is at 4, the new item gets 4, this node becomes 5 and the rest follow.
     */
    private final void doAddBefore(PrefsData newItem, Object source)
    {
        PrefsData oldPrevious = previous_;
        newItem.next_ = this;
        newItem.previous_ = oldPrevious;
        if (oldPrevious != null) oldPrevious.next_ = newItem;
        previous_ = newItem;
        newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
        updateIndexesForward(nodeRefIndexInParent_);

        if (generalParent_ != null) generalParent_.nodeAddedBefore(this, newItem);
    }

    public final DelayedAfterAdder delayedAddAfter()
    {
        PrefsData newItem = new PrefsData(environment_, true, generalParent_);
        return new DelayedAfterAdder(this, newItem);
    }

    public final PrefsData addAfter(Object source)
    {
        PrefsData newItem = new PrefsData(environment_, true, generalParent_);
        doAddAfter(newItem, source);
        return newItem;
    }

    public final PrefsData addBefore(Object source)
    {
        PrefsData newItem = new PrefsData(environment_, true, generalParent_);
        doAddBefore(newItem, source);
        return newItem;
    }

    public final void moveTowardHead()
    {
        if (previous_ != null) {
            PrefsData oldPrevious = previous_;
            oldPrevious.next_ = next_;
            if (next_ != null) next_.previous_ = oldPrevious;
            next_ = oldPrevious;
            
            // previous_ still points to the old previous node here, so it is incremented before
            // previous_ is moved further back. For example, this node goes from 3 to 2 and its
            // neighbour from 2 to 3.
            nodeRefIndexInParent_--;
            previous_.nodeRefIndexInParent_++;

            previous_ = oldPrevious.previous_;
            if (previous_ != null) previous_.next_ = this;
            oldPrevious.previous_ = this;
            
            nodeRefIndexChanged();
            // After the swap next_ is the former previous node, so both nodes that swapped places
            // are notified.
            next_.nodeRefIndexChanged();
        }
    }

    private final void nodeRefIndexChanged()
    {
        if (nodeRefIndexInParentListenerList_ != null) {
            nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
        }        
    }

    public final void moveTowardTail()
    {
        if (next_ != null) {
            PrefsData oldNext = next_;
            oldNext.previous_ = previous_;
            if (previous_ != null) previous_.next_ = oldNext;
            previous_ = oldNext;
            
            nodeRefIndexInParent_++;
            // For example, this node goes from 2 to 3 and the former next node from 3 to 2; no
            // other node's index changes.
            oldNext.nodeRefIndexInParent_--;

            next_ = oldNext.next_;
            if (next_ != null) next_.previous_ = this;
            oldNext.next_ = this;
            
            nodeRefIndexChanged();
            oldNext.nodeRefIndexChanged();
        }
    }

    public final int getNodeRefIndexInParent()
    {
        return nodeRefIndexInParent_;
    }

    public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l)
    {
        // Adds the new listener at the head of the index listener list.
        nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(
            l, nodeRefIndexInParentListenerList_);    
    }

    public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l)
    {
        if (nodeRefIndexInParentListenerList_!= null) { 
           nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);    
        }
    }

    /**
     * Walks to the tail of the chain and attaches newData there, so newData gets the last index.
     */
    public final void appendEnd(PrefsData newData)
    {
        if (next_ != null) {
            next_.appendEnd(newData);
        } else {
            newData.previous_ = this;
            next_ = newData;
            newData.updateIndexesForward(nodeRefIndexInParent_);
        }
    }

    public final void prepend(PrefsData previous)
    {
        previous.next_ = this;
        previous_ = previous;
        // This node and the nodes after it are numbered from the previous node's index plus 1.
        updateIndexesForward(previous.nodeRefIndexInParent_);
    }

    public final void postpend(PrefsData next)
    {
        next.previous_ = this;
        next_ = next;
        // This node takes next's old index and next is renumbered after it. For example, if next
        // had 5, this node becomes 5 and next becomes 6.
        next.updateIndexesForward(nodeRefIndexInParent_ = next.nodeRefIndexInParent_);
    }

    public final PrefsData getPrevious()
    {
        return previous_;
    }

    public final void addListener(PrefsListener l, boolean isWeakReference)
    {
        listenerListQueue_ = new ListenerList(l, isWeakReference, listenerListQueue_);
    }

    // Merges listeners queued by addListener into the active list
    private final void checkQueuedListeners()
    {
        if (listenerListQueue_ != null) {
            if (listenerList_ != null) {
                listenerListQueue_.attach(listenerList_);
            }
            listenerList_ = listenerListQueue_;
            listenerListQueue_ = null;
        }
    }

    public final void removeListener(PrefsListener l)
    {
        checkQueuedListeners();
        if (listenerList_ != null) {
            listenerList_ = listenerList_.getWithRemoved(l);
        }
    }

    private final void fireCommitPerformed()
    {
        checkQueuedListeners();
        if (listenerList_ != null) {
            listenerList_ = listenerList_.doCommit(this, null);
        }
    }

    private final void fireCommitWithSourcePerformed(Object source)
    {
        checkQueuedListeners();
        if (listenerList_ != null) {
            listenerList_ = listenerList_.doCommit(this, source);
        }
    }

    private final void fireSingleRefLost(Object ref)
    {
        checkQueuedListeners();
        if (listenerList_ != null) {
            listenerList_ = listenerList_.doSingleRefLost(this, ref);
        }
    }

    private final void fireNodeDeleted(Object source)
    {
        checkQueuedListeners();
        if (listenerList_ != null) {
            listenerList_.doNodeDeleted(this, source);
            listenerList_ = null;
        }
    }

    /**
     * Compares by identity and scans from the end, so it gives the last matching position, or -1
     * if the node is not found.
     */
    public final static int indexIn(PrefsData query, PrefsData[] array)
    {
        for (int i = array.length - 1; i >= 0; i--) {
            if (array[i] == query) {
                return i;
            }
        }
        return -1;
    }

    public final boolean isFresh()
    {
        return isFresh_;
    }

    /**
     * Listeners run while the lock is held, and the environment is notified after they finish.
     */
    public final void commit()
    {
        synchronized (environment_.getLockObject()) {
            commitNoLock();
            environment_.notifyOfChange();
        }
    }

    /**
     * Takes no lock and does not call notifyOfChange itself.
     */
    public final void commitNoLock()
    {
        commitBase();
        fireCommitPerformed();

    }
    private final void commitBase()
    {
    }

    public final void commitWithSource(Object source)
    {
        synchronized (environment_.getLockObject()) {
            commitNoLockWithSource(source);
            environment_.notifyOfChange();
        }
    }

    public final void commitNoLockWithSource(Object source)
    {
        commitBase();
        fireCommitWithSourcePerformed(source);

    }

    public final void rebuildParameters(ShellParameterSource parameters)
    {
    }

    /**
     * A second call throws, because systemRemoveConnection marks the node as deleted.
     */
    public final void deleteThisNode(boolean deleteChildrenFirst)
    {
        systemRemoveConnection(true, deleteChildrenFirst);
    }

    public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst)
    {
        if (deleted_) {
            throw new RuntimeException("Deleted twice!");
        }
        // The flag is set before unlinking, so a repeated call stops at the check above even if it
        // comes from a listener.
        deleted_ = true;
        synchronized (environment_.getLockObject()) {
            PrefsData previous = previous_;
            PrefsData next = next_;
            if (previous != null) previous.next_ = next;
            if (next != null) {
                next.previous_ = previous;
                // When the head is removed, the next node is numbered from -1 and so becomes the
                // new head at 0.
                next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
            }
            if (deleteChildrenFirst) {
                    // Children are removed with notifyParent false, so their parent callbacks do
                    // not run here.
                    if (c64DetailsNode_ != null) c64DetailsNode_.systemRemoveConnection(false, deleteChildrenFirst);
                    if (vic20DetailsNode_ != null) vic20DetailsNode_.systemRemoveConnection(false, deleteChildrenFirst);
            }
            systemRemoveDataMe();
            if (notifyParent) {
                if (generalParent_ != null) {
                   generalParent_.nodeDeleted(this, previous, next);
                }
            }
        }
    }

    /**
     * Empties both detail children, tells this node's listeners that it was deleted, and then cuts
     * its own links.
     */
    private final void systemRemoveDataMe()
    {
        if (c64DetailsNode_ != null) c64DetailsNode_.systemRemoveAll();
        c64DetailsNode_ = null;
        if (vic20DetailsNode_ != null) vic20DetailsNode_.systemRemoveAll();
        vic20DetailsNode_ = null;
        
        fireNodeDeleted(null);
        previous_ = null;
        next_ = null;
    }

    /**
     * Goes toward the head first, so nodes before this one are cleared before it; the deleted flag
     * and the parent are not touched.
     */
    public final void systemRemoveAll()
    {
        if (previous_ != null) {
            previous_.systemRemoveAll();
        }
        systemRemoveDataMe();
    }

    public final NodeBuilder formNodeBuilder()
    {
        return new NodeBuilder(this);
    }

    public final boolean isC64DetailsSet()
    {
        if (c64DetailsNode_ != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The field is cleared only when the parent callback C64DetailsParentImpl.nodeDeleted runs,
     * not here.
     */
    public final void clearC64Details(boolean deleteChildren)
    {
        if (c64DetailsNode_ != null) {
            c64DetailsNode_.systemRemoveConnection(true, deleteChildren);
        }
    }

    /**
     * Creates the child on first call, so even a read makes isC64DetailsSet return true from then
     * on.
     */
    public final MachineSpecificsData getC64Details()
    {
        if (c64DetailsNode_ == null) {
            c64DetailsNode_ = new MachineSpecificsData(environment_, true, parentForC64Details_, "", "", "");
        }
        return c64DetailsNode_;
    }

    public final boolean isVic20DetailsSet()
    {
        if (vic20DetailsNode_ != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The field is cleared only when Vic20DetailsParentImpl.nodeDeleted runs.
     */
    public final void clearVic20Details(boolean deleteChildren)
    {
        if (vic20DetailsNode_ != null) {
            vic20DetailsNode_.systemRemoveConnection(true, deleteChildren);
        }
    }

    /**
     * Created on first call in the same way as getC64Details, so a read also marks the child as
     * set.
     */
    public final MachineSpecificsData getVic20Details()
    {
        if (vic20DetailsNode_ == null) {
            vic20DetailsNode_ = new MachineSpecificsData(environment_, true, parentForVic20Details_, "", "", "");
        }
        return vic20DetailsNode_;
    }
}
