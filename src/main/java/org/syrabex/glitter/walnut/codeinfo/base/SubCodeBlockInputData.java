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
 * Data for a particular code transfer block input hint.
 */
public final class SubCodeBlockInputData
{
    /** Receive an object containing SubCodeBlockInputData. */
    public static interface SubCodeBlockInputReceiver
    {
        /** Receive the parameter.
         * @param data data object with a set of SubCodeBlockInputData objects.
         * @return true if the parameter will be destroyed or is now used, false if 
         * parent must continue to own. Note: false only guaranteed true for the duration of this method call.
         */        
        public boolean useData(SubCodeBlockInputData data);
    }

    
    /** The parent object for code block inputs.*/
    public static interface SubCodeBlockInputParent
    {
        /** Called when a node is deleted.
         * The node passed in will not be connected to the list. 
         * @param deleteNode node being deleted.
         * @param knownPrevious the previous node, or an invalid node if unknown.
         * @param knownNext the next node, or an invalid node if unknown.
         */
        public void nodeDeleted(SubCodeBlockInputData deleteNode, SubCodeBlockInputData knownPrevious,  SubCodeBlockInputData knownNext);
    
        /** Called when a new node is added. Node will already be connected.
         * @param node existing node being added after.
         * @param newNode the new node, already connected.
         */
        public void nodeAddedAfter(SubCodeBlockInputData node, SubCodeBlockInputData newNode);
        
        /** Called when a new node is added. Node will already be connected.
         * @param node existing node being added before.
         * @param newNode the new node, already connected.
         */
        public void nodeAddedBefore(SubCodeBlockInputData node, SubCodeBlockInputData newNode);
    }
    

    /** Delayed add after, so we can construct a node, complete early, and add more 
     * listeners to that node before firing the "add after" event.
     * This differs from the next/append/prepend/postpend functions since it also fires the events.
     */
    public static final class DelayedAfterAdder
    {
        /** Node being added. */
        private final  SubCodeBlockInputData newItem_;
        
        /** Node to add after. */
        private final  SubCodeBlockInputData toAddAfter_;
        
        /** Create. */
        public DelayedAfterAdder(final  SubCodeBlockInputData toAddAfter, final  SubCodeBlockInputData newItem)
        {
            newItem_ = newItem;
            toAddAfter_ = toAddAfter;
        }
        
        /** Do the actual add.
         * @param sourceMaybeNull object identifying cause of the operation. 
         */
        public final void doAdd(final Object sourceMaybeNull)
        {
            // Links the new item after the target, renumbers the nodes that follow, and fires the
            // parent's nodeAddedAfter.
            toAddAfter_.doAddAfter(newItem_, sourceMaybeNull);
        }
        
        /** Get the new item being added. */
        public final  SubCodeBlockInputData getNewItem() { return newItem_; }
    }
    
    /** Node builder that we can attach to a parser. */
    public static final class NodeBuilder implements ShellReaderNode
    {
        /** The object to construct. */
        private final SubCodeBlockInputData target_;
        
        /** Create an item contruction for a parser.
         * @param target item to construct.
         */
        public NodeBuilder (final SubCodeBlockInputData target)
        {
            target_ = target;
        }
        
        /** {@inheritDoc} */
        @Override
        public final ShellReaderNode newChild(final String name, final ShellParameterSource pattern)
        {
            // Only a "block" child is recognised. Its parameters are rebuilt before its builder is
            // returned, and any other name gets no builder.
            if (name.equals("block"))
            {
                target_.getBlock().rebuildParameters(pattern);
                return new CodeTransferBlockData.NodeBuilder(target_.getBlock());
            }
            return null;
        }            
    }
    
    /** Previous node in list. */
    private SubCodeBlockInputData previous_;
    /** Next node in list. */
    private SubCodeBlockInputData next_;  
    /** Our environment. */
    private final WalnutEnvironment environment_;
    /** Are we fresh? */
    private final boolean isFresh_;
    /** Shared linked list. */
    private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
    /** Node ref index in parent. */
    private int nodeRefIndexInParent_;
    /** Our parent. */
    private  SubCodeBlockInputParent generalParent_;
    /** UID of this object. */
    private final int uid_;
    /** Linked list of listeners. */
    private ListenerList listenerList_ = null;
    /** Queue of add which occurred during an event. */
    private ListenerList listenerListQueue_ = null;
    /** Queue of remove which occurred during an event. */
    private ListenerList listenerListRemoveQueue_ = null;
    /** Count of events which we are currently in.*/
    private int inEventCount_ = 0;
    /** Deleted? */
    private boolean deleted_ = false;
    /** Keeps track of our parent for the block. */
    private final BlockParentImpl parentForBlock_;
    /** Definition of code transfer required to produce this section of Walnut output.*/
    private CodeTransferBlockData blockNode_;
    
    /** Active flag as last event part of input data. */
    private boolean active_ = true;
    
    /** The accessible value.
     */
    private int indexValue_ = 0;
    
    /** The output referent value.
     */
    private int indexOutputValue_ = 0;
    
    /** Parent wrapper which disassociates the block node if it is deleted. */
    private static final class BlockParentImpl implements CodeTransferBlockData.CodeTransferBlockParent
    {
        /** Parent. */
        private final SubCodeBlockInputData baseData_;
        
        /** Create. */
        public BlockParentImpl(final SubCodeBlockInputData baseData)
        {
            baseData_ = baseData;
        }
        
        /** Drop the block reference when the block is deleted. */
        public final void nodeDeleted(final CodeTransferBlockData deleteNode, 
                final CodeTransferBlockData knownPrevious,  final CodeTransferBlockData knownNext)
        {
            // Dropping the reference makes getBlock build a fresh empty block the next time it is
            // called.
            baseData_.blockNode_ = null;
            baseData_.environment_.notifyOfChange();
        }
    
        
        /** Nothing to do. */
        public final void nodeAddedAfter(final CodeTransferBlockData node, final CodeTransferBlockData newNode)
        {}
        
        
        /** Nothing to do. */
        public final void nodeAddedBefore(final CodeTransferBlockData node, final CodeTransferBlockData newNode)
        {}
        
    }
    
     /** Listener for hint events. */
    private static final class ListenerList
    {
        /** The listener. */
        private final ReferenceTool<SubCodeBlockInputListener> listener_;
        
        /** Previous list element. */
        private ListenerList previous_;
        
        /** Create. */
        public ListenerList(final SubCodeBlockInputListener listener, final boolean isWeakReference, 
                final ListenerList previous)
        {
            listener_ = new ReferenceTool<SubCodeBlockInputListener>(listener, isWeakReference);
            previous_ = previous;
        }
        
        /** Attach an additional list to this list. */
        private final void attach(final ListenerList list)
        {
            // Goes to the oldest end, so the attached list sits behind every entry already
            // present.
            if (previous_ == null)
            {
                previous_ = list;
            } else
            {
                previous_.attach(list);
            }
        }
        
        /** Get with the element being tested removed.
         * @param toRemove listener to remove
         * @return list missing that element.
         */
        private final ListenerList getWithRemoved(final SubCodeBlockInputListener toRemove)
        {
           // A cleared reference is dropped from the list as the walk meets it. Only the first
           // match from the newest end is removed; any older duplicate of the same listener stays.
           final SubCodeBlockInputListener l = listener_.get();
           if (l == null)
           {
               if (previous_ != null)
               {
                   return previous_.getWithRemoved(toRemove);
               } else
               {
                   return null;
               }
           } else if (l == toRemove)
           {
               return previous_;
           }
           if (previous_ != null)
           {
               previous_ = previous_.getWithRemoved(toRemove);
           }
           return this;
        }
        
        /** Do commit and get what list we have left.
         * @param parent that gave event.
         * @param sourceMaybeNull object identifying cause of the operation.
         * @return list missing any no longer active nodes. This list may be null if no more nodes.
         */
        private final ListenerList doCommit(final SubCodeBlockInputData parent, final Object sourceMaybeNull)
        {
           // The list runs from newest to oldest through previous_. Recursing first means the
           // oldest listener is notified first. Each call returns the surviving remainder, so it
           // is relinked here.
           if (previous_ != null)
           {
               previous_ = previous_.doCommit(parent, sourceMaybeNull);
           }
           final SubCodeBlockInputListener l = listener_.get();
           if (l == null)
           {
               return previous_;
           }
           // A null option keeps the listener; only an option whose isShouldKeep is false drops
           // it.
           final ListenerOption option = l.subCodeBlockInputCommitPerformed(parent, sourceMaybeNull);
           if (option != null)
           {
               if (!option.isShouldKeep())
               {
                   return previous_;
               }
           }
           return this;
        }
        
        /** A ref that can be handled by a single object was lost.
         * This means all the refs left on a multi-ref node were single reference, which could be
         * handled by a single parent if that parent took ownership of this node.
         * @param parent that there was a change for.
         * @param ref single reference object. Passed so we can compare it with the reference we keep.
         * @return listener options for this listener to keep listening.
         */
        private final ListenerList doSingleRefLost(final SubCodeBlockInputData parent, final Object ref)
        {
           if (previous_ != null)
           {
               previous_ = previous_.doSingleRefLost(parent, ref);
           }
           final SubCodeBlockInputListener l = listener_.get();
           if (l == null)
           {
               return previous_;
           }
           // Same keep rule as for commit: a null option keeps the listener, and isShouldKeep
           // false removes it.
           final ListenerOption option = l.subCodeBlockInputSingleRefLost(parent, ref);
           if (option != null)
           {
               if (!option.isShouldKeep())
               {
                   return previous_;
               }
           }
           return this;
        }
        
        /** Do node deleted event.
         * @param parent node which generated it.
         * @param sourceMaybeNull object identifying cause of the operation.
         */
        private final void doNodeDeleted(final SubCodeBlockInputData parent, final Object sourceMaybeNull)
        {
            // The return value is ignored because the whole list is discarded after a delete, and
            // no entries are pruned here.
            if (previous_ != null)
            {
                previous_.doNodeDeleted(parent, sourceMaybeNull);
            }
            final SubCodeBlockInputListener l = listener_.get();
            if (l != null)
            {
                l.subCodeBlockInputDeleted(parent, sourceMaybeNull);
            }
        }
        
        /** Do index changed event.
         * @param value new value
         * @param parent node which generated it.
         * @param sourceMaybeNull object identifying cause of the operation.
         * @return list missing any no longer active nodes. This list may be null if no more nodes.
         */
        private final ListenerList doIndexChanged(final int value, final SubCodeBlockInputData parent, 
                final Object sourceMaybeNull)
        {
           if (previous_ != null)
           {
               previous_ = previous_.doIndexChanged(value, parent, sourceMaybeNull);
           }
           final SubCodeBlockInputListener l = listener_.get();
           if (l == null)
           {
               return previous_;
           }
           // Listeners cannot opt out here; only entries whose reference was cleared are dropped.
           l.indexChanged(parent, value, sourceMaybeNull);
           return this;
        }
    }
    
    /**
     * Constructor
     * @param environment container environment for this project.
     * @param isFresh is this object fresh?
     * @param generalParent  parent of this node.
     * @param index initial index value.
     */
    public SubCodeBlockInputData(final WalnutEnvironment environment, final boolean isFresh, 
            final SubCodeBlockInputParent generalParent, final int index)
    {
        uid_ = environment.allocateUID();
        environment_ = environment;
        generalParent_ = generalParent;
        isFresh_ = isFresh;
        nodeRefIndexInParent_ = 0;
        parentForBlock_ = new BlockParentImpl(this);
        // Both values start equal, so a new node counts as already committed. Its list index stays
        // 0 until it is linked.
        indexValue_ = index;
        indexOutputValue_ = index;
    }
    
    /** Create a copy of all of the values of another data object.
     * Note that the indexes are not copied.
     * @param source source object
     */
    public final void copyAllParametersFrom(final SubCodeBlockInputData source)
    {
        // Only the accessible value is copied, not the committed output value. A listener event
        // fires only when the value differs.
        setAllValues(source.indexValue_);
    }
    
    /** Set all of the values of this object.  
     * Does not detach child nodes or anything.
     * @param index parameter.
     * @return us so we can chain
     */
    public final SubCodeBlockInputData setAllValues(final int index)
    {
        if (indexValue_ != index)
        {
            this.indexValue_ = index;
            fireIndexChanged(index, null);
        }
        return this;
    }
    
    /** See if this object contains the exact parameters passed in
     * @param other parameter to test against
     *@return true if match, false if not. */
    public final boolean isParameterMatches(final SubCodeBlockInputData other)
    {
        // Compares the accessible values, which may differ from what was last committed.
        if (other.indexValue_ != this.indexValue_)
        {
            return false;
        }
        return true;
    }
    
    /** Get the next node in the list. Note that this call is not synchronized.
     * @return next node in list, or null if not in list or last node. */
    public final SubCodeBlockInputData getNext() 
    {
        return next_;
    }
    
    /** Get a unique identifier.
     * @return Unique identifier of this object.
     */
    public final int getResidentUID() 
    {
        return uid_;
    }
    
    /** Set/unset the active flag for this object.
     * @param v set to true for active, false for deleted
     */
    public final void setActive(final boolean v)
    {
        synchronized (environment_.getLockObject())
        {
           this.active_ = v;
        }
    }
    
    /** Get if the node is active, or deleted according to that operation.
     * @return true for active, false for deleted */
    public final boolean isActive()
    {
        synchronized (environment_.getLockObject())
        {
            return active_;
        }
    }
    
    /** General construction for our output node.
     * This is when constructing output.
     * @param myTag tag for our object's writer
     * @param parent parent writer node.
     * @param doPrevious if true, then construct previous for parent first, if they exist.
     * We assume that the node has a real previous, not a shared copy previous.
     */
    public final void constructWriterIn(final String myTag, final ShellDirectWriterNode parent, final boolean doPrevious)
    {
        if (doPrevious)
        {
            if (previous_ != null)
            {   
                // With doPrevious, the recursion reaches the head first, so children are written
                // in list order up to this node. Inactive nodes add no child.
                previous_.constructWriterIn(myTag, parent, doPrevious);
            }
        }
        if (active_)
        {
            final ShellDirectWriterNode node = parent.addChild(myTag);
            constructWriter(node);
        }
    }
        
    /** General construction for our output node.
     * This is when constructing output.
     * @param node node which now represents this.
     */
    public final void constructWriter(final ShellDirectWriterNode node)
    {
        if (active_)
        {
            // The committed value is written, not the value set since the last commit.
            node.setIntParameter("index", indexOutputValue_);
            if (blockNode_ != null)
            {
                blockNode_.constructWriterIn("block", node, false);
            }
            node.endNode();
        }
    }
    
    /** Get the total list length, optionally including inactive nodes.
     * @param includeInactive false if not counting inactive nodes.
     * @return length of list.
     */
    public final int getListLength(final boolean includeInactive)
    {
        // Counts this node and the nodes before it, not the ones after. For example, with three
        // nodes and the middle one inactive, calling this on the last node with includeInactive
        // false gives 2.
        if (previous_ != null)
        {
            if (!includeInactive)
            {
                if (!active_)
                {
                    return previous_.getListLength(includeInactive);
                }
            }
            return previous_.getListLength(includeInactive) + 1;
        } else
        {
             if (!includeInactive)
             {
                 if (!active_)
                 {
                     return 0;
                 }
             }
             return 1;
        }
    }
    
    /** Append something at the end of this one's list.
     * @param next next element
     */
    public final void append(final SubCodeBlockInputData next)
    {
        next.previous_ = this;
        this.next_ = next;
        // Renumbers next and its whole tail from this node's index. For example, with this node at
        // 2, next becomes 3.
        next.updateIndexesForward(nodeRefIndexInParent_);
    }
    
    /** Set next indexes. 
     * @param previousIndex index of the previous node. */
    private final void updateIndexesForward(final int previousIndex)
    {
        // The index only ever increases by one per node. Listeners hear only about nodes whose
        // index actually changed, but the walk always continues to the end of the list.
        final int newIndex = previousIndex + 1;
        if (newIndex != nodeRefIndexInParent_)
        {
            nodeRefIndexInParent_ = newIndex;
            nodeRefIndexChanged();
        }
        if (next_ != null)
        {
            next_.updateIndexesForward(nodeRefIndexInParent_);
        }
    }
       
    /** Force the links.
     * @param newPrevious new previous object
     * @param newNext new next object
     * @param refIndexInParent node index in parent.
     * @param myNewParent my new parent object
     * */
    public final void systemForceLinks(final SubCodeBlockInputData newPrevious, final SubCodeBlockInputData newNext,
            final int refIndexInParent, final SubCodeBlockInputParent myNewParent)
    {
        // Only this node's fields are set here. Neighbours are not relinked, followers are not
        // renumbered, and no listener or parent is told.
        nodeRefIndexInParent_ = refIndexInParent;
        generalParent_ = myNewParent;
        previous_ = newPrevious;
        next_ = newNext;
    }
    
    /** Do base add after.
     * @param newItem new item  (new element to add by itself) */
    private final void doAddAfter(final SubCodeBlockInputData newItem, final Object sourceMaybeNull)
    {
       final SubCodeBlockInputData oldNext = next_;
       newItem.previous_ = this;
       newItem.next_ = oldNext;
       if (oldNext != null)
       {
           oldNext.previous_ = newItem;
       }
       this.next_ = newItem;
       // The new node is numbered this node's index plus one, and every node after it is
       // renumbered. The parent is told only after the links and indexes are settled.
       newItem.updateIndexesForward(nodeRefIndexInParent_);
       generalParent_.nodeAddedAfter(this, newItem);
    }
    
    /** Do base add before.
     * @param newItem new item  (new element to add by itself)  */
    private final void doAddBefore(final SubCodeBlockInputData newItem,final Object sourceMaybeNull)
    {
       final SubCodeBlockInputData oldPrevious = this.previous_;
       newItem.next_ = this;
       newItem.previous_ = oldPrevious;
       if (oldPrevious != null)
       {
           oldPrevious.next_ = newItem;
       }
       this.previous_ = newItem;
       // The new node takes this node's old index, then this node and every node after it shift up
       // by one. For example, if this node is at 3, the new node gets 3, this node becomes 4 and
       // its next becomes 5.
       newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
       updateIndexesForward(nodeRefIndexInParent_);
       generalParent_.nodeAddedBefore(this, newItem);
    }
    
    /** Add new data to list during event.
     * Note that we will not start refreshing until the add command has been issued using
     * DelayedAdd.doAdd. This is a way to delay instantiation of a node 
     * until we have had a chance to add enough listeners.
     * @param index index value.
     * @return DelayedAdd object. */
    public final DelayedAfterAdder delayedAddAfter(final int index)
    {
        // The node is built with this node's parent but stays unlinked. Callers can add listeners
        // to it before doAdd links it and fires nodeAddedAfter.
        final SubCodeBlockInputData newItem = 
            new SubCodeBlockInputData(environment_, 
                    true,  //fresh.
                    generalParent_, index);
        return new DelayedAfterAdder(this, newItem);
    }
    
    /** Add new data to list. 
     * @param index index value
     * @param sourceMaybeNull object identifying cause of the operation.
     * @return object added. */
    public final SubCodeBlockInputData addAfter(final int index, final Object sourceMaybeNull)
    {
       final SubCodeBlockInputData newItem =
           new SubCodeBlockInputData(environment_, 
                   true,  //fresh.
                   generalParent_, index);
       doAddAfter(newItem, sourceMaybeNull);
       return newItem;
    }
    
    /** Add new data to list. 
     * @param index index value
     * @param sourceMaybeNull object identifying cause of the operation.
     * @return object added.*/
    public final SubCodeBlockInputData addBefore(final int index, final Object sourceMaybeNull)
    {
       final SubCodeBlockInputData newItem =
           new SubCodeBlockInputData(environment_, 
                   true,  //fresh.
                   generalParent_, index);
       doAddBefore(newItem, sourceMaybeNull);
       return newItem;
    }
    
    /** Move node toward the head of the list. 
     * Causes index changed notifications.
     */
    public final void moveTowardHead()
    {
        // Swaps places with the previous node, and each index moves by one. For example, this node
        // at 3 and old at 2 become 2 and 3. At the head of the list nothing happens.
        final SubCodeBlockInputData old = previous_;
        if (old != null)
        {
            // this exchange, with old.
            old.next_ = this.next_;
            if (next_ != null)
            {
                next_.previous_ = old;
            }
            next_ = old;
            -- nodeRefIndexInParent_;
            ++ old.nodeRefIndexInParent_;
            previous_ = old.previous_;
            if (previous_ != null)
            {
                previous_.next_ = this;
            }
            old.previous_ = this;
            nodeRefIndexChanged();
            next_.nodeRefIndexChanged();
        }
    }
    
    /** Notify interested parties of changes in nodeRef index. */
    private final void nodeRefIndexChanged()
    {
        if (nodeRefIndexInParentListenerList_ != null)
        {
            nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
        }        
    }
 
    /** Move node toward the tail of the list.
     * Causes index changed notifications.
     */
    public final void moveTowardTail()
    {
        // Mirror of moveTowardHead. For example, this node at 2 and its next at 3 become 3 and 2.
        // At the tail nothing happens.
        final SubCodeBlockInputData old = this.next_;
        if (old != null)
        {
            old.previous_ = previous_;
            if (previous_ != null)
            {
                previous_.next_ = old;
            }
            previous_ = old;
            ++ nodeRefIndexInParent_;
            -- old.nodeRefIndexInParent_;
            next_ = old.next_;
            if (next_ != null)
            {
                next_.previous_ = this;
            }
            old.next_ = this;
            nodeRefIndexChanged();
            old.nodeRefIndexChanged();
         }
    }
    
    /** Get the node's index in parent.
     * @return index in parent, starting from zero.
     */
    public final int getNodeRefIndexInParent()
    {
        return nodeRefIndexInParent_;
    }
    
    /** Add listener for nodeRef index changes. Not threadsafe.
     * @param l listener to add.
     */
    public final void addNodeRefIndexInParentListener(final NodeIndexInParentListener l)
    {
        nodeRefIndexInParentListenerList_ = 
            new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
    }
    
    /** Remove listener for nodeRef index changes. Not threadsafe.
     */
    public final void removeNodeRefIndexInParentListener(final NodeIndexInParentListener l)
    {
        if (nodeRefIndexInParentListenerList_ != null)
        {
            nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
        }
    }
    
    /**
     * Append a data node at the end of the list.
     * NOTE: This is operating on the starting node for the list, not the end node.
     * @param newData new data to add
     */
    public final void appendEnd(final SubCodeBlockInputData newData)
    {
        // Recurses to the tail, so the call depth grows with the list length. The new node is
        // numbered from the tail's index.
        if (next_ != null)
        {
           next_.appendEnd(newData);
        } else
        {
            newData.previous_ = this;
            next_ = newData;
            newData.updateIndexesForward(nodeRefIndexInParent_);
        }
    }
    
    /** Prepend something before this one's list.
     * @param previous new previous element */
    public final void prepend(final SubCodeBlockInputData previous)
    {
        previous.next_ = this;
        this.previous_ = previous;
        // Only previous's next link is set here; its own previous link is left as it was. This
        // node is renumbered to previous's index plus one, and its followers follow on.
        updateIndexesForward(previous.nodeRefIndexInParent_);
    }
    
    /** Postpend something after this one's list.
     * @param next new next element */
    public final void postpend(final SubCodeBlockInputData next)
    {
        next.previous_ = this;
        this.next_ = next;
        final int index = next.nodeRefIndexInParent_;
        // This node takes over next's former index, and next and its followers are renumbered from
        // there. For example, if next was at 2, this node becomes 2, next becomes 3 and so on.
        nodeRefIndexInParent_ = index;
        next.updateIndexesForward(index);
    }
    
    /** Get the previous node in the list. Note that this call is not synchronized.
     * @return previous node in list, or null if not in list or first node. */
    public final SubCodeBlockInputData getPrevious() { return previous_; }
    
    /** See if a hint listener list contains a particular listener.
     * @param l listener to test for
     * @param list list to check.
     * @return true if contained, false if not.
     */
    private static final boolean contains(final SubCodeBlockInputListener l, 
            final ListenerList list)
    {
        ListenerList check = list;
        while (check != null)
        {
            if (check.listener_.get() == l)
            {
                return true;
            }
            check = check.previous_;
        }
        return false;
    }
    
    /** Add listener. 
     * @param l listener to add.
     * @param isWeakReference if true, then listener is a weak reference. 
     */
    public final void addListener(final SubCodeBlockInputListener l,
            final boolean isWeakReference)
    {
        synchronized (environment_.getLockObject())
        {
            // New listeners wait in a queue and join the active list on the next event fired
            // outside another event. This keeps a running event's list unchanged.
            listenerListQueue_ = new ListenerList(l, 
                      isWeakReference, 
                   listenerListQueue_);
            // Re-adding a listener with a pending removal cancels that removal. The active entry
            // is dropped too, so only the queued entry remains.
            if (contains(l, listenerListRemoveQueue_))
            {
                listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
                if (listenerList_ != null)
                {
                    listenerList_ = listenerList_.getWithRemoved(l);
                } 
            }
        }
    }
    
    /** Remove a listener. 
     * @param l listener to remove. */
    public final void removeListener(final SubCodeBlockInputListener l)
    {
        synchronized (environment_.getLockObject())
        {
            // The entry is held weakly, so a pending removal does not keep the listener alive.
            listenerListRemoveQueue_ = new ListenerList(l, 
                     true, 
                   listenerListRemoveQueue_);
            // Removing a listener also cancels any add still waiting in the queue.
            if (listenerListQueue_ != null)
            {
                listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
            }
        }
    }
    
    /** Move any hint listeners looking for events on this object which we should notify
     * to active list.
     */
    private final void checkQueuedListeners()
    {
        if (listenerListRemoveQueue_ != null)
        {
            // Removals are applied before the queued adds are merged, so a removal never strikes
            // an entry that has just been added. The loop stops early once the active list is
            // empty.
            ListenerList queuedRemove = listenerListRemoveQueue_;
            while ((queuedRemove != null) && (listenerList_ != null))
            {
                final SubCodeBlockInputListener l = queuedRemove.listener_.get();
                listenerList_ = listenerList_.getWithRemoved(l);  
                queuedRemove = queuedRemove.previous_;
            }
            listenerListRemoveQueue_ = null;
        }
        if (listenerListQueue_ != null)
        {
            if (listenerList_ != null)
            {
                // Queued listeners become the newest part of the list. Existing listeners stay at
                // the oldest end and are still notified first.
                listenerListQueue_.attach(listenerList_);
            }
            listenerList_ = listenerListQueue_;
            listenerListQueue_ = null;
        }
    }
    
    /** Commit event. */
    private final void fireCommitPerformed()
    {
        // A fire from inside a listener callback only logs a message. The queues are not merged
        // during a nested event, and the event is still delivered to the current list.
        if (inEventCount_ > 0)
        {
            Debug.println("Already in event when fire commit called");
        } else
        {
            checkQueuedListeners();
        }
        if (listenerList_ != null)
        {
            ++inEventCount_;
            listenerList_ = listenerList_.doCommit(this, null);
            --inEventCount_;
        }
    }
    
    /** Commit event.
     * @param sourceMaybeNull object identifying cause of the operation. 
     */
    private final void fireCommitWithSourcePerformed(final Object sourceMaybeNull)
    {
        if (inEventCount_ > 0)
        {
            Debug.println("Already in event when fire commit called");
        } else
        {
            checkQueuedListeners();
        }
        if (listenerList_ != null)
        {
            ++inEventCount_;
            listenerList_ = listenerList_.doCommit(this, sourceMaybeNull);
            --inEventCount_;
        }
    }
    
    /** Single reference lost.
     * @param ref Reference which was lost on an object with one reference left, 
     * so the node may be destroyed if the node is taken by
     * a single parent.
     */
    private final void fireSingleRefLost(final Object ref)
    {
        if (inEventCount_ > 0)
        {
            Debug.println("Already in event when fire single ref lost event called");
        } else
        {
            checkQueuedListeners();
        }
        if (listenerList_ != null)
        {
            ++inEventCount_;
            listenerList_ = listenerList_.doSingleRefLost(this, ref);
            --inEventCount_;
        }
    }
    
    /** Fire the node deleted event.
     * @param sourceMaybeNull object identifying cause of the operation.
     */
    private final void fireNodeDeleted(final Object sourceMaybeNull)
    {
        if (inEventCount_ > 0)
        {
            Debug.println("Already in event when fire node delete called");
        } else
        {
            checkQueuedListeners();
        }
        if (listenerList_ != null)
        {
            ++inEventCount_;
            listenerList_.doNodeDeleted(this, sourceMaybeNull);
            // After a delete no further events are expected, so every listener is released.
            listenerList_ = null;
            --inEventCount_;
        }
    }
    
    /** Find which index a particular data object is in.
     * @param query object to look for
     * @param array object list
     * @return index corresponding to query contained in array, or -1 if not found 
     */
    public static final int indexIn(final SubCodeBlockInputData query, final SubCodeBlockInputData [] array)
    {
        // Scans from the end and compares by identity. With duplicates the highest matching index
        // is returned; an empty array gives -1.
        for (int searchIndex = array.length - 1; searchIndex >= 0; --searchIndex)
        {
            if (array[searchIndex] == query)
            {
                return searchIndex;
            }
        }
        return -1;
    }
    
    /** Is this object fresh?
     * @return true if fresh, false if not.
     */
    public final boolean isFresh()
    {
        return isFresh_;
    }
    
    /** Commit any change and notify parents of change.
     * Notify environment of possible change.
     */
    public final void commit()
    {
        synchronized (environment_.getLockObject())
        {
           // The output value is updated and listeners are told before the environment hears of
           // the change, all under the environment lock.
           commitNoLock();
           environment_.notifyOfChange();
        }
    }
    
    /** Do not notify environment. Fire node change event. */ 
    public final void commitNoLock()
    {
        // Neither takes the environment lock nor notifies the environment.
        commitBase();
        fireCommitPerformed();
    }
    
    /** Base commit operations. */
    private final void commitBase()
    {
        // Setters change only indexValue_. The writer emits indexOutputValue_, so a set value
        // reaches the output only after a commit. For example, after setIndexValue(5) without a
        // commit, the old index is still written.
        indexOutputValue_ = indexValue_;
    }
    
    /** Commit any change and notify parents of change.
     * Notify environment of possible change.
     * @param sourceMaybeNull object identifying cause of the operation.
     */
    public final void commitWithSource(Object sourceMaybeNull)
    {
        synchronized (environment_.getLockObject())
        {
            commitNoLockWithSource(sourceMaybeNull);
            environment_.notifyOfChange();
        }
    }
    
    /** Do not notify environment. Fire node change event.
     * @param sourceMaybeNull object identifying cause of the operation. */ 
    public final void commitNoLockWithSource(final Object sourceMaybeNull)
    {
        commitBase();
        fireCommitWithSourcePerformed(sourceMaybeNull);
    }
    
    /** Rebuild node parameters 
     * @param parameters new parameters */
    public final void rebuildParameters(final ShellParameterSource parameters)
    {
        // The current accessible value is passed along with the "index" name.
        fullyUpdateIndexValue(parameters.requestIntValue("index", indexValue_));
    }
        
    /** Delete this node and all its children
     * @param deleteChildrenFirst delete our children assuming there is no dependency problem
     * with deleting ourself before them. */
    public final void deleteThisNode(final boolean deleteChildrenFirst)
    {
        systemRemoveConnection(true, deleteChildrenFirst);
    }
    
    /** Remove this node and its children if they are set.
     * This is also part of the node delete code.
     * The node will not be ready to use after commit.
     * @param notifyParent notify parent of deleted umbilical and fire deleted event.
     * @param deleteChildrenFirst delete our children assuming there is no dependency problem
     * with deleting ourself before them.
     */
    public final void systemRemoveConnection(final boolean notifyParent, final boolean deleteChildrenFirst)
    {
        // deleted_ is set on the first call, so a second delete on the same node always throws.
        if (deleted_)
        {
            throw new RuntimeException("Deleted twice!");
        }
        deleted_ = true;
        
        synchronized (environment_.getLockObject())
        {
            // disconnect from tree.
            final SubCodeBlockInputData previous = previous_;
            final SubCodeBlockInputData next = next_;
            if (previous != null)
            {
                previous.next_ = next;
            }
            if (next != null)
            {
                next.previous_ = previous;
                // The following nodes close the gap. When this node was the head, previous is null
                // and -1 makes next index 0. Otherwise next takes previous's index plus one.
                next.updateIndexesForward((previous == null)
                        ? (-1) : previous.nodeRefIndexInParent_);
            }
            
            // delete children if requested.
            if (deleteChildrenFirst && blockNode_ != null)
            {
                blockNode_.systemRemoveConnection(false, deleteChildrenFirst);
            }
            // remove ourself.
            systemRemoveDataMe();
            
            // notify parent if needed.
            if (notifyParent)
            {
                if (generalParent_ != null)
                {
                    // previous and next were captured before systemRemoveDataMe cleared the links,
                    // so the parent still learns this node's old neighbours.
                    generalParent_.nodeDeleted(this, previous, next);
                }
            }
        }
    }
    
    /** Remove data immediately associated with this object.
     */
    private final void systemRemoveDataMe()
    {
        if (blockNode_ != null)
        {
            blockNode_.systemRemoveAll();
        }
        blockNode_ = null;
        
        // Listeners are told before the links are cleared, so during the event the node still
        // points at its former neighbours.
        fireNodeDeleted(null);
        previous_ = null;
        next_ = null;
    }
    
    /** Remove the entire object  and all its children and clear all listeners.
     */
    public final void systemRemoveAll()
    {
        // Recurses toward the head first, so nodes are removed from the head down to this one.
        // Nodes after this one are not touched.
        if (previous_ != null)
        {
            previous_.systemRemoveAll();
        }
        systemRemoveDataMe(); 
    }
    
    /** Get node builder for attaching to nodes under construction.
     * @return node builder object.
     */
    public final NodeBuilder formNodeBuilder()
    {
        return new NodeBuilder(this); 
    }
    
    /** Is a block array attached?
     * @return block array attached flag.
     */
    public final boolean isBlockSet()
    {
        if (blockNode_ != null)
        {
            return true;
        }
        return false;
    }
    
    /** Clear the block array if one is attached. This also clears the child array.
     * @param deleteChildrenFirst delete our children assuming there is no dependency problem
     * with deleting ourself before them.
     */
    public final void clearBlock(final boolean deleteChildrenFirst)
    {
        if (blockNode_ != null)
        {
            blockNode_.systemRemoveConnection(true, deleteChildrenFirst);
        }
    }
    
    /** Get a block array. If one does not exist, an empty one is constructed.
     * @return reference to an existing block array, or now existing empty one. */
    public final CodeTransferBlockData getBlock()
    {
        if (blockNode_ == null)
        {
            // The block gets parentForBlock_ as its parent, so its deletion clears this reference.
            blockNode_ = new CodeTransferBlockData(environment_, true, 
                    parentForBlock_, "", "");
        }
        return blockNode_;
    }
    
    /** Fire the index changed event.
     * @param value new value
     * @param sourceMaybeNull object identifying cause of the operation.
     */
    private final void fireIndexChanged(int value, final Object sourceMaybeNull)
    {
        if (inEventCount_ > 0)
        {
            Debug.println(new Object[]{"Already in event when fire ", "index", " event called"});
        } else
        {
            checkQueuedListeners();
        }
        if (listenerList_ != null)
        {
            ++inEventCount_;
            listenerList_ = listenerList_.doIndexChanged(value, this, sourceMaybeNull);
            --inEventCount_;
        }
    }
    
    /** Set the indexValue value.
     * May not have an effect until the object is committed.
     * @param value new value
     * @return ourself so you can chain operations.
     */
    public final SubCodeBlockInputData setIndexValue(final int value)
    {
        // No event fires when the value is unchanged. The output value waits for a commit.
        if (value != indexValue_)
        {
            indexValue_ = value;
            fireIndexChanged(value, null);
        }
        return this;
    }
    
    /** Assign all parameters without causing an event notification.
     * @param value new value
     * @return ourself so you can chain operations.
     */
    private final SubCodeBlockInputData fullyUpdateIndexValue(int value)
    {
        // Sets the accessible and output values together with no event, so parsed input counts as
        // already committed.
        indexValue_ = indexOutputValue_ = value;
        return this;
    }
    
    /** Get the indexValue value.
     * Data may not be committed, in which case the output referent may
     * be different from the accessible value.
     * @return previous value or current value if never updated.
     */
    public final int getIndexValue() { return indexValue_; }
    
    /** Set indexValue with a lower bound and an upper bound (inclusive).
     * May not have an effect until the object is committed.
     * @param value value
     * @param lowerBound minimum value
     * @param upperBoundInclusive maximum value
     * @return ourself so you can chain operations.
     */
    public final SubCodeBlockInputData setIndexBounded(final int value, final int lowerBound, final int upperBoundInclusive)
    {
        int rawValue = value;
        // Clamps before setting. For example, value 12 with bounds 0..10 gives 10. If lowerBound
        // is above upperBoundInclusive, the upper bound wins.
        if (rawValue < lowerBound) rawValue = lowerBound;
        if (rawValue > upperBoundInclusive) rawValue = upperBoundInclusive;
        return setIndexValue(rawValue);
    }
    
    /** Get the indexValue as a bounded value.
     * Data may not be committed, in which case the output referent may
     * be different from the accessible value.
     * @param lowerBound lower bound, inclusive
     * @param upperBoundInclusive upper bound, inclusive
     * @return integer guaranteed to be between lower and upper bound.
     */
    public final int getIndexBounded(final int lowerBound, final int upperBoundInclusive)
    {
        // For example, an index of -2 with bounds 0..10 gives 0. The stored value is left
        // unchanged.
        if (indexValue_ < lowerBound) return lowerBound;
        if (indexValue_ > upperBoundInclusive) return upperBoundInclusive;
        return indexValue_;
    }

    /** Set the indexValue value.
     * May not have an effect until the object is committed.
     * @param value new value
     * @param sourceMaybeNull object identifying cause of the operation.
     * @return ourself so you can chain operations.
     */
    public final SubCodeBlockInputData setIndexValueWithSource(int value, final Object sourceMaybeNull)
    {
        if (value != indexValue_)
        {
            indexValue_ = value;
            fireIndexChanged(value, sourceMaybeNull);
        }
        return this;
    }
}
