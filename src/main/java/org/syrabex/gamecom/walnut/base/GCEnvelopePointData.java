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

/**
 * Doubly linked list node holding one envelope point. Each coordinate has an edit value, changed
 * by the setters and firing change events, and an output value, copied from it only on commit and
 * read by the writers. Indexes along the list are kept consecutive by the linking methods.
 */
public final class GCEnvelopePointData{

    private GCEnvelopePointData previous_;
    private GCEnvelopePointData next_;
    private final WalnutEnvironment environment_;

    /**
     * Fixed at construction; nodes made by addAfter, addBefore and delayedAddAfter are always
     * marked fresh.
     */
    private final boolean isFresh_;

    public GCEnvelopePointData(
            WalnutEnvironment environment,
            boolean isFresh,
            GCEnvelopePointParent generalParent,
            double x,
            double y
    ){
        uid_ = environment.allocateUID();
        environment_ = environment;
        generalParent_ = generalParent;
        isFresh_ = isFresh;
        // Starts at 0 for every node; the linking methods renumber it relative to neighbours.
        nodeRefIndexInParent_ = 0;
        this.xValue_ = x;
        this.xOutputValue_ = x;
        this.yValue_ = y;
        this.yOutputValue_ = y;
    }

    /**
     * Copies only the edit values; output values stay as they were until the next commit.
     */
    public final void copyAllParametersFrom( GCEnvelopePointData source){
        this.setAllValues(source.xValue_, source.yValue_);
    }

    public final GCEnvelopePointData setAllValues(
            double x,
            double y
    ){
        // Events fire only for a coordinate whose value differs. With double != a NaN always
        // counts as changed, while 0.0 and -0.0 count as equal and fire nothing.
        if(xValue_ != x){
            xValue_ = x;
            this.fireXChanged(x,null);
        }
        if(yValue_ != y){
            yValue_ = y;
            this.fireYChanged(y,null);
        }
        return this;
    }

    /**
     * Compares edit values, not committed output values; the same NaN and signed-zero rules as
     * setAllValues apply.
     */
    public final boolean isParameterMatches(
            GCEnvelopePointData other
    ){
        if(other.xValue_ != this.xValue_){return false;}
        if(other.yValue_ != this.yValue_){return false;}
        return true;
    }

    /**
     * @return the next item in the linked list, or null
     */
    public final GCEnvelopePointData getNext(){
        return next_;
    }

    /**
     * reference-deletion state
     */
    private boolean active_ = true;

    private final int uid_;
    public final int getResidentUID(){
        return uid_;
    }

    private GCEnvelopePointParent generalParent_ = null;

    /**
     * Set whether this object is active.
     *
     * @param v true to make this object active
     */
    public final void setActive(boolean v){
        synchronized(environment_.getLockObject()){
            active_ = v;
        }
    }

    /**
     * Test if this object is active.
     *
     * @return true if this object is active
     */
    public final boolean isActive(){
        synchronized(environment_.getLockObject()){
            return active_;
        }
    }

    /**
     * Form a new shell linked list of writer state objects containing all
     * active envelope point elements
     *
     * @param myTag Tag attached to the writer state objects.
     * @param parent Parent that will have this linked list of
     * objects attached.
     * @param doPrevious Whether or not we should also get the previous items in
     * this linked list
     */
    public final void constructWriterIn(
            String myTag,
            ShellDirectWriterNode parent,
            boolean doPrevious
    ){
        // Recursing toward the head first makes children appear in head-to-tail order. Inactive
        // nodes are still passed through but add no child. Recursion depth equals this node's
        // distance from the head.
        if(doPrevious && previous_ != null){
            previous_.constructWriterIn(myTag,parent,doPrevious);
        }
        if(active_){
            ShellDirectWriterNode node = parent.addChild(myTag);
            constructWriter(node);
        }
    }
    /**
     * Form a writer state tree corresponding to this envelope point element
     * (setting parameters for subtags and attributes)
     *
     * @param node Writer node that receives the parameters of this element.
     */
    public final void constructWriter(
            ShellDirectWriterNode node
    ){
        // Writes the committed output values, so edits not yet committed do not appear in the
        // output.
        if(active_){
            node.setDoubleParameter("x",xOutputValue_);
            node.setDoubleParameter("y",yOutputValue_);
            node.endNode();
        }
    }

    /**
     * Get the length of the linked list of envelope point elements
     *
     * @param includeInactive Whether or not we should count "deleted" items,
     * i.e. items that are inactive.
     *
     * @return The number of items in the linked list
     */
    public final int getListLength(boolean includeInactive){
        // Counts this node and those before it, not those after. For A, B, C with B inactive, C
        // gives 2 without and 3 with includeInactive.
        if(previous_ != null){
            if(includeInactive || active_){
                return previous_.getListLength(includeInactive) + 1;
            }
            return previous_.getListLength(includeInactive);
        }
        if(includeInactive || active_){
            return 1;
        }
        return 0;
    }

    /**
     * Append a new envelope point element to this one
     */
    public final void append( GCEnvelopePointData next){
        // Any existing successor of this node is replaced without being relinked; renumbering runs
        // from next through next's own successors.
        next.previous_ = this;
        this.next_ = next;
        next.updateIndexesForward(nodeRefIndexInParent_);
    }

    /**
     * Sets this index to previousIndex + 1 and continues to the tail. Listeners fire only on nodes
     * whose index actually changed, but the walk always goes to the end. With previousIndex 2,
     * this becomes 3 and the next node 4.
     */
    private final void updateIndexesForward( int previousIndex){
        int newIndex = previousIndex;
        newIndex++;
        if(newIndex != nodeRefIndexInParent_){
            nodeRefIndexInParent_ = newIndex;
            nodeRefIndexChanged();
        }
        if(next_ != null){
            next_.updateIndexesForward(nodeRefIndexInParent_);
        }
    }

    /**
     * Force system linking
     */
    public final void systemForceLinks(
            GCEnvelopePointData newPrevious,
            GCEnvelopePointData newNext,
            int refIndexInParent,
            GCEnvelopePointParent myNewParent
    ){
        // Raw relink: neighbours are not updated, no renumbering happens and no listeners are
        // told.
        this.nodeRefIndexInParent_ = refIndexInParent;
        this.generalParent_ = myNewParent;
        this.previous_ = newPrevious;
        this.next_ = newNext;
    }

    /**
     * Literally attach an object as the next entry in the linked list, and
     * update the parent object information
     *
     * @param newItem New element to attach to this element in the linked list
     */
    private final void doAddAfter(
            GCEnvelopePointData newItem,
            Object source
    ){
        // The old successor must be saved before next_ is overwritten. The parent is told only
        // once links and indexes are consistent; the parent must be non-null here.
        final GCEnvelopePointData oldNext = next_;
        newItem.previous_ = this;
        newItem.next_ = oldNext;
        if(oldNext != null){
            oldNext.previous_ = newItem;
        }
        next_ = newItem;
        newItem.updateIndexesForward(nodeRefIndexInParent_);

        generalParent_.nodeAddedAfter(this,newItem);
    }

    /**
     * Literally attach an object as the previous entry in the linked list, and
     * update the parent object information
     *
     * @param newItem New element to attach to this element in the linked list
     */
    private final void doAddBefore(
            GCEnvelopePointData newItem,
            Object source
    ){
        final GCEnvelopePointData oldPrevious = previous_;
        newItem.next_ = this;
        newItem.previous_ = oldPrevious;
        if(oldPrevious != null){
            oldPrevious.next_ = newItem;
        }
        previous_ = newItem;
        // The new item takes this node's index, then this node and all after it shift up by one.
        // With this node at 3, the new item gets 3, this node 4 and its successor 5.
        newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
        updateIndexesForward(nodeRefIndexInParent_);

        generalParent_.nodeAddedBefore(this,newItem);
    }

    /**
     * Simple class that allows two part adding operation, with the first
     * part (getNewItem()) being when the node parameters are determined
     * and the second part (doAdd()) being when the node is attached to the
     * linked list
     */
    public static final class DelayedAfterAdder{
        private final GCEnvelopePointData newItem_;
        private final GCEnvelopePointData toAddAfter_;
        public DelayedAfterAdder(GCEnvelopePointData toAddAfter, GCEnvelopePointData newItem){
            newItem_ = newItem;
            toAddAfter_ = toAddAfter;
        }

        public final void doAdd( Object source){
            toAddAfter_.doAddAfter(newItem_,source);
        }
        public final GCEnvelopePointData getNewItem(){
            return newItem_;
        }
    }

    /**
     * The item is created with this node's parent and fresh flag true but stays unlinked until
     * DelayedAfterAdder.doAdd.
     */
    public final DelayedAfterAdder delayedAddAfter(
            double x,
            double y
    ){
        GCEnvelopePointData newItem = new GCEnvelopePointData(
            environment_,true,generalParent_,x,y
        );
        return new DelayedAfterAdder(this,newItem);
    }


    /**
     * Attach a new envelope point element in this linked list.
     *
     * @param x X parameter of new item
     * @param y Y parameter of new item
     */
    public final GCEnvelopePointData addAfter(
            double x,
            double y,
            Object source
    ){
        GCEnvelopePointData newItem = new GCEnvelopePointData(
            environment_,true,generalParent_,x,y
        );
        doAddAfter(newItem,source);
        return newItem;
    }

    /**
     * Attach a new envelope point element in this linked list.
     *
     * @param x X parameter of new item
     * @param y Y parameter of new item
     */
    public final GCEnvelopePointData addBefore(
            double x,
            double y,
            Object source
    ){
        GCEnvelopePointData newItem = new GCEnvelopePointData(
            environment_,true,generalParent_,x,y
        );
        doAddBefore(newItem,source);
        return newItem;
    }

    /**
     * Move this linked list entry toward the head of the linked list.
     */
    public final void moveTowardHead(){
        // Already the head: nothing to swap.
        if(previous_ == null){
            return;
        }
        GCEnvelopePointData oldPrevious = previous_;

        oldPrevious.next_ = next_;
        if(next_ != null){
            next_.previous_ = oldPrevious;
        }

        next_ = oldPrevious;
        // Swaps places with the predecessor. With the predecessor at 2 and this node at 3, this
        // node becomes 2 and the predecessor 3. Only these two nodes change index, so only they
        // notify listeners.
        nodeRefIndexInParent_--;
        // previous_ still refers to oldPrevious here; it is reassigned on the next step, so this
        // increment must stay before that.
        previous_.nodeRefIndexInParent_++;

        previous_ = oldPrevious.previous_;
        if(previous_ != null){
            previous_.next_ = this;
        }
        oldPrevious.previous_ = this;

        nodeRefIndexChanged();
        next_.nodeRefIndexChanged();
    }

    private final void nodeRefIndexChanged(){
        if(nodeRefIndexInParentListenerList_ != null){
            nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
        }
    }

    /**
     * Move this linked list entry toward the tail (end) of the linked list.
     */
    public final void moveTowardTail(){
        // Already the tail: nothing to swap. Otherwise this mirrors moveTowardHead, swapping with
        // the successor.
        if(next_ == null){
            return;
        }
        GCEnvelopePointData oldNext = next_;
        oldNext.previous_ = previous_;
        if(previous_ != null){
            previous_.next_ = oldNext;
        }
        previous_ = oldNext;
        nodeRefIndexInParent_++;
        oldNext.nodeRefIndexInParent_--;

        next_ = oldNext.next_;
        if(next_ != null){
            next_.previous_ = this;
        }
        oldNext.next_ = this;

        nodeRefIndexChanged();
        oldNext.nodeRefIndexChanged();
    }

    /**
     * Get the index that this envelope point is in relation to its general
     * parent,
     *
     * @return The index of this envelope point in its parent
     */
    public final int getNodeRefIndexInParent(){
        return nodeRefIndexInParent_;
    }

    private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;

    /**
     * Add a NodeIndexInParentListener to notify of changes to this envelope
     * point element's (reported) index relative to its (general) parent
     *
     * @param l Listener to attach
     */
    public final void addNodeRefIndexInParentListener( NodeIndexInParentListener l){
        // New listeners go at the front of the chain. Unlike addListener, no lock is taken here.
        nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(
                l,nodeRefIndexInParentListenerList_
        );
    }

    /**
     * Remove a NodeIndexInParentListener to notify of changes to this envelope
     * point element's index relative to its (general) parent
     *
     * @param l Listener to remove
     */
    public final void removeNodeRefIndexInParentListener(
            NodeIndexInParentListener l
    ){
        if(nodeRefIndexInParentListenerList_ != null){
            nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
        }
    }

    private int nodeRefIndexInParent_;


    /**
     * For internal use; literally attach an envelope point element to this item
     * in this linked list. Will cascade until it hits the end of the list.
     *
     * @param newData New element to attach after this element.
     */
    public final void appendEnd( GCEnvelopePointData newData){
        // Walks recursively to the tail, then numbers newData one above it.
        if(next_ != null){
            next_.appendEnd(newData);
        }else{
            newData.previous_ = this;
            next_ = newData;
            newData.updateIndexesForward(nodeRefIndexInParent_);
        }
    }

    /**
     * For internal use; literally attach an envelope point element to this item
     * in this linked list. Has the effective result of adding an element before
     * this element in the linked list
     *
     * @param previous Element to add before this item in the linked list
     */
    public final void prepend( GCEnvelopePointData previous){
        // This node is numbered previous + 1, with its successors following. Links before previous
        // are left as they were.
        previous.next_ = this;
        this.previous_ = previous;
        updateIndexesForward(previous.nodeRefIndexInParent_);
    }

    /**
     * For internal use; literally attach an envelope point element to this item
     * in this linked list. Has the effective result of adding an element after
     * this element in the linked list
     *
     * @param next Element to add after this item in the linked list
     */
    public final void postpend( GCEnvelopePointData next){
        // This node takes next's current index, and next and its successors renumber from it. With
        // next at 0, this node becomes 0 and next 1.
        next.previous_ = this;
        this.next_ = next;
        int index = next.nodeRefIndexInParent_;
        this.nodeRefIndexInParent_ = index;
        next.updateIndexesForward(index);
    }

    /**
     * Get the element before this element in the linked list
     *
     * @return Element before this element in the linked list, or null
     */
    public final GCEnvelopePointData getPrevious(){
        return previous_;
    }

    /**
     * Receives envelope point elements one at a time.
     */
    public static interface GCEnvelopePointReceiver{
        public abstract boolean useData(GCEnvelopePointData data);
    }

    /**
     * Parent that is notified when elements are added to or deleted from the
     * linked list.
     */
    public static interface GCEnvelopePointParent{
        public abstract void nodeDeleted(
            GCEnvelopePointData node, GCEnvelopePointData previous, GCEnvelopePointData next
        );
        public abstract void nodeAddedAfter(
            GCEnvelopePointData existing, GCEnvelopePointData added
        );
        public abstract void nodeAddedBefore(
            GCEnvelopePointData existing, GCEnvelopePointData added
        );
    }

    /**
     * Identity comparison along the chain; an entry whose weak reference was cleared never
     * matches.
     */
    private static final boolean contains(
            GCEnvelopePointListener l,
            ListenerList list
    ){
        for(;list != null; list = list.previous_){
            if(list.listener_.get() == l){
                return true;
            }
        }
        return false;
    }

    /**
     * Add a listener to this element that will be notified when various actions
     * happen with this list, such as deleting, committing changes, and changing
     * parameters.
     *
     * @param l Listener to add
     * @param isWeakReference Whether the listener is only weakly referenced
     */
    public final void addListener( GCEnvelopePointListener l, boolean isWeakReference){
        // Additions are only queued and are merged on the next fired event. If a removal of l is
        // pending, it is cancelled and l is taken out of the active list, so after the merge l is
        // listed once. If l is already active and no removal is pending, it ends up listed twice.
        synchronized(environment_.getLockObject()){
            this.listenerListQueue_ = new ListenerList(l,isWeakReference,listenerListQueue_);
            if(contains(l,this.listenerListRemoveQueue_)){
                listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
                if(this.listenerList_ != null){
                    this.listenerList_ = this.listenerList_.getWithRemoved(l);
                }
            }
        }
    }

    /**
     * Remove a listener from this element that would be notified when various
     * actions with this list happen, such as deletion, committing changes,
     * and changing parameters.
     *
     * @param l Listener to remove
     */
    public final void removeListener( GCEnvelopePointListener l){
        synchronized(environment_.getLockObject()){
            // The removal is queued, and any queued addition of l is cancelled. The active entry
            // stays and is notified until the next fired event merges the queues.
            this.listenerListRemoveQueue_ = new ListenerList(l,true,listenerListRemoveQueue_);
            if(listenerListQueue_ != null){
                listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
            }
        }
    }

    /**
     * Active listeners, queued additions and queued removals. inEventCount_ is the nesting depth
     * of firing; queues are merged only at depth 0, so the list being walked is never swapped
     * mid-event.
     */
    private ListenerList listenerList_ = null;
    private ListenerList listenerListQueue_ = null;
    private ListenerList listenerListRemoveQueue_ = null;
    private int inEventCount_ = 0;

    /**
     * Singly linked with the newest entry first. The do* methods recurse into previous_ before
     * calling their own listener, so listeners are notified oldest first.
     */
    private static final class ListenerList{
        private final ReferenceTool<GCEnvelopePointListener> listener_;
        private ListenerList previous_;

        public ListenerList(
                GCEnvelopePointListener listener,
                boolean isWeakReference,
                ListenerList previous
        ){
            listener_ = new ReferenceTool<GCEnvelopePointListener>(listener,isWeakReference);
            previous_ = previous;
        }
        /**
         * Appends list after the last entry of this chain; recursion depth equals the chain
         * length.
         */
        private final void attach( ListenerList list){
            if(previous_ == null){
                previous_ = list;
            }else{
                previous_.attach(list);
            }
        }
        /**
         * Drops only the first (newest) entry matching toRemove. Cleared weak entries up to that
         * point are pruned too; entries after the match are not visited.
         */
        private final ListenerList getWithRemoved( GCEnvelopePointListener toRemove){
            GCEnvelopePointListener l = listener_.get();
            if(l == null){
                if(previous_ != null){
                    return previous_.getWithRemoved(toRemove);
                }
                return null;
            }
            if(l == toRemove){
                return previous_;
            }
            if(previous_ != null){
                previous_ = previous_.getWithRemoved(toRemove);
            }
            return this;
        }

        /**
         * Returns the chain without entries that were cleared or whose listener returned an option
         * with isShouldKeep false. A null option keeps the listener.
         */
        private final ListenerList doCommit(
                GCEnvelopePointData parent,
                Object sourceMaybeNull
        ){
            if(previous_ != null){
                previous_ = previous_.doCommit(parent,sourceMaybeNull);
            }
            GCEnvelopePointListener l = listener_.get();
            if(l == null){
                return previous_;
            }
            ListenerOption option = l.gCEnvelopePointCommitPerformed(parent,sourceMaybeNull);
            if(option != null && !option.isShouldKeep()){
                return previous_;
            }
            return this;
        }

        private final ListenerList doSingleRefLost(
                GCEnvelopePointData parent,
                Object ref
        ){
            if(previous_ != null){
                previous_ = previous_.doSingleRefLost(parent,ref);
            }
            GCEnvelopePointListener l = listener_.get();
            if(l == null){
                return previous_;
            }
            ListenerOption option = l.gCEnvelopePointSingleRefLost(parent,ref);
            if(option != null && !option.isShouldKeep()){
                return previous_;
            }
            return this;
        }

        /**
         * Does not prune: the caller discards the whole list after deletion.
         */
        private final void doNodeDeleted(
                GCEnvelopePointData parent,
                Object source
        ){
            if(previous_ != null){
                previous_.doNodeDeleted(parent,source);
            }
            GCEnvelopePointListener l = listener_.get();
            if(l == null){
                return;
            }
            l.gCEnvelopePointDeleted(parent,source);
        }

                /**
                 * Change events ignore listener options; only cleared references are pruned.
                 */
                private final ListenerList doXChanged(
                    double value,
                    GCEnvelopePointData parent,
                    Object source
                ){
                    if(previous_ != null){
                        previous_ = previous_.doXChanged( value, parent,source);
                    }
                    GCEnvelopePointListener l = listener_.get();
                    if(l == null){
                        return previous_;
                    }
                    l.xChanged(parent,value,source);
                    return this;
                }
                private final ListenerList doYChanged(
                    double value,
                    GCEnvelopePointData parent,
                    Object source
                ){
                    if(previous_ != null){
                        previous_ = previous_.doYChanged( value, parent,source);
                    }
                    GCEnvelopePointListener l = listener_.get();
                    if(l == null){
                        return previous_;
                    }
                    l.yChanged(parent,value,source);
                    return this;
                }
    }

    public static final int indexIn(
            GCEnvelopePointData query,
            GCEnvelopePointData[] array
    ){
        // Scans from length-1 down to 0, so it returns the last identical entry. Returns -1 when
        // absent or when the array is empty.
        for(int i=1+(array.length-1);--i>=0;){
            if(array[i] == query){
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns whether or not this envelope point was flagged as fresh when it
     * was created.
     *
     * @return Whether or not this envelope point is fresh
     */
    public final boolean isFresh(){
        return isFresh_;
    }

    /**
     * Commit parameter changes to this envelope point, but do so in a thread-
     * safe manner.
     *
     */
    public final void commit(){
        // The environment is notified only after all commit listeners have run, still under the
        // lock.
        synchronized(environment_.getLockObject()){
            commitNoLock();
            environment_.notifyOfChange();
        }
    }

    /**
     * Commit parameter changes to this envelope point, assuming that the lock
     * that prevents race conditions on the parameters is already locked
     *
     */
    public final void commitNoLock(){
        // Output values are updated before listeners run, so commit listeners see the committed
        // values.
        commitBase();
        fireCommitPerformed();
    }
    private final void commitBase(){
        xOutputValue_ = xValue_;
        yOutputValue_ = yValue_;
    }

    /**
     * Commit parameter changes to this envelope point, but do so in a thread-
     * safe manner, and also commit with a source object
     *
     */
    public final void commitWithSource(Object source){
        synchronized(environment_.getLockObject()){
            commitNoLockWithSource(source);
            environment_.notifyOfChange();
        }
    }

    /**
     * Commit parameter changes to this envelope point, but also commit with a
     * source object, assuming that the lock that prevents race conditions on
     * the parameters is already locked
     *
     */
    public final void commitNoLockWithSource(Object source){
        commitBase();
        fireCommitWithSourcePerformed(source);
    }

    /**
     * Use an object's interpretation of parameters as a means to changing
     * parameters of this object.
     *
     */
    public final void rebuildParameters(ShellParameterSource parameters){
        // The current edit value is the default for a missing parameter. Both edit and output
        // values are set directly, with no change events and no commit listeners.
        this.fullyUpdateXValue(
            parameters.requestDoubleValue(XVALUE_WALNUT_UID,xValue_)
        );
        this.fullyUpdateYValue(
            parameters.requestDoubleValue(YVALUE_WALNUT_UID,yValue_)
        );
    }

    /**
     * Tell this object that it is being deleted, and then go on to delete
     * child objects
     *
     * @param deleteChildrenFirst Whether or not we should first delete child
     * objects before deleting this one.
     */
    public final void deleteThisNode( boolean deleteChildrenFirst){
        systemRemoveConnection( true, deleteChildrenFirst );
    }

    /**
     * Delete an item that is already in a linked list of items.
     *
     * @param notifyParent Whether or not the parent linked list should be
     * notified of the removed node, or if it should just be quietly taken
     * out of the linked list.
     *
     * @param deleteChildrenFirst Whether or not child objects should be delete
     * before deleting this one
     */
    public final void systemRemoveConnection(
            boolean notifyParent,
            boolean deleteChildrenFirst
    ){
        // A second call throws. The flag is set before the unlinking and listener calls, so a
        // listener that deletes this node again also throws.
        if(this.deleted_){throw new RuntimeException("Deleted twice!");}
        this.deleted_ = true;
        synchronized(environment_.getLockObject()){

            final GCEnvelopePointData previous = previous_;
            final GCEnvelopePointData next = next_;

            //Make sure that linking is full so that if we are in a linked list,
            //we won't be left with a broken linked list
            if(previous != null){ previous.next_ = next;}
            if(next != null){
                next.previous_ = previous;
                // Successors renumber from the predecessor's index, or from -1 so that a new head
                // becomes 0.
                next.updateIndexesForward(
                    previous == null ? -1 : previous.nodeRefIndexInParent_
                );
            }

            //If, by some chance, we are still in a linked list, well, our state won't
            //say that anymore:
            systemRemoveDataMe();

            //make sure that parent is notified that this node has been deleted
            if(notifyParent && generalParent_ != null){
                // The parent receives the former neighbours, since this node's own links have
                // already been cleared.
                generalParent_.nodeDeleted(this,previous,next);
            }
        }
    }

    private final void systemRemoveDataMe(){
        // Listeners hear of the deletion before the links are cleared; afterwards the listener
        // list is discarded.
        fireNodeDeleted(null);
        previous_ = null;
        next_ = null;
    }

    /**
     * Delete this item and all items before it in a linked list.
     */
    public final void systemRemoveAll(){
        // Predecessors are removed first, so the head's listeners hear first. Neighbour links are
        // not repaired, deleted_ is not set and the parent is not told.
        if(previous_ != null){
            previous_.systemRemoveAll();
        }
        systemRemoveDataMe();
    }

    public final NodeBuilder formNodeBuilder(){
        return new NodeBuilder(this);
    }

    private boolean deleted_ = false;
    private double xValue_ = 0;
    private double xOutputValue_ = 0;
    private double yValue_ = 0;
    private double yOutputValue_ = 0;
    private static final String Y_PARAMETER_NAME = "y";
    private static final String X_PARAMETER_NAME = "x";

        /**
         * Node that construction shouldn't change (uninitialized structure...))
         */
        public static final class NodeBuilder implements ShellReaderNode{
            private final GCEnvelopePointData target_;
            public NodeBuilder(GCEnvelopePointData target){
                target_ = target;
            }

            @Override
            public final ShellReaderNode newChild( String name, ShellParameterSource parameters){
                return null;
            }
        }

    /*
    Parameters X
    */
    private final void fireXChanged(
            double value,
            Object source
    ){
        // A nested fire only logs and skips merging queued listener changes, so the list being
        // walked is not replaced; the event is still delivered.
        if(inEventCount_ > 0){
            Debug.println(new Object[]{
                "Already in event when fire ",
                GCEnvelopePointData.X_PARAMETER_NAME," event called"
            });
        }else{
            this.checkQueuedListeners();
        }
        if(this.listenerList_ != null){
            inEventCount_ += 1;
            // Reassigned because cleared weak entries are pruned while firing.
            listenerList_ = listenerList_.doXChanged(value, this, source);
            inEventCount_ -= 1;
        }
    }

    /**
     * Fires even when the value is unchanged, unlike setAllValues. The output value is updated
     * only on commit.
     */
    public final GCEnvelopePointData setXValue(double value){
        xValue_ = value;
        fireXChanged(value,null);
        return this;
    }

    private final GCEnvelopePointData fullyUpdateXValue(double value){
        xValue_ = value;
        xOutputValue_ = value;
        return this;
    }

    public final double getXValue(){
        return xValue_;
    }

    public final GCEnvelopePointData setXValueWithSource(
        double value,
        Object source
    ){
        xValue_ = value;
        fireXChanged(value,source);
        return this;
    }

                private final void fireYChanged(
                    double value,
                    Object source
                ){
                    if(inEventCount_ > 0){
                        Debug.println(new Object[]{
                            "Already in event when fire ",
                            GCEnvelopePointData.Y_PARAMETER_NAME," event called"
                        });
                    }else{
                        this.checkQueuedListeners();
                    }
                    if(this.listenerList_ != null){
                        inEventCount_ += 1;
                        listenerList_ = listenerList_.doYChanged(value, this, source);
                        inEventCount_ -= 1;
                    }
                }

                public final GCEnvelopePointData setYValue(double value){
                    yValue_ = value;
                    fireYChanged(value,null);
                    return this;
                }

                private final GCEnvelopePointData fullyUpdateYValue(double value){
                    yValue_ = value;
                    yOutputValue_ = value;
                    return this;
                }

                public final double getYValue(){
                    return yValue_;
                }

                public final GCEnvelopePointData setYValueWithSource(
                    double value,
                    Object source
                ){
                    yValue_ = value;
                    fireYChanged(value,source);
                    return this;
                }

    /**
     * Force the listener list to be updated immediately.
     *
     */
    private final void checkQueuedListeners(){
        // Pending removals are applied before pending additions are merged. The loop stops early
        // once the active list becomes empty.
        if(listenerListRemoveQueue_ != null){
            ListenerList end = listenerListRemoveQueue_;
            for(;end != null && listenerList_ != null;end=end.previous_){
                GCEnvelopePointListener l = end.listener_.get();
                listenerList_ = listenerList_.getWithRemoved(l);
            }
            listenerListRemoveQueue_ = null;
        }
        if(this.listenerListQueue_ != null){
            if(this.listenerList_ != null){
                // Queued additions are placed ahead of existing listeners, so they are notified
                // after them.
                listenerListQueue_.attach(listenerList_);
            }
            listenerList_ = listenerListQueue_;
            listenerListQueue_ = null;
        }
    }

    private final void fireCommitPerformed(){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire commit called");
        }else{
            this.checkQueuedListeners();
        }
        if(listenerList_ != null){
            inEventCount_ += 1;
            listenerList_ = listenerList_.doCommit(this, null);
            inEventCount_ -= 1;
        }
    }

    private final void fireCommitWithSourcePerformed(Object source){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire commit called");
        }else{
            this.checkQueuedListeners();
        }
        if(listenerList_ != null){
            inEventCount_ += 1;
            listenerList_ = listenerList_.doCommit(this, source);
            inEventCount_ -= 1;
        }
    }

    private final void fireSingleRefLost(Object ref){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire single ref lost event called");
        }else{
            this.checkQueuedListeners();
        }
        if(listenerList_ != null){
            inEventCount_ += 1;
            listenerList_ = listenerList_.doSingleRefLost(this, ref);
            inEventCount_ -= 1;
        }
    }

    private final void fireNodeDeleted(Object source){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire node delete called");
        }else{
            this.checkQueuedListeners();
        }
        if(listenerList_ != null){
            inEventCount_ += 1;
            // After deletion all listeners are dropped, whatever their options.
            listenerList_.doNodeDeleted(this, source);
            listenerList_ = null;
            inEventCount_ -= 1;
        }
    }

    private static final String XVALUE_WALNUT_UID = "x";
    private static final String YVALUE_WALNUT_UID = "y";
}
