/*
 * Holds one costume-info record as a node in a doubly linked list owned by a PGCostumeInfoParent,
 * with optional hits and pixel-edit-options child nodes. Each parameter has an edited value and an
 * output value. Setters change the edited value and tell listeners at once, commit copies it to
 * the output value, and constructWriter serializes the output value. Listener adds and removals
 * are queued and merged into the live list only before a dispatch that is not nested, so changes
 * made from inside a listener leave the list being walked alone. Reading goes through
 * rebuildParameters and NodeBuilder. Deletion unlinks the node, clears its children, then tells
 * reference listeners, event listeners and the parent, in that order.
 */
package org.syrabex.glitter.walnut.project.base;

import org.syrabex.gamecom.walnut.base.GCHitsData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.glitter.global.origin.OriginType;
import org.syrabex.glitter.project.GlitterCostumeNode;
import org.syrabex.glitter.walnut.event.sources.FrameUpdaterEventSource;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;
import org.syrabex.walnutx.runtime.base.NodeIndexInParentListener;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;
import org.syrabex.walnutx.runtime.util.NodeIndexInParentListenersListNode;
import org.syrabex.walnutx.runtime.util.ReferenceTool;

import shell.base.ShellGUID;
import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.json.util.JSONUtil;

/**
 * Node identity is by reference: list walks, indexIn and listener lookups all compare with ==.
 * commit, setActive, addListener, removeListener, getMyObjectIndex and deletion take
 * environment_'s lock themselves. The plain setters and the list-editing methods take no lock of
 * their own.
 */
public final class PGCostumeInfoData{


    /**
     * Neighbour toward the head, null at the head. getListLength, constructWriterIn with
     * doPrevious, systemRemoveAll and the peer collectors follow this link, so they cover this
     * node and every node before it.
     */
    private PGCostumeInfoData previous_;
    /**
     * Neighbour toward the tail, null at the tail.
     */
    private PGCostumeInfoData next_;
    private final WalnutEnvironment environment_;
    /**
     * Recorded at construction; nodes built by addAfter, addBefore and delayedAddAfter pass true.
     */
    private final boolean isFresh_;
    /**
     * Chain of index listeners, newest at the front, told through nodeRefIndexChanged when a
     * reindex or a move changes nodeRefIndexInParent_.
     */
    private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
    /**
     * Position in the parent list. The head normally holds 0 and each successor one more;
     * updateIndexesForward and the move methods keep it that way. Example: after the head is
     * deleted, its successor is renumbered from -1 and gets 0.
     */
    private int nodeRefIndexInParent_;
    private PGCostumeInfoParent generalParent_;

    /**
     * Inactive nodes stay linked, but serialization and the length and peer collectors skip them
     * unless includeInactive is true.
     */
    private boolean active_ = true;
    /**
     * Resident id from the environment. It is separate from the uid parameter, which can be edited
     * and is serialized.
     */
    private final int uid_;

    /**
     * Three listener stacks, each linked through previous_ with the newest entry first: the live
     * list that events walk, adds waiting to join it, and removals waiting to apply.
     * checkQueuedListeners merges them before dispatch, but only while no event is running.
     */
    private ListenerList listenerList_ = null;
    private ListenerList listenerListQueue_ = null;
    private ListenerList listenerListRemoveQueue_ = null;
    /**
     * Depth of event dispatch now running on this node. While it is above zero, the fire methods
     * log a message instead of merging the queues.
     */
    private int inEventCount_ = 0;

    /**
     * Set by the first systemRemoveConnection; any later call throws.
     */
    private boolean deleted_ = false;

    /**
     * Fixed adapter through which the hits child reports back to this node. Its nodeDeleted nulls
     * hitsNode_.
     */
    private final HitsParentImpl parentForHits_;
    /**
     * Created lazily by getHits; null until then and after deletion.
     */
    private GCHitsData hitsNode_;
    private final PixelEditOptionsParentImpl parentForPixelEditOptions_;
    private PixelEditOptionsData pixelEditOptionsNode_;

    /**
     * Each parameter has two fields. The Value field is the edited value that getters return and
     * setters change. The OutputValue field is the snapshot last taken by commitBase, the
     * constructor or reading, and it is what constructWriter writes.
     */
    private String costumeNameValue_ = "";
    private String costumeNameOutputValue_ = "";

    private String costumeVariableNameValue_ = "";
    private String costumeVariableNameOutputValue_ = "";

    private double centerXInImageValue_ = 0.0;
    private double centerXInImageOutputValue_ = 0.0;

    private double centerYInImageValue_ = 0.0;
    private double centerYInImageOutputValue_ = 0.0;

    private int maximumWidthValue_ = 0;
    private int maximumWidthOutputValue_ = 0;

    private int maximumHeightValue_ = 0;
    private int maximumHeightOutputValue_ = 0;

    private ShellGUID uidValue_ = ShellGUID.getNotSet();
    private ShellGUID uidOutputValue_ = ShellGUID.getNotSet();

    /**
     * Peer objects tied to this record. They are neither serialized nor announced by events; the
     * static collectors gather them across a list.
     */
    private OriginType builtOriginTypePeer_;
    private GlitterCostumeNode relatedCostumeNodePeer_;

    /**
     * Slot in the environment's object store, -1 until getMyObjectIndex or an _index attribute
     * read by rebuildParameters assigns it. constructWriter writes it as _index.
     */
    private int myObjectIndex_;

    /**
     * Strong-reference chain, told only when this node is deleted and then dropped.
     */
    private ReferenceListenerList referenceListenerList_ = null;


    /**
     * Edited and output values start equal, so a fresh node serializes its construction values
     * without a commit. The node starts unlinked, with index 0 and no children; append, addAfter
     * and the related methods do the linking.
     */
    public PGCostumeInfoData(WalnutEnvironment environment, boolean isFresh, PGCostumeInfoParent generalParent, OriginType builtOriginTypePeer, GlitterCostumeNode relatedCostumeNodePeer, String costumeName, String costumeVariableName, double centerXInImage, double centerYInImage, int maximumWidth, int maximumHeight, ShellGUID uid){
        // Allocated first, so every node gets its own resident id from the environment even if it
        // is never linked.
        uid_ = environment.allocateUID();
        environment_ = environment;
        builtOriginTypePeer_ = builtOriginTypePeer;
        relatedCostumeNodePeer_ = relatedCostumeNodePeer;
        generalParent_ = generalParent;

        isFresh_ = isFresh;

        nodeRefIndexInParent_ = 0;

        // Each adapter is made once per node and handed to that node's children, so a child always
        // reports back to this instance.
        parentForHits_ = new HitsParentImpl(this);
        parentForPixelEditOptions_ = new PixelEditOptionsParentImpl(this);

        // -1 means the node is not yet in the environment's object store.
        myObjectIndex_ = -1;

        costumeNameValue_ = costumeName;
        costumeNameOutputValue_ = costumeName;

        costumeVariableNameValue_ = costumeVariableName;
        costumeVariableNameOutputValue_ = costumeVariableName;

        centerXInImageValue_ = centerXInImage;
        centerXInImageOutputValue_ = centerXInImage;

        centerYInImageValue_ = centerYInImage;
        centerYInImageOutputValue_ = centerYInImage;

        maximumWidthValue_ = maximumWidth;
        maximumWidthOutputValue_ = maximumWidth;

        maximumHeightValue_ = maximumHeight;
        maximumHeightOutputValue_ = maximumHeight;

        uidValue_ = uid;
        uidOutputValue_ = uid;

    }


    /**
     * Goes through setAllValues, so each differing parameter fires its own event. Only the
     * source's edited values are copied, so its uncommitted edits come along. This node's output
     * values stay as they are until commit, and links, peers and children are not copied.
     */
    public final void copyAllParametersFrom(PGCostumeInfoData source){
        setAllValues(
                source.costumeNameValue_,
                source.costumeVariableNameValue_,
                source.centerXInImageValue_,
                source.centerYInImageValue_,
                source.maximumWidthValue_,
                source.maximumHeightValue_,
                source.uidValue_
            );
    }

    /**
     * Strings are compared with JSONUtil.isStringsMatchNullOk, numbers with != and the uid by
     * reference. An event fires only for a parameter that differs, and nothing is committed.
     */
    public final PGCostumeInfoData setAllValues(String costumeName, String costumeVariableName, double centerXInImage, double centerYInImage, int maximumWidth, int maximumHeight, ShellGUID uid){
        if(!JSONUtil.isStringsMatchNullOk(costumeNameValue_, costumeName)){
            costumeNameValue_ = costumeName;
	        fireCostumeNameChanged(costumeName,
	                null
	            );
        }
        if(!JSONUtil.isStringsMatchNullOk(costumeVariableNameValue_, costumeVariableName)){
            costumeVariableNameValue_ = costumeVariableName;
	        fireCostumeVariableNameChanged(costumeVariableName,
	                null
	            );
        }
        if(centerXInImageValue_ != centerXInImage){
            centerXInImageValue_ = centerXInImage;
	        fireCenterXInImageChanged(centerXInImage,
	                null
	            );
        }
        if(centerYInImageValue_ != centerYInImage){
            centerYInImageValue_ = centerYInImage;
	        fireCenterYInImageChanged(centerYInImage,
	                null
	            );
        }
        if(maximumWidthValue_ != maximumWidth){
            maximumWidthValue_ = maximumWidth;
	        fireMaximumWidthChanged(maximumWidth,
	                null
	            );
        }
        if(maximumHeightValue_ != maximumHeight){
            maximumHeightValue_ = maximumHeight;
	        fireMaximumHeightChanged(maximumHeight,
	                null
	            );
        }
        // Reference comparison, so a distinct ShellGUID object counts as a change even when
        // isMatches would report the two as equal.
        if(uidValue_ != uid){
            uidValue_ = uid;
	        fireUidChanged(uid,
	                null
	            );
        }
        return this;
    }

    /**
     * Compares the seven edited values only. Output values, peers, children, the active flag and
     * links are not looked at.
     */
    public final boolean isParameterMatches(PGCostumeInfoData other){
        if(!other.costumeNameValue_.equals(costumeNameValue_)) return false;
        if(!other.costumeVariableNameValue_.equals(costumeVariableNameValue_)) return false;
        if(other.centerXInImageValue_ != centerXInImageValue_) return false;
        if(other.centerYInImageValue_ != centerYInImageValue_) return false;
        if(other.maximumWidthValue_ != maximumWidthValue_) return false;
        if(other.maximumHeightValue_ != maximumHeightValue_) return false;
        if(!other.uidValue_.isMatches(uidValue_)) return false;
        return true;
    }

    public final PGCostumeInfoData getNext(){
        return next_;
    }

    public final int getResidentUID(){
        return uid_;
    }

    /**
     * Taken under the environment lock. The flag decides whether this node is serialized and
     * whether the collectors count it.
     */
    public final void setActive(boolean v){
        synchronized(environment_.getLockObject()){
            active_ = v;
        }
    }

    /**
     * Reads under the same lock as setActive.
     */
    public final boolean isActive(){
        synchronized(environment_.getLockObject()){
            return active_;
        }
    }

    /**
     * With doPrevious true the call first recurses to the head. Called on the tail, it therefore
     * writes the whole list under parent in head-to-tail order, as one child tagged myTag per
     * active node. Recursion depth grows with list length.
     */
    public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, boolean doPrevious){
        if(doPrevious && previous_ != null){
            previous_.constructWriterIn(myTag, parent, doPrevious);
        }
        if(active_){
            ShellDirectWriterNode node;
            node = parent.addChild(myTag);
            constructWriter(node);
        }
    }

    /**
     * Writes the committed output values, then _index (myObjectIndex_, or -1 if never registered),
     * then any children, and closes the node with endNode. An inactive node writes nothing and
     * leaves the node unclosed.
     */
    public final void constructWriter(ShellDirectWriterNode node){
        if(active_){
            node.setStringParameter("costumeName", costumeNameOutputValue_);
            node.setStringParameter("costumeVariableName", costumeVariableNameOutputValue_);
            node.setDoubleParameter("centerXInImage", centerXInImageOutputValue_);
            node.setDoubleParameter("centerYInImage", centerYInImageOutputValue_);
            node.setIntParameter("maximumWidth", maximumWidthOutputValue_);
            node.setIntParameter("maximumHeight", maximumHeightOutputValue_);
            node.setStringParameter("uid", uidOutputValue_.toStringVersion());
            node.setIntParameter("_index", myObjectIndex_);
            if(hitsNode_ != null){
                hitsNode_.constructWriterIn("hits", node, false);
            }
            if(pixelEditOptionsNode_ != null){
                pixelEditOptionsNode_.constructWriterIn("pixelEditOptions", node, false);
            }
            node.endNode();
        }
    }

    /**
     * Counts this node and every node toward the head by recursion. Example: A, B, C with B
     * inactive, called on C with includeInactive false: A returns 1, B returns 1, C returns 2.
     * With includeInactive true the result is 3.
     */
    public final int getListLength(boolean includeInactive){
        if(previous_ != null){
            if(includeInactive || active_){
                return previous_.getListLength(includeInactive) + 1;
            }else{
                return previous_.getListLength(includeInactive);
            }
        }else{
            if(includeInactive || active_){
                return 1;
            }else{
                return 0;
            }
        }
    }
    
    
    /**
     * Links next directly after this node and renumbers from next onward. The node that used to
     * follow this one is not relinked to next, and next keeps its own next_.
     */
    public final void append(PGCostumeInfoData next){
        next.previous_ = this;
        next_ = next;

        // Example: with this node at 4, next gets 5 and each node after next is renumbered in
        // turn.
        next.updateIndexesForward(nodeRefIndexInParent_);
    }

    /**
     * Sets this node to previousIndex + 1 and fires index listeners only if the value actually
     * changes. It then continues to the tail regardless, so one call renumbers the rest of the
     * list.
     */
    private final void updateIndexesForward(int previousIndex){
        int newIndex = previousIndex + 1;
        if(newIndex != nodeRefIndexInParent_){
            nodeRefIndexInParent_ = newIndex;
            nodeRefIndexChanged();
        }
        if(next_ != null){
            next_.updateIndexesForward(nodeRefIndexInParent_);
        }        
    }

    /**
     * Overwrites links, index and parent as given, with no renumbering of other nodes and no
     * events. The neighbours' own links and indices stay as they were.
     */
    public final void systemForceLinks(PGCostumeInfoData newPrevious, PGCostumeInfoData newNext, int refIndexInParent, PGCostumeInfoParent myNewParent){
        nodeRefIndexInParent_ = refIndexInParent;
        generalParent_ = myNewParent;
        previous_ = newPrevious;
        next_ = newNext;
    }


    /**
     * Splices newItem between this node and the old next, gives it this node's index plus one and
     * shifts later nodes up. Example: this node at 2 and the old next at 3 become this 2, newItem
     * 3, old next 4.
     */
    private final void doAddAfter(PGCostumeInfoData newItem, Object source){
        PGCostumeInfoData oldNext;

        oldNext = next_;
        newItem.previous_ = this;
        newItem.next_ = oldNext;
        if(oldNext != null){
            oldNext.previous_ = newItem;
        }
        next_ = newItem;

        newItem.updateIndexesForward(nodeRefIndexInParent_);

        // The parent is told only after links and indices are final, so its callback sees the new
        // order.
        generalParent_.nodeAddedAfter(this, newItem);
    }

    /**
     * newItem takes this node's index, and this node and its successors move up one. Example: this
     * node at 4 and next at 5 become newItem 4, this 5, next 6. When this node was the head,
     * newItem becomes the head and only the parent callback reports that.
     */
    private final void doAddBefore(PGCostumeInfoData newItem, Object source){
        PGCostumeInfoData oldPrevious;

        oldPrevious = previous_;
        newItem.next_ = this;
        newItem.previous_ = oldPrevious;
        if(oldPrevious != null){
            oldPrevious.next_ = newItem;
        }
        previous_ = newItem;

        // Set before renumbering so that the reindex, which starts from this same value, moves
        // this node to index + 1.
        newItem.nodeRefIndexInParent_ = nodeRefIndexInParent_;
        updateIndexesForward(nodeRefIndexInParent_);

        generalParent_.nodeAddedBefore(this, newItem);
    }

    /**
     * Builds the new node now but leaves it unlinked, so it can be changed before
     * DelayedAfterAdder.doAdd splices it in after this node.
     */
    public final DelayedAfterAdder delayedAddAfter(OriginType builtOriginTypePeer, GlitterCostumeNode relatedCostumeNodePeer, String costumeName, String costumeVariableName, double centerXInImage, double centerYInImage, int maximumWidth, int maximumHeight, ShellGUID uid){
        PGCostumeInfoData newItem;

        newItem = new PGCostumeInfoData(environment_, true, generalParent_, builtOriginTypePeer, relatedCostumeNodePeer, costumeName, costumeVariableName, centerXInImage, centerYInImage, maximumWidth, maximumHeight, uid);

        return new DelayedAfterAdder(this, newItem);
    }

    /**
     * The new node shares this node's environment and parent; it is linked right after this node
     * and returned.
     */
    public final PGCostumeInfoData addAfter(OriginType builtOriginTypePeer, GlitterCostumeNode relatedCostumeNodePeer, String costumeName, String costumeVariableName, double centerXInImage, double centerYInImage, int maximumWidth, int maximumHeight, ShellGUID uid, Object source){
        PGCostumeInfoData newItem;

        newItem = new PGCostumeInfoData(environment_, true, generalParent_, builtOriginTypePeer, relatedCostumeNodePeer, costumeName, costumeVariableName, centerXInImage, centerYInImage, maximumWidth, maximumHeight, uid);

        doAddAfter(newItem, source);

        return newItem;
    }

    /**
     * Like addAfter, but the new node goes before this one and takes its index.
     */
    public final PGCostumeInfoData addBefore(OriginType builtOriginTypePeer, GlitterCostumeNode relatedCostumeNodePeer, String costumeName, String costumeVariableName, double centerXInImage, double centerYInImage, int maximumWidth, int maximumHeight, ShellGUID uid, Object source){
        PGCostumeInfoData newItem;

        newItem = new PGCostumeInfoData(environment_, true, generalParent_, builtOriginTypePeer, relatedCostumeNodePeer, costumeName, costumeVariableName, centerXInImage, centerYInImage, maximumWidth, maximumHeight, uid);

        doAddBefore(newItem, source);
    

        return newItem;
    }

    /**
     * Swaps this node with its predecessor: links are rewired first, then the two indices trade by
     * one each. Example: X at 2 and this node at 3 become this 2, X 3. At the head nothing
     * happens. The parent is not told; only the two nodes' index listeners fire.
     */
    public final void moveTowardHead(){
        PGCostumeInfoData oldPrevious;

        if(previous_ != null){
            oldPrevious = previous_;

            oldPrevious.next_ = next_;
            if(next_ != null){
                next_.previous_ = oldPrevious;
            }
            next_ = oldPrevious;

            nodeRefIndexInParent_--;
            // previous_ still points at the old predecessor here and is reassigned on the next
            // line, so this order matters.
            previous_.nodeRefIndexInParent_++;

            previous_ = oldPrevious.previous_;
            oldPrevious.previous_ = this;
            if(previous_ != null){
                previous_.next_ = this;
            }

            // After the swap next_ is the old predecessor, so both moved nodes fire.
            nodeRefIndexChanged();
            next_.nodeRefIndexChanged();
        }
    }

    /**
     * Index listeners get the new value; nothing is sent when none are registered.
     */
    private final void nodeRefIndexChanged(){
        if(nodeRefIndexInParentListenerList_ != null)
            nodeRefIndexInParentListenerList_.doIndexChanged(nodeRefIndexInParent_);
    }

    /**
     * Mirror of moveTowardHead: swaps with the successor, raising this node's index by one and
     * lowering the successor's by one. At the tail nothing happens.
     */
    public final void moveTowardTail(){
        PGCostumeInfoData oldNext;

        if(next_ != null){
            oldNext = next_;

            oldNext.previous_ = previous_;
            if(previous_ != null){
                previous_.next_ = oldNext;
            }
            previous_ = oldNext;

            nodeRefIndexInParent_++;
            oldNext.nodeRefIndexInParent_--;

            next_ = oldNext.next_;
            oldNext.next_ = this;
            if(next_ != null){
                next_.previous_ = this;
            }

            nodeRefIndexChanged();
            oldNext.nodeRefIndexChanged();
        }
    }

    public final int getNodeRefIndexInParent(){
        return nodeRefIndexInParent_;
    }

    /**
     * The new listener goes on the front of the chain; adding the same listener twice makes two
     * entries.
     */
    public final void addNodeRefIndexInParentListener(NodeIndexInParentListener l){
        nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, nodeRefIndexInParentListenerList_);
    }

    public final void removeNodeRefIndexInParentListener(NodeIndexInParentListener l){
        if(nodeRefIndexInParentListenerList_ != null){
            nodeRefIndexInParentListenerList_ = nodeRefIndexInParentListenerList_.getRemoved(l);
        }
    }

    /**
     * Recurses to the tail, links newData there and numbers it one past the tail.
     */
    public final void appendEnd(PGCostumeInfoData newData){
        if(next_ != null){
            next_.appendEnd(newData);
        }else{
            newData.previous_ = this;
            next_ = newData;

            newData.updateIndexesForward(nodeRefIndexInParent_);
        }
    }

    /**
     * Makes previous point to this node, then numbers this node and every later one from
     * previous's index. previous's own previous_ and this node's old predecessor are left as they
     * were.
     */
    public final void prepend(PGCostumeInfoData previous){
        previous.next_ = this;
        previous_ = previous;

        updateIndexesForward(previous.nodeRefIndexInParent_);
    }

    /**
     * This node takes next's current index, and next and its successors move up one. Example: next
     * at 0 becomes this 0, next 1. This node's own index change fires no index listener, and its
     * previous_ is not touched.
     */
    public final void postpend(PGCostumeInfoData next){
        next.previous_ = this;
        next_ = next;

        int index = next.nodeRefIndexInParent_;
        nodeRefIndexInParent_ = index;

        next.updateIndexesForward(index);
    }

    public final PGCostumeInfoData getPrevious(){
        return previous_;
    }


    /**
     * Identity check over the whole chain; entries whose referent is gone never match.
     */
    private final static boolean contains(PGCostumeInfoListener l, ListenerList list){
        for(ListenerList current = list; current != null; current = current.previous_){
            if(current.listener_.get() == l){
                return true;
            }
        }
        return false;
    }

    
    /**
     * The listener goes on the add queue, not the live list, so an add made from inside an event
     * takes effect at the next merge. If a removal of l is still queued, that removal is cancelled
     * and any live entry for l is dropped now, so the queued add does not duplicate it.
     * isWeakReference is passed to ReferenceTool.
     */
    public final void addListener(PGCostumeInfoListener l, boolean isWeakReference){
        synchronized(environment_.getLockObject()){
            ListenerList newListenerList = new ListenerList(l, isWeakReference, listenerListQueue_);
            listenerListQueue_ = newListenerList;

            if(contains(l, listenerListRemoveQueue_)){
                listenerListRemoveQueue_ = listenerListRemoveQueue_.getWithRemoved(l);
                if(listenerList_ != null){
                    listenerList_ = listenerList_.getWithRemoved(l);
                }
            }

        }
    }

    /**
     * Queues the removal for the next merge and drops l from the pending adds at once, so an add
     * followed by a remove before any event cancel out. Removal entries are made with the weak
     * flag set to true.
     */
    public final void removeListener(PGCostumeInfoListener l){
        synchronized(environment_.getLockObject()){
            listenerListRemoveQueue_ = new ListenerList(l, true, listenerListRemoveQueue_);
            if(listenerListQueue_ != null){
                listenerListQueue_ = listenerListQueue_.getWithRemoved(l);
            }
        }
    }

    /**
     * Removals run first, each dropping the newest live entry for its listener. Pending adds then
     * go in front, with the old live list attached after the last of them. Example: live [B, A]
     * and queue [D, C] give [D, C, B, A]. Dispatch recurses to the oldest entry first, so the
     * calls go A, B, C, D.
     */
    private final void checkQueuedListeners(){
        if(listenerListRemoveQueue_ != null){
            // The loop stops once the live list is empty; any removals left over are discarded
            // along with the queue.
            for(ListenerList end = listenerListRemoveQueue_;
                end != null && (listenerList_ != null);
                end = end.previous_){
                PGCostumeInfoListener l = end.listener_.get();
                listenerList_ = listenerList_.getWithRemoved(l);
            }

            listenerListRemoveQueue_ = null;
        }
        if(listenerListQueue_ != null){
            if(listenerList_ != null){
                listenerListQueue_.attach(listenerList_);
            }
            listenerList_ = listenerListQueue_;
            listenerListQueue_ = null;
        }
    }

    
    /**
     * During another dispatch it logs a message and skips the merge, but still walks the current
     * list. The walk returns the surviving chain, which drops entries whose listener is gone or
     * returned an option saying not to keep it.
     */
    private final void fireCommitPerformed(){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire commit called");   
        }else{
            checkQueuedListeners();
        }
        
        if(listenerList_ != null){
            inEventCount_++;
            listenerList_ = listenerList_.doCommit(this, null);
            inEventCount_--;
        }
    }

    /**
     * Same as fireCommitPerformed, with a source supplied by the caller.
     */
    private final void fireCommitWithSourcePerformed(Object source){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire commit called");   
        }else{
            checkQueuedListeners();
        }
        
        if(listenerList_ != null){
            inEventCount_++;
            listenerList_ = listenerList_.doCommit(this, source);
            inEventCount_--;
        }
    }

    /**
     * Same pattern for single-ref-lost events; listeners may drop themselves through the returned
     * ListenerOption.
     */
    private final void fireSingleRefLost(Object ref){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire single ref lost event called");   
        }else{
            checkQueuedListeners();
        }
        
        if(listenerList_ != null){
            inEventCount_++;
            listenerList_ = listenerList_.doSingleRefLost(this, ref);
            inEventCount_--;
        }
    }

    /**
     * Every live listener hears of the deletion, then the live list is cleared, so later events
     * reach none of the listeners registered before it. Adds queued after this call still join at
     * the next merge.
     */
    private final void fireNodeDeleted(Object source){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire node delete called");   
        }else{
            checkQueuedListeners();
        }

        if(listenerList_ != null){
            inEventCount_++;
            listenerList_.doNodeDeleted(this, source);
            listenerList_ = null;
            inEventCount_--;
        }
    }
    /**
     * Identity search from the end, so with duplicates the last index is returned. Returns -1 when
     * the node is absent or the array is empty.
     */
    public final static int indexIn(PGCostumeInfoData query, PGCostumeInfoData[] array){
        for(int i = array.length - 1; i >= 0; i--){
            if(array[i] == query)
                return i;
        }
        return -1;
    }

    public final boolean isFresh(){
        return isFresh_;
    }

    /**
     * Takes the lock, publishes the edited values and tells the environment of the change.
     * commitNoLock is for callers that already hold the lock.
     */
    public final void commit(){
        synchronized(environment_.getLockObject()){
            commitNoLock();
            environment_.notifyOfChange();
        }
    }

    public final void commitNoLock(){
        commitBase();
        fireCommitPerformed();
    }

    /**
     * Copies every edited value onto its output value, so afterwards constructWriter writes what
     * the getters return. No per-parameter events fire here, only the commit event that follows.
     */
    private final void commitBase(){
        costumeNameOutputValue_ = costumeNameValue_;
        costumeVariableNameOutputValue_ = costumeVariableNameValue_;
        centerXInImageOutputValue_ = centerXInImageValue_;
        centerYInImageOutputValue_ = centerYInImageValue_;
        maximumWidthOutputValue_ = maximumWidthValue_;
        maximumHeightOutputValue_ = maximumHeightValue_;
        uidOutputValue_ = uidValue_;
    }

    /**
     * Locked variant that hands source to the commit listeners.
     */
    public final void commitWithSource(Object source){
        synchronized(environment_.getLockObject()){
            commitNoLockWithSource(source);
            environment_.notifyOfChange();
        }
    }

    public final void commitNoLockWithSource(Object source){
        commitBase();
        fireCommitWithSourcePerformed(source);
    }

    /**
     * Reading path: each parameter defaults to its current edited value when absent and is written
     * to both its edited and output fields, with no events. For the uid, the current value is
     * passed as the second argument to ShellGUID.createFromString.
     */
    public final void rebuildParameters(ShellParameterSource parameters){
        fullyUpdateCostumeNameValue(parameters.requestStringValue("costumeName", costumeNameValue_));
        fullyUpdateCostumeVariableNameValue(parameters.requestStringValue("costumeVariableName", costumeVariableNameValue_));
        fullyUpdateCenterXInImageValue(parameters.requestDoubleValue("centerXInImage", centerXInImageValue_));
        fullyUpdateCenterYInImageValue(parameters.requestDoubleValue("centerYInImage", centerYInImageValue_));
        fullyUpdateMaximumWidthValue(parameters.requestIntValue("maximumWidth", maximumWidthValue_));
        fullyUpdateMaximumHeightValue(parameters.requestIntValue("maximumHeight", maximumHeightValue_));
        fullyUpdateUidValue(ShellGUID.createFromString(parameters.requestStringValue("uid", null), uidValue_));
        
        // A non-negative _index registers this node in the environment store at that slot. It
        // throws when myObjectIndex_ was already assigned, for example by an earlier
        // getMyObjectIndex.
        int foundIndex = parameters.requestIntValue("_index", -1);
        if(foundIndex >= 0){
            if(myObjectIndex_ >= 0){
                throw new RuntimeException("Reading set object index, after something has referenced this object");
            }
            myObjectIndex_ = foundIndex;
            environment_.setStoreObject(this, foundIndex);
        }
    }
    
    /**
     * Full deletion that also notifies the parent.
     */
    public final void deleteThisNode(boolean deleteChildrenFirst){
        systemRemoveConnection(true, deleteChildrenFirst);
    }

    /**
     * Steps in order: leave the object store, unlink and renumber the following nodes, delete
     * children when asked, tear down this node's data, then tell the parent with the old
     * neighbours.
     */
    public final void systemRemoveConnection(boolean notifyParent, boolean deleteChildrenFirst){
        if(deleted_){
            throw new RuntimeException("Deleted twice!");
        }
        // Set first, before the lock is taken, so any later call throws.
        deleted_ = true;
        synchronized(environment_.getLockObject()){
            Debug.println("DOING REMOVE OBJECT!");
            if(myObjectIndex_ >= 0){
                environment_.removeStoreObject(myObjectIndex_, this);
            }

            PGCostumeInfoData previous;
            PGCostumeInfoData next;

            previous = previous_;
            next = next_;
            if(previous != null){
                previous.next_ = next;
            }
            if(next != null){
                next.previous_ = previous;
                // The successor is renumbered from the predecessor's index, or from -1 when no
                // predecessor exists. Example: deleting the node at 3 moves its successor from 4
                // to 3; deleting the head turns its successor into 0.
                next.updateIndexesForward((previous == null) ? (-1) : previous.nodeRefIndexInParent_);
            }

            // Children are removed with notifyParent false, so HitsParentImpl and
            // PixelEditOptionsParentImpl are not called back; systemRemoveDataMe clears the fields
            // itself.
            if(deleteChildrenFirst){
                if(hitsNode_ != null){
                    hitsNode_.systemRemoveConnection(false, deleteChildrenFirst);
                }
                if(pixelEditOptionsNode_ != null){
                    pixelEditOptionsNode_.systemRemoveConnection(false, deleteChildrenFirst);
                }
            }
            systemRemoveDataMe();

            // previous and next were captured before unlinking, because this node's own links are
            // cleared by this point.
            if(notifyParent && (generalParent_ != null)){
                generalParent_.nodeDeleted(this, previous, next);
            }
            
        }
    }

    /**
     * Order: children, reference listeners, event listeners, then links. previous_ and next_ are
     * nulled last, so listeners running during the deletion events still see this node's old
     * links.
     */
    private final void systemRemoveDataMe(){
        if(hitsNode_ != null){
            hitsNode_.systemRemoveAll();
        }
        hitsNode_ = null;
        if(pixelEditOptionsNode_ != null){
            pixelEditOptionsNode_.systemRemoveAll();
        }
        pixelEditOptionsNode_ = null;
        fireNodeIsDeletedToReferences();
        fireNodeDeleted(null);
        previous_ = null;
        next_ = null;
    }

    /**
     * Tears down this node and every node toward the head, head first, since the recursion runs
     * before this node's own teardown. It does not set deleted_, leave the object store or tell
     * the parent.
     */
    public final void systemRemoveAll(){
        if(previous_ != null){
            previous_.systemRemoveAll();
        }
        systemRemoveDataMe();
    }

    /**
     * Reader callback object for this node's children; see NodeBuilder.
     */
    public final NodeBuilder formNodeBuilder(){
        return new NodeBuilder(this);
    }

    /**
     * Tests without creating the child, which getHits would do.
     */
    public final boolean isHitsSet(){
        if(hitsNode_ != null){
            return true;
        }
        return false;
    }
    
    /**
     * hitsNode_ is cleared in HitsParentImpl.nodeDeleted when the child reports its deletion, not
     * here.
     */
    public final void clearHits(boolean deleteChildrenFirst){
        if(hitsNode_ != null){
            hitsNode_.systemRemoveConnection(true, deleteChildrenFirst);
        }
    }

    /**
     * Lazily creates an empty hits child on the first call, so calling this just to look creates
     * one; isHitsSet tests without creating.
     */
    public final GCHitsData getHits(){
        if(hitsNode_ == null){
            hitsNode_ = new GCHitsData(environment_, true, parentForHits_);
        }
        return hitsNode_;
    }
    /**
     * Tests without creating, unlike getPixelEditOptions.
     */
    public final boolean isPixelEditOptionsSet(){
        if(pixelEditOptionsNode_ != null){
            return true;
        }
        return false;
    }
    
    public final void clearPixelEditOptions(boolean deleteChildrenFirst){
        if(pixelEditOptionsNode_ != null){
            pixelEditOptionsNode_.systemRemoveConnection(true, deleteChildrenFirst);
        }
    }

    /**
     * Lazily creates the child with the fixed default arguments shown.
     */
    public final PixelEditOptionsData getPixelEditOptions(){
        if(pixelEditOptionsNode_ == null){
            pixelEditOptionsNode_ = new PixelEditOptionsData(environment_, true, parentForPixelEditOptions_, "", false, 0.0, 0, 0, 0);
        }
        return pixelEditOptionsNode_;
    }


    

    /**
     * Same dispatch pattern as fireCommitPerformed, but live listeners are always kept; only
     * entries whose listener is gone are dropped.
     */
    private final void fireCostumeNameChanged(String value, Object source){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire ", "costumeName", " event called");   
        }else{
            checkQueuedListeners();
        }
        if(listenerList_ != null){
            inEventCount_++;
            listenerList_ = listenerList_.doCostumeNameChanged(value, this, source);
            inEventCount_--;
        }
    }

    /**
     * Fires with a null source only when the value differs; the output value stays until commit.
     */
    public final PGCostumeInfoData setCostumeNameValue(String value){
        if(!JSONUtil.isStringsMatchNullOk(costumeNameValue_, value)){
            costumeNameValue_ = value;
            fireCostumeNameChanged(value,
                        null
                    );
        }
        return this;
    }

    /**
     * Used only by rebuildParameters: sets the edited and output values together and fires
     * nothing.
     */
    private final PGCostumeInfoData fullyUpdateCostumeNameValue(String value){
        costumeNameValue_ = value;
        costumeNameOutputValue_ = value;
        return this;
    }

    public final String getCostumeNameValue(){
        return costumeNameValue_;
    }

    /**
     * As setCostumeNameValue, but source is passed on to listeners.
     */
    public final PGCostumeInfoData setCostumeNameValueWithSource(String value, Object source){
        if(!JSONUtil.isStringsMatchNullOk(costumeNameValue_, value)){
            costumeNameValue_ = value;
            fireCostumeNameChanged(value,
                        source
                    );
        }
        return this;
    }
    

    /**
     * Same dispatch pattern as fireCostumeNameChanged, for costumeVariableName.
     */
    private final void fireCostumeVariableNameChanged(String value, Object source){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire ", "costumeVariableName", " event called");   
        }else{
            checkQueuedListeners();
        }
        if(listenerList_ != null){
            inEventCount_++;
            listenerList_ = listenerList_.doCostumeVariableNameChanged(value, this, source);
            inEventCount_--;
        }
    }

    /**
     * Fires only when the value differs; commit is still needed before it is serialized.
     */
    public final PGCostumeInfoData setCostumeVariableNameValue(String value){
        if(!JSONUtil.isStringsMatchNullOk(costumeVariableNameValue_, value)){
            costumeVariableNameValue_ = value;
            fireCostumeVariableNameChanged(value,
                        null
                    );
        }
        return this;
    }

    /**
     * Reading only: both fields are set and nothing fires.
     */
    private final PGCostumeInfoData fullyUpdateCostumeVariableNameValue(String value){
        costumeVariableNameValue_ = value;
        costumeVariableNameOutputValue_ = value;
        return this;
    }

    public final String getCostumeVariableNameValue(){
        return costumeVariableNameValue_;
    }

    public final PGCostumeInfoData setCostumeVariableNameValueWithSource(String value, Object source){
        if(!JSONUtil.isStringsMatchNullOk(costumeVariableNameValue_, value)){
            costumeVariableNameValue_ = value;
            fireCostumeVariableNameChanged(value,
                        source
                    );
        }
        return this;
    }
    

    /**
     * Same dispatch pattern as fireCostumeNameChanged, for the x center.
     */
    private final void fireCenterXInImageChanged(double value, Object source){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire ", "centerXInImage", " event called");   
        }else{
            checkQueuedListeners();
        }
        if(listenerList_ != null){
            inEventCount_++;
            listenerList_ = listenerList_.doCenterXInImageChanged(value, this, source);
            inEventCount_--;
        }
    }

    /**
     * Unlike the string and size setters, this fires on every call, even when the value is equal.
     */
    public final PGCostumeInfoData setCenterXInImageValue(double value){
            centerXInImageValue_ = value;
            fireCenterXInImageChanged(value,
                        null
                    );
        return this;
    }

    /**
     * Reading only: both fields are set and nothing fires.
     */
    private final PGCostumeInfoData fullyUpdateCenterXInImageValue(double value){
        centerXInImageValue_ = value;
        centerXInImageOutputValue_ = value;
        return this;
    }

    public final double getCenterXInImageValue(){
        return centerXInImageValue_;
    }

    /**
     * Also fires on every call, passing source along.
     */
    public final PGCostumeInfoData setCenterXInImageValueWithSource(double value, Object source){
            centerXInImageValue_ = value;
            fireCenterXInImageChanged(value,
                        source
                    );
        return this;
    }
    

    private final void fireCenterYInImageChanged(double value, Object source){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire ", "centerYInImage", " event called");   
        }else{
            checkQueuedListeners();
        }
        if(listenerList_ != null){
            inEventCount_++;
            listenerList_ = listenerList_.doCenterYInImageChanged(value, this, source);
            inEventCount_--;
        }
    }

    /**
     * Like setCenterXInImageValue, this fires on every call regardless of equality.
     */
    public final PGCostumeInfoData setCenterYInImageValue(double value){
            centerYInImageValue_ = value;
            fireCenterYInImageChanged(value,
                        null
                    );
        return this;
    }

    /**
     * Reading only: both fields are set and nothing fires.
     */
    private final PGCostumeInfoData fullyUpdateCenterYInImageValue(double value){
        centerYInImageValue_ = value;
        centerYInImageOutputValue_ = value;
        return this;
    }

    public final double getCenterYInImageValue(){
        return centerYInImageValue_;
    }

    public final PGCostumeInfoData setCenterYInImageValueWithSource(double value, Object source){
            centerYInImageValue_ = value;
            fireCenterYInImageChanged(value,
                        source
                    );
        return this;
    }
    

    private final void fireMaximumWidthChanged(int value, Object source){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire ", "maximumWidth", " event called");   
        }else{
            checkQueuedListeners();
        }
        if(listenerList_ != null){
            inEventCount_++;
            listenerList_ = listenerList_.doMaximumWidthChanged(value, this, source);
            inEventCount_--;
        }
    }

    /**
     * Fires only when the value differs.
     */
    public final PGCostumeInfoData setMaximumWidthValue(int value){
        if(value != maximumWidthValue_){
            maximumWidthValue_ = value;
            fireMaximumWidthChanged(value,
                        null
                    );
        }
        return this;
    }

    /**
     * Reading only: both fields are set and nothing fires.
     */
    private final PGCostumeInfoData fullyUpdateMaximumWidthValue(int value){
        maximumWidthValue_ = value;
        maximumWidthOutputValue_ = value;
        return this;
    }

    public final int getMaximumWidthValue(){
        return maximumWidthValue_;
    }

    /**
     * Clamps, then delegates. Example: with bounds 1 and 100, 250 becomes 100 and -3 becomes 1. If
     * lowerBound exceeds upperBoundInclusive the upper bound wins: bounds 10 and 5 turn 7 into 5.
     */
    public final PGCostumeInfoData setMaximumWidthBounded(int value, int lowerBound, int upperBoundInclusive){
        if(value < lowerBound) value = lowerBound;
        if(value > upperBoundInclusive) value = upperBoundInclusive;
        return setMaximumWidthValue(value);
    }

    /**
     * Reads a clamped value without changing the field. With lowerBound above upperBoundInclusive
     * the lower bound wins here: bounds 10 and 5 with a stored 7 return 10.
     */
    public final int getMaximumWidthBounded(int lowerBound, int upperBoundInclusive){
        if(maximumWidthValue_ < lowerBound){
            return lowerBound;
        }else if(maximumWidthValue_ > upperBoundInclusive){
            return upperBoundInclusive;
        }else{
            return maximumWidthValue_;
        }
    }

    public final PGCostumeInfoData setMaximumWidthValueWithSource(int value, Object source){
        if(value != maximumWidthValue_){
            maximumWidthValue_ = value;
            fireMaximumWidthChanged(value,
                        source
                    );
        }
        return this;
    }
    

    private final void fireMaximumHeightChanged(int value, Object source){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire ", "maximumHeight", " event called");   
        }else{
            checkQueuedListeners();
        }
        if(listenerList_ != null){
            inEventCount_++;
            listenerList_ = listenerList_.doMaximumHeightChanged(value, this, source);
            inEventCount_--;
        }
    }

    /**
     * Fires only when the value differs.
     */
    public final PGCostumeInfoData setMaximumHeightValue(int value){
        if(value != maximumHeightValue_){
            maximumHeightValue_ = value;
            fireMaximumHeightChanged(value,
                        null
                    );
        }
        return this;
    }

    /**
     * Reading only: both fields are set and nothing fires.
     */
    private final PGCostumeInfoData fullyUpdateMaximumHeightValue(int value){
        maximumHeightValue_ = value;
        maximumHeightOutputValue_ = value;
        return this;
    }

    public final int getMaximumHeightValue(){
        return maximumHeightValue_;
    }

    /**
     * Same clamping as setMaximumWidthBounded, including the upper bound winning when the bounds
     * are reversed.
     */
    public final PGCostumeInfoData setMaximumHeightBounded(int value, int lowerBound, int upperBoundInclusive){
        if(value < lowerBound) value = lowerBound;
        if(value > upperBoundInclusive) value = upperBoundInclusive;
        return setMaximumHeightValue(value);
    }

    /**
     * Same as getMaximumWidthBounded: the lower bound is checked first.
     */
    public final int getMaximumHeightBounded(int lowerBound, int upperBoundInclusive){
        if(maximumHeightValue_ < lowerBound){
            return lowerBound;
        }else if(maximumHeightValue_ > upperBoundInclusive){
            return upperBoundInclusive;
        }else{
            return maximumHeightValue_;
        }
    }

    public final PGCostumeInfoData setMaximumHeightValueWithSource(int value, Object source){
        if(value != maximumHeightValue_){
            maximumHeightValue_ = value;
            fireMaximumHeightChanged(value,
                        source
                    );
        }
        return this;
    }
    

    /**
     * Same dispatch pattern as fireCostumeNameChanged, for the uid parameter.
     */
    private final void fireUidChanged(ShellGUID value, Object source){
        if(inEventCount_ > 0){
            Debug.println("Already in event when fire ", "uid", " event called");   
        }else{
            checkQueuedListeners();
        }
        if(listenerList_ != null){
            inEventCount_++;
            listenerList_ = listenerList_.doUidChanged(value, this, source);
            inEventCount_--;
        }
    }

    /**
     * Fires on every call, regardless of equality.
     */
    public final PGCostumeInfoData setUidValue(ShellGUID value){
            uidValue_ = value;
            fireUidChanged(value,
                        null
                    );
        return this;
    }

    /**
     * Reading only: both fields are set and nothing fires.
     */
    private final PGCostumeInfoData fullyUpdateUidValue(ShellGUID value){
        uidValue_ = value;
        uidOutputValue_ = value;
        return this;
    }

    public final ShellGUID getUidValue(){
        return uidValue_;
    }

    public final PGCostumeInfoData setUidValueWithSource(ShellGUID value, Object source){
            uidValue_ = value;
            fireUidChanged(value,
                        source
                    );
        return this;
    }
    

    /**
     * Public entry for an outside event. Unlike the property fires it takes the lock itself, and
     * listeners may ask to be dropped through the returned ListenerOption.
     */
    public final void fireCostumeDataChangedExternalEvent(FrameUpdaterEventSource source){
        synchronized(environment_.getLockObject()){
            if(inEventCount_ > 0){
                Debug.println("Already in event when fire external event:", "costumeDataChanged");   
            }else{
                checkQueuedListeners();
            }
            if(listenerList_ != null){
                inEventCount_++;
                listenerList_ = listenerList_.doCostumeDataChangedExternal(this, source);
                inEventCount_--;
            }
        }
    }

    /**
     * Plain assignment, with no lock, event or serialization.
     */
    public final void setBuiltOriginTypePeer(OriginType peer){
        builtOriginTypePeer_ = peer;
    }

    /**
     * Peer of the neighbour toward the head, or null at the head.
     */
    public final OriginType getPreviousBuiltOriginTypePeer(){
        if(previous_ != null){
            return previous_.builtOriginTypePeer_;
        }else{
            return null;
        }
    }

    public final OriginType getNextBuiltOriginTypePeer(){
        if(next_ != null){
            return next_.builtOriginTypePeer_;
        }else{
            return null;
        }
    }

    public final OriginType getBuiltOriginTypePeer(){
        return builtOriginTypePeer_;
    }

    /**
     * Fills target from myIndex downward while walking toward the head. An inactive node uses no
     * slot unless includeInactive is true. target needs getListLength(includeInactive) slots
     * ending at myIndex.
     */
    public final void getBuiltOriginTypePeers(OriginType[] target, int myIndex, boolean includeInactive){
        if(includeInactive || active_){
            target[myIndex] = builtOriginTypePeer_;
            myIndex--;
        }
        if(previous_ != null){
            previous_.getBuiltOriginTypePeers(target, myIndex, includeInactive);
        }
    }

    /**
     * Collects the peers of listEnd and every node before it, in list order. Example: A, B, C with
     * B inactive, listEnd C, includeInactive false: the length is 2, C goes to slot 1, B is
     * skipped and A goes to slot 0, giving [A, C]. A null listEnd gives an empty array.
     */
    public static final OriginType[] getAllBuiltOriginTypePeers(PGCostumeInfoData listEnd, boolean includeInactive){
        if(listEnd == null) return new OriginType[0];
        int length = listEnd.getListLength(includeInactive);
        OriginType[] result = new OriginType[length];
        listEnd.getBuiltOriginTypePeers(result, length - 1, includeInactive);
        return result;
    }
    /**
     * Copies peers position by position from the given nodes, ignoring active flags and links; a
     * null element throws NullPointerException.
     */
    public static final OriginType[] getAllBuiltOriginTypePeersX(PGCostumeInfoData[] allNodes){
        final int nodeCount = allNodes.length;
        final OriginType[] result = new OriginType[nodeCount];
        for(int i = nodeCount - 1; i >= 0; i--){
            final PGCostumeInfoData node = allNodes[i];
            result[i] = node.builtOriginTypePeer_;
        }
        return result;
    }
    

    /**
     * Plain assignment, with no lock, event or serialization.
     */
    public final void setRelatedCostumeNodePeer(GlitterCostumeNode peer){
        relatedCostumeNodePeer_ = peer;
    }

    public final GlitterCostumeNode getPreviousRelatedCostumeNodePeer(){
        if(previous_ != null){
            return previous_.relatedCostumeNodePeer_;
        }else{
            return null;
        }
    }

    public final GlitterCostumeNode getNextRelatedCostumeNodePeer(){
        if(next_ != null){
            return next_.relatedCostumeNodePeer_;
        }else{
            return null;
        }
    }

    public final GlitterCostumeNode getRelatedCostumeNodePeer(){
        return relatedCostumeNodePeer_;
    }

    /**
     * Same downward fill as getBuiltOriginTypePeers, for the costume node peers.
     */
    public final void getRelatedCostumeNodePeers(GlitterCostumeNode[] target, int myIndex, boolean includeInactive){
        if(includeInactive || active_){
            target[myIndex] = relatedCostumeNodePeer_;
            myIndex--;
        }
        if(previous_ != null){
            previous_.getRelatedCostumeNodePeers(target, myIndex, includeInactive);
        }
    }

    /**
     * Same collection as getAllBuiltOriginTypePeers: list order from the head up to listEnd.
     */
    public static final GlitterCostumeNode[] getAllRelatedCostumeNodePeers(PGCostumeInfoData listEnd, boolean includeInactive){
        if(listEnd == null) return new GlitterCostumeNode[0];
        int length = listEnd.getListLength(includeInactive);
        GlitterCostumeNode[] result = new GlitterCostumeNode[length];
        listEnd.getRelatedCostumeNodePeers(result, length - 1, includeInactive);
        return result;
    }
    /**
     * Position-by-position copy that ignores active flags and links.
     */
    public static final GlitterCostumeNode[] getAllRelatedCostumeNodePeersX(PGCostumeInfoData[] allNodes){
        final int nodeCount = allNodes.length;
        final GlitterCostumeNode[] result = new GlitterCostumeNode[nodeCount];
        for(int i = nodeCount - 1; i >= 0; i--){
            final PGCostumeInfoData node = allNodes[i];
            result[i] = node.relatedCostumeNodePeer_;
        }
        return result;
    }
    

    /**
     * Held strongly and added directly, not queued like event listeners; the newest entry goes
     * first.
     */
    public final void addReferenceListener(PGCostumeInfoReferenceListener l){
        referenceListenerList_ = new ReferenceListenerList(l, referenceListenerList_);
    }

    public final void removeReferenceListener(PGCostumeInfoReferenceListener l){
        if(referenceListenerList_ != null){
            referenceListenerList_ = referenceListenerList_.getRemoved(l);
        }
    }

    /**
     * Listeners are called oldest first, then the chain is dropped.
     */
    private final void fireNodeIsDeletedToReferences(){
        if(referenceListenerList_ != null){
            referenceListenerList_.doNodeIsDeleted(this);
        }
        referenceListenerList_ = null; //because no more references can occur
    }

    /**
     * On the first call the node is registered lazily in the environment store, and that index is
     * kept. The environment is notified of a change on every call, even when the index already
     * existed. After this, reading an _index attribute throws.
     */
    public final int getMyObjectIndex(){
        synchronized(environment_.getLockObject()){
            if(myObjectIndex_ < 0){
                myObjectIndex_ = environment_.addStoreObject(this);
            }
            environment_.notifyOfChange();
            return myObjectIndex_;
        }

    }
    

    /**
     * Pairs a node built by delayedAddAfter with its anchor; doAdd performs the splice,
     * renumbering and parent callback.
     */
    public static final class DelayedAfterAdder{
        private final PGCostumeInfoData newItem_;
        private final PGCostumeInfoData toAddAfter_;
        public DelayedAfterAdder(PGCostumeInfoData toAddAfter, PGCostumeInfoData newItem){
            newItem_ = newItem;
            toAddAfter_ = toAddAfter;
        }

        public final void doAdd(Object source){
            toAddAfter_.doAddAfter(newItem_, source);
        }

        public final PGCostumeInfoData getNewItem(){
            return newItem_;
        }
    }

    
    public static interface PGCostumeInfoReceiver{
        public boolean useData(PGCostumeInfoData node);
    }

    
    /**
     * Callbacks from a node to its owner: nodeDeleted after removal, with the former neighbours;
     * nodeAddedAfter and nodeAddedBefore after a splice, with the anchor and the new node.
     */
    public static interface PGCostumeInfoParent{
        public void nodeDeleted(PGCostumeInfoData node, PGCostumeInfoData previous, PGCostumeInfoData next);
        public void nodeAddedAfter(PGCostumeInfoData node, PGCostumeInfoData newNode);
        public void nodeAddedBefore(PGCostumeInfoData node, PGCostumeInfoData newNode);
    }

    /**
     * Stack node, newest first, linked through previous_. Each dispatch method recurses down the
     * chain first, so older listeners run before newer ones. It returns the front of the surviving
     * chain, which the caller stores back.
     */
    private final static class ListenerList{

        /**
         * get() can return null, and every walk treats that as a dead entry and drops it.
         */
        private final ReferenceTool<PGCostumeInfoListener> listener_;
        private ListenerList previous_;

        public ListenerList(PGCostumeInfoListener listener, boolean isWeakReference, ListenerList previous){
            listener_ = new ReferenceTool<PGCostumeInfoListener>(listener, isWeakReference);
            previous_ = previous;
        }

        /**
         * Appends list after the last entry of this chain; the walk length equals the chain's
         * length.
         */
        private final void attach(ListenerList list){
            if(previous_ == null){
                previous_ = list;
            }else{
                previous_.attach(list);
            }
        }
        
        // Entries whose listener has been collected are dropped as well.
        private final ListenerList getWithRemoved(PGCostumeInfoListener toRemove){
            PGCostumeInfoListener l = listener_.get();
            if(l == null){
                return (previous_ != null) ? (previous_.getWithRemoved(toRemove)) : (null);
            }else{
                // Only the first match from the front, the newest entry, is removed, and older
                // duplicates stay. Dead entries before the match are dropped; those after it are
                // kept.
                if(l == toRemove){
                    return previous_;
                }else{
                    if(previous_ != null){
                        previous_ = previous_.getWithRemoved(toRemove);
                    }
                    return this;
                }
            }
        }

        /**
         * An entry stays when its listener returns null or an option saying keep; otherwise it is
         * unlinked. Example: chain [C, B, A] where B returns a drop option: A stays, B hands back
         * its previous_ (A), and C stays, giving [C, A].
         */
        private final ListenerList doCommit(PGCostumeInfoData parent, Object sourceMaybeNull){
            if(previous_ != null){
                previous_ = previous_.doCommit(parent, sourceMaybeNull);
            }
            PGCostumeInfoListener l = listener_.get();
            if(l != null){
                ListenerOption option = l.pGCostumeInfoCommitPerformed(parent, sourceMaybeNull);
                return (option == null || option.isShouldKeep()) ? (this) : (previous_);
            }
            return previous_;
        }

        private final ListenerList doSingleRefLost(PGCostumeInfoData parent, Object ref){
            if(previous_ != null){
                previous_ = previous_.doSingleRefLost(parent, ref);
            }
            PGCostumeInfoListener l = listener_.get();
            if(l != null){
                ListenerOption option = l.pGCostumeInfoSingleRefLost(parent, ref);
                return (option == null || option.isShouldKeep()) ? (this) : (previous_);
            }
            return previous_;
        }

        /**
         * Calls every live listener, oldest first, and returns nothing; the owner clears the list
         * afterward.
         */
        private final void doNodeDeleted(PGCostumeInfoData parent, Object source){
            if(previous_ != null){
                previous_.doNodeDeleted(parent, source);
            }
            PGCostumeInfoListener l = listener_.get();
            if(l != null){
                l.pGCostumeInfoDeleted(parent, source);
            }
        }

        /**
         * Property events ignore any listener result: live entries always stay, and only dead ones
         * are dropped.
         */
        private final ListenerList doCostumeNameChanged(String value, PGCostumeInfoData parent, Object source){
            if(previous_ != null) previous_ = previous_.doCostumeNameChanged(value, parent, source);
            PGCostumeInfoListener l = listener_.get();
            if(l != null){
                l.costumeNameChanged(parent, value, source);
                return this;
            }
            return previous_;
        }

        private final ListenerList doCostumeVariableNameChanged(String value, PGCostumeInfoData parent, Object source){
            if(previous_ != null) previous_ = previous_.doCostumeVariableNameChanged(value, parent, source);
            PGCostumeInfoListener l = listener_.get();
            if(l != null){
                l.costumeVariableNameChanged(parent, value, source);
                return this;
            }
            return previous_;
        }

        private final ListenerList doCenterXInImageChanged(double value, PGCostumeInfoData parent, Object source){
            if(previous_ != null) previous_ = previous_.doCenterXInImageChanged(value, parent, source);
            PGCostumeInfoListener l = listener_.get();
            if(l != null){
                l.centerXInImageChanged(parent, value, source);
                return this;
            }
            return previous_;
        }

        private final ListenerList doCenterYInImageChanged(double value, PGCostumeInfoData parent, Object source){
            if(previous_ != null) previous_ = previous_.doCenterYInImageChanged(value, parent, source);
            PGCostumeInfoListener l = listener_.get();
            if(l != null){
                l.centerYInImageChanged(parent, value, source);
                return this;
            }
            return previous_;
        }

        private final ListenerList doMaximumWidthChanged(int value, PGCostumeInfoData parent, Object source){
            if(previous_ != null) previous_ = previous_.doMaximumWidthChanged(value, parent, source);
            PGCostumeInfoListener l = listener_.get();
            if(l != null){
                l.maximumWidthChanged(parent, value, source);
                return this;
            }
            return previous_;
        }

        private final ListenerList doMaximumHeightChanged(int value, PGCostumeInfoData parent, Object source){
            if(previous_ != null) previous_ = previous_.doMaximumHeightChanged(value, parent, source);
            PGCostumeInfoListener l = listener_.get();
            if(l != null){
                l.maximumHeightChanged(parent, value, source);
                return this;
            }
            return previous_;
        }

        private final ListenerList doUidChanged(ShellGUID value, PGCostumeInfoData parent, Object source){
            if(previous_ != null) previous_ = previous_.doUidChanged(value, parent, source);
            PGCostumeInfoListener l = listener_.get();
            if(l != null){
                l.uidChanged(parent, value, source);
                return this;
            }
            return previous_;
        }

        
        /**
         * Like doCommit: listeners can drop themselves through the returned option.
         */
        public final ListenerList doCostumeDataChangedExternal(PGCostumeInfoData parent, FrameUpdaterEventSource ref){
            if(previous_ != null){
                previous_ = previous_.doCostumeDataChangedExternal(parent, ref);
            }
            PGCostumeInfoListener l = listener_.get();
            if(l != null){
                ListenerOption option = l.costumeDataChangedEvent(parent, ref);
                return (option == null || option.isShouldKeep()) ? (this) : (previous_);
            }
            return previous_;
        }
    }


    /**
     * Callback for holders of a reference to a node, called once when that node is deleted.
     */
    public static interface PGCostumeInfoReferenceListener{
        public void nodeIsDeleted(PGCostumeInfoData deleted);
    }

    
    /**
     * Strong-reference chain, newest first, called oldest first.
     */
    private final static class ReferenceListenerList{
        private final PGCostumeInfoReferenceListener listener_;
        private ReferenceListenerList previous_;
        public ReferenceListenerList(PGCostumeInfoReferenceListener listener, ReferenceListenerList previous){
            listener_ = listener;
            previous_ = previous;
        }

        public final void doNodeIsDeleted(PGCostumeInfoData deleted){
            if(previous_ != null){
                previous_.doNodeIsDeleted(deleted);
            }
            listener_.nodeIsDeleted(deleted);
        }

        /**
         * Removes only the newest matching entry, by identity.
         */
        public final ReferenceListenerList getRemoved(PGCostumeInfoReferenceListener toRemove){
            if(listener_ == toRemove){
                return previous_;
            }else{
                if(previous_ != null){
                    previous_ = previous_.getRemoved(toRemove);
                }
                return this;
            }
        }
    }

    /**
     * Reader hook for nested elements. "hits" and "pixelEditOptions" create the child if needed,
     * load its parameters and return that child's own builder; any other name returns null.
     */
    public static final class NodeBuilder implements ShellReaderNode{
        private final PGCostumeInfoData target_;
        public NodeBuilder(PGCostumeInfoData target){
            target_ = target;
        }


        public final ShellReaderNode newChild(String name, ShellParameterSource parameters){
                if(name.equals("hits")){
                    // getHits is called twice, and both calls return the same lazily created
                    // child.
                    target_.getHits().rebuildParameters(parameters);
                    return new GCHitsData.NodeBuilder(target_.getHits());
                }
                if(name.equals("pixelEditOptions")){
                    target_.getPixelEditOptions().rebuildParameters(parameters);
                    return new PixelEditOptionsData.NodeBuilder(target_.getPixelEditOptions());
                }

                return null;
        }
    }

    /**
     * Only deletion matters here: it clears hitsNode_, so isHitsSet turns false and the next
     * getHits creates a new child, and it notifies the environment. The add callbacks do nothing,
     * since this parent holds a single child.
     */
    private final static class HitsParentImpl implements GCHitsData.GCHitsParent{
        private final PGCostumeInfoData baseData_;
        public HitsParentImpl(PGCostumeInfoData baseData){
            baseData_ = baseData;
        }

        public final void nodeDeleted(GCHitsData node, GCHitsData previous, GCHitsData next){
            baseData_.hitsNode_ = null;
            baseData_.environment_.notifyOfChange();
        }
        public final void nodeAddedAfter(GCHitsData node, GCHitsData newNode){
        }
        public final void nodeAddedBefore(GCHitsData node, GCHitsData newNode){
        }
    }

    /**
     * Same role as HitsParentImpl, for the pixel-edit-options child and pixelEditOptionsNode_.
     */
    private final static class PixelEditOptionsParentImpl implements PixelEditOptionsData.PixelEditOptionsParent{
        private final PGCostumeInfoData baseData_;
        public PixelEditOptionsParentImpl(PGCostumeInfoData baseData){
            baseData_ = baseData;
        }

        public final void nodeDeleted(PixelEditOptionsData node, PixelEditOptionsData previous, PixelEditOptionsData next){
            baseData_.pixelEditOptionsNode_ = null;
            baseData_.environment_.notifyOfChange();
        }
        public final void nodeAddedAfter(PixelEditOptionsData node, PixelEditOptionsData newNode){
        }
        public final void nodeAddedBefore(PixelEditOptionsData node, PixelEditOptionsData newNode){
        }
    }




}
