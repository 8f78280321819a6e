/*
 * Keeps three editor position values (cursor line, cursor character, top line) in a node of a
 * doubly linked list, where each node also tracks its index among its siblings. Setters change
 * working values and fire change events right away. Commit copies the working values into output
 * values; only output values are written by constructWriter. Listener additions and removals wait
 * in queue chains and are merged into the live chain when the next event starts outside another
 * event. Commit, setActive, the listener methods and deletion take the environment lock; linking
 * and setters do not, so callers must serialise those themselves.
 */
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

public final class PGScriptEditDetailsData {    
    public interface PGScriptEditDetailsReceiver {
        public boolean useData(PGScriptEditDetailsData data);
    }

    /**
     * Receives the neighbours as they stood at the moment of change: doAddAfter, doAddBefore and
     * systemRemoveConnection call it after the links and indexes are already updated.
     */
    public interface PGScriptEditDetailsParent {
        public void nodeDeleted(PGScriptEditDetailsData me, PGScriptEditDetailsData previous, PGScriptEditDetailsData next);
        public void nodeAddedAfter(PGScriptEditDetailsData before, PGScriptEditDetailsData newOneAfter);
        public void nodeAddedBefore(PGScriptEditDetailsData after, PGScriptEditDetailsData newOneBefore);
    }

    /**
     * Separates building a node from linking it: delayedAddAfter creates the node with this node's
     * environment and parent, and doAdd splices it in later. The successor used is whatever
     * toAddAfter_ has as next when doAdd runs, not when the adder was made.
     */
    public static final class DelayedAfterAdder {
        private final PGScriptEditDetailsData newItem_;
        private final PGScriptEditDetailsData toAddAfter_;
        
        public DelayedAfterAdder(PGScriptEditDetailsData toAddAfter, PGScriptEditDetailsData newItem) {
            this.newItem_ = newItem; 
            this.toAddAfter_ = toAddAfter;
        }
        
        public final void doAdd(Object source) {
            toAddAfter_.doAddAfter(newItem_, source);
        }
        
        public final PGScriptEditDetailsData getNewItem() {
            return newItem_;
        }
    }
    
    private PGScriptEditDetailsData previous_;
    private PGScriptEditDetailsData next_;
    
    private final WalnutEnvironment environment_;
    /**
     * True for every node made by addAfter, addBefore or delayedAddAfter; otherwise taken from the
     * constructor argument.
     */
    private final boolean isFresh_; 
    /**
     * Singly linked chain of index listeners; each new listener is placed at its head.
     */
    private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
    /**
     * Position in the list, kept as predecessor index plus one by updateIndexesForward; a head
     * reached through systemRemoveConnection gets 0.
     */
    private int nodeRefIndexInParent_;
    private PGScriptEditDetailsParent generalParent_;
    
    /**
     * Inactive nodes write nothing and are counted by getListLength only when full is true.
     */
    private boolean active_ = true;
        
    private final int uid_;    
    
    /**
     * Live listener chain, newest first; the two queues below hold pending additions and removals
     * until checkQueuedListeners merges them.
     */
    private ListenerList listenerList_ = null;
    private ListenerList listenerListQueue_ = null;
    private ListenerList listenerListRemoveQueue_ = null;
    /**
     * Nonzero while a listener chain is being walked; while it is nonzero the queues are not
     * merged.
     */
    private int inEventCount_ = 0;
    /**
     * Guards systemRemoveConnection so that a node can be removed only once.
     */
    private boolean deleted_ = false;
    
    /**
     * Each value has a working copy, changed by setters, and an output copy, changed only by the
     * constructor, commitBase and the fullyUpdate methods.
     */
    private int cursorLineValue_ = 0;
    private int cursorLineOutputValue_ = 0;
    private int cursorCharacterValue_ = 0;
    private int cursorCharacterOutputValue_ = 0;
    private int topLineValue_ = 0;
    private int topLineOutputValue_ = 0;
    
    /**
     * Working and output values start equal, so a new node writes its initial values without a
     * commit. The index starts at 0, and the linking methods set it afterwards.
     */
    public PGScriptEditDetailsData(WalnutEnvironment environment, boolean isFresh,
                                       final PGScriptEditDetailsParent generalParent,
                                       int cursorLine, int cursorCharacter, int topLine) {
        this.uid_ = environment.allocateUID();
        this.environment_ = environment;
        this.generalParent_ = generalParent;
        this.isFresh_ = isFresh;
        this.nodeRefIndexInParent_ = 0;
        
        cursorLineValue_ = cursorLine;
        cursorLineOutputValue_ = cursorLine;
        cursorCharacterValue_ = cursorCharacter;
        cursorCharacterOutputValue_ = cursorCharacter;
        topLineValue_ = topLine;
        topLineOutputValue_ = topLine;
    }
    
    /**
     * Copies only the working values of source, through setAllValues, so events fire for the
     * fields that differ; output values stay as they were until commit.
     */
    public final void copyAllParametersFrom(final PGScriptEditDetailsData source) {
        setAllValues(source.cursorLineValue_, source.cursorCharacterValue_, source.topLineValue_);
    }
    
    /**
     * Each field fires its event only when it actually changes, in the order line, character, top
     * line, each with a null source. Example: with current values (3,5,0), a call with (3,7,2)
     * fires a character event and then a top line event, and no line event.
     */
    public final PGScriptEditDetailsData setAllValues(int cursorLine, int cursorCharacter, int topLine) {
        if(cursorLineValue_ != cursorLine) {
            cursorLineValue_ = cursorLine;
            fireCursorLineChanged(cursorLine, null);
        }
        
        if(cursorCharacterValue_ != cursorCharacter) {
            cursorCharacterValue_ = cursorCharacter;
            fireCursorCharacterChanged(cursorCharacter, null);
        }
        
        if(topLineValue_ != topLine) {
            topLineValue_ = topLine;
            fireTopLineChanged(topLine, null);
        }
        
        return this;
    }
    
    /**
     * Compares working values only; output values and list position play no part.
     */
    public final boolean isParameterMatches(final PGScriptEditDetailsData other) {
        if(other.cursorLineValue_ != cursorLineValue_) {
            return false;
        }
        
        if(other.cursorCharacterValue_ != cursorCharacterValue_) {
            return false;
        }
        
        if(other.topLineValue_ != topLineValue_) {
            return false;
        }
        
        return true;
    }
    
    public final PGScriptEditDetailsData getNext() {
        return next_;
    }
    
    public final int getResidentUID() {
        return uid_;
    }
    
    public final void setActive(boolean v) {
        synchronized (environment_.getLockObject()) {
            active_ = v;
        }
    }
    
    public final boolean isActive() {
        synchronized (environment_.getLockObject()) {
            return active_;
        }
    }
    
    /**
     * Recurses toward the head first, so calling it on the tail with doPrevious true adds children
     * in head-to-tail order. Inactive nodes add no child. The recursion depth equals the number of
     * nodes before this one.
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
    
    /**
     * Writes the committed output values, not the working ones, so uncommitted setter changes do
     * not appear. endNode is reached only for active nodes.
     */
    public final void constructWriter(ShellDirectWriterNode node) {
        if(active_) {
            node.setIntParameter("cursorLine", cursorLineOutputValue_);
            node.setIntParameter("cursorCharacter", cursorCharacterOutputValue_);
            node.setIntParameter("topLine", topLineOutputValue_);
            
            node.endNode();
        }
    }
    
    /**
     * Counts this node and every node toward the head, never those after it, so the whole list is
     * counted only from the tail. Example: nodes A, B (inactive), C, called on C: full=false gives
     * 2 and full=true gives 3.
     */
    public final int getListLength(boolean full) {
        if(previous_ != null) {
            if(full || active_) {
                return previous_.getListLength(full) + 1;
            } else {
                return previous_.getListLength(full);
            }                            
        } else {
            if(full || active_) {
                return 1;
            } else {
                return 0;
            }
        }    
    }
    
    /**
     * Links next directly after this node without relinking any former successor of this node or
     * any former predecessor of next, then renumbers next and everything after it from this node's
     * index.
     */
    public final void append(final PGScriptEditDetailsData next) {
        next.previous_ = this;
        this.next_ = next;
        next.updateIndexesForward(nodeRefIndexInParent_);
    }
    
    /**
     * Sets the index to previousIndex+1 and fires index listeners only when it changed, but always
     * continues to the tail. Example: indexes 0,1,5 renumbered from the head's 0 become 0,1,2, and
     * only the last node fires.
     */
    private final void updateIndexesForward(int previousIndex) {
        int newIndex = previousIndex + 1;
        
        if(newIndex != this.nodeRefIndexInParent_) {
            this.nodeRefIndexInParent_ = newIndex;
            nodeRefIndexChanged();
        }
        
        if(next_ != null) {
            next_.updateIndexesForward(nodeRefIndexInParent_);
        }
    }
    
    /**
     * Overwrites the links, index and parent directly. It fires no listeners and does not touch
     * the neighbours, so the caller must keep both sides of each link consistent.
     */
    public final void systemForceLinks(final PGScriptEditDetailsData newPrevious,
                                       final PGScriptEditDetailsData newNext,
                                       int refIndexInParent,
                                       final PGScriptEditDetailsParent myNewParent) {
        this.nodeRefIndexInParent_ = refIndexInParent;
        this.generalParent_ = myNewParent;
        this.previous_ = newPrevious;
        this.next_ = newNext;
    }
    
    /**
     * Splices newItem between this node and its old successor, then renumbers from newItem, so
     * newItem becomes this index+1 and every later node shifts by one. The parent is told only
     * after the list is consistent.
     */
    private final void doAddAfter(final PGScriptEditDetailsData newItem, Object source) {
        final PGScriptEditDetailsData oldNext = this.next_;
        newItem.previous_ = this;
        newItem.next_ = oldNext;
        if(oldNext != null) {
            oldNext.previous_ = newItem;
        }
        this.next_ = newItem;
        newItem.updateIndexesForward(this.nodeRefIndexInParent_);
        generalParent_.nodeAddedAfter(this, newItem);
    }
    
    /**
     * newItem takes this node's index, then this node and its successors each shift by one.
     * Example: with this node at 2, newItem becomes 2, this node 3 and its next 4. newItem gets
     * its index by direct assignment, so its own index listeners are not fired.
     */
    private final void doAddBefore(final PGScriptEditDetailsData newItem, Object source) {
        final PGScriptEditDetailsData oldPrevious = this.previous_;
        newItem.next_ = this;
        newItem.previous_ = oldPrevious;
        if(oldPrevious != null) {
            oldPrevious.next_ = newItem;
        }
        this.previous_ = newItem;
        newItem.nodeRefIndexInParent_ = this.nodeRefIndexInParent_;
        this.updateIndexesForward(this.nodeRefIndexInParent_);
        generalParent_.nodeAddedBefore(this, newItem);
    }
    
    /**
     * The node is created now, with the parent captured now, but it stays unlinked until doAdd.
     */
    public final DelayedAfterAdder delayedAddAfter(int cursorLine, int cursorCharacter, int topLine) {
        final PGScriptEditDetailsData newItem = new PGScriptEditDetailsData(environment_, 
                                                                                true, generalParent_,
                                                                                cursorLine, cursorCharacter, topLine);
        
        return new DelayedAfterAdder(this, newItem);
    }
    
    public final PGScriptEditDetailsData addAfter(int cursorLine, int cursorCharacter, int topLine, Object source) {
        final PGScriptEditDetailsData newItem = new PGScriptEditDetailsData(environment_, 
                                                                                true, generalParent_,
                                                                                cursorLine, cursorCharacter, topLine);
        
        doAddAfter(newItem, source);                                         
        return newItem;
    }
    
    public final PGScriptEditDetailsData addBefore(int cursorLine, int cursorCharacter, int topLine, Object source) {
        final PGScriptEditDetailsData newItem = new PGScriptEditDetailsData(environment_, 
                                                                                true, generalParent_,
                                                                                cursorLine, cursorCharacter, topLine);
        doAddBefore(newItem, source);
        return newItem;
    }
    
    /**
     * Swaps this node with its predecessor. Example: A(0) B(1) C(2), with moveTowardHead called on
     * B, gives B(0) A(1) C(2); C keeps its index, so only B and A fire.
     */
    public final void moveTowardHead() {
        if(previous_ != null) {
            final PGScriptEditDetailsData oldPrevious = previous_;
            oldPrevious.next_ = this.next_;
            if(this.next_ != null) {
                this.next_.previous_ = oldPrevious; 
            }   
            this.next_ = oldPrevious;
            // previous_ still refers to oldPrevious here, so the increment reaches it; this must
            // happen before previous_ is reassigned below.
            this.nodeRefIndexInParent_--;
            previous_.nodeRefIndexInParent_++;
            
            previous_ = oldPrevious.previous_;
            if(previous_ != null) {
                previous_.next_ = this;
            }
            oldPrevious.previous_ = this;
            
            // Listeners fire only after every link is fixed, so callbacks see a consistent list;
            // next_ is now the former predecessor.
            nodeRefIndexChanged();
            next_.nodeRefIndexChanged();
        }
    }
    
    private final void nodeRefIndexChanged() {
        if(nodeRefIndexInParentListenerList_ != null) {
            nodeRefIndexInParentListenerList_.doIndexChanged(this.nodeRefIndexInParent_);
        }
    }
    
    /**
     * Mirror of moveTowardHead: swaps this node with its successor, and only these two indexes
     * change, by one each.
     */
    public final void moveTowardTail() {
        if(next_ != null) {
            final PGScriptEditDetailsData oldNext = next_;
            oldNext.previous_ = this.previous_;
            if(this.previous_ != null) {
                this.previous_.next_ = oldNext;
            }   
            this.previous_ = oldNext;
            this.nodeRefIndexInParent_++;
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
        nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(listener, nodeRefIndexInParentListenerList_);
    }
    
    /**
     * Rebuilds the index listener chain without the listener; nothing happens when the chain is
     * empty.
     */
    public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener listener) {
        if(nodeRefIndexInParentListenerList_ != null) {
            nodeRefIndexInParentListenerList_ = 
                                                     nodeRefIndexInParentListenerList_.getRemoved(listener);
        }
    }
    
    /**
     * Walks recursively to the tail and appends there, so the depth equals the number of nodes
     * after this one. newData and its successors are renumbered from the old tail.
     */
    public final void appendEnd(final PGScriptEditDetailsData newData) {
        if(next_ != null) {
            next_.appendEnd(newData);
        } else {
            newData.previous_ = this;
            next_ = newData;
            newData.updateIndexesForward(nodeRefIndexInParent_);
        }
    }
    
    /**
     * Sets only the two links between previous and this node; previous's own predecessor and any
     * former predecessor of this node are left as they were. This node and its successors are
     * renumbered from previous's index.
     */
    public final void prepend(final PGScriptEditDetailsData previous) {
        previous.next_ = this;
        previous_ = previous;
        updateIndexesForward(previous.nodeRefIndexInParent_);
    }    
    
    /**
     * This node takes next's old index and next moves up by one. Example: with next at 4, this
     * node becomes 4 and next 5. This node's predecessor link is left unchanged, and its own index
     * listeners do not fire.
     */
    public final void postpend(final PGScriptEditDetailsData next) {
        next.previous_ = this;
        this.next_ = next;
        this.nodeRefIndexInParent_ = next.nodeRefIndexInParent_;
        next.updateIndexesForward(this.nodeRefIndexInParent_);
    }    
    
    public final PGScriptEditDetailsData getPrevious() {
        return previous_;
    }    
    
    /**
     * Chain linked through previous_, with the newest entry at the head. Each entry holds its
     * listener strongly or weakly via ReferenceTool. The walking methods return the new head, so
     * entries whose referent is gone are pruned as the walk passes them.
     */
    private static final class ListenerList {
        private final ReferenceTool<PGScriptEditDetailsListener> listener_;
        private ListenerList previous_;
        
        public ListenerList(PGScriptEditDetailsListener listener, 
                            boolean isWeakReference, 
                            ListenerList previous) {
            this.listener_ = new ReferenceTool<PGScriptEditDetailsListener>(listener, isWeakReference);
            this.previous_ = previous;
        }
        
        /**
         * Recursively hangs list after the last entry of this chain.
         */
        private final void attach(final ListenerList list) {
            if(previous_ == null) {
                previous_ = list;
            } else {
                previous_.attach(list);
            }
        }
        
        /**
         * Removes only the first entry matching toRemove by identity and prunes cleared entries
         * met on the way; it returns the new head. A null toRemove never matches, because cleared
         * entries are skipped before the comparison, so the call then only prunes.
         */
        private final ListenerList getWithRemoved(final PGScriptEditDetailsListener toRemove) {
            final PGScriptEditDetailsListener actualListener = listener_.get();
            if(actualListener == null) {
                if(previous_ != null) {
                    return previous_.getWithRemoved(toRemove);
                } else {
                    return null;
                }                             
            }
            
            if(actualListener == toRemove) {
                return previous_;
            } else {
                if(previous_ != null) {
                    previous_ = previous_.getWithRemoved(toRemove);
                }
                return this;
            }
        }

        
        /**
         * Recurses to the tail before calling its own listener, so the oldest listeners are told
         * first. An entry is dropped when its referent is gone or its listener returns an option
         * whose isShouldKeep is false; a null option keeps it.
         */
        private final ListenerList doCommit(PGScriptEditDetailsData parent, Object sourceMaybeNull) {
            if(previous_ != null) {
                previous_ = previous_.doCommit(parent, sourceMaybeNull);
            }
            
            final PGScriptEditDetailsListener actualListener = listener_.get();
            if(actualListener == null) {
                return previous_;
            } else {
                final ListenerOption option = actualListener.pGScriptEditDetailsCommitPerformed(parent, sourceMaybeNull);
                if(option == null || option.isShouldKeep()) {
                    return this;
                } else {
                    return previous_;
                } 
            }
        }

        
        /**
         * Same visiting order and keep-or-drop rule as doCommit, for the single reference lost
         * event.
         */
        private final ListenerList doSingleRefLost(PGScriptEditDetailsData parent, Object ref) {
            if(previous_ != null) {
                previous_ = previous_.doSingleRefLost(parent, ref);
            }
            
            final PGScriptEditDetailsListener actualListener = listener_.get();
            if(actualListener == null) {
                return previous_;
            } else {
                final ListenerOption option = actualListener.pGScriptEditDetailsSingleRefLost(parent, ref);
                if(option == null || option.isShouldKeep()) {
                    return this;
                } else {
                    return previous_;
                } 
            }
        }
        
        
        /**
         * Calls every listener still reachable, oldest first, without pruning; fireNodeDeleted
         * discards the whole chain afterwards.
         */
        private final void doNodeDeleted(PGScriptEditDetailsData parent, Object source) {
            if(previous_ != null) {
                previous_.doNodeDeleted(parent, source);
            }
            
            final PGScriptEditDetailsListener actualListener = listener_.get();
            if(actualListener != null) {
                actualListener.pGScriptEditDetailsDeleted(parent, source);
            }
        }

        /**
         * Change events never drop a live listener; only entries whose referent is gone are
         * pruned. doCursorCharacterChanged and doTopLineChanged below follow the same pattern.
         */
        private final ListenerList doCursorLineChanged(int value, PGScriptEditDetailsData parent, Object source) {
            if(previous_ != null) {
                previous_ = previous_.doCursorLineChanged(value, parent, source);
            }
            
            final PGScriptEditDetailsListener actualListener = listener_.get();
            if(actualListener == null) {
                return previous_;
            } else {
                actualListener.cursorLineChanged(parent, value, source);
                return this;
            }                                     
        }
        
        private final ListenerList doCursorCharacterChanged(int value, PGScriptEditDetailsData parent, Object source) {
            if(previous_ != null) {
                previous_ = previous_.doCursorCharacterChanged(value, parent, source);
            }
            
            final PGScriptEditDetailsListener actualListener = listener_.get();
            if(actualListener == null) {
                return previous_;
            } else {
                actualListener.cursorCharacterChanged(parent, value, source);
                return this;
            }                                     
        }
        
        private final ListenerList doTopLineChanged(int value, PGScriptEditDetailsData parent, Object source) {
            if(previous_ != null) {
                previous_ = previous_.doTopLineChanged(value, parent, source);
            }
            
            final PGScriptEditDetailsListener actualListener = listener_.get();
            if(actualListener == null) {
                return previous_;
            } else {
                actualListener.topLineChanged(parent, value, source);
                return this;
            }                                     
        }
    }
    
    
    /**
     * Identity search; an entry whose referent is gone reads as null, so it matches only a null
     * listener.
     */
    private static final boolean contains(PGScriptEditDetailsListener listener, 
                                          ListenerList list) {
        while(list != null) {
            if(list.listener_.get() == listener) return true;
            list = list.previous_;
        }
        
        return false;
    }
        
    /**
     * The listener becomes live only at the next merge. If a removal of it is pending, that
     * removal is cancelled and one matching live entry is taken out now, so after the merge the
     * listener appears once, through the queued entry.
     */
    public final void addListener(PGScriptEditDetailsListener listener, boolean isWeakReference) {
        synchronized (environment_.getLockObject()) {
            listenerListQueue_ = new ListenerList(listener, isWeakReference, listenerListQueue_);
            if(contains(listener, listenerListRemoveQueue_)) {
                listenerListRemoveQueue_ = 
                                              listenerListRemoveQueue_.getWithRemoved(listener);
                if(listenerList_ != null) {
                    listenerList_ = listenerList_.getWithRemoved(listener);
                }
            }
        }
    }
    
    /**
     * The removal entry is weak, so the queue itself does not keep the listener reachable. One
     * pending addition of the same listener is cancelled; the live chain stays unchanged until the
     * next merge.
     */
    public final void removeListener(PGScriptEditDetailsListener listener) {
        synchronized (environment_.getLockObject()) {
            listenerListRemoveQueue_ = new ListenerList(listener, true, listenerListRemoveQueue_);
            if(listenerListQueue_ != null) {
                listenerListQueue_ = listenerListQueue_.getWithRemoved(listener);
            }
        }
    }  
    
    /**
     * Removals are applied before additions, so a listener removed and then added again survives.
     * The loop stops once the live chain is empty, and the rest of the removal queue is discarded.
     * Queued additions end up ahead of the older live entries.
     */
    private final void checkQueuedListeners() {
        if(listenerListRemoveQueue_ != null) {
            ListenerList end = listenerListRemoveQueue_;
            while(end != null && listenerList_ != null) {
                final PGScriptEditDetailsListener listener = end.listener_.get();
                listenerList_ = listenerList_.getWithRemoved(listener);
                end = end.previous_;
            }
            listenerListRemoveQueue_ = null;
        }
        
        if(listenerListQueue_ != null) {
            if(listenerList_ != null) {
                listenerListQueue_.attach(listenerList_);
            }
            listenerList_ = listenerListQueue_;
            listenerListQueue_ = null;
        }
    }
    
    /**
     * During a nested event the queues are not merged, so listeners added inside a callback miss
     * this event; the message is only printed, and the event still fires on the current live
     * chain.
     */
    private final void fireCommitPerformed() {
        if(inEventCount_ > 0) {
            Debug.println("Already in event when fire commit called");      
        } else {
            checkQueuedListeners();
        }
        
        if(listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doCommit(this, null);
            inEventCount_--;
        }
    }
    
    private final void fireCommitWithSourcePerformed(Object source) {
        if(inEventCount_ > 0) {
            Debug.println("Already in event when fire commit called");      
        } else {
            checkQueuedListeners();
        }
        
        if(listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doCommit(this, source);
            inEventCount_--;
        }
    }
    
    
    private final void fireSingleRefLost(Object ref) {
        if(inEventCount_ > 0) {
            Debug.println("Already in event when fire single ref lost event called");      
        } else {
            checkQueuedListeners();
        }
        
        if(listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doSingleRefLost(this, ref);
            inEventCount_--;
        }
    }
    
    /**
     * Each listener hears of the deletion once, and the live chain is then cleared, so no later
     * event reaches it.
     */
    private final void fireNodeDeleted(Object source) {
        if(inEventCount_ > 0) {
            Debug.println("Already in event when fire node delete called");      
        } else {
            checkQueuedListeners();
        }
        
        if(listenerList_ != null) {
            inEventCount_++;
            listenerList_.doNodeDeleted(this, source);
            listenerList_ = null;
            inEventCount_--;
        }
    }
    
    /**
     * Searches from the end, so with duplicates it returns the highest index; it returns -1 when
     * the node is absent or the array is empty.
     */
    public static final int indexIn(PGScriptEditDetailsData query, PGScriptEditDetailsData[] array) {
        for(int i = array.length - 1; i >= 0; i--) {
            if(array[i] == query) return i;
        }
        
        return -1;
    }
    
    public final boolean isFresh() {
        return isFresh_;
    }
    
    /**
     * Listeners run and the environment is notified while the lock is held; use commitNoLock only
     * when the caller already holds it.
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
    
    /**
     * Publishes the working values as the output values that constructWriter writes.
     */
    private final void commitBase() {
        cursorLineOutputValue_ = cursorLineValue_;
        cursorCharacterOutputValue_ = cursorCharacterValue_;
        topLineOutputValue_ = topLineValue_;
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
     * Each value is read with the current working value as its default and is stored as both
     * working and output value, with no events and no commit needed.
     */
    public final void rebuildParameters(ShellParameterSource parameters) {
        fullyUpdateCursorLineValue(parameters.requestIntValue("cursorLine", cursorLineValue_));
        fullyUpdateCursorCharacterValue(parameters.requestIntValue("cursorCharacter", cursorCharacterValue_));
        fullyUpdateTopLineValue(parameters.requestIntValue("topLine", topLineValue_));
    }
    
    public final void deleteThisNode(boolean deleteChildrenFirst) {
        systemRemoveConnection(true, deleteChildrenFirst);
    }
    
    /**
     * deleted_ is set before the lock is taken, so a second call throws even while the first is
     * still running. The neighbours are bridged and the successors renumbered. Example: A0 B1 C2
     * with B deleted gives C index 1; a deleted head passes -1, so the new head gets 0.
     */
    public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst) {        
        if(deleted_) {
            throw new RuntimeException("Deleted twice!");
        } 
        deleted_ = true;
        
        synchronized (environment_.getLockObject()) {
            final PGScriptEditDetailsData previous = previous_;
            final PGScriptEditDetailsData next = next_;
            
            if(previous != null) {
                previous.next_ = next;
            }
            
            if(next != null) {
                next.previous_ = previous;
                next.updateIndexesForward(previous == null ? -1 : previous.nodeRefIndexInParent_);
            }
            
            // Listeners hear of the deletion before the parent, while this node's own links still
            // point at its old neighbours.
            systemRemoveDataMe();
            
            if(notifyParent && generalParent_ != null) {
                generalParent_.nodeDeleted(this, previous, next);
            }
        }
    }
    
    /**
     * Links are cleared after the listeners, so callbacks can still read this node's old
     * neighbours.
     */
    private final void systemRemoveDataMe() {
        fireNodeDeleted(null);
        previous_ = null;
        next_ = null;
    }
    
    /**
     * Recurses to the head first, so nodes are cleared from head toward this one; nodes after this
     * one are untouched. It does not set deleted_ or tell the parent.
     */
    public final void systemRemoveAll() {
        if(previous_ != null) {
            previous_.systemRemoveAll();
        }
        
        systemRemoveDataMe();
    }
    
    public final NodeBuilder formNodeBuilder() {
        return new NodeBuilder(this);
    }
    
    public static final class NodeBuilder implements ShellReaderNode {
        private final PGScriptEditDetailsData target_;
        
        public NodeBuilder(PGScriptEditDetailsData target) {
            this.target_ = target;
        }
        
        /**
         * No child names are accepted: every child request gets null.
         */
        public final ShellReaderNode newChild(String name, ShellParameterSource parameters) {
            return null;
        }
    }
    
    /**
     * Same merge-then-walk pattern as fireCommitPerformed, for cursor line changes.
     */
    private final void fireCursorLineChanged(int value, Object source) {
        if(inEventCount_ > 0) {
            Debug.println(new Object[] {"Already in event when fire ","cursorLine"," event called"});      
        } else {
            checkQueuedListeners();
        }
        
        if(listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doCursorLineChanged(value, this, source);
            inEventCount_--;
        }
    }
    
    /**
     * No event fires when the value is unchanged; the output copy waits for commit.
     */
    public final PGScriptEditDetailsData setCursorLineValue(int value) {
        if(value != cursorLineValue_) {
            cursorLineValue_ = value;
            fireCursorLineChanged(value, null);
        }
        return this;
    }
    
    /**
     * Sets both copies silently; only rebuildParameters uses it.
     */
    private final PGScriptEditDetailsData fullyUpdateCursorLineValue(int value) {
        cursorLineValue_ = value;
        cursorLineOutputValue_ = value;
        return this;
    }
    
    public final int getCursorLineValue() {
        return cursorLineValue_;
    }
    
    /**
     * Clamps before setting. Example: bounds 0..10 and value 12 gives 10. When lower exceeds
     * upper, upper wins because it is checked last: bounds 5..3 and value 4 gives 5, then 3.
     */
    public final PGScriptEditDetailsData setCursorLineBounded(int value, int lowerBoundInclusive, int upperBoundInclusive) {
        if(value < lowerBoundInclusive) value = lowerBoundInclusive;
        if(value > upperBoundInclusive) value = upperBoundInclusive;
        return setCursorLineValue(value);
    }
    
    /**
     * Reads the working value. Unlike the setter, lower wins when the bounds are inverted: value 4
     * with bounds 5..3 returns 5.
     */
    public final int getCursorLineBounded(int lowerBoundInclusive, int upperBoundInclusive) {
        if(cursorLineValue_ < lowerBoundInclusive) return lowerBoundInclusive;
        if(cursorLineValue_ > upperBoundInclusive) return upperBoundInclusive;
        return cursorLineValue_;
    }
    
    /**
     * Like setCursorLineValue, but passes source to the listeners.
     */
    public final PGScriptEditDetailsData setCursorLineValueWithSource(int value, Object source) {
        if(value != cursorLineValue_) {
            cursorLineValue_ = value;
            fireCursorLineChanged(value, source);
        }
        return this;
    }    
    
    /**
     * Same pattern as fireCursorLineChanged, for the cursor character value.
     */
    private final void fireCursorCharacterChanged(int value, Object source) {
        if(inEventCount_ > 0) {
            Debug.println(new Object[] {"Already in event when fire ","cursorCharacter"," event called"});      
        } else {
            checkQueuedListeners();
        }
        
        if(listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doCursorCharacterChanged(value, this, source);
            inEventCount_--;
        }
    }
    
    /**
     * No event fires when the value is unchanged; the output copy waits for commit.
     */
    public final PGScriptEditDetailsData setCursorCharacterValue(int value) {
        if(value != cursorCharacterValue_) {
            cursorCharacterValue_ = value;
            fireCursorCharacterChanged(value, null);
        }
        return this;
    }
    
    private final PGScriptEditDetailsData fullyUpdateCursorCharacterValue(int value) {
        cursorCharacterValue_ = value;
        cursorCharacterOutputValue_ = value;
        return this;
    }
    
    public final int getCursorCharacterValue() {
        return cursorCharacterValue_;
    }
    
    /**
     * Same clamping as setCursorLineBounded: when the bounds are inverted, upper wins.
     */
    public final PGScriptEditDetailsData setCursorCharacterBounded(int value, int lowerBoundInclusive, int upperBoundInclusive) {
        if(value < lowerBoundInclusive) value = lowerBoundInclusive;
        if(value > upperBoundInclusive) value = upperBoundInclusive;
        return setCursorCharacterValue(value);
    }
    
    /**
     * Same as getCursorLineBounded: when the bounds are inverted, lower wins.
     */
    public final int getCursorCharacterBounded(int lowerBoundInclusive, int upperBoundInclusive) {
        if(cursorCharacterValue_ < lowerBoundInclusive) return lowerBoundInclusive;
        if(cursorCharacterValue_ > upperBoundInclusive) return upperBoundInclusive;
        return cursorCharacterValue_;
    }
    
    public final PGScriptEditDetailsData setCursorCharacterValueWithSource(int value, Object source) {
        if(value != cursorCharacterValue_) {
            cursorCharacterValue_ = value;
            fireCursorCharacterChanged(value, source);
        }
        return this;
    }    
    
    /**
     * Same pattern as fireCursorLineChanged, for the top line value.
     */
    private final void fireTopLineChanged(int value, Object source) {
        if(inEventCount_ > 0) {
            Debug.println(new Object[] {"Already in event when fire ","topLine"," event called"});      
        } else {
            checkQueuedListeners();
        }
        
        if(listenerList_ != null) {
            inEventCount_++;
            listenerList_ = listenerList_.doTopLineChanged(value, this, source);
            inEventCount_--;
        }
    }
    
    /**
     * No event fires when the value is unchanged; the output copy waits for commit.
     */
    public final PGScriptEditDetailsData setTopLineValue(int value) {
        if(value != topLineValue_) {
            topLineValue_ = value;
            fireTopLineChanged(value, null);
        }
        return this;
    }
    
    private final PGScriptEditDetailsData fullyUpdateTopLineValue(int value) {
        topLineValue_ = value;
        topLineOutputValue_ = value;
        return this;
    }
    
    public final int getTopLineValue() {
        return topLineValue_;
    }
    
    /**
     * Clamps as the other bounded setters do. Example: bounds 0..40 and value -3 gives 0.
     */
    public final PGScriptEditDetailsData setTopLineBounded(int value, int lowerBoundInclusive, int upperBoundInclusive) {
        if(value < lowerBoundInclusive) value = lowerBoundInclusive;
        if(value > upperBoundInclusive) value = upperBoundInclusive;
        return setTopLineValue(value);
    }
    
    /**
     * Returns the clamped working value without changing it; when the bounds are inverted, lower
     * wins.
     */
    public final int getTopLineBounded(int lowerBoundInclusive, int upperBoundInclusive) {
        if(topLineValue_ < lowerBoundInclusive) return lowerBoundInclusive;
        if(topLineValue_ > upperBoundInclusive) return upperBoundInclusive;
        return topLineValue_;
    }
    
    /**
     * Like setTopLineValue, but passes source to the listeners.
     */
    public final PGScriptEditDetailsData setTopLineValueWithSource(int value, Object source) {
        if(value != topLineValue_) {
            topLineValue_ = value;
            fireTopLineChanged(value, source);
        }
        return this;
    }    
}
