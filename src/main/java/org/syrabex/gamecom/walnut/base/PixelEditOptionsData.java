/*
 * Keeps one pixel-editor options record as a node in a doubly linked list owned by a
 * PixelEditOptionsParent. Each of its six attributes is stored twice: an editable value that the
 * setters change, and a committed output copy that commit() refreshes and constructWriter emits.
 * Setters fire per-attribute events, and listener additions and removals are queued until the next
 * event fired outside another event. Three single children are created on first access, and a list
 * of DrawOperationData children is tracked through start and end pointers that
 * OperationsParentImpl moves when children are added or deleted.
 */
package org.syrabex.gamecom.walnut.base;

import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationStack;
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

public final class PixelEditOptionsData {
    //------------------------------------------------------
    private PixelEditOptionsData previous_;
    /**
     * next_ and the previous_ field above are the two list links; null marks the tail and the
     * head. The splice and move routines below change them, and most of those routines also
     * renumber nodeRefIndexInParent_ so indexes follow list order.
     */
    private PixelEditOptionsData next_;
    //------------------------------------------------------
    private final WalnutEnvironment environment_;
    /**
     * Fixed at construction. The add and delayed-add methods of this class always pass true.
     */
    private final boolean isFresh_;
    //------------------------------------------------------
     private NodeIndexInParentListenersListNode nodeRefIndexInParentListenerList_ = null;
    /**
     * Zero-based position in the parent's list, starting at 0. updateIndexesForward renumbers it
     * after splices and calls the index listeners through nodeRefIndexChanged. systemForceLinks
     * and doAddBefore set it directly without calling them.
     */
    private int nodeRefIndexInParent_;
    //------------------------------------------------------
     private PixelEditOptionsParent generalParent_;
    //------------------------------------------------------
     private boolean active_ = true;
    //------------------------------------------------------
     private final int uid_;
    //------------------------------------------------------
     private ListenerList listenerList_ = null;
     /**
      * Listeners added since the last merge, newest first. checkQueuedListeners makes this chain
      * the new head of the live list and attaches the old live list behind it.
      */
     private ListenerList listenerListQueue_ = null;
     /**
      * Listeners asked for removal. At the next merge they are applied to the live list before the
      * add queue is attached.
      */
     private ListenerList listenerListRemoveQueue_ = null;
     /**
      * Depth of event dispatch in progress. While above zero, the queues are not merged, so a
      * listener added or removed inside a callback takes effect only at a later event that is not
      * nested.
      */
     private int inEventCount_ = 0;
     /**
      * Set once by systemRemoveConnection. A second call on the same node throws before any
      * unlinking happens.
      */
     private boolean deleted_ = false;
    //------------------------------------------------------
     private final CurrentTextParentImpl parentForCurrentText_;
     /**
      * Created lazily by getCurrentText. Reset to null by CurrentTextParentImpl.nodeDeleted or by
      * systemRemoveDataMe.
      */
     private PETextOptionsData currentTextNode_;
    //------------------------------------------------------
     private final CurrentDrawOptionsParentImpl parentForCurrentDrawOptions_;
    /**
     * Created lazily by getCurrentDrawOptions. Reset by CurrentDrawOptionsParentImpl.nodeDeleted
     * or by systemRemoveDataMe.
     */
    private DrawEditOptionsData currentDrawOptionsNode_;
    //------------------------------------------------------
    private final OperationsParentImpl parentForOperations_;
    /**
     * Tail and head of the operations child list. Both are null when the list is empty and equal
     * when it holds one child. The add methods here and the OperationsParentImpl callbacks keep
     * them on the ends.
     */
    private DrawOperationData operationsMultiEnd_;
    private DrawOperationData operationsMultiStart_;
    //------------------------------------------------------
     private final CurrentLineParentImpl parentForCurrentLine_;
    /**
     * Created lazily by getCurrentLine. Reset by CurrentLineParentImpl.nodeDeleted or by
     * systemRemoveDataMe.
     */
    private PELineOptionsData currentLineNode_;
    //------------------------------------------------------
     private String objectNameValue_ = "";
    /**
     * Each attribute pairs an editable ...Value_ field, changed by the setters and read by the
     * getters, with an ...OutputValue_ field. Only the constructor, commitBase and the fullyUpdate
     * methods write the output fields, and constructWriter emits only those.
     */
    private String objectNameOutputValue_ = "";
    private boolean isStructuredDrawValue_ = false;
    private boolean isStructuredDrawOutputValue_ = false;
    private double mainZoomValue_ = 0.0;
    private double mainZoomOutputValue_ = 0.0;
    private int pixelZoomLevelValue_ = 0;
    private int pixelZoomLevelOutputValue_ = 0;
    private int pixelZoomCenterXValue_ = 0;
    private int pixelZoomCenterXOutputValue_ = 0;
    private int pixelZoomCenterYValue_ = 0;
    private int pixelZoomCenterYOutputValue_ = 0;
    //------------------------------------------------------
     private ImageOperationStack relatedStackPeer_;
    //------------------------------------------------------

    public PixelEditOptionsData(
            final WalnutEnvironment environment, final boolean isFresh, 
            final PixelEditOptionsParent generalParent,
             final String objectName, final boolean isStructuredDraw,
              final double mainZoom,
             final int pixelZoomLevel, final int pixelZoomCenterX, final int pixelZoomCenterY
    ) {
        // The UID is drawn from the environment first, so every constructed node takes one,
        // including a node built by delayedAddAfter that is never added. The node starts unlinked,
        // active and at index 0.
        super();
        
        this.uid_ = environment.allocateUID();
        this.environment_ = environment;
        
        this.generalParent_ = generalParent;
        this.isFresh_ = isFresh;
        
        this.nodeRefIndexInParent_ = 0;
        
        // Each child slot gets its own parent adapter holding this node. Child callbacks can then
        // reach the private fields that record that slot.
        this.parentForOperations_ = new OperationsParentImpl(this);
        this.parentForCurrentText_ = new CurrentTextParentImpl(this);
        this.parentForCurrentDrawOptions_ = new CurrentDrawOptionsParentImpl(this);
        this.parentForCurrentLine_ = new CurrentLineParentImpl(this);
        
        
        this.operationsMultiEnd_ = null;
        this.operationsMultiStart_ = null;
        
    
        // Editable and output copies start equal, so a new node has nothing pending to commit and
        // is written with its constructor values.
        this.objectNameValue_ = objectName;
        this.objectNameOutputValue_ = objectName;
        this.isStructuredDrawValue_ = isStructuredDraw;
        this.isStructuredDrawOutputValue_ = isStructuredDraw;
        this.mainZoomValue_ = mainZoom;
        this.mainZoomOutputValue_ = mainZoom;
        this.pixelZoomLevelValue_ = pixelZoomLevel;
        this.pixelZoomLevelOutputValue_ = pixelZoomLevel;
        this.pixelZoomCenterXValue_ = pixelZoomCenterX;
        this.pixelZoomCenterXOutputValue_ = pixelZoomCenterX;
        this.pixelZoomCenterYValue_ = pixelZoomCenterY;
        this.pixelZoomCenterYOutputValue_ = pixelZoomCenterY;    
    }
    
    /**
     * Copy all editable parameters from the source data.  Equivalent to calling setAllValues with the source's parameters.
     * @param source
     */
    public final void copyAllParametersFrom(final PixelEditOptionsData source) {
        // Reads the source's editable values, not its committed output. An event fires for each
        // attribute that differs. Neither node is committed, so the copied values are not written
        // until this node commits.
        this.setAllValues(
            source.objectNameValue_,
            source.isStructuredDrawValue_,
            source.mainZoomValue_,
            source.pixelZoomLevelValue_,
            source.pixelZoomCenterXValue_,
            source.pixelZoomCenterYValue_
        );
    }

    /**
     * Set all editable parameters to the specified values.
     * @param objectName
     * @param isStructuredDraw
     * @param mainZoom
     * @param pixelZoomLevel
     * @param pixelZoomCenterX
     * @param pixelZoomCenterY
     * @return
     */
    public final PixelEditOptionsData setAllValues(
            final String objectName, final boolean isStructuredDraw,
             final double mainZoom,
             final int pixelZoomLevel, final int pixelZoomCenterX, final int pixelZoomCenterY
    ) {
        // Each attribute is compared before assignment, so only differing attributes are written
        // and fire their event, in the order listed. The output copies are left for commit.
        if (!JSONUtil.isStringsMatchNullOk(this.objectNameValue_, objectName)) {
            this.objectNameValue_ = objectName;
            this.fireObjectNameChanged(objectName, null);
        }
        if (this.isStructuredDrawValue_ != (isStructuredDraw)) {
            this.isStructuredDrawValue_ = isStructuredDraw;
            this.fireIsStructuredDrawChanged(isStructuredDraw, null);
        }
        // Compared with !=, so a NaN zoom never equals itself and is treated as changed on every
        // call.
        if (this.mainZoomValue_ != (mainZoom)) {
            this.mainZoomValue_ = mainZoom;
            this.fireMainZoomChanged(mainZoom, null);
        }
        if (this.pixelZoomLevelValue_ != (pixelZoomLevel)) {
            this.pixelZoomLevelValue_ = pixelZoomLevel;
            this.firePixelZoomLevelChanged(pixelZoomLevel, null);
        }
        if (this.pixelZoomCenterXValue_ != (pixelZoomCenterX)) {
            this.pixelZoomCenterXValue_ = pixelZoomCenterX;
            this.firePixelZoomCenterXChanged(pixelZoomCenterX, null);
        }
        if (this.pixelZoomCenterYValue_ != (pixelZoomCenterY)) {
            this.pixelZoomCenterYValue_ = pixelZoomCenterY;
            this.firePixelZoomCenterYChanged(pixelZoomCenterY, null);
        }
        
        return this;   
    }
    
    /**
     * Returns true if all editable parameters match between this data and other.
     * @param other
     * @return
     */
    public final boolean isParameterMatches(
            final PixelEditOptionsData other
    ) {
        // Compares editable values, not committed ones. equals is called on other's name, so a
        // null name in other throws NullPointerException, while a null name here against a
        // non-null one returns false.
        if (!other.objectNameValue_.equals(this.objectNameValue_)) {return false;}
         if (other.isStructuredDrawValue_ != this.isStructuredDrawValue_) {return false;}
         if (other.mainZoomValue_ != this.mainZoomValue_) {return false;}
         if (other.pixelZoomLevelValue_ != this.pixelZoomLevelValue_) {return false;}
         if (other.pixelZoomCenterXValue_ != this.pixelZoomCenterXValue_) {return false;}
         if (other.pixelZoomCenterYValue_ != this.pixelZoomCenterYValue_) {return false;}
        return true;   
    }
    
    public final PixelEditOptionsData getNext() {
        return this.next_;
    }
    
    /**
     * Get the permanent resident UID of this object.
     * @return A 32-bit integer value.
     */
    public final int getResidentUID() {
        return this.uid_;
    }
    
    /**
     * Begin using this node for active purposes (a newly created node starts active).
     */
    public final void setActive(final boolean v) {
        // An inactive node stays linked. constructWriter skips it, and so do the list length and
        // peer arrays when includeInactive is false.
        synchronized (this.environment_.getLockObject()) {
            this.active_ = v;
        }
    }
    
    /**
     * Returns true if the node is active.
     * @return
     */
    public final boolean isActive() {
        synchronized (this.environment_.getLockObject()) {
            return this.active_;
        }
    }
    
    /**
     * Debug/IO output function.
     * @param myTag
     * @param parent
     * @param doPrevious
     */
	public final void constructWriterIn(String myTag, ShellDirectWriterNode parent, final boolean doPrevious) {
    	// With doPrevious set, the recursion first emits every earlier node, so a call on the tail
    	// writes the whole list head-first under one parent. An inactive node writes nothing
    	// itself but still passes the call on to its predecessors, because the recursion runs
    	// before the active check.
    	if ( doPrevious && previous_ != null ) previous_.constructWriterIn(myTag, parent, doPrevious);
        if (!this.active_ ) return;
         ShellDirectWriterNode node = parent.addChild(myTag);
        constructWriter(node);
    }
    
    /**
     * Debug/IO output function
     * @param node The node to which parameters for the data will be written.
     */
    public final void constructWriter(
            final ShellDirectWriterNode node) {
        // Writes the committed output copies, so edits made since the last commit are not emitted.
        // The single children are passed doPrevious false. The operations list is passed from its
        // tail with doPrevious true.
        if (!this.active_ ) return;
        node.setStringParameter("objectName", this.objectNameOutputValue_);
        node.setBooleanParameter("isStructuredDraw", this.isStructuredDrawOutputValue_);
        node.setDoubleParameter("mainZoom", this.mainZoomOutputValue_);
        node.setIntParameter("pixelZoomLevel", this.pixelZoomLevelOutputValue_);
        node.setIntParameter("pixelZoomCenterX", this.pixelZoomCenterXOutputValue_);
        node.setIntParameter("pixelZoomCenterY", this.pixelZoomCenterYOutputValue_);
        if (this.currentTextNode_ != null) this.currentTextNode_.constructWriterIn("currentText", node, false);
        if (this.currentDrawOptionsNode_ != null) this.currentDrawOptionsNode_.constructWriterIn("currentDrawOptions", node, false);
        if (this.operationsMultiEnd_ != null) this.operationsMultiEnd_.constructWriterIn("operations", node, true);
        if (this.currentLineNode_ != null) this.currentLineNode_.constructWriterIn("currentLine", node, false);
         // Closes this node's element only after all attributes and child elements are added.
         node.endNode();
        
    }
    
    /**
     * Returns the length of this linked list.
     * @param includeInactive
     * @return The length of this linked list.
     */
    public final int getListLength(final boolean includeInactive) {
         // Counts this node and every node before it by recursing toward the head, so only a call
         // on the tail gives the full length. The recursion depth equals the number of
         // predecessors. Example: A, B (inactive), C called on C with includeInactive false gives
         // 0 + 1 + 1 = 2.
         if (this.previous_ != null) {
            if ( !includeInactive && !this.active_) {
                return this.previous_.getListLength(includeInactive);
            }
            return this.previous_.getListLength(includeInactive) + 1;
        }
        else {
            if ( !includeInactive && !this.active_) {
                return 0;
            }
            else {
                return 1;
            }
        }
    }
    
    //-----------------------------------------------
    // Linked list routines
    //-----------------------------------------------
    
     /**
      * Direct append of a node
    */
    public final void append(final PixelEditOptionsData next) {
        // Overwrites only this.next_ and next.previous_. A former next of this node is not
        // relinked and the parent is not called. next and its followers are renumbered from this
        // node's index plus one.
        next.previous_ = this;
        this.next_ = next;
        next.updateIndexesForward(this.nodeRefIndexInParent_);
    }
    
    /**
     * Assigns previousIndex + 1 and calls index listeners only on a real change. It then recurses
     * to the tail even when this index was unchanged, so one call renumbers the whole rest of the
     * list. Example: previousIndex 2 on a node at 5 with two followers gives 3, 4 and 5.
     */
    private final void updateIndexesForward(final int previousIndex) {
        final int newIndex = previousIndex + 1;
        if (newIndex != this.nodeRefIndexInParent_ ) {
            this.nodeRefIndexInParent_ = newIndex;
            nodeRefIndexChanged();
        }
        if ( this.next_ != null ) {
        	this.next_.updateIndexesForward(this.nodeRefIndexInParent_);
        }
    }
    
    
    /**
     * Overwrites links, index and parent exactly as given, without touching neighbours, calling
     * index listeners or notifying any parent. Callers must relink every affected node together so
     * that neighbours agree.
     */
    public final void systemForceLinks(final PixelEditOptionsData newPrevious,
            final PixelEditOptionsData newNext, final int refIndexInParent, final PixelEditOptionsParent myNewParent) {
        this. nodeRefIndexInParent_ = refIndexInParent;
        this.generalParent_ = myNewParent;
        this.previous_ = newPrevious;
        this.next_ = newNext;
    }

    /**
     * Splices newItem between this node and its old next, renumbers from newItem to the tail, then
     * calls the parent's nodeAddedAfter so it can move a tail pointer. Example: nodes at 0, 1 and
     * 2, adding after index 1: the new node becomes 2 and the old 2 becomes 3.
     */
    private final void doAddAfter(final  PixelEditOptionsData  newItem, final  Object  source) {
         final  PixelEditOptionsData  oldNext = this.next_;
        newItem.previous_ = this;
        newItem.next_ = oldNext;
        if (oldNext != null) oldNext.previous_ = newItem;
        this.next_ = newItem;
        newItem.updateIndexesForward(this.nodeRefIndexInParent_);
        this.generalParent_.nodeAddedAfter(this, newItem);
    }

    /**
     * newItem takes this node's old index directly, without index listener calls, and this node
     * and its followers shift up by one. Example: this at 3 with one follower gives the new node
     * 3, this node 4 and the follower 5. The old previous now points forward to newItem.
     */
    private final void doAddBefore(final  PixelEditOptionsData  newItem, final  Object  source) {
         final  PixelEditOptionsData  oldPrevious = this.previous_;
        newItem.next_ = this;
        newItem.previous_ = oldPrevious;
        if (oldPrevious != null) oldPrevious.next_ = newItem;
        this.previous_ = newItem;
         newItem.nodeRefIndexInParent_ = this.nodeRefIndexInParent_;
        updateIndexesForward(this.nodeRefIndexInParent_);
        this.generalParent_.nodeAddedBefore(this, newItem);
    }
    
    /**
     * Builds a new node that shares this node's environment and parent but stays unlinked, with
     * index 0, until DelayedAfterAdder.doAdd splices it after this node.
     */
    public final DelayedAfterAdder delayedAddAfter(
             final String objectName, final boolean isStructuredDraw,
              final double mainZoom,
             final int pixelZoomLevel, final int pixelZoomCenterX, final int pixelZoomCenterY
    ) {
        final PixelEditOptionsData newItem = new PixelEditOptionsData(
             this.environment_, true,
            this.generalParent_,
             objectName, isStructuredDraw,
              mainZoom,
             pixelZoomLevel, pixelZoomCenterX, pixelZoomCenterY
        );
        return new DelayedAfterAdder(this, newItem);
    }
    
    /**
     * Returns the new node already linked and renumbered. Its editable and output copies are equal
     * from construction, so it is written with these values without a commit.
     */
    public final PixelEditOptionsData addAfter(
             final String objectName, final boolean isStructuredDraw,
              final double mainZoom,
             final int pixelZoomLevel, final int pixelZoomCenterX, final int pixelZoomCenterY,
             final Object source
    ) {
        final PixelEditOptionsData newItem = new PixelEditOptionsData(
             this.environment_, true,
            this.generalParent_,
             objectName, isStructuredDraw,
              mainZoom,
             pixelZoomLevel, pixelZoomCenterX, pixelZoomCenterY
        );
        this.doAddAfter(newItem, source);
        return newItem;
    }
    
    /**
     * Mirror of addAfter that places the new node before this one through doAddBefore, shifting
     * this node and its followers up by one.
     */
    public final PixelEditOptionsData addBefore(
             final String objectName, final boolean isStructuredDraw,
              final double mainZoom,
             final int pixelZoomLevel, final int pixelZoomCenterX, final int pixelZoomCenterY,
             final Object source
    ) {
        final PixelEditOptionsData newItem = new PixelEditOptionsData(
             this.environment_, true,
            this.generalParent_,
             objectName, isStructuredDraw,
              mainZoom,
             pixelZoomLevel, pixelZoomCenterX, pixelZoomCenterY
        );
        this.doAddBefore(newItem, source);
        return newItem;
    }

    /**
     * Swaps this node with its previous one and does nothing at the head. Example: A, B, C, D
     * called on C gives A, C, B, D, with C's index down by one and B's up by one. Only those two
     * nodes call index listeners, and the parent is not called.
     */
    public final void moveTowardHead() {
        if ( this.previous_ != null ) {
             PixelEditOptionsData oldPrevious = this.previous_;
            oldPrevious.next_ = this.next_;
            if (this.next_ != null) this.next_.previous_ = oldPrevious;
            this.next_ = oldPrevious;
            this.nodeRefIndexInParent_--;
            // previous_ still refers to oldPrevious here, so the increment lands on it. It must
            // run before previous_ is reassigned below.
            this.previous_.nodeRefIndexInParent_++;
            // The node two places back, if any, now links forward to this node instead of to
            // oldPrevious.
            if (oldPrevious.previous_ != null) oldPrevious.previous_.next_ = this;
            this.previous_ = oldPrevious.previous_;
            oldPrevious.previous_ = this;
            this.nodeRefIndexChanged();
            // At this point next_ is oldPrevious, the node that moved one place toward the tail.
            this.next_.nodeRefIndexChanged();
        }
    }
    
    /**
     * Passes the current index to the listener chain. Nothing happens if no index listener was
     * ever added.
     */
    private final void nodeRefIndexChanged() {
        if (nodeRefIndexInParentListenerList_ != null) nodeRefIndexInParentListenerList_.doIndexChanged(this.nodeRefIndexInParent_ );
    }
    
    

    /**
     * Swaps this node with its next one and does nothing at the tail. Example: A, B, C called on A
     * gives B, A, C, with the two indexes exchanged and both nodes notified. The parent is not
     * called.
     */
    public final void moveTowardTail() {
        if ( this.next_ != null ) {
             PixelEditOptionsData oldNext = this.next_;
            oldNext.previous_ = this.previous_;
            if (this.previous_ != null) this.previous_.next_ = oldNext;
            this.previous_ = oldNext;
            this.nodeRefIndexInParent_++;
            oldNext.nodeRefIndexInParent_--;
            this.next_ = oldNext.next_;
            if (this.next_ != null) this.next_.previous_ = this;
            oldNext.next_ = this;
            this.nodeRefIndexChanged();
            oldNext.nodeRefIndexChanged();
        }
    }
    
    /**
     * Get the current index in parent for this PixelEditOptionsData node.
     * @return The current index in parent for this PixelEditOptionsData node.
     */
    public final int getNodeRefIndexInParent() {
        return this.nodeRefIndexInParent_;
    }
    
    /**
     * Add listener for changes in reference index.
     * @param l Listener to notify of index changes.
     */
    public final void addNodeRefIndexInParentListener(final  NodeIndexInParentListener  l) {
        // The stored chain is replaced by a new chain node built from l and the old chain.
        this.nodeRefIndexInParentListenerList_ = new NodeIndexInParentListenersListNode(l, this.nodeRefIndexInParentListenerList_);
    }
    
    /**
     * Remove listener for changes in reference index.
     */
    public final void removeNodeRefIndexInParentListener(final  NodeIndexInParentListener  l) {
        // The chain returned by getRemoved replaces the stored one. With no listener registered,
        // this does nothing.
        if (this.nodeRefIndexInParentListenerList_ != null) this.nodeRefIndexInParentListenerList_ = this.nodeRefIndexInParentListenerList_.getRemoved(l);
    }
    
    
    /**
     * Recurses to the tail and attaches newData there, numbering it as the tail's index plus one.
     * Any nodes already following newData stay attached and are renumbered with it. The parent is
     * not called.
     */
    public final void appendEnd(final PixelEditOptionsData newData) {
        if (this.next_ != null) {
            this.next_.appendEnd(newData);
        }
        else {
            newData.previous_ = this;
            this.next_ = newData;
            newData.updateIndexesForward(this.nodeRefIndexInParent_);
        }
    }
    
     /** 
      * Direct prepend of data
      */
    public final void prepend(final PixelEditOptionsData previous) {
        // Links previous directly before this node, then renumbers this node and its followers
        // from previous's index plus one. Example: previous at 4 makes this node 5. previous's own
        // earlier link and this node's former predecessor are not changed.
        previous.next_ = this;
        this.previous_ = previous;
        updateIndexesForward(previous.nodeRefIndexInParent_);
    }
    
    /** 
     * Direct postpend of data
     */
   public final void postpend(final PixelEditOptionsData next) {
       // Puts this node in front of next, taking next's current index, then shifts next and its
       // followers up by one. Example: before a head at 0, this node gets 0 and the old head 1.
       // This node's index listeners are not called for its own assignment.
       next.previous_ = this;
       this.next_ = next;
       this.nodeRefIndexInParent_ = next.nodeRefIndexInParent_;
       next.updateIndexesForward(this.nodeRefIndexInParent_);
   }
   
   public final PixelEditOptionsData getPrevious() {
       return this.previous_;
   }
    
    //-----------------------------------------------
    // Listener events:
    //-----------------------------------------------
    
    private static final boolean contains(final PixelEditOptionsListener l, ListenerList list) {
        // Identity search along the previous_ links, reading each entry's current referent.
        while (list != null) {
            if (list.listener_.get() == l) return true;
            list = list.previous_;
        }
        return false;
    }
    
    /**
     * Additions go to the queue, not the live list, so a dispatch already running does not see
     * them. If l was waiting for removal, that removal is cancelled and one entry for l is taken
     * out of the live list, so after the next merge l is listed once. Adding l twice otherwise
     * gives two entries and two calls per event.
     */
    public final void addListener(final PixelEditOptionsListener l, final boolean isWeakReference) {
        synchronized (this.environment_.getLockObject()) {
            this.listenerListQueue_ = new ListenerList(l, isWeakReference, this.listenerListQueue_);
            if (contains(l, this.listenerListRemoveQueue_)) {
                this.listenerListRemoveQueue_ = this.listenerListRemoveQueue_.getWithRemoved(l);
                if (this.listenerList_ != null) this.listenerList_ = this.listenerList_.getWithRemoved(l);
            }
        }
    }
    
    /**
     * Queues a weak-reference entry for l and drops one queued addition of l. An add followed by a
     * remove before any event therefore leaves l out of the live list.
     */
    public final void removeListener(final PixelEditOptionsListener l) {
        synchronized (this.environment_.getLockObject()) {
            this.listenerListRemoveQueue_ = new ListenerList(l, true, this.listenerListRemoveQueue_);
            if (this.listenerListQueue_ != null) this.listenerListQueue_ = this.listenerListQueue_.getWithRemoved(l);
        }
    }
    
    /**
     * Applies removals first, one getWithRemoved per queued entry, stopping early once the live
     * list is empty, and then discards the removal queue. The queued additions become the head
     * with the old live list behind them. Dispatch recurses to previous_ before calling, so older
     * listeners are still called first.
     */
    private final void checkQueuedListeners() {
        if (this.listenerListRemoveQueue_ != null) {
             ListenerList end = this.listenerListRemoveQueue_;
            while (end != null) {
                if (this.listenerList_ == null) break;
                final PixelEditOptionsListener l = end.listener_.get();
                this.listenerList_ = this.listenerList_.getWithRemoved(l);
                end = end.previous_;
            }
            this.listenerListRemoveQueue_ = null;
        }
        if (this.listenerListQueue_ != null) {
            // attach walks to the oldest entry of the queue chain and hangs the current live list
            // behind it.
            if (this.listenerList_ != null) this.listenerListQueue_.attach(this.listenerList_);
            this.listenerList_ = this.listenerListQueue_;
            this.listenerListQueue_ = null;
        }
    }
    
    /**
     * Queues are merged only when no dispatch is running. A nested call logs a debug line but
     * still dispatches to the current list. The list returned by doCommit replaces the live one,
     * dropping listeners whose reference is gone or that returned an option with isShouldKeep
     * false.
     */
    private final void fireCommitPerformed() {
        if (this.inEventCount_ > 0) {
             Debug.println("Already in event when fire commit called");
        }
        else {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null) {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doCommit(this, null);
            this.inEventCount_--;
        }
    }
    
    /**
     * Same guard, merge and pruning as fireCommitPerformed, except that source reaches each
     * listener instead of null.
     */
    private final void fireCommitWithSourcePerformed(final Object source) {
        if (this.inEventCount_ > 0) {
             Debug.println("Already in event when fire commit called");
        }
        else {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null) {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doCommit(this, source);
            this.inEventCount_--;
        }
    }
    
    /**
     * Dispatches pixelEditOptionsSingleRefLost to every live listener, oldest first, with the same
     * pruning rules as a commit.
     */
    private final void fireSingleRefLost(final  Object  ref) {
        if (this.inEventCount_ > 0) {
             Debug.println("Already in event when fire single ref lost event called");
        }
        else {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null) {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doSingleRefLost(this, ref);
            this.inEventCount_--;
        }
    }
    
    /**
     * Every live listener is told, oldest first, and then the live list is dropped entirely, so
     * listeners do not have to unregister from a deleted node. Additions queued during these
     * callbacks stay in the queue.
     */
    private final void fireNodeDeleted(final  Object  source) {
        if (this.inEventCount_ > 0) {
             Debug.println("Already in event when fire node delete called");
        }
        else {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null) {
            this.inEventCount_++;
            this.listenerList_.doNodeDeleted(this, source);
            this.listenerList_ = null;
            this.inEventCount_--;
        }
    }
    
    
    /**
     * Gets the index of a particular instance of PixelEditOptionsData in a list.
     * @param query The instance of PixelEditOptionsData to find.
     * @param array Array to search (linear search).  If contains more than 1 copy of an instance, returns highest found index.
     * @return The index in the array lookup.  If not found, returns -1.
     */
    public static final int indexIn(final PixelEditOptionsData  query,  final PixelEditOptionsData[] array ) {
        // Matches by identity (==), not equals. A null query matches null slots.
        for( int i = array.length - 1; i >= 0 ; i-- ) {
            if ( array[i] == query ) return i;
        }
        return -1;
    }
    
    /**
     * Returns true if this node was created as fresh.
     * @return
     */
    public final boolean isFresh() {
        return this.isFresh_;
    }
    
    /**
     * Under the environment lock, publishes editable values to the output copies, dispatches
     * commit events, and then notifies the environment while still holding the lock. Children are
     * not committed by this call.
     */
    public final void commit() {
        synchronized (this.environment_.getLockObject()) {
            this.commitNoLock();
            this.environment_.notifyOfChange();
        }
    }
    
    /**
     * For callers that already hold the environment lock. No environment notification is sent, so
     * the caller must send it.
     */
    public final void commitNoLock() {
        this.commitBase();
        this.fireCommitPerformed();    
    }
    /**
     * Copies each editable value to its output copy with no comparison and no per-attribute event.
     * The commit listeners run after this, so they see output equal to the editable values.
     */
    private final void commitBase() {
        this.objectNameOutputValue_ = this.objectNameValue_;
        this.isStructuredDrawOutputValue_ = this.isStructuredDrawValue_;
        this.mainZoomOutputValue_ = this.mainZoomValue_;
        this.pixelZoomLevelOutputValue_ = this.pixelZoomLevelValue_;
        this.pixelZoomCenterXOutputValue_ = this.pixelZoomCenterXValue_;
        this.pixelZoomCenterYOutputValue_ = this.pixelZoomCenterYValue_;
    }

    /**
     * Locked form of commitNoLockWithSource, followed by an environment notification.
     */
    public final void commitWithSource(final Object source) {
        synchronized (this.environment_.getLockObject()) {
            this.commitNoLockWithSource(source);
            this.environment_.notifyOfChange();
        }
    }
    
    /**
     * Same as commitNoLock, except that source is handed to the commit listeners.
     */
    public final void commitNoLockWithSource(final Object source) {
        this.commitBase();
        this.fireCommitWithSourcePerformed(source);
    }
    
    /**
     * Each attribute is requested from parameters, passing the current editable value as the
     * fallback. The result is written to both copies through the fullyUpdate methods, so loaded
     * values need no commit and fire no change events.
     */
    public final void rebuildParameters(final ShellParameterSource parameters) {
        this.fullyUpdateObjectNameValue(parameters.requestStringValue("objectName", this.objectNameValue_));
        this.fullyUpdateIsStructuredDrawValue(parameters.requestBooleanValue("isStructuredDraw", this.isStructuredDrawValue_));
        this.fullyUpdateMainZoomValue(parameters.requestDoubleValue("mainZoom", this.mainZoomValue_));
        this.fullyUpdatePixelZoomLevelValue(parameters.requestIntValue("pixelZoomLevel", this.pixelZoomLevelValue_));
        this.fullyUpdatePixelZoomCenterXValue(parameters.requestIntValue("pixelZoomCenterX", this.pixelZoomCenterXValue_));
        this.fullyUpdatePixelZoomCenterYValue(parameters.requestIntValue("pixelZoomCenterY", this.pixelZoomCenterYValue_));
    }
    
    /**
     * Deletes this node with parent notification. deleteChildrenFirst decides whether children get
     * their own removal before this node's data is released.
     */
    public final void deleteThisNode( final boolean deleteChildrenFirst ) {
        this.systemRemoveConnection(true, deleteChildrenFirst);
    }
    
    /**
     * Use when the current object is being directly deleted from the resource tree.
     * This method does not mark *this as inactive, in order to mimic "normal" behaviour when in list.
     */
    public final void systemRemoveConnection(
    		final boolean notifyParent, final boolean deleteChildrenFirst) {
        // deleted_ is checked and set before the lock is taken. A second call throws at once, even
        // if the first call is still running under the lock on another thread.
        if ( this.deleted_ ) throw new RuntimeException("Deleted twice!");
        this.deleted_ = true;
        synchronized (this.environment_.getLockObject()) {
        	final PixelEditOptionsData previous = this.previous_;
        	final PixelEditOptionsData next = this.next_;
            // Unlinks this node and renumbers the followers from the predecessor's index. With no
            // predecessor, startIndex -1 restarts them at 0. Example: deleting B from A0, B1, C2
            // makes C index 1.
            if ( previous != null ) previous.next_ = next;
            if ( next != null ) {
                next.previous_ = previous;
                final int startIndex;
                if ( previous == null ) {
                     startIndex = -1;
                }
                else {
                    startIndex = previous.nodeRefIndexInParent_;
                }
                next.updateIndexesForward(startIndex);
            }
            // With deleteChildrenFirst, each single child removes itself without calling its
            // parent adapter, and all operations children are removed from the tail.
            // systemRemoveDataMe then releases any child references that remain.
            if (deleteChildrenFirst) {
                if (this.currentTextNode_ != null) this.currentTextNode_.systemRemoveConnection(false, deleteChildrenFirst);
                if (this.currentDrawOptionsNode_ != null) this.currentDrawOptionsNode_.systemRemoveConnection(false, deleteChildrenFirst);
                this.systemBaseRemoveAllOperations(deleteChildrenFirst);
                if (this.currentLineNode_ != null) this.currentLineNode_.systemRemoveConnection(false, deleteChildrenFirst);
            }
            this.systemRemoveDataMe();
            // The parent receives the neighbours captured before unlinking, because
            // systemRemoveDataMe has already set this node's own links to null.
            if ((notifyParent)&&(this.generalParent_ != null)) { this.generalParent_.nodeDeleted(this, previous, next);  }
        }
    }
    
    /**
     * Releases the operations list through its tail's systemRemoveAll and releases the three
     * single children. It then tells listeners about the deletion and clears both links. It does
     * not set deleted_ or relink neighbours, so a node still inside a list must be unlinked before
     * this runs.
     */
    private final void systemRemoveDataMe() {
    	if (this.operationsMultiEnd_ != null) {
            this.operationsMultiEnd_.systemRemoveAll();
            this.operationsMultiEnd_ = null;
            this.operationsMultiStart_ = null;
        }
        if (this.currentTextNode_ != null) this.currentTextNode_.systemRemoveAll();
        this.currentTextNode_ = null;
        if (this.currentDrawOptionsNode_ != null) this.currentDrawOptionsNode_.systemRemoveAll();
        this.currentDrawOptionsNode_ = null;
        if (this.currentLineNode_ != null) this.currentLineNode_.systemRemoveAll();
        this.currentLineNode_ = null;
        this.fireNodeDeleted(null);
        this.previous_ = null;
        this.next_ = null;
    }
    
    /**
     * Removes the data of this node.
     * <br> Will also remove all nodes before this one in the linked list.
     */
    public final void systemRemoveAll() {
        // The recursion reaches the head before any data is released, so nodes are cleared head
        // first. A call on the tail clears the whole list. deleted_ is not set and the parent is
        // not called.
        if ( this.previous_ != null ) this.previous_.systemRemoveAll();
        this.systemRemoveDataMe();
    }
    
    /**
     * Returns a reader that fills this node's children from parsed input. NodeBuilder explains how
     * element names map to children.
     */
    public final NodeBuilder formNodeBuilder() {
        return new NodeBuilder(this);
    }
    
    
    /**
     * @return True if attribute currentText is set.
     */
    public final boolean isCurrentTextSet() {
        if (this.currentTextNode_ != null) return true;
        return false;        
    }

    public final void clearCurrentText(
            final boolean deleteChildrenFirst) {
        // Asks the child to remove itself with parent notification. The field is reset by
        // CurrentTextParentImpl.nodeDeleted, not by this method. Does nothing when no child
        // exists.
        if (this.currentTextNode_ != null) this.currentTextNode_.systemRemoveConnection(true, deleteChildrenFirst);       
    }

    /**
     * @return Data located at attribute currentText; created if not yet set.
     */
    public final PETextOptionsData getCurrentText() {
        // Because the child is created on read, calling this makes isCurrentTextSet true
        // afterwards and puts the child into written output. The new child gets this node's
        // environment and the currentText adapter as its parent.
        if (this.currentTextNode_ == null ) this.currentTextNode_ = new PETextOptionsData(
                this.environment_, true,
                this.parentForCurrentText_,
                "text", false, false 
        );
        return this.currentTextNode_;
    }

    /**
     * @return True if attribute currentDrawOptions is set.
     */
    public final boolean isCurrentDrawOptionsSet() {
        if (this.currentDrawOptionsNode_ != null) return true;
        return false;        
    }

    public final void clearCurrentDrawOptions(final boolean deleteChildrenFirst) {
        // The field is reset by CurrentDrawOptionsParentImpl.nodeDeleted, not by this method. Does
        // nothing when unset.
        if (this.currentDrawOptionsNode_ != null) this.currentDrawOptionsNode_.systemRemoveConnection( true, deleteChildrenFirst );       
    }

    /**
     * @return Data located at attribute currentDrawOptions; created if not yet set.
     */
    public final DrawEditOptionsData getCurrentDrawOptions() {
        // Creates the child on first read with fixed defaults, so calling this makes
        // isCurrentDrawOptionsSet true and adds the child to written output.
        if (this.currentDrawOptionsNode_ == null ) this.currentDrawOptionsNode_ = new DrawEditOptionsData(
                this.environment_, true,
                this.parentForCurrentDrawOptions_,
                "generaldraw", "red", "yellow", 1.0, true, "outline" 
        );
        return this.currentDrawOptionsNode_;
    }
    
    /**
     * Get the child based on a resident UID.  Linear search through all.
     * @param uid
     * @return Data for which getResidentUID matches the parameter, or null.
     */
    public final DrawOperationData getOperationsByResidentUID(final int uid) {
        // Walks from head to tail through getNext, including inactive children. Returns the first
        // match.
        for (
             DrawOperationData current = this.operationsMultiStart_;
            current != null; current = current.getNext()
        ) {
            if ( current.getResidentUID() == uid) return current;
        }
        return null;
    }
    
    public final DrawOperationData getOperationsFirst() {
        return this.operationsMultiStart_;
    }
    
    public final DrawOperationData getOperationsLast() {
        return this.operationsMultiEnd_;
    }
    
    /**
     * The index counts only children before the match that pass the filter, and the match itself
     * may be inactive. Example: a (active), b (inactive), c with includeInactive false gives c the
     * index 1, and b also 1. Returns -1 when child is not in the list.
     */
    public final int indexOfOperations( final DrawOperationData child, final boolean includeInactive ) {
         DrawOperationData  current = this.operationsMultiStart_;
         int currentIndex = 0;
        while (current != null) {
            if( current == child ) return currentIndex;
            if ( includeInactive || current.isActive() ) currentIndex++;
            current = current.getNext();
        }
        return -1;
    }
    
    /**
     * Get child by index; returns null if outside of range.
     * @param requestIndex
     * @return
     */
    public final DrawOperationData getOperationsQuiet(final int requestIndex) {
         // Counts every child, active or not, so its indexes match getOperations(true) rather than
         // a filtered array. A negative index or one past the end gives null.
         DrawOperationData current = this.operationsMultiStart_;
         int currentIndex = 0;
        while (current != null) {
            if ( currentIndex == requestIndex ) return current;
            currentIndex++;
            current = current.getNext();
        }
        return null;
    }
    
    /**
     * Iterate through all available DrawOperationData's in list
     * @param receiver Function that processes the method.  Return true in useData to continue iterating, false to stop iterating.
     */
    public final void iterateOperations( final DrawOperationData.DrawOperationReceiver receiver ) {
         // Returning false stops the walk at once. The next link is read after the callback, so a
         // callback that relinks the current child changes what is visited next.
         DrawOperationData current = this.operationsMultiStart_;
        while (current != null) {
            if (!receiver.useData(current)) return;
            current = current.getNext();
        }
        
    }
    
    
    /**
     * Each child's previous link is saved before its removal, and the walk continues from the
     * saved link. Children are removed without parent notification, so OperationsParentImpl does
     * not move the pointers during the walk; both are cleared once at the end. Returns the number
     * of children visited, inactive ones included.
     */
    private final int systemBaseRemoveAllOperations(final boolean deleteChildrenFirst) {
         DrawOperationData child = this.operationsMultiEnd_;
        int count = 0;
        while (child != null) {
             DrawOperationData previous;
            count++;
            previous = child.getPrevious();
            child.systemRemoveConnection(false, deleteChildrenFirst);
            child = previous;
        }
        this.operationsMultiEnd_ = null;
        this.operationsMultiStart_ = null;
        return count;
    }
    
    /**
     * Appends at the tail. The current tail is handed to the new child's prepend, then the tail
     * pointer moves. The head pointer is set only when the list was empty. The environment is not
     * notified.
     */
    private final void doAddOperationsImpl(final DrawOperationData newChild ) {
        if (this.operationsMultiEnd_ != null) {
            newChild.prepend(this.operationsMultiEnd_);
        }
        this.operationsMultiEnd_ = newChild;
        if (this.operationsMultiStart_ == null) this.operationsMultiStart_ = newChild;
    }
    
    /**
     *  Sets up the data but does not add the node to the system.
     * @return
     */
    public final OperationsNodeAdder delayedAddOperations(
    ) {
         // Creates the child with an empty string argument and this node's operations adapter. The
         // list stays unchanged until OperationsNodeAdder.doAddChild appends it at the tail.
         DrawOperationData newChild = new DrawOperationData(
                this.environment_, true,
                this.parentForOperations_ ,
                 ""
        );
        return new OperationsNodeAdder( newChild, this);
    }
    
    /**
     * Walks from the tail toward the head through getPrevious. An empty list gives 0.
     */
    public final int getOperationsCount(final boolean includeInactive) {
         DrawOperationData child = this.operationsMultiEnd_;
        int count = 0;
        while (child != null) {
            if ( includeInactive || child.isActive() ) count += 1;
            child = child.getPrevious();
        }
        return count;
    }


    /**
     * Enumerate all the DrawOperationData children as an array.
     * @param includeInactive If true, adds all, including deleted or inactive-status children.
     * @return An array copy of the DrawOperationData children added to this object.
     */
    public final DrawOperationData[] getOperations( final boolean includeInactive ) {
         // Sizes the array with the same filter, then fills it from its last slot while walking
         // from the tail, so the result is in head-to-tail order. Example: children a, b, c give
         // [a, b, c].
         int childCount = this.getOperationsCount(includeInactive);
        DrawOperationData[] result = new DrawOperationData[childCount];
         DrawOperationData child = this.operationsMultiEnd_;
         int currentIndex = childCount - 1;
        while (child != null) {
            if ( includeInactive || child.isActive() ) {
                result[currentIndex] = child;
                currentIndex--;
            }
            child = child.getPrevious();
        }
        return result;

    }


    /**
     * Rearranges the linked list by using the new to old lookup table.
     * @param newToOldLookup
     */
    public final void operationsRearrange(
            final int[] newToOldLookup
    ) {
         // newToOldLookup[i] is the old position, counted over all children including inactive
         // ones, of the child that moves to position i. Every old position must appear exactly
         // once. Example: [a, b, c] with [2, 0, 1] becomes c, a, b with indexes 0, 1, 2. Links are
         // forced directly, so no index listeners, parent callbacks or environment notification
         // run.
         final DrawOperationData[] children = this.getOperations(true);
         final int length = children.length;
        if (length == 0) return;
         DrawOperationData previous;
         DrawOperationData current;
         DrawOperationData next;
         int currentIndex;
         int nextIndex;
         DrawOperationData newListEnd = null;
         DrawOperationData newListStart = null;
        
        previous = null;
        current = null;
        next = children[newToOldLookup[0]];
        newListStart = next;
        currentIndex = 0;
        // Each pass links the child one step behind, once its successor is known. After the loop,
        // next holds the new tail, which is then linked with no successor.
        for( nextIndex = 1; nextIndex < length; nextIndex++ ) {
            previous = current;
            current = next;
            next = children[newToOldLookup[nextIndex]];
            current.systemForceLinks(previous, next, currentIndex, this.parentForOperations_);
            currentIndex++;
        }
        next.systemForceLinks(current, null, currentIndex, this.parentForOperations_);
        newListEnd = next;
        
        this.operationsMultiStart_ = newListStart;
        this.operationsMultiEnd_ = newListEnd;
    }


    /**
     * Sets the children of the current PixelEditOptionsData node to the specific list.
     * @param newOrder The new order for the linked list.
     */
    public final void setOperationsTo(
            final DrawOperationData[] newOrder
    ) {
         // Relinks exactly the given children in array order, with indexes from 0 upward and this
         // node's operations adapter as their parent. An empty array sets both pointers to null.
         // Children not in the array are not touched.
         final int length = newOrder.length;
         DrawOperationData previous;
         DrawOperationData current;
         DrawOperationData next;
         int currentIndex;
         int nextIndex;
         DrawOperationData newListEnd = null;
         DrawOperationData newListStart = null;
        
        previous = null;
        current = null;
        if ( length > 0 ) {
            next = newOrder[0];
            newListStart = next;
            currentIndex = 0;
            for( nextIndex = 1; nextIndex < length; nextIndex++ ) {
                previous = current;
                current = next;
                next = newOrder[nextIndex];
                current.systemForceLinks(previous, next, currentIndex, this.parentForOperations_);
                currentIndex++;
            }
            next.systemForceLinks(current, null, currentIndex, this.parentForOperations_);
            newListEnd = next;
        }
        
        this.operationsMultiStart_ = newListStart;
        this.operationsMultiEnd_ = newListEnd;
    }
    

    /**
     * @return Data located at new/last attribute operations; may not be null.
     */
    public final DrawOperationData addOperations(
    ) {
         // Appends a new child at the tail. Like the other direct additions, it takes no lock and
         // sends no environment notification.
         DrawOperationData newChild = new DrawOperationData(
                this.environment_, true,
                this.parentForOperations_ ,
                 ""
        );
        this.doAddOperationsImpl(newChild);
        return newChild;
    }


    /**
     * @return Data located at new/first attribute operations; may not be null.
     */
    public final DrawOperationData insertFrontOperations(
    ) {
         // Puts a new child at the head. Existing children shift their indexes up by one through
         // postpend.
         DrawOperationData newChild = new DrawOperationData(
                this.environment_, true,
                this.parentForOperations_ ,
                 ""
        );
        doAddOperationsImpl_1(newChild);
        return newChild;
    }

    /**
     * The current head is handed to the new child's postpend, then the head pointer moves. The
     * tail pointer is set only when the list was empty.
     */
    private final void doAddOperationsImpl_1(final DrawOperationData newChild) {
        if (this.operationsMultiStart_ != null) {
            newChild.postpend(this.operationsMultiStart_);
        }
        this.operationsMultiStart_ = newChild;
        if (this.operationsMultiEnd_ == null) this.operationsMultiEnd_ = newChild;
        
    }
    
    /**
     * Locked wrapper around systemBaseRemoveAllOperations that also notifies the environment.
     * Children are removed without parent callbacks. Returns how many were removed.
     */
    public final int removeAllOperations(final boolean deleteChildrenFirst) {
    	final int count;
        synchronized (this.environment_.getLockObject()) {
            count = this.systemBaseRemoveAllOperations(deleteChildrenFirst);
            this.environment_.notifyOfChange();
        }
        return count;
    }


    /**
     * @return Whether or not the operation was performed; true if performed, false if attempted but data not in set.
     */
    public final boolean removeOperations(
    		final DrawOperationData toRemove, 
    		final boolean deleteChildrenFirst ) {
        // Searches from the tail by identity. The match is removed with notifyParent true, which
        // leaves the start and end pointer updates to OperationsParentImpl.nodeDeleted. When
        // toRemove is not a child, nothing changes and false is returned.
        synchronized (this.environment_.getLockObject()) {
             DrawOperationData current;
             DrawOperationData previous;
            boolean success = false;
            current = this.operationsMultiEnd_;
            while (current != null) {
                previous = current.getPrevious();
                if (current == toRemove) {
                    current.systemRemoveConnection(true, deleteChildrenFirst);
                    success = true;
                    break;
                }
                current = previous;
            }
            return success;
        }
    }

    /**
     * @return True if attribute currentLine is set.
     */
    public final boolean isCurrentLineSet() {
        if (this.currentLineNode_ != null) return true;
        return false;        
    }

    public final void clearCurrentLine(final boolean deleteChildrenFirst) {
        // The field is reset by CurrentLineParentImpl.nodeDeleted, not here. Does nothing when
        // unset.
        if (this.currentLineNode_ != null) this.currentLineNode_.systemRemoveConnection(true, deleteChildrenFirst );       
    }

    /**
     * @return Data located at attribute currentLine; created if not yet set.
     */
    public final PELineOptionsData getCurrentLine() {
        // Creates the child on first read with four fixed numeric defaults, so calling this makes
        // isCurrentLineSet true.
        if (this.currentLineNode_ == null ) this.currentLineNode_ = new PELineOptionsData(
                this.environment_, true,
                this.parentForCurrentLine_,
                0.0, 0.0, 100.0, 10.0 
        );
        return this.currentLineNode_;
    }
    
    /**
     * Same nesting guard and queue merge as the commit dispatch. The returned list drops entries
     * whose reference is gone. Change callbacks return nothing to inspect, so a listener cannot
     * ask to be dropped here.
     */
    private final void fireObjectNameChanged(final String value, final Object source) {
        if (this.inEventCount_ > 0) {
             Debug.println(new Object[]{"Already in event when fire ", "objectName", " event called"});
        }
        else {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null) {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doObjectNameChanged(value, this, source);
            this.inEventCount_--;
        }
    }

     /**
      *
      * Modify the attribute objectName to the specified value.
      *
      * @param value The desired attribute value.
      * @return This.
      */
    public final PixelEditOptionsData setObjectNameValue(final String value) {
        // Only the editable copy changes. The event fires only when JSONUtil.isStringsMatchNullOk
        // reports a difference, and the output copy waits for a commit.
        if (!JSONUtil.isStringsMatchNullOk(this.objectNameValue_, value)) {
            this.objectNameValue_ = value;
            this.fireObjectNameChanged(value, null);
        }
        return this;    
    }

    /*
     * Set the output value to whatever the input value is, but don't attempt to fire listeners. 
     * @return This. 
     */
    private final PixelEditOptionsData fullyUpdateObjectNameValue(final String value) {
        this.objectNameValue_ = value;
        this.objectNameOutputValue_ = value;
        return this;
    }
    
    /**
     *
     * Get the current value of attribute objectName.
     *
     * @return The current value of the attribute.
     */
    public final String getObjectNameValue() {
        return this.objectNameValue_;
    }

    /**
     *
     * Modify the attribute objectName to the specified value, indicating that the new value comes from a specific source.
     *
     * @param value The desired attribute value.
     * @return This.
     */
    public final PixelEditOptionsData setObjectNameValueWithSource(
            final String value,
             final Object source
    ) {
        // Same comparison as setObjectNameValue, with source forwarded to each listener.
        if (!JSONUtil.isStringsMatchNullOk(this.objectNameValue_, value)) {
            this.objectNameValue_ = value;
            this.fireObjectNameChanged(value, source);
        }
        return this;    
    }
    private final void fireIsStructuredDrawChanged(final boolean value, final Object source) {
        if (this.inEventCount_ > 0) {
             Debug.println(new Object[]{"Already in event when fire ", "isStructuredDraw", " event called"});
        }
        else {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null) {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doIsStructuredDrawChanged(value, this, source);
            this.inEventCount_--;
        }
    }

     /**
      *
      * Modify the attribute isStructuredDraw to the specified value.
      *
      * @param value The desired attribute value.
      * @return This.
      */
    public final PixelEditOptionsData setIsStructuredDrawValue(final boolean value) {
        // Unlike the WithSource form, this assigns and fires even when the value is unchanged.
        this.isStructuredDrawValue_ = value;
        this.fireIsStructuredDrawChanged(value, null);
        return this;    
    }

    /*
     * Set the output value to whatever the input value is, but don't attempt to fire listeners. 
     * @return This. 
     */
    private final PixelEditOptionsData fullyUpdateIsStructuredDrawValue(final boolean value) {
        this.isStructuredDrawValue_ = value;
        this.isStructuredDrawOutputValue_ = value;
        return this;
    }
    
    /**
     *
     * Get the current value of attribute isStructuredDraw.
     *
     * @return The current value of the attribute.
     */
    public final boolean getIsStructuredDrawValue() {
        return this.isStructuredDrawValue_;
    }

    /**
     *
     * Modify the attribute isStructuredDraw to the specified value, indicating that the new value comes from a specific source.
     *
     * @param value The desired attribute value.
     * @return This.
     */
    public final PixelEditOptionsData setIsStructuredDrawValueWithSource(
            final boolean value,
             final Object source
    ) {
        // Fires only when the value actually changes.
        if (value != this.isStructuredDrawValue_) {
            this.isStructuredDrawValue_ = value;
            this.fireIsStructuredDrawChanged(value, source);
        }
        return this;    
    }
    private final void fireMainZoomChanged(final double value, final Object source) {
        if (this.inEventCount_ > 0) {
             Debug.println(new Object[]{"Already in event when fire ", "mainZoom", " event called"});
        }
        else {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null) {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doMainZoomChanged(value, this, source);
            this.inEventCount_--;
        }
    }

     /**
      *
      * Modify the attribute mainZoom to the specified value.
      *
      * @param value The desired attribute value.
      * @return This.
      */
    public final PixelEditOptionsData setMainZoomValue(final double value) {
        // Assigns and fires on every call, even when the zoom is unchanged.
        this.mainZoomValue_ = value;
        this.fireMainZoomChanged(value, null);
        return this;    
    }

    /*
     * Set the output value to whatever the input value is, but don't attempt to fire listeners. 
     * @return This. 
     */
    private final PixelEditOptionsData fullyUpdateMainZoomValue(final double value) {
        this.mainZoomValue_ = value;
        this.mainZoomOutputValue_ = value;
        return this;
    }
    
    /**
     *
     * Get the current value of attribute mainZoom.
     *
     * @return The current value of the attribute.
     */
    public final double getMainZoomValue() {
        return this.mainZoomValue_;
    }

    /**
     *
     * Modify the attribute mainZoom to the specified value, indicating that the new value comes from a specific source.
     *
     * @param value The desired attribute value.
     * @return This.
     */
    public final PixelEditOptionsData setMainZoomValueWithSource(
            final double value,
             final Object source
    ) {
        // Also fires on every call. Only source differs from setMainZoomValue.
        this.mainZoomValue_ = value;
        this.fireMainZoomChanged(value, source);
        return this;
    }
    private final void firePixelZoomLevelChanged(final int value, final Object source) {
        if (this.inEventCount_ > 0) {
             Debug.println(new Object[]{"Already in event when fire ", "pixelZoomLevel", " event called"});
        }
        else {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null) {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doPixelZoomLevelChanged(value, this, source);
            this.inEventCount_--;
        }
    }

     /**
      *
      * Modify the attribute pixelZoomLevel to the specified value.
      *
      * @param value The desired attribute value.
      * @return This.
      */
    public final PixelEditOptionsData setPixelZoomLevelValue(final int value) {
        // Fires only when the level actually changes. The output copy waits for a commit.
        if (value != this.pixelZoomLevelValue_) {
            this.pixelZoomLevelValue_ = value;
            this.firePixelZoomLevelChanged(value, null);
        }
        return this;    
    }

    /*
     * Set the output value to whatever the input value is, but don't attempt to fire listeners. 
     * @return This. 
     */
    private final PixelEditOptionsData fullyUpdatePixelZoomLevelValue(final int value) {
        this.pixelZoomLevelValue_ = value;
        this.pixelZoomLevelOutputValue_ = value;
        return this;
    }
    
    /**
     *
     * Get the current value of attribute pixelZoomLevel.
     *
     * @return The current value of the attribute.
     */
    public final int getPixelZoomLevelValue() {
        return this.pixelZoomLevelValue_;
    }
    
    /**
     * Set the integer value with lower and upper bound constraints.
     * @param value
     * @param lowerBound
     * @param upperBoundInclusive
     * @return
     */
    public final PixelEditOptionsData setPixelZoomLevelBounded(int value,
            final int lowerBound, final int upperBoundInclusive) {
        // Clamps to the lower bound first and then to the upper, so when lowerBound exceeds
        // upperBoundInclusive the upper bound wins: value 1 with bounds 5 and 3 becomes 3.
        // Example: 15 with bounds 0 and 10 stores 10, and fires only if 10 differs from the
        // current level.
        if ( value < lowerBound ) {
            value = lowerBound;
        }
        if ( value > upperBoundInclusive ) {
            value = upperBoundInclusive;
        }
        return this.setPixelZoomLevelValue(value);
    }
    /**
     * Get the integer value with lower and upper bound constraints.
     * @param lowerBound
     * @param upperBoundInclusive
     * @return
     */
    public final int getPixelZoomLevelBounded(
            final int lowerBound, final int upperBoundInclusive 
    ) {
        // Reads the level without changing it. The lower test comes first, so with inverted bounds
        // 5 and 3 a stored 1 reads as 5, whereas the setter would store 3.
        if ( this.pixelZoomLevelValue_ < lowerBound ) {
            return lowerBound;
        }
        else if ( this.pixelZoomLevelValue_ > upperBoundInclusive ) {
            return upperBoundInclusive;
        }
        else {
            return this.pixelZoomLevelValue_;
        }
    }

    /**
     *
     * Modify the attribute pixelZoomLevel to the specified value, indicating that the new value comes from a specific source.
     *
     * @param value The desired attribute value.
     * @return This.
     */
    public final PixelEditOptionsData setPixelZoomLevelValueWithSource(
            final int value,
             final Object source
    ) {
        // Fires only on an actual change, passing source through.
        if (value != this.pixelZoomLevelValue_) {
            this.pixelZoomLevelValue_ = value;
            this.firePixelZoomLevelChanged(value, source);
        }
        return this;    
    }
    private final void firePixelZoomCenterXChanged(final int value, final Object source) {
        if (this.inEventCount_ > 0) {
             Debug.println(new Object[]{"Already in event when fire ", "pixelZoomCenterX", " event called"});
        }
        else {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null) {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doPixelZoomCenterXChanged(value, this, source);
            this.inEventCount_--;
        }
    }

     /**
      *
      * Modify the attribute pixelZoomCenterX to the specified value.
      *
      * @param value The desired attribute value.
      * @return This.
      */
    public final PixelEditOptionsData setPixelZoomCenterXValue(final int value) {
        // Fires only when the X centre actually changes.
        if (value != this.pixelZoomCenterXValue_) {
            this.pixelZoomCenterXValue_ = value;
            this.firePixelZoomCenterXChanged(value, null);
        }
        return this;    
    }

    /*
     * Set the output value to whatever the input value is, but don't attempt to fire listeners. 
     * @return This. 
     */
    private final PixelEditOptionsData fullyUpdatePixelZoomCenterXValue(final int value) {
        this.pixelZoomCenterXValue_ = value;
        this.pixelZoomCenterXOutputValue_ = value;
        return this;
    }
    
    /**
     *
     * Get the current value of attribute pixelZoomCenterX.
     *
     * @return The current value of the attribute.
     */
    public final int getPixelZoomCenterXValue() {
        return this.pixelZoomCenterXValue_;
    }
    
    /**
     * Set the integer value with lower and upper bound constraints.
     * @param value
     * @param lowerBound
     * @param upperBoundInclusive
     * @return
     */
    public final PixelEditOptionsData setPixelZoomCenterXBounded(int value,
            final int lowerBound, final int upperBoundInclusive) {
        // Same clamping order as the level setter. Example: -4 with bounds 0 and 63 stores 0.
        if ( value < lowerBound ) {
            value = lowerBound;
        }
        if ( value > upperBoundInclusive ) {
            value = upperBoundInclusive;
        }
        return this.setPixelZoomCenterXValue(value);
    }
    /**
     * Get the integer value with lower and upper bound constraints.
     * @param lowerBound
     * @param upperBoundInclusive
     * @return
     */
    public final int getPixelZoomCenterXBounded(
            final int lowerBound, final int upperBoundInclusive 
    ) {
        // Same order of tests as getPixelZoomLevelBounded. The stored value is not changed.
        if ( this.pixelZoomCenterXValue_ < lowerBound ) {
            return lowerBound;
        }
        else if ( this.pixelZoomCenterXValue_ > upperBoundInclusive ) {
            return upperBoundInclusive;
        }
        else {
            return this.pixelZoomCenterXValue_;
        }
    }

    /**
     *
     * Modify the attribute pixelZoomCenterX to the specified value, indicating that the new value comes from a specific source.
     *
     * @param value The desired attribute value.
     * @return This.
     */
    public final PixelEditOptionsData setPixelZoomCenterXValueWithSource(
            final int value,
             final Object source
    ) {
        // Fires only on an actual change, passing source through.
        if (value != this.pixelZoomCenterXValue_) {
            this.pixelZoomCenterXValue_ = value;
            this.firePixelZoomCenterXChanged(value, source);
        }
        return this;    
    }
    private final void firePixelZoomCenterYChanged(final int value, final Object source) {
        if (this.inEventCount_ > 0) {
             Debug.println(new Object[]{"Already in event when fire ", "pixelZoomCenterY", " event called"});
        }
        else {
            this.checkQueuedListeners();
        }
        if (this.listenerList_ != null) {
            this.inEventCount_++;
            this.listenerList_ = this.listenerList_.doPixelZoomCenterYChanged(value, this, source);
            this.inEventCount_--;
        }
    }

     /**
      *
      * Modify the attribute pixelZoomCenterY to the specified value.
      *
      * @param value The desired attribute value.
      * @return This.
      */
    public final PixelEditOptionsData setPixelZoomCenterYValue(final int value) {
        // Fires only when the Y centre actually changes.
        if (value != this.pixelZoomCenterYValue_) {
            this.pixelZoomCenterYValue_ = value;
            this.firePixelZoomCenterYChanged(value, null);
        }
        return this;    
    }

    /*
     * Set the output value to whatever the input value is, but don't attempt to fire listeners. 
     * @return This. 
     */
    private final PixelEditOptionsData fullyUpdatePixelZoomCenterYValue(final int value) {
        this.pixelZoomCenterYValue_ = value;
        this.pixelZoomCenterYOutputValue_ = value;
        return this;
    }
    
    /**
     *
     * Get the current value of attribute pixelZoomCenterY.
     *
     * @return The current value of the attribute.
     */
    public final int getPixelZoomCenterYValue() {
        return this.pixelZoomCenterYValue_;
    }
    
    /**
     * Set the integer value with lower and upper bound constraints.
     * @param value
     * @param lowerBound
     * @param upperBoundInclusive
     * @return
     */
    public final PixelEditOptionsData setPixelZoomCenterYBounded(int value,
            final int lowerBound, final int upperBoundInclusive) {
        // Same clamping order as the level setter. Example: 70 with bounds 0 and 63 stores 63.
        if ( value < lowerBound ) {
            value = lowerBound;
        }
        if ( value > upperBoundInclusive ) {
            value = upperBoundInclusive;
        }
        return this.setPixelZoomCenterYValue(value);
    }
    /**
     * Get the integer value with lower and upper bound constraints.
     * @param lowerBound
     * @param upperBoundInclusive
     * @return
     */
    public final int getPixelZoomCenterYBounded(
            final int lowerBound, final int upperBoundInclusive 
    ) {
        // Same order of tests as getPixelZoomLevelBounded. The stored value is not changed.
        if ( this.pixelZoomCenterYValue_ < lowerBound ) {
            return lowerBound;
        }
        else if ( this.pixelZoomCenterYValue_ > upperBoundInclusive ) {
            return upperBoundInclusive;
        }
        else {
            return this.pixelZoomCenterYValue_;
        }
    }

    /**
     *
     * Modify the attribute pixelZoomCenterY to the specified value, indicating that the new value comes from a specific source.
     *
     * @param value The desired attribute value.
     * @return This.
     */
    public final PixelEditOptionsData setPixelZoomCenterYValueWithSource(
            final int value,
             final Object source
    ) {
        // Fires only on an actual change, passing source through.
        if (value != this.pixelZoomCenterYValue_) {
            this.pixelZoomCenterYValue_ = value;
            this.firePixelZoomCenterYChanged(value, source);
        }
        return this;    
    }
    
    
    
    /**
     * The peer is only stored. It is not written, not committed, not cleared on deletion and fires
     * no event.
     */
    public final void setRelatedStackPeer( final ImageOperationStack peer) {
        this.relatedStackPeer_ = peer;
    }
    
    /**
     * Reads the neighbour's peer directly. Returns null at the head and also when the neighbour
     * has no peer.
     */
    public final ImageOperationStack getPreviousRelatedStackPeer() {
        if ( this.previous_ != null ) return this.previous_.relatedStackPeer_;
        return null;
    }
    
    public final ImageOperationStack getNextRelatedStackPeer() {
        if ( this.next_ != null ) return this.next_.relatedStackPeer_;
        return null;
    }
    
    public final ImageOperationStack getRelatedStackPeer() {
        return this.relatedStackPeer_;
    }
    
    /**
     * Fills target from myIndex downward while recursing toward the head. Slots are skipped for
     * nodes excluded by the inactive filter. target must have room for myIndex + 1 entries.
     */
    public final void getRelatedStackPeers( 
            final ImageOperationStack[] target,
            int myIndex,
            final boolean includeInactive
    ) {
        if ( includeInactive || this.active_ ) {
            target[myIndex] = this.relatedStackPeer_;
            myIndex--;
        }
        if ( this.previous_ != null ) {
            this.previous_.getRelatedStackPeers( target, myIndex, includeInactive );
        }
    }
    
    /**
     * Call this method on the LAST data in the list
     * @param listEnd
     * @param includeInactive
     * @return An array of related stack peers in list order.
     */
    public final static ImageOperationStack[] getAllRelatedStackPeers(
            final PixelEditOptionsData listEnd,
            final boolean includeInactive
    ) {
        // The length and the fill both walk from listEnd toward the head with the same filter, so
        // every slot is filled. Example: A, B (inactive), C with includeInactive false gives
        // length 2, with C in slot 1, B skipped and A in slot 0. Passing a node other than the
        // tail covers only that node and its predecessors.
        if ( listEnd == null ) return new ImageOperationStack[0];
        final int length = listEnd.getListLength(includeInactive);
        final ImageOperationStack[] result = new ImageOperationStack[length];
        listEnd.getRelatedStackPeers(result, length - 1, includeInactive);
        return result;
    }
    
    /**
     * 
     * @param allNodes
     * @return An array of related stack peers in the same order as allNodes.
     */
    public final static ImageOperationStack[] getAllRelatedStackPeersX(
            final PixelEditOptionsData[] allNodes
    ) {
        // Copies peers by position, so result[i] belongs to allNodes[i]. A null element throws
        // NullPointerException.
        final int nodeCount = allNodes.length;
        final ImageOperationStack[] result = new ImageOperationStack[nodeCount];
        for( int i = nodeCount - 1; i >= 0; i-- ) {
            final PixelEditOptionsData node = allNodes[i];
            result[i] = node.relatedStackPeer_;
        }
        return result;
    }
    
    /**
     * Implemented function to receive PixelEditOptionsData within an iteration;
     * useful when searching for a variety of information.
     */
    public interface PixelEditOptionsReceiver {
        /**
         * 
         * @param data
         * @return True to continue searching, false to stop.
         */
        boolean useData(
                final PixelEditOptionsData data);
    }
    
    /**
     * The parent that all linked list members refer to.
     */
    public interface  PixelEditOptionsParent {
        
        /**
         * Receives the neighbours the node had before it was unlinked. Either may be null at an
         * end of the list.
         */
        void nodeDeleted( 
                PixelEditOptionsData  node,
                PixelEditOptionsData  previous,
                PixelEditOptionsData  next );
        
        /**
         * previous is the node the new one was placed after. Called only after links and indexes
         * are updated.
         */
        void nodeAddedAfter(
                PixelEditOptionsData  previous,
                PixelEditOptionsData  newNode );
        
        /**
         * next is the node the new one was placed before. Called after the renumbering.
         */
        void nodeAddedBefore(
                PixelEditOptionsData  next,
                PixelEditOptionsData  newNode );
        
    }
    
    /**
     * Pairs an unlinked node with the node it will follow. doAdd performs the splice and the
     * parent callback.
     */
    public static final class DelayedAfterAdder {
         private final PixelEditOptionsData newItem_;
         private final PixelEditOptionsData toAddAfter_;
        
        public DelayedAfterAdder(
                final PixelEditOptionsData toAddAfter,
                final PixelEditOptionsData newItem 
        ) {
            this.newItem_ = newItem;
            this.toAddAfter_ = toAddAfter;
        }
        
        public final void doAdd(
                final Object source
        ) {
            // Splices newItem after toAddAfter_, renumbers from it onward, and calls the parent's
            // nodeAddedAfter.
            this.toAddAfter_.doAddAfter(this.newItem_, source);
        }
        
        public final PixelEditOptionsData getNewItem() {
            return this.newItem_;
        }
    }
    
    /**
     * Wraps a child that is not yet in the list. doAddChild appends it at the owner's tail.
     */
    public static final class OperationsNodeAdder {
        private final DrawOperationData newChild_;
        private final PixelEditOptionsData parent_;
        private boolean added_ = false;
        
        public OperationsNodeAdder(
                final DrawOperationData newChild, final PixelEditOptionsData parent) {
            this.newChild_ = newChild;
            this.parent_ = parent;
        }
        
        public final DrawOperationData getNewChild() {
            return this.newChild_;
        }
        
        public final void doAddChild() {
            // added_ makes a second doAddChild throw instead of linking the same child twice.
            if (this.added_ ) throw new RuntimeException("Repeated adding!");
            this.added_ = true;
            this.parent_.doAddOperationsImpl(this.newChild_);
        }
    }
    
    /**
     * Singly linked stack of listener references, newest at the head and older entries reached
     * through previous_. Each dispatch recurses into previous_ before calling its own listener, so
     * listeners run oldest first. Each dispatch returns the head of the list with dead or
     * discarded entries cut out.
     */
    private static final class ListenerList {
        private final ReferenceTool <PixelEditOptionsListener > listener_;
        private ListenerList previous_;
        
        public ListenerList(
                final PixelEditOptionsListener listener,
                final boolean isWeakReference,
                final ListenerList previous) {
            // get() may yield null, and every walk below treats that as a dead entry to drop.
            this.listener_ = new ReferenceTool <PixelEditOptionsListener> (listener, isWeakReference);
            this.previous_ = previous;
        }
        
        /**
         * Recursively walks to this chain's oldest entry and hangs list behind it.
         */
        private final void attach(final ListenerList list) {
            if (this.previous_ == null) this.previous_ = list;
            else this.previous_.attach(list);
        }
        
        /**
         * Removes only the first entry, counted from the head, whose listener is toRemove, and
         * drops dead entries met before it. Entries after the match are not examined. Returns the
         * new head, which may be null.
         */
        private final ListenerList getWithRemoved(final PixelEditOptionsListener  toRemove) {
            final PixelEditOptionsListener   l = this.listener_.get();
            if (l == null) {
                if (this.previous_ != null ) return this.previous_.getWithRemoved(toRemove);
                return null;
            }
            if (l == toRemove) return this.previous_;
            if (this.previous_!= null) this.previous_= this.previous_.getWithRemoved(toRemove);
            return this;
        }
        
         /**
          * A listener stays unless its reference is gone, or it returns a non-null option whose
          * isShouldKeep is false. A null option keeps it.
          */
         private final ListenerList doCommit(final PixelEditOptionsData parent, final Object sourceMaybeNull) {
            if (this.previous_ != null) this.previous_ = this.previous_.doCommit(parent, sourceMaybeNull);
             final PixelEditOptionsListener  l = this.listener_.get();
            if (l == null) return this.previous_;
             final ListenerOption option = l.pixelEditOptionsCommitPerformed( parent, sourceMaybeNull );
            if (option != null) {
                if (!option.isShouldKeep()) return this.previous_;
            }
            return this;
        }
        
         /**
          * Same keep-or-drop rule as doCommit, applied to the single-reference-lost callback.
          */
         private final ListenerList doSingleRefLost(final PixelEditOptionsData parent, final Object ref) {
            if (this.previous_ != null) this.previous_= this.previous_.doSingleRefLost(parent, ref);
             final PixelEditOptionsListener  l = this.listener_.get();
            if (l == null) return this.previous_;
             final ListenerOption option = l.pixelEditOptionsSingleRefLost( parent, ref );
            if (option != null) {
                if (!option.isShouldKeep()) return this.previous_;
            }
            return this;
        }
        
         /**
          * Calls every live listener oldest first and prunes nothing, because fireNodeDeleted
          * discards the whole list afterwards.
          */
         private final void doNodeDeleted(final PixelEditOptionsData parent, final Object source) {
            if (this.previous_ != null) this.previous_.doNodeDeleted(parent, source);
             final PixelEditOptionsListener  l = this.listener_.get();
            if (l == null) return;
            l.pixelEditOptionsDeleted( parent, source );
        }
        
        /**
         * Notifies oldest first and drops only dead entries. Value and source pass through
         * unchanged.
         */
        private final ListenerList doObjectNameChanged(final String value, final PixelEditOptionsData parent, final Object source) {
            if (this.previous_ != null) this.previous_= this.previous_.doObjectNameChanged(value, parent, source);
            final PixelEditOptionsListener  l = this.listener_.get();
            if (l == null) return this.previous_;
            l.objectNameChanged(parent, value, source);
            return this;        
        }
        /**
         * This and the change walks below follow the same pattern as doObjectNameChanged, each for
         * its own attribute type.
         */
        private final ListenerList doIsStructuredDrawChanged(final boolean value, final PixelEditOptionsData parent, final Object source) {
            if (this.previous_ != null) this.previous_= this.previous_.doIsStructuredDrawChanged(value, parent, source);
            final PixelEditOptionsListener  l = this.listener_.get();
            if (l == null) return this.previous_;
            l.isStructuredDrawChanged(parent, value, source);
            return this;        
        }
        private final ListenerList doMainZoomChanged(final double value, final PixelEditOptionsData parent, final Object source) {
            if (this.previous_ != null) this.previous_= this.previous_.doMainZoomChanged(value, parent, source);
            final PixelEditOptionsListener  l = this.listener_.get();
            if (l == null) return this.previous_;
            l.mainZoomChanged(parent, value, source);
            return this;        
        }
        private final ListenerList doPixelZoomLevelChanged(final int value, final PixelEditOptionsData parent, final Object source) {
            if (this.previous_ != null) this.previous_= this.previous_.doPixelZoomLevelChanged(value, parent, source);
            final PixelEditOptionsListener  l = this.listener_.get();
            if (l == null) return this.previous_;
            l.pixelZoomLevelChanged(parent, value, source);
            return this;        
        }
        private final ListenerList doPixelZoomCenterXChanged(final int value, final PixelEditOptionsData parent, final Object source) {
            if (this.previous_ != null) this.previous_= this.previous_.doPixelZoomCenterXChanged(value, parent, source);
            final PixelEditOptionsListener  l = this.listener_.get();
            if (l == null) return this.previous_;
            l.pixelZoomCenterXChanged(parent, value, source);
            return this;        
        }
        private final ListenerList doPixelZoomCenterYChanged(final int value, final PixelEditOptionsData parent, final Object source) {
            if (this.previous_ != null) this.previous_= this.previous_.doPixelZoomCenterYChanged(value, parent, source);
            final PixelEditOptionsListener  l = this.listener_.get();
            if (l == null) return this.previous_;
            l.pixelZoomCenterYChanged(parent, value, source);
            return this;        
        }
    }
    
    
    /**
     * Reader callback that maps child element names onto this node's child slots.
     */
    public static final class NodeBuilder implements ShellReaderNode {
         private final PixelEditOptionsData  target_;

        public NodeBuilder( final PixelEditOptionsData target) {
            this.target_ = target;
        }
        
        /**
         * Single-child names reuse the existing child, creating it if needed, load its parameters
         * and return a builder for its nested elements. Each operations element appends a new
         * child at the tail, so reading into a node that already has operations adds to them.
         * Unknown names return null.
         */
        @Override
        public final ShellReaderNode newChild(
               final String name,
               final ShellParameterSource parameters
        ) {
            if ( name.equals("currentText")) {
                (target_.getCurrentText()).rebuildParameters(parameters);
                return new PETextOptionsData.NodeBuilder(target_.getCurrentText());
            }
            else if ( name.equals("currentDrawOptions")) {
                (target_.getCurrentDrawOptions()).rebuildParameters(parameters);
                return new DrawEditOptionsData.NodeBuilder(target_.getCurrentDrawOptions());
            }
            else if ( name.equals("operations")) {
                 DrawOperationData newData = target_.addOperations();
                newData.rebuildParameters(parameters);
                return new DrawOperationData.NodeBuilder(newData);
            }
            else if ( name.equals("currentLine")) {
                (target_.getCurrentLine()).rebuildParameters(parameters);
                return new PELineOptionsData.NodeBuilder(target_.getCurrentLine());
            }
            return null;
        }
    }
    
    /**
     * The parent instance for member currentText
     */
    private final static class CurrentTextParentImpl implements PETextOptionsData.PETextOptionsParent{
         private final PixelEditOptionsData baseData_;
        public CurrentTextParentImpl( 
                 final PixelEditOptionsData baseData
        ) {
            this.baseData_ = baseData;
        }
        
        /**
         * Forgets the child so that the next getCurrentText creates a new one, then notifies the
         * environment.
         */
        @Override
        public final void nodeDeleted(
                final  PETextOptionsData  node,
                final  PETextOptionsData  previous,
                final  PETextOptionsData  next
        ) {
            this.baseData_.currentTextNode_ = null;
            this.baseData_.environment_.notifyOfChange();
        }
        
        @Override
        public final void nodeAddedAfter(
                 final PETextOptionsData previous,
                final  PETextOptionsData newNode
        ) {
            //no calculation.
        }
        
        @Override
        public final void nodeAddedBefore(
                 final PETextOptionsData next,
                final  PETextOptionsData newNode
        ) {
            //no calculation.
        }
    }
    
    /**
     * The parent instance for member currentDrawOptions
     */
    private final static class CurrentDrawOptionsParentImpl implements DrawEditOptionsData.DrawEditOptionsParent{
         private final PixelEditOptionsData baseData_;
        public CurrentDrawOptionsParentImpl( 
                 final PixelEditOptionsData baseData
        ) {
            this.baseData_ = baseData;
        }
        
        /**
         * Forgets the child so that the next getCurrentDrawOptions creates a new one, then
         * notifies the environment.
         */
        @Override
        public final void nodeDeleted(
                final  DrawEditOptionsData  node,
                final  DrawEditOptionsData  previous,
                final  DrawEditOptionsData  next
        ) {
            this.baseData_.currentDrawOptionsNode_ = null;
            this.baseData_.environment_.notifyOfChange();
        }
        
        @Override
        public final void nodeAddedAfter(
                 final DrawEditOptionsData previous,
                final  DrawEditOptionsData newNode
        ) {
            //no calculation.
        }
        
        @Override
        public final void nodeAddedBefore(
                 final DrawEditOptionsData next,
                final  DrawEditOptionsData newNode
        ) {
            //no calculation.
        }
    }
    
    /**
     * The parent instance for member operations
     */
    private final static class OperationsParentImpl implements DrawOperationData.DrawOperationParent{
         private final PixelEditOptionsData baseData_;
        public OperationsParentImpl( 
                 final PixelEditOptionsData baseData
        ) {
            this.baseData_ = baseData;
        }
        
        /**
         * Moves the end pointer back and the start pointer forward past the deleted child.
         * Deleting the only child leaves both null.
         */
        @Override
        public final void nodeDeleted(
                final  DrawOperationData  node,
                final  DrawOperationData  previous,
                final  DrawOperationData  next
        ) {
            if (this.baseData_.operationsMultiEnd_ == node ) this.baseData_.operationsMultiEnd_ = previous;
            if (this.baseData_.operationsMultiStart_ == node ) this.baseData_.operationsMultiStart_ = next;
            this.baseData_.environment_.notifyOfChange();
        }
        
        /**
         * If the new child follows the tail, it becomes the tail. A null previous is treated as
         * insertion at the head.
         */
        @Override
        public final void nodeAddedAfter(
                 final DrawOperationData previous,
                final  DrawOperationData newNode
        ) {
            if (this.baseData_.operationsMultiEnd_ == previous) this.baseData_.operationsMultiEnd_ = newNode;
            if (previous==null) this.baseData_.operationsMultiStart_=newNode;
            this.baseData_.environment_.notifyOfChange();
        }
        
        /**
         * If the new child precedes the head, it becomes the head. A null next is treated as
         * insertion at the tail.
         */
        @Override
        public final void nodeAddedBefore(
                 final DrawOperationData next,
                final  DrawOperationData newNode
        ) {
            if (this.baseData_.operationsMultiStart_ == next) this.baseData_.operationsMultiStart_ = newNode;
            if (next==null) this.baseData_.operationsMultiEnd_=newNode;
            this.baseData_.environment_.notifyOfChange();
        }
    }
    
    /**
     * The parent instance for member currentLine
     */
    private final static class CurrentLineParentImpl implements PELineOptionsData.PELineOptionsParent{
         private final PixelEditOptionsData baseData_;
        public CurrentLineParentImpl( 
                 final PixelEditOptionsData baseData
        ) {
            this.baseData_ = baseData;
        }
        
        /**
         * Forgets the child so that the next getCurrentLine creates a new one, then notifies the
         * environment.
         */
        @Override
        public final void nodeDeleted(
                final  PELineOptionsData  node,
                final  PELineOptionsData  previous,
                final  PELineOptionsData  next
        ) {
            this.baseData_.currentLineNode_ = null;
            this.baseData_.environment_.notifyOfChange();
        }
        
        @Override
        public final void nodeAddedAfter(
                 final PELineOptionsData previous,
                final  PELineOptionsData newNode
        ) {
            //no calculation.
        }
        
        @Override
        public final void nodeAddedBefore(
                 final PELineOptionsData next,
                final  PELineOptionsData newNode
        ) {
            //no calculation.
        }
    }
}
